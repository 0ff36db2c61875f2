/*
 * Binds menu labels from a cursor to list rows and turns a tap on a row's label into a move to the
 * matching screen, closing the current activity. Both constructors resolve the database path once,
 * from the "datafile" preference (default "pmsapp1.db") in a PMSDB folder on external storage, and
 * the refresh-time helpers reuse that path. ShowInputDialogForRefreshTime prefills a numeric field
 * through mpReturnRefreshTime and, on OK, writes a non-zero entry back through mpSetRefreshTime.
 * Database work swallows its exceptions, so a failure shows only as an empty prefill or a missing
 * success toast.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class ReportCursorAdapter extends SimpleCursorAdapter{
		
		Context context1;
		SQLiteDatabase db;
		SharedPreferences pref;
		SharedPreferences.Editor edit;
	    
		SharedPreferences pref1;
		SharedPreferences.Editor edit1;
		String url="";
		
		/**
		 * Folder for the database file; the constructors replace the file name in DB_NAME1, so
		 * "pmsapp.db" lasts only until construction ends.
		 */
		String DB_PATH1 =Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;		
		String DB_NAME1 = "pmsapp.db";
		String DBNAME="";
		
		public ReportCursorAdapter( Context context, int layout, Cursor c,
				String[] from, int[] to) {
			// Flag 0 sets neither FLAG_AUTO_REQUERY nor FLAG_REGISTER_CONTENT_OBSERVER, so the
			// adapter does not watch the cursor for changes.
			super(context, layout, c, from, to,0);
			
			context1=context;		
			
		    // The preference is read here, so a later change to "datafile" reaches only adapters
		    // built after it.
		    String datafilen=context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile","pmsapp1.db");				    
			
			DB_NAME1=datafilen;
			
			DBNAME = DB_PATH1 +  DB_NAME1;
		
		}
		
		public ReportCursorAdapter(Context context, int layout, Cursor c,
				String[] from, int[] to, int flag) {
			super(context, layout, c, from, to,flag);
			context1=context;
			
		    String datafilen=context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile","pmsapp1.db");				    
			
			DB_NAME1=datafilen;
			
			DBNAME = DB_PATH1 +  DB_NAME1;
		}

		
		@Override
		
		public void bindView(View view, Context context, Cursor c) {
			// super.bindView fills the row's views from the cursor first, so the label read next
			// holds this row's value and not one left from a recycled view.
			super.bindView(view, context, c);
			
			
		    TextView txtSettingtxt=(TextView)view.findViewById(R.id.txtSettingtxt);			
			         
			 // Taken once per bind and trimmed; the listener compares against this snapshot, so
			 // spaces around the column value do not stop a match.
			 final String mnuText =txtSettingtxt.getText().toString().trim();
			 		
			 txtSettingtxt.setOnClickListener(new View.OnClickListener() {
				
				
				
				@Override
				public void onClick(View arg0) {
					
					pref1=context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
					
					try{						
						
						pref1.getString("companylicno", "");
						
					}catch(Exception e){
					}

					try{						
						
						pref1.getBoolean("isdemooperator",false);
						
					}catch(Exception e){
					}
					
				
					// The uppercased label is matched against four fixed texts, and any other
					// label does nothing on tap. Each branch except Ledger passes pagetype "0".
					// Each branch also finishes the host by casting context1 to Activity, so the
					// adapter must be built with an Activity or that cast throws
					// ClassCastException.
					if(mnuText.toUpperCase().equals("ORDER LIST")){
						Intent i=new Intent(context1,orderlist.class);
						i.putExtra("pagetype","0"); 
						context1.startActivity(i);
						((Activity)context1).finish();
					}else if(mnuText.toUpperCase().equals("RECIPT LIST")){
						Intent i=new Intent(context1,ReciptList.class);
						i.putExtra("pagetype","0"); 
						context1.startActivity(i);
						((Activity)context1).finish();
					}else if(mnuText.toUpperCase().equals("PARTY OUTSTANDING REPORT")){
						Intent i=new Intent(context1,PartyoutstandingActivity.class);
						i.putExtra("pagetype","0"); 
						context1.startActivity(i);
						((Activity)context1).finish();
					}else if(mnuText.toUpperCase().equals("LEDGER")){
						Intent i=new Intent(context1,Ledger.class);
						
						context1.startActivity(i);
						((Activity)context1).finish();
					}
					
				}
			});

			 
			 
				
			}
		
		
		
		
		
		/**
		 * Either button acts only when opttype is "SET AUTO REFRESH TIME" (in any case); for other
		 * values both buttons just close the dialog.
		 */
		public void ShowInputDialogForRefreshTime(Context context,final String title,final String msg,final String okbuttontext,final String cancelbuttontext,final String opttype){
			AlertDialog.Builder alert=new AlertDialog.Builder(context);
			final EditText edittext=new EditText(context);
			// Digits only and at most five characters, so the largest possible entry, 99999,
			// always fits in an int.
			edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
			edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
			// The prefill is an empty string when no REFRESHTIME row exists or the read fails.
			String refreshtime=mpReturnRefreshTime();
			edittext.setText(refreshtime);
			alert.setMessage(msg);
			alert.setTitle(title);
			alert.setView(edittext);
			alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					
					if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME"))  {
					
					String retstatement=edittext.getText().toString();
					if(!retstatement.trim().equals(""))
					{
						int reftime=0;
						try{
							reftime=Integer.parseInt(retstatement.trim());
						}catch(Exception e){}
					
					// reftime stays 0 both when the user types zero (for example "000") and when
					// parsing fails, and both cases report "Not Changed."; an entry of "15" goes
					// on to mpSetRefreshTime and is stored as 15.
					if(reftime==0)
					{
						Toast.makeText(context1,"Not Changed.",Toast.LENGTH_SHORT).show();
					}else
					{
						Toast.makeText(context1,"Changing....",Toast.LENGTH_SHORT).show();
						mpSetRefreshTime(retstatement);
					}
					}else
					{ Toast.makeText(context1,"Not Changed.",Toast.LENGTH_SHORT).show(); }
					}
				}
			});
			alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					
		    		 if(opttype.toUpperCase().equals("SET AUTO REFRESH TIME"))
					 {Toast.makeText(context1,"Setting refresh time canceled.",Toast.LENGTH_SHORT).show();}
					
				}
			});
			
			alert.show();
		}
        
        private String mpReturnRefreshTime(){
		   String refreshtime="";
		   try
		   {
			   SQLiteDatabase db1 = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);  
		       // Only the first matching row is read, and the name is matched without regard to
		       // case; the value comes back as text.
		       String mpStr="select FieldValue1 as refreshtime from parameter2 where upper(FieldName1)='REFRESHTIME'";		
		       Cursor c=db1.rawQuery(mpStr, null);
		       if (!c.equals(null))
		       {
		    	   if(c.getCount()>0)
		    	   {
		    		    c.moveToFirst();
		    		    refreshtime=c.getString(c.getColumnIndex("refreshtime"));
		    	   }
		       }
		   }catch(Exception e){}
		  
		   return(refreshtime);
	   } 
  
       private void mpSetRefreshTime(String reftime)
       {
    	  try
    	  {
    		   // Opens the same file that mpReturnRefreshTime reads. The value is parsed to int
    		   // before it goes into the SQL text, so the statement holds a plain integer;
    		   // non-numeric text throws, is caught below, and then neither the update nor the
    		   // toast happens.
    		   SQLiteDatabase db1 = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
    		   // Sets FieldValue1 only on the REFRESHTIME row of parameter2.
    		   String mpStr="update parameter2 set FieldValue1="+Integer.parseInt(reftime)+" where upper(FieldName1)='REFRESHTIME'";
    	       db1.execSQL(mpStr);
    	       // Shown only after execSQL returns without throwing.
    	       Toast.makeText(context1,"Setting Saved Successfully.", Toast.LENGTH_LONG).show();
    	  }catch(Exception e){}
  
       } 
		
   }
