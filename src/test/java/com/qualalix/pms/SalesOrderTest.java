/*
 * Sales order tests walk the home grid's order tile through orderin, where party, product, batch,
 * tax, discount and scheme are entered line by line. They then go on to orderdetail's review,
 * where lines can be deleted and the order rejected or submitted. The main test reads the orderin
 * header and the orderindetail lines back and checks every stored figure. The others check refused
 * lines, that deletions keep the header totals equal to the sums of the remaining lines, and that
 * rejection removes what Add had written.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Take a sales order from the home grid's "Order In" tile through orderdetail's Submit. */
public class SalesOrderTest extends AppTest {

	/** Opens the home grid tile at the given position (0 Order In, 1 Order List). */
	static <T extends Activity> T tile(homrgrid home, int position, Class<T> type) {
		((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, position, position);
		// next() gives the activity that the tile click started, typed as the caller asks.
		return next(home, type);
	}

	@Test
	public void takeOrderWithGroupFilterBatchTaxSchemeAndDiscount() {
		homrgrid home = login("demo", "demo");
		SQLiteDatabase db = demoDb();
		// The 5 percent plan becomes the second entry of the tax spinner, which setSelection(1)
		// chooses below.
		db.execSQL("insert into taxplan(taxname,applicablefor,percent) values ('VAT 5',1,5)");
		orderin o = tile(home, 0, orderin.class);

		pick(o, R.id.editSearch, "DEMO SHOP B");
		assertEquals("City : PATNA", text(o, R.id.textView1));

		click(o, R.id.btnGroup);
		AlertDialog radio = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Group wise", radio.getListView().getAdapter().getItem(0));
		// Accepting the radio dialog with its preset choice opens the list of product groups.
		answer(DialogInterface.BUTTON_POSITIVE);
		AlertDialog groups = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Select Product Group", shadowOf(groups).getTitle());
		shadowOf(groups).clickOnItem(1); // GENRAL
		idle();
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		assertEquals("50.0", text(o, R.id.editPrice));
		assertEquals("NA", text(o, R.id.txtBatchno));
		type(o, R.id.editQuantity, "3");
		((Spinner) o.findViewById(R.id.ddltaxplan)).setSelection(1);
		idle();
		// 5 percent of 3 x 50 = 150 gives 7.5.
		assertEquals("7.5", text(o, R.id.txtTaxamt));
		type(o, R.id.txtdisper, "10");
		type(o, R.id.edTxtfree, "1");
		assertEquals("15.0", text(o, R.id.txtdisamt));
		// The line's net is 150 - 15 discount + 7.5 tax = 142.5. The free unit does not change it.
		assertEquals("142.5", text(o, R.id.txtGross));
		click(o, R.id.btnAdd);
		assertEquals("Data successfully saved.", ShadowToast.getTextOfLatestToast());
		assertEquals("Items : 1", text(o, R.id.textView4));

		// BESAN has several stock rows and showbatch is 1: the batch dialog offers them
		pick(o, R.id.editSearchProduct, "BESAN 500 G");
		Dialog batches = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) batches.findViewById(R.id.grdBatch);
		assertEquals(4, grid.getAdapter().getCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Row views are built from the adapter rather than read as grid children, so a row can
			// be clicked even when it has not been laid out.
			android.view.View batch = grid.getAdapter().getView(i, null, grid);
			if (text(batch.findViewById(R.id.txtrate)).equals("70")) {
				batch.findViewById(R.id.imgselbatch).performClick();
			}
		}
		idle();
		assertEquals("70", text(o, R.id.editPrice));
		((Spinner) o.findViewById(R.id.ddltaxplan)).setSelection(0);
		// Selection 0 leaves this line without tax, so its stored tax, discount and net are 0, 0
		// and 140.
		type(o, R.id.editQuantity, "2");
		type(o, R.id.edTxtScheme, "10+1");
		click(o, R.id.btnAdd);
		assertEquals("Items : 2", text(o, R.id.textView4));
		// 3 x 50 + 2 x 70 = 290, before tax and discount.
		assertEquals("Total : Rs. 290.0", text(o, R.id.txtpriceshow));

		click(o, R.id.btnNext);
		orderdetail detail = next(o, orderdetail.class);
		assertEquals(2, ((GridView) detail.findViewById(R.id.grdEmp)).getAdapter().getCount());
		assertEquals("2", text(detail, R.id.txtnoofitem1));
		click(detail, R.id.btnsubmit);
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("successfully saved."));
		// The negative button closes the saved message and returns to home.
		answer(DialogInterface.BUTTON_NEGATIVE);
		next(detail, homrgrid.class);

