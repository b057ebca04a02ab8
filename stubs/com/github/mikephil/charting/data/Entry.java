/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): one point of a chart, x and y. */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    /** 2.x API: the value and the index of its x label. */
    public Entry(float val, int xIndex) {
        x = xIndex;
        y = val;
    }

    /** 3.x API: x and y. */
    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
