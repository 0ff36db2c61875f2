/*
 * Receipt tests drive Moneyentry against the demo database. One adjusts a cash receipt across a
 * party's open bills through the bill dialog. The other checks the cheque/DD date rules before a
 * save. Both compare the saved mrecipt rows as text taken from receipts().
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReceiptTest extends AppTest {

	/**
	 * Each row becomes one line of its ten columns joined by "|". An empty table gives "", which
	 * shows that a refused save wrote nothing.
	 */
	static String receipts() {
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select mdate,pcode,modeofpayment,chequeddno,chequedddate,amount,remarks,adjlist,adjamt,uploaded from mrecipt", null);
		StringBuilder s = new StringBuilder();
		while (c.moveToNext()) {
			for (int i = 0; i < c.getColumnCount(); i++) s.append(c.getString(i)).append(i < c.getColumnCount() - 1 ? "|" : "\n");
		}
		c.close();
		db.close();
		return s.toString();
	}

	/**
	 * The prefix "DEMO SHOP A-" picks the party that the saved rows below carry as code 27.
	 */
	Moneyentry receiptEntry() {
		homrgrid home = login("demo", "demo");
		clickTile(home, "Recipt Entry");
		Moneyentry money = next(home, Moneyentry.class);
		pick(money, R.id.txtparty, "DEMO SHOP A-");
		return money;
	}

	@Test
	public void cashReceiptAdjustedAgainstBills() {
		start();
		SQLiteDatabase db = demoDb();
		// T-3 belongs to party 28 and must stay out of the bill dialog. T-1 is part paid, so it is
		// open for 500 - 100 = 400.
		db.execSQL("insert into sale(invno,invdate,pcode,gross,paid) values ('T-1','2016-05-02','27','500','100'),('T-2','2016-05-03','27','300','0'),('T-3','2016-05-03','28','900','0')");
		db.close();
		Moneyentry money = receiptEntry();
		type(money, R.id.txtremarks, "may bills");
		type(money, R.id.txtamount, "450");

		money.findViewById(R.id.btnSelectbill).performClick();
		Dialog bills = ShadowDialog.getLatestDialog();
		assertEquals("DEMO SHOP A", text(bills.findViewById(R.id.txtparty)));
		GridView grid = (GridView) bills.findViewById(R.id.grdEmp);
		idle();
		assertEquals(2, grid.getChildCount());
		// The later bill comes first, so T-2 is row 0 and T-1 is row 1.
		View t2 = grid.getChildAt(0), t1 = grid.getChildAt(1);
		assertEquals("T-2 300", text(t2.findViewById(R.id.txtinvno)) + " " + text(t2.findViewById(R.id.txtamt)));
		assertEquals("T-1 400", text(t1.findViewById(R.id.txtinvno)) + " " + text(t1.findViewById(R.id.txtamt)));
		t2.findViewById(R.id.chkselectinv).performClick();
		((EditText) t2.findViewById(R.id.txtamountt)).setText("50");
		((EditText) t1.findViewById(R.id.txtamountt)).setText("400");
		t1.findViewById(R.id.chkselectinv).performClick();
		bills.findViewById(R.id.btnselect).performClick();
		// The list follows the grid order, not the click order, and 50 + 400 equals the 450
		// received.
		assertEquals("T-2,T-1", text(money.findViewById(R.id.txtadjlist)));
		assertEquals("50,400", text(money.findViewById(R.id.txtadjamount)));

		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Recipt created successfully.", ShadowToast.getTextOfLatestToast());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Cash is the default mode, so both cheque columns are empty, and uploaded starts at 0.
		assertEquals(today + "|27|Cash|||450|may bills|T-2,T-1|50,400|0\n", receipts());
		assertEquals("", text(money.findViewById(R.id.txtparty)));
	}

	@Test
	public void chequeNeedsItsDate() {
		Moneyentry money = receiptEntry();
		((Spinner) money.findViewById(R.id.ddlmodeofpayment)).setSelection(1);
		// idle() lets the spinner's new selection, Cheque/DD at position 1, reveal the cheque
		// fields.
		idle();
		assertEquals(View.VISIBLE, money.findViewById(R.id.txtchequeddno).getVisibility());
		type(money, R.id.txtamount, "250");
		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Hi Invalid cheque/dd date.", ShadowToast.getTextOfLatestToast());
		type(money, R.id.txtchequedddate, "5/2016");
		money.findViewById(R.id.btnSave).performClick();
		// An empty date and a malformed date give different messages, and neither writes a row.
		assertEquals("Invalid cheque/dd date.", ShadowToast.getTextOfLatestToast());
		assertEquals("", receipts());

		type(money, R.id.txtchequeddno, "004711");
		type(money, R.id.txtchequedddate, "05/05/2016");
		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Recipt created successfully.", ShadowToast.getTextOfLatestToast());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The date typed as 05/05/2016 is stored as 2016-05-05, and the cheque number keeps its
		// leading zeros.
		assertEquals(today + "|27|Cheque/DD|004711|2016-05-05|250||||0\n", receipts());
	}
}
