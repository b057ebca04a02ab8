/*
 * Plain holder for the eight string values of a proctoring report request: weeklytest_id, user_id,
 * student_type, language_code, timezone, action, paper_type and checksum. The getters and setters
 * only read and write these fields, and nothing is checked or converted.
 */
package com.Mivinex.Sysavan.proctoring.model;

public class ProctoringReportInfoRequest {

    /**
     * The test id is a String like every other field here, so numeric ids must be converted by the
     * caller.
     */
    String weeklytest_id;
    String user_id;
    String student_type;
    String language_code;
    String timezone;
    String action;
    String paper_type;
    /**
     * Taken as is and only returned by getChecksum. How it is computed is left to whoever fills
     * the request.
     */
    String checksum;

    public String getWeeklytest_id() {
        return weeklytest_id;
    }

    public void setWeeklytest_id(String weeklytest_id) {
        this.weeklytest_id = weeklytest_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudent_type() {
        return student_type;
    }

    public void setStudent_type(String student_type) {
        this.student_type = student_type;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
