/*
 * Callback contract for poll events: a JSON response, an error text, and a refresh signal.
 */
package app.janus;

import org.json.JSONObject;

public interface PollEventListener {
    void onResponse(JSONObject res);
    void onError(String errorMsg);
    void onRefresh();
}
