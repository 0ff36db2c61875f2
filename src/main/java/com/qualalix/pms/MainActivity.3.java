package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DefaultLocale", "SimpleDateFormat", "WorldReadableFiles"})
public class MainActivity extends Activity implements View.OnClickListener, LocationListener
{
	final Context context = this;
	SQLiteDatabase db;
	SharedPreferences.Editor edit1;

	Button button1;
	EditText editUserName,editPassword;
	TextView txtNoDataMessage;
	TextView txtCompanyName;
	SharedPreferences pref,pref1;
    SharedPreferences.Editor edit;
    List<String> operatorpcode = new ArrayList<String>();
    List<String> companyname   = new ArrayList<String>();
    List<String> clicno=new ArrayList<String>();
	String demotype,companylicno;
	private static String DB_PATH1 = Environment.getExternalStorageDirectory().getAbsolutePath() +File.separator+"PMSDB"+File.separator;	
	private static String DB_NAME1 = "pmsapp.db";
	CheckBox chkremember;
	
    private void mpInitialiseAndBindCompany() {
       Cursor cCountOperator = db.rawQuery("select pcode from operator", null);
        if (cCountOperator.getCount() == 0) {
            txtNoDataMessage.setText("No data found.");
        } else {
            txtNoDataMessage.setVisibility(View.GONE);
        }
        String mpstr;
       
        if (demotype.equals("NODEMO")) {
            if (!companylicno.equals("")) {
                Cursor ccomp = null;
                try {
                    mpstr = "select CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno from company ";
                    ccomp = db.rawQuery(mpstr, null);

                } catch (Exception e) {

                }
                if (!ccomp.equals(null)) {
                    if (ccomp.getCount() > 0) {
                        ccomp.moveToFirst();
                        if (ccomp.getString(ccomp.getColumnIndex("licno")).toString().replace(" ", "").equals("")) {
                            mpstr = "update company set licno=?";
                            db.execSQL(mpstr, new Object[]{companylicno});
                        }
                    }
                }
            }
        }
        else if (demotype.toUpperCase().equals("DEMO")) {
            mpstr = "update company set licno='DEMO'";
            db.execSQL(mpstr);
        }

		txtCompanyName=(TextView) findViewById(R.id.txtCompanyName);				
    	Cursor cCompany = db.rawQuery("select *,CASE WHEN UPPER(ifnull(licno,'')) ='' THEN ''  WHEN UPPER(ifnull(licno,'')) ='NULL' THEN '' ELSE LICNO END  as licno1 from company", null);
    
        companyname.clear();   
        clicno.clear();
        if(cCompany.getCount()==0)
        {		
             txtCompanyName.setText("Example Enterprises");			
        }
        else if (cCompany.moveToFirst()) 
        {
        	do {
        		String NAME=cCompany.getString(cCompany.getColumnIndex("name"));
        		companyname.add(String.valueOf(NAME));
        		clicno.add(String.valueOf(cCompany.getString(cCompany.getColumnIndex("licno1"))));
                try {
                    Integer.parseInt( cCompany.getString(cCompany.getColumnIndex("appallowed")));
                }catch(Exception e)
                {

                }
			} while (cCompany.moveToNext());
             edit=pref.edit();
             if(String.valueOf(clicno.get(0)).equals("DEMO"))
		        {
			      edit.remove("companylicno");
			      edit.putString("companyname", String.valueOf(companyname.get(0)));
			      txtCompanyName.setText(String.valueOf(companyname.get(0)));
			     
		        }
             else if(String.valueOf(clicno.get(0)).equals(""))
		        {
			      edit.remove("companylicno");
			      edit.putString("companyname", String.valueOf(companyname.get(0)));
			      txtCompanyName.setText(String.valueOf(companyname.get(0)));
			     
		        }
	        else
	        {
	        	 companylicno=String.valueOf(clicno.get(0));
	        	edit.putString("companylicno",String.valueOf(clicno.get(0)));
		      
	        	edit.putString("companyname",String.valueOf(String.valueOf(companyname.get(0)))  +"(Lic-"+String.valueOf(clicno.get(0))+")" );

		        
	        	txtCompanyName.setText(String.valueOf(String.valueOf(companyname.get(0)))  +"(Lic-"+String.valueOf(clicno.get(0))+")");
	        }
	        edit.commit(); 
        }
// Check if Shared Preference is already shows operator */              
        pref1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        try
		{
	         if(pref1.getString("username", "")!="")
		        {

                   mpstr = "select pcode,username,[password] from operator   WHERE upper(username)=?";


                  Cursor c = db.rawQuery(mpstr, new String[]{pref1.getString("username", "").toUpperCase()});
	             if(c.getCount()>0)
	             {
                     c.moveToFirst();
	                 SharedPreferences.Editor editor = pref1.edit();
	   	 	      
	   	 		     editor.putString("usercode", String.valueOf(c.getInt(c.getColumnIndex("pcode"))));
                     editor.putString("companylicno",companylicno);
                     editor.putString("datafile",DB_NAME1);

                     editor.commit();
	   	 		     Intent intent = new Intent(context,homrgrid.class);
		    	      intent.putExtra("username",  editUserName.getText().toString());
		    	     startActivity(intent);
                   finish();
	            }
				else 
				{
					SharedPreferences.Editor editor = pref1.edit();
					 
					  editor.remove("refreshstock");      
					  editor.remove("refreshproduct");
					  editor.remove("uploadorder");      
					  editor.remove("showstock");
					  editor.remove("username");
					  editor.remove("lastusername");
					  editor.remove("usercode");
					  
				  editor.commit();
				}
		        }
	         else if(pref1.getString("lastusername", "")!="")
	         {  
	        	 editUserName.setText(pref1.getString("lastusername", ""));

                 mpstr="select pcode,username,[password] from operator   WHERE upper(username)=?";


                 Cursor c = db.rawQuery(mpstr, new String[]{editUserName.getText().toString().toUpperCase()});
                 if(c.moveToFirst()) {
                     try {
                     String decpass = mpConvDecryption(c.getString(c.getColumnIndex("password")));
                         editPassword.setText(decpass);
                     }
                     catch (Exception e){
                         String decpass = c.getString(c.getColumnIndex("password"));
                         editPassword.setText(decpass);
                     }
                 }
	         }
		       
		}
		catch(Exception ex)
	    {
	       
	    }
    }
	    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean ret=true;
		
