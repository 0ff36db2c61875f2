/*
 * Shows the upload screen: a header with the company name stored under "companyname" in the
 * MyPrefs preferences, and a grid with two fixed menu rows built from an in-memory cursor. The
 * grid adapter is rebuilt in onStart, so it is recreated each time the activity becomes visible,
 * not only after onCreate. The back button opens homrgrid and finishes this activity. Setup errors
 * are shown as a long toast, not thrown.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WorldReadableFiles")
public class UploadActivity extends Activity {
	
	
	SQLiteDatabase db; Button btnBack; TextView txtCompanyName;
	String username;
	SharedPreferences pref; 
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	GridView grd;
	GridView gridView1; 
	ArrayList<String> gridArray = new ArrayList<String>();
	UploadCursorAdapter customGridAdapter;

	final Context context = this;
	SharedPreferences.Editor edit;
	LocationManager locationManager;
	String provider;
	double LATITUDE ;
	double LONGITUDE ;
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
    String DB_NAME1 ="pmsapp.db" ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload);
		// pref1 and pref point to the same MyPrefs file. Only pref is read here, and a missing
		// "companyname" gives an empty header.
		pref1 = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE); 
		
		

		gridView1 = (GridView) findViewById(R.id.grdEmp);
		
		 pref = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE); 
       	String CompanyName = pref.getString("companyname", "");
       	
		  txtCompanyName = (TextView)findViewById(R.id.txtCompanyName);
		  txtCompanyName.setText(CompanyName);
		  
		  
		  
		 
		  btnBack =(Button)findViewById(R.id.btnBack);
		  
		  // The intent is built once here and reused by every back-button click.
		  final Intent i1=new Intent(this,homrgrid.class);
		  btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(i1);
				// finish() takes this screen off the back stack, so going back from homrgrid does
				// not return here.
				finish();
				
			}
		});
		
		}
		
		
		catch(Exception ex)
		{
			// Any failure above, such as a missing view id, leaves the activity open with whatever
			// views were already set up.
			Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		}

		}
		 
		
		
		
		
		
	

	@Override
	protected void onStart() {
		super.onStart();
		
		// This runs after onCreate and again after each return from a stopped state, so every
		// visible start gets a fresh adapter.
		populateGrid();
		
	}
	
	
	 private void populateGrid() {
	    	   
			  // The "_id" column is included next to the label column Menu2.
			  String[] columnNames = "_id,Menu2".split(",");
				 MatrixCursor ms = new MatrixCursor(columnNames);
				 String id = "1";
				 // Each row is made by splitting one string on commas. For example, "1,Upload
				 // Order" becomes ["1","Upload Order"], which matches the two columns. A label
				 // that contained a comma would give three values, and MatrixCursor.addRow would
				 // reject the row.
				 ms.addRow((id+","+"Upload Order").split(","));
				 
				   id = "2";
				 ms.addRow((id+","+"Upload Recipt").split(","));
			  
			 
				 Cursor c1=null;
				 MergeCursor mc = new MergeCursor(new Cursor[]{ms,c1});
				 
				 
				 // Only the Menu2 label is bound, to txtSettingtxt in each settingrow item. The
				 // _id values are not shown.
				 String[] from = {"Menu2" };
				 int[] to = {R.id.txtSettingtxt };
				 customGridAdapter = new UploadCursorAdapter(this, R.layout.settingrow, mc, from, to);
	    	   
	        try {
	        	 gridView1.setAdapter(customGridAdapter);
	           
	        } catch (Exception e) {

	        	Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

	        }
	    }
	  
	}
