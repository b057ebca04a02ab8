/*
 * Wraps the list of OptionForCreateTest for one question and keeps whatever list reference the
 * setter receives, plus a map for extra named values.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionDataForCreateTest {

    /**
     * Null until setOptions runs, so callers must check before iterating.
     */
    private List<OptionForCreateTest> options = null;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public List<OptionForCreateTest> getOptions() {
        return options;
    }

    public void setOptions(List<OptionForCreateTest> options) {
        this.options = options;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
