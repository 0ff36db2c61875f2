/*
 * Shows a searchable grid of stock rows read from a SQLite file in the PMSDB folder on external
 * storage. The file name comes from the "datafile" preference. onCreate opens the database and
 * wires the back button and search box. onStart builds the DatabaseHelperStock and fills the grid.
 * Each edit of the search text re-queries, filtered when the text is non-blank and unfiltered
 * otherwise. Both fill paths read "showbatch" from the parameter table to choose between a
 * five-column batch layout and a four-column one. They also pass the "showstock" preference
 * unchanged to the helper. The options menu switches to other screens, clears preferences on
 * logout, or ends the process.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class stocklist extends Activity {
	GridView grd;
	SharedPreferences.Editor edit;
	SharedPreferences pref;
	static SQLiteDatabase db;
	/**
	 * These are only starting values: onCreate replaces DB_NAME1 with the "datafile" preference,
	 * so the file actually opened can differ from "pmsapp.db".
	 */
	private static String DB_PATH1 = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator + "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	private static String DBNAME = Environment.getExternalStorageDirectory()
			.getPath()
			+ File.separator
			+ "PMSDB"
			+ File.separator
			+ "pmsapp.db";
	
	String username, s;
	final Context context = this;
	Button btnBack;
	DatabaseHelperStock dbHelp;
	EditText editText;

	LocationManager locationManager;
	String provider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = getSharedPreferences("MyPrefs", 0);	
		setContentView(R.layout.stocklist);
		pref = getSharedPreferences("MyPrefs",
				MODE_PRIVATE);
		
		// If "datafile" was never stored, this falls back to "pmsapp1.db", not the static
		// "pmsapp.db".
		DB_NAME1 = pref.getString(
				"datafile", "pmsapp1.db");
		DBNAME = DB_PATH1
								+ DB_NAME1;
		// The handle is static, so it is shared by every instance of this activity, and each
		// onCreate replaces it. populateGrid and populateGridByFilter read the showbatch setting
		// through it.
		db = openOrCreateDatabase(DB_PATH1
						+ DB_NAME1, 0, null);
		// A missing header view or any other error is swallowed, leaving the company name blank,
		// and the rest of setup continues.
		try 
		{
			pref = getSharedPreferences("MyPrefs",
						MODE_PRIVATE);
				String CompanyName = pref.getString(
						"companyname", "");
				TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
				txtCompanyName.setText(CompanyName);
		}
		catch (Exception ex) 
		{
		}	
		
		// This button acts as Back: it opens homrgrid and finishes this screen so it does not stay
		// on the back stack.
		btnBack = (Button) findViewById(R.id.btnsubmit);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(stocklist.this, homrgrid.class);
				startActivity(i);
				finish();
			}
		});
		
		grd = (GridView) findViewById(R.id.grdEmp);
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				

			}
		});
		editText = (EditText) findViewById(R.id.editPartySearch);
		editText.addTextChangedListener(new TextWatcher() {

			// Input is trimmed, so text made only of spaces counts as empty and restores the full
			// list.
			public void afterTextChanged(Editable s) {
				String ss = editText.getText().toString().trim();
				if (ss.length() != 0) {

					populateGridByFilter(ss);
				} else {
					populateGrid();
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {
		case R.id.orderin1:
			Intent intent1 = new Intent(context, orderin.class);
			startActivity(intent1);
			this.finish();
			break;

		case R.id.orderlist1:
			Intent intent2 = new Intent(context, orderlist.class);
			startActivity(intent2);
			this.finish();
			break;

		case R.id.sale1:
			Toast.makeText(
					this,
					"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.salelist1:
			Toast.makeText(
					this,
					"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
					Toast.LENGTH_SHORT).show();
			break;

		case R.id.party1:
			Intent intent5 = new Intent(context, partylist.class);
			startActivity(intent5);
			this.finish();
			break;

		case R.id.product1:
			Intent intent6 = new Intent(context, productlist.class);
			startActivity(intent6);
			this.finish();
			break;
		case R.id.stock1:
			Intent intent7 = new Intent(context, stocklist.class);
			startActivity(intent7);
			this.finish();
			break;
		// Clears every key in MyPrefs, including datafile, companyname and showstock, before
		// returning to MainActivity; commit writes synchronously.
		case R.id.logout1:
			finish();
			edit = pref.edit();
			edit.clear();
			edit.commit();
			Intent intent9 = new Intent(context, MainActivity.class);
			startActivity(intent9);
			finish();
			break;
		// Finishes this screen, then ends the whole app process rather than just leaving the
		// activity.
		case R.id.exit1:
			this.finish();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs after onCreate, so DB_NAME1 already holds the preference value. Because it runs on
		// every return to the foreground, the grid then shows the full list even if search text is
		// still present.
		dbHelp = new DatabaseHelperStock(this, DB_NAME1);
		populateGrid();
	}
	private void populateGrid() {
		SharedPreferences pref = getSharedPreferences("MyPrefs",
				MODE_PRIVATE);
		TableRow tblrow1withbatch=(TableRow)findViewById(R.id.tblrow1withbatch);
		TableRow tblrow2withbatch=(TableRow)findViewById(R.id.tblrow2withbatch);
		TableRow tblrow1nobatch=(TableRow)findViewById(R.id.tblrow1nobatch);
		TableRow tblrow2nobatch=(TableRow)findViewById(R.id.tblrow2nobatch);
		int showbatch=0;
		// Only the first row's showbatch is used. It is read as text and parsed, so "1" selects
		// the batch layout, while a missing row, a null or a non-number keeps 0 and the no-batch
		// layout.
		String mpstr="select showbatch from parameter";
		Cursor curshbatch=db.rawQuery(mpstr, null);
		if (!curshbatch.equals(null) && curshbatch.getCount() > 0) 
		{
			curshbatch.moveToFirst();
			try{
				showbatch=Integer.parseInt(curshbatch.getString(curshbatch.getColumnIndex("showbatch")));
			}
			catch(Exception ex){}
		}
		// The showstock preference defaults to 0 and is passed to the helper without
		// interpretation here.
		int showstock = pref.getInt("showstock", 0);
		if (showbatch>0){
			tblrow1withbatch.setVisibility(View.VISIBLE);
			tblrow2withbatch.setVisibility(View.VISIBLE);
			tblrow1nobatch.setVisibility(View.GONE);
			tblrow2nobatch.setVisibility(View.GONE);
			Cursor c = dbHelp.getAllStock(showstock);
			if (c != null) {
				// The from and to arrays pair up by position, so column i fills view i, and
				// stockrow must contain all five ids. SimpleCursorAdapter also needs an "_id"
				// column in the cursor returned by the helper.
				String[] from = new String[] {"pname"
						,"batchno"
						,"mrp"
						,"salerate"
						,"quantity"};
	
				int[] to = new int[] {R.id.txtproduct
						, R.id.txtBatch
						,R.id.txtmrp
						,R.id.txtrate
						,R.id.txtqty};
	
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
						R.layout.stockrow, c, from, to, 0);
				grd.setAdapter(sca);
			}
		}else{
			// The no-batch branch hides the batch header rows and binds four columns to the
			// stocknbrow layout, leaving batchno out.
			tblrow1withbatch.setVisibility(View.GONE);
			tblrow2withbatch.setVisibility(View.GONE);
			tblrow1nobatch.setVisibility(View.VISIBLE);
			tblrow2nobatch.setVisibility(View.VISIBLE);
			Cursor c = dbHelp.getAllStockNobatch(showstock);
			if (c != null) {
				String[] from = new String[] {"pname"
						,"mrp"
						,"salerate"
						,"quantity"};
	
				int[] to = new int[] {R.id.txtproduct
						,R.id.txtmrp
						,R.id.txtrate
						,R.id.txtqty};
	
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
						R.layout.stocknbrow, c, from, to, 0);
				grd.setAdapter(sca);
			}
		}
	}

	/**
	 * Mirrors populateGrid but passes the search text to the helper's filter queries. showbatch is
	 * re-read from the database on every keystroke, so a changed setting takes effect mid-search.
	 */
	private void populateGridByFilter(String fs) {
		int showbatch=0;
		String mpstr="";
		TableRow tblrow1withbatch=(TableRow)findViewById(R.id.tblrow1withbatch);
		TableRow tblrow2withbatch=(TableRow)findViewById(R.id.tblrow2withbatch);
		TableRow tblrow1nobatch=(TableRow)findViewById(R.id.tblrow1nobatch);
		TableRow tblrow2nobatch=(TableRow)findViewById(R.id.tblrow2nobatch);
		mpstr="select showbatch from parameter";
		Cursor curshbatch=db.rawQuery(mpstr, null);
		if (!curshbatch.equals(null) && curshbatch.getCount() > 0) 
		{
			curshbatch.moveToFirst();
			try{
				showbatch=Integer.parseInt(curshbatch.getString(curshbatch.getColumnIndex("showbatch")));
			}
			catch(Exception ex){}
		}
		SharedPreferences pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		int showstock = pref.getInt("showstock", 0);
		if (showbatch>0){
			tblrow1withbatch.setVisibility(View.VISIBLE);
			tblrow2withbatch.setVisibility(View.VISIBLE);
			tblrow1nobatch.setVisibility(View.GONE);
			tblrow2nobatch.setVisibility(View.GONE);
			Cursor c = dbHelp.getAllStockByFilter(fs,showstock);
			if (c != null) {
				String[] from = new String[] {"pname"
						,"batchno"
						,"mrp"
						,"salerate"
						,"quantity"};
	
				int[] to = new int[] {R.id.txtproduct
						, R.id.txtBatch
						,R.id.txtmrp
						,R.id.txtrate
						,R.id.txtqty};
	
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
						R.layout.stockrow, c, from, to, 0);
				// Each keystroke replaces the adapter with a new one built on a fresh cursor.
				grd.setAdapter(sca);
			}
		}else{
			tblrow1withbatch.setVisibility(View.GONE);
			tblrow2withbatch.setVisibility(View.GONE);
			tblrow1nobatch.setVisibility(View.VISIBLE);
			tblrow2nobatch.setVisibility(View.VISIBLE);
			// The filter text is handed to the helper as typed after trimming; how it matches rows
			// is decided there.
			Cursor c = dbHelp.getAllStockByFilterNobatch(fs,showstock);
			if (c != null) {
				String[] from = new String[] {"pname"
						,"mrp"
						,"salerate"
						,"quantity"};
	
				int[] to = new int[] {R.id.txtproduct
						,R.id.txtmrp
						,R.id.txtrate
						,R.id.txtqty};
	
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
						R.layout.stocknbrow, c, from, to, 0);
				grd.setAdapter(sca);
			}
		}
	}
}
