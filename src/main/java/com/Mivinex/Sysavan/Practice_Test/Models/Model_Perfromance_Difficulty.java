/*
 * Holds score and question-count figures for one question type, all kept as strings that default
 * to "". It is the element type of the difficulty list in Model_Report_SubjectWise and implements
 * Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Perfromance_Difficulty implements Serializable {

    /**
     * Scores are text, so numeric use must parse them and handle the empty default.
     */
    String total_score = "";
    String get_score = "";
    String question_type = "";
    String subject_color = "";
    /**
     * The four counts are reached through accessors whose names differ from the fields.
     * getTotalQuestions uses total_question, getCorrectQuestions uses correct_question,
     * getInCorrectQuestions uses incorrect_question and getSkippedQuestions uses skipped_question,
     * so a search by field name will not find the callers.
     */
    String total_question = "", correct_question = "", incorrect_question = "", skipped_question = "";

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getGet_score() {
        return get_score;
    }

    public void setGet_score(String get_score) {
        this.get_score = get_score;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getTotalQuestions() {
        return total_question;
    }

    public void setTotalQuestions(String total_question) {
        this.total_question = total_question;
    }

    public String getCorrectQuestions() {
        return correct_question;
    }

    public void setCorrectQuestions(String correct_question) {
        this.correct_question = correct_question;
    }

    public String getSkippedQuestions() {
        return skipped_question;
    }

    public void setSkippedQuestions(String skipped_question) {
        this.skipped_question = skipped_question;
    }

    public String getInCorrectQuestions() {
        return incorrect_question;
    }

    public void setInCorrectQuestions(String incorrect_question) {
        this.incorrect_question = incorrect_question;
    }

}
