/*
 * Callback interface with one no-argument method signalling a timer start.
 */
package com.com.em.listeners;

public interface InstructionDialog {
    void onTimerStart();
}
