/*
 * Holds a question's identifier, text, answer identifier and explanation in private strings. Each
 * is reached only through its getter and setter, which copy the reference with no checks.
 */
package com.mellaren.sun.mivinex.db.beans;

public class SelectedQuestionBeans {
    /**
     * None of the four fields is initialized, so each getter returns null until its setter runs.
     */
    private String str_question_id;
    private String str_question;
    private String str_answer_id;
    private String str_ques_exp;

    public String getStr_question_id() {
        return str_question_id;
    }

    public void setStr_question_id(String str_question_id) {
        this.str_question_id = str_question_id;
    }

    public String getStr_question() {
        return str_question;
    }

    public void setStr_question(String str_question) {
        this.str_question = str_question;
    }

    public String getStr_answer_id() {
        return str_answer_id;
    }

    public void setStr_answer_id(String str_answer_id) {
        this.str_answer_id = str_answer_id;
    }

    public String getStr_ques_exp(){
        return str_ques_exp;
    }

    public void setStr_ques_exp(String explaination){
        str_ques_exp = explaination;
    }

}
