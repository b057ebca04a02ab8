package com.selvivex;

/**
 * Listener for internal onClick event
 */
public interface SpotlightListener {
    /**
     * Receives the id of the spotlight view the user clicked.
     */
    void onUserClicked(String spotlightViewId);
}
