package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server refuses every licence: each variant shows its refusal and changes nothing. */
public class LicenceTest extends AppTest {

	@Test
	public void goOnLoginScreenIsRefused() throws Exception {
		server();
		MainActivity main = start();
		Map<String, ?> before = LoginTest.prefs().getAll();
		main.findViewById(R.id.btnGo).performClick();
		idle();
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, LoginTest.prefs().getAll());
	}

	@Test
	public void homeMenuValidateLicenceIsRefused() throws Exception {
		server();
		homrgrid home = login("demo", "demo");
		Map<String, ?> before = LoginTest.prefs().getAll();
		shadowOf(home).clickMenuItem(R.id.validatelicence);
		enter("lic103");
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, LoginTest.prefs().getAll());
		assertEquals(3, count("operator"));
	}

	@Test
	public void settingsValidateFirmIsRefused() throws Exception {
		server();
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.setting);
		SettingActivity settings = next(home, SettingActivity.class);
		Map<String, ?> before = LoginTest.prefs().getAll();
		GridView grid = (GridView) settings.findViewById(R.id.grdEmp);
		TextView row = (TextView) grid.getChildAt(0).findViewById(R.id.txtSettingtxt);
		assertEquals("Validate Firm", row.getText().toString());
		row.performClick();
		enter("lic103");
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, LoginTest.prefs().getAll());
		assertEquals(3, count("operator"));
	}

	@Test
	public void emptyLicenceIsNotSent() {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.validatelicence);
		enter(" ");
		assertEquals("License no should not be empty.", ShadowToast.getTextOfLatestToast());
	}

	/** Types the licence into the latest input dialog and presses its positive button. */
	static void enter(String licence) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(licence);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static int count(String table) {
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select count(*) from " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		db.close();
		return n;
	}
}
