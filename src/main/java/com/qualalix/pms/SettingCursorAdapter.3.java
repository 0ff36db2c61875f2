package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter {
         SQLiteDatabase db;
         String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() +File.separator+ "PMSDB"+File.separator;
         String DB_NAME1 = "pmsapp.db";
         Context context1;


		  public void ShowInputDialogForRefreshTime(Context context,String Title,String Message,String PositiveButtonName, String NegativeButtonName,final String opttype)
			{    
			    AlertDialog.Builder alert = new AlertDialog.Builder(context);
			    final EditText edittext= new EditText(context);
			    edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
			    InputFilter[] filterArray5 = new InputFilter[1];
			    filterArray5[0] = new InputFilter.LengthFilter(5);
		        edittext.setFilters(filterArray5);
			    String refreshtime2=mpReturnRefreshTime();
			    edittext.setText(refreshtime2);
			    alert.setMessage(Message);
			    alert.setTitle(Title);

			    alert.setView(edittext);

			    int autorefresh=0;
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);	
		      String mpStr="select fieldvalue1 as fieldvalue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";

		      Cursor c=db.rawQuery(mpStr, null);

		      if( !c.equals(null) && c.getCount()>0)
		      {
		            c.moveToFirst();	
		            autorefresh= Integer.parseInt( c.getString(c.getColumnIndex("fieldvalue1")));
		      }

		      
		      if(autorefresh<=0)
		      {
		       Toast.makeText(context1, "Auto refresh not enabled.\nPlease Enable auto refresh \nusing settings->set auto refresh", Toast.LENGTH_SHORT).show();
		      return;
		      }

			    alert.setPositiveButton(PositiveButtonName, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {

				 if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME")  )
				 {
				   String retstatement=edittext.getText().toString();	
				    int reftime=0;
					if(!retstatement.trim().equals(""))
					{

					try {
							reftime=Integer.parseInt(retstatement.trim());
					} catch (Exception e) {}
					 if(reftime==0)
					    {
					    Toast.makeText(context1, "Not Changed.", Toast.LENGTH_SHORT).show();	
					    return;
					    }
					 else {
						 Toast.makeText(context1, "Changing....", Toast.LENGTH_SHORT).show();	
						 mpSetRefreshTime(retstatement);
						 
					}
				   }
					else{
						Toast.makeText(context1, "Not Changed.", Toast.LENGTH_SHORT).show();
						}
				 }

			    }
			    });


			    alert.setNegativeButton(NegativeButtonName,
			    new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {

			    if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME")  ) {

			    	Toast.makeText(context1, "Setting refresh time canceled.", Toast.LENGTH_SHORT).show();
			    }
             
			    }
			    });
			    alert.show();
			}
		  
		  private String mpReturnRefreshTime() {
			  String refreshtime="";
			  try {
						SQLiteDatabase db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);	
						String mpStr="select FieldValue1 as refreshtime from parameter2 where upper(FieldName1)='REFRESHTIME'";
						Cursor c=db.rawQuery(mpStr, null);
						if( !c.equals(null) && c.getCount()>0)
						{
						         c.moveToFirst();
						         refreshtime = c.getString(c.getColumnIndex("refreshtime"));

						 }
					} catch (Exception e) {
						
					}
				return refreshtime;
			}
			private void mpSetRefreshTime(String reftime) {
				try {
					
					SQLiteDatabase db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
					String mpStr="update parameter2 set FieldValue1="+Integer.parseInt(reftime)+" where upper(FieldName1)='REFRESHTIME'";
                   db.execSQL(mpStr);
				  Toast.makeText(context1, "Setting Saved Successfully.", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					
				}
				
			}

		  
		  

		  /**
		   * Update Party Information from Server.
		   * @param mp_party_Detail1 Party detail passed from server.
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateParty(String mp_party_Detail1, int stindex1)
			{
				
			
				String methodname,tablename,s,mpstr,msg,pcode;
				String[] mp_Party_Dt, mp_Party_Det;
		       int stindex,partycount=0;
		       try {
			        	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
			        	s= MpCheckString.mpReplaceSplCharacter(mp_party_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
			        	if (s.matches(".*\\b:#:\\b.*" ))
						{
			        		mp_Party_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
			        		for (int i=0;i<=mp_Party_Dt.length-1;i++)
							{
			        			if(s.matches(".*\\b::\\b.*" ))
								{
			        				mp_Party_Dt[i]=mp_Party_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
			        				mp_Party_Dt[i]=mp_Party_Dt[i].replace("PMSPER","%");
			        				mp_Party_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Party_Dt[i]);
			        				mp_Party_Det=mp_Party_Dt[i].split("::");
			        				pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
			        				mpstr="Select * from party where pcode=?";
			        				Cursor cs=db.rawQuery(mpstr,new String[]{pcode});
									if(cs.getCount()>0)
									{
										continue;
									}
									else
									{
			        				mpstr=mpPrepareInsertQuery(mp_Party_Det, "PARTY");
			        				try { db.execSQL(mpstr);partycount++; }
			        				catch (Exception e)
			        				{
			        					mpCheckAndAddFieldAll(mp_Party_Det, "party");
			        					db.execSQL(mpstr);partycount++; 
			        				}
			        				++partycount;
			        				
									}

			        			}
			        		}
						}
			        	else
						{
			        		if(s.matches(".*\\b::\\b.*" ))
							{
			        			mp_Party_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
			        			pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
			        			mpstr="Select * from party where pcode=?";
			        			Cursor cs=db.rawQuery(mpstr,new String[]{pcode});
								if(cs.getCount()>0)
								{
									return;
								}
								else
								{
			        			mpstr=mpPrepareInsertQuery(mp_Party_Det, "PARTY");
			        			try { db.execSQL(mpstr);partycount++; }
			        			catch (Exception e)
			        			{
			        				mpCheckAndAddFieldAll(mp_Party_Det, "party");
			        				db.execSQL(mpstr);partycount++; 
			        			}
			        			++partycount;
								}
			        		}
			        		else
							{
			        			if(stindex1==0)
			        			{
			        				msg="Party No Record Found for update.";
			        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
			        				return;
			        			}
			        			else
			        			{
			        				msg="Party updated successfully.";
			        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
			        				return;
			        			}
							}
						}
			        	methodname="mpReturnTableDetailsPartyOth";
			        	tablename="PARTY";
			        	stindex=(stindex1+20);
			        	mpUpdateParty p_mpUpdateParty=new mpUpdateParty(methodname,tablename,stindex);
			        	p_mpUpdateParty.execute();
	       }
	       catch (Exception e){
	    	   String p_details1=e.toString();
	    	   Toast.makeText(context1,  p_details1 , Toast.LENGTH_LONG).show();
	       }	
		
		
			}
		  
		  
		  /**
		   * Update product information from server.
		   * @param mp_product_Detail1 Product detail passed from server
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateProduct(String mp_product_Detail1, int stindex1)
		{
			String methodname,tablename,s,mpstr,msg,_pno1,pno;
			String[] mp_Product_Dt,mp_Product_Det;
			int stindex,prodcount=0;
			try {
					db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
					s=MpCheckString.mpReplaceSplCharacter(mp_product_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
			    	if (s.matches(".*\\b:#:\\b.*" ))
					{
			    		mp_Product_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
			    		for (int i=0;i<=mp_Product_Dt.length-1;i++)
						{
			    			if(s.matches(".*\\b::\\b.*" ))
							{
			    				mp_Product_Dt[i]=mp_Product_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
			    				mp_Product_Dt[i]=mp_Product_Dt[i].replace("PMSPER","%");
			    				mp_Product_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Product_Dt[i]);
			    				mp_Product_Det=mp_Product_Dt[i].split("::");
			    				_pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");
			    				pno=mp_Product_Det[1].toUpperCase().replace("PNO_#_","");
			    				mpstr="Select * from product where pno1=?";
			    				Cursor cs =db.rawQuery(mpstr, new String[]{_pno1});
			    				if(cs.getCount()>0)
								{}
								else
								{
					    		mpstr=mpPrepareInsertQuery(mp_Product_Det, "product");
					    		try {
									db.execSQL(mpstr);
									prodcount++;
								} catch (Exception e) {
									mpCheckAndAddFieldAll(mp_Product_Det, "product");
									db.execSQL(mpstr);
									prodcount++;
								}
			    				}
			    			}
			    		}
					}
					
			    else {
				        if(s.matches(".*\\b::\\b.*" ))
						{
				        	mp_Product_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
        					_pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");
        					mpstr="Select * from product where pno1=?";
        					Cursor cs =db.rawQuery(mpstr, new String[]{_pno1});
        					if(cs.getCount()>0)
							{}
							else
							{
				        	mpstr=mpPrepareInsertQuery(mp_Product_Det, "product");
				        	try {
									db.execSQL(mpstr);
									prodcount++;
								} catch (Exception e) {
									mpCheckAndAddFieldAll(mp_Product_Det, "product");
									db.execSQL(mpstr);
									prodcount++;
								}
				        	
							}
						}
				        else
						{
				        	if(stindex1==0)
				        	{
				        		msg="No Product Found for update.";
				        		Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				        	return;
				        	}
				        	else
				        	{
		        				msg="Product updated successfully.";
		        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
		        				return;
				        	}
						}
					}
					methodname="mpReturnTableDetailsProductOth";
					tablename="PRODUCT";
					stindex=(stindex1+20);
					mpUpdateProduct p_mpUpdateProduct=new mpUpdateProduct(methodname,tablename,stindex);
					p_mpUpdateProduct.execute();
				}
				catch (Exception e)
				{
					String p_details1=e.toString();
					Toast.makeText(context1,  "here  "+p_details1 , Toast.LENGTH_LONG).show();
				}				
			}
		  
		  
		  /**
		   * Update stock information passed from server.
		   * @param mp_Stock_Detail1 Stock detail passed from server
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateStock1(String mp_Stock_Detail1, int stindex1)
			{
			String methodname,tablename,s,mpstr,msg,pno1,batchno;
			String[] mp_Sale_Dt,mp_Sale_Det;
				int stindex;
				    	   try {
				    	        	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
				    	        	
				    	        	s=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
				    	        	
				    	        	if (s.contains(":#:") )
									{
				    	        		mp_Sale_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
				    	        		
				    	        		for (int i=0;i<=mp_Sale_Dt.length-1;i++)
										{
				    	        			if(s.contains("::") )
											{
				    	        				mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
				    	        				mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER","%");
				    	        				mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
				    	        				mp_Sale_Det=mp_Sale_Dt[i].split("::");
				    	        				pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
				    	        				batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");
				    	        				mpstr="Select * from stock where pno1=? and batchno=?";
				    	        				Cursor cs=db.rawQuery(mpstr, new String[]{pno1, batchno});
				    	        				if(cs.getCount()>0)
												{
				    	        					mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock")+" where pno1=? and batchno=?";
				    	        					try {
														db.execSQL(mpstr, new Object[]{pno1, batchno});
													} catch (Exception e) {
														mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
														db.execSQL(mpstr, new Object[]{pno1, batchno});
													}
												}
				    	        				else
												{
				    	        					mpstr=mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
				    	        					try {
														db.execSQL(mpstr);
													} catch (Exception e) {
														mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
														db.execSQL(mpstr);
													}
												}
											}
										}
									}
				    	        	else 
									{
				    	        		if(s.contains("::") )
										{
				    	        			mp_Sale_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				    	        			pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
				    	        			batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");
				    	        			mpstr="Select * from stock where pno1=? and batchno=?";
				    	        			Cursor cs=db.rawQuery(mpstr,new String[]{pno1, batchno});
				    	        			if(cs.getCount()>0)
											{
												mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock")+" where pno1=? and batchno=?";
												try {
													db.execSQL(mpstr, new Object[]{pno1, batchno});
												} catch (Exception e) {
													mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
													db.execSQL(mpstr, new Object[]{pno1, batchno});
												}
												
											}
				    	        			else
											{
				    	        				mpstr=mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
				    	        				try {
													db.execSQL(mpstr);
												} catch (Exception e) {
													
													mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
												    db.execSQL(mpstr);
												}
												
											}
				    	        		}
				    	        		else 
										{
				    	        			if(stindex1==0)
				    	        			{
				    	        				msg="No stock found for update.";
				    	        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				    	        				return;
				    	        			}
				    	        			else
				    	        			{
				    	        				msg="Stock updated successfully.";
				    	        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				    	        				return;
				    	        			}
										}
									}
				    	        	methodname="mpReturnTableDetailsStockOth";
				    	        	tablename="STOCK";
				    	        	stindex=(stindex1+20);
				    	        	mpUpdateStockFromServer p_mpUpdateStockFromServer=new mpUpdateStockFromServer(methodname,tablename,stindex);
				    	        	if (Build.VERSION.SDK_INT > 11) {
				    	            	p_mpUpdateStockFromServer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[])null);
				    	            }
				    	        	else
				    	        	{
				    	        		p_mpUpdateStockFromServer.execute();
				    	        	}  	
				    	        	
				 			}
				 		catch (Exception e)
				 		{
				 			String p_details1=e.toString();
				 			Toast.makeText(context1,  p_details1 , Toast.LENGTH_LONG).show();
				 			
				 		}				
				    }
		
		

		/** 
		  * Replace SALE records with the new data received from server: existing rows of the same invoice are deleted first.
		  * @param mp_Sale_Detail1 Sale detail passed from server
		  * @param stindex1 current starting index; the next request to the server starts 20 further.
		  */
		@SuppressLint("DefaultLocale")
		protected void mpUpdateSale(String mp_Sale_Detail1, int stindex1)
			{		
				
				String s,mpstr,sale_inv,invno;
                String[] mp_Sale_Dt,mp_Sale_Det;
                sale_inv="";
                int stindex,prodcount=0;
                try {
                	
                	     db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
                     	 s=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
                     	 if (s.matches(".*\\b:#:\\b.*" ))
                 		{
                     		 mp_Sale_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
                     		 for (int i=0;i<=mp_Sale_Dt.length-1;i++)
                     		 {
                     			if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
                     			{
                     				 
                     				 mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                     				 mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER","%");
                     				 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                     				 
                     				 mp_Sale_Det=mp_Sale_Dt[i].split("::");
                     				 invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_","");
                     	    		 mpstr="Select * from sale where invno=?";
                     	    		 Cursor cs=db.rawQuery(mpstr, new String[]{invno});
                     	    		if(cs.getCount()>0)
									 {
                     	    			mpstr="delete from sale where invno=?";
                     	    			db.execSQL(mpstr, new Object[]{invno});
									 }
                     	    		 
                     	    		  try	{
                     	    				mpstr=mpPrepareInsertQuery(mp_Sale_Det, "sale");
                     	    				try {db.execSQL(mpstr); 
                     	    				prodcount++;
                     	    				} 
                     	    				catch (Exception e) {
                     	    					mpCheckAndAddFieldAll(mp_Sale_Det, "sale");
                     	    					db.execSQL(mpstr);
                     	    					prodcount++;
                     					}
                     	    				}
                     				 catch (Exception e) { }
                     	    		
                     	    		
                     	    		  if(sale_inv=="")
                     	    		     sale_inv=invno;
                     	    		  else
                     	    		     sale_inv=sale_inv+":::"+invno;
                     			}
                     		 }
                    }
                    else {
                    	if(s.matches(".*\\b::\\b.*" ))
                      	 {
                    		mp_Sale_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
                    		 invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_","");
                	    	 mpstr="Select * from sale where invno=?";
                	    	 Cursor cs=db.rawQuery(mpstr, new String[]{invno});
                	    	 if(cs.getCount()>0)
							 {
                	    		 mpstr="delete from sale where invno=?";
                	    		 db.execSQL(mpstr, new Object[]{invno});
							 }
                	    	 
                	    	try {
                	    		mpstr=mpPrepareInsertQuery(mp_Sale_Det,"sale" );
                	    		try {
                	    			db.execSQL(mpstr);
                	    		} catch (Exception e) {
                	    			mpCheckAndAddFieldAll(mp_Sale_Det, "sale");
                	    			db.execSQL(mpstr);
                				}
                	    	}
                	    	catch (Exception e) 
                	    	{ 
                 				}
                	    	 if(sale_inv!="")
              	    		   sale_inv=sale_inv+":::"+invno;
                    	}
                    	else
                    	{
                    		return;
                    	}
					}
                            int rtfilename = 0;
		
		                	
		                String  methodname="mpReturnTableDetailsFromAllOth";
		                String tablename="Sale";
		                String filename="sale";
		                stindex=(stindex1+20);
		                mpGetSaleFromServer getSaleFromServer=new mpGetSaleFromServer(methodname,tablename,filename,stindex,rtfilename);
		                getSaleFromServer.execute();
                        db.close();
                 }
                catch (Exception e) 
                {  
                	 String p_details1=e.toString();
                	 Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
                }
                
			}

}
