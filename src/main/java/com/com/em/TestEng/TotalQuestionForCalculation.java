/*
 * Stores one answer record for a question as three strings that default to empty: an id, an option
 * text and an order. It also holds a list of further records of the same type, so records can
 * nest.
 */
package com.com.em.TestEng;

import java.io.Serializable;
import java.util.ArrayList;

public class TotalQuestionForCalculation implements Serializable
{
    String questionId = "";

    /**
     * setList_data stores the caller's list itself and getLis_data returns the live list, so
     * changes made through either reference are seen by both.
     */
    private ArrayList<TotalQuestionForCalculation> list_right_answer_data = new ArrayList<>();

    public ArrayList<com.com.em.TestEng.TotalQuestionForCalculation> getLis_data() {
        return list_right_answer_data;
    }

    public void setList_data(ArrayList<com.com.em.TestEng.TotalQuestionForCalculation> list_right_answer_data) {
        this.list_right_answer_data = list_right_answer_data;
    }


    /**
     * These fields and questionId have no access modifier, so code in the same package can read
     * them directly.
     */
    String answer_optiontext = "";
    String answer_order    = "";


    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer_optiontext() {
        return answer_optiontext;
    }

    public void setAnswer_optiontext(String answer_optiontext) {
        this.answer_optiontext = answer_optiontext;
    }

    public String getAnswer_order() {
        return answer_order;
    }

    public void setAnswer_order(String answer_order) {
        this.answer_order = answer_order;
    }
}
