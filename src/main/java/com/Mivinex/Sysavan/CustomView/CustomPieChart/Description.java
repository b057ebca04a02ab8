package com.Mivinex.Sysavan.CustomView.CustomPieChart;

/**
 * The chart's description. It holds no text in this app, so only whether it is shown is kept.
 */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
