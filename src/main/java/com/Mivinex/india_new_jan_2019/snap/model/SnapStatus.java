package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of snaap_status: the SNAAP activities of the student and the level reached.
 * status 0 with session_out 0 means the session ended.
 */
public class SnapStatus {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("activity_level")
    @Expose
    private int activity_level;
    @SerializedName("snaap_activities")
    @Expose
    private List<SnaapActivity> snaapActivities;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public String getMessage() {
        return message;
    }

    public int getActivity_level() {
        return activity_level;
    }

    public List<SnaapActivity> getSnaapActivities() {
        return snaapActivities;
    }

}
