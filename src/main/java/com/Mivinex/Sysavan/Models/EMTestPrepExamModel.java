/*
 * Holds one exam-preparation record as plain fields with accessors and no logic: exam and
 * application ids and text, a month value and name, a list of EMTestPrepResourceModel items, and a
 * second group of string-typed planning and sync fields such as dates, times, flags, subject and
 * chapter. The no-argument constructor gives nearly every field a known default, so callers can
 * build an empty instance and fill only what their source provides. Nothing is validated or
 * converted; getters return exactly the value or list reference last stored.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

/**
 * Accessor names do not always match field names: getApplicationStatus reads
 * application_submit_status, getApplicationDownloadStatus reads application_downlaodeble_Status
 * and getExampType reads exam_type, so trace a field by its accessor pair.
 */
public class EMTestPrepExamModel {
    /**
     * The constructor gives these ids different unset defaults: exam_id, application_id and
     * application_type_id become -1, while exam_type_id becomes 0, so a "not yet set" check has to
     * use the default of that particular field.
     */
    private int exam_id;
    private int exam_type_id;
    private int exam_client_status;
    /**
     * monthValue and monthName are stored separately and setting one never updates the other, so
     * the caller keeps them consistent.
     */
    private int monthValue;
    private int application_id;
    private int application_type_id;
    private int details_type;

    /**
     * Reads application_downlaodeble_Status, which is declared further down and defaults to 0.
     */
    public int getApplicationDownloadStatus() {
        return application_downlaodeble_Status;
    }

    public void setApplicationDownloadStatus(int application_downlaodeble_Status) {
        this.application_downlaodeble_Status = application_downlaodeble_Status;
    }

    private String exam_type;
    private String application_type;
    private String application_start_date;
    private String application_end_date;
    /**
     * The constructor never sets this list, so it stays null until setAllResourceData runs, unlike
     * the string fields, which start empty.
     */
    private ArrayList<EMTestPrepResourceModel> allResourceData;
    private String exam_title;
    private String exam_info;
    private String monthName;
    private String exam_date;
    private int viewStatus;
    /**
     * Exposed through getApplicationStatus and setApplicationStatus, and 0 on a new instance.
     */
    private int application_submit_status;
    private int application_downlaodeble_Status;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The matching setter, setAssignType, appears further down; assignType starts as an empty
     * string.
     */
    public String getAssignType() {
        return assignType;
    }

    /**
     * Every field in this group except chapterId and subject_rack_id is a String, including flags
     * and timestamps, and none of them is parsed in this class.
     */
    private String planID;
    /**
     * The flag defaults use two spellings: isCompleted, isStarted and suggestion start as "0" and
     * status as "1", while isReminded, isRowSync and isRowUpdated start as "false", so an equals
     * check must match the spelling that field uses.
     */
    private String isCompleted;
    private String isReminded;
    private String isStarted;
    private String event;
    private String startDate;
    private String endDate;
    private String status;
    private String startTime;
    private String endTime;
    /**
     * scheduleFor, createdOn and userID are the only strings the constructor leaves out, so on a
     * new instance they are null rather than empty.
     */
    private String scheduleFor;
    private String createdOn;
    private String suggestion;
    private String suggestionBy;
    private String packageUsageId;
    private String userID;
    private String isRowSync;
    private String isRowUpdated;
    private String uuid;
    private String modifiedOn;
    /**
     * subjectId is a String while chapterId and subject_rack_id are ints, so copying or comparing
     * these ids needs a different conversion for each.
     */
    private String subjectId;
    private String subjectName;
    private int chapterId;
    private String chapterName;
    private String assignType;
    private int subject_rack_id;
    private String superSubject;

