// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
// Only the members the app calls, plus what its transport and envelope need between them.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/** A SOAP 1.1 envelope: writes the request and reads the reply. */
public abstract class SoapEnvelope
{
    public static final int VER11 = 110;

    /** The request envelope as UTF-8 bytes. */
    public abstract byte[] createRequest();

    /** Reads the reply envelope; throws on bad XML or a SOAP Fault. */
    public abstract void parseResponse(InputStream in) throws IOException;
}
