/*
 * Pairs two subject entries: highest_value decodes into HighestValue and lowest_value into
 * LowestValue. Either is null when its key is missing.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Insight {

    @SerializedName("highest_value")
    @Expose
    private HighestValue highestValue;

    @SerializedName("lowest_value")
    @Expose
    private LowestValue lowestValue;



    public Insight() {
    }

    /**
     * Keeps the passed references, so later changes to either object show through this Insight.
     */
    public Insight(HighestValue highestValue, LowestValue lowestValue) {
        this.highestValue = highestValue;
        this.lowestValue = lowestValue;
    }

    public HighestValue getHighestValue() {
        return highestValue;
    }

    public void setHighestValue(HighestValue highestValue) {
        this.highestValue = highestValue;
    }

    public LowestValue getLowestValue() {
        return lowestValue;
    }

    public void setLowestValue(LowestValue lowestValue) {
        this.lowestValue = lowestValue;
    }
}
