package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class QuizAnswer implements Serializable {
    private String answer;
    private String answerid;
    private String order;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
