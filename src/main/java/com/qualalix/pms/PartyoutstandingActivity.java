/*
 * Shows a party outstanding report: the user picks a party from an autocomplete list read from the
 * party table of an SQLite file on external storage, and the grid lists that party's bills. The
 * chosen party code is written into the txtpcode text view, and both grid loaders read it back
 * from there, together with the from and to dates in two text views, before asking
 * dbHelp.getAllStock for rows. populateGrid binds every returned row, while populateGridByFilter
 * keeps only the rows whose shown columns contain the search text. dbHelp is created in onStart,
 * so the loaders depend on onStart having run.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PartyoutstandingActivity extends Activity {
	final Context context = this;

	DatabaseHelperPartyoutstanding dbHelp;
	GridView grd;
	Button btnBack;
	EditText editText;
	LocationManager locationManager;
	String provider;		
	List<String> partyname =new ArrayList<String>();
	List<Double> total=new ArrayList<Double>();
	List<String> noofitems=new ArrayList<String>();
	SharedPreferences pref,pref1;
	SharedPreferences.Editor edit;
	SQLiteDatabase db;
    String s,username,pcode;
    List<String> invno =new ArrayList<String>();
    List<String> invdate =new ArrayList<String>();
    List<String> partylist =new ArrayList<String>();
    List<String> addresslist =new ArrayList<String>();
    /**
     * The database file sits in a PMSDB folder under external storage; onCreate replaces the file
     * name below with the one saved in preferences.
     */
    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
    String DB_NAME1 = "pmsapp.db";
    String sltype ="1";
    String DBNAME="";
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partyoutstanding);
		pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// The "datafile" preference picks the database file, falling back to pmsapp1.db, so this
		// value, not the field initialiser, decides which file DB_PATH1 + DB_NAME1 opens.
		DB_NAME1 = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		DBNAME = DB_PATH1 + DB_NAME1;
		db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
		
		try
		{
  		 Intent intent =  getIntent();
  		 intent.getExtras();
 		}
  		catch(Exception ex)
  		{
  			Toast.makeText(context, "Sale type : -" + ex.toString(), Toast.LENGTH_SHORT).show();
  		}
		
		try {
		 pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		 String CompanyName = pref.getString("companyname", "");
		 
		 TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		 txtCompanyName.setText(CompanyName);
		} catch(Exception ex)
		{
			
		}
        btnBack = (Button)findViewById(R.id.btnsubmit);
        btnBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Back returns to ReportActivity and finishes this screen, so it is not left on
                // the back stack.
                Intent intent = new Intent(PartyoutstandingActivity.this, ReportActivity.class);
                startActivity(intent);
                finish();


            }
        });
        grd=(GridView)findViewById(R.id.grdEmp);
        grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View v, int position,
        	long id) { 
            }
        });
       
        ((TextView) findViewById(R.id.txtCompanyName)).setFocusableInTouchMode(true);
		((TextView) findViewById(R.id.txtCompanyName)).requestFocus();
		
		editText =(EditText) findViewById(R.id.editPartySearch);
		// Each edit reloads the grid: any non-blank trimmed text filters the rows, and clearing
		// the box shows every row again.
		editText.addTextChangedListener(new TextWatcher() {
        	  @Override
        	  public void afterTextChanged(Editable s) {
			    String ss = editText.getText().toString().trim();
        		if (ss.length()!=0)
        		  populateGridByFilter(ss);
        		else
        		  populateGrid();
        	  }
	
        	  @Override
        	  public void beforeTextChanged(CharSequence s, int start,
        		int count, int after) {
        	  }
        	  @Override
        	  public void onTextChanged(CharSequence s, int start,
        	  int before, int count) {
        	  }
        });
        
        List<String> list = new ArrayList<String>();
        ArrayList<String> list1 = new ArrayList<String>();
        // Array of choices
        ArrayList<String> my_array = getTableValues();
        // Each item is "pname-pcode" as built by getTableValues, and the click handler depends on
        // that format.
        ArrayAdapter my_Adapter = new ArrayAdapter(this,R.layout.spinner_row, my_array);
         my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

         final AutoCompleteTextView autoComplete = (AutoCompleteTextView) findViewById(R.id.txtparty);
	     autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
         autoComplete.setAdapter(my_Adapter);
         

         // A threshold of 1 starts suggesting after the first typed character.
         autoComplete.setThreshold(1);
    	 autoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                	hideKeyboard();

                                }
                            });
    	
    	 // Touching the field opens the full suggestion list and hides the keyboard; returning
    	 // false lets the view still handle the touch.
    	 autoComplete.setOnTouchListener(new View.OnTouchListener() {
    		    @Override
    		    public boolean onTouch(View v, MotionEvent event) {
    		      autoComplete.showDropDown();
				  hideKeyboard();
    		      return false;
    		    }
    		
    		});
    	 
         autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             @Override
             public void onItemClick(AdapterView<?> arg0, View arg1,
            		 int arg2, long arg3) {
            	 try
            	 {
            	 // Items are shown as "name-code"
            	 String item = arg0.getItemAtPosition(arg2).toString();
            	 // lastIndexOf splits at the final hyphen, so a name that itself holds hyphens
            	 // stays whole: "A-B-7" gives name "A-B" and code "7".
            	 String part1 = item.substring(0, item.lastIndexOf("-"));
            	 String part2 = item.substring(item.lastIndexOf("-") + 1);
            	 autoComplete.setText(part1);
            	 // The code goes into txtpcode because populateGrid and populateGridByFilter read
            	 // the party code from that view, not from this field.
            	 pcode = part2;
            	 TextView tpcode=(TextView) findViewById(R.id.txtpcode);
            	 tpcode.setText(pcode);
            	 pcode=tpcode.getText().toString();
             	// getTableValues closes the db it opens, so the handle is reopened here before the
             	// party lookup.
             	db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            	 Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?", new String[]{pcode});
						if (cur.getCount() > 0) {
							while (!cur.isAfterLast()) {
								if (cur.moveToFirst()) {
									do {

										// addresslist is reduced to the selected party's city, and
										// the date dialog opens so a range can be picked for this
										// party.
										addresslist.clear();
										addresslist.add(cur.getString(cur.getColumnIndex("city")));
										new DateDialog(context).mpShowDateDialog("Party Outstanding");

									} while (cur.moveToNext());

								}
							}

						}
            	 }
            	 catch (Exception ex){

            	 }
             }

         }); 
		
	
		try {
			
        ImageButton ibShowdt = (ImageButton) findViewById(R.id.btnshowdt);
        ibShowdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DateDialog(context).mpShowDateDialog("Party Outstanding");
			}
		});
        
        Button btndlgactivity = (Button) findViewById(R.id.btndialogactivity);
        // This button reloads the grid using the same rule as the text watcher: blank search shows
        // all rows, otherwise rows are filtered.
        btndlgactivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
        		EditText txtsearch = (EditText) findViewById(R.id.editPartySearch);
        		if (txtsearch.getText().toString().trim().equals("")) {
        			populateGrid();
        		} else {
        			populateGridByFilter(txtsearch.getText().toString().trim());
        		}

			}
		});
		} catch(Exception ex)
		{
			
		}
		 
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		try {
			
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
			
		int id = item.getItemId();
		
		pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		
		try {
		 pref1.getString("companylicno", "");
		} catch ( Exception ex )
		{
			
		}
		try {
			pref1.getBoolean("isdemooperator", false);
		} catch ( Exception ex )
		{
			
		}

		// Logout removes the session keys from MyPrefs, commits them, then opens MainActivity in
		// place of this screen.
		if (id == R.id.logout1) {
				finish();
				SharedPreferences.Editor editor = pref1.edit();
				editor.remove("refreshstock");
				editor.remove("refreshproduct");
				editor.remove("uploadorder");
				editor.remove("showstock");
				editor.remove("username");
				editor.commit();

				Intent intent = new Intent(context,MainActivity.class);
				startActivity(intent);
				finish();
				return true;
		}
		else if (id == R.id.exit1) {
				// Exit finishes the activity and then ends the whole process, not just this
				// screen.
				finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
				return true;
		
		}
		}catch(Exception ex){
			Toast.makeText(this, ex.toString(),Toast.LENGTH_SHORT).show();	
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		

		// dbHelp is built here with the file name read in onCreate; the grid loaders call it, so
		// they must run after onStart.
		dbHelp = new DatabaseHelperPartyoutstanding(this,DB_NAME1);
		
		try {
			
		   DateDialog dlgg = new DateDialog(context);
		   // The date dialog's current-date call comes before the first load, because populateGrid
		   // reads its range from the date text views.
		   dlgg.mpSetCurrentDate();
		   populateGrid();
		   
		} 
		catch(Exception ex)
		{
		}
	}
	


	private void populateGrid() {
		
		try {
		SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// showstock is passed through to getAllStock unchanged, with 0 when the preference is
		// absent.
		int showstock = pref1.getInt("showstock", 0);
		String fromdate = "";		
		String todate = "2016-03-26";

		TextView txtfrdate = (TextView) ((Activity) context).findViewById(R.id.txtfrmdate);
		TextView txtodate = (TextView) ((Activity) context).findViewById(R.id.txtodate);
		
		// The pattern needs a slash between word characters; the text is then read as
		// day/month/year and rejoined as year-month-day, so "1/2/3" becomes "3-2-1". Text without
		// such a slash leaves fromdate empty.
		if (txtfrdate.getText().toString().matches(".*\\b/\\b.*")) {
			String[] fdate=txtfrdate.getText().toString().split("/");
			fromdate=fdate[2] +"-" +fdate[1]+ "-" +fdate[0];
		}
		 
		 // The to date is converted the same way; when the view holds no slash the default todate
		 // above is kept.
		 if (txtodate.getText().toString().matches(".*\\b/\\b.*")) {
			 String[] tdate=txtodate.getText().toString().split("/");
			 todate=tdate[2] +"-"+tdate[1]+ "-"+tdate[0]; 
		 }
		 txtodate.getText().toString().split("/");
		
		 TextView tpcode=(TextView) findViewById(R.id.txtpcode);
		 String pcode =tpcode.getText().toString();
		 
		 Cursor c = dbHelp.getAllStock(showstock,fromdate,todate,pcode);

		 TextView tv=(TextView) findViewById(R.id.textView11);
		 String parname = "";

		try {

			String mpstr = "select pname from party where pcode=?";
			Cursor c2 =db.rawQuery(mpstr, new String[]{pcode});
			if (!c2.equals(null)){
			// When no party matches the code, the method returns before binding, so the grid keeps
			// whatever adapter it already had.
			if(c2.getCount()==0) return;
			c2.moveToFirst();
			 parname = c2.getString (c2.getColumnIndex("pname"));
			}
		}
		catch(Exception ex)
		{
		}
		 
		String[] from;
		int[] to;
		try {
			
		 tv.setText("Party Outstanding Report("+parname+")");
		
		// An empty or missing result also returns early, leaving the previous rows on screen.
		if ( c==null ) return; 
		if (c.getCount()==0 ) return;

		 // Column names and view ids pair up by position, so both arrays must keep the same length
		 // and order.
		 from = new String[] { "invno","invdate","lrdate","duedate","gross","paid","dueamt","remarks"}; 
            
         to = new int[] { R.id.txtinvno,R.id.txtinvdate,R.id.txtlrdate,R.id.txtduedate,R.id.txtgross,R.id.txtpaid,R.id.txtdueamt,R.id.txtremarks};
            
        
		} catch(Exception ex)
		{
		   Toast.makeText(this, ex.toString(),Toast.LENGTH_LONG).show();
		   return;
		}
        
        try {
		// The adapter binds the cursor directly, with flags 0, so rows are not requeried when the
		// data changes.
		SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyoutstandingrow, c, from, to, 0);

	        grd.setAdapter(sca);
        
        } 
        
        catch(Exception ex)
		{
        	
        	try {
                Toast.makeText( this," Here  " + ex.toString(), Toast.LENGTH_LONG).show();
        	}
        	catch(Exception ex2)
        	{
				Toast.makeText( this,ex2.toString(), Toast.LENGTH_LONG).show();
        		
        	}
		}
        
        
		} catch(Exception ex)
		{
			
		  Toast.makeText( this,ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	
	
	/**
	 * Loads the same rows as populateGrid, then copies into a MatrixCursor only those matching
	 * search, and binds that copy instead of the query cursor.
	 */
	private void populateGridByFilter(String search) {
	    try {
		
		SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		int showstock = pref1.getInt("showstock", 0);
		String fromdate = "";		
		String todate = "2016-03-26";

		TextView txtfrdate = (TextView) ((Activity) context).findViewById(R.id.txtfrmdate);
		TextView txtodate = (TextView) ((Activity) context).findViewById(R.id.txtodate);
		
		if (txtfrdate.getText().toString().matches(".*\\b/\\b.*")) {
			String[] fdate=txtfrdate.getText().toString().split("/");
			fromdate=fdate[2] +"-" +fdate[1]+ "-" +fdate[0];
		}
		 
		 if (txtodate.getText().toString().matches(".*\\b/\\b.*")) {
			 String[] tdate=txtodate.getText().toString().split("/");
			 todate=tdate[2] +"-"+tdate[1]+ "-"+tdate[0]; 
		 }
		 txtodate.getText().toString().split("/");
		
		 TextView tpcode=(TextView) findViewById(R.id.txtpcode);
		 String pcode =tpcode.getText().toString();
		
		 TextView tv=(TextView) findViewById(R.id.textView11);
 		 String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
		 // This loader opens its own local handle to the same file instead of using the db field.
		 SQLiteDatabase db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
		 String mpstr = "select pname from party where pcode=?";
		 Cursor c2 =db.rawQuery(mpstr, new String[]{pcode});
		 String parname ="";
		 // The party name is read from the first row for the report title.
		 if (c2!=null){
		 c2.moveToFirst();
		  
 		  parname = c2.getString (c2.getColumnIndex("pname"));
		 }

		 tv.setText("Party Outstanding Report("+parname+")");
		 Cursor c = dbHelp.getAllStock(showstock,fromdate,todate,pcode);
	     Cursor c1 =null;
		 
		 if ( c==null ) return; 
		 if (c.getCount()==0 ) return;
		
			 String[] from = { "invno","invdate","lrdate","duedate","gross","paid","dueamt","remarks"}; 
	           
	         int[] to = { R.id.txtinvno,R.id.txtinvdate,R.id.txtlrdate,R.id.txtduedate,R.id.txtgross,R.id.txtpaid,R.id.txtdueamt,R.id.txtremarks};
	         
	        // getting cursor column names into a string
	         
	         String colname="";
	         // The column names are joined with commas and split again, which yields c's column
	         // names in their order, so the MatrixCursor has the same layout and crow indexes line
	         // up with it.
	         for (int j = 0; j<=c.getColumnCount()-1; j++)
	         {
	        	 if (j==0) {
	        	 	colname = colname + c.getColumnName(j);
	        	 } else
	        	 {
	        	 	colname = colname + "," + c.getColumnName(j);
	        	 }
	         }
	         String[] columnNames = colname.split(",");
	         
	         
	         // Creating a cursor with the same columns as the source
	         MatrixCursor ms = new MatrixCursor(  columnNames );
             String[] crow;
	         c.moveToFirst();
             while (!c.isAfterLast()) {
	                  // Every column of the current row is copied as a string, so the kept row
	                  // carries all columns, not only the displayed ones.
	                  crow = new String[c.getColumnCount()];
	                  for (int j = 0; j < crow.length; j++) crow[j] = c.getString(j);

	                  // a bill is kept when one of its shown columns holds the searched text
	                  for (String col : from)
	                	  if (String.valueOf(c.getString(c.getColumnIndex(col))).toUpperCase().contains(search.toUpperCase())) { ms.addRow(crow); break; }


	             c.moveToNext();
	       }
	         

	         // Now pass this cursor to the adapter
			try {
			 // c1 is null, so the merged cursor holds only the matched rows.
			 Cursor mc = new MergeCursor(new Cursor[]{ms,c1});
			 
			 SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.partyoutstandingrow, mc, from, to, 0);

		        	        
		     grd.setAdapter(sca);
		     } 
	        
	        catch(Exception ex)
	 	   {
		    Toast.makeText( this," Here  " + ex.toString(), Toast.LENGTH_LONG).show();
		    }
		 
	   } catch (Exception ex ) {
		   Toast.makeText( this,ex.toString(), Toast.LENGTH_LONG).show();	      
	   }
	}	
	

	
	/**
	 * Builds the suggestion list from parties with accounttype 1, sorted by name, as "pname-pcode"
	 * strings. partylist and addresslist get the code and city in the same order, one entry per
	 * suggestion. The db field is closed before returning. Any failure leaves the list with
	 * whatever rows were added before it.
	 */
	public ArrayList<String> getTableValues()
	  {
	    ArrayList<String> my_array = new ArrayList<String>();
	    try {
	
	         db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
	         String mpstr = "SELECT * FROM "+"party"+" WHERE accounttype=1 ORDER BY pname asc";
	  	    	  Cursor allrows = db.rawQuery(mpstr, null);
	   
	    if (allrows.moveToFirst()){ 
	    do {
	        String NAME = allrows.getString(allrows.getColumnIndex("pname"));
	        my_array.add(NAME + "-" + allrows.getString(allrows.getColumnIndex("pcode")));
	        partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
	        addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
	
	        } while (allrows.moveToNext());
	      }
	      allrows.close();
	 
	      db.close();
	    } catch(Exception ex)
	      {
	
	      }
	
	    return my_array;
	  }

	
	private void hideKeyboard() {   
		// Check if no view has focus:
		View view = this.getCurrentFocus();
		// A focused view is needed for its window token; with nothing focused there is no keyboard
		// to hide.
		if (view != null) {
		    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		    // HIDE_IMPLICIT_ONLY hides the keyboard only when the user did not open it explicitly.
		    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		}                                                                                     
	}

}
