package com.com.em.showcase;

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
