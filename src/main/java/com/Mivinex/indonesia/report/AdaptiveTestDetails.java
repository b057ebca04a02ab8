/*
 * Holds one adaptive-test result row that Gson reads from JSON. Each field is bound to a JSON key
 * through @SerializedName, and @Expose keeps it included when Gson is built to exclude unannotated
 * fields. Every value is kept as a string, counts and percentages included, so callers must parse
 * them before doing arithmetic.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdaptiveTestDetails {

    @SerializedName("test_id")
    @Expose
    private String testId;
    /**
     * Bound to the key testtype. It is separate from testType below, which reads test_type, so the
     * two can hold different values and neither setter changes the other.
     */
    @SerializedName("testtype")
    @Expose
    private String testtype;
    @SerializedName("test_date")
    @Expose
    private String testDate;
    /**
     * Counts arrive as text, such as "10". A caller that needs the number must parse it and handle
     * a null or non-numeric value itself.
     */
    @SerializedName("totalquestion")
    @Expose
    private String totalQuestion;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    /**
     * The JSON key is spelled score_percantage, so changing the annotation's spelling would stop
     * Gson from filling this field.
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
    public AdaptiveTestDetails() {
    }

    /**
     * Assigns each argument directly, with no parsing or checks, so null or empty strings are
     * stored unchanged.
     */
    public AdaptiveTestDetails(String testId, String testtype, String testDate, String totalQuestion, String totalCorrect, String scorePercantage, String testType) {
        super();
        this.testId = testId;
        this.testtype = testtype;
        this.testDate = testDate;
        this.totalQuestion = totalQuestion;
        this.totalCorrect = totalCorrect;
        this.scorePercantage = scorePercantage;
        this.testType = testType;
    }

    /**
     * 
     * @return
     *     The testId
     */
    public String getTestId() {
        return testId;
    }

    /**
     * 
     * @param testId
     *     The test_id
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * 
     * @return
     *     The testtype
     */
    public String getTesttype() {
        return testtype;
    }

    /**
     * 
     * @param testtype
     *     The testtype
     */
    public void setTesttype(String testtype) {
        this.testtype = testtype;
    }

    /**
     * 
     * @return
     *     The testDate
     */
    public String getTestDate() {
        return testDate;
    }

    /**
     * 
     * @param testDate
     *     The test_date
     */
    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    /**
     * 
     * @return
     *     The totalQuestion
     */
    public String getTotalQuestion() {
        return totalQuestion;
    }

    /**
     * 
     * @param totalQuestion
     *     The totalquestion
     */
    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * 
     * @return
     *     The totalCorrect
     */
    public String getTotalCorrect() {
        return totalCorrect;
    }

    /**
     * 
     * @param totalCorrect
     *     The total_correct
     */
    public void setTotalCorrect(String totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    /**
     * 
     * @return
     *     The scorePercantage
     */
    public String getScorePercantage() {
        return scorePercantage;
    }

    /**
     * 
     * @param scorePercantage
     *     The score_percantage
     */
    public void setScorePercantage(String scorePercantage) {
        this.scorePercantage = scorePercantage;
    }

    /**
     * 
     * @return
     *     The testType
     */
    public String getTestType() {
        return testType;
    }

    /**
     * 
     * @param testType
     *     The test_type
     */
    public void setTestType(String testType) {
        this.testType = testType;
    }
}
