package com.qualalix.pms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the sync tests share: a stored licence, server data files, grid rows, toasts and the company file. */
abstract class SyncTest extends AppTest {
	static final String LIC = "LIC7";

	/** What a valid licence leaves behind: the company file's licno and the pref companylicno. */
	void licensed() {
		start();
		SQLiteDatabase db = demoDb();
		db.execSQL("update company set licno=?", new Object[] { LIC });
		db.close();
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
				.putString("companylicno", LIC).commit();
	}

	/** Writes a data file of the stand-in server (path relative to its data folder), one line a record. */
	void serve(String path, String... lines) throws IOException {
		File f = new File(server.dataDir(), path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), List.of(lines));
	}

	/** n records COL_#_v built from the template, where %d is the record's number from 1. */
	static String[] records(int n, String template) {
		String[] r = new String[n];
		for (int i = 0; i < n; i++) r[i] = template.replace("%d", String.valueOf(i + 1));
		return r;
	}

	/** Clicks the row of a settings/upload style grid whose text is the given label. */
	static void clickRow(Activity a, String label) {
		GridView grid = (GridView) a.findViewById(R.id.grdEmp);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			TextView t = (TextView) row.findViewById(R.id.txtSettingtxt);
			if (t.getText().toString().equals(label)) {
				t.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** Taps the home grid tile with the given title. */
	static void clickTile(homrgrid home, String title) {
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Item) grid.getAdapter().getItem(i)).getTitle().equals(title)) {
				grid.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	/** Picks an item of the activity's options menu. */
	static void menu(Activity a, int id) {
		shadowOf(a).clickMenuItem(id);
		idle();
	}

	/** Fails with the list of shown toasts when none has the text. */
	static void assertToast(String text) {
		List<String> shown = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			shown.add(ReflectionHelpers.getField(shadowOf(t), "text"));
		assertTrue("toast " + text + " not in " + shown, ShadowToast.showedToast(text));
	}

	/** The first column of the first row of a query on the company file. */
	static String one(String sql, String... args) {
		SQLiteDatabase db = demoDb();
		try {
			Cursor c = db.rawQuery(sql, args);
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			db.close();
		}
	}
}
