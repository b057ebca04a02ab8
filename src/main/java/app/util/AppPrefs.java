/*
 * Stores and reads the app's settings and session values as key/value pairs in one private
 * SharedPreferences file. Each static setter writes a single key and commits at once, and each
 * getter returns a fixed fallback when the key is absent. Keys come from the string constants
 * below or, for a few values, from literals inside the methods, so a getter and setter match only
 * while they use the same string. Most pairs are independent: incrementLaunches builds on
 * getLaunches, the rating-later timestamp feeds the weeks calculation, and clearAll wipes every
 * key at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPrefs {

    /**
     * Name of the preferences file every method opens; changing it makes all saved values
     * unreachable, and every getter would then return its default.
     */
    private final static String PREFS = "PrivitiaPrefs";
    /**
     * Each constant's string value is the stored key, not a label; editing a value, such as the
     * one behind InstituteLogIn, detaches existing installs from their saved data even though the
     * Java name stays the same.
     */
    private final static String AppRatingDone = "appRatingDone";
    private final static String AppRatingLater = "appRatingLater";
    private final static String AppRatingLaterWhen = "appRatingLaterWhen";
    private final static String AppRatingNever = "appRatingNever";
    private final static String ConnectionType = "connectionType";
    private final static String DownloadQuality = "downloadQuality";
    private final static String Eula = "eula";
    private final static String FirebaseToken = "firebaseToken";
    private final static String IsLaunchFirstTime = "isLaunchFirstTime";
    private final static String Key = "key";
    private final static String LastVerCheckedDate = "lastVerCheckedDate";
    private final static String NetworkRefreshTime = "networkRefreshTime";
    private final static String NLaunches = "nLaunches";
    private final static String InstituteLogIn = "pesitLogIn";
    private final static String PCShownAt = "PCShownAt";
    private final static String PromptPC = "PromptPC";
    private final static String Protocol = "protocol";
    private final static String ServerIP = "serverIP";
    private final static String SupportChat = "supportChat";
    private final static String UserId = "userId";
    private final static String UserToken = "userToken";
    private final static String BroadcastMode = "broadcastMode";

    /**
     * Reads an int under the literal key "youtube", which is not among the constants above,
     * returning 0 when nothing is stored.
     */
    public static int getYoutube(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt("youtube", 0);
    }

    /**
     * commit writes to disk synchronously before returning, so a following getter sees the new
     * value; every setter in this class uses the same pattern.
     */
    public static void setSupportChat(Context context, int supportChat) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SupportChat, supportChat);
        editor.commit();
    }

    /**
     * Returns 0 until setSupportChat has stored a value.
     */
    public static int getSupportChat(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(SupportChat, 0);
    }

    /**
     * userType and instituteId use inline literal keys rather than constants, so each setter and
     * its getter must keep the identical literal.
     */
    public static void setUserType(Context context, String usertype) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userType", usertype);
        editor.commit();
    }

    /**
     * Returns the empty string when no user type is saved.
     */
    public static String getUserType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString("userType", "");
    }


    public static void setInstituteId(Context context, String id) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("instituteId", id);
        editor.commit();
    }

    public static String getInstituteId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString("instituteId", "");
    }

    public static void setUserId(Context context, String id) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserId, id);
        editor.commit();
    }

    /**
     * Falls back to a single space rather than the empty string the other string getters use, so
     * StringUtils.isNullOrEmpty treats a missing id as present.
     */
    public static String getUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(UserId, " ");
    }

    public static void setUserToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserToken, token);
        editor.commit();
    }

    /**
     * Empty string when no token is stored, including after clearAll.
     */
    public static String getUserToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(UserToken, "");
    }

    public static void setProtocol(Context context, String protocol) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Protocol, protocol);
        editor.commit();
    }

    public static void setServerIp(Context context, String serverIP) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ServerIP, serverIP);
        editor.commit();
    }

    public static String getServerIp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(ServerIP, "");
    }

    /**
     * Stores only the day of the month (1 to 31) from java.util.Date.getDate, not a full date, so
     * two dates sharing a day number, such as the 5th of two months, store the same value.
     */
    public static void setLastVerCheckedDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LastVerCheckedDate, Calendar.getInstance().getTime().getDate());
        editor.commit();
    }

    /**
     * Saved under the generic key "key"; the value is stored exactly as passed, with no checks.
     */
    public static void setKey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Key, key);
        editor.commit();
    }

    /**
     * The int is stored as given; this class attaches no meaning to particular values.
     */
    public static void setEula(Context context, int eula) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Eula, eula);
        editor.commit();
    }

    public static void setConnectionType(Context context, String connectionType) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ConnectionType, connectionType);
        editor.commit();
    }

    /**
     * Defaults to "cloud" when unset, so a fresh install, or one after clearAll, reports that
     * type.
     */
    public static String getConnectionType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(ConnectionType, "cloud");
    }

    public static void setDownloadQuality(Context context, int downloadQuality) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(DownloadQuality, downloadQuality);
        editor.commit();
    }

    /**
     * Defaults to 2 when no quality has been chosen.
     */
    public static int getDownloadQuality(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(DownloadQuality, 2);
    }

    public static void setBroadcastMode(Context context, int mode){
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(BroadcastMode, mode);
        editor.commit();
    }

    /**
     * The three rating flags are ints that their setters in this class only ever set to 1; each
     * getter returns 0 until its setter runs, and within this class only clearAll resets them.
     */
    public static void setAppRatingDone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(AppRatingDone, 1);
        editor.commit();
    }

    public static int getAppRatingDone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(AppRatingDone, 0);
    }

    public static void setAppRatingLater(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(AppRatingLater, 1);
        editor.commit();
    }

    public static int getAppRatingLater(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(AppRatingLater, 0);
    }

    /**
     * Records the current wall-clock time in milliseconds; getWeeksSinceAppRatingLater measures
     * from this value.
     */
    public static void setAppRatingLaterWhen(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(AppRatingLaterWhen, System.currentTimeMillis());
        editor.commit();
    }

    // whole weeks elapsed since the user chose "rate later"
    public static long getWeeksSinceAppRatingLater(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // When no time is stored the fallback is now, so the difference is 0 and the method
        // returns 0 weeks.
        long timeMillis = preferences.getLong(AppRatingLaterWhen, System.currentTimeMillis());
        // Integer division truncates at each step: 15 days is 1,296,000,000 ms, which divides down
        // to 15 days and then to 2 whole weeks.
        return (System.currentTimeMillis() - timeMillis) / 1000 / 60 / 60 / 24 / 7;
    }

    public static void setAppRatingNever(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(AppRatingNever, 1);
        editor.commit();
    }

    public static int getAppRatingNever(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(AppRatingNever, 0);
    }

    /**
     * The string is stored as given; formatting happens only in the getter.
     */
    public static void setNetworkRefreshTime(Context context, String networkRefreshTime) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NetworkRefreshTime, networkRefreshTime);
        editor.commit();
    }

    public static String getNetworkRefreshTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // An unset value falls back to "1970-01-01" and, like any stored value, is passed through
        // DateUtils2.formatDateTimeWithDay, so callers receive that method's result rather than
        // the stored text.
        String networkRefreshTime = preferences.getString(NetworkRefreshTime, "1970-01-01");
        return DateUtils2.formatDateTimeWithDay(networkRefreshTime);
    }

    /**
     * Stamps the current time in milliseconds; getPcShownAt returns 0 until this has run once.
     */
    public static void setPcShownAt(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PCShownAt, System.currentTimeMillis());
        editor.commit();
    }

    /**
     * The primitive long is boxed into a Long on return; 0 means no time was ever recorded.
     */
    public static Long getPcShownAt(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getLong(PCShownAt, 0L);
    }

    public static void setPromptPc(Context context, String promptPc) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PromptPC, promptPc);
        editor.commit();
    }

    /**
     * Stored as a string, with "0" returned when unset.
     */
    public static String getPromptPc(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(PromptPC, "0");
    }

    /**
     * Reads the current count through getLaunches and writes it back plus one, e.g. 4 becomes 5;
     * on a fresh install the first call stores 1.
     */
    public static void incrementLaunches(Context context) {
        int currLaunches = getLaunches(context);
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(NLaunches, currLaunches + 1);
        editor.commit();
    }

    public static int getLaunches(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getInt(NLaunches, 0);
    }

    public static void setLaunchFirstTime(Context context, boolean isFirstTime) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IsLaunchFirstTime, isFirstTime);
        editor.commit();
    }

    /**
     * Returns false when unset, so first launch is reported only after setLaunchFirstTime(true)
     * has been stored.
     */
    public static boolean isLaunchFirstTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getBoolean(IsLaunchFirstTime, false);
    }

    /**
     * Only ever writes true; within this class the flag goes back to false only through clearAll.
     */
    public static void setInstituteLogIn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(InstituteLogIn, true);
        editor.commit();
    }

    public static boolean isInstituteLogIn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getBoolean(InstituteLogIn, false);
    }

    public static void setFirebaseToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FirebaseToken, token);
        editor.commit();
    }

    /**
     * Unlike the other string getters, returns null when no token is saved, so callers must handle
     * null.
     */
    public static String getFirebaseToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.getString(FirebaseToken, null);
    }

    /**
     * Removes every key in this file, not just session data: the launch count and rating flags
     * read 0 again, the connection type "cloud" and the user id its single-space default.
     */
    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}
