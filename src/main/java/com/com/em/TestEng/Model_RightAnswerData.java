package com.com.em.TestEng;

import java.io.Serializable;

/**
 * answer_optionid is compared case-insensitively with ModelMcqOptionData optionid to award partial
 * marks on wrong multi-option answers.
 */
public class Model_RightAnswerData implements Serializable {
    String answer_optionid = "";
    String answer_optiontext = "";
    String answer_order = "";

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
