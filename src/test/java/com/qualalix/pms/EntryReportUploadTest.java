/*
 * Opens the Entry, Report and Upload screens from the home grid's options menu and checks their
 * row labels in order. For Entry and Report it also checks that clicking each row starts the
 * matching activity. Rows are taken from the grid's adapter as fresh views instead of on-screen
 * children, so every row is checked whether or not the grid has laid it out.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EntryReportUploadTest extends AppTest {

	/** The row views of a menu screen's grid, as the grid makes them. */
	static List<TextView> rows(Activity screen) {
		GridView grid = (GridView) screen.findViewById(R.id.grdEmp);
		List<TextView> rows = new ArrayList<TextView>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			rows.add((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txtSettingtxt));
		return rows;
	}

	static List<String> labels(List<TextView> rows) {
		List<String> labels = new ArrayList<String>();
		for (TextView row : rows) labels.add(text(row));
		return labels;
	}

	/** Opens a menu screen from the home options menu. */
	Activity fromHomeMenu(int item, Class<? extends Activity> screen) {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(item);
		return next(home, screen);
	}

	@Test
	public void entryRowsOpenOrderReceiptAndPurchaseOrder() {
		Activity entry = fromHomeMenu(R.id.mnEntry, EntryActivity.class);
		List<TextView> rows = rows(entry);
		// Labels are compared exactly, spellings included, and in grid order.
		assertEquals(Arrays.asList("Order In", "Recipt Entry", "Purchase Order"), labels(rows));
		Class<?>[] screens = { orderin.class, Moneyentry.class, PurchageOrder.class };
		for (int i = 0; i < screens.length; i++) {
			rows.get(i).performClick();
			// Every Entry row is expected to start its screen with the extra pagetype set to "0".
			assertEquals("0", next(entry, screens[i].asSubclass(Activity.class)).getIntent().getStringExtra("pagetype"));
		}
	}

	@Test
	public void reportRowsOpenListsOutstandingAndLedger() {
		Activity report = fromHomeMenu(R.id.mnReport, ReportActivity.class);
		List<TextView> rows = rows(report);
		assertEquals(Arrays.asList("Order List", "Recipt List", "Party Outstanding Report", "Ledger"), labels(rows));
		Class<?>[] screens = { orderlist.class, ReciptList.class, PartyoutstandingActivity.class, Ledger.class };
		for (int i = 0; i < screens.length; i++) {
			rows.get(i).performClick();
			// next asserts the class of the started activity, so a row that opens the wrong screen
			// fails here.
			next(report, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void uploadListsItsRows() {
		Activity upload = fromHomeMenu(R.id.mnUpload, UploadActivity.class);
		// Upload is checked only for its two labels; its rows are not clicked.
		assertEquals(Arrays.asList("Upload Order", "Upload Recipt"), labels(rows(upload)));
	}
}
