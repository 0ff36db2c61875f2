package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
@SuppressLint({"DefaultLocale", "SimpleDateFormat", "WorldReadableFiles"})
public class MainActivity extends Activity implements View.OnClickListener,LocationListener {
    
	SQLiteDatabase db;
	
	// Seeds the stock table one row per execSQL call with no enclosing transaction. If one insert
	// throws, the rows before it stay and the rows after it are skipped. Nothing here checks
	// whether rows already exist.
	private void mpInsertRecordForDemoStock(){
		try{
			// pno1 repeats on purpose: product 5 gets four stock rows and product 3 gets two, each
			// with its own entdate and rates. Some rows have quantity 0, so the data includes
			// batches with no stock left.
			String mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (1,'',200,20.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			// execSQL runs a single statement and returns nothing. Each row needs its own call, in
			// this order.
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (2,NULL,0,20.0,60.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,0,20.0,70.0,NULL,'2015-02-16',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (4,NULL,60,50.0,50.0,NULL,NULL,NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,60.0,60.0,NULL,'2015-09-09',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,0,50.0,55.0,NULL,'2015-09-10',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,70.0,70.0,NULL,'2015-09-11',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (5,NULL,100,30.0,30.0,NULL,'2015-09-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
			 mpStr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES (3,NULL,45,40.0,30.0,NULL,'2016-02-12',NULL,NULL,NULL,NULL);";
			db.execSQL(mpStr);
		    
		} catch (Exception e) { 
			// Only this method, the product method and the sale method report a failure. The other
			// seeders drop the exception silently.
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
	// The pno1 values 1 to 10 are the keys that the stock rows and the orderindetail pno_one
	// values point at. Renumbering them here breaks those links.
	private void mpInsertRecordForDemoProduct(){
		try{
			// A mrp and salerate of 0.0 appear on several rows, so the demo data includes unpriced
			// products. Every row uses the groupname 'GENRAL', which must match the group row's
			// spelling exactly.
			String strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (1,'0','WHOLE WHEAT ATTA 10 KG (270)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (2,'0','WHOLE WHEAT ATTA 2 KG (60)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (3,'0','WHOLE WHEAT ATTA 5 KG (140)',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (4,'0','NAVRATNA ATTA 2 KG',140.0,130.84,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (5,'0','BESAN 500 G',48.0,42.67,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (6,'0','AAROGYA BISCUITS(PK 100)-T',0.0,0.0,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (7,'0','CHOCO DELITE BISCUITS -T',10.0,7.8,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (8,'0','MARIE BISCUITS 300 G -T',30.0,23.39,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (9,'0','MARIE BISCUITS -T 100G',12.0,9.15,'GENRAL',NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `product` (pno1,pno,pname,mrp,salerate,groupname,company) VALUES (10,'0','NAMKEEN BISCUITS 40 G -T',5.0,3.9,'GENRAL',NULL);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
	// The pcode values 28, 29 and 68 are used by the orderin rows. Changing them here orphans
	// those orders.
	private void mpInsertRecordForDemoParty(){
		try{
			String strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (27,'DEMO SHOP A','SAMPLE PLAZA,PATNA ','','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (28,'DEMO SHOP B','SAMPLE PLAZA,PATNA','','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (29,'DEMO SHOP C','PATNA','','','','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			// This is the only row with accounttype 2; every other party uses 1.
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (11,'PATANJALI','PATNA','','','','','',2,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (68,'DEMO SHOP D','PATNA','PATNA','PATNA','BIHAR','','828403',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (69,'DEMO SHOP E','PATNA','','BOKARO','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `party` (pcode,pname,address1,address2,city,state,phone,pin,accounttype,newcreated,partydistrict,billingon) VALUES (70,'DEMO SHOP F','PATNA','PATNA','PATNA','BIHAR','','',1,0,0,NULL);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	
	private void mpInsertRecordForDemoCompany(){
		try{
			// Inserts a single company row whose yearfrom and yearto dates bound the demo year.
			String strQuery="INSERT INTO `company` (name,shortname,address1,address2,city,yearfrom,yearto,companylogin,companypassword,appallowed) VALUES ('EXAMPLE TRADING CO','ETC','12,SAMPLE PLAZA,MAIN ROAD','','PATNA','2015-04-01','2016-03-30',NULL,NULL,1);";
			db.execSQL(strQuery);
		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoGroup(){
		try{
			// group is an SQL keyword, so the table name has to stay in backticks or the statement
			// will not parse.
			String strQuery="INSERT INTO `group` (gno,groupno,groupname) VALUES (1,0,'GENRAL');";
			db.execSQL(strQuery);
		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoOrderin(){
		try{
			// The leading digits of serialno repeat the date column, 2016-02-13. The orderindetail
			// rows join to these orders by this exact number.
			String strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165814,'2016-02-13',28,1,80.0,80.0,204);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165850,'2016-02-13',29,1,20.0,20.0,204);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderin` (serialno,date,pcode,noofitem,total,gross,salespersonno) VALUES (20160213165914,'2016-02-13',68,1,10.0,10.0,204);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	private void mpInsertRecordForDemoOrderinDetail(){
		try{
			// amount is quantity times rate: 2 x 40.0 = 80.0, 1 x 20.0 = 20.0 and 1 x 10.0 = 10.0.
			// Each value equals its parent orderin total.
			String strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165838',20160213165814,3,2,0.0,40.0,80.0);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165909',20160213165850,1,1,0.0,20.0,20.0);";
			db.execSQL(strQuery);
			strQuery="INSERT INTO `orderindetail` (snodetail,serialno,pno_one,quantity,free,rate,amount) VALUES ('20160213165938',20160213165914,6,1,0.0,10.0,10.0);";
			db.execSQL(strQuery);

		} catch (Exception e) { 
		}
	}
	private  void mpInsertRecordForDemoSale(){
		try{
			// Every value is quoted text, including amounts such as '2446' and '2155.34', and
			// invdate carries a time and a zone offset. Code that reads these rows receives them
			// as they are stored here.
			String mpstr="INSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks, taxno,totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno, postinginaccount,postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax, cproddiscount,croundedoff,cgross,cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase, autoinc,otheradj,bookno,excisevalue,printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname, csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17220','2016-03-20T00:00:00+05:30',NULL,NULL,NULL,'38','0', NULL,NULL,NULL,NULL,'2446','0','0','2','0','2155.34',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL, '290.98','0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
			// The leading space here and the tab on the following statements are only whitespace;
			// SQLite accepts them before INSERT.
			mpstr=" INSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue, printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17221','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'40','0',NULL,NULL,NULL,NULL,'2089','0','0', '1','0','1840.7',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'248.5','0',NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross,\tcashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue, printcopy,cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17222','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'42','0',NULL,NULL,NULL,NULL,'3388','0','0','3', '0','2985.17',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'403.01','0',NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno, totaltax,duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount, postinginreport,padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross, cnoofitem,masterdis,mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue,printcopy, cotheradj,cmrprpl,csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17223','2016-03-22T00:00:00+05:30',NULL,NULL,NULL,'45','0',NULL,NULL,NULL,NULL,'3388','0','0','3', '0','2985.17',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL,'403.01','0',NULL,NULL,NULL,NULL,NULL,NULL, NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL, NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
			// This row repeats the figures of E-17220 with a different invno and pcode. E-17223
			// likewise repeats E-17222.
			mpstr="\tINSERT INTO `sale` (invno,invdate,lrno,transport,nofcases,pcode,amount,saletax,saletaxper,tot,totper,gross, cashdiscount,cashdiscountper,noitem,paid,total,taxes,extratot,extratotper,lrdate,msrno,freight,remarks,taxno,totaltax, duedate,invoicetype,prodwisetax,prodwisediscount,address1,address2,adjustment,orderno,postinginaccount,postinginreport, padjustment,roundedoff,numbered,cashdiscounton,camount,cprodtax,cproddiscount,croundedoff,cgross,cnoofitem,masterdis, mastertax,type,lrdispatch,salespersonno,intactcase,autoinc,otheradj,bookno,excisevalue,printcopy,cotheradj,cmrprpl, csrpostinginaccount,billingon,seriesname,csno,refundamt,EXPR1012,FRIEGHT) VALUES ('E-17224','2016-03-20T00:00:00+05:30',NULL,NULL, NULL,'46','0',NULL,NULL,NULL,NULL,'2446','0','0','2','0','2155.34',NULL,NULL,NULL,NULL,'0',NULL,'',NULL,NULL,NULL,NULL, '290.98','0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL, NULL,'0',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL,'0','0','0');";
			db.execSQL(mpstr);
		} catch (Exception e) { 
			Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
}
