/*
 * Runs the login screen of the app. On creation it resets the order state in shared preferences,
 * opens or creates an SQLite database on external storage, creates its tables and adds any missing
 * columns, and fills empty tables with demo rows. It then shows the company name and, if a
 * reachability check passes, starts a background licence lookup. Every database helper works
 * through the shared db field, so the database must be opened first, and columns must be added
 * before demo rows are inserted. On a button press the typed credentials are matched against the
 * operator table. A match saves the operator's pcode and opens the home screen.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWebServiceCallForLicence;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
public class MainActivity_150216 extends Activity implements OnClickListener {
	Button button1;
	CheckBox chkremember;
	final Context context = this;
	EditText editUserName, editPassword;
	TextView txtNoDataMessage, txtCompanyName;
	SQLiteDatabase db;
	// Pcodes of the operator rows matched at login; only the first entry is used, and it is stored
	// under "pcode".
	List<String> operatorpcode = new ArrayList<String>();
	// Names read from every company row in onCreate; only index 0 is displayed and saved.
	List<String> companyname = new ArrayList<String>();
	final int maxResult = 5;
	String[] addressList = new String[maxResult];
	double LATITUDE, LONGITUDE;
	Geocoder geocoder;
	// Directory of the app database on external storage; joined with DB_NAME1 it gives the full
	// path opened in onCreate.
	private static String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	private final static String SAMPLE_DB_NAME = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator
			+ "PMS_BACKUP"
			+ File.separator;
	private ArrayAdapter<String> adapter;
	// Private "MyPrefs" store that hands the order number, order flags, company name, operator
	// pcode and remember flag to later screens.
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	SoapObject request = null;
	SoapSerializationEnvelope envelope;
	AndroidHttpTransport androidHttpTransport;
	String SOAP_ACTION;
	SoapObject objMessages = null;
	Boolean isInternetPresent;
	// Replaced by every connectivity check, so it holds whichever detector was created last.
	mpConnectionDetector cd;
	String provider;
	LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The yyyyMMddHHmmss pattern gives a 14-digit number, the same shape as the serialno
		// values of the demo orders.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		// Resets order state on every start: order_no becomes the current time, both order flags
		// are cleared and editmode ends up false. commit() writes synchronously, so the values are
		// in place before any later screen reads them.
		pref = getSharedPreferences("MyPrefs", 0); // 0 - for private mode
		edit = pref.edit();
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("orderin", false);
		edit.putBoolean("orderindetail", false);
		edit.remove("editmode");
		final Boolean neworder = pref.getBoolean("orderin", false);
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("editmode", false);
		edit.commit();
		editUserName = (EditText) findViewById(R.id.editText1);
		// The fields are preset to the credentials of the seeded demo operator, so on a fresh
		// database pressing the button logs in directly.
		editUserName.setText("");
		editUserName.setText("demo");
		editUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPassword = (EditText) findViewById(R.id.editText2);
		editPassword.setText("");
		editPassword.setText("demo");
		editPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(this);
		File file = new File(DB_PATH1 + DB_NAME1);
		// Makes sure a file exists at the database path before it is opened; any error from
		// creating it is ignored.
		if (file.exists() == false || file.isDirectory()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
			}

		}
		// Any exception while opening, creating tables or seeding is swallowed, so startup
		// continues with whatever state the database had reached.
		try {
			db = openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);
			// CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so columns a table
			// lacks must be added by mpCheckAndAddFieldAll, not here.
			db.execSQL("CREATE TABLE IF NOT EXISTS operator(sno INTEGER,username VARCHAR,password VARCHAR,type VARCHAR,pcode INTEGER,active INTEGER,allowapplogin INTEGER);");
			db.execSQL("CREATE TABLE IF NOT EXISTS company(name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,yearfrom TEXT,yearto TEXT,companylogin VARCHAR,companypassword VARCHAR,appallowed INTEGER);");
			db.execSQL("CREATE TABLE IF NOT EXISTS stock(pno1 INTEGER, batchno	TEXT, quantity INTEGER,	salerate REAL, mrp REAL,	expdate	TEXT, entdate	TEXT, purchaserate REAL, traderate REAL, scheme	TEXT, discount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS party(pcode INTEGER, pname VARCHAR, address1 VARCHAR, address2 VARCHAR, city VARCHAR, state VARCHAR, phone VARCHAR, pin VARCHAR, accounttype INTEGER,newcreated INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS product(pno1 INTEGER,pno INTEGER,pname VARCHAR,mrp REAL,salerate REAL,groupname VARCHAR,company VARCHAR);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderin(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross	REAL,	salespersonno INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderindetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS groupdetail(gno INTEGER,groupno INTEGER,groupname TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS district(districtno INTEGER,districtname VARCHAR,creationdate TEXT,areano INTEGER);");
			// GROUP is an SQL keyword, so the name is bracket-quoted. SQLite table names are
			// case-insensitive, so [GROUP], [group] and `group` used later all name this one
			// table.
			db.execSQL("CREATE TABLE IF NOT EXISTS [GROUP](gno INTEGER,groupno INTEGER,groupname TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS [appupdatedetails](sno INTEGER,appupdatestatus INTEGER,updatedate TEXT);");
			// Must run before seeding. The party table created above has no partydistrict or
			// billingon columns, yet the demo party inserts name both, so they would fail without
			// the columns added here.
			mpCheckAndAddFieldAll();
			mpCheckDataExistanceAndAdd();

		} catch (Exception e) {
			@SuppressWarnings("unused")
			String s = e.getMessage().toString();
		}

		txtNoDataMessage = (TextView) findViewById(R.id.txtNoDataMessage);
		// Shows "No data found." only when the operator table is empty. Because an empty table is
		// seeded with the demo operator, this normally appears only if that insert failed.
		Cursor cCountOperator = db.rawQuery("select pcode from operator", null);
		if (cCountOperator.getCount() == 0) {
			txtNoDataMessage.setText("No data found.");
		} else {
			txtNoDataMessage.setVisibility(View.GONE);
		}
		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		// With company rows present, every name is read but only the first is shown and saved as
		// "companyname". With no rows a fixed default title is shown and the preference is left
		// unchanged.
		Cursor cCompany = db.rawQuery("select * from company", null);
		if (cCompany.getCount() == 0) {
			txtCompanyName.setText("Acme Systems Company");
		} else {
			if (cCompany.moveToFirst()) {
				do {
					String NAME = cCompany.getString(cCompany
							.getColumnIndex("name"));
					companyname.add(NAME + "");
				} while (cCompany.moveToNext());
				edit = pref.edit();
				edit.putString("companyname", companyname.get(0) + "");
				edit.commit();
			}
			txtCompanyName.setText(companyname.get(0) + "");

		}

		// The return value is not used; the call only refreshes isInternetPresent and cd, and cd
		// is replaced on the next line.
		mpCheckInternetConnection();
		cd = new mpConnectionDetector(getApplicationContext());
		// The licence lookup starts only when this reachability check returns true; otherwise the
		// user just sees a toast.
		Boolean cnreturn = cd.mpCheckUrlWoring("http://www.pms-vendor.example");
		if (cnreturn == true) {
			Toast.makeText(MainActivity_150216.this, "Internet connected.", Toast.LENGTH_LONG).show();
			mpCheckLicence task = new mpCheckLicence();
			task.execute();
		}
		else
		{
			Toast.makeText(MainActivity_150216.this, "Internet not connected.", Toast.LENGTH_LONG).show();
		}	

	}

	@Override
	public void onClick(View view) {
		if (view == button1) {
			// Input made only of spaces counts as empty and leads to the exit dialog instead of a
			// lookup.
			if ((editUserName.getText().toString().trim().length() != 0)
					&& (editPassword.getText().toString().trim().length() != 0)) {
				// Both sides are upper-cased, so the username match ignores case: "Demo" finds the
				// stored "demo". The password must match exactly and is not trimmed. The values
				// are bound as query arguments, not pasted into the SQL.
				Cursor c = db.rawQuery("SELECT * FROM operator  WHERE upper(username)=? AND password=?",
						new String[] {
								editUserName.getText().toString().toUpperCase(),
								editPassword.getText().toString() });
				if (c.moveToFirst()) {
					do {
						// If several rows match, all their pcodes are collected, but only the
						// first is stored under "pcode".
						int NAME = c.getInt(c.getColumnIndex("pcode"));
						operatorpcode.add(NAME + "");
					} while (c.moveToNext());
					edit = pref.edit();
					edit.putString("pcode", operatorpcode.get(0) + "");
					chkremember = (CheckBox) findViewById(R.id.chkremember);
					// "rem" is written only when the box is checked; an unchecked box leaves any
					// earlier stored value in place.
					if (chkremember.isChecked()) {
						edit.putInt("rem", 1);
					}
					edit.commit();
					// The username is passed on as typed, not upper-cased. finish() removes the
					// login screen, so Back from the next screen does not return here.
					Intent intent = new Intent(context, homrgrid.class);
					intent.putExtra("username", editUserName.getText()
							.toString());
					startActivity(intent);
					finish();
				} else {
					Toast.makeText(MainActivity_150216.this,
							"Invalid Username or Password!", Toast.LENGTH_SHORT)
							.show();
					// After a failed login both fields are emptied and must be typed again.
					clearText();
				}
			} else {
				// Reached when either field is empty: the user is asked whether to close this
				// screen rather than told what is missing.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);

				// set title
				alertDialogBuilder.setTitle("Digital PMS");

				// set dialog message
				alertDialogBuilder
						.setMessage("Click yes to exit!")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// if this button is clicked, close
										// current activity
										MainActivity_150216.this.finish();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// if this button is clicked, just close
										// the dialog box and do nothing
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		}

	}

	// Shows a cancelable dialog with no buttons, so the user dismisses it with Back or by touching
	// outside it.
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	public void clearText() {
		editUserName.setText("");
		editPassword.setText("");
	}


	 private void exportDB() {
	 File sd = Environment.getExternalStorageDirectory();
	 File data = Environment.getDataDirectory();
	 FileChannel source = null;
	 FileChannel destination = null;
	 String currentDBPath = DB_PATH1 + DB_NAME1;
	 String backupDBPath = DB_NAME1;
	
	 File currentDB = new File(data, currentDBPath);
	 File backupDB = new File(sd, backupDBPath);
	
	 try {
	 source = new FileInputStream(currentDB).getChannel();
	 destination = new FileOutputStream(backupDB).getChannel();
	 destination.transferFrom(source, 0, source.size());
	 source.close();
	 destination.close();
	 Toast.makeText(this, "DB Exported!", Toast.LENGTH_LONG).show();
	 } catch (IOException e) {
	 e.printStackTrace();
	 }
	 }

	// Adds a column to tablename only if it is not already there. The whole check runs inside try
	// blocks whose errors are ignored, so a failed ALTER leaves the table as it was.
	private void mpCheckAndAddField(String tablename, String FieldName,
			String datatype, String default1) {
		try {
			// "WHERE 0" returns no rows but still reports the table's column names, which is all
			// that is needed here.
			Cursor cursor = db.rawQuery("select * from " + tablename
					+ " WHERE 0", null);
			String[] Field = null; // the names of the columns in the ResultSet

			Field = cursor.getColumnNames();
			int match = 0;

			try {
				if (Field.length > 0) {
					for (int i = 0; i < Field.length; i++) {
						// Names are compared trimmed and upper-cased. For example,
						// ("party","partydistrict","INTEGER","0") on a freshly created party table
						// finds no match and runs ALTER TABLE party ADD COLUMN partydistrict
						// INTEGER DEFAULT 0.
						if (FieldName.trim().toUpperCase()
								.equals(Field[i].trim().toUpperCase())) {
							match = 1;
						}
					}
					// The default is spliced in literally: "null" gives DEFAULT null and "0" gives
					// DEFAULT 0. Rows that already exist take that value in the new column.
					if (match == 0) {
						String sql = "ALTER TABLE " + tablename + " ADD COLUMN "
								+ FieldName + " " + datatype + " DEFAULT "
								+ default1;
						db.execSQL(sql);
					}
				}
			} catch (Exception e) {
			}

		} catch (Exception e) {
		}
	}

	// For tables created by onCreate, the only columns this adds are party.partydistrict and
	// party.billingon. The other calls matter for databases whose tables were created earlier with
	// fewer columns. Each call handles its own errors, so one failure does not stop the rest.
	private void mpCheckAndAddFieldAll() {
		try {
			// table operator
			mpCheckAndAddField("operator", "sno", "INTEGER", "0");
			mpCheckAndAddField("operator", "username", "VARCHAR", "null");
			mpCheckAndAddField("operator", "password", "VARCHAR", "null");
			mpCheckAndAddField("operator", "type", "VARCHAR", "null");
			mpCheckAndAddField("operator", "pcode", "INTEGER", "0");
			mpCheckAndAddField("operator", "active", "INTEGER", "0");
			mpCheckAndAddField("operator", "allowapplogin", "INTEGER;", "0");

			// table company

			mpCheckAndAddField("company", "name", "VARCHAR", "null");
			mpCheckAndAddField("company", "shortname", "VARCHAR", "null");
			mpCheckAndAddField("company", "address1", "VARCHAR", "null");
			mpCheckAndAddField("company", "address2", "VARCHAR", "null");
			mpCheckAndAddField("company", "city", "VARCHAR", "null");
			mpCheckAndAddField("company", "yearfrom", "TEXT", "null");
			mpCheckAndAddField("company", "yearto", "TEXT", "null");
			mpCheckAndAddField("company", "companylogin", "VARCHAR", "null");
			mpCheckAndAddField("company", "companypassword", "VARCHAR", "null");
			mpCheckAndAddField("company", "appallowed", "INTEGER", "0");

			// table stock

			mpCheckAndAddField("stock", "pno1", "INTEGER", "0");
			mpCheckAndAddField("stock", "batchno", "VARCHAR", "NULL");
			mpCheckAndAddField("stock", "quantity", "INTEGER", "0");
			mpCheckAndAddField("stock", "salerate", "REAL", "0");
			mpCheckAndAddField("stock", "mrp", "REAL", "0");
			mpCheckAndAddField("stock", "expdate", "TEXT", "NULL");
			mpCheckAndAddField("stock", "entdate", "TEXT", "NULL");
			mpCheckAndAddField("stock", "purchaserate", "REAL", "0");
			mpCheckAndAddField("stock", "traderate", "REAL", "0");
			mpCheckAndAddField("stock", "scheme", "TEXT", "NULL");
			mpCheckAndAddField("stock", "discount", "REAL", "0");

			// table party

			mpCheckAndAddField("party", "pcode", "INTEGER", "0");
			mpCheckAndAddField("party", "pname", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "address1", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "address2", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "city", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "state", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "phone", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "pin", "VARCHAR", "NULL");
			mpCheckAndAddField("party", "accounttype", "INTEGER", "0");
			mpCheckAndAddField("party", "newcreated", "INTEGER", "0");
			mpCheckAndAddField("party", "partydistrict", "INTEGER", "0");
			mpCheckAndAddField("party", "billingon", "VARCHAR", "null");

			// table product

			mpCheckAndAddField("product", "pno1", "INTEGER", "0");
			mpCheckAndAddField("product", "pno", " INTEGER", "0");
			mpCheckAndAddField("product", "pname", "VARCHAR", "NULL");
			mpCheckAndAddField("product", "mrp", " REAL", "0");
			mpCheckAndAddField("product", "salerate", "REAL", "0");
			mpCheckAndAddField("product", "groupname", "VARCHAR", "NULL");
			mpCheckAndAddField("product", "company", "VARCHAR", "NULL");

			// table orderin

			mpCheckAndAddField("orderin", "serialno", "INTEGER", "0");
			// The leading space is trimmed before comparing, so " date" matches the existing date
			// column and nothing is altered.
			mpCheckAndAddField("orderin", " date", "TEXT", "NULL");
			mpCheckAndAddField("orderin", " pcode", "INTEGER", "0");
			mpCheckAndAddField("orderin", " noofitem", "INTEGER", "0");
			mpCheckAndAddField("orderin", " total", " REAL", "0");
			mpCheckAndAddField("orderin", " gross", "REAL", "0");
			mpCheckAndAddField("orderin", "salespersonno", "INTEGER", "0");

			// table orderindetail

			mpCheckAndAddField("orderindetail", "snodetail", "TEXT", "NULL");
			mpCheckAndAddField("orderindetail", "serialno", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "pno_one", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "quantity", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "free", "REAL", "0");
			mpCheckAndAddField("orderindetail", "rate", "REAL", "0");
			mpCheckAndAddField("orderindetail", "amount", "REAL", "0");

			// table groupdetail

			mpCheckAndAddField("groupdetail", "gno", "INTEGER", "0");
			mpCheckAndAddField("groupdetail", "groupno", "INTEGER", "0");
			mpCheckAndAddField("groupdetail", "groupname", "TEXT", "NULL");

			// table district

			mpCheckAndAddField("district", "districtno", "INTEGER", "0");
			mpCheckAndAddField("district", "districtname", "VARCHAR", "null");
			mpCheckAndAddField("district", "creationdate", "TEXT", "null");
			mpCheckAndAddField("district", "areano", "INTEGER", "0");

			// table [group]

			mpCheckAndAddField("[group]", "gno", "INTEGER", "0");
			mpCheckAndAddField("[group]", "groupno", "INTEGER", "0");
			mpCheckAndAddField("[group]", "groupname", "VARCHAR", "null");

			// table appupdatedetails

			mpCheckAndAddField("[appupdatedetails]", "sno", "INTEGER", "0");
			mpCheckAndAddField("[appupdatedetails]", "appupdatestatus", "INTEGER", "0");
			mpCheckAndAddField("[appupdatedetails]", "updatedate", "VARCHAR", "null");

		} catch (Exception e) {
		}

	}

	// Seeds eight tables one by one, each only when it has no rows; groupdetail, district and
	// appupdatedetails are not seeded. Because the test is "no rows", a table that was only partly
	// seeded is never topped up on a later start.
	private void mpCheckDataExistanceAndAdd() {
		try {
			// Checking for operator
			int mpRecordCount = mpCheckRecordCount("operator");
			if (mpRecordCount == 0) {
				// data add into operator
				mpInsertRecordForDemoOperator();
			}
			// checking for Party
			if (mpCheckRecordCount("party") == 0) {
				mpInsertRecordForDemoParty();
			}
			// checking for Company
			if (mpCheckRecordCount("company") == 0) {
				mpInsertRecordForDemoCompany();
			}
			// checking for Product
			if (mpCheckRecordCount("product") == 0) {
				mpInsertRecordForDemoProduct();
			}
			// checking for Stock
			if (mpCheckRecordCount("stock") == 0) {
				mpInsertRecordForDemoStock();
			}
			// checking for Orderin
			if (mpCheckRecordCount("orderin") == 0) {
				mpInsertRecordForDemoOrderin();
			}
			// checking for Orderindetail
			if (mpCheckRecordCount("orderindetail") == 0) {
				mpInsertRecordForDemoOrderinDetail();
			}
			// checking for Group
			if (mpCheckRecordCount("[group]") == 0) {
				mpInsertRecordForDemoGroup();
			}

		} catch (Exception e) {
		}
	}

	// Counts rows by fetching the whole table. It returns 0 if the query throws, for example when
	// the table is missing, so that table is treated as empty and seeding is attempted.
	private int mpCheckRecordCount(String tablename) {
		int recordCount = 0;
		try {
			Cursor resultSet = db.rawQuery("Select * from " + tablename, null);
			resultSet.moveToFirst();
			recordCount = resultSet.getCount();
		} catch (Exception e) {
		}
		return recordCount;

	}

	// The group name inserted here is the same groupname given to every demo product.
	private void mpInsertRecordForDemoGroup() {
		try {
			String mpStr = "INSERT INTO `group` (gno,groupno,groupname) VALUES (1,0,'GENRAL');";
			db.execSQL(mpStr);
		} catch (Exception e) {
		}
	}

	// Inserts ten products with pno1 1 to 10. The statements run one at a time with no
	// transaction: if one fails, the earlier rows stay, the rest are skipped, and the error
	// message appears as a toast.
	private void mpInsertRecordForDemoProduct() {
		try {
			String mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (1,0,'WHOLE WHEAT ATTA 10 KG (270)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(mpStr);

			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (2,0,'WHOLE WHEAT ATTA 2 KG (60)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (3,0,'WHOLE WHEAT ATTA 5 KG (140)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (4,0,'NAVRATNA ATTA 2 KG',140.0,130.84,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (5,0,'BESAN 500 G',48.0,42.67,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (6,0,'AAROGYA BISCUITS(PK 100)-T',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (7,0,'CHOCO DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (8,0,'MARIE BISCUITS 300 G -T',30.0,23.39,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (9,0,'MARIE BISCUITS -T 100G',12.0,9.15,'GENRAL',NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (10,0,'NAMKEEN BISCUITS 40 G -T',5.0,3.9,'GENRAL',NULL);";
			db.execSQL(mpStr);

		} catch (Exception e) {
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	// Stock rows point at product pno1, and one product can have several rows with different
	// entdate values. For example, pno1 5 has four rows totalling 100 + 120 + 100 + 100 = 420
	// units, and pno1 3 has two rows totalling 50 + 45 = 95. A failure shows a toast, as in the
	// product seeding.
	private void mpInsertRecordForDemoStock() {
		try {
			String mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (1,'',200,20.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);

			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (2,NULL,100,20.0,60.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,50,20.0,70.0,NULL,'2015-02-16',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (4,NULL,60,50.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,60.0,60.0,NULL,'2015-09-09',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,120,50.0,55.0,NULL,'2015-09-10',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,70.0,70.0,NULL,'2015-09-11',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,30.0,30.0,NULL,'2015-09-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,45,40.0,30.0,NULL,'2016-02-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);

		} catch (Exception e) {
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	// The single company row inserted here is the name onCreate then shows and stores as
	// "companyname".
	private void mpInsertRecordForDemoCompany() {
		try {
			String mpStr = "INSERT INTO `company` (name,shortname,address1,address2,city,yearfrom,yearto,companylogin,companypassword,appallowed) VALUES ('ACME SYSTEMS COMPANY','ASC','12,SAMPLE PLAZA,MAIN ROAD','','SAMPLETOWN','2015-04-01','2016-03-30',NULL,NULL,1);";
			db.execSQL(mpStr);
		} catch (Exception e) {
		}

	}

	// Inserts seven parties; pcodes 28, 29 and 68 are the ones referenced by the demo orders.
	// These inserts name partydistrict and billingon, so they rely on mpCheckAndAddFieldAll having
	// run first.
	private void mpInsertRecordForDemoParty() {
		try {
			String mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (27,'SUNRISE TRADERS','SAMPLE PLAZA,SAMPLETOWN ','','SAMPLETOWN','SAMPLESTATE','','',1,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (28,'RIVERSIDE MART','SAMPLE PLAZA,SAMPLETOWN','','SAMPLETOWN','SAMPLESTATE','','',1,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (29,'MAPLE GROCERY','SAMPLETOWN','','','','','',1,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (11,'PATANJALI','SAMPLETOWN','','','','','',2,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (68,'LOTUS PROVISIONS','SAMPLETOWN','SAMPLETOWN','SAMPLETOWN','SAMPLESTATE','','123456',1,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (69,'ORCHID EMPORIUM','SAMPLETOWN','','OTHERTOWN','SAMPLESTATE','','',1,0,0,NULL);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (70,'CEDAR GENERAL GOODS','SAMPLETOWN','SAMPLETOWN','SAMPLETOWN','SAMPLESTATE','','',1,0,0,NULL);";
			db.execSQL(mpStr);

		} catch (Exception e) {
		}

	}

	// This operator matches the preset login fields, and its pcode 204 is the salespersonno on
	// every demo order.
	private void mpInsertRecordForDemoOperator() {
		try {
			String mpStr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin) VALUES (7,'demo','demo',NULL,204,1,1);";
			db.execSQL(mpStr);
		} catch (Exception e) {
		}
	}

	// Inserts three single-item orders. Each serialno is a 14-digit timestamp like order_no, and
	// each pcode points at a demo party row.
	private void mpInsertRecordForDemoOrderin() {
		try {
			String mpStr = "INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165814,'2016-02-13',28,1,80.0,80.0,204);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165850,'2016-02-13',29,1,20.0,20.0,204);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165914,'2016-02-13',68,1,10.0,10.0,204);";
			db.execSQL(mpStr);

		} catch (Exception e) {
		}
	}

	// Each detail row links to an order through serialno and to a product through pno_one. Its
	// amount equals quantity × rate: for example, 2 × 40.0 = 80.0, which is also the total of the
	// order it belongs to.
	private void mpInsertRecordForDemoOrderinDetail() {
		try {
			String mpStr = "INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165838',20160213165814,3,2,0.0,40.0,80.0);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165909',20160213165850,1,1,0.0,20.0,20.0);";
			db.execSQL(mpStr);
			mpStr = "INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165938',20160213165914,6,1,0.0,10.0,10.0);";
			db.execSQL(mpStr);

		} catch (Exception e) {
		}
	}

	

	// Asks a new mpConnectionDetector whether a connection is available, keeps the answer in
	// isInternetPresent and returns it.
	public Boolean mpCheckInternetConnection() {
		isInternetPresent = false;
		cd = new mpConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			return true;
		} else {
			return false;
		}
	}
	
// Runs the licence lookup in the background. doInBackground runs off the UI thread and fills licno
// and compdet. AsyncTask then calls onPostExecute on the UI thread, and the values written in
// doInBackground are visible there. Being a non-static inner class, the task holds a reference to
// the activity while it runs.
public class mpCheckLicence extends AsyncTask<String, Void, Void> {

		// For debugging
		public String TAG = "AcmeSystems";
		public String licno;
		String compdet;
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			// Asks the licence web service for the project type of this licence
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();
			 licno="YOUR_LICENCE_NO";
			 // The web service is called with an operation name and the licence number, and its
			 // returned string is kept for onPostExecute.
			 compdet= com1.mpCheckLicenceNo("mpCheckLicenceAndReturnPRjType",licno);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			// The toast uses the application context, which stays valid even if the login activity
			// has already finished when the lookup returns.
			Toast.makeText(getApplicationContext(),"Lic = "+licno+" PRJTYPE "+compdet, Toast.LENGTH_LONG).show();
			Log.i("AndroidExampleOutput","----"+compdet);

		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		/**
		 * Called only after publishProgress, which doInBackground never calls, so this does not
		 * run for this task.
		 */
		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
}
