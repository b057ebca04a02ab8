package com.com.em.api.fragments;

/**
 * Implemented by the receiver told when the initial sync completes.
 */
public interface SplashTaskCallbacks {

    /**
     * Callback invoked when the initail synch is finished.
     *
     */
    void onInitialSynchComplete();
}
