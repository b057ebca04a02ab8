package callbacks;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Receives a string response that must be valid json, with the response headers first.
 */
public interface CommentCallback {
    void onSuccess(String response);

    void onError(VolleyError error);

    void onHeaders(Map<String, String> headers);
}