		// The filter must leave only the order just submitted. The demo orders are all expected to
		// carry this excluded date.
		Cursor h = row(db, "select * from orderin where date<>'2016-02-13'");
		assertEquals(1, h.getCount());
		assertEquals(28, h.getInt(h.getColumnIndex("pcode")));
		assertEquals(204, h.getInt(h.getColumnIndex("salespersonno")));
		assertEquals(2, h.getInt(h.getColumnIndex("noofitem")));
		assertEquals(290.0, h.getDouble(h.getColumnIndex("total")), 0.001);
		assertEquals(7.5, h.getDouble(h.getColumnIndex("tax")), 0.001);
		assertEquals(15.0, h.getDouble(h.getColumnIndex("discount")), 0.001);
		// 290 - 15 + 7.5 = 282.5: the lines' discount and tax are applied to the summed amount.
		assertEquals(282.5, h.getDouble(h.getColumnIndex("netamount")), 0.001);
		assertEquals(0, h.getInt(h.getColumnIndex("uploaded")));
		String serialno = h.getString(h.getColumnIndex("serialno"));
		Cursor l = row(db, "select * from orderindetail where serialno=? order by pno_one", serialno);
		assertEquals(2, l.getCount());
		// The columns are those listed in line(). The first line has no scheme, and the second
		// keeps 10+1 exactly as typed.
		assertEquals("4|3|1|50|150|NA|50|7.5|15|VAT 5|142.5|10|5|", line(l));
		l.moveToNext();
		assertEquals("5|2|0|70|140|NA|70|0|0||140|0|0|10+1", line(l));
		db.close();
	}

	/**
	 * Joins the fourteen columns with "|" and drops a trailing ".0". A stored 50.0 therefore reads
	 * as 50, so real and integer values compare alike.
	 */
	static String line(Cursor l) {
		StringBuilder s = new StringBuilder();
		for (String col : new String[] {"pno_one", "quantity", "free", "rate", "amount", "batchno", "mrp", "tax", "discount",
				"taxplan", "netamountt", "discountper", "taxper", "scheme"}) {
			String v = l.getString(l.getColumnIndex(col));
			s.append(s.length() == 0 ? "" : "|").append(v.endsWith(".0") ? v.substring(0, v.length() - 2) : v);
		}
		return s.toString();
	}

	@Test
	public void lineWithoutPartyOrQuantityIsRefused() {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "3");
		click(o, R.id.btnAdd);
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());

		pick(o, R.id.editSearch, "DEMO SHOP B");
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "");
		// Clearing the toasts makes the next assertion see only this second Add's toast, not the
		// first refusal.
		ShadowToast.reset();
		click(o, R.id.btnAdd);
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());
		assertEquals("Items : 0", text(o, R.id.textView4));

		// Three is the demo data's count, so neither refused Add wrote a header or a line.
		assertEquals(3, count("orderin"));
		assertEquals(3, count("orderindetail"));
	}

	/** An order of 3 NAVRATNA ATTA 2 KG for DEMO SHOP B from the Order In tile, in its review (orderdetail). */
	orderdetail reviewed() {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		pick(o, R.id.editSearch, "DEMO SHOP B");
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "3");
		click(o, R.id.btnAdd);
		click(o, R.id.btnNext);
		return next(o, orderdetail.class);
	}

	@Test
	public void lineDeletedInReviewThenBackToOrderIn() {
		orderdetail detail = reviewed();
		GridView grid = (GridView) detail.findViewById(R.id.grdEmp);
		// Clicking a review line asks for confirmation, and the positive button deletes it.
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, grid.getAdapter().getCount());

		click(detail, R.id.btnback);
		orderin o = next(detail, orderin.class);
		// The deletion also reaches orderin, which shows no items after Back.
		assertEquals("Items : 0", text(o, R.id.textView4));
	}

	@Test
	public void deletedLinesLeaveTheHeaderOnTheRemainingLines() throws InterruptedException {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		pick(o, R.id.editSearch, "DEMO SHOP B");
		for (String product : new String[] { "NAVRATNA ATTA 2 KG", "CHOCO DELITE BISCUITS -T", "NAMKEEN BISCUITS 40 G -T" }) {
			pick(o, R.id.editSearchProduct, product);
			type(o, R.id.editQuantity, "4");
			type(o, R.id.txtdisper, "10");
			type(o, R.id.edTxtfree, "0");
			click(o, R.id.btnAdd);
			Thread.sleep(1000); // lines are keyed by the time to the second
		}
		// All lines share the order number that preferences keep as order_no.
		String sno = prefs().getString("order_no", "");
		// Both queries yield items|amount|discount|net. The two strings match only if the header
		// was recalculated from the lines left after each deletion. round() keeps float noise out
		// of the summed amount.
		String header = "select noofitem||'|'||total||'|'||discount||'|'||netamount from orderin where serialno=?";
		String lines = "select count(*)||'|'||round(sum(amount),2)||'|'||sum(discount)||'|'||sum(netamountt) from orderindetail where serialno=?";
		GridView grid = (GridView) o.findViewById(R.id.grdEmp);
		// Deleting the third line in orderin's own grid, and later the first line in the review,
		// covers both screens' delete paths.
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.imgdelproduct).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Items : 2", text(o, R.id.textView4));
		assertEquals(one(lines, sno), one(header, sno));

		click(o, R.id.btnNext);
		orderdetail detail = next(o, orderdetail.class);
		grid = (GridView) detail.findViewById(R.id.grdEmp);
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("1", text(detail, R.id.txtnoofitem1));
		assertEquals(one(lines, sno), one(header, sno));
	}

	@Test
	public void orderRejectedInReview() {
		orderdetail detail = reviewed();
		click(detail, R.id.btnReject);
		answer(DialogInterface.BUTTON_POSITIVE);
		next(detail, homrgrid.class);
		// The counts are back at the demo's three, so rejection removed the header and line that
		// Add had written.
		assertEquals(3, count("orderin"));
		assertEquals(3, count("orderindetail"));
	}
}
