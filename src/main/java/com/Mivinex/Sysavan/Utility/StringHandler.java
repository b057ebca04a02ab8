/*
 * Static string helpers for null-or-empty tests, trimming, zero clamping and zero padding, plus
 * one instance method that reads a saved city name.
 */
package com.Mivinex.Sysavan.Utility;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

public class StringHandler {

    /**
     * @param str - input string
     * @return true if null or empty otherwise false
     */
    public static boolean isStringEmptyOrNull(String str) {
        // Null and "" give true; "  " gives false because length counts spaces.
        return !(str != null && str.length() != 0);
    }


    public static boolean doesStringContainData(String txt) {
        return !isStringEmptyOrNull(txt);
    }

    public static String subString(String param) {
        // Drops two characters from each end: "[[ab]]" gives "ab"; inputs shorter than four
        // characters throw.
        return param.substring(2, param.length() - 2);
    }


    public static String isStringHasNegative(String milliSeconds) {
        // Parses as int, so "-5" and "0" give "0", "12" comes back unchanged and non-numeric text
        // throws.
        int temp = Integer.parseInt(milliSeconds);
        if (temp > 0) {
            return milliSeconds;
        } else {
            return "0";
        }
    }

    public String checkDemoType(Context context) {
        String return_city_name = SharedPrefrences.getPreferences_LocationInfo(context).getString(PPUConstants.LOCATION_CONTENT_CITY_NAME, "");
        return return_city_name != null && return_city_name.length() > 0 ? return_city_name : "";
    }


    public static String addZeroInString(String value) {
        if (isStringEmptyOrNull(value)) {
            value = "0";
        } else {
            // "7" becomes "07"; "0" and two-digit values stay as they are.
            if (value.length() == 1 && Integer.parseInt(value) != 0) {
                value = "0" + value;
            }
        }
        return value;
    }

}
