/*
 * Callback with one no-argument method fired on a full-screen click.
 */
package com.com.em.listeners;

public interface FullScreenListener {
    void onFullScreenClick();
}
