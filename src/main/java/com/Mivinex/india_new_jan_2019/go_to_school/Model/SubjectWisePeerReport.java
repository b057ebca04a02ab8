/*
 * Collects one subject's average scores for the student, the class and the topper, together with a
 * list of per-chapter reports, as plain fields with getters and setters.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;

public class SubjectWisePeerReport {

    private String subject_name;
    private String subject_id;
    /**
     * Scores are strings, so comparing or averaging them needs parsing by the caller, and nothing
     * checks that they are numeric.
     */
    private String your_average_score;
    private String class_average_score;
    private String topper_average_score;

    /**
     * Not initialised, so the getter returns null until setArr_ChapterWisePeerReport is called.
     */
    private ArrayList<ChapterWisePeerReport> arr_ChapterWisePeerReport;


    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getYour_average_score() {
        return your_average_score;
    }

    public void setYour_average_score(String your_average_score) {
        this.your_average_score = your_average_score;
    }

    public String getClass_average_score() {
        return class_average_score;
    }

    public void setClass_average_score(String class_average_score) {
        this.class_average_score = class_average_score;
    }

    public String getTopper_average_score() {
        return topper_average_score;
    }

    public void setTopper_average_score(String topper_average_score) {
        this.topper_average_score = topper_average_score;
    }

    /**
     * Returns the stored list itself, so callers that change it change this report.
     */
    public ArrayList<ChapterWisePeerReport> getArr_ChapterWisePeerReport() {
        return arr_ChapterWisePeerReport;
    }

    public void setArr_ChapterWisePeerReport(ArrayList<ChapterWisePeerReport> arr_ChapterWisePeerReport) {
        this.arr_ChapterWisePeerReport = arr_ChapterWisePeerReport;
    }
}
