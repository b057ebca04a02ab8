package app.adapter;

import java.util.Map;

import org.json.JSONObject;

import callbacks.ApiCallback;
import com.android.volley.VolleyError;

/**
 * Handles the unfollow response. Headers and errors are ignored, so the list stays unchanged on
 * failure.
 */
class UnfollowCallback implements ApiCallback {

    final UnfollowClickListener clickListener;

    UnfollowCallback(UnfollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onHeaders(Map<String, String> headers) {

    }

    @Override
    public void onSuccess(JSONObject respnose) {

        // An int argument picks remove(int index), so this removes by position, not by object.
        clickListener.adapter.topics.remove(clickListener.position);
        clickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {

    }
}
