/*
 * Holds one answer option: an id, its text, an order string and a section-wise flag. The strings
 * start empty and the flag starts false, and the setters store values as given.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class ModelOptionForCreateTest implements Serializable {
    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    private boolean isSectionWise;
    /**
     * Repeats the empty-string defaults of the field initializers, so the getters return empty
     * strings rather than null unless a setter is passed null.
     */
    public ModelOptionForCreateTest() {
        this.optionid = "";
        this.optiontext = "";
        this.order = "";
    }

    private String optionid = "";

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


    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    private String optiontext = "";

    private String order = "";

}
