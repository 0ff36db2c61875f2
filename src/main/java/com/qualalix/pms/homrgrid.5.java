package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.Handler;
import android.widget.Toast;

@SuppressLint("WorldReadableFiles") public class homrgrid extends Activity  implements LocationListener{
	
	SQLiteDatabase db;
	Runnable testrunable;
	@SuppressWarnings({})
	String DB_PATH1,DB_NAME1;
	String sale_inv;

	@SuppressWarnings({ "deprecation", "unused"})
	@SuppressLint({ "WorldReadableFiles", "WorldWriteableFiles", "DefaultLocale" })
	protected void mpUpdateSaleDetail(String mp_Sale_Detail1,final int stindex1)
	{
		@SuppressWarnings("unused")
		int prodcount = 0;		
		try
		{
			// The database is opened again on every call and replaces the db field.
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			String previnvno="";
			int stindex = stindex1;
			// mark empty field values so they survive the special-character handling
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1).replace("%", "PMSPER");
			// ":#:" separates records, "::" separates the fields of one record
			if (mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				// Only the record-ending placeholder is undone here; the field placeholder stays
				// until each record is handled, so an empty last field still reads as "_#_" when
				// split.
				mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				sale_inv.matches(".*\\b:::\\b.*");
				String[] mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					// Pieces without a field separator, such as an empty piece after a trailing
					// ":#:", are skipped.
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						// The first field carries the invoice key; for example "invno_#_a12"
						// becomes "A12", and that upper-cased value is what the delete matches.
						String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
						String mpstr;
						// the old lines of an invoice are removed once, before its first new line
						if(!previnvno.toUpperCase().equals(invno.toUpperCase()))
						{
							mpstr = "Select * from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
							Cursor cs = db.rawQuery(mpstr, null); 
							if(cs.getCount()>0)
							{
								mpstr = "delete from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
								db.execSQL(mpstr);
							}
							// Consecutive records with the same invoice then skip the delete, so
							// all of their lines are kept; the same invoice appearing again later,
							// not next in line, is deleted again.
							previnvno=invno;
						}
						try
		    			{
							// If the insert fails, the missing columns are added and the insert is
							// retried once; a second failure is swallowed below, and that record
							// is lost while the loop goes on.
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
							try
							{
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
							catch(Exception e)
							{						
								mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");	
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
		    			}
		    			catch(Exception e)
		    			{		    							
		    			}
					}
				}
				// When the sale lines are done, the stock fetch starts with the same stindex.
				String methodname="mpReturnTableDetailsFromAllOth";				
				String tablename="stock";
				String filename="sale";
				int rtfilename = 0;
				mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
				task1.execute(new String[] { });
			}else
			{
				String methodname="mpReturnTableDetailsFromAllOth";				
				String tablename="stock";
				String filename="sale";
				int rtfilename = 0;
				// A payload with no fields at all still starts the stock fetch, so the chain of
				// requests goes on.
				if (!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute(new String[] { });
				}else
				{
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("PMSPER", "%");
					mp_Sale_Detail1 = MpCheckString.mpFillSplCharacter(mp_Sale_Detail1);
					String[] mp_Sale_Det = mp_Sale_Detail1.split("::"); 
					String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
					String mpstr;
					// With a single record, previnvno is still empty here, so the invoice's old
					// lines are always checked and removed.
					if(!previnvno.toUpperCase().equals(invno.toUpperCase()))
					{
						mpstr = "Select * from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
						Cursor cs = db.rawQuery(mpstr, null); 
						if(cs.getCount()>0)
						{
							mpstr = "delete from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
							db.execSQL(mpstr);
						}
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
						try
						{
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
						catch(Exception e)
						{						
							mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");	
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
	    			}
	    			catch(Exception e)
	    			{		    							
	    			}
					mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute(new String[] { });
				}
			}
		}
		catch(Exception e)
		{
			// Any failure ends the whole run, shows the exception text to the user and starts no
			// follow-up task.
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
		}
	    
	}
	
	@SuppressWarnings({})
	protected void mpUpdateStock(String mp_Stock_Detail1,final int stindex1)
	{
		String mpstr="";
		try
		{
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			// Unlike the sale path, "%" is swapped for its placeholder before the
			// special-character handling here.
			mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Stock_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1);
			if (mp_Stock_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Stock_Detail1.split(":#:");
				String[] mp_Sale_Det;
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Stock_Detail1.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
		    			// The first two fields must be pno1 and batchno in that order, with their
		    			// "PNO1_#_" and "BATCHNO_#_" prefixes removed and the values upper-cased.
		    			String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");	
						
						mpstr = "Select * from stock where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
						Cursor cs = db.rawQuery(mpstr, null); 
						
						// update an existing stock row, otherwise insert a new one
						if(cs.getCount()>0)
						{
							// The update statement gets the same two-column key as the lookup, so
							// only the matched batch changes.
							mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock")+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
							try
			    			{
								db.execSQL(mpstr);
								
							}
							catch(Exception e)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							}
						}else
						{
							// SQLite table names ignore case, so "STOCK" names the same table as
							// "stock".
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
			}else
			{
				if (!mp_Stock_Detail1.matches(".*\\b::\\b.*"))
				{				
					// With no fields, stindex1 of 0 means nothing was sent for update; any other
					// value reports success.
					if (stindex1==0)
					{
				    	Toast.makeText(getApplicationContext(),"Sale No Record Found for update.",Toast.LENGTH_LONG).show();
				    }
					else
					{
				    	Toast.makeText(getApplicationContext(),"Sale updated successfully.",Toast.LENGTH_LONG).show();
				    }
				}else
				{
					mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Stock_Detail1 = mp_Stock_Detail1.replace("PMSPER", "%");
					mp_Stock_Detail1 = MpCheckString.mpFillSplCharacter(mp_Stock_Detail1);
					String[] mp_Sale_Det = mp_Stock_Detail1.split("::"); 
	    			String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
					String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");	
					
					mpstr = "Select * from stock where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
					Cursor cs = db.rawQuery(mpstr, null); 
					
					if(cs.getCount()>0)
					{
						mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock")+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
						try
		    			{
							db.execSQL(mpstr);
							
						}
						catch(Exception e)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							db.execSQL(mpstr);
							
						}
					}else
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
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	@SuppressLint("DefaultLocale") 
	protected void mpUpdateMoney(String mp_Money_Detail1,final int stindex1)
	{
		String mpstr="";
		try
		{
			int prodcount = 0;
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if (mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from money where mno="+DatabaseUtils.sqlEscapeString(mno);
						Cursor cs = db.rawQuery(mpstr, null); 
						
						if(cs.getCount()>0)
						{
							mpstr = "delete from money where mno="+DatabaseUtils.sqlEscapeString(mno);
							db.execSQL(mpstr);							
						}
						try
		    			{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"money");
							try
							{
								db.execSQL(mpstr);
								prodcount++;
								
							}
							catch(Exception e)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"money");
								db.execSQL(mpstr);
								prodcount++;
								
							}
		    			}
		    			catch(Exception e)
		    			{
		    				
		    			}
						
					}
				}
			}else
			{
				if (!mp_Money_Detail1.matches(".*\\b::\\b.*"))
				{				
					// An empty payload returns here, so the money fetch below is not started.
					return;
				}else
				{
					mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Money_Detail1 = mp_Money_Detail1.replace("PMSPER", "%");
					mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
					String[] mp_Sale_Det = mp_Money_Detail1.split("::"); 
					String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
					mpstr = "Select * from money where mno="+DatabaseUtils.sqlEscapeString(mno);
					Cursor cs = db.rawQuery(mpstr, null); 
					if(cs.getCount()>0)
					{
						mpstr = "delete from money where mno="+DatabaseUtils.sqlEscapeString(mno);
						db.execSQL(mpstr);							
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"money");
						try
						{
							db.execSQL(mpstr);
							prodcount++;							
						}
						catch(Exception e)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"money");
							db.execSQL(mpstr);
							prodcount++;							
						}
	    			}
					catch(Exception e)
	    			{
	    				
	    			}
				}
			}
			// The next request's index is moved on by 20; for example, 0 becomes 20.
			int stindex = stindex1;
			stindex = stindex + 20;
			String methodname="mpReturnTableDetailsFromAllOth";				
			String tablename="money";
			String filename="money";
			int rtfilename = 0;
			// The money fetch also runs after a single record, but not after the early return
			// above.
			mpGetMoneyFromServer task1 = new mpGetMoneyFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute(new String[] { });
		}
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	@SuppressLint("DefaultLocale") 
	protected void mpUpdateMoneyDetail(String mp_Money_Detail1,final int stindex1)
	{
		try
		{
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			String prevmno="";
			int prodcount = 0;		
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if (mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				sale_inv.matches(".*\\b:::\\b.*");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						String mpstr;
						// the old lines of an entry are removed once, before its first new line
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr = "Select * from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
							Cursor cs = db.rawQuery(mpstr, null); 
							if(cs.getCount()>0)
							{
								mpstr = "delete from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
								db.execSQL(mpstr);
							}
							// prevmno makes the delete happen only when mno changes from the
							// previous record.
							prevmno=mno;
						}
						try
		    			{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
							try
							{
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
							catch(Exception e)
							{						
								mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");	
								db.execSQL(mpstr);
			    				prodcount++;
			    			
							}
		    			}
		    			catch(Exception e)
		    			{		    							
		    			}
					}
				}
				
			}else
			{
				if (!mp_Money_Detail1.matches(".*\\b::\\b.*"))
				{				
					// The toast depends only on stindex1 being 0, not on whether any row was
					// written.
					if (stindex1==0)
					{
				    	Toast.makeText(getApplicationContext(),"Money No Record Found for update.",Toast.LENGTH_LONG).show();
				    }
					else
					{
				    	Toast.makeText(getApplicationContext(),"Money updated successfully.",Toast.LENGTH_LONG).show();
				    }
				}else
				{
					mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Money_Detail1 = mp_Money_Detail1.replace("PMSPER", "%");
					mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
					String[] mp_Sale_Det = mp_Money_Detail1.split("::"); 
					String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
					String mpstr;
					if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
					{
						mpstr = "Select * from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
						Cursor cs = db.rawQuery(mpstr, null); 
						if(cs.getCount()>0)
						{
							mpstr = "delete from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
							db.execSQL(mpstr);
						}
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
						try
						{
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
						catch(Exception e)
						{						
							mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");	
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
	    			}
	    			catch(Exception e)
	    			{		    							
	    			}
				}
			}
		}
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	public void mpRefreshAll()
	{
		try
		{
		
			final Handler handler = new Handler();
			// This local testrunable hides the field of the same name, which stays unassigned.
			Runnable testrunable = new Runnable() {
	        @Override
			 public void run()
			 {
				 Toast.makeText(getApplicationContext(),"Welcome to runnable",Toast.LENGTH_SHORT).show();
				 handler.postDelayed(this, 10000);
	    	}
	      };
	      handler.postDelayed(testrunable, 0);
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),"Runnable "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	
}
