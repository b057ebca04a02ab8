package com.Mivinex.Sysavan.CustomView;

/**
 * One slice of a PieView: its share of the circle in percent (100 is the whole circle) and its
 * colour.
 */
public class PieHelper {
    private final float percent;
    private final int color;

    public PieHelper(float percent, int color) {
        this.percent = percent;
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public int getColor() {
        return color;
    }
}
