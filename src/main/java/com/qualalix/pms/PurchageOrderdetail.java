/*
 * Shows the lines of one purchase order in a grid and lets the user delete a single line, reject
 * the whole order, or confirm it and move on. onCreate reads the order number, order type and
 * database file name from the "MyPrefs" preferences, opens that SQLite file under the PMSDB folder
 * of external storage, and wires the buttons. onStart then builds a DatabaseHelperPurchageOrder
 * and fills the grid, and it runs again whenever the screen returns. The grid and both deletes use
 * s, the "orderno" extra, while sno from preferences only feeds messages and back navigation.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchageOrderdetail extends Activity {
	
	/**
	 * Folder of the database file: a PMSDB directory at the root of external storage, ending in a
	 * separator so a file name can be appended directly.
	 */
	private static String DB_PATH1 =Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    /**
     * onCreate overwrites this from the "datafile" preference, defaulting to "pmsapp1.db"; because
     * it is static, the new value is shared by every instance of this class.
     */
    private static String DB_NAME1="pmsapp.db";
    GridView grd;
    Button btnsubmit,btnBack,btnreject;
    /**
     * s is the order number from the launching intent and drives the grid and the deletes; sno is
     * the number stored in preferences under "order_no".
     */
    String s,sno;
    int ordertype1;
	DatabaseHelperPurchageOrder  dbHelp;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	final Context context=this;
	String fetchedVariable;
	SQLiteDatabase db;
	TextView tnoofitem,tvtotal,txtMsg,txtMsg1;
	Bundle extras;
	String DBNAME="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchage_orderdetail);
		this.pref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// Read in onCreate, before the submit button replaces "order_no", so sno keeps the number
		// of the order on screen.
		sno=pref.getString("order_no", "0");
		ordertype1=pref.getInt("ordertype", 0);
		this.pref=getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		DB_NAME1=pref.getString("datafile","pmsapp1.db");
		DBNAME=DB_PATH1+DB_NAME1;
		 // Opened from the full path, and kept open in db for deleteorder and toDelete.
		 db = openOrCreateDatabase(DB_PATH1+DB_NAME1, MODE_PRIVATE, null) ;
	      // From here on, pref points at the default preferences, not "MyPrefs"; the handlers
	      // below that write "MyPrefs" reassign pref before editing.
	      pref = PreferenceManager.getDefaultSharedPreferences(this);
		btnsubmit=(Button) findViewById(R.id.btnsubmit);
		tnoofitem=(TextView) findViewById(R.id.txtnoofitem1);
		tvtotal=(TextView) findViewById(R.id.txtamount);
		btnBack=(Button) findViewById(R.id.btnback);
	    btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(PurchageOrderdetail.this, "Please wait...", Toast.LENGTH_SHORT).show();
						String pagetype="0";
												Intent intent = getIntent();
												try
												{
													// getStringExtra returns null rather than throwing
													// when the extra is absent, so pagetype can be null
													// here.
													pagetype=intent.getStringExtra("pagetype");
												}catch(Exception er){}
				// Returns to PurchageOrder with the preference order number and the backmove flag
				// set, and with modify false.
				Intent inn=new Intent(context,PurchageOrder.class);
				inn.putExtra("pagetype", pagetype);
				inn.putExtra("modify", false);
				inn.putExtra("orderno", sno);  
				inn.putExtra("backmove", true);
				startActivity(inn);
				finish();
			}
		});
	    Intent in=this.getIntent();
	    // getExtras() must be non-null, so this screen has to be started with extras; a missing
	    // "orderno" leaves s null, and the grid query then receives null.
	    this.s=in.getExtras().getString("orderno");
	    
	    btnsubmit.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				String s="Your order no. "+sno+"successfully created";
				PurchageOrderdetail.this.pref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
				// The next order number is the current local time as a 14-digit string of year,
				// month, day, hour, minute and second, so two submits within the same second give
				// the same value.
				SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMddHHmmss");
				String currentDateandTime = sdf.format(new Date());
				 PurchageOrderdetail.this.edit=PurchageOrderdetail.this.pref.edit();
	    		PurchageOrderdetail.this.edit.putString("order_no", currentDateandTime);
	    		PurchageOrderdetail.this.edit.putBoolean("orderin", false);
	    		// commit writes synchronously, so the new number is stored before the dialog lets
	    		// the user leave.
	    		PurchageOrderdetail.this.edit.commit();
	    		// The dialog cannot be cancelled, so the user must pick Yes or No, and both
	    		// answers finish this screen.
	    		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				 // set title
				 alertDialogBuilder.setTitle("Digital PMS");

				 // set dialog message
				 alertDialogBuilder
					.setMessage("Order  "+sno+"  successfully saved.\nDo you want to create new order?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, close
						// current activity
					
						dialog.cancel();
						String pagetype="0";
						Intent intent = getIntent();
						try
						{
							pagetype = intent.getStringExtra("pagetype");
						}catch(Exception erf){}
						// Yes opens PurchageOrder with modify false and no order number extra;
						// only the "order_no" stored above carries the new number.
						Intent in=new Intent(PurchageOrderdetail.this.context, PurchageOrder.class);
						in.putExtra("modify", false);
						in.putExtra("pagetype", pagetype);
						startActivity(in);
						finish();
						
					}
				  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						String pagetype="0";
						Intent intent = getIntent();
						try
						{
							pagetype = intent.getStringExtra("pagetype");
						}catch(Exception erf){}
						 
					 Intent inti=new Intent(PurchageOrderdetail.this.context,EntryActivity.class);
   	    			Intent i=new Intent(PurchageOrderdetail.this.context,homrgrid.class);
   	    			Intent in=new Intent(PurchageOrderdetail.this.context,orderlist.class);
   	    			 // A pagetype of 0 returns to EntryActivity, and any other number, including
   	    			 // 1, goes to homrgrid; a value that is not a number makes parseInt throw.
   	    			 if (Integer.parseInt(pagetype)==0)
				    	{
				    		inti.putExtra("pagetype", pagetype);
					    	startActivity(inti);
					    	finish();
				    	}
				    	else if (Integer.parseInt(pagetype)==1)
				    	{
				    		i.putExtra("pagetype", pagetype);
					    	startActivity(i);
					    	finish();	
				    	}
				    	else
				    	{
				    		i.putExtra("pagetype", pagetype);
					    	startActivity(i);
					    	finish();	
				    	}
	    			
					}
				});
					 // create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					 alertDialog.show();
			}
		});
	    btnreject=(Button) findViewById(R.id.btnReject);
	    
	    btnreject.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
	
				InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// Closes the soft keyboard before the dialog appears.
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	 	    	

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				 // set title
				 alertDialogBuilder.setTitle("Digital PMS");

				 // set dialog message
				 alertDialogBuilder
					.setMessage("Do you want to reject this order?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, close
						// current activity
				try
					{
				// The toast is shown before the delete runs, so it still appears if deleteorder
				// throws; the exception text then follows in a second toast.
				Toast.makeText(context, "Order successfully rejected.", Toast.LENGTH_LONG).show();
				// This deletes by s, the number whose lines are shown in the grid.
				deleteorder(s);
				
					}catch(Exception er)
					{
						Toast.makeText(context, er.toString(), Toast.LENGTH_SHORT).show();
					}
				dialog.cancel();
				
				String pagetype="0";
				Intent intGet = getIntent();
				
						try
							{
							// When the extra is missing, getStringExtra returns null and calling
							// equals on it throws, which the empty catch absorbs, leaving pagetype
							// at "0". When the extra is present, equals(null) is false and its
							// value is taken.
							if (!intGet.getStringExtra("pagetype").equals(null))
					    		{
					    			String str = intGet.getStringExtra("pagetype");  
					    			
					    			pagetype=str;
					    		}
					    		if (!intGet.getStringExtra("detailtype").equals(null))
					    		{
					    			String str1 = intGet.getStringExtra("detailtype");  
					    			
				    	    	
					    		}
				    	    	
							}catch(Exception erf){}
					    
			 Intent inti=new Intent(PurchageOrderdetail.this.context,EntryActivity.class);
   	    			Intent i=new Intent(PurchageOrderdetail.this.context,homrgrid.class);
   	    			Intent in=new Intent(PurchageOrderdetail.this.context,orderlist.class);
			// Routes the same way as after submit: 0 goes to EntryActivity, while 1 and any other
			// number go to homrgrid.
			if (Integer.parseInt(pagetype)==0)
	    	{
	    		inti.putExtra("pagetype", pagetype);
		    	startActivity(inti);
		    	finish();
	    	}
	    	else if (Integer.parseInt(pagetype)==1)
	    	{
	    		i.putExtra("pagetype", pagetype);
		    	startActivity(i);
		    	finish();	
	    	}
	    	else
	    	{
	    		inti.putExtra("pagetype", pagetype);
		    	startActivity(i);
		    	finish();	
	    	}
			}
		  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
					 // create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					 alertDialog.show();
			}
		});
	    
	    grd = (GridView) findViewById(R.id.grdEmp);
	    grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View v, int position, 
	                long snoid) {
	    	// Stores the tapped row id in "MyPrefs" so the Yes handler can read it back after the
	    	// dialog; snoid is the id the cursor adapter reports, taken from the cursor's _id
	    	// column.
	    	pref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
	    	edit=pref.edit();
	    	edit.putString("rowid", String.valueOf(snoid));
	    	edit.putBoolean("editmode", true);
	    	edit.commit();
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 // set title
			 alertDialogBuilder.setTitle("Digital PMS");

			 // set dialog message
			 alertDialogBuilder
				.setMessage("Do you want to delete ?")
				.setCancelable(false)
				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					
					
					String rowid=pref.getString("rowid", "0");
					toDelete( rowid);
					dialog.cancel();
				
					// Calling onStart directly rebuilds the helper and reruns populateGrid, so the
					// grid and the totals show the result of the delete.
					onStart();
					
				}
			  })
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					
					dialog.cancel();
				}
			 });
				 // create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				 alertDialog.show();
	                
	            }
	        });
	    
	    txtMsg = (TextView) findViewById(R.id.txtEmpMsg);
		txtMsg.setVisibility(View.GONE);
	
	}
	@Override
	protected void onStart() {
		super.onStart();
		 // Runs after onCreate and on every return to the screen, so the grid is queried again
		 // each time; the helper gets only the file name, not the PMSDB path.
		 dbHelp=new  DatabaseHelperPurchageOrder(this,DB_NAME1);
	     populateGrid();
	
	}
	/**
	 * Removes the order header first and then every line with the same serial number, each through
	 * a bound parameter.
	 */
	@SuppressWarnings("unchecked")
	public void deleteorder(String sno)
	{
	       db.execSQL("DELETE FROM purchaseorder  WHERE serialno=?;", new Object[]{sno});
	       db.execSQL("DELETE FROM purchaseorderdetail  WHERE serialno=?;", new Object[]{sno});
	}
	/**
	 * Deletes one line by its snodetail value, then recomputes the header of the order in s from
	 * the lines that remain.
	 */
	@SuppressWarnings("unchecked")
	public void toDelete(String snoid )
	{
	       db.execSQL("DELETE FROM purchaseorderdetail WHERE  snodetail=?;", new Object[]{snoid});
	       // Each header value is a subquery over the remaining lines. For example, with amounts
	       // 12.5 and 7.25, deleting the first leaves noofitem 1 and total and gross 7.25. With no
	       // lines left, ifnull keeps total and gross at 0, while SUM makes tax, discount and
	       // netamount NULL.
	       db.execSQL("UPDATE purchaseorder SET noofitem=(SELECT count(*) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno), total=(SELECT ROUND(ifnull(SUM(amount),0),2) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno), gross=(SELECT ROUND(ifnull(SUM(amount),0),2) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno),"
	       		+ " tax=(SELECT SUM(tax) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno), discount=(SELECT SUM(discount) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno), netamount=(SELECT SUM(netamountt) FROM purchaseorderdetail d WHERE d.serialno=purchaseorder.serialno) WHERE serialno=?;", new Object[]{s});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	} 
	private void populateGrid() {
		try
		{
		// Called with the order number s; the cursor must carry the line columns mapped below, the
		// header's noofitem and total, and an _id column for the adapter.
		Cursor c = dbHelp.getAllEmployees(s);
		if(c != null)
		{
			// from and to are paired by index: pname goes to txtproduct, rate to txtrate, quantity
			// to txtquantity, amount to txttotal and batchno to txtbatch.
			String[] from = new String[]{ "pname", "rate", "quantity", "amount", "batchno" };
			int[] to = new int[]{R.id.txtproduct, R.id.txtrate,R.id.txtquantity,R.id.txttotal,R.id.txtbatch };
			SimpleCursorAdapter sca = new SimpleCursorAdapter(this, 
					R.layout.ordergridrow, c, from, 
					to,0);
			
			grd.setAdapter(sca);
			// The summary fields come from the first row only, so they keep their old text when
			// the order has no lines.
			if (c.moveToFirst()) 
			{       
			      String noofitem=c.getString(c.getColumnIndex("noofitem"));
			      String total=c.getString(c.getColumnIndex("total"));
			      tnoofitem.setText(noofitem);
			      tvtotal.setText(total);
			} 
			if(c.getCount()==0)
			{
				txtMsg.setText("No Records Found: Create st least one order.");
			}
			else
			{
				// For a cursor of 3 rows this reads "3: Records Found.".
				txtMsg.setText(String.valueOf(c.getCount())+":"+" Records Found.");
			}
		}
		}catch(Exception ex){txtMsg.setText(ex.toString());}
	}

}
