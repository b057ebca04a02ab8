/*
 * Holds one study-status record: service group, title, chapter-or-topic and subject names, a
 * studied value, today's date, a studied time, and numeric subject and chapter-topic ids. Each
 * field has a getter and a setter, and both constructors set every field.
 */
package com.mellaren.sun.mivinex.db.beans;

public class Indo_Model_LPTStatus {
    private String service_group_name;
    private String title_name;
    private String chapter_topic_name;
    private String subject_name;
    private String studied;
    private String date_today;
    private String studied_at_time;
    private int subject_id;
    private int chapter_topic_id;

    /**
     * Sets every string to empty and both ids to 0, so no getter returns null on an object built
     * this way.
     */
    public Indo_Model_LPTStatus() {
        this.service_group_name = "";
        this.title_name = "";
        this.chapter_topic_name = "";
        this.subject_name = "";
        this.studied = "";
        this.date_today = "";
        this.studied_at_time = "";
        this.subject_id = 0;
        this.chapter_topic_id = 0;
    }


    /**
     * Takes the four names and the studied value as given, null included, and resets the date, the
     * time and both ids the same way the no-argument constructor does.
     */
    public Indo_Model_LPTStatus(String service_group_name, String title_name, String chapter_topic_name, String subject_name, String studiedStatus) {
        this.service_group_name = service_group_name;
        this.title_name = title_name;
        this.chapter_topic_name = chapter_topic_name;
        this.subject_name = subject_name;
        this.studied = studiedStatus;
        this.date_today = "";
        this.studied_at_time = "";
        this.subject_id = 0;
        this.chapter_topic_id = 0;
    }

    public String getServiceGroupName() {
        return service_group_name;
    }

    public void setServiceGroupName(String serviceGroupName) {
        this.service_group_name = serviceGroupName;
    }

    public String getTitleName() {
        return title_name;
    }

    public void setTitleName(String titleName) {
        this.title_name = titleName;
    }

    public String getChapterTopicName() {
        return chapter_topic_name;
    }

    public void setChapterTopicName(String chapterTopicName) {
        this.chapter_topic_name = chapterTopicName;
    }

    public String getSubjectName() {
        return subject_name;
    }

    public void setSubjectName(String subjectName) {
        this.subject_name = subjectName;
    }

    public int getSubjectId() {
        return subject_id;
    }

    public void setSubjectId(int id) {
        this.subject_id = id;
    }

    public int getChapterTopicId() {
        return chapter_topic_id;
    }

    public void setChapterTopicId(int id) {
        this.chapter_topic_id = id;
    }

    /**
     * Returns the studied field, the same value the second constructor takes as studiedStatus and
     * setStudiedDate writes.
     */
    public String getStudiedDate() {
        return studied;
    }

    public void setStudiedDate(String studiedStatus) {
        this.studied = studiedStatus;
    }

    /**
     * Backed by date_today, which stays empty until setTodayDate is called.
     */
    public String getTodayDate() {
        return date_today;
    }

    public void setTodayDate(String todayDate) {
        this.date_today = todayDate;
    }

    /**
     * Backed by studied_at_time, which stays empty until setStudiedTime runs.
     */
    public String getStudiedTime() {
        return studied_at_time;
    }

    public void setStudiedTime(String StudiedTime) {
        this.studied_at_time = StudiedTime;
    }
}
