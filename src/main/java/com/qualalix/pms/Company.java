/*
 * Adds and removes company entries in the master table of pmscomp.db under the PMSDB folder on
 * external storage; each entry points to its own data file. onCreate opens that database and wires
 * the create, delete and back buttons. Create checks the required fields, then checks that the
 * name, short name and generated data file are unique before inserting. Delete removes the
 * company's data file and then its master rows. The handlers share field values, the query string
 * and the cursor through instance fields.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class Company extends Activity {
	CheckBox chkselected;
	Button btncreate, btnreject, btndelete;
	EditText txtcompname, txtshortname, txtadd1, txtadd2, txtcity, txtdatafile;
	SharedPreferences pref; SharedPreferences.Editor edit;
	SharedPreferences pref1; SharedPreferences.Editor edit1;
	private static String DB_PATH1 = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator
			+ "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";

	SQLiteDatabase compdb = null;
	/**
	 * Opened once in onCreate; the master table must already exist for the queries below.
	 */
	String dbpath = DB_PATH1 + "pmscomp.db";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company);
		context = this;

		txtcompname = (EditText) findViewById(R.id.txtcompname);
		txtshortname = (EditText) findViewById(R.id.txtshortname);
		txtadd1 = (EditText) findViewById(R.id.txtaddress1);
		txtadd2 = (EditText) findViewById(R.id.txtaddress2);
		txtcity = (EditText) findViewById(R.id.txtcity);
		txtdatafile = (EditText) findViewById(R.id.txtdatafile);

		chkselected = (CheckBox) findViewById(R.id.chkselected);
		btncreate = (Button) findViewById(R.id.btncreate);
		btnreject = (Button) findViewById(R.id.btnReject);
		btndelete = (Button) findViewById(R.id.btnDelete);

		compdb = openOrCreateDatabase(dbpath, MODE_PRIVATE, null);
		// Builds a lookup string for the current sno, which is still "0" here; onCreate does not
		// run it.
		mpstr = "select rowid as _id,sno,name,shortname,address1,address2,city,dbfilename,ifnull(selected,0) as selected from master where sno='"
				+ sno + "'";

		// Create Company
		btncreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mpCreateCompany();

			}
		});
		// Delete Company
		btndelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mpDeleteCompany();
			}
		});
		//Reject i.e Return to main menu
		btnreject.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Company.this, MainActivity.class);
				intent.addFlags(40);
				startActivity(intent);
				Company.this.finish();
			}
		});

	}

	// METHOD FOR CREATING COMPANY

	String sno = "0", compname = "", shortname = "", add1 = "", datafile="",
			add2 = "", city = "";
	int selected = 0;
	Context context=null;
	String mpstr = "";
	Cursor c = null;
	private void mpCreateCompany() {
		compname = txtcompname.getText().toString();
		shortname = txtshortname.getText().toString();
		add1 = txtadd1.getText().toString();
		add2 = txtadd2.getText().toString();
		city = txtcity.getText().toString();
		datafile=txtdatafile.getText().toString();
		
		// The checkbox becomes 1 or 0, which is put straight into the insert text below.
		if (chkselected.isChecked())
			selected = 1;
		else
			selected = 0;

		// Name and short name must be non-blank after trimming; address, city and data file may be
		// empty.
		if (compname.trim().equals(""))
			Toast.makeText(context, "Company name required.",
					Toast.LENGTH_SHORT).show();
		else if (shortname.trim().equals(""))
			Toast.makeText(context, "Short name required.",
					Toast.LENGTH_SHORT).show();
		else {
			// The next serial number is the largest numeric sno plus one: with a largest sno of 3,
			// sno becomes "4" and the data file "pmsapp4.db", replacing whatever was typed in the
			// data file field.
			mpstr = "select (max(cast(sno as integer))+1) as sno from master";
			c = compdb.rawQuery(mpstr, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				sno = c.getString(c.getColumnIndex("sno"));
			}
			datafile="pmsapp"+sno+".db";
			c.close();
			
			// Duplicate checks ignore letter case and run in the order name, short name, data
			// file, stopping at the first match.
			mpstr = "select * from master where upper(name)=upper(?)";
			c = compdb.rawQuery(mpstr, new String[] { compname });
			if (c.getCount() > 0)
				Toast.makeText(context, "Company already exists.",
						Toast.LENGTH_SHORT).show();
			else
			{
				c.close();
				mpstr = "select * from master where upper(shortname)=upper(?)";
				c = compdb.rawQuery(mpstr, new String[] { shortname });
				
				if (c.getCount() > 0)
					Toast.makeText(context,
							"Company with short name exists.",
							Toast.LENGTH_SHORT).show();
				else
				{
					c.close();
					mpstr = "select * from master where upper(dbfilename)=upper(?)";
					c = compdb.rawQuery(mpstr, new String[] { datafile });
					
					if (c.getCount() > 0)
						Toast.makeText(context, "Data file already exists.",
								Toast.LENGTH_SHORT).show();
					else
					{
						c.close();
						// sno and the text fields are bound as parameters; licno is always stored
						// as 'DEMO'.
						mpstr = "INSERT INTO `master` (sno,name,shortname,address1,address2,city,dbfilename,selected,licno) values(?,?,?,?,?,?,?,"
								+ selected + ",'DEMO')";
						
						compdb.execSQL(mpstr, new Object[] { String.valueOf(sno),
								compname, shortname, add1, add2, city, datafile });
						Toast.makeText(context, "Company created successfully.",
								Toast.LENGTH_SHORT).show();
						
						// The input fields are cleared only after a successful insert.
						txtcompname.setText("");
						txtshortname.setText("");
						txtadd1.setText("");
						txtadd2.setText("");
						txtcity.setText("");
						txtdatafile.setText("");
					}
				}
			}
		}
	}

	// METHOD FOR MODIFYING COMPANY
	private void mpModifyCompany() {

	}

	// DELETE COMPANY
	private void mpDeleteCompany() {
		compname = txtcompname.getText().toString();
		// Matching ignores letter case; only the first match's dbfilename names the file to
		// remove, while the delete statement removes every matching master row.
		c = compdb.rawQuery("select * from master where upper(name)=upper(?)", new String[] { compname });
		if (c.getCount() == 0)
			Toast.makeText(context, "Company not found.", Toast.LENGTH_SHORT).show();
		else {
			c.moveToFirst();
			// The data file is deleted before the master row, while its name is still readable
			// from the cursor.
			SQLiteDatabase.deleteDatabase(new File(DB_PATH1 + c.getString(c.getColumnIndex("dbfilename"))));
			compdb.execSQL("delete from master where upper(name)=upper(?)", new Object[] { compname });
			Toast.makeText(context, "Company deleted successfully.", Toast.LENGTH_SHORT).show();
			txtcompname.setText("");
		}
		// The lookup cursor is closed whether or not the company was found.
		c.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.company, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
}
