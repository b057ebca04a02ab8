/*
 * Receives the fetched handout array and passes both outcomes to the activity's UI thread: success
 * goes to HandoutResultRunnable, which reads this object's activity, progressDialog and title, and
 * failure dismisses the dialog and shows a snackbar.
 */
package com.privitia.lecturecapturelib.activities;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.VolleyError;

import callbacks.JsonArrayCallback;

import org.json.JSONArray;

// Handout fetch callback
class HandoutFetchCallback implements JsonArrayCallback {
    /**
     * These three fields are read directly by HandoutResultRunnable, so they must stay
     * package-visible.
     */
    final VCNativeActivity activity;
    final ProgressDialog progressDialog;
    final String title;

    HandoutFetchCallback(VCNativeActivity activity, ProgressDialog progressDialog, String title) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.title = title;
    }

    @Override
    public void onSuccess(final JSONArray response) {
        Log.d("handout Jaimatadi", response.toString());
        activity.runOnUiThread(new HandoutResultRunnable(this, response));
    }

    /**
     * Errors dismiss progressDialog and say the handouts could not be loaded.
     */
    @Override
    public void onError(VolleyError error) {
        activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            activity.showSnackbar("Couldn't load the handouts");
        });
    }
}
