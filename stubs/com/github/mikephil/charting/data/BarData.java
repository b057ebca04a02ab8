/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the bar groups of a bar chart. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    private float groupSpace = 80f;
    private float barWidth = 0.85f;

    /** 2.x API: the x labels and the bar groups. */
    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /** 3.x API: the bar groups. */
    public BarData(BarDataSet... dataSets) {
        super(null, Arrays.asList(dataSets));
    }

    /** 3.x API: a bar's width, in units of the x axis. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** 2.x API: the space between groups, in percent of a bar's width. */
    public void setGroupSpace(float percent) {
        groupSpace = percent;
    }
}
