/*
 * Holds one quiz set's attributes as strings. Each public field can also be reached through a
 * getter and setter pair that reads or writes it directly, with no checks or conversion. Most
 * fields start as the empty string, the two flag fields start as "0", and chapterID and subjectId
 * start as null, so code reading an untouched bean must handle both empty and null values. Every
 * field except subjectId is public, so direct field writes and setter calls change the same state.
 */
package com.mellaren.sun.mivinex.db.beans;

public class QuizSetBean {
    public String setID = "";
    public String userId = "";
    public String levelId = "";
    public String testType = "";
    public String service_id = "";
    /**
     * The question count is held as text, so any arithmetic on it needs parsing first, and the
     * empty default will not parse as a number.
     */
    public String totalQues = "";
    public String setTime = "";
    public String userTimetaken = "";
    public String setDateAdded = "";
    public String setStatus = "";
    public String uuid = "";
    public String setUserResponse = "";
    /**
     * isRowSync and isUpdate default to "0" rather than empty, but nothing limits what their
     * setters accept, including null.
     */
    public String isRowSync = "0";
    public String isUpdate = "0";
    /**
     * chapterID is public yet also has a getter and setter; it has no initializer and so stays
     * null until set.
     */
    public  String chapterID;
    /**
     * subjectId is the only private field, so the getter and setter below are the sole way to
     * reach it; it also starts as null.
     */
    private String subjectId;


    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getSetID() {
        return setID;
    }

    public void setSetID(String setID) {
        this.setID = setID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getTotalQues() {
        return totalQues;
    }

    public void setTotalQues(String totalQues) {
        this.totalQues = totalQues;
    }

    public String getSetTime() {
        return setTime;
    }

    public void setSetTime(String setTime) {
        this.setTime = setTime;
    }

    public String getUserTimetaken() {
        return userTimetaken;
    }

    public void setUserTimetaken(String userTimetaken) {
        this.userTimetaken = userTimetaken;
    }

    public String getSetDateAdded() {
        return setDateAdded;
    }

    public void setSetDateAdded(String setDateAdded) {
        this.setDateAdded = setDateAdded;
    }

    public String getSetStatus() {
        return setStatus;
    }

    public void setSetStatus(String setStatus) {
        this.setStatus = setStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSetUserResponse() {
        return setUserResponse;
    }

    public void setSetUserResponse(String setUserResponse) {
        this.setUserResponse = setUserResponse;
    }

    public String getIsRowSync() {
        return isRowSync;
    }

    public void setIsRowSync(String isRowSync) {
        this.isRowSync = isRowSync;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
