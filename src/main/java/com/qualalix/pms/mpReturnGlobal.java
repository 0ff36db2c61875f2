/*
 * Computes an account's ledger balance as of a given date from an SQLite database file kept under
 * a PMSDB folder on external storage, whose file name is read from the "MyPrefs" preferences. The
 * constructor resolves that path once. ReturnBalance opens the database, reads the financial-year
 * start from the company table (writing a default year if none is stored), then sums the opening
 * balance and the amounts posted to the account in many tables from the year start up to the day
 * before the requested date. The two private helpers shift and reformat dates for those queries,
 * returning an empty string when parsing fails.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class mpReturnGlobal {
	/**
	 * Root folder for data files, built once when the object is created: the external storage root
	 * followed by PMSDB and a trailing separator.
	 */
	String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getAbsolutePath()
			+ File.separator
			+ "PMSDB"
			+ File.separator;
	/**
	 * File name from the "datafile" preference; an empty value means no data file is selected, and
	 * ReturnBalance then returns "0.00" without opening anything.
	 */
	String DB_NAME1 = "";
	String DBNAME = "";
	/**
	 * Reassigned on each ReturnBalance call that opens the database and closed before that call
	 * returns normally.
	 */
	SQLiteDatabase db;

	Context context = null;
	/**
	 * Preferences are read only here, so a later change to "datafile" is not seen by an existing
	 * instance.
	 */
	public mpReturnGlobal(Context c) {
		this.context = c;
		SharedPreferences settings = this.context.getSharedPreferences(
				"MyPrefs", Context.MODE_PRIVATE);
		String datafilen = settings.getString("datafile", "");
		DB_NAME1 = datafilen;
		DBNAME = DB_PATH1 + DB_NAME1;
	}
	public String ReturnBalance(String acc,String cdtt) {
		String BALANCE = "0.00";
		String P_S = "";
		String cdt = "";
		String cdt1 = "";
		
		// Both year bounds come back as yyyy-MM-dd in local time, and ifnull turns a missing value
		// into '' so the emptiness check below can use trim().
		P_S = "SELECT ifnull(strftime('%Y-%m-%d',yearfrom,'LOCALTIME'),'') as yearfrom, ifnull(strftime('%Y-%m-%d',yearto,'LOCALTIME'),'') as yearto,prefix From company";

		if (DB_NAME1.equals("")) {
			BALANCE = "0.00";
		} else {
			Double B;
			// Opened read-write because a missing financial year is written back to the company
			// table.
			db = context.openOrCreateDatabase(DB_PATH1 + DB_NAME1,
					SQLiteDatabase.OPEN_READWRITE, null);
			
			Cursor c=db.rawQuery(P_S, null);
			// Only the first company row is read. With no row, cdt and cdt1 stay empty, and the
			// integer comparison of dates further down then throws NumberFormatException.
			if (c.getCount() > 0) {
				c.moveToFirst();
				if(c.getString(c.getColumnIndex("yearfrom")).trim().equals("")) {
					// No financial year stored yet: write a default one
					String fromdate= "2016-04-01" + "T00:00:00+05:30";
					String todate= "2017-03-31" + "T00:00:00+05:30";
					String yy1 = "2016-04-01";
					// No WHERE clause, so every company row receives the default year.
					P_S = "update company set yearfrom='"+fromdate+"',yearto='"+todate+"'";
					db.execSQL(P_S);
					// cdt is the day before the year start and cdt1 the year start itself. For 2016-04-01
					// that gives cdt "2016-03-31" and cdt1 "2016-04-01".
					cdt = mpChangeDateFormat(mpDateAdd(yy1,-1),"yyyyMMdd","yyyy-MM-dd");
					cdt1 = mpChangeDateFormat(mpDateAdd(yy1,0),"yyyyMMdd","yyyy-MM-dd");
				} else {
					// yearfrom is yyyy-MM-dd. mpDateAdd strips the dashes and shifts by days, and
					// mpChangeDateFormat restores the dashes. For 2017-04-01 this gives 20170331
					// and then 2017-03-31 for cdt.
					cdt = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearfrom")),-1),"yyyyMMdd","yyyy-MM-dd");
					cdt1 = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearfrom")),0),"yyyyMMdd","yyyy-MM-dd");
				}
			}
			c.close();
			// Every total starts at zero, so a query branch that does not run for this account
			// adds nothing to the final sum.
			Double Mt=0.00;
			Double vf=0.00;
			Double mf=0.00;
			Double vt=0.00;
			Double vf7=0.00;
			Double vt8=0.00;
			Double vf17=0.00;
			Double vt18=0.00;
			Double vf27=0.00;
			Double vt28=0.00;
			Double Bbtypeid1001=0.00;
			Double puractot226=0.00;
			Double saleactot263=0.00;
			Double bpt=0.00;
			Double bpt100=0.00;
			Double saleactot236=0.00;
			Double puractot=0.00;
			Double saleactot=0.00;
			Double bpt11=0.00;
			Double puractot227=0.00;
			Double btt=0.00;
			Double btt200 = 0.00;

			// The account code is concatenated into the queries below, so only allow a number
			acc = String.valueOf(Integer.parseInt(acc));

			P_S = "select p.pcode,ifnull(p.pname,'') as pname,ifnull(p.address1,'') as address1,"
					+ "ifnull(p.address2,'') as address2, ifnull(p.city,'') as city,ifnull(p.[state],'') as state,"
					+ "ifnull(p.pin,'') as pin,ifnull(p.accounttype,0) as accounttype,ifnull(p.newcreated,0) as newcreated, "
					+ "ifnull(p.partydistrict,'') as partydistrict,ifnull(p.billingon,'') as billingon,ifnull(p.[debit],0) as debit,"
					+ "ifnull(p.[credit],0) as credit, ifnull(p.email,'') as email,ifnull(p.contactperson,'') as contactperson,"
					+ "ifnull(p.phone1,'') as phone1,ifnull(p.phone2,'') as phone2,ifnull(p.phone3,'') as phone3, "
					+ "ifnull(p.pincode,'') as pincode,ifnull(p.dlno2,'') as dlno2,ifnull(p.supplier,'') as supplier,"
					+ "ifnull(p.dropening,0) as dropening,ifnull(p.cropening,0) as cropening from party as p where p.pcode="+acc;
			Cursor myparty = db.rawQuery(P_S, null);
			// An unknown account code returns "0.00" rather than a computed balance.
			if (myparty.getCount() < 1) {
				BALANCE = "0.00";
			} else {
				myparty.moveToFirst();
				String ccdt2;
				// An empty date asks for the balance at the year start. Both ends are set to the
				// day before the start, so the date comparison below always picks the
				// opening-balance branch. For a 2016-04-01 start, 20160401 >= 20160331.
				if(cdtt.equals(""))
				{	
					ccdt2 = cdt;
					cdtt = cdt;
				}
				else
				{
					// The range ends one day before the requested date, so entries on that date
					// are excluded. For "2016-05-10" the end is "2016-05-09". mpDateAdd strips
					// dashes, so "20160510" is accepted too.
					ccdt2 = mpChangeDateFormat(mpDateAdd(cdtt,-1),"yyyyMMdd","yyyy-MM-dd");
				} 
				// Every period query starts at cdt1, the stored year start.
				String ccdt1 = cdt1;

				// Opening balance is debit opening minus credit opening. For example, 500 and 200
				// give 300.
				Double ope = Double.valueOf(myparty.getString(myparty.getColumnIndex("dropening"))) - Double.valueOf(myparty.getString(myparty.getColumnIndex("cropening")));
				if (Integer.parseInt(acc) == 4) // opening stock value is part of the opening balance
				{
					// Opening stock is valued at purchase rate, including free quantity. For
					// example, 10 bought plus 2 free at 5.0 gives 60.0. An aggregate without GROUP
					// BY returns one row even for an empty table, so the else branch adds nothing
					// in practice.
					P_S = "select ifnull(sum((cast(ifnull(quantity,0) as double)+cast(ifnull(quantityfree,0) as double)) *cast(ifnull(purchaserate,0) as double)),0) as ss2 from prodstockopening ";
					Cursor mytempstock2 = db.rawQuery(P_S, null);
					if (mytempstock2.getCount() > 0) {
						mytempstock2.moveToFirst();
						ope = ope + Double.valueOf(mytempstock2.getString(mytempstock2.getColumnIndex("ss2")));
					} else {
						ope = ope + 0;
					}
					mytempstock2.close();
				}
				// Both dates become yyyyMMdd integers, so the comparison below is in date order.
				// For example, 20160401 is compared with 20160510.
				String convdate = mpDateAdd(cdt1,0);
				String convdate1 = mpDateAdd(cdtt,0);
				// Both sides are yyyyMMdd integers, so the year start being on or after the
				// requested date means the query range would be empty.
				if (Integer.parseInt(convdate) >= Integer.parseInt(convdate1)) {
					// Nothing posted before the requested date: only the opening balance applies
					B = ope;
				} else {
					// For account types 1 and 2 the party's own trade documents are summed. Sales
					// gross, posted transfers out and posted debit notes are added. Purchases,
					// posted transfers in and posted credit notes are subtracted in the final
					// formula.
					if (Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 1
							|| Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 2) {

						// BETWEEN is inclusive at both ends. The dates are compared as yyyy-MM-dd
						// strings, which sort in date order.
						P_S = "select ifnull(sum(cast(sale.gross as double)),0) as billtot from sale where  strftime('%Y-%m-%d',invdate,'LOCALTIME') between '"
								+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc;
						Cursor mytemp2 = db.rawQuery(P_S, null);

						P_S = "select ifnull(sum(cast(transferout.gross as double)),0) as billtot from transferout where  strftime('%Y-%m-%d',invdate,'LOCALTIME') between '"
								+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc+" and ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor mytemp200 = db.rawQuery(P_S, null);

						P_S = "select ifnull(sum(cast(purchase.invamt as double)),0) as purtot from purchase where  strftime('%Y-%m-%d',sdate,'LOCALTIME') between '"
								+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc;
						Cursor mytemp1 = db.rawQuery(P_S, null);

						P_S = "select ifnull(sum(cast(transferin.invamt as double)),0) as purtot from transferin where  strftime('%Y-%m-%d',sdate,'LOCALTIME') between "
								+ 	"'"+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor MYTEMP100 = db.rawQuery(P_S, null);


						P_S = "select ifnull(sum(cast(credit.gross as double)),0) as purtot from credit where  strftime('%Y-%m-%d',creditdate,'LOCALTIME') between "
								+ "'"+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc+" and ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor MYTEMP11 = db.rawQuery(P_S, null);

						P_S = "select ifnull(sum(cast(debit.gross as double)),0) as purtot from debit where  strftime('%Y-%m-%d',creditdate,'LOCALTIME') between "
								+ 	"'"+ ccdt1 + "' and '" + ccdt2 + "'" + " and pcode = " + acc+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor mytemp1001 = db.rawQuery(P_S, null);
						// The ifnull in each aggregate gives "0" instead of NULL when no rows
						// match, so Double.valueOf gets a number.
						if (mytemp2.getCount() > 0) {
							mytemp2.moveToFirst();
							btt = Double.valueOf(mytemp2.getString(mytemp2
									.getColumnIndex("billtot")));
						}
						if (MYTEMP11.getCount() > 0) {
							MYTEMP11.moveToFirst();
							bpt11 = Double.valueOf(MYTEMP11.getString(MYTEMP11
									.getColumnIndex("purtot")));
						}
						if (mytemp1001.getCount() > 0) {
							mytemp1001.moveToFirst();
							Bbtypeid1001 = Double.valueOf(mytemp1001.getString(mytemp1001
									.getColumnIndex("purtot")));
						}


						if (mytemp200.getCount() > 0) {
							mytemp200.moveToFirst();
							btt200 = Double.valueOf(mytemp200.getString(mytemp200
									.getColumnIndex("billtot")));
						}

						if (mytemp1.getCount() > 0) {
							mytemp1.moveToFirst();
							bpt = Double.valueOf(mytemp1.getString(mytemp1
									.getColumnIndex("purtot")));
						}

						if (MYTEMP100.getCount() > 0) {
							MYTEMP100.moveToFirst();
							bpt100 = Double.valueOf(MYTEMP100.getString(MYTEMP100
									.getColumnIndex("purtot")));
						}
						mytemp2.close(); mytemp200.close(); mytemp1.close(); MYTEMP100.close(); MYTEMP11.close(); mytemp1001.close();

					}

					// Codes 2, 6, 7 and 3 are checked independently of the account type above, so
					// a code such as 2 with type 1 or 2 picks up both sets of totals. These period
					// totals are not filtered by pcode and cover all parties' documents.
					if (Integer.parseInt(acc) == 2) {// purchases and posted transfers in

						// Purchase value is total plus excise plus kotamt minus product discount,
						// summed over every purchase in the range.
						P_S = "select ifnull(sum(cast(purchase.total as double)+cast(purchase.exciseamt as double)+cast(purchase.kotamt as double)-cast(purchase.proddis as double)),0) as puractot from purchase where  strftime('%Y-%m-%d',sdate,'LOCALTIME') between "
								+ "'" + ccdt1 + "' and '" + ccdt2 + "'";
						Cursor mytemp22 = db.rawQuery(P_S, null);
						if (mytemp22.getCount() > 0) {
							mytemp22.moveToFirst();
							puractot = Double.valueOf(mytemp22.getString(mytemp22
									.getColumnIndex("puractot")));
						}
						mytemp22.close();


						P_S = "select ifnull(sum(cast(transferin.total as double)+cast(transferin.exciseamt as double)+cast(transferin.kotamt as double)-cast(transferin.proddis as double)),0) as puractot from transferin where  strftime('%Y-%m-%d',sdate,'LOCALTIME') between "
								+  "'" + ccdt1 + "' and '" + ccdt2 + "'"+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1' ";
						Cursor mytemp226 = db.rawQuery(P_S, null);
						if (mytemp226.getCount() > 0) {
							mytemp226.moveToFirst();
							puractot226 = Double.valueOf(mytemp226.getString(mytemp226
									.getColumnIndex("puractot")));
						}
						mytemp226.close();
					} else if (Integer.parseInt(acc) == 6) {// debit notes, then purchase adjustments

						// Posted debit-note amounts less their discount. The result is subtracted
						// in the final formula.
						P_S = "select ifnull(sum(cast(debit.amount as double)-cast(debit.lessdiscount as double)),0) as puractot from debit where  strftime('%Y-%m-%d',creditdate,'LOCALTIME') between "
								+ "'" + ccdt1 + "' and '" + ccdt2 + "'"+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1' ";
						Cursor mytemp227 = db.rawQuery(P_S, null);
						if (mytemp227.getCount() > 0) {
							mytemp227.moveToFirst();
							puractot227 = Double.valueOf(mytemp227.getString(mytemp227
									.getColumnIndex("puractot")));
						}

						P_S = "select ifnull(sum(cast(purchase.otheradj as double)),0) as puractot from purchase where  strftime('%Y-%m-%d',sdate,'LOCALTIME') between "
								+ "'" + ccdt1 + "' and '" + ccdt2 + "'";
						// The second query adds the absolute value of the summed otheradj to the
						// debit-note total in puractot227.
						mytemp227.close();
						// The same variable is reused for the second query after the first cursor
						// is closed.
						mytemp227 = db.rawQuery(P_S, null);
						if (mytemp227.getCount() > 0) {
							mytemp227.moveToFirst();
							// A negative sum is negated, so the amount added is never negative.
							// For -40.0 it becomes 40.0.
							if(Double.valueOf(mytemp227.getString(mytemp227
									.getColumnIndex("puractot"))) > 0 )
								puractot227 += Double.valueOf(mytemp227.getString(mytemp227
										.getColumnIndex("puractot")));
							else
								puractot227 += Double.valueOf(mytemp227.getString(mytemp227
										.getColumnIndex("puractot"))) * (-1);
						}
						mytemp227.close();

					}
					else if (Integer.parseInt(acc) == 7) {// credit notes
						// Posted credit-note amounts less their discount. This total is added in
						// the final formula.
						P_S = "select ifnull(sum(cast(credit.amount as double) - cast(credit.lessdiscount as double)),0) as saleactot from credit "
								+ "where  strftime('%Y-%m-%d',creditdate,'LOCALTIME') between  '" + ccdt1 + "' and '" + ccdt2
								+ "'"+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor mytemp263 = db.rawQuery(P_S, null);
						if (mytemp263.getCount() > 0) {
							mytemp263.moveToFirst();
							saleactot263 = Double.valueOf(mytemp263.getString(mytemp263
									.getColumnIndex("saleactot")));
						}
						mytemp263.close();

					}
					else if (Integer.parseInt(acc) == 3) {//Sale Account
						// Sales value net of product-wise discount, plus posted transfers out,
						// both subtracted in the final formula.
						P_S = "select ifnull(sum(cast(sale.total as double)-cast(sale.prodwisediscount as double)),0) as saleactot from sale where  strftime('%Y-%m-%d',invdate,'LOCALTIME') between "
								+ "'" + ccdt1 + "' and '" + ccdt2 + "'";
						Cursor mytemp23 = db.rawQuery(P_S, null);
						if (mytemp23.getCount() > 0) {
							mytemp23.moveToFirst();
							saleactot = Double.valueOf(mytemp23.getString(mytemp23
									.getColumnIndex("saleactot")));
						}
						mytemp23.close();
						P_S = "select ifnull(sum(cast(transferout.total as double)-cast(prodwisediscount as double)),0) as saleactot from transferout where  strftime('%Y-%m-%d',invdate,'LOCALTIME') between "
								+ 	"'" + ccdt1 + "' and '" + ccdt2 + "'"+" and  ltrim(rtrim(ifnull(postinginaccount,0))) ='1'";
						Cursor mytemp236 = db.rawQuery(P_S, null);
						if (mytemp236.getCount() > 0) {
							mytemp236.moveToFirst();
							saleactot236 = Double.valueOf(mytemp236.getString(mytemp236
									.getColumnIndex("saleactot")));
						}
						mytemp236.close();

					}


					// Money, voucher, journal, footer and mjournal detail lines for this party.
					// Credit amounts are subtracted and debit amounts added. With the left joins,
					// a detail line whose header row is missing has a NULL date and fails the
					// BETWEEN test.
					P_S = "select ifnull(sum(cast(moneydetail.cramount as double)),0) as mfromtot from moneydetail "
							+ "left join [money] on moneydetail.mno = [money].mno where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and moneydetail.pcode = " + acc;
					Cursor mytemp3 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(moneydetail.dramount as double)),0) as mtotot from moneydetail left join "
							+ "[money] on moneydetail.mno = [money].mno  where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and moneydetail.pcode = " + acc;
					Cursor MYTEMP4 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(voucherdetail.cramount as double)),0) as vfromtot from voucherdetail "
							+ "left join voucher on voucherdetail.mno = voucher.mno where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and voucherdetail.pcode = " + acc;
					Cursor mytemp5 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(voucherdetail.dramount as double)),0) as vtotot from voucherdetail "
							+ "left join voucher on voucherdetail.mno = voucher.mno where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and voucherdetail.pcode = " + acc;
					Cursor mytemp6 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(journaldetail.cramount as double)),0) as vfromtot from journaldetail "
							+ "left join journal on journaldetail.mno = journal.mno where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and journaldetail.pcode = " + acc;
					Cursor mytemp7 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(journaldetail.dramount as double)),0) as vtotot from journaldetail "
							+ "left join journal on journaldetail.mno = journal.mno where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and journaldetail.pcode = " + acc;
					Cursor mytemp8 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(footerdetail.cramount as double)),0) as vfromtot from footerdetail "
							+ "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and footerdetail.pcode = " + acc;
					Cursor mytemp17 = db.rawQuery(P_S, null);

					P_S = "select ifnull(sum(cast(footerdetail.dramount as double)),0) as vtotot from footerdetail "
							+ "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between '"
							+ ccdt1 + "' and '" + ccdt2 + "')" + " and footerdetail.pcode = " + acc;
					Cursor mytemp18 = db.rawQuery(P_S, null);
					P_S = "select ifnull(sum(cast(mjournaldetail.cramount as double)),0) as vfromtot from mjournaldetail left join mjournal on mjournaldetail.mno = mjournal.mno "
							+ "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between '" + ccdt1
							+ "' and '" + ccdt2 + "')" + " and mjournaldetail.pcode = " + acc;
					Cursor mytemp27 = db.rawQuery(P_S, null);
					P_S = "select ifnull(sum(cast(mjournaldetail.dramount as double)),0) as vtotot from mjournaldetail left join mjournal on mjournaldetail.mno = mjournal.mno "
							+ "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between '" + ccdt1
							+ "' and '" + ccdt2 + "')" + " and mjournaldetail.pcode = " + acc;
					Cursor mytemp28 = db.rawQuery(P_S, null);
					if (mytemp3.getCount() > 0) {
						mytemp3.moveToFirst();
						mf = Double.valueOf(mytemp3.getString(mytemp3
								.getColumnIndex("mfromtot")));
					}
					if (mytemp5.getCount() > 0) {
						mytemp5.moveToFirst();
						vf = Double.valueOf(mytemp5.getString(mytemp5
								.getColumnIndex("vfromtot")));
					}
					if (MYTEMP4.getCount() > 0) {
						MYTEMP4.moveToFirst();
						Mt = Double.valueOf(MYTEMP4.getString(MYTEMP4
								.getColumnIndex("mtotot")));
					}
					if (mytemp6.getCount() > 0) {
						mytemp6.moveToFirst();
						vt = Double.valueOf(mytemp6.getString(mytemp6
								.getColumnIndex("vtotot")));
					}
					if (mytemp7.getCount() > 0) {
						mytemp7.moveToFirst();
						vf7 = Double.valueOf(mytemp7.getString(mytemp7
								.getColumnIndex("vfromtot")));
					}
					if (mytemp8.getCount() > 0) {
						mytemp8.moveToFirst();
						vt8 = Double.valueOf(mytemp8.getString(mytemp8
								.getColumnIndex("vtotot")));
					}
					if (mytemp17.getCount() > 0) {
						mytemp17.moveToFirst();
						vf17 = Double.valueOf(mytemp17.getString(mytemp17
								.getColumnIndex("vfromtot")));
					}
					if (mytemp18.getCount() > 0) {
						mytemp18.moveToFirst();
						vt18 = Double.valueOf(mytemp18.getString(mytemp18
								.getColumnIndex("vtotot")));
					}
					if (mytemp27.getCount() > 0) {
						mytemp27.moveToFirst();
						vf27 = Double.valueOf(mytemp27.getString(mytemp27
								.getColumnIndex("vfromtot")));
					}
					if (mytemp28.getCount() > 0) {
						mytemp28.moveToFirst();
						vt28 = Double.valueOf(mytemp28.getString(mytemp28
								.getColumnIndex("vtotot")));
					}
					mytemp3.close(); MYTEMP4.close(); mytemp5.close(); mytemp6.close(); mytemp7.close(); mytemp8.close(); mytemp17.close(); mytemp18.close(); mytemp27.close(); mytemp28.close();
					// Debits minus credits on top of the opening balance. For example, opening
					// 300, money debits 100 and money credits 50 give 350.0.
					B = Mt + vt + vt8 + vt18 +vt28 + btt + btt200 + ope + Bbtypeid1001 + (puractot + puractot226 + saleactot263)
							- (mf + vf + vf7 + vf17 + vf27 + bpt + bpt100 + saleactot236 + saleactot + bpt11+puractot227) ;
				}
				// String.valueOf on a Double gives forms such as "350.0", not two decimals. Only
				// the no-file and unknown-account paths return the literal "0.00".
				BALANCE = String.valueOf(B);
			}
			myparty.close();
			// Closed only on the path that reaches this line; each later call reopens the file.
			db.close();
		}
		return BALANCE;
	}
	/**
	 * Parses the input with the first pattern and formats it with the second. Any parse failure,
	 * including empty input, is swallowed and returns "".
	 */
	private String mpChangeDateFormat(String date,String dtformat,String convformat){
		String rtdate="";
		try{  
			SimpleDateFormat df = new SimpleDateFormat(dtformat,Locale.US);
			SimpleDateFormat dfconv = new SimpleDateFormat(convformat,Locale.US);
			Date d=df.parse(date);
			rtdate=dfconv.format(d); 		  
		} catch (Exception e){} 
		return rtdate;
	}

	/**
	 * Removing dashes lets both yyyy-MM-dd and yyyyMMdd input work. The result is always yyyyMMdd,
	 * or "" when parsing fails.
	 */
	private String mpDateAdd(String date,int days){
		String rtdate="";
		try{  
			date=date.replace("-","");
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd",Locale.US);
			Date d=df.parse(date);
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			// Calendar handles month and year rollover. For example, 20160401 shifted by -1 day
			// gives 20160331.
			c.add(Calendar.DATE, days);
			d = c.getTime();	
			rtdate=df.format(d);   
		}catch (Exception e){} 
		return rtdate;
	}

}
