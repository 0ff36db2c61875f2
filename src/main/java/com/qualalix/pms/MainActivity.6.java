package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.view.View;
import android.widget.Toast;

/**
 * Suppresses only the named lint warnings at build time and does not change runtime behaviour.
 */
@SuppressLint({"DefaultLocale", "SimpleDateFormat", "WorldReadableFiles"})
public class MainActivity extends Activity implements View.OnClickListener,
		LocationListener {
	// Every demo insert below runs through this handle. It must be open and writable before they
	// are called. When it is null, the first execSQL throws, and the method's catch absorbs it.
	SQLiteDatabase db;

	// Seeds demo invoice lines into saledetail. Each row keeps amount = quantity * rate and
	// netamount = amount + tax. For example, 12 * 153.39207 = 1840.70, and 1840.7 + 248.5 =
	// 2089.2. netrate is netamount / quantity, so 2089.2 / 12 = 174.1. Tax is 13.5% of amount, so
	// 1840.7 * 0.135 = 248.49, stored as 248.5. All numbers are quoted strings, so SQLite applies
	// the column affinity when it stores them.
	private void mpInsertRecordForDemoSaleDetail() {
		// The statements run without a transaction. If one fails, the rows already executed stay
		// in the table and the remaining ones are skipped. This catch also hides the failure from
		// the caller.
		try {
			// Add Data in saleDetail Table
			String mpstr = "INSERT INTO `saledetail` " +
					"(invno,pno1,pno2,quantity,amount,freequantity,tax,discount,discountper,rate, " +
					"scheme,orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty," +
					"plantaxdis,discount1, discount2,discount3,cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount, flatrate,packno,disqty,excise,disfornet," +
					"excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp, disrate,salespersonno," +
					"lessperexcise) VALUES ('E-17220','2',NULL,'12','1840.7','0','248.5','0','0', " +
					"'153.39207','','0','195','195',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,'false',NULL, " +
					"NULL,NULL,NULL,NULL,'','174.1','2089.2',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// Each statement is a single INSERT, which is what execSQL expects. The column list
			// and the VALUES list must stay the same length and in the same order. A mismatch
			// makes that statement fail and stops the rest.
			db.execSQL(mpstr);
			// 2
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax,discount,discountper,rate, scheme,orgrate,batchno,mrp,orderno,repqty," +
					"taxper,batchtoprint,packing,orderqty,plantaxdis,discount1, " +
					"discount2,discount3,cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount, " +
					"flatrate,packno,disqty,excise,disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate, salespersonno,lessperexcise) VALUES " +
					"('E-17220','3',NULL,'2','314.64','0','42.48','0','0','157.32159','', " +
					"'0','560','200',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"'false',NULL,NULL,NULL,NULL,NULL, '','178.56','357.12',NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// This row has 2 * 157.32159 = 314.64. Tax is 314.64 * 0.135 = 42.48, netamount is
			// 314.64 + 42.48 = 357.12, and netrate is 357.12 / 2 = 178.56. Here mrp (200) differs
			// from the batchno value (560), while the other rows use the same figure for both.
			db.execSQL(mpstr);
			// 3
			mpstr = "\tINSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate, scheme,orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1, discount2,discount3,cashdis," +
					"type,recpos,discountrs,discount4,discount5,godownname,netrate,netamount, " +
					"flatrate,packno,disqty,excise,disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate, salespersonno," +
					"lessperexcise) VALUES ('E-17221','4',NULL,'12','1840.7','0','248.5','0','0'," +
					"'153.39207','', '0','195','195',NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'', '174.1','2089.2',NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL);";
			// The leading tab inside the SQL string is whitespace that SQLite ignores, as is the
			// leading space in the later statements.
			db.execSQL(mpstr);
			// 4
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate, " +
					"scheme,orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty," +
					"plantaxdis,discount1, discount2,discount3,cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate, " +
					"packno,disqty,excise,disfornet," +
					"excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno, lessperexcise) VALUES " +
					"('E-17222','5',NULL,'1','153.39','0','20.71','0','0','153.39207','','0'," +
					"'195','195', NULL,NULL,'SV13.5F',NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"'false',NULL,NULL,NULL,NULL," +
					"NULL,'','174.1','174.1', NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
			// 5
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2,discount3, " +
					"cashdis,type,recpos,discountrs,discount4,discount5,godownname,netrate," +
					"netamount,flatrate,packno,disqty,excise, disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17222','6',NULL,'12','1415.89','0','191.15','0','0','117.99119'," +
					"'','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92','1607.04',NULL, " +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// This row has 12 * 117.99119 = 1415.89. Tax is 191.15 (13.5%), netamount is 1415.89 +
			// 191.15 = 1607.04, and netrate is 1607.04 / 12 = 133.92.
			db.execSQL(mpstr);
			// 6
			mpstr = "INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2,discount3, " +
					"cashdis,type,recpos,discountrs,discount4,discount5,godownname,netrate," +
					"netamount,flatrate,packno,disqty,excise, disfornet,excisevalue,rscalamt," +
					"rscalamtdis,productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17222','7',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92'," +
					"'1607.04',NULL,NULL, NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate,scheme, orgrate,batchno," +
					"mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty,plantaxdis," +
					"discount1,discount2,discount3, cashdis,type,recpos,discountrs,discount4," +
					"discount5,godownname,netrate,netamount,flatrate,packno," +
					"disqty,excise, disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17223','2',NULL,'1','153.39','0','20.71','0','0'," +
					"'153.39207','','0','195','195',NULL,NULL,'SV13.5F', NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL," +
					"NULL,NULL,NULL,NULL,'','174.1','174.1',NULL,NULL,NULL,NULL,NULL," +
					" NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			// Invoice E-17223 reuses the invoice numbers of the rows above. Any key on invno plus
			// pno1 would have to accept the values exactly as written here.
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity," +
					"tax,discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty," +
					"taxper,batchtoprint,packing,orderqty,plantaxdis,discount1,discount2," +
					"discount3, cashdis,type,recpos,discountrs,discount4,discount5,godownname," +
					"netrate,netamount,flatrate,packno,disqty,excise, " +
					"disfornet,excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno,lessperexcise)" +
					" VALUES ('E-17223','2',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150',NULL,NULL, 'SV13.5F',NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','133.92','1607.04',NULL, NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
			// 17223
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate," +
					"scheme, orgrate,batchno,mrp,orderno,repqty,taxper,batchtoprint," +
					"packing,orderqty," +
					"plantaxdis,discount1,discount2, discount3,cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate,packno," +
					" disqty,excise,disfornet,excisevalue,rscalamt,rscalamtdis,productpos," +
					"lessby,orgmrp,disrate,salespersonno, lessperexcise)" +
					" VALUES ('E-17223','3',NULL,'12','1415.89','0','191.15','0','0'," +
					"'117.99119','','0','150','150', NULL,NULL,'SV13.5F',NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL,'','133.92','1607.04', " +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
			// 17224
			mpstr = "\tINSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount,freequantity,tax," +
					"discount,discountper,rate,scheme, orgrate,batchno,mrp,orderno,repqty,taxper," +
					"batchtoprint,packing,orderqty,plantaxdis,discount1,discount2," +
					" discount3,cashdis,type,recpos,discountrs,discount4,discount5,godownname," +
					"netrate,netamount,flatrate,packno, disqty,excise," +
					"disfornet,excisevalue,rscalamt,rscalamtdis,productpos,lessby,orgmrp," +
					"disrate,salespersonno, lessperexcise) " +
					"VALUES ('E-17224','4',NULL,'12','1840.7','0','248.5','0','0'," +
					"'153.39207','','0','195','195', NULL,NULL,'SV13.5F',NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','174.1','2089.2', NULL,NULL,NULL,NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
			// 17224
			mpstr = " INSERT INTO `saledetail` (invno,pno1,pno2,quantity,amount," +
					"freequantity,tax,discount,discountper,rate,scheme, orgrate,batchno," +
					"mrp,orderno,repqty,taxper,batchtoprint,packing,orderqty,plantaxdis," +
					"discount1,discount2,discount3, cashdis,type,recpos,discountrs," +
					"discount4,discount5,godownname,netrate,netamount,flatrate," +
					"packno,disqty,excise, disfornet,excisevalue,rscalamt,rscalamtdis," +
					"productpos,lessby,orgmrp,disrate,salespersonno,lessperexcise) " +
					"VALUES ('E-17224','5',NULL,'2','314.64','0','42.48','0','0'," +
					"'157.32159','','0','560','200',NULL,NULL,'SV13.5F', NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,'false',NULL,NULL,NULL,NULL,NULL," +
					"'','178.56','357.12',NULL,NULL,NULL,NULL,NULL,  NULL,NULL,NULL,NULL," +
					"NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpstr);
		} catch (Exception ex) {
		}
	}

	// Seeds the money headers. For each header, csno equals mno, and noofitem equals the number of
	// moneydetail rows inserted for that mno (4, 2, 4 and 3). Changing either table without the
	// other breaks that match.
	private void mpInsertRecordForDemoMoney() {
		// If one statement fails, the headers already inserted remain and the rest are skipped.
		// Unlike the other seeders, this one shows the error message in a Toast.
		try {
			// Add record inside money table
			String mpstr = " INSERT INTO `money` " +
					"(mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO,MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO," +
					"NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS,ADVANCE,MTIME, " +
					"RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES " +
					"('2','2016-03-03T00:00:00+05:30','C','','4','','2','','','',  " +
					"'','','','','','','','','','','','');";
			// The mdate strings carry an ISO-8601 date with a +05:30 offset. moneydetail repeats
			// the same string for the same mno, so edit both together.
			db.execSQL(mpstr);

			// 3
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, " +
					"RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'3','2016-03-22T00:00:00+05:30','C','','2','','3','','','','', " +
					"'','','','','','','','','','','');";
			db.execSQL(mpstr);
			// 4
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'4','2016-03-22T00:00:00+05:30','H','','4','','4','','','','', " +
					"'','','','','','','','','','','');";
			db.execSQL(mpstr);
			// 5
			mpstr = "\tINSERT INTO `money` (mno,mdate,mop,narration,noofitem,seriesname,csno,MOPNO," +
					"MOPPAY,MOPBANK, " +
					"VOUCHERTYPE,VOUCHERNO,NUMBERD,TYPE,FROMWHERE,SALESPERSONNO,CUSTCODE,GROSS," +
					"ADVANCE,MTIME, RECEIPTDETAIL,REFUNDDETAIL) " +
					"VALUES (" +
					"'5','2016-03-22T00:00:00+05:30','H','','3','','5','','','','', " +
					"'','','','','','','','','','','');";
			db.execSQL(mpstr);
		} catch (Exception e) {
			// Toast.makeText needs a Context. The activity serves as that Context here, so this
			// method must run where the UI can be reached.
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}

	// Seeds the ledger lines for the money headers. Within one mno, the dramount total equals the
	// cramount total. mno2 numbers the lines from 1 inside each mno.
	private void mpInsertRecordForDemoMoneyDetail() {
		try {
			// Add record money detail
			String mpstr = "INSERT INTO `moneydetail` " +
					"(mno,mdate,acctype,pcode,dramount,cramount,voucher,mno2,paid, padjustment," +
					"type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','38','0','311','M','1','0','0'," +
					"'MRT');";
			// For mno 2, credits 311 + 12 + 1 = 324 are balanced by the single debit of 324 on
			// pcode 42.
			db.execSQL(mpstr);
			// 2
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','38','0','12','M','2','0','0'," +
					"'MRT');";
			// mno2 values 1, 2, 3 and 4 for mno 2 give 4 lines, matching noofitem '4' in the money
			// row for mno 2.
			db.execSQL(mpstr);
			// 3
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Cr','40','0','1','M','3','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 4
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid, padjustment,type) VALUES " +
					"('2','2016-03-03T00:00:00+05:30','Dr','42','324','0','M','4','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 5
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('3','2016-03-22T00:00:00+05:30','Dr','40','15','0','M','1','0','0'," +
					"'MRT');";
			// For mno 3, the debit of 15 on pcode 40 is balanced by the credit of 15 on pcode 42,
			// which gives 2 lines, matching noofitem '2'.
			db.execSQL(mpstr);
			// 6
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('3','2016-03-22T00:00:00+05:30','Cr','42','0','15','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 7
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','38','0','125','M','1','0','0'," +
					"'MRT');";
			// For mno 4, credits 125 + 2654 + 1234 = 4013 are balanced by the debit of 4013 on
			// pcode 45.
			db.execSQL(mpstr);
			// 8
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','40','0','2654','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 9
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Cr','42','0','1234','M','3','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 10
			mpstr = " INSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('4','2016-03-22T00:00:00+05:30','Dr','45','4013','0','M','4','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 11
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Dr','38','11','0','M','1','0','0'," +
					"'MRT');";
			// For mno 5, debits 11 + 1552 = 1563 are balanced by the credit of 1563 on pcode 45,
			// which gives 3 lines, matching noofitem '3'.
			db.execSQL(mpstr);
			// 12
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Dr','40','1552','0','M','2','0','0'," +
					"'MRT');";
			db.execSQL(mpstr);
			// 13
			mpstr = "\tINSERT INTO `moneydetail` (mno,mdate,acctype,pcode,dramount,cramount," +
					"voucher,mno2,paid,\tpadjustment,type) VALUES " +
					"('5','2016-03-22T00:00:00+05:30','Cr','45','0','1563','M','3','0','0'," +
					"'MRT');";
			// Amounts are whole numbers with no decimals, unlike saledetail. Keep them that way if
			// totals are compared as text.
			db.execSQL(mpstr);
		} catch (Exception e) {
		}
	}


}
