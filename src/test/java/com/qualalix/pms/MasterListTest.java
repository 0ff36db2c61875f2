/*
 * Opens the party, product and stock lists from home tiles and compares what their grids show
 * before and after text goes into the search box. Rows are built through the grid's adapter with
 * getView, so the checks see every row rather than only those laid out, and each row becomes its
 * chosen fields joined by " | ".
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;

public class MasterListTest extends AppTest {

	/** The rows the screen's grid shows, each as the texts of the given row views. */
	static String shown(Activity screen, int... ids) {
		GridView grid = (GridView) screen.findViewById(R.id.grdEmp);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			// The last field of a row is followed by a newline, so an empty last field still
			// leaves the separator, as in "DEMO SHOP C | 29 | ".
			for (int j = 0; j < ids.length; j++) s.append(text(row.findViewById(ids[j]))).append(j < ids.length - 1 ? " | " : "\n");
		}
		return s.toString();
	}

	<T extends Activity> T open(String user, String tile, Class<T> type) {
		homrgrid home = login(user, user);
		clickTile(home, tile);
		return next(home, type);
	}

	static void search(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.editPartySearch)).setText(text);
	}

	@Test
	public void partyListWithSearch() {
		partylist parties = open("demo", "Party", partylist.class);
		assertEquals("DEMO SHOP A | 27 | PATNA\nDEMO SHOP B | 28 | PATNA\nDEMO SHOP C | 29 | \n"
				+ "DEMO SHOP D | 68 | PATNA\nDEMO SHOP E | 69 | BOKARO\nDEMO SHOP F | 70 | PATNA\n",
				shown(parties, R.id.txtproduct, R.id.txtrate, R.id.txtcity));
		// A lower-case query finds the upper-case name, and emptying the box brings back all six
		// parties.
		search(parties, "shop e");
		assertEquals("DEMO SHOP E | 69 | BOKARO\n", shown(parties, R.id.txtproduct, R.id.txtrate, R.id.txtcity));
		search(parties, "");
		assertEquals(6, ((GridView) parties.findViewById(R.id.grdEmp)).getAdapter().getCount());
	}

	@Test
	public void productListWithSearch() {
		productlist products = open("demo", "Product", productlist.class);
		assertEquals(10, ((GridView) products.findViewById(R.id.grdEmp)).getAdapter().getCount());
		// Four of the ten demo products contain "atta".
		search(products, "atta");
		assertEquals("NAVRATNA ATTA 2 KG | 50\nWHOLE WHEAT ATTA 10 KG (270) | 20\nWHOLE WHEAT ATTA 2 KG (60) | 20\nWHOLE WHEAT ATTA 5 KG (140) | 40\n",
				shown(products, R.id.txtproduct, R.id.txtrate));
	}

	@Test
	public void stockListWithBatchesShowsAvailability() {
		stocklist stock = open("demo", "Stock", stocklist.class);
		assertEquals(View.VISIBLE, stock.findViewById(R.id.tblrow1withbatch).getVisibility());
		assertEquals(View.GONE, stock.findViewById(R.id.tblrow1nobatch).getVisibility());
		search(stock, "besan");
		// With batches shown, each batch of a product is its own row, so BESAN 500 G appears four
		// times with different MRP and rate.
		assertEquals("BESAN 500 G | 55 | 50 | N\nBESAN 500 G | 30 | 30 | A\nBESAN 500 G | 60 | 60 | A\nBESAN 500 G | 70 | 70 | A\n",
				shown(stock, R.id.txtproduct, R.id.txtmrp, R.id.txtrate, R.id.txtqty));
	}

	@Test
	public void stockListWithoutBatchesShowsQuantities() {
		start();
		SQLiteDatabase db = demoDb();
		// With showbatch=0 the screen switches to the no-batch header and one quantity per
		// product.
		db.execSQL("update parameter set showbatch=0");
		db.close();
		// demo2's seed row gives showstock 2, unlike demo's 1.
		stocklist stock = open("demo2", "Stock", stocklist.class);
		assertEquals(View.GONE, stock.findViewById(R.id.tblrow1withbatch).getVisibility());
		assertEquals(View.VISIBLE, stock.findViewById(R.id.tblrow1nobatch).getVisibility());
		assertEquals("BESAN 500 G | 300\nNAVRATNA ATTA 2 KG | 60\nWHOLE WHEAT ATTA 10 KG (270) | 200\nWHOLE WHEAT ATTA 2 KG (60) | 0\nWHOLE WHEAT ATTA 5 KG (140) | 45\n",
				shown(stock, R.id.txtproduct, R.id.txtqty));
		// "5 kg" matches only the 5 KG atta, not the other pack sizes.
		search(stock, "5 kg");
		assertEquals("WHOLE WHEAT ATTA 5 KG (140) | 45\n", shown(stock, R.id.txtproduct, R.id.txtqty));
	}
}
