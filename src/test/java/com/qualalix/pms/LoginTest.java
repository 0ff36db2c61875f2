/*
 * Drives MainActivity, the login screen, through its two fields and button and checks what each
 * attempt leaves behind: the preferences written for each demo operator, the jump to the home grid
 * when a username is already stored, the refusal of bad or barred credentials, and the exit dialog
 * raised by an empty field.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

	/**
	 * The three demo operators each use their username as password, and the stored username comes
	 * back upper-cased.
	 */
	@Test
	public void demoOperatorsLogIn() {
		// user, uploadorder, showstock as the demo seed gives them
		String[][] operators = { { "demo", "0", "1" }, { "demo1", "1", "1" }, { "demo2", "1", "2" } };
		for (String[] op : operators) {
			// Preferences are cleared for each operator so a value left by the previous login
			// cannot pass the checks, and the -1 defaults below make a missing key fail.
			prefs().edit().clear().commit();
			login(op[0], op[0]);
			SharedPreferences p = prefs();
			assertEquals(op[0].toUpperCase(), p.getString("username", ""));
			assertTrue(p.getBoolean("isdemooperator", false));
			assertEquals("pmsapp.db", p.getString("datafile", ""));
			assertEquals(Integer.parseInt(op[1]), p.getInt("uploadorder", -1));
			assertEquals(Integer.parseInt(op[2]), p.getInt("showstock", -1));
		}
	}

	@Test
	public void loggedInUserIsLoggedInAgainAtStart() {
		// The earlier login leaves a username stored, so a fresh MainActivity finishes itself and
		// starts the home grid without waiting for input.
		login("demo1", "demo1");
		MainActivity main = start();
		assertTrue(main.isFinishing());
		next(main, homrgrid.class);
	}

	@Test
	public void wrongPasswordUnknownUserAndBarredOperatorAreRefused() {
		String[][] cases = { { "demo", "wrong" }, { "nobody", "demo" }, { "demo2", "demo2" } };
		for (String[] c : cases) {
			MainActivity main = start();
			// demo2's password is right, so clearing its allowapplogin flag is the only reason it
			// can be refused.
			if (c[0].equals("demo2")) {
				SQLiteDatabase db = demoDb();
				db.execSQL("update operator set allowapplogin=0 where username=?", new Object[] { "demo2" });
				db.close();
			}
			type(main, c[0], c[1]);
			main.findViewById(R.id.button1).performClick();
			assertEquals("Invalid Username or Password!", ShadowToast.getTextOfLatestToast());
			// editText1 is the username field, which a refused login empties.
			assertEquals("", text(main, R.id.editText1));
			assertNull(shadowOf(main).getNextStartedActivity());
			assertFalse(prefs().contains("username"));
		}
	}

	@Test
	public void emptyFieldAsksToExit() {
		MainActivity main = start();
		type(main, "demo", "");
		main.findViewById(R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Click yes to exit!", shadowOf(dialog).getMessage().toString());
		// No only closes the dialog; pressing the button again brings it back, and Yes finishes
		// the screen without starting another.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		main.findViewById(R.id.button1).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	static void type(MainActivity main, String user, String password) {
		((EditText) main.findViewById(R.id.editText1)).setText(user);
		((EditText) main.findViewById(R.id.editText2)).setText(password);
	}
}
