/*
 * Top-level response that Gson fills from JSON. Status, response_code and message sit beside two
 * payload blocks, brief_report and progress_belajar, plus session_out. A payload is null when its
 * key is absent, so callers check it before reading nested data.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Call_Main {

    /**
     * Declared as Integer, not int, so a missing "status" key leaves null. Comparing it with an
     * int, as in status == 1, then unboxes it and throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("response_code")
    @Expose
    private Integer responseCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("brief_report")
    @Expose
    private BriefReport briefReport;

    /**
     * The field keeps the underscore of its JSON key, and its getter and setter use the same
     * spelling.
     */
    @SerializedName("session_out")
    @Expose
    private Integer session_out;


    @SerializedName("progress_belajar")
    @Expose
    private ProgressBelajar progressBelajar;

    public Integer getSession_out() {
        return session_out;
    }

    public void setSession_out(Integer session_out) {
        this.session_out = session_out;
    }

    public BriefReport getBriefReport() {
        return briefReport;
    }

    public void setBriefReport(BriefReport briefReport) {
        this.briefReport = briefReport;
    }

    public ProgressBelajar getProgressBelajar() {
        return progressBelajar;
    }

    public void setProgressBelajar(ProgressBelajar progressBelajar) {
        this.progressBelajar = progressBelajar;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
