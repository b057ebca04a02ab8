package callbacks;

import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Receives the outcome of a json array request made through VolleyRequests.
 */
public interface JsonArrayCallback {
    void onSuccess(JSONArray response);

    void onError(VolleyError error);
}
