/*
 * Covers purchase orders from the home menu's Entry item: purchaseOrder turns EntryActivity into
 * the purchase order screen, lines are added by product and quantity, Next opens
 * PurchageOrderdetail, and Submit asks whether to create a new order, with Yes opening a fresh
 * PurchageOrder and No returning to EntryActivity. The list opened from the purchase order menu
 * long-presses a row to modify or delete it, and Reject discards the order in progress. Results
 * are checked on screen and in the purchaseorder and purchaseorderdetail tables.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseOrderTest extends AppTest {

	/** Home menu Entry, then the Entry screen's "Purchase Order" row. */
	PurchageOrder openPurchaseOrder() {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.mnEntry);
		return purchaseOrder(next(home, EntryActivity.class));
	}

	/** Lines and orders are keyed by the time to the second (yyyyMMddHHmmss): a user takes more than a second a line. */
	static void addLine(PurchageOrder po, String product, String qty) {
		// An interrupted sleep is rethrown unchecked so the test fails instead of adding a line
		// within the same second.
		try { Thread.sleep(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
		pick(po, R.id.editSearchProduct, product);
		type(po, R.id.editQuantity, qty);
		click(po, R.id.btnAdd);
	}

	/** A submitted order for DEMO SHOP B, and the purchase order list opened from a new purchase order's menu. */
	PurchageOrderlist savedOrderList() {
		PurchageOrder po = openPurchaseOrder();
		pick(po, R.id.editSearch, "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnsubmit).performClick();
		// No returns to EntryActivity, and the list is opened from the menu of the purchase order
		// it yields.
		answer(DialogInterface.BUTTON_NEGATIVE);
		po = purchaseOrder(next(detail, EntryActivity.class));
		shadowOf(po).clickMenuItem(R.id.orderlist1);
		return next(po, PurchageOrderlist.class);
	}

	static PurchageOrder modify(PurchageOrderlist list) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		// Pending work runs first so the grid has laid out its first row before getChildAt(0)
		// reads it.
		idle();
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		return next(list, PurchageOrder.class);
	}

	@Test
	public void takeAndSubmitPurchaseOrder() {
		PurchageOrder po = openPurchaseOrder();
		pick(po, R.id.editSearch, "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		addLine(po, "MARIE BISCUITS 300 G", "2");
		// 196.78 is 3 × 50 for the atta plus 2 × 23.39 for the biscuits, the rates that the
		// product list and the group test show.
		assertEquals("Total : Rs. 196.78", text(po, R.id.txtpriceshow));
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		assertEquals("2: Records Found.", text(detail, R.id.txtEmpMsg));
		detail.findViewById(R.id.btnsubmit).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// pcode 28 is DEMO SHOP B, and each detail row holds a product number and its quantity.
		assertEquals("28 2 196.78", one("select pcode||' '||noofitem||' '||total from purchaseorder"));
		assertEquals("4:3,8:2", one("select group_concat(pno_one||':'||quantity) from purchaseorderdetail"));

		// "create new order? Yes" opens a new purchase order
		po = next(detail, PurchageOrder.class);
		assertEquals("Items : 0", text(po, R.id.textView4));
		pick(po, R.id.editSearch, "DEMO SHOP C");
		addLine(po, "CHOCO DELITE", "1");
		po.findViewById(R.id.btnNext).performClick();
		detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnsubmit).performClick();
		answer(DialogInterface.BUTTON_NEGATIVE);
		next(detail, EntryActivity.class);
		// Ordering by serialno lists the first order before the second; pcode 29 is DEMO SHOP C.
		assertEquals("28 2,29 1", one("select group_concat(pcode||' '||noofitem) from (select * from purchaseorder order by serialno)"));
	}

	@Test
	public void deleteLineGoBackAndReject() {
		PurchageOrder po = openPurchaseOrder();
		pick(po, R.id.editSearch, "DEMO SHOP B");
		addLine(po, "NAVRATNA ATTA", "3");
		addLine(po, "MARIE BISCUITS 300 G", "2");
		po.findViewById(R.id.btnNext).performClick();
		PurchageOrderdetail detail = next(po, PurchageOrderdetail.class);
		GridView grid = (GridView) detail.findViewById(R.id.grdEmp);
		idle();
		// Tapping the first line and confirming deletes the atta line, which leaves the biscuits
		// at 2 × 23.39 = 46.78.
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1: Records Found.", text(detail, R.id.txtEmpMsg));
		assertEquals("1", text(detail, R.id.txtnoofitem1));
		assertEquals("46.78", text(detail, R.id.txtamount));

		// Back keeps both the party and the remaining line on the purchase order screen.
		detail.findViewById(R.id.btnback).performClick();
		po = next(detail, PurchageOrder.class);
		assertEquals("DEMO SHOP B", text(po, R.id.editSearch));
		assertEquals("Items : 1", text(po, R.id.textView4));
		po.findViewById(R.id.btnNext).performClick();
		detail = next(po, PurchageOrderdetail.class);
		detail.findViewById(R.id.btnReject).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Reject with confirmation removes the order's header and its remaining detail row.
		assertEquals("0 0", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));

		// the next purchase order gets its header
		po = purchaseOrder(next(detail, EntryActivity.class));
		pick(po, R.id.editSearch, "DEMO SHOP C");
		addLine(po, "CHOCO DELITE", "1");
		// The header is written as soon as a party and a line are in place, before Next is
		// pressed.
		assertEquals("29 1", one("select pcode||' '||noofitem from purchaseorder"));
	}

	@Test
	public void listModifyAndDelete() {
		PurchageOrderlist list = savedOrderList();
		assertEquals(1, ((GridView) list.findViewById(R.id.grdEmp)).getAdapter().getCount());
		PurchageOrder po = modify(list);
		assertEquals("DEMO SHOP B", text(po, R.id.editSearch));
		assertEquals("Modify", text(po, R.id.btnNext));
		addLine(po, "MARIE BISCUITS 300 G", "2");
		po.findViewById(R.id.btnNext).performClick();
		list = next(po, PurchageOrderlist.class);
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		idle();
		View row = grid.getChildAt(0);
		// After the modify, the row shows 2 lines, quantity 5 (3 + 2) and the same 196.78 as a
		// fresh order with these lines.
		assertEquals("2 5 196.78 DEMO SHOP B", text(row.findViewById(R.id.txtItems)) + " " + text(row.findViewById(R.id.txtqty)) + " "
				+ text(row.findViewById(R.id.txtAmountss)) + " " + text(row.findViewById(R.id.txtparty)));

		po = modify(list);
		shadowOf(po).setCurrentFocus(po.findViewById(R.id.editSearch));
		po.findViewById(R.id.btnDelete).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		list = next(po, PurchageOrderlist.class);
		assertEquals(0, ((GridView) list.findViewById(R.id.grdEmp)).getAdapter().getCount());
		// Delete removes the order and its lines from both tables and leaves the list empty.
		assertEquals("0 0", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));
	}

	@Test
	public void rejectingANewOrderKeepsTheOrderModifiedBefore() {
		PurchageOrderlist list = savedOrderList();
		PurchageOrder po = modify(list);
		po.findViewById(R.id.btnNext).performClick();
		list = next(po, PurchageOrderlist.class);
		// Submit on the list opens ReportActivity, whose Back leads to the home grid.
		list.findViewById(R.id.btnsubmit).performClick();
		ReportActivity report = next(list, ReportActivity.class);
		report.findViewById(R.id.btnBack).performClick();
		homrgrid home = next(report, homrgrid.class);
		shadowOf(home).clickMenuItem(R.id.mnEntry);
		po = purchaseOrder(next(home, EntryActivity.class));
		shadowOf(po).setCurrentFocus(po.findViewById(R.id.editSearch));
		po.findViewById(R.id.btnReject).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Rejecting the new order, which has no lines, keeps the modified order and its single
		// line.
		assertEquals("1 1", one("select (select count(*) from purchaseorder)||' '||(select count(*) from purchaseorderdetail)"));
	}

	@Test
	public void groupFilterAndSearchByNumber() {
		PurchageOrder po = openPurchaseOrder();
		AutoCompleteTextView product = (AutoCompleteTextView) po.findViewById(R.id.editSearchProduct);
		po.findViewById(R.id.btnGroup).performClick();
		idle();
		answer(DialogInterface.BUTTON_POSITIVE); // Group wise
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // GENRAL
		idle();
		pick(po, R.id.editSearchProduct, "MARIE BISCUITS 300 G");
		// Picking a product fills editPrice with its rate.
		assertEquals("MARIE BISCUITS 300 G -T 23.39", product.getText() + " " + text(po, R.id.editPrice));

		((Spinner) po.findViewById(R.id.ddlsearchprdtype)).setSelection(3); // No
		idle();
		product.setText("9");
		// Searching by number leaves exactly one suggestion for "9".
		assertEquals(1, product.getAdapter().getCount());
		pick(po, R.id.editSearchProduct, "MARIE BISCUITS -T 100G");
		assertEquals("MARIE BISCUITS -T 100G 9.15", product.getText() + " " + text(po, R.id.editPrice));
	}

	@Test
	public void refusesAnOrderWithoutPartyOrLines() {
		PurchageOrder po = openPurchaseOrder();
		// With no party chosen the line is refused with "Invalid input!" and nothing is written.
		addLine(po, "CHOCO DELITE", "1");
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());
		po.findViewById(R.id.btnNext).performClick();
		assertEquals("Please, Add at least one item !", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(po).getNextStartedActivity() == null);
		assertEquals("0", one("select count(*) from purchaseorderdetail"));
	}
}
