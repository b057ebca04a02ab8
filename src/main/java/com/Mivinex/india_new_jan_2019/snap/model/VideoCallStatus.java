package com.Mivinex.india_new_jan_2019.snap.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of get_video_call_status: call_status "2" means the mentor's video call is live.
 */
public class VideoCallStatus {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("call_status")
    @Expose
    private String call_status;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public String getMessage() {
        return message;
    }

    public String getCall_status() {
        return call_status;
    }

}
