/*
 * Opens an SQLite database file kept in a PMSDB folder on external storage and builds party ledger
 * reports from it as cursors. The helper creates no tables because onCreate is empty, so the sale,
 * party, voucher and detail tables that the queries read must already exist in the file. The
 * static dbName is shared by all instances, so the constructor that takes a file name changes
 * which file later no-argument constructions open. Each report method turns a party code and a
 * from/to date pair into one raw SQL string. That string holds an opening row, one block per
 * voucher type, and a totals row that re-sums the same blocks.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

/**
 * Schema version 4 is passed to SQLiteOpenHelper. A file whose stored version is lower triggers
 * onUpgrade on first open, and a brand-new file triggers the empty onCreate.
 */
public class DatabaseHelperLedger extends SQLiteOpenHelper {

	static final String rowid = "rowid";
	/**
	 * Resolves to sale, the header table read by the SALE block of every report in this class.
	 */
	static final String employeeTable = "sale";
	/**
	 * Name of the view that onUpgrade drops.
	 */
	static final String viewEmps = "ViewEmps";
	static final String colID = "quantity";
	static final String colpname = "pname";
	static final String quantity = "quantity";
	static final String entdate = "entdate";
	SharedPreferences pref;
	SharedPreferences.Editor edit;

	/**
	 * Resolved once when the class loads, as the external storage root followed by PMSDB and a
	 * separator. Every database name passed in is therefore taken relative to that folder.
	 */
	private static String DB_PATH1 = Environment.getExternalStorageDirectory()
			.getPath() + File.separator + "PMSDB" + File.separator;
	/**
	 * Shared by all instances. It starts as pmsapp.db in that folder and is overwritten by the
	 * two-argument constructor, after which no-argument instances open the new file.
	 */
	static String dbName =DB_PATH1+ "pmsapp.db";

	/**
	 * Opens DB_PATH1 plus dbname. For example, shop.db gives the path ending PMSDB/shop.db, and
	 * that path is recorded as the default for helpers built afterwards.
	 */
	public DatabaseHelperLedger(Context context, String dbname) {
		super(context, DB_PATH1 + dbname, null, 4);
		// Runs after super has already received the same path, so it changes only what later
		// no-argument constructions open, not this instance.
		dbName = DB_PATH1 + dbname;
	}

	/**
	 * Uses whatever dbName holds at this moment. Call order matters, since an earlier two-argument
	 * construction anywhere in the process redirects this helper to that file.
	 */
	public DatabaseHelperLedger(Context context) {
		super(context, dbName, null, 4);

	}

