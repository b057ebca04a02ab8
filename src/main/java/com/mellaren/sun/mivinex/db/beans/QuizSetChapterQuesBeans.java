/*
 * Carries one question entry's identifiers, its correct answer and an AnsStatus value in private
 * fields. Each field is read and written only through its own getter and setter, with no
 * validation. No field has an initializer, so every getter returns null until its setter is
 * called.
 */
package com.mellaren.sun.mivinex.db.beans;

import com.mellaren.sun.mivinex.enm.AnsStatus;

public class QuizSetChapterQuesBeans {
    private String quiz_set_chapter_ques_id;
    private String quiz_set_chapter_id;
    /**
     * Holds one of the four AnsStatus constants, or null while unset.
     */
    private AnsStatus ansStatus;
    private String correctAns;
    private String questionid;

    public String getquiz_set_chapter_ques_id()
    {
        return quiz_set_chapter_ques_id;
    }

    public void setquiz_set_chapter_ques_id(String quiz_set_chapter_ques_id){
        this.quiz_set_chapter_ques_id = quiz_set_chapter_ques_id;
    }

    public String getquiz_set_chapter_id()
    {
        return quiz_set_chapter_id;
    }

    public void setquiz_set_chapter_id(String quiz_set_chapter_id){
        this.quiz_set_chapter_id = quiz_set_chapter_id;
    }

    public AnsStatus getAnsStatus() {
        return ansStatus;
    }

    public void setAnsStatus(AnsStatus ansStatus) {
        this.ansStatus = ansStatus;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }

    public String getquestionid() {
        return questionid;
    }

    public void setquestionid(String questionid) {
        this.questionid = questionid;
    }
}
