// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SOAP 1.1 document/literal, the way an ASMX service speaks it:
 * request {@code <Method xmlns="ns"><p1>value</p1>...</Method>} in the Body;
 * reply {@code <MethodResponse><MethodResult>...</MethodResult></MethodResponse>}, and
 * getResponse() gives the MethodResult (null when MethodResponse is empty).
 */
public class SoapSerializationEnvelope extends SoapEnvelope
{
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * dotNet is never read in this stub, whereas in ksoap2 it changes how the request is written.
     */
    public boolean dotNet;
    private SoapObject request;
    private Object response;

    /**
     * The version argument is ignored and a SOAP 1.1 envelope is always written, whereas ksoap2
     * keeps the version and uses it for the envelope namespaces.
     */
    public SoapSerializationEnvelope(int version)
    {
    }

    public void setOutputSoapObject(SoapObject soapObject)
    {
        request = soapObject;
    }

    public Object getResponse()
    {
        return response;
    }

    public byte[] createRequest()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        sb.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (PropertyInfo p : request.properties)
        {
            sb.append('<').append(p.name).append('>').append(escape(String.valueOf(p.value)))
                    .append("</").append(p.name).append('>');
        }
        sb.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void parseResponse(InputStream in) throws IOException
    {
        Element envelope;
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            envelope = builder.parse(in).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new IOException("Bad SOAP reply: " + e, e);
        }
        Element body = firstChild(envelope);
        while (body != null && !"Body".equals(body.getLocalName()))
        {
            body = nextSibling(body);
        }
        Element methodResponse = body == null ? null : firstChild(body);
        if (methodResponse == null)
        {
            throw new IOException("Bad SOAP reply: no Body content");
        }
        // A fault becomes a plain IOException carrying the faultstring, whereas ksoap2 raises its
        // SoapFault, an IOException subclass.
        if ("Fault".equals(methodResponse.getLocalName()) && ENV.equals(methodResponse.getNamespaceURI()))
        {
            NodeList faultstring = methodResponse.getElementsByTagName("faultstring");
            throw new IOException("SOAP Fault: " + (faultstring.getLength() > 0 ? faultstring.item(0).getTextContent() : ""));
        }
        Element result = firstChild(methodResponse);
        response = result == null ? null : read(result);
    }

    /** Child elements: SoapObject of them; text: SoapPrimitive; nothing: empty anyType. */
    private static Object read(Element element)
    {
        Element child = firstChild(element);
        if (child == null)
        {
            String text = element.getTextContent();
            return text.length() == 0 ? new SoapObject(element.getNamespaceURI(), "anyType") : new SoapPrimitive(text);
        }
        SoapObject soapObject = new SoapObject(element.getNamespaceURI(), "anyType");
        for (; child != null; child = nextSibling(child))
        {
            soapObject.addProperty(child.getLocalName(), read(child));
        }
        return soapObject;
    }

    private static Element firstChild(Node node)
    {
        Node n = node.getFirstChild();
        return n == null || n instanceof Element ? (Element) n : nextSibling(n);
    }

    private static Element nextSibling(Node node)
    {
        Node n = node.getNextSibling();
        while (n != null && !(n instanceof Element))
        {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
