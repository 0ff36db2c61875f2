/*
 * Shows the line items of one order from an SQLite data file on external storage, and lets the
 * user delete single lines, reject the whole order, or confirm it and move on. onCreate reads the
 * order number and the data file name from the MyPrefs preferences, opens the shared db field and
 * wires the buttons and grid. onStart builds a DatabaseHelper for the same file name and refills
 * the grid. Deletions run straight on db; a line delete also recomputes the order header before
 * calling onStart again to reload. The grid shows the order named by the orderno extra held in s,
 * while sno, read from preferences, is what the dialogs and back navigation pass on.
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

public class orderdetail extends Activity {
	
	Button btnsubmit,btnBack,btnreject;
    final Context context = this;
	GridView grd;
	TextView txtMsg,txtMsg1,tnoofitem,tvtotal;
	 int ordertype1;
	 SharedPreferences pref;
	    SharedPreferences.Editor edit;
	/**
	 * Folder on external storage that holds the data files; onCreate joins it with the file name
	 * read from preferences to build the full path.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator; 
	/**
	 * Holds this default only until onCreate replaces it with the datafile preference, which falls
	 * back to pmsapp1.db. Because the field is static, the replaced name carries over to later
	 * instances in the same process.
	 */
	private static String DB_NAME1 = "pmsapp.db";
	
	 /**
	  * Order number from the order_no preference; it appears in the confirmation message and is
	  * passed back to orderin by the back button.
	  */
	 String sno;

	/**
	 * Order number from the orderno intent extra; it selects the grid rows, the order removed by
	 * reject, and the header recomputed after a line delete.
	 */
	String s;
	String DBNAME="";
	
	Bundle extras;
	String fetchedVariable ;
	/**
	 * Open handle to the data file, used directly by the delete and update statements.
	 */
	SQLiteDatabase db;
	/**
	 * Recreated on every onStart with the current file name and used only to query the grid rows.
	 */
	DatabaseHelper dbHelp; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdetail);
		// Order number and order type are read from the private preferences before pref is
		// reassigned below.
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		sno= pref.getString("order_no", "0");
		ordertype1=pref.getInt("ordertype",0);
		// Reopens MyPrefs in multi-process mode to read the data file name; note the fallback
		// pmsapp1.db differs from the field's initial pmsapp.db.
		pref = getSharedPreferences("MyPrefs",MODE_MULTI_PROCESS);
		DB_NAME1= pref.getString("datafile","pmsapp1.db");
		DBNAME=DB_PATH1+DB_NAME1;
		// The database is opened before any listener is attached, so the handlers below can use db
		// as soon as they run.
		db=openOrCreateDatabase(DB_PATH1 + DB_NAME1, MODE_PRIVATE, null);
		// pref now points at the default preferences, but the submit and grid listeners reassign
		// it to MyPrefs before writing.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		btnsubmit=(Button)findViewById(R.id.btnsubmit);
		
		tnoofitem=(TextView)findViewById(R.id.txtnoofitem1);
		tvtotal=(TextView)findViewById(R.id.txtamount);

		btnBack=(Button) findViewById(R.id.btnback);
		// Returns to orderin for the same order with modify false and backmove true, forwarding
		// this screen's pagetype extra.
		btnBack.setOnClickListener(new View.OnClickListener() {				
	    	    public void onClick(View v) {
		    		   Toast.makeText(orderdetail.this, "Please wait...", Toast.LENGTH_SHORT).show();
			    	   String pagetype="0";
			   		   Intent intent = getIntent();
			    	    try
			    	    {
			    	     // getStringExtra returns null when the extra is absent, so pagetype can
			    	     // become null here instead of keeping its default of 0.
			    	     pagetype = intent.getStringExtra("pagetype");
			    	     
			    	    }
			    	    catch(Exception e)
			    	    {}
			    	 
	    	    	   	  Intent i=new Intent(context,orderin.class);
	    	    	   	  i.putExtra("pagetype", pagetype);

	    	    	   	  i.putExtra("modify", false);
	    	    	   	  i.putExtra("orderno", sno);
	    	    	   	  i.putExtra("backmove", true);
	    	    	   	  startActivity(i);
	    	    	   	  finish();
	    	    }
	    	});
			
		// getExtras() is non-null only when the screen was started with extras, so an orderno
		// extra must be supplied.
		s = getIntent().getExtras().getString("orderno");
		// Confirms the order: it stores a fresh order number built from the current time, clears
		// the orderin flag, then asks whether to start another order.
		btnsubmit.setOnClickListener(new View.OnClickListener() {				
    	    public void onClick(View v) {
  		    	  String s="Your order no. "+sno+"successfully created";
	    			   pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
	    			    // The pattern yyyyMMddHHmmss runs year, month, day, hour, minute and
	    			    // second together into a 14-digit string, which becomes the next order_no.
	    			    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	    		         String currentDateandTime = sdf.format(new Date());
	    		         edit = pref.edit();
	    		         edit.putString("order_no",currentDateandTime);
	    		         edit.putBoolean("orderin", false);
	    		         // commit writes synchronously, so the new order number is stored before
	    		         // the dialog opens and before any next screen reads it.
	    		         edit.commit();
	    	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	    			
	    			alertDialogBuilder.setTitle("Digital PMS");
	    			// The message shows sno, which was read in onCreate and so still holds the
	    			// number of the order just saved, not the new one.
	    			alertDialogBuilder
	    				.setMessage("Order  "+sno+"  successfully saved.\nDo you want to create new order?")
	    				.setCancelable(false)
	    				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	    					// Yes opens a blank order screen with modify false and forwards
	    					// pagetype.
	    					public void onClick(DialogInterface dialog,int id) {
	    						
	    						dialog.cancel();
	    				    	   String pagetype="0";
	    				    	   Intent intent = getIntent();
	    				    	    try
	    				    	    {
	    				    	    	 pagetype = intent.getStringExtra("pagetype");
	    				    	     
	    				    	    }
	    				    	    catch(Exception e)
	    				    	    {}
	    				    	 
	    				    	       Intent i=new Intent(context,orderin.class);
	    		    	    	   i.putExtra("modify", false);
	    		    	    	   i.putExtra("pagetype", pagetype);
	    		    	    	   startActivity(i);
	    		    	    	   finish();
	    				     }
	    				  })
	    				.setNegativeButton("No",new DialogInterface.OnClickListener() {
	    					// No leaves order entry: pagetype 0 goes to EntryActivity, and any
	    					// other number goes to homrgrid.
	    					public void onClick(DialogInterface dialog,int id) {
	    						dialog.cancel();
	    				    	   String pagetype="0";
	    				    	   Intent intent = getIntent();
	    				    	    try
	    				    	    {
	    				    	     pagetype = intent.getStringExtra("pagetype");
	    				    	     
	    				    	    }
	    				    	    catch(Exception e)
	    				    	    {}
	    				    	 
	   
		    	    	   Intent i=new Intent(context,EntryActivity.class);
		 	    	       Intent i1=new Intent(context,homrgrid.class);
		 	    	       Intent i2=new Intent(context,orderlist.class);
		    	    	   // pagetype must be a numeric string here, since Integer.parseInt throws
		    	    	   // on anything else. For example, "1" starts homrgrid and "0" starts
		    	    	   // EntryActivity.
		    	    	   if(Integer.parseInt(pagetype)==0)
		 	    	       {
		    	    		 i.putExtra("pagetype", pagetype);	 
		    	    		 startActivity(i);
		    	    		 finish();
		 	    	       }
		    	    	   else if(Integer.parseInt(pagetype)==1)
		 	    	       {
		    	    		 
		    	    		 
		    	    		 i1.putExtra("pagetype", pagetype);
		 	    	    	 startActivity(i1);
		 	    	    	 finish();
		 	    	       }
		 	    	       else {
		 	    	    	   
		 	    	    	   i1.putExtra("pagetype", pagetype);
		 	    	    	   startActivity(i1);
		 	    	    	   finish();
		 	
		 	    	       }
	    				}
	    			  });
	    			
	    				// create alert dialog
	    				AlertDialog alertDialog = alertDialogBuilder.create();
	    			
	    				// show it
	    				alertDialog.show();
				
   	    }
  		})
