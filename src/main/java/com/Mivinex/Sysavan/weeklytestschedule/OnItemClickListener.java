/*
 * Parameterless click callback that WeeklyTestAdapter hands down through ChapterAdapter to
 * TopicAdapter.
 */
package com.Mivinex.Sysavan.weeklytestschedule;

public interface OnItemClickListener {

    void onItemClickListener();
}
