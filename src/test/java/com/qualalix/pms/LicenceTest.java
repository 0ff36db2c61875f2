/*
 * Drives each way of validating a licence against the local VendorServer, to which server() points
 * the app's SOAP endpoint and HTTP proxy. A refusal must show the toast "1 Invalid licence." and
 * leave the whole preferences map equal to the snapshot taken before the action.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server refuses every licence: each variant shows its refusal and changes nothing. */
public class LicenceTest extends AppTest {

	@Test
	public void goOnLoginScreenIsRefused() throws Exception {
		server();
		MainActivity main = start();
		Map<String, ?> before = prefs().getAll();
		main.findViewById(R.id.btnGo).performClick();
		// The looper must run after the click so that the Go request finishes and its toast is
		// shown before the check.
		idle();
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, prefs().getAll());
	}

	@Test
	public void homeMenuValidateLicenceIsRefused() throws Exception {
		server();
		homrgrid home = login("demo", "demo");
		Map<String, ?> before = prefs().getAll();
		shadowOf(home).clickMenuItem(R.id.validatelicence);
		enter("lic103");
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, prefs().getAll());
		// The operator count staying at 3 shows that the refusal left the company file's operators
		// alone.
		assertEquals(3, count("operator"));
	}

	@Test
	public void settingsValidateFirmIsRefused() throws Exception {
		server();
		homrgrid home = login("demo", "demo");
		SettingActivity settings = settings(home, R.id.setting);
		Map<String, ?> before = prefs().getAll();
		GridView grid = (GridView) settings.findViewById(R.id.grdEmp);
		// getChildAt(0) reads the first row as the grid laid it out, which must be Validate Firm.
		TextView row = (TextView) grid.getChildAt(0).findViewById(R.id.txtSettingtxt);
		assertEquals("Validate Firm", text(row));
		row.performClick();
		enter("lic103");
		assertTrue(ShadowToast.showedToast("1 Invalid licence."));
		assertEquals(before, prefs().getAll());
		assertEquals(3, count("operator"));
	}

	@Test
	public void emptyLicenceIsNotSent() {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.validatelicence);
		// A space-only licence counts as empty and is refused before any request, so this test
		// starts no server.
		enter(" ");
		assertEquals("License no should not be empty.", ShadowToast.getTextOfLatestToast());
	}
}
