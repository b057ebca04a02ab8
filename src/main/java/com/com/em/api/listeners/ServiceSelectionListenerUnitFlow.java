package com.com.em.api.listeners;

import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;

import java.util.ArrayList;

/**
 * Receives the taps on the service lists of the unit flow (LptServicesAdapterUnitFlow).
 */
public interface ServiceSelectionListenerUnitFlow {

    void onServiceSelected(Integer position);

    void onSubserviceListItemSelected(ProductServiceBean productServiceBean, Integer position);

    void onSubServiceTitleListSelected(ProductServiceBean productServiceBean);

    void onAnimationTitleClicked(PaperMasterBean paperMasterBean);

    /** The animation titles of a service, with the paper details they belong to. */
    void onAnimationSubTitleListSelected(ArrayList<PaperMasterBean> subTitleList, PaperServiceDetailBean paperServiceDetailBean);
}
