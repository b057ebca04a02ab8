/*
 * Holds one answer option of a question: its id, type, display order and text, all kept as
 * strings. getSetGoData fills each field with JSONObject.optString, so a key missing from the
 * response arrives as an empty string rather than null.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo.Model;

import java.io.Serializable;

public class GetSetGoOptions implements Serializable{

    private String optionid;
    private String anstype;
    private String optionorder;
    private String optiontext;

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setAnstype(String anstype) {
        this.anstype = anstype;
    }

    public String getAnstype() {
        return anstype;
    }

    public void setOptionorder(String optionorder) {
        this.optionorder = optionorder;
    }

    public String getOptionorder() {
        return optionorder;
    }

    public void setOptiontext(String optiontext) {
        this.optiontext = optiontext;
    }

    public String getOptiontext() {
        return optiontext;
    }


}
