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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

@SuppressLint("WorldReadableFiles")

public class homrgrid extends Activity implements LocationListener{

	SharedPreferences pref1;
	String DB_NAME1,DB_PATH1;
	SQLiteDatabase db;
	int refreshtime;
	private boolean gps_enabled;
	private boolean network_enabled;
	String CityName,StateName,CountryName,AAA,DDD;
	Double MyLat,MyLong;
	Geocoder geocoder;
	Handler refhandler;
	Runnable testrunable;
	private Runnable Refresh;
	Location location;
	TextView txtAddress;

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

	public void mpAutoRefresAll(){
		try{
			mpShowLocation();
			String datafilen=getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("datafile", "pmsapp1.db");
			DB_NAME1=datafilen;
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			db = openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
			refhandler=new Handler();
			String mpStr="select fieldvalue1 as fieldvalue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
			Cursor c=db.rawQuery(mpStr, null);
			int autorefresh=0;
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
							pref1=getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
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

	public void mpShowLocation(){
		final Handler handler=new Handler();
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
			if(!Settings.Secure.getString(getContentResolver(), "location_providers_allowed").contains("gps")){
				Intent poke=new Intent();
				poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
				poke.addCategory("android.intent.category.ALTERNATIVE");
				poke.setData(Uri.parse("3"));
				sendBroadcast(poke);
			}
		}catch(Exception e){}
	}

	public void turnGPSOff(){
		if(Settings.Secure.getString(getContentResolver(), "location_providers_allowed").contains("gps")){
			Intent poke=new Intent();
			poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
			poke.addCategory("android.intent.category.ALTERNATIVE");
			poke.setData(Uri.parse("3"));
			sendBroadcast(poke);
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		turnGPSOff();
	}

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

	@Override
	public void onBackPressed(){
		Intent i=new Intent(this, MainActivity.class);
		startActivity(i);
	}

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
			filename="ditrict";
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
}
