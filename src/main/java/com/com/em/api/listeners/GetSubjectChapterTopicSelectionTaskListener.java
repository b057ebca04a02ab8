package com.com.em.api.listeners;

import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * Receives the child levels (sub-subjects, chapters, topics) read for the subject at selectedIndex.
 */
public interface GetSubjectChapterTopicSelectionTaskListener {

    void onSubSubjectSelectionFinished(int selectedIndex, ArrayList<SubjectModel> arrSubSubjects);
}
