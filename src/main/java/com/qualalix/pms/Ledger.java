/*
 * Shows a ledger for one party from an SQLite file on external storage, with dated debit and
 * credit entries in a grid and a running balance. The party is picked from an autocomplete list
 * built by getTableValues. The selection writes the party code into the txtpcode view.
 * populateGrid and populateGridByFilter read that code, and the from and to date views, back from
 * the layout rather than from fields. onStart must run before either grid method, because it
 * creates dbHelp, which supplies the entry cursor.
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

public class Ledger  extends Activity{
	DatabaseHelperLedger dbHelp;
	final  Context context = this;
	Button btnBack;
	String s;GridView grd;EditText editText;
	LocationManager locationManager;String provider;
	List<String> partyname = new ArrayList<String>();	
	List<Double> total = new ArrayList<Double>();	
	List<String> noofitems = new ArrayList<String>();
	List<String> invno = new ArrayList<String>();	
	List<String> invdate = new ArrayList<String>();
	List<String> partylist = new ArrayList<String>();			
	List<String> addresslist = new ArrayList<String>();
	SharedPreferences pref1 ;String pcode;String username;
	/**
	 * The database directory is PMSDB under the external storage root. onCreate replaces DB_NAME1
	 * from the datafile preference before any query, so the initial file name is never opened.
	 */
	String DB_PATH1=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"PMSDB"+File.separator;
	/**
	 * The db field is reopened by each method that queries it, because getTableValues closes it
	 * after building the party list.
	 */
	String DB_NAME1 = "pmsapp.db";String DBNAME="";String sltype="1";SQLiteDatabase db;	
	SharedPreferences  pref;SharedPreferences.Editor edit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ledger);
		 pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	        // Falls back to pmsapp1.db when no datafile preference exists. DB_NAME1 and DBNAME are
	        // set before the first open, so every later open uses the same file.
	        String datafilen = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile","pmsapp1.db");
	        DB_NAME1=datafilen;DBNAME=DB_PATH1+DB_NAME1;
	        db = openOrCreateDatabase(DB_PATH1+DB_NAME1,0,null);
		try {
			Intent intent = getIntent();
			intent.getExtras();
			
		}catch(Exception e)
		{Toast.makeText(context,"Sale type : -"+e.toString(),Toast.LENGTH_SHORT).show();}
		
		try{
			pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	        String CompanyName = pref.getString("companyname","");
	        // A missing companyname preference leaves the header blank, and any failure here is
	        // ignored so the rest of setup still runs.
	        TextView txtCompanyName=(TextView)findViewById(R.id.txtCompanyName);
	        txtCompanyName.setText(CompanyName);
		}catch(Exception e)
		{}
		final Context context=this;
		
		btnBack=(Button)findViewById(R.id.btnsubmit);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Back starts ReportActivity and finishes this activity, so returning later builds
				// a fresh ledger through onCreate and onStart.
				Intent intent = new Intent(Ledger.this, ReportActivity.class);
				startActivity(intent);
				finish();
				
			}

		
		});	
		
		grd=(GridView)findViewById(R.id.grdEmp);
		
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
				
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}		

		});//End of grd item click
		
		// Puts initial focus on the header text instead of the search box or party field.
		findViewById(R.id.txtCompanyName).setFocusableInTouchMode(true);
		findViewById(R.id.txtCompanyName).requestFocus();
		
		 editText=(EditText)findViewById(R.id.editPartySearch);
		editText.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
				// Abstract Method of TextWatcher Interface.
				String ss=editText.getText().toString().trim();
				// Whitespace-only text counts as empty, so clearing the box or typing spaces
				// restores the full ledger rather than filtering on nothing.
				if (ss.length() != 0)
				{
					populateGridByFilter(ss);	
				}
				else
				{
					populateGrid();	
				}
			}

			public void beforeTextChanged(CharSequence s,
					int start, int count, int after) {
				// Abstract Method of TextWatcher Interface.
			}

			public void onTextChanged(CharSequence s,
					int start, int before, int count) {
				// Abstract Method of TextWatcher Interface.
			}
		});
		
		ArrayList<String> my_array = new ArrayList<String>();
		List<String> rtcodelist = new ArrayList<String>();
		ArrayList<String> svalue = new ArrayList<String>();
		// Entries come back as "pname-pcode" strings. Building them also appends to partylist and
		// addresslist.
		svalue=getTableValues();
        ArrayAdapter my_Adapter = new ArrayAdapter(this,R.layout.spinner_row,svalue);
 my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   
 final AutoCompleteTextView  autoComplete = (AutoCompleteTextView)findViewById(R.id.txtparty);
 autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
	autoComplete.setAdapter(my_Adapter);

	// Suggestions appear after one typed character.
	autoComplete.setThreshold(1);
	autoComplete.setOnFocusChangeListener(new View.OnFocusChangeListener() {

	          @Override
	          public void onFocusChange(View v, boolean hasFocus) {
	                 // Runs on both gaining and losing focus, so the keyboard is hidden either
	                 // way.
	                 hideKeyboard();
	                 }
	   });

	autoComplete.setOnTouchListener(new View.OnTouchListener()
	{

	         @Override
	         public boolean onTouch(View v, MotionEvent event) {
	                autoComplete.showDropDown();
	                hideKeyboard();
	                // Returning false lets the touch event continue to the view's default handling
	                // after the dropdown is shown.
	                return false;
	                }});

	
	autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
	            
	            	try{
	                    String selection = (String)arg0.getItemAtPosition(arg2);
	                    // entries are "name-pcode"; the name itself may contain '-'
	                    int sep = selection.lastIndexOf("-");
	                     // For "A-B Traders-42", sep is the last '-', so part1 is "A-B Traders"
	                     // and part2 is "42". A selection without '-' gives sep -1, and substring
	                     // throws into the empty catch.
	                     String part1 = selection.substring(0, sep); 
	                     String part2 = selection.substring(sep + 1); 
	                      	autoComplete.setText(part1);
	                    pcode=part2;
	                    // The code is stored in txtpcode, which both grid methods read back as
	                    // their party key.
	                    TextView tpcode=(TextView)findViewById(R.id.txtpcode);
	                    tpcode.setText(pcode);
	               	pcode=tpcode.getText().toString();
	                     
	     	        // Reopened here because getTableValues closes the shared db field.
	     	        db=openOrCreateDatabase(DB_PATH1+DB_NAME1,0,null);
	     	     Cursor cur=db.rawQuery("SELECT * FROM  party  WHERE pcode=?",new String[]{pcode});
	     	   	if(cur.getCount()>0)
	     			{
		     	     
	     			// moveToFirst plus do/while visits every row once. After the last moveToNext
	     			// the cursor is after last, so the outer while ends.
	     			while(!cur.isAfterLast())
	     			{
	     				
	     				if(cur.moveToFirst())
	     				{
	     					do
	     					{
		     					
		     					// Cleared on each row, so addresslist ends up holding only the
		     					// city of the last matching party row, replacing the cities
		     					// collected by getTableValues.
		     					addresslist.clear();
		     					
		     					addresslist.add(cur.getString(cur.getColumnIndex("city")));
		     			        // Each matched row hands off to DateDialog with the tag "Ledger";
		     			        // this handler does not rebuild the grid itself.
		     			        DateDialog dialog = new DateDialog(context);
		     			        dialog.mpShowDateDialog("Ledger");
		     						     					
		     				}while(cur.moveToNext());
	     				} 
	     			}
	     		}
	            } catch(Exception e){}		

	            	}

			
			});


	try {
		 final ImageButton ibShowdt = (ImageButton)findViewById(R.id.btnshowdt);
		 ibShowdt.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
						        DateDialog dialog = new DateDialog(context);
						        dialog.mpShowDateDialog("Ledger");
						      	   				    
						}

		});
		 


		 final Button btndlgactivity = (Button)findViewById(R.id.btndialogactivity);
		 btndlgactivity.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
						EditText txtsearch=(EditText)findViewById(R.id.editPartySearch);
						  // Same rule as the search box watcher: trimmed empty text shows the full
						  // ledger, and anything else filters by that text.
						  if(txtsearch.getText().toString().trim().equals("")) 
						  {
						  populateGrid();
						  }
					      else
					      { 
					      populateGridByFilter(txtsearch.getText().toString().trim());
					      }
						 
			}
		});
		 
	
		} catch (Exception e) {
		}
		
	}//OnCreate End

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		try{
			int id = item.getItemId();
			pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String companylicno="";
			try
			{
			companylicno=pref1.getString("companylicno", "");	
			}catch(Exception e)
			{}
			boolean isdemooperator=false;
			try
			{
			isdemooperator=pref1.getBoolean("isdemooperator", false);	
			}catch(Exception e)
			{
				
				
				
			}
			    
			// Logout removes the session keys, including username, and commits synchronously
			// before MainActivity is started.
			if (id == R.id.logout1) {
				finish();
				SharedPreferences.Editor editor = pref1.edit();
				editor.remove("refreshstock");
				editor.remove("refreshproduct");
				editor.remove("uploadorder");
				editor.remove("showstock");
				editor.remove("username");
				editor.commit();
				
				Intent ne = new Intent(context, MainActivity.class);
				startActivity(ne);
				finish();
				return true;
			 }else{
					// Exit finishes the activity and then ends the whole process.
					if (id == R.id.exit1) {
						finish();
						System.exit(0);
					    android.os.Process.killProcess(android.os.Process.myPid());
					    return true;
				 }
			
			 }
		 }catch(Exception e)
		 {
			 // A duration of 1 is Toast.LENGTH_LONG.
			 Toast.makeText(this,e.toString(), 1).show();
		 }
		
		// Ids other than logout and exit, and any exception caught above, fall through to the
		// default menu handling.
		ret = super.onOptionsItemSelected(item);
		return ret;
	}

	
	protected void onStart() {
		super.onStart();
		
		// dbHelp is built here rather than in onCreate, and both grid methods call it, so neither
		// grid method may run before onStart.
		dbHelp = new DatabaseHelperLedger(this,DB_NAME1);
		try {
			DateDialog dlgg= new DateDialog(context);
			// mpSetCurrentDate is called before populateGrid, which reads the txtfrmdate and
			// txtodate views.
			dlgg.mpSetCurrentDate(); 
			populateGrid();//to fill full grid
		} catch (Exception e) {
		}

	}
	
	private void populateGrid() {
	 try{
			 SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		        // showstock defaults to 0 and is passed unchanged to getAllStock.
		        int showstock = pref1.getInt("showstock",0);
		     
		        
					// fromdate stays empty, and todate keeps its default, when the matching view
					// holds no slash-separated text.
					String fromdate="";String todate="2016-03-26";
					TextView txtfrdate=(TextView)((Activity) context).findViewById(R.id.txtfrmdate);
					TextView txtodate=(TextView)((Activity) context).findViewById(R.id.txtodate);
					
					String[] fdate,tdate;
					 // The pattern needs a '/' between word characters. Text in dd/MM/yyyy form is
					 // then split and reassembled as yyyy-MM-dd, so parts [d, m, y] become
					 // "y-m-d". Text with fewer than three parts throws, and the outer catch shows
					 // it as a toast.
					 if (txtfrdate.getText().toString().matches(".*\\b"+"/"+"\\b.*"))
					 {
						fdate=txtfrdate.getText().toString().split("/");
						fromdate=fdate[2]+"-"+fdate[1]+"-"+fdate[0];
						 
					 
					 }else
					 {	
					 }
					 if (txtodate.getText().toString().matches(".*\\b"+"/"+"\\b.*"))
					 {
						tdate=txtodate.getText().toString().split("/");
						todate=tdate[2]+"-"+tdate[1]+"-"+tdate[0];
					
					 }else
					 {	
					 }
					 fdate=txtodate.getText().toString().split("/");
					TextView tpcode=(TextView)findViewById(R.id.txtpcode);
					// The party code comes from txtpcode, which the autocomplete selection fills.
					String pcode=tpcode.getText().toString();
		 Cursor c = dbHelp.getAllStock(showstock,fromdate,todate,pcode);
		
		Cursor c1 = null;
		
		TextView tv=(TextView)findViewById(R.id.textView11);
		
		SQLiteDatabase db=openOrCreateDatabase(DB_PATH1+DB_NAME1,0,null);	
		String parname="";
		try
		{
		     String mpstr="select pname from party where pcode=?";
		     Cursor c2=db.rawQuery(mpstr,new String[]{pcode});
		          // With no party row for the code, the method returns before the title or grid is
		          // touched, so the grid keeps its previous contents. A lookup that throws only
		          // leaves parname empty.
		          if (c2 ==null) {return;	}
		          else {
			        	    if (c2.getCount() == 0){	return;}
		              }
		          c2.moveToFirst();
				  parname=c2.getString(c2.getColumnIndex("pname"));
		}catch(Exception e)
		  {
		  }
		
		try{
		
			tv.setText("Ledger"+"("+parname+")");
		
			// Opening balance for the party as of fromdate. Any failure keeps "0.00", so the
			// running balance then starts at zero.
			String mprtbalance="0.00";
		   try
		   {
			mpReturnGlobal rtg = new mpReturnGlobal(context);
			mprtbalance=rtg.ReturnBalance(pcode,fromdate);
		   }catch(Exception e)
		   {
	   }   
		   
		// A null or empty entry cursor returns here, leaving the title updated but the grid
		// unchanged.
		if (c == null) return;
		else 
			{
			if (c.getCount() == 0) return;
			
			}
		
		    String[] from = new String[] {"date","particular","no","debitamount","creditamount","narration","balance"};
		    int[] to = new int[] { R.id.txtdate1,R.id.txtpar1,R.id.txtNo1,R.id.txtdebamt1,R.id.txtcreamt1,R.id.txtnar1,R.id.txtbal1 };
		    String colname = ""; 
		    // The built rows use the source cursor's own columns, with a trailing balance column
		    // added after them.
		    for (int j = 0; j <= c.getColumnCount() - 1; j++) {
		    	if (j == 0)
		    	colname = colname+c.getColumnName(j); 
		    	else
		    	colname = colname+","+c.getColumnName(j);
		    	}
		    colname = colname+","+"balance";
		    
		    String arr1[] = colname.split(",");
		    // addRow fills columns by position. Values line up only when the source columns are
		    // ordered _id, date, particular, no, debitamount, creditamount, narration, so that the
		    // trailing balance lands last.
		    MatrixCursor ms=new MatrixCursor(arr1);
		    c.moveToFirst();
		    String crow11="";String crow12="0";Double b=0.0;Double b1=0.0,b2=0.0;
		    b2=Double.valueOf(crow12);
		    // running balance starts at the opening balance
		    b=Double.valueOf(mprtbalance);
		    while (!c.isAfterLast())
		    {
		    	// Placeholders stand in for empty fields. "NULL" is stripped again before the row
		    	// is added, and "0.00" lets Double.valueOf parse an empty amount.
		    	String date="NULL";String particular="NULL";String no="NULL";
		    	String debitamount="0.00";String creditamount="0.00";String narration="NULL";
		    	int rowid=1;
		    	
		    	if (!c.getString(c.getColumnIndex("_id")).equals(""))
		    		 c.getString(c.getColumnIndex("_id"));
		    	if (!c.getString(c.getColumnIndex("particular")).equals(""))
		    		particular=c.getString(c.getColumnIndex("particular"));
		    		 
		    	if (!c.getString(c.getColumnIndex("date")).equals(""))
		    		date=c.getString(c.getColumnIndex("date"));
		    	
		    	if (!c.getString(c.getColumnIndex("no")).equals(""))
		    		no=c.getString(c.getColumnIndex("no"));
		    	
		    	if (!c.getString(c.getColumnIndex("debitamount")).equals(""))
		    		debitamount=c.getString(c.getColumnIndex("debitamount"));
		    	
		    	if (!c.getString(c.getColumnIndex("creditamount")).equals(""))
		    		creditamount=c.getString(c.getColumnIndex("creditamount"));
		    	 
		    	if (!c.getString(c.getColumnIndex("narration")).equals(""))
		    		narration=c.getString(c.getColumnIndex("narration"));
		    	
		    	if (c.isBeforeFirst())
		    	{
		    	   b2=0.0;
		    	    b2=Double.valueOf(mprtbalance);
		    	    b=b2+(Double.valueOf(debitamount)-Double.valueOf(creditamount));
			    	crow11 = rowid+","+date+","+particular+","+no+","+debitamount+","+creditamount+","+narration+","+b; 
			    	String []cr2=crow11.split(",");
			    	
			    	cr2[1]=cr2[1].trim().toUpperCase().replace("NULL", "");
			    	cr2[2]=cr2[2].trim().toUpperCase().replace("NULL", "");
			    	cr2[3]=cr2[3].trim().toUpperCase().replace("NULL", "");
			    	cr2[6]=cr2[6].trim().toUpperCase().replace("NULL", "");
			    	
			    	ms.addRow(crow11.split(","));
			    	
		    	}else 
		    	   { if (particular.toUpperCase().equals("TOTAL"))
		    	   
		    			   {}
		    	   	  else
		    	   	  {  
		    		   // Worked case: an opening balance of 100.00 and a row with debit 50 and
		    		   // credit 20 give b = 100 + 50 - 20 = 130.0. A next row with credit 30 gives
		    		   // 100.0. Rows whose particular reads TOTAL, in any case, skip this step but
		    		   // are still added, showing the balance reached so far.
		    		   b = b + Double.valueOf(debitamount)- Double.valueOf(creditamount);
		    	   	  }
			    	  	 // rowid is 1 for every row and fills the first column. The balance is
			    	  	 // written with String.valueOf(Double), so 130 shows as "130.0".
			    	  	 String []cr2={String.valueOf(rowid),date,particular,no,debitamount,creditamount,narration,String.valueOf(b)};
			    	  	 
			    	  	// Date, particular, number and narration are uppercased, and the "NULL"
			    	  	// placeholder is removed so empty fields show blank. Amounts are left as
			    	  	// read.
			    	  	cr2[1]=cr2[1].trim().toUpperCase().replace("NULL", "");
			    	  	cr2[2]=cr2[2].trim().toUpperCase().replace("NULL", "");
			    	  	cr2[3]=cr2[3].trim().toUpperCase().replace("NULL", "");
			    	  	cr2[6]=cr2[6].trim().toUpperCase().replace("NULL", "");
			    	  	
				    	ms.addRow(cr2);
		    	      }
		    	
		    	crow11=""; b1=0.0;
		    	c.moveToNext();	
		    }//End of While Loop
		    
		
	try {
		    Cursor[] cursors = {ms,c1} ;
		    	// The adapter reads from a MergeCursor over the built rows and c1.
		    	Cursor mc = new MergeCursor(cursors);
		        SimpleCursorAdapter sca = new SimpleCursorAdapter( 
		        this, 
		        R.layout.ledgerrow,
		        mc,from, to, 0); 
		           // Setting a new adapter replaces whatever the grid showed before.
		           grd.setAdapter(sca);
		              
	 }catch(Exception e)
	  {
		  Toast.makeText(this," Here  "+e.toString(), 1).show();
	  }
	}catch(Exception e)
	  {
		  Toast.makeText(this,e.toString(), 1).show();
	  }

	   }catch(Exception e)
	   {
		   Toast.makeText(this,e.toString(), 1).show();
		   
	   }
	} //end of pop grid

	private void populateGridByFilter(String search) 
	{
		 try
		 {
		     SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		        int showstock = pref1.getInt("showstock",0);
		        
					// Dates are read and converted exactly as in populateGrid, so the same
					// dd/MM/yyyy rule applies.
					String fromdate="";String todate="2016-03-26";
					TextView txtfrdate=(TextView)((Activity) context).findViewById(R.id.txtfrmdate);
					TextView txtodate=(TextView)((Activity) context).findViewById(R.id.txtodate);
					
					String[] fdate,tdate;
					 if (txtfrdate.getText().toString().matches(".*\\b"+"/"+"\\b.*"))
					 {
						fdate=txtfrdate.getText().toString().split("/");
						fromdate=fdate[2]+"-"+fdate[1]+"-"+fdate[0];
						 
					 
					 }else
					 {	
					 }
					 if (txtodate.getText().toString().matches(".*\\b"+"/"+"\\b.*"))
					 {
						tdate=txtodate.getText().toString().split("/");
						todate=tdate[2]+"-"+tdate[1]+"-"+tdate[0];
					
					 }else
					 {	
					 }
					 fdate=txtodate.getText().toString().split("/");
					 
					TextView tpcode=(TextView)findViewById(R.id.txtpcode);
					String pcode=tpcode.getText().toString();
					
			 		TextView tv=(TextView)findViewById(R.id.textView11);
	    			SQLiteDatabase db=openOrCreateDatabase(DB_PATH1+DB_NAME1,0,null);	
	    			String parname="";
	    			 String mpstr="select pname from party where pcode=?";
	    		     Cursor c2=db.rawQuery(mpstr,new String[]{pcode});
	    		     // Only a null cursor is guarded. With no matching party, reading pname
	    		     // throws, and the outer handler shows the error as a toast instead of
	    		     // refreshing the grid.
	    		     if (c2!=null)
	    		     {
	    		     c2.moveToFirst();
	    		     parname=c2.getString(c2.getColumnIndex("pname"));
	    		     }
	    			try
	    			{	    			String mprtbalance="0.00";
	    			   mpReturnGlobal rtg = new mpReturnGlobal(context);
	    				// The filtered rows carry no balance column; the from and to arrays below
	    				// map only six fields.
	    				mprtbalance=rtg.ReturnBalance(pcode, todate);
	    			}catch(Exception e)
		    		  {
		    			
		    			  Toast.makeText(this,e.toString(), 1).show();
		    		  }		
		    		     tv.setText("Ledger"+"("+parname+")");
		    				
 		 // Uses the same entry query as populateGrid; matching against the search text happens in
 		 // memory below, not in SQL.
 		 Cursor c = dbHelp.getAllStock(showstock,fromdate,todate,pcode);
		Cursor c1 = null;
		 if (c == null) return;
			else 
				{
				if (c.getCount() == 0) return;

				}
			

			


		    // There is no balance mapping here, and the date goes to txtdate rather than txtdate1.
		    String[] from = new String[] {"date","particular","no","debitamount","creditamount","narration"};
		    int[] to = new int[] {R.id.txtdate,R.id.txtpar1,R.id.txtNo1,R.id.txtdebamt1,R.id.txtcreamt1,R.id.txtnar1 };
		        
		    
			String colname = ""; 
		    // Every column of the source cursor, _id first, so each added row has one value per
		    // source column.
		    for (int j = 0; j <= c.getColumnCount() - 1; j++) {
		    	if (j == 0)
		    	colname = colname+c.getColumnName(j); 
		    	else
		    	colname = colname+","+c.getColumnName(j);
		    	}
		    
		    String arr1[] = colname.split(",");
		    MatrixCursor ms=new MatrixCursor(arr1);
		    c.moveToFirst();

		    while (!c.isAfterLast())
		    {
			    	// The first value is the source row position, counting from 0, in place of
			    	// _id. Searching "cash" matches a particular of "Cash Sales" regardless of
			    	// case. k starts at 1, so the position never matches, and break adds each row
			    	// at most once. String.valueOf turns a null field into "null" before matching.
			    	String[] crow2 = { String.valueOf(c.getPosition()),
			    	        c.getString(c.getColumnIndex("date")),c.getString(c.getColumnIndex("particular")),
		    	        c.getString(c.getColumnIndex("no")),
		    	        c.getString(c.getColumnIndex("debitamount")),
		    	        c.getString(c.getColumnIndex("creditamount")),
		    	        c.getString(c.getColumnIndex("narration")) };
		    	    // a row is kept when one of its shown columns holds the searched text
		    	    for (int k = 1; k < crow2.length; k++)
		    	    	if (String.valueOf(crow2[k]).toUpperCase().contains(search.toUpperCase())) { ms.addRow(crow2); break; }
	    		 c.moveToNext();	
		    	
		    }//End of While Loop

	try {
		    Cursor[] cursors = {ms,c1} ;
		    	Cursor mc = new MergeCursor(cursors);
		        SimpleCursorAdapter sca = new SimpleCursorAdapter(
		        this, 
		        R.layout.ledgerrow,
		        mc, from, to, 0); 
		           grd.setAdapter(sca);
	 }catch(Exception e)
	  {
		  Toast.makeText(this," Here  "+e.toString(), 1).show();
	  }
	}catch(Exception e)
	  {
		  Toast.makeText(this,e.toString(), 1).show();
	  }
	
	
	}


