package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForOrder;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;
import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {
	SQLiteDatabase db;
	SharedPreferences.Editor edit;
	SharedPreferences.Editor edit1;
	SharedPreferences pref;
	SharedPreferences pref1;
	String matched_pno;
	String S_Pno1;
	String S_Pno;
	String mp_notice_Detail;
	String mp_Sale_Detail_;
	String mp_Money_Detail;
	String mp_Money_Detail_;
	String mp_District_Detail;

	/**
	 * Looks up the e-commerce website for the stored company licence number. On success it saves
	 * the website and then chains the company setup task.
	 */
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> 
	{

		  public String TAG = "Acmesoft";
		  String ecomwebsite;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		   MpWebServiceCallForLicence w1 = new MpWebServiceCallForLicence();
		   pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		   String companylicno = pref.getString("companylicno","");
		   ecomwebsite = w1.mpRetunEcomWebsite("mpReturnEcomWebsite", companylicno);
		   return null;
		  }

		  @Override
		  protected void onPostExecute(Void result) {
		  Log.i(TAG, "onPostExecute");
		   // Both sentinel replies are matched without regard to case. The second one is also
		   // trimmed and must include its trailing period.
		   if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}"))
		  {
			Toast.makeText(getApplicationContext(), "Invalid licence."
		   , Toast.LENGTH_LONG).show();
		  }
		  else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
		  {
			   Toast.makeText(getApplicationContext(), "Invalid licence."
			   , Toast.LENGTH_LONG).show();
		  }
		  else
		  {
		   // The website is committed before the table is cleared and the next task starts,
		   // because the later tasks read "ecomwebsite" from preferences rather than taking it as
		   // an argument.
		   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		   SharedPreferences.Editor edit1 = pref1.edit();
		   edit1.putString("ecomwebsite", ecomwebsite);
		   // commit() writes synchronously, so the value is stored before this method continues.
		   edit1.commit();
		   
		   mpClearTable();
		   Toast.makeText(getApplicationContext(), "No data found.\nPlease click on refresh operator.", Toast.LENGTH_LONG).show();
	        
		  // This reads the outer pref field, which doInBackground set to the same "MyPrefs" file.
		  String companylicno = pref.getString("companylicno", "");
		  mpCreateCompanyAfterValidate task = new mpCreateCompanyAfterValidate(companylicno);
		  task.execute();
		   }

		  }

		 @Override
		 protected void onPreExecute() {
		 Log.i(TAG, "onPreExecute");
		 }
		 @Override
		 protected void onProgressUpdate(Void... values) {
		 Log.i(TAG, "onProgressUpdate");
		 }

	}
	/**
	 * First step of the product refresh. It fetches the server's pno1 list, gathers the local pno1
	 * values and then starts mpGetPno1Unmatched. The order matters because that task sends the
	 * matched_pno built here.
	 */
	public class mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> {
		  public String TAG = "Acmesoft";
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String url1 = pref1.getString("ecomwebsite","");
			  if (url1 != "")
				  {
				  // Open up second web service
				  MpWeSCallForPrdStk sServiceproxyPno = new MpWeSCallForPrdStk(url1);
				  // The value "1" is sent as a fixed argument for the all-pno1 request.
				  String pno1 = "1";
				  String constr = pref1.getString("constr","");
				  // The field is written on the worker thread and read in a later onPostExecute.
				  // AsyncTask makes values written in doInBackground visible in onPostExecute.
				  S_Pno1 = sServiceproxyPno.mpReturnListOfPNo1("mpReturnPno1List", pno1, constr);
				  }
			 return null;
		 }



		 @Override
		 protected void onPostExecute(Void result) {
		 Log.i(TAG, "onPostExecute");

		 try
		 {
		 
			 // Collect the local pno1 values as a comma-separated list
			 Cursor resultSet = db.rawQuery("Select distinct pno1 from product", null);
			 if (!resultSet.isClosed())
			 {  
				if (resultSet.getCount() > 0) {
					resultSet.moveToFirst();
					
					while (!resultSet.isAfterLast()) {
						if (matched_pno == "")
						{
						matched_pno = resultSet.getString(resultSet.getColumnIndex("pno1"));
						}
						else
						{

							matched_pno = matched_pno +","+resultSet.getString(resultSet.getColumnIndex("pno1"));
						}
						resultSet.moveToNext();
					}
				} 
				else
				{
				 // With no product rows, the list is reset to empty and then replaced below.
				 matched_pno = "";
				}
			}
			// An empty list is sent as two single quotes, so the unmatched request always gets a
			// non-empty argument.
			if (matched_pno == "")
			{
			matched_pno = "''";
			}
			// Open up second web service
			mpGetPno1Unmatched task = new mpGetPno1Unmatched();
			task.execute();

		 }
		 catch(Exception e)
		 {
		 // Any failure here stops the chain, and mpGetPno1Unmatched is not started.
		 e.getMessage();
		 Toast.makeText(homrgrid.this,"Getting pno1 product : " + e.toString(), Toast.LENGTH_LONG).show();
		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	/**
	 * Second step of the product refresh. It asks the server for pno1 values not in matched_pno
	 * and, unless a sentinel reply comes back, starts mpUpdateProductLocalDb.
	 */
	public class mpGetPno1Unmatched extends AsyncTask<String, Void, Void> {
		  public String TAG = "Acmesoft";
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		try
		{
			   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			   String url1 = pref1.getString("ecomwebsite","");
			   if (url1 != "")
			   {
			   // Open up second web service
			   MpWeSCallForPrdStk sServiceproxyPno = new MpWeSCallForPrdStk(url1);
			   String constr = pref1.getString("constr","");
			   S_Pno = sServiceproxyPno.mpReturnListOfPNo1("mpReturnUnmatchedPno1List",matched_pno,constr);
			   }
		}
		catch(Exception e)
		{
		 // The exception text goes into S_Pno. It matches neither sentinel, so it reaches the else
		 // branch below.
		 S_Pno = e.toString();
		}
		   return null;
		 }

		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {

		 Log.i(TAG, "onPostExecute");

		 Log.i("AndroidExampleOutput","----" + S_Pno1);

		 
		 // "ANYTYPE{}" is matched without regard to case. "SERVER NOT RESPONDING." is trimmed
		 // first and must keep its period.
		 if (S_Pno.toString().toUpperCase().equals("ANYTYPE{}"))
		{
		Toast.makeText(homrgrid.this, "1 Not Refreshed...",Toast.LENGTH_SHORT).show();
		}
		else if(S_Pno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
		{
		Toast.makeText(homrgrid.this,"2 Not Refreshed...",Toast.LENGTH_SHORT).show();
		}
		else
		{
		// Open up second web service
		mpUpdateProductLocalDb task = new mpUpdateProductLocalDb();
		task.execute();
		
		}
		 }
		 catch(Exception e)
		 {
		 Toast.makeText(homrgrid.this, "Getting unmatched pno : " + e.toString(), Toast.LENGTH_LONG).show();
		 }

		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/**
	 * Fetches one page of money data, selected by method, table, file name, stindex and
	 * rtfilename. It applies that page and then starts the money-detail fetch for the same
	 * stindex.
	 */
	public class mpGetMoneyFromServer extends AsyncTask<String, Void, Void> 
	{

		  public String TAG = "Acmesoft";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename= 0;
		  /**
		   * With the shorter constructors, filename stays "", stindex stays 0 and rtfilename stays
		   * 0.
		   */
		  mpGetMoneyFromServer(){
			  
		  }
		  
		  mpGetMoneyFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  } 
		  mpGetMoneyFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
		  } 
		  mpGetMoneyFromServer(String method, String table,int stindex,int rtFilename)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtFilename;
		  } 
		  mpGetMoneyFromServer(String method, String table,String fname,int stindex,int rtfilename)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = fname;
			  this.stindex = stindex;
			  this.rtfilename = rtfilename;
		  } 
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  // The result is stored in a field shared by the whole activity, so only one money
			  // fetch should be in flight at a time.
			  mp_Money_Detail = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);

		   }
		   catch(Exception e)
		   {
		   mp_Money_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 // An empty reply is ignored silently. Only the exact text "SERVER NOT RESPONDING." shows
		 // a message.
		 if (mp_Money_Detail.equals("") == false)
		 {
			 if (mp_Money_Detail.equals("SERVER NOT RESPONDING.") == false)
			  {
			 // The money rows are applied before the detail fetch starts, so the detail update
			 // runs after its parent rows are in place.
			 mpUpdateMoney(mp_Money_Detail,stindex);
				 // The detail request always uses rtfilename 0 and the "money" file, whatever this
				 // task was built with.
				 int rtfilename=0;
				String method = "mpReturnTableDetailsFromAllOth";
				String table = "moneydetail";
				String fname = "money";
				mpGetMoneyDetailFromServer task = new mpGetMoneyDetailFromServer(method,table,fname,stindex,rtfilename);
				task.execute();
			  }
			  else
			  {
					Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
			  }
		 }
		 }
		catch(Exception e)
		 {
			e.getMessage();
		Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	/**
	 * Fetches one page of sale detail and applies it through mpUpdateSaleDetail with the same
	 * stindex.
	 */
	public class mpGetSaleDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  
		  mpGetSaleDetailFromServer() {
		
		  }
		  
		  mpGetSaleDetailFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  mpGetSaleDetailFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex =stindex;
		  }
		  mpGetSaleDetailFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  mpGetSaleDetailFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }

		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  mp_Sale_Detail_ = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
		   }
		   catch(Exception e)
		   {
		   mp_Sale_Detail_ = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 // This compares against the text without a trailing period. An empty reply is skipped.
		 if (mp_Sale_Detail_.equals("") == false && mp_Sale_Detail_.equals("SERVER NOT RESPONDING") == false )
		  {
			 mpUpdateSaleDetail(mp_Sale_Detail_,stindex);
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();
		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/**
	 * Fetches the "notice" table from the "notice" file for the stored licence and applies it if
	 * the reply is usable.
	 */
	public class mpGetNoticeDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";

		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  mp_notice_Detail = sService.mpReturnDetailsForXML("mpReturnTableDetailsFromXMl", companylicno, "notice", "notice");
		   }
		   catch(Exception e)
		   {
		   mp_notice_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 // The constant is on the left of equals, so a null reply is skipped instead of throwing.
		 if (!"".equals(mp_notice_Detail) && !"SERVER NOT RESPONDING".equals(mp_notice_Detail))
		  {
			 mpUpdateNoticeDetail(mp_notice_Detail);
		  }
		 }
		catch(Exception e)
		 {
			// Failures here are dropped without a message.
			e.getMessage();
		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}

	/**
	 * Fetches one page of money detail and applies it through mpUpdateMoneyDetail. It is started
	 * by mpGetMoneyFromServer.
	 */
	public class mpGetMoneyDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";

		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  mpGetMoneyDetailFromServer() {
			  
		  }
		  mpGetMoneyDetailFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  
		  mpGetMoneyDetailFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
		  }
		  mpGetMoneyDetailFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  mpGetMoneyDetailFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  
			  // This uses its own field, mp_Money_Detail_, separate from mp_Money_Detail, so it
			  // does not overwrite the parent task's reply.
			  mp_Money_Detail_ = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
		   }
		   catch(Exception e)
		   {
			   mp_Money_Detail_ = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
			 
		 // This compares against the text without a trailing period. An empty reply is skipped.
		 if (mp_Money_Detail_.equals("") == false && mp_Money_Detail_.equals("SERVER NOT RESPONDING") == false )
		  {
			 mpUpdateMoneyDetail(mp_Money_Detail_,stindex);
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/**
	 * Fetches and stores the operator connection string, then starts op_mpGetSnoAllAndUnmatched,
	 * which runs after the commit.
	 */
	public class mpGetOpConstr extends AsyncTask<String, Void, Void> {


		  public String TAG = "Acmesoft";
		  String url1;
		  String companylicno;
		  String constr;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  	SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		     companylicno = pref1.getString("companylicno", "");
		     url1 = pref1.getString("ecomwebsite","");

		     // The connection string is fetched and saved only when a website is stored. Otherwise
		     // the chained task still runs with whatever "constr" already holds.
		     if (url1 != "")
			  {
			   MpWeSCallForOperator c = new MpWeSCallForOperator(url1);
			   constr = c.mpReturnConnectionString("mpConstr", companylicno);
		       SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			   edit1.putString("constr", constr);
			   // The synchronous commit puts "constr" in place before onPostExecute starts the
			   // next task.
			   edit1.commit();
			 }

		   
		   return null;
		 }


		 @Override
		 protected void onPostExecute(Void result) {
		 Log.i(TAG, "onPostExecute");

		 try
		 {
			 // Open up second web service
			 op_mpGetSnoAllAndUnmatched task = new op_mpGetSnoAllAndUnmatched();
			 task.execute();
		}
		 catch(Exception e)
		 {
		   // A failure to start the next task is dropped without a message.
		   e.getMessage();
		}
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");


		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}



	}
	/**
	 * Fetches one page of district data for the given method, table, file and index.
	 */
	public class mpGetDistrictFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  
		  mpGetDistrictFromServer() {
		
		  }
		  
		  mpGetDistrictFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  
		  mpGetDistrictFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex =stindex;
		  }
		  mpGetDistrictFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  mpGetDistrictFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			   String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			   mp_District_Detail = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
			   
		   }
		   catch(Exception e)
		   {
		   mp_District_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 // An empty reply is ignored silently. Only the exact text "SERVER NOT RESPONDING." shows
		 // a message.
		 if (mp_District_Detail.equals("") == false)
		  {
			 if (mp_District_Detail.equals("SERVER NOT RESPONDING.") == false ){
				 
			 mpUpdateMoney(mp_District_Detail,stindex);
			  }
			  else
			  {
					Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();

			  }
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

		 }
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/**
	 * Stores the order connection string and then calls uploadOrderDet1, which runs after "constr"
	 * is committed.
	 */
	public class mpGetConstrForOrderDet extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  String url1;
		  String companylicno;
		  String constr;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		      companylicno = pref1.getString("companylicno", "");
		      url1 = pref1.getString("ecomwebsite","");

		      if (url1 != "")
			  {
			   MpWeSCallForOrder c = new MpWeSCallForOrder(url1);
			   // This uses MpWeSCallForOrder, not the operator proxy. Both write to the same
			   // "constr" key, so the task that runs last decides the value.
			   constr = c.mpReturnConnectionString("mpConstr", companylicno);
		       SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			   edit1.putString("constr", constr);
			   edit1.commit();
			  }


		   return null;
		 }


		 @Override
		 protected void onPostExecute(Void result) {
		 Log.i(TAG, "onPostExecute");

		 try
		 {
		  uploadOrderDet1();
		 
		}
		 catch(Exception e)
		 {
		   // Upload failures are dropped without a message.
		   e.getMessage();
		}
		}
		@Override
		protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
		}


	}
}
