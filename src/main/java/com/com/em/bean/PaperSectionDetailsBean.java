/*
 * Describes one section of a paper: its own id, the owning paper id, sub_grp, a name, a string of
 * section ids and the list of questions in the section. Unlike most of its neighbours, it does not
 * implement Serializable.
 */
package com.com.em.bean;

import java.util.ArrayList;

public class PaperSectionDetailsBean {

    private int paper_section_id = -1;

    private int paper_id = -1;

    private int sub_grp = -1;

    private String section_name = "";

    /**
     * Held as one String through getSection_Ids and setSection_Ids, and this class never splits it
     * into separate ids.
     */
    private String section_ids = "";

    /**
     * Stays null until set, so a section with no list assigned differs from one holding an empty
     * list. The setter keeps the caller's list itself, so later changes to that list show through
     * this bean.
     */
    private ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBean = null;

    public int getPaper_section_id() {
        return paper_section_id;
    }

    public void setPaper_section_id(int paper_section_id) {
        this.paper_section_id = paper_section_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getSub_grp() {
        return sub_grp;
    }

    public void setSub_grp(int sub_grp) {
        this.sub_grp = sub_grp;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public ArrayList<PaperTypeQuestionsDetailsBean> getArrPaperTypeQuestionsDetailsBean() {
        return arrPaperTypeQuestionsDetailsBean;
    }

    public void setArrPaperTypeQuestionsDetailsBean(ArrayList<PaperTypeQuestionsDetailsBean> arrPaperTypeQuestionsDetailsBean) {
        this.arrPaperTypeQuestionsDetailsBean = arrPaperTypeQuestionsDetailsBean;
    }

    public String getSection_Ids() {
        return section_ids;
    }

    public void setSection_Ids(String section_Ids) {
        this.section_ids = section_Ids;
    }

}
