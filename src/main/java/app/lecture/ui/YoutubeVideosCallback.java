package app.lecture.ui;

import android.util.Log;

import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second stage. Its entries are appended after the Privitia ones, so those always come first in
 * the list.
 */
class YoutubeVideosCallback implements JsonArrayCallback {

    final PrivitiaVideosCallback privitiaCallback;

    YoutubeVideosCallback(PrivitiaVideosCallback callback) {
        privitiaCallback = callback;
    }

    @Override
    public void onSuccess(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                object.put("videoType", "youtube");
                privitiaCallback.array.put(object);
            }
        } catch (JSONException e) {
            Log.e("RelatedVideosFragment", e.getMessage());
        }
        // The adapter is updated only here. If the YouTube request fails, the list stays as it was.
        privitiaCallback.fragment.adapter.setItems(privitiaCallback.array);
        privitiaCallback.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
    }
}
