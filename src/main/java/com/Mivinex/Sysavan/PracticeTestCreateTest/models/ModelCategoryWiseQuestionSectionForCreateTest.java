/*
 * Holds one question section: a name, a question count and a list of questions, all settable after
 * construction. The count is stored as given and is not derived from the list, so callers must
 * keep the two consistent. Java serialization of an instance also requires every question object
 * in the list to be serializable.
 */
package com.Mivinex.Sysavan.PracticeTestCreateTest.models;

import com.Mivinex.Sysavan.TestReports.models.ModelQuestionForCreateTest;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelCategoryWiseQuestionSectionForCreateTest implements Serializable {

    private String section_name;
    /**
     * Set by the caller independently of the list, so it can differ from
     * easy_question_list.size().
     */
    private int section_question_count;
    private ArrayList<ModelQuestionForCreateTest> easy_question_list;


    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * this section.
     */
    public ModelCategoryWiseQuestionSectionForCreateTest(String section_name, int section_question_count, ArrayList<ModelQuestionForCreateTest> easy_question_list) {
        this.section_name = section_name;
        this.section_question_count = section_question_count;
        this.easy_question_list = easy_question_list;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public int getSection_question_count() {
        return section_question_count;
    }

    public void setSection_question_count(int section_question_count) {
        this.section_question_count = section_question_count;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this section.
     */
    public ArrayList<ModelQuestionForCreateTest> getEasy_question_list() {
        return easy_question_list;
    }

    public void setEasy_question_list(ArrayList<ModelQuestionForCreateTest> easy_question_list) {
        this.easy_question_list = easy_question_list;
    }
}
