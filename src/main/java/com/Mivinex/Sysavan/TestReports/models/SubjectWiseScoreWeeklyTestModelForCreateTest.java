/*
 * Holds one subject's line in a per-subject score breakdown: subject identity, marks obtained
 * against maximum marks, and display strings for colour and icon. The five-argument constructor
 * leaves subject_icon null, while the six-argument one sets every field.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class SubjectWiseScoreWeeklyTestModelForCreateTest implements Serializable {

    private int subject_id;
    private int total_score;
    /**
     * An int here, unlike the double score in the overall score summary, so a fractional subject
     * score must be turned into an int before it is passed in.
     */
    private int score_obtained;
    private String subject_name;
    /**
     * Stored as given; nothing in this class checks its format.
     */
    private String color_code;
    private String subject_icon;

    /**
     * subject_icon stays null, so readers of getSubject_icon must handle null for objects built
     * this way.
     */
    public SubjectWiseScoreWeeklyTestModelForCreateTest(int subject_id, int total_score, int score_obtained, String subject_name, String color_code) {
        this.subject_id = subject_id;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.subject_name = subject_name;
        this.color_code = color_code;
    }

    /**
     * Sets all six fields.
     */
    public SubjectWiseScoreWeeklyTestModelForCreateTest(int subject_id, int total_score, int score_obtained, String subject_name, String color_code, String subject_icon) {
        this.subject_id = subject_id;
        this.total_score = total_score;
        this.score_obtained = score_obtained;
        this.subject_name = subject_name;
        this.color_code = color_code;
        this.subject_icon = subject_icon;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getScore_obtained() {
        return score_obtained;
    }

    public void setScore_obtained(int score_obtained) {
        this.score_obtained = score_obtained;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }
}
