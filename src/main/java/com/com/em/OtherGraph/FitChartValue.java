package com.com.em.OtherGraph;

import android.graphics.Paint;

/**
 * Handy class to hold all the FitChart business values.
 */
public class FitChartValue {

    private final float value;

    private final int color;

    private Paint paint;

    private float startAngle;

    private float sweepAngle;

    float getValue() {
        return value;
    }

    int getColor() {
        return color;
    }

    /**
     * Sets the paint to be used when drawing the chart. The color is set after the paint.
     */
    void setPaint(Paint paint) {
        this.paint = paint;
        this.paint.setColor(color);
    }

    void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    float getStartAngle() {
        return startAngle;
    }

    float getSweepAngle() {
        return sweepAngle;
    }

    Paint getPaint() {
        return paint;
    }

    public FitChartValue(float value, int color) {
        this.value = value;
        this.color = color;
    }
}
