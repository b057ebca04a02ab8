/*
 * Holds one answer option: an id, its text and a type string. Each field starts empty, so a getter
 * returns null only after a setter was given null.
 */
package com.com.adaptivepractice;

public class ModelMcqOptionData
{
    private String optionid= "";
    private String optiontext= "";
    private String anstype= "";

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
