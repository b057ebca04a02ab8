/*
 * Holds one worksheet assignment record that Gson fills from JSON. Each field's JSON key comes
 * from @SerializedName, and every field is marked @Expose, so none is dropped by a Gson instance
 * set to exclude unexposed fields. The record carries subject and paper identifiers, timing
 * values, flags kept as raw strings and four nested lists. Because the class is Serializable, the
 * object can also travel through Java serialization. The getters and setters read and write the
 * fields directly, with no checks or conversion.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape. Adding
 * or changing fields changes that value, and copies serialized before the change then fail to
 * deserialize. Every non-null list must hold Serializable elements, or writing the object throws
 * NotSerializableException.
 */
public class WorkSheetData implements Serializable {
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the JSON has no leaf_rack_info key. An absent array does not become an empty
     * list, so callers must null-check before iterating.
     */
    @SerializedName("leaf_rack_info")
    @Expose
    private List<LeafRackInfo> leafRackInfo = null;
    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * This is a primitive int, so Gson leaves it at 0 when paper_homework_mode is missing or null.
     * A missing mode therefore looks the same as an explicit 0.
     */
    @SerializedName("paper_homework_mode")
    @Expose
    private int paperHomeworkMode;
    /**
     * assign_date, start_date and end_date are boxed Long values, so they are null when absent.
     * Unboxing a null one into a long throws NullPointerException. Gson throws while parsing if
     * one of them arrives as a non-numeric string.
     */
    @SerializedName("assign_date")
    @Expose
    private Long assignDate;
    @SerializedName("start_date")
    @Expose
    private Long startDate;
    @SerializedName("end_date")
    @Expose
    private Long endDate;
    /**
     * Unlike the three Long timestamps above, submitted_date and evaluated_date are kept as the
     * raw strings from the JSON, and nothing here parses them.
     */
    @SerializedName("submitted_date")
    @Expose
    private String submittedDate;
    @SerializedName("evaluated_date")
    @Expose
    private String evaluatedDate;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
    /**
     * is_subjective_type, is_ques_time_bound, answer_push and is_custom_rack are stored as
     * strings, not booleans. Any test on them must compare against the exact text the server
     * sends.
     */
    @SerializedName("is_subjective_type")
    @Expose
    private String isSubjectiveType;
    @SerializedName("paper_duration")
    @Expose
    private String paperDuration;
    @SerializedName("is_ques_time_bound")
    @Expose
    private String isQuesTimeBound;
    @SerializedName("paper_download_url")
    @Expose
    private String paperDownloadUrl;
    @SerializedName("answer_push")
    @Expose
    private String answerPush;
    @SerializedName("assigned_by")
    @Expose
    private String assignedBy;
    @SerializedName("paper_media_type")
    @Expose
    private String paperMediaType;
    @SerializedName("is_custom_rack")
    @Expose
    private String isCustomRack;
    /**
     * paper_answer, file_detail and student_submitted_response also stay null when their keys are
     * missing from the JSON.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    @SerializedName("file_detail")
    @Expose
    private List<FileDetail> fileDetail = null;
    @SerializedName("student_submitted_response")
    @Expose
    private List<StudentSubmittedResponse> studentSubmittedResponse = null;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public List<LeafRackInfo> getLeafRackInfo() {
        return leafRackInfo;
    }

    public void setLeafRackInfo(List<LeafRackInfo> leafRackInfo) {
        this.leafRackInfo = leafRackInfo;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPaperHomeworkMode() {
        return paperHomeworkMode;
    }

    public void setPaperHomeworkMode(int paperHomeworkMode) {
        this.paperHomeworkMode = paperHomeworkMode;
    }

    /**
     * May return null when assign_date was absent, so check before unboxing.
     */
    public Long getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(Long assignDate) {
        this.assignDate = assignDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getEvaluatedDate() {
        return evaluatedDate;
    }

    public void setEvaluatedDate(String evaluatedDate) {
        this.evaluatedDate = evaluatedDate;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getIsSubjectiveType() {
        return isSubjectiveType;
    }

    public void setIsSubjectiveType(String isSubjectiveType) {
        this.isSubjectiveType = isSubjectiveType;
    }

    public String getPaperDuration() {
        return paperDuration;
    }

    public void setPaperDuration(String paperDuration) {
        this.paperDuration = paperDuration;
    }

    public String getIsQuesTimeBound() {
        return isQuesTimeBound;
    }

    public void setIsQuesTimeBound(String isQuesTimeBound) {
        this.isQuesTimeBound = isQuesTimeBound;
    }

    public String getPaperDownloadUrl() {
        return paperDownloadUrl;
    }

    public void setPaperDownloadUrl(String paperDownloadUrl) {
        this.paperDownloadUrl = paperDownloadUrl;
    }

    public String getAnswerPush() {
        return answerPush;
    }

    public void setAnswerPush(String answerPush) {
        this.answerPush = answerPush;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public List<PaperAnswer> getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(List<PaperAnswer> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public String getPaperMediaType() {
        return paperMediaType;
    }

    public void setPaperMediaType(String paperMediaType) {
        this.paperMediaType = paperMediaType;
    }

    public List<FileDetail> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetail> fileDetail) {
        this.fileDetail = fileDetail;
    }

    public List<StudentSubmittedResponse> getStudentSubmittedResponse() {
        return studentSubmittedResponse;
    }

    /**
     * Stores the given reference as it is. Passing null puts the field back in the same state as a
     * JSON reply that lacked the key.
     */
    public void setStudentSubmittedResponse(List<StudentSubmittedResponse> studentSubmittedResponse) {
        this.studentSubmittedResponse = studentSubmittedResponse;
    }

    /**
     * Returns the raw is_custom_rack string, or null when the key was absent.
     */
    public String getIsCustomRack() {
        return isCustomRack;
    }

    public void setIsCustomRack(String isCustomRack) {
        this.isCustomRack = isCustomRack;
    }

}
