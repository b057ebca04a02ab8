package com.Mivinex.india_new_jan_2019.school_at_home.task;

import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoLiveClasses;

import java.util.ArrayList;

/**
 * Receives the live classes that GetSessionByClassTask read for the user's board and class.
 */
public interface GetSessionByClassListener {
    void itemlistner(ArrayList<FoundationInfoLiveClasses> liveClasses);
}
