/* Stand-in for Highcharts Android (served by no registry here): the direction of a linear gradient, from (x1, y1) to (x2, y2) in fractions of the shape; top to bottom by default. */
package com.highsoft.highcharts.common;

public class HIGradient {

    private final float x1, y1, x2, y2;

    public HIGradient() {
        this(0, 0, 0, 1);
    }

    public HIGradient(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
