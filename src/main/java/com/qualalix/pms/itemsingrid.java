/*
 * Lists the lines of one order in a grid and shows a record count. The order number s starts from
 * a built-in fallback, is replaced by the "order_no" value in MyPrefs when present, and is
 * replaced again by an "orderno" intent extra when that is non-null. onStart builds a
 * DatabaseHelper and loads the rows for s into a SimpleCursorAdapter. Submit creates a new order
 * number from the current time, saves it as "order_no", and opens orderdetail with it. Tapping a
 * grid row only shows its position in a toast.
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
import android.preference.PreferenceManager;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class itemsingrid extends Activity {
	SQLiteDatabase db;
	TextView txtMsg;
	Button btnsubmit;
	String fetchedVariable;
	 SharedPreferences pref;
	 DatabaseHelper dbHelp;
	 SharedPreferences.Editor edit;
	 GridView grd;
	 final Context context = this;
	 private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;
	    private static String DB_NAME1 ="pmsapp.db" ;
	    Bundle extras;
	    /**
	     * Used only when MyPrefs has no order_no and the intent has no orderno extra.
	     */
	    String s = "20150622072424";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.items_in_grid);
		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);	
		 // The static DB_NAME1 is overwritten here and reused in onStart, where only the file
		 // name, without DB_PATH1, is given to DatabaseHelper.
		 DB_NAME1 = pref.getString("datafile", "pmsapp1.db");	 
		 
		db = openOrCreateDatabase(DB_PATH1+DB_NAME1,
		      SQLiteDatabase.OPEN_READWRITE, null);
		// This replaces pref with the default preferences file, so the submit handler fetches
		// MyPrefs again instead of using this field.
		this.pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		btnsubmit=(Button)findViewById(R.id.btnsubmit);
		
		extras = getIntent().getExtras();
		s = getSharedPreferences("MyPrefs",MODE_PRIVATE).getString("order_no", s);
		// The extra takes priority over the saved preference, but only when the orderno string
		// itself is non-null.
		if (extras != null && extras.getString("orderno") != null) {
			s = extras.getString("orderno");
		}

		btnsubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The pattern always yields 14 digits, which sort in time order. Two taps within
				// the same second produce the same order number.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		        String currentDateandTime = sdf.format(new Date());
				
				
				
				pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
				String ID = pref.getString("order_no", "");
				
				edit = pref.edit();
				
				
				// commit() saves the new number synchronously, so a later screen that reads
				// order_no from MyPrefs sees it.
				edit.putString("order_no",currentDateandTime);
				edit.commit();
				
				Intent intent = new Intent(context, orderdetail.class);	
				
				intent.putExtra("orderno", currentDateandTime);
				// This activity is not finished, so it stays on the back stack. On return, onStart
				// reloads rows for the unchanged s, not for the new number.
				startActivity(intent);
			}
		});

		
		grd = (GridView) findViewById(R.id.grdEmp);
		
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		
				@Override
				public void onItemClick(AdapterView<?> a, View v, int position,
						long id) {
				Toast.makeText(itemsingrid.this, "You Clicked at " +position, Toast.LENGTH_SHORT).show();
				
			}
		});
		
       
		txtMsg=(TextView)findViewById(R.id.txtEmpMsg);

	}
	@Override
	protected void onStart() {
		super.onStart();
		
		dbHelp = new DatabaseHelper(this, DB_NAME1);
		populateGrid();
		
	}
 @Override
public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private void populateGrid() {
	    	   
	        try {
	            // A null cursor skips the whole block, leaving the grid and message as they were.
	            Cursor c =dbHelp.getAllEmployees(s);
	            if (c != null) {
	                String[] from = {"snodetail", "pno_one", "rate","quantity","amount" };
	                // The from and to arrays pair up by index: snodetail to txtgrdrowname, pno_one
	                // to txtGrdAge, rate to txtgrdrowphone, quantity to txtamount, and amount to
	                // txtpname.
	                int[] to = { R.id.txtgrdrowname, R.id.txtGrdAge, R.id.txtgrdrowphone,R.id.txtamount,R.id.txtpname };
	                // Flags 0 means the adapter neither requeries nor registers a content
	                // observer, so the rows do not refresh until populateGrid runs again.
	                SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.gridrow, c, from, to, 0);
	                grd.setAdapter(sca);
	                if (c.getCount() == 0) {
	                    txtMsg.setText("No Records Found: Create st least one order.");
	                } else {
	                    // For example, a cursor with 3 rows shows "3: Records Found."
	                    txtMsg.setText(c.getCount() + ":"
	                            + " Records Found.");
	                }
	            }
	        } catch (Exception ex) {
	            // Errors such as a missing column appear as text in the message view instead of
	            // ending the activity.
	            txtMsg.setText(ex.toString());
	        }
	    }
}
