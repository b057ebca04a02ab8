/*
 * Holds server endpoint strings and mutable session values as public static fields that other
 * classes read and reassign directly. Initialization runs in textual order: SERVER_HOST comes from
 * a system property, the static block derives BASE_URL from it, then each absolute URL is built by
 * concatenation, once, at class load. The *_NEW fields hold only relative paths with no host.
 */
package com.mellaren.sun.mivinex.httputility;

public class APIConstant {

	public static final boolean LOCAL = true;
	public static String BASE_URL;
	public static String apiKey = "";
	public static String licenceid = "11111";
	public static String saltkey = "YOUR_SALT_KEY";
	public static String userId = "";
	public static String boardid = "";
	public static String boardname = "";
	public static byte[] key = {};
	public static char[] chr = {};
	public static byte[] iv = {};

	/**
	 * Scheme, host and port of the app's server without the closing "/", from the system property
	 * sysavan.server (default http://127.0.0.1:8090/). BASE_URL and the URLs below append their paths.
	 */
	public static String SERVER_HOST = System.getProperty("sysavan.server", "http://127.0.0.1:8090/").replaceAll("/+$", "");

	static {
		BASE_URL = SERVER_HOST + "/";
	}

	public static String ADD_NOTE_URL = BASE_URL
	 + "api/v1.0/usernotes";

	public static String ADD_SCHEDULE_URL = BASE_URL + "api/v1.1/schedules";
	public static String GET_SCHEDULE_URL = BASE_URL + "api/v1.1/schedules";
	public static String GET_NOTE_URL = BASE_URL + "api/v1.0/usernotes";
	public static String GET_MENTOR_PAPER_URL = BASE_URL + "api/v1.0/mentorrequest";
	public static String UPLOAD_NOTE_RESOURCE_URL = BASE_URL + "api/v1.0/chunkfileupload";
	//API for Report
	public static String ADD_REPORT = BASE_URL + "api/v1.0/quizsetprogressreport";
	public static String GET_REPORT_URL = BASE_URL + "api/v1.0/getquizsetprogressreport";

	/**
	 * No leading "/", so BASE_URL plus this path equals the matching absolute field, here
	 * ADD_SCHEDULE_URL.
	 */
	public static String ADD_SCHEDULE_URL_NEW = "api/v1.1/schedules";
	public static String GET_SCHEDULE_URL_NEW = "api/v1.1/schedules";
	//API for Report
	public static String ADD_REPORT_NEW = "api/v1.0/quizsetprogressreport";
	public static String GET_REPORT_URL_NEW = "api/v1.0/getquizsetprogressreport";

	public static String UPLOAD_NOTE_RESOURCE_URL_NEW = "api/v1.0/chunkfileupload";
	public static String GET_MENTOR_PAPER_URL_NEW = "api/v1.0/mentorrequest";

	public static String ADD_NOTE_URL_NEW = "api/v1.0/usernotes";
	public static String GET_NOTE_URL_NEW = "api/v1.0/usernotes";
	public static String GET_NOTIFICATION_URL_NEW = "api/v1.0/notifications";
	public static String POST_NOTIFICATION_URL_NEW = "api/v1.0/notificationupdate";

	public static String GET_NOTIFICATION_URL = BASE_URL
			+ "api/v1.0/notifications";

	public static String POST_NOTIFICATION_URL = BASE_URL
			+ "api/v1.0/notificationupdate";

	public static String boardNameValue = "";
	public static String classNameValue = "";
	public static int classIdValue = -1;

	public static String chapterName = "";

}
