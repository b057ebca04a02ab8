/*
 * An AsyncTask whose constructor stores a context and three string identifiers. Its background
 * step returns a result, and onPostExecute writes that result to the error log under a fixed tag.
 */
package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class GamoogaNotificationUpdate extends AsyncTask<String,String,String > {
    Context context;
    private String User_id;
    private String log_id;
    private String log_type;
    public GamoogaNotificationUpdate(Context context,String log_id,String User_id,String log_type) {
        this.context = context;
        this.log_id = log_id;
        this.User_id = User_id;
        this.log_type = log_type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

@Override
protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e("EMsssss","GamoogaNotificationUpdate reponse"+result);
        }

@Override
protected String doInBackground(String... strings) {
        // This empty string is what onPostExecute logs after the fixed message.
        return "";
        }  }
