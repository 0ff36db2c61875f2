// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
package org.ksoap2.serialization;

/** A reply element that holds text; toString() gives the text. */
public class SoapPrimitive
{
    private final String value;

    /**
     * Unlike ksoap2's SoapPrimitive, this one keeps no namespace or name.
     */
    SoapPrimitive(String value)
    {
        this.value = value;
    }

    public String toString()
    {
        return value;
    }
}
