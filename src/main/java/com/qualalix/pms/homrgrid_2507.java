/*
 * Home-screen activity that shows a grid of menu tiles and an action-bar menu, and keeps the local
 * SQLite store under PMSDB on external storage in step with a remote service. Tile and menu taps
 * read the licence number and demo-operator flag from the MyPrefs preferences, then open other
 * screens, log out, exit, or start a sync. Each sync is a chain of AsyncTasks. doInBackground
 * calls a web-service helper, and onPostExecute, on the UI thread, parses the '::'-separated reply
 * into SQLite and starts the next task, either for the next page of 20 records or for the next
 * batch of 10 keys. Pending orders travel the other way: they are read from orderin and
 * orderindetail and posted one task per order. The chains share the activity's db handle and its
 * string and counter fields, so a chain's progress lives in the activity rather than in any single
 * task.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForOrder;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;
import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWeSCallForUpload;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Besides being the home screen, the activity is a LocationListener: a new fix leads to an address
 * lookup shown in txtAddress, and a disabled provider leads to turnGPSOn.
 */
@SuppressLint("WorldReadableFiles")
public class homrgrid_2507 extends Activity implements LocationListener {

	/**
	 * Shared SQLite handle. openDatabase and most sync methods reassign it before use, and task
	 * callbacks in the product, stock and operator chains query it without reopening it, so those
	 * chains must be started only after db has been opened.
	 */
	SQLiteDatabase db;
	/**
	 * Notice helper created in onStart; populateGrid reads its cursor to fill the grd list every
	 * time the activity starts.
	 */
	DatabaseHelperNotice dbHelp;


	/**
	 * Tiles shown by gridView. The click handler looks up the tapped position here and dispatches
	 * on the upper-cased title, so a tile's title text is what selects its action.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	GridView gridView;			 
	/**
	 * Activity reference kept final so anonymous listeners and inner tasks can build Intents and
	 * utilities with it.
	 */
	final Context context = this;
	LocationManager locationManager;
	String provider;
	/**
	 * Latest coordinates, written by onLocationChanged and initLocation and read by onShowLocation
	 * for reverse geocoding.
	 */
	double LONGITUDE;
	double LATITUDE;     
	Geocoder geocoder;
	TextView txtAddress;
	TextView txtCompanyName;
	SharedPreferences pref;
	SharedPreferences pref1;	
	SharedPreferences.Editor edit;
	SharedPreferences.Editor edit1;	
	/**
	 * Upper bound on geocoder results; addressList has one slot per result index, so its length
	 * must stay equal to maxResult.
	 */
	final int maxResult = 5;   
	String[] addressList = new String[maxResult];
	String username;

	GridView grd;
	private ArrayAdapter<String> adapter;
	/**
	 * Directory of the local database on external storage. Every open in the class joins DB_PATH1
	 * and DB_NAME1, except mpClearTable, which builds the same path in local variables.
	 */
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	String DB_NAME1 = "pmsapp.db";	

	/**
	 * Product-sync state shared by mpGetPno1AllAndUnmatched, mpGetPno1Unmatched and successive
	 * mpUpdateProductLocalDb runs. matched_pno is the comma list of local pno1 values, S_Pno1 is
	 * the server's full list and S_Pno its unmatched list.
	 */
	String matched_pno1 = "";
	String matched_pno = ""; 
	String pno = "";
	String unMat_pno1 = "";
	String unMat_pno = ""; 
	String S_Pno1 = "";
	String S_Pno = ""; 
	String s__p = "";		
	/**
	 * Batch window for the product import: up_j is where the next batch starts, up_i the position
	 * reached, up_len the number of keys and up_len1 the exclusive end of the current batch. All
	 * four return to 0 after the last batch is stored.
	 */
	int up_j = 0;
	int up_i = 0;
	int up_len = 0;
	int up_len1 = 0;

	/**
	 * Same roles as the product fields, used by the stock chain that mpGetConstr starts;
	 * st_matched_pno lists pno1 values that already have local stock rows.
	 */
	String st_matched_pno1 = "";
	String st_matched_pno = ""; 
	String st_pno = "";
	String st_unMat_pno1 = "";
	String st_unMat_pno = ""; 
	String st_S_Pno1 = "";
	String st_S_Pno = ""; 
	String st_s__p = "";
	int st_up_j = 0;
	int st_up_i = 0;
	int st_up_len = 0;
	int st_up_len1 = 0;

	/**
	 * Reply of the most recent UploadOrderToXML call. Every upload task writes this one field in
	 * doInBackground and reads it in onPostExecute.
	 */
	String ord_xml = ""; 
	int flcount = 0;

	/**
	 * Same roles as the product fields for the operator chain, keyed by sno instead of pno1.
	 */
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

	/**
	 * Latest reply of each paging or fetch task. The matching onPostExecute reads it to decide
	 * whether to store the page, end the chain, or report that the server is not responding.
	 */
	String mp_party_Detail = "";
	String mp_product_Detail = "";
	String mp_Stock_Detai = "";
	String mp_Group_Detai = "";
	String op_det = "";
	String mp_Op_Detail = "";
	String op_det1 = "";
	String sale_inv = "";
	String mp_notice_Detail = "";


	/**
	 * op_s_p1 and st_s_p1 receive the server's full key lists split on '::' in the operator and
	 * stock chains.
	 */
	String[] s_p1;
	String[] op_s_p1;
	String[] st_s_p1;

	public homrgrid_2507() {
	}

	/**
	 * Builds the tile list, shows the company and user names from MyPrefs, wires the notice list
	 * and the tile grid, and routes each tile tap to a screen, a sync or a session action.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);

		// Tile images are decoded once here and handed to Item together with the titles that the
		// click handler later matches.
		Bitmap orderin = BitmapFactory.decodeResource(getResources(),R.drawable.download1);
		Bitmap orderlist = BitmapFactory.decodeResource(getResources(),R.drawable.download);
		Bitmap Sale = BitmapFactory.decodeResource(getResources(),R.drawable.sale);
		Bitmap Salelist = BitmapFactory.decodeResource(getResources(),R.drawable.download);
		Bitmap homescreen = BitmapFactory.decodeResource(getResources(),R.drawable.home);
		Bitmap party = BitmapFactory.decodeResource(getResources(),R.drawable.party);
		Bitmap stock = BitmapFactory.decodeResource(getResources(),R.drawable.stock);
		Bitmap product = BitmapFactory.decodeResource(getResources(),R.drawable.product);
		Bitmap exit = BitmapFactory.decodeResource(getResources(),R.drawable.exit);
		Bitmap exit1 = BitmapFactory.decodeResource(getResources(),R.drawable.exit);
		Bitmap cleardata = BitmapFactory.decodeResource(getResources(),R.drawable.cleardata);
		Bitmap refresh = BitmapFactory.decodeResource(getResources(),R.drawable.refresh);
		Bitmap refreshstk = BitmapFactory.decodeResource(getResources(),R.drawable.refresh1);
		Bitmap uploadorder = BitmapFactory.decodeResource(getResources(),R.drawable.setting);

		txtAddress=(TextView) findViewById(R.id.txtAddress);
		// Semi-transparent red background; the address view starts hidden, so setting its text
		// alone does not show it.
		txtAddress.setBackgroundColor(Color.parseColor("#33FF5555"));
		txtAddress.setVisibility(View.GONE);

		// companyname falls back to an empty string, which leaves the title blank until a company
		// has been stored.
		pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		String CompanyName = pref.getString("companyname","");
		txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);

		// These nine tiles are always present; each title, once upper-cased, must equal one of the
		// strings tested in the click handler or the tap falls into the final not-enabled message.
		gridArray.add(new Item(orderin,"Order In")); 
		gridArray.add(new Item(orderlist,"Order List"));
		gridArray.add(new Item(Sale,"Sale")); 
		gridArray.add(new Item(Salelist,"Sale List"));
		gridArray.add(new Item(party,"Party"));
		gridArray.add(new Item(product,"Product"));
		gridArray.add(new Item(stock,"Stock")); 
		gridArray.add(new Item(exit1,"Logout")); 
		gridArray.add(new Item(exit,"Exit"));

		pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// Per-operator switches stored at login; the value 1 adds the matching tile, and any other
		// value or a missing key leaves it out.
		final int refreshstock = pref1.getInt("refreshstock", 0);
		final int refreshproduct = pref1.getInt("refreshproduct", 0);	
		final int uploadorder1 = pref1.getInt("uploadorder", 0);	

		// Operator-specific menu entries
		try{
			// Example: refreshproduct=1, refreshstock=0 and uploadorder=1 give 11 tiles, the last
			// two being Refresh Product and Upload Order. The order of these three checks fixes
			// the order of the extra tiles.
			if(refreshproduct==1)
			{
				gridArray.add(new Item(refresh,"Refresh Product"));
			}


			if(refreshstock==1)
			{
				gridArray.add(new Item(refreshstk,"Refresh Stock"));
			}

			if(uploadorder1==1)
			{
				gridArray.add(new Item(uploadorder,"Upload Order"));
			}
		}
		catch(Exception ex)
		{

		}

		TextView txtuser = (TextView) findViewById(R.id.txtUser);
		pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		try
		{
			// After a logout removed username, the label reads just 'USER - '.
			txtuser.setText("USER - " + pref1.getString("username", ""));
		}
		catch(Exception ex)
		{
			Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
		}


		try
		{
			// Any failure inside SendSmsUtility is caught and ignored so the home screen still
			// opens.
			SendSmsUtility smsutl = new SendSmsUtility(context);
			smsutl.mpGenerateRandomNo();
		}
		catch(Exception ex)
		{
		}



		// grd lists notice rows, filled by populateGrid from onStart; taps on it have no effect.
		grd = (GridView) findViewById(R.id.grdEmp);
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
			}
		});

		// The adapter renders gridArray with the rowgridhome layout; positions passed to the click
		// listener index gridArray directly.
		gridView = (GridView) findViewById(R.id.gridView1);
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.rowgridhome, gridArray);
		gridView.setAdapter(customGridAdapter);	    

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) 
			{
				// Licence and demo flag are read again on every tap, so a licence validated from
				// the menu applies at once without recreating the screen.
				pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno ="";
				try
				{
					companylicno = pref1.getString("companylicno","");	
				}
				catch(Exception e)
				{

				}


				boolean isDemoOperator = false;
				try
				{
					isDemoOperator = pref1.getBoolean("isdemooperator",false);	
				}
				catch(Exception e)
				{

				}

				LayoutInflater inflater = (LayoutInflater)getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.gridrow,null);
				// Dispatch key is the tapped tile's title upper-cased, e.g. 'Refresh Stock'
				// becomes 'REFRESH STOCK'.
				String grdmenutitle = gridArray.get(position).getTitle().toUpperCase();
				if(grdmenutitle.trim().equals("ORDER IN"))
				{
					// Firm-gated screens open when a licence number is stored or the operator is a
					// demo one. Opening a screen also finishes this activity, so the new screen
					// replaces the home screen.
					if(companylicno!="" || isDemoOperator)
					{
						Intent i = new Intent(context, orderin.class);
						startActivity(i);
						finish();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}

				}
				else if(grdmenutitle.trim().equals("ORDER LIST"))
				{
					if(companylicno!="" || isDemoOperator)
					{
						Intent i = new Intent(context, orderlist.class);
						startActivity(i);
						finish();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}
				}
				else if(grdmenutitle.trim().equals("SALE"))
				{
					// Sale and Sale List always answer with the not-enabled message, whatever the
					// licence state.
					Toast.makeText(homrgrid_2507.this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
				}
				else if(grdmenutitle.trim().equals("SALE LIST"))
				{
					Toast.makeText(homrgrid_2507.this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
				}
				else if(grdmenutitle.trim().equals("PARTY"))
				{
					if(companylicno!="" || isDemoOperator)
					{
						Intent i = new Intent(context, partylist.class);
						startActivity(i);
						finish();	
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}
				}
				else if(grdmenutitle.trim().equals("PRODUCT"))
				{
					if(companylicno!="" || isDemoOperator)
					{	
						Intent i = new Intent(context, productlist.class);
						startActivity(i);
						finish();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}
				}
				else if(grdmenutitle.trim().equals("STOCK"))
				{
					try
					{
						if(companylicno!="" || isDemoOperator)
						{
							Intent i = new Intent(context, stocklist.class);
							startActivity(i);
							finish();
						}
						else
						{
							Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
						}
					}
					catch(Exception ex)
					{
						String errormsg = ex.getMessage().toString();
						Toast.makeText(homrgrid_2507.this, errormsg, Toast.LENGTH_LONG).show();
					}
				}

				else if(grdmenutitle.trim().equals("LOGOUT"))
				{
					// Logout removes only the session and permission keys, keeping companylicno
					// and the service settings, then returns to MainActivity.
					SharedPreferences.Editor editor = pref1.edit();	    
					editor.remove("refreshstock");
					editor.remove("refreshproduct");
					editor.remove("uploadorder");
					editor.remove("showstock");
					editor.remove("username");
					editor.commit();
					Intent i1 = new Intent(context, MainActivity.class);startActivity(i1);

					finish();

				}
				else if(grdmenutitle.trim().equals("EXIT"))
				{
					// Exit closes this screen and then ends the whole process rather than only the
					// activity.
					finish();
					System.exit(0);
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				else if(grdmenutitle.trim().equals("CLEAR DATA"))
				{
					// Clears the local tables through mpClearTable, without a licence check.
					mpClearTable();
				}
				else if(grdmenutitle.trim().equals("REFRESH PRODUCT"))
				{
					// Refresh Product starts the paged product import at index 0 using
					// mpReturnTableDetailsProduct; Refresh All in the menu uses
					// mpReturnTableDetailsProductOth instead.
					if(companylicno!="" || isDemoOperator)
					{
						Toast.makeText(homrgrid_2507.this, "Refreshing...", Toast.LENGTH_SHORT).show();
						final String methodname = "mpReturnTableDetailsProduct";
						final String tablename = "PRODUCT";
						mpUpdateProduct task4 = new mpUpdateProduct(methodname,tablename);
						task4.execute();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}

				}
				else if(grdmenutitle.trim().equals("REFRESH STOCK"))
				{
					// Refresh Stock starts three paged chains at once, for stock, party and group.
					// Each chain keeps its reply in its own field, and each page reopens the
					// shared db handle before writing.
					if(companylicno!="" || isDemoOperator)
					{
						Toast.makeText(homrgrid_2507.this, "Refreshing Stock...", Toast.LENGTH_SHORT).show();
						final String methodname = "mpReturnTableDetailsStockOth";
						final String tablename = "STOCK";
						mpUpdateStockFromServer task5 = new mpUpdateStockFromServer(methodname,tablename);
						task5.execute();

						final String methodname1 = "mpReturnTableDetailsPartyOth";
						final String tablename1 = "PARTY";
						mpUpdateParty task2 = new mpUpdateParty(methodname1,tablename1);
						task2.execute();

						final String methodname2 = "mpReturnTableDetailsGroupOth";
						final String tablename2 = "GROUP";
						mpUpdateGroupFromServer task6 = new mpUpdateGroupFromServer(methodname2,tablename2);
						task6.execute();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}
				}
				else if(grdmenutitle.trim().equals("UPLOAD ORDER"))
				{
					if(companylicno!="" || isDemoOperator)
					{
						Toast.makeText(homrgrid_2507.this, "Uploading Order", Toast.LENGTH_SHORT).show();
						// Uploads every pending order, each in its own task; see uploadOrderXML.
						uploadOrderXML();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(homrgrid_2507.this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid1, menu);
		return true;
	}

	/**
	 * Mirrors the tile actions for the action-bar menu and adds licence validation, operator
	 * validation, settings and Refresh All. Every branch handled here returns true; only unlisted
	 * items and Refresh All reach the base handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean retval=false;
		pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		String companylicno ="";
		try
		{
			companylicno = pref1.getString("companylicno","");	
		}
		catch(Exception e)
		{

		}

		boolean isDemoOperator = false;
		try
		{
			isDemoOperator = pref1.getBoolean("isdemooperator",false);	
		}
		catch(Exception e)
		{

		}


		// Same gate as the tiles: a stored licence number or the demo flag.
		if (id == R.id.orderin1) {
			if(companylicno!="" || isDemoOperator)
			{
				Intent i = new Intent(context, orderin.class); startActivity(i);finish();
			}
			else
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();	
			}
			retval = true;
		}
		else if (id == R.id.orderlist1) {
			if(companylicno!="" || isDemoOperator)
			{
				Intent i = new Intent(context, orderlist.class); startActivity(i);finish();
			}
			else
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();	
			}
			retval = true;
		}
		else if (id == R.id.sale1) {
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
			retval = true;	
		}
		else if (id == R.id.salelist1) {
			Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
			retval = true;	
		}
		else if (id == R.id.party1) {
			if(companylicno!="" || isDemoOperator)
			{
				Intent i = new Intent(context, partylist.class); startActivity(i);finish();
			}
			else
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();	
			}
			retval = true;	
		}
		else if (id == R.id.product1) {
			if(companylicno!="" || isDemoOperator)
			{
				Intent i = new Intent(context, productlist.class); startActivity(i);finish();
			}
			else
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();	
			}
			retval = true;	
		}
		else if (id == R.id.stock1) {
			if(companylicno!="" || isDemoOperator)
			{
				Intent i = new Intent(context, stocklist.class); startActivity(i);finish();
			}
			else
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();	
			}
			retval = true;	
		}
		else if (id == R.id.logout1) {
			// The menu logout clears the same session keys as the tile logout before returning to
			// MainActivity.
			finish();
			SharedPreferences.Editor editor = pref1.edit();	    
			editor.remove("refreshstock");
			editor.remove("refreshproduct");
			editor.remove("uploadorder");
			editor.remove("showstock");
			editor.remove("username");	
			editor.commit();


			Intent i1 = new Intent(context, MainActivity.class);startActivity(i1);finish();


			retval = true;
		}
		else if (id == R.id.exit1) {
			finish();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
			retval = true;
		}
		else if (id == R.id.validatelicence) {
			// Opens the input dialog; the typed licence is checked by mpCheckLicenceNo.
			ShowInputDialog(this,"Validate Licence","Enter valid licence","Validate","Cancel","VALIDATE LICENCE");
			retval = true;
		}
		else if (id == R.id.oper1) {
			// Operator validation needs a stored licence number; the demo flag does not satisfy
			// this check.
			if(companylicno=="")
			{
				Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
			}
			else
			{
				ShowInputDialog(this,"Validate Operator","Enter valid operator id.","Validate","Cancel","VALIDATE OPERATOR");
			}
			retval = true;
		}
		else if (id == R.id.setting)
		{
			// Settings opens with pagetype '0' and this screen is finished; a failure to start it
			// is shown as a toast.
			try
			{
				Intent i = new Intent(this, SettingActivity.class);
				i.putExtra("pagetype", "0");
				startActivity(i);finish();
			}
			catch(Exception ex)
			{
				Toast.makeText(this, ex.toString(), Toast.LENGTH_SHORT).show();
			}
			retval = true;
		}
		else {
			// Refresh All starts four paged chains together, for product, party, stock and group,
			// all from index 0. Without a licence it returns early with a message; otherwise the
			// return value still comes from the base handler.
			if (id == R.id.refall) {
				if(companylicno=="")
				{
					Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					return true;
				}

				final String methodname = "mpReturnTableDetailsProductOth";
				final String tablename = "PRODUCT";
				mpUpdateProduct task4 = new mpUpdateProduct(methodname,tablename);
				task4.execute();

				final String methodname1 = "mpReturnTableDetailsPartyOth";
				final String tablename1 = "PARTY";
				mpUpdateParty task2 = new mpUpdateParty(methodname1,tablename1);
				task2.execute();

				final String methodname2 = "mpReturnTableDetailsStockOth";
				final String tablename2 = "STOCK";
				mpUpdateStockFromServer task5 = new mpUpdateStockFromServer(methodname2,tablename2);
				task5.execute();

				final String methodname3 = "mpReturnTableDetailsGroupOth";
				final String tablename3 = "GROUP";
				mpUpdateGroupFromServer task6 = new mpUpdateGroupFromServer(methodname3,tablename3);
				task6.execute();
			}
			retval = super.onOptionsItemSelected(item);
		}
		return retval;
	}


	/**
	 * The received fix is stored first, but initLocation then replaces it with the last known GPS
	 * fix before onShowLocation resolves the address.
	 */
	@Override
	public void onLocationChanged(Location location) {
		LONGITUDE = location.getLongitude();
		LATITUDE = location.getLatitude();									
		initLocation();
		onShowLocation();

	}

