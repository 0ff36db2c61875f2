/*
 * Uploads order, notification and money-receipt data, plus a connection-string lookup, as SOAP 1.1
 * requests to a fixed web service and returns the reply text. Each public method sets SOAP_ACTION
 * and a new request from the given method name, adds its string properties, calls SetEnvelope and
 * then makes a blocking call. These shared fields are overwritten on every call. On failure,
 * mpUploadOrderToServerXMLOpt and mpReturnConnectionString return the exception text; the other
 * methods return the placeholder "SERVER NOT RESPONDING.".
 */
package com.qualalix.pms.Webs;

import android.content.SharedPreferences;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class MpWeSCallForUpload 
{
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
	SoapSerializationEnvelope envelope;
	AndroidHttpTransport androidHttpTransport;
	String SOAP_ACTION;
	String namespace = "http://tempuri.org/";
	
	SoapObject request = null;
	SoapObject objMessages = null;
	private String url = "https://www.pmsvendor.example/pmsWebService.asmx";
	
	/**
	 * Builds a .NET-style SOAP 1.1 envelope around the current request and a new transport. It
	 * must run after the request is fully built, because the envelope captures the request object
	 * as it is at that moment.
	 */
	protected void SetEnvelope() {
        
        try
        {
			envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			androidHttpTransport = new AndroidHttpTransport(url);
			androidHttpTransport.debug = true;
        }
        catch(Exception ex)
        {
        	System.out.println("Soap Exception---->>>"+ ex.toString());	
        }
    }
	
	 /**
	  * Sends licno and the two order-detail strings. A null detail is sent as the text "null"
	  * because of the empty-string concatenation.
	  */
	 public String mpUploadOrderToServerXML(String MethodName, String licno, String orddetail, String orddetail_)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
	    			result = "SERVER NOT RESPONDING.";
		    		request.addProperty("licno", licno+"");
		    		request.addProperty("orddetail", orddetail+"");
		    		request.addProperty("orddetail_", orddetail_+"");
		    		
		    		SetEnvelope();
					// Blocks until the server responds or the transport throws.
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					// A null response makes toString throw, and the empty catch then keeps the
					// placeholder as the result.
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Same as mpUploadOrderToServerXML plus calonscheme, sent as text, so 1 becomes "1".
	  */
	 public String mpUploadOrderToServerXMLOpt(String MethodName, String licno, String orddetail, String orddetail_, int calonscheme)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
	    			result = "SERVER NOT RESPONDING.";
		    		request.addProperty("licno", licno+"");
		    		request.addProperty("orddetail", orddetail+"");
		    		request.addProperty("orddetail_", orddetail_+"");
		    		request.addProperty("calonscheme", calonscheme+"");
		    		
		    		SetEnvelope();
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			// The caller gets the exception's description instead of the placeholder, so
	    			// an upload failure can be told apart from a server reply.
	    			result = ex.toString();
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Uploads a single notification-detail string under licno and returns the reply, or the
	  * placeholder.
	  */
	 public String mpUploadNotificationToServerXML(String MethodName, String licno, String notificationdetail)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
	    			result = "SERVER NOT RESPONDING.";
		    		request.addProperty("licno", licno+"");
		    		request.addProperty("notificationdetail", notificationdetail+"");		    		
		    		
		    		SetEnvelope();
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Uploads the moneydetail string under licno and returns the reply text, or the placeholder
	  * if any step fails.
	  */
	 public String mpUploadMreciptToServerXML(String MethodName, String licno, String moneydetail)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
	    			result = "SERVER NOT RESPONDING.";
		    		request.addProperty("licno", licno+"");
		    		request.addProperty("moneydetail", moneydetail+"");		    		
		    		
		    		SetEnvelope();
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Looks up data for licno alone, and returns the exception text rather than the placeholder
	  * when the call fails.
	  */
	 public String mpReturnConnectionString(String MethodName, String licno)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
		    		request.addProperty("licno", licno+"");
		    			    		
		    		SetEnvelope();
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			result = ex.toString();
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
}
