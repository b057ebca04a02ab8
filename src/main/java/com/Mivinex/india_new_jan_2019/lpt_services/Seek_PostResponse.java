package com.Mivinex.india_new_jan_2019.lpt_services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of submit_seek_details: status 1 when the seek times were stored.
 * status 0 with session_out 0 means the session ended.
 */
public class Seek_PostResponse {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    public int getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

}
