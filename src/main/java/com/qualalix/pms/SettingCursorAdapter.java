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

// Adapter for the settings menu: the text of each row selects the action run when it is clicked.
public class SettingCursorAdapter extends SimpleCursorAdapter {
	Context context1;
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
				      mpClearTable1("[groupdetail");
				      mpClearTable1("[district");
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
				      mpClearTable1("[vatdetail");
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


}
