package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat", "WorldReadableFiles" })
public class MainActivity extends Activity implements View.OnClickListener,LocationListener {
	
	private static String DB_PATH1 = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + "PMSDB" + File.separator;

    private static String DB_NAME1 = "pmsapp.db";
	
	Button button1;
	EditText editUserName;
	EditText editPassword;	
	mpConnectionDetector cd;
    
    Button go;
    EditText lic;
    String currentDateandTime;
    TextView txtNoDataMessage;
    SQLiteDatabase db;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

	// Resets the order state, stores the data file name, wires the login views
	// and creates every table the app uses in the database on external storage.
	private void mpInitialiseMain(String datafile) {
		edit = pref.edit();	
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("orderin",false);
		edit.putBoolean("orderindetail",false);
		
		edit.remove("editmode");
		pref.getBoolean("orderin", false);
		
		edit.putString("order_no", currentDateandTime);
		edit.putBoolean("editmode", false);
		edit.commit();
	
		String datafilen=datafile;
    SharedPreferences prefdata = getSharedPreferences("MyPrefs", Activity.MODE_WORLD_READABLE);
    SharedPreferences.Editor editdata = prefdata.edit();
    editdata.putString("datafile",datafilen);                            
    editdata.commit();
    
    	DB_NAME1=datafilen;
    	SharedPreferences prefgetdata = getSharedPreferences("MyPrefs", Activity.MODE_WORLD_READABLE);
    	DB_NAME1 =prefgetdata.getString("datafile", "");
		
		editUserName = (EditText) findViewById(R.id.editText1);
		editUserName.setText("");
		editUserName.setText("demo");
		editUserName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editPassword = (EditText) findViewById(R.id.editText2);
		editPassword.setText("");
		editPassword.setText("demo");
		editPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
		button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(this);
		
		String dbpath = DB_PATH1 + DB_NAME1;
		db= openOrCreateDatabase(DB_PATH1 + DB_NAME1,MODE_PRIVATE, null);
		File f = new File(dbpath);
		if(!f.exists() || f.isDirectory()){
			try
			{
			f.createNewFile();
			}
			catch(Exception e) { }
		}
		
		try
		{
			db= openOrCreateDatabase(DB_PATH1 + DB_NAME1,MODE_PRIVATE, null);
			db.execSQL("CREATE TABLE IF NOT EXISTS operator(sno INTEGER,username VARCHAR,password VARCHAR,type VARCHAR,pcode INTEGER,active INTEGER,allowapplogin INTEGER);");
			db.execSQL("CREATE TABLE IF NOT EXISTS company(name VARCHAR,shortname VARCHAR,address1 VARCHAR,address2 VARCHAR,city VARCHAR,yearfrom TEXT,yearto TEXT,companylogin VARCHAR,companypassword VARCHAR,appallowed INTEGER);");		
			db.execSQL("CREATE TABLE IF NOT EXISTS stock(pno1 INTEGER, batchno\tTEXT, quantity INTEGER,\tsalerate REAL, mrp REAL,\texpdate\tTEXT, entdate\tTEXT, purchaserate REAL, traderate REAL, scheme\tTEXT, discount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS party(pcode INTEGER, pname VARCHAR, address1 VARCHAR, address2 VARCHAR, city VARCHAR, state VARCHAR, phone VARCHAR, pin VARCHAR, accounttype INTEGER,newcreated INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS product(pno1 INTEGER,pno VARCHAR,pname VARCHAR,mrp REAL,salerate REAL,groupname VARCHAR,company VARCHAR);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderin(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross\tREAL,\tsalespersonno INTEGER DEFAULT 0);");
			db.execSQL("CREATE TABLE IF NOT EXISTS orderindetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);");
			db.execSQL("CREATE TABLE IF NOT EXISTS groupdetail(gno INTEGER,groupno INTEGER,groupname TEXT);");						
			db.execSQL("CREATE TABLE IF NOT EXISTS district(districtno INTEGER,districtname VARCHAR,creationdate TEXT,areano INTEGER);");			
			db.execSQL("CREATE TABLE IF NOT EXISTS [GROUP](gno INTEGER,groupno INTEGER,groupname TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS [appupdatedetails](sno INTEGER,appupdatestatus INTEGER,updatedate TEXT);");
			db.execSQL("CREATE TABLE IF NOT EXISTS [sale](invno text,invdate text,lrno text,transport text,nofcases text,pcode text,amount text,saletax text,saletaxper text,tot text,totper text,gross text,cashdiscount text,cashdiscountper text,noitem text,paid text,total text,taxes text,extratot text,extratotper text,lrdate text,msrno text,freight text,remarks text,taxno text,totaltax text,duedate text,invoicetype text,prodwisetax text,prodwisediscount text,address1 text,address2 text,adjustment text,orderno text,postinginaccount text,postinginreport text,padjustment text,roundedoff text,numbered text,cashdiscounton text,camount text,cprodtax text,cproddiscount text,croundedoff text,cgross text,cnoofitem text,masterdis text,mastertax text,type text,lrdispatch text,salespersonno text,intactcase text,autoinc text,otheradj text,bookno text,excisevalue text,printcopy text,cotheradj text,cmrprpl text,csrpostinginaccount text,billingon text,seriesname text,csno text,refundamt text);");
			db.execSQL("CREATE TABLE IF NOT EXISTS 'saledetail'(invno      text ,pno1      text ,pno2      text ,quantity      text ,amount      text ,freequantity      text ,tax      text ,discount      text ,discountper      text ,rate      text ,scheme      text ,orgrate      text ,batchno      text ,mrp      text ,orderno      text ,repqty      text ,taxper      text ,batchtoprint      text ,packing   text,orderqty      text ,plantaxdis      text ,discount1      text ,discount2 text,discount3      text ,cashdis      text ,type      text ,recpos      text ,discountrs      text ,discount4      text ,discount5      text ,godownname   text,netrate      text ,netamount   text ,flatrate   text ,packno  text ,disqty  text,excise      text ,disfornet      text ,excisevalue   text ,rscalamt  text ,rscalamtdis text ,productpos text ,lessby text ,orgmrp text ,disrate  text ,salespersonno      text ,lessperexcise  text);");
			
			 try {
		        	String strString = "create TABLE IF NOT EXISTS 'money'(mno   text,mdate   text,mop   text,narration   text,noofitem   text,seriesname   text,csno   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
		        try {
		        	String strString = "create TABLE IF NOT EXISTS 'moneydetail'(mno    text,mdate    text,acctype    text,pcode    text,dramount    text,cramount    text,voucher    text,mno2    text,paid    text,padjustment    text,type   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
		        try {
		        	String strString = "create TABLE IF NOT EXISTS 'purchase'(sno    text,invno    text,invdate    text,challanno    text,noofcases    text,noitem    text,total    text,cashdiscountamount    text,cashdiscountper    text,cashdiscount    text,totper    text,tot    text,gross    text,paid    text,frieght    text,pcode    text,remarks   text)";
		      	    db.execSQL(strString);
		            }
		        catch (Exception ex)
		        {
		        }
		        
			    try {
		        	String strString = "create TABLE IF NOT EXISTS 'purchasedetail'(sno   text,pno1   text,qtybilled   text,qtyfree   text,discountamount   text,discountper   text,total   text,netrate   text,purchaserate   text,mrp   text,salerate   text,batchno   text,tax   text,taxper   text,qtyrepl   text,instrate   text,scheme   text,netamount   text,godownname   text,excise   text,schdis   text,batchtoprint   text,orgmrp   text)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
			    try {
		        	String strString = "create TABLE IF NOT EXISTS 'NOTICE'(sno nvarchar,sendername nvarchar ,dttime nvarchar,msg nvarchar)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "CREATE TABLE IF NOT EXISTS [Parameter2]([FieldName1] [nvarchar](20) NOT NULL,[FieldValue1] nvarchar NOT NULL DEFAULT ((0)),[FieldValue2] [nvarchar](100) NULL,[FieldUsedName] [nvarchar](50) NULL,[description] [nvarchar](200) NULL,[FiledValue2] [nvarchar](100) NULL,[FiledUsedName] [nvarchar](50) NULL,[FIELDVALUE3] [nvarchar](300) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "CREATE TABLE IF NOT EXISTS  [credit]([creditno] [nvarchar](20) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[creditdate] [datetime] NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[lessdiscount] [nvarchar] NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[totaltaxper] nvarchar NULL DEFAULT ((0)),[lessdiscountper] [nvarchar] NULL DEFAULT ((0)),[prodtaxper] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[paid] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[refno] [nvarchar](255) NULL,[roundedoff] [nvarchar] NULL DEFAULT ((0)),[nofcases] [nvarchar] NULL DEFAULT ((0)),[lrno] [nvarchar](15) NULL,[lrdate] [datetime] NULL,[transport] [nvarchar](30) NULL,[privatemark] [nvarchar](30) NULL,[numberd] nvarchar NULL DEFAULT ((0)),[claimdate] [datetime] NULL,[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[cashdiscountper] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamt] [nvarchar] NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[freight] [nvarchar] NULL DEFAULT ((0)),[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[salespersonno] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](20) NULL,[CSNO] nvarchar NULL DEFAULT ((0)),[remarks2] [nvarchar](255) NULL,[SBillNo] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[padjustment] [nvarchar] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [creditdetail]([creditno] [nvarchar](20) NULL,[quantity] [nvarchar] NULL DEFAULT ((0)),[status] [nvarchar](1) NULL,[amount] [nvarchar] NULL DEFAULT ((0)),[taxamount] [nvarchar] NULL DEFAULT ((0)),[rate1] [nvarchar] NULL DEFAULT ((0)),[rate2] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[pno1] nvarchar NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),\t[taxtype] [nvarchar](20) NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[quantityfree] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Excise] [nvarchar] NULL DEFAULT ((0)),[OrgRate] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[RetInvno] [nvarchar](35) NULL,[RetInvDate] [datetime] NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),\t[salespersonno] nvarchar NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [debit]([creditno] [nvarchar](20) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[creditdate] [datetime] NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[lessdiscount] [nvarchar] NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[totaltaxper] nvarchar NULL DEFAULT ((0)),[lessdiscountper] [nvarchar] NULL DEFAULT ((0)), [prodtaxper] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[paid] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[refno] [ntext] NULL,[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[fromdate] [datetime] NULL,[todate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[OtherAdj] [nvarchar] NULL DEFAULT ((0)),[billingon] [nvarchar](20) NULL, \t[mastertax] [nvarchar](20) NULL,[PrintCopy] nvarchar NULL DEFAULT ((0)),[SBillNo] nvarchar NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[privatemark] [nvarchar](50) NULL,[freight] [nvarchar] NULL DEFAULT ((0)),[nofcases] [nvarchar] NULL DEFAULT ((0)),[lrno] [nvarchar](50) NULL,[lrdate] [datetime] NULL,[transport] [nvarchar](50) NULL,[claimdate] [datetime] NULL,[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscountamt] [nvarchar] NULL DEFAULT ((0)),[Type] [nvarchar](10) NULL,[padjustment] [nvarchar] NULL DEFAULT ((0)),[SeriesName] [nvarchar](20) NULL,[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [debitdetail]([creditno] [nvarchar](20) NULL,[quantity] [nvarchar] NULL DEFAULT ((0)),[status] [nvarchar](1) NULL,[amount] [nvarchar] NULL DEFAULT ((0)),[taxamount] [nvarchar] NULL DEFAULT ((0)),[rate1] [nvarchar] NULL DEFAULT ((0)),[rate2] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[pno1] nvarchar NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[taxtype] [nvarchar](20) NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[quantityfree] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[RetInvno] [nvarchar](35) NULL,[RetInvDate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Excise] [nvarchar] NULL DEFAULT ((0)),[OrgRate] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),\t[type] [nvarchar](10) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [journal]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[PrintCopy] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](10) NULL,[SBillNo] [bigint] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[SalesPersonNo] nvarchar NULL,[FromWhere] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [journaldetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [Mjournal]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),\t[type] [nvarchar](20) NULL,[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[Remarks1] [nvarchar](80) NULL,[Remarks2] [nvarchar](80) NULL,[Remarks3] [nvarchar](80) NULL,[Remarks4] [nvarchar](80) NULL,[Remarks5] [nvarchar](80) NULL,[Remarks6] [nvarchar](80) NULL,[Remarks7] [nvarchar](80) NULL,[Remarks8] [nvarchar](80) NULL,[Remarks9] [nvarchar](80) NULL,\t[Remarks10] [nvarchar](80) NULL,[FromWhere] nvarchar NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[SBillno] [bigint] NULL DEFAULT ((0)),[SeriesName] [nvarchar](50) NULL,[Csno] nvarchar NULL DEFAULT ((0)),[SalesPersonNo] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [Mjournaldetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](20) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[SBillNo] [bigint] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
				
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [purchase]([sno] [nvarchar](20) NOT NULL,[invno] [nvarchar](35) NULL,[invdate] [datetime] NULL,[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[noitem] nvarchar NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamount] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [real] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),[saletax] [real] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[tot] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),\t[paid] [nvarchar] NULL DEFAULT ((0)),[transport] [nvarchar](30) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[lrno] [nvarchar](20) NULL,[lrdate] [datetime] NULL,[noofcases] [nvarchar] NULL DEFAULT ((0)),[beforefrieght] [nvarchar] NULL DEFAULT ((0)),\t[rdpermitno] [nvarchar](30) NULL,[sdate] [datetime] NULL,[taxno] nvarchar NULL DEFAULT ((0)),[message] nvarchar NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[proddis] [nvarchar] NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[invamt] [nvarchar] NULL DEFAULT ((0)),[invamtother] [nvarchar] NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[otheradj] [nvarchar] NULL DEFAULT ((0)),[ExciseAmt] [nvarchar] NULL DEFAULT ((0)),\t[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[InvoiceType] nvarchar NULL DEFAULT ((0)),[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[PPlan] [nvarchar](20) NULL,[SbillNo] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[KotAmt] [nvarchar] NULL DEFAULT ((0)),[PurType] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[orderno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,\t[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [purchasedetail]([sno] [nvarchar](20) NOT NULL,[pno] nvarchar NULL DEFAULT ((0)),[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[qtybilled] [nvarchar] NULL DEFAULT ((0)),[qtyfree] [nvarchar] NULL DEFAULT ((0)),[discountamount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),\t[netrate] [nvarchar] NULL DEFAULT ((0)),[purchaserate] [nvarchar] NULL DEFAULT ((0)),[salerate] [nvarchar] NULL DEFAULT ((0)),[mrp] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[TAX] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),[instrate] [nvarchar] NULL DEFAULT ((0)),[msrrate] [nvarchar] NULL DEFAULT ((0)),\t[scheme] [nvarchar](15) NULL,[mfgdate] [datetime] NULL,[expdate] [datetime] NULL,[traderate] [nvarchar] NULL DEFAULT ((0)),[packing] [nvarchar](15) NULL,[leakage] [nvarchar] NULL DEFAULT ((0)),[short] [nvarchar] NULL DEFAULT ((0)),[quantityactual] [nvarchar] NULL DEFAULT ((0)),[actualrate] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[netamount] [nvarchar] NULL DEFAULT ((0)),\t[godownname] [nvarchar](10) NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[CstSuffered] [nvarchar] NULL DEFAULT ((0)),[ExciseCstAmt] [nvarchar] NULL DEFAULT ((0)),[FalseScheme] [nvarchar](15) NULL,[SchDis] [nvarchar] NULL DEFAULT ((0)),[MfgBy] [nvarchar](50) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[PRateWExcise] [nvarchar] NULL DEFAULT ((0)),[FExcise] [nvarchar] NULL DEFAULT ((0)),\t[NewMrp] [nvarchar] NULL DEFAULT ((0)),[NewSaleRate] [nvarchar] NULL DEFAULT ((0)),[SBillNo] nvarchar NULL DEFAULT ((0)),[BatchToPrint] [nvarchar](35) NULL,[KotMaster] [nvarchar] NULL DEFAULT ((0)),[Kot] [real] NULL DEFAULT ((0)),[KotAmount] [nvarchar] NULL DEFAULT ((0)),[OtherCharge] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),\t[Csno] nvarchar NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[orgrate] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[LessPerExcise] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[PackNo] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferin]([sno] [nvarchar](20) NOT NULL,[invno] [nvarchar](35) NULL,[invdate] [datetime] NULL,[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[noitem] nvarchar NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[cashdiscountamount] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscountper] [real] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),[saletax] [real] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[tot] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[transport] [nvarchar](30) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](100) NULL,[lrno] [nvarchar](20) NULL,[lrdate] [datetime] NULL,[noofcases] [nvarchar] NULL DEFAULT ((0)),[beforefrieght] [nvarchar] NULL DEFAULT ((0)),[rdpermitno] [nvarchar](30) NULL,[sdate] [datetime] NULL,[taxno] nvarchar NULL DEFAULT ((0)),\t[message] nvarchar NULL DEFAULT ((0)),[prodtax] [nvarchar] NULL DEFAULT ((0)),[proddis] [nvarchar] NULL DEFAULT ((0)),[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)),[invamt] [nvarchar] NULL DEFAULT ((0)),[invamtother] [nvarchar] NULL DEFAULT ((0)),\t[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[otheradj] [nvarchar] NULL DEFAULT ((0)),[ExciseAmt] [nvarchar] NULL DEFAULT ((0)),[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[InvoiceType] nvarchar NULL DEFAULT ((0)),[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),\t[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[PPlan] [nvarchar](20) NULL,[SbillNo] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[KotAmt] [nvarchar] NULL DEFAULT ((0)),[PurType] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),\t[orderno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,[salespersonno] nvarchar NULL,[remarks2] [nvarchar](255) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
				
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferindetail]([sno] [nvarchar](20) NOT NULL,[pno] nvarchar NULL DEFAULT ((0)),[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[qtybilled] [nvarchar] NULL DEFAULT ((0)),[qtyfree] [nvarchar] NULL DEFAULT ((0)),\t[discountamount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[netrate] [nvarchar] NULL DEFAULT ((0)), [purchaserate] [nvarchar] NULL DEFAULT ((0)),[salerate] [nvarchar] NULL DEFAULT ((0)),[mrp] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[TAX] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[qtyrepl] [nvarchar] NULL DEFAULT ((0)),[instrate] [nvarchar] NULL DEFAULT ((0)),[msrrate] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,[mfgdate] [datetime] NULL,[expdate] [datetime] NULL,[traderate] [nvarchar] NULL DEFAULT ((0)),[packing] [nvarchar](15) NULL,[leakage] [nvarchar] NULL DEFAULT ((0)),[short] [nvarchar] NULL DEFAULT ((0)),[quantityactual] [nvarchar] NULL DEFAULT ((0)),[actualrate] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[netamount] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[CstSuffered] [nvarchar] NULL DEFAULT ((0)),\t[ExciseCstAmt] [nvarchar] NULL DEFAULT ((0)),[FalseScheme] [nvarchar](15) NULL,[SchDis] [nvarchar] NULL DEFAULT ((0)),[MfgBy] [nvarchar](50) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[PRateWExcise] [nvarchar] NULL DEFAULT ((0)),[FExcise] [nvarchar] NULL DEFAULT ((0)),[NewMrp] [nvarchar] NULL DEFAULT ((0)),[NewSaleRate] [nvarchar] NULL DEFAULT ((0)),\t[SBillNo] nvarchar NULL DEFAULT ((0)),[BatchToPrint] [nvarchar](35) NULL,\t[KotMaster] [nvarchar] NULL DEFAULT ((0)),[Kot] [real] NULL DEFAULT ((0)),[KotAmount] [nvarchar] NULL DEFAULT ((0)),[OtherCharge] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[Csno] nvarchar NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[orgrate] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[LessPerExcise] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[PackNo] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferout]([invno] [nvarchar](20) NULL,[invdate] [datetime] NULL,[lrno] [nvarchar](15) NULL,[orderdate] [datetime] NULL,[transport] [nvarchar](30) NULL,[nofcases] [nvarchar] NULL DEFAULT ((0)),[challanno] [nvarchar](15) NULL,[challandate] [datetime] NULL,[pcode] nvarchar NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[saletax] [nvarchar] NULL DEFAULT ((0)),[saletaxper] [real] NULL DEFAULT ((0)),\t[tot] [nvarchar] NULL DEFAULT ((0)),[totper] [real] NULL DEFAULT ((0)),[gross] [nvarchar] NULL DEFAULT ((0)),[cashdiscount] [nvarchar] NULL DEFAULT ((0)),[cashdiscountper] [real] NULL DEFAULT ((0)),[noitem] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[total] [nvarchar] NULL DEFAULT ((0)),[taxes] nvarchar NULL DEFAULT ((0)),[extratot] [nvarchar] NULL DEFAULT ((0)),[extratotper] [real] NULL DEFAULT ((0)),[lrdate] [datetime] NULL,[msrno] nvarchar NULL DEFAULT ((0)),[frieght] [nvarchar] NULL DEFAULT ((0)),[remarks] [nvarchar](80) NULL,[taxno] nvarchar NULL DEFAULT ((0)),[totaltax] [nvarchar] NULL DEFAULT ((0)),[duedate] [datetime] NULL,[invoicetype] nvarchar NULL DEFAULT ((0)),[bank] [nvarchar](30) NULL,[prodwisetax] [nvarchar] NULL DEFAULT ((0)),[prodwisediscount] [nvarchar] NULL DEFAULT ((0)),[address1] [nvarchar](50) NULL,[address2] [nvarchar](50) NULL,[rdpermit] [nvarchar](30) NULL,[adjustment] [nvarchar] NULL DEFAULT ((0)),[orderno] [nvarchar](15) NULL,[postinginaccount] nvarchar NOT NULL DEFAULT ((0)),[postinginreport] nvarchar NOT NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[roundedoff] [nvarchar] NULL DEFAULT ((0)),[privatemark] [nvarchar](30) NULL,[numberd] nvarchar NULL DEFAULT ((0)),[cashdiscounton] [nvarchar] NULL DEFAULT ((0)),\t[camount] [nvarchar] NULL DEFAULT ((0)),[cprodtax] [nvarchar] NULL DEFAULT ((0)),[cproddiscount] [nvarchar] NULL DEFAULT ((0)),[croundedoff] [nvarchar] NULL DEFAULT ((0)),[cgross] [nvarchar] NULL DEFAULT ((0)),[cnoofitem] nvarchar NULL DEFAULT ((0)),[masterdis] [nvarchar] NULL DEFAULT ((0)),[mastertax] [nvarchar](20) NULL,[type] [nvarchar](10) NULL,[packno] [nvarchar](20) NULL,[lrdispatch] nvarchar NOT NULL DEFAULT ((0)),[couriername] [nvarchar](40) NULL,[consgno] [nvarchar](20) NULL,[consgdate] [datetime] NULL,[salesperson] [nvarchar](30) NULL,[salespersonno] nvarchar NULL DEFAULT ((0)),[Intactcase] [nvarchar] NULL DEFAULT ((0)),[NonIntactcase] [nvarchar] NULL DEFAULT ((0)),[IntimationDate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[OtherAdj] [nvarchar] NULL DEFAULT ((0)),[SOrderBy] [nvarchar](50) NULL,[Remarks2] [nvarchar](80) NULL,\t[InvTime] [datetime] NULL,[RmDate] [datetime] NULL,[RmTime] [datetime] NULL,[BookNo] [nvarchar](20) NULL,[ExciseValue] [nvarchar] NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[COtherAdj] [nvarchar] NULL DEFAULT ((0)),[CMrpRpl] nvarchar NULL DEFAULT ((0)),[CSrPostinginAccount] nvarchar NOT NULL DEFAULT ((0)),[billingon] [nvarchar](20) NULL,[SBillNo] nvarchar NULL DEFAULT ((0)),[SeriesName] [nvarchar](10) NULL,\t[CSNo] nvarchar NULL DEFAULT ((0)),[ASNO] nvarchar NULL DEFAULT ((0)),[mobileno] [nvarchar](25) NULL,[dosetype] nvarchar NULL DEFAULT ((0)),[croudedoff] [nvarchar] NULL,[quotationno] [nvarchar](20) NULL,[TEMPLATENAME] [nvarchar](100) NULL,[phone1] [nvarchar](20) NULL,[RefundAmt] [nvarchar] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [transferoutdetail]([invno] [nvarchar](20) NULL,[pno1] nvarchar NULL DEFAULT ((0)),[pno2] nvarchar NULL DEFAULT ((0)),[quantity] [nvarchar] NULL DEFAULT ((0)),[amount] [nvarchar] NULL DEFAULT ((0)),[freequantity] [nvarchar] NULL DEFAULT ((0)),[tax] [nvarchar] NULL DEFAULT ((0)),[discount] [nvarchar] NULL DEFAULT ((0)),[discountper] [nvarchar] NULL DEFAULT ((0)),[rate] [nvarchar] NULL DEFAULT ((0)),[scheme] [nvarchar](15) NULL,\t[orgrate] [nvarchar] NULL DEFAULT ((0)),[batchno] [nvarchar](20) NULL,[expdate] [datetime] NULL,[mrp] [nvarchar] NULL DEFAULT ((0)),[orderno] nvarchar NULL DEFAULT ((0)),[repqty] [nvarchar] NULL DEFAULT ((0)),[taxper] [nvarchar](20) NULL,[batchtoprint] [nvarchar](35) NULL,[packing] [nvarchar](15) NULL,[orderqty] [nvarchar] NULL DEFAULT ((0)),[plantaxdis] [nvarchar] NULL DEFAULT ((0)),[discount1] [nvarchar] NULL DEFAULT ((0)),[discount2] [nvarchar] NULL DEFAULT ((0)),[discount3] [nvarchar] NULL DEFAULT ((0)),[cashdis] nvarchar NOT NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[RecPos] nvarchar NOT NULL DEFAULT ((0)),[discountrs] [nvarchar] NULL DEFAULT ((0)),[discount4] [nvarchar] NULL DEFAULT ((0)),[discount5] [nvarchar] NULL DEFAULT ((0)),[godownname] [nvarchar](10) NULL,[NetRate] [nvarchar] NULL DEFAULT ((0)),[NetAmount] [nvarchar] NULL DEFAULT ((0)),\t[flatrate] [nvarchar] NULL DEFAULT ((0)),[PackNo] [nvarchar](20) NULL,[DisQty] [nvarchar] NULL DEFAULT ((0)),[ProductPrintName] [ntext] NULL,[Excise] [nvarchar] NULL DEFAULT ((0)),[DisForNet] [nvarchar] NULL DEFAULT ((0)),[EPName] [nvarchar](20) NULL,[ExciseValue] [nvarchar] NULL DEFAULT ((0)),[ExpToPrint] [datetime] NULL,[RsCalAmt] [nvarchar] NULL DEFAULT ((0)),[RsCalAmtDis] [nvarchar] NULL DEFAULT ((0)),[ProductPos] nvarchar NULL DEFAULT ((0)),\t[Lessby] [nvarchar] NULL DEFAULT ((0)),[OrgMrp] [nvarchar] NULL DEFAULT ((0)),[DisRate] [nvarchar] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[packproductpos] nvarchar NULL DEFAULT ((0)),[FlateRate] [nvarchar] NULL,[ProdDetail] [nvarchar](255) NULL,[schemeparentprodpos] [nvarchar](3) NULL,[SalesPersonNo] nvarchar NULL,[LessPerExcise] [nvarchar] NULL,[batchtoprint2] [nvarchar](35) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "CREATE TABLE IF NOT EXISTS   [VchCrtypedetail]([sno] nvarchar NULL,[Account] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VchDrtypedetail]([sno] nvarchar NULL DEFAULT ((0)),[Account] nvarchar NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [vchtype]([sno] nvarchar NULL DEFAULT ((0)),[type] nvarchar NULL DEFAULT ((0)),[prefix] [nvarchar](20) NULL,[startno] [nvarchar](15) NULL,[VchName] [nvarchar](20) NULL,[Entype] nvarchar NULL DEFAULT ((0)),\t[Shortcut] [nvarchar](50) NULL,[AskMop] nvarchar NOT NULL DEFAULT ((0)),[CSNO] nvarchar NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [voucher]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[mop] [nvarchar](1) NULL,[mopdate] [datetime] NULL,[mopno] [nvarchar](20) NULL,[moppay] [nvarchar](30) NULL,\t[mopbank] [nvarchar](30) NULL,[narration] [nvarchar](100) NULL,[noofitem] nvarchar NULL DEFAULT ((0)),[vouchertype] [nvarchar](1) NULL,[voucherno] nvarchar NULL DEFAULT ((0)),[numberd] nvarchar NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[headqtradj] nvarchar NOT NULL DEFAULT ((0)),[cleardate] [datetime] NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),\t[FromWhere] nvarchar NULL DEFAULT ((0)),[PrintCopy] nvarchar NULL DEFAULT ((0)),[Seriesname] [nvarchar](10) NULL,[SBillNo] [bigint] NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),\t[SalesPersonNo] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [voucherdetail]([mno] [nvarchar](20) NULL,[mdate] [datetime] NULL,[acctype] [nvarchar](2) NULL,[pcode] nvarchar NULL DEFAULT ((0)),[dramount] [nvarchar] NULL DEFAULT ((0)),[cramount] [nvarchar] NULL DEFAULT ((0)),[voucher] [nvarchar](1) NULL,[mno2] nvarchar NULL DEFAULT ((0)),[paid] [nvarchar] NULL DEFAULT ((0)),[padjustment] [nvarchar] NULL DEFAULT ((0)),[type] [nvarchar](10) NULL,[AutoInc] nvarchar NOT NULL DEFAULT ((0)),[CSno] nvarchar NULL DEFAULT ((0)),[adjustment] [nvarchar] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VoucherHeadAdj]([mno] [nvarchar](20) NULL,[districtno] nvarchar NULL DEFAULT ((0)),[headper] [real] NULL DEFAULT ((0)))";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [PartyDetailRate]([Pcode] nvarchar NULL,[product] nvarchar NULL,[rate] [nvarchar] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [PartyDetailTax]([Pcode] nvarchar NULL,[product] nvarchar NULL,[tax] [nvarchar](50) NULL,[GroupName] [nvarchar](20) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [tax]([taxno] nvarchar NULL,[taxname] [nvarchar](20) NULL,[taxper] [nvarchar] NULL,[dateofjoin] [datetime] NULL) ";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [TaxNameMapping]([PartnerCode] nvarchar NULL,[PartnerTAX] [nvarchar](50) NULL,[TaxName] [nvarchar](50) NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxplan]([taxname] [nvarchar](20) NULL,[applicablefor] nvarchar NULL DEFAULT ((0)),[account] nvarchar NULL DEFAULT ((0)),[percent] [nvarchar] NULL DEFAULT ((0)),[taxsur] nvarchar NULL DEFAULT ((0)),[afterbefore] nvarchar NULL DEFAULT ((0)),[orderby] nvarchar NULL DEFAULT ((0)),[printname] [nvarchar](10) NULL,[taxplanaccount] nvarchar NULL DEFAULT ((0)),[reimbursable] nvarchar NULL DEFAULT ((0)),[TaxOnRate] nvarchar NULL DEFAULT ((0)),[TaxOnFree] nvarchar NOT NULL DEFAULT ((0)),[CalculateOn] nvarchar NULL DEFAULT ((0)),[InclusiveInMrp] nvarchar NOT NULL DEFAULT ((0)),[InclusiveInSaleRate] nvarchar NOT NULL DEFAULT ((0)),[LessPerOnAmt] [real] NULL DEFAULT ((0)),[MrpExcisePer] [real] NULL DEFAULT ((0)),[exciseonmrp] nvarchar NULL DEFAULT ((0)),[Sno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxpurchasedetail]([taxno] nvarchar NULL,[taxper] [nvarchar] NULL,[taxamount] [nvarchar] NULL,[sno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [taxsaledetail]([taxno] nvarchar NULL,[taxper] [nvarchar] NULL,[taxamount] [nvarchar] NULL,[invno] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [TaxStructure]([ApplicableFor] [nvarchar](50) NULL,[Tax1Caption] [nvarchar](50) NULL,[Tax1Name] [nvarchar](255) NULL,[Tax1Pcode] [nvarchar](255) NULL,[Tax1Per] [nvarchar](255) NULL,[Tax2Caption] [nvarchar](50) NULL,[Tax2Name] [nvarchar](255) NULL,[Tax2Pcode] [nvarchar](255) NULL,[Tax2Per] [nvarchar](255) NULL,[Tax3Caption] [nvarchar](50) NULL,[Tax3Name] [nvarchar](255) NULL,[Tax3Pcode] [nvarchar](255) NULL,[Tax3Per] [nvarchar](255) NULL,[Tax4Caption] [nvarchar](50) NULL,[Tax4Name] [nvarchar](255) NULL,[Tax4Pcode] [nvarchar](255) NULL,[Tax4Per] [nvarchar](255) NULL,[Tax5Caption] [nvarchar](50) NULL,[Tax5Name] [nvarchar](255) NULL,[Tax5Pcode] [nvarchar](255) NULL,[Tax5Per] [nvarchar](255) NULL,[Tax6Caption] [nvarchar](50) NULL,[Tax6Name] [nvarchar](255) NULL,[Tax6Pcode] [nvarchar](255) NULL,[Tax6Per] [nvarchar](255) NULL,[Tax7Caption] [nvarchar](50) NULL,[Tax7Name] [nvarchar](255) NULL,[Tax7Pcode] [nvarchar](255) NULL,[Tax7Per] [nvarchar](255) NULL,[Tax8Caption] [nvarchar](50) NULL,[Tax8Name] [nvarchar](255) NULL,[Tax8Pcode] [nvarchar](255) NULL,[Tax8Per] [nvarchar](255) NULL,[Tax9Caption] [nvarchar](50) NULL,[Tax9Name] [nvarchar](255) NULL,[Tax9Pcode] [nvarchar](255) NULL,[Tax9Per] [nvarchar](255) NULL,[Tax10Caption] [nvarchar](50) NULL,[Tax10Name] [nvarchar](255) NULL,[Tax10Pcode] [nvarchar](255) NULL,[Tax10Per] [nvarchar](255) NULL,[Tax11Caption] [nvarchar](50) NULL,[Tax11Name] [nvarchar](255) NULL,[Tax11Pcode] [nvarchar](255) NULL,[Tax11Per] [nvarchar](255) NULL,[Tax12Caption] [nvarchar](50) NULL,[Tax12Name] [nvarchar](255) NULL,[Tax12Pcode] [nvarchar](255) NULL,[Tax12Per] [nvarchar](255) NULL,[Tax13Caption] [nvarchar](50) NULL,[Tax13Name] [nvarchar](255) NULL,[Tax13Pcode] [nvarchar](255) NULL,[Tax13Per] [nvarchar](255) NULL,[Tax14Caption] [nvarchar](50) NULL,[Tax14Name] [nvarchar](255) NULL,[Tax14Pcode] [nvarchar](255) NULL,[Tax14Per] [nvarchar](255) NULL,[Tax15Caption] [nvarchar](50) NULL,[Tax15Name] [nvarchar](255) NULL,[Tax15Pcode] [nvarchar](255) NULL,[Tax15Per] [nvarchar](255) NULL,[Tax16Caption] [nvarchar](50) NULL,[Tax16Name] [nvarchar](255) NULL,[Tax16Pcode] [nvarchar](255) NULL,[Tax16Per] [nvarchar](255) NULL,[Tax17Caption] [nvarchar](50) NULL,[Tax17Name] [nvarchar](255) NULL,[Tax17Pcode] [nvarchar](255) NULL,[Tax17Per] [nvarchar](255) NULL,[Tax18Caption] [nvarchar](50) NULL,[Tax18Name] [nvarchar](255) NULL,[Tax18Pcode] [nvarchar](255) NULL,[Tax18Per] [nvarchar](255) NULL,[Tax19Caption] [nvarchar](50) NULL,[Tax19Name] [nvarchar](255) NULL,[Tax19Pcode] [nvarchar](255) NULL,[Tax19Per] [nvarchar](255) NULL,[Tax20Caption] [nvarchar](50) NULL,[Tax20Name] [nvarchar](255) NULL,[Tax20Pcode] [nvarchar](255) NULL,[Tax20Per] [nvarchar](255) NULL,[Tax21Caption] [nvarchar](50) NULL,[Tax21Name] [nvarchar](255) NULL,[Tax21Pcode] [nvarchar](255) NULL,[Tax21Per] [nvarchar](255) NULL,[Tax22Caption] [nvarchar](50) NULL,[Tax22Name] [nvarchar](255) NULL,[Tax22Pcode] [nvarchar](255) NULL,[Tax22Per] [nvarchar](255) NULL,[Tax23Caption] [nvarchar](50) NULL,[Tax23Name] [nvarchar](255) NULL,[Tax23Pcode] [nvarchar](255) NULL,[Tax23Per] [nvarchar](255) NULL,[Tax24Caption] [nvarchar](50) NULL,[Tax24Name] [nvarchar](255) NULL,[Tax24Pcode] [nvarchar](255) NULL,[Tax24Per] [nvarchar](255) NULL,[Tax25Caption] [nvarchar](50) NULL,[Tax25Name] [nvarchar](255) NULL,[Tax25Pcode] [nvarchar](255) NULL,[Tax25Per] [nvarchar](255) NULL,[statecode] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
			    
			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS   [VatDetail]([Sno] nvarchar NULL,[Pname] [nvarchar](50) NULL,[City] [nvarchar](50) NULL,[TinNo] [nvarchar](20) NULL,[AmountOneper] [nvarchar] NULL,[AmountFourper] [nvarchar] NULL,[AmountTwper] [nvarchar] NULL,[AmountFree] [nvarchar] NULL,[TotalAmount] [nvarchar] NULL,[TaxOneper] [nvarchar] NULL,[TaxFourper] [nvarchar] NULL,[TaxTwper] [nvarchar] NULL,[Taxfree] [nvarchar] NULL,[TotalTax] [nvarchar] NULL,[PartyStyle] nvarchar NULL,[InvNo] [nvarchar](20) NULL,[InvDate] [datetime] NULL,[Cdt1] [datetime] NULL,[Cdt2] [datetime] NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [VatDetailNew]([Sno] nvarchar NOT NULL,[Pname] [nvarchar](50) NULL,[City] [nvarchar](50) NULL,[TinNo] [nvarchar](20) NULL,[AmountOneper] [nvarchar] NULL,[AmountFourper] [nvarchar] NULL,[AmountTwper] [nvarchar] NULL,[AmountFree] [nvarchar] NULL,[TotalAmount] [nvarchar] NULL,[TaxOneper] [nvarchar] NULL,[TaxFourper] [nvarchar] NULL,[TaxTwper] [nvarchar] NULL,[Taxfree] [nvarchar] NULL,[TotalTax] [nvarchar] NULL,[PartyStyle] nvarchar NULL,[InvNo] [nvarchar](20) NULL,[InvDate] [datetime] NULL,[Cdt1] [datetime] NULL,[Cdt2] [datetime] NULL,[Pno1] nvarchar NULL,[Pcode] nvarchar NULL)";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

		        try {
		        	String strString = "\tCREATE TABLE IF NOT EXISTS  [mrecipt]([Sno] nvarchar NOT NULL,[mno] [nvarchar](50) NULL,[mdate] [nvarchar](50) NULL,[pcode] [nvarchar](20) NULL,[modeofpayment] [nvarchar] NULL,[chequeddno] [nvarchar] NULL,[chequedddate] [nvarchar] NULL,amount [nvarchar] null,[remarks] [nvarchar](100) NULL,[uploaded] [INTEGER])";
		      	    db.execSQL(strString);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

			    try {
		        	String mpstr="create table  if not exists openingbalance(type nvarchar,no1 nvarchar,[date] nvarchar,cramount nvarchar, dramount nvarchar,duedate\tnvarchar,narration nvarchar,pcode nvarchar, paid nvarchar,lrdispatch nvarchar,couriername nvarchar, consgdate nvarchar,consgno nvarchar,SalesPersonNo nvarchar,prodgroup nvarchar,[taxplan] nvarchar,taxamount nvarchar,SeriesName nvarchar)";
		        	db.execSQL(mpstr);  	    
		        }
		        catch (Exception ex){
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="create table  if not exists parameter(showbatch int default 1)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        try {
		        	String mpstr="create table if not exists  Footerdetail(mno nvarchar,mdate nvarchar,acctype nvarchar,pcode nvarchar,dramount nvarchar,\tcramount nvarchar,type nvarchar,AutoInc nvarchar ,PartyCode nvarchar,OnAmount nvarchar,OnAmountPer nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }	        
		        
		        try {
		        	String mpstr="create table if not exists adjustvalue(fromno nvarchar,tono nvarchar, amount nvarchar,type nvarchar,orderby nvarchar,totype nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="create table if not exists openingbalance(type nvarchar,no1 nvarchar,date nvarchar,cramount nvarchar,dramount nvarchar,duedate nvarchar,narration nvarchar,pcode nvarchar,paid nvarchar,lrdispatch nvarchar,SalesPersonNo nvarchar,taxamount nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }

		        try {
		        	String mpstr="create table if not exists prodstockopening(pno1  nvarchar,batchno  nvarchar,quantity  nvarchar,purchaserate  nvarchar,salerate  nvarchar,mrp  nvarchar,msrrate  nvarchar,instrate  nvarchar,netrate  nvarchar,excise  nvarchar,traderate  nvarchar,quantityfree  nvarchar,scheme  nvarchar,discount  nvarchar,godownname  nvarchar,CstSuffered  nvarchar,Suppcode  nvarchar)";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="CREATE TABLE IF NOT EXISTS purchaseorder(serialno INTEGER, date TEXT, pcode INTEGER, noofitem INTEGER, total REAL, gross\tREAL,\tsalespersonno INTEGER DEFAULT 0);";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
		        
		        try {
		        	String mpstr="CREATE TABLE IF NOT EXISTS purchaseorderdetail(snodetail TEXT,serialno INTEGER,pno_one INTEGER,quantity INTEGER,free REAL,rate REAL,amount REAL);";
		        	db.execSQL(mpstr);
		        }
		        catch (Exception ex)
		        {
		        	Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		        }
						
			 mpCheckAndAddFieldAll();
			 mpCheckDataExistanceAndAdd();
			
			}
			catch(Exception ex)
			{
				String strErrMsg=ex.getMessage().toString();
			}
		txtNoDataMessage = (TextView) findViewById(R.id.txtNoDataMessage);
		mpInitialiseAndBindCompany();
		
		boolean blnCheckInternet;
		blnCheckInternet=mpCheckInternetConnection();
		
		 cd = new mpConnectionDetector(getApplicationContext());
			
			 go = (Button) findViewById(R.id.btnGo);	
			
			 lic = (EditText) findViewById(R.id.txtLic);
			 
			try
			{
				lic.setText("lic103");
			}
			catch (Exception ex)
			{
				Toast.makeText(this, "Internet not connected.", Toast.LENGTH_LONG).show();
			}
			 
			 go.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						try
						{
							mpCheckLicenceNo task1 = new mpCheckLicenceNo();
							task1.execute();
						}
						catch (Exception ex)
						{
							Toast.makeText(MainActivity.this, "Internet not connected.", Toast.LENGTH_LONG).show();			
						}
					}

			});
			 
	}

}
