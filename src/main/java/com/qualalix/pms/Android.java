/*
 * Holds a static array with the two labels "Group wise" and "Company wise".
 */
package com.qualalix.pms;

public class Android {

	
	static String[] code = {"Group wise",
		"Company wise"
		};
}
