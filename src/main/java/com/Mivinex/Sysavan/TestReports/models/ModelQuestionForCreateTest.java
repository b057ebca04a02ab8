/*
 * Describes one question used in building a test. It holds the question's number, ids, marks,
 * text, explanation, timing strings, container id and name, correct responses, a type string, a
 * section-wise flag, a service id, an advanced option-data object and a map of options. Most
 * fields are package-private, so classes in the same package can read or change them without the
 * accessors. Strings default to empty, the map to an empty HashMap, and the option-data object to
 * null.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;
import java.util.HashMap;

public class ModelQuestionForCreateTest implements Serializable {
    public int getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(int questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    /**
     * An int with no initializer, so it is 0 until setQuestionServiceId is called.
     */
    private int questionServiceId;
    boolean isSectionWise;
    String question_number = "";
    String question_type_master_id = "";
    String question_id = "";
    String question_marks = "";
    String question = "";
    String explanatation = "";
    String average_time = "";
    String taken_time = "";
    String container_id = "";
    String container_name = "";

    public boolean isSectionWise() {
        return isSectionWise;
    }

    public void setSectionWise(boolean sectionWise) {
        isSectionWise = sectionWise;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    String questionType ="";

    public OptiondataAdvanceForCreateTest getOptiondataAdvance() {
        return optiondataAdvance;
    }

    public void setOptiondataAdvance(OptiondataAdvanceForCreateTest optiondataAdvance) {
        this.optiondataAdvance = optiondataAdvance;
    }

    /**
     * Has no initializer and is not set by the constructor, so getOptiondataAdvance returns null
     * until setOptiondataAdvance runs.
     */
    OptiondataAdvanceForCreateTest optiondataAdvance;

    /**
     * Sets every String field to empty, matching the initializers. questionServiceId,
     * isSectionWise, optiondataAdvance and option_list keep the values from their declarations.
     */
    public ModelQuestionForCreateTest() {
        this.question_number = "";
        this.question_type_master_id = "";
        this.question_id = "";
        this.question_marks = "";
        this.question = "";
        this.explanatation = "";
        this.average_time = "";
        this.taken_time = "";
        this.container_id = "";
        this.container_name = "";
        this.correct_responses = "";
        this.questionType = "";
    }

    String correct_responses = "";

    public String getCorrect_responses() {
        return correct_responses;
    }

    public void setCorrect_responses(String correct_responses) {
        this.correct_responses = correct_responses;
    }




    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_type_master_id() {
        return question_type_master_id;
    }

    public void setQuestion_type_master_id(String question_type_master_id) {
        this.question_type_master_id = question_type_master_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getAverage_time() {
        return average_time;
    }

    public void setAverage_time(String average_time) {
        this.average_time = average_time;
    }

    public String getTaken_time() {
        return taken_time;
    }

    public void setTaken_time(String taken_time) {
        this.taken_time = taken_time;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    /**
     * An alias of getCorrect_responses: both pairs read and write the single correct_responses
     * field.
     */
    public String getCorrectResponses() {
        return correct_responses;
    }

    public void setCorrectResponses(String correct_responses) {
        this.correct_responses = correct_responses;
    }

    public HashMap<String, ModelOptionForCreateTest> getOption_list() {
        return option_list;
    }

    public void setOption_list(HashMap<String, ModelOptionForCreateTest> option_list) {
        this.option_list = option_list;
    }

    /**
     * Keyed by String, so a put with an existing key replaces that option. The getter returns this
     * live map, so changes a caller makes through it alter the question directly.
     */
    HashMap<String,ModelOptionForCreateTest>option_list = new HashMap<>();

}
