/*
 * Adds each issue from a fetched JSON array to a caller-supplied list and map in place, then posts
 * IssueSpinnerUpdater to the UI thread to attach the adapter to the spinner. Both collections are
 * shared with whoever built this callback; errors change nothing.
 */
package com.privitia.lecturecapturelib.activities;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.core.util.Pair;

import com.android.volley.VolleyError;

import callbacks.JsonArrayCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// Issue fetch callback
class IssueListCallback implements JsonArrayCallback {
    final VCNativeActivity activity;
    final ArrayList issues;
    final HashMap issueMap;
    final ArrayAdapter adapter;
    final Spinner spinner;

    IssueListCallback(VCNativeActivity activity, ArrayList issues, HashMap issueMap,
                      ArrayAdapter adapter, Spinner spinner) {
        this.activity = activity;
        this.issues = issues;
        this.issueMap = issueMap;
        this.adapter = adapter;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(JSONArray response) {
        Log.d("Jaimatadi", response.toString());

        for (int i = 0; i < response.length(); i++) {
            // Each entry has its own try, so an entry missing id, issue, issueDesc or userType, or
            // whose id or userType cannot be read as an int, is printed and skipped while the rest
            // are still added.
            try {
                JSONObject roleResp = response.getJSONObject(i);
                int id = roleResp.getInt("id");
                roleResp.getString("issue");
                String issueDesc = roleResp.getString("issueDesc");
                int userType = roleResp.getInt("userType");
                issues.add(issueDesc);
                // A repeated issueDesc is added to issues twice, but the map keeps only the last
                // (id, userType) pair.
                issueMap.put(issueDesc, new Pair<>(id, userType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Update spinner on main thread
        activity.runOnUiThread(new IssueSpinnerUpdater(this));
    }

    @Override
    public void onError(VolleyError error) {
    }
}
