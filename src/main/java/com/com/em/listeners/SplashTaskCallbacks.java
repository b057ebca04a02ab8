/*
 * Single no-argument callback signalling that the initial sync is complete.
 */
package com.com.em.listeners;

public interface SplashTaskCallbacks{

	public void onInitialSynchComplete();

}
