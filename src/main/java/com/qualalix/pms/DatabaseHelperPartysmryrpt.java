/*
 * Opens the same PMSDB database path as the other report helpers and lists sales invoices within a
 * date range for a party summary report. Both query methods build the identical SQL: party name,
 * the sale rowid as _id, invoice number, invoice date as dd/mm/yyyy, gross rounded to two places,
 * and constant 0.00 credit and collection columns, ordered by party name. onCreate creates nothing
 * and onUpgrade only drops ViewEmps.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperPartysmryrpt extends SQLiteOpenHelper {
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
    // Database path and table name
    private static String DB_PATH1 = 	Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    /**
     * Shared by all instances; the two-argument constructor overwrites it with the path it opens.
     */
    static String dbName = DB_PATH1+"pmsapp.db";
   static final String employeeTable = "sale";

    // Table columns
    static final String colID = "quantity";
    static final String colpname = "pname";
    static final String quantity = "quantity";
    static final String entdate = "entdate";
    static final String rowid = "rowid";
    static final String viewEmps = "ViewEmps";

    // database version
    static final int dbVersion = 4;

    public DatabaseHelperPartysmryrpt(Context context){
        super(context, dbName, null, dbVersion);
    }
    
    public DatabaseHelperPartysmryrpt(Context context,String DBNAME){
        super(context, DB_PATH1+DBNAME, null, dbVersion);
        // Later one-argument constructions will open this same path, because dbName is static.
        dbName = DB_PATH1+DBNAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
        onCreate(db);
    }

    /**
     * The rowid is aliased _id because Android's CursorAdapter requires a column with that name.
     */
    Cursor getAllStock(int showstock,String fromdate,String todate,String groupname) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	// A non-empty date is quoted with its single quotes doubled and converted by strftime to
    	// yyyy-mm-dd local time for the BETWEEN test.
    	String fromdate2=(fromdate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+fromdate.replace("'", "''")+"','LOCALTIME')": "''");
    	String todate2=(todate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+todate.replace("'", "''")+"','LOCALTIME')": "''");
    	
        // saledetail is joined without an ON clause, so each sale repeats once per saledetail row;
        // DISTINCT collapses those repeats, since every selected column comes from sale or party.
        // An empty saledetail table yields no rows. gross 12.345 rounds to 12.35, though binary
        // floating point can shift some halves.
        String mpstr="select distinct p.pname,s.rowid as _id,s.invno,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as invdate,round(s.gross,2) as gross, 0.00 as credit,0.00 as collection from sale as s inner join saledetail as sd left outer join party as p on p.pcode=s.pcode where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate2+" and "+todate2+" order by p.pname";
            
        Cursor cur = db.rawQuery(mpstr,new String[]{});
        return cur;
    }
    /**
     * Builds exactly the same query as getAllStock, so for the same dates it returns the same
     * rows.
     */
    Cursor getAllStockByFilter(String search,int showstock,String fromdate,String todate,String groupname) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	String fromdate2=(fromdate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+fromdate.replace("'", "''")+"','LOCALTIME')": "''");
    	String todate2=(todate.equals("")==false? "strftime('%Y-%m-%d'"+",'"+todate.replace("'", "''")+"','LOCALTIME')": "''");
        
        String mpstr="select distinct p.pname,s.rowid as _id,s.invno,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as invdate,round(s.gross,2) as gross, 0.00 as credit,0.00 as collection from sale as s inner join saledetail as sd left outer join party as p on p.pcode=s.pcode where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "+fromdate2+" and "+todate2+" order by p.pname";            
        Cursor cur = db.rawQuery(mpstr,new String[]{});
        return cur;
    }    
}
