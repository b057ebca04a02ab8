/*
 * Gson-mapped survey record with an event id, name, link, display status, event name, category and
 * package id. Unlike the similar string-only model, id, display status and category are ints here.
 * Gson therefore needs numeric JSON values or numeric strings for them, and leaves 0 when a key is
 * absent.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServeyModel {

    @SerializedName("survey_event_id")
    @Expose
    private int surveyId;
    @SerializedName("survey_name")
    @Expose
    private String surveyName;
    @SerializedName("survey_url")
    @Expose
    private String surveyUrl;
    @SerializedName("survey_display_status")
    @Expose
    private int surveyDisplayStatus;
    /**
     * The event name from survey_event_name is stored as surveyAction, so the accessor names
     * differ from the key.
     */
    @SerializedName("survey_event_name")
    @Expose
    private String surveyAction;
    @SerializedName("survey_category")
    @Expose
    private int surveyCategory;

    /**
     * The only field that keeps the key's underscore spelling. It stays a String and is null when
     * absent.
     */
    @SerializedName("user_package_id")
    @Expose
    private String user_package_id;

    public String getUser_package_id() {
        return user_package_id;
    }

    public void setUser_package_id(String user_package_id) {
        this.user_package_id = user_package_id;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getSurveyDisplayStatus() {
        return surveyDisplayStatus;
    }

    public void setSurveyDisplayStatus(int surveyDisplayStatus) {
        this.surveyDisplayStatus = surveyDisplayStatus;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public void setSurveyUrl(String surveyUrl) {
        this.surveyUrl = surveyUrl;
    }

    public String getSurveyAction() {
        return surveyAction;
    }

    public void setSurveyAction(String surveyAction) {
        this.surveyAction = surveyAction;
    }


    public int getSurveyCategory() {
        return surveyCategory;
    }

    public void setSurveyCategory(int surveyCategory) {
        this.surveyCategory = surveyCategory;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }
}
