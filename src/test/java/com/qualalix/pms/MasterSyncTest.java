/*
 * Loads the fake vendor server with master files and runs each refresh path, the home grid's
 * Refresh Product and Refresh Stock tiles and the settings screen's rows, then reads the tables
 * with one(). Each record is NAME_#_value fields joined by "::", and records(n, template) supplies
 * n of them with the record number in the %d slots. Expected counts are the demo rows plus the
 * rows served.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Parties, products, groups and stock fetched page by page from the vendor server. */
public class MasterSyncTest extends SyncTest {

	@Test
	public void refreshProductTileFetchesAllPages() throws Exception {
		server();
		serve("product.txt", records(45, "PNO1_#_10%d::PNO_#_10%d::PNAME_#_ITEM %d::MRP_#_12.5::SALERATE_#_11::GROUPNAME_#_GENRAL"));
		homrgrid home = login("demo1", "demo1");
		clickTile(home, "Refresh Product");
		// 55 is the 10 demo products plus the 45 served, and record 45 gets pno1 1045 from "10%d".
		assertEquals("55", one("select count(*) from product"));
		assertEquals("ITEM 45", one("select pname from product where pno1=1045"));
	}

	@Test
	public void refreshStockTileFetchesStockPartyAndGroup() throws Exception {
		server();
		serve("stock.txt", "PNO1_#_1::BATCHNO_#_::QUANTITY_#_70::SALERATE_#_9::MRP_#_10",
				"PNO1_#_2::BATCHNO_#_NEW::QUANTITY_#_5::SALERATE_#_9::MRP_#_10");
		serve("party.txt", records(21, "PCODE_#_50%d::PNAME_#_SHOP %d::CITY_#_PATNA::ACCOUNTTYPE_#_1"));
		serve("group.txt", "GNO_#_2::GROUPNO_#_0::GROUPNAME_#_HOUSEHOLD");
		homrgrid home = login("demo2", "demo2");
		clickTile(home, "Refresh Stock");
		// An empty BATCHNO is stored as an empty batch, kept apart from product 2's NEW batch.
		assertEquals("70", one("select quantity from stock where pno1=1 and batchno=''"));
		assertEquals("5", one("select quantity from stock where pno1=2 and batchno='NEW'"));
		// 28 is the 7 demo parties plus the 21 served.
		assertEquals("28", one("select count(*) from party"));
		assertEquals("HOUSEHOLD", one("select groupname from [group] where gno=2"));
		assertToast("Stock refreshed successfully.");
	}

	@Test
	public void settingsRefreshPartyProductGroupAndStock() throws Exception {
		server();
		serve("party.txt", records(25, "PCODE_#_50%d::PNAME_#_SHOP %d::CITY_#_PATNA::ACCOUNTTYPE_#_1"));
		serve("product.txt", records(21, "PNO1_#_10%d::PNO_#_10%d::PNAME_#_ITEM %d::MRP_#_12.5::SALERATE_#_11::GROUPNAME_#_HOUSEHOLD"));
		serve("group.txt", "GNO_#_2::GROUPNO_#_0::GROUPNAME_#_HOUSEHOLD");
		serve("stock.txt", records(22, "PNO1_#_10%d::BATCHNO_#_B%d::QUANTITY_#_%d::SALERATE_#_11::MRP_#_12.5"));
		// Without licensed() the settings rows refuse, as the last test shows.
		licensed();
		homrgrid home = login("demo", "demo");
		SettingActivity settings = settings(home, R.id.setting);
		clickRow(settings, "Refresh Party");
		clickRow(settings, "Refresh Product and group");
		clickRow(settings, "Refresh stock");
		// 32 is 7 + 25 parties and 31 is 10 + 21 products; stock record 22 gives pno1 1022, batch
		// B22 and quantity 22.
		assertEquals("32", one("select count(*) from party"));
		assertEquals("SHOP 25", one("select pname from party where pcode=5025"));
		assertEquals("31", one("select count(*) from product"));
		assertEquals("HOUSEHOLD", one("select groupname from [group] where gno=2"));
		assertEquals("22", one("select quantity from stock where pno1=1022 and batchno='B22'"));
	}

	@Test
	public void settingsRefreshNeedsLicence() throws Exception {
		server();
		serve("party.txt", "PCODE_#_501::PNAME_#_SHOP 1");
		homrgrid home = login("demo", "demo");
		clickRow(settings(home, R.id.setting), "Refresh Party");
		assertToast("Not available in demo version.");
		assertEquals("7", one("select count(*) from party"));
	}
}
