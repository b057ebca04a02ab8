package com.Mivinex.Sysavan.Utility;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Patterns;

/**
 * Facts about the device the app runs on: phone or tablet, screen size, density bucket, name.
 */
public class Device_info {

    /**
     * A tablet is a device whose screen configuration is large or x-large (about 7 inches and
     * up); everything smaller is a phone.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Height of the screen in pixels, the figure the dashboards size their headers by. */
    public static int getScreenResolution(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Asset bucket of the display density: 4.0 and up "4x", 2.0 up to 4.0 "3x", 1.5 "2x",
     * 1.0 "3x" on a tablet and "1x" on a phone, below 1.0 "1x".
     */
    public static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {
            return "2x";
        }
        if (density >= 1.0 && isTablet(context)) {
            return "3x";
        }
        return "1x";
    }

    /** Screen size class of the configuration: "small", "normal", "large" or "xlarge". */
    public static String getDensityBucket(Context context) {
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "undefined";
        }
    }

    /** 1 on Lollipop and later (and on Samsung devices), 0 on older systems. */
    public static int Osname() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
            return 0;
        }
        return 1;
    }

    /** Diagonal of the screen in inches, from its pixels and physical dots per inch. */
    public double getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    public DisplayMetrics FetachWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** First e-mail address among the accounts on the device, "" when there is none. */
    public String FetchEmailAddress(Context context) {
        try {
            for (Account account : AccountManager.get(context).getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whole days left in a validity period given as the difference of two server times in
     * milliseconds (negative periods give 0).
     */
    public String convertSecondsToHMmSs(long validity) {
        long days = Math.max(0, validity) / (24L * 60 * 60 * 1000);
        return String.valueOf(days);
    }
}
