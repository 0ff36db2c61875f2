/*
 * Start and login tests check that the first start creates the company list database and shows the
 * demo company with its three operators. They also check that a second company, added through the
 * Company screen, can be chosen in the login spinner, which switches the data file.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;

public class StartLoginTest extends AppTest {

	@Test
	public void startCreatesDemoCompanyAndShowsLogin() {
		MainActivity main = start();
		assertTrue(new File(SDCARD, "PMSDB/pmscomp.db").exists());
		assertEquals("EXAMPLE TRADING CO", text(main, R.id.txtCompanyName));
		assertEquals(3, count("operator"));
	}

	@Test
	public void chooseAnotherCompanyInSpinner() {
		MainActivity first = start();
		first.findViewById(R.id.btnAddComp).performClick();
		Company company = next(first, Company.class);
		CompanyTest.fill(company, "Second Firm", "SF");
		company.findViewById(R.id.btncreate).performClick();
		company.findViewById(R.id.btnReject).performClick();
		MainActivity main = next(company, MainActivity.class);
		idle();
		Spinner spinner = (Spinner) main.findViewById(R.id.ddlcomplist);
		assertEquals(View.VISIBLE, spinner.getVisibility());
		// The spinner lists the demo company and the new one.
		assertEquals(2, spinner.getCount());
		spinner.setSelection(1);
		idle();
		// Choosing the second entry stores its data file name in preferences. That database holds
		// three operators as well.
		assertEquals("pmsapp2.db", prefs().getString("datafile", ""));
		assertEquals("3", one(SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmsapp2.db").getPath(), null, 0), "select count(*) from operator"));
	}
}
