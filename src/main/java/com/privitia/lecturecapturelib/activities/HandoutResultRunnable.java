package com.privitia.lecturecapturelib.activities;

import org.json.JSONArray;

// Shows the fetched handouts on the UI thread
class HandoutResultRunnable implements Runnable {
    final HandoutFetchCallback fetchCallback;
    final JSONArray handouts;

    HandoutResultRunnable(HandoutFetchCallback fetchCallback, JSONArray handouts) {
        this.fetchCallback = fetchCallback;
        this.handouts = handouts;
    }

    @Override
    public void run() {
        // Dismissed first so the progress dialog closes on both branches.
        fetchCallback.progressDialog.dismiss();

        // User type 6 with no handouts only gets a message
        VCNativeActivity activity = fetchCallback.activity;
        // length() is never negative, so this means an empty list; other user types still get
        // showHandouts with it.
        if (activity.userProfile.getUserType() == 6 && handouts.length() <= 0) {
            fetchCallback.activity.showSnackbar("No handouts available");
        } else {
            fetchCallback.activity.showHandouts(handouts, fetchCallback.title);
        }
    }
}
