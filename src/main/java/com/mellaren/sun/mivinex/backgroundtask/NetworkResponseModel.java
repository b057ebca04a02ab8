/*
 * Mutable carrier pairing a numeric response code with a message for NetworkResponseHandler.
 */
package com.mellaren.sun.mivinex.backgroundtask;

public class NetworkResponseModel {
    public int responseCode ;
    public String message;
}
