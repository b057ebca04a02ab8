/*
 * Holds three JSON strings, total_time, quick_answer and average_test_duration, kept exactly as
 * received with no conversion. Gson fills it through the empty constructor. The three-argument
 * constructor builds one in code, and the setters and getters read and write the fields one by
 * one.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statics_new {
    @SerializedName("total_time")
    @Expose
    private String totalTime;
    @SerializedName("quick_answer")
    @Expose
    private String quickAnswer;
    @SerializedName("average_test_duration")
    @Expose
    private String averageTestDuration;

    public Statics_new() {
    }

    /**
     * The third argument goes into averageTestDuration, so new Statics_new("10", "3", "5") gives
     * getTotalTime() "10", getQuickAnswer() "3" and getAverageTestDuration() "5".
     */
    public Statics_new(String totalTime, String quickAnswer, String fastestTime) {
        this.totalTime = totalTime;
        this.quickAnswer = quickAnswer;
        this.averageTestDuration = fastestTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getQuickAnswer() {
        return quickAnswer;
    }

    public void setQuickAnswer(String quickAnswer) {
        this.quickAnswer = quickAnswer;
    }

    public String getAverageTestDuration() {
        return averageTestDuration;
    }

    public void setAverageTestDuration(String averageTestDuration) {
        this.averageTestDuration = averageTestDuration;
    }

}
