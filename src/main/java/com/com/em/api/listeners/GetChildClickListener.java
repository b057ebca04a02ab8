package com.com.em.api.listeners;

import com.com.em.bean.SubjectModel;

import java.util.ArrayList;

/**
 * Receives the taps on the chapter / topic rows of ChapterAdapterBottom, ChapterAdapterBottomChild
 * and TopicChildAdapter, with the tapped position and the list it belongs to.
 */
public interface GetChildClickListener {

    void onItemExpand(int position);

    void onChildClickFinished(int position, ArrayList<SubjectModel> allListData);

    void onSubChildClickFinished(int position, ArrayList<SubjectModel> allListData);
}
