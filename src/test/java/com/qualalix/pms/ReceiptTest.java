package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReceiptTest extends AppTest {

	/** The app's progress dialog (Progressbar) is dismissed from a thread 100 ms after the work: let that land in the test that showed it. */
	/** Taps the home grid tile with this title. */
	static void tile(homrgrid home, String title) {
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((Item) grid.getAdapter().getItem(i)).getTitle().equals(title)) {
				grid.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError("no tile " + title);
	}

	/** Opens the party drop-down and picks the entry of this party, as a user does. */
	static void pickParty(Activity screen, String name) {
		AutoCompleteTextView party = (AutoCompleteTextView) screen.findViewById(R.id.txtparty);
		party.showDropDown();
		idle();
		ListAdapter list = party.getAdapter();
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItem(i).toString().startsWith(name + "-")) {
				party.setListSelection(i);
				idle();
				party.performCompletion();
				return;
			}
		throw new AssertionError("no party " + name);
	}

	/** Robolectric's getCurrentFocus() reports only what it is told: tell it the window's focus (the buttons hide the keyboard from it). */
	static void syncFocus(Activity screen) {
		shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
	}

	/** Types into a field of the screen, which then holds the focus. */
	static void type(Activity screen, int id, String text) {
		EditText field = (EditText) screen.findViewById(id);
		field.requestFocus();
		syncFocus(screen);
		field.setText(text);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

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

	Moneyentry receiptEntry() {
		homrgrid home = login("demo", "demo");
		tile(home, "Recipt Entry");
		Moneyentry money = next(home, Moneyentry.class);
		pickParty(money, "DEMO SHOP A");
		return money;
	}

	@Test
	public void cashReceiptAdjustedAgainstBills() {
		start();
		SQLiteDatabase db = demoDb();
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
		View t2 = grid.getChildAt(0), t1 = grid.getChildAt(1);
		assertEquals("T-2 300", text(t2.findViewById(R.id.txtinvno)) + " " + text(t2.findViewById(R.id.txtamt)));
		assertEquals("T-1 400", text(t1.findViewById(R.id.txtinvno)) + " " + text(t1.findViewById(R.id.txtamt)));
		((EditText) t2.findViewById(R.id.txtamountt)).setText("50");
		t2.findViewById(R.id.chkselectinv).performClick();
		((EditText) t1.findViewById(R.id.txtamountt)).setText("400");
		t1.findViewById(R.id.chkselectinv).performClick();
		bills.findViewById(R.id.btnselect).performClick();
		assertEquals("T-2,T-1", text(money.findViewById(R.id.txtadjlist)));
		assertEquals("50,400", text(money.findViewById(R.id.txtadjamount)));

		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Recipt created successfully.", ShadowToast.getTextOfLatestToast());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today + "|27|Cash|||450|may bills|T-2,T-1|50,400|0\n", receipts());
		assertEquals("", text(money.findViewById(R.id.txtparty)));
	}

	@Test
	public void chequeNeedsItsDate() {
		Moneyentry money = receiptEntry();
		((Spinner) money.findViewById(R.id.ddlmodeofpayment)).setSelection(1);
		idle();
		assertEquals(View.VISIBLE, money.findViewById(R.id.txtchequeddno).getVisibility());
		type(money, R.id.txtamount, "250");
		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Hi Invalid cheque/dd date.", ShadowToast.getTextOfLatestToast());
		type(money, R.id.txtchequedddate, "5/2016");
		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Invalid cheque/dd date.", ShadowToast.getTextOfLatestToast());
		assertEquals("", receipts());

		type(money, R.id.txtchequeddno, "004711");
		type(money, R.id.txtchequedddate, "05/05/2016");
		money.findViewById(R.id.btnSave).performClick();
		assertEquals("Recipt created successfully.", ShadowToast.getTextOfLatestToast());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today + "|27|Cheque/DD|004711|2016-05-05|250||||0\n", receipts());
	}
}
