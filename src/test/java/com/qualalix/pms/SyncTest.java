package com.qualalix.pms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the sync tests share: server data files, menu items and toasts. */
abstract class SyncTest extends AppTest {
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

	/** Picks an item of the activity's options menu. */
	static void menu(Activity a, int id) {
		shadowOf(a).clickMenuItem(id);
		idle();
	}

	/** The texts of the toasts shown so far, oldest first. */
	static List<String> shownToasts() {
		List<String> shown = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			shown.add(ReflectionHelpers.getField(shadowOf(t), "text"));
		return shown;
	}

	/** Fails with the list of shown toasts when none has the text. */
	static void assertToast(String text) {
		assertTrue("toast " + text + " not in " + shownToasts(), ShadowToast.showedToast(text));
	}
}
