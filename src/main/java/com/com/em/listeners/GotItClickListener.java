/*
 * Single no-argument callback, onGotitClick, for a got-it click.
 */
package com.com.em.listeners;

public interface GotItClickListener {
    void onGotitClick();
}
