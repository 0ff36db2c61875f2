/*
 * Lists receipts from the database file named in shared preferences in a grid, limited to the date
 * range typed into two text views. The query can also be sorted bill-wise, party-wise or
 * date-wise. onStart opens DatabaseHelperRecipt and sets the range from intent extras, then calls
 * populateGrid. Each populateGrid run queries the helper, refills three parallel lists (party,
 * amount, receipt number) row by row, and binds the same cursor to the grid. The grid's tap and
 * long-press handlers read those lists by position. The options menu, back button and long press
 * leave this screen by starting another activity and finishing this one.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReciptList extends Activity {	
	/**
	 * Static, so every instance shares one folder: a PMSDB directory under the external storage
	 * root, ending with a separator.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;	
	/**
	 * Also static, and onCreate overwrites it from preferences; the helper is opened with this
	 * bare file name, not with DBNAME.
	 */
	private static String DB_NAME1 = "pmsapp.db";	
	Button btnsort,btnBack;
	GridView grd;
	SharedPreferences.Editor edit;
	SharedPreferences pref;
	String s;
	DatabaseHelperRecipt dbHelp ;
	/**
	 * Filled in cursor order, so index n matches grid row n for the click handlers; total and
	 * reciptserialno follow the same rule.
	 */
	List<String> partyname = new ArrayList<String>();
	List<Double> total = new ArrayList<Double>();
	List<String> noofitems = new ArrayList<String>();
	List<String> reciptserialno = new ArrayList<String>();
    final Context context = this;
	TextView txtfrdate,txtodate;
	String username;
	RadioButton rdbillwise,rddatewise,rdpartywise;
	String DBNAME = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		setContentView(R.layout.activity_recipt_list);
		// Falls back to "pmsapp1.db" when no "datafile" preference exists. Because the field is
		// static, this replaces the value for every instance.
		DB_NAME1 =getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("datafile", "pmsapp1.db");		
		DBNAME = DB_PATH1 + DB_NAME1;
		txtfrdate=(TextView) ((Activity) context).findViewById(R.id.txtfrmdate);
		txtodate=(TextView) ((Activity) context).findViewById(R.id.txtodate);
		
		try
		{
			//GET VALUES FROM SHARE PREFERENCE
			pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			String CompanyName = pref.getString("companyname", "");
			TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
			txtCompanyName.setText(CompanyName);		
		}
		catch(Exception ex)
		{
			Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
		}
		btnBack=(Button) findViewById(R.id.btnsubmit);
		btnsort=(Button)findViewById(R.id.btnsort);
		rdbillwise=(RadioButton)findViewById(R.id.rdbillwise);
		rddatewise=(RadioButton)findViewById(R.id.rddatewise);
		rdpartywise=(RadioButton)findViewById(R.id.rdpartywise);
		
		// The three radio buttons are tested separately, so each checked one runs its own query
		// and the last adapter set stays. With none checked the grid is left as it was.
		btnsort.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(rdbillwise.isChecked())
				{					
					populateGrid("BILL WISE");
				}
				if(rdpartywise.isChecked())
				{					
					populateGrid("PARTY WISE");
				}
				if(rddatewise.isChecked())
				{
					populateGrid("DATE WISE");
				}
				
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view) {
				//Get Intent
				String pagetype="0";
				Intent intent = getIntent();
				// A missing extra yields null, which the next line turns into "0".
				// Integer.parseInt throws on any non-numeric value.
				try{pagetype=intent.getStringExtra("pagetype");} catch(Exception ex) {}
				if(pagetype==null) { pagetype="0"; }
				Intent i=new Intent(context,ReportActivity.class);
				Intent i1=new Intent(context,homrgrid.class);
				// A value of 0 (or no extra) returns to ReportActivity; any other number goes to
				// homrgrid.
				if(Integer.parseInt(pagetype)==0)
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
		});
	
		grd=(GridView) findViewById(R.id.grdEmp);
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// position indexes the lists filled by the most recent populateGrid, so the toast
            	// shows that row's party, receipt number and amount rounded to two places.
            	String str="Party Name : "+partyname.get(position)+"\n" +
            				"Mrecipt No. : "+reciptserialno.get(position)+"\n" +
            				"Total Amount : "+mpRoundToDecimal(total.get(position),2);
            	Toast.makeText(ReciptList.this, str , Toast.LENGTH_SHORT).show();
            }            
        });
		grd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
		public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
			 Toast.makeText(ReciptList.this, "Go to next Screen.", Toast.LENGTH_SHORT).show();
			 //Get Intent
			 String pagetype="0";
				Intent intent = getIntent();
				try{pagetype=intent.getStringExtra("pagetype");} catch(Exception ex) {}
			// The receipt number, the raw pagetype (possibly null here, since this handler sets no
			// default), and both dates are passed as the text currently displayed.
			Intent intent1 = new Intent(ReciptList.this, Moneyentry.class);
			intent1.putExtra("modify", true);
			intent1.putExtra("reciptno", String.valueOf(reciptserialno.get(position)));
			intent1.putExtra("pagetype", pagetype);
			intent1.putExtra("fromdate", txtfrdate.getText().toString());
			intent1.putExtra("todate", txtodate.getText().toString());	
			intent1.putExtra("detailtype", "1");
			startActivity(intent1);
			finish();
			 // Returning true consumes the long press, so the ordinary tap handler does not also
			 // fire.
			 return true;
		}
		});
		// Failures while wiring these two buttons are swallowed, leaving the rest of the screen
		// usable.
		try{
		ImageButton ibShowdt = (ImageButton) findViewById(R.id.btnshowdt);
		ibShowdt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				DateDialog dlgg=new DateDialog(context);					
				dlgg.mpShowDateDialog("Ledger");
			}
		});
		Button btndlgactivity = (Button) findViewById(R.id.btndialogactivity);
		btndlgactivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks the date-wise option, but this calls the unsorted query rather than
				// populateGrid("DATE WISE").
				rddatewise.setChecked(true);
				populateGrid();
			}
		});
		}
		catch(Exception ex) { }
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();		
		
		      if (id == R.id.orderin1) {
		    	 Intent intent = new Intent(context, orderin.class);				
		 		 startActivity(intent);
		 		 finish();	        
		      } 
		      else if (id == R.id.orderlist1) {
		    	 // Restarts this same activity and finishes the current one, so onCreate and
		    	 // onStart run again.
		    	 Intent intent = new Intent(context, ReciptList.class);				
				 startActivity(intent);
				 finish();	        
			  } 			      
		      else if (id == R.id.sale1) {
		    	  Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider." , Toast.LENGTH_SHORT).show();
		      } 
		      else if (id == R.id.salelist1) {
		    	  Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider." , Toast.LENGTH_SHORT).show();
		      } 
		      else if (id == R.id.party1) {  
		    	  Intent intent = new Intent(context, partylist.class);				
				  startActivity(intent);
				  finish();
		      } 
		      else if (id == R.id.product1) { 
		    	  Intent intent = new Intent(context, productlist.class);				
				  startActivity(intent);
				  finish();
		      } 
		      else if (id == R.id.stock1) {  
		    	  Intent intent = new Intent(context, stocklist.class);				
				  startActivity(intent);
				  finish();
		      } 		     		            
	     	  else if (id == R.id.logout1) {  
	     	   	finish();
	            // Clears every key in MyPrefs, including "datafile" and "companyname", before
	            // returning to MainActivity.
	            SharedPreferences.Editor editor = pref.edit();
				// Clearing all data from Shared Preferences
				editor.clear();
				editor.commit();
			    Intent intent = new Intent(context, MainActivity.class);				
				startActivity(intent);
				finish();				
			 } 
	     	  else if (id == R.id.exit1) {  
	     		 finish(); System.exit(0); android.os.Process.killProcess(android.os.Process.myPid());
			 }
		      else {	  
		        return super.onOptionsItemSelected(item);
		      }
		      return true;	      
      
     }
	
	@Override
	protected void onStart() {
		super.onStart();
		// A new helper is built on each start, using the current DB_NAME1 read in onCreate.
		dbHelp=new DatabaseHelperRecipt(this,DB_NAME1);
		DateDialog dlgg=new DateDialog(context);
		String fromdate="";
		String todate="";
		Intent intGet = getIntent();
		if(intGet.hasExtra("fromdate"))	{ fromdate=intGet.getStringExtra("fromdate");}		
		if(intGet.hasExtra("todate")) {todate=intGet.getStringExtra("todate");}
		// With no "todate" extra (or an empty one), the date dialog helper sets the current date
		// instead. Otherwise both views show the passed text, which populateGrid then parses.
		if(todate.equals("")) { dlgg.mpSetCurrentDate(); }
		else { txtfrdate.setText(fromdate); txtodate.setText(todate); }
		populateGrid();
	}
	private void populateGrid() {		
		String fromdate="";
		// Used as the upper bound whenever the to-date text has no slash between word characters;
		// fromdate stays empty in the same case.
		String todate="2016-03-26";
		// Converts day/month/year to year-month-day, e.g. "05/03/2016" splits to
		// ["05","03","2016"] and becomes "2016-03-05". Text with fewer than three parts, such as
		// "05/03", throws ArrayIndexOutOfBoundsException.
		if(txtfrdate.getText().toString().matches(".*\\b/\\b.*")){
			String[] fdate=txtfrdate.getText().toString().split("/");
			fromdate=fdate[2]+"-"+fdate[1]+"-"+fdate[0];
		}
		if(txtodate.getText().toString().matches(".*\\b/\\b.*")){
			String[] tdate=txtodate.getText().toString().split("/");
			todate=tdate[2]+"-"+tdate[1]+"-"+tdate[0];
		}
		
		String[] datesplit=txtodate.getText().toString().split("/");	
		
		// The unsorted query; the sorted overload below adds the sort type as a third argument.
		Cursor c = dbHelp.getAllRecipt(fromdate, todate);
		
		// keep the lists in step with the rows now shown in the grid
		partyname.clear();
		total.clear();
		reciptserialno.clear();
		// An empty result leaves the lists empty while the grid is still bound to the empty
		// cursor.
		if (c.moveToFirst())
		{
			do {
 			String NAME  = c.getString(c.getColumnIndex("party"));
 			partyname.add(NAME);
 			Double item  = c.getDouble(c.getColumnIndex("amount"));
 			total.add(item);
 			String serialnoitem  = c.getString(c.getColumnIndex("mno"));
 			reciptserialno.add(serialnoitem);
            } while (c.moveToNext());
        }
        
		if (c != null) {
            try 
            {
            	// The desired columns to be bound
                String[] from = new String[] {"mdate", "party",
                		"mno", "modeofpayment", "amount",
                		"chqddno", "chqdddate", "remarks",
                		"adjlist", "adjamt" };
            	//the Xml data which is the columns are binded to
                int[] to = new int[] { R.id.txtmdate, R.id.txtpartyname,
                		R.id.txtmno,R.id.txtmodeofpayment,R.id.txtamount,
                		R.id.chqddno,R.id.chqdddate,R.id.txtremarks,R.id.txtadjlist,
                		R.id.txtadjamt};
                // create the adapter using the cursor pointing to the desired data
                //as well as the layout information
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this,R.layout.reciptrow, c,
                        from, to,
                        0);
                grd.setAdapter(sca);
                              
            } 
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
	}
	/**
	 * Same steps as the parameterless version, except the sort text ("BILL WISE", "PARTY WISE" or
	 * "DATE WISE") is passed to the helper.
	 */
	private void populateGrid(String sorttype) {		
		String fromdate="";
		String todate="2016-03-26";
		if(txtfrdate.getText().toString().matches(".*\\b/\\b.*")){
			String[] fdate=txtfrdate.getText().toString().split("/");
			fromdate=fdate[2]+"-"+fdate[1]+"-"+fdate[0];
		}
		if(txtodate.getText().toString().matches(".*\\b/\\b.*")){
			String[] tdate=txtodate.getText().toString().split("/");
			todate=tdate[2]+"-"+tdate[1]+"-"+tdate[0];
		}
		
		String[] datesplit=txtodate.getText().toString().split("/");	
		
		Cursor c = dbHelp.getAllRecipt(fromdate, todate,sorttype);		
		// keep the lists in step with the rows now shown in the grid
		partyname.clear();
		total.clear();
		reciptserialno.clear();
		if (c.moveToFirst())
		{
			do {
 			String NAME  = c.getString(c.getColumnIndex("party"));
 			partyname.add(NAME);
 			Double item  = c.getDouble(c.getColumnIndex("amount"));
 			total.add(item);
 			String serialnoitem  = c.getString(c.getColumnIndex("mno"));
 			reciptserialno.add(serialnoitem);
            } while (c.moveToNext());
        }
        
		if (c != null) {
            try 
            {
            	// The desired columns to be bound
                String[] from = new String[] {"mdate", "party",
                		"mno", "modeofpayment", "amount",
                		"chqddno", "chqdddate", "remarks",
                		"adjlist", "adjamt" };
            	//the Xml data which is the columns are binded to
                int[] to = new int[] { R.id.txtmdate, R.id.txtpartyname,
                		R.id.txtmno,R.id.txtmodeofpayment,R.id.txtamount,
                		R.id.chqddno,R.id.chqdddate,R.id.txtremarks,R.id.txtadjlist,
                		R.id.txtadjamt};
                // create the adapter using the cursor pointing to the desired data
                //as well as the layout information
                SimpleCursorAdapter sca = new SimpleCursorAdapter(this,R.layout.reciptrow, c,
                        from, to,
                        0);
                grd.setAdapter(sca);
                              
            } 
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
	}
	/**
	 * This builds a pattern of "#." plus one "#" per digit, so 2 gives "#.##" and 12.345 becomes
	 * 12.35 by DecimalFormat's half-even rounding. The formatted text is parsed back, so the
	 * format always uses "." as its decimal separator.
	 */
	public double mpRoundToDecimal(double d, int noofdigit) 
	{
		String format="#.";
		// Appends noofdigit "#" characters, so 3 gives "#.###". Since "#" drops trailing zeros,
		// 5.0 formats as "5" and parses back to 5.0.
		for(int i=0;i<=noofdigit-1;i++)
		{
			format=format+"#";
		}
        DecimalFormat twoform = new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));        
        return Double.valueOf(twoform.format(d));
    }

}
