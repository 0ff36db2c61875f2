package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Base64;
import android.widget.GridView;
import android.widget.Toast;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {

	// Database object
	SQLiteDatabase db;
	String DB_PATH1;
	String DB_NAME1;
	String sale_inv;
	
	// Helper for the notice database shown in the grid
	DatabaseHelperNotice dbHelp;
	
	GridView  grd;
 	  
	
	protected void mpUpdateGroup(String mp_Group_Detai1, int stindex1)
    {
		 
     	try
    	{
     		 
     		int groupstatus=0;
    		Toast.makeText(getApplicationContext(),"Refreshing group...", Toast.LENGTH_SHORT).show();
    		 
    	 
    		db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
       		String mp_group_Detail = mp_Group_Detai1;
       		// Temporarily mark empty values with PMSNOPMS and % signs with PMSPER
    		String mp_Sale_Detail1=mp_group_Detail.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
       
 			if(!mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();

					return ;
				}
			}
			 
			String[] mp_Sale_Dt;
			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				String sale_replace;
			 	sale_replace=mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");  		 	
				mp_Sale_Dt = sale_replace.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (sale_replace.matches(".*\\b::\\b.*")) {
					 
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] =  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]); 
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						
						String gno= mp_Sale_Det[0].toUpperCase().replace("GNO_#_", "");
						String mpstr = "Select * from [group] where gno="+ DatabaseUtils.sqlEscapeString(gno);
						Cursor cs =db.rawQuery(mpstr, null);
						
						String insquery;
						
						if(cs.getCount()<=0)
						{
							insquery = mpPrepareInsertQuery(mp_Sale_Det,"group");
							
							try { db.execSQL(insquery); groupstatus++; } catch (Exception es1) {
								mpCheckAndAddFieldAll(mp_Sale_Det,"group");
								db.execSQL(insquery);
								groupstatus++;
							}
							 
						}
					}
						 
				}
			}
			else
			{
			
				String insquery;
					 
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("PMSPER", "%");
					mp_Sale_Detail1 =  MpCheckString.mpFillSplCharacter(mp_Sale_Detail1); 
					String[] mp_Sale_Det = mp_Sale_Detail1.split("::");
					
					String gno= mp_Sale_Det[0].toUpperCase().replace("GNO_#_", "");
					String mpstr = "Select * from [group] where gno="+ DatabaseUtils.sqlEscapeString(gno);
  					Cursor cs =db.rawQuery(mpstr, null);
  					if(cs.getCount()<=0)
					{
						insquery = mpPrepareInsertQuery(mp_Sale_Det,"group");
						
						try { db.execSQL(insquery); groupstatus++; } catch (Exception es1) {
							mpCheckAndAddFieldAll(mp_Sale_Det,"group");
							db.execSQL(insquery);
							groupstatus++;
						}
						 
					} 
				 
			}
			 
			
			String methodname="mpReturnTableDetailsGroupOth";
		 	String tablename="GROUP";
		 	int  stindex= stindex1 + 20;
			mpUpdateGroupFromServer mpgsale= new mpUpdateGroupFromServer(methodname, tablename, stindex);
			mpgsale.execute();
			
			db.close();
		 	
      	}
    	catch (Exception e) {
    		String p_details1=e.toString();
    		Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();

		}
     	
    }
	
	
	
	
	public String  mpConvEncryption(String texttoenc) { 
		Encryption encrypter=null;
		try {
			 encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
			e2.printStackTrace(); 
 		} 
		byte[] encryptedPass = null;
		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return Base64.encodeToString(encryptedPass,0);
	}
	public String mpConvDecryption(String encryptedPass1) throws UnsupportedEncodingException {
		
		Base64.decode(encryptedPass1,0);
		Encryption encrypter=null;
		String decrypted="";
		try {
			 encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
 			e2.printStackTrace();
		}
		try {
 			decrypted=encrypter.decrypt(encryptedPass1);
			} catch (Exception e3) {
		} 
		String decpass=decrypted;
		return decpass;
		}
	

	  
		
	 
	private void mpCheckAndAddField(String tablename,
			String FieldName, String datatype, String default1) {
		
		 try {
	            Cursor cursor=db.rawQuery("select * from ["+ tablename+ "] WHERE 0", null);
	            String[] field=cursor.getColumnNames();
	            int match=0;
	            if(field.length >0){
	            for(int i=0; i<field.length;i++)
	            {
	                if(FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase()))
	                {
	                    match=1;
	                }
	            }
	           
	            if(match==0)
	            {
	            	String sql = "ALTER TABLE ["+ tablename+ "] ADD COLUMN "+FieldName+" "+datatype+" DEFAULT "+default1;
	                db.execSQL(sql);
	            }
	        }
	        } catch (Exception e) {
	        }
		
	}
		 
	public String mpPrepareInsertQuery(String[] mp_Sale_Det,String tablename) {
		String insqueryst = "INSERT INTO "+"'"+tablename+"'";
		String insqueryhead="";
		String insquerydata="";
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
			if(insqueryhead=="")
			{
				insqueryhead="(" + coldet[0].replace("'", "");
			}
			else
			{
				insqueryhead+= "," + coldet[0].replace("'", "");
			}
			
			
			if(insquerydata=="")
			{
				insquerydata="("+"''";
				try { insquerydata="("+ "'"+ coldet[1].replace("'", "")+"'"; } catch (Exception e) {
							}
			}
			else
			{
				
				try { insquerydata+= ","+"'"+ coldet[1].replace("'", "")+"'"; } catch (Exception e) {
					insquerydata+= ","+"''";
				}
			}
			
			
		}
		insqueryhead+=")";
		insquerydata+=")";
		String insquery = insqueryst + insqueryhead + " values " + insquerydata;
		return insquery;
		
	}
	public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det,String tablename) {
		String upqueryst = "UPDATE "+"'"+tablename+"'" + " SET ";
 		 
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
				if(j==0)
				{
					try { upqueryst+= coldet[0].replace("'", "")+"=" +"'"+coldet[1].replace("'", "")+"'";
					} catch (Exception e) {
							upqueryst+= coldet[0].replace("'", "")+"=" +"''";
					}
				}
				else
				{
					try { upqueryst+= ","+coldet[0].replace("'", "")+"=" + "'"+coldet[1].replace("'", "")+"'";
					} catch (Exception e) {
							upqueryst+= ","+coldet[0].replace("'", "")+"=" +"''";
					}
				}
				
 		}
		 
		return upqueryst;
		
     }
	public String mpPrepareColumnForTable(String[] mp_Sale_Det) {
		String upqueryst="";
 		 
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
				if(j==0)
				{
					upqueryst=coldet[0].replace("'", "");
				}
				else
				{
					upqueryst+= "," + coldet[0].replace("'", "");
				}
				
		}
 		return upqueryst;
		
     }
	private String[] mpSplitNoticeField(String field) {
		String[] coldet = field.split("_#_");
		coldet[0] = "\"" + coldet[0].trim().replace("\"", "\"\"") + "\"";
		if (coldet.length > 1) {
			coldet[1] = coldet[1].replace("'", "''");
		}
		return coldet;
	}
	private void mpCheckAndAddFieldAll(String[] coldet , String tablename) {
		 try {
			for(int i=0;i<=coldet.length-1; i++)
			{
				 String Fieldinfo= coldet[i];
				String[] fieldname = Fieldinfo.split("_#_");
 				mpCheckAndAddField(tablename,fieldname[0],"VARCHAR","NULL");
			}
		} catch (Exception e) {
  		}
	 
	}
	 
	protected void mpUpdateCompany(String mp_Comp_Detai1) {
	 
	 	try
    	{
     		 
     		int groupstatus=0;
    		Toast.makeText(getApplicationContext(),"Refreshing Company...", Toast.LENGTH_SHORT).show();
    		db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
       		String mp_group_Detail = mp_Comp_Detai1;		
    		String mp_Sale_Detail1=mp_group_Detail;
       
			if (mp_Sale_Detail1.matches(".*\\b:#:\\b.*")) 
			{
				
				String[] mp_Sale_Dt;
				 		 
				mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (!mp_Sale_Detail1.matches(".*\\b::\\b.*")) {
							break;
					}
					 
					
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					String insqueryst = "delete from [company]" ;
					db.execSQL(insqueryst);
					
					insqueryst = mpPrepareInsertQuery(mp_Sale_Det,"COMPANY");
					try { db.execSQL(insqueryst); groupstatus++; } catch (Exception es1) {
						mpCheckAndAddFieldAll(mp_Sale_Det,"COMPANY");
						db.execSQL(insqueryst);
						groupstatus++;
					}
						 
				}
			}
			else
			{
			 
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				 
					return ;
					 
				}
				String[] mp_Sale_Det = mp_Sale_Detail1.split("::");
				String insqueryst = "delete from [company]" ;
				db.execSQL(insqueryst);
			  	insqueryst = mpPrepareInsertQuery(mp_Sale_Det,"COMPANY");
  				try { db.execSQL(insqueryst); groupstatus++; } catch (Exception es1) {
  					mpCheckAndAddFieldAll(mp_Sale_Det, "COMPANY");
					db.execSQL(insqueryst);
					groupstatus++;
				}
					 
			} 
			
			
	 		if(groupstatus>0)
	 		{
	 			Toast.makeText(getApplicationContext(), "Company refreshed successfully." , Toast.LENGTH_SHORT).show();
	 		}
	 		else
	 		{
	 			Toast.makeText(getApplicationContext(), "Company Already Updated." , Toast.LENGTH_SHORT).show();
	 		}
		 	
      	}
    	catch (Exception e) {
    		String p_details1=e.toString();
    		Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();

		}
	
	}
	 
	protected void mpUpdateNoticeDetail(String mp_notice_Detail1) {
		try
		{
		 
			db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			
			 
			if (!mp_notice_Detail1.matches(".*\\b:#:\\b.*")) {
				
			if (!mp_notice_Detail1.matches(".*\\b::\\b.*")) {
				return;
			}
			}
			 
			String[] mp_Sale_Dt;
			String insquery;
			
			String insqueryst = "INSERT INTO "+"'"+"notice"+"'";
			String insqueryhead="";
			String insquerydata="";
  			
			if (!mp_notice_Detail1.matches(".*\\b:#:\\b.*")) {
				insqueryst = "INSERT INTO "+"'"+"notice"+"'";
				insqueryhead="";
				insquerydata="";
				
				String[] mp_Sale_Det = mp_notice_Detail1.split("::");
				for(int j=0;j<=mp_Sale_Det.length-1;j++)
				{
					String[] coldet= mpSplitNoticeField(mp_Sale_Det[j]);
					if(insqueryhead=="")
					{
						insqueryhead="(" + coldet[0] ;
					}
					else
					{
						insqueryhead+= "," + coldet[0] ;
					}
					
					
					if(insquerydata=="")
					{
						insquerydata="("+"''";
						try {
							
							insquerydata= "("+ "'"+ coldet[1]+"'";
 						} catch (Exception e) {
						}
					}
					else
					{
						
						try {
							insquerydata+= ","+"'"+ coldet[1]+"'";
 						} catch (Exception e) {
							insquerydata+= ","+"''";
						}
					}
					
 				}
				insqueryhead+=")";
				insquerydata+=")";
				insquery = insqueryst + insqueryhead + " values " + insquerydata;
				db.execSQL(insquery);
				
			}
			else
			{
				
				sale_inv.matches(".*\\b:::\\b.*");
				 		 
				mp_Sale_Dt = mp_notice_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (!mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
							break;
					}
					
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					
					
					insqueryst = "INSERT INTO "+"'"+"notice"+"'";
					insqueryhead="";
					insquerydata="";
 					
					for(int j=0;j<=mp_Sale_Det.length-1;j++)
					{
						String[] coldet= mpSplitNoticeField(mp_Sale_Det[j]);
						if(insqueryhead=="")
						{
							insqueryhead="(" + coldet[0] ;
						}
						else
						{
							insqueryhead+= "," + coldet[0] ;
						}
						
						
						if(insquerydata=="")
						{
							insquerydata="("+"''";
							try {
								
								insquerydata= "("+ "'"+ coldet[1]+"'";
							    
							 } catch (Exception e) {
							}
						}
						else
						{
							
							try {
								
								insquerydata+= ","+"'"+ coldet[1]+"'";
  
							 } catch (Exception e) {
								insquerydata+= ","+"''";
							}
						}
						
						
					}
					insqueryhead+=")";
					insquerydata+=")";
					insquery = insqueryst + insqueryhead + " values " + insquerydata;
					db.execSQL(insquery);
					
				}
				  
			}
			
 
			mpMoveFileAfterUpdate mcs2= new mpMoveFileAfterUpdate("notice");
			mcs2.execute();
			
			}
		catch (Exception e) {
			
			e.toString();
			
		}
	}
	
	public void startRefereshNotification(int interval) {
		Timer t = new Timer();
		//Set the schedule function and rate
		t.scheduleAtFixedRate(new TimerTask() {

		     @Override
		     public void run() {
		   
		  //Called each time the period (interval) elapses
		              
		         runOnUiThread(new Runnable() {
		        	 
		            public void run() {
		              
		 				mpGetNoticeDetailFromServer mcs1= new mpGetNoticeDetailFromServer();
	     		    	mcs1.execute();
	     		    	onStart();
		            }
		       });
		     }

		},0, //Set how long before to start calling the TimerTask (in milliseconds)
		interval);
	}
	
	public void startTimer(int interval)
	{
		
		Timer t1 = new Timer();
		//Set the schedule function and rate
		t1.scheduleAtFixedRate(new TimerTask() {

		     @Override
		     public void run() {
		   
		  //Called each time the period (interval) elapses
		              
		         runOnUiThread(new Runnable() {
		        	 
		            public void run() {
		             	}
		       });
		     }

		},0, //Set how long before to start calling the TimerTask (in milliseconds)
		interval);
		
	}
	
	public void stopTimer(Timer t2)
	{
		
		try
		{
		 t2.cancel();
		 t2.purge();
			
		}
		catch(Exception exc)
		{
			Toast.makeText(getApplicationContext(), exc.toString(), Toast.LENGTH_SHORT).show();		
		}
	}
	
	
	  
	protected void onStart() {
 		// Super class onStart() method
		super.onStart();
		// Create the notice database helper for the given database name
		dbHelp = new DatabaseHelperNotice(this,DB_NAME1);
		try 
		{
	 	populateGrid();
	 	
	 	
	 	mpAutoRefresAll();

		} 
		catch (Exception e) {
		}
		
	}
	 
	private void populateGrid() {
		try
		{
		
		this.getSharedPreferences("MyPrefs",MODE_WORLD_READABLE).getInt("showstock",0);
		
		// Fetch all rows for the grid
		Cursor c = dbHelp.getAllStock();
		if(c != null){
			
			c.moveToFirst();
 			String[] from = { "dttime","sendername","msg"};
 			int[] to = { R.id.txtdttime1, R.id.txtOp1,R.id.txtmsg1};
 			SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.homegridrow, c, from, to, 0);
 			   
 			grd.setAdapter(sca);
  
 		}
		
		}
		catch(Exception e)
  		 {
		
			}
	}
	 
	 
	@SuppressLint("DefaultLocale")
	protected void mpUpdateSale(String mp_Sale_Detail1, int stindex1)
	{
		try
		{
		 
			int prodcount=0;
			db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			
			 
			String mp_Sale_Detail=mp_Sale_Detail1;
			// Temporarily mark empty values with PMSNOPMS and % signs with PMSPER
			mp_Sale_Detail1=mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Sale_Detail1=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1); 
			String insquery,mpstr;
 			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				String sale_replace;
			 
				sale_replace = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");		 
				String[] mp_Sale_Dt = sale_replace.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (!mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
							continue;
					}
					 
					mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
					mp_Sale_Dt[i] =  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]); 
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					
					String invno  = mp_Sale_Det[0].toUpperCase();
					invno=invno.replace("INVNO_#_", "");
					mpstr = "Select * from sale where invno=?";
					Cursor cs= db.rawQuery(mpstr, new String[] { invno });
					   
						if(cs.getCount()>0)
						{
							mpstr="delete from sale where invno=?";
							db.execSQL(mpstr, new Object[] { invno });
	 					}
					 
					 
					try {
						
						insquery = mpPrepareInsertQuery(mp_Sale_Det,"sale");
						 
						
						try {
						 db.execSQL(insquery);
 						prodcount++;
						} catch (Exception es2) {
							mpCheckAndAddFieldAll(mp_Sale_Det,"sale");
							db.execSQL(insquery);
							prodcount++;
							
						}
					} catch (Exception es1) {
						
					}
 			 
					if(sale_inv=="")
					{
						sale_inv=invno;
						
					}
					else
					{
						sale_inv+= ":::" + invno ;
					}
					
				}
			}
			else
			{  
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
	 				return ;
				}
				mp_Sale_Detail = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");		 
				mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
				mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail); 
				String[] mp_Sale_Det = mp_Sale_Detail.split("::");
				String invno  = mp_Sale_Det[0].toUpperCase();
				invno=invno.replace("INVNO_#_", "");
				mpstr = "Select * from sale where invno=?";
 				Cursor cs= db.rawQuery(mpstr, new String[] { invno });
				   
					if(cs.getCount()>0)
					{
						mpstr="delete from sale where invno=?";
						db.execSQL(mpstr, new Object[] { invno });
 					}
				 
				try {
					
					insquery = mpPrepareInsertQuery(mp_Sale_Det,"sale");
					 
					try {
					 db.execSQL(insquery);
 					prodcount++;
					} catch (Exception es2) {
						mpCheckAndAddFieldAll(mp_Sale_Det,"sale");
						db.execSQL(insquery);
						prodcount++;
					}
				} catch (Exception es1) {
					
				}
				 
				if(sale_inv=="")
				{
					sale_inv=invno;
					
				}
				else
				{
					sale_inv+= ":::" + invno ;
				}
	 		} 
			
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
		 	String tablename="Sale";
	 		String filename="sale";
	 		int  stindex= stindex1 + 20;
			mpGetSaleFromServer mpgsale= new mpGetSaleFromServer(methodname, tablename, filename, stindex, rtfilename);
			mpgsale.execute();
			
			db.close();
		 	
  		}
		catch (Exception e) {
			
			String p_details1=e.toString();
  			Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();
			
		}
	}
	
	  
	 
}
