/*
 * Callback with one method that receives a subject's list position.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

public interface ChangeChapterComlete {
    void onSubjectChange(int subjectPos);
}
