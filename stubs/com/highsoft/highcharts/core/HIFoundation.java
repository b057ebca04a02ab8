/*
 * Stand-in for Highcharts Android (served by no registry here): the base of the option classes. Each keeps the options the code sets, under Highcharts'
 * option names, in the order set (getParams), as the library does before it hands them to the
 * chart's JavaScript.
 */
package com.highsoft.highcharts.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class HIFoundation {

    private final Map<String, Object> params = new LinkedHashMap<>();

    protected void put(String name, Object value) {
        if (value == null) params.remove(name);
        else params.put(name, value);
    }

    protected Object get(String name) {
        return params.get(name);
    }

    protected void putAll(HIFoundation other) {
        params.putAll(other.params);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
