/*
 * Shows, saves and exchanges text notices kept in a "notice" table of an SQLite file under the
 * external-storage PMSDB folder. A typed message is inserted with the next sno and the operator's
 * pcode, and the grid then reloads through onStart and populateGrid. The upload button starts one
 * AsyncTask for each local notice not yet sent, and marks it uploaded when the server replies
 * TRUE. Server notices arrive through mpGetNoticeDetailFromServer, which leaves its reply in the
 * shared mp_notice_Detail field. mpUpdateNoticeDetail parses that reply, stores the new records
 * and asks for the next batch at an offset 20 higher. The db field is shared: mpSaveNotification,
 * openDatabase and mpUpdateNoticeDetail each reassign it, and upload replies and column checks use
 * whatever handle it holds at that moment.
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
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWeSCallForUpload;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "WorldReadableFiles", "DefaultLocale" })
public class NotificationActivity extends Activity {

	SharedPreferences pref;
	SharedPreferences pref1;

	SharedPreferences.Editor edit;
	SharedPreferences.Editor edit1;

	GridView gridView;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	final Context context = this;

	String provider;
	double LATITUDE;
	double LONGITUDE;
	String username;
	Geocoder geocoder;
	LocationManager locationManager;
	SQLiteDatabase db;
	DatabaseHelperNotice dbHelp;

	TextView txtCompanyName;
	Button btnBack;
	Button btnSend;
	Button btnUpNotifi;
	EditText txtSendtxt;
	TextView txtAddress;
	private Menu mMenu;
	GridView grd;
	// Folder holding the database file; DB_NAME1 is joined onto it to form the full path used by
	// every openOrCreateDatabase call here.
	String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	// Only an initial value; onCreate replaces it with the "datafile" preference.
	String DB_NAME1 = "pmsapp.db";
	String DBNAME = "";

	// Raw replies written by the background tasks and read back on the UI thread: op_det and
	// op_det1 come from the file-move calls, mp_notice_Detail from the download, and ord_xml from
	// the upload.
	String op_det = "";
	String op_det1 = "";
	String mp_notice_Detail = "";
	String ord_xml = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_notification);
			SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			// The preference names the database file, with "pmsapp1.db" when it is unset, so the
			// same screen can work on different data files.
			String datafilen = prefs.getString("datafile", "pmsapp1.db");
			DB_NAME1 = datafilen;
			DBNAME = DB_PATH1 + "" + DB_NAME1;
			pref = getSharedPreferences("MyPrefs", 0);
			String CompanyName = pref.getString("companyname", "");
			txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);
			btnBack = (Button) findViewById(R.id.btnBack);
			btnSend = (Button) findViewById(R.id.btnSend);

			btnSend = (Button) findViewById(R.id.btnSend);
			txtSendtxt = (EditText) findViewById(R.id.txtsendtext);

			btnUpNotifi = (Button) findViewById(R.id.btnUpNotify);

			// Button Back Start
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Leaves for the home grid and finishes this activity, so Back does not return
					// here.
					Intent intent = new Intent(getApplicationContext(),
							homrgrid.class);
					startActivity(intent);
					finish();

				}
			});
			// Button Back End


			grd = (GridView) findViewById(R.id.grdEmp);

			grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

				}
			});

			pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			try {
				String companylicno = pref1.getString("companylicno", "");
			} catch (Exception ex) {
				Toast.makeText(this, "Lic " + ex.toString(),
						Toast.LENGTH_SHORT).show();
			}

			btnSend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Saving runs on the UI thread because it also clears the text box and reloads
					// the grid.
					mpSaveNotification();

				}
			});

			btnUpNotifi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Toast.makeText(
							NotificationActivity.this,
							"Please wait...",
							Toast.LENGTH_LONG).show();
					// Each unsent row gets its own background upload; the toast shows at once
					// because the replies arrive later, one by one.
					uploadNotificationXML();
				}
			});

		} catch (Exception e) {

			Toast.makeText(this, "1 " + e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	// Inserts the typed text as a new notice row with an empty filename and the uploaded column
	// left to its table default, which is what uploadNotificationXML later selects on. Errors show
	// only as toasts.
	private void mpSaveNotification() {
		try {
			db = this.openOrCreateDatabase(DB_PATH1 + "" + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

			 pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			 String username=pref1.getString("username", "");
			 
			 // Stays "0" when the operator lookup finds no row, because the exception from reading
			 // an empty cursor is swallowed.
			 String pcode="0";
			try {
				// Computes the next serial number as max(sno)+1, treating non-numeric or null sno
				// as 0. On an empty table max is NULL and NULL+1 is NULL.
				String snostr = "select ((max((ifnull(cast(sno as integer),0))) )+1) as  sno from notice";
				String sno = "";

				Cursor c1 = db.rawQuery(snostr, null);
				if (!c1.equals(null)) {

					c1.moveToFirst();

					try {

						// getString returns null for a NULL column, and String.valueOf then gives
						// "null". Uppercasing it detects the empty-table case, which starts
						// numbering at 1; otherwise a table whose highest sno is 7 yields "8".
						if (String.valueOf(
								c1.getString(c1.getColumnIndex("sno")))
								.toUpperCase().equals("NULL")) {
							sno = "1";
						} else {
							sno = c1.getString(c1.getColumnIndex("sno"));
						}

					} catch (Exception ex) {
						Toast.makeText(getApplicationContext(),
								"Here " + ex.toString(), Toast.LENGTH_LONG)
								.show();
					}

				}
				//GET OPERATOR CODE START 
				String mpstr = "select pcode from operator where upper(username)=?";
				// The username is matched case-insensitively against the operator table to find
				// its pcode.
				Cursor c =db.rawQuery(mpstr, new String[] { username.toUpperCase() });
				if(!c.equals(null))
				{
					try
					{
						c.moveToFirst();
						pcode=c.getString(c.getColumnIndex("pcode"));
					}catch(Exception ex){}
				}
				//GET OPERATOR CODE END
				
				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String currentDateandTime = sdf.format(date);

				
				// sno and pcode are written into the SQL text as numbers, while sender, time and
				// message are bound as parameters.
				mpstr="insert into notice(sno,sendername,dttime,msg,pcode) values("+sno+",?,?,?,"+pcode+");";
				db.execSQL(mpstr, new Object[] { username, currentDateandTime, txtSendtxt.getText().toString() });
				txtSendtxt.setText("");
				// Calling onStart directly rebuilds the helper and the grid so the new message
				// appears.
				onStart();
				 
			} catch (Exception ex) {
				
				Toast.makeText(this, ex.toString(),
						Toast.LENGTH_SHORT).show();
			}
			
	
		} catch (Exception ex) {}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.acc_settings:

			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The helper gets only the file name, not DB_PATH1, so its lookup depends on
		// DatabaseHelperNotice.
		dbHelp = new DatabaseHelperNotice(this, DB_NAME1);
		
		
		
		

		try {
			// Each call to onStart re-runs the query, which is how saves and the refresh timer
			// update the list.
			populateGrid();
		}
		catch(Exception ex)
		{
   			Toast.makeText(this, "2 "+ex.toString(),
					Toast.LENGTH_LONG).show();
		}
	}

	// Reassigns the shared db field; later upload replies use this handle to mark rows sent.
	private void openDatabase() {
		db = this.openOrCreateDatabase(DB_PATH1 + "" + DB_NAME1,
				SQLiteDatabase.OPEN_READWRITE, null);
	}

	private SQLiteDatabase closeDatabase() {
		try {
			return db;
		} finally {
			db.close();
		}

	}
	// Encrypts the UTF-8 bytes of the text with Encryption and returns the result as Base64 text
	// with the default flags.
	public String mpConvEncryption(String texttoenc) {

		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		byte[] encryptedPass = null;
		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(encryptedPass, Base64.DEFAULT);

	}

	// Hands the Base64 text itself to Encryption.decrypt, and returns an empty string when
	// decryption throws.
	public String mpConvDecryption(String encryptedPass1)
			throws UnsupportedEncodingException {

		byte[] bytequer = Base64.decode(encryptedPass1, Base64.DEFAULT);

		String decrypted = "";
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			decrypted = encrypter.decrypt(encryptedPass1);

		} catch (Exception e) {
		}
		String decpass = decrypted;

		return decpass;
	}

	// Adds a column to a table only when no existing column matches its name, ignoring case and
	// surrounding spaces. Any error is swallowed.
	private void mpCheckAndAddField(String tablename,String FieldName,String datatype,String default1) {
		
		try
		{
	
			// "WHERE 0" returns no rows, but the cursor still reports the table's column names.
			Cursor cursor = db.rawQuery("select * from ["+tablename+"] WHERE 0", null);
	
			String[] field=cursor.getColumnNames();
	
							int match=0;
							if(field.length>0)
							{
								for(int i=0;i<field.length;i++)
								{
									if(FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase()))
									{
										match=1;
									}
								}
								// The ALTER runs only when the table reported at least one column
								// and none matched. The new column gets the given type and
								// default, with its name passed through mpQuoteIdentifier.
								if(match==0)
								{
									String sql="ALTER TABLE ["+tablename+"] ADD COLUMN "+mpQuoteIdentifier(FieldName)+" "+datatype+" DEFAULT "+default1;
									db.execSQL(sql);
									
								}
							}
		}catch(Exception ex){}
		}
	
	// Wraps a trimmed name in double quotes and doubles any quote inside it, so my"col becomes
	// "my""col".
	private String mpQuoteIdentifier(String name)
	{
		return "\"" + name.trim().replace("\"", "\"\"") + "\"";
	}
	
	// Each entry is "name_#_value"; single quotes are stripped, and an entry with no value becomes
	// ''. For example {"a_#_1","b"} with table t gives INSERT INTO 't'(a,b) values ('1','').
	public String mpPrepareInsertQuery(String[] mp_Sale_Det , String tablename)
	{
		String insqueryst="INSERT INTO '"+tablename+"'";
		String insqueryhead="";
		String insquerydata="";
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			
			String coldet[] = mp_Sale_Det[j].split("_#_");
			if(insqueryhead=="")
			{
				
				insqueryhead="("+coldet[0].replace("'", "");
				
			}else{
				insqueryhead=insqueryhead+","+coldet[0].replace("'", "");
			}
			
			if(insquerydata=="")
			{
				
				insquerydata="(''";
				try
				{
					insquerydata="('"+coldet[1].replace("'", "")+"'";
					
				}catch(Exception ex){}
			}else{
				try
				{
					insquerydata=insquerydata+",'"+coldet[1].replace("'", "")+"'";
					
				}
				catch(Exception ex)
				{
					insquerydata=insquerydata+",''";
				}
							}
			}
		insqueryhead=insqueryhead+")";
		insquerydata=insquerydata+")";
		String insquery=insqueryst+""+insqueryhead+" values "+insquerydata;
		
        return insquery;
		}
	
	// Builds "UPDATE 't' SET a='1',b=''" from the same "name_#_value" entries, stripping single
	// quotes. The text ends after the last assignment and has no WHERE clause.
	public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det , String tablename)
	{
		
		String upqueryst="UPDATE '"+tablename+"' SET ";
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			
			String coldet[] = mp_Sale_Det[j].split("_#_");
			if(j==0)
			{
				try
				{
					upqueryst=upqueryst+""+coldet[0].replace("'", "")+"='"+coldet[1].replace("'", "")+"'";
				}catch(Exception ex)
				{
					upqueryst=upqueryst+""+coldet[0].replace("'", "")+"=''";
				}
								
			}else{
				try
				{
					upqueryst=upqueryst+","+coldet[0].replace("'", "")+"='"+coldet[1].replace("'", "")+"'";
					
				}
				catch(Exception ex)
				{
					upqueryst=upqueryst+","+coldet[0].replace("'", "")+"=''";
				}
				}
			}
		
		return upqueryst;
		}
	
	
	// Returns only the column names joined by commas, for example "a,b" for {"a_#_1","b"}.
	public String mpPrepareColumnForTable(String[] mp_Sale_Det)
	{
		String upqueryst="";
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			
			String coldet[] = mp_Sale_Det[j].split("_#_");
			if(j==0)
			{
				upqueryst=coldet[0].replace("'", "");	
			}else{
				upqueryst=upqueryst+","+coldet[0].replace("'", "");
			}
			}
		return upqueryst;
		}
	
	// Ensures each name in the "name_#_value" entries exists in the table as a VARCHAR column with
	// DEFAULT NULL.
	private void mpCheckAndAddFieldAll(String[] coldet,String tablename) {
		try
		{
		
		for(int i=0;i<=coldet.length-1;i++)
		{	
		  mpCheckAndAddField(tablename, coldet[i].split("_#_")[0], "VARCHAR","NULL");
		}
		
		}catch(Exception ex)
		{
			
		}
	}
	// Parses a server reply made of records separated by ":#:", fields within a record separated
	// by "::", and each field written as "name_#_value". The value of a record's last field is the
	// file name used to skip records already stored.
	protected void mpUpdateNoticeDetail(String mp_notice_Detail1,int stindex1) {
		
		
		String insqueryst;
		String insqueryhead;
		String insquerydata;
		
		String[] mp_Sale_Det;
		
		String mpstr="";
		db = this.openOrCreateDatabase(DB_PATH1 + "" + DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
        // The \b anchors require word characters on both sides of the separator; a reply without
        // such a ":#:" is treated as a single record.
        if(mp_notice_Detail1.matches(".*\\b:#:\\b.*"))
			
		{
        	
        	String[] mp_Sale_Dt = mp_notice_Detail1.split(":#:");
			
			for(int i=0;i<=mp_Sale_Dt.length-1;i++)
			{
				// The loop stops at the first record that has no "::", so any later records are
				// left unread.
				if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
				{


					mp_Sale_Det = mp_Sale_Dt[i].split("::");
					 // The last field is uppercased before splitting, so the server's file name is
					 // compared with upper(filename). Its value is at index 1 of the split.
					 String filena = mp_Sale_Det[mp_Sale_Det.length-1].toUpperCase();
					 
					 String[] filename= filena.split("_#_");
					 
					mpstr="select * from notice where upper(filename)=?";
					Cursor resultSet10=db.rawQuery(mpstr, new String[] { filename[1] });
					if(resultSet10.getCount()<=0)
					{
					
					String sno="";
					// count(*) always returns one row, even on an empty table, so sno in practice
					// comes from the max+1 query below, where the "null" check gives 1.
					String snostr="select count(*) from notice";
					Cursor c = db.rawQuery(snostr, null);
					if (!c.equals(null))
					{
						if(c.getCount()==0)
						{
							sno="1";
						}else{
								
								String snostr1="select ((max((ifnull(cast(sno as integer),0))) )+1) as  sno from notice";
								c = db.rawQuery(snostr1, null);
								if (!c.equals(null)) {
	
									c.moveToFirst();
									
									try
									{
										if(String.valueOf(c.getString(c.getColumnIndex("sno"))).toUpperCase().equals("NULL"))
										{
											sno="1";
										}
										else
										{
											sno=c.getString(c.getColumnIndex("sno"));
										}
										
									}catch(Exception ex){}
									}
								}
						}
					
					
					insqueryst="INSERT INTO 'notice'";
					insqueryhead="";
					insquerydata="";
					ArrayList<Object> insargs = new ArrayList<Object>();
					
					for(int j=0;j<=mp_Sale_Det.length-1;j++)
					{
						String coldet[] = mp_Sale_Det[j].split("_#_");
						if(insqueryhead=="")
						{
							// sno is put first and supplied as a literal. Each field name is
							// quoted as a column, and each value is bound as a parameter. For
							// fields "msg_#_Hi::filename_#_f1" and sno 5 this gives INSERT INTO
							// 'notice'(sno,"msg","filename") values (5,?,?) with args Hi, f1.
							insqueryhead="(sno,";
							insqueryhead=insqueryhead+""+mpQuoteIdentifier(coldet[0]);
							
						}else{
							insqueryhead=insqueryhead+","+mpQuoteIdentifier(coldet[0]);
						}
						if(insquerydata=="")
						{
							insquerydata="("+sno+",?";
								
						}else{
							
							insquerydata=insquerydata+",?";
						}
						// A field with no "_#_" value binds an empty string.
						insargs.add(coldet.length>1 ? coldet[1] : "");
											
					}
					insqueryhead=insqueryhead+")";
					insquerydata=insquerydata+")";
					String insquery=insqueryst+""+insqueryhead+" values "+insquerydata;
					
					
					 try
					 {
			        	 db.execSQL(insquery, insargs.toArray());
						}
						catch(Exception ex)
						{
							
							Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
							// The first failure is taken to be a column the local table lacks.
							// Every column in the record is added, and the insert is tried once
							// more; a second failure leaves the method.
							mpCheckAndAddFieldAll(mp_Sale_Det, "notice");
							db.execSQL(insquery, insargs.toArray());
						}
					


					}


				}
				else
				{
					break;
				}
			}
			


        }
        
		else
		{
			// A reply holding a single record follows the same steps as one record of the loop
			// above.
			if(mp_notice_Detail1.matches(".*\\b::\\b.*"))
			{
			
				
				 mp_Sale_Det = mp_notice_Detail1.split("::");
				
				 String filena = mp_Sale_Det[mp_Sale_Det.length-1].toUpperCase();
				 
				 String[] filename= filena.split("_#_");
				 
				mpstr="select * from notice where upper(filename)=?";
				Cursor resultSet10=db.rawQuery(mpstr, new String[] { filename[1] });
				// When this single record is already stored, the method returns before asking for
				// the next batch.
				if(resultSet10.getCount()<=0)
				{
				
				String sno="";
				String snostr="select count(*) from notice";
				Cursor c = db.rawQuery(snostr, null);
				if (!c.equals(null))
				{
					if(c.getCount()==0)
					{
						sno="1";
					}else{
							
							snostr="select ((max((ifnull(cast(sno as integer),0))) )+1) as  sno from notice";
							c = db.rawQuery(snostr, null);
							if (!c.equals(null)) {
	
								c.moveToFirst();
								
								try
								{
									if(String.valueOf(c.getString(c.getColumnIndex("sno"))).toUpperCase().equals("NULL"))
									{
										sno="1";
									}
									else
									{
										sno=c.getString(c.getColumnIndex("sno"));
									}
									
								}catch(Exception ex){}
								}
							}
					}
				
				
				insqueryst="INSERT INTO 'notice'";
				insqueryhead="";
				insquerydata="";
				ArrayList<Object> insargs = new ArrayList<Object>();
				
				for(int j=0;j<=mp_Sale_Det.length-1;j++)
				{
					String coldet[] = mp_Sale_Det[j].split("_#_");
					if(insqueryhead=="")
					{
						insqueryhead="(sno,";
						insqueryhead=insqueryhead+""+mpQuoteIdentifier(coldet[0]);
						
					}else{
						insqueryhead=insqueryhead+","+mpQuoteIdentifier(coldet[0]);
					}
					if(insquerydata=="")
					{
						insquerydata="("+sno+",?";
							
					}else{
						insquerydata=insquerydata+",?";
					}
					insargs.add(coldet.length>1 ? coldet[1] : "");
										
				}
				insqueryhead=insqueryhead+")";
				insquerydata=insquerydata+")";
				String insquery=insqueryst+""+insqueryhead+" values "+insquerydata;
				
				
				 try
				 {
		        	 db.execSQL(insquery, insargs.toArray());
					}
					catch(Exception ex)
					{
						
						mpCheckAndAddFieldAll(mp_Sale_Det, "notice");
						db.execSQL(insquery, insargs.toArray());
					}
				


				}
				else
				{
					// notice already stored for this file
					return;
				}

				
			}
			else
			{
				// Replies with no "::" at all, such as "NO DATA" text or an exception message,
				// store nothing and stop the paging.
				return;
			}
		}
        
		
		String methodname="mpReturnTableDetailsFromXMlWithName";
		String tablename="notice";
		String filename="notice";
		// The next request starts 20 past the current offset. Paging ends when the server answers
		// "NO DATA", does not respond, or sends a reply without separators.
		final int stindex=stindex1+20;
		mpGetNoticeDetailFromServer task5 = new mpGetNoticeDetailFromServer(methodname,tablename, filename, stindex);
		task5.execute();
		// Closing db here is safe for the new download task because its result is handled in
		// onPostExecute, and mpUpdateNoticeDetail reopens the database there.
		db.close();
		
		// After each stored batch the server is asked to move the notice file; that reply lands in
		// op_det and is not examined.
		mpMoveFileAfterUpdate task1 = new mpMoveFileAfterUpdate("notice");
		task1.execute();
		
	}
	
	// Binds the helper's cursor to the grid rows, mapping dttime, sendername and msg to the three
	// row text views. Failures leave the grid unchanged.
	private void populateGrid() {
		
		int showstock=0;

	try
	{

		SharedPreferences pref2 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		showstock = pref2.getInt("showstock", 0);
		
		
	Cursor c = dbHelp.getAllStock();
		
		if (c != null) {
			c.moveToFirst();
			String[] from = { "dttime", "sendername","msg"};
			int[] to = { R.id.txtdttime1, R.id.txtOp1, R.id.txtmsg1 };

			SimpleCursorAdapter sca = new SimpleCursorAdapter(this,
					R.layout.homegridrow, c, from, to, 0);
			grd.setAdapter(sca);
		}
	}
	catch(Exception ex){}
	}
	
// Fetches one batch of server notices on a worker thread, starting at stindex, and hands the text
// to mpUpdateNoticeDetail on the UI thread.
public class mpGetNoticeDetailFromServer extends AsyncTask<String, Void, Void> {
		
		
		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex=0;
		public String TAG = "Qualalix";
		
	    /**
	     * Leaves filename empty and stindex at 0, so a task built this way asks for the first
	     * batch.
	     */
	    mpGetNoticeDetailFromServer(String methodname1,String tablename1)
	    {
	    	methodname=methodname1;
	    	tablename=tablename1;
	    	
	    }
	    
	    mpGetNoticeDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1)
	    {
	    	methodname=methodname1;
	    	tablename=tablename1;
	    	stindex=stindex1;
	    	filename=filename1;
	    }
	    
		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

	

		/**
		 * The web call is given fixed method, table and file names; only stindex comes from this
		 * task. An exception's text replaces the reply, so onPostExecute always sees some string.
		 */
		@Override
		protected Void doInBackground(String... params) 
		{
			
			Log.i(TAG, "doInBackground");
			try
			{
			   SharedPreferences	pref1 = getSharedPreferences(
							"MyPrefs", Context.MODE_PRIVATE);
			   String companylicno = pref1.getString("companylicno", "");

				try {
					
					MpWeSCallForSale com1 = new MpWeSCallForSale();
					mp_notice_Detail = com1.mpReturnDetailsForXMLWithInd(
							"mpReturnTableDetailsFromXMlWithName", companylicno,"notice","notice",stindex);

				} catch (Exception e) {

					mp_notice_Detail = e.toString();
				}

				
				
			}
			catch (Exception ex) 
			{

				mp_notice_Detail=ex.toString();
				
			}

			return null;
		}

		

		@Override
		protected void onPostExecute(Void result) 
		{
			try
			{

		if 	(mp_notice_Detail!="")
		{
			
					// "NO DATA" means every batch has been received and ends the chain with a
					// success toast.
					if(mp_notice_Detail.equals("NO DATA"))
					{
						Toast.makeText(getApplicationContext(), "Notification refreshed successfully.",
								Toast.LENGTH_SHORT).show();
						
					}else
					{
						if(mp_notice_Detail.equals("SERVER NOT RESPONDING."))
						{
							Toast.makeText(NotificationActivity.this, "SERVER NOT RESPONDING.",
									Toast.LENGTH_LONG).show();
						}
						else
						{
						// Any other text, including exception messages, goes to the parser, which
						// ignores it when it lacks separators.
						mpUpdateNoticeDetail(mp_notice_Detail,stindex);
						}
					}
							
							
		}
		
	
	}catch(Exception ex){ex.getMessage();}
		}

		

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

