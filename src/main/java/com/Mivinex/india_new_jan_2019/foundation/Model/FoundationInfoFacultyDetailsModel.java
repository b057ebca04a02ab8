/*
 * Plain holder for one faculty member's details, all kept as strings: user id, name, subject,
 * teaching experience, profile picture, language and highest qualification. Getters and setters
 * read and write the fields directly with no parsing or checks.
 */
package com.Mivinex.india_new_jan_2019.foundation.Model;

/**
 * Every field starts null until its setter runs, and setters accept any value including null or an
 * empty string, so callers must check a field before using it, for example before reading the
 * experience text as a number.
 */
public class FoundationInfoFacultyDetailsModel {

    private String faculty_user_id;
    private String faculty_name;
    private String subject_name;
    private String teaching_experience;
    private String faculty_profile_pic;
    private String language;
    private String highest_qualification;

    public String getFaculty_user_id() {
        return faculty_user_id;
    }

    public void setFaculty_user_id(String faculty_user_id) {
        this.faculty_user_id = faculty_user_id;
    }

    public String getFaculty_name() {
        return faculty_name;
    }

    public void setFaculty_name(String faculty_name) {
        this.faculty_name = faculty_name;
    }

    public String getFaculty_profile_pic() {
        return faculty_profile_pic;
    }

    public void setFaculty_profile_pic(String faculty_profile_pic) {
        this.faculty_profile_pic = faculty_profile_pic;
    }

    public String getTeaching_experience() {
        return teaching_experience;
    }

    public void setTeaching_experience(String teaching_experience) {
        this.teaching_experience = teaching_experience;
    }

    public String getHighest_qualification() {
        return highest_qualification;
    }

    public void setHighest_qualification(String highest_qualification) {
        this.highest_qualification = highest_qualification;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
