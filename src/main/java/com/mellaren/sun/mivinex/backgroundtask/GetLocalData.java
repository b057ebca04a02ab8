package com.mellaren.sun.mivinex.backgroundtask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

/**
 * 
 * Class will work as asynctask to fetch the local data 
 *
 */
public class GetLocalData extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressDialog;
	private OnLocalLoadListener listener;
	private Context context;
	private String message;
	private String jobType; // Any string identifier for ur background job to
							// identify
	public interface OnLocalLoadListener {
		/**
		 * 
		 * Method to perform the offline/backgroung task when the Process is
		 * started
		 * 
		 * @param jobeType
		 *            Any string identifier for ur background job to
		 *            identify
		 */
		public void processBackgroundTask(String jobeType);

		/**
		 * 
		 * Method called when process get completed
		 * 
		 * @param jobeType
		 *            Any string identifier for ur background job to
		 *            identify
		 */
		public void onProcessComplete(String jobeType);
	}

	public GetLocalData(Context mContext, OnLocalLoadListener listener,
			String message, String jobType) {
		this.context = mContext;
		this.listener = listener;
		this.message = message;
		this.jobType = jobType;
		this.execute();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(context, "", Constants_Hindi.schedule_wait);
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			if (listener != null)
				listener.processBackgroundTask(jobType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if (listener != null)
			listener.onProcessComplete(jobType);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
