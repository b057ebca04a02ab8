/*
 * Groups one subject test's questions into three difficulty lists, alongside the user, weekly
 * test, paper and subject identifiers. Every String starts as "" and each list starts empty, so a
 * fresh instance never returns null until a setter is passed null. The getters return the live
 * lists, so callers can add questions in place. The setters replace the list reference outright.
 * It implements Serializable, so the lists go with it when it is serialized.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Category_Wise_Question implements Serializable {
    String user_id = "";
    String weekly_test_id = "";
    String paper_id = "";
    String paper_name = "";
    String paper_type = "";


    String subject_test_name="";
    String subject_name = "";
    String subject_id = "";

    /**
     * Starts at 0. It is a plain int, set and read only through its accessors.
     */
    int tabcount=0;

    /**
     * Created empty for every instance, so callers can add to it without a setter call.
     */
    ArrayList<Model_Question> easy_question_list = new ArrayList<Model_Question>();
    /**
     * The accessors for this list are named "difficulty" rather than "hard".
     */
    ArrayList<Model_Question> difficulty_question_list = new ArrayList<Model_Question>();
    ArrayList<Model_Question> medium_question_list = new ArrayList<Model_Question>();

    public String getSubject_test_name() {
        return subject_test_name;
    }

    public void setSubject_test_name(String subject_test_name) {
        this.subject_test_name = subject_test_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * Returns the same list object the instance holds, not a copy.
     */
    public ArrayList<Model_Question> getEasy_question_list() {
        return easy_question_list;
    }

    public int getTabcount() {
        return tabcount;
    }

    public void setTabcount(int tabcount) {
        this.tabcount = tabcount;
    }

    /**
     * Swaps in the given list. Any earlier list that callers kept a reference to is no longer
     * attached.
     */
    public void setEasy_question_list(ArrayList<Model_Question> easy_question_list) {
        this.easy_question_list = easy_question_list;
    }

    public ArrayList<Model_Question> getDifficulty_question_list() {
        return difficulty_question_list;
    }

    public void setDifficulty_question_list(ArrayList<Model_Question> difficulty_question_list) {
        this.difficulty_question_list = difficulty_question_list;
    }

    public ArrayList<Model_Question> getMedium_question_list() {
        return medium_question_list;
    }

    public void setMedium_question_list(ArrayList<Model_Question> medium_question_list) {
        this.medium_question_list = medium_question_list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWeekly_test_id() {
        return weekly_test_id;
    }

    public void setWeekly_test_id(String weekly_test_id) {
        this.weekly_test_id = weekly_test_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }
}
