package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one recently taken test in the learning-progress report.
 */
public class RecentlyTakenTest {

    @SerializedName("set_id")
    @Expose
    private String setId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("test_level")
    @Expose
    private String testLevel;
    @SerializedName("progress")
    @Expose
    private int progress;
    @SerializedName("date")
    @Expose
    private String date;

    public String getSetId() {
        return setId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTestLevel() {
        return testLevel;
    }

    public int getProgress() {
        return progress;
    }

    public String getDate() {
        return date;
    }
}
