package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * A test already held ("practice_test" / previous papers): the paper, when it ran, whether and how
 * the learner attempted it, the marks and when its report can be seen.
 */
public class PreviousTestModel {

    private int assign_auto_id;
    private int paper_id;
    private String paper_name;
    private int category_id;
    private String category_name;
    private String user_paper_start_time;
    private String user_paper_end_time;
    private String paper_start_time;
    private String paper_end_time;
    private int paper_duration;
    private String attempt_status;
    private int attempt_status_id;
    private String marks;
    private int report_display_time;
    private String subjectTestName;
    private String is_subjective_type;
    private String is_ques_time_bound;
    private String is_proctoring_enabled;

    public int getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(int assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getUser_paper_start_time() {
        return user_paper_start_time;
    }

    public void setUser_paper_start_time(String user_paper_start_time) {
        this.user_paper_start_time = user_paper_start_time;
    }

    public void setUser_paper_end_time(String user_paper_end_time) {
        this.user_paper_end_time = user_paper_end_time;
    }

    public String getPaper_start_time() {
        return paper_start_time;
    }

    public void setPaper_start_time(String paper_start_time) {
        this.paper_start_time = paper_start_time;
    }

    public String getPaper_end_time() {
        return paper_end_time;
    }

    public void setPaper_end_time(String paper_end_time) {
        this.paper_end_time = paper_end_time;
    }

    public int getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(int paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(String attempt_status) {
        this.attempt_status = attempt_status;
    }

    public int getAttempt_status_id() {
        return attempt_status_id;
    }

    public void setAttempt_status_id(int attempt_status_id) {
        this.attempt_status_id = attempt_status_id;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public int getReport_display_time() {
        return report_display_time;
    }

    public void setReport_display_time(int report_display_time) {
        this.report_display_time = report_display_time;
    }

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }

    public String getIs_subjective_type() {
        return is_subjective_type;
    }

    public void setIs_subjective_type(String is_subjective_type) {
        this.is_subjective_type = is_subjective_type;
    }

    public String getIs_ques_time_bound() {
        return is_ques_time_bound;
    }

    public void setIs_ques_time_bound(String is_ques_time_bound) {
        this.is_ques_time_bound = is_ques_time_bound;
    }

    public String getIsProctoringEnabled() {
        return is_proctoring_enabled;
    }

    public void setIsProctoringEnabled(String is_proctoring_enabled) {
        this.is_proctoring_enabled = is_proctoring_enabled;
    }
}
