/*
 * Serializable holder for one multiple-choice option: an option id, its text and an answer type,
 * all strings that start as "" until the setters change them.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class ModelMcqOptionData implements Serializable {

    private String optionid="";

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

    private String optiontext="";
    private String anstype="";
}
