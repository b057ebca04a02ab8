/*
 * Single-method callback that receives a result as a JSON string.
 */
package com.com.em.listeners;

public interface GetDataFromGetAPIListener {
    void onPostExecute(String jsonString);
}
