package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J28–J31: auto refresh, its time, batch setting and rate on scheme, from both Settings lists. */
public class SettingsTest extends AppTest {

	@Test
	public void autoRefreshOffThenOnWithANewTime() {
		licensed();
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		click(s, "Set Auto Refresh");
		CheckBox on = (CheckBox) dialogView();
		assertTrue(on.isChecked());
		on.setChecked(false);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Auto refresh set successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("0", parameter2("AUTOREFRESH"));

		click(s, "Set Auto Refresh");
		((CheckBox) dialogView()).setChecked(true);
		press(AlertDialog.BUTTON_POSITIVE);
		click(s, "Set Auto Refresh Time");
		EditText time = (EditText) dialogView();
		assertEquals("10", time.getText().toString());
		time.setText("25");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting Saved Successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", parameter2("AUTOREFRESH"));
		assertEquals("25", parameter2("REFRESHTIME"));
	}

	@Test
	public void refreshTimeRefusesZeroAndNeedsAutoRefreshOn() {
		licensed();
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		click(s, "Set Auto Refresh Time");
		((EditText) dialogView()).setText("0");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Not Changed.", ShadowToast.getTextOfLatestToast());
		assertEquals("10", parameter2("REFRESHTIME"));

		click(s, "Set Auto Refresh");
		((CheckBox) dialogView()).setChecked(false);
		press(AlertDialog.BUTTON_POSITIVE);
		ShadowAlertDialog.reset();
		click(s, "Set Auto Refresh Time");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auto refresh not enabled."));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void autoRefreshNeedsALicence() {
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		click(s, "Set Auto Refresh");
		assertEquals("Not available in demo version.", ShadowToast.getTextOfLatestToast());
		click(s, "Set Auto Refresh Time");
		assertEquals("Not available in demo version.", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("1", parameter2("AUTOREFRESH"));
	}

	@Test
	public void batchSettingOffHidesBatchesOnStockAndOrderScreens() {
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		click(s, "Batch Setting");
		CheckBox show = (CheckBox) dialogView();
		assertTrue(show.isChecked());
		show.setChecked(false);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting saved successfully.", ShadowToast.getTextOfLatestToast());

		s.findViewById(R.id.btnBack).performClick();
		homrgrid home = next(s, homrgrid.class);
		shadowOf(home).clickMenuItem(R.id.stock1);
		stocklist stock = next(home, stocklist.class);
		assertEquals(View.VISIBLE, stock.findViewById(R.id.tblrow1nobatch).getVisibility());
		assertEquals(View.GONE, stock.findViewById(R.id.tblrow1withbatch).getVisibility());

		// product 1 has one stock row (rate 20, MRP 50); with batches hidden no batch is picked
		shadowOf(stock).clickMenuItem(R.id.orderin1);
		orderin order = next(stock, orderin.class);
		pick((AutoCompleteTextView) order.findViewById(R.id.editSearchProduct), "WHOLE WHEAT ATTA 10 KG");
		assertEquals("NA", text(order, R.id.txtBatchno));
		assertEquals("20.0", text(order, R.id.editPrice));
		assertEquals("50.0", text(order, R.id.txtmrp));
	}

	@Test
	public void rateOnSchemeFromLoginScreenSetsOrderLineNetOnPaidQuantity() {
		MainActivity main = start();
		SettingActivity s = settings(main, R.id.action_settings);
		click(s, "Calculate Rate On Scheme");
		CheckBox on = (CheckBox) dialogView();
		assertFalse(on.isChecked());
		on.setChecked(true);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting saved successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", parameter2("CALRATESCHEME"));

		s.findViewById(R.id.btnBack).performClick();
		next(s, MainActivity.class);
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.orderin1);
		orderin order = next(home, orderin.class);
		pick((AutoCompleteTextView) order.findViewById(R.id.editSearch), "DEMO SHOP A");
		pick((AutoCompleteTextView) order.findViewById(R.id.editSearchProduct), "NAVRATNA ATTA 2 KG");
		((EditText) order.findViewById(R.id.editQuantity)).setText("12");
		EditText scheme = (EditText) order.findViewById(R.id.edTxtScheme);
		scheme.setText("10+2");
		shadowOf(order).setCurrentFocus(scheme);
		order.findViewById(R.id.btnAdd).performClick();
		assertEquals("Data successfully saved.", ShadowToast.getTextOfLatestToast());

		// 12 delivered at 50 on scheme 10+2: 10 are paid, so the line's net is 500
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select rate, amount, netamountt from orderindetail where pno_one='4'", null);
		assertTrue(c.moveToFirst());
		assertEquals(50, c.getDouble(0), 0);
		assertEquals(600, c.getDouble(1), 0);
		assertEquals(500, c.getDouble(2), 0);
		db.close();
	}

	/** What a validated licence leaves behind: pref companylicno and company.licno (no key is made). */
	void licensed() {
		start();
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
				.putString("companylicno", "LIC1").commit();
		SQLiteDatabase db = demoDb();
		db.execSQL("update company set licno='LIC1'");
		db.close();
	}

	/** Opens Settings from the options menu of the login screen or the home grid. */
	static SettingActivity settings(Activity from, int menuId) {
		shadowOf(from).clickMenuItem(menuId);
		return next(from, SettingActivity.class);
	}

	/** Clicks the Settings row that shows the given text. */
	static void click(SettingActivity s, String text) {
		GridView grid = (GridView) s.findViewById(R.id.grdEmp);
		ListAdapter a = grid.getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			if (text.equals(((Cursor) a.getItem(i)).getString(1))) {
				a.getView(i, null, grid).findViewById(R.id.txtSettingtxt).performClick();
				idle();
				return;
			}
		fail("no row " + text);
	}

	static View dialogView() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** Picks the first entry starting with the given text from the box's drop-down. */
	static void pick(AutoCompleteTextView box, String text) {
		ListAdapter a = box.getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			if (a.getItem(i).toString().startsWith(text)) {
				box.showDropDown();
				idle();
				box.setListSelection(i);
				box.performCompletion();
				idle();
				return;
			}
		fail("no item " + text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String parameter2(String name) {
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select FieldValue1 from parameter2 where upper(FieldName1)=?", new String[] { name });
		String value = c.moveToFirst() ? c.getString(0) : null;
		db.close();
		return value;
	}
}
