/*
 * Sync tests write the server's data files, one record per line as FIELD_#_value pairs joined by
 * "::". They then run Refresh Transaction or Refresh Account from Settings and check that each
 * header and detail record lands in its own table. The transaction refresh also applies each
 * module's stock file to the stock rows that settings() seeds, so the final quantities show which
 * modules add stock and which remove it.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

/** Transactions and accounts fetched from the vendor server through Settings. */
public class TransactionSyncTest extends SyncTest {

	/**
	 * Seeds 100 units of batch T for products 1 to 6. Each product is used by exactly one module's
	 * files, so each module's stock effect shows on its own product. licensed() runs before the
	 * Settings screen opens.
	 */
	SettingActivity settings() {
		licensed();
		SQLiteDatabase db = demoDb();
		for (int p = 1; p <= 6; p++) db.execSQL("insert into stock(pno1,batchno,quantity) values(?,'T',100)", new Object[] { p });
		db.close();
		return settings(login("demo", "demo"), R.id.setting);
	}

	@Test
	public void refreshTransactionFetchesDocumentsDetailsAndStock() throws Exception {
		server();
		// All 21 sale headers are counted below, so every served record must arrive, not just the
		// first batch.
		serve("sale/sale.txt", records(21, "INVNO_#_S%d::INVDATE_#_2016-04-01T00:00:00+05:30::PCODE_#_28::TOTAL_#_100"));
		serve("sale/saledetail.txt", "INVNO_#_S1::PNO1_#_1::QUANTITY_#_4::BATCHNO_#_T::RATE_#_25");
		serve("sale/stock.txt", "PNO1_#_1::BATCHNO_#_T::QUANTITY_#_4");
		serve("purchase/purchase.txt", "SNO_#_P1::INVNO_#_B-7::PCODE_#_11::TOTAL_#_500");
		serve("purchase/purchasedetail.txt", "SNO_#_P1::PNO1_#_2::QTYBILLED_#_10::BATCHNO_#_T");
		serve("purchase/stock.txt", "PNO1_#_2::BATCHNO_#_T::QUANTITY_#_10");
		serve("transferout/transferout.txt", "INVNO_#_O1::PCODE_#_11::TOTAL_#_60");
		serve("transferout/transferoutdetail.txt", "INVNO_#_O1::PNO1_#_3::QUANTITY_#_4::BATCHNO_#_T",
				"INVNO_#_O1::PNO1_#_3::QUANTITY_#_2::BATCHNO_#_T");
		serve("transferout/stock.txt", "PNO1_#_3::BATCHNO_#_T::QUANTITY_#_6");
		serve("transferin/transferin.txt", "SNO_#_I1::INVNO_#_TI-1::PCODE_#_11::TOTAL_#_70");
		serve("transferin/transferindetail.txt", "SNO_#_I1::PNO1_#_4::QTYBILLED_#_7::BATCHNO_#_T");
		serve("transferin/stock.txt", "PNO1_#_4::BATCHNO_#_T::QUANTITY_#_7");
		serve("credit/credit.txt", "CREDITNO_#_C1::PCODE_#_28::AMOUNT_#_30");
		serve("credit/creditdetail.txt", "CREDITNO_#_C1::PNO1_#_5::QUANTITY_#_3::BATCHNO_#_T");
		serve("credit/stock.txt", "PNO1_#_5::BATCHNO_#_T::QUANTITY_#_3");
		serve("debit/debit.txt", "CREDITNO_#_D1::PCODE_#_11::AMOUNT_#_20");
		serve("debit/debitdetail.txt", "CREDITNO_#_D1::PNO1_#_6::QUANTITY_#_2::BATCHNO_#_T");
		serve("debit/stock.txt", "PNO1_#_6::BATCHNO_#_T::QUANTITY_#_2");
		clickRow(settings(), "Refresh Transaction");
		assertEquals("21", one("select count(*) from sale where invno like 'S%'"));
		assertEquals("4", one("select quantity from saledetail where invno='S1'"));
		assertEquals("B-7", one("select invno from purchase where sno='P1'"));
		assertEquals("10", one("select qtybilled from purchasedetail where sno='P1'"));
		assertEquals("60", one("select total from transferout where invno='O1'"));
		assertEquals("6", one("select sum(quantity) from transferoutdetail where invno='O1'"));
		assertEquals("TI-1", one("select invno from transferin where sno='I1'"));
		assertEquals("7", one("select qtybilled from transferindetail where sno='I1'"));
		assertEquals("30", one("select amount from credit where creditno='C1'"));
		assertEquals("3", one("select quantity from creditdetail where creditno='C1'"));
		assertEquals("20", one("select amount from debit where creditno='D1'"));
		assertEquals("2", one("select quantity from debitdetail where creditno='D1'"));
		// From 100 each: sale removes 4 (96), purchase adds 10 (110), transfer out removes 6 (94),
		// transfer in adds 7 (107), credit adds 3 (103) and debit removes 2 (98).
		assertEquals("96,110,94,107,103,98", one("select group_concat(quantity) from (select quantity from stock where batchno='T' order by pno1)"));
	}

	@Test
	public void refreshAccountFetchesEveryPageIntoItsOwnTable() throws Exception {
		server();
		// 21, 22 and 23 header records are served per module and all are counted below, so each
		// module must be fetched in full.
		serve("money/money.txt", records(21, "MNO_#_M%d::MDATE_#_2016-04-01T00:00:00+05:30::MOP_#_C"));
		serve("money/moneydetail.txt", "MNO_#_M1::PCODE_#_28::DRAMOUNT_#_50");
		serve("journal/journal.txt", records(21, "MNO_#_J%d::NARRATION_#_JOURNAL %d"));
		serve("journal/journaldetail.txt", "MNO_#_J1::PCODE_#_28::CRAMOUNT_#_10");
		serve("mjournal/mjournal.txt", records(22, "MNO_#_K%d::NARRATION_#_MJOURNAL %d"));
		serve("mjournal/mjournaldetail.txt", "MNO_#_K1::PCODE_#_29::CRAMOUNT_#_20");
		serve("voucher/voucher.txt", records(23, "MNO_#_V%d::NARRATION_#_VOUCHER %d"));
		serve("voucher/voucherdetail.txt", "MNO_#_V1::PCODE_#_68::DRAMOUNT_#_30");
		serve("footer/footer.txt", "MNO_#_F1::MDATE_#_2016-04-01T00:00:00+05:30");
		serve("footer/footerdetail.txt", "MNO_#_F1::PCODE_#_28::DRAMOUNT_#_40");
		clickRow(settings(), "Refresh Account");
		assertEquals("21", one("select count(*) from money where mno like 'M%'"));
		assertEquals("50", one("select dramount from moneydetail where mno='M1'"));
		assertEquals("21", one("select count(*) from journal"));
		assertEquals("10", one("select cramount from journaldetail where mno='J1'"));
		// SQLite table names ignore case, so Mjournal is the mjournal table.
		assertEquals("22", one("select count(*) from Mjournal"));
		assertEquals("20", one("select cramount from Mjournaldetail where mno='K1'"));
		assertEquals("23", one("select count(*) from voucher"));
		assertEquals("30", one("select dramount from voucherdetail where mno='V1'"));
		// The footer has a single record and is checked like the others.
		assertEquals("1", one("select count(*) from footer"));
		assertEquals("40", one("select dramount from footerdetail where mno='F1'"));
	}
}
