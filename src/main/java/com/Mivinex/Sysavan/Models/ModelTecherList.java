package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class ModelTecherList implements Serializable {
    private String board_id;
    private String board_name;
    private String class_id;
    private String class_name;
    private String section;
    private String subject_id;
    private String subject_name;
    private String combine_subject_name;

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getBoard_name() {
        return board_name;
    }

    public void setBoard_name(String board_name) {
        this.board_name = board_name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setCombine_subject_name(String combine_subject_name) {
        this.combine_subject_name = combine_subject_name;
    }
}
