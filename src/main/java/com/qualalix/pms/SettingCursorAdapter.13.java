package com.qualalix.pms;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.widget.Toast;
import com.qualalix.pms.Webs.MpWeSCallForSale;

/*
 * Background tasks that fetch group, transfer and voucher records from the server
 * and pass the results to the update methods.
 */
public class SettingCursorAdapter extends SimpleCursorAdapter{
    String op_det="",op_det1="";
    Progressbar pg;
    Context context1;
    String mp_Group_Detai="";
    public  class mpGetTinFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetTinFromServer(){}

        mpGetTinFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetTinFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetTinFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetTinFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Sale_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail.equals("")){
                    if(!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        mpUpdateTin(mp_Sale_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "transferindetail";
                        String filename = "transferin";
                        mpGetTinDetailFromServer task = new mpGetTinDetailFromServer(methodname, tablename, filename, stindex, 0);
                        task.execute();
                    }else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetToutDetailFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetToutDetailFromServer(){}
        mpGetToutDetailFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetToutDetailFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail_="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail_=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);

            }
            catch (Exception e){
                mp_Sale_Detail_=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail_.equals("")){
                    if(!mp_Sale_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateToutDetail(mp_Sale_Detail_, stindex);
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetToutFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetToutFromServer(){}
        mpGetToutFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetToutFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetToutFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetToutFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Sale_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Sale_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Sale_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Sale_Detail.equals("")){
                    if(!mp_Sale_Detail.equals("SERVER NOT RESPONDING.")) {
                        pg.mpDismissDialog();
                        mpUpdateTout(mp_Sale_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "transferoutdetail";
                        String filename = "transferout";
                        mpGetToutDetailFromServer task = new mpGetToutDetailFromServer(methodname, tablename, filename, stindex, 0);
                        task.execute();
                    }else {
                        pg.mpDismissDialog();
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                pg.mpDismissDialog();
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

    public class mpGetVoucherDetailFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetVoucherDetailFromServer(){}
        mpGetVoucherDetailFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetVoucherDetailFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Money_Detail_="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Money_Detail_=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Money_Detail_=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Money_Detail_.equals("")){
                    if(!mp_Money_Detail_.equals("SERVER NOT RESPONDING")) {
                        mpUpdateVoucherDetail(mp_Money_Detail_, stindex);
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpGetVoucherFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        String filename="";
        int stindex=0;
        int rtfilename=0;
        mpGetVoucherFromServer(){}
        mpGetVoucherFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
            rtfilename=rt;
        }
        mpGetVoucherFromServer(String methodname1,String tablename1,String filename,int stindex1,int rt){
            methodname=methodname1;
            tablename=tablename1;
            this.filename=filename;
            stindex=stindex1;
            rtfilename=rt;
        }
        String mp_Money_Detail="";
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Money_Detail=com.mpReturnDetailsForXMLWithIndFlName(methodname,companylicno,tablename,filename,stindex,rtfilename);
            }
            catch (Exception e){
                mp_Money_Detail=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Money_Detail.equals("")){
                    if(!mp_Money_Detail.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateVoucher(mp_Money_Detail, stindex);
                        String methodname = "mpReturnTableDetailsFromAllOth";
                        String tablename = "voucherdetail";
                        String filename = "voucher";
                        mpGetVoucherDetailFromServer task = new mpGetVoucherDetailFromServer(methodname, tablename, filename, stindex, 0);

                        task.execute();
                    }else {
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpMoveFileAfterUpdate extends AsyncTask<String, Void, Void>{
        public String TAG="Qualalix";
        String tablename="";
        mpMoveFileAfterUpdate(String tablename1){
            tablename=tablename1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                op_det=com.mpReturnDetailsForSale("mpMoveFileToProcessAfterDownload",companylicno,tablename);
            }
            catch (Exception e){
                op_det=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpMoveFileAfterUpdateOpt extends AsyncTask<String, Void, Void>{
        public String TAG="Qualalix";
        String filename="";
        String fxfilename="";
        mpMoveFileAfterUpdateOpt(String filename,String fxfilename){
            this.filename=filename;
            this.fxfilename=fxfilename;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                op_det1=com.mpMoveFilesAfterDld("mpMoveFileToProcessAfterDlnd",companylicno,filename,fxfilename);
            }
            catch (Exception e){
                op_det1=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpUpdateGroupFromServer1 extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        int stindex=0;
        mpUpdateGroupFromServer1(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpUpdateGroupFromServer1(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Group_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);
            }
            catch (Exception e){
                mp_Group_Detai=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Group_Detai.equals("")){
                    if(mp_Group_Detai.equals("NO DATA")){
                        Toast.makeText(context1,"Group refreshed successfully.",Toast.LENGTH_SHORT).show();
                    }
                    else if(mp_Group_Detai.equals("SERVER NOT RESPONDING.")){
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                    else{
                        mpUpdateGroup(mp_Group_Detai, stindex);
                    }
                }
                else if (stindex>0){
                    Toast.makeText(context1,"Group refreshed successfully.",Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context1,"Group Already Updated.",Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }
    public class mpUpdateGroupFromServer extends AsyncTask<String, Void, Void> {
        public String TAG="Qualalix";
        String methodname="";
        String tablename="";
        int stindex=0;
        mpUpdateGroupFromServer(String methodname1,String tablename1){
            methodname=methodname1;
            tablename=tablename1;
        }
        mpUpdateGroupFromServer(String methodname1,String tablename1,int stindex1){
            methodname=methodname1;
            tablename=tablename1;
            stindex=stindex1;
        }
        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            try{
                SharedPreferences prefs = context1.getSharedPreferences("MyPrefs", Context.MODE_WORLD_READABLE);
                String companylicno=prefs.getString("companylicno", "");
                MpWeSCallForSale com=new MpWeSCallForSale();
                mp_Group_Detai=com.mpReturnDetailsForSaleOth(methodname,companylicno,tablename,stindex);

            }
            catch (Exception e){
                mp_Group_Detai=e.toString();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            try{
                if(!mp_Group_Detai.equals("")){
                    if(!mp_Group_Detai.equals("SERVER NOT RESPONDING.")) {
                        mpUpdateGroup(mp_Group_Detai, stindex);
                    }else {
                        Toast.makeText(context1,"SERVER NOT RESPONDING.",Toast.LENGTH_LONG).show();
                    }
                }
            }catch(Exception e){
                e.getMessage();
                Toast.makeText(context1,"1 "+e.toString(),Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            Log.i(TAG, "onPreExecute");
        }
        @Override
        protected void onProgressUpdate(Void... values) {
            Log.i(TAG, "onProgressUpdate");
        }
    }

}