public ArrayList<String> getTableValues()
{
    // Builds autocomplete entries for parties with accounttype 1, sorted by pname.
    ArrayList<String> my_array = new ArrayList<String>();
    try
	{
		 db=openOrCreateDatabase(DB_PATH1+DB_NAME1,0,null);

	String mpstr="SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc";
				
	Cursor allrows = db.rawQuery(mpstr,null);
	
	
	if(allrows.moveToFirst() ){
	    do {
	           String NAME = allrows.getString(allrows.getColumnIndex("pname"));
	           // partylist and addresslist are appended in the same order as my_array, so index i
	           // refers to the same party in all three. Nothing is cleared first, so a second call
	           // appends another full set.
	           my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("pcode")));
	           partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
	           addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
	           } while (allrows.moveToNext());
	}
								
	
	allrows.close();
	// Closing the shared db field is why other methods reopen it before querying.
	db.close();
								
}catch(Exception e)
{
}


	  // On any failure, the entries gathered so far are returned, possibly none.
	  return my_array;
}

private void hideKeyboard() {   
   //Hide softkeyboard
   View view = this.getCurrentFocus();
   // Works on whichever view has focus and does nothing without one. HIDE_IMPLICIT_ONLY leaves the
   // keyboard up when the user opened it explicitly.
   if (view != null) {  
         InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
         inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
   }

	
		}
