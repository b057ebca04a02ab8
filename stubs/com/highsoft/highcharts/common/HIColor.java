/* Stand-in for Highcharts Android (served by no registry here): a colour as Highcharts takes it: "rgba(r,g,b,a)", "#hex", or a linear gradient with its stops. */
package com.highsoft.highcharts.common;

import java.util.LinkedList;

public class HIColor {

    private final Object value;

    private HIColor(Object value) {
        this.value = value;
    }

    public static HIColor initWithRGB(int red, int green, int blue) {
        return new HIColor("rgb(" + red + "," + green + "," + blue + ")");
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor("rgba(" + red + "," + green + "," + blue + "," + alpha + ")");
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor("#" + hex);
    }

    public static HIColor initWithLinearGradient(HIGradient gradient, LinkedList<HIStop> stops) {
        return new HIColor(new Object[] {gradient, stops});
    }

    public Object getData() {
        return value;
    }
}
