package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import java.io.Serializable;

/**
 * One class of a batch's day: the subject and its start and end time.
 */
public class BatchTimeTableDetailModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String class_subject;
    private String class_start_time;
    private String class_end_time;

    public String getClass_subject() {
        return class_subject;
    }

    public void setClass_subject(String class_subject) {
        this.class_subject = class_subject;
    }

    public String getClass_start_time() {
        return class_start_time;
    }

    public void setClass_start_time(String class_start_time) {
        this.class_start_time = class_start_time;
    }

    public String getClass_end_time() {
        return class_end_time;
    }

    public void setClass_end_time(String class_end_time) {
        this.class_end_time = class_end_time;
    }
}
