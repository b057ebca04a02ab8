package com.Mivinex.Sysavan.materialshowcaseview;

/**
 * Showcase listener that is also notified when skip is clicked on a MaterialShowcaseView.
 */
public interface IShowcaseSequenceListener extends IShowcaseListener {

    /**
     * Notification for when skip is clicked on a MaterialShowcaseView.
     */
    void onShowcaseSkipClicked(MaterialShowcaseView showcaseView);
}
