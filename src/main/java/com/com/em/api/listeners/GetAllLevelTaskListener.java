package com.com.em.api.listeners;

import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * Receives every level under the subject at selectedIndex in one list.
 */
public interface GetAllLevelTaskListener {

    void onAllLevelSelectionFinished(int selectedIndex, ArrayList<SubjectModel> arrAllLevels);
}
