/*
 * Pairs a subject name and icon string with two progress strings, the user's value from
 * your_progress and the average from average_progress, kept as text. It has only the four-argument
 * constructor, so Gson creates instances without calling any constructor and sets the fields
 * reflectively.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseProgress {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * The constructor feeds this field from its parameter named progress, while the JSON key is
     * your_progress.
     */
    @SerializedName("your_progress")
    @Expose
    private String yourProgress;
    @SerializedName("average_progress")
    @Expose
    private String averageProgress;
    @SerializedName("sub_icon")
    @Expose
    private String subIcon;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getYourProgress() {
        return yourProgress;
    }

    public void setYourProgress(String yourProgress) {
        this.yourProgress = yourProgress;
    }

    public String getAverageProgress() {
        return averageProgress;
    }

    public void setAverageProgress(String averageProgress) {
        this.averageProgress = averageProgress;
    }

    public String getSubIcon() {
        return subIcon;
    }

    public void setSubIcon(String subIcon) {
        this.subIcon = subIcon;
    }

    /**
     * For new SubjectWiseProgress("Math", "40", "55", "ic"), getYourProgress() returns "40",
     * getAverageProgress() returns "55" and getSubIcon() returns "ic".
     */
    public SubjectWiseProgress(String subjectName, String progress, String average_progress, String subIcon) {
        this.subjectName = subjectName;
        this.yourProgress = progress;
        this.averageProgress = average_progress;
        this.subIcon = subIcon;
    }


}
