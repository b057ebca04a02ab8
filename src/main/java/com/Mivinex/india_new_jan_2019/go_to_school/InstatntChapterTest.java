/*
 * Holds one test entry as fourteen string values, covering times, dates, durations and counts. The
 * single constructor sets all of them together, and getters and setters read or replace them
 * afterwards. There is no parsing or validation: numeric and time values stay as text, so callers
 * convert them where needed, and any null passed in is returned as null.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

public class InstatntChapterTest {


    private String component_id;
    private String component_name;
    private String component_tagline;
    /**
     * Stored as a string like every field here, so any numeric use needs parsing by the caller,
     * and a non-numeric value only fails at that point.
     */
    private String start_timer_sec;
    private String testEntry_EndTime;
    private String paper_name;
    private String assign_auto_id;
    private String test_paper_id;
    private String paper_duration;
    private String currentTime;
    private String start_date;
    private String end_date;
    /**
     * Also a string, so comparing it with numbers needs a conversion first.
     */
    private String total_test_submitted;
    /**
     * No field has a default, and with no no-argument constructor every instance gets all fourteen
     * values when it is created.
     */
    private String subjectId;

    public String getTotal_test_submitted() {
        return total_test_submitted;
    }

    public void setTotal_test_submitted(String total_test_submitted) {
        this.total_test_submitted = total_test_submitted;
    }

    public String getComponent_id() {
        return component_id;
    }

    public void setComponent_id(String component_id) {
        this.component_id = component_id;
    }

    public String getComponent_name() {
        return component_name;
    }

    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    public String getComponent_tagline() {
        return component_tagline;
    }

    public void setComponent_tagline(String component_tagline) {
        this.component_tagline = component_tagline;
    }

    public String getStart_timer_sec() {
        return start_timer_sec;
    }

    public void setStart_timer_sec(String start_timer_sec) {
        this.start_timer_sec = start_timer_sec;
    }

    public String getTestEntry_EndTime() {
        return testEntry_EndTime;
    }

    public void setTestEntry_EndTime(String testEntry_EndTime) {
        this.testEntry_EndTime = testEntry_EndTime;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getTest_paper_id() {
        return test_paper_id;
    }

    public void setTest_paper_id(String test_paper_id) {
        this.test_paper_id = test_paper_id;
    }

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Fourteen adjacent String parameters in this order. Swapping two at a call site still
     * compiles but stores each value in the wrong field, so callers must follow the declared order
     * exactly.
     */
    public InstatntChapterTest(String component_id, String component_name,
                               String component_tagline, String start_timer_sec,
                               String testEntry_EndTime, String paper_name,
                               String assign_auto_id, String test_paper_id,
                               String paper_duration, String currentTime,
                               String start_date, String end_date,
                               String total_test_submitted,String subjectId) {
        // Values are stored as given, with no trimming or null checks.
        this.component_id = component_id;
        this.component_name = component_name;
        this.component_tagline = component_tagline;
        this.start_timer_sec = start_timer_sec;
        this.testEntry_EndTime = testEntry_EndTime;
        this.paper_name = paper_name;
        this.assign_auto_id = assign_auto_id;
        this.test_paper_id = test_paper_id;
        this.paper_duration = paper_duration;
        this.currentTime = currentTime;
        this.start_date = start_date;
        this.end_date = end_date;
        this.total_test_submitted = total_test_submitted;
        this.subjectId = subjectId;
    }


}