// Runs onStart immediately and then every interval milliseconds. The timer thread posts to the UI
// thread because onStart touches views.
public void startRefereshNotification(int interval)
{
     
     Timer t = new Timer();
     //Set the schedule function and rate
     TimerTask task=new TimerTask() {

          @Override
          public void run() {

        	  runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                	  onStart();
                  }
             });
              
          }
     };
     
     t.scheduleAtFixedRate(task, 0, interval);
}
// Schedules an empty UI-thread task at the same fixed rate, starting at once.
public void startTimer(int interval)
{
     
     Timer t = new Timer();
     //Set the schedule function and rate
     TimerTask task=new TimerTask() {

          @Override
          public void run() {

        	  runOnUiThread(new Runnable() {
                  @Override
                  public void run() {

                  }
             });
              
          }
     };
     
     t.scheduleAtFixedRate(task, 0, interval);
}

// cancel stops future runs, and purge then drops the cancelled tasks from the timer's queue.
public void stopTimer(Timer t)
{
	try
	{
		t.cancel();
		t.purge();
	}catch(Exception ex){
		Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_SHORT).show();
	}
	
}
// Tells the server, on a worker thread, to move the processed file for the given table. The reply
// is kept in op_det or replaced by an exception message.
public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void> {
	
	String tablename = "";

	public String TAG = "Qualalix";

	mpMoveFileAfterUpdate(String tablename1) {
		this.tablename = tablename1;
	

		}

	@Override
	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");

	}

	@Override
	protected Void doInBackground(String... params) {

		Log.i(TAG, "doInBackground");

		try {

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String companylicno = pref1.getString("companylicno", "");

			try {
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				op_det = com1.mpReturnDetailsForSale(
						"mpMoveFileToProcessAfterDownload", companylicno,
						tablename);

			} catch (Exception e) {
				op_det = e.toString();
			}

		} catch (Exception ex) {

			op_det = ex.toString();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

	}

	@Override
	protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
	}
	}
	

