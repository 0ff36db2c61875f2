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

public class SettingCursorAdapter extends SimpleCursorAdapter {
	Context context1;
	String DB_PATH1= Environment.getExternalStorageDirectory()
			.getAbsolutePath()+File.separator+"PMSDB"+File.separator;
			
	String DB_NAME1="pmsapp.db";
    SQLiteDatabase db;
    
    @SuppressLint("DefaultLocale") protected void mpUpdateSaleDetail(String mp_Sale_Detail1,int stindex1)
    {
    	String sale_inv="";
    	String previnvno="";
    	int stindex=stindex1;
    	boolean notupdate_stock=false;
    	try
        {
    		
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Sale_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    // mask empty values and special characters so the record (:#:) and field (::) separators split cleanly
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					
					
					if(sale_inv.matches(".*\\b:::\\b.*"))
					{notupdate_stock=false;}
					else{notupdate_stock=true;}
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							String invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
							
							
							
							if(previnvno.toUpperCase().equals(invno.toUpperCase()))
							{
								
							}else
							{
								mpstr="Select * from saledetail where invno=?";
								Cursor cs =db.rawQuery(mpstr, new String[]{invno});
								
								if(cs.getCount()>0)
								{
									    mpstr="delete from saledetail where invno=?";
										db.execSQL(mpstr, new Object[]{invno});
								}
								
								previnvno=invno;
								
								
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
									try
									{
										db.execSQL(mpstr);
										prodcount=prodcount+1;
										
				
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");
									
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									
									}
							}
							catch(Exception e){}
							
							
							}
						
					}
					
					int rtfilename=0;
					String methodname="mpReturnTableDetailsFromAllOth";
					String tablename="stock";
					String filename="sale";
					
					mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute();
					
