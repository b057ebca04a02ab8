/*
 * Performs one GET request on a background thread as soon as it is constructed and delivers the
 * raw response string to the listener on the UI thread, optionally behind a progress dialog.
 * Because the constructors call execute, they must run on the main thread, and each instance
 * serves a single request.
 */
package com.com.em.executors;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.com.em.listeners.GetDataFromGetAPIListener;
import com.com.em.util.Util;

public class GetDataFromGetAPI {
	private String url;
	private Context context;
	private GetDataFromGetAPIListener getDataFromGetAPIListener;
	private Dialog progress;
	private boolean isshow;
	public GetDataFromGetAPI(Context context,String url,GetDataFromGetAPIListener getDataFromGetAPIListener) {
		this.context = context;
		this.url = url;
		this.getDataFromGetAPIListener = getDataFromGetAPIListener;
		isshow = true;
		new JSONObjectPostAPI().execute();
	}
	/**
	 * A null showProgress fails on unboxing before the request starts.
	 */
	public GetDataFromGetAPI(Context context,String url,GetDataFromGetAPIListener getDataFromGetAPIListener, Boolean showProgress) {
		this.context = context;
		this.url = url;
		this.getDataFromGetAPIListener = getDataFromGetAPIListener;
		isshow = showProgress;
		new JSONObjectPostAPI().execute();
	}
	private class JSONObjectPostAPI extends AsyncTask<Void, Void, String> {
		
		@Override
		protected void onPreExecute() {
			if(isshow){
				progress= Util.CustomIndoProgress(context);
			}
			
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... voids) {
			HttpConnector hc = new HttpConnector(url.trim());
			String response = hc.fetchData(context, "Get", "Dashboard");		

			Log.e("GetDataFromGetAPI",url.trim());
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);			
			// The dialog is hidden only when it was created, and before the listener is called.
			if(isshow){
				Util.hideProgressDialog(progress);
			}
			
			getDataFromGetAPIListener.onPostExecute(result);
		}
	}
}
