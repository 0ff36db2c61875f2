/*
 * Opens an SQLite database file in the PMSDB folder of external storage and reads purchase order
 * line items from it. The file path is kept in the static dbName, which each constructor rewrites,
 * so the file opened by a later no-argument helper depends on the last helper built.
 * getAllEmployees joins detail rows to their order header and product and returns a cursor keyed
 * by _id.
 */
package com.qualalix.pms;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperPurchageOrder extends SQLiteOpenHelper {
    /**
     * With a storage path of /sdcard this gives /sdcard/PMSDB/, so every database file name is
     * resolved inside that folder.
     */
    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    static String dbName =DB_PATH1 +"pmsapp.db";
	static final String employeeTable = "orderindetail";
	static final String colID = "snodetail";
	static final String pname= "pname";
	static final String colpname= "pno_one";

	static final String colamount= "amount";
	static final String colsno="serialno";
	static final String colquantity="quantity";
	static final String colrate="rate";
	static final String total="total";
	static final String rowid="rowid";
	static final String snodetail="snodetail";
	static final String noofitem="noofitem";
	
	
	
	static final String viewEmps = "ViewEmps";
	
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
	
	public DatabaseHelperPurchageOrder(Context context) {
		// Opens whatever dbName held before this call, not the preference file set just below.
		super(context, dbName, null, 4);
		// the data file chosen in the preferences is used by helpers created afterwards
		String datafilen=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		dbName=DB_PATH1+datafilen;
	
	}
	
	
	public DatabaseHelperPurchageOrder(Context context,String dbName1) {
		super(context, DB_PATH1+dbName1, null, 4);
		dbName = DB_PATH1+dbName1;
	
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.InsertEmps(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the view is dropped here, and onCreate then runs again against the existing file.
		db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
		onCreate(db);
	}
	
	void InsertEmps(SQLiteDatabase db) {
		ContentValues cv = new ContentValues();

	}
	
	Cursor getAllEmployees(String serialno) {
		SQLiteDatabase db = this.getWritableDatabase();
	
		// Left outer joins keep each detail row even when no header or product matches, leaving
		// total, noofitem or pname null; batchno comes back as '' instead of null, and a null
		// serialno becomes the quoted text 'null'.
		String mpstr="Select "+colID+" as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ," +
				"oin.total as total,oin.noofitem as noofitem,ifnull(o.batchno,'') as batchno  from   purchaseorderdetail o " +
				" left outer join purchaseorder oin on oin.serialno=o.serialno  left outer join " +
				"product p on p.pno1=o.pno_one   WHERE o.serialno="+DatabaseUtils.sqlEscapeString(String.valueOf(serialno));
		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
	
}
