package com.qualalix.pms;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.qualalix.pms.dld_zip.MpWeSCallForPrdDld;

import java.io.File;
import android.util.Base64;
import android.widget.CheckBox;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;
import com.qualalix.pms.Webs.MpWeSCallForOperator;
import android.app.Activity;

// Adapter for the settings menu: the text of each row selects the action run when it is clicked.
@SuppressWarnings("deprecation")
public class SettingCursorAdapter extends SimpleCursorAdapter {
	/**
	 * This context must be set before any task runs. Every task reads preferences and shows toasts
	 * through it.
	 */
	Context context1;
	/**
	 * This is dismissed only by the debit task. The other chains leave it as it is.
	 */
     Progressbar pg;

	SQLiteDatabase db;
	 SharedPreferences pref,pref1;
	    SharedPreferences.Editor edit,edit1;
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "PMSDB"+ File.separator;
	String DB_NAME1= "pmsapp.db";
	String DBNAME="";
	String[] op_s_p1;
	String url = "";
	String op_matched_sno1 = "";
	String op_matched_sno = "";
	String op_sno = "";
	String op_unMat_sno1 = "";
	String op_unMat_sno = "";
	String op_S_Sno1 = "";
	String op_S_Sno = "";
	String op_s__p = "";
	int op_up_j = 0;
	int op_up_i = 0;
	int op_up_len = 0;
	int op_up_len1 = 0;
	String op_det = "";
	String mp_Op_Detail = "";
	String op_det1 = "";
	String mp_party_Detail = "";
	String mp_product_Detail = "";
	String mp_Stock_Detai = "";
	String mp_Stock_Detail = "";
	String mp_Group_Detai = "";
	String mp_Group_Detai1 = "";

