package com.qualalix.pms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * "Group wise / Company wise" choice (labels from Android.code), pre-checked at the "position"
 * argument. OK hands the checked index to the host activity, which must implement
 * AlertPositiveListener; Cancel does nothing.
 */
public class AlertDialogRadio extends DialogFragment 
{
	public interface AlertPositiveListener {
		void onPositiveClick(int position);
	}
	
	AlertPositiveListener alertPositiveListener;
	int position = 0;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException when the host activity does not implement
		// AlertPositiveListener, so a wrong host fails on attach rather than on OK.
		alertPositiveListener = (AlertPositiveListener) activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getInt gives 0 when the "position" key is missing, but with no arguments Bundle at all
		// this line throws.
		position = getArguments().getInt("position");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setSingleChoiceItems(Android.code, position, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// This only records the choice. Nothing reaches the listener before OK, so Cancel
				// drops it.
				position = which;
			}
		});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertPositiveListener.onPositiveClick(position);
			}
		});
		builder.setNegativeButton("Cancel", null);
		return builder.create();
	}
}
