/*
 * Checks the home menu's Refresh all and the timed automatic refresh against the vendor server:
 * serveAll writes one data file per table, and assertAllRefreshed reads a value back from each
 * table of the demo company file. Refresh all is refused without the licence that licensed()
 * stores before login; the refresh period and the on/off switch are parameter2 rows changed
 * between start() and login. Time runs on the main looper's virtual clock, and the count of
 * "Refreshing..." toasts tells how many timed refreshes ran.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The home menu's Refresh all and the automatic refresh, eight downloads at once. */
public class RefreshAllTest extends SyncTest {

	/**
	 * Each record is COLUMN_#_value pairs joined by "::", one line per record.
	 */
	void serveAll() throws Exception {
		serve("sale/sale.txt", "INVNO_#_S1::INVDATE_#_2016-04-01T00:00:00+05:30::PCODE_#_28::TOTAL_#_100");
		serve("sale/saledetail.txt", "INVNO_#_S1::PNO1_#_1::QUANTITY_#_4::BATCHNO_#_::RATE_#_25");
		serve("sale/stock.txt", "PNO1_#_1::BATCHNO_#_::QUANTITY_#_196");
		serve("money/money.txt", "MNO_#_M1::MDATE_#_2016-04-01T00:00:00+05:30::MOP_#_C");
		serve("money/moneydetail.txt", "MNO_#_M1::PCODE_#_28::DRAMOUNT_#_50");
		serve("product.txt", "PNO1_#_101::PNO_#_101::PNAME_#_OIL::MRP_#_160");
		serve("party.txt", "PCODE_#_301::PNAME_#_SHARMA STORE::ACCOUNTTYPE_#_1");
		serve("stock.txt", "PNO1_#_101::BATCHNO_#_B1::QUANTITY_#_12");
		serve("group.txt", "GNO_#_2::GROUPNO_#_0::GROUPNAME_#_HOUSEHOLD");
		// 21 district records numbered 1 to 21.
		serve("district/district.txt", records(21, "DISTRICTNO_#_%d::DISTRICTNAME_#_DISTRICT %d"));
		serve("taxplan/taxplan.txt", "TAXNAME_#_VAT5::PERCENT_#_5");
	}

	static void assertAllRefreshed() {
		assertEquals("100", one("select total from sale where invno='S1'"));
		assertEquals("4", one("select quantity from saledetail where invno='S1'"));
		// Stock of product 1 with an empty batch comes from sale/stock.txt; product 101's stock,
		// checked below, comes from stock.txt.
		assertEquals("196", one("select quantity from stock where pno1=1 and batchno=''"));
		assertEquals("50", one("select dramount from moneydetail where mno='M1'"));
		assertEquals("OIL", one("select pname from product where pno1=101"));
		assertEquals("SHARMA STORE", one("select pname from party where pcode=301"));
		assertEquals("12", one("select quantity from stock where pno1=101"));
		// group is an SQL keyword, hence the brackets.
		assertEquals("HOUSEHOLD", one("select groupname from [group] where gno=2"));
		assertEquals("21", one("select count(*) from district"));
		assertEquals("5", one("select count(*) from money"));
		assertEquals("5", one("select percent from taxplan where taxname='VAT5'"));
	}

	@Test
	public void refreshAllFetchesEveryTable() throws Exception {
		server();
		serveAll();
		licensed();
		menu(login("demo", "demo"), R.id.refall);
		assertAllRefreshed();
	}

	@Test
	public void refreshAllNeedsLicence() throws Exception {
		server();
		serveAll();
		menu(login("demo", "demo"), R.id.refall);
		// Without a licence the menu refresh only shows this toast and writes nothing.
		assertToast("Not a valid firm.");
		assertEquals(null, one("select pname from product where pno1=101"));
	}

	@Test
	public void autoRefreshRunsEveryRefreshTime() throws Exception {
		server();
		serveAll();
		start();
		SQLiteDatabase db = demoDb();
		// A refresh time of 2 means 120 seconds, as the 119- and 120-second checks below show.
		db.execSQL("update parameter2 set fieldvalue1='2' where upper(FieldName1)='REFRESHTIME'");
		db.close();
		login("demo", "demo");
		ActivityController<? extends Activity> home = controller;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
		assertEquals(null, one("select pname from product where pno1=101"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertAllRefreshed();

		// back from another screen, the home grid keeps one refresh loop; destroyed, none
		home.pause().stop().restart().start().resume();
		// Two more minutes bring exactly one more refresh, two toasts in total; a second loop
		// started on resume would add more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertEquals(2, Collections.frequency(shownToasts(), "Refreshing..."));
		home.pause().stop().destroy();
		// Ten minutes after destroy, five periods, bring no refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertEquals(2, Collections.frequency(shownToasts(), "Refreshing..."));
	}

	@Test
	public void autoRefreshOffFetchesNothing() throws Exception {
		server();
		serveAll();
		start();
		SQLiteDatabase db = demoDb();
		// With auto refresh off, login shows this toast and thirty minutes fetch nothing.
		db.execSQL("update parameter2 set fieldvalue1='0' where upper(FieldName1)='AUTOREFRESH'");
		db.close();
		login("demo", "demo");
		assertToast("Auto refresh not enabled.\nPlease Enable auto refresh \nusing settings->set auto refresh");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		assertEquals(null, one("select pname from product where pno1=101"));
	}
}
