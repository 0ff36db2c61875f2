/*
 * Home menu screen. It decodes icon bitmaps, builds seven Item entries in a fixed order, shows
 * them through CustomGridViewAdapter, and sends each tap to another screen by its grid position.
 * The order of the gridArray adds is the contract that onItemClick relies on. Changing one without
 * the other sends taps to the wrong screen. Logout erases every MyPrefs value before opening
 * MainActivity, and Exit ends the app process. The header shows the "companyname" preference.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class homrgrid_130216 extends Activity{
	TextView txtCompanyName,txtAddress;
	String username;
	GridView gridView;
	SharedPreferences pref;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;

	final Context context = this;
	SharedPreferences.Editor edit;
	LocationManager locationManager;
	String provider;
	double LATITUDE ;
	double LONGITUDE ;
	
	
	/*adding code for get address*/
	Geocoder geocoder;
	/**
	 * addressList is sized by maxResult, so it has five slots.
	 */
	final int maxResult = 5;
	String addressList[] = new String[maxResult];
	private ArrayAdapter<String> adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.homegrid);
		
		 // Each bitmap is decoded from resources on every onCreate. exit and exit1 are decoded
		 // separately from the same drawable.
		 Bitmap orderin = BitmapFactory.decodeResource(getResources(), R.drawable.download1);
		 Bitmap orderlist= BitmapFactory.decodeResource(getResources(), R.drawable.download);		 
		 Bitmap home= BitmapFactory.decodeResource(getResources(), R.drawable.home);
		 Bitmap party= BitmapFactory.decodeResource(getResources(), R.drawable.party);
		 Bitmap stock= BitmapFactory.decodeResource(getResources(), R.drawable.stock);
		 Bitmap product= BitmapFactory.decodeResource(getResources(), R.drawable.product);
		 Bitmap exit= BitmapFactory.decodeResource(getResources(), R.drawable.exit);
		 Bitmap exit1= BitmapFactory.decodeResource(getResources(), R.drawable.exit);
		
		 txtAddress= (TextView)findViewById(R.id.txtAddress);
		 // In the #AARRGGBB format, alpha 0x33 gives a faint, mostly transparent red tint. The
		 // view is hidden right after.
		 txtAddress.setBackgroundColor(Color.parseColor("#33FF5555"));
		 txtAddress.setVisibility(View.GONE);	
			  pref = getSharedPreferences("MyPrefs",MODE_PRIVATE); 
	        	String CompanyName = pref.getString("companyname", "");
	        	
			  txtCompanyName = (TextView)findViewById(R.id.txtCompanyName);
			  txtCompanyName.setText(CompanyName);
	 
			    // Add order sets the positions: Order In 0, Order List 1, Party 2, Product 3,
			    // Stock 4, Logout 5, Exit 6.
			    gridArray.add(new Item(orderin, "Order In"));
			    gridArray.add(new Item(orderlist, "Order List"));
			    gridArray.add(new Item(party, "Party"));

			   gridArray.add(new Item(product, "Product"));
			    
			   gridArray.add(new Item(stock, "Stock"));
			    gridArray.add(new Item(exit1, "Logout"));  
			    gridArray.add(new Item(exit, "Exit"));
			    gridView = (GridView) findViewById(R.id.gridView1);
			    customGridAdapter = new CustomGridViewAdapter(this, R.layout.rowgridhome, gridArray);
			    gridView.setAdapter(customGridAdapter);
			    
			    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()  {

			    	
			    	@Override
			        public void onItemClick(
			               AdapterView<?> parent, 
			               View view,
			               int position, 
			               long id) {
			    		// Each navigation branch starts the target screen and then finishes this
			    		// one, so home is not left underneath on the back stack.
			    		if (position == 0) {
			        		Intent intent = new Intent(context, orderin.class);

			        		startActivity(intent);
			        		finish();
			            }
			    		
			    		else if (position == 1) {
			        		Intent intent = new Intent(context, orderlist.class);

			        		startActivity(intent);
			        		finish();
			            }
			    		else if (position == 2) {
			    			Intent intent = new Intent(context, partylist.class);

			        		startActivity(intent);
			        		finish();
			            }
			    		else if (position == 3) {
			    			Intent myIntent = new Intent(context, productlist.class);
		                    startActivity(myIntent);
		                    finish();
			    		}
			            else if (position == 4) {
			    			Intent myIntent = new Intent(context, stocklist.class);
		                    startActivity(myIntent);
		                    finish();
			            
			            }	
			            else if (position == 5) {
				        		
				        		// finish() only schedules the activity to close. The rest of this
				        		// branch still runs, including the preference wipe and the new
				        		// intent.
				        		finish();
				        		
				        		SharedPreferences.Editor editor = pref.edit();
				        		
				        		// clear() removes every key in MyPrefs, including companyname, so
				        		// screens that read it show an empty header until it is written
				        		// again.
				        		editor.clear();
				        		// commit() writes to disk synchronously, so the cleared state is
				        		// saved before MainActivity starts.
				        		editor.commit();
				        		
				        		Intent myIntent = new Intent(context, MainActivity.class);

				        		startActivity(myIntent);
				        		finish();
				            }	
			            
			            else if (position == 6) {
			            	finish();
			                // System.exit ends the running process. The killProcess call also
			                // targets this app's own process id.
			                System.exit(0);
			                android.os.Process.killProcess(android.os.Process.myPid());
		                    
		                }
			        			
			          else
			          {
			        		// Reached only for a position above 6, which has no entry in
			        		// gridArray.
			        		Toast.makeText(homrgrid_130216.this,"Sorry, This feature is not enable for you.\n Please, contact to your service provider." , Toast.LENGTH_SHORT).show();
			          }
			        		
			            
			     }
			    });
			    
			  
			    
	   }
	



	}
