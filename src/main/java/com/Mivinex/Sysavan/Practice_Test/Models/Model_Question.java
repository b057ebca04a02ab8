/*
 * Carries one question as used in a test. It holds the question's number, type id, id, marks,
 * text, explanation, average and taken times, container id and name, correct responses, and a map
 * of options. Every String defaults to "" and the map starts empty, so a new instance has no nulls
 * until a setter passes one. The class is Serializable, and writing it out also serializes every
 * option value in the map.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;
import java.util.HashMap;

public class Model_Question  implements Serializable {

    String question_number = "";
    String question_type_master_id = "";
    String question_id = "";
    String question_marks = "";
    String question = "";
    /**
     * The field and its accessors keep the spelling explanatation, so callers must use
     * getExplanatation and setExplanatation.
     */
    String explanatation = "";
    String average_time = "";
    String taken_time = "";
    String container_id = "";
    String container_name = "";
    String correct_responses = "" ;
    /**
     * A HashMap holds one option per String key and keeps no insertion order. Code that shows
     * options in sequence has to sort the keys or look options up by key, and putting the same key
     * twice keeps only the last option.
     */
    HashMap<String ,Model_Option> option_list = new HashMap<>();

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
     * Named in camel case, while the field it reads is correct_responses.
     */
    public String getCorrectResponses() {
        return correct_responses;
    }

    public void setCorrectResponses(String correctResponses) {
        this.correct_responses = correctResponses;
    }

    public HashMap<String, Model_Option> getOption_list() {
        return option_list;
    }

    public void setOption_list(HashMap<String, Model_Option> option_list) {
        this.option_list = option_list;
    }
}
