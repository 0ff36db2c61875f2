/*
 * A fragment that inflates its layout, sets both its label and its button text to "iOS", and opens
 * the orderin screen when that button is pressed.
 */
package com.qualalix.pms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Ios extends Fragment implements View.OnClickListener {
	private LinearLayout lin1;

	protected static final Context Ios = null;
	private Button bt1;
	Button btnsubmit;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View ios = inflater.inflate(R.layout.ios_frag, container, false);


		// lin1 is looked up here but not read anywhere else in this class.
		lin1 = (LinearLayout)ios.findViewById(R.id.i1);
		
	
		
		TextView textview = (TextView)ios.findViewById(R.id.textView);
		
		
		String gettext="iOS";
		
		textview.setText(gettext);

	
		btnsubmit = (Button)ios.findViewById(R.id.btnSubmit);
		btnsubmit.setText(gettext);
		
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
			    Context context = getActivity();

				// The host activity supplies the context, and the intent carries no extras, unlike
				// the menu adapter's launches.
				Intent ain = new Intent(context,orderin.class);
				Ios.this.startActivity(ain);
				
			}
		});
		
		
		return ios;
	}



	@Override
	public void onClick(View v) {
	}
}
