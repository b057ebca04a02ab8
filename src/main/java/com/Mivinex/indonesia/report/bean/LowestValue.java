/*
 * Same fields and JSON keys as HighestValue, except short_report decodes into ShortReport_ instead
 * of ShortReport. Insight holds it under lowest_value. Two constructors build it in code and
 * differ only in setting totalQuestion.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LowestValue {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;

    /**
     * Score and average are strings, so "9" sorts after "10" when compared as text. Parse both
     * before ranking or subtracting.
     */
    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("average_score")
    @Expose
    private String averageScore;

    /**
     * Same key as the matching field in HighestValue, but read into a different class. The two
     * types are not interchangeable.
     */
    @SerializedName("short_report")
    @Expose
    private ShortReport_ shortReport;

    /**
     * The key "total_questions" maps to the field totalQuestion. It stays null when the key is
     * absent or the five-argument constructor is used.
     */
    @SerializedName("total_questions")
    @Expose
    private String totalQuestion;


    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(String subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public ShortReport_ getShortReport() {
        return shortReport;
    }

    public void setShortReport(ShortReport_ shortReport) {
        this.shortReport = shortReport;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * Sets everything except totalQuestion, which stays null.
     */
    public LowestValue(String subjectName, String subjectIcon, String score, String averageScore, ShortReport_ shortReport) {
        this.subjectName = subjectName;
        this.subjectIcon = subjectIcon;
        this.score = score;
        this.averageScore = averageScore;
        this.shortReport = shortReport;
    }

    /**
     * Same as the five-argument form, plus totalQuestion as the last argument.
     */
    public LowestValue(String subjectName, String subjectIcon, String score, String averageScore, ShortReport_ shortReport, String totalQuestion) {
        this.subjectName = subjectName;
        this.subjectIcon = subjectIcon;
        this.score = score;
        this.averageScore = averageScore;
        this.shortReport = shortReport;
        this.totalQuestion = totalQuestion;
    }

    /**
     * Gson creates the object here and then fills the fields from matching keys.
     */
    public LowestValue() {
    }
}
