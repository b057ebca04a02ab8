/*
 * Pairs a faculty name with a mutable selected flag, the same shape as AttendenceModel. The
 * no-argument constructor leaves the name null and the flag false until the setters are called.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

public class FacultyFilterModel {
    private String facultyName;
    private boolean isSelected;

    public FacultyFilterModel(String facultyName, boolean isSelected) {
        this.facultyName = facultyName;
        this.isSelected = isSelected;
    }

    public FacultyFilterModel() {
    }


    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
