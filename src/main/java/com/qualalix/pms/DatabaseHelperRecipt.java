/*
 * Reads money receipts from an existing SQLite file in the external-storage PMSDB folder and joins
 * each mrecipt row to its party name, filtered by a date range. Both constructors open that file
 * at version 4. onCreate creates nothing, so mrecipt and party must already exist, and an upgrade
 * only drops the ViewEmps view. The getAllRecipt overloads share one column list and one date
 * filter and differ only in ordering. Each returns an open cursor.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperRecipt extends SQLiteOpenHelper {
   
	/**
	 * Evaluated once, when the class loads; every database name here is resolved inside this
	 * folder.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    /**
     * Static and shared by all instances; the two-argument constructor overwrites it with the last
     * name passed.
     */
    static String dbName =DB_PATH1 +"pmsapp.db";
	static final String employeeTable = "product";
	static final String colID = "pname";
	static final String pname= "pname";
	static final String serialno="serialno";
	static final String odate="date";
	static final String total="total";
	static final String noofitem="noofitem";
	
	static final String viewEmps = "ViewEmps";
	
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
	public DatabaseHelperRecipt(Context context) {
		super(context, dbName, null, 4);

	}
	
	
/**
 * For example, "shop.db" opens .../PMSDB/shop.db and stores that full path in dbName.
 */
public DatabaseHelperRecipt(Context context,String dbName1) {
	super(context, DB_PATH1+dbName1, null, 4);
	dbName=DB_PATH1+dbName1;

}


	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Removes only the view, then calls the empty onCreate, so tables and rows are kept.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
		onCreate(db);
	}
	
	
	
	/**
	 * Sorted by date, newest first, then by serial number, highest first.
	 */
	Cursor getAllRecipt(String fromdate,String todate) {
		SQLiteDatabase db = this.getWritableDatabase();
		String fromdate1="";
		String todate1="";	
		// A non-empty bound is quoted with sqlEscapeString and turned into YYYY-MM-DD, the same
		// form the where clause gives mr.mdate, so between compares like with like. An empty bound
		// becomes ''; an empty todate therefore matches no formatted date.
		if (!fromdate.equals(""))
		{
		 fromdate1="strftime('%Y-%m-%d',"+DatabaseUtils.sqlEscapeString(fromdate)+",'LOCALTIME')";
		}else{
			fromdate1="''";
		}
		if (!todate.equals(""))
		{
			todate1="strftime('%Y-%m-%d',"+DatabaseUtils.sqlEscapeString(todate)+",'LOCALTIME')";
		}else{
			todate1="''";
		}
		
		// Output dates are shown as DD/MM/YYYY. The left outer join keeps receipts that have no
		// party, with party null. Casting sno to integer makes "10" sort above "9".
		String mpstr="select mr.sno as _id,mr.sno,mr.mno, strftime('%d/%m/%Y',mr.mdate,'LOCALTIME') as mdate ,p.pname as party,"
				+ "\tmr.modeofpayment,mr.amount,mr.chequeddno as chqddno,ifnull(strftime('%d/%m/%Y',mr.chequedddate),'') as chqdddate,"
				+ "ifnull(mr.remarks,'') as remarks,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from "
				+ "mrecipt as mr left outer join party as p on p.pcode=mr.pcode  where strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') "
				+ "between "+fromdate1+" and "+todate1+" order by  "
				+ " strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') desc,cast(mr.sno as integer) desc ";
		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
	
	/**
	 * searchtype is upper-cased and stripped of spaces before matching, so "Bill Wise" selects
	 * BILLWISE.
	 */
	Cursor getAllRecipt(String fromdate,String todate,String searchtype) {
		SQLiteDatabase db = this.getWritableDatabase();
		String fromdate1="";
		String todate1="";	
	
		if (!fromdate.equals(""))
		{
		 fromdate1="strftime('%Y-%m-%d',"+DatabaseUtils.sqlEscapeString(fromdate)+",'LOCALTIME')";
		}else{
			fromdate1="''";
		}
		if (!todate.equals(""))
		{
			todate1="strftime('%Y-%m-%d',"+DatabaseUtils.sqlEscapeString(todate)+",'LOCALTIME')";
		}else{
			todate1="''";
		}
		// Stays null and is returned as null when searchtype is none of the three known values.
		Cursor cur=null;
		if (searchtype.toUpperCase().replace(" ", "").equals("DATEWISE"))
		{
			 // Orders by date only, so rows sharing a date have no defined order.
			 String mpstr="select mr.sno as _id,mr.sno,mr.mno, strftime('%d/%m/%Y',mr.mdate,'LOCALTIME') as mdate ,p.pname as party,"
						+ "\tmr.modeofpayment,mr.amount,mr.chequeddno as chqddno,ifnull(strftime('%d/%m/%Y',mr.chequedddate),'') as chqdddate,"
						+ "ifnull(mr.remarks,'') as remarks,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from "
						+ "mrecipt as mr left outer join party as p on p.pcode=mr.pcode  where strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') " 
						+ "between "+fromdate1+" and "+todate1+"" 
						+ " order by  "
						+ "strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') desc ";
			  cur=db.rawQuery(mpstr, new String[]{});

		}else
		 if (searchtype.toUpperCase().replace(" ", "").equals("BILLWISE"))
		{
			 String mpstr="select mr.sno as _id,mr.sno,mr.mno, strftime('%d/%m/%Y',mr.mdate,'LOCALTIME') as mdate ,p.pname as party,"
						+ "\tmr.modeofpayment,mr.amount,mr.chequeddno as chqddno,ifnull(strftime('%d/%m/%Y',mr.chequedddate),'') as chqdddate,"
						+ "ifnull(mr.remarks,'') as remarks,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from "
						+ "mrecipt as mr left outer join party as p on p.pcode=mr.pcode  where strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') "
						+ "between "+fromdate1+" and "+todate1+" order by  "
						+ "cast(mr.sno as integer) desc ";
			  cur=db.rawQuery(mpstr, new String[]{});
			  
		}else
		 if (searchtype.toUpperCase().replace(" ", "").equals("PARTYWISE"))
		{
			 // A receipt with no matching party has a null name, which SQLite sorts first.
			 String mpstr="select mr.sno as _id,mr.sno,mr.mno, strftime('%d/%m/%Y',mr.mdate,'LOCALTIME') as mdate ,p.pname as party,"
						+ "\tmr.modeofpayment,mr.amount,mr.chequeddno as chqddno,ifnull(strftime('%d/%m/%Y',mr.chequedddate),'') as chqdddate,"
						+ "ifnull(mr.remarks,'') as remarks,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from "
						+ "mrecipt as mr left outer join party as p on p.pcode=mr.pcode  where strftime('%Y-%m-%d',mr.mdate,'LOCALTIME') "
						+ "between "+fromdate1+" and "+todate1+" order by  "
						+ "p.pname";
			  cur=db.rawQuery(mpstr, new String[]{});
		}
		

		return cur;
	}
}
