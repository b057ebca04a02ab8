package com.Mivinex.Sysavan.ChartLib.model;

/**
 * A tick of an axis: where it stands (in chart values) and the text written there.
 */
public class AxisValue {
    private float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public AxisValue setValue(float value) {
        this.value = value;
        return this;
    }

    public float getValue() {
        return value;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
