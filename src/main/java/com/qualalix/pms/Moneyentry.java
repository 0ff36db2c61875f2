/*
 * Records a money receipt for a party in the mrecipt table of an SQLite file kept under a PMSDB
 * folder on external storage, either as a new entry or by replacing an existing one. onCreate
 * opens the database, fills the payment-mode spinner and the party auto-complete from the party
 * table, and wires the buttons. When the launching intent sets modify, mpFillData loads the
 * receipt into the form. The fields pcode, sno, mno, mdate and modify carry state between party
 * selection, loading and saving. mpSaveMoney validates the form, works out the receipt keys,
 * removes the old row when modifying, inserts the new row and then either clears the form or
 * returns to ReciptList.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Moneyentry extends Activity implements View.OnClickListener,com.qualalix.pms.AlertDialogRadio.AlertPositiveListener{
	
	/**
	 * Folder that holds the database file; the file name in DB_NAME1 is replaced in onCreate from
	 * the "datafile" preference, so the value given here is not the one opened.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator;
	private static String DB_NAME1 = "pmsapp.db";
	/**
	 * Full database path, rebuilt from DB_PATH1 and DB_NAME1 in onCreate and again in
	 * getTableValues before it is used.
	 */
	private static String DBNAME = Environment.getExternalStorageDirectory().getPath()+File.separator+"PMSDB"+File.separator+"pmsapp.db";
	private static String TABLE = "operator";
	private ArrayAdapter<String> adapter;
	Spinner ddlmodeofpayment;
	TextView selVersion;
	static TextView txtcity;
	static TextView txtmdate;
	static EditText txtamount;
	static EditText txtchequeddno;
	static EditText txtchequedddate;
	static EditText txtremarks;
	static EditText txtadjlist;
	static EditText txtadjamount;
	Button btnSelectbill;
	Button btndelete;
	
	int position = 0;
	
	static SQLiteDatabase db;
	static SQLiteDatabase mydb;
	Progressbar pg;
	Button btnSave;
	Button btnReject;
	DatabaseHelper dbHelp;
	static Context context1;
	final Context context = this;
	static SharedPreferences pref;
	static AutoCompleteTextView autoComplete;
	static InstantAutoComplete autoCompleteProduct;
	static GridView grd;
	List<String> addresslist = new ArrayList<String>();
	List<String> partylist = new ArrayList<String>();
	static String pno_one;
	static String serialno;
	static String salespersonno;
	/**
	 * "0" means no party has been chosen from the list; the save validation and the bill button
	 * both test for it, and a successful save resets it to "0".
	 */
	String pcode = "0";
	String modeofpayment ="";
	/**
	 * Taken from the intent's "modify" extra in onCreate; true makes Save replace the row for mno,
	 * lets Delete act, and stops the spinner listener from changing the cheque fields.
	 */
	Boolean modify = false;
	SharedPreferences.Editor edit;
	List<String> modelist = new ArrayList<String>();
	/**
	 * sno, mno and mdate hold the keys of the receipt being edited: mpFillData sets them in modify
	 * mode, and mpSaveMoney computes them for a new receipt.
	 */
	String sno = "";
	String mno = "";
	String mdate = "";
	/**
	 * Consumes the first press of the hardware back key by returning true, so the screen is left
	 * only through Reject, Delete or a modify Save; other keys and repeated back events go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}
	@SuppressWarnings({ "deprecation", "resource" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moneyentry);
		context1=this;
	
		autoComplete = (AutoCompleteTextView) findViewById(R.id.txtparty);
		autoComplete.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		SharedPreferences prefdata = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// The database file name comes from the "datafile" preference with "pmsapp1.db" as
		// fallback, and db is opened read-write on that path; save, delete and fill reopen it the
		// same way before use.
		DB_NAME1 = prefdata.getString("datafile", "pmsapp1.db");
		DBNAME=DB_PATH1+DB_NAME1 ;
		db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE,null);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateandTime = sdf.format(new Date());
        
        pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String CompanyName = pref.getString("companyname","");
		TextView txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);
		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		
        try {

    		txtcity = (TextView) findViewById(R.id.txtcity);
    		txtmdate = (TextView) findViewById(R.id.txtmdate);
    		txtamount = (EditText) findViewById(R.id.txtamount);    	
    		txtchequeddno = (EditText) findViewById(R.id.txtchequeddno);
    		txtchequedddate = (EditText) findViewById(R.id.txtchequedddate);
    		
    		txtremarks = (EditText) findViewById(R.id.txtremarks);    		
    		txtadjlist = (EditText) findViewById(R.id.txtadjlist);
    		txtadjamount = (EditText) findViewById(R.id.txtadjamount);
    		
    		// The date field shows today's date as dd/MM/yyyy for display; a new receipt is stored
    		// with its own yyyy-MM-dd date from mpSaveMoney, not with this text.
    		SimpleDateFormat mdatef = new SimpleDateFormat("dd/MM/yyyy");
	    	String mddate = mdatef.format(new Date());
	    	
	    	txtmdate.setText(mddate);
    		
            pg=new Progressbar(this);
                       
        }
        catch (Exception e) {

        }
        
		ddlmodeofpayment = (Spinner)this.findViewById(R.id.ddlmodeofpayment);
		String[] from = new String[] { "modepaytext", "modepayvalue" };
		int[] to = new int[] { android.R.id.text1, android.R.id.text2 };

		// SimpleCursorAdapter needs an _id column, so the in-memory cursor has _id along with the
		// label and value shown in text1 and text2.
		String[] columnNames = "_id,modepaytext,modepayvalue".split(",");
		MatrixCursor ms=new MatrixCursor(columnNames);

		// Each row is split on commas into _id, label and value; the label also goes into
		// modelist, so modelist index i matches spinner position i (0 is Cash, 1 is Cheque/DD),
		// which mpFillData relies on.
		String crow2 = "1,Cash,1";
		Cursor c1 = null;
		String[] cr2 = crow2.split(",");
		modelist.add(cr2[1]);
		ms.addRow(cr2);
		crow2 = "2,Cheque/DD,2";
		cr2 = crow2.split(",");
		modelist.add(cr2[1]);
		ms.addRow(cr2);						
		// The rows come from the MatrixCursor; c1 is null, so the MergeCursor only wraps ms.
		Cursor mc=new MergeCursor(new Cursor[]{ms,c1});	
		
		SimpleCursorAdapter sc = new SimpleCursorAdapter(context1,
				android.R.layout.simple_spinner_item,mc, from, to, 0);
		sc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ddlmodeofpayment.setAdapter(sc);
		ddlmodeofpayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Reads the label of the chosen row into modeofpayment, which mpSaveMoney stores
				// and uses to decide whether cheque details are read.
				Cursor curSelectedmode = (Cursor) ddlmodeofpayment.getSelectedItem();
				curSelectedmode.moveToPosition(ddlmodeofpayment.getSelectedItemPosition());
				String selectedmode = curSelectedmode.getString(curSelectedmode.getColumnIndex("modepaytext"));
				modeofpayment = selectedmode;
				try {
					 // In modify mode mpFillData sets the visibility of the cheque fields itself,
					 // so this listener leaves them unchanged; for a new entry the cheque number
					 // and date show only for Cheque/DD.
					 if(modify != true){
						 if(selectedmode.toUpperCase().equals("CHEQUE/DD")){
								txtchequeddno.setVisibility(View.VISIBLE);
								txtchequedddate.setVisibility(View.VISIBLE);
						 }else {
								txtchequeddno.setVisibility(View.GONE);
								txtchequedddate.setVisibility(View.GONE);
				    	 }	
					 }
		        } catch(Exception e)
		        {
		        	
		        }
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}});
			
		btnSave = (Button)findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	mpSaveMoney();
	            }
	        });
		btnReject=(Button)findViewById(R.id.btnReject);
		btndelete=(Button)findViewById(R.id.btnDelete);
		btnSelectbill=(Button)findViewById(R.id.btnSelectbill);	
		
		// Reject writes nothing to the database; after the Yes confirmation it only leaves the
		// screen.
		btnReject.setOnClickListener(new View.OnClickListener() {
            
			public void onClick(View v) {
         
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
				// set title
				alertDialogBuilder.setTitle("Digital PMS");
 
				// set dialog message
				alertDialogBuilder
					.setMessage("Do you want to reject this recipt?")
					.setCancelable(false)
					.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
							Toast.makeText(context,"Recipt successfully rejected.",Toast.LENGTH_LONG).show();
							
							// The launching intent must supply pagetype as a numeric string,
							// because the assignment below replaces the "0" default even when the
							// extra is missing and Integer.parseInt then needs a number.
							String pagetype="0";
							Intent intGet = getIntent();
			        		try{
			        			pagetype = intGet.getStringExtra("pagetype");
			        		}catch (Exception e){ 
			        		}
							String fromdate="";
							String todate="";
							
							if (intGet.hasExtra("fromdate")) {
			    				fromdate = intGet.getStringExtra("fromdate");
			    			}
			    			if (intGet.hasExtra("todate")) {
			    				todate = intGet.getStringExtra("todate");
			    			}
							// A new entry returns to EntryActivity when pagetype is 0 and to
							// homrgrid otherwise, while an edited receipt returns to ReciptList
							// with the same pagetype and date range so that list can rebuild its
							// view.
							Intent i = new Intent(context, EntryActivity.class);
 					        Intent i1 = new Intent(context, homrgrid.class);
 					       if(modify==false){
 							if(Integer.parseInt(pagetype)==0){
 								startActivity(i);
 								finish();
 							}else{
 								startActivity(i1);
 								finish();
 							}
 					       }else{
 					    	     
 							    	Intent intent = new Intent(context,
 										ReciptList.class); 
 							    	
 							    	intent.putExtra("pagetype", pagetype);
 			    					intent.putExtra("fromdate", fromdate);
 			    					intent.putExtra("todate", todate);
 							    	
 							    	// Both branches start the same ReciptList intent; pagetype is
 							    	// still parsed, so it must be numeric here as well.
 							    	if(Integer.parseInt(pagetype)==0){
 										startActivity(intent);
 										finish();
 									}else{
 										startActivity(intent);
 										finish();
 									}						    	
 					    		   }
						}
					  })
					
					.setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.cancel();
						}
					});
				AlertDialog alertDialog = alertDialogBuilder.create();
 
				alertDialog.show();
       	                       
        }
    });	
		
		btndelete.setOnClickListener(new View.OnClickListener() {
	        
			public void onClick(View v) {
				// Delete does nothing unless a stored receipt was loaded, since only then does mno
				// name an existing row.
				if(modify==true){
					InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		        	inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		        	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					// set title
					alertDialogBuilder.setTitle("Digital PMS");
					
					// set dialog message
					alertDialogBuilder
						.setMessage("Do you want to delete Mrecipt no "+mno+" ?")
						.setCancelable(false)
						.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								
								String pagetype="0";
								String fromdate="";
								String todate="";
								Intent intGet = getIntent();
				        		try{
				        			pagetype = intGet.getStringExtra("pagetype");
				        		}catch (Exception e){ 
				        		}
				        		try {
				    				// Reopens the read-write database on the stored path so the
				    				// delete uses a fresh handle.
				    				db = context1.openOrCreateDatabase(DB_PATH1
				    						+ DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
				    			} catch (Exception e) {

				    			}
								if (intGet.hasExtra("fromdate")) {
				    				fromdate = intGet.getStringExtra("fromdate");
				    			}
				    			if (intGet.hasExtra("todate")) {
				    				todate = intGet.getStringExtra("todate");
				    			}
				    			
								String mpstr="delete from mrecipt where mno=?";
								// Removes every mrecipt row whose mno matches the loaded receipt,
								// then returns to ReciptList with the caller's pagetype and date
								// range.
								db.execSQL(mpstr, new Object[]{mno});
								
								 Toast.makeText(getApplicationContext(), "Mrecipt No. "+mno+" deleted successfully.", Toast.LENGTH_SHORT).show();
								
								Intent i = new Intent(context, ReciptList.class);				 				
								i.putExtra("pagetype", pagetype);
		    					i.putExtra("fromdate", fromdate);
		    					i.putExtra("todate", todate);
		    					
								Intent i1 = new Intent(context, ReciptList.class);		
								i1.putExtra("pagetype", pagetype);
		    					i1.putExtra("fromdate", fromdate);
		    					i1.putExtra("todate", todate);
		    					
								if(Integer.parseInt(pagetype)==0){
										startActivity(i);
										finish();
									}else{
										startActivity(i1);
										finish();
									}
							}
						  })
						
						.setNegativeButton("No",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.cancel();
							}
						});
					AlertDialog alertDialog = alertDialogBuilder.create();
	 
					alertDialog.show();
				}
			                    
	        }
    });
		
		ArrayList<String> str = new ArrayList<String>();
		ArrayList<String> str1 = new ArrayList<String>();
		// The auto-complete text is "name-pcode-address1" for each party with accounttype 1, and
		// getTableValues also fills partylist in the same order, so a position in my_array gives
		// the matching pcode.
		final ArrayList<String> my_array = getTableValues();
		ArrayAdapter my_Adapter = new ArrayAdapter<String>(Moneyentry.this,
				R.layout.spinner_row, my_array);
		my_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		autoComplete.setAdapter(my_Adapter);
		// Suggestions appear after one typed character, and touching the field opens the full
		// list.
		autoComplete.setThreshold(1);
		
		autoComplete.setOnFocusChangeListener(new AutoCompleteTextView.OnFocusChangeListener() {
			    @Override
			    public void onFocusChange(View v, boolean hasFocus) {
			      hideKeyboard();
			    }
			});

		// Returning false lets the normal touch handling continue after the dropdown is shown and
		// the keyboard is hidden.
		autoComplete.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					 Moneyentry.autoComplete.showDropDown();
					 hideKeyboard();
			        return false;
			    }
			});

		autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Example: for the item "ABC-15-XYZ", indexOf finds its position, partylist gives
				// "15", and the text before "-15-" gives "ABC", which replaces the field text
				// while pcode becomes "15"; two identical entries would both map to the first
				// one's pcode.
				String item = parent.getItemAtPosition(position).toString();
				String part2 = partylist.get(my_array.indexOf(item));
				String part1 = item.substring(0, item.indexOf("-" + part2 + "-"));
				autoComplete.setText(part1);
				pcode=part2;
				// The list is cleared on each row, so addresslist ends up holding only the city of
				// the last party row with this pcode.
				Cursor cur = db.rawQuery("SELECT * FROM  party  WHERE pcode=?", new String[]{pcode});
				if (cur.moveToFirst()) {
     			    do {
                     addresslist.clear();
                     addresslist.add(cur.getString(cur
                                     .getColumnIndex("city")));  
                    } while (cur.moveToNext());
               }				
			}
			
		});
		
		Intent intget = getIntent();
	    	 // modify comes from the intent; in modify mode the "reciptno" extra names the mno to
	    	 // load, and Delete is enabled.
	    	 modify = intget.getBooleanExtra("modify", false);
  			 if(modify.equals(true))
  			 {
  				String reciptno = intget.getStringExtra("reciptno");
  				mpFillData(reciptno);
  				btndelete.setEnabled(true);
  			 }
  			 
  			btnSelectbill.setOnClickListener(new View.OnClickListener() {
  	            public void onClick(View v) {
  	               
  	            	 // The bill list opens only after a party has been picked from the
  	            	 // suggestions, because typing alone leaves pcode at "0".
  	            	 if(!pcode.equals("0"))
  	            	 {
  	            		 Selectbill dlgg=new Selectbill(context);
  	            		 dlgg.mpShowBillDialog("Bill List", pcode);
  	            	 }
  	            }
  	        });	
	}

	/**
	 * Returns true without adding items, so the menu has no entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		return super.onOptionsItemSelected(item);
	}	
	
	@Override
	public void onPositiveClick(int position) {
		
	}
	
	@Override
	public void onClick(View v) {
		
	}
		
	/**
	 * Validates the form and writes one mrecipt row. The progress dialog shown first is dismissed
	 * on every exit path, so any new early return must also call mpDismissDialog.
	 */
	private void mpSaveMoney() {
			pg.mpShowDialog();
		 try{
	        	db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE,null);
	       }
	       catch (Exception e) {
	       }
	    	InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
        	inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
             	
       
        	// A yyyyMMddHHmmss timestamp of the save; it becomes the start of the new receipt
        	// number.
        	SimpleDateFormat sdfx = new SimpleDateFormat("yyyyMMddHHmmss");
        	String snodetail = sdfx.format(new Date());
        	
			Calendar c = Calendar.getInstance();
		    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		    String orderDate = df.format(c.getTime());

		    String sno1=snodetail;
		     	
		    // salespersonno is read from the "pcode" preference key, not from the selected party's
		    // pcode field.
		    salespersonno=pref.getString("pcode", "");
			String chequeddno = "";
			String chequedddate = "";
			String uploaded ="0";
			
			pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			// The user code (default "0") is appended to new receipt numbers.
			String usercode = pref.getString("usercode", "0");
			
			// Cheque details are read and checked only when the mode is Cheque/DD; for Cash both
			// are stored as empty strings.
			if(modeofpayment.toUpperCase().equals("CHEQUE/DD"))
			 {
				chequeddno = txtchequeddno.getText().toString();
				chequedddate = txtchequedddate.getText().toString();
				// \b/\b needs a slash with a word character on each side, so text such as "12/05"
				// passes and "/05" or "12/" fails.
				if (!chequedddate.matches(".*\\b/\\b.*"))
				 {
					 Toast.makeText(getApplicationContext(), "Hi Invalid cheque/dd date." , Toast.LENGTH_SHORT).show();
					 pg.mpDismissDialog();
					 return;
				 }
			// The date must split into three non-empty parts, day, month and year, checked in that
			// order; a failing part shows a toast and ends the save.
			String[] chqdate = chequedddate.split("/");
			 // day, month and year are all required
			 if(chqdate.length < 3)
			 {
							   Toast.makeText(getApplicationContext(), "Invalid cheque/dd date." , Toast.LENGTH_SHORT).show();
							   pg.mpDismissDialog();
							   return;
			 }
			 if(chqdate[0].equals(""))
			 {
							   Toast.makeText(getApplicationContext(), "Invalid cheque/dd date." , Toast.LENGTH_SHORT).show();
							   pg.mpDismissDialog();
							   return;
		     }else if(chqdate[1].equals(""))
		     {
						    	   Toast.makeText(getApplicationContext(), "Invalid cheque/dd date." , Toast.LENGTH_SHORT).show();
						    	   pg.mpDismissDialog();
						    	   return;
		     }
		     else if(chqdate[2].equals(""))
		     {
						    	   Toast.makeText(getApplicationContext(), "Invalid cheque/dd date." , Toast.LENGTH_SHORT).show();
						    	   pg.mpDismissDialog();
						    	   return;
	         }
			 // The entered dd/MM/yyyy text is reordered to yyyy-MM-dd, the form that mpFillData
			 // later reads back with strftime.
			 chequedddate=chqdate[2]+"-"+chqdate[1]+"-"+chqdate[0];
			 }
			String remarks = txtremarks.getText().toString();
			 String amount	 = txtamount.getText().toString();
			 
			   // The party text must be non-blank and pcode must come from a list selection, since
			   // a pcode of "" or "0" is rejected, and the amount must be non-blank; on failure
			   // the method ends after the toast without writing anything.
			   if(autoComplete.getText().toString().trim().equals(""))
			   {
				   Toast.makeText(getApplicationContext(), "Please select party.", Toast.LENGTH_SHORT).show();
				   pg.mpDismissDialog();
			   }			 
			   else if(pcode.trim().equals(""))
			   {
				   Toast.makeText(getApplicationContext(), "Please select party.", Toast.LENGTH_SHORT).show();
				   pg.mpDismissDialog();
			   }else if(pcode.trim().equals("0"))
			   {
				   Toast.makeText(getApplicationContext(), "Please select party.", Toast.LENGTH_SHORT).show();
				   pg.mpDismissDialog();
			   }else if(amount.trim().equals(""))
			   {
				   Toast.makeText(getApplicationContext(), "Please enter amount.", Toast.LENGTH_SHORT).show();
				   pg.mpDismissDialog();
			   }
			   else
			   {
				   String mpstr;
				    try{
				    	
				    	if(modify==false){
				    		// The next serial is the largest numeric sno plus one, with ifnull
				    		// making it 1 on an empty table.
				    		mpstr="select (ifnull(max(cast(sno as integer)),0)+1) as sno from mrecipt";
				    		Cursor cur=db.rawQuery(mpstr, null);				    	
				    		if(cur.equals(null) || cur.getCount()<=0)
							{			    			
				    		}else{
				    			cur.moveToFirst();
				    			sno=cur.getString(cur.getColumnIndex("sno"));
				    		}
					    	
							// Example: timestamp "20240101120000", sno "7" and usercode "3" give
							// mno "2024010112000073".
							mno=sno1+sno+usercode; 
							// A new receipt is dated today as yyyy-MM-dd, whatever the date field
							// shows.
							mdate=orderDate;
				    	}else{
				    		// Editing is done as delete then insert: the old row with this mno is
				    		// removed and reinserted below with the same sno and mno.
				    		mpstr=" select * from mrecipt where mno=?";		    		
				    		Cursor cur=db.rawQuery(mpstr, new String[]{mno});
				    		if(cur.getCount()>0)
				    		{
				    			mpstr="delete from mrecipt where mno=?";
						    	db.execSQL(mpstr, new Object[]{mno});				    			
				    		}
				    		// mpFillData left mdate as dd/MM/yyyy, so it is turned back into
				    		// yyyy-MM-dd; for example "05/07/2024" becomes "2024-07-05".
				    		String[] mdt=mdate.split("/");
				    		mdate=mdt[2]+"-"+mdt[1]+"-"+mdt[0];				    		
				    	}
				    
				      } catch (Exception e) {
				    }
				    
					String adjlist="";
					String adjamount="";
							
					// Adjustment list and amount are saved only when the list field is non-blank;
					// otherwise both are stored empty even if an amount was typed.
					if (!txtadjlist.getText().toString().trim().equals(""))
					{
						adjlist=txtadjlist.getText().toString();
						adjamount=txtadjamount.getText().toString();
					}
							
	/* To Insert data into the table */
					mpstr="INSERT INTO `mrecipt` (Sno,mno,mdate,pcode,modeofpayment,chequeddno," +
							"chequedddate," +
							"amount," +
							"remarks," +
							"uploaded,adjlist,adjamt) " +
							"VALUES (?,?,?,?,?,?,?,?,?,"+uploaded+",?,?)";
	
					db.execSQL(mpstr, new Object[]{sno,mno,mdate,pcode,modeofpayment,chequeddno,chequedddate,amount,remarks,adjlist,adjamount});
	
					// Clears the form and the party selection so the screen is ready for another
					// receipt; sno is cleared and recomputed on the next new save.
					sno = "";
					pcode = "0";  
					txtremarks.setText("");
					autoComplete.setText("");
					txtamount.setText("");
					if(modeofpayment.toUpperCase().equals("CHEQUE/DD"))
					 {
							txtchequeddno.setText("");
							txtchequedddate.setText("");
					 }
					ddlmodeofpayment.setSelection(0);
					autoComplete.requestFocus();
	
					String pagetype="0";
					Intent intGet = getIntent();
	        		try{
	        			pagetype = intGet.getStringExtra("pagetype");
	        		}catch (Exception e) {
	        		}
	        		
	        		// A new receipt keeps the screen open with a toast whatever pagetype is, while
	        		// a modified one returns to ReciptList with the caller's pagetype and date
	        		// range.
	        		if(modify==false){
		        		if(Integer.parseInt(pagetype)==0){
							Toast.makeText(getApplicationContext(), "Recipt created successfully." , Toast.LENGTH_SHORT).show();
		
						}else
						{
							Toast.makeText(getApplicationContext(), "Recipt created successfully." , Toast.LENGTH_SHORT).show();
		
						}
	        		}else{
	        			
	        			String fromdate="";
						String todate="";
						if (intGet.hasExtra("fromdate")) {
		    				fromdate = intGet.getStringExtra("fromdate");
		    			}
		    			if (intGet.hasExtra("todate")) {
		    				todate = intGet.getStringExtra("todate");
		    			}
	        			Intent intent = new Intent(context,
	    							ReciptList.class);        			
	        			
	        			intent.putExtra("pagetype", pagetype);
	        			intent.putExtra("fromdate", fromdate);
	        			intent.putExtra("todate", todate);
						if(Integer.parseInt(pagetype)==0){
								startActivity(intent);
								finish();
							}else{
								startActivity(intent);
								finish();
							}						    	
					    }			
	        		// Dismissed only on this successful path; each failed check above dismisses it
	        		// on its own.
	        		pg.mpDismissDialog();
			   }
	    }      
	    /**
	     * Opens its own handle to the same database and returns "pname-pcode-address1" strings for
	     * accounttype 1 parties sorted by name, while appending each pcode to partylist and each
	     * city to addresslist in the same order. An exception leaves whatever was gathered so far,
	     * or an empty list.
	     */
	    public ArrayList<String> getTableValues()
	    {
	    	ArrayList<String> my_array = new ArrayList<String>();
	    	try{	    	
		    	DBNAME=DB_PATH1+DB_NAME1;
		    	mydb = openOrCreateDatabase(DBNAME, SQLiteDatabase.OPEN_READWRITE,null);
		    	Cursor allrows = mydb.rawQuery("SELECT * FROM party WHERE accounttype=1 ORDER BY pname asc", null);
		    	if (allrows.moveToFirst()) 
		    	{
					do
					{						
						String NAME = allrows.getString(allrows.getColumnIndex("pname"));
						// The pcode sits between hyphens so onItemClick can cut the name off
						// before "-pcode-".
						my_array.add(NAME+"-"+allrows.getString(allrows.getColumnIndex("pcode"))+"-"+allrows.getString(allrows.getColumnIndex("address1")));
						partylist.add(allrows.getString(allrows.getColumnIndex("pcode")));
						addresslist.add(allrows.getString(allrows.getColumnIndex("city")));
					}while (allrows.moveToNext());					
				}
				allrows.close();
				mydb.close();
	    	}
	    	catch (Exception e) {
	    	}
	    	return my_array;
		}
	    /**
	     * Hides the soft keyboard for the view that has focus; does nothing when no view has
	     * focus.
	     */
	    private void hideKeyboard() {
	        // Check if no view has focus:
	        View view = this.getCurrentFocus();
	        if (view != null) {
	            InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
	        }
	    }// END OF hideKeyboard()
	    /**
	     * Loads the receipt whose mno equals reciptno into the form and the key fields. Dates come
	     * back as dd/MM/yyyy through strftime, and a missing cheque date, remarks or adjustment
	     * becomes an empty string. The left outer join still returns the receipt when no matching
	     * party exists, with a null party name.
	     */
	    @SuppressWarnings("deprecation")
		private void mpFillData(String reciptno) {
				try{
			        	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE,null);
			       }
			       catch (Exception e) {
			       }
		        try{
	        		
	        		String mpstr="select mr.sno as _id,mr.sno as sno,mr.mno, strftime('%d/%m/%Y',mr.mdate) as mdate ,p.pname as party,mr.pcode,"
	        				+ "	mr.modeofpayment,mr.amount,mr.chequeddno as chqddno,ifnull(strftime('%d/%m/%Y',mr.chequedddate),'') as chqdddate,ifnull(mr.remarks,'') as remarks,ifnull(uploaded,0) as uploaded ,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from mrecipt as mr"
	        				+" left outer join party as p on p.pcode=mr.pcode " 
	                        +" where mr.mno=?"
	                        +" order by  cast(mr.sno as integer) desc ";
			         
	                Cursor c = db.rawQuery(mpstr, new String[]{reciptno});
	                if (!c.equals(null)) {
	                	 if (c.getCount() > 0) {
		        			 c.moveToFirst();	               
		        			 String sno1 = c.getString(c.getColumnIndex("sno"));
	                		 String pcode1 = c.getString(c.getColumnIndex("pcode"));
	                		 String party = c.getString(c.getColumnIndex("party"));
	                		 String mdate = c.getString(c.getColumnIndex("mdate"));               		 
	                		 
	                		 // mno, mdate, sno and pcode are stored in the fields so a later Save
	                		 // or Delete works on this same row.
	                		 this.mno = c.getString(c.getColumnIndex("mno"));
	                		 this.mdate=c.getString(c.getColumnIndex("mdate"));
	                		 
	                		 String amount = c.getString(c.getColumnIndex("amount"));
	                		 
	                		 String modeofpayment = c.getString(c.getColumnIndex("modeofpayment"));
	                		 String chequeddno = c.getString(c.getColumnIndex("chqddno"));
	                		 String chequedddate = c.getString(c.getColumnIndex("chqdddate"));
	                		 String remarks =  c.getString(c.getColumnIndex("remarks"));
	                		 // ifnull in the query makes uploaded 0 when it is unset, so the parse
	                		 // gets a number.
	                		 int uploaded =  Integer.parseInt(c.getString(c.getColumnIndex("uploaded")));
	                		 
	                		 String adjlist = c.getString(c.getColumnIndex("adjlist"));
	                		 String adjamt =  c.getString(c.getColumnIndex("adjamt"));
	                		 
	                		 autoComplete.setText(party);
	                		 this.sno = sno1;
	                		 this.pcode = pcode1;
	                		 txtmdate.setText(mdate);
		                	 txtamount.setText(amount);
		                	 
		                	 // Selects the spinner row whose label matches the stored mode,
		                	 // ignoring case and surrounding spaces; if nothing matches, the
		                	 // default first row stays selected.
		                	 for(int i=0;i<=modelist.size()-1;i++)
		                	 {
		                		if(modeofpayment.toUpperCase().trim().equals(modelist.get(i).toUpperCase()))
		                		{
		                			ddlmodeofpayment.setSelection(i);
		                		}
		                	 }
		                	 
		                	 // Visibility is set here because the spinner listener skips it in
		                	 // modify mode.
		                	 if(modeofpayment.toUpperCase().trim().equals("CHEQUE/DD")){
		            			txtchequeddno.setVisibility(View.VISIBLE);
		        	    		txtchequedddate.setVisibility(View.VISIBLE);
		                	 }else{
		                		txtchequeddno.setVisibility(View.GONE);
		        	    		txtchequedddate.setVisibility(View.GONE);
		                	 }
		                	 
		                	 txtchequeddno.setText(chequeddno);
		                	 txtchequedddate.setText(chequedddate);
		                	 txtremarks.setText(remarks);
		                	 
		                	 
		                	 txtadjlist.setText(adjlist);
		                	 txtadjamount.setText(adjamt);
		                	 
		                	 autoComplete.requestFocus();
		                	 btnSave.setText("Modify");
		                	 // A row already marked uploaded (1) can be viewed but not saved
		                	 // again.
		                	 if(uploaded==1){
		                		 	btnSave.setEnabled(false);
		                	 	}
	                	 	}
	                	 else{
	                		 // When no row matches reciptno, Save stays enabled and the form keeps
	                		 // its blank new-entry state.
	                		 btnSave.setEnabled(true);
	                	 	}
	                }
			         } catch (Exception e) {
			        	
			        }
	}
}
