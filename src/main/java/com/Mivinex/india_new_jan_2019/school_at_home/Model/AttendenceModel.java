/*
 * Pairs an attendance label with a mutable selected flag, so a list of these can record which
 * entries are chosen. The no-argument constructor leaves the label null and the flag false.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

public class AttendenceModel {

    private String attendenceName;
    private boolean isSelected;

    public AttendenceModel()
    { }

    public AttendenceModel(String attendenceName, boolean isSelected) {
        this.attendenceName = attendenceName;
        this.isSelected = isSelected;
    }

    public String getAttendenceName() {
        return attendenceName;
    }

    public void setAttendenceName(String attendenceName) {
        this.attendenceName = attendenceName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
