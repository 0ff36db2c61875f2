package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.StrictMode;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener  {
	String DB_PATH1 ;
	SQLiteDatabase db;
	String DB_NAME1 ;
	String username;
	public String mpGetOrderDet(String sno1)
	{
		String result;
		String ordddetail1="";
		this.openDatabase();
		//Here orderdetail is orderindetail table
		String query="select serialno as sno,pno_one as pno1,quantity,[free], rate,amount,ifnull(batchno,'') as batchno,ifnull(mrp,0) as mrp " +
				",ifnull([tax],0) as [tax],ifnull(discount,0) as [discount],ifnull([taxplan],0) as [taxplan],  ifnull(netamountt,0) as netamount," +
				"ifnull(discountper,0) as discountper,ifnull(taxper,0) as taxper  from orderindetail where serialno=?"; 
		String mpstr = query;	
		try{ 
			Cursor resultSet = db.rawQuery(mpstr,new String[]{String.valueOf(sno1)});
			if(resultSet.isClosed()) { 	return "" ;}
			if (resultSet.getCount()>0)
			{		        
				resultSet.moveToFirst();
				while (!resultSet.isAfterLast()) 
				{

					String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
					String pno1=resultSet.getString(resultSet.getColumnIndex("pno1"));
					String quantity=resultSet.getString(resultSet.getColumnIndex("quantity"));
					String free=resultSet.getString(resultSet.getColumnIndex("free"));
					String rate=resultSet.getString(resultSet.getColumnIndex("rate"));
					String amount=resultSet.getString(resultSet.getColumnIndex("amount"));

					String batchno=resultSet.getString(resultSet.getColumnIndex("batchno"));
					String mrp=resultSet.getString(resultSet.getColumnIndex("mrp"));
					String tax=resultSet.getString(resultSet.getColumnIndex("tax"));
					String discount=resultSet.getString(resultSet.getColumnIndex("discount"));
					String taxplan=resultSet.getString(resultSet.getColumnIndex("taxplan"));
					String netamount=resultSet.getString(resultSet.getColumnIndex("netamount"));
					String discountper=resultSet.getString(resultSet.getColumnIndex("discountper"));
					String taxper=resultSet.getString(resultSet.getColumnIndex("taxper"));

					if (ordddetail1 !="")
					{
						ordddetail1= ordddetail1+"#::#"+sno+"::"+pno1+"::"+quantity+"::"+free+"::"+rate+"::"+amount+"::"+
								batchno+"::"+mrp+"::"+tax+"::"+discount+"::"+taxplan+"::"+netamount+"::"+discountper+"::"+taxper;	
					}
					else
					{
						ordddetail1=sno+"::"+pno1+"::"+quantity+"::"+free+"::"+rate+"::"+amount+"::"+batchno+
								"::"+mrp+"::"+tax+"::"+discount+"::"+taxplan+"::"+netamount+"::"+discountper+"::"+taxper;
					}
					resultSet.moveToNext();
				}
				result= ordddetail1;
			}
			else
			{
				result= "";	
			}
		}catch(Exception e){
			Toast.makeText (homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();
			result= ""; 
		}
		return result;
	}
	private void openDatabase() {
		db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);

	}

	private SQLiteDatabase closeDatabase() {
		if (db != null) {
			db.close();
		}
		return db;
	}
	private void  mpConnectToSqlServer() {
		
		
		try{
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			
			String username="sqluser";
			String password="YOUR_DB_PASSWORD";
			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			Connection DbConn=DriverManager.getConnection("jdbc:jtds:sqlserver://192.168.5.100\\mssql8;" +
					"databaseName=qualalix;user="+ username + ";password="+ password); //this will point to sqlserver
						
			Log.w("Connection","open");
			Statement stmt=DbConn.createStatement();
			ResultSet res=stmt.executeQuery(" select * from company ");
			res.next();
			String p= res.getString(1);
			Toast.makeText (homrgrid.this, p,Toast.LENGTH_SHORT).show();
			
			DbConn.close();
		}
		catch(Exception e) {
			Toast.makeText (homrgrid.this, e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	
	public void ShowInputDialog(Context context,String title,String msg,String okbuttontext,String cancelbuttontext,final String opttype)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
	    final EditText edittext = new EditText(context);
	    alert.setMessage(msg);
	    alert.setTitle(title);
	    
	    alert.setView(edittext);
	    alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
	    	
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	String retstatement="";
		        
		        if("VALIDATE LICENCE".equals(opttype.toUpperCase()))
		        {
		        	retstatement = edittext.getText().toString();	
		        	if (!retstatement.trim().equals(""))
		        	{
		        		Toast.makeText (homrgrid.this, "Validating....",Toast.LENGTH_SHORT).show();
		        		mpCheckLicenceNo task1=new mpCheckLicenceNo(retstatement);
			        	task1.execute();	
		        	}
		        	else
		        	{Toast.makeText (homrgrid.this, "License no should not be empty.",Toast.LENGTH_SHORT).show();}
		        	
		        }
		        if("VALIDATE OPERATOR".equals(opttype.toUpperCase()))
		        {
		        	retstatement = edittext.getText().toString();
		        	if (!retstatement.trim().equals(""))
		        	{
		        		Toast.makeText (homrgrid.this, "Refreshing operator..",Toast.LENGTH_SHORT).show();
		        		mpUpdateOperatorFromServer task1=new mpUpdateOperatorFromServer(retstatement);
			        	task1.execute();	
		        	}
		        	else
		        	{Toast.makeText (homrgrid.this, "Operator id should not be empty.",Toast.LENGTH_SHORT).show();}
		        	
		        }
	            
	        }
	    });
	    alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Canceled.
	        	if("VALIDATE LICENCE".equals(opttype.toUpperCase()))
	        	{Toast.makeText (homrgrid.this, "Validation of firm canceled.",Toast.LENGTH_SHORT).show();}
	        	if("VALIDATE OPERATOR".equals(opttype.toUpperCase()))
	        	{Toast.makeText (homrgrid.this, "Validation of operator canceled.",Toast.LENGTH_SHORT).show();}
		        
	        }
	    });
		alert.show();
	}
	
	private void mpUpdateOperator() {
		try{ 
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			
			mpGetOpConstr  task1=new mpGetOpConstr();
	        task1.execute();	

		}
		catch(Exception e)
		{
			Toast.makeText(this, "Hi problem1 "+e.toString(), Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	protected void mpUpdateParty(String mp_party_Detail1,int stindex1) {

		try {
			Toast.makeText(getApplicationContext(), "Refreshing Party...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			int partycount=0;
			// mask empty fields and '%' so that the splits below keep them
			String mp_Party_Detail = mp_party_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Party_Detail=mp_Party_Detail.replace("%", "PMSPER");
			String[] mp_Party_Dt;String mp_Party_Det[];
			String pcode="";
			String mpstr= "";
			if (mp_Party_Detail.matches(".*\\b:#:\\b.*"))
			{
				mp_Party_Detail=mp_Party_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Party_Dt=mp_Party_Detail.split(":#:");
				for (int i=0;i<=mp_Party_Dt.length-1;i++)
				{
					if (mp_Party_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Party_Dt[i]=mp_Party_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Party_Dt[i]=mp_Party_Dt[i].replace("PMSPER", "%");
						mp_Party_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Party_Dt[i]);

						mp_Party_Det=mp_Party_Dt[i].split("::");

						pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_", "");
						 mpstr="Select * from party where pcode=?";

						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pcode});
						int crcount=cr_stock.getCount();
						if (crcount<=0)
						{
							 mpstr=mpPrepareInsertQuery(mp_Party_Det,"PARTY");
							try{
								db.execSQL(mpstr);
								partycount=partycount+1;
							}catch(Exception ee) { 
								mpCheckAndAddFieldAll(mp_Party_Det,"party");
								db.execSQL(mpstr);
								partycount=partycount+1;
							} 
						}
					}
				}
			}
			else if (mp_Party_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Party_Detail=mp_Party_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Party_Detail=mp_Party_Detail.replace("PMSPER", "%");
				mp_Party_Detail=MpCheckString.mpFillSplCharacter(mp_Party_Detail);
				mp_Party_Det=mp_Party_Detail.split("::");
				pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_", "");
				 mpstr="Select * from party where pcode=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pcode});
				int crcount=cr_stock.getCount();
				if (crcount<=0)
				{

					mpstr=mpPrepareInsertQuery(mp_Party_Det,"PARTY");

					try{
							db.execSQL(mpstr);
							partycount=partycount+1;
					}
					catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Party_Det,"party");
						db.execSQL(mpstr);
						partycount=partycount+1;
					} 
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}
			String methodname="mpReturnTableDetailsPartyOth";
			String tablename="PARTY";
			stindex1=stindex1+20;
			mpUpdateParty task5=new mpUpdateParty(methodname,tablename,stindex1);
	        task5.execute();
			
			db.close();;
		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), p_details1, Toast.LENGTH_LONG).show();
		}
	}

	protected void mpUpdateProduct(String mp_product_Detail1,int stindex1) {

		try {
			Toast.makeText(getApplicationContext(), "Refreshing Product...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			int prodcount=0;
			// mask empty fields and '%' so that the splits below keep them
			String mp_Product_Detail = mp_product_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Product_Detail=mp_Product_Detail.replace("%", "PMSPER");
			String[] mp_Product_Dt;String mp_Product_Det[];
			String pno1="";
			String mrp="",salerate="", mpstr ="";
			if (mp_Product_Detail.matches(".*\\b:#:\\b.*"))
			{
				mp_Product_Detail=mp_Product_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Product_Dt=mp_Product_Detail.split(":#:");
				for (int i=0;i<=mp_Product_Dt.length-1;i++)
				{
					if (mp_Product_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Product_Dt[i]=mp_Product_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Product_Dt[i]=mp_Product_Dt[i].replace("PMSPER", "%");
						mp_Product_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Product_Dt[i]);

						mp_Product_Det=mp_Product_Dt[i].split("::");
						pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_", "");
						if (mrp=="")
						{mrp="0";}
						if (salerate=="")
						{salerate="0";}
						 mpstr="Select * from product where pno1=?";
						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1});
						int crcount=cr_stock.getCount();
						if (crcount<=0)
						{
							try{
								mpstr=mpPrepareInsertQuery(mp_Product_Det,"product");
								
									try{

										db.execSQL(mpstr);
										prodcount=prodcount+1;
									}catch(Exception ee) { 
										mpCheckAndAddFieldAll(mp_Product_Det,"product");
										db.execSQL(mpstr);
										prodcount=prodcount+1;
									} 
							}
							catch (Exception e)
							{
							}
						}
					}
				}
			}
			else if (mp_Product_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Product_Detail=mp_Product_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Product_Detail=mp_Product_Detail.replace("PMSPER", "%");
				mp_Product_Detail=MpCheckString.mpFillSplCharacter(mp_Product_Detail);
				mp_Product_Det=mp_Product_Detail.split("::");
				pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_", "");
				 mpstr="Select * from product where pno1=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1});
				int crcount=cr_stock.getCount();
				if (crcount<=0)
				{
					mpstr=mpPrepareInsertQuery(mp_Product_Det,"product");
					
					try{
						
						db.execSQL(mpstr);
						prodcount=prodcount+1;
					}catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Product_Det,"product");
						db.execSQL(mpstr);
						prodcount=prodcount+1;
					} 
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}
			
			String methodname="mpReturnTableDetailsProductOth";
			String tablename="PRODUCT";
			stindex1=stindex1+20;
			mpUpdateProduct task5=new mpUpdateProduct(methodname,tablename,stindex1);
	        task5.execute();
			
			db.close();
		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), "here  "+p_details1, Toast.LENGTH_LONG).show();
		}
		
		
	}
	

	protected void mpUpdateStock1(String mp_Stock_Detail1,int stindex1) {
		String pno1="",batchno="";
		try { 
			Toast.makeText(getApplicationContext(), "Refreshing stock...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			 
			// mask empty fields and '%' so that the splits below keep them
			String mp_Sale_Detail = mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
			String[] mp_Sale_Dt;String mp_Sale_Det[];String mpstr ="";
			if (mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			{
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Sale_Dt=mp_Sale_Detail.split(":#:");

				for (int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);

						mp_Sale_Det=mp_Sale_Dt[i].split("::");
						pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
						
						mpstr= "Select * from stock where pno1=? and batchno=?";
						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1, batchno});
						int stcount=cr_stock.getCount();
						if (stcount<=0)
						{
							mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
							
							
							try{
								db.execSQL(mpstr);
								
							}catch(Exception ee) { 
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							} 
						}
						else
						{
							mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock");
							mpstr=mpstr+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
							try{
								db.execSQL(mpstr);
								
							}catch(Exception ee) { 
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							} 
						}
					}
				}
			}
			else if (mp_Sale_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
				mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);

				mp_Sale_Det=mp_Sale_Detail.split("::");
				pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
				batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				
				mpstr= "Select * from stock where pno1=? and batchno=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1, batchno});
				int stcount=cr_stock.getCount();
				if (stcount<=0)
				{
					
					mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					
					
					try{
						db.execSQL(mpstr);
						
					}catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
						db.execSQL(mpstr);
						
					} 
				
				}
				else
				{
					mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock");
					mpstr=mpstr+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
					try{
						db.execSQL(mpstr);
					}catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
						db.execSQL(mpstr);
						
					} 
				}
			}
			else
			{ 
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}
			String methodname="mpReturnTableDetailsStockOth";
			String tablename="STOCK";
			stindex1=stindex1+20;
			mpUpdateStockFromServer task5=new mpUpdateStockFromServer(methodname,tablename,stindex1);
	        task5.execute();
			db.close();

		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), p_details1, Toast.LENGTH_LONG).show();
		}
	}

	}
