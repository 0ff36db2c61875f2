package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter {
	SQLiteDatabase db;
	Context context1;
	String  DB_PATH1=Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ "PMSDB"
			+ File.separator;
	String DB_NAME1="pmsapp.db";

	

	
	protected void mpUpdateStock_tout(String mp_Stock_Detail1,int stindex1)
	{
		try
		{
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     // ":#:" separates records and "::" separates fields; empty values and '%' are masked so the splits keep them
		     String mp_Stock_Detail=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Stock_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 String mp_sale_str=mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_sale_str.matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
							 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							 String mpstr = "Select * from stock where pno1=? and batchno=?";
							
							 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
								if (cs.getCount() > 0) 
								{
															
										mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
										mpstr=mpstr+ " where pno1=? and batchno=?";
									    try
									    {
									      db.execSQL(mpstr, new Object[] { pno1, batchno });
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
									    }
								} 
								else 
								{
									    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
									    try
									    {
									      db.execSQL(mpstr);
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	  db.execSQL(mpstr);
									    }
								}
						}
				 }
			 }
			 else if(!mp_Stock_Detail.matches(".*\\b::\\b.*"))
			 {
				 if (stindex1 != 0) 
				 {
					 Toast.makeText(context1, "Transferout updated successfully.",
						     Toast.LENGTH_LONG).show();
				 }
				 else
				 {
					 Toast.makeText(context1, "Transferout No Record Found for update.",
						     Toast.LENGTH_LONG).show();
				 }
			 }
			 else
			 {
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::"); 
				 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
				 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				 
				 String mpstr = "Select * from stock where pno1=? and batchno=?";
				 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
				 if (cs.getCount() > 0) 
				 {
							
					 	mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
						mpstr=mpstr+ " where pno1=? and batchno=?";
						try
					    {
					      db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
					    }
				 } 
				 else 
				 {
					    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					    try
					    {
					      db.execSQL(mpstr);
						}
					    catch(Exception e)
					    {
					    	 
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr);
					    }			 
				 } 		    		
			 }
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateTin(String mp_Sale_Detail1,int stindex1)
	{
		try
		{
		 	 int prodcount=0;
			 String sale_inv="";
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 
				 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
							 String mpstr = "Select * from transferin where sno=?";
							 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								if (cs.getCount() > 0) 
								{
									mpstr = "delete from transferin where sno=?";
									db.execSQL(mpstr, new Object[] { invno });
								}
								try
								{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferin");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferin");
								    	  db.execSQL(mpstr);
								    	  prodcount++;
								    			
								    }
								}
								catch(Exception e)
								{
								}
								if(sale_inv=="")
								{
									sale_inv=invno;
								}
								else
								{
									sale_inv=sale_inv+":::"+invno;	
								}
								
							
						}
				 }
			 }
			 else if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
					String mpstr = "Select * from transferin where sno=?";
					 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
					 if (cs.getCount() > 0) 
					 {
						mpstr = "delete from transferin where sno=?";
						db.execSQL(mpstr, new Object[] { invno });
					 }
					 
						try
						{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferin");
							    try
							    {
							      db.execSQL(mpstr);
								  prodcount++;
								}
							    catch(Exception e)
							    {
							    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferin");
							    	 db.execSQL(mpstr);
							    	 prodcount++;
							    }
						}
						catch(Exception e)
						{
						}
						if(sale_inv !="")
						{
										sale_inv=sale_inv+":::"+invno;	
						}
						
			 }
			 else
			 {
				 return;
			 }
			 
			 int rtfilename =0;
			 String methodname="mpReturnTableDetailsFromAllOth";
		        String tablename="transferin";
        		String filename="transferin";
        		int stindex=stindex1+20;
        		mpGetTinFromServer task=new mpGetTinFromServer(methodname,tablename,filename,stindex,rtfilename);
        		task.execute();
			 db.close();
				   
			
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		}
	}
	
	
	
			
	@SuppressLint("DefaultLocale")
	protected void mpUpdateTinDetail(String mp_Sale_Detail1,int stindex1)
	{
		 try
		 {
				 String sale_inv="";
				 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
                 Context.MODE_PRIVATE, null);
				 String previnvno="";
				 int prodcount=0;
				 int stindex=stindex1;
				 String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");
				 
				 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				 {
					
					 
					 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
					 if(sale_inv.matches(".*\\b:::\\b.*"))
					 {
						
					 }
					 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
					 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) 
					 {
						 if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						 {
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
							 String mpstr;
									// clear the old detail rows only once per invoice number
									if (previnvno.toUpperCase().equals(invno.toUpperCase()))
									{
											 
									}
									else
									{
										 mpstr = "Select * from transferindetail where sno=?";
										 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
										 if (cs.getCount() > 0) 
										 {
											mpstr = "delete from transferindetail where sno=?";
											db.execSQL(mpstr, new Object[] { invno });
										 } 
										 previnvno=invno;
									}
									try
									{
											mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferindetail");
										    try
										    {
										      db.execSQL(mpstr);
											  prodcount++;
											}
										    catch(Exception e)
										    {
										    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferindetail");
										    	 db.execSQL(mpstr);
										    	 prodcount++;
										    		
										    }
									}
									catch(Exception e)
									{
									}
							
						}
					 }
					 int rtfilename =0;
					 String methodname="mpReturnTableDetailsFromAllOth";
					 String tablename="stock";
			         String filename="transferin";
					 mpUpdateStockFromServerAfterTin task=new mpUpdateStockFromServerAfterTin(methodname,tablename,filename,stindex,rtfilename);
					 task.execute();
					 
				   
				 }
				 else
				 {
					 
					 int rtfilename =0;
					 String methodname="mpReturnTableDetailsFromAllOth";
					 String tablename="stock";
			         String filename="transferin";
					 mpUpdateStockFromServerAfterTin task=new mpUpdateStockFromServerAfterTin(methodname,tablename,filename,stindex,rtfilename);
					 
					 if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					 {
						 task.execute();
					 }
					 else
					 {
						 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
						 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
						
						 String mpstr = "";
						 if (previnvno.toUpperCase().equals(invno.toUpperCase()))
							{
									 
							}
							else
							{
								 mpstr = "Select * from transferindetail where sno=?";
								 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								 if (cs.getCount() > 0) 
								 {
									mpstr = "delete from transferindetail where sno=?";
									db.execSQL(mpstr, new Object[] { invno });
								 } 
							}
							try
							{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferindetail");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferindetail");
								    	 db.execSQL(mpstr);
								    	 prodcount++;
								    		
								    }
							}
							catch(Exception e)
							{
							}
							task.execute();
						
					 }
					 
				 }
				 
			
		 }
		 catch(Exception e)
		 {
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		 }
		 
	}
	 
		protected void mpUpdateStock_tin(String mp_Stock_Detail1,int stindex1)
	{
		try
		{
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
             Context.MODE_PRIVATE, null);
		
		     String mp_Stock_Detail=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Stock_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 String mp_sale_str=mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_sale_str.matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
							 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							 String mpstr = "Select * from stock where pno1=? and batchno=?";
							
							 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
								if (cs.getCount() > 0) 
								{
															
										mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","+");
										mpstr=mpstr+ " where pno1=? and batchno=?";
									    try
									    {
									      db.execSQL(mpstr, new Object[] { pno1, batchno });
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
									    }
								} 
								else 
								{
									    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
									    try
									    {
									      db.execSQL(mpstr);
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	  db.execSQL(mpstr);
									    }
								}
						}
				 }
			 }
			 else if(!mp_Stock_Detail.matches(".*\\b::\\b.*"))
			 {
				 if (stindex1 != 0) 
				 {
					 Toast.makeText(context1, "Transferin updated successfully.",
						     Toast.LENGTH_LONG).show();
				 }
				 else
				 {
					 Toast.makeText(context1, "Transferin No Record Found for update.",
						     Toast.LENGTH_LONG).show();
				 }
			 }
			 else
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::"); 
				 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
				 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				 String mpstr = "Select * from stock where pno1=? and batchno=?";
				 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
				if (cs.getCount() > 0) 
				{
										
						mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","+");
						mpstr=mpstr+ " where pno1=? and batchno=?";
					    try
					    {
					      db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
					    }
				} 
				else 
				{
					    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					    try
					    {
					      db.execSQL(mpstr);
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	  db.execSQL(mpstr);
					    }
				}
						    			
			 }
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
		}
	}
	@SuppressLint("DefaultLocale")
	protected void mpUpdateCredit(String mp_Sale_Detail1,int stindex1)
	{
		try
		{
		 	 int prodcount=0;
		 	 
			 String sale_inv="";
			 
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 
				 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");				 
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", ""); 
							 String mpstr = "Select * from credit where creditno=?";
							 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								if (cs.getCount() > 0) 
								{
									mpstr = "delete from credit where creditno=?";
									db.execSQL(mpstr, new Object[] { invno });
								}
								try
								{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"credit");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"credit");
								    	 db.execSQL(mpstr);
								    	 prodcount++;
								    		
								    }
								 
								}
								catch(Exception e)
								{
								}
								if(sale_inv=="")
								{
									sale_inv=invno;
								}
								else
								{
									sale_inv=sale_inv+":::"+invno;	
								}			
						}
				 }
				 int rtfilename =0;
				 String methodname="mpReturnTableDetailsFromAllOth";
				 String tablename="credit";
		         String filename="credit";
		         int stindex=stindex1+20;
					
				 mpGetCreditFromServer task=new mpGetCreditFromServer(methodname,tablename,filename,stindex,rtfilename);
				 task.execute();
				 		 
				 db.close();  

			 }
			 else if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				 String invno=mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", ""); 
				
					String mpstr = "Select * from credit where creditno=?";
					 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
					 if (cs.getCount() > 0) 
					 {
						mpstr = "delete from credit where creditno=?";
						db.execSQL(mpstr, new Object[] { invno });
					 } 
					 
					 
						try
						{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"credit");
							    try
							    {
							      db.execSQL(mpstr);
								  prodcount++;
								}
							    catch(Exception e)
							    {
							    	 mpCheckAndAddFieldAll(mp_Sale_Det,"credit");
							    	 db.execSQL(mpstr);
							    	 prodcount++;
							    			
							    }
							 
						}
						catch(Exception e)
						{
						}
						if(sale_inv !="")
						{
										sale_inv=sale_inv+":::"+invno;	
						}
						
				 int rtfilename =0;
				 String methodname="mpReturnTableDetailsFromAllOth";
				 String tablename="credit";
		         String filename="credit";
		         int stindex=stindex1+20;
					
				 mpGetCreditFromServer task=new mpGetCreditFromServer(methodname,tablename,filename,stindex,rtfilename);
				 task.execute();		 
				 db.close();
				 
			 }
		    
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		}
	}
	
	
}
