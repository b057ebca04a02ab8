/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the 3.x formatter of axis labels. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
