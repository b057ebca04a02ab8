/*
 * Mutable holder for one test paper's listing and attempt details, with a getter and setter per
 * field and no logic of its own. Every value except the two counts is kept as text, so dates,
 * durations, marks and ids need parsing by whoever uses them. Most strings start as an empty
 * string, but chapter_list, isAdaptiveTest, report_display_time, total_marks and the two
 * user_paper times start as null, so their getters can return null until set. Fields have package
 * access, so code in this package can read or write them without the accessors.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

public class AttemptedTest {
    /**
     * These four have no initializer and stay null until their setters run.
     */
    String chapter_list;
    String isAdaptiveTest;
    String report_display_time;
    String total_marks;

    public String getIs_paper_full_syllabus() {
        return is_paper_full_syllabus;
    }

    public void setIs_paper_full_syllabus(String is_paper_full_syllabus) {
        this.is_paper_full_syllabus = is_paper_full_syllabus;
    }

    /**
     * Defaults to an empty string, so reads give "" rather than null unless a setter stores null.
     */
    String assign_auto_id="";
    String is_paper_full_syllabus="";

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(String chapter_list) {
        this.chapter_list = chapter_list;
    }

    /**
     * Returns 0 until set; nothing here keeps it consistent with testAttemptedCount.
     */
    public int getAllowedTestCount() {
        return allowedTestCount;
    }

    public void setAllowedTestCount(int allowedTestCount) {
        this.allowedTestCount = allowedTestCount;
    }

    /**
     * Three fields on one line, each defaulting to an empty string.
     */
    String category_id="",category_name="",subject_test_name="";

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSubject_test_name() {
        return subject_test_name;
    }

    public void setSubject_test_name(String subject_test_name) {
        this.subject_test_name = subject_test_name;
    }

    /**
     * Returns 0 until set; no check ties it to allowedTestCount or to attempt_status.
     */
    public int getTestAttemptedCount() {
        return testAttemptedCount;
    }

    public String getNextStartDate() {
        return nextStartDate;
    }

    public void setNextStartDate(String nextStartDate) {
        this.nextStartDate = nextStartDate;
    }

    public void setTestAttemptedCount(int testAttemptedCount) {
        this.testAttemptedCount = testAttemptedCount;
    }

    /**
     * Plain ints, so unlike the text fields they can never be null and start at 0.
     */
    int testAttemptedCount = 0;
    int allowedTestCount = 0;

    /**
     * Each of these starts empty rather than null; times and durations are stored exactly as
     * given, with no format enforced.
     */
    String erp_board_id = "";
    String erp_class_id = "";
    String class_name = "";
    String paper_id = "";
    String paper_name = "";
    String paper_assign_time = "";
    String paper_start_time = "";
    String paper_end_time = "";
    String paper_duration = "";
    String subject_icon = "";
    String attempt_status = "";
    String attempt_status_id = "";
    /**
     * Marks and the question count are strings; arithmetic on them needs parsing, and
     * Integer.parseInt throws on the empty default.
     */
    String marks = "";
    String paper_question_count = "";
    /**
     * nextStartDate is declared here alongside marks_obtained and also starts empty.
     */
    String marks_obtained="",nextStartDate="";
    /**
     * Attempt times are separate from paper_start_time, paper_end_time and the user_paper times;
     * setting one updates none of the others.
     */
    String paper_attampted_start_time = "";
    String paper_attampted_end_time = "";

    public String getMarks_obtained() {
        return marks_obtained;
    }

    public void setMarks_obtained(String marks_obtained) {
        this.marks_obtained = marks_obtained;
    }
    /**
     * May return null, since total_marks has no initializer, unlike marks and marks_obtained.
     */
    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }



    public String getErp_board_id() {
        return erp_board_id;
    }

    public void setErp_board_id(String erp_board_id) {
        this.erp_board_id = erp_board_id;
    }

    public String getErp_class_id() {
        return erp_class_id;
    }

    public void setErp_class_id(String erp_class_id) {
        this.erp_class_id = erp_class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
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

    public String getPaper_duration() {
        return paper_duration;
    }

    public void setPaper_duration(String paper_duration) {
        this.paper_duration = paper_duration;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(String attempt_status) {
        this.attempt_status = attempt_status;
    }

    public String getAttempt_status_id() {
        return attempt_status_id;
    }

    public void setAttempt_status_id(String attempt_status_id) {
        this.attempt_status_id = attempt_status_id;
    }

    /**
     * May return null until set, as user_paper_start_time is declared below with no initializer.
     */
    public String getUser_paper_start_time() {
        return user_paper_start_time;
    }

    public void setUser_paper_start_time(String user_paper_start_time) {
        this.user_paper_start_time = user_paper_start_time;
    }

    public String getUser_paper_end_time() {
        return user_paper_end_time;
    }

    public void setUser_paper_end_time(String user_paper_end_time) {
        this.user_paper_end_time = user_paper_end_time;
    }

    /**
     * Declared without a default, unlike the other time strings in this class.
     */
    String user_paper_start_time;
    String user_paper_end_time;

    /**
     * Returns null until set; the value is stored as text with no format check.
     */
    public String getReport_display_time() {
        return report_display_time;
    }

    public void setReport_display_time(String report_display_time) {
        this.report_display_time = report_display_time;
    }

    /**
     * Held as a string rather than a boolean and null until set, so callers compare by text and
     * handle null.
     */
    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    /**
     * Count kept as text; parse it before comparing with other counts.
     */
    public String getPaper_question_count() {
        return paper_question_count;
    }

    public void setPaper_question_count(String paper_question_count) {
        this.paper_question_count = paper_question_count;
    }

    public String getPaper_attampted_start_time() {
        return paper_attampted_start_time;
    }

    public void setPaper_attampted_start_time(String paper_attampted_start_time) {
        this.paper_attampted_start_time = paper_attampted_start_time;
    }

    public String getPaper_attampted_end_time() {
        return paper_attampted_end_time;
    }

    public void setPaper_attampted_end_time(String paper_attampted_end_time) {
        this.paper_attampted_end_time = paper_attampted_end_time;
    }
}
