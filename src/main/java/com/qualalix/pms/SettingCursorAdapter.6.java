package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.widget.Toast;

import java.io.File;

public class SettingCursorAdapter extends SimpleCursorAdapter{

	Context context1;
	SQLiteDatabase db;
	String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "PMSDB" + File.separator;
	String DB_NAME1 = "pmsapp.db";
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateVoucher(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno;
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from voucher where mno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from voucher where mno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucher");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "voucher");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				mpstr = "Select * from voucher where mno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from voucher where mno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucher");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "voucher");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "voucher";
			filename = "voucher";
			stindex = stindex1+20;
			mpGetJournalFromServer task1 = new mpGetJournalFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
		}catch(Exception e){
			String p_details = e.toString();
			
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateVoucherDetail(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno = "";
			String prevmno = "";
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				if(invno.matches(".*\\b:::\\b.*")){
					
				}
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
							mpstr = "Select * from voucherdetail where mno=?";
							Cursor cs = db.rawQuery(mpstr, new String[]{invno});
							if(cs.getCount()>0){
								mpstr="delete from voucherdetail where mno=?";
								db.execSQL(mpstr, new Object[]{invno});
							}
							prevmno = invno;
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucherdetail");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "voucherdetail");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
					mpstr = "Select * from voucherdetail where mno=?";
					Cursor cs = db.rawQuery(mpstr, new String[]{invno});
					if(cs.getCount()>0){
						mpstr="delete from voucherdetail where mno=?";
						db.execSQL(mpstr, new Object[]{invno});
					}
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "voucherdetail");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "voucherdetail");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				if(stindex1==0){
					
					Toast tst = Toast.makeText(context1, "Voucher No Record Found for update.",1);
					tst.show();
				}else{
					Toast tst = Toast.makeText(context1, "Voucher updated successfully.",1);
					tst.show();
				}
			}
		}catch(Exception e){
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateFooter(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno;
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						mpstr = "Select * from footer where mno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from footer where mno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footer");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "footer");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				mpstr = "Select * from footer where mno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from footer where mno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footer");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "footer");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "footer";
			filename = "footer";
			stindex = stindex1+20;
			mpGetFooterFromServer task1 = new mpGetFooterFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
		}catch(Exception e){
			String p_details = e.toString();
			
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdateFooterDetail(String mp_Money_Detail1, int stindex1){
		try{
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			String invno = "";
			String prevmno = "";
			String mpstr;
			int prodcount = 0;
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Money_Detail1 = mp_Money_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Money_Detail1 = mp_Money_Detail1.replace("%", "PMSPER");
			mp_Money_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Money_Detail1);
			if(mp_Money_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Money_Detail1 = mp_Money_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				if(invno.matches(".*\\b:::\\b.*")){
					
				}
				String[] mp_Sale_Dt = mp_Money_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						String[] mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
						if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
							mpstr = "Select * from footerdetail where mno=?";
							Cursor cs = db.rawQuery(mpstr, new String[]{invno});
							if(cs.getCount()>0){
								mpstr="delete from footerdetail where mno=?";
								db.execSQL(mpstr, new Object[]{invno});
							}
							prevmno = invno;
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footerdetail");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "footerdetail");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
					}
				}
			}else if(mp_Money_Detail1.matches(".*\\b::\\b.*")){
				String[] mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Money_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("MNO_#_", "");
				if(!prevmno.toUpperCase().equals(invno.toUpperCase())){
					mpstr = "Select * from footerdetail where mno=?";
					Cursor cs = db.rawQuery(mpstr, new String[]{invno});
					if(cs.getCount()>0){
						mpstr="delete from footerdetail where mno=?";
						db.execSQL(mpstr, new Object[]{invno});
					}
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "footerdetail");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "footerdetail");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
			}else{
				if(stindex1==0){
					
					Toast tst = Toast.makeText(context1, "Footer No Record Found for update.",1);
					tst.show();
				}else{
					
					Toast tst = Toast.makeText(context1, "Footer updated successfully.",1);
					tst.show();
				}
			}
		}catch(Exception e){
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}
	
	@SuppressLint("DefaultLocale")
	protected void mpUpdatePurchase(String mp_Sale_Detail1, int stindex1){
		String[] mp_Sale_Det;
		
		try {
			String sale_inv = "";
			String invno = "";
			String mpstr;
			int prodcount = 0;
			
			db = context1.openOrCreateDatabase(DB_PATH1 + DB_NAME1, Context.MODE_PRIVATE, null);
			// mark empty values and '%' so the special-character replacement leaves them intact
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_::", "_#_PMSNOPMS::");
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_:#:", "_#_PMSNOPMS:#:");
			mp_Sale_Detail1 = mp_Sale_Detail1.replace("%", "PMSPER");
			mp_Sale_Detail1 = MpCheckString.mpReplaceSplCharacter(mp_Sale_Detail1);
			if(mp_Sale_Detail1.matches(".*\\b:#:\\b.*")){
				mp_Sale_Detail1 = mp_Sale_Detail1.replace("_#_PMSNOPMS:#:", "_#_:#:");
				String[] mp_Sale_Dt = mp_Sale_Detail1.split(":#:");
				for(int i=0; i<=mp_Sale_Dt.length-1; i++){
					if(mp_Sale_Dt[i].matches(".*\\b::\\b.*")){
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("_#_PMSNOPMS::", "_#_::");
						mp_Sale_Dt[i] = mp_Sale_Dt[i].replace("PMSPER", "%");
						mp_Sale_Dt[i] = MpCheckString.mpFillSplCharacter(mp_Sale_Dt[i]);
						mp_Sale_Det = mp_Sale_Dt[i].split("::");
						invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");
						mpstr = "Select * from purchase where sno=?";
						Cursor cs = db.rawQuery(mpstr, new String[]{invno});
						if(cs.getCount()>0){
							mpstr="delete from purchase where sno=?";
							db.execSQL(mpstr, new Object[]{invno});
						}
						try{
							mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchase");
							try{
								db.execSQL(mpstr);
								prodcount++;
							}catch(Exception ef){
								mpCheckAndAddFieldAll(mp_Sale_Det, "purchase");
								db.execSQL(mpstr);
								prodcount++;
							}
						}catch(Exception df){
							
						}
						if(sale_inv=="")
							sale_inv = invno;
						else
							sale_inv += ":::" + invno;
					}
				}
			}else if(mp_Sale_Detail1.matches(".*\\b::\\b.*")){
				mp_Sale_Det = MpCheckString.mpFillSplCharacter(mp_Sale_Detail1.replace("_#_PMSNOPMS::", "_#_::").replace("PMSPER", "%")).split("::");
				invno = mp_Sale_Det[0].toUpperCase().replace("SNO_#_", "");
				mpstr = "Select * from purchase where sno=?";
				Cursor cs = db.rawQuery(mpstr, new String[]{invno});
				if(cs.getCount()>0){
					mpstr="delete from purchase where sno=?";
					db.execSQL(mpstr, new Object[]{invno});
				}
				try{
					mpstr = mpPrepareInsertQuery(mp_Sale_Det, "purchase");
					try{
						db.execSQL(mpstr);
						prodcount++;
					}catch(Exception ef){
						mpCheckAndAddFieldAll(mp_Sale_Det, "purchase");
						db.execSQL(mpstr);
						prodcount++;
					}
				}catch(Exception df){
					
				}
				if(sale_inv=="")
					sale_inv = invno;
				else
					sale_inv += ":::" + invno;
			}else{
				return;
			}
			String methodname, tablename, filename;
			int stindex, rtfilename;
			
			rtfilename = 0;
			methodname = "mpReturnTableDetailsFromAllOth";
			tablename = "purchase";
			filename = "purchase";
			stindex = stindex1+20;
			mpGetPurchaseFromServer task1 = new mpGetPurchaseFromServer(methodname, tablename, filename, stindex, rtfilename);
			task1.execute();
			db.close();
		} catch (Exception e) {
			String p_details = e.toString();
			Toast tst = Toast.makeText(context1, p_details,1);
			tst.show();
		}
	}

}