// Same kind of server call as mpMoveFileAfterUpdate, but it passes a file name and fxfilename and
// keeps the reply in op_det1.
public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void> {
	
	String filename = "";
	String fxfilename = "";
	public String TAG = "Qualalix";

	mpMoveFileAfterUpdateOpt(String filename1,String fxfilename1) {
		this.filename = filename1;
		this.fxfilename=fxfilename1;
	

		}

	@Override
	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");

	}

	@Override
	protected Void doInBackground(String... params) {

		Log.i(TAG, "doInBackground");

		try {

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String companylicno = pref1.getString("companylicno", "");

			try {
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				op_det1 = com1.mpMoveFilesAfterDld(
						"mpMoveFileToProcessAfterDlnd", companylicno,
						filename,fxfilename);

			} catch (Exception e) {
				op_det1 = e.toString();
			}

		} catch (Exception ex) {

			op_det1 = ex.toString();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

	}

	@Override
	protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
	}
	}

// Sends every local notice that has no filename and whose uploaded count is 0; rows received from
// the server carry a filename and are never selected. db stays open for the reply handlers.
public void uploadNotificationXML() {

	
	openDatabase();
	
	
	try {

		String mpstr = "select * from notice where upper(ifnull(filename,''))='' and uploaded=0";
		String sno = "";
		String sendername = "";
		String dttime = "";
		String msg = "";
		String pcode="";
		String totcount = "";
		int curind = 0;

		Cursor resultSet = db.rawQuery(mpstr, null);

		if (!resultSet.isClosed()) {
			if (resultSet.getCount() > 0) {

				resultSet.moveToFirst();
				while (!resultSet.isAfterLast()) {

					sno = resultSet.getString(resultSet.getColumnIndex("sno"));
					sendername = resultSet.getString(resultSet.getColumnIndex("sendername"));
					dttime = resultSet.getString(resultSet.getColumnIndex("dttime"));
					pcode = resultSet.getString(resultSet.getColumnIndex("pcode"));
					msg = resultSet.getString(resultSet.getColumnIndex("msg"));
				   
					// totcount is the index of the last row, so three rows give "2" with curind
					// running 0, 1, 2; the reply handler uses this pair to detect the final
					// upload.
					totcount = String.valueOf(resultSet.getCount() - 1);

					// The upload payload joins sender, time, message, pcode and sno with "::" in
					// this order.
					String ordddetail = sendername+"::"+dttime+"::"+msg+"::"+pcode+"::"+sno;



					try {
						
					uploadNotificationToXML task = new uploadNotificationToXML(
								sno, ordddetail,String.valueOf(curind), totcount);
						task.execute();

					} catch (Exception ex) {
						Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT)
								.show();
					}

					curind++;
					resultSet.moveToNext();
				}

			} else {
				Toast.makeText(this,
						"No Notification found to send.",
						Toast.LENGTH_SHORT).show();

			}
		}

	} catch (Exception ex) {

		Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();

	}

}

