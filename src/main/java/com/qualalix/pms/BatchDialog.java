/*
 * Shows a dialog that lists the batches of one product, read from the company data file named in
 * the "datafile" preference under the PMSDB folder. Callers first call mpShowBatchDialog, which
 * builds and shows the dialog and keeps its views, then mpSetPno1, which fills in the product
 * number and loads the grid. In the other order the views are still null and the load fails
 * silently.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class BatchDialog {

	DatabaseHelperBatch dbHelp;
	String DB_NAME1 = "pmsapp.db";
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"PMSDB"+File.separator;
    String DBNAME="";
	Context context;
	GridView grdBatch;
	TextView txtpno1,txttitle;
	String pno1;
	Dialog dlgg;
	Activity act;
	public BatchDialog(Context context1)
	{
		context=context1;
    	SharedPreferences pref=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    	String datafilen=pref.getString("datafile", "pmsapp1.db");
    	DB_NAME1=datafilen;
    	DBNAME=DB_PATH1+DB_NAME1;		
	}
	public void mpShowBatchDialog(String title)
	{
		
		
    	// Rereads the data file preference, so a company switch made after construction is used
    	// for this dialog.
    	SharedPreferences pref=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    	String datafilen=pref.getString("datafile", "pmsapp1.db");
    	DB_NAME1=datafilen;
    	DBNAME=DB_PATH1+DB_NAME1;
    	
		 try{
			 
			 Dialog dlg = new Dialog(context);
	    	 dlg.setContentView(R.layout.batchdialog);
	    	 dlg.setTitle(title);
	    	 dlg.show();
			 grdBatch=(GridView)dlg.findViewById(R.id.grdBatch);
			 txtpno1=(TextView)dlg.findViewById(R.id.txtpno1);
			 txttitle=(TextView)dlg.findViewById(R.id.txttitle);
			 dlgg=dlg;
			 
		 }catch (Exception ex)
		 {
			 Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
		 }
	}
	
	
	/**
	 * Writes the product number into the dialog, then queries with the text read back from that
	 * view.
	 */
	public void mpSetPno1(String pno1)
	{
		try
		{
		txtpno1.setText(pno1);
		populateGrid(txtpno1.getText().toString());
		}
		catch(Exception ex)
		{
			
		}
	}
	
	
	private void populateGrid(String pno) {
		try
		{
			// The helper gets only the file name, not the full DBNAME path built above.
			dbHelp = new DatabaseHelperBatch(context,DB_NAME1);
			SharedPreferences pref1 = context.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
			// showstock defaults to 0 when it was never saved and is passed to the query
			// unchanged.
			int showstock=pref1.getInt("showstock",0);
			
			
			Cursor c = dbHelp.getAllProduct(pno,showstock);
			if(c!=null)
			{

				// The desired columns to be bound
				String[] columns = new String[] {
						"batchno",
						"salerate",
						"mrp",
						"quantity",
						};

				// the XML defined views which the data will be bound to
				int[] to = new int[] { 
						R.id.txtBatch,
						R.id.txtrate,
						R.id.txtmrp,
						R.id.txtqty,
						};

				// create the adapter using the cursor pointing to the desired data
				// as well as the layout information
				SimpleCursorAdapter dataAdapter = new SimpleCursorAdapter(
						context, R.layout.batchrow,
						c,columns, to,0);	
				// This adapter, not the plain one above, is set on the grid; it receives dlgg so
				// that picking a batch can close this dialog.
				BatchCursorAdapter dataAdapter1 = new BatchCursorAdapter(
						context, R.layout.batchrow,
						c,columns, to,2,dlgg);	
				grdBatch.setAdapter(dataAdapter1);
				// The title takes the product name from the first row; when there are no batches,
				// the dialog closes right away.
				if(c.getCount()>0)
				{
					c.moveToFirst();
					txttitle.setText(c.getString(c.getColumnIndex("pname")));
				}
				else
					dlgg.dismiss();

			}        	



		} catch (Exception e) {
			Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
		}

	}
	
	
}
