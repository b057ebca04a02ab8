/*
 * Holds three report figures read from JSON, total_minutes, total_accuracy and
 * average_test_duration, as the raw strings Gson finds, with no parsing or range checks. Gson
 * fills it through the empty constructor and field reflection. The three-argument constructor and
 * the setters build the same object in code. ShortReport nests it under question_base_analysis.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionBaseAnalysis {

    @SerializedName("total_minutes")
    @Expose
    private String totalMinutes;
    @SerializedName("total_accuracy")
    @Expose
    private String totalAccuracy;
    @SerializedName("average_test_duration")
    @Expose
    private String averageTestDuration;

    public QuestionBaseAnalysis() {
    }

    public QuestionBaseAnalysis(String totalMinutes,String totalAccuracy,String  averageTestDuration) {
        this.totalMinutes =totalMinutes ;
        this.totalAccuracy = totalAccuracy;
        this.averageTestDuration = averageTestDuration;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(String totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public String getTotalAccuracy() {
        return totalAccuracy;
    }

    /**
     * The argument is stored in totalAccuracy whatever its parameter is called, so
     * getTotalAccuracy returns it.
     */
    public void setTotalAccuracy(String fastestTime) {
        this.totalAccuracy = fastestTime;
    }

    public String getAverageTestDuration() {
        return averageTestDuration;
    }

    public void setAverageTestDuration(String averageTestDuration) {
        this.averageTestDuration = averageTestDuration;
    }

}
