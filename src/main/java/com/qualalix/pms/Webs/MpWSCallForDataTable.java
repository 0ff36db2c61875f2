/*
 * Sends SOAP 1.1 requests with a single "prjtype" parameter to a fixed ASMX endpoint, and returns
 * the reply either as a nested SoapObject table or as a SoapPrimitive. Each public method first
 * builds request and SOAP_ACTION, then calls SetEnvelope to wrap that request in a fresh envelope
 * and transport, then makes the call. Because request, envelope and the transport are instance
 * fields rewritten on every call, one instance should not serve overlapping calls. On any
 * exception the methods return the objMessages or objMessages1 field, which nothing here assigns,
 * so callers get null.
 */
package com.qualalix.pms.Webs;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class MpWSCallForDataTable 
{
	
	private  String url = "http://www.pms-service.example/pmsWebService.asmx";
    String namespace = "http://tempuri.org/";
    String SOAP_ACTION;
 
    AndroidHttpTransport androidHttpTransport;
    SoapSerializationEnvelope envelope;
    SoapObject request = null;
    SoapObject objMessages = null;
    SoapPrimitive objMessages1 = null;
    
   /**
    * Must run after request is assigned, because setOutputSoapObject captures whatever request
    * holds at that moment. Setting dotNet makes ksoap2 write parameters in the namespace-qualified
    * form that .NET ASMX services read. If construction throws, the old envelope and transport
    * stay in place and the caller's call proceeds with them.
    */
   protected  void SetEnvelope() 
   {
        try 
        {
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            androidHttpTransport = new AndroidHttpTransport(url);
            androidHttpTransport.debug = true;
        } 
        catch (Exception e) 
        {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
    }
   
     public SoapObject mpGetDataTable(String MethodName,String licno) 
     {
        try 
        {
            // The action is the namespace followed directly by the method name, with no separator
            // added, so the namespace must already end in a slash.
            SOAP_ACTION = namespace + MethodName;
            // Create the request object and send it to the server

            request = new SoapObject(namespace,MethodName);
            // Concatenating with an empty string turns a null licno into the text "null" instead
            // of throwing.
            request.addProperty("prjtype", "" +licno);
 
            SetEnvelope();
            try 
            {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject Ob = (SoapObject) envelope.getResponse();
                
                // The table sits at response.property(1).property(0)
                SoapObject objMessages = (SoapObject) envelope.getResponse();
                // The table is taken two levels down, from property 1 and then its property 0, and
                // that second-level object is what gets returned. The third-level read into Ob
                // still runs, so a reply without that level throws and falls to the catch, which
                // returns null.
                SoapObject objMessages1 = (SoapObject)objMessages.getProperty(1);
                objMessages1 = (SoapObject) objMessages1.getProperty(0);
                Ob = (SoapObject) objMessages1.getProperty(0);
                
                return objMessages1;
                
            } catch (Exception e1) 
            {
                // These SoapObject locals shadow the fields, so this returns the still-null
                // objMessages field.
                return objMessages;
            }
        } 
        catch (Exception e) 
        {
            return objMessages;
        }
    }
     
     public SoapPrimitive mpGetDataTable1(String MethodName,String licno) 
     {
        try 
        {
            SOAP_ACTION = namespace + MethodName;
            // Create the request object and send it to the server

            request = new SoapObject(namespace,MethodName);
            request.addProperty("prjtype", "" +licno);
 
            SetEnvelope();
            try 
            {
                androidHttpTransport.call(SOAP_ACTION, envelope);
               
                // The cast fails with ClassCastException if the service replies with a complex
                // object; the catch then returns the null objMessages1 field.
                SoapPrimitive responseBody = (SoapPrimitive)envelope.getResponse();
                responseBody = (SoapPrimitive) envelope.getResponse();
                return responseBody;
                
            } catch (Exception e1) 
            {
                return objMessages1;
            }
        } 
        catch (Exception e) 
        {
            return objMessages1;
        }
    }
     

    
    
}
