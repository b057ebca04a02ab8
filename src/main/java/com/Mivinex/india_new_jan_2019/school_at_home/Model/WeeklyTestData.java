/*
 * Holds one assigned weekly test as Gson reads it from JSON: attempt state, subject, paper
 * details, who assigned it and a nested list of LeafRackInfo. Almost every value, including times,
 * duration and question count, is kept as a String exactly as sent. Any parsing or arithmetic on
 * those values therefore happens outside this class. The accessors only read and write fields.
 * Serializable lets the record, together with its Serializable LeafRackInfo entries, go through
 * Java serialization.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WeeklyTestData implements Serializable {
    @SerializedName("attempt_status")
    @Expose
    private String attemptStatus;
    @SerializedName("attempt_status_id")
    @Expose
    private String attemptStatusId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    @SerializedName("paper_name")
    @Expose
    private String paperName;
    /**
     * Times, duration and question count are Strings, so a JSON number here arrives as its text
     * (30 becomes "30"), and a caller must parse it before comparing or adding.
     */
    @SerializedName("paper_assign_time")
    @Expose
    private String paperAssignTime;
    @SerializedName("paper_start_time")
    @Expose
    private String paperStartTime;
    @SerializedName("paper_end_time")
    @Expose
    private String paperEndTime;
    @SerializedName("paper_duration")
    @Expose
    private String paperDuration;
    @SerializedName("paper_question_count")
    @Expose
    private String paperQuestionCount;
    /**
     * Unlike the other keys, "isAdaptiveTest" is camelCase and must match the JSON exactly; the
     * value is kept as a String, not a boolean.
     */
    @SerializedName("isAdaptiveTest")
    @Expose
    private String isAdaptiveTest;
    /**
     * Stays null when "leaf_rack_info" is missing or null in the JSON, so readers must check for
     * null before iterating.
     */
    @SerializedName("leaf_rack_info")
    @Expose
    private List<LeafRackInfo> leafRackInfo = null;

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

    public String getAttemptStatus() {
        return attemptStatus;
    }

    public void setAttemptStatus(String attemptStatus) {
        this.attemptStatus = attemptStatus;
    }

    public String getAttemptStatusId() {
        return attemptStatusId;
    }

    public void setAttemptStatusId(String attemptStatusId) {
        this.attemptStatusId = attemptStatusId;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperAssignTime() {
        return paperAssignTime;
    }

    public void setPaperAssignTime(String paperAssignTime) {
        this.paperAssignTime = paperAssignTime;
    }

    public String getPaperStartTime() {
        return paperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        this.paperStartTime = paperStartTime;
    }

    public String getPaperEndTime() {
        return paperEndTime;
    }

    public void setPaperEndTime(String paperEndTime) {
        this.paperEndTime = paperEndTime;
    }

    public String getPaperDuration() {
        return paperDuration;
    }

    public void setPaperDuration(String paperDuration) {
        this.paperDuration = paperDuration;
    }

    public String getPaperQuestionCount() {
        return paperQuestionCount;
    }

    public void setPaperQuestionCount(String paperQuestionCount) {
        this.paperQuestionCount = paperQuestionCount;
    }

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this record.
     */
    public List<LeafRackInfo> getLeafRackInfo() {
        return leafRackInfo;
    }

    public void setLeafRackInfo(List<LeafRackInfo> leafRackInfo) {
        this.leafRackInfo = leafRackInfo;
    }
    /**
     * Although it is declared after the methods, this field still maps through "assigned_by",
     * because field position has no effect on Gson's key matching.
     */
    @SerializedName("assigned_by")
    @Expose
    private String assignedBy;

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

}
