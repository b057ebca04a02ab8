/*
 * Holds one correct-answer entry: option id, option text and order, all strings that start empty.
 */
package com.com.adaptivepractice;

public class Model_RightAnswerData
{
    /**
     * The fields are package-private, so code in this package can read them without going through
     * the getters.
     */
    String answer_optionid= "",answer_optiontext= "",answer_order= "";

    public String getAnswer_optionid() {
        return answer_optionid;
    }

    public void setAnswer_optionid(String answer_optionid) {
        this.answer_optionid = answer_optionid;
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
