package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

/**
 * One subject's weekly test: subject, its icon and colour, and the test type.
 */
public class W_Test_Detail {

    private String subject_name;
    private String color_code;
    private String subject_icon;
    private String test_type_id;
    private String subject_id;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getTest_type_id() {
        return test_type_id;
    }

    public void setTest_type_id(String test_type_id) {
        this.test_type_id = test_type_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

}
