/*
 * Opens a video after asking ApiClient for its schedule. If the response's youtube flag is true it
 * starts VideoPlayerActivity with the returned key and id; a false flag, an unreadable response or
 * a request error each start LectureActivity with the requested id and playback position instead.
 * The activity starts happen inside the asynchronous callback, using the context captured at call
 * time.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import callbacks.ApiCallback;
import app.catalog.VideoPlayerActivity;
import com.android.volley.VolleyError;
import com.privitia.lecturecapturelib.activities.LectureActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoUtils {

  public static void playVideo(Context context, long videoId, int currentPosition) {
    ApiClient.getInstance().getSchedule(videoId, new ApiCallback() {
      @Override
      public void onSuccess(JSONObject data) {
        try {
          // getBoolean throws JSONException when "youtube" is missing or not a boolean, so such a
          // response takes the catch path.
          if (data.getBoolean("youtube")) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("videoKey", data.getString("videoId"));
            intent.putExtra("videoKeyId", data.getInt("id"));
            // The requested playback position is not passed on this path; only the key, the id and
            // this flag are.
            intent.putExtra("classroomLecture", true);
            context.startActivity(intent);
          } else {
            Intent intent = new Intent(context, LectureActivity.class);
            intent.putExtra("video_id", videoId);
            intent.putExtra("current_pos", currentPosition);
            context.startActivity(intent);
          }
        } catch (JSONException ex) {
          // A malformed response is logged, and the lecture screen opens with the requested id and
          // position.
          Log.e("VideoUtils", ex.getMessage());
          Intent intent = new Intent(context, LectureActivity.class);
          intent.putExtra("video_id", videoId);
          intent.putExtra("current_pos", currentPosition);
          context.startActivity(intent);
        }
      }

      @Override
      public void onHeaders(Map<String, String> headers) {
        // not used
      }

      @Override
      public void onError(VolleyError error) {
        // A failed request falls back to the same lecture screen as a non-YouTube video.
        Intent intent = new Intent(context, LectureActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("current_pos", currentPosition);
        context.startActivity(intent);
      }
    });
  }
}
