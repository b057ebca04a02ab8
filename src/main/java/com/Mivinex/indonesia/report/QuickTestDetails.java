/*
 * Holds one test attempt that Gson parses from the "test_details" array of a QuickTestList. It
 * ties the test to a concept by name and id and keeps the date, question count, correct count and
 * score as raw strings. Any key absent from the JSON leaves its field null.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickTestDetails {

    @SerializedName("test_id")
    @Expose
    private String testId;
    /**
     * testtype and testType are separate fields mapped to the distinct keys "testtype" and
     * "test_type", so each is filled only from its own key and the two can hold different values.
     */
    @SerializedName("testtype")
    @Expose
    private String testtype;
    @SerializedName("test_date")
    @Expose
    private String testDate;
    /**
     * The key here is "totalquestion", not the "total_questions" key that MultipleChapterTestList
     * reads, so the same JSON does not fill both classes' question counts.
     */
    @SerializedName("totalquestion")
    @Expose
    private String totalQuestion;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("test_type")
    @Expose
    private String testType;
    @SerializedName("concept_name")
    @Expose
    private String conceptName;
    @SerializedName("concept_id")
    @Expose
    private String conceptId;

    public QuickTestDetails() {
    }

    /**
     * Sets all nine fields in parameter order; the second argument feeds "testtype" and the
     * seventh "test_type", and since both are Strings a swap compiles without complaint.
     */
    public QuickTestDetails(String testId, String testtype, String testDate, String totalQuestion, String totalCorrect, String scorePercantage, String testType, String conceptName, String conceptId) {
        this.testId = testId;
        this.testtype = testtype;
        this.testDate = testDate;
        this.totalQuestion = totalQuestion;
        this.totalCorrect = totalCorrect;
        this.scorePercantage = scorePercantage;
        this.testType = testType;
        this.conceptName = conceptName;
        this.conceptId = conceptId;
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

    public String getConceptName() {
        return conceptName;
    }

    public void setConceptName(String conceptName) {
        this.conceptName = conceptName;
    }

    public String getConceptId() {
        return conceptId;
    }

    public void setConceptId(String conceptId) {
        this.conceptId = conceptId;
    }
}
