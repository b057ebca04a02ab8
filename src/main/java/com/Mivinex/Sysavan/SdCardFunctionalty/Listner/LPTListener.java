package com.Mivinex.Sysavan.SdCardFunctionalty.Listner;

import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductGroupsBean;

import java.util.ArrayList;

/**
 * This is a listener interface for Fetching PPU Product List
 */
public interface LPTListener
{
    /**
     * This callback is used for search result
     *
     * @param arrChapterList : list of fetched PPU Product
     * @param isAppend : is fetched result for append if true else fresh list sent
     * @param requestCount : current request count
     * @param searchWord : search Text
    * */
    void onLPTServicesReceived_Search(ArrayList<ProductGroupsBean> arrChapterList, boolean isAppend, int requestCount,String searchWord);

    /**
     *  This callback delivers the fetched product list
     *
     * @param arrChapterList : list of fetched result from table
     * @param isAppend : is fetched result for append if true else fresh list sent
     * @param currentRequestCount : current request count
     * */
    void onLPTServicesReceived(ArrayList<ProductGroupsBean> arrChapterList, boolean isAppend, int currentRequestCount);
}
