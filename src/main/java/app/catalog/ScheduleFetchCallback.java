/*
 * Middle step of a schedule load: it takes the server time from a timeline response and then
 * requests the events between start and end, handing both to a ScheduleListCallback. It dismisses
 * the activity's progress dialog on any path that does not reach the second request.
 */
package app.catalog;

import android.util.Log;

import com.android.volley.VolleyError;
import callbacks.ApiCallback;
import app.util.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ScheduleFetchCallback implements ApiCallback {

    final ScheduleActivity activity;
    final String start;
    final String end;
    /**
     * When false, the activity's progress dialog was not created for this load and is never
     * touched.
     */
    final boolean showProgress;

    ScheduleFetchCallback(ScheduleActivity activity, String start, String end, boolean showProgress) {
        this.activity = activity;
        this.start = start;
        this.end = end;
        this.showProgress = showProgress;
    }

    @Override
    public void onError(VolleyError apiError) {
        if (showProgress && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onHeaders(Map<String, String> headers) {

    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            // An empty response is treated as a failure: no events request is made, and the dialog
            // is dismissed below.
            if (response.length() > 0) {

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    Date serverTime = df.parse(response.get("serverTime").toString());
                    ApiClient.getInstance().getEventsByRange(start, end, new ScheduleListCallback(this, serverTime));
                    // Returns early so the dialog stays up until ScheduleListCallback finishes.
                    return;
                } catch (ParseException e) {
                    Log.e(activity.tag, e.toString());
                }
            }
        } catch (JSONException e) {
            Log.e(activity.tag, e.toString());
        }
        if (showProgress && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
