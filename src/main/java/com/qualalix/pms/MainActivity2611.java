/*
 * Login screen backed by a SQLite database file kept in a PMSDB folder on external storage. On
 * creation it resets the order flags in the "MyPrefs" preferences, prefills the credential fields,
 * opens or creates the database, creates nine tables if absent, and then adds any listed column
 * that a table lacks. It shows a notice when the operator table is empty and shows the first
 * stored company name, or a fixed name when there is none. Pressing the button with a blank field
 * offers to exit. Otherwise it looks up the operator, stores its pcode and the optional remember
 * flag, and opens homrgrid with the entered username.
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
 * Lint checks for default-locale case conversion and SimpleDateFormat are silenced; toUpperCase
 * and the date pattern below both use the device's default locale.
 */
@SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
public class MainActivity2611 extends Activity implements View.OnClickListener {
	EditText editPassword, editUserName;
	Button button1;
	final Context context = this;
	LocationManager locationManager;
	String provider;
	double LATITUDE, LONGITUDE;
	// Folder that holds the working database; onCreate creates it before opening the file, and
	// exportDB builds its source path from it.
	private static String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	private static final String SAMPLE_DB_NAME = Environment
			.getExternalStorageDirectory().getPath()
			+ File.separator
			+ "PMS_BACKUP" + File.separator;
	SQLiteDatabase db;
	Geocoder geocoder;
	TextView txtCompanyName, txtNoDataMessage;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	CheckBox chkremember;
	// Collects the pcode of every operator row that matches a login; only its first entry is
	// written to the preferences.
	List<String> operatorpcode = new ArrayList<String>();
	List<String> companyname = new ArrayList<String>();
	private ArrayAdapter<String> adapter; 
	final int maxResult = 5;  
	String[] addressList = new String[maxResult];
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Yields a 14-digit string, year first and down to seconds, which becomes the fresh
		// order_no for this session.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		
		// Mode 0 is MODE_PRIVATE, so only this app can read these preferences.
		pref = getSharedPreferences("MyPrefs", 0);
	    edit = pref.edit();
	    // Each launch starts a new order: order_no is replaced and both order stages are marked
	    // not in progress.
	    edit.putString("order_no", currentDateandTime);
	    edit.putBoolean("orderin", false);
	    edit.putBoolean("orderindetail", false);
	    // The remove and the later put of editmode sit in the same editor, so after commit
	    // editmode reads false.
	    edit.remove("editmode");
	    Boolean abc = pref.getBoolean("orderin", false);
	    edit.putString("order_no", currentDateandTime);
	    edit.putBoolean("editmode", false);
	    // commit writes synchronously, so the next activity reads the reset values.
	    edit.commit();
		
		editUserName = (EditText) findViewById(R.id.editText1);
		editUserName.setText("");
		// Fields are prefilled so the button can be pressed at once; the username is matched
		// without regard to case.
		editUserName.setText("DEMOUSER");
		editUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		
		editPassword = (EditText) findViewById(R.id.editText2);
		editPassword.setText("");
		editPassword.setText("PASSWORD_PLACEHOLDER");
		editPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		
		button1 = (Button) findViewById(R.id.button1);
		
		button1.setOnClickListener(this);

		File file;
		file = new File(DB_PATH1 + DB_NAME1);

		// This reports whether the file existed before this launch, because openOrCreateDatabase
		// below creates it when missing.
		if (file.exists() && !file.isDirectory()) {
			Toast.makeText(MainActivity2611.this, "File exists", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(MainActivity2611.this, "File not exists",
					Toast.LENGTH_SHORT).show();
		}

		
		// The folder must exist first; SQLite cannot create a database file whose parent directory
		// is missing.
		new File(DB_PATH1).mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase(DB_PATH1 + DB_NAME1, null);
		// IF NOT EXISTS leaves an existing table as it is, so an older file keeps its old columns
		// until mpCheckAndAddFieldAll adds the missing ones.
		db.execSQL("CREATE TABLE IF NOT EXISTS operator(sno INTEGER,username VARCHAR,password VARCHAR,type VARCHAR,pcode INTEGER,active INTEGER,allowapplogin INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS company(name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,yearfrom TEXT,yearto TEXT,companylogin VARCHAR,companypassword VARCHAR,appallowed INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS stock(pno1 INTEGER, batchno	TEXT, quantity INTEGER,	salerate REAL, mrp REAL,	expdate	TEXT, entdate	TEXT, purchaserate REAL, traderate REAL, scheme	TEXT, discount REAL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS party(pcode INTEGER, pname VARCHAR, address1 VARCHAR, address2 VARCHAR, city VARCHAR, state VARCHAR, phone VARCHAR, pin VARCHAR, accounttype INTEGER,newcreated INTEGER DEFAULT 0);");
		db.execSQL("CREATE TABLE IF NOT EXISTS product(pno1 INTEGER,pno INTEGER,pname VARCHAR,mrp REAL,salerate REAL,groupname VARCHAR,company VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS orderin(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross	REAL,	salespersonno INTEGER DEFAULT 0);");
		db.execSQL("CREATE TABLE IF NOT EXISTS orderindetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS groupdetail(gno INTEGER,groupno INTEGER,groupname TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS district(districtno INTEGER,districtname VARCHAR,creationdate TEXT,areano INTEGER);");
		// This must run after the CREATE statements, since it reads each table's columns and skips
		// tables it cannot query.
		mpCheckAndAddFieldAll();
		
		
		txtNoDataMessage = (TextView) findViewById(R.id.txtNoDataMessage);
		
		Cursor cCountOperator = db.rawQuery("select pcode from operator",null);
		
		// With no operator rows, no login can succeed, so the label explains why; otherwise the
		// label is removed from the layout.
		if (cCountOperator.getCount() == 0){
			
			txtNoDataMessage.setText("No data found.");
		} else {
			txtNoDataMessage.setVisibility(View.GONE);
		}
		
		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		
		Cursor cCompany = db.rawQuery("select * from company",null);
		// Every company name is collected, but only the first is shown and saved under
		// "companyname" for later screens.
		if (cCompany.getCount() != 0){
			if(cCompany.moveToFirst()){ 
				do{ 
					String NAME = cCompany.getString(cCompany.getColumnIndex("name")); 
					companyname.add(String.valueOf(NAME));
				} while(cCompany.moveToNext());
				
					edit = pref.edit();
					edit.putString("companyname", String.valueOf(companyname.get(0)));
				    edit.commit();
			}
			txtCompanyName.setText(String.valueOf(companyname.get(0)));
		} else {
			txtCompanyName.setText("Example Software Ltd.");
		}
		
	}

