package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the detailed subject report reply. status and session_out are Integer, so an
 * absent key gives null.
 */
public class Response_Main {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("session_out")
    @Expose
    private Integer session_out;
    @SerializedName("report")
    @Expose
    private Report report;

    public Integer getStatus() {
        return status;
    }

    public Integer getSession_out() {
        return session_out;
    }

    public Report getReport() {
        return report;
    }
}
