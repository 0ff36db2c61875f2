/*
 * Shows a searchable grid of products, with name and mrp on each row, read through
 * DatabaseHelperProduct from the file named by the "datafile" preference. A header shows the
 * company name from "MyPrefs". onCreate resolves the file name and wires up the back button and
 * the search box. onStart opens the helper and loads all products, and each later edit of the
 * search box swaps in a filtered or a full cursor. Each time the full list loads, a short message
 * appears for every product whose name contains "bes". The options menu opens other screens and
 * finishes this one, or logs out, or exits.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class productlist extends Activity {
	DatabaseHelperProduct dbHelp;
	Button btnBack;
	GridView grd;
	EditText editText;
	
	LocationManager locationManager ; 
	String provider; 
	String s;
	
	SharedPreferences pref;
	
	String username;
	SharedPreferences.Editor edit;

	final Context context = this; 
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	/**
	 * Static, so the value set in onCreate is shared by every instance. This initial value is
	 * replaced before onStart reads it.
	 */
	private static String DB_NAME1 = "pmsapp.db";

	String DBNAME="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productlist);
		
		  // Falls back to "pmsapp1.db" when the key is absent, as it is after logout clears every
		  // preference.
		  DB_NAME1=getSharedPreferences("MyPrefs",MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		  DBNAME =  DB_PATH1 + DB_NAME1;
		
		
		
		// To read CompanyName
		try{
		// A failure while reading or showing the company name is caught and ignored, so the setup
		// below still runs.
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		
		String CompanyName = pref.getString("companyname","");
        
	TextView txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);
	txtCompanyName.setText(CompanyName);
		}catch(Exception ex){
		}
		
		// Assigned again outside the try, so pref is set for the logout branch even if the header
		// code threw before it could assign it.
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		
		btnBack = (Button)findViewById(R.id.btnsubmit);
		// Back opens homrgrid and finishes this activity.
		btnBack.setOnClickListener(new View.OnClickListener() {

	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(productlist.this,homrgrid.class);
				startActivity(intent);
				finish();
			}
		});

		  grd = (GridView)findViewById(R.id.grdEmp);  

		            grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {  

		                @Override  

		                public void onItemClick(AdapterView<?> parent, View view,  

		                        int position, long id) {  

		                }  
		                
		            });  
		            
		            
		            editText = (EditText)findViewById(R.id.editPartySearch);  

					editText.addTextChangedListener(new TextWatcher() {

						@Override
						public void afterTextChanged(Editable arg0) {
							// The trimmed input picks the query: empty or spaces-only text reloads
							// all products, and anything else filters.
							String ss = editText.getText().toString().trim(); 
							if(ss.length() != 0){
								populateGridByFilter(ss);
							}else{
								populateGrid();
							}
							
							
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
							
						}

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							
						}
					});
					
		        
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	// menu items called if selected

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		

		boolean status=true;
		int id = item.getItemId();
		// Screen items start their target and then finish this activity. product1 restarts this
		// same screen, which clears the search box.
		if(id==R.id.orderin1){
			  Intent intent=new Intent(context,orderin.class);
				startActivity(intent);
				finish();		
		}
		else if(id==R.id.orderlist1){
			  Intent intent=new Intent(context,orderlist.class);
				startActivity(intent);
				finish();
		}
		else if(id==R.id.sale1){
			// The sale items only show a message and stay on this screen.
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
		}
		else if(id==R.id.salelist1){
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
		}
		else if(id==R.id.party1){
			Intent intent=new Intent(context,partylist.class);
			startActivity(intent);
			finish();
		}
		else if(id==R.id.product1){
			
			Intent intent=new Intent(context,productlist.class);
			startActivity(intent);
			finish();
		}
		else if(id==R.id.stock1){
			Intent intent=new Intent(context,stocklist.class);
			startActivity(intent);
			finish();
			
			
		}
		else if(id==R.id.logout1){
			// Clears every "MyPrefs" key, including "datafile" and "companyname". commit writes
			// synchronously, so this finishes before MainActivity starts.
			finish();
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			editor.commit();
			
			Intent intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			finish();
			}
		else if(id==R.id.exit1){
			// Finishes this activity, then ends the process through System.exit.
			finish();
			System.exit(0);     
			android.os.Process.killProcess(android.os.Process.myPid());
			}
		
		else{
			// Unmatched items go to the framework; the items handled above return true.
			status =  super.onOptionsItemSelected(item);;
		}
		return status;
}
	
	
	
	@Override  
	  
    protected void onStart() {  
  
        super.onStart();  
        // A new helper is built on each onStart, so the full list reloads, and the "bes" messages
        // show again, every time the screen comes back.
        dbHelp = new DatabaseHelperProduct(this ,DB_NAME1);  

        
        populateGrid();  

    } 
    
    private void populateGrid() {  

    	Cursor c = dbHelp.getAllProduct();  
    	String product;
    	
        if (c != null) {   

        	// pname and mrp fill txtproduct and txtrate. Flag 0 registers no content observer, so
        	// only a new query refreshes the grid.
        	String[] from = new String[]{"pname", "mrp"};  

            
        	int[] to = new int[] {R.id.txtproduct , R.id.txtrate};
        	

            SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.productrow, c, from, to, 0);
        	

            grd.setAdapter(sca);  
          
            // Show a toast for every product whose name contains "bes"
            	if ((c != null) && (c.moveToFirst())) {
                    	
                    // The loop walks the same cursor the adapter holds. The adapter moves the
                    // cursor to each row's position itself when it draws, so this pass does not
                    // change what the grid shows.
                    do {
                          // For pname "bes10" and mrp "45", the text is "Product :- bes10Rate :-
                          // 45", with no space before "Rate".
                          product = "Product :- " + c.getString(c.getColumnIndex("pname"))
                                  + "Rate :- " + c.getString(c.getColumnIndex("mrp"));
                                             
                    // The test is a case-sensitive substring match, so "bestseller" matches but
                    // "Best" does not.
                    if(c.getString(c.getColumnIndex("pname")).contains("bes")){
                    	
                    	Toast.makeText(this, product,Toast.LENGTH_SHORT).show();
                    }
                           
                    } while (c.moveToNext());
                }
                
        }  

    } 
    
    private void populateGridByFilter(String search) {  

        // Filtered results show the same two columns but raise no messages.
        Cursor c = dbHelp.getAllProductByFilter(search);  

        if (c != null) {  

            // Use this when you want to populate Data to GridView   

            String[] from = new String[]{"pname", "mrp"};
            int[] to = new int[] {R.id.txtproduct , R.id.txtrate}; 
            
            SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.productrow, c, from, to, 0);  
 
            grd.setAdapter(sca);  

        }  

    }
}
