package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class Model_Practice_Paper_Question implements Serializable {
    private String question_id;
    private String question;
    private String questionmarks;
    private String answer;
    private String answerid;

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionmarks() {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks) {
        this.questionmarks = questionmarks;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }
}
