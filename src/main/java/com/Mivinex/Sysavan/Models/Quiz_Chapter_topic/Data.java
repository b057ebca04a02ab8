/*
 * Gson model that holds the list of RackInfo entries read from the "rack_info" JSON key. The list
 * starts null and stays null when the key is absent.
 */
package com.Mivinex.Sysavan.Models.Quiz_Chapter_topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * May be null, so callers must check it before iterating.
     */
    @SerializedName("rack_info")
    @Expose
    private List<RackInfo> rackInfo = null;

    public List<RackInfo> getRackInfo() {
        return rackInfo;
    }

    public void setRackInfo(List<RackInfo> rackInfo) {
        this.rackInfo = rackInfo;
    }

}
