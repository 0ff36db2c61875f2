package com.qualalix.pms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the launcher activity under Robolectric, which hosts the app here, with the
 * vendor server stand-in serving stubs/server/sample; prints the texts on the screen and saves it as
 * target/start-screen.png. Not one of the tests: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void run() throws Exception {
		server();
		// Relative paths need the run to start at the project root. Otherwise listFiles gives null
		// and the loop stops at once.
		File[] sample = new File("stubs/server/sample").listFiles();
		for (File f : sample) copy(f, new File(server.dataDir(), f.getName()));
		Activity main = start();
		View root = main.getWindow().getDecorView();
		System.out.println("---- " + main.getTitle() + " ----");
		print(root);
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// The window is given an exact 480x800 size and laid out before drawing. Without this the
		// decor view may have no size and the bitmap stays blank.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved as target/start-screen.png");
	}

	static void print(View v) {
		// isShown is false when the view or any ancestor is hidden, so hidden subtrees print
		// nothing.
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}

	/**
	 * Files.copy without REPLACE_EXISTING throws if the target already exists, so the data folder
	 * must not hold these names yet.
	 */
	static void copy(File from, File to) throws Exception {
		if (from.isDirectory()) {
			to.mkdirs();
			for (File f : from.listFiles()) copy(f, new File(to, f.getName()));
		} else Files.copy(from.toPath(), to.toPath());
	}
}
