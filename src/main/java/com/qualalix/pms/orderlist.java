/*
 * Lists saved orders from the same external-storage data file, optionally sorted bill wise, party
 * wise or date wise, and lets the user open an order for editing. onCreate resolves the file name
 * from the datafile preference, opens the static db handle, fills in missing net amounts and wires
 * the buttons and grid; onStart builds a DatabaseHelperOrder and loads the default list. Each load
 * clears four parallel lists and refills them in cursor order, so a grid position indexes the same
 * order in every list. A tap shows a summary from those lists, and a long press stores the order
 * number in MyPrefs and opens orderin in modify mode.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class orderlist extends Activity {

	Button btnsort,btnBack;
	RadioButton rddatewise,rdbillwise,rdpartywise;
	final Context context = this;
	DatabaseHelperOrder dbHelp;
	 SharedPreferences pref;
	    SharedPreferences.Editor edit;
	    String username;
		private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator; 
		private static String DB_NAME1 = "pmsapp.db";
		/**
		 * Full path of the data file, rebuilt in onCreate from the folder and the datafile
		 * preference.
		 */
		private static String DBNAME = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator+"pmsapp.db";
	
	GridView grd;
	String s;
	/**
	 * These four lists hold one entry per grid row, in cursor order, for the tap and long-press
	 * handlers.
	 */
	List<String> partyname= new ArrayList<String>();
	List<Double> total= new ArrayList<Double>();
	List<String> noofitems= new ArrayList<String>();
	List<String> orderserialno= new ArrayList<String>();
	 
	/**
	 * Static, so one open handle is shared by every instance of this screen in the process.
	 */
	static SQLiteDatabase db ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		
		setContentView(R.layout.orderlist);
	      pref = getSharedPreferences("MyPrefs",MODE_MULTI_PROCESS);
	      DB_NAME1= pref.getString("datafile","pmsapp1.db");
	      
	      DBNAME=DB_PATH1+DB_NAME1;
	    try
	    {
	  		 
	  		 pref = getSharedPreferences("MyPrefs",MODE_MULTI_PROCESS);
	  		 String CompanyName = pref.getString("companyname", "");
	  		     TextView  txtCompanyName= (TextView) findViewById(R.id.txtCompanyName);
	  		     txtCompanyName.setText(CompanyName);
	  		   // If opening fails, db keeps whatever it held before (null on first use), and the
	  		   // update below then fails inside its own catch.
	  		   db = openOrCreateDatabase(DB_PATH1+DB_NAME1, MODE_PRIVATE, null);
	  		     
	    }
	    catch(Exception ex)
	    {
	    	 Toast.makeText(this, ex.toString(), 0).show();
	    }
	 try {
		 // Sets netamount to total plus tax minus discount for orders whose net is still 0; for
		 // example, total 100, tax 5 and discount 2 give 103. The brackets quote the column name
		 // for SQLite.
		 String mpstr="update orderin set netamount=([total] + tax-discount) where netamount=0";
		 db.execSQL(mpstr);
	       }
	       catch(Exception ex){}
		btnBack=(Button) findViewById(R.id.btnsubmit);
		btnsort=(Button) findViewById(R.id.btnsort);
		rdbillwise=(RadioButton) findViewById(R.id.rdbillwise);
		rddatewise=(RadioButton) findViewById(R.id.rddatewise);
		rdpartywise=(RadioButton) findViewById(R.id.rdpartywise);
		// Each checked option triggers a sorted reload, checked in bill, party, date order; with
		// none checked the grid stays as it is.
		btnsort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
		    	 
				   if(rdbillwise.isChecked())
					   populateGrid("BILL WISE");
            
				   if(rdpartywise.isChecked())
					   populateGrid("PARTY WISE");
            	
				   if(rddatewise.isChecked())
					   populateGrid("DATE WISE");
			}
			
      });
		
		btnBack.setOnClickListener(new View.OnClickListener() {				
   	    public void onClick(View v) {
  		    	String pagetype="0";
  		    	   
  		    	   Intent intent = getIntent();
  		    	    try
  		    	    {
  		    	     pagetype = intent.getStringExtra("pagetype");
  		    	     
  		    	    }
  		    	    catch(Exception e)
  		    	    {}
  		    	 
  		    	   
   	    	   Intent i=new Intent(context,ReportActivity.class);
 	    	   Intent i1=new Intent(context,homrgrid.class);
    	    	   // A pagetype of 0 returns to ReportActivity and any other value goes to
    	    	   // homrgrid. An absent extra counts as 0.
    	    	   if(pagetype==null || Integer.parseInt(pagetype)==0)
 	    	       {
    	    		   startActivity(i);
    	    		   finish();
 	    	       }
    	    	   else {
    	    		   startActivity(i1);
    	    		   finish();
    	    	   }
   	    }

		});
		
		grd=(GridView) findViewById(R.id.grdEmp);
		// A tap shows the party, item count, order number and total for that row, read from the
		// parallel lists by position.
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position,long snoid) {
			    
			    	      String pm="Party Name : "+partyname.get(position)+"\nNo. of Items : " +noofitems.get(position)+"\nOrder No. : "+
				    	      	   orderserialno.get(position)+"\nTotal Amount : "+total.get(position);
				    	      Toast.makeText(orderlist.this, pm, Toast.LENGTH_SHORT).show();
				    	      
				}
		});
		
		// A long press selects the order for editing. It stores the serial number as order_no with
		// ordertype 1 and orderin false, then opens orderin with modify true, detailtype 1 and the
		// forwarded pagetype.
		grd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				 Toast.makeText(orderlist.this, "Go to next Screen.",Toast.LENGTH_SHORT).show();
					pref = getSharedPreferences("MyPrefs",MODE_MULTI_PROCESS);
    	    	    edit = pref.edit();
    	    	    edit.putString("order_no",String.valueOf(orderserialno.get(position)));
    	    	    edit.putBoolean("orderin", false);
    	    	    edit.putInt("ordertype",1);
    	    	    edit.commit();

    	    	   String pagetype="0";
 		    	   
 		    	   Intent intent = getIntent();
 		    	    try
 		    	    {
 		    	     pagetype = intent.getStringExtra("pagetype");
 		    	     
 		    	    }
 		    	    catch(Exception e)
 		    	    {}
 		    	 
 		    	 
	    			Intent intent1=new Intent(orderlist.this,orderin.class);
		    		intent1.putExtra("modify", true);
				    intent1.putExtra("orderno", String.valueOf(orderserialno.get(position)));
				    intent1.putExtra("pagetype", pagetype);
				    intent1.putExtra("detailtype","1");
				    startActivity(intent1);
				    finish();
				// Returning true consumes the long press, so the ordinary click listener does not
				// also fire.
				return true;
			}
		});
		
	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
   // Each navigation item starts its screen and finishes this one; the two sale items only show a
   // notice.
   if (id == R.id.orderin1) {
			Intent intent = new Intent(context,orderin.class);
			startActivity(intent);
			finish();
		}
    else if (id == R.id.orderlist1) {
    	
			Intent intent = new Intent(context,orderlist.class);
			startActivity(intent);
			finish();
		}
    else if (id == R.id.sale1) {
    	Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", 0).show();
		}
    else if (id == R.id.salelist1) {
    	Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", 0).show();
		}
    else if (id == R.id.party1) {
			Intent intent = new Intent(context,partylist.class);
			startActivity(intent);
			finish();
		} else if (id == R.id.product1) {
			Intent intent = new Intent(context,productlist.class);
			startActivity(intent);
			finish();
		} else if (id == R.id.stock1) {
			Intent intent = new Intent(context,stocklist.class);
			startActivity(intent);
			finish();
		}
    else if (id == R.id.logout1) {
    	finish();
		// Clears every entry in MyPrefs, the file pref last pointed to, before returning to
		// MainActivity.
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
		//Show MainActivity
		Intent intent = new Intent(context,MainActivity.class);
		startActivity(intent);
		finish();
		}
    else if (id == R.id.exit1) {
    	finish();
		// System.exit stops the process, so the killProcess call is reached only if exit returns.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
		}
   else {
    	
			
		return super.onOptionsItemSelected(item);
	}
   return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Recreated on each start with the file name set in onCreate, then the list is loaded in
		// the helper's default order.
		dbHelp = new DatabaseHelperOrder(this,DB_NAME1);
		populateGrid();
	}
	
	
	private  void populateGrid()
	{
		
		
		
		Cursor c = dbHelp.getAllOrder();
		// the lists mirror the grid rows, so start them afresh
		partyname.clear();
		noofitems.clear();
		total.clear();
		orderserialno.clear();
		 // moveToFirst is false for an empty result, which leaves all four lists empty. c is used
		 // here before the null check below, so the helper must return a cursor.
		 if (c.moveToFirst()){
	        do{
				String NAME = c.getString(c.getColumnIndex("pname"));
				partyname.add(NAME);
				// noofitem is read as an int and kept as text, and total as a double, for the tap
				// summary.
				int tot=c.getInt(c.getColumnIndex("noofitem"));
				noofitems.add(String.valueOf(tot));
				Double item=c.getDouble(c.getColumnIndex("total"));
				total.add(item);
				String serialnoitem=c.getString(c.getColumnIndex("serialno"));
				orderserialno.add(serialnoitem);
	        }while(c.moveToNext());
		 }
	
		if (c != null) {
			
			String[] from = new String[] {"serialno","date","noofitem","pname","total","tax","discount","netamount","qty"};
			// from and to pair up by position (serialno to txtrate, date to txtproduct, and so
			// on), so both arrays must keep the same length and order.
			int[] to = new int[] { R.id.txtrate,R.id.txtproduct,R.id.txtItems,R.id.txtparty,R.id.txtAmountss,R.id.txttax,R.id.txtdiscount, R.id.txtgross, R.id.txtqty};
			SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.orderrow,c, from,to, 0);
			
			grd.setAdapter(sca);
		}
		
	}
	
	/**
	 * Works like populateGrid() but passes the helper a sort key from the sort button: BILL WISE,
	 * PARTY WISE or DATE WISE.
	 */
	private  void populateGrid(String sorttype)
	{
		Cursor c = dbHelp.getAllOrder(sorttype);
		// the lists mirror the grid rows, so start them afresh
		partyname.clear();
		noofitems.clear();
		total.clear();
		orderserialno.clear();
		 if (c.moveToFirst()){
	        do{
				String NAME = c.getString(c.getColumnIndex("pname"));
				partyname.add(NAME);
				int tot=c.getInt(c.getColumnIndex("noofitem"));
				noofitems.add(String.valueOf(tot));
				Double item=c.getDouble(c.getColumnIndex("total"));
				total.add(item);
				String serialnoitem=c.getString(c.getColumnIndex("serialno"));
				orderserialno.add(serialnoitem);
	        }while(c.moveToNext());
		 }
	
		if (c != null) {
			
			String[] from = new String[] {"serialno","date","noofitem","pname","total","tax","discount","netamount","qty"};
			int[] to = new int[] { R.id.txtrate,R.id.txtproduct,R.id.txtItems,R.id.txtparty,R.id.txtAmountss,R.id.txttax,R.id.txtdiscount, R.id.txtgross, R.id.txtqty};
			SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.orderrow,c, from,to, 0);
			grd.setAdapter(sca);
		}
		
	}
	
}
