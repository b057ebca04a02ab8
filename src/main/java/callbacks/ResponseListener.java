package callbacks;

import com.android.volley.VolleyError;

/**
 * Receives the body of a string request or file upload made through VolleyRequests.
 */
public interface ResponseListener {
    void onSuccess(String response);

    void onError(VolleyError error);
}
