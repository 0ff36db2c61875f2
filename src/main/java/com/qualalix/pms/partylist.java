/*
 * Shows a searchable grid of party rows read through DatabaseHelperParty, with the company name
 * from the "MyPrefs" preferences in a header and an options menu that moves between the app's
 * screens. onCreate takes the database file name from preferences and wires up the back button and
 * the search box. onStart then opens the helper with that name and fills the grid. Each edit of
 * the search box swaps the grid's adapter between a filtered cursor and an unfiltered one. Every
 * menu choice that opens another screen also finishes this one.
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

public class partylist extends Activity {
	DatabaseHelperParty dbHelp;
	Button btnBack;
	GridView grd;
	EditText editText;
	String s;
	
	/**
	 * Serves as the Context for the Intents built in the menu handler.
	 */
	final Context context = this; 
	LocationManager locationManager ; 
	String provider; 
	
	SharedPreferences pref;
	
	String username;
	SharedPreferences.Editor edit;
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	/**
	 * Static, so one value is shared by every instance in the process. onCreate overwrites it from
	 * the "datafile" preference before onStart reads it, so this initial value is never handed to
	 * the helper.
	 */
	private static String DB_NAME1 = "pmsadr.db";

	String DBNAME="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		setContentView(R.layout.partylist);
		
		
		// Falls back to "pmsapp1.db" when "datafile" was never stored, or after the logout branch
		// has cleared every preference.
		DB_NAME1=getSharedPreferences("MyPrefs",MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		
		// Joins the folder and the file name; the helper in onStart is given only DB_NAME1.
		DBNAME =  DB_PATH1 + DB_NAME1;
		// Any exception while showing the company name is caught and ignored, so the button and
		// grid setup below still runs. A missing "companyname" key leaves the header empty.
		try{

			pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
			
			   	String CompanyName = pref.getString("companyname","");
			
			TextView txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);
        	txtCompanyName.setText(CompanyName);
        	
		}catch(Exception ex){
			
		}
		
		
		btnBack = (Button)findViewById(R.id.btnsubmit);
		// Back opens homrgrid and finishes this activity, so it is not left on the back stack.
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(partylist.this, homrgrid.class);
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
							// The query is chosen from the trimmed text, so spaces-only input such
							// as "  " counts as empty and reloads the full list. Input such as "
							// ab " searches for "ab".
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
			// Each branch that opens a screen starts it and then finishes this activity. party1
			// does the same with this class, which restarts the list with an empty search box.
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
				// Removes every key in "MyPrefs", including "companyname" and "datafile". commit
				// writes synchronously, so the cleared state is in place before MainActivity
				// starts.
				finish();
				SharedPreferences.Editor editor = pref.edit();
				editor.clear();
				editor.commit();
			
				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				finish();
				}
			else if(id==R.id.exit1){
				// Finishes this activity, then ends the whole process through System.exit.
				finish();
				System.exit(0);     
				android.os.Process.killProcess(android.os.Process.myPid());
				}
			
			else{
				// Items not matched above go to the framework; the items handled above return
				// true.
				status =  super.onOptionsItemSelected(item);;
			}
			return status;
	}
		
    	@Override  

        protected void onStart() {  

            super.onStart();  
            // A new helper is built on each onStart with whatever DB_NAME1 holds at that moment,
            // and the full list is reloaded every time the screen comes back into view.
            dbHelp = new DatabaseHelperParty(this ,DB_NAME1);  

            
            populateGrid();  

        } 
        
        private void populateGrid() {  

        	// Maps the pname, pcode and city columns to txtproduct, txtrate and txtcity in that
        	// order. A null cursor leaves the grid's current adapter in place.
        	Cursor c = dbHelp.getAllProduct();  

            if (c != null) {   

                String[] from = new String[]{"pname", "pcode", "city"};  

                int[] to = new int[] {R.id.txtproduct , R.id.txtrate, R.id.txtcity};  

                // Flag 0 registers no content observer, so the grid does not refresh by itself
                // when the data changes. Only a new query and a new adapter, as made on each
                // search edit, update it.
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyrow, c, from, to, 0);  

                grd.setAdapter(sca);  
            }
            
        }
        private void populateGridByFilter(String search) {  

            // Uses the same column mapping and row layout as populateGrid; getAllProductByFilter
            // decides which rows match the search text.
            Cursor c = dbHelp.getAllProductByFilter(search);  

            if (c != null) {  

            	String[] from = new String[]{"pname", "pcode", "city"};  

                int[] to = new int[] {R.id.txtproduct , R.id.txtrate, R.id.txtcity}; 
                
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyrow, c, from, to, 0);  

                grd.setAdapter(sca);  

            }  

        }
}
