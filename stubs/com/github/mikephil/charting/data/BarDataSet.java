/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): one group of bars. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setBarSpacePercent(float percent) {
    }

    public void setBarShadowColor(int color) {
    }
}
