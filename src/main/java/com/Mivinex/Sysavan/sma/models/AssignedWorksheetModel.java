/*
 * Holds one assigned worksheet as Gson decodes it from a JSON object, with each field bound to a
 * JSON key by @SerializedName. Every scalar value is kept as a raw String, including dates,
 * durations, ids and flag-like values, so any parsing or comparison happens in the caller. Three
 * nested arrays (leaf_rack_info, paper_answer, file_detail) become lists of other model classes.
 * The getters and setters only read and replace fields, with nothing validated and no required
 * call order.
 */
package com.Mivinex.Sysavan.sma.models;

import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Does not implement Serializable, unlike HomeworkModel and PaperAnswer, so Java object
 * serialization of an instance throws NotSerializableException.
 */
public class AssignedWorksheetModel {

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
    @SerializedName("answer_push")
    @Expose
    private String answer_push;
    @SerializedName("paper_homework_mode")
    @Expose
    private String paper_homework_mode;
    @SerializedName("is_subjective_type")
    @Expose
    private String is_subjective_type;
    @SerializedName("paper_duration")
    @Expose
    private String paper_duration;
    @SerializedName("paper_id")
    @Expose
    private String paper_id;
    @SerializedName("assignment_type")
    @Expose
    private String assignment_type;
    @SerializedName("assignment_name")
    @Expose
    private String assignment_name;
    @SerializedName("subject_name")
    @Expose
    private String subject_name;
    @SerializedName("subject_id")
    @Expose
    private String subject_id;
    @SerializedName("is_ques_time_bound")
    @Expose
    private String is_ques_time_bound;
    /**
     * Has no initializer, so it stays null when the JSON omits leaf_rack_info or sends null.
     * Callers must check for null before iterating.
     */
    @SerializedName("leaf_rack_info")
    @Expose
    private List<LeafRackInfo> leafRackInfo;


    /**
     * The explicit null is the same as the default, so a missing paper_answer key leaves the list
     * null rather than empty.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    /**
     * Uses the same file_detail key as the other worksheet models, but here elements are decoded
     * as FileDetailWorksheetAssigned. The element class Gson builds depends only on which model it
     * is asked to fill.
     */
    @SerializedName("file_detail")
    @Expose
    private List<FileDetailWorksheetAssigned> fileDetail = null;

    public String getAssignment_type() {
        return assignment_type;
    }

    public void setAssignment_type(String assignment_type) {
        this.assignment_type = assignment_type;
    }

    public String getAssignment_name() {
        return assignment_name;
    }

    public void setAssignment_name(String assignment_name) {
        this.assignment_name = assignment_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this model.
     */
    public List<FileDetailWorksheetAssigned> getFileDetail() {
        return fileDetail;
    }

    /**
     * Keeps the passed reference without copying, so later changes to the caller's list show
     * through getFileDetail.
     */
    public void setFileDetail(List<FileDetailWorksheetAssigned> fileDetail) {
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

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getIs_ques_time_bound() {
        return is_ques_time_bound;
    }

    public void setIs_ques_time_bound(String is_ques_time_bound) {
        this.is_ques_time_bound = is_ques_time_bound;
    }

    public List<LeafRackInfo> getLeafRackInfo() {
        return leafRackInfo;
    }

    public void setLeafRackInfo(List<LeafRackInfo> leafRackInfo) {
        this.leafRackInfo = leafRackInfo;
    }
}