	@SuppressWarnings("deprecation")
	public SettingCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to, 0);
		 context1 = context;
		 // The stored "datafile" preference replaces the field's default file name, so every table
		 // operation here works on DB_PATH1 plus the name chosen at run time; "pmsapp1.db" applies
		 // only when no preference was saved.
		 String datafilen = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		 DB_NAME1=datafilen;
		 
		 DBNAME=DB_PATH1 + DB_NAME1;
		 
		 // One progress helper is made per adapter and kept for the adapter's lifetime.
		 pg=new Progressbar(context1);
		
	}

	public SettingCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
		context1 = context;
		String datafilen = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
		 DB_NAME1=datafilen;
		 
		 DBNAME=DB_PATH1 + DB_NAME1;
		 
		 pg=new Progressbar(context1);

	}

	@SuppressWarnings("deprecation")
	@Override
	public void bindView(View view, Context context, Cursor c) {

		super.bindView(view, context, c);

		TextView txtSettingtxt = (TextView) view
				.findViewById(R.id.txtSettingtxt);

		// The row text is read once, when the row is bound, and the click listener keeps that
		// value. A recycled row gets a new listener on each bind, so a click always acts on the
		// text the row shows at that moment.
		final String mnuText= txtSettingtxt.getText().toString().trim();

		txtSettingtxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Preferences are read on every click rather than once in the constructor, so a
				// licence stored after the list was built takes effect on the next click.
				pref1 = context1.getSharedPreferences("MyPrefs",
							Context.MODE_PRIVATE);
					// An empty licence number means no firm has been validated. The refresh
					// entries below check it and show a toast in place of the action.
					String companylicno="";
					
					try
					{
						companylicno=pref1.getString("companylicno", "");
						
					}catch(Exception e)
					{}
					
					try
					{   
						// The result is not used, so a missing or wrongly typed value has no
						// effect on which action runs.
						pref1.getBoolean("isdemooperator",false);
					}catch(Exception e)
					{}
			
			// Comparing upper-cased text lets a menu label's case change without breaking the
			// match. The label's words must still match exactly after trimming.
			if (mnuText.toUpperCase().equals("VALIDATE FIRM")) {

					ShowInputDialog(context1, "Validate Licence",
							"Enter valid licence", "Validate", "Cancel",
							"VALIDATE LICENCE");

				} else if (mnuText.toUpperCase().equals("REFRESH OPERATOR")) {

if(companylicno=="")
					{
					Toast.makeText(context1, "Not a valid firm.",
							Toast.LENGTH_SHORT).show();
					}
					else
					{
					
					ShowInputDialog(context1, "Validate Operator",
							"Enter valid operator id.", "Validate", "Cancel",
							"VALIDATE OPERATOR");
					}
				}
				else if (mnuText.toUpperCase().equals("CLEAR DATA")) {

					// Clearing needs no licence, so it also works in the demo state.
					mpClearTable();

				}
	else if (mnuText.toUpperCase().equals("SET AUTO REFRESH TIME")) {

if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{
					ShowInputDialogForRefreshTime(context1, "Auto Refresh Info",
							"Enter Valid Time In Minute", "Change", "Cancel",
							"SET AUTO REFRESH TIME");
						}
				}
				
else if (mnuText.toUpperCase().equals("BATCH SETTING")) {

	ShowInputDialogBatchsetting(context1, "Batch Setting",
		"SELECT FOR SHOW OR NOT SELECT FOR HIDE", "Save", "Reject",
		"Batch Setting");

					}
				else if (mnuText.toUpperCase().equals("SET AUTO REFRESH")) {

if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{
					ShowInputDialogAutoRrefresh(context1, "Auto Refresh Info",
							"Check for enable auto refresh.", "Change", "Cancel",
							"SET AUTO REFRESH");
						}
				}
				
				else if (mnuText.toUpperCase().equals("REFRESH PARTY")) {
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{Toast.makeText(context1,"Refreshing party..", Toast.LENGTH_SHORT).show();
					mpUpdateParty_();
						}
				}
				
				else if (mnuText.toUpperCase().equals("REFRESH PRODUCT AND GROUP")) {
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{Toast.makeText(context1,"Refreshing product and group..", Toast.LENGTH_SHORT).show();
					mpUpdateProductAndgroup();
						}
				}
				
				else if (mnuText.toUpperCase().equals("REFRESH STOCK")) {
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{Toast.makeText(context1,"Refreshing stock..", Toast.LENGTH_SHORT).show();
					mpUpdateStock__();
					
						}
				}
				
				else if (mnuText.toUpperCase().equals("REFRESH ACCOUNT")) {
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{Toast.makeText(context1,"Refreshing account..", Toast.LENGTH_SHORT).show();
					mpUpdateAccount();
						}
				}
				
				else if (mnuText.toUpperCase().equals("REFRESH TRANSACTION")) {
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
						{
					Toast.makeText(context1,"Refreshing transaction..", Toast.LENGTH_SHORT).show();
					mpUpdateTransaction();
						}
				}
				
				else if (mnuText.toUpperCase().equals("CLEAR PARTY")) {

					mpClearParty();
				}
				else if (mnuText.toUpperCase().equals("CLEAR PRODUCT AND GROUP")) {

					mpClearProduct();
				}
				
				else if (mnuText.toUpperCase().equals("CLEAR STOCK")) {

					mpClearStock__();
				}
				
				else if (mnuText.toUpperCase().equals("CLEAR ACCOUNT")) {

					mpClearAccount();

				}
				else if (mnuText.toUpperCase().equals("CLEAR TRANSACTION")) {

					mpClearTransaction();

				}
				
				else if (mnuText.toUpperCase().equals("CLEAR OLD DATA")) {

					// Deleting the data folder cannot be undone, so it runs only after the user
					// accepts in the confirmation dialog.
					ShowInputDialogDelete(context1, "Clear Old data",
							"Are u sure .\nAll data will be lost.",
							"Accept", "Cancel", "Clear Old data");
				}
				
				else if (mnuText.toUpperCase().equals(("Refresh product all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					   {	new MpWeSCallForPrdDld(context1).mpDownload("product", "PMSDB", "product");}

						}
				
				else if (mnuText.toUpperCase().equals(("Refresh stock all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					   {	new MpWeSCallForPrdDld(context1).mpDownload("stock", "PMSDB", "stock");}

						}
				
				else if (mnuText.toUpperCase().equals(("Refresh party all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					   {	new MpWeSCallForPrdDld(context1).mpDownload("party", "PMSDB", "party");}

						}
				else if (mnuText.toUpperCase().equals(("Refresh group all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					   {	new MpWeSCallForPrdDld(context1).mpDownload("group", "PMSDB", "group");}

						}
				
				else if (mnuText.toUpperCase().equals(("Refresh transaction all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					{	new MpWeSCallForPrdDld(context1).mpDownloadAll( "PMSDB", "sale,purchase,transferout,transferin,credit,debit");}
						

						}
				
				else if (mnuText.toUpperCase().equals(("Refresh account all").toUpperCase())) {
					
					
					if(companylicno=="")
					{Toast.makeText(context1,
							"Not available in demo version.",
							Toast.LENGTH_SHORT).show();}
					else
					{	new MpWeSCallForPrdDld(context1).mpDownloadAll( "PMSDB", "money,journal,mjournal,voucher,OPENINGBALANCE");}

						}
				else if (mnuText.toUpperCase().equals(("Calculate Rate On Scheme").toUpperCase())) {
				
							ShowInputDialogCalrateonscheme(context1, "Rate On Scheme Info",
									"Calculate Rate On Scheme.", "Save", "Cancel",
									"Rate On Scheme");
							}

	}
		});
	}
		
			 /**
			  * Deletes only the folder entry itself. File.delete does not throw on failure, so
			  * this returns true whether or not anything was removed.
			  */
			 private boolean mpDeleteOldData1() 
			 {
			 boolean ret = false;
			 try
			 
			 {
                 File file = new File(DB_PATH1);
                 file.delete();
				 ret =true;
			 }
			 catch(Exception eRefPas)
			 {
				 
			 }
			 return ret;
		           
		        }
		
			 
			 /**
			  * Returns true once the recursive delete finishes without an exception. It does not
			  * check that the folder is actually gone.
			  */
			 private boolean mpDeleteOldData()
			 {   boolean ret = false;
				 try
				 {
				File dir = new File(DB_PATH1);
				if(mpDeleteOldDir(dir))
				{ret=true;}
				 }
				 catch(Exception eRefPas1)
				 {
					 
				 }
				 return ret;
			 }
			 
			        // Deletes the directory's contents, then the directory itself.
			        private boolean mpDeleteOldDir(File dir) 
			        {           boolean ret = false;
				try
				{
			        // A path that is missing or is a plain file is left alone, and the method
			        // still returns true.
			        if (dir.isDirectory()) 
			        { 
			           // Children are deleted before their parent because File.delete only removes
			           // a directory once it is empty.
			           String[] children = dir.list();
			           for (int i = 0; i < children.length; i++) 
			           {
			              File temp = new File(dir, children[i]);
			              if(temp.isDirectory()) 
			              {
			                  
			            	  // The inner call deletes the subfolder itself. The second delete
			            	  // that follows only succeeds if that call left the folder in place.
			            	  mpDeleteOldDir(temp); 
			            	  temp.delete(); ;                 
			              } 
			              else
			              { 
			            	  temp.delete();                    
			            	  
			              } 
			           } 

			           // Each File.delete reports failure by returning false rather than throwing,
			           // so a file that cannot be removed does not stop the loop or change the
			           // result.
			           dir.delete(); 
			        } 
					ret =true;
					}
				catch(Exception eRefPas2)
				{
						 
				}	
					return ret;	
			    }
             

			 public void ShowInputDialogDelete(final Context context,
						final String title,final String msg,
						final String okbuttontext, final String cancelbuttontext,final String opttype) {

					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setMessage(msg);
					alert.setTitle(title);

					alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

							if (opttype.toUpperCase().equals("CLEAR OLD DATA")) {
								
								Toast.makeText(context1,"Clearing..", Toast.LENGTH_SHORT).show();
								boolean rt=mpDeleteOldData();
								if(rt)
								{
                                 Toast.makeText(context1,"Old data cleared successfully.", Toast.LENGTH_SHORT).show();
								 // The database folder has just been removed, so the app goes back
								 // to MainActivity. FLAG_ACTIVITY_NEW_TASK is needed because
								 // context1 need not be an Activity.
								 Intent i = new Intent(context1, MainActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				               context1.startActivity(i);
				               
								}
							}
	
						}
					});
					alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							if (opttype.toUpperCase().equals("CLEAR OLD DATA")) {
								
								// Cancelling deletes nothing. It only confirms that to the user.
								Toast.makeText(context1,"Data not cleared.", Toast.LENGTH_SHORT).show();
								}
						}
					});
					alert.show();
				}

			 private void mpClearParty() {
				    try {

				      // Table names are in square brackets because they go straight into SQL.
				      // Names such as group are SQL keywords and would fail unquoted.
				      mpClearTable1("[party]");
				      Toast.makeText(context1, "Party Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Party Not Cleared.", Toast.LENGTH_SHORT).show();
				    }
				  }
				    
			 private void mpClearProduct() {
				    try {

				      mpClearTable1("[product]");
				      // Product and group are cleared together under one message. mpClearTable1
				      // handles its own errors, so a failure on product does not stop group from
				      // being cleared.
				      mpClearTable1("[group]");
				      Toast.makeText(context1, "Product And Group Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Product Not Cleared.", Toast.LENGTH_SHORT).show();
				    }
				  }
				    
			 private void mpClearStock__() {
				    try {

				      mpClearTable1("[stock]");
				      Toast.makeText(context1, "Stock  Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Party Not Cleared.", Toast.LENGTH_SHORT).show();
				    }
				  }
				  private void mpClearAccount() {
				    try {

				      // The account clear also empties purchase and money tables. The transaction
				      // clear empties those too, so running either one removes them.
				      mpClearTable1("[appupdatedetails]");
				      mpClearTable1("[money]");
				      mpClearTable1("[moneydetail]");
				      mpClearTable1("[purchase]");
				      mpClearTable1("[purchasedetail]");
				      mpClearTable1("[notice]");
				      mpClearTable1("[mjournal]");
				      mpClearTable1("[mjournaldetail]");
				      mpClearTable1("[vchcrtypedetail]");
				      mpClearTable1("[vchdrtypedetail]");
				      mpClearTable1("[vchtype]");
				      mpClearTable1("[voucher]");
				      mpClearTable1("[voucherdetail]");
				      mpClearTable1("[voucherheadadj]");

				      Toast.makeText(context1, "Account Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Account Not Cleared.", Toast.LENGTH_SHORT).show();
				    }
				  }

				  private void mpClearTransaction() {
				    try {

				      mpClearTable1("[sale]");
				      mpClearTable1("[saledetail]");
				      mpClearTable1("[money]");
				      mpClearTable1("[moneydetail]");
				      mpClearTable1("[purchase]");
				      mpClearTable1("[purchasedetail]");
				      mpClearTable1("[credit]");
				      mpClearTable1("creditdetail");
				      mpClearTable1("[debit]");
				      mpClearTable1("[debitdetail]");
				      mpClearTable1("[transferin]");
				      mpClearTable1("[transferindetail]");
				      mpClearTable1("[transferout]");
				      mpClearTable1("[transferoutdetail]");
				      mpClearTable1("[voucher]");
				      mpClearTable1("[voucherdetail]");
				      Toast.makeText(context1, "Transaction Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Transaction Not Cleared.", Toast.LENGTH_SHORT).show();
				    }
				  }

				  /**
				   * Any error, whether the database cannot open or a table is missing, is caught
				   * here and ignored. Because of this, the callers' catch blocks never see a
				   * failure, and they show the success message once all calls return.
				   */
				  private void mpClearTable1(String tablename) {
				    try {
				      // Opens the database again on each call and stores it in the shared field,
				      // replacing the previous handle. openOrCreateDatabase creates an empty file
				      // if none exists at the path.
				      db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
				      // A statement with no WHERE clause removes every row but keeps the table and
				      // its schema.
				      String mpStr = "delete from " + tablename;

				      db.execSQL(mpStr);
				    } catch (Exception e) {

				    }
				  }

				  private void mpClearTable() {
				    try {
				      // The full clear includes the operator table, so the operator must be
				      // refreshed again before operator-specific use.
				      mpClearTable1("[operator]");

				      mpClearTable1("[party]");
				      mpClearTable1("[product]");
				      mpClearTable1("[stock]");
				      mpClearTable1("[orderin]");
				      mpClearTable1("[orderindetail]");
				      mpClearTable1("[groupdetail]");
				      mpClearTable1("[district]");
				      mpClearTable1("[group]");

				      mpClearTable1("[appupdatedetails]");
				      mpClearTable1("[sale]");
				      mpClearTable1("[saledetail]");
				      mpClearTable1("[money]");
				      mpClearTable1("[moneydetail]");
				      mpClearTable1("[purchase]");
				      mpClearTable1("[purchasedetail]");
				      mpClearTable1("[notice]");
				      mpClearTable1("[credit]");
				      mpClearTable1("creditdetail");
				      mpClearTable1("[debit]");
				      mpClearTable1("[debitdetail]");
				      mpClearTable1("[journal]");
				      mpClearTable1("[journaldetail]");
				      mpClearTable1("[mjournal]");
				      mpClearTable1("[mjournaldetail]");
				      mpClearTable1("[transferin]");
				      mpClearTable1("[transferindetail]");
				      mpClearTable1("[transferout]");
				      mpClearTable1("[transferoutdetail]");
				      mpClearTable1("[vchcrtypedetail]");
				      mpClearTable1("[vchdrtypedetail]");
				      mpClearTable1("[vchtype]");
				      mpClearTable1("[voucher]");
				      mpClearTable1("[voucherdetail]");
				      mpClearTable1("[voucherheadadj]");
				      mpClearTable1("[partydetailrate]");

				      mpClearTable1("[partydetailtax]");
				      mpClearTable1("[tax]");
				      mpClearTable1("[taxnamemapping]");
				      mpClearTable1("[taxplan]");
				      mpClearTable1("[taxpurchasedetail]");
				      mpClearTable1("[taxsaledetail]");
				      mpClearTable1("[taxstructure]");
				      mpClearTable1("[vatdetail]");
				      mpClearTable1("[vatdetailnew]");
				     
				      Toast.makeText(context1, "Record Cleared Successfully", Toast.LENGTH_SHORT).show();

				    } catch (Exception e) {
				      Toast.makeText(context1, "Record Not Cleared.", Toast.LENGTH_SHORT).show();
				    }

				  }
			 
			 
			 public void ShowInputDialog(final Context context,
					final String title,final String msg,
					final String okbuttontext, final String cancelbuttontext,final String opttype) {

               // Builds a dialog with one text field. The same builder serves both licence and
               // operator validation, and opttype selects which one runs.
               AlertDialog.Builder alert = new AlertDialog.Builder(context);
            final EditText edittext= new EditText(context);
              alert.setMessage(msg);
              alert.setTitle(title);
              alert.setView(edittext);

              alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface arg0, int arg1) {

                      if (opttype.toUpperCase() == "VALIDATE LICENCE")
                      {
                                           
                              // Only text that is empty after trimming is refused. The untrimmed
                              // text is what gets passed to the check task.
                              String retstatement= edittext.getText().toString();
                              if(!retstatement.trim().equals(""))
                              {
                              Toast.makeText(context1,"Validating....", Toast.LENGTH_SHORT).show();
                              // The licence check runs as a separate task started with execute, so
                              // the dialog closes without waiting for the result.
                              mpCheckLicenceNo task1= new mpCheckLicenceNo(retstatement);
                              task1.execute();
                              }
                              else
                              {
                               Toast.makeText(context1,"License no should not be empty.", Toast.LENGTH_SHORT).show();
                            			   
                              }
                      }
                     
                   if (opttype.toUpperCase() == "VALIDATE OPERATOR"){
                       
                       String retstatement= edittext.getText().toString();
                       if(!retstatement.trim().equals(""))
                         {
                              Toast.makeText(context1,"Refreshing operator..", Toast.LENGTH_SHORT).show();
                              // The operator refresh is also an asynchronous task. The "Refreshing
                              // operator.." toast only shows that the task has started.
                              mpUpdateOperatorFromServer task1= new mpUpdateOperatorFromServer(retstatement);
                              task1.execute();
                              }
                              else
                              {
                            	  Toast.makeText(context1,"Operator id should not be empty.", Toast.LENGTH_SHORT).show();
                            			   
                              }
                   }

              }
              });
              // Cancel only shows a toast matching the dialog's purpose. No stored state changes.
              alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface arg0, int arg1) {
                    if (opttype.toUpperCase() == "VALIDATE LICENCE")
                   {
                              Toast.makeText(context1,"Validation of firm canceled.", Toast.LENGTH_SHORT).show();
                   }
                   if (opttype.toUpperCase() == "VALIDATE OPERATOR"){
                      
                         Toast.makeText(context1,"Validation of operator canceled.", Toast.LENGTH_SHORT).show();
                  }
              }
              });
              alert.show();
              }
	
	public void ShowInputDialogBatchsetting(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select showbatch from parameter";
			int showbatch1 = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				showbatch1 = Integer.parseInt(c.getString(c
						.getColumnIndex("showbatch")));
			}

			if (showbatch1 == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					if (opttype.toUpperCase().equals("BATCH SETTING")) {
						String mpstr;
						int retstatement = 0;
						if (chkshowbatch.isChecked())
							retstatement = 1;
						mpstr = "select showbatch from parameter";
						Cursor c = db.rawQuery(mpstr, null);
						if (c.getCount() > 0) {
							mpstr = "update parameter set showbatch="
									+ retstatement;
							db.execSQL(mpstr);
						} else {
							String mpstr1 = "INSERT INTO `parameter` (showbatch) VALUES ("
									+ retstatement + ");";
							db.execSQL(mpstr1);
						}
						Toast.makeText(context1, "Setting saved successfully.",
								Toast.LENGTH_SHORT).show();

					}
				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void mpUpdateOperator() {
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			mpGetOpConstr mpcl = new mpGetOpConstr();
			mpcl.execute();
		} catch (Exception ex) {
			Toast.makeText(context1, "Hi problem1 " + ex.toString(),
					Toast.LENGTH_LONG).show();
		}

	}
	 
	public String mpConvEncryption(String texttoenc) {
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		byte[] encryptedPass = null;
		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return Base64.encodeToString(encryptedPass, Base64.DEFAULT);
	}

	public String mpConvDecryption(String encryptedPass1)
			throws UnsupportedEncodingException {
		Base64.decode(encryptedPass1, Base64.DEFAULT);
		String decpass = "";
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		String decrypted;
		try {
			decrypted = encrypter
					.decrypt(encryptedPass1);
		} catch (Exception e) {
			decrypted = "";
		}
		decpass = decrypted;
		return decpass;

	}
	
	public void ShowInputDialogCalrateonscheme(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='CALRATESCHEME'";
			int autorefresh = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				autorefresh = Integer.parseInt(c.getString(c
						.getColumnIndex("FieldValue1")));
			}

			if (autorefresh == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					String mpstr;
					int retstatement = 0;
					if (chkshowbatch.isChecked())
						retstatement = 1;
					mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='CALRATESCHEME'";
					Cursor c = db.rawQuery(mpstr, null);
					if (c.getCount() > 0) {
						mpstr = "update parameter2 set FieldValue1="
								+ retstatement
								+ " where upper(FieldName1)='CALRATESCHEME'";
						db.execSQL(mpstr);
					} else {
						String mpstr1 = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('CALRATESCHEME',"
								+ retstatement + ");";
						db.execSQL(mpstr1);
					}
					Toast.makeText(context1,
							"Setting saved successfully.",
							Toast.LENGTH_SHORT).show();

				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	public void ShowInputDialogAutoRrefresh(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
			int autorefresh = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				autorefresh = Integer.parseInt(c.getString(c
						.getColumnIndex("FieldValue1")));
			}

			if (autorefresh == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					if (opttype.toUpperCase().equals("SET AUTO REFRESH")) {
						String mpstr;
						int retstatement = 0;
						if (chkshowbatch.isChecked())
							retstatement = 1;
						mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
						Cursor c = db.rawQuery(mpstr, null);
						if (c.getCount() > 0) {
							mpstr = "update parameter2 set FieldValue1="
									+ retstatement
									+ " where upper(FieldName1)='AUTOREFRESH'";
							db.execSQL(mpstr);
						} else {
							String mpstr1 = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('AUTOREFRESH',"
									+ retstatement + ");";
							db.execSQL(mpstr1);
						}
						Toast.makeText(context1,
								"Auto refresh set successfully.",
								Toast.LENGTH_SHORT).show();

					}
				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void mpCheckAndAddField(String tablename, String FieldName,
			String datatype, String default1) {
		try {

			String sql = "";
			Cursor cursor = db.rawQuery("select * from ["
					+ tablename + "] WHERE 0", null);
			String field[] = cursor.getColumnNames();
			int match = 0;
			if (field.length <= 0)
				return;
			for (int i = 0; i < field.length; i++) {
				if (FieldName.trim().toUpperCase()
						.equals(field[i].trim().toUpperCase()))
					match = 1;
			}
			if (match == 0) {
				sql = "ALTER TABLE [" + tablename + "] ADD COLUMN "
						+ mpQuoteIdentifier(FieldName) + " " + datatype
						+ " DEFAULT " + default1;
				db.execSQL(sql);
			}

		} catch (Exception e) {
		}
	}

	private static String mpQuoteIdentifier(String name) {
		return "\"" + name.replace("'", "").trim().replace("\"", "\"\"")
				+ "\"";
	}
	
	public String mpPrepareInsertQuery(String[] mp_Sale_Det, String tablename) {
		String insqueryst = "INSERT INTO '" + tablename + "'";
		String insqueryhead = "", insquerydata = "";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (insqueryhead == "")
				insqueryhead = "("
						+ mpQuoteIdentifier(coldet[0]);
			else
				insqueryhead = insqueryhead + ","
						+ mpQuoteIdentifier(coldet[0]);

			if (insquerydata == "") {
				insquerydata = "(''";
				try {
					insquerydata = "('"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
				}
			} else {
				try {
					insquerydata = insquerydata
							+ ",'"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					insquerydata = insquerydata + ",''";
				}
			}

		}
		insqueryhead = insqueryhead + ")";
		insquerydata = insquerydata + ")";
		String insquery = insqueryst + insqueryhead + " values "
				+ insquerydata;
		return insquery;
	}
	
	public String mpPrepareUpdateQueryForStockAndProduct(
			String[] mp_Sale_Det, String tablename) {
		String upqueryst = "";
		upqueryst = "UPDATE '" + tablename + "' SET ";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (j == 0)
				try {
					upqueryst = upqueryst
							+ mpQuoteIdentifier(coldet[0]) + "='"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					upqueryst = upqueryst
							+ mpQuoteIdentifier(coldet[0]) + "=''";
				}
			else
				try {
					upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0])
							+ "='" + coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0])
							+ "=''";
				}

		}
		return upqueryst;
	}
	
	public String mpPrepareColumnForTable(String[] mp_Sale_Det) {
		String upqueryst = "";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (j == 0)
				upqueryst = mpQuoteIdentifier(coldet[0]);
			else
				upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0]);
		}
		return upqueryst;
	}
	
	private void mpCheckAndAddFieldAll(String[] coldet, String tablename) {
		try {
			for (int i = 0; i <= coldet.length - 1; i++) {
				mpCheckAndAddField(tablename, coldet[i].split("_#_")[0],
						"VARCHAR", "NULL");
			}
		} catch (Exception e) {
		}
	}
	
	protected void mpUpdateCompany(String mp_Comp_Detai1, String licno) {
		try {
			String mpstr;
			int groupstatus = 0;
			Toast.makeText(context1, "Refreshing Company...",
					Toast.LENGTH_SHORT).show();

			db = context1.openOrCreateDatabase(
					DB_PATH1 + DB_NAME1 ,
					Context.MODE_PRIVATE, null);

			String[] mp_Comp_Det;
			if (mp_Comp_Detai1.matches(".*\\b:#:\\b.*")) {
				String[] mp_Sale_Dt = mp_Comp_Detai1.split(":#:");
				for (int i1 = 0; i1 <= mp_Sale_Dt.length - 1; i1++) {
					if (mp_Comp_Detai1.matches(".*\\b::\\b.*")) {
						mp_Comp_Det = mp_Sale_Dt[i1].split("::");
						mpstr = "delete from [company]";
						db.execSQL(mpstr);

						mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");
						boolean ch;
						try {
							db.execSQL(mpstr);
							groupstatus = groupstatus + 1;
							ch = false;
						} catch (Exception p_details1) {
							ch = true;
						}
						// on failure add the missing columns and retry the insert
						if (ch) {
							mpCheckAndAddFieldAll(mp_Comp_Det, "COMPANY");
							db.execSQL(mpstr);
							groupstatus = groupstatus + 1;
						}
						try {
							mpstr = "UPDATE [company] SET LICNO=?";
							db.execSQL(mpstr, new Object[] { licno });

							Calendar.getInstance();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							String curyear = sdf.format(new Date());

							curyear = curyear.substring(0, 4);

							String fromdate = curyear
									+ "-04-01T00:00:00+05:30";
							String todate = String
									.valueOf(Integer.parseInt(curyear) + 1)
									+ "-03-31T00:00:00+05:30";

							mpstr = "update company set yearfrom='"
									+ fromdate + "',yearto='" + todate + "'";
							db.execSQL(mpstr);

						} catch (Exception p) {
							Toast.makeText(context1, p.toString(),
									Toast.LENGTH_SHORT).show();
						}
						String name = "", shortname = "", address1 = "", address2 = "", city = "", licno1 = "";

						mpstr = "select name,shortname,address1,address2,city,licno from company";

						Cursor c = db.rawQuery(mpstr, null);

						if (c.getCount() > 0) {
							c.moveToFirst();
							name = c.getString(c.getColumnIndex("name"));
							shortname = c.getString(c
									.getColumnIndex("shortname"));
							address1 = c
									.getString(c.getColumnIndex("address1"));
							address2 = c
									.getString(c.getColumnIndex("address2"));
							city = c.getString(c.getColumnIndex("city"));
							licno1 = c.getString(c.getColumnIndex("licno"));

						}
						String s = DB_NAME1;
						String tempstr = DB_PATH1 + "pmscomp.db";
						
						SQLiteDatabase compdb = context1.openOrCreateDatabase(
								tempstr, Context.MODE_PRIVATE, null);

						mpstr = "select * from master where upper(dbfilename)=upper('"
								+ DB_NAME1 + "')";
						Cursor c2 = compdb.rawQuery(mpstr, null);
						if (c2.getCount() > 0) {
							mpstr = "update master set name=?,"
									+ "shortname=?,address1=?,address2=?"
									+ ",city=?" + ",licno=?"
									+ "  where upper(dbfilename)=upper(?)";

							compdb.execSQL(mpstr, new Object[] { name,
									shortname, address1, address2, city,
									licno1, DB_NAME1 });
						}

					}
				}
			} else {
				if (mp_Comp_Detai1.matches(".*\\b::\\b.*")) {
					mp_Comp_Det = mp_Comp_Detai1.split("::");
					mpstr = "delete from [company]";
					db.execSQL(mpstr);

					mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");

					try {
						db.execSQL(mpstr);
						groupstatus = groupstatus + 1;
					} catch (Exception p_details1) {
						mpCheckAndAddFieldAll(mp_Comp_Det, "COMPANY");
						db.execSQL(mpstr);
						groupstatus = groupstatus + 1;
					}
					try {
						mpstr = "UPDATE [company] SET LICNO=?";
						db.execSQL(mpstr, new Object[] { licno });

						Calendar.getInstance();
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						String curyear = sdf.format(new Date());

						curyear = curyear.substring(0, 4);

						String fromdate = curyear + "-04-01T00:00:00+05:30";
						String todate = String.valueOf(Integer
								.parseInt(curyear) + 1)
								+ "-03-31T00:00:00+05:30";

						mpstr = "update company set yearfrom='" + fromdate
								+ "',yearto='" + todate + "'";
						db.execSQL(mpstr);

					} catch (Exception p) {
					}
					String name = "", shortname = "", address1 = "", address2 = "", city = "", licno1 = "";

					mpstr = "select name,shortname,address1,address2,city,licno from company";

					Cursor c = db.rawQuery(mpstr, null);

					if (c.getCount() > 0) {
						c.moveToFirst();
						name = c.getString(c.getColumnIndex("name"));
						shortname = c.getString(c.getColumnIndex("shortname"));
						address1 = c.getString(c.getColumnIndex("address1"));
						address2 = c.getString(c.getColumnIndex("address2"));
						city = c.getString(c.getColumnIndex("city"));
						licno1 = c.getString(c.getColumnIndex("licno"));

					}
					String s = DB_NAME1;
					String tempstr = DB_PATH1 + "pmscomp.db";
					

					SQLiteDatabase compdb = context1.openOrCreateDatabase(
							tempstr, Context.MODE_PRIVATE, null);

					mpstr = "select * from master where upper(dbfilename)=upper('"
							+ DB_NAME1 + "')";
					Cursor c2 = compdb.rawQuery(mpstr, null);
					if (c2.getCount() > 0) {
						mpstr = "update master set name=?,"
								+ "shortname=?,address1=?,address2=?"
								+ ",city=?" + ",licno=?"
								+ "  where upper(dbfilename)=upper(?)";

						compdb.execSQL(mpstr, new Object[] { name, shortname,
								address1, address2, city, licno1, DB_NAME1 });
					}
				} else {
					Toast.makeText(context1, "No Record Found for update.",
							Toast.LENGTH_LONG).show();
					return;
				}

			}
			if (groupstatus > 0)
				Toast.makeText(context1, "Company refreshed successfully.",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(context1, "Company Already Updated.",
						Toast.LENGTH_SHORT).show();

		} catch (Exception p_details1) {
			String p_details;
			p_details = p_details1.toString();
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}


		  public void ShowInputDialogForRefreshTime(Context context,String Title,String Message,String PositiveButtonName, String NegativeButtonName,final String opttype)
			{    
			    AlertDialog.Builder alert = new AlertDialog.Builder(context);
			    final EditText edittext= new EditText(context);
			    edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
			    InputFilter[] filterArray5 = new InputFilter[1];
			    filterArray5[0] = new InputFilter.LengthFilter(5);
		        edittext.setFilters(filterArray5);
			    String refreshtime2=mpReturnRefreshTime();
			    edittext.setText(refreshtime2);
			    alert.setMessage(Message);
			    alert.setTitle(Title);

			    alert.setView(edittext);

			    int autorefresh=0;
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);	
		      String mpStr="select fieldvalue1 as fieldvalue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";

		      Cursor c=db.rawQuery(mpStr, null);

		      if( !c.equals(null) && c.getCount()>0)
		      {
		            c.moveToFirst();	
		            autorefresh= Integer.parseInt( c.getString(c.getColumnIndex("fieldvalue1")));
		      }

		      
		      if(autorefresh<=0)
		      {
		       Toast.makeText(context1, "Auto refresh not enabled.\nPlease Enable auto refresh \nusing settings->set auto refresh", Toast.LENGTH_SHORT).show();
		      return;
		      }

			    alert.setPositiveButton(PositiveButtonName, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {

				 if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME")  )
				 {
				   String retstatement=edittext.getText().toString();	
				    int reftime=0;
					if(!retstatement.trim().equals(""))
					{

					try {
							reftime=Integer.parseInt(retstatement.trim());
					} catch (Exception e) {}
					 if(reftime==0)
					    {
					    Toast.makeText(context1, "Not Changed.", Toast.LENGTH_SHORT).show();	
					    return;
					    }
					 else {
						 Toast.makeText(context1, "Changing....", Toast.LENGTH_SHORT).show();	
						 mpSetRefreshTime(retstatement);
						 
					}
				   }
					else{
						Toast.makeText(context1, "Not Changed.", Toast.LENGTH_SHORT).show();
						}
				 }

			    }
			    });


			    alert.setNegativeButton(NegativeButtonName,
			    new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int whichButton) {

			    if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME")  ) {

			    	Toast.makeText(context1, "Setting refresh time canceled.", Toast.LENGTH_SHORT).show();
			    }
             
			    }
			    });
			    alert.show();
			}
		  
		  private String mpReturnRefreshTime() {
			  String refreshtime="";
			  try {
						SQLiteDatabase db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);	
						String mpStr="select FieldValue1 as refreshtime from parameter2 where upper(FieldName1)='REFRESHTIME'";
						Cursor c=db.rawQuery(mpStr, null);
						if( !c.equals(null) && c.getCount()>0)
						{
						         c.moveToFirst();
						         refreshtime = c.getString(c.getColumnIndex("refreshtime"));

						 }
					} catch (Exception e) {
						
					}
				return refreshtime;
			}
			private void mpSetRefreshTime(String reftime) {
				try {
					
					SQLiteDatabase db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
					String mpStr="update parameter2 set FieldValue1="+Integer.parseInt(reftime)+" where upper(FieldName1)='REFRESHTIME'";
                   db.execSQL(mpStr);
				  Toast.makeText(context1, "Setting Saved Successfully.", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					
				}
				
			}

		  
		  

		  /**
		   * Update Party Information from Server.
		   * @param mp_party_Detail1 Party detail passed from server.
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateParty(String mp_party_Detail1, int stindex1)
			{
				
			
				String methodname,tablename,s,mpstr,msg,pcode;
				String[] mp_Party_Dt, mp_Party_Det;
		       int stindex,partycount=0;
		       try {
			        	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
			        	s= MpCheckString.mpReplaceSplCharacter(mp_party_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
			        	if (s.matches(".*\\b:#:\\b.*" ))
						{
			        		mp_Party_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
			        		for (int i=0;i<=mp_Party_Dt.length-1;i++)
							{
			        			if(s.matches(".*\\b::\\b.*" ))
								{
			        				mp_Party_Dt[i]=mp_Party_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
			        				mp_Party_Dt[i]=mp_Party_Dt[i].replace("PMSPER","%");
			        				mp_Party_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Party_Dt[i]);
			        				mp_Party_Det=mp_Party_Dt[i].split("::");
			        				pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
			        				mpstr="Select * from party where pcode=?";
			        				Cursor cs=db.rawQuery(mpstr,new String[]{pcode});
									if(cs.getCount()>0)
									{
										continue;
									}
									else
									{
			        				mpstr=mpPrepareInsertQuery(mp_Party_Det, "PARTY");
			        				try { db.execSQL(mpstr);partycount++; }
			        				catch (Exception e)
			        				{
			        					mpCheckAndAddFieldAll(mp_Party_Det, "party");
			        					db.execSQL(mpstr);partycount++; 
			        				}
			        				++partycount;
			        				
									}

			        			}
			        		}
						}
			        	else
						{
			        		if(s.matches(".*\\b::\\b.*" ))
							{
			        			mp_Party_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
			        			pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
			        			mpstr="Select * from party where pcode=?";
			        			Cursor cs=db.rawQuery(mpstr,new String[]{pcode});
								if(cs.getCount()>0)
								{
									return;
								}
								else
								{
			        			mpstr=mpPrepareInsertQuery(mp_Party_Det, "PARTY");
			        			try { db.execSQL(mpstr);partycount++; }
			        			catch (Exception e)
			        			{
			        				mpCheckAndAddFieldAll(mp_Party_Det, "party");
			        				db.execSQL(mpstr);partycount++; 
			        			}
			        			++partycount;
								}
			        		}
			        		else
							{
			        			if(stindex1==0)
			        			{
			        				msg="Party No Record Found for update.";
			        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
			        				return;
			        			}
			        			else
			        			{
			        				msg="Party updated successfully.";
			        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
			        				return;
			        			}
							}
						}
			        	methodname="mpReturnTableDetailsPartyOth";
			        	tablename="PARTY";
			        	stindex=(stindex1+20);
			        	mpUpdateParty p_mpUpdateParty=new mpUpdateParty(methodname,tablename,stindex);
			        	p_mpUpdateParty.execute();
	       }
	       catch (Exception e){
	    	   String p_details1=e.toString();
	    	   Toast.makeText(context1,  p_details1 , Toast.LENGTH_LONG).show();
	       }	
		
		
			}
		  
		  
		  /**
		   * Update product information from server.
		   * @param mp_product_Detail1 Product detail passed from server
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateProduct(String mp_product_Detail1, int stindex1)
		{
			String methodname,tablename,s,mpstr,msg,_pno1,pno;
			String[] mp_Product_Dt,mp_Product_Det;
			int stindex,prodcount=0;
			try {
					db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
					s=MpCheckString.mpReplaceSplCharacter(mp_product_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
			    	if (s.matches(".*\\b:#:\\b.*" ))
					{
			    		mp_Product_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
			    		for (int i=0;i<=mp_Product_Dt.length-1;i++)
						{
			    			if(s.matches(".*\\b::\\b.*" ))
							{
			    				mp_Product_Dt[i]=mp_Product_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
			    				mp_Product_Dt[i]=mp_Product_Dt[i].replace("PMSPER","%");
			    				mp_Product_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Product_Dt[i]);
			    				mp_Product_Det=mp_Product_Dt[i].split("::");
			    				_pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");
			    				pno=mp_Product_Det[1].toUpperCase().replace("PNO_#_","");
			    				mpstr="Select * from product where pno1=?";
			    				Cursor cs =db.rawQuery(mpstr, new String[]{_pno1});
			    				if(cs.getCount()>0)
								{}
								else
								{
					    		mpstr=mpPrepareInsertQuery(mp_Product_Det, "product");
					    		try {
									db.execSQL(mpstr);
									prodcount++;
								} catch (Exception e) {
									mpCheckAndAddFieldAll(mp_Product_Det, "product");
									db.execSQL(mpstr);
									prodcount++;
								}
			    				}
			    			}
			    		}
					}
					
			    else {
				        if(s.matches(".*\\b::\\b.*" ))
						{
				        	mp_Product_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
        					_pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");
        					mpstr="Select * from product where pno1=?";
        					Cursor cs =db.rawQuery(mpstr, new String[]{_pno1});
        					if(cs.getCount()>0)
							{}
							else
							{
				        	mpstr=mpPrepareInsertQuery(mp_Product_Det, "product");
				        	try {
									db.execSQL(mpstr);
									prodcount++;
								} catch (Exception e) {
									mpCheckAndAddFieldAll(mp_Product_Det, "product");
									db.execSQL(mpstr);
									prodcount++;
								}
				        	
							}
						}
				        else
						{
				        	if(stindex1==0)
				        	{
				        		msg="No Product Found for update.";
				        		Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				        	return;
				        	}
				        	else
				        	{
		        				msg="Product updated successfully.";
		        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
		        				return;
				        	}
						}
					}
					methodname="mpReturnTableDetailsProductOth";
					tablename="PRODUCT";
					stindex=(stindex1+20);
					mpUpdateProduct p_mpUpdateProduct=new mpUpdateProduct(methodname,tablename,stindex);
					p_mpUpdateProduct.execute();
				}
				catch (Exception e)
				{
					String p_details1=e.toString();
					Toast.makeText(context1,  "here  "+p_details1 , Toast.LENGTH_LONG).show();
				}				
			}
		  
		  
		  /**
		   * Update stock information passed from server.
		   * @param mp_Stock_Detail1 Stock detail passed from server
		   * @param stindex1 current starting index; the next request to the server starts 20 further.
		   */
		protected void mpUpdateStock1(String mp_Stock_Detail1, int stindex1)
			{
			String methodname,tablename,s,mpstr,msg,pno1,batchno;
			String[] mp_Sale_Dt,mp_Sale_Det;
				int stindex;
				    	   try {
				    	        	db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
				    	        	
				    	        	s=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
				    	        	
				    	        	if (s.contains(":#:") )
									{
				    	        		mp_Sale_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
				    	        		
				    	        		for (int i=0;i<=mp_Sale_Dt.length-1;i++)
										{
				    	        			if(s.contains("::") )
											{
				    	        				mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
				    	        				mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER","%");
				    	        				mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
				    	        				mp_Sale_Det=mp_Sale_Dt[i].split("::");
				    	        				pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
				    	        				batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");
				    	        				mpstr="Select * from stock where pno1=? and batchno=?";
				    	        				Cursor cs=db.rawQuery(mpstr, new String[]{pno1, batchno});
				    	        				if(cs.getCount()>0)
												{
				    	        					mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock")+" where pno1=? and batchno=?";
				    	        					try {
														db.execSQL(mpstr, new Object[]{pno1, batchno});
													} catch (Exception e) {
														mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
														db.execSQL(mpstr, new Object[]{pno1, batchno});
													}
												}
				    	        				else
												{
				    	        					mpstr=mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
				    	        					try {
														db.execSQL(mpstr);
													} catch (Exception e) {
														mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
														db.execSQL(mpstr);
													}
												}
											}
										}
									}
				    	        	else 
									{
				    	        		if(s.contains("::") )
										{
				    	        			mp_Sale_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				    	        			pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
				    	        			batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");
				    	        			mpstr="Select * from stock where pno1=? and batchno=?";
				    	        			Cursor cs=db.rawQuery(mpstr,new String[]{pno1, batchno});
				    	        			if(cs.getCount()>0)
											{
												mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock")+" where pno1=? and batchno=?";
												try {
													db.execSQL(mpstr, new Object[]{pno1, batchno});
												} catch (Exception e) {
													mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
													db.execSQL(mpstr, new Object[]{pno1, batchno});
												}
												
											}
				    	        			else
											{
				    	        				mpstr=mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
				    	        				try {
													db.execSQL(mpstr);
												} catch (Exception e) {
													
													mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
												    db.execSQL(mpstr);
												}
												
											}
				    	        		}
				    	        		else 
										{
				    	        			if(stindex1==0)
				    	        			{
				    	        				msg="No stock found for update.";
				    	        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				    	        				return;
				    	        			}
				    	        			else
				    	        			{
				    	        				msg="Stock updated successfully.";
				    	        				Toast.makeText(context1,  msg , Toast.LENGTH_LONG).show();
				    	        				return;
				    	        			}
										}
									}
				    	        	methodname="mpReturnTableDetailsStockOth";
				    	        	tablename="STOCK";
				    	        	stindex=(stindex1+20);
				    	        	mpUpdateStockFromServer p_mpUpdateStockFromServer=new mpUpdateStockFromServer(methodname,tablename,stindex);
				    	        	if (Build.VERSION.SDK_INT > 11) {
				    	            	p_mpUpdateStockFromServer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[])null);
				    	            }
				    	        	else
				    	        	{
				    	        		p_mpUpdateStockFromServer.execute();
				    	        	}  	
				    	        	
				 			}
				 		catch (Exception e)
				 		{
				 			String p_details1=e.toString();
				 			Toast.makeText(context1,  p_details1 , Toast.LENGTH_LONG).show();
				 			
				 		}				
				    }
		
		

		/** 
		  * Replace SALE records with the new data received from server: existing rows of the same invoice are deleted first.
		  * @param mp_Sale_Detail1 Sale detail passed from server
		  * @param stindex1 current starting index; the next request to the server starts 20 further.
		  */
		@SuppressLint("DefaultLocale")
		protected void mpUpdateSale(String mp_Sale_Detail1, int stindex1)
			{		
				
				String s,mpstr,sale_inv,invno;
                String[] mp_Sale_Dt,mp_Sale_Det;
                sale_inv="";
                int stindex,prodcount=0;
                try {
                	
                	     db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE, null);
                     	 s=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%","PMSPER"));
                     	 if (s.matches(".*\\b:#:\\b.*" ))
                 		{
                     		 mp_Sale_Dt=s.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
                     		 for (int i=0;i<=mp_Sale_Dt.length-1;i++)
                     		 {
                     			if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
                     			{
                     				 
                     				 mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                     				 mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER","%");
                     				 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                     				 
                     				 mp_Sale_Det=mp_Sale_Dt[i].split("::");
                     				 invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_","");
                     	    		 mpstr="Select * from sale where invno=?";
                     	    		 Cursor cs=db.rawQuery(mpstr, new String[]{invno});
                     	    		if(cs.getCount()>0)
									 {
                     	    			mpstr="delete from sale where invno=?";
                     	    			db.execSQL(mpstr, new Object[]{invno});
									 }
                     	    		 
                     	    		  try	{
                     	    				mpstr=mpPrepareInsertQuery(mp_Sale_Det, "sale");
                     	    				try {db.execSQL(mpstr); 
                     	    				prodcount++;
                     	    				} 
                     	    				catch (Exception e) {
                     	    					mpCheckAndAddFieldAll(mp_Sale_Det, "sale");
                     	    					db.execSQL(mpstr);
                     	    					prodcount++;
                     					}
                     	    				}
                     				 catch (Exception e) { }
                     	    		
                     	    		
                     	    		  if(sale_inv=="")
                     	    		     sale_inv=invno;
                     	    		  else
                     	    		     sale_inv=sale_inv+":::"+invno;
                     			}
                     		 }
                    }
                    else {
                    	if(s.matches(".*\\b::\\b.*" ))
                      	 {
                    		mp_Sale_Det=MpCheckString.mpFillSplCharacter(s.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
                    		 invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_","");
                	    	 mpstr="Select * from sale where invno=?";
                	    	 Cursor cs=db.rawQuery(mpstr, new String[]{invno});
                	    	 if(cs.getCount()>0)
							 {
                	    		 mpstr="delete from sale where invno=?";
                	    		 db.execSQL(mpstr, new Object[]{invno});
							 }
                	    	 
                	    	try {
                	    		mpstr=mpPrepareInsertQuery(mp_Sale_Det,"sale" );
                	    		try {
                	    			db.execSQL(mpstr);
                	    		} catch (Exception e) {
                	    			mpCheckAndAddFieldAll(mp_Sale_Det, "sale");
                	    			db.execSQL(mpstr);
                				}
                	    	}
                	    	catch (Exception e) 
                	    	{ 
                 				}
                	    	 if(sale_inv!="")
              	    		   sale_inv=sale_inv+":::"+invno;
                    	}
                    	else
                    	{
                    		return;
                    	}
					}
                            int rtfilename = 0;
		
		                	
		                String  methodname="mpReturnTableDetailsFromAllOth";
		                String tablename="Sale";
		                String filename="sale";
		                stindex=(stindex1+20);
		                mpGetSaleFromServer getSaleFromServer=new mpGetSaleFromServer(methodname,tablename,filename,stindex,rtfilename);
		                getSaleFromServer.execute();
                        db.close();
                 }
                catch (Exception e) 
                {  
                	 String p_details1=e.toString();
                	 Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
                }
                
			}
			
    
    @SuppressLint("DefaultLocale") protected void mpUpdateSaleDetail(String mp_Sale_Detail1,int stindex1)
    {
    	String sale_inv="";
    	String previnvno="";
    	int stindex=stindex1;
    	boolean notupdate_stock=false;
    	try
        {
    		
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Sale_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    // mask empty values and special characters so the record (:#:) and field (::) separators split cleanly
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					
					
					if(sale_inv.matches(".*\\b:::\\b.*"))
					{notupdate_stock=false;}
					else{notupdate_stock=true;}
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							String invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
							
							
							
							if(previnvno.toUpperCase().equals(invno.toUpperCase()))
							{
								
							}else
							{
								mpstr="Select * from saledetail where invno=?";
								Cursor cs =db.rawQuery(mpstr, new String[]{invno});
								
								if(cs.getCount()>0)
								{
									    mpstr="delete from saledetail where invno=?";
										db.execSQL(mpstr, new Object[]{invno});
								}
								
								previnvno=invno;
								
								
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
									try
									{
										db.execSQL(mpstr);
										prodcount=prodcount+1;
										
				
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");
									
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									
									}
							}
							catch(Exception e){}
							
							
							}
						
					}
					
					int rtfilename=0;
					String methodname="mpReturnTableDetailsFromAllOth";
					String tablename="stock";
					String filename="sale";
					
					mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute();
					
					return;
				}
				else
				{
					
					int rtfilename=0;
					String methodname="mpReturnTableDetailsFromAllOth";
					String tablename="stock";
					String filename="sale";
					
					if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						
						mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
						task1.execute();
					}
					else
					{
					   
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						
						String invno=mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
						
						
						
						if(previnvno.toUpperCase().equals(invno.toUpperCase()))
						{
							
						}else
						{
							mpstr="Select * from saledetail where invno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{invno});
							
							if(cs.getCount()>0)
							{
									mpstr="delete from saledetail where invno=?";
									db.execSQL(mpstr, new Object[]{invno});
							}
						} 
						
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
								try
								{
								
									db.execSQL(mpstr);
									prodcount=prodcount+1;
								
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");
								
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								
								}
						}
						catch(Exception e){
						
						}
						
						mpUpdateStockFromServerAfterSale task1=new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
						task1.execute();
						
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    protected void mpUpdateStock(String mp_Stock_Detail1,int stindex1)
    {
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Stock_Detail1;
			
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					String check_Stock_Detail=mp_Sale_Detail;
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(check_Stock_Detail.matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
							String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							mpstr="Select * from stock where pno1=? and batchno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{pno1, batchno});
							
							
							if(cs.getCount()>0)						
							{
									mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
							        mpstr=mpstr+" where pno1=? and batchno=?";
							        try{
							        db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }catch(Exception e)
							        {
							        	mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							        	db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }
							}
							else
							{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
								try{
								db.execSQL(mpstr);	
								
								}catch(Exception e)
								{			
									mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									db.execSQL(mpstr);
								}	
								
							}				
								
					     }
				
					}
					
					
					return;
				}
				else
				{
					if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");						
						String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
						mpstr="Select * from stock where pno1=? and batchno=?";
						Cursor cs =db.rawQuery(mpstr, new String[]{pno1, batchno});
					
						if(cs.getCount()>0)						
						{
								mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
						        mpstr=mpstr+" where pno1=? and batchno=?";
						        
						        try{
							        db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }catch(Exception e)
							        {
							        	mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							        	db.execSQL(mpstr, new Object[]{pno1, batchno});
							        }
						       
						}
						else
						{
							mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
							try{
							db.execSQL(mpstr);	
							
							}catch(Exception e)
							{			
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
							}	
							
						}
					}
					else
					{
						if(stindex1==0)
						{
							Toast.makeText(context1, "Sale No Record Found for update.", Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(context1, "Sale updated successfully.", Toast.LENGTH_LONG).show();
						}
								
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    @SuppressLint("DefaultLocale") protected void mpUpdateMoney(String mp_Money_Detail1,int stindex1)
    {
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Money_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				String mno;
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
							mpstr="Select * from money where mno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{mno});
							
							if(cs.getCount()>0)
							{
										mpstr="delete from money where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"money");
									try
									{
									    db.execSQL(mpstr);
										prodcount=prodcount+1;
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"money");
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									}
							}
							catch(Exception e){}
							
							
						}
					}
					
					
				}
				else
				{
					
					if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr="Select * from money where mno=?";
						Cursor cs =db.rawQuery(mpstr, new String[]{mno});
						
						if(cs.getCount()>0)
						{
									mpstr="delete from money where mno=?";
									db.execSQL(mpstr, new Object[]{mno});
						}	
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"money");
								try
								{
								    db.execSQL(mpstr);
									prodcount=prodcount+1;
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"money");
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								}
						}
						catch(Exception e){}
						
					}
					else
					{
						return;
					}
				}
				
				if(true)
				{
                   int rtfilename=0;
				   String methodname="mpReturnTableDetailsFromAllOth";
				   String tablename="money";
				   String filename="money";
				   int stindex=stindex1+20;
					
				mpGetMoneyFromServer task1=new mpGetMoneyFromServer(methodname,tablename,filename,stindex,rtfilename);		
			    task1.execute();		
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    
    @SuppressLint("DefaultLocale") protected void mpUpdateMoneyDetail(String mp_Money_Detail1,int stindex1)
    {
    	String sale_inv="";
    	String prevmno="";
    	try
        {
    		db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);//open existing or create database 
			
			String mp_Sale_Detail="";
			mp_Sale_Detail=mp_Money_Detail1;
			int prodcount=0;
			String mpstr="";
			
			    mp_Sale_Detail=mp_Sale_Detail.replace("_#_::","_#_PMSNOPMS::");
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_:#:","_#_PMSNOPMS:#:");
				mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
				mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
				
				if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				{
					
					mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:","_#_:#:");
					
					if(sale_inv.matches(".*\\b:::\\b.*"))
					{
					}
					
					String[] mp_Sale_Dt=mp_Sale_Detail.split(":#:");
					
					for(int i=0;i<=mp_Sale_Dt.length-1;i++)
					{
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
							mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
							
							
							String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
							
							String mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
							
							
							
							if(prevmno.toUpperCase().equals(mno.toUpperCase()))
							{
								
							}else
							{
								mpstr="Select * from moneydetail where mno=?";
								Cursor cs =db.rawQuery(mpstr, new String[]{mno});
								
								if(cs.getCount()>0)
								{
									    mpstr="delete from moneydetail where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
								}
								
								prevmno=mno;
								
								
							}	
							try
							{
							
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
									try
									{
										db.execSQL(mpstr);
										prodcount=prodcount+1;
										
				
									}catch(Exception e)
									{
									mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");
									
									db.execSQL(mpstr);
									prodcount=prodcount+1;
									
									}
							}
							catch(Exception e){}
							
							
						}
						
					}
					
				}
				else
				{
					
					if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						if(true)
						{
							if(stindex1==0)
							{
								Toast.makeText(context1, "Money No Record Found for update.", Toast.LENGTH_LONG).show();
							}
							else
							{
								Toast.makeText(context1, "Money updated successfully.", Toast.LENGTH_LONG).show();
							}
						}
						
					}
					else
					{
					   
						mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::","_#_::");	
						mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
						mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
						String[] mp_Sale_Det=mp_Sale_Detail.split("::");
						
						String mno=mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						
						
						
						if(prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							
						}else
						{
							mpstr="Select * from moneydetail where mno=?";
							Cursor cs =db.rawQuery(mpstr, new String[]{mno});
							
							if(cs.getCount()>0)
							{
										mpstr="delete from moneydetail where mno=?";
										db.execSQL(mpstr, new Object[]{mno});
							}
						} 
						
						try{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
								try
								{
								
									db.execSQL(mpstr);
									prodcount=prodcount+1;
								
								}catch(Exception e)
								{
								mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");
								
								db.execSQL(mpstr);
								prodcount=prodcount+1;
								
								}
						}
						catch(Exception e){
						
						}
						
					}
				}
			
        }
    catch(Exception e)
    {
    	String p_details1=e.toString();
	    Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
    }
    	
    }
    
    public void mpUpdateTransaction()
    {  
		
		String methodname="mpReturnTableDetailsFromAllOth";
		String tablename="sale";
		String filename="sale";
        mpGetSaleFromServer task1=new mpGetSaleFromServer(methodname,tablename,filename,0,0);
        
        
        tablename="purchase";
		filename="purchase";

		mpGetPurchaseFromServer task2=new mpGetPurchaseFromServer(methodname,tablename,filename,0,0);
		
		
		tablename="transferout";
		filename="transferout";

		mpGetToutFromServer task3=new mpGetToutFromServer(methodname,tablename,filename,0,0);
		
		tablename="transferin";
		filename="transferin";
		
		mpGetTinFromServer task4=new mpGetTinFromServer(methodname,tablename,filename,0,0);
		
		tablename="credit";
		filename="credit";
		
		mpGetCreditFromServer task5=new mpGetCreditFromServer(methodname,tablename,filename,0,0);
		
		
		tablename="debit";
		filename="debit";
		
		mpGetDebitFromServer task6=new mpGetDebitFromServer(methodname,tablename,filename,0,0);
		if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task6.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			  task2.execute();
			  task3.execute();
			  task4.execute();
			  task5.execute();
			  task6.execute();
			
		}

    }
    
    public void mpUpdateAccount()
    {  
		
		String methodname="mpReturnTableDetailsFromAllOth";
		String tablename="money";
		String filename="money";
        mpGetMoneyFromServer task1=new mpGetMoneyFromServer(methodname,tablename,filename,0,0);
        
        tablename="journal";
		filename="journal";		

		mpGetJournalFromServer task2=new mpGetJournalFromServer(methodname,tablename,filename,0,0);
		
		tablename="mjournal";
		filename="mjournal";		

		mpGetMJournalFromServer task3=new mpGetMJournalFromServer(methodname,tablename,filename,0,0);
		
		tablename="voucher";
		filename="voucher";		

		mpGetVoucherFromServer task4=new mpGetVoucherFromServer(methodname,tablename,filename,0,0);
		
		tablename="footer";
		filename="footer";		

		mpGetFooterFromServer task5=new mpGetFooterFromServer(methodname,tablename,filename,0,0);
		
		if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		  task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			  task2.execute();
			  task3.execute();
			  task4.execute();
			  task5.execute();
			
		}

    }
    
    
    public void mpUpdateParty_()
    {  
		
		String methodname="mpReturnTableDetailsPartyOth";
		String tablename="PARTY";
		
        mpUpdateParty task1=new mpUpdateParty(methodname,tablename,0);
        
        if (Build.VERSION.SDK_INT > 11) 
		{
		  task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			  task1.execute();
			
		}

    }
    
    public void mpUpdateProductAndgroup()
    {
    	
    	String methodname="mpReturnTableDetailsProductOth";
		String tablename="PRODUCT";
        mpUpdateProduct task4=new mpUpdateProduct(methodname,tablename);
        
        methodname="mpReturnTableDetailsGroupOth";
		tablename="GROUP";
        mpUpdateGroupFromServer task6=new mpUpdateGroupFromServer(methodname,tablename);
        
        if (Build.VERSION.SDK_INT > 11) 
		{
        	 task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
             task6.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
		}
		else
		{
			task4.execute();
            task6.execute();
			
		}
        
    }

