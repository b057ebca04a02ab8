/*
 * Holds a test name, a subject-type string and an assignment id as plain mutable fields.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

public class TotalAssessmentInstanttest {

    private String test_name;
    /**
     * Starts as an empty string while the other two fields start null, so getIs_subject_type
     * returns "" until set.
     */
    private String is_subject_type="";
    private String assign_auto_id;

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getIs_subject_type() {
        return is_subject_type;
    }

    public void setIs_subject_type(String is_subject_type) {
        this.is_subject_type = is_subject_type;
    }

    public String getAssign_auto_id() {
        return assign_auto_id;
    }

    public void setAssign_auto_id(String assign_auto_id) {
        this.assign_auto_id = assign_auto_id;
    }
}
