/*
 * Settings tests open the settings list from the home menu or, for rate on scheme, from the login
 * screen. They toggle each option through its dialog and check both the value kept in parameter2
 * and its effect on later screens. Auto refresh and its time need licensed() first; without it,
 * both rows only show a demo toast. The time row also depends on auto refresh being on.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Auto refresh, its time, batch setting and rate on scheme, from both Settings lists. */
public class SettingsTest extends AppTest {

	@Test
	public void autoRefreshOffThenOnWithANewTime() {
		licensed();
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		clickRow(s, "Set Auto Refresh");
		CheckBox on = (CheckBox) dialogView();
		// Auto refresh starts on, stored as "1".
		assertTrue(on.isChecked());
		on.setChecked(false);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Auto refresh set successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("0", parameter2("AUTOREFRESH"));

		// Auto refresh must be on again here, or the time row would refuse to open its dialog.
		clickRow(s, "Set Auto Refresh");
		((CheckBox) dialogView()).setChecked(true);
		answer(AlertDialog.BUTTON_POSITIVE);
		clickRow(s, "Set Auto Refresh Time");
		EditText time = (EditText) dialogView();
		// The time dialog shows the stored value, which is 10 by default.
		assertEquals("10", time.getText().toString());
		time.setText("25");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting Saved Successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", parameter2("AUTOREFRESH"));
		assertEquals("25", parameter2("REFRESHTIME"));
	}

	@Test
	public void refreshTimeRefusesZeroAndNeedsAutoRefreshOn() {
		licensed();
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		clickRow(s, "Set Auto Refresh Time");
		((EditText) dialogView()).setText("0");
		answer(AlertDialog.BUTTON_POSITIVE);
		// Zero is refused, and the stored 10 stays.
		assertEquals("Not Changed.", ShadowToast.getTextOfLatestToast());
		assertEquals("10", parameter2("REFRESHTIME"));

		clickRow(s, "Set Auto Refresh");
		((CheckBox) dialogView()).setChecked(false);
		answer(AlertDialog.BUTTON_POSITIVE);
		// Resetting the dialogs lets the null check below prove that the time row opened no dialog
		// of its own.
		ShadowAlertDialog.reset();
		clickRow(s, "Set Auto Refresh Time");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auto refresh not enabled."));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void autoRefreshNeedsALicence() {
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		clickRow(s, "Set Auto Refresh");
		assertEquals("Not available in demo version.", ShadowToast.getTextOfLatestToast());
		clickRow(s, "Set Auto Refresh Time");
		assertEquals("Not available in demo version.", ShadowToast.getTextOfLatestToast());
		// No dialog opened, and the stored value keeps its default "1".
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("1", parameter2("AUTOREFRESH"));
	}

	@Test
	public void batchSettingOffHidesBatchesOnStockAndOrderScreens() {
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		clickRow(s, "Batch Setting");
		CheckBox show = (CheckBox) dialogView();
		// Batches are shown by default.
		assertTrue(show.isChecked());
		show.setChecked(false);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting saved successfully.", ShadowToast.getTextOfLatestToast());

		s.findViewById(R.id.btnBack).performClick();
		homrgrid home = next(s, homrgrid.class);
		shadowOf(home).clickMenuItem(R.id.stock1);
		stocklist stock = next(home, stocklist.class);
		// With batches off, the stock screen shows its row without batch columns and hides the row
		// with batches.
		assertEquals(View.VISIBLE, stock.findViewById(R.id.tblrow1nobatch).getVisibility());
		assertEquals(View.GONE, stock.findViewById(R.id.tblrow1withbatch).getVisibility());

		// product 1 has one stock row (rate 20, MRP 50); with batches hidden no batch is picked
		shadowOf(stock).clickMenuItem(R.id.orderin1);
		orderin order = next(stock, orderin.class);
		pick(order, R.id.editSearchProduct, "WHOLE WHEAT ATTA 10 KG");
		assertEquals("NA", text(order, R.id.txtBatchno));
		assertEquals("20.0", text(order, R.id.editPrice));
		assertEquals("50.0", text(order, R.id.txtmrp));
	}

	@Test
	public void rateOnSchemeFromLoginScreenSetsOrderLineNetOnPaidQuantity() {
		MainActivity main = start();
		SettingActivity s = settings(main, R.id.action_settings);
		clickRow(s, "Calculate Rate On Scheme");
		CheckBox on = (CheckBox) dialogView();
		// Rate on scheme starts off.
		assertFalse(on.isChecked());
		on.setChecked(true);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Setting saved successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", parameter2("CALRATESCHEME"));

		s.findViewById(R.id.btnBack).performClick();
		// Back from this settings list returns to the login screen, not to home.
		next(s, MainActivity.class);
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.orderin1);
		orderin order = next(home, orderin.class);
		pick(order, R.id.editSearch, "DEMO SHOP A");
		pick(order, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		((EditText) order.findViewById(R.id.editQuantity)).setText("12");
		EditText scheme = (EditText) order.findViewById(R.id.edTxtScheme);
		scheme.setText("10+2");
		// Robolectric reports a focused view only when told, so the scheme field is marked as the
		// one typed last before Add.
		shadowOf(order).setCurrentFocus(scheme);
		order.findViewById(R.id.btnAdd).performClick();
		assertEquals("Data successfully saved.", ShadowToast.getTextOfLatestToast());

		// 12 delivered at 50 on scheme 10+2: 10 are paid, so the line's net is 500
		SQLiteDatabase db = demoDb();
		Cursor c = row(db, "select rate, amount, netamountt from orderindetail where pno_one='4'");
		assertEquals(50, c.getDouble(0), 0);
		// The amount stays at the full 12 x 50 = 600; only the net uses the paid quantity.
		assertEquals(600, c.getDouble(1), 0);
		assertEquals(500, c.getDouble(2), 0);
		db.close();
	}

	/**
	 * FieldName1 is compared upper-cased, so callers pass the upper-case name and stored names
	 * match in any case.
	 */
	static String parameter2(String name) {
		return one("select FieldValue1 from parameter2 where upper(FieldName1)=?", name);
	}
}
