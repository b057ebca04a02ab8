/*
 * Holds a single mutable static int flag shared by all callers.
 */
package com.em.extramarksplayer;

public class Constant {

	/**
	 * Starts at 0 until some code assigns it.
	 */
	public static int isEnabled;
}
