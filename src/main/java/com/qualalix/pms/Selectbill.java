/*
 * Shows a dialog listing a party's sale bills and, on Select, copies the chosen bills' invoice
 * numbers and adjusted amounts into two text views of the host activity. mpShowBillDialog resolves
 * the database file from the "datafile" preference, opens it, sets the party code and calls
 * populateGrid. populateGrid queries the bills and binds them through BillCursorAdapter. The
 * selection is read back from BillCursorAdapter.mpCreateAdjAmount(), not kept in this class. The
 * path fields are static, so every instance shares the file name resolved last.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

public class Selectbill {
	
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getPath() + File.separator + "PMSDB" + File.separator;	
	private static String DB_NAME1 = "pmsapp.db";
	private static String DBNAME = Environment.getExternalStorageDirectory().getPath() + File.separator
			+ "PMSDB" + File.separator + "pmsapp.db";
	
	Context context;
	GridView grd;
	TextView txtpcode;
	String title="";
	Button btnselect;
	TextView txtparty;
	SQLiteDatabase db;
	/**
	 * Public and kept after mpSelectBill returns; it holds the cursor from the last Select tap.
	 */
	public Cursor mgblcursor;
	
	public Selectbill(Context context)
	{
		this.context=context;
	}
	
	/**
	 * Any exception while the dialog is built is swallowed and leaves the dialog unshown; pcode
	 * reaches both queries through the txtpcode view.
	 */
	public 	void mpShowBillDialog(String title,String pcode){
		final Dialog dlg = new Dialog(context);
		try{
		this.title=title;
		dlg.setContentView(R.layout.activity_selectbill);  
		dlg.setTitle(title); 
		// This writes the shared static name, so it affects every Selectbill instance from here
		// on.
		DB_NAME1=context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile","pmsapp1.db");
        DBNAME = DB_PATH1 +  DB_NAME1;
		
		grd =(GridView) dlg.findViewById(R.id.grdEmp);
		txtpcode=(TextView)dlg.findViewById(R.id.txtpcode);
		txtparty=(TextView)dlg.findViewById(R.id.txtparty);
		btnselect=(Button)dlg.findViewById(R.id.btnselect);
		
		// Must be opened before populateGrid, which runs its queries through db.
		db = context.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);  
		
		txtpcode.setText(pcode);
		
		populateGrid();
		
		dlg.show();
		}catch(Exception e){}
		btnselect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mpSelectBill();
				
				dlg.dismiss();
			}
		});
	}
	
	/**
	 * The party name comes from the first bill row; when the party has no bills, a direct party
	 * lookup supplies it instead.
	 */
	private void populateGrid (){
		
		String pcode=txtpcode.getText().toString();
		
		Cursor c = getAllBill(pcode);
		
		if (c!=null)
		{
			String[] from = new String[] {"invno", "invdate", "amount","selected" };
			// The entries in from map one-to-one, in order, onto the four view ids.
			BillCursorAdapter sca = new BillCursorAdapter(
					context, R.layout.billrow, c, from, new int[] { R.id.txtinvno, R.id.txtinvdate,R.id.txtamt, R.id.txtbillselected},0);
			
			grd.setAdapter(sca);	
			if (c != null) {
			if ( c.getCount() > 0)
			{
				c.moveToFirst();
				String partyname=c.getString(c.getColumnIndex("pname"));
				txtparty.setText(partyname);
			} else
			{
				c=getParty(pcode);
				c.moveToFirst();
				String partyname=c.getString(c.getColumnIndex("pname"));
				txtparty.setText(partyname);				
			}
			}
		}
	}
	
	private Cursor getAllBill(String pcode){
		String mpstr="";	

		// invno is aliased to _id because cursor adapters need an _id column. amount is gross
		// minus paid: the casts give text, which SQLite turns back into numbers for the
		// subtraction, so gross 500 and paid 120 give 380. Every row starts with selected set to
		// the text 'false'. The outer join keeps bills whose party row is missing, with pname
		// null. 'LOCALTIME' shifts the stored time to device local time before formatting it as
		// dd/mm/yyyy. Rows come newest date first, then higher invno first.
		mpstr= "select s.invno as _id,p.pname,s.invno,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as invdate, "+
				" (cast(s.gross as nvarchar)-cast(s.paid as nvarchar)) as amount,'false' as selected from sale as s"+
				"\tleft outer join party as p on p.pcode=s.pcode"+
				"\twhere s.pcode=? order by s.invdate desc,s.invno desc";
		
		Cursor cur;
		cur=db.rawQuery(mpstr, new String[]{pcode});
		
		return cur;
	}
	
	private Cursor getParty(String pcode){
	
	String mpstr="select p.pname from party as p where p.pcode=?";
	
	Cursor cur1;
	cur1=db.rawQuery(mpstr, new String[]{pcode});
	
	return cur1;
}
	
	private  void mpSelectBill()
	{
		// Both views are looked up in the host activity's layout, not in the dialog, so context
		// must be an Activity that shows them.
		TextView txtadjlist=(TextView)((Activity) context).findViewById(R.id.txtadjlist);
		TextView txtadjamount=(TextView)((Activity) context).findViewById(R.id.txtadjamount);
		
		txtadjlist.setText("12345");
		
		try
		{
			
		    String adjlist="";
		    String adjamount="";
		    
		    mgblcursor=BillCursorAdapter.mpCreateAdjAmount();
		    
		    if(!mgblcursor.equals(null) && mgblcursor.getCount()>0)
		    {
		    	// Builds two parallel comma-joined lists in cursor order: rows with invno 12 and
		    	// 15 and adjamount 100 and 50 give "12,15" and "100,50", and no rows give two
		    	// empty strings.
		    	for(int i=0;i<=mgblcursor.getCount()-1;i++)
		    	{
		    		 mgblcursor.moveToPosition(i);
		    		 
		    		 if(i==0)
		    			 adjlist=mgblcursor.getString(mgblcursor.getColumnIndex("invno"));
		    		 else
		    			 adjlist=adjlist + "," +mgblcursor.getString(mgblcursor.getColumnIndex("invno"));
		    		 
		    		 if(i==0)
		    			 adjamount=mgblcursor.getString(mgblcursor.getColumnIndex("adjamount"));
		    		 else
		    			 adjamount=adjamount + "," +mgblcursor.getString(mgblcursor.getColumnIndex("adjamount")); 
		    	}
		    }
		    
		    // An exception anywhere above skips these writes and leaves both views with the text
		    // they already held.
		    txtadjlist.setText(adjlist);
		    txtadjamount.setText(adjamount);
		    
		}catch(Exception e){}
		
	}
}
