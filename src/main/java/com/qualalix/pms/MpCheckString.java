/*
 * Converts a fixed set of punctuation marks to and from placeholder words. mpReplaceSplCharacter
 * replaces each mark with its token, and mpFillSplCharacter maps each token back in the same
 * order. For example, "a&b" encodes to "aPMSANDPMSb" and decodes back to "a&b".
 */
package com.qualalix.pms;

public class MpCheckString 
{
	/**
	 * Applies one replacement per mark in sequence. The tokens contain none of the listed marks,
	 * so later steps leave earlier tokens intact. A null argument throws NullPointerException at
	 * the first replace.
	 */
	public static String mpReplaceSplCharacter(String rplstring)
	{
		String rplstr1=rplstring;
		// String.replace matches literally rather than as a regex, and it replaces every
		// occurrence.
		rplstr1=rplstr1.replace("`", "PMSLINVPMS");//36
		 rplstr1=rplstr1.replace("~", "PMStldPMS");//37
		 rplstr1=rplstr1.replace("!", "PMSORPMS");//38
		 rplstr1=rplstr1.replace("@", "PMSATRTPMS");//39
		 rplstr1=rplstr1.replace("$", "PMSDLRPMS");//40
		 rplstr1=rplstr1.replace("%", "PMSPERPMS");//41
		 rplstr1=rplstr1.replace("^", "PMSUPGTPMS");//42
		 rplstr1=rplstr1.replace("&", "PMSANDPMS");//43
		 rplstr1=rplstr1.replace("*", "PMSSTRPMS");//44
		 rplstr1=rplstr1.replace("(", "PMSLCOTPMS");//45
		 rplstr1=rplstr1.replace(")", "PMSRCOTPMS");//46
		 rplstr1=rplstr1.replace("-", "PMSHPNPMS");//47 
		 rplstr1=rplstr1.replace("=", "PMSEQLPMS");//48
		 rplstr1=rplstr1.replace("+", "PMSPLSPMS");//49
		 // The Java literal "\\" is a single backslash character.
		 rplstr1=rplstr1.replace("\\", "PMSBKSLSPMS");//50
		 rplstr1=rplstr1.replace("|", "PMSLINEPMS");//51
		 rplstr1=rplstr1.replace("[", "PMSBLCOTPMS"); //52
		 rplstr1=rplstr1.replace("]", "PMSBRCOTPMS");//53
		 rplstr1=rplstr1.replace("{", "PMSMLCOTPMS");//54
		 rplstr1=rplstr1.replace("}", "PMSMRCOTPMS");//55
		 rplstr1=rplstr1.replace(";", "PMSSCOLONPMS");//56
		 rplstr1=rplstr1.replace("'", "PMSSINVPMS");//57
		 rplstr1=rplstr1.replace("<", "PMSLGTPMS");//58
		 rplstr1=rplstr1.replace(">", "PMSRGTPMS");//59
		 rplstr1=rplstr1.replace("/", "PMSFSLSPMS");//60
		 rplstr1=rplstr1.replace("//", "PMSFDSLSPMS");//61
		 rplstr1=rplstr1.replace("?", "PMSWHTPMS");//62
		return rplstr1;
		
		
	}

	
	/**
	 * Decodes by literal replacement of every token occurrence. Any input text that already spells
	 * out a token is also turned into its mark.
	 */
	public static String mpFillSplCharacter(String rplstring)
	{
		String rplstr1=rplstring;
		rplstr1=rplstr1.replace("PMSLINVPMS", "`");//36
		 rplstr1=rplstr1.replace("PMStldPMS","~");//37
		 rplstr1=rplstr1.replace("PMSORPMS","!");//38
		 rplstr1=rplstr1.replace("PMSATRTPMS","@");//39
		 rplstr1=rplstr1.replace("PMSDLRPMS","$");//40
		 rplstr1=rplstr1.replace("PMSPERPMS","%");//41
		 rplstr1=rplstr1.replace("PMSUPGTPMS","^");//42
		 rplstr1=rplstr1.replace("PMSANDPMS","&");//43
		 rplstr1=rplstr1.replace("PMSSTRPMS","*");//44
		 rplstr1=rplstr1.replace("PMSLCOTPMS","(");//45
		 rplstr1=rplstr1.replace("PMSRCOTPMS",")");//46
		 rplstr1=rplstr1.replace("PMSHPNPMS","-"); //47 
		 rplstr1=rplstr1.replace("PMSEQLPMS","=");//48
		 rplstr1=rplstr1.replace("PMSPLSPMS","+");//49
		 rplstr1=rplstr1.replace("PMSBKSLSPMS","\\");//50
		 rplstr1=rplstr1.replace("PMSLINEPMS","|");//51
		 rplstr1=rplstr1.replace("PMSBLCOTPMS","["); //52
		 rplstr1=rplstr1.replace("PMSBRCOTPMS","]");//53
		 rplstr1=rplstr1.replace("PMSMLCOTPMS","{");//54
		 rplstr1=rplstr1.replace("PMSMRCOTPMS","}");//55
		 rplstr1=rplstr1.replace("PMSSCOLONPMS",";");//56
		 rplstr1=rplstr1.replace("PMSSINVPMS","'");//57
		 rplstr1=rplstr1.replace("PMSLGTPMS","<");//58
		 rplstr1=rplstr1.replace("PMSRGTPMS",">");//59
		 rplstr1=rplstr1.replace("PMSFSLSPMS","/");//60
		 // Runs after the single-slash token has been decoded, so it only acts on text holding
		 // this exact token.
		 rplstr1=rplstr1.replace("PMSFDSLSPMS","//");//61
		 rplstr1=rplstr1.replace("PMSWHTPMS","?");//62
		return rplstr1;
		
		
	}
	
	
}
