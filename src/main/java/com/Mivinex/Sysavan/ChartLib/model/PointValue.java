package com.Mivinex.Sysavan.ChartLib.model;

/**
 * One point of a line, in chart values.
 */
public class PointValue {
    private float x;
    private float y;

    public PointValue() {
    }

    public PointValue(float x, float y) {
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
