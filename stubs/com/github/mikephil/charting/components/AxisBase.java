/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): an axis; what decides its labels (range, count, formatter) is kept, its look is dropped. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter axisValueFormatter;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        axisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return axisValueFormatter;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void setAxisLineColor(int color) {
    }
}
