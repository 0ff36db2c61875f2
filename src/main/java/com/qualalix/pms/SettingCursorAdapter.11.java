package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForSale;
import com.qualalix.pms.Webs.MpWebServiceCallForLicence;

public class SettingCursorAdapter extends SimpleCursorAdapter {

	/**
	 * This context must be set before any task runs. Every task reads preferences and shows toasts
	 * through it.
	 */
	Context context1;

	/**
	 * This is dismissed only by the debit task. The other chains leave it as it is.
	 */
	Progressbar pg;

	SharedPreferences pref;
	SharedPreferences.Editor edit;
	SharedPreferences pref1;
	SharedPreferences.Editor edit1;

	
	/**
	 * This task looks up the ecom website for the stored company licence number. On a usable reply
	 * it saves the website under "ecomwebsite", clears the table, and starts company creation.
	 * Both rejected replies show the same invalid-licence message.
	 */
	public class mpGetEcomWebsite extends AsyncTask<String, Void, Void> {
		String ecomwebsite;

		public String TAG = "Qualalix";

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");
			MpWebServiceCallForLicence com1 = new MpWebServiceCallForLicence();

			// The preferences are read on the background thread and assigned to the shared outer
			// field, which onPostExecute reuses.
			pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
			// A missing licence number is sent as an empty string rather than skipping the call.
			String companylicno = pref.getString("companylicno", "");

			ecomwebsite = com1.mpRetunEcomWebsite("mpReturnEcomWebsite", companylicno);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");

