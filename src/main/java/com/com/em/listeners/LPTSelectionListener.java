/*
 * Callback that reports the int position of a clicked item.
 */
package com.com.em.listeners;

public interface LPTSelectionListener {

    void onLPTClickListener(int position);
}
