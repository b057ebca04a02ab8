/*
 * Reacts to the server's reply to a follow request, updating the SearchTopicAdapter row whose
 * listener started it.
 */
package app.adapter;

import java.util.Map;

import org.json.JSONObject;

import callbacks.ApiCallback;
import com.android.volley.VolleyError;

class FollowCallback implements ApiCallback {

    final FollowClickListener clickListener;

    FollowCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {

    }

    @Override
    public void onSuccess(JSONObject response) {

        // Marking the model before notifyItemChanged lets the rebind hide the follow button, since
        // binding checks isUserFollow().
        clickListener.adapter.filteredTopics.get(clickListener.position).setUserFollow(true);
        clickListener.adapter.notifyItemChanged(clickListener.position);
        clickListener.adapter.followListener.onFollowed();

    }

    @Override
    public void onError(VolleyError error) {

    }
}
