/*
 * A tile grid and an options menu open other screens, and a local SQLite file on external storage
 * is synced with a web service. Downloads are AsyncTask chains: a task fetches a page of text, and
 * onPostExecute passes it to an outer mpUpdate* method that writes rows; most of these methods
 * start the task again at start index plus 20 until no records come back. Uploads send pending
 * order and receipt rows, one task each, and flag a row when the reply is TRUE. The tasks share
 * outer fields: the db handle, the reply strings and the paging counters. Handler loops geocode
 * the position every 50 seconds and can rerun the downloads on a timer.
 */
package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import android.database.Cursor;
import android.location.Address;
import android.os.AsyncTask;
import android.view.MenuItem;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.StrictMode;
import android.util.Log;
import android.widget.EditText;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Base64;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import java.util.Iterator;
import java.util.regex.Pattern;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.qualalix.pms.Webs.MpWeSCallForOrder;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;
import com.qualalix.pms.Webs.MpWeSCallForUpload;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;
import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForSale;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {
	/**
	 * Notice grid. onStart binds it to notice rows through populateGrid, and its click listener
	 * does nothing.
	 */
	GridView grd;
	CustomGridViewAdapter customGridAdapter;
	GridView gridView;
	TextView txtCompanyName;
	TextView txtAddress;
	/**
	 * Tiles in screen order. The tap handler takes the tile at the tapped position and then
	 * branches on its upper-cased title, so a label text and its branch in the handler must change
	 * together.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	/**
	 * The activity itself, kept final so that anonymous listeners and inner tasks can build
	 * Intents from it.
	 */
	final Context context = this;
	final int maxResult = 5;
	/**
	 * Holds up to maxResult address strings from the latest onShowLocation call. The loop there
	 * stops at index 4, which keeps it inside this array.
	 */
	String[] addressList = new String[maxResult];

	Geocoder geocoder;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	String username;
    // Database fields
	// Database object
	SQLiteDatabase db;
	/**
	 * Folder PMSDB on external storage. Every open of the local database in this class joins it
	 * with DB_NAME1.
	 */
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	/**
	 * Replaced by the "datafile" preference (default pmsapp1.db) in onCreate, mpClearTable,
	 * mpUpdateStockAndProduct and mpAutoRefresAll. This initial value applies only before onCreate
	 * has run.
	 */
	String DB_NAME1 = "pmsapp.db";
	/**
	 * Full path of the database file, set once in onCreate from DB_PATH1 and DB_NAME1.
	 */
	String DBNAME = "";
	// Helper for the notice database shown in the grid
	DatabaseHelperNotice dbHelp;
	private ArrayAdapter<String> adapter;
	String s_p1[];
	String st_s_p1[];
	String op_s_p1[];
	/**
	 * Minutes between automatic refresh runs. mpAutoRefresAll replaces it with the REFRESHTIME
	 * value read from table parameter2.
	 */
	int refreshtime = 30;
	/**
	 * Auto-refresh runnable, kept in a field so that mpAutoRefresAll and onDestroy can remove it
	 * from refhandler before it runs again.
	 */
	Runnable testrunable;
	/**
	 * Location runnable that reposts itself on lochandler every 50 seconds. It is held here so the
	 * next mpShowLocation call or onDestroy can cancel it.
	 */
	private Runnable Refresh;
	private Handler lochandler;
	/**
	 * Product paging state shared by mpGetPno1AllAndUnmatched, mpGetPno1Unmatched and
	 * mpUpdateProductLocalDb. matched_pno is the comma list of local pno1 values, S_Pno1 is the
	 * server's full list, and S_Pno is the "::"-separated list of ids still missing locally.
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
	 * Batch counters: up_j is where the next batch starts, up_i is the loop cursor, up_len is the
	 * list size and up_len1 is the batch end. mpUpdateProductLocalDb sets all four back to 0 after
	 * the last batch.
	 */
	int up_j = 0;
	int up_i = 0;
	int up_len = 0;
	int up_len1 = 0;
	/**
	 * The same kind of paging state for the stock chain that mpGetConstr starts, prefixed st_.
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
	 * Handler that runs testrunable. mpAutoRefresAll replaces it with a new Handler each time it
	 * runs.
	 */
	Handler refhandler;
	int flcount = 0;
	/**
	 * The same paging state for the operator chain that mpGetOpConstr starts, keyed on sno instead
	 * of pno1.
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
	 * Progress dialog. The report menu items show it, and mpGetSaleFromServer dismisses it when a
	 * sale reply arrives.
	 */
	Progressbar pg;
	/**
	 * Last raw reply of each download task. A task's doInBackground writes its field and its
	 * onPostExecute reads it, so every instance of the same task class uses the same field.
	 */
	String mp_party_Detail = "";
	String mp_product_Detail = "";
	String mp_Stock_Detai = "";
	String mp_Group_Detai = "";
	String op_det = "";
	String mp_Op_Detail = "";
	String op_det1 = "";
	/**
	 * Invoice numbers stored by mpUpdateSale, joined with ":::". The value keeps growing across
	 * pages.
	 */
	String sale_inv = "";
	String mp_notice_Detail = "";
	String mp_Sale_Detail = "";
	String mp_Sale_Detail_ = "";
	String mp_Stock_Detail = "";
	String mp_Money_Detail = "";
	String mp_Money_Detail_ = "";
	LocationManager locationManager;
	String provider;
	Location location;
	/**
	 * Provider states, read again on each getMyCurrentLocation call.
	 */
	private boolean gps_enabled = false;
	private boolean network_enabled = false;
	/**
	 * Boxed coordinates set by getMyCurrentLocation. They stay null until a first position is
	 * found, and until then the geocoding there throws and is caught.
	 */
	Double MyLat;
	Double MyLong;
	/**
	 * Coordinates set by onLocationChanged and initLocation, then reverse-geocoded by
	 * onShowLocation.
	 */
	double LATITUDE;
	double LONGITUDE;
	/**
	 * Address parts shown by getMyCurrentLocation. They keep their previous values when geocoding
	 * fails.
	 */
	String CityName = "";
	String StateName = "";
	String CountryName = "";
	String AAA = "";
	String DDD = "";
	int mflcount = 0;
	String mp_District_Detail = "";
	String mp_Taxplan_Detail = "";

	/**
	 * Builds the tile list, shows the company and user names, wires the tap handler and starts the
	 * location loop. The local database is opened later, by the methods that use it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homegrid);
		pg = new Progressbar(this);
		Bitmap orderin = BitmapFactory.decodeResource(getResources(), R.drawable.download1);
		Bitmap orderlist = BitmapFactory.decodeResource(getResources(), R.drawable.download);
		Bitmap reciptent = BitmapFactory.decodeResource(getResources(), R.drawable.hand_money);
		Bitmap sale = BitmapFactory.decodeResource(getResources(), R.drawable.sale);

		Bitmap sale_list = BitmapFactory.decodeResource(getResources(), R.drawable.download);
		Bitmap product = BitmapFactory.decodeResource(getResources(), R.drawable.home);
		Bitmap party = BitmapFactory.decodeResource(getResources(), R.drawable.party);
		Bitmap stock = BitmapFactory.decodeResource(getResources(), R.drawable.stock);
		Bitmap product1 = BitmapFactory.decodeResource(getResources(), R.drawable.product);
		Bitmap exit = BitmapFactory.decodeResource(getResources(), R.drawable.exit);
		Bitmap logout = BitmapFactory.decodeResource(getResources(), R.drawable.exit);
		Bitmap cleardata = BitmapFactory.decodeResource(getResources(), R.drawable.cleardata);
		Bitmap refresh = BitmapFactory.decodeResource(getResources(), R.drawable.refresh);
		Bitmap refreshstk = BitmapFactory.decodeResource(getResources(), R.drawable.refresh1);
		Bitmap uploadorder = BitmapFactory.decodeResource(getResources(), R.drawable.setting);
		// Database file chosen at login. When the preference is missing, pmsapp1.db is used.
		SharedPreferences prefdata = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		String datafilen = prefdata.getString("datafile", "pmsapp1.db");
		DB_NAME1 = datafilen;

		DBNAME = DB_PATH1 + DB_NAME1;

		txtAddress = (TextView) findViewById(R.id.txtAddress);

		// Company name saved by an earlier licence validation. The label is blank when none is
		// stored.
		pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		String CompanyName = pref.getString("companyname", "");
		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);

		// The eight fixed tiles come first, so positions 0 to 7 stay the same whatever optional
		// tiles follow.
		gridArray.add(new Item(orderin, "Order In"));

		gridArray.add(new Item(orderlist, "Order List"));

		gridArray.add(new Item(reciptent, "Recipt Entry"));
		gridArray.add(new Item(orderlist, "Recipt List"));

		gridArray.add(new Item(party, "Party"));

		gridArray.add(new Item(product1, "Product"));
		gridArray.add(new Item(stock, "Stock"));
		gridArray.add(new Item(exit, "Exit"));
		// Optional tiles appear only when the matching operator flag stored in preferences equals
		// 1. Logout removes these keys, so the next operator starts without them.
		pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		int refreshstock = pref1.getInt("refreshstock", 0);
		int refreshproduct = pref1.getInt("refreshproduct", 0);
		int uploadorder1 = pref1.getInt("uploadorder", 0);
		try {
			if (refreshproduct == 1) {
				gridArray.add(new Item(refresh, "Refresh Product"));
			}
			if (refreshstock == 1) {
				gridArray.add(new Item(refreshstk, "Refresh Stock"));
			}
			if (uploadorder1 == 1) {
				gridArray.add(new Item(uploadorder, "Upload Order"));
			}

		} catch (Exception e) {
		}

		TextView txtuser = (TextView) findViewById(R.id.txtUser);
		pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		try {
			txtuser.setText(("USER - " + pref1.getString("username", "")));
		} catch (Exception ex) {
			Toast.makeText(homrgrid.this, ex.toString(), Toast.LENGTH_SHORT).show();
		}
		try {
			// SendSmsUtility generates a random number on every start. Any failure is ignored so
			// that the screen still opens.
			SendSmsUtility send = new SendSmsUtility(context);
			send.mpGenerateRandomNo();
		} catch (Exception e) {

		}

		grd = (GridView) findViewById(R.id.grdEmp);
		// Taps on notice rows are accepted but have no effect.
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		gridView = (GridView) findViewById(R.id.gridView1);
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.rowgridhome, gridArray);
		gridView.setAdapter(customGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The licence and the demo flag are read again on every tap, so a licence
				// validated from the menu takes effect without reopening the screen.
				pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
				String companylicno = "";
				try {
					companylicno = pref1.getString("companylicno", "");
				} catch (Exception ex) {

				}
				boolean isDemoOperator = false;
				try {
					isDemoOperator = pref1.getBoolean("isdemooperator", false);
				} catch (Exception ex) {

				}
				LayoutInflater layoutInflater1 = (LayoutInflater) getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View popupView1 = layoutInflater1.inflate(R.layout.gridrow, null);
				// Routing uses the tile's title text, upper-cased and trimmed, not its position.
				String grdmenutitle = gridArray.get(position).getTitle().toUpperCase();
				if (grdmenutitle.trim().equals("ORDER IN")) {
					// Firm gate: when no licence number is stored, only a demo operator may
					// continue. The same test guards the other data screens below.
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(context, orderin.class);
						intent.putExtra("pagetype", "1");
						startActivity(intent);
						// Finishing here removes the home screen from the back stack, so it is
						// rebuilt, with freshly read tiles, when it is opened again.
						homrgrid.this.finish();
					}
				} else if (grdmenutitle.trim().equals("ORDER LIST")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(context, orderlist.class);
						intent.putExtra("pagetype", "1");
						startActivity(intent);
						homrgrid.this.finish();
					}
				} else if (grdmenutitle.trim().equals("RECIPT ENTRY")) {
					// Receipt entry and receipt list open without the firm gate.
					Intent intent = new Intent(context, Moneyentry.class);
					intent.putExtra("pagetype", "1");
					startActivity(intent);
					homrgrid.this.finish();
				} else if (grdmenutitle.trim().equals("RECIPT LIST")) {
					Intent intent = new Intent(context, ReciptList.class);
					intent.putExtra("pagetype", "1");
					startActivity(intent);
					homrgrid.this.finish();
				}

				else if (grdmenutitle.trim().equals("SALE")) {
					Toast.makeText(homrgrid.this,
							"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
							Toast.LENGTH_SHORT).show();
				} else if (grdmenutitle.trim().equals("SALE LIST")) {
					Toast.makeText(homrgrid.this,
							"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
							Toast.LENGTH_SHORT).show();
				} else if (grdmenutitle.trim().equals("PARTY")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(context, partylist.class);
						startActivity(intent);
						homrgrid.this.finish();
					}
				} else if (grdmenutitle.trim().equals("PRODUCT")) {
					if ("".equals(companylicno) && isDemoOperator == false) {

						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(context, productlist.class);
						startActivity(intent);
						homrgrid.this.finish();
					}
				} else if (grdmenutitle.trim().equals("STOCK")) {
					try {
						if ("".equals(companylicno) && isDemoOperator == false) {
							Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(context, stocklist.class);
							startActivity(intent);
							homrgrid.this.finish();
						}
					} catch (Exception ex) {
						Toast.makeText(homrgrid.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
				} else if (grdmenutitle.trim().equals("LOGOUT")) {
					// Tile logout removes the operator's permission keys and username but keeps
					// the datafile preference. The menu logout also removes datafile.
					SharedPreferences.Editor editor = pref1.edit();
					editor.remove("refreshstock");
					editor.remove("refreshproduct");
					editor.remove("uploadorder");
					editor.remove("showstock");
					editor.remove("username");
					editor.commit();
					Intent intent = new Intent(context, MainActivity.class);
					startActivity(intent);
					homrgrid.this.finish();
				} else if (grdmenutitle.trim().equals("EXIT")) {
					homrgrid.this.finish();
					System.exit(0);
					android.os.Process.killProcess(android.os.Process.myPid());
				} else if (grdmenutitle.trim().equals("CLEAR DATA")) {
					// Clears the synced tables at once, on the UI thread.
					mpClearTable();
				} else if (grdmenutitle.trim().equals("REFRESH PRODUCT")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(homrgrid.this, "Refreshing...", Toast.LENGTH_SHORT).show();
						// Starts the product download chain at start index 0. The outer
						// mpUpdateProduct then requests each later page itself.
						String methodname = "mpReturnTableDetailsProductOth";
						String tablename = "PRODUCT";
						homrgrid.mpUpdateProduct task4 = new homrgrid.mpUpdateProduct(methodname, tablename);
						task4.execute();
					}
				} else if (grdmenutitle.trim().equals("REFRESH STOCK")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {

						Toast.makeText(homrgrid.this, "Refreshing Stock...", Toast.LENGTH_SHORT).show();
						String methodname = "mpReturnTableDetailsStockOth";
						String tablename = "STOCK";
						// Refresh Stock also starts the party and group chains. Because execute()
						// is used, these three tasks run one after another on the default serial
						// executor.
						homrgrid.mpUpdateStockFromServer task5 = new homrgrid.mpUpdateStockFromServer(methodname,
								tablename);
						task5.execute();

						methodname = "mpReturnTableDetailsPartyOth";
						tablename = "PARTY";
						homrgrid.mpUpdateParty task2 = new homrgrid.mpUpdateParty(methodname, tablename);
						task2.execute();

						methodname = "mpReturnTableDetailsGroupOth";
						tablename = "GROUP";
						homrgrid.mpUpdateGroupFromServer task6 = new homrgrid.mpUpdateGroupFromServer(methodname,
								tablename);
						task6.execute();
					}
				} else if (grdmenutitle.trim().equals("UPLOAD ORDER")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(homrgrid.this, "Uploading Order", Toast.LENGTH_SHORT).show();
						uploadOrderXML();
					}
				} else
					Toast.makeText(homrgrid.this,
							"Sorry, This feature is not enable for you.\n Please, contact to your service provider.",
							Toast.LENGTH_SHORT).show();

			}
		});
		// Starts the 50-second location loop. onStart restarts it later through mpAutoRefresAll.
		mpShowLocation();
	}

	/**
	 * Menu entries come from R.menu.homgrid1.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid1, menu);
		return true;
	}




    /**
     * Same routing as the tile handler, keyed on menu item ids. Most branches return true so the
     * event is consumed, and only the final else branch asks the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        boolean toreturn = true;
        // The licence and the demo flag are read fresh for each pick, as in the tile handler.
        pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String companylicno = "";
        try {
            companylicno = pref1.getString("companylicno", "");
        } catch (Exception e) {
            toreturn = true;
        }
        boolean isDemoOperator = false;
        try {
            isDemoOperator = pref1.getBoolean("isdemooperator", false);
        } catch (Exception ee) {
            toreturn = true;
        }

        if (id ==R.id.orderin1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, orderin.class);
                intent.putExtra("pagetype", "1");
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.orderlist1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, orderlist.class);
                intent.putExtra("pagetype", "1");
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.reciptlist)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, ReciptList.class);
                intent.putExtra("pagetype", "1");
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.sale1)
        {
            Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
            toreturn = true;
        }
        else if (id ==R.id.salelist1)
        {
            Toast.makeText(this, "Sorry, This feature is not enable for you.\n Please, contact to your service provider.", Toast.LENGTH_SHORT).show();
            toreturn = true;
        }
        else if (id ==R.id.party1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, partylist.class);
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.product1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, productlist.class);
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.stock1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, stocklist.class);
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.money1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, Moneyentry.class);
                intent.putExtra("pagetype", "1");
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.money1)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Intent intent = new Intent(context, Moneyentry.class);
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.mnEntry)
        {
            Intent intent = new Intent(context, EntryActivity.class);
            startActivity(intent);
            finish();
            toreturn = true;
        }
        else if (id ==R.id.mnReport)
        {
            Intent intent = new Intent(context, ReportActivity.class);
            startActivity(intent);
            finish();
            toreturn = true;
        }
        else if (id ==R.id.mnUpload)
        {
            Intent intent = new Intent(context, UploadActivity.class);
            startActivity(intent);
            finish();
            toreturn = true;
        }
        else if (id ==R.id.uploadorder)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Toast.makeText(this, "Uploading Order", Toast.LENGTH_SHORT).show();
                uploadOrderXML();
            }
            toreturn = true;
        }
        else if (id ==R.id.uploadrecipt)
        {
            if(companylicno=="" && !isDemoOperator)
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else
            {
                Toast.makeText(this, "Uploading Recipt", Toast.LENGTH_SHORT).show();
                uploadMreciptXML();
            }
            toreturn = true;
        }
        else if (id == R.id.logout1)
        {
            // Menu logout also drops the datafile preference, so the next login chooses its
            // database again. It then kills the process after starting MainActivity.
            finish();
            SharedPreferences.Editor edit = pref1.edit();
            edit.remove("refreshstock");
            edit.remove("refreshproduct");
            edit.remove("uploadorder");
            edit.remove("showstock");
            edit.remove("username");
            edit.remove("datafile");

            edit.commit();

            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
            finish();
            toreturn = true;
        }
        else if (id == R.id.exit1)
        {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
            toreturn = true;
        }
        else if (id ==R.id.validatelicence)
        {
            // Opens a text prompt whose OK button starts mpCheckLicenceNo with the typed number.
            ShowInputDialog(homrgrid.this, "Validate Licence", "Enter valid licence", "Validate", "Cancel", "VALIDATE LICENCE");
            toreturn = true;
        }
        else if (id ==R.id.oper1)
        {
            // Operator validation needs a stored licence. Here the demo flag does not bypass the
            // check.
            if(companylicno=="" )
            {
                Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                return true;
            }
            else ShowInputDialog(homrgrid.this, "Validate Operator", "Enter valid operator id.", "Validate", "Cancel", "VALIDATE OPERATOR");
            toreturn=true;
        }
        else if (id == R.id.setting)
        {
            try {
                Intent i = new Intent(homrgrid.this, SettingActivity.class);
                i.putExtra("pagetype", "1");
                startActivity(i);
                finish();
                toreturn = true;
            } catch (Exception ex) {
                toreturn = true;
                Toast.makeText(homrgrid.this, ex.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Report items show the progress dialog around the screen switch.
            if (id == R.id.partysummaryreport)
            {
                pg.mpShowDialog();
                if(companylicno=="" && !isDemoOperator){
                    Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                    return true;
                }
                else{
                    Intent intent = new Intent(context, Partysummary.class);
                    startActivity(intent);
                    finish();
                    pg.mpDismissDialog();
                }
            }
            // This is a separate if, not an else-if. After the party summary branch the code still
            // falls into the final else below, and its return value comes from the base class.
            if (id == R.id.ledger1)
            {
                pg.mpShowDialog();
                Intent intent = new Intent(context, Ledger.class);
                startActivity(intent);
                finish();
                pg.mpDismissDialog();
                toreturn = true;
            }
            else if (id == R.id.partyoutstanding)
            {
                pg.mpShowDialog();
                Intent intent = new Intent(context, PartyoutstandingActivity.class);
                startActivity(intent);
                finish();
                pg.mpDismissDialog();
                toreturn = true;
            }
            else
            {
                // Refresh All needs a stored licence. It creates eight download chains, each
                // starting at index 0.
                if (id == R.id.refall)
                {
                    if(companylicno=="" )
                    {
                        Toast.makeText(this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    else {
                        Toast.makeText(this, "Refreshing", Toast.LENGTH_SHORT).show();
                        String methodname = "";
                        String tablename = "";
                        String datafilename = "";
                        int stindex = 0;
                        int rtfilename = 0;
                        methodname = "mpReturnTableDetailsFromAllOth";
                        tablename = "Sale";
                        datafilename = "sale";
                        mpGetSaleFromServer m = new mpGetSaleFromServer(methodname, tablename, datafilename, stindex, rtfilename);

                        methodname = "mpReturnTableDetailsFromAllOth";
                        tablename = "money";
                        datafilename = "money";
                        mpGetMoneyFromServer m1 = new mpGetMoneyFromServer(methodname, tablename, datafilename, stindex, rtfilename);

                        methodname = "mpReturnTableDetailsProductOth";
                        tablename = "PRODUCT";
                        mpUpdateProduct m11 = new mpUpdateProduct(methodname, tablename);

                        methodname = "mpReturnTableDetailsPartyOth";
                        tablename = "PARTY";
                        mpUpdateParty m12 = new mpUpdateParty(methodname, tablename);

                        methodname = "mpReturnTableDetailsStockOth";
                        tablename = "STOCK";
                        mpUpdateStockFromServer m13 = new mpUpdateStockFromServer(methodname, tablename);

                        methodname = "mpReturnTableDetailsGroupOth";
                        tablename = "GROUP";
                        mpUpdateGroupFromServer m14 = new mpUpdateGroupFromServer(methodname, tablename);

                        methodname = "mpReturnTableDetailsFromAllOth";
                        tablename = "district";
                        datafilename = "district";
                        mpGetDistrictFromServer m15 = new mpGetDistrictFromServer(methodname, tablename, datafilename, stindex, rtfilename);

                        methodname = "mpReturnTableDetailsFromAllOth";
                        tablename = "taxplan";
                        datafilename = "taxplan";
                        mpGetTaxplanFromServer m16 = new mpGetTaxplanFromServer(methodname, tablename, datafilename, stindex, rtfilename);

                        // Above API 11 the tasks go to the thread pool, so the eight downloads run
                        // side by side. Plain execute() would queue them one at a time.
                        if (android.os.Build.VERSION.SDK_INT > 11) {
                            m.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m12.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m11.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m13.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m14.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m15.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                            m16.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String[]) null);
                        } else {
                            m.execute();
                            m12.execute();
                            m1.execute();
                            m11.execute();
                            m13.execute();
                            m14.execute();
                            m15.execute();
                            m16.execute();
                        }
                    }
                }
                // Unknown ids, and Refresh All, also reach the base class, and its result is
                // returned.
                toreturn = super.onOptionsItemSelected(item);
            }
        }
        return toreturn;

    }


    /**
     * Stores the reported position. initLocation then replaces it with the last known GPS
     * position, and onShowLocation geocodes the result.
     */
    @Override
    public void onLocationChanged(Location location) {
        LONGITUDE = location.getLongitude();
        LATITUDE = location.getLatitude();

        initLocation();
        onShowLocation();
    }


    @Override
    public void onProviderDisabled(String provider) {
        // When a provider is switched off, a broadcast tries to switch GPS back on.
        turnGPSOn();
    }
    @Override
    public void onProviderEnabled(String provider) {

    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    /**
     * Reads the last known GPS position. With none available the call returns null, the getter
     * throws, and the exception text appears as a toast.
     */
    public void initLocation()
    {
        try{
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            LONGITUDE = location.getLongitude();
            LATITUDE = location.getLatitude();
        }
        catch (Exception ex)
        {
            Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Geocodes LATITUDE and LONGITUDE with an English locale and writes up to five addresses into
     * txtAddress, separated by blank lines.
     */
    public void onShowLocation()
    {
        initLocation();
        geocoder = new Geocoder(this, Locale.ENGLISH);
        txtAddress = (TextView) findViewById(R.id.txtAddress);

        try {
            // Geocoder throws IOException when the lookup fails. Here that is only printed, and
            // the label keeps its old text.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 5);
            String fulladdress="";
            if (addresses != null) {
                for(int j=0 ; j<5 && j<addresses.size() ; j++)
                {
                    Address returnedAddress = addresses.get(j);
                    StringBuilder strReturnedAddress = new StringBuilder();
                    for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }
                    // Each address is stored in addressList and appended to fulladdress, and the
                    // label is set after every address, so the text grows as the loop runs.
                    addressList[j] = strReturnedAddress.toString();
                    fulladdress = fulladdress + addressList[j] + "\n";
                    // an empty first address ends the lookup
                    if (j == 0 && strReturnedAddress.toString().trim().length() == 0) {
                        txtAddress.setText(strReturnedAddress.toString());
                        return;
                    }
                    txtAddress.setText(fulladdress);
                }
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Deletes every row, keeping tables and columns, from the synced master and order tables
     * listed below. Sale, money, receipt, notice and company rows are not touched. The deletes are
     * separate statements, so an error part-way leaves the earlier tables empty and the later ones
     * unchanged.
     */
    private void mpClearTable() {
        try{
            SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String datafilen="pmsapp1.db";
            datafilen = pref1.getString("datafile", "pmsapp1.db");

            DB_NAME1=datafilen;
            // Uses the datafile preference read just above, so it clears the file that the current
            // login uses.
            db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
            String mpStr="delete from [operator]";
            db.execSQL(mpStr);
            mpStr="delete from [party]";
            db.execSQL(mpStr);
            mpStr="delete from [product]";
            db.execSQL(mpStr);
            mpStr="delete from [stock]";
            db.execSQL(mpStr);
            mpStr="delete from [orderin]";
            db.execSQL(mpStr);
            mpStr="delete from [orderindetail]";
            db.execSQL(mpStr);
            mpStr="delete from [product]";
            db.execSQL(mpStr);
            mpStr="delete from [groupdetail]";
            db.execSQL(mpStr);
            mpStr="delete from [district]";
            db.execSQL(mpStr);
            mpStr="delete from [group]";
            db.execSQL(mpStr);
            mpStr="delete from [appupdatedetails]";
            db.execSQL(mpStr);
            Toast.makeText(this, "Record Cleared Successfully", Toast.LENGTH_LONG).show();
        }
        catch (Exception ex)
        {
            Toast.makeText(this,"Record Not Cleared.",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens the database and starts mpGetConstr1, which stores the connection string and then runs
     * the product chain.
     */
    private void mpUpdateStockAndProduct() {
        try{
            SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String datafilen="pmsapp1.db";
            datafilen = pref1.getString("datafile", "pmsapp1.db");

            DB_NAME1=datafilen;
            db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            mpGetConstr1 m= new mpGetConstr1();
            m.execute();
        }
        catch (Exception ex)
        {
        }
        return;
    }

    /**
     * Like mpUpdateStockAndProduct, but mpGetConstr continues with the stock chain. DB_NAME1 is
     * used as it stands, without reading the preference again.
     */
    private void mpUpdateStock() {
        try{
            db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            mpGetConstr m= new mpGetConstr();
            m.execute();

        }
        catch (Exception ex)
        {
            Toast.makeText(this,"Hi problem1 "+ex.toString(),Toast.LENGTH_LONG).show();
        }
        return;
    }

    /**
     * Fetches the connection string; mpGetConstrForOrder then calls uploadOrder1.
     */
    private void uploadOrder2() {
        mpGetConstrForOrder m= new mpGetConstrForOrder();
        m.execute();
        return;
    }

    /**
     * Sends every orderin row, uploaded or not, to the order service as one string. Fields are
     * joined with "::" and rows with "#::#", so two rows give "s1::d1::p1::n1::t1::o1#::#s2::...".
     * Nothing is sent when the table is empty.
     */
    public void uploadOrder1()
    {
        String ordddetail1="";
        String mpstr="";

        openDatabase();

        try {
            mpstr = "select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno from orderin";
            Cursor resultSet = db.rawQuery(mpstr, null);
            String sno = "";
            String sdate = "";
            String pcode = "";
            String noofitem = "";
            String total = "";
            String salespersonmo = "";
            if (!resultSet.isClosed()) {
                if (resultSet.getCount() > 0) {
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        sno = resultSet.getString(resultSet.getColumnIndex("sno"));
                        sdate = resultSet.getString(resultSet.getColumnIndex("sdate"));
                        pcode = resultSet.getString(resultSet.getColumnIndex("pcode"));
                        noofitem = resultSet.getString(resultSet.getColumnIndex("noofitem"));
                        total = resultSet.getString(resultSet.getColumnIndex("total"));
                        salespersonmo = resultSet.getString(resultSet.getColumnIndex("salespersonno"));
                        if (ordddetail1 != "") {
                            ordddetail1 = ordddetail1 + "#::#" + sno + "::" + sdate + "::" + pcode + "::" + noofitem + "::" + total + "::" + salespersonmo;
                        } else
                            ordddetail1 = sno + "::" + sdate + "::" + pcode + "::" + noofitem + "::" + total + "::" + salespersonmo;
                        resultSet.moveToNext();
                    }
                    // One UploadOrder task carries all rows. The rows are not flagged as uploaded
                    // here.
                    UploadOrder m= new UploadOrder(ordddetail1);
                    m.execute();
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Detail counterpart of uploadOrder2: mpGetConstrForOrderDet then calls uploadOrderDet1.
     */
    private void uploadOrderDet2() {
        mpGetConstrForOrderDet m= new mpGetConstrForOrderDet();
        m.execute();
        return;
    }

    /**
     * Same pattern as uploadOrder1 for orderindetail rows: six fields per line, lines joined with
     * "#::#", sent by one UploadOrderDet task.
     */
    public void uploadOrderDet1()
    {
        String ordddetail1="";
        String mpstr="";
        openDatabase();

        try {
            mpstr = "select serialno as sno,pno_one as pno1,quantity,[free],rate,amount from orderindetail";
            Cursor resultSet = db.rawQuery(mpstr, null);
            String sno = "";
            String pno1 = "";
            String quantity = "";
            String itemfree = "";
            String rate = "";
            String amount = "";

            if (!resultSet.isClosed()) {
                if (resultSet.getCount() > 0) {
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        sno = resultSet.getString(resultSet.getColumnIndex("sno"));
                        pno1 = resultSet.getString(resultSet.getColumnIndex("pno1"));
                        quantity = resultSet.getString(resultSet.getColumnIndex("quantity"));
                        itemfree = resultSet.getString(resultSet.getColumnIndex("free"));
                        rate = resultSet.getString(resultSet.getColumnIndex("rate"));
                        amount = resultSet.getString(resultSet.getColumnIndex("amount"));
                        if (ordddetail1 != "") {
                            ordddetail1 = ordddetail1 + "#::#" + sno + "::" + pno1 + "::" + quantity + "::" + itemfree + "::" + rate + "::" + amount;
                        } else
                            ordddetail1 = sno + "::" + pno1 + "::" + quantity + "::" + itemfree + "::" + rate + "::" + amount;
                        resultSet.moveToNext();
                    }
                    UploadOrderDet m= new UploadOrderDet(ordddetail1);
                    m.execute();
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads each order whose uploaded value is null or 0 as its own UploadOrderToXML task,
     * passing the nine header fields and the lines from mpGetOrderDet. curind and totcount drive
     * the progress toasts: with three orders totcount is "2" and the tasks get indices 0, 1 and 2,
     * so the task with index 2 reports the total of 3.
     */
    public void uploadOrderXML()
    {
        String ordddetail1,ordddetail1_ ;
        int curind=0;
        openDatabase();
        try {
            // ifnull sends 0 for tax, discount and netamount when a row holds NULL in those
            // columns.
            String mpstr = "select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno,ifnull(tax,0) as  [tax],ifnull(discount,0) as  [discount],ifnull(netamount,0) as  [netamount] from orderin  where ifnull(uploaded,0)=0";
            Cursor resultSet = db.rawQuery(mpstr, null);
            String sno = "";
            String sdate = "";
            String pcode = "";
            String noofitem = "";
            String total = "";
            String salespersonmo = "";
            String tax = "";
            String discount = "";
            String netamount = "";
            if (!resultSet.isClosed())
            {
                if (resultSet.getCount() > 0)
                {
                    resultSet.moveToFirst();
                    while (!resultSet.isAfterLast()) {
                        sno = resultSet.getString(resultSet.getColumnIndex("sno"));
                        sdate = resultSet.getString(resultSet.getColumnIndex("sdate"));
                        pcode = resultSet.getString(resultSet.getColumnIndex("pcode"));
                        noofitem = resultSet.getString(resultSet.getColumnIndex("noofitem"));
                        total = resultSet.getString(resultSet.getColumnIndex("total"));
                        salespersonmo = resultSet.getString(resultSet.getColumnIndex("salespersonno"));
                        tax= resultSet.getString(resultSet.getColumnIndex("tax"));
                        discount= resultSet.getString(resultSet.getColumnIndex("discount"));
                        netamount= resultSet.getString(resultSet.getColumnIndex("netamount"));

                        // The last index, not the count. It is recomputed for every row with the
                        // same value.
                        String totcount = String.valueOf(resultSet.getCount()-1);
                        ordddetail1 = sno+"::" + sdate+"::"+pcode+"::"+noofitem+"::"+total+"::"+salespersonmo+"::"+tax+"::"+discount+"::"+netamount;
                        // mpGetOrderDet opens the database again into the shared db field before
                        // it queries the lines for this serial number.
                        ordddetail1_= mpGetOrderDet(sno);
                        try {
                            UploadOrderToXML m1 = new UploadOrderToXML(ordddetail1,ordddetail1_,sno,String.valueOf(curind),totcount);
                            m1.execute();
                        }
                        catch(Exception ex)
                        {
                            Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
                        }

                        curind=curind+1;
                        resultSet.moveToNext();
                    }
                }
                else{

                    Toast.makeText(this,"No Order found to upload.",Toast.LENGTH_SHORT).show();

                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Returns the lines of one order as fourteen "::"-joined fields per line, with lines joined by
	 * "#::#". ifnull turns a missing batch into '' and missing numbers into 0. Returns an empty
	 * string when the order has no lines, when the cursor is closed, or when the query fails; a
	 * failure is also toasted.
	 */
	public String mpGetOrderDet(String sno1)
	{
		String result;
		String ordddetail1="";
		this.openDatabase();
		//Here orderdetail is orderindetail table
		String query="select serialno as sno,pno_one as pno1,quantity,[free], rate,amount,ifnull(batchno,'') as batchno,ifnull(mrp,0) as mrp " +
				",ifnull([tax],0) as [tax],ifnull(discount,0) as [discount],ifnull([taxplan],0) as [taxplan],  ifnull(netamountt,0) as netamount," +
				"ifnull(discountper,0) as discountper,ifnull(taxper,0) as taxper  from orderindetail where serialno=?"; 
		String mpstr = query;	
		try{ 
			// The serial number is bound as a parameter, so its text needs no quoting.
			Cursor resultSet = db.rawQuery(mpstr,new String[]{String.valueOf(sno1)});
			if(resultSet.isClosed()) { 	return "" ;}
			if (resultSet.getCount()>0)
			{		        
				resultSet.moveToFirst();
				while (!resultSet.isAfterLast()) 
				{

					String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
					String pno1=resultSet.getString(resultSet.getColumnIndex("pno1"));
					String quantity=resultSet.getString(resultSet.getColumnIndex("quantity"));
					String free=resultSet.getString(resultSet.getColumnIndex("free"));
					String rate=resultSet.getString(resultSet.getColumnIndex("rate"));
					String amount=resultSet.getString(resultSet.getColumnIndex("amount"));

					String batchno=resultSet.getString(resultSet.getColumnIndex("batchno"));
					String mrp=resultSet.getString(resultSet.getColumnIndex("mrp"));
					String tax=resultSet.getString(resultSet.getColumnIndex("tax"));
					String discount=resultSet.getString(resultSet.getColumnIndex("discount"));
					String taxplan=resultSet.getString(resultSet.getColumnIndex("taxplan"));
					String netamount=resultSet.getString(resultSet.getColumnIndex("netamount"));
					String discountper=resultSet.getString(resultSet.getColumnIndex("discountper"));
					String taxper=resultSet.getString(resultSet.getColumnIndex("taxper"));

					if (ordddetail1 !="")
					{
						ordddetail1= ordddetail1+"#::#"+sno+"::"+pno1+"::"+quantity+"::"+free+"::"+rate+"::"+amount+"::"+
								batchno+"::"+mrp+"::"+tax+"::"+discount+"::"+taxplan+"::"+netamount+"::"+discountper+"::"+taxper;	
					}
					else
					{
						ordddetail1=sno+"::"+pno1+"::"+quantity+"::"+free+"::"+rate+"::"+amount+"::"+batchno+
								"::"+mrp+"::"+tax+"::"+discount+"::"+taxplan+"::"+netamount+"::"+discountper+"::"+taxper;
					}
					resultSet.moveToNext();
				}
				result= ordddetail1;
			}
			else
			{
				result= "";	
			}
		}catch(Exception e){
			Toast.makeText (homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();
			result= ""; 
		}
		return result;
	}
	/**
	 * Mode 0 is MODE_PRIVATE. Each call puts a new handle into the shared db field.
	 */
	private void openDatabase() {
		db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);

	}

	/**
	 * Closes the shared handle when one is set, and returns that now-closed object.
	 */
	private SQLiteDatabase closeDatabase() {
		if (db != null) {
			db.close();
		}
		return db;
	}
	/**
	 * Queries the company table of a remote SQL Server directly through the jTDS JDBC driver and
	 * toasts the first column of the first row; errors are toasted too. The StrictMode policy is
	 * relaxed first because this runs on the UI thread, where Android otherwise rejects network
	 * calls.
	 */
	private void  mpConnectToSqlServer() {
		
		
		try{
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			
			String username="sqluser";
			String password="YOUR_DB_PASSWORD";
			
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			Connection DbConn=DriverManager.getConnection("jdbc:jtds:sqlserver://192.168.5.100\\mssql8;" +
					"databaseName=qualalix;user="+ username + ";password="+ password); //this will point to sqlserver
						
			Log.w("Connection","open");
			Statement stmt=DbConn.createStatement();
			ResultSet res=stmt.executeQuery(" select * from company ");
			res.next();
			String p= res.getString(1);
			Toast.makeText (homrgrid.this, p,Toast.LENGTH_SHORT).show();
			
			DbConn.close();
		}
		catch(Exception e) {
			Toast.makeText (homrgrid.this, e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Shows an AlertDialog with one text field. opttype, compared upper-cased, decides what OK
	 * does: "VALIDATE LICENCE" starts mpCheckLicenceNo and "VALIDATE OPERATOR" starts
	 * mpUpdateOperatorFromServer with the typed text. Blank input only shows a message, and Cancel
	 * shows a matching message.
	 */
	public void ShowInputDialog(Context context,String title,String msg,String okbuttontext,String cancelbuttontext,final String opttype)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
	    // Final so that the OK listener can read the field after the dialog closes.
	    final EditText edittext = new EditText(context);
	    alert.setMessage(msg);
	    alert.setTitle(title);
	    
	    alert.setView(edittext);
	    alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
	    	
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	String retstatement="";
		        
		        if("VALIDATE LICENCE".equals(opttype.toUpperCase()))
		        {
		        	retstatement = edittext.getText().toString();	
		        	if (!retstatement.trim().equals(""))
		        	{
		        		Toast.makeText (homrgrid.this, "Validating....",Toast.LENGTH_SHORT).show();
		        		mpCheckLicenceNo task1=new mpCheckLicenceNo(retstatement);
			        	task1.execute();	
		        	}
		        	else
		        	{Toast.makeText (homrgrid.this, "License no should not be empty.",Toast.LENGTH_SHORT).show();}
		        	
		        }
		        if("VALIDATE OPERATOR".equals(opttype.toUpperCase()))
		        {
		        	retstatement = edittext.getText().toString();
		        	if (!retstatement.trim().equals(""))
		        	{
		        		Toast.makeText (homrgrid.this, "Refreshing operator..",Toast.LENGTH_SHORT).show();
		        		mpUpdateOperatorFromServer task1=new mpUpdateOperatorFromServer(retstatement);
			        	task1.execute();	
		        	}
		        	else
		        	{Toast.makeText (homrgrid.this, "Operator id should not be empty.",Toast.LENGTH_SHORT).show();}
		        	
		        }
	            
	        }
	    });
	    alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int whichButton) {
	            // Canceled.
	        	if("VALIDATE LICENCE".equals(opttype.toUpperCase()))
	        	{Toast.makeText (homrgrid.this, "Validation of firm canceled.",Toast.LENGTH_SHORT).show();}
	        	if("VALIDATE OPERATOR".equals(opttype.toUpperCase()))
	        	{Toast.makeText (homrgrid.this, "Validation of operator canceled.",Toast.LENGTH_SHORT).show();}
		        
	        }
	    });
		alert.show();
	}
	
	/**
	 * Opens the database and starts mpGetOpConstr, which stores the connection string and then
	 * runs the operator chain.
	 */
	private void mpUpdateOperator() {
		try{ 
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			
			mpGetOpConstr  task1=new mpGetOpConstr();
	        task1.execute();	

		}
		catch(Exception e)
		{
			Toast.makeText(this, "Hi problem1 "+e.toString(), Toast.LENGTH_LONG).show();	
		}
		
	}
	
	
	/**
	 * Writes one page of party data and asks for the next. Records are split on ":#:", fields on
	 * "::", and each field has the form "NAME_#_value". A record whose upper-cased code is already
	 * in the party table is skipped, not updated. A failed insert gets any missing columns added
	 * as VARCHAR and is retried once. A reply with neither separator ends the chain with a toast.
	 */
	protected void mpUpdateParty(String mp_party_Detail1,int stindex1) {

		try {
			Toast.makeText(getApplicationContext(), "Refreshing Party...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			int partycount=0;
			// mask empty fields and '%' so that the splits below keep them
			String mp_Party_Detail = mp_party_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Party_Detail=mp_Party_Detail.replace("%", "PMSPER");
			String[] mp_Party_Dt;String mp_Party_Det[];
			String pcode="";
			String mpstr= "";
			// With record separators present, the loop below handles every record. Otherwise the
			// single-record branch further down applies.
			if (mp_Party_Detail.matches(".*\\b:#:\\b.*"))
			{
				// Record separators are unmasked before the split, so a record whose last field is
				// empty still ends in "_#_" after splitting.
				mp_Party_Detail=mp_Party_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Party_Dt=mp_Party_Detail.split(":#:");
				for (int i=0;i<=mp_Party_Dt.length-1;i++)
				{
					if (mp_Party_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Party_Dt[i]=mp_Party_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Party_Dt[i]=mp_Party_Dt[i].replace("PMSPER", "%");
						mp_Party_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Party_Dt[i]);

						mp_Party_Det=mp_Party_Dt[i].split("::");

						// Example: the record "PCODE_#_P1::NAME_#_A" gives the fields
						// ["PCODE_#_P1","NAME_#_A"] and pcode "P1". The whole field is upper-cased
						// first, so the lookup uses the upper-case code.
						pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_", "");
						 mpstr="Select * from party where pcode=?";

						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pcode});
						int crcount=cr_stock.getCount();
						if (crcount<=0)
						{
							 // mpPrepareInsertQuery turns those fields into INSERT INTO
							 // 'PARTY'(PCODE,NAME) values ('P1','A').
							 mpstr=mpPrepareInsertQuery(mp_Party_Det,"PARTY");
							try{
								db.execSQL(mpstr);
								partycount=partycount+1;
							}catch(Exception ee) { 
								// If the retry fails after the columns are added, the outer catch
								// ends the method, so the later records and the next page are not
								// processed.
								mpCheckAndAddFieldAll(mp_Party_Det,"party");
								db.execSQL(mpstr);
								partycount=partycount+1;
							} 
						}
					}
				}
			}
			else if (mp_Party_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Party_Detail=mp_Party_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Party_Detail=mp_Party_Detail.replace("PMSPER", "%");
				mp_Party_Detail=MpCheckString.mpFillSplCharacter(mp_Party_Detail);
				mp_Party_Det=mp_Party_Detail.split("::");
				pcode=mp_Party_Det[0].toUpperCase().replace("PCODE_#_", "");
				 mpstr="Select * from party where pcode=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pcode});
				int crcount=cr_stock.getCount();
				if (crcount<=0)
				{

					mpstr=mpPrepareInsertQuery(mp_Party_Det,"PARTY");

					try{
							db.execSQL(mpstr);
							partycount=partycount+1;
					}
					catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Party_Det,"party");
						db.execSQL(mpstr);
						partycount=partycount+1;
					} 
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}
			String methodname="mpReturnTableDetailsPartyOth";
			String tablename="PARTY";
			// Next page: the server is asked again at the current start index plus 20, giving 0,
			// 20, 40 and so on. The chain ends when a reply carries no records or NO DATA.
			stindex1=stindex1+20;
			mpUpdateParty task5=new mpUpdateParty(methodname,tablename,stindex1);
	        task5.execute();
			
			// The handle closes after the next task has started. That task opens the database
			// again in its own mpUpdateParty call.
			db.close();;
		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), p_details1, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Product counterpart of mpUpdateParty. Records are keyed on PNO1, existing products are
	 * skipped, missing columns are added when an insert fails, and the next page is requested at
	 * start index plus 20. In the record loop a failed retry is swallowed, so one bad record does
	 * not stop the page; in the single-record branch it ends the method.
	 */
	protected void mpUpdateProduct(String mp_product_Detail1,int stindex1) {

		try {
			Toast.makeText(getApplicationContext(), "Refreshing Product...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			int prodcount=0;
			// mask empty fields and '%' so that the splits below keep them
			String mp_Product_Detail = mp_product_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Product_Detail=mp_Product_Detail.replace("%", "PMSPER");
			String[] mp_Product_Dt;String mp_Product_Det[];
			String pno1="";
			String mrp="",salerate="", mpstr ="";
			if (mp_Product_Detail.matches(".*\\b:#:\\b.*"))
			{
				mp_Product_Detail=mp_Product_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Product_Dt=mp_Product_Detail.split(":#:");
				for (int i=0;i<=mp_Product_Dt.length-1;i++)
				{
					if (mp_Product_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Product_Dt[i]=mp_Product_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Product_Dt[i]=mp_Product_Dt[i].replace("PMSPER", "%");
						mp_Product_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Product_Dt[i]);

						mp_Product_Det=mp_Product_Dt[i].split("::");
						// For example, "PNO1_#_x7::PNAME_#_Soap" gives pno1 "X7".
						pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_", "");
						if (mrp=="")
						{mrp="0";}
						if (salerate=="")
						{salerate="0";}
						 mpstr="Select * from product where pno1=?";
						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1});
						int crcount=cr_stock.getCount();
						if (crcount<=0)
						{
							try{
								mpstr=mpPrepareInsertQuery(mp_Product_Det,"product");
								
									try{

										db.execSQL(mpstr);
										prodcount=prodcount+1;
									}catch(Exception ee) { 
										mpCheckAndAddFieldAll(mp_Product_Det,"product");
										db.execSQL(mpstr);
										prodcount=prodcount+1;
									} 
							}
							catch (Exception e)
							{
							}
						}
					}
				}
			}
			else if (mp_Product_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Product_Detail=mp_Product_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Product_Detail=mp_Product_Detail.replace("PMSPER", "%");
				mp_Product_Detail=MpCheckString.mpFillSplCharacter(mp_Product_Detail);
				mp_Product_Det=mp_Product_Detail.split("::");
				pno1=mp_Product_Det[0].toUpperCase().replace("PNO1_#_", "");
				 mpstr="Select * from product where pno1=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1});
				int crcount=cr_stock.getCount();
				if (crcount<=0)
				{
					mpstr=mpPrepareInsertQuery(mp_Product_Det,"product");
					
					try{
						
						db.execSQL(mpstr);
						prodcount=prodcount+1;
					}catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Product_Det,"product");
						db.execSQL(mpstr);
						prodcount=prodcount+1;
					} 
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				return;
			}
			
			// Next product page. The product task ends the chain when the reply is empty.
			String methodname="mpReturnTableDetailsProductOth";
			String tablename="PRODUCT";
			stindex1=stindex1+20;
			mpUpdateProduct task5=new mpUpdateProduct(methodname,tablename,stindex1);
	        task5.execute();
			
			db.close();
		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), "here  "+p_details1, Toast.LENGTH_LONG).show();
		}
		
		
	}
	

	/**
	 * Writes one page of stock for the Refresh Stock chain. Rows are keyed on the first two
	 * fields, PNO1 and BATCHNO, both upper-cased: a new pair is inserted, and an existing pair is
	 * overwritten column by column through mpPrepareUpdateQueryForStockAndProduct. A record with
	 * fewer than two fields throws and ends the method. The next page is requested at start index
	 * plus 20.
	 */
	protected void mpUpdateStock1(String mp_Stock_Detail1,int stindex1) {
		String pno1="",batchno="";
		try { 
			Toast.makeText(getApplicationContext(), "Refreshing stock...", Toast.LENGTH_SHORT).show();
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, 0, null);
			 
			// mask empty fields and '%' so that the splits below keep them
			String mp_Sale_Detail = mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail=mp_Sale_Detail.replace("%", "PMSPER");
			String[] mp_Sale_Dt;String mp_Sale_Det[];String mpstr ="";
			if (mp_Sale_Detail.matches(".*\\b:#:\\b.*"))
			{
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
				mp_Sale_Dt=mp_Sale_Detail.split(":#:");

				for (int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Detail.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);

						mp_Sale_Det=mp_Sale_Dt[i].split("::");
						pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
						
						mpstr= "Select * from stock where pno1=? and batchno=?";
						// pno1 and batchno are bound as parameters, so codes containing quotes
						// still match.
						Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1, batchno});
						int stcount=cr_stock.getCount();
						if (stcount<=0)
						{
							mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
							
							
							try{
								db.execSQL(mpstr);
								
							}catch(Exception ee) { 
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							} 
						}
						else
						{
							mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock");
							// Here the keys are quoted with DatabaseUtils.sqlEscapeString, which
							// wraps the text in single quotes and doubles any inside it, so O'B
							// becomes 'O''B'.
							mpstr=mpstr+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
							try{
								db.execSQL(mpstr);
								
							}catch(Exception ee) { 
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							} 
						}
					}
				}
			}
			else if (mp_Sale_Detail.matches(".*\\b::\\b.*"))
			{
				mp_Sale_Detail=mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
				mp_Sale_Detail=mp_Sale_Detail.replace("PMSPER", "%");
				mp_Sale_Detail=MpCheckString.mpFillSplCharacter(mp_Sale_Detail);

				mp_Sale_Det=mp_Sale_Detail.split("::");
				pno1=mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
				batchno=mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
				
				mpstr= "Select * from stock where pno1=? and batchno=?";
				Cursor cr_stock=db.rawQuery(mpstr, new String[]{pno1, batchno});
				int stcount=cr_stock.getCount();
				if (stcount<=0)
				{
					
					mpstr=mpPrepareInsertQuery(mp_Sale_Det,"STOCK");
					
					
					try{
						db.execSQL(mpstr);
						
					}catch(Exception ee) { 
						mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
						db.execSQL(mpstr);
						
					} 
				
				}
				else
				{
					mpstr=mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock");
					mpstr=mpstr+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
					try{
						db.execSQL(mpstr);
					}catch(Exception ee) { 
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
			String methodname="mpReturnTableDetailsStockOth";
			String tablename="STOCK";
			// The chain ends when mpUpdateStockFromServer gets NO DATA or an empty reply.
			stindex1=stindex1+20;
			mpUpdateStockFromServer task5=new mpUpdateStockFromServer(methodname,tablename,stindex1);
	        task5.execute();
			db.close();

		}
		catch(Exception ex)
		{
			String p_details1=ex.toString();
			Toast.makeText(getApplicationContext(), p_details1, Toast.LENGTH_LONG).show();
		}
	}

	
	
 	  
	
	/**
	 * Writes one page of group rows keyed on GNO and asks for the next. New groups are inserted
	 * and existing ones are left as they are. A failed insert gets missing columns added and is
	 * retried once. A reply with neither separator ends the chain with a toast.
	 */
	protected void mpUpdateGroup(String mp_Group_Detai1, int stindex1)
    {
		 
     	try
    	{
     		 
     		int groupstatus=0;
    		Toast.makeText(getApplicationContext(),"Refreshing group...", Toast.LENGTH_SHORT).show();
    		 
    	 
    		// SQLiteDatabase.OPEN_READWRITE has the value 0, so this is the same mode as the other
    		// opens.
    		db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
       		String mp_group_Detail = mp_Group_Detai1;
       		// Temporarily mark empty values with PMSNOPMS and % signs with PMSPER
    		String mp_Sale_Detail1=mp_group_Detail.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
       
 			// Both tests fail only when the text has neither ":#:" nor "::" between word
 			// characters, for example a plain error message.
 			if(!mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();

					return ;
				}
			}
			 
			String[] mp_Sale_Dt;
			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				String sale_replace;
			 	sale_replace=mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");  		 	
				mp_Sale_Dt = sale_replace.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (sale_replace.matches(".*\\b::\\b.*")) {
					 
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] =  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]); 
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						
						String gno= mp_Sale_Det[0].toUpperCase().replace("GNO_#_", "");
						// The code is quoted with sqlEscapeString before it is placed in the query
						// text.
						String mpstr = "Select * from [group] where gno="+ DatabaseUtils.sqlEscapeString(gno);
						Cursor cs =db.rawQuery(mpstr, null);
						
						String insquery;
						
						if(cs.getCount()<=0)
						{
							insquery = mpPrepareInsertQuery(mp_Sale_Det,"group");
							
							try { db.execSQL(insquery); groupstatus++; } catch (Exception es1) {
								mpCheckAndAddFieldAll(mp_Sale_Det,"group");
								db.execSQL(insquery);
								groupstatus++;
							}
							 
						}
					}
						 
				}
			}
			else
			{
			
				String insquery;
					 
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("PMSPER", "%");
					mp_Sale_Detail1 =  MpCheckString.mpFillSplCharacter(mp_Sale_Detail1); 
					String[] mp_Sale_Det = mp_Sale_Detail1.split("::");
					
					String gno= mp_Sale_Det[0].toUpperCase().replace("GNO_#_", "");
					String mpstr = "Select * from [group] where gno="+ DatabaseUtils.sqlEscapeString(gno);
  					Cursor cs =db.rawQuery(mpstr, null);
  					if(cs.getCount()<=0)
					{
						insquery = mpPrepareInsertQuery(mp_Sale_Det,"group");
						
						try { db.execSQL(insquery); groupstatus++; } catch (Exception es1) {
							mpCheckAndAddFieldAll(mp_Sale_Det,"group");
							db.execSQL(insquery);
							groupstatus++;
						}
						 
					} 
				 
			}
			 
			
			String methodname="mpReturnTableDetailsGroupOth";
		 	String tablename="GROUP";
		 	// Next page at start index plus 20. mpUpdateGroupFromServer ends the chain on an empty
		 	// or NO DATA reply.
		 	int  stindex= stindex1 + 20;
			mpUpdateGroupFromServer mpgsale= new mpUpdateGroupFromServer(methodname, tablename, stindex);
			mpgsale.execute();
			
			db.close();
		 	
      	}
    	catch (Exception e) {
    		String p_details1=e.toString();
    		Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();

		}
     	
    }
	
	
	
	
	/**
	 * Encrypts the UTF-8 bytes of the text with an Encryption instance and returns them as Base64.
	 * Flag 0 is Base64.DEFAULT, which adds line breaks to the output. mpUpdateOperator stores
	 * operator passwords in this form.
	 */
	public String  mpConvEncryption(String texttoenc) { 
		Encryption encrypter=null;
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
		return Base64.encodeToString(encryptedPass,0);
	}
	/**
	 * Passes the Base64 text directly to Encryption.decrypt and returns the result, or an empty
	 * string when decryption throws.
	 */
	public String mpConvDecryption(String encryptedPass1) throws UnsupportedEncodingException {
		
		Base64.decode(encryptedPass1,0);
		Encryption encrypter=null;
		String decrypted="";
		try {
			 encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
 			e2.printStackTrace();
		}
		try {
 			decrypted=encrypter.decrypt(encryptedPass1);
			} catch (Exception e3) {
		} 
		String decpass=decrypted;
		return decpass;
		}
	

	  
		
	 
	/**
	 * Adds column FieldName to tablename when no existing column has that name; the comparison
	 * ignores case and surrounding spaces. "WHERE 0" returns no rows but still reports the column
	 * names. For example, a missing "remarks" on party runs ALTER TABLE [party] ADD COLUMN remarks
	 * VARCHAR DEFAULT NULL. Errors are ignored.
	 */
	private void mpCheckAndAddField(String tablename,
			String FieldName, String datatype, String default1) {
		
		 try {
	            Cursor cursor=db.rawQuery("select * from ["+ tablename+ "] WHERE 0", null);
	            String[] field=cursor.getColumnNames();
	            int match=0;
	            if(field.length >0){
	            for(int i=0; i<field.length;i++)
	            {
	                if(FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase()))
	                {
	                    match=1;
	                }
	            }
	           
	            if(match==0)
	            {
	            	String sql = "ALTER TABLE ["+ tablename+ "] ADD COLUMN "+FieldName+" "+datatype+" DEFAULT "+default1;
	                db.execSQL(sql);
	            }
	        }
	        } catch (Exception e) {
	        }
		
	}
		 
	/**
	 * Builds an INSERT from "name_#_value" fields. Single quotes are removed from names and
	 * values, and a field with nothing after "_#_" gets ''. For example,
	 * ["PNO1_#_A1","PNAME_#_Kid's","MRP_#_"] gives INSERT INTO 'product'(PNO1,PNAME,MRP) values
	 * ('A1','Kids',''). Every value is stored as text.
	 */
	public String mpPrepareInsertQuery(String[] mp_Sale_Det,String tablename) {
		String insqueryst = "INSERT INTO "+"'"+tablename+"'";
		String insqueryhead="";
		String insquerydata="";
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
			if(insqueryhead=="")
			{
				insqueryhead="(" + coldet[0].replace("'", "");
			}
			else
			{
				insqueryhead+= "," + coldet[0].replace("'", "");
			}
			
			
			if(insquerydata=="")
			{
				insquerydata="("+"''";
				// split drops trailing empty strings, so "MRP_#_" gives one element and coldet[1]
				// throws. The '' set on the line above then stands.
				try { insquerydata="("+ "'"+ coldet[1].replace("'", "")+"'"; } catch (Exception e) {
							}
			}
			else
			{
				
				try { insquerydata+= ","+"'"+ coldet[1].replace("'", "")+"'"; } catch (Exception e) {
					insquerydata+= ","+"''";
				}
			}
			
			
		}
		insqueryhead+=")";
		insquerydata+=")";
		String insquery = insqueryst + insqueryhead + " values " + insquerydata;
		return insquery;
		
	}
	/**
	 * Builds "UPDATE 'stock' SET A='x',B='y'" with every field, the key fields included. Quotes
	 * are stripped the same way and empty values become ''. Callers append the WHERE clause.
	 */
	public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det,String tablename) {
		String upqueryst = "UPDATE "+"'"+tablename+"'" + " SET ";
 		 
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
				if(j==0)
				{
					try { upqueryst+= coldet[0].replace("'", "")+"=" +"'"+coldet[1].replace("'", "")+"'";
					} catch (Exception e) {
							upqueryst+= coldet[0].replace("'", "")+"=" +"''";
					}
				}
				else
				{
					try { upqueryst+= ","+coldet[0].replace("'", "")+"=" + "'"+coldet[1].replace("'", "")+"'";
					} catch (Exception e) {
							upqueryst+= ","+coldet[0].replace("'", "")+"=" +"''";
					}
				}
				
 		}
		 
		return upqueryst;
		
     }
	/**
	 * Returns only the field names, comma-joined, for example "PNO1,BATCHNO".
	 */
	public String mpPrepareColumnForTable(String[] mp_Sale_Det) {
		String upqueryst="";
 		 
		for(int j=0;j<=mp_Sale_Det.length-1;j++)
		{
			String[] coldet= mp_Sale_Det[j].split("_#_");
				if(j==0)
				{
					upqueryst=coldet[0].replace("'", "");
				}
				else
				{
					upqueryst+= "," + coldet[0].replace("'", "");
				}
				
		}
 		return upqueryst;
		
     }
	/**
	 * Splits one notice field for mpUpdateNoticeDetail. Unlike mpPrepareInsertQuery it escapes
	 * quotes instead of removing them: the name is double-quoted with inner double quotes doubled,
	 * and single quotes in the value are doubled. For example, msg_#_It's ok gives "msg" and It''s
	 * ok.
	 */
	private String[] mpSplitNoticeField(String field) {
		String[] coldet = field.split("_#_");
		coldet[0] = "\"" + coldet[0].trim().replace("\"", "\"\"") + "\"";
		if (coldet.length > 1) {
			coldet[1] = coldet[1].replace("'", "''");
		}
		return coldet;
	}
	/**
	 * Makes sure each field name in one record exists as a column of tablename by calling
	 * mpCheckAndAddField for every field. A field without "_#_" uses its whole text as the name.
	 */
	private void mpCheckAndAddFieldAll(String[] coldet , String tablename) {
		 try {
			for(int i=0;i<=coldet.length-1; i++)
			{
				 String Fieldinfo= coldet[i];
				String[] fieldname = Fieldinfo.split("_#_");
 				mpCheckAndAddField(tablename,fieldname[0],"VARCHAR","NULL");
			}
		} catch (Exception e) {
  		}
	 
	}
	 
	/**
	 * Replaces the company row with the licence reply. For each record, all company rows are
	 * deleted before the insert, so with several records only the last one remains. No PMSNOPMS
	 * masking happens here. The final toast depends on whether any insert succeeded.
	 */
	protected void mpUpdateCompany(String mp_Comp_Detai1) {
	 
	 	try
    	{
     		 
     		int groupstatus=0;
    		Toast.makeText(getApplicationContext(),"Refreshing Company...", Toast.LENGTH_SHORT).show();
    		db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
       		String mp_group_Detail = mp_Comp_Detai1;		
    		String mp_Sale_Detail1=mp_group_Detail;
       
			if (mp_Sale_Detail1.matches(".*\\b:#:\\b.*")) 
			{
				
				String[] mp_Sale_Dt;
				 		 
				mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					// The loop stops when the whole reply has no field separator. The test does
					// not depend on the current record.
					if (!mp_Sale_Detail1.matches(".*\\b::\\b.*")) {
							break;
					}
					 
					
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					String insqueryst = "delete from [company]" ;
					db.execSQL(insqueryst);
					
					insqueryst = mpPrepareInsertQuery(mp_Sale_Det,"COMPANY");
					try { db.execSQL(insqueryst); groupstatus++; } catch (Exception es1) {
						mpCheckAndAddFieldAll(mp_Sale_Det,"COMPANY");
						db.execSQL(insqueryst);
						groupstatus++;
					}
						 
				}
			}
			else
			{
			 
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
				 
					return ;
					 
				}
				String[] mp_Sale_Det = mp_Sale_Detail1.split("::");
				String insqueryst = "delete from [company]" ;
				db.execSQL(insqueryst);
			  	insqueryst = mpPrepareInsertQuery(mp_Sale_Det,"COMPANY");
  				try { db.execSQL(insqueryst); groupstatus++; } catch (Exception es1) {
  					mpCheckAndAddFieldAll(mp_Sale_Det, "COMPANY");
					db.execSQL(insqueryst);
					groupstatus++;
				}
					 
			} 
			
			
	 		if(groupstatus>0)
	 		{
	 			Toast.makeText(getApplicationContext(), "Company refreshed successfully." , Toast.LENGTH_SHORT).show();
	 		}
	 		else
	 		{
	 			Toast.makeText(getApplicationContext(), "Company Already Updated." , Toast.LENGTH_SHORT).show();
	 		}
		 	
      	}
    	catch (Exception e) {
    		String p_details1=e.toString();
    		Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();

		}
	
	}
	 
	/**
	 * Inserts each notice record from the server into the notice table, using the escaped names
	 * and values from mpSplitNoticeField. Rows are appended and not matched against existing ones.
	 * After the inserts, the server method mpMoveFileToProcessAfterDownload is called for table
	 * notice. Errors end the method silently.
	 */
	protected void mpUpdateNoticeDetail(String mp_notice_Detail1) {
		try
		{
		 
			db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			
			 
			if (!mp_notice_Detail1.matches(".*\\b:#:\\b.*")) {
				
			if (!mp_notice_Detail1.matches(".*\\b::\\b.*")) {
				return;
			}
			}
			 
			String[] mp_Sale_Dt;
			String insquery;
			
			String insqueryst = "INSERT INTO "+"'"+"notice"+"'";
			String insqueryhead="";
			String insquerydata="";
  			
			if (!mp_notice_Detail1.matches(".*\\b:#:\\b.*")) {
				insqueryst = "INSERT INTO "+"'"+"notice"+"'";
				insqueryhead="";
				insquerydata="";
				
				// Single record: the fields are split on "::" and turned into one INSERT.
				String[] mp_Sale_Det = mp_notice_Detail1.split("::");
				for(int j=0;j<=mp_Sale_Det.length-1;j++)
				{
					String[] coldet= mpSplitNoticeField(mp_Sale_Det[j]);
					if(insqueryhead=="")
					{
						insqueryhead="(" + coldet[0] ;
					}
					else
					{
						insqueryhead+= "," + coldet[0] ;
					}
					
					
					if(insquerydata=="")
					{
						insquerydata="("+"''";
						try {
							
							insquerydata= "("+ "'"+ coldet[1]+"'";
 						} catch (Exception e) {
						}
					}
					else
					{
						
						try {
							insquerydata+= ","+"'"+ coldet[1]+"'";
 						} catch (Exception e) {
							insquerydata+= ","+"''";
						}
					}
					
 				}
				insqueryhead+=")";
				insquerydata+=")";
				insquery = insqueryst + insqueryhead + " values " + insquerydata;
				db.execSQL(insquery);
				
			}
			else
			{
				
				sale_inv.matches(".*\\b:::\\b.*");
				 		 
				// Several records: the loop stops at the first record that has no "::".
				mp_Sale_Dt = mp_notice_Detail1.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (!mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
							break;
					}
					
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					
					
					insqueryst = "INSERT INTO "+"'"+"notice"+"'";
					insqueryhead="";
					insquerydata="";
 					
					for(int j=0;j<=mp_Sale_Det.length-1;j++)
					{
						String[] coldet= mpSplitNoticeField(mp_Sale_Det[j]);
						if(insqueryhead=="")
						{
							insqueryhead="(" + coldet[0] ;
						}
						else
						{
							insqueryhead+= "," + coldet[0] ;
						}
						
						
						if(insquerydata=="")
						{
							insquerydata="("+"''";
							try {
								
								insquerydata= "("+ "'"+ coldet[1]+"'";
							    
							 } catch (Exception e) {
							}
						}
						else
						{
							
							try {
								
								insquerydata+= ","+"'"+ coldet[1]+"'";
  
							 } catch (Exception e) {
								insquerydata+= ","+"''";
							}
						}
						
						
					}
					insqueryhead+=")";
					insquerydata+=")";
					insquery = insqueryst + insqueryhead + " values " + insquerydata;
					db.execSQL(insquery);
					
				}
				  
			}
			
 
			// Reached only when every insert above succeeded, because an exception skips it.
			mpMoveFileAfterUpdate mcs2= new mpMoveFileAfterUpdate("notice");
			mcs2.execute();
			
			}
		catch (Exception e) {
			
			e.toString();
			
		}
	}
	
	/**
	 * Every interval milliseconds, starting at once, fetches notices and calls onStart on the UI
	 * thread, which reloads the notice grid and restarts the refresh and location loops.
	 * runOnUiThread is needed because Timer runs its tasks on its own background thread.
	 */
	public void startRefereshNotification(int interval) {
		Timer t = new Timer();
		//Set the schedule function and rate
		t.scheduleAtFixedRate(new TimerTask() {

		     @Override
		     public void run() {
		   
		  //Called each time the period (interval) elapses
		              
		         runOnUiThread(new Runnable() {
		        	 
		            public void run() {
		              
		 				mpGetNoticeDetailFromServer mcs1= new mpGetNoticeDetailFromServer();
	     		    	mcs1.execute();
	     		    	onStart();
		            }
		       });
		     }

		},0, //Set how long before to start calling the TimerTask (in milliseconds)
		interval);
	}
	
	/**
	 * Schedules a fixed-rate Timer whose UI-thread action is empty.
	 */
	public void startTimer(int interval)
	{
		
		Timer t1 = new Timer();
		//Set the schedule function and rate
		t1.scheduleAtFixedRate(new TimerTask() {

		     @Override
		     public void run() {
		   
		  //Called each time the period (interval) elapses
		              
		         runOnUiThread(new Runnable() {
		        	 
		            public void run() {
		             	}
		       });
		     }

		},0, //Set how long before to start calling the TimerTask (in milliseconds)
		interval);
		
	}
	
	/**
	 * Cancels the given timer and purges its cancelled tasks. Any error is toasted.
	 */
	public void stopTimer(Timer t2)
	{
		
		try
		{
		 t2.cancel();
		 t2.purge();
			
		}
		catch(Exception exc)
		{
			Toast.makeText(getApplicationContext(), exc.toString(), Toast.LENGTH_SHORT).show();		
		}
	}
	
	
	  
	/**
	 * Runs on every return to the foreground: creates the notice helper for the current DB_NAME1,
	 * refills the notice grid, and restarts the auto-refresh and location loops.
	 */
	protected void onStart() {
 		// Super class onStart() method
		super.onStart();
		// Create the notice database helper for the given database name
		dbHelp = new DatabaseHelperNotice(this,DB_NAME1);
		try 
		{
	 	populateGrid();
	 	
	 	
	 	mpAutoRefresAll();

		} 
		catch (Exception e) {
		}
		
	}
	 
	/**
	 * Binds the helper's getAllStock cursor to the notice grid: columns dttime, sendername and msg
	 * fill the three text views of homegridrow. Flag 0 turns off the adapter's automatic requery.
	 * On error the grid stays as it was.
	 */
	private void populateGrid() {
		try
		{
		
		this.getSharedPreferences("MyPrefs",MODE_PRIVATE).getInt("showstock",0);
		
		// Fetch all rows for the grid
		Cursor c = dbHelp.getAllStock();
		if(c != null){
			
			c.moveToFirst();
 			String[] from = { "dttime","sendername","msg"};
 			int[] to = { R.id.txtdttime1, R.id.txtOp1,R.id.txtmsg1};
 			SimpleCursorAdapter sca = new SimpleCursorAdapter(this, R.layout.homegridrow, c, from, to, 0);
 			   
 			grd.setAdapter(sca);
  
 		}
		
		}
		catch(Exception e)
  		 {
		
			}
	}
	 
	 
	/**
	 * Writes one page of sales keyed on invoice number and asks for the next page. An invoice that
	 * is already stored is deleted first, so the new row replaces it. Each number stored is
	 * appended to sale_inv. Unlike the master data, special characters go through
	 * mpReplaceSplCharacter on the whole reply before the split and mpFillSplCharacter on each
	 * record after it.
	 */
	@SuppressLint("DefaultLocale")
	protected void mpUpdateSale(String mp_Sale_Detail1, int stindex1)
	{
		try
		{
		 
			int prodcount=0;
			db = openOrCreateDatabase(DB_PATH1+ DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			
			 
			String mp_Sale_Detail=mp_Sale_Detail1;
			// Temporarily mark empty values with PMSNOPMS and % signs with PMSPER
			mp_Sale_Detail1=mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Sale_Detail1=MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1); 
			String insquery,mpstr;
 			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				String sale_replace;
			 
				sale_replace = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");		 
				String[] mp_Sale_Dt = sale_replace.split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					// Records without a field separator are skipped, and the remaining records are
					// still processed.
					if (!mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
							continue;
					}
					 
					mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
					mp_Sale_Dt[i] =  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]); 
					String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
					
					// For example, "INVNO_#_a12::..." gives invno "A12".
					String invno  = mp_Sale_Det[0].toUpperCase();
					invno=invno.replace("INVNO_#_", "");
					mpstr = "Select * from sale where invno=?";
					Cursor cs= db.rawQuery(mpstr, new String[] { invno });
					   
						if(cs.getCount()>0)
						{
							mpstr="delete from sale where invno=?";
							db.execSQL(mpstr, new Object[] { invno });
	 					}
					 
					 
					// An insert that still fails after the columns are added is swallowed, so the
					// later records still load.
					try {
						
						insquery = mpPrepareInsertQuery(mp_Sale_Det,"sale");
						 
						
						try {
						 db.execSQL(insquery);
 						prodcount++;
						} catch (Exception es2) {
							mpCheckAndAddFieldAll(mp_Sale_Det,"sale");
							db.execSQL(insquery);
							prodcount++;
							
						}
					} catch (Exception es1) {
						
					}
 			 
					if(sale_inv=="")
					{
						sale_inv=invno;
						
					}
					else
					{
						sale_inv+= ":::" + invno ;
					}
					
				}
			}
			else
			{  
				if(!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
	 				return ;
				}
				mp_Sale_Detail = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");		 
				mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
				mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail); 
				String[] mp_Sale_Det = mp_Sale_Detail.split("::");
				String invno  = mp_Sale_Det[0].toUpperCase();
				invno=invno.replace("INVNO_#_", "");
				mpstr = "Select * from sale where invno=?";
 				Cursor cs= db.rawQuery(mpstr, new String[] { invno });
				   
					if(cs.getCount()>0)
					{
						mpstr="delete from sale where invno=?";
						db.execSQL(mpstr, new Object[] { invno });
 					}
				 
				try {
					
					insquery = mpPrepareInsertQuery(mp_Sale_Det,"sale");
					 
					try {
					 db.execSQL(insquery);
 					prodcount++;
					} catch (Exception es2) {
						mpCheckAndAddFieldAll(mp_Sale_Det,"sale");
						db.execSQL(insquery);
						prodcount++;
					}
				} catch (Exception es1) {
					
				}
				 
				if(sale_inv=="")
				{
					sale_inv=invno;
					
				}
				else
				{
					sale_inv+= ":::" + invno ;
				}
	 		} 
			
			int rtfilename=0;
			String methodname="mpReturnTableDetailsFromAllOth";
		 	String tablename="Sale";
	 		String filename="sale";
	 		// Next sale page at start index plus 20. mpGetSaleFromServer ends the chain when the
	 		// reply is empty.
	 		int  stindex= stindex1 + 20;
			mpGetSaleFromServer mpgsale= new mpGetSaleFromServer(methodname, tablename, filename, stindex, rtfilename);
			mpgsale.execute();
			
			db.close();
		 	
  		}
		catch (Exception e) {
			
			String p_details1=e.toString();
  			Toast.makeText(getApplicationContext(),p_details1, Toast.LENGTH_LONG).show();
			
		}
	}
	

	/**
	 * Writes one page of invoice lines, then asks for stock through
	 * mpUpdateStockFromServerAfterSale at the same start index; this method does not page. Lines
	 * of one invoice must arrive together, because the old lines of an invoice are deleted just
	 * before its first new line. For example, records A, A, B delete A's lines, insert two A
	 * lines, delete B's lines, then insert one B line.
	 */
	@SuppressWarnings({ "deprecation", "unused"})
	@SuppressLint({ "WorldReadableFiles", "WorldWriteableFiles", "DefaultLocale" })
	protected void mpUpdateSaleDetail(String mp_Sale_Detail1,final int stindex1)
	{
		@SuppressWarnings("unused")
		int prodcount = 0;		
		try
		{
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			String previnvno="";
			// Unchanged on purpose: the stock task gets the same start index as this page.
			int stindex = stindex1;
			// mark empty field values so they survive the special-character handling
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1).replace("%", "PMSPER");
			// ":#:" separates records, "::" separates the fields of one record
			if (mp_Sale_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				sale_inv.matches(".*\\b:::\\b.*");
				String[] mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
						String mpstr;
						// the old lines of an invoice are removed once, before its first new line
						if(!previnvno.toUpperCase().equals(invno.toUpperCase()))
						{
							// The query text uses sqlEscapeString quoting here instead of bound
							// parameters.
							mpstr = "Select * from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
							Cursor cs = db.rawQuery(mpstr, null); 
							if(cs.getCount()>0)
							{
								mpstr = "delete from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
								db.execSQL(mpstr);
							}
							previnvno=invno;
						}
						try
		    			{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
							try
							{
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
							catch(Exception e)
							{						
								mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");	
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
		    			}
		    			catch(Exception e)
		    			{		    							
		    			}
					}
				}
				String methodname="mpReturnTableDetailsFromAllOth";				
				String tablename="stock";
				String filename="sale";
				int rtfilename = 0;
				mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
				task1.execute(new String[] { });
			}else
			{
				String methodname="mpReturnTableDetailsFromAllOth";				
				String tablename="stock";
				String filename="sale";
				int rtfilename = 0;
				// The stock request is made even when the reply holds no record, so stock always
				// follows the sale details for each page.
				if (!mp_Sale_Detail1.matches(".*\\b::\\b.*"))
				{
					mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute(new String[] { });
				}else
				{
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Sale_Detail1 = mp_Sale_Detail1.replace("PMSPER", "%");
					mp_Sale_Detail1 = MpCheckString.mpFillSplCharacter(mp_Sale_Detail1);
					String[] mp_Sale_Det = mp_Sale_Detail1.split("::"); 
					String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");
					String mpstr;
					if(!previnvno.toUpperCase().equals(invno.toUpperCase()))
					{
						mpstr = "Select * from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
						Cursor cs = db.rawQuery(mpstr, null); 
						if(cs.getCount()>0)
						{
							mpstr = "delete from saledetail where invno="+DatabaseUtils.sqlEscapeString(invno);
							db.execSQL(mpstr);
						}
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"saledetail");
						try
						{
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
						catch(Exception e)
						{						
							mpCheckAndAddFieldAll(mp_Sale_Det,"saledetail");	
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
	    			}
	    			catch(Exception e)
	    			{		    							
	    			}
					mpUpdateStockFromServerAfterSale task1 = new mpUpdateStockFromServerAfterSale(methodname,tablename,filename,stindex,rtfilename);
					task1.execute(new String[] { });
				}
			}
		}
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
		}
	    
	}
	
	/**
	 * Writes the stock reply that follows a sale page. Each record is matched on PNO1 and BATCHNO:
	 * it updates the row when the pair exists and inserts one otherwise. It requests nothing
	 * further. With no records it shows 'Sale No Record Found' on the first page (start index 0)
	 * and 'Sale updated successfully' on later pages.
	 */
	@SuppressWarnings({})
	protected void mpUpdateStock(String mp_Stock_Detail1,final int stindex1)
	{
		String mpstr="";
		try
		{
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Stock_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1);
			if (mp_Stock_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Stock_Detail1.split(":#:");
				String[] mp_Sale_Det;
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					// This test checks the whole reply, so once any "::" is present it passes for
					// every record.
					if (mp_Stock_Detail1.matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
		    			String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
						String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");	
						
						mpstr = "Select * from stock where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
						Cursor cs = db.rawQuery(mpstr, null); 
						
						// update an existing stock row, otherwise insert a new one
						if(cs.getCount()>0)
						{
							mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock")+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
							try
			    			{
								db.execSQL(mpstr);
								
							}
							catch(Exception e)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
								db.execSQL(mpstr);
								
							}
						}else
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
			}else
			{
				if (!mp_Stock_Detail1.matches(".*\\b::\\b.*"))
				{				
					if (stindex1==0)
					{
				    	Toast.makeText(getApplicationContext(),"Sale No Record Found for update.",Toast.LENGTH_LONG).show();
				    }
					else
					{
				    	Toast.makeText(getApplicationContext(),"Sale updated successfully.",Toast.LENGTH_LONG).show();
				    }
				}else
				{
					mp_Stock_Detail1 = mp_Stock_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Stock_Detail1 = mp_Stock_Detail1.replace("PMSPER", "%");
					mp_Stock_Detail1 = MpCheckString.mpFillSplCharacter(mp_Stock_Detail1);
					String[] mp_Sale_Det = mp_Stock_Detail1.split("::"); 
	    			String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
					String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");	
					
					mpstr = "Select * from stock where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
					Cursor cs = db.rawQuery(mpstr, null); 
					
					if(cs.getCount()>0)
					{
						mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det,"stock")+" where pno1="+DatabaseUtils.sqlEscapeString(pno1)+" and batchno="+DatabaseUtils.sqlEscapeString(batchno);
						try
		    			{
							db.execSQL(mpstr);
							
						}
						catch(Exception e)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"stock");
							db.execSQL(mpstr);
							
						}
					}else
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
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	/**
	 * Writes one page of money entries keyed on MNO, deleting an existing entry before inserting
	 * it again, then starts mpGetMoneyFromServer at start index plus 20. A reply with no records
	 * returns at once, which ends the chain.
	 */
	@SuppressLint("DefaultLocale") 
	protected void mpUpdateMoney(String mp_Money_Detail1,final int stindex1)
	{
		String mpstr="";
		try
		{
			int prodcount = 0;
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if (mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from money where mno="+DatabaseUtils.sqlEscapeString(mno);
						Cursor cs = db.rawQuery(mpstr, null); 
						
						if(cs.getCount()>0)
						{
							mpstr = "delete from money where mno="+DatabaseUtils.sqlEscapeString(mno);
							db.execSQL(mpstr);							
						}
						try
		    			{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"money");
							try
							{
								db.execSQL(mpstr);
								prodcount++;
								
							}
							catch(Exception e)
							{
								mpCheckAndAddFieldAll(mp_Sale_Det,"money");
								db.execSQL(mpstr);
								prodcount++;
								
							}
		    			}
		    			catch(Exception e)
		    			{
		    				
		    			}
						
					}
				}
			}else
			{
				if (!mp_Money_Detail1.matches(".*\\b::\\b.*"))
				{				
					return;
				}else
				{
					mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Money_Detail1 = mp_Money_Detail1.replace("PMSPER", "%");
					mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
					String[] mp_Sale_Det = mp_Money_Detail1.split("::"); 
					String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
					mpstr = "Select * from money where mno="+DatabaseUtils.sqlEscapeString(mno);
					Cursor cs = db.rawQuery(mpstr, null); 
					if(cs.getCount()>0)
					{
						mpstr = "delete from money where mno="+DatabaseUtils.sqlEscapeString(mno);
						db.execSQL(mpstr);							
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"money");
						try
						{
							db.execSQL(mpstr);
							prodcount++;							
						}
						catch(Exception e)
						{
							mpCheckAndAddFieldAll(mp_Sale_Det,"money");
							db.execSQL(mpstr);
							prodcount++;							
						}
	    			}
					catch(Exception e)
	    			{
	    				
	    			}
				}
			}
			// This next-page task starts before the caller, mpGetMoneyFromServer.onPostExecute,
			// starts the detail task for the current page.
			int stindex = stindex1;
			stindex = stindex + 20;
			String methodname="mpReturnTableDetailsFromAllOth";				
			String tablename="money";
			String filename="money";
			int rtfilename = 0;
			mpGetMoneyFromServer task1 = new mpGetMoneyFromServer(methodname,tablename,filename,stindex,rtfilename);
			task1.execute(new String[] { });
		}
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	/**
	 * Writes one page of money detail lines. The old lines of an entry are deleted just before its
	 * first new line, so the lines of one MNO must arrive together. No further request is made
	 * from here. With no records it toasts 'No Record Found' on the first page and 'updated
	 * successfully' on later pages.
	 */
	@SuppressLint("DefaultLocale") 
	protected void mpUpdateMoneyDetail(String mp_Money_Detail1,final int stindex1)
	{
		try
		{
			db=openOrCreateDatabase(DB_PATH1+DB_NAME1,SQLiteDatabase.OPEN_READWRITE,null);
			String prevmno="";
			int prodcount = 0;		
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if (mp_Money_Detail1.matches(".*\\b:#:\\b.*"))
			{
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				sale_inv.matches(".*\\b:::\\b.*");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				String[] mp_Sale_Det;
				
				for(int i=0;i<=mp_Sale_Dt.length-1;i++)
				{
					if (mp_Sale_Dt[i].matches(".*\\b::\\b.*"))
					{
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::"); 
						String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						String mpstr;
						// the old lines of an entry are removed once, before its first new line
						if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
						{
							mpstr = "Select * from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
							Cursor cs = db.rawQuery(mpstr, null); 
							if(cs.getCount()>0)
							{
								mpstr = "delete from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
								db.execSQL(mpstr);
							}
							prevmno=mno;
						}
						try
		    			{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
							try
							{
								db.execSQL(mpstr);
			    				prodcount++;
			    				
							}
							catch(Exception e)
							{						
								mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");	
								db.execSQL(mpstr);
			    				prodcount++;
			    			
							}
		    			}
		    			catch(Exception e)
		    			{		    							
		    			}
					}
				}
				
			}else
			{
				if (!mp_Money_Detail1.matches(".*\\b::\\b.*"))
				{				
					if (stindex1==0)
					{
				    	Toast.makeText(getApplicationContext(),"Money No Record Found for update.",Toast.LENGTH_LONG).show();
				    }
					else
					{
				    	Toast.makeText(getApplicationContext(),"Money updated successfully.",Toast.LENGTH_LONG).show();
				    }
				}else
				{
					mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Money_Detail1 = mp_Money_Detail1.replace("PMSPER", "%");
					mp_Money_Detail1 = MpCheckString.mpFillSplCharacter(mp_Money_Detail1);
					String[] mp_Sale_Det = mp_Money_Detail1.split("::"); 
					String mno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
					String mpstr;
					if(!prevmno.toUpperCase().equals(mno.toUpperCase()))
					{
						mpstr = "Select * from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
						Cursor cs = db.rawQuery(mpstr, null); 
						if(cs.getCount()>0)
						{
							mpstr = "delete from moneydetail where mno="+DatabaseUtils.sqlEscapeString(mno);
							db.execSQL(mpstr);
						}
					}
					try
	    			{
						mpstr = mpPrepareInsertQuery(mp_Sale_Det,"moneydetail");
						try
						{
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
						catch(Exception e)
						{						
							mpCheckAndAddFieldAll(mp_Sale_Det,"moneydetail");	
							db.execSQL(mpstr);
		    				prodcount++;
		    				
						}
	    			}
	    			catch(Exception e)
	    			{		    							
	    			}
				}
			}
		}
		catch(Exception e)
		{
			String p_details1=e.toString();			
			Toast.makeText(getApplicationContext(),p_details1,Toast.LENGTH_LONG).show();
				   
		}
	    
	}
	
	/**
	 * Shows a toast now and again every 10 seconds, through a Runnable that reposts itself on a
	 * local Handler.
	 */
	public void mpRefreshAll()
	{
		try
		{
		
			final Handler handler = new Handler();
			Runnable testrunable = new Runnable() {
	        @Override
			 public void run()
			 {
				 Toast.makeText(getApplicationContext(),"Welcome to runnable",Toast.LENGTH_SHORT).show();
				 handler.postDelayed(this, 10000);
	    	}
	      };
	      handler.postDelayed(testrunable, 0);
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),"Runnable "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}


	// Only used to request updates; positions are read from the last known location.
	public class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	}

	/**
	 * Reads AUTOREFRESH and REFRESHTIME from parameter2. When both are positive, it schedules a
	 * runnable that starts eight download chains at start index 0 every REFRESHTIME minutes;
	 * REFRESHTIME 15 posts after 900000 ms, so the first run waits one full interval. A missing
	 * REFRESHTIME row or an AUTOREFRESH of 0 shows a toast instead. A non-numeric value throws and
	 * is swallowed, and then no loop is scheduled.
	 */
	public void mpAutoRefresAll(){
		try{
			// Also restarts the location loop. mpShowLocation cancels its previous runnable first.
			mpShowLocation();
			String datafilen=getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db");
			DB_NAME1=datafilen;
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			// the loop of an earlier start is replaced, not added to
			if(refhandler!=null) refhandler.removeCallbacks(testrunable);
			refhandler=new Handler();
			String mpStr="select fieldvalue1 as fieldvalue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
			Cursor c=db.rawQuery(mpStr, null);
			int autorefresh=0;
			// Only the first matching row is read.
			if(!c.equals(null) && c.getCount()>0){
				c.moveToFirst();
				autorefresh=Integer.parseInt(c.getString(c.getColumnIndex("fieldvalue1")));
			}
			if(autorefresh>0){
				mpStr="select fieldvalue1 as fieldvalue1 from parameter2 where upper(FieldName1)='REFRESHTIME'";
				c=db.rawQuery(mpStr, null);
				if(!c.equals(null)){
					if(c.getCount()<=0){
						Toast.makeText(getApplicationContext(), "Auto refresh not enabled.\nPlease Enable auto refresh \nusing setting->set auto refresh", Toast.LENGTH_SHORT).show();
						return;
					}
					c.moveToFirst();
					refreshtime=Integer.parseInt(c.getString(c.getColumnIndex("fieldvalue1")));
				}
				if(refreshtime>0){
					refhandler=new Handler();
					testrunable=new Runnable() {
						@Override
						public void run() {
							pref1=getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
							String companylicno="";
							try{
								companylicno=pref1.getString("companylicno", "");
							}catch(Exception e){}
							companylicno.equals("");
							Toast.makeText(getApplicationContext(), "Refreshing...", Toast.LENGTH_SHORT).show();
							int rtfilename=0;
							int stindex=0;
							String methodname="mpReturnTableDetailsFromAllOth";
							String tablename="Sale";
							String filename="sale";
							mpGetSaleFromServer task1=new mpGetSaleFromServer(methodname,tablename,filename,stindex,rtfilename);
							methodname="mpReturnTableDetailsFromAllOth";
							tablename="money";
							filename="money";
							mpGetMoneyFromServer task3=new mpGetMoneyFromServer(methodname,tablename,filename,stindex,rtfilename);
							methodname="mpReturnTableDetailsPartyOth";
							tablename="PARTY";
							mpUpdateParty task2=new mpUpdateParty(methodname,tablename);
							methodname="mpReturnTableDetailsProductOth";
							tablename="PRODUCT";
							mpUpdateProduct task4=new mpUpdateProduct(methodname,tablename);
							methodname="mpReturnTableDetailsStockOth";
							tablename="STOCK";
							mpUpdateStockFromServer task5=new mpUpdateStockFromServer(methodname,tablename);
							methodname="mpReturnTableDetailsGroupOth";
							tablename="GROUP";
							mpUpdateGroupFromServer task6=new mpUpdateGroupFromServer(methodname,tablename);
							methodname="mpReturnTableDetailsFromAllOth";
							tablename="district";
							filename="district";
							mpGetDistrictFromServer task7=new mpGetDistrictFromServer(methodname,tablename,filename,stindex,rtfilename);
							methodname="mpReturnTableDetailsFromAllOth";
							tablename="taxplan";
							filename="taxplan";
							mpGetTaxplanFromServer task8=new mpGetTaxplanFromServer(methodname,tablename,filename,stindex,rtfilename);
							// Above API 11 the tasks go to the thread pool, so they run together
							// instead of waiting in a queue.
							if(Build.VERSION.SDK_INT>11){
								task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task5.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task6.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task7.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task8.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
								task3.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
							}
							else{
								task2.execute();
								task4.execute();
								task5.execute();
								task6.execute();
								task7.execute();
								task8.execute();
								task1.execute();
								task3.execute();
							}
							// refreshtime is in minutes
							refhandler.postDelayed(this, refreshtime*60000);
						}
					};
					refhandler.postDelayed(testrunable, refreshtime*60000);
				}
			}
			else{
				Toast.makeText(getApplicationContext(), "Auto refresh not enabled.\nPlease Enable auto refresh \nusing settings->set auto refresh", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e1){}
	}

	/**
	 * Cancels the previous location runnable, then runs turnGPSOn and getMyCurrentLocation
	 * immediately and every 50000 ms (50 seconds). The new Handler is bound to the calling
	 * thread's looper.
	 */
	public void mpShowLocation(){
		if(lochandler!=null) lochandler.removeCallbacks(Refresh);
		final Handler handler=new Handler();
		lochandler=handler;
		Refresh=new Runnable() {
			@Override
			public void run() {
				turnGPSOn();
				getMyCurrentLocation();
				handler.postDelayed(Refresh, 50000L);
				handler.getLooper();
			}
		};
		handler.postDelayed(Refresh, 0L);
	}

	// Toggles GPS through the settings power widget
	public void turnGPSOn(){
		try{
			// location_providers_allowed lists the enabled providers as text. The broadcast is
			// sent only when gps is missing from that list.
			if(!Settings.Secure.getString(getContentResolver(), "location_providers_allowed").contains("gps")){
				Intent poke=new Intent();
				poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
				poke.addCategory("android.intent.category.ALTERNATIVE");
				poke.setData(Uri.parse("3"));
				sendBroadcast(poke);
			}
		}catch(Exception e){}
	}

	/**
	 * Mirror of turnGPSOn: the same broadcast is sent only when gps is in the enabled list.
	 */
	public void turnGPSOff(){
		if(Settings.Secure.getString(getContentResolver(), "location_providers_allowed").contains("gps")){
			Intent poke=new Intent();
			poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory("android.intent.category.ALTERNATIVE");
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	/**
	 * Stops both Handler loops so their runnables no longer reach this finished activity, then
	 * asks for GPS to be switched off.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if(lochandler!=null) lochandler.removeCallbacks(Refresh);
		if(refhandler!=null) refhandler.removeCallbacks(testrunable);
		turnGPSOff();
	}

	/**
	 * Finds a position and writes its address into txtAddress. GPS is tried first; the network
	 * provider only when GPS gave nothing; then getLastKnownLocation across all providers. The
	 * listener registered here only prompts providers for a new position and is removed before the
	 * method returns. The location field keeps its value between calls, so with GPS off an earlier
	 * position is reused and the network provider is not asked.
	 */
	void getMyCurrentLocation(){
		LocationManager locManager=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
		LocationListener locListener=new MyLocationListener();
		try{
			gps_enabled=locManager.isProviderEnabled("gps");
		}catch(Exception e){}
		try{
			network_enabled=locManager.isProviderEnabled("network");
		}catch(Exception e){}
		if(gps_enabled){
			locManager.requestLocationUpdates("gps", 0L, 0.0F, locListener);
		}
		if(gps_enabled){
			location=locManager.getLastKnownLocation("gps");
		}
		if(network_enabled && location==null){
			locManager.requestLocationUpdates("network", 0L, 0.0F, locListener);
		}
		if(network_enabled && location==null){
			location=locManager.getLastKnownLocation("network");
		}
		if(location!=null){
			MyLat=location.getLatitude();
			MyLong=location.getLongitude();
		}
		else{
			Location loc=getLastKnownLocation(this);
			if(loc!=null){
				MyLat=loc.getLatitude();
				MyLong=loc.getLongitude();
			}
		}
		locManager.removeUpdates(locListener);
		try{
			Geocoder geocoder=new Geocoder(this, Locale.getDefault());
			// When no position was ever found, MyLat is null and this throws. The error is printed
			// and the label keeps showing the previous parts.
			List<Address> addresses=geocoder.getFromLocation(MyLat.doubleValue(), MyLong.doubleValue(), 1);
			StateName=addresses.get(0).getAdminArea();
			CityName=addresses.get(0).getLocality();
			CountryName=addresses.get(0).getCountryName();
			DDD=addresses.get(0).getThoroughfare();
			AAA=addresses.get(0).getPostalCode();
			System.out.println(" StateName "+StateName);
			System.out.println(" CityName "+CityName);
			System.out.println(" CountryName "+CountryName);
			System.out.println(" DDD "+DDD);
			System.out.println(" AAA "+AAA);
		}catch(Exception e){
			e.printStackTrace();
		}
		txtAddress.setText(DDD+" "+CityName+" "+StateName+" "+CountryName+" "+AAA);
	}

	// Looks through all providers for a last known fix
	public static Location getLastKnownLocation(Context context){
		// Once the held position comes from an enabled provider, disabled providers are skipped. A
		// candidate is skipped when the held accuracy value is at least the candidate's and the
		// candidate is no more than 600000 ms (ten minutes) newer; otherwise the candidate
		// replaces it. For example, held 20 and candidate 5 two minutes newer: skipped. Held 5 and
		// candidate 20: replaced.
		Location location=null;
		LocationManager locationmanager=(LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		List<String> list=locationmanager.getAllProviders();
		boolean bestProviderEnabled=false;
		Iterator<String> iterator=list.iterator();
		while(iterator.hasNext()){
			String provider=iterator.next();
			if(bestProviderEnabled && !locationmanager.isProviderEnabled(provider)){
				continue;
			}
			Location candidate=locationmanager.getLastKnownLocation(provider);
			if(candidate!=null){
				if(location!=null){
					float bestAccuracy=location.getAccuracy();
					float candidateAccuracy=candidate.getAccuracy();
					if(bestAccuracy>=candidateAccuracy){
						long candidateTime=candidate.getTime();
						long bestTime=location.getTime();
						if(candidateTime-bestTime<=600000L){
							continue;
						}
					}
				}
				location=candidate;
				bestProviderEnabled=locationmanager.isProviderEnabled(provider);
			}
		}
		return location;
	}

	/**
	 * Opens MainActivity without finishing this screen and without calling the base method, so
	 * this screen stays below it in the stack.
	 */
	@Override
	public void onBackPressed(){
		Intent i=new Intent(this, MainActivity.class);
		startActivity(i);
	}

	/**
	 * Uploads each receipt whose uploaded value is null or 0, highest sno first, as its own
	 * UploadMreciptToXML task. The eleven fields are joined with "::", and usercode comes from
	 * preferences with default "0". curind and totcount drive the progress toasts, as in
	 * uploadOrderXML.
	 */
	public void uploadMreciptXML(){
		openDatabase();
		try{
			String mpstr="select mr.sno as sno,mr.mno,mr.mdate as mdate ,mr.pcode,  mr.modeofpayment,mr.amount,ifnull(mr.chequeddno,'') as chequeddno,ifnull(chequedddate,'') as chequedddate, ifnull(mr.remarks,'') as remarks,ifnull(cast(mr.uploaded as integer),0) as uploaded,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from mrecipt as mr left outer join party as p on p.pcode=mr.pcode where ifnull(mr.uploaded,0)=0 order by cast(mr.sno as integer) desc";
			Cursor resultSet=db.rawQuery(mpstr, null);
			int curind=0;
			if(!resultSet.isClosed()){
				if(resultSet.getCount()>0){
					resultSet.moveToFirst();
					while(!resultSet.isAfterLast()){
						String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
						String mno=resultSet.getString(resultSet.getColumnIndex("mno"));
						String mdate=resultSet.getString(resultSet.getColumnIndex("mdate"));
						String pcode=resultSet.getString(resultSet.getColumnIndex("pcode"));
						String modeofpayment=resultSet.getString(resultSet.getColumnIndex("modeofpayment"));
						String amount=resultSet.getString(resultSet.getColumnIndex("amount"));
						String chequeddno=resultSet.getString(resultSet.getColumnIndex("chequeddno"));
						String chequedddate=resultSet.getString(resultSet.getColumnIndex("chequedddate"));
						String remarks=resultSet.getString(resultSet.getColumnIndex("remarks"));
						// pref1 is the field set in onCreate.
						String usercode=pref1.getString("usercode", "0");
						String adjlist=resultSet.getString(resultSet.getColumnIndex("adjlist"));
						String adjamt=resultSet.getString(resultSet.getColumnIndex("adjamt"));
						String totcount=String.valueOf(resultSet.getCount()-1);
						String mreciptdetail1=mno+"::"+mdate+"::"+pcode+"::"+modeofpayment+"::"+chequeddno+"::"+chequedddate
								+"::"+amount+"::"+remarks+"::"+usercode+"::"+adjlist+"::"+adjamt;
						try{
							UploadMreciptToXML task=new UploadMreciptToXML(mreciptdetail1, sno, String.valueOf(curind), totcount);
							task.execute();
						}catch(Exception e){
							Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
						}
						curind++;
						resultSet.moveToNext();
					}
					return;
				}
				Toast.makeText(this, "No Recipt found to upload.", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes one page of districts keyed on DISTRICTNO. An existing row is deleted and inserted
	 * again, a failed insert gets missing columns and one retry, and the next page is requested at
	 * start index plus 20. A reply with neither separator returns without a further request, which
	 * ends the chain.
	 */
	@SuppressLint("DefaultLocale")
	protected void mpUpdateDistrict(String mp_District_Detail1, int stindex1) {
		try{
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			// Mark empty values so the record (":#:") and field ("::") separators survive splitting
			String s = mp_District_Detail1.replace("_#_::","_#_PMSNOPMS::").
					replace("_#_:#:","_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_District_Detail1=MpCheckString.mpReplaceSplCharacter(s);
			if (Pattern.matches(".*\\b:#:\\b.*",mp_District_Detail1)){
				String[] mp_Sale_Dt=
						mp_District_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++){
					// Records without a field separator are skipped.
					if (Pattern.matches(".*\\b::\\b.*",mp_Sale_Dt[i])){
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
						String mno;
						String mpstr;
						mno = mp_Sale_Det[0].toUpperCase().replace("DISTRICTNO_#_", "");
						mpstr = "Select * from district where districtno=?";

						Cursor cs = db.rawQuery(mpstr,new String[]{mno});
						if (cs.getCount() > 0) {
							mpstr = "delete from district where districtno=?";
							db.execSQL(mpstr,new Object[]{mno});
						}
						try{
							String mpQuery=mpPrepareInsertQuery(mp_Sale_Det,"district");
							try{
								db.execSQL(mpQuery);
								prodcount=prodcount+1;
							}
							catch(Exception e){
								mpCheckAndAddFieldAll(mp_Sale_Det,"district");
								db.execSQL(mpQuery);
								prodcount=prodcount+1;
							}
						}
						catch(Exception e){}
					}
				}

			}
			else
				if(Pattern.matches(".*\\b::\\b.*",mp_District_Detail1)){
					mp_District_Detail1=mp_District_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_District_Detail1=mp_District_Detail1.replace("PMSPER", "%");
					mp_District_Detail1=MpCheckString.mpFillSplCharacter(mp_District_Detail1);
					String[] mp_Sale_Det=mp_District_Detail1.split("::");
					String mno;
					String mpstr;
					mno = mp_Sale_Det[0].toUpperCase().replace("DISTRICTNO_#_", "");
					mpstr = "Select * from district where districtno=?";
					Cursor cs = db.rawQuery(mpstr,new String[]{mno});
					if (cs.getCount() > 0) {
						mpstr = "delete from district where districtno=?";
						db.execSQL(mpstr,new Object[]{mno});
					}

					try{
						String mpQuery=mpPrepareInsertQuery(mp_Sale_Det,"district");
						try{
							db.execSQL(mpQuery);
							prodcount=prodcount+1;
						}
						catch(Exception e){
							mpCheckAndAddFieldAll(mp_Sale_Det,"district");
							db.execSQL(mpQuery);
							prodcount=prodcount+1;
						}
					}
					catch(Exception e){
					}
				}
				else
					return;

			// Request the next page of 20 rows
			String methodname,tablename,filename;
			int  stindex;
			int maxrowcnt;
			methodname="mpReturnTableDetailsFromAllOth";
			tablename="district";
			filename="district";
			stindex=stindex1+20;
			maxrowcnt=0;
			mpGetDistrictFromServer task1= new mpGetDistrictFromServer(methodname,tablename,filename,stindex,maxrowcnt);
			task1.execute();
		}
		catch(Exception e){
			String p_details1=e.toString();
			Toast.makeText(getApplicationContext(), ""+p_details1,Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Tax plan counterpart of mpUpdateDistrict, keyed on TAXNAME. The value is upper-cased and
	 * compared with upper(taxname), so the match ignores case: 'plan a' replaces a stored 'PLAN
	 * A'.
	 */
	@SuppressLint("DefaultLocale")
	protected void mpUpdateTaxPlan(String mp_Tax_Detail1, int stindex1) {
		try{
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			int prodcount=0;
			// Mark empty values so the record (":#:") and field ("::") separators survive splitting
			String s = mp_Tax_Detail1.replace("_#_::","_#_PMSNOPMS::").
					replace("_#_:#:","_#_PMSNOPMS:#:").replace("%", "PMSPER");
			mp_Tax_Detail1=MpCheckString.mpReplaceSplCharacter(s);
			if (Pattern.matches(".*\\b:#:\\b.*",mp_Tax_Detail1)){
				String[] mp_Sale_Dt=
						mp_Tax_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:").split(":#:");
				for(int i=0;i<=mp_Sale_Dt.length-1;i++){
					if (Pattern.matches(".*\\b::\\b.*",mp_Sale_Dt[i])){
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i]=mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i]=MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det=mp_Sale_Dt[i].split("::");
						String mno;
						String mpstr;
						mno = mp_Sale_Det[0].toUpperCase().replace("TAXNAME_#_", "");
						mpstr = "Select * from taxplan where  upper(taxname)=?";
						Cursor cs = db.rawQuery(mpstr,new String[]{mno});
						if (cs.getCount() > 0) {
							mpstr = "delete from taxplan where  upper(taxname)=?";
							db.execSQL(mpstr,new Object[]{mno});
						}
						try{
							String mpQuery=mpPrepareInsertQuery(mp_Sale_Det,"taxplan");
							try{
								db.execSQL(mpQuery);
								prodcount=prodcount+1;
							}
							catch(Exception e){
								mpCheckAndAddFieldAll(mp_Sale_Det,"taxplan");
								db.execSQL(mpQuery);
								prodcount=prodcount+1;
							}
						}
						catch(Exception e){}
					}
				}

			}
			else
				if(Pattern.matches(".*\\b::\\b.*",mp_Tax_Detail1)){
					mp_Tax_Detail1=mp_Tax_Detail1.replace("_#_PMSNOPMS::", "_#_::");
					mp_Tax_Detail1=mp_Tax_Detail1.replace("PMSPER", "%");
					mp_Tax_Detail1=MpCheckString.mpFillSplCharacter(mp_Tax_Detail1);
					String[] mp_Sale_Det=mp_Tax_Detail1.split("::");
					String mno;
					String mpstr;
					mno = mp_Sale_Det[0].toUpperCase().replace("TAXNAME_#_", "");
					mpstr = "Select * from taxplan where  upper(taxname)=?";
					Cursor cs = db.rawQuery(mpstr,new String[]{mno});
					if (cs.getCount() > 0) {
						mpstr = "delete from taxplan where  upper(taxname)=?";
						db.execSQL(mpstr,new Object[]{mno});
					}

					try{
						String mpQuery=mpPrepareInsertQuery(mp_Sale_Det,"taxplan");
						try{
							db.execSQL(mpQuery);
							prodcount=prodcount+1;
						}
						catch(Exception e){
							mpCheckAndAddFieldAll(mp_Sale_Det,"taxplan");
							db.execSQL(mpQuery);
							prodcount=prodcount+1;
						}
					}
					catch(Exception e){
					}
				}
				else
					return;

			// Request the next page of 20 rows
			String methodname,tablename,filename;
			int  stindex;
			int maxrowcnt;
			methodname="mpReturnTableDetailsFromAllOth";
			tablename="taxplan";
			filename="taxplan";
			stindex=stindex1+20;
			maxrowcnt=0;
			mpGetTaxplanFromServer task1= new mpGetTaxplanFromServer(methodname,tablename,filename,stindex,maxrowcnt);
			task1.execute();
		}
		catch(Exception e){
			String p_details1=e.toString();
			Toast.makeText(getApplicationContext(), ""+p_details1,Toast.LENGTH_LONG).show();
		}
	}



    // Sums the opening balance and the period's postings of the given account.
    public void ReturnBalance(String acc,String cdtt){
        String P_S ;
        String ccdt2 = cdtt;
        // The financial year bounds and prefix come from the first company row.
        P_S = "SELECT strftime('%Y-%m-%d',yearfrom,'LOCALTIME') as yearfrom, strftime('%Y-%m-%d',yearto,'LOCALTIME') as yearto,prefix From company";
        db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
        Cursor c = db.rawQuery(P_S, null);
        c.moveToFirst();
        // cdt1 is yearfrom shifted by one day through mpDateAdd and then regrouped as yyyy-MM-dd.
        // Both helpers return an empty string when their input does not match yyyyMMdd.
        String cdt1 = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearfrom")),1),"yyyyMMdd","yyyy-MM-dd");
        String mainyearto = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearto")),-1),"yyyyMMdd","yyyy-MM-dd");
        Double amt;

        Double puractot227 = 0.0;
        Double puractot226 = 0.0;
        Double bpt11 = 0.0;
        Double btt200 = 0.0;
        Double bpt1001 = 0.0;
        Double bpt = 0.0;
        Double bpt100 = 0.0;
        Double saleactot236 = 0.0;
        Double saleactot263 = 0.0;
        P_S = "select * from Party where party.pcode = ?";

        // The account row supplies its type and opening balance. When no row exists, nothing is
        // computed.
        Cursor myparty = db.rawQuery(P_S, new String[]{acc});
        if (myparty.getCount() >= 1) {
            myparty.moveToFirst();
            String accntype = myparty.getString(myparty.getColumnIndex("accounttype"));
            String ccdt1 = cdt1;
            // Opening balance is debit minus credit, so dropening 500 and cropening 200 give 300.
            Double ope = Double.valueOf(myparty.getString(myparty.getColumnIndex("dropening"))) - Double.valueOf(myparty.getString(myparty.getColumnIndex("cropening")));
            Double puractot = 0.0;
            // Account code 4 adds the opening stock value: (quantity + free quantity) × purchase
            // rate, summed over prodstockopening.
            if (Integer.parseInt(acc) == 4){
                P_S = "select sum((cast(quantity as double)+cast(quantityfree as double)) *cast(purchaserate as double)) as ss2 from prodstockopening ";
                Cursor mytempstock2 = db.rawQuery(P_S, null);
                Double temp = Double.valueOf(mytempstock2.getString(mytempstock2.getColumnIndex("ss2")));
                ope = ope + temp;
            }
            Double saleactot = 0.0;
            Double btt = 0.0;
            if (ccdt1 != cdtt){
                // For account types 1 and 2, the party's own sale, transfer-out, purchase,
                // transfer-in, credit and debit totals in the date range are read. Transfers,
                // credits and debits count only when postinginaccount is true.
                if (Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 1 || Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 2) {
                    P_S = "select ifnull(sum(cast(sale.gross as double)),0) as billtot from sale where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ?";

                    Cursor mytemp2 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(transferout.gross as double)),0) as billtot from transferout where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor mytemp200 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(purchase.invamt as double)),0) as purtot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ?";
                    Cursor mytemp1 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(transferin.invamt as double)),0) as purtot from transferin where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor MYTEMP100 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(credit.gross as double)),0) as purtot from credit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor MYTEMP11 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(debit.gross as double)),0) as purtot from debit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor mytemp1001 = db.rawQuery(P_S, new String[]{acc});


                    if (mytemp2.getCount() > 0) {
                        mytemp2.moveToFirst();
                        btt = Double.valueOf(mytemp2.getString(mytemp2.getColumnIndex("billtot")));
                    } else {
                        btt = 0.0;
                    }
                    if (MYTEMP11.getCount() > 0) {
                        MYTEMP11.moveToFirst();
                        bpt11 = Double.valueOf(MYTEMP11.getString(MYTEMP11.getColumnIndex("purtot")));
                    } else {
                        bpt11 = 0.0;
                    }
                    if (mytemp1001.getCount() > 0) {
                        mytemp1001.moveToFirst();
                        bpt1001 = Double.valueOf(mytemp1001.getString(mytemp1001.getColumnIndex("purtot")));
                    } else {
                        bpt1001 = 0.0;
                    }
                    if (mytemp200.getCount() > 0) {
                        mytemp200.moveToFirst();
                        btt200 = Double.valueOf(mytemp200.getString(mytemp200.getColumnIndex("billtot")));
                    } else {
                        btt200 = 0.0;
                    }
                    if (mytemp1.getCount() > 0) {
                        mytemp1.moveToFirst();
                        bpt = Double.valueOf(mytemp1.getString(mytemp1.getColumnIndex("purtot")));
                    } else {
                        bpt = 0.0;
                    }


                    if (MYTEMP100.getCount() > 0) {
                        MYTEMP100.moveToFirst();
                        bpt100 = Double.valueOf(MYTEMP100.getString(MYTEMP100.getColumnIndex("purtot")));
                    } else {
                        bpt100 = 0.0;
                    }
                }
                puractot = 0.0;
                saleactot = 0.0;
                // Codes 2, 6, 7 and 3 add range totals across all parties, each from its own
                // tables.
                if (Integer.parseInt(acc) == 2){
                    P_S = "select ifnull(sum(cast(purchase.total as double)+cast(purchase.exciseamt as double)+cast(purchase.kotamt as double)-cast(purchase.proddis as double)),0) as puractot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    Cursor mytemp22 = db.rawQuery(P_S, null);
                    if (mytemp22.getCount() > 0) {
                        mytemp22.moveToFirst();
                        puractot = Double.valueOf(mytemp22.getString(mytemp22.getColumnIndex("puractot")));
                    }
                    P_S = "select ifnull(sum(cast(transferin.total as double)+cast(transferin.exciseamt as double)+cast(transferin.kotamt as double)-cast(transferin.proddis as double)),0) as puractot from transferin where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp226 = db.rawQuery(P_S, null);

                    if (mytemp226.getCount() > 0) {
                        mytemp226.moveToFirst();
                        puractot226 = Double.valueOf(mytemp226.getString(mytemp226.getColumnIndex("puractot")));
                    }
                }else if(Integer.parseInt(acc) == 6){
                    P_S = "select ifnull(sum(cast(debit.amount as double)-cast(debit.lessdiscount as double)),0) as puractot from debit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp227 = db.rawQuery(P_S, null);
                    puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot")));
                    P_S = "select ifnull(sum(cast(purchase.otheradj as double)),0) as puractot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    mytemp227 = db.rawQuery(P_S, null);
                    if (mytemp227.getCount() > 0) {
                        if (Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot"))) > 0.00) {
                            puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot")));
                        } else {
                            puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot"))) * -1;
                        }
                    }

                }else  if(Integer.parseInt(acc) == 7){
                    P_S = "select ifnull(sum(cast(credit.amount as double) - cast(credit.lessdiscount as double)),0) as saleactot from credit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between  " + "'"+ ccdt1 + "'"+ " and '"+ ccdt2 + "'" + " and postinginaccount = true";
                    Cursor mytemp263 = db.rawQuery(P_S, null);
                    saleactot263 = Double.valueOf(mytemp263.getString(mytemp263.getColumnIndex("saleactot")));
                }else if(Integer.parseInt(acc) == 3){
                    P_S = "select ifnull(sum(cast(sale.total as double)-cast(sale.prodwisediscount as double)),0) as saleactot from sale where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    Cursor mytemp23 = db.rawQuery(P_S, null);
                    Double temp23 = Double.valueOf(mytemp23.getString(mytemp23.getColumnIndex("saleactot")));
                    P_S = "select ifnull(sum(cast(transferout.total as double)-cast(prodwisediscount as double)),0) as saleactot from transferout where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp236 = db.rawQuery(P_S, null);
                    Double temp24 = Double.valueOf(mytemp236.getString(mytemp236.getColumnIndex("saleactot")));
                    saleactot = temp24;
                }

                // Money, voucher, journal, footer and mjournal detail lines of this account within
                // the range; credit and debit totals are read separately.
                P_S = "select ifnull(sum(cast(moneydetail.cramount as double)),0) as mfromtot from moneydetail " +
                        "left join [money] on moneydetail.mno = [money].mno " +
                        "where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and moneydetail.pcode = ?";

                Cursor mytemp3 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(moneydetail.dramount as double)),0) as mtotot from moneydetail " +
                        "left join [money] on moneydetail.mno = [money].mno " +
                        " where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and moneydetail.pcode = ?";

                Cursor MYTEMP4 = db.rawQuery(P_S, new String[]{acc});
                P_S = "select ifnull(sum(cast(voucherdetail.cramount as double)),0) as vfromtot from voucherdetail " +
                        "left join voucher on voucherdetail.mno = voucher.mno " +
                        "where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and voucherdetail.pcode = ?";

                Cursor mytemp5 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(voucherdetail.dramount as double)),0) as vtotot from voucherdetail " +
                        "left join voucher on voucherdetail.mno = voucher.mno " +
                        "where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and voucherdetail.pcode = ?";

                Cursor mytemp6 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(journaldetail.cramount as double)),0) as vfromtot from journaldetail " +
                        "left join journal on journaldetail.mno = journal.mno " +
                        "where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and journaldetail.pcode = ?";

                Cursor mytemp7 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(journaldetail.dramount as double)),0) as vtotot from journaldetail " +
                        "left join journal on journaldetail.mno = journal.mno " +
                        "where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and journaldetail.pcode = ?";

                Cursor mytemp8 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(footerdetail.cramount as double)),0) as vfromtot from footerdetail " +
                        "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and footerdetail.pcode = ?";

                Cursor mytemp17 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(footerdetail.dramount as double)),0) as vtotot from footerdetail " +
                        "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and footerdetail.pcode = ?";

                Cursor mytemp18 = db.rawQuery(P_S, new String[]{acc});


                P_S = "select ifnull(sum(cast(mjournaldetail.cramount as double)),0) as vfromtot from mjournaldetail " +
                        "left join mjournal on mjournaldetail.mno = mjournal.mno " +
                        "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and mjournaldetail.pcode = ?";

                Cursor mytemp27 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(mjournaldetail.dramount as double)),0) as vtotot from mjournaldetail " +
                        "left join mjournal on mjournaldetail.mno = mjournal.mno " +
                        "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and mjournaldetail.pcode = ?";

                Cursor mytemp28 = db.rawQuery(P_S, new String[]{acc});
                Double mf, vf, Mt, vt, vf7, vt8, vf17, vt18, vf27, vt28;

                if (mytemp3.getCount() > 0) {
                    mytemp3.moveToFirst();
                    mf = Double.valueOf(mytemp3.getString(mytemp3.getColumnIndex("mfromtot")));
                } else {
                    mf = 0.00;
                }

                if (mytemp5.getCount() > 0) {
                    mytemp5.moveToFirst();
                    vf = Double.valueOf(mytemp5.getString(mytemp5.getColumnIndex("vfromtot")));
                } else {
                    vf = 0.00;
                }

                if (MYTEMP4.getCount() > 0) {
                    MYTEMP4.moveToFirst();
                    Mt = Double.valueOf(MYTEMP4.getString(MYTEMP4.getColumnIndex("mtotot")));
                } else {
                    Mt = 0.00;
                }

                if (mytemp6.getCount() > 0) {
                    mytemp6.moveToFirst();
                    vt = Double.valueOf(mytemp6.getString(mytemp6.getColumnIndex("vtotot")));
                } else {
                    vt = 0.00;
                }

                if (mytemp7.getCount() > 0) {
                    mytemp7.moveToFirst();
                    vf7 = Double.valueOf(mytemp7.getString(mytemp7.getColumnIndex("vfromtot")));
                } else {
                    vf7 = 0.00;
                }

                if (mytemp8.getCount() > 0) {
                    mytemp8.moveToFirst();
                    vt8 = Double.valueOf(mytemp8.getString(mytemp8.getColumnIndex("vtotot")));
                } else {
                    vt8 = 0.00;
                }

                if (mytemp17.getCount() > 0) {
                    mytemp17.moveToFirst();
                    vf17 = Double.valueOf(mytemp17.getString(mytemp17.getColumnIndex("vfromtot")));
                } else {
                    vf17 = 0.00;
                }

                if (mytemp18.getCount() > 0) {
                    mytemp18.moveToFirst();
                    vt18 = Double.valueOf(mytemp18.getString(mytemp18.getColumnIndex("vtotot")));
                } else {
                    vt18 = 0.00;
                }

                if (mytemp27.getCount() > 0) {
                    mytemp27.moveToFirst();
                    vf27 = Double.valueOf(mytemp27.getString(mytemp27.getColumnIndex("vfromtot")));
                } else {
                    vf27 = 0.00;
                }

                if (mytemp28.getCount() > 0) {
                    mytemp28.moveToFirst();
                    vt28 = Double.valueOf(mytemp28.getString(mytemp28.getColumnIndex("vtotot")));
                } else {
                    vt28 = 0.00;
                }
                // The balance is the debit-side totals (detail debits, bills, opening, debits,
                // purchase-side figures) minus the credit-side totals. For example, opening 300,
                // money debits 50, money credits 80 and all else 0 give 300 + 50 − 80 = 270.
                amt =  + Mt + vt + vt8 + vt18 + vt28 + btt + btt200 + ope + bpt1001 + (puractot + puractot226 + saleactot263) -
                        (mf + vf + vf7 + vf17 + vf27 + bpt + bpt100 + saleactot236 + saleactot + bpt11 + puractot227);

            }
        }

    }
    /**
     * Parses date with dtformat and formats it with convformat, both in the US locale, so yyyyMMdd
     * text comes back regrouped as yyyy-MM-dd. Returns "" when parsing fails.
     */
    private String mpChangeDateFormat(String date, String dtformat, String convformat) {
        SimpleDateFormat df;
        SimpleDateFormat dfconv;
        Date d;
        String rtdate = "";

        try {
            df = new SimpleDateFormat(dtformat, Locale.US);
            dfconv = new SimpleDateFormat(convformat, Locale.US);
            d = df.parse(date);
            rtdate = dfconv.format(d);

        } catch (Exception ex) {
        }
        return rtdate;
    }

    /**
     * Adds days, negative to subtract, to a yyyyMMdd date through Calendar, which carries over
     * month and year ends. Returns "" when parsing fails.
     */
    private String mpDateAdd(String date, int days) {
        SimpleDateFormat df;
        Date d;
        String rtdate = "";
        Calendar c;

        try {
            df = new SimpleDateFormat("yyyyMMdd", Locale.US);
            d = df.parse(date);
            c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DATE,days);
            d = c.getTime();
            rtdate = df.format(d);

        } catch (Exception ex) {
        }
        return rtdate;
    }

	/**
	 * Fetches company details for a licence and stores them through mpUpdateCompany. A reply that
	 * upper-cases to ANYTYPE{}, or that reads SERVER NOT RESPONDING., is shown as an invalid
	 * licence. mpGetEcomWebsite starts this after the local tables are cleared.
	 */
	public class mpCreateCompanyAfterValidate extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String licno="";
		String licRet;
		public mpCreateCompanyAfterValidate(String licno1)
		{
			if(licno1!="")
			{
				licno=licno1;
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			MpWebServiceCallForLicence com1=new MpWebServiceCallForLicence();
			licRet=com1.mpReturnCompDetails("mpReturnCompanyDetails", licno.toString());
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			if(licRet.toString().toUpperCase().equals("ANYTYPE{}"))
			{
				Toast.makeText(getApplicationContext(), "1 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
			{
				Toast.makeText(getApplicationContext(), "2 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else
			{
				mpUpdateCompany(licRet);
			}
			Log.i("AndroidExampleOutput","----"+licRet);

		}

	}

	/**
	 * Checks a typed licence number with the licence service. On success it wipes every MyPrefs
	 * key with clear(), stores the server's reply as companylicno, and starts mpGetEcomWebsite.
	 */
	public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String licno="";
		String licRet;
		public mpCheckLicenceNo(String licno1)
		{
			if(licno1!="")
			{
				licno=licno1;
			}
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			MpWebServiceCallForLicence com1=new MpWebServiceCallForLicence();
			licRet=com1.mpCheckLicenceNoExist("asReturnValues", licno.toString(),1,1);
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			Toast.makeText(getApplicationContext(), "Checking licence...", Toast.LENGTH_LONG).show();
			if(licRet.toString().toUpperCase().equals("ANYTYPE{}"))
			{
				Toast.makeText(getApplicationContext(), "1 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
			{
				Toast.makeText(getApplicationContext(), "2 Invalid licence.", Toast.LENGTH_LONG).show();

			}
			else
			{
				Toast.makeText(getApplicationContext(), "Valid Licence.", Toast.LENGTH_LONG).show();
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();
				// clear() also removes username, datafile, ecomwebsite and the permission flags,
				// so the operator must log in again.
				edit1.clear();
				edit1.putString("companylicno", licRet);
				edit1.commit();
				mpGetEcomWebsite task1 = new mpGetEcomWebsite();
				task1.execute();
			}
			Log.i("AndroidExampleOutput","----"+licRet);

		}

	}








	/**
	 * Gets the connection string for this licence from the service at the stored ecomwebsite
	 * address and saves it as "constr", then starts the stock chain. With no ecomwebsite stored
	 * nothing is fetched, and the chain starts with whatever constr is already saved.
	 */
	public class mpGetConstr extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				st_mpGetPno1AllAndUnmatched task = new st_mpGetPno1AllAndUnmatched();

				task.execute();
			}
			catch(Exception e)
			{
				e.getMessage();
			}

		}

	}
	/**
	 * Same as mpGetConstr, but it continues with the product chain, mpGetPno1AllAndUnmatched.
	 */
	public class mpGetConstr1 extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForPrdStk com1 = new MpWeSCallForPrdStk(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				mpGetPno1AllAndUnmatched task = new mpGetPno1AllAndUnmatched();

				task.execute();
			}
			catch(Exception e)
			{
				e.getMessage();
				Toast.makeText(homrgrid.this, "Prd Conn : " + e.toString(), Toast.LENGTH_LONG).show();

			}

		}

	}
	/**
	 * Stores the connection string through the order service, then calls uploadOrder1.
	 */
	public class mpGetConstrForOrder extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String url1;
		String companylicno;
		String constr;

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");

			SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			companylicno=pref1.getString("companylicno", "");
			url1=pref1.getString("ecomwebsite", "");
			if (url1!="")
			{
				MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
				constr =com1.mpReturnConnectionString("mpConstr",companylicno);
				SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
				edit1.putString("constr", constr);
				edit1.commit();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try {
				uploadOrder1();
			}
			catch(Exception e)
			{
				e.getMessage();
			}

		}

	}

	/**
	 * Sends one receipt to the upload service. On a TRUE reply it sets uploaded=1 for its sno, so
	 * later runs skip that row. FALSE, server-not-responding and other replies are toasted, and
	 * the row stays pending. currentind and totalcount, passed as strings, choose the progress
	 * toast.
	 */
	public class UploadMreciptToXML extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String mdetail1="";
		String mrpt_xml="";
		String sno="";
		String currentind="";
		String totalcount="";
		private UploadMreciptToXML(String mdetail)
		{
			mdetail1=mdetail;
		}
		private UploadMreciptToXML(String mdetail,String sno1)
		{
			mdetail1=mdetail;
			sno=sno1;
		}
		private UploadMreciptToXML(String mdetail,String sno1,String curind,String totcount)
		{
			mdetail1=mdetail;
			sno=sno1;
			currentind=curind;
			totalcount=totcount;
		}
		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno= pref1.getString("companylicno", "");
				try{
					MpWeSCallForUpload com1=new MpWeSCallForUpload();
					// An exception becomes the reply text, which onPostExecute then toasts.
					mrpt_xml=com1.mpUploadMreciptToServerXML("mpUploadMoneyreciptToXML_051116", companylicno, mdetail1);
				}catch(Exception e){mrpt_xml=e.toString();}

			}
			catch (Exception e)
			{
				mrpt_xml=e.toString();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				if(mrpt_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					Toast.makeText(homrgrid.this, mrpt_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}
				else if(mrpt_xml.toUpperCase().equals("FALSE"))
				{
					Toast.makeText(homrgrid.this, "Recipt not uploaded.", Toast.LENGTH_SHORT).show();
				}
				else if (mrpt_xml.toUpperCase().equals("TRUE"))
				{
					if(!(sno.equals(""))){
						String mpstr="update mrecipt set uploaded=1 where Sno=?";
						// Uses whatever handle the shared db field holds when the reply arrives. A
						// failure here is ignored and the row stays pending.
						try{db.execSQL(mpstr, new Object[]{sno});}catch(Exception e){}
					}

					// With totalcount "2": index 0 shows Uploading..(1) and index 1 shows (2);
					// index 2 shows (3) and then '3 Recipt uploaded successfully.'
					if(Integer.parseInt(currentind) < Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
					}
					else if (Integer.parseInt(currentind) == Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
						Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{ Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully.", Toast.LENGTH_SHORT).show();}
				}

				else
				{
					Toast.makeText(homrgrid.this, mrpt_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}



			}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}

	/**
	 * Sends one order header with its lines to the upload service. A TRUE reply increments the
	 * row's uploaded counter, which keeps it out of the next uploadOrderXML query. Other replies
	 * are toasted and the order stays pending.
	 */
	public class UploadOrderToXML extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		String ordddetail1_="";
		String ord_xml="";
		String sno="";
		String currentind="";
		String totalcount="";
		private UploadOrderToXML(String ordddetail,String ordddetail_)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
		}
		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
			sno=sno1;
		}
		private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1,String curind,String totcount)
		{
			ordddetail1=ordddetail;
			ordddetail1_=ordddetail_;
			sno=sno1;
			currentind=curind;
			totalcount=totcount;
		}
		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno= pref1.getString("companylicno", "");
				try{
					MpWeSCallForUpload com1=new MpWeSCallForUpload();
					ord_xml=com1.mpUploadOrderToServerXML("mpUploadOrderToXMLWithBatchAndTaxdiscount", companylicno, ordddetail1,ordddetail1_);
				}catch(Exception e){ord_xml=e.toString();}

			}
			catch (Exception e)
			{
				ord_xml=e.toString();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				if(ord_xml.toUpperCase().equals("SERVER NOT RESPONDING."))
				{
					Toast.makeText(homrgrid.this, ord_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}
				else if(ord_xml.toUpperCase().equals("FALSE"))
				{
					Toast.makeText(homrgrid.this, " Order not uploaded.", Toast.LENGTH_SHORT).show();
				}
				else if (ord_xml.toUpperCase().equals("TRUE"))
				{
					if(!(sno.equals(""))){
						// Incremented rather than set, so any positive value means the order was
						// sent.
						String mpstr="update orderin set uploaded=ifnull(uploaded,0) +1 where serialno=?";
						try{db.execSQL(mpstr, new Object[]{sno});}catch(Exception e){}
					}

					if(Integer.parseInt(currentind) < Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
					}
					else if (Integer.parseInt(currentind) == Integer.parseInt(totalcount))
					{
						Toast.makeText(homrgrid.this, "Uploading.." + "(" + String.valueOf(Integer.parseInt(currentind) + 1) +  ")", Toast.LENGTH_SHORT).show();
						Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +" Order uploaded successfully.", Toast.LENGTH_SHORT).show();
					}
					else
					{ Toast.makeText(homrgrid.this, String.valueOf(Integer.parseInt(totalcount)+1) +"Order uploaded successfully.", Toast.LENGTH_SHORT).show();}
				}

				else
				{
					Toast.makeText(homrgrid.this, ord_xml.toUpperCase(), Toast.LENGTH_SHORT).show();
				}



			}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}
	/**
	 * Sends the batched order string from uploadOrder1 using the stored constr. The toast puts the
	 * reply text before the success message; the reply part is empty when nothing was sent.
	 */
	public class UploadOrder extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		private UploadOrder(String ordddetail)
		{
			ordddetail1=ordddetail;
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String url1= pref1.getString("ecomwebsite", "");
				if (url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr =pref1.getString("constr", "");
					up_St = com1.mpUploadOrderin("mpUploadOrder", ordddetail1, constr);

				}

			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				Toast.makeText(homrgrid.this, up_St + " Order uploaded successfully.", Toast.LENGTH_SHORT).show();	}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}
	/**
	 * Detail counterpart of UploadOrder, used by uploadOrderDet1.
	 */
	public class UploadOrderDet extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String up_St="";
		String ordddetail1="";
		private UploadOrderDet(String ordddetail)
		{
			ordddetail1=ordddetail;
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try{
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String url1= pref1.getString("ecomwebsite", "");
				if (url1!="")
				{
					MpWeSCallForOrder com1 = new MpWeSCallForOrder(url1);
					String constr =pref1.getString("constr", "");
					up_St = com1.mpUploadOrderin("mpUploadOrderDetail", ordddetail1, constr);

				}

			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG,"onPostExecute");
			try
			{
				Toast.makeText(homrgrid.this, up_St + " Order Details uploaded successfully.", Toast.LENGTH_SHORT).show();	}
			catch (Exception e)
			{Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();}

		}
	}




	/**
	 * Background version of mpConnectToSqlServer. It opens a jTDS connection from a URL built from
	 * host, port and database, reads the first column of the first company row, and toasts it, or
	 * the exception text on failure.
	 */
	public class ConnectToSql extends AsyncTask<String, Void, Void> {
		public String TAG="PmsApp";
		String ret;

		private ConnectToSql()
		{
		}

		@Override
		protected void onPreExecute() {
			Log.i(TAG,"onPreExecute");
		}


		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG,"doInBackground");
			try
			{	Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
				String username="sqluser";
				String ipws="192.168.5.100";
				String port="1433";
				String password="YOUR_DB_PASSWORD";
				java.sql.Connection DbConn=null;
				String _DB="pmsdb";

				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				String	conurl = "jdbc:jtds:sqlserver://" + ipws + ":" + port + "/" + _DB + ";encrypt=false;user=" + username + ";password=" + password + ";";
				try
				{ DbConn = DriverManager.getConnection(conurl);}
				catch(Exception e)
				{
					ret=e.toString();
					return null;
				}
				Statement stmt=DbConn.createStatement();
				String str=" select * from company ";

				ResultSet rs1 = stmt.executeQuery( str);
				// first column of the first row
				if (rs1.next())
					ret=rs1.getString(1);
				DbConn.close();

			}
			catch (Exception e)
			{
				ret=e.toString();

			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			Log.i(TAG,"onProgressUpdate");
		}

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG,"onPostExecute");
			try{
				Toast.makeText(homrgrid.this,ret, Toast.LENGTH_SHORT).show();;
			}
			catch (Exception e)
			{
				Toast.makeText(homrgrid.this, e.toString(), Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * After a valid licence, asks the licence service for the ecomwebsite address of the stored
	 * licence. On success it saves that address, empties the synced tables with mpClearTable, and
	 * starts mpCreateCompanyAfterValidate to reload the company row.
	 */
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> 
	{

		  public String TAG = "Acmesoft";
		  String ecomwebsite;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		   MpWebServiceCallForLicence w1 = new MpWebServiceCallForLicence();
		   // The outer pref field is reassigned here on the background thread and read again in
		   // onPostExecute.
		   pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		   String companylicno = pref.getString("companylicno","");
		   ecomwebsite = w1.mpRetunEcomWebsite("mpReturnEcomWebsite", companylicno);
		   return null;
		  }

		  @Override
		  protected void onPostExecute(Void result) {
		  Log.i(TAG, "onPostExecute");
		   if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}"))
		  {
			Toast.makeText(getApplicationContext(), "Invalid licence."
		   , Toast.LENGTH_LONG).show();
		  }
		  else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
		  {
			   Toast.makeText(getApplicationContext(), "Invalid licence."
			   , Toast.LENGTH_LONG).show();
		  }
		  else
		  {
		   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		   SharedPreferences.Editor edit1 = pref1.edit();
		   edit1.putString("ecomwebsite", ecomwebsite);
		   edit1.commit();
		   
		   mpClearTable();
		   Toast.makeText(getApplicationContext(), "No data found.\nPlease click on refresh operator.", Toast.LENGTH_LONG).show();
	        
		  String companylicno = pref.getString("companylicno", "");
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
	 * First step of the product chain. It fetches the server's full pno1 list into S_Pno1, then on
	 * the UI thread builds matched_pno from local products and starts mpGetPno1Unmatched.
	 */
	public class mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> {
		  public String TAG = "Acmesoft";
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String url1 = pref1.getString("ecomwebsite","");
			  if (url1 != "")
				  {
				  // Open up second web service
				  MpWeSCallForPrdStk sServiceproxyPno = new MpWeSCallForPrdStk(url1);
				  String pno1 = "1";
				  String constr = pref1.getString("constr","");
				  S_Pno1 = sServiceproxyPno.mpReturnListOfPNo1("mpReturnPno1List", pno1, constr);
				  }
			 return null;
		 }



		 @Override
		 protected void onPostExecute(Void result) {
		 Log.i(TAG, "onPostExecute");

		 try
		 {
		 
			 // Collect the local pno1 values as a comma-separated list
			 Cursor resultSet = db.rawQuery("Select distinct pno1 from product", null);
			 if (!resultSet.isClosed())
			 {  
				if (resultSet.getCount() > 0) {
					resultSet.moveToFirst();
					
					while (!resultSet.isAfterLast()) {
						if (matched_pno == "")
						{
						matched_pno = resultSet.getString(resultSet.getColumnIndex("pno1"));
						}
						else
						{

							matched_pno = matched_pno +","+resultSet.getString(resultSet.getColumnIndex("pno1"));
						}
						resultSet.moveToNext();
					}
				} 
				else
				{
				 matched_pno = "";
				}
			}
			// An empty list is sent as two single quotes.
			if (matched_pno == "")
			{
			matched_pno = "''";
			}
			// Open up second web service
			mpGetPno1Unmatched task = new mpGetPno1Unmatched();
			task.execute();

		 }
		 catch(Exception e)
		 {
		 e.getMessage();
		 Toast.makeText(homrgrid.this,"Getting pno1 product : " + e.toString(), Toast.LENGTH_LONG).show();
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
	 * Second step: asks for the pno1 values missing from matched_pno and keeps them in S_Pno as a
	 * "::"-separated list. An anyType{} or server-not-responding reply stops the chain; otherwise
	 * mpUpdateProductLocalDb fetches the products in batches.
	 */
	public class mpGetPno1Unmatched extends AsyncTask<String, Void, Void> {
		  public String TAG = "Acmesoft";
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		try
		{
			   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			   String url1 = pref1.getString("ecomwebsite","");
			   if (url1 != "")
			   {
			   // Open up second web service
			   MpWeSCallForPrdStk sServiceproxyPno = new MpWeSCallForPrdStk(url1);
			   String constr = pref1.getString("constr","");
			   S_Pno = sServiceproxyPno.mpReturnListOfPNo1("mpReturnUnmatchedPno1List",matched_pno,constr);
			   }
		}
		catch(Exception e)
		{
		 S_Pno = e.toString();
		}
		   return null;
		 }

		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {

		 Log.i(TAG, "onPostExecute");

		 Log.i("AndroidExampleOutput","----" + S_Pno1);

		 
		 if (S_Pno.toString().toUpperCase().equals("ANYTYPE{}"))
		{
		Toast.makeText(homrgrid.this, "1 Not Refreshed...",Toast.LENGTH_SHORT).show();
		}
		else if(S_Pno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING."))
		{
		Toast.makeText(homrgrid.this,"2 Not Refreshed...",Toast.LENGTH_SHORT).show();
		}
		else
		{
		// Open up second web service
		mpUpdateProductLocalDb task = new mpUpdateProductLocalDb();
		task.execute();
		
		}
		 }
		 catch(Exception e)
		 {
		 Toast.makeText(homrgrid.this, "Getting unmatched pno : " + e.toString(), Toast.LENGTH_LONG).show();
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
	 * Downloads one page of money entries. A usable reply goes to mpUpdateMoney, which requests
	 * the next page, and then the moneydetail rows of the same page are fetched. An empty reply
	 * ends the chain silently.
	 */
	public class mpGetMoneyFromServer extends AsyncTask<String, Void, Void> 
	{

		  public String TAG = "Acmesoft";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename= 0;
		  mpGetMoneyFromServer(){
			  
		  }
		  
		  mpGetMoneyFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  } 
		  mpGetMoneyFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
		  } 
		  mpGetMoneyFromServer(String method, String table,int stindex,int rtFilename)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtFilename;
		  } 
		  mpGetMoneyFromServer(String method, String table,String fname,int stindex,int rtfilename)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = fname;
			  this.stindex = stindex;
			  this.rtfilename = rtfilename;
		  } 
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  mp_Money_Detail = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);

		   }
		   catch(Exception e)
		   {
		   mp_Money_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 if (mp_Money_Detail.equals("") == false)
		 {
			 if (mp_Money_Detail.equals("SERVER NOT RESPONDING.") == false)
			  {
			 mpUpdateMoney(mp_Money_Detail,stindex);
				 int rtfilename=0;
				String method = "mpReturnTableDetailsFromAllOth";
				String table = "moneydetail";
				String fname = "money";
				mpGetMoneyDetailFromServer task = new mpGetMoneyDetailFromServer(method,table,fname,stindex,rtfilename);
				task.execute();
			  }
			  else
			  {
					Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
			  }
		 }
		 }
		catch(Exception e)
		 {
			e.getMessage();
		Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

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
	 * Downloads the saledetail rows for one sale page and passes them to mpUpdateSaleDetail.
	 */
	public class mpGetSaleDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  /**
		   * Hides the outer mp_Sale_Detail_ field, so each instance keeps its own reply.
		   */
		  String mp_Sale_Detail_="";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  
		  mpGetSaleDetailFromServer() {
		
		  }
		  
		  mpGetSaleDetailFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  mpGetSaleDetailFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex =stindex;
		  }
		  mpGetSaleDetailFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  mpGetSaleDetailFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }

		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  mp_Sale_Detail_ = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
		   }
		   catch(Exception e)
		   {
		   mp_Sale_Detail_ = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 if (mp_Sale_Detail_.equals("") == false && mp_Sale_Detail_.equals("SERVER NOT RESPONDING") == false )
		  {
			 mpUpdateSaleDetail(mp_Sale_Detail_,stindex);
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();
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
	 * Downloads notice data in one call, without paging, and hands a non-empty reply to
	 * mpUpdateNoticeDetail.
	 */
	public class mpGetNoticeDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";

		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  mp_notice_Detail = sService.mpReturnDetailsForXML("mpReturnTableDetailsFromXMl", companylicno, "notice", "notice");
		   }
		   catch(Exception e)
		   {
		   mp_notice_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 if (!"".equals(mp_notice_Detail) && !"SERVER NOT RESPONDING".equals(mp_notice_Detail))
		  {
			 mpUpdateNoticeDetail(mp_notice_Detail);
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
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
	 * Downloads moneydetail rows for the same start index as the money page and passes them to
	 * mpUpdateMoneyDetail.
	 */
	public class mpGetMoneyDetailFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  /**
		   * Hides the outer field of the same name, so the reply stays with this instance.
		   */
		  String mp_Money_Detail_="";

		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  mpGetMoneyDetailFromServer() {
			  
		  }
		  mpGetMoneyDetailFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  
		  mpGetMoneyDetailFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
		  }
		  mpGetMoneyDetailFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  mpGetMoneyDetailFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			  String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			  
			  mp_Money_Detail_ = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
		   }
		   catch(Exception e)
		   {
			   mp_Money_Detail_ = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
			 
		 if (mp_Money_Detail_.equals("") == false && mp_Money_Detail_.equals("SERVER NOT RESPONDING") == false )
		  {
			 mpUpdateMoneyDetail(mp_Money_Detail_,stindex);
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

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
	 * Stores the connection string through the operator service, then starts the operator chain
	 * with op_mpGetSnoAllAndUnmatched.
	 */
	public class mpGetOpConstr extends AsyncTask<String, Void, Void> {


		  public String TAG = "Acmesoft";
		  String url1;
		  String companylicno;
		  String constr;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  	SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		     companylicno = pref1.getString("companylicno", "");
		     url1 = pref1.getString("ecomwebsite","");

		     if (url1 != "")
			  {
			   MpWeSCallForOperator c = new MpWeSCallForOperator(url1);
			   constr = c.mpReturnConnectionString("mpConstr", companylicno);
		       SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			   edit1.putString("constr", constr);
			   edit1.commit();
			 }

		   
		   return null;
		 }


		 @Override
		 protected void onPostExecute(Void result) {
		 Log.i(TAG, "onPostExecute");

		 try
		 {
			 // Open up second web service
			 op_mpGetSnoAllAndUnmatched task = new op_mpGetSnoAllAndUnmatched();
			 task.execute();
		}
		 catch(Exception e)
		 {
		   e.getMessage();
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
	 * Downloads one page of districts. A usable reply goes to mpUpdateDistrict, which requests the
	 * next page; an empty reply ends the chain.
	 */
	public class mpGetDistrictFromServer extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  String methodname="";
		  String tablename="";
		  String filename="";
		  int stindex=0;
		  int rtfilename=0;
		  
		  mpGetDistrictFromServer() {
		
		  }
		  
		  mpGetDistrictFromServer(String method, String table)
		  {
			  this.methodname = method;
			  this.tablename = table;
		  }
		  
		  mpGetDistrictFromServer(String method, String table,int stindex)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex =stindex;
		  }
		  mpGetDistrictFromServer(String method, String table,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  mpGetDistrictFromServer(String method, String table,String filename,int stindex,int rtfname)
		  {
			  this.methodname = method;
			  this.tablename = table;
			  this.filename = filename;
			  this.stindex = stindex;
			  this.rtfilename = rtfname;
		  }
		  
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
		  try
		   {
			   SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			   String companylicno = pref1.getString("companylicno","");
			  MpWeSCallForSale sService= new MpWeSCallForSale();
			   mp_District_Detail = sService.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno,tablename,filename,stindex,rtfilename);
			   
		   }
		   catch(Exception e)
		   {
		   mp_District_Detail = e.toString();
		   }
		   return null;
		  }


		 @Override
		 protected void onPostExecute(Void result) {
		 try
		 {
		 if (mp_District_Detail.equals("") == false)
		  {
			 if (mp_District_Detail.equals("SERVER NOT RESPONDING.") == false ){
				 
			 mpUpdateDistrict(mp_District_Detail,stindex);
			  }
			  else
			  {
					Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();

			  }
		  }
		 }
		catch(Exception e)
		 {
			e.getMessage();
			Toast.makeText(homrgrid.this, "1 " + e.toString(),Toast.LENGTH_LONG).show();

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
	 * Stores the connection string through the order service, then calls uploadOrderDet1.
	 */
	public class mpGetConstrForOrderDet extends AsyncTask<String, Void, Void> {

		  public String TAG = "Acmesoft";
		  String url1;
		  String companylicno;
		  String constr;
		  @Override
		  protected Void doInBackground(String... params) {
		   Log.i(TAG, "doInBackground");
			  SharedPreferences pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		      companylicno = pref1.getString("companylicno", "");
		      url1 = pref1.getString("ecomwebsite","");

		      if (url1 != "")
			  {
			   MpWeSCallForOrder c = new MpWeSCallForOrder(url1);
			   constr = c.mpReturnConnectionString("mpConstr", companylicno);
		       SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
			   edit1.putString("constr", constr);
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
		 catch(Exception e)
		 {
		   e.getMessage();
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
	 * Calls the server method mpMoveFileToProcessAfterDownload for the given table after its data
	 * has been stored. The reply is kept in op_det.
	 */
	public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			tablename	= "";


		mpMoveFileAfterUpdate(String strTableName)
		{
			tablename = strTableName;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				op_det = com.mpReturnDetailsForSale("mpMoveFileToProcessAfterDownload", companylicno, tablename);
			} catch (Exception e)
			{
				op_det = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{




		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	/**
	 * Calls mpMoveFileToProcessAfterDlnd with a file name and a second argument. mpUpdateOperator
	 * passes "OPUSER_" plus the sno, and "1".
	 */
	public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			filename	= "";
		String			fxfilename	= "";


		mpMoveFileAfterUpdateOpt(String strfilename, String strfxfilename)
		{
			filename = strfilename;
			fxfilename = strfxfilename;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				op_det1 = com.mpMoveFilesAfterDld("mpMoveFileToProcessAfterDlnd", companylicno, filename, fxfilename);
			} catch (Exception e)
			{
				op_det1 = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{




		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	/**
	 * Downloads one page of groups. An empty or NO DATA reply ends the chain, and the message
	 * depends on whether a page was already stored (start index above 0).
	 */
	public class mpUpdateGroupFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		int				stindex		= 0;


		/**
		 * The first argument is stored as the service method and the second as the table. This
		 * matches callers that pass (methodname, tablename), despite the parameter names.
		 */
		mpUpdateGroupFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpUpdateGroupFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Group_Detai = com.mpReturnDetailsForSaleOth(methodname, companylicno, tablename, stindex);
			} catch (Exception e)
			{
				mp_Group_Detai = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{

			try
			{
				if (mp_Group_Detai.equals(""))
				{
					if (stindex > 0)
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(getApplicationContext(), "Group Already Updated.", Toast.LENGTH_SHORT).show();
					}
				} else
				{
					if (mp_Group_Detai.equals("NO DATA"))
					{
						Toast.makeText(getApplicationContext(), "Group refreshed successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						if (mp_Group_Detai.equals("SERVER NOT RESPONDING."))
						{
							Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
						} else
						{
							mpUpdateGroup(mp_Group_Detai, stindex);
						}
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	/**
	 * Fetches one operator's record by id from the sale service, under file name opuser_ plus the
	 * id, and stores it through its own mpUpdateOperator.
	 */
	public class mpUpdateOperatorFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG		= "Qualalix";
		String			opsno	= "";


		public mpUpdateOperatorFromServer(String strSNO)
		{
			opsno = strSNO;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				if ("".equals(opsno))
				{
					mp_Op_Detail = "";
				} else
				{
					SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
					String companylicno = pref.getString("companylicno", "");
					MpWeSCallForSale com = new MpWeSCallForSale();
					mp_Op_Detail = com.mpReturnDetailsForXML("mpReturnTableDetailsSalesOperator", companylicno, "operator", "opuser_" + opsno);
				}
			} catch (Exception e)
			{
				mp_Op_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{

				if (!"".equals(mp_Op_Detail))
				{
					if (!"SERVER NOT RESPONDING.".equals(mp_Op_Detail))
					{
						mpUpdateOperator(mp_Op_Detail);
					} else
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				} else
				{
					if (mp_Op_Detail.toUpperCase() == "ANY TYPE")
					{
						Toast.makeText(homrgrid.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					} else
					{
						Toast.makeText(homrgrid.this, "Operator not found for updated.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}



		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}


		// Records are separated by ":#:", fields within a record by "::".
		protected void mpUpdateOperator(String mp_Op_Detail1)
		{
			try
			{
				// Fields are read by position: sno, user name, status, password, party code,
				// group, then five permission flags. An empty status becomes 1, and a missing or
				// non-numeric flag stays 1. An operator whose sno already exists is reported and
				// left unchanged; a new one is stored with its password from mpConvEncryption.
				db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
				if (mp_Op_Detail1.matches(".*\\b\\:#:\\b.*"))
				{
					String[] mp_Sale_Dt = mp_Op_Detail1.split(":#:");
					// The loop condition checks the whole reply again, so it walks either every
					// record or none.
					for (int i = 0; i <= mp_Sale_Dt.length - 1 && mp_Op_Detail1.matches(".*\\b\\::\\b.*"); i++)
					{

						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						String sno = mp_Sale_Det[0].replace("SNO_#_", "");
						String username = mp_Sale_Det[1].replace("USER NAME_#_", "");
						String active = mp_Sale_Det[2].replace("STATUS_#_", "");
						if (active.equals(""))
						{
							active = "1";
						}
						String password = mp_Sale_Det[3].replace("PWD_#_", "");
						String pcode = mp_Sale_Det[4].replace("PCODE_#_", "");
						String group = mp_Sale_Det[5].replace("GROUP_#_", "");
						int allowapplogin = 1;
						int refreshstock = 1;
						int refreshproduct = 1;
						int uploadorder = 1;
						int showstock = 1;
						try
						{
							allowapplogin = Integer.parseInt(mp_Sale_Det[6].replace("ALLOWAPPLOGIN_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							refreshstock = Integer.parseInt(mp_Sale_Det[7].replace("REFRESHSTOCK_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							refreshproduct = Integer.parseInt(mp_Sale_Det[8].replace("REFRESHPRODUCT_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							uploadorder = Integer.parseInt(mp_Sale_Det[9].replace("UPLOADORDER_#_", ""));
							
						} catch (Exception e)
						{

						}
						try
						{
							showstock = Integer.parseInt(mp_Sale_Det[10].replace("SHOWSTOCK_#_", ""));
							
						} catch (Exception e)
						{

						}
						String mpstr = "Select * from operator where sno=?";
						Cursor cs = db.rawQuery(mpstr, new String[] { sno });
						if (cs.getCount() > 0)
						{
							Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
						} else
						{

							String encryptedPass = mpConvEncryption(password);

							// The five flags are ints parsed above, so they go directly into the
							// SQL text, while the other six values are bound.
							mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (?,?,?,?,"
									+ "?,?," + allowapplogin+","+refreshstock+","+refreshproduct+","+uploadorder+","+showstock+");";
							
							db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active });
							Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
							
						}

					}
				} else
				{
					if (!mp_Op_Detail1.matches(".*\\b\\::\\b.*"))
					{
						Toast.makeText(getApplicationContext(), "No Record Found for update.", Toast.LENGTH_LONG).show();
						return;
					}

					String[] mp_Sale_Det = mp_Op_Detail1.split("::");

					String sno = mp_Sale_Det[0].replace("SNO_#_", "");
					String username = mp_Sale_Det[1].replace("USER NAME_#_", "");
					String active = mp_Sale_Det[2].replace("STATUS_#_", "");
					if (active.equals(""))
					{
						active = "1";
					}
					String password = mp_Sale_Det[3].replace("PWD_#_", "");
					String pcode = mp_Sale_Det[4].replace("PCODE_#_", "");
					String group = mp_Sale_Det[5].replace("GROUP_#_", "");
					String mpstr = "Select * from operator where sno=?";
					Cursor cs = db.rawQuery(mpstr, new String[] { sno });
					if (cs.getCount() > 0)
					{

						Toast.makeText(getApplicationContext(), "Operator already exists.", Toast.LENGTH_SHORT).show();
					} else
					{
						String encryptedPass = mpConvEncryption(password);
						mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES ("
								+ "?,?,?,?,?,?,1,1,1,1,1);";
						
						// The single-record path ignores any flag fields and stores all five flags
						// as 1.
						db.execSQL(mpstr, new Object[] { sno, username, encryptedPass, group, pcode, active });
						Toast.makeText(getApplicationContext(), "Operator refreshed successfully.", Toast.LENGTH_SHORT).show();
					}

					// Only the single-record path reports the file as processed.
					mpMoveFileAfterUpdateOpt task = new mpMoveFileAfterUpdateOpt("OPUSER_" + sno, "1");
					task.execute();

				}
				// After any import, demo operators are removed, the login keys are cleared, and
				// the user is sent back to MainActivity to sign in again.
				mpClearDemoOperator();
				SharedPreferences.Editor editor = pref1.edit();
				editor.remove("refreshstock");
				editor.remove("refreshproduct");
				editor.remove("uploadorder");
				editor.remove("showstock");
				editor.remove("username");
				editor.remove("lastusername");
				editor.commit();

				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				homrgrid.this.finish();

			} catch (Exception e)
			{
				String p_details1 = e.toString();
				Toast.makeText(getApplicationContext(), p_details1, (int) Toast.LENGTH_LONG).show();
			}

		}


		private void mpClearDemoOperator()
		{
			// LIKE 'demo%' matches names starting with demo in any ASCII letter case, because
			// SQLite's LIKE ignores ASCII case by default.
			db = openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			String mpstr = "";

			mpstr = "delete from operator where username like 'demo%'";
			db.execSQL(mpstr);

		}

	}


	/**
	 * Downloads one page of parties. NO DATA ends the chain with a message chosen by the start
	 * index; other replies go to the outer mpUpdateParty, which requests the next page.
	 */
	public class mpUpdateParty extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		int				stindex		= 0;


		mpUpdateParty(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpUpdateParty(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_party_Detail = com.mpReturnDetailsForSaleOth(methodname, companylicno, tablename, stindex);
			} catch (Exception e)
			{
				mp_party_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_party_Detail.equals("NO DATA"))
				{
					if (stindex > 0)
					{
						Toast.makeText(getApplicationContext(), "Party inserted Successfully.", Toast.LENGTH_SHORT).show();
					} else
					{
						Toast.makeText(getApplicationContext(), "Party Already updated.", Toast.LENGTH_SHORT).show();
					}
				} else
				{
					if (mp_party_Detail.equals("SERVER NOT RESPONDING."))
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						// This call resolves to the outer activity method, because this task class
						// declares no method with that name.
						mpUpdateParty(mp_party_Detail, stindex);
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	/**
	 * Downloads one page of sales. An empty reply ends the chain. A usable reply dismisses the
	 * progress dialog and is stored by mpUpdateSale, which requests the next sale page; then the
	 * saledetail rows for the same start index are fetched.
	 */
	public class mpGetSaleFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		String			filename	= "";
		int				stindex		= 0;
		int				rtfilename	= 0;


		mpGetSaleFromServer()
		{

		}


		mpGetSaleFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
			rtfilename = rtf;
		}


		mpGetSaleFromServer(String strTableName, String strMethodName, String strfile, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			filename = strfile;
			stindex = stindx;
			rtfilename = rtf;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Sale_Detail = com.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename, stindex, rtfilename);
			} catch (Exception e)
			{
				mp_Sale_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_Sale_Detail.equals(""))
				{
				} else
				{
					if (mp_Sale_Detail.equals("SERVER NOT RESPONDING."))
					{
						pg.mpDismissDialog();
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						pg.mpDismissDialog();
						mpUpdateSale(mp_Sale_Detail, stindex);

						// Continue with the sale detail rows for the same start index.
						String methodname = "mpReturnTableDetailsFromAllOth";
						String tablename = "saledetail";
						String filename = "sale";
						int rtf = 0;
						mpGetSaleDetailFromServer task = new mpGetSaleDetailFromServer(methodname, tablename, filename, stindex, rtf);
						task.execute();
					}
				}
			} catch (Exception e)
			{
				pg.mpDismissDialog();
				String error = e.getMessage();

				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}


	/**
	 * Downloads one page of tax plans for mpUpdateTaxPlan. An empty reply ends the chain.
	 */
	public class mpGetTaxplanFromServer extends AsyncTask<String, Void, Void>
	{
		public String	TAG			= "Qualalix";
		String			methodname	= "";
		String			tablename	= "";
		String			filename	= "";
		int				stindex		= 0;
		int				rtfilename	= 0;


		mpGetTaxplanFromServer()
		{

		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName)
		{
			methodname = strTableName;
			tablename = strMethodName;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, int stindx)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			stindex = stindx;
			rtfilename = rtf;
		}


		mpGetTaxplanFromServer(String strTableName, String strMethodName, String strfile, int stindx, int rtf)
		{
			methodname = strTableName;
			tablename = strMethodName;
			filename = strfile;
			stindex = stindx;
			rtfilename = rtf;
		}


		@Override
		protected Void doInBackground(String... params)
		{
			Log.i(TAG, "doInBackground");
			try
			{
				SharedPreferences pref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Taxplan_Detail = com.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename, stindex, rtfilename);
			} catch (Exception e)
			{
				mp_Taxplan_Detail = e.toString();
			}
			return null;
		}


		@Override
		protected void onPreExecute()
		{
			Log.i(TAG, "onPreExecute");

		}


		@Override
		protected void onPostExecute(Void result)
		{
			try
			{
				if (mp_Taxplan_Detail.equals(""))
				{
				} else
				{
					if (mp_Taxplan_Detail.equals("SERVER NOT RESPONDING."))
					{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					} else
					{
						mpUpdateTaxPlan(mp_Taxplan_Detail, stindex);
					}
				}
			} catch (Exception e)
			{
				String error = e.getMessage();
				Toast.makeText(homrgrid.this, "1 " + e.toString(), Toast.LENGTH_LONG).show();
			}

		}


		@Override
		protected void onProgressUpdate(Void... values)
		{
			Log.i(TAG, "onProgressUpdate");
		}
	}
	
	

	
	/**
	 * Downloads one page of products. An empty reply ends the chain, toasting 'inserted' when
	 * earlier pages were stored (start index above 0) and 'Already updated' otherwise.
	 */
	public class mpUpdateProduct extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		
		String methodname="",tablename="";
		int stindex=0;
		mpUpdateProduct(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateProduct(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_product_Detail=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			}catch(Exception e){
				mp_product_Detail=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(!mp_product_Detail.equals("")){
					if(mp_product_Detail!="SERVER NOT RESPONDING."){
						 mpUpdateProduct(mp_product_Detail,stindex);
					}
					else{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				else{
					if(stindex>0){
						Toast.makeText(getApplicationContext(),"Product inserted Successfully." , Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(),"Product Already updated." , Toast.LENGTH_SHORT).show();
					}
				}
			}
			catch(Exception e){
				e.getMessage();	
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	/**
	 * Fetches product details for the unmatched pno1 list in batches of up to ten and inserts
	 * them. With 12 ids, the first run fetches ids 0–9 and sets up_j to 10; since up_i 10 < 12, a
	 * new task fetches ids 10–11; then up_i equals up_len and the counters reset. Each product
	 * reply is "::"-joined (pno, sno, name, mrp, salerate), and the replies are comma-joined.
	 */
	public class mpUpdateProductLocalDb extends AsyncTask<String, Void, Void>{
		
		String p_details="",p_det[];
		public String TAG = "Qualalix";
		
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			
			try{
				String url1,constr;
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				url1 = prefs.getString("ecomwebsite", "");
				constr = prefs.getString("constr", "");
				if (url1 == "") { 							
					return null;
				}
				MpWeSCallForPrdStk com = new MpWeSCallForPrdStk(url1);
				try{
					
					String[] s_p=S_Pno.split("::");
					
					if(s_p.length>0){
						up_len=s_p.length;
						// fetch the next batch of at most 10 products per run
						if((up_j+10)<up_len){
							up_len1=up_j+10;
						}else{
							up_len1=up_len;
						}
						
						
						for(up_i=up_j;up_i<up_len1;up_i++){
							s__p=s_p[up_i];
							if(p_details==""){
								
								p_details=com.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
								
							}else{
								p_details=p_details+","+com.mpReturnRateAndProductName("mpReturnProductDetails",s__p,constr);
								
							}
						}
						up_j=up_i;

					}
					
				}catch(Exception e){
					
				}
				
			}catch(Exception e){
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			Log.i(TAG, "onPostExecute");
			try{
		
				if(p_details=="SERVER NOT RESPONDING."){ 
					Toast.makeText(homrgrid.this,"Not refreshed." , Toast.LENGTH_SHORT).show();
				}else{
					// Splitting on "," requires that no product reply contains a comma.
					p_det=p_details.split(",");
					if(p_det.length>0){
						Toast.makeText(homrgrid.this,"Refreshing products..." , Toast.LENGTH_SHORT).show();
						
						for(int iPIUpdate=0;iPIUpdate<p_det.length;iPIUpdate++){
								try{
									
									String _Pno,_Sno,_Pname,_mrp,_salerate;
										String[] p_dt=p_det[iPIUpdate].split("::");

										if(p_dt.length>0){
											try{
												_Pno=p_dt[0];
												_Sno=p_dt[1];
												_Pname=p_dt[2];
												_mrp=p_dt[3];
												_salerate=p_dt[4];

												// There is no duplicate check. A failed insert for
												// one product is ignored and the loop goes on.
												String mpstr="INSERT INTO `product` (pno1,pname,mrp,salerate) VALUES (?,?,?,?);";
												db.execSQL(mpstr, new Object[]{_Pno,_Pname,_mrp,_salerate});
											}catch(Exception e){
												e.toString();
											}

										}
								}catch(Exception e){
								}
							
						}
						if(up_i<up_len){
							Toast.makeText(getApplicationContext(),"Refreshing Next  products." , Toast.LENGTH_LONG).show();
							
							mpUpdateProductLocalDb task = new mpUpdateProductLocalDb();
							task.execute();
						}else{
							
							up_i=0;
							up_j=0;
							up_len=0;
							up_len1=0;
							Toast.makeText(getApplicationContext(),"Products refreshed successfully." , Toast.LENGTH_LONG).show();
						}
						
					}else{
						Toast.makeText(homrgrid.this,"Not Refreshed..." , Toast.LENGTH_SHORT).show();
					}
				}
				
			}
			catch(Exception e){
				Toast.makeText(homrgrid.this,"Updating products : "+e.toString() , Toast.LENGTH_SHORT).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	
	/**
	 * First step of the operator chain. It gets the server's full operator list, builds
	 * op_matched_sno from local operator sno values ("''" when there are none), and starts
	 * op_mpGetSno1Unmatched.
	 */
	public class op_mpGetSnoAllAndUnmatched extends AsyncTask<String, Void, Void>{
		public String TAG = "Qualalix";
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			
			try{
				String url1;
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				url1 = prefs.getString("ecomwebsite", "");
				
				if (url1 != "") { 							
					MpWeSCallForOperator com = new MpWeSCallForOperator(url1);
					String sno="1",constr;
					constr = prefs.getString("constr", "");
					op_S_Sno1=com.mpReturnListOfSno("mpReturnAllOperatorInfo",sno,constr);
				}
					
			}catch(Exception e){
			}
			return null;

		}

		protected void onPostExecute(Void result){
			Log.i(TAG, "onPostExecute");
			
			try{
				
				op_s_p1=op_S_Sno1.split("::");
				Cursor resultSet;
				resultSet = db.rawQuery("select distinct sno from operator",null);
				if(!resultSet.isClosed()) {
					if(resultSet.getCount()>0){
						for(resultSet.moveToFirst();!resultSet.isAfterLast();resultSet.moveToNext()){
							if(op_matched_sno==""){
								op_matched_sno=resultSet.getString(resultSet.getColumnIndex("sno"));
							}else{
								op_matched_sno=op_matched_sno+","+resultSet.getString(resultSet.getColumnIndex("sno"));
							}	
						}
					}else{
						op_matched_sno="";
					}
				}
				
				if(op_matched_sno==""){
					op_matched_sno="''";
				}
				
				op_mpGetSno1Unmatched task = new op_mpGetSno1Unmatched();
				task.execute();
			}
			catch(Exception e){
				e.getMessage();
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}

	}


	
	/**
	 * Downloads one page of stock. NO DATA ends the chain with two toasts, and an empty reply ends
	 * it silently. Other replies go to mpUpdateStock1, which requests the next page.
	 */
	public class mpUpdateStockFromServer extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		
		String methodname="",tablename="";
		int stindex=0;
		mpUpdateStockFromServer(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateStockFromServer(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Stock_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
				
			}catch(Exception e){
				mp_Stock_Detai=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(!mp_Stock_Detai.equals("")){
					if(mp_Stock_Detai.equals("NO DATA")){
						Toast.makeText(getApplicationContext(),mp_Stock_Detai , Toast.LENGTH_SHORT).show();
						Toast.makeText(getApplicationContext(),"Stock refreshed successfully." , Toast.LENGTH_SHORT).show();
					}else{
						if(!mp_Stock_Detai.equals("SERVER NOT RESPONDING.")){
							mpUpdateStock1(mp_Stock_Detai,stindex);
						}
						else{
							Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
						}
					}
				}
				
			}
			catch(Exception e){
				e.getMessage();	
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}

	/**
	 * Downloads stock from the "sale" file after the sale details are stored and passes it to
	 * mpUpdateStock, which requests no further pages.
	 */
	public class mpUpdateStockFromServerAfterSale extends AsyncTask<String, Void, Void>{
		
		public String TAG = "Qualalix";
		/**
		 * Hides the outer mp_Stock_Detail field for this task.
		 */
		String mp_Stock_Detail="";
		mpUpdateStockFromServerAfterSale(){
		}
		
		String methodname="",tablename="",filename="";
		int stindex=0,rtfilename=0;
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1){
			methodname=methodname1;
			tablename=tablename1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,int stindex1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,int stindex1,int rtfilename1){
			methodname=methodname1;
			tablename=tablename1;
			stindex=stindex1;
			rtfilename=rtfilename1;
		}
		mpUpdateStockFromServerAfterSale(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1){
			methodname=methodname1;
			tablename=tablename1;
			filename=filename1;
			stindex=stindex1;
			rtfilename=rtfilename1;
		}
		
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			try{
				SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = prefs.getString("companylicno", "");
				
				MpWeSCallForSale com = new MpWeSCallForSale();
				mp_Stock_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
				
			}catch(Exception e){
				mp_Stock_Detail=e.toString();
			}
			
			return null;
		}

		protected void onPostExecute(Void result){
			
			try{
				if(mp_Stock_Detail!=""){
					if(mp_Stock_Detail!="SERVER NOT RESPONDING."){
						mpUpdateStock(mp_Stock_Detail,stindex);
					}
					else{
						Toast.makeText(homrgrid.this, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
				
			}
			catch(Exception e){
				e.getMessage();	
				Toast.makeText(homrgrid.this,"1 "+e.toString() , Toast.LENGTH_LONG).show();
			}
		}
		
		protected void onPreExecute() {
		    Log.i(TAG, "onPreExecute");
		}
		 
		protected void onProgressUpdate(Void... values) {
		     Log.i(TAG, "onProgressUpdate");
		}
		
	}
	
	

/**
 * Second operator step: fetches the sno values missing from op_matched_sno into op_S_Sno, then
 * starts op_mpUpdateOperatorLocalDb to load them in batches.
 */
public class op_mpGetSno1Unmatched extends AsyncTask<String, Void, Void>{
	public String TAG = "Qualalix";
	
	protected Void doInBackground(String... params) {
		Log.i(TAG, "doInBackground");
		
		try{
			String url1;
			SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			url1 = prefs.getString("ecomwebsite", "");

			if (url1 != "") { 							
				MpWeSCallForOperator com = new MpWeSCallForOperator(url1);
				String constr="";
				constr = prefs.getString("constr", "");
				op_S_Sno=com.mpReturnListOfSno("mpReturnUnmatchedOperatorInfo",op_matched_sno,constr);
			}
			
		}catch(Exception e){
		}
		return null;

	}

	protected void onPostExecute(Void result){
		Log.i(TAG, "onPostExecute");
		Log.i("AndroidExampleOutput","----"+st_S_Pno1);
		try{
			if(op_S_Sno.toString().toUpperCase()=="ANYTYPE{}"){
				Toast.makeText(homrgrid.this,"1 Not Refreshed..." , Toast.LENGTH_SHORT).show();
			}else if(op_S_Sno.toString().toUpperCase().trim()=="SERVER NOT RESPONDING."){
				Toast.makeText(homrgrid.this,"2 Not Refreshed..." , Toast.LENGTH_SHORT).show();				
			} else{
				op_mpUpdateOperatorLocalDb task = new op_mpUpdateOperatorLocalDb();
				task.execute();
			}
			
		}
		catch(Exception e){
			Toast.makeText(homrgrid.this,"2 "+e.toString() , Toast.LENGTH_LONG).show();
		}
	}
	
	protected void onPreExecute() {
	    Log.i(TAG, "onPreExecute");
	}
	 
	protected void onProgressUpdate(Void... values) {
	     Log.i(TAG, "onProgressUpdate");
	}

}

	
	/**
	 * First step of the stock chain. It fetches the server's pno1 list, then builds st_matched_pno
	 * from the pno1 values found in both product and stock, and starts st_mpGetPno1Unmatched.
	 */
	public class st_mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	    }

	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");
	        try
	        {
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					String S_Cmd="1";
					String constr=prefs.getString("constr", "");
					st_S_Pno1=webCall.mpReturnListOfPNo1("st_mpReturnPno1List", S_Cmd,constr);
				}
	        }
	        catch (Exception ex)
	        {
	        	//do nothing
	        }
	        
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result)
	    {	
	        Log.i(TAG, "onPostExecute");      
	        st_s_p1=st_S_Pno1.split("::");
	        try
			{

				Cursor resultSet = db.rawQuery("Select distinct s.pno1 from product as p inner join stock s on s.pno1=p.pno1 ", null);
	          	if(!resultSet.isClosed())
	          	{  
		          	if(resultSet.getCount() > 0)
		          	{
		          		resultSet.moveToFirst();	          		
		          		while (!resultSet.isAfterLast()) 
		          		{
		          			if(st_matched_pno=="")
		          			{
		          				st_matched_pno=resultSet.getString(resultSet.getColumnIndex("pno1"));
		          			}
		          			else
		          			{
		          				st_matched_pno=st_matched_pno + ","+ resultSet.getString(resultSet.getColumnIndex("pno1"));
		          			}
				      		resultSet.moveToNext();
		          		}
			      	}
		          	else
		          	{
		          		st_matched_pno="";
			      	}
	          	}
	          	if(st_matched_pno=="")
	          	{
	          		st_matched_pno="''";
	          	}
				st_mpGetPno1Unmatched ob=new st_mpGetPno1Unmatched();
				ob.execute();   
			 }
		     catch (Exception ex)
		     {
				ex.getMessage();
		    	 // The literal durations match the Toast constants: 1 is LENGTH_LONG and 0 is
		    	 // LENGTH_SHORT.
		    	 Toast.makeText(homrgrid.this,"1 "+ex.toString(), 1).show();
		     }
	    }

	    @Override
	    protected void onProgressUpdate(Void... values)
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
	
	/**
	 * Asks for the pno1 values not in st_matched_pno. Unless the reply is anyType{} or
	 * server-not-responding, st_mpUpdateProductLocalDb loads them.
	 */
	public class st_mpGetPno1Unmatched extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	 
	    }

	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");
	        try
	        {
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					String constr=prefs.getString("constr", "");
					st_S_Pno=webCall.mpReturnListOfPNo1("st_mpReturnUnmatchedPno1List", st_matched_pno,constr);
				}
	        }
	        catch (Exception ex)
	        {
	        	//do nothing
	        }
	        
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result)
	    {	
	        Log.i(TAG, "onPostExecute");    
	     	Log.i("AndroidExampleOutput", "----"+st_S_Pno1);
	        try
			{           	
				if (st_S_Pno.toString().toUpperCase().equals("ANYTYPE{}"))
		    	{	
		    		Toast.makeText(homrgrid.this,"1 Not Refreshed...", 0).show();
		    	}
		    	else if (st_S_Pno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) 
		    	{
		    		Toast.makeText(homrgrid.this,"2 Not Refreshed...", 0).show();
		    	}
		    	else
		    	{			    		
		    		st_mpUpdateProductLocalDb ob=new st_mpUpdateProductLocalDb();
					ob.execute();
		    	}
		     }
		     catch (Exception ex)
		     {
		    	 Toast.makeText(homrgrid.this,"2 "+ex.toString(), 1).show();
		     }
	    }

	    @Override
	    protected void onProgressUpdate(Void... values)
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}	
		
	/**
	 * Loads stock for the unmatched ids in batches of ten, like mpUpdateProductLocalDb. Each id's
	 * reply holds one or more batches separated by ":##:", each with eleven "::" fields (pno1,
	 * batch, quantity, sale rate, mrp, expiry, entry date, purchase rate, trade rate, scheme,
	 * discount). Each batch becomes one stock row.
	 */
	public class st_mpUpdateProductLocalDb extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	    }

	    String p_details="";
	    String[] p_det;
	    @Override
	    protected Void doInBackground(String... params) 
	    {
	    	Log.i(TAG, "doInBackground");      
	        try
	        {           	
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					try
					{
						String[] s_p = st_S_Pno.split("::");
		    			String constr=prefs.getString("constr", "");
		    			st_up_len=s_p.length;		    								    			
		    			if(st_up_j + 10 < st_up_len)
		    			{
		    				st_up_len1 = st_up_j + 10;
		    			}
		    			else
		    				st_up_len1=st_up_len;
		    			if(s_p.length>0)
		    			{
		    				for(st_up_i=st_up_j;st_up_i<st_up_len1;st_up_i++)
		        			{
		    					st_s__p=s_p[st_up_i];
		        				if(p_details=="")
		    					{
		    						p_details = webCall.mpReturnRateAndProductName("mpReturnStockRateAndQuantity", st_s__p, constr);
		    					}
		    					else
		    					{
		    						p_details = p_details +","+ webCall.mpReturnRateAndProductName("mpReturnStockRateAndQuantity", st_s__p, constr);
		    					}
		        			}
		    				st_up_j = st_up_i;
		    			}
					}
					catch (Exception ex)
					{
						//do nothing
					}
				}
	        }
	        catch (Exception ex)
	        {
	        	p_details=ex.toString();
	        }		    		    		
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) 
	    {
	        Log.i(TAG, "onPostExecute");
	        try
	        { 	 
		    	p_det=p_details.split(",");    	
		        if(p_det.length>0)
		        {
		        	Toast.makeText(homrgrid.this,"Refreshing Stock...", 0).show();
		        	for(int i=0;i<p_det.length;i++)
		        	{
		        		try
		    			{		
		        			String[] p_d=p_det[i].split(":##:");
		    				if(p_d.length>0)
		    				{	    					
		    					for(int j=0;j<p_d.length;j++)
		    					{	
		    						try
		            				{	   
		    							String[] p_new=p_d[j].split("::");
		    							String _Pno1=p_new[0];
		    							String batchno=p_new[1];
		    							String quantity=p_new[2];
		    							String _salerate=p_new[3];
		    							String _mrp=p_new[4];
		    							String expdate=p_new[5];
		    							String entdate=p_new[6];
		    							String purchaserate=p_new[7];
		    							String traderate=p_new[8];
		    							String scheme=p_new[9];
		    							String discount=p_new[10];
		    			            	String mpstr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES "
		    					 				+ "(?,?,?,?,?,?,?,?,?,?,?);";
		    					 			// A row that fails, for example one with fewer than
		    					 			// eleven fields, is skipped.
		    					 			db.execSQL(mpstr, new Object[]{_Pno1,batchno,quantity,_salerate,_mrp,expdate,entdate,purchaserate,traderate,scheme,discount});
		            				}
		            				catch (Exception ex)
		    						{
		            					//do nothing
		    						}
		    					}
		    				}
		    			}
		    			catch (Exception ex)
						{
		    				//do nothing
						}
		        	}
		        	// Another task runs until st_up_i reaches the list size; then the counters
		        	// reset for the next refresh.
		        	if(st_up_i<st_up_len)
	    			{
	    					
	    				Toast.makeText(getApplicationContext(), "Refreshing Next  Stock.",1).show();
	    				st_mpUpdateProductLocalDb ob=new st_mpUpdateProductLocalDb();
	    				ob.execute();
	    			}
	    			else
	    			{
	    				st_up_i=0;st_up_j=0;st_up_len=0;st_up_len1=0;
	    				Toast.makeText(getApplicationContext(), "Stock refreshed successfully.",1).show();
	    			}
		        }
		        else
		        {
		        	Toast.makeText(homrgrid.this,"Not Refreshed...", 0).show();
		        }
	        }
	        catch (Exception ex)
	        {
	        	Toast.makeText(homrgrid.this,ex.toString(), 1).show();
	        }	
	    }	
	    @Override
	    protected void onProgressUpdate(Void... values) 
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
		
	/**
	 * Loads operator details for the unmatched sno list in batches of ten. Each reply has six "::"
	 * fields; active TRUE or FALSE becomes 1 or 0, and other values pass through unchanged. Rows
	 * get allowapplogin 1, refreshstock 0, refreshproduct 0, uploadorder 0 and showstock 1. An
	 * anyType{} or server-not-responding reply resets the counters.
	 */
	public class op_mpUpdateOperatorLocalDb extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");	 
	    }

	    String p_details="";
	    String[] p_det;
	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");  
	        try
	        {           	
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForOperator webCall = new MpWeSCallForOperator(url1);
					try
					{
						String[] s_p = op_S_Sno.split("::");
		    			String constr=prefs.getString("constr", "");
		    			op_up_len=s_p.length;	    								    			
		    			if(op_up_j + 10 < op_up_len)
		    			{
		    				op_up_len1 = op_up_j + 10;
		    			}
		    			else
		    				op_up_len1=op_up_len;
		    			if(s_p.length>0)
		    			{
		    				for(op_up_i=op_up_j;op_up_i<op_up_len1;op_up_i++)
		        			{
		    					op_s__p=s_p[op_up_i];
		        				if(p_details=="")
		    					{
		    						p_details = webCall.mpReturnOperatorDetail("mpReturnOperatorDetails", op_s__p, constr);
		    					}
		    					else
		    					{
		    						p_details = p_details +","+ webCall.mpReturnOperatorDetail("mpReturnOperatorDetails", op_s__p, constr);
		    					}
		        			}
		    				op_up_j = op_up_i;
		    			}
					}
					catch (Exception ex)
					{
						//do nothing
					}
				}
	        }
	        catch (Exception ex)
	        {
	        	p_details=ex.toString();
	        }		    		    		
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) 
	    {
	        Log.i(TAG, "onPostExecute");	        
	        try
	        { 
	    	    if(p_details.toUpperCase().equals("ANYTYPE{}"))
	    	    {
	    	    	op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
	    			Toast.makeText(getApplicationContext(), "Already Updated.",Toast.LENGTH_SHORT).show();
	    	    }
	    	    else if(p_details.toUpperCase().equals("SERVER NOT RESPONDING."))
	    	    {
	    	    	op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
	    			Toast.makeText(getApplicationContext(), p_details.toUpperCase(),Toast.LENGTH_SHORT).show();
	    	    }
	    	    else
	    	    {
			    	p_det=p_details.split(",");    	
			        if(p_det.length>0)
			        {
			        	for(int i=0;i<p_det.length;i++)
			        	{
			        		try
			    			{			        			
			    				String[] p_d=p_det[i].split("::");	
			    				if(p_d.length>0)
			    				{
			            			String sno=p_d[0];
			            			String username=p_d[1];
			            			String password=p_d[2];
			            			String _type=p_d[3];
			            			String _pcode=p_d[4];
			            			String _active=p_d[5]; 
			            			if(_active.toUpperCase().matches("TRUE"))
			            				_active="1";
			            			else if(_active.toUpperCase().matches("FALSE"))
			            				_active="0";
			            			else
			            				_active=p_d[5];
			            			String mpstr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES "
			            					+ "(?,?,?,?,?,?,1,0,0,0,1);";
			        				db.execSQL(mpstr, new Object[]{sno,username,password,_type,_pcode,_active});		            				
			    				}
			    			}
			    			catch (Exception ex)
							{				
			    				try
			    				{
			    					String ex1=ex.toString();
			    					Toast.makeText(getApplicationContext(),ex1, Toast.LENGTH_LONG).show();
			    				}
			    				catch (Exception ex2)
			    				{
			    					//do nothing
			    				}
							} 
			        	}
			        	if(op_up_i<op_up_len)
		    			{	
		    				Toast.makeText(getApplicationContext(), "Refreshing Next operator.",Toast.LENGTH_LONG).show();
		    				op_mpUpdateOperatorLocalDb ob=new op_mpUpdateOperatorLocalDb();
		    				ob.execute();
		    			}
		    			else
		    			{
		    				op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
		    				Toast.makeText(getApplicationContext(), "Operator refreshed successfully.",Toast.LENGTH_LONG).show();
		    			}
			        }
			        else
			        {
			        	Toast.makeText(homrgrid.this,"Not Refreshed...", 0).show();
			        }	    		        	
	    	    } 
			}
			catch(Exception Ex)
			{
				Toast.makeText(homrgrid.this,Ex.toString(), Toast.LENGTH_LONG).show();
			}
	    }

	    @Override
	    protected void onProgressUpdate(Void... values) 
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
}
