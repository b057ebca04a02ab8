package com.com.em.util;

import android.util.Log;

/**
 * Usage: Logger.i(getClass().getName());
 * In any part of the application.
 *
 */
public final class Logger {

	/** The log enable variable */
	private static final boolean LOG_ENABLE = true;

	/**
	 * This variable is used to have minimal logs and detailed logs. When it is
	 * set to true then detail logs are logged. Otherwise only simple lines are
	 * logged for the state and errors.
	 */
	private static final boolean DETAIL_ENABLE = false;

	/**
	 * TAG is public and not final; every method reads it at call time, so reassigning it renames
	 * all later output and changes which level Log.isLoggable checks.
	 */
	public static String TAG = "EMBEDDED_APP";

	/**
	 * Prevents instantiation
	 */
	private Logger() {
		/* Do Nothing */
	}

	/**
	 * Logs Verbose messages on secure log cat
	 * 
	 * @param string
	 *            Message to be logged
	 */
	public static void v(String string) {
		// Log.isLoggable passes only INFO and above for a tag unless its level is raised through a
		// system property, so v and d output is normally dropped.
		if (Log.isLoggable(TAG, Log.VERBOSE)) {
			Log.v(TAG, buildMsg(string));
		}
	}

	/**
	 * Logs debug messages on secure log cat
	 * 
	 * @param string
	 *            Message to be logged
	 */
	public static void d(String string) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, buildMsg(string));
		}
	}

	/**
	 * Logs Information messages on secure log cat
	 * 
	 * @param string
	 *            Message to be logged
	 */
	public static void i(String string) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, buildMsg(string));
		}
	}

	/**
	 * Logs warning messages on secure log cat
	 * 
	 * @param string
	 *            Message to be logged
	 */
	public static void w(String string) {
		if (Log.isLoggable(TAG, Log.WARN)) {
			Log.w(TAG, buildMsg(string));
		}
	}

	/**
	 * Logs warning messages on secure log cat along with the exception.
	 * 
	 * @param string
	 *            Message to be logged
	 * @param e
	 *            Exception to logged.
	 */
	public static void w(String string, Exception e) {
		if (Log.isLoggable(TAG, Log.WARN)) {
			Log.w(TAG, buildMsg(string), e);
		}
	}

	/**
	 * Logs error messages on secure log cat
	 * 
	 * @param string
	 *            Message to be logged
	 */
	public static void e(String string) {
		if (Log.isLoggable(TAG, Log.ERROR)) {
			Log.e(TAG, buildMsg(string));
		}
	}

	/**
	 * Logs error messages on secure log cat along with exception.
	 * 
	 * @param string
	 *            Message to be logged
	 * @param e
	 *            Exception to be logged.
	 */
	public static void e(String string, Exception e) {
		if (Log.isLoggable(TAG, Log.ERROR)) {
			Log.e(TAG, buildMsg(string), e);
		}
	}

	/**
	 * This an internal method used by all the log functions. Builds a log
	 * string to be logged on secure log cat.
	 * 
	 * @return Message to be logged.
	 */
	private static String buildMsg(String string) {
		String logs = string;

		// DETAIL_ENABLE is a compile-time false, so the message is returned unchanged. When true,
		// a prefix such as "Main.java:onCreate():42\n  * " is added.
		if (DETAIL_ENABLE) {
			StackTraceElement[] trace = Thread.currentThread().getStackTrace();
			int size = trace.length;

			logs = trace[size - 2].getFileName() + ":"
					+ trace[size - 2].getMethodName() + "():"
					+ trace[size - 2].getLineNumber() + "\n  * " + string;
		}

		return logs;
	}

}
