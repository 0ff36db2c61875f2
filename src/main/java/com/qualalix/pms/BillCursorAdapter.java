/*
 * Shows a list of bills, each row with a checkbox and an editable adjusted amount, and rebuilds a
 * cursor of the selected bills whenever a checkbox changes. Each constructor copies every cursor
 * row into parallel static lists: invoice number, date, amount, selected flag and adjusted amount.
 * getView and mpCreateAdjAmount read and update these lists by row position. The cursor and lists
 * are static, so the adapter constructed last decides what mpCreateAdjAmount sees.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class BillCursorAdapter extends SimpleCursorAdapter  {

	private int               mLayout;
	private Context           mContext;
	private LayoutInflater    mLayoutInflater;
	private int               mNameIndex;
	private int               mIdIndex;
	static Context context1;
	/**
	 * Static so that the static mpCreateAdjAmount can reach it; it holds the cursor passed to the
	 * latest constructor.
	 */
	public static Cursor mCursor;
	
	/**
	 * Per-instance checked state, one entry per cursor row, all false after construction.
	 */
	ArrayList<Boolean> positionarray;
	static ArrayList<String> lInvno;
	static ArrayList<String> lInvdate;
	static ArrayList<String> lAmt;
	static ArrayList<String> lSelected;
	/**
	 * Adjusted amount typed for each row, starting as "0".
	 */
	static ArrayList<String> lAmountt;
	String invno,invdate,amt;
	public Cursor rtCursor;
	static int mtotcount=0;
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	TextWatcher tw;
	
	
	
	public BillCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout,c,from,to,0);
		context1=context;
    	// Reads the selected company's data file name and builds its full path under the PMSDB
    	// folder on external storage.
    	SharedPreferences pref=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    	String datafilen=pref.getString("datafile", "pmsapp1.db");
    	DB_NAME1=datafilen;
    	DBNAME=DB_PATH1+DB_NAME1;
    	
		mContext      = context;
		mLayout       = layout;
		mCursor       = c;
		mLayoutInflater = LayoutInflater.from(mContext);
		// The cursor must have invno, invdate, amount and selected columns, because every row is
		// read by those names.
		positionarray=new ArrayList<Boolean>(c.getCount());
		lInvno=new ArrayList<String>(c.getCount());
		lInvdate=new ArrayList<String>(c.getCount());
		lAmt=new ArrayList<String>(c.getCount());
		lSelected=new ArrayList<String>(c.getCount());
		lAmountt=new ArrayList<String>(c.getCount());
		
		if(c.getCount()>0)
		{
		// Walks rows 0 to count-1 and moves the cursor explicitly, so the cursor is left on the
		// last row afterwards.
		for(int i=0;i<=c.getCount()-1;i++)
		{
			c.moveToPosition(i);
			
		    positionarray.add(false);
		    lInvno.add(c.getString(c.getColumnIndex("invno")));
		    lInvdate.add(c.getString(c.getColumnIndex("invdate")));
		    lAmt.add(c.getString(c.getColumnIndex("amount")));
		    lSelected.add(c.getString(c.getColumnIndex("selected")));
		    lAmountt.add("0");
		    
		}
		}
		
	}

	public BillCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to, int flags) {
		super(context,layout,c,from,to,flags);
		context1=context;
    	SharedPreferences pref=context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    	String datafilen=pref.getString("datafile", "pmsapp1.db");
    	DB_NAME1=datafilen;
    	DBNAME=DB_PATH1+DB_NAME1;
    	
		mContext      = context;
		mLayout       = layout;
		mCursor       = c;
		mLayoutInflater = LayoutInflater.from(mContext);
		positionarray=new ArrayList<Boolean>(c.getCount());
		lInvno=new ArrayList<String>(c.getCount());
		lInvdate=new ArrayList<String>(c.getCount());
		lAmt=new ArrayList<String>(c.getCount());
		lSelected=new ArrayList<String>(c.getCount());
		lAmountt=new ArrayList<String>(c.getCount());
		// Without a count check an empty cursor still gives empty lists, because the loop bound is
		// then -1.
		for(int i=0;i<=c.getCount()-1;i++)
		{
			c.moveToPosition(i);
			
		    positionarray.add(false);
		    lInvno.add(c.getString(c.getColumnIndex("invno")));
		    lInvdate.add(c.getString(c.getColumnIndex("invdate")));
		    lAmt.add(c.getString(c.getColumnIndex("amount")));
		    lSelected.add(c.getString(c.getColumnIndex("selected")));
		    lAmountt.add("0");
		    
		}
		
	}

	String url="";
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"PMSDB"+File.separator;
    String DB_NAME1 = "pmsapp.db";
    String DBNAME="";
    SQLiteDatabase db;

	
	@Override
	public View getView(int position,View convertView,ViewGroup parent){
        // When the position is outside the cursor, the passed convertView is returned without
        // binding.
        if(mCursor.moveToPosition(position)){
            final ViewHolder holder;
            
            if(convertView == null){

                convertView = mLayoutInflater.inflate(mLayout, null);
                holder = new ViewHolder();
                holder.txtinvno=(TextView)convertView.findViewById(R.id.txtinvno);
                holder.txtinvdate=(TextView)convertView.findViewById(R.id.txtinvdate);
                holder.txtamt=(TextView)convertView.findViewById(R.id.txtamt);
                holder.txtselected=(TextView)convertView.findViewById(R.id.txtbillselected);
                holder.txtamountt=(EditText)convertView.findViewById(R.id.txtamountt);
                holder.chkSelect=(CheckBox)convertView.findViewById(R.id.chkselectinv);
                // The watcher reads the row position from the checkbox tag at edit time, so on a
                // recycled view it updates the row now shown, not the row the view was created
                // for.
                holder.txtamountt.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    public void afterTextChanged(Editable s) {
                        Object tag = holder.chkSelect.getTag();
                        if (tag != null) lAmountt.set((Integer) tag, s.toString());
                    }
                });
                
                
                
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // The old listener is removed before setChecked below; otherwise setting the new
                // row's state would run it and write the not-yet-updated amount text into
                // lAmountt.
                holder.chkSelect.setOnCheckedChangeListener(null);
            }

            // Here the mCursor is pointed at the correct row so
            // we can read the data we want for this row
            invno = mCursor.getString(mCursor.getColumnIndex("invno"));
            invdate = mCursor.getString(mCursor.getColumnIndex("invdate"));
            amt = mCursor.getString(mCursor.getColumnIndex("amount"));
            holder.txtinvno.setText(invno);
            holder.txtinvdate.setText(invdate);
            holder.txtamt.setText(amt);
            
            
    
            // Set the data to the view
            holder.chkSelect.setTag(mCursor.getPosition());
            // Checked state, selected text and amount come from the per-row lists rather than the
            // cursor, so user changes survive scrolling.
            holder.chkSelect.setChecked(positionarray.get(position));
            holder.txtselected.setText(lSelected.get(position));
            // This setText also fires the watcher, which writes the same value back to lAmountt
            // for this row.
            holder.txtamountt.setText(lAmountt.get(position));
            
            holder.chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {   
       	 
            	 

                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
        		
                	
                    int getPosition = (Integer) buttonView.getTag();

                    // Both branches store the flag as the text "true" or "false", copy the row's
                    // current amount text into lAmountt, then rebuild the selected-bills cursor;
                    // the cursor returned is not kept.
                    if (isChecked)
                    {
                    	mCursor.moveToPosition(getPosition);
                    	invno=mCursor.getString(mCursor.getColumnIndex("invno"));	
                    	positionarray.set(getPosition,true);
                        // Setting the same checked state again does not call the listener, since
                        // the state already matches.
                        holder.chkSelect.setChecked(positionarray.get(getPosition));
                        lSelected.set(getPosition, "true");
                        holder.txtselected.setText(lSelected.get(getPosition));
                        String amtt=holder.txtamountt.getText().toString();
                        lAmountt.set(getPosition, amtt);
                        holder.txtamountt.setText(amtt);
                        mpCreateAdjAmount();
                    }
                    else {
                    	mCursor.moveToPosition(getPosition);
                    	invno=mCursor.getString(mCursor.getColumnIndex("invno"));
                    	positionarray.set(getPosition,false);
                        holder.chkSelect.setChecked(positionarray.get(getPosition));
                        lSelected.set(getPosition, "false");
                        holder.txtselected.setText(lSelected.get(getPosition));
                        String amtt=holder.txtamountt.getText().toString();
                        lAmountt.set(getPosition, amtt);
                        holder.txtamountt.setText(amtt);
                        mpCreateAdjAmount();
                    }
                }
            });
            
            holder.txtamountt.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false leaves the touch unconsumed, so the EditText still takes
					// focus and input as usual.
					return false;
				}
			});
            }
		return convertView;
	}

    private final class ViewHolder {
        public TextView txtinvno,txtinvdate,txtamt,txtselected;
        public EditText txtamountt;
        public CheckBox chkSelect;
        public ImageView image;
    }
    // Builds a cursor holding the selected bills with their adjusted amounts
    public static Cursor mpCreateAdjAmount(){
    	
    	// Stays null when the shared cursor is empty; exceptions are shown as a toast and whatever
    	// mc holds is returned.
    	Cursor mc=null;
    	try
        {
    	Cursor c=null;
    	
        String columnNames;
			columnNames = "_id,invno,invdate,amount,selected,adjamount";
	
			String[] columnNames1=columnNames.split(",");
			MatrixCursor ms = new MatrixCursor(columnNames1);
		
		// The count comes from the shared cursor, so the static lists must hold at least that many
		// entries.
		mtotcount = mCursor.getCount();
		if (mtotcount > 0)
		{
			for (int mi = 0; mi <= mtotcount - 1; mi++)
			{
				// Only rows whose selected text equals "true", in any letter case, are copied.
				if (lSelected.get(mi).toUpperCase().equals("TRUE"))
				{
					// Fields are joined with "#:#" and split with limit -1 so that empty trailing
					// values stay as columns; for the row at index 2, the _id is "3".
					ms.addRow((String.valueOf(mi + 1) + "#:#" + lInvno.get(mi)+ "#:#" + lInvdate.get(mi)+ "#:#"+ lAmt.get(mi)+ "#:#"+ lSelected.get(mi)+ 
							"#:#"+ lAmountt.get(mi)).split("#:#", -1));
				}
			}

			Selectbill bb=new Selectbill(context1);
			
			try {
				 // The merged cursor's rows come from ms, since c is still null here.
				 mc = new MergeCursor(new Cursor[] { ms,c});
			} catch (Exception ex1) {
			}
			mc.equals(null);
			return mc;
		}
		else
			return mc;
				

        } 
        catch (Exception ex)
        {
        	Toast.makeText(context1, String.valueOf(ex.toString()), Toast.LENGTH_SHORT).show();
        }
		return mc;
    }
}
