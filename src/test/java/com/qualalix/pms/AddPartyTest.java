/*
 * Walks the UI from login to the order detail screen, then reads the demo company file directly to
 * check what the screens stored for the new party and its order.
 */
package com.qualalix.pms;

import static com.qualalix.pms.SalesOrderTest.tile;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Add a party from orderin, then take the order for it. */
public class AddPartyTest extends AppTest {

	@Test
	public void addPartyFromOrderInAndOrderForIt() {
		orderin o = tile(login("demo", "demo"), 0, orderin.class);
		click(o, R.id.btnAddParty);
		addpartyname add = next(o, addpartyname.class);
		type(add, R.id.editPartyName, "NEW SHOP");
		type(add, R.id.editPartyAdd1, "MAIN ROAD");
		type(add, R.id.editCity, "GAYA");
		click(add, R.id.btnAdd);
		// Saving the party starts a new order-in screen, so o is replaced by the activity that the
		// add screen started.
		o = next(add, orderin.class);

		pick(o, R.id.editSearch, "NEW SHOP");
		assertEquals("City : GAYA", text(o, R.id.textView1));
		// Company wise filter, all companies
		click(o, R.id.btnGroup);
		// Item 1 of the grouping choice is checked and OK confirms it, which opens the company
		// list dialog checked next.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		answer(DialogInterface.BUTTON_POSITIVE);
		AlertDialog companies = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Select Company", shadowOf(companies).getTitle());
		shadowOf(companies).clickOnItem(0); // ALL
		pick(o, R.id.editSearchProduct, "NAVRATNA ATTA 2 KG");
		type(o, R.id.editQuantity, "2");
		click(o, R.id.btnAdd);
		click(o, R.id.btnNext);
		next(o, orderdetail.class);

		SQLiteDatabase db = demoDb();
		// The new party is expected to get code 71, account type 1, the newcreated flag 1 and the
		// address typed above.
		Cursor p = row(db, "select pcode,accounttype,newcreated,address1 from party where pname='NEW SHOP'");
		assertEquals("71|1|1|MAIN ROAD", p.getString(0) + "|" + p.getString(1) + "|" + p.getString(2) + "|" + p.getString(3));
		// The date in the query filters out the existing orders, so the row found should be the
		// new order for party 71, with a total of 100 for the quantity of 2.
		Cursor h = row(db, "select pcode,total from orderin where date<>'2016-02-13'");
		assertEquals("71|100", h.getString(0) + "|" + h.getInt(1));
		db.close();
	}
}
