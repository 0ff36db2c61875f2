package com.qualalix.pms;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForSale;

/*
 * Background tasks that refresh stock and operator data from the server into the local database.
 */
@SuppressWarnings("deprecation")
public class SettingCursorAdapter extends SimpleCursorAdapter {

    SharedPreferences pref1;
    Context context1;
    SQLiteDatabase db;
    String op_matched_sno = "", op_S_Sno1 = "", op_S_Sno = "", op_s__p = "";
    int op_up_j = 0, op_up_i = 0, op_up_len = 0, op_up_len1 = 0;
    String[] op_s_p1;
    String mp_Stock_Detail = "";
    public class mpUpdateStockFromServerAfterPurchase extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterPurchase() {
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterPurchase(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_pur(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterSale extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterSale() {
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterSale(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();
                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterTin extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterTin() {
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterTin(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_tin(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class mpUpdateStockFromServerAfterTout extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String mp_Stock_Detail = "";
        String methodname = "", tablename = "", filename = "";
        int stindex = 0, rtfilename = 0;

        mpUpdateStockFromServerAfterTout() {
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname) {
            this.methodname = method1;
            this.tablename = tname;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, int stindex1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        mpUpdateStockFromServerAfterTout(String method1, String tname, String filename1, int stindex1, int rtfilename1) {
            this.methodname = method1;
            this.tablename = tname;
            this.filename = filename1;
            this.stindex = stindex1;
            this.rtfilename = rtfilename1;
        }

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                String s1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE).getString("companylicno", "");
                MpWeSCallForSale com1 = new MpWeSCallForSale();


                mp_Stock_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, s1, tablename, filename, stindex, rtfilename);

            } catch (Exception s) {
                mp_Stock_Detail = s.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (mp_Stock_Detail != "") {
                    if (mp_Stock_Detail != "SERVER NOT RESPONDING.") {
                        mpUpdateStock_tout(mp_Stock_Detail, stindex);
                    } else {
                        Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
                    }

                }


            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }

    public class op_mpGetSnoAllAndUnmatched extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    String methodname = "", sno1 = "1";
                    methodname = "mpReturnAllOperatorInfo";
                    String constr = pref1.getString("constr", "");
                    op_S_Sno1 = com1.mpReturnListOfSno(methodname, sno1, constr);
                }


            } catch (Exception s) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");


            op_s_p1 = op_S_Sno1.split("::");
            try {
                Cursor resultSet = db
                        .rawQuery("select distinct sno from operator", null);
                if (resultSet.isClosed() != true) {
                    if (resultSet.getCount() > 0) {
                        resultSet.moveToFirst();
                        while (!resultSet.isAfterLast()) {
                            if (op_matched_sno == "") {
                                op_matched_sno = resultSet
                                        .getString(resultSet
                                                .getColumnIndex("sno"));
                            } else {
                                op_matched_sno = op_matched_sno
                                        + ","
                                        + resultSet
                                        .getString(resultSet
                                                .getColumnIndex("sno"));

                            }
                            resultSet.moveToNext();
                        }
                    } else {
                        op_matched_sno = "";
                    }

                }
                if (op_matched_sno == "")
                    op_matched_sno = "''";
                op_mpGetSno1Unmatched task1 = new op_mpGetSno1Unmatched();
                task1.execute();
            } catch (Exception e) {
                e.getMessage();
                Toast.makeText(context1,
                        "1 " + e.toString(), Toast.LENGTH_LONG).show();
            }

        }
    }
    public class op_mpGetSno1Unmatched extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    String constr = pref1.getString("constr", "");

                    op_S_Sno = com1.mpReturnListOfSno(
                            "mpReturnUnmatchedOperatorInfo", op_matched_sno,
                            constr);

                }


            } catch (Exception s) {
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");

            try {
                if (op_S_Sno.toString().toUpperCase().equals("ANYTYPE{}")) {
                    Toast.makeText(context1,
                            "1 Not Refreshed...", Toast.LENGTH_SHORT).show();
                } else if (op_S_Sno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
                    Toast.makeText(context1,
                            "2 Not Refreshed...", Toast.LENGTH_SHORT).show();
                } else {


                    op_mpUpdateOperatorLocalDb task1 = new op_mpUpdateOperatorLocalDb();
                    task1.execute();

                }
            } catch (Exception e) {
                Toast.makeText(context1, "2 " + e.toString(),
                        Toast.LENGTH_LONG).show();
            }


        }
    }
    public class op_mpUpdateOperatorLocalDb extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String p_details = "";
        String[] p_det;

        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }


        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try {
                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String url1 = pref1.getString("ecomwebsite", "");
                if (url1 != "") {
                    MpWeSCallForOperator com1 = new MpWeSCallForOperator(url1);


                    try {
                        String[] s_p = op_S_Sno.split("::");
                        String constr = pref1.getString("constr", "");

                        // operator details are fetched in batches of at most 10
                        op_up_len = s_p.length;
                        if ((op_up_j + 10) < op_up_len)
                            op_up_len1 = op_up_j + 10;
                        else
                            op_up_len1 = op_up_len;

                        if (s_p.length > 0) {
                            for (op_up_i = op_up_j; op_up_i < op_up_len1; op_up_i++) {
                                op_s__p = s_p[op_up_i];
                                if (p_details == "") {
                                    p_details = com1
                                            .mpReturnOperatorDetail(
                                                    "mpReturnOperatorDetails",
                                                    op_s__p, constr);
                                } else {
                                    p_details = p_details
                                            + ","
                                            + com1.mpReturnOperatorDetail(
                                            "mpReturnOperatorDetails",
                                            op_s__p, constr);
                                }

                            }
                            op_up_j = op_up_i;
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception s1) {
                p_details = s1.toString();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");
            try {
                if (p_details.toUpperCase().equals("ANYTYPE{}")) {
                    op_up_i = 0;
                    op_up_j = 0;
                    op_up_len = 0;
                    op_up_len1 = 0;
                    Toast.makeText(context1,
                            "Already Updated.", Toast.LENGTH_SHORT).show();
                } else if (p_details.toUpperCase().equals("SERVER NOT RESPONDING.")) {
                    op_up_i = 0;
                    op_up_j = 0;
                    op_up_len = 0;
                    op_up_len1 = 0;
                    Toast.makeText(context1,
                            p_details.toUpperCase(), Toast.LENGTH_SHORT).show();
                } else {
                    p_det = p_details.split(",");

                    if (p_det.length > 0) {
                        for (int i1 = 0; i1 < p_det.length; i1++) {
                            try {
                                String[] p_dt = p_det[i1].split("::");
                                if (p_dt.length > 0) {
                                    String sno = p_dt[0];
                                    String username = p_dt[1];
                                    String password = p_dt[2];
                                    String _type = p_dt[3];
                                    String _pcode=p_dt[4];
                                    String _active=p_dt[5];
                                    if(_active.toUpperCase().matches("TRUE"))
                                    {
                                        _active="1";
                                    }
                                    else if(_active.toUpperCase().matches("FALSE"))
                                    {
                                        _active="0";
                                    }
                                    else
                                    {
                                        _active=p_dt[5];
                                    }

                                    String mpstr = "INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES (?,?,?,?,?,?,1,0,0,0,1);";
                                    db.execSQL(mpstr, new Object[]{sno, username, password, _type, _pcode, _active});

                                }
                            } catch (Exception e) {
                                try {
                                    String p_details=e.toString();
                                    Toast.makeText(context1,
                                            p_details, Toast.LENGTH_LONG).show();
                                }
                                catch(Exception e1)
                                {}
                            }
                        }

                        if (op_up_i < op_up_len) {
                            Toast.makeText(context1, "Refreshing Next operator.", Toast.LENGTH_LONG).show();
                        } else {
                            op_up_i = 0;
                            op_up_j = 0;
                            op_up_len = 0;
                            op_up_len1 = 0;
                            Toast.makeText(context1, "Operator refreshed successfully.", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context1, "Not Refreshed...",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(context1, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
