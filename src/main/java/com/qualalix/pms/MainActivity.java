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

@SuppressLint({ "DefaultLocale", "SimpleDateFormat" ,"WorldReadableFiles"}) public class MainActivity extends Activity implements View.OnClickListener,LocationListener {

	final Context context = this;
	String SOAP_ACTION;
	AndroidHttpTransport androidHttpTransport;
	SoapSerializationEnvelope envelope;
	mpConnectionDetector cd;
	Boolean isInternetPresent;
	public static Editable licno;
	EditText lic;
	Spinner ddlcomplist;
	TextView txtselectcompany,txtCompanyName;
	final int maxResult = 5;
	EditText editUserName, editPassword ;
	String[] addressList = new String[maxResult];
	TextView txtAddress,txtNoDataMessage;
	Button button1;
	SQLiteDatabase db;
	LocationManager locationManager;
	Button btnAddcomp,go;
	String provider;
	CheckBox chkremember;
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB"+File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	final private static String SAMPLE_DB_NAME = Environment.getExternalStorageDirectory().getPath() + File.separator +"PMS_BACKUP"+File.separator;
	double LATITUDE;
	double LONGITUDE;
	Geocoder geocoder;
	List<String> operatorpcode=new ArrayList<String>();
	List<String> companyname=new ArrayList<String>();
	List<String> clicno=new ArrayList<String>();
	SharedPreferences pref;
	SharedPreferences.Editor edit;

	SoapObject request=null;
	SoapObject objMessages = null;
	SimpleDateFormat sdf;
	String currentDateandTime;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	String selecteddb="";
	int totcompany=0;
	private ArrayAdapter<String> adapter;
	String dfile ="";
	String demotype ="";
	String companylicno ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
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
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		currentDateandTime = sdf.format(new Date());

		pref = getSharedPreferences("MyPrefs",MODE_PRIVATE);
		        try {
					txtselectcompany = (TextView) findViewById(R.id.txtselcompany);

					ddlcomplist = (Spinner) findViewById(R.id.ddlcomplist);
					ddlcomplist.setVisibility(View.VISIBLE);
					txtselectcompany.setVisibility(View.VISIBLE);

					if (pref1.contains("datafile"))  {
						initialiseDb();
						dfile = pref1.getString("datafile","");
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
				 Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();


			}
		
	}

	private void initialiseDb(){
		String dbpath = DB_PATH1 + "pmscomp.db" ;

		SQLiteDatabase compdb = openOrCreateDatabase(dbpath, MODE_PRIVATE, null);
		String mpstr = "select rowid as _id,name,shortname,address1,address2,city,dbfilename,ifnull(selected,0) as selected,ifnull(licno,'NODEMO') AS licno from master ";
		Cursor c =compdb.rawQuery(mpstr, null);

		if (c.getCount() > 0){
			totcompany =c.getCount();
		}
		String from[] = new String[] { "name", "selected" };
		SimpleCursorAdapter sc = new SimpleCursorAdapter(context ,android.R.layout.simple_spinner_item, c, from,new int[] { android.R.id.text1, android.R.id.text2 }, 0);
		sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ddlcomplist.setAdapter(sc);

		ddlcomplist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Cursor curSelectedmode = (Cursor) ddlcomplist.getSelectedItem(); // selected item object = curSelectedmode cursor 
				curSelectedmode.moveToPosition(ddlcomplist.getSelectedItemPosition()); 
				curSelectedmode.getString(curSelectedmode.getColumnIndex("selected"));
				String selectedb = curSelectedmode.getString(curSelectedmode.getColumnIndex("dbfilename")); 
				selecteddb =selectedb;
				demotype  =curSelectedmode.getString(curSelectedmode.getColumnIndex("licno"));

				mpInitialiseMain(selecteddb);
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
	
	private void mpInitialiseMaindb(){
		
		String dbpath = DB_PATH1 + "pmscomp.db" ;
		File file = new File(dbpath);
        if (!file.exists() || file.isDirectory()) {
            try {
                file.createNewFile();
            }catch(Exception e) {
            	
            }
            
        }


		SQLiteDatabase compdb = openOrCreateDatabase(dbpath, MODE_PRIVATE, null);
		String mpstr = "CREATE TABLE IF NOT EXISTS master(sno nvarchar,name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,dbfilename nvarchar,selected integer default 0,licno nvarchar);";
		compdb.execSQL(mpstr);
		try {
			mpstr = "select * from master";
			Cursor c =compdb.rawQuery(mpstr, null);
			if (c.getCount()==0){
				mpstr = "INSERT INTO `master` (sno,name,shortname,address1,address2,city,dbfilename,selected) values('1','DEMO PMS APP','PMS APP','PATNA','PATNA','PATNA','pmsapp.db',1)";
				compdb.execSQL(mpstr);

				demotype = "NODEMO";
				String dbInitialise = DB_PATH1 + "pmsapp.db";
				db = openOrCreateDatabase(dbInitialise, MODE_PRIVATE, null);

				pref1 = getSharedPreferences("MyPrefs",MODE_PRIVATE);
				try {
					companylicno  = pref1.getString("companylicno","");
				}catch(Exception e){
				}

				if (demotype.equals("NODEMO")){

					if (!companylicno.equals("") ){
						//****** GET COMPANY LIC NO
						Cursor ccomp ;
						try{
							mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company " ;
							ccomp = db.rawQuery(mpstr, null);
						}catch(Exception e){
							mpCheckAndAddField("company","licno","NVARCHAR","NULL");
							mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company " ;
							ccomp = db.rawQuery(mpstr, null);
						}

						try{
							mpstr = "update master set licno=?";
							compdb.execSQL(mpstr, new Object[] { companylicno });
						}catch(Exception e){}

						if (!ccomp.equals(null)){
							if (ccomp.getCount()>0){
								ccomp.moveToFirst();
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
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
		

		
	}// private void mpInitialiseMaindb(){

}
