/*
 * Opens the sales order list from the home grid and drives it: the default newest-first order, the
 * party-wise and bill-wise sorts, the summary toast on a tap, and the long-press that opens an
 * order in orderin to modify or delete it. Rows are read through the grid's adapter, and each
 * row's txtrate view holds the order number that the helpers use to find and compare orders. An
 * order flagged uploaded opens with its editing controls disabled.
 */
package com.qualalix.pms;

import static com.qualalix.pms.SalesOrderTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The order list from the home grid's "Order List" tile; sort, modify, delete; uploaded orders locked. */
public class OrderListTest extends AppTest {

	static View listRow(orderlist list, int position) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		// A null convertView makes the adapter build a fresh view for that position.
		return grid.getAdapter().getView(position, null, grid);
	}

	/** The order numbers, as the list shows them from the top. */
	static String shown(orderlist list) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			s.append(i == 0 ? "" : " ").append(text(listRow(list, i).findViewById(R.id.txtrate)));
		return s.toString();
	}

	/** Long-presses the list row of the given order; the list opens it in orderin. */
	static orderin longPress(orderlist list, String serialno) {
		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		// The position comes from the shown numbers, so an order missing from the list gives -1.
		int position = java.util.Arrays.asList(shown(list).split(" ")).indexOf(serialno);
		// The long-click listener is called directly with the row view the adapter builds, rather
		// than through touch events.
		grid.getOnItemLongClickListener().onItemLongClick(grid, listRow(list, position), position, position);
		orderin o = next(list, orderin.class);
		syncFocus(o);
		return o;
	}

	@Test
	public void ordersShownSortedAndSummarised() {
		orderlist list = tile(login("demo", "demo"), 1, orderlist.class);
		assertEquals("20160213165914 20160213165850 20160213165814", shown(list));
		View first = listRow(list, 0);
		assertEquals("DEMO SHOP D", text(first.findViewById(R.id.txtparty)));
		assertEquals("13/02/2016", text(first.findViewById(R.id.txtproduct)));

		// Party-wise puts the DEMO SHOP B order first and the DEMO SHOP D one last; bill-wise then
		// restores the newest-first order.
		list.findViewById(R.id.rdpartywise).performClick();
		click(list, R.id.btnsort);
		assertEquals("20160213165814 20160213165850 20160213165914", shown(list));
		list.findViewById(R.id.rdbillwise).performClick();
		click(list, R.id.btnsort);
		assertEquals("20160213165914 20160213165850 20160213165814", shown(list));

		GridView grid = (GridView) list.findViewById(R.id.grdEmp);
		// Under the default order the third row is DEMO SHOP B's order, and a tap only shows its
		// summary in a toast.
		grid.performItemClick(listRow(list, 2), 2, 2);
		assertEquals("Party Name : DEMO SHOP B\nNo. of Items : 1\nOrder No. : 20160213165814\nTotal Amount : 80.0",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressModifiesOrder() {
		orderlist list = tile(login("demo", "demo"), 1, orderlist.class);
		orderin o = longPress(list, "20160213165814");
		assertEquals("DEMO SHOP B", text(o, R.id.editSearch));
		assertEquals("Modify", text(o, R.id.btnNext));
		assertEquals(1, ((GridView) o.findViewById(R.id.grdEmp)).getAdapter().getCount());

		pick(o, R.id.editSearchProduct, "CHOCO DELITE BISCUITS -T");
		type(o, R.id.editQuantity, "5");
		click(o, R.id.btnAdd);
		assertEquals("Items : 2", text(o, R.id.textView4));
		click(o, R.id.btnNext);
		list = next(o, orderlist.class);
		assertEquals("20160213165914 20160213165850 20160213165814", shown(list));
		assertEquals("2", text(listRow(list, 2).findViewById(R.id.txtItems)));

		SQLiteDatabase db = demoDb();
		Cursor h = row(db, "select noofitem,total,pcode from orderin where serialno=20160213165814");
		// The header is rewritten: 2 lines, a total of 119.0, which is the earlier 80.0 plus 39.0
		// for the five added biscuits, and pcode 28, which is DEMO SHOP B.
		assertEquals("2|119.0|28", h.getInt(0) + "|" + h.getDouble(1) + "|" + h.getInt(2));
		db.close();
	}

	@Test
	public void menuLeavesAModifiedOrderSaved() {
		orderin o = longPress(tile(login("demo", "demo"), 1, orderlist.class), "20160213165814");
		pick(o, R.id.editSearchProduct, "CHOCO DELITE BISCUITS -T");
		type(o, R.id.editQuantity, "5");
		click(o, R.id.btnAdd);
		// Leaving by the menu without pressing Modify still leaves the added line in
		// orderindetail.
		shadowOf(o).clickMenuItem(R.id.orderlist1);
		assertEquals("2", one("select count(*) from orderindetail where serialno=20160213165814"));
	}

	@Test
	public void longPressDeletesOrder() {
		orderlist list = tile(login("demo", "demo"), 1, orderlist.class);
		orderin o = longPress(list, "20160213165850");
		click(o, R.id.btnDelete);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Order No. 20160213165850 deleted successfully.", ShadowToast.getTextOfLatestToast());
		list = next(o, orderlist.class);
		assertEquals("20160213165914 20160213165814", shown(list));

		// Delete removes both the header row and its detail rows.
		assertEquals("0", one("select count(*) from orderin where serialno=20160213165850"));
		assertEquals("0", one("select count(*) from orderindetail where serialno=20160213165850"));
	}

	@Test
	public void uploadedOrderIsLocked() {
		homrgrid home = login("demo", "demo");
		SQLiteDatabase db = demoDb();
		// Flagging the order uploaded before the list opens makes orderin disable saving, adding
		// and each line's edit and delete icons.
		db.execSQL("update orderin set uploaded=1 where serialno=20160213165914");
		db.close();
		orderin o = longPress(tile(home, 1, orderlist.class), "20160213165914");
		assertFalse(o.findViewById(R.id.btnNext).isEnabled());
		assertFalse(o.findViewById(R.id.btnAdd).isEnabled());
		assertFalse(o.findViewById(R.id.btnAddParty).isEnabled());
		GridView lines = (GridView) o.findViewById(R.id.grdEmp);
		View line = lines.getAdapter().getView(0, null, lines);
		assertFalse(line.findViewById(R.id.imgeditproduct).isEnabled());
		assertFalse(line.findViewById(R.id.imgdelproduct).isEnabled());
	}
}
