/*
 * Carries one upcoming test paper's values as a serializable bean made only of private fields with
 * matching getters and setters, with no checks or derived values. Its values are read by
 * UpcomingPreviousPaperModel's upcoming-record constructors. The one-argument constructor parses
 * the String attempt_status_id into an int there, so that field's text matters more than the
 * others'.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;

public class UpcomingTestModel implements Serializable {
    private int assign_auto_id;
    private int paper_id;
    private int paper_duration;
    private int paper_question_count;
    /**
     * Held as an int here and copied into UpcomingPreviousPaperModel's attempt_status_upcoming,
     * not into its String status fields.
     */
    private int attempt_status;
    private String paper_name;
    private String paper_assign_time;
    private String paper_start_time;
    private String paper_end_time;
    /**
     * Kept as text, but UpcomingPreviousPaperModel's one-argument constructor passes it to
     * Integer.parseInt. It must be decimal integer text such as "3" before that constructor runs,
     * or it throws NumberFormatException.
     */
    private String attempt_status_id;
    private String subjectTestName;
    private String isAdaptiveTest;
    /**
     * Unlike the two flags below, this one has no initial value and reads null until set.
     */
    private String is_proctoring_enabled;
    /**
     * These two start as "" so they read as empty text rather than null if never set.
     */
    private String is_subjective_type = "";
    private String is_ques_time_bound = "";

    /**
     * Read only by UpcomingPreviousPaperModel's one-argument constructor; the two-argument one
     * ignores it.
     */
    private String teacher_id;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getAttempt_status_id() {
        return attempt_status_id;
    }

    /**
     * A null or non-numeric value stored here makes the later one-argument
     * UpcomingPreviousPaperModel conversion throw. The setter itself accepts any string.
     */
    public void setAttempt_status_id(String attempt_status_id) {
        this.attempt_status_id = attempt_status_id;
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

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    /**
     * Returns the int status that becomes attempt_status_upcoming in UpcomingPreviousPaperModel.
     */
    public int getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(int attempt_status) {
        this.attempt_status = attempt_status;
    }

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

    public int getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(int paper_duration) {
        this.paper_duration = paper_duration;
    }

    public int getPaper_question_count() {
        return paper_question_count;
    }

    public void setPaper_question_count(int paper_question_count) {
        this.paper_question_count = paper_question_count;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_assign_time() {
        return paper_assign_time;
    }

    public void setPaper_assign_time(String paper_assign_time) {
        this.paper_assign_time = paper_assign_time;
    }

    /**
     * Copied unchanged into paper_start_time. Unlike the previous-record path, there is no user
     * start time to prefer here.
     */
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

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }

    /**
     * Returns null unless set, and both upcoming constructors pass that value straight through,
     * replacing the "" default in UpcomingPreviousPaperModel.
     */
    public String getIsProctoringEnabled() {
        return is_proctoring_enabled;
    }

    public void setIsProctoringEnabled(String is_proctoring_enabled) {
        this.is_proctoring_enabled = is_proctoring_enabled;
    }
}
