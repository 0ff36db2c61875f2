// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;

/**
 * POSTs the envelope to the URL (SOAP 1.1) and parses the reply into it.
 * The system property {@code ksoap2.endpoint} (e.g. http://127.0.0.1:8089), where set,
 * replaces the scheme, host and port of the URL; the path stays.
 */
public class AndroidHttpTransport
{
    /**
     * Ignored here; in ksoap2 it keeps requestDump and responseDump.
     */
    public boolean debug;
    private final String url;

    public AndroidHttpTransport(String url)
    {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException
    {
        URL target = new URL(url);
        // ksoap2 itself reads no such property.
        String endpoint = System.getProperty("ksoap2.endpoint");
        if (endpoint != null && endpoint.length() > 0)
        {
            target = new URL(new URL(endpoint), target.getFile());
        }
        byte[] request = envelope.createRequest();
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try
        {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK)
            {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            InputStream in = connection.getInputStream();
            try
            {
                envelope.parseResponse(in);
            }
            finally
            {
                in.close();
            }
        }
        finally
        {
            connection.disconnect();
        }
    }
}
