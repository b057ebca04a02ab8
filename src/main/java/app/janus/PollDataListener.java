/*
 * Callback contract for poll data: one method takes a JSON response, the other a text message.
 */
package app.janus;

import org.json.JSONObject;

public interface PollDataListener {

    public void onResponseReceived(JSONObject res);
    public void onMessage(String msg);

}
