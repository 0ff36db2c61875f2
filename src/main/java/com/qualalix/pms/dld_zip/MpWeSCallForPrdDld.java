/*
 * Downloads a zipped SQLite database for each named table from a web folder, unpacks it, and
 * merges its rows into the local database held in db. Control passes from mpDownload or
 * mpDownloadAll to DownloadTask, then to UnZip, then to mpUpdateDb, which starts the AsyncTask
 * that matches the table name. Each task reads the downloaded file and writes its rows through the
 * shared db handle. Rows travel as "COLUMN_#_value" entries joined by "::", which
 * mpPrepareInsertQuery and mpPrepareUpdateQueryForStockAndProduct turn into SQL. When a statement
 * fails, mpCheckAndAddFieldAll adds the missing columns before a single retry, and the pg dialog
 * is dismissed by whichever step ends the chain.
 */
package com.qualalix.pms.dld_zip;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.qualalix.pms.Progressbar;

import java.io.File;
import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

/**
 * Each instance owns one local database handle (db) and one dialog helper (pg). Every nested task
 * created from an instance writes through that handle and dismisses that dialog, so tasks started
 * together by mpDownloadAll all act on this shared state rather than on copies of their own.
 */
public class MpWeSCallForPrdDld
{
    /**
     * Assigned only in SetEnvelope, as a SOAP 1.1 envelope; the zip download and merge path in
     * this class does not read it.
     */
    SoapSerializationEnvelope envelope ;
    /**
     * Endpoint handed to AndroidHttpTransport in SetEnvelope; the zip downloads build their
     * addresses from weburl instead, so changing this value does not affect them.
     */
    private String url = "http://www.vendor-host.example/pmsWebService.asmx" ;
    String namespace = "http://tempuri.org/" , SOAP_ACTION ;
    AndroidHttpTransport androidHttpTransport  ;
    Context context ;
    SharedPreferences.Editor edit , edit1 ;
    /**
     * pref and pref1 are both opened on the same "MyPrefs" store in the constructor, so they see
     * the same values; the download methods read companylicno through pref1.
     */
    SharedPreferences pref=null, pref1=null ;
    /**
     * SetEnvelope wraps whatever request holds at the moment it is called, so request has to be
     * assigned before that call; it starts as null.
     */
    SoapObject request = null , objMessages = null ;
    /**
     * Base address for the zip downloads. The constructor replaces this empty default, and
     * mpDownload and mpDownloadAll append the "/db/clouddrive/<licence>/upload/<zip>" path to it.
     */
    private String weburl = "" ;
    /**
     * Shared dialog helper: mpDownload shows it before starting a download, and DownloadTask,
     * UnZip, mpUpdateDb and every update task call mpDismissDialog wherever their part of the
     * chain ends or fails, so each exit path must keep that call.
     */
    Progressbar pg ;
    /**
     * Evaluated once per instance while the field initialisers run, before the constructor body.
     * It ends with a separator so a bare file name can be appended directly, giving <external
     * storage>/PMSDB/<name>.
     */
    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "PMSDB" + File.separator ;
    /**
     * Only an initial value: the constructor overwrites it with the "datafile" preference before
     * the database is opened, so the constructor does not open a file under this name.
     */
    String DB_NAME1 = "pmsapp.db" ;
    /**
     * Local database opened read-write by the constructor. Every update task queries and writes
     * it, and mpCheckAndAddField alters its tables when a downloaded row carries a column the
     * local table lacks.
     */
    SQLiteDatabase db ;
    /**
     * Full path of the local database, assembled in the constructor from DB_PATH1 and DB_NAME1
     * after the preference lookup.
     */
    String DBNAME = "" ;

