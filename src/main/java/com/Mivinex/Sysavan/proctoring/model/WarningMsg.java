package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A warning or announcement of the proctor: its text and when it was sent.
 */
public class WarningMsg {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("time")
    @Expose
    private String time;

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