// Uploads one notice on a worker thread; on a TRUE reply it increments that row's uploaded count
// so the row is not sent again.
public class uploadNotificationToXML extends AsyncTask<String, Void, Void> {

	String up_St = "";
	String ordddetail1 = "";
	String ordddetail1_ = "";
	String sno = "";
	String currentind = "";
	String totalcount = "";

	public String TAG = "Qualalix";

	/**
	 * Leaves currentind and totalcount empty, so parsing them fails on a TRUE reply and the catch
	 * block shows that exception as a toast.
	 */
	private uploadNotificationToXML(String sno1, String ordddetail) 
	{
		this.sno = sno1;
		ordddetail1 = ordddetail;
	}
	
	private uploadNotificationToXML(String sno1, String ordddetail,String curind,String totcount) 
	{
		this.ordddetail1 = ordddetail;
		this.sno=sno1;
		this.currentind = curind;
		this.totalcount = totcount;
		
	}
	
	@Override
	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");

	}

	@Override
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");

		try {
			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String companylicno = pref1.getString("companylicno", "");

			try {

				MpWeSCallForUpload com1 = new MpWeSCallForUpload();
				ord_xml = com1.mpUploadNotificationToServerXML(
						"mpAdminNotificationToXML", companylicno,
						ordddetail1);

			} catch (Exception e) {

				ord_xml = e.toString();

			}

		} catch (Exception ex) {

			ord_xml = ex.toString();
		}

		return null;
	}

	/**
	 * Replies are compared after uppercasing: SERVER NOT RESPONDING, FALSE and TRUE each get their
	 * own handling, and any other text is ignored.
	 */
	@Override
	protected void onPostExecute(Void result) {
		Log.i(TAG, "onPostExecute");

		try 
		{
			
			if (ord_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
			{
				Toast.makeText(NotificationActivity.this, ord_xml.toUpperCase(), Toast.LENGTH_SHORT)
						.show();

			} else {

				
				
				if (ord_xml.toUpperCase().equals("FALSE"))
				{
					
					Toast.makeText(NotificationActivity.this, " Notification not uploaded.",
							Toast.LENGTH_SHORT).show();

				} else {

					if (ord_xml.toUpperCase().equals("TRUE"))
					{

						String mpstr = "";
						
						if (!sno.equals("")) 
						{
							// Incrementing the count rather than setting it to 1 still removes the
							// row from the uploaded=0 selection.
							mpstr = "update notice set uploaded=uploaded +1 where sno=?";
							try {

								db.execSQL(mpstr, new Object[] { sno });

							} catch (Exception ex) 
							{
								
							}
						}
						
						// Before the last index only progress is shown. For totalcount 2, the
						// tasks with index 0 and 1 show "Sending..(1)" and "Sending..(2)".
						if (Integer.parseInt(currentind) < Integer.parseInt(totalcount)) {
							Toast.makeText(
									NotificationActivity.this,
									"Sending..("+
											String.valueOf(Integer.parseInt(currentind)+1)+")",
									Toast.LENGTH_SHORT).show();

						} else {
							// The last index shows its progress and then the total, so index 2 of
							// 2 shows "Sending..(3)" and then "3 Notification send successfully."
							if (Integer.parseInt(currentind) == Integer.parseInt(totalcount)) {
								Toast.makeText(
										NotificationActivity.this,
										"Sending.."+
												"("+
												String.valueOf(Integer.parseInt(currentind)+1)+")",
										Toast.LENGTH_SHORT).show();
								
								Toast.makeText(NotificationActivity.this,
										String.valueOf(Integer.parseInt(totalcount)+1)+" Notification send successfully.",
										Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(NotificationActivity.this,
										String.valueOf(Integer.parseInt(totalcount)+1)+"Notification send successfully.",
										Toast.LENGTH_SHORT).show();
							}
						}

					}

				}
			}

		}
		catch (Exception ex) 
		{
			Toast.makeText(NotificationActivity.this,
					ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		Log.i(TAG, "onProgressUpdate");
	}
	
	}


}
