package com.qualalix.pms;

import java.lang.reflect.Field;

import org.ksoap2.serialization.SoapObject;

/**
 * Copies the properties of a SOAP reply into the same-named String and int fields of an object.
 */
public class Deserialisation 
{
	/**
	 * Absent properties and fields that are neither String nor int are skipped. A value that fails
	 * to parse leaves its field as it was, and the loop goes on with the next field.
	 */
	public void SoapDeserilize(Object target, SoapObject soapObject)
	{
		// getDeclaredFields lists only the target class's own fields, not inherited ones.
		for (Field field : target.getClass().getDeclaredFields())
		{
			try
			{
				if (!soapObject.hasProperty(field.getName()))
				{
					continue;
				}
				String value = soapObject.getProperty(field.getName()).toString();
				field.setAccessible(true);
				if (field.getType() == String.class)
				{
					field.set(target, value);
				}
				else if (field.getType() == int.class)
				{
					field.setInt(target, Integer.parseInt(value));
				}
			}
			catch (Exception ex)
			{
			}
		}
	}
}
