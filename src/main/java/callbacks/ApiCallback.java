package callbacks;

import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONObject;

/**
 * Receives the outcome of a json object request made through VolleyRequests.
 */
public interface ApiCallback {
    void onSuccess(JSONObject response);

    void onError(VolleyError error);

    /**
     * Called with the response headers before the body is delivered, for the requests that pass
     * them on.
     */
    void onHeaders(Map<String, String> headers);
}
