package com.Mivinex.Sysavan.CustomView.CustomPieChart;

/**
 * The chart's legend: a row of colour keys with the slice labels under the pie, shown while
 * enabled.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
