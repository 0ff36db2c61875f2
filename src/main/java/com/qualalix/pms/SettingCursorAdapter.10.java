package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter {

    SharedPreferences pref,pref1;
    SharedPreferences.Editor edit,edit1;

    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "PMSDB" + File.separator;
    String DB_NAME1 = "pmsapp.db";
    Context context1;
    SQLiteDatabase db;
    Progressbar pg;

    // Lowers or inserts stock rows from a debit detail string.
    protected void mpUpdateStock_debit(String mp_Stock_Detail1, int stindex1) {

        try {

            // Open or create database
            String DBPATH2 = (DB_PATH1 + DB_NAME1);
            db = context1.openOrCreateDatabase(DBPATH2, 0, null);

            String mp_Stock_Detail = mp_Stock_Detail1;

            mp_Stock_Detail = mp_Stock_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");

            mp_Stock_Detail = mp_Stock_Detail.replace("%", "PMSPER");
            mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail);

            String[] mp_Sale_Dt;
            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {

                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                // For each record, check whether the stock row already exists. If yes then update otherwise insert new.
                mp_Sale_Dt = mp_Stock_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);

                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String pno1 = mp_Sale_Det[0].toUpperCase()
                                .replace("PNO1_#_", "");
                        String batchno = mp_Sale_Det[1].toUpperCase()
                                .replace("BATCHNO_#_", "");

                        String mpstr;
                        Object[] mpWhereArgs = new Object[]{mpSqlValue(pno1), batchno};
                        if (mpStockRowExists(mpWhereArgs)) {

                            mpstr = mpPrepareUpdateQueryForStockAndProduct(
                                    mp_Sale_Det, "stock", "-")
                                    + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr, mpWhereArgs);
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr, mpWhereArgs);
                            }

                        } else {

                            // Insert data when in stock table perticular
                            // product is not exists.

                            mpstr = mpPrepareInsertQuery(mp_Sale_Det,
                                    "STOCK");

                            try {
                                db.execSQL(mpstr);

                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr);
                            }

                        }
                    }
                }

            } else {
                if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                    mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Stock_Detail = mp_Stock_Detail.replace("PMSPER", "%");

                    mp_Stock_Detail = MpCheckString.mpFillSplCharacter(mp_Stock_Detail);

                    String[] mp_Sale_Det = mp_Stock_Detail.split("::");

                    String pno1 = mp_Sale_Det[0].toUpperCase()
                            .replace("PNO1_#_", "");
                    String batchno = mp_Sale_Det[1].toUpperCase()
                            .replace("BATCHNO_#_", "");

                    String mpstr;
                    Object[] mpWhereArgs = new Object[]{mpSqlValue(pno1), batchno};
                    if (mpStockRowExists(mpWhereArgs)) {

                        mpstr = mpPrepareUpdateQueryForStockAndProduct(
                                mp_Sale_Det, "stock", "-")
                                + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr, mpWhereArgs);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr, mpWhereArgs);
                        }

                    } else {

                        // Insert data when in stock table perticular product is
                        // not exists.

                        mpstr = mpPrepareInsertQuery(mp_Sale_Det,
                                "STOCK");

                        try {
                            db.execSQL(mpstr);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);
                        }

                    }

                } else {
                    if (stindex1 == 0) {
                        Toast.makeText(context1, "Debit No Record Found for update.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Debit updated successfully.",
                                Toast.LENGTH_LONG).show();
                    }
                }

            }

        } catch (Exception e) {
            String p_details1 = e.toString();
            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }
    }

    private static Object mpSqlValue(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            // not an integer
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private boolean mpStockRowExists(Object[] whereArgs) {
        SQLiteStatement st = db.compileStatement(
                "Select count(*) from stock where pno1=? and batchno=?");
        try {
            for (int k = 0; k < whereArgs.length; k++) {
                Object v = whereArgs[k];
                if (v instanceof Long) {
                    st.bindLong(k + 1, (Long) v);
                } else if (v instanceof Double) {
                    st.bindDouble(k + 1, (Double) v);
                } else {
                    st.bindString(k + 1, String.valueOf(v));
                }
            }
            return st.simpleQueryForLong() > 0;
        } finally {
            st.close();
        }
    }

    private static String mpQuoteColumn(String name) {
        return "\"" + name.replace("'", "").replace("\"", "\"\"") + "\"";
    }

    // /It will prepare update query

    public String mpPrepareUpdateQueryForStockAndProduct(String[] mp_Sale_Det,
                                                         String tablename, String optype) {

        String upqueryst = "UPDATE '" + tablename + "' SET ";

        for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {
            String[] coldet = mp_Sale_Det[j].split("_#_");
            if (j == 0) {

                if (coldet[0].replace("'", "").toUpperCase().equals("QUANTITY")) {

                    try {
                        // coldet[0] i.e Column Name and coldet[1] value.
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=quantity " + optype + "'" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=''";
                    }

                } else {
                    try {
                        // coldet[0] i.e Column Name and coldet[1] value.
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "='" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + mpQuoteColumn(coldet[0])
                                + "=''";
                    }
                }

            } else {

                if (coldet[0].replace("'", "").toUpperCase().equals("QUANTITY")) {
                    try {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=quantity " + optype + "'" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=''";
                    }

                } else {

                    try {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "='" + coldet[1].replace("'", "") + "'";
                    } catch (Exception e) {
                        upqueryst = upqueryst + "," + mpQuoteColumn(coldet[0])
                                + "=''";
                    }
                }

            }

        } // end for.

        return upqueryst;
    }

    public class mpCheckLicenceNo extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String licno = "";
        String licRet;

        public mpCheckLicenceNo(String licno1) {
            if (licno1 != "") {
                licno = licno1;
            }

        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();
            licRet = com1.mpCheckLicenceNoExist("asReturnValues", licno.toString(),1,1);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");
            Toast.makeText(context1, "Checking licence...", Toast.LENGTH_LONG)
                    .show();

            if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {

                Toast.makeText(context1, "1 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else if (licRet.toString().toUpperCase().trim()
                    .equals("SERVER NOT RESPONDING.")) {

                Toast.makeText(context1, "2 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(context1, "Valid Licence.", Toast.LENGTH_LONG)
                        .show();

                SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_WORLD_READABLE);
                SharedPreferences.Editor edit1 = pref1.edit();

                edit1.clear();
                edit1.putString("companylicno", licRet);
                edit1.commit();

                mpClearTable();

                Toast.makeText(context1, "No data found.\nPlease click on refresh "+
                                "operator.",
                        Toast.LENGTH_LONG).show();

                try {
                    pref = context1.getSharedPreferences("MyPrefs",
                            Context.MODE_WORLD_READABLE);

                    String companylicno = pref.getString("companylicno", "");

                    mpCreateCompanyAfterValidate task2 = new mpCreateCompanyAfterValidate(companylicno);

                    task2.execute();
                } catch (Exception e) {
                    Toast.makeText(context1, e.toString(), Toast.LENGTH_SHORT)
                            .show();
                }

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

    public class mpCreateCompanyAfterValidate extends AsyncTask<String, Void, Void> {
        public String TAG = "Qualalix";
        String licno = "";
        String licRet;

        public mpCreateCompanyAfterValidate(String licno1) {
            if (licno1 != "") {
                licno = licno1;
            }

        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();

            licRet = com1.mpReturnCompDetails("mpReturnCompanyDetails",
                    licno.toString());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.i(TAG, "onPostExecute");

            if (licRet.toString().toUpperCase().equals("ANYTYPE{}")) {

                Toast.makeText(context1, "1 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else if (licRet.toString().toUpperCase().trim()
                    .equals("SERVER NOT RESPONDING.")) {

                Toast.makeText(context1, "2 Invalid licence.",
                        Toast.LENGTH_LONG).show();

            } else {

                mpUpdateCompany(licRet, licno);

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
    
 // Fetches the credit table from the server, then its credit details.
    public class mpGetCreditFromServer extends AsyncTask<String, Void, Void> {

        public String TAG = "Qualalix";
        String mp_Sale_Detail = "";
        String methodname = "";
        String tablename = "";
        String filename = "";
        int stindex = 0;
        int rtfilename = 0;
        

        mpGetCreditFromServer() {

        }

        mpGetCreditFromServer(String methodname1, String tablename1) {
            methodname = methodname1;
            tablename = tablename1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1, int stindex1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1,
                                   int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        mpGetCreditFromServer(String methodname1, String tablename1,
                                   String filename1, int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            filename = filename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            try {
                String companylicno = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_WORLD_READABLE).getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(
                        methodname, companylicno, tablename, filename, stindex,
                        rtfilename);

            } catch (Exception e) {
                mp_Sale_Detail = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                if (!mp_Sale_Detail.equals("")) {

                    if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();

                        mpUpdateCredit(mp_Sale_Detail, stindex);

                        // Fetch the credit detail table.

                        int rtfilename = 0;

                        String methodname = "mpReturnTableDetailsFromAllOth";

                        String tablename = "Creditdetail";
                        String filename = "credit";

                        mpGetCreditDetailFromServer task1 = new mpGetCreditDetailFromServer(
                                methodname, tablename, filename, stindex, rtfilename);

                        task1.execute();

                    } else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1, "SERVER NOT RESPONDING.",
                                Toast.LENGTH_LONG).show();
                    }

                }

            } catch (Exception e) {
                pg.mpDismissDialog();
                String sprev = e.getMessage();

                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG)
                        .show();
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
    
    
  // //This will return Credit Detail Table from server.
    public class mpGetCreditDetailFromServer extends AsyncTask<String, Void, Void> {

        public String TAG = "Qualalix";

        String mp_Sale_Detail_ = "";
        String methodname = "";
        String tablename = "";
        String filename = "";
        int stindex = 0;
        int rtfilename = 0;

        mpGetCreditDetailFromServer() {

        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1) {
            methodname = methodname1;
            tablename = tablename1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1, int stindex1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1,
                                   int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        mpGetCreditDetailFromServer(String methodname1, String tablename1,
                                   String filename1, int stindex1, int rtfilename1) {
            methodname = methodname1;
            tablename = tablename1;
            filename = filename1;
            stindex = stindex1;
            rtfilename = rtfilename1;
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");

            try {
                String companylicno = context1.getSharedPreferences("MyPrefs",
                        Context.MODE_WORLD_READABLE).getString("companylicno", "");

                MpWeSCallForSale com1 = new MpWeSCallForSale();

                mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(
                        methodname, companylicno, tablename, filename, stindex,
                        rtfilename);

            } catch (Exception e) {
                mp_Sale_Detail_ = e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                if (!mp_Sale_Detail_.equals("") && !mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {

                    mpUpdateCreditDetail(mp_Sale_Detail_, stindex);
                }

            } catch (Exception e) {
                String sprev = e.getMessage();

                Toast.makeText(context1, "1 " + e.toString(), Toast.LENGTH_LONG)
                        .show();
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
    
	// Fetches the debit detail table from the server.
	public class mpGetDebitDetailFromServer extends
			AsyncTask<String, Void, Void> {

		public String TAG = "Qualalix";
		String mp_Sale_Detail_ = "";
		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetDebitDetailFromServer() {

		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1) {
			methodname = methodname1;
			tablename = tablename1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				int stindex1) {
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				int stindex1, int rtfilename1) {
			methodname = methodname1;
			tablename = tablename1;
			stindex = stindex1;
			rtfilename = rtfilename1;
		}

		mpGetDebitDetailFromServer(String methodname1, String tablename1,
				String filename1, int stindex1, int rtfilename1) {
			methodname = methodname1;
			tablename = tablename1;
			filename = filename1;
			stindex = stindex1;
			rtfilename = rtfilename1;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				String companylicno = context1.getSharedPreferences("MyPrefs",
						Context.MODE_WORLD_READABLE).getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();

				mp_Sale_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(
						methodname, companylicno, tablename, filename, stindex,
						rtfilename);

			} catch (Exception e) {
				mp_Sale_Detail_ = e.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				if (!mp_Sale_Detail_.equals("")&& !mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
					
					mpUpdateDebitDetail(mp_Sale_Detail_, stindex);
				}

			} catch (Exception e) {
	
				String sprev = e.getMessage();

				Toast.makeText(context1, "1 " + e.toString(),
						Toast.LENGTH_LONG).show();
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
	
	
}
