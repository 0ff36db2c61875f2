/*
 * Shows a searchable grid of party rows from DatabaseHelperParty, with a back button but no
 * options menu and no company header. onCreate reads the database file name from the "datafile"
 * preference in "MyPrefs" and wires up the controls. onStart opens the helper with that name and
 * loads every row. Each edit of the search box replaces the grid's adapter with either a filtered
 * cursor or the full one.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;

public class ppartylist extends Activity {

	
	DatabaseHelperParty dbHelp;
	Button btnBack;
	GridView grd;
	EditText editText;
	String s;
	
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	/**
	 * Static and shared across instances. onCreate replaces this value with the "datafile"
	 * preference (default "pmsapp1.db") before onStart passes it to the helper.
	 */
	private static String DB_NAME1 = "pmsapp.db";

	String DBNAME="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		  setContentView(R.layout.ppartylist);

		  DB_NAME1=getSharedPreferences("MyPrefs",MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		  // Joins the external-storage folder and the file name; onStart gives the helper only
		  // DB_NAME1.
		  DBNAME =  DB_PATH1 + DB_NAME1;
		  
		  
		  btnBack = (Button)findViewById(R.id.btnsubmit);
			// Back opens homrgrid and finishes this activity.
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ppartylist.this, homrgrid.class);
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
								// The text is trimmed before choosing a query: whitespace-only
								// input reloads the full list, and " ab " searches for "ab".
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
					
	} // onCreate method
	

		
	    @Override  
	
        protected void onStart() {  
	
            super.onStart();  
            // The helper is rebuilt on each onStart, so coming back to this screen reloads the
            // full list.
            dbHelp = new DatabaseHelperParty(this ,DB_NAME1);
	        populateGrid();  

        } 
        
        private void populateGrid() {  

        	Cursor c = dbHelp.getAllProduct();  
 
            if (c != null) {   

                String[] from = new String[]{"pname", "pcode", "city"};  

                int[] to = new int[] {R.id.txtproduct , R.id.txtrate, R.id.txtcity};  

                // pname, pcode and city fill txtproduct, txtrate and txtcity. Flag 0 registers no
                // content observer, and a null cursor leaves the previous adapter showing.
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyrow, c, from, to, 0);  

                grd.setAdapter(sca);  
            }  

        } 
        
        private void populateGridByFilter(String search) {  

            // Filtered rows use the same columns and row layout as the full list; the helper
            // decides what matches.
            Cursor c = dbHelp.getAllProductByFilter(search);  

            if (c != null) {  

            	String[] from = new String[]{"pname", "pcode", "city"};  

                int[] to = new int[] {R.id.txtproduct , R.id.txtrate, R.id.txtcity}; 
                
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyrow, c, from, to, 0);  

                grd.setAdapter(sca);  

            }  

        }
}
