/*
 * Holds one answer record as a mutable bean of int identifiers plus a text status and date, each
 * with a plain getter and setter and no validation.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class UserTestAnswerBean {

    private int test_ans_id = 0;
    private int user_id = 0;
    private int paper_setting_id = 0;
    private int question_id = 0;
    private int answer_id = 0;
    /**
     * Status and date start as empty strings while every id starts at 0, so an object whose
     * setters were never called reads as id 0 with blank text.
     */
    private String ans_status = "";
    private String creation_date = "";

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getPaper_setting_id() {
        return paper_setting_id;
    }

    public void setPaper_setting_id(int paper_setting_id) {
        this.paper_setting_id = paper_setting_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        // Accepts any int, including 0 or negatives, without range checks.
        this.question_id = question_id;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public int getTest_ans_id() {
        return test_ans_id;
    }

    public void setTest_ans_id(int test_ans_id) {
        this.test_ans_id = test_ans_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public String getAns_status() {
        return ans_status;
    }

    public void setAns_status(String ans_status) {
        this.ans_status = ans_status;
    }

}
