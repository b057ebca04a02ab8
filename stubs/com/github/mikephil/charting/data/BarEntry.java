/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): one bar. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    /** 2.x API: the value and the index of its x label. */
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    /** 3.x API: x and y. */
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
