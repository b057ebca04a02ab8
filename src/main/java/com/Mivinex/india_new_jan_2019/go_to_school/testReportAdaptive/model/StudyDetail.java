package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One topic of the study-wise performance: the learner's and the peers' percentage in it and how many
 * days before the test it was studied (null when never).
 */
public class StudyDetail {

    @SerializedName("topic_id")
    @Expose
    private String topic_id;
    @SerializedName("topic_name")
    @Expose
    private String topic_name;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("percentage")
    @Expose
    private double percentage;
    @SerializedName("peer_percentage")
    @Expose
    private double peerPercentage;
    @SerializedName("study_before_number_of_days")
    @Expose
    private Double studyBeforeNumberOfDays;

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getPeerPercentage() {
        return peerPercentage;
    }

    public Double getStudyBeforeNumberOfDays() {
        return studyBeforeNumberOfDays;
    }

    public void setStudyBeforeNumberOfDays(Double studyBeforeNumberOfDays) {
        this.studyBeforeNumberOfDays = studyBeforeNumberOfDays;
    }
}
