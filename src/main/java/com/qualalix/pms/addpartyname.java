/*
 * Form screen that adds a new party to the SQLite file under PMSDB on external storage. The file
 * name is taken from the "datafile" preference. On Add, it computes the next party code as one
 * above the current maximum, inserts the entered fields with accounttype and newcreated fixed at
 * 1, and closes the database. Both Add and Back return to orderin and pass on the incoming
 * "pagetype" extra. The database is opened in onCreate and reopened on every Add, because each Add
 * closes it.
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class addpartyname extends Activity implements View.OnClickListener {
	SQLiteDatabase db;
	EditText editPartyName,editPartyAdd1,editPartyAdd2,editCity,editState,editPhone,editPin;
	Button btnAdd,btnBack;
	String pcode,pname,address1,address2,city,state,phone,pin,accounttype;
	 /**
	  * These are static fields. onCreate overwrites DB_NAME1 and DBNAME, so every instance sees
	  * the value set by the most recent onCreate.
	  */
	 private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	    private static String DB_NAME1 ="pmsapp.db" ;
	    private static String DBNAME =DB_PATH1+DB_NAME1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addpartyname);
		SharedPreferences pref = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);	
		 // When "datafile" is missing, the default pmsapp1.db replaces the pmsapp.db initializer.
		 DB_NAME1 = pref.getString("datafile", "pmsapp1.db");	 
		 DBNAME =DB_PATH1+DB_NAME1;
		db = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
		
		btnAdd= (Button)findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		btnBack= (Button)findViewById(R.id.btnBack12);
		btnBack.setOnClickListener(this);
		btnBack.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		editPartyName=(EditText)findViewById(R.id.editPartyName);
		editPartyName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPartyAdd1=(EditText)findViewById(R.id.editPartyAdd1);
		editPartyAdd1.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPartyAdd2=(EditText)findViewById(R.id.editPartyAdd2);
		editPartyAdd2.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editCity=(EditText)findViewById(R.id.editCity);
		editCity.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editState=(EditText)findViewById(R.id.editState);
		editState.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPhone=(EditText)findViewById(R.id.editPhone);
		editPhone.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPin=(EditText)findViewById(R.id.editPin);
		editPin.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	@Override
	public void onClick(View v) {
	if (v == btnAdd) {
		List<String> my_array = new ArrayList<String>();
		// The database is reopened because a previous Add closed it at the end of the branch.
		// Without this, a second Add on the same connection would fail.
		db = openOrCreateDatabase(DBNAME,
				SQLiteDatabase.OPEN_READWRITE, null);
		// An aggregate with no GROUP BY returns exactly one row. An empty table gives
		// ifnull(NULL,0)+1 = 1, and a maximum pcode of 41 gives 42. The loop therefore stores one
		// value, which get(0) reads.
		Cursor allrows = db
				.rawQuery(
						"select ifnull(max(pcode),0)+1 as pcode from party",
						null);
		if (allrows.moveToFirst()) {
			do {
				String NAME = allrows
						.getString(allrows
								.getColumnIndex("pcode"));
				my_array.add(NAME);
			} while (allrows.moveToNext());

		}
		allrows.close();	        
	        pcode= String.valueOf(my_array.get(0));
	      pname=editPartyName.getText().toString();
	      address1=editPartyAdd1.getText().toString();
	      address2=editPartyAdd2.getText().toString();
	      city=editCity.getText().toString();
	      state=editState.getText().toString();
	      phone=editPhone.getText().toString();
	      pin=editPin.getText().toString();
	      // accounttype and newcreated are literal 1s in the SQL. The eight placeholders are bound
	      // in the same order as the Object array below.
	      String sql = "INSERT INTO party"
	              + "(pcode, pname, address1, address2, city, state, phone, pin, accounttype,newcreated)"
	              + " VALUES(?,?,?,?,?,?,?,?,1,1);";
	     // Fields left blank are inserted as empty strings, not NULL.
	     db.execSQL(sql, new Object[]{pcode, pname, address1, address2, city, state, phone, pin});  
	     db.close();

		Intent intent = new Intent(getBaseContext(), orderin.class);
		// The pagetype extra this activity received is forwarded unchanged, so orderin gets back
		// whatever mode it passed in, including none.
		intent.putExtra("pagetype", getIntent().getStringExtra("pagetype"));
		startActivity(intent);
		finish();
		
	}
	// This is a separate if, not an else. That is harmless here because v can match only one
	// button.
	if (v == btnBack) {
		
		Intent intent = new Intent(getBaseContext(), orderin.class);
		intent.putExtra("pagetype", getIntent().getStringExtra("pagetype"));
		startActivity(intent);
		finish();
		
	}
	
	}
	
/**
 * Resets all seven input fields to empty text. It does not touch the database.
 */
public void ClearAll()
{
	 editPartyName.setText("");
	 editPartyAdd1.setText("");
	 editPartyAdd2.setText("");
	 editCity.setText("");
	 editState.setText("");
	 editPhone.setText("");
	 editPin.setText("");
	
} 
}
