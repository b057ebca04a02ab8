/*
 * Callback pair: one applies chapter and teacher lists together with a subject id and minimum and
 * maximum duration strings, and the other resets them.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import java.util.ArrayList;

public interface ApplyRecordedFilterListener {


    void apply_filter(ArrayList<String> chapter_list, ArrayList<String> teacher_list, String subject_id,String min_duration,String max_duration);
    void reset_filter();

}
