package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * A subject offered for practice: its id, name, icon and whether its rack is the school's own.
 */
public class SubjectDetail {

    private String subject_id;
    private String subjectName;
    private String subject_icon;
    private String is_custom_rack;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public void setIs_custom_rack(String is_custom_rack) {
        this.is_custom_rack = is_custom_rack;
    }
}
