/*
 * Holds one test's result summary: identifying names, a level, messages, a score, counts, time and
 * accuracy, all as strings, plus two lists of per-question bar-chart entries and
 * TotalAssessmentInstanttest items. Values go in through setters and come back unchanged from
 * getters. The class computes nothing, so score_percantage is not derived from the counts and can
 * disagree with them if it is set that way.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;

public class InstanTestWiseReport {
    private String test_name;
    private String assign_auto_id;
    private String subject_name;
    private String chapter_name;
    private String level;
    private String message;
    private String sub_message;
    private String score_percantage;
    /**
     * Counts are text, so ordering them as strings misleads: "10" sorts before "9" because '1'
     * precedes '9', so parse them to numbers before comparing or summing.
     */
    private String correct_question_count;
    private String wrong_answer;
    private String skipped;
    /**
     * total_time keeps whatever text and unit it was set with; nothing here converts it.
     */
    private String total_time;
    private String total_accuracy;
    private String concept_accuracy;

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSub_message() {
        return sub_message;
    }

    public void setSub_message(String sub_message) {
        this.sub_message = sub_message;
    }

    public String getScore_percantage() {
        return score_percantage;
    }

    public void setScore_percantage(String score_percantage) {
        this.score_percantage = score_percantage;
    }

    public String getCorrect_question_count() {
        return correct_question_count;
    }

    public void setCorrect_question_count(String correct_question_count) {
        this.correct_question_count = correct_question_count;
    }

    public String getWrong_answer() {
        return wrong_answer;
    }

    public void setWrong_answer(String wrong_answer) {
        this.wrong_answer = wrong_answer;
    }

    public String getSkipped() {
        return skipped;
    }

    public void setSkipped(String skipped) {
        this.skipped = skipped;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getTotal_accuracy() {
        return total_accuracy;
    }

    public void setTotal_accuracy(String total_accuracy) {
        this.total_accuracy = total_accuracy;
    }

    public String getConcept_accuracy() {
        return concept_accuracy;
    }

    public void setConcept_accuracy(String concept_accuracy) {
        this.concept_accuracy = concept_accuracy;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this report.
     */
    public ArrayList<BarChartInstantReport> getArr_BarChart() {
        return arr_BarChart;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setArr_BarChart(ArrayList<BarChartInstantReport> arr_BarChart) {
        this.arr_BarChart = arr_BarChart;
    }

    public ArrayList<TotalAssessmentInstanttest> getArr_Instatnt_Test_List() {
        return arr_Instatnt_Test_List;
    }

    public void setArr_Instatnt_Test_List(ArrayList<TotalAssessmentInstanttest> arr_Instatnt_Test_List) {
        this.arr_Instatnt_Test_List = arr_Instatnt_Test_List;
    }

    /**
     * Declared after the accessors but null until set, like every other field; each
     * BarChartInstantReport element carries one question's number, difficulty, status and time
     * taken.
     */
    private ArrayList<BarChartInstantReport> arr_BarChart;
    /**
     * Null until setArr_Instatnt_Test_List is called.
     */
    private ArrayList<TotalAssessmentInstanttest> arr_Instatnt_Test_List;

}
