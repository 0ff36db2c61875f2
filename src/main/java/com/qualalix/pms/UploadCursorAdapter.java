/*
 * Lists upload menu entries from a cursor. When the Upload Order or Upload Recipt entry is tapped,
 * it sends each order or money receipt not yet uploaded from a local SQLite file to a web service.
 * The tap handler set in bindView checks the stored firm licence or demo flag. uploadOrderXML or
 * uploadMreciptXML then query the pending rows, flatten each into a "::"-delimited string and
 * start one AsyncTask per row. Each task calls MpWeSCallForUpload off the UI thread and, on a TRUE
 * reply, marks its row uploaded through the shared db field and shows progress toasts.
 */
package com.qualalix.pms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForUpload;

import java.io.File;

/**
 * Keeps the ordinary column binding of the support SimpleCursorAdapter and adds only a click
 * handler per row.
 */
public class UploadCursorAdapter extends SimpleCursorAdapter {
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    /**
     * Connection shared by every method and both task classes; openDatabase and
     * mpGetParameterValue reassign it, and a task's onPostExecute writes through whichever handle
     * it holds at that moment.
     */
    SQLiteDatabase db;
    String url  = "";
    /**
     * Folder on external storage that holds the database; the file name in DB_NAME1 is appended to
     * it.
     */
    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator+"PMSDB"+File.separator;
    /**
     * Replaced in both constructors by the datafile preference, so this initial value is never
     * used for opening.
     */
    String DB_NAME1 = "pmsapp.db";
    /**
     * Full path built in the constructors; openDatabase builds the same string itself from
     * DB_PATH1 and DB_NAME1.
     */
    String DBNAME="";
    int flcount=0;
    int mflcount=0;
    /**
     * Context captured at construction and used for preferences, database opening and every toast,
     * including those raised from the inner tasks.
     */
    Context context1;
    SharedPreferences pref1;
    SharedPreferences.Editor edit1;

    public UploadCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        // Flag 0 asks the adapter not to register a content observer on the cursor.
        super(context, layout, c, from, to, 0);

