/*
 * Callback through which a network request reports its outcome, tagged with the caller's request
 * code.
 */
package com.mellaren.sun.mivinex.backgroundtask;

public interface NetworkResponseHandler {

    public int RESPONSE_SUCCESS = 0;
    public int RESPONSE_ERR_NETWORK = 11;
    public int RESPONSE_ERR_OTHER = 12;
    boolean onNetworkResponse(int requestCode, NetworkResponseModel networkResponse);
}
