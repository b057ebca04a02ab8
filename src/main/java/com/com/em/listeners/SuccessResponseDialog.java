/*
 * Callback that receives, as a string, what a successful request was for.
 */
package com.com.em.listeners;

public interface SuccessResponseDialog {
    void onSuccess(String requestFor);
}
