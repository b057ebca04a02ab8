/*
 * Gson-mapped payload holding a list of WarningParameter items, an integer status and a ScoreInfo
 * object. Each is bound to its JSON key with @SerializedName.
 */
package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("warning_parameters")
    @Expose
    private ArrayList<WarningParameter> warningParameters = null;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("score_info")
    @Expose
    private ScoreInfo scoreInfo;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public ArrayList<WarningParameter> getWarningParameters() {
        return warningParameters;
    }

    public void setWarningParameters(ArrayList<WarningParameter> warningParameters) {
        this.warningParameters = warningParameters;
    }

}
