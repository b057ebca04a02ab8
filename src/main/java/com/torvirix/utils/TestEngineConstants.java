package com.torvirix.utils;

/**
 * Addresses and messages of the test engine. Every address is built from the one server setting,
 * the Java system property sysavan.server (default http://127.0.0.1:8090/). BASE_URL and
 * GO_TO_SCHOOL_DOMAIN start at the school LMS addresses and are replaced by the URLs the app
 * hands to GetTestData and TestSubmit.
 */
public class TestEngineConstants {

    private static final String SERVER = serverSetting();

    private static String serverSetting() {
        String server = System.getProperty("sysavan.server", "http://127.0.0.1:8090/");
        return server.endsWith("/") ? server : server + "/";
    }

    /** The weekly test API: "/take_test_detail", "/submit_weekly_test", "/emat-test" are appended. */
    public static String BASE_URL = SERVER + "school_lms/public/api/v1.0/weeklyv2";

    /** The IRT API of adaptive tests (next question). */
    public static String GO_TO_SCHOOL_DOMAIN = SERVER + "school_lms/public/api/v1.0/irt";

    /** Per-question progress of a running test (submit one answer, resume status); the action names the job. */
    public static final String MONGO_BASE_URL = SERVER + "mongo";

    /** Base of the relative image links in question texts. */
    public static final String SERVER_IMG_URL = SERVER + "cdn/";

    public static final String internetNotAvailable = "Internet connection not available. Please check your connection and try again.";
}
