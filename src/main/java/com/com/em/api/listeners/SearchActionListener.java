package com.com.em.api.listeners;

import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * Receives the levels whose names match the searched keyword (SearchExecutor).
 */
public interface SearchActionListener {

    void onkeySearchComplete(ArrayList<SubjectModel> arrSearchResult, String keyword);
}
