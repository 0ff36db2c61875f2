/*
 * Lists stock from the same external-storage SQLite file, joining stock rows to product names on
 * pno1. Setup matches the receipt helper: version 4, an empty onCreate, and an upgrade that only
 * drops ViewEmps. The four queries cover per-batch rows or per-product totals, each with or
 * without a name filter. In every query, showstock 2 returns numeric quantities and any other
 * value returns an A/N availability flag.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class DatabaseHelperStock extends SQLiteOpenHelper {
   
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
    /**
     * Static and shared by all instances; the two-argument constructor overwrites it.
     */
    static String dbName =DB_PATH1 + "pmsapp.db";
	static final String employeeTable = "product";
	static final String colID = "quantity";
	static final String quantity= "quantity";
	static final String entdate= "entdate";
	static final String rowid="rowid";
	static final String viewEmps = "ViewEmps";
	static final String colpname= "pname";
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
	
	public DatabaseHelperStock(Context context) {
		super(context, dbName, null, 4);
	


	}
	
public DatabaseHelperStock(Context context,String dbName1) {
	super(context, DB_PATH1 + dbName1, null, 4);
	dbName=DB_PATH1 + dbName1;
	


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
	 * Returns one row per distinct batch line, sorted by product name; the inner join drops stock
	 * rows that have no product.
	 */
	Cursor getAllStock(int showstock) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		String mpstr="";
		
		// showstock 2 lists the quantities, otherwise only an availability flag (A/N)
		if (showstock==2)
		{
		
		 mpstr="Select distinct s.pno1 as _id ,s.batchno,s.salerate,s.mrp, ifnull(s.quantity,0) as quantity , p.pname "+ 
				         "from  product p inner  join  stock s  on p.pno1=s.pno1   ORDER BY p.pname asc";
		} else{
			
			
			
			// Gives 'A' only when the quantity is above zero; 0, null and negative values give
			// 'N'.
			mpstr="Select distinct s.pno1 as _id,s.batchno,s.salerate,s.mrp , case when  ifnull(s.quantity,0)>0 then 'A' else 'N' end as quantity, p.pname from  " +
					    "product p inner  join  stock s  on p.pno1=s.pno1   ORDER BY p.pname asc";
	
	
			
		}

		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
	
	/**
	 * The search text is wrapped in % and quoted, so "para" matches any name containing it,
	 * ignoring ASCII case as SQLite's LIKE does; an empty search matches every name.
	 */
	Cursor getAllStockByFilter(String search,int showstock) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String mpstr="";
		if (showstock==2)
		{
		
		 mpstr="Select distinct s.pno1 as _id,s.batchno,s.salerate,s.mrp , ifnull(s.quantity,0) as quantity , p.pname "+ 
				         "from  product p inner  join  stock s  on p.pno1=s.pno1 WHERE  pname LIKE "+DatabaseUtils.sqlEscapeString("%"+search+"%")+"  ORDER BY p.pname asc";
		} else{
			
			
			
			mpstr="Select distinct s.pno1 as _id ,s.batchno,s.salerate,s.mrp, case when  ifnull(s.quantity,0)>0 then 'A' else 'N' end as quantity, p.pname from  " +
					    "product p inner  join  stock s  on p.pno1=s.pno1 WHERE  pname LIKE "+DatabaseUtils.sqlEscapeString("%"+search+"%")+"  ORDER BY p.pname asc";
	
	
			
		}

		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
	/**
	 * Groups the rows by pno1 and sums quantities, so batches of 5 and 3 give 8. salerate and mrp
	 * come from whichever row of the group SQLite picks.
	 */
	Cursor getAllStockNobatch(int showstock) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String mpstr="";
		if (showstock==2)
		{
		
		 mpstr="Select distinct s.pno1 as _id,s.salerate,s.mrp,ifnull(sum(ifnull(s.quantity ,0)),0) as quantity , p.pname "+ 
				         "from  product p inner  join  stock s  on p.pno1=s.pno1 group by s.pno1   ORDER BY p.pname asc,s.entdate desc";
		} else{
			// The sum itself is the condition: any non-zero total, negative included, gives 'A',
			// and only a zero total gives 'N'.
			mpstr="Select distinct s.pno1 as _id,s.salerate,s.mrp , case when  ifnull(sum(ifnull(s.quantity ,0)),0) then 'A' else 'N' end as quantity, p.pname from  " +
					    "product p inner  join  stock s  on p.pno1=s.pno1 group by s.pno1  ORDER BY p.pname asc,s.entdate desc"; 
			
		}

		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
	
	/**
	 * Filters by name before grouping, so the totals cover only matching products; otherwise works
	 * like getAllStockNobatch.
	 */
	Cursor getAllStockByFilterNobatch(String search,int showstock) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String mpstr="";
		if (showstock==2)
		{
		
		 mpstr="Select distinct s.pno1 as _id,s.salerate,s.mrp ,ifnull(sum(ifnull(s.quantity ,0)),0) as quantity , p.pname "+ 
				         "from  product p inner  join  stock s  on p.pno1=s.pno1 WHERE  pname LIKE "+DatabaseUtils.sqlEscapeString("%"+search+"%")+" group by s.pno1 "
				         + "ORDER BY p.pname asc,s.entdate desc";
		} else{
			
			
			
			mpstr="Select distinct s.pno1 as _id ,s.salerate,s.mrp, case when  ifnull(sum(ifnull(s.quantity ,0)),0) then 'A' else 'N' end as quantity, p.pname from  " +
					    "product p inner  join  stock s  on p.pno1=s.pno1 WHERE  pname LIKE "+DatabaseUtils.sqlEscapeString("%"+search+"%")+" group by s.pno1  ORDER BY p.pname asc,s.entdate desc";
	
	
			
		}
		Cursor cur=db.rawQuery(mpstr, new String[]{});
		return cur;
	}
}
