/*
 * Serves as the app's login screen and prepares its local SQLite database before anyone logs in.
 * On creation it resets the order-related entries in the shared preferences file "MyPrefs" and
 * opens a database file on external storage. It then creates nine tables if they are absent, adds
 * any listed column a table lacks, seeds each empty table with demo rows, and fills the company
 * label from the company table. A tap on the login button checks the typed name and password
 * against the operator table. A match stores the operator's pcode and opens the home grid
 * activity; a miss shows a toast and clears both fields. The db field is opened in onCreate and
 * then used by the queries in onClick and by the schema and seed helpers, so onCreate must run
 * before any of them.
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
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The lint suppressions cover two calls that pass no Locale. One is userName.toUpperCase() in
 * onClick; the other is the SimpleDateFormat built in onCreate. Both therefore follow the device's
 * default locale rather than a fixed one.
 */
@SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
public class MainActivity_130216 extends Activity implements
		android.view.View.OnClickListener {
	Button button1;
	EditText editUserName, editPassword;
	TextView txtCompanyName, txtNoDataMessage;
	// Kept final so that code inside onClick, including the dialog builder and the Intent for the
	// next screen, can pass the activity as a Context without using the qualified this form.
	final Context context = this;
	// Opened once in onCreate and not reassigned anywhere in this class. The table creation, the
	// column checks, the seed inserts and the login query all run against this one handle.
	SQLiteDatabase db;
	// Receives the pcode of every operator row that matches a login attempt, as text; only element
	// 0 is written to preferences. A failed attempt adds nothing, because the cursor then has no
	// rows. A successful one finishes the activity, so entries do not pile up across logins.
	List<String> operatorpcode = new ArrayList<String>();
	// Receives the name column of every company row, in cursor order. Element 0 feeds both the
	// "companyname" preference and the on-screen label.
	List<String> companyname = new ArrayList<String>();
	// Directory that holds the database: the external storage root, then PMSDB, ending in a
	// separator so DB_NAME1 can be appended directly, giving <external root>/PMSDB/pmsapp.db.
	// Being static, it is computed once when the class loads.
	private static String DB_PATH1 = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "PMSDB" + File.separator;
	// Joined to DB_PATH1 both when the empty file is created and when the database is opened.
	// exportDB reuses it as the name of the copy.
	private static String DB_NAME1 = "pmsapp.db";
	private ArrayAdapter<String> adapter;
	// Path of a PMS_BACKUP directory under external storage, ending in a separator so a file name
	// can be appended.
	private static final String SAMPLE_DB_NAME= Environment.getExternalStorageDirectory()
            .getPath()+File.separator+"PMS_BACKUP"+File.separator;
	// Sets the length of addressList, which therefore has five slots.
	final int maxResult = 5;
	String[] addressList = new String[maxResult];
	LocationManager locationManager;
	String provider;
	double LATITUDE;
	double LONGITUDE;
	// pref and edit both refer to the private preferences file "MyPrefs"; mode 0 passed below is
	// MODE_PRIVATE. edit is replaced with a fresh editor before each later batch of writes,
	// because an editor's changes take effect only on commit.
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	// Looked up only inside onClick, after a login has matched, rather than in onCreate.
	CheckBox chkremember;
	Geocoder geocoder;

	// Prepares preferences, form fields, database and labels in that order. The database steps
	// must finish before the two queries near the end, which read operator and company through db.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The pattern yields a 14-character string of digits, ordered from year down to seconds,
		// so later calls give larger numbers. For example, a time of 09:05:07 ends the string in
		// 090507. It becomes the order number for the next order.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		pref = getSharedPreferences("MyPrefs", 0);
		edit = pref.edit();
		// Each time the login screen is created, order_no is replaced with a fresh timestamp and
		// both order flags are reset to false. Screens after login therefore start with no order
		// in progress.
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("orderin", false);
		edit.putBoolean("orderindetail", false);
		// Within one editor, the later put for editmode overrides this remove. After commit,
		// editmode holds false rather than being absent.
		edit.remove("editmode");
		// Editor changes are not visible through pref until commit. This read therefore returns
		// the orderin value stored before this launch, or false if none was stored.
		Boolean str = pref.getBoolean("orderin", false);
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("editmode", false);
		// commit writes synchronously and applies every change queued on this editor in a single
		// step.
		edit.commit();
		// The name field is filled with fixed text. IME_ACTION_DONE makes the soft keyboard offer
		// a Done action on this single field instead of moving to the next one.
		editUserName = (EditText) findViewById(R.id.editText1);
		editUserName.setText("");
		editUserName.setText("SAMPLEUSER");
		editUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The password field is filled with fixed text and given the same Done action as the name
		// field.
		editPassword = (EditText) findViewById(R.id.editText2);
		editPassword.setText("");
		editPassword.setText("sampleuser");
		editPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		button1 = (Button) findViewById(R.id.button1);
		// Hands taps on the login button to onClick in this class.
		button1.setOnClickListener(this);
		String dbpath = DB_PATH1+DB_NAME1;
		// When nothing exists at the path, an empty file is created first. If the PMSDB directory
		// is missing, createNewFile throws; the exception is swallowed and opening is tried
		// anyway. When the path is a directory, createNewFile simply returns false.
		File file = new File(dbpath);
		if (!file.exists() || file.isDirectory()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
			}
		}
		try {
			// Opens the database at the full path. SQLite treats a zero-length file, such as the
			// one just created, as a new empty database.
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);
			// CREATE TABLE IF NOT EXISTS acts only when a table is absent and leaves an existing
			// table untouched. Columns that an existing table lacks are therefore added separately
			// by mpCheckAndAddFieldAll.
			db.execSQL("CREATE TABLE IF NOT EXISTS operator(sno INTEGER,username VARCHAR,password VARCHAR,type VARCHAR,pcode INTEGER,active INTEGER,allowapplogin INTEGER);");
			db.execSQL("CREATE TABLE IF NOT EXISTS company(name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,yearfrom TEXT,yearto TEXT,companylogin VARCHAR,companypassword VARCHAR,appallowed INTEGER);");
			// None of these tables declares a primary key or uniqueness constraint, so inserting
			// the same data twice would duplicate rows. The seed step avoids this by inserting
			// only into empty tables.
			db.execSQL("CREATE TABLE IF NOT EXISTS stock(pno1 INTEGER, batchno	TEXT, quantity INTEGER,	salerate REAL, mrp REAL,	expdate	TEXT, entdate	TEXT, purchaserate REAL, traderate REAL, scheme	TEXT, discount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS party(pcode INTEGER, pname VARCHAR, address1 VARCHAR, address2 VARCHAR, city VARCHAR, state VARCHAR, phone VARCHAR, pin VARCHAR, accounttype INTEGER,newcreated INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS product(pno1 INTEGER,pno INTEGER,pname VARCHAR,mrp REAL,salerate REAL,groupname VARCHAR,company VARCHAR);");
			// orderin holds one row per order and orderindetail one row per order line. In the
			// seed data, each detail row carries the serialno of the order it belongs to.
			db.execSQL("CREATE TABLE IF NOT EXISTS orderin(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross	REAL,	salespersonno INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderindetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS groupdetail(gno INTEGER,groupno INTEGER,groupname TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS district(districtno INTEGER,districtname VARCHAR,creationdate TEXT,areano INTEGER);");
			// Column checks must run before seeding. The party insert names partydistrict and
			// billingon, which are not in party's CREATE statement and exist only once
			// mpCheckAndAddFieldAll has added them. Reversed, the party seed would fail on a new
			// database.
			mpCheckAndAddFieldAll();
			mpCheckDataExistanceAndAdd();
			} catch (Exception e) {
			// Every failure in opening, table creation, column checks or seeding ends here. The
			// message is only read and is not displayed or logged.
			e.getMessage().toString();
		}
		txtNoDataMessage = (TextView) findViewById(R.id.txtNoDataMessage);
		// The operator row count decides the empty-data message. With the demo operator seeded,
		// the count is at least 1 and the message view is hidden completely with GONE.
		Cursor cCountOperator = db.rawQuery(
				"select pcode from operator", null);
		if (cCountOperator.getCount() == 0)
			txtNoDataMessage.setText("No data found.");
		else
			txtNoDataMessage.setVisibility(View.GONE);
		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		// Every company row is read, although only the first name is used afterwards.
		Cursor cCompany = db.rawQuery("select * from company", null);
		// A nonzero count guarantees that moveToFirst succeeds, so companyname holds at least one
		// entry before get(0) is called for the label.
		if (cCompany.getCount() != 0) {
			if (cCompany.moveToFirst()) {
				do {
					// getColumnIndex finds "name" among the columns returned by select *.
					// String.valueOf turns a SQL NULL, which getString returns as null, into the
					// text "null".
					String NAME = cCompany.getString(cCompany
							.getColumnIndex("name"));
					companyname.add(String.valueOf(NAME));
				} while (cCompany.moveToNext());
				// A new editor is needed because the one from the start of onCreate was already
				// committed. Only the first company's name is stored.
				edit = pref.edit();
				edit.putString("companyname",String.valueOf(companyname.get(0)));
				edit.commit();
			}
			txtCompanyName.setText(String.valueOf(companyname.get(0)));
		} else
			txtCompanyName
					.setText("Acme Corp");
	}

	// Handles the login button. Blank input leads to a confirmation dialog for leaving the app.
	// Filled input is checked against the operator table, and the outcome either moves on to
	// homrgrid or reports the failure.
	@Override
	public void onClick(View v) {
		if (v == button1) {
			// The blank check trims both fields, so a field holding only spaces counts as empty.
			// This branch offers to leave the app and shows no validation message.
			if ((editUserName.getText().toString().trim()).length() == 0
					|| (editPassword.getText().toString().trim()).length() == 0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// setCancelable(false) stops the back key from dismissing the dialog, so the user
				// must pick Yes or No.
				alertDialogBuilder.setTitle("Digital PMS");
				alertDialogBuilder
						.setMessage("Click yes to exit!")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									// Finishing the activity closes the login screen, since it is
									// the only activity this code has started.
									public void onClick(DialogInterface dialog,
											int id) {
										// if this button is clicked, close
										// current activity
										MainActivity_130216.this.finish();
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									// Cancelling dismisses the dialog and leaves both fields as
									// they were.
									public void onClick(DialogInterface dialog,
											int id) {
										// if this button is clicked, just close
										// the dialog box and do nothing
										dialog.cancel();
									}
								});
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// show alert
				alertDialog.show();
			} else {
				// get The User name and Password
				String userName = editUserName.getText().toString();
				// The query below uses these untrimmed values. Spaces around non-blank text pass
				// the blank check but become part of what is compared.
				String password = editPassword.getText().toString();
				// upper(username) in SQL is compared with userName.toUpperCase(), so the name
				// matches regardless of case: typing "Demo" matches a stored 'demo' because both
				// sides become "DEMO". The password must match exactly. Both values go in as bound
				// ? arguments rather than being joined into the SQL text.
				Cursor c = db
						.rawQuery(
								"SELECT * FROM operator"
										+ "  WHERE upper(username)=?"
										+ " AND password=?",
								new String[] { userName.toUpperCase(), password });
				// Several rows can match because operator has no uniqueness constraint. Every
				// matching pcode is collected, but only the first is stored; for the seeded
				// operator that value is 204.
				if (c.moveToFirst()) {
					do {
						int NAME = c.getInt(c.getColumnIndex("pcode"));
						operatorpcode.add(String.valueOf(NAME));
					} while (c.moveToNext());
					// A new editor, because the onCreate editors have already been committed.
					edit = pref.edit();
					edit.putString("pcode",String.valueOf(operatorpcode.get(0)));
					chkremember = (CheckBox) findViewById(R.id.chkremember);
					// rem is set to 1 only when the box is ticked. An unticked box writes nothing,
					// so a value stored by an earlier login remains.
					if (chkremember.isChecked())
						edit.putInt("rem", 1);
					edit.commit();
					// homrgrid receives the user name exactly as typed, without trimming. Calling
					// finish afterwards removes the login screen from the back stack, so pressing
					// back on the next screen does not return here.
					Intent intent = new Intent(context, homrgrid.class);
					intent.putExtra("username", editUserName.getText()
							.toString());
					startActivity(intent);
					this.finish();
				} else {
					// A failed match shows a short toast, and clearText then empties both fields,
					// including the values filled in during onCreate.
					Toast.makeText(this, "Invalid Username or Password!",
							Toast.LENGTH_SHORT).show();
					clearText();
				}
			}
		}
	}

	// Shows a dialog with the given title and message and no buttons. Because it is cancelable,
	// the back key dismisses it.
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	// Empties both input fields. onClick calls it after a failed login so the next attempt starts
	// from blank fields.
	public void clearText() {
		editUserName.setText("");
		editPassword.setText("");
	}

	// Copies the database file byte for byte into a file named pmsapp.db at the external storage
	// root. transferFrom copies source.size() bytes starting at position 0. The toast appears only
	// after both channels have closed. An IOException prints its stack trace and shows no toast.
	private void exportDB() {
		File sd = Environment.getExternalStorageDirectory();
		File data = Environment.getDataDirectory();
		FileChannel source = null;
		FileChannel destination = null;
		String currentDBPath = DB_PATH1+DB_NAME1;
		String backupDBPath = DB_NAME1;
		File currentDB = new File(data, currentDBPath);
		File backupDB = new File(sd, backupDBPath);
		try {
			source = new FileInputStream(currentDB).getChannel();
			// FileOutputStream truncates an existing file, so a previous copy is replaced rather
			// than appended to.
			destination = new FileOutputStream(backupDB).getChannel();
			destination.transferFrom(source, 0, source.size());
			source.close();
			destination.close();
			Toast.makeText(this, "DB Exported!", Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Adds one column to a table only when no column of that name exists. "WHERE 0" matches no
	// rows, so the cursor carries column names without reading data. If the table itself is
	// missing, rawQuery throws, the catch swallows the error, and nothing is added. Both tablename
	// and FieldName are placed into the SQL unquoted.
	private void mpCheckAndAddField(String tablename, String FieldName,
			String datatype, String defaultValue) {
		try {
			String sql = "";
			Cursor cursor = db.rawQuery("select * from" + " " + tablename
					+ " WHERE 0", null);
			String[] field = cursor.getColumnNames();
			boolean match = false;
			// Any existing table has at least one column, so this length check passes whenever the
			// query succeeded.
			if (field.length > 0) {
				for (int i = 0; i < field.length; i++) {
					// Both sides are trimmed and upper-cased before comparing. The name " date"
					// passed for orderin therefore matches the existing column "date", and no
					// ALTER runs for it.
					if (FieldName.trim().toUpperCase()
							.equals(field[i].trim().toUpperCase())) {
						match = true;
					}
				}
				if (!match) {
					// Example: party lacks partydistrict, so the call with "INTEGER" and "0"
					// builds "ALTER TABLE party ADD COLUMN partydistrict INTEGER DEFAULT 0".
					// Existing rows then read 0 in the new column. A default of "null" becomes
					// DEFAULT null.
					sql = "ALTER TABLE " + tablename + " ADD COLUMN "
							+ FieldName + " " + datatype + " DEFAULT "
							+ defaultValue;
					db.execSQL(sql);
				}
			}
		} catch (Exception e) {
		}
	}

	// Lists every expected column of the nine tables with its type and default. On a database
	// created by the statements in onCreate, only party's partydistrict and billingon are missing,
	// so those two calls are the only ones that alter anything. Each call catches its own
	// exceptions, so one failure does not stop the remaining checks.
	private void mpCheckAndAddFieldAll() {
		try {
			mpCheckAndAddField("operator", "sno", "INTEGER", "0");
			mpCheckAndAddField("operator", "username", "VARCHAR", "null");
			mpCheckAndAddField("operator", "password", "VARCHAR", "null");
			mpCheckAndAddField("operator", "type", "VARCHAR", "null");
			mpCheckAndAddField("operator", "pcode", "INTEGER", "0");
			mpCheckAndAddField("operator", "active", "INTEGER", "0");
			mpCheckAndAddField("operator", "allowapplogin", "INTEGER;", "0");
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
			// These two party columns are absent from party's CREATE TABLE statement. They exist
			// only through these calls, and the party seed insert depends on them.
			mpCheckAndAddField("party", "partydistrict", "INTEGER", "0");
			mpCheckAndAddField("party", "billingon", "VARCHAR", "null");
			mpCheckAndAddField("product", "pno1", "INTEGER", "0");
			mpCheckAndAddField("product", "pno", " INTEGER", "0");
			mpCheckAndAddField("product", "pname", "VARCHAR", "NULL");
			mpCheckAndAddField("product", "mrp", " REAL", "0");
			mpCheckAndAddField("product", "salerate", "REAL", "0");
			mpCheckAndAddField("product", "groupname", "VARCHAR", "NULL");
			mpCheckAndAddField("product", "company", "VARCHAR", "NULL");
			mpCheckAndAddField("orderin", "serialno", "INTEGER", "0");
			// The leading spaces in these column names do not matter, because the comparison trims
			// them. Only the SQL text of a new column would contain them.
			mpCheckAndAddField("orderin", " date", "TEXT", "NULL");
			mpCheckAndAddField("orderin", " pcode", "INTEGER", "0");
			mpCheckAndAddField("orderin", " noofitem", "INTEGER", "0");
			mpCheckAndAddField("orderin", " total", " REAL", "0");
			mpCheckAndAddField("orderin", " gross", "REAL", "0");
			mpCheckAndAddField("orderin", "salespersonno", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "snodetail", "TEXT", "NULL");
			mpCheckAndAddField("orderindetail", "serialno", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "pno_one", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "quantity", "INTEGER", "0");
			mpCheckAndAddField("orderindetail", "free", "REAL", "0");
			mpCheckAndAddField("orderindetail", "rate", "REAL", "0");
			mpCheckAndAddField("orderindetail", "amount", "REAL", "0");
			mpCheckAndAddField("groupdetail", "gno", "INTEGER", "0");
			mpCheckAndAddField("groupdetail", "groupno", "INTEGER", "0");
			mpCheckAndAddField("groupdetail", "groupname", "TEXT", "NULL");
			mpCheckAndAddField("district", "districtno", "INTEGER", "0");
			mpCheckAndAddField("district", "districtname", "VARCHAR", "null");
			mpCheckAndAddField("district", "creationdate", "TEXT", "null");
			mpCheckAndAddField("district", "areano", "INTEGER", "0");
		} catch (Exception e) {
		}
	}
	// Fills each listed table with demo data only when the table has no rows, so later launches do
	// not duplicate anything. The tables are checked in a fixed order: operator, party, company,
	// product, stock, orderin, orderindetail. Each insert is independent, so a failure in one
	// table leaves the others unaffected. groupdetail and district are created in onCreate but are
	// not seeded here.
	private void mpCheckDataExistanceAndAdd(){
		try
        {
			int mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("operator");
			// mpCheckRecordCount also returns 0 when its query fails, so a failed count leads to
			// an insert attempt as well.
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoOperator();
            }
			mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("party");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoParty();
            }
			mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("company");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoCompany();	
            }
			mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("product");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoProduct();
            }
			
        	mpRecordCount=0;
        	mpRecordCount=mpCheckRecordCount("stock");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoStock();
            }
			mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("orderin");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoOrderin();
            }
			mpRecordCount=0;
			mpRecordCount=mpCheckRecordCount("orderindetail");
			if(mpRecordCount==0)
            {
				mpInsertRecordForDemoOrderinDetail();
            }
        }
        catch (Exception e) 
        {
        }
		
	}
	// Returns the number of rows in the named table by running select * and reading getCount. Any
	// exception leaves the initial 0 in place, so callers cannot tell an empty table from a failed
	// query. The name is joined into the SQL, and callers pass only fixed table names.
	private int mpCheckRecordCount(String tablename){
		int recordCount=0;
		try
        {
        	String mpSqlStr="Select * from "+ tablename;
        	Cursor resultSet=db.rawQuery(mpSqlStr, null);
        	resultSet.moveToFirst();
        	recordCount=resultSet.getCount();
        }
        catch (Exception e) 
        {
        }
		return recordCount;
	}
	// Inserts a single operator row with pcode 204 and both active and allowapplogin set to 1. Its
	// username and password are the values the login query in onClick compares against, and pcode
	// 204 is what a successful login with this row stores in preferences.
	private void mpInsertRecordForDemoOperator(){
		try
        {
			String mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin) VALUES (7,'demo','demo',NULL,204,1,1);";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
	// Inserts nine stock rows in one multi-row INSERT. Several rows share a pno1: product 5 has
	// four rows and product 3 has two, each with its own quantity, rates and entdate, so one
	// product can have several stock rows. Unlike most seed methods, a failure here is shown to
	// the user as a long toast.
	private void mpInsertRecordForDemoStock(){
		try
        {
			String mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) " +
					" VALUES (1,'',200,20.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL)" +
					", (2,NULL,100,20.0,60.0,NULL,NULL,NULL,NULL,NULL,NULL)" +
					", (3,NULL,50,20.0,70.0,NULL,'2015-02-16',NULL,NULL,NULL,NULL)" +
					", (4,NULL,60,50.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL)" +
					", (5,NULL,100,60.0,60.0,NULL,'2015-09-09',NULL,NULL,NULL,NULL), " +
					" (5,NULL,120,50.0,55.0,NULL,'2015-09-10',NULL,NULL,NULL,NULL), " +
					" (5,NULL,100,70.0,70.0,NULL,'2015-09-11',NULL,NULL,NULL,NULL), " +
					" (5,NULL,100,30.0,30.0,NULL,'2015-09-12',NULL,NULL,NULL,NULL), " +
					" (3,NULL,45,40.0,30.0,NULL,'2016-02-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        	Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
	}
	// Inserts the demo product list in one multi-row INSERT. pno1 runs from 1 to 319 and skips
	// 270. Every row has pno 0, groupname 'GENRAL' and a NULL company. Many rows carry 0.0 for
	// both mrp and salerate. Since the whole list is one statement, a failure in any row loses
	// them all, and the error is shown as a long toast.
	private void mpInsertRecordForDemoProduct(){
		try
        {
        	String mpStr="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) " +
        			" VALUES " +
					"(1,0,'WHOLE WHEAT ATTA 10 KG (270)',0.0,0.0,'GENRAL',NULL)," +
					"(2,0,'WHOLE WHEAT ATTA 2 KG (60)',0.0,0.0,'GENRAL',NULL)," +
					"(3,0,'WHOLE WHEAT ATTA 5 KG (140)',0.0,0.0,'GENRAL',NULL)," +
					"(4,0,'NAVRATNA ATTA 2 KG',140.0,130.84,'GENRAL',NULL)," +
					"(5,0,'BESAN 500 G',48.0,42.67,'GENRAL',NULL)," +
					"(6,0,'AAROGYA BISCUITS(PK 100)-T',0.0,0.0,'GENRAL',NULL)," +
					"(7,0,'CHOCO DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL)," +
					"(8,0,'MARIE BISCUITS 300 G -T',30.0,23.39,'GENRAL',NULL)," +
					"(9,0,'MARIE BISCUITS -T 100G',12.0,9.15,'GENRAL',NULL)," +
					"(10,0,'NAMKEEN BISCUITS 40 G -T',5.0,3.9,'GENRAL',NULL)," +
					"(11,0,'NAMKEEN BISCUITS 80 G -T',10.0,7.8,'GENRAL',NULL)," +
					"(12,0,'NARIYAL BISCUITS -T 100GM',10.0,7.8,'GENRAL',NULL)," +
					"(13,0,'ORANGE DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL)," +
					"(14,0,'AMLA CANDY 500 G',130.0,103.18,'GENRAL',NULL)," +
					"(15,0,'AMLA CHATPATA CANDY 500 G',135.0,107.15,'GENRAL',NULL)," +
					"(16,0,'BEL CANDY 500 G',130.0,103.33,'GENRAL',NULL)," +
					"(17,0,'MANGO CANDY 250 G',0.0,0.0,'GENRAL',NULL)," +
					"(18,0,'AMLA KHATTI MEETHI CHUTNEY 500 G',0.0,0.0,'GENRAL',NULL)," +
					"(19,0,'APPLE CHUTNEY 500 G',0.0,0.0,'GENRAL',NULL)," +
					"(20,0,'CORN FLAKES MIX 250 GM',85.0,71.96,'GENRAL',NULL)," +
					"(21,0,'CORN FLAKES MIX 500GM',0.0,0.0,'GENRAL',NULL)," +
					"(22,0,'BARLEY DALIA 500 G',0.0,0.0,'GENRAL',NULL)," +
					"(23,0,'DALIA 500 G',20.0,16.93,'GENRAL',NULL)," +
					"(24,0,'PUSHTAHAR DALIA 500 G',0.0,0.0,'GENRAL',NULL)," +
					"(25,0,'DIVYA JAL 1000 ML',0.0,0.0,'GENRAL',NULL)," +
					"(26,0,'LITCHI JUICE 1000 ML-T',85.0,70.4,'GENRAL',NULL)," +
					"(27,0,'LITCHI JUICE 200ML',20.0,16.57,'GENRAL',NULL)," +
					"(28,0,'MANGO JUICE 1000 ML -T',0.0,0.0,'GENRAL',NULL)," +
					"(29,0,'MANGO JUICE 200 ML -T',0.0,0.0,'GENRAL',NULL)," +
					"(30,0,'MIX FRUIT JUICE 1000 ML -T',85.0,70.4,'GENRAL',NULL)," +
					"(31,0,'MIX FRUIT JUICE 200ML',20.0,16.57,'GENRAL',NULL)," +
					"(32,0,'ORANGE JUICE 1000 ML-T',85.0,70.4,'GENRAL',NULL)," +
					"(33,0,'ORANGE JUICE 200ML',20.0,16.57,'GENRAL',NULL)," +
					"(34,0,'PINE APPLE JUICE 1000 ML-T',85.0,70.4,'GENRAL',NULL)," +
					"(35,0,'PINE APPLE JUICE 200ML',20.0,16.57,'GENRAL',NULL)," +
					"(36,0,'COWS GHEE 1 L',0.0,0.0,'GENRAL',NULL)," +
					"(37,0,'COWS GHEE 500 ML',0.0,0.0,'GENRAL',NULL)," +
					"(38,0,'GHEE 5 LTR',2150.0,1913.68,'GENRAL',NULL)," +
					"(39,0,'GILOY AMLA JUICE 500 ML',90.0,71.43,'GENRAL',NULL)," +
					"(40,0,'HONEY (MULTIFLORA) 250G',65.0,51.59,'GENRAL',NULL)," +
					"(41,0,'HONEY 1 KG',250.0,198.42,'GENRAL',NULL)," +
					"(42,0,'HONEY 250 G',65.0,51.6,'GENRAL',NULL)," +
					"(43,0,'HONEY 500 G',130.0,103.17,'GENRAL',NULL)," +
					"(44,0,'LICHI HONEY 500 G',140.0,111.11,'GENRAL',NULL)," +
					"(45,0,'GUAVA JAM 500 G',0.0,0.0,'GENRAL',NULL)," +
					"(46,0,'MIXED FRUIT JAM 500 G',70.0,59.26,'GENRAL',NULL)," +
					"(47,0,'PINEAPPLE JAM 500 G',70.0,60.61,'GENRAL',NULL)," +
					"(48,0,'AMLA AMRIT 65 ML',0.0,0.0,'GENRAL',NULL)," +
					"(49,0,'AMLA ALOEVERA LITCHI 65 ML',5.0,4.23,'GENRAL',NULL)," +
					"(50,0,'TOMATO KETCHUP 500 G',70.0,59.26,'GENRAL',NULL)," +
					"(51,0,'TOMATO KETCHUP 500 G(W/O ONION GARLIC)',0.0,0.0,'GENRAL',NULL)," +
					"(52,0,'MADHURAM SUGAR 1 KG',60.0,53.34,'GENRAL',NULL)," +
					"(53,0,'MANGO DRINK 1 L',50.0,41.42,'GENRAL',NULL)," +
					"(54,0,'MANGO DRINK 500 ML',30.0,24.85,'GENRAL',NULL)," +
					"(55,0,'AMLA MURABBA 1 KG',110.0,87.31,'GENRAL',NULL)," +
					"(56,0,'APPLE MURABBA 1 KG',0.0,0.0,'GENRAL',NULL)," +
					"(57,0,'BEL MURABBA 1 KG',0.0,0.0,'GENRAL',NULL)," +
					"(58,0,'CARROT MURABBA 1 KG',0.0,0.0,'GENRAL',NULL)," +
					"(59,0,'HARAD MURABBA 1 KG',0.0,0.0,'GENRAL',NULL)," +
					"(60,0,'MUSTARD OIL 1 L (B)-T',130.0,115.71,'GENRAL',NULL)," +
					"(61,0,'MUSTARD OIL 1 L (P)-T',125.0,111.26,'GENRAL',NULL)," +
					"(62,0,'MUSTARD OIL 5 L (J)-T',640.0,586.08,'GENRAL',NULL)," +
					"(63,0,'NAMKEEN MOONG DALL',48.0,37.42,'GENRAL',NULL)," +
					"(64,0,'PAPAD KALI MIRCH',43.0,38.22,'GENRAL',NULL)," +
					"(65,0,'AMLA PICKLE 1 KG',95.0,75.4,'GENRAL',NULL)," +
					"(66,0,'LEMON PICKLE 400 G',65.0,55.02,'GENRAL',NULL)," +
					"(67,0,'BEL SHARBAT 750 ML',85.0,71.96,'GENRAL',NULL)," +
					"(68,0,'BRAHMI SHARBAT 750 ML',100.0,84.66,'GENRAL',NULL)," +
					"(69,0,'GULAB SHARBAT 750 ML',100.0,84.66,'GENRAL',NULL)," +
					"(70,0,'KESAR BADAM SHARBAT 750 ML',0.0,0.0,'GENRAL',NULL)," +
					"(71,0,'KHUS SHARBAT 750 ML',100.0,84.66,'GENRAL',NULL)," +
					"(72,0,'MANGO PANNA 750 ML',80.0,67.72,'GENRAL',NULL)," +
					"(73,0,'MANGO SHARBAT 750 ML',0.0,0.0,'GENRAL',NULL)," +
					"(74,0,'BLACK PEPPER POWDER 100 GM(P)',125.0,105.82,'GENRAL',NULL)," +
					"(75,0,'BLACK PEPPER POWDER 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(76,0,'BLACK PEPPER WHOLE 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(77,0,'BLACK PEPPER WHOLE 100 G',120.0,101.59,'GENRAL',NULL)," +
					"(78,0,'CAROM SEED 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(79,0,'CAROM SEEDS 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(80,0,'CHAAT MASALA 100 G',36.0,30.48,'GENRAL',NULL)," +
					"(81,0,'CHAAT MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(82,0,'CHHOLE MASALA 100 G',45.0,38.09,'GENRAL',NULL)," +
					"(83,0,'CHHOLE MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(84,0,'CORIANDER POWDER 100 G',30.0,25.39,'GENRAL',NULL)," +
					"(85,0,'CORIANDER POWDER 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(86,0,'CUMIN SEED 100 G',40.0,33.86,'GENRAL',NULL)," +
					"(87,0,'CUMIN SEED 50 G',0.0,0.0,'GENRAL',NULL), " +
					"(88,0,'FENUGREEK SEED 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(89,0,'FENUGREEK SEED 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(90,0,'GARAM MASALA 100 G',65.0,55.02,'GENRAL',NULL)," +
					"(91,0,'GARAM MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(92,0,'KADHI MASALA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(93,0,'KADHI MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(94,0,'PAV BHAJI MASALA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(95,0,'PAV BHAJI MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(96,0,'RAJMA MASALA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(97,0,'RAJMA MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(98,0,'SABZI MASALA 100 G',38.0,32.17,'GENRAL',NULL)," +
					"(99,0,'SABZI MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(100,0,'SAMBHAR MASALA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(101,0,'SAMBHAR MASALA 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(102,0,'SHAHI PANEER 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(103,0,'SHAHI PANEER MASALA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(104,0,'TURMERIC POWDER 100 G',22.0,18.62,'GENRAL',NULL)," +
					"(105,0,'TURMERIC POWDER 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(106,0,'TURMERIC POWDER 200 G',40.0,33.86,'GENRAL',NULL)," +
					"(107,0,'RED CHILLI POWDER 200 GM',50.0,42.34,'GENRAL',NULL)," +
					"(108,0,'CORIANDER POWDER 200 G',50.0,42.33,'GENRAL',NULL)," +
					"(109,0,'LEMON SQUASH 750 ML',75.0,63.49,'GENRAL',NULL)," +
					"(110,0,'MANGO SQUASH 750 ML',0.0,0.0,'GENRAL',NULL)," +
					"(111,0,'UJWAL DITARGENT POW 2KG',128.0,99.81,'GENRAL',NULL)," +
					"(112,0,'SPECIAL THANDAI 750 ML',0.0,0.0,'GENRAL',NULL)," +
					"(113,0,'GUAVA JUICE 200ML',0.0,0.0,'GENRAL',NULL)," +
					"(114,0,'GUAVA JUICE 1000 ML-T',0.0,0.0,'GENRAL',NULL)," +
					"(115,0,'AGARBATTI - ALAKHNANDA',0.0,0.0,'GENRAL',NULL)," +
					"(116,0,'AGARBATTI - AMBER',0.0,0.0,'GENRAL',NULL)," +
					"(117,0,'AGARBATTI - JASMINE',0.0,0.0,'GENRAL',NULL)," +
					"(118,0,'AGARBATTI - KONARK',0.0,0.0,'GENRAL',NULL)," +
					"(119,0,'AGARBATTI - LAVENDER',0.0,0.0,'GENRAL',NULL)," +
					"(120,0,'AGARBATTI - MEDITATION',20.0,17.78,'GENRAL',NULL)," +
					"(121,0,'AGARBATTI - OUDH',0.0,0.0,'GENRAL',NULL)," +
					"(122,0,'AGARBATTI - ROSE',20.0,17.78,'GENRAL',NULL)," +
					"(123,0,'AGARBATTI - SANDAL',20.0,17.78,'GENRAL',NULL)," +
					"(124,0,'AGARBATTI - UTSAV',0.0,0.0,'GENRAL',NULL)," +
					"(125,0,'AGARBATTI - VANGANDHA',0.0,0.0,'GENRAL',NULL)," +
					"(126,0,'AGARBATTI - WHITE FLOWER',0.0,0.0,'GENRAL',NULL)," +
					"(127,0,'AGARBATTI - YAJNA SUGANDHAM',0.0,0.0,'GENRAL',NULL)," +
					"(128,0,'AJWAIN WITH ALOEVERA 100 G',45.0,35.72,'GENRAL',NULL)," +
					"(129,0,'ALMOND HAIR OIL 100 ML',50.0,42.33,'GENRAL',NULL)," +
					"(130,0,'ALMOND-KESAR KANTI BODY CLEANSER 75 G',19.0,14.82,'GENRAL',NULL)," +
					"(131,0,'ALOEVERA KANTI BODY CLEANSER 75 G',13.0,10.13,'GENRAL',NULL)," +
					"(132,0,'ALOEVERA JUICE 1 L (FIBRE)',200.0,158.74,'GENRAL',NULL)," +
					"(133,0,'ALOEVERA JUICE 1 L (PLAIN)',180.0,142.85,'GENRAL',NULL)," +
					"(134,0,'ALOEVERA JUICE FIBRE (ORANGE FLAV.) 1 L',0.0,0.0,'GENRAL',NULL)," +
					"(135,0,'AMLA HAIR OIL 100 ML',40.0,31.19,'GENRAL',NULL)," +
					"(136,0,'AMLA JUICE 1 L',90.0,71.43,'GENRAL',NULL)," +
					"(137,0,'AMLA JUICE 500 ML',50.0,39.68,'GENRAL',NULL)," +
					"(138,0,'AMRIT RASAYAN 1 KG',160.0,126.99,'GENRAL',NULL)," +
					"(139,0,'AMRIT RASAYAN 500 G',85.0,67.46,'GENRAL',NULL)," +
					"(140,0,'ANARDANA CHURAN 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(141,0,'ANARDANA GOLI 100 G',35.0,27.78,'GENRAL',NULL)," +
					"(142,0,'ANTI WRINKLE CREAM 50 G',150.0,116.96,'GENRAL',NULL)," +
					"(143,0,'AQUAFRESH BODY CLEANSER 75 G',0.0,0.0,'GENRAL',NULL)," +
					"(144,0,'ARJUN AMLA JUICE 500 ML',80.0,63.5,'GENRAL',NULL)," +
					"(145,0,'BADAM PAK 250 G',115.0,91.27,'GENRAL',NULL)," +
					"(146,0,'BADAM PAK 500 G',225.0,178.58,'GENRAL',NULL)," +
					"(147,0,'BALM 25 G',40.0,29.4,'GENRAL',NULL)," +
					"(148,0,'BEAUTY CREAM 50 G',70.0,54.58,'GENRAL',NULL)," +
					"(149,0,'BODY LOTION 100 ML',0.0,0.0,'GENRAL',NULL)," +
					"(150,0,'CHHUHARA KHATTA - MEETHA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(151,0,'CHYAWANPRASH 1 KG',185.0,146.84,'GENRAL',NULL)," +
					"(152,0,'COCONUT OIL 200 ML (B)',65.0,55.03,'GENRAL',NULL)," +
					"(153,0,'COCONUT OIL 200 ML (J)',62.0,52.49,'GENRAL',NULL)," +
					"(154,0,'CRACK HEAL CREAM 50 G',60.0,46.79,'GENRAL',NULL)," +
					"(155,0,'DANT KANTI DENTAL CREAM JUNIOR 100 G',35.0,27.29,'GENRAL',NULL)," +
					"(156,0,'DANT KANTI MEDICATED ORAL GEL 100 G',45.0,38.09,'GENRAL',NULL)," +
					"(157,0,'DANT KANTI DET CRM(REG)100G',35.0,27.29,'GENRAL',NULL)," +
					"(158,0,'DANT KANTI DENTAL CREAM(REGULAR) 200 G',68.0,53.03,'GENRAL',NULL)," +
					"(159,0,'DANT KANTI DENTAL CREAM(REGULAR) 40 G',0.0,0.0,'GENRAL',NULL)," +
					"(160,0,'DRISHTI EYE DROP 15 ML',25.0,19.85,'GENRAL',NULL)," +
					"(161,0,'FACE WASH(ORNG+ALOE) 60 G',0.0,0.0,'GENRAL',NULL)," +
					"(162,0,'HALDI CHANDAN KANTI BODY CLEANSER 75 G',13.0,10.13,'GENRAL',NULL)," +
					"(163,0,'HERBAL HANDWASH (ANTI BACTERIAL) 200 ML',0.0,0.0,'GENRAL',NULL)," +
					"(164,0,'HERBAL HANDWASH (ANTI BACTERIAL) 250 ML',0.0,0.0,'GENRAL',NULL)," +
					"(165,0,'HERBAL KAJAL 3 G',90.0,70.17,'GENRAL',NULL)," +
					"(166,0,'HERBAL MEHANDI 100G',35.0,31.11,'GENRAL',NULL)," +
					"(167,0,'HING GOLI 100 G',50.0,39.69,'GENRAL',NULL)," +
					"(168,0,'HING PEDA 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(169,0,'HING PEDA 200 G',60.0,47.63,'GENRAL',NULL)," +
					"(170,0,'ORANGE HONEY FACEWASH 60 G',45.0,35.09,'GENRAL',NULL)," +
					"(171,0,'JAL JEERA 200 G',55.0,43.64,'GENRAL',NULL), " +
					"(172,0,'JAMUN VINEGAR 500 ML',55.0,43.66,'GENRAL',NULL)," +
					"(173,0,'JEERA KHATTI - MEETHI GOLI 100 G',0.0,0.0,'GENRAL',NULL)," +
					"(174,0,'KARELA AMLA JUICE 500 ML',75.0,59.54,'GENRAL',NULL)," +
					"(175,0,'AAROGYA ATTA 10KG',290.0,271.03,'GENRAL',NULL)," +
					"(176,0,'KESH KANTI H. CLEANSER A.DANDRUFF 200 ML',110.0,85.77,'GENRAL',NULL)," +
					"(177,0,'KESH KANTI H. CLEANSER M.PROTIEN 200 ML',95.0,74.08,'GENRAL',NULL)," +
					"(178,0,'KESH KANTI HAIR CLEANSER A.DANDRUF 8 ML',3.0,2.35,'GENRAL',NULL)," +
					"(179,0,'KESH KANTI HAIR CLEANSER M. PROTIEN 8 ML',3.0,2.35,'GENRAL',NULL)," +
					"(180,0,'KESH KANTI HAIR CLEANSER NATURAL 100 ML',0.0,0.0,'GENRAL',NULL)," +
					"(181,0,'KESH KANTI HAIR CLEANSER NATURAL 200 ML',70.0,54.58,'GENRAL',NULL)," +
					"(182,0,'KESH KANTI HAIR CLEANSER NATURAL 8 ML',2.0,1.56,'GENRAL',NULL)," +
					"(183,0,'KESH KANTI HAIR CLEANSER REETHA 200 ML',85.0,66.28,'GENRAL',NULL)," +
					"(184,0,'LAUKI AMLA JUICE 1 L',90.0,71.43,'GENRAL',NULL)," +
					"(185,0,'LEMON HONEY KANTI BODY CLEANSER 75 G',19.0,14.81,'GENRAL',NULL)," +
					"(186,0,'LEMON HONEY FACEWASH 60 G',45.0,35.09,'GENRAL',NULL)," +
					"(187,0,'METHI NIMBU 100 G',32.0,25.41,'GENRAL',NULL)," +
					"(188,0,'MINT TULSI BODY CLEANSER 75 G',24.0,18.71,'GENRAL',NULL)," +
					"(189,0,'MOGRA BODY CLEANSER 75 G',25.0,19.5,'GENRAL',NULL)," +
					"(190,0,'MOISTURIZER CREAM 50 G',75.0,58.48,'GENRAL',NULL)," +
					"(191,0,'MULTANI MITTI BODY CLEANSER 75 G',35.0,27.29,'GENRAL',NULL)," +
					"(192,0,'MUSLI PAK 200 G',260.0,206.34,'GENRAL',NULL)," +
					"(193,0,'NEEM KANTI BODY CLEANSER 75 G',0.0,0.0,'GENRAL',NULL)," +
					"(194,0,'NEEM TUSLI FACE WASH 60 G',45.0,35.09,'GENRAL',NULL)," +
					"(195,0,'PANCGAVYA BODY CLEANSER 75 G',13.0,11.56,'GENRAL',NULL)," +
					"(196,0,'PEEDANTAK PAIN RELIEVER 50 G',70.0,51.23,'GENRAL',NULL)," +
					"(197,0,'POPULAR DETERGENT CAKE 125 G',6.0,618.0,'GENRAL',NULL)," +
					"(198,0,'POPULAR DETERGENT CAKE 250 G',12.0,9.36,'GENRAL',NULL)," +
					"(199,0,'POPULAR DETERGENT POWDER 1 KG',48.0,37.42,'GENRAL',NULL)," +
					"(200,0,'POPULAR DETERGENT POWDER 250 G',13.0,10.14,'GENRAL',NULL)," +
					"(201,0,'POPULAR DETERGENT POWDER 5 KG',235.0,183.23,'GENRAL',NULL)," +
					"(202,0,'POPULAR DETERGENT POWDER 500 G',25.0,19.5,'GENRAL',NULL)," +
					"(203,0,'ROSE KANTI BODY CLEANSER 75 G',19.0,14.82,'GENRAL',NULL)," +
					"(204,0,'SAUNDARYA FACE WASH 60 G',60.0,46.78,'GENRAL',NULL)," +
					"(205,0,'SHILAJIT - 5G (STRIP)',85.0,67.45,'GENRAL',NULL)," +
					"(206,0,'SHODHIT HARAD 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(207,0,'SHODHIT HARAD 100 G',35.0,27.78,'GENRAL',NULL)," +
					"(208,0,'SPECIAL CHYAWANPRASH 1 KG',225.0,178.58,'GENRAL',NULL)," +
					"(209,0,'SPECIAL CHYAWANPRASH 500 G',115.0,91.28,'GENRAL',NULL)," +
					"(210,0,'SUPER DISH WASH BAR 200 G',10.0,7.8,'GENRAL',NULL)," +
					"(211,0,'SUPERIOR DETERGENT CAKE 125 G',8.0,7.01,'GENRAL',NULL)," +
					"(212,0,'SUPERIOR DETERGENT CAKE 250 G',16.0,12.47,'GENRAL',NULL)," +
					"(213,0,'SUPERIOR DETERGENT POWDER 1 KG',65.0,50.68,'GENRAL',NULL)," +
					"(214,0,'SUPERIOR DETERGENT POWDER 2 KG',0.0,0.0,'GENRAL',NULL)," +
					"(215,0,'SUPERIOR DETERGENT POWDER 250 G',0.0,0.0,'GENRAL',NULL)," +
					"(216,0,'SUPERIOR DETERGENT POWDER 500 G',33.0,25.74,'GENRAL',NULL)," +
					"(217,0,'TEJUS TAILUM 100 ML',60.0,46.79,'GENRAL',NULL)," +
					"(218,0,'ALOEVERA GEL 150ML -T',75.0,58.49,'GENRAL',NULL)," +
					"(219,0,'ALOEVERA GEL 60ML -T',35.0,27.3,'GENRAL',NULL)," +
					"(220,0,'ALOEVERA JUICE 1 L (ORANGE)-T',200.0,158.74,'GENRAL',NULL)," +
					"(221,0,'APPLE JUICE 1000 ML -T',85.0,70.4,'GENRAL',NULL)," +
					"(222,0,'APPLE JUICE 200 ML -T',20.0,16.57,'GENRAL',NULL)," +
					"(223,0,'BANDHANI HING 10 G -T',0.0,0.0,'GENRAL',NULL)," +
					"(224,0,'BANDHANI HING 25 G -T',0.0,0.0,'GENRAL',NULL)," +
					"(225,0,'NAMAK 1 KG -T',12.0,8.5,'GENRAL',NULL)," +
					"(226,0,'SOANPAPDI (ELAICHI) 250 G-T',55.0,46.57,'GENRAL',NULL)," +
					"(227,0,'SOANPAPDI (ORANGE) 250 G-T',55.0,46.57,'GENRAL',NULL)," +
					"(228,0,'TOOTHBRUSH (ACTIVE CARE)-T',0.0,0.0,'GENRAL',NULL)," +
					"(229,0,'TOOTHBRUSH (CURVY)-T',15.0,11.7,'GENRAL',NULL)," +
					"(230,0,'TOOTHBRUSH (JUNIOR)-T',15.0,13.33,'GENRAL',NULL)," +
					"(231,0,'TOOTHBRUSH (NORMAL) -T',0.0,0.0,'GENRAL',NULL)," +
					"(232,0,'TOOTHBRUSH (TRIPLE ACTION)-T',25.0,19.49,'GENRAL',NULL)," +
					"(233,0,'TOOTHBRUSH(SOFT)-T',0.0,0.0,'GENRAL',NULL)," +
					"(234,0,'MANGO NAVRAS 65 ML',5.0,4.24,'GENRAL',NULL)," +
					"(235,0,'ROSE BODY CLEANSER 125 G',45.0,35.08,'GENRAL',NULL)," +
					"(236,0,'CHOCOLATE SOANPAPDI 250 G-T',0.0,0.0,'GENRAL',NULL)," +
					"(237,0,'SATTU 200 GM',0.0,0.0,'GENRAL',NULL)," +
					"(238,0,'SATTU 500 GM',65.0,57.78,'GENRAL',NULL)," +
					"(239,0,'ALOEVERA APRICOAT SCRUB TUBE (60ML)',0.0,0.0,'GENRAL',NULL)," +
					"(240,0,'NEEM ALOEVERA FACE WASH 60 G -T',0.0,0.0,'GENRAL',NULL)," +
					"(241,0,'ALOEVERA MINT FACE WASH 60 G -T',0.0,0.0,'GENRAL',NULL)," +
					"(242,0,'KESH KANTI HAIR OIL 120 ML',130.0,101.37,'GENRAL',NULL)," +
					"(243,0,'DANT KANTI DENTAL CREAM(REGULAR) 30GM',10.0,7.8,'GENRAL',NULL)," +
					"(244,0,'ANARDANA GOLI 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(245,0,'ALOEVERA MOISTURIZING CREAM 50 G',75.0,58.49,'GENRAL',NULL)," +
					"(246,0,'HAIR CONDITIONER ALMOND 100 G',60.0,46.79,'GENRAL',NULL)," +
					"(247,0,'HERBAL SHAVE GEL 50 G',0.0,0.0,'GENRAL',NULL)," +
					"(248,0,'HERBAL SHAVING CREAM 100 G',55.0,42.88,'GENRAL',NULL)," +
					"(249,0,'POPULAR DETERGENT POWDER 20 G',1.0,0.79,'GENRAL',NULL)," +
					"(250,0,'HAIR CONDITIONER PROTIEN 100 G',60.0,46.79,'GENRAL',NULL)," +
					"(251,0,'ROSE FACE WASH 60 G',45.0,35.08,'GENRAL',NULL), " +
					"(252,0,'KESH KANTI HAIR CLEANSER SHIKAKAI 200ml',95.0,74.07,'GENRAL',NULL),"+
					"(253,0,'ALOEVERA JUICE 1 LTR PLAIN',0.0,0.0,'GENRAL',NULL),"+
					"(254,0,'HAIR CONDITIONER DAMAGE CONTROL 100 G',0.0,0.0,'GENRAL',NULL),"+
					"(255,0,'KESH KANTI HAIR CLEANSER REETHA 8 ML',3.0,2.54,'GENRAL',NULL),"+
					"(256,0,'PREMIUM DETERGENT POWDER 1 KG',185.0,144.26,'GENRAL',NULL),"+
					"(257,0,'ALMOND KESHAR HANDWASH 175ML',90.0,70.18,'GENRAL',NULL),"+
					"(258,0,'PREMIUM DETERGENT POWDER 500 GM',95.0,74.06,'GENRAL',NULL),"+
					"(259,0,'BOROSAFE ANTISEPTIC 50 GM CREAM',40.0,31.2,'GENRAL',NULL),"+
					"(260,0,'ALOEVERA NEEM CUCUMBER FACE PACK (60ML)',0.0,0.0,'GENRAL',NULL),"+
					"(261,0,'ALOEVERA MULTANI MITTI FACE PACK (60ML)',0.0,0.0,'GENRAL',NULL),"+
					"(262,0,'COCONUT HAIR WASH 150 ML',95.0,74.08,'GENRAL',NULL),"+
					"(263,0,'HERBAL FACIAL FOAM 60 GM',60.0,46.78,'GENRAL',NULL),"+
					"(264,0,'HAIR CONDITIONER COLOUR PROTECTION 100 G',0.0,0.0,'GENRAL',NULL),"+
					"(265,0,'HALDI CHANDAN KANTI BODY CLEANSER 150 GM',25.0,19.49,'GENRAL',NULL),"+
					"(266,0,'LEMON BODY CLEANSER 125 G',45.0,35.08,'GENRAL',NULL),"+
					"(267,0,'AAROGYA BISCUITS',10.0,7.8,'GENRAL',NULL),"+
					"(268,0,'ALOEVERA JUICE (ORANGE FLAV.) 1 L',0.0,0.0,'GENRAL',NULL),"+
					"(269,0,'BURANSH SHARBAT 700ML',0.0,0.0,'GENRAL',NULL),"+
					"(271,0,'ELAICHI DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL),"+
					"(272,0,'HERBAL SHUDDHI FLOOR CLEANER-1 LT',48.0,40.63,'GENRAL',NULL),"+
					"(273,0,'LIP BALM (STRAWBERRY) 10 G',0.0,0.0,'GENRAL',NULL),"+
					"(274,0,'PATANJALI BALM 10 GM',0.0,0.0,'GENRAL',NULL),"+
					"(275,0,'PATANJALI TOOTHBRUSH(HANGER PACK)',10.0,7.8,'GENRAL',NULL),"+
					"(276,0,'SOMYA LIQUID DETERGENT 500ML',80.0,67.72,'GENRAL',NULL),"+
					"(277,0,'AAROGYA ATTA 5KG',155.0,144.86,'GENRAL',NULL),"+
					"(278,0,'PATANJALI BASEN 500GM',45.0,40.0,'GENRAL',NULL),"+
					"(279,0,'AAROGYA BISCUITS 100GM',0.0,0.0,'GENRAL',NULL),"+
					"(280,0,'AAROGYA DALIA PUSHTA 500GM',40.0,33.86,'GENRAL',NULL),"+
					"(281,0,'AMRIT POUCH 65 ML',5.0,4.23,'GENRAL',NULL),"+
					"(282,0,'ALOEVERA KANTI NEEM CL-75GM',15.0,12.69,'GENRAL',NULL),"+
					"(283,0,'OJAS AQUAFRESH BODY 75GM',24.0,18.71,'GENRAL',NULL),"+
					"(284,0,'GHEE 1 KG',450.0,400.54,'GENRAL',NULL),"+
					"(285,0,'GHEE  500  GM',230.0,204.71,'GENRAL',NULL), "+
					"(286,0,'HARBAL HAND WASH (B) 250 ML',55.0,42.88,'GENRAL',NULL),"+
					"(287,0,'HARBAL HAND WASH (R) 250 ML',40.0,31.19,'GENRAL',NULL),"+
					"(288,0,'APRICOAT SCRUB TUBE 60 ML',60.0,46.78,'GENRAL',NULL),"+
					"(289,0,'HING 10 GM',20.0,16.93,'GENRAL',NULL),"+
					"(290,0,'HING 25 GM',40.0,33.85,'GENRAL',NULL),"+
					"(291,0,'DANT MANJAN',50.0,39.69,'GENRAL',NULL),"+
					"(292,0,'PEEDANTAK  TAIL',60.0,47.61,'GENRAL',NULL),"+
					"(293,0,'PAT SOAN PAPDI (ELAICHI',0.0,0.0,'GENRAL',NULL)," +
					"(294,0,'PATANJALI SOANPAPDI (ORANGE)',0.0,0.0,'GENRAL',NULL)," +
					"(295,0,'CHOCOS   250 GM',100.0,77.97,'GENRAL',NULL)," +
					"(296,0,'GUAVA JUICE 65 ML',5.0,4.24,'GENRAL',NULL)," +
					"(297,0,'KESAR     1 GM',285.0,240.67,'GENRAL',NULL)," +
					"(298,0,'ORANGE SQUASH    750ML',75.0,63.49,'GENRAL',NULL)," +
					"(299,0,'GHEE     200  GM',95.0,85.36,'GENRAL',NULL)," +
					"(300,0,'BADAM   ROGAN',100.0,79.36,'GENRAL',NULL)," +
					"(301,0,'SWASARI    PRAVAHI   250 ML',40.0,31.75,'GENRAL',NULL)," +
					"(302,0,'LICHI  JUICE  65ML',5.0,4.24,'GENRAL',NULL)," +
					"(303,0,'NAT-KHAT  BISCUITS',10.0,7.8,'GENRAL',NULL), " +
			"(304,0,'NAMAK  500 GM',6.0,4.5,'GENRAL',NULL)," +
			"(305,0,'NAMAK  1KG',0.0,0.0,'GENRAL',NULL)," +
			"(306,0,'THANDAI  POWDER  500GM',190.0,160.86,'GENRAL',NULL)," +
			"(307,0,'GULAB JAL  120ML',25.0,19.85,'GENRAL',NULL)," +
			"(308,0,'DIVYA  PAY',35.0,27.78,'GENRAL',NULL)," +
			"(309,0,'ORANGE ALOVERA FACE WASH  60GM',45.0,35.09,'GENRAL',NULL)," +
			"(310,0,'BASMATI   RICE  5 KG',325.0,303.74,'GENRAL',NULL)," +
			"(311,0,'NUTY -DLITE',15.0,11.7,'GENRAL',NULL)," +
			"(312,0,'GUR',60.0,56.62,'GENRAL',NULL)," +
			"(313,0,'OATS',72.0,56.13,'GENRAL',NULL)," +
			"(314,0,'JEERA  BITS BISCUITS',10.0,7.79,'GENRAL',NULL)," +
			"(315,0,'AMLA   PACHAK  (RU)',50.0,42.0,'GENRAL',NULL)," +
			"(316,0,'SOAN',0.0,0.0,'GENRAL',NULL)," +
			"(317,0,'OATS  (200)',32.0,24.96,'GENRAL',NULL)," +
			"(318,0,'MULTANI MITTI  FACE  PACK',60.0,46.78,'GENRAL',NULL)," +
			"(319,0,'ALOEVERA  BODY  CL(150)',25.0,19.49,'GENRAL',NULL);";
			// A single execSQL call runs the whole multi-row statement, so either every product
			// row is inserted or none is.
			db.execSQL(mpStr);
			
        }
        catch (Exception e) 
        {
        	Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
	}
	// Inserts the demo party list in one multi-row INSERT, with pcodes not in ascending order.
	// accounttype is 1 for most rows, with 2 and 30 on a few. newcreated is 0 on every row except
	// the last, and every row has partydistrict 0 and billingon NULL. The parties referenced by
	// the seeded orders (13, 286 and 324) and by the operator's pcode (204) are all present. A
	// failure is swallowed without a message.
	private void mpInsertRecordForDemoParty(){
		try
        {
			String mpStr="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES " +
					"(27,'PARTY 27','DUGDA BCCL COLONAY ','','BOKARO','JH','','',1,0,0,NULL), " +
					"(28,'PARTY 28','NEW BCCL DUGDA','','BOKARO','JH','','',1,0,0,NULL), " +
					"(29,'PARTY 29','DOWN COLONY DUGDA','','','','','',1,0,0,NULL), " +
					"(11,'PATANJALI','','','','','','',2,0,0,NULL), " +
					"(68,'PARTY 68','NIMIYAMORE','CHANDRAPURA','BOKARO','(JH)','','828403',1,0,0,NULL), " +
					"(69,'PARTY 69','CHANDARAPURA','','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(70,'PARTY 70','ST.ROAD','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(71,'PARTY 71','STATION','CHANDRAPURA','BOKARO','(JH)','','828403',1,0,0,NULL), " +
					"(59,'PARTY 59','BRL GATE','','BOKARO','(JH)','0000000000','',1,0,0,NULL), " +
					"(60,'PARTY 60','BRL MARKET','N. SBI ','BOKARO','(JH)','0000000000','',1,0,0,NULL), " +
					"(61,'PARTY 61','BRL GATE','','BOKARO','(JH)','0000000000','',1,0,0,NULL), " +
					"(62,'PARTY 62','JHARNADIH','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(63,'PARTY 63','JHARNADIH','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(64,'PARTY 64','JHARNADIH','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(65,'PARTY 65','PACHIM PALI','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(66,'PARTY 66','JANARDAN CANTEEN','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(21,'PARTY 21','DUGDA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(22,'PARTY 22','DUGDA','','','','','',1,0,0,NULL), " +
					"(23,'PARTY 23','DUGDA','','','','','',1,0,0,NULL), " +
					"(24,'PARTY 24','','','','','','',1,0,0,NULL), " +
					"(25,'PARTY 25','CHANDRPURA','','BOKARO ','JH','','',1,0,0,NULL), " +
					"(26,'PARTY 26','DUGDA HOSPITAL','','BOKARO ','JHARKHAND','','',1,0,0,NULL), " +
					"(12,'PATANJALI VANIJYA ENTPRISES PVT LTD','','','','','','',2,0,0,NULL), " +
					"(13,'*******COUNTER SALE ********','','','','','','',1,0,0,NULL), " +
					"(14,'PARTY 14','BCCL COLONY','DUGDHA','','JH','','',1,0,0,NULL), " +
					"(15,'PARTY 15','DUGDA ','','','','','',1,0,0,NULL), " +
					"(19,'PARTY 19','','','','','','',1,0,0,NULL), " +
					"(20,'PARTY 20','DUGDA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(30,'PARTY 30','DUGDA','','','','','',1,0,0,NULL), " +
					"(31,'PARTY 31','DUGDA BUS STAND','','BOKARO','JH','','',1,0,0,NULL), " +
					"(32,'PARTY 32','DUGDA BUS STAND','','BOKARO ','JH','','',1,0,0,NULL), " +
					"(33,'PARTY 33','DUGDA ','','','','','',1,0,0,NULL), " +
					"(34,'PARTY 34','TARANARI ','','BOKARO ','JH','','',1,0,0,NULL), " +
					"(35,'PARTY 35','TARANARI ','','','','','',1,0,0,NULL), " +
					"(36,'PARTY 36','TARANARI','','','','','',1,0,0,NULL), " +
					"(37,'PARTY 37','TELO','','','','','',1,0,0,NULL), " +
					"(38,'PARTY 38','TELO','','','','','',1,0,0,NULL), " +
					"(39,'PARTY 39','','','','','','',1,0,0,NULL), " +
					"(40,'PARTY 40','TELO','','','','','',1,0,0,NULL), " +
					"(41,'PARTY 41','','','','','','',1,0,0,NULL), " +
					"(42,'PARTY 42','NAWADIH','','','','','',1,0,0,NULL), " +
					"(43,'PARTY 43','','','','','','',1,0,0,NULL), " +
					"(44,'PARTY 44','','','','','','',1,0,0,NULL), " +
					"(45,'PARTY 45','','','','','','',1,0,0,NULL), " +
					"(46,'PARTY 46','','','','','','',1,0,0,NULL), " +
					"(47,'PARTY 47','','','','','','',1,0,0,NULL), " +
					"(48,'PARTY 48','','','','','','',1,0,0,NULL), " +
					"(49,'PARTY 49','','','','','','',1,0,0,NULL), " +
					"(50,'PARTY 50','','','','','','',1,0,0,NULL), " +
					"(51,'PARTY 51','','','','','','',1,0,0,NULL), " +
					"(52,'PARTY 52','','','','','','',1,0,0,NULL), " +
					"(53,'PARTY 53','','','','','','',1,0,0,NULL), " +
					"(54,'PARTY 54','','','','','','',1,0,0,NULL), " +
					"(55,'PARTY 55','TARANARI ','','BOKARO','JHARKHAND','','',2,0,0,NULL), " +
					"(56,'PARTY 56','TARANARI','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(57,'PARTY 57','NIMIYAMORE ','CHANDRAPURA','BOKARO','(JH)','0000000000','828403',1,0,0,NULL), " +
					"(58,'PARTY 58','BHANDARIDAH','','BOKARO','(JH)','0000000000','',1,0,0,NULL), " +
					"(67,'PARTY 67','OVERBRIGH','CHANDRAPURA','BOKARO','(JH)','','828403',1,0,0,NULL), " +
					"(72,'PARTY 72','DOWNE COLONEY','DUDGHA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(73,'PARTY 73','CHANDWADIH','DUGDHA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(74,'PARTY 74','NIMIYAMORE','CHANDRAPURA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(75,'PARTY 75','CHANDWADIH','DUGDHA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(76,'PARTY 76','CHANDRAPURA','J. CANTEEN','BOKARO','(JH)','','828403',1,0,0,NULL), " +
					"(77,'PARTY 77','NEW MARKET','DCW','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(78,'PARTY 78','NEW MARKET','DUGDHA','BOKARO','(JH)','','828404',1,0,0,NULL), " +
					"(79,'PARTY 79','NEW MARKET','DUGDHA','BOKARO','(JH)','','',1,0,0,NULL), " +
					"(80,'PARTY 80','MAHUGACH','DUGDHA','BOKARO','(JH)','','828404',1,0,0,NULL), " +
					"(81,'PARTY 81','BUS STAND','DUGDHA','BOKARO','(JH)','','828404',1,0,0,NULL), " +
					"(82,'PARTY 82','TELO ','','BOKARO','JH','','',1,0,0,NULL), " +
					"(83,'PARTY 83','TELO','','BOKARO','JH','','',1,0,0,NULL), " +
					"(84,'PARTY 84','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(85,'PARTY 85','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(86,'PARTY 86','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(87,'PARTY 87','DUGDA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(88,'PARTY 88',' NEW MARKET','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(89,'PARTY 89','NEW MARKET','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(90,'PARTY 90','NEW MARKET','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(91,'PARTY 91','B.R.L GATE','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(92,'PARTY 92','JAGARNATH MANDIR','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(93,'PARTY 93','NIMIYAMORE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(94,'PARTY 94','TARANARI','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(95,'PARTY 95','CINEMA HALL','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(96,'PARTY 96','NEAR S.B.I','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(97,'PARTY 97','NEAR GOLAMBER','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(98,'PARTY 98','JANARDANCANTEN','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(99,'PARTY 99','NIMIYAMORE ','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(100,'PARTY 100','JANARDHAN  CANTEN RD','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(101,'PARTY 101','JANARDHANCANTEN','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(102,'PARTY 102','NIMIYA MORE','CHANDRAPURA','BOKARO ','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(103,'PARTY 103','NIMIYA MORE ','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(104,'PARTY 104','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(105,'PARTY 105','SABJI MARKET','NIMIYA MORE','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(106,'PARTY 106','SABJI MARKET ','NIMIYA MORE','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(107,'PARTY 107','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(108,'PARTY 108','NIMIYA MORE','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(109,'PARTY 109','NIMIYA MORE','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(110,'PARTY 110','STATION ROAD','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(111,'PARTY 111','STATION ROAD','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(112,'PARTY 112','','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(113,'PARTY 113','JANKI COLONY','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(114,'PARTY 114','OVERBRIGE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(115,'PARTY 115','JHARNADIH','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(116,'PARTY 116','DUGDHA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(117,'PARTY 117','BUS STAND','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(118,'PARTY 118','BUS STAND DUGDHA','','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(119,'PARTY 119','BUS STAND','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(120,'PARTY 120','CHANDWADIH','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(121,'PARTY 121','SWADESHI  KENDRA  JHARNADIH','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(122,'PARTY 122','BIRSA MARKET','NIMIYA MORE','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(123,'PARTY 123','NEW MARKET','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(124,'PARTY 124','G-TYPE','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(125,'PARTY 125','KARMATAND','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(126,'PARTY 126','KARMATAND','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(127,'PARTY 127','TURIO','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(128,'PARTY 128','B.R.L GATE','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(129,'CASH','DUGDHA','DUGDHA','BOKARO','JHARKHAND','0000000000','828404',1,0,0,NULL), " +
					"(130,'PARTY 130','STATION ROAD ','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(131,'PARTY 131','NEAR PANI TANKI','NEW B.C.C.L','BOKARO ','JHARKHAND','','',1,0,0,NULL), " +
					"(132,'PARTY 132','OLD B.C.C.L','','BOKARO ','JHARKHAND','','',1,0,0,NULL), " +
					"(133,'PARTY 133','CHANDWADIH','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(134,'PARTY 134','BUS STAND','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(135,'PARTY 135','MARKET','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(136,'PARTY 136','NEW MARKET','DUGDA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(137,'PARTY 137','JUNORI','TARANARE','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(138,'PARTY 138','B.R.L','',' BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(139,'PARTY 139','PASCHIM PALLI','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(140,'PARTY 140','DUGDA','','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(141,'PARTY 141','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(142,'PARTY 142','VANDRA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(143,'PARTY 143','TELO','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(144,'PARTY 144','JANARDAN CANTEEN','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(145,'PARTY 145','PASCHIM PALLI','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(146,'PARTY 146','PASCHIM PALLI','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(147,'PARTY 147','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(148,'PARTY 148','STATION ROAD','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(149,'PARTY 149','STATION ROAD','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(150,'PARTY 150','STATION ROAD ','CHANDRAPURA','BOKARO','JHARKHAND','828403','',1,0,0,NULL), " +
					"(151,'PARTY 151','STATION','CHANDRAPURA','BOKARO','JHARKHAND','828403','',1,0,0,NULL), " +
					"(152,'PARTY 152','NAWADIH ','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(153,'PARTY 153','NAWADIH','NAWADIH','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(154,'PARTY 154','NAWADIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(155,'PARTY 155','NAWADIH MORE','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(156,'PARTY 156','NAWADIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(157,'PARTY 157','NAWADIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(158,'PARTY 158','SURHI','SURHI NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(159,'PARTY 159','KHAINE DUKAN','SURHI','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(160,'PARTY 160','MANPUR CHOK','NAWADIH','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(161,'PARTY 161','NAWADIH','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(162,'PARTY 162','JERIDIH','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(163,'PARTY 163','BUS STAND','DUGDA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(164,'PARTY 164','TURIO','B.R.L','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(165,'PARTY 165','CHANDRAPURA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(166,'PARTY 166','SAMPLE PERSON A (SUBHAS NAGAR)','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(167,'PARTY 167','MAKOLI  ( PHUSRO )','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(168,'PARTY 168','MAIN ROAD ( PHUSRO)','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(169,'PARTY 169','NEAR SAMPLE SHOP (PHUSRO)','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(170,'PARTY 170','PHUSRO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(171,'PARTY 171','BRL','BRL','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(172,'PARTY 172','SAMPLE PERSON B','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(173,'PARTY 173','MAKOLI','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(174,'PARTY 174','SUNDAY MARKET','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(175,'PARTY 175','CHURCH ROAD','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(176,'PARTY 176','SUNDAY MARKET','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(177,'PARTY 177','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(178,'PARTY 178','NIMIYA MORE','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(179,'PARTY 179','MAKOLI','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(180,'PARTY 180','SHUBHAS NAGAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(181,'SAMPLEUSER','SUBHAS NAGAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(182,'PARTY 182','MAIN ROAD','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(183,'PARTY 183','PHUSRO','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(184,'PARTY 184','SAMPLE PERSON C','NEAR MASK LIGHT PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(185,'PARTY 185','PHUSRO','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(186,'PARTY 186','SINGH NAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(187,'PARTY 187','KARMATAND','DUGDA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(188,'PARTY 188','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(189,'PARTY 189','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(190,'PARTY 190','TELO','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(191,'PARTY 191','TELO','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(192,'PARTY 192','MAHATO MARKET','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(193,'PARTY 193','UPPAR TOLA  TELO','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(194,'PARTY 194','UPPAR TOLA TELO','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(195,'PARTY 195','TELO','','BOKARO ','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(196,'PARTY 196','TARANARI','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(197,'PARTY 197','B. R. L','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(198,'PARTY 198','MANPUR CHOWK','NAWADIH','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(199,'PARTY 199','CHANDRAPURA','NEAR SAMPLE HOUSE','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(200,'PARTY 200','NEAR SAMPLE SHOP','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(201,'PARTY 201','ST.ROAD','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(202,'PARTY 202','STATION  ROAD','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(203,'PARTY 203','B.R.L','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(204,'PARTY 204','','','','','','',30,0,0,NULL), " +
					"(205,'PARTY 205','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(206,'PARTY 206','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(207,'PARTY 207','ST. ROAD  CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(208,'PARTY 208','KARGALI BAZAAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(209,'PARTY 209','JARIDIH BAZAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(210,'PARTY 210','JARIDIH BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(211,'PARTY 211','BRL GATE','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(212,'PARTY 212','PHUSRO','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(213,'PARTY 213','WASHERY MORE','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(214,'PARTY 214','NARA  (JUNORI)','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(215,'PARTY 215','TARANARI','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(216,'PARTY 216','CHANDANABAD','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(217,'PARTY 217','JUNORI SCHOOL','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(218,'PARTY 218','TELO','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(219,'PARTY 219','JUNORI','JUNORI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(220,'PARTY 220','JUNORI','JUNORI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(221,'PARTY 221','NEAR PARTY 190','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(222,'PARTY 222','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(223,'PARTY 223','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(224,'PARTY 224','DOWN COLONY  DUGDA','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(225,'PARTY 225','RLY COLONY PIPRADIH','CHANDRAPURA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(226,'PARTY 226','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(227,'PARTY 227','DUGDHA','','BOKARO','JHARKHAND','0000000000','828404',30,0,0,NULL), " +
					"(228,'PARTY 228','PARTY 158','NEAR P.N.B.E','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(229,'PARTY 229','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(230,'PARTY 230','STATION RD CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(231,'PARTY 231','TELO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(232,'BANK MANAGER','DUGDA','','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(233,'PARTY 233','NEAR SAMPLE SHOP','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(234,'PARTY 234','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(235,'PARTY 235','KANCHANPUR','KANCHANPUR','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(236,'PARTY 236','CHIRUDIH','CHIRUDIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(237,'PARTY 237','CHIRUDIH MORE','CHIRUDIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(238,'PARTY 238','CHIRUDIH','CHIRUDIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(239,'PARTY 239','PACHIMPALLI ','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(240,'PARTY 240','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(241,'PARTY 241','NIMIYAMORE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(242,'PARTY 242','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(243,'PARTY 243','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(244,'PARTY 244','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(245,'PARTY 245','NEW B.C.C.L COLONEY','DUGDHA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(246,'PARTY 246','DUGDHA B.C.C.L ','DUGDHA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(247,'PARTY 247','BRL','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(248,'PARTY 248','BRL','BRL','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(249,'PARTY 249','BRL','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(250,'PARTY 250','BRL','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(251,'PARTY 251','GUNGARDIH','GUNGARDIH','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(252,'PARTY 252','CHIRUDIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(253,'PARTY 253','NARRA','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(254,'PARTY 254','JHARNADIH','JHARNADIH','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(255,'PARTY 255','JHARNADIH','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(256,'PARTY 256','SANICHAR MARKET','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(257,'PARTY 257','NEAR PNBE','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(258,'PARTY 258','T.MORE','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(259,'PARTY 259','T .MORE','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(260,'PARTY 260','JUNORI ','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(261,'SELF','','','','','','',30,0,0,NULL), " +
					"(262,'PARTY 262','ALARGO','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(263,'PARTY 263','TARMI','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(264,'PARTY 264','TARMI','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(265,'PARTY 265','GUNJARDIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(266,'PARTY 266','NEAR  STATION ','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(267,'PARTY 267','PLATEFORM NO - 1','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(268,'PARTY 268','STATION ROAD(NEAR SAMPLE SHOP)','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(269,'PARTY 269','STATION ROAD CHANDRAPURA','INFRONT OF BOLBAM','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(270,'PARTY 270','ST.RD.CHANDRAPURA','NEAR GURUDWARA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(271,'PARTY 271','RAILWAY COLONEY','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(272,'PARTY 272','CHURCH RD','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(273,'PARTY 273','JHARNADIH','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(274,'PARTY 274','MANPUR','NAWADIH','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(275,'PARTY 275','RATARI','DUGDHA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(276,'PARTY 276','DOWN COLONEY','DUGDHA COAL WASHERY','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(277,'PARTY 277','CHANDWADIH','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(278,'PARTY 278','LINE PAR','B.R.L','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(279,'PARTY 279','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(280,'PARTY 280','CHARCH ROAD','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(281,'PARTY 281','DUGDHA','','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(282,'PARTY 282','DUGDHA MARKET','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(283,'PARTY 283','DUGDHA','DUGDHA','BOKARO','JHARKHAND','0000000000','828404',1,0,0,NULL), " +
					"(284,'PARTY 284','T.MORE','DUGDHA','BOKARO','JHARKHAND','0000000000','828404',1,0,0,NULL), " +
					"(285,'PARTY 285','CHANDWADIH B.C.C.L','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(286,'PARTY 286','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(287,'PARTY 287','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(288,'PARTY 288','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(289,'PARTY 289','TELO','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(290,'PARTY 290','TELIBANDH','TELO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(291,'PARTY 291','BRL','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(292,'PARTY 292','NEAR BANK','BRL','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(293,'PARTY 293','BRL','BRL','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(294,'PARTY 294','ALARGO','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(295,'PARTY 295','ALARGO','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(296,'PARTY 296','SHUBASNAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(297,'PARTY 297','SHUBHASNAGAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(298,'PARTY 298','SHUBHASNAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(299,'PARTY 299','PHUSRO','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(301,'PARTY 301','NEAR JAGARNATH MANDIR','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(302,'PARTY 302','JAGARNATH MANDIR KE SAMNE','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(303,'PARTY 303','CHANDRAPURA','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(304,'PARTY 304','NEW MARKET ','DUGDHA','BOKARO','JHARKHAND','0000000000','828404',1,0,0,NULL), " +
					"(305,'PARTY 305','NEARRAIL LINE','B.R.L','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(306,'PARTY 306','PHUSRO BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(307,'PARTY 307','JAWAHARNAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(308,'PARTY 308','MAKOLI','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(309,'PARTY 309','SUBASHNAGAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(310,'PARTY 310','SHUBHASNAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(311,'PARTY 311','KARGALIBAZAR','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(312,'PARTY 312','KARGALI BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(313,'PARTY 313','RANIBAN','NEAR BHUT BANGLA','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(314,'PARTY 314','STATION ROAD','NEAR HANUMAN MANDIR','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(315,'PARTY 315','INFRONT OF  SAMPLE PERSON E   ','CHRCH RD.CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(316,'PARTY 316','JARIDIH BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(317,'PARTY 317','GUNJARDIH','NAWADIH','BOKARO ','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(318,'PARTY 318','ALARGO','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(319,'PARTY 319','NARRA','TARANARI','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(320,'PARTY 320','NARRA','TARANARI','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(321,'PARTY 321','NARRA','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(322,'PARTY 322','JUNORE  TAND','TARANARE','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(323,'PARTY 323','TELIBANDH','TELO','BOKARO','JHARKHND','','',1,0,0,NULL), " +
					"(324,'PARTY 324','CENTRAL COLONY','MAKOLI.PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(325,'PARTY 325','CENTRAL COLONY','MAKOLI','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(326,'PARTY 326','CENTRALCOLONEY','MAKOLI','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(327,'PARTY 327','PHUSRO BAZAR','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(328,'PARTY 328','JARIDIHBAZAR ','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(329,'PARTY 329','JARIDIHBAZAR ','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(330,'PARTY 330','BUS STAND','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(331,'PARTY 331','SAMPLE PERSON F','PHURO BAZAR','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(332,'PARTY 332','PHUSRO BUS STAND','','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(333,'PARTY 333','PHUSRO','','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(334,'PARTY 334','MARKET','DUGDHA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(335,'PARTY 335','DUGDHA  BASTI','DUGDHA','BOKARO','JHARKHAND','0000000000','828404',1,0,0,NULL), " +
					"(336,'PARTY 336','JAGARNATH MANDIR','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(337,'PARTY 337','JANARDHAN CANTEEN','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(338,'PARTY 338','JARIDIH BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(339,'PARTY 339','JARIDIH BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(340,'PARTY 340','SHUBHASNAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(341,'PARTY 341','KARGALI BAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(342,'PARTY 342','KARGALIBAZAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(343,'PARTY 343','B.D.O OFFICE','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(344,'PARTY 344','PHUSRO','PHUSRO','BPKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(345,'PARTY 345','B.D.O. OFFICE','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(346,'PARTY 346','SHARDA COLONY MAKOLI','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(347,'PARTY 347','KARGALI BAGAR','PHUSRO','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(348,'PARTY 348','NAWADIH','NAWADIH','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(349,'PARTY 349','TELIBANDH','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(350,'PARTY 350','TELO','TELO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(351,'PARTY 351','NEAR SAMPLE SHOP','BRL','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(352,'PARTY 352','DUGDHA BASTI','DUGDHA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(353,'PARTY 353','RANI BAG','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(354,'PARTY 354','VENDRA','VENDRA','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(355,'PARTY 355','DUGDHA ','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(356,'PARTY 356','NARRA','NARRA','BOKARO','JHARKHAND','0000000000','',1,0,0,NULL), " +
					"(357,'PARTY 357','NEAR GURUDWARA','CHANDRAPURA','BOKARO','JHARKHAND','','828403',1,0,0,NULL), " +
					"(358,'PARTY 358','RAILWAY COLONY','CHANDRAPURA','BOKARO','JHARKHAND','0000000000','828403',1,0,0,NULL), " +
					"(359,'PARTY 359','JUNORI SCHOOL ','TARANARI','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(360,'PARTY 360','TATRI','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(361,'PARTY 361','TATRE','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(362,'PARTY 362','TATERE','PHUSRO','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(363,'CHAS','JODHADIH MORE','CHAS','BOKARO','JHARKHAND','','',1,0,0,NULL), " +
					"(364,'PARTY 364','RATARI','DUGDHA','BOKARO','JHARKHAND','','828404',1,0,0,NULL), " +
					"(1,'ABC','PAT','PAT','PAT','BIH','9999','99999',1,0,0,NULL), " +
					"(365,'bcd','pat','pat','pat','pat','9999999','99999',1,0,0,NULL), " +
					"(366,'adc','pat','pat','pat','bih','999999','99999',1,0,0,NULL), " +
					"(367,'abc1','pat','pat','pat','pat','999999','99999',1,0,0,NULL), " +
					"(368,'ADC','PAT','PAT','PAT','BIH','999','9999',1,0,0,NULL), " +
					"(369,'PARTY 369','PATNA','PATNA ','PATNA','BIHAR ','9999999','999999999',1,0,0,NULL), " +
					"(370,'abc3','pat','poat','pat','bih','999999','99999',1,1,0,NULL);";
			// The column list names partydistrict and billingon, so this statement succeeds only
			// after mpCheckAndAddFieldAll has added those columns.
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
	// Inserts a single company row with appallowed set to 1 and NULL companylogin and
	// companypassword. Its name is what onCreate shows in the company label and stores as the
	// "companyname" preference.
	private void mpInsertRecordForDemoCompany(){
		try
        {
			String mpStr="INSERT INTO `company` (name,shortname,address1,address2,city,yearfrom,yearto,companylogin,companypassword,appallowed)"
					+" VALUES ('ACME CORP','AC','1,SAMPLE TOWER,SAMPLE ROAD','','PATNA','2015-04-01','2016-03-30',NULL,NULL,1);";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
	// Backticks quote the table name because group is an SQL keyword. Without the quotes, SQLite
	// would reject the statement as a syntax error.
	private void mpInsertRecordForDemoGroup(){
		try
        {
			String mpStr="INSERT INTO `group` (gno,groupno,groupname) VALUES (1,0,'GENRAL');";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
	
	
	
	// Inserts 45 demo orders. Each has a distinct 14-digit serialno, which exceeds the 32-bit
	// range but fits SQLite's 64-bit INTEGER storage. Every row has salespersonno 204, matching
	// the seeded operator's pcode. total equals gross in each row, and noofitem is 1 except for
	// one order with 2. That order's total, 3080.0, equals its two detail amounts, 580.0 plus
	// 2500.0.
	private void mpInsertRecordForDemoOrderin(){
		try
        {
			String mpStr="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno)" +
					" VALUES " +
					"(20150829010954,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829020302,'2015-08-29',13,1,1450.0,1450.0,204), " +
					"(20150829020836,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829210451,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829215500,'2015-08-29',286,1,290.0,290.0,204), " +
					"(20150829220659,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829220832,'2015-08-29',286,1,290.0,290.0,204), " +
					"(20150829223601,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829223903,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829224021,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829224149,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829225810,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829230523,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829231151,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829231550,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829231725,'2015-08-29',286,1,1450.0,1450.0,204), " +
					"(20150829231943,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829232108,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829232400,'2015-08-29',286,1,870.0,870.0,204), " +
					"(20150829232536,'2015-08-29',286,1,870.0,870.0,204), " +
					"(20150829232710,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829232824,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829232943,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829233129,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829233345,'2015-08-29',286,1,580.0,580.0,204), " +
					"(20150829235916,'2015-08-29',286,1,290.0,290.0,204), " +
					"(20150830012851,'2015-08-30',286,1,580.0,580.0,204), " +
					"(20150830013731,'2015-08-30',286,1,580.0,580.0,204), " +
					"(20150830015705,'2015-08-30',286,1,580.0,580.0,204), " +
					"(20150830020012,'2015-08-30',286,1,580.0,580.0,204), " +
					"(20150830021241,'2015-08-30',13,1,580.0,580.0,204), " +
					"(20150830021616,'2015-08-30',13,1,580.0,580.0,204), " +
					"(20150830022206,'2015-08-30',286,1,580.0,580.0,204), " +
					"(20150831203543,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831203855,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831204144,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831214258,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831214818,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831225739,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831230403,'2015-08-31',286,1,1450.0,1450.0,204), " +
					"(20150831231715,'2015-08-31',324,1,310.0,310.0,204), " +
					"(20150831233344,'2015-08-31',286,2,3080.0,3080.0,204), " +
					"(20150831233505,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150831233519,'2015-08-31',286,1,580.0,580.0,204), " +
					"(20150901182328,'2015-09-01',286,1,580.0,580.0,204);";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
	// Inserts 46 demo order lines: one per order, plus a second line for the order with two items.
	// In every row, amount equals quantity times rate; for example 5 × 290.0 = 1450.0, 100 × 25.0
	// = 2500.0, and 2 × 155.0 = 310.0 for the only line with pno_one 277. snodetail is given as
	// quoted text, matching its TEXT column, while serialno is an integer that links each line to
	// its orderin row.
	private void mpInsertRecordForDemoOrderinDetail(){
		try
        {
			String mpStr="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount)" +
					" VALUES " +
					"('20150829011005',20150829010954,175,5,0.0,290.0,1450.0), " +
					"('20150829020313',20150829020302,175,5,0.0,290.0,1450.0), " +
					"('20150829020846',20150829020836,175,2,0.0,290.0,580.0), " +
					"('20150829210518',20150829210451,175,5,0.0,290.0,1450.0), " +
					"('20150829220233',20150829215500,175,1,0.0,290.0,290.0), " +
					"('20150829220711',20150829220659,175,5,0.0,290.0,1450.0), " +
					"('20150829220853',20150829220832,175,1,0.0,290.0,290.0), " +
					"('20150829223614',20150829223601,175,5,0.0,290.0,1450.0), " +
					"('20150829223912',20150829223903,175,5,0.0,290.0,1450.0), " +
					"('20150829224031',20150829224021,175,5,0.0,290.0,1450.0), " +
					"('20150829224159',20150829224149,175,5,0.0,290.0,1450.0), " +
					"('20150829225820',20150829225810,175,5,0.0,290.0,1450.0), " +
					"('20150829230535',20150829230523,175,5,0.0,290.0,1450.0), " +
					"('20150829231202',20150829231151,175,5,0.0,290.0,1450.0), " +
					"('20150829231600',20150829231550,175,5,0.0,290.0,1450.0), " +
					"('20150829231735',20150829231725,175,5,0.0,290.0,1450.0), " +
					"('20150829231952',20150829231943,175,2,0.0,290.0,580.0), " +
					"('20150829232117',20150829232108,175,2,0.0,290.0,580.0), " +
					"('20150829232409',20150829232400,175,3,0.0,290.0,870.0), " +
					"('20150829232546',20150829232536,175,3,0.0,290.0,870.0), " +
					"('20150829232720',20150829232710,175,2,0.0,290.0,580.0), " +
					"('20150829232833',20150829232824,175,2,0.0,290.0,580.0), " +
					"('20150829232953',20150829232943,175,2,0.0,290.0,580.0), " +
					"('20150829233138',20150829233129,175,2,0.0,290.0,580.0), " +
					"('20150829233354',20150829233345,175,2,0.0,290.0,580.0), " +
					"('20150829235926',20150829235916,175,1,0.0,290.0,290.0), " +
					"('20150830012905',20150830012851,175,2,0.0,290.0,580.0), " +
					"('20150830013748',20150830013731,175,2,0.0,290.0,580.0), " +
					"('20150830015719',20150830015705,175,2,0.0,290.0,580.0), " +
					"('20150830020028',20150830020012,175,2,0.0,290.0,580.0), " +
					"('20150830021257',20150830021241,175,2,0.0,290.0,580.0), " +
					"('20150830021634',20150830021616,175,2,0.0,290.0,580.0), " +
					"('20150830022226',20150830022206,175,2,0.0,290.0,580.0), " +
					"('20150831203554',20150831203543,175,2,0.0,290.0,580.0), " +
					"('20150831203905',20150831203855,175,2,0.0,290.0,580.0), " +
					"('20150831204152',20150831204144,175,2,0.0,290.0,580.0), " +
					"('20150831214310',20150831214258,175,2,0.0,290.0,580.0), " +
					"('20150831214828',20150831214818,175,2,0.0,290.0,580.0), " +
					"('20150831225749',20150831225739,175,2,0.0,290.0,580.0), " +
					"('20150831230412',20150831230403,175,5,0.0,290.0,1450.0), " +
					"('20150831231727',20150831231715,277,2,0.0,155.0,310.0), " +
					"('20150831233354',20150831233344,175,2,0.0,290.0,580.0), " +
					"('20150831233402',20150831233344,175,100,0.0,25.0,2500.0), " +
					"('20150831233515',20150831233505,175,2,0.0,290.0,580.0), " +
					"('20150831233550',20150831233519,175,2,0.0,290.0,580.0), " +
					"('20150901182341',20150901182328,175,2,0.0,290.0,580.0);";
			db.execSQL(mpStr);
        }
        catch (Exception e) 
        {
        }
	}
}
