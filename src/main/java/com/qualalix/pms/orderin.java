/*
 * Runs the order-entry screen. The user picks a district and a party, finds products through a
 * searchable list, and enters quantity, price, tax plan, discount and a free-goods scheme; each
 * Add writes one line to orderindetail and refreshes the orderin header totals. All reads and
 * writes go to one SQLite file in the PMSDB folder on external storage, and the "datafile"
 * preference picks the file name. The current order number and an "orderin" flag, which says
 * whether that order's header row exists, live in the "MyPrefs" preferences, so a started order
 * keeps its number when the screen is reopened. Widgets, the database handle and the preferences
 * are static so the static grid, total and edit methods can reach them, which means onCreate must
 * run before any of them is called.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.TextWatcher;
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
 * The activity is its own click listener for the Add, Next, Reject, Add-party and Delete buttons,
 * which all go through one onClick. It also receives the group-or-company choice from
 * AlertDialogRadio through onPositiveClick.
 */
public class orderin extends Activity implements OnClickListener,AlertDialogRadio.AlertPositiveListener
{
	
	/**
	 * Consumes the first press of the back key, so back does nothing on this screen and the user
	 * leaves through Next, Reject or the menu. Those paths decide whether the draft order is kept
	 * or deleted. Only events with a repeat count of zero are swallowed; auto-repeat events from a
	 * held key go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
	    {   
	        return true;  
	    }
	    return super.onKeyDown(keyCode, event);
	}
	Spinner ddlsearchtype;
	Button btnAdd;
	Button btnNext;
	Button btnReject;
	Button btnAddParty;
	Button btndelete;
	Button btnSearch;
	Button btnGroup;
	
	/**
	 * Shared editor field; each use takes a new editor from pref.edit() and commits at once, so no
	 * change waits for a later commit.
	 */
	SharedPreferences.Editor edit;
	private ArrayAdapter<String> adapter;
	ArrayAdapter my_Adapter;
	ArrayAdapter my_Adapter_product;
	ArrayAdapter my_Adapter_product1;
	/**
	 * Last option picked in AlertDialogRadio, where 0 means product groups and 1 means companies.
	 * It is passed back into the dialog so the dialog opens on the same choice.
	 */
	int position=0;
	DatabaseHelper dbHelp;
	/**
	 * Product search watcher. It removes itself from autoCompleteProduct while it swaps adapters,
	 * and every path re-adds it, so any change to it must keep each removal paired with an add.
	 */
	@SuppressWarnings("deprecation")
	
	TextWatcher tw;
	final Context context = this;
	String sno;
	Double[] val1 = new Double[0];	
	/**
	 * Sale rates from the last product lookup, one per result row; only the first entry becomes
	 * the price.
	 */
	List<Double> actualrate = new ArrayList<Double>();
	List<String> productid = new  ArrayList<String>();
	/**
	 * Party codes and cities are appended by the party loaders. getTableValuesWithSearch clears
	 * both lists first, so after that call index 0 belongs to the first exact name match.
	 */
	List<String> partylist = new  ArrayList<String>();
	List<String> addresslist = new  ArrayList<String>();
	List<String> productname = new  ArrayList<String>();
	ArrayList<String> groupname=new ArrayList<String>();
	ArrayList<String> companyname=new ArrayList<String>();
	ArrayList<String> companynameid=new ArrayList<String>();
	ArrayList<String> my_array_party = new ArrayList<String>();
	/**
	 * Group names from groupcount without the leading "ALL" entry, so groupitems[i] equals
	 * groupname.get(i+1).
	 */
	String[] groupitems= new String[500000];
	
	
	/**
	 * Folder and file of the order database. onCreate replaces DB_NAME1 and DBNAME with the
	 * "datafile" preference, whose default is pmsapp1.db, so these initial values only hold until
	 * then.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()
			+File.separator+"PMSDB"+File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	private static String DBNAME = Environment.getExternalStorageDirectory().getPath()
			+File.separator+"PMSDB"+File.separator+"pmsapp.db";
	private static String TABLE = "operator";

	/**
	 * District code chosen in txthqtr; "0" makes mpGetParty return the parties of every district.
	 */
	String hqtrcode="0";
	
	/**
	 * True when the screen opens with the "modify" extra to change a saved order. The menu and
	 * Reject then keep the order instead of deleting it, and Next returns to orderlist.
	 */
	Boolean modify=false;
	/**
	 * Name of the tax plan chosen in ddltaxplan. Add stores it on the line unless it is the
	 * "Select tax" placeholder.
	 */
	String taxplan="";
	/**
	 * Tax percents in spinner order, filled together with stitem1, so one spinner position indexes
	 * both lists.
	 */
	List<String> stitem = new ArrayList<String>();
	
	/**
	 * Tax plan names in spinner order. The list is static so mpEditProduct can find the spinner
	 * position of a saved plan name.
	 */
	static List<String> stitem1 = new ArrayList<String>();
	TextView selVersion;
	ArrayList<String> my_array_product = new ArrayList<String>();
	/**
	 * Static state shared with the static methods below. onCreate assigns these fields, and a
	 * later instance of this screen overwrites them. pcode holds the chosen party's code and
	 * pno_one the chosen product's pno1; Add reads both.
	 */
	static String salespersonno;
	static String pcode;
	static SQLiteDatabase mydb;
	static SQLiteDatabase db;
	static SharedPreferences pref,pref1;
	static String pno_one;
	static String serialno;
	static EditText editQuantity;
	static EditText editPrice;
	static TextView textView1;
	static TextView textView2,textView4;
	static TextView txtpriceshow;
	static AutoCompleteTextView autoComplete,txthqtr;
	static InstantAutoComplete autoCompleteProduct;
	static Context context1;  
	
	static GridView grd;
	static EditText editSearch;
	static EditText txttax;
	static EditText txtamount;
	static EditText txttaxper;
	static EditText txtdiscountper;
	static EditText txtdiscount;
	static EditText  txtgross;
	static EditText edTxtfree,edTxtScheme;
	static Spinner ddltaxplan;
	static TextView txtbatchno,txtmrp;
	
