/*
 * Shows a party-wise invoice summary in a grid, using the database file named under the "datafile"
 * key in the "MyPrefs" preferences. onCreate wires the back button, the date picker and the reload
 * button. onStart builds a DatabaseHelperPartysmryrpt, sets the current date through DateDialog
 * and calls populateGrid. populateGrid reads the two date fields, queries the helper and copies
 * the rows into a MatrixCursor, putting a header row before each party's invoice rows. The options
 * menu offers logout, which clears session keys and opens MainActivity, and exit, which ends the
 * process.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Partysummary extends Activity {

	final Context context = this;
	/**
	 * Static, so the folder under external storage is shared by every instance of this activity.
	 */
	private static String DB_PATH1 = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	Button btnBack;

	SharedPreferences pref;
	SharedPreferences pref1;
	SharedPreferences.Editor edit;

	DatabaseHelperPartysmryrpt dbHelp;
	EditText editText;
	LocationManager locationManager;
	String provider;
	String s;

	List<String> partyname = new ArrayList<String>();
	List<Double> total = new ArrayList<Double>();
	List<String> noofitems = new ArrayList<String>();
	List<String> invno = new ArrayList<String>();
	List<String> invdate = new ArrayList<String>();

	GridView grd;
	String sltype = "1";

	String username;
	String DBNAME = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = context.getSharedPreferences("MyPrefs", 0);

		setContentView(R.layout.activity_partysummary);

		// Overwrites the static field, so later instances start with the last value read;
		// "pmsapp1.db" applies when the key is missing.
		DB_NAME1 = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");

		// The full path, for example the external storage root plus "/PMSDB/pmsapp1.db"; onStart
		// hands the helper DB_NAME1 alone.
		DBNAME = DB_PATH1 + DB_NAME1;

		try {
			Intent in = getIntent();
			in.getExtras();
		} catch (Exception e) {
			Toast.makeText(context, "Sale type : -" + e.toString(),
					Toast.LENGTH_SHORT).show();
		}
		// Fills the header with the stored company name; any failure leaves the header as laid
		// out.
		try {
			pref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String CompanyName = pref.getString("companyname", "");

			TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);
		} catch (Exception e) {

		}

		// The button with id btnsubmit acts as back: it opens ReportActivity and closes this
		// screen.
		btnBack = (Button) findViewById(R.id.btnsubmit);

		btnBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Partysummary.this, ReportActivity.class);
				startActivity(i);
				finish();
			}
		});

		grd = (GridView) findViewById(R.id.grdEmp);

		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, 		
					int position, long id) {
			}
		});

		// Gives focus to the company-name label so the search field does not hold focus when the
		// screen opens.
		findViewById(R.id.txtCompanyName).setFocusableInTouchMode(true);
		findViewById(R.id.txtCompanyName).requestFocus();
		
		
		editText = (EditText) findViewById(R.id.editPartySearch);
		editText.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
				editText.getText().toString().trim();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		try {

			ImageButton ibShowdt = (ImageButton) findViewById(R.id.btnshowdt);
			ibShowdt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					DateDialog dlgg = new DateDialog(context);
					dlgg.mpShowDateDialog("Party Summary Report");
				}
			});

			// Reloads the grid only while the search box is blank or whitespace; with text in it,
			// a tap does nothing.
			Button btndlgactivity = (Button) findViewById(R.id.btndialogactivity);
			btndlgactivity.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					EditText txtsearch = (EditText) findViewById(R.id.editPartySearch);
					if (txtsearch.getText().toString().trim().equals("")) {
						populateGrid();
					}
				}
			});
		} catch (Exception ex) {

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	/**
	 * Reads the licence number and demo flag, then discards both values; only the logout and exit
	 * items change behaviour.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		try {
			int itemId = item.getItemId();

			pref1 = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

			try {
				pref1.getString("companylicno", "");
			} catch (Exception e) {

			}

			try {
				pref1.getBoolean("isdemooperator", false);
			} catch (Exception e) {

			}

			if (itemId == R.id.logout1) {
				finish();

				// Drops the session keys, including the user name, and commit writes them at once,
				// before MainActivity starts.
				SharedPreferences.Editor edit = pref1.edit();
				edit.remove("refreshstock");
				edit.remove("refreshproduct");
				edit.remove("uploadorder");
				edit.remove("showstock");
				edit.remove("username");
				edit.commit();

				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				finish();
				return true;
			} else if (itemId == R.id.exit1) {

				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());

				return true;
			}

		} catch (Exception ed) {

			Toast.makeText(this, ed.toString(), Toast.LENGTH_SHORT).show();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		// The helper is rebuilt each time the activity starts, so coming back to this screen
		// reloads the grid for the current date.
		super.onStart();
		dbHelp = new DatabaseHelperPartysmryrpt(this, DB_NAME1);

		try {
			DateDialog dlgg = new DateDialog(context);
			dlgg.mpSetCurrentDate();
			populateGrid();
		} catch (Exception e) {

		}
	}

	/**
	 * Any exception, from a bad date field to a failed query, is swallowed and leaves the grid as
	 * it was.
	 */
	private void populateGrid() {
		try {

			SharedPreferences pref1 = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			int showstock = pref1.getInt("showstock", 0);
			String groupname = "all";

			// An empty fromdate and the fixed todate are used when a field contains no slash.
			String fromdate = "";
			String todate = "2016-03-26";

			TextView txtfrdate = (TextView) ((Activity) context)
					.findViewById(R.id.txtfrmdate);
			TextView txtodate = (TextView) ((Activity) context)
					.findViewById(R.id.txtodate);
			String fdate[];

			// Convert dd/MM/yyyy from the date fields to yyyy-MM-dd
			if (txtfrdate.getText().toString()
					.matches(".*\\b" + "/" + "\\b.*")) {

				fdate = txtfrdate.getText().toString().split("/");

				fromdate = fdate[2].toString() + "-" + fdate[1].toString()
						+ "-" + fdate[0].toString();
			}

			String tdate[];
			if (txtodate.getText().toString()
					.matches(".*\\b" + "/" + "\\b.*")) {

				tdate = txtodate.getText().toString().split("/");

				todate = tdate[2].toString() + "-" + tdate[1].toString() + "-"
						+ tdate[0].toString();
			}
			tdate = (txtodate.getText().toString().split("/"));

			// The cursor must provide the columns _id, pname, invno, invdate, gross, credit and
			// collection, or getColumnIndex returns -1 and the read fails.
			Cursor c = dbHelp.getAllStock(showstock, fromdate, todate,
					groupname);
			Cursor c1 = null;

			if (c != null) {
				String from[] = { "invno", "invdate", "gross", "credit",
						"collection" };
				int to[] = {

				R.id.txtno1, R.id.txtdate1, R.id.txtgross1, R.id.txtcrdnote1,
						R.id.txtcol1 };

				String colname = "";
				// Starts at index 1, so column 0 is left out: for columns A,B,C the list is "B,C".
				for (int j = 1; j <= c.getColumnCount() - 1; j++) {

					if (j == 1) {
						colname = colname + c.getColumnName(j);
					} else {
						colname = colname + "," + c.getColumnName(j);
					}
				}
				String columnNames[] = colname.split(",");

				// Rows are added by position, so each value lands under the name c has at that
				// position; addRow throws unless c has exactly seven columns.
				MatrixCursor ms = new MatrixCursor(columnNames);

				// This local shadows the partyname field and holds the name of the current group.
				String partyname = "";

				c.moveToFirst();

				// Each new party gets a header row with its name, followed by its invoice rows
				while (!c.isAfterLast()) {
					// A null party name becomes "", so nameless rows form one group.
					String pname = c.isNull(c.getColumnIndex("pname")) ? "" : c.getString(c.getColumnIndex("pname"));
					if (c.isFirst()) {

						// Header row: the party name takes the slot that holds invno in invoice
						// rows, and the four "null" cells are blanked below.
						String[] crow1 = { c.getString(c.getColumnIndex("_id")),
								pname, "null", "null", "null", "null" };
						
						partyname = pname;

						String[] crow2 = { c.getString(c.getColumnIndex("_id")),
								c.getString(c.getColumnIndex("invno")),
								c.getString(c.getColumnIndex("invdate")),
								c.getString(c.getColumnIndex("gross")),
								c.getString(c.getColumnIndex("credit")),
								c.getString(c.getColumnIndex("collection")) };

						// cr1 is the same array as crow1; each "null" becomes "NULL" and is then
						// replaced with "", so the header's date and amount cells show nothing.
						String[] cr1=crow1;
						cr1[2]=cr1[2].trim().toUpperCase().replace("NULL","");
						cr1[3]=cr1[3].trim().toUpperCase().replace("NULL","");
						cr1[4]=cr1[4].trim().toUpperCase().replace("NULL","");
						cr1[5]=cr1[5].trim().toUpperCase().replace("NULL","");
						
						ms.addRow(cr1);
						ms.addRow(crow2);

					} else {

						// The comparison ignores case ("abc" joins "ABC"), and only adjacent rows
						// merge, so a party that appears again after another party gets a second
						// header.
						if ((pname
								.toUpperCase()).equals(partyname.toUpperCase())) {
							String[] crow2 = { c
									.getString(c.getColumnIndex("_id")),
									c.getString(c.getColumnIndex("invno")),
									c.getString(c.getColumnIndex("invdate")),
									c.getString(c.getColumnIndex("gross")),
									c.getString(c.getColumnIndex("credit")),
									c.getString(c
											.getColumnIndex("collection")) };

							ms.addRow(crow2);

						} else {
							String[] crow1 = { c
									.getString(c.getColumnIndex("_id")),
									pname, "null", "null", "null", "null" };
							partyname = pname;

							String[] crow2 = { c
									.getString(c.getColumnIndex("_id")),
									c.getString(c.getColumnIndex("invno")),
									c.getString(c.getColumnIndex("invdate")),
									c.getString(c.getColumnIndex("gross")),
									c.getString(c.getColumnIndex("credit")),
									c.getString(c.getColumnIndex("collection")) };

							String[] cr1=crow1;
							cr1[2]=cr1[2].trim().toUpperCase().replace("NULL","");
							cr1[3]=cr1[3].trim().toUpperCase().replace("NULL","");
							cr1[4]=cr1[4].trim().toUpperCase().replace("NULL","");
							cr1[5]=cr1[5].trim().toUpperCase().replace("NULL","");
							
							ms.addRow(cr1);
							ms.addRow(crow2);

						}
					}

					c.moveToNext();
				}

				MergeCursor mc = new MergeCursor(new Cursor[] { ms, c1 });

				// Binds five columns to the five row TextViews; the adapter also needs an "_id"
				// column among those copied from c.
				SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
						R.layout.partysummaryrow, mc, from, to,
						SimpleCursorAdapter.FLAG_AUTO_REQUERY);

				grd.setAdapter(sca);
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Toasts the visible child count, then blanks and hides each date cell that reads "null" in
	 * any case; getChildAt returns null past the visible rows, and the catch skips those indexes.
	 */
	protected void mpShowGridItemCond() {
		Toast.makeText(this, String.valueOf(grd.getChildCount()),
				Toast.LENGTH_SHORT).show();
		for (int i = 0; i <= grd.getCount() - 1; i++) {
			try {
				TextView tv = (TextView) ((ViewGroup) grd.getChildAt(i))
						.findViewById(R.id.txtdate1);
				Toast.makeText(this, tv.getText(), Toast.LENGTH_SHORT).show();
				if (tv.getText().toString().toUpperCase().equals("NULL")) {
					Toast.makeText(this, tv.getText(), Toast.LENGTH_SHORT)
							.show();
					tv.setText("");
					tv.setVisibility(View.GONE);
				}
			} catch (Exception e) {

			}
		}
	}

}
