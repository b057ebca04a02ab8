/*
 * Stand-in for Highcharts Android (served by no registry here): a JavaScript function for the chart, given as its source or as a Java callback with the
 * context properties it reads. The chart's JavaScript engine is not here, so none is run.
 */
package com.highsoft.highcharts.core;

public class HIFunction {

    private final String function;
    private final HIFunctionInterface<HIChartContext, ?> callback;
    private final String[] properties;

    public HIFunction(String jsFunction) {
        function = jsFunction;
        callback = null;
        properties = new String[0];
    }

    public HIFunction(HIFunctionInterface<HIChartContext, ?> callback, String[] properties) {
        function = null;
        this.callback = callback;
        this.properties = properties;
    }
}
