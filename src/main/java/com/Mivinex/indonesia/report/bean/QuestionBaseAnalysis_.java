/*
 * Holds the same three JSON values as QuestionBaseAnalysis (total_minutes, total_accuracy,
 * average_test_duration) as unparsed strings, but as a separate type. ShortReport_ nests this one,
 * and the two classes share no supertype, so neither can be passed where the other is expected.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionBaseAnalysis_ {

    /**
     * The key names match QuestionBaseAnalysis exactly, so one JSON object can be read into either
     * class.
     */
    @SerializedName("total_minutes")
    @Expose
    private String totalMinutes;
    @SerializedName("total_accuracy")
    @Expose
    private String totalAccuracy;
    @SerializedName("average_test_duration")
    @Expose
    private String averageTestDuration;

    public QuestionBaseAnalysis_() {
    }

    public QuestionBaseAnalysis_(String totalMinutes ,String totalAccuracy,String averageTestDuration) {
        this.totalMinutes = totalMinutes;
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
     * The value passed in, whatever the parameter is named, lands in totalAccuracy.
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
