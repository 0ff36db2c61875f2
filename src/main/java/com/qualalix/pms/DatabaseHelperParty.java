/*
 * Reads parties with accounttype 1 from the shared PMSDB database file, either all of them or only
 * those whose name contains a search text. Both queries return the full pcode as _id, plus
 * shortened pcode, name and city columns for display.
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

public class DatabaseHelperParty extends SQLiteOpenHelper {

    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    /**
     * This is static and rewritten by the two-argument constructor, so later one-argument
     * instances open that file.
     */
    static String dbName=DB_PATH1+"pmsapp.db";
    static final String employeeTable = "party";
    static final String viewEmps = "ViewEmps";
    static final String pcode = "pcode";
    static final String colID = "pcode";
    static final String colrate = "mrp";
    static final String colpname = "pname";
    static final String pcity = "city";
    static final String rowid = "rowid";
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    public DatabaseHelperParty(Context context) {
        super(context,dbName,null,4);
    }
    public DatabaseHelperParty(Context context,String dbName1) {
        super(context,DB_PATH1+dbName1,null,4);
        dbName=DB_PATH1+dbName1;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only ViewEmps is removed, so the party table and its rows stay, and the empty onCreate
        // rebuilds nothing.
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }

    void InsertEmps(SQLiteDatabase database)
    {
        ContentValues cv = new ContentValues();

    }

    Cursor getAllProduct() {

        SQLiteDatabase db = this.getWritableDatabase();

        // substr cuts pcode to 6, pname to 18 and city to 10 characters, while _id keeps the full
        // pcode. ORDER BY pname resolves to the 18-character alias, so names that share their
        // first 18 characters have no defined order among them.
        final Cursor cur = db.rawQuery("Select pcode as _id , substr(pcode,1,6) as pcode, substr(pname,1,18) as pname, substr(city,1,10) as city   from party  WHERE accounttype=1  ORDER BY pname asc", new String[]{});
        return cur;
    }

    Cursor getAllProductByFilter(String search) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The search text is bound rather than spliced into the SQL, and wrapped in % on both
        // sides for a substring match. SQLite's LIKE compares it ignoring ASCII case.
        // String.valueOf turns a null search into the text "null".
        final Cursor cur = db.rawQuery("Select pcode as _id , substr(pcode,1,6) as pcode, substr(pname,1,18) as pname, substr(city,1,10) as city   from party  WHERE accounttype=1 AND pname LIKE '%' || ? || '%'  ORDER BY pname asc", new String[]{String.valueOf(search)});
        return cur;
    }



}
