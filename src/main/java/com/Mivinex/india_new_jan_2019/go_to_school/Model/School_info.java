/*
 * Holds a student's school and class details as ten string fields in one Serializable object.
 * Every field starts as an empty string, so an object made with the no-argument constructor
 * returns "" from each getter until a setter fills it. The ten-argument constructor assigns its
 * arguments unchanged, so any null passed in replaces the empty default.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;

public class School_info implements Serializable
{
    /**
     * Empty-string defaults let callers test with isEmpty() or equals without a null check, as
     * long as no null is set later.
     */
    private String school_id="";
    private String school_name="";
    private String school_address="";
    private String affiliation="";
    private String student_class="";
    private String student_section="";
    /**
     * Section name and section id are stored separately, and nothing here keeps them in step; set
     * both when the section changes.
     */
    private String student_section_id="";

    /**
     * A flag kept as text; no parsing or checking of its value happens here.
     */
    private String is_registered_school_student="";
    private String school_emblem_url="";
    private String go_to_school_info="";


    public School_info() {
    }

    /**
     * Arguments are stored in the order given; the parameter list has many adjacent String
     * parameters, so swapping two at a call site still compiles.
     */
    public School_info(String school_id, String school_name, String school_address, String affiliation, String student_class, String student_section,
                       String student_section_id, String is_registered_school_student, String school_emblem_url, String go_to_school_info) {
        this.school_id = school_id;
        this.school_name = school_name;
        this.school_address = school_address;
        this.affiliation = affiliation;

        this.student_class = student_class;
        this.student_section = student_section;
        this.student_section_id = student_section_id;
        this.is_registered_school_student = is_registered_school_student;
        this.school_emblem_url = school_emblem_url;
        this.go_to_school_info = go_to_school_info;

    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }



    public String getStudent_class() {
        return student_class;
    }

    public void setStudent_class(String student_class) {
        this.student_class = student_class;
    }

    public String getStudent_section() {
        return student_section;
    }

    public void setStudent_section(String student_section) {
        this.student_section = student_section;
    }

    public String getStudent_section_id() {
        return student_section_id;
    }

    public void setStudent_section_id(String student_section_id) {
        this.student_section_id = student_section_id;
    }

    public String getIs_registered_school_student() {
        return is_registered_school_student;
    }

    public void setIs_registered_school_student(String is_registered_school_student) {
        this.is_registered_school_student = is_registered_school_student;
    }

    public String getSchool_emblem_url() {
        return school_emblem_url;
    }

    public void setSchool_emblem_url(String school_emblem_url) {
        this.school_emblem_url = school_emblem_url;
    }

    public String getGo_to_school_info() {
        return go_to_school_info;
    }

    public void setGo_to_school_info(String go_to_school_info) {
        this.go_to_school_info = go_to_school_info;
    }
}
