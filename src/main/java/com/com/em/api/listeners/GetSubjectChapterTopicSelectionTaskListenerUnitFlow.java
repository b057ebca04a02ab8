package com.com.em.api.listeners;

import com.com.em.bean.ProductGroupsBean;

import java.util.ArrayList;

/**
 * Receives the product groups of the unit flow (GetLPTServices_AsyncTaskUnitFlow); the list may be
 * null or empty.
 */
public interface GetSubjectChapterTopicSelectionTaskListenerUnitFlow {

    void onLPTResult(ArrayList<ProductGroupsBean> productGroups);
}
