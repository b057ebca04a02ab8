package com.torvirix.utils;

/**
 * What a ServerConnector posts (the JSON body; null posts nothing) and where the answer goes.
 */
public interface ApiInteractorListener {

    String returnJSONStringToPost();

    void onPostExecute(String result);
}
