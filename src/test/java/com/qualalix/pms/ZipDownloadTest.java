/*
 * Tests the Settings refresh rows that fetch a zipped SQLite file per table from the server stub's
 * file host and merge its rows into the app's data. serveZip() builds each database from SQL and
 * zips it where the stub serves it. settings() licenses and logs in to reach the Settings screen.
 * Each test then clicks refresh rows and reads the merged tables with one().
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

/** Settings "Refresh ... all": zipped SQLite files from the vendor's file host merged into the company file. */
public class ZipDownloadTest extends SyncTest {

	/** Builds &lt;name&gt;.db from the statements and serves it zipped as clouddrive/LIC7/&lt;name&gt;.zip. */
	void serveZip(String name, String... sql) throws Exception {
		// The database is built beside the SD card folder, outside the server's data folder, so
		// only the zip is served.
		File db = new File(SDCARD.getParentFile(), "zip/" + name + ".db");
		db.getParentFile().mkdirs();
		// Deleting an earlier file makes the statements run on an empty database, so serving the
		// same name again cannot fail on create table.
		db.delete();
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(db, null);
		for (String s : sql) d.execSQL(s);
		d.close();
		// The stub matches the licence folder and the zip name ignoring case, so the zip is found
		// whatever case the app asks for.
		File zip = new File(server.dataDir(), "clouddrive/" + LIC + "/" + name + ".zip");
		zip.getParentFile().mkdirs();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry(name + ".db"));
			out.write(Files.readAllBytes(db.toPath()));
		}
	}

	SettingActivity settings() {
		licensed();
		return settings(login("demo", "demo"), R.id.setting);
	}

	@Test
	public void refreshMastersAllMergesZippedTables() throws Exception {
		server();
		serveZip("product", "create table product(pno1 integer, pno text, pname text, mrp real)",
				"insert into product values(1,'1','RENAMED',55)", "insert into product values(101,'101','OIL',160)");
		serveZip("stock", "create table stock(pno1 integer, batchno text, quantity integer)",
				"insert into stock values(1,'',150)", "insert into stock values(101,'B1',12)");
		serveZip("party", "create table party(pcode integer, pname text, city text)",
				"insert into party values(301,'SHARMA STORE','PATNA')");
		// GROUP is an SQL keyword, so the table name is bracketed here and in the check below.
		serveZip("group", "create table [GROUP](gno integer, groupname text)", "insert into [GROUP] values(2,'HOUSEHOLD')");
		SettingActivity settings = settings();
		clickRow(settings, "Refresh product all");
		clickRow(settings, "Refresh stock all");
		clickRow(settings, "Refresh party all");
		clickRow(settings, "Refresh group all");
		// Both zip rows end up in product, including pno1 1 under the zip's name.
		assertEquals("RENAMED", one("select pname from product where pno1=1"));
		assertEquals("OIL", one("select pname from product where pno1=101"));
		assertEquals("150", one("select quantity from stock where pno1=1 and batchno=''"));
		assertEquals("12", one("select quantity from stock where pno1=101"));
		assertEquals("SHARMA STORE", one("select pname from party where pcode=301"));
		assertEquals("HOUSEHOLD", one("select group_concat(groupname) from [group]"));
		// After merging, the download folder PMSDB/DLD on the SD card is left empty.
		assertEquals(0, new File(SDCARD, "PMSDB/DLD").list().length);
		// The count matches the two rows in product.zip.
		assertToast("2  PRODUCT Refreshed Successfully.");
	}

	/** A document zip: one header keyed X1 (X = name's first letter), two lines, and a stock row of product p. */
	void serveDoc(String name, String key, String date, int p) throws Exception {
		// The key is the upper-case first letter plus 1. For example, sale gives 'S1', purchase
		// 'P1' and credit 'C1', while transferout and transferin both get 'T1' in their separate
		// tables.
		String no = "'" + name.toUpperCase().charAt(0) + "1'";
		// Each document has lines of quantity 1 and 2, summing to 3, and a stock row for product p
		// with quantity 10 + p under batch Z.
		serveZip(name, "create table " + name + "(" + key + " text, " + date + " text, pcode text)",
				"insert into " + name + " values(" + no + ",'01/04/2016 00:00:00','28')",
				"create table " + name + "detail(" + key + " text, pno1 text, batchno text, quantity text)",
				"insert into " + name + "detail values(" + no + "," + p + ",'Z','1')",
				"insert into " + name + "detail values(" + no + "," + p + ",'Z','2')",
				"create table stock(pno1 text, batchno text, quantity text)", "insert into stock values(" + p + ",'Z','" + (10 + p) + "')");
	}

	@Test
	public void refreshTransactionAllMergesDocumentsLinesAndStock() throws Exception {
		server();
		serveDoc("sale", "invno", "invdate", 1);
		serveDoc("purchase", "sno", "invdate", 2);
		serveDoc("transferout", "invno", "invdate", 3);
		serveDoc("transferin", "sno", "invdate", 4);
		serveDoc("credit", "creditno", "creditdate", 5);
		serveDoc("debit", "creditno", "creditdate", 6);
		SettingActivity settings = settings();
		// Refreshing twice checks that a second merge replaces rows rather than adding them: each
		// sum stays 3 and each stock quantity stays 10 + p.
		clickRow(settings, "Refresh transaction all");
		clickRow(settings, "Refresh transaction all");
		// The zip's 01/04/2016 date comes back stored as an ISO timestamp for 1 April with a
		// +05:30 offset.
		assertEquals("2016-04-01T00:00:00+05:30", one("select invdate from sale where invno='S1'"));
		assertEquals("3,3,3,3,3,3", one("select (select sum(quantity) from saledetail where invno='S1')||','||"
				+ "(select sum(quantity) from purchasedetail where sno='P1')||','||(select sum(quantity) from transferoutdetail where invno='T1')||','||"
				+ "(select sum(quantity) from transferindetail where sno='T1')||','||(select sum(quantity) from creditdetail where creditno='C1')||','||"
				+ "(select sum(quantity) from debitdetail where creditno='D1')"));
		// Products 1 to 6 give 11 to 16; ordering by pno1 fixes the order of the concatenation.
		assertEquals("11,12,13,14,15,16", one("select group_concat(quantity) from (select quantity from stock where batchno='Z' order by pno1)"));
	}

	/** An account zip: one header M1 and two lines. */
	void serveVoucher(String name) throws Exception {
		// The narration holds the table name, so the check below can tell the four tables apart;
		// lines of 10 and 20 sum to 30.
		serveZip(name, "create table " + name + "(mno text, mdate text, narration text)",
				"insert into " + name + " values('M1','2016-04-01','" + name + "')",
				"create table " + name + "detail(mno text, mdate text, pcode text, dramount text)",
				"insert into " + name + "detail values('M1','2016-04-01','28','10')",
				"insert into " + name + "detail values('M1','2016-04-01','29','20')");
	}

	@Test
	public void refreshAccountAllMergesVouchersAndOpeningBalances() throws Exception {
		server();
		// mjournal is created in lower case but queried as Mjournal, which works because SQLite
		// table names ignore case.
		for (String name : new String[] { "money", "journal", "mjournal", "voucher" }) serveVoucher(name);
		serveZip("OPENINGBALANCE", "create table OPENINGBALANCE(type text, no1 text, date text, dramount text, pcode text)",
				"insert into OPENINGBALANCE values('S','OB1','2016-03-31','500','28')");
		clickRow(settings(), "Refresh account all");
		assertEquals("money,journal,mjournal,voucher", one("select (select narration from money where mno='M1')||','||"
				+ "(select narration from journal where mno='M1')||','||(select narration from Mjournal where mno='M1')||','||"
				+ "(select narration from voucher where mno='M1')"));
		assertEquals("30,30,30,30", one("select (select sum(dramount) from moneydetail where mno='M1')||','||"
				+ "(select sum(dramount) from journaldetail where mno='M1')||','||(select sum(dramount) from Mjournaldetail where mno='M1')||','||"
				+ "(select sum(dramount) from voucherdetail where mno='M1')"));
		assertEquals("500", one("select dramount from openingbalance where no1='OB1' and pcode='28'"));
	}

	@Test
	public void missingZipIsReportedAndNothingChanges() throws Exception {
		server();
		// No zip was served, so the stub answers 404; the app reports no data and product keeps
		// its ten rows.
		clickRow(settings(), "Refresh product all");
		assertToast("PRODUCT No Data Found.");
		assertEquals("10", one("select count(*) from product"));
	}
}
