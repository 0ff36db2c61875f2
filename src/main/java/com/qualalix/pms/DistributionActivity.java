/*
 * Runs an Android order-entry screen backed by an SQLite file whose name comes from the "datafile"
 * entry in the "MyPrefs" preferences. The user picks a party and a product from two autocomplete
 * lists, enters quantity and price, and Add writes one orderin header per order number plus one
 * orderindetail row per line, then refreshes the item count and running total. Preferences carry
 * state across screens: "order_no" is the current order, "orderin" records that its header exists,
 * and "pcode", "rowid" and "editmode" are read here. The Group button opens AlertDialogRadio,
 * whose choice comes back through onPositiveClick to filter the product list by group or company.
 * Next hands the order to orderdetail; Reject deletes it and opens homrgrid.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.AlertDialogRadio.AlertPositiveListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles its own button clicks and receives the filter choice from AlertDialogRadio as the
 * AlertPositiveListener.
 */
public class DistributionActivity extends Activity implements OnClickListener, AlertPositiveListener {
	Button btnNext, btnAdd,btnReject,btnGroup;
	Button btnSearch;
	EditText editSearch;
	TextView textView1,textView4;
	TextView textView2;
	private AutoCompleteTextView autoComplete;
    private ArrayAdapter<String> adapter;
    InstantAutoComplete autoCompleteProduct;
	EditText editQuantity,editPrice;
	/**
	 * Holds the last choice returned by AlertDialogRadio; it is passed back as the dialog's
	 * "position" argument each time the dialog opens.
	 */
	int position=0;
	Button btnAddParty;
	Double[] val1={};
	final Context context = this;
	SQLiteDatabase mydb;
	/**
	 * Holds the candidate rates for the selected product, newest stock entry first; index 0 fills
	 * the price field.
	 */
	List<Double> actualrate=new ArrayList<Double>(); 
	SQLiteDatabase db;
	String sno;
	SharedPreferences pref ;
	SharedPreferences.Editor edit;
	String salespersonno;
	/**
	 * The database sits in a PMSDB folder on external storage; onCreate replaces DB_NAME1 and
	 * DBNAME with the preference-chosen file name.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator+"PMSDB"+File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	private static String DBNAME = Environment.getExternalStorageDirectory().getPath() + File.separator+"PMSDB"+File.separator+"pmsapp.db";
	private static String TABLE ="operator";
 
	TextView txtpriceshow;
	String pcode;
	List<String> productid=new ArrayList<String>();
	/**
	 * Filled in the same order as the party list built by getTableValues, one party code per
	 * entry.
	 */
	List<String> partylist=new ArrayList<String>();
	String serialno,pno_one;

	/**
	 * Filled with party cities in list order, but the party click handler reduces it to the
	 * selected party's city.
	 */
	List<String> addresslist=new ArrayList<String>();
	List<String> productname=new ArrayList<String>();
	ArrayList<String> groupname=new ArrayList<String>();
	/**
	 * companyname and companynameid are parallel lists: index 0 is "ALL" with id "0", so a dialog
	 * index maps directly to a company id.
	 */
	ArrayList<String> companyname=new ArrayList<String>();
	ArrayList<String> companynameid=new ArrayList<String>();
	TextView selVersion;
	/**
	 * Filled by groupcount from index 0 with each distinct group name, without the "ALL" entry.
	 */
	String[] groupitems = new String[500000];
	
	
	
