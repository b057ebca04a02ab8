/*
 * Holds one user's overall practice-test performance. It keeps string counters and an average
 * time, plus three lists of trend, advice and mastery entries. Every String starts as "" and every
 * list as an empty ArrayList, so a fresh instance reads as blank rather than null. Getters hand
 * back the live list object, and setters store the caller's list reference, so a caller that edits
 * either one edits the stored state too. The class is Serializable, and writing an instance out
 * also requires the list elements to be serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Overall_Performance implements Serializable {

    String user_id = "";
    /**
     * Counts are kept as text, so a caller turning them into numbers must handle the empty
     * default, since Integer.parseInt("") throws NumberFormatException.
     */
    String status = "", correct_question_count = "", total_questions = "", total_tests_taken = "";

    String question_average_time = "";

    ArrayList<Model_Mock_Test_Trends> modelweeklyMockTestTrends_list = new ArrayList<>();

    ArrayList<Model_Expert_Advice> model_expert_advices = new ArrayList<>();

    ArrayList<Model_Mastery> masteries_list = new ArrayList<>();

    public ArrayList<Model_Expert_Advice> getModel_expert_advices() {
        return model_expert_advices;
    }

    public void setModel_expert_advices(ArrayList<Model_Expert_Advice> model_expert_advices) {
        this.model_expert_advices = model_expert_advices;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCorrect_question_count() {
        return correct_question_count;
    }

    public void setCorrect_question_count(String correct_question_count) {
        this.correct_question_count = correct_question_count;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public void setTotal_questions(String total_questions) {
        this.total_questions = total_questions;
    }

    public String getTotal_tests_taken() {
        return total_tests_taken;
    }

    public void setTotal_tests_taken(String total_tests_taken) {
        this.total_tests_taken = total_tests_taken;
    }

    public String getQuestion_average_time() {
        return question_average_time;
    }

    public void setQuestion_average_time(String question_average_time) {
        this.question_average_time = question_average_time;
    }

    public ArrayList<Model_Mock_Test_Trends> getModelweeklyMockTestTrends_list() {
        return modelweeklyMockTestTrends_list;
    }

    /**
     * Passing null here replaces the empty default, and later calls to the getter then return
     * null.
     */
    public void setModelweeklyMockTestTrends_list(ArrayList<Model_Mock_Test_Trends> modelweeklyMockTestTrends_list) {
        this.modelweeklyMockTestTrends_list = modelweeklyMockTestTrends_list;
    }

    public ArrayList<Model_Mastery> getMasteries_list() {
        return masteries_list;
    }

    public void setMasteries_list(ArrayList<Model_Mastery> masteries_list) {
        this.masteries_list = masteries_list;
    }

}
