/*
 * Callback with one method that receives a chapter's list position.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

public interface ChangeConcept {
    void onChapterChange(int chapterPos);
}
