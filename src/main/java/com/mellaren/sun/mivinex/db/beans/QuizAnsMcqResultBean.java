/*
 * Pairs an answer status with a quiz set chapter question id; both fields start null.
 */
package com.mellaren.sun.mivinex.db.beans;

/**
 * POJO AnswerStatus
 */
public class QuizAnsMcqResultBean {
    private String ans_status;
    private String quiz_set_chapter_ques_id;


    public String getquiz_set_chapter_ques_id() {
        return quiz_set_chapter_ques_id;
    }

    public String getans_status() {
        return ans_status;
    }

    /**
     * The id setter is named setquizquiz_set_chapter_ques_id, so callers must use that exact name
     * even though the getter has a single quiz.
     */
    public void setquizquiz_set_chapter_ques_id(String setquiz_set_chapter_ques_id) {
        this.quiz_set_chapter_ques_id = setquiz_set_chapter_ques_id;
    }

    public void setans_status(String set_ans_status) {
        this.ans_status = set_ans_status;
    }


}
