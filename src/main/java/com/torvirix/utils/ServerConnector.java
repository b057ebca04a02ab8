package com.torvirix.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.torvirix.network.NetworkConnection;

/**
 * Posts one JSON request of the test engine: starts as soon as it is made, takes the body from
 * its listener, posts it to the URL off the main thread and hands the answer (empty when the
 * request failed or there was nothing to post) back to the listener on the main thread. With
 * showProgress a spinner covers the screen meanwhile.
 */
public class ServerConnector extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final String url;
    private final ApiInteractorListener listener;
    private final boolean showProgress;
    private String body;
    private Dialog progress;

    public ServerConnector(Context context, String url, ApiInteractorListener listener, boolean showProgress) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.showProgress = showProgress;
        execute();
    }

    @Override
    protected void onPreExecute() {
        body = listener.returnJSONStringToPost();
        if (showProgress && body != null) {
            progress = CustomProgressBar.showProgress(context);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (body == null) {
            return "";
        }
        return NetworkConnection.hitAPI(body, url);
    }

    @Override
    protected void onPostExecute(String result) {
        CustomProgressBar.hideProgress(progress);
        listener.onPostExecute(result);
    }
}
