/*
 * Static constant strings and integer IDs, such as a topic name, two message names, two
 * notification IDs and a preferences file name.
 */
package com.Mivinex.Sysavan.Utility;

public class Config {
    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 0;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 100;

    public static final String SHARED_PREF = "ah_firebase";
}
