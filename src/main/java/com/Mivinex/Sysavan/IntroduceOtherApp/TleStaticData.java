/*
 * Fixed lookup tables for the profile screen, matched by index: board_name with board_id, and
 * class_name with each class-id table.
 */
package com.Mivinex.Sysavan.IntroduceOtherApp;

public class TleStaticData {
	public static String[] board_name		= {"CBSE","ICSE"};
	public static String[] board_id			= {"124","125"};
	public static String[] class_name		= {"Pre Primary (Nur + KG)","Lower Primary (I + II )","III"
		,"IV","V","VI","VII","VIII","IX","X","XI","XII"};
	/**
	 * All three class tables hold twelve entries, and the first five ids are shared.
	 */
	public static String[] class_id_cbse	= {"146820","148146","149063","149860","150828","32","33","34","35","36","37","38"};
	public static String[] class_id_icse	= {"146820","148146","149063","149860","150828","393789","393790","393791","393792",
		"393793","393794","393795" };
	public static String[] class_section	= {"A","B","C","D","E","F"};
	
	
	
}
