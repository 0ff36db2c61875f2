package com.qualalix.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J6: an operator fetched from the server's operator file replaces the demo operators. */
public class OperatorSyncTest extends SyncTest {
	static final String RAVI = "SNO_#_21::USER NAME_#_ravi::STATUS_#_1::PWD_#_ravi21::PCODE_#_301::GROUP_#_SALES"
			+ "::ALLOWAPPLOGIN_#_1::REFRESHSTOCK_#_1::REFRESHPRODUCT_#_1::UPLOADORDER_#_1::SHOWSTOCK_#_1";

	/** Types the operator id into the dialog that is showing and presses Validate. */
	static void enterOperatorId(String id) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		field.setText(id);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void validateOperatorFromHomeMenu() throws Exception {
		server();
		serve("opuser_21/operator.txt", RAVI);
		licensed();
		homrgrid home = login("demo", "demo");
		menu(home, R.id.oper1);
		enterOperatorId("21");
		assertToast("Operator refreshed successfully.");
		next(home, MainActivity.class);
		assertEquals("0", one("select count(*) from operator where username like 'demo%'"));
		assertTrue(new File(server.dataDir(), "processed/opuser_21").exists());
		assertNotEquals("ravi21", one("select password from operator where sno=21"));
		homrgrid ravi = login("ravi", "ravi21");
		assertEquals("USER - RAVI", ((TextView) ravi.findViewById(R.id.txtUser)).getText().toString());
	}

	@Test
	public void refreshOperatorFromSettings() throws Exception {
		server();
		serve("opuser_21/operator.txt", RAVI);
		licensed();
		homrgrid home = login("demo", "demo");
		menu(home, R.id.setting);
		SettingActivity settings = next(home, SettingActivity.class);
		clickRow(settings, "Refresh Operator");
		enterOperatorId("22");
		assertToast("No Record Found for update.");
		assertEquals("3", one("select count(*) from operator"));
		clickRow(settings, "Refresh Operator");
		enterOperatorId("21");
		assertToast("Operator refreshed successfully.");
		next(settings, MainActivity.class);
		assertEquals("RAVI", one("select upper(group_concat(username)) from operator"));
		login("ravi", "ravi21");
	}
}
