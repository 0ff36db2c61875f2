package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWSCallForDataTable;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat", "WorldReadableFiles" })
public class MainActivity extends Activity implements View.OnClickListener,
		LocationListener {

	SQLiteDatabase db;
	final Context context = this;

	private void mpInsertParameter() {
		try {

			mpInsertRecordForDemoParameter("refreshtime", "10");
			mpInsertRecordForDemoParameter("autorefresh", "1");
			mpInsertRecordForDemoParameter("CALRATESCHEME", "0");

		} catch (Exception e) {

		}

	}

	private void mpInsertRecordForDemoParameter(String FieldName1,
			String FieldValue1) {
		try {
			String mpstr = "select * from parameter2 where upper(FieldName1)='"
					+ FieldName1.toUpperCase() + "'";
			Cursor c = db.rawQuery(mpstr, null);
			if (!c.equals(null)) {
				if (c.getCount() > 0) {
					String updateSql = "UPDATE `parameter2` SET FieldValue1="
							+ Integer.parseInt(FieldValue1)
							+ " where upper(FieldName1)='"
							+ FieldName1.toUpperCase() + "'";
				} else {
					String insertSql = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('"
							+ FieldName1
							+ "',"
							+ Integer.parseInt(FieldValue1)
							+ ");";
					db.execSQL(insertSql);
				}
			}
		} catch (Exception e) {

		}
	}

	mpConnectionDetector cd;
	Boolean isInternetPresent;

	public Boolean mpCheckInternetConnection() {

		isInternetPresent = false;
		cd = new mpConnectionDetector(getApplicationContext());

		// get Internet status
		isInternetPresent = cd.isConnectingToInternet();

		// check for Internet status
		if (isInternetPresent) {
			// Internet Connection is Present
			return true;
		} else {
			return false;
		}

	}

	double LATITUDE;
	double LONGITUDE;
	LocationManager locationManager;
	Geocoder geocoder;
	TextView txtAddress;
	String[] addressList;
	String companylicno;

	@Override
	public void onLocationChanged(Location location) {

		// Initialize the location fields
		LONGITUDE = location.getLongitude();
		LATITUDE = location.getLatitude();

	}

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

	public void initLocation() {
		try {
			// Get the location manager
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location location = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);

			// Initialize the location fields

			LONGITUDE = location.getLongitude();
			LATITUDE = location.getLatitude();

		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	public void onShowLocation() {

		initLocation();

		geocoder = new Geocoder(this, Locale.ENGLISH);
		txtAddress = (TextView) findViewById(R.id.txtAddress);
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE,
					LONGITUDE, 5);

			String address = "";

			if (addresses != null) {

				for (int j = 0; j < 5; j++) {
					Address returnedAddress = addresses.get(j);
					StringBuilder strReturnedAddress = new StringBuilder();
					for (int i = 0; i < returnedAddress
							.getMaxAddressLineIndex(); i++) {
						strReturnedAddress.append(
								returnedAddress.getAddressLine(i)).append("\n");
					}
					addressList[j] = strReturnedAddress.toString();

					address = address + "\n";

					if (j == 0) {

						if (strReturnedAddress.toString().trim().length() == 0) {
							txtAddress.setText(strReturnedAddress.toString());
							return;
						}

					}
					onShowLocation();
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void turnGPSOn() {
		String provider = android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (!provider.contains("gps")) { // if gps is disabled
			Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	// automatic turn off the gps
	private void turnGPSOff() {
		String provider = android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		if (provider.contains("gps")) { // if gps is enabled
			Intent poke = new Intent();
			poke.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	public String mpConvEncryption(String texttoenc) {
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] encryptedPass = null;

		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return Base64.encodeToString(encryptedPass, Base64.DEFAULT);
	}

	public String mpConvDecryption(String encryptedPass1)
			throws UnsupportedEncodingException {
		byte[] encryptedPass2 = Base64.decode(encryptedPass1, Base64.DEFAULT);
		String decpass = "";
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			decpass = encrypter.decrypt(encryptedPass1);
		} catch (Exception e) {

		}
		return decpass;
	}

	SharedPreferences pref;
	SharedPreferences.Editor edit;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;

	public static Editable licno;
	EditText lic;
	public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			licno = lic.getText();

			licRet = service.mpCheckLicenceNoExist("asReturnValues",
					licno.toString(), 1, 1);

			return null;
		}

		String licRet;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");
			Toast.makeText(getApplicationContext(), "Checking licence.",
					Toast.LENGTH_LONG).show();

			if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(getApplicationContext(),
						"1 Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (licRet.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(getApplicationContext(),
						"2 Invalid licence.", Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(getApplicationContext(), "Valid Licence.",
						Toast.LENGTH_LONG).show();
				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				SharedPreferences.Editor edit1 = pref1.edit();

				edit1.clear();
				edit1.putString("companylicno", licRet);
				edit1.commit();

				mpGetEcomWebsite task1 = new mpGetEcomWebsite();
				task1.execute();

			}

			Log.i("AndroidExampleOutput", "----" + licRet);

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

	public class mpCheckLicence extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			licno = lic.getText();

			compdet = service.mpCheckLicenceNo("mpCheckLicenceAndReturnPRjType",
					licno.toString());

			return null;
		}

		String compdet;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			Toast.makeText(getApplicationContext(),
					"Lic = " + licno + " PRJTYPE " + compdet, Toast.LENGTH_LONG)
					.show();

			Log.i("AndroidExampleOutput", "----" + compdet);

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

	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWebServiceCallForLicence service = new MpWebServiceCallForLicence();

			// Get from shared preference
			pref = getSharedPreferences("MyPrefs", android.content.Context.MODE_WORLD_READABLE);
			String companylicno = pref.getString("companylicno", "");

			ecomwebsite = service.mpRetunEcomWebsite("mpReturnEcomWebsite",
					companylicno);

			return null;
		}

		String ecomwebsite;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(getApplicationContext(),
						"Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(getApplicationContext(),
						"Invalid licence.", Toast.LENGTH_LONG).show();

			} else {

				SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
				SharedPreferences.Editor edit1 = pref1.edit();
				edit1.putString("ecomwebsite", ecomwebsite);
				edit1.commit();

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

	public class mpGetValue extends AsyncTask<String, Void, Void> {

		String compdet;

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {

			Log.i(TAG, "doInBackground");

			MpWSCallForDataTable dataService = new MpWSCallForDataTable();

			table = dataService.mpGetDataTable("mpReturnProduct", "PMSW");

			String tableJson = table.toString();

			ArrayList<HashMap<String, String>> productList;

			productList = new ArrayList<HashMap<String, String>>();

			/********** Parsing Code **********/
			try {
				JSONObject jsonobj = new JSONObject(tableJson);

				JSONArray contacts = jsonobj.getJSONArray("abc");

				// Iterate through the json string
				for (int i = 0; i < contacts.length(); i++) {
					JSONObject c = contacts.getJSONObject(i);
					// Variable initialization
					String pno = c.getString("pno1");
					String pname = c.getString("pname");

					// Hashmap initialization
					HashMap<String, String> contact = new HashMap<String, String>();

					// Adding values in hashmap
					contact.put("pno1", pno);
					contact.put("pname", pname);

					// Adding hashmap in list
					productList.add(contact);
				}
			} catch (Exception e) {

			}
			/********** End of Parsing Code **********/

			return null;
		}

		SoapObject table = null;

		@Override
		protected void onPostExecute(Void result) {

			Log.i(TAG, "onPostExecute");

			Toast.makeText(getApplicationContext(),
					"Lic = " + licno + " PRJTYPE " + compdet, Toast.LENGTH_LONG)
					.show();

			Log.i("AndroidExampleOutput", "----" + compdet);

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

}
