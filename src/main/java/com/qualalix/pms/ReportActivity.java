/*
 * Shows a fixed four-entry report menu in a grid, with the company name from preferences above it
 * and a back button to homrgrid. onCreate wires the views; onStart rebuilds the menu cursor each
 * time the screen becomes visible.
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
public class ReportActivity extends Activity {	
	Button btnBack;
	SharedPreferences.Editor edit;
	SharedPreferences pref;
	String username;
	TextView txtCompanyName;
	GridView gridView1,grd;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	
	ArrayList<String> gridArray = new ArrayList<String>();
	ReportCursorAdapter customGridAdapter;
	
	LocationManager locationManager;
	double LATITUDE;
    double LONGITUDE;
    String provider;
    final Context context = this; 
	
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	String DB_NAME1 = "pmsapp.db";	
	SQLiteDatabase db;
	String DBNAME = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The try also covers super.onCreate and setContentView, so any failure here only shows a
		// long toast.
		try{
			super.onCreate(savedInstanceState);		
			setContentView(R.layout.activity_report);
			
			// Same "datafile" lookup as ReciptList, but here DB_NAME1 is an instance field.
			String datafilen=getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("datafile", "pmsapp1.db");				
		    DB_NAME1=datafilen;
		    DBNAME  = DB_PATH1+DB_NAME1;
			
			pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			gridView1 = (GridView) findViewById(R.id.grdEmp);		
			
			//GET VALUES FROM SHARE PREFERENCE
			pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			String CompanyName = pref.getString("companyname", "");
			txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);		
			
			btnBack=(Button) findViewById(R.id.btnBack);
			final Intent i1=new Intent(this,homrgrid.class);
			btnBack.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					startActivity(i1);
					finish();
				}
			});
		}
		catch(Exception ex)
		{
			Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		}
	}	
	@Override
	protected void onStart() {
		super.onStart();
		populateGrid();
	}
	
	private void populateGrid() 
	{		
		// The adapter binds Menu2; _id is the row id column a cursor adapter needs.
		String[] columnNames= "_id,Menu2".split(",");
		
		MatrixCursor ms = new MatrixCursor(columnNames);		
		
		String _id="0";
		// Ids are built by parsing and incrementing a string, giving 1, 2, 3 and 4 for the four
		// rows.
		_id=String.valueOf(Integer.parseInt(_id)+1);
		// "1,Order List" splits into ["1","Order List"], one value per column. A label containing
		// a comma would produce extra values, and MatrixCursor.addRow rejects a length that
		// differs from the column count.
		ms.addRow(new StringBuilder().append(_id).append(",").append("Order List").toString().split(","));
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",Recipt List").toString().split(","));
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",Party Outstanding Report").toString().split(","));
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",Ledger").toString().split(","));
		
		Cursor c1 = null;
		
		// Merges the menu rows with c1, which is null here.
		MergeCursor mc = new MergeCursor(new Cursor[]{ms,c1});
		
		// The desired columns to be bound
		String[] from = new String[] { "Menu2" };    
		// the XML defined views which the data will be bound to
		int[] to = new int[] { R.id.txtSettingtxt };
		// ReportCursorAdapter draws each row with the settingrow layout, putting Menu2 into
		// txtSettingtxt.
		customGridAdapter = new ReportCursorAdapter(this, R.layout.settingrow,
				mc, from, to);       
		try { gridView1.setAdapter(customGridAdapter); }
		catch(Exception ex) { Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show(); }
	}	
}
