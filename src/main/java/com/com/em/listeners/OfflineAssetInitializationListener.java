/*
 * Single no-argument callback signalling that offline data initialization finished.
 */
package com.com.em.listeners;

public interface OfflineAssetInitializationListener {
    void onOfflineDataInitialzed();
}
