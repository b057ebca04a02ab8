/*
 * Callback interface whose only method, onQuestionChange, takes no arguments and returns nothing.
 */
package com.com.em.gsgservice;

public interface GSGQuestionChangeListener {
    public void onQuestionChange();
}
