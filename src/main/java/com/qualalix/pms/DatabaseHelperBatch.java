/*
 * Opens a SQLite product database kept as a file under external storage and runs read-only queries
 * that join product rows to stock rows on pno1. The constructors choose the file, and the query
 * methods each open the database and return a live Cursor that the caller must close.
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

public class DatabaseHelperBatch extends SQLiteOpenHelper{
    
	static final String rowid="rowid";    static final String employeeTable="product";
   
	 static final String pno_one = "pno1";
    static final String colpname="pname";
    static final String colID="pno1";
   
    static final String colrate="mrp";
   

    static final String viewEmps="ViewEmps";
    private static String DB_PATH1 =Environment.getExternalStorageDirectory().getPath() + File.separator +  "PMSDB" + File.separator;
    static  String dbName=DB_PATH1+"pmsapp.db";
    SharedPreferences.Editor edit;
	SharedPreferences pref;
	
    public DatabaseHelperBatch(Context context){
    	
    	   super(context, dbName, null, 4);
    }
    
    
    /**
     * Also overwrites the static dbName, so any helper built later with the one-argument
     * constructor opens this catname file too.
     */
    public DatabaseHelperBatch(Context context,String catname){
    	super(context, DB_PATH1+catname, null, 4);	
    	dbName=DB_PATH1+catname;
    }
    
	 @Override
	 public void onCreate(SQLiteDatabase db) {
	          InsertEmps(db);
	 }
	  
	 // Upgrading database 
	 @Override
	 public void onUpgrade(SQLiteDatabase db, int oldVersion,
	         int newVersion) {
	        // Only the view is dropped on a version change; the product table and its data stay.
	        db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
	     onCreate(db);

	 }
	 
	 void InsertEmps(SQLiteDatabase db) {
	     new ContentValues();
	 }
	 
	 
	 
	 /**
	  * The left join yields one row per distinct stock batch, or one row with null stock columns
	  * if the product has no stock.
	  */
	 Cursor getAllProduct(String barcode){
			SQLiteDatabase db = this.getWritableDatabase();
		String mpstr="SELECT distinct p.pno1 as _id,p.pname,s.salerate as salerate,s.mrp as mrp,s.batchno FROM  "+employeeTable+
					" as p "+
					"  left outer join stock as s on p.pno1=s.pno1   WHERE p.pno1=? ";
			
			Cursor cur = db.rawQuery(mpstr, new String[]{String.valueOf(barcode)});
			return cur;
		}

Cursor getAllProduct(String barcode, int showinstock){
			
			
			SQLiteDatabase db = this.getWritableDatabase();
			String mpstr ="";
			 
					// Only the value 2 returns the numeric quantity, with null shown as 0. Any
					// other value returns 'A' when quantity is above 0 and 'N' otherwise, so a
					// null quantity gives 0 and then 'N'.
					if (showinstock==2){
						
					 mpstr = "Select distinct p.pno1 as _id ,p.pname,s.batchno,s.salerate,s.mrp, ifnull(s.quantity,0) as quantity " +
						 		" from  product p  left outer join  stock s  on p.pno1=s.pno1    WHERE p.pno1=? ";
						
						}
					else{
					
						 mpstr = "Select distinct p.pno1 as _id,p.pname,s.batchno,s.salerate,s.mrp , case when  ifnull(s.quantity,0)>0 then 'A' else 'N' end as quantity from  product p  left outer join  stock s  on p.pno1=s.pno1    WHERE p.pno1=? ";
				}


			
			Cursor cur = db.rawQuery(mpstr, new String[]{String.valueOf(barcode)});
			return cur;
		}    
    
 Cursor getAllProductByFilter(String prodname){
			
			
			SQLiteDatabase db = this.getWritableDatabase();
			 
						// Grouping by pno1 with max(entdate) makes SQLite take s.salerate from the
						// latest stock entry. That rate becomes mrp only when it is above 0;
						// otherwise the product's own salerate is used.
						String	mpstr = "Select distinct p.rowid,p.pno1 as _id ," +
								"p.pno1," +
								" (select case when ifnull(s.salerate,0)>0 then s.salerate else p.salerate end  ) as mrp," +
								"max(s.entdate) as entdate1," +
								"p.pname from product p left outer join stock s on s.pno1=p.pno1  " +
										" WHERE  p.pname LIKE ?   group by p.pno1  ORDER BY p.pname asc";

			
			// Wrapping the name in % turns the search into a substring match, and SQLite's LIKE
			// ignores ASCII case.
			Cursor cur = db.rawQuery(mpstr, new String[]{"%"+prodname+"%"});
			return cur;
		}    
 
}
