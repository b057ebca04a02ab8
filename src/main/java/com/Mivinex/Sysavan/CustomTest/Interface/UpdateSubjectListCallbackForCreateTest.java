/*
 * Callback reporting a subject's selected chapter and topic counts, rack name, list position and
 * its chapter list, passed as an untyped ArrayList.
 */
package com.Mivinex.Sysavan.CustomTest.Interface;

import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;

import java.util.ArrayList;

public interface UpdateSubjectListCallbackForCreateTest {
    void updateSubjectList(String subject_id, int selectedChapters, int selectedTopics, String selectedRackName, int position, ArrayList chaptersList);
}
