package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attempted test in the list of a subject's tests: from the server's "test_list", or built from
 * a quiz set of the local database. selected is the filter screen's tick and is not sent.
 */
public class TestList {

    @SerializedName("test_id")
    @Expose
    private String testId;
    @SerializedName("score_percantage")
    @Expose
    private String scorePercantage;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("test_date")
    @Expose
    private String testDate;

    private transient boolean selected;

    public TestList(String testId, String scorePercantage, String chapterName, String subjectName, String level, String testDate) {
        this.testId = testId;
        this.scorePercantage = scorePercantage;
        this.chapterName = chapterName;
        this.subjectName = subjectName;
        this.level = level;
        this.testDate = testDate;
    }

    public String getTestId() {
        return testId;
    }

    public String getScorePercantage() {
        return scorePercantage;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLevel() {
        return level;
    }

    public String getTestDate() {
        return testDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
