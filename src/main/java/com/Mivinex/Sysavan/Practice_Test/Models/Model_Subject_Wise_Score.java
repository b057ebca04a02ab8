/*
 * Holds one subject's score in a test result. It keeps the total and obtained score, subject name
 * and id, total and correct question counts, a title and a color code, each a String defaulting to
 * "". It is Serializable and has only plain accessors.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Subject_Wise_Score  implements Serializable {

    String total_score = "";
    String get_score = "";
    String subject_name = "";
    String subject_id = "";
    /**
     * Counts are text, and comparing them as strings misorders numbers, for example "10" sorts
     * before "9", so parse them first and handle the empty default.
     */
    String totalQuestions = "";
    String correctQuestions = "";
    String titleQuestions = "";
    /**
     * color_code is stored exactly as given, and nothing here checks its format.
     */
    String color_code = "";

    public String getCorrectQuestions() {
        return correctQuestions;
    }

    public void setCorrectQuestions(String correctQuestions) {
        this.correctQuestions = correctQuestions;
    }

    public String getTitleQuestions() {
        return titleQuestions;
    }

    public void setTitleQuestions(String titleQuestions) {
        this.titleQuestions = titleQuestions;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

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
}
