package com.qualalix.pms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SettingCursorAdapter extends SimpleCursorAdapter {
	SQLiteDatabase db;
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "PMSDB" + File.separator;
	String DB_NAME1 = "pmsapp.db";
	Context context1;
	
	public void ShowInputDialogBatchsetting(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select showbatch from parameter";
			int showbatch1 = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				showbatch1 = Integer.parseInt(c.getString(c
						.getColumnIndex("showbatch")));
			}

			if (showbatch1 == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					if (opttype.toUpperCase().equals("BATCH SETTING")) {
						String mpstr;
						int retstatement = 0;
						if (chkshowbatch.isChecked())
							retstatement = 1;
						mpstr = "select showbatch from parameter";
						Cursor c = db.rawQuery(mpstr, null);
						if (c.getCount() > 0) {
							mpstr = "update parameter set showbatch="
									+ retstatement;
							db.execSQL(mpstr);
						} else {
							String mpstr1 = "INSERT INTO `parameter` (showbatch) VALUES ("
									+ retstatement + ");";
							db.execSQL(mpstr1);
						}
						Toast.makeText(context1, "Setting saved successfully.",
								Toast.LENGTH_SHORT).show();

					}
				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void mpUpdateOperator() {
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			mpGetOpConstr mpcl = new mpGetOpConstr();
			mpcl.execute();
		} catch (Exception ex) {
			Toast.makeText(context1, "Hi problem1 " + ex.toString(),
					Toast.LENGTH_LONG).show();
		}

	}
	 
	public String mpConvEncryption(String texttoenc) {
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		byte[] encryptedPass = null;
		try {
			encryptedPass = encrypter.encrypt(texttoenc.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return Base64.encodeToString(encryptedPass, Base64.DEFAULT);
	}

	public String mpConvDecryption(String encryptedPass1)
			throws UnsupportedEncodingException {
		Base64.decode(encryptedPass1, Base64.DEFAULT);
		String decpass = "";
		Encryption encrypter = null;
		try {
			encrypter = new Encryption(new byte[16]);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		String decrypted;
		try {
			decrypted = encrypter
					.decrypt(encryptedPass1);
		} catch (Exception e) {
			decrypted = "";
		}
		decpass = decrypted;
		return decpass;

	}
	
	public void ShowInputDialogCalrateonscheme(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='CALRATESCHEME'";
			int autorefresh = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				autorefresh = Integer.parseInt(c.getString(c
						.getColumnIndex("FieldValue1")));
			}

			if (autorefresh == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					String mpstr;
					int retstatement = 0;
					if (chkshowbatch.isChecked())
						retstatement = 1;
					mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='CALRATESCHEME'";
					Cursor c = db.rawQuery(mpstr, null);
					if (c.getCount() > 0) {
						mpstr = "update parameter2 set FieldValue1="
								+ retstatement
								+ " where upper(FieldName1)='CALRATESCHEME'";
						db.execSQL(mpstr);
					} else {
						String mpstr1 = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('CALRATESCHEME',"
								+ retstatement + ");";
						db.execSQL(mpstr1);
					}
					Toast.makeText(context1,
							"Auto refresh set successfully.",
							Toast.LENGTH_SHORT).show();

				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	public void ShowInputDialogAutoRrefresh(Context con, String title,
			String msg, String pos, String neu, final String opttype) {
		String mpstr;
		try {
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					Context.MODE_PRIVATE, null);
			AlertDialog.Builder alert = new AlertDialog.Builder(con);
			final CheckBox chkshowbatch = new CheckBox(con);
			mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
			int autorefresh = 0;

			Cursor c = db.rawQuery(mpstr, null);
			if (c.getCount() > 0) {

				c.moveToFirst();
				autorefresh = Integer.parseInt(c.getString(c
						.getColumnIndex("FieldValue1")));
			}

			if (autorefresh == 1) {

				chkshowbatch.setChecked(true);

			} else
				chkshowbatch.setChecked(false);

			alert.setMessage(msg);
			alert.setTitle(title);

			alert.setView(chkshowbatch);

			alert.setPositiveButton(pos, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {

					if (opttype.toUpperCase().equals("SET AUTO REFRESH")) {
						String mpstr;
						int retstatement = 0;
						if (chkshowbatch.isChecked())
							retstatement = 1;
						mpstr = "select FieldValue1 from parameter2 where upper(FieldName1)='AUTOREFRESH'";
						Cursor c = db.rawQuery(mpstr, null);
						if (c.getCount() > 0) {
							mpstr = "update parameter2 set FieldValue1="
									+ retstatement
									+ " where upper(FieldName1)='AUTOREFRESH'";
							db.execSQL(mpstr);
						} else {
							String mpstr1 = "INSERT INTO `parameter2` (FieldName1,FieldValue1) VALUES ('AUTOREFRESH',"
									+ retstatement + ");";
							db.execSQL(mpstr1);
						}
						Toast.makeText(context1,
								"Auto refresh set successfully.",
								Toast.LENGTH_SHORT).show();

					}
				}
			});

			alert.setNegativeButton(neu, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});

			alert.show();// show alert
		} catch (Exception p_details) {
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	private void mpCheckAndAddField(String tablename, String FieldName,
			String datatype, String default1) {
		try {

			String sql = "";
			Cursor cursor = db.rawQuery("select * from ["
					+ tablename + "] WHERE 0", null);
			String field[] = cursor.getColumnNames();
			int match = 0;
			if (field.length <= 0)
				return;
			for (int i = 0; i < field.length; i++) {
				if (FieldName.trim().toUpperCase()
						.equals(field[i].trim().toUpperCase()))
					match = 1;
			}
			if (match == 0) {
				sql = "ALTER TABLE [" + tablename + "] ADD COLUMN "
						+ mpQuoteIdentifier(FieldName) + " " + datatype
						+ " DEFAULT " + default1;
				db.execSQL(sql);
			}

		} catch (Exception e) {
		}
	}

	private static String mpQuoteIdentifier(String name) {
		return "\"" + name.replace("'", "").trim().replace("\"", "\"\"")
				+ "\"";
	}
	
	public String mpPrepareInsertQuery(String[] mp_Sale_Det, String tablename) {
		String insqueryst = "INSERT INTO '" + tablename + "'";
		String insqueryhead = "", insquerydata = "";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (insqueryhead == "")
				insqueryhead = "("
						+ mpQuoteIdentifier(coldet[0]);
			else
				insqueryhead = insqueryhead + ","
						+ mpQuoteIdentifier(coldet[0]);

			if (insquerydata == "") {
				insquerydata = "(''";
				try {
					insquerydata = "('"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
				}
			} else {
				try {
					insquerydata = insquerydata
							+ ",'"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					insquerydata = insquerydata + ",''";
				}
			}

		}
		insqueryhead = insqueryhead + ")";
		insquerydata = insquerydata + ")";
		String insquery = insqueryst + insqueryhead + " values "
				+ insquerydata;
		return insquery;
	}
	
	public String mpPrepareUpdateQueryForStockAndProduct(
			String[] mp_Sale_Det, String tablename) {
		String upqueryst = "";
		upqueryst = "UPDATE '" + tablename + "' SET ";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (j == 0)
				try {
					upqueryst = upqueryst
							+ mpQuoteIdentifier(coldet[0]) + "='"
							+ coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					upqueryst = upqueryst
							+ mpQuoteIdentifier(coldet[0]) + "=''";
				}
			else
				try {
					upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0])
							+ "='" + coldet[1].replace("'", "") + "'";
				} catch (Exception e) {
					upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0])
							+ "=''";
				}

		}
		return upqueryst;
	}
	
	public String mpPrepareColumnForTable(String[] mp_Sale_Det) {
		String upqueryst = "";
		for (int j = 0; j <= mp_Sale_Det.length - 1; j++) {

			String[] coldet = mp_Sale_Det[j].split("_#_");
			if (j == 0)
				upqueryst = mpQuoteIdentifier(coldet[0]);
			else
				upqueryst = upqueryst + "," + mpQuoteIdentifier(coldet[0]);
		}
		return upqueryst;
	}
	
	private void mpCheckAndAddFieldAll(String[] coldet, String tablename) {
		try {
			for (int i = 0; i <= coldet.length - 1; i++) {
				mpCheckAndAddField(tablename, coldet[i].split("_#_")[0],
						"VARCHAR", "NULL");
			}
		} catch (Exception e) {
		}
	}
	
	protected void mpUpdateCompany(String mp_Comp_Detai1, String licno) {
		try {
			String mpstr;
			int groupstatus = 0;
			Toast.makeText(context1, "Refreshing Company...",
					Toast.LENGTH_SHORT).show();

			db = context1.openOrCreateDatabase(
					DB_PATH1 + DB_NAME1 ,
					Context.MODE_PRIVATE, null);

			String[] mp_Comp_Det;
			if (mp_Comp_Detai1.matches(".*\\b:#:\\b.*")) {
				String[] mp_Sale_Dt = mp_Comp_Detai1.split(":#:");
				for (int i1 = 0; i1 <= mp_Sale_Dt.length - 1; i1++) {
					if (mp_Comp_Detai1.matches(".*\\b::\\b.*")) {
						mp_Comp_Det = mp_Sale_Dt[i1].split("::");
						mpstr = "delete from [company]";
						db.execSQL(mpstr);

						mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");
						boolean ch;
						try {
							db.execSQL(mpstr);
							groupstatus = groupstatus + 1;
							ch = false;
						} catch (Exception p_details1) {
							ch = true;
						}
						// on failure add the missing columns and retry the insert
						if (ch) {
							mpCheckAndAddFieldAll(mp_Comp_Det, "COMPANY");
							db.execSQL(mpstr);
							groupstatus = groupstatus + 1;
						}
						try {
							mpstr = "UPDATE [company] SET LICNO=?";
							db.execSQL(mpstr, new Object[] { licno });

							Calendar.getInstance();
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");
							String curyear = sdf.format(new Date());

							curyear = curyear.substring(0, 4);

							String fromdate = curyear
									+ "-04-01T00:00:00+05:30";
							String todate = String
									.valueOf(Integer.parseInt(curyear) + 1)
									+ "-03-31T00:00:00+05:30";

							mpstr = "update company set yearfrom='"
									+ fromdate + "',yearto='" + todate + "'";
							db.execSQL(mpstr);

						} catch (Exception p) {
							Toast.makeText(context1, p.toString(),
									Toast.LENGTH_SHORT).show();
						}
						String name = "", shortname = "", address1 = "", address2 = "", city = "", licno1 = "";

						mpstr = "select name,shortname,address1,address2,city,licno from company";

						Cursor c = db.rawQuery(mpstr, null);

						if (c.getCount() > 0) {
							c.moveToFirst();
							name = c.getString(c.getColumnIndex("name"));
							shortname = c.getString(c
									.getColumnIndex("shortname"));
							address1 = c
									.getString(c.getColumnIndex("address1"));
							address2 = c
									.getString(c.getColumnIndex("address2"));
							city = c.getString(c.getColumnIndex("city"));
							licno1 = c.getString(c.getColumnIndex("licno"));

						}
						String s = DB_NAME1;
						String tempstr = DB_PATH1 + "pmscomp.db";
						
						SQLiteDatabase compdb = context1.openOrCreateDatabase(
								tempstr, Context.MODE_PRIVATE, null);

						mpstr = "select * from master where upper(dbfilename)=upper('"
								+ DB_NAME1 + "')";
						Cursor c2 = compdb.rawQuery(mpstr, null);
						if (c2.getCount() > 0) {
							mpstr = "update master set name=?,"
									+ "shortname=?,address1=?,address2=?"
									+ ",city=?" + ",licno=?"
									+ "  where upper(dbfilename)=upper(?)";

							compdb.execSQL(mpstr, new Object[] { name,
									shortname, address1, address2, city,
									licno1, DB_NAME1 });
						}

					}
				}
			} else {
				if (mp_Comp_Detai1.matches(".*\\b::\\b.*")) {
					mp_Comp_Det = mp_Comp_Detai1.split("::");
					mpstr = "delete from [company]";
					db.execSQL(mpstr);

					mpstr = mpPrepareInsertQuery(mp_Comp_Det, "COMPANY");

					try {
						db.execSQL(mpstr);
						groupstatus = groupstatus + 1;
					} catch (Exception p_details1) {
						mpCheckAndAddFieldAll(mp_Comp_Det, "COMPANY");
						db.execSQL(mpstr);
						groupstatus = groupstatus + 1;
					}
					try {
						mpstr = "UPDATE [company] SET LICNO=?";
						db.execSQL(mpstr, new Object[] { licno });

						Calendar.getInstance();
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						String curyear = sdf.format(new Date());

						curyear = curyear.substring(0, 4);

						String fromdate = curyear + "-04-01T00:00:00+05:30";
						String todate = String.valueOf(Integer
								.parseInt(curyear) + 1)
								+ "-03-31T00:00:00+05:30";

						mpstr = "update company set yearfrom='" + fromdate
								+ "',yearto='" + todate + "'";
						db.execSQL(mpstr);

					} catch (Exception p) {
					}
					String name = "", shortname = "", address1 = "", address2 = "", city = "", licno1 = "";

					mpstr = "select name,shortname,address1,address2,city,licno from company";

					Cursor c = db.rawQuery(mpstr, null);

					if (c.getCount() > 0) {
						c.moveToFirst();
						name = c.getString(c.getColumnIndex("name"));
						shortname = c.getString(c.getColumnIndex("shortname"));
						address1 = c.getString(c.getColumnIndex("address1"));
						address2 = c.getString(c.getColumnIndex("address2"));
						city = c.getString(c.getColumnIndex("city"));
						licno1 = c.getString(c.getColumnIndex("licno"));

					}
					String s = DB_NAME1;
					String tempstr = DB_PATH1 + "pmscomp.db";
					

					SQLiteDatabase compdb = context1.openOrCreateDatabase(
							tempstr, Context.MODE_PRIVATE, null);

					mpstr = "select * from master where upper(dbfilename)=upper('"
							+ DB_NAME1 + "')";
					Cursor c2 = compdb.rawQuery(mpstr, null);
					if (c2.getCount() > 0) {
						mpstr = "update master set name=?,"
								+ "shortname=?,address1=?,address2=?"
								+ ",city=?" + ",licno=?"
								+ "  where upper(dbfilename)=upper(?)";

						compdb.execSQL(mpstr, new Object[] { name, shortname,
								address1, address2, city, licno1, DB_NAME1 });
					}
				} else {
					Toast.makeText(context1, "No Record Found for update.",
							Toast.LENGTH_LONG).show();
					return;
				}

			}
			if (groupstatus > 0)
				Toast.makeText(context1, "Company refreshed successfully.",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(context1, "Company Already Updated.",
						Toast.LENGTH_SHORT).show();

		} catch (Exception p_details1) {
			String p_details;
			p_details = p_details1.toString();
			Toast.makeText(context1, p_details.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

}
