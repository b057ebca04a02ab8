/*
 * Callback reporting success with a message and an optional second string.
 */
package com.Mivinex.Sysavan.doubtsession.Interface;

public interface SuccessResponseDialog {
    void onSuccess(String message, String s);
    void onSuccess(String message);
}
