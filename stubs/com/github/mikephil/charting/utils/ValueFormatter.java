/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the 2.x formatter of axis values. */
package com.github.mikephil.charting.utils;

public interface ValueFormatter {

    String getFormattedValue(float value);
}
