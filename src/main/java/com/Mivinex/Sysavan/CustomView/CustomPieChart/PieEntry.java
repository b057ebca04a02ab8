package com.Mivinex.Sysavan.CustomView.CustomPieChart;

/**
 * One slice of a PieChart: its value and the label drawn on it (empty draws none).
 */
public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
