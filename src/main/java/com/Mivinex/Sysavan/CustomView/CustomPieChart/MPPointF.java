package com.Mivinex.Sysavan.CustomView.CustomPieChart;

/**
 * A point in dp, used as an offset.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
