package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J8: take a sales order from the home grid's "Order In" tile through orderdetail's Submit. */
public class SalesOrderTest extends AppTest {

	/** Opens the home grid tile at the given position (0 Order In, 1 Order List). */
	static <T extends Activity> T tile(homrgrid home, int position, Class<T> type) {
		((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, position, position);
		return next(home, type);
	}

	/** Taps a field (it takes the focus, the one before loses it) and types into it. */
	static void type(Activity a, int id, String text) {
		EditText e = (EditText) a.findViewById(id);
		e.requestFocus();
		shadowOf(a).setCurrentFocus(e);
		e.setText(text);
		idle();
	}

	/** Opens an autocomplete box's drop-down and picks the first entry that starts with text. */
	static void pick(Activity a, int id, String text) {
		AutoCompleteTextView box = (AutoCompleteTextView) a.findViewById(id);
		box.requestFocus();
		shadowOf(a).setCurrentFocus(box);
		box.showDropDown();
		idle();
		ListAdapter list = box.getAdapter();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItem(i).toString().startsWith(text)) {
				box.setListSelection(i);
				box.performCompletion();
				idle();
				return;
			}
		}
		fail(text + " not offered");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	static Cursor row(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		assertTrue(sql, c.moveToFirst());
		return c;
	}

	@Test
	public void takeOrderWithGroupFilterBatchTaxSchemeAndDiscount() {
		homrgrid home = login("demo", "demo");
		SQLiteDatabase db = demoDb();
		db.execSQL("insert into taxplan(taxname,applicablefor,percent) values ('VAT 5',1,5)");
		orderin o = tile(home, 0, orderin.class);

		pick(o, R.id.editSearch, "DEMO SHOP B");
		assertEquals("City : PATNA", text(o, R.id.textView1));

		click(o, R.id.btnGroup);
		AlertDialog radio = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Group wise", radio.getListView().getAdapter().getItem(0));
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
		assertEquals("7.5", text(o, R.id.txtTaxamt));
		type(o, R.id.txtdisper, "10");
		type(o, R.id.edTxtfree, "1");
		assertEquals("15.0", text(o, R.id.txtdisamt));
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
			android.view.View batch = grid.getAdapter().getView(i, null, grid);
			if (((TextView) batch.findViewById(R.id.txtrate)).getText().toString().equals("70")) {
				batch.findViewById(R.id.imgselbatch).performClick();
			}
		}
		idle();
		assertEquals("70", text(o, R.id.editPrice));
		((Spinner) o.findViewById(R.id.ddltaxplan)).setSelection(0);
		type(o, R.id.editQuantity, "2");
		type(o, R.id.edTxtScheme, "10+1");
		click(o, R.id.btnAdd);
		assertEquals("Items : 2", text(o, R.id.textView4));
		assertEquals("Total : Rs. 290.0", text(o, R.id.txtpriceshow));

		click(o, R.id.btnNext);
		orderdetail detail = next(o, orderdetail.class);
		assertEquals(2, ((GridView) detail.findViewById(R.id.grdEmp)).getAdapter().getCount());
		assertEquals("2", text(detail, R.id.txtnoofitem1));
		click(detail, R.id.btnsubmit);
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("successfully saved."));
		answer(DialogInterface.BUTTON_NEGATIVE);
		next(detail, homrgrid.class);

		Cursor h = row(db, "select * from orderin where date<>'2016-02-13'");
		assertEquals(1, h.getCount());
		assertEquals(28, h.getInt(h.getColumnIndex("pcode")));
		assertEquals(204, h.getInt(h.getColumnIndex("salespersonno")));
		assertEquals(2, h.getInt(h.getColumnIndex("noofitem")));
		assertEquals(290.0, h.getDouble(h.getColumnIndex("total")), 0.001);
		assertEquals(7.5, h.getDouble(h.getColumnIndex("tax")), 0.001);
		assertEquals(15.0, h.getDouble(h.getColumnIndex("discount")), 0.001);
		assertEquals(282.5, h.getDouble(h.getColumnIndex("netamount")), 0.001);
		assertEquals(0, h.getInt(h.getColumnIndex("uploaded")));
		String serialno = h.getString(h.getColumnIndex("serialno"));
		Cursor l = row(db, "select * from orderindetail where serialno=? order by pno_one", serialno);
		assertEquals(2, l.getCount());
		assertEquals("4|3|1|50|150|NA|50|7.5|15|VAT 5|142.5|10|5|", line(l));
		l.moveToNext();
		assertEquals("5|2|0|70|140|NA|70|0|0||140|0|0|10+1", line(l));
		db.close();
	}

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
		ShadowToast.reset();
		click(o, R.id.btnAdd);
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());
		assertEquals("Items : 0", text(o, R.id.textView4));

		SQLiteDatabase db = demoDb();
		assertEquals(3, row(db, "select count(*) from orderin").getInt(0));
		assertEquals(3, row(db, "select count(*) from orderindetail").getInt(0));
		db.close();
	}

	@Test
	public void lineDeletedInReviewThenBackToOrderIn() {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		pick(o, R.id.editSearch, "DEMO SHOP B");
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "3");
		click(o, R.id.btnAdd);
		click(o, R.id.btnNext);
		orderdetail detail = next(o, orderdetail.class);
		GridView grid = (GridView) detail.findViewById(R.id.grdEmp);
		grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, grid.getAdapter().getCount());

		click(detail, R.id.btnback);
		o = next(detail, orderin.class);
		assertEquals("Items : 0", text(o, R.id.textView4));
	}

	@Test
	public void orderRejectedInReview() {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		pick(o, R.id.editSearch, "DEMO SHOP B");
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "3");
		click(o, R.id.btnAdd);
		click(o, R.id.btnNext);
		orderdetail detail = next(o, orderdetail.class);
		click(detail, R.id.btnReject);
		answer(DialogInterface.BUTTON_POSITIVE);
		next(detail, homrgrid.class);
		SQLiteDatabase db = demoDb();
		assertEquals(3, row(db, "select count(*) from orderin").getInt(0));
		assertEquals(3, row(db, "select count(*) from orderindetail").getInt(0));
		db.close();
	}
}