			// ecomwebsite is dereferenced without a null check, so the licence call must return a
			// string. The text "anyType{}" is matched case-insensitively and treated as an invalid
			// licence.
			if (ecomwebsite.toString().toUpperCase().equals("ANYTYPE{}")) {
				Toast.makeText(context1, "Invalid licence.", Toast.LENGTH_LONG).show();
			} else if (ecomwebsite.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) {
				Toast.makeText(context1, "Invalid licence.", Toast.LENGTH_LONG).show();
			} else {
				// These locals shadow the outer pref1 and edit1 fields, so the outer fields stay
				// unassigned by this path.
				SharedPreferences pref1 = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = pref1.edit();

				edit1.putString("ecomwebsite", ecomwebsite);

				// commit() writes synchronously on the UI thread. The stored website is therefore
				// on disk before the table is cleared and the follow-up task starts.
				edit1.commit();

				// Clearing runs only after a reply that is neither of the two rejected values. A
				// failed lookup leaves existing rows untouched.
				mpClearTable();
				Toast.makeText(context1, "No data found.\nPlease click on refresh operator.", Toast.LENGTH_LONG)
						.show();

				// This reads the outer pref field, which doInBackground assigned earlier.
				// AsyncTask always runs onPostExecute after doInBackground, so pref is set by this
				// point.
				String companylicno = pref.getString("companylicno", "");

				// This chains the next step with the same licence number that was sent to the
				// server.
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
	 * This task downloads a debit page starting at stindex. It hands the reply to mpUpdateDebit,
	 * then starts the debitdetail download for the same stindex, so header rows are processed
	 * before their detail rows.
	 */
	public class mpGetDebitFromServer extends AsyncTask<String, Void, Void> {
		String mp_Sale_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetDebitFromServer() {

		}

		mpGetDebitFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetDebitFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		/**
		 * Constructors that leave filename unset send an empty filename. Unset ints are sent as 0.
		 */
		mpGetDebitFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetDebitFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			// Each task creates its own MpWeSCallForSale and rereads the licence number, so a
			// licence change between chained tasks is picked up by later steps.
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Sale_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				// Any exception becomes its text as the result. It is not empty and not the
				// not-responding text, so onPostExecute passes it on to the update method like a
				// normal reply.
				mp_Sale_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// An empty reply does nothing at all. No toast is shown, and the next step is not
				// chained.
				if (!mp_Sale_Detail.equals("")) {
					if (!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
						// The dialog is dismissed before parsing, so it closes even if
						// mpUpdateDebit throws. The catch block dismisses it as well.
						pg.mpDismissDialog();

						mpUpdateDebit(mp_Sale_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "debitdetail";
						String filename = "debit";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						// rtfilename is reset to 0 for the detail request, while stindex carries
						// over from this task.
						mpGetDebitDetailFromServer task = new mpGetDebitDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {
						pg.mpDismissDialog();

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}

			} catch (Exception ex) {
				pg.mpDismissDialog();
				String error = ex.getMessage();
				// The message from getMessage is overwritten here. Only the "1 " prefix plus
				// toString reaches the toast.
				error = "1 " + ex.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This task downloads journal rows and then chains the journaldetail download for the same
	 * stindex. Unlike the debit task, it never touches the progress dialog.
	 */
	public class mpGetJournalFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetJournalFromServer() {

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetJournalFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// The journal rows are updated before the detail task is created. If the
						// update throws, the detail download is skipped.
						mpUpdateJournal(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "journaldetail";
						String filename = "journal";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetJournalDetailFromServer task = new mpGetJournalDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}

			} catch (Exception ex) {
				String error = ex.getMessage();
				error = "1 " + ex.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This is the last step of the journal chain. It hands the reply to mpUpdateJournalDetail and
	 * starts no further task.
	 */
	public class mpGetJournalDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetJournalDetailFromServer() {

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetJournalDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					// An empty reply is ignored. A server failure reply shows no toast in this
					// task.
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateJournalDetail(mp_Money_Detail_, stindex);

					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This task downloads mjournal rows and then chains the mjournaldetail download with the same
	 * stindex. Failures show the same toasts as the journal task.
	 */
	public class mpGetMJournalFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetMJournalFromServer() {

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetMJournalFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// If the update throws, the catch block skips the chained detail fetch.
						mpUpdateMJournal(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "mjournaldetail";
						String filename = "mjournal";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetMJournalDetailFromServer task = new mpGetMJournalDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This is the last step of the mjournal chain. It updates the detail rows only and starts
	 * nothing further.
	 */
	public class mpGetMJournalDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetMJournalDetailFromServer() {

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetMJournalDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateMJournalDetail(mp_Money_Detail_, stindex);

					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This task downloads footer rows and then chains the footerdetail download for the same
	 * stindex.
	 */
	public class mpGetFooterFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetFooterFromServer() {

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetFooterFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename, filename,
						stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail.equals("")) {
					if (!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {

						// Detail rows are fetched only after mpUpdateFooter returns normally.
						mpUpdateFooter(mp_Money_Detail, stindex);

						// fetch the matching detail rows next
						String tablename = "footerdetail";
						String filename = "footer";
						int rtfilename = 0;
						String methodname = "mpReturnTableDetailsFromAllOth";
						mpGetFooterDetailFromServer task = new mpGetFooterDetailFromServer(methodname, tablename,
								filename, stindex, rtfilename);

						task.execute();

					} else {

						Toast.makeText(context1, "SERVER NOT RESPONDING.", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
	 * This is the last step of the footer chain. It hands the reply to mpUpdateFooterDetail and
	 * starts no further task.
	 */
	public class mpGetFooterDetailFromServer extends AsyncTask<String, Void, Void> {
		String mp_Money_Detail_ = "";

		public String TAG = "Qualalix";

		String methodname = "";
		String tablename = "";
		String filename = "";
		int stindex = 0;
		int rtfilename = 0;

		mpGetFooterDetailFromServer() {

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex) {
			methodname = methodnamex;
			tablename = tablenamex;

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, int stindexx) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;

		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, int stindexx, int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		mpGetFooterDetailFromServer(String methodnamex, String tablenamex, String filenamex, int stindexx,
				int rtfilenamex) {
			methodname = methodnamex;
			tablename = tablenamex;
			filename = filenamex;

			stindex = stindexx;
			rtfilename = rtfilenamex;
		}

		@Override
		protected Void doInBackground(String... params) {
			Log.i(TAG, "doInBackground");

			try {
				SharedPreferences pref = context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				String companylicno = pref.getString("companylicno", "");

				MpWeSCallForSale com1 = new MpWeSCallForSale();
				mp_Money_Detail_ = com1.mpReturnDetailsForXMLWithIndFlName(methodname, companylicno, tablename,
						filename, stindex, rtfilename);

			} catch (Exception ex) {
				mp_Money_Detail_ = ex.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mp_Money_Detail_.equals("")) {
					if (!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {

						mpUpdateFooterDetail(mp_Money_Detail_, stindex);

					}
				}

			} catch (Exception e) {

				String error = e.getMessage();
				error = "1 " + e.toString();
				Toast.makeText(context1, error, Toast.LENGTH_LONG).show();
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
