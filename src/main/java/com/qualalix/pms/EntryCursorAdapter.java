/*
 * A list adapter for a cursor-driven settings menu where tapping a row's text label opens one of
 * three entry screens and then closes the hosting activity. Both constructors keep the given
 * context and build the database file path from the "datafile" preference inside a PMSDB folder on
 * external storage. That context and path are shared by the click handler, by a helper that
 * empties a fixed set of tables in that database, and by a text-input dialog whose buttons show
 * toasts chosen by an operation type string.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class EntryCursorAdapter extends SimpleCursorAdapter {
	Context context1;
	SharedPreferences pref, pref1;
	SharedPreferences.Editor edit, edit1;
	SQLiteDatabase db;
	String url = "";
	/**
	 * Ends with a separator, so appending a bare file name gives a full path.
	 */
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "PMSDB" + File.separator;;	
	String DB_NAME1 = "pmsapp.db";
	String DBNAME = "";
 
public EntryCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
    super(context, layout, c, from, to, 0);    
    context1 = context;
    // The preference value replaces the field's initial name; with no "datafile" stored, DBNAME
    // becomes the external storage root plus "/PMSDB/pmsapp1.db".
    String datafilen = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
    DB_NAME1= datafilen;
    DBNAME = DB_PATH1+DB_NAME1;

}
public EntryCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flag) {
    super(context, layout, c, from, to,flag);
    context1 = context;
    String datafilen = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
    DB_NAME1= datafilen;
    DBNAME = DB_PATH1+DB_NAME1;

}
@Override
public void bindView(View view, Context context, Cursor c) {
    super.bindView(view, context, c);
    TextView txtSettingtxt= (TextView)view.findViewById(R.id.txtSettingtxt);
    // The label is read once, when the row is bound, and trimmed; the listener compares it in
    // upper case, so "Order In" and "order in " both match the first branch.
    final String mnuText = txtSettingtxt.getText().toString().trim();
    	
    txtSettingtxt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // Preferences are looked up again on every tap rather than once in the constructor.
            pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

            try{
            	String companylicno = pref1.getString("companylicno", "");
            }
            catch(Exception ex)
            {
            	
            }
            try {
            	Boolean isdemooperator = pref1.getBoolean("isdemooperator", false);
			}
            catch(Exception ey)
            {
            	
            }

        	
        	// Each branch sends the same extras, pagetype "0" and modify false, to its target
        	// screen; labels matching none of the three do nothing.
        	if (mnuText.toUpperCase().equals("ORDER IN"))
        	{
	    		Intent i = new Intent(context1, orderin.class);
				i.putExtra("pagetype", "0");
				i.putExtra("modify", false);
	    		// The finish call right after casts the constructor's context to Activity, so the
	    		// adapter must be built with an Activity or the tap throws ClassCastException.
	    		context1.startActivity(i);
	    		((Activity)context1).finish();
	    		
	    		
        	}
	    	else if (mnuText.toUpperCase().equals("Purchase Order".toUpperCase()))
	    	{
	    		Intent i = new Intent(context1, PurchageOrder.class);
				i.putExtra("pagetype", "0");
				i.putExtra("modify", false);
	    		context1.startActivity(i);
	    		((Activity)context1).finish();
	    	}
	    	else if (mnuText.toUpperCase().equals("Recipt Entry".toUpperCase()))
	    	{
	    		Intent i = new Intent(context1, Moneyentry.class);
				i.putExtra("pagetype", "0");
				i.putExtra("modify", false);
	    		context1.startActivity(i);
	    		((Activity)context1).finish();
	    	}
        
     }
    });
}


private void mpClearTable()
{
	try{
		// Because the path is absolute, the database opens at the DB_PATH1 location rather than
		// the app's private database folder.
		SQLiteDatabase db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, Context.MODE_PRIVATE, null);
		 // Each delete runs as its own statement with no transaction, so if one fails the earlier
		 // tables stay emptied and only the failure toast is shown.
		 String mpStr  = "delete from [operator]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [party]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [product]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [stock]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [orderin]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [orderindetail]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [product]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [groupdetail]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [district]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [group]";
		 db.execSQL(mpStr);
		 mpStr  = "delete from [appupdatedetails]";
		 db.execSQL(mpStr);
		 Toast.makeText(context1, "Record Cleared Successfully", Toast.LENGTH_LONG).show();
	}
 catch(Exception ex)
 {
	 Toast.makeText(context1, "Record Not Cleared.", Toast.LENGTH_LONG).show();
 }
	
}

/**
 * Builds and shows a dialog with a single text field; opttype is matched in upper case, and only
 * "VALIDATE LICENCE" and "VALIDATE OPERATOR" lead to toasts, any other value just closes the
 * dialog.
 */
public void ShowInputDialog(Context context,String title,String msg,String okbuttontext,String cancelbuttontext,String opttype)
{
    AlertDialog.Builder alert = new AlertDialog.Builder(context);
    final EditText edittext= new EditText(context);
    alert.setMessage(msg);
    alert.setTitle(title);
    
    alert.setView(edittext);

    alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
     public void onClick(DialogInterface dialog, int whichButton) {
                   
    		 if (opttype.toUpperCase().equals("VALIDATE LICENCE"))
    		 {
			     // Whitespace-only input counts as empty because of the trim.
			     if (!edittext.getText().toString().trim().equals(""))
			     {
		     			Toast.makeText(context1, "Validating....", Toast.LENGTH_SHORT).show();
			     }
			     else
			     {
			    	 Toast.makeText(context1, "License no should not be empty.", Toast.LENGTH_SHORT).show();
			     }
    		 }
    		 if (opttype.toUpperCase().equals("VALIDATE OPERATOR"))
    		 {
			     if (!edittext.getText().toString().trim().equals(""))
			     {
		     			Toast.makeText(context1, "Refreshing operator..", Toast.LENGTH_SHORT).show();
			     }
			     else
			     {
			    	 Toast.makeText(context1, "Operator id should not be empty.", Toast.LENGTH_SHORT).show();
			     }
    		 }
		}
	});

    // Cancel ignores the typed text and only reports which validation was abandoned.
    alert.setNegativeButton(cancelbuttontext,new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
          if (opttype.toUpperCase().equals("VALIDATE LICENCE"))
          {
      			Toast.makeText(context1, "Validation of firm canceled.", Toast.LENGTH_SHORT).show();
          }

          if (opttype.toUpperCase().equals("VALIDATE OPERATOR"))
          {
      			Toast.makeText(context1, "Validation of operator canceled.", Toast.LENGTH_SHORT).show();
          }
      }
    });

    // Returns at once; all outcomes are handled later in the two button listeners, whose toasts
    // use context1, not the context the dialog was built with.
    alert.show();
    }
	}
