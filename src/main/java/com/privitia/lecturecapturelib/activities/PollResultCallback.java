/*
 * Shows the poll results array fetched after a type-1 poll answer in the activity's result dialog,
 * titled with the submitting listener's pollTitle; a failed fetch shows nothing.
 */
package com.privitia.lecturecapturelib.activities;

import android.util.Log;

import com.android.volley.VolleyError;

import callbacks.JsonArrayCallback;

import org.json.JSONArray;

// Poll result fetch callback
class PollResultCallback implements JsonArrayCallback {
    final PollSubmitListener submitListener;

    PollResultCallback(PollSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess(JSONArray response) {
        Log.d("publishResult", response.toString());
        submitListener.activity.showPollResultDialog(response, submitListener.pollTitle);
    }

    @Override
    public void onError(VolleyError error) {
    }
}
