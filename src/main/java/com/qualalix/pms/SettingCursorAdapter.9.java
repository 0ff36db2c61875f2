package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter {
    SQLiteDatabase db;
    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
    String DB_NAME1 = "pmsapp.db";
    Context context1;

    @SuppressLint("DefaultLocale")
    protected void mpUpdateCreditDetail(String mp_Sale_Detail, int arvitemcount) {
        try {
            int i;
            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            String previnvno = "";
            int stindex = arvitemcount;
            // Mark empty values so the separators stay intact while special characters are replaced
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                sale_inv.matches(".*\\b:::\\b.*");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                            String mpstr = "Select * from creditdetail where creditno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if (cs.getCount() > 0) {
                                mpstr = "delete from creditdetail where creditno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }
                        try {

                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "creditdetail");
                            try {
                                db.execSQL(mpstr);

                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "creditdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;

                            }
                        } catch (Exception e) {

                        }
                    }
                }

                int rtfilename = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "credit";
                mpUpdateStockFromServerAfterTin task = new mpUpdateStockFromServerAfterTin(methodname, tablename, filename, stindex, rtfilename);
                task.execute();

            } else {
                i = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "credit";
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    mpUpdateStockFromServerAfterCredit task = new mpUpdateStockFromServerAfterCredit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                    if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                        String mpstr = "Select * from creditdetail where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from creditdetail where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }

                    }
                    try {

                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "creditdetail");
                        try {
                            db.execSQL(mpstr);

                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "creditdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;

                        }
                    } catch (Exception e) {

                    }
                    mpUpdateStockFromServerAfterCredit task = new mpUpdateStockFromServerAfterCredit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }


            }



        } catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }
    protected void mpUpdateStock_credit(String mp_Stock_Detail, int q) {
        String[] mp_Sale_Det;
        try {
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Stock_Detail = mp_Stock_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Stock_Detail = mp_Stock_Detail.replace("%", "PMSPER");
            mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail);
            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                String mp_Sale_Detail1 = mp_Stock_Detail;
                String[] mp_Sale_Dt = mp_Stock_Detail.split(":#:");
                for (int k = 0; k <= mp_Sale_Dt.length - 1; k++) {
                    if (mp_Sale_Detail1.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[k] = mp_Sale_Dt[k].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[k] = mp_Sale_Dt[k].replace("PMSPER", "%");
                        mp_Sale_Dt[k] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[k]);
                        mp_Sale_Det = mp_Sale_Dt[k].split("::");
                        String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
                        String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
                        String mpstr1 = "Select * from stock where pno1=? and batchno=?";

                        Cursor cs = db.rawQuery(mpstr1, new String[]{pno1, batchno});
                        if (cs.getCount() > 0) {
                            mpstr1 = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+");
                            mpstr1 = mpstr1 + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr1, new Object[]{pno1, batchno});
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr1, new Object[]{pno1, batchno});
                            }
                        } else {
                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
                            try {
                                db.execSQL(mpstr);
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr);
                            }

                        }

                    }
                }

            } else {
                if (!(mp_Stock_Detail.matches(".*\\b::\\b.*"))) {
                    if (q == 0) {
                        Toast.makeText(context1, "Credit No Record Found for update.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Credit updated successfully.", Toast.LENGTH_LONG).show();
                    }
                }
                else {

                    mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Stock_Detail = mp_Stock_Detail.replace("PMSPER", "%");
                    mp_Stock_Detail = MpCheckString.mpFillSplCharacter(mp_Stock_Detail);
                    mp_Sale_Det = mp_Stock_Detail.split("::");
                    String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");
                    String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");
                    String sqry = "Select * from stock where pno1=? and batchno=?";
                    Cursor cs = db.rawQuery(sqry, new String[]{pno1, batchno});
                    if (cs.getCount() > 0) {

                        String mpstr1 = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+");
                        mpstr1 = mpstr1 + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr1, new Object[]{pno1, batchno});
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr1, new Object[]{pno1, batchno});
                        }

                    } else {
                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");
                        try {
                            db.execSQL(mpstr);
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);
                        }
                    }
                }
            }
        }  catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }

    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateDebit(String mp_Sale_Detail, int arvitemcount) {
        String sale_inv = "";
        String invno = "";
        int i=0;
        int prodcount = 0;
        try{
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {
                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i]=  MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        String mpstr = "Select * from debit where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from debit where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                        mpstr = "";
                        try {

                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debit");
                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {
                                mpCheckAndAddFieldAll(mp_Sale_Det, "debit");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }
                        } catch (Exception e) {
                        }
                        if(sale_inv==""){
                            sale_inv = invno;
                        }
                        else{
                            sale_inv = sale_inv + ":::"  + invno ;
                        }
                    }
                    else{
                        continue;
                    }

                }
            }
            else {
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    return;

                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail=  MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");

                    String mpstr = "Select * from debit where creditno=?";
                    Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                    if (cs.getCount() > 0) {
                        mpstr = "delete from debit where creditno=?";
                        db.execSQL(mpstr, new Object[]{invno});
                    }

                    mpstr = "";
                    try {

                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debit");
                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {
                            mpCheckAndAddFieldAll(mp_Sale_Det, "debit");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;


                        }
                    } catch (Exception e) {

                    }
                    if(sale_inv==""){
                        sale_inv = invno;
                    }
                    else{
                        sale_inv = sale_inv + ":::"  + invno ;
                    }

                }
            }

            int rtfilename = 0;
            String methodname = "mpReturnTableDetailsFromAllOth";
            String tablename = "debit";
            String filename = "debit";
            int stindex = arvitemcount + 20;
            mpGetDebitFromServer task = new mpGetDebitFromServer(methodname,tablename, filename, stindex,rtfilename);
            task.execute();
            db.close();
        }
        catch(Exception e){
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateDebitDetail(String mp_Sale_Detail, int arvitemcount) {
        try {
            int i;
            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, SQLiteDatabase.OPEN_READWRITE, null);
            String previnvno = "";
            int stindex = arvitemcount;
            // Mark empty values so the separators stay intact while special characters are replaced
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_::", "_#_PMSNOPMS::");
            mp_Sale_Detail = mp_Sale_Detail.replace("_#_:#:", "_#_PMSNOPMS:#:");
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail);
            mp_Sale_Detail = mp_Sale_Detail.replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");
                sale_inv.matches(".*\\b:::\\b.*");
                String[] mp_Sale_Dt = mp_Sale_Detail.split(":#:");
                for (i = 0; i <= mp_Sale_Dt.length - 1; i++) {

                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
                        String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                        if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                            String mpstr = "Select * from debitdetail where creditno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if (cs.getCount() > 0) {
                                mpstr = "delete from debitdetail where creditno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }

                            previnvno = invno;
                        }
                        try {

                            String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debitdetail");
                            try {
                                db.execSQL(mpstr);

                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "debitdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;

                            }
                        } catch (Exception e) {

                        }
                    }
                }
                int rtfilename = 0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "debit";
                mpUpdateStockFromServerAfterDebit task = new mpUpdateStockFromServerAfterDebit(methodname, tablename, filename, stindex, rtfilename);
                task.execute();

            } else {
                i=0;
                String methodname = "mpReturnTableDetailsFromAllOth";
                String tablename = "stock";
                String filename = "debit";
                if (!(mp_Sale_Detail.matches(".*\\b::\\b.*"))) {
                    mpUpdateStockFromServerAfterPurchase task = new mpUpdateStockFromServerAfterPurchase(methodname, tablename, filename, stindex, i);
                    task.execute();

                }
                else {
                    mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::");
                    mp_Sale_Detail = mp_Sale_Detail.replace("PMSPER", "%");
                    mp_Sale_Detail = MpCheckString.mpFillSplCharacter(mp_Sale_Detail);
                    String[] mp_Sale_Det = mp_Sale_Detail.split("::");
                    String invno = mp_Sale_Det[0].toUpperCase().replace("CREDITNO_#_", "");
                    if (!(previnvno.toUpperCase().equals(invno.toUpperCase()))) {
                        String mpstr = "Select * from debitdetail where creditno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if (cs.getCount() > 0) {
                            mpstr = "delete from debitdetail where creditno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                    }
                    try {

                        String mpstr = mpPrepareInsertQuery(mp_Sale_Det, "debitdetail");
                        try {
                            db.execSQL(mpstr);

                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "debitdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;

                        }
                    } catch (Exception e) {

                    }
                    mpUpdateStockFromServerAfterDebit task = new mpUpdateStockFromServerAfterDebit(methodname, tablename, filename, stindex, i);
                    task.execute();
                }


            }




        } catch (Exception e) {
            String p_details = e.toString();
            Toast.makeText(context1, p_details, Toast.LENGTH_LONG).show();
        }
    }


}
