/* Stand-in for Highcharts Android (served by no registry here): the properties (e.g. "value") a chart hands to a Java callback. */
package com.highsoft.highcharts.core;

import java.util.Map;

public class HIChartContext {

    private final Map<String, Object> properties;

    public HIChartContext(Map<String, Object> properties) {
        this.properties = properties;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }
}
