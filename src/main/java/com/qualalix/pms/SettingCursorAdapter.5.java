package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

/*
 * Refreshes the local SQLite tables (group, journal, journal detail and their M variants)
 * from data received from the server, and starts the background tasks that fetch more data.
 */
public class SettingCursorAdapter extends SimpleCursorAdapter {
	SQLiteDatabase db;
    String DB_PATH1=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"PMSDB"+File.separator;
    String DB_NAME1="pmsapp.db";
    Context context1;
    
    public void mpUpdateStock__(){
		String methodname="mpReturnTableDetailsStockOth";
		String tablename="STOCK";
		mpUpdateStockFromServer task5 = new mpUpdateStockFromServer(methodname,tablename);
		if (Build.VERSION.SDK_INT > 11) {
			task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
	    } else {
	    	task5.execute();
	    }
	}
    
    
    protected void mpUpdateGroup(String mp_Group_Detai1,int stindex1)
	{
		try
		{
			int groupstatus=0;
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			// Mark empty values and '%' so they survive the special-character substitution
			mp_Group_Detai1=mp_Group_Detai1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Group_Detai1=mp_Group_Detai1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Group_Detai1=mp_Group_Detai1.replace("%", "PMSPER");
			mp_Group_Detai1 = MpCheckString.mpReplaceSplCharacter(mp_Group_Detai1);
			if(mp_Group_Detai1.matches(".*\\b:#:\\b.*"))
			{
				
				mp_Group_Detai1=mp_Group_Detai1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Group_Detai1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Group_Detai1.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						
						String gno=mp_Sale_Det[0].toUpperCase();
						gno=gno.replace("GNO_#_", "");
						String mpstr="Select * from [group] where gno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{gno});
						// Only groups that are not yet defined locally are inserted
						if(cs.getCount()<=0)
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"group");
                            
							try
							{
								db.execSQL(mpstr);
								groupstatus+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"group");
								db.execSQL(mpstr);
								groupstatus+=1;
							}
								
						}
						
					}
				}
				
			}
			else if(!(mp_Group_Detai1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					 Toast.makeText(context1, "No Group Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					 Toast.makeText(context1, "Group updated successfully.", Toast.LENGTH_LONG).show();								
				}
				return;
			}
			
			else
			{
				mp_Group_Detai1=mp_Group_Detai1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Group_Detai1=mp_Group_Detai1.replace("PMSPER", "%");
				
				mp_Group_Detai1 = MpCheckString.mpFillSplCharacter(mp_Group_Detai1);
				String mp_Sale_Det[]=mp_Group_Detai1.split("::");
				String gno=mp_Sale_Det[0].toUpperCase();
				gno=gno.replace("GNO_#_", "");
				String mpstr="Select * from [group] where gno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{gno});
				if(cs.getCount()<=0)
				{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det,"group");
                    try
					{
						db.execSQL(mpstr);
						groupstatus+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"group");
						db.execSQL(mpstr);
						groupstatus+=1;
					}									
				}
			}
						
			String methodname="mpReturnTableDetailsGroupOth";
			String tablename="GROUP";
			int stindex=stindex1+20;
			mpUpdateGroupFromServer1 task5 = new mpUpdateGroupFromServer1(methodname,tablename,stindex);
			task5.execute();
			db.close();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateJournal(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
						String mpstr="Select * from journal where mno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{mno});
						if(cs.getCount()>0)
						{
							mpstr="delete from journal where mno=?";
							db.execSQL(mpstr, new Object[]{mno});
						}
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journal");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"journal");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(mp_Money_Detail1.matches(".*\\b::\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
				String mpstr="Select * from journal where mno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				if(cs.getCount()>0)
				{
					mpstr="delete from journal where mno=?";
					db.execSQL(mpstr, new Object[]{mno});
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journal");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						
						mpCheckAndAddFieldAll(mp_Sale_Det,"journal");
						db.execSQL(mpstr);
						prodcount+=1;
					}									
				}catch(Exception e3)
				{
					
				}
			}
			else
			{
				return;
			}
			
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
			String tablename="journal";
			String filename="journal";
			int stindex=stindex1+20;
			mpGetJournalFromServer task1 = new mpGetJournalFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}

	@SuppressLint("DefaultLocale")
	protected void mpUpdateJournalDetail(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			String sale_inv="";
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String prevmno="";
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				
				if(sale_inv.matches(".*\\b:::\\b.*"))
				{
				}	
				
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
                        String mpstr;
						// Existing detail rows are cleared once per voucher before its rows are inserted
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr="Select * from journaldetail where mno=?";
							Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				
							if(cs.getCount()>0)
							{
								mpstr="delete from journaldetail where mno=?";
								db.execSQL(mpstr, new Object[]{mno});
							}
							prevmno=mno;
						}
						
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journaldetail");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								
								mpCheckAndAddFieldAll(mp_Sale_Det,"journaldetail");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(!(mp_Money_Detail1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					Toast.makeText(context1, "Journal No Record Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					Toast.makeText(context1, "Journal updated successfully.", Toast.LENGTH_LONG).show();	
				}
				
			}
			
			else
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
                String mpstr;
				if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
				{
					mpstr="Select * from journaldetail where mno=?";
					Cursor cs=db.rawQuery(mpstr, new String[]{mno});
		
					if(cs.getCount()>0)
					{
						mpstr="delete from journaldetail where mno=?";
						db.execSQL(mpstr, new Object[]{mno});
					}
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journaldetail");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						
						mpCheckAndAddFieldAll(mp_Sale_Det,"journaldetail");
						db.execSQL(mpstr);
						prodcount+=1;
					}
									
				}catch(Exception e3)
				{
					
				}
				
			}
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}	

	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateMJournal(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
						String mpstr="Select * from Mjournal where mno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{mno});
						if(cs.getCount()>0)
						{
							mpstr="delete from Mjournal where mno=?";
							db.execSQL(mpstr, new Object[]{mno});
						}
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournal");
														
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournal");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(mp_Money_Detail1.matches(".*\\b::\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
				String mpstr="Select * from Mjournal where mno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				if(cs.getCount()>0)
				{
					mpstr="delete from Mjournal where mno=?";
					db.execSQL(mpstr, new Object[]{mno});
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournal");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournal");
						db.execSQL(mpstr);
						prodcount+=1;
					}									
				}catch(Exception e3)
				{
					
				}
			}
			else
			{
				return;
			}
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
			String tablename="Mjournal";
			String filename="mjournal";
			int stindex=stindex1+20;
			mpGetJournalFromServer task1 = new mpGetJournalFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateMJournalDetail(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			String sale_inv="";
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String prevmno="";
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				
				if(sale_inv.matches(".*\\b:::\\b.*"))
				{
				}	
				
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
                        String mpstr;
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr="Select * from Mjournaldetail where mno=?";
							Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				
							if(cs.getCount()>0)
							{
								mpstr="delete from Mjournaldetail where mno=?";
								db.execSQL(mpstr, new Object[]{mno});
							}
							prevmno=mno;
						}
						
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournaldetail");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								
								mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournaldetail");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(!(mp_Money_Detail1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					Toast.makeText(context1, "MJournal No Record Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					Toast.makeText(context1, "MJournal updated successfully.", Toast.LENGTH_LONG).show();	
				}
				
			}
			
			else
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
                String mpstr;
				if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
				{
					mpstr="Select * from Mjournaldetail where mno=?";
					Cursor cs=db.rawQuery(mpstr, new String[]{mno});
		
					if(cs.getCount()>0)
					{
						mpstr="delete from Mjournaldetail where mno=?";
						db.execSQL(mpstr, new Object[]{mno});
					}
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournaldetail");
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournaldetail");
						db.execSQL(mpstr);
						prodcount+=1;
					}
									
				}catch(Exception e3)
				{
					
				}
				
			}
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}	

}
