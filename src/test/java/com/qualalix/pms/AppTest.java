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
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pmsserver.VendorServer;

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

	VendorServer server;

	/** Starts the vendor server stand-in on an empty data folder and points the app's URLs at it. */
	VendorServer server() throws IOException {
		File data = new File("target/server").getAbsoluteFile();
		deleteAll(data);
		data.mkdirs();
		server = VendorServer.start(data);
		System.setProperty("ksoap2.endpoint", "http://127.0.0.1:" + server.port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** Progressbar dismisses its dialog from a thread 100 ms later: let that land in this test, not the next. */
	@After
	public void settleProgress() throws InterruptedException {
		Thread.sleep(300);
		idle();
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
		System.clearProperty("ksoap2.endpoint");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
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