	/**
	 * Set to 1 after a product is picked from the list. While it is 1 the watcher skips one
	 * search, then sets it back to 0.
	 */
	int changedsearchtype=0;
	/**
	 * Label of the search mode chosen in ddlsearchtype (Select, Name, Mrp or No). Only Mrp and No
	 * make the watcher query the database.
	 */
	String searchtype="";
	/**
	 * CALRATESCHEME parameter. Any value other than 0 scales the rate by a scheme x+y to x/(x+y)
	 * of the entered price before tax and gross are computed.
	 */
	String calrateonscheme="0";
	/**
	 * Builds the screen in a fixed order. It opens the database and reads CALRATESCHEME before any
	 * handler can need them, binds views, shows the count of existing lines, and starts a new
	 * order number unless an order is in progress. It then loads the district, party and product
	 * lists and attaches the search watcher and the tax plan spinner. Last, it loads a saved order
	 * when opened with "modify" or "backmove" and attaches the focus listeners. Nothing is written
	 * to the order tables before Add.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_in);
		
		context1=this;
		SharedPreferences prefdata = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		
		// The name stored under "datafile" selects the database file; its fallback differs from
		// the static default.
		DB_NAME1 = prefdata.getString("datafile","pmsapp1.db");
		DBNAME =DB_PATH1+DB_NAME1;
		// db stays open for the life of the screen and the handlers use it. Several helpers
		// reassign it by opening the same file again.
		db = openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
		// Reads the parameter2 table; when no row matches, the result is "0", which turns the
		// scheme-rate adjustment off.
		calrateonscheme=mpGetParameterValue("CALRATESCHEME");
		// Candidate order number: the current time as a 14-digit yyyyMMddHHmmss string. It is
		// stored only when no order is in progress.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());

		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		String CompanyName=pref.getString("companyname", "");
		TextView txtCompanyName = (TextView)findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);
		
		txtpriceshow = (TextView)findViewById(R.id.txtpriceshow);
		editQuantity = (EditText)findViewById(R.id.editQuantity);
		editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		editPrice = (EditText)findViewById(R.id.editPrice);
		editPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		autoComplete = (AutoCompleteTextView)findViewById(R.id.editSearch);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		txthqtr = (AutoCompleteTextView)findViewById(R.id.txthqtr);
		txthqtr.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		autoCompleteProduct = (InstantAutoComplete)findViewById(R.id.editSearchProduct);
		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView4 = (TextView)findViewById(R.id.textView4);
		
		txttaxper = (EditText)findViewById(R.id.txtTaxper);
		txttax = (EditText)findViewById(R.id.txtTaxamt);
		txtdiscountper = (EditText)findViewById(R.id.txtdisper);
		txtdiscount = (EditText)findViewById(R.id.txtdisamt);
		txtgross = (EditText)findViewById(R.id.txtGross);
		edTxtfree = (EditText)findViewById(R.id.edTxtfree);
		edTxtScheme =(EditText)findViewById(R.id.edTxtScheme);
		
		textView4.setOnClickListener(this);
		// Needs pref, db, textView4 and txtpriceshow, all set above, so this call must stay after
		// them. It shows the count and total for any order number kept from an earlier visit.
		CountItems();

		btnAdd = (Button)findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		btnNext = (Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		
		btnReject = (Button)findViewById(R.id.btnReject);
		btnReject.setOnClickListener(this);
		
		btnAddParty = (Button)findViewById(R.id.btnAddParty);
		btnAddParty.setOnClickListener(this);
		
		btndelete=(Button)findViewById(R.id.btnDelete);
		btndelete.setOnClickListener(this);
		txtmrp = (TextView)findViewById(R.id.txtmrp);
		txtbatchno = (TextView)findViewById(R.id.txtBatchno);
		
		ddlsearchtype = (Spinner)findViewById(R.id.ddlsearchprdtype);
	    
		dbHelp = new DatabaseHelper(this, DB_NAME1);
		
		grd = (GridView) findViewById(R.id.grdEmp);
		
			
		pref = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		// The flag becomes true once the header row of order_no is written, by Add or by loading a
		// saved order. While it is false a new order number is stored and the counters reset; once
		// it is true the existing number is reused.
		if(!Boolean.valueOf(pref.getBoolean("orderin",false)))
		{
			edit = pref.edit();
	  		edit.putString("order_no",currentDateandTime);  
			edit.commit();
			textView4.setText("Items : 0");
			txtpriceshow.setText("Total : Rs. 0.00");
		}
		
		grd.setOnLongClickListener(new OnLongClickListener() 
		{
			@Override
			public boolean onLongClick(View arg0) {
				return false;
			}
		});
		
		
		Button btn = (Button)findViewById(R.id.btnGroup);  
		View.OnClickListener listener = new View.OnClickListener() 
		{
		     public void onClick(View v) 
		     {
		    	     FragmentManager fm = getFragmentManager();
		             // The dialog gets the last position, and its result comes back through
		             // onPositiveClick.
		             AlertDialogRadio alertDialog = new AlertDialogRadio();
		             Bundle b=new Bundle();
		             b.putInt("position",position);
			         alertDialog.setArguments(b);
		             alertDialog.show(fm, "alert_dialog_radio");          	 
		     }
		};
		btn.setOnClickListener(listener);
		
		// Both lists are filled once per screen; the group and company pickers in onPositiveClick
		// read them by index.
		groupcount();
		companycount();
		
		ArrayList<String> my_array_hqtr = new ArrayList<String>();
		// Items have the form districtname-districtno.
		my_array_hqtr = mpGetHqtr();

		ArrayAdapter my_Adapter_hqtr = new ArrayAdapter(this, R.layout.spinner_row, my_array_hqtr);
		my_Adapter_hqtr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		txthqtr.setAdapter(my_Adapter_hqtr);
		txthqtr.setThreshold(1);
	
		
		txthqtr.setOnFocusChangeListener(new OnFocusChangeListener() 
		{
             @Override
             public void onFocusChange(View v, boolean hasFocus) 
             {
                 hideKeyboard();
              
             }
		});
             
		// A touch opens the district list. When the district box is empty, the party box is bound
		// back to every party, which undoes an earlier district filter. Returning false lets the
		// view handle the touch as usual.
		txthqtr.setOnTouchListener(new OnTouchListener() 
		{
		        @Override
		        public boolean onTouch(View v, MotionEvent event) 
		        {
		        	txthqtr.showDropDown();
			    	if (txthqtr.getText().toString().trim().length()==0)
					{
			    		hideKeyboard();
						mpBindPartyAll();
					}
			    	hideKeyboard();
		           return false;
		       }
		});
		
		txthqtr.setOnItemClickListener(new OnItemClickListener() 
	     {
		 @Override    
         public void onItemClick(AdapterView<?> parent, View view, int index, long rowId) 
         {
            // Items are districtname-districtno, so the text after the hyphen becomes hqtrcode and
            // narrows the party list to that district. For example, "North-12" shows "North" and
            // filters by 12.
            String selectedFromList =(String)parent.getItemAtPosition(index);
            String[] parts = selectedFromList.split("-");
            String part1 = parts[0]; // district name
            String part2 = parts[1]; // code
            txthqtr.setText(part1);
            hqtrcode=part2;
            mpBindParty(hqtrcode);
	     }
	    });
		
		selVersion=(TextView) findViewById(R.id.textView1);
        // The full party list is kept so mpBindPartyAll can rebind it without a query.
        my_array_party=getTableValues();
        
        my_Adapter = new ArrayAdapter(this, R.layout.spinner_row, my_array_party);
 		my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		
		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);
		
		
		autoComplete.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                  hideKeyboard();
            }
         });
         
		autoComplete.setOnTouchListener(new OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            // Invoked when the AutoCompleteTextView is clicked
	        	autoComplete.showDropDown();
	        	hideKeyboard();
			    
			    
			    // An empty district box restores the unfiltered party list, as in the district
			    // touch handler.
			    if (txthqtr.getText().toString().trim().length()==0)
				{
					hideKeyboard();
					mpBindPartyAll();
				}
				
		        return false;
	        }
	    });

		autoComplete.setOnItemClickListener(new OnItemClickListener() 
	     {


		 @Override    
         public void onItemClick(AdapterView<?> parent, View view, int index, long rowId) 
         {
            // Items have the form pname-pcode-address1, built by getTableValues. The split gives a
            // first guess, and the query then rebuilds the same string in SQL. Its
            // ifnull(...,'null') matches how Java concatenation writes a null as "null", so the
            // exact row is found even when a name contains a hyphen, and its pname and pcode
            // replace the guess.
            String selectedFromList =(String)parent.getItemAtPosition(index);
            String[] parts = selectedFromList.split("-");
            String part1 = parts[0]; // party name
            String part2 = parts[1]; // code
            Cursor curp = db.rawQuery("SELECT pname,pcode FROM party WHERE accounttype=1 AND ifnull(pname,'null')||'-'||ifnull(pcode,'null')||'-'||ifnull(address1,'null')=?", new String[] {selectedFromList});
            if(curp.moveToFirst())
            {
            	part1 = curp.getString(0);
            	part2 = curp.getString(1);
            }
            curp.close();
            
            autoComplete.setText(part1);
    		// Add uses pcode for the order header. It is set here, in mpFillData, mpFillDataOnBack
    		// and by a name lookup in Add.
    		pcode = part2;
    		Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?", new String[] {pcode});
            
    		if(cur.moveToFirst())
    		{
    			// The list is cleared on every row, so it ends holding only the city of the last
    			// row with this pcode, which the label shows.
    			do
    			{	
    				addresslist.clear();
    				addresslist.add(cur.getString(cur.getColumnIndex("city"))); 
    			}while(cur.moveToNext());
    		}
    		
    		
    		textView1.setText("City : " + addresslist.get(0).toString());    		
    		
            autoCompleteProduct.requestFocus();	           
	     } 
	    }); 
		
		
		// Entries are pname----pno1----mrp, using the product table's MRP. The same list backs two
		// adapters with different row layouts, and only my_Adapter_product1 is attached to the
		// view.
		my_array_product = getTableValues_product();
        
        my_Adapter_product = new ArrayAdapter(this, R.layout.spinner_row, my_array_product);
        my_Adapter_product1 = new ArrayAdapter(this, R.layout.alertspinner_row, my_array_product);
        
        
 		my_Adapter_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		
 		autoCompleteProduct.setAdapter(my_Adapter_product1);
 		
 		// Threshold 0 lets the dropdown show before any character is typed, as the touch handler
 		// requests.
 		autoCompleteProduct.setThreshold(0);
		
		autoCompleteProduct.setOnFocusChangeListener(new OnFocusChangeListener() 
		{
            @Override
            public void onFocusChange(View v, boolean hasFocus) 
            {
                   hideKeyboard();
            }
		   	});
		         
		autoCompleteProduct.setOnItemClickListener(new OnItemClickListener() {


		 @Override    
         public void onItemClick(AdapterView<?> parent, View view, int index, long rowId) 
         {
            // Items are split on four hyphens. parts[0] is the product name shown in the box, and
            // parts[1] is its pno1, which Add saves as the line's product. Group and company lists
            // use the same separator with only two parts.
            String selectedFromList =(String)parent.getItemAtPosition(index);
            String[] parts = selectedFromList.split("----");
            String part1 = parts[0]; // product name
            if(parts.length>1)
            {
            	part1 = parts[0];
            } 
            String part2 = parts[1]; // code 
            
            autoCompleteProduct.setText(part1);
            pno_one = part2;
            
            try
            {
            	// This runs after the setText above, so it marks the next text change, which the
            	// watcher then skips once.
            	changedsearchtype=1; 
            }
            catch(Exception ex)
            {
            	Toast.makeText(context1, ex.toString(), Toast.LENGTH_SHORT).show();
            }
            
            String strquery="";
            
            // The showbatch value in the parameter table chooses between picking a stock batch and
            // taking the product's latest rates with batch "NA". A value that cannot be read
            // leaves it at 0.
            String mpstr="select showbatch from parameter";
            Cursor curshbatch = db.rawQuery(mpstr, null);
    		 
    		 int showbatch=0;
    		 if(!curshbatch.equals(null) && curshbatch.getCount()>0)
    		 {
    		 	curshbatch.moveToFirst();
    		 	try
    		 	{
    		 		showbatch=Integer.parseInt(curshbatch.getString(curshbatch.getColumnIndex("showbatch")));
    		 	}
    		 	catch(Exception e)
    		 	{
    		 		
    		 	}
    		 	
    		 }
    		 
    		 	// Batch mode gives one row per distinct stock batch, newest entry first, or one
    		 	// product row with null stock columns when there is no stock. With exactly one row
    		 	// its rates fill the form; with any other count the batch dialog opens for pno_one
    		 	// instead.
    		 	if(showbatch==1)
    		 	{
    		 		strquery="SELECT distinct p.pno1,ifnull(p.pno,0) as pno,ifnull(p.mrp,0) as mrp,ifnull(p.salerate,0) as salerate," +
		            		"ifnull(p.groupname,'') as groupname,ifnull(p.company,'') as company,ifnull(s.salerate,0) as s_salerate," +
		            		"ifnull(s.mrp,0) as s_mrp,ifnull(s.batchno,'') as batchno "+
		            		"FROM  product as p  left outer join stock as s " +
		            		" on p.pno1=s.pno1   WHERE p.pno1='"+pno_one+"' ORDER BY s.entdate desc";
		            
		            Cursor cur = db.rawQuery(strquery, null);
		    		            
		            if (cur.getCount()==1)
		            {
		    		            
		    		            
		    		            if(cur.moveToFirst())
		    		            {
		    		            	actualrate.clear();
		    		            	do
		    		            	{	    	
		    		            		// The stock sale rate wins when it is above zero,
		    		            		// otherwise the product rate is used. For example,
		    		            		// s_salerate 0 and salerate 12.5 give 12.5.
		    		            		if(cur.getDouble(cur.getColumnIndex("s_salerate"))>0)
		    		            		{
		    		            			actualrate.add(cur.getDouble(cur.getColumnIndex("s_salerate")));
		    		            		} 
		    		            		else
		    		            		{
		    		            			actualrate.add(cur.getDouble(cur.getColumnIndex("salerate")));
		    		            		}
		    		            		
		    		            	}while(cur.moveToNext());
		    		            }	            
		    		            
		    		            try
		    					{
		    		            	String mrp="";
		    		            	String batchno="";
		    		            	
		    					    cur.moveToFirst();
		    		
		    					 	// The MRP follows the same rule: the stock MRP when it is
		    					 	// above zero, otherwise the product MRP.
		    					 	if(cur.getDouble(cur.getColumnIndex("s_mrp"))>0)
		    					 	{
		    					 		mrp = String.valueOf(cur.getDouble(cur.getColumnIndex("s_mrp")));
		    					 	}
		    					 	else
		    					 	{
		    					 		mrp = String.valueOf(cur.getDouble(cur.getColumnIndex("mrp")));
		    					 	}
		    					 	
		    					 	// An empty batch comes from the ifnull of a missing stock row
		    					 	// and is shown as NA, the same batch value non-batch mode
		    					 	// uses.
		    					 	if(cur.getString(cur.getColumnIndex("batchno")).equals(""))
			    					 {
			    					 	batchno="NA";
			    					 }
			    					 else
			    					 {
			    					 	batchno=cur.getString(cur.getColumnIndex("batchno"));
			    					 }
		    					 	
		    		                txtbatchno.setText(batchno);
		    		                txtmrp.setText(mrp);
		    		                
		    		                cur.close();
		    					}
		    					catch(Exception e)
		    					{
		    						Toast.makeText(getApplicationContext(),"Hello dear."+e.toString(),Toast.LENGTH_SHORT).show();
		    					}
		    		            // The first row, the newest stock entry, sets the price, and focus
		    		            // moves on to the quantity.
		    		            editPrice.setText(actualrate.get(0).toString());	    		            		    		            			           
		    		            editQuantity.requestFocus();
		    		            autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
		            }
		            else
		            {
		            	BatchDialog dlgg=new BatchDialog(context);
		            	dlgg.mpShowBatchDialog("Order in");
		            	
		            	dlgg.mpSetPno1(pno_one);
		            }
    		 		}
    		 		else
    		 		{
    		 			// Non-batch mode puts the fallback into SQL: a stock rate or MRP of 0 or
    		 			// null is replaced by the product's, and batchno is the constant NA. Every
    		 			// line of a product in this mode therefore has batch NA, and a later Add
    		 			// of the same product replaces its earlier line.
    		 			strquery="SELECT distinct p.pno1,ifnull(p.pno,0) as pno,ifnull(p.mrp,0) as mrp,ifnull(p.salerate,0) as salerate," +
					            		"ifnull(p.groupname,'') as groupname,ifnull(p.company,'') as company," +
					            		"case when ifnull(s.salerate,0)=0 then p.salerate  else s.salerate end as s_salerate," +
					            		"case when ifnull(s.mrp,0)=0 then p.mrp  else s.mrp end as s_mrp,'NA' as batchno "+
					            		"FROM  product as p  left outer join stock as s " +
					            		" on p.pno1=s.pno1   WHERE p.pno1='"+pno_one+"' ORDER BY s.entdate desc";
					            
    		 			Cursor cur = db.rawQuery(strquery, null);
    		    		            
    		            // Any row count above zero is accepted; rows come newest stock entry
    		            // first, and only the first sets price, MRP and batch.
    		            if (cur.getCount()>0)
    		            {
    		    			            
    		    			            
    		    			            if(cur.moveToFirst())
    		    			            {
    		    			            	actualrate.clear();
    		    			            	do
    		    			            	{	    	
    		    			            		if(cur.getDouble(cur.getColumnIndex("s_salerate"))>0)
    		    			            		{
    		    			            			actualrate.add(cur.getDouble(cur.getColumnIndex("s_salerate")));
    		    			            		} 
    		    			            		else
    		    			            		{
    		    			            			actualrate.add(cur.getDouble(cur.getColumnIndex("salerate")));
    		    			            		}
    		    			            		
    		    			            	}while(cur.moveToNext());
    		    			            }	            
    					            
    					            try
    								{
    					            	String mrp="";
    					            	String batchno="";
    					            	
    								    cur.moveToFirst();
    					
    								 	if(cur.getDouble(cur.getColumnIndex("s_mrp"))>0)
    								 	{
    								 		mrp = String.valueOf(cur.getDouble(cur.getColumnIndex("s_mrp")));
    								 	}
    								 	else
    								 	{
    								 		mrp = String.valueOf(cur.getDouble(cur.getColumnIndex("mrp")));
    								 	}
    								 	
    								 	if(cur.getString(cur.getColumnIndex("batchno")).equals(""))
    			    					 {
    			    					 	batchno="NA";
    			    					 }
    			    					 else
    			    					 {
    			    					 	batchno=cur.getString(cur.getColumnIndex("batchno"));
    			    					 }
    					                txtbatchno.setText(batchno);
    					                txtmrp.setText(mrp);
    					                
    					                cur.close();
    								}
    								catch(Exception e)
    								{
    									Toast.makeText(getApplicationContext(),"Hello dear."+e.toString(),Toast.LENGTH_SHORT).show();
    								}
    					            editPrice.setText(actualrate.get(0).toString());	    		            		    		            			           
    					            editQuantity.requestFocus();
    					            autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
    		    			     }
    		    	}
	     	}
		 });
		
		
		autoCompleteProduct.setOnTouchListener(new OnTouchListener() {
	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	            // Invoked when the AutoCompleteTextView is clicked
	        	autoCompleteProduct.showDropDown();
	        	hideKeyboard();
			    
		        return false;
	        }
	    });
		
		
		try
		{
			tw = new TextWatcher() {
		            @Override
		            public void beforeTextChanged(CharSequence s, int start, int count, int after) {	            
		            }

					@Override
					public void onTextChanged(CharSequence s, int start,int before, int count) {
						
						
						
						String ss = s.toString();
						
						// A search runs only on non-empty text and only when the flag set by a
						// list pick is 0. The watcher detaches itself first, so replacing the list
						// and adapter inside it cannot trigger it again.
						if(ss.length() !=0 && changedsearchtype==0)
						{
							autoCompleteProduct.removeTextChangedListener(tw);
							my_array_product= new ArrayList<String>();
						    
							
							int change=0;
							// Mrp and No modes query the database by prefix. For example, typing
							// 12 in Mrp mode lists products whose MRP text starts with 12, such as
							// 12, 120 or 125.5.
							if(searchtype.toUpperCase().equals("MRP"))
							{
								 autoCompleteProduct.setFilterText("");
							     my_array_product=mpGetValuePrdSearch(searchtype,ss.toString());
							     change=1;
							}
							else if(searchtype.toUpperCase().equals("NO"))
							{
								 autoCompleteProduct.setFilterText("");
	                             my_array_product=mpGetValuePrdSearch(searchtype,ss.toString());
	                             change=1;
							}
							else if(searchtype.toUpperCase().equals("NAME"))
							{
			    				 // Name and any other mode only set the filter text, re-attach the
			    				 // watcher and return, leaving the matching to the adapter.
			    				 autoCompleteProduct.setFilterText("NB");
			    				    autoCompleteProduct.addTextChangedListener(tw);
			    					return;
							}
							else
							{
								autoCompleteProduct.setFilterText("NB");
			    				    autoCompleteProduct.addTextChangedListener(tw);
			    					return;
							}
							
								
							if(change==1)
							{
								if(my_array_product.equals(null))
								{
									 my_array_product.clear();
								
									my_Adapter_product1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							 		autoCompleteProduct.setAdapter(my_Adapter_product1);
							 		
							 		autoCompleteProduct.clearListSelection();
							 		my_Adapter_product1.notifyDataSetChanged();
							 		
							 		autoCompleteProduct.addTextChangedListener(tw);
							 	    autoCompleteProduct.requestFocus();
							 	    
				    			}
								else
								{
									// A non-empty result gets a new adapter, so the dropdown shows
									// exactly these rows, and the list is then opened.
									if( my_array_product.size()>0)
					    			{	
					    				my_Adapter_product1.notifyDataSetChanged();
					    				autoCompleteProduct.setThreshold(0);	
					    				my_Adapter_product1 = new ArrayAdapter(context, R.layout.alertspinner_row, my_array_product);
							 	 		my_Adapter_product1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							 			autoCompleteProduct.setAdapter(my_Adapter_product1);
							 			autoCompleteProduct.addTextChangedListener(tw);
							 			autoCompleteProduct.showDropDown();
							 			autoCompleteProduct.requestFocus();
							 			
								     }
					    			else
					    			{
					    				// With no match the previous adapter is attached again and
					    				// the watcher re-attached.
					    				my_array_product.clear();
					    				my_Adapter_product1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						    			autoCompleteProduct.setAdapter(my_Adapter_product1);
						    			
						    			autoCompleteProduct.clearListSelection();
						    			my_Adapter_product1.notifyDataSetChanged();
						    			autoCompleteProduct.setThreshold(0);
						    			
						    		    autoCompleteProduct.addTextChangedListener(tw);					    				
						    		    autoCompleteProduct.requestFocus();
												    		    
					    			}
								}
						     }
						 }
						// Clears the one-shot skip flag whether or not a search ran.
						if(changedsearchtype==1) 
						{
							changedsearchtype=0;
						}
					}
					
					@Override
					public void afterTextChanged(Editable s) 
					{
                    }   
		 };
		 
		 autoCompleteProduct.addTextChangedListener(tw);
		 
		}
		catch(Exception ex)
		{
			
			Toast.makeText(getApplicationContext(),ex.toString(),Toast.LENGTH_LONG).show();
		}
		
		
		// Attaches the search-mode spinner, whose listener sets searchtype and reloads the product
		// list when Select or Name is chosen.
		mpBindsearchtype();
		
		
		String currentDateTimeString = java.text.DateFormat.getDateTimeInstance().format(new Date());
        textView2=(TextView) findViewById(R.id.textView2);
		textView2.setText(currentDateTimeString);
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = df.format(c.getTime());
		// Overwrites the date-time text set above, so the screen shows only the date as
		// dd-MM-yyyy.
		textView2.setText(formattedDate);
		
		String rowid = pref.getString("rowid", "0");
		Boolean editmode=pref.getBoolean("editmode", false);
		// When edit mode and a row id are stored in the preferences, the quantity of that detail
		// row is shown in the item counter.
		if(rowid!="0" && editmode)
		{
			Toast.makeText(this, rowid, Toast.LENGTH_SHORT).show();
			Cursor cur = db.rawQuery("SELECT * FROM  orderindetail  WHERE snodetail=?", new String[] {rowid});
			if (cur.moveToFirst()) textView4.setText(cur.getString(cur.getColumnIndex("quantity")));
		}
		
		
		Button btndlgactivity = (Button)findViewById(R.id.btndialogactivity);  
		
		btndlgactivity.setOnClickListener(new View.OnClickListener() 
		{
		     public void onClick(View v) 
		     {
		     }
		});
		
		
		try
		{
			// Builds the tax plan spinner from the taxplan rows that apply (applicablefor=1), with
			// a "Select tax" placeholder at percent 0.
			ddltaxplan = (Spinner) findViewById(R.id.ddltaxplan);
			stitem1.clear();
			// rowid+1 is aliased _id, the column a cursor adapter needs. For rowids from 1 up, the
			// ids start at 2, which leaves 1 for the placeholder row.
			String mpstr="select   (rowid+1) as _id,taxname,percent from taxplan where applicablefor=1" ;
		       
		       Cursor c2 = db.rawQuery(mpstr, null);
		       
			       Cursor c1= null;
			       String[] columnNames;
			    	 
			    	  String colname="";
			    	  int j;
			    	  	
			    	  	// Joins the result's column names (_id, taxname, percent) so the
			    	  	// placeholder cursor gets the same columns in the same order.
			    	  	for(j=0; j<=c2.getColumnCount()-1;j++)
			    	  	{
			    	  		if(j==0)
			    	  		{
			    	  			colname+= c2.getColumnName(j);
			    	  		}
			    	  		else
			    	  		{
			    	  			colname+= ","+c2.getColumnName(j);
			    	  		}
			    	  	}
			    	  	
			    	  	 columnNames =colname.split(",");
			    	  	
			    	  	// "Select tax" row first, then the tax plans
			    	  	MatrixCursor ms = new MatrixCursor(columnNames);
			    	  	c2.moveToFirst();
			    	  	
			    	  	
			    	  	String _id="";
			    		String taxname="";
			    		String taxper="";
			    		String  crow2 ="";
			    		if(c2.getCount()>0)
			    		{
			    		 while (!c2.isAfterLast())
			    	  	 {
			    	  		 	
			    	  		 	// The placeholder is added just before the first real row, so it
			    	  		 	// always sits at position 0; with no plans, the branch below adds
			    	  		 	// only the placeholder. Values pass through a comma-joined string
			    	  		 	// that is split back into the three columns.
			    	  		 	if(c2.isFirst())
			    	  		 	{
			    	  		 	_id="1";
			    	  		 	taxname="Select tax";
			    	  		 	taxper="0";
			    	  		 	crow2 =_id+","+taxname+","+taxper;
			       		    	ms.addRow(crow2.split(","));
			    		
       		    			 	 _id=c2.getString(c2.getColumnIndex("_id"));
			    				 taxname=c2.getString(c2.getColumnIndex("taxname"));
			    				 taxper=c2.getString(c2.getColumnIndex("percent"));	  
    	  		 	
			    	  		crow2 =_id+","+taxname+","+taxper;
			    	  		ms.addRow(crow2.split(","));
        		}
		    			    		
    		 		 	else
    		 		 	{
					 			 _id=c2.getString(c2.getColumnIndex("_id"));
					 			 taxname=c2.getString(c2.getColumnIndex("taxname"));
					 			 taxper=c2.getString(c2.getColumnIndex("percent"));			    			    							    	  		 	
					    	  		 	
					 			crow2 =_id+","+taxname+","+taxper;
						    	  		ms.addRow(crow2.split(","));
									
			    	  		}
		    	  			c2.moveToNext();
		    	  	}
			    		
			    		}
			    		else
			    		{
			    			 _id="1";
		    	  		 	taxname="Select tax";
		    	  		 	taxper="0";
		    	  		 	crow2 =_id+","+taxname+","+taxper;
		       		    	ms.addRow(crow2.split(","));
			    		}
			    	  	Cursor mc=	new MergeCursor(new Cursor[]{ms,c1});
			    		if(!mc.equals(null) && mc.getCount()>0)	
			    		{
			    	  	mc.moveToFirst();
			    		
			    		while (!mc.isAfterLast())
			    	  	{
			    	  		
			    	  		// stitem and stitem1 are filled in cursor order, so spinner position i
			    	  		// gives percent stitem.get(i) and plan name stitem1.get(i).
			    	  		if(mc.isFirst())
			    	  		{
			    	  			stitem.add(mc.getString(mc.getColumnIndex("percent")));
			    	  			stitem1.add(mc.getString(mc.getColumnIndex("taxname")));
			    	  				    	  			
			    	  		}
			    	  		else
			    	  		{
			    	  			stitem.add(mc.getString(mc.getColumnIndex("percent")));
			    	  			stitem1.add(mc.getString(mc.getColumnIndex("taxname")));
			    	  		}
			    	  		mc.moveToNext();
			    		}
			    	  	
			    	  	ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context1, android.R.layout.simple_spinner_item, stitem);
				 		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			    	  	
			    	  	String[] from = new String[] {"taxname","percent"}; 	   		
			      		int[] to = new int[] {android.R.id.text1,android.R.id.text2}; 
			    		// taxname goes to text1 and percent to text2 of each spinner row.
			    		SimpleCursorAdapter sc = new SimpleCursorAdapter(context1, android.R.layout.simple_spinner_item, mc, from, to,0);
			    		sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			    		ddltaxplan.setAdapter(sc);
			    		ddltaxplan.setOnItemSelectedListener(new OnItemSelectedListener()
						{
							@Override
							public void onItemSelected(AdapterView<?> parent, View view, int position1, long id)
							{
								try
								{
									// Copies the plan's percent to the tax field, then recomputes
									// only when a quantity is present. Tax = qty × price × percent
									// / 100, rounded to 2 places, and gross = amount + tax −
									// discount amount. For example, qty 10, price 12.5 and 5% give
									// amount 125, tax 6.25 and gross 131.25, or 126.25 with a
									// discount of 5. This handler uses the entered price without
									// the scheme adjustment, and any parse failure leaves the
									// fields unchanged.
									txttaxper.setText(stitem.get(position1));
									taxplan=stitem1.get(position1);
									double taxper=Double.valueOf(txttaxper.getText().toString());
									
									if(!editQuantity.getText().toString().equals(""))
									{
										double qty=Double.valueOf(editQuantity.getText().toString());
										double salerate=Double.valueOf(editPrice.getText().toString());
										
										double amount=qty*salerate;
										double tax=amount*taxper/100;
										tax=mpRoundToDecimal(tax, 2);
										txttax.setText(String.valueOf(tax));
										
										
										if(txtdiscount.getText().toString().equals(""))
										{
											
											// With no discount amount the discount percent is
											// blanked as well.
											txtdiscountper.setText("");
											double gross=amount + Double.valueOf(txttax.getText().toString());
											gross=mpRoundToDecimal(gross, 2);
											txtgross.setText(String.valueOf(gross));
										}
										else
										{
											double discount1=Double.valueOf(txtdiscount.getText().toString());
											double gross=Double.valueOf(txttax.getText().toString())+amount-discount1;
											gross=mpRoundToDecimal(gross, 2);
											
											txtgross.setText(String.valueOf(gross));
										}
										
									}
									
								}
								catch(Exception ex)
								{
								}
            	
							}

						    @Override
						    public void onNothingSelected(AdapterView<?> parent) 
						    {
						        // Do nothing.
						    }
						});

			  	}
		}
		catch(Exception ex)
		{
			
			Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
		}
		
		
		Intent intget=getIntent();
    	
    	// With "modify", the saved order's number becomes the current order and the flag is set,
    	// because its header already exists. The grid, counters and header fields are then loaded
    	// and Delete is enabled.
    	modify=intget.getBooleanExtra("modify", false);
    	
    	if(modify.equals(true))
    	{
    		String orderno=intget.getStringExtra("orderno");
    		edit = pref.edit();
    		edit.putString("order_no", orderno);  
    		edit.putBoolean("orderin",  true);
    		edit.commit();
    		
    		populateGrid();
    		
    		mpShowNoofItemQty();
    		// This may disable Next, Add party and Add when the order was uploaded or its header
    		// is not found.
    		mpFillData(orderno);
    		btndelete.setEnabled(true);
    	}
		
    	
    	Boolean backmove=false;
    	// The same load for returning to an order, without enabling Delete and without the
    	// uploaded check.
    	if(intget.hasExtra("backmove"))
    	{
    		backmove=intget.getBooleanExtra("backmove",false);
    	}
    	
    	if(backmove.equals(true))
    	{
    		String orderno=intget.getStringExtra("orderno");
    		edit = pref.edit();
    		edit.putString("order_no", orderno);  
    		edit.putBoolean("orderin",  true);
    		edit.commit();
    		
    		populateGrid();
    		
    		mpShowNoofItemQty();
    		mpFillDataOnBack(orderno);
    		
    	}
    	
    	// When the percent field loses focus with a value in it, tax and gross are recomputed from
    	// quantity, price and scheme. An invalid scheme makes mpCheckScheme warn, and the handler
    	// returns with nothing changed; an empty quantity also changes nothing.
    	txttaxper.setOnFocusChangeListener(new OnFocusChangeListener() {
	         @Override
	         public void onFocusChange(View v, boolean hasFocus) 
	         {
	        	 try
	        	 {
	        		 if (!hasFocus  && !txttaxper.getText().toString().equals(""))
		             {
	        			 
	        			 	double taxper=Double.valueOf(txttaxper.getText().toString());
						
							if(!editQuantity.getText().toString().equals(""))
							{
								double qty=Double.valueOf(editQuantity.getText().toString());
								
								double salerate=Float.valueOf(editPrice.getText().toString());
								String scheme=edTxtScheme.getText().toString();
								if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
								{
									if(!mpCheckScheme()) return;
									
									// scheme "x+y": x paid units out of x+y delivered
									String[] sch=scheme.replace("+",",").split(",");
									// For example, scheme 10+2 and price 12 give 10 × 12 / 12 = 10
									// as the rate. Any part that cannot be parsed throws, and the
									// catch below leaves the fields unchanged.
									salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
								}
								
								double amount=qty*salerate;
								double tax=amount*taxper/100;
								tax=mpRoundToDecimal(tax, 2);
								
								txttax.setText(String.valueOf(tax));
								
								
								// Gross subtracts the discount amount field as it stands; an empty
								// field means no discount and also blanks the percent.
								if(txtdiscount.getText().toString().equals(""))
								{
									txtdiscountper.setText("");
									double gross=amount + tax;
									gross=mpRoundToDecimal(gross, 2);
									txtgross.setText(String.valueOf(gross));
								}
								else
								
								{
									double discount1=Double.valueOf(txtdiscount.getText().toString());
									double gross=amount + tax-discount1;
									gross=mpRoundToDecimal(gross, 2);
									
									txtgross.setText(String.valueOf(gross));
								}
							}
						
		             }
	        	 }
	        	 catch(Exception e)
	        	 {
	        		 
	        	 }
		 }
	    }); 
    	
    	txttax.setOnFocusChangeListener(new OnFocusChangeListener() 
    	{
	         @Override
	         public void onFocusChange(View v, boolean hasFocus) 
	         {
		     }
	    }); 
    	
        try
        {
        	// When the discount percent loses focus, the discount amount is derived from it and
        	// gross is rebuilt from the tax field as it stands; tax is not recomputed. For
        	// example, amount 125 at 4% gives discount 5, and with tax 6.25 the gross is 126.25.
        	txtdiscountper.setOnFocusChangeListener(new OnFocusChangeListener() 
        	{
   	         @SuppressWarnings("deprecation")
				@Override
   	         public void onFocusChange(View v, boolean hasFocus) 
   	         {
   	        	 try
   	        	 {
   	        	     if (!hasFocus && !editQuantity.getText().toString().equals(""))
   	             	{
   	             		double qty=Float.valueOf(editQuantity.getText().toString());
   	             		double salerate=Float.valueOf(editPrice.getText().toString());
   	             		
   	             		String scheme=edTxtScheme.getText().toString();
   	        			if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
   	             		{
   	        				if(!mpCheckScheme()) return;
   	        				
   	             			String[] sch=scheme.replace("+",",").split(",");
   	             			salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
   	             		}
   	             		
   	             		double amount=qty*salerate;
   	             		double gross;
   	             		// An empty percent leaves the discount amount field as it is and sets
   	             		// gross to amount + tax.
   	             		if(txtdiscountper.getText().toString().equals(""))
   	             		{
   	             			gross=amount+Double.valueOf(txttax.getText().toString());
   	             			gross=mpRoundToDecimal(gross, 2);
   	             			txtgross.setText(String.valueOf(gross));
   	             		}
   	             		else
   	             			{
   	             			double discountper=Float.valueOf(txtdiscountper.getText().toString());
   	             			double discount = (amount*discountper)/100;
   	             			discount=mpRoundToDecimal(discount, 2);
   	             			txtdiscount.setText(String.valueOf(discount));
   	             		
   	             			if(txtdiscount.getText().toString().equals(""))
   	             			{
   	             				gross=amount + Double.valueOf(txttax.getText().toString());
   	             				gross=mpRoundToDecimal(gross, 2);
   	             				txtgross.setText(String.valueOf(gross));
   	             			}
   	             			else
   	             				{
   	             				double discount1=Double.valueOf(txtdiscount.getText().toString());
   	             				gross=Double.valueOf(txttax.getText().toString())+amount-discount1;
   	             				gross=mpRoundToDecimal(gross, 2);
   	             			
   	             				txtgross.setText(String.valueOf(gross));
   	             				}
   	             			}
   	             		}
   	        	 }
   	        	 catch(Exception e)
   	        	 {
   	        		 
   	        	 }
   		    }
   	    }); 
        }
        catch(Exception e)
        {
        	Toast.makeText(context1, e.toString(), Toast.LENGTH_SHORT).show();
        }
        
        // When the discount amount loses focus, an empty amount blanks the percent. If a percent
        // is present it wins: the amount is recomputed from it and overwrites what was typed. With
        // no percent, gross is amount plus tax.
        txtdiscount.setOnFocusChangeListener(new OnFocusChangeListener() 
    	{
	         @SuppressWarnings("deprecation")
				@Override
	         public void onFocusChange(View v, boolean hasFocus) 
	         {
	        	 try
	        	 {
	        		 if (!hasFocus  && !editQuantity.getText().toString().equals(""))
	             	{
	             		double qty=Float.valueOf(editQuantity.getText().toString());
	             		double salerate=Float.valueOf(editPrice.getText().toString());
	             		String scheme=edTxtScheme.getText().toString();
	        			if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
	             		{
	        				if(!mpCheckScheme()) return;
	        				
	             			String[] sch=scheme.replace("+",",").split(",");
	             			salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
	             		}
	             		
	             		double amount=qty*salerate;
	             		double gross;
	             		if(txtdiscount.getText().toString().equals(""))
	             		{
	             			txtdiscountper.setText("");
	             			gross=amount+Double.valueOf(txttax.getText().toString());
	             			gross=mpRoundToDecimal(gross, 2);
	             			txtgross.setText(String.valueOf(gross));
	             		}
	             		
	             		if(txtdiscountper.getText().toString().equals(""))
	             		{
	             			gross=amount+Double.valueOf(txttax.getText().toString());
	             			gross=mpRoundToDecimal(gross, 2);
	             			txtgross.setText(String.valueOf(gross));
	             		}
	             		else
	             			{
	             				double discountper=Float.valueOf(txtdiscountper.getText().toString());
	             				double discount = (amount*discountper)/100;
	             				discount=mpRoundToDecimal(discount, 2);
	             				txtdiscount.setText(String.valueOf(discount));
	             		
	             				if(txtdiscount.getText().toString().equals(""))
	             				{
	             					gross=amount + Double.valueOf(txttax.getText().toString());
	             					gross=mpRoundToDecimal(gross, 2);
	             					txtgross.setText(String.valueOf(gross));
	             				}
	             				else
	             				{
	             					double discount1=Double.valueOf(txtdiscount.getText().toString());
	             					gross=Double.valueOf(txttax.getText().toString())+amount-discount1;
	             					gross=mpRoundToDecimal(gross, 2);
	             			
	             					txtgross.setText(String.valueOf(gross));
	             				}
	             			}
	             		}
	        	 }
	        	 catch(Exception e)
	        	 {
	        		 
	        	 }
		    }
	    }); 
        
        
        // Recalculate tax and gross when the quantity field changes focus
        editQuantity.setOnFocusChangeListener(new OnFocusChangeListener() 
    	{
	         @Override
	         public void onFocusChange(View v, boolean hasFocus) 
	         {
	        	 try
	        	 {
	        	 	double qty = 0;
	    				double salerate = 0;
	    				// Runs both when the field gains focus and when it loses it. The tax
	    				// percent is parsed first, so an empty percent throws and the catch leaves
	    				// everything unchanged; an empty quantity also changes nothing.
	    				double taxper =Double.valueOf(txttaxper.getText().toString());
	    				if (!editQuantity.getText().toString().equals(""))
	    				{
	    					qty = Double.valueOf(editQuantity.getText().toString());
	    					
	    					salerate=Double.valueOf(editPrice.getText().toString());
	    					String scheme=edTxtScheme.getText().toString();
	    					if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
	    					{
	    	        			if(!mpCheckScheme()) return;
	    	        			
	    	        			String[] sch=scheme.replace("+",",").split(",");
	    	        			salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
	    					}
	    					
	    					double amount=qty*salerate;
		    				
		    				double tax=amount*taxper/100;
		    				tax=mpRoundToDecimal(tax, 2);
		    				txttax.setText(String.valueOf(tax));
		    				
		    				
		    				if(txtdiscount.getText().toString().equals(""))
		    				{
		    					double gross=amount + Double.valueOf(txttax.getText().toString());
		    					gross=mpRoundToDecimal(gross,2);
		    					txtgross.setText(String.valueOf(gross));
		    				}
		    				else
		    				{
		    					double discount1=Double.valueOf(txtdiscount.getText().toString());
		    					double gross=Double.valueOf(txttax.getText().toString())+amount-discount1;
		    					gross=mpRoundToDecimal(gross,2);
		    					txtgross.setText(String.valueOf(gross));
		    				}
	    				}
	        	 }
	        	 catch(Exception e)
	        	 {
	        		 
	        	 }
	        	 }
	        	 
	        });
        
        // Full recompute when the price loses focus. An empty or "0" price, quantity, percent, tax
        // or discount counts as 0, so an empty field does not stop it. Tax is recomputed from the
        // percent and written back. Gross = amount + tax − discount amount; the discount percent
        // is not applied, and discount text that cannot be parsed leaves that value at 0.
        editPrice.setOnFocusChangeListener(new OnFocusChangeListener() 
    	{
	         @Override
	         public void onFocusChange(View v, boolean hasFocus) 
	         {
	        	 try
	        	 {
	        		 double qty = 0;
	    			 double salerate = 0;
	    			 double taxper =0;
	    			 double tax = 0;
	    			 double discountper=0;
	    			 double discount=0;
	        	 if(!hasFocus)
	        	 {
	        		 // The scheme adjustment applies only to a non-zero price, and an invalid
	        		 // scheme returns with no change.
	        		 if(editPrice.getText().toString().equals("") || editPrice.getText().toString().equals("0"))
	    				{
	    					salerate=0;
	    				}
	    				else
	    				{
	    					salerate=Double.valueOf(editPrice.getText().toString());
	    					String scheme=edTxtScheme.getText().toString();
	    					if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
	    					{
	    	        			if(!mpCheckScheme()) return;
	    	        			
	    	        			String[] sch=scheme.replace("+",",").split(",");
	    	        			salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
	    					}
	    				}
	    				
	    			   if(editQuantity.getText().toString().equals("") || editQuantity.getText().toString().equals("0"))
	    			   {
	    				   qty=0;
	    			   }
	    			   else
	    			   {
	    				   qty=Double.valueOf(editQuantity.getText().toString());
	    			   }
	  			
	    			   if(txttaxper.getText().toString().equals("") || txttaxper.getText().toString().equals("0"))
	    				{
	    					taxper=0;
	    				}
	    				else
	    				{
	    					taxper=Double.valueOf(txttaxper.getText().toString());
	    				}
						
						
	    				if(txttax.getText().toString().equals("") || txttax.getText().toString().equals("0"))
	    				{
	    					tax=0;
	    				}
	    				else
	    				{
	    					tax=Double.valueOf(txttax.getText().toString());
	    				}
	    				
	    				try
	    				{  				
		    				if(txtdiscountper.getText().toString().equals("") || txtdiscountper.getText().toString().equals("0"))
		    				{
		    					discountper=0;
		    				}
		    				else
		    				{
		    					discountper=Double.valueOf(txtdiscountper.getText().toString());
		    				}
	    				}
	    				catch(Exception ex)
	    				{
	    					
	    				}
	    				
	    				try
	    				{
		    				if(txtdiscount.getText().toString().equals("") || txtdiscount.getText().toString().equals("0"))
		    				{
		    					discount=0;
		    				}
		    				else
		    				{
		    					discount=Double.valueOf(txtdiscount.getText().toString());
		    				}
	    				}
	    				catch(Exception ex)
	    				{
	    					 
	    				}
					 
				 		// For example, qty 12, adjusted rate 10, 5% and discount 2 give amount
				 		// 120, tax 6.0 and gross 124.0.
				 		double amount=qty*salerate;
				 		tax=amount*taxper/100;
				 		tax=mpRoundToDecimal(tax,2);
				 		txttax.setText(String.valueOf(tax));
				 		double gross=amount +	tax-discount;
				 		gross=mpRoundToDecimal(gross, 2);
				 		txtgross.setText(String.valueOf(gross));
		             }
	        	 }
	        	 catch(Exception ex)
	        	 {
	        		 
	        	 }
	         }
        });
        

        // The same full recompute as for the price, run when the scheme field loses focus, so a
        // changed scheme immediately updates the rate, tax and gross.
        edTxtScheme.setOnFocusChangeListener(new OnFocusChangeListener()
        {
 	         @Override
 	         public void onFocusChange(View v, boolean hasFocus)
 	         {
 	        	 try
 	        	 {
 	        		 double qty = 0;
 	    			 double salerate = 0;
 	    			 double taxper =0;
 	    			 double tax = 0;
 	    			 double discountper=0;
 	    			 double discount=0;
 	        	 if(!hasFocus)
 	        	 {
 	        		 if(editPrice.getText().toString().equals("") || editPrice.getText().toString().equals("0"))
 	    				{
 	    					salerate=0;
 	    				}
 	    				else
 	    				{
 	    					salerate=Double.valueOf(editPrice.getText().toString());
 	    					String scheme=edTxtScheme.getText().toString();
 	    					if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
 	    					{
 	    	        			if(!mpCheckScheme()) return;
 	    	        			
 	    	        			String[] sch=scheme.replace("+",",").split(",");
 	    	        			salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
 	    					}
 	    				}
 	    				
 	    			   if(editQuantity.getText().toString().equals("") || editQuantity.getText().toString().equals("0"))
 	    			   {
 	    				   qty=0;
 	    			   }
 	    			   else
 	    			   {
 	    				   qty=Double.valueOf(editQuantity.getText().toString());
 	    			   }
 	  			
 	    			   if(txttaxper.getText().toString().equals("") || txttaxper.getText().toString().equals("0"))
 	    				{
 	    					taxper=0;
 	    				}
 	    				else
 	    				{
 	    					taxper=Double.valueOf(txttaxper.getText().toString());
 	    				}
 						
 						
 	    				if(txttax.getText().toString().equals("") || txttax.getText().toString().equals("0"))
 	    				{
 	    					tax=0;
 	    				}
 	    				else
 	    				{
 	    					tax=Double.valueOf(txttax.getText().toString());
 	    				}
 	    				
 	    				try
 	    				{  				
 		    				if(txtdiscountper.getText().toString().equals("") || txtdiscountper.getText().toString().equals("0"))
 		    				{
 		    					discountper=0;
 		    				}
 		    				else
 		    				{
 		    					discountper=Double.valueOf(txtdiscountper.getText().toString());
 		    				}
 	    				}
 	    				catch(Exception ex)
 	    				{
 	    					
 	    				}
 	    				
 	    				try
 	    				{
 		    				if(txtdiscount.getText().toString().equals("") || txtdiscount.getText().toString().equals("0"))
 		    				{
 		    					discount=0;
 		    				}
 		    				else
 		    				{
 		    					discount=Double.valueOf(txtdiscount.getText().toString());
 		    				}
 	    				}
 	    				catch(Exception ex)
 	    				{
 	    					 
 	    				}
 					 
 				 		double amount=qty*salerate;
 				 		tax=amount*taxper/100;
 				 		tax=mpRoundToDecimal(tax,2);
 				 		txttax.setText(String.valueOf(tax));
 				 		double gross=amount +	tax-discount;
 				 		gross=mpRoundToDecimal(gross, 2);
 				 		txtgross.setText(String.valueOf(gross));
 		             }
 	        	 }
 	        	 catch(Exception ex)
 	        	 {
 	        		 
 	        	 }
         }
 	        	 
 	        	 
 });
        
        
        
	}
	
	/**
	 * Accepts a scheme only if it contains "+" with non-empty text on both sides; otherwise it
	 * warns, moves focus to the scheme field and returns false. "10+2" passes, and "+2" fails on
	 * the empty first part. "10+" fails because split drops the trailing empty string, so sch[1]
	 * throws and is caught. Numbers are not checked, so "a+b" passes here and fails when callers
	 * parse it; "1+2+3" passes, and callers use only 1 and 2.
	 */
	private boolean mpCheckScheme()
	{
		if(!edTxtScheme.getText().toString().contains("+"))
		{
			Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
			edTxtScheme.requestFocus();
		}
		else
		{
			try
			{ 			
			String[] sch=edTxtScheme.getText().toString().replace("+",",").split(",");
			if(sch[0].equals(""))
			{
				Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
				edTxtScheme.requestFocus();
			}
			else if(sch[1].equals(""))
				{
					Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
					edTxtScheme.requestFocus();
				}
			else
				{
					return true;
				}
			}
			catch(Exception ex)
			{    		
				Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
				edTxtScheme.requestFocus();
			}
		}
		return false;
	}
	
