/*
 * A single callback with no arguments, asking the implementer to load subject-wise data.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface CallSubjectWiseFilterData {
    void callSubjectWiseData();
}
