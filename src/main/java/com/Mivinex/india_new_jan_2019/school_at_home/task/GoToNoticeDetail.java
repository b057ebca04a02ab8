/*
 * Callback interface that passes a notice item and its list position to an implementer.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;

public interface GoToNoticeDetail {
    void getNoticeDetail(NoticesData item,int position);

}
