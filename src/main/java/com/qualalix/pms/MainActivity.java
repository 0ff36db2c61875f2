/*
 * Runs the login screen of an Android app that keeps its data in SQLite files on external storage.
 * onCreate first builds a master database that lists companies and their data files, then opens
 * one company's data file through mpInitialiseMain. That method creates and widens the schema,
 * seeds demo rows into empty tables, and binds the company name and any remembered login. The
 * shared db field, the "MyPrefs" preferences file and the demotype and companylicno fields carry
 * state between these steps, so their call order matters. A successful login copies operator flags
 * into the preferences and opens the home screen, while nested AsyncTask classes check a licence
 * number through web services.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import android.view.inputmethod.EditorInfo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import com.qualalix.pms.Webs.MpWSCallForDataTable;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suppresses only the named lint warnings at build time and does not change runtime behaviour.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "DefaultLocale", "SimpleDateFormat" ,"WorldReadableFiles"}) public class MainActivity extends Activity implements View.OnClickListener,LocationListener {

	// Holds the activity as a Context, so the anonymous listeners and the spinner adapter can use
	// it where this would refer to the listener object instead.
	final Context context = this;
	String SOAP_ACTION;
	AndroidHttpTransport androidHttpTransport;
	SoapSerializationEnvelope envelope;
	mpConnectionDetector cd;
	Boolean isInternetPresent;
	// Filled from the licence field inside the licence tasks and read again in their result
	// messages. Because it is static, every instance of this activity shares it.
	public static Editable licno;
	EditText lic;
	Spinner ddlcomplist;
	TextView txtselectcompany,txtCompanyName;
	// Sizes addressList; onShowLocation writes up to five geocoded addresses into that array.
	final int maxResult = 5;
	EditText editUserName, editPassword ;
	String[] addressList = new String[maxResult];
	TextView txtAddress,txtNoDataMessage;
	Button button1;
	// Every demo insert below runs through this handle. It must be open and writable before they
	// are called. When it is null, the first execSQL throws, and the method's catch absorbs it.
	SQLiteDatabase db;
	LocationManager locationManager;
	Button btnAddcomp,go;
	String provider;
	CheckBox chkremember;
	// Directory for every database file this activity opens. The master pmscomp.db and each
	// company data file are appended to it directly, so it must keep its trailing separator. It is
	// computed once, when the class loads.
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB"+File.separator;
	// Starts as the default data file name and is replaced by mpInitialiseMain with the file
	// chosen for the current company. The login handlers and exportDB read it later, so they
	// always see whichever company was opened last.
	private static String DB_NAME1 = "pmsapp.db";
	final private static String SAMPLE_DB_NAME = Environment.getExternalStorageDirectory().getPath() + File.separator +"PMS_BACKUP"+File.separator;
	double LATITUDE;
	double LONGITUDE;
	Geocoder geocoder;
	// Collects the pcode of each operator row that passes the login checks; the login handler
	// saves only the entry at index 0 into the preferences.
	List<String> operatorpcode=new ArrayList<String>();
	// Refilled together with clicno in mpInitialiseAndBindCompany, one entry per company row, so
	// index i of both lists describes the same row. Only index 0 is used to label the screen and
	// set the licence.
	List<String> companyname=new ArrayList<String>();
	List<String> clicno=new ArrayList<String>();
	// pref and pref1 both name the "MyPrefs" file. A value written through either handle is
	// visible through the other, and through the local editors opened elsewhere in this class.
	SharedPreferences pref;
	SharedPreferences.Editor edit;

	SoapObject request=null;
	SoapObject objMessages = null;
	SimpleDateFormat sdf;
	String currentDateandTime;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	// Data file name of the company picked in the spinner, taken from its dbfilename column.
	String selecteddb="";
	// Number of rows in the master table, counted in initialiseDb. The spinner and its label stay
	// visible only when it is above 1.
	int totcompany=0;
	private ArrayAdapter<String> adapter;
	String dfile ="";
	// Licence marker of the selected company. It is "NODEMO" for the first-run row or when the
	// master licno is null. A value of "DEMO" in any letter case makes mpInitialiseAndBindCompany
	// stamp the company table with DEMO.
	String demotype ="";
	// Licence number read from the preferences on first run, or taken from the company table in
	// mpInitialiseAndBindCompany. The auto-login path writes it back to the preferences.
	String companylicno ="";

	// Sets up the screen and opens a company database. A data file name saved in the preferences
	// is opened directly; otherwise the company spinner's selection decides which file is opened.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run before initialiseDb, because it creates the master table that initialiseDb
		// queries. On first run it also adds the row that gives the spinner something to select.
		mpInitialiseMaindb();

		btnAddcomp = (Button) findViewById(R.id.btnAddComp);
		btnAddcomp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivity.this, Company.class);
				startActivity(intent);
			}
		});

		pref1 = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		// The pattern yields fourteen digits: four for the year and two each for month, day, hour,
		// minute and second. The value is captured once here, and mpInitialiseMain stores it as
		// order_no on every call.
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		currentDateandTime = sdf.format(new Date());

		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		        try {
					txtselectcompany = (TextView) findViewById(R.id.txtselcompany);

					ddlcomplist = (Spinner) findViewById(R.id.ddlcomplist);
					ddlcomplist.setVisibility(View.VISIBLE);
					txtselectcompany.setVisibility(View.VISIBLE);

					// initialiseDb runs in every branch, so the spinner is always bound. When a
					// non-blank data file name is stored, that file is also opened at once,
					// without waiting for a spinner selection.
					if (pref1.contains("datafile"))  {
						initialiseDb();
						dfile = pref1.getString("datafile","");
						// A key that exists but holds only spaces counts as blank, so it is
						// treated like a missing key.
						if(dfile.trim().equals("")){
							initialiseDb();
						}else{
							mpInitialiseMain(dfile);							  
						}
					}else{
						initialiseDb();
					}

				}
			 catch( Exception e ) {
				 // Any failure while binding the spinner or opening the stored file ends the setup
				 // here and shows the exception text. The activity itself stays open.
				 Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();


			}
		
	}

	// Binds the company spinner to every row of the master table. Each selection then opens that
	// company's data file through mpInitialiseMain, which re-runs the full setup for it.
	private void initialiseDb(){
		String dbpath = DB_PATH1 + "pmscomp.db" ;

		SQLiteDatabase compdb = openOrCreateDatabase(dbpath, MODE_PRIVATE, null);
		// rowid is aliased to _id because SimpleCursorAdapter requires an _id column. The ifnull
		// calls turn a null selected into 0 and a null licno into "NODEMO", so the selection
		// listener never reads null from those columns.
		String mpstr = "select rowid as _id,name,shortname,address1,address2,city,dbfilename,ifnull(selected,0) as selected,ifnull(licno,'NODEMO') AS licno from master ";
		Cursor c =compdb.rawQuery(mpstr, null);

		// totcompany changes only when rows exist. With an empty master table it keeps its earlier
		// value, which starts at 0.
		if (c.getCount() > 0){
			totcompany =c.getCount();
		}
		String from[] = new String[] { "name", "selected" };
		// The cursor stays open as the adapter's data, so the selection listener can read any
		// column of the chosen row, not only the displayed name.
		SimpleCursorAdapter sc = new SimpleCursorAdapter(context ,android.R.layout.simple_spinner_item, c, from,new int[] { android.R.id.text1, android.R.id.text2 }, 0);
		sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ddlcomplist.setAdapter(sc);

		// The selected item of a cursor-backed spinner is the shared cursor itself. The listener
		// therefore moves it to the selected position before reading any column.
		ddlcomplist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Cursor curSelectedmode = (Cursor) ddlcomplist.getSelectedItem(); // selected item object = curSelectedmode cursor 
				curSelectedmode.moveToPosition(ddlcomplist.getSelectedItemPosition()); 
				curSelectedmode.getString(curSelectedmode.getColumnIndex("selected"));
				// dbfilename names a file under DB_PATH1; mpInitialiseMain appends it to that
				// directory and opens or creates it there.
				String selectedb = curSelectedmode.getString(curSelectedmode.getColumnIndex("dbfilename")); 
				selecteddb =selectedb;
				// The licno column, already defaulted to "NODEMO" by the query, becomes demotype.
				// mpInitialiseAndBindCompany checks it once mpInitialiseMain reaches the company
				// binding step.
				demotype  =curSelectedmode.getString(curSelectedmode.getColumnIndex("licno"));

				// Each selection re-runs the whole setup for the chosen file: order preferences,
				// schema, demo seeding and company binding. Picking a company therefore also
				// changes DB_NAME1 and the stored datafile.
				mpInitialiseMain(selecteddb);
	            // With a single company there is nothing to choose, so the spinner and its label
	            // are hidden; with two or more they stay visible.
	            if(totcompany>1){
	                ddlcomplist.setVisibility(View.VISIBLE);
					txtselectcompany.setVisibility(View.VISIBLE);
	            }else{
	                ddlcomplist.setVisibility(View.GONE);
					txtselectcompany.setVisibility(View.GONE);
	            }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}
	
	// Ensures that the master database file and its master table exist. On first run, when the
	// table is empty, it adds a demo company row that points at pmsapp.db. It then copies any
	// stored licence number into both the master table and the company table.
	private void mpInitialiseMaindb(){
		
		String dbpath = DB_PATH1 + "pmscomp.db" ;
		File file = new File(dbpath);
        // Creates an empty file when the path is missing or names a directory. Exceptions, such as
        // an absent folder, are ignored, and openOrCreateDatabase below is left to open or create
        // the file.
        if (!file.exists() || file.isDirectory()) {
            try {
                file.createNewFile();
            }catch(Exception e) {
            	
            }
            
        }


		SQLiteDatabase compdb = openOrCreateDatabase(dbpath, MODE_PRIVATE, null);
		// IF NOT EXISTS lets this run on every start. selected defaults to 0, so only the
		// first-run row, inserted with 1, starts out marked.
		String mpstr = "CREATE TABLE IF NOT EXISTS master(sno nvarchar,name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,dbfilename nvarchar,selected integer default 0,licno nvarchar);";
		compdb.execSQL(mpstr);
		try {
			mpstr = "select * from master";
			Cursor c =compdb.rawQuery(mpstr, null);
			// Only an empty master table triggers the first-run work. Once any company row exists,
			// this whole block is skipped on every later start.
			if (c.getCount()==0){
				// licno is left out of the column list, so it stays null, and initialiseDb later
				// reads it as "NODEMO".
				mpstr = "INSERT INTO `master` (sno,name,shortname,address1,address2,city,dbfilename,selected) values('1','DEMO PMS APP','PMS APP','PATNA','PATNA','PATNA','pmsapp.db',1)";
				compdb.execSQL(mpstr);

				demotype = "NODEMO";
				String dbInitialise = DB_PATH1 + "pmsapp.db";
				// Opens the demo data file into the shared db field, which the company licence
				// query and update below then use.
				db = openOrCreateDatabase(dbInitialise, MODE_PRIVATE, null);

				pref1 = getSharedPreferences("MyPrefs",MODE_PRIVATE);
				try {
					// An absent key yields the default empty string, which skips all of the
					// licence copying below.
					companylicno  = pref1.getString("companylicno","");
				}catch(Exception e){
				}

				if (demotype.equals("NODEMO")){

					if (!companylicno.equals("") ){
						//****** GET COMPANY LIC NO
						Cursor ccomp ;
						try{
							// The CASE maps null, an empty string and the text "null" in any
							// letter case to '', so a blank licence and a placeholder licence
							// compare the same later. For example, 'Null' becomes '', while 'ABC'
							// stays 'ABC'.
							mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company " ;
							ccomp = db.rawQuery(mpstr, null);
						}catch(Exception e){
							// A failed query is taken to mean that the licno column is missing.
							// The column is added with mpCheckAndAddField, and the same query is
							// run again.
							mpCheckAndAddField("company","licno","NVARCHAR","NULL");
							mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company " ;
							ccomp = db.rawQuery(mpstr, null);
						}

						try{
							// Stamps the stored licence number on every master row, because this
							// statement has no WHERE clause.
							mpstr = "update master set licno=?";
							compdb.execSQL(mpstr, new Object[] { companylicno });
						}catch(Exception e){}

						if (!ccomp.equals(null)){
							if (ccomp.getCount()>0){
								ccomp.moveToFirst();
								// Spaces are stripped before the blank test, so "  " counts as
								// blank. Only a blank licence in the first company row leads to
								// the update, which then sets licno on every company row.
								if (ccomp.getString(ccomp.getColumnIndex("licno")).toString().replace(" ","").equals("")){
									try{
										mpstr = "update company set licno=?";
										db.execSQL(mpstr, new Object[] { companylicno });
									}catch(Exception e){}
								}
							} 
						}


					}
				}

			}
		} catch (Exception e) {
			// A failure after the master table is created is reported in a Toast, and the method
			// returns without finishing the first-run steps that follow it.
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
		

		
	}// private void mpInitialiseMaindb(){
	

	
    

	// Resets the order state, stores the data file name, wires the login views
	// and creates every table the app uses in the database on external storage.
	private void mpInitialiseMain(String datafile) {
		// The order state is reset on every call, so switching company also drops any order marked
		// as in progress. order_no takes the timestamp captured in onCreate.
		edit = pref.edit();	
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("orderin",false);
		edit.putBoolean("orderindetail",false);
		
		// editmode is removed and then written as false through the same editor, so the single
		// commit below leaves it false.
		edit.remove("editmode");
		pref.getBoolean("orderin", false);
		
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("editmode", false);
		edit.commit();
	
		String datafilen=datafile;
    SharedPreferences prefdata = getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
    SharedPreferences.Editor editdata = prefdata.edit();
    // The name is committed before DB_NAME1 is read back from the same file. Once commit returns,
    // DB_NAME1 therefore equals the argument.
    editdata.putString("datafile",datafilen);                            
    editdata.commit();
    
    	DB_NAME1=datafilen;
    	SharedPreferences prefgetdata = getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE);
    	DB_NAME1 =prefgetdata.getString("datafile", "");
		
		// Both login fields are filled with fixed demo values on every call.
		// mpInitialiseAndBindCompany may then replace them with a remembered user's details.
		editUserName = (EditText) findViewById(R.id.editText1);
		editUserName.setText("");
		editUserName.setText("demo");
		editUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPassword = (EditText) findViewById(R.id.editText2);
		editPassword.setText("");
		editPassword.setText("demo");
		editPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(this);
		
		String dbpath = DB_PATH1 + DB_NAME1;
		// The path is DB_PATH1 followed by the data file name, so a name such as pmsapp.db lands
		// in the PMSDB folder. openOrCreateDatabase creates the file when it is missing.
		db= openOrCreateDatabase(DB_PATH1 + DB_NAME1,MODE_PRIVATE, null);
		File f = new File(dbpath);
		if(!f.exists() || f.isDirectory()){
			try
			{
			f.createNewFile();
			}
			catch(Exception e) { }
		}
		
		try
		{
			db= openOrCreateDatabase(DB_PATH1 + DB_NAME1,MODE_PRIVATE, null);
			// These statements share one try, unlike the per-table blocks further down. A failure
			// in any of them jumps straight to the catch at the end, which skips every later
			// table, the column checks and the demo seeding.
			db.execSQL("CREATE TABLE IF NOT EXISTS operator(sno INTEGER,username VARCHAR,password VARCHAR,type VARCHAR,pcode INTEGER,active INTEGER,allowapplogin INTEGER);");
			db.execSQL("CREATE TABLE IF NOT EXISTS company(name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,yearfrom TEXT,yearto TEXT,companylogin VARCHAR,companypassword VARCHAR,appallowed INTEGER);");		
			db.execSQL("CREATE TABLE IF NOT EXISTS stock(pno1 INTEGER, batchno\tTEXT, quantity INTEGER,\tsalerate REAL, mrp REAL,\texpdate\tTEXT, entdate\tTEXT, purchaserate REAL, traderate REAL, scheme\tTEXT, discount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS party(pcode INTEGER, pname VARCHAR, address1 VARCHAR, address2 VARCHAR, city VARCHAR, state VARCHAR, phone VARCHAR, pin VARCHAR, accounttype INTEGER,newcreated INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS product(pno1 INTEGER,pno VARCHAR,pname VARCHAR,mrp REAL,salerate REAL,groupname VARCHAR,company VARCHAR);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderin(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross\tREAL,\tsalespersonno INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderindetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS groupdetail(gno INTEGER,groupno INTEGER,groupname TEXT);");						
			db.execSQL("CREATE TABLE IF NOT EXISTS district(districtno INTEGER,districtname VARCHAR,creationdate TEXT,areano INTEGER);");			
			db.execSQL("CREATE TABLE IF NOT EXISTS [GROUP](gno INTEGER,groupno INTEGER,groupname TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS [appupdatedetails](sno INTEGER,appupdatestatus INTEGER,updatedate TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS [sale](invno text,invdate text,lrno text,transport text,nofcases text,pcode text,amount text,saletax text,saletaxper text,tot text,totper text,gross text,cashdiscount text,cashdiscountper text,noitem text,paid text,total text,taxes text,extratot text,extratotper text,lrdate text,msrno text,freight text,remarks text,taxno text,totaltax text,duedate text,invoicetype text,prodwisetax text,prodwisediscount text,address1 text,address2 text,adjustment text,orderno text,postinginaccount text,postinginreport text,padjustment text,roundedoff text,numbered text,cashdiscounton text,camount text,cprodtax text,cproddiscount text,croundedoff text,cgross text,cnoofitem text,masterdis text,mastertax text,type text,lrdispatch text,salespersonno text,intactcase text,autoinc text,otheradj text,bookno text,excisevalue text,printcopy text,cotheradj text,cmrprpl text,csrpostinginaccount text,billingon text,seriesname text,csno text,refundamt text);");
			db.execSQL("CREATE TABLE IF NOT EXISTS 'saledetail'(invno      text ,pno1      text ,pno2      text ,quantity      text ,amount      text ,freequantity      text ,tax      text ,discount      text ,discountper      text ,rate      text ,scheme      text ,orgrate      text ,batchno      text ,mrp      text ,orderno      text ,repqty      text ,taxper      text ,batchtoprint      text ,packing   text,orderqty      text ,plantaxdis      text ,discount1      text ,discount2 text,discount3      text ,cashdis      text ,type      text ,recpos      text ,discountrs      text ,discount4      text ,discount5      text ,godownname   text,netrate      text ,netamount   text ,flatrate   text ,packno  text ,disqty  text,excise      text ,disfornet      text ,excisevalue   text ,rscalamt  text ,rscalamtdis text ,productpos text ,lessby text ,orgmrp text ,disrate  text ,salespersonno      text ,lessperexcise  text);");
			
			 // From here each table has its own try, so one failing statement does not stop the
			 // next. The first few blocks stay silent on error, and the later ones show a Toast.
			 try {
		        	String strString = "create TABLE IF NOT EXISTS 'money'(mno   text,mdate   text,mop   text,narration   text,noofitem   text,seriesname   text,csno   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
		        try {
		        	String strString = "create TABLE IF NOT EXISTS 'moneydetail'(mno    text,mdate    text,acctype    text,pcode    text,dramount    text,cramount    text,voucher    text,mno2    text,paid    text,padjustment    text,type   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
		        try {
		        	// This quoted 'purchase' table is created before the bracketed [purchase]
		        	// definition further down. On a new file, the columns defined here are the
		        	// ones the table gets, and mpCheckAndAddFieldAll adds the extra purchase
		        	// columns it lists.
		        	String strString = "create TABLE IF NOT EXISTS 'purchase'(sno    text,invno    text,invdate    text,challanno    text,noofcases    text,noitem    text,total    text,cashdiscountamount    text,cashdiscountper    text,cashdiscount    text,totper    text,tot    text,gross    text,paid    text,frieght    text,pcode    text,remarks   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
			    try {
		        	// purchasedetail works the same way: this shorter definition runs first on a
		        	// new file, and the longer bracketed one below then finds the table already in
		        	// place.
		        	String strString = "create TABLE IF NOT EXISTS 'purchasedetail'(sno   text,pno1   text,qtybilled   text,qtyfree   text,discountamount   text,discountper   text,total   text,netrate   text,purchaserate   text,mrp   text,salerate   text,batchno   text,tax   text,taxper   text,qtyrepl   text,instrate   text,scheme   text,netamount   text,godownname   text,excise   text,schdis   text,batchtoprint   text,orgmrp   text)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
			    try {
		        	String strString = "create TABLE IF NOT EXISTS 'NOTICE'(sno nvarchar,sendername nvarchar ,dttime nvarchar,msg nvarchar)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	// SQLite accepts SQL Server style types such as [nvarchar](20) and defaults
		        	// written as ((0)). It ignores the length and uses the type name only to
		        	// choose the column affinity, which here is text.
		        	String strString = "CREATE TABLE IF NOT EXISTS [Parameter2]([FieldName1] [nvarchar](20) NOT NULL,[FieldValue1] nvarchar NOT NULL DEFAULT ((0)),[FieldValue2] [nvarchar](100) NULL,[FieldUsedName] [nvarchar](50) NULL,[description] [nvarchar](200) NULL,[FiledValue2] [nvarchar](100) NULL,[FiledUsedName] [nvarchar](50) NULL,[FIELDVALUE3] [nvarchar](300) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	// SQLite gives a declared [datetime] type numeric affinity, so a date written
		        	// as text stays text unless it looks like a number.
		        	String strString = "CREATE TABLE IF NOT EXISTS  [credit]([creditno] [nvarchar](20) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[creditdate] [datetime] NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[lessdiscount] [nvarchar] NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[totaltaxper] nvarchar NULL DEFAULT ((0)),[lessdiscountper] [nvarchar] NULL DEFAULT ((0)),[prodtaxper] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[paid] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[refno] [nvarchar](255) NULL,[roundedoff] [nvarchar] NULL DEFAULT ((0)),[nofcases] [nvarchar] NULL DEFAULT ((0)),[lrno] [nvarchar](15) NULL,[lrdate] [datetime] NULL,[transport] [nvarchar](30) NULL,[privatemark] [nvarchar](30) NULL,[numberd] nvarchar NULL DEFAULT ((0)),[claimdate] [datetime] NULL,[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[cashdiscountper] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamt] [nvarchar] NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[freight] [nvarchar] NULL DEFAULT ((0)),[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[salespersonno] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](20) NULL,[CSNO] nvarchar NULL DEFAULT ((0)),[remarks2] [nvarchar](255) NULL,[SBillNo] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[padjustment] [nvarchar] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [creditdetail]([creditno] [nvarchar](20) NULL,[quantity] [nvarchar] NULL DEFAULT ((0)),[status] [nvarchar](1) NULL,[amount] [nvarchar] NULL DEFAULT ((0)),[taxamount] [nvarchar] NULL DEFAULT ((0)),[rate1] [nvarchar] NULL DEFAULT ((0)),[rate2] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[pno1] nvarchar NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),\t[taxtype] [nvarchar](20) NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[quantityfree] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Excise] [nvarchar] NULL DEFAULT ((0)),[OrgRate] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[RetInvno] [nvarchar](35) NULL,[RetInvDate] [datetime] NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),\t[salespersonno] nvarchar NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [debit]([creditno] [nvarchar](20) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[creditdate] [datetime] NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[lessdiscount] [nvarchar] NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[totaltaxper] nvarchar NULL DEFAULT ((0)),[lessdiscountper] [nvarchar] NULL DEFAULT ((0)), [prodtaxper] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[paid] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[refno] [ntext] NULL,[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[fromdate] [datetime] NULL,[todate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[OtherAdj] [nvarchar] NULL DEFAULT ((0)),[billingon] [nvarchar](20) NULL, \t[mastertax] [nvarchar](20) NULL,[PrintCopy] nvarchar NULL DEFAULT ((0)),[SBillNo] nvarchar NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[privatemark] [nvarchar](50) NULL,[freight] [nvarchar] NULL DEFAULT ((0)),[nofcases] [nvarchar] NULL DEFAULT ((0)),[lrno] [nvarchar](50) NULL,[lrdate] [datetime] NULL,[transport] [nvarchar](50) NULL,[claimdate] [datetime] NULL,[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscountamt] [nvarchar] NULL DEFAULT ((0)),[Type] [nvarchar](10) NULL,[padjustment] [nvarchar] NULL DEFAULT ((0)),[SeriesName] [nvarchar](20) NULL,[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [debitdetail]([creditno] [nvarchar](20) NULL,[quantity] [nvarchar] NULL DEFAULT ((0)),[status] [nvarchar](1) NULL,[amount] [nvarchar] NULL DEFAULT ((0)),[taxamount] [nvarchar] NULL DEFAULT ((0)),[rate1] [nvarchar] NULL DEFAULT ((0)),[rate2] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[pno1] nvarchar NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[taxtype] [nvarchar](20) NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[quantityfree] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[RetInvno] [nvarchar](35) NULL,[RetInvDate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Excise] [nvarchar] NULL DEFAULT ((0)),[OrgRate] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),\t[type] [nvarchar](10) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [journal]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[PrintCopy] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](10) NULL,[SBillNo] [bigint] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[SalesPersonNo] nvarchar NULL,[FromWhere] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [journaldetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [Mjournal]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),\t[type] [nvarchar](20) NULL,[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Remarks1] [nvarchar](80) NULL,[Remarks2] [nvarchar](80) NULL,[Remarks3] [nvarchar](80) NULL,[Remarks4] [nvarchar](80) NULL,[Remarks5] [nvarchar](80) NULL,[Remarks6] [nvarchar](80) NULL,[Remarks7] [nvarchar](80) NULL,[Remarks8] [nvarchar](80) NULL,[Remarks9] [nvarchar](80) NULL,\t[Remarks10] [nvarchar](80) NULL,[FromWhere] nvarchar NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[SBillno] [bigint] NULL DEFAULT ((0)),[SeriesName] [nvarchar](50) NULL,[Csno] nvarchar NULL DEFAULT ((0)),[SalesPersonNo] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [Mjournaldetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[SBillNo] [bigint] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
				
			    try {
		        	// SQLite treats [purchase] and 'purchase' as the same table name, so on any
		        	// file where the earlier statement succeeded, IF NOT EXISTS makes this
		        	// statement leave the table as it is.
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [purchase]([sno] [nvarchar](20) NOT NULL,[invno] [nvarchar](35) NULL,[invdate] [datetime] NULL,[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[noitem] nvarchar NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamount] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [real] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),[saletax] [real] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[tot] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),\t[paid] [nvarchar] NULL DEFAULT ((0)),[transport] [nvarchar](30) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[lrno] [nvarchar](20) NULL,[lrdate] [datetime] NULL,[noofcases] [nvarchar] NULL DEFAULT ((0)),[beforefrieght] [nvarchar] NULL DEFAULT ((0)),\t[rdpermitno] [nvarchar](30) NULL,[sdate] [datetime] NULL,[taxno] nvarchar NULL DEFAULT ((0)),[message] nvarchar NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[proddis] [nvarchar] NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[invamt] [nvarchar] NULL DEFAULT ((0)),[invamtother] [nvarchar] NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[otheradj] [nvarchar] NULL DEFAULT ((0)),[ExciseAmt] [nvarchar] NULL DEFAULT ((0)),\t[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[InvoiceType] nvarchar NULL DEFAULT ((0)),[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[PPlan] [nvarchar](20) NULL,[SbillNo] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[KotAmt] [nvarchar] NULL DEFAULT ((0)),[PurType] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[orderno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,\t[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [purchasedetail]([sno] [nvarchar](20) NOT NULL,[pno] nvarchar NULL DEFAULT ((0)),[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[qtybilled] [nvarchar] NULL DEFAULT ((0)),[qtyfree] [nvarchar] NULL DEFAULT ((0)),[discountamount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),\t[netrate] [nvarchar] NULL DEFAULT ((0)),[purchaserate] [nvarchar] NULL DEFAULT ((0)),[salerate] [nvarchar] NULL DEFAULT ((0)),[mrp] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[TAX] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),[instrate] [nvarchar] NULL DEFAULT ((0)),[msrrate] [nvarchar] NULL DEFAULT ((0)),\t[scheme] [nvarchar](15) NULL,[mfgdate] [datetime] NULL,[expdate] [datetime] NULL,[traderate] [nvarchar] NULL DEFAULT ((0)),[packing] [nvarchar](15) NULL,[leakage] [nvarchar] NULL DEFAULT ((0)),[short] [nvarchar] NULL DEFAULT ((0)),[quantityactual] [nvarchar] NULL DEFAULT ((0)),[actualrate] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[netamount] [nvarchar] NULL DEFAULT ((0)),\t[godownname] [nvarchar](10) NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[CstSuffered] [nvarchar] NULL DEFAULT ((0)),[ExciseCstAmt] [nvarchar] NULL DEFAULT ((0)),[FalseScheme] [nvarchar](15) NULL,[SchDis] [nvarchar] NULL DEFAULT ((0)),[MfgBy] [nvarchar](50) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[PRateWExcise] [nvarchar] NULL DEFAULT ((0)),[FExcise] [nvarchar] NULL DEFAULT ((0)),\t[NewMrp] [nvarchar] NULL DEFAULT ((0)),[NewSaleRate] [nvarchar] NULL DEFAULT ((0)),[SBillNo] nvarchar NULL DEFAULT ((0)),[BatchToPrint] [nvarchar](35) NULL,[KotMaster] [nvarchar] NULL DEFAULT ((0)),[Kot] [real] NULL DEFAULT ((0)),[KotAmount] [nvarchar] NULL DEFAULT ((0)),[OtherCharge] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),\t[Csno] nvarchar NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[orgrate] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[LessPerExcise] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[PackNo] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferin]([sno] [nvarchar](20) NOT NULL,[invno] [nvarchar](35) NULL,[invdate] [datetime] NULL,[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[noitem] nvarchar NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamount] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscountper] [real] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),[saletax] [real] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[tot] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[transport] [nvarchar](30) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[lrno] [nvarchar](20) NULL,[lrdate] [datetime] NULL,[noofcases] [nvarchar] NULL DEFAULT ((0)),[beforefrieght] [nvarchar] NULL DEFAULT ((0)),[rdpermitno] [nvarchar](30) NULL,[sdate] [datetime] NULL,[taxno] nvarchar NULL DEFAULT ((0)),\t[message] nvarchar NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[proddis] [nvarchar] NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[invamt] [nvarchar] NULL DEFAULT ((0)),[invamtother] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[otheradj] [nvarchar] NULL DEFAULT ((0)),[ExciseAmt] [nvarchar] NULL DEFAULT ((0)),[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[InvoiceType] nvarchar NULL DEFAULT ((0)),[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),\t[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[PPlan] [nvarchar](20) NULL,[SbillNo] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[KotAmt] [nvarchar] NULL DEFAULT ((0)),[PurType] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),\t[orderno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
				
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferindetail]([sno] [nvarchar](20) NOT NULL,[pno] nvarchar NULL DEFAULT ((0)),[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[qtybilled] [nvarchar] NULL DEFAULT ((0)),[qtyfree] [nvarchar] NULL DEFAULT ((0)),\t[discountamount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[netrate] [nvarchar] NULL DEFAULT ((0)), [purchaserate] [nvarchar] NULL DEFAULT ((0)),[salerate] [nvarchar] NULL DEFAULT ((0)),[mrp] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[TAX] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),[instrate] [nvarchar] NULL DEFAULT ((0)),[msrrate] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[mfgdate] [datetime] NULL,[expdate] [datetime] NULL,[traderate] [nvarchar] NULL DEFAULT ((0)),[packing] [nvarchar](15) NULL,[leakage] [nvarchar] NULL DEFAULT ((0)),[short] [nvarchar] NULL DEFAULT ((0)),[quantityactual] [nvarchar] NULL DEFAULT ((0)),[actualrate] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[netamount] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[CstSuffered] [nvarchar] NULL DEFAULT ((0)),\t[ExciseCstAmt] [nvarchar] NULL DEFAULT ((0)),[FalseScheme] [nvarchar](15) NULL,[SchDis] [nvarchar] NULL DEFAULT ((0)),[MfgBy] [nvarchar](50) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[PRateWExcise] [nvarchar] NULL DEFAULT ((0)),[FExcise] [nvarchar] NULL DEFAULT ((0)),[NewMrp] [nvarchar] NULL DEFAULT ((0)),[NewSaleRate] [nvarchar] NULL DEFAULT ((0)),\t[SBillNo] nvarchar NULL DEFAULT ((0)),[BatchToPrint] [nvarchar](35) NULL,\t[KotMaster] [nvarchar] NULL DEFAULT ((0)),[Kot] [real] NULL DEFAULT ((0)),[KotAmount] [nvarchar] NULL DEFAULT ((0)),[OtherCharge] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[Csno] nvarchar NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[orgrate] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[LessPerExcise] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[PackNo] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferout]([invno] [nvarchar](20) NULL,[invdate] [datetime] NULL,[lrno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[transport] [nvarchar](30) NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[pcode] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[saletax] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),\t[tot] [nvarchar] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [real] NULL DEFAULT ((0)),[noitem] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[taxes] nvarchar NULL DEFAULT ((0)),[extratot] [nvarchar] NULL DEFAULT ((0)),[extratotper] [real] NULL DEFAULT ((0)),[lrdate] [datetime] NULL,[msrno] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](80) NULL,[taxno] nvarchar NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[invoicetype] nvarchar NULL DEFAULT ((0)),[bank] [nvarchar](30) NULL,[prodwisetax] [nvarchar] NULL DEFAULT ((0)),[prodwisediscount] [nvarchar] NULL DEFAULT ((0)),[address1] [nvarchar](50) NULL,[address2] [nvarchar](50) NULL,[rdpermit] [nvarchar](30) NULL,[adjustment] [nvarchar] NULL DEFAULT ((0)),[orderno] [nvarchar](15) NULL,[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[privatemark] [nvarchar](30) NULL,[numberd] nvarchar NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),\t[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,[type] [nvarchar](10) NULL,[packno] [nvarchar](20) NULL,[lrdispatch] nvarchar NOT NULL DEFAULT ((0)),[couriername] [nvarchar](40) NULL,[consgno] [nvarchar](20) NULL,[consgdate] [datetime] NULL,[salesperson] [nvarchar](30) NULL,[salespersonno] nvarchar NULL DEFAULT ((0)),[Intactcase] [nvarchar] NULL DEFAULT ((0)),[NonIntactcase] [nvarchar] NULL DEFAULT ((0)),[IntimationDate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[OtherAdj] [nvarchar] NULL DEFAULT ((0)),[SOrderBy] [nvarchar](50) NULL,[Remarks2] [nvarchar](80) NULL,\t[InvTime] [datetime] NULL,[RmDate] [datetime] NULL,[RmTime] [datetime] NULL,[BookNo] [nvarchar](20) NULL,[ExciseValue] [nvarchar] NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[COtherAdj] [nvarchar] NULL DEFAULT ((0)),[CMrpRpl] nvarchar NULL DEFAULT ((0)),[CSrPostinginAccount] nvarchar NOT NULL DEFAULT ((0)),[billingon] [nvarchar](20) NULL,[SBillNo] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](10) NULL,\t[CSNo] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[mobileno] [nvarchar](25) NULL,[dosetype] nvarchar NULL DEFAULT ((0)),[croudedoff] [nvarchar] NULL,[quotationno] [nvarchar](20) NULL,[TEMPLATENAME] [nvarchar](100) NULL,[phone1] [nvarchar](20) NULL,[RefundAmt] [nvarchar] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferoutdetail]([invno] [nvarchar](20) NULL,[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[tax] [nvarchar] NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,\t[orgrate] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[orderno] nvarchar NULL DEFAULT ((0)),[repqty] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[orderqty] [nvarchar] NULL DEFAULT ((0)),[plantaxdis] [nvarchar] NULL DEFAULT ((0)),[discount1] [nvarchar] NULL DEFAULT ((0)),[discount2] [nvarchar] NULL DEFAULT ((0)),[discount3] [nvarchar] NULL DEFAULT ((0)),[cashdis] nvarchar NOT NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[RecPos] nvarchar NOT NULL DEFAULT ((0)),[discountrs] [nvarchar] NULL DEFAULT ((0)),[discount4] [nvarchar] NULL DEFAULT ((0)),[discount5] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[NetRate] [nvarchar] NULL DEFAULT ((0)),[NetAmount] [nvarchar] NULL DEFAULT ((0)),\t[flatrate] [nvarchar] NULL DEFAULT ((0)),[PackNo] [nvarchar](20) NULL,[DisQty] [nvarchar] NULL DEFAULT ((0)),[ProductPrintName] [ntext] NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[DisForNet] [nvarchar] NULL DEFAULT ((0)),[EPName] [nvarchar](20) NULL,[ExciseValue] [nvarchar] NULL DEFAULT ((0)),[ExpToPrint] [datetime] NULL,[RsCalAmt] [nvarchar] NULL DEFAULT ((0)),[RsCalAmtDis] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),\t[Lessby] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[DisRate] [nvarchar] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[packproductpos] nvarchar NULL DEFAULT ((0)),[FlateRate] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[schemeparentprodpos] [nvarchar](3) NULL,[SalesPersonNo] nvarchar NULL,[LessPerExcise] [nvarchar] NULL,[batchtoprint2] [nvarchar](35) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "CREATE TABLE IF NOT EXISTS   [VchCrtypedetail]([sno] nvarchar NULL,[Account] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VchDrtypedetail]([sno] nvarchar NULL DEFAULT ((0)),[Account] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [vchtype]([sno] nvarchar NULL DEFAULT ((0)),[type] nvarchar NULL DEFAULT ((0)),[prefix] [nvarchar](20) NULL,[startno] [nvarchar](15) NULL,[VchName] [nvarchar](20) NULL,[Entype] nvarchar NULL DEFAULT ((0)),\t[Shortcut] [nvarchar](50) NULL,[AskMop] nvarchar NOT NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [voucher]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,\t[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[headqtradj] nvarchar NOT NULL DEFAULT ((0)),[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[FromWhere] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[Seriesname] [nvarchar](10) NULL,[SBillNo] [bigint] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),\t[SalesPersonNo] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [voucherdetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VoucherHeadAdj]([mno] [nvarchar](20) NULL,[districtno] nvarchar NULL DEFAULT ((0)),[headper] [real] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [PartyDetailRate]([Pcode] nvarchar NULL,[product] nvarchar NULL,[rate] [nvarchar] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [PartyDetailTax]([Pcode] nvarchar NULL,[product] nvarchar NULL,[tax] [nvarchar](50) NULL,[GroupName] [nvarchar](20) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [tax]([taxno] nvarchar NULL,[taxname] [nvarchar](20) NULL,[taxper] [nvarchar] NULL,[dateofjoin] [datetime] NULL) ";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [TaxNameMapping]([PartnerCode] nvarchar NULL,[PartnerTAX] [nvarchar](50) NULL,[TaxName] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxplan]([taxname] [nvarchar](20) NULL,[applicablefor] nvarchar NULL DEFAULT ((0)),[account] nvarchar NULL DEFAULT ((0)),[percent] [nvarchar] NULL DEFAULT ((0)),[taxsur] nvarchar NULL DEFAULT ((0)),[afterbefore] nvarchar NULL DEFAULT ((0)),[orderby] nvarchar NULL DEFAULT ((0)),[printname] [nvarchar](10) NULL,[taxplanaccount] nvarchar NULL DEFAULT ((0)),[reimbursable] nvarchar NULL DEFAULT ((0)),[TaxOnRate] nvarchar NULL DEFAULT ((0)),[TaxOnFree] nvarchar NOT NULL DEFAULT ((0)),[CalculateOn] nvarchar NULL DEFAULT ((0)),[InclusiveInMrp] nvarchar NOT NULL DEFAULT ((0)),[InclusiveInSaleRate] nvarchar NOT NULL DEFAULT ((0)),[LessPerOnAmt] [real] NULL DEFAULT ((0)),[MrpExcisePer] [real] NULL DEFAULT ((0)),[exciseonmrp] nvarchar NULL DEFAULT ((0)),[Sno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxpurchasedetail]([taxno] nvarchar NULL,[taxper] [nvarchar] NULL,[taxamount] [nvarchar] NULL,[sno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxsaledetail]([taxno] nvarchar NULL,[taxper] [nvarchar] NULL,[taxamount] [nvarchar] NULL,[invno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [TaxStructure]([ApplicableFor] [nvarchar](50) NULL,[Tax1Caption] [nvarchar](50) NULL,[Tax1Name] [nvarchar](255) NULL,[Tax1Pcode] [nvarchar](255) NULL,[Tax1Per] [nvarchar](255) NULL,[Tax2Caption] [nvarchar](50) NULL,[Tax2Name] [nvarchar](255) NULL,[Tax2Pcode] [nvarchar](255) NULL,[Tax2Per] [nvarchar](255) NULL,[Tax3Caption] [nvarchar](50) NULL,[Tax3Name] [nvarchar](255) NULL,[Tax3Pcode] [nvarchar](255) NULL,[Tax3Per] [nvarchar](255) NULL,[Tax4Caption] [nvarchar](50) NULL,[Tax4Name] [nvarchar](255) NULL,[Tax4Pcode] [nvarchar](255) NULL,[Tax4Per] [nvarchar](255) NULL,[Tax5Caption] [nvarchar](50) NULL,[Tax5Name] [nvarchar](255) NULL,[Tax5Pcode] [nvarchar](255) NULL,[Tax5Per] [nvarchar](255) NULL,[Tax6Caption] [nvarchar](50) NULL,[Tax6Name] [nvarchar](255) NULL,[Tax6Pcode] [nvarchar](255) NULL,[Tax6Per] [nvarchar](255) NULL,[Tax7Caption] [nvarchar](50) NULL,[Tax7Name] [nvarchar](255) NULL,[Tax7Pcode] [nvarchar](255) NULL,[Tax7Per] [nvarchar](255) NULL,[Tax8Caption] [nvarchar](50) NULL,[Tax8Name] [nvarchar](255) NULL,[Tax8Pcode] [nvarchar](255) NULL,[Tax8Per] [nvarchar](255) NULL,[Tax9Caption] [nvarchar](50) NULL,[Tax9Name] [nvarchar](255) NULL,[Tax9Pcode] [nvarchar](255) NULL,[Tax9Per] [nvarchar](255) NULL,[Tax10Caption] [nvarchar](50) NULL,[Tax10Name] [nvarchar](255) NULL,[Tax10Pcode] [nvarchar](255) NULL,[Tax10Per] [nvarchar](255) NULL,[Tax11Caption] [nvarchar](50) NULL,[Tax11Name] [nvarchar](255) NULL,[Tax11Pcode] [nvarchar](255) NULL,[Tax11Per] [nvarchar](255) NULL,[Tax12Caption] [nvarchar](50) NULL,[Tax12Name] [nvarchar](255) NULL,[Tax12Pcode] [nvarchar](255) NULL,[Tax12Per] [nvarchar](255) NULL,[Tax13Caption] [nvarchar](50) NULL,[Tax13Name] [nvarchar](255) NULL,[Tax13Pcode] [nvarchar](255) NULL,[Tax13Per] [nvarchar](255) NULL,[Tax14Caption] [nvarchar](50) NULL,[Tax14Name] [nvarchar](255) NULL,[Tax14Pcode] [nvarchar](255) NULL,[Tax14Per] [nvarchar](255) NULL,[Tax15Caption] [nvarchar](50) NULL,[Tax15Name] [nvarchar](255) NULL,[Tax15Pcode] [nvarchar](255) NULL,[Tax15Per] [nvarchar](255) NULL,[Tax16Caption] [nvarchar](50) NULL,[Tax16Name] [nvarchar](255) NULL,[Tax16Pcode] [nvarchar](255) NULL,[Tax16Per] [nvarchar](255) NULL,[Tax17Caption] [nvarchar](50) NULL,[Tax17Name] [nvarchar](255) NULL,[Tax17Pcode] [nvarchar](255) NULL,[Tax17Per] [nvarchar](255) NULL,[Tax18Caption] [nvarchar](50) NULL,[Tax18Name] [nvarchar](255) NULL,[Tax18Pcode] [nvarchar](255) NULL,[Tax18Per] [nvarchar](255) NULL,[Tax19Caption] [nvarchar](50) NULL,[Tax19Name] [nvarchar](255) NULL,[Tax19Pcode] [nvarchar](255) NULL,[Tax19Per] [nvarchar](255) NULL,[Tax20Caption] [nvarchar](50) NULL,[Tax20Name] [nvarchar](255) NULL,[Tax20Pcode] [nvarchar](255) NULL,[Tax20Per] [nvarchar](255) NULL,[Tax21Caption] [nvarchar](50) NULL,[Tax21Name] [nvarchar](255) NULL,[Tax21Pcode] [nvarchar](255) NULL,[Tax21Per] [nvarchar](255) NULL,[Tax22Caption] [nvarchar](50) NULL,[Tax22Name] [nvarchar](255) NULL,[Tax22Pcode] [nvarchar](255) NULL,[Tax22Per] [nvarchar](255) NULL,[Tax23Caption] [nvarchar](50) NULL,[Tax23Name] [nvarchar](255) NULL,[Tax23Pcode] [nvarchar](255) NULL,[Tax23Per] [nvarchar](255) NULL,[Tax24Caption] [nvarchar](50) NULL,[Tax24Name] [nvarchar](255) NULL,[Tax24Pcode] [nvarchar](255) NULL,[Tax24Per] [nvarchar](255) NULL,[Tax25Caption] [nvarchar](50) NULL,[Tax25Name] [nvarchar](255) NULL,[Tax25Pcode] [nvarchar](255) NULL,[Tax25Per] [nvarchar](255) NULL,[statecode] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VatDetail]([Sno] nvarchar NULL,[Pname] [nvarchar](50) NULL,[City] [nvarchar](50) NULL,[TinNo] [nvarchar](20) NULL,[AmountOneper] [nvarchar] NULL,[AmountFourper] [nvarchar] NULL,[AmountTwper] [nvarchar] NULL,[AmountFree] [nvarchar] NULL,[TotalAmount] [nvarchar] NULL,[TaxOneper] [nvarchar] NULL,[TaxFourper] [nvarchar] NULL,[TaxTwper] [nvarchar] NULL,[Taxfree] [nvarchar] NULL,[TotalTax] [nvarchar] NULL,[PartyStyle] nvarchar NULL,[InvNo] [nvarchar](20) NULL,[InvDate] [datetime] NULL,[Cdt1] [datetime] NULL,[Cdt2] [datetime] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [VatDetailNew]([Sno] nvarchar NOT NULL,[Pname] [nvarchar](50) NULL,[City] [nvarchar](50) NULL,[TinNo] [nvarchar](20) NULL,[AmountOneper] [nvarchar] NULL,[AmountFourper] [nvarchar] NULL,[AmountTwper] [nvarchar] NULL,[AmountFree] [nvarchar] NULL,[TotalAmount] [nvarchar] NULL,[TaxOneper] [nvarchar] NULL,[TaxFourper] [nvarchar] NULL,[TaxTwper] [nvarchar] NULL,[Taxfree] [nvarchar] NULL,[TotalTax] [nvarchar] NULL,[PartyStyle] nvarchar NULL,[InvNo] [nvarchar](20) NULL,[InvDate] [datetime] NULL,[Cdt1] [datetime] NULL,[Cdt2] [datetime] NULL,[Pno1] nvarchar NULL,[Pcode] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

		        try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [mrecipt]([Sno] nvarchar NOT NULL,[mno] [nvarchar](50) NULL,[mdate] [nvarchar](50) NULL,[pcode] [nvarchar](20) NULL,[modeofpayment] [nvarchar] NULL,[chequeddno] [nvarchar] NULL,[chequedddate] [nvarchar] NULL,amount [nvarchar] null,[remarks] [nvarchar](100) NULL,[uploaded] [INTEGER])";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	// openingbalance is declared twice in this method. Whichever statement runs
		        	// first on a new file fixes the columns, and this one, which includes
		        	// couriername and consgno, runs first.
		        	String mpstr="create table  if not exists openingbalance(type nvarchar,no1 nvarchar,[date] nvarchar,cramount nvarchar, dramount nvarchar,duedate\tnvarchar,narration nvarchar,pcode nvarchar, paid nvarchar,lrdispatch nvarchar,couriername nvarchar, consgdate nvarchar,consgno nvarchar,SalesPersonNo nvarchar,prodgroup nvarchar,[taxplan] nvarchar,taxamount nvarchar,SeriesName nvarchar)";
		        	db.execSQL(mpstr);  	    
		        }
		        catch (Exception ex){
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	// A single integer column, showbatch, that defaults to 1.
		        	// mpCheckDataExistanceAndAdd seeds one row when the table is empty.
		        	String mpstr="create table  if not exists parameter(showbatch int default 1)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        try {
		        	String mpstr="create table if not exists  Footerdetail(mno nvarchar,mdate nvarchar,acctype nvarchar,pcode nvarchar,dramount nvarchar,\tcramount nvarchar,type nvarchar,AutoInc nvarchar ,PartyCode nvarchar,OnAmount nvarchar,OnAmountPer nvarchar)";
		        	db.execSQL(mpstr);
		        	// the header table that the footer download of Refresh Account writes
		        	db.execSQL("create table if not exists footer(mno nvarchar,mdate nvarchar)");
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }	        
		        
		        try {
		        	String mpstr="create table if not exists adjustvalue(fromno nvarchar,tono nvarchar, amount nvarchar,type nvarchar,orderby nvarchar,totype nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	// This narrower openingbalance definition only takes effect when the one above
		        	// did not create the table; otherwise IF NOT EXISTS leaves it unchanged.
		        	String mpstr="create table if not exists openingbalance(type nvarchar,no1 nvarchar,date nvarchar,cramount nvarchar,dramount nvarchar,duedate nvarchar,narration nvarchar,pcode nvarchar,paid nvarchar,lrdispatch nvarchar,SalesPersonNo nvarchar,taxamount nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

		        try {
		        	String mpstr="create table if not exists prodstockopening(pno1  nvarchar,batchno  nvarchar,quantity  nvarchar,purchaserate  nvarchar,salerate  nvarchar,mrp  nvarchar,msrrate  nvarchar,instrate  nvarchar,netrate  nvarchar,excise  nvarchar,traderate  nvarchar,quantityfree  nvarchar,scheme  nvarchar,discount  nvarchar,godownname  nvarchar,CstSuffered  nvarchar,Suppcode  nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="CREATE TABLE IF NOT EXISTS purchaseorder(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross\tREAL,\tsalespersonno INTEGER DEFAULT 0);";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="CREATE TABLE IF NOT EXISTS purchaseorderdetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
						
			 // Columns are added before seeding, because the demo inserts name columns that the
			 // CREATE statements above do not define. Examples are refreshstock on operator and
			 // partydistrict on party.
			 mpCheckAndAddFieldAll();
			 mpCheckDataExistanceAndAdd();
			
			}
			catch(Exception ex)
			{
				// Any failure in the shared block above lands here. The message is kept only in a
				// local variable, and setup moves on to company binding.
				String strErrMsg=ex.getMessage().toString();
			}
		// Runs even if the schema step failed, and reads the operator and company tables of the
		// data file opened above.
		txtNoDataMessage = (TextView) findViewById(R.id.txtNoDataMessage);
		mpInitialiseAndBindCompany();
		
		boolean blnCheckInternet;
		blnCheckInternet=mpCheckInternetConnection();
		
		 cd = new mpConnectionDetector(getApplicationContext());
			
			 go = (Button) findViewById(R.id.btnGo);	
			
			 lic = (EditText) findViewById(R.id.txtLic);
			 
			try
			{
				// Prefills the licence field with a fixed value; the Go button sends whatever text
				// the field holds when it is pressed.
				lic.setText("lic103");
			}
			catch (Exception ex)
			{
				Toast.makeText(this, "Internet not connected.", Toast.LENGTH_LONG).show();
			}
			 
			 // Go starts the licence check as an AsyncTask, so the web service call runs off the
			 // UI thread. Its result only updates the preferences and shows messages; it does not
			 // reopen any database.
			 go.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						try
						{
							mpCheckLicenceNo task1 = new mpCheckLicenceNo();
							task1.execute();
						}
						catch (Exception ex)
						{
							Toast.makeText(MainActivity.this, "Internet not connected.", Toast.LENGTH_LONG).show();			
						}
					}

			});
			 
	}

	
    // Shows whether the opened data file has operators and settles the company licence. It labels
    // the screen with the first company's name, then either logs in a stored user automatically or
    // prefills the last user's credentials.
    private void mpInitialiseAndBindCompany() {
       // An empty operator table shows the text "No data found." in the message view; otherwise
       // the message view is hidden.
       Cursor cCountOperator = db.rawQuery("select pcode from operator", null);
        if (cCountOperator.getCount() == 0) {
            txtNoDataMessage.setText("No data found.");
        } else {
            txtNoDataMessage.setVisibility(View.GONE);
        }
        String mpstr;
       
        // For a NODEMO company, the stored licence is copied into a blank company licno. DEMO in
        // any letter case stamps every company row with DEMO. Any other demotype value changes
        // nothing here.
        if (demotype.equals("NODEMO")) {
            if (!companylicno.equals("")) {
                Cursor ccomp = null;
                try {
                    mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company ";
                    ccomp = db.rawQuery(mpstr, null);

                } catch (Exception e) {

                }
                if (!ccomp.equals(null)) {
                    if (ccomp.getCount() > 0) {
                        ccomp.moveToFirst();
                        if (ccomp.getString(ccomp.getColumnIndex("licno")).toString().replace(" ", "").equals("")) {
                            mpstr = "update company set licno=?";
                            db.execSQL(mpstr, new Object[]{companylicno});
                        }
                    }
                }
            }
        }
        else if (demotype.toUpperCase().equals("DEMO")) {
            // This update has no WHERE clause, so every company row gets licno DEMO.
            mpstr = "update company set licno='DEMO'";
            db.execSQL(mpstr);
        }

		txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);				
    	// licno1 uses the same normalising CASE as the other licence queries, so a null licence,
    	// or one stored as the text "null", reads back as an empty string.
    	Cursor cCompany = db.rawQuery("select *,CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno1 from company", null);
    
        companyname.clear();   
        clicno.clear();
        // An empty company table leaves a placeholder name on screen and writes no preferences.
        if(cCompany.getCount()==0)
        {		
             txtCompanyName.setText("Example Enterprises");			
        }
        else if (cCompany.moveToFirst()) 
        {
        	// Every company row is collected, but only the first row's name and licence are used
        	// below.
        	do {
        		String NAME=cCompany.getString(cCompany.getColumnIndex("name"));
        		companyname.add(String.valueOf(NAME));
        		clicno.add(String.valueOf(cCompany.getString(cCompany.getColumnIndex("licno1"))));
                try {
                    Integer.parseInt( cCompany.getString(cCompany.getColumnIndex("appallowed")));
                }catch(Exception e)
                {

                }
			} while (cCompany.moveToNext());
             edit=pref.edit();
             // Decides what the first company's licence means. DEMO and blank both remove
             // companylicno and store the plain name. Any other value becomes companylicno, and a
             // suffix is added to the displayed name: a company named ABC with licence 77 shows as
             // "ABC(Lic-77)".
             if(String.valueOf(clicno.get(0)).equals("DEMO"))
		        {
			      edit.remove("companylicno");
			      edit.putString("companyname", String.valueOf(companyname.get(0)));
			      txtCompanyName.setText(String.valueOf(companyname.get(0)));
			     
		        }
             else if(String.valueOf(clicno.get(0)).equals(""))
		        {
			      edit.remove("companylicno");
			      edit.putString("companyname", String.valueOf(companyname.get(0)));
			      txtCompanyName.setText(String.valueOf(companyname.get(0)));
			     
		        }
	        else
	        {
	        	 // The field is updated as well, so the auto-login branch below writes this same
	        	 // licence back to the preferences.
	        	 companylicno=String.valueOf(clicno.get(0));
	        	edit.putString("companylicno",String.valueOf(clicno.get(0)));
		      
	        	edit.putString("companyname",String.valueOf(String.valueOf(companyname.get(0)))  +"(Lic-"+String.valueOf(clicno.get(0))+")" );

		        
	        	txtCompanyName.setText(String.valueOf(String.valueOf(companyname.get(0)))  +"(Lic-"+String.valueOf(clicno.get(0))+")");
	        }
	        // One commit covers whichever of the three branches above ran.
	        edit.commit(); 
        }
// Check if Shared Preference is already shows operator */              
        pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Tries an automatic login from a username saved by an earlier successful login. Otherwise
        // it prefills the fields from the last username. Any exception ends this step silently and
        // leaves the form as it is.
        try
		{
	         if(pref1.getString("username", "")!="")
		        {

                   // The ? placeholder binds the uppercased stored name, and upper() on the column
                   // lets the match ignore letter case.
                   mpstr = "select pcode,username,[password] from operator   WHERE upper(username)=?";


                  Cursor c = db.rawQuery(mpstr, new String[]{pref1.getString("username", "").toUpperCase()});
	             if(c.getCount()>0)
	             {
                     c.moveToFirst();
	                 // Stores the operator code together with the current licence and data file,
	                 // so the home screen sees the same company that was bound here.
	                 SharedPreferences.Editor editor = pref1.edit();
	   	 	      
	   	 		     editor.putString("usercode", String.valueOf(c.getInt(c.getColumnIndex("pcode"))));
                     editor.putString("companylicno",companylicno);
                     editor.putString("datafile",DB_NAME1);

                     editor.commit();
	   	 		     // finish closes this activity after the home screen starts, so pressing Back
	   	 		     // there does not return to the login form.
	   	 		     Intent intent = new Intent(context,homrgrid.class);
		    	      intent.putExtra("username",  editUserName.getText().toString());
		    	     startActivity(intent);
                   finish();
	            }
				else 
				{
					// A stored username with no matching operator in this data file clears the
					// saved login and permission keys, so later starts do not try that username
					// again.
					SharedPreferences.Editor editor = pref1.edit();
					 
					  editor.remove("refreshstock");      
					  editor.remove("refreshproduct");
					  editor.remove("uploadorder");      
					  editor.remove("showstock");
					  editor.remove("username");
					  editor.remove("lastusername");
					  editor.remove("usercode");
					  
				  editor.commit();
				}
		        }
	         else if(pref1.getString("lastusername", "")!="")
	         {  
	        	 // Only the username and password fields change on this path; the user still has
	        	 // to press the login button.
	        	 editUserName.setText(pref1.getString("lastusername", ""));

                 mpstr="select pcode,username,[password] from operator   WHERE upper(username)=?";


                 Cursor c = db.rawQuery(mpstr, new String[]{editUserName.getText().toString().toUpperCase()});
                 // The stored password is decrypted first. If that throws, the stored text itself
                 // is shown in the password field.
                 if(c.moveToFirst()) {
                     try {
                     String decpass = mpConvDecryption(c.getString(c.getColumnIndex("password")));
                         editPassword.setText(decpass);
                     }
                     catch (Exception e){
                         String decpass = c.getString(c.getColumnIndex("password"));
                         editPassword.setText(decpass);
                     }
                 }
	         }
		       
		}
		catch(Exception ex)
	    {
	       
	    }
    }
	    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// Settings opens with pagetype "0" and closes this screen. Creating a company keeps this
	// screen open underneath. Any other item goes to the superclass.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean ret=true;
		
		if (id == R.id.action_settings) {
			Intent i = new Intent(this, SettingActivity.class);
			i.putExtra("pagetype","0");
			startActivity(i);
            finish();
		}
		else if (id == R.id.mnCreateCompany) {
            Intent intent = new Intent(context,Company.class);
            startActivity(intent);
        }
			
		else
			ret= super.onOptionsItemSelected(item);
	
		return ret;
	}	
	

    @Override
    public void onClick(View view)
    {
      if  (view == button1) {
          // Blank or whitespace-only input does not attempt a login. Instead a dialog asks whether
          // to leave, and Yes finishes the activity.
          if ((editUserName.getText().toString().trim().length() == 0) || (editPassword.getText().toString().trim().length() == 0)) {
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
                                      MainActivity.this.finish();
                                  }
                              })
                      .setNegativeButton("No",
                              new DialogInterface.OnClickListener() {
                                  public void onClick(DialogInterface dialog,
                                                      int id) {
                                      dialog.cancel();
                                  }
                              });

              // create alert dialog
              AlertDialog alertDialog = alertDialogBuilder.create();

              // show it
              alertDialog.show();
          } else {

              // The ifnull defaults turn missing flag values into 0 and a missing type into ''.
              // The query names the flag columns directly, and mpCheckAndAddFieldAll adds those
              // columns when the data file is opened.
              String mpstr="select sno,username,[password],ifnull([type],'') as [type],pcode,ifnull(active,0) as active, ifnull(allowapplogin,0) as allowapplogin, ifnull(refreshstock,0) as refreshstock,ifnull(refreshproduct,0) as refreshproduct, ifnull(uploadorder,0) as uploadorder,ifnull(showstock,0) as showstock from operator   WHERE upper(username)=?";

              Cursor c = db.rawQuery(mpstr, new String[]{editUserName.getText().toString().toUpperCase()});
              if (c.moveToFirst()) {
                  // Every operator row whose name matches, ignoring letter case, must pass both
                  // checks. The first row that fails stops the login and clears the fields.
                  do {

                      String password = editPassword.getText().toString();
                      String decpass;
                      // A stored password is tried as encrypted text first. An empty result, or a
                      // decryption that throws, falls back to comparing against the stored value
                      // as plain text.
                      try {
                         decpass = mpConvDecryption(c.getString(c.getColumnIndex("password")));
                         if(decpass=="") {
                                 decpass = c.getString(c.getColumnIndex("password"));
                                  }
                     }
                      catch (Exception e){
                          decpass = c.getString(c.getColumnIndex("password"));
                      }
                      // The comparison is exact and case-sensitive. A mismatch shows the same
                      // message as an unknown username.
                      if (!password.equals(decpass)) {
                          Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                          clearText();
                          return;
                      }


                      // An operator with allowapplogin 0, including a null that the query turned
                      // into 0, is rejected with the same message as a wrong password, so the
                      // screen does not show which check failed.
                      if(Integer.parseInt(c.getString(c.getColumnIndex("allowapplogin")))==0)
                      {
                          Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                          clearText();
                          return;
                      }
                      // The code is queued in operatorpcode; after the loop, the first queued code
                      // is saved as pcode.
                      int NAME = c.getInt(c.getColumnIndex("pcode"));
                      operatorpcode.add(String.valueOf(NAME));

                      try {
                          // The editor writes to the same MyPrefs file as pref and pref1, so the
                          // keys set here are what the auto-login path reads on a later start.
                          SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                          try {
                              Boolean isdemooperator=false;
                              // The name is trimmed and uppercased before it is stored, so a login
                              // typed as demo is saved as DEMO in both username and lastusername.
                              String username = editUserName.getText().toString().toUpperCase().trim();
                              edit1.putInt("refreshstock", (c.getInt(c.getColumnIndex("refreshstock"))));
                              edit1.putInt("refreshproduct", (c.getInt(c.getColumnIndex("refreshproduct"))));
                              edit1.putInt("uploadorder", (c.getInt(c.getColumnIndex("uploadorder"))));
                              edit1.putInt("showstock", (c.getInt(c.getColumnIndex("showstock"))));
                              edit1.putString("username", username.toUpperCase());
                              edit1.putString("datafile", DB_NAME1);
                              edit1.putString("lastusername", username.toUpperCase());
                              edit1.putString("usercode", String.valueOf(c.getInt(c.getColumnIndex("pcode"))));

                              // Marks the three demo operator names, compared after uppercasing.
                              // The result is stored as isdemooperator for later screens to read.
                              if (username.equals("DEMO"))
                                  isdemooperator = true;
                              else if (username.equals("DEMO1"))
                                  isdemooperator = true;
                              else if (username.equals("DEMO2"))
                                  isdemooperator = true;
                              else
                                  isdemooperator = false;

                              edit1.putBoolean("isdemooperator", isdemooperator);


                              edit1.commit();
                          } catch (Exception e) {
                              Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                          }
                      } catch (Exception ex) {
                      }
                  } while (c.moveToNext());
                  // Runs once, after every matching row has passed. The remember checkbox only
                  // ever writes rem=1, and an unchecked box leaves any earlier value in place.
                  try
                  {
                      edit=pref.edit();
                      edit.putString("pcode",String.valueOf(operatorpcode.get(0)));
                      chkremember = (CheckBox)findViewById(R.id.chkremember);
                      if (chkremember.isChecked()) {
                          edit.putInt("rem",1);
                      }
                      edit.commit();
                      // Passes the typed username as an extra and then finishes this activity, so
                      // the login form is not left beneath the home screen.
                      Intent intent = new Intent(context,homrgrid.class);
                      intent.putExtra("username",  editUserName.getText().toString());
                      startActivity(intent);
                      finish();
                  }
                  catch(Exception ex)
                  {
                      Toast.makeText(MainActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                  }
              }
              else
              {
                  Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                  clearText();
              }
          }
      }
    }

    // Shows a cancelable dialog with the given title and message and no buttons.
    public void showMessage(String title,String message)
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setCancelable(true);
    	builder.setTitle(title);
    	builder.setMessage(message);
    	builder.show();
    }
    // Empties both login fields; each rejected login attempt calls it before returning.
    public void clearText()
    {
      editUserName.setText("");
      editPassword.setText("");
    }
    
    // Copies the current data file to the root of external storage under its own name,
    // transferring the whole size in one transferFrom call. The source path is DB_PATH1 plus
    // DB_NAME1, placed under the data directory, and any IOException is only printed.
    private void exportDB()
    {
		File sd = Environment.getExternalStorageDirectory();
    	File data = Environment.getDataDirectory();           
    	FileChannel source=null;
    	FileChannel destination=null;
    	String currentDBPath = DB_PATH1+DB_NAME1;
    	String backupDBPath =  DB_NAME1;
    	File currentDB = new File(data, currentDBPath);
    	File backupDB = new File(sd, backupDBPath);
    	try {
			source = new FileInputStream(currentDB).getChannel();
	    	destination = new FileOutputStream(backupDB).getChannel();
	    	destination.transferFrom(source, 0, source.size());
	    	source.close();
	    	destination.close();
    		Toast.makeText(MainActivity.this, "DB Exported!", Toast.LENGTH_LONG).show();
    	} catch(IOException e) 
    	{
    		 e.printStackTrace();   
    	}
    }
    // Adds the column to the table when the table does not have it yet.
    private void mpCheckAndAddField(String tablename,String FieldName,String datatype,String default1) {
      try {
          // WHERE 0 selects no rows, but the cursor still reports the table's column names, which
          // is all this check needs. A missing table makes rawQuery throw, and the catch leaves
          // the schema untouched.
          Cursor cursor = db.rawQuery("select * from " + tablename + " WHERE 0", null);
          String[] field = cursor.getColumnNames();
          int match = 0;
          // Names are trimmed and uppercased before comparing, so a request for " date" or "DATE"
          // matches an existing date column and adds nothing.
          if (field.length>0){
          for (int i = 0; i < field.length; i++) {
              if (FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase())) {
                  match = 1;
              }
          }
          if (match == 0) {
              // The pieces are joined unchanged, so bracketed tables such as [group] and names
              // with a leading space still form valid SQL. For example,
              // ("company","licno","NVARCHAR","NULL") runs ALTER TABLE company ADD COLUMN licno
              // NVARCHAR DEFAULT NULL.
              String sql = "ALTER TABLE " + tablename + " ADD COLUMN " + FieldName + " " + datatype + " DEFAULT " + default1;
              db.execSQL(sql);
          }
          }
      } catch (Exception ex) {
      }
  }
	
	
	
	// A single try wraps every call below, so an exception from any one call skips all the calls
	// after it. Keep the calls in this order, or move the risky ones to their own try blocks.
	private void mpCheckAndAddFieldAll() {
		
		try
		{
			
			
			 
			
			// The operator columns listed here include the flags that the login query reads
			// through ifnull.
			mpCheckAndAddField("operator","sno","INTEGER","0");
			mpCheckAndAddField("operator","username","VARCHAR","null");
			mpCheckAndAddField("operator","password","VARCHAR","null");
			mpCheckAndAddField("operator","type","VARCHAR","null");
			mpCheckAndAddField("operator","pcode","INTEGER","0");
			mpCheckAndAddField("operator","active","INTEGER","0");
			mpCheckAndAddField("operator","allowapplogin","INTEGER;","0");
			mpCheckAndAddField("operator","refreshstock","INTEGER;","0");
			mpCheckAndAddField("operator","refreshproduct","INTEGER;","0");
			mpCheckAndAddField("operator","uploadorder","INTEGER;","0");
			mpCheckAndAddField("operator","showstock","INTEGER;","1");
			
		
			// licno is not in the company CREATE statement, so it is added here along with the
			// declared columns; the licence queries select it.
			mpCheckAndAddField("company","name","VARCHAR","null");
			mpCheckAndAddField("company","shortname","VARCHAR","null");
			mpCheckAndAddField("company","address1","VARCHAR","null");
			mpCheckAndAddField("company","address2","VARCHAR","null");
			mpCheckAndAddField("company","city","VARCHAR","null");
			mpCheckAndAddField("company","yearfrom","TEXT","null");
			mpCheckAndAddField("company","yearto","TEXT","null");
			mpCheckAndAddField("company","companylogin","VARCHAR","null");
			mpCheckAndAddField("company","companypassword","VARCHAR","null");
			mpCheckAndAddField("company","appallowed","INTEGER","0");
			mpCheckAndAddField("company","licno","NVARCHAR","NULL");
			
			mpCheckAndAddField("stock","pno1","INTEGER","0");
			mpCheckAndAddField("stock","batchno","VARCHAR","NULL");
			mpCheckAndAddField("stock","quantity","INTEGER","0");
			
			mpCheckAndAddField("stock","salerate","REAL","0");
			mpCheckAndAddField("stock","mrp","REAL","0");
			
			mpCheckAndAddField("stock","expdate","TEXT","NULL");
			mpCheckAndAddField("stock","entdate","TEXT","NULL");
			mpCheckAndAddField("stock","purchaserate","REAL","0");
			mpCheckAndAddField("stock","traderate","REAL","0");
			mpCheckAndAddField("stock","scheme","TEXT","NULL");
			
			mpCheckAndAddField("stock","discount","REAL","0");
			
			
			// party gains partydistrict and billingon here, and the demo party inserts name both
			// of them explicitly.
			mpCheckAndAddField("party","pcode","INTEGER","0");
			mpCheckAndAddField("party","pname","VARCHAR","NULL");
			mpCheckAndAddField("party","address1","VARCHAR","NULL");
			mpCheckAndAddField("party","address2","VARCHAR","NULL");
			mpCheckAndAddField("party","city","VARCHAR","NULL");
			mpCheckAndAddField("party","state","VARCHAR","NULL");
			mpCheckAndAddField("party","phone","VARCHAR","NULL");
			mpCheckAndAddField("party","pin","VARCHAR","NULL");
			
			mpCheckAndAddField("party","accounttype","INTEGER","0");
			
			
			mpCheckAndAddField("party","newcreated","INTEGER","0");
			
			mpCheckAndAddField("party","partydistrict","INTEGER","0");
			
			mpCheckAndAddField("party","billingon","VARCHAR","null");
			
			mpCheckAndAddField("party","dropening","VARCHAR","null");
			mpCheckAndAddField("party","cropening","VARCHAR","null");
			mpCheckAndAddField("party","dlno2","VARCHAR","null");
			mpCheckAndAddField("party","debit","VARCHAR","null");
			mpCheckAndAddField("party","credit","VARCHAR","null");
			mpCheckAndAddField("party","email","VARCHAR","null");
			mpCheckAndAddField("party","contactperson","VARCHAR","null");
			mpCheckAndAddField("party","phone1","VARCHAR","null");
			mpCheckAndAddField("party","phone2","VARCHAR","null");
			mpCheckAndAddField("party","phone3","VARCHAR","null");
			mpCheckAndAddField("party","pincode","VARCHAR","null");
			mpCheckAndAddField("party","supplier","VARCHAR","null");
			
			
			mpCheckAndAddField("product","pno1","INTEGER","0");
			mpCheckAndAddField("product","pno","VARCHAR","0");
			mpCheckAndAddField("product","pname","VARCHAR","NULL");
			mpCheckAndAddField("product","mrp"," REAL","0");
			mpCheckAndAddField("product","salerate","REAL","0");
			mpCheckAndAddField("product","groupname","VARCHAR","NULL");
			mpCheckAndAddField("product","company","VARCHAR","NULL");
			
			
			
			// Field names with a leading space still match after trimming, so these calls only add
			// columns that are really absent.
			mpCheckAndAddField("orderin","serialno","INTEGER","0");
			mpCheckAndAddField("orderin"," date","TEXT","NULL");
			mpCheckAndAddField("orderin"," pcode","INTEGER","0");
			mpCheckAndAddField("orderin"," noofitem","INTEGER","0");
			mpCheckAndAddField("orderin"," total"," REAL","0");
			mpCheckAndAddField("orderin"," gross","REAL","0");
			mpCheckAndAddField("orderin","salespersonno","INTEGER","0");
			mpCheckAndAddField("orderin","uploaded","INTEGER","0");
			mpCheckAndAddField("orderin","tax","NVARCHAR","0");
			mpCheckAndAddField("orderin","discount","NVARCHAR","0");
			mpCheckAndAddField("orderin","netamount","NVARCHAR","0");
			
			
			mpCheckAndAddField("orderindetail","snodetail","TEXT","NULL");
			mpCheckAndAddField("orderindetail","serialno","INTEGER","0");
			mpCheckAndAddField("orderindetail","pno_one","INTEGER","0");
			mpCheckAndAddField("orderindetail","quantity","INTEGER","0");
			mpCheckAndAddField("orderindetail","free","REAL","0");
			mpCheckAndAddField("orderindetail","rate","REAL","0");
			mpCheckAndAddField("orderindetail","amount","REAL","0");
			
			mpCheckAndAddField("orderindetail","batchno","VARCHAR","NULL");
			mpCheckAndAddField("orderindetail","mrp","REAL","0");
			
			mpCheckAndAddField("orderindetail","tax","nvarchar","0");
			mpCheckAndAddField("orderindetail","discount","nvarchar","0");
			mpCheckAndAddField("orderindetail","taxplan","nvarchar","0");
			mpCheckAndAddField("orderindetail","netamountt","nvarchar","0");
			mpCheckAndAddField("orderindetail","discountper","nvarchar","0");
			mpCheckAndAddField("orderindetail","taxper","nvarchar","0");
			mpCheckAndAddField("orderindetail","scheme","TEXT","NULL");
			
			mpCheckAndAddField("groupdetail","gno","INTEGER","0");
			mpCheckAndAddField("groupdetail","groupno","INTEGER","0");
			mpCheckAndAddField("groupdetail","groupname","TEXT","NULL");
			
			mpCheckAndAddField("district","districtno","INTEGER","0");
			mpCheckAndAddField("district","districtname","VARCHAR","null");
			mpCheckAndAddField("district","creationdate","TEXT","null");
			mpCheckAndAddField("district","areano","INTEGER","0");
			
			// Square brackets quote the table name for SQLite. This is needed for "group", which
			// is an SQL keyword, and is applied the same way to the other bracketed tables.
			mpCheckAndAddField("[group]","gno","INTEGER","0");
			mpCheckAndAddField("[group]","groupno","INTEGER","0");
			mpCheckAndAddField("[group]","groupname","VARCHAR","null");
			
			mpCheckAndAddField("[appupdatedetails]","sno","INTEGER","0");
			mpCheckAndAddField("[appupdatedetails]","appupdatestatus","INTEGER","0");
			mpCheckAndAddField("[appupdatedetails]","updatedate","VARCHAR","null");
			
			mpCheckAndAddField("[notice]","uploaded","INTEGER","0");
			mpCheckAndAddField("[notice]","pcode","INTEGER","0");
			mpCheckAndAddField("[notice]","filename","NVARCHAR","null");
			
			// sale gets the two columns that end the column list of the demo sale inserts.
			mpCheckAndAddField("[sale]","expr1012","NVARCHAR","null");
			mpCheckAndAddField("[sale]","frieght","NVARCHAR","null");
			
			
			// These calls cover the uppercase column names listed by the demo money inserts;
			// SQLite matches column names without regard to letter case.
			mpCheckAndAddField("[money]","mopno","NVARCHAR","null");
			mpCheckAndAddField("[money]","moppay","NVARCHAR","null");
			mpCheckAndAddField("[money]","mopbank","NVARCHAR","null");
			mpCheckAndAddField("[money]","vouchertype","NVARCHAR","null");
			mpCheckAndAddField("[money]","voucherno","NVARCHAR","null");
			
			
			mpCheckAndAddField("[money]","numberd","NVARCHAR","null");
			mpCheckAndAddField("[money]","type","NVARCHAR","null");
			mpCheckAndAddField("[money]","FROMWHERE","NVARCHAR","null");
			
			mpCheckAndAddField("[money]","SALESPERSONNO","NVARCHAR","null");
			mpCheckAndAddField("[money]","CUSTCODE","NVARCHAR","null");
			mpCheckAndAddField("[money]","GROSS","NVARCHAR","null");
			mpCheckAndAddField("[money]","ADVANCE","NVARCHAR","null");
			mpCheckAndAddField("[money]","MTIME","NVARCHAR","null");
			mpCheckAndAddField("[money]","RECEIPTDETAIL","NVARCHAR","null");
			mpCheckAndAddField("[money]","REFUNDDETAIL","NVARCHAR","null");
			
			// Adds two columns to the mrecipt table created in mpInitialiseMain.
			mpCheckAndAddField("[mrecipt]","adjlist","NVARCHAR","null");
			mpCheckAndAddField("[mrecipt]","adjamt","NVARCHAR","null");
			
			
			mpCheckAndAddField("[purchase]","exciseamt","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","kotamt","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","proddis","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","sdate","NVARCHAR","null");
			mpCheckAndAddField("[purchase]","invamt","NVARCHAR","null");
			// Placed beside the purchase calls, this one adds a prefix column to the company
			// table.
			mpCheckAndAddField("[company]","prefix","NVARCHAR","null");
			
			
			
			
			// purchaseorder and purchaseorderdetail receive the same extra columns as orderin and
			// orderindetail.
			mpCheckAndAddField("purchaseorder","serialno","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," date","TEXT","NULL");
			mpCheckAndAddField("purchaseorder"," pcode","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," noofitem","INTEGER","0");
			mpCheckAndAddField("purchaseorder"," total"," REAL","0");
			mpCheckAndAddField("purchaseorder"," gross","REAL","0");
			mpCheckAndAddField("purchaseorder","salespersonno","INTEGER","0");
			mpCheckAndAddField("purchaseorder","uploaded","INTEGER","0");
			mpCheckAndAddField("purchaseorder","tax","NVARCHAR","0");
			mpCheckAndAddField("purchaseorder","discount","NVARCHAR","0");
			mpCheckAndAddField("purchaseorder","netamount","NVARCHAR","0");
			
			
			mpCheckAndAddField("purchaseorderdetail","snodetail","TEXT","NULL");
			mpCheckAndAddField("purchaseorderdetail","serialno","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","pno_one","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","quantity","INTEGER","0");
			mpCheckAndAddField("purchaseorderdetail","free","REAL","0");
			mpCheckAndAddField("purchaseorderdetail","rate","REAL","0");
			mpCheckAndAddField("purchaseorderdetail","amount","REAL","0");
			
			mpCheckAndAddField("purchaseorderdetail","batchno","VARCHAR","NULL");
			mpCheckAndAddField("purchaseorderdetail","mrp","REAL","0");
			
			mpCheckAndAddField("purchaseorderdetail","tax","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","discount","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","taxplan","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","netamountt","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","discountper","nvarchar","0");
			mpCheckAndAddField("purchaseorderdetail","taxper","nvarchar","0");
			
			
			 
			
			
			
		
			
		}
		catch(Exception er)
		{
		}
	}
	
	
	
	// Seeds demo rows only when every table checked below has no rows. A table that cannot be
	// queried also counts as empty, because mpCheckRecordCount returns 0 when it fails.
	private void mpCheckDataExistanceAndAdd() {
		
		// The outer catch only matters for failures outside the helpers, because each counting and
		// inserting helper already catches its own errors.
		try
		{
			int mpReturn=0;
			// Worked case: with 0 operators, 0 parties and 3 companies, the chain stops once
			// company is counted. The count is then 3, and no demo rows are inserted.
			mpReturn=mpCheckRecordCount("operator");
			// This runs before any count check, so it happens on every call, whether or not the
			// tables already hold data.
			mpInsertParameter();
			
			// Each check runs only while the count so far is 0. Once a table with rows is found,
			// the remaining tables are not queried and no demo data is inserted.
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("party");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("company");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("product");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("stock");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("orderin");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("orderindetail");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("[group]");
			
			if(mpReturn==0)
				mpReturn=mpCheckRecordCount("[notice]");
			
			if(mpReturn==0)
			{
				
				// Each insert method catches its own exceptions, so one failing insert does not
				// stop the rest of the demo set.
				mpInsertRecordForDemoParty();
				mpInsertRecordForDemoOperator();
				mpInsertRecordForDemoCompany();
				mpInsertRecordForDemoProduct();
				mpInsertRecordForDemoStock();
				mpInsertRecordForDemoOrderin();
				mpInsertRecordForDemoOrderinDetail();
				mpInsertRecordForDemoGroup();
				
				mpInsertRecordForDemoNotice();
				mpInsertRecordForDemoSale();
				mpInsertRecordForDemoSaleDetail();
				mpInsertRecordForDemoMoney();
				mpInsertRecordForDemoMoneyDetail();
				
				// The stored preferences are wiped only when the demo data has just been seeded.
				// Preferences from an earlier run therefore do not apply to the fresh demo rows.
				final SharedPreferences.Editor editor = pref1.edit();
		        // clear wipes every key in MyPrefs, including saved logins and the licence.
		        // datafile is written back at once, so the current data file stays selected.
		        editor.clear();
		        editor.putString("datafile", DB_NAME1);
		        editor.commit();
				
			}
			
			// The parameter table is checked on its own, outside the chain above. It is seeded
			// whenever it is empty, even if the other tables already hold data.
			mpReturn=mpCheckRecordCount("[parameter]");
			
			if(mpReturn==0)
				mpInsertRecordForDemoPrameter();
			
			
			
			
			
		}
		catch(Exception er)
		{
		}
	}
	
	// Returns the number of rows in the table, or 0 if the query throws, for example when the
	// table does not exist. Callers cannot tell an empty table from a missing one. The table name
	// is joined straight into the SQL, so bracketed names such as "[group]" work here.
	private int mpCheckRecordCount(String tablename) {
		
		int mpReturn=0;
		try
		{
			// The whole table is selected only so that its rows can be counted; no row values are
			// read.
			String mpQuery="Select * from "+tablename;
			Cursor resultSet = db.rawQuery(mpQuery,null);
			// getCount on the cursor holds the full row count of the result either way;
			// moveToFirst does not change it.
			resultSet.moveToFirst();
			mpReturn=resultSet.getCount();
			 
			
		}
		catch(Exception er)
		{
			
		}
		
		return  mpReturn;
	}
	
	// Inserts one row that sets only showbatch. Any other columns get whatever defaults the table
	// gives them.
	private void mpInsertRecordForDemoPrameter() {
		try
		{
			 
			String mpStr="";
			// Backticks quote the identifier, which SQLite accepts in the same way as square
			// brackets.
			mpStr="INSERT INTO `parameter` (showbatch) VALUES (1);";
			// Runs only after mpCheckRecordCount found no rows, so one call leaves exactly one row
			// in the table.
			db.execSQL(mpStr);
	 
				
		}
		catch(Exception er)
		{
		}
	}
	
	// Seeds five notice rows whose send times are an hour apart. For example, i=3 gives tm=8, tm1
	// "08", sno 3 and sender "Administrator3".
	private void mpInsertRecordForDemoNotice() {
		try
		{
			 
			// These values live outside the loop and are overwritten on each pass; nothing carries
			// over between rows.
			int tm=0;
			String tm1="";
			String sno="";
			String sendername="";
			String dttime="";
			String message="";
			
			// Inserts five notices with sno 1 to 5, one per loop.
			for (int i = 1; i <= 5; i++) {
				// The hour is i+5, so the notices fall at hours 6 to 10. For example, i=1 gives
				// tm=6, and i=5 gives tm=10.
				tm=i+5;
				// Pads the hour to two digits so the time string keeps a fixed width. For example,
				// 6 becomes "06", while 10 stays "10".
				tm1=(tm<10)?("0"+String.valueOf(tm)):String.valueOf(tm);
				sno=String.valueOf(i);
				sendername="Administrator"+i;
				dttime="2015-04-03 "+tm1+":00:00";
				message="PMS UPDATE ARE NOW AVAILABE.";
				String mpStr="";
				mpStr="INSERT INTO `notice` (sno,sendername,dttime,msg) VALUES (";
				// The values are joined straight into the SQL text. Text values are wrapped in
				// single quotes, and sno is inserted unquoted as a number.
				mpStr=mpStr+sno+",'"+sendername+"','"+dttime+"','"+message+"');";
				db.execSQL(mpStr);
				
				
			}
				
		}
		catch(Exception er)
		{
		}
	}
	// Each operator insert has its own try block. If one row fails, for example because its sno
	// already exists, the other two are still attempted.
	private void mpInsertRecordForDemoOperator() {
		// All three demo operators share pcode 204, the same code used as salespersonno in the
		// demo orders. Each has active and allowapplogin set to 1, so each can pass the login
		// checks.
		try
		{
			 
			
			String mpStr="";
			// This operator has the refreshstock, refreshproduct and uploadorder flags set to 0.
			// The other two operators have them set to 1.
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (7,'demo','demo',NULL,204,1,1,0,0,0,1);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		try
		{
			 
			
			
			String mpStr="";
			// sno 8 and the distinct username keep this row apart from the first, so a lookup by
			// name finds one row for each operator.
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (8,'demo1','demo1',NULL,204,1,1,1,1,1,1);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		
		try
		{
			 
			
			
			String mpStr="";
			// This operator differs from the second one only in its showstock value of 2, compared
			// with 1 for the other two.
			mpStr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (9,'demo2','demo2',NULL,204,1,1,1,1,1,2);";
			db.execSQL(mpStr);
			
		}
		catch(Exception er)
		{
		}
		
		
	}
    
	
	// Seeds the stock table one row per execSQL call with no enclosing transaction. If one insert
	// throws, the rows before it stay and the rows after it are skipped. Nothing here checks
	// whether rows already exist.
	private void mpInsertRecordForDemoStock(){
		try{
			// pno1 repeats on purpose: product 5 gets four stock rows and product 3 gets two, each
			// with its own entdate and rates. Some rows have quantity 0, so the data includes
			// batches with no stock left.
			String mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (1,'',200,20.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			// execSQL runs a single statement and returns nothing. Each row needs its own call, in
			// this order.
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (2,NULL,0,20.0,60.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,0,20.0,70.0,NULL,'2015-02-16',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (4,NULL,60,50.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,60.0,60.0,NULL,'2015-09-09',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,0,50.0,55.0,NULL,'2015-09-10',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,70.0,70.0,NULL,'2015-09-11',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,30.0,30.0,NULL,'2015-09-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,45,40.0,30.0,NULL,'2016-02-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
		    
		} catch (Exception e) { 
			// Only this method, the product method and the sale method report a failure. The other
			// seeders drop the exception silently.
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
	// The pno1 values 1 to 10 are the keys that the stock rows and the orderindetail pno_one
	// values point at. Renumbering them here breaks those links.
	private void mpInsertRecordForDemoProduct(){
		try{
			// A mrp and salerate of 0.0 appear on several rows, so the demo data includes unpriced
			// products. Every row uses the groupname 'GENRAL', which must match the group row's
			// spelling exactly.
			String strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (1,'0','WHOLE WHEAT ATTA 10 KG (270)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (2,'0','WHOLE WHEAT ATTA 2 KG (60)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (3,'0','WHOLE WHEAT ATTA 5 KG (140)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			// Row 4 onward mixes priced and unpriced items. Where prices are given, salerate sits
			// below mrp, for example 130.84 against 140.0.
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (4,'0','NAVRATNA ATTA 2 KG',140.0,130.84,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (5,'0','BESAN 500 G',48.0,42.67,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (6,'0','AAROGYA BISCUITS(PK 100)-T',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (7,'0','CHOCO DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (8,'0','MARIE BISCUITS 300 G -T',30.0,23.39,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (9,'0','MARIE BISCUITS -T 100G',12.0,9.15,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (10,'0','NAMKEEN BISCUITS 40 G -T',5.0,3.9,'GENRAL',NULL);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
	// The pcode values 28, 29 and 68 are used by the orderin rows. Changing them here orphans
	// those orders.
	private void mpInsertRecordForDemoParty(){
		try{
			// The pcode values are not consecutive and are not in order, so rows must be found by
			// pcode, not by their position.
			String strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (27,'DEMO SHOP A','SAMPLE PLAZA,PATNA ','','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (28,'DEMO SHOP B','SAMPLE PLAZA,PATNA','','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (29,'DEMO SHOP C','PATNA','','','','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			// This is the only row with accounttype 2; every other party uses 1.
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (11,'PATANJALI','PATNA','','','','','',2,0,0,NULL);";
			db.execSQL(strQuery);
			// This is the only party row with a pin value filled in.
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (68,'DEMO SHOP D','PATNA','PATNA','PATNA','BIHAR','','828403',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (69,'DEMO SHOP E','PATNA','','BOKARO','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (70,'DEMO SHOP F','PATNA','PATNA','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	
	private void mpInsertRecordForDemoCompany(){
		try{
			// Inserts a single company row whose yearfrom and yearto dates bound the demo year.
			String strQuery="INSERT INTO `company` (name,shortname,address1,address2,city,yearfrom,yearto,companylogin,companypassword,appallowed) VALUES ('EXAMPLE TRADING CO','ETC','12,SAMPLE PLAZA,MAIN ROAD','','PATNA','2015-04-01','2016-03-30',NULL,NULL,1);";
			// licno is not set, so it stays null. mpInitialiseAndBindCompany then treats the
			// licence as blank and may copy the stored licence number into it.
			db.execSQL(strQuery);
		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoGroup(){
		try{
			// group is an SQL keyword, so the table name has to stay in backticks or the statement
			// will not parse.
			String strQuery="INSERT INTO `group` (gno,groupno,groupname) VALUES (1,0,'GENRAL');";
			db.execSQL(strQuery);
		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoOrderin(){
		try{
			// The leading digits of serialno repeat the date column, 2016-02-13. The orderindetail
			// rows join to these orders by this exact number.
			String strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165814,'2016-02-13',28,1,80.0,80.0,204);";
			db.execSQL(strQuery);
			// Each demo order has noofitem 1 and a total equal to its gross, matching its single
			// orderindetail line.
			strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165850,'2016-02-13',29,1,20.0,20.0,204);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165914,'2016-02-13',68,1,10.0,10.0,204);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoOrderinDetail(){
		try{
			// amount is quantity times rate: 2 x 40.0 = 80.0, 1 x 20.0 = 20.0 and 1 x 10.0 = 10.0.
			// Each value equals its parent orderin total.
			String strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165838',20160213165814,3,2,0.0,40.0,80.0);";
			// pno_one values 3, 1 and 6 point at demo product pno1 values, and each serialno
			// matches its parent order exactly.
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165909',20160213165850,1,1,0.0,20.0,20.0);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165938',20160213165914,6,1,0.0,10.0,10.0);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	private  void mpInsertRecordForDemoSale(){
		try{
			// Every value is quoted text, including amounts such as '2446' and '2155.34', and
			// invdate carries a time and a zone offset. Code that reads these rows receives them
			// as they are stored here.
			String mpstr="INSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks, taxno,totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno, postinginaccount,postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax, cproddiscount,croundedoff,cgross,cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase, autoinc,otheradj,bookno,excisevalue,printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname, csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17220','2016-03-20T00:00:00+05:30',NULL,NULL,NULL,'38','0', NULL,NULL,NULL,NULL,'2446','0','0','2','0','2155.34',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL, '290.98','0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			// Worked check on this row: total 2155.34 plus prodwisetax 290.98 gives 2446.32,
			// stored rounded as gross '2446'. noitem '2' matches the two saledetail lines for
			// E-17220, whose amounts sum to 1840.7 + 314.64 = 2155.34.
			db.execSQL(mpstr);
			// The leading space here and the tab on the following statements are only whitespace;
			// SQLite accepts them before INSERT.
			mpstr=" INSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue, printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17221','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'40','0',NULL,NULL,NULL,NULL,'2089','0','0', '1','0','1840.7',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'248.5','0',NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			// E-17221 has one saledetail line: total 1840.7 plus tax 248.5 gives 2089.2, stored as
			// gross '2089'.
			db.execSQL(mpstr);
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross,\tcashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue, printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17222','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'42','0',NULL,NULL,NULL,NULL,'3388','0','0','3', '0','2985.17',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'403.01','0',NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			// E-17222 has three lines. Their amounts give 153.39 + 1415.89 + 1415.89 = 2985.17,
			// and their taxes give 20.71 + 191.15 + 191.15 = 403.01, so gross 3388 is the sum of
			// the two, rounded.
			db.execSQL(mpstr);
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue,printcopy, cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17223','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'45','0',NULL,NULL,NULL,NULL,'3388','0','0','3', '0','2985.17',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'403.01','0',NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
			// This row repeats the figures of E-17220 with a different invno and pcode. E-17223
			// likewise repeats E-17222.
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno,totaltax, duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount,postinginreport, padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross,cnoofitem,masterdis, mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue,printcopy,cotheradj,cmrprpl, csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17224','2016-03-20T00:00:00+05:30',NULL,NULL, NULL,'46','0',NULL,NULL,NULL,NULL,'2446','0','0','2','0','2155.34',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL, '290.98','0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL, NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
		} catch (Exception e) { 
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}

	// Seeds demo invoice lines into saledetail. Each row keeps amount = quantity * rate and
	// netamount = amount + tax. For example, 12 * 153.39207 = 1840.70, and 1840.7 + 248.5 =
	// 2089.2. netrate is netamount / quantity, so 2089.2 / 12 = 174.1. Tax is 13.5% of amount, so
	// 1840.7 * 0.135 = 248.49, stored as 248.5. All numbers are quoted strings, so SQLite applies
	// the column affinity when it stores them.
	private void mpInsertRecordForDemoSaleDetail() {
		// The statements run without a transaction. If one fails, the rows already executed stay
		// in the table and the remaining ones are skipped. This catch also hides the failure from
		// the caller.
		try {
			// Add Data in saleDetail Table
			String mpstr = "INSERT INTO `saledetail` " +
					"(invno,pno1,pno2,quantity,amount,freequantity,tax,discount,discountper,rate, " +
					"scheme,orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty," +
					"plantaxdis,discount1, discount2,discount3,cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount, flatrate,packno,disqty,excise,disfornet," +
					"excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp, disrate,salespersonno," +
					"lessperexcise) VALUES ('E-17220','2',NULL,'12','1840.7','0','248.5','0','0', " +
					"'153.39207','','0','195','195',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,'false',NULL, " +
					"NULL,NULL,NULL,NULL,'','174.1','2089.2',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// Each statement is a single INSERT, which is what execSQL expects. The column list
			// and the VALUES list must stay the same length and in the same order. A mismatch
			// makes that statement fail and stops the rest.
			db.execSQL(mpstr);
			// 2
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax,discount,discountper,rate, scheme,orgrate,batchno,mrp,orderno,repqty," +
					"taxper,batchtoprint,packing,orderqty,plantaxdis,discount1, " +
					"discount2,discount3,cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount, " +
					"flatrate,packno,disqty,excise,disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate, salespersonno,lessperexcise) VALUES " +
					"('E-17220','3',NULL,'2','314.64','0','42.48','0','0','157.32159','', " +
					"'0','560','200',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"'false',NULL,NULL,NULL,NULL,NULL, '','178.56','357.12',NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// This row has 2 * 157.32159 = 314.64. Tax is 314.64 * 0.135 = 42.48, netamount is
			// 314.64 + 42.48 = 357.12, and netrate is 357.12 / 2 = 178.56. Here mrp (200) differs
			// from the batchno value (560), while the other rows use the same figure for both.
			db.execSQL(mpstr);
			// 3
			mpstr = "\tINSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate, scheme,orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1, discount2,discount3,cashdis," +
					"type,recpos,discountrs,discount4,discount5,godownname,netrate,netamount, " +
					"flatrate,packno,disqty,excise,disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate, salespersonno," +
					"lessperexcise) VALUES ('E-17221','4',NULL,'12','1840.7','0','248.5','0','0'," +
					"'153.39207','', '0','195','195',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'', '174.1','2089.2',NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL);";
			// The leading tab inside the SQL string is whitespace that SQLite ignores, as is the
			// leading space in the later statements.
			db.execSQL(mpstr);
			// 4
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate, " +
					"scheme,orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty," +
					"plantaxdis,discount1, discount2,discount3,cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate, " +
					"packno,disqty,excise,disfornet," +
					"excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno, lessperexcise) VALUES " +
					"('E-17222','5',NULL,'1','153.39','0','20.71','0','0','153.39207','','0'," +
					"'195','195', NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"'false',NULL,NULL,NULL,NULL," +
					"NULL,'','174.1','174.1', NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL);";
			// One unit at 153.39207 gives 153.39. 13.5% of that is 20.71, and 153.39 + 20.71 =
			// 174.1, so for a single unit netrate and netamount are equal.
			db.execSQL(mpstr);
			// 5
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2,discount3, " +
					"cashdis,type,recpos,discountrs,discount4,discount5,godownname,netrate," +
					"netamount,flatrate,packno,disqty,excise, disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17222','6',NULL,'12','1415.89','0','191.15','0','0','117.99119'," +
					"'','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92','1607.04',NULL, " +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// This row has 12 * 117.99119 = 1415.89. Tax is 191.15 (13.5%), netamount is 1415.89 +
			// 191.15 = 1607.04, and netrate is 1607.04 / 12 = 133.92.
			db.execSQL(mpstr);
			// 6
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2,discount3, " +
					"cashdis,type,recpos,discountrs,discount4,discount5,godownname,netrate," +
					"netamount,flatrate,packno,disqty,excise, disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17222','7',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92'," +
					"'1607.04',NULL,NULL, NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL);";
			// Same figures as the line before; only pno1 changes, from 6 to 7. Together with the
			// pno1 5 line, these make up the three lines of E-17222.
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate,scheme, orgrate,batchno," +
					"mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty,plantaxdis," +
					"discount1,discount2,discount3, cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount,flatrate,packno," +
					"disqty,excise, disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17223','2',NULL,'1','153.39','0','20.71','0','0'," +
					"'153.39207','','0','195','195',NULL,NULL,'SV13.5F', NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL," +
					"NULL,NULL,NULL,NULL,'','174.1','174.1',NULL,NULL,NULL,NULL,NULL," +
					" NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// Invoice E-17223 reuses the invoice numbers of the rows above. Any key on invno plus
			// pno1 would have to accept the values exactly as written here.
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax,discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty," +
					"taxper,batchtoprint,packing,orderqty,plantaxdis,discount1,discount2," +
					"discount3, cashdis,type,recpos,discountrs,discount4,discount5,godownname," +
					"netrate,netamount,flatrate,packno,disqty,excise, " +
					"disfornet,excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17223','2',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','133.92','1607.04',NULL, NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// This line repeats pno1 2 from the previous E-17223 line with a different quantity,
			// so this invoice holds two lines for the same product number.
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate," +
					"scheme, orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint," +
					"packing,orderqty," +
					"plantaxdis,discount1,discount2, discount3,cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate,packno," +
					" disqty,excise,disfornet,excisevalue,rscalamt,rscalamtdis,productpos," +
					"lessby,orgmrp,disrate,salespersonno, lessperexcise)" +
					" VALUES ('E-17223','3',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150', NULL,NULL,'SV13.5F',NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92','1607.04', " +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// The three E-17223 lines carry the same amounts as the E-17222 lines, matching its
			// header total of 2985.17.
			db.execSQL(mpstr);
			// 17224
			mpstr = "\tINSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2," +
					" discount3,cashdis,type,recpos,discountrs,discount4,discount5,godownname," +
					"netrate,netamount,flatrate,packno, disqty,excise," +
					"disfornet,excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno, lessperexcise) " +
					"VALUES ('E-17224','4',NULL,'12','1840.7','0','248.5','0','0'," +
					"'153.39207','','0','195','195', NULL,NULL,'SV13.5F',NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','174.1','2089.2', NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// E-17224 repeats the two E-17220 lines with pno1 4 and 5, so its header figures equal
			// those of E-17220.
			db.execSQL(mpstr);
			// 17224
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate,scheme, orgrate,batchno," +
					"mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty,plantaxdis," +
					"discount1,discount2,discount3, cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate," +
					"packno,disqty,excise, disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise) " +
					"VALUES ('E-17224','5',NULL,'2','314.64','0','42.48','0','0'," +
					"'157.32159','','0','560','200',NULL,NULL,'SV13.5F', NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','178.56','357.12',NULL,NULL,NULL,NULL,NULL,  NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL);";
			// Worked totals for E-17224: 1840.7 + 314.64 = 2155.34 and 248.5 + 42.48 = 290.98, the
			// values in its sale header.
			db.execSQL(mpstr);
		} catch (Exception ex) {
		}
	}

	// Seeds the money headers. For each header, csno equals mno, and noofitem equals the number of
	// moneydetail rows inserted for that mno (4, 2, 4 and 3). Changing either table without the
	// other breaks that match.
	private void mpInsertRecordForDemoMoney() {
		// If one statement fails, the headers already inserted remain and the rest are skipped.
		// Unlike the other seeders, this one shows the error message in a Toast.
		try {
			// Add record inside money table
			String mpstr = " INSERT INTO `money` " +
					"(mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO,MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO," +
					"NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS,ADVANCE,MTIME, " +
					"RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES " +
					"('2','2016-03-03T00:00:00+05:30','C','','4','','2','','','',  " +
					"'','','','','','','','','','','','');";
			// The mdate strings carry an ISO-8601 date with a +05:30 offset. moneydetail repeats
			// the same string for the same mno, so edit both together.
			db.execSQL(mpstr);

			// 3
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, " +
					"RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'3','2016-03-22T00:00:00+05:30','C','','2','','3','','','','', " +
					"'','','','','','','','','','','');";
			db.execSQL(mpstr);
			// 4
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'4','2016-03-22T00:00:00+05:30','H','','4','','4','','','','', " +
					"'','','','','','','','','','','');";
			// The mop value is 'H' on this header and the next, and 'C' on the first two; values
			// are stored exactly as written.
			db.execSQL(mpstr);
			// 5
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'5','2016-03-22T00:00:00+05:30','H','','3','','5','','','','', " +
					"'','','','','','','','','','','');";
			db.execSQL(mpstr);
		} catch (Exception e) {
			// Toast.makeText needs a Context. The activity serves as that Context here, so this
			// method must run where the UI can be reached.
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}

	// Seeds the ledger lines for the money headers. Within one mno, the dramount total equals the
	// cramount total. mno2 numbers the lines from 1 inside each mno.
	private void mpInsertRecordForDemoMoneyDetail() {
		try {
			// Add record money detail
			String mpstr = "INSERT INTO `moneydetail` " +
					"(mno,mdate,acctype,pcode,dramount,cramount,voucher,mno2,paid, padjustment," +
					"type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','38','0','311','M','1','0','0'," +
					"'MRT');";
			// For mno 2, credits 311 + 12 + 1 = 324 are balanced by the single debit of 324 on
			// pcode 42.
			db.execSQL(mpstr);
			// 2
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','38','0','12','M','2','0','0'," +
					"'MRT');";
			// mno2 values 1, 2, 3 and 4 for mno 2 give 4 lines, matching noofitem '4' in the money
			// row for mno 2.
			db.execSQL(mpstr);
			// 3
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','40','0','1','M','3','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 4
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Dr','42','324','0','M','4','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 5
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('3','2016-03-22T00:00:00+05:30','Dr','40','15','0','M','1','0','0'," +
					"'MRT');";
			// For mno 3, the debit of 15 on pcode 40 is balanced by the credit of 15 on pcode 42,
			// which gives 2 lines, matching noofitem '2'.
			db.execSQL(mpstr);
			// 6
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('3','2016-03-22T00:00:00+05:30','Cr','42','0','15','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 7
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','38','0','125','M','1','0','0'," +
					"'MRT');";
			// For mno 4, credits 125 + 2654 + 1234 = 4013 are balanced by the debit of 4013 on
			// pcode 45.
			db.execSQL(mpstr);
			// 8
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','40','0','2654','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 9
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','42','0','1234','M','3','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 10
			mpstr = " INSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Dr','45','4013','0','M','4','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 11
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Dr','38','11','0','M','1','0','0'," +
					"'MRT');";
			// For mno 5, debits 11 + 1552 = 1563 are balanced by the credit of 1563 on pcode 45,
			// which gives 3 lines, matching noofitem '3'.
			db.execSQL(mpstr);
			// 12
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Dr','40','1552','0','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 13
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Cr','45','0','1563','M','3','0','0'," +
					"'MRT');";
			// Amounts are whole numbers with no decimals, unlike saledetail. Keep them that way if
			// totals are compared as text.
			db.execSQL(mpstr);
		} catch (Exception e) {
		}
	}


	// Makes sure three named settings exist in parameter2. It runs on every call of
	// mpCheckDataExistanceAndAdd, and the helper inserts a name only when no row with that name is
	// found, so repeated runs add no duplicates.
	private void mpInsertParameter() {
		try {

			// The values are passed as text and parsed to integers by the helper, so each one must
			// be a whole number.
			mpInsertRecordForDemoParameter("refreshtime", "10");
			mpInsertRecordForDemoParameter("autorefresh", "1");
			mpInsertRecordForDemoParameter("CALRATESCHEME", "0");

		} catch (Exception e) {

		}

	}

	// Looks up FieldName1 without regard to letter case and inserts the pair when it is absent.
	// FieldValue1 must parse as an int; otherwise NumberFormatException is swallowed and nothing
	// is written. For example, ("refreshtime","10") inserts refreshtime with 10 when no
	// REFRESHTIME row exists.
	private void mpInsertRecordForDemoParameter(String FieldName1,
			String FieldValue1) {
		try {
			// The name is joined into the SQL between single quotes, so it must not contain a
			// quote character.
			String mpstr = "select * from parameter2 where upper(FieldName1)='"
					+ FieldName1.toUpperCase() + "'";
			Cursor c = db.rawQuery(mpstr, null);
			if (!c.equals(null)) {
				if (c.getCount() > 0) {
					String updateSql = "UPDATE `parameter2` SET FieldValue1="
							+ Integer.parseInt(FieldValue1)
							+ " where upper(FieldName1)='"
							+ FieldName1.toUpperCase() + "'";
				} else {
					// The number is written unquoted, but the column is declared nvarchar, so
					// SQLite's text affinity stores it as the text '10'.
					String insertSql = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('"
							+ FieldName1
							+ "',"
							+ Integer.parseInt(FieldValue1)
							+ ");";
					db.execSQL(insertSql);
				}
			}
		} catch (Exception e) {

		}
	}


	// Returns the connection detector's answer and also stores it in isInternetPresent. A fresh
	// detector replaces cd on every call.
	public Boolean mpCheckInternetConnection() {

		isInternetPresent = false;
		cd = new mpConnectionDetector(getApplicationContext());

		// get Internet status
		isInternetPresent = cd.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// Internet Connection is Present
			return true;
		} else {
			return false;
		}

	}


	// Stores the latest fix in LATITUDE and LONGITUDE, which onShowLocation passes to the
	// geocoder.
	@Override
	public void onLocationChanged(Location location) {

		// Initialize the location fields
		LONGITUDE = location.getLongitude();
		LATITUDE = location.getLatitude();

	}

	@Override
	public void onProviderDisabled(String provider) {
		turnGPSOn();
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	// Reads the last fix cached for the GPS provider without waiting for a new one. When none is
	// cached, getLastKnownLocation returns null and the next line throws. The catch then shows the
	// exception text, and the coordinates keep their earlier values, 0.0 at first.
	public void initLocation() {
		try {
			// Get the location manager
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);

			// Initialize the location fields

			LONGITUDE = location.getLongitude();
			LATITUDE = location.getLatitude();

		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	// Refreshes the coordinates, asks the geocoder for up to five addresses near them, and shows
	// their joined lines in txtAddress.
	public void onShowLocation() {

		initLocation();

		// Locale.ENGLISH fixes the language of the returned address lines, whatever the device
		// language is.
		geocoder = new Geocoder(this, Locale.ENGLISH);
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE,
					LONGITUDE, 5);

			String address = "";

			// A null result leaves txtAddress unchanged. Each pass appends one address, and the
			// view is set to the running text after every pass.
			if (addresses != null) {

				for (int j = 0; j < 5; j++) {
					Address returnedAddress = addresses.get(j);
					StringBuilder strReturnedAddress = new StringBuilder();
					for (int i = 0; i < returnedAddress
							.getMaxAddressLineIndex(); i++) {
						strReturnedAddress.append(
								returnedAddress.getAddressLine(i)).append("\n");
					}
					addressList[j] = strReturnedAddress.toString();

					address = address + addressList[j] + "\n";

					// If the first address yields no text, the view shows that empty text and the
					// method returns without reading the rest.
					if (j == 0) {

						if (strReturnedAddress.toString().trim().length() == 0) {
							txtAddress.setText(strReturnedAddress.toString());
							return;
						}

					}
					txtAddress.setText(address);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void turnGPSOn() {
		String provider = android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (!provider.contains("gps")) { // if gps is disabled
			Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	// automatic turn off the gps
	private void turnGPSOff() {
		String provider = android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (provider.contains("gps")) { // if gps is enabled
			Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	// Encrypts the UTF-8 bytes of the text with the Encryption helper and returns them
	// Base64-encoded. Base64.DEFAULT inserts line breaks into long output.
	public String mpConvEncryption(String texttoenc) {
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] encryptedPass = null;

		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return Base64.encodeToString(encryptedPass, Base64.DEFAULT);
	}

	// Returns the decrypted text, or an empty string when decryption throws. The login code relies
	// on both outcomes, falling back to the stored text whenever this method returns empty or
	// throws.
	public String mpConvDecryption(String encryptedPass1)
			throws UnsupportedEncodingException {
		// Decoding first checks that the text is valid Base64. Malformed input throws
		// IllegalArgumentException out of this method before any decryption, and the login code
		// catches that and uses the stored text.
		byte[] encryptedPass2 = Base64.decode(encryptedPass1, Base64.DEFAULT);
		String decpass = "";
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Any exception from decrypt is swallowed, which leaves decpass as the empty string it
			// started as.
			decpass = encrypter.decrypt(encryptedPass1);
		} catch (Exception e) {

		}
		return decpass;
	}


	// Sends the licence field's text to the licence web service in the background, then handles
	// the reply on the UI thread. A valid reply replaces the whole preferences file with the
	// licence number and starts mpGetEcomWebsite.
	public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			licno = lic.getText();

			// licRet is assigned only here. onPostExecute runs after this method returns and reads
			// the value.
			licRet = service.mpCheckLicenceNoExist("asReturnValues",
					licno.toString(), 1, 1);

			return null;
		}

		String licRet;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");
			Toast.makeText(getApplicationContext(), "Checking licence.",
					Toast.LENGTH_LONG).show();

			// "ANYTYPE{}" is the uppercased form of the text ksoap2 gives for an empty response
			// object. The second test matches the text SERVER NOT RESPONDING. after trimming and
			// uppercasing. Each case shows its own numbered message.
			if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(getApplicationContext(),
						"1 Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(getApplicationContext(),
						"2 Invalid licence.", Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(getApplicationContext(), "Valid Licence.",
						Toast.LENGTH_LONG).show();
				// This is the same MyPrefs file used elsewhere, opened with a different mode.
				// clear removes every key, including datafile and saved logins, before
				// companylicno is written.
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				SharedPreferences.Editor edit1 = pref1.edit();

				edit1.clear();
				edit1.putString("companylicno", licRet);
				edit1.commit();

				// Starts only after the commit above, because its background step reads
				// companylicno from the preferences.
				mpGetEcomWebsite task1 = new mpGetEcomWebsite();
				task1.execute();

			}

			Log.i("AndroidExampleOutput", "----" + licRet);

		}

		@Override
		protected void onPreExecute() {

			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			Log.i(TAG, "onProgressUpdate");

		}

	}

	// Asks the licence service for the project type of the entered licence and shows the licence
	// and the reply in a Toast; nothing is stored.
	public class mpCheckLicence extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			licno = lic.getText();

			compdet = service.mpCheckLicenceNo("mpCheckLicenceAndReturnPRjType",
					licno.toString());

			return null;
		}

		String compdet;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			// licno holds the field text captured in the background step, so the message shows
			// exactly what was sent to the service.
			Toast.makeText(getApplicationContext(),
					"Lic = " + licno + " PRJTYPE " + compdet, Toast.LENGTH_LONG)
					.show();

			Log.i("AndroidExampleOutput", "----" + compdet);

		}

		@Override
		protected void onPreExecute() {

			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			Log.i(TAG, "onProgressUpdate");

		}

	}

	// Looks up the web address tied to the stored licence number. Unless the reply is empty or the
	// no-response text, it saves the address as ecomwebsite.
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			// Get from shared preference
			pref = getSharedPreferences("MyPrefs", android.content.Context.MODE_WORLD_READABLE);
			// Reads the value that mpCheckLicenceNo committed just before starting this task. The
			// line above also reassigns the activity's pref field to this handle.
			String companylicno = pref.getString("companylicno", "");

			ecomwebsite = service.mpRetunEcomWebsite("mpReturnEcomWebsite",
					companylicno);

			return null;
		}

		String ecomwebsite;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			// The same two reply texts as in the licence check are treated as failures here; both
			// show the same message.
			if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(getApplicationContext(),
						"Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(getApplicationContext(),
						"Invalid licence.", Toast.LENGTH_LONG).show();

			} else {

				// Unlike the licence check, this adds one key and keeps every other preference.
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				SharedPreferences.Editor edit1 = pref1.edit();
				edit1.putString("ecomwebsite", ecomwebsite);
				edit1.commit();

			}

		}

		@Override
		protected void onPreExecute() {

			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			Log.i(TAG, "onProgressUpdate");

		}

	}

	// Fetches a product table from the data service and parses its text as JSON. Each element of
	// the "abc" array becomes a map holding pno1 and pname.
	public class mpGetValue extends AsyncTask<String, Void, Void> {

		String compdet;

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWSCallForDataTable dataService = new MpWSCallForDataTable();

			table = dataService.mpGetDataTable("mpReturnProduct", "PMSW");

			// The SOAP object's text form is what gets parsed. If it is not a JSON object with an
			// "abc" array, the catch leaves productList empty.
			String tableJson = table.toString();

			ArrayList<HashMap<String, String>> productList;

			productList = new ArrayList<HashMap<String, String>>();

			/********** Parsing Code **********/
			try {
				JSONObject jsonobj = new JSONObject(tableJson);

				JSONArray contacts = jsonobj.getJSONArray("abc");

				// Iterate through the json string
				for (int i = 0; i < contacts.length(); i++) {
					// For example, an element {"pno1":"5","pname":"BESAN"} becomes a map with
					// those two keys. An element missing either key throws and ends the parsing at
					// that point.
					JSONObject c = contacts.getJSONObject(i);
					// Variable initialization
					String pno = c.getString("pno1");
					String pname = c.getString("pname");

					// Hashmap initialization
					HashMap<String, String> contact = new HashMap<String, String>();

					// Adding values in hashmap
					contact.put("pno1", pno);
					contact.put("pname", pname);

					// Adding hashmap in list
					productList.add(contact);
				}
			} catch (Exception e) {

			}
			/********** End of Parsing Code **********/

			return null;
		}

		SoapObject table = null;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			Toast.makeText(getApplicationContext(),
					"Lic = " + licno + " PRJTYPE " + compdet, Toast.LENGTH_LONG)
					.show();

			Log.i("AndroidExampleOutput", "----" + compdet);

		}

		@Override
		protected void onPreExecute() {

			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			Log.i(TAG, "onProgressUpdate");

		}

	}

}
