/*
 * Lists purchase orders with their party name and the summed quantity of their detail lines, as
 * cursors over the shared PMSDB database file. Each order becomes one row per serial number, with
 * the date shown as dd/mm/yyyy and the total rounded to two places. The one-argument method only
 * changes the ORDER BY, choosing it from a search-type word.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

/**
 * Same as DatabaseHelperOrder but reads purchaseorder and purchaseorderdetail.
 */
public class DatabaseHelperOrderPurchage extends SQLiteOpenHelper {

    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    /**
     * This is static and overwritten by the two-argument constructor, so the last name given is
     * used by any later one-argument instance.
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

    public DatabaseHelperOrderPurchage(Context context) {
        // Version 4 is passed here, so an existing file stored at a lower version runs onUpgrade,
        // which drops ViewEmps and rebuilds nothing.
        super(context, dbName, null, 4);
    }

    public DatabaseHelperOrderPurchage(Context context, String dbName1) {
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
     * Grouping by od.serialno turns all detail lines of an order into one row. qty is their summed
     * quantity, with null quantities counted as 0. ORDER BY o.date uses the stored column, not the
     * dd/mm/yyyy alias.
     */
    Cursor getAllOrder() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Orders that have no purchaseorderdetail rows are left out by the inner join. Orders that
        // have no matching party still appear, with pname null.
        String mpstr = "Select  p.pname as _id ," +
                "  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty " +
                "from purchaseorder o left outer join party p " +
                "on p.pcode=o.pcode " +
                "inner join purchaseorderdetail as od on od.serialno=o.serialno group by od.serialno order by o.date desc,o.serialno desc";


        final Cursor cur = db.rawQuery(mpstr, new String[]{});

        return cur;
    }

    /**
     * The word is upper-cased and its spaces removed, so "Party Wise" matches PARTYWISE. An
     * unrecognised word returns null, and a null searchtype throws NullPointerException before any
     * query runs.
     */
    Cursor getAllOrder(String searchtype) {
        SQLiteDatabase db = this.getWritableDatabase();

        String mpstr;
        final Cursor cur;
        Cursor cur1 = null;
        if (searchtype.toUpperCase().replace(" ", "").equals("DATEWISE")) {
            mpstr = "Select  p.pname as _id ," +
                    "  strftime('%d/%m/%Y',o.date) as date," +
                    "o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty " +
                    "from purchaseorder o left outer join party p " +
                    "on p.pcode=o.pcode " +
                    "inner join purchaseorderdetail as od on od.serialno=o.serialno group by od.serialno order by o.date desc,o.serialno desc";
            // DATEWISE runs exactly the statement used by getAllOrder().
            cur1 = db.rawQuery(mpstr, new String[]{});
        } else if (searchtype.toUpperCase().replace(" ", "").equals("BILLWISE")) {
            mpstr = "Select  p.pname as _id ," +
                    "  strftime('%d/%m/%Y',o.date) as date," +
                    "o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty " +
                    "from purchaseorder o left outer join party p " +
                    "on p.pcode=o.pcode " +
                    "inner join purchaseorderdetail as od on od.serialno=o.serialno group by od.serialno order by o.serialno desc,o.date desc";
            // BILLWISE sorts by serial number first, with the newest date as tie-break.
            cur1 = db.rawQuery(mpstr, new String[]{});
        } else if (searchtype.toUpperCase().replace(" ", "").equals("PARTYWISE")) {
            mpstr = "Select  p.pname as _id ," +
                    "  strftime('%d/%m/%Y',o.date) as date," +
                    "o.serialno,o.noofitem,ROUND(o.total,2) as total,o.tax,o.discount,o.netamount,p.pname,ifnull(sum(ifnull(od.quantity,0)),0) as qty " +
                    "from purchaseorder o left outer join party p " +
                    "on p.pcode=o.pcode " +
                    "inner join purchaseorderdetail as od on od.serialno=o.serialno group by od.serialno order by p.pname,o.date desc,o.serialno desc";
            // PARTYWISE sorts by party name ascending. Orders with no party have a NULL pname and
            // therefore come first.
            cur1 = db.rawQuery(mpstr, new String[]{});
        }
        // cur1 is still null here when none of the three words matched.
        cur = cur1;
        return cur;
    }


}
