/*
 * Opens a SQLite file in a PMSDB folder on external storage and builds party outstanding reports
 * from raw SQL. getAllStock unions three sources for the given parties and date range: opening
 * balances of type distribution, sales, and transfers out. It appends one TOTAL row that sums
 * gross, paid and due over those same rows. getAllStockByFilter returns only sales and transfers
 * with no total row. Both open the writable database and return the cursor sorted newest invoice
 * date first. onCreate creates nothing, and onUpgrade only drops the ViewEmps view.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperPartyoutstanding extends SQLiteOpenHelper {
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
    // Database path and table name
    private static String DB_PATH1 = 	Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    /**
     * Static, so it is shared by every instance of this helper; the two-argument constructor
     * reassigns it, and a later one-argument construction opens whichever file was set last.
     */
    static String dbName = DB_PATH1+"pmsapp.db";
   static final String employeeTable = "sale";

    // Table columns
    static final String colID = "quantity";
    static final String colpname = "pname";
    static final String quantity = "quantity";
    static final String entdate = "entdate";
    static final String rowid = "rowid";
    /**
     * Name of the view that onUpgrade drops.
     */
    static final String viewEmps = "ViewEmps";

    // database version
    static final int dbVersion = 4;

    /**
     * Opens the file currently held in dbName at version 4.
     */
    public DatabaseHelperPartyoutstanding(Context context){
        super(context, dbName, null, dbVersion);
    }
    
    /**
     * DBNAME is a file name joined to the PMSDB folder path, so "x.db" opens PMSDB/x.db, and that
     * full path is stored back into the shared dbName.
     */
    public DatabaseHelperPartyoutstanding(Context context,String DBNAME){
        super(context, DB_PATH1+DBNAME, null, dbVersion);
        dbName = DB_PATH1+DBNAME;
    }

    /**
     * No tables are created here, so the sale, party, OPENINGBALANCE and Transferout tables
     * queried below must already exist in the file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the view is dropped; tables and their rows survive an upgrade, and the onCreate
        // call that follows adds nothing back.
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }

    /**
     * pcode is pasted as is into each IN (...) list, so the caller must pass a comma-separated
     * list of SQL values such as 'P1','P2'; an empty string makes the SQL invalid.
     */
    Cursor getAllStock(int showstock,String fromdate,String todate,String pcode) {
    	// Opening the database here may run onUpgrade when the file's stored version is below 4.
    	SQLiteDatabase db = this.getWritableDatabase();
    	// A non-empty date has its single quotes doubled (a'b becomes a''b) and is wrapped in
    	// strftime so it compares as yyyy-mm-dd local time; an empty date becomes an empty SQL
    	// string literal.
    	String fromdate2=(fromdate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+fromdate.replace("'", "''")+"','LOCALTIME')": "''");
    	String todate2=(todate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+todate.replace("'", "''")+"','LOCALTIME')": "''");
    	
        // Outstanding opening balances, sales and transfers, followed by a TOTAL row over the same rows
        String mpstr ="";
        // First branch: opening balances with invoice numbers prefixed O-DIST-. lrdate formats an
        // empty string only so this branch has the same columns as the others. dueamt is dramount
        // minus paid after decimal casts, e.g. 1000 and 250 give 750.
        mpstr="   SELECT s.rowid as _id,p.pname As party,p.City As city,p.Phone1 As ph1,p.Phone2 As ph2,p.Phone3 As ph3,p.Address1 as address1, ifnull(p.Address2,'') as address2,";
        // The >= test keeps fully settled rows too: dramount 500 with paid 500 yields a row with
        // dueamt 0.
        mpstr=mpstr+"'O-DIST-' || s.no1 As invno,s.no1 As invnoo, strftime('%d/%m/%Y',s.[DATE],'LOCALTIME') As invdate, strftime('%d/%m/%Y','','LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',s.duedate,'LOCALTIME') as duedate, s.dramount As gross,s.Paid As paid,(cast(s.dramount as decimal(30,2))-cast(s.paid as decimal(30,2))) as dueamt,s.narration As remarks, s.SERIESNAME AS seriesname FROM OPENINGBALANCE as s LEFT OUTER JOIN party as p ON s.Pcode = p.pcode where (strftime('%Y-%m-%d',s.[date],'LOCALTIME') between   "+fromdate2+" and  "+todate2+") And s.pcode in ("+pcode+") and cast(s.[dramount] as decimal(30,2)) >= cast(s.Paid  as decimal(30,2)) and upper(type)=upper('distribution') union all  ";
        
        mpstr=mpstr+"SELECT s.rowid as _id,p.pname As party,p.City As city,p.Phone1 As ph1,p.Phone2 As ph2,p.Phone3 As ph3,p.Address1 as address1, ifnull(p.Address2,'') as address2,";
        // Second branch: sales, prefixed SALE-, with the same date, party and amount-at-least-paid
        // filters.
        mpstr=mpstr+"'SALE-' || s.Invno As invno,s.Invno As invnoo,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') As invdate, strftime('%d/%m/%Y',s.Lrdate,'LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',s.duedate,'LOCALTIME') as duedate,s.gross As gross,s.Paid As paid,(cast(s.gross as decimal(30,2))-cast(s.paid as decimal(30,2))) as dueamt, s.remarks As remarks, s.SERIESNAME AS seriesname FROM sale as s LEFT OUTER JOIN party as p ON s.Pcode = p.pcode where (strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") And s.pcode in ("+pcode+") and cast(s.Gross as decimal(30,2)) >= cast(s.Paid  as decimal(30,2)) union all ";
        // Third branch: transfers out, prefixed TOUT-; party is joined without an alias, and
        // address2 is not wrapped in ifnull here, so it can be null unlike in the first branch.
        mpstr=mpstr+"SELECT tout.rowid as _id,party.pname As party,Party.City As city,Party.Phone1 As ph1,Party.Phone2 As ph2,Party.Phone3 As ph3,Party.Address1 as address1, Party.Address2 as address2,'TOUT-' || tout.Invno As invno,tout.Invno As invnoo,strftime('%d/%m/%Y',tout.Invdate,'LOCALTIME') As invdate,  strftime('%d/%m/%Y',tout.Lrdate,'LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',tout.duedate,'LOCALTIME') as duedate,tout.gross As gross, tout.Paid As paid,(cast(tout.gross as decimal(30,2))-cast(tout.paid as decimal(30,2))) as dueamt,tout.remarks As remarks, tout.SERIESNAME AS seriesname FROM Transferout as tout LEFT OUTER JOIN  party ON tout.Pcode = party.pcode where  (strftime('%Y-%m-%d',tout.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") and  tout.pcode in ("+pcode+") and   cast(tout.Gross as decimal(30,2)) >= cast(tout.Paid  as decimal(30,2))  union all ";
        // The TOTAL row has _id 0 and empty text columns, and sums over a subquery t that repeats
        // the three branches without _id; its filters must stay identical to the ones above or the
        // total will not match the listed rows.
        mpstr=mpstr+" select  0 as _id,'' as  Party,'' As City,'' As Ph1,'' As Ph2,'' As Ph3,'' as address1, '' as address2,'TOTAL' as invno,'' as invnoo,'' as invdate,'' as lrdate,'' as duedate,sum(t.gross) As gross,sum(t.Paid) As Paid,sum(t.dueamt) as dueamt, '' As remarks,'' as seriesname from  ( ";
        mpstr=mpstr+ "SELECT p.pname As party,p.City As city,p.Phone1 As ph1,p.Phone2 As ph2,p.Phone3 As ph3,p.Address1 as address1, ifnull(p.Address2,'') as address2,";
        mpstr=mpstr+"'O-DIST-' || s.no1 As invno,s.no1 As invnoo, strftime('%d/%m/%Y',s.[DATE],'LOCALTIME') As invdate, strftime('%d/%m/%Y','','LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',s.duedate,'LOCALTIME') as duedate, s.dramount As gross,s.Paid As paid,(cast(s.dramount as decimal(30,2))-cast(s.paid as decimal(30,2))) as dueamt,s.narration As remarks, s.SERIESNAME AS seriesname FROM OPENINGBALANCE as s LEFT OUTER JOIN party as p ON s.Pcode = p.pcode where (strftime('%Y-%m-%d',s.[date],'LOCALTIME') between   "+fromdate2+" and  "+todate2+") And s.pcode in ("+pcode+") and cast(s.[dramount] as decimal(30,2)) >= cast(s.Paid  as decimal(30,2)) and upper(type)=upper('distribution') union all ";
        mpstr=mpstr+"SELECT p.pname As party,p.City As city,p.Phone1 As ph1,p.Phone2 As ph2,p.Phone3 As ph3,p.Address1 as address1, p.Address2 as address2,'SALE-' || s.Invno As invno,s.Invno As invnoo,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') As invdate, strftime('%d/%m/%Y',s.Lrdate,'LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',s.duedate,'LOCALTIME') as duedate,s.gross As gross,s.Paid As paid,(cast(s.gross as decimal(30,2))-cast(s.paid as decimal(30,2))) as dueamt, s.remarks As remarks, s.SERIESNAME AS seriesname FROM sale as s LEFT OUTER JOIN  party as p ON s.Pcode = p.pcode where (strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") And s.pcode in ("+pcode+") and cast(s.Gross as decimal(30,2)) >=cast(s.Paid  as decimal(30,2)) union all ";
        // The ORDER BY inside t does not change the sums; it only orders rows before aggregation.
        mpstr=mpstr+"SELECT party.pname As party,Party.City As city,Party.Phone1 As ph1,Party.Phone2 As ph2,Party.Phone3 As ph3,Party.Address1 as address1, Party.Address2 as address2,'TOUT-' || tout.Invno As invno,tout.Invno As invnoo,strftime('%d/%m/%Y',tout.Invdate,'LOCALTIME') As invdate,  strftime('%d/%m/%Y',tout.Lrdate,'LOCALTIME')  As lrdate,  strftime('%d/%m/%Y',tout.duedate,'LOCALTIME') as duedate,tout.gross As gross, tout.Paid As paid,(cast(tout.gross as decimal(30,2))-cast(tout.paid as decimal(30,2))) as dueamt,tout.remarks As remarks, tout.SERIESNAME AS seriesname FROM Transferout as tout LEFT OUTER JOIN party ON tout.Pcode = party.pcode where  (strftime('%Y-%m-%d',tout.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") and  tout.pcode in ("+pcode+") and   cast(tout.Gross as decimal(30,2)) >=cast(tout.Paid  as decimal(30,2)) order by invdate desc,invno desc) as t ";  
        // invdate is dd/mm/yyyy text, so substr rebuilds it as yyyymmdd to sort by real date
        // order. The TOTAL row's empty invdate yields an empty key, which sorts below every dated
        // row and lands last in descending order.
        mpstr="select * from ("+mpstr+") order by substr(invdate,7,4)||substr(invdate,4,2)||substr(invdate,1,2) desc,invno desc";
        // No bind arguments are used, because every value has already been concatenated into the
        // SQL text.
        Cursor cur = db.rawQuery(mpstr,new String[]{});
        return cur;
    }
    /**
     * Same date and pcode handling as getAllStock, but with inner joins, so rows whose party code
     * has no match in party are dropped.
     */
    Cursor getAllStockByFilter(String search,int showstock,String fromdate,String todate,String pcode) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	String fromdate2=(fromdate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+fromdate.replace("'", "''")+"','LOCALTIME')": "''");
    	String todate2=(todate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+todate.replace("'", "''")+"','LOCALTIME')": "''");
    	String mpstr = "SELECT p.pname As Party,p.City As City,p.Phone1 As Ph1,p.Phone2 As Ph2,p.Phone3 As Ph3,p.Address1, p.Address2,";
        // Sales need gross strictly above paid, so fully paid invoices are excluded. Lrdate and
        // duedate are returned unformatted, and Invdate is capitalised to match the outer ORDER
        // BY.
        mpstr=mpstr+"'SALE-' || s.Invno As Invno,s.Invno As Invnoo,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') As Invdate, s.Lrdate As Lrdate,s.duedate,s.gross As gross,s.Paid As Paid,(cast(s.gross as decimal(30,2))-cast(s.paid as decimal(30,2))) as dueamt, s.remarks As Remarks, s.SERIESNAME AS SERIESNAME FROM sale as s INNER JOIN party as p ON s.Pcode = p.pcode where (strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") And s.pcode in ("+pcode+") and s.Gross > s.Paid union all ";
        // Transfers compare integer casts, so gross 100.75 against paid 100.25 becomes 100 against
        // 100, and the row is left out.
        mpstr=mpstr+"SELECT party.pname As Party,Party.City As City,Party.Phone1 As Ph1,Party.Phone2 As Ph2,Party.Phone3 As Ph3,Party.Address1, Party.Address2,'TOUT-' || tout.Invno As Invno,tout.Invno As Invnoo,strftime('%d/%m/%Y',tout.Invdate,'LOCALTIME') As Invdate,tout.Lrdate As Lrdate,tout.duedate,tout.gross As gross, tout.Paid As Paid,(cast(tout.gross as decimal(30,2))-cast(tout.paid as decimal(30,2))) as dueamt,tout.remarks As Remarks, tout.SERIESNAME AS SERIESNAME FROM Transferout as tout INNER JOIN party ON tout.Pcode = party.pcode where  (strftime('%Y-%m-%d',tout.invdate,'LOCALTIME') between "+fromdate2+" and  "+todate2+") and  tout.pcode in ("+pcode+") and   cast(tout.Gross as integer) > cast(tout.Paid  as integer)  ";
        // Same yyyymmdd rebuild of the dd/mm/yyyy Invdate as in getAllStock, newest first, then by
        // Invno.
        mpstr="select * from ("+mpstr+") order by substr(Invdate,7,4)||substr(Invdate,4,2)||substr(Invdate,1,2) desc,Invno desc";
          	
        Cursor cur = db.rawQuery(mpstr,new String[]{});
        return cur;
    }    
}
