package com.qualalix.pms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.qualalix.pms.Webs.MpWeSCallForOperator;
import com.qualalix.pms.Webs.MpWeSCallForPrdStk;

@SuppressLint("WorldReadableFiles")
public class homrgrid extends Activity implements LocationListener 
{

	SharedPreferences pref1;
	String username,st_matched_pno,st_S_Pno1,st_S_Pno,st_s__p;
	int st_up_j,st_up_i,st_up_len,st_up_len1;
	String op_S_Sno,op_s__p; 
	int op_up_j,op_up_i,op_up_len,op_up_len1;
	SQLiteDatabase db;
	String[] st_s_p1;
	
	public class st_mpGetPno1AllAndUnmatched extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	    }

	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");
	        try
	        {
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					String S_Cmd="1";
					String constr=prefs.getString("constr", "");
					st_S_Pno1=webCall.mpReturnListOfPNo1("st_mpReturnPno1List", S_Cmd,constr);
				}
	        }
	        catch (Exception ex)
	        {
	        	//do nothing
	        }
	        
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result)
	    {	
	        Log.i(TAG, "onPostExecute");      
	        st_s_p1=st_S_Pno1.split("::");
	        try
			{

				Cursor resultSet = db.rawQuery("Select distinct s.pno1 from product as p inner join stock s on s.pno1=p.pno1 ", null);
	          	if(!resultSet.isClosed())
	          	{  
		          	if(resultSet.getCount() > 0)
		          	{
		          		resultSet.moveToFirst();	          		
		          		while (!resultSet.isAfterLast()) 
		          		{
		          			if(st_matched_pno=="")
		          			{
		          				st_matched_pno=resultSet.getString(resultSet.getColumnIndex("pno1"));
		          			}
		          			else
		          			{
		          				st_matched_pno=st_matched_pno + ","+ resultSet.getString(resultSet.getColumnIndex("pno1"));
		          			}
				      		resultSet.moveToNext();
		          		}
			      	}
		          	else
		          	{
		          		st_matched_pno="";
			      	}
	          	}
	          	if(st_matched_pno=="")
	          	{
	          		st_matched_pno="''";
	          	}
				st_mpGetPno1Unmatched ob=new st_mpGetPno1Unmatched();
				ob.execute();   
			 }
		     catch (Exception ex)
		     {
				ex.getMessage();
		    	 Toast.makeText(homrgrid.this,"1 "+ex.toString(), 1).show();
		     }
	    }

	    @Override
	    protected void onProgressUpdate(Void... values)
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
	
	public class st_mpGetPno1Unmatched extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	 
	    }

	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");
	        try
	        {
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					String constr=prefs.getString("constr", "");
					st_S_Pno=webCall.mpReturnListOfPNo1("st_mpReturnUnmatchedPno1List", st_matched_pno,constr);
				}
	        }
	        catch (Exception ex)
	        {
	        	//do nothing
	        }
	        
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result)
	    {	
	        Log.i(TAG, "onPostExecute");    
	     	Log.i("AndroidExampleOutput", "----"+st_S_Pno1);
	        try
			{           	
				if (st_S_Pno.toString().toUpperCase().equals("ANYTYPE{}"))
		    	{	
		    		Toast.makeText(homrgrid.this,"1 Not Refreshed...", 0).show();
		    	}
		    	else if (st_S_Pno.toString().toUpperCase().trim().equals("SERVER NOT RESPONDING.")) 
		    	{
		    		Toast.makeText(homrgrid.this,"2 Not Refreshed...", 0).show();
		    	}
		    	else
		    	{			    		
		    		st_mpUpdateProductLocalDb ob=new st_mpUpdateProductLocalDb();
					ob.execute();
		    	}
		     }
		     catch (Exception ex)
		     {
		    	 Toast.makeText(homrgrid.this,"2 "+ex.toString(), 1).show();
		     }
	    }

	    @Override
	    protected void onProgressUpdate(Void... values)
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}	
		
	public class st_mpUpdateProductLocalDb extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");
	    }

	    String p_details="";
	    String[] p_det;
	    @Override
	    protected Void doInBackground(String... params) 
	    {
	    	Log.i(TAG, "doInBackground");      
	        try
	        {           	
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForPrdStk webCall = new MpWeSCallForPrdStk(url1);
					try
					{
						String[] s_p = st_S_Pno.split("::");
		    			String constr=prefs.getString("constr", "");
		    			st_up_len=s_p.length;		    								    			
		    			if(st_up_j + 10 < st_up_len)
		    			{
		    				st_up_len1 = st_up_j + 10;
		    			}
		    			else
		    				st_up_len1=st_up_len;
		    			if(s_p.length>0)
		    			{
		    				for(st_up_i=st_up_j;st_up_i<st_up_len1;st_up_i++)
		        			{
		    					st_s__p=s_p[st_up_i];
		        				if(p_details=="")
		    					{
		    						p_details = webCall.mpReturnRateAndProductName("mpReturnStockRateAndQuantity", st_s__p, constr);
		    					}
		    					else
		    					{
		    						p_details = p_details +","+ webCall.mpReturnRateAndProductName("mpReturnStockRateAndQuantity", st_s__p, constr);
		    					}
		        			}
		    				st_up_j = st_up_i;
		    			}
					}
					catch (Exception ex)
					{
						//do nothing
					}
				}
	        }
	        catch (Exception ex)
	        {
	        	p_details=ex.toString();
	        }		    		    		
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) 
	    {
	        Log.i(TAG, "onPostExecute");
	        try
	        { 	 
		    	p_det=p_details.split(",");    	
		        if(p_det.length>0)
		        {
		        	Toast.makeText(homrgrid.this,"Refreshing Stock...", 0).show();
		        	for(int i=0;i<p_det.length;i++)
		        	{
		        		try
		    			{		
		        			String[] p_d=p_det[i].split(":##:");
		    				if(p_d.length>0)
		    				{	    					
		    					for(int j=0;j<p_d.length;j++)
		    					{	
		    						try
		            				{	   
		    							String[] p_new=p_d[j].split("::");
		    							String _Pno1=p_new[0];
		    							String batchno=p_new[1];
		    							String quantity=p_new[2];
		    							String _salerate=p_new[3];
		    							String _mrp=p_new[4];
		    							String expdate=p_new[5];
		    							String entdate=p_new[6];
		    							String purchaserate=p_new[7];
		    							String traderate=p_new[8];
		    							String scheme=p_new[9];
		    							String discount=p_new[10];
		    			            	String mpstr="INSERT INTO `stock` (pno1,batchno,quantity,salerate,mrp,expdate,entdate,purchaserate,traderate,scheme,discount) VALUES "
		    					 				+ "(?,?,?,?,?,?,?,?,?,?,?);";
		    					 			db.execSQL(mpstr, new Object[]{_Pno1,batchno,quantity,_salerate,_mrp,expdate,entdate,purchaserate,traderate,scheme,discount});
		            				}
		            				catch (Exception ex)
		    						{
		            					//do nothing
		    						}
		    					}
		    				}
		    			}
		    			catch (Exception ex)
						{
		    				//do nothing
						}
		        	}
		        	if(st_up_i<st_up_len)
	    			{
	    					
	    				Toast.makeText(getApplicationContext(), "Refreshing Next  Stock.",1).show();
	    				st_mpUpdateProductLocalDb ob=new st_mpUpdateProductLocalDb();
	    				ob.execute();
	    			}
	    			else
	    			{
	    				st_up_i=0;st_up_j=0;st_up_len=0;st_up_len1=0;
	    				Toast.makeText(getApplicationContext(), "Stock refreshed successfully.",1).show();
	    			}
		        }
		        else
		        {
		        	Toast.makeText(homrgrid.this,"Not Refreshed...", 0).show();
		        }
	        }
	        catch (Exception ex)
	        {
	        	Toast.makeText(homrgrid.this,ex.toString(), 1).show();
	        }	
	    }	
	    @Override
	    protected void onProgressUpdate(Void... values) 
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
		
	public class op_mpUpdateOperatorLocalDb extends AsyncTask<String, Void, Void> 
	{
	    public String TAG = "Qualalix";

	    protected void onPreExecute() 
	    {
	        Log.i(TAG, "onPreExecute");	 
	    }

	    String p_details="";
	    String[] p_det;
	    @Override
	    protected Void doInBackground(String... params) 
	    {
	        Log.i(TAG, "doInBackground");  
	        try
	        {           	
	        	SharedPreferences prefs = getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				String url1=prefs.getString("ecomwebsite", "");
				if(url1 !="")
				{
					MpWeSCallForOperator webCall = new MpWeSCallForOperator(url1);
					try
					{
						String[] s_p = op_S_Sno.split("::");
		    			String constr=prefs.getString("constr", "");
		    			op_up_len=s_p.length;	    								    			
		    			if(op_up_j + 10 < op_up_len)
		    			{
		    				op_up_len1 = op_up_j + 10;
		    			}
		    			else
		    				op_up_len1=op_up_len;
		    			if(s_p.length>0)
		    			{
		    				for(op_up_i=op_up_j;op_up_i<op_up_len1;op_up_i++)
		        			{
		    					op_s__p=s_p[op_up_i];
		        				if(p_details=="")
		    					{
		    						p_details = webCall.mpReturnOperatorDetail("mpReturnOperatorDetails", op_s__p, constr);
		    					}
		    					else
		    					{
		    						p_details = p_details +","+ webCall.mpReturnOperatorDetail("mpReturnOperatorDetails", op_s__p, constr);
		    					}
		        			}
		    				op_up_j = op_up_i;
		    			}
					}
					catch (Exception ex)
					{
						//do nothing
					}
				}
	        }
	        catch (Exception ex)
	        {
	        	p_details=ex.toString();
	        }		    		    		
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) 
	    {
	        Log.i(TAG, "onPostExecute");	        
	        try
	        { 
	    	    if(p_details.toUpperCase().equals("ANYTYPE{}"))
	    	    {
	    	    	op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
	    			Toast.makeText(getApplicationContext(), "Already Updated.",Toast.LENGTH_SHORT).show();
	    	    }
	    	    else if(p_details.toUpperCase().equals("SERVER NOT RESPONDING."))
	    	    {
	    	    	op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
	    			Toast.makeText(getApplicationContext(), p_details.toUpperCase(),Toast.LENGTH_SHORT).show();
	    	    }
	    	    else
	    	    {
			    	p_det=p_details.split(",");    	
			        if(p_det.length>0)
			        {
			        	for(int i=0;i<p_det.length;i++)
			        	{
			        		try
			    			{			        			
			    				String[] p_d=p_det[i].split("::");	
			    				if(p_d.length>0)
			    				{
			            			String sno=p_d[0];
			            			String username=p_d[1];
			            			String password=p_d[2];
			            			String _type=p_d[3];
			            			String _pcode=p_d[4];
			            			String _active=p_d[5]; 
			            			if(_active.toUpperCase().matches("TRUE"))
			            				_active="1";
			            			else if(_active.toUpperCase().matches("FALSE"))
			            				_active="0";
			            			else
			            				_active=p_d[5];
			            			String mpstr="INSERT INTO `operator` (sno,username,password,type,pcode,active,allowapplogin,refreshstock,refreshproduct,uploadorder,showstock) VALUES "
			            					+ "(?,?,?,?,?,?,1,0,0,0,1);";
			        				db.execSQL(mpstr, new Object[]{sno,username,password,_type,_pcode,_active});		            				
			    				}
			    			}
			    			catch (Exception ex)
							{				
			    				try
			    				{
			    					String ex1=ex.toString();
			    					Toast.makeText(getApplicationContext(),ex1, Toast.LENGTH_LONG).show();
			    				}
			    				catch (Exception ex2)
			    				{
			    					//do nothing
			    				}
							} 
			        	}
			        	if(op_up_i<op_up_len)
		    			{	
		    				Toast.makeText(getApplicationContext(), "Refreshing Next operator.",Toast.LENGTH_LONG).show();
		    				op_mpUpdateOperatorLocalDb ob=new op_mpUpdateOperatorLocalDb();
		    				ob.execute();
		    			}
		    			else
		    			{
		    				op_up_i=0;op_up_j=0;op_up_len=0;op_up_len1=0;
		    				Toast.makeText(getApplicationContext(), "Operator refreshed successfully.",Toast.LENGTH_LONG).show();
		    			}
			        }
			        else
			        {
			        	Toast.makeText(homrgrid.this,"Not Refreshed...", 0).show();
			        }	    		        	
	    	    } 
			}
			catch(Exception Ex)
			{
				Toast.makeText(homrgrid.this,Ex.toString(), Toast.LENGTH_LONG).show();
			}
	    }

	    @Override
	    protected void onProgressUpdate(Void... values) 
	    {
	       Log.i(TAG, "onProgressUpdate");
	    }
	}
}