		if (id == R.id.action_settings) {
			Intent i = new Intent(this, SettingActivity.class);
			i.putExtra("pagetype","0");
			startActivity(i);
            finish();
		}
		else if (id == R.id.mnCreateCompany) {
            Intent intent = new Intent(context,Company.class);
            startActivity(intent);
        }
			
		else
			ret= super.onOptionsItemSelected(item);
	
		return ret;
	}	
	

    @Override
    public void onClick(View view)
    {
      if  (view == button1) {
          if ((editUserName.getText().toString().trim().length() == 0) || (editPassword.getText().toString().trim().length() == 0)) {
              AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                      context);

              // set title
              alertDialogBuilder.setTitle("Digital PMS");

              // set dialog message
              alertDialogBuilder
                      .setMessage("Click yes to exit!")
                      .setCancelable(false)
                      .setPositiveButton("Yes",
                              new DialogInterface.OnClickListener() {
                                  public void onClick(DialogInterface dialog,
                                                      int id) {
                                      MainActivity.this.finish();
                                  }
                              })
                      .setNegativeButton("No",
                              new DialogInterface.OnClickListener() {
                                  public void onClick(DialogInterface dialog,
                                                      int id) {
                                      dialog.cancel();
                                  }
                              });

              // create alert dialog
              AlertDialog alertDialog = alertDialogBuilder.create();

              // show it
              alertDialog.show();
          } else {

              String mpstr="select sno,username,[password],ifnull([type],'') as [type],pcode,ifnull(active,0) as active, ifnull(allowapplogin,0) as allowapplogin, ifnull(refreshstock,0) as refreshstock,ifnull(refreshproduct,0) as refreshproduct, ifnull(uploadorder,0) as uploadorder,ifnull(showstock,0) as showstock from operator   WHERE upper(username)=?";

              Cursor c = db.rawQuery(mpstr, new String[]{editUserName.getText().toString().toUpperCase()});
              if (c.moveToFirst()) {
                  do {

                      String password = editPassword.getText().toString();
                      String decpass;
                      try {
                         decpass = mpConvDecryption(c.getString(c.getColumnIndex("password")));
                         if(decpass=="") {
                                 decpass = c.getString(c.getColumnIndex("password"));
                                  }
                     }
                      catch (Exception e){
                          decpass = c.getString(c.getColumnIndex("password"));
                      }
                      if (!password.equals(decpass)) {
                          Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                          clearText();
                          return;
                      }


                      if(Integer.parseInt(c.getString(c.getColumnIndex("allowapplogin")))==0)
                      {
                          Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                          clearText();
                          return;
                      }
                      int NAME = c.getInt(c.getColumnIndex("pcode"));
                      operatorpcode.add(String.valueOf(NAME));

                      try {
                          SharedPreferences.Editor edit1 = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
                          try {
                              Boolean isdemooperator=false;
                              String username = editUserName.getText().toString().toUpperCase().trim();
                              edit1.putInt("refreshstock", (c.getInt(c.getColumnIndex("refreshstock"))));
                              edit1.putInt("refreshproduct", (c.getInt(c.getColumnIndex("refreshproduct"))));
                              edit1.putInt("uploadorder", (c.getInt(c.getColumnIndex("uploadorder"))));
                              edit1.putInt("showstock", (c.getInt(c.getColumnIndex("showstock"))));
                              edit1.putString("username", username.toUpperCase());
                              edit1.putString("datafile", DB_NAME1);
                              edit1.putString("lastusername", username.toUpperCase());
                              edit1.putString("usercode", String.valueOf(c.getInt(c.getColumnIndex("pcode"))));

                              if (username.equals("DEMO"))
                                  isdemooperator = true;
                              else if (username.equals("DEMO1"))
                                  isdemooperator = true;
                              else if (username.equals("DEMO2"))
                                  isdemooperator = true;
                              else
                                  isdemooperator = false;

                              edit1.putBoolean("isdemooperator", isdemooperator);


                              edit1.commit();
                          } catch (Exception e) {
                              Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                          }
                      } catch (Exception ex) {
                      }
                  } while (c.moveToNext());
                  try
                  {
                      edit=pref.edit();
                      edit.putString("pcode",String.valueOf(operatorpcode.get(0)));
                      chkremember = (CheckBox)findViewById(R.id.chkremember);
                      if (chkremember.isChecked()) {
                          edit.putInt("rem",1);
                      }
                      edit.commit();
                      Intent intent = new Intent(context,homrgrid.class);
                      intent.putExtra("username",  editUserName.getText().toString());
                      startActivity(intent);
                      finish();
                  }
                  catch(Exception ex)
                  {
                      Toast.makeText(MainActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                  }
              }
              else
              {
                  Toast.makeText(MainActivity.this, "Invalid Username or Password!", Toast.LENGTH_SHORT).show();
                  clearText();
              }
          }
      }
    }

    public void showMessage(String title,String message)
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setCancelable(true);
    	builder.setTitle(title);
    	builder.setMessage(message);
    	builder.show();
    }
    public void clearText()
    {
      editUserName.setText("");
      editPassword.setText("");
    }
    
    private void exportDB()
    {
		File sd = Environment.getExternalStorageDirectory();
    	File data = Environment.getDataDirectory();           
    	FileChannel source=null;
    	FileChannel destination=null;
    	String currentDBPath = DB_PATH1+DB_NAME1;
    	String backupDBPath =  DB_NAME1;
    	File currentDB = new File(data, currentDBPath);
    	File backupDB = new File(sd, backupDBPath);
    	try {
			source = new FileInputStream(currentDB).getChannel();
	    	destination = new FileOutputStream(backupDB).getChannel();
	    	destination.transferFrom(source, 0, source.size());
	    	source.close();
	    	destination.close();
    		Toast.makeText(MainActivity.this, "DB Exported!", Toast.LENGTH_LONG).show();
    	} catch(IOException e) 
    	{
    		 e.printStackTrace();   
    	}
    }
    // Adds the column to the table when the table does not have it yet.
    private void mpCheckAndAddField(String tablename,String FieldName,String datatype,String default1) {
      try {
          Cursor cursor = db.rawQuery("select * from " + tablename + " WHERE 0", null);
          String[] field = cursor.getColumnNames();
          int match = 0;
          if (field.length>0){
          for (int i = 0; i < field.length; i++) {
              if (FieldName.trim().toUpperCase().equals(field[i].trim().toUpperCase())) {
                  match = 1;
              }
          }
          if (match == 0) {
              String sql = "ALTER TABLE " + tablename + " ADD COLUMN " + FieldName + " " + datatype + " DEFAULT " + default1;
              db.execSQL(sql);
          }
          }
      } catch (Exception ex) {
      }
  }
}
