/*
 * Checks that Logout from the home grid and from each screen it opens ends on a login screen that
 * stays up with the stored username removed, and that Exit finishes the home grid and asks the JVM
 * to exit with status 0. Exit is observed through exitStatus, which swaps in its own
 * SecurityManager only while the action runs.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.security.Permission;

import org.junit.Test;

public class LogoutTest extends AppTest {

	@Test
	public void homeMenuLogoutShowsLoginScreen() {
		homrgrid home = login("demo1", "demo1");
		shadowOf(home).clickMenuItem(R.id.logout1);
		assertTrue(home.isFinishing());
		assertLoginScreen(next(home, MainActivity.class));
	}

	/** Every other screen's Logout leads to the login screen, not back into the home grid. */
	@Test
	public void otherScreensLogoutShowsLoginScreen() {
		// Each entry pairs a home menu item with the screen it opens; the Entry item opens
		// EntryActivity, which purchaseOrder turns into the purchase order screen before its
		// Logout is used.
		Object[][] screens = { { R.id.orderin1, orderin.class }, { R.id.orderlist1, orderlist.class },
				{ R.id.reciptlist, ReciptList.class }, { R.id.party1, partylist.class },
				{ R.id.product1, productlist.class }, { R.id.stock1, stocklist.class }, { R.id.ledger1, Ledger.class },
				{ R.id.partysummaryreport, Partysummary.class }, { R.id.partyoutstanding, PartyoutstandingActivity.class },
				{ R.id.mnEntry, PurchageOrder.class } };
		for (Object[] s : screens) {
			// Preferences are cleared before each login so one screen's logout result cannot carry
			// into the next.
			prefs().edit().clear().commit();
			homrgrid home = login("demo", "demo");
			shadowOf(home).clickMenuItem((Integer) s[0]);
			Activity screen = s[0].equals(R.id.mnEntry) ? purchaseOrder(next(home, EntryActivity.class))
					: next(home, screenClass(s[1]));
			shadowOf(screen).clickMenuItem(R.id.logout1);
			assertLoginScreen(next(screen, MainActivity.class));
		}
	}

	@Test
	public void homeMenuExitFinishesAndExits() {
		homrgrid home = login("demo", "demo");
		assertEquals(Integer.valueOf(0), exitStatus(() -> shadowOf(home).clickMenuItem(R.id.exit1)));
		assertTrue(home.isFinishing());
	}

	static void assertLoginScreen(MainActivity main) {
		idle();
		assertFalse(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(prefs().contains("username"));
	}

	@SuppressWarnings("unchecked")
	static Class<Activity> screenClass(Object c) {
		return (Class<Activity>) c;
	}

	/**
	 * Runs the action with System.exit trapped (Robolectric does not shadow it, and it would end the
	 * test JVM): returns the status the app asked to exit with, or null when it did not call exit.
	 */
	@SuppressWarnings("removal")
	static Integer exitStatus(Runnable action) {
		// A one-element array lets the anonymous SecurityManager record the code it sees.
		final Integer[] status = { null };
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every permission lets the finally block put the previous manager back.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				// Throwing stops System.exit from ending the JVM; the catch below swallows it so
				// the action simply returns.
				throw new SecurityException("System.exit(" + code + ")");
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(old);
		}
		// Stays null when the action never reached System.exit.
		return status[0];
	}
}
