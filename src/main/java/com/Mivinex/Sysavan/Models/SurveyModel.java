/*
 * Gson-mapped survey record carrying an action, survey id, display status and embed code, with
 * plain accessors.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyModel {

    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("survey_id")
    @Expose
    private String surveyId;
    /**
     * Boxed Integer, so a reply without survey_display_status leaves it null, and unboxing it into
     * an int then throws NullPointerException.
     */
    @SerializedName("survey_display_status")
    @Expose
    private Integer surveyDisplayStatus;


    /**
     * The embed_code field is declared below its accessors; Java allows this and Gson still maps
     * it.
     */
    public String getEmbed_code() {
        return embed_code;
    }

    public void setEmbed_code(String embed_code) {
        this.embed_code = embed_code;
    }

    @SerializedName("embed_code")
    @Expose
    private String embed_code;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public Integer getSurveyDisplayStatus() {
        return surveyDisplayStatus;
    }

    public void setSurveyDisplayStatus(Integer surveyDisplayStatus) {
        this.surveyDisplayStatus = surveyDisplayStatus;
    }

}
