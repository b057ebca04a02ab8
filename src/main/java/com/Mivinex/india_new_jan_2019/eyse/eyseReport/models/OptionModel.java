/*
 * Holds one answer option's id, text and order as strings, each null until set. It is Serializable
 * and holds only strings, so it serializes as is.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;

public class OptionModel implements Serializable {

    private String optionid;
    private String optiontext;
    /**
     * The order is text, so sorting by it compares lexically: "10" sorts before "2" unless parsed
     * first.
     */
    private String order;

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
