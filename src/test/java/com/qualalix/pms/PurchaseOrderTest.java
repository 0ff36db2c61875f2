package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PurchaseOrderTest extends AppTest {

	/** Home menu Entry, then the Entry screen's "Purchase Order" row. */
	PurchageOrder openPurchaseOrder() {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.mnEntry);
		return purchaseOrderRow(next(home, EntryActivity.class));
	}

	static PurchageOrder purchaseOrderRow(EntryActivity entry) {
		idle();
		GridView grid = (GridView) entry.findViewById(R.id.grdEmp);
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView row = (TextView) grid.getChildAt(i).findViewById(R.id.txtSettingtxt);
			if (row.getText().toString().equals("Purchase Order")) row.performClick();
		}
		return next(entry, PurchageOrder.class);
	}

	/** Taps the first drop-down entry that starts with {@code text}. */
	static void pick(AutoCompleteTextView box, String text) {
		box.showDropDown();
		idle();
		ListAdapter a = box.getAdapter();
		int i = 0;
		while (!a.getItem(i).toString().startsWith(text)) i++;
		box.setListSelection(i);
		idle();
		((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).performItemClick(i);
		idle();
	}

	/** Lines and orders are keyed by the time to the second (yyyyMMddHHmmss): a user takes more than a second a line. */
	static void addLine(PurchageOrder po, String product, String qty) {
		try { Thread.sleep(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearchProduct), product);
		EditText q = (EditText) po.findViewById(R.id.editQuantity);
		q.requestFocus();
		shadowOf(po).setCurrentFocus(q);
		q.setText(qty);
		po.findViewById(R.id.btnAdd).performClick();
		idle();
	}

	static void answer(int which) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
		idle();
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String one(String sql) {
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery(sql, null);
		String r = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return r;
	}

	/** A submitted order for DEMO SHOP B, and the purchase order list opened from a new purchase order's menu. */
	PurchageOrderlist savedOrderList() {
		PurchageOrder po = openPurchaseOrder();
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearch), "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnsubmit).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		po = purchaseOrderRow(next(detail, EntryActivity.class));
		shadowOf(po).clickMenuItem(R.id.orderlist1);
		return next(po, PurchageOrderlist.class);
	}

	static PurchageOrder modify(PurchageOrderlist list) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		idle();
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		return next(list, PurchageOrder.class);
	}

	@Test
	public void takeAndSubmitPurchaseOrder() {
		PurchageOrder po = openPurchaseOrder();
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearch), "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		addLine(po, "MARIE BISCUITS 300 G", "2");
		assertEquals("Total : Rs. 196.78", text(po.getWindow().getDecorView(), R.id.txtpriceshow));
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		assertEquals("2: Records Found.", text(detail.getWindow().getDecorView(), R.id.txtEmpMsg));
		detail.findViewById(R.id.btnsubmit).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("28 2 196.78", one("select pcode||' '||noofitem||' '||total from purchaseorder"));
		assertEquals("4:3,8:2", one("select group_concat(pno_one||':'||quantity) from purchaseorderdetail"));

		// "create new order? Yes" opens a new purchase order
		po = next(detail, PurchageOrder.class);
		assertEquals("Items : 0", text(po.getWindow().getDecorView(), R.id.textView4));
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearch), "DEMO SHOP C");
		addLine(po, "CHOCO DELITE", "1");
		po.findViewById(R.id.btnNext).performClick();
		detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnsubmit).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		next(detail, EntryActivity.class);
		assertEquals("28 2,29 1", one("select group_concat(pcode||' '||noofitem) from (select * from purchaseorder order by serialno)"));
	}

	@Test
	public void deleteLineGoBackAndReject() {
		PurchageOrder po = openPurchaseOrder();
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearch), "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		addLine(po, "MARIE BISCUITS 300 G", "2");
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		GridView grid = (GridView) detail.findViewById(R.id.grdEmp);
		idle();
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		View screen = detail.getWindow().getDecorView();
		assertEquals("1: Records Found.", text(screen, R.id.txtEmpMsg));
		assertEquals("1", text(screen, R.id.txtnoofitem1));
		assertEquals("46.78", text(screen, R.id.txtamount));

		detail.findViewById(R.id.btnback).performClick();
		po = next(detail, PurchageOrder.class);
		assertEquals("DEMO SHOP B", text(po.getWindow().getDecorView(), R.id.editSearch));
		assertEquals("Items : 1", text(po.getWindow().getDecorView(), R.id.textView4));
		po.findViewById(R.id.btnNext).performClick();
		detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnReject).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0 0", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));

		// the next purchase order gets its header
		po = purchaseOrderRow(next(detail, EntryActivity.class));
		pick((AutoCompleteTextView) po.findViewById(R.id.editSearch), "DEMO SHOP C");
		addLine(po, "CHOCO DELITE", "1");
		assertEquals("29 1", one("select pcode||' '||noofitem from purchaseorder"));
	}

	@Test
	public void listModifyAndDelete() {
		PurchageOrderlist list = savedOrderList();
		assertEquals(1, ((GridView) list.findViewById(R.id.grdEmp)).getAdapter().getCount());
		PurchageOrder po = modify(list);
		assertEquals("DEMO SHOP B", text(po.getWindow().getDecorView(), R.id.editSearch));
		assertEquals("Modify", text(po.getWindow().getDecorView(), R.id.btnNext));
		addLine(po, "MARIE BISCUITS 300 G", "2");
		po.findViewById(R.id.btnNext).performClick();
		list = next(po, PurchageOrderlist.class);
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		idle();
		View row = grid.getChildAt(0);
		assertEquals("2 5 196.78 DEMO SHOP B", text(row, R.id.txtItems) + " " + text(row, R.id.txtqty) + " "
				+ text(row, R.id.txtAmountss) + " " + text(row, R.id.txtparty));

		po = modify(list);
		shadowOf(po).setCurrentFocus(po.findViewById(R.id.editSearch));
		po.findViewById(R.id.btnDelete).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		list = next(po, PurchageOrderlist.class);
		assertEquals(0, ((GridView) list.findViewById(R.id.grdEmp)).getAdapter().getCount());
		assertEquals("0 0", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));
	}

	@Test
	public void rejectingANewOrderKeepsTheOrderModifiedBefore() {
		PurchageOrderlist list = savedOrderList();
		PurchageOrder po = modify(list);
		po.findViewById(R.id.btnNext).performClick();
		list = next(po, PurchageOrderlist.class);
		list.findViewById(R.id.btnsubmit).performClick();
		ReportActivity report = next(list, ReportActivity.class);
		report.findViewById(R.id.btnBack).performClick();
		homrgrid home = next(report, homrgrid.class);
		shadowOf(home).clickMenuItem(R.id.mnEntry);
		po = purchaseOrderRow(next(home, EntryActivity.class));
		shadowOf(po).setCurrentFocus(po.findViewById(R.id.editSearch));
		po.findViewById(R.id.btnReject).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1 1", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));
	}

	@Test
	public void groupFilterAndSearchByNumber() {
		PurchageOrder po = openPurchaseOrder();
		AutoCompleteTextView product = (AutoCompleteTextView) po.findViewById(R.id.editSearchProduct);
		po.findViewById(R.id.btnGroup).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Group wise
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // GENRAL
		idle();
		pick(product, "MARIE BISCUITS 300 G");
		assertEquals("MARIE BISCUITS 300 G -T 23.39", product.getText() + " " + text(po.getWindow().getDecorView(), R.id.editPrice));

		((Spinner) po.findViewById(R.id.ddlsearchprdtype)).setSelection(3); // No
		idle();
		product.setText("9");
		assertEquals(1, product.getAdapter().getCount());
		pick(product, "MARIE BISCUITS -T 100G");
		assertEquals("MARIE BISCUITS -T 100G 9.15", product.getText() + " " + text(po.getWindow().getDecorView(), R.id.editPrice));
	}

	@Test
	public void refusesAnOrderWithoutPartyOrLines() {
		PurchageOrder po = openPurchaseOrder();
		addLine(po, "CHOCO DELITE", "1");
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());
		po.findViewById(R.id.btnNext).performClick();
		assertEquals("Please, Add at least one item !", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(po).getNextStartedActivity() == null);
		assertEquals("0", one("select count(*) from purchaseorderdetail"));
	}
}