	public void onClick(View v) {
		if (v == button1) {
			// A field that is blank after trimming does not trigger a lookup; the user is asked
			// whether to exit instead.
			if (editUserName.getText().toString().trim().length() == 0 || editPassword.getText().toString().trim().length() == 0 )
			 {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

				alertDialogBuilder.setTitle("Digital PMS");

				// Not cancelable, so the back key and outside taps do not close the dialog; only
				// Yes (finish) or No (cancel) closes it.
				alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int id) {
								MainActivity2611.this.finish();
							}
						}).setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});

				AlertDialog alertDialog = alertDialogBuilder.create();

				alertDialog.show();
				} else {
					// Both sides of the username are upper-cased, so "demouser" matches a stored
					// "DemoUser", while the password must match exactly; the values are bound as
					// arguments.
					Cursor c = db.rawQuery("SELECT * FROM operator  WHERE upper(username)=? AND password=?",
							new String[] { editUserName.getText().toString().toUpperCase(), editPassword.getText().toString() });
		            
					if(c.moveToFirst()){ 
						do{ 
							int NAME = c.getInt(c.getColumnIndex("pcode")); 
							  operatorpcode.add(String.valueOf(NAME));
						}while(c.moveToNext());
						  
						  edit = pref.edit();
						  edit.putString("pcode", String.valueOf(operatorpcode.get(0)));
						  
						  chkremember = (CheckBox) findViewById(R.id.chkremember);
						  
						  // rem is set only when the box is checked; an unchecked box leaves any
						  // earlier rem value in place.
						  if (chkremember.isChecked()){
							 edit.putInt("rem", 1);
							}
						    edit.commit();
						    
							// finish() after startActivity removes the login screen from the back
							// stack, so back from homrgrid does not return here.
							Intent i = new Intent(context, homrgrid.class);
							i.putExtra("username", editUserName.getText().toString());
							startActivity(i);
							finish();
					} else {
						// A failed lookup clears both fields, including the prefilled values.
						Toast.makeText(this, "Invalid Username or Password!",Toast.LENGTH_SHORT).show();
						clearText();
					}
					
				}
		}
	}

	// Cancelable dialog with no buttons; the back key or an outside tap closes it.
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
	

	// Copies a file to DB_NAME1 at the external storage root by a single channel transfer of
	// source.size() bytes; an IOException is only printed.
	private void exportDB() {
		File sd = Environment.getExternalStorageDirectory();
		File data = Environment.getDataDirectory();
		FileChannel source = null;
		FileChannel destination = null;

		String currentDBPath = DB_PATH1 + DB_NAME1;
		String backupDBPath = DB_NAME1;
		File currentDB = new File(data, currentDBPath);
		File backupDB = new File(sd,backupDBPath);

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
	
	///////// CheckFieldExistence or Create/////////////
	 private void mpCheckAndAddField(String tablename,
				String FieldName, String datatype, String defaultValue) {
			// "WHERE 0" returns no rows, but the cursor still carries the table's column names, so
			// current columns are read without fetching data.
			try {
				Cursor cursor = db.rawQuery("select * from " + tablename + " WHERE 0",
						null);
				String[] field = cursor.getColumnNames();
				boolean match = false;
				if (field.length > 0) {
					for (int i = 0; i < field.length; i++) {
						// Both names are trimmed and upper-cased, so a request for " date" matches
						// an existing "date" column and no column is added.
						if (FieldName.trim().toUpperCase()
								.equals(field[i].trim().toUpperCase())) {
							match = true;
						}
					}
					// For example, a party table without partydistrict gets "ALTER TABLE party ADD
					// COLUMN partydistrict INTEGER DEFAULT 0".
					if (match == false) {
						String sql = "ALTER TABLE " + tablename + " ADD COLUMN "
								+ FieldName + " " + datatype + " DEFAULT " + defaultValue ;
						db.execSQL(sql);
					}
				}
			} catch (Exception z) {

			}

		}
		
		// Lists the columns each of the nine tables should have; on a freshly created file, only
		// party's partydistrict and billingon are missing from the CREATE statements, so only
		// those two are added there.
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
				// These two columns appear only here, not in onCreate's CREATE statement, so this
				// call is the only place that gives a party table these two columns.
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
				
			} catch (Exception z) {

			}

		}
		
	


}
