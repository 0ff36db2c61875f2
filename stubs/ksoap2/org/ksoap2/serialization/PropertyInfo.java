// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
package org.ksoap2.serialization;

/** One named parameter of a request. The type is kept but not sent (document/literal). */
public class PropertyInfo
{
    String name;
    Object value;
    Object type;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }

    public void setType(Object type)
    {
        this.type = type;
    }
}
