package com.Mivinex.Sysavan.ChartLib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for the charts, rounded to whole pixels.
 */
public class ChartUtils {

    public static int dp2px(float density, float dp) {
        if (dp == 0) {
            return 0;
        }
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(float scaledDensity, float sp) {
        if (sp == 0) {
            return 0;
        }
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int px2sp(float scaledDensity, float px) {
        return (int) Math.ceil(px / scaledDensity);
    }

    public static int mm2px(Context context, float mm) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
