/*
 * Holds the right answer of one question as three strings: its id, its text and its order value,
 * each filled from the first entry of the response's rightanswer array.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import java.io.Serializable;

public class GetSetGoRightAnswer implements Serializable {

    private String answerid;
    private String answer;
    private String order;


    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    public String getAnswerid() {
        return answerid;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }


}
