/*
 * Holds one test paper in a single serializable shape, whether it came from a previous-test record
 * or an upcoming-test record, so both kinds can be handled alike. Each of the four constructors
 * first sets isUpcoming and then copies the source record's values in through this class's own
 * setters. Any field a constructor does not copy keeps its default: 0, false, null, or "" for the
 * three flag strings given an initial value. No state is shared between instances, and nothing has
 * to be called in any set order after construction.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;

public class UpcomingPreviousPaperModel implements Serializable {
    private int assign_auto_id;
    private int paper_id;
    private int paper_duration;
    private String paper_name;
    private int report_display_time;
    /**
     * Set first in every constructor: false for a previous record given alone, true for an
     * upcoming record given alone, and taken from the caller's flag in the two-argument
     * constructors.
     */
    private boolean isUpcoming;
    private int paper_question_count;
    private String subjectTestName;
    private String isAdaptiveTest;
    /**
     * These flag strings start as "" instead of null, but every constructor overwrites them with
     * whatever the source record returns, so they end up null if the source holds null.
     */
    private String is_subjective_type = "";
    private String is_ques_time_bound = "";
    /**
     * No constructor assigns this, so it reads 0 until setRemaining_time is called.
     */
    private long remaining_time = 0;
    /**
     * Only the upcoming-record constructors fill this int status; the previous-record constructors
     * fill the two String status fields instead.
     */
    private int attempt_status_upcoming;
    private String paper_assign_time;
    private String paper_start_time;
    private String paper_end_time;
    /**
     * Filled three different ways: copied directly from a previous record, parsed from text by the
     * one-argument upcoming constructor, and left at 0 by the two-argument upcoming constructor.
     */
    private int attempt_status_id;

    private String categoryName;
    private String marKs;
    /**
     * The previous-record constructors store the same source status in both this field and
     * attempt_status, so the two start out equal.
     */
    private String attempt_status_previous;
    private String attempt_status;
    private String is_proctoring_enabled = "";

    /**
     * Only the one-argument upcoming constructor copies a teacher id; after any other constructor
     * it is null until set.
     */
    private String teacher_id;

    public long getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(long remaining_time) {
        this.remaining_time = remaining_time;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getIsProctoringEnabled() {
        return is_proctoring_enabled;
    }

    public void setIsProctoringEnabled(String is_proctoring_enabled) {
        this.is_proctoring_enabled = is_proctoring_enabled;
    }

    /**
     * Builds a past-paper entry with isUpcoming false. It also copies category, marks and report
     * display time, which the upcoming constructors do not. Question count, assign time, the
     * adaptive flag and teacher id stay at their defaults.
     */
    public UpcomingPreviousPaperModel(PreviousTestModel previousTestModel) {
        setUpcoming(false);
        this.setAssign_auto_id(previousTestModel.getAssign_auto_id());
        this.setPaper_id(previousTestModel.getPaper_id());
        this.setPaper_duration(previousTestModel.getPaper_duration());
        this.setPaper_name(previousTestModel.getPaper_name());
        this.setCategoryName(previousTestModel.getCategory_name());

        // The user's own start time is preferred only when it is non-null and is neither the text
        // "null" (any case) nor empty. For example, "NULL" or "" falls back to the scheduled paper
        // start time.
        if (previousTestModel.getUser_paper_start_time() != null && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase("null") && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase("")) {
            this.setPaper_start_time(previousTestModel.getUser_paper_start_time());
        } else {
            this.setPaper_start_time(previousTestModel.getPaper_start_time());
        }

        this.setPaper_end_time(previousTestModel.getPaper_end_time());
        this.setAttempt_status_previous(previousTestModel.getAttempt_status());
        this.setAttempt_status_id(previousTestModel.getAttempt_status_id());
        // The same source status goes into attempt_status_previous above and attempt_status here.
        this.setAttempt_status(previousTestModel.getAttempt_status());
        this.setMarKs(previousTestModel.getMarks());
        this.setReport_display_time(previousTestModel.getReport_display_time());
        this.setSubjectTestName(previousTestModel.getSubjectTestName());
        this.setIs_subjective_type(previousTestModel.getIs_subjective_type());
        this.setIs_ques_time_bound(previousTestModel.getIs_ques_time_bound());
        this.setIsProctoringEnabled(previousTestModel.getIsProctoringEnabled());
    }

    /**
     * Copies exactly the same fields as the one-argument previous constructor, including the
     * start-time choice, but lets the caller set isUpcoming.
     */
    public UpcomingPreviousPaperModel(PreviousTestModel previousTestModel, boolean isUpcomingTestTrue) {
        setUpcoming(isUpcomingTestTrue);
        this.setAssign_auto_id(previousTestModel.getAssign_auto_id());
        this.setPaper_id(previousTestModel.getPaper_id());
        this.setPaper_duration(previousTestModel.getPaper_duration());
        this.setPaper_name(previousTestModel.getPaper_name());
        this.setCategoryName(previousTestModel.getCategory_name());

        if (previousTestModel.getUser_paper_start_time() != null && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase("null") && !previousTestModel.getUser_paper_start_time().equalsIgnoreCase("")) {
            this.setPaper_start_time(previousTestModel.getUser_paper_start_time());
        } else {
            this.setPaper_start_time(previousTestModel.getPaper_start_time());
        }

        this.setPaper_end_time(previousTestModel.getPaper_end_time());
        this.setAttempt_status_previous(previousTestModel.getAttempt_status());
        this.setAttempt_status_id(previousTestModel.getAttempt_status_id());
        this.setAttempt_status(previousTestModel.getAttempt_status());
        this.setMarKs(previousTestModel.getMarks());
        this.setReport_display_time(previousTestModel.getReport_display_time());
        this.setSubjectTestName(previousTestModel.getSubjectTestName());
        this.setIs_subjective_type(previousTestModel.getIs_subjective_type());
        this.setIs_ques_time_bound(previousTestModel.getIs_ques_time_bound());
        this.setIsProctoringEnabled(previousTestModel.getIsProctoringEnabled());
    }

    /**
     * Builds an upcoming entry with isUpcoming true. It copies question count, assign time, the
     * adaptive flag and teacher id. Category, marks and report display time are left null or 0.
     */
    public UpcomingPreviousPaperModel(UpcomingTestModel upcomingTestModel) {
        setUpcoming(true);
        this.setAssign_auto_id(upcomingTestModel.getAssign_auto_id());
        this.setPaper_id(upcomingTestModel.getPaper_id());
        this.setPaper_duration(upcomingTestModel.getPaper_duration());
        this.setPaper_question_count(upcomingTestModel.getPaper_question_count());
        this.setPaper_name(upcomingTestModel.getPaper_name());
        this.setPaper_assign_time(upcomingTestModel.getPaper_assign_time());
        this.setPaper_start_time(upcomingTestModel.getPaper_start_time());
        this.setPaper_end_time(upcomingTestModel.getPaper_end_time());
        // The source holds this status id as text, so it is parsed here. "2" becomes 2, while
        // null, "" or non-numeric text makes Integer.parseInt throw NumberFormatException, and
        // construction fails.
        this.setAttempt_status_id(Integer.parseInt(upcomingTestModel.getAttempt_status_id()));
        this.setAttempt_status_upcoming(upcomingTestModel.getAttempt_status());
        this.setSubjectTestName(upcomingTestModel.getSubjectTestName());
        this.setIsAdaptiveTest(upcomingTestModel.getIsAdaptiveTest());
        this.setIs_subjective_type(upcomingTestModel.getIs_subjective_type());
        this.setIs_ques_time_bound(upcomingTestModel.getIs_ques_time_bound());
        this.setIsProctoringEnabled(upcomingTestModel.getIsProctoringEnabled());
        this.setTeacher_id(upcomingTestModel.getTeacher_id());
    }

    /**
     * Copies the same fields as the one-argument upcoming constructor except two. The status id is
     * not parsed, so it stays 0, and teacher id is not copied, so it stays null. Because nothing
     * is parsed, a null or non-numeric status id in the source cannot make this constructor throw.
     */
    public UpcomingPreviousPaperModel(UpcomingTestModel upcomingTestModel, boolean isUpcoming) {
        setUpcoming(isUpcoming);
        this.setAssign_auto_id(upcomingTestModel.getAssign_auto_id());
        this.setPaper_id(upcomingTestModel.getPaper_id());
        this.setPaper_duration(upcomingTestModel.getPaper_duration());
        this.setPaper_question_count(upcomingTestModel.getPaper_question_count());
        this.setPaper_name(upcomingTestModel.getPaper_name());
        this.setPaper_assign_time(upcomingTestModel.getPaper_assign_time());
        this.setPaper_start_time(upcomingTestModel.getPaper_start_time());
        this.setPaper_end_time(upcomingTestModel.getPaper_end_time());
        this.setAttempt_status_upcoming(upcomingTestModel.getAttempt_status());
        this.setSubjectTestName(upcomingTestModel.getSubjectTestName());
        this.setIsAdaptiveTest(upcomingTestModel.getIsAdaptiveTest());
        this.setIs_subjective_type(upcomingTestModel.getIs_subjective_type());
        this.setIs_ques_time_bound(upcomingTestModel.getIs_ques_time_bound());
        this.setIsProctoringEnabled(upcomingTestModel.getIsProctoringEnabled());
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

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public void setIs_ques_time_bound(String is_ques_time_bound) {
        this.is_ques_time_bound = is_ques_time_bound;
    }

    public boolean isUpcoming() {
        return isUpcoming;
    }

    public void setUpcoming(boolean upcoming) {
        isUpcoming = upcoming;
    }

    public int getAttempt_status_upcoming() {
        return attempt_status_upcoming;
    }

    public void setAttempt_status_upcoming(int attempt_status_upcoming) {
        this.attempt_status_upcoming = attempt_status_upcoming;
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

    public int getAttempt_status_id() {
        return attempt_status_id;
    }

    public void setAttempt_status_id(int attempt_status_id) {
        this.attempt_status_id = attempt_status_id;
    }

    public int getReport_display_time() {
        return report_display_time;
    }

    public void setReport_display_time(int report_display_time) {
        this.report_display_time = report_display_time;
    }

    public String getAttempt_status_previous() {
        return attempt_status_previous;
    }

    public void setAttempt_status_previous(String attempt_status_previous) {
        this.attempt_status_previous = attempt_status_previous;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMarKs() {
        return marKs;
    }

    public void setMarKs(String marKs) {
        this.marKs = marKs;
    }

    public String getSubjectTestName() {
        return subjectTestName;
    }

    public void setSubjectTestName(String subjectTestName) {
        this.subjectTestName = subjectTestName;
    }

    public String getAttempt_status() {
        return attempt_status;
    }

    public void setAttempt_status(String attempt_status) {
        this.attempt_status = attempt_status;
    }
}
