/*
 * Checks the party reports on sales and a money receipt written straight into the demo company
 * file: party summary for a date range, ledger with opening and running balance, and outstanding
 * bills. withPostings creates the file through start(), adds rows, closes it and logs in; each
 * report is opened from the home menu (outstanding through the Reports grid), a party is picked
 * from its autocomplete box and the date dialog is filled with dd/MM/yyyy dates. Results are
 * compared with the text MasterListTest.shown makes of the listed row fields.
 */
package com.qualalix.pms;

import static com.qualalix.pms.MasterListTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PartyReportTest extends AppTest {

	/** Sales, their lines and a money receipt of DEMO SHOP A (opening debit 1000) and DEMO SHOP B; then the home grid of demo. */
	homrgrid withPostings() {
		// start() runs first so the company file exists to be opened.
		start();
		SQLiteDatabase db = demoDb();
		// pcode 27 is DEMO SHOP A; it gets an opening debit of 1000.
		db.execSQL("update party set dropening='1000',cropening='0' where pcode=27");
		// T-0 falls in April, before the May ranges; T-1 is part paid (100 of 500), T-2 fully
		// paid, T-3 belongs to pcode 28.
		db.execSQL("insert into sale(invno,invdate,pcode,gross,paid) values ('T-0','2016-04-10','27','200','0'),"
				+ "('T-1','2016-05-02','27','500','100'),('T-2','2016-05-03','27','300','300'),('T-3','2016-05-04','28','700','0')");
		db.execSQL("insert into saledetail(invno,pno1,quantity,amount) values ('T-0','1','1','200'),('T-1','1','1','500'),('T-2','1','1','300'),('T-3','1','1','700')");
		db.execSQL("insert into money(mno,mdate,narration) values ('R-1','2016-05-05','by cash, at shop')");
		// The receipt credits 150 to DEMO SHOP A on 5 May.
		db.execSQL("insert into moneydetail(mno,mdate,pcode,dramount,cramount) values ('R-1','2016-05-05','27','0','150')");
		db.close();
		return login("demo", "demo");
	}

	/** Fills the date dialog that is showing and submits it. */
	static void dates(String from, String to) {
		// The latest dialog is the date dialog that the preceding click or pick opened.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.txtfrmdate1)).setText(from);
		((EditText) d.findViewById(R.id.txttodate1)).setText(to);
		d.findViewById(R.id.btnSubmit).performClick();
	}

	@Test
	public void partySummaryForADateRange() {
		homrgrid home = withPostings();
		SQLiteDatabase db = demoDb();
		// A name with a comma must appear whole in the summary header.
		db.execSQL("update party set pname='DEMO SHOP B, PATNA' where pcode=28");
		db.close();
		shadowOf(home).clickMenuItem(R.id.partysummaryreport);
		Partysummary summary = next(home, Partysummary.class);
		summary.findViewById(R.id.btnshowdt).performClick();
		dates("01/05/2016", "31/05/2016");
		// T-0 is left out by date; each party's bills follow a header row whose other fields are
		// blank.
		assertEquals("DEMO SHOP A |  | \nT-1 | 02/05/2016 | 500\nT-2 | 03/05/2016 | 300\nDEMO SHOP B, PATNA |  | \nT-3 | 04/05/2016 | 700\n",
				shown(summary, R.id.txtno1, R.id.txtdate1, R.id.txtgross1));
		summary.findViewById(R.id.btnshowdt).performClick();
		// In March only the demo data's own sales show, under a header with a blank party name.
		dates("19/03/2016", "23/03/2016");
		assertEquals(" |  | \nE-17220 | 19/03/2016 | 2446\nE-17221 | 21/03/2016 | 2089\nE-17222 | 21/03/2016 | 3388\nE-17223 | 21/03/2016 | 3388\nE-17224 | 19/03/2016 | 2446\n",
				shown(summary, R.id.txtno1, R.id.txtdate1, R.id.txtgross1));
	}

	@Test
	public void ledgerWithOpeningAndRunningBalance() {
		homrgrid home = withPostings();
		shadowOf(home).clickMenuItem(R.id.ledger1);
		Ledger ledger = next(home, Ledger.class);
		// Autocomplete entries start with the party name followed by a dash.
		pick(ledger, R.id.txtparty, "DEMO SHOP A-");
		dates("01/05/2016", "31/05/2016");
		assertEquals("Ledger(DEMO SHOP A)", text(ledger.findViewById(R.id.textView11)));
		// Opening balance 1000 plus the 200 of T-0 before the range gives 1200; then +500 = 1700,
		// +300 = 2000, −150 = 1850, totals 800 debit and 150 credit.
		assertEquals(" | OP. BAL. |  | 0 | 0 | 1200.0\n"
				+ "02/05/2016 | DEMO SHOP A(500.0) | SALE-T-1 | 500 | 0.00 | 1700.0\n"
				+ "03/05/2016 | DEMO SHOP A(300.0) | SALE-T-2 | 300 | 0.00 | 2000.0\n"
				+ "05/05/2016 | DEMO SHOP A | MRT-R-1 | 0 | 150 | 1850.0\n"
				+ " | TOTAL |  | 800 | 150 | 1850.0\n",
				shown(ledger, R.id.txtdate1, R.id.txtpar1, R.id.txtNo1, R.id.txtdebamt1, R.id.txtcreamt1, R.id.txtbal1));
		// Row 3 is the receipt; its narration is shown in upper case.
		assertEquals("BY CASH, AT SHOP", text(((GridView) ledger.findViewById(R.id.grdEmp)).getAdapter().getView(3, null, null).findViewById(R.id.txtnar1)));
		// Searching in lower case "mrt" keeps only the receipt row.
		type(ledger, R.id.editPartySearch, "mrt");
		assertEquals("05/05/2016 | DEMO SHOP A | MRT-R-1 | 0 | 150 | BY CASH, AT SHOP\n",
				shown(ledger, R.id.txtdate, R.id.txtpar1, R.id.txtNo1, R.id.txtdebamt1, R.id.txtcreamt1, R.id.txtnar1));
	}

	@Test
	public void outstandingBillsAndTotal() {
		homrgrid home = withPostings();
		shadowOf(home).clickMenuItem(R.id.mnReport);
		ReportActivity reports = next(home, ReportActivity.class);
		GridView menu = (GridView) reports.findViewById(R.id.grdEmp);
		// The third row of the Reports grid opens the outstanding report.
		menu.getAdapter().getView(2, null, menu).findViewById(R.id.txtSettingtxt).performClick();
		PartyoutstandingActivity outstanding = next(reports, PartyoutstandingActivity.class);
		pick(outstanding, R.id.txtparty, "DEMO SHOP A-");
		dates("01/04/2016", "31/05/2016");
		assertEquals("Party Outstanding Report(DEMO SHOP A)", text(outstanding.findViewById(R.id.textView11)));
		// Due is gross minus paid: 300−300 = 0, 500−100 = 400, 200−0 = 200, total 1000, 400, 600;
		// bills list newest first, and the 150 receipt is not set against them.
		assertEquals("SALE-T-2 | 03/05/2016 | 300 | 300 | 0\n"
				+ "SALE-T-1 | 02/05/2016 | 500 | 100 | 400\n"
				+ "SALE-T-0 | 10/04/2016 | 200 | 0 | 200\n"
				+ "TOTAL |  | 1000 | 400 | 600\n",
				shown(outstanding, R.id.txtinvno, R.id.txtinvdate, R.id.txtgross, R.id.txtpaid, R.id.txtdueamt));
		// Searching "t-1" keeps only SALE-T-1.
		type(outstanding, R.id.editPartySearch, "t-1");
		assertEquals("SALE-T-1 | 02/05/2016 | 500 | 100 | 400\n",
				shown(outstanding, R.id.txtinvno, R.id.txtinvdate, R.id.txtgross, R.id.txtpaid, R.id.txtdueamt));
	}
}
