/*
 * Checks the app's order and receipt uploads end to end. Each test starts the server stub, logs in
 * and triggers an upload from a home tile, the menu or the Upload screen. It then compares the
 * server's per-method log, read by uploads(), with the uploaded flags in the local tables.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** Orders and receipts uploaded to the vendor server. */
public class UploadTest extends SyncTest {

	/**
	 * The server stub appends one tab-joined line of parameter values per upload call to this
	 * file, so each entry is one call.
	 */
	List<String> uploads(String method) throws Exception {
		return Files.readAllLines(new File(server.dataDir(), "uploads/" + method + ".txt").toPath());
	}

	@Test
	public void uploadOrderTileSendsPendingOrdersAndMarksThem() throws Exception {
		server();
		homrgrid home = login("demo1", "demo1");
		clickTile(home, "Upload Order");
		List<String> sent = uploads("mpUploadOrderToXMLWithBatchAndTaxdiscount");
		// Three lines mean three calls, one per pending order. The demo1 data starts with three
		// unflagged orders, as the failure test below shows.
		assertEquals(3, sent.size());
		assertEquals("\t20160213165814::2016-02-13::28::1::80::204::0::0::0\t20160213165814::3::2::0::40::80::::0::0::0::0::0::0::0",
				sent.get(0));
		assertToast("3 Order uploaded successfully.");
		// ifnull makes rows whose uploaded is still null count as pending too.
		assertEquals("0", one("select count(*) from orderin where ifnull(uploaded,0)=0"));
		// A second upload finds nothing left, since the first one flagged every order.
		menu(home, R.id.uploadorder);
		assertToast("No Order found to upload.");
	}

	@Test
	public void uploadOrderFromUploadScreenAsDemo() throws Exception {
		server();
		homrgrid home = login("demo", "demo");
		menu(home, R.id.mnUpload);
		UploadActivity upload = next(home, UploadActivity.class);
		clickRow(upload, "Upload Order");
		List<String> sent = uploads("mpUploadOrderToXMLWithBatchAndTaxdiscountScheme");
		assertEquals(3, sent.size());
		// Splitting on tabs gives the parameters in sending order; within each one, fields are
		// joined by ::.
		String[] order = sent.get(1).split("\t");
		assertEquals("20160213165850::2016-02-13::29::1::20::204::0::0::0", order[1]);
		assertEquals("20160213165850::1::1::0::20::20::::0::0::0::0::0::0::0::", order[2]);
		assertEquals("0", order[3]);
		assertEquals("3", one("select count(*) from orderin where uploaded=1"));
	}

	@Test
	public void receiptsUploadFromMenuAndUploadScreen() throws Exception {
		server();
		start();
		SQLiteDatabase db = demoDb();
		db.execSQL("insert into mrecipt(Sno,mno,mdate,pcode,modeofpayment,amount,remarks,uploaded) values('1','1','2016-02-13','28','CASH','150','first',0)");
		db.close();
		homrgrid home = login("demo", "demo");
		menu(home, R.id.uploadrecipt);
		assertToast("1 Recipt uploaded successfully.");
		db = demoDb();
		db.execSQL("insert into mrecipt(Sno,mno,mdate,pcode,modeofpayment,amount,remarks,uploaded) values('2','2','2016-02-14','29','CHEQUE','75','second',0)");
		db.close();
		menu(home, R.id.mnUpload);
		clickRow(next(home, UploadActivity.class), "Upload Recipt");
		List<String> sent = uploads("mpUploadMoneyreciptToXML_051116");
		// There is one line per upload: receipt 1 from the menu, then only receipt 2 from the
		// Upload screen, because the first upload had already flagged receipt 1.
		assertEquals(2, sent.size());
		assertEquals("\t1::2016-02-13::28::CASH::::::150::first::204::::", sent.get(0));
		assertTrue(sent.get(1).startsWith("\t2::2016-02-14::29::CHEQUE::"));
		assertEquals("0", one("select count(*) from mrecipt where uploaded=0"));
	}

	@Test
	public void orderStaysPendingWhenServerDoesNotAnswer() throws Exception {
		// With the server stopped, nothing answers on its port, so the app reports no response and
		// all three orders stay unflagged.
		server().stop();
		homrgrid home = login("demo1", "demo1");
		clickTile(home, "Upload Order");
		assertToast("SERVER NOT RESPONDING.");
		assertEquals("3", one("select count(*) from orderin where ifnull(uploaded,0)=0"));
	}
}
