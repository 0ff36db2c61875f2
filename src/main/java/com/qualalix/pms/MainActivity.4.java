package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.view.View;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat", "WorldReadableFiles" })
public class MainActivity extends Activity implements View.OnClickListener,LocationListener  {
	
	SQLiteDatabase db;
	
	
	SharedPreferences pref1;
	// A single try wraps every call below, so an exception from any one call skips all the calls
	// after it. Keep the calls in this order, or move the risky ones to their own try blocks.
	private void mpCheckAndAddFieldAll() {
		
		try
		{
			
			
			 
			
			mpCheckAndAddField("operator","sno","INTEGER","0");
			mpCheckAndAddField("operator","username","VARCHAR","null");
			mpCheckAndAddField("operator","password","VARCHAR","null");
			mpCheckAndAddField("operator","type","VARCHAR","null");
			mpCheckAndAddField("operator","pcode","INTEGER","0");
			mpCheckAndAddField("operator","active","INTEGER","0");
			mpCheckAndAddField("operator","allowapplogin","INTEGER;","0");
			mpCheckAndAddField("operator","refreshstock","INTEGER;","0");
			mpCheckAndAddField("operator","refreshproduct","INTEGER;","0");
			mpCheckAndAddField("operator","uploadorder","INTEGER;","0");
			mpCheckAndAddField("operator","showstock","INTEGER;","1");
			
		
			mpCheckAndAddField("company","name","VARCHAR","null");
			mpCheckAndAddField("company","shortname","VARCHAR","null");
			mpCheckAndAddField("company","address1","VARCHAR","null");
			mpCheckAndAddField("company","address2","VARCHAR","null");
			mpCheckAndAddField("company","city","VARCHAR","null");
			mpCheckAndAddField("company","yearfrom","TEXT","null");
			mpCheckAndAddField("company","yearto","TEXT","null");
			mpCheckAndAddField("company","companylogin","VARCHAR","null");
			mpCheckAndAddField("company","companypassword","VARCHAR","null");
			mpCheckAndAddField("company","appallowed","INTEGER","0");
			mpCheckAndAddField("company","licno","NVARCHAR","NULL");
			
			mpCheckAndAddField("stock","pno1","INTEGER","0");
			mpCheckAndAddField("stock","batchno","VARCHAR","NULL");
			mpCheckAndAddField("stock","quantity","INTEGER","0");
			
			mpCheckAndAddField("stock","salerate","REAL","0");
			mpCheckAndAddField("stock","mrp","REAL","0");
			
			mpCheckAndAddField("stock","expdate","TEXT","NULL");
			mpCheckAndAddField("stock","entdate","TEXT","NULL");
			mpCheckAndAddField("stock","purchaserate","REAL","0");
			mpCheckAndAddField("stock","traderate","REAL","0");
			mpCheckAndAddField("stock","scheme","TEXT","NULL");
			
			mpCheckAndAddField("stock","discount","REAL","0");
			
			
			mpCheckAndAddField("party","pcode","INTEGER","0");
			mpCheckAndAddField("party","pname","VARCHAR","NULL");
			mpCheckAndAddField("party","address1","VARCHAR","NULL");
			mpCheckAndAddField("party","address2","VARCHAR","NULL");
			mpCheckAndAddField("party","city","VARCHAR","NULL");
			mpCheckAndAddField("party","state","VARCHAR","NULL");
			mpCheckAndAddField("party","phone","VARCHAR","NULL");
			mpCheckAndAddField("party","pin","VARCHAR","NULL");
			
			mpCheckAndAddField("party","accounttype","INTEGER","0");
			
			
			mpCheckAndAddField("party","newcreated","INTEGER","0");
			
			mpCheckAndAddField("party","partydistrict","INTEGER","0");
			
			mpCheckAndAddField("party","billingon","VARCHAR","null");
			
			mpCheckAndAddField("party","dropening","VARCHAR","null");
			mpCheckAndAddField("party","cropening","VARCHAR","null");
			mpCheckAndAddField("party","dlno2","VARCHAR","null");
			
			
			mpCheckAndAddField("product","pno1","INTEGER","0");
			mpCheckAndAddField("product","pno","VARCHAR","0");
			mpCheckAndAddField("product","pname","VARCHAR","NULL");
			mpCheckAndAddField("product","mrp"," REAL","0");
			mpCheckAndAddField("product","salerate","REAL","0");
			mpCheckAndAddField("product","groupname","VARCHAR","NULL");
			mpCheckAndAddField("product","company","VARCHAR","NULL");
			
			
			
			mpCheckAndAddField("orderin","serialno","INTEGER","0");
			mpCheckAndAddField("orderin"," date","TEXT","NULL");
			mpCheckAndAddField("orderin"," pcode","INTEGER","0");
			mpCheckAndAddField("orderin"," noofitem","INTEGER","0");
			mpCheckAndAddField("orderin"," total"," REAL","0");
			mpCheckAndAddField("orderin"," gross","REAL","0");
			mpCheckAndAddField("orderin","salespersonno","INTEGER","0");
			mpCheckAndAddField("orderin","uploaded","INTEGER","0");
			mpCheckAndAddField("orderin","tax","NVARCHAR","0");
			mpCheckAndAddField("orderin","discount","NVARCHAR","0");
			mpCheckAndAddField("orderin","netamount","NVARCHAR","0");
			
			
			mpCheckAndAddField("orderindetail","snodetail","TEXT","NULL");
			mpCheckAndAddField("orderindetail","serialno","INTEGER","0");
			mpCheckAndAddField("orderindetail","pno_one","INTEGER","0");
			mpCheckAndAddField("orderindetail","quantity","INTEGER","0");
			mpCheckAndAddField("orderindetail","free","REAL","0");
			mpCheckAndAddField("orderindetail","rate","REAL","0");
			mpCheckAndAddField("orderindetail","amount","REAL","0");
			
			mpCheckAndAddField("orderindetail","batchno","VARCHAR","NULL");
			mpCheckAndAddField("orderindetail","mrp","REAL","0");
			
			mpCheckAndAddField("orderindetail","tax","nvarchar","0");
			mpCheckAndAddField("orderindetail","discount","nvarchar","0");
			mpCheckAndAddField("orderindetail","taxplan","nvarchar","0");
			mpCheckAndAddField("orderindetail","netamountt","nvarchar","0");
			mpCheckAndAddField("orderindetail","discountper","nvarchar","0");
			mpCheckAndAddField("orderindetail","taxper","nvarchar","0");
			mpCheckAndAddField("orderindetail","scheme","TEXT","NULL");
			
			mpCheckAndAddField("groupdetail","gno","INTEGER","0");
			mpCheckAndAddField("groupdetail","groupno","INTEGER","0");
			mpCheckAndAddField("groupdetail","groupname","TEXT","NULL");
			
			mpCheckAndAddField("district","districtno","INTEGER","0");
			mpCheckAndAddField("district","districtname","VARCHAR","null");
			mpCheckAndAddField("district","creationdate","TEXT","null");
			mpCheckAndAddField("district","areano","INTEGER","0");
			
			// Square brackets quote the table name for SQLite. This is needed for "group", which
			// is an SQL keyword, and is applied the same way to the other bracketed tables.
			mpCheckAndAddField("[group]","gno","INTEGER","0");
			mpCheckAndAddField("[group]","groupno","INTEGER","0");
			mpCheckAndAddField("[group]","groupname","VARCHAR","null");
			
			mpCheckAndAddField("[appupdatedetails]","sno","INTEGER","0");
			mpCheckAndAddField("[appupdatedetails]","appupdatestatus","INTEGER","0");
			mpCheckAndAddField("[appupdatedetails]","updatedate","VARCHAR","null");
			
			mpCheckAndAddField("[notice]","uploaded","INTEGER","0");
			mpCheckAndAddField("[notice]","pcode","INTEGER","0");
			mpCheckAndAddField("[notice]","filename","NVARCHAR","null");
			
			mpCheckAndAddField("[sale]","expr1012","NVARCHAR","null");
			mpCheckAndAddField("[sale]","frieght","NVARCHAR","null");
			
			
			mpCheckAndAddField("[money]","mopno","NVARCHAR","null");
			mpCheckAndAddField("[money]","moppay","NVARCHAR","null");
			mpCheckAndAddField("[money]","mopbank","NVARCHAR","null");
			mpCheckAndAddField("[money]","vouchertype","NVARCHAR","null");
			mpCheckAndAddField("[money]","voucherno","NVARCHAR","null");
			
			
			mpCheckAndAddField("[money]","numberd","NVARCHAR","null");
			mpCheckAndAddField("[money]","type","NVARCHAR","null");
			mpCheckAndAddField("[money]","FROMWHERE","NVARCHAR","null");
			
			mpCheckAndAddField("[money]","SALESPERSONNO","NVARCHAR","null");
			mpCheckAndAddField("[money]","CUSTCODE","NVARCHAR","null");
			mpCheckAndAddField("[money]","GROSS","NVARCHAR","null");
			mpCheckAndAddField("[money]","ADVANCE","NVARCHAR","null");
			mpCheckAndAddField("[money]","MTIME","NVARCHAR","null");
			mpCheckAndAddField("[money]","RECEIPTDETAIL","NVARCHAR","null");
			mpCheckAndAddField("[money]","REFUNDDETAIL","NVARCHAR","null");
			
			mpCheckAndAddField("[mrecipt]","adjlist","NVARCHAR","null");
			mpCheckAndAddField("[mrecipt]","adjamt","NVARCHAR","null");
			
			
			mpCheckAndAddField("[purchase]","exciseamt","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","kotamt","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","proddis","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","sdate","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","invamt","NVARCHAR","null");
			mpCheckAndAddField("[company]","prefix","NVARCHAR","null");
			
			
			
			
			mpCheckAndAddField("purchaseorder","serialno","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," date","TEXT","NULL");
			mpCheckAndAddField("purchaseorder"," pcode","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," noofitem","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," total"," REAL","0");
			mpCheckAndAddField("purchaseorder"," gross","REAL","0");
			mpCheckAndAddField("purchaseorder","salespersonno","INTEGER","0");
			mpCheckAndAddField("purchaseorder","uploaded","INTEGER","0");
			mpCheckAndAddField("purchaseorder","tax","NVARCHAR","0");
			mpCheckAndAddField("purchaseorder","discount","NVARCHAR","0");
			mpCheckAndAddField("purchaseorder","netamount","NVARCHAR","0");
			
			
			mpCheckAndAddField("purchaseorderdetail","snodetail","TEXT","NULL");
			mpCheckAndAddField("purchaseorderdetail","serialno","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","pno_one","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","quantity","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","free","REAL","0");
			mpCheckAndAddField("purchaseorderdetail","rate","REAL","0");
			mpCheckAndAddField("purchaseorderdetail","amount","REAL","0");
			
			mpCheckAndAddField("purchaseorderdetail","batchno","VARCHAR","NULL");
			mpCheckAndAddField("purchaseorderdetail","mrp","REAL","0");
			
			mpCheckAndAddField("purchaseorderdetail","tax","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","discount","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","taxplan","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","netamountt","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","discountper","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","taxper","nvarchar","0");
			
			
			 
			
			
			
		
			
		}
		catch(Exception er)
		{
		}
	}
	
	
	
	// Seeds demo rows only when every table checked below has no rows. A table that cannot be
	// queried also counts as empty, because mpCheckRecordCount returns 0 when it fails.
	private void mpCheckDataExistanceAndAdd() {
		
		try
		{
			int mpReturn=0;
			mpReturn=mpCheckRecordCount("operator");
			// This runs before any count check, so it happens on every call, whether or not the
			// tables already hold data.
			mpInsertParameter();
			
			// Each check runs only while the count so far is 0. Once a table with rows is found,
			// the remaining tables are not queried and no demo data is inserted.
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("party");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("company");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("product");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("stock");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("orderin");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("orderindetail");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("[group]");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("[notice]");
			
			if(mpReturn==0)
			{
				
				// Each insert method catches its own exceptions, so one failing insert does not
				// stop the rest of the demo set.
				mpInsertRecordForDemoParty();
				mpInsertRecordForDemoOperator();
				mpInsertRecordForDemoCompany();
				mpInsertRecordForDemoProduct();
				mpInsertRecordForDemoStock();
				mpInsertRecordForDemoOrderin();
				mpInsertRecordForDemoOrderinDetail();
				mpInsertRecordForDemoGroup();
				
				mpInsertRecordForDemoNotice();
				mpInsertRecordForDemoSale();
				mpInsertRecordForDemoSaleDetail();
				mpInsertRecordForDemoMoney();
				mpInsertRecordForDemoMoneyDetail();
				
				// The stored preferences are wiped only when the demo data has just been seeded.
				// Preferences from an earlier run therefore do not apply to the fresh demo rows.
				final SharedPreferences.Editor editor = pref1.edit();
		        editor.clear();
		        editor.commit();
				
			}
			
			// The parameter table is checked on its own, outside the chain above. It is seeded
			// whenever it is empty, even if the other tables already hold data.
			mpReturn=mpCheckRecordCount("[parameter]");
			
			if(mpReturn==0)
				mpInsertRecordForDemoPrameter();
			
			
			
			
			
		}
		catch(Exception er)
		{
		}
	}
	
	// Returns the number of rows in the table, or 0 if the query throws, for example when the
	// table does not exist. Callers cannot tell an empty table from a missing one. The table name
	// is joined straight into the SQL, so bracketed names such as "[group]" work here.
	private int mpCheckRecordCount(String tablename) {
		
		int mpReturn=0;
		try
		{
			String mpQuery="Select * from "+tablename;
			Cursor resultSet = db.rawQuery(mpQuery,null);
			// getCount on the cursor holds the full row count of the result either way;
			// moveToFirst does not change it.
			resultSet.moveToFirst();
			mpReturn=resultSet.getCount();
			 
			
		}
		catch(Exception er)
		{
			
		}
		
		return  mpReturn;
	}
	
	// Inserts one row that sets only showbatch. Any other columns get whatever defaults the table
	// gives them.
	private void mpInsertRecordForDemoPrameter() {
		try
		{
			 
			String mpStr="";
			// Backticks quote the identifier, which SQLite accepts in the same way as square
			// brackets.
			mpStr="INSERT INTO `parameter` (showbatch) VALUES (1);";
			db.execSQL(mpStr);
	 
				
		}
		catch(Exception er)
		{
		}
	}
	
	private void mpInsertRecordForDemoNotice() {
		try
		{
			 
			int tm=0;
			String tm1="";
			String sno="";
			String sendername="";
			String dttime="";
			String message="";
			
			// Inserts five notices with sno 1 to 5, one per loop.
			for (int i = 1; i <= 5; i++) {
				// The hour is i+5, so the notices fall at hours 6 to 10. For example, i=1 gives
				// tm=6, and i=5 gives tm=10.
				tm=i+5;
				// Pads the hour to two digits so the time string keeps a fixed width. For example,
				// 6 becomes "06", while 10 stays "10".
				tm1=(tm<10)?("0"+String.valueOf(tm)):String.valueOf(tm);
				sno=String.valueOf(i);
				sendername="Administrator"+i;
				dttime="2015-04-03 "+tm1+":00:00";
				message="PMS UPDATE ARE NOW AVAILABE.";
				String mpStr="";
				mpStr="INSERT INTO `notice` (sno,sendername,dttime,msg) VALUES (";
				// The values are joined straight into the SQL text. Text values are wrapped in
				// single quotes, and sno is inserted unquoted as a number.
				mpStr=mpStr+sno+",'"+sendername+"','"+dttime+"','"+message+"');";
				db.execSQL(mpStr);
				
				
			}
				
		}
		catch(Exception er)
		{
		}
	}
	// Each operator insert has its own try block. If one row fails, for example because its sno
	// already exists, the other two are still attempted.
	private void mpInsertRecordForDemoOperator() {
		try
		{
			 
			
			String mpStr="";
			// This operator has the refreshstock, refreshproduct and uploadorder flags set to 0.
			// The other two operators have them set to 1.
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (7,'demo','demo',NULL,204,1,1,0,0,0,1);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		try
		{
			 
			
			
			String mpStr="";
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (8,'demo1','demo1',NULL,204,1,1,1,1,1,1);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		
		try
		{
			 
			
			
			String mpStr="";
			// This operator differs from the second one only in its showstock value of 2, compared
			// with 1 for the other two.
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (9,'demo2','demo2',NULL,204,1,1,1,1,1,2);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		
		
	}
	
	
}
