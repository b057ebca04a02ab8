/*
 * Holds one subject row with an id, a name, an int icon value, and progress and average-progress
 * strings, read from the keys subject_id, subject_name, subject_icon, progress and
 * average_progress. Its one constructor takes all five values. It declares no empty constructor,
 * so when Gson deserialises it, Gson allocates the object without running any constructor.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class SubjectListDataItembean {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose

    private String subjectName;

    /**
     * This is an int rather than a string, so a missing key leaves it at 0. Gson reads it from a
     * JSON number, or from a string holding an integer.
     */
    @SerializedName("subject_icon")
    @Expose
    private int subjectIcon;

    @SerializedName("progress")
    @Expose
    private String progress;

    @SerializedName("average_progress")
    @Expose
    private String averageProgress;

    public int getSubjectIcon() {
        return subjectIcon;
    }

    public void setSubjectIcon(int subjectIcon) {
        this.subjectIcon = subjectIcon;
    }

    /**
     * The third parameter, icon, is stored in subjectIcon. Arguments follow the order id, name,
     * icon, progress, average progress.
     */
    public SubjectListDataItembean(String subjectId, String subjectName,int icon, String progress,String averageProgress) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.subjectIcon = icon;
        this.progress = progress;
        this.averageProgress = averageProgress;
    }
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

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAverageProgress() {
        return averageProgress;
    }
    public void setAverageProgress(String averageProgress) {
        this.averageProgress = averageProgress;
    }
}
