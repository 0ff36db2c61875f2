/*
 * Shows a searchable product grid, with name and mrp on each row, read through
 * DatabaseHelperProduct, with only a back button and no menu or company header. onCreate wires up
 * the controls. onStart builds the helper and loads every product, showing a short message for
 * each one whose name contains "bes". Later edits of the search box swap the grid's adapter
 * between a filtered cursor and the full one.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

public class productlist_120216 extends Activity {

	
	DatabaseHelperProduct dbHelp;
	Button btnBack;
	GridView grd;
	EditText editText;
	String s;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		  setContentView(R.layout.productlist);

		
		  btnBack = (Button)findViewById(R.id.btnsubmit);
			// Back opens homrgrid and finishes this activity.
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(productlist_120216.this, homrgrid.class);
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
								// The trimmed text chooses the query, so spaces-only input reloads
								// the full list instead of filtering.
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
            // Built without a file name, so no "datafile" preference is read here; the helper's
            // one-argument constructor decides which database it opens. Because a new helper is
            // built on each onStart, the full list also reloads whenever the screen returns.
            dbHelp = new DatabaseHelperProduct(this);  

            
            populateGrid();  

        } 
        
        private void populateGrid() {  

        	Cursor c = dbHelp.getAllProduct();  
        	String product;
        	
            if (c != null) {   

            	// pname and mrp fill txtproduct and txtrate. Flag 0 registers no content observer,
            	// and a null cursor leaves the old adapter in place.
            	String[] from = new String[]{"pname", "mrp"};  

                
            	int[] to = new int[] {R.id.txtproduct , R.id.txtrate};
            	

                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.productrow, c, from, to, 0);
            	

                grd.setAdapter(sca);  
              
                // Show a toast for every product whose name contains "bes"
                	if ((c != null) && (c.moveToFirst())) {
                        	
                        // The adapter repositions the cursor for each row it draws, so walking the
                        // cursor here does not affect the grid.
                        do {
                              // For pname "bes10" and mrp "45", this gives "Product :- bes10Rate
                              // :- 45".
                              product = "Product :- " + c.getString(c.getColumnIndex("pname"))
                                      + "Rate :- " + c.getString(c.getColumnIndex("mrp"));
                                                 
                        // Case-sensitive substring test: "bestseller" matches, but "Best" does
                        // not.
                        if(c.getString(c.getColumnIndex("pname")).contains("bes")){
                        	
                        	Toast.makeText(this, product,Toast.LENGTH_SHORT).show();
                        }
                               
                        } while (c.moveToNext());
                    }
                    
            }  

        } 
        
        private void populateGridByFilter(String search) {  

            // Filtered rows use the same columns and layout as the full list, and raise no
            // messages.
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
