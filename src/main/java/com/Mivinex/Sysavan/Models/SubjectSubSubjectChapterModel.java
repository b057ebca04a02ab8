/*
 * Plain, non-Gson model for one node of a subject, sub-subject, chapter and topic hierarchy,
 * holding names, ids, a service, a date range, a week day and status values. The same class serves
 * every level: the three list fields hold children of this very type, so one object can carry
 * sub-subjects, chapters and topics beneath it. Scalar fields start as "" or 0, so unset values
 * read as empty or zero rather than null, while the lists start null.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

public class SubjectSubSubjectChapterModel {
    private String subjectName = "";
    private String subSubjectName = "";
    private String imgSubject = "";
    private String chapterName = "";
    private String topicName = "";
    private String serviceName = "";
    private String strWeekDay = "";
    /**
     * Ids default to 0, so a zero id cannot be told apart from one that was never set.
     */
    private int subjectId = 0;
    private int subSubjectId = 0;
    private int chapterId = 0;
    private int topicId = 0;
    private int serviceId = 0;
    private int formulaCount = 0;
    /**
     * Holds whatever number the caller sets; the class gives it no meaning or range.
     */
    private int isFreeStatus = 0;
    /**
     * Dates are plain strings, never parsed or compared here, so their format is whatever the
     * caller supplies.
     */
    private String fromDate = "";
    private String toDate = "";
    private String lptStatus = "";
    /**
     * Null until a setter runs, so callers must check before iterating. The setters store the
     * caller's list itself, so later changes to that list show through the getter.
     */
    private ArrayList<SubjectSubSubjectChapterModel> chapterDetails;
    private ArrayList<SubjectSubSubjectChapterModel> subsubjectDetails;
    private ArrayList<SubjectSubSubjectChapterModel> topicDetails;

    public String getImgSubject() {
        return imgSubject;
    }

    public void setImgSubject(String imgSubject) {
        this.imgSubject = imgSubject;
    }

    public ArrayList<SubjectSubSubjectChapterModel> getSubsubjectDetails() {
        return subsubjectDetails;
    }

    public void setSubsubjectDetails(ArrayList<SubjectSubSubjectChapterModel> subsubjectDetails) {
        this.subsubjectDetails = subsubjectDetails;
    }

    public int getFormulaCount() {
        return formulaCount;
    }

    public void setFormulaCount(int formulaCount) {
        this.formulaCount = formulaCount;
    }

    public int getIsFreeStatus() {
        return isFreeStatus;
    }

    public void setIsFreeStatus(int isFreeStatus) {
        this.isFreeStatus = isFreeStatus;
    }

    public ArrayList<SubjectSubSubjectChapterModel> getChapterDetails() {
        return chapterDetails;
    }

    public void setChapterDetails(ArrayList<SubjectSubSubjectChapterModel> chapterDetails) {
        this.chapterDetails = chapterDetails;
    }

    /**
     * The accessor names say AllTopicDetails, while the backing field is topicDetails.
     */
    public ArrayList<SubjectSubSubjectChapterModel> getAllTopicDetails() {
        return topicDetails;
    }

    public void setAllTopicDetails(ArrayList<SubjectSubSubjectChapterModel> topicDetails) {
        this.topicDetails = topicDetails;
    }


    public String getLptStatus() {
        return lptStatus;
    }

    public void setLptStatus(String lptStatus) {
        this.lptStatus = lptStatus;
    }


    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }


    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    /**
     * Reads and writes the strWeekDay field under the shorter WeekDay name.
     */
    public String getWeekDay() {
        return strWeekDay;
    }

    public void setWeekDay(String strWeekDay) {
        this.strWeekDay = strWeekDay;
    }


    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubSubjectId() {
        return subSubjectId;
    }

    public void setSubSubjectId(int subSubjectId) {
        this.subSubjectId = subSubjectId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