	/**
	 * Swallows the first Back press (repeat count 0), so Back does not leave the screen; repeats
	 * and other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {
	  
	        return true;
	     
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.order_in);
		
		// The database must be opened before CountItems, groupcount and the list loaders run
		// below, since they all query it.
		SharedPreferences prefdata1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		DB_NAME1 =prefdata1.getString("datafile", "pmsapp1.db");
		DBNAME = DB_PATH1+DB_NAME1;
 	    db = this.openOrCreateDatabase(DB_PATH1+DB_NAME1,MODE_PRIVATE,null); 
    
        // A new order number is the current time to the second as 14 digits; it is stored only
        // while no header exists, so an order already started keeps its number when the screen is
        // reopened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateandTime = sdf.format(new Date());
        pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        	
        
        Boolean orderin=pref.getBoolean("orderin", false);
		if (orderin==false){
			edit=pref.edit();
			edit.putString("order_no", currentDateandTime);
			edit.commit();	
		} 
		txtpriceshow=(TextView)findViewById(R.id.txtpriceshow);
		editQuantity=(EditText)findViewById(R.id.editQuantity);
		editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPrice=(EditText)findViewById(R.id.editPrice);
		editPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);		
		autoComplete = (AutoCompleteTextView) findViewById(R.id.editSearch);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
		autoCompleteProduct=(InstantAutoComplete) findViewById(R.id.editSearchProduct);
		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);

		textView1=(TextView)findViewById(R.id.textView1);
		textView4=(TextView) findViewById(R.id.textView4);
		textView4.setOnClickListener(this);
		// Needs textView4 and txtpriceshow bound first, because it writes the count and total into
		// them.
		CountItems();
		
		btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		btnNext =(Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		btnReject=(Button)findViewById(R.id.btnReject);
		btnReject.setOnClickListener(this);
		btnAddParty =(Button)findViewById(R.id.btnAddParty);
		btnAddParty.setOnClickListener(this);
	
		Button btn = (Button) findViewById(R.id.btnGroup);
		// Opens the radio dialog with the last chosen position; the user's pick arrives in
		// onPositiveClick.
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager manager = getFragmentManager();
				AlertDialogRadio alert = new AlertDialogRadio();
				Bundle b  = new Bundle();
				b.putInt("position", position);
				alert.setArguments(b);
				alert.show(manager, "alert_dialog_radio");
				
			}
		};
		btn.setOnClickListener(listener);
		// Group and company lists must be loaded before the filter dialogs can show them.
		groupcount();
		companycount();
		
		
		selVersion=(TextView) findViewById(R.id.textView1);
		ArrayList<String> my_array = new ArrayList<String>();	
		ArrayList<String> my_array_product = new ArrayList<String>();	
		 // Party entries have the form "name-code", and the dropdown appears after one typed
		 // character.
		 my_array=getTableValues();
		 ArrayAdapter<String> my_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,my_array );
		 my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 autoComplete.setAdapter(my_Adapter);
		 autoComplete.setThreshold(1);
		 
		 autoComplete.setOnFocusChangeListener(new OnFocusChangeListener(){
		     public void onFocusChange(View v, boolean hasFocus){
		         hideKeyboard();
		     }
		 });
		 
		 // Opens the dropdown on any touch and returns false so the view's normal touch handling
		 // still runs.
		 autoComplete.setOnTouchListener(new OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
             	
                 autoComplete.showDropDown();
                 hideKeyboard();
                 return false;
             }
         });
		 
		 // Entries come from getTableValues as "pname-pcode"; the text after the last "-" is the
		 // party code and the text before it is the name.
		 autoComplete.setOnItemClickListener(new OnItemClickListener()
	        {
	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	        {
	         // For "City Stores-17", part1 is "City Stores" and pcode is "17"; splitting at the
	         // last dash keeps dashes inside the name.
	         String selection = arg0.getItemAtPosition(arg2).toString();
	         String part1 = selection.substring(0, selection.lastIndexOf("-"));
	         String part2 = selection.substring(selection.lastIndexOf("-")+1);
	        	autoComplete.setText(part1);
	        	pcode=part2;
	        	Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?", new String[]{pcode});
	    		if (cur.moveToFirst()) {
	    			do { 
	    				addresslist.clear();
	    				addresslist.add(cur.getString(cur.getColumnIndex("city")));
	    			} while (cur.moveToNext());
	    		}
	    		textView1.setText("City : "+addresslist.get(0).toString());
	    		autoCompleteProduct.requestFocus();	           
	        }
	        });
	        
	        // Two adapters are built, but only the alertspinner_row one is attached to the product
	        // field.
	        my_array_product=getTableValues_product();
			 ArrayAdapter<String> my_Adapter_product = new ArrayAdapter<String>(this, R.layout.spinner_row,my_array_product );
			 ArrayAdapter<String> my_Adapter_product1 = new ArrayAdapter<String>(this, R.layout.alertspinner_row,my_array_product );
			 my_Adapter_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			 autoCompleteProduct.setAdapter(my_Adapter_product1);
			 autoCompleteProduct.setThreshold(0);
	        autoCompleteProduct.setOnFocusChangeListener(new OnFocusChangeListener(){
			     public void onFocusChange(View v, boolean hasFocus){
			         hideKeyboard();
			     }
			 });

	        autoCompleteProduct.setOnItemClickListener(new OnItemClickListener()
	        {
	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	        {
	         // For "Gel Pen-Blue-305", parts is [Gel Pen, Blue, 305], part1 becomes " Gel Pen
	         // Blue" (each part prefixed by a space) and the id is "305"; a text with no dash uses
	         // the whole text for both.
	         String selection = arg0.getItemAtPosition(arg2).toString();
	         String[] parts = selection.split("-");  
	        // the product name may itself contain dashes; the code after the last one is the id
	        String part1="";
	        if (parts.length>1){
	        	for (int i=0;i<(parts.length-1);i++) {
	        		part1=part1+" " + parts[i];
	        	}
	        }else{
	        	part1=parts[0];
	        	
	        }
	        	
	        	String part2 = parts[parts.length-1];
	        	
	        	autoCompleteProduct.setText(part1);
	        	pno_one=part2;
	        	
	        	// The left join yields one row per stock entry, newest first, or one row with no
	        	// stock values when the product has none.
	        	String strquery="SELECT p.*,s.salerate as s_salerate,s.entdate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1   WHERE p.pno1=? ORDER BY s.entdate desc";
	        	Cursor cur = db.rawQuery( strquery, new String[]{pno_one});
	    		if (cur.moveToFirst()) {
	    			actualrate.clear();
	    			do {
	    				// A stock rate above zero is used; otherwise the product's own salerate is
	    				// used. For example, a newest stock rate of 0 and a product rate of 40
	    				// fills the price with 40.0.
	    				if (cur.getDouble(cur.getColumnIndex("s_salerate"))>0){
	    					actualrate.add(cur.getDouble(cur.getColumnIndex("s_salerate")));
	    				} else {
	    					actualrate.add(cur.getDouble(cur.getColumnIndex("salerate")));	
	    				}
	    			} while (cur.moveToNext());
	    		}
	    		editPrice.setText(actualrate.get(0).toString());
	    		editQuantity.requestFocus();
	    		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
	    		
	         	
	        	
	        }
	        
	        
	        });
	        
	        autoCompleteProduct.setOnTouchListener(new OnTouchListener() {
	             @Override
	             public boolean onTouch(View v, MotionEvent event) {
	                 autoCompleteProduct.showDropDown();
	                 hideKeyboard();
	                 return false;
	             }
	        });
	        
	        
	        // The locale date-time is shown first and then replaced with a dd-MM-yyyy date.
	        String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText(currentDateTimeString);
		
		Calendar c = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(c.getTime());
		textView2.setText(formattedDate);
		// In edit mode with a stored rowid, the matching detail row's quantity is shown in the
		// item-count view.
		String rowid=pref.getString("rowid","0");
		Boolean editmode=pref.getBoolean("editmode",false);
		if (rowid!="0" && editmode){
			Toast.makeText(this,rowid, Toast.LENGTH_SHORT).show();
			Cursor cur = db.rawQuery("SELECT * FROM  orderindetail  WHERE snodetail=?", new String[]{rowid});
			if (cur.moveToFirst()) {
    			textView4.setText( cur.getString(cur.getColumnIndex("quantity")));
			}

		}
		
	}

	@Override
	public void onClick(View view) {
		if (view == btnNext) {
			
			// This local sno shadows the field; only CountItems and Add set the field that Reject
			// uses.
			String sno = pref.getString("order_no", "");
			edit=pref.edit();
			// The header flag is cleared before the item check, so the next screen start creates a
			// new order number even when Next is refused.
			edit.putBoolean("orderin", false);
			edit.commit();	
			
			Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno='"+sno+"'", null);
			// At least one line must exist for this order; then ordertype 2 is stored and
			// orderdetail opens with the order number, closing this screen.
			if (cr.getCount()!=0){
				edit=pref.edit();
				edit.putInt("ordertype", 2);
				edit.commit();	
				Intent intent = new Intent(context, orderdetail.class);
				intent.putExtra("orderno",sno);
				startActivity(intent);
				finish();
			}else{ 
				Toast.makeText(this,"Please, Add at least one item !",Toast.LENGTH_LONG).show();	
			}
		}
		
		
	    if (view == btnAdd) {
			// Each empty field is refused in turn, focusing the first one that is missing.
			if (autoComplete.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				autoComplete.requestFocus();
				return;
			}
			if (autoCompleteProduct.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				autoCompleteProduct.requestFocus();
				return;
			}
			
			if (editQuantity.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				editQuantity.requestFocus();
				return;
			}
			
			if (editPrice.getText().toString().length() == 0) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				editPrice.requestFocus();
				return;
			} 
			// Both numbers are parsed only to validate them; a bad price also moves focus to the
			// quantity field.
			try {
				Float.parseFloat(editQuantity.getText().toString());
				Float.parseFloat(editPrice.getText().toString());
			} catch (NumberFormatException e) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				editQuantity.requestFocus();
				return;
			}
			// A picked party is required only before the header exists; after that, lines are
			// added under the header's party.
			if (pcode == null && !pref.getBoolean("orderin", false)) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				autoComplete.requestFocus();
				return;
			}
			if (pno_one == null) {
				Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
				autoCompleteProduct.requestFocus();
				return;
			}
			
				
			InputMethodManager inputManager = (InputMethodManager) 
                getSystemService(Context.INPUT_METHOD_SERVICE); 
			inputManager.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			
			// Each line gets a timestamp key to the second, so two adds within the same second
			// produce the same snodetail.
			SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
			String snodetail = sdfx.format(new Date());
			
			Calendar c = Calendar.getInstance(); 
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String orderDate = df.format(c.getTime());
			sno = pref.getString("order_no", "");
			// The "pcode" preference holds the salesperson code, separate from the pcode field,
			// which holds the selected party.
			salespersonno = pref.getString("pcode", "");
			
			// The header starts with zero count and totals; the update after the line insert fills
			// them.
			String noofitems="0"; 
			String total="0"; 
			String gross="0"; 
		  
			// create the order header once per order
			Boolean orderin=pref.getBoolean("orderin", false);
			if (orderin==false){
			db.execSQL("INSERT INTO orderin"
					+ "(serialno, date, pcode, noofitem, total, gross, salespersonno)"
					+ " VALUES(?,?,?,?,?,?,?);",
					new Object[]{sno, orderDate, String.valueOf(pcode), noofitems, total, gross, salespersonno});
			edit=pref.edit();
			edit.putBoolean("orderin", true);
			edit.commit();	
			}

			String productName = pno_one;
			String quantity = editQuantity.getText().toString();
			String price = editPrice.getText().toString();			
			// Line amount is price times quantity as a float, e.g. 12.5 x 4 gives "50.0"; a
			// non-numeric field was already rejected before the header insert.
			float q=Float.parseFloat(quantity);
			String amount=Float.toString((Float.parseFloat(price)*q));
				// Each line stores the product id from the product pick, a free quantity of '0',
				// the entered rate and the computed amount.
				db.execSQL("INSERT INTO orderindetail"
						+ "(snodetail, serialno, pno_one, quantity, free, rate, amount)"
						+ " VALUES(?,?,?,?,'0',?,?);",
						new Object[]{snodetail, sno, String.valueOf(productName), quantity, price, amount});
				
				// The count includes the line just inserted, so it is at least 1 here.
				Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno='"+sno+"'", null);
				if (cr.getCount()==0) {
					textView4.setText("Items : 0");
					} else {
						textView4.setText("Items : "+cr.getCount());
						
						List<Double> totalamount=new ArrayList<Double>(); 
						// The order total is summed in SQL and rounded to two places. For lines of
						// 50.0 and 25.5 the screen shows "Items : 2" and "Total : Rs. 75.5".
						Cursor crAmount = db.rawQuery("SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno='"+sno+"'", null);
						if (crAmount.moveToFirst()) {
							do {
								String total_amount12=crAmount.getString(0);
								Double total_amount13=crAmount.getDouble(0);
								totalamount.add(crAmount.getDouble(0));
							} while (crAmount.moveToNext());
						}
						txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
						
						// amount now holds the order total rather than the line amount, and that
						// total is written to both total and gross below.
						amount=Double.toString(totalamount.get(0));
					}
					
				if(pref.getBoolean("orderin", false)){
					db.execSQL("UPDATE orderin SET "
							+ "noofitem='"+ cr.getCount() + "',"
							+ " total='"+ amount + "'," 
							+ " gross='"+ amount+ "'"
							+ "   WHERE serialno='"+ sno + "';");
				}
				
				// Only quantity and price are cleared; the party and product texts stay for the
				// next line.
				clearall();
				Toast.makeText(this, "Data successfully saved.",
						Toast.LENGTH_LONG).show();
				
				editQuantity.setText("");
				editPrice.setText("");
			

				
			
		}    
	  
		if (view == btnReject) {
			InputMethodManager inputManager = (InputMethodManager) 
                getSystemService(Context.INPUT_METHOD_SERVICE); 
			inputManager.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			
			 // Yes deletes the header and all lines for the order number held in the sno field,
			 // then opens homrgrid and closes this screen; No only closes the dialog.
			 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						context);
				// set title
					alertDialogBuilder.setTitle("Digital PMS");
					// set dialog message
					alertDialogBuilder
					.setMessage("Do you want to reject this order?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							
		                   deleteorder(sno);
						   dialog.cancel();
						   Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
						   Intent intent = new Intent(context, homrgrid.class);
						   startActivity(intent);
						   finish();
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
		}else if (view == btnAddParty) {
			// Opens addpartyname and closes this screen, so returning means starting it again.
			Intent intent = new Intent(getBaseContext(), addpartyname.class);
			startActivity(intent);			
			finish();
			
		}
	}	
	/**
	 * Pairs a database id with a display value; toString returns the value, so an ArrayAdapter
	 * lists the value.
	 */
	public class SpinnerObject {

