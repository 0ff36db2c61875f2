package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;
import com.qualalix.pms.Webs.MpWeSCallForSale;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener{
	
	SQLiteDatabase db;
	String[] op_s_p1;
	SharedPreferences pref1;
	String s__p;
	String op_matched_sno;
	String op_S_Sno1;
	String op_S_Sno;
	
	String mp_product_Detail,mp_Stock_Detai;

	
	public class mpUpdateProduct extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		
		String methodname="",tablename="";
		int stindex=0;
		mpUpdateProduct(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateProduct(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_product_Detail=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			}catch(Exception e){
				mp_product_Detail=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(!mp_product_Detail.equals("")){
					if(mp_product_Detail!="SERVER NOT RESPONDING."){
						 mpUpdateProduct(mp_product_Detail,stindex);
					}
					else{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				else{
					if(stindex>0){
						Toast.makeText(getApplicationContext(),"Product inserted Successfully." , Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(),"Product Already updated." , Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch(Exception e){
				e.getMessage();	
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	public class mpUpdateProductLocalDb extends AsyncTask<String, Void, Void>{
		
		String p_details="",p_det[];
		public String TAG = "Qualalix";
		
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			
			try{
				String url1,constr;
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				url1 = prefs.getString("ecomwebsite", "");
				constr = prefs.getString("constr", "");
				if (url1 == "") { 							
					return null;
				}
				MpWeSCallForPrdStk com = new MpWeSCallForPrdStk(url1);
				try{
					
					String[] s_p=S_Pno.split("::");
					
					if(s_p.length>0){
						up_len=s_p.length;
						// fetch the next batch of at most 10 products per run
						if((up_j+10)<up_len){
							up_len1=up_j+10;
						}else{
							up_len1=up_len;
						}
						
						
						for(up_i=up_j;up_i<up_len1;up_i++){
							s__p=s_p[up_i];
							if(p_details==""){
								
								p_details=com.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
								
							}else{
								p_details=p_details+","+com.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
								
							}
						}
						up_j=up_i;

					}
					
				}catch(Exception e){
					
				}
				
			}catch(Exception e){
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			Log.i(TAG, "onPostExecute");
			try{
		
				if(p_details=="SERVER NOT RESPONDING."){ 
					Toast.makeText(homrgrid.this,"Not refreshed." , Toast.LENGTH_SHORT).show();
				}else{
					p_det=p_details.split(",");
					if(p_det.length>0){
						Toast.makeText(homrgrid.this,"Refreshing products..." , Toast.LENGTH_SHORT).show();
						
						for(int iPIUpdate=0;iPIUpdate<p_det.length;iPIUpdate++){
								try{
									
									String _Pno,_Sno,_Pname,_mrp,_salerate;
										String[] p_dt=p_det[iPIUpdate].split("::");

										if(p_dt.length>0){
											try{
												_Pno=p_dt[0];
												_Sno=p_dt[1];
												_Pname=p_dt[2];
												_mrp=p_dt[3];
												_salerate=p_dt[4];

												String mpstr="INSERT INTO `product` (pno1,pname,mrp,salerate) VALUES (?,?,?,?);";
												db.execSQL(mpstr, new Object[]{_Pno,_Pname,_mrp,_salerate});
											}catch(Exception e){
												e.toString();
											}

										}
								}catch(Exception e){
								}
							
						}
						if(up_i<up_len){
							Toast.makeText(getApplicationContext(),"Refreshing Next  products." , Toast.LENGTH_LONG).show();
							
							mpUpdateProductLocalDb task = new mpUpdateProductLocalDb();
							task.execute();
						}else{
							
							up_i=0;
							up_j=0;
							up_len=0;
							up_len1=0;
							Toast.makeText(getApplicationContext(),"Products refreshed successfully." , Toast.LENGTH_LONG).show();
						}
						
					}else{
						Toast.makeText(homrgrid.this,"Not Refreshed..." , Toast.LENGTH_SHORT).show();
					}
				}
				
			}
			catch(Exception e){
				Toast.makeText(homrgrid.this,"Updating products : "+e.toString() , Toast.LENGTH_SHORT).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	String S_Pno;
	int up_i,up_j,up_len,up_len1;
	
	public class op_mpGetSnoAllAndUnmatched extends AsyncTask<String, Void, Void>{
		public String TAG = "Qualalix";
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			
			try{
				String url1;
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				url1 = prefs.getString("ecomwebsite", "");
				
				if (url1 != "") { 							
					MpWeSCallForOperator com = new MpWeSCallForOperator(url1);
					String sno="1",constr;
					constr = prefs.getString("constr", "");
					op_S_Sno1=com.mpReturnListOfSno("mpReturnAllOperatorInfo",sno,constr);
				}
					
			}catch(Exception e){
			}
			return null;

		}

		protected void onPostExecute(Void result){
			Log.i(TAG, "onPostExecute");
			
			try{
				
				op_s_p1=op_S_Sno1.split("::");
				Cursor resultSet;
				resultSet = db.rawQuery("select distinct sno from operator",null);
				if(!resultSet.isClosed()) {
					if(resultSet.getCount()>0){
						for(resultSet.moveToFirst();!resultSet.isAfterLast();resultSet.moveToNext()){
							if(op_matched_sno==""){
								op_matched_sno=resultSet.getString(resultSet.getColumnIndex("sno"));
							}else{
								op_matched_sno=op_matched_sno+","+resultSet.getString(resultSet.getColumnIndex("sno"));
							}	
						}
					}else{
						op_matched_sno="";
					}
				}
				
				if(op_matched_sno==""){
					op_matched_sno="''";
				}
				
				op_mpGetSno1Unmatched task = new op_mpGetSno1Unmatched();
				task.execute();
			}
			catch(Exception e){
				e.getMessage();
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}

	}


	String st_S_Pno1;
	
	public class mpUpdateStockFromServer extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		
		String methodname="",tablename="";
		int stindex=0;
		mpUpdateStockFromServer(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateStockFromServer(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Stock_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			}catch(Exception e){
				mp_Stock_Detai=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(!mp_Stock_Detai.equals("")){
					if(mp_Stock_Detai.equals("NO DATA")){
						Toast.makeText(getApplicationContext(),mp_Stock_Detai , Toast.LENGTH_SHORT).show();
						Toast.makeText(getApplicationContext(),"Stock refreshed successfully." , Toast.LENGTH_SHORT).show();
					}else{
						if(!mp_Stock_Detai.equals("SERVER NOT RESPONDING.")){
							mpUpdateStock1(mp_Stock_Detai,stindex);
						}
						else{
							Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
						}
					}
				}
				
			}
			catch(Exception e){
				e.getMessage();	
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}

	public class mpUpdateStockFromServerAfterSale extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		mpUpdateStockFromServerAfterSale(){
		}
		
		String methodname="",tablename="",filename="";
		int stindex=0,rtfilename=0;
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,int stindex1,int rtfilename1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
			rtfilename=rtfilename1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1){
			methodname=methodname1;
			tablename=tablename1;
			filename=filename1;
			stindex=stindex1;
			rtfilename=rtfilename1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Stock_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
				
			}catch(Exception e){
				mp_Stock_Detail=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(mp_Stock_Detail!=""){
					if(mp_Stock_Detail!="SERVER NOT RESPONDING."){
						mpUpdateStock(mp_Stock_Detail,stindex);
					}
					else{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				
			}
			catch(Exception e){
				e.getMessage();	
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	String mp_Stock_Detail;
	

public class op_mpGetSno1Unmatched extends AsyncTask<String, Void, Void>{
	public String TAG = "Qualalix";
	
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		
		try{
			String url1;
			SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
			url1 = prefs.getString("ecomwebsite", "");

			if (url1 != "") { 							
				MpWeSCallForOperator com = new MpWeSCallForOperator(url1);
				String constr="";
				constr = prefs.getString("constr", "");
				op_S_Sno=com.mpReturnListOfSno("mpReturnUnmatchedOperatorInfo",op_matched_sno,constr);
			}
			
		}catch(Exception e){
		}
		return null;

	}

	protected void onPostExecute(Void result){
		Log.i(TAG, "onPostExecute");
		Log.i("AndroidExampleOutput","----"+st_S_Pno1);
		try{
			if(op_S_Sno.toString().toUpperCase()=="ANYTYPE{}"){
				Toast.makeText(homrgrid.this,"1 Not Refreshed..." , Toast.LENGTH_SHORT).show();
			}else if(op_S_Sno.toString().toUpperCase().trim()=="SERVER NOT RESPONDING."){
				Toast.makeText(homrgrid.this,"2 Not Refreshed..." , Toast.LENGTH_SHORT).show();				
			} else{
				op_mpUpdateOperatorLocalDb task = new op_mpUpdateOperatorLocalDb();
				task.execute();
			}
			
		}
		catch(Exception e){
			Toast.makeText(homrgrid.this,"2 "+e.toString() , Toast.LENGTH_LONG).show();
		}
	}
	
	protected void onPreExecute() {
	    Log.i(TAG, "onPreExecute");
	}
	 
	protected void onProgressUpdate(Void... values) {
	     Log.i(TAG, "onProgressUpdate");
	}

}

}