/*
 * Refreshes the local SQLite tables (group, journal, journal detail and their M variants)
 * from data received from the server, and starts the background tasks that fetch more data.
 */
    
    public void mpUpdateStock__(){
		String methodname="mpReturnTableDetailsStockOth";
		String tablename="STOCK";
		mpUpdateStockFromServer task5 = new mpUpdateStockFromServer(methodname,tablename);
		if (Build.VERSION.SDK_INT > 11) {
			task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
	    } else {
	    	task5.execute();
	    }
	}
    
    
    protected void mpUpdateGroup(String mp_Group_Detai1,int stindex1)
	{
		try
		{
			int groupstatus=0;
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			// Mark empty values and '%' so they survive the special-character substitution
			mp_Group_Detai1=mp_Group_Detai1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Group_Detai1=mp_Group_Detai1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Group_Detai1=mp_Group_Detai1.replace("%", "PMSPER");
			mp_Group_Detai1 = MpCheckString.mpReplaceSplCharacter(mp_Group_Detai1);
			if(mp_Group_Detai1.matches(".*\\b:#:\\b.*"))
			{
				
				mp_Group_Detai1=mp_Group_Detai1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Group_Detai1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Group_Detai1.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						
						String gno=mp_Sale_Det[0].toUpperCase();
						gno=gno.replace("GNO_#_", "");
						String mpstr="Select * from [group] where gno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{gno});
						// Only groups that are not yet defined locally are inserted
						if(cs.getCount()<=0)
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"group");
                            
							try
							{
								db.execSQL(mpstr);
								groupstatus+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"group");
								db.execSQL(mpstr);
								groupstatus+=1;
							}
								
						}
						
					}
				}
				
			}
			else if(!(mp_Group_Detai1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					 Toast.makeText(context1, "No Group Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					 Toast.makeText(context1, "Group updated successfully.", Toast.LENGTH_LONG).show();								
				}
				return;
			}
			
			else
			{
				mp_Group_Detai1=mp_Group_Detai1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Group_Detai1=mp_Group_Detai1.replace("PMSPER", "%");
				
				mp_Group_Detai1 = MpCheckString.mpFillSplCharacter(mp_Group_Detai1);
				String mp_Sale_Det[]=mp_Group_Detai1.split("::");
				String gno=mp_Sale_Det[0].toUpperCase();
				gno=gno.replace("GNO_#_", "");
				String mpstr="Select * from [group] where gno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{gno});
				if(cs.getCount()<=0)
				{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det,"group");
                    try
					{
						db.execSQL(mpstr);
						groupstatus+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"group");
						db.execSQL(mpstr);
						groupstatus+=1;
					}									
				}
			}
						
			String methodname="mpReturnTableDetailsGroupOth";
			String tablename="GROUP";
			int stindex=stindex1+20;
			mpUpdateGroupFromServer1 task5 = new mpUpdateGroupFromServer1(methodname,tablename,stindex);
			task5.execute();
			db.close();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateJournal(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
						String mpstr="Select * from journal where mno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{mno});
						if(cs.getCount()>0)
						{
							mpstr="delete from journal where mno=?";
							db.execSQL(mpstr, new Object[]{mno});
						}
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journal");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"journal");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(mp_Money_Detail1.matches(".*\\b::\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
				String mpstr="Select * from journal where mno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				if(cs.getCount()>0)
				{
					mpstr="delete from journal where mno=?";
					db.execSQL(mpstr, new Object[]{mno});
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journal");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						
						mpCheckAndAddFieldAll(mp_Sale_Det,"journal");
						db.execSQL(mpstr);
						prodcount+=1;
					}									
				}catch(Exception e3)
				{
					
				}
			}
			else
			{
				return;
			}
			
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
			String tablename="journal";
			String filename="journal";
			int stindex=stindex1+20;
			mpGetJournalFromServer task1 = new mpGetJournalFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}

	@SuppressLint("DefaultLocale")
	protected void mpUpdateJournalDetail(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			String sale_inv="";
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String prevmno="";
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				
				if(sale_inv.matches(".*\\b:::\\b.*"))
				{
				}	
				
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
                        String mpstr;
						// Existing detail rows are cleared once per voucher before its rows are inserted
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr="Select * from journaldetail where mno=?";
							Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				
							if(cs.getCount()>0)
							{
								mpstr="delete from journaldetail where mno=?";
								db.execSQL(mpstr, new Object[]{mno});
							}
							prevmno=mno;
						}
						
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journaldetail");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								
								mpCheckAndAddFieldAll(mp_Sale_Det,"journaldetail");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(!(mp_Money_Detail1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					Toast.makeText(context1, "Journal No Record Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					Toast.makeText(context1, "Journal updated successfully.", Toast.LENGTH_LONG).show();	
				}
				
			}
			
			else
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
                String mpstr;
				if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
				{
					mpstr="Select * from journaldetail where mno=?";
					Cursor cs=db.rawQuery(mpstr, new String[]{mno});
		
					if(cs.getCount()>0)
					{
						mpstr="delete from journaldetail where mno=?";
						db.execSQL(mpstr, new Object[]{mno});
					}
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"journaldetail");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						
						mpCheckAndAddFieldAll(mp_Sale_Det,"journaldetail");
						db.execSQL(mpstr);
						prodcount+=1;
					}
									
				}catch(Exception e3)
				{
					
				}
				
			}
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}	

	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateMJournal(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
						String mpstr="Select * from Mjournal where mno=?";
						Cursor cs=db.rawQuery(mpstr, new String[]{mno});
						if(cs.getCount()>0)
						{
							mpstr="delete from Mjournal where mno=?";
							db.execSQL(mpstr, new Object[]{mno});
						}
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournal");
														
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournal");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(mp_Money_Detail1.matches(".*\\b::\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
				String mpstr="Select * from Mjournal where mno=?";
				Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				if(cs.getCount()>0)
				{
					mpstr="delete from Mjournal where mno=?";
					db.execSQL(mpstr, new Object[]{mno});
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournal");
					
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournal");
						db.execSQL(mpstr);
						prodcount+=1;
					}									
				}catch(Exception e3)
				{
					
				}
			}
			else
			{
				return;
			}
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
			String tablename="Mjournal";
			String filename="mjournal";
			int stindex=stindex1+20;
			mpGetMJournalFromServer task1 = new mpGetMJournalFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute();
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateMJournalDetail(String mp_Money_Detail1,int stindex1)
	{
		try
		{
			String sale_inv="";
			db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String prevmno="";
			int prodcount=0;
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1=mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1=mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				
				if(sale_inv.matches(".*\\b:::\\b.*"))
				{
				}	
				
				String mp_Sale_Dt[]=mp_Money_Detail1.split(":#:");
				
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String mp_Sale_Det[]=mp_Sale_Dt[i].split("::");
						String mno=mp_Sale_Det[0].toUpperCase();
						mno=mno.replace("MNO_#_", "");
                        String mpstr;
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr="Select * from Mjournaldetail where mno=?";
							Cursor cs=db.rawQuery(mpstr, new String[]{mno});
				
							if(cs.getCount()>0)
							{
								mpstr="delete from Mjournaldetail where mno=?";
								db.execSQL(mpstr, new Object[]{mno});
							}
							prevmno=mno;
						}
						
						try
						{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournaldetail");
							
							try
							{
								db.execSQL(mpstr);
								prodcount+=1;
							}
							catch(Exception e1)
							{
								
								mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournaldetail");
								db.execSQL(mpstr);
								prodcount+=1;
							}
						}catch(Exception e2)
						{
							
						}
					}
				}
			}
			else if(!(mp_Money_Detail1.matches(".*\\b::\\b.*")))
			{
				if(stindex1==0)
				{
					Toast.makeText(context1, "MJournal No Record Found for update.", Toast.LENGTH_LONG).show();	
				}
				else
				{
					Toast.makeText(context1, "MJournal updated successfully.", Toast.LENGTH_LONG).show();	
				}
				
			}
			
			else
			{
				mp_Money_Detail1=mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
				mp_Money_Detail1=mp_Money_Detail1.replace("PMSPER", "%");
				mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
				String mp_Sale_Det[]=mp_Money_Detail1.split("::");
				String mno=mp_Sale_Det[0].toUpperCase();
				mno=mno.replace("MNO_#_", "");
                String mpstr;
				if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
				{
					mpstr="Select * from Mjournaldetail where mno=?";
					Cursor cs=db.rawQuery(mpstr, new String[]{mno});
		
					if(cs.getCount()>0)
					{
						mpstr="delete from Mjournaldetail where mno=?";
						db.execSQL(mpstr, new Object[]{mno});
					}
				}
				
				try
				{
                    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"Mjournaldetail");
					try
					{
						db.execSQL(mpstr);
						prodcount+=1;
					}
					catch(Exception e1)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"Mjournaldetail");
						db.execSQL(mpstr);
						prodcount+=1;
					}
									
				}catch(Exception e3)
				{
					
				}
				
			}
			
		}catch(Exception e)
		{
			String p_details = e.toString();
			Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();	
		}
		
	}	

	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateVoucher(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno;
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from voucher where mno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from voucher where mno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucher");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "voucher");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				mpstr = "Select * from voucher where mno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from voucher where mno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucher");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "voucher");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "voucher";
			filename = "voucher";
			stindex = stindex1+20;
			mpGetVoucherFromServer task1 = new mpGetVoucherFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
		}catch(Exception e){
			String p_details = e.toString();
			
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateVoucherDetail(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno = "";
			String prevmno = "";
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				if(invno.matches(".*\\b:::\\b.*")){
					
				}
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
							mpstr = "Select * from voucherdetail where mno=?";
							Cursor cs = db.rawQuery(mpstr, new String[]{invno});
							if(cs.getCount()>0){
								mpstr="delete from voucherdetail where mno=?";
								db.execSQL(mpstr, new Object[]{invno});
							}
							prevmno = invno;
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucherdetail");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "voucherdetail");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
					mpstr = "Select * from voucherdetail where mno=?";
					Cursor cs = db.rawQuery(mpstr, new String[]{invno});
					if(cs.getCount()>0){
						mpstr="delete from voucherdetail where mno=?";
						db.execSQL(mpstr, new Object[]{invno});
					}
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucherdetail");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "voucherdetail");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				if(stindex1==0){
					
					Toast tst = Toast.makeText(context1, "Voucher No Record Found for update.",1);
					tst.show();
				}else{
					Toast tst = Toast.makeText(context1, "Voucher updated successfully.",1);
					tst.show();
				}
			}
		}catch(Exception e){
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateFooter(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno;
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from footer where mno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from footer where mno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footer");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "footer");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				mpstr = "Select * from footer where mno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from footer where mno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footer");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "footer");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "footer";
			filename = "footer";
			stindex = stindex1+20;
			mpGetFooterFromServer task1 = new mpGetFooterFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
		}catch(Exception e){
			String p_details = e.toString();
			
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateFooterDetail(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno = "";
			String prevmno = "";
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				if(invno.matches(".*\\b:::\\b.*")){
					
				}
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
							mpstr = "Select * from footerdetail where mno=?";
							Cursor cs = db.rawQuery(mpstr, new String[]{invno});
							if(cs.getCount()>0){
								mpstr="delete from footerdetail where mno=?";
								db.execSQL(mpstr, new Object[]{invno});
							}
							prevmno = invno;
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footerdetail");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "footerdetail");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
					mpstr = "Select * from footerdetail where mno=?";
					Cursor cs = db.rawQuery(mpstr, new String[]{invno});
					if(cs.getCount()>0){
						mpstr="delete from footerdetail where mno=?";
						db.execSQL(mpstr, new Object[]{invno});
					}
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footerdetail");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "footerdetail");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				if(stindex1==0){
					
					Toast tst = Toast.makeText(context1, "Footer No Record Found for update.",1);
					tst.show();
				}else{
					
					Toast tst = Toast.makeText(context1, "Footer updated successfully.",1);
					tst.show();
				}
			}
		}catch(Exception e){
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdatePurchase(String mp_Sale_Detail1, int stindex1){
		String[] mp_Sale_Det;
		
		try {
			String sale_inv = "";
			String invno = "";
			String mpstr;
			int prodcount = 0;
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("%", "PMSPER");
			mp_Sale_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1);
			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");
						mpstr = "Select * from purchase where sno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from purchase where sno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchase");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "purchase");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
						if(sale_inv=="")
							sale_inv = invno;
						else
							sale_inv += ":::" + invno;
					}
				}
			}else if(mp_Sale_Detail1.matches(".*\\b::\\b.*")){
				mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");
				mpstr = "Select * from purchase where sno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from purchase where sno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchase");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "purchase");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
				if(sale_inv=="")
					sale_inv = invno;
				else
					sale_inv += ":::" + invno;
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "purchase";
			filename = "purchase";
			stindex = stindex1+20;
			mpGetPurchaseFromServer task1 = new mpGetPurchaseFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
			db.close();
		} catch (Exception e) {
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}

