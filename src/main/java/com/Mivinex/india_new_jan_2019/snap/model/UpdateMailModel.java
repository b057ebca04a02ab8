package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of snaap_update_parent_email.
 * status 0 with session_out 0 means the session ended.
 */
public class UpdateMailModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

}
