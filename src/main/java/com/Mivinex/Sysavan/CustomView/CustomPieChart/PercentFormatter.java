package com.Mivinex.Sysavan.CustomView.CustomPieChart;

import java.text.DecimalFormat;

/**
 * Writes a slice value as a percentage with one decimal, e.g. 33.3 becomes "33.3 %".
 */
public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
