/*
 * Holds one subject's expert advice entry as plain strings: a title, the comment text, the
 * subject's name and id, a color code, and optionally a score and a target. Values go in through
 * either constructor or the setters and come back unchanged through the getters, with no parsing
 * or checks.
 */
package com.Mivinex.Sysavan.TestReports.models;

import java.io.Serializable;

public class ExpertAdviceWeeklyModelForCreateTest implements Serializable {
    private String title;
    private String expert_comment;
    private String subject_name;
    private String subject_id;
    private String color_code;
    /**
     * your_score and target are filled only by the seven-argument constructor or by their setters;
     * the five-argument constructor leaves both null.
     */
    private String your_score;

    public String getYour_score() {
        return your_score;
    }

    public void setYour_score(String your_score) {
        this.your_score = your_score;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * target is declared after its accessors, but field order has no effect here; like your_score
     * it has no initializer and starts null.
     */
    private String target;

    /**
     * Callers of getYour_score and getTarget must handle null for objects built with this
     * constructor.
     */
    public ExpertAdviceWeeklyModelForCreateTest(String title, String expert_comment, String subject_name, String subject_id, String color_code) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.color_code = color_code;
    }

    /**
     * Sets all seven fields from the arguments as given; a null argument stores null because no
     * defaults apply.
     */
    public ExpertAdviceWeeklyModelForCreateTest(String title, String expert_comment, String subject_name, String subject_id, String color_code, String your_score, String target) {
        this.title = title;
        this.expert_comment = expert_comment;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.color_code = color_code;
        this.your_score = your_score;
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpert_comment() {
        return expert_comment;
    }

    public void setExpert_comment(String expert_comment) {
        this.expert_comment = expert_comment;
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

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

}
