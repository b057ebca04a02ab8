/*
 * Reports a faculty checkbox change with its new state, name and position.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

public interface FacultyNameFilterCallback {
    void facultyNameFilter(boolean isChecked, String facultyName, int position);
}
