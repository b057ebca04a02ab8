/*
 * Holds a worksheet after evaluation, as decoded by Gson: the assignment fields plus attempt state
 * and date, checked date, total and obtained marks, and feedback. Every scalar is a raw String and
 * the accessors only get and set fields, so interpreting marks or dates is left to callers. Its
 * file_detail list decodes into FileDetailWorksheetEvaluated, which is how its shape differs from
 * the assigned and submitted models that read the same key.
 */
package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable. It also has no leaf_rack_info, is_ques_time_bound, paper_duration or paper_id
 * fields, so Gson ignores those keys when decoding into this class.
 */
public class ResultWorksheetModel {

    @SerializedName("assign_auto_id")
    @Expose
    private String assignAutoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("assign_date")
    @Expose
    private String assignDate;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("attempted_state")
    @Expose
    private String attemptedState;
    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;
    @SerializedName("checked_date")
    @Expose
    private String checkedDate;
    @SerializedName("answer_push")
    @Expose
    private String answer_push;
    /**
     * Both marks stay as text. Showing obtain_marks over total_marks, say "7" and "10", needs each
     * parsed before dividing, and Integer.parseInt throws on an empty or non-numeric string.
     */
    @SerializedName("total_marks")
    @Expose
    private String total_marks;
    @SerializedName("obtain_marks")
    @Expose
    private String obtain_marks;
    @SerializedName("paper_homework_mode")
    @Expose
    private String paper_homework_mode;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("is_subjective_type")
    @Expose
    private String is_subjective_type;


    /**
     * Null when paper_answer is absent, because the initializer is null and Gson leaves a field
     * untouched when its key is missing.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    /**
     * Elements are created as FileDetailWorksheetEvaluated; changing the type changes which class
     * Gson builds for each file_detail entry.
     */
    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetEvaluated> fileDetail = null;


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

    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(String checkedDate) {
        this.checkedDate = checkedDate;
    }

    /**
     * Returns the live list, so callers that modify it alter this result object.
     */
    public List<FileDetailWorksheetEvaluated> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetailWorksheetEvaluated> fileDetail) {
        this.fileDetail = fileDetail;
    }

    public String getAnswer_push() {
        return answer_push;
    }

    public void setAnswer_push(String answer_push) {
        this.answer_push = answer_push;
    }

    public List<PaperAnswer> getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(List<PaperAnswer> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getObtain_marks() {
        return obtain_marks;
    }

    public void setObtain_marks(String obtain_marks) {
        this.obtain_marks = obtain_marks;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getPaper_homework_mode() {
        return paper_homework_mode;
    }

    public void setPaper_homework_mode(String paper_homework_mode) {
        this.paper_homework_mode = paper_homework_mode;
    }

    public String getIs_subjective_type() {
        return is_subjective_type;
    }

    public void setIs_subjective_type(String is_subjective_type) {
        this.is_subjective_type = is_subjective_type;
    }
}
