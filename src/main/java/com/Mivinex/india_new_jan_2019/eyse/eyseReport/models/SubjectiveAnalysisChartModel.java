package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

/**
 * One bar of the subjective analysis chart: the subject, its colour and the chosen category's value.
 */
public class SubjectiveAnalysisChartModel {

    private String subjectId;
    private String subjectName;
    private String subjectColor;
    private double questionStatusPercentage;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectColor() {
        return subjectColor;
    }

    public void setSubjectColor(String subjectColor) {
        this.subjectColor = subjectColor;
    }

    public double getQuestionStatusPercentage() {
        return questionStatusPercentage;
    }

    public void setQuestionStatusPercentage(double questionStatusPercentage) {
        this.questionStatusPercentage = questionStatusPercentage;
    }

}
