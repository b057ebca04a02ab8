/*
 * Gson model for one JSON response object. Each field is bound to a snake_case key through
 * @SerializedName. @Expose lets the field take part when Gson is built to honour that annotation.
 * The getters and setters only store and return the reference they are given.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectWisePerformance {

    @SerializedName("overall_performance")
    @Expose
    private OverallPerformance_ overallPerformance;
    @SerializedName("test_wise_analysis")
    @Expose
    private ArrayList<TestWiseAnalysi_> testWiseAnalyses = null;
    @SerializedName("question_wise_analysis")
    @Expose
    private ArrayList<QuestionWiseAnalysi_> questionWiseAnalysis = null;
    @SerializedName("key_focus_area")
    @Expose
    private ArrayList<KeyFocusArea_> keyFocusArea = null;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Boxed Integer, so it stays null when the key is absent. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("session_out")
    @Expose
    private Integer session_out;

    public Integer getSession_out() {
        return session_out;
    }

    public void setSession_out(Integer session_out) {
        this.session_out = session_out;
    }

    public OverallPerformance_ getOverallPerformance() {
        return overallPerformance;
    }

    public void setOverallPerformance(OverallPerformance_ overallPerformance) {
        this.overallPerformance = overallPerformance;
    }

    public ArrayList<TestWiseAnalysi_> getTestWiseAnalyses() {
        return testWiseAnalyses;
    }

    public void setTestWiseAnalyses(ArrayList<TestWiseAnalysi_> testWiseAnalyses) {
        this.testWiseAnalyses = testWiseAnalyses;
    }

    public ArrayList<QuestionWiseAnalysi_> getQuestionWiseAnalysis() {
        return questionWiseAnalysis;
    }

    public void setQuestionWiseAnalysis(ArrayList<QuestionWiseAnalysi_> questionWiseAnalysis) {
        this.questionWiseAnalysis = questionWiseAnalysis;
    }

    public ArrayList<KeyFocusArea_> getKeyFocusArea() {
        return keyFocusArea;
    }

    public void setKeyFocusArea(ArrayList<KeyFocusArea_> keyFocusArea) {
        this.keyFocusArea = keyFocusArea;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
