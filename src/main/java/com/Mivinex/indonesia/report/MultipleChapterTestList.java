/*
 * Carries one test result row that Gson parses from the "mct" array of ReportListNew. Every figure
 * (score, chapter count, date, question and correct totals) is kept as the raw JSON string, so
 * callers that need numbers must parse them and must handle null when a key is absent. A local
 * selection flag travels with the row.
 */
package com.Mivinex.indonesia.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultipleChapterTestList {

    /**
     * Keys are matched exactly as written, "score_percantage" included; a key missing from the
     * JSON leaves its field null.
     */
    @SerializedName("test_id")
    @Expose
    private String testId;
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("chapter_count")
    @Expose
    private String chapterCount;
    @SerializedName("test_date")
    @Expose
    private String testDate;
    @SerializedName("total_questions")
    @Expose
    private String totalQuestions;
    @SerializedName("total_correct")
    @Expose
    private String totalCorrect;
    @SerializedName("test_type")
    @Expose
    private String testType;
    /**
     * The false initializer holds because Gson builds the object through the no-argument
     * constructor; it turns true only when the JSON carries "isSelected": true or
     * setSelected(true) is called.
     */
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected = false;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public MultipleChapterTestList() {
    }

    /**
     * Fills every field except chapterName, which stays null until setChapterName is called, and
     * isSelected, which stays false.
     */
    public MultipleChapterTestList(String testId, String scorePercantage, String chapterCount, String testDate, String totalQuestions, String totalCorrect, String testType) {
        this.testId = testId;
        this.scorePercantage = scorePercantage;
        this.chapterCount = chapterCount;
        this.testDate = testDate;
        this.totalQuestions = totalQuestions;
        this.totalCorrect = totalCorrect;
        this.testType = testType;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getScorePercantage() {
        return scorePercantage;
    }

    public void setScorePercantage(String scorePercantage) {
        this.scorePercantage = scorePercantage;
    }

    public String getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(String chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
