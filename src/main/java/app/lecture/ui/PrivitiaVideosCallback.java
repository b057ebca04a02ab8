/*
 * First stage of loading related videos: it tags each returned object with videoType "privitia"
 * and appends it to the array it shares with the fragment. Then, on success or on error alike, it
 * starts the YouTube request with a YoutubeVideosCallback that appends to the same array.
 */
package app.lecture.ui;

import android.util.Log;

import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import app.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PrivitiaVideosCallback implements JsonArrayCallback {

    final RelatedVideosFragment fragment;
    final JSONArray array;

    PrivitiaVideosCallback(RelatedVideosFragment fragment, JSONArray array) {
        this.fragment = fragment;
        this.array = array;
    }

    @Override
    public void onSuccess(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                object.put("videoType", "privitia");
                this.array.put(object);
            }
        } catch (JSONException e) {
            // Reached on a JSONException, which stops the loop so later entries are skipped, but
            // the YouTube request below still runs.
            Log.e("RelatedVideosFragment", e.getMessage());
        }
        ApiClient.getInstance().getYoutubeVideo(fragment.lectureId, new YoutubeVideosCallback(this));
    }

    @Override
    public void onError(VolleyError error) {
        Log.e("RelatedVideosFragment", "Related videos request failed", error);
        ApiClient.getInstance().getYoutubeVideo(fragment.lectureId, new YoutubeVideosCallback(this));
    }
}
