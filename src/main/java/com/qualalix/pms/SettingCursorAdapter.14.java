package com.qualalix.pms;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForSale;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter { 
	
	String DB_PATH1=Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +"PMSDB"+ File.separator;
	String DB_NAME1="pmsapp.db"; 
	SQLiteDatabase db;
	SharedPreferences pref1;
	SharedPreferences.Editor edit;
	
	String mp_Op_Detail="";
	String mp_party_Detail="";
	String mp_product_Detail="";
	String mp_Stock_Detai="";
	
	Context context1;
	
	/*------------------------------------------------ Update Operator from Server ------------------------------------------------------*/
	public class mpUpdateOperatorFromServer extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String opsno="";

		public mpUpdateOperatorFromServer(String mp_opsno) {
			opsno=mp_opsno;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				
				if(opsno == "")
				{
					mp_Op_Detail = "";
				}
				else
				{
					String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
					
					MpWeSCallForSale com1 = new MpWeSCallForSale();
					
					mp_Op_Detail = com1.mpReturnDetailsForXML("mpReturnTableDetailsSalesOperator",companylicno, "operator","opuser_"+opsno);
				}
			} catch (Exception e) {
				mp_Op_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (mp_Op_Detail!= "") {
					if (mp_Op_Detail != "SERVER NOT RESPONDING.") {
						mpUpdateOperator(mp_Op_Detail);
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				} else {
					if ((mp_Op_Detail.toUpperCase() == "ANY TYPE")) {
						Toast.makeText(context1, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
					else{
						Toast.makeText(context1, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}

				}

			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}
		
		
	 protected void mpUpdateOperator(String mp_Op_Detail)
	    {
	    	 try
	    	 {
	    		 db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,Context.MODE_PRIVATE, null);
	    		 String mpstr = "";
	    		 if(mp_Op_Detail.matches(".*\\b:#:\\b.*"))
        		 {
        		    	//Split record
        		    	String[] mp_Sale_Dt = mp_Op_Detail.split(":#:");
        		    	//Split Field record
        		    	String[] mp_Sale_Det;
        		    	
        		    	for(int i=0;i<=mp_Sale_Dt.length-1;i++)
        		        {
        		    		if(mp_Op_Detail.matches(".*\\b::\\b.*"))
                	        {
                		    	mp_Sale_Det = mp_Sale_Dt[i].split("::");
                		    	
                		    	// Fields: SNO,USER NAME,STATUS,PWD,PCODE,GROUP,ALLOWAPPLOGIN,REFRESHSTOCK,REFRESHPRODUCT,UPLOADORDER,SHOWSTOCK
        		    	String mp_SNO = mp_Sale_Det[0].replace("SNO_#_", "");
        	    		String mp_OpUser= mp_Sale_Det[1].replace("USER NAME_#_", "");
        	    		String mp_Status = mp_Sale_Det[2].replace("STATUS_#_", "");
        	    		if(mp_Status.equals(""))
        	    		{
        	    			mp_Status="1";
        	    		}
        	    		String mp_Pwd = mp_Sale_Det[3].replace("PWD_#_", "");
        	    		String mp_Pc = mp_Sale_Det[4].replace("PCODE_#_", "");
        	    		String mp_OpGrp = mp_Sale_Det[5].replace("GROUP_#_", "");

        	    		int mp_allowapplogin = 1,mp_refreshstock = 1,mp_refreshproduct = 1,mp_uploadorder = 1,mp_showstock = 1;

						// Missing or non-numeric flags keep the default 1
						try{
							mp_allowapplogin= Integer.parseInt(mp_Sale_Det[6].replace("ALLOWAPPLOGIN_#_", ""));
						} catch (Exception ex) {
						}

						try{
								mp_refreshstock = Integer.parseInt(mp_Sale_Det[7].replace("REFRESHSTOCK_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_refreshproduct = Integer.parseInt(mp_Sale_Det[8].replace("REFRESHPRODUCT_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_uploadorder = Integer.parseInt(mp_Sale_Det[9].replace("UPLOADORDER_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_showstock = Integer.parseInt(mp_Sale_Det[10].replace("SHOWSTOCK_#_", ""));
						}catch (Exception ex) {
						}



        	    		mpstr = "Select * from operator where sno=?";
        	    		 Cursor cs=db.rawQuery(mpstr, new String[] { mp_SNO }); 
       	    		  if(cs.getCount()>0)
       	    		  {
       	    			Toast.makeText(context1, "Operator already exists.", Toast.LENGTH_SHORT).show();
       	    		  }
       	    		  else
       	    		  {
       	    			 String mp_Encrpw= mpConvEncryption(mp_Pwd);
	         	    		mpstr = "INSERT INTO " + "`operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" +
	         	    				"?," +
	         	    				"?," + 
	         	    				"?," + 
	         	    				"?," +
	         	    				"?," +
	         	    				"?," +
									mp_allowapplogin + "," +
									mp_refreshstock + "," +
									mp_refreshproduct + "," +
									mp_uploadorder + "," +
									mp_showstock + ");" ;
	         	    		db.execSQL(mpstr, new Object[] { mp_SNO, mp_OpUser, mp_Encrpw, mp_OpGrp, mp_Pc, mp_Status });
	         	    		Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
       	    		  }
                	        }
                		 else
                	 {
                		 break;
                	 }
        	      }        		    	
        		} 
        	    else if(mp_Op_Detail.matches(".*\\b::\\b.*"))
           		 {
           			 String[] mp_Sale_Det = mp_Op_Detail.split("::");
           			 
           			String mp_SNO = mp_Sale_Det[0].replace("SNO_#_", "");
           	    	String mp_OpUser= mp_Sale_Det[1].replace("USER NAME_#_", "");
           	    	String mp_Status = mp_Sale_Det[2].replace("STATUS_#_", "");
           	    	if(mp_Status.equals(""))
   	    			{
   	    				mp_Status="1";
   	    			}
           	    	String mp_Pwd = mp_Sale_Det[3].replace("PWD_#_", "");
           	    	String mp_Pc = mp_Sale_Det[4].replace("PCODE_#_", "");
           	    	String mp_OpGrp = mp_Sale_Det[5].replace("GROUP_#_", "");
       	    		
       	    		mpstr = "Select * from operator where sno=?";
       	    		 Cursor cs=db.rawQuery(mpstr, new String[] { mp_SNO }); 
      	    		  if(cs.getCount()>0)
      	    		  {
      	    			Toast.makeText(context1, "Operator already exists.", Toast.LENGTH_SHORT).show();
      	    		  }
      	    		  else
      	    		  {
      	    			  
      	    			 String mp_Encrpw= mpConvEncryption(mp_Pwd);
	        	    		mpstr = "INSERT INTO " + "`operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" +
	        	    				"?," +
	        	    				"?," + 
	        	    				"?," + 
	        	    				"?," +
	        	    				"?," +
	        	    				"?," +
	        	    				"1,1,1,1,1" + ");" ;
	        	    		db.execSQL(mpstr, new Object[] { mp_SNO, mp_OpUser, mp_Encrpw, mp_OpGrp, mp_Pc, mp_Status });
	        	    		Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
      	    		  }	
      	    		  
      	    		mpMoveFileAfterUpdateOpt ObjImpScan = new mpMoveFileAfterUpdateOpt("OPUSER_"+mp_SNO,"1");
      	  	      	ObjImpScan.execute();
           		 }
	    		 else
           		 {
	    			 Toast.makeText(context1, "No Record Found for update.", Toast.LENGTH_LONG).show();
           			 return;
           		 }
	    		 
	    		 mpClearDemoOperator();
	    		 
	    		 SharedPreferences.Editor editor1 = pref1.edit();
	    		    editor1.remove("refreshstock");
					editor1.remove("refreshproduct");
					editor1.remove("uploadorder");
					editor1.remove("showstock");

	    		    editor1.remove("username");
	    		    editor1.remove("lastusername");
	    		    editor1.commit();
	    		    
	    		      
					Intent intent = new Intent(context1, MainActivity.class);
					context1.startActivity(intent);			
					
					((Activity) context1).finish();
					 

	    	 }
	    	catch(Exception ex)
	    	 {
	    		 String p_details1 =ex.toString();
	    		 Toast.makeText(context1,p_details1, Toast.LENGTH_LONG).show();
	    	 }
	    	
	     	
	    }
	 
	 private void mpClearDemoOperator()
	    {
	    	 db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,Context.MODE_PRIVATE, null);
	    	 String mpstr = "";
	    	 mpstr = "delete from operator where username like 'demo%'";
	     	db.execSQL(mpstr); 
	    }
		
	}
	
	/*------------------------------------------------ Update Party from Server ------------------------------------------------------*/
	public class mpUpdateParty extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateParty(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateParty(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
				
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_party_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			} catch (Exception e) {
				mp_party_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_party_Detail.equals("")) {
					if (!mp_party_Detail.equals("SERVER NOT RESPONDING.")) {
						
						mpUpdateParty(mp_party_Detail,stindex);
						
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Product from Server ------------------------------------------------------*/
	public class mpUpdateProduct extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateProduct(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateProduct(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
				
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_product_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			} catch (Exception e) {
				mp_product_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_product_Detail.equals("")) {
					if (!mp_product_Detail.equals("SERVER NOT RESPONDING.")) {
									
						mpUpdateProduct(mp_product_Detail,stindex);
												
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Stock from Server ------------------------------------------------------*/
	public class mpUpdateStockFromServer extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateStockFromServer(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateStockFromServer(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
					
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Stock_Detai = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
			} catch (Exception e) {
				mp_Stock_Detai = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_Stock_Detai.equals("")) {
					if (!mp_Stock_Detai.equals("SERVER NOT RESPONDING.")) {
									
						mpUpdateStock1(mp_Stock_Detai,stindex);
												
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Stock from Server After Credit ------------------------------------------------------*/
public class mpUpdateStockFromServerAfterCredit extends AsyncTask<String, Void, Void> {
	public String TAG = "PmsSync";
	String mp_Stock_Detail="";
	String methodname="";
	String tablename="";
	String filename="";
    int stindex=0;
    int rtfilename=0;
	
	mpUpdateStockFromServerAfterCredit() {
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename) {
		methodname=mp_methodname;
		tablename=mp_tablename;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,int mp_stindex) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,String mp_filename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		filename=mp_filename;
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}

	@Override
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		try {
			String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
			MpWeSCallForSale com1 = new MpWeSCallForSale();
			mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName (methodname,companylicno,tablename,filename,stindex,rtfilename);
		} catch (Exception e) {
			mp_Stock_Detail = e.toString();
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		try {
			if (mp_Stock_Detail!= "") {
				if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
					
					mpUpdateStock_credit(mp_Stock_Detail,stindex);
											
				} else {
					Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
	}

	protected void onProgressUpdate(Void... unused) {
		Log.i(TAG, "onProgressUpdate");
	}

}

	/*------------------------------------------------ Update Stock from Server After Debit ------------------------------------------------------*/
public class mpUpdateStockFromServerAfterDebit extends AsyncTask<String, Void, Void> {
	public String TAG = "PmsSync";
	String mp_Stock_Detail="";
	String methodname="";
	String tablename="";
	String filename="";
    int stindex=0;
    int rtfilename=0;
	
	mpUpdateStockFromServerAfterDebit() {
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename) {
		methodname=mp_methodname;
		tablename=mp_tablename;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,int mp_stindex) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,String mp_filename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		filename=mp_filename;
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}

	@Override
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		try {
			String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", ""); 
			MpWeSCallForSale com1 = new MpWeSCallForSale();
			mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName (methodname,companylicno,tablename,filename,stindex,rtfilename);
		} catch (Exception e) {
			mp_Stock_Detail = e.toString();
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		try {
			if (mp_Stock_Detail!= "") {
				if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
					
					mpUpdateStock_debit(mp_Stock_Detail,stindex);
											
				} else {
					Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
	}

	protected void onProgressUpdate(Void... unused) {
		Log.i(TAG, "onProgressUpdate");
	}

}

}
