package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Silences the lint warning only; nothing in this class creates a world-readable file.
 */
@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener {

    // Database fields
    String DB_NAME1;

    /**
     * Joined with DB_NAME1 to form the database file opened by ReturnBalance.
     */
    String DB_PATH1;
    SQLiteDatabase db;

    // Sums the opening balance and the period's postings of the given account.
    public void ReturnBalance(String acc,String cdtt){
        String P_S ;
        String ccdt2 = "";
        // strftime gives the company year bounds as local-time 'yyyy-MM-dd' text.
        P_S = "SELECT strftime('%Y-%m-%d',yearfrom,'LOCALTIME') as yearfrom, strftime('%Y-%m-%d',yearto,'LOCALTIME') as yearto,prefix From company";
        // Opens the database, or creates it if the file is missing. Mode 0 is the private file
        // mode.
        db = this.openOrCreateDatabase(DB_PATH1 + DB_NAME1, 0, null);
        Cursor c = db.rawQuery(P_S, null);
        // The start date is yearfrom moved forward one day, then rewritten as yyyy-MM-dd.
        // mpDateAdd parses only yyyyMMdd, and both helpers return "" when parsing fails. For
        // example, "20240401" becomes "20240402" and then "2024-04-02".
        String cdt1 = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearfrom")),1),"yyyyMMdd","yyyy-MM-dd");
        // Year end moved back one day, in the same format as cdt1.
        String mainyearto = mpChangeDateFormat(mpDateAdd(c.getString(c.getColumnIndex("yearto")),-1),"yyyyMMdd","yyyy-MM-dd");
        Double amt;

        // Every total starts at 0.0, so a branch not taken adds nothing to amt.
        Double puractot227 = 0.0;
        Double puractot226 = 0.0;
        Double bpt11 = 0.0;
        Double btt200 = 0.0;
        Double bpt1001 = 0.0;
        Double bpt = 0.0;
        Double bpt100 = 0.0;
        Double saleactot236 = 0.0;
        Double saleactot263 = 0.0;
        // The party code is bound as a parameter rather than spliced into the SQL.
        P_S = "select * from Party where party.pcode = ?";

        Cursor myparty = db.rawQuery(P_S, new String[]{acc});
        // Every calculation below runs only for an existing party.
        if (myparty.getCount() >= 1) {
            String accntype = myparty.getString(myparty.getColumnIndex("accounttype"));
            String ccdt1 = cdt1;
            // Opening balance is debit opening minus credit opening. Double.valueOf throws if
            // either column is null or not numeric.
            Double ope = Double.valueOf(myparty.getString(myparty.getColumnIndex("dropening"))) - Double.valueOf(myparty.getString(myparty.getColumnIndex("cropening")));
            Double puractot = 0.0;
            // Integer.parseInt throws NumberFormatException when acc is not numeric. Account 4
            // also carries the opening stock value, (quantity + free) × rate. For example, 10 + 2
            // at rate 5 gives 60.
            if (Integer.parseInt(acc) == 4){
                P_S = "select sum((cast(quantity as double)+cast(quantityfree as double)) *cast(purchaserate as double)) as ss2 from prodstockopening ";
                Cursor mytempstock2 = db.rawQuery(P_S, null);
                // With no stock rows, sum() yields null and Double.valueOf throws.
                Double temp = Double.valueOf(mytempstock2.getString(mytempstock2.getColumnIndex("ss2")));
                ope = ope + temp;
            }
            Double saleactot = 0.0;
            Double btt = 0.0;
            if (ccdt1 != cdtt){
                // Only account types 1 and 2 collect party bills, transfers, credit and debit
                // notes. Other types keep these totals at 0.0.
                if (Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 1 || Integer.parseInt(myparty.getString(myparty.getColumnIndex("accounttype"))) == 2) {
                    // Dates are spliced in as quoted 'yyyy-MM-dd' text. BETWEEN is inclusive, and
                    // fixed-width ISO text sorts in date order.
                    P_S = "select ifnull(sum(cast(sale.gross as double)),0) as billtot from sale where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ?";

                    Cursor mytemp2 = db.rawQuery(P_S, new String[]{acc});
                    // Transfers count only when postinginaccount is true. The same filter applies
                    // to transferin, credit and debit.
                    P_S = "select ifnull(sum(cast(transferout.gross as double)),0) as billtot from transferout where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor mytemp200 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(purchase.invamt as double)),0) as purtot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ?";
                    Cursor mytemp1 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(transferin.invamt as double)),0) as purtot from transferin where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor MYTEMP100 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(credit.gross as double)),0) as purtot from credit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor MYTEMP11 = db.rawQuery(P_S, new String[]{acc});
                    P_S = "select ifnull(sum(cast(debit.gross as double)),0) as purtot from debit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" +
                            " and pcode = ? and postinginaccount = true";
                    Cursor mytemp1001 = db.rawQuery(P_S, new String[]{acc});


                    // ifnull makes each aggregate return exactly one row with at least 0.
                    // moveToFirst is still required before reading a column.
                    if (mytemp2.getCount() > 0) {
                        mytemp2.moveToFirst();
                        btt = Double.valueOf(mytemp2.getString(mytemp2.getColumnIndex("billtot")));
                    } else {
                        btt = 0.0;
                    }
                    if (MYTEMP11.getCount() > 0) {
                        MYTEMP11.moveToFirst();
                        bpt11 = Double.valueOf(MYTEMP11.getString(MYTEMP11.getColumnIndex("purtot")));
                    } else {
                        bpt11 = 0.0;
                    }
                    if (mytemp1001.getCount() > 0) {
                        mytemp1001.moveToFirst();
                        bpt1001 = Double.valueOf(mytemp1001.getString(mytemp1001.getColumnIndex("purtot")));
                    } else {
                        bpt1001 = 0.0;
                    }
                    if (mytemp200.getCount() > 0) {
                        mytemp200.moveToFirst();
                        btt200 = Double.valueOf(mytemp200.getString(mytemp200.getColumnIndex("billtot")));
                    } else {
                        btt200 = 0.0;
                    }
                    if (mytemp1.getCount() > 0) {
                        mytemp1.moveToFirst();
                        bpt = Double.valueOf(mytemp1.getString(mytemp1.getColumnIndex("purtot")));
                    } else {
                        bpt = 0.0;
                    }


                    if (MYTEMP100.getCount() > 0) {
                        MYTEMP100.moveToFirst();
                        bpt100 = Double.valueOf(MYTEMP100.getString(MYTEMP100.getColumnIndex("purtot")));
                    } else {
                        bpt100 = 0.0;
                    }
                }
                // The account-specific totals are reset before one branch below may set them.
                puractot = 0.0;
                saleactot = 0.0;
                if (Integer.parseInt(acc) == 2){
                    // Purchase account 2 is valued as goods total + excise + kot amount − product
                    // discount, summed over the period.
                    P_S = "select ifnull(sum(cast(purchase.total as double)+cast(purchase.exciseamt as double)+cast(purchase.kotamt as double)-cast(purchase.proddis as double)),0) as puractot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    Cursor mytemp22 = db.rawQuery(P_S, null);
                    if (mytemp22.getCount() > 0) {
                        mytemp22.moveToFirst();
                        puractot = Double.valueOf(mytemp22.getString(mytemp22.getColumnIndex("puractot")));
                    }
                    // The same formula is used for transfers in, limited to rows posted in
                    // accounts.
                    P_S = "select ifnull(sum(cast(transferin.total as double)+cast(transferin.exciseamt as double)+cast(transferin.kotamt as double)-cast(transferin.proddis as double)),0) as puractot from transferin where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp226 = db.rawQuery(P_S, null);

                    if (mytemp226.getCount() > 0) {
                        mytemp226.moveToFirst();
                        puractot226 = Double.valueOf(mytemp226.getString(mytemp226.getColumnIndex("puractot")));
                    }
                }else if(Integer.parseInt(acc) == 6){
                    // For account 6, the debit-note total (amount − discount) is read first.
                    P_S = "select ifnull(sum(cast(debit.amount as double)-cast(debit.lessdiscount as double)),0) as puractot from debit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp227 = db.rawQuery(P_S, null);
                    puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot")));
                    P_S = "select ifnull(sum(cast(purchase.otheradj as double)),0) as puractot from purchase where  " +
                            "strftime('%Y-%m-%d',sdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    // The purchase otheradj sum is read next.
                    mytemp227 = db.rawQuery(P_S, null);
                    if (mytemp227.getCount() > 0) {
                        // That sum is made non-negative and replaces the earlier value of
                        // puractot227. For example, −25 becomes 25.
                        if (Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot"))) > 0.00) {
                            puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot")));
                        } else {
                            puractot227 = Double.valueOf(mytemp227.getString(mytemp227.getColumnIndex("puractot"))) * -1;
                        }
                    }

                }else  if(Integer.parseInt(acc) == 7){
                    // For account 7, the period's credit notes (amount − discount) go to the plus
                    // side of the balance.
                    P_S = "select ifnull(sum(cast(credit.amount as double) - cast(credit.lessdiscount as double)),0) as saleactot from credit where  " +
                            "strftime('%Y-%m-%d',creditdate,'LOCALTIME') between  " + "'"+ ccdt1 + "'"+ " and '"+ ccdt2 + "'" + " and postinginaccount = true";
                    Cursor mytemp263 = db.rawQuery(P_S, null);
                    saleactot263 = Double.valueOf(mytemp263.getString(mytemp263.getColumnIndex("saleactot")));
                }else if(Integer.parseInt(acc) == 3){
                    // For sales account 3, the period's sales are read as total − product-wise
                    // discount.
                    P_S = "select ifnull(sum(cast(sale.total as double)-cast(sale.prodwisediscount as double)),0) as saleactot from sale where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'";
                    Cursor mytemp23 = db.rawQuery(P_S, null);
                    Double temp23 = Double.valueOf(mytemp23.getString(mytemp23.getColumnIndex("saleactot")));
                    P_S = "select ifnull(sum(cast(transferout.total as double)-cast(prodwisediscount as double)),0) as saleactot from transferout where  " +
                            "strftime('%Y-%m-%d',invdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + " and postinginaccount = true ";
                    Cursor mytemp236 = db.rawQuery(P_S, null);
                    Double temp24 = Double.valueOf(mytemp236.getString(mytemp236.getColumnIndex("saleactot")));
                    // saleactot takes the transfer-out figure.
                    saleactot = temp24;
                }

                // Money, voucher, journal, footer and mjournal postings are summed separately for
                // the credit and debit columns. The LEFT JOIN rows are filtered on the header
                // date, so detail lines without a header drop out.
                P_S = "select ifnull(sum(cast(moneydetail.cramount as double)),0) as mfromtot from moneydetail " +
                        "left join [money] on moneydetail.mno = [money].mno " +
                        "where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and moneydetail.pcode = ?";

                Cursor mytemp3 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(moneydetail.dramount as double)),0) as mtotot from moneydetail " +
                        "left join [money] on moneydetail.mno = [money].mno " +
                        " where ( strftime('%Y-%m-%d',[money].mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and moneydetail.pcode = ?";

                Cursor MYTEMP4 = db.rawQuery(P_S, new String[]{acc});
                P_S = "select ifnull(sum(cast(voucherdetail.cramount as double)),0) as vfromtot from voucherdetail " +
                        "left join voucher on voucherdetail.mno = voucher.mno " +
                        "where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and voucherdetail.pcode = ?";

                Cursor mytemp5 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(voucherdetail.dramount as double)),0) as vtotot from voucherdetail " +
                        "left join voucher on voucherdetail.mno = voucher.mno " +
                        "where ( strftime('%Y-%m-%d',voucher.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and voucherdetail.pcode = ?";

                Cursor mytemp6 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(journaldetail.cramount as double)),0) as vfromtot from journaldetail " +
                        "left join journal on journaldetail.mno = journal.mno " +
                        "where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and journaldetail.pcode = ?";

                Cursor mytemp7 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(journaldetail.dramount as double)),0) as vtotot from journaldetail " +
                        "left join journal on journaldetail.mno = journal.mno " +
                        "where ( strftime('%Y-%m-%d',journal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and journaldetail.pcode = ?";

                Cursor mytemp8 = db.rawQuery(P_S, new String[]{acc});

                // Footer details hold their own mdate, so no join is needed.
                P_S = "select ifnull(sum(cast(footerdetail.cramount as double)),0) as vfromtot from footerdetail " +
                        "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and footerdetail.pcode = ?";

                Cursor mytemp17 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(footerdetail.dramount as double)),0) as vtotot from footerdetail " +
                        "where ( strftime('%Y-%m-%d',mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and footerdetail.pcode = ?";

                Cursor mytemp18 = db.rawQuery(P_S, new String[]{acc});


                P_S = "select ifnull(sum(cast(mjournaldetail.cramount as double)),0) as vfromtot from mjournaldetail " +
                        "left join mjournal on mjournaldetail.mno = mjournal.mno " +
                        "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and mjournaldetail.pcode = ?";

                Cursor mytemp27 = db.rawQuery(P_S, new String[]{acc});

                P_S = "select ifnull(sum(cast(mjournaldetail.dramount as double)),0) as vtotot from mjournaldetail " +
                        "left join mjournal on mjournaldetail.mno = mjournal.mno " +
                        "where ( strftime('%Y-%m-%d',mjournal.mdate,'LOCALTIME') between " + "'" + ccdt1 + "'" + " and '" + ccdt2 + "'" + ") and mjournaldetail.pcode = ?";

                Cursor mytemp28 = db.rawQuery(P_S, new String[]{acc});
                // Names ending in f hold credit sums and names ending in t hold debit sums. The
                // digits match the cursor each value came from.
                Double mf, vf, Mt, vt, vf7, vt8, vf17, vt18, vf27, vt28;

                if (mytemp3.getCount() > 0) {
                    mytemp3.moveToFirst();
                    mf = Double.valueOf(mytemp3.getString(mytemp3.getColumnIndex("mfromtot")));
                } else {
                    mf = 0.00;
                }

                if (mytemp5.getCount() > 0) {
                    mytemp5.moveToFirst();
                    vf = Double.valueOf(mytemp5.getString(mytemp5.getColumnIndex("vfromtot")));
                } else {
                    vf = 0.00;
                }

                if (MYTEMP4.getCount() > 0) {
                    MYTEMP4.moveToFirst();
                    Mt = Double.valueOf(MYTEMP4.getString(MYTEMP4.getColumnIndex("mtotot")));
                } else {
                    Mt = 0.00;
                }

                if (mytemp6.getCount() > 0) {
                    mytemp6.moveToFirst();
                    vt = Double.valueOf(mytemp6.getString(mytemp6.getColumnIndex("vtotot")));
                } else {
                    vt = 0.00;
                }

                if (mytemp7.getCount() > 0) {
                    mytemp7.moveToFirst();
                    vf7 = Double.valueOf(mytemp7.getString(mytemp7.getColumnIndex("vfromtot")));
                } else {
                    vf7 = 0.00;
                }

                if (mytemp8.getCount() > 0) {
                    mytemp8.moveToFirst();
                    vt8 = Double.valueOf(mytemp8.getString(mytemp8.getColumnIndex("vtotot")));
                } else {
                    vt8 = 0.00;
                }

                if (mytemp17.getCount() > 0) {
                    mytemp17.moveToFirst();
                    vf17 = Double.valueOf(mytemp17.getString(mytemp17.getColumnIndex("vfromtot")));
                } else {
                    vf17 = 0.00;
                }

                if (mytemp18.getCount() > 0) {
                    mytemp18.moveToFirst();
                    vt18 = Double.valueOf(mytemp18.getString(mytemp18.getColumnIndex("vtotot")));
                } else {
                    vt18 = 0.00;
                }

                if (mytemp27.getCount() > 0) {
                    mytemp27.moveToFirst();
                    vf27 = Double.valueOf(mytemp27.getString(mytemp27.getColumnIndex("vfromtot")));
                } else {
                    vf27 = 0.00;
                }

                if (mytemp28.getCount() > 0) {
                    mytemp28.moveToFirst();
                    vt28 = Double.valueOf(mytemp28.getString(mytemp28.getColumnIndex("vtotot")));
                } else {
                    vt28 = 0.00;
                }
                // Balance = debit-side totals + opening − credit-side totals. A positive result is
                // a net debit. For example, opening 100 + money debits 50 − voucher credits 30
                // gives 120.
                amt =  + Mt + vt + vt8 + vt18 + vt28 + btt + btt200 + ope + bpt1001 + (puractot + puractot226 + saleactot263) -
                        (mf + vf + vf7 + vf17 + vf27 + bpt + bpt100 + saleactot236 + saleactot + bpt11 + puractot227);

            }
        }

    }
    /**
     * Parses date with dtformat and reformats it with convformat. Locale.US keeps digits and month
     * text fixed. Any failure, including a null or empty date, returns "".
     */
    private String mpChangeDateFormat(String date, String dtformat, String convformat) {
        SimpleDateFormat df;
        SimpleDateFormat dfconv;
        Date d;
        String rtdate = "";

        try {
            // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
            df = new SimpleDateFormat(dtformat, Locale.US);
            dfconv = new SimpleDateFormat(convformat, Locale.US);
            d = df.parse(date);
            rtdate = dfconv.format(d);

        } catch (Exception ex) {
        }
        return rtdate;
    }

    /**
     * Shifts a yyyyMMdd date by days, which may be negative. Calendar carries over month and year
     * ends. For example, "20240131" + 1 gives "20240201" and "20240301" − 1 gives "20240229".
     * Unparseable input returns "".
     */
    private String mpDateAdd(String date, int days) {
        SimpleDateFormat df;
        Date d;
        String rtdate = "";
        Calendar c;

        try {
            df = new SimpleDateFormat("yyyyMMdd", Locale.US);
            d = df.parse(date);
            // Uses the default time zone. Parsing and formatting share it, so the date part stays
            // consistent.
            c = Calendar.getInstance();
            c.setTime(d);
            c.add(Calendar.DATE,days);
            d = c.getTime();
            rtdate = df.format(d);

        } catch (Exception ex) {
        }
        return rtdate;
    }
}
