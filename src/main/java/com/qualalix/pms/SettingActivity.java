/*
 * Settings screen that shows the stored company name, a grid of menu labels and a back button that
 * returns to one of two screens. onCreate resolves the database file name from the "datafile"
 * preference and wires the back button. onStart rebuilds the menu each time the activity becomes
 * visible. The "pagetype" extra of the launching intent decides both the back target and how many
 * menu rows appear, so it must be present and numeric. The rows are placed in a MatrixCursor and
 * handed to SettingCursorAdapter for the txtSettingtxt view.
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
public class SettingActivity extends Activity {
	SQLiteDatabase db;
	GridView grd;
	TextView txtCompanyName;
	Button btnBack;
	GridView gridView1;
	double LATITUDE;
	double LONGITUDE;
	LocationManager locationManager;
	String provider;
	ArrayList<String> gridArray = new ArrayList<String>();

	SharedPreferences pref;
	SharedPreferences.Editor edit;

	SharedPreferences pref1;
	SharedPreferences.Editor edit1;

	SettingCursorAdapter customGridAdapter;

	final Context context = this;

	String DB_PATH1 =Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;		
	String DB_NAME1 = "pmsapp.db";
	String DBNAME = "";
	String username;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		// DB_NAME1 becomes "pmsapp1.db" when no "datafile" is stored, so its initial value never
		// outlasts onCreate.
		String datafilen = this.getSharedPreferences("MyPrefs",
				Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");

		DB_NAME1 = datafilen;

		DBNAME = DB_PATH1 + DB_NAME1;

		pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		gridView1 = (GridView) findViewById(R.id.grdEmp);

		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// Gives an empty string when no company name is stored, leaving the header blank.
		String CompanyName = pref.getString("companyname", "");

		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);

		btnBack = (Button) findViewById(R.id.btnBack);

		final Intent i = new Intent(this, MainActivity.class);
		final Intent i1 = new Intent(this, homrgrid.class);

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Read at click time: pagetype 0 opens MainActivity and any other number opens
				// homrgrid; finish() removes this screen so Back does not return to it.
				if (Integer.parseInt(getIntent().getStringExtra("pagetype")) == 0) {
					startActivity(i);
					finish();
				} else {
					startActivity(i1);
					finish();
				}

			}
		});
		
		
		}catch(Exception e){
			// A duration of 1 equals Toast.LENGTH_LONG. Setup failures are only displayed, so the
			// activity stays open with whatever views were wired before the failure.
			Toast.makeText(this, e.toString(), 1).show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Running this in onStart builds a new menu and a new adapter on every return to the
		// screen, not only on creation.
		populateGrid();
	}

	private void populateGrid() {

		MatrixCursor ms;
		// _id is kept as a string and incremented through Integer.parseInt before each row, which
		// numbers the rows 1, 2, 3 and so on in order.
		String _id = "0";
		
		String[] columnNames = { "_id", "Menu2" };
		ms = new MatrixCursor(columnNames);
		
		_id = String.valueOf(Integer.parseInt(_id) + 1);
		// Each row is made by splitting "id,label" on commas, so a label must contain no comma; an
		// extra piece would give addRow more values than the two columns, and it would throw.
		ms.addRow((_id + "," + "Validate Firm").split(","));
		
		_id = String.valueOf(Integer.parseInt(_id) + 1);
		ms.addRow((_id + "," + "Refresh Operator").split(","));
		
		
		// Only pagetype 1 adds these twenty rows, numbered 3 to 22. With any other value the list
		// is Validate Firm 1, Refresh Operator 2, Clear Old Data 3 and Calculate Rate On Scheme 4;
		// with 1 the last two become 23 and 24.
		if (Integer.parseInt(getIntent().getStringExtra("pagetype")) == 1) {
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Batch Setting").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh Party").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh Product and group").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh stock").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh Account").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh Transaction").split(","));
							
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Party").split(","));
			
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Product and group").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Stock").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Transaction").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Account").split(","));


			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Clear Data").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Set Auto Refresh").split(","));

			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Set Auto Refresh Time").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh product all").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh stock all").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh party all").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh group all").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh transaction all").split(","));
			
			_id = String.valueOf(Integer.parseInt(_id) + 1);
			ms.addRow((_id + "," + "Refresh account all").split(","));

		} 

		// These two rows end the list on both paths.
		_id = String.valueOf(Integer.parseInt(_id) + 1);
		ms.addRow((_id + "," + "Clear Old Data").split(","));
		
		_id = String.valueOf(Integer.parseInt(_id) + 1);
		ms.addRow((_id + "," + "Calculate Rate On Scheme").split(","));
		
		Cursor c1 = null;

		// MergeCursor skips null entries, so the merged cursor holds exactly the menu rows.
		Cursor mc = new MergeCursor(new Cursor[] { ms, c1 });

		String[] from = new String[] { "Menu2" };
		int[] to = new int[] { R.id.txtSettingtxt };

		// Only the Menu2 column is mapped, onto txtSettingtxt; _id stays in the cursor because the
		// adapter needs it.
		customGridAdapter = new SettingCursorAdapter(this, R.layout.settingrow,
				mc, from, to);
		
		try
		{
		// If this fails, the exception is shown and the grid keeps any adapter it had before.
		gridView1.setAdapter(customGridAdapter);
		}catch(Exception e){Toast.makeText(this, e.toString(), 1).show();}
	}

}
