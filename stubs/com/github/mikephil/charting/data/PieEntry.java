/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): one slice, its value and label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
