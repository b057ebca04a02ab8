package com.Mivinex.india_new_jan_2019.foundation.Model;

/**
 * A course of the foundation programme: its id, name, icon and brochure.
 */
public class FoundationCourseModel {

    private String course_id;
    private String course_name;
    private String course_icon;
    private String course_brochure;

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_icon(String course_icon) {
        this.course_icon = course_icon;
    }

    public void setCourse_brochure(String course_brochure) {
        this.course_brochure = course_brochure;
    }
}
