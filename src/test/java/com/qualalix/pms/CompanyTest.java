/*
 * Covers the company screen reached from the login screen. Creating a company adds a row to the
 * company list file pmscomp.db with its own data file, create refuses blank or duplicate names,
 * and delete removes a company by name. The helpers read the list file directly and move between
 * the login screen and this screen through the intents each one starts.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CompanyTest extends AppTest {

	@Test
	public void addCompanyFromLoginScreen() {
		Company company = openCompany();
		fill(company, "Second Firm", "SF");
		company.findViewById(R.id.btncreate).performClick();
		assertEquals("Company created successfully.", ShadowToast.getTextOfLatestToast());
		// A successful create clears the name field. The new row takes serial 2, data file
		// pmsapp2.db and licence number DEMO.
		assertEquals("", text(company, R.id.txtcompname));
		assertEquals("2|Second Firm|SF|pmsapp2.db|DEMO", master("select sno||'|'||name||'|'||shortname||'|'||dbfilename||'|'||licno from master where sno='2'"));
	}

	@Test
	public void createRefusesMissingAndDuplicateNames() {
		Company company = openCompany();
		// Each case holds a name, a short name and the expected toast. A space-only short name
		// counts as missing, and "demo pms app" matching the stored "DEMO PMS APP" shows that
		// names are compared regardless of case.
		String[][] cases = {
				{ "", "X", "Company name required." },
				{ "Y", " ", "Short name required." },
				{ "demo pms app", "X", "Company already exists." },
				{ "Y", "pms app", "Company with short name exists." } };
		for (String[] c : cases) {
			fill(company, c[0], c[1]);
			company.findViewById(R.id.btncreate).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// None of the refused creates adds a row, so only the demo company is listed.
		assertEquals("1", master("select count(*) from master"));
	}

	@Test
	public void deleteRemovesTheNamedCompanyAndItsFile() {
		Company company = openCompany();
		fill(company, "Second Firm", "SF");
		company.findViewById(R.id.btncreate).performClick();
		// Picking the second company on the login screen creates its data file. Order 999 is then
		// written into that file so that its removal can be checked later.
		company = pickSecondAndComeBack(company);
		SQLiteDatabase data = SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmsapp2.db").getPath(), null, 0);
		data.execSQL("insert into orderin(serialno,pcode) values(999,1)");
		data.close();
		// Delete goes by name only, matched regardless of case, so the short name is left blank.
		fill(company, "second firm", "");
		company.findViewById(R.id.btnDelete).performClick();
		assertEquals("Company deleted successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("DEMO PMS APP", master("select group_concat(name) from master"));
		fill(company, "Third Firm", "TF");
		company.findViewById(R.id.btncreate).performClick();
		// The third company reuses the file name pmsapp2.db. Its 3 seeded operators and the
		// missing order 999 show that the file was made fresh and not carried over from the
		// deleted company.
		pickSecondAndComeBack(company);
		assertEquals("pmsapp2.db", prefs().getString("datafile", ""));
		data = SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmsapp2.db").getPath(), null, 0);
		assertEquals("3|0", one(data, "select (select count(*) from operator)||'|'||(select count(*) from orderin where serialno=999)"));
		fill(company, "No Such Firm", "");
		company.findViewById(R.id.btnDelete).performClick();
		assertEquals("Company not found.", ShadowToast.getTextOfLatestToast());
	}

	Company openCompany() {
		MainActivity main = start();
		main.findViewById(R.id.btnAddComp).performClick();
		return next(main, Company.class);
	}

	/** Back to the login screen, where the second company in the spinner is picked (its file made and seeded), and to this screen again. */
	static Company pickSecondAndComeBack(Company company) {
		company.findViewById(R.id.btnReject).performClick();
		MainActivity main = next(company, MainActivity.class);
		idle();
		((Spinner) main.findViewById(R.id.ddlcomplist)).setSelection(1);
		// Running the looper after setSelection lets the spinner's selection callback finish
		// before the button is clicked.
		idle();
		main.findViewById(R.id.btnAddComp).performClick();
		return next(main, Company.class);
	}

	static void fill(Company company, String name, String shortName) {
		((EditText) company.findViewById(R.id.txtcompname)).setText(name);
		((EditText) company.findViewById(R.id.txtshortname)).setText(shortName);
	}

	/** The first column of the first row of a query on the company list file. */
	static String master(String sql) {
		return one(SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmscomp.db").getPath(), null, 0), sql);
	}
}
