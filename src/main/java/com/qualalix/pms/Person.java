/*
 * Holds a number, name and child list, filled from a ksoap2 SoapObject by
 * Deserialisation.SoapDeserilize in the constructor.
 */
package com.qualalix.pms;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

class Person {
	public Person(SoapObject soapObject)
	   {
	       super();
	       Deserialisation deserializeSoapObject = new Deserialisation();
	       deserializeSoapObject.SoapDeserilize(this,soapObject);
	   }

	   int pno1;

	   String pname;

	   ArrayList<Person> children;

	
}
