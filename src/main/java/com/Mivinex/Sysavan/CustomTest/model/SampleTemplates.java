/*
 * Holds one test paper entry with its assignment, result and attempt details. Every field is a
 * String, including the question count, times and attempt number, so callers must parse them
 * before doing arithmetic or numeric comparisons. It has only getters and setters, with no
 * validation, and it does not implement Serializable.
 */
package com.Mivinex.Sysavan.CustomTest.model;

public class SampleTemplates {
    /**
     * Fields are null until a setter runs, and getters return them unchanged, so a missing value
     * shows up as null rather than as an empty string.
     */
    private String paper_id;
    private String paper_name;
    /**
     * Held as text, so comparing two counts as Strings puts "10" before "9".
     */
    private String paper_questions;
    private String paper_time;
    private String paper_type;
    private String course_flag;
    private String assign_auto_id;
    private String res_auto_id;
    /**
     * The assigned and submit times are opaque strings; no format is enforced here.
     */
    private String paper_assigned_time;
    private String class_id;
    private String paper_source;
    /**
     * Also text. Adding 1 to it first needs Integer.parseInt, which throws NumberFormatException
     * on null or non-numeric values.
     */
    private String attempt_number;
    private String paper_submit_time;

    public String getPaper_submit_time() {
        return paper_submit_time;
    }

    public void setPaper_submit_time(String paper_submit_time) {
        this.paper_submit_time = paper_submit_time;
    }

    public String getPaper_source() {
        return paper_source;
    }

    public void setPaper_source(String paper_source) {
        this.paper_source = paper_source;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getPaper_assigned_time() {
        return paper_assigned_time;
    }

    public void setPaper_assigned_time(String paper_assigned_time) {
        this.paper_assigned_time = paper_assigned_time;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_questions() {
        return paper_questions;
    }

    public void setPaper_questions(String paper_questions) {
        this.paper_questions = paper_questions;
    }

    public String getPaper_time() {
        return paper_time;
    }

    public void setPaper_time(String paper_time) {
        this.paper_time = paper_time;
    }

    public String getCourse_flag() {
        return course_flag;
    }

    public void setCourse_flag(String course_flag) {
        this.course_flag = course_flag;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }

    public String getRes_auto_id() {
        return res_auto_id;
    }

    public void setRes_auto_id(String res_auto_id) {
        this.res_auto_id = res_auto_id;
    }

    public String getAttempt_number() {
        return attempt_number;
    }

    public void setAttempt_number(String attempt_number) {
        this.attempt_number = attempt_number;
    }
}
