/*
 * Reads the notice table from the shared PMSDB database file and returns every notice as a cursor,
 * newest first. The helper creates no tables, so the notice table must already exist in the file.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperNotice extends SQLiteOpenHelper {

    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    /**
     * This is static and rewritten by the two-argument constructor, so later one-argument
     * instances open the last name given.
     */
    static String dbName = DB_PATH1 + "pmsapp.db";
    static final String employeeTable = "product";
    static final String viewEmps = "ViewEmps";
    static final String colID = "quantity";
    static final String quantity = "quantity";
    static final String colpname = "pname";
    static final String entdate = "entdate";
    static final String rowid = "rowid";
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    public DatabaseHelperNotice(Context context) {
        super(context, dbName, null, 4);
    }

    public DatabaseHelperNotice(Context context,String dbName1) {
        super(context, DB_PATH1+dbName1, null, 4);
        dbName = DB_PATH1+dbName1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // onCreate is empty, so an upgrade changes nothing in the file apart from the version
        // number that SQLiteOpenHelper records.
        onCreate(db);
    }

    /**
     * sno appears twice in the result: once as _id, the column name Android's CursorAdapter looks
     * for, and once under its own name. The cursor stays open for the caller to close.
     */
    Cursor getAllStock() {

        SQLiteDatabase db = this.getWritableDatabase();

        // A null dttime becomes '' before formatting, which yields NULL. The sort uses the
        // stored notice.dttime column, so ordering is by calendar order, not by the alias.
        String mpstr="select distinct sno as _id,sno,strftime('%d/%m/%Y %H:%M:%S',ifnull(dttime,'')) as dttime,sendername,msg from notice order by notice.dttime desc";

        final Cursor cur = db.rawQuery(mpstr, new String[]{});
        return cur;
    }


}
