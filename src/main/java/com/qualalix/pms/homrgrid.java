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

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {
	GridView grd;
	CustomGridViewAdapter customGridAdapter;
	GridView gridView;
	TextView txtCompanyName;
	TextView txtAddress;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	final Context context = this;
	/**
	 * maxResult fixes the length of addressList at 5 entries.
	 */
	final int maxResult = 5;
	String[] addressList = new String[maxResult];

	Geocoder geocoder;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;
	String username;
	SQLiteDatabase db;
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
	String DB_NAME1 = "pmsapp.db";
	String DBNAME = "";
	DatabaseHelperNotice dbHelp;
	private ArrayAdapter<String> adapter;
	String s_p1[];
	String st_s_p1[];
	String op_s_p1[];
	int refreshtime = 30;
	Runnable testrunable;
	private Runnable Refresh;
	String matched_pno1 = "";
	String matched_pno = "";
	String pno = "";
	String unMat_pno1 = "";
	String unMat_pno = "";
	String S_Pno1 = "";
	String S_Pno = "";
	String s__p = "";
	int up_j = 0;
	int up_i = 0;
	int up_len = 0;
	int up_len1 = 0;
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
	String ord_xml = "";
	Handler refhandler;
	int flcount = 0;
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
	Progressbar pg;
	String mp_party_Detail = "";
	String mp_product_Detail = "";
	String mp_Stock_Detai = "";
	String mp_Group_Detai = "";
	String op_det = "";
	String mp_Op_Detail = "";
	String op_det1 = "";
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
	private boolean gps_enabled = false;
	private boolean network_enabled = false;
	Double MyLat;
	Double MyLong;
	double LATITUDE;
	double LONGITUDE;
	String CityName = "";
	String StateName = "";
	String CountryName = "";
	String AAA = "";
	String DDD = "";
	String mrpt_xml = "";
	int mflcount = 0;
	String mp_District_Detail = "";
	String mp_Taxplan_Detail = "";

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
		SharedPreferences prefdata = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// The database file name comes from preferences and falls back to "pmsapp1.db", so the
		// "pmsapp.db" set in the field is always replaced before DBNAME is built.
		String datafilen = prefdata.getString("datafile", "pmsapp1.db");
		DB_NAME1 = datafilen;

		// DBNAME is the full path under the PMSDB folder on external storage, for example
		// ".../PMSDB/pmsapp1.db" by default.
		DBNAME = DB_PATH1 + DB_NAME1;

		txtAddress = (TextView) findViewById(R.id.txtAddress);

		pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		String CompanyName = pref.getString("companyname", "");
		txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
		txtCompanyName.setText(CompanyName);

		// The order of these adds sets the tile order and the position handed to onItemClick,
		// which looks the title up by that index.
		gridArray.add(new Item(orderin, "Order In"));

		gridArray.add(new Item(orderlist, "Order List"));

		gridArray.add(new Item(reciptent, "Recipt Entry"));
		// Recipt List uses the same bitmap as Order List.
		gridArray.add(new Item(orderlist, "Recipt List"));

		gridArray.add(new Item(party, "Party"));

		gridArray.add(new Item(product1, "Product"));
		gridArray.add(new Item(stock, "Stock"));
		gridArray.add(new Item(exit, "Exit"));
		pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// These flags are read once here, so a change saved later shows up in the grid only after
		// the activity is created again.
		int refreshstock = pref1.getInt("refreshstock", 0);
		int refreshproduct = pref1.getInt("refreshproduct", 0);
		int uploadorder1 = pref1.getInt("uploadorder", 0);
		try {
			// Optional tiles appear only when the stored flag is exactly 1; a missing key reads as
			// 0 and hides the tile.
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

		// An empty stored user name still shows "USER - ".
		TextView txtuser = (TextView) findViewById(R.id.txtUser);
		pref1 = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		try {
			txtuser.setText(("USER - " + pref1.getString("username", "")));
		} catch (Exception ex) {
			Toast.makeText(homrgrid.this, ex.toString(), Toast.LENGTH_SHORT).show();
		}
		// Any exception from the random number step is swallowed so the home screen still opens.
		try {
			SendSmsUtility send = new SendSmsUtility(context);
			send.mpGenerateRandomNo();
		} catch (Exception e) {

		}

		grd = (GridView) findViewById(R.id.grdEmp);
		// Clicks on this grid are ignored; the menu tiles live in gridView1.
		grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		gridView = (GridView) findViewById(R.id.gridView1);
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.rowgridhome, gridArray);
		gridView.setAdapter(customGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
				// Menu actions are chosen by the upper-cased, trimmed tile title, so renaming a
				// label in gridArray without changing the matching branch here sends that tile to
				// the "not enabled" toast.
				String grdmenutitle = gridArray.get(position).getTitle().toUpperCase();
				if (grdmenutitle.trim().equals("ORDER IN")) {
					// A tile gated this way opens only when a company licence number is stored or
					// the user is flagged as a demo operator; an empty licence with no demo flag
					// stops at a toast.
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent(context, orderin.class);
						intent.putExtra("pagetype", "1");
						startActivity(intent);
						// Each screen that opens from here finishes this activity, so Back from
						// that screen does not come back to the grid.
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
					// SALE, SALE LIST, LOGOUT and CLEAR DATA branches match no tile added in
					// onCreate, so they run only if such titles are added to gridArray.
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
						// getMessage() can be null, and calling toString() on it would throw from
						// inside this handler.
						Toast.makeText(homrgrid.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
					}
				} else if (grdmenutitle.trim().equals("LOGOUT")) {
					// Logout clears the feature flags and the user name, so the next onCreate
					// shows only the eight fixed tiles and an empty user label until login sets
					// them again.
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
					// Finishing, then System.exit(0), ends the process; killProcess after it runs
					// only if exit returns.
					homrgrid.this.finish();
					System.exit(0);
					android.os.Process.killProcess(android.os.Process.myPid());
				} else if (grdmenutitle.trim().equals("CLEAR DATA")) {
					mpClearTable();
				} else if (grdmenutitle.trim().equals("REFRESH PRODUCT")) {
					if ("".equals(companylicno) && isDemoOperator == false) {
						Toast.makeText(homrgrid.this, "Not a valid firm.", Toast.LENGTH_SHORT).show();
					} else {
						// The refresh runs as a background task; the toast only reports that it
						// has started.
						Toast.makeText(homrgrid.this, "Refreshing...", Toast.LENGTH_SHORT).show();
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
						// Stock, party and group refreshes are started one after another without
						// waiting, so their order of completion is not fixed.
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
		// Location lookup starts after the grid and its listeners are set up.
		mpShowLocation();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.homgrid1, menu);
		return true;
	}
}