;
		
		btnreject=(Button)findViewById(R.id.btnReject);
		// Hides the soft keyboard, then asks for confirmation before deleting the whole order s
		// together with all its detail lines.
		btnreject.setOnClickListener(new View.OnClickListener() {				
    	    public void onClick(View v) {
	    	      
  		    	InputMethodManager inputManager = (InputMethodManager) 
  		    			getSystemService(Context.INPUT_METHOD_SERVICE);
		   		 
		           inputManager.hideSoftInputFromWindow(v.getWindowToken(),   
		            		     InputMethodManager.HIDE_NOT_ALWAYS); 

  		    	
	  		    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	  				
	  				
	  			
	  				alertDialogBuilder.setTitle("Digital PMS");
	  				alertDialogBuilder
	  					.setMessage("Do you want to reject this order?")
	  					.setCancelable(false)
	  					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
	  						public void onClick(DialogInterface dialog,int id) {
	  							try
  		    			    	  {
	  		    			    	// If deleteorder throws, the exception text appears as a
	  		    			    	// further toast, and the navigation below still follows.
	  		    			    	Toast.makeText(context, "Order successfully rejected.", 1).show();
	  								deleteorder(s);
	  								
  		    			    	  }
  		    			    	  catch(Exception ex)
  		    			    	  {
  		    			    		  Toast.makeText(context, ex.toString(), 0).show();
  		    			    	  }
  									
	  							dialog.cancel();
	  							// Navigation runs whether or not the delete succeeded.
	  							String pagetype="0";
	  							String  detailtype="0";
	  							Intent intGet = getIntent();
	  							try
	  							{
	  								// With a missing extra, getStringExtra yields null and the
	  								// equals call throws into the empty catch. For example, when
	  								// pagetype is present but detailtype is absent, pagetype is
	  								// set and detailtype stays 0.
	  								if(intGet.getStringExtra("pagetype").equals(null))
			    						pagetype="0";
	  					    		else
	  					    			pagetype=intGet.getStringExtra("pagetype");

	  					    		if(intGet.getStringExtra("detailtype").equals(null))
	  					    			detailtype="0";
	  					    		else
	  					    			detailtype=intGet.getStringExtra("detailtype");

	  				       
	  				            }
	  				            catch (Exception ex){}


			 	    	  Intent i=new Intent(context,EntryActivity.class);
			 	    	       Intent i1=new Intent(context,homrgrid.class);
			 	    	       Intent i2=new Intent(context,orderlist.class);
			    	    	   // Routes as in the submit No branch: 0 starts EntryActivity, and
			    	    	   // any other number starts homrgrid.
			    	    	   if(Integer.parseInt(pagetype)==0)
			 	    	       {
			    	    		 i.putExtra("pagetype", pagetype);	 
			    	    		 startActivity(i);
			    	    		 finish();
			 	    	       }
			    	    	   else if(Integer.parseInt(pagetype)==1)
			 	    	       {
			    	    		 
			    	    		 
			    	    		 i1.putExtra("pagetype", pagetype);
			 	    	    	 startActivity(i1);
			 	    	    	 finish();
			 	    	       }
			 	    	       else {
			 	    	    	   
			 	    	    	   i.putExtra("pagetype", pagetype);
			 	    	    	   startActivity(i1);
			 	    	    	   finish();
			 	
			 	    	   
			 	    	    }
	  					}
	  				  })
	  				.setNegativeButton("No",new DialogInterface.OnClickListener() {
	  					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
	  					}
	  				});
	  			
	  				// create alert dialog
	  				AlertDialog alertDialog = alertDialogBuilder.create();
	  			
	  				// show it
	  				alertDialog.show();
	  			
	  		    	 

		}
		
  		});

		grd=(GridView) findViewById(R.id.grdEmp);
	
	// A tap stores the line's row id (the _id column that SimpleCursorAdapter requires) in MyPrefs
	// with editmode true, then offers to delete that line.
	grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long snoid) {

				pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		    	    edit = pref.edit();
		    	    edit.putString("rowid",String.valueOf(snoid));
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
    					// Reads the row id back from preferences, where the tap handler has just
    					// committed it.
    					String rowid= pref.getString("rowid", "0");
    					toDelete(rowid);
    					dialog.cancel();
    					// Calling onStart directly rebuilds the helper and refills the grid, so
    					// the removed line and the new totals appear.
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
    			
    			// show it
    			alertDialog.show();
			}
			});
	// txtMsg is hidden, so the record-count text that populateGrid writes into it is not visible.
	txtMsg = (TextView) findViewById(R.id.txtEmpMsg);
	txtMsg.setVisibility(View.GONE);
}
	@Override
	protected void onStart() {
		super.onStart();
		// Uses the DB_NAME1 set in onCreate, so the helper reads the same file that db has open.
		dbHelp = new DatabaseHelper(this,DB_NAME1);
		populateGrid();
	}

	/**
	 * Removes the order header and every detail line with the given serial number, binding the
	 * value as a parameter. The parameter hides the sno field.
	 */
	public void deleteorder(String sno)
	{
		db.execSQL("DELETE FROM orderin  WHERE serialno=?;", new Object[] { sno });
		 db.execSQL("DELETE FROM orderindetail  WHERE serialno=?;", new Object[] { sno });
	}
	
	/**
	 * Deletes one detail line by its snodetail value, then recomputes the header row of order s
	 * from the lines that remain.
	 */
	public void toDelete(String snoid)
	{
		 db.execSQL("DELETE FROM orderindetail " +
					 "WHERE  snodetail=?;", new Object[] { snoid });
		 // Each subquery aggregates the remaining lines with the same serialno. noofitem counts
		 // them; total and gross round the summed amount to two places and give 0 when no line is
		 // left; tax, discount and netamount are plain sums and become NULL for an empty order.
		 // For example, lines of 10.25 and 4.5 give total 14.75.
		 db.execSQL("UPDATE orderin SET noofitem=(SELECT count(*) FROM orderindetail d WHERE d.serialno=orderin.serialno), total=(SELECT ROUND(ifnull(SUM(amount),0),2) FROM orderindetail d WHERE d.serialno=orderin.serialno), gross=(SELECT ROUND(ifnull(SUM(amount),0),2) FROM orderindetail d WHERE d.serialno=orderin.serialno),"
				 + " tax=(SELECT SUM(tax) FROM orderindetail d WHERE d.serialno=orderin.serialno), discount=(SELECT SUM(discount) FROM orderindetail d WHERE d.serialno=orderin.serialno), netamount=(SELECT SUM(netamountt) FROM orderindetail d WHERE d.serialno=orderin.serialno) WHERE serialno=?;", new Object[] { s });
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Binds the detail rows of order s to the grid, and copies the noofitem and total columns of
	 * the first row into the header fields.
	 */
	private void populateGrid()
	{
		
		try
		{
				Cursor c = dbHelp.getAllEmployees(s);
			
			if (c != null) {
				
				// Allocate a new cursor adapter with the order detail records
				String[] from = new String[] { "pname","rate","quantity","amount","batchno","free","scheme"};
				int[] to = new int[] {R.id.txtproduct, R.id.txtrate, R.id.txtquantity, R.id.txttotal, R.id.txtbatch, R.id.txtfree, R.id.txtscheme};
				// The adapter reads from c as the grid scrolls, so the cursor is left open here.
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.ordergridrow, c, from, to, 0);
				grd.setAdapter(sca);
					// On an empty result the header fields keep their previous text.
					if(c.moveToFirst())
				    {
				      String noofitem = c.getString(c.getColumnIndex("noofitem"));
				  	  String total = c.getString(c.getColumnIndex("total"));
				  	   tnoofitem.setText(noofitem);
				  	   tvtotal.setText(total);
				    }
				
				if (c.getCount() == 0)
					txtMsg.setText("No Records Found: Create st least one order.");
				else
					txtMsg.setText(c.getCount() + ":" + " Records Found.");
				
			}
		}
		catch (Exception ex)
		{
			// Any exception while querying or binding is shown as text in txtMsg.
			txtMsg.setText(ex.toString());
		}
	}
}
