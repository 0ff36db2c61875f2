package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForOrder;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;
import com.qualalix.pms.Webs.MpWeSCallForUpload;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener  {
	String mrpt_xml;
	String ord_xml;
	String username;
	SQLiteDatabase db;
	SharedPreferences pref1;
	SharedPreferences.Editor edit;
	SharedPreferences.Editor edit1;
	public class mpCreateCompanyAfterValidate extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String licno="";
		String licRet;
		public mpCreateCompanyAfterValidate(String licno1)
		{
			if(licno1!="")
			{
				licno=licno1;
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			MpWebServiceCallForLicence com1=new MpWebServiceCallForLicence();
			licRet=com1.mpReturnCompDetails("mpReturnCompanyDetails", licno.toString());
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			if(licRet.toString().toUpperCase().equals("ANYTYPE{}"))
			{
				Toast.makeText(getApplicationContext(), "1 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
			{
				Toast.makeText(getApplicationContext(), "2 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else
			{
				mpUpdateCompany(licRet);
			}
			Log.i("AndroidExampleOutput","----"+licRet);

		}

	}

	public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String licno="";
		String licRet;
		public mpCheckLicenceNo(String licno1)
		{
			if(licno1!="")
			{
				licno=licno1;
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			MpWebServiceCallForLicence com1=new MpWebServiceCallForLicence();
			licRet=com1.mpCheckLicenceNoExist("asReturnValues", licno.toString(),1,1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			Toast.makeText(getApplicationContext(), "Checking licence...", Toast.LENGTH_LONG).show();
			if(licRet.toString().toUpperCase().equals("ANYTYPE{}"))
			{
				Toast.makeText(getApplicationContext(), "1 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
			{
				Toast.makeText(getApplicationContext(), "2 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else
			{
				Toast.makeText(getApplicationContext(), "Valid Licence.", Toast.LENGTH_LONG).show();
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();
				edit1.clear();
				edit1.putString("companylicno", licRet);
				edit1.commit();
				mpGetEcomWebsite task1 = new mpGetEcomWebsite();
				task1.execute();
			}
			Log.i("AndroidExampleOutput","----"+licRet);

		}

	}








	public class mpGetConstr extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				st_mpGetPno1AllAndUnmatched task = new st_mpGetPno1AllAndUnmatched();

				task.execute();
			}
			catch(Exception e)
			{
				e.getMessage();
			}

		}

	}
	public class mpGetConstr1 extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				mpGetPno1AllAndUnmatched task = new mpGetPno1AllAndUnmatched();

				task.execute();
			}
			catch(Exception e)
			{
				e.getMessage();
				Toast.makeText(homrgrid.this, "Prd Conn : " + e.toString(), Toast.LENGTH_LONG).show();

			}

		}

	}
	public class mpGetConstrForOrder extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				uploadOrder1();
			}
			catch(Exception e)
			{
				e.getMessage();
			}

		}

	}

	public class UploadMreciptToXML extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String mdetail1="";
		String sno="";
		String currentind="";
		String totalcount="";
		private UploadMreciptToXML(String mdetail)
		{
			mdetail1=mdetail;
		}
		private UploadMreciptToXML(String mdetail,String sno1)
		{
			mdetail1=mdetail;
			sno=sno1;
		}
		private UploadMreciptToXML(String mdetail,String sno1,String curind,String totcount)
		{
			mdetail1=mdetail;
			sno=sno1;
			currentind=curind;
			totalcount=totcount;
		}
		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno= pref1.getString("companylicno", "");
				try{
					MpWeSCallForUpload com1=new MpWeSCallForUpload();
					mrpt_xml=com1.mpUploadMreciptToServerXML("mpUploadMoneyreciptToXML_051116", companylicno, mdetail1);
				}catch(Exception e){mrpt_xml=e.toString();}

			}
			catch (Exception e)
			{
				mrpt_xml=e.toString();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				if(mrpt_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					Toast.makeText(homrgrid.this, mrpt_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}
				else if(mrpt_xml.toUpperCase().equals("FALSE"))
				{
					Toast.makeText(homrgrid.this, "Recipt not uploaded.", Toast.LENGTH_SHORT).show();
				}
				else if (mrpt_xml.toUpperCase().equals("TRUE"))
				{
					if(!(sno.equals(""))){
						String mpstr="update mrecipt set uploaded=1 where Sno=?";
						try{db.execSQL(mpstr, new Object[]{sno});}catch(Exception e){}
					}

					if(Integer.parseInt(currentind) < Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
					}
					else if (Integer.parseInt(currentind) == Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
						Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{ Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully.", Toast.LENGTH_SHORT).show();}
				}

				else
				{
					Toast.makeText(homrgrid.this, mrpt_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}



			}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}

	public class UploadOrderToXML extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		String ordddetail1_="";
		String sno="";
		String currentind="";
		String totalcount="";
		private UploadOrderToXML(String ordddetail,String ordddetail_)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
		}
		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
			sno=sno1;
		}
		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1,String curind,String totcount)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
			sno=sno1;
			currentind=curind;
			totalcount=totcount;
		}
		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno= pref1.getString("companylicno", "");
				try{
					MpWeSCallForUpload com1=new MpWeSCallForUpload();
					ord_xml=com1.mpUploadOrderToServerXML("mpUploadOrderToXMLWithBatchAndTaxdiscount", companylicno, ordddetail1,ordddetail1_);
				}catch(Exception e){ord_xml=e.toString();}

			}
			catch (Exception e)
			{
				ord_xml=e.toString();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				if(ord_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					Toast.makeText(homrgrid.this, ord_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}
				else if(ord_xml.toUpperCase().equals("FALSE"))
				{
					Toast.makeText(homrgrid.this, " Order not uploaded.", Toast.LENGTH_SHORT).show();
				}
				else if (ord_xml.toUpperCase().equals("TRUE"))
				{
					if(!(sno.equals(""))){
						String mpstr="update orderin set uploaded=uploaded +1 where serialno=?";
						try{db.execSQL(mpstr, new Object[]{sno});}catch(Exception e){}
					}

					if(Integer.parseInt(currentind) < Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
					}
					else if (Integer.parseInt(currentind) == Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
						Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Order uploaded successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{ Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +"Order uploaded successfully.", Toast.LENGTH_SHORT).show();}
				}

				else
				{
					Toast.makeText(homrgrid.this, ord_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}



			}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}
	public class UploadOrder extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		private UploadOrder(String ordddetail)
		{
			ordddetail1=ordddetail;
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String url1= pref1.getString("ecomwebsite", "");
				if (url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr =pref1.getString("constr", "");
					up_St = com1.mpUploadOrderin("mpUploadOrder", ordddetail1, constr);

				}

			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				Toast.makeText(homrgrid.this, up_St + " Order uploaded successfully.", Toast.LENGTH_SHORT).show();	}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}
	public class UploadOrderDet extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		private UploadOrderDet(String ordddetail)
		{
			ordddetail1=ordddetail;
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String url1= pref1.getString("ecomwebsite", "");
				if (url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr =pref1.getString("constr", "");
					up_St = com1.mpUploadOrderin("mpUploadOrderDetail", ordddetail1, constr);

				}

			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				Toast.makeText(homrgrid.this, up_St + " Order Details uploaded successfully.", Toast.LENGTH_SHORT).show();	}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}




	public class ConnectToSql extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String ret;

		private ConnectToSql()
		{
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try
			{	Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
				String username="sqluser";
				String ipws="192.168.5.100";
				String port="1433";
				String password="YOUR_DB_PASSWORD";
				java.sql.Connection DbConn=null;
				String _DB="pmsdb";

				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				String	conurl = "jdbc:jtds:sqlserver://" + ipws + ":" + port + "/" + _DB + ";encrypt=false;user=" + username + ";password=" + password + ";";
				try
				{ DbConn = DriverManager.getConnection(conurl);}
				catch(Exception e)
				{
					ret=e.toString();
					return null;
				}
				Statement stmt=DbConn.createStatement();
				String str=" select * from company ";

				ResultSet rs1 = stmt.executeQuery( str);
				// first column of the first row
				if (rs1.next())
					ret=rs1.getString(1);
				DbConn.close();

			}
			catch (Exception e)
			{
				ret=e.toString();

			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG,"onPostExecute");
			try{
				Toast.makeText(homrgrid.this,ret, Toast.LENGTH_SHORT).show();;
			}
			catch (Exception e)
			{
				Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();
			}

		}

	}



	public class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc) {
		}

		@Override
		public void onStatusChanged(String s, int i, Bundle b) {
		}

		@Override
		public void onProviderDisabled(String s) {
		}

		@Override
		public void onProviderEnabled(String s) {
		}


	}

}
