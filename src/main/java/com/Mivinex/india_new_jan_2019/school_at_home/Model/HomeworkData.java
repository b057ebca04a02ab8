/*
 * Gson-mapped record of one homework assignment: identifiers, subject, title, timing, status,
 * paper settings, marks and feedback. It also holds lists of answers, leaf rack entries, file
 * details and submitted responses. Each field is tied to its JSON key by SerializedName and
 * exposed through plain getters and setters with no derivation or checks. Most values stay
 * strings, including flags, marks, durations and dates such as submitted_date, while the assign,
 * start and end dates are boxed Long values and paper_homework_mode is a primitive int. Because
 * the class is Serializable, Java serialization of an instance also writes each list's elements.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.Mivinex.Sysavan.sma.models.FileDetail;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and stops earlier
 * serialized bytes from deserializing. Every class held in the lists must itself be serializable
 * for writing to succeed.
 */
public class HomeworkData implements Serializable {

    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * This is a primitive int, so a missing or null JSON value leaves it at 0 rather than null,
     * and callers can't tell an absent value from an explicit 0.
     */
    @SerializedName("paper_homework_mode")
    @Expose
    private int paperHomeworkMode;
    /**
     * Boxed Long, so these three dates stay null when absent, and unboxing a null one into a long
     * throws NullPointerException.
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
     * Unlike the assign, start and end dates, the submitted and evaluated dates are strings, so
     * comparing them with the Long dates needs a conversion first.
     */
    @SerializedName("submitted_date")
    @Expose
    private String submittedDate;
    @SerializedName("evaluated_date")
    @Expose
    private String evaluatedDate;
    /**
     * Status is raw text, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paper_id")
    @Expose
    private String paperId;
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
    @SerializedName("is_custom_rack")
    @Expose
    private String isCustomRack;
    @SerializedName("answer_push")
    @Expose
    private String answerPush;
    @SerializedName("assigned_by")
    @Expose
    private String assignedBy;
    /**
     * Has an explicit null default: an absent key leaves the list null, and an empty JSON array
     * gives an empty list.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    @SerializedName("paper_media_type")
    @Expose
    private String paperMediaType;
    @SerializedName("total_marks")
    @Expose
    private String totalMarks;
    @SerializedName("obtain_marks")
    @Expose
    private String obtainMarks;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    /**
     * attempted_state and attempted_date are independent strings; setting one doesn't touch the
     * other.
     */
    @SerializedName("attempted_state")
    @Expose
    private String attemptedState;

    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;

    /**
     * Also null until the payload or setLeafRackInfo supplies a list.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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
     * Returns the boxed value as it is, which may be null.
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

    /**
     * Returns the flag as raw text, with no true/false parsing done here.
     */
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

    public String getIsCustomRack() {
        return isCustomRack;
    }

    public void setIsCustomRack(String isCustomRack) {
        this.isCustomRack = isCustomRack;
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

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    /**
     * Marks are strings, so arithmetic such as obtained over total needs parsing, and a
     * non-numeric value would fail there, not here.
     */
    public String getObtainMarks() {
        return obtainMarks;
    }

    public void setObtainMarks(String obtainMarks) {
        this.obtainMarks = obtainMarks;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getAttemptedState() {
        return attemptedState;
    }

    public void setAttemptedState(String attemptedState) {
        this.attemptedState = attemptedState;
    }

    public String getAttemptedDate() {
        return attemptedDate;
    }

    public void setAttemptedDate(String attemptedDate) {
        this.attemptedDate = attemptedDate;
    }

    /**
     * The getters and setters for checked_date, is_checked, file_detail and
     * student_submitted_response come before their fields, which are declared at the end of the
     * class; this placement doesn't change behaviour.
     */
    public String getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(String checkedDate) {
        this.checkedDate = checkedDate;
    }

    public List<FileDetail> getFileDetail() {
        return fileDetail;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show up here.
     */
    public void setFileDetail(List<FileDetail> fileDetail) {
        this.fileDetail = fileDetail;
    }

    public List<StudentSubmittedResponse> getStudentSubmittedResponse() {
        return studentSubmittedResponse;
    }

    public void setStudentSubmittedResponse(List<StudentSubmittedResponse> studentSubmittedResponse) {
        this.studentSubmittedResponse = studentSubmittedResponse;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * These four fields are mapped the same way as the earlier ones; declaring them after the
     * accessors changes nothing for Gson or for serialization.
     */
    @SerializedName("checked_date")
    @Expose
    private String checkedDate;

    @SerializedName("is_checked")
    @Expose
    private String isChecked;

    /**
     * file_detail and student_submitted_response also default to null and stay null when their
     * keys are absent.
     */
    @SerializedName("file_detail")
    @Expose
    private List<FileDetail> fileDetail = null;

    @SerializedName("student_submitted_response")
    @Expose
    private List<StudentSubmittedResponse> studentSubmittedResponse = null;

}
