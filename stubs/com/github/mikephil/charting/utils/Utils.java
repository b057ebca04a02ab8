/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the class that the code imports, with the members it calls. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** Density-independent pixels to pixels on this device's screen. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
