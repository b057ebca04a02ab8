package com.com.em.api.listeners;

/**
 * A screen whose back key first closes an open search listing.
 */
public interface BackNavigator {

    void onBackPressedNavigatorForSearch_SubjectChaterTopicListing();
}
