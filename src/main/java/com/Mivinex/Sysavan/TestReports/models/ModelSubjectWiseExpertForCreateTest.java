/*
 * Pairs an expert title and comment with a list of chapter detail entries as plain serializable
 * data, filled and read through accessors. Both strings and the chapter list start empty, so a
 * fresh object returns no null until a setter stores one. The accessor pair spells the title
 * property Expert_Title, while the field is expert_title.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.PracticeTestCreateTest.models.Model_Chapter_DetailForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSubjectWiseExpertForCreateTest implements Serializable{

    String expert_title = "";
    String expert_comment = "";
    ArrayList<Model_Chapter_DetailForCreateTest> chapter_details_list = new ArrayList<>();

    public String getExpert_Title() {
        return expert_title;
    }

    public void setExpert_Title(String expert_title) {
        this.expert_title = expert_title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
    }

    public ArrayList<Model_Chapter_DetailForCreateTest> getChapter_details_list() {
        return chapter_details_list;
    }

    public void setChapter_details_list(ArrayList<Model_Chapter_DetailForCreateTest> chapter_details_list) {
        this.chapter_details_list = chapter_details_list;
    }
}
