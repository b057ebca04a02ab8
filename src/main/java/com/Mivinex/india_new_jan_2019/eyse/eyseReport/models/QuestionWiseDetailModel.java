/*
 * Describes one question in a result: its ids and number, the marks available and obtained, the
 * question and explanation text, the time taken, a status, the container it belongs to, a type id,
 * and an OptionDataModel pairing the chosen and right options. It is Serializable, and its one
 * non-string field, OptionDataModel, is Serializable too, so an instance can be written whole.
 * Every value is null until set.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;

public class QuestionWiseDetailModel implements Serializable {
    private String question_id;
    private String question_marks;
    /**
     * The field starts with a capital letter while the setter parameter does not, so the setter
     * assigns it by bare name. A parameter renamed to match the field would need this. to avoid
     * assigning to itself.
     */
    private OptionDataModel OptiondataObject;
    private String question;
    private String explanatation;
    private String taken_time;
    private String question_status;
    /**
     * Marks are text. With question_marks "4" and mark_obtain "4", both must be parsed before
     * comparing as numbers, since a text comparison ranks "10" below "4".
     */
    private String mark_obtain;
    private String container_id;
    private String container_name;
    private String question_number;
    private String question_type_master_id;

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

    public String getTaken_time() {
        return taken_time;
    }

    public void setTaken_time(String taken_time) {
        this.taken_time = taken_time;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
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

    public OptionDataModel getOptiondataObject() {
        return OptiondataObject;
    }

    public void setOptiondataObject(OptionDataModel optiondataObject) {
        OptiondataObject = optiondataObject;
    }

}