/**
 * Handlers that write purchase, stock and transfer-out data into the local database
 * and then start the matching server sync tasks.
 */



    @SuppressLint("DefaultLocale")
    protected void mpUpdatePurchaseDetail(String mp_Sale_Detail1, int stindex1) {



        try {

            String[] mp_Sale_Dt;
            String mpstr = "", filename = "", methodname = "", tablename = "", sale_inv = "", previnvno = "";
            int prodcount = 0, rtfilename = 0, stindex = stindex1;
            String mp_Sale_Detail = mp_Sale_Detail1;
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);


            // Mark empty fields and percent signs so they survive the special character handling
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {

                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                sale_inv.matches(".*\\b:::\\b.*");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");

                        if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                            mpstr = "Select * from purchasedetail where sno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if(cs.getCount()>0) {
                                mpstr = "delete from purchasedetail where sno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchasedetail");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "purchasedetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                    }

                }
                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "purchase";
                rtfilename = 0;

                mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                mpdatts.execute();



            } else {
                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "purchase";
                rtfilename = 0;
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {

                    String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");

                    if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                        mpstr = "Select * from purchasedetail where sno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {
                            mpstr = "delete from purchasedetail where sno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                    }


                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchasedetail");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "purchasedetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }



                    mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                } else {
                    mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                }
            }


        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }

    protected void mpUpdateStock_pur(String mp_Stock_Detail1, int stindex1) {


        try {

            String[] mp_Sale_Dt = null, mp_Sale_Det;

            String mpstr = "";
            Cursor cs;



            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));


            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                mp_Sale_Dt = mp_Stock_Detail.split(":#:");


                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");


                        String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");


                        String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");


                        mpstr = "Select * from stock where pno1=? and batchno=?";
                        cs = db.rawQuery(mpstr, new String[]{pno1, batchno});
                        if (cs.getCount() > 0) {

                            mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+") + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr, new Object[]{pno1, batchno});

                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr, new Object[]{pno1, batchno});

                            }

                        } else {


                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");

                            try {
                                db.execSQL(mpstr);

                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr);

                            }
                        }

                    }


                }


            } else {

                if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");


                    String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");


                    mpstr = "Select * from stock where pno1=? and batchno=?";
                    cs = db.rawQuery(mpstr, new String[]{pno1, batchno});
                    if (cs.getCount() > 0) {

                        mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+") + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr, new Object[]{pno1, batchno});

                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr, new Object[]{pno1, batchno});

                        }


                    } else {


                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");

                        try {
                            db.execSQL(mpstr);

                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);

                        }
                    }

                } else {


                    if (stindex1 == 0) {
                        Toast.makeText(context1, "Purchase No Record Found for update.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Purchase updated successfully.", Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }


    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateTout(String mp_Sale_Detail1, int stindex1) {

        try {

            String mpstr = "", filename = "", methodname = "", tablename = "";
            String[] mp_Sale_Dt, mp_Sale_Det;

            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));


            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {


                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");


                        mpstr = "Select * from transferout where invno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {
                            mpstr = "delete from transferout where invno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferout");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "transferout");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                        if (sale_inv == "") {
                            sale_inv = invno;
                        } else {
                            sale_inv = sale_inv + ":::" + invno;
                        }

                    }
                }


            } else {
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {


                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");


                    mpstr = "Select * from transferout where invno=?";
                    Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                    if(cs.getCount()>0) {
                        mpstr = "delete from transferout where invno=?";
                        db.execSQL(mpstr, new Object[]{invno});
                    }



                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferout");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "transferout");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }


                    if (sale_inv != "") {
                        sale_inv = sale_inv + ":::" + invno;
                    }
                } else {
                    return;
                }
            }

            filename = "transferout";
            methodname = "mpReturnTableDetailsFromAllOth";
            tablename = "transferout";

            int rtfilename = 0;
            stindex1 = stindex1 + 20;
            mpGetToutFromServer mpdatts = new mpGetToutFromServer(methodname, tablename, filename, stindex1, rtfilename);
            mpdatts.execute();
            db.close();
        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }


    @SuppressLint("DefaultLocale")
    protected void mpUpdateToutDetail(String mp_Sale_Detail1, int stindex1) {


        try {

            String mpstr = "", filename = "", methodname = "", tablename = "";
            String[] mp_Sale_Dt, mp_Sale_Det;

            String sale_inv = "", previnvno = "";
            int prodcount = 0, rtfilename = 0, stindex = stindex1;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {


                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");


                sale_inv.matches(".*\\b:::\\b.*");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");


                        String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");

                        if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                            mpstr = "Select * from transferoutdetail where invno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if(cs.getCount()>0) {
                                mpstr = "delete from transferoutdetail where invno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferoutdetail");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "transferoutdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                    }
                }

                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "transferout";
                rtfilename = 0;

                mpUpdateStockFromServerAfterTout mpdatts = new mpUpdateStockFromServerAfterTout(methodname, tablename, filename, stindex, rtfilename);
                mpdatts.execute();


            } else {

                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "transferout";
                rtfilename = 0;
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {


                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");

                    if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {

                        mpstr = "Select * from transferoutdetail where invno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {

                            mpstr = "delete from transferoutdetail where invno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }

                    }


                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferoutdetail");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "transferoutdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }

                    mpUpdateStockFromServerAfterTout mpdatts = new mpUpdateStockFromServerAfterTout(methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();

                } else {
                    mpUpdateStockFromServerAfterTout mpdatts = new mpUpdateStockFromServerAfterTout(methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                }


            }


        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }

	

	
	protected void mpUpdateStock_tout(String mp_Stock_Detail1,int stindex1)
	{
		try
		{
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     // ":#:" separates records and "::" separates fields; empty values and '%' are masked so the splits keep them
		     String mp_Stock_Detail=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Stock_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 String mp_sale_str=mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_sale_str.matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
							 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							 String mpstr = "Select * from stock where pno1=? and batchno=?";
							
							 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
								if (cs.getCount() > 0) 
								{
															
										mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
										mpstr=mpstr+ " where pno1=? and batchno=?";
									    try
									    {
									      db.execSQL(mpstr, new Object[] { pno1, batchno });
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
									    }
								} 
								else 
								{
									    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
									    try
									    {
									      db.execSQL(mpstr);
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	  db.execSQL(mpstr);
									    }
								}
						}
				 }
			 }
			 else if(!mp_Stock_Detail.matches(".*\\b::\\b.*"))
			 {
				 if (stindex1 != 0) 
				 {
					 Toast.makeText(context1, "Transferout updated successfully.",
						     Toast.LENGTH_LONG).show();
				 }
				 else
				 {
					 Toast.makeText(context1, "Transferout No Record Found for update.",
						     Toast.LENGTH_LONG).show();
				 }
			 }
			 else
			 {
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::"); 
				 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
				 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				 
				 String mpstr = "Select * from stock where pno1=? and batchno=?";
				 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
				 if (cs.getCount() > 0) 
				 {
							
					 	mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","-");
						mpstr=mpstr+ " where pno1=? and batchno=?";
						try
					    {
					      db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
					    }
				 } 
				 else 
				 {
					    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					    try
					    {
					      db.execSQL(mpstr);
						}
					    catch(Exception e)
					    {
					    	 
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr);
					    }			 
				 } 		    		
			 }
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateTin(String mp_Sale_Detail1,int stindex1)
	{
		try
		{
		 	 int prodcount=0;
			 String sale_inv="";
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 
				 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
							 String mpstr = "Select * from transferin where sno=?";
							 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								if (cs.getCount() > 0) 
								{
									mpstr = "delete from transferin where sno=?";
									db.execSQL(mpstr, new Object[] { invno });
								}
								try
								{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferin");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferin");
								    	  db.execSQL(mpstr);
								    	  prodcount++;
								    			
								    }
								}
								catch(Exception e)
								{
								}
								if(sale_inv=="")
								{
									sale_inv=invno;
								}
								else
								{
									sale_inv=sale_inv+":::"+invno;	
								}
								
							
						}
				 }
			 }
			 else if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
					String mpstr = "Select * from transferin where sno=?";
					 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
					 if (cs.getCount() > 0) 
					 {
						mpstr = "delete from transferin where sno=?";
						db.execSQL(mpstr, new Object[] { invno });
					 }
					 
						try
						{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferin");
							    try
							    {
							      db.execSQL(mpstr);
								  prodcount++;
								}
							    catch(Exception e)
							    {
							    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferin");
							    	 db.execSQL(mpstr);
							    	 prodcount++;
							    }
						}
						catch(Exception e)
						{
						}
						if(sale_inv !="")
						{
										sale_inv=sale_inv+":::"+invno;	
						}
						
			 }
			 else
			 {
				 return;
			 }
			 
			 int rtfilename =0;
			 String methodname="mpReturnTableDetailsFromAllOth";
		        String tablename="transferin";
        		String filename="transferin";
        		int stindex=stindex1+20;
        		mpGetTinFromServer task=new mpGetTinFromServer(methodname,tablename,filename,stindex,rtfilename);
        		task.execute();
			 db.close();
				   
			
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		}
	}
	
	
	
			
	@SuppressLint("DefaultLocale")
	protected void mpUpdateTinDetail(String mp_Sale_Detail1,int stindex1)
	{
		 try
		 {
				 String sale_inv="";
				 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
                 Context.MODE_PRIVATE, null);
				 String previnvno="";
				 int prodcount=0;
				 int stindex=stindex1;
				 String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");
				 
				 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
				 {
					
					 
					 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
					 if(sale_inv.matches(".*\\b:::\\b.*"))
					 {
						
					 }
					 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
					 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) 
					 {
						 if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						 {
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
							 String mpstr;
									// clear the old detail rows only once per invoice number
									if (previnvno.toUpperCase().equals(invno.toUpperCase()))
									{
											 
									}
									else
									{
										 mpstr = "Select * from transferindetail where sno=?";
										 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
										 if (cs.getCount() > 0) 
										 {
											mpstr = "delete from transferindetail where sno=?";
											db.execSQL(mpstr, new Object[] { invno });
										 } 
										 previnvno=invno;
									}
									try
									{
											mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferindetail");
										    try
										    {
										      db.execSQL(mpstr);
											  prodcount++;
											}
										    catch(Exception e)
										    {
										    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferindetail");
										    	 db.execSQL(mpstr);
										    	 prodcount++;
										    		
										    }
									}
									catch(Exception e)
									{
									}
							
						}
					 }
					 int rtfilename =0;
					 String methodname="mpReturnTableDetailsFromAllOth";
					 String tablename="stock";
			         String filename="transferin";
					 mpUpdateStockFromServerAfterTin task=new mpUpdateStockFromServerAfterTin(methodname,tablename,filename,stindex,rtfilename);
					 task.execute();
					 
				   
				 }
				 else
				 {
					 
					 int rtfilename =0;
					 String methodname="mpReturnTableDetailsFromAllOth";
					 String tablename="stock";
			         String filename="transferin";
					 mpUpdateStockFromServerAfterTin task=new mpUpdateStockFromServerAfterTin(methodname,tablename,filename,stindex,rtfilename);
					 
					 if(!mp_Sale_Detail.matches(".*\\b::\\b.*"))
					 {
						 task.execute();
					 }
					 else
					 {
						 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
						 String invno=mp_Sale_Det[0].toUpperCase().replace("SNO_#_", ""); 
						
						 String mpstr = "";
						 if (previnvno.toUpperCase().equals(invno.toUpperCase()))
							{
									 
							}
							else
							{
								 mpstr = "Select * from transferindetail where sno=?";
								 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								 if (cs.getCount() > 0) 
								 {
									mpstr = "delete from transferindetail where sno=?";
									db.execSQL(mpstr, new Object[] { invno });
								 } 
							}
							try
							{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"transferindetail");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"transferindetail");
								    	 db.execSQL(mpstr);
								    	 prodcount++;
								    		
								    }
							}
							catch(Exception e)
							{
							}
							task.execute();
						
					 }
					 
				 }
				 
			
		 }
		 catch(Exception e)
		 {
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		 }
		 
	}
	 
		protected void mpUpdateStock_tin(String mp_Stock_Detail1,int stindex1)
	{
		try
		{
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
             Context.MODE_PRIVATE, null);
		
		     String mp_Stock_Detail=MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Stock_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 String mp_sale_str=mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_sale_str.matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
							 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
							 String mpstr = "Select * from stock where pno1=? and batchno=?";
							
							 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
								if (cs.getCount() > 0) 
								{
															
										mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","+");
										mpstr=mpstr+ " where pno1=? and batchno=?";
									    try
									    {
									      db.execSQL(mpstr, new Object[] { pno1, batchno });
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
									    }
								} 
								else 
								{
									    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
									    try
									    {
									      db.execSQL(mpstr);
										}
									    catch(Exception e)
									    {
									    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
									    	  db.execSQL(mpstr);
									    }
								}
						}
				 }
			 }
			 else if(!mp_Stock_Detail.matches(".*\\b::\\b.*"))
			 {
				 if (stindex1 != 0) 
				 {
					 Toast.makeText(context1, "Transferin updated successfully.",
						     Toast.LENGTH_LONG).show();
				 }
				 else
				 {
					 Toast.makeText(context1, "Transferin No Record Found for update.",
						     Toast.LENGTH_LONG).show();
				 }
			 }
			 else
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::"); 
				 String pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", ""); 
				 String batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				 String mpstr = "Select * from stock where pno1=? and batchno=?";
				 Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
				if (cs.getCount() > 0) 
				{
										
						mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock","+");
						mpstr=mpstr+ " where pno1=? and batchno=?";
					    try
					    {
					      db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	 db.execSQL(mpstr, new Object[] { pno1, batchno });
					    }
				} 
				else 
				{
					    mpstr = mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					    try
					    {
					      db.execSQL(mpstr);
						}
					    catch(Exception e)
					    {
					    	 mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
					    	  db.execSQL(mpstr);
					    }
				}
						    			
			 }
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
		}
	}
	@SuppressLint("DefaultLocale")
	protected void mpUpdateCredit(String mp_Sale_Detail1,int stindex1)
	{
		try
		{
		 	 int prodcount=0;
		 	 
			 String sale_inv="";
			 
			 db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,
              Context.MODE_PRIVATE, null);
		
		     String mp_Sale_Detail=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));		 
			 if(mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			 {
				 
				 String mp_sale_str=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");				 
				 String[] mp_Sale_Dt = mp_sale_str.split(":#:");
				 for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {
						
						if(mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
						{
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
							 mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
							 mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);		    
							 String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
							 String invno=mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", ""); 
							 String mpstr = "Select * from credit where creditno=?";
							 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
								if (cs.getCount() > 0) 
								{
									mpstr = "delete from credit where creditno=?";
									db.execSQL(mpstr, new Object[] { invno });
								}
								try
								{
									mpstr=mpPrepareInsertQuery(mp_Sale_Det,"credit");
								    try
								    {
								      db.execSQL(mpstr);
									  prodcount++;
									}
								    catch(Exception e)
								    {
								    	 mpCheckAndAddFieldAll(mp_Sale_Det,"credit");
								    	 db.execSQL(mpstr);
								    	 prodcount++;
								    		
								    }
								 
								}
								catch(Exception e)
								{
								}
								if(sale_inv=="")
								{
									sale_inv=invno;
								}
								else
								{
									sale_inv=sale_inv+":::"+invno;	
								}			
						}
				 }
				 int rtfilename =0;
				 String methodname="mpReturnTableDetailsFromAllOth";
				 String tablename="credit";
		         String filename="credit";
		         int stindex=stindex1+20;
					
				 mpGetCreditFromServer task=new mpGetCreditFromServer(methodname,tablename,filename,stindex,rtfilename);
				 task.execute();
				 		 
				 db.close();  

			 }
			 else if(mp_Sale_Detail.matches(".*\\b::\\b.*"))
			 {
				 
				 String[] mp_Sale_Det=MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				 String invno=mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", ""); 
				
					String mpstr = "Select * from credit where creditno=?";
					 Cursor cs = db.rawQuery(mpstr, new String[] { invno });
					 if (cs.getCount() > 0) 
					 {
						mpstr = "delete from credit where creditno=?";
						db.execSQL(mpstr, new Object[] { invno });
					 } 
					 
					 
						try
						{
								mpstr=mpPrepareInsertQuery(mp_Sale_Det,"credit");
							    try
							    {
							      db.execSQL(mpstr);
								  prodcount++;
								}
							    catch(Exception e)
							    {
							    	 mpCheckAndAddFieldAll(mp_Sale_Det,"credit");
							    	 db.execSQL(mpstr);
							    	 prodcount++;
							    			
							    }
							 
						}
						catch(Exception e)
						{
						}
						if(sale_inv !="")
						{
										sale_inv=sale_inv+":::"+invno;	
						}
						
				 int rtfilename =0;
				 String methodname="mpReturnTableDetailsFromAllOth";
				 String tablename="credit";
		         String filename="credit";
		         int stindex=stindex1+20;
					
				 mpGetCreditFromServer task=new mpGetCreditFromServer(methodname,tablename,filename,stindex,rtfilename);
				 task.execute();		 
				 db.close();
				 
			 }
		    
		}
		catch(Exception e)
		{
			 String p_details1=e.toString();
				Toast.makeText(context1, p_details1,
					     Toast.LENGTH_LONG).show(); 
				
			 		
		}
	}

    @SuppressLint("DefaultLocale")
    protected void mpUpdateCreditDetail(String mp_Sale_Detail, int arvitemcount) {
        try {
            int i;
            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            String previnvno = "";
            int stindex = arvitemcount;
            // Mark empty values so the separators stay intact while special characters are replaced
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                sale_inv.matches(".*\\b:::\\b.*");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                            String mpstr = "Select * from creditdetail where creditno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if (cs.getCount() > 0) {
                                mpstr = "delete from creditdetail where creditno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }
                        try {

                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "creditdetail");
                            try {
                                db.execSQL(mpstr);

                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "creditdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;

                            }
                        } catch (Exception e) {

                        }
                    }
                }

                int rtfilename = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "credit";
                mpUpdateStockFromServerAfterTin task = new mpUpdateStockFromServerAfterTin(methodname, tablename, filename, stindex, rtfilename);
                task.execute();

            } else {
                i = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "credit";
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    mpUpdateStockFromServerAfterCredit task = new mpUpdateStockFromServerAfterCredit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                    if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                        String mpstr = "Select * from creditdetail where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from creditdetail where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }

                    }
                    try {

                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "creditdetail");
                        try {
                            db.execSQL(mpstr);

                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "creditdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;

                        }
                    } catch (Exception e) {

                    }
                    mpUpdateStockFromServerAfterCredit task = new mpUpdateStockFromServerAfterCredit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }


            }



        } catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }
    protected void mpUpdateStock_credit(String mp_Stock_Detail, int q) {
        String[] mp_Sale_Det;
        try {
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Stock_Detail = mp_Stock_Detail.replace("%", "PMSPER");
            mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail);
            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                String mp_Sale_Detail1 = mp_Stock_Detail;
                String[] mp_Sale_Dt = mp_Stock_Detail.split(":#:");
                for (int k = 0; k <= mp_Sale_Dt.length - 1; k++) {
                    if (mp_Sale_Detail1.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[k] = mp_Sale_Dt[k].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[k] = mp_Sale_Dt[k].replace("PMSPER", "%");
                        mp_Sale_Dt[k] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[k]);
                        mp_Sale_Det = mp_Sale_Dt[k].split("::");
                        String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
                        String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
                        String mpstr1 = "Select * from stock where pno1=? and batchno=?";

                        Cursor cs = db.rawQuery(mpstr1, new String[]{pno1, batchno});
                        if (cs.getCount() > 0) {
                            mpstr1 = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+");
                            mpstr1 = mpstr1 + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr1, new Object[]{pno1, batchno});
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr1, new Object[]{pno1, batchno});
                            }
                        } else {
                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
                            try {
                                db.execSQL(mpstr);
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr);
                            }

                        }

                    }
                }

            } else {
                if (!(mp_Stock_Detail.matches(".*\\b::\\b.*"))) {
                    if (q == 0) {
                        Toast.makeText(context1, "Credit No Record Found for update.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Credit updated successfully.", Toast.LENGTH_LONG).show();
                    }
                }
                else {

                    mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Stock_Detail = mp_Stock_Detail.replace("PMSPER", "%");
                    mp_Stock_Detail = MpCheckString.mpFillSplCharacter(mp_Stock_Detail);
                    mp_Sale_Det = mp_Stock_Detail.split("::");
                    String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
                    String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
                    String sqry = "Select * from stock where pno1=? and batchno=?";
                    Cursor cs = db.rawQuery(sqry, new String[]{pno1, batchno});
                    if (cs.getCount() > 0) {

                        String mpstr1 = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+");
                        mpstr1 = mpstr1 + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr1, new Object[]{pno1, batchno});
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr1, new Object[]{pno1, batchno});
                        }

                    } else {
                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
                        try {
                            db.execSQL(mpstr);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);
                        }
                    }
                }
            }
        }  catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }

    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateDebit(String mp_Sale_Detail, int arvitemcount) {
        String sale_inv = "";
        String invno = "";
        int i=0;
        int prodcount = 0;
        try{
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {
                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i]=  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        String mpstr = "Select * from debit where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from debit where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                        mpstr = "";
                        try {

                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debit");
                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "debit");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }
                        } catch (Exception e) {
                        }
                        if(sale_inv==""){
                            sale_inv = invno;
                        }
                        else{
                            sale_inv = sale_inv + ":::"  + invno ;
                        }
                    }
                    else{
                        continue;
                    }

                }
            }
            else {
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    return;

                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail=  MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");

                    String mpstr = "Select * from debit where creditno=?";
                    Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                    if (cs.getCount() > 0) {
                        mpstr = "delete from debit where creditno=?";
                        db.execSQL(mpstr, new Object[]{invno});
                    }

                    mpstr = "";
                    try {

                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debit");
                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "debit");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;


                        }
                    } catch (Exception e) {

                    }
                    if(sale_inv==""){
                        sale_inv = invno;
                    }
                    else{
                        sale_inv = sale_inv + ":::"  + invno ;
                    }

                }
            }

            int rtfilename = 0;
            String methodname = "mpReturnTableDetailsFromAllOth";
            String tablename = "debit";
            String filename = "debit";
            int stindex = arvitemcount + 20;
            mpGetDebitFromServer task = new mpGetDebitFromServer(methodname,tablename, filename, stindex,rtfilename);
            task.execute();
            db.close();
        }
        catch(Exception e){
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateDebitDetail(String mp_Sale_Detail, int arvitemcount) {
        try {
            int i;
            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            String previnvno = "";
            int stindex = arvitemcount;
            // Mark empty values so the separators stay intact while special characters are replaced
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                sale_inv.matches(".*\\b:::\\b.*");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                            String mpstr = "Select * from debitdetail where creditno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if (cs.getCount() > 0) {
                                mpstr = "delete from debitdetail where creditno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }

                            previnvno = invno;
                        }
                        try {

                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debitdetail");
                            try {
                                db.execSQL(mpstr);

                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "debitdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;

                            }
                        } catch (Exception e) {

                        }
                    }
                }
                int rtfilename = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "debit";
                mpUpdateStockFromServerAfterDebit task = new mpUpdateStockFromServerAfterDebit(methodname, tablename, filename, stindex, rtfilename);
                task.execute();

            } else {
                i=0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "debit";
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    mpUpdateStockFromServerAfterPurchase task = new mpUpdateStockFromServerAfterPurchase(methodname, tablename, filename, stindex, i);
                    task.execute();

                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                    if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                        String mpstr = "Select * from debitdetail where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from debitdetail where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                    }
                    try {

                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debitdetail");
                        try {
                            db.execSQL(mpstr);

                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "debitdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;

                        }
                    } catch (Exception e) {

                    }
                    mpUpdateStockFromServerAfterDebit task = new mpUpdateStockFromServerAfterDebit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }


            }




        } catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }



    // Lowers or inserts stock rows from a debit detail string.
    protected void mpUpdateStock_debit(String mp_Stock_Detail1, int stindex1) {

        try {

            // Open or create database
            String DBPATH2 = (DB_PATH1 + DB_NAME1);
            db = context1.openOrCreateDatabase(DBPATH2, 0, null);

            String mp_Stock_Detail = mp_Stock_Detail1;

            mp_Stock_Detail = mp_Stock_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");

            mp_Stock_Detail = mp_Stock_Detail.replace("%", "PMSPER");
            mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail);

            String[] mp_Sale_Dt;
            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {

                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                // For each record, check whether the stock row already exists. If yes then update otherwise insert new.
                mp_Sale_Dt = mp_Stock_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);

                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String pno1 = mp_Sale_Det[0].toUpperCase()
                                .replace("PNO1_#_", "");
                        String batchno = mp_Sale_Det[1].toUpperCase()
                                .replace("BATCHNO_#_", "");

                        String mpstr;
                        Object[] mpWhereArgs = new Object[]{mpSqlValue(pno1), batchno};
                        if (mpStockRowExists(mpWhereArgs)) {

                            mpstr = mpPrepareUpdateQueryForStockAndProduct(
                                    mp_Sale_Det, "stock", "-")
                                    + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr, mpWhereArgs);
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr, mpWhereArgs);
                            }

                        } else {

                            // Insert data when in stock table perticular
                            // product is not exists.

                            mpstr = mpPrepareInsertQuery(mp_Sale_Det,
                                    "STOCK");

                            try {
                                db.execSQL(mpstr);

                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr);
                            }

                        }
                    }
                }

            } else {
                if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                    mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Stock_Detail = mp_Stock_Detail.replace("PMSPER", "%");

                    mp_Stock_Detail = MpCheckString.mpFillSplCharacter(mp_Stock_Detail);

                    String[] mp_Sale_Det = mp_Stock_Detail.split("::");

                    String pno1 = mp_Sale_Det[0].toUpperCase()
                            .replace("PNO1_#_", "");
                    String batchno = mp_Sale_Det[1].toUpperCase()
                            .replace("BATCHNO_#_", "");

                    String mpstr;
                    Object[] mpWhereArgs = new Object[]{mpSqlValue(pno1), batchno};
                    if (mpStockRowExists(mpWhereArgs)) {

                        mpstr = mpPrepareUpdateQueryForStockAndProduct(
                                mp_Sale_Det, "stock", "-")
                                + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr, mpWhereArgs);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr, mpWhereArgs);
                        }

                    } else {

                        // Insert data when in stock table perticular product is
                        // not exists.

                        mpstr = mpPrepareInsertQuery(mp_Sale_Det,
                                "STOCK");

                        try {
                            db.execSQL(mpstr);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);
                        }

                    }

                } else {
                    if (stindex1 == 0) {
                        Toast.makeText(context1, "Debit No Record Found for update.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Debit updated successfully.",
                                Toast.LENGTH_LONG).show();
                    }
                }

            }

        } catch (Exception e) {
            String p_details1 = e.toString();
            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }
    }

    private static Object mpSqlValue(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            // not an integer
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private boolean mpStockRowExists(Object[] whereArgs) {
        SQLiteStatement st = db.compileStatement(
                "Select count(*) from stock where pno1=? and batchno=?");
        try {
            for (int k = 0; k < whereArgs.length; k++) {
                Object v = whereArgs[k];
                if (v instanceof Long) {
                    st.bindLong(k + 1, (Long) v);
                } else if (v instanceof Double) {
                    st.bindDouble(k + 1, (Double) v);
                } else {
                    st.bindString(k + 1, String.valueOf(v));
                }
            }
            return st.simpleQueryForLong() > 0;
        } finally {
            st.close();
        }
    }

    private static String mpQuoteColumn(String name) {
        return "\"" + name.replace("'", "").replace("\"", "\"\"") + "\"";
    }

    // /It will prepare update query

    public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det,
                                                         String tablename, String optype) {

        String upqueryst = "UPDATE '" + tablename + "' SET ";

        for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {
            String[] coldet = mp_Sale_Det[j].split("_#_");
            if (j == 0) {

                if (coldet[0].replace("'", "").toUpperCase().equals("QUANTITY")) {

                    try {
                        // coldet[0] i.e Column Name and coldet[1] value.
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=quantity " + optype + "'" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=''";
                    }

                } else {
                    try {
                        // coldet[0] i.e Column Name and coldet[1] value.
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "='" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=''";
                    }
                }

            } else {

                if (coldet[0].replace("'", "").toUpperCase().equals("QUANTITY")) {
                    try {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=quantity " + optype + "'" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=''";
                    }

                } else {

                    try {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "='" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=''";
                    }
                }

            }

        } // end for.

        return upqueryst;
    }

    public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String licno = "";
        String licRet;

        public mpCheckLicenceNo(String licno1) {
            if (licno1 != "") {
                licno = licno1;
            }

        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();
            licRet = com1.mpCheckLicenceNoExist("asReturnValues", licno.toString(),1,1);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");
            Toast.makeText(context1, "Checking licence...", Toast.LENGTH_LONG)
                    .show();

            if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {

                Toast.makeText(context1, "1 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else if (licRet.toString().toUpperCase().trim()
                    .equals("SERVER NOT RESPONDING.")) {

                Toast.makeText(context1, "2 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(context1, "Valid Licence.", Toast.LENGTH_LONG)
                        .show();

                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_WORLD_READABLE);
                SharedPreferences.Editor edit1 = pref1.edit();

                edit1.clear();
                edit1.putString("companylicno", licRet);
                edit1.commit();

                mpClearTable();

                Toast.makeText(context1, "No data found.\nPlease click on refresh "+
                                "operator.",
                        Toast.LENGTH_LONG).show();

                try {
                    pref = context1.getSharedPreferences("MyPrefs",
                            Context.MODE_WORLD_READABLE);

                    String companylicno = pref.getString("companylicno", "");

                    mpCreateCompanyAfterValidate task2 = new mpCreateCompanyAfterValidate(companylicno);

                    task2.execute();
                } catch (Exception e) {
                    Toast.makeText(context1, e.toString(), Toast.LENGTH_SHORT)
                            .show();
                }

            }

            Log.i("AndroidExampleOutput", "----" + licRet);
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }

    }

    public class mpCreateCompanyAfterValidate extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String licno = "";
        String licRet;

        public mpCreateCompanyAfterValidate(String licno1) {
            if (licno1 != "") {
                licno = licno1;
            }

        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();

            licRet = com1.mpReturnCompDetails("mpReturnCompanyDetails",
                    licno.toString());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");

            if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {

                Toast.makeText(context1, "1 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else if (licRet.toString().toUpperCase().trim()
                    .equals("SERVER NOT RESPONDING.")) {

                Toast.makeText(context1, "2 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else {

                mpUpdateCompany(licRet, licno);

            }

            Log.i("AndroidExampleOutput", "----" + licRet);
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }

    }  
    
 // Fetches the credit table from the server, then its credit details.
    public class mpGetCreditFromServer extends AsyncTask<String, Void, Void> {

        public String TAG = "Qualalix";
        String mp_Sale_Detail = "";
        String methodname = "";
        String tablename = "";
        String filename = "";
        int stindex = 0;
        int rtfilename = 0;
        

        mpGetCreditFromServer() {

        }

        mpGetCreditFromServer(String methodname1, String tablename1) {
            methodname = methodname1;
            tablename = tablename1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1, int stindex1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1,
                                   int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1,
                                   String filename1, int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            filename = filename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            try {
                String companylicno = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_PRIVATE).getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(
                        methodname, companylicno, tablename, filename, stindex,
                        rtfilename);

            } catch (Exception e) {
                mp_Sale_Detail = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                if (!mp_Sale_Detail.equals("")) {

                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();

                        mpUpdateCredit(mp_Sale_Detail, stindex);

                        // Fetch the credit detail table.

                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";

                        String tablename = "Creditdetail";
                        String filename = "credit";

                        mpGetCreditDetailFromServer task1 = new mpGetCreditDetailFromServer(
                                methodname, tablename, filename, stindex, rtfilename);

                        task1.execute();

                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.",
                                Toast.LENGTH_LONG).show();
                    }

                }

            } catch (Exception e) {
                pg.mpDismissDialog();
                String sprev = e.getMessage();

                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");

        }

    }
    
    
  // //This will return Credit Detail Table from server.
    public class mpGetCreditDetailFromServer extends AsyncTask<String, Void, Void> {

        public String TAG = "Qualalix";

        String mp_Sale_Detail_ = "";
        String methodname = "";
        String tablename = "";
        String filename = "";
        int stindex = 0;
        int rtfilename = 0;

        mpGetCreditDetailFromServer() {

        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1) {
            methodname = methodname1;
            tablename = tablename1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1, int stindex1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1,
                                   int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1,
                                   String filename1, int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            filename = filename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            try {
                String companylicno = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_PRIVATE).getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(
                        methodname, companylicno, tablename, filename, stindex,
                        rtfilename);

            } catch (Exception e) {
                mp_Sale_Detail_ = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                if (!mp_Sale_Detail_.equals("") && !mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {

                    mpUpdateCreditDetail(mp_Sale_Detail_, stindex);
                }

            } catch (Exception e) {
                String sprev = e.getMessage();

                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");

        }

    }
    
	// Fetches the debit detail table from the server.
	public class mpGetDebitDetailFromServer extends
			AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";
		String mp_Sale_Detail_ = "";
		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetDebitDetailFromServer() {

		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1) {
			methodname = methodname1;
			tablename = tablename1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				int stindex1) {
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				int stindex1, int rtfilename1) {
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
			rtfilename = rtfilename1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				String filename1, int stindex1, int rtfilename1) {
			methodname = methodname1;
			tablename = tablename1;
			filename = filename1;
			stindex = stindex1;
			rtfilename = rtfilename1;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				String companylicno = context1.getSharedPreferences("MyPrefs",
						Context.MODE_PRIVATE).getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();

				mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(
						methodname, companylicno, tablename, filename, stindex,
						rtfilename);

			} catch (Exception e) {
				mp_Sale_Detail_ = e.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				if (!mp_Sale_Detail_.equals("")&& !mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
					
					mpUpdateDebitDetail(mp_Sale_Detail_, stindex);
				}

			} catch (Exception e) {
	
				String sprev = e.getMessage();

				Toast.makeText(context1, "1 " + e.toString(),
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");

		}

	}




	
	/**
	 * This task looks up the ecom website for the stored company licence number. On a usable reply
	 * it saves the website under "ecomwebsite", clears the table, and starts company creation.
	 * Both rejected replies show the same invalid-licence message.
	 */
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> {
		String ecomwebsite;

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();

			// The preferences are read on the background thread and assigned to the shared outer
			// field, which onPostExecute reuses.
			pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			// A missing licence number is sent as an empty string rather than skipping the call.
			String companylicno = pref.getString("companylicno", "");

			ecomwebsite = com1.mpRetunEcomWebsite("mpReturnEcomWebsite", companylicno);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");

			// ecomwebsite is dereferenced without a null check, so the licence call must return a
			// string. The text "anyType{}" is matched case-insensitively and treated as an invalid
			// licence.
			if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(context1, "Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(context1, "Invalid licence.", Toast.LENGTH_LONG).show();
			} else {
				// These locals shadow the outer pref1 and edit1 fields, so the outer fields stay
				// unassigned by this path.
				SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();

				edit1.putString("ecomwebsite", ecomwebsite);

				// commit() writes synchronously on the UI thread. The stored website is therefore
				// on disk before the table is cleared and the follow-up task starts.
				edit1.commit();

				// Clearing runs only after a reply that is neither of the two rejected values. A
				// failed lookup leaves existing rows untouched.
				mpClearTable();
				Toast.makeText(context1, "No data found.\nPlease click on refresh operator.", Toast.LENGTH_LONG)
						.show();

				// This reads the outer pref field, which doInBackground assigned earlier.
				// AsyncTask always runs onPostExecute after doInBackground, so pref is set by this
				// point.
				String companylicno = pref.getString("companylicno", "");

				// This chains the next step with the same licence number that was sent to the
				// server.
				mpCreateCompanyAfterValidate task = new mpCreateCompanyAfterValidate(companylicno);
				task.execute();

			}

		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	
	/**
	 * This task downloads a debit page starting at stindex. It hands the reply to mpUpdateDebit,
	 * then starts the debitdetail download for the same stindex, so header rows are processed
	 * before their detail rows.
	 */
	public class mpGetDebitFromServer extends AsyncTask<String, Void, Void> {
		String mp_Sale_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetDebitFromServer() {

		}

		mpGetDebitFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetDebitFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		/**
		 * Constructors that leave filename unset send an empty filename. Unset ints are sent as 0.
		 */
		mpGetDebitFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetDebitFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			// Each task creates its own MpWeSCallForSale and rereads the licence number, so a
			// licence change between chained tasks is picked up by later steps.
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				// Any exception becomes its text as the result. It is not empty and not the
				// not-responding text, so onPostExecute passes it on to the update method like a
				// normal reply.
				mp_Sale_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// An empty reply does nothing at all. No toast is shown, and the next step is not
				// chained.
				if (!mp_Sale_Detail.equals("")) {
					if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
						// The dialog is dismissed before parsing, so it closes even if
						// mpUpdateDebit throws. The catch block dismisses it as well.
						pg.mpDismissDialog();

						mpUpdateDebit(mp_Sale_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "debitdetail";
						String filename = "debit";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						// rtfilename is reset to 0 for the detail request, while stindex carries
						// over from this task.
						mpGetDebitDetailFromServer task = new mpGetDebitDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {
						pg.mpDismissDialog();

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}

			} catch (Exception ex) {
				pg.mpDismissDialog();
				String error = ex.getMessage();
				// The message from getMessage is overwritten here. Only the "1 " prefix plus
				// toString reaches the toast.
				error = "1 " + ex.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This task downloads journal rows and then chains the journaldetail download for the same
	 * stindex. Unlike the debit task, it never touches the progress dialog.
	 */
	public class mpGetJournalFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetJournalFromServer() {

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// The journal rows are updated before the detail task is created. If the
						// update throws, the detail download is skipped.
						mpUpdateJournal(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "journaldetail";
						String filename = "journal";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetJournalDetailFromServer task = new mpGetJournalDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}

			} catch (Exception ex) {
				String error = ex.getMessage();
				error = "1 " + ex.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This is the last step of the journal chain. It hands the reply to mpUpdateJournalDetail and
	 * starts no further task.
	 */
	public class mpGetJournalDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetJournalDetailFromServer() {

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					// An empty reply is ignored. A server failure reply shows no toast in this
					// task.
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateJournalDetail(mp_Money_Detail_, stindex);

					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This task downloads mjournal rows and then chains the mjournaldetail download with the same
	 * stindex. Failures show the same toasts as the journal task.
	 */
	public class mpGetMJournalFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetMJournalFromServer() {

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// If the update throws, the catch block skips the chained detail fetch.
						mpUpdateMJournal(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "mjournaldetail";
						String filename = "mjournal";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetMJournalDetailFromServer task = new mpGetMJournalDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This is the last step of the mjournal chain. It updates the detail rows only and starts
	 * nothing further.
	 */
	public class mpGetMJournalDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetMJournalDetailFromServer() {

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateMJournalDetail(mp_Money_Detail_, stindex);

					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This task downloads footer rows and then chains the footerdetail download for the same
	 * stindex.
	 */
	public class mpGetFooterFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetFooterFromServer() {

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// Detail rows are fetched only after mpUpdateFooter returns normally.
						mpUpdateFooter(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "footerdetail";
						String filename = "footer";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetFooterDetailFromServer task = new mpGetFooterDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * This is the last step of the footer chain. It hands the reply to mpUpdateFooterDetail and
	 * starts no further task.
	 */
	public class mpGetFooterDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetFooterDetailFromServer() {

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateFooterDetail(mp_Money_Detail_, stindex);

					}
				}

			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");

		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG, "onProgressUpdate");
		}
	}



    /**
     * Fetches the connection string from the configured website, saves it under "constr", then
     * starts the next task once this one finishes.
     */
    public class mpGetOpConstr extends AsyncTask<String,Void,Void>
    {
        public String TAG="Qualalix";
        String companylicno,url1;
        String constr;


        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");

            // This local shadows the adapter's pref1 field; the adapter field is not used here.
            SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

            companylicno = pref1.getString("companylicno", "");
            url1 = pref1.getString("ecomwebsite", "");

            // only ask for a connection string when a website is configured
            if (!"".equals(url1)) {
                MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);

                // The returned value is stored as is, so a null or empty reply overwrites any
                // earlier "constr".
                constr = com1.mpReturnConnectionString("mpConstr", companylicno);

                SharedPreferences.Editor edit1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                edit1.putString("constr", constr);
                // commit() writes synchronously, so the value is on disk before onPostExecute
                // starts the next task.
                edit1.commit();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            Log.i(TAG,"onPostExecute");
            try {
                // Started from onPostExecute so that it runs only after "constr" has been saved.
                op_mpGetSnoAllAndUnmatched task=new op_mpGetSnoAllAndUnmatched();
                task.execute();

            }
            catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches sale header rows for the licence in MyPrefs, applies them with mpUpdateSale, then
     * chains mpGetSaleDetailFromServer for the detail rows.
     */
    public class mpGetSaleFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail="";
        public String TAG="Qualalix";
        /**
         * Defaults used by the shorter constructors: empty names and indexes of 0.
         */
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        /**
         * Each constructor sets only the fields it takes; the rest keep the defaults above.
         */
        mpGetSaleFromServer()
        {

        }
        mpGetSaleFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetSaleFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetSaleFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetSaleFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        /**
         * Runs off the main thread. It only stores the reply; all updates and UI work happen in
         * onPostExecute on the main thread.
         */
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                // The licence number is read again on each run, so a change saved by another task
                // is picked up by the next request.
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                // Any exception is turned into its text and stored as the reply, so onPostExecute
                // treats it like server data unless it is empty or equals the not-responding
                // message.
                mp_Sale_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                // An empty reply means nothing is applied, no dialog is dismissed and no detail
                // task is started.
                if (!mp_Sale_Detail.equals("")) {
                    // A reply equal to this exact text is treated as a failure, and only the
                    // message is shown.
                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        // The header rows are applied before the detail task is started, so the
                        // detail rows are always fetched after the header rows for the same
                        // stindex.
                        mpUpdateSale(mp_Sale_Detail, stindex);

                        // These locals shadow the task's own fields, so the detail request always
                        // uses rtfilename 0 and the fixed method, table and file names, not the
                        // values this task was built with.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "saledetail";
                        String filename = "sale";

                        // fetch the matching detail rows next
                        mpGetSaleDetailFromServer task1 = new mpGetSaleDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }

            }
            catch(Exception e)
            {
                // The dialog is dismissed here too, so an exception while applying the reply still
                // closes it.
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches sale detail rows and applies them with mpUpdateSaleDetail. Nothing is chained after
     * it.
     */
    public class mpGetSaleDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetSaleDetailFromServer()
        {

        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        /**
         * Unlike the header task, this one does not dismiss the progress dialog.
         */
        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    // Compared without a trailing period, unlike the header tasks.
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateSaleDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches money header rows, applies them with mpUpdateMoney, then chains
     * mpGetMoneyDetailFromServer. It does not touch the progress dialog.
     */
    public class mpGetMoneyFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Money_Detail="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetMoneyFromServer()
        {

        }
        mpGetMoneyFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetMoneyFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetMoneyFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetMoneyFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Money_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Money_Detail.equals("")) {
                    if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateMoney(mp_Money_Detail, stindex);

                        // These locals shadow the fields, so the detail request always uses
                        // rtfilename 0 and the fixed names below.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "moneydetail";
                        String filename = "money";

                        // fetch the matching detail rows next
                        mpGetMoneyDetailFromServer task1 = new mpGetMoneyDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        // The chained detail task is not started when the server does not respond.
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches money detail rows and applies them with mpUpdateMoneyDetail; it is the last step of
     * the money chain.
     */
    public class mpGetMoneyDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Money_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetMoneyDetailFromServer()
        {

        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Money_Detail_=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Money_Detail_.equals("")) {
                    if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateMoneyDetail(mp_Money_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches purchase header rows, applies them with mpUpdatePurchase, then chains
     * mpGetPurchaseDetailFromServer. The field name mp_Sale_Detail is reused here for purchase
     * data.
     */
    public class mpGetPurchaseFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;


        mpGetPurchaseFromServer()
        {

        }
        mpGetPurchaseFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail.equals("")) {
                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        // The dialog is dismissed before the update runs, so it closes even if
                        // mpUpdatePurchase takes long.
                        pg.mpDismissDialog();
                        mpUpdatePurchase(mp_Sale_Detail, stindex);

                        // These locals shadow the fields, so the detail request always uses
                        // rtfilename 0 and the fixed names below.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "purchasedetail";
                        String filename = "purchase";

                        // fetch the matching detail rows next
                        mpGetPurchaseDetailFromServer task1 = new mpGetPurchaseDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch(Exception e)
            {
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches purchase detail rows and applies them with mpUpdatePurchaseDetail; it is the last
     * step of the purchase chain.
     */
    public class mpGetPurchaseDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetPurchaseDetailFromServer()
        {

        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdatePurchaseDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches rows with whatever method, table and file names it is built with, and applies them
     * with mpUpdateTinDetail. It starts no follow-up task.
     */
    public class mpGetTinDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetTinDetailFromServer()
        {

        }
        mpGetTinDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        /**
         * A reply equal to the not-responding text, without a period, is skipped without any
         * message.
         */
        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateTinDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

/*
 * Background tasks that fetch group, transfer and voucher records from the server
 * and pass the results to the update methods.
 */
    public  class mpGetTinFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetTinFromServer(){}

        mpGetTinFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetTinFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetTinFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetTinFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Sale_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail.equals("")){
                    if(!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        mpUpdateTin(mp_Sale_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "transferindetail";
                        String filename = "transferin";
                        mpGetTinDetailFromServer task = new mpGetTinDetailFromServer(methodname, tablename, filename, stindex, 0);
                        task.execute();
                    }else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetToutDetailFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetToutDetailFromServer(){}
        mpGetToutDetailFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail_="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail_=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);

            }
            catch (Exception e){
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail_.equals("")){
                    if(!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateToutDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetToutFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetToutFromServer(){}
        mpGetToutFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetToutFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetToutFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetToutFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Sale_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail.equals("")){
                    if(!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        mpUpdateTout(mp_Sale_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "transferoutdetail";
                        String filename = "transferout";
                        mpGetToutDetailFromServer task = new mpGetToutDetailFromServer(methodname, tablename, filename, stindex, 0);
                        task.execute();
                    }else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetVoucherDetailFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetVoucherDetailFromServer(){}
        mpGetVoucherDetailFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Money_Detail_="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Money_Detail_=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Money_Detail_=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Money_Detail_.equals("")){
                    if(!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateVoucherDetail(mp_Money_Detail_, stindex);
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpGetVoucherFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetVoucherFromServer(){}
        mpGetVoucherFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Money_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Money_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Money_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Money_Detail.equals("")){
                    if(!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateVoucher(mp_Money_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "voucherdetail";
                        String filename = "voucher";
                        mpGetVoucherDetailFromServer task = new mpGetVoucherDetailFromServer(methodname, tablename, filename, stindex, 0);

                        task.execute();
                    }else {
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void>{
        public String TAG="Qualalix";
        String tablename="";
        mpMoveFileAfterUpdate(String tablename1){
            tablename=tablename1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                op_det=com.mpReturnDetailsForSale("mpMoveFileToProcessAfterDownload",companylicno,tablename);
            }
            catch (Exception e){
                op_det=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void>{
        public String TAG="Qualalix";
        String filename="";
        String fxfilename="";
        mpMoveFileAfterUpdateOpt(String filename,String fxfilename){
            this.filename=filename;
            this.fxfilename=fxfilename;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                op_det1=com.mpMoveFilesAfterDld("mpMoveFileToProcessAfterDlnd",companylicno,filename,fxfilename);
            }
            catch (Exception e){
                op_det1=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpUpdateGroupFromServer1 extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        int stindex=0;
        mpUpdateGroupFromServer1(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpUpdateGroupFromServer1(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Group_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
            }
            catch (Exception e){
                mp_Group_Detai=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Group_Detai.equals("")){
                    if(mp_Group_Detai.equals("NO DATA")){
                        Toast.makeText(context1,"Group refreshed successfully.",Toast.LENGTH_SHORT).show();
                    }
                    else if(mp_Group_Detai.equals("SERVER NOT RESPONDING.")){
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                    else{
                        mpUpdateGroup(mp_Group_Detai, stindex);
                    }
                }
                else if (stindex>0){
                    Toast.makeText(context1,"Group refreshed successfully.",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context1,"Group Already Updated.",Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpUpdateGroupFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        int stindex=0;
        mpUpdateGroupFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpUpdateGroupFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Group_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);

            }
            catch (Exception e){
                mp_Group_Detai=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Group_Detai.equals("")){
                    if(!mp_Group_Detai.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateGroup(mp_Group_Detai, stindex);
                    }else {
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
	
	
	
	
	/*------------------------------------------------ Update Operator from Server ------------------------------------------------------*/
	public class mpUpdateOperatorFromServer extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String opsno="";

		public mpUpdateOperatorFromServer(String mp_opsno) {
			opsno=mp_opsno;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				
				if(opsno == "")
				{
					mp_Op_Detail = "";
				}
				else
				{
					String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
					
					MpWeSCallForSale com1 = new MpWeSCallForSale();
					
					mp_Op_Detail = com1.mpReturnDetailsForXML("mpReturnTableDetailsSalesOperator",companylicno, "operator","opuser_"+opsno);
				}
			} catch (Exception e) {
				mp_Op_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (mp_Op_Detail!= "") {
					if (mp_Op_Detail != "SERVER NOT RESPONDING.") {
						mpUpdateOperator(mp_Op_Detail);
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				} else {
					if ((mp_Op_Detail.toUpperCase() == "ANY TYPE")) {
						Toast.makeText(context1, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
					else{
						Toast.makeText(context1, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}

				}

			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}
		
		
	 protected void mpUpdateOperator(String mp_Op_Detail)
	    {
	    	 try
	    	 {
	    		 db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,Context.MODE_PRIVATE, null);
	    		 String mpstr = "";
	    		 if(mp_Op_Detail.matches(".*\\b:#:\\b.*"))
        		 {
        		    	//Split record
        		    	String[] mp_Sale_Dt = mp_Op_Detail.split(":#:");
        		    	//Split Field record
        		    	String[] mp_Sale_Det;
        		    	
        		    	for(int i=0;i<=mp_Sale_Dt.length-1;i++)
        		        {
        		    		if(mp_Op_Detail.matches(".*\\b::\\b.*"))
                	        {
                		    	mp_Sale_Det = mp_Sale_Dt[i].split("::");
                		    	
                		    	// Fields: SNO,USER NAME,STATUS,PWD,PCODE,GROUP,ALLOWAPPLOGIN,REFRESHSTOCK,REFRESHPRODUCT,UPLOADORDER,SHOWSTOCK
        		    	String mp_SNO = mp_Sale_Det[0].replace("SNO_#_", "");
        	    		String mp_OpUser= mp_Sale_Det[1].replace("USER NAME_#_", "");
        	    		String mp_Status = mp_Sale_Det[2].replace("STATUS_#_", "");
        	    		if(mp_Status.equals(""))
        	    		{
        	    			mp_Status="1";
        	    		}
        	    		String mp_Pwd = mp_Sale_Det[3].replace("PWD_#_", "");
        	    		String mp_Pc = mp_Sale_Det[4].replace("PCODE_#_", "");
        	    		String mp_OpGrp = mp_Sale_Det[5].replace("GROUP_#_", "");

        	    		int mp_allowapplogin = 1,mp_refreshstock = 1,mp_refreshproduct = 1,mp_uploadorder = 1,mp_showstock = 1;

						// Missing or non-numeric flags keep the default 1
						try{
							mp_allowapplogin= Integer.parseInt(mp_Sale_Det[6].replace("ALLOWAPPLOGIN_#_", ""));
						} catch (Exception ex) {
						}

						try{
								mp_refreshstock = Integer.parseInt(mp_Sale_Det[7].replace("REFRESHSTOCK_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_refreshproduct = Integer.parseInt(mp_Sale_Det[8].replace("REFRESHPRODUCT_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_uploadorder = Integer.parseInt(mp_Sale_Det[9].replace("UPLOADORDER_#_", ""));
						}catch (Exception ex) {
						}

						try{
							mp_showstock = Integer.parseInt(mp_Sale_Det[10].replace("SHOWSTOCK_#_", ""));
						}catch (Exception ex) {
						}



        	    		mpstr = "Select * from operator where sno=?";
        	    		 Cursor cs=db.rawQuery(mpstr, new String[] { mp_SNO }); 
       	    		  if(cs.getCount()>0)
       	    		  {
       	    			Toast.makeText(context1, "Operator already exists.", Toast.LENGTH_SHORT).show();
       	    		  }
       	    		  else
       	    		  {
       	    			 String mp_Encrpw= mpConvEncryption(mp_Pwd);
	         	    		mpstr = "INSERT INTO " + "`operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" +
	         	    				"?," +
	         	    				"?," + 
	         	    				"?," + 
	         	    				"?," +
	         	    				"?," +
	         	    				"?," +
									mp_allowapplogin + "," +
									mp_refreshstock + "," +
									mp_refreshproduct + "," +
									mp_uploadorder + "," +
									mp_showstock + ");" ;
	         	    		db.execSQL(mpstr, new Object[] { mp_SNO, mp_OpUser, mp_Encrpw, mp_OpGrp, mp_Pc, mp_Status });
	         	    		Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
       	    		  }
                	        }
                		 else
                	 {
                		 break;
                	 }
        	      }        		    	
        		} 
        	    else if(mp_Op_Detail.matches(".*\\b::\\b.*"))
           		 {
           			 String[] mp_Sale_Det = mp_Op_Detail.split("::");
           			 
           			String mp_SNO = mp_Sale_Det[0].replace("SNO_#_", "");
           	    	String mp_OpUser= mp_Sale_Det[1].replace("USER NAME_#_", "");
           	    	String mp_Status = mp_Sale_Det[2].replace("STATUS_#_", "");
           	    	if(mp_Status.equals(""))
   	    			{
   	    				mp_Status="1";
   	    			}
           	    	String mp_Pwd = mp_Sale_Det[3].replace("PWD_#_", "");
           	    	String mp_Pc = mp_Sale_Det[4].replace("PCODE_#_", "");
           	    	String mp_OpGrp = mp_Sale_Det[5].replace("GROUP_#_", "");
       	    		
       	    		mpstr = "Select * from operator where sno=?";
       	    		 Cursor cs=db.rawQuery(mpstr, new String[] { mp_SNO }); 
      	    		  if(cs.getCount()>0)
      	    		  {
      	    			Toast.makeText(context1, "Operator already exists.", Toast.LENGTH_SHORT).show();
      	    		  }
      	    		  else
      	    		  {
      	    			  
      	    			 String mp_Encrpw= mpConvEncryption(mp_Pwd);
	        	    		mpstr = "INSERT INTO " + "`operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" +
	        	    				"?," +
	        	    				"?," + 
	        	    				"?," + 
	        	    				"?," +
	        	    				"?," +
	        	    				"?," +
	        	    				"1,1,1,1,1" + ");" ;
	        	    		db.execSQL(mpstr, new Object[] { mp_SNO, mp_OpUser, mp_Encrpw, mp_OpGrp, mp_Pc, mp_Status });
	        	    		Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
      	    		  }	
      	    		  
      	    		mpMoveFileAfterUpdateOpt ObjImpScan = new mpMoveFileAfterUpdateOpt("OPUSER_"+mp_SNO,"1");
      	  	      	ObjImpScan.execute();
           		 }
	    		 else
           		 {
	    			 Toast.makeText(context1, "No Record Found for update.", Toast.LENGTH_LONG).show();
           			 return;
           		 }
	    		 
	    		 mpClearDemoOperator();
	    		 
	    		 SharedPreferences.Editor editor1 = pref1.edit();
	    		    editor1.remove("refreshstock");
					editor1.remove("refreshproduct");
					editor1.remove("uploadorder");
					editor1.remove("showstock");

	    		    editor1.remove("username");
	    		    editor1.remove("lastusername");
	    		    editor1.commit();
	    		    
	    		      
					Intent intent = new Intent(context1, MainActivity.class);
					context1.startActivity(intent);			
					
					((Activity) context1).finish();
					 

	    	 }
	    	catch(Exception ex)
	    	 {
	    		 String p_details1 =ex.toString();
	    		 Toast.makeText(context1,p_details1, Toast.LENGTH_LONG).show();
	    	 }
	    	
	     	
	    }
	 
	 private void mpClearDemoOperator()
	    {
	    	 db=context1.openOrCreateDatabase(DB_PATH1+DB_NAME1,Context.MODE_PRIVATE, null);
	    	 String mpstr = "";
	    	 mpstr = "delete from operator where username like 'demo%'";
	     	db.execSQL(mpstr); 
	    }
		
	}
	
	/*------------------------------------------------ Update Party from Server ------------------------------------------------------*/
	public class mpUpdateParty extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateParty(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateParty(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
				
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_party_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			} catch (Exception e) {
				mp_party_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_party_Detail.equals("")) {
					if (!mp_party_Detail.equals("SERVER NOT RESPONDING.")) {
						
						mpUpdateParty(mp_party_Detail,stindex);
						
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Product from Server ------------------------------------------------------*/
	public class mpUpdateProduct extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateProduct(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateProduct(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
				
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_product_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			} catch (Exception e) {
				mp_product_Detail = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_product_Detail.equals("")) {
					if (!mp_product_Detail.equals("SERVER NOT RESPONDING.")) {
									
						mpUpdateProduct(mp_product_Detail,stindex);
												
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Stock from Server ------------------------------------------------------*/
	public class mpUpdateStockFromServer extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsSync";
		String methodname="";
		String tablename="";
		int stindex=0;
		
		mpUpdateStockFromServer(String mp_methodname,String mp_tablename) {
			methodname=mp_methodname;
			tablename=mp_tablename;
		}
		mpUpdateStockFromServer(String mp_methodname,String mp_tablename,int mp_stindex) {
			methodname=mp_methodname;
			tablename=mp_tablename;
			stindex=mp_stindex;
		}
		
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try {
				String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
					
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Stock_Detai = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
			} catch (Exception e) {
				mp_Stock_Detai = e.toString();
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			try {
				if (!mp_Stock_Detai.equals("")) {
					if (!mp_Stock_Detai.equals("SERVER NOT RESPONDING.")) {
									
						mpUpdateStock1(mp_Stock_Detai,stindex);
												
					} else {
						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception ex) {
				ex.getMessage();
				Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
			}
		}

		protected void onPreExecute() {
			Log.i(TAG, "onPreExecute");
		}

		protected void onProgressUpdate(Void... unused) {
			Log.i(TAG, "onProgressUpdate");
		}

	}
	
	/*------------------------------------------------ Update Stock from Server After Credit ------------------------------------------------------*/
public class mpUpdateStockFromServerAfterCredit extends AsyncTask<String, Void, Void> {
	public String TAG = "PmsSync";
	String mp_Stock_Detail="";
	String methodname="";
	String tablename="";
	String filename="";
    int stindex=0;
    int rtfilename=0;
	
	mpUpdateStockFromServerAfterCredit() {
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename) {
		methodname=mp_methodname;
		tablename=mp_tablename;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,int mp_stindex) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}
	mpUpdateStockFromServerAfterCredit(String mp_methodname,String mp_tablename,String mp_filename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		filename=mp_filename;
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}

	@Override
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		try {
			String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
			MpWeSCallForSale com1 = new MpWeSCallForSale();
			mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName (methodname,companylicno,tablename,filename,stindex,rtfilename);
		} catch (Exception e) {
			mp_Stock_Detail = e.toString();
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		try {
			if (mp_Stock_Detail!= "") {
				if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
					
					mpUpdateStock_credit(mp_Stock_Detail,stindex);
											
				} else {
					Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
	}

	protected void onProgressUpdate(Void... unused) {
		Log.i(TAG, "onProgressUpdate");
	}

}

	/*------------------------------------------------ Update Stock from Server After Debit ------------------------------------------------------*/
public class mpUpdateStockFromServerAfterDebit extends AsyncTask<String, Void, Void> {
	public String TAG = "PmsSync";
	String mp_Stock_Detail="";
	String methodname="";
	String tablename="";
	String filename="";
    int stindex=0;
    int rtfilename=0;
	
	mpUpdateStockFromServerAfterDebit() {
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename) {
		methodname=mp_methodname;
		tablename=mp_tablename;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,int mp_stindex) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}
	mpUpdateStockFromServerAfterDebit(String mp_methodname,String mp_tablename,String mp_filename,int mp_stindex,int mp_rtfilename) {
		methodname=mp_methodname;
		tablename=mp_tablename; 
		filename=mp_filename;
		stindex=mp_stindex;
		rtfilename=mp_rtfilename;
	}

	@Override
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		try {
			String companylicno = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", ""); 
			MpWeSCallForSale com1 = new MpWeSCallForSale();
			mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName (methodname,companylicno,tablename,filename,stindex,rtfilename);
		} catch (Exception e) {
			mp_Stock_Detail = e.toString();
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		try {
			if (mp_Stock_Detail!= "") {
				if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
					
					mpUpdateStock_debit(mp_Stock_Detail,stindex);
											
				} else {
					Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.getMessage();
			Toast.makeText(context1, "1 " + ex.toString(), Toast.LENGTH_LONG).show();
		}
	}

	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
	}

	protected void onProgressUpdate(Void... unused) {
		Log.i(TAG, "onProgressUpdate");
	}

}

/*
 * Background tasks that refresh stock and operator data from the server into the local database.
 */

    public class mpUpdateStockFromServerAfterPurchase extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterPurchase() {
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_pur(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterSale extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterSale() {
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();
                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterTin extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterTin() {
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_tin(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterTout extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterTout() {
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_tout(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class op_mpGetSnoAllAndUnmatched extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    String methodname = "", sno1 = "1";
                    methodname = "mpReturnAllOperatorInfo";
                    String constr = pref1.getString("constr", "");
                    op_S_Sno1 = com1.mpReturnListOfSno(methodname, sno1, constr);
                }


            } catch (Exception s) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");


            op_s_p1 = op_S_Sno1.split("::");
            try {
                Cursor resultSet = db
                        .rawQuery("select distinct sno from operator", null);
                if (resultSet.isClosed() != true) {
                    if (resultSet.getCount() > 0) {
                        resultSet.moveToFirst();
                        while (!resultSet.isAfterLast()) {
                            if (op_matched_sno == "") {
                                op_matched_sno = resultSet
                                        .getString(resultSet
                                                .getColumnIndex("sno"));
                            } else {
                                op_matched_sno = op_matched_sno
                                        + ","
                                        + resultSet
                                        .getString(resultSet
                                                .getColumnIndex("sno"));

                            }
                            resultSet.moveToNext();
                        }
                    } else {
                        op_matched_sno = "";
                    }

                }
                if (op_matched_sno == "")
                    op_matched_sno = "''";
                op_mpGetSno1Unmatched task1 = new op_mpGetSno1Unmatched();
                task1.execute();
            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1,
                        "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }
    public class op_mpGetSno1Unmatched extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    String constr = pref1.getString("constr", "");

                    op_S_Sno = com1.mpReturnListOfSno(
                            "mpReturnUnmatchedOperatorInfo", op_matched_sno,
                            constr);

                }


            } catch (Exception s) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");

            try {
                if (op_S_Sno.toString().toUpperCase().equals("ANYTYPE{}")) {
                    Toast.makeText(context1,
                            "1 Not Refreshed...", Toast.LENGTH_SHORT).show();
                } else if (op_S_Sno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
                    Toast.makeText(context1,
                            "2 Not Refreshed...", Toast.LENGTH_SHORT).show();
                } else {


                    op_mpUpdateOperatorLocalDb task1 = new op_mpUpdateOperatorLocalDb();
                    task1.execute();

                }
            } catch (Exception e) {
                Toast.makeText(context1, "2 " + e.toString(),
                        Toast.LENGTH_LONG).show();
            }


        }
    }
    public class op_mpUpdateOperatorLocalDb extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String p_details = "";
        String[] p_det;

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    try {
                        String[] s_p = op_S_Sno.split("::");
                        String constr = pref1.getString("constr", "");

                        // operator details are fetched in batches of at most 10
                        op_up_len = s_p.length;
                        if ((op_up_j + 10) < op_up_len)
                            op_up_len1 = op_up_j + 10;
                        else
                            op_up_len1 = op_up_len;

                        if (s_p.length > 0) {
                            for (op_up_i = op_up_j; op_up_i < op_up_len1; op_up_i++) {
                                op_s__p = s_p[op_up_i];
                                if (p_details == "") {
                                    p_details = com1
                                            .mpReturnOperatorDetail(
                                                    "mpReturnOperatorDetails",
                                                    op_s__p, constr);
                                } else {
                                    p_details = p_details
                                            + ","
                                            + com1.mpReturnOperatorDetail(
                                            "mpReturnOperatorDetails",
                                            op_s__p, constr);
                                }

                            }
                            op_up_j = op_up_i;
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception s1) {
                p_details = s1.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");
            try {
                if (p_details.toUpperCase().equals("ANYTYPE{}")) {
                    op_up_i = 0;
                    op_up_j = 0;
                    op_up_len = 0;
                    op_up_len1 = 0;
                    Toast.makeText(context1,
                            "Already Updated.", Toast.LENGTH_SHORT).show();
                } else if (p_details.toUpperCase().equals("SERVER NOT RESPONDING.")) {
                    op_up_i = 0;
                    op_up_j = 0;
                    op_up_len = 0;
                    op_up_len1 = 0;
                    Toast.makeText(context1,
                            p_details.toUpperCase(), Toast.LENGTH_SHORT).show();
                } else {
                    p_det = p_details.split(",");

                    if (p_det.length > 0) {
                        for (int i1 = 0; i1 < p_det.length; i1++) {
                            try {
                                String[] p_dt = p_det[i1].split("::");
                                if (p_dt.length > 0) {
                                    String sno = p_dt[0];
                                    String username = p_dt[1];
                                    String password = p_dt[2];
                                    String _type = p_dt[3];
                                    String _pcode=p_dt[4];
                                    String _active=p_dt[5];
                                    if(_active.toUpperCase().matches("TRUE"))
                                    {
                                        _active="1";
                                    }
                                    else if(_active.toUpperCase().matches("FALSE"))
                                    {
                                        _active="0";
                                    }
                                    else
                                    {
                                        _active=p_dt[5];
                                    }

                                    String mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (?,?,?,?,?,?,1,0,0,0,1);";
                                    db.execSQL(mpstr, new Object[]{sno, username, password, _type, _pcode, _active});

                                }
                            } catch (Exception e) {
                                try {
                                    String p_details=e.toString();
                                    Toast.makeText(context1,
                                            p_details, Toast.LENGTH_LONG).show();
                                }
                                catch(Exception e1)
                                {}
                            }
                        }

                        if (op_up_i < op_up_len) {
                            Toast.makeText(context1, "Refreshing Next operator.", Toast.LENGTH_LONG).show();
                        } else {
                            op_up_i = 0;
                            op_up_j = 0;
                            op_up_len = 0;
                            op_up_len1 = 0;
                            Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context1, "Not Refreshed...",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(context1, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }


}
