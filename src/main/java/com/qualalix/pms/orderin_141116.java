/*
 * Runs the order-entry screen: it picks a party, optionally narrowed by a district chosen in the
 * headquarters field, and picks a product, optionally narrowed by a group or company chosen
 * through a radio dialog. It fills rate, MRP and batch from the product and stock tables, then
 * works out tax, discount and gross in focus-change listeners. On Add it writes an orderin header
 * row and orderindetail line rows into a SQLite file on external storage. The "MyPrefs" keys
 * order_no and orderin hold the current order serial and whether its header row exists. The static
 * widgets, pref, db and context1 are set in onCreate, and the static methods depend on them, so
 * onCreate must run before those methods are called.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Uses one onClick for all its buttons. Through AlertDialogRadio.AlertPositiveListener it receives
 * the radio dialog's choice in onPositiveClick, where 0 filters products by group and 1 filters
 * them by company.
 */
@SuppressWarnings("unused")
public class orderin_141116 extends Activity implements OnClickListener,
		AlertDialogRadio.AlertPositiveListener {

	/**
	 * Folder of the database file; joined with DB_NAME1, it is the path that onCreate and the
	 * static helpers pass to openOrCreateDatabase.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getPath() + File.separator + "PMSDB" + File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	/**
	 * The same full path as DB_PATH1 + DB_NAME1, used by the lookup helpers that open mydb; change
	 * both forms together so they keep pointing at the same file.
	 */
	private static String DBNAME = Environment.getExternalStorageDirectory()
			.getPath() + File.separator + "PMSDB" + File.separator
			+ "pmsapp.db";
	private static String TABLE = "operator";
	/**
	 * The widgets are static so that the static methods (populateGrid, mpEditProduct,
	 * mpShowNoofItemQty) can write to them; they refer to the views of the most recently created
	 * instance.
	 */
	static TextView textView2, textView1, textView4, txtpriceshow;
	TextView selVersion;
	Button btnNext, btnAdd, btnReject, btnAddParty, btnSearch,
			btndelete, btnGroup;
	/**
	 * db is opened in onCreate and reopened by several static methods before use; mydb is reopened
	 * by each lookup helper, and most of those helpers close it again.
	 */
	static SQLiteDatabase db, mydb;
	static EditText txttax, txtdiscount, txtgross, txtdiscountper, txttaxper,
			editQuantity, editPrice,txtamount;
	static TextView txtbatchno, txtmrp;
	static GridView grd;
	static AutoCompleteTextView autoComplete, txthqtr;
	static InstantAutoComplete autoCompleteProduct;
	static EditText editSearch;

	/**
	 * pcode is the chosen party code written into the header; pno_one is the chosen product's
	 * pno1, which is part of the key of a detail line together with serial and batch.
	 */
	static String pcode, salespersonno, pno_one, serialno;
	/**
	 * Tax plan names, kept parallel to stitem (the percents) so that one spinner position indexes
	 * both lists; static so mpEditProduct can find the spinner position of a saved plan name.
	 */
	static List<String> stitem1 = new ArrayList<String>();
	static Spinner ddltaxplan;

	/**
	 * Last option picked in the radio dialog; it goes back into the dialog's arguments so the
	 * dialog opens with that option selected.
	 */
	int position = 0;
	final Context context = this;
	DatabaseHelper dbHelp;
	static SharedPreferences pref, pref1;
	SharedPreferences.Editor edit;

	String sno;
	Double val1[] = {};
	List<Double> actualrate = new ArrayList<Double>();
	List<String> productid = new ArrayList<String>();

	/**
	 * partylist holds party codes in the same order as the display strings in my_array_party; the
	 * party click handler finds a code by the index of the clicked string.
	 */
	List<String> partylist = new ArrayList<String>();
	List<String> addresslist = new ArrayList<String>();
	List<String> productname = new ArrayList<String>();
	ArrayList<String> groupname = new ArrayList<String>();
	ArrayList<String> companyname = new ArrayList<String>();
	ArrayList<String> companynameid = new ArrayList<String>();
	ArrayList<String> my_array_party = new ArrayList<String>();
	ArrayAdapter my_Adapter;
	/**
	 * groupcount writes one distinct group name per slot from index 0 and does not add the "ALL"
	 * entry, so slot i matches groupname entry i+1; it has room for 500000 names.
	 */
	String[] groupitems = new String[500000];
	/**
	 * "0" means no district filter: mpGetParty loads every party when this code parses to zero.
	 */
	String hqtrcode = "0";
	private ArrayAdapter<String> adapter;
	static Context context1;
	/**
	 * True when the intent carries "modify"=true to reopen a saved order; it changes where Next
	 * goes, stops Reject from deleting the order and enables Delete.
	 */
	Boolean modify = false;
	/**
	 * Name of the tax plan chosen in the spinner; Add stores an empty name when this is still the
	 * "Select tax" placeholder.
	 */
	String taxplan = "";
	List<String> stitem = new ArrayList<String>();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press of Back (repeat count 0) is consumed by returning true, so the screen
		// cannot be left by Back; leaving goes through the buttons or menu, which decide whether
		// the order is kept or deleted.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_in);
		context1 = this;
		// Opens the database read-write in place; the lookups and writes below use this handle.
		db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE,
			        null);

		// A 14-digit timestamp, year down to seconds, that becomes the serial of a new order when
		// no order is in progress.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());

		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		String CompanyName = pref.getString("companyname", "");
		TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);
		txtpriceshow = (TextView) findViewById(R.id.txtpriceshow);

		editQuantity = (EditText) findViewById(R.id.editQuantity);
		editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);

		editPrice = (EditText) findViewById(R.id.editPrice);
		editPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);

		autoComplete = (AutoCompleteTextView) findViewById(R.id.editSearch);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);

		txthqtr = (AutoCompleteTextView) findViewById(R.id.txthqtr);
		txthqtr.setImeOptions(EditorInfo.IME_ACTION_DONE);

		autoCompleteProduct = (InstantAutoComplete) findViewById(R.id.editSearchProduct);
		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView4 = (TextView) findViewById(R.id.textView4);

		txttaxper = (EditText) findViewById(R.id.txtTaxper);
		txttax = (EditText) findViewById(R.id.txtTaxamt);
		txtdiscountper = (EditText) findViewById(R.id.txtdisper);
		txtdiscount = (EditText) findViewById(R.id.txtdisamt);
		txtgross = (EditText) findViewById(R.id.txtGross);

		textView4.setOnClickListener((OnClickListener) context);

		// Runs with the order_no saved by an earlier session; when no order is in progress, the
		// branch below replaces these labels with zero values.
		CountItems();

		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener((OnClickListener) this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);

		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener((OnClickListener) this);

		btnReject = (Button) findViewById(R.id.btnReject);
		btnReject.setOnClickListener((OnClickListener) this);

		btnAddParty = (Button) findViewById(R.id.btnAddParty);
		btnAddParty.setOnClickListener((OnClickListener) this);

		btndelete = (Button) findViewById(R.id.btnDelete);
		btndelete.setOnClickListener((OnClickListener) this);

		txtmrp = (TextView) findViewById(R.id.txtmrp);
		txtbatchno = (TextView) findViewById(R.id.txtBatchno);

		dbHelp = new DatabaseHelper(this);

		grd = (GridView) findViewById(R.id.grdEmp);

		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// orderin false means there is no header row for the stored serial yet, so a new serial is
		// made here and the header is inserted on the first Add; true means an order already in
		// progress is continued.
		Boolean flag = pref.getBoolean("orderin", false);
		if (flag == false) {
			edit = pref.edit();
			edit.putString("order_no", currentDateandTime);
			edit.commit();
			sno = currentDateandTime;

			textView4.setText("Items : 0");
			txtpriceshow.setText("Total : Rs. 0.00");
		}

		grd.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View v) {
				return false;
			}
		});

		// Opens the group/company radio dialog with the last position picked; the user's answer
		// comes back in onPositiveClick.
		final Button btn = (Button) findViewById(R.id.btnGroup);
		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View arg0) {

				FragmentManager manager = getFragmentManager();
				AlertDialogRadio alert = new AlertDialogRadio();
				Bundle b = new Bundle();
				b.putInt("position", position);
				alert.setArguments(b);
				alert.show(manager, "alert_dialog_radio");
			}
		};

		btn.setOnClickListener(listener);
		// These fill groupname, companyname and companynameid, which onPositiveClick reads, so
		// they must run before the dialog can be answered.
		groupcount();

		companycount();

		ArrayList<String> my_array_hqtr = new ArrayList<String>();
		// Entries have the form "districtname-districtno"; the item click handler below splits
		// them on the hyphen.
		my_array_hqtr = mpGetHqtr();

		ArrayAdapter my_Adapter_hqtr = new ArrayAdapter<String>(this,
				R.layout.spinner_row, my_array_hqtr);
		my_Adapter_hqtr
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		txthqtr.setAdapter(my_Adapter_hqtr);
		txthqtr.setThreshold(1);

		// Hides the keyboard on both gaining and losing focus, so the field works mainly through
		// its drop-down.
		txthqtr.setOnFocusChangeListener(new OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				hideKeyboard();
			}
		});

		// A touch always opens the drop-down; when the field is empty, the party field goes back
		// to the full party list, which undoes an earlier district filter. Returning false lets
		// normal touch handling go on.
		txthqtr.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				txthqtr.showDropDown();
				if (txthqtr.getText().toString().trim().length() == 0) {
					hideKeyboard();
					mpBindPartyAll();
				}
				hideKeyboard();
				return false;
			}
		});

		txthqtr.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The entry is split on every hyphen and only the first two pieces are used:
				// "North-12" gives the name "North" and the code "12". The code then filters the
				// party list through mpBindParty.
				String[] parts = parent.getItemAtPosition(position).toString()
						.split("-");
				final String part1 = parts[0];
				final String part2 = parts[1];
				txthqtr.setText(part1);
				hqtrcode = part2;
				mpBindParty(hqtrcode);
			}
		});

		selVersion = (TextView) findViewById(R.id.textView1);

		my_array_party = new ArrayList<String>();
		// getTableValues fills my_array_party and appends to partylist and addresslist in the same
		// order, which the party click handler relies on.
		my_array_party = getTableValues();

		my_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,
				my_array_party);
		my_Adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);

		autoComplete.setOnFocusChangeListener(new OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				hideKeyboard();
			}
		});

		// Same touch behaviour as the headquarters field: it opens the drop-down and restores the
		// full party list when no district is typed.
		autoComplete.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				autoComplete.showDropDown();
				hideKeyboard();
				if (txthqtr.getText().toString().trim().length() == 0) {
					hideKeyboard();
					mpBindPartyAll();
				}

				return false;
			}
		});

		autoComplete.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The entry is "pname-pcode-address1". The code is looked up by the index of the
				// whole string in my_array_party, and the name is everything before "-code-", so a
				// hyphen inside the name survives: "Shree-Medico-P12-Main Rd" gives "Shree-Medico"
				// and P12.
				String item = parent.getItemAtPosition(position).toString();
				final String part2 = partylist.get(my_array_party.indexOf(item));
				final String part1 = item.substring(0, item.indexOf("-" + part2 + "-"));
				autoComplete.setText(part1);
				pcode = part2;

				Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?",
						new String[] { pcode });
				if (cur.moveToFirst()) {
					do {
						// The list is cleared on every row, so only the last matching row's city
						// is left for get(0) below.
						addresslist.clear();
						addresslist.add(cur.getString(cur.getColumnIndex("city")));

					} while (cur.moveToNext());
				}

				textView1.setText("City : " + addresslist.get(0).toString());

				// Focus moves to the product field, the next thing to enter.
				autoCompleteProduct.requestFocus();
			}
		});

		ArrayList<String> my_array_product = new ArrayList<String>();
		my_array_product = getTableValues_product();

		ArrayAdapter my_Adapter_product = new ArrayAdapter<String>(this,
				R.layout.spinner_row, my_array_product);

		// Two adapters share the product list; only the one with the alertspinner_row layout is
		// attached to the field.
		ArrayAdapter my_Adapter_product1 = new ArrayAdapter<String>(this,
				R.layout.alertspinner_row, my_array_product);

		my_Adapter_product
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		autoCompleteProduct.setAdapter(my_Adapter_product1);
		// Threshold 0, together with showDropDown on touch, lets the full product list open while
		// the field is still empty.
		autoCompleteProduct.setThreshold(0);

		autoCompleteProduct.setOnFocusChangeListener(new OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				hideKeyboard();
			}
		});

		autoCompleteProduct.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String part1 = "";
				String part2 = "";

				// The last hyphen piece is the pno1 and the rest are joined with spaces: "Para-500
				// Tab-77" gives the text " Para 500 Tab" (with a leading space) and the product
				// 77.
				String[] parts = parent.getItemAtPosition(position).toString()
						.split("-");
				part1 = parts[0];
				if (parts.length > 1) {
					part1 = "";
					for (int i = 0; i < parts.length - 1; i++) {
						part1 = part1 + " " + parts[i];
					}
				}
				part2 = parts[parts.length - 1];

				autoCompleteProduct.setText(part1);

				pno_one = part2;
				// Left-joins product with stock, newest stock entry first; ifnull turns missing
				// stock values into 0 or '' so the positive-value tests below fall back to the
				// product's own rate and MRP.
				String strquery = "SELECT distinct p.pno1,ifnull(p.pno,0) as pno,ifnull(p.mrp,0) as mrp,ifnull(p.salerate,0) as salerate,ifnull(p.groupname,'') as groupname,ifnull(p.company,'') as company,ifnull(s.salerate,0) as s_salerate,ifnull(s.mrp,0) as s_mrp,ifnull(s.batchno,'') as batchno FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  "
						+ "  WHERE p.pno1=?"
						+ " ORDER BY s.entdate desc";
				Cursor cur = db.rawQuery(strquery, new String[] { pno_one });

				// Any result other than exactly one row (several stock batches, or no row at all)
				// hands the choice of batch to BatchDialog; a single row is filled in directly.
				if (cur.getCount() != 1) {
					BatchDialog dlgg = new BatchDialog(context);
					dlgg.mpShowBatchDialog("Order in");
					dlgg.mpSetPno1(pno_one);
				} else {
					if (cur.moveToFirst()) {
						actualrate.clear();
						do {
							// A stock sale rate above zero wins over the product's sale rate; the
							// MRP uses the same rule further down.
							if (cur.getDouble(cur.getColumnIndex("s_salerate")) > 0) {
								actualrate.add(cur.getDouble(cur
										.getColumnIndex("s_salerate")));

							} else {
								actualrate.add(cur.getDouble(cur
										.getColumnIndex("salerate")));
							}
						} while (cur.moveToNext());
					}
					try {
						cur.moveToFirst();
						String mrp;
						if (cur.getDouble(cur.getColumnIndex("s_mrp")) > 0) {
							mrp = String.valueOf(cur.getDouble(cur
									.getColumnIndex("s_mrp")));
						} else {
							mrp = String.valueOf(cur.getDouble(cur
									.getColumnIndex("mrp")));
						}

						String batchno;
						// An empty batch is shown as "NA"; Add saves this text as the batch, and
						// it becomes part of the key used to replace a line.
						if (cur.getString(cur.getColumnIndex("batchno")).equals(
								"")) {
							batchno = "NA";
						} else {
							batchno = cur.getString(cur
									.getColumnIndex("batchno"));
						}

						txtbatchno.setText(batchno);
						txtmrp.setText(mrp);

						cur.close();
					} catch (Exception ex) {
						Toast.makeText(getApplicationContext(),
								"Hello dear." + ex.toString(),
								Toast.LENGTH_SHORT).show();
					}

					// The rate found above becomes the default price, and focus moves to quantity.
					editPrice.setText(actualrate.get(0).toString());
					editQuantity.requestFocus();
					autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
				}
			}
		});

		autoCompleteProduct.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				autoCompleteProduct.showDropDown();
				hideKeyboard();

				return false;
			}
		});

		String currentDateTimeString = DateFormat.getDateTimeInstance()
				.format(new Date());

		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(currentDateTimeString);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(c.getTime());

		// The date label ends up showing the day as dd-MM-yyyy, which replaces the locale
		// date-time text set just above.
		textView2.setText(formattedDate);

		String rowid = pref.getString("rowid", "0");
		Boolean editmode = pref.getBoolean("editmode", false);

		if (rowid != "0" && editmode == true) {
			Toast.makeText(this, rowid, Toast.LENGTH_SHORT).show();
			Cursor cur = db
					.rawQuery("SELECT * FROM  orderindetail  WHERE snodetail=?",
							new String[] { rowid });
			if (cur.moveToFirst()) {
				textView4.setText(cur.getString(cur.getColumnIndex("quantity")));
			}
			cur.close();
		}
		Button btndlgactivity = (Button) findViewById(R.id.btndialogactivity);
		btndlgactivity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});
		try {
			// rowid+1 is exposed as _id because SimpleCursorAdapter needs an _id column; only
			// plans with applicablefor=1 are listed.
			String sql = "select   (rowid+1) as _id,taxname,percent from taxplan where applicablefor=1";
			ddltaxplan =(Spinner) findViewById(R.id.ddltaxplan);
			
			String s = sql;
			// cursor to iterate through all the rows
            Cursor c2 = null, c1 = null;
            c2         = db.rawQuery(s, null);
            
            String columnNames = "";
            // collect the column names of the tax plan cursor as a comma separated list
            for (int j = 0; j <= c2.getColumnCount() - 1; j++)
            {

                if (j == 0)
                {
                    columnNames = columnNames + c2.getColumnName(j);

                } else
                {
                    columnNames = columnNames + "," + c2.getColumnName(j);
                }
            }

            // split the columns based on delimiter.
            String[] sMatrixColumns = columnNames.split(",");

            // the first row is a "Select tax" placeholder, followed by the tax plans
            MatrixCursor ms = new MatrixCursor(sMatrixColumns);
            c2.moveToFirst();
            if (c2.getCount() > 0)
            {
            	while (c2.isAfterLast() == false)
                {
            		 // On the first plan row a "Select tax" row with 0 percent is added before
            		 // that plan, so spinner position 0 is always the placeholder. Each row is
            		 // rebuilt by joining with commas and splitting again, so a name must not
            		 // contain a comma, because MatrixCursor.addRow needs exactly one value per
            		 // column.
            		 if(c2.isFirst()){
                 		 String _id = "1";
                          String taxname = "Select tax";
                          String taxper = "0";
                          
                          String crow2 = _id + "," + taxname +  "," + taxper;
                          ms.addRow(crow2.split(","));
                          
                          _id = c2.getString(c2.getColumnIndex("_id"));
                 		  taxname = c2.getString(c2.getColumnIndex("taxname"));
                          taxper = c2.getString(c2.getColumnIndex("percent"));
                          
                          crow2 = _id + "," + taxname +  "," + taxper;
                          ms.addRow(crow2.split(","));
                 		 
                 	 }else{

                 		 String _id = c2.getString(c2.getColumnIndex("_id"));
                 		 String taxname = c2.getString(c2.getColumnIndex("taxname"));
                         String taxper = c2.getString(c2.getColumnIndex("percent"));
                     
                    
                         String crow2 = _id + "," + taxname +  "," + taxper;
                         ms.addRow(crow2.split(","));
                 		
                 	 }


                    c2.moveToNext();
                }
            }
            else{
            	
            	 // With no tax plans the spinner holds only the placeholder, so the tax percent
            	 // can be set only by typing it.
            	 String _id = "1";
                 String taxname = "Select tax";
                 String taxper = "0";
                 
                 String crow2 = _id + "," + taxname +  "," + taxper;
                 ms.addRow(crow2.split(","));
                
            }


            // wrap the rows in a merge cursor.
            Cursor mc = new MergeCursor(new Cursor[]
            { ms, c1 });
            
            if (!mc.equals(null))
            {
            	if (mc.getCount() > 0)
                {
                	 mc.moveToFirst();
                     // Copies percent and name into stitem and stitem1 in spinner order, so
                     // spinner position arg2 in the selection listener indexes both lists.
                     while (mc.isAfterLast() == false) {
                     if(mc.isFirst()){
                 		 
                 		stitem.add(mc.getString(mc.getColumnIndex("percent")));
                 		stitem1.add(mc.getString(mc.getColumnIndex("taxname")));
                 	 }else{
                 		stitem.add(mc.getString(mc.getColumnIndex("percent")));
                 		stitem1.add(mc.getString(mc.getColumnIndex("taxname")));
                 	 }
                     mc.moveToNext();
                     }

             		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context1, android.R.layout.simple_spinner_item, stitem);
             		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Mapping columns
                    String[] from = new String[]
                    { "taxname", "percent" };
                    // taxname and percent are bound to text1 and text2 of the framework spinner
                    // item layout.
                    int[] to = new int[]
                    { android.R.id.text1, android.R.id.text2 };

                    // setup adapter
                   
                    SimpleCursorAdapter sc = new SimpleCursorAdapter(context1, android.R.layout.simple_spinner_item, mc, from, to, 0);
                    sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                

                    // attach adapter to spinner
                    ddltaxplan.setAdapter(sc);
                    
            	}
           

               
            }
			
			// A selection sets the tax percent and plan name, then recomputes tax and gross when a
			// quantity is present. Example: quantity 10, rate 12.5, 5% gives amount 125, tax 6.25
			// and gross 131.25, or 126.25 with a discount of 5. Any parse error is swallowed and
			// the fields stay as they were.
			ddltaxplan.setOnItemSelectedListener(new OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> arg0, View arg1,
                        int arg2, long arg3)
                { try{
                	txttaxper.setText(stitem.get(arg2));
                	taxplan = stitem1.get(arg2);
                	
                	double taxper = Double.valueOf(txttaxper.getText().toString());
          
                	
                    if(!(editQuantity.getText().toString().equals(""))){
						double qty =Double.valueOf(editQuantity.getText().toString());
						double salerate = Double.valueOf(editPrice.getText().toString());
					
						double amount = qty * salerate;
						double tax =  (amount  * taxper / 100);
						tax = mpRoundToDecimal(tax, 2);
						txttax.setText(String.valueOf(tax));
						if (txtdiscount.getText().toString().equals("")) {
							txtdiscountper.setText("");
							double gross = amount
									+ Double.valueOf(txttax.getText().toString());
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

	                    } else {
							

							double discount = Double.valueOf(txtdiscount.getText().toString());
							double gross = amount + Double.valueOf(txttax.getText().toString()) - discount;
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

						}
						
					}
                } catch (Exception ex){
                	
                }         
                }

                public void onNothingSelected(AdapterView<?> arg0)
                {

                }

            });
			
		} catch (Exception ex) {
			Toast.makeText(context,ex.toString(), Toast.LENGTH_LONG).show();
		}

		Intent intget = getIntent();

		modify = intget.getBooleanExtra("modify", false);

		// Reopening a saved order stores its serial with orderin=true, so the next Add updates the
		// existing header instead of inserting a new one; the grid, totals and header fields are
		// then loaded and Delete is enabled.
		if (modify.equals(true)) {

			String orderno = intget.getStringExtra("orderno");
			edit = pref.edit();
			edit.putString("order_no", orderno);
			edit.putBoolean("orderin", true);
			edit.commit();
			populateGrid();
			mpShowNoofItemQty();
			mpFillData(orderno);
			btndelete.setEnabled(true);
		}
		
		Boolean backmove = false;

		if (intget.hasExtra("backmove")) {
			backmove = intget.getBooleanExtra("backmove", false);
		}
		// Returning to an order does the same restore, but mpFillDataOnBack leaves the Next
		// button's label and enabled state as they are.
		if (backmove.equals(true)) {

			String orderno = intget.getStringExtra("orderno");
			edit = pref.edit();
			edit.putString("order_no", orderno);
			edit.putBoolean("orderin", true);
			edit.commit();
			populateGrid();
			mpShowNoofItemQty();
			mpFillDataOnBack(orderno);
		}
		txttaxper.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasfocus) {
				// Runs only when the field loses focus with text in it; tax = amount × percent /
				// 100, rounded to 2 places, and the gross subtracts the discount amount only when
				// that field is not empty.
				if (hasfocus == false && !(txttaxper.getText().toString().equals(""))) {
					
					double taxper = Double.valueOf(txttaxper.getText().toString());
					if(!(editQuantity.getText().toString().equals(""))){
						double qty =Double.valueOf(editQuantity.getText().toString());
						double salerate = Float.valueOf(editPrice.getText().toString());
						double amount = qty * salerate;
						double tax =  (amount  * taxper / 100);
						tax = mpRoundToDecimal(tax, 2);
						txttax.setText(String.valueOf(tax));
						double gross;
						if (txtdiscount.getText().toString().equals("")) {
							txtdiscountper.setText("");
							 gross = amount+tax;
									 
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

						} else {
							double discount = Double.valueOf(txtdiscount
									.getText().toString());
							 gross = amount + tax - discount;

							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

						}
					
					}
					
				}
			}
		});

		txttax.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasfocus) {
			}
		});

		try {
			txtdiscountper.setOnFocusChangeListener(new OnFocusChangeListener() {

				// On leaving the discount-percent field, an empty percent gives gross = amount +
				// tax. Otherwise the discount amount is recomputed from the percent and overwrites
				// the amount field: amount 125, tax 6.25 and 4% give a discount of 5 and a gross
				// of 126.25.
				public void onFocusChange(View v, boolean hasfocus) {
					if (hasfocus == false) {

						if(!(editQuantity.getText().toString().equals(""))){

							double qty = Float.valueOf(editQuantity.getText()
									.toString());
							double salerate = Float.valueOf(editPrice.getText()
									.toString());
							double amount = qty * salerate;

							if (txtdiscountper.getText().toString().equals("")) {

								double gross = amount
										+ Double.valueOf(txttax.getText()
												.toString());
								gross = mpRoundToDecimal(gross, 2);
								txtgross.setText(String.valueOf(gross));

							} else {
								double discountper = Float
										.valueOf(txtdiscountper.getText()
												.toString());
								double discount = (amount * discountper / 100);
								discount = mpRoundToDecimal(discount, 2);
								txtdiscount.setText(String.valueOf(discount));

								double gross;

								if (txtdiscount.getText().toString().equals("")) {
									gross = amount
											+ Double.valueOf(txttax.getText()
													.toString());
									gross = mpRoundToDecimal(gross, 2);
									txtgross.setText(String.valueOf(gross));
								} else {
									double discount1 = Double.valueOf(txtdiscount.getText().toString());
									gross = Double.valueOf(txttax.getText()
											.toString())+ amount - discount1;
									gross = mpRoundToDecimal(gross, 2);
									txtgross.setText(String.valueOf(gross));

								}

							}

						}

					}
				}
			});

		} catch (Exception ex) {
			Toast.makeText(context1, ex.toString(), Toast.LENGTH_SHORT)
			.show();
		}
		txtdiscount.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasfocus) {
				// An empty discount amount clears the percent. After that the percent field
				// decides the result: with a value, the amount is recomputed from it, replacing
				// the typed amount; without one, the gross is amount + tax.
				if (hasfocus == false) {
					
					if(!(editQuantity.getText().toString().equals(""))){

					double qty = Float.valueOf(editQuantity.getText()
							.toString());
					double salerate = Float.valueOf(editPrice.getText()
							.toString());
					double amount = qty * salerate;

					double gross;
					if (txtdiscount.getText().toString().equals("")) {
						txtdiscountper.setText("");

						 gross = amount
								+ Double.valueOf(txttax.getText()
										.toString());
						gross = mpRoundToDecimal(gross, 2);
						txtgross.setText(String.valueOf(gross));

					}


					if (txtdiscountper.getText().toString().equals("")) {

						 gross = amount
								+ Double.valueOf(txttax.getText()
										.toString());
						gross = mpRoundToDecimal(gross, 2);
						txtgross.setText(String.valueOf(gross));

					} else {
						double discountper = Float
								.valueOf(txtdiscountper.getText()
										.toString());
						double discount = (amount * discountper / 100);
						discount = mpRoundToDecimal(discount, 2);
						txtdiscount.setText(String.valueOf(discount));

						
						if (txtdiscount.getText().toString().equals("")) {
							 gross = amount
									+ Double.valueOf(txttax.getText()
											.toString());
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));
							

						} else {
							double discount1 = Double.valueOf(txtdiscount.getText().toString());
							 gross =  amount + Double.valueOf(txttax.getText().toString())- discount1;
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));
							
						}

					}
					}
				}
			}
		});

		// Runs on both gaining and losing focus; it recomputes only when quantity and price both
		// hold text, and an empty tax percent counts as 0.
		editQuantity.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasfocus) {
					
					double taxper = txttaxper.getText().toString().equals("") ? 0 : Double.valueOf(txttaxper.getText().toString());
					if(!(editQuantity.getText().toString().equals("")) && !(editPrice.getText().toString().equals(""))){
						double qty =Double.valueOf(editQuantity.getText().toString());
						double salerate = Double.valueOf(editPrice.getText().toString());
						double amount = qty * salerate;
						double tax =  (amount  * taxper / 100);
						tax = mpRoundToDecimal(tax, 2);
						txttax.setText(String.valueOf(tax));
						double gross;
						if (txtdiscount.getText().toString().equals("")) {

							 gross = amount
									+ Double.valueOf(txttax.getText()
											.toString());
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

						} else {
							double discount = Double.valueOf(txtdiscount
									.getText().toString());

							 gross = amount + Double.valueOf(txttax.getText()
									.toString()) - discount;
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));

						}
					}
			}
		});
		editPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasfocus) {
				// Each condition joins two string tests with ||, and no string equals both "" and
				// "0", so every field is parsed. An empty or non-numeric price, quantity, tax
				// percent or tax jumps to the outer catch, and tax and gross are left unchanged.
				if (hasfocus == false) {
					double salerate = 0;
					double qty = 0;
					double taxper = 0;
					double tax = 0;
					double discountper = 0;
					double discount = 0;
					double gross = 0;
					double amount = 0 ;
					
					try {

						if (!(editPrice.getText().toString().equals("")) || ! (editPrice.getText().toString().equals("0"))){
							salerate = Double.valueOf(editPrice.getText().toString());
						}
						if (!(editQuantity.getText().toString().equals("")) || !(editQuantity.getText().toString().equals("0"))){
							qty = Double.valueOf(editQuantity.getText().toString());
						}
						if (!(txttaxper.getText().toString().equals("")) || !(txttaxper.getText().toString().equals("0"))){
							taxper = Double.valueOf(txttaxper.getText().toString());
						}
						if (!(txttax.getText().toString().equals("")) || !(txttax.getText().toString().equals("0"))){
							tax = Double.valueOf(txttax.getText().toString());
						}
						
						try{
							// The discount fields have their own catches, so an empty discount
							// percent or amount just stays 0 and the gross is still computed.
							if (!(txtdiscountper.getText().toString().equals("")) || !(txtdiscountper.getText().toString().equals("0"))){
								discountper = Double.valueOf(txtdiscountper.getText().toString());
							}
						}catch(Exception ex){
							
						}
						
						try{
							if (!(txtdiscount.getText().toString().equals("")) || !(txtdiscount.getText().toString().equals("0"))){
								discount = Double.valueOf(txtdiscount.getText().toString());
							}
						}catch(Exception ex){
							
						}
						
						amount = qty * salerate;
						tax =  (amount  * taxper / 100);
						tax = mpRoundToDecimal(tax, 2);
						txttax.setText(String.valueOf(tax));
						 gross = amount + tax
									- discount;
							gross = mpRoundToDecimal(gross, 2);
							txtgross.setText(String.valueOf(gross));
						}catch (Exception ex) {

						}

					}

				
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Most items delete the order under the sno field, show the rejected message, open another
		// screen and finish; the two sale items only show a message and keep the order.
		int id = item.getItemId();

		if (id == R.id.orderin1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, orderin_141116.class);
			startActivity(intent);
			finish();

			return true;
		}

		if (id == R.id.orderlist1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, orderlist.class);
			startActivity(intent);
			finish();
			return true;
		}

		if (id == R.id.sale1) {
			Toast.makeText(
					this,
					"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
					Toast.LENGTH_SHORT).show();
			return true;
		}

		if (id == R.id.salelist1) { 
			Toast.makeText(
					this,
					"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
					Toast.LENGTH_SHORT).show();
			return true;
		}

		if (id == R.id.party1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, partylist.class);
			startActivity(intent);
			finish();
			return true;
		}

		if (id == R.id.product1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, productlist.class);
			startActivity(intent);
			finish();

			return true;
		}

		if (id == R.id.stock1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, stocklist.class);
			startActivity(intent);
			finish();

			return true;
		}

		// Logging out also clears every key in "MyPrefs", including order_no and orderin, before
		// returning to MainActivity.
		if (id == R.id.logout1) {
			finish();
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			editor.commit();
			Intent intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			finish();
			return true;
		}

		// Deletes the order, then finishes and ends the whole process.
		if (id == R.id.exit1) {
			deleteorder(sno);
			Toast.makeText(context, "Order successfully rejected.",
					Toast.LENGTH_LONG).show();
			finish();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Lists parties with accounttype 1 as "pname-pcode-address1" and appends each code and city to
	 * partylist and addresslist in the same order. Any error is swallowed, and whatever was
	 * gathered so far is returned.
	 */
	public ArrayList<String> getTableValues() {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);
			Cursor allrows = mydb.rawQuery(
					"SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc",
					null);

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					my_array.add(NAME + "-"
							+ allrows.getString(allrows.getColumnIndex("pcode"))
							+ "-"
							+ allrows.getString(allrows
									.getColumnIndex("address1")));
					partylist.add(allrows.getString(allrows
							.getColumnIndex("pcode")));
					addresslist.add(allrows.getString(allrows
							.getColumnIndex("city")));
				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	/**
	 * Exact-name match; it clears the parallel lists first and returns bare names rather than the
	 * hyphenated form.
	 */
	public ArrayList<String> getTableValuesWithSearch(String strSearch) {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);
			Cursor allrows = mydb.rawQuery(
					"SELECT * FROM party WHERE accounttype=1 AND pname =?",
					new String[] { String.valueOf(strSearch) });
			partylist.clear();
			addresslist.clear();

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					my_array.add(NAME);
					partylist.add(allrows.getString(allrows
							.getColumnIndex("pcode")));
					addresslist.add(allrows.getString(allrows
							.getColumnIndex("city")));
				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	public ArrayList<String> mpGetHqtr() {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);

			String mpstr;
			pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String usercode = pref1.getString("usercode", "0");
			String[] args = null;

			// A missing or "0" usercode lists every district; any other code lists only the
			// district of that party, found through the operator and party join.
			if (usercode.equals("0")) {
				mpstr = "select districtno,districtname from district ";
			} else {
				mpstr = "SELECT d.districtname,d.districtno FROM OPERATOR AS O  INNER JOIN PARTY AS P ON O.PCODE=P.PCODE  inner join district as d on d.districtno=p.partydistrict where p.pcode=?";
				args = new String[] { usercode };
			}
			Cursor allrows = mydb.rawQuery(mpstr, args);

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("districtname"));
					my_array.add(NAME
							+ "-"
							+ allrows.getString(allrows
									.getColumnIndex("districtno")));

				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	public ArrayList<String> getHqtrWithSearch(String strSearch) {
		ArrayList<String> my_array = new ArrayList<String>();
		try {

			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);

			String mpstr;

			// Falls back to the current pcode when no usercode is stored; the non-zero branch
			// filters on pcode and an exact district name.
			String usercode = pref1.getString("usercode", pcode);
			String[] args;

			if (usercode.equals("0")) {
				mpstr = "select districtno,districtname from district  where districtname =?";
				args = new String[] { String.valueOf(strSearch) };
			} else {
				mpstr = "SELECT d.districtname,d.districtno FROM OPERATOR AS O  INNER JOIN PARTY AS P ON O.PCODE=P.PCODE  inner join district as d on d.districtno=p.partydistrict  where p.pcode=?"
						+ " AND districtname =?";
				args = new String[] { String.valueOf(pcode),
						String.valueOf(strSearch) };

			}
			Cursor allrows = mydb.rawQuery(mpstr, args);

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("districtname"));
					my_array.add(NAME
							+ "-"
							+ allrows.getString(allrows
									.getColumnIndex("districtno")));
				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	/**
	 * Re-attaches the full party list that was loaded in onCreate, dropping any district filter.
	 */
	private void mpBindPartyAll() {
		my_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,
				my_array_party);
		my_Adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);

	}

	private void mpBindParty(String hqtrcode) {
		ArrayList<String> my_array = new ArrayList<String>();
		// mpGetParty also appends the matching codes and cities to partylist and addresslist.
		my_array = mpGetParty(hqtrcode);
		ArrayAdapter my_Adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_row, my_array);
		my_Adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);
	}

	public ArrayList<String> mpGetParty(String hqtrcode) {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);

			String mpstr;
			String[] args = null;
			// A non-numeric code makes parseInt throw; the catch then returns an empty list.
			if (Integer.parseInt(hqtrcode) == 0) {
				mpstr = "SELECT * FROM party WHERE accounttype=1  ORDER BY pname asc";
			} else {
				mpstr = "SELECT * FROM party WHERE accounttype=1 and partydistrict=?"
						+ " ORDER BY pname asc";
				args = new String[] { hqtrcode };
			}

			Cursor allrows = mydb.rawQuery(mpstr, args);

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					my_array.add(NAME
							+ "-"
							+ allrows.getString(allrows.getColumnIndex("pcode"))
							+ "-"
							+ allrows.getString(allrows
									.getColumnIndex("address1")));
					partylist.add(allrows.getString(allrows
							.getColumnIndex("pcode")));
					addresslist.add(allrows.getString(allrows
							.getColumnIndex("city")));
				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	public ArrayList<String> getTableValues_product() {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);

			// distinct keeps one entry per product even when the stock join yields several rows;
			// each entry is "pname-pno1", and the names also go into productname.
			String strquery = "SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			  Cursor allrows = mydb.rawQuery(strquery, null);
			

			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					String id = allrows.getString(allrows
							.getColumnIndex("pno1"));

					my_array.add(NAME + "-" + id);

					productname.add(NAME);
				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	public ArrayList<String> getTableValues_product_by_group(String groupname) {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);
			String strquery;
			String[] args = null;
			// The "ALL" entry added by groupcount selects every product; any other name filters on
			// p.groupname. The cached lists are cleared only when rows come back.
			if (groupname == "ALL") {
				strquery = "SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			} else {
				strquery = "SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.groupname=? ORDER BY p.pname asc";
				args = new String[] { groupname };
			}

			Cursor allrows = mydb.rawQuery(strquery, args);

			if (allrows.moveToFirst()) {
				actualrate.clear();
				productid.clear();
				productname.clear();
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					String id = allrows.getString(allrows
							.getColumnIndex("pno1"));

					my_array.add(NAME + "-" + id);

					productname.add(NAME);

				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	public ArrayList<String> getTableValues_product_by_company(
			String companynameid) {
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,
					null);
			String strquery;
			String[] args = null;
			// The "0" id added by companycount selects every product; any other id matches
			// p.company against a party code from companycount.
			if (companynameid == "0") {
				strquery = "SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			} else {
				strquery = "SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1 where p.company=?"
						+ " ORDER BY p.pname asc";
				args = new String[] { companynameid };
			}

			Cursor allrows = mydb.rawQuery(strquery, args);

			if (allrows.moveToFirst()) {
				actualrate.clear();
				productid.clear();
				productname.clear();
				do {
					String NAME = allrows.getString(allrows
							.getColumnIndex("pname"));
					String id = allrows.getString(allrows
							.getColumnIndex("pno1"));

					my_array.add(NAME + "-" + id);

					productname.add(NAME);

				} while (allrows.moveToNext());
			}

			allrows.close();
			mydb.close();

		} catch (Exception ex) {

		}

		return my_array;
	}

	@Override
	public void onClick(View views) {

		if (views == btnNext) {
			// Clears the orderin flag and then requires at least one detail line under the stored
			// serial before moving on.
			String sno = pref.getString("order_no", "");
			edit = pref.edit();
			edit.putBoolean("orderin", false);
			edit.commit();
			Cursor cr = db
					.rawQuery(
							"SELECT * FROM  orderindetail  WHERE serialno=?",
							new String[] { sno });
			if (cr.getCount() == 0) {
				Toast.makeText(this, "Please, Add at least one item !",
						Toast.LENGTH_LONG).show();
				return;
			} 

			edit = pref.edit();
			// Stores ordertype 2 for the next screen. A new order goes to orderdetail with its
			// serial; a reopened order returns to orderlist. The pagetype extra must be numeric,
			// since it is parsed with parseInt.
			edit.putInt("ordertype", 2);
			edit.commit();

			String pagetype = "0";
			Intent intGet = getIntent();
			try {
				if (intGet.getStringExtra("pagetype") != null) {
					pagetype = intGet.getStringExtra("pagetype");
				}
			} catch (Exception ex) {

			}

			if (modify.equals(false)) {

				Intent inthome12 = new Intent(context, orderdetail.class);

				inthome12.putExtra("orderno", sno);
				inthome12.putExtra("pagetype", pagetype);
				if (Integer.parseInt(pagetype) == 0) {
					startActivity(inthome12);
					finish();
				} else {
					startActivity(inthome12);
					finish();
				}
			} else {

				Intent inthome12 = new Intent(context, orderlist.class);
				inthome12.putExtra("pagetype", pagetype);
				if (Integer.parseInt(pagetype) == 0) {
					startActivity(inthome12);
					finish();
				} else {
					startActivity(inthome12);
					finish();
				}
			}
		}

		if (views == btnAdd) {
			// Checks party, product, quantity and price in that order; the first empty one gets
			// focus and Add stops there.
			if (autoComplete.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG)
						.show();
				autoComplete.requestFocus();
				return;
			}
			if (autoCompleteProduct.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG)
						.show();
				autoCompleteProduct.requestFocus();
				return;
			}
			if (editQuantity.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG)
						.show();
				editQuantity.requestFocus();
				return;
			}
			if (editPrice.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG)
						.show();
				editPrice.requestFocus();
				return;
			}

			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
			// The detail line's own key is a timestamp down to the second.
			String snodetail = sdfx.format(new Date());
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String orderDate = df.format(c.getTime());

			sno = pref.getString("order_no", "");
			salespersonno = pref.getString("pcode", "");

			String noofitems = "0";
			String total = "0";
			String gross = "0";

			Boolean flag = pref.getBoolean("orderin", false);
			// The header row is inserted only on the first Add for this serial, with zero totals;
			// setting orderin true makes later Adds update it instead.
			if (flag == false) {

				db.execSQL("INSERT INTO orderin(serialno, date, pcode, noofitem, total, gross, salespersonno)"
						+ " VALUES(?,?,?,?,?,?,?);", new Object[] { sno,
						orderDate, pcode, noofitems, total, gross,
						salespersonno });
				edit = pref.edit();
				edit.putBoolean("orderin", true);
				edit.commit();

			}
			// The line stores the product's pno1 from the last product or batch choice, not the
			// text shown in the field.
			String productName = pno_one;

			String quantity = editQuantity.getText().toString();
			String rate = editPrice.getText().toString();

			EditText txtbatchno = (EditText) findViewById(R.id.txtBatchno);
			EditText txtmrp = (EditText) findViewById(R.id.txtmrp);

			String batchno = txtbatchno.getText().toString();

			float q = Float.parseFloat(quantity);
			String mrp = txtmrp.getText().toString();

			// The line amount is rate × quantity computed in float and rounded to 2 places, for
			// example 12.5 × 10 = 125.0.
			String amount = String.valueOf(mpRoundToDecimal(
					Double.valueOf(Float.toString(Float.parseFloat(rate) * q)),
					2));
			
			// Tax and gross are recomputed from the current quantity, price and percent before
			// they are read, so the saved line matches what is on screen.
			try{
				double taxper;
				if (txttaxper.getText().toString().equals("")) {
					 taxper = 0 ;
				}else{
					taxper = Double.valueOf(txttaxper.getText().toString());
				}
				if(!(editQuantity.getText().toString().equals(""))){
					double qty =Double.valueOf(editQuantity.getText().toString());
					double salerate = Double.valueOf(editPrice.getText().toString());
					double amount1 = qty * salerate;
					double tax =  (amount1  * taxper / 100);
					tax = mpRoundToDecimal(tax, 2);
					txttax.setText(String.valueOf(tax));
					double gross1;
					
					if (txtdiscount.getText().toString().equals("")) {

						txtdiscountper.setText("");
						if (txttax.getText().toString().equals("")) {
							gross1 = amount1+0;
						}else{
							gross1 = amount1 + Double.valueOf(txttax.getText().toString()) ;
						}
						
								 
						gross1 = mpRoundToDecimal(gross1, 2);
						txtgross.setText(String.valueOf(gross1));
						
					
					} 
					else{
						double discount1 ;
						if (txtdiscount.getText().toString().equals("")) {
							discount1 = 0;
						}else{
							 discount1  =  Double.valueOf(txtdiscount.getText().toString());
						}
						double tax1 ;
						if (txttax.getText().toString().equals("")) {
							tax1 = 0;
						}else{
							tax1 = Double.valueOf(txttax.getText().toString());
						}

					 gross1 = amount1 + Double.valueOf(tax1)  - discount1;

					gross1 = mpRoundToDecimal(gross1, 2);
					txtgross.setText(String.valueOf(gross1));

					}
					
				}
			}catch (Exception ex) {
				Toast.makeText(context1, ex.toString(), Toast.LENGTH_SHORT)
				.show();
			}
			
			 double taxamount = Double.valueOf(txttax.getText().toString());
			 
			 double discountamount;
			 if (txtdiscount.getText().toString().equals("")) {
				 discountamount = 0;
			 }else{
				 discountamount = Double.valueOf(txtdiscount.getText().toString());
			 }
			
			 double netamount = Double.valueOf(txtgross.getText().toString());
			 String taxper = "0";
			 String discountper = "0";
			
			 if (!(txttaxper.getText().toString().equals(""))){
			
				 taxper = txttaxper.getText().toString();
			
			 }
			
			 if (!(txtdiscountper.getText().toString().equals(""))){
			
			 discountper = txtdiscountper.getText().toString();
			
			 }
			 
			 // The placeholder plan is saved as an empty name; any real plan name is kept as
			 // chosen.
			 String taxplan1 = "";
			 if (!taxplan.toUpperCase().trim().equals("SELECT TAX")){
				 taxplan1 =  taxplan;
			 }

			// Serial, product and batch together identify a line, so adding the same product and
			// batch again deletes the old line and inserts the new one instead of keeping both.
			String mpstr = "SELECT * FROM  orderindetail  WHERE serialno=?"
					+ " and pno_one=? and batchno=?";

			Cursor cr = db.rawQuery(mpstr, new String[] { sno,
					String.valueOf(pno_one), batchno });

			if (cr.getCount() > 0) {
				mpstr = "delete FROM  orderindetail  WHERE serialno=?"
						+ " and pno_one=? and batchno=?";
				db.execSQL(mpstr, new Object[] { sno,
						String.valueOf(pno_one), batchno });
			}

			mpstr = "INSERT INTO orderindetail(snodetail, serialno, pno_one, quantity, free, rate, amount,batchno,mrp,tax,discount,taxplan,netamountt,discountper,taxper)"
					+ " VALUES(?,?,?,?,'0',?,?,?,?,?,?,?,?,?,?);";

			db.execSQL(mpstr, new Object[] { snodetail, sno,
					String.valueOf(productName), quantity, rate, amount,
					batchno, mrp, String.valueOf(taxamount),
					String.valueOf(discountamount), taxplan1,
					String.valueOf(netamount), discountper, taxper });

			Cursor cr1 = db.rawQuery(
					"SELECT * FROM  orderindetail  WHERE serialno=?",
					new String[] { sno });

			if (cr1.getCount() == 0) {
				textView4.setText("Items : 0");
			} else {

				// The item count is the number of detail rows; the order total is the SQL sum of
				// line amounts rounded to 2 places, read from the first row of the result.
				textView4.setText("Items : " + cr1.getCount());

				List<Double> totalamount = new ArrayList<Double>();
				Cursor crAmount = db
						.rawQuery(
								"SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?",
								new String[] { sno });
				if (crAmount.moveToFirst()) {
					do {
						String pdate = crAmount.getString(0);
						double tota1 = crAmount.getDouble(0);

						totalamount.add(crAmount.getDouble(0));
					} while (crAmount.moveToNext());
				}

				txtpriceshow.setText("Total : Rs. "
						+ String.valueOf(totalamount.get(0)));

				// amount now holds the order total, which the header update below writes into both
				// total and gross.
				amount = String.valueOf(mpRoundToDecimal(Double
						.valueOf(Double.toString(totalamount.get(0))), 2));
			}

			if (pref.getBoolean("orderin", false)) {
				db.execSQL("UPDATE orderin SET noofitem=?, total=?, gross=?"
						+ "   WHERE serialno=?;", new Object[] {
						String.valueOf(cr1.getCount()), amount, amount, sno });

			}

			// Header tax, discount and net amount are rebuilt as sums over all lines of the order,
			// so they follow every replacement and deletion.
			mpstr = "update orderin set tax =(select sum(tax) from orderindetail where serialno=?), " +
					" discount=(select sum(discount) from orderindetail where serialno=?)," +
					" netamount=(select sum(netamountt) from orderindetail where serialno=?) where serialno=?";
			
			db.execSQL(mpstr, new Object[] { sno, sno, sno, sno });
			clearall();

			Toast.makeText(this, "Data successfully saved.", Toast.LENGTH_LONG)
					.show();

			editQuantity.setText("");
			editPrice.setText("");
			autoCompleteProduct.setText("");
			txtbatchno.setText("");
			txtmrp.setText("");
			autoCompleteProduct.requestFocus();

			// The entry fields are reset for the next product, but the tax plan spinner keeps its
			// current selection.
			txttaxper.setText("0");
			txttax.setText("0");
			txtdiscountper.setText("");
			txtdiscount.setText("");
			txtgross.setText("");
			

			populateGrid();
		}

		if (views == btnReject) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle("Digital PMS");
			alertDialogBuilder.setMessage("Do you want to reject this order?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									// A new order is deleted on rejection; a reopened saved order
									// is kept, and only the in-progress keys are reset.
									if (modify.equals(false)) {
										deleteorder(sno);
									}

									dialog.cancel();
									edit = pref.edit();
									edit.remove("order_no");
									edit.putBoolean("orderin", false);
									edit.commit();

									Toast.makeText(context,
											"Order successfully rejected.",
											Toast.LENGTH_LONG).show();

									String pagetype = "0";
									Intent intent = getIntent();
									try {
										if (intent.getStringExtra("pagetype") != null) {
											pagetype = intent
													.getStringExtra("pagetype");
										}
									} catch (Exception ex) {

									}

									// A reopened order returns to orderlist; a new one goes to
									// EntryActivity when pagetype is 0 and to homrgrid otherwise.
									if (modify.equals(true)) {
										Intent in = new Intent(context,
												orderlist.class);
										in.putExtra("pagetype", pagetype);

										Intent in1 = new Intent(context,
												orderlist.class);
										in1.putExtra("pagetype", pagetype);

										if (Integer.parseInt(pagetype) == 0) {
											startActivity(in);
											finish();
										} else {
											startActivity(in1);
											finish();

										}
									} else {
										Intent in = new Intent(context,
												EntryActivity.class);
										in.putExtra("pagetype", pagetype);
										Intent in1 = new Intent(context,
												homrgrid.class);

										if (Integer.parseInt(pagetype) == 0) {
											startActivity(in);
											finish();
										} else {
											startActivity(in1);
											finish();

										}
									}
								}
							}).setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} else {

			if (views == btnAddParty) {

				// Opens the add-party screen and finishes this one; the order keys in the
				// preferences are left as they are.
				Intent intent = new Intent(getBaseContext(), addpartyname.class);
				startActivity(intent);
				finish();
			}

			if (views == btndelete) {

				// Deletion is offered only for a reopened saved order; it removes the header and
				// every line under the stored serial, then opens orderlist.
				if (modify.equals(true)) {

					final String sno1 = pref.getString("order_no", "");
					InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					alertDialogBuilder.setTitle("Digital PMS");
					alertDialogBuilder
							.setMessage(
									"Do you want to delete order no " + sno1
											+ " ?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											String pagetype = "0";

											Intent intent = getIntent();
											try {
												if (intent.getStringExtra("pagetype") != null) {
													pagetype = intent
															.getStringExtra("pagetype");
												}

											} catch (Exception ex) {

											}
											try {
												db = context1
														.openOrCreateDatabase(
																DB_PATH1
																		+ DB_NAME1,
																SQLiteDatabase.OPEN_READWRITE,
																null);

											} catch (Exception ex) {

											}

											String mpstr = "delete from orderin where serialno=?";
											db.execSQL(mpstr, new Object[] { sno1 });

											mpstr = "delete from orderindetail where serialno=?";
											db.execSQL(mpstr, new Object[] { sno1 });

											Toast.makeText(
													getApplicationContext(),
													"Order No. " + sno1
															+ " deleted successfully.",
													Toast.LENGTH_SHORT).show();
											Intent in = new Intent(context,
													orderlist.class);
											in.putExtra("pagetype", pagetype);

											Intent in1 = new Intent(context,
													orderlist.class);
											in1.putExtra("pagetype", pagetype);

											if (Integer.parseInt(pagetype) == 0) {
												startActivity(in);
												finish();
											} else {
												startActivity(in1);
												finish();

											}

										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				}
			}
		}
	}

	public void CountItems() {
		// Also loads the stored serial into the sno field, which the menu handler later passes to
		// deleteorder.
		sno = pref.getString("order_no", "");
		List<Double> totalamount = new ArrayList<Double>();
		Cursor cr = db.rawQuery(
				"SELECT * FROM  orderindetail  WHERE serialno=?",
				new String[] { sno });
		if (cr.getCount() == 0) {
			textView4.setText("Items : 0");
			txtpriceshow.setText("Total : Rs. 0.00");
		} else {
			Cursor crAmount = db
					.rawQuery(
							"SELECT  ROUND(SUM(amount),2) as TOTAL  FROM  orderindetail  WHERE serialno=?",
							new String[] { sno });
			if (crAmount.moveToFirst()) {
				do {
					String pdate = crAmount.getString(0);
					double tota1 = crAmount.getDouble(0);

					totalamount.add(crAmount.getDouble(0));
				} while (crAmount.moveToNext());
			}

			txtpriceshow.setText("Total : Rs. "
					+ String.valueOf(totalamount.get(0)));

			textView4.setText("Items : " + cr.getCount());
		}

	}

	/**
	 * Builds one SpinnerObject per product, with the MRP as id and the product name as value; it
	 * reads through db and closes db when done.
	 */
	public List<SpinnerObject> getAllLabels() {
		List<SpinnerObject> labels = new ArrayList<SpinnerObject>();
		mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
		// Select All Query
		String selectQuery = "SELECT  * FROM product";

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				labels.add(new SpinnerObject(cursor.getString(cursor
						.getColumnIndex("mrp")), cursor.getString(cursor
						.getColumnIndex("pname"))));
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return labels;
	}

	public void deleteorder(String sno) {

		// Removes the header first and then every line of that serial, as two separate statements.
		db.execSQL("DELETE FROM orderin  WHERE serialno=?;", new Object[] { sno });
		db.execSQL("DELETE FROM orderindetail  WHERE serialno=?;", new Object[] { sno });

	}

	public void clearall() {

		editPrice.setText("");
		editQuantity.setText("");
	}

	public void groupcount() {
		// Distinct rows grouped by groupname give one entry per group. "ALL" is prepended only
		// when at least one row exists, so an empty product table leaves the group dialog empty.
		mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
		Cursor allrowsz = mydb.query(true, "product", new String[] { "pname",
				"groupname" }, null, null, "groupname", null, null, null);
		int xy = 0;

		if (allrowsz.moveToFirst()) {
			groupname.add("ALL");
			do {
				String NAME = allrowsz.getString(allrowsz
						.getColumnIndex("groupname"));
				groupname.add(NAME);
				groupitems[xy] = NAME;
				xy = xy + 1;
			} while (allrowsz.moveToNext());
		}
	}

	public void companycount() {
		// Parties with accounttype 2 form the company list; "ALL" with id "0" is prepended when
		// any exist, so index i in companyname matches index i in companynameid.
		mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);

		Cursor allrowsz = mydb.rawQuery(
				"select * from party  where accounttype=2 order by pname",
				null);
		if (allrowsz.moveToFirst()) {
			companyname.add("ALL");
			companynameid.add("0");
			do {
				String NAME = allrowsz.getString(allrowsz
						.getColumnIndex("pname"));
				String id = allrowsz.getString(allrowsz.getColumnIndex("pcode"));

				companyname.add(NAME);
				companynameid.add(id);

			} while (allrowsz.moveToNext());

		}
	}

	/**
	 * A holder pairing an id string with a display string; toString returns the display string,
	 * which is what adapter views show.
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

		public String toString() {
			return databaseValue;
		}
	}

	@Override
	public void onPositiveClick(int position) {
		this.position = position;

		// Option 0 opens a product-group list; choosing a group swaps the product field's adapter
		// for that group's products. The field is cleared and focused before the dialog opens.
		if (position == 0) {

			final ArrayAdapter gpadapter = new ArrayAdapter(this,
					R.layout.alertspinner_row, groupname);
			gpadapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			builder3.setTitle("Select Product Group");
			builder3.setAdapter(gpadapter,

			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ArrayList<String> group_product = new ArrayList<String>();
					group_product = getTableValues_product_by_group(groupname
							.get(which).toString());

					ArrayAdapter my_Adapter_group_product = new ArrayAdapter<String>(
							orderin_141116.this, R.layout.spinner_row,
							group_product);
					my_Adapter_group_product
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					autoCompleteProduct.setAdapter(my_Adapter_group_product);
				}
			});
			autoCompleteProduct.setText("");
			autoCompleteProduct.requestFocus();
			AlertDialog dialog2 = builder3.create();
			dialog2.show();
		}

		// Option 1 opens a company list; choosing a company swaps in that company's products and
		// only then clears and focuses the field.
		if (position == 1) {

			final ArrayAdapter companyadapter = new ArrayAdapter(this,
					R.layout.alertspinner_row, companyname);
			companyadapter
					.setDropDownViewResource(android.R.layout.simple_list_item_checked);
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			builder3.setTitle("Select Company");
			builder3.setAdapter(companyadapter,

			new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					ArrayList<String> company_product = new ArrayList<String>();
					company_product = getTableValues_product_by_company(companynameid
							.get(which).toString().trim());

					ArrayAdapter my_Adapter_company_product = new ArrayAdapter<String>(
							orderin_141116.this, R.layout.spinner_row,
							company_product);
					my_Adapter_company_product
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					autoCompleteProduct
							.setAdapter(my_Adapter_company_product);
					autoCompleteProduct.setText("");
					autoCompleteProduct.requestFocus();

				}
			});

			AlertDialog dialog3 = builder3.create();
			dialog3.show();

		}
	}

	private void hideKeyboard() {
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly; with no
			// focused view nothing is done.
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	public static void populateGrid() {

		try {
			String s = pref.getString("order_no", "");

			// context1 must be an instance of this activity, set in onCreate, because the cast
			// reaches the instance method getAllOrderDetails; any failure is swallowed and the
			// grid keeps its previous adapter.
			Cursor c = ((orderin_141116) context1).getAllOrderDetails(s);
			if (c != null) {

				String[] from = new String[] { "pname", "rate", "quantity",
						"amount", "batchno", "pno1","taxplan","taxper","tax","discountper","discount","netamountt" };
				int[] to = new int[] { R.id.txtproduct,
						R.id.txtrate,
						R.id.txtquantity,
						R.id.txttotal,
						R.id.txtbatch,
						R.id.txtpno1,
						R.id.txttaxplan,
						R.id.txttaxper,
						R.id.txttax,
						R.id.txtdiscper,
						R.id.txtdisc,
						R.id.txtgross,
						};

				OinProductCursorAdapter oca = new OinProductCursorAdapter(
						context1, R.layout.oinproductgridrow, c, from, to, 0);

				grd.setAdapter(oca);
			}

		} catch (Exception ex) {

		}
	}
	public static void populateGrid(String pno1,String batchno) {

		try {
			String s = pref.getString("order_no", "");

			// Shows every line of the order except the one being edited, so that line is not
			// listed twice while its values sit in the entry fields.
			Cursor c = ((orderin_141116) context1).getAllOrderDetails(s,pno1,batchno);
			if (c != null) {

				String[] from = new String[] { "pname", "rate", "quantity",
						"amount", "batchno", "pno1","taxplan","taxper","tax","discountper","discount","netamountt" };
				int[] to = new int[] { R.id.txtproduct,
						R.id.txtrate,
						R.id.txtquantity,
						R.id.txttotal,
						R.id.txtbatch,
						R.id.txtpno1,
						R.id.txttaxplan,
						R.id.txttaxper,
						R.id.txttax,
						R.id.txtdiscper,
						R.id.txtdisc,
						R.id.txtgross,
						};

				OinProductCursorAdapter oca = new OinProductCursorAdapter(
						context1, R.layout.oinproductgridrow, c, from, to, 0);

				grd.setAdapter(oca);
			}

		} catch (Exception ex) {
			Toast.makeText(context1,ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	Cursor getAllOrderDetails(String serialno) {

		String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "PMSDB" + File.separator;
		String DBNAME = DB_PATH1 + "pmsapp.db";

		// snodetail is renamed _id for the cursor adapter; the left joins keep a line even when
		// its header or product row is missing, in which case pname comes back null.
		String mpstr = " Select snodetail as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ,oin.total as total,oin.noofitem as noofitem,ifnull(o.batchno,'') as batchno,o.pno_one as pno1," +
				" o.tax,o.discount,o.taxplan,o.netamountt,o.discountper,o.taxper from  " +
				" orderindetail o " +
				" left outer join orderin oin on oin.serialno=o.serialno " +
				" left outer join product p on p.pno1=o.pno_one  " +
				" WHERE o.serialno=?";

		Cursor cur = db
				.rawQuery(
						mpstr,
						new String[] { serialno });
		return cur;

	}
	Cursor getAllOrderDetails(String serialno,String pno1,String batchno) {

		String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "PMSDB" + File.separator;
		String DBNAME = DB_PATH1 + "pmsapp.db";

		// The filter (not product or not batch) excludes only the line whose product and batch
		// both match: with P1/B1 being edited, P1/B2 and P2/B1 still appear.
		String mpstr = " Select snodetail as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ,oin.total as total,oin.noofitem as noofitem,ifnull(o.batchno,'') as batchno,o.pno_one as pno1," +
				" o.tax,o.discount,o.taxplan,o.netamountt,o.discountper,o.taxper from  " +
				" orderindetail o " +
				" left outer join orderin oin on oin.serialno=o.serialno " +
				" left outer join product p on p.pno1=o.pno_one  " +
				" WHERE o.serialno=?" +
				" and (o.pno_one not in(?)" +
				"  or o.batchno not in(?))";

		Cursor cur = db
				.rawQuery(
						mpstr,
						new String[] { serialno, pno1, batchno });
		return cur;

	}
	
	public static void mpEditProduct(String pno_one1,String batchno) {

		// Loads the line stored under the current serial with this product and batch into the
		// entry fields; pno_one is set first so that the next Add targets this product.
		String s = pref.getString("order_no", "");
		pno_one = pno_one1;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

		} catch (Exception ex) {

		}

		String mpstr = "select od.pno_one as pno1,p.pname,od.quantity,od.rate,batchno,od.mrp," +
				" od.tax,od.discount,od.taxplan,od.netamountt,od.discountper,od.taxper from orderindetail as od" +
				" inner join orderin as o on o.serialno=od.serialno" +
				" inner join product as p on p.pno1=od.pno_one where od.serialno=?"
				+ " and od.pno_one=? and od.batchno=?";

		Cursor c = db.rawQuery(mpstr, new String[] { s, pno_one, batchno });
		if (!c.equals(null) && c.getCount() > 0) {
			c.moveToFirst();

			txtbatchno.setText(c.getString(c.getColumnIndex("batchno")));
			txtmrp.setText(c.getString(c.getColumnIndex("mrp")));
			editQuantity.setText(c.getString(c.getColumnIndex("quantity")));
			editPrice.setText(c.getString(c.getColumnIndex("rate")));
			autoCompleteProduct.setText(c.getString(c.getColumnIndex("pname")));
			
			
			txttaxper.setText(c.getString(c.getColumnIndex("taxper")));
            txttax.setText(c.getString(c.getColumnIndex("tax")));
          
            txtdiscountper.setText(c.getString(c.getColumnIndex("discountper")));
            txtdiscount.setText(c.getString(c.getColumnIndex("discount")));
            txtgross.setText(c.getString(c.getColumnIndex("netamountt")));
            
            
            String taxplan = "" ;
            try{
            	taxplan = c.getString(c.getColumnIndex("taxplan"));
            }catch(Exception ex){
            	
            }
            
            // Selects the first spinner plan whose name matches the saved plan, ignoring case;
            // setting i to the list size ends the loop.
            for(int i=0;i<=stitem1.size()-1;i++){
            	if (stitem1.get(i).toUpperCase().equals(taxplan.toUpperCase())){
            		ddltaxplan.setSelection(i);
            		i = stitem1.size();
            	}
            }

			String s1 = "delete from orderindetail where serialno='" + s
					+ "' and pno_one='" + pno_one + "' and batchno='" + batchno + "'";

			// The edited line is hidden from the grid but stays in the table until the next Add
			// with the same product and batch deletes it and inserts the new values.
			populateGrid(pno_one,batchno);
			
			
			mpShowNoofItemQty(pno_one,batchno);
			
			
			
		}
	}

	/**
	 * The product and batch arguments are not used in the queries, so this counts and totals every
	 * line of the order, the same as the no-argument form.
	 */
	public static void mpShowNoofItemQty(String pno1,String batchno) {
		String sno = pref.getString("order_no", "");

		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

		} catch (Exception ex) {

		}
		
		
		Cursor cr = db
				.rawQuery(
						"SELECT * FROM  orderindetail  WHERE serialno=?",
						new String[] { sno });

		if (cr.getCount() == 0) {
			textView4.setText("Items : 0" );
			txtpriceshow.setText("Total : Rs. 0.00");
		} else {

			textView4.setText("Items : " + cr.getCount());

			List<Double> totalamount = new ArrayList<Double>();
			Cursor crAmount = db
					.rawQuery(
							"SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?",
							new String[] { sno });
			if (crAmount.moveToFirst()) {
				do {
					String pdate = crAmount.getString(0);
					double tota1 = crAmount.getDouble(0);

					totalamount.add(crAmount.getDouble(0));
				} while (crAmount.moveToNext());
			}
			
			
			try{

			// noofitem, total and gross in the header are set from the line count and the rounded
			// amount sum; a failed update is swallowed and the labels are still refreshed.
			db.execSQL("UPDATE orderin SET noofitem=?, total=?, gross=?"
					+ "   WHERE serialno=?;", new Object[] {
					String.valueOf(cr.getCount()),
					String.valueOf(totalamount.get(0)),
					String.valueOf(totalamount.get(0)), sno });
			}catch(Exception ex){
				
			}
			txtpriceshow.setText("Total : Rs. "
					+ String.valueOf(totalamount.get(0)));
		}
	}

	/**
	 * Recounts lines, writes the count and amount total into the header and updates the item and
	 * total labels; with no lines it only resets the labels.
	 */
	public static void mpShowNoofItemQty() {
		String sno = pref.getString("order_no", "");

		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

		} catch (Exception ex) {

		}
		
		
		Cursor cr = db
				.rawQuery(
						"SELECT * FROM  orderindetail  WHERE serialno=?",
						new String[] { sno });

		if (cr.getCount() == 0) {
			textView4.setText("Items : 0" );
			txtpriceshow.setText("Total : Rs. 0.00");
		} else {

			textView4.setText("Items : " + cr.getCount());

			List<Double> totalamount = new ArrayList<Double>();
			Cursor crAmount = db
					.rawQuery(
							"SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?",
							new String[] { sno });
			if (crAmount.moveToFirst()) {
				do {
					String pdate = crAmount.getString(0);
					double tota1 = crAmount.getDouble(0);

					totalamount.add(crAmount.getDouble(0));
				} while (crAmount.moveToNext());
			}
			
			
			try{

			db.execSQL("UPDATE orderin SET noofitem=?, total=?, gross=?"
					+ "   WHERE serialno=?;", new Object[] {
					String.valueOf(cr.getCount()),
					String.valueOf(totalamount.get(0)),
					String.valueOf(totalamount.get(0)), sno });
			}catch(Exception ex){
				
			}
			txtpriceshow.setText("Total : Rs. "
					+ String.valueOf(totalamount.get(0)));
		}
	}
	
	private void mpFillData(String orderno) {

		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

		} catch (Exception ex) {

		}

		String mpstr = "Select distinct  o.serialno as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,p.pname,o.pcode,ifnull(uploaded,0) as uploaded  from orderin o left outer join party p on p.pcode=o.pcode where o.serialno=?";

		Cursor c = db.rawQuery(mpstr, new String[] { orderno });
		// Fills date, party and party code from the header, and relabels Next as "Modify"; an
		// uploaded order (uploaded=1) or a missing header disables Next, Add Party and Add.
		if (!c.equals(null)) {

			if (c.getCount() > 0) {
				c.moveToFirst();

				String pcode1 = c.getString(c.getColumnIndex("pcode"));
				String party = c.getString(c.getColumnIndex("pname"));
				String date = c.getString(c.getColumnIndex("date"));
				int uploaded = Integer.parseInt(c.getString(c
						.getColumnIndex("uploaded")));

				textView2.setText(date);
				autoComplete.setText(party);
				pcode = pcode1;
				autoCompleteProduct.requestFocus();
				btnNext.setText("Modify");

				if (uploaded == 1) {
					btnNext.setEnabled(false);
					btnAddParty.setEnabled(false);
					btnAdd.setEnabled(false);

				}

			} else {
				btnNext.setEnabled(false);
				btnAddParty.setEnabled(false);
				btnAdd.setEnabled(false);
			}
		}
	}

	private void mpFillDataOnBack(String orderno) {

		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);

		} catch (Exception ex) {

		}

		String mpstr = "Select distinct  o.serialno as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,p.pname,o.pcode,ifnull(uploaded,0) as uploaded  from orderin o left outer join party p on p.pcode=o.pcode where o.serialno=?";

		Cursor c = db.rawQuery(mpstr, new String[] { orderno });
		// Restores date, party and party code from the header but leaves the buttons untouched.
		if (!c.equals(null) && c.getCount() > 0) {
			c.moveToFirst();

			String pcode1 = c.getString(c.getColumnIndex("pcode"));
			String party = c.getString(c.getColumnIndex("pname"));
			String date = c.getString(c.getColumnIndex("date"));
			int uploaded = Integer.parseInt(c.getString(c
					.getColumnIndex("uploaded")));

			textView2.setText(date);
			autoComplete.setText(party);
			pcode = pcode1;
			autoCompleteProduct.requestFocus();

		}
	}
	
	  public double mpRoundToDecimal(double d, int numberofdecimal)  
	  {  

	      // Builds "#." followed by one '#' per decimal, so 2 gives "#.##". US symbols make the
	      // output use '.', which Double.valueOf can parse in any locale; DecimalFormat rounds
	      // half-even, so 2.125 becomes 2.12 and 131.2549 becomes 131.25.
	      String s = "#.";

	     for (int i = 0; i <= numberofdecimal - 1; i ++)
	        s = s + "#";

	    DecimalFormat twoform = new DecimalFormat(s, new DecimalFormatSymbols(Locale.US));
	    
	         return Double.valueOf(twoform.format(d)).doubleValue();

	  }
	

}