	/**
	 * Fills the search-mode spinner from a fixed four-row cursor and stores the chosen label in
	 * searchtype, which steers the product watcher. The local label list mirrors the cursor rows,
	 * so a spinner position indexes it directly.
	 */
	private void mpBindsearchtype()
	{
		try
		{
			List<String> stitem = new ArrayList<String>();
			
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, stitem);
	 		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 		
			String[] from = new String[] {"searchname","searchno"}; 	   		
    		int[] to = new int[] {android.R.id.text1,android.R.id.text2}; 
    		
    		
    		Cursor mc;			 
    		
			Cursor c1= null;
	       	String columnNames = "_id,searchno,searchname";
	    	String[] temp = columnNames.split(",");
	    	MatrixCursor ms = new MatrixCursor(temp);
	    	ms.addRow("1,1,Select".split(","));
	    	ms.addRow("2,2,Name".split(","));
	    	ms.addRow("3,3,Mrp".split(","));
	    	ms.addRow("4,4,No".split(","));
	    	mc=	new MergeCursor(new Cursor[]{ms,c1});
			stitem.add("Select"); 
		    stitem.add("Name");
		    stitem.add("Mrp");
		    stitem.add("No");
	        
		    
		    
		    // searchname fills text1 and searchno text2 of each spinner row.
		    SimpleCursorAdapter sc = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_item, mc, from, to, 0);
    		