    /**
     * Order matters here: DB_NAME1 is replaced from preferences before DBNAME is built and before
     * openOrCreateDatabase runs, so the local file opened is the one named by "datafile", or
     * pmsapp1.db when that preference has never been stored.
     */
    public MpWeSCallForPrdDld(Context ctx)
    {
        // Base address for downloads; it already ends with a slash, and the download methods add
        // their own path after it.
        weburl = "http://www.vendor-host.example/" ;
        context = ctx ;
        pref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE) ;
        pref1 = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE) ;
        // The dialog helper is created once here and reused by every download and merge this
        // instance starts, so all of them show and dismiss the same dialog.
        pg = new Progressbar(context) ;

        // Reads the data file name from the same "MyPrefs" store; with no stored value the default
        // pmsapp1.db is used.
        String datafilen = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("datafile", "pmsapp1.db") ;
        DB_NAME1 = datafilen ;
        DBNAME = DB_PATH1+DB_NAME1 ;
        // Context.openOrCreateDatabase receives an absolute path here, so the file lives under
        // external storage rather than in the app's private database folder; the handle is kept in
        // db for all later merges.
        db = context.openOrCreateDatabase(DB_PATH1+DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null) ;

    }
    /**
     * Prepares ksoap2 state for a web-service call: a SOAP 1.1 envelope carrying request, with the
     * dotNet flag set for .NET-style services, and an AndroidHttpTransport aimed at url with debug
     * enabled so request and response dumps are kept. Any exception is only printed to standard
     * output; fields assigned before the failing step keep their new values and the rest keep
     * their old ones.
     */
    protected void SetEnvelope()
    {
        try
        {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11) ;
            envelope.dotNet=true ;
            envelope.setOutputSoapObject(request) ;
            androidHttpTransport = new AndroidHttpTransport(url) ;
            androidHttpTransport.debug = true ;
        }
        catch (Exception e)
        {
            System.out.println("Soap Exception---->>>"+ e.toString());
        }
    }
    /**
     * Starts the download chain for one table: it builds the zip address and the local DLD folder,
     * shows the dialog, and launches DownloadTask. Everything after that, including the database
     * merge, happens asynchronously, so this method returns before any data has arrived. tablename
     * is carried through to mpUpdateDb to choose the merge task, while dbzipname only names the
     * file on the server.
     */
    public void mpDownload(String tablename , String dbfolder , String dbzipname)
    {
        try{
            String fileURL = weburl + "/db/clouddrive";
            String dldpath = "DLD";
            // companylicno selects the per-company folder on the server; with no stored value it
            // is empty and the address becomes ".../clouddrive//upload/<zip>".
            String companylicno = pref1.getString("companylicno", "");
            // The test is case-insensitive and uses contains rather than a suffix check: "stock"
            // becomes "stock.zip", while "Stock.ZIP" or any name containing ".zip" anywhere is
            // left unchanged.
            if(!dbzipname.toUpperCase().contains(".ZIP"))
            {
                dbzipname +=".zip";
            }
            // Worked example: licence folder L1 and dbzipname "stock" give weburl +
            // "/db/clouddrive/L1/upload/stock.zip".
            fileURL += "/" + companylicno + "/upload/" + dbzipname ;

            // Downloads land in <external storage>/<dbfolder>/DLD/; the trailing separator lets a
            // downloaded file name be appended directly.
            String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + dbfolder + File.separator + dldpath + File.separator ;

            File file = new File(saveDir);
            // mkdirs creates every missing parent folder and returns false without an exception
            // when the folder already exists, which is why its result can be left unchecked on
            // repeat downloads.
            file.mkdirs() ;

            // The task keeps tablename so that, after download and unzip, mpUpdateDb can pick the
            // merge task for it.
            DownloadTask downloadTask = new DownloadTask(fileURL, saveDir,tablename);
            // The dialog is shown before the task starts so that whichever later step ends the
            // chain (DownloadTask, UnZip, mpUpdateDb or an update task) has an open dialog to
            // dismiss.
            pg.mpShowDialog() ;
            // From API 11, AsyncTask.execute runs tasks one at a time on a serial executor;
            // THREAD_POOL_EXECUTOR lets this download run alongside other tasks instead of queuing
            // behind them. API 11 itself and older devices take the execute() branch.
            if (Build.VERSION.SDK_INT > 11) {
                downloadTask.executeOnExecutor(DownloadTask.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                downloadTask.execute() ;
            }
        }
        catch (Exception ex)
        {
            // Reached only for failures while setting up, such as a null dbzipname; the dialog is
            // dismissed here because no task was started that would do it.
            Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show() ;
            pg.mpDismissDialog() ;
        }
    }

    /**
     * Downloads several tables at once from a comma-separated list such as "product,stock", using
     * each entry both as the table name and as the zip name. Unlike mpDownload it does not show
     * the dialog, and a list with no comma, for example just "product", starts nothing at all.
     * Entries are not trimmed, so " stock" keeps its leading space in the address and in the name
     * later matched by mpUpdateDb.
     */
    public void mpDownloadAll(String dbfolder , String flname)
    {
        try{
            String dldpath = "DLD";
            String companylicno = pref1.getString("companylicno", "");
            if(flname.contains(","))
            {
                // String.split drops trailing empty entries, so "product,stock," yields two names;
                // an empty entry in the middle, as in "product,,stock", still yields an empty name
                // that is downloaded as ".zip".
                String[] flnm = flname.split(",") ;
                for(int i = 0 ; i <= flnm.length - 1 ; i++)
                {
                    String fileURL = weburl + "/db/clouddrive";
                    // The same entry feeds both the table name and the zip name; only the zip name
                    // gets the .zip suffix added.
                    String tablename = flnm[i] ;
                    String dbzipname = flnm[i] ;
                    if(!dbzipname.toUpperCase().contains(".ZIP"))
                    {
                        dbzipname +=".zip";
                    }
                    fileURL += "/" + companylicno + "/upload/" + dbzipname ;

                    // Every entry shares the same DLD folder, so parallel downloads of different
                    // tables write side by side in one directory.
                    String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + dbfolder + File.separator + dldpath + File.separator ;

                    File file = new File(saveDir);
                    file.mkdirs() ;

                    DownloadTask downloadTask = new DownloadTask(fileURL, saveDir,tablename);
                    // One toast per entry announces the refresh; completion is reported separately
                    // by each update task's own toast.
                    Toast.makeText(context, "REFRESHING " + tablename.toUpperCase() + "..", Toast.LENGTH_LONG).show() ;
                    // Each download runs on the thread pool, so the chains for different tables
                    // proceed in parallel and finish in any order; all of them write through the
                    // same db handle and dismiss the same dialog.
                    if (Build.VERSION.SDK_INT > 11) {
                        downloadTask.executeOnExecutor(DownloadTask.THREAD_POOL_EXECUTOR, (String[])null);
                    }
                    else
                    {
                        downloadTask.execute() ;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // An exception here leaves the loop, so entries after the failing one are not started,
            // while tasks already launched keep running to their own end.
            Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show() ;
            pg.mpDismissDialog() ;
        }
    }
    /**
     * Chooses the merge task for a downloaded database file by comparing the upper-cased table
     * name with fifteen fixed names; dlddbpath is the full path of the unzipped .db file. It is
     * called on the main thread from UnZip.onPostExecute and returns at once, the merge itself
     * running in the background. An unrecognised name only dismisses the dialog and leaves the
     * downloaded file in place.
     */
    public void mpUpdateDb(String tablename , String dlddbpath)
    {

        // Matching is case-insensitive but exact: "product" and "PRODUCT" both match, while
        // "products" or " product" fall through to the last branch.
        if(tablename.toUpperCase().equals("PRODUCT"))
        {
            // Product rows are matched on pno1; the task checks the name again itself before
            // copying anything.
            MpUpdateProduct mpUpdate = new MpUpdateProduct(dlddbpath , tablename) ;
            // Every branch uses the same version test as mpDownload, so merges for different
            // tables can run concurrently on the thread pool.
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateProduct.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("STOCK"))
        {
            // Stock rows are matched on the pair pno1 and batchno, so one product can hold several
            // batch rows locally.
            MpUpdateStock mpUpdate = new MpUpdateStock(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateStock.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("PARTY"))
        {
            // Party rows are matched on pcode alone.
            MpUpdateParty mpUpdate = new MpUpdateParty(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateParty.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("GROUP"))
        {
            // Group is the one table replaced wholesale: its task deletes all local rows and
            // inserts the downloaded ones inside a single transaction.
            MpUpdateGroup mpUpdate = new MpUpdateGroup(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateGroup.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }

        else if(tablename.toUpperCase().equals("SALE"))
        {
            // Sale invoices are matched on invno; their saledetail lines and the stock rows those
            // lines name are copied as well.
            MpUpdateSale mpUpdate = new MpUpdateSale(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateSale.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }

        }
        else if(tablename.toUpperCase().equals("PURCHASE"))
        {
            // Purchases are matched on sno and bring their purchasedetail lines and the matching
            // stock rows with them.
            MpUpdatePurchase mpUpdate = new MpUpdatePurchase(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdatePurchase.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("TRANSFERIN"))
        {
            // Inbound transfers use sno as key, with transferindetail lines and matching stock
            // rows.
            MpUpdateTin mpUpdate = new MpUpdateTin(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateTin.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("TRANSFEROUT"))
        {
            // Outbound transfers use invno as key, with transferoutdetail lines and matching stock
            // rows.
            MpUpdateTout mpUpdate = new MpUpdateTout(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateTout.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("CREDIT"))
        {
            // Credit notes are matched on creditno and carry creditdetail lines plus the matching
            // stock rows.
            MpUpdateCredit mpUpdate = new MpUpdateCredit(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateCredit.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("DEBIT"))
        {
            // The debit table is also keyed by a column named creditno, with debitdetail lines and
            // matching stock rows.
            MpUpdateDebit mpUpdate = new MpUpdateDebit(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateDebit.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("MONEY"))
        {
            // Money entries are matched on mno and carry moneydetail lines.
            MpUpdateMoney mpUpdate = new MpUpdateMoney(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateMoney.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("JOURNAL"))
        {
            // Journal entries are matched on mno and carry journaldetail lines.
            MpUpdateJournal mpUpdate = new MpUpdateJournal(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateJournal.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("MJOURNAL"))
        {
            // The mjournal branch mirrors the journal one, using the mjournal and mjournaldetail
            // tables.
            MpUpdateMjournal mpUpdate = new MpUpdateMjournal(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateMjournal.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("VOUCHER"))
        {
            // Vouchers are matched on mno and carry voucherdetail lines.
            MpUpdateVoucher mpUpdate = new MpUpdateVoucher(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateVoucher.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else if(tablename.toUpperCase().equals("OPENINGBALANCE"))
        {
            // Opening balances are matched on the pair no1 and pcode.
            MpUpdateOpbal mpUpdate = new MpUpdateOpbal(dlddbpath , tablename) ;
            if (Build.VERSION.SDK_INT > 11) {
                mpUpdate.executeOnExecutor(MpUpdateOpbal.THREAD_POOL_EXECUTOR, (String[])null);
            }
            else
            {
                mpUpdate.execute() ;
            }
        }
        else
        {
            // No task is started for an unknown name, so the dialog is closed here to end the
            // chain.
            pg.mpDismissDialog() ;
        }
    }
    /**
     * Runs the HTTP download off the main thread and then, on the main thread, decides whether to
     * unzip or to report a message. It returns no value of its own; the outcome passes from
     * doInBackground to onPostExecute through the flname field.
     */
    public class DownloadTask extends AsyncTask<String, Void, Void> {
        String fileurl = "" ;
        String savepath = "" ;
        String tablename = "" ;
        /**
         * Folder name handed to UnZip and on to UnzipUtil.unzip; it matches the DLD folder that
         * mpDownload and mpDownloadAll create.
         */
        String dldpath = "DLD" ;
        /**
         * Holds either the text returned by HttpDownloadUtility.downloadFile or, after an
         * IOException, the exception text; onPostExecute tells them apart only by their content.
         */
        String flname = "" ;
        DownloadTask(String fileUrl , String savePath , String tableName)
        {
            fileurl = fileUrl ;
            savepath = savePath ;
            tablename = tableName ;
        }
        /**
         * Runs on a worker thread. An IOException is turned into text in flname rather than
         * thrown, so onPostExecute can show it to the user.
         */
        @Override
        protected Void doInBackground(String... arg0) {
            try {
                flname = HttpDownloadUtility.downloadFile(fileurl, savepath) ;

            } catch (IOException ex) {
                flname = ex.toString() ;
            }
            return null;
        }
        /**
         * Nothing to prepare here: mpDownload shows the dialog before starting the task, and
         * mpDownloadAll shows none.
         */
        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs on the main thread after the download. A result containing ".zip" continues to
         * UnZip, which later dismisses the dialog or hands over to mpUpdateDb; any other result
         * ends the chain here with a toast.
         */
        @Override
        protected void onPostExecute(Void result) {
            try
            {
                // The test is case-sensitive: a returned name ending in ".ZIP" does not contain
                // ".zip" and is reported as a message instead of being unzipped.
                if(flname.contains(".zip"))
                {
                    // The downloaded file's path becomes UnZip's filePath, the file UnZip deletes
                    // afterwards, and the DLD folder becomes its storage location; tablename rides
                    // along to pick the merge task later.
                    UnZip downloadTask = new UnZip(savepath + "/" + flname+ "/" , savepath , tablename , dldpath);
                    // Unzipping also runs on the thread pool when available, so it does not wait
                    // behind other queued tasks.
                    if (Build.VERSION.SDK_INT > 11) {
                        downloadTask.executeOnExecutor(UnZip.THREAD_POOL_EXECUTOR, (String[])null);
                    }
                    else
                    {
                        downloadTask.execute() ;
                    }
                }
                else if(flname.toUpperCase().equals("NO DATA FOUND."))
                {
                    pg.mpDismissDialog() ;
                    Toast.makeText(context, tablename.toUpperCase() + " " + flname, Toast.LENGTH_LONG).show() ;
                }
                else
                {
                    pg.mpDismissDialog() ;
                    Toast.makeText(context, tablename.toUpperCase() + flname, Toast.LENGTH_LONG).show() ;
                    pg.mpDismissDialog() ;
                }
            }
            catch (Exception ex)
            {
                // Any exception while starting UnZip still closes the dialog so it is not left
                // open.
                pg.mpDismissDialog() ;
            }
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
    /**
     * Copies every row of the downloaded product table into the local product table, updating rows
     * whose pno1 already exists locally and inserting the rest. Each successful write adds one to
     * count, which onPostExecute reports, and the downloaded file is deleted once all rows are
     * merged.
     */
    private class MpUpdateProduct extends AsyncTask<String ,Void,Boolean>
    {
        /**
         * rtmsg keeps the text of the exception that stopped the merge; onPostExecute does not
         * display it.
         */
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        /**
         * Written on the worker thread and read in onPostExecute; AsyncTask makes doInBackground's
         * writes visible there.
         */
        int count = 0 ;
        MpUpdateProduct(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                // Opens the unzipped file read-write through the Context. If the file is absent,
                // openOrCreateDatabase creates an empty one, the select below then fails with no
                // such table, and the catch records it, leaving count at zero.
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                // mpUpdateDb creates this task only for PRODUCT, so this repeats that check; any
                // other name would copy nothing and leave the downloaded file in place.
                if(tablename.toUpperCase().equals("PRODUCT"))
                {
                    String mpstr = "select * from product" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;

                    // Column names are read once from the downloaded cursor and reused for every
                    // row, so the local statements carry exactly the downloaded table's columns,
                    // whatever the local table holds.
                    String[] dbdldcol = cdld.getColumnNames() ;

                    // An empty downloaded table skips straight to deleting the file, and
                    // onPostExecute then shows the no-record message.
                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // pno1 must exist in the downloaded table: getColumnIndex returns -1
                            // for a missing column and getString(-1) throws, which ends the whole
                            // merge through the outer catch.
                            String pno1 = cdld.getString(cdld.getColumnIndex("pno1")) ;
                            String drec = "" ;
                            // Builds drec as "NAME_#_value" pairs joined by "::". Worked example:
                            // a row with pno1 = P1, pname = null and qty = 5 becomes
                            // "PNO1_#_P1::PNAME_#_::QTY_#_5". Names are upper-cased and nulls
                            // become empty, so a value must not itself contain "::" or "_#_", or
                            // it would be split apart later.
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                // Null and empty cells both become an empty string, so the local
                                // row receives '' rather than NULL for them.
                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                String colname = dbdldcol[i].toUpperCase() ;
                                // The name test is a substring match, so any column whose name
                                // contains DATE anywhere goes through mpConvertDateAct; empty
                                // values are skipped so they stay empty instead of gaining a time
                                // suffix.
                                if(colname.toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                // The first column starts drec without a leading separator and
                                // each later one is appended after "::", so splitting on "::"
                                // yields exactly one entry per column.
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + colname + "_#_" + colval ;
                                }
                            }

                            // Probe of the local table with the key escaped by mpSqlValue, so a
                            // key such as A'1 is sent as 'A''1'.
                            mpstr = "select * from product where pno1=" + mpSqlValue(pno1) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            // Only the row count is needed, so the cursor is closed straight away.
                            int ccount = c.getCount() ;
                            c.close() ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Any local row with this pno1 means update, otherwise insert; if
                            // several local rows share the key, the update rewrites all of them.
                            if(ccount > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                // The update builder produces a statement without a condition, so
                                // the key condition must be appended here; without it the update
                                // would rewrite every local product row.
                                mprtstr += " where pno1=" + mpSqlValue(pno1) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // On any failure the columns named in drc are added locally as VARCHAR
                            // where missing, and the same statement is run once more. A second
                            // failure escapes to the outer catch: the remaining rows are skipped,
                            // the file is kept, and count shows only the rows written before it.
                            try
                            {
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }
                            catch(Exception ExParty)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }

                            cdld.moveToNext() ;
                        }
                    }
                    // Reached only when no exception escaped, so a failed merge leaves the
                    // downloaded file on disk.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            // A count of zero covers both an empty download and a merge that failed before its
            // first write, so both show the same no-record message.
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            // Dismissal here ends the chain that started with the download of this table.
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Replaces the whole local group table with the downloaded rows, inside a transaction on db so
     * that a failure leaves the local rows as they were. count is the number of rows inserted and
     * is reset to zero on failure.
     */
    private class MpUpdateGroup extends AsyncTask<String ,Void,Boolean>
    {
        String dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateGroup(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("GROUP"))
                {
                    // GROUP is an SQL keyword, so the table name is bracket-quoted to be usable in
                    // the select.
                    String mpstr = "select * from [GROUP]" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    String[] dbdldcol = cdld.getColumnNames() ;

                    // Only a non-empty download clears the local table; an empty one leaves
                    // existing group rows untouched.
                    if(cdld.getCount() > 0)
                    {
                        //DELETE ALL ROWS
                        db.beginTransaction() ;
                        // Deleting first means the local table ends up holding exactly the
                        // downloaded rows, and because the delete runs inside the transaction it
                        // is undone as well if a later insert fails.
                        mpstr = "delete from [group]" ;
                        db.execSQL(mpstr) ;
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {

                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }

                                String colname = dbdldcol[i].toUpperCase() ;
                                if(colname.toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + colname + "_#_" + colval ;
                                }
                            }

                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;

                            // INSERT QUERY
                            mprtstr = mpPrepareInsertQuery(drc, "GROUP") ;

                            try
                            {
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }
                            catch(Exception ExParty)
                            {
                                // The column check uses tablename as passed in; mpCheckAndAddField
                                // brackets it, so the keyword name is accepted there too. A second
                                // failure falls to the outer catch, which rolls everything back.
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }

                            cdld.moveToNext() ;
                        }
                        // Marking success before endTransaction commits the delete and all inserts
                        // together.
                        db.setTransactionSuccessful() ;
                        db.endTransaction() ;
                    }
                    // The file is deleted only on the success path; after a rollback it stays on
                    // disk.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                // endTransaction without setTransactionSuccessful rolls back, so the local table
                // keeps its old rows; inTransaction skips the call when the failure came before
                // beginTransaction.
                if(db.inTransaction())
                {
                    db.endTransaction() ;
                }
                // Resetting count makes onPostExecute report no records rather than inserts that
                // were just rolled back.
                count = 0 ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges journal entries keyed by mno and, for each entry, replaces its journaldetail lines
     * with the downloaded ones. count counts entries whose processing finished, not detail lines,
     * and any exception that escapes ends the merge with the file kept.
     */
    private class MpUpdateJournal extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateJournal(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("JOURNAL"))
                {
                    String mpstr = "select * from journal" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Re-reading the names on every row matters because dbdldcol is
                            // reassigned to the detail cursor's columns further down; without it
                            // the next header would be serialised with detail column names.
                            String[] dbdldcol = cdld.getColumnNames() ;
                            // mno is the key of both the header and its detail lines in the
                            // downloaded database.
                            String mno = cdld.getString(cdld.getColumnIndex("mno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            // Escaped probe of the local journal table for this entry.
                            mpstr = "select * from journal where mno=" + mpSqlValue(mno) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Same upsert choice as in the product task, with mno as key; the
                            // condition appended below is what limits the update to this entry.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where mno=" + mpSqlValue(mno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // Same single retry after adding missing columns, but without counting
                            // here; an entry is counted only after its detail lines are copied.
                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("mdate")) ;
                            // Rewrites mdate from the raw downloaded value rather than from the
                            // converted one in drec. A value lacking the midnight +05:30 suffix
                            // that contains a slash is reordered, e.g. "DD/MM/YYYY hh:mm" becomes
                            // "YYYY-MM-DDT00:00:00+05:30"; any other value just gains the suffix.
                            // A null mdate throws inside this try and only sets rtmsg.
                            try{
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    // Runs after the row write, so the value stored here replaces
                                    // the mdate written from drec.
                                    mprtstr = "update " + tablename + " set mdate=" + mpSqlValue(invdate) + " where mno=" + mpSqlValue(mno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // JOURNAL DETAIL
                            mpstr = "select * from journaldetail where mno=" + mpSqlValue(mno) ;
                            // Detail lines come from the downloaded database, filtered by the
                            // header's mno.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            // An entry without downloaded lines is still counted below, and any
                            // local lines it already has are left alone because the delete happens
                            // only inside this block.
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    // dbdldcol now switches to the detail cursor's columns; the
                                    // header loop re-reads its own at the top of each row.
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    // mno1 is the line's own mno, equal to the header mno because
                                    // of the filter above.
                                    String mno1= cdld_det.getString(cdld_det.getColumnIndex("mno")) ;
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from journaldetail where mno=" + mpSqlValue(mno1) ;
                                    // Checks whether this entry already has local lines.
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // isFirst limits the delete to the first downloaded line:
                                    // deleting again on a later line would also remove the lines
                                    // just inserted for this entry.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from journaldetail where mno=?", new Object[]{mno1}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "journaldetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "journaldetail") ;
                                    }

                                    // mpexec starts true and is cleared only after a successful
                                    // insert, so the loop below runs only after a failure, and at
                                    // most once because its body clears the flag. If that retry
                                    // throws, the exception leaves the outer try and the remaining
                                    // entries are not merged.
                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"journaldetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    //UPDATE DATE FORMAT
                                    try{
                                        // The line's own mdate gets the same rewrite as the
                                        // header; since the update targets every local line of
                                        // mno1, the value rewritten last applies to all lines of
                                        // the entry.
                                        String invdate1 = cdld_det.getString(cdld_det.getColumnIndex("mdate")) ;
                                        if(!invdate1.toUpperCase().contains("T00:00:00+05:30"))
                                        {
                                            if(invdate1.toUpperCase().matches(".*\\b/\\b.*"))
                                            {
                                                invdate1 = invdate1.split(" ")[0] ;
                                                String[] idate = invdate1.split("/") ;
                                                invdate1 = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                            }
                                            invdate1 +="T00:00:00+05:30" ;
                                            mprtstr = "update journaldetail set mdate=" + mpSqlValue(invdate1) + " where mno=" + mpSqlValue(mno1);
                                            db.execSQL(mprtstr) ;
                                        }
                                    }
                                    catch(Exception ex)
                                    {
                                        rtmsg = ex.toString() ;
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // count rises once per header whose lines were processed, so the toast
                            // reports entries rather than lines.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    // Reached only when no exception escaped; otherwise the downloaded file
                    // remains.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Runs the same merge as the journal task on the mjournal headers and mjournaldetail lines,
     * both keyed by mno; count counts headers and an escaping exception keeps the downloaded file.
     */
    private class MpUpdateMjournal extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateMjournal(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("MJOURNAL"))
                {
                    String mpstr = "select * from mjournal" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Re-read per row because dbdldcol is reassigned to detail columns
                            // further down.
                            String[] dbdldcol = cdld.getColumnNames() ;
                            String mno = cdld.getString(cdld.getColumnIndex("mno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            // Local probe keyed by the escaped mno; its row count picks update or
                            // insert.
                            mpstr = "select * from mjournal where mno=" + mpSqlValue(mno) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where mno=" + mpSqlValue(mno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // One retry after adding any mjournal columns missing locally; a
                            // second failure ends the merge.
                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("mdate")) ;
                            try{
                                // Header mdate rewrite as in the journal task; a value that
                                // already carries the suffix is left as stored.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set mdate=" + mpSqlValue(invdate) + " where mno=" + mpSqlValue(mno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // JOURNAL DETAIL
                            mpstr = "select * from mjournaldetail where mno=" + mpSqlValue(mno) ;
                            // mjournaldetail lines of this entry, read from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String mno1= cdld_det.getString(cdld_det.getColumnIndex("mno")) ;
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from mjournaldetail where mno=" + mpSqlValue(mno1) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // The first downloaded line clears the entry's existing local
                                    // lines; later lines only insert.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from mjournaldetail where mno=?", new Object[]{mno1}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "mjournaldetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "mjournaldetail") ;
                                    }

                                    // Insert with at most one retry after adding missing
                                    // mjournaldetail columns; a failed retry ends the whole merge.
                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"mjournaldetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    //UPDATE DATE FORMAT
                                    try{
                                        String invdate1 = cdld.getString(cdld.getColumnIndex("mdate")) ;
                                        if(!invdate1.toUpperCase().contains("T00:00:00+05:30"))
                                        {
                                            if(invdate1.toUpperCase().matches(".*\\b/\\b.*"))
                                            {
                                                invdate1 = invdate1.split(" ")[0] ;
                                                String[] idate = invdate1.split("/") ;
                                                invdate1 = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                            }
                                            invdate1 +="T00:00:00+05:30" ;
                                            mprtstr = "update mjournaldetail set mdate=" + mpSqlValue(invdate1) + " where mno=" + mpSqlValue(mno1);
                                            db.execSQL(mprtstr) ;
                                        }
                                    }
                                    catch(Exception ex)
                                    {
                                        rtmsg = ex.toString() ;
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted once per mjournal entry, however many lines it has.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    // Deleted only when every entry was merged without an escaping exception.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges money entries keyed by mno: the header row, a rewrite of its mdate, and the
     * moneydetail lines, which replace any local lines of the same entry. count counts entries.
     */
    private class MpUpdateMoney extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateMoney(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("MONEY"))
                {
                    String mpstr = "select * from money" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Re-read per row because the detail loop reassigns dbdldcol.
                            String[] dbdldcol = cdld.getColumnNames() ;
                            String mno = cdld.getString(cdld.getColumnIndex("mno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            // An existing local entry means update, otherwise insert.
                            mpstr = "select * from money where mno=" + mpSqlValue(mno) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where mno=" + mpSqlValue(mno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                // A failure here triggers the column check and one retry, as in
                                // the other tasks.
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("mdate")) ;
                            try{
                                // Only values lacking the suffix are rewritten; slash dates are
                                // reordered to year-month-day first.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set mdate=" + mpSqlValue(invdate) + " where mno=" + mpSqlValue(mno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }
                            // MONEY DETAIL
                            mpstr = "select * from moneydetail where mno=" + mpSqlValue(mno) ;
                            // moneydetail lines of this entry from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String mno1= cdld_det.getString(cdld_det.getColumnIndex("mno")) ;
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from moneydetail where mno=" + mpSqlValue(mno1) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // The delete happens only at the first line and only when
                                    // local lines exist; a new entry goes straight to inserts.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from moneydetail where mno=?", new Object[]{mno1}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "moneydetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "moneydetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // At most one pass: adds missing moneydetail columns and
                                    // retries the insert.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"moneydetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    //UPDATE DATE FORMAT
                                    try{
                                        // Each line's own mdate is rewritten the same way, applied
                                        // to all local lines of the entry.
                                        String invdate1 = cdld_det.getString(cdld_det.getColumnIndex("mdate")) ;
                                        if(!invdate1.toUpperCase().contains("T00:00:00+05:30"))
                                        {
                                            if(invdate1.toUpperCase().matches(".*\\b/\\b.*"))
                                            {
                                                invdate1 = invdate1.split(" ")[0] ;
                                                String[] idate = invdate1.split("/") ;
                                                invdate1 = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                            }
                                            invdate1 +="T00:00:00+05:30" ;
                                            mprtstr = "update moneydetail set mdate=" + mpSqlValue(invdate1) + " where mno=" + mpSqlValue(mno1);
                                            db.execSQL(mprtstr) ;
                                        }
                                    }
                                    catch(Exception ex)
                                    {
                                        rtmsg = ex.toString() ;
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // One count per money entry once its lines are done.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges vouchers keyed by mno together with their voucherdetail lines, following the same
     * steps as the money task: header upsert, mdate rewrite, detail replacement, one count per
     * voucher.
     */
    private class MpUpdateVoucher extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateVoucher(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("VOUCHER"))
                {
                    String mpstr = "select * from voucher" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            String[] dbdldcol = cdld.getColumnNames() ;
                            // mno keys both the voucher and its voucherdetail lines.
                            String mno = cdld.getString(cdld.getColumnIndex("mno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            mpstr = "select * from voucher where mno=" + mpSqlValue(mno) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Update when the local voucher exists, insert otherwise.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where mno=" + mpSqlValue(mno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("mdate")) ;
                            try{
                                // Rewrites the voucher's mdate only when it lacks the suffix.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set mdate=" + mpSqlValue(invdate) + " where mno=" + mpSqlValue(mno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }
                            // VOUCHER DETAIL
                            mpstr = "select * from voucherdetail where mno=" + mpSqlValue(mno) ;
                            // Downloaded voucherdetail lines for this voucher.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String mno1= cdld_det.getString(cdld_det.getColumnIndex("mno")) ;
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from voucherdetail where mno=" + mpSqlValue(mno1) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Local lines are cleared once, at the first downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from voucherdetail where mno=?", new Object[]{mno1}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "voucherdetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "voucherdetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // Single retry after adding missing voucherdetail columns.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"voucherdetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    //UPDATE DATE FORMAT
                                    try{
                                        String invdate1 = cdld.getString(cdld.getColumnIndex("mdate")) ;
                                        if(!invdate1.toUpperCase().contains("T00:00:00+05:30"))
                                        {
                                            if(invdate1.toUpperCase().matches(".*\\b/\\b.*"))
                                            {
                                                invdate1 = invdate1.split(" ")[0] ;
                                                String[] idate = invdate1.split("/") ;
                                                invdate1 = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                            }
                                            invdate1 +="T00:00:00+05:30" ;
                                            mprtstr = "update voucherdetail set mdate=" + mpSqlValue(invdate1) + " where mno=" + mpSqlValue(mno1);
                                            db.execSQL(mprtstr) ;
                                        }
                                    }
                                    catch(Exception ex)
                                    {
                                        rtmsg = ex.toString() ;
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per voucher.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }

    /**
     * Merges opening balances row by row, matching on the pair no1 and pcode; every successful
     * write adds one to count. There are no detail lines and no separate date rewrite in this
     * task.
     */
    private class MpUpdateOpbal extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateOpbal(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("OPENINGBALANCE"))
                {
                    String mpstr = "select * from OPENINGBALANCE" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;

                    // Column names are read once, as there is no detail loop here that reassigns
                    // them.
                    String[] dbdldcol = cdld.getColumnNames() ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Both key columns must exist in the download; a missing one makes
                            // getString fail and stops the merge through the outer catch.
                            String no1 = cdld.getString(cdld.getColumnIndex("no1")) ;
                            String pcode = cdld.getString(cdld.getColumnIndex("pcode")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            // Both parts of the key are escaped; a local row matches only when no1
                            // and pcode are both equal.
                            mpstr = "select * from OPENINGBALANCE where no1=" + mpSqlValue(no1) + " and pcode=" + mpSqlValue(pcode);
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                // The condition repeats both key parts so the update touches only
                                // this balance row.
                                mprtstr += " where no1=" + mpSqlValue(no1) + " and pcode=" + mpSqlValue(pcode) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // Same single retry as the product task; count includes updates as
                            // well as inserts.
                            try
                            {
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }
                            catch(Exception ExParty)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }

                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges party rows keyed by pcode. Unlike most tasks its outer catch is empty, so a failure
     * leaves no message, keeps the downloaded file, and count covers only the rows written before
     * it.
     */
    private class MpUpdateParty extends AsyncTask<String ,Void,Boolean>
    {
        String dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateParty(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("PARTY"))
                {
                    String mpstr = "select * from party" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    db.rawQuery(mpstr, null) ;

                    String[] dbdldcol = cdld.getColumnNames() ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // pcode identifies the party both locally and in the download.
                            String pcode = cdld.getString(cdld.getColumnIndex("pcode")) ;

                            String drec = "" ;

                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }

                                String colname = dbdldcol[i].toUpperCase() ;

                                // Date-named columns are normalised with mpConvertDateAct before
                                // being written.
                                if(colname.toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + colname + "_#_" + colval ;
                                }
                            }

                            // Local probe on pcode decides update versus insert.
                            mpstr = "select * from party where pcode=" + mpSqlValue(pcode) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where pcode=" + mpSqlValue(pcode) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // count includes both updates and inserts.
                            try
                            {
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }
                            catch(Exception ExParty)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }

                            cdld.moveToNext() ;
                        }
                    }
                    // File removed only after a full merge.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }

    /**
     * Merges credit notes keyed by creditno: the header, its creditdate, its creditdetail lines,
     * and for each line the downloaded stock rows of the same product and batch. count counts
     * credit notes, and an escaping exception keeps the downloaded file.
     */
    private class MpUpdateCredit extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateCredit(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("CREDIT"))
                {
                    String mpstr = "select * from credit" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Re-read per row because dbdldcol is reassigned for detail and stock
                            // columns below.
                            String[] dbdldcol = cdld.getColumnNames() ;
                            String creditno = cdld.getString(cdld.getColumnIndex("creditno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }
                            // The local probe reuses c; its row count decides update or insert.
                            mpstr = "select * from credit where creditno=" + mpSqlValue(creditno) ;
                            c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where creditno=" + mpSqlValue(creditno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("creditdate")) ;
                            // creditdate gets the same suffix rewrite that the journal-style tasks
                            // apply to mdate.
                            try{
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set creditdate=" + mpSqlValue(invdate) + " where creditno=" + mpSqlValue(creditno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // CREDIT DETAIL
                            mpstr = "select * from creditdetail where creditno=" + mpSqlValue(creditno) ;
                            // creditdetail lines of this note from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    // pno1 and batchno of each line select the stock rows copied
                                    // right after the line itself.
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from creditdetail where creditno=" + mpSqlValue(creditno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // As elsewhere, existing local lines of the note are cleared
                                    // once, at the first downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from creditdetail where creditno=?", new Object[]{creditno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "creditdetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "creditdetail") ;
                                    }

                                    boolean mpexec = true ;

                                    // UPDATE or INSERT CREDIT DETAIL

                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // One retry after adding missing creditdetail columns.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"creditdetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // UPDATE OR INSERT STOCK FROM CREDIT DETAIL

                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                    // Stock rows come from the downloaded database; when it holds
                                    // none for this product and batch, nothing is copied and local
                                    // stock stays as it is.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0)
                                    {
                                        cdld_st.moveToFirst() ;
                                        while(cdld_st.isAfterLast() == false)
                                        {
                                            dbdldcol = cdld_st.getColumnNames() ;
                                            drec = "" ;
                                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                            {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i])) ;

                                                if(colval == null || colval.toString().isEmpty())
                                                {
                                                    colval = "" ;
                                                }
                                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                                {
                                                    colval = mpConvertDateAct(colval) ;
                                                }
                                                if(drec.equals(""))
                                                {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                                else
                                                {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null) ;
                                            drc = drec.split("::") ;
                                            String mprtstr11 = "" ;
                                            // The local stock row keyed by pno1 and batchno is
                                            // updated, otherwise inserted, so stock named by
                                            // several lines is simply rewritten each time.
                                            if(c11.getCount() > 0)
                                            {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock") ;
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            }
                                            else
                                            {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock") ;
                                            }

                                            // Single retry after adding missing stock columns.
                                            try
                                            {
                                                db.execSQL(mprtstr11) ;
                                            }
                                            catch(Exception ExSale)
                                            {
                                                mpCheckAndAddFieldAll(drc, "stock") ;
                                                db.execSQL(mprtstr11) ;
                                            }

                                            cdld_st.moveToNext() ;
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per credit note once its lines and stock are done.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Runs the credit merge for debit notes: the debit header keyed by creditno, its creditdate,
     * its debitdetail lines, and the matching stock rows, counting one per note.
     */
    private class MpUpdateDebit extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateDebit(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("DEBIT"))
                {
                    String mpstr = "select * from debit" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            String[] dbdldcol = cdld.getColumnNames() ;

                            // The debit table's key column is also named creditno.
                            String creditno = cdld.getString(cdld.getColumnIndex("creditno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }
                            mpstr = "select * from debit where creditno=" + mpSqlValue(creditno) ;
                            c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Update or insert on creditno in the local debit table.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where creditno=" + mpSqlValue(creditno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }
                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("creditdate")) ;
                            try{
                                // creditdate is rewritten when it lacks the suffix.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set creditdate=" + mpSqlValue(invdate) + " where creditno=" + mpSqlValue(creditno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // DEBIT DETAIL
                            mpstr = "select * from debitdetail where creditno=" + mpSqlValue(creditno) ;
                            // debitdetail lines of this note from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from debitdetail where creditno=" + mpSqlValue(creditno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Clears the note's local debitdetail lines before the first
                                    // downloaded line is inserted.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from debitdetail where creditno=?", new Object[]{creditno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "debitdetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "debitdetail") ;
                                    }

                                    boolean mpexec = true ;

                                    // UPDATE or INSERT DEBIT DETAIL
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"debitdetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // UPDATE OR INSERT STOCK FROM DEBIT DETAIL

                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                    // Downloaded stock rows for this line's product and batch.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0)
                                    {
                                        cdld_st.moveToFirst() ;
                                        while(cdld_st.isAfterLast() == false)
                                        {
                                            dbdldcol = cdld_st.getColumnNames() ;
                                            drec = "" ;
                                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                            {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i])) ;

                                                if(colval == null || colval.toString().isEmpty())
                                                {
                                                    colval = "" ;
                                                }
                                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                                {
                                                    colval = mpConvertDateAct(colval) ;
                                                }
                                                if(drec.equals(""))
                                                {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                                else
                                                {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null) ;
                                            drc = drec.split("::") ;
                                            String mprtstr11 = "" ;
                                            // Stock upsert keyed by pno1 and batchno.
                                            if(c11.getCount() > 0)
                                            {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock") ;
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            }
                                            else
                                            {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock") ;
                                            }
                                            try
                                            {
                                                db.execSQL(mprtstr11) ;
                                            }
                                            catch(Exception ExSale)
                                            {
                                                mpCheckAndAddFieldAll(drc, "stock") ;
                                                db.execSQL(mprtstr11) ;
                                            }
                                            cdld_st.moveToNext() ;
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per debit note.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }

    /**
     * Merges sale invoices keyed by invno with their saledetail lines and, for each line, the
     * downloaded stock rows of the same product and batch; count counts invoices, and exception
     * text kept in rtmsg is prefixed with "Sale ".
     */
    private class MpUpdateSale extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateSale(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("SALE"))
                {
                    String mpstr = "select * from sale" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Re-read per row because the detail and stock loops reassign
                            // dbdldcol.
                            String[] dbdldcol = cdld.getColumnNames();
                            String invno = cdld.getString(cdld.getColumnIndex("invno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                String colname = dbdldcol[i].toUpperCase() ;
                                if(colname.toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + colname + "_#_" + colval ;
                                }
                            }

                            // Local probe on invno decides update or insert.
                            mpstr = "select * from sale where invno=" + mpSqlValue(invno) ;
                            Cursor c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where invno=" + mpSqlValue(invno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // Single retry after adding missing sale columns.
                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            // The converted date statement is built but not executed for sales
                            String invdate = cdld.getString(cdld.getColumnIndex("invdate")) ;
                            try{
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set invdate='" + invdate + "'" + " where invno='" + invno + "'";
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = "Sale " + ex.toString() ;
                            }

                            // SALE DETAIL
                            mpstr = "select * from saledetail where invno=" + mpSqlValue(invno) ;
                            // saledetail lines of this invoice from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String inv= cdld_det.getString(cdld_det.getColumnIndex("invno")) ;
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from saledetail where invno=" + mpSqlValue(invno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Local lines of the invoice are deleted once, at its first
                                    // downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from saledetail where invno=?", new Object[]{invno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "saledetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "saledetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;

                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // At most one retry after adding missing saledetail columns; a
                                    // failing retry ends the merge.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"saledetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // SALE STOCK
                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno) ;
                                    // Stock rows for this line's product and batch, read from the
                                    // downloaded database.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0) {
                                        cdld_st.moveToFirst();
                                        while (cdld_st.isAfterLast() == false) {
                                            dbdldcol = cdld_st.getColumnNames();
                                            drec = "";
                                            for (int i = 0; i <= dbdldcol.length - 1; i++) {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i]));

                                                if (colval == null || colval.toString().isEmpty()) {
                                                    colval = "";
                                                }
                                                if (dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals("")) {
                                                    colval = mpConvertDateAct(colval);
                                                }
                                                if (drec.equals("")) {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval;
                                                } else {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null);
                                            drc = drec.split("::");
                                            String mprtstr11 = "";
                                            // Update the matching local stock row, or insert it
                                            // when absent.
                                            if (c11.getCount() > 0) {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock");
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            } else {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock");
                                            }

                                            try {
                                                db.execSQL(mprtstr11);
                                            } catch (Exception ExSale) {
                                                mpCheckAndAddFieldAll(drc, "stock");
                                                db.execSQL(mprtstr11);
                                            }

                                            cdld_st.moveToNext();
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per invoice once its lines and stock are done.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                // The "Sale " prefix marks which task recorded the message.
                rtmsg = "Sale " + ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges purchases keyed by sno: the header with its invdate rewritten, purchasedetail lines
     * replacing local ones, and the stock rows each line names. count counts purchases.
     */
    private class MpUpdatePurchase extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdatePurchase(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("PURCHASE"))
                {
                    String mpstr = "select * from purchase" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            String[] dbdldcol = cdld.getColumnNames() ;
                            // sno is the key of both purchase and purchasedetail rows.
                            String sno = cdld.getString(cdld.getColumnIndex("sno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            mpstr = "select * from purchase where sno=" + mpSqlValue(sno) ;
                            c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Update when the local purchase exists, insert otherwise.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where sno=" + mpSqlValue(sno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("invdate")) ;
                            try{
                                // invdate is rewritten only when it lacks the suffix, with slash
                                // dates reordered first.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set invdate=" + mpSqlValue(invdate) + " where sno=" + mpSqlValue(sno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // PURCHASE DETAIL
                            mpstr = "select * from purchasedetail where sno=" + mpSqlValue(sno) ;
                            // purchasedetail lines of this purchase from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    // pno1 and batchno of the line select the stock rows copied
                                    // afterwards.
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from purchasedetail where sno=" + mpSqlValue(sno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Existing local lines are cleared once, at the first
                                    // downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from purchasedetail where sno=?", new Object[]{sno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "purchasedetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "purchasedetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // Single retry after adding missing purchasedetail columns.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"purchasedetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // PURCHASE STOCK
                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                    // Downloaded stock rows for this line's product and batch.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0)
                                    {
                                        cdld_st.moveToFirst() ;
                                        while(cdld_st.isAfterLast() == false)
                                        {
                                            dbdldcol = cdld_st.getColumnNames() ;
                                            drec = "" ;
                                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                            {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i])) ;

                                                if(colval == null || colval.toString().isEmpty())
                                                {
                                                    colval = "" ;
                                                }
                                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                                {
                                                    colval = mpConvertDateAct(colval) ;
                                                }
                                                if(drec.equals(""))
                                                {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                                else
                                                {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null) ;
                                            drc = drec.split("::") ;
                                            String mprtstr11 = "" ;
                                            // Stock upsert keyed by pno1 and batchno.
                                            if(c11.getCount() > 0)
                                            {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock") ;
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            }
                                            else
                                            {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock") ;
                                            }
                                            try
                                            {
                                                db.execSQL(mprtstr11) ;
                                            }
                                            catch(Exception ExSale)
                                            {
                                                mpCheckAndAddFieldAll(drc, "stock") ;
                                                db.execSQL(mprtstr11) ;
                                            }

                                            cdld_st.moveToNext() ;
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per purchase.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                // Prefixed with "Purchase " to tell it apart from other tasks' messages.
                rtmsg = "Purchase " + ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges inbound transfers keyed by sno: the header with its invdate rewritten,
     * transferindetail lines replacing local ones, and the matching stock rows. count counts
     * transfers.
     */
    private class MpUpdateTin extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateTin(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("TRANSFERIN"))
                {
                    String mpstr = "select * from transferin" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            String[] dbdldcol = cdld.getColumnNames() ;
                            // sno keys both transferin and transferindetail.
                            String sno = cdld.getString(cdld.getColumnIndex("sno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            mpstr = "select * from transferin where sno=" + mpSqlValue(sno) ;
                            c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Update when the local transfer exists, insert otherwise.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where sno=" + mpSqlValue(sno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("invdate")) ;
                            try{
                                // invdate rewrite applied only when the suffix is missing.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set invdate=" + mpSqlValue(invdate) + " where sno=" + mpSqlValue(sno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // TRANSFER IN DETAIL
                            mpstr = "select * from transferindetail where sno=" + mpSqlValue(sno) ;
                            // transferindetail lines of this transfer from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from transferindetail where sno=" + mpSqlValue(sno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Local lines are cleared once, at the first downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from transferindetail where sno=?", new Object[]{sno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "transferindetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "transferindetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // Single retry after adding missing transferindetail columns.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"transferindetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // TRANSFER IN STOCK
                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                    // Downloaded stock rows for this line's product and batch.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0)
                                    {
                                        cdld_st.moveToFirst() ;
                                        while(cdld_st.isAfterLast() == false)
                                        {
                                            dbdldcol = cdld_st.getColumnNames() ;
                                            drec = "" ;
                                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                            {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i])) ;

                                                if(colval == null || colval.toString().isEmpty())
                                                {
                                                    colval = "" ;
                                                }
                                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                                {
                                                    colval = mpConvertDateAct(colval) ;
                                                }
                                                if(drec.equals(""))
                                                {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                                else
                                                {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null) ;
                                            drc = drec.split("::") ;
                                            String mprtstr11 = "" ;
                                            // Stock upsert keyed by pno1 and batchno.
                                            if(c11.getCount() > 0)
                                            {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock") ;
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            }
                                            else
                                            {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock") ;
                                            }
                                            try
                                            {
                                                db.execSQL(mprtstr11) ;
                                            }
                                            catch(Exception ExSale)
                                            {
                                                mpCheckAndAddFieldAll(drc, "stock") ;
                                                db.execSQL(mprtstr11) ;
                                            }

                                            cdld_st.moveToNext() ;
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per inbound transfer.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges outbound transfers keyed by invno: the header with its invdate rewritten,
     * transferoutdetail lines replacing local ones, and the matching stock rows. count counts
     * transfers.
     */
    private class MpUpdateTout extends AsyncTask<String ,Void,Boolean>
    {
        String rtmsg = "" , dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateTout(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("TRANSFEROUT"))
                {
                    String mpstr = "select * from transferout" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            String[] dbdldcol = cdld.getColumnNames();
                            // invno keys both transferout and transferoutdetail.
                            String invno = cdld.getString(cdld.getColumnIndex("invno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }
                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                            }

                            mpstr = "select * from transferout where invno=" + mpSqlValue(invno) ;
                            c = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            // Update when the local transfer exists, insert otherwise.
                            if(c.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where invno=" + mpSqlValue(invno) ;
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            try
                            {
                                db.execSQL(mprtstr) ;
                            }
                            catch(Exception ExSale)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                            }

                            //UPDATE DATE FORMAT
                            String invdate = cdld.getString(cdld.getColumnIndex("invdate")) ;
                            try{
                                // invdate rewrite applied only when the suffix is missing.
                                if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
                                {
                                    if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                                    {
                                        invdate = invdate.split(" ")[0] ;
                                        String[] idate = invdate.split("/") ;
                                        invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                                    }
                                    invdate +="T00:00:00+05:30" ;
                                    mprtstr = "update " + tablename + " set invdate=" + mpSqlValue(invdate) + " where invno=" + mpSqlValue(invno);
                                    db.execSQL(mprtstr) ;
                                }
                            }
                            catch(Exception ex)
                            {
                                rtmsg = ex.toString() ;
                            }

                            // TRANSFER OUT DETAIL
                            mpstr = "select * from transferoutdetail where invno=" + mpSqlValue(invno) ;
                            // transferoutdetail lines of this transfer from the downloaded file.
                            Cursor cdld_det = dbdld.rawQuery(mpstr, null) ;
                            if(cdld_det.getCount() > 0)
                            {
                                cdld_det.moveToFirst() ;
                                while(cdld_det.isAfterLast() == false)
                                {
                                    dbdldcol = cdld_det.getColumnNames() ;
                                    String inv= cdld_det.getString(cdld_det.getColumnIndex("invno")) ;
                                    String pno1= cdld_det.getString(cdld_det.getColumnIndex("pno1")) ;
                                    String batchno = cdld_det.getString(cdld_det.getColumnIndex("batchno"));
                                    drec = "" ;
                                    for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                    {
                                        String colval = cdld_det.getString(cdld_det.getColumnIndex(dbdldcol[i])) ;

                                        if(colval == null || colval.toString().isEmpty())
                                        {
                                            colval = "" ;
                                        }
                                        if(dbdldcol[i].toUpperCase().toUpperCase().contains("DATE") && !colval.equals(""))
                                        {
                                            colval = mpConvertDateAct(colval) ;
                                        }
                                        if(drec.equals(""))
                                        {
                                            drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                        else
                                        {
                                            drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                        }
                                    }

                                    mpstr = "select * from transferoutdetail where invno=" + mpSqlValue(invno) ;
                                    Cursor c1 = db.rawQuery(mpstr, null) ;
                                    drc = drec.split("::") ;
                                    String mprtstr1 = "" ;
                                    // Local lines are cleared once, at the first downloaded line.
                                    if(c1.getCount() > 0 && cdld_det.isFirst())
                                    {
                                        // the document's old lines go first, so that every downloaded line is inserted
                                        db.execSQL("delete from transferoutdetail where invno=?", new Object[]{invno}) ;
                                        mprtstr1 = mpPrepareInsertQuery(drc, "transferoutdetail") ;
                                    }
                                    else
                                    {
                                        // INSERT QUERY
                                        mprtstr1 = mpPrepareInsertQuery(drc, "transferoutdetail") ;
                                    }

                                    boolean mpexec = true ;
                                    try
                                    {
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }
                                    catch(Exception ExSaleD)
                                    {
                                    }
                                    // Single retry after adding missing transferoutdetail columns.
                                    while (mpexec) {
                                        mpCheckAndAddFieldAll(drc,"transferoutdetail") ;
                                        db.execSQL(mprtstr1) ;
                                        mpexec = false ;
                                    }

                                    // TRANSFER OUT STOCK
                                    mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                    // Downloaded stock rows for this line's product and batch.
                                    Cursor cdld_st = dbdld.rawQuery(mpstr, null) ;
                                    if(cdld_st.getCount() > 0)
                                    {
                                        cdld_st.moveToFirst() ;
                                        while(cdld_st.isAfterLast() == false)
                                        {
                                            dbdldcol = cdld_st.getColumnNames() ;
                                            drec = "" ;
                                            // Unlike the stock blocks of the other tasks, this
                                            // loop does not pass date-named columns through
                                            // mpConvertDateAct, so stock dates are written as
                                            // stored in the download.
                                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                                            {
                                                String colval = cdld_st.getString(cdld_st.getColumnIndex(dbdldcol[i])) ;

                                                if(colval == null || colval.toString().isEmpty())
                                                {
                                                    colval = "" ;
                                                }
                                                if(drec.equals(""))
                                                {
                                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                                else
                                                {
                                                    drec += "::" + dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                                }
                                            }

                                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            Cursor c11 = db.rawQuery(mpstr, null) ;
                                            drc = drec.split("::") ;
                                            String mprtstr11 = "" ;
                                            // Stock upsert keyed by pno1 and batchno.
                                            if(c11.getCount() > 0)
                                            {
                                                // UPDATE QUERY
                                                mprtstr11 = mpPrepareUpdateQueryForStockAndProduct(drc, "stock") ;
                                                mprtstr11 += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                                            }
                                            else
                                            {
                                                // INSERT QUERY
                                                mprtstr11 = mpPrepareInsertQuery(drc, "stock") ;
                                            }
                                            try
                                            {
                                                db.execSQL(mprtstr11) ;
                                            }
                                            catch(Exception ExSale)
                                            {
                                                mpCheckAndAddFieldAll(drc, "stock") ;
                                                db.execSQL(mprtstr11) ;
                                            }

                                            cdld_st.moveToNext() ;
                                        }
                                    }

                                    cdld_det.moveToNext();
                                }
                            }
                            // Counted per outbound transfer.
                            count ++ ;
                            cdld.moveToNext() ;
                        }
                    }
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }
    /**
     * Merges stock rows keyed by the pair pno1 and batchno; each successful write adds one to
     * count. Its outer catch is empty, so a failure ends the merge silently, keeps the downloaded
     * file, and reports only the rows written before it.
     */
    private class MpUpdateStock extends AsyncTask<String ,Void,Boolean>
    {
        String dlddbpath = "" , tablename = "" ;
        int count = 0 ;
        MpUpdateStock(String dbPath , String tableName)
        {
            dlddbpath = dbPath ;
            tablename = tableName ;
        }
        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                SQLiteDatabase dbdld = context.openOrCreateDatabase(dlddbpath, SQLiteDatabase.OPEN_READWRITE, null);
                if(tablename.toUpperCase().equals("STOCK"))
                {
                    String mpstr = "select * from stock" ;
                    Cursor cdld = dbdld.rawQuery(mpstr, null) ;
                    Cursor c = db.rawQuery(mpstr, null) ;

                    // Column names are read once, since no detail loop reassigns them here.
                    String[] dbdldcol = cdld.getColumnNames() ;

                    if(cdld.getCount() > 0)
                    {
                        cdld.moveToFirst() ;
                        while(cdld.isAfterLast() == false)
                        {
                            // Both key columns must exist in the download, otherwise getString
                            // fails and the merge stops.
                            String pno1 = cdld.getString(cdld.getColumnIndex("pno1")) ;
                            String batchno = cdld.getString(cdld.getColumnIndex("batchno")) ;
                            String drec = "" ;
                            for(int i = 0 ; i <= dbdldcol.length - 1 ; i++)
                            {
                                String colval = cdld.getString(cdld.getColumnIndex(dbdldcol[i])) ;

                                if(colval == null || colval.toString().isEmpty())
                                {
                                    colval = "" ;
                                }
                                String colname = dbdldcol[i].toUpperCase() ;
                                if(colname.toUpperCase().contains("DATE") && !colval.equals(""))
                                {
                                    colval = mpConvertDateAct(colval) ;
                                }

                                if(drec.equals(""))
                                {
                                    drec = dbdldcol[i].toUpperCase() + "_#_" + colval ;
                                }
                                else
                                {
                                    drec += "::" + colname + "_#_" + colval ;
                                }
                            }

                            // A local row matches only when both pno1 and batchno are equal.
                            mpstr = "select * from stock where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                            Cursor c1 = db.rawQuery(mpstr, null) ;
                            String[] drc = drec.split("::") ;
                            String mprtstr = "" ;
                            if(c1.getCount() > 0)
                            {
                                // UPDATE QUERY
                                mprtstr = mpPrepareUpdateQueryForStockAndProduct(drc, tablename) ;
                                mprtstr += " where pno1=" + mpSqlValue(pno1) + " and batchno=" + mpSqlValue(batchno);
                            }
                            else
                            {
                                // INSERT QUERY
                                mprtstr = mpPrepareInsertQuery(drc, tablename) ;
                            }

                            // count includes updates and inserts; a second failure leaves the
                            // loop.
                            try
                            {
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }
                            catch(Exception ExParty)
                            {
                                mpCheckAndAddFieldAll(drc, tablename) ;
                                db.execSQL(mprtstr) ;
                                count ++ ;
                            }

                            cdld.moveToNext() ;
                        }
                    }
                    // Deleted only after every row was merged.
                    File file = new File(dlddbpath);
                    file.delete() ;
                }
            }
            catch(Exception ex)
            {
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            if(count > 0)
            {
                Toast.makeText(context, count + "  " + tablename.toUpperCase() + " Refreshed Successfully.", Toast.LENGTH_LONG).show() ;
            }
            else
            {
                Toast.makeText(context, tablename.toUpperCase() + ": No Record found for update.", Toast.LENGTH_LONG).show() ;
            }
            pg.mpDismissDialog() ;
        }

    }


    /**
     * Extracts the downloaded zip off the main thread through UnzipUtil, then deletes the zip and
     * passes each extracted .db file to mpUpdateDb. The outcome travels from doInBackground to
     * onPostExecute in rtmsg.
     */
    private class UnZip extends AsyncTask<String ,Void,Boolean>
    {
        String storagelocation = "" , filepath = "" , rtmsg = "" , tablename = "" ,dldpath = "" , filename = "" ;
        /**
         * This constructor leaves dldpath empty; DownloadTask uses the four-argument form, which
         * also sets the DLD folder name.
         */
        UnZip(String filePath , String storageLocation , String tableName)
        {
            storagelocation = storageLocation ;
            filepath = filePath ;
            tablename = tableName ;
        }
        UnZip(String filePath , String storageLocation , String tableName , String dldPath)
        {
            storagelocation = storageLocation ;
            filepath = filePath ;
            tablename = tableName ;
            dldpath = dldPath ;
        }

        @Override
        protected Boolean doInBackground(String... param)
        {
            try
            {
                // filepath is the zip and storagelocation the folder it was saved in; unzip
                // receives dldpath, and its returned text is parsed in onPostExecute.
                UnzipUtil  unzipUtil = new UnzipUtil(filepath , storagelocation) ;
                rtmsg = unzipUtil.unzip(dldpath) ;

            }
            catch(Exception ex)
            {
                // Exception text replaces the result; having no "#:#" in it, it is shown as a
                // message.
                rtmsg = ex.toString() ;
            }
            return null ;
        }
        @Override
        protected void onPostExecute(Boolean result)
        {
            // The zip is deleted first, whether or not extraction succeeded.
            File file = new File(filepath);
            file.delete() ;
            // The result is read as "<folder>#:#<names>"; fewer than two parts means an error or
            // message, which is shown and ends the chain.
            String[] dldpath = rtmsg.split("#:#") ;
            if(dldpath.length < 2)
            {
                pg.mpDismissDialog() ;
                Toast.makeText(context, tablename.toUpperCase() + " " + rtmsg, Toast.LENGTH_LONG).show() ;
                return ;
            }
            String dlpath = dldpath[0] ;
            String flname = dldpath[1] ;
            String dlddbfilename = "" ;

            // Several extracted names are separated by "::"; for example "a.db::b.txt" merges a.db
            // and only dismisses the dialog for b.txt.
            if(flname.contains("::"))
            {
                String[] dflname = flname.split("::") ;
                for(int i = 0 ; i <=dflname.length - 1 ; i++)
                {
                    dlddbfilename = dflname[i] ;
                    // Only names containing .DB in any case are merged; the folder part is
                    // prefixed as is, so it must end with a separator.
                    if(dlddbfilename.toUpperCase().contains(".DB"))
                    {
                        // Each .db file starts its own merge, so a zip holding two databases
                        // launches two tasks for the same table.
                        mpUpdateDb(tablename, dlpath + dlddbfilename);
                    }
                    else
                    {
                        pg.mpDismissDialog();
                    }
                }
            }
            else
            {
                dlddbfilename = flname ;
                // A single name goes through the same .DB test without splitting.
                if(dlddbfilename.toUpperCase().contains(".DB"))
                {
                    mpUpdateDb(tablename, dlpath + dlddbfilename);
                }
                else
                {
                    pg.mpDismissDialog();
                }
            }
        }

    }


    /**
     * Normalises a date string to "yyyy-MM-ddT00:00:00+05:30". Values already containing that
     * suffix come back unchanged; slash dates "dd/MM/yyyy [time]" drop the time and are reordered;
     * values with a hyphen between word characters keep their first ten characters; anything else
     * just gains the suffix. For input "DD/MM/YYYY hh:mm" the result is
     * "YYYY-MM-DDT00:00:00+05:30".
     */
    public String mpConvertDateAct(String invdate)
    {
        try{

            // The check runs on the upper-cased text, so a lowercase "t00:00:00+05:30" also counts
            // as already converted.
            if(!invdate.toUpperCase().contains("T00:00:00+05:30"))
            {
                // The pattern needs a slash with a word character on each side, so "DD/MM/YYYY"
                // matches but a lone trailing slash does not.
                if(invdate.toUpperCase().matches(".*\\b/\\b.*"))
                {
                    invdate = invdate.split(" ")[0] ;
                    String[] idate = invdate.split("/") ;
                    // Parts are taken in reverse: day, month, year become year-month-day. With
                    // only two slash parts, such as "DD/MM", idate[2] throws and the catch returns
                    // the text cut at the first space, without the suffix.
                    invdate = idate[2] + "-" + idate[1] + "-" + idate[0] ;
                }
                else if(invdate.toUpperCase().matches(".*\\b-\\b.*"))
                {
                    // keep the full yyyy-mm-dd part
                    invdate = invdate.substring(0, Math.min(invdate.length(), 10)) ;
                }

                // Reached for every value lacking the suffix, including ones matching neither
                // pattern, which keep their text and only gain the suffix.
                invdate +="T00:00:00+05:30" ;
            }
            return invdate ;
        }
        catch(Exception ex)
        {
            // Every failure returns the partly processed text, so callers never receive an
            // exception from this method; a null input comes back as null.
            return invdate ;
        }
    }

    /**
     * Turns "NAME_#_value" entries into INSERT INTO 'table'("NAME",...) values ('value',...).
     * Single quotes are removed from names and values rather than escaped, so A'B is stored as AB,
     * and every value is written as a quoted string. For ["PNO1_#_P1","QTY_#_5"] and "product" the
     * result is INSERT INTO 'product'("PNO1","QTY") values ('P1','5').
     */
    public String mpPrepareInsertQuery(String[] mp_Sale_Det , String tablename)
    {
        String insqueryst = "INSERT INTO '" + tablename + "'" ;
        String insqueryhead = "" ;
        String insquerydata = "" ;
        for(int j = 0 ; j <= mp_Sale_Det.length - 1 ; j++ )
        {
            // An entry like "NAME_#_" splits to just ["NAME"], because split drops trailing empty
            // strings, so coldet[1] throws and the catch writes an empty string.
            String[] coldet = mp_Sale_Det[j].split("_#_") ;
            // The == test works because insqueryhead starts as the interned "" literal and becomes
            // a new object after the first concatenation, so only the first column opens the
            // parenthesis.
            if(insqueryhead == "")
            {
                insqueryhead = "(" + mpSqlName(coldet[0].replace("'", "")) ;
            }
            else
            {
                insqueryhead += "," + mpSqlName(coldet[0].replace("'", "")) ;
            }

            if(insquerydata == "")
            {
                try
                {
                    insquerydata = "('" + coldet[1].replace("'", "") + "'" ;
                }
                catch(Exception ex)
                {
                    insquerydata ="(''" ;
                }
            }
            else
            {
                try
                {
                    insquerydata += ",'" + coldet[1].replace("'", "") + "'" ;
                }
                catch(Exception ex)
                {
                    insquerydata += ",''" ;
                }
            }
        }

        // Both lists are closed only after the loop, so names and values stay in the same order
        // and count.
        insqueryhead += ")" ;
        insquerydata += ")" ;

        String insquery = insqueryst + insqueryhead + " values " + insquerydata ;
        return insquery ;
    }

    /**
     * Builds UPDATE 'table' SET "NAME"='value',... from "NAME_#_value" entries with no WHERE part;
     * every caller appends its own key condition, whatever the table. Quotes are stripped from
     * values as in mpPrepareInsertQuery, and an entry with an empty value sets its column to ''.
     */
    public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det , String tablename)
    {
        String upqueryst = "UPDATE '" + tablename + "' SET " ;

        for(int j = 0 ; j <= mp_Sale_Det.length - 1 ; j++ )
        {
            String[] coldet = mp_Sale_Det[j].split("_#_") ;

            // Only the first entry is written without a leading comma.
            if(j == 0)
            {
                try{
                    upqueryst += mpSqlName(coldet[0].replace("'", "")) + "='" + coldet[1].replace("'", "") + "'" ;
                }
                catch(Exception ex)
                {
                    upqueryst += mpSqlName(coldet[0].replace("'", "")) + "=''" ;
                }

            }
            else
            {
                try{
                    upqueryst += "," + mpSqlName(coldet[0].replace("'", "")) + "='" + coldet[1].replace("'", "") + "'" ;
                }
                catch(Exception ex)
                {
                    upqueryst += "," + mpSqlName(coldet[0].replace("'", "")) + "=''" ;
                }

            }
        }

        return upqueryst ;
    }
    /**
     * Quotes a value for direct inclusion in SQL: sqlEscapeString doubles single quotes and wraps
     * the text, so A'1 becomes 'A''1'. String.valueOf turns a null key into the text "null",
     * compared as 'null'.
     */
    private String mpSqlValue(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value)) ;
    }
    /**
     * Quotes an identifier in double quotes, doubling any embedded double quote, so ab"c becomes
     * "ab""c" and names that are SQL keywords remain usable.
     */
    private String mpSqlName(String name)
    {
        return "\"" + name.replace("\"", "\"\"") + "\"" ;
    }
    /**
     * Ensures every column named in the entries exists in the local table, adding missing ones as
     * VARCHAR with default NULL. Callers run it after a failed statement and before the retry;
     * columns added this way hold NULL in rows that already existed.
     */
    private void mpCheckAndAddFieldAll( String[] coldet , String tablename)
    {
        try
        {
            for(int i = 0 ; i <= coldet.length - 1 ; i++)
            {
                String[] coldefn = coldet[i].split("_#_") ;
                // Only the name part is used; the value part of each entry is ignored.
                mpCheckAndAddField(tablename,coldefn[0],"VARCHAR","NULL") ;
            }
        }
        catch(Exception ex)
        {
        }

    }
    /**
     * Adds one column to the local table when no existing column has the same name, compared
     * trimmed and case-insensitively, so PNO1 matches a local pno1. Any error, such as a missing
     * table, is swallowed and nothing is added.
     */
    private void mpCheckAndAddField(String tablename, String FieldName, String datatype , String default1) {
        boolean match = false ;
        String field[] ;
        String sql = "" ;
        Cursor cursor = null ;
        try
        {
            // WHERE 0 returns no rows but still reports the column names, which is all the check
            // needs; bracket quoting lets keyword table names such as group through.
            cursor = db.rawQuery("select * from [" + tablename + "] WHERE 0", null) ;
            field = cursor.getColumnNames() ;
            if (field.length > 0) {
                for (int i = 0; i < field.length; i++) {
                    if (FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase()))
                    {
                        match = true ;
                    }
                }

                if(match == false)
                {
                    // Example: tablename stock and FieldName MRP give ALTER TABLE [stock] ADD
                    // COLUMN "MRP" VARCHAR DEFAULT NULL, and rows already present get NULL in the
                    // new column.
                    sql = "ALTER TABLE [" + tablename + "] ADD COLUMN " + mpSqlName(FieldName) + " " + datatype + " DEFAULT " + default1 ;
                    db.execSQL(sql);
                }
            }
        }
        catch(Exception ex)
        {
        }
    }
}
