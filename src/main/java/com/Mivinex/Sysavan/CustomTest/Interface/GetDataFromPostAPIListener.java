/*
 * Supplies the POST body for a request and receives its raw response.
 */
package com.Mivinex.Sysavan.CustomTest.Interface;

public interface GetDataFromPostAPIListener {
    String returnJSONStringToPost();
    void onPostExecute(String response);
}
