/*
 * Builds a party ledger statement from an SQLite file kept under external storage, returned as a
 * cursor of rows with date, particular, voucher number, debit, credit and narration. Each query
 * method assembles one UNION ALL statement with four parts: a fixed opening-balance row, one row
 * per sale invoice, one row per money receipt, and a total row that re-runs the sale and money
 * selects inside a subquery. Each date bound goes into the SQL either as a bound placeholder or as
 * an empty literal, and the argument list is then built in the same placeholder order.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelperLedger_281216 extends SQLiteOpenHelper {

    /**
     * Folder path on external storage, ending in a separator so that a file name can be appended
     * directly.
     */
    private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    /**
     * This is static, so when the two-argument constructor reassigns it, every later one-argument
     * instance of this class opens that new file.
     */
    static String dbName = DB_PATH1 + "pmsapp.db";
    static final String employeeTable = "sale";
    static final String viewEmps = "ViewEmps";
    static final String colID = "quantity";
    static final String quantity = "quantity";
    static final String colpname = "pname";
    static final String entdate = "entdate";
    static final String rowid = "rowid";
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    public DatabaseHelperLedger_281216(Context context) {
        // Version 4 is passed to SQLiteOpenHelper, so opening a file stored with a lower version
        // runs onUpgrade.
        super(context, dbName, null, 4);
    }

    public DatabaseHelperLedger_281216(Context context, String dbName1) {
        super(context, DB_PATH1 + dbName1, null, 4);
        // Updates the shared static name after the superclass has already been given the same full
        // path.
        dbName = DB_PATH1 + dbName1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only the view is dropped before onCreate; since onCreate builds nothing, the sale table
        // and its data are kept as they are.
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }


    /**
     * Each date is compared as YYYY-MM-DD text after strftime with LOCALTIME, so it must be a
     * value that SQLite's date functions accept. An empty string for a date puts the literal '' in
     * place of that bound. pcode is bound once in each of the four parts. A null fromdate or
     * todate throws NullPointerException at its equals check.
     */
    Cursor getAllStock(int showstock,String fromdate,String todate,String pcode) {

        SQLiteDatabase db = this.getWritableDatabase();

        String mpstr;
        String fromdate1;
        String todate1;
        // Each bound is decided separately because the '' literal takes no bind argument, and the
        // loop below adds a value only where a ? was placed. A bound value goes through the same
        // strftime and LOCALTIME conversion as the stored dates.
        if(!fromdate.equals("")) {
            fromdate1 = "strftime('%Y-%m-%d',?,'LOCALTIME')";
        }
        else{
            fromdate1="''";
        }
        if(!todate.equals("")) {
            todate1 = "strftime('%Y-%m-%d',?,'LOCALTIME')";
        }
        else
        {
            todate1 = "''";
        }

        // In the sale rows, the join with saledetail gives one row per detail line, and DISTINCT
        // folds these back to one row per invoice. An invoice with no detail lines therefore never
        // appears. Money rows are grouped by receipt number and date, and they sum only the detail
        // lines whose pcode is this party. The total row is an aggregate with no GROUP BY, so it
        // always yields exactly one row, and ifnull turns an empty period into 0.0. No ORDER BY is
        // applied to the union.
        mpstr = "select distinct ''  as _id,'' as [date],'Op. Bal.' as particular ," +
                "  '' as [no],0.00 as debitamount,0.00 as creditamount,'' as narration " +
                "union all " +
                "select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular , 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration from sale as s " +
                "inner join saledetail as sd on s.invno=sd.invno " +
                "inner join party p on p.pcode=s.pcode " +
                " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? " +
                "union all " +
                "select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular , 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount, UPPER(m.narration) AS NARRATION from money as m " +
                "inner join moneydetail as " +
                "md on m.mno=md.mno " +
                "inner join party p on p.pcode=md.pcode  where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? group by md.mno,m.mdate " +
                "union all " +
                "select ''  as _id,'' as [date],'Total' as particular,'' as no,ifnull(sum(t1.debitamount),0.0) as debitamount,ifnull(sum(t1.creditamount),0.0) as creditamount,'' as narration from (" +
                "select distinct strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular , 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration from sale as s " +
                "inner join saledetail as sd on s.invno=sd.invno " +
                "inner join party p on p.pcode=s.pcode " +
                " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? " +
                "union all " +
                "select distinct strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular , 'MRT-' || M.MNO as [no],ifnull(round(sum(md.dramount),2),0) as debitamount,ifnull(round(sum(md.cramount),2),0) as creditamount, UPPER(m.narration) AS NARRATION from money as m " +
                "inner join moneydetail as " +
                "md on m.mno=md.mno " +
                "inner join party p on p.pcode=md.pcode  where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? group by md.mno,m.mdate) as t1";

        // The date range and party filter appear in each of the four sub-queries
        List<String> args = new ArrayList<>();
        // Values go in the order the ? marks appear within each part: from date, to date, party.
        // With both dates given, 3 values × 4 parts = 12 arguments. With only todate given, 2 × 4
        // = 8. With both dates empty, only the 4 party codes are bound.
        for (int i = 0; i < 4; i++) {
            if (!fromdate.equals("")) {
                args.add(fromdate);
            }
            if (!todate.equals("")) {
                args.add(todate);
            }
            args.add(String.valueOf(pcode));
        }

        // The cursor is handed back open, and closing it is left to the caller.
        final Cursor cur = db.rawQuery(mpstr, args.toArray(new String[0]));
        return cur;
    }


    /**
     * Gives the same row layout, date handling and binding as getAllStock. The difference is the
     * particular column: sale rows read 'To-  Sales A/C(gross)', and money rows carry the fixed
     * text 'BY CASH IN HAND' instead of the party name.
     */
    Cursor getAllStockByFilter(String search,int showstock,String fromdate,String todate,String pcode) {
        SQLiteDatabase db = this.getWritableDatabase();

        String mpstr;
        String fromdate1;
        String todate1;
        if(!fromdate.equals("")) {
            fromdate1 = "strftime('%Y-%m-%d',?,'LOCALTIME')";
        }
        else{
            fromdate1="''";
        }
        if(!todate.equals("")) {
            todate1 = "strftime('%Y-%m-%d',?,'LOCALTIME')";
        }
        else
        {
            todate1 = "''";
        }

        // In the money branches m.mdate is reformatted with the same strftime as in getAllStock,
        // so the range compares YYYY-MM-DD strings.
        mpstr = "select distinct ''  as _id,'' as [date],'Op. Bal.' as particular ," +
                "  '' as [no],0.00 as debitamount,0.00 as creditamount,'' as narration " +
                "union all " +
                "select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],('To-  Sales A/C(' || cast(round(s.gross,2) as text) || ')') as particular , 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration from sale as s " +
                "inner join saledetail as sd on s.invno=sd.invno " +
                "inner join party p on p.pcode=s.pcode " +
                " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? " +
                "union all " +
                "select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],('BY CASH IN HAND') as particular , 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount, UPPER(m.narration) AS NARRATION from money as m " +
                "inner join moneydetail as " +
                "md on m.mno=md.mno " +
                "inner join party p on p.pcode=md.pcode  where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? group by md.mno,m.mdate " +
                "union all " +
                "select ''  as _id,'' as [date],'Total' as particular,'' as no,ifnull(sum(t1.debitamount),0.0) as debitamount,ifnull(sum(t1.creditamount),0.0) as creditamount,'' as narration from (" +
                "select distinct strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],('To-  Sales A/C(' || cast(round(s.gross,2) as text) || ')') as particular , 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration from sale as s " +
                "inner join saledetail as sd on s.invno=sd.invno " +
                "inner join party p on p.pcode=s.pcode " +
                " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? " +
                "union all " +
                "select distinct strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],('BY CASH IN HAND') as particular , 'MRT-' || M.MNO as [no],ifnull(round(sum(md.dramount),2),0) as debitamount,ifnull(round(sum(md.cramount),2),0) as creditamount, UPPER(m.narration) AS NARRATION from money as m " +
                "inner join moneydetail as " +
                "md on m.mno=md.mno " +
                "inner join party p on p.pcode=md.pcode  where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "+fromdate1+" and "+todate1+" and p.pcode=? group by md.mno,m.mdate) as t1";

        // The date range and party filter appear in each of the four sub-queries
        List<String> args = new ArrayList<>();
        // The loop count must match the four placeholder groups in the query above. Adding or
        // removing a part of the union means changing the 4 here, or the binding no longer lines
        // up.
        for (int i = 0; i < 4; i++) {
            if (!fromdate.equals("")) {
                args.add(fromdate);
            }
            if (!todate.equals("")) {
                args.add(todate);
            }
            args.add(String.valueOf(pcode));
        }

        // Like getAllStock, this returns the cursor without closing it.
        final Cursor cur = db.rawQuery(mpstr, args.toArray(new String[0]));

        return cur;
    }
}
