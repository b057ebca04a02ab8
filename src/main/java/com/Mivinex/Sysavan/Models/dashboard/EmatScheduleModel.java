/*
 * Plain mutable holder for one schedule entry: paper name, status, attempt and end times, and an
 * assignment id. Every field is a raw String with no parsing or checks, and getters and setters
 * just read and write them.
 */
package com.Mivinex.Sysavan.Models.dashboard;

public class EmatScheduleModel {
    private String emat_paper_name;
    private String emat_status;
    /**
     * Attempt and end times are kept as text, so callers must parse them before comparing or doing
     * time arithmetic.
     */
    private String user_paper_attempt_time;
    private String user_paper_end_time;
    /**
     * The id is stored as text, so it is compared as a string, not as a number.
     */
    private String assign_auto_id;

    public String getEmat_paper_name() {
        return emat_paper_name;
    }

    public void setEmat_paper_name(String emat_paper_name) {
        this.emat_paper_name = emat_paper_name;
    }

    public String getEmat_status() {
        return emat_status;
    }

    public void setEmat_status(String emat_status) {
        this.emat_status = emat_status;
    }

    public String getUser_paper_attempt_time() {
        return user_paper_attempt_time;
    }

    public void setUser_paper_attempt_time(String user_paper_attempt_time) {
        this.user_paper_attempt_time = user_paper_attempt_time;
    }

    public String getUser_paper_end_time() {
        return user_paper_end_time;
    }

    public void setUser_paper_end_time(String user_paper_end_time) {
        this.user_paper_end_time = user_paper_end_time;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }
}
