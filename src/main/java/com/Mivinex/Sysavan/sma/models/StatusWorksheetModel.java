/*
 * Holds a worksheet's submission status as decoded by Gson: assignment identity and dates, attempt
 * fields, a checked flag, the answer push value and two lists. The accessors only get and set
 * fields, with no checks. Its file_detail array decodes into FileDetailWorksheetSubmitted, so the
 * same JSON key yields a different element class here than in the assigned or evaluated models.
 */
package com.Mivinex.Sysavan.sma.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable and has no marks or feedback fields, so Gson drops any such keys when decoding
 * into this class.
 */
public class StatusWorksheetModel {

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
    @SerializedName("is_checked")
    @Expose
    private String attemptedState;
    @SerializedName("attempted_date")
    @Expose
    private String attemptedDate;
    @SerializedName("attempted_state")
    @Expose
    private String is_checked;

    @SerializedName("answer_push")
    @Expose
    private String answer_push;


    /**
     * Null when paper_answer is missing or null in the JSON, so callers that iterate it must check
     * first.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetSubmitted> fileDetail = null;

    /**
     * Returns and stores the list by reference, so the model and whoever set or read the list
     * share one object.
     */
    public List<FileDetailWorksheetSubmitted> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetailWorksheetSubmitted> fileDetail) {
        this.fileDetail = fileDetail;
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


    public String getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(String is_checked) {
        this.is_checked = is_checked;
    }
}
