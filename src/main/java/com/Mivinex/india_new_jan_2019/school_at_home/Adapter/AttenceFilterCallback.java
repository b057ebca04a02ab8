/*
 * Reports a checkbox change on an attendance filter row: the new state, the name and the position.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

public interface AttenceFilterCallback {
    void attenceFilterCallback(boolean isCheck, String name, int pos);
}