	/**
	 * A provider being switched off leads to turnGPSOn.
	 */
	@Override
	public void onProviderDisabled(String provider) {    	  
		turnGPSOn();			
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	} 



	/**
	 * Reads the last known GPS fix. getLastKnownLocation returns null when no fix is cached; the
	 * coordinate read then throws, the exception text is toasted, and LATITUDE and LONGITUDE keep
	 * their previous values.
	 */
	public void initLocation()
	{
		try
		{
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);  
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			LONGITUDE = location.getLongitude();
			LATITUDE = location.getLatitude();
		}
		catch(Exception e)
		{
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();	
		}
	}


	/**
	 * Reverse-geocodes LATITUDE and LONGITUDE in English. For each result it joins the address
	 * lines with newlines into addressList, appends that text to a running buffer, and shows the
	 * buffer in txtAddress. An IOException from the geocoder is only printed.
	 */
	public void onShowLocation()
	{    	  
		initLocation();
		List<Address> addresses;
		geocoder = new Geocoder(this, Locale.ENGLISH);
		StringBuilder strReturnedAddress;
		Address returnedAddress;		
		txtAddress=(TextView) findViewById(R.id.txtAddress);								
		try
		{    		  
			addresses = geocoder.getFromLocation(LATITUDE,LONGITUDE, maxResult);
			StringBuilder sb = new StringBuilder();	    		 		
			if (addresses != null) 
			{
				for(int j=0;j<maxResult;j++)
				{
					returnedAddress=addresses.get(j);				  
					strReturnedAddress = new StringBuilder();    			  
					for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) 
					{
						strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
					}			    		  
					addressList[j] = strReturnedAddress.toString();
					sb.append(addressList[j]).append("\n");
					{
						// When the first result gives no text, the view receives that empty text
						// and the loop stops; otherwise the view is refreshed after every result
						// with all text gathered so far.
						if(j==0 && strReturnedAddress.toString().trim().length()==0)
						{
							txtAddress.setText(strReturnedAddress.toString());	
							break;
						}
						else
						{    					    					  
							txtAddress.setText(sb.toString());
						}
					}
				}	    		
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}    	  
	}

	/**
	 * Reads the allowed-providers setting and, when it does not contain 'gps', sends a fixed
	 * broadcast to the settings widget provider; nothing is sent when gps is already listed.
	 */
	private void turnGPSOn() 
	{
		String provider = Settings.Secure.getString(
				getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (!provider.contains("gps")) { //if gps is disabled
			final Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}	    
	}


	/**
	 * Reverse of turnGPSOn: the same broadcast is sent only when the allowed-providers setting
	 * does contain 'gps'.
	 */
	private void turnGPSOff()
	{
		String provider = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (provider.contains("gps")) { //if gps is enabled
			final Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}	    
	}


	/**
	 * Deletes every row from the listed local tables in sequence. The first statement that fails
	 * skips the rest and shows 'Record Not Cleared.', so some tables may already be empty by then.
	 */
	private void mpClearTable()
	{
		try
		{
			// Opens the same file as openDatabase, but into a local handle, leaving the shared db
			// field untouched.
			String DB_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
			String DB_NAME = "pmsapp.db";
			SQLiteDatabase db = this.openOrCreateDatabase(DB_PATH + DB_NAME, 0, null);
			String mpStr = "delete from [operator]";
			db.execSQL(mpStr);

			mpStr = "delete from [party]";
			db.execSQL(mpStr);

			mpStr = "delete from [product]";
			db.execSQL(mpStr);

			mpStr = "delete from [stock]";
			db.execSQL(mpStr);

			mpStr = "delete from [orderin]";
			db.execSQL(mpStr);

			mpStr = "delete from [orderindetail]";
			db.execSQL(mpStr);

			mpStr = "delete from [product]";
			db.execSQL(mpStr);

			mpStr = "delete from [groupdetail]";
			db.execSQL(mpStr);

			mpStr = "delete from [district]";
			db.execSQL(mpStr);	    	    


			// Square brackets quote table names; group needs them because GROUP is an SQL keyword.
			mpStr = "delete from [group]";
			db.execSQL(mpStr);

			mpStr = "delete from [appupdatedetails]";
			db.execSQL(mpStr);

			Toast.makeText(this, "Record Cleared Successfully", Toast.LENGTH_LONG).show();
		}
		catch(Exception ex)
		{
			Toast.makeText(this, "Record Not Cleared.", Toast.LENGTH_LONG).show();
		}



	}    

	/**
	 * Opens db first because the product chain started here queries it from its callbacks.
	 * mpGetConstr1 then fetches the connection string and hands over to mpGetPno1AllAndUnmatched.
	 */
	private void mpUpdateStockAndProduct()
	{
		try
		{
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);	    	  	    	 	    	              
			mpGetConstr1 task = new mpGetConstr1();
			task.execute();

		}
		catch(Exception e)
		{

		}

	}

	/**
	 * Opens db before the stock chain, whose st_mpGetPno1AllAndUnmatched callback reads the
	 * product and stock tables through it.
	 */
	private void mpUpdateStock()
	{
		try
		{
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);	    	  	    	 	    	              
			mpGetConstr task = new mpGetConstr();
			task.execute();

		}
		catch(Exception e)
		{
			Toast.makeText(this, "Hi problem1 " + e.toString(), Toast.LENGTH_LONG).show();
		}

	}	

	/**
	 * Order-header upload in two steps: mpGetConstrForOrder stores a fresh constr in MyPrefs, and
	 * its callback runs uploadOrder1, which reads that value.
	 */
	private void uploadOrder2()
	{
		mpGetConstrForOrder task1 = new mpGetConstrForOrder();
		task1.execute();
	}

	/**
	 * Reads every orderin row, turns each into six '::'-separated fields, joins the rows with
	 * '#::#', and posts the whole string in one UploadOrder task. Example: two rows give
	 * '1::d1::P1::3::90::7#::#2::d2::P2::1::40::7'. An empty table starts no task.
	 */
	public void uploadOrder1()
	{
		String ordddetail1 ="";	
		openDatabase();
		try
		{
			String mpstr = "select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno from orderin";
			Cursor resultSet = db.rawQuery(mpstr, null);
			if(!resultSet.isClosed())  
			{	            
				if(resultSet.getCount()>0)
				{
					resultSet.moveToFirst();		        
					while ( !resultSet.isAfterLast() ) 
					{     	 

						String sno= resultSet.getString(resultSet.getColumnIndex("sno"));
						String sdate= resultSet.getString(resultSet.getColumnIndex("sdate"));
						String pcode= resultSet.getString(resultSet.getColumnIndex("pcode"));
						String noofitem= resultSet.getString(resultSet.getColumnIndex("noofitem"));
						String total= resultSet.getString(resultSet.getColumnIndex("total"));
						String salespersonmo= resultSet.getString(resultSet.getColumnIndex("salespersonno"));

						// The '#::#' separator goes before every row except the first.
						if(ordddetail1 != "")
						{
							ordddetail1 = ordddetail1 + "#::#" + sno + "::" + sdate + "::" + pcode + "::" +   noofitem + "::" + total + "::" + salespersonmo;
						}	
						else
						{
							ordddetail1 = sno + "::" + sdate + "::" + pcode + "::" +   noofitem + "::" + total + "::" + salespersonmo;
						}

						resultSet.moveToNext();
					}

					UploadOrder task = new UploadOrder(ordddetail1);
					task.execute();

				}
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
		}

	}	

	/**
	 * Order-detail upload in two steps: mpGetConstrForOrderDet refreshes constr, then its callback
	 * runs uploadOrderDet1.
	 */
	private void uploadOrderDet2()
	{
		mpGetConstrForOrderDet task1 = new mpGetConstrForOrderDet();
		task1.execute();
	}

	/**
	 * Reads every orderindetail row as six '::' fields, joins the rows with '#::#', and posts them
	 * in one UploadOrderDet task; no task starts when the table is empty.
	 */
	public void uploadOrderDet1()
	{
		String ordddetail1 ="";	
		openDatabase();
		try
		{
			String mpstr = "select serialno as sno,pno_one as pno1,quantity,[free],rate,amount from orderindetail";
			Cursor resultSet = db.rawQuery(mpstr, null);
			if(!resultSet.isClosed())  
			{	            
				if(resultSet.getCount()>0)
				{
					resultSet.moveToFirst();		        
					while ( !resultSet.isAfterLast() ) 
					{     	 

						String sno= resultSet.getString(resultSet.getColumnIndex("sno"));
						String pno1= resultSet.getString(resultSet.getColumnIndex("pno1"));
						String quantity= resultSet.getString(resultSet.getColumnIndex("quantity"));
						String free= resultSet.getString(resultSet.getColumnIndex("free"));
						String rate= resultSet.getString(resultSet.getColumnIndex("rate"));
						String amount= resultSet.getString(resultSet.getColumnIndex("amount"));

						if(ordddetail1 != "")
						{
							ordddetail1 = ordddetail1 + "#::#" + sno + "::" + pno1 + "::" + quantity + "::" +   free + "::" + rate + "::" + amount;
						}	
						else
						{
							ordddetail1 = sno + "::" + pno1 + "::" + quantity + "::" +   free + "::" + rate + "::" + amount;
						}

						resultSet.moveToNext();
					}

					UploadOrderDet task = new UploadOrderDet(ordddetail1);
					task.execute();

				}
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Selects orders whose uploaded flag is null or 0 and starts one UploadOrderToXML task per
	 * order, pairing its header string with its detail lines from mpGetOrderDet. curind numbers
	 * the tasks from 0 and totcount is the last index, so three pending orders give the pairs 0/2,
	 * 1/2 and 2/2.
	 */
	public void uploadOrderXML()
	{
		openDatabase();
		try
		{
			String mpstr = "select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno from orderin  where ifnull(uploaded,0)=0";
			Cursor resultSet = db.rawQuery(mpstr, null);
			int curind = 0;
			if(!resultSet.isClosed())  
			{	            
				if(resultSet.getCount()>0)
				{
					resultSet.moveToFirst();		        
					while ( !resultSet.isAfterLast() ) 
					{     	 

						String sno= resultSet.getString(resultSet.getColumnIndex("sno"));
						String sdate= resultSet.getString(resultSet.getColumnIndex("sdate"));
						String pcode= resultSet.getString(resultSet.getColumnIndex("pcode"));
						String noofitem= resultSet.getString(resultSet.getColumnIndex("noofitem"));
						String total= resultSet.getString(resultSet.getColumnIndex("total"));
						String salespersonmo= resultSet.getString(resultSet.getColumnIndex("salespersonno"));

						// totcount is the count minus one, i.e. the index of the last order, not
						// the number of orders.
						String totcount= String.valueOf(resultSet.getCount()-1);

						String ordddetail1 = sno + "::" + sdate + "::" + pcode + "::" +   noofitem + "::" + total + "::" + salespersonmo;

						// The detail lines are read on the UI thread, one query per order, before
						// that order's task starts.
						String ordddetail1_ = mpGetOrderDet(sno);	    	

						try
						{
							UploadOrderToXML task = new UploadOrderToXML(ordddetail1,ordddetail1_,sno,String.valueOf(curind),totcount);
							task.execute();
						}
						catch(Exception ex)
						{
							Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
						}

						curind = curind + 1;
						resultSet.moveToNext();
					}
				}
				else
				{
					Toast.makeText(homrgrid_2507.this,"No Order found to upload.",Toast.LENGTH_SHORT).show();	

				}
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns the order's detail lines as eight '::' fields each, lines joined by '#::#'; a null
	 * batchno becomes '' and a null mrp 0. Returns '' when the order has no lines or the query
	 * fails.
	 */
	public String mpGetOrderDet(String sno)
	{
		String ordddetail1 ="";	
		openDatabase();
		try
		{
			// The serial number is bound as a parameter rather than concatenated into the SQL.
			String mpstr = "select serialno as sno,pno_one as pno1,quantity,[free],rate,amount,ifnull(batchno,'') as batchno,ifnull(mrp,0) as mrp from orderindetail where serialno=?";
			Cursor resultSet = db.rawQuery(mpstr, new String[] { sno });
			if(!resultSet.isClosed())  
			{	            
				if(resultSet.getCount()>0)
				{
					resultSet.moveToFirst();		        
					while ( !resultSet.isAfterLast() ) 
					{     	 

						String sno1= resultSet.getString(resultSet.getColumnIndex("sno"));
						String pno1= resultSet.getString(resultSet.getColumnIndex("pno1"));
						String quantity= resultSet.getString(resultSet.getColumnIndex("quantity"));
						String free= resultSet.getString(resultSet.getColumnIndex("free"));
						String rate= resultSet.getString(resultSet.getColumnIndex("rate"));
						String amount= resultSet.getString(resultSet.getColumnIndex("amount"));
						String batchno= resultSet.getString(resultSet.getColumnIndex("batchno"));
						String mrp= resultSet.getString(resultSet.getColumnIndex("mrp"));

						if(ordddetail1 != "")
						{
							ordddetail1 = ordddetail1 + "#::#" + sno1 + "::" + pno1 + "::" + quantity + "::" +   free + "::" + rate + "::" + amount + "::" + batchno + "::" + mrp;
						}	
						else
						{
							ordddetail1 = sno1 + "::" + pno1 + "::" + quantity + "::" +   free + "::" + rate + "::" + amount + "::" + batchno + "::" + mrp;
						}

						resultSet.moveToNext();
					}

				}
			}
		}
		catch(Exception ex)
		{
			Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
			ordddetail1 = "";
		}

		return ordddetail1;

	}

	/**
	 * Posts one order and its lines to the upload service. On a TRUE reply it marks that order as
	 * uploaded and reports progress using currentind and totalcount.
	 */
	public class UploadOrderToXML extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String up_St = "";
		String ordddetail1 = "";
		String ordddetail1_ = "";	
		String sno = "";
		String currentind = "";
		String totalcount = "";

		private UploadOrderToXML(String ordddetail,String ordddetail_)
		{
			ordddetail1 = ordddetail;
			ordddetail1_ = ordddetail_;
		}

		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1)
		{
			ordddetail1 = ordddetail;
			ordddetail1_ = ordddetail_;
			sno = sno1; 
		}

		/**
		 * Constructor used by uploadOrderXML; the two shorter forms leave sno, currentind and
		 * totalcount at their empty defaults.
		 */
		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1,String curind, String totcount)
		{
			ordddetail1 = ordddetail;
			ordddetail1_ = ordddetail_;
			sno = sno1;	
			currentind = curind;
			totalcount = totcount;
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String companylicno = pref1.getString("companylicno","");
				try
				{
					MpWeSCallForUpload com1 = new MpWeSCallForUpload();
					// Sends the licence number with the header and detail strings; any exception
					// text replaces the reply so that onPostExecute shows it.
					ord_xml = com1.mpUploadOrderToServerXML("mpUploadOrderToXMLWithBatch",companylicno,ordddetail1,ordddetail1_);

				}
				catch(Exception ex)
				{
					ord_xml = ex.toString();
				}
			}
			catch(Exception ex)
			{
				ord_xml = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				// Only TRUE counts as uploaded. FALSE, SERVER NOT RESPONDING. and any other text
				// are reported and leave the order pending.
				if(ord_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					Toast.makeText(homrgrid_2507.this,ord_xml.toUpperCase(),Toast.LENGTH_SHORT).show();	
				}
				else if(ord_xml.toUpperCase().equals("FALSE"))
				{
					Toast.makeText(homrgrid_2507.this," Order not uploaded.",Toast.LENGTH_SHORT).show();
				}				
				else if(ord_xml.toUpperCase().equals("TRUE"))
				{
					// Mark the order as uploaded
					if(!sno.equals(""))
					{
						// Any non-zero value keeps the order out of uploadOrderXML's next
						// selection; starting from ifnull(uploaded,0) handles a null flag. A
						// failed update is ignored.
						String mpstr = "update orderin set uploaded=ifnull(uploaded,0) +1 where serialno=?";
						try
						{
							db.execSQL(mpstr, new Object[] { sno });
						}
						catch(Exception ex)
						{
							
						}
						
					}


					// Example with totalcount 2: currentind 0 and 1 show 'Uploading..(1)' and
					// 'Uploading..(2)'; currentind 2 shows 'Uploading..(3)' and then '3 Order
					// uploaded successfully.'.
					if(Integer.parseInt(currentind) < Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid_2507.this,"Uploading..(" + String.valueOf(Integer.parseInt(currentind) + 1) + ")",Toast.LENGTH_SHORT).show();
					}
					else if(Integer.parseInt(currentind) == Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid_2507.this,"Uploading..(" + String.valueOf(Integer.parseInt(currentind) + 1) + ")",Toast.LENGTH_SHORT).show();
						Toast.makeText(homrgrid_2507.this,String.valueOf(Integer.parseInt(totalcount)+1) + " Order uploaded successfully.",Toast.LENGTH_SHORT).show();	
					}
					else
					{
						Toast.makeText(homrgrid_2507.this,String.valueOf(Integer.parseInt(totalcount)+1) + "Order uploaded successfully.",Toast.LENGTH_SHORT).show();	
					}

				}	
				else
				{
					Toast.makeText(homrgrid_2507.this,ord_xml.toUpperCase(),Toast.LENGTH_SHORT).show();	
				}
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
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
	 * Posts the batched header string to mpUploadOrder at the stored ecomwebsite, using the stored
	 * constr. Without an ecomwebsite nothing is sent, and the success toast then begins with the
	 * empty up_St.
	 */
	public class UploadOrder extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String up_St = "";
		String ordddetail1 = "";	
		private UploadOrder(String ordddetail)
		{
			ordddetail1 = ordddetail;
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr = pref1.getString("constr","");
					up_St = com1.mpUploadOrderin("mpUploadOrder",ordddetail1,constr);	
				}
			}
			catch(Exception ex)
			{
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				Toast.makeText(homrgrid_2507.this,up_St +" Order uploaded successfully.",Toast.LENGTH_SHORT).show();
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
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
	 * Same as UploadOrder, but for the detail string and the mpUploadOrderDetail method.
	 */
	public class UploadOrderDet extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String up_St = "";
		String ordddetail1 = "";	
		private UploadOrderDet(String ordddetail)
		{
			ordddetail1 = ordddetail;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr = pref1.getString("constr","");
					up_St = com1.mpUploadOrderin("mpUploadOrderDetail",ordddetail1,constr);	
				}
			}
			catch(Exception ex)
			{
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				Toast.makeText(homrgrid_2507.this,up_St +" Order Details uploaded successfully.",Toast.LENGTH_SHORT).show();
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this,ex.toString(),Toast.LENGTH_SHORT).show();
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
	 * Fetches the connection string for the stored licence from the ecomwebsite service and saves
	 * it as constr in MyPrefs, where the later product stages read it. Then it starts the product
	 * key comparison.
	 */
	public class mpGetConstr1 extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String companylicno;
		String constr;
		String url1;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
			companylicno = pref1.getString("companylicno","");

			url1 = pref1.getString("ecomwebsite","");
			// Without an ecomwebsite, no request is made and constr is left as it was;
			// onPostExecute still starts the next stage.
			if(url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr = com1.mpReturnConnectionString("mpConstr", companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr",constr);
				edit1.commit();		    	    		    	    		
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				mpGetPno1AllAndUnmatched task = new mpGetPno1AllAndUnmatched();
				task.execute();
			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
				Toast.makeText(homrgrid_2507.this,"Prd Conn : " + ex.toString(),Toast.LENGTH_LONG).show();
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
	 * Same connection-string step as mpGetConstr1, followed by the stock key comparison in
	 * st_mpGetPno1AllAndUnmatched.
	 */
	public class mpGetConstr extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String companylicno;
		String constr;
		String url1;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
			companylicno = pref1.getString("companylicno","");

			url1 = pref1.getString("ecomwebsite","");
			if(url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr = com1.mpReturnConnectionString("mpConstr", companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr",constr);
				edit1.commit();		    	    		    	    		
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				st_mpGetPno1AllAndUnmatched task = new st_mpGetPno1AllAndUnmatched();
				task.execute();
			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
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
	 * Refreshes constr through the order service helper before uploadOrder1 reads it.
	 */
	public class mpGetConstrForOrder extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String companylicno;
		String constr;
		String url1;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
			companylicno = pref1.getString("companylicno","");

			url1 = pref1.getString("ecomwebsite","");
			if(url1!="")
			{
				MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
				constr = com1.mpReturnConnectionString("mpConstr", companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr",constr);
				edit1.commit();		    	    		    	    		
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				uploadOrder1();
			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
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
	 * Refreshes constr through the order service helper before uploadOrderDet1 reads it.
	 */
	public class mpGetConstrForOrderDet extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String companylicno;
		String constr;
		String url1;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
			companylicno = pref1.getString("companylicno","");

			url1 = pref1.getString("ecomwebsite","");
			if(url1!="")
			{
				MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
				constr = com1.mpReturnConnectionString("mpConstr", companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr",constr);
				edit1.commit();		    	    		    	    		
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				uploadOrderDet1();
			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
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
	 * Opens a direct JDBC connection through the jTDS driver and queries the company table. ret
	 * receives either the first value or the exception text, and onPostExecute shows it.
	 */
	public class ConnectToSql extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String ret;

		private ConnectToSql()
		{
		}

		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");

			try 
			{
				try
				{
					Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
					String username = "sqluser";
					String password = "<db_password>";

					// permitAll stops StrictMode's thread policy from flagging network work on the
					// current thread.
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);

					String conurl = "jdbc:jtds:sqlserver://192.168.5.100:1433/qualalix;encrypt=false;user=" + username + ";password=" + password + ";";
					Connection DbConn;

					try
					{
						DbConn = DriverManager.getConnection (conurl);
					}
					catch(Exception ex)
					{
						ret = ex.toString();
						return null;
					}				
					ret = DbConn.createStatement().executeQuery(" select * from company ").getString(0);
					DbConn.close(); 
				}
				catch(Exception ex)
				{
					ret = ex.toString();
				}	        	 
			}
			catch(Exception ex1)
			{
				ret = ex1.toString();	
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");
			try
			{
				Toast.makeText(homrgrid_2507.this, ret, Toast.LENGTH_SHORT).show();
			}
			catch(Exception e)
			{
				Toast.makeText(homrgrid_2507.this,e.toString(),Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() 
		{
			Log.i(TAG, "onPreExecute");
		}

		@Override
		protected void onProgressUpdate(Void... values) 
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}

	/**
	 * Opens or creates the local database file and stores the handle in db; callers query db right
	 * after this call.
	 */
	private void openDatabase()
	{
		db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);	    	 
	}

	private SQLiteDatabase closeDatabase()
	{
		return db = closeDatabase();
	}    

	/**
	 * Runs the same company query as ConnectToSql, but on the calling thread, so the StrictMode
	 * thread policy is relaxed first; the value or the error is toasted.
	 */
	private void mpConnectToSqlServer()
	{
		try 
		{
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			String username = "sqluser";
			String password = "<db_password>";

			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			Connection DbConn = DriverManager.getConnection ("jdbc:jtds:sqlserver://192.168.5.100\\mssql8;databaseName=qualalix;user=" + username + ";password=" + password );
			Log.w("Connection","open");
			String ret = DbConn.createStatement().executeQuery(" select * from company ").getString(0);
			Toast.makeText(this,ret,Toast.LENGTH_SHORT).show();	

			DbConn.close();   
		}
		catch(Exception ex)
		{
			Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a dialog with one text field. The positive button sends non-empty input either to
	 * licence validation or to operator refresh, depending on opttype; empty input only produces a
	 * message. The negative button reports the cancellation.
	 */
	public void ShowInputDialog(Context context, String title, String msg, String okbuttontext, 
			String cancelbuttontext, final String opttype)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		final EditText edittext = new EditText(context);
		alert.setMessage(msg);
		alert.setTitle(title);
		alert.setView(edittext);

		alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) { 
				String retstatement; 
				// opttype is one of the two literals passed from onOptionsItemSelected and is
				// tested against those same literals.
				if(opttype.toUpperCase() == "VALIDATE LICENCE")
				{
					retstatement = edittext.getText().toString();
					if(!retstatement.trim().equals(""))
					{
						Toast.makeText(homrgrid_2507.this, "Validating....", Toast.LENGTH_SHORT).show();

						String licno = retstatement;
						mpCheckLicenceNo task1 = new mpCheckLicenceNo(licno);
						task1.execute();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "License no should not be empty.", Toast.LENGTH_SHORT).show();
					}					    		 
				}

				if(opttype.toUpperCase() == "VALIDATE OPERATOR")
				{
					retstatement = edittext.getText().toString();
					if(!retstatement.trim().equals(""))
					{
						Toast.makeText(homrgrid_2507.this, "Refreshing operator..", Toast.LENGTH_SHORT).show();
						String opsno = retstatement;
						mpUpdateOperatorFromServer task1 = new mpUpdateOperatorFromServer(opsno);
						task1.execute();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Operator id should not be empty.", Toast.LENGTH_SHORT).show();
					}					    		 
				}

			}
		});

		alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {  
				if(opttype.toUpperCase() == "VALIDATE LICENCE")
				{
					Toast.makeText(homrgrid_2507.this, "Validation of firm canceled.", Toast.LENGTH_SHORT).show();
				}
				if(opttype.toUpperCase() == "VALIDATE OPERATOR")
				{
					Toast.makeText(homrgrid_2507.this, "Validation of operator canceled.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		alert.show();
	}

	/**
	 * Opens db and starts the operator chain: mpGetOpConstr, then op_mpGetSnoAllAndUnmatched, then
	 * op_mpGetSno1Unmatched, then op_mpUpdateOperatorLocalDb in batches.
	 */
	private void mpUpdateOperator()
	{
		try
		{
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);	    	  	    	 	    	              
			mpGetOpConstr task = new mpGetOpConstr();
			task.execute();

		}
		catch(Exception e)
		{
			Toast.makeText(this, "Hi problem1 " + e.toString(), Toast.LENGTH_LONG).show();
		}
	}	


	/**
	 * Stores constr through the operator service helper, then starts the operator key comparison.
	 */
	public class mpGetOpConstr extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String companylicno;
		String constr;
		String url1;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
			companylicno = pref1.getString("companylicno","");

			url1 = pref1.getString("ecomwebsite","");
			if(url1!="")
			{
				MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);
				constr = com1.mpReturnConnectionString("mpConstr", companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr",constr);
				edit1.commit();		    	    		    	    		
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{
				op_mpGetSnoAllAndUnmatched task = new op_mpGetSnoAllAndUnmatched();
				task.execute();
			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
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
	 * Fetches the server's full operator list into op_S_Sno1. On the UI thread it then builds
	 * op_matched_sno, a comma list of local operator sno values, and starts the unmatched lookup.
	 */
	public class op_mpGetSnoAllAndUnmatched extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";		

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);
					String sno1 = "1";
					String constr = pref1.getString("constr","");
					op_S_Sno1 = com1.mpReturnListOfSno("mpReturnAllOperatorInfo",sno1,constr);
				}
			}
			catch(Exception ex)
			{

			}

			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");

			// op_s_p1 keeps the full server list split on '::'.
			op_s_p1 = op_S_Sno1.split("::");
			try
			{

				Cursor resultSet = db.rawQuery("select distinct sno from operator", null);
				if(!resultSet.isClosed())  
				{	            
					if(resultSet.getCount()>0)
					{
						resultSet.moveToFirst();		        
						while ( !resultSet.isAfterLast() ) 
						{     	 
							if(op_matched_sno=="")
							{
								op_matched_sno = resultSet.getString(resultSet.getColumnIndex("sno"));
							}
							else
							{
								op_matched_sno = op_matched_sno + "," + resultSet.getString(resultSet.getColumnIndex("sno"));
							}
							resultSet.moveToNext();
						}
					}
					else
					{
						op_matched_sno = "";	
					}
				}

				// An empty local list becomes the literal two quotes '' so the unmatched request
				// always carries a value.
				if(op_matched_sno=="")
				{
					op_matched_sno = "''";
				}


				op_mpGetSno1Unmatched task1 = new op_mpGetSno1Unmatched();
				task1.execute();

			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
				Toast.makeText(homrgrid_2507.this,"1 " + ex.toString(),Toast.LENGTH_LONG).show();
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
	 * Asks the server for operators whose sno is not in op_matched_sno. The '::'-separated reply
	 * in op_S_Sno is what the batch import walks through.
	 */
	public class op_mpGetSno1Unmatched extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);
					String constr = pref1.getString("constr","");

					op_S_Sno = com1.mpReturnListOfSno("mpReturnUnmatchedOperatorInfo",op_matched_sno,constr);
				}
			}
			catch(Exception ex)
			{

			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			Log.i("AndroidExampleOutput","----" + st_S_Pno1);
			try
			{
				if(op_S_Sno.toString().toUpperCase() == "ANYTYPE{}")
				{
					Toast.makeText(homrgrid_2507.this, "1 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else if (op_S_Sno.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
				{
					Toast.makeText(homrgrid_2507.this, "2 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else
				{
					op_mpUpdateOperatorLocalDb task1 = new op_mpUpdateOperatorLocalDb();
					task1.execute();		    		    	    		    
				}
			}	    	    		 
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this, "2 " + ex.toString(), Toast.LENGTH_LONG).show();    	    		 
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
	 * Imports unmatched operators ten keys per run: each run fetches the details for keys op_up_j
	 * up to op_up_len1, inserts them, and starts a fresh task while keys remain.
	 */
	public class op_mpUpdateOperatorLocalDb extends AsyncTask<String, Void, Void> {
		public String TAG = "PmsApp";
		String p_details = "";	
		String[] p_det;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			SharedPreferences pref1 ;			
			MpWeSCallForOperator com1;
			try
			{
				pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					com1 = new MpWeSCallForOperator(url1);
				}
				else
				{
					// Without an ecomwebsite the run ends with p_details empty; onPostExecute then
					// finds one empty record and inserts nothing.
					return null;
				}
			}
			catch(Exception ex) 
			{
				p_details = ex.toString();
				return null;
			}

			try
			{

				String[] s_p = op_S_Sno.split("::");
				String constr = pref1.getString("constr","");

				// Fetch the details in batches of 10
				op_up_len = s_p.length;
				// Example with 25 keys: the first run covers 0 to 9 and the second 10 to 19. On
				// the third, 20 + 10 is not below 25, so op_up_len1 becomes 25 and keys 20 to 24
				// are fetched.
				if(op_up_j + 10 < op_up_len)
				{
					op_up_len1 = op_up_j + 10;
				}
				else
				{
					op_up_len1 = op_up_len;
				}


				if(s_p.length>0)
				{
					op_up_i = op_up_j;
					for(;op_up_i < op_up_len1; op_up_i++)
					{
						op_s__p = s_p[op_up_i];
						// Detail replies are joined with ',' and split back on ',' in
						// onPostExecute, so each reply is expected to be one record of '::'
						// fields.
						if(p_details=="")
						{
							p_details = com1.mpReturnOperatorDetail("mpReturnOperatorDetails",op_s__p,constr);
						}
						else
						{
							p_details = p_details + "," + com1.mpReturnOperatorDetail("mpReturnOperatorDetails",op_s__p,constr);
						}
					}
					op_up_j = op_up_i;				    		
				}

			}
			catch(Exception ex)
			{
			}		
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			try
			{	    		
				// ANYTYPE{} and SERVER NOT RESPONDING. both reset the batch counters, so the next
				// operator refresh starts again from key 0.
				if(p_details.toUpperCase().equals("ANYTYPE{}"))
				{
					op_up_i = 0;
					op_up_j = 0;
					op_up_len = 0;
					op_up_len1 = 0;
					Toast.makeText(getApplicationContext(), "Already Updated.", Toast.LENGTH_SHORT).show();
				}
				else if(p_details.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					op_up_i = 0;
					op_up_j = 0;
					op_up_len = 0;
					op_up_len1 = 0;
					Toast.makeText(getApplicationContext(), p_details.toUpperCase(), Toast.LENGTH_SHORT).show();  
				}
				else
				{

					p_det = p_details.split(",");
					if(p_det.length>0)
					{
						for(int i1=0;i1<p_det.length;i1++)
						{
							try
							{
								String[] p_dt = p_det[i1].split("::");
								if(p_dt.length>0)
								{
									try
									{
										// Positions are sno, username, password, type, pcode and
										// active. An active value of TRUE or FALSE becomes 1 or 0,
										// and any other value is kept as it is.
										String sno = p_dt[0];
										String username = p_dt[1];
										String password = p_dt[2];
										String _type = p_dt[3];
										String _pcode = p_dt[4];
										String _active = p_dt[5];
										if(_active.toUpperCase().matches("TRUE"))
										{
											_active = "1";	
										}
										else if(_active.toUpperCase().matches("FALSE"))
										{
											_active = "0";	
										}
										else
										{
											_active = p_dt[5];	
										}
										// New operators get fixed permission flags: app login and
										// show-stock on, the refresh and upload switches off.
										String mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" +
												"?,?,?,?,?,?,1,0,0,0,1);";

										db.execSQL(mpstr, new Object[] { sno, username, password, _type, _pcode, _active });
									}
									catch(Exception ex)
									{
										String p_details = ex.toString();
										Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
									}    						    														
								}
							}
							catch(Exception ex)
							{

							}
						}


						// doInBackground leaves op_up_i at the batch end; a value below op_up_len
						// means keys remain, so another task is started.
						if(op_up_i < op_up_len)
						{
							Toast.makeText(getApplicationContext(), "Refreshing Next operator.", Toast.LENGTH_LONG).show();
							op_mpUpdateOperatorLocalDb task1 = new op_mpUpdateOperatorLocalDb();
							task1.execute();
						}
						else
						{
							op_up_i = 0;
							op_up_j = 0;
							op_up_len = 0;
							op_up_len1 = 0;
							Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not Refreshed...", Toast.LENGTH_SHORT).show();    	    		    	    			
					}    		   
				}    	    		 
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this, ex.toString(), Toast.LENGTH_LONG).show();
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
	 * Stores one page of party records and then requests the next page at stindex1 + 20. Each
	 * record is inserted only when its pcode is not yet in party. A page with neither ':#:' nor
	 * '::' ends the chain with a message.
	 */
	protected void mpUpdateParty(String mp_party_Detail1,int stindex1)
	{
		try
		{
			Toast.makeText(getApplicationContext(), "Refreshing Party...", Toast.LENGTH_SHORT).show();
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			int partycount = 0;

			// ':#:' between word characters marks a multi-record page. The '::' test in the loop
			// condition checks the whole page, not the current record.
			if(mp_party_Detail1.matches(".*\\b:#:\\b.*"))	
			{
				String[] mp_Party_Dt =  mp_party_Detail1.split(":#:");
				for(int i=0;i<=mp_Party_Dt.length-1 && mp_party_Detail1.matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Party_Det = mp_Party_Dt[i].split("::");

					// Example: 'PCODE_#_a1::NAME_#_X:#:PCODE_#_b2::NAME_#_Y' holds two records
					// with the keys A1 and B2; the value is upper-cased together with the prefix
					// before the prefix is removed.
					String pcode = mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
					String mpstr = "Select * from party where pcode=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { pcode });
					if(cs.getCount()>0)
					{

					}
					else
					{
						mpstr = mpPrepareInsertQuery(mp_Party_Det, "PARTY");
						// A failed insert is retried once after adding any missing columns. If the
						// retry fails too, the outer catch toasts the error and no next page is
						// requested.
						try
						{
							db.execSQL(mpstr);
							partycount += 1;
						}
						catch(Exception ex)
						{
							mpCheckAndAddFieldAll(mp_Party_Det,"party");
							db.execSQL(mpstr);
							partycount += 1;    	    			 
						}
					}
				}
			}
			else if(mp_party_Detail1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Party_Det = mp_party_Detail1.split("::");

				String pcode = mp_Party_Det[0].toUpperCase().replace("PCODE_#_","");
				String mpstr = "Select * from party where pcode=?";
				Cursor cs = db.rawQuery(mpstr, new String[] { pcode });
				if(cs.getCount()>0)
				{
				}
				else
				{
					mpstr = mpPrepareInsertQuery(mp_Party_Det, "PARTY");
					try
					{
						db.execSQL(mpstr);
						partycount += 1;
					}
					catch(Exception ex)
					{
						mpCheckAndAddFieldAll(mp_Party_Det,"party");
						db.execSQL(mpstr);
						partycount += 1;    	    			 
					}
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}

			// Request the next page of 20 records
			final String methodname = "mpReturnTableDetailsPartyOth";
			final String tablename = "PARTY";
			// Page size is 20, so start indexes run 0, 20, 40 and so on. The next request is sent
			// before db.close, and the page handler reopens the database when the reply arrives.
			int stindex = stindex1 + 20;
			mpUpdateParty task5 = new mpUpdateParty(methodname,tablename,stindex);
			task5.execute();

			db.close();
		} 
		catch (Exception e) {
			String p_details = e.toString();
			Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Stores one page of product records keyed by pno1, skipping keys already present, then
	 * requests the next page at stindex1 + 20; a page without '::' ends the chain.
	 */
	protected void mpUpdateProduct(String mp_product_Detail1,int stindex1)
	{
		try
		{
			Toast.makeText(getApplicationContext(), "Refreshing Product...", Toast.LENGTH_SHORT).show();
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			int prodcount = 0;
			String _mrp = "";
			String _salerate = "";

			if(mp_product_Detail1.matches(".*\\b:#:\\b.*"))	
			{
				String[] mp_Product_Dt =  mp_product_Detail1.split(":#:");
				for(int i=0,length= mp_Product_Dt.length;i<=mp_Product_Dt.length-1 && mp_product_Detail1.matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Product_Det = mp_Product_Dt[i].split("::");
					// The key is the first field with its PNO1_#_ prefix removed after
					// upper-casing, e.g. 'PNO1_#_x9' gives 'X9'.
					String _pno1 = mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");

					if(_mrp=="")
					{
						_mrp = "0";
					}
					if(_salerate=="")
					{
						_salerate = "0";
					}


					String mpstr = "Select * from product where pno1=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { _pno1 });
					if(cs.getCount()>0)
					{

					}
					else
					{
						try
						{
							// An insert that still fails after the column repair is ignored here,
							// so one bad product record does not stop the page.
							mpstr = mpPrepareInsertQuery(mp_Product_Det, "product");
							try
							{
								db.execSQL(mpstr);
								prodcount += 1;
							}
							catch(Exception ex)
							{
								mpCheckAndAddFieldAll(mp_Product_Det,"product");
								db.execSQL(mpstr);
								prodcount += 1;    	    			 
							}
						}
						catch(Exception ex)
						{

						}
					}
				}
			}
			else if(mp_product_Detail1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Product_Det = mp_product_Detail1.split("::");
				String _pno1 = mp_Product_Det[0].toUpperCase().replace("PNO1_#_","");

				String mpstr = "Select * from product where pno1=?";
				Cursor cs = db.rawQuery(mpstr, new String[] { _pno1 });
				if(cs.getCount()>0)
				{
				}
				else
				{
					mpstr = mpPrepareInsertQuery(mp_Product_Det, "product");
					try
					{
						db.execSQL(mpstr);
						prodcount += 1;
					}
					catch(Exception ex)
					{
						mpCheckAndAddFieldAll(mp_Product_Det,"product");
						db.execSQL(mpstr);
						prodcount += 1;    	    			 
					}
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}

			// Request the next page of 20 records
			final String methodname = "mpReturnTableDetailsProductOth";
			final String tablename = "PRODUCT";
			int stindex = stindex1 + 20;
			mpUpdateProduct task5 = new mpUpdateProduct(methodname,tablename,stindex);
			task5.execute();

			db.close();
		} 
		catch (Exception e) {
			String p_details = e.toString();
			Toast.makeText(getApplicationContext(), "here  " + p_details, Toast.LENGTH_LONG).show();
		}

	}


	/**
	 * Upserts stock rows by the pair pno1 and batchno. An existing pair is updated with every
	 * field of the record and a new pair is inserted; both paths retry once after adding missing
	 * columns. Afterwards the next page at stindex1 + 20 is requested.
	 */
	protected void mpUpdateStock1(String mp_Stock_Detail1,int stindex1)
	{
		try
		{
			Toast.makeText(getApplicationContext(), "Refreshing stock...", Toast.LENGTH_SHORT).show();
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);


			if(mp_Stock_Detail1.matches(".*\\b:#:\\b.*"))	
			{
				String[] mp_Sale_Dt =  mp_Stock_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1 && mp_Stock_Detail1.matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
					// The second field must be the batch number; a record with fewer than two
					// fields throws here and ends the page in the outer catch.
					String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");

					String mpstr = "Select * from stock where pno1=? and batchno=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
					if(cs.getCount()>0)
					{
						// The generated SET clause is followed by the key filter, whose two
						// placeholders are bound to pno1 and batchno.
						mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock") + " where pno1=? and batchno=?";
						try
						{
							db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
						catch(Exception ex)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							db.execSQL(mpstr, new Object[] { pno1, batchno });
						}
					}
					else
					{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
						try
						{
							db.execSQL(mpstr);
						}
						catch(Exception ex)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							db.execSQL(mpstr);
						}
					}
				}
			}
			else if(mp_Stock_Detail1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Sale_Det = mp_Stock_Detail1.split("::");
				String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_","");
				String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_","");


				String mpstr = "Select * from stock where pno1=? and batchno=?";
				Cursor cs = db.rawQuery(mpstr, new String[] { pno1, batchno });
				if(cs.getCount()>0)
				{
					mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock") + " where pno1=? and batchno=?";
					try
					{
						db.execSQL(mpstr, new Object[] { pno1, batchno });
					}
					catch(Exception ex)
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
						db.execSQL(mpstr, new Object[] { pno1, batchno });
					}
				}
				else
				{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
					try
					{
						db.execSQL(mpstr);
					}
					catch (Exception e) 
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
						db.execSQL(mpstr);
					}
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}

			// Request the next page of 20 records
			final String methodname = "mpReturnTableDetailsStockOth";
			final String tablename = "STOCK";
			int stindex = stindex1 + 20;
			mpUpdateStockFromServer task5 = new mpUpdateStockFromServer(methodname,tablename,stindex);
			task5.execute();


			db.close();
		} 
		catch (Exception e) {
			String p_details = e.toString();
			Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
		}

	}


	/**
	 * Stores one page of group records keyed by gno, skipping existing keys, then requests the
	 * next page; the table is written as [group] because GROUP is an SQL keyword.
	 */
	protected void mpUpdateGroup(String mp_Group_Detai1,int stindex1)
	{
		try
		{

			int groupstatus = 0;
			Toast.makeText(getApplicationContext(), "Refreshing group...", Toast.LENGTH_SHORT).show();
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			if(mp_Group_Detai1.matches(".*\\b:#:\\b.*"))	
			{
				String[] mp_Sale_Dt =  mp_Group_Detai1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1 && mp_Group_Detai1.matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					String gno = mp_Sale_Det[0].toUpperCase().replace("GNO_#_","");

					String mpstr = "Select * from [group] where gno=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { gno });
					if(cs.getCount()>0)
					{

					}
					else
					{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det, "group");
						try
						{
							db.execSQL(mpstr);
							groupstatus += 1;
						}
						catch(Exception ex)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"group");
							db.execSQL(mpstr); 
							groupstatus += 1;
						}
					}
				}

			}
			else if(mp_Group_Detai1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Sale_Det = mp_Group_Detai1.split("::");
				String gno = mp_Sale_Det[0].toUpperCase().replace("GNO_#_","");

				String mpstr = "Select * from [group] where gno=?";
				Cursor cs = db.rawQuery(mpstr, new String[] { gno });
				if(cs.getCount()>0)
				{
				}
				else
				{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "group");
					try
					{
						db.execSQL(mpstr);
						groupstatus += 1;
					}
					catch (Exception e) 
					{
						mpCheckAndAddFieldAll(mp_Sale_Det,"group");
						db.execSQL(mpstr);
						groupstatus += 1;
					}
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}

			// Request the next page of 20 records
			final String methodname = "mpReturnTableDetailsGroupOth";
			final String tablename = "GROUP";
			int stindex = stindex1 + 20;
			mpUpdateGroupFromServer task5 = new mpUpdateGroupFromServer(methodname,tablename,stindex);
			task5.execute();


			db.close();
		} 
		catch (Exception e) {
			String p_details = e.toString();
			Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Encrypts the UTF-8 bytes of the text with Encryption and returns them as Base64;
	 * Base64.DEFAULT adds line breaks to the encoded text.
	 */
	public String mpConvEncryption(String texttoenc)
	{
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
		}  catch (Exception e1) {
			e1.printStackTrace();
		} 
		return Base64.encodeToString(encryptedPass,Base64.DEFAULT);
	}

	/**
	 * Passes the Base64 text to Encryption.decrypt and returns the result, or '' when decryption
	 * throws.
	 */
	public String mpConvDecryption(String encryptedPass1) throws UnsupportedEncodingException{            
		Encryption encrypter = null;
		byte[] decryptedPass = Base64.decode(encryptedPass1, Base64.DEFAULT);
		String decrypted = "";

		try 
		{
			encrypter = new Encryption(new byte[16]);
		} 
		catch (Exception e2) {
			e2.printStackTrace();
		}

		try
		{
			decrypted = encrypter.decrypt(encryptedPass1);
		}
		catch(Exception ex)
		{

		}

		return decrypted;
	}

	/**
	 * A select with WHERE 0 returns no rows but still exposes the table's column names. The column
	 * is added with ALTER TABLE only when no existing name matches it case-insensitively after
	 * trimming; any failure is ignored.
	 */
	private void mpCheckAndAddField(String tablename,String FieldName,String datatype,String default1)
	{
		try
		{
			Cursor cursor = db.rawQuery("select * from [" + tablename + "] WHERE 0",null);
			String[] field = cursor.getColumnNames();
			boolean match = false;
			if(field.length>0){
				for (int i = 0; i < field.length; i++) {
					if (FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase())) {
						match = true;
					}
				}
				if(match==false)
				{
					String sql = "ALTER TABLE [" + tablename + "] " + "ADD COLUMN " + FieldName + " "+  datatype + " " + "DEFAULT " + default1;
					db.execSQL(sql);
				}
			}
		}
		catch(Exception ex)
		{

		}

	}


	// Builds an INSERT from "column_#_value" pairs, stripping single quotes
	public String mpPrepareInsertQuery(String[] mp_Sale_Det,String tablename)
	{
		// Example: 'PCODE_#_P1', "NAME_#_O'Neil" and 'CITY' give INSERT INTO
		// 'PARTY'(PCODE,NAME,CITY) values ('P1','ONeil',''). A field without a value becomes ''
		// and every value is inserted as text.
		String insqueryst = "INSERT INTO '" + tablename + "'";
		String insqueryhead = "";
		String insquerydata = "";	    	

		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet = mp_Sale_Det[j].split("_#_");
			if(insqueryhead=="")
			{
				insqueryhead = "(" + coldet[0].replace("'","");
			}
			else
			{
				insqueryhead = insqueryhead + "," + coldet[0].replace("'","");	    				
			}
			if(insquerydata=="")
			{
				insquerydata = "(''";
				try
				{
					insquerydata = "('" + coldet[1].replace("'","") + "'";	    					    					
				}
				catch(Exception ex)
				{

				}
			}
			else
			{
				try
				{
					insquerydata = insquerydata + ",'" + coldet[1].replace("'","") + "'";	    					    					
				}
				catch(Exception ex)
				{
					insquerydata = insquerydata + ",''";
				}

			}
		}

		insqueryhead=insqueryhead + ")";
		insquerydata=insquerydata + ")";

		String insquery = insqueryst + insqueryhead + " values " + insquerydata;

		return insquery;
	}



	/**
	 * Builds the SET part of an UPDATE from 'column_#_value' fields. Example: 'PNO1_#_5' and
	 * 'QTY_#_10' give UPDATE 'stock' SET PNO1='5',QTY='10'; a field without a value is set to ''.
	 * The caller adds the WHERE clause.
	 */
	public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det,String tablename)
	{
		String upqueryst = "UPDATE '" + tablename + "'" + " SET ";


		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet = mp_Sale_Det[j].split("_#_");
			if(j==0)
			{
				try
				{
					upqueryst = upqueryst + coldet[0].replace("'","") + "=" + "'" + coldet[1].replace("'","") + "'";
				}
				catch(Exception ex)
				{
					upqueryst = upqueryst + coldet[0].replace("'","") + "=''";
				}
			}
			else
			{
				try
				{
					upqueryst = upqueryst + "," + coldet[0].replace("'","") + "=" + "'" + coldet[1].replace("'","") + "'";
				}
				catch(Exception ex)
				{
					upqueryst = upqueryst + "," + coldet[0].replace("'","") + "=''";	
				}

			}
		}

		return upqueryst;
	}

	/**
	 * Returns only the column names of a record, comma-joined with quotes removed, e.g. 'PNO1_#_5'
	 * and 'QTY_#_10' give 'PNO1,QTY'.
	 */
	public String mpPrepareColumnForTable(String[] mp_Sale_Det)
	{
		String upqueryst = "";

		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet = mp_Sale_Det[j].split("_#_");
			if(j==0)
			{
				upqueryst = coldet[0].replace("'","");
			}
			else
			{
				upqueryst = upqueryst + "," + coldet[0].replace("'","");
			}
		}
		return upqueryst;
	}

	/**
	 * Adds each field name of a record as a VARCHAR column with default NULL when the table lacks
	 * it; 'NEWCOL_#_5' adds NEWCOL. The first failure skips the remaining fields.
	 */
	private void mpCheckAndAddFieldAll(String[] coldet,String tablename)
	{
		try
		{
			for(int i=0;i<=coldet.length-1;i++)
			{
				String[] colrow = coldet[i].split("_#_");
				mpCheckAndAddField(tablename,colrow[0],"VARCHAR","NULL");
			}
		}
		catch(Exception ex)
		{

		}

	}

	/**
	 * Replaces the company table with the record or records in the reply. Every record deletes all
	 * company rows before its insert, so with several records only the last one remains.
	 */
	protected void mpUpdateCompany(String mp_Comp_Detai1)
	{
		try
		{

			int groupstatus = 0;
			Toast.makeText(getApplicationContext(), "Refreshing Company...", Toast.LENGTH_SHORT).show();
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			if(mp_Comp_Detai1.matches(".*\\b:#:\\b.*"))	
			{
				String[] mp_Sale_Dt =  mp_Comp_Detai1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1 && mp_Comp_Detai1.matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Comp_Det = mp_Sale_Dt[i].split("::");

					String mpstr = "delete from [company]";
					db.execSQL(mpstr);

					mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");
					try
					{
						db.execSQL(mpstr);
						groupstatus += 1;
					}
					catch(Exception ex)
					{
						mpCheckAndAddFieldAll(mp_Comp_Det,"COMPANY");
						db.execSQL(mpstr); 
						groupstatus += 1;
					}
				}

			}
			else if(mp_Comp_Detai1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Comp_Det = mp_Comp_Detai1.split("::");

				String mpstr = "delete from [company]";
				db.execSQL(mpstr);

				mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");
				try
				{
					db.execSQL(mpstr);
					groupstatus += 1;
				}
				catch(Exception ex)
				{
					mpCheckAndAddFieldAll(mp_Comp_Det,"COMPANY");
					db.execSQL(mpstr); 
					groupstatus += 1;
				}

			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}


			// A duration of 0 is the value of Toast.LENGTH_SHORT.
			if(groupstatus > 0)
			{
				Toast.makeText(getApplicationContext(), "Company refreshed successfully.", 0).show();	
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Company Already Updated.", 0).show();	
			}
		} 
		catch (Exception e) {
			String p_details = e.toString();
			Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Fetches one operator by the typed id, sent as 'opuser_' plus the id, and stores it locally
	 * with an encrypted password. It then removes demo operators, clears the session keys, and
	 * returns to MainActivity.
	 */
	public class mpUpdateOperatorFromServer extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String opsno = "";
		public mpUpdateOperatorFromServer(String opsno1) 
		{
			opsno = opsno1;
		}

		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");

			try
			{
				// An empty id skips the request and leaves the reply empty, which onPostExecute
				// reports as not found.
				if(opsno=="")
				{
					mp_Op_Detail = "";
				}
				else
				{
					String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
					MpWeSCallForSale com1 = new MpWeSCallForSale();
					mp_Op_Detail = com1.mpReturnDetailsForXML("mpReturnTableDetailsSalesOperator",companylicno,"operator","opuser_" + opsno);	
				}
			}
			catch(Exception ex)
			{
				mp_Op_Detail  = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if(mp_Op_Detail!="")
				{
					if(mp_Op_Detail != "SERVER NOT RESPONDING.")
					{
						mpUpdateOperator(mp_Op_Detail);
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					if(mp_Op_Detail.toUpperCase() == "ANY TYPE")
					{
						Toast.makeText(homrgrid_2507.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
				}
			}
			catch(Exception ec)
			{
				String p_details = ec.getMessage();    		 
				Toast.makeText(homrgrid_2507.this,"1 " + ec.toString(),Toast.LENGTH_LONG).show();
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


		/**
		 * Parses the operator reply, inserts each operator that is not yet present, then resets
		 * the session; a reply without '::' only shows a message and leaves the session alone.
		 */
		protected void mpUpdateOperator(String mp_Op_Detail1)
		{
			try
			{
				db = homrgrid_2507.this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);


				if(mp_Op_Detail1.matches(".*\\b:#:\\b.*"))	
				{
					String[] mp_Sale_Dt =  mp_Op_Detail1.split(":#:");
					for(int i=0;i<=mp_Sale_Dt.length-1 && mp_Op_Detail1.matches(".*\\b::\\b.*");i++)
					{
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						// Fields are positional, each with its label prefix removed: 0 SNO, 1 USER
						// NAME, 2 STATUS, 3 PWD, 4 PCODE, 5 GROUP, then the permission numbers in
						// positions 6 to 10. An empty status becomes active '1'.
						String sno = mp_Sale_Det[0].replace("SNO_#_","");
						String username = mp_Sale_Det[1].replace("USER NAME_#_","");
						String active = mp_Sale_Det[2].replace("STATUS_#_","");
						if(active=="")
						{
							active="1";
						}
						String password = mp_Sale_Det[3].replace("PWD_#_","");
						String pcode = mp_Sale_Det[4].replace("PCODE_#_","");
						String group = mp_Sale_Det[5].replace("GROUP_#_","");

						// Permission flags start at 1 and keep that value when the field is
						// missing or is not a number.
						int allowapplogin = 1;
						int refreshstock = 1;
						int refreshproduct = 1;	
						int uploadorder = 1;	
						int showstock = 1;

						try
						{
							allowapplogin  = Integer.parseInt(mp_Sale_Det[6].replace("ALLOWAPPLOGIN_#_",""));

						}
						catch(Exception ex)
						{
							
						}


						try
						{

							refreshstock  = Integer.parseInt(mp_Sale_Det[7].replace("REFRESHSTOCK_#_",""));
						}
						catch(Exception ex)
						{
							
						}

						try
						{
							refreshproduct  = Integer.parseInt(mp_Sale_Det[8].replace("REFRESHPRODUCT_#_",""));
						}
						catch(Exception ex)
						{
							
						}

						try
						{
							uploadorder  = Integer.parseInt(mp_Sale_Det[9].replace("UPLOADORDER_#_",""));
						}
						catch(Exception ex)
						{
							
						}

						try
						{
							showstock  = Integer.parseInt(mp_Sale_Det[10].replace("SHOWSTOCK_#_",""));
						}
						catch(Exception ex)
						{
							
						}

						String mpstr = "Select * from operator where sno=?";
						Cursor cs = db.rawQuery(mpstr, new String[] { sno });
						if(cs.getCount()>0)
						{
							Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
						}
						else
						{
							// Only the encrypted form of the password is written to the operator
							// table.
							String encryptedPass = mpConvEncryption(password);
							mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" + 
									"?,?,?,?,?,?,?,?,?,?,?);";

							db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active, allowapplogin, refreshstock, refreshproduct, uploadorder, showstock });
							Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", 0).show();		    		   	
						}
					}
				}
				else if(mp_Op_Detail1.matches(".*\\b::\\b.*"))
				{				
					String[] mp_Sale_Det = mp_Op_Detail1.split("::");
					String sno = mp_Sale_Det[0].replace("SNO_#_","");
					String username = mp_Sale_Det[1].replace("USER NAME_#_","");
					String active = mp_Sale_Det[2].replace("STATUS_#_","");
					if(active=="")
					{
						active="1";
					}
					String password = mp_Sale_Det[3].replace("PWD_#_","");
					String pcode = mp_Sale_Det[4].replace("PCODE_#_","");
					String group = mp_Sale_Det[5].replace("GROUP_#_","");

					String mpstr = "Select * from operator where sno=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { sno });
					if(cs.getCount()>0)
					{
						Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						String encryptedPass = mpConvEncryption(password);
						// A single-record reply stores all five permission flags as 1, without
						// reading positions 6 to 10.
						mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (" + 
								"?,?,?,?,?,?,1,1,1,1,1);";

						db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active });
						Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", 0).show();		    		   	
					}

					// Only the single-record path asks the server to move the operator's file
					// after download.
					mpMoveFileAfterUpdateOpt task1 = new mpMoveFileAfterUpdateOpt("OPUSER_" + sno,"1");
					task1.execute();	    		

				}
				else
				{
					Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
					return;
				}

				// Demo operators are deleted and the session keys, including lastusername, are
				// removed, so the next login at MainActivity uses the new operator.
				mpClearDemoOperator();

				SharedPreferences.Editor editor = pref1.edit();	    
				editor.remove("refreshstock");
				editor.remove("refreshproduct");
				editor.remove("uploadorder");
				editor.remove("showstock");
				editor.remove("username");
				editor.remove("lastusername");
				editor.commit();


				Intent i1 = new Intent(context, MainActivity.class);startActivity(i1);finish();

			} 
			catch (Exception e) {
				String p_details = e.toString();
				Toast.makeText(getApplicationContext(), p_details, Toast.LENGTH_LONG).show();
			}

		}
		
		private void mpClearDemoOperator()
		{
			db = homrgrid_2507.this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			// SQLite's LIKE ignores ASCII letter case by default, so any username beginning with
			// demo in any case is removed.
			String mpstr = "delete from operator where username like 'demo%'";
			db.execSQL(mpstr);
		}

	}



	/**
	 * Checks the typed licence with the licence service. When it is accepted, MyPrefs is wiped,
	 * the returned value is stored as companylicno, and mpGetEcomWebsite continues the setup.
	 */
	public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	
		String licno = "";
		String licRet;	

		public mpCheckLicenceNo(String licno1) 
		{
			if(licno1!="")
			{
				licno = licno1;
			}	    		
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");				
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();
			licRet= com1.mpCheckLicenceNoExist("asReturnValues",licno.toString(),1,1);

			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");

			Toast.makeText(getApplicationContext(),"Checking licence...",Toast.LENGTH_LONG).show();

			if(licRet.toString().toUpperCase() == "ANYTYPE{}")
			{
				Toast.makeText(getApplicationContext(),"1 Invalid licence.",Toast.LENGTH_LONG).show();
			}
			else if(licRet.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
			{
				Toast.makeText(getApplicationContext(),"2 Invalid licence.",Toast.LENGTH_LONG).show();	
			}
			else
			{
				Toast.makeText(getApplicationContext(),"Valid Licence.",Toast.LENGTH_LONG).show();	    			
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();
				// clear removes every stored setting, including username, ecomwebsite, constr and
				// the permission switches, before the licence is written.
				edit1.clear();
				edit1.putString("companylicno", licRet);
				edit1.commit();	    		

				mpGetEcomWebsite task1 = new mpGetEcomWebsite();
				task1.execute();		    			
			}

			Log.i("AndroidExampleOutput","----" + licRet);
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
	 * Fetches the company details for the licence and writes them through mpUpdateCompany.
	 */
	public class mpCreateCompanyAfterValidate extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	
		String licno = "";
		String licRet;	

		public mpCreateCompanyAfterValidate(String licno1) 
		{
			if(licno1!="")
			{
				licno = licno1;
			}	    		
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");				
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();
			licRet =com1.mpReturnCompDetails("mpReturnCompanyDetails",licno.toString());	    		

			return null;    	 
		}


		@Override
		protected void onPostExecute(Void result) 
		{			
			Log.i(TAG, "onPostExecute");
			if(licRet.toString().toUpperCase() == "ANYTYPE{}")
			{
				Toast.makeText(getApplicationContext(),"1 Invalid licence.",Toast.LENGTH_LONG).show();
			}
			else if(licRet.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
			{
				Toast.makeText(getApplicationContext(),"2 Invalid licence.",Toast.LENGTH_LONG).show();	
			}
			else
			{
				mpUpdateCompany(licRet);
			}
			Log.i("AndroidExampleOutput","----" + licRet);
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
	 * Resolves the ecomwebsite address for the stored licence. On success it stores the address,
	 * clears all local tables, and loads the company record.
	 */
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	
		String ecomwebsite;	    	

		@Override
		protected Void doInBackground(String... params) 
		{
			Log.i(TAG, "doInBackground");	
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();	
			pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			String companylicno = pref.getString("companylicno", "");
			ecomwebsite = com1.mpRetunEcomWebsite("mpReturnEcomWebsite",companylicno);
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");

			if(ecomwebsite.toString().toUpperCase() == "ANYTYPE{}")
			{
				Toast.makeText(getApplicationContext(),"Invalid licence.",Toast.LENGTH_LONG).show();
			}
			else if(ecomwebsite.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
			{
				Toast.makeText(getApplicationContext(),"Invalid licence.",Toast.LENGTH_LONG).show();
			}
			else
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();	    	        
				edit1.putString("ecomwebsite", ecomwebsite);	    	    
				edit1.commit();	

				// Data of any earlier firm is removed before the new firm's company record is
				// loaded; operators must then be refreshed from the menu.
				mpClearTable();
				Toast.makeText(getApplicationContext(),"No data found.\nPlease click on refresh operator.",Toast.LENGTH_LONG).show();
				String companylicno = pref.getString("companylicno", "");    					
				mpCreateCompanyAfterValidate task1 = new mpCreateCompanyAfterValidate(companylicno);			  		  	
				task1.execute();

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
	 * Gets from the server the pno1 keys not listed in matched_pno and puts them in S_Pno; an
	 * exception puts its text there instead. mpUpdateProductLocalDb then imports those keys.
	 */
	public class mpGetPno1Unmatched extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	
		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
					String constr = pref1.getString("constr","");
					S_Pno = com1.mpReturnListOfPNo1("mpReturnUnmatchedPno1List", matched_pno,constr);
				}
			}
			catch(Exception ex)
			{
				S_Pno = ex.toString();
			}

			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			try
			{

				Log.i(TAG, "onPostExecute");
				Log.i("AndroidExampleOutput","----" + S_Pno1);
				if(S_Pno.toString().toUpperCase() == "ANYTYPE{}")
				{
					Toast.makeText(homrgrid_2507.this, "1 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else if (S_Pno.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
				{
					Toast.makeText(homrgrid_2507.this, "2 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else
				{
					mpUpdateProductLocalDb task1 = new mpUpdateProductLocalDb();
					task1.execute();
				}	    	    		    		    	    		    
			}
			catch(Exception e)
			{
				Toast.makeText(homrgrid_2507.this, "Getting unmatched pno : " + e.toString(), Toast.LENGTH_LONG).show();    	    		  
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
	 * Fetches the server's full pno1 list into S_Pno1, then builds matched_pno from the local
	 * product table and starts the unmatched lookup.
	 */
	public class mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
					String pno1 = "1";
					String constr = pref1.getString("constr","");
					S_Pno1 = com1.mpReturnListOfPNo1("mpReturnPno1List",pno1,constr);
				}
			}
			catch(Exception ex)
			{
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");

			try
			{

				Cursor resultSet = db.rawQuery("Select distinct pno1 from product", null);
				if(!resultSet.isClosed())  
				{	            
					if(resultSet.getCount()>0)
					{
						resultSet.moveToFirst();		        
						while ( !resultSet.isAfterLast() ) 
						{     	 
							if(matched_pno=="")
							{
								matched_pno = resultSet.getString(resultSet.getColumnIndex("pno1"));
							}
							else
							{
								matched_pno = matched_pno + "," + resultSet.getString(resultSet.getColumnIndex("pno1"));
							}
							resultSet.moveToNext();
						}
					}
					else
					{
						matched_pno = "";	
					}
				}

				// An empty local list becomes the literal two quotes '' so the unmatched request
				// always carries a value.
				if(matched_pno=="")
				{
					matched_pno = "''";
				}


				mpGetPno1Unmatched task1 = new mpGetPno1Unmatched();
				task1.execute(); 	    		

			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
				Toast.makeText(homrgrid_2507.this,"Getting pno1 product : " + ex.toString(),Toast.LENGTH_LONG).show();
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
	 * Fetches the server's stock key list, then builds st_matched_pno from pno1 values present in
	 * both product and stock. Only products with no local stock row are requested next.
	 */
	public class st_mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
					String pno1 = "1";
					String constr = pref1.getString("constr","");
					st_S_Pno1 = com1.mpReturnListOfPNo1("st_mpReturnPno1List",pno1,constr);
				}
			}
			catch(Exception ex)
			{
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");

			st_s_p1 = st_S_Pno1.split("::");
			try
			{

				Cursor resultSet = db.rawQuery("Select distinct s.pno1 from product as p inner join stock s on s.pno1=p.pno1 ", null);
				if(!resultSet.isClosed())  
				{	            
					if(resultSet.getCount()>0)
					{
						resultSet.moveToFirst();		        
						while ( !resultSet.isAfterLast() ) 
						{     	 
							if(st_matched_pno=="")
							{
								st_matched_pno = resultSet.getString(resultSet.getColumnIndex("pno1"));
							}
							else
							{
								st_matched_pno = st_matched_pno + "," + resultSet.getString(resultSet.getColumnIndex("pno1"));
							}
							resultSet.moveToNext();
						}
					}
					else
					{
						st_matched_pno = "";	
					}
				}

				if(st_matched_pno=="")
				{
					st_matched_pno = "''";
				}


				st_mpGetPno1Unmatched task1 = new st_mpGetPno1Unmatched();
				task1.execute(); 	    		

			}
			catch(Exception ex)
			{
				String p_details = ex.getMessage();
				Toast.makeText(homrgrid_2507.this,"1 " + ex.toString(),Toast.LENGTH_LONG).show();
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
	 * Gets the stock keys not in st_matched_pno into st_S_Pno and starts
	 * st_mpUpdateProductLocalDb, which walks them in batches.
	 */
	public class st_mpGetPno1Unmatched extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";	

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
					String constr = pref1.getString("constr","");
					st_S_Pno = com1.mpReturnListOfPNo1("st_mpReturnUnmatchedPno1List",st_matched_pno,constr);
				}
			}
			catch(Exception ex)
			{

			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");

			Log.i("AndroidExampleOutput","----" + st_S_Pno1);
			try
			{

				if(st_S_Pno.toString().toUpperCase() == "ANYTYPE{}")
				{
					Toast.makeText(homrgrid_2507.this, "1 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else if (st_S_Pno.toString().toUpperCase().trim() == "SERVER NOT RESPONDING.")
				{
					Toast.makeText(homrgrid_2507.this, "2 Not Refreshed...", Toast.LENGTH_SHORT).show();
				}
				else
				{
					st_mpUpdateProductLocalDb task1 = new st_mpUpdateProductLocalDb();
					task1.execute();		    		    	    		    
				}
			}	    	    		 
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this, "2 " + ex.toString(), Toast.LENGTH_LONG).show();    	    		 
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
	 * Imports unmatched products ten keys per run, using the same window arithmetic as the
	 * operator import, and starts a fresh task while keys remain.
	 */
	public class mpUpdateProductLocalDb extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String p_details = "";	
		String[] p_det;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			SharedPreferences pref1 ;			
			MpWeSCallForPrdStk com1;
			String constr;
			try
			{
				pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				constr = pref1.getString("constr","");
				if(url1!="")
				{
					com1 = new MpWeSCallForPrdStk(url1);
				}
				else
				{
					return null;
				}
			}
			catch(Exception ex) 
			{
				return null;
			}

			try
			{
				// An empty S_Pno still splits into one empty key, so one request is made for it.
				String[] s_p = S_Pno.split("::");

				// Fetch the details in batches of 10
				up_len = s_p.length;
				if(up_j + 10 < up_len)
				{
					up_len1 = up_j + 10;
				}
				else
				{
					up_len1 = up_len;
				}


				if(s_p.length>0)
				{
					up_i = up_j;
					for(;up_i < up_len1; up_i++)
					{
						s__p = s_p[up_i];
						if(p_details=="")
						{
							p_details = com1.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
						}
						else
						{
							p_details = p_details + "," + com1.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
						}
					}
					up_j = up_i;				    		
				}

				return null;

			}
			catch(Exception ex)
			{
			}
			return null;
		}



		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");
			try
			{	    		 
				if(p_details == "SERVER NOT RESPONDING.")
				{
					Toast t = Toast.makeText(homrgrid_2507.this, "Not refreshed.", Toast.LENGTH_SHORT);	
					t.show();
				}
				else
				{
					p_det = p_details.split(",");

					if(p_det.length>0)
					{
						Toast.makeText(homrgrid_2507.this, "Refreshing products...", Toast.LENGTH_SHORT).show();
						for(int i1=0;i1<p_det.length;i1++)
						{
							try
							{
								String[] p_dt = p_det[i1].split("::");
								if(p_dt.length>0)
								{
									try
									{

										// Positions 0, 2, 3 and 4 give pno1, pname, mrp and
										// salerate; position 1 is read into s but not stored. A
										// record with fewer fields is skipped.
										String _Pno1 = p_dt[0];
										String s = p_dt[1];
										String _Pname = p_dt[2];
										String _mrp = p_dt[3];
										String _salerate = p_dt[4];	    				    					    	    				    				 	    				    					
										String mpstr = "INSERT INTO `product` (pno1,pname,mrp,salerate) VALUES (" + 
												"?,?,?,?);";

										db.execSQL(mpstr, new Object[] { _Pno1, _Pname, _mrp, _salerate });
									}
									catch(Exception ex)
									{
										String p_details = ex.toString();
									}
								}
							}
							catch(Exception ex)
							{

							}
						}


						// up_i below up_len means keys remain. Otherwise the counters are reset so
						// the next product refresh starts from the first key.
						if(up_i < up_len)
						{
							Toast.makeText(getApplicationContext(), "Refreshing Next  products.", 1).show();
							mpUpdateProductLocalDb task1 = new mpUpdateProductLocalDb();
							task1.execute();
						}
						else
						{
							up_i = 0;
							up_j = 0;
							up_len = 0;
							up_len1 = 0;
							Toast.makeText(getApplicationContext(), "Products refreshed successfully.", 1).show();
						}	    		    	    		   
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "Not Refreshed...", Toast.LENGTH_SHORT).show();    	    		    	    			
					}
				}
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this, "Updating products : " +  ex.toString(), Toast.LENGTH_SHORT).show();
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
	 * Imports stock for unmatched keys ten per run. Each key's reply may hold several stock
	 * batches separated by ':##:', each with eleven '::' fields inserted as one stock row.
	 */
	public class st_mpUpdateProductLocalDb extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String p_details = "";	
		String[] p_det;

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			SharedPreferences pref1 ;			
			MpWeSCallForPrdStk com1;
			try
			{
				pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);			
				String url1 = pref1.getString("ecomwebsite","");
				if(url1!="")
				{
					com1 = new MpWeSCallForPrdStk(url1);
				}
				else
				{
					return null;
				}
			}
			catch(Exception ex) 
			{
				p_details = ex.toString();
				return null;
			}

			try
			{
				String[] s_p = st_S_Pno.split("::");
				String constr = pref1.getString("constr","");

				// Fetch the details in batches of 10
				st_up_len = s_p.length;
				if(st_up_j + 10 < st_up_len)
				{
					st_up_len1 = st_up_j + 10;
				}
				else
				{
					st_up_len1 = st_up_len;
				}


				if(s_p.length>0)
				{
					st_up_i = st_up_j;
					for(;st_up_i < st_up_len1; st_up_i++)
					{
						st_s__p = s_p[st_up_i];
						if(p_details=="")
						{
							p_details = com1.mpReturnRateAndProductName("mpReturnStockRateAndQuantity",st_s__p,constr);
						}
						else
						{
							p_details = p_details + "," + com1.mpReturnRateAndProductName("mpReturnStockRateAndQuantity",st_s__p,constr);
						}
					}
					st_up_j = st_up_i;				    		
				}

				return null;

			}
			catch(Exception ex)
			{
			}
			return null;
		}



		@Override
		protected void onPostExecute(Void result) 
		{
			Log.i(TAG, "onPostExecute");
			try
			{	    		
				p_det = p_details.split(",");

				if(p_det.length>0)
				{
					Toast.makeText(homrgrid_2507.this, "Refreshing Stock...", Toast.LENGTH_SHORT).show();
					for(int i1=0;i1<p_det.length;i1++)
					{
						try
						{
							// Example: 'P1::B1::...:##:P1::B2::...' inserts two stock rows for P1;
							// a batch with fewer than eleven fields is skipped.
							String[] p_det1 = p_det[i1].split(":##:");
							if(p_det1.length>0)
							{
								for(int j=0;j<p_det1.length;j++)
								{
									try
									{
										String[] p_det2 = p_det1[j].split("::");
										String _Pno1 = p_det2[0];
										String batchno = p_det2[1];
										String quantity = p_det2[2];
										String _salerate = p_det2[3];
										String _mrp = p_det2[4];	    				    					    	    				    				 	    				    					
										String expdate = p_det2[5];	    				    					    	    				    				 	    				    					
										String entdate = p_det2[6];	    				    					    	    				    				 	    				    					
										String purchaserate = p_det2[7];	    				    					    	    				    				 	    				    					
										String traderate = p_det2[8];	    				    					    	    				    				 	    				    					
										String scheme = p_det2[9];	    				    					    	    				    				 	    				    					
										String discount = p_det2[10];	    				    					    	    				    				 	    				    					



										String mpstr = "INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (" + 
												"?,?,?,?,?,?,?,?,?,?,?);";

										db.execSQL(mpstr, new Object[] { _Pno1, batchno, quantity, _salerate, _mrp, expdate, entdate, purchaserate, traderate, scheme, discount });
									}
									catch(Exception ex)
									{

									}
								}
							}
						}
						catch(Exception ex)
						{

						}
					}


					// st_up_i below st_up_len means keys remain. Otherwise the counters are reset
					// so the next stock refresh starts from the first key.
					if(st_up_i < st_up_len)
					{
						Toast.makeText(getApplicationContext(), "Refreshing Next  Stock.", 1).show();
						st_mpUpdateProductLocalDb task1 = new st_mpUpdateProductLocalDb();
						task1.execute();
					}
					else
					{
						st_up_i = 0;
						st_up_j = 0;
						st_up_len = 0;
						st_up_len1 = 0;
						Toast.makeText(getApplicationContext(), "Stock refreshed successfully.", 1).show();
					}	    		    	    		   
				}
				else
				{
					Toast.makeText(homrgrid_2507.this, "Not Refreshed...", Toast.LENGTH_SHORT).show();    	    		    	    			
				}
			}
			catch(Exception ex)
			{
				Toast.makeText(homrgrid_2507.this, ex.toString(), Toast.LENGTH_SHORT).show();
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
	 * Fetches party page stindex (0, 20, 40 and so on) for the stored licence with the given
	 * method. The reply 'NO DATA' ends the chain; any other reply except SERVER NOT RESPONDING. is
	 * stored and leads to the next page.
	 */
	public class mpUpdateParty extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String methodname = "";
		String tablename = "";
		int stindex = 0;

		mpUpdateParty(String methodname1,String tablename1)
		{
			methodname = methodname1;
			tablename = tablename1;
		}
		mpUpdateParty(String methodname1,String tablename1,int stindex1)
		{
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_party_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);	
			}
			catch(Exception ex)
			{
				mp_party_Detail = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if(mp_party_Detail.equals("NO DATA"))
				{
					// stindex above 0 means earlier pages were stored, so the end is reported as
					// inserts; at 0 the first page was already empty.
					if(stindex>0)
					{
						Toast.makeText(getApplicationContext(), "Party inserted Successfully.", Toast.LENGTH_SHORT).show();	
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Party Already updated.", Toast.LENGTH_SHORT).show();	
					}

				}
				else
				{
					if(!mp_party_Detail.equals("SERVER NOT RESPONDING."))
					{
						mpUpdateParty(mp_party_Detail,stindex);
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			}
			catch(Exception ec)
			{
				String p_details = ec.getMessage();    		 
				Toast.makeText(homrgrid_2507.this,"1 " + ec.toString(),Toast.LENGTH_LONG).show();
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
	 * Product pages follow the same paging, but an empty reply ends the chain instead of 'NO
	 * DATA'.
	 */
	public class mpUpdateProduct extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String methodname = "";
		String tablename = "";
		int stindex = 0;

		mpUpdateProduct(String methodname1,String tablename1)
		{
			methodname = methodname1;
			tablename = tablename1;
		}

		mpUpdateProduct(String methodname1,String tablename1,int stindex1)
		{
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		@Override
		protected Void doInBackground(String... params) 
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_product_Detail = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);	
			}
			catch(Exception ex)
			{
				mp_product_Detail = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if(!mp_product_Detail.equals(""))
				{
					if(mp_product_Detail != "SERVER NOT RESPONDING.")
					{
						mpUpdateProduct(mp_product_Detail,stindex);
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					if(stindex>0)
					{
						Toast.makeText(getApplicationContext(), "Product inserted Successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Product Already updated.", Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch(Exception ec)
			{
				String p_details = ec.getMessage();    		 
				Toast.makeText(homrgrid_2507.this,"1 " + ec.toString(),Toast.LENGTH_LONG).show();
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
	 * Stock pages follow the same paging. An empty reply ends the chain silently, while 'NO DATA'
	 * ends it with the reply and a success message.
	 */
	public class mpUpdateStockFromServer extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String methodname = "";
		String tablename = "";
		int stindex = 0;

		mpUpdateStockFromServer(String methodname1,String tablename1)
		{
			methodname = methodname1;
			tablename = tablename1;
		}

		mpUpdateStockFromServer(String methodname1,String tablename1,int stindex1)
		{
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Stock_Detai = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);	
			}
			catch(Exception ex)
			{
				mp_Stock_Detai = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{    	

				if(!mp_Stock_Detai.equals(""))
				{

					if(mp_Stock_Detai.equals("NO DATA"))
					{
						Toast.makeText(getApplicationContext(), mp_Stock_Detai, Toast.LENGTH_SHORT).show();
						Toast.makeText(getApplicationContext(), "Stock refreshed successfully.", Toast.LENGTH_SHORT).show();
					}
					else if(!mp_Stock_Detai.equals("SERVER NOT RESPONDING."))
					{
						mpUpdateStock1(mp_Stock_Detai,stindex);
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			}
			catch(Exception ec)
			{
				String p_details = ec.getMessage();    		 
				Toast.makeText(homrgrid_2507.this,"1 " + ec.toString(),Toast.LENGTH_LONG).show();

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
	 * Group pages end on either an empty reply or 'NO DATA'; with an empty reply, stindex tells
	 * whether any page was stored.
	 */
	public class mpUpdateGroupFromServer extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String methodname = "";
		String tablename = "";
		int stindex = 0;
		mpUpdateGroupFromServer(String methodname1,String tablename1)
		{
			methodname = methodname1;
			tablename = tablename1;
		}
		mpUpdateGroupFromServer(String methodname1,String tablename1,int stindex1)
		{
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Group_Detai = com1.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);	
			}
			catch(Exception ex)
			{
				mp_Group_Detai = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if(mp_Group_Detai != "")
				{

					if(mp_Group_Detai.equals("NO DATA"))
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					}
					else if(!mp_Group_Detai.equals("SERVER NOT RESPONDING."))
					{
						mpUpdateGroup(mp_Group_Detai,stindex);
					}
					else
					{
						Toast.makeText(homrgrid_2507.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					if(stindex>0)
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Group Already Updated.", Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch(Exception ec)
			{
				String p_details = ec.getMessage();    		 
				Toast.makeText(homrgrid_2507.this,"1 " + ec.toString(),Toast.LENGTH_LONG).show();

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
	 * Tells the server to move the given table's file after download; the reply kept in op_det is
	 * not shown.
	 */
	public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String tablename = "";
		mpMoveFileAfterUpdate(String tablename1)
		{
			tablename = tablename1;
		}

		@Override
		protected Void doInBackground(String... params) 
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				op_det = com1.mpReturnDetailsForSale("mpMoveFileToProcessAfterDownload",companylicno,tablename);	
			}
			catch(Exception ex)
			{
				op_det = ex.toString();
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

	/**
	 * Inserts notice rows from a reply that uses the same column_#_value layout as the other
	 * tables. After the rows are written, the server is asked to move the notice file; any failure
	 * is ignored.
	 */
	protected void mpUpdateNoticeDetail(String mp_notice_Detail1)
	{
		try
		{
			db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
			if(mp_notice_Detail1.matches(".*\\b:#:\\b.*"))	
			{
				if(sale_inv.matches(".*\\b:::\\b.*"))	
				{}
				String[] mp_Sale_Dt =  mp_notice_Detail1.split(":#:");

				// Here the '::' test is per record, so the loop stops at the first record that has
				// no '::'.
				for(int i=0;i<=mp_Sale_Dt.length-1 && mp_Sale_Dt[i].matches(".*\\b::\\b.*");i++)
				{
					String[] mp_Sale_Det1 = mp_Sale_Dt[i].split("::");

					String insqueryst = "INSERT INTO 'notice'";
					String insqueryhead = "";
					String insquerydata = "";	    	

					for(int j=0;j<=mp_Sale_Det1.length-1;j++)
					{
						String[] coldet = mp_Sale_Det1[j].split("_#_");
						if(insqueryhead=="")
						{
							insqueryhead = "(" + coldet[0];
						}
						else
						{
							insqueryhead = insqueryhead + "," + coldet[0];	    				
						}
						if(insquerydata=="")
						{
							try
							{
								insquerydata = "('" + coldet[1] + "'";	    					    					
							}
							catch(Exception ex)
							{
								insquerydata = "(''";
							}
						}
						else
						{
							try
							{
								insquerydata = insquerydata + ",'" + coldet[1] + "'";	    					    					
							}
							catch(Exception ex)
							{
								insquerydata = insquerydata + ",''";
							}

						}
					}

					insqueryhead=insqueryhead + ")";
					insquerydata=insquerydata + ")";

					String insquery = insqueryst + insqueryhead + " values " + insquerydata;	    	
					db.execSQL(insquery);
				}

			}
			else if(mp_notice_Detail1.matches(".*\\b::\\b.*"))
			{
				String[] mp_Sale_Det = mp_notice_Detail1.split("::");
				String insqueryst = "INSERT INTO 'notice'";
				String insqueryhead = "";
				String insquerydata = "";	    	

				for(int j=0;j<=mp_Sale_Det.length-1;j++)
				{

					String[] coldet = mp_Sale_Det[j].split("_#_");
					if(insqueryhead=="")
					{
						insqueryhead = "(" + coldet[0];
					}
					else
					{
						insqueryhead = insqueryhead + "," + coldet[0];	    				
					}
					if(insquerydata=="")
					{
						try
						{
							insquerydata = "('" + coldet[1] + "'";	    					    					
						}
						catch(Exception ex)
						{
							insquerydata = "(''";
						}
					}
					else
					{
						try
						{
							insquerydata = insquerydata + ",'" + coldet[1] + "'";	    					    					
						}
						catch(Exception ex)
						{
							insquerydata = insquerydata + ",''";
						}

					}
				}

				insqueryhead=insqueryhead + ")";
				insquerydata=insquerydata + ")";

				String insquery = insqueryst + insqueryhead + " values " + insquerydata;	    	
				db.execSQL(insquery);
			}  	    			
			else
			{
				return;
			}

			final String tablename = "notice";
			mpMoveFileAfterUpdate task1 = new mpMoveFileAfterUpdate(tablename);
			task1.execute();
		} 
		catch (Exception e) {
			String p_details = e.toString();
		}

	}

	/**
	 * Tells the server to move a named file after download; mpUpdateOperator uses it with
	 * 'OPUSER_' plus the operator sno.
	 */
	public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		String filename = "";
		String fxfilename = "";
		mpMoveFileAfterUpdateOpt(String filename1,String fxfilename1)
		{
			filename = filename1;
			fxfilename = fxfilename1;
		}

		@Override
		protected Void doInBackground(String... params) 
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				op_det1 = com1.mpMoveFilesAfterDld("mpMoveFileToProcessAfterDlnd",companylicno,filename,fxfilename);	
			}
			catch(Exception ex)
			{
				op_det1 = ex.toString();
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


	/**
	 * Fetches notice rows for the stored licence and passes any non-empty reply to
	 * mpUpdateNoticeDetail.
	 */
	public class mpGetNoticeDetailFromServer extends AsyncTask<String, Void, Void> 
	{
		public String TAG = "PmsApp";
		@Override
		protected Void doInBackground(String... params) 
		{
			Log.i(TAG, "doInBackground");

			try
			{
				String companylicno = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("companylicno", "");
				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_notice_Detail = com1.mpReturnDetailsForXML("mpReturnTableDetailsFromXMl",companylicno,"notice","notice");	
			}
			catch(Exception ex)
			{
				mp_notice_Detail = ex.toString();
			}
			return null;    	 
		}

		@Override
		protected void onPostExecute(Void result) {

			try
			{
				if(mp_notice_Detail != "" && mp_notice_Detail != "SERVER NOT RESPONDING")
				{
					mpUpdateNoticeDetail(mp_notice_Detail);
				}
			}
			catch(Exception ex)
			{
				String exdet = ex.getMessage();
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
	 * Schedules a timer that runs at once and then every interval milliseconds. Each run switches
	 * to the UI thread, starts a notice fetch, and calls onStart, which rebuilds the notice list.
	 */
	public void startRefereshNotification(int interval) {
		Timer t = new Timer();

		TimerTask task = new TimerTask() {
			public void run()
			{
				runOnUiThread(new Runnable() {

					@Override
					public void run() 

					{

						mpGetNoticeDetailFromServer task15 = new mpGetNoticeDetailFromServer();
						task15.execute();
						onStart();

					}
				});
			}
		};
		t.scheduleAtFixedRate(task, 0, interval);
	}

	/**
	 * Uses the same schedule as startRefereshNotification, but each tick posts an empty action to
	 * the UI thread.
	 */
	public void startTimer(int interval) {
		Timer t = new Timer();

		TimerTask task = new TimerTask() {
			public void run()
			{
				runOnUiThread(new Runnable() {

					@Override
					public void run() 
					{
					}
				});
			}
		};
		t.scheduleAtFixedRate(task, 0, interval);

	}

	/**
	 * cancel stops future runs and purge removes the cancelled tasks from the timer's queue.
	 */
	public void stopTimer(Timer t)
	{
		try
		{
			t.cancel();
			t.purge();
		}
		catch(Exception e)
		{
			Toast myToast = Toast.makeText(this.getApplicationContext(), e.toString(),Toast.LENGTH_SHORT);	
			myToast.show();
		}
	}

	/**
	 * Recreates the notice helper and refills grd each time the activity becomes visible; errors
	 * are ignored so the screen still shows.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();

		dbHelp = new DatabaseHelperNotice(this);
		try {
			populateGrid();
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Binds dttime, sendername and msg from the cursor returned by dbHelp.getAllStock to three
	 * text views of homegridrow. SimpleCursorAdapter needs an _id column in that cursor, and a
	 * null cursor leaves grd unchanged.
	 */
	private void populateGrid()
	{
		try
		{


			SharedPreferences pref12 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			int showstock = pref12.getInt("showstock", 0);

			Cursor c = dbHelp.getAllStock();
			if (c != null)
			{
				c.moveToFirst();
				String[] from = { "dttime", "sendername", "msg" };
				int[] to = { R.id.txtdttime1, R.id.txtOp1, R.id.txtmsg1 };

				SimpleCursorAdapter sca= new SimpleCursorAdapter(this,R.layout.homegridrow,c,from,to,0);
				grd.setAdapter(sca);
			}


		}
		catch(Exception e)
		{

		}
	}



}
