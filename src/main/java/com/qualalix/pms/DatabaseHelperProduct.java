/*
 * Opens the pmsapp database, or a caller-named file, in the PMSDB folder of external storage and
 * reads product lists from it. Both queries join each product to its stock rows, collapse them to
 * one row per product number and sort by name. The pno1 column is exposed as _id so Android cursor
 * adapters can bind the result, and each caller owns and closes the returned cursor.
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

public class DatabaseHelperProduct extends SQLiteOpenHelper {
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
    // Database path and table name
	private static String DB_PATH1 = 	Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    static String dbName = DB_PATH1+"pmsapp.db";
   static final String employeeTable = "product";

    // Table columns
    static final String colID = "pno1";
    static final String colpname = "pname";
    static final String colrate = "mrp";
    static final String pno_one = "pno1";
    static final String rowid = "rowid";
    static final String viewEmps = "ViewEmps";

    // database version
    static final int dbVersion = 4;

    public DatabaseHelperProduct(Context context){
        super(context, dbName, null, dbVersion);
    }
    
    public DatabaseHelperProduct(Context context,String DBNAME){
        super(context, DB_PATH1+DBNAME, null, dbVersion);
        // dbName is static, so this reassignment also changes the file that every later
        // one-argument construction opens.
        dbName = DB_PATH1+DBNAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	InsertEmps(db);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On a version change only the view is dropped and onCreate runs again, so the product and
        // stock rows stay as they were.
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }

    void InsertEmps(SQLiteDatabase db){
        ContentValues cv = new ContentValues();
    }
    Cursor getAllProduct() {
    	SQLiteDatabase db = this.getWritableDatabase();
        // max(s.entdate) is the only aggregate, so SQLite takes the other columns from each
        // product's latest stock row. mrp is that row's salerate when it is above zero and the
        // product's own salerate otherwise: for example 0 or no stock row gives p.salerate, and
        // 12.5 gives 12.5.
        String mpstr="Select distinct p.rowid,p.pno1 as _id ,p.pno1, (select case when ifnull(s.salerate,0)>0 then s.salerate else p.salerate end  ) as mrp,max(s.entdate) as entdate1,p.pname from product p left outer join stock s on s.pno1=p.pno1 group by p.pno1  "+
        " ORDER BY p.pname asc";
        Cursor cur = db.rawQuery(mpstr,new String[]{});
        return cur;
    }  

    Cursor getAllProductByFilter(String search) {
    	SQLiteDatabase db = this.getWritableDatabase();
        String mpstr = "Select distinct p.rowid,p.pno1 as _id ,p.pno1, (select case when ifnull(s.salerate,0)>0 then s.salerate else p.salerate end  ) as mrp,max(s.entdate) as entdate1,p.pname from product p left outer join stock s on s.pno1=p.pno1 "+
        		"  WHERE  p.pname LIKE ? ";
        mpstr = mpstr+"  group by p.pno1  ORDER BY p.pname asc";
    	
        // The term is wrapped in % wildcards so it matches anywhere in the name, for example "ea"
        // finds "Green Tea", and binding it as an argument keeps quotes in it from changing the
        // SQL.
        Cursor cur = db.rawQuery(mpstr,new String[]{"%"+search+"%"});
        return cur;
    }    
}
