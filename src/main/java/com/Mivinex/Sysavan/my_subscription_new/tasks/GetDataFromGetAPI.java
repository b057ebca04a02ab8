/*
 * Runs one HTTP GET on a background AsyncTask, started from the constructor, and hands the raw
 * response string to the listener in onPostExecute. A progress dialog is created before the
 * request and hidden afterwards. The constructor sets isshow to true and nothing here changes it,
 * so the dialog is shown on every call.
 */
package com.Mivinex.Sysavan.my_subscription_new.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.com.em.listeners.GetDataFromGetAPIListener;
import com.com.em.util.Util;

public class GetDataFromGetAPI {

    private GetDataFromGetAPIListener getDataFromGetAPIListener;
    private Context context;
    private Dialog progress;
    private String url;
    private boolean isshow;

    public GetDataFromGetAPI(Context context, String url, GetDataFromGetAPIListener getDataFromGetAPIListener) {
        this.context = context;
        this.url = url;
        this.getDataFromGetAPIListener = getDataFromGetAPIListener;
        isshow = true;
        new JSONObjectPostAPI().execute();
    }


    private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            if (isshow == true)
                progress = Util.CustomIndoProgress(context);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String response = null;
                // HttpConnector performs the request on the trimmed URL, and its result is
                // returned unchanged. Callers such as MySubscriptionListManager compare it against
                // a connection-timeout constant.
                response = new HttpConnector(url.trim())
                        .fetchData(context, "Get", "Dashboard");


            Log.e("GetDataFromGetAPI", url.trim());
            return response;

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (isshow == true) {
                // The dialog is hidden before the listener runs, so anything the listener opens is
                // not covered by it.
                Util.hideProgressDialog(progress);
            }
            getDataFromGetAPIListener.onPostExecute(response);
        }
    }


}
