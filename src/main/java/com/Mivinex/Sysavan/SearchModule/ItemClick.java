/*
 * Callback that receives a tapped item's URL, its position and its search model.
 */
package com.Mivinex.Sysavan.SearchModule;

import com.Mivinex.Sysavan.Models.Model_for_search;

public interface ItemClick
{
    void onItemClickListener(String url,int position, Model_for_search model);
}
