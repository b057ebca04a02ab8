/*
 * Callbacks that report a position, either alone or paired with a text string.
 */
package com.com.em.listeners;

public interface PaperAttemptListeners {

    void onPaperAttemptPositionandText(int position, String text);

    void onPaperAttemptPosition(int position);
}