	/**
	 * Leaves a fresh file empty; nothing here creates the tables that the report queries expect.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Called by SQLiteOpenHelper when the file's stored version is below 4.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the view is dropped before onCreate; since onCreate builds nothing, the sale table
		// and its data are kept as they are.
		db.execSQL("DROP VIEW IF EXISTS " + viewEmps);
		onCreate(db);

	}

	/**
	 * Builds the full party ledger for pcode between fromdate and todate across eleven voucher
	 * types and returns it as an open cursor. Each row has _id, date, particular, no, debitamount
	 * and creditamount, plus narration. The _id alias is the column name CursorAdapter requires.
	 * SALE, DBT and TOUT rows fill only the debit side, and MRT rows fill both sides. CDT, VHR,
	 * JRL, ADL, PUR, TIN and FOOT rows fill only the credit side. The unused side holds the empty
	 * string.
	 */
	Cursor getAllStock(int showstock, String fromdate, String todate,
			String pcode) {
		// The SQL below joins each header to its detail table, which yields one row per detail
		// line. Select distinct over header and party columns folds these back into one row per
		// voucher. The money, voucher, journal, mjournal and footerdetail blocks instead group by
		// number and date and sum only detail lines whose pcode matches, so a voucher shared by
		// several parties shows just this party's share. PUR and TIN rows are filtered on sdate
		// but display invdate.
		SQLiteDatabase db = this.getWritableDatabase();
		// sqlEscapeString wraps the code in single quotes and doubles any quote inside it, so it
		// is spliced below as a complete SQL literal; for example, O'K becomes 'O''K'.
		pcode = DatabaseUtils.sqlEscapeString(pcode);
		String fromdate1;
		// A null fromdate throws NullPointerException here. A non-empty value must be a date
		// string SQLite can parse, such as YYYY-MM-DD, or strftime yields NULL and every between
		// test matches nothing.
		if (!fromdate.equals("")) {
			// Quotes are doubled so the value stays inside its literal. strftime with LOCALTIME
			// gives the bound the same YYYY-MM-DD shape and shift as the column side, so the
			// between compares text of equal form.
			fromdate1 = "strftime('%Y-%m-%d','" + fromdate.replace("'", "''") + "','LOCALTIME')";
		} else {
			// With an empty from date the lower bound is the empty string, which sorts below every
			// formatted date, so the range is open at the start.
			fromdate1 = "''";
		}
		String todate1;
		// Converted the same way as fromdate; a null todate likewise throws here.
		if (!todate.equals("")) {
			todate1 = "strftime('%Y-%m-%d','" + todate.replace("'", "''") + "','LOCALTIME')";
		} else {
			// With an empty to date the upper bound is the empty string, which sorts below every
			// formatted date, so the between tests exclude every dated row.
			todate1 = "''";
		}
		// Party ledger: opening row, all voucher types in the date range, then a totals row
		String mpstr = "select distinct ''  as _id,'' as [date],'Op. Bal.' as particular ,  '' as [no],0.00 as debitamount,0.00 as creditamount,'' as narration"
				+ " union all select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.creditno  as _id,strftime('%d/%m/%Y',s.creditdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'CDT-' || s.creditno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from credit as s inner join creditdetail as sd on s.creditno=sd.creditno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.creditdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.creditno  as _id,strftime('%d/%m/%Y',s.creditdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'DBT-' || s.creditno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from debit as s inner join debitdetail as sd on s.creditno=sd.creditno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.creditdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'TOUT-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from transferout as s inner join transferoutdetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'VHR-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from voucher as m"
				+ " inner join voucherdetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'JRL-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from journal as m"
				+ " inner join journaldetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'ADL-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from mjournal as m"
				+ " inner join mjournaldetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct s.sno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'PUR-' || s.sno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from purchase as s inner join purchasedetail as sd on s.sno=sd.sno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.sdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.sno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'TIN-' || s.sno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from transferin as s inner join transferindetail as sd on s.sno=sd.sno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.sdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct md.mno  as _id, strftime('%d/%m/%Y',md.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'FOOT-' || Md.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " '' AS NARRATION from  footerdetail as md"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',md.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,md.mdate"
				+ " union all"
				+ " select ''  as _id,'' as [date],'Total' as particular,'' as no,ifnull(sum(t1.debitamount),0.0) as debitamount,ifnull(sum(t1.creditamount),0.0) as creditamount,'' as narration from"
				+ " (select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1 + " and " + todate1 + " and p.pcode=" + pcode + " union all"
				+ " select distinct s.creditno  as _id,strftime('%d/%m/%Y',s.creditdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'CDT-' || s.creditno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from credit as s inner join creditdetail as sd on s.creditno=sd.creditno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.creditdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.creditno  as _id,strftime('%d/%m/%Y',s.creditdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'DBT-' || s.creditno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from debit as s inner join debitdetail as sd on s.creditno=sd.creditno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.creditdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'TOUT-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from transferout as s inner join transferoutdetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'VHR-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from voucher as m"
				+ " inner join voucherdetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'JRL-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from journal as m"
				+ " inner join journaldetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'ADL-' || M.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from mjournal as m"
				+ " inner join mjournaldetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select distinct s.sno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'PUR-' || s.sno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from purchase as s inner join purchasedetail as sd on s.sno=sd.sno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.sdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct s.sno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'TIN-' || s.sno as [no],'' as debitamount,round(s.gross,2) as creditamount,'' as narration"
				+ " from transferin as s inner join transferindetail as sd on s.sno=sd.sno"
				+ " inner join party p on p.pcode=s.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',s.sdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct md.mno  as _id, strftime('%d/%m/%Y',md.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'FOOT-' || Md.MNO as [no],'' as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " '' AS NARRATION from  footerdetail as md"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',md.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,md.mdate" + ") as t1";

		// Every value is already spliced into mpstr, so no bind arguments are passed. The Total
		// row re-runs the same eleven blocks in a subquery and sums them. SQLite's sum reads the
		// empty-string placeholders as 0, and ifnull turns the NULL sum of an empty range into
		// 0.0. For example, one sale of gross 120.456 and one MRT voucher whose party lines have
		// dramount 0 and cramount 70 and 50 give a debit row of 120.46 and a credit row of 120.
		// The Total row is then debit 120.46 and credit 120.
		Cursor cur = db.rawQuery(mpstr, new String[] {});

		// The caller receives an open cursor and is responsible for closing it.
		return cur;
	}