        private String databaseId;
        private String databaseValue;
        public SpinnerObject(String id,String value) {
            this.databaseId =  id;
            this.databaseValue = value;
        }

        public String getId() {
            return this.databaseId;
        }

        public String getValue() {
            return this.databaseValue;
        }

        @Override
        public String toString() {
            return this.databaseValue;
        }
    }
	
	/**
	 * Loads the current order number into the sno field and shows the line count and rounded
	 * total; with no lines it shows "Items : 0" and "Total : Rs. 0.00".
	 */
	public void CountItems(){
		sno=pref.getString("order_no", "");
		List<Double> totalamount=new ArrayList<Double>(); 
		Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno='"+sno+"'", null);
			if (cr.getCount()==0) {
				textView4.setText("Items : 0");
				txtpriceshow.setText("Total : Rs. "+"0.00");
			} else {
				Cursor crAmount = db.rawQuery("SELECT  ROUND(SUM(amount),2) as TOTAL  FROM  orderindetail  WHERE serialno='"+sno+"'", null);
				if (crAmount.moveToFirst()) {
					do {
						String total_amount12=crAmount.getString(0);
						Double total_amount13=crAmount.getDouble(0);
						totalamount.add(crAmount.getDouble(0));
					} while (crAmount.moveToNext());
				}
				txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
				textView4.setText("Items : "+cr.getCount());
			}
	}
	
