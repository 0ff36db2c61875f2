/*
 * Lists sales orders from orderin with their party name and total item quantity, as cursors over
 * the shared PMSDB database file. Each query joins an order to its detail lines, sums the
 * quantities per serial number and shows the date as dd/mm/yyyy. The one-argument method picks the
 * sort order from a search-type word.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperOrder extends SQLiteOpenHelper {

    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    /**
     * This is static, and the two-argument constructor overwrites it, which changes the file that
     * later one-argument instances open.
     */
    static String dbName = DB_PATH1 + "pmsapp.db";
    static final String employeeTable = "product";
    static final String viewEmps = "ViewEmps";
    static final String pname = "pname";
    static final String colID = "pname";
    static final String odate = "date";
    static final String serialno = "serialno";
    static final String noofitem = "noofitem";
    static final String total = "total";
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    public DatabaseHelperOrder(Context context) {
        super(context, dbName, null, 4);
    }

    public DatabaseHelperOrder(Context context, String dbName1) {
        super(context, DB_PATH1 + dbName1, null, 4);
        dbName = DB_PATH1 + dbName1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only the view is dropped on a version change; the product table and its data stay.
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }


    /**
     * Rows come out newest date first, with ties broken by serial number descending. ORDER BY
     * names o.date, the stored column, rather than the formatted date alias, so the sort does not
     * follow dd/mm/yyyy text. The party join is outer, so _id and pname are null for orders whose
     * pcode matches no party. The inner detail join drops orders that have no detail lines.
     */
    Cursor getAllOrder() {
        SQLiteDatabase db = this.getWritableDatabase();

        String mpstr = "Select  p.pname as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty from orderin o left outer join party p on p.pcode=o.pcode inner join orderindetail as od on od.serialno=o.serialno group by od.serialno order by o.date desc,o.serialno desc";


        final Cursor cur = db.rawQuery(mpstr, new String[]{});

        return cur;
    }

    /**
     * searchtype is upper-cased and stripped of spaces before matching, so "Date Wise" and
     * "datewise" both select DATEWISE. Any other word leaves cur null, and null is returned. A
     * null searchtype throws NullPointerException.
     */
    Cursor getAllOrder(String searchtype) {
        SQLiteDatabase db = this.getWritableDatabase();

        String mpstr;
        Cursor cur = null;
        if (searchtype.toUpperCase().replace(" ", "").equals("DATEWISE")) {
            // Runs the same statement and sort as getAllOrder().
            mpstr = "Select  p.pname as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty from orderin o left outer join party p on p.pcode=o.pcode inner join orderindetail as od on od.serialno=o.serialno group by od.serialno order by o.date desc,o.serialno desc";
            cur = db.rawQuery(mpstr, new String[]{});
        } else if (searchtype.toUpperCase().replace(" ", "").equals("BILLWISE")) {
            // Sorts by serial number first, with the newest bill on top and the date as tie-break.
            mpstr = "Select  p.pname as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty from orderin o left outer join party p on p.pcode=o.pcode inner join orderindetail as od on od.serialno=o.serialno group by od.serialno order by o.serialno desc,o.date desc";
            cur = db.rawQuery(mpstr, new String[]{});
        } else if (searchtype.toUpperCase().replace(" ", "").equals("PARTYWISE")) {
            // Sorts by party name ascending, then by newest date and serial within each party.
            // Orders with no matching party have a NULL pname, and SQLite sorts NULL before other
            // values in ascending order.
            mpstr = "Select  p.pname as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty from orderin o left outer join party p on p.pcode=o.pcode inner join orderindetail as od on od.serialno=o.serialno group by od.serialno order by p.pname,o.date desc,o.serialno desc";
            cur = db.rawQuery(mpstr, new String[]{});
        }

        return cur;
    }
}
