package com.Mivinex.Sysavan.CustomTest.Interface;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class GetDataFromPostAPI {
    private Context context;
    private String url;
    private GetDataFromPostAPIListener getDataFromPostAPIListener;
    private Dialog progress;
    private boolean isshow = false;


    /**
     * This constructor is used to call WebService API , By default webservice call with Progress dialog are shown
     * @param context
     * @param url
     * @param getDataFromPostAPIListener
     */
    public GetDataFromPostAPI(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        this.isshow = true;
        new JSONObjectPostAPI().execute();
    }

    /**
     * This constructor is use to call webservice without showing progress dialog , only false passed
     * @param context
     * @param url
     * @param getDataFromPostAPIListener
     * @param isshow
     */
    public GetDataFromPostAPI(Context context, String url, GetDataFromPostAPIListener getDataFromPostAPIListener, Boolean isshow) {
        this.context = context;
        this.url = url;
        this.getDataFromPostAPIListener = getDataFromPostAPIListener;
        this.isshow = isshow;
        new JSONObjectPostAPI().execute();
    }

    /**
     * This class is used to call @getPostResponce from webUtils class to get response of URL
     */
    private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {

        /**
         * shows progress dialog
         */
        @Override
        protected void onPreExecute() {
            try {
                if (isshow && context != null) {
                    progress = Util.CustomIndoProgress(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            final String JSONString = getDataFromPostAPIListener.returnJSONStringToPost();
            return WebUtils.getPostResponce(JSONString, url);

        }

        /**
         * dismiss progress dialog
         * @param response
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                //hide dialog
                if (isshow && progress != null) {
                    Util.hideProgressDialog(progress);
                }
                if (getDataFromPostAPIListener != null) {
                    getDataFromPostAPIListener.onPostExecute(response);
                }
            }catch (NullPointerException e){
                LogEm.e("EM",  " NullPointerException  "+e.getMessage());
            }catch (Exception e){
                LogEm.e("EM",  " Exception  "+e.getMessage());
            }
        }
    }
}
