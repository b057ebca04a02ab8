/*
 * Callback delivering the text of a received message as a single string.
 */
package com.Mivinex.Sysavan.Interface;

public interface SmsListener{
    public void messageReceived(String messageText);
}
