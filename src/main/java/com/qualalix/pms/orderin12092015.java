/*
 * Runs the order entry screen. The user picks a party and a product from auto-complete lists, then
 * enters a quantity and a price. Add writes one `orderin` header row per order and one
 * `orderindetail` row per item, then refreshes the item count and the total. The order number is a
 * timestamp kept in the "MyPrefs" shared preferences, next to an "orderin" flag that marks whether
 * the header row exists. Next opens the detail screen and Reject deletes the order. The group or
 * company filter comes back from the radio dialog through onPositiveClick and swaps the product
 * list. The party code, the picked product code and the parallel product lists are fields shared
 * by the listeners, the loaders and onClick.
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
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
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

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class orderin12092015  extends Activity implements  OnClickListener,  AlertDialogRadio.AlertPositiveListener {
	/**
	 * DB_PATH1 plus DB_NAME1 gives the same file as DBNAME. The long-lived `db` opens the first
	 * form, and the loader methods open DBNAME into `mydb` on each call.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	
	private static String DBNAME=Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator+"pmsapp.db";
	private static String	TABLE= "operator";
	
	/**
	 * Last option returned by the radio dialog: 0 filters products by group, 1 by company. It is
	 * handed back to the dialog as its "position" argument.
	 */
	int position=0;
	final Context context = this;
	
	Button btnAdd,btnNext,btnSearch;
	Button btnReject,btnAddParty,btnGroup;
	private AutoCompleteTextView autoComplete;
	InstantAutoComplete autoCompleteProduct;
	EditText editSearch;
	EditText editQuantity,editPrice;
	/**
	 * `sno` holds the current order number read from preferences. CountItems and the Add branch
	 * refresh it, and the Reject confirmation reads it.
	 */
	String sno,serialno;
	SQLiteDatabase mydb,db;
	private ArrayAdapter<String> adapter;
	TextView textView1,txtpriceshow,textView2,textView4;
	/**
	 * `pcode` is the party code taken from the picked party entry. `pno_one` is the picked product
	 * code, reset to null by any edit of the product field. `salespersonno` comes from the
	 * preference key "pcode", which is not the party.
	 */
	String pcode,salespersonno,pno_one;
	TextView selVersion;
	
	
	SharedPreferences pref;
	SharedPreferences.Editor edit ;
	
	
	
	Double[] val1 = {};
	/**
	 * actualrate, productid and productname are filled together by the product loaders, so one
	 * index refers to the same joined row in all three. Picking a product reduces actualrate to a
	 * single rate.
	 */
	List<Double> actualrate = new ArrayList<Double>();
	List<String> productid = new ArrayList<String>();
	List<String> partylist = new ArrayList<String>();
	List<String> addresslist = new ArrayList<String>();
	List<String> productname = new ArrayList<String>();
	ArrayList<String> groupname =new ArrayList<String>();
	/**
	 * companyname and companynameid are index-aligned, with "ALL" and "0" at index 0, so a dialog
	 * choice `which` maps straight to its id.
	 */
	ArrayList<String> companyname =new ArrayList<String>();
	ArrayList<String> companynameid =new ArrayList<String>();
	/**
	 * Holds group names from index 0 with no "ALL" entry, so its indices run one behind
	 * `groupname`.
	 */
	String[] groupitems = new String[500000];
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	 // Swallow the first back key press
	 if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
	 {
	    // Only a back press with repeat count 0 is consumed. A held key's repeats still reach the
	    // default handling, and otherwise the screen is left only through Next, Reject or Add
	    // Party.
	    return true;
	 }

	 return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_in);
		// This handle stays open for the activity's life. The party and product listeners,
		// onClick, CountItems and deleteorder all run through it.
		db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
		
		// Produces fourteen digits from year down to second. Detail row keys use the same pattern,
		// so two keys made in the same second are equal.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String currentDateandTime = sdf.format(new Date());
		
		pref = getSharedPreferences("MyPrefs", 0); // 0 - for private mode

		// A true flag means the header row for the stored order number already exists, so the
		// number is kept. That is how returning from the party screen mid-order keeps the same
		// order. Only a false flag starts a new number.
		Boolean orderin = pref.getBoolean("orderin", false);
		if (orderin==false)
		{
			edit = pref.edit();
			edit.putString("order_no",currentDateandTime );
			edit.commit();
		}
		
		
		
		
		txtpriceshow = (TextView)findViewById(R.id.txtpriceshow);
		editQuantity =(EditText) findViewById(R.id.editQuantity);
		editQuantity.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPrice =(EditText) findViewById(R.id.editPrice);
		editPrice.setImeOptions(EditorInfo.IME_ACTION_DONE);
		autoComplete =  (AutoCompleteTextView)findViewById(R.id.editSearch);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		autoCompleteProduct =(InstantAutoComplete)findViewById(R.id.editSearchProduct);
		autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
		textView1 =(TextView)findViewById(R.id.textView1);
		
		
		textView4 =(TextView)findViewById(R.id.textView4);
		textView4.setOnClickListener(this);
		// Must run after `pref`, `txtpriceshow` and `textView4` are assigned, because CountItems
		// reads all three.
		CountItems();
		
		
		btnAdd =(Button)findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(this);
		btnAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);
		btnNext =(Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		
		btnReject =(Button)findViewById(R.id.btnReject);
		btnReject.setOnClickListener(this);
		
		btnAddParty =(Button)findViewById(R.id.btnAddParty);
		btnAddParty.setOnClickListener(this);
		
        
		// The group button opens AlertDialogRadio with the current `position`. The user's choice
		// returns through onPositiveClick on this activity.
		Button btn = (Button)findViewById(R.id.btnGroup);
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager manager = getFragmentManager();
				AlertDialogRadio  alert = new AlertDialogRadio();
	    		Bundle b  = new Bundle ();
	    		b.putInt("position",position);
	    		alert.setArguments(b);
				alert.show(manager, "alert_dialog_radio");
			}
			
			
		};
		btn.setOnClickListener(listener);
		// Both calls fill the lists that onPositiveClick shows. They append, so `groupname` and
		// `companyname` gain their entries once per onCreate.
		groupcount();
		companycount();
		
		selVersion = (TextView) findViewById(R.id.textView1);
		
		
		
		
		 
		ArrayList<String> my_array = new ArrayList<String>();
		ArrayList<String> my_array2 = new ArrayList<String>();
		// Besides the "name-pcode" display strings, this call appends every party code to
		// `partylist` and every city to `addresslist`.
		my_array=getTableValues();
		
		
		ArrayAdapter my_Adapter = new ArrayAdapter <String> (this,R.layout.spinner_row,my_array);
		my_Adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		
		autoComplete.setAdapter(my_Adapter);
		// Suggestions start after one typed character. The touch listener below opens the full
		// list without any typing.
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
		    	autoComplete.showDropDown();
		    	hideKeyboard();
		           // Returning false lets the field still handle the touch itself, such as placing
		           // the cursor.
		           return false;
		    }
		});
		autoComplete.setOnItemClickListener(new OnItemClickListener(){

	         public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
	               
	        	   // Party entries are built as "name-pcode", so the text after the last dash is
	        	   // taken as the code and everything before it as the name. An entry without a
	        	   // dash throws on parts[1].
	        	   String[] parts = arg0.getItemAtPosition(arg2).toString().split("-(?=[^-]*$)");            
	            	String part1 = parts[0];
	            	String part2 = parts[1];
	            	autoComplete.setText(part1);  
	              pcode = part2;

	              // `addresslist` is cleared on each row, so after the loop it holds only the city
	              // of the last party row with that code, and index 0 is what gets shown.
	              Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?", new String[] {pcode});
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
		
		
		
		
		 ArrayList<String> my_array_product = new ArrayList<String>();
		 my_array_product=getTableValues_product();
		  

		ArrayAdapter my_Adapter_product = new ArrayAdapter <String> (this,R.layout.spinner_row,my_array_product);
		ArrayAdapter my_Adapter_product1 = new ArrayAdapter <String> (this,R.layout.alertspinner_row,my_array_product);
		my_Adapter_product.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		// The field uses the `alertspinner_row` adapter. A threshold of 0 together with
		// showDropDown on touch lets the whole product list open while the field is empty.
		autoCompleteProduct.setAdapter(my_Adapter_product1);
		autoCompleteProduct.setThreshold(0);
		
		autoCompleteProduct.setOnFocusChangeListener(new OnFocusChangeListener() {

		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
		    	hideKeyboard();

		    }
		});		
		autoCompleteProduct.setOnItemClickListener(new OnItemClickListener(){


	         public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
	               
	        	  // Product entries are "pname-pno1". Splitting on every dash makes the last piece
	        	  // the code and joins the earlier pieces, each with a leading space. Example:
	        	  // "Soap-Bar-P12" gives [Soap, Bar, P12], so part1 is " Soap Bar" and part2 is
	        	  // "P12". With no dash there is one piece, and it serves as both the name and the
	        	  // code.
	        	  String[] parts = arg0.getItemAtPosition(arg2).toString().split("-");            
	        	  String part1 = parts[0];
	              if(parts.length > 1){
	            	  part1="";
	            	  for (int i =0;i <parts.length-1;i++ )
	                  {
	            		  part1 +=" "+parts[i];
	                  }
	              }
	              String part2 = parts[parts.length-1];

	        	 
	              // setText fires afterTextChanged, which nulls `pno_one`. The code must therefore
	              // be assigned after setText, or it would be wiped at once.
	              autoCompleteProduct.setText(part1);  
	              pno_one = part2;
	              
	              // Rows are ordered by stock entry date ascending, and actualrate is cleared on
	              // every row. The rate left over comes from the last row, the latest stock entry.
	              // A positive stock salerate wins, otherwise the product's own salerate is used.
	              String strquery="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1   WHERE p.pno1=? ORDER BY s.entdate asc";
		          
	              Cursor cur = db.rawQuery(strquery, new String[] {pno_one});
	              if (cur.moveToFirst()) {
	                  do {
	                	  actualrate.clear();
	                	  if (cur.getDouble(cur.getColumnIndex("s_salerate"))>0)
	                	  {
	                		  actualrate.add(cur.getDouble(cur.getColumnIndex("s_salerate")));
	                	  }
	                	  else
	                	  {
	                		  actualrate.add(cur.getDouble(cur.getColumnIndex("salerate")));
	                	  }
	                  } while (cur.moveToNext());
	              }
	              // The chosen rate only pre-fills the price field. The user may overwrite it, and
	              // Add stores whatever the field holds.
	              editPrice.setText(actualrate.get(0).toString());
	              editQuantity.requestFocus();
	              autoCompleteProduct.setImeOptions(EditorInfo.IME_ACTION_DONE);
	         }
	   }); 
		
		autoCompleteProduct.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    }

		    @Override
		    public void afterTextChanged(Editable s) {
		    	// Any change to the product text clears the picked code, including typing after a
		    	// pick. Add rejects a null code, so a product must come from the dropdown.
		    	pno_one = null;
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
		
		
		
		
		
		
		
		
		
		
		
		// textView2 is set twice. The text that stays is the day-month-year string from the
		// "dd-MM-yyyy" pattern below.
		String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
		 textView2 = (TextView) findViewById(R.id.textView2);
		 textView2.setText(currentDateTimeString);
		 Calendar c = Calendar.getInstance(); 
	     SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
	     String formattedDate = df.format(c.getTime());
	     textView2.setText(formattedDate);
	     
	     
	     /* Edit mode: load the stored detail row */
	    
	     String rowid = pref.getString("rowid","0"); //0 is the default value.
	     // With a stored rowid and the editmode flag true, the quantity of the `orderindetail` row
	     // whose snodetail equals rowid is pre-filled. A toast shows the rowid.
	     Boolean editmode = pref.getBoolean("editmode", false);
	     
	     if (rowid!="0")
	     {
	         
	         if (editmode==true)
	         {
	        	    Toast.makeText(this, rowid, Toast.LENGTH_SHORT).show();
					Cursor cur = db.rawQuery("SELECT * FROM  orderindetail  WHERE snodetail=?", new String[] {rowid});
					if (cur.moveToFirst())
					{
						editQuantity.setText(cur.getString(cur.getColumnIndex("quantity")));
					}
	        	    
	        	 
	         }
	     }
	     
	     
	}
	
	
	
	
	
	
	
	
     /**
      * Reads accounttype 1 parties sorted by name and returns "pname-pcode" strings for the party
      * field. It appends codes and cities to `partylist` and `addresslist` without clearing them.
      * Any exception is swallowed, and the list built up to that point is returned, possibly
      * empty.
      */
     public ArrayList<String> getTableValues(){
    	 ArrayList<String> my_array = new ArrayList<String>();
    	 try{
    		 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
        	 Cursor allrows = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc", null);
           
          	if (allrows.moveToFirst()) {
                do {
                	String name=allrows.getString(allrows.getColumnIndex("pname"));
                	my_array.add(name+"-"+allrows.getString(allrows.getColumnIndex("pcode")));
                	
              	partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
              	addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
				          
              	
                  
                } while (allrows.moveToNext());
	            
             }
            
          	allrows.close();
          	mydb.close();
    	 }
    	 catch (Exception e)
    	 {
    	 }
    	 return my_array;
     }
     
     /**
      * Matches parties of accounttype 1 whose name equals the search text exactly. It clears
      * `partylist` and `addresslist` first, then refills them, and returns bare names with no code
      * suffix.
      */
     public ArrayList<String> getTableValuesWithSearch(String strSearch){
     	 ArrayList<String> my_array = new ArrayList<String>();
     	 try{
     		 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
         	 Cursor allrows = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 AND pname =?", new String[] {strSearch});
            
            partylist.clear();
            addresslist.clear();
           	if (allrows.moveToFirst()) {
                 do {
                 String name = allrows.getString(allrows.getColumnIndex("pname"));
                 my_array.add(name);
                 partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
                 addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
              
                   
                 } while (allrows.moveToNext());
 	            
              }
             
           	allrows.close();
           	
           	mydb.close();
     	 }
     	 catch (Exception e)
     	 {
     	 }
     	 return my_array;
      }

     
     /**
      * Returns one "pname-pno1" entry per product-stock join row, so a product with several stock
      * rows appears several times. Each row also appends its rate to `actualrate`, using the stock
      * salerate if positive, else the product salerate, along with its id and name.
      */
     public ArrayList<String> getTableValues_product(){
    	 
    	 ArrayList<String> my_array = new ArrayList<String>();
    	 
    	 try{
    		 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
        	 String strquery="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
             Cursor allrows = mydb.rawQuery(strquery, null);
             double rate=0;
            
          	if (allrows.moveToFirst()) {
                do {
              	  
              	String name=allrows.getString(allrows.getColumnIndex("pname"));
                 	
				     	
              	if (allrows.getDouble(allrows.getColumnIndex("s_salerate"))>0)
           	       {
           		  rate = allrows.getDouble(allrows.getColumnIndex("s_salerate"));
           	    }
           	    else
           	    {
           		  rate = allrows.getDouble(allrows.getColumnIndex("salerate"));
           	    }
				          
              	String id =allrows.getString(allrows.getColumnIndex("pno1"));
              	my_array.add(name+"-"+id);
                actualrate.add(rate);
                productid.add(id);
                productname.add(name);
                  
                } while (allrows.moveToNext());
               
             }
          	allrows.close();
          	mydb.close();
    	 }
    	 catch (Exception e)
    	 {
    	 }
    	 
    	 return my_array;
     }
     /**
      * The "ALL" entry taken from `groupname` selects the unfiltered query, and any other name
      * filters on p.groupname. The three shared lists are cleared only when at least one row comes
      * back, so an empty group leaves their old contents.
      */
     public ArrayList<String> getTableValues_product_by_group(String groupname){
    	 
    	 ArrayList<String> my_array = new ArrayList<String>();
    	 
    	 try{
    		 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
    		 String strquery="";
    		 String[] args = null;
    		 if (groupname=="ALL")
    		 {
    			 strquery ="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
    		 }
    		 else
    		 {
    			 strquery ="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  where p.groupname=? ORDER BY p.pname asc";
    			 args = new String[] {groupname};
    		 }
             Cursor allrows = mydb.rawQuery(strquery, args);
             double rate=0;
            
          	if (allrows.moveToFirst()) {
          		actualrate.clear();
          		productid.clear();
          		productname.clear();
          		
                do {
              	  
              	String 
              	  name=allrows.getString(allrows.getColumnIndex("pname"));
              	if (allrows.getDouble(allrows.getColumnIndex("s_salerate"))>0)
           	       {
           		  rate = allrows.getDouble(allrows.getColumnIndex("s_salerate"));
           	    }
           	    else
           	    {
           		  rate = allrows.getDouble(allrows.getColumnIndex("salerate"));
           	    }
				          
              	String id =allrows.getString(allrows.getColumnIndex("pno1"));
              	my_array.add(name+"-"+id);
                actualrate.add(rate);
                productid.add(id);
                productname.add(name);
                  
                } while (allrows.moveToNext());
               
             }
          	allrows.close();
          	mydb.close();
    	 }
    	 catch (Exception e)
    	 {
    	 }
    	 
    	 return my_array;
     }
     /**
      * The id "0" from index 0 of `companynameid` selects every product, and any other id filters
      * p.company by that party code. As with the group loader, the shared lists are reset only
      * when rows are found.
      */
     public ArrayList<String> getTableValues_product_by_company(String companynameid){
    	 
    	 ArrayList<String> my_array = new ArrayList<String>();
    	 
    	 try{
    		 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
    		 String strquery="";
    		 String[] args = null;
    		 if (companynameid=="0")
    		 {
    			 strquery ="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1  ORDER BY p.pname asc";
    		 }
    		 else
    		 {
    			 strquery ="SELECT p.*,s.salerate as s_salerate FROM  product as p  left outer join stock as s  on p.pno1=s.pno1 where p.company=? ORDER BY p.pname asc";
    			 args = new String[] {companynameid};
    		 }
    		 Cursor allrows = mydb.rawQuery(strquery, args);
             double rate=0;
            
          	if (allrows.moveToFirst()) {
          		actualrate.clear();
          		productid.clear();
          		productname.clear();
          		
                do {
              	  
              	String 
              	  name=allrows.getString(allrows.getColumnIndex("pname"));
              	if (allrows.getDouble(allrows.getColumnIndex("s_salerate"))>0)
           	       {
           		  rate = allrows.getDouble(allrows.getColumnIndex("s_salerate"));
           	    }
           	    else
           	    {
           		  rate = allrows.getDouble(allrows.getColumnIndex("salerate"));
           	    }
				          
              	String id =allrows.getString(allrows.getColumnIndex("pno1"));
              	my_array.add(name+"-"+id);
                actualrate.add(rate);
                productid.add(id);
                productname.add(name);
                  
                } while (allrows.moveToNext());
               
             }
          	allrows.close();
          	mydb.close();
    	 }
    	 catch (Exception e)
    	 {
    	 }
    	 
    	 return my_array;
     }
     
     
     
     /**
      * Pairs a stored id with a display value. toString returns the value, so an ArrayAdapter of
      * these shows the value text.
      */
     public class SpinnerObject
     {
         private String databaseId;
         private String databaseValue;

         public SpinnerObject(String databaseId, String databaseValue)
         {
             this.databaseId = databaseId;
             this.databaseValue = databaseValue;
         }

         public String getId()
         {
             return databaseId;
         }

         public String getValue()
         {
             return databaseValue;
         }

         @Override
         public String toString()
         {
             return this.databaseValue;
         }

         
     }
		 
		/**
		 * Dispatches by comparing the clicked view with the stored button fields. Next, Add and
		 * Reject each run their own branch, and Add returns early on the first invalid field.
		 */
		@Override
		public void onClick(View view) {


			if(view==btnNext)
			{
				
				// This local shadows the `sno` field, so the field stays unchanged in this branch.
				String sno = pref.getString("order_no","");
				
				edit = pref.edit();
				// The flag is cleared before the item check, even when the check fails. The next
				// onCreate will then start a new order number.
				edit.putBoolean("orderin", false);
				edit.commit();
				
				// Moving on needs at least one detail row for this order. Order type 2 is stored
				// in preferences, and the number goes to the next screen as the "orderno" extra.
				Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
				if (cr.getCount()!=0)
				{
					
					
					edit = pref.edit();
					edit.putInt("ordertype", 2);
					edit.commit();
					Intent intent = new Intent(context, orderdetail.class);
					intent.putExtra("orderno", sno);
					startActivity(intent);
					finish();
				}
				else
				{
					Toast.makeText(this, "Please, Add at least one item !", Toast.LENGTH_LONG).show();
				}
				
			}
			if(view==btnAdd)
			{
				
				// Checks run in this order: party text, product text, picked product code,
				// quantity, price. The first one that fails shows a toast, focuses its field and
				// stops the add.
				if(autoComplete.getText().toString().length()==0)
				{
								Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
								autoComplete.requestFocus();

								return;
				}
				else if(autoCompleteProduct.getText().toString().length()==0)
				{
								Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
								autoCompleteProduct.requestFocus();

								return;
				}
				else if(pno_one==null)
				{
								Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
								autoCompleteProduct.requestFocus();

								return;
				}
				else if(editQuantity.getText().toString().length()==0)
				{
								Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
								editQuantity.requestFocus();

								return;
				}
				else if(editPrice.getText().toString().length()==0)
				{
								Toast.makeText(this, "Invalid input!", Toast.LENGTH_LONG).show();
								editPrice.requestFocus();

								return;
				}
				else
				{
					String snodetail=null;
					
					InputMethodManager inputManager = (InputMethodManager) getSystemService(
						      Context.INPUT_METHOD_SERVICE);

						inputManager.hideSoftInputFromWindow(getCurrentFocus()
						      .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
						// The detail row key is a second-resolution timestamp in the same format
						// as the order number.
						snodetail = sdfx.format(new Date());
						
						
						
						Calendar c = Calendar.getInstance(); 
					     SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					     String orderDate = df.format(c.getTime());
					     
					     
					     sno = pref.getString("order_no","");
					     

	                    salespersonno = pref.getString("pcode","");
	                   
	                    String noofitems="0";
	                    String total="0";
	                    String gross="0";
	                    
						
						// The header is inserted only once per order number, with zero item count
						// and totals. Later adds change it through the UPDATE below instead.
						Boolean orderin = pref.getBoolean("orderin", false);
						if (orderin==false)
						{
							db.execSQL("INSERT INTO orderin"+
									"(serialno, date, pcode, noofitem, total, gross, salespersonno)"+	
									" VALUES(?,?,?,?,?,?,?);",
									new Object[] {sno, orderDate, pcode, noofitems, total, gross, salespersonno});
							edit = pref.edit();
							edit.putBoolean("orderin", true);
							edit.commit();
						}
						
						
						
						 
						 // The product code stored is the one picked from the dropdown; editing
						 // the text afterwards clears it, so a product must be picked first.
						 String productName = pno_one;
						
						
						
						String quantity=editQuantity.getText().toString();
						String price=editPrice.getText().toString();
						// Non-numeric text makes parseFloat throw. Example: quantity "3" and price
						// "12.5" give the amount "37.5". The quantity and price are stored as the
						// text entered.
						float q = Float.parseFloat(quantity);
						float p = Float.parseFloat(price);
						
						float a = q*p;
						String amount=Float.toString(a);
					
						db.execSQL("INSERT INTO orderindetail"+
								"(snodetail, serialno, pno_one, quantity, free, rate, amount)"+	
								" VALUES(?,?,?,?,'0',?,?);",
								new Object[] {snodetail, sno, productName, quantity, price, amount});
						
				     
						
						Cursor cr = db.rawQuery("SELECT * FROM  orderindetail  WHERE serialno=?", new String[] {sno});
						if (cr.getCount()==0)
						{
							textView4.setText("Items : 0");
						}
						else
						{

							
							textView4.setText("Items : "+cr.getCount());
							List<Double> totalamount = new ArrayList<Double>();
							// SQLite sums and rounds the order's amounts to two decimals. The
							// single result row is read back as a double and also becomes
							// `amount`, the order total written to the header.
							Cursor crAmount = db.rawQuery("SELECT  CAST(ROUND(SUM(amount),2) as nvarchar(12)) as TOTAL  FROM  orderindetail  WHERE serialno=?", new String[] {sno});
						    if (crAmount.moveToFirst()) 
						    {
						        do 
						        {
				                    String   stotal = 	crAmount.getString(0);
				                    Double dAmtTotal = 	crAmount.getDouble(0);
				                    totalamount.add(crAmount.getDouble(0));
						         } 
						        
						         while (crAmount.moveToNext());
						     }
						    txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
							amount=Double.toString(totalamount.get(0));
						}
						
						Boolean orderin1 = pref.getBoolean("orderin", false);
						if (orderin1==true)
						{
							// Writes the current detail row count, and the same total into both
							// total and gross. It runs only while the header flag is set.
							db.execSQL("UPDATE orderin SET noofitem=?, total=?, gross=?   WHERE serialno=?;",
									new Object[] {String.valueOf(cr.getCount()), amount, amount, sno});
						}
					
						
						
						clearall();
						Toast.makeText(this, "Data successfully saved.", Toast.LENGTH_LONG).show();
						
						editQuantity.setText("");
						editPrice.setText("");
						
						
				}
				
			}
		
			// After confirmation, deletes the header and detail rows for the order number in the
			// `sno` field, then goes to the home screen.
			if(view==btnReject)
			{
				
				
				InputMethodManager inputManager = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);

					inputManager.hideSoftInputFromWindow(getCurrentFocus()
					      .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

				// set title
				alertDialogBuilder.setTitle("Digital PMS");

				// set dialog message
				alertDialogBuilder
					.setMessage("Do you want to reject this order?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
						 
							deleteorder(sno);
							dialog.cancel();
							Toast.makeText(context, "Order successfully rejected.", Toast.LENGTH_LONG).show();
							Intent intent = new Intent(context,  homrgrid.class);
					        startActivity(intent);
					        finish();
							

						}
					  })
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
			}		
			else if(view==btnAddParty)
			{
				
				// The order stays in preferences with its flag unchanged, so if the flag is still
				// set, coming back here reuses the same order number.
				Intent intent = new Intent(getBaseContext(), addpartyname.class);
				startActivity(intent);  
				finish();
				
				
			}
			
		}
		
		/**
		 * Refreshes the `sno` field from preferences and shows the count of detail rows for that
		 * order. With no rows it shows zero and "0.00". Otherwise it shows the sum of amount
		 * rounded to two decimals.
		 */
		public void CountItems()
	    {
			 sno = pref.getString("order_no","");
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
					    if (crAmount.moveToFirst()) {
					        do {
			                    String   stotal = 	crAmount.getString(0);
			                    Double dAmtTotal = 	crAmount.getDouble(0);
			                    totalamount.add(crAmount.getDouble(0));
					         } while (crAmount.moveToNext());
					     }
					    txtpriceshow.setText("Total : Rs. "+String.valueOf(totalamount.get(0)));
					
					textView4.setText("Items : "+cr.getCount());
				}
	    }
		 
		 /**
		  * Builds SpinnerObjects from every product row, with mrp as the id and pname as the
		  * display value.
		  */
		 public List<SpinnerObject> getAllLabels()
		    {
		        List<SpinnerObject> labels = new ArrayList<SpinnerObject>();

				mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
		        String selectQuery = "SELECT  * FROM product";
		      
		        Cursor cursor = db.rawQuery(selectQuery, null);

		        // looping through all rows and adding to list
		        if (cursor.moveToFirst()) {
		            do {
		            	SpinnerObject spinnerObject = new SpinnerObject(cursor.getString(cursor.getColumnIndex("mrp")),cursor.getString(cursor.getColumnIndex("pname")) );
		                labels.add(spinnerObject);
		            } while (cursor.moveToNext());
		        }

		        // closing connection
		        cursor.close();
		        db.close();

		        // returning labels
		        return labels;
		    }

		 
		 /**
		  * Deletes the header row first, then every detail row with the same serial number.
		  */
		 public void deleteorder(String sno)
		 {
			 db.execSQL("DELETE FROM orderin  WHERE serialno=?;", new Object[] {sno});
			 db.execSQL( "DELETE FROM orderindetail  WHERE serialno=?;", new Object[] {sno});
		
		 }
		 public void clearall()
		 {
			 
			 editPrice.setText("");
			 editQuantity.setText("");
		 }
		 
		 /**
		  * A distinct query grouped by groupname yields one row per group. "ALL" is put first only
		  * when at least one row exists, and the same names also go into `groupitems` from index
		  * 0.
		  */
		 public void groupcount()
		 {
			 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
			 Cursor allrowsz = mydb.query(true,"product", new String[] {"pname","groupname",
	                } , null, null, "groupname",
	                    null, null, null);
			 int xy =0;
			 if (allrowsz.moveToFirst()) {
				    groupname.add("ALL");
	                do {
	                
	                	String name = allrowsz.getString(allrowsz.getColumnIndex("groupname"));
	                	groupname.add(name);
	                	groupitems[xy] = name;
	                	
	                	xy +=1; 
	                  
	                } while (allrowsz.moveToNext());
	                
	             }
				
				
				
				
		 }
		 /**
		  * Parties of accounttype 2 act as companies. "ALL" and "0" are put first only when such
		  * parties exist, and then each name is appended along with its pcode at the same index.
		  */
		 public void companycount()
		 {
			 mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE, null);
			 Cursor allrowsz = mydb.rawQuery("select * from party  where accounttype=2 order by pname" , null);
			 
			 if (allrowsz.moveToFirst()) {
				    companyname.add("ALL");
				    companynameid.add("0");
	                do {
	                
	                	String name = allrowsz.getString(allrowsz.getColumnIndex("pname"));
	                	String id = allrowsz.getString(allrowsz.getColumnIndex("pcode"));
	                	companyname.add(name);
	                	companynameid.add(id);
	                  
	                } while (allrowsz.moveToNext());
	                
	             }
				 
				 
				 
		 }

		/**
		 * Option 0 lists the product groups and option 1 lists the companies. Picking an entry
		 * reloads the products through the matching loader and replaces the product field's
		 * adapter. For groups, the product text is cleared as the dialog opens, and for companies,
		 * after the pick.
		 */
		@Override
		public void onPositiveClick(int position) {
	   	      
	   	        this.position = position;
	   	    
	   	     if(this.position == 0){
			       ArrayAdapter gpadapter = new ArrayAdapter(this, R.layout.alertspinner_row, groupname);
			       gpadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			       AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
			     	builder3.setTitle("Select Product Group");
			     	builder3.setAdapter(gpadapter,new DialogInterface.OnClickListener() {

				               public void onClick(DialogInterface dialog, int which) {
				            	   ArrayList<String> group_product = new ArrayList<String>();
								   group_product =getTableValues_product_by_group(groupname.get(which).toString());
								   ArrayAdapter my_Adapter_group_product = new ArrayAdapter <String> (orderin12092015.this,R.layout.spinner_row,group_product);
								   my_Adapter_group_product.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
							 	  autoCompleteProduct.setAdapter(my_Adapter_group_product);
								  
							 	  
								                  
				               }
				           });
			     	autoCompleteProduct.setText("");
		            autoCompleteProduct.requestFocus();
			       
			       AlertDialog alert = builder3.create();
			       builder3.show();
	   	        }
	     if(this.position == 1){
   	    	
		       ArrayAdapter companyadapter = new ArrayAdapter(this, R.layout.alertspinner_row, companyname);
		       companyadapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
		       AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
		     	builder3.setTitle("Select Company");
		     	builder3.setAdapter(companyadapter,new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int which) {
							   ArrayList<String> company_product = new ArrayList<String>();
							   company_product =getTableValues_product_by_company(companynameid.get(which).toString().trim());
							   ArrayAdapter my_Adapter_company_product = new ArrayAdapter <String> (orderin12092015.this,R.layout.spinner_row,company_product);
							   my_Adapter_company_product.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
						 	   autoCompleteProduct.setAdapter(my_Adapter_company_product);
               					autoCompleteProduct.setText("");
               					autoCompleteProduct.requestFocus();
			               }
			           });
		       
		       AlertDialog alert = builder3.create();
		       builder3.show();
   	        }
	 }
		
		/**
		 * Hides the keyboard only when some view has focus. HIDE_IMPLICIT_ONLY leaves open a
		 * keyboard the user opened explicitly. Both auto-complete fields call this on focus change
		 * and on touch.
		 */
		private void hideKeyboard() 
		{
		    // Only when some view has focus
		    View view = this.getCurrentFocus();
		    if (view != null) 
		    {
		        InputMethodManager inputManager = (InputMethodManager) getSystemService(
		        Context.INPUT_METHOD_SERVICE);
		        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		    }
		}
		
					

}
