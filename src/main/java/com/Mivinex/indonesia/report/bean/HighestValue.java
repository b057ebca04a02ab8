/*
 * One subject entry in an insight: name, icon, score, average score, a nested ShortReport and a
 * question total, each read from the key named on its field. Two constructors build it in code,
 * and they differ only in whether totalQuestion is set.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HighestValue {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("subject_icon")
    @Expose
    private String subjectIcon;

    /**
     * Score and averageScore are strings, so comparing them as text misorders values: "9" sorts
     * after "10". Parse both before comparing.
     */
    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("average_score")
    @Expose
    private String averageScore;

    @SerializedName("short_report")
    @Expose
    private ShortReport shortReport;

    /**
     * The JSON key is "total_questions", while the field and its accessors say totalQuestion.
     * Editing the annotation changes which key is read.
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

    public ShortReport getShortReport() {
        return shortReport;
    }

    public void setShortReport(ShortReport shortReport) {
        this.shortReport = shortReport;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    /**
     * Gson uses this constructor and then assigns fields from JSON, so any absent key leaves its
     * field null.
     */
    public HighestValue() {
    }

    /**
     * Leaves totalQuestion null. Use the six-argument form when a question total is known.
     */
    public HighestValue(String subjectName, String subjectIcon, String score, String averageScore, ShortReport shortReport) {
        this.subjectName = subjectName;
        this.subjectIcon = subjectIcon;
        this.score = score;
        this.averageScore = averageScore;
        this.shortReport = shortReport;
    }

    /**
     * Same as the five-argument form, with totalQuestion taken as the last argument.
     */
    public HighestValue(String subjectName, String subjectIcon, String score, String averageScore, ShortReport shortReport, String totalQuestion) {
        this.subjectName = subjectName;
        this.subjectIcon = subjectIcon;
        this.score = score;
        this.averageScore = averageScore;
        this.shortReport = shortReport;
        this.totalQuestion = totalQuestion;
    }
}