	/**
	 * Builds pairs from every product row, with mrp as the id and pname as the value, then closes
	 * db, the handle that the click handlers and CountItems query.
	 */
	public List<SpinnerObject> getAllLabels() {
		List<SpinnerObject> labels = new ArrayList<SpinnerObject>();
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null);
		String selectQuery = "SELECT  * FROM product"; 
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				labels.add(new SpinnerObject(cursor.getString(cursor.getColumnIndex("mrp")), cursor.getString(cursor.getColumnIndex("pname"))));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close(); 
		return labels;
	}
	

	/**
	 * Removes the header first, then every line with the same order number.
	 */
	public void deleteorder(String sno){
		
		db.execSQL("DELETE FROM orderin  WHERE serialno='"+sno+"';");
		db.execSQL("DELETE FROM orderindetail  WHERE serialno='"+sno+"';");
	}
	
	public void clearall() {
		editPrice.setText("");
		editQuantity.setText("");
	}

	
	/**
	 * Returns active parties (accounttype 1) as "name-code", sorted by name, and appends codes and
	 * cities to partylist and addresslist without clearing them, so each call adds to them. Any
	 * exception is caught and the entries gathered so far are returned.
	 */
	public ArrayList<String> getTableValues()
	{
		ArrayList<String> my_array = new ArrayList<String>();
		try {
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null); 

		Cursor allrows  = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc", null);
		if (allrows.moveToFirst()) { 
			do { 
				String NAME = allrows.getString(allrows.getColumnIndex("pname")); 
				my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("pcode"))); 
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
	 * Returns only the names of parties whose name matches exactly, clearing partylist and
	 * addresslist first so they line up with the returned names.
	 */
	public ArrayList<String> getTableValuesWithSearch(String strSearch)
	{
		ArrayList<String> my_array = new ArrayList<String>();
		try {
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null); 

		Cursor allrows  = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 AND pname =?", new String[]{String.valueOf(strSearch)});
		partylist.clear();
		addresslist.clear();
		if (allrows.moveToFirst()) { 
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
	 * DISTINCT collapses the duplicate rows that the stock join produces for products with several
	 * stock entries, leaving one "name-id" entry per product.
	 */
	public ArrayList<String> getTableValues_product()
	{
		
		ArrayList<String> my_array = new ArrayList<String>();
		try {
		 
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null); 
		 
		String strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
		Cursor allrows  = mydb.rawQuery(strquery, null);

		if (allrows.moveToFirst()) { 
			do {
				String NAME = allrows.getString(allrows.getColumnIndex("pname"));
				String id = allrows.getString(allrows.getColumnIndex("pno1"));
				my_array.add(NAME+"-"+id);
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
	 * The "ALL" entry from groupcount selects the unfiltered query; any other name filters on
	 * p.groupname. The shared lists are cleared only when at least one row comes back.
	 */
	public ArrayList<String> getTableValues_product_by_group(String groupname)
	{
		
		ArrayList<String> my_array = new ArrayList<String>();
	
		try {
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null);
		 
		 
		String strquery ;
		String[] args;
		
		if(groupname=="ALL"){
			strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			args=null;
		}else {
			strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.groupname=? ORDER BY p.pname asc"; 
			args=new String[]{String.valueOf(groupname)};
		}
		
		Cursor allrows  = mydb.rawQuery(strquery, args);

		if (allrows.moveToFirst()) {
			actualrate.clear();
			productid.clear();
			productname.clear();
			do {
				String NAME = allrows.getString(allrows.getColumnIndex("pname"));
				String id = allrows.getString(allrows.getColumnIndex("pno1"));
				my_array.add(NAME+"-"+id);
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
	 * The id "0" that companycount places first selects the unfiltered query; any other id filters
	 * on p.company.
	 */
	public ArrayList<String> getTableValues_product_by_company(String companynameid)
	{
		
		ArrayList<String> my_array = new ArrayList<String>();
		try {
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null);
		 
		 	String strquery ;
		 	String[] args;
		if(companynameid=="0"){
			strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			args=null;
		}else{
			strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1 where p.company=? ORDER BY p.pname asc";
			args=new String[]{String.valueOf(companynameid)};
		}
		
		Cursor allrows  = mydb.rawQuery(strquery, args);

		if (allrows.moveToFirst()) {
			actualrate.clear();
			productid.clear();
			productname.clear();
			do {
				String NAME = allrows.getString(allrows.getColumnIndex("pname"));
				String id = allrows.getString(allrows.getColumnIndex("pno1"));
				my_array.add(NAME+"-"+id);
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
	 * Reads product rows grouped by groupname, one per group; "ALL" is added to groupname only
	 * when at least one row exists.
	 */
	public void groupcount(){
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null); 

		Cursor allrowsz  = mydb.query(true, "product", new String[] { "pname", "groupname"}, 
	            null, null, "groupname", null , 
	            null , null );
	    int xy=0;
		if (allrowsz.moveToFirst()) { 
			groupname.add("ALL");
			do { 
				String NAME = allrowsz.getString(allrowsz.getColumnIndex("groupname")); 
				groupname.add(NAME);
				groupitems[xy]=NAME;
				xy++;
			} while (allrowsz.moveToNext());
		}
	}
	
	/**
	 * Loads parties with accounttype 2 sorted by name; "ALL" and "0" are added first only when
	 * rows exist, keeping names and ids aligned.
	 */
	public void companycount(){
		mydb = this.openOrCreateDatabase(DBNAME,MODE_PRIVATE,null); 

		Cursor allrowsz  = mydb.rawQuery("select * from party  where accounttype=2 order by pname", null);
	    
		if (allrowsz.moveToFirst()) { 
			companyname.add("ALL");
			companynameid.add("0");
			do { 
				String NAME = allrowsz.getString(allrowsz.getColumnIndex("pname")); 
				String id = allrowsz.getString(allrowsz.getColumnIndex("pcode")); 
				companyname.add(NAME);
				companynameid.add(id);
			} while (allrowsz.moveToNext());
		}
	}

	/**
	 * Choice 0 lists product groups and choice 1 lists companies; the picked index is looked up in
	 * groupname or companynameid and the product field gets a new filtered adapter.
	 */
	@Override
	public void onPositiveClick(int position) {
		
		this.position = position;
		if(position==0){
		
			final ArrayAdapter<String> gpadapter =
					new ArrayAdapter<String>(this , R.layout.alertspinner_row, groupname);	
			gpadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			Builder builder3  = new AlertDialog.Builder(this); 
			builder3.setTitle("Select Product Group");
			builder3.setAdapter(gpadapter, new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, final int which) { 
		    	
					ArrayList<String> group_product = new ArrayList<String>();
					
			    	group_product=getTableValues_product_by_group(groupname.get(which).toString());
					ArrayAdapter<String> my_Adapter_group_product = new ArrayAdapter<String>(DistributionActivity.this, R.layout.spinner_row,group_product );
				 	 my_Adapter_group_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					autoCompleteProduct.setAdapter(my_Adapter_group_product);
					
					
			}
			});
			// In the group branch the product text is cleared when the dialog opens, whereas the
			// company branch clears it after a choice.
			autoCompleteProduct.setText("");
			autoCompleteProduct.requestFocus();
			builder3.create();
			builder3.show();
		}
		if(position==1){
			final ArrayAdapter<String> companyadapter =
					new ArrayAdapter<String>(this , R.layout.alertspinner_row, companyname);	
			companyadapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
			
			Builder builder3  = new AlertDialog.Builder(this); 
			builder3.setTitle("Select Company");
			builder3.setAdapter(companyadapter, new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, final int which) { 
				ArrayList<String> company_product = new ArrayList<String>();		    	
			    	company_product=getTableValues_product_by_company(companynameid.get(which).toString().trim());
					ArrayAdapter<String> my_Adapter_company_product = new ArrayAdapter<String>(DistributionActivity.this, R.layout.spinner_row,company_product );
					my_Adapter_company_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					autoCompleteProduct.setAdapter(my_Adapter_company_product);
					autoCompleteProduct.setText("");
					autoCompleteProduct.requestFocus();
				
			}		    		       
			    
			});
			builder3.create();
			builder3.show();
	    }
		
	}
	/**
	 * Does nothing when no view has focus; HIDE_IMPLICIT_ONLY hides the keyboard only if it was
	 * not opened explicitly.
	 */
	private void hideKeyboard() {   
	    // Check if no view has focus:
	    View view = this.getCurrentFocus();
	    if (view != null) {
	        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
	    }
	}

	

}
