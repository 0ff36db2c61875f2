/*
 * Checks the home grid after a demo login: its tiles, labels, notice rows and the address built
 * from the device location, the timed address lookup, the extra tiles of an operator user, and
 * that each tile and menu item opens its screen. The AddressGeocoder shadow answers every Geocoder
 * lookup by counting the call and returning the list a test stored beforehand, while Robolectric's
 * LocationManager shadow supplies an enabled GPS provider and a last known fix. Screens are
 * followed with next, which asserts the class of the activity just asked for and builds it, so
 * each step relies on the click before it having started something.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Applies the shadow to every test of this class, so each Geocoder the app creates goes through
 * AddressGeocoder.
 */
@Config(shadows = HomeGridTest.AddressGeocoder.class)
public class HomeGridTest extends AppTest {

	/** The device's geocoder: the home grid makes its own Geocoder, so the address is set for every one. */
	@Implements(Geocoder.class)
	public static class AddressGeocoder {
		/**
		 * Static because Robolectric makes the shadow instances itself; a test sets the list
		 * before login so the home grid finds it.
		 */
		static List<Address> addresses = new ArrayList<Address>();
		/**
		 * Counts calls; the timing test resets it after startup so only timed lookups are counted.
		 */
		static int lookups;

		/**
		 * Stands in for getFromLocation on any Geocoder: the coordinates and maxResults are
		 * ignored and the stored list is returned as is.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			lookups++;
			return addresses;
		}
	}

	/**
	 * Tile titles in adapter order, each adapter item read as an Item.
	 */
	static List<String> titles(GridView grid) {
		List<String> titles = new ArrayList<String>();
		ListAdapter a = grid.getAdapter();
		for (int i = 0; i < a.getCount(); i++) titles.add(((Item) a.getItem(i)).getTitle());
		return titles;
	}

	@Test
	public void demoHomeShowsTilesLabelsNoticesAndAddress() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(28.61);
		fix.setLongitude(77.21);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address a = new Address(Locale.ENGLISH);
		a.setThoroughfare("Janpath");
		a.setLocality("New Delhi");
		a.setAdminArea("Delhi");
		a.setCountryName("India");
		a.setPostalCode("110001");
		// One address; the expected label joins thoroughfare, locality, admin area, country and
		// postal code with single spaces.
		AddressGeocoder.addresses = Arrays.asList(a);

		homrgrid home = login("demo", "demo");
		// Runs queued main-looper work once more before the labels are read.
		idle();
		// Eight tiles for demo, spelled as the app shows them, with Exit last.
		assertEquals(Arrays.asList("Order In", "Order List", "Recipt Entry", "Recipt List", "Party", "Product", "Stock",
				"Exit"), titles((GridView) home.findViewById(R.id.gridView1)));
		assertEquals("EXAMPLE TRADING CO", text(home, R.id.txtCompanyName));
		assertEquals("USER - DEMO", text(home, R.id.txtUser));
		assertEquals(5, ((GridView) home.findViewById(R.id.grdEmp)).getAdapter().getCount());
		assertEquals("Janpath New Delhi Delhi India 110001",
				text(home, R.id.txtAddress));
	}

	/**
	 * The fix has no coordinates set, which is enough since the geocoder shadow ignores them.
	 */
	@Test
	public void addressIsLookedUpOnceEvery50SecondsUntilTheHomeGridIsDestroyed() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		login("demo", "demo");
		ActivityController<? extends Activity> home = controller;
		// A full background-and-return cycle; if resuming started a second lookup loop, the
		// 50-second window below would count two.
		home.pause().stop().restart().start().resume();
		idle();
		AddressGeocoder.lookups = 0;
		// 50 seconds of virtual time: exactly one lookup is expected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
		assertEquals(1, AddressGeocoder.lookups);
		home.pause().stop().destroy();
		// Five more minutes after destroy bring no lookup, so the loop ends with the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertEquals(1, AddressGeocoder.lookups);
	}

	@Test
	public void operatorFlagsAddRefreshAndUploadTiles() {
		List<String> titles = titles((GridView) login("demo1", "demo1").findViewById(R.id.gridView1));
		// User demo1 gets three extra tiles at positions 8 to 10, right after the first eight.
		assertEquals(Arrays.asList("Refresh Product", "Refresh Stock", "Upload Order"), titles.subList(8, 11));
	}

	@Test
	public void eachTileOpensItsScreen() {
		homrgrid home = login("demo", "demo");
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		// The first seven tiles in grid order; Exit is not clicked.
		Class<?>[] screens = { orderin.class, orderlist.class, Moneyentry.class, ReciptList.class, partylist.class,
				productlist.class, stocklist.class };
		for (int i = 0; i < screens.length; i++) {
			// Position doubles as id; next consumes the started intent, so the following click is
			// checked on its own.
			grid.performItemClick(null, i, i);
			next(home, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void eachMenuItemOpensItsScreen() {
		homrgrid home = login("demo", "demo");
		// Parallel arrays: the menu item at index i must open the screen at index i.
		int[] items = { R.id.orderin1, R.id.orderlist1, R.id.money1, R.id.reciptlist, R.id.party1, R.id.product1,
				R.id.stock1, R.id.mnEntry, R.id.mnReport, R.id.mnUpload, R.id.setting, R.id.partysummaryreport,
				R.id.ledger1, R.id.partyoutstanding };
		Class<?>[] screens = { orderin.class, orderlist.class, Moneyentry.class, ReciptList.class, partylist.class,
				productlist.class, stocklist.class, EntryActivity.class, ReportActivity.class, UploadActivity.class,
				SettingActivity.class, Partysummary.class, Ledger.class, PartyoutstandingActivity.class };
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			next(home, screens[i].asSubclass(Activity.class));
		}
		shadowOf(home).clickMenuItem(R.id.sale1);
		// For demo, sale1 opens nothing and only shows this toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry, This feature is not enable for you."));
	}

	/** The screens opened from the home menu go back home like those of the tiles. */
	@Test
	public void screensFromHomeMenuGoBackHome() {
		homrgrid home = login("demo", "demo");
		shadowOf(home).clickMenuItem(R.id.orderin1);
		Activity order = next(home, orderin.class);
		// The reject handler reads the current focus, which Robolectric reports only when told.
		shadowOf(order).setCurrentFocus(order.findViewById(R.id.editSearchProduct));
		order.findViewById(R.id.btnReject).performClick();
		// Rejecting asks for confirmation; the positive button goes home.
		answer(DialogInterface.BUTTON_POSITIVE);
		next(order, homrgrid.class);

		shadowOf(home).clickMenuItem(R.id.money1);
		Activity money = next(home, Moneyentry.class);
		money.findViewById(R.id.btnReject).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		next(money, homrgrid.class);

		shadowOf(home).clickMenuItem(R.id.orderlist1);
		Activity orders = next(home, orderlist.class);
		// The list screens go home from their submit button without a dialog.
		orders.findViewById(R.id.btnsubmit).performClick();
		next(orders, homrgrid.class);

		shadowOf(home).clickMenuItem(R.id.reciptlist);
		Activity recipts = next(home, ReciptList.class);
		recipts.findViewById(R.id.btnsubmit).performClick();
		next(recipts, homrgrid.class);
	}
}
