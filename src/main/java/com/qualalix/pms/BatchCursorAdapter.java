/*
 * Binds batch rows from a cursor into a grid row layout and turns each row's select image into a
 * way to pick that batch. bindView lets the parent fill the row views, then adds a click handler.
 * The handler copies the row's batch number, MRP and rate into fields on the host activity and
 * moves focus to quantity. It then clicks the activity's dialog button and closes the dialog it
 * was given.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class BatchCursorAdapter extends SimpleCursorAdapter {

	Context context1;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	Dialog dlgg;
	
	/**
	 * Leaves dlgg null, so only the constructor that takes a Dialog gives the click handler a
	 * dialog to dismiss.
	 */
	public BatchCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context, layout, c, from, to);
		context1 = context;
	}
	public BatchCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags,Dialog dlg) {
		super(context, layout, c, from, to);
		context1 = context;
		dlgg=dlg;
	}
	
	
	private class Holder
	{
		RadioButton radioButton;
	    TextView txtbatch,txtrate;
	}
	@Override
	public void bindView(View view, Context context, Cursor c) {
		super.bindView(view, context, c);
		
		try
	    {
			// These lookups cast the bind context to Activity, so the adapter must be built with
			// an activity context; any failure here is swallowed and the row gets no click
			// handler.
			final TextView txtbatchno = (TextView) ((Activity) context).findViewById(R.id.txtBatchno);
			final TextView txtmrp = (TextView) ((Activity) context).findViewById(R.id.txtmrp);
			final TextView txtsalerate = (TextView) ((Activity) context).findViewById(R.id.editPrice);
			final TextView txtquantity = (TextView) ((Activity) context).findViewById(R.id.editQuantity);
	    	
	        final TextView txtbatchno1 = (TextView)view.findViewById(R.id.txtBatch);
	        final TextView txtmrp1= (TextView)view.findViewById(R.id.txtmrp);
	        final TextView txtsalerate1 = (TextView)view.findViewById(R.id.txtrate);
	        ImageView imgbatchselect = (ImageView) view.findViewById(R.id.imgselbatch);
	        imgbatchselect.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Copy the chosen batch into the calling activity's fields and close the dialog
					try{
					// An empty batch number is shown on the activity as "NA" rather than blank.
					if(txtbatchno1.getText().toString().equals("")){
					txtbatchno.setText("NA");
					}
					else
					txtbatchno.setText(txtbatchno1.getText());
					txtmrp.setText(txtmrp1.getText().toString());
					txtsalerate.setText(txtsalerate1.getText());
					txtquantity.requestFocus();
					Button btndlgactivity=(Button)((Activity) context1).findViewById(R.id.btndialogactivity);
					btndlgactivity.performClick();
					dlgg.dismiss();
					}
					catch(Exception ex)
					{}
				}
			});
	     
	       
	    } catch (Exception e) {
	    }
		
	}

	
}
