package com.Mivinex.Sysavan.materialshowcaseview;

/**
 * Listener with method that gets triggered when a MaterialShowcaseView is shown/dismissed.
 */
public interface IShowcaseListener {

    /**
     * Notification for when a {@link MaterialShowcaseView} is dismissed
     */
    void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView, MaterialShowcaseView.DismissedType dismissType);

    /**
     * Notification for when a {@link MaterialShowcaseView} has been displayed
     */
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);
}
