package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;

public class StartLoginTest extends AppTest {

	@Test
	public void startCreatesDemoCompanyAndShowsLogin() {
		MainActivity main = start();
		assertTrue(new File(SDCARD, "PMSDB/pmscomp.db").exists());
		assertEquals("EXAMPLE TRADING CO", ((TextView) main.findViewById(R.id.txtCompanyName)).getText().toString());
		SQLiteDatabase db = demoDb();
		Cursor c = db.rawQuery("select count(*) from operator", null);
		c.moveToFirst();
		assertEquals(3, c.getInt(0));
		db.close();
	}

	@Test
	public void demoLogsInToHomeGrid() {
		homrgrid home = login("demo", "demo");
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		assertTrue(grid.getAdapter().getCount() > 0);
	}
}
