/*
 * Gson-mapped description of one survey entry: category, name, text, event, frequency, icon, link,
 * display status and the texts for two buttons. Each field is bound to the JSON key in its
 * SerializedName annotation. Renaming a Java field therefore leaves the wire format unchanged,
 * while changing the annotation string changes it. All values arrive as strings, including status
 * and frequency, and the accessors only read and write them.
 */
package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServeyAnytimeAnywhereModel {

    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation. Every field
     * here carries it, so such a Gson reads and writes all of them.
     */
    @SerializedName("survey_category")
    @Expose
    private String surveyCategory;
    @SerializedName("survey_name")
    @Expose
    private String surveyName;
    @SerializedName("survey_desc")
    @Expose
    private String surveyDesc;
    @SerializedName("survey_event")
    @Expose
    private String surveyEvent;
    @SerializedName("survey_frequency")
    @Expose
    private String survey_frequency;
    @SerializedName("survey_icon_path")
    @Expose
    private String survey_icon_path;
    @SerializedName("survey_url")
    @Expose
    private String survey_url;
    @SerializedName("survey_display_status")
    @Expose
    private String survey_display_status;
    /**
     * The JSON key is survey_event_id, while the field and its accessors are named surveyId;
     * search by the key when matching server output.
     */
    @SerializedName("survey_event_id")
    @Expose
    private String surveyId;

    /**
     * These two stay null when the reply omits their keys, so callers need fallback text before
     * showing them.
     */
    @SerializedName("survey_positive_button_text")
    @Expose
    private String survey_positive_button_text;
    @SerializedName("survey_negative_button_text")
    @Expose
    private String survey_negative_button_text;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyCategory() {
        return surveyCategory;
    }

    public void setSurveyCategory(String surveyCategory) {
        this.surveyCategory = surveyCategory;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getSurveyDesc() {
        return surveyDesc;
    }

    public void setSurveyDesc(String surveyDesc) {
        this.surveyDesc = surveyDesc;
    }

    public String getSurveyEvent() {
        return surveyEvent;
    }

    public void setSurveyEvent(String surveyEvent) {
        this.surveyEvent = surveyEvent;
    }

    public String getSurvey_frequency() {
        return survey_frequency;
    }

    public void setSurvey_frequency(String survey_frequency) {
        this.survey_frequency = survey_frequency;
    }

    public String getSurvey_icon_path() {
        return survey_icon_path;
    }

    public void setSurvey_icon_path(String survey_icon_path) {
        this.survey_icon_path = survey_icon_path;
    }

    public String getSurvey_url() {
        return survey_url;
    }

    public void setSurvey_url(String survey_url) {
        this.survey_url = survey_url;
    }

    public String getSurvey_display_status() {
        return survey_display_status;
    }

    public void setSurvey_display_status(String survey_display_status) {
        this.survey_display_status = survey_display_status;
    }

    public String getSurvey_positive_button_text() {
        return survey_positive_button_text;
    }

    public void setSurvey_positive_button_text(String survey_positive_button_text) {
        this.survey_positive_button_text = survey_positive_button_text;
    }

    public String getSurvey_negative_button_text() {
        return survey_negative_button_text;
    }

    public void setSurvey_negative_button_text(String survey_negative_button_text) {
        this.survey_negative_button_text = survey_negative_button_text;
    }
}
