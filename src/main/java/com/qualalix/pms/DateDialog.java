/*
 * Shows a dialog for picking a from/to date range, checks and normalizes both dates, and passes
 * the result to the host activity. mpShowDateDialog fills both dialog fields with today's date as
 * dd/MM/yyyy. On submit, each entered date is split on slashes, range-checked, padded to a
 * four-digit year and written back into its field, then compared with the other date and with
 * today. Only when every check passes are the host TextViews txtfrmdate and txtodate updated and
 * the host button btndialogactivity clicked, so the host must be an Activity whose layout holds
 * those three views. mpSetCurrentDate writes today's date into the same two host views without
 * opening the dialog.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class DateDialog 
{
	Context context;
	Activity act;
	
	
	/**
	 * Keeps the context used to build the dialog and to find views; both methods cast it to
	 * Activity, so it must be one.
	 */
	public DateDialog(Context context) {
		this.context=context;
	}
	
	/**
	 * Builds and shows the dialog. Setup failures, such as a context that is not an Activity, are
	 * caught and shown as a toast instead of opening the dialog.
	 */
	public void mpShowDateDialog(final String title)
	{

		try 
		{
			// A new Dialog is built on each call, so its fields start fresh each time instead of
			// keeping earlier input.
			final Dialog dlg=new Dialog(context);
			dlg.setContentView(R.layout.datedialog);
			dlg.setTitle(title);
			final EditText txtfrmdate=(EditText) dlg.findViewById(R.id.txtfrmdate1);
			final EditText txttodate=(EditText) dlg.findViewById(R.id.txttodate1);
			// These two views live in the host activity, not in the dialog; they receive the
			// accepted range at the end of a successful submit.
			final TextView txtfrdate=(TextView) ((Activity) context).findViewById(R.id.txtfrmdate);
			final TextView txtodate=(TextView) ((Activity) context).findViewById(R.id.txtodate);
			Button btnsub=(Button) dlg.findViewById(R.id.btnSubmit);
			Button btnrej=(Button) dlg.findViewById(R.id.btnReject);
			TextView txttitl=(TextView) dlg.findViewById(R.id.txttitle);
			TextView txtdt=(TextView) dlg.findViewById(R.id.txtdt);
			TextView txtfrmdt=(TextView) dlg.findViewById(R.id.txtfrmdate);
			TextView txttodt=(TextView) dlg.findViewById(R.id.txttodate);
			
			// The same asset font is applied to every label, field and button of the dialog.
			String fontPath = "fonts/HelveticaNeue.ttf";
	        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
	        txttitl.setTypeface(tf);
	        txtdt.setTypeface(tf);
	        txtfrmdt.setTypeface(tf);
	        txttodt.setTypeface(tf);
	        txtfrmdate.setTypeface(tf);
	        txttodate.setTypeface(tf);
	        btnsub.setTypeface(tf);
	        btnrej.setTypeface(tf);
			
			Calendar c=Calendar.getInstance();
			 
			 int date=c.get(Calendar.DATE);
			 // Calendar.MONTH is zero-based, hence the +1; for example, March is returned as 2 and
			 // stored as 3.
			 int month=c.get(Calendar.MONTH)+1;
			 int year=c.get(Calendar.YEAR);
			 String date1="";
			 String month1="";
			 // Day and month are padded to two digits, so 5 March 2024 becomes 05/03/2024. The
			 // result is final because the submit handler later compares against it.
			 if(date<10)
			 {
				 date1="0"+String.valueOf(date);
			 }
			 else
			 {
				 date1=String.valueOf(date);
			 }
			 if(month<10)
			 {
				 month1="0"+String.valueOf(month);
			 }
			 else
			 {
				 month1=String.valueOf(month);
			 }
			 final String curdate=date1+"/"+month1+"/"+String.valueOf(year);
			 
			txtfrmdate.setText(curdate);
			txttodate.setText(curdate);
			
			
			// Submit checks the from date first, then the to date; each failed check shows a toast
			// and stops, leaving the dialog open for correction.
			btnsub.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					String fromdate=txtfrmdate.getText().toString();
					String todate=txttodate.getText().toString();
					
					// An empty from date skips all from-date checks, including the later
					// comparison with the to date; the to date, by contrast, must be filled in.
					if(!fromdate.equals(""))
					{
						// Requires at least one slash with a word character directly on each side,
						// so '/' alone or '12/' fails here before any splitting.
						if(!fromdate.matches(".*\\b/\\b.*"))
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						// String.split drops trailing empty parts, so '1/2/' yields two pieces and
						// fails the length check, while '1//2' keeps an empty middle piece that is
						// caught below.
						String fdate[] = fromdate.split("/");
						if (fdate.length > 3)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if (fdate.length < 3)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(fdate[0].length()==0)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(fdate[1].length()==0)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(fdate[2].length()==0)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(!fdate[0].matches("\\d+") || !fdate[1].matches("\\d+") || !fdate[2].matches("\\d+"))
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(Integer.valueOf(fdate[0])>31)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(Integer.valueOf(fdate[0])<=0)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(Integer.valueOf(fdate[1])<=0)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if(Integer.valueOf(fdate[1])>12)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						else if (fdate[2].length() > 4)
						{
							Toast.makeText(context,"Invalid from date.", Toast.LENGTH_SHORT).show();
							txtfrdate.requestFocus();
							return;
						}
						String fdate1="";
						String fmonth1="";
						String fyear="";
						
						// A single-digit day or month gets a leading zero, so '5/3' becomes
						// '05/03'.
						if(fdate[0].toString().length()<2)
						{
							fdate1="0"+fdate[0];
						}
						else
						{
							fdate1=String.valueOf(fdate[0]);
						}
						if(fdate[1].toString().length()<2)
						{
							fmonth1="0"+fdate[1];
						}
						else
						{
							fmonth1=String.valueOf(fdate[1]);
						}
						// Short years are completed with the leading digits of the current year
						if(fdate[2].toString().length()<4)
						{
							// With a current year of 2024, '024', '24' and '4' all become '2024',
							// and '99' becomes '2099'.
							if(fdate[2].toString().length()==3)
							{
								fyear=String.valueOf(String.valueOf(year).toString().substring(0,1))+String.valueOf(fdate[2]);
							}
							else if(fdate[2].toString().length()==2)
							{
								fyear=String.valueOf(String.valueOf(year).substring(0,2))+String.valueOf(fdate[2]);
							}
							else if(fdate[2].toString().length()==1)
							{
								fyear=String.valueOf(String.valueOf(year).toString().substring(0,3))+String.valueOf(fdate[2]);
							}
						}
						else
						{
							fyear=String.valueOf(fdate[2]);
						}
						
						// The normalized date replaces the typed text, so later comparisons that
						// re-read the field see a four-digit year.
						String fromdate1=fdate1+"/"+fmonth1+"/"+fyear;
						txtfrmdate.setText(fromdate1);
						
						// Only the year is compared with today here; month and day are compared
						// after the to date has been checked.
						if(Integer.parseInt(fyear)>year)
						{
							Toast.makeText(context,"From date not more than current date.", Toast.LENGTH_SHORT).show();
							txtfrmdate.requestFocus();
							return;
						}
					}
					// The to-date checks mirror the from-date ones but form a single else-if
					// chain. Any failure shows its toast and then falls through to the end of the
					// handler without a return.
					if(!todate.equals(""))
					{
						if(!todate.matches(".*\\b/\\b.*"))
						{
							Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
							txttodate.requestFocus();
						}
						else
						{
							String tdate[] = todate.split("/");
							if (tdate.length > 3)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if (tdate.length < 3)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(tdate[0].length()==0)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(tdate[1].length()==0)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(tdate[2].length()==0)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(!tdate[0].matches("\\d+") || !tdate[1].matches("\\d+") || !tdate[2].matches("\\d+"))
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(Integer.valueOf(tdate[0])>31)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(Integer.valueOf(tdate[0])<=0)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(Integer.valueOf(tdate[1])<=0)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if(Integer.valueOf(tdate[1])>12)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else if (tdate[2].length() > 4)
							{
								Toast.makeText(context,"Invalid to date.", Toast.LENGTH_SHORT).show();
								txttodate.requestFocus();
							}
							else
							{
								String tyear="";
								String tdate1="";
								String tmonth1="";
								if(tdate[0].toString().length()<2)
								{
									tdate1="0"+tdate[0];
								}
								else
								{
									tdate1=String.valueOf(tdate[0]);
								}
								if(tdate[1].toString().length()<2)
								{
									tmonth1="0"+tdate[1];
								}
								else
								{
									tmonth1=String.valueOf(tdate[1]);
								}
								// Short years are completed with the leading digits of the current year
								if(tdate[2].toString().length()<4)
								{
									if(tdate[2].toString().length()==3)
									{
										tyear=String.valueOf(String.valueOf(year).toString().substring(0,1))+String.valueOf(tdate[2]);
									}
									else if(tdate[2].toString().length()==2)
									{
										tyear=String.valueOf(String.valueOf(year).substring(0,2))+String.valueOf(tdate[2]);
									}
									else if(tdate[2].toString().length()==1)
									{
										tyear=String.valueOf(String.valueOf(year).toString().substring(0,3))+String.valueOf(tdate[2]);
									}
								}
								else
								{
									tyear=String.valueOf(tdate[2]);
								}
								
								String todate1=tdate1+"/"+tmonth1+"/"+tyear;
								txttodate.setText(todate1);
								
								// A to year beyond the current year ends submit here with a toast;
								// the full date comparisons below run only otherwise.
								if(Integer.parseInt(tyear)>year)
								{
									Toast.makeText(context,"To date not more than current date.", Toast.LENGTH_SHORT).show();
									txtfrmdate.requestFocus();
								}
								else
								{
									// Both fields are re-read after normalization, so each split
									// yields day, month and four-digit year at indexes 0, 1 and 2.
									String chFromdate=txtfrmdate.getText().toString();
									String chTodate=txttodate.getText().toString();
									String[] chFromdate1=chFromdate.split("/");
									String[] chTodate1=chTodate.split("/");
									
									String[] chcurdate=curdate.split("/");
									// Dates are compared year first, then month, then day. For
									// example, from 05/03/2024 against to 01/03/2024 has the same
									// year and month, and 5 > 1 rejects it. A smaller from month
									// is accepted without looking at days.
									if(!chFromdate.equals(""))
									{
										if(Integer.parseInt(chFromdate1[2])>Integer.parseInt(chTodate1[2]))
										{
											Toast.makeText(context,"Fom date not more than To date.", Toast.LENGTH_SHORT).show();
											txtfrmdate.requestFocus();
											return;
										}
										else if(Integer.parseInt(chFromdate1[2])==Integer.parseInt(chTodate1[2]))
										{
											if(Integer.parseInt(chFromdate1[1])==Integer.parseInt(chTodate1[1]))
											{
												if(Integer.parseInt(chFromdate1[0])>Integer.parseInt(chTodate1[0]))
												{
													Toast.makeText(context,"Fom date not more than To date.", Toast.LENGTH_SHORT).show();
													txtfrmdate.requestFocus();
													return;
												}
											}
											else if(Integer.parseInt(chFromdate1[1])>Integer.parseInt(chTodate1[1]))
											{
												Toast.makeText(context,"Fom date not more than To date.", Toast.LENGTH_SHORT).show();
												txtfrmdate.requestFocus();
												return;
											}
										}
										else if(Integer.parseInt(chFromdate1[2])>Integer.parseInt(chTodate1[2]))
										{}
										else
										{}
										
										// The from date also must not lie after today, checked the
										// same year-month-day way against curdate.
										if(Integer.parseInt(chFromdate1[2])>Integer.parseInt(chcurdate[2]))
										{
											Toast.makeText(context,"From date not more than current date.", Toast.LENGTH_SHORT).show();
											txtfrmdate.requestFocus();
											return;
										}
										else if(Integer.parseInt(chFromdate1[2])==Integer.parseInt(chcurdate[2]))
										{
											if(Integer.parseInt(chFromdate1[1])==Integer.parseInt(chcurdate[1]))
											{
												if(Integer.parseInt(chFromdate1[0])>Integer.parseInt(chcurdate[0]))
												{
													Toast.makeText(context,"From date not more than current date.", Toast.LENGTH_SHORT).show();
													txtfrmdate.requestFocus();
													return;
												}
											}
											else if(Integer.parseInt(chFromdate1[1])>Integer.parseInt(chcurdate[1]))
											{
												Toast.makeText(context,"From date not more than current date.", Toast.LENGTH_SHORT).show();
												txtfrmdate.requestFocus();
												return;
											}
										}
										else if(Integer.parseInt(chFromdate1[2])>Integer.parseInt(chcurdate[2]))
										{}
										else
										{}
									}
									
									// The to date gets the same check against today; only a range
									// that passes all three comparisons reaches the hand-off
									// below.
									if(Integer.parseInt(chTodate1[2])>Integer.parseInt(chcurdate[2]))
									{
										Toast.makeText(context,"To date not more than current date.", Toast.LENGTH_SHORT).show();
										txttodate.requestFocus();
									}
									else
									{
										if(Integer.parseInt(chTodate1[2])==Integer.parseInt(chcurdate[2]))
										{
											if(Integer.parseInt(chTodate1[1])==Integer.parseInt(chcurdate[1]))
											{
												if(Integer.parseInt(chTodate1[0])>Integer.parseInt(chcurdate[0]))
												{
													Toast.makeText(context,"To date not more than current date.", Toast.LENGTH_SHORT).show();
													txttodate.requestFocus();
													return;
												}
											}
											else if(Integer.parseInt(chTodate1[1])>Integer.parseInt(chcurdate[1]))
											{
												Toast.makeText(context,"To date not more than current date.", Toast.LENGTH_SHORT).show();
												txttodate.requestFocus();
												return;
											}
										}
										else if(Integer.parseInt(chTodate1[2])>Integer.parseInt(chcurdate[2]))
										{}
										else
										{}
										try 
										{
											// The host views are filled before the click, so the
											// host button's handler already sees the new range
											// when it runs.
											txtfrdate.setText(txtfrmdate.getText());
											txtodate.setText(txttodate.getText());
											// Let the host activity react to the chosen range
											Button btndlgactivity=(Button) ((Activity) context).findViewById(R.id.btndialogactivity);
											btndlgactivity.performClick();
											
										} 
										catch (Exception e) {
											Toast.makeText(context,e.toString(), Toast.LENGTH_SHORT).show();
										}
										// The dialog closes even if the hand-off threw, in which
										// case the error was only shown as a toast.
										dlg.dismiss();
									}
								}
							}
						}
					}
					else
					{
						// A blank to date is rejected even when the from date was valid, and the
						// field is cleared before focus returns to it.
						Toast.makeText(context,"To date can not be blank.", Toast.LENGTH_SHORT).show();
						txttodate.setText("");
						txttodate.requestFocus();
					}
				}
			});
			
			// Cancel closes the dialog without touching the host views.
			btnrej.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dlg.dismiss();
				}
			});
			
			dlg.show();
		} 
		catch (Exception e) 
		{
			Toast.makeText(context," Here "+e.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes today's date as dd/MM/yyyy into both host views. Unlike the dialog method it has no
	 * try block, so a missing view or a non-Activity context throws to the caller.
	 */
	public void mpSetCurrentDate()
	{
		final TextView txtfrdate=(TextView) ((Activity) context).findViewById(R.id.txtfrmdate);
		final TextView txtodate=(TextView) ((Activity) context).findViewById(R.id.txtodate);
		String fontPath = "fonts/HelveticaNeue.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        txtfrdate.setTypeface(tf);
        txtodate.setTypeface(tf);
        
        Calendar c=Calendar.getInstance();
		 
		 int date=c.get(Calendar.DATE);
		 int month=c.get(Calendar.MONTH)+1;
		 int year=c.get(Calendar.YEAR);
		 String date1="";
		 String month1="";
		 if(date<10)
		 {
			 date1="0"+String.valueOf(date);
		 }
		 else
		 {
			 date1=String.valueOf(date);
		 }
		 if(month<10)
		 {
			 month1="0"+String.valueOf(month);
		 }
		 else
		 {
			 month1=String.valueOf(month);
		 }
		 String curdate=date1+"/"+month1+"/"+String.valueOf(year);
		 
		txtfrdate.setText(curdate);
		txtodate.setText(curdate);
	}
}
