/*
 * Opens an SQLite database kept in a PMSDB folder on external storage and reads the detail lines
 * of one order, joined with their order header and product. The file name comes either from the
 * "datafile" shared preference or from the caller. Both constructors also overwrite the static
 * dbName, so the most recently built helper sets it for every user of the class.
 */
package com.qualalix.pms;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Evaluated once when the class loads; every database path is this folder plus a file name.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "PMSDB" + File.separator;

	static String dbName = DB_PATH1 + "pmsapp.db";

	static final String employeeTable = "orderindetail";

	static final String colID = "snodetail";

	static final String colpname = "pno_one";
	static final String colsno = "serialno";

	static final String colquantity = "quantity";
	static final String colrate = "rate";
	static final String colamount = "amount";
	static final String viewEmps = "ViewEmps";

	static final String rowid = "rowid";

	static final String noofitem = "noofitem";

	static final String total = "total";

	static final String pname = "pname";

	static final String snodetail = "snodetail";

	SharedPreferences pref;
	SharedPreferences.Editor edit;



	public DatabaseHelper(Context context) {

		super(context, dataFilePath(context), null, 4);

		dbName = dataFilePath(context);
	
		
	}

	private static String dataFilePath(Context context) {
		// With no "datafile" preference saved, this gives pmsapp1.db, not the pmsapp.db that
		// dbName starts with.
		return DB_PATH1 + context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
				.getString("datafile","pmsapp1.db");
	}

	public DatabaseHelper(Context context, String dbName1) {

		super(context, DB_PATH1+dbName1, null, 4);

		dbName = DB_PATH1+dbName1;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		InsertEmps(db);

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the view is dropped on a version change; tables and their rows are kept.
		db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
		onCreate(db);}


	void InsertEmps(SQLiteDatabase db) {
		new ContentValues();
	}

	Cursor getAllEmployees(String serialno) {
		SQLiteDatabase db = this.getWritableDatabase();

		// Aliasing snodetail as _id gives the cursor the column Android cursor adapters require.
		// The left joins keep detail rows that lack a header or product, leaving total, noofitem
		// or pname null, and a null batchno becomes an empty string.
		String mpstr = "Select snodetail as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ,oin.total as total,oin.noofitem as noofitem,ifnull(o.batchno,'') as batchno  ,o.free,o.scheme from   orderindetail o  left outer join orderin oin on oin.serialno=o.serialno  left outer join product p on p.pno1=o.pno_one   WHERE o.serialno=?";
		Cursor cur =
				db.rawQuery(mpstr, new String[] { serialno });
		// The caller owns the cursor and must close it.
		return cur;
	}
}
