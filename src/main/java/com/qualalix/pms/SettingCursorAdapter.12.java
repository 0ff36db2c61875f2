package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForSale;

public class SettingCursorAdapter extends SimpleCursorAdapter
{
    Context context1;
    SharedPreferences  pref1;
    SharedPreferences.Editor edit;
    SharedPreferences.Editor edit1;

    Progressbar pg;


    /**
     * Fetches the connection string from the configured website, saves it under "constr", then
     * starts the next task once this one finishes.
     */
    public class mpGetOpConstr extends AsyncTask<String,Void,Void>
    {
        public String TAG="Qualalix";
        String companylicno,url1;
        String constr;


        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");

            // This local shadows the adapter's pref1 field; the adapter field is not used here.
            SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", 1);

            companylicno = pref1.getString("companylicno", "");
            url1 = pref1.getString("ecomwebsite", "");

            // only ask for a connection string when a website is configured
            if (!"".equals(url1)) {
                MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);

                // The returned value is stored as is, so a null or empty reply overwrites any
                // earlier "constr".
                constr = com1.mpReturnConnectionString("mpConstr", companylicno);

                SharedPreferences.Editor edit1 = context1.getSharedPreferences("MyPrefs", 1).edit();
                edit1.putString("constr", constr);
                // commit() writes synchronously, so the value is on disk before onPostExecute
                // starts the next task.
                edit1.commit();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            Log.i(TAG,"onPostExecute");
            try {
                // Started from onPostExecute so that it runs only after "constr" has been saved.
                op_mpGetSnoAllAndUnmatched task=new op_mpGetSnoAllAndUnmatched();
                task.execute();

            }
            catch (Exception e) {
                e.getMessage();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches sale header rows for the licence in MyPrefs, applies them with mpUpdateSale, then
     * chains mpGetSaleDetailFromServer for the detail rows.
     */
    public class mpGetSaleFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail="";
        public String TAG="Qualalix";
        /**
         * Defaults used by the shorter constructors: empty names and indexes of 0.
         */
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        /**
         * Each constructor sets only the fields it takes; the rest keep the defaults above.
         */
        mpGetSaleFromServer()
        {

        }
        mpGetSaleFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetSaleFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetSaleFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetSaleFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        /**
         * Runs off the main thread. It only stores the reply; all updates and UI work happen in
         * onPostExecute on the main thread.
         */
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                // The licence number is read again on each run, so a change saved by another task
                // is picked up by the next request.
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                // Any exception is turned into its text and stored as the reply, so onPostExecute
                // treats it like server data unless it is empty or equals the not-responding
                // message.
                mp_Sale_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                // An empty reply means nothing is applied, no dialog is dismissed and no detail
                // task is started.
                if (!mp_Sale_Detail.equals("")) {
                    // A reply equal to this exact text is treated as a failure, and only the
                    // message is shown.
                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        // The header rows are applied before the detail task is started, so the
                        // detail rows are always fetched after the header rows for the same
                        // stindex.
                        mpUpdateSale(mp_Sale_Detail, stindex);

                        // These locals shadow the task's own fields, so the detail request always
                        // uses rtfilename 0 and the fixed method, table and file names, not the
                        // values this task was built with.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "saledetail";
                        String filename = "sale";

                        // fetch the matching detail rows next
                        mpGetSaleDetailFromServer task1 = new mpGetSaleDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }

            }
            catch(Exception e)
            {
                // The dialog is dismissed here too, so an exception while applying the reply still
                // closes it.
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches sale detail rows and applies them with mpUpdateSaleDetail. Nothing is chained after
     * it.
     */
    public class mpGetSaleDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetSaleDetailFromServer()
        {

        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetSaleDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        /**
         * Unlike the header task, this one does not dismiss the progress dialog.
         */
        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    // Compared without a trailing period, unlike the header tasks.
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateSaleDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches money header rows, applies them with mpUpdateMoney, then chains
     * mpGetMoneyDetailFromServer. It does not touch the progress dialog.
     */
    public class mpGetMoneyFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Money_Detail="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetMoneyFromServer()
        {

        }
        mpGetMoneyFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetMoneyFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetMoneyFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetMoneyFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Money_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Money_Detail.equals("")) {
                    if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateMoney(mp_Money_Detail, stindex);

                        // These locals shadow the fields, so the detail request always uses
                        // rtfilename 0 and the fixed names below.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "moneydetail";
                        String filename = "money";

                        // fetch the matching detail rows next
                        mpGetMoneyDetailFromServer task1 = new mpGetMoneyDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        // The chained detail task is not started when the server does not respond.
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches money detail rows and applies them with mpUpdateMoneyDetail; it is the last step of
     * the money chain.
     */
    public class mpGetMoneyDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Money_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetMoneyDetailFromServer()
        {

        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetMoneyDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Money_Detail_=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Money_Detail_.equals("")) {
                    if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateMoneyDetail(mp_Money_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches purchase header rows, applies them with mpUpdatePurchase, then chains
     * mpGetPurchaseDetailFromServer. The field name mp_Sale_Detail is reused here for purchase
     * data.
     */
    public class mpGetPurchaseFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;


        mpGetPurchaseFromServer()
        {

        }
        mpGetPurchaseFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetPurchaseFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail.equals("")) {
                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        // The dialog is dismissed before the update runs, so it closes even if
                        // mpUpdatePurchase takes long.
                        pg.mpDismissDialog();
                        mpUpdatePurchase(mp_Sale_Detail, stindex);

                        // These locals shadow the fields, so the detail request always uses
                        // rtfilename 0 and the fixed names below.
                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "purchasedetail";
                        String filename = "purchase";

                        // fetch the matching detail rows next
                        mpGetPurchaseDetailFromServer task1 = new mpGetPurchaseDetailFromServer(methodname, tablename, filename, stindex, rtfilename);
                        task1.execute();
                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }
                }
            }
            catch(Exception e)
            {
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches purchase detail rows and applies them with mpUpdatePurchaseDetail; it is the last
     * step of the purchase chain.
     */
    public class mpGetPurchaseDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetPurchaseDetailFromServer()
        {

        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetPurchaseDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }

        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdatePurchaseDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

    /**
     * Fetches rows with whatever method, table and file names it is built with, and applies them
     * with mpUpdateTinDetail. It starts no follow-up task.
     */
    public class mpGetTinDetailFromServer extends AsyncTask<String,Void,Void>
    {
        String mp_Sale_Detail_="";
        public String TAG="Qualalix";
        String methodname="";String tablename="";String filename="";int stindex=0;int rtfilename=0;

        mpGetTinDetailFromServer()
        {

        }
        mpGetTinDetailFromServer(String methodname1,String tablename1)
        {
            methodname=methodname1;
            tablename=tablename1;

        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,int stindex1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        mpGetTinDetailFromServer(String methodname1,String tablename1,String filename1,int stindex1,int rtfilename1)
        {
            methodname=methodname1;
            tablename=tablename1;
            filename=filename1;
            stindex=stindex1;
            rtfilename=rtfilename1;
        }
        protected Void doInBackground(String... params)
        {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref = context1.getSharedPreferences("MyPrefs", 1);

                String companylicno = pref.getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno, tablename,filename,stindex,rtfilename);

            }
            catch (Exception e) {
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }

        /**
         * A reply equal to the not-responding text, without a period, is skipped without any
         * message.
         */
        protected void onPostExecute(Void result)
        {
            try {
                if(!mp_Sale_Detail_.equals("")) {
                    if (!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateTinDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }
            catch(Exception e)
            {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute()
        {
            Log.i(TAG,"onPreExecute");
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            Log.i(TAG,"onProgressUpdate");
        }

    }

}
