/*
 * Result codes as string constants: "0" means success, "1" error.
 */
package com.mellaren.sun.mivinex.httputility;

public class ResultCode {
	public final static String SUCCESS = "0";
	public final static String ERROR = "1";
}
