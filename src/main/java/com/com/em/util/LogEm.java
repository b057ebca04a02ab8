package com.com.em.util;

import android.util.Log;

/**
 * Logging wrapper of the tablet engine over android.util.Log. Every call goes to logcat; the tag
 * is the caller's, except println, which logs under "EM".
 */
public final class LogEm {

    private static final String TAG = "EM";

    private LogEm() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void println(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
