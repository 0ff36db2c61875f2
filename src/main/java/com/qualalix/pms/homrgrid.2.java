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
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Home screen activity. It routes the options menu to the other screens, pushes pending orders to
 * the server and keeps the last known GPS position with its geocoded address.
 */
@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {

    TextView txtAddress;
    LocationManager locationManager;
    double LONGITUDE;
    double LATITUDE;
    Location location;
    SQLiteDatabase db;

    String DB_NAME1;
    final Context context = this;
    Geocoder geocoder;
    SharedPreferences pref1;
    Progressbar pg;


    /**
     * Most entries that open or send firm data are refused when no company licence number is
     * stored, unless the operator is flagged as a demo operator. Screens that are opened are
     * started with finish(), so this activity does not stay on the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        boolean toreturn = true;
        // Preferences are read again on every menu tap, so a licence or demo flag saved by another
        // screen takes effect without restarting this activity.
        pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String companylicno = "";
        try {
            companylicno = pref1.getString("companylicno", "");
        } catch (Exception e) {
            toreturn = true;
        }
        // A missing "isdemooperator" key reads as false, so by default only a stored licence
        // number opens these entries.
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
                startActivity(intent);
                finish();
            }
            toreturn = true;
        }
        else if (id ==R.id.sale1)
        {
            // Sale and sale list are always refused, whatever the licence or demo state.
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
            // Entry, report and upload screens open without the licence check.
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
            finish();
            SharedPreferences.Editor edit = pref1.edit();
            edit.remove("refreshstock");
            edit.remove("refreshproduct");
            edit.remove("uploadorder");
            edit.remove("showstock");
            edit.remove("username");
            edit.remove("datafile");

            edit.commit();

            // MainActivity is started before the kill, so the app comes back on the login screen.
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
            ShowInputDialog(homrgrid.this, "Validate Licence", "Enter valid licence", "Validate", "Cancel", "VALIDATE LICENCE");
            toreturn = true;
        }
        else if (id ==R.id.oper1)
        {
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
                // "pagetype" = "1" tells SettingActivity it was opened from the home menu.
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
                // Refresh-all needs a stored licence number. Demo operators are refused.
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
                        // Sale, money, district and tax plan all fetch through the same server
                        // method with start index 0 and the same return flag. They differ only in
                        // table and data file name.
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

                        // Above API 11, AsyncTask.execute() runs tasks one after another, so the
                        // thread pool is used to run all eight downloads at once, in no fixed
                        // order. On older versions execute() already runs them in parallel.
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
                // Every entry that reaches this branch, including refresh-all, returns what the
                // base Activity reports rather than true.
                toreturn = super.onOptionsItemSelected(item);
            }
        }
        return toreturn;

    }


    /**
     * The coordinates from the update are stored first. initLocation() then replaces them with the
     * GPS provider's last known fix, if it has one.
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
        turnGPSOn();
    }
    @Override
    public void onProviderEnabled(String provider) {

    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }


    /**
     * Reads the last known GPS fix. With no fix the call returns null, the read throws, a toast
     * shows the error and LONGITUDE and LATITUDE keep their previous values.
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

    String addressList[];
    /**
     * Looks up to five addresses for the stored position, with address lines in English, and shows
     * them in txtAddress.
     */
    public void onShowLocation()
    {
        initLocation();
        geocoder = new Geocoder(this, Locale.ENGLISH);
        txtAddress = (TextView) findViewById(R.id.txtAddress);

        try {
            // The geocoder may return fewer than five results, or null. The loop bound checks both
            // the cap and the list size.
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
                    addressList[j] = strReturnedAddress.toString();
                    fulladdress = fulladdress + "\n";
                    // an empty first address ends the lookup
                    if (j == 0 && strReturnedAddress.toString().trim().length() == 0) {
                        txtAddress.setText(strReturnedAddress.toString());
                        return;
                    }
                    onShowLocation();
                }
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    String DB_PATH1;

    /**
     * Empties the local tables of the database file named in "datafile" (default "pmsapp1.db").
     * Each delete runs on its own with no transaction. If one fails, the tables already emptied
     * stay empty and "Record Not Cleared." is shown.
     */
    private void mpClearTable() {
        try{
            SharedPreferences pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            String datafilen="pmsapp1.db";
            datafilen = pref1.getString("datafile", "pmsapp1.db");

            DB_NAME1=datafilen;
            // The path is DB_PATH1 followed directly by the file name, so DB_PATH1 must end with a
            // separator or be empty.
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
     * Opens the configured database and starts mpGetConstr1 in the background. Any error here is
     * dropped silently.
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
     * Uses DB_NAME1 as last set by another method. It does not read the "datafile" preference
     * itself.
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

    private void uploadOrder2() {
        mpGetConstrForOrder m= new mpGetConstrForOrder();
        m.execute();
        return;
    }

    /**
     * Sends all rows of orderin as one string. Fields are joined with "::" and records with
     * "#::#". For example, two orders give "1::d1::P1::2::50::7#::#2::d2::P2::1::20::7". With an
     * empty table nothing is sent and no message is shown.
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
                    // One UploadOrder task carries every row at once, so the server gets the whole
                    // table in a single call.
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

    private void uploadOrderDet2() {
        mpGetConstrForOrderDet m= new mpGetConstrForOrderDet();
        m.execute();
        return;
    }

    /**
     * Same format as uploadOrder1, for the lines in orderindetail: serial number, product,
     * quantity, free, rate and amount.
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
     * Uploads only orders not yet marked uploaded, where uploaded is null or 0. Each order starts
     * its own UploadOrderToXML task together with its detail lines.
     */
    public void uploadOrderXML()
    {
        String ordddetail1,ordddetail1_ ;
        int curind=0;
        openDatabase();
        try {
            // A null tax, discount or net amount is sent as 0, so every record has nine fields.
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

                        // totcount is the index of the last order, not the count. With 3 pending
                        // orders totcount is "2" and curind goes 0, 1, 2, so a task can tell it is
                        // the last one when curind equals totcount.
                        String totcount = String.valueOf(resultSet.getCount()-1);
                        ordddetail1 = sno+"::" + sdate+"::"+pcode+"::"+noofitem+"::"+total+"::"+salespersonmo+"::"+tax+"::"+discount+"::"+netamount;
                        // The detail lines are read by serial number before the task starts, so
                        // each task carries its own order's lines.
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

                    // This toast appears only when the query found no pending orders.
                    Toast.makeText(this,"No Order found to upload.",Toast.LENGTH_SHORT).show();

                }
            }
        }
        catch (Exception ex)
        {
            Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
        }
    }
}
