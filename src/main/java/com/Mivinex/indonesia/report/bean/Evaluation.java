/*
 * Three figures decoded from total_time, total_accuracy and concept_accuracy, each kept as the
 * string received.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Evaluation {

    @SerializedName("total_time")
    @Expose
    private String totalTime;


    /**
     * Accuracy is text with no range check. A caller converting it must parse it and handle null
     * when the key is absent.
     */
    @SerializedName("total_accuracy")
    @Expose
    private String totalAccuracy;


    @SerializedName("concept_accuracy")
    @Expose
    private String conceptAccuracy;

    /**
     * All three parameters are String, so the compiler cannot catch a wrong order. Keep the order
     * time, total accuracy, concept accuracy.
     */
    public Evaluation(String totalTime, String totalAccuracy, String conceptAccuracy) {
        this.totalTime = totalTime;
        this.totalAccuracy = totalAccuracy;
        this.conceptAccuracy = conceptAccuracy;
    }

    public Evaluation() {
    }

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
