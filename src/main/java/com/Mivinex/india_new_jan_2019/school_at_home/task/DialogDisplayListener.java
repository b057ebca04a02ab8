/*
 * A single callback that passes a nullable Boolean status and an integer code.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface DialogDisplayListener {
    void display_dialog(Boolean status, int code);
}
