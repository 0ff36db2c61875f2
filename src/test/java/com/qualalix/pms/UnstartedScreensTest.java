/*
 * Tests for screens that no app code starts: after a demo login, each screen is built directly
 * with open() and driven through its buttons. They cover notices (send, upload to the server, and
 * fetching only new ones), the distribution order form, the items grid, the party list and the abc
 * screens. Grid rows are read with cell(), which builds a row view from the adapter, so rows need
 * not be laid out.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that no code starts: the host opens them after the start and a demo login. */
public class UnstartedScreensTest extends AppTest {

	/** Opens the screen as the host would, by its class. */
	<T extends Activity> T open(Class<T> type) {
		// setup() takes the activity through create, start and resume, so its views and adapters
		// are ready when it is returned.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	static String cell(GridView grid, int row, int id) {
		return text(grid.getAdapter().getView(row, null, grid).findViewById(id));
	}

	@Test
	public void noticesSendAndUpload() throws Exception {
		login("demo", "demo");
		NotificationActivity notices = open(NotificationActivity.class);
		GridView grid = (GridView) notices.findViewById(R.id.grdEmp);
		// The demo data holds five notices.
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals("PMS UPDATE ARE NOW AVAILABE.", cell(grid, 0, R.id.txtmsg1));

		((EditText) notices.findViewById(R.id.txtsendtext)).setText("Stock arrives on Monday");
		notices.findViewById(R.id.btnSend).performClick();
		assertEquals(6, grid.getAdapter().getCount());
		// The new notice gets the next number, 6, and carries the logged-in sender and code 204.
		assertEquals("6|DEMO|204", one("select sno||'|'||sendername||'|'||pcode from notice where msg='Stock arrives on Monday'"));

		server();
		notices.findViewById(R.id.btnUpNotify).performClick();
		idle();
		// The upload writes one line per pending notice: all six, including the new one.
		List<String> sent = Files.readAllLines(new File(server.dataDir(), "uploads/mpAdminNotificationToXML.txt").toPath());
		assertEquals(6, sent.size());
		// Each line ends with sender, time, message, code and number, joined by "::".
		assertTrue(sent.get(5).endsWith("DEMO::" + one("select dttime from notice where sno=6") + "::Stock arrives on Monday::204::6"));
		// After a successful upload, no notice is pending.
		assertEquals("0", one("select count(*) from notice where uploaded=0"));
		assertEquals("6 Notification send successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticeUploadNeedsPendingNoticesAndTheServer() throws Exception {
		login("demo", "demo");
		NotificationActivity notices = open(NotificationActivity.class);
		// Starting and then stopping the server leaves nothing to answer the upload.
		server().stop();
		notices.findViewById(R.id.btnUpNotify).performClick();
		idle();
		assertEquals("SERVER NOT RESPONDING.", ShadowToast.getTextOfLatestToast());
		// A failed upload leaves all five notices pending.
		assertEquals("5", one("select count(*) from notice where uploaded=0"));

		SQLiteDatabase db = demoDb();
		db.execSQL("update notice set uploaded=1");
		db.close();
		notices.findViewById(R.id.btnUpNotify).performClick();
		// With nothing pending, the refusal shows at once, without waiting on idle().
		assertEquals("No Notification found to send.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticesFetchedFromServerAddOnlyNewOnes() throws Exception {
		login("demo", "demo");
		SQLiteDatabase db = demoDb();
		// N1 is already stored with number 6, so the fetch must skip it.
		db.execSQL("insert into notice(sno,sendername,dttime,msg,filename) values(6,'Admin','2016-05-01 10:00:00','Old news','N1')");
		db.close();
		server();
		File folder = new File(server.dataDir(), "notice");
		folder.mkdirs();
		Files.write(new File(folder, "notice.txt").toPath(), List.of(
				"SENDERNAME_#_Admin::DTTIME_#_2016-05-01 10:00:00::MSG_#_Old news::FILENAME_#_N1",
				"SENDERNAME_#_Admin::DTTIME_#_2016-05-02 09:30:00::MSG_#_Rates revised::FILENAME_#_N2"));
		NotificationActivity notices = open(NotificationActivity.class);
		// nothing on the screen starts the fetch; its task is started as its own paging starts it
		notices.new mpGetNoticeDetailFromServer("mpReturnTableDetailsFromXMlWithName", "notice", "notice", 0).execute();
		idle();
		assertEquals("1", one("select count(*) from notice where filename='N1'"));
		// N2 gets number 7, after the highest existing number.
		assertEquals("7|Admin|Rates revised", one("select sno||'|'||sendername||'|'||msg from notice where filename='N2'"));
		assertEquals("Notification refreshed successfully.", ShadowToast.getTextOfLatestToast());
		// The fetched file is expected under processed/ afterwards, at the same relative path.
		assertTrue(new File(server.dataDir(), "processed/notice/notice.txt").exists());
	}

	@Test
	public void distributionFormStoresOrder() {
		login("demo", "demo");
		SQLiteDatabase db = demoDb();
		// Giving product 5 company 11 makes it the only product of that company, as the filter
		// check below expects.
		db.execSQL("update product set company='11' where pno1=5");
		db.close();
		DistributionActivity form = open(DistributionActivity.class);
		pick(form, R.id.editSearch, "DEMO SHOP B");
		assertEquals("City : " + one("select city from party where pcode=28"), text(form, R.id.textView1));

		form.findViewById(R.id.btnGroup).performClick();
		idle();
		AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 1 of the filter dialog is company wise.
		filter.getListView().performItemClick(null, 1, 1); // Company wise
		answer(DialogInterface.BUTTON_POSITIVE);
		AlertDialog companies = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("PATANJALI", companies.getListView().getAdapter().getItem(1));
		shadowOf(companies).clickOnItem(1);
		AutoCompleteTextView product = (AutoCompleteTextView) form.findViewById(R.id.editSearchProduct);
		// The product list now holds only product 5.
		assertEquals(1, product.getAdapter().getCount());
		pick(form, R.id.editSearchProduct, "BESAN");
		assertEquals("30.0", text(form, R.id.editPrice));

		((EditText) form.findViewById(R.id.editQuantity)).setText("3");
		// Robolectric reports the focused view only when told; the user typed the quantity last
		shadowOf(form).setCurrentFocus(form.findViewById(R.id.editQuantity));
		form.findViewById(R.id.btnAdd).performClick();
		assertEquals("Data successfully saved.", ShadowToast.getTextOfLatestToast());
		assertEquals("Items : 1", text(form, R.id.textView4));
		// 3 x 30 = 90. The serial number filter is expected to leave only the order made here.
		assertEquals("28|1|90.0|204", one("select pcode||'|'||noofitem||'|'||total||'|'||salespersonno from orderin where serialno not like '2016%'"));
		assertEquals("5|3|30.0", one("select pno_one||'|'||quantity||'|'||rate from orderindetail where serialno not like '2016%'"));

		form.findViewById(R.id.btnNext).performClick();
		orderdetail detail = next(form, orderdetail.class);
		// The review opens on the new order, passed as the orderno extra.
		assertEquals(one("select serialno from orderin where serialno not like '2016%'"), detail.getIntent().getStringExtra("orderno"));
	}

	@Test
	public void distributionRefusesIncompleteLineAndEmptyOrder() {
		login("demo", "demo");
		DistributionActivity form = open(DistributionActivity.class);
		pick(form, R.id.editSearch, "DEMO SHOP A");
		pick(form, R.id.editSearchProduct, "BESAN");
		// Without a quantity, the line is refused.
		form.findViewById(R.id.btnAdd).performClick();
		assertEquals("Invalid input!", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.btnNext).performClick();
		// With no lines added, Next is refused, and the counts stay at the demo's three.
		assertEquals("Please, Add at least one item !", ShadowToast.getTextOfLatestToast());
		assertEquals("3", one("select count(*) from orderin"));
		assertEquals("3", one("select count(*) from orderindetail"));
	}

	@Test
	public void itemsInGridShowOrderLinesAndStartNewOrder() {
		login("demo", "demo");
		SQLiteDatabase db = demoDb();
		// The grid is expected to list this single line of order 20150622072424.
		db.execSQL("insert into orderindetail(snodetail,serialno,pno_one,quantity,free,rate,amount) values('20150622072500','20150622072424',4,2,0,130.84,261.68)");
		db.close();
		itemsingrid items = open(itemsingrid.class);
		GridView grid = (GridView) items.findViewById(R.id.grdEmp);
		assertEquals("1: Records Found.", text(items, R.id.txtEmpMsg));
		assertEquals("4", cell(grid, 0, R.id.txtGrdAge));
		// txtGrdAge holds the product number, and txtpname holds the amount 2 x 130.84 = 261.68.
		assertEquals("261.68", cell(grid, 0, R.id.txtpname));

		String before = items.getSharedPreferences("MyPrefs", 0).getString("order_no", "");
		items.findViewById(R.id.btnsubmit).performClick();
		orderdetail detail = next(items, orderdetail.class);
		String orderNo = items.getSharedPreferences("MyPrefs", 0).getString("order_no", "");
		// Submit starts a new order number and passes it to the review.
		assertTrue(!orderNo.equals(before));
		assertEquals(orderNo, detail.getIntent().getStringExtra("orderno"));
	}

	@Test
	public void partyListFiltersAndGoesBack() {
		login("demo", "demo");
		ppartylist parties = open(ppartylist.class);
		GridView grid = (GridView) parties.findViewById(R.id.grdEmp);
		// The demo data holds six parties, the first with code 27.
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("DEMO SHOP A", cell(grid, 0, R.id.txtproduct));
		assertEquals("27", cell(grid, 0, R.id.txtrate));

		((EditText) parties.findViewById(R.id.editPartySearch)).setText("shop c");
		// The filter matches regardless of case.
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("29", cell(grid, 0, R.id.txtrate));

		parties.findViewById(R.id.btnsubmit).performClick();
		next(parties, homrgrid.class);
	}

	@Test
	public void abcScreensOpen() {
		login("demo", "demo");
		for (Class<? extends Activity> type : List.of(abc.class, abc1.class)) {
			Activity screen = open(type);
			ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
			// Both screens show "PMS" as the first view of their layout.
			assertEquals("PMS", text(content.getChildAt(0)));
		}
	}
}