					return;
				}
				else
				{
					
					int rtfilename=0;
					String methodname="mpReturnTableDetailsFromAllOth";
					String tablename="stock";
					String filename="sale";
					
					if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						
						mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
						task1.execute();
					}
					else
					{
					   
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						
						String invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
						
						
						
						if(previnvno.toUpperCase().equals(invno.toUpperCase()))
						{
							
						}else
						{
							mpstr="Select * from saledetail where invno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{invno});
							
							if(cs.getCount()>0)
							{
									mpstr="delete from saledetail where invno=?";
									db.execSQL(mpstr, new Object[]{invno});
							}
						} 
						
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
								try
								{
								
									db.execSQL(mpstr);
									prodcount=prodcount+1;
								
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");
								
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								
								}
						}
						catch(Exception e){
						
						}
						
						mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
						task1.execute();
						
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    protected void mpUpdateStock(String mp_Stock_Detail1,int stindex1)
    {
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Stock_Detail1;
			
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					String check_Stock_Detail=mp_Sale_Detail;
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(check_Stock_Detail.matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
							String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							mpstr="Select * from stock where pno1=? and batchno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{pno1, batchno});
							
							
							if(cs.getCount()>0)						
							{
									mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
							        mpstr=mpstr+" where pno1=? and batchno=?";
							        try{
							        db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }catch(Exception e)
							        {
							        	mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							        	db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }
							}
							else
							{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
								try{
								db.execSQL(mpstr);	
								
								}catch(Exception e)
								{			
									mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									db.execSQL(mpstr);
								}	
								
							}				
								
					     }
				
					}
					
					
					return;
				}
				else
				{
					if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");						
						String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
						mpstr="Select * from stock where pno1=? and batchno=?";
						Cursor cs =db.rawQuery(mpstr, new String[]{pno1, batchno});
					
						if(cs.getCount()>0)						
						{
								mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
						        mpstr=mpstr+" where pno1=? and batchno=?";
						        
						        try{
							        db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }catch(Exception e)
							        {
							        	mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							        	db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }
						       
						}
						else
						{
							mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
							try{
							db.execSQL(mpstr);	
							
							}catch(Exception e)
							{			
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
							}	
							
						}
					}
					else
					{
						if(stindex1==0)
						{
							Toast.makeText(context1, "Sale No Record Found for update.", Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(context1, "Sale updated successfully.", Toast.LENGTH_LONG).show();
						}
								
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    @SuppressLint("DefaultLocale") protected void mpUpdateMoney(String mp_Money_Detail1,int stindex1)
    {
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Money_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				String mno;
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
							mpstr="Select * from money where mno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{mno});
							
							if(cs.getCount()>0)
							{
										mpstr="delete from money where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"money");
									try
									{
									    db.execSQL(mpstr);
										prodcount=prodcount+1;
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"money");
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									}
							}
							catch(Exception e){}
							
							
						}
					}
					
					
				}
				else
				{
					
					if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr="Select * from money where mno=?";
						Cursor cs =db.rawQuery(mpstr, new String[]{mno});
						
						if(cs.getCount()>0)
						{
									mpstr="delete from money where mno=?";
									db.execSQL(mpstr, new Object[]{mno});
						}	
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"money");
								try
								{
								    db.execSQL(mpstr);
									prodcount=prodcount+1;
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"money");
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								}
						}
						catch(Exception e){}
						
					}
					else
					{
						return;
					}
				}
				
				if(true)
				{
                   int rtfilename=0;
				   String methodname="mpReturnTableDetailsFromAllOth";
				   String tablename="money";
				   String filename="money";
				   int stindex=stindex1+20;
					
				mpGetMoneyFromServer task1=new mpGetMoneyFromServer(methodname,tablename,filename,stindex,rtfilename);		
			    task1.execute();		
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    
    @SuppressLint("DefaultLocale") protected void mpUpdateMoneyDetail(String mp_Money_Detail1,int stindex1)
    {
    	String sale_inv="";
    	String prevmno="";
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Money_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					
					if(sale_inv.matches(".*\\b:::\\b.*"))
					{
					}
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							String mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
							
							
							
							if(prevmno.toUpperCase().equals(mno.toUpperCase()))
							{
								
							}else
							{
								mpstr="Select * from moneydetail where mno=?";
								Cursor cs =db.rawQuery(mpstr, new String[]{mno});
								
								if(cs.getCount()>0)
								{
									    mpstr="delete from moneydetail where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
								}
								
								prevmno=mno;
								
								
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
									try
									{
										db.execSQL(mpstr);
										prodcount=prodcount+1;
										
				
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");
									
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									
									}
							}
							catch(Exception e){}
							
							
						}
						
					}
					
				}
				else
				{
					
					if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						if(true)
						{
							if(stindex1==0)
							{
								Toast.makeText(context1, "Money No Record Found for update.", Toast.LENGTH_LONG).show();
							}
							else
							{
								Toast.makeText(context1, "Money updated successfully.", Toast.LENGTH_LONG).show();
							}
						}
						
					}
					else
					{
					   
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						
						String mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						
						
						
						if(prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							
						}else
						{
							mpstr="Select * from moneydetail where mno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{mno});
							
							if(cs.getCount()>0)
							{
										mpstr="delete from moneydetail where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
							}
						} 
						
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
								try
								{
								
									db.execSQL(mpstr);
									prodcount=prodcount+1;
								
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");
								
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								
								}
						}
						catch(Exception e){
						
						}
						
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    public void mpUpdateTransaction()
    {  
		
		String methodname="mpReturnTableDetailsFromAllOth";
		String tablename="sale";
		String filename="sale";
        mpGetSaleFromServer task1=new mpGetSaleFromServer(methodname,tablename,filename,0,0);
        
        
        tablename="purchase";
		filename="purchase";

		mpGetPurchaseFromServer task2=new mpGetPurchaseFromServer(methodname,tablename,filename,0,0);
		
		
		tablename="transferout";
		filename="transferout";

		mpGetToutFromServer task3=new mpGetToutFromServer(methodname,tablename,filename,0,0);
		
		tablename="transferin";
		filename="transferin";
		
		mpGetTinFromServer task4=new mpGetTinFromServer(methodname,tablename,filename,0,0);
		
		tablename="credit";
		filename="credit";
		
		mpGetCreditFromServer task5=new mpGetCreditFromServer(methodname,tablename,filename,0,0);
		
		
		tablename="debit";
		filename="debit";
		
		mpGetDebitFromServer task6=new mpGetDebitFromServer(methodname,tablename,filename,0,0);
		if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task6.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			  task2.execute();
			  task3.execute();
			  task4.execute();
			  task5.execute();
			  task6.execute();
			
		}

    }
    
    public void mpUpdateAccount()
    {  
		
		String methodname="mpReturnTableDetailsFromAllOth";
		String tablename="money";
		String filename="money";
        mpGetMoneyFromServer task1=new mpGetMoneyFromServer(methodname,tablename,filename,0,0);
        
        tablename="journal";
		filename="journal";		

		mpGetJournalFromServer task2=new mpGetJournalFromServer(methodname,tablename,filename,0,0);
		
		tablename="mjournal";
		filename="mjournal";		

		mpGetMJournalFromServer task3=new mpGetMJournalFromServer(methodname,tablename,filename,0,0);
		
		tablename="voucher";
		filename="voucher";		

		mpGetVoucherFromServer task4=new mpGetVoucherFromServer(methodname,tablename,filename,0,0);
		
		
		if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			  task2.execute();
			  task3.execute();
			  task4.execute();
			
		}

    }
    
    
    public void mpUpdateParty_()
    {  
		
		String methodname="mpReturnTableDetailsPartyOth";
		String tablename="PARTY";
		
        mpUpdateParty task1=new mpUpdateParty(methodname,tablename,0);
        
        if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			
		}

    }
    
    public void mpUpdateProductAndgroup()
    {
    	
    	String methodname="mpReturnTableDetailsProductOth";
		String tablename="PRODUCT";
        mpUpdateProduct task4=new mpUpdateProduct(methodname,tablename);
        
        methodname="mpReturnTableDetailsGroupOth";
		tablename="GROUP";
        mpUpdateGroupFromServer task6=new mpUpdateGroupFromServer(methodname,tablename);
        
        if (Build.VERSION.SDK_INT > 11) 
		{
        	 task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
             task6.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			task4.execute();
            task6.execute();
			
		}
        
    }
  
}
