/*
 * Callback that delivers a selected position together with its SubjectModel object.
 */
package com.com.em.listeners;

import com.com.em.bean.SubjectModel;

public interface SubjectSelectionListener {

    void onSubjectSelected(int position, SubjectModel subjectModelList);

}
