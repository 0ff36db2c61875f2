/*
 * Sends two SOAP calls to the ASMX service under a caller-supplied base URL. One uploads an
 * order-detail string together with a connection string, and the other fetches a connection string
 * by licence number. Both start from an empty result, and every failure path overwrites it with
 * the exception's text, so the returned string is either the reply's text or an error description.
 */
package com.qualalix.pms.Webs;

import android.content.SharedPreferences;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;

public class MpWeSCallForOrder {
	String namespace = "http://tempuri.org/";
	SharedPreferences.Editor edit;
	SharedPreferences pref;

	String SOAP_ACTION;
	AndroidHttpTransport androidHttpTransport;
	SoapSerializationEnvelope envelope;
	SoapObject request = null;
	SoapObject objMessages = null;
	private String url;

	/**
	 * Trims the base and appends the fixed service path; a null base throws here.
	 */
	public MpWeSCallForOrder(String UrlString) {
		this.url = UrlString.trim() + "/pms/pmsWebService/pmsAppService.asmx";
	}

	/**
	 * Wraps the current request in a new envelope and transport, so it must follow the addProperty
	 * calls.
	 */
	protected void SetEnvelope() {
		try {
			envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			androidHttpTransport = new AndroidHttpTransport(url);
			androidHttpTransport.debug = true;
		} catch (Exception e) {
			System.out.println("Soap Exception---->>>" + e.toString());
		}
	}

	public String mpUploadOrderin(String MethodName, String orddetail,
			String connstring) {
		String res = "";
		try {
			SOAP_ACTION = namespace + MethodName;
			// Create the request object and send it to the server

			request = new SoapObject(namespace, MethodName);
			try {
				// The order detail goes over as one string property; its internal format is
				// whatever the caller passes.
				request.addProperty("orddetail", "" + orddetail);
				request.addProperty("constr", "" + connstring);
				SetEnvelope();
				androidHttpTransport.call(SOAP_ACTION, envelope);
				res = envelope.getResponse().toString();
			} catch (Exception e1) {
				// A null response, which makes toString throw, ends up here as exception text too.
				res = e1.toString();
			}
		} catch (Exception e) {
			res = e.toString();
		}
		return res;
	}

	public String mpReturnConnectionString(String MethodName, String licno) {
		String res = "";
		try {
			SOAP_ACTION = namespace + MethodName;
			// Create the request object and send it to the server

			request = new SoapObject(namespace, MethodName);
			try {
				request.addProperty("licno", "" + licno);
				SetEnvelope();
				androidHttpTransport.call(SOAP_ACTION, envelope);
				res = envelope.getResponse().toString();
			} catch (Exception e1) {
				res = e1.toString();
			}
		} catch (Exception e) {
			res = e.toString();
		}
		return res;
	}

}
