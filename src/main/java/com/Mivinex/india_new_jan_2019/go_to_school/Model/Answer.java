/*
 * Stores one string in _1 through set1 and get1, next to a map of extra named values.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.HashMap;
import java.util.Map;

public class Answer {

    private String _1;
    /**
     * getAdditionalProperties returns this live map, so edits by callers change it.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String get1() {
        return _1;
    }

    public void set1(String answer) {
        this._1 = answer;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
