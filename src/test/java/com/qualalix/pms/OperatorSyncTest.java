/*
 * Refreshes operators from the file the server keeps under opuser_<number>, with the number
 * entered in a prompt opened from the home menu or from the settings screen. A successful refresh
 * replaces the demo operators with the served one and moves its folder under processed, after
 * which the new operator can log in.
 */
package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import java.io.File;

import org.junit.Test;

/** An operator fetched from the server's operator file replaces the demo operators. */
public class OperatorSyncTest extends SyncTest {
	static final String RAVI = "SNO_#_21::USER NAME_#_ravi::STATUS_#_1::PWD_#_ravi21::PCODE_#_301::GROUP_#_SALES"
			+ "::ALLOWAPPLOGIN_#_1::REFRESHSTOCK_#_1::REFRESHPRODUCT_#_1::UPLOADORDER_#_1::SHOWSTOCK_#_1";

	/** The server holds operator 21's file, the company is licensed, and demo is logged in. */
	homrgrid demoWithOperatorFile() throws Exception {
		server();
		serve("opuser_21/operator.txt", RAVI);
		licensed();
		return login("demo", "demo");
	}

	@Test
	public void validateOperatorFromHomeMenu() throws Exception {
		homrgrid home = demoWithOperatorFile();
		menu(home, R.id.oper1);
		enter("21");
		assertToast("Operator refreshed successfully.");
		next(home, MainActivity.class);
		// No demo operator is left, the served folder has moved under processed, and the stored
		// password differs from the served ravi21 even though logging in with ravi21 works.
		assertEquals("0", one("select count(*) from operator where username like 'demo%'"));
		assertTrue(new File(server.dataDir(), "processed/opuser_21").exists());
		assertNotEquals("ravi21", one("select password from operator where sno=21"));
		homrgrid ravi = login("ravi", "ravi21");
		assertEquals("USER - RAVI", text(ravi, R.id.txtUser));
	}

	@Test
	public void refreshOperatorFromSettings() throws Exception {
		homrgrid home = demoWithOperatorFile();
		SettingActivity settings = settings(home, R.id.setting);
		clickRow(settings, "Refresh Operator");
		// No file is served for operator 22, so nothing changes and the three demo operators
		// remain.
		enter("22");
		assertToast("No Record Found for update.");
		assertEquals("3", one("select count(*) from operator"));
		clickRow(settings, "Refresh Operator");
		enter("21");
		assertToast("Operator refreshed successfully.");
		next(settings, MainActivity.class);
		// The concatenation over all operators gives RAVI alone, so every earlier row was
		// replaced.
		assertEquals("RAVI", one("select upper(group_concat(username)) from operator"));
		login("ravi", "ravi21");
	}
}
