package com.com.em.api.listeners;

import com.com.em.bean.ProductGroupsBean;

import java.util.ArrayList;

/**
 * Receives the product groups (learn / practice / test services) that GetLPTServices_AsyncTask
 * and GetLPTServices_AsyncTask_DoitNow read for a selected level.
 */
public interface LPTListener {

    void onLPTServicesReceived(ArrayList<ProductGroupsBean> arrProductGroups, boolean isSchedule, int screenCode);

    /**
     * The same result for a level reached from a search; the last argument is the search text.
     */
    void onLPTServicesReceived_Search(ArrayList<ProductGroupsBean> arrProductGroups, boolean isSchedule, int screenCode, String searchWord);
}
