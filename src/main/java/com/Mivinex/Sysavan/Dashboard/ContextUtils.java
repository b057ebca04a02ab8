package com.Mivinex.Sysavan.Dashboard;

import android.content.Context;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;

/**
 * The application context, for code that has no context of its own at hand.
 */
public class ContextUtils {

    public static Context getApplicationContext() {
        return GlobalAppClass.getInstance().getApplicationContext();
    }
}
