/*
 * Groups the questions of one paper for building a test. It holds ids for the user, the weekly
 * test and the paper, a tab count, a section-wise flag, a list of section objects, and three
 * question lists split into easy, medium and difficulty. Callers fill it through setters and read
 * the same list objects back through getters, so the lists are shared rather than copied. Strings
 * start empty and the count starts at zero, while the section list alone starts null.
 */
package com.Mivinex.Sysavan.TestReports.models;

import com.Mivinex.Sysavan.PracticeTestCreateTest.models.ModelCategoryWiseQuestionSectionForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelCategoryWiseQuestionForCreateTest implements Serializable {
    /**
     * Starts false unless set. The class only stores it, and nothing here chooses between the
     * section list and the difficulty lists based on it.
     */
    private boolean isSectionWise;

    /**
     * This field is package-private and has no initializer, so it is null until
     * setModelCategoryWiseQuestionSections runs; check it for null before iterating.
     */
    ArrayList<ModelCategoryWiseQuestionSectionForCreateTest> modelCategoryWiseQuestionSections;

    public ArrayList<ModelCategoryWiseQuestionSectionForCreateTest> getModelCategoryWiseQuestionSections() {
        return modelCategoryWiseQuestionSections;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up through the
     * getter.
     */
    public void setModelCategoryWiseQuestionSections(ArrayList<ModelCategoryWiseQuestionSectionForCreateTest> modelCategoryWiseQuestionSections) {
        this.modelCategoryWiseQuestionSections = modelCategoryWiseQuestionSections;
    }

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    /**
     * Field initializers run before this body, and both give empty strings and a tabcount of 0, so
     * a new instance never has null ids or names.
     */
    public ModelCategoryWiseQuestionForCreateTest() {
        this.user_id = "";
        this.weekly_test_id = "";
        this.paper_id = "";
        this.paper_name = "";
        this.paper_type = "";
        this.tabcount = 0;
    }

    private String user_id = "";
    private String weekly_test_id = "";
    private String paper_id = "";
    private String paper_name = "";
    private String paper_type = "";
    private int tabcount = 0;


    /**
     * The three difficulty lists start empty, not null, so a caller can add to
     * getEasy_question_list() at once without first calling a setter.
     */
    ArrayList<ModelQuestionForCreateTest> easy_question_list = new ArrayList<>();
    ArrayList<ModelQuestionForCreateTest> difficulty_question_list = new ArrayList<>();
    ArrayList<ModelQuestionForCreateTest> medium_question_list = new ArrayList<>();

    public ArrayList<ModelQuestionForCreateTest> getEasy_question_list() {
        return easy_question_list;
    }

    public int getTabcount() {
        return tabcount;
    }

    public void setTabcount(int tabcount) {
        this.tabcount = tabcount;
    }

    /**
     * Replaces the list reference. Passing null makes the getter return null and drops the empty
     * default.
     */
    public void setEasy_question_list(ArrayList<ModelQuestionForCreateTest> easy_question_list) {
        this.easy_question_list = easy_question_list;
    }

    public ArrayList<ModelQuestionForCreateTest> getDifficulty_question_list() {
        return difficulty_question_list;
    }

    public void setDifficulty_question_list(ArrayList<ModelQuestionForCreateTest> difficulty_question_list) {
        this.difficulty_question_list = difficulty_question_list;
    }

    public ArrayList<ModelQuestionForCreateTest> getMedium_question_list() {
        return medium_question_list;
    }

    public void setMedium_question_list(ArrayList<ModelQuestionForCreateTest> medium_question_list) {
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
