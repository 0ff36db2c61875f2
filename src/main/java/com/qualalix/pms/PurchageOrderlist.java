/*
 * Lists saved purchase orders in a grid, with sorting, a details toast on tap, and a long press
 * that opens the order in PurchageOrder for editing. onCreate reads the database file name and
 * company name from "MyPrefs", opens the SQLite file into the static db, fills in missing net
 * amounts and wires the controls. onStart builds a DatabaseHelperOrderPurchage and loads the
 * unsorted list. Both populateGrid variants refill four lists in cursor order next to the grid
 * adapter, and the click handlers index those lists by grid position.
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

public class PurchageOrderlist extends Activity {

	/**
	 * PMSDB folder on external storage, with a trailing separator so onCreate can append the file
	 * name.
	 */
	private static String DB_PATH1 =Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
    private static String DB_NAME1="pmsapp.db";
    
	/**
	 * Full database path; onCreate rebuilds it from DB_PATH1 and the "datafile" preference.
	 */
	private static String DBNAME =Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator+"pmsapp.db";
    String username;
    GridView grd;
    String s;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    Button btnBack;
    final Context context=this;
    /**
     * Static, so the connection opened in onCreate is shared by every instance of this class.
     */
    static SQLiteDatabase db;
    /**
     * Parallel lists filled by populateGrid: entry i of each list describes grid row i.
     */
    List <String> partyname = new ArrayList< String>();
    List <Double> total = new ArrayList<Double>();
    List <String> noofitems = new ArrayList<String>();
    List <String> orderserialno = new ArrayList<String>();
	DatabaseHelperOrderPurchage dbHelp;
	RadioButton rdbillwise,rddatewise,rdpartywise;
	Button btnsort;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 this.pref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
		 
			// Uses the same layout as PurchageOrderdetail, so the ids looked up below come from
			// that layout.
			setContentView(R.layout.purchage_orderdetail);
			this.pref=getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			DB_NAME1=pref.getString("datafile","pmsapp1.db");
			DBNAME=DB_PATH1+DB_NAME1;
		try
		{
			this.pref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
			String CompanyName=pref.getString("companyname", "");
			TextView txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);
		    // If opening fails, the error is toasted and db keeps whatever it held before, which
		    // may be null.
		    db = openOrCreateDatabase(DB_PATH1+DB_NAME1, MODE_PRIVATE, null) ;
		}catch(Exception er)
		{
			Toast.makeText(this, er.toString(), Toast.LENGTH_SHORT).show();
		}
		
		// Fill in net amounts of orders that were saved without one
		try
		{
		// For example, a total of 100, tax of 18 and discount of 5 give a net amount of 113; rows
		// with a nonzero net amount are left alone, and the catch absorbs any failure, including
		// an unopened db.
		String mpstr="update purchaseorder set netamount=([total] + tax-discount) where netamount=0";
		  db.execSQL(mpstr);
		}catch(Exception err){}
		 // The back handler is attached to the view whose id is btnsubmit in this layout.
		 btnBack=(Button) findViewById(R.id.btnsubmit);
		  btnsort=(Button) findViewById(R.id.btnsort);
		  rdbillwise =(RadioButton) findViewById(R.id.rdbillwise);
		  rddatewise =(RadioButton) findViewById(R.id.rddatewise);
		  rdpartywise =(RadioButton) findViewById(R.id.rdpartywise);
		  btnsort.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View arg0) 
				{
					
				// Each checked button reloads the grid with its label as the sort key passed to
				// getAllOrder; with none checked, nothing happens.
				if (rdbillwise.isChecked())
				{
				String str="BILL WISE";
				populateGrid(str);	
				}
				if (rdpartywise.isChecked())
				{
				   String str="PARTY WISE";
					populateGrid(str);
				
				}
				
				if (rddatewise.isChecked())
				{
					String str="DATE WISE";
					populateGrid(str);
				
				}
				
				
				}
			});
		  btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						String pagetype="0";
						Intent intGet = getIntent();		
				    	try
						{
				    		if (intGet.getStringExtra("pagetype") != null)
				    			pagetype = intGet.getStringExtra("pagetype");
						}catch(Exception erf){} 	    
			                  			
					// if this button is clicked, close
					// current activity
					 Intent inti=new Intent(context,ReportActivity.class);
		    			// A pagetype of 0 returns to ReportActivity, and any other number goes to
		    			// homrgrid.
		    			Intent i=new Intent(context,homrgrid.class);
					

		    	
					    	// A missing "pagetype" extra keeps the "0" default.
					    	if (Integer.parseInt(pagetype)==0)
					    	{
					    		startActivity(inti);
						    	finish();	
					    	}
					    	else
					    	{
					    		startActivity(i);
						    	finish();	
					    	}
				
				}
			});
		  grd = (GridView) findViewById(R.id.grdEmp);
		    grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            @Override
		            public void onItemClick(AdapterView<?> parent, View v, int position, 
		                long id) {
		              // The lists are read at the tapped position, so they must follow the same
		              // row order as the adapter; both come from the same populateGrid call.
		              String str="Party Name : "+String.valueOf(partyname.get(position))+
		            		  "\nNo. of Items : "+String.valueOf(noofitems.get(position))+
		              		"\nOrder No. : "+String.valueOf(orderserialno.get(position))+
		            		  "\nTotal Amount : "+String.valueOf(total.get(position))+"";
		              
		              Toast.makeText(PurchageOrderlist.this, str, Toast.LENGTH_SHORT).show();
		                
		            }
		        });
		    grd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
		        public boolean onItemLongClick(AdapterView<?> parent,
		                                       View view, int position, long id) {
		        	Toast.makeText(PurchageOrderlist.this, "Go to next Screen.", Toast.LENGTH_SHORT).show();
		    		PurchageOrderlist.this.pref=getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		    		PurchageOrderlist.this.edit=PurchageOrderlist.this.pref.edit();
		    		// Long press hands the chosen order to PurchageOrder in two ways: through
		    		// preferences (order_no, ordertype 1) and through the "orderno" extra.
		    		PurchageOrderlist.this.edit.putString("order_no", String.valueOf(orderserialno.get(position)));
		    		PurchageOrderlist.this.edit.putBoolean("orderin", false);
		    		PurchageOrderlist.this.edit.putInt("ordertype", 1);
		    		PurchageOrderlist.this.edit.commit();
		    		
		    		String pagetype="0";
		    		Intent intent = getIntent();
		    		 try
		 			{
		    			
		    	    	  // Unlike the back handler, this path has no null check, so a missing
		    	    	  // extra makes pagetype null and that null is passed on.
		    	    	  String str = intent.getStringExtra("pagetype"); 
		    	    	 pagetype=str;
		 				
		 			}catch(Exception erf){}
		            	Intent inn=new Intent(PurchageOrderlist.this,PurchageOrder.class);
		    			// modify true and detailtype "1" go along with the order number, and
		    			// finish removes this list from the back stack.
		    			inn.putExtra("modify", true);
		    			inn.putExtra("orderno", String.valueOf(orderserialno.get(position)));  
		    			inn.putExtra("pagetype", pagetype);
		    			inn.putExtra("detailtype", "1");
		    			startActivity(inn);
		    			finish();
				    		
				    		
		        	// Returning true consumes the long press, so the plain item click is not also
		        	// delivered.
		        	return true;
		           
		        }
		    });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		int id = item.getItemId();

		if (id == R.id.orderin1) 
		{
			Intent intent = new Intent(context, orderin.class);
			startActivity(intent);
			finish();
		} 
		else if (id == R.id.orderlist1)
		{
			Intent intent = new Intent(context, PurchageOrderlist.class);
			startActivity(intent);
			finish();

		}
		else if (id == R.id.sale1) 
		{
			Toast.makeText(PurchageOrderlist.this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
		} 
		else if (id == R.id.salelist1)
		{
			Toast.makeText(PurchageOrderlist.this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();

		}
		
		
		else if (id == R.id.party1) 
		{
			Intent intent = new Intent(context, partylist.class);
			startActivity(intent);
			finish();
		} 
		else if (id == R.id.product1) 
		{
			Intent intent = new Intent(context, productlist.class);
			startActivity(intent);
			finish();
		} 
		
		else if (id == R.id.stock1) 
		{
			Intent intent = new Intent(context, stocklist.class);
			startActivity(intent);
			finish();
		} 
		
		else if (id == R.id.logout1) 
		{
			
			// pref holds "MyPrefs" at this point, so clear removes every key stored there,
			// including the database file name, company name and current order number, before
			// MainActivity opens.
			finish();
			SharedPreferences.Editor editor = pref.edit();
		    editor.clear();
		    editor.commit();
			Intent intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			finish();
		} 
		
		else if (id == R.id.exit1) 
		{
			// finish followed by System.exit ends the whole process.
			this.finish();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
		} 
		
		else
		{
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		 // Created on every start with the file name only; the unsorted populateGrid then replaces
		 // any sorted view.
		 dbHelp=new  DatabaseHelperOrderPurchage(this,DB_NAME1);
	     populateGrid();
	
	}


	private void populateGrid() {
		// Each call queries again and builds a new adapter over the fresh cursor.
		Cursor c = dbHelp.getAllOrder();
		// The lists mirror the grid rows, so start them afresh
		partyname.clear();
		noofitems.clear();
		total.clear();
		orderserialno.clear();
		if (c.moveToFirst()) 
		{       
		      // Copies four values of each row into the lists; noofitem is read as an int and kept
		      // as text, and total is kept as a Double.
		      do 
		      {          
		    	  String NAME=c.getString(c.getColumnIndex("pname"));
		    	  partyname.add(NAME);
		    	  int tot=c.getInt(c.getColumnIndex("noofitem"));
		    	  noofitems.add(String.valueOf(tot));
		    	  Double item=c.getDouble(c.getColumnIndex("total"));
		    	  total.add(item);
		    	  String serialnoitem=c.getString(c.getColumnIndex("serialno"));
		    	  orderserialno.add(serialnoitem);
		            
		      } 
		      while (c.moveToNext());
		} 
		if(c != null)
		{
		String[] from = new String[]{ "serialno",
				 "date",
				 "noofitem",  
				 "pname",  
				 "total",
				 "tax",
				 "discount",
				 "netamount",
				 "qty"
				 };
		// Paired by index with from: serialno shows in txtrate, date in txtproduct, noofitem in
		// txtItems, pname in txtparty, total in txtAmountss, tax in txttax, discount in
		// txtdiscount, netamount in txtgross and qty in txtqty.
		int[] to = new int[]{R.id.txtrate, R.id.txtproduct,R.id.txtItems,R.id.txtparty,R.id.txtAmountss,R.id.txttax,R.id.txtdiscount,R.id.txtgross,R.id.txtqty};
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, 
						R.layout.orderrow, c, from, 
						to,0);
		
		grd.setAdapter(sca);
		}
	}
	
	private void populateGrid(String sorttype) {
		// Same as populateGrid() except that the sort label chosen with the sort button is passed
		// to getAllOrder.
		Cursor c = dbHelp.getAllOrder(sorttype);
		// The lists mirror the grid rows, so start them afresh
		partyname.clear();
		noofitems.clear();
		total.clear();
		orderserialno.clear();
		if (c.moveToFirst()) 
		{       
		      do 
		      {          
		    	  String NAME=c.getString(c.getColumnIndex("pname"));
		    	  partyname.add(NAME);
		    	  int tot=c.getInt(c.getColumnIndex("noofitem"));
		    	  noofitems.add(String.valueOf(tot));
		    	  Double item=c.getDouble(c.getColumnIndex("total"));
		    	  total.add(item);
		    	  String serialnoitem=c.getString(c.getColumnIndex("serialno"));
		    	  orderserialno.add(serialnoitem);
		            
		      } 
		      while (c.moveToNext());
		} 
		if(c != null)
		{
		String[] from = new String[]{ "serialno",
				 "date",
				 "noofitem",  
				 "pname",  
				 "total",
				 "tax",
				 "discount",
				 "netamount",
				 "qty"
				 };
		// Same column-to-view pairing as in the unsorted populateGrid.
		int[] to = new int[]{R.id.txtrate, R.id.txtproduct,R.id.txtItems,R.id.txtparty,R.id.txtAmountss,R.id.txttax,R.id.txtdiscount,R.id.txtgross,R.id.txtqty};
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, 
						R.layout.orderrow, c, from, 
						to,0);
		
		grd.setAdapter(sca);
		}
	}
	

}
