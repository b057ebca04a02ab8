package com.com.em.showcase;

import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;

/**
 * Interface used to call onShowcaseDisplayed and onShowcaseDismissed
 *
 */

public interface IShowcaseListener {
    /**
     * Each receives the showcase that was displayed or dismissed.
     */
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);
    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
