/* Stand-in for Highcharts Android (served by no registry here): one stop of a gradient, its place (0 to 1) and colour. */
package com.highsoft.highcharts.common;

public class HIStop {

    private final float stop;
    private final HIColor color;

    public HIStop(float stop, HIColor color) {
        this.stop = stop;
        this.color = color;
    }
}
