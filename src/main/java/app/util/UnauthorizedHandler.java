package app.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.core.AppContext;
import app.resources2.StringIds;

/**
 * Turns a failed request into what the screens show: the server's own message where it sent one
 * ({"message": ...} or a plain body), else a line for the kind of failure.
 */
public class UnauthorizedHandler {

    /**
     * The message in the error's response body, "" when there is none. The lecture screens compare
     * it with the server's codes ("maxViewsConsumed", "unAuthorized").
     */
    public static String getResponseMessage(VolleyError error) {
        NetworkResponse response = error != null ? error.networkResponse : null;
        if (response == null || response.data == null) {
            return "";
        }
        String body = new String(response.data, StandardCharsets.UTF_8).trim();
        try {
            return new JSONObject(body).optString("message", body);
        } catch (JSONException e) {
            return body;
        }
    }

    /**
     * A message for the user: no connection or a timeout, refused credentials (401, 403), the
     * server's message, or the error's own text.
     */
    public static String getErrorMessage(VolleyError error) {
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return AppContext.getContext().getString(StringIds.connectionError);
        }
        if (error instanceof AuthFailureError || (error != null && error.networkResponse != null
                && (error.networkResponse.statusCode == 401 || error.networkResponse.statusCode == 403))) {
            return AppContext.getContext().getString(StringIds.unauthorized);
        }
        String message = getResponseMessage(error);
        if (message.isEmpty() && error != null && error.getMessage() != null) {
            message = error.getMessage();
        }
        return message.isEmpty() ? AppContext.getContext().getString(StringIds.errorTitle) : message;
    }
}
