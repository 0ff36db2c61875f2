/*
 * Sends a plain SMS through the default SmsManager and generates five-digit random strings.
 */
package com.qualalix.pms;

import android.content.Context;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.security.SecureRandom;
import java.util.Random;

public class SendSmsUtility {

	Context context;
	
	
	public SendSmsUtility(Context context)
	{this.context=context;}

public void mpSendSMS(String phoneNo,String msg) {        
	     try {
	        SmsManager smsManager = SmsManager.getDefault();
	        // No sent or delivery intents are passed, so only exceptions thrown by this call
	        // surface, as a toast showing the exception text.
	        smsManager.sendTextMessage(phoneNo, null, msg, null, null);
	        
	     } catch (Exception e) {
	        Toast.makeText(context,e.toString(), Toast.LENGTH_LONG).show();
	     }
	}

public String mpGenerateRandomNo()
{
	Random rd = new SecureRandom(); 
	String randomno="";
	
	// Five passes each append one digit from nextInt(9), which yields 0 to 8; leading zeros are
	// kept, as in "08314".
	for(int i=0;i<=4;i++)
	{
		if(i==0)
	     randomno=String.valueOf(rd.nextInt(9));	
		else
		   randomno+=String.valueOf(rd.nextInt(9));
	} 

	return(randomno + "");
}
	
}
