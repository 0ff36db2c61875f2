/*
 * Each test drives a Clear row of the Settings screen and then counts rows in the demo company
 * file directly.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Clear rows of Settings. */
public class ClearDataTest extends AppTest {

	@Test
	public void clearEachKindOfData() {
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		// After each clear, a table of another kind is checked still full: 10 products after Clear
		// Party, 9 stock rows after Clear Product and group, and so on. A step that cleared too
		// much would therefore fail at that point.
		clickRow(s, "Clear Party");
		assertEquals("Party Cleared Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("party"));
		assertEquals(10, count("product"));

		clickRow(s, "Clear Product and group");
		assertEquals(0, count("product") + count("[group]"));
		assertEquals(9, count("stock"));

		clickRow(s, "Clear Stock");
		assertEquals(0, count("stock"));
		assertEquals(5, count("sale"));

		clickRow(s, "Clear Transaction");
		assertEquals(0, count("sale") + count("saledetail") + count("money") + count("moneydetail"));
		assertEquals(5, count("notice"));

		clickRow(s, "Clear Account");
		assertEquals("Account Cleared Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("notice"));
		assertEquals(3, count("operator"));
		assertEquals(3, count("orderin"));
	}

	@Test
	public void clearDataEmptiesEveryTableButCompany() {
		// start() runs first so that the company file exists before rows go into three more
		// tables, which makes emptying them visible.
		start();
		SQLiteDatabase db = demoDb();
		db.execSQL("insert into groupdetail(gno,groupno,groupname) values(1,1,'GENRAL')");
		db.execSQL("insert into district(districtno,districtname) values(1,'PATNA')");
		db.execSQL("insert into VatDetail(Sno) values('1')");
		db.close();
		SettingActivity s = settings(login("demo", "demo"), R.id.setting);
		clickRow(s, "Clear Data");
		assertEquals("Record Cleared Successfully", ShadowToast.getTextOfLatestToast());
		for (String table : new String[] { "operator", "party", "product", "stock", "orderin", "sale", "money", "notice",
				"groupdetail", "district", "VatDetail" })
			assertEquals(table, 0, count(table));
		// Clear Data keeps the one company row while emptying every listed table.
		assertEquals(1, count("company"));
	}

	@Test
	public void clearOldDataFromLoginScreenRecreatesDemoCompany() {
		MainActivity main = start();
		SQLiteDatabase db = demoDb();
		db.execSQL("delete from party");
		db.close();
		SettingActivity s = settings(main, R.id.action_settings);
		clickRow(s, "Clear Old Data");
		// Answering No leaves the data as it was: party stays at the zero rows deleted above and
		// is not reseeded.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Data not cleared.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("party"));

		clickRow(s, "Clear Old Data");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Old data cleared successfully.", ShadowToast.getTextOfLatestToast());
		// Answering Yes deletes the company file. The login screen started next recreates it with
		// 7 parties and 3 operators, and the company list file is still there.
		assertFalse(new File(SDCARD, "PMSDB/pmsapp.db").exists());
		next(s, MainActivity.class);
		assertEquals(7, count("party"));
		assertEquals(3, count("operator"));
		assertTrue(new File(SDCARD, "PMSDB/pmscomp.db").exists());
	}
}
