// Stand-in for the ksoap2 SOAP client library (org.ksoap2), written for this project.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A request (method name, namespace, parameters in the order added) or a reply element with
 * child elements (properties: nested SoapObject or SoapPrimitive). A reply element without
 * content is a SoapObject named anyType with no properties.
 */
public class SoapObject
{
    final String namespace;
    final String name;
    /**
     * Holds properties in a list; ksoap2 also offers getPropertyCount(), which this stub lacks.
     */
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name)
    {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value)
    {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName(name);
        propertyInfo.setValue(value);
        return addProperty(propertyInfo);
    }

    public SoapObject addProperty(PropertyInfo propertyInfo)
    {
        properties.add(propertyInfo);
        return this;
    }

    public Object getProperty(int index)
    {
        return properties.get(index).value;
    }

    public boolean hasProperty(String name)
    {
        for (PropertyInfo p : properties)
        {
            if (p.name.equals(name))
            {
                return true;
            }
        }
        return false;
    }

    /** The value of the first property of that name; throws if there is none. */
    public Object getProperty(String name)
    {
        for (PropertyInfo p : properties)
        {
            if (p.name.equals(name))
            {
                return p.value;
            }
        }
        throw new RuntimeException("illegal property: " + name);
    }

    /** name{prop=value; prop=value; } */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo p : properties)
        {
            sb.append(p.name).append('=').append(p.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
