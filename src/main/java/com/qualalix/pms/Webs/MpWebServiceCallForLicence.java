/*
 * Sends licence and company lookup requests to a fixed SOAP 1.1 web service and returns each reply
 * as a string. Each method sets SOAP_ACTION and a new request from the caller's method name, adds
 * the licence value under the property name that operation expects, calls SetEnvelope and makes a
 * blocking call. Each method uses one try block, so any failure returns "SERVER NOT RESPONDING.".
 * The request, envelope and transport fields are shared and replaced on every call.
 */
package com.qualalix.pms.Webs;

import android.R;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class MpWebServiceCallForLicence 
{

	SoapSerializationEnvelope envelope;
	AndroidHttpTransport androidHttpTransport;
	String SOAP_ACTION;
	String namespace = "http://tempuri.org/";
	
	SoapObject request = null;
	SoapObject objMessages = null;
	private String url = "https://www.pmsvendor.example/pmsWebService.asmx";
	
	/**
	 * Wraps the current request in a .NET-style SOAP 1.1 envelope and creates a new transport. It
	 * only works after the request has been assigned and filled in.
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
	  * Sends licno and returns the reply text. An exception at any point, including a null
	  * response, leaves the placeholder as the result.
	  */
	 public String mpCheckLicenceNo(String MethodName, String licno)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		request.addProperty("licno", licno+"");
	    		SetEnvelope();
	    		
	    		result = "SERVER NOT RESPONDING.";
				androidHttpTransport.call(SOAP_ACTION, envelope);	
				Object response;
				response = (Object) envelope.getResponse();
				result = response.toString();
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Sends the licence or GUID value as asLicenseNoORGUIDNo, along with two int selectors
	  * wrapped in PropertyInfo objects.
	  */
	 public String mpCheckLicenceNoExist(String MethodName, String licno, int asType, int asWhatToReturn)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		request.addProperty("asLicenseNoORGUIDNo", licno+"");
	    		
	    		// A new PropertyInfo is created for each property, because the request keeps a
	    		// reference to the added object; reusing and changing the first one would also
	    		// change asType.
	    		PropertyInfo intVal = new PropertyInfo();
		        intVal.setName("asType");
		        intVal.setValue(asType);
		        intVal.setType(R.string.class);
	    		request.addProperty(intVal);
	    		
	    		intVal = new PropertyInfo();
		        intVal.setName("asWhatToReturn");
		        intVal.setValue(asWhatToReturn);
		        intVal.setType(R.string.class);
		        request.addProperty(intVal);	    		
	    	    
	    		SetEnvelope();
	    		result = "SERVER NOT RESPONDING.";
				androidHttpTransport.call(SOAP_ACTION, envelope);	
				Object response;
				response = (Object) envelope.getResponse();
				result = response.toString();
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 public String mpRetunEcomWebsite(String MethodName, String licno)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		// This operation expects the licence value under mpLicenseNoORGUIDNo rather than
	    		// licno.
	    		request.addProperty("mpLicenseNoORGUIDNo", licno+"");
	    		SetEnvelope();
	    		
	    		result = "SERVER NOT RESPONDING.";
				androidHttpTransport.call(SOAP_ACTION, envelope);	
				Object response;
				response = (Object) envelope.getResponse();
				result = response.toString();
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
	 
	 /**
	  * Sends licno and returns the reply text, or the placeholder if the call or the response
	  * conversion throws.
	  */
	 public String mpReturnCompDetails(String MethodName, String licno)
	    {
		 	String result = "SERVER NOT RESPONDING.";
	    	try
	    	{
	    		SOAP_ACTION = namespace + MethodName;
	    		request = new SoapObject(namespace, MethodName);
	    		request.addProperty("licno", licno+"");
	    		SetEnvelope();
	    		
	    		result = "SERVER NOT RESPONDING.";
				androidHttpTransport.call(SOAP_ACTION, envelope);	
				Object response;
				response = (Object) envelope.getResponse();
				result = response.toString();
	    	}
	    	catch(Exception ex)
	    	{    		
	    	}
			return result;	    	
	    }
}
