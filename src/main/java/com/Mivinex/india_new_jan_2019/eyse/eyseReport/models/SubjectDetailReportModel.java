/*
 * Holds one subject-detail report as plain mutable fields: a user id, student type, board id,
 * enrolled schedule id and enrolled slot id, all kept as strings, plus a list of per-subject
 * SubjectDetailAnalysisModel entries. Every getter returns exactly what its setter stored, with no
 * checks or defaults, so each value is null until it is set.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.util.List;

public class SubjectDetailReportModel {

    private String user_id;
    private String student_type;
    private String board_id;
    private String enrolled_schedule_id;
    private String enrolled_slot_id;
    /**
     * The list reference is kept as given, so later changes the caller makes to that same list
     * show through getSubject_wise_analysis.
     */
    private List<SubjectDetailAnalysisModel> subject_wise_analysis;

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

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getEnrolled_schedule_id() {
        return enrolled_schedule_id;
    }

    public void setEnrolled_schedule_id(String enrolled_schedule_id) {
        this.enrolled_schedule_id = enrolled_schedule_id;
    }

    public String getEnrolled_slot_id() {
        return enrolled_slot_id;
    }

    public void setEnrolled_slot_id(String enrolled_slot_id) {
        this.enrolled_slot_id = enrolled_slot_id;
    }

    public List<SubjectDetailAnalysisModel> getSubject_wise_analysis() {
        return subject_wise_analysis;
    }

    public void setSubject_wise_analysis(List<SubjectDetailAnalysisModel> subject_wise_analysis) {
        this.subject_wise_analysis = subject_wise_analysis;
    }
}
