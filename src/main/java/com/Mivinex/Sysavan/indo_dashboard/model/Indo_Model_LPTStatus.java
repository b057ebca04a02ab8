/*
 * Holds one row of study-status data: service group, title, chapter or topic and subject names,
 * their numeric ids, and the studied date, today's date and studied time as text. Each field is
 * set and read only through its own getter and setter pair, with no checks or conversions.
 */
package com.Mivinex.Sysavan.indo_dashboard.model;

public class Indo_Model_LPTStatus {
    /**
     * Strings start as "" and ids as 0, so a getter returns null only when its setter was passed
     * null.
     */
    private String service_group_name = "";
    private String title_name = "";
    private String chapter_topic_name = "";
    private String subject_name = "";
    /**
     * Read and written through getStudiedDate and setStudiedDate; kept as plain text, so no date
     * format is enforced.
     */
    private String studied = "";
    /**
     * Exposed as getTodayDate and setTodayDate.
     */
    private String date_today = "";
    /**
     * Exposed as getStudiedTime and setStudiedTime.
     */
    private String studied_at_time = "";
    private int subject_id = 0;
    private int chapter_topic_id = 0;


    public String getServiceGroupName() {
        return service_group_name;
    }

    public void setServiceGroupName(String service_group_name) {
        this.service_group_name = service_group_name;
    }

    public String getTitleName() {
        return title_name;
    }

    public void setTitleName(String title_name) {
        this.title_name = title_name;
    }

    public String getChapterTopicName() {
        return chapter_topic_name;
    }

    public void setChapterTopicName(String chapter_topic_name) {
        this.chapter_topic_name = chapter_topic_name;
    }

    public String getSubjectName() {
        return subject_name;
    }

    public void setSubjectName(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSubjectId() {
        return subject_id;
    }

    public void setSubjectId(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getChapterTopicId() {
        return chapter_topic_id;
    }

    public void setChapterTopicId(int chapter_topic_id) {
        this.chapter_topic_id = chapter_topic_id;
    }

    public String getStudiedDate() {
        return studied;
    }

    public void setStudiedDate(String studied) {
        this.studied = studied;
    }

    public String getTodayDate() {
        return date_today;
    }

    public void setTodayDate(String date_today) {
        this.date_today = date_today;
    }

    public String getStudiedTime() {
        return studied_at_time;
    }

    public void setStudiedTime(String studied_at_time) {
        this.studied_at_time = studied_at_time;
    }

}
