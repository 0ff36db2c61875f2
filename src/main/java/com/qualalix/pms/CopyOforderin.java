/*
 * An order-entry screen that writes sales orders into a SQLite database kept in a PMSDB folder on
 * external storage. The current order number is a yyyyMMddHHmmss timestamp stored in shared
 * preferences under "order_no", and the "orderin" flag there records whether its header row
 * already exists. The user picks a party and products from spinners or autocomplete boxes backed
 * by parallel lists, then enters quantity and price. Each Add inserts a detail row, writes the
 * orderin header on the first add, then recounts items and the rounded total. Next clears the flag
 * and opens orderdetail with the order number, while Reject deletes the order and returns to
 * homrgrid.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CopyOforderin extends Activity implements View.OnClickListener{

	/**
	 * Joined with DB_NAME1 this gives the same file path as DBNAME, so db and the short-lived mydb
	 * handles open the same database.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "PMSDB" + File.separator;

	private static String DB_NAME1 = "pmsapp.db";
	Button btnNext,btnAdd,btnReject,btnAddParty,btnSearch;
	TextView selVersion,textView1,textView2,textView4,txtpriceshow;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	private ArrayAdapter<String> adapter;
	SQLiteDatabase db ;
	/**
	 * pcode is set when a party is picked in autoComplete, and pno_one when a product is picked.
	 * sno is loaded from "order_no" by CountItems and again on each Add, and Reject deletes by
	 * this field.
	 */
	String pcode,pno_one,serialno,salespersonno,sno;
	private AutoCompleteTextView autoComplete;
	InstantAutoComplete autoCompleteProduct;
	final Context context = this;
	private static String DBNAME = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "PMSDB" + File.separator + "pmsapp.db";
	private static String TABLE = "operator";
	SQLiteDatabase mydb;

	Double[] val1 = new Double[0];
	/**
	 * actualrate, productid and productname are filled together, one entry per product row, so
	 * index i in each matches item i of spinner2's list. partylist and addresslist line up with
	 * spinner1 in the same way.
	 */
	List<Double> actualrate=new ArrayList<Double>();
	List<String> productid= new ArrayList<String>();
	List<String> partylist= new ArrayList<String>();
	List<String> addresslist = new ArrayList<String>();
	List<String> productname = new ArrayList<String>();

	Spinner My_spinner,My_spinner2;
	/**
	 * Returning true for the first back press consumes it, so the screen cannot be left with the
	 * back key. The user leaves through Next or Reject.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is swallowed on this screen
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_in);

		// This handle stays open for the activity's life and serves every order query and write
		// below.
		db = openOrCreateDatabase(DB_PATH1+ DB_NAME1, Context.MODE_PRIVATE,  null );
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		pref=getSharedPreferences("MyPrefs",MODE_PRIVATE);
		Boolean orderin = pref.getBoolean("orderin", false);
		// A new order number is made only when no header has been written yet. While "orderin" is
		// true the stored number is kept, so an order in progress resumes when the screen is
		// opened again.
		if(orderin==false){
			edit=pref.edit();
			edit.putString("order_no", currentDateandTime);
			edit.commit();
		}

		txtpriceshow=(TextView) findViewById(R.id.txtpriceshow);

		editQuantity = (EditText)findViewById(R.id.editQuantity);
		editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);

		editPrice = (EditText)findViewById(R.id.editPrice);
		editPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);

		autoComplete = (AutoCompleteTextView)  findViewById(R.id.editSearch);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);


		autoCompleteProduct =
				(InstantAutoComplete)findViewById(R.id.editSearchProduct);
		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);

		textView1=(TextView)findViewById(R.id.textView1);
		textView4=(TextView)findViewById(R.id.textView4);
		textView4.setOnClickListener(this);

		// CountItems reads pref and db and writes textView4 and txtpriceshow, so it must run after
		// all four are set above.
		CountItems();

		btnAdd=(Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);

		btnNext=(Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);

		btnReject=(Button) findViewById(R.id.btnReject);
		btnReject.setOnClickListener(this);

		selVersion=(TextView)findViewById(R.id.textView1);

		List<String> productname = new ArrayList<String>();
		List<String> productid = new ArrayList<String>();

		// Besides returning the "name-code" items, this call appends to partylist and addresslist,
		// keeping their indexes equal to spinner1's positions.
		ArrayList<String> my_array = getTableValues();

		My_spinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter my_Adapter = new ArrayAdapter(this, R.layout.spinner_row, my_array);
		my_Adapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		My_spinner.setAdapter(my_Adapter);
		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);
		autoComplete
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Items are "name-code"
				String[] parts =arg0.getItemAtPosition(arg2).toString().split("-(?=[^-]*$)");
				

				String part1 = parts[0];
				String part2 = parts[1];
				autoComplete.setText(part1);
				pcode=part2;
				Cursor cur;
				cur = db.rawQuery( "SELECT * FROM  party " +
						" WHERE pcode=?" , new String[] { pcode } );
				// The list is cleared on every row, so it ends with the city of the last party row
				// with this code. The addresslist copy it starts from remains only when no row
				// matches.
				List<String> cities = new ArrayList<String>(addresslist);
				if (cur .moveToFirst()) {
					do {
						cities.clear();
						cities.add(cur.getString(cur.getColumnIndex("city")));
					} while (cur.moveToNext());

				}
				textView1.setText(cities.get(0).toString());

			}

		});


		My_spinner.setOnItemSelectedListener(onItemSelectedListener0);

		My_spinner2 = (Spinner) findViewById(R.id.spinner2);
		ArrayList<String> my_array_product = getTableValues_product();

		ArrayAdapter my_Adapter_product = new ArrayAdapter(this, R.layout.spinner_row, my_array_product);

		// A second adapter over the same items keeps the autocomplete's filtering apart from the
		// spinner's entries.
		ArrayAdapter my_Adapter_product1 = new ArrayAdapter(this, R.layout.spinner_row, my_array_product);
		my_Adapter_product
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	
		My_spinner2.setAdapter(my_Adapter_product);
		My_spinner2.setOnItemSelectedListener(onItemSelectedListener1);

		autoCompleteProduct.setAdapter(my_Adapter_product1);
		autoCompleteProduct.setThreshold(0);
		autoCompleteProduct	.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Items are "name-productno"
				String[] parts =arg0.getItemAtPosition(arg2).toString().split("-(?=[^-]*$)");

				String part1 = parts[0];
				String part2 = parts[1];

				autoCompleteProduct.setText(part1);

				pno_one =part2;
				Cursor cur;
				cur = db.rawQuery( "SELECT * FROM  product " +
						" WHERE pno1=?" , new String[] { pno_one } );
				// As with cities above, this ends with the mrp of the last matching product row,
				// and that price is placed in editPrice.
				List<Double> rates = new ArrayList<Double>(actualrate);
				if (cur .moveToFirst()) {
					do {
						rates.clear();
						rates.add(cur.getDouble(cur.getColumnIndex("mrp")));
					} while (cur.moveToNext());
				}

				editPrice.setText(rates.get(0).toString());

				Toast.makeText(getBaseContext(), rates.get(0).toString(),
						Toast.LENGTH_LONG).show();

			}

		});

		String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
		textView2=(TextView)findViewById(R.id.textView2);
		textView2.setText(currentDateTimeString);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = sdfs.format(c.getTime());
		// This replaces the locale date-time set just above with a dd-MM-yyyy date.
		textView2.setText(formattedDate);

		String rowid = pref.getString("rowid","0");
		Boolean editmode = pref.getBoolean("editmode",false);


		// In edit mode, the detail row whose snodetail equals the stored "rowid" is read and its
		// quantity is shown in textView4.
		if(rowid !="0"  && editmode )
		{
			Toast.makeText(this, rowid, Toast.LENGTH_SHORT).show();

			Cursor cur;
			cur = db.rawQuery( "SELECT * FROM  orderindetail " +
					" WHERE snodetail=?", new String[] { rowid });	

			if (cur.moveToFirst()) {
				textView4.setText(cur.getString(cur.getColumnIndex("quantity")));
			}
		}

	}

	public void EditData(android.R.string rowid) {
	}

	@Override
	public void onClick(View v) {

		// Clearing "orderin" makes the next visit to this screen start a new order number. The app
		// only moves to orderdetail when at least one detail row carries this order number.
		if(v==btnNext){
			String sno=pref.getString("order_no", "");
			edit=pref.edit();
			edit.putBoolean("orderin", false);
			edit.commit();
			Cursor cr;

			cr = db.rawQuery( "SELECT * FROM  orderindetail " +
					" WHERE serialno=?", new String[] { sno });

			if (cr.getCount() != 0){


				Intent intent = new Intent(context,orderdetail.class);
				intent.putExtra("orderno",sno);
				startActivity(intent);
				finish();
			}
			else{
				Toast.makeText(this,"Please, Add at least one item !", Toast.LENGTH_LONG).show();
			}
		}

		if(v==btnAdd){
			InputMethodManager inputManager = (InputMethodManager) 
					getSystemService(Context.INPUT_METHOD_SERVICE); 

			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
					InputMethodManager.HIDE_NOT_ALWAYS); 

			// Only emptiness is checked here. The text must still parse as a float further down.
			if (editQuantity.getText().toString().length() == 0 || editPrice.getText().toString().length() == 0) {
				Toast.makeText(this, "Please, enter quantity and price !", Toast.LENGTH_LONG).show();
				return;
			}

			SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
			// The detail key is a timestamp to the second, made the same way as the order number.
			String snodetail = sdfx.format(new Date());

			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String orderDate = df.format(c.getTime());

			sno=pref.getString("order_no", "");
			salespersonno=pref.getString("pcode", "");
			// The header starts with zero count and totals. The update after the detail insert
			// fills in the real values.
			String noofitems="0";
			String total="0";
			String gross="0";

			Boolean orderin = pref.getBoolean("orderin", false);

			// The order header is written once, with the first item
			if(orderin == false){
				// pcode is the party picked in autoComplete. salespersonno comes from the "pcode"
				// preference, a separate value.
				db.execSQL("INSERT INTO orderin"
						+ "(serialno, date, pcode, noofitem, total, gross, salespersonno) VALUES"
						+ "(?,?,?,?,?,?,?);",
						new Object[] { sno, orderDate, pcode, noofitems, total, gross, salespersonno });

				edit=pref.edit();
				edit.putBoolean("orderin", true);
				edit.commit();
			}

			String productName=pno_one;
			String quantity = editQuantity.getText().toString();
			String price = editPrice.getText().toString();
			float q = Float.parseFloat(quantity);
			// For quantity "3" and price "12.5" this stores "37.5". The float product is kept as
			// text in the amount column.
			String amount = Float.toString(q*Float.parseFloat(price  ));
			db.execSQL("INSERT INTO orderindetail"
					+ "(snodetail, serialno, pno_one, quantity, free, rate, amount) VALUES"
					+ "(?,?,?,?,'0',?,?);",
					new Object[] { snodetail, sno, productName, quantity, price, amount });

			Cursor cr;
			cr = db.rawQuery( "SELECT * FROM  orderindetail " +
					" WHERE serialno=?", new String[] { sno });

			if (cr.getCount() == 0){
				textView4.setText("Items : 0");
			}else{

				textView4.setText("Items : " + cr.getCount());

				List<Double> totalamount=new ArrayList<Double>();

				Cursor cr1;
				// This returns one row: the sum of amount over every detail row of the order,
				// rounded to 2 places. For rows of 37.5 and 10 the total is 47.5.
				cr1 = db.rawQuery( "SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL "
						+" FROM  orderindetail " + 
						" WHERE serialno=?", new String[] { sno });

				if (cr1 .moveToFirst()) {

					do {
						String str1 =cr1.getString(0);
						double d =cr1.getDouble(0);
						totalamount.add(cr1.getDouble(0));

					} while (cr1.moveToNext());

				}

				txtpriceshow.setText("Total : Rs. " +	 String.valueOf(totalamount.get(0)));
				// amount now holds the order total, not the line amount, so the header update
				// below stores the total.
				amount =Double.toString(totalamount.get(0));
			}

			Boolean orderin1 = pref.getBoolean("orderin", false);

			// The flag is true here whenever the header insert above ran. noofitem takes the
			// detail row count, and total and gross both take the rounded sum.
			if(orderin1 == true){

				db.execSQL("UPDATE orderin "
						+"SET noofitem=?, total=?" + 
						", gross=? "					
						+"  WHERE serialno=?;",
						new Object[] { String.valueOf(cr.getCount()), amount, amount, sno });
			}

			Toast.makeText(this, "Data successfully saved.", Toast.LENGTH_LONG).show();

			editQuantity.setText("");
			editPrice.setText("");
		}

		// The dialog cannot be dismissed without choosing. Yes removes the header and every detail
		// row for sno and goes to homrgrid, and No only closes the dialog.
		if(v==btnReject){
			InputMethodManager inputManager = (InputMethodManager) 
					getSystemService(Context.INPUT_METHOD_SERVICE); 

			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
					InputMethodManager.HIDE_NOT_ALWAYS); 


			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			// set title
			alertDialogBuilder.setTitle("Digital PMS");

			// set dialog message
			alertDialogBuilder
			.setMessage("Do you want to reject this order ?")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {

					deleteorder(sno);
					dialog.cancel();
					Toast.makeText(context, "Order successfully rejected.", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(context,homrgrid.class);
					startActivity(intent);
					finish();
				}
			})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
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

	EditText editPrice;
	EditText editQuantity;
	EditText editSearch;

	AdapterView.OnItemSelectedListener onItemSelectedListener0 = new AdapterView.OnItemSelectedListener(){  
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// addresslist was filled in the same loop as spinner1's items, so position arg2 gives
			// that party's city.
			selVersion.setText(String.valueOf(addresslist.get(arg2)));
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	};
	AdapterView.OnItemSelectedListener onItemSelectedListener1 = new AdapterView.OnItemSelectedListener(){  
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			// The three parallel lists share spinner2's indexes. Selecting a product fills the
			// price, the product name box and pno_one together.
			String amounts=String.valueOf(actualrate.get(arg2));
			editPrice.setText(amounts);


			String name =String.valueOf(productname.get(arg2));
			autoCompleteProduct.setText(name);
			pno_one =String.valueOf(productid.get(arg2));;

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	/**
	 * Reads parties with accounttype 1, sorted by name, as "name-code" items, and appends their
	 * codes and cities to the shared lists. A second call would append duplicates. Any exception
	 * ends the read and returns what was collected so far.
	 */
	public ArrayList<String> getTableValues() {

		ArrayList<String> my_array = new ArrayList<String>();

		try {

			mydb = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			Cursor allrows = mydb.rawQuery("SELECT * FROM " +
					"party" +
					" WHERE accounttype=1 ORDER BY pname asc", null);

			if (allrows .moveToFirst()) {


				do {
					String NAME = allrows.getString(allrows.getColumnIndex("pname"));
					my_array.add(NAME +"-" + allrows.getString(allrows.getColumnIndex("pcode")));
					partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
					addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
				} while (allrows.moveToNext());



			}
			allrows.close();
			mydb.close();
		} catch (Exception e) {

		}

		return my_array;
	}

	/**
	 * Matches the party name exactly and returns bare names without codes. It clears partylist and
	 * addresslist first, so they hold only the matches.
	 */
	public ArrayList<String> getTableValuesWithSearch(String strSearch) {

		ArrayList<String> my_array = new ArrayList<String>();

		try {

			mydb = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			Cursor allrows = mydb.rawQuery("SELECT * FROM " +
					"party" +
					" WHERE accounttype=1 AND pname =?", new String[] { strSearch });
			partylist.clear();
			addresslist.clear();

			if (allrows .moveToFirst()) {



				do {
					String NAME = allrows.getString(allrows.getColumnIndex("pname"));
					my_array.add(NAME);

					partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
					addresslist.add(allrows.getString(allrows.getColumnIndex("city")));

				} while (allrows.moveToNext());


			}
			allrows.close();
			mydb.close();
		} catch (Exception e) {

		}

		return my_array;
	}

	/**
	 * Each product row adds its "name-pno1" item and, at the same index, its mrp, pno1 and name to
	 * the parallel lists read by onItemSelectedListener1.
	 */
	public ArrayList<String> getTableValues_product() {

		ArrayList<String> my_array = new ArrayList<String>();

		try {
			mydb = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
			Cursor allrows = mydb.rawQuery("SELECT * FROM  product" +
					" ORDER BY pname asc", null);

			if (allrows .moveToFirst()) {


				do {
					String NAME = allrows.getString(allrows.getColumnIndex("pname"));
					double NAME12 = allrows.getDouble(allrows.getColumnIndex("mrp"));

					String id=allrows.getString(allrows.getColumnIndex("pno1"));
					my_array.add(NAME +"-" + id);

					actualrate.add(NAME12);
					productid.add(id);
					productname.add(NAME);
				} while (allrows.moveToNext());


			}
			allrows.close();
			mydb.close();
		} catch (Exception e) {

		}

		return my_array;
	}

	/**
	 * Points spinner1 at a CustomOnItemSelectedListener in place of onItemSelectedListener0.
	 */
	public void addListenerOnSpinnerItemSelection() {
		My_spinner = (Spinner) findViewById(R.id.spinner1);
		My_spinner.setOnItemSelectedListener(new  CustomOnItemSelectedListener());
	}

	/**
	 * Counts the detail rows of the stored order and shows the count and rounded total. With no
	 * rows it shows "Items : 0" and "Total : Rs. 0.00"; otherwise, for example, two rows of 37.5
	 * and 10 show "Items : 2" and "Total : Rs. 47.5".
	 */
	public void CountItems(){

		sno=pref.getString("order_no", "");
		List<Double> totalamount=new ArrayList<Double>();
		Cursor cr;
		cr = db.rawQuery( "SELECT * FROM  orderindetail " +
				" WHERE serialno=?", new String[] { sno });


		if (cr.getCount() == 0){

			textView4.setText("Items : 0");

			txtpriceshow.setText("Total : Rs. 0.00");
		}else{

			Cursor cr1;
			cr1 = db.rawQuery( "SELECT  ROUND(SUM(amount),2) as TOTAL "
					+" FROM  orderindetail " + 
					" WHERE serialno=?", new String[] { sno });

			if (cr1 .moveToFirst()) {


				do {

					String str1 =cr1.getString(0);
					double d =cr1.getDouble(0);

					totalamount.add(cr1.getDouble(0));

				} while (cr1.moveToNext());



			}

			txtpriceshow.setText("Total : Rs. " +	 String.valueOf(totalamount.get(0)));

			textView4.setText("Items : " + cr.getCount());
		}

	}

	/**
	 * Builds one SpinnerObject per product, with mrp as the id and pname as the shown value. The
	 * query runs on db, and db is closed before returning, so no query on db may follow it.
	 */
	public List<SpinnerObject> getAllLabels() {
		List<SpinnerObject> labels = new ArrayList<SpinnerObject>();
		mydb = openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

		// Select All Query
		String selectQuery = "SELECT  * FROM product";

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				labels.add(new SpinnerObject(cursor.getString(cursor.getColumnIndex("mrp")),
						cursor.getString(cursor.getColumnIndex("pname"))));
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		db.close();

		// returning lables
		return labels;
	}

	/**
	 * Swaps spinner2's adapter for SpinnerObject labels, which show product names through
	 * toString.
	 */
	private void loadSpinnerDataHama() {
		// Spinner Drop down elements
		List<SpinnerObject> lables = getAllLabels();

		// Creating adapter for spinner
		ArrayAdapter<SpinnerObject> dataAdapter = new ArrayAdapter<SpinnerObject>(this,
				android.R.layout.simple_spinner_item, lables);

		// Drop down layout style
		dataAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		My_spinner2.setAdapter(dataAdapter);
	}
	/**
	 * Pairs an id with a display value. toString returns the value, so ArrayAdapter shows it as
	 * the item text.
	 */
	public class SpinnerObject {
		private String databaseId;
		private String databaseValue;

		public SpinnerObject(String databaseId, String databaseValue) {
			this.databaseId = databaseId;
			this.databaseValue = databaseValue;
		}
		public String getId() {
			return databaseId;
		}
		public String getValue() {
			return databaseValue;
		}

		@Override
		public String toString() {
			return databaseValue;	// Used for default "ArrayAdapter"
		}
	}

	/**
	 * Deletes the header row and every detail row that share this order number.
	 */
	public void deleteorder(String sno){
		db.execSQL("DELETE FROM orderin "
				+" WHERE serialno=?;", new Object[] { sno });

		db.execSQL("DELETE FROM orderindetail "
				+" WHERE serialno=?;", new Object[] { sno });
	}
}
