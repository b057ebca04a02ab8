package com.Mivinex.Sysavan.Interface;

/**
 * The online app's name for the test-timer callback that com.com.em.listeners.InstructionDialog
 * declares (onTimerStart).
 */
public interface InstructionDialog extends com.com.em.listeners.InstructionDialog {
}