	/**
	 * Uses the same date and party handling as getAllStock, but the ledger holds only SALE rows
	 * and MRT money rows between the opening and Total rows. Particulars still carry the party
	 * name, with the rounded gross appended for sales.
	 */
	Cursor getAllStock1(int showstock, String fromdate, String todate,
			String pcode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Escaped as in getAllStock, so the party filter below compares against a quoted literal.
		pcode = DatabaseUtils.sqlEscapeString(pcode);
		String fromdate1;
		if (!fromdate.equals("")) {
			// Doubling quotes keeps the date inside its literal; an empty string falls to the
			// branch below, whose empty bound leaves the range open at the start.
			fromdate1 = "strftime('%Y-%m-%d','" + fromdate.replace("'", "''") + "','LOCALTIME')";
		} else {
			fromdate1 = "''";
		}
		String todate1;
		if (!todate.equals("")) {
			todate1 = "strftime('%Y-%m-%d','" + todate.replace("'", "''") + "','LOCALTIME')";
		} else {
			// An empty upper bound sorts below every formatted date, so no dated row falls in
			// range.
			todate1 = "''";
		}
		// The Total subquery omits _id, so distinct keys on date, particular and no. Because no
		// carries the voucher number, two sales with equal date and gross still count separately.
		// Inside the subquery, ifnull turns a NULL money sum into 0 before the outer sum adds it,
		// so a voucher with no amounts cannot blank the total.
		String mpstr = "select distinct ''  as _id,'' as [date],'Op. Bal.' as particular ,  '' as [no],0.00 as debitamount,0.00 as creditamount,'' as narration"
				+ " union all select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select ''  as _id,'' as [date],'Total' as particular,'' as no,ifnull(sum(t1.debitamount),0.0) as debitamount,ifnull(sum(t1.creditamount),0.0) as creditamount,'' as narration from"
				+ " (select distinct strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],(p.pname || '(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],(p.pname) as particular ,"
				+ " 'MRT-' || M.MNO as [no],ifnull(round(sum(md.dramount),2),0) as debitamount,ifnull(round(sum(md.cramount),2),0) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate) as t1";

		// Runs the spliced SQL with an empty argument array; the returned cursor stays open for
		// the caller.
		Cursor cur = db.rawQuery(mpstr, new String[] {});

		return cur;
	}

	/**
	 * Builds the same two-block ledger as getAllStock1, but the particular column carries fixed
	 * account labels instead of the party name. Sales rows read 'To-  Sales A/C(' plus the rounded
	 * gross and a closing bracket, and money rows read BY CASH IN HAND. For example, gross 99.999
	 * rounds to 100.0 and shows as To-  Sales A/C(100.0).
	 */
	Cursor getAllStockByFilter(String search, int showstock, String fromdate,
			String todate, String pcode) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Escaped as in the other reports, so pcode becomes a quoted SQL literal with inner quotes
		// doubled.
		pcode = DatabaseUtils.sqlEscapeString(pcode);
		String fromdate1;
		if (!fromdate.equals("")) {
			// The date must parse in SQLite or strftime gives NULL and no block returns rows; a
			// null fromdate throws before this point.
			fromdate1 = "strftime('%Y-%m-%d','" + fromdate.replace("'", "''") + "','LOCALTIME')";
		} else {
			fromdate1 = "''";
		}
		String todate1;
		if (!todate.equals("")) {
			todate1 = "strftime('%Y-%m-%d','" + todate.replace("'", "''") + "','LOCALTIME')";
		} else {
			// An empty to date makes the upper bound the empty string, so every dated row falls
			// outside the range.
			todate1 = "''";
		}
		// Because the particulars no longer name the party, the join to party here serves only to
		// filter rows on pcode. The Total subquery repeats both blocks without _id and sums them,
		// with ifnull covering an empty range.
		String mpstr = "select distinct ''  as _id,'' as [date],'Op. Bal.' as particular ,  '' as [no],0.00 as debitamount,0.00 as creditamount,'' as narration"
				+ " union all select distinct s.invno  as _id,strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],('To-  Sales A/C(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct m.mno  as _id, strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],('BY CASH IN HAND') as particular ,"
				+ " 'MRT-' || M.MNO as [no],round(sum(md.dramount),2) as debitamount,round(sum(md.cramount),2) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate"
				+ " union all"
				+ " select ''  as _id,'' as [date],'Total' as particular,'' as no,ifnull(sum(t1.debitamount),0.0) as debitamount,ifnull(sum(t1.creditamount),0.0) as creditamount,'' as narration from"
				+ " (select distinct strftime('%d/%m/%Y',s.invdate,'LOCALTIME') as [date],('To-  Sales A/C(' || cast(round(s.gross,2) as text) || ')') as particular ,"
				+ " 'SALE-' || s.invno as [no],round(s.gross,2) as debitamount,'' as creditamount,'' as narration"
				+ " from sale as s inner join saledetail as sd on s.invno=sd.invno"
				+ " inner join party p on p.pcode=s.pcode "
				+ " where strftime('%Y-%m-%d',s.invdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " union all"
				+ " select distinct strftime('%d/%m/%Y',m.mdate,'LOCALTIME') as [date],('BY CASH IN HAND') as particular ,"
				+ " 'MRT-' || M.MNO as [no],ifnull(round(sum(md.dramount),2),0) as debitamount,ifnull(round(sum(md.cramount),2),0) as creditamount,"
				+ " UPPER(m.narration) AS NARRATION from money as m"
				+ " inner join moneydetail as md on m.mno=md.mno"
				+ " inner join party p on p.pcode=md.pcode"
				+ " "
				+ " where strftime('%Y-%m-%d',m.mdate,'LOCALTIME') between "
				+ fromdate1
				+ " and "
				+ todate1
				+ " and p.pcode="
				+ pcode
				+ " group by md.mno,m.mdate) as t1";

		// The query has no ORDER BY, so rows are not sorted by date by the SQL itself; the opening
		// and Total rows are written as the first and last blocks.
		Cursor cur = db.rawQuery(mpstr, new String[] {});

		// Returned open; the caller must close it when done.
		return cur;
	}
}
