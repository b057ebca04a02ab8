/*
 * Keeps values in the title map; setAdditionalProperty puts entries into it and getTitle returns
 * that same live map.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.HashMap;
import java.util.Map;

public class MultilingualTitle {


    private Map<String, Object> title = new HashMap<String, Object>();

    public Map<String, Object> getTitle() {
        return this.title;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.title.put(name, value);
    }

}
