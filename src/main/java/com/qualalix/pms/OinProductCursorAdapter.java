/*
 * Binds an order's product-detail rows to a list layout and adds edit and delete actions to each
 * row. Each constructor reads the database file name and the current order number from the
 * "MyPrefs" shared preferences. It opens that database under a PMSDB folder on external storage
 * and reads whether the order is flagged as uploaded. bindView uses that flag to disable both
 * action icons. Otherwise each icon asks for confirmation before it edits through orderin, or
 * deletes the detail row and recomputes the order's tax, discount and net totals. A separate
 * helper shows a text-entry dialog that only reports through toasts whether the entry was empty.
 */
package com.qualalix.pms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class OinProductCursorAdapter extends SimpleCursorAdapter{
	Context appContext;
	String url = ""; 	
	SharedPreferences pref,prefCopy;
	SharedPreferences.Editor editor,prefCopyEditor;
	/**
	 * The trailing separator lets a bare file name be appended directly, giving the full path
	 * stored in DBNAME.
	 */
	String dbPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "PMSDB" + File.separator;
	/**
	 * The constructors replace this default with the "datafile" preference, which falls back to
	 * "pmsapp1.db".
	 */
	String dbName="pmsapp.db";
	String DBNAME="";
	/**
	 * Holds 1 when the order's orderin row is flagged uploaded. It stays 0 when no row matches or
	 * the database did not open, and ifnull also turns a null column into 0.
	 */
	int uploaded=0;
	Cursor orderDetailCursor;
	SQLiteDatabase db;

    int layoutRes;
	String [] fromColumns;
	int [] toViews;

	public OinProductCursorAdapter(Context context, int layout, Cursor c,
                                   String[] from, int[] to) {
		// Passes 0 as flags, so the base adapter neither auto-requeries nor registers a content
		// observer.
		super(context, layout, c, from, to,0);
		appContext=context;
		pref = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		prefCopy = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		String datafilen = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");			
		dbName = datafilen;
		DBNAME=dbPath+dbName;
		// An open failure is swallowed and db stays null, so the query below is guarded with a
		// null check.
		try{
    			db = appContext.openOrCreateDatabase(dbPath+dbName, 0, null);
    	}catch(Exception e){}
		
		// The order number saved under "order_no" selects which orderin row's upload flag is read.
		String s=pref.getString("order_no", "");
		String mpstr="select ifnull(uploaded,0) as uploaded from orderin where serialno=?";
		Cursor cup=db==null?null:db.rawQuery(mpstr,new String[]{s});
		// Only the first matching row is read.
		if(cup!=null && cup.getCount()>0){
			cup.moveToFirst();
			uploaded=cup.getInt(cup.getColumnIndex("uploaded"));			
		}	
	}

	public OinProductCursorAdapter(Context context, int layout, Cursor c,
                                   String[] from, int[] to, int flag) {
		// Same setup as the other constructor, but the caller's flags go to the base adapter.
		super(context, layout, c, from, to, flag);
		appContext=context;
		pref = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		prefCopy = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		String datafilen = appContext.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");			
		dbName = datafilen;
		DBNAME=dbPath+dbName;
		try{
	    		db = appContext.openOrCreateDatabase(dbPath+dbName, 0, null);
		}catch(Exception e){}
		String s=pref.getString("order_no", "");
		String mpstr="select ifnull(uploaded,0) as uploaded from orderin where serialno=?";
		Cursor cup=db==null?null:db.rawQuery(mpstr,new String[]{s});
		if(cup!=null && cup.getCount()>0){
			cup.moveToFirst();
			uploaded=cup.getInt(cup.getColumnIndex("uploaded"));			
		}
		
	}

	@Override
	public void bindView(View view, Context context, Cursor c) {     	
		super.bindView(view, context, c);
		// Read again on every bind, so the listeners use the order number current at bind time. It
		// is final so the dialog callbacks can capture it.
		final String s=pref.getString("order_no", "");
		ImageView imgdelproduct;
		ImageView imgeditproduct;
		imgdelproduct=(ImageView) view.findViewById(R.id.imgdelproduct);
		imgeditproduct=(ImageView) view.findViewById(R.id.imgeditproduct);
		TextView txtpno1=(TextView) view.findViewById(R.id.txtpno1);
		TextView txtbatch=(TextView) view.findViewById(R.id.txtbatch);
		
		
		// An uploaded order can no longer be edited or deleted
		if(uploaded==1)
		{
			imgeditproduct.setEnabled(false);
			imgdelproduct.setEnabled(false);
		}
		// Setting a new listener replaces the one left on a recycled row view. The click reads
		// txtpno1 and txtbatch at click time.
		imgeditproduct.setOnClickListener(  new View.OnClickListener() {			
			public void onClick(View arg0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle("Digital PMS");
				alertDialogBuilder
						.setMessage("Do you want to edit ?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										String rowid=pref.getString("rowid", "0");
										dialog.cancel();
										// The row's displayed product number and batch identify
										// the item to edit.
										orderin.mpEditProduct(txtpno1.getText().toString(),txtbatch.getText().toString());
										
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();	
			}
		});
		
		imgdelproduct.setOnClickListener(  new View.OnClickListener() {			
			public void onClick(View arg0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				alertDialogBuilder.setTitle("Digital PMS");
				alertDialogBuilder
						.setMessage("Do you want to delete ?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										String rowid=pref.getString("rowid", "0");
										dialog.cancel();
										// Deletes every detail row with this order serial, product
										// number and batch, not a single row by id.
										String mpstr="delete from orderindetail where serialno=? and pno_one=? and batchno=?";
										db.execSQL(mpstr, new Object[]{s, txtpno1.getText().toString(), txtbatch.getText().toString()});
										Toast.makeText(appContext, "Product deleted successfully.", Toast.LENGTH_LONG).show();
										mpstr="select * from orderindetail where serialno=?";
										// Re-reads the order's remaining detail rows after the
										// delete.
										orderDetailCursor=db.rawQuery(mpstr, new String[]{s});
										orderin.populateGrid();
										orderin.mpShowNoofItemQty();
										// Recomputes the header totals from the remaining detail
										// rows. Each of the four placeholders binds the same
										// serial s. For example, remaining tax values 5 and 7 set
										// tax to 12. If no detail rows remain, SQLite's sum yields
										// NULL for each total.
										db.execSQL("update orderin set tax =(select sum(tax) from orderindetail where serialno=?), "+
												" discount=(select sum(discount) from orderindetail where serialno=?) ,"+
												" netamount=(select sum(netamountt) from orderindetail where serialno=?)"+
												" where serialno=?", new Object[] {s, s, s, s});
										
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();					
			}
		});
	
	}
	
	/**
	 * Builds a dialog with one text field. opttype picks which messages the buttons show, and any
	 * other value makes both buttons do nothing beyond closing.
	 */
	public void ShowInputDialog(Context context,String title, String msg,String okbuttontext,String cancelbuttontext,String opttype) {

		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		final EditText edittext = new EditText(context);
		alert.setMessage(msg);
		alert.setTitle(title);
		alert.setView(edittext);

		alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				// Upper-casing opttype makes the match case-insensitive. Trimming means an entry
				// of only spaces counts as empty.
				if ("VALIDATE LICENCE".equals(opttype.toUpperCase())){
					if(!edittext.getText().toString().trim().equals("")){
						 Toast.makeText(appContext, "Validating....", Toast.LENGTH_SHORT).show();
					}
					else Toast.makeText(appContext, "License no should not be empty.", Toast.LENGTH_SHORT).show();					
				}
				if ("VALIDATE OPERATOR".equals(opttype.toUpperCase())){
					if(!edittext.getText().toString().trim().equals("")){
						Toast.makeText(appContext, "Refreshing operator..", Toast.LENGTH_SHORT).show();
					}
					else Toast.makeText(appContext, "Operator id should not be empty.", Toast.LENGTH_SHORT).show();					
				}
			}
		});

		// Cancelling shows a message only for the two recognised operation types.
		alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				if ("VALIDATE LICENCE".equals(opttype.toUpperCase()))
					Toast.makeText(appContext, "Validation of firm canceled.", Toast.LENGTH_SHORT).show();
				if ("VALIDATE OPERATOR".equals(opttype.toUpperCase()))
					Toast.makeText(appContext, "Validation of operator canceled.", Toast.LENGTH_SHORT).show();
			}
		});
		alert.show();
	}
}