    		sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		
    		
    		ddlsearchtype.setAdapter(sc);
			ddlsearchtype.setOnItemSelectedListener(new OnItemSelectedListener(){
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
					{
						
						String searchtype1=stitem.get(position);
						searchtype=searchtype1;
						// Select and Name reload the full product list into new adapters, with the
						// watcher detached while the adapter is swapped. Mrp and No keep the
						// current list and rely on the watcher's database search.
						if(searchtype1.toUpperCase().equals("SELECT"))
						{
							autoCompleteProduct.removeTextChangedListener(tw);
							my_Adapter_product1.notifyDataSetChanged();
							my_array_product= getTableValues_product();
							my_Adapter_product = new ArrayAdapter(context, R.layout.spinner_row, my_array_product);
					        my_Adapter_product1 = new ArrayAdapter(context, R.layout.alertspinner_row, my_array_product);
					        my_Adapter_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					        autoCompleteProduct.setAdapter(my_Adapter_product1);
					        autoCompleteProduct.setThreshold(0);
					        autoCompleteProduct.setFilterText("NB");
					        autoCompleteProduct.addTextChangedListener(tw);
						}
						else if(searchtype1.toUpperCase().equals("NAME"))
						{
							autoCompleteProduct.removeTextChangedListener(tw);
							my_Adapter_product1.notifyDataSetChanged();
							my_array_product= getTableValues_product();
							 
							
							my_Adapter_product = new ArrayAdapter(context, R.layout.spinner_row, my_array_product);
					        my_Adapter_product1 = new ArrayAdapter(context, R.layout.alertspinner_row, my_array_product);
					        my_Adapter_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					         
					        autoCompleteProduct.setAdapter(my_Adapter_product1);
					        autoCompleteProduct.setThreshold(0);	
					        autoCompleteProduct.setFilterText("NB");
					        autoCompleteProduct.addTextChangedListener(tw);
						}
						else
						{
							autoCompleteProduct.setFilterText("");
							autoCompleteProduct.addTextChangedListener(tw);
						}
						
					}
				
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
			});
							
		}
		catch(Exception e)
		{
			
			
		}
		    		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	/**
	 * Each navigation item first deletes the draft order's header and lines, unless in modify
	 * mode, then opens its screen and closes this one. sale1 and salelist1 only show a message,
	 * and any other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		
		// Handle action bar item clicks here.
		int id = item.getItemId();
		boolean flag=true;
		
		
		if (id == R.id.orderin1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, orderin.class);
			startActivity(intent);
			finish();
			return flag;
		}
		
		else if (id == R.id.orderlist1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, orderlist.class);
			startActivity(intent);
			finish();
			return flag;
		}
		
		else if (id == R.id.sale1) 
		{
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.",Toast.LENGTH_SHORT).show();
			return flag;
		}
		else if (id == R.id.salelist1) 
		{
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.",Toast.LENGTH_SHORT).show();
			return flag;
		}
		else if (id == R.id.party1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, partylist.class);
			startActivity(intent);
			finish();
			return flag;
		}
		else if (id == R.id.product1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, productlist.class);
			startActivity(intent);
			finish();
			return flag;
		}
		else if (id == R.id.stock1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			Intent intent = new Intent(context, stocklist.class);
			startActivity(intent);
			finish();
			return flag;
		}
		else if (id == R.id.logout1) 
		{
			// finish only marks the activity for closing, so the deletion, the clearing of
			// preferences and the start of MainActivity below still run.
			finish();
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			// Clearing every stored preference also drops the order number and the in-progress
			// flag.
			SharedPreferences.Editor editor=pref.edit();
		     editor.clear();
		     editor.commit();
			Intent intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			finish();
			return flag;
		}
		
		else if (id == R.id.exit1) 
		{
			if (modify.equals(false)) deleteorder(pref.getString("order_no", ""));
			Toast.makeText(context, "Order successfully rejected.",Toast.LENGTH_LONG).show();
			finish();
			// Ends the process after deleting the draft order.
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			
		}
		else
		{
			flag=super.onOptionsItemSelected(item);
		}
		
		
		return flag;

	}
	
	/**
	 * Lists parties with accounttype 1, sorted by name, as pname-pcode-address1; a null part
	 * appears as "null", which the party click handler matches with ifnull. It also appends each
	 * pcode and city to partylist and addresslist without clearing them. It uses its own handle in
	 * mydb, and any error returns whatever was read so far.
	 */
	public ArrayList<String> getTableValues() 
    {
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	 
			 	Cursor allrows = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc", null);
			 	if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("pcode"))+"-"+allrows.getString(allrows.getColumnIndex("address1")));
	        			 partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
	        			 addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	
	/**
	 * Exact-name lookup that Add uses when no party was picked from the list. It clears partylist
	 * and addresslist first, so afterwards partylist.get(0) is the pcode of the first party whose
	 * pname equals the text, and an empty list means no match.
	 */
	public ArrayList<String> getTableValuesWithSearch(String strSearch)
	{
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	
			 	Cursor allrows = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 AND pname =?", new String[] {strSearch});
			 	partylist.clear();
			 	addresslist.clear();
			 	if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 my_array.add(NAME);
	        			 partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
	        			 addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
	        
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }

	
	/**
	 * A usercode of "0" lists every district; any other usercode lists the district of the party
	 * with that pcode, joined through operator. Items are districtname-districtno. It also stores
	 * pref1, which getHqtrWithSearch reads, so this method must run first.
	 */
	public ArrayList<String> mpGetHqtr() 
	{
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	
			 	pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String usercode=pref1.getString("usercode", "0");
			 	String mpstr="";
				
				if(usercode.equals("0"))
				{
					mpstr="select districtno,districtname from district ";
				}	
				else
				{
					mpstr="SELECT d.districtname,d.districtno FROM OPERATOR AS O " +
			      		" INNER JOIN PARTY AS P ON O.PCODE=P.PCODE " +
			      		" inner join district as d on d.districtno=p.partydistrict" +
			      		" where p.pcode="+usercode;
				}
				
			    Cursor allrows = mydb.rawQuery(mpstr, null);
			 	 
			 	 if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("districtname"));
	        			 my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("districtno")));
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	/**
	 * Exact district-name lookup with the same two cases. It takes usercode from pref1, set by
	 * mpGetHqtr, and falls back to the current pcode.
	 */
	public ArrayList<String> getHqtrWithSearch(String strSearch)
	{
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	String mpstr="";
				 
			    if(pref1.getString("usercode", pcode).equals("0"))
			    {
			    	mpstr="select districtno,districtname from district  where districtname =?";
			    }
				else
				{
					mpstr="SELECT d.districtname,d.districtno FROM OPERATOR AS O " +
				      		" INNER JOIN PARTY AS P ON O.PCODE=P.PCODE " +
				      		" inner join district as d on d.districtno=p.partydistrict" +
				      		"  where p.pcode="+pcode+" AND districtname =?";
				}

			 	
			 	Cursor allrows = mydb.rawQuery(mpstr, new String[] {strSearch});
			 	
			 	if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("districtname"));
	        			 my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("districtno")));
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
	        
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }

	/**
	 * Rebinds the cached full party list; used when the district box is empty.
	 */
	private void mpBindPartyAll()
	{
		my_Adapter = new ArrayAdapter(this, R.layout.spinner_row, my_array_party);
		my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		
		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);
	}
	
	/**
	 * Narrows the party box to the parties of one district.
	 */
	private void mpBindParty(String hqtrcode)
	{
		List<String> my_array_party1 = new ArrayList<String>();
		my_array_party1=mpGetParty(hqtrcode);
		ArrayAdapter my_Adapter = new ArrayAdapter(this, R.layout.spinner_row, my_array_party1);
 		my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		
 		autoComplete.setAdapter(my_Adapter);
		autoComplete.setThreshold(1);
	}
	
	public ArrayList<String> mpGetParty(String hqtrcode) 
	{
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	
			 	String mpstr="";
				 // A hqtrcode of 0 lists all parties. A non-numeric code throws inside the try and
				 // gives an empty list.
				 if(Integer.parseInt(hqtrcode)==0)
				 {
					mpstr="SELECT * FROM party WHERE accounttype=1  ORDER BY pname asc";
				 } 
				 else
				 {
					 mpstr="SELECT * FROM party WHERE accounttype=1 and partydistrict="+ hqtrcode +" ORDER BY pname asc";
				 }
			 	
			 	Cursor allrows = mydb.rawQuery(mpstr, null);
			 	 
			 	 if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("pcode"))+"-"+allrows.getString(allrows.getColumnIndex("address1")));
	        			 partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
	        			 addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	
	public ArrayList<String> getTableValues_product() 
    {
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	
			 	// DISTINCT over product columns keeps one entry per product despite the stock
			 	// join. The MRP shown is the product table's, unlike the search results. Names are
			 	// also appended to productname.
			 	String strquery="SELECT distinct p.pno1,p.pname,p.mrp FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			 	
			 	Cursor allrows = mydb.rawQuery(strquery, null);
			 	 
			 	 if(allrows.moveToFirst())
	        	 {
	        		 do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
	        			 String mrp=allrows.getString(allrows.getColumnIndex("mrp"));
	        			 my_array.add(NAME+"----"+id+"----"+mrp);
	        			 productname.add(NAME);
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	
	/**
	 * Prefix search by mode. Name and Select match pname, Mrp matches the effective MRP (the stock
	 * MRP when non-zero, otherwise the product's), and No matches pno1, each with searchstr
	 * followed by %. Results use the same pname----pno1----mrp form with the effective MRP. An
	 * unknown mode returns an empty list, and database errors are swallowed.
	 */
	public ArrayList<String> mpGetValuePrdSearch(String searchtype,String searchstr) 
    {
    	ArrayList<String> my_array = new ArrayList<String>();
    	if (searchtype.toUpperCase().equals("NAME"))
    	{
    		try
    		{           		 
    			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
    		}
    		catch(Exception ex)
    		{
    			
    		}
    			try
    			{
    			 	// The search text is bound as a parameter, so quotes in it do not change the
    			 	// query.
    			 	String strquery="SELECT distinct p.pno1,p.pname,(case when ifnull(s.mrp,0) =0 then p.mrp else s.mrp end) as mrp FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.pname  like ?  ORDER BY p.pname asc";
    			 	
    			 	Cursor allrows = mydb.rawQuery(strquery, new String[] {searchstr+"%"});
    			 	 
    			 	 if(allrows.moveToFirst())
    	        	 {
    	        		 do
    	        		 {	
    	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
    	        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
    	        			 String mrp=allrows.getString(allrows.getColumnIndex("mrp"));
    	        			 my_array.add(NAME+"----"+id+"----"+mrp);
    	        			 productname.add(NAME);
    	        		 }while(allrows.moveToNext());
    	        	 }
    	        	 
    	        	 allrows.close();
    	        	 mydb.close();
    			}
    		   catch(Exception ex)
    		   {
    	
    		   }
    		}
    	else if (searchtype.toUpperCase().equals("MRP"))
    	{
    				try
    		    		{           		 
    		    			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
    		    			}
    		    		catch(Exception ex)
    		    		{
    		    			
    		    		}
    			    try
    			 		{
	    				 	String strquery="SELECT distinct p.pno1,p.pname," +
		    				 	"(case when ifnull(s.mrp,0) =0 then p.mrp else s.mrp end) as mrp " +
		    				 	"FROM  product as p  left outer join stock as s  " +
		    				 	"on p.pno1=s.pno1  " +
		    				 	"where (case when ifnull(s.mrp,0) =0 then p.mrp else s.mrp end)  like ?  " +
		    				 	"ORDER BY p.pname asc";
	    				 	
	    				 	Cursor allrows = mydb.rawQuery(strquery, new String[] {searchstr+"%"});
	    				 	 
	    				 	 if(allrows.moveToFirst())
	    		        	 {
	    		        		 do
	    		        		 {	
	    		        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	    		        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
	    		        			 String mrp=allrows.getString(allrows.getColumnIndex("mrp"));
	    		        			 my_array.add(NAME+"----"+id+"----"+mrp);
	    		        			 productname.add(NAME);
	    		        		 }while(allrows.moveToNext());
	    		        	 }
    		        	 
    				    	 allrows.close();
	    				     mydb.close();
    					}
    		    		catch(Exception ex)
    		    		{
    				     }
    				}
    	else if (searchtype.toUpperCase().equals("NO"))
    	{
    				try
						{           		 
							 mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
						}
    					 catch(Exception ex)
    					 {
    					
    					 }
				
					try
						{
						 	String strquery="SELECT distinct p.pno1,p.pname,(case when ifnull(s.mrp,0) =0 then p.mrp else s.mrp end) as mrp FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.pno1  like ?  ORDER BY p.pname asc";
						 	
						 	Cursor allrows = mydb.rawQuery(strquery, new String[] {searchstr+"%"});
						 	 
						 	 if(allrows.moveToFirst())
			        	 {
			        		 do
			        		 {	
			        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
			        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
			        			 String mrp=allrows.getString(allrows.getColumnIndex("mrp"));
			        			 my_array.add(NAME+"----"+id+"----"+mrp);
			        			 productname.add(NAME);
			        		 }while(allrows.moveToNext());
			        	 }
			        	 
				        	 allrows.close();
						     mydb.close();
						}
				    	catch(Exception ex)
				    	{
					     }
		    		}
    	else if (searchtype.toUpperCase().equals("SELECT"))
    	{
    				 try
	    	    		{           		 
	    	    			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
	    	    			}
	    				    		catch(Exception ex)
	    				    		{
	    				    			
	    				    		}
    					try
    			 		{
				 	String strquery="SELECT distinct p.pno1,p.pname,(case when ifnull(s.mrp,0) =0 then p.mrp else s.mrp end) as mrp FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.pname  like ?  ORDER BY p.pname asc";
				 	
				 	Cursor allrows = mydb.rawQuery(strquery, new String[] {searchstr+"%"});
				 	 
				 	 if(allrows.moveToFirst())
		        	 {
		        		 do
		        		 {	
		        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
		        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
		        			 String mrp=allrows.getString(allrows.getColumnIndex("mrp"));
		        			 my_array.add(NAME+"----"+id+"----"+mrp);
		        			 productname.add(NAME);
		        		 }while(allrows.moveToNext());
		        	 }
		        			 	 
				     allrows.close();
				     mydb.close();
					}
				    catch(Exception ex)
				    {
				     }
					
        }

    return my_array;
    }
	
	/**
	 * Returns the products of one group, or all products for "ALL", as pname----pno1 with no MRP
	 * part; the click handler still reads parts[1] as pno1. When rows are found, actualrate,
	 * productid and productname are cleared first.
	 */
	public ArrayList<String> getTableValues_product_by_group(String groupname) 
    {
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	String strquery="";
			 	if(groupname=="ALL")
			 	{
			 		strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
			 	}
			 	else
			 	{
			 		strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.groupname='"+groupname+"' ORDER BY p.pname asc";
			 	}
			 	
			 	Cursor allrows = mydb.rawQuery(strquery, null);
			 	 
			 	 if(allrows.moveToFirst())
	        	 {
	        		actualrate.clear();
	        		productid.clear();
	        		productname.clear();
	        		do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
	        			 
	        			 my_array.add(NAME+"----"+id);
	        			 productname.add(NAME);
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	/**
	 * Returns the products of one company code, or all products for "0", in the same pname----pno1
	 * form as the group list.
	 */
	public ArrayList<String> getTableValues_product_by_company(String companynameid) 
    {
    	ArrayList<String> my_array = new ArrayList<String>();
    	try
		{           		 
			 	mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
			 	String strquery="";
			 	
			 	if(companynameid=="0")
				{
			 	strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
				}
			 	else
			 	{
			 		strquery="SELECT distinct p.pno1,p.pname FROM  product as p  left outer join stock as s  on p.pno1=s.pno1 where p.company='"+companynameid+"' ORDER BY p.pname asc";
			 	}
			 	Cursor allrows = mydb.rawQuery(strquery, null);
			 	
			 	 
			 	 if(allrows.moveToFirst())
	        	 {
	        		actualrate.clear();
	        		productid.clear();
	        		productname.clear();
	        		do
	        		 {	
	        			 String NAME=allrows.getString(allrows.getColumnIndex("pname"));
	        			 String id=allrows.getString(allrows.getColumnIndex("pno1"));
	        			 
	        			 my_array.add(NAME+"----"+id);
	        			 productname.add(NAME);
	        		 }while(allrows.moveToNext());
	        	 }
	        	 
	        	 allrows.close();
	        	 mydb.close();
		}
		catch(Exception ex)
		{
		}
    return my_array;
    }
	
	/**
	 * One handler for all buttons, chosen by comparing the clicked view with each button field.
	 */
	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View v)
	{
		if(v == btnNext)
		{
			String sno=pref.getString("order_no", "");
			edit = pref.edit();
			// The in-progress flag is cleared before the line check, so it is cleared whether or
			// not the order has lines. The next opening of this screen then starts a new order
			// number.
			edit.putBoolean("orderin", false);
			edit.commit();
			Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
			if (cr.getCount()==0)
			{
				Toast.makeText(this, "Please, Add at least one item !",Toast.LENGTH_LONG).show();
				return;
			}
			else
			{
				// Records the order type as 2 for the screens that follow.
				edit = pref.edit();
				edit.putInt("ordertype", 2);
				edit.commit();
				
				String pagetype="0";
				 Intent intGet=getIntent();
				 try
				 {
					 pagetype=intGet.getStringExtra("pagetype");
				 }
				 catch(Exception ex)
				 {
					 
				 }
				
				
				// A missing pagetype is treated as 0.
				if (pagetype == null) pagetype = "0";
				// A new order goes on to orderdetail with its number; a modified order goes back
				// to orderlist.
				if (modify.equals(false))
				{
					Intent intent = new Intent(context, orderdetail.class);
					
					intent.putExtra("orderno", sno);
					
					intent.putExtra("pagetype", pagetype);
					if (Integer.parseInt(pagetype)==0)
					{
						startActivity(intent);
						finish();
					}
					else
					{
						startActivity(intent);
						finish();
					}
				}
				 else
				 {
					 Intent intent = new Intent(context, orderlist.class);
					 intent.putExtra("pagetype", pagetype);
					 if (Integer.parseInt(pagetype)==0)
						{
							startActivity(intent);
							finish();
						}
						else
						{
							startActivity(intent);
							finish();
						}
				 }
			}
		}
		
		if(v == btnAdd)
		{
			try
			{
				// Party, product, quantity and price must not be empty. Each failure warns and
				// focuses the empty field without saving.
				if (autoComplete.getText().toString().length() == 0)
				{
					Toast.makeText(this, "Invalid input!",Toast.LENGTH_LONG).show();
					autoComplete.requestFocus(); 
					return;
				}
				
				if (autoCompleteProduct.getText().toString().length() == 0)
				{
					Toast.makeText(this, "Invalid input!",Toast.LENGTH_LONG).show();
					autoCompleteProduct.requestFocus(); 
					return;
				}
				
				if (editQuantity.getText().toString().length() == 0)
				{
					Toast.makeText(this, "Invalid input!",Toast.LENGTH_LONG).show();
					editQuantity.requestFocus(); 
					return;
				}
				
				if (editPrice.getText().toString().length() == 0)
				{
					Toast.makeText(this, "Invalid input!",Toast.LENGTH_LONG).show();
					editPrice.requestFocus(); 
					return;
				}
				
				// The same scheme rules as mpCheckScheme, but each failure returns from the click
				// before anything is saved.
				if (!edTxtScheme.getText().toString().equals(""))
				{
					if(!edTxtScheme.getText().toString().contains("+"))
					{
						Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
						edTxtScheme.requestFocus();
						return;
					}
					else
					{
						try
						{ 			
						String[] sch=edTxtScheme.getText().toString().replace("+",",").split(",");
						if(sch[0].equals(""))
						{
							Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
							edTxtScheme.requestFocus();
							return;
						}
						else if(sch[1].equals(""))
							{
								Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
								edTxtScheme.requestFocus();
								return;
							}
						}
						catch(Exception ex)
						{    		
							Toast.makeText(this, "Invalid Scheme!", Toast.LENGTH_LONG).show();
							edTxtScheme.requestFocus();
							return;
						}
					}
				}
				
				InputMethodManager inputManager = (InputMethodManager) 
		                getSystemService(Context.INPUT_METHOD_SERVICE);
				      inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
		                 InputMethodManager.HIDE_NOT_ALWAYS);
				SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
				// Line id: the current time as yyyyMMddHHmmss.
				String snodetail = sdfx.format(new Date());
				
				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String orderDate = df.format(c.getTime());
				
				sno=pref.getString("order_no", "");
				salespersonno=pref.getString("pcode", "");			
				String noofitems="0";
				String total = "0";
				String gross = "0";
				// The first Add of an order writes its header with zero counts, and the flag then
				// stops later Adds from inserting it again.
				if(!Boolean.valueOf(pref.getBoolean("orderin", false)))
				{
					// When no party was picked from the list, pcode is looked up by the exact
					// typed name, and no match stops the save.
					if (pcode == null)
					{
						getTableValuesWithSearch(autoComplete.getText().toString().trim());
						if (partylist.isEmpty())
						{
							Toast.makeText(this, "Invalid input!",Toast.LENGTH_LONG).show();
							autoComplete.requestFocus();
							return;
						}
						pcode = partylist.get(0);
					}
					db.execSQL("INSERT INTO orderin(serialno, date, pcode, noofitem,total,gross,salespersonno) VALUES(?,?,?,?,?,?,?);",
							new Object[] {sno, orderDate, String.valueOf(pcode), noofitems, total, gross, salespersonno});
					
					edit = pref.edit();
					edit.putBoolean("orderin",  true);
					edit.commit();
				}
				
				// The product saved is the pno_one set by the last list pick or by mpEditProduct.
				String productName = pno_one;
				String quantity = editQuantity.getText().toString();
				String price = editPrice.getText().toString();
				// Batch and MRP are read from the same views here, cast as EditText.
				EditText txtbatchno = (EditText) findViewById(R.id.txtBatchno);
				EditText txtmrp = (EditText) findViewById(R.id.txtmrp);
				
				String batchno=txtbatchno.getText().toString();
				String mrp=txtmrp.getText().toString();
				
				float q = Float.parseFloat(quantity);
				// The line amount uses the entered price without the scheme adjustment. It is
				// multiplied in float and then rounded to 2 places; for example, 3 × 1.1 gives
				// 3.3000002 in float and 3.3 after rounding.
				String amount = String.valueOf(mpRoundToDecimal(Double.valueOf(Float.toString(q * Float.parseFloat(price))), 2));
				
				// Tax and gross use the scheme-adjusted rate. With quantity 12, price 12, scheme
				// 10+2 and 5% tax, the stored amount is 144, while tax is 6.0 (5% of 120) and net
				// is 126.0. An invalid scheme returns without saving.
				double taxper=0,gross1=0;  
    			try
    			{
    				if (!txttaxper.getText().toString().equals(""))
    				{
    					taxper=Double.valueOf(txttaxper.getText().toString());
    				}
    				
    				double qty=Double.valueOf(editQuantity.getText().toString());
    				double salerate=Double.valueOf(editPrice.getText().toString());
    				String scheme=edTxtScheme.getText().toString();
        			if(!scheme.equals("") && Integer.parseInt(calrateonscheme)!=0)
    				{
        				if(!mpCheckScheme()) return;
        				
        				String[] sch=scheme.replace("+",",").split(",");
        				salerate=Double.valueOf(sch[0])*salerate/(Double.valueOf(sch[0])+Double.valueOf(sch[1]));
    				}
    				
        			double amount1=qty*salerate;
    				double tax1=amount1*taxper/100;
    				tax1=mpRoundToDecimal(tax1, 2);
    				txttax.setText(String.valueOf(tax1));
    				
    				if(txtdiscount.getText().toString().equals(""))
    				{
    					txtdiscountper.setText("");
    					if(txttax.getText().toString().equals(""))
    					{
    						gross1=amount1+0;
    					}
    					else
    					{
    						gross1=amount1 + Double.valueOf(txttax.getText().toString());
    					}
    					gross1=mpRoundToDecimal(gross1, 2);
    					txtgross.setText(String.valueOf(gross1));
    				}
    				else
    				{
    					double discount1 = 0;
    					if(txtdiscount.getText().toString().equals(""))
    					{
    						discount1=0;
    					}
    					else
    					{
    						discount1=Double.valueOf(txtdiscount.getText().toString());
    					}
    					double tax2=0;
    					if(txttax.getText().toString().equals(""))
    					{
    						tax2=0;
    					}
    					else
    					{
    						tax2=Double.valueOf(txttax.getText().toString());
    					}
    					gross1=Double.valueOf(tax2)+amount1-discount1;
    					gross1=mpRoundToDecimal(gross1, 2);
    					
    					txtgross.setText(String.valueOf(gross1));
    				}
    				
    			}
    			catch(Exception ex)
    			{
    				Toast.makeText(context1, ex.toString(), Toast.LENGTH_SHORT).show();
    			}
	
				
					 // The saved tax, discount and net come from the fields just written. A tax or
					 // gross text that cannot be parsed throws into the outer catch, and nothing
					 // is saved.
					 double taxamount=Double.valueOf(txttax.getText().toString());
					 double discountamount =0;
					 
					 if(txtdiscount.getText().toString().equals(""))
					 {
						 discountamount=0;
					 }
					 else
					 {
						 discountamount=Double.valueOf(txtdiscount.getText().toString());
					 }
					 
					 double netamount=Double.valueOf(txtgross.getText().toString());
					 String taxper1 = "0";
					 String discper = "0";
					 String free="0";
					 String scheme="";
					 
					 if(!txttaxper.getText().toString().equals(""))
					 {
						 taxper1 = txttaxper.getText().toString();
					 }	
					 
					 if(!txtdiscountper.getText().toString().equals(""))
					 {
						 discper = txtdiscountper.getText().toString();
					 }
					 
					 String taxplan1 = "";
					 // The placeholder plan name is stored as an empty string.
					 if(!taxplan.toUpperCase().trim().equals("SELECT TAX"))
					 {
						 taxplan1 = taxplan; 
					 }
					 
					 if(!edTxtfree.getText().toString().equals(""))
					 {
						 free = edTxtfree.getText().toString();
					 }
					 if(!edTxtScheme.getText().toString().equals(""))
					 {
						 scheme = edTxtScheme.getText().toString();
					 }
					 
				
				// Deleting and then inserting keeps each (pno_one, batchno) pair unique within an
				// order. Adding the same product and batch again replaces its line, which is also
				// how a line loaded by mpEditProduct is saved.
				String  mpstr="SELECT * FROM  orderindetail  WHERE serialno=? and pno_one=? and batchno=?";
				Cursor cr11 = db.rawQuery(mpstr, new String[] {sno, String.valueOf(pno_one), batchno});
				if(cr11.getCount()>0)
				{
					mpstr ="delete FROM  orderindetail  WHERE serialno=? and pno_one=? and batchno=?";
					db.execSQL(mpstr, new Object[] {sno, String.valueOf(pno_one), batchno});
				}
				mpstr="INSERT INTO orderindetail(snodetail, serialno, pno_one, quantity,free, rate, amount,batchno,mrp,tax," +
						"discount,taxplan,netamountt,discountper,taxper,scheme)" +
						" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
				// An empty MRP text makes Double.valueOf throw, so nothing is inserted and the
				// outer catch shows the error.
				db.execSQL(mpstr, new Object[] {snodetail, sno, String.valueOf(productName), quantity, free, price, amount, batchno,
						Double.valueOf(mrp), String.valueOf(taxamount), String.valueOf(discountamount),
						taxplan1, String.valueOf(netamount), discper, taxper1, scheme});
				
				Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
				if (cr.getCount()==0)
				{
					textView4.setText("Items : 0");
				}
				else
				{
					textView4.setText("Items : " + cr.getCount());
					List<Double> totalamount = new ArrayList<Double>();
					// The order total is the sum of line amounts, rounded in SQL and returned as
					// text; getDouble reads it back as a number.
					Cursor crAmount = db.rawQuery("SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?", new String[] {sno});  
    				 
					 
					 if(crAmount.moveToFirst())
     				{
						 
    					do
    					{
    						String crateamount=crAmount.getString(0);
    						double drateamount=crAmount.getDouble(0);
    						totalamount.add( drateamount);
    						
    					}while(crAmount.moveToNext());
    				}
					
					txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
					// amount now holds the order total, which the header update below stores as
					// both total and gross.
					amount = String.valueOf(mpRoundToDecimal(Double.valueOf(Double.toString(totalamount.get(0))), 2));
					
				}
				// By this point the flag is always true, because the block above either set it or
				// returned.
				if(Boolean.valueOf(pref.getBoolean("orderin", false)))
				{
					db.execSQL("UPDATE orderin SET noofitem=?, " +
							"total=?, gross=?  " +
							" WHERE serialno=?;", new Object[] {String.valueOf(cr.getCount()), amount, amount, sno});
				}
				
				// The header's tax, discount and netamount become the sums over all lines of the
				// order.
				mpstr = "update orderin set tax =(select sum(tax) from orderindetail where serialno=?), "+
						" discount=(select sum(discount) from orderindetail where serialno=?) ,"+
						" netamount=(select sum(netamountt) from orderindetail where serialno=?)"+
						" where serialno=?";
				db.execSQL(mpstr, new Object[] {sno, sno, sno, sno});
				

				clearall();
			
				Toast.makeText(this, "Data successfully saved.",Toast.LENGTH_LONG).show();
				editQuantity.setText("");
				editPrice.setText("");
				autoCompleteProduct.setText("");
				txtbatchno.setText("");
				txtmrp.setText("");
				autoCompleteProduct.requestFocus();
				
				// Tax percent and tax reset to "0" rather than blank, so the quantity handler's
				// parse of the percent succeeds.
				txttaxper.setText("0");
				txttax.setText("0");
				txtdiscountper.setText("");
				txtdiscount.setText("");
				txtgross.setText("");
				edTxtfree.setText("");
				edTxtScheme.setText("");
				
				// Rebinds the grid so the new or replaced line shows.
				populateGrid();
			}
			catch(Exception ex)
			{
				Toast.makeText(context1, ex.toString(), Toast.LENGTH_SHORT).show();
			}
			
		}
		
		// After confirmation, a new order is deleted and a modified one is kept. The order number
		// and flag are removed so the next visit starts a new order. The screen then closes to
		// orderlist for a modified order, or to EntryActivity for pagetype 0 and homrgrid
		// otherwise.
		if (v == btnReject)
		{
			InputMethodManager inputManager = (InputMethodManager) 
	                getSystemService(Context.INPUT_METHOD_SERVICE);
			      inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
	                 InputMethodManager.HIDE_NOT_ALWAYS);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 
				// set title
				alertDialogBuilder.setTitle("Digital PMS");
	 
				// set dialog message
				alertDialogBuilder
					.setMessage("Do you want to reject this order?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							
							if (modify.equals(false))
							{
								deleteorder(pref.getString("order_no", ""));
							}
							
							dialog.cancel();
							edit = pref.edit();
						    edit.remove("order_no");
							edit.putBoolean("orderin",  false);
							edit.commit();
							Toast.makeText(context, "Order successfully rejected.", Toast.LENGTH_LONG).show();
							
							String pagetype="0";
							 Intent intGet=getIntent();
							 try
							 {
								 pagetype=intGet.getStringExtra("pagetype");
							 }
							 catch(Exception ex)
							 {
								 
							 }
							 
							if(modify)
							{
								Intent i = new Intent(context, orderlist.class);
								i.putExtra("pagetype", pagetype);
								
								Intent i1 = new Intent(context, orderlist.class);
								i1.putExtra("pagetype", pagetype);
								
								if (Integer.parseInt(pagetype)==0)
								{
									startActivity(i);
									finish();
								}
								else
								{
									startActivity(i1);
									finish();
								}
							}
							else
							{
							 
								 Intent i = new Intent(context, EntryActivity.class);
								 i.putExtra("pagetype", pagetype);
								 
								 Intent i1 = new Intent(context, homrgrid.class);
								 
								 if (Integer.parseInt(pagetype)==0)
								 {
								 
										startActivity(i);
										finish();
								 }
								 else
								 {
									startActivity(i1);
									finish();
								 }
								 
							}
							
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
		else if(v==btnAddParty)
		{
			// Opens the add-party screen, passes pagetype through and closes this one.
			Intent intent = new Intent(getBaseContext(),addpartyname.class);    
			intent.putExtra("pagetype", getIntent().getStringExtra("pagetype"));
			startActivity(intent);
			finish(); 
		}
		else if(v==btndelete)
		{
			// Deleting is offered only for a saved order opened with "modify".
			if(modify==true)
			{
			final String sno1=pref.getString("order_no", "");
			InputMethodManager inputManager = (InputMethodManager) 
	                getSystemService(Context.INPUT_METHOD_SERVICE);
			      inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
	                 InputMethodManager.HIDE_NOT_ALWAYS);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			 
				// set title
				alertDialogBuilder.setTitle("Digital PMS");
	 
				// set dialog message
				alertDialogBuilder
					.setMessage("Do you want to delete order no "+sno1+" ?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							
							String pagetype="0";
							 Intent intent3=getIntent();
							 try
							 {
								 pagetype=intent3.getStringExtra("pagetype");
							 }
							 catch(Exception ex)
							 {
								 
							 }
							 
								try 
								{
					        	   
					        		    // Reopens the database file before deleting.
					        		    db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
					        		    
								} 
									catch (Exception e)
								{
					        
								}
								String  mpstr="";
								// Removes the header first, then all its lines, and then returns
								// to orderlist.
								mpstr ="delete from orderin where serialno=?";
								
								
								db.execSQL(mpstr, new Object[] {sno1});
								
								mpstr ="delete from orderindetail where serialno=?";
											
								db.execSQL(mpstr, new Object[] {sno1});
								Toast.makeText(getApplicationContext(), "Order No. "+sno1+" deleted successfully.", Toast.LENGTH_SHORT).show();
							
							 Intent i = new Intent(context, orderlist.class);
							 i.putExtra("pagetype", pagetype);
								
							 Intent i1 = new Intent(context, orderlist.class);
							 i1.putExtra("pagetype", pagetype);
								
							 if (Integer.parseInt(pagetype)==0)
							 {
								 startActivity(i);
								finish();
							 }
							 else
							 {
								 startActivity(i1);
								 finish();
							 }
							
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
		
	}
	
	/**
	 * Shows the line count and the rounded sum of line amounts for the current order_no, or 0 and
	 * 0.00 when there are no lines. Only the two labels change; the header row is not touched.
	 */
	public void CountItems()
	{
		sno=pref.getString("order_no", "");
		List<Double> totalamount = new ArrayList<Double>();
		Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
		if (cr.getCount()==0)
		{
			textView4.setText("Items : 0");
			txtpriceshow.setText("Total : Rs. 0.00");
		}
		else
		{
			Cursor crAmount = db.rawQuery("SELECT  ROUND(SUM(amount),2) as TOTAL  FROM  orderindetail  WHERE serialno=?", new String[] {sno}); 
			 
			 
			 if(crAmount.moveToFirst())
			{
				
				do
				{
					 String crateamount=crAmount.getString(0);
					 double drateamount=crAmount.getDouble(0);
					 totalamount.add( drateamount);
				}while(crAmount.moveToNext());
			}
			
			txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
			textView4.setText("Items : " + cr.getCount());
		}
		
	}
	
	
	/**
	 * Builds one SpinnerObject per product row, with the MRP as its id and pname as the shown
	 * value.
	 */
	public List<SpinnerObject> getAllLabels()
	{
		//create labels for spinner using Spinner objects, so that the spinner can both
		//show the product name to the user and also know the corresponding mrp
		List<SpinnerObject> labels = new ArrayList<SpinnerObject>();
		
		mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
		
		String selectQuery = "SELECT  * FROM product";
		
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		//looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				labels.add(new SpinnerObject(cursor.getString(cursor.getColumnIndex("mrp")), cursor.getString(cursor.getColumnIndex("pname"))));
			} while (cursor.moveToNext());
		}
		
		// closing connection
		cursor.close();
		db.close();
		
		// returning labels
		return labels;
	}
	
	/**
	 * Pairs an id with a display value. toString returns the value, which is the text an
	 * ArrayAdapter shows.
	 */
	public class SpinnerObject
	{
	    private String databaseId;
	    private String databaseValue;
	    
	    public SpinnerObject(String id, String value)
	    {
	        this.databaseId = id;
	        this.databaseValue = value;
	    }
	    public String getId(){
	        return this.databaseId;
	    }
	    public String getValue(){
	        return this.databaseValue;
	    }
	    // The value is what the spinner shows
	    @Override
	    public String toString()
	    {
	        return this.databaseValue;
	    }
	}
	
	/**
	 * Removes the header and all lines of the given order number; an unknown number deletes
	 * nothing.
	 */
	public void deleteorder(String sno)
	{
		db.execSQL("DELETE FROM orderin  WHERE serialno=?;", new Object[] {sno});
		db.execSQL("DELETE FROM orderindetail  WHERE serialno=?;", new Object[] {sno});
    }
	
	/**
	 * Clears only price and quantity; the other line fields are reset by the caller.
	 */
	public void clearall()
	{
		editPrice.setText("");
		editQuantity.setText("");
	}
	
	
	public void groupcount()
	{
		mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
		
	    // Distinct query grouped by groupname, so each group name appears once.
	    Cursor allrowsz=mydb.query(true, "product", new String[]{ "pname", 
				"groupname" }, null, null, "groupname", null, null, null);
	   
	   
	    int xy=0;
	    
	    if(allrowsz.moveToFirst())
   	    {
		   // "ALL" goes first only when at least one row exists, which keeps groupname.get(i+1)
		   // equal to groupitems[i]. Lists are appended to, not cleared.
		   groupname.add("ALL");
    	   do
    	   {	
		        String NAME = allrowsz.getString(allrowsz.getColumnIndex("groupname"));
		        
		    	groupname.add(NAME);
		    	groupitems[xy]=NAME;
		    	xy++;
		    	 
			        
    	   }while(allrowsz.moveToNext());	   
   	    }
		
	}
	
	/**
	 * Parties with accounttype 2 serve as the company list.
	 */
	public void companycount()
	{
		
	    mydb = openOrCreateDatabase(DBNAME,SQLiteDatabase.OPEN_READWRITE , null);
		Cursor allrowsz=mydb.rawQuery("select * from party  where accounttype=2 order by pname", null);
		
	    if(allrowsz.moveToFirst())
   	    {
		    // "ALL" with id "0" goes first, keeping companyname and companynameid aligned by
		    // index. A choice at index i filters products by companynameid.get(i), and "0" means
		    // no filter.
		    companyname.add("ALL");	
		    companynameid.add("0");
    	    do
    	    {	
    	    	
		        String NAME = allrowsz.getString(allrowsz.getColumnIndex("pname"));
		        String id=allrowsz.getString(allrowsz.getColumnIndex("pcode"));
		        	        
		    	companyname.add(NAME);
		    	companynameid.add(id);
		    	 	    	
    	   }while(allrowsz.moveToNext());
   	    }
	    
    }

/**
 * Called with the option picked in AlertDialogRadio: 0 opens a product-group list and 1 a company
 * list. Picking an entry replaces the product box's adapter with the products of that group or
 * company. The position is kept so the dialog reopens on it.
 */
@Override
public void onPositiveClick(int position)
{
	this.position=position;
	 
	if(position==0)
	{
		
		ArrayAdapter gpadapter = new ArrayAdapter(orderin.this,R.layout.alertspinner_row,groupname);
	    gpadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
	    AlertDialog.Builder builder3 = new AlertDialog.Builder(orderin.this);
	    builder3.setTitle("Select Product Group");
	    builder3.setAdapter(gpadapter, new DialogInterface.OnClickListener() 
	    {
	       public void onClick(DialogInterface dialog, int which) 
	       {
	    	   
	    	   	List<String> group_product = new ArrayList<String>();
	    	   	
	    	   	group_product=getTableValues_product_by_group(groupname.get(which).toString());
	    	   	
	    	   	ArrayAdapter my_Adapter_group_product = new ArrayAdapter(orderin.this, R.layout.spinner_row, group_product);
	    	   	my_Adapter_group_product.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				autoCompleteProduct.setAdapter(my_Adapter_group_product);
	       }
	    });
	    // In the group path the product text is cleared before the list appears; the company path
	    // clears it after a pick.
	    autoCompleteProduct.setText("");
	    autoCompleteProduct.requestFocus();
	    builder3.create();
	    builder3.show();
	    
	}
	
	if(position==1)
	{
		ArrayAdapter companyadapter = new ArrayAdapter(orderin.this,R.layout.alertspinner_row,companyname);
	    companyadapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
		
	    AlertDialog.Builder builder3 = new AlertDialog.Builder(orderin.this);
	    builder3.setTitle("Select Company");
	    builder3.setAdapter(companyadapter, new DialogInterface.OnClickListener() 
	    {
	       public void onClick(DialogInterface dialog, int which) 
	       {
	    	   List<String> company_product = new ArrayList<String>();
	    	   	
	    	    company_product=getTableValues_product_by_company(companynameid.get(which).toString().trim());	    	   
	    	   	
	    	    ArrayAdapter my_Adapter_company_product = new ArrayAdapter(orderin.this, R.layout.spinner_row, company_product);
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
 * With no focused view nothing happens. HIDE_IMPLICIT_ONLY hides the soft keyboard only when it
 * was not opened explicitly.
 */
private void hideKeyboard()   
{
    // Check if no view has focus:
    View view = this.getCurrentFocus();
    if(view != null)
    {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

/**
 * Returns the lines of one order with product name and header totals. snodetail is aliased _id
 * because cursor adapters need that column, and pno_one is repeated as pno1 for the grid. Left
 * joins keep lines whose product or header is absent, with nulls in those columns.
 */
Cursor getAllOrderDetails( String serialno)
{
	String mpstr = "Select snodetail as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ,oin.total as total,oin.noofitem as noofitem,ifnull(o.batchno,'') as batchno,o.pno_one as pno1,  o.tax,o.discount,o.taxplan,o.netamountt,o.discountper,o.taxper ,o.free,o.scheme " +
    		" from   orderindetail o " +
			" left outer join orderin oin on oin.serialno=o.serialno " +
    		" left outer join product p on p.pno1=o.pno_one     " +
    		" WHERE o.serialno=?";
    Cursor cur = db.rawQuery(mpstr, new String[] {serialno});
	
    return cur;
}

/**
 * Same columns, but leaves out the one line whose pno_one and batchno both match: a line is kept
 * when either value differs. For example, editing (P1,B1) still shows (P1,B2) and (P2,B1).
 */
Cursor getAllOrderDetails( String serialno,String pno1,String batchno)
{
	String mpstr ="Select snodetail as _id , o.rate, o.quantity, o.amount, o.pno_one, p.pname, o.serialno, o.snodetail ,oin.total as total,oin.noofitem as noofitem," +
			"ifnull(o.batchno,'') as batchno,o.pno_one as pno1,  o.tax,o.discount,o.taxplan,o.netamountt,o.discountper,o.taxper ,o.free,o.scheme  " +
			"from   orderindetail o " +
			"left outer join orderin oin on oin.serialno=o.serialno " +
    		"left outer join product p on p.pno1=o.pno_one " +
    		"WHERE o.serialno=? and (o.pno_one not in(?)  or o.batchno not in(?))";
    Cursor cur = db.rawQuery(mpstr, new String[] {serialno, pno1, batchno});
	
    return cur;
}

/**
 * Loads one saved line of the current order into the form: product, batch, MRP, quantity, rate,
 * tax, discount, free and scheme fields, and the tax spinner set to the saved plan by
 * case-insensitive name. The line stays in the database while the grid hides it, and the next Add
 * of the same product and batch replaces it. As a static method, it relies on onCreate having set
 * context1, pref and the widgets.
 */
public static void mpEditProduct(String pno_one1,String batchno)
{
	 String sno= pref.getString("order_no", "");
	 
	// Setting pno_one makes the next Add save under this product.
	pno_one = pno_one1;
	try
	{
		db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	} 
	catch (Exception e)
	{
     
	}
	
	String mpstr="select od.pno_one as pno1,p.pname,od.quantity,od.rate,batchno,od.mrp," +
			" od.tax,od.discount,od.taxplan,od.netamountt,od.discountper,od.taxper ,od.free,od.scheme from orderindetail as od inner join orderin as o on o.serialno=od.serialno " +
			" inner join product as p on p.pno1=od.pno_one " +
			" where od.serialno=?  and od.pno_one=? and od.batchno=?";
			
	Cursor c = db.rawQuery(mpstr, new String[] {sno, pno_one, batchno});
	if(!c.equals(null))
	{
		c.moveToFirst();
		if (c.getCount()>0)
		{ 
			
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
			edTxtfree.setText(c.getString(c.getColumnIndex("free")));
			edTxtScheme.setText(c.getString(c.getColumnIndex("scheme")));
			
			String taxplan="";
			try
			{
				taxplan=c.getString(c.getColumnIndex("taxplan"));
			}
			catch(Exception ex)
			{
				
			}
			// Stops at the first matching name by moving i past the end; with no match the spinner
			// keeps its current selection.
			for (int i=0;i<= stitem1.size()-1 ;i++)
			{
				if (stitem1.get(i).toUpperCase().equals(taxplan.toUpperCase()))
				{
					ddltaxplan.setSelection(i);
					i=stitem1.size();
				}				
				
			}
				
				
			String s1="delete from orderindetail where serialno='"+sno+"' and pno_one='"+pno_one+"' and batchno='"+batchno+"'";
			// The grid hides the line being edited, while the counter below still counts every
			// line of the order.
			populateGrid(pno_one,batchno);
			mpShowNoofItemQty(pno_one,batchno);
		}
		
	}
	
}




/**
 * Shows the line count and rounded total of the current order and writes them to the header as
 * noofitem, total and gross, ignoring a failed update. The count and total cover every line of the
 * order.
 */
public static void mpShowNoofItemQty(String pno1,String batchno)
 {
	
	String sno=pref.getString("order_no", "");
	
	try
	{
	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	} 
	catch (Exception e)
	{
     
	}
	
	Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
	if (cr.getCount()==0)
	{
		textView4.setText("Items : 0");
	
		txtpriceshow.setText("Total : Rs. 0.00");
	}
	else
	{
		textView4.setText("Items : " + cr.getCount());
		
		List<Double> totalamount = new ArrayList<Double>();
		Cursor crAmount = db.rawQuery("SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?", new String[] {sno});  
		 
		 if(crAmount.moveToFirst())
		{
			do
			{
				 String crateamount=crAmount.getString(0);
				 double drateamount=crAmount.getDouble(0);
				 totalamount.add( drateamount);
			}while(crAmount.moveToNext());
		}
		
		try 
		{
	        // total and gross are written with the same summed amount; tax, discount and netamount
	        // are left as they are.
	        db.execSQL("UPDATE orderin SET noofitem=?, " +
					"total=?, gross=?  " +
							" WHERE serialno=?;", new Object[] {String.valueOf(cr.getCount()),
							String.valueOf(totalamount.get(0)), String.valueOf(totalamount.get(0)), sno});
			
		}
		catch (Exception e)
		{
			
		}
		txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
	}
	
 }

/**
 * The same count, total and header update as the overload above.
 */
public static void mpShowNoofItemQty()
{
	
	String sno=pref.getString("order_no", "");
	
	try
	{
	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	} 
	catch (Exception e)
	{
     
	}
	
	Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
	if (cr.getCount()==0)
	{
		textView4.setText("Items : 0");
	
		txtpriceshow.setText("Total : Rs. 0.00");
	}
	else
	{
		textView4.setText("Items : " + cr.getCount());
		
		List<Double> totalamount = new ArrayList<Double>();
		Cursor crAmount = db.rawQuery("SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?", new String[] {sno});  
		 
		 if(crAmount.moveToFirst())
		{
			do
			{
				 String crateamount=crAmount.getString(0);
				 double drateamount=crAmount.getDouble(0);
				 totalamount.add( drateamount);
			}while(crAmount.moveToNext());
		}
		
		try 
		{
	        db.execSQL("UPDATE orderin SET noofitem=?, " +
					"total=?, gross=?  " +
							" WHERE serialno=?;", new Object[] {String.valueOf(cr.getCount()),
							String.valueOf(totalamount.get(0)), String.valueOf(totalamount.get(0)), sno});
			
		}
		catch (Exception e)
		{
			
		}
		txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
	}
	
}
	
/**
 * Rebinds the grid to all lines of the current order through the activity held in context1. The
 * from and to arrays pair up by index, with column i filling view i, so both must change together.
 * Errors are swallowed and the old grid stays.
 */
public static void populateGrid()
{
	
	try
	{
		
		String s = pref.getString("order_no", "");
		
		Cursor c = ((orderin)context1).getAllOrderDetails(s);
		
		if (c != null)
		{
			String[] from = new String[] {"pname", "rate","quantity","amount","batchno","pno1",
					"taxplan","taxper","tax","discountper","discount","netamountt","free","scheme" };
			int[] to = new int[] {R.id.txtproduct, R.id.txtrate,R.id.txtquantity,R.id.txttotal,R.id.txtbatch,R.id.txtpno1,
					R.id.txttaxplan,R.id.txttaxper,R.id.txttax,R.id.txtdiscper,R.id.txtdisc,R.id.txtgross,R.id.txtfree,R.id.txtscheme };
	 
			OinProductCursorAdapter oca = new OinProductCursorAdapter(
					context1, R.layout.oinproductgridrow, c, from, to, 0);
			grd.setAdapter(oca);
		}
	}
	catch(Exception ex)
	{
		
	}
}

/**
 * The same grid without the line being edited; errors are shown as a toast.
 */
public static void populateGrid(String pno1,String batchno)
{
	try
	{
		
		String s = pref.getString("order_no", "");
		
		Cursor c = ((orderin)context1).getAllOrderDetails(s,pno1,batchno);
		
		if (c != null)
		{
			String[] from = new String[] {"pname", "rate","quantity","amount","batchno","pno1",
					"taxplan","taxper","tax","discountper","discount","netamountt","free","scheme" };
			int[] to = new int[] {R.id.txtproduct, R.id.txtrate,R.id.txtquantity,R.id.txttotal,R.id.txtbatch,R.id.txtpno1,
					R.id.txttaxplan,R.id.txttaxper,R.id.txttax,R.id.txtdiscper,R.id.txtdisc,R.id.txtgross,R.id.txtfree,R.id.txtscheme };
	 
			OinProductCursorAdapter oca = new OinProductCursorAdapter(
					context1, R.layout.oinproductgridrow, c, from, to, 0);
			grd.setAdapter(oca);
		}
	}
	catch (Exception ex)
	{
		Toast.makeText(context1, ex.toString(), Toast.LENGTH_LONG).show();
	}

}

/**
 * Loads the header of a saved order: date as dd/mm/yyyy, party name and pcode, and relabels Next
 * as Modify. An uploaded order (uploaded 1) or an absent header disables Next, Add party and Add,
 * so the order cannot be changed from here.
 */
private void mpFillData(String orderno)
{
	
	try
	{
	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	} 
	catch (Exception e)
	{
     
	}
	 
	   String  mpstr = " Select distinct  o.serialno as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,p.pname,o.pcode,ifnull(uploaded,0) as uploaded " +
	   		" from orderin o " +
	   		" left outer join party p on p.pcode=o.pcode" +
	   		"  where o.serialno=?";
	   Cursor c = db.rawQuery(mpstr, new String[] {String.valueOf(orderno)});
    	 
	 	if(!c.equals(null))
		{
			if (c.getCount()>0)
			{
				c.moveToFirst();
				String pcode = c.getString(c.getColumnIndex("pcode"));
				String party = c.getString(c.getColumnIndex("pname"));
				String date = c.getString(c.getColumnIndex("date"));
				int uploaded = Integer.parseInt(c.getString(c.getColumnIndex("uploaded")));
				
				textView2.setText(date);
				autoComplete.setText(party);
				orderin.pcode = pcode;
		        
		        autoCompleteProduct.requestFocus();
		        
		        btnNext.setText("Modify");
		        
		        if(uploaded==1)
		        {
		        	btnNext.setEnabled(false);
		            btnAddParty.setEnabled(false);
		            btnAdd.setEnabled(false);
		        }
			}
			else
			{
				btnNext.setEnabled(false);
	            btnAddParty.setEnabled(false);
	            btnAdd.setEnabled(false);
			}
		}	
}

/**
 * The same header load for returning to an order, without relabelling Next or disabling any
 * button.
 */
private void mpFillDataOnBack(String orderno)
{
	try
	{
	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	} 
	catch (Exception e)
	{
     
	}
	 
	   String  mpstr = " Select distinct  o.serialno as _id ,  strftime('%d/%m/%Y',o.date) as date,o.serialno,o.noofitem,ROUND(o.total,2) as total,p.pname,o.pcode,ifnull(uploaded,0) as uploaded " +
	   		" from orderin o " +
	   		" left outer join party p on p.pcode=o.pcode" +
	   		"  where o.serialno=?";
	   Cursor c = db.rawQuery(mpstr, new String[] {String.valueOf(orderno)});
    	 
	 	if(!c.equals(null))
		{
			if (c.getCount()>0)
			{
				c.moveToFirst();
				String pcode = c.getString(c.getColumnIndex("pcode"));
				String party = c.getString(c.getColumnIndex("pname"));
				String date = c.getString(c.getColumnIndex("date"));
				Integer.parseInt(c.getString(c.getColumnIndex("uploaded")));
				
				textView2.setText(date);
				autoComplete.setText(party);
				orderin.pcode = pcode;
		        
		        autoCompleteProduct.requestFocus();
			}
			
		}	
}

/**
 * Rounds by formatting with the pattern "#." followed by noofdigit "#" signs (for example "#.##"
 * for 2) and parsing the text back. DecimalFormat rounds half-even, so 6.125 gives 6.12 and 6.375
 * gives 6.38, and trailing zeros disappear. Locale.US fixes the decimal point as '.', which
 * Double.valueOf needs whatever the device locale.
 */
public double mpRoundToDecimal(double d,int noofdigit)
{
	String str="#.";
	
	for(int i=0;i<=noofdigit-1;i++)
	{
		str=str+"#";
	}
	
	DecimalFormat twoform = new DecimalFormat(str, new DecimalFormatSymbols(Locale.US)); //create the DecimalFormat object
	return Double.valueOf(twoform.format(d));

}

/**
 * Returns FieldValue1 of the parameter2 row whose FieldName1 matches the name, ignoring case, or
 * "0" when no row matches. It reopens db on the current file first.
 */
public String mpGetParameterValue(String FieldName1)
{
	String multiproduct="0";
	
	String mpstr="select * from parameter2 where upper(FieldName1)='"+FieldName1.toUpperCase()+"'";
	

	try
	{
			db = context.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE , null);
	}
	catch (Exception e)
	{	     
	}
	
	Cursor c = db.rawQuery(mpstr, null);
	if(!c.equals(null) && c.getCount()>0)
	{
		c.moveToFirst();
		multiproduct = c.getString(c.getColumnIndex("FieldValue1"));
	}
	return multiproduct;
}

}
