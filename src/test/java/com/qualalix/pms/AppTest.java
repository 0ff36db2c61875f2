package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import pmsserver.VendorServer;

/** Base of the tests: a fresh external storage, AsyncTasks run in place, and the app started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The app keeps its paths in static fields, so every test uses this same folder as external storage. */
	static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

	@Before
	public void freshStorage() {
		deleteAll(SDCARD);
		SDCARD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	VendorServer server;

	/** Starts the vendor server stand-in on an empty data folder and points the app's URLs at it. */
	VendorServer server() throws IOException {
		File data = new File("target/server").getAbsoluteFile();
		deleteAll(data);
		data.mkdirs();
		server = VendorServer.start(data);
		System.setProperty("ksoap2.endpoint", "http://127.0.0.1:" + server.port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** Progressbar dismisses its dialog from a thread 100 ms later: let that land in this test, not the next. */
	@After
	public void settleProgress() throws InterruptedException {
		Thread.sleep(300);
		idle();
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
		System.clearProperty("ksoap2.endpoint");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void deleteAll(File f) {
		File[] list = f.listFiles();
		if (list != null) for (File c : list) deleteAll(c);
		f.delete();
	}

	/** The launcher activity, started through its launcher intent. */
	MainActivity start() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Logs in from the login screen and opens the home grid. */
	homrgrid login(String user, String password) {
		MainActivity main = start();
		((EditText) main.findViewById(R.id.editText1)).setText(user);
		((EditText) main.findViewById(R.id.editText2)).setText(password);
		main.findViewById(R.id.button1).performClick();
		return next(main, homrgrid.class);
	}

	/** The controller of the activity that {@link #next} started last. */
	static ActivityController<? extends Activity> controller;

	/** Starts the activity that {@code from} asked for, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
		controller = started;
		return started.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The company file of the demo company. */
	static SQLiteDatabase demoDb() {
		return SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmsapp.db").getPath(), null, 0);
	}

	/** The app's preferences. */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	}

	/** The licence number that {@link #licensed()} stores. */
	static final String LIC = "LIC7";

	/** What a valid licence leaves behind: the company file's licno and the pref companylicno (no key is made). */
	void licensed() {
		start();
		SQLiteDatabase db = demoDb();
		db.execSQL("update company set licno=?", new Object[] { LIC });
		db.close();
		prefs().edit().putString("companylicno", LIC).commit();
	}

	/** The first column of the first row of a query on db (null when it has no row); closes db. */
	static String one(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		String s = c.moveToFirst() ? c.getString(0) : null;
		db.close();
		return s;
	}

	/** The first column of the first row of a query on the demo company file. */
	static String one(String sql, String... args) {
		return one(demoDb(), sql, args);
	}

	/** The number of rows of a table of the demo company file. */
	static int count(String table) {
		return Integer.parseInt(one("select count(*) from " + table));
	}

	/** The first row of a query, which must have one. */
	static Cursor row(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		assertTrue(sql, c.moveToFirst());
		return c;
	}

	/** The text of a TextView. */
	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** The text of a TextView of the screen. */
	static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	/** Clicks a view of the screen and runs the main looper. */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Taps a field (it takes the focus, the one before loses it) and types into it. */
	static void type(Activity a, int id, String text) {
		EditText e = (EditText) a.findViewById(id);
		e.requestFocus();
		shadowOf(a).setCurrentFocus(e);
		e.setText(text);
		idle();
	}

	/** Robolectric's getCurrentFocus() reports only what it is told: tell it the window's focus (the buttons hide the keyboard from it). */
	static void syncFocus(Activity a) {
		shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus());
	}

	/** Taps an autocomplete box, opens its drop-down and taps the first entry that starts with text. */
	static void pick(Activity a, int id, String text) {
		AutoCompleteTextView box = (AutoCompleteTextView) a.findViewById(id);
		box.requestFocus();
		shadowOf(a).setCurrentFocus(box);
		box.showDropDown();
		idle();
		ListAdapter list = box.getAdapter();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItem(i).toString().startsWith(text)) {
				box.setListSelection(i);
				idle();
				((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).performItemClick(i);
				idle();
				return;
			}
		}
		fail(text + " not offered");
	}

	/** The view (input field) of the latest alert dialog. */
	static View dialogView() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	/** Presses a button of the latest alert dialog and runs the main looper. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** Types into the latest alert dialog's input field and presses its positive button. */
	static void enter(String text) {
		((EditText) dialogView()).setText(text);
		answer(DialogInterface.BUTTON_POSITIVE);
	}

	/** Opens Settings from the options menu of the login screen or the home grid. */
	static SettingActivity settings(Activity from, int menuId) {
		shadowOf(from).clickMenuItem(menuId);
		return next(from, SettingActivity.class);
	}

	/** Clicks the row of a settings style grid (Settings, Entry, Upload) that shows the label. */
	static void clickRow(Activity a, String label) {
		GridView grid = (GridView) a.findViewById(R.id.grdEmp);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView t = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtSettingtxt);
			if (text(t).equals(label)) {
				t.performClick();
				idle();
				return;
			}
		}
		fail("no row " + label);
	}

	/** Taps the home grid tile with the given title. */
	static void clickTile(homrgrid home, String title) {
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Item) grid.getAdapter().getItem(i)).getTitle().equals(title)) {
				grid.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		fail("no tile " + title);
	}

	/** Taps the Entry screen's "Purchase Order" row and opens the purchase order. */
	static PurchageOrder purchaseOrder(EntryActivity entry) {
		clickRow(entry, "Purchase Order");
		return next(entry, PurchageOrder.class);
	}
}
