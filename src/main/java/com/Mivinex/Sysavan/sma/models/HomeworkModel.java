/*
 * Describes one homework item in a subject listing, as Gson fills it from JSON. It implements
 * Serializable so that Subject, which holds a list of these, can be serialized together with its
 * items. Besides the worksheet fields it carries the attempt and grading outcome (attempted state
 * and date, checked date, marks, feedback, checked flag), plus a download URL and media type for
 * the paper. All scalars are raw Strings, and the accessors only get and set fields, with no
 * checks or derived values.
 */
package com.Mivinex.Sysavan.sma.models;

import com.Mivinex.india_new_jan_2019.school_at_home.Model.LeafRackInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance walks every non-transient field, including the three lists. It
 * succeeds only if the list objects and the elements they hold at that moment are themselves
 * serializable. PaperAnswer is serializable; the other element classes are declared elsewhere.
 */
public class HomeworkModel implements Serializable {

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
     * Marks are Strings, so any arithmetic needs parsing first. Comparing them as text orders by
     * character, which puts "9" after "10".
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
    /**
     * Unlike the snake_case keys around it, this key is matched case-sensitively as currentTime,
     * so a response spelling it current_time would leave the field null.
     */
    @SerializedName("currentTime")
    @Expose
    private String currentTime;
    @SerializedName("is_checked")
    @Expose
    private String is_checked;
    @SerializedName("is_subjective_type")
    @Expose
    private String is_subjective_type;

    @SerializedName("image_exist")
    @Expose
    private String imageExist;

    public String getPaper_homework_mode() {
        return paper_homework_mode;
    }

    public void setPaper_homework_mode(String paper_homework_mode) {
        this.paper_homework_mode = paper_homework_mode;
    }

    /**
     * Gson finds fields by reflection, so these two fields decode the same even though they sit
     * between accessor methods. The position of a field in the class has no effect on decoding.
     */
    @SerializedName("paper_duration")
    @Expose
    private String paper_duration;

    @SerializedName("paper_id")
    @Expose
    private String paper_id;

    public String getImageExist() {
        return imageExist;
    }

    public void setImageExist(String imageExist) {
        this.imageExist = imageExist;
    }

    /**
     * Left null, not empty, when paper_answer is missing. Each element is a PaperAnswer holding a
     * file path and a media type.
     */
    @SerializedName("paper_answer")
    @Expose
    private List<PaperAnswer> paperAnswer = null;
    /**
     * Elements are built as FileDetail here, while the worksheet models decode the same
     * file_detail key into their own detail classes.
     */
    @SerializedName("file_detail")
    @Expose
    private List<FileDetail> fileDetail = null;
    @SerializedName("paper_download_url")
    @Expose
    private String paperDownloadUrl;
    @SerializedName("paper_media_type")
    @Expose
    private String paperMediaType;

    @SerializedName("is_ques_time_bound")
    @Expose
    private String is_ques_time_bound;
    /**
     * LeafRackInfo is imported from a different package than the other models here. The list is
     * null if the key is absent.
     */
    @SerializedName("leaf_rack_info")
    @Expose
    private List<LeafRackInfo> leafRackInfo;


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

    public String getPaperDownloadUrl() {
        return paperDownloadUrl;
    }

    public void setPaperDownloadUrl(String paperDownloadUrl) {
        this.paperDownloadUrl = paperDownloadUrl;
    }

    public String getPaperMediaType() {
        return paperMediaType;
    }

    public void setPaperMediaType(String paperMediaType) {
        this.paperMediaType = paperMediaType;
    }

    public String getAnswer_push() {
        return answer_push;
    }

    public void setAnswer_push(String answer_push) {
        this.answer_push = answer_push;
    }

    /**
     * The getter hands out the stored list reference and the setter below keeps the caller's
     * reference, so the model and the caller share one list object.
     */
    public List<PaperAnswer> getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(List<PaperAnswer> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public List<FileDetail> getFileDetail() {
        return fileDetail;
    }

    public void setFileDetail(List<FileDetail> fileDetail) {
        this.fileDetail = fileDetail;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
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

    public String getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(String is_checked) {
        this.is_checked = is_checked;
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
