/*
 * Callback contract through which an implementer supplies a total notice count as an int.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface GetAllNoticeCount {
    public int getallcountfornotices();
}
