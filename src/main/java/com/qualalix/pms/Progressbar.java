/*
 * Shows a loading dialog built from the progressbar layout and closes it a moment later.
 * mpShowDialog creates the dialog, stores it in dlg, makes it non-cancelable and shows it.
 * mpDismissDialog starts a thread running mpShowDlg, which waits 100 ms and then dismisses
 * whatever dlg holds, so mpShowDialog must run first. Errors from dismissing are swallowed.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Toast;

public class Progressbar {
	Context context;
	public Progressbar(Context ctx) {
		context = ctx;
	}

	static final public int DIALOG_LOADING = 1;

	// Waits briefly, then dismisses the dialog
	public Runnable mpShowDlg = new Runnable() {
		@Override
		public void run() {
			try {
				Thread.sleep(100);

				mpDismisDialog(dlg);

			} catch (InterruptedException e) {
			}
		}
	};

	/**
	 * Same as mpShowDlg but waits 1000 ms before dismissing.
	 */
	public Runnable doSomeTask = new Runnable() {
		@Override
		public void run() {
			try {
				Thread.sleep(1000);

				mpDismisDialog(dlg);
			} catch (InterruptedException e) {
			}
		}
	};

	Dialog dlg;

	public void mpShowDialog()
	{
		try {
			
			
			 // Replaces any previously stored dialog.
			 dlg = onCreateDialog(DIALOG_LOADING);
			
			if (!dlg.equals(null)) {
				dlg.setCancelable(false);
				dlg.setCanceledOnTouchOutside(false);			
				dlg.show();
			}
		} catch (Exception ex) {
			Toast.makeText(context, "Progress " + ex.toString(),
					Toast.LENGTH_LONG).show();
		}


	}
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		// Only DIALOG_LOADING yields a dialog; any other id, or a failure while building it,
		// returns null.
		switch (id) {
		case DIALOG_LOADING:

			try {

				dialog = new Dialog(context, android.R.style.Theme_Dialog);

				// no extra space for the title
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				// use the progressbar layout for the dialog
				dialog.setContentView(R.layout.progressbar);

				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
							}
						});

			} catch (Exception ex) {
				Toast.makeText(context, "Create dialog " + ex.toString(),
						Toast.LENGTH_LONG).show();
				dialog = null;
			}

			break;
		default:
			dialog = null;
			break;
		}

		return dialog;

	}

	private Runnable taskDone = new Runnable() {
		@Override
		public void run() {
			((Activity) context).dismissDialog(DIALOG_LOADING);
		}
	};

	/**
	 * Returns at once; the dialog closes about 100 ms later on the new thread.
	 */
	public void mpDismissDialog() {
		try {
			
			 Thread t = new Thread(null, mpShowDlg);			
			 t.start();
		}

		catch (Exception ex) {

		}
	}

	/**
	 * Exceptions are ignored, so a null or already-closed dialog is not reported.
	 */
	private void mpDismisDialog(Dialog dlg) {
		try {
			dlg.dismiss();
		} catch (Exception ex) {

		}
	}

}
