/*
 * Gson data model for one test result: each field is filled from the JSON key named in its
 * @SerializedName, and @Expose keeps the field when Gson is set to skip unannotated fields. All
 * values are kept as strings, counts and percentage included, so callers parse them themselves.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestDetails {
    @SerializedName("test_id")
    @Expose
    private String testId;
    /**
     * Distinct from test_type below: the JSON keys testtype and test_type land in separate fields,
     * testtype and testType.
     */
    @SerializedName("testtype")
    @Expose
    private String testtype;
    @SerializedName("test_date")
    @Expose
    private String testDate;
    @SerializedName("totalquestion")
    @Expose
    private String totalQuestion;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    /**
     * The key score_percantage is matched exactly as spelled; changing the key string would stop
     * Gson from filling this field.
     */
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("test_type")
    @Expose
    private String testType;

    /**
     * Gson can build instances through this no-argument constructor before it sets the fields.
     */
    public TestDetails() {
    }

    /**
     * Argument order matters: testtype comes second and testType last, and both are plain strings,
     * so swapping them still compiles.
     */
    public TestDetails(String testId, String testtype, String testDate, String totalQuestion, String totalCorrect, String scorePercantage, String testType) {
        this.testId = testId;
        this.testtype = testtype;
        this.testDate = testDate;
        this.totalQuestion = totalQuestion;
        this.totalCorrect = totalCorrect;
        this.scorePercantage = scorePercantage;
        this.testType = testType;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTesttype() {
        return testtype;
    }

    public void setTesttype(String testtype) {
        this.testtype = testtype;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public String getScorePercantage() {
        return scorePercantage;
    }

    public void setScorePercantage(String scorePercantage) {
        this.scorePercantage = scorePercantage;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

}
