package com.com.em.api.listeners;

import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;

/**
 * Receives the taps on the learn / practice / test service lists (LptServicesAdapter and the
 * offline learning adapters): a service, a sub-service, its titles, or an animation title.
 */
public interface ServiceSelectionListener {

    void onServiceSelected(Integer position);

    void onSubserviceListItemSelected(ProductServiceBean productServiceBean);

    /**
     * A sub-service of a learning list; the second argument is the list's service type, the third
     * the tapped row.
     */
    void onSubserviceListItemSelectedWithContentIds(ProductServiceBean productServiceBean, int serviceType, int position);

    void onSubServiceTitleListSelected(ProductServiceBean productServiceBean);

    void onAnimationTitleClicked(PaperMasterBean paperMasterBean);

    void onOtherServiceClicked(ProductServiceBean productServiceBean, Integer position);
}
