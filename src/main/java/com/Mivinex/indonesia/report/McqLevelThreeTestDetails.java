/*
 * Holds one test record that Gson fills from JSON, copying the value of each key named in
 * @SerializedName into a String field. Counts and scores such as totalquestion and
 * score_percantage arrive as text, so any arithmetic needs the caller to parse them first. Keys
 * missing from the JSON leave their fields null. "testtype" and "test_type" are two different keys
 * filling two different fields, testtype and testType, and their getters differ only in
 * capitalisation. @Expose matters only if the Gson instance excludes fields that lack it.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McqLevelThreeTestDetails {
    @SerializedName("test_id")
    @Expose
    private String testId;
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
     * Gson matches this field by the exact text of the key, not by the Java name, so the key
     * string must stay identical to what the JSON sends.
     */
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("test_type")
    @Expose
    private String testType;

    /**
     * No args constructor for use in serialization
     *
     */
    public McqLevelThreeTestDetails() {
    }

    /**
     *
     * @param testDate
     * @param totalQuestion
     * @param scorePercantage
     * @param testId
     * @param testType
     * @param testtype
     * @param totalCorrect
     */
    public McqLevelThreeTestDetails(String testId, String testtype, String testDate, String totalQuestion, String totalCorrect, String scorePercantage, String testType) {
        // Values are taken by position in the order testId, testtype, testDate, totalQuestion,
        // totalCorrect, scorePercantage, testType, which is not the order of the @param list
        // above; since every parameter is a String, a swapped pair is not caught at compile time.
        super();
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
