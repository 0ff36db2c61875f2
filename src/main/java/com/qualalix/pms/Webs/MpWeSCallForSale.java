/*
 * Sends read-only and file-handling SOAP 1.1 requests to a fixed web service and returns each
 * reply as text. Every public method follows the same path: it builds SOAP_ACTION and a new
 * request from the caller's method name, adds its own string parameters, calls SetEnvelope, makes
 * a blocking call, and converts the response to a string. The request, envelope, transport and
 * SOAP_ACTION fields are shared, and each call overwrites them. Most methods return the
 * placeholder "SERVER NOT RESPONDING." on any failure, while mpReturnDetailsForXML returns the
 * exception text instead.
 */
package com.qualalix.pms.Webs;

import android.content.SharedPreferences;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class MpWeSCallForSale 
{
	SharedPreferences pref;
	SharedPreferences.Editor edit;
	
	/**
	 * SetEnvelope rebuilds these two on every call, and the calling method reads them straight
	 * afterwards, so they only ever hold the state of the most recent request.
	 */
	SoapSerializationEnvelope envelope;
	AndroidHttpTransport androidHttpTransport;
	String SOAP_ACTION;
	/**
	 * Used twice: as the request's element namespace, and as the prefix of SOAP_ACTION with the
	 * method name appended and no separator added.
	 */
	String namespace = "http://tempuri.org/";
	
	SoapObject request = null;
	SoapObject objMessages = null;
	private String url = "https://www.pmsvendor.example/pmsWebService.asmx";
	
	/**
	 * The envelope captures whatever request holds at this moment, so this must run after the
	 * caller has assigned the request and added its properties. If it throws, envelope or the
	 * transport may be null or left from an earlier call, and the caller's call then fails into
	 * its own catch.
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
	  * Sends licno and tablename to the named operation. Returns the response text, or the
	  * placeholder if building the request, the call or reading the response fails.
	  */
	 public String mpReturnDetailsForSale(String MethodName, String licno, String tablename)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		// For example, a method name of GetItems gives the namespace string followed
	    		// directly by GetItems.
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		try
	    		{
	    			result = "SERVER NOT RESPONDING.";
		    		// Concatenating with an empty string turns a null argument into the literal
		    		// text "null" instead of failing.
		    		request.addProperty("licno", licno+"");
		    		request.addProperty("tablename", tablename+"");
		    		
		    		SetEnvelope();
					// Blocks the calling thread until the server replies or the transport throws.
					androidHttpTransport.call(SOAP_ACTION, envelope);	
					Object response;
					response = (Object) envelope.getResponse();
					// If the response is null, toString throws and the catch below leaves result
					// at the placeholder.
					result = response.toString();
	    		}
	    		catch(Exception ex)
	    		{
	    			
	    		}
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			// Both catches are empty, so every failure path ends here with the placeholder.
			return result;	    	
	    }	    
	    
		 /**
		  * Works like mpReturnDetailsForSale but also sends the start index as the property stind.
		  */
		 public String mpReturnDetailsForSaleOth(String MethodName, String licno, String tablename, int stindex)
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
			    		request.addProperty("tablename", tablename+"");
			    		// For example, stindex 25 is sent as the string "25".
			    		request.addProperty("stind", String.valueOf(stindex)+"");
			    		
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
		  * Sends licno, tablename and filename. Unlike its neighbours, its inner catch returns the
		  * exception's text instead of the placeholder.
		  */
		 public String mpReturnDetailsForXML(String MethodName, String licno, String tablename, String filename)
		    {
			 	String result = "SERVER NOT RESPONDING.";
		    	try
		    	{
		    		SOAP_ACTION = namespace + MethodName;
		    		request = new SoapObject(namespace, MethodName);
		    		try
		    		{
		    			request.addProperty("licno", licno+"");
			    		request.addProperty("tablename", tablename+"");
			    		request.addProperty("filename", filename+"");
			    		
			    		SetEnvelope();
						androidHttpTransport.call(SOAP_ACTION, envelope);	
						Object response;
						response = (Object) envelope.getResponse();
						result = response.toString();
		    		}
		    		catch(Exception ex)
		    		{
		    			// Replaces the placeholder, so the caller receives the exception's class
		    			// name and message.
		    			result = ex.toString();
		    		}
		    	}
		    	catch(Exception ex)
		    	{    		
		    	}
				return result;	    	
		    }	

		 /**
		  * Sends only licno to the named operation and returns the reply text, or the placeholder
		  * on failure.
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
		    			result = "SERVER NOT RESPONDING.";
			    		request.addProperty("licno", licno+"");
			    			    		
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
		  * Sends licno, filename and fxfilename to the named operation and returns the server's
		  * reply text.
		  */
		 public String mpMoveFilesAfterDld(String MethodName, String licno, String filename, String fxfilename)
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
			    		request.addProperty("filename", filename+"");
			    		request.addProperty("fxfilename", fxfilename+"");
			    		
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
		  * Extends the XML request with a start index, which is sent as the string property stind.
		  */
		 public String mpReturnDetailsForXMLWithInd(String MethodName, String licno, String tablename, String filename, int stind)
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
			    		request.addProperty("tablename", tablename+"");
			    		request.addProperty("filename", filename+"");
			    		request.addProperty("stind", stind+"");		    		
			    		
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
		  * Like mpReturnDetailsForXMLWithInd, with an extra rtfilename value.
		  */
		 public String mpReturnDetailsForXMLWithIndFlName(String MethodName, String licno, String tablename, String filename, int stind, int rtfilename)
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
			    		request.addProperty("tablename", tablename+"");
			    		request.addProperty("filename", filename+"");
			    		request.addProperty("stind", stind+"");
			    		// Unlike the other properties, this one is added as an int value rather
			    		// than as a concatenated string, so ksoap2 serializes it from an Integer.
			    		request.addProperty("rtfilename", rtfilename);		    		
			    		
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

}
