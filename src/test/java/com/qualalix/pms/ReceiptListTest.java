/*
 * Seeds four money receipts and exercises the receipt list. The list stays empty until a from/to
 * range is submitted through the date dialog; it then shows the receipts in that range, newest
 * first, and a long-press opens one in Moneyentry to modify or delete it. Dates are stored as
 * yyyy-MM-dd and shown as dd/MM/yyyy, and the uploaded flag decides whether a receipt can still be
 * saved. amounts() reads the table directly to check what changed and what was kept.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReceiptListTest extends AppTest {

	/** The receipt list of the demo company, opened from its home tile with receipts of May 2016 in place. */
	ReciptList receiptList() {
		start();
		SQLiteDatabase db = demoDb();
		// Three receipts fall in May 2016 and one in April; M3 is already uploaded, and pcodes 27,
		// 28 and 29 are DEMO SHOP A, B and C.
		db.execSQL("insert into mrecipt(sno,mno,mdate,pcode,modeofpayment,chequeddno,chequedddate,amount,remarks,uploaded,adjlist,adjamt) values "
				+ "('1','M1','2016-05-02','27','Cash','','','100','first',0,'',''),"
				+ "('2','M2','2016-05-10','28','Cash','','','200','second',0,'',''),"
				+ "('3','M3','2016-05-12','29','Cash','','','300','sent',1,'',''),"
				+ "('4','M4','2016-04-20','27','Cash','','','400','april',0,'','')");
		db.close();
		homrgrid home = login("demo", "demo");
		clickTile(home, "Recipt List");
		return next(home, ReciptList.class);
	}

	static Dialog dates(ReciptList list, String from, String to) {
		list.findViewById(R.id.btnshowdt).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.txtfrmdate1)).setText(from);
		((EditText) d.findViewById(R.id.txttodate1)).setText(to);
		// The dialog is returned so a test can check that it stays open after a refused range.
		d.findViewById(R.id.btnSubmit).performClick();
		return d;
	}

	/** The receipt rows the list shows: date, party, receipt number and amount. */
	static String shown(ReciptList list) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			s.append(text(row.findViewById(R.id.txtmdate))).append(' ').append(text(row.findViewById(R.id.txtpartyname))).append(' ')
					.append(text(row.findViewById(R.id.txtmno))).append(' ').append(text(row.findViewById(R.id.txtamount))).append('\n');
		}
		return s.toString();
	}

	static Moneyentry longPress(ReciptList list, int position) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		// The long-click listener is called directly, with both position and id set to the row
		// index.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(position, null, grid), position, position);
		return next(list, Moneyentry.class);
	}

	static String amounts() {
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select mno,mdate,amount from mrecipt order by mno", null);
		StringBuilder s = new StringBuilder();
		while (c.moveToNext()) s.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append('\n');
		c.close();
		db.close();
		return s.toString();
	}

	@Test
	public void listModifyAndDeleteReceiptsOfADateRange() {
		ReciptList list = receiptList();
		assertEquals("", shown(list));
		dates(list, "01/05/2016", "31/05/2016");
		// April's M4 falls outside the range, while the uploaded M3 is still listed.
		assertEquals("12/05/2016 DEMO SHOP C M3 300\n10/05/2016 DEMO SHOP B M2 200\n02/05/2016 DEMO SHOP A M1 100\n", shown(list));

		// Position 1 is M2 of DEMO SHOP B, and a saved receipt opens with a Modify button.
		Moneyentry money = longPress(list, 1);
		assertEquals("DEMO SHOP B", text(money.findViewById(R.id.txtparty)));
		assertEquals("Modify", text(money.findViewById(R.id.btnSave)));
		type(money, R.id.txtamount, "250");
		money.findViewById(R.id.btnSave).performClick();
		list = next(money, ReciptList.class);
		assertEquals("12/05/2016 DEMO SHOP C M3 300\n10/05/2016 DEMO SHOP B M2 250\n02/05/2016 DEMO SHOP A M1 100\n", shown(list));

		// Position 2 is M1, the oldest receipt in the range.
		money = longPress(list, 2);
		syncFocus(money);
		money.findViewById(R.id.btnDelete).performClick();
		assertEquals("Do you want to delete Mrecipt no M1 ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Mrecipt No. M1 deleted successfully.", ShadowToast.getTextOfLatestToast());
		list = next(money, ReciptList.class);
		assertEquals("12/05/2016 DEMO SHOP C M3 300\n10/05/2016 DEMO SHOP B M2 250\n", shown(list));
		// M1 is gone, M2 holds the new 250, and M4, outside the range, is untouched.
		assertEquals("M2 2016-05-10 250\nM3 2016-05-12 300\nM4 2016-04-20 400\n", amounts());
	}

	@Test
	public void uploadedReceiptIsLocked() {
		ReciptList list = receiptList();
		dates(list, "01/05/2016", "31/05/2016");
		// Position 0 is the uploaded M3: its amount shows but Save is disabled, while M2 at
		// position 1 can still be saved.
		Moneyentry money = longPress(list, 0);
		assertEquals("300", text(money.findViewById(R.id.txtamount)));
		assertFalse(money.findViewById(R.id.btnSave).isEnabled());
		money = longPress(list, 1);
		assertTrue(money.findViewById(R.id.btnSave).isEnabled());
	}

	@Test
	public void dateRangeMustBeInOrderAndNotInTheFuture() {
		ReciptList list = receiptList();
		// A reversed range is refused with a toast, and the dialog stays open for correction.
		Dialog d = dates(list, "31/05/2016", "01/05/2016");
		assertEquals("Fom date not more than To date.", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		// A To date later than today is refused the same way, and no receipts appear.
		d = dates(list, "01/05/2016", "01/01/2999");
		assertEquals("To date not more than current date.", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		assertEquals("", shown(list));
	}
}
