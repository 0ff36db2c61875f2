package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

/**
 * Handlers that write purchase, stock and transfer-out data into the local database
 * and then start the matching server sync tasks.
 */
public class SettingCursorAdapter extends SimpleCursorAdapter {

    String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMSDB" + File.separator;
    String DB_NAME1 = "pmsapp.db";
    Context context1;

    SQLiteDatabase db;

    @SuppressLint("DefaultLocale")
    protected void mpUpdatePurchaseDetail(String mp_Sale_Detail1, int stindex1) {



        try {

            String[] mp_Sale_Dt;
            String mpstr = "", filename = "", methodname = "", tablename = "", sale_inv = "", previnvno = "";
            int prodcount = 0, rtfilename = 0, stindex = stindex1;
            String mp_Sale_Detail = mp_Sale_Detail1;
            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);


            // Mark empty fields and percent signs so they survive the special character handling
            mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {

                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                sale_inv.matches(".*\\b:::\\b.*");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");

                        if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                            mpstr = "Select * from purchasedetail where sno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if(cs.getCount()>0) {
                                mpstr = "delete from purchasedetail where sno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchasedetail");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "purchasedetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                    }

                }
                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "purchase";
                rtfilename = 0;

                mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                mpdatts.execute();



            } else {
                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "purchase";
                rtfilename = 0;
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {

                    String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");

                    if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                        mpstr = "Select * from purchasedetail where sno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {
                            mpstr = "delete from purchasedetail where sno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }
                    }


                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchasedetail");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "purchasedetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }



                    mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                } else {
                    mpUpdateStockFromServerAfterPurchase  mpdatts = new mpUpdateStockFromServerAfterPurchase (methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                }
            }


        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }

    protected void mpUpdateStock_pur(String mp_Stock_Detail1, int stindex1) {


        try {

            String[] mp_Sale_Dt = null, mp_Sale_Det;

            String mpstr = "";
            Cursor cs;



            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Stock_Detail = MpCheckString.mpReplaceSplCharacter(mp_Stock_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));


            if (mp_Stock_Detail.matches(".*\\b:#:\\b.*")) {
                mp_Stock_Detail = mp_Stock_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");

                mp_Sale_Dt = mp_Stock_Detail.split(":#:");


                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");


                        String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");


                        String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");


                        mpstr = "Select * from stock where pno1=? and batchno=?";
                        cs = db.rawQuery(mpstr, new String[]{pno1, batchno});
                        if (cs.getCount() > 0) {

                            mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+") + " where pno1=? and batchno=?";
                            try {
                                db.execSQL(mpstr, new Object[]{pno1, batchno});

                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                                db.execSQL(mpstr, new Object[]{pno1, batchno});

                            }

                        } else {


                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");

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

                if (mp_Stock_Detail.matches(".*\\b::\\b.*")) {

                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Stock_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String pno1 = mp_Sale_Det[0].toUpperCase().replace("PNO1_#_", "");


                    String batchno = mp_Sale_Det[1].toUpperCase().replace("BATCHNO_#_", "");


                    mpstr = "Select * from stock where pno1=? and batchno=?";
                    cs = db.rawQuery(mpstr, new String[]{pno1, batchno});
                    if (cs.getCount() > 0) {

                        mpstr = mpPrepareUpdateQueryForStockAndProduct(mp_Sale_Det, "stock", "+") + " where pno1=? and batchno=?";
                        try {
                            db.execSQL(mpstr, new Object[]{pno1, batchno});

                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr, new Object[]{pno1, batchno});

                        }


                    } else {


                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "STOCK");

                        try {
                            db.execSQL(mpstr);

                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "stock");
                            db.execSQL(mpstr);

                        }
                    }

                } else {


                    if (stindex1 == 0) {
                        Toast.makeText(context1, "Purchase No Record Found for update.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context1, "Purchase updated successfully.", Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }


    }

    @SuppressLint("DefaultLocale")
    protected void mpUpdateTout(String mp_Sale_Detail1, int stindex1) {

        try {

            String mpstr = "", filename = "", methodname = "", tablename = "";
            String[] mp_Sale_Dt, mp_Sale_Det;

            String sale_inv = "";
            int prodcount = 0;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:").replace("%", "PMSPER"));


            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {


                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");

                        String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");


                        mpstr = "Select * from transferout where invno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {
                            mpstr = "delete from transferout where invno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferout");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "transferout");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                        if (sale_inv == "") {
                            sale_inv = invno;
                        } else {
                            sale_inv = sale_inv + ":::" + invno;
                        }

                    }
                }


            } else {
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {


                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");


                    mpstr = "Select * from transferout where invno=?";
                    Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                    if(cs.getCount()>0) {
                        mpstr = "delete from transferout where invno=?";
                        db.execSQL(mpstr, new Object[]{invno});
                    }



                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferout");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "transferout");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }


                    if (sale_inv != "") {
                        sale_inv = sale_inv + ":::" + invno;
                    }
                } else {
                    return;
                }
            }

            filename = "transferout";
            methodname = "mpReturnTableDetailsFromAllOth";
            tablename = "transferout";

            int rtfilename = 0;
            stindex1 = stindex1 + 20;
            mpGetToutFromServer mpdatts = new mpGetToutFromServer(methodname, tablename, filename, stindex1, rtfilename);
            mpdatts.execute();
            db.close();
        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }


    @SuppressLint("DefaultLocale")
    protected void mpUpdateToutDetail(String mp_Sale_Detail1, int stindex1) {


        try {

            String mpstr = "", filename = "", methodname = "", tablename = "";
            String[] mp_Sale_Dt, mp_Sale_Det;

            String sale_inv = "", previnvno = "";
            int prodcount = 0, rtfilename = 0, stindex = stindex1;

            db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);

            String mp_Sale_Detail = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::").replace("_#_:#:", "_#_PMSNOPMS:#:")).replace("%", "PMSPER");

            if (mp_Sale_Detail.matches(".*\\b:#:\\b.*")) {


                mp_Sale_Detail = mp_Sale_Detail.replace("_#_PMSNOPMS:#:", "_#_:#:");


                sale_inv.matches(".*\\b:::\\b.*");


                mp_Sale_Dt = mp_Sale_Detail.split(":#:");

                for (int i = 0; i <= mp_Sale_Dt.length - 1; i++) {


                    if (mp_Sale_Dt[i].matches(".*\\b::\\b.*")) {

                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
                        mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");

                        mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);


                        mp_Sale_Det = mp_Sale_Dt[i].split("::");


                        String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");

                        if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {
                            mpstr = "Select * from transferoutdetail where invno=?";
                            Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                            if(cs.getCount()>0) {
                                mpstr = "delete from transferoutdetail where invno=?";
                                db.execSQL(mpstr, new Object[]{invno});
                            }
                            previnvno = invno;
                        }


                        try {
                            mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferoutdetail");

                            try {
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            } catch (Exception e) {

                                mpCheckAndAddFieldAll(mp_Sale_Det, "transferoutdetail");
                                db.execSQL(mpstr);
                                prodcount = prodcount + 1;
                            }


                        } catch (Exception e) {
                        }

                    }
                }

                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "transferout";
                rtfilename = 0;

                mpUpdateStockFromServerAfterPurchase mpdatts = new mpUpdateStockFromServerAfterPurchase(methodname, tablename, filename, stindex, rtfilename);
                mpdatts.execute();


            } else {

                methodname = "mpReturnTableDetailsFromAllOth";
                tablename = "stock";
                filename = "transferout";
                rtfilename = 0;
                if (mp_Sale_Detail.matches(".*\\b::\\b.*")) {


                    mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");

                    String invno = mp_Sale_Det[0].toUpperCase().replace("INVNO_#_", "");

                    if (!previnvno.toUpperCase().equals(invno.toUpperCase())) {

                        mpstr = "Select * from transferoutdetail where invno=?";
                        Cursor cs = db.rawQuery(mpstr, new String[]{invno});
                        if(cs.getCount()>0) {

                            mpstr = "delete from transferoutdetail where invno=?";
                            db.execSQL(mpstr, new Object[]{invno});
                        }

                    }


                    try {
                        mpstr = mpPrepareInsertQuery(mp_Sale_Det, "transferoutdetail");

                        try {
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        } catch (Exception e) {

                            mpCheckAndAddFieldAll(mp_Sale_Det, "transferoutdetail");
                            db.execSQL(mpstr);
                            prodcount = prodcount + 1;
                        }


                    } catch (Exception e) {
                    }

                    mpUpdateStockFromServerAfterTout mpdatts = new mpUpdateStockFromServerAfterTout(methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();

                } else {
                    mpUpdateStockFromServerAfterTout mpdatts = new mpUpdateStockFromServerAfterTout(methodname, tablename, filename, stindex, rtfilename);
                    mpdatts.execute();
                }


            }


        } catch (Exception e) {

            String p_details1 = e.toString();

            Toast.makeText(context1, p_details1, Toast.LENGTH_LONG).show();
        }

    }

}
