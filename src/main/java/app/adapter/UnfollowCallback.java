/*
 * Handles the server's reply to an unfollow started by UnfollowClickListener, removing the topic
 * from the TopicAdapter's list.
 */
package app.adapter;

import java.util.Map;

import org.json.JSONObject;

import callbacks.ApiCallback;
import com.android.volley.VolleyError;

class UnfollowCallback implements ApiCallback {

    final UnfollowClickListener clickListener;
    private final Object topic;

    UnfollowCallback(UnfollowClickListener clickListener) {
        this.clickListener = clickListener;
        // The topic object is taken when the request is built, so success removes that exact topic
        // even if rows moved while waiting.
        this.topic = clickListener.adapter.topics.get(clickListener.position);
    }

    @Override
    public void onHeaders(Map<String, String> headers) {

    }

    @Override
    public void onSuccess(JSONObject respnose) {

        // An Object argument picks remove(Object), so this removes by object, not by position.
        clickListener.adapter.topics.remove(topic);
        // Every later row shifts up, so the whole list is refreshed.
        clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {

    }
}
