package com.com.em.TestEng;

import java.io.Serializable;

/**
 * The result screen treats an answerStatus of 1 as a chosen option. It matches optionid against
 * Model_RightAnswerData answer_optionid, ignoring case.
 */
public class ModelMcqOptionData implements Serializable {

    private String optionid = "";
    private String optiontext = "";
    private String anstype = "";
    private int answerStatus=0;

    public int getAnsStatus() {
        return answerStatus;
    }

    public void setAnsStatus(int ansStatus) {
        this.answerStatus = ansStatus;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptiontext() {
        return optiontext;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getAnstype() {
        return anstype;
    }

    public void setAnstype(String anstype) {
        this.anstype = anstype;
    }
}
