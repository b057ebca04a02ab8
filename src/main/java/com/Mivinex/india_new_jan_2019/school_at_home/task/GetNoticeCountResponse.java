package com.Mivinex.india_new_jan_2019.school_at_home.task;

/**
 * Receives the reply of GetNoticeCountTask, as it came ("status", "notice_count").
 */
public interface GetNoticeCountResponse {
    void getResponseDataForNotice(String response);
}
