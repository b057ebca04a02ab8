/*
 * Holds one expert-advice entry for a subject report: a title, a comment and a list of chapter
 * details. Its Strings default to "" and the list starts empty. The title accessors are spelled
 * getExpert_Title and setExpert_Title, while the field is expert_title.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_SubjectWise_Expert implements Serializable {

    String expert_title = "", expert_comment = "";
    ArrayList<Model_Chapter_Detail> chapter_details_list = new ArrayList<>();

    public String getExpert_Title() {
        return expert_title;
    }

    public void setExpert_Title(String expert_Title) {
        this.expert_title = expert_Title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }

    public ArrayList<Model_Chapter_Detail> getChapter_details_list() {
        return chapter_details_list;
    }

    public void setChapter_details_list(ArrayList<Model_Chapter_Detail> chapter_details_list) {
        this.chapter_details_list = chapter_details_list;
    }
}
