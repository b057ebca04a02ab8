/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): a y axis, its range, label count and (2.x API) its value formatter. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
