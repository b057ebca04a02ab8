/*
 * Callback through which the tasks hand their raw server response string to the caller.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

public interface GetResponse {
    void itemListener(String url);
}
