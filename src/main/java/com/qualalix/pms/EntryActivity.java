/*
 * Shows an entry menu screen with the company name and a grid of three fixed menu items. onCreate
 * reads settings from the MyPrefs preferences and wires the back button to return to homrgrid,
 * while onStart rebuilds the grid each time the activity becomes visible.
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
public class EntryActivity extends Activity {

	GridView grd,gridView1;
	EntryCursorAdapter customGridAdapter;
	TextView txtCompanyName;

	SharedPreferences pref,pref1;
	SharedPreferences.Editor edit,edit1;
	String username;
	Button btnBack;
	ArrayList<String> gridArray = new ArrayList<String>();
	final Context context = this;
	SQLiteDatabase db;
	LocationManager locationManager;
	String provider;
	double LATITUDE,LONGITUDE;
	/**
	 * Database folder on external storage, computed when the activity object is created.
	 */
	String DB_PATH1=Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"PMSDB"+File.separator;
	String DB_NAME1="pmsapp.db";
	String DBNAME="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_entry);
			pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			gridView1 = (GridView) findViewById(R.id.grdEmp);
			
			// The data file name comes from the 'datafile' preference, falling back to pmsapp1.db,
			// and is joined to the PMSDB folder path.
			String datafilen = getSharedPreferences("MyPrefs", MODE_PRIVATE)
					.getString("datafile", "pmsapp1.db");

			DB_NAME1 = datafilen;
			DBNAME = DB_PATH1 + DB_NAME1;
			pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			String CompanyName = pref.getString("companyname", "");
			txtCompanyName=(TextView)findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);
			btnBack=(Button)findViewById(R.id.btnBack);
			
			// Back starts homrgrid and finishes this activity, so it is not left on the back
			// stack.
			final Intent i1 = new Intent(EntryActivity.this,
					homrgrid.class);
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(i1);
					finish();
				}
			});
		}
		catch (Exception e) {
			Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	protected void onStart() {

		super.onStart();
		populateGrid();
	}
	private void populateGrid()
	{
		 // Each row is built as an 'id,label' string and split on commas into the two columns, so
		 // labels must not contain a comma; ids count up from 1 to 3.
		 String[] columnNames="_id,Menu2".split(",");
		MatrixCursor ms=new MatrixCursor(columnNames);
		String _id="0";
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",").append("Order In").toString().split(","));
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",Recipt Entry").toString().split(","));
		_id=String.valueOf(Integer.parseInt(_id)+1);
		ms.addRow(new StringBuilder().append(_id).append(",Purchase Order").toString().split(","));
		
		
		Cursor c1=null;
		
		// MergeCursor skips null cursors, so the merged result holds only the three menu rows.
		Cursor mc=new MergeCursor(new Cursor[] { ms,c1});
		// The Menu2 column is bound to the txtSettingtxt view of each settingrow cell.
		String[] from = { "Menu2" };
		int[] to = { R.id.txtSettingtxt };
		customGridAdapter = new EntryCursorAdapter(this, R.layout.settingrow,
		mc, from, to);
		try {
			gridView1.setAdapter(customGridAdapter);
			}
			catch (Exception e) {
				Toast.makeText(this,e.toString(), Toast.LENGTH_LONG).show();
			}
	}
	
}
