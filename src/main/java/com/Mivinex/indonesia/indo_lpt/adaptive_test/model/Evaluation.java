/*
 * Gson model for the evaluation block of an adaptive report, holding total time, total accuracy
 * and concept accuracy as strings under their snake_case keys.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Evaluation {
    @SerializedName("total_time")
    @Expose
    private String totalTime;

    /**
     * Accuracy values arrive as text and must be parsed before they are compared or averaged.
     */
    @SerializedName("total_accuracy")
    @Expose
    private String totalAccuracy;

    @SerializedName("concept_accuracy")
    @Expose
    private String conceptAccuracy;

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalAccuracy() {
        return totalAccuracy;
    }

    public void setTotalAccuracy(String totalAccuracy) {
        this.totalAccuracy = totalAccuracy;
    }

    public String getConceptAccuracy() {
        return conceptAccuracy;
    }

    public void setConceptAccuracy(String conceptAccuracy) {
        this.conceptAccuracy = conceptAccuracy;
    }
}