    /**
     * Uses -1 for exam_id, monthValue, application_id and application_type_id, 0 for the other
     * ints, and "0", "1", "false" or "" for the strings, so changing a default here changes what
     * every reader of an untouched record sees.
     */
    public EMTestPrepExamModel() {
        this.exam_id = -1;
        this.exam_type_id = 0;
        this.exam_client_status = 0;
        monthValue = -1;
        this.application_id = -1;
        this.application_type_id = -1;
        this.details_type = 0;

        // Most strings start as "" rather than null, so callers can call methods on their getters
        // without a null check.
        this.exam_type = "";
        this.application_type = "";
        this.application_start_date = "";
        this.application_end_date = "";
        this.exam_title = "";
        this.exam_info = "";
        monthName = "";
        exam_date = "";
        viewStatus = 0;
        application_submit_status = 0;
        application_downlaodeble_Status=0;
        planID = "";
        isCompleted = "0";
        isReminded = "false";
        isStarted = "0";
        event = "";
        startDate = "";
        endDate = "";
        status = "1";
        startTime = "";
        endTime = "";
        suggestion = "0";
        suggestionBy = "";
        packageUsageId = "";
        isRowSync = "false";
        isRowUpdated = "false";
        uuid = "";
        modifiedOn = "";
        subjectId = "";
        subjectName = "";
        chapterId = 0;
        chapterName = "";
        subject_rack_id = 0;
        superSubject = "";
        assignType = "";
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getExamId() {
        return exam_id;
    }

    public void setExamId(int exam_id) {
        this.exam_id = exam_id;
    }

    public int getDetailsType() {
        return details_type;
    }

    public void setDetailsType(int details_type) {
        this.details_type = details_type;
    }

    public int getApplicationStatus() {
        return application_submit_status;
    }

    public void setApplicationStatus(int application_submit_status) {
        this.application_submit_status = application_submit_status;
    }

    public int getApplicationId() {
        return application_id;
    }

    public void setApplicationId(int application_id) {
        this.application_id = application_id;
    }

    public int getApplicationTypeId() {
        return application_type_id;
    }

    public void setApplicationTypeId(int application_type_id) {
        this.application_type_id = application_type_id;
    }

    public int getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(int monthValue) {
        this.monthValue = monthValue;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getExampType() {
        return exam_type;
    }

    public void setExampType(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getApplicationType() {
        return application_type;
    }

    public void setApplicationType(String application_type) {
        this.application_type = application_type;
    }

    public String getExamInfo() {
        return exam_info;
    }

    public void setExamInfo(String exam_info) {
        this.exam_info = exam_info;
    }

    /**
     * The date is stored as the exact text passed in; no format or range is checked.
     */
    public void setExamDate(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExamDate() {
        return exam_date;
    }

    public String getExamTitle() {
        return exam_title;
    }

    public void setExamTitle(String exam_title) {
        this.exam_title = exam_title;
    }

    public int getExamTypeId() {
        return exam_type_id;
    }

    public void setExamTypeId(int exam_type_id) {
        this.exam_type_id = exam_type_id;
    }

    public int getExamClientStatus() {
        return exam_client_status;
    }

    public void setExamClientStatus(int exam_client_status) {
        this.exam_client_status = exam_client_status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * model; before any set it returns null.
     */
    public ArrayList<EMTestPrepResourceModel> getAllResourceData() {
        return allResourceData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getAllResourceData.
     */
    public void setAllResourceData(ArrayList<EMTestPrepResourceModel> allResourceData) {
        this.allResourceData = allResourceData;
    }

    /**
     * The application start and end dates are independent strings; nothing checks that the start
     * comes before the end.
     */
    public String getApplicationStartDate() {
        return application_start_date;
    }

    public void setApplicationStartDate(String application_start_date) {
        this.application_start_date = application_start_date;
    }

    public String getApplicationEndDate() {
        return application_end_date;
    }

    public void setApplicationEndDate(String application_end_date) {
        this.application_end_date = application_end_date;
    }

    public void setAssignType(String assignType) {
        this.assignType = assignType;
    }

    public int getSubject_rack_id() {
        return subject_rack_id;
    }

    public void setSubject_rack_id(int subject_rack_id) {
        this.subject_rack_id = subject_rack_id;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getPlanID() {
        return planID;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getIsReminded() {
        return isReminded;
    }

    public void setIsReminded(String isReminded) {
        this.isReminded = isReminded;
    }

    public String getIsStarted() {
        return isStarted;
    }

    public void setIsStarted(String isStarted) {
        this.isStarted = isStarted;
    }

    public String getIsRowSync() {
        return isRowSync;
    }

    public void setIsRowSync(String isRowSync) {
        this.isRowSync = isRowSync;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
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

    /**
     * Returns "1" on a new instance, because the constructor sets that value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScheduleFor() {
        return scheduleFor;
    }

    public void setScheduleFor(String scheduleFor) {
        this.scheduleFor = scheduleFor;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getSuggestionBy() {
        return suggestionBy;
    }

    public void setSuggestionBy(String suggestionBy) {
        this.suggestionBy = suggestionBy;
    }

    public String getPackageUsageId() {
        return packageUsageId;
    }

    public void setPackageUsageId(String packageUsageId) {
        this.packageUsageId = packageUsageId;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIsRowUpdated() {
        return isRowUpdated;
    }

    public void setIsRowUpdated(String isRowUpdated) {
        this.isRowUpdated = isRowUpdated;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSuperSubject() {
        return superSubject;
    }

    public void setSuperSubject(String superSubject) {
        this.superSubject = superSubject;
    }
}