        context1=context;
        pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Without a stored datafile value the adapter falls back to pmsapp1.db, so DBNAME becomes
        // the external storage path plus PMSDB/pmsapp1.db.
        String datafilen = pref1.getString("datafile", "pmsapp1.db");
        DB_NAME1=datafilen;
        DBNAME=DB_PATH1+DB_NAME1;

    }
    public UploadCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to,int flag) {
        // Same setup as the five-argument constructor, except the caller chooses the adapter
        // flags.
        super(context, layout, c, from, to,flag);

        context1=context;
        pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String datafilen = pref1.getString("datafile", "pmsapp1.db");
        DB_NAME1=datafilen;
        DBNAME=DB_PATH1+DB_NAME1;

    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {

        // Lets the base adapter fill the mapped columns first, so the text read below is this
        // row's label.
        super.bindView(view, context, cursor);

        TextView txtSettingtxt=(TextView)view.findViewById(R.id.txtSettingtxt);
        // Captured on each bind; because a recycled view gets a fresh listener here, the label
        // always matches the row currently shown.
        final String mnuText=txtSettingtxt.getText().toString().trim();

        txtSettingtxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Preferences are read again on each tap, so a licence or demo flag saved after
                // binding takes effect.
                pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String companylicno="";
                try
                {
                    companylicno=pref1.getString("companylicno", "");
                }
                catch (Exception ex)
                {}


                Boolean isDemoOperator=false;
                try
                {
                    // getBoolean throws if the key holds a non-boolean value; the catch keeps the
                    // default false.
                    isDemoOperator=pref1.getBoolean("isdemooperator", false);
                }
                catch (Exception ex)
                {}

                // Matching is case-insensitive on the trimmed label; any other label does nothing
                // when tapped.
                if (mnuText.toUpperCase().equals("UPLOAD ORDER")) {
                    // Blocks the upload only when no licence is stored and the operator is not a
                    // demo one; a demo operator may upload with an empty licence.
                    if (companylicno.equals("") && isDemoOperator==false)
                    {
                        Toast.makeText(context1,"Not a valid firm." , Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        Toast.makeText(context1, "Uploading Order" ,Toast.LENGTH_SHORT).show();
                        // Runs on the UI thread: the queries happen here, and only the network
                        // calls move to background tasks.
                        uploadOrderXML();
                    }

                } else if (mnuText.toUpperCase().equals("UPLOAD RECIPT")) {

                    // Same licence-or-demo gate as for orders, applied to receipts.
                    if (companylicno.equals("") && isDemoOperator==false)
                    {
                        Toast.makeText(context1,"Not a valid firm." , Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(context1, "Uploading Recipt" , Toast.LENGTH_SHORT).show();
                        uploadMreciptXML();
                    }
                }

            }
        });

    }

    /**
     * Shows a text-input dialog whose buttons only report the outcome with toasts; opttype,
     * compared case-insensitively, selects the messages, and any other opttype leaves both buttons
     * silent.
     */
    public void ShowInputDialog(final Context context,final  String title, final String msg, final String okbuttontext, final String cancelbuttontext, final String opttype)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        final EditText edittext = new EditText(context);
        alert.setMessage(msg);
        alert.setTitle(title);

        alert.setView(edittext);

        alert.setPositiveButton(okbuttontext, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                if (opttype.toUpperCase().equals("VALIDATE LICENCE"))
                {
                    // Whitespace-only input counts as empty because of trim.
                    if (!edittext.getText().toString().trim().equals(""))
                    {
                        Toast.makeText(context1,"Validating....", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(context1,"License no should not be empty." , Toast.LENGTH_SHORT).show();
                    }
                }

                // A separate if rather than an else-if, but opttype can equal at most one of the
                // two values, so only one branch acts.
                if (opttype.toUpperCase().equals("VALIDATE OPERATOR"))
                {

                    if (!edittext.getText().toString().trim().equals(""))
                    {
                        Toast.makeText(context1,"Refreshing operator..", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(context1,"Operator id should not be empty." , Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });

        alert.setNegativeButton(cancelbuttontext, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Cancel messages follow the same opttype choice as the OK button.
                if (opttype.toUpperCase().equals("VALIDATE LICENCE"))
                {
                    Toast.makeText(context1,"Validation of firm canceled." , Toast.LENGTH_SHORT).show();
                }

                if (opttype.toUpperCase().equals("VALIDATE OPERATOR"))
                {
                    Toast.makeText(context1,"Validation of operator canceled." , Toast.LENGTH_SHORT).show();
                }
            }
        });

        alert.show();

    }


    public void uploadOrderXML(){

        // Replaces the shared db connection before querying.
        openDatabase();

        try
        {


            // Selects every order header whose uploaded flag is null or 0; tax, discount and
            // netamount default to 0 when null, and the other columns are read as stored.
            String  mpstr="select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno,ifnull(tax,0) as  [tax],ifnull(discount,0) as  [discount],ifnull(netamount,0) as  [netamount] from orderin  where ifnull(uploaded,0)=0";

            Cursor resultSet = db.rawQuery(mpstr,null);

            // Zero-based position of the current row, passed to the task for its progress toasts.
            int curind=0;

            if(!resultSet.isClosed()){
                // An empty result only shows a toast, and no task is started.
                if(resultSet.getCount()>0) {
                    resultSet.moveToFirst();

                    while ((!resultSet.isAfterLast())) {


                        String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
                        String sdate=resultSet.getString(resultSet.getColumnIndex("sdate"));
                        String pcode=resultSet.getString(resultSet.getColumnIndex("pcode"));
                        String noofitem=resultSet.getString(resultSet.getColumnIndex("noofitem"));
                        String total=resultSet.getString(resultSet.getColumnIndex("total"));
                        String salespersonmo=resultSet.getString(resultSet.getColumnIndex("salespersonno"));

                        String tax=resultSet.getString(resultSet.getColumnIndex("tax"));
                        String discount=resultSet.getString(resultSet.getColumnIndex("discount"));
                        String netamount=resultSet.getString(resultSet.getColumnIndex("netamount"));


                        // Index of the last row: with 3 pending orders totcount is "2", and curind
                        // runs 0, 1, 2.
                        String totcount=String.valueOf(resultSet.getCount()-1);

                        // Nine header fields in fixed order. A SQL NULL in a column not wrapped by
                        // ifnull becomes the text null here, because Java concatenation renders a
                        // null String that way.
                        String ordddetail1= sno +"::"+sdate +"::"+ pcode+"::"+noofitem +"::"+total +"::"+salespersonmo +"::"+tax +"::"+discount +"::"+netamount;

                        // Fetched on the UI thread before the task starts; an order with no detail
                        // rows sends an empty string.
                        String ordddetail1_=mpGetOrderDet(sno);

                        try{
                            // Read once per order; the task parses it as an integer before the web
                            // call.
                            String calrateonscheme=mpGetParameterValue("CALRATESCHEME");
                            UploadOrderToXML task = new UploadOrderToXML(ordddetail1,ordddetail1_,sno,String.valueOf(curind),totcount,calrateonscheme);
                            // Each pending order gets its own task. AsyncTask.execute queues them
                            // on the default serial executor, so they run one after another and
                            // their onPostExecute toasts follow curind order.
                            task.execute(new String[0]);
                        }
                        catch (Exception ex)
                        {
                            // A failure to start one task is reported, and the loop moves on to
                            // the next order.
                            Toast.makeText(context1,ex.toString(), Toast.LENGTH_SHORT).show();
                        }

                        // Advances the position and the cursor together, so curind stays equal to
                        // the row's position.
                        curind++;
                        resultSet.moveToNext();

                    }

                }
                else {
                    Toast.makeText(context1, "No Order found to upload.", Toast.LENGTH_SHORT).show();
                }
            }

        }
        catch (Exception ex1)
        {
            // Any query or cursor error ends the whole loop; tasks already started still run.
            Toast.makeText(context1,ex1.toString(), Toast.LENGTH_SHORT).show();
        }


    }

    // Detail rows are joined as "::"-separated fields, rows separated by "#::#".
    public String  mpGetOrderDet(String sno1){
        // Starts empty so that the first detail line is written without the row separator.
        String ordddetail1="";
        // Reopens and replaces the shared connection, even when the caller has just opened one.
        openDatabase();

        try
        {
            // Every detail line of one order; all columns except sno, pno1, quantity, free, rate
            // and amount fall back to 0 or '' when null.
            String  mpstr="select serialno as sno,pno_one as pno1,quantity,[free], rate,amount,ifnull(batchno,'') as batchno,ifnull(mrp,0) as mrp ,ifnull([tax],0) as [tax],ifnull(discount,0) as [discount],ifnull([taxplan],0) as [taxplan],  ifnull(netamountt,0) as netamount,ifnull(discountper,0) as discountper,ifnull(taxper,0) as taxper  ,ifnull(scheme,'') as scheme  from orderindetail where serialno=?";

            // The serial number is bound as a parameter rather than spliced into the SQL text.
            Cursor resultSet = db.rawQuery(mpstr, new String[]{String.valueOf(sno1)});

            if (!resultSet.isClosed()) {
                if (resultSet.getCount() > 0) {
                    resultSet.moveToFirst();

                    while ((!resultSet.isAfterLast())) {


                        String sno = resultSet.getString(resultSet.getColumnIndex("sno"));
                        String pno1 = resultSet.getString(resultSet.getColumnIndex("pno1"));
                        String quantity = resultSet.getString(resultSet.getColumnIndex("quantity"));
                        String free = resultSet.getString(resultSet.getColumnIndex("free"));
                        String rate = resultSet.getString(resultSet.getColumnIndex("rate"));
                        String amount = resultSet.getString(resultSet.getColumnIndex("amount"));
                        String batchno = resultSet.getString(resultSet.getColumnIndex("batchno"));
                        String mrp = resultSet.getString(resultSet.getColumnIndex("mrp"));

                        String tax=resultSet.getString(resultSet.getColumnIndex("tax"));
                        String discount=resultSet.getString(resultSet.getColumnIndex("discount"));
                        String taxplan=resultSet.getString(resultSet.getColumnIndex("taxplan"));
                        String netamount=resultSet.getString(resultSet.getColumnIndex("netamount"));
                        String discountper=resultSet.getString(resultSet.getColumnIndex("discountper"));
                        String taxper=resultSet.getString(resultSet.getColumnIndex("taxper"));
                        String scheme=resultSet.getString(resultSet.getColumnIndex("scheme"));


                        // Each line has 15 fields, so two detail lines give
                        // "line1fields#::#line2fields", with 14 "::" inside each line.
                        if (ordddetail1 != "") {
                            ordddetail1 = ordddetail1 + "#::#" + sno + "::" + pno1 + "::" + quantity +"::" + free +"::" + rate +"::" + amount + "::" + batchno + "::" + mrp+ "::" + tax + "::" + discount + "::" + taxplan+ "::" + netamount+ "::" + discountper+ "::" + taxper+ "::" + scheme;

                        } else {
                            ordddetail1 = sno + "::" + pno1 + "::" + quantity +"::" + free +"::" + rate +"::" + amount + "::" + batchno + "::" + mrp+ "::" + tax + "::" + discount + "::" + taxplan+ "::" + netamount+ "::" + discountper+ "::" + taxper+ "::" + scheme;

                        }

                        resultSet.moveToNext();

                    }
                }
                // Returned here whenever the cursor is open, as "" when the order has no detail
                // rows; the final return serves only a closed cursor or an exception.
                return ordddetail1;
            }


        }
        catch (Exception ex1)
        {
            // The error is shown, and the order goes out with an empty detail string instead of
            // stopping the caller's loop.
            Toast.makeText(context1,ex1.toString(), Toast.LENGTH_SHORT).show();

            ordddetail1="";
        }


        return ordddetail1;
    }


    /**
     * Builds a six-field header per pending order and starts the five-argument task, which leaves
     * calrateonscheme at its empty default.
     */
    public void uploadOrderXML_201016(){

        openDatabase();

        try
        {

            // Same pending filter as uploadOrderXML, but without the tax, discount and net amount
            // columns.
            String  mpstr="select serialno as sno,[date] as sdate,pcode,noofitem,[total],salespersonno from orderin  where ifnull(uploaded,0)=0";


            Cursor resultSet = db.rawQuery(mpstr,null);

            int curind=0;

            if(!resultSet.isClosed()){
                if(resultSet.getCount()>0) {
                    resultSet.moveToFirst();

                    while ((!resultSet.isAfterLast())) {
                        String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
                        String sdate=resultSet.getString(resultSet.getColumnIndex("sdate"));
                        String pcode=resultSet.getString(resultSet.getColumnIndex("pcode"));
                        String noofitem=resultSet.getString(resultSet.getColumnIndex("noofitem"));
                        String total=resultSet.getString(resultSet.getColumnIndex("total"));
                        String salespersonmo=resultSet.getString(resultSet.getColumnIndex("salespersonno"));

                        // Same last-index rule: 4 pending rows give totcount "3".
                        String totcount=String.valueOf(resultSet.getCount()-1);

                        String ordddetail1= sno +"::"+sdate +"::"+ pcode+"::"+noofitem +"::"+total +"::"+salespersonmo;

                        // Uses mpGetOrderDet, so detail lines carry 15 fields each even though the
                        // header has six.
                        String ordddetail1_=mpGetOrderDet(sno);

                        try{
                            UploadOrderToXML task = new UploadOrderToXML(ordddetail1,ordddetail1_,sno,String.valueOf(curind),totcount);
                            task.execute(new String[0]);
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(context1,ex.toString(), Toast.LENGTH_SHORT).show();
                        }

                        curind++;
                        resultSet.moveToNext();

                    }

                }
                else {

                    Toast.makeText(context1, "No Order found to upload.", Toast.LENGTH_SHORT).show();
                }
            }

        }
        catch (Exception ex1)
        {
            Toast.makeText(context1,ex1.toString(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Detail builder with 8 fields per line (sno, product, quantity, free, rate, amount, batch and
     * mrp), joined the same way as mpGetOrderDet.
     */
    public String  mpGetOrderDet_201016(String sno1){
        String ordddetail1="";
        openDatabase();

        try
        {
            // Only batchno and mrp get defaults when null; the other columns are read as stored.
            String  mpstr="select serialno as sno,pno_one as pno1,quantity,[free],rate,amount,ifnull(batchno,'') as batchno,ifnull(mrp,0) as mrp from orderindetail where serialno=?";

            Cursor resultSet = db.rawQuery(mpstr, new String[]{String.valueOf(sno1)});

            if (!resultSet.isClosed()) {
                if (resultSet.getCount() > 0) {
                    resultSet.moveToFirst();

                    while ((!resultSet.isAfterLast())) {


                        String sno = resultSet.getString(resultSet.getColumnIndex("sno"));
                        String pno1 = resultSet.getString(resultSet.getColumnIndex("pno1"));
                        String quantity = resultSet.getString(resultSet.getColumnIndex("quantity"));
                        String free = resultSet.getString(resultSet.getColumnIndex("free"));
                        String rate = resultSet.getString(resultSet.getColumnIndex("rate"));
                        String amount = resultSet.getString(resultSet.getColumnIndex("amount"));
                        String batchno = resultSet.getString(resultSet.getColumnIndex("batchno"));
                        String mrp = resultSet.getString(resultSet.getColumnIndex("mrp"));


                        if (ordddetail1 != "") {
                            ordddetail1 = ordddetail1 + "#::#" + sno + "::" + pno1 + "::" + quantity +"::" + free +"::" + rate +"::" + amount + "::" + batchno + "::" + mrp;
                        } else {
                            ordddetail1 = sno + "::" + pno1 + "::" + quantity +"::" + free +"::" + rate +"::" + amount + "::" + batchno + "::" + mrp;
                        }

                        resultSet.moveToNext();

                    }
                }
                // Returns "" for an order without detail rows, like mpGetOrderDet.
                return ordddetail1;
            }


        }
        catch (Exception ex1)
        {
            Toast.makeText(context1,ex1.toString(), Toast.LENGTH_SHORT).show();

            ordddetail1="";
        }


        return ordddetail1;
    }


    private void openDatabase() {
        // Opens, or creates if needed, the file at DB_PATH1 plus DB_NAME1, and stores the handle
        // in the shared db field for the queries that follow.
        db = context1.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
    }

    private SQLiteDatabase closeDatabase() {
        db = closeDatabase();
        return db;
    }

    public void uploadMreciptXML(){
        // Replaces the shared db connection before the receipt query.
        openDatabase();
        try
        {

            // Pending receipts (uploaded null or 0), newest first. The integer cast sorts sno
            // numerically, so "10" comes before "9" in this descending order. Nullable text fields
            // default to ''.
            String  mpstr="select mr.sno as sno,mr.mno,mr.mdate as mdate ,mr.pcode,  mr.modeofpayment,mr.amount,ifnull(mr.chequeddno,'') as chequeddno,ifnull(chequedddate,'') as chequedddate, ifnull(mr.remarks,'') as remarks,ifnull(cast(mr.uploaded as integer),0) as uploaded,ifnull(mr.adjlist,'') as adjlist,ifnull(mr.adjamt,'') as adjamt from mrecipt as mr left outer join party as p on p.pcode=mr.pcode where ifnull(mr.uploaded,0)=0 order by cast(mr.sno as integer) desc";

            Cursor resultSet = db.rawQuery(mpstr,null);

            // Zero-based row position, as in uploadOrderXML.
            int curind=0;

            if(!resultSet.isClosed()){
                if(resultSet.getCount()>0) {
                    resultSet.moveToFirst();

                    while ((!resultSet.isAfterLast())) {

                        String sno=resultSet.getString(resultSet.getColumnIndex("sno"));
                        String mno=resultSet.getString(resultSet.getColumnIndex("mno"));
                        String mdate=resultSet.getString(resultSet.getColumnIndex("mdate"));
                        String pcode=resultSet.getString(resultSet.getColumnIndex("pcode"));

                        String modeofpayment=resultSet.getString(resultSet.getColumnIndex("modeofpayment"));
                        String amount=resultSet.getString(resultSet.getColumnIndex("amount"));
                        String chequeddno=resultSet.getString(resultSet.getColumnIndex("chequeddno"));
                        String chequedddate=resultSet.getString(resultSet.getColumnIndex("chequedddate"));
                        String remarks=resultSet.getString(resultSet.getColumnIndex("remarks"));
                        // Read from preferences for each row; defaults to "0" when no user code is
                        // stored.
                        String usercode=pref1.getString("usercode", "0");
                        String adjlist=resultSet.getString(resultSet.getColumnIndex("adjlist"));
                        String adjamt=resultSet.getString(resultSet.getColumnIndex("adjamt"));

                        // Last-row index, e.g. "0" when a single receipt is pending.
                        String totcount=String.valueOf(resultSet.getCount()-1);

                        // Eleven fields starting with mno, not sno; sno travels separately so the
                        // task can mark the right row.
                        String mreciptdetail1= mno +"::"+mdate +"::"+pcode +"::"+modeofpayment +"::"+chequeddno +"::"+chequedddate +"::"+amount+"::"+ remarks+"::"+usercode+"::"+ adjlist+"::"+ adjamt;

                        try{
                            // One task per receipt, queued on the same serial executor as the
                            // order tasks.
                            UploadMreciptToXML task = new UploadMreciptToXML(mreciptdetail1,sno,String.valueOf(curind),totcount);

                            task.execute(new String[0]);
                        }
                        catch (Exception ex)
                        {
                            Toast.makeText(context1,ex.toString(), Toast.LENGTH_SHORT).show();
                        }
                        curind++;
                        resultSet.moveToNext();

                    }
                }
                else{
                    // An empty result only shows this toast, and no task is started.
                    Toast.makeText(context1,"No Recipt found to upload." , Toast.LENGTH_SHORT).show();
                }
            }


        }
        catch (Exception ex1)
        {
            Toast.makeText(context1,ex1.toString(), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Looks up a setting by name in parameter2 and returns FieldValue1 of the first match, or "0"
     * when no row matches.
     */
    public String mpGetParameterValue(String FieldName1){
        String multiproduct="0";

        String mpstr="select * from parameter2 where upper(FieldName1)=?";

        try
        {
            // A failure to open is swallowed, so db keeps the previous connection and the query
            // below runs on it.
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
        }
        catch (Exception ex)
        {

        }

        // FieldName1 is upper-cased and compared with upper(FieldName1), so "calratescheme" and
        // "CALRATESCHEME" find the same row.
        Cursor c = db.rawQuery(mpstr, new String[]{FieldName1.toUpperCase()});



        if (!c.equals(null) && (c.getCount()>0))
        {
            c.moveToFirst();
            // A NULL FieldValue1 comes back as null, not as the "0" default.
            multiproduct=c.getString(c.getColumnIndex("FieldValue1"));
        }


        return multiproduct;
    }







    /**
     * Uploads one flattened receipt in the background, then, back on the UI thread, marks it
     * uploaded and reports progress. The constructors set the fields before execute;
     * doInBackground and onPostExecute read them.
     */
    public class  UploadMreciptToXML extends AsyncTask<String, Void, Void> {

        String up_St ="";

        String mdetail1="";
        /**
         * Server reply or exception text, written in doInBackground and read in onPostExecute.
         */
        String mrpt_xml="";
        String sno="";
        /**
         * String forms of curind and totcount from uploadMreciptXML, parsed as integers in
         * onPostExecute.
         */
        String currentind="";
        String totalcount="";

        public String TAG ="PmsUpload";

        /**
         * Leaves sno empty, so a TRUE reply updates no row.
         */
        private UploadMreciptToXML(String mdetail){
            mdetail1=mdetail;
        }
        private UploadMreciptToXML(String mdetail,String sno1){
            mdetail1=mdetail;
            sno=sno1;
        }

        /**
         * Form used by uploadMreciptXML, carrying the row key and its position for progress
         * toasts.
         */
        private UploadMreciptToXML(String mdetail,String sno1,String curind,String totcount){
            mdetail1=mdetail;
            sno=sno1;
            currentind=curind;
            totalcount=totcount;
        }

        protected void onPreExecute()
        {
            Log.i(TAG, "onPreExecute");
        }

        protected Void doInBackground(String... params) {

            Log.i(TAG, "doInBackground");

            try {
                // The licence is read again on the worker thread; an empty licence is still sent
                // when a demo operator started the upload.
                String companylicno=context1.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).getString("companylicno","");

                try{
                    MpWeSCallForUpload com1 = new MpWeSCallForUpload();
                    // The method name string selects the server operation; the reply is kept as
                    // text for onPostExecute.
                    mrpt_xml= com1.mpUploadMreciptToServerXML("mpUploadMoneyreciptToXML_051116", companylicno, mdetail1);
                }
                catch (Exception ex1)
                {
                    // Any failure is stored as its text, which onPostExecute then shows
                    // upper-cased.
                    mrpt_xml=ex1.toString();
                }

            } catch (Exception ex) {
                mrpt_xml=ex.toString();
            }
            // Returns null because the result travels through mrpt_xml, not the Void result.
            return null;
        }

        protected void onPostExecute(Void result)
        {
            Log.i(TAG, "onPostExecute");

            try
            {
                // Replies are compared case-insensitively: "true", "TRUE" and "True" all count as
                // success.
                if(mrpt_xml.toUpperCase().equals("SERVER NOT RESPONDING.")) {
                    Toast.makeText(context1, mrpt_xml.toUpperCase() , Toast.LENGTH_SHORT).show();
                }
                else if (mrpt_xml.toUpperCase().equals("FALSE"))
                {
                    Toast.makeText(context1,"Recipt not uploaded." , Toast.LENGTH_SHORT).show();
                }
                else if (mrpt_xml.toUpperCase().equals("TRUE"))
                {

                    // An empty sno skips the update, as happens for tasks built without a row key.
                    if(!sno.equals(""))
                    {

                        // Setting the flag to 1 drops the receipt from the pending query's
                        // ifnull(uploaded,0)=0 filter; errors from the update are ignored and the
                        // progress toasts still show.
                        String mpstr= "update mrecipt set uploaded=1 where Sno=?";
                        try{
                            db.execSQL(mpstr, new Object[]{sno});

                        }
                        catch (Exception ex)
                        {
                        }
                    }


                    // Example with totalcount "2": tasks 0 and 1 show Uploading..(1) and
                    // Uploading..(2); task 2 shows Uploading..(3), then "3 Recipt uploaded
                    // successfully".
                    if(Integer.parseInt(currentind)<Integer.parseInt(totalcount))
                    {
                        Toast.makeText(context1,"Uploading..("+String.valueOf(Integer.parseInt(currentind)+1)+")", Toast.LENGTH_SHORT).show();

                    }
                    else if (Integer.parseInt(currentind)==Integer.parseInt(totalcount))
                    {
                        Toast.makeText(context1,"Uploading..("+String.valueOf(Integer.parseInt(currentind)+1)+")", Toast.LENGTH_SHORT).show();

                        // The count is totalcount plus one, the number of rows the query returned,
                        // e.g. "3" for totalcount "2".
                        Toast.makeText(context1,String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully." , Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Reached only when currentind is larger than totalcount.
                        Toast.makeText(context1,String.valueOf(Integer.parseInt(totalcount)+1) +" Recipt uploaded successfully." , Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    // Any other reply, such as stored exception text, is shown as is in upper
                    // case.
                    Toast.makeText(context1,mrpt_xml.toUpperCase() , Toast.LENGTH_SHORT).show();
                }

            }
            catch (Exception ex)
            {
                // Also catches the NumberFormatException from parsing an empty currentind or
                // totalcount.
                Toast.makeText(context1,ex.toString() , Toast.LENGTH_SHORT).show();
            }



        }

        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG, "onProgressUpdate");
        }
    }


    /**
     * Uploads one order header with its detail lines in the background, then marks the order and
     * reports progress the same way as UploadMreciptToXML does for receipts.
     */
    public class  UploadOrderToXML extends AsyncTask<String, Void, Void> {

        String up_St ="";

        String ordddetail1="";
        /**
         * Detail lines from mpGetOrderDet, sent alongside the header string.
         */
        String ordddetail1_="";
        String sno="";
        String currentind="";
        String totalcount="";
        /**
         * Setting text read from CALRATESCHEME, parsed to int for the web call.
         */
        String calrateonscheme="";
        /**
         * Server reply or exception text, filled in doInBackground and read in onPostExecute.
         */
        String ord_xml="";
        public String TAG ="PmsUpload";

        private UploadOrderToXML(String ordddetail,String ordddetail_){
            ordddetail1=ordddetail;
            ordddetail1_=ordddetail_;
        }
        private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1){
            ordddetail1=ordddetail;
            ordddetail1_=ordddetail_;
            sno=sno1;
        }

        private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1,String curind,String totcount){
            ordddetail1=ordddetail;
            ordddetail1_=ordddetail_;
            sno=sno1;
            currentind=curind;
            totalcount=totcount;
        }

        /**
         * Form used by uploadOrderXML; it is the only constructor that sets calrateonscheme.
         */
        private UploadOrderToXML(String ordddetail,String ordddetail_,String sno1,String curind,String totcount,String calrateonscheme1){
            ordddetail1=ordddetail;
            ordddetail1_=ordddetail_;
            sno=sno1;
            currentind=curind;
            totalcount=totcount;
            calrateonscheme=calrateonscheme1;
        }

        protected void onPreExecute()
        {
            Log.i(TAG, "onPreExecute");
        }

        protected Void doInBackground(String... params) {

            Log.i(TAG, "doInBackground");

            try {

                // The licence is read again on the worker thread, as in the receipt task.
                String companylicno=context1.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).getString("companylicno","");

                try{
                    MpWeSCallForUpload com1 = new MpWeSCallForUpload();
                    // Integer.parseInt throws NumberFormatException for a non-numeric or null
                    // setting. The inner catch then stores the exception text, which is shown as a
                    // toast, and the row is not marked.
                    ord_xml = com1.mpUploadOrderToServerXMLOpt("mpUploadOrderToXMLWithBatchAndTaxdiscountScheme", companylicno, ordddetail1,ordddetail1_,Integer.parseInt(calrateonscheme));

                }
                catch (Exception ex1)
                {
                    ord_xml=ex1.toString();
                }

            } catch (Exception ex) {
                ord_xml=ex.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            Log.i(TAG, "onPostExecute");

            try
            {
                if(ord_xml.toUpperCase().equals("SERVER NOT RESPONDING.")) {
                    Toast.makeText(context1, ord_xml.toUpperCase() , Toast.LENGTH_SHORT).show();
                }
                else if (ord_xml.toUpperCase().equals("FALSE"))
                {
                    Toast.makeText(context1," Order not uploaded." , Toast.LENGTH_SHORT).show();
                }
                else if (ord_xml.toUpperCase().equals("TRUE"))
                {
                    if (!sno.equals("")) {
                        // Increments rather than sets, so a null flag becomes 1 and the order
                        // leaves the pending filter used by uploadOrderXML; update errors are
                        // ignored.
                        String mpstr = "update orderin set uploaded=ifnull(uploaded,0) +1 where serialno=?";
                        try {
                            db.execSQL(mpstr, new Object[]{sno});

                        } catch (Exception ex) {
                        }
                    }


                    // Same progress rule as receipts: with totalcount "1", task 0 shows
                    // Uploading..(1), and task 1 shows Uploading..(2), then "2 Order uploaded
                    // successfully".
                    if(Integer.parseInt(currentind)<Integer.parseInt(totalcount))
                    {
                        Toast.makeText(context1,"Uploading..("+String.valueOf(Integer.parseInt(currentind)+1)+")", Toast.LENGTH_SHORT).show();

                    }
                    else if (Integer.parseInt(currentind)==Integer.parseInt(totalcount))
                    {
                        Toast.makeText(context1,"Uploading..("+String.valueOf(Integer.parseInt(currentind)+1)+")", Toast.LENGTH_SHORT).show();

                        Toast.makeText(context1,String.valueOf(Integer.parseInt(totalcount)+1) +" Order uploaded successfully." , Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Reached only when currentind is larger than totalcount.
                        Toast.makeText(context1,String.valueOf(Integer.parseInt(totalcount)+1)+"Order uploaded successfully." , Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Any other reply, including stored exception text, is shown upper-cased.
                    Toast.makeText(context1,ord_xml.toUpperCase() , Toast.LENGTH_SHORT).show();
                }

            }
            catch (Exception ex)
            {
                // Also catches the NumberFormatException from parsing an empty currentind or
                // totalcount.
                Toast.makeText(context1,ex.toString() , Toast.LENGTH_SHORT).show();
            }

        }

        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG, "onProgressUpdate");
        }
    }



}
