package com.Mivinex.Sysavan.materialshowcaseview;

import java.util.Locale;

/**
 * Helpers of the showcase views.
 */
public class UtilShow {

    /** True when the device language is simplified Chinese (zh-CN). */
    public static boolean isZhCN() {
        return Locale.getDefault().toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
    }
}
