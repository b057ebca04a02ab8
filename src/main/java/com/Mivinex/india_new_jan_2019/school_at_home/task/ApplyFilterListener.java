/*
 * Callback pair: one applies chapter, topic and subtopic selections passed as strings, and the
 * other resets them.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface ApplyFilterListener {


    void apply_filter(String chapter_list, String topic_list, String subtopic_list);
    void reset_filter();

}
