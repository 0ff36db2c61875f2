package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Base of the tests: a fresh external storage, AsyncTasks run in place, and the app started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The app keeps its paths in static fields, so every test uses this same folder as external storage. */
	static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

	@Before
	public void freshStorage() {
		deleteAll(SDCARD);
		SDCARD.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static void deleteAll(File f) {
		File[] list = f.listFiles();
		if (list != null) for (File c : list) deleteAll(c);
		f.delete();
	}

	/** The launcher activity, started through its launcher intent. */
	MainActivity start() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Logs in from the login screen and opens the home grid. */
	homrgrid login(String user, String password) {
		MainActivity main = start();
		((EditText) main.findViewById(R.id.editText1)).setText(user);
		((EditText) main.findViewById(R.id.editText2)).setText(password);
		main.findViewById(R.id.button1).performClick();
		return next(main, homrgrid.class);
	}

	/** Starts the activity that {@code from} asked for, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The company file of the demo company. */
	static SQLiteDatabase demoDb() {
		return SQLiteDatabase.openDatabase(new File(SDCARD, "PMSDB/pmsapp.db").getPath(), null, 0);
	}
}
