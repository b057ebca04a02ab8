/*
 * Deactivates the license in the background behind a blocking progress dialog, then wipes the
 * locally stored license records and restarts the app at an activation or demo screen. The
 * constructor prepares the service, onPreExecute shows the dialog, doInBackground makes the
 * deactivation call, and onPostExecute does all local cleanup on the UI thread. The value returned
 * by the deactivation call is never inspected, so local cleanup runs whatever it returns.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.com.em.emannotate.DemoPlayerActivity;
import com.com.em.emannotate.DemoPlayerActivity2;
import com.com.em.emannotate.DemoPlayerActivitySA;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;

public class DeactivateLicense extends AsyncTask<Object, Object, Object> {
	private Context mContext;
	private ProgressDialog progress;
	private LicenseActivationService las;
	public DeactivateLicense(Context mContext) {
		this.mContext= mContext;
		las = new LicenseActivationService(this.mContext);
		las.setServiceType("DeactivateLicense");
	}
	
	@Override
	protected void onPreExecute() {
		progress = new ProgressDialog(mContext);
		progress.setMessage(Constants.deacivate_app);
		progress.setCancelable(false);
		progress.setCanceledOnTouchOutside(false);
		progress.show();
		super.onPreExecute();
	}
	@Override
	protected Object doInBackground(Object... params) {
	return las.deActivateLicense();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		// Cleanup happens only while the dialog is still showing. Each record delete sits in its
		// own try, so a failure in the first still lets the second run.
		if(progress!=null && progress.isShowing()){
			progress.dismiss();
			
			try {
			LicenseDbManager lem = new LicenseDbManager(mContext);
			lem.openDatabase();
			
			lem.deleteLicRecord();
			}catch(Exception e){}
			
			try {
				LicenseDbManager lem = new LicenseDbManager(mContext);
				lem.openDatabase();
				
				lem.deleteLicRecordClass();
				}catch(Exception e){}
				
			try{
				
				Constants.email="";
				// setFlags replaces rather than adds, so only the last call counts. The intent
				// ends with NEW_TASK and CLEAR_TASK, which empty the current task so Back cannot
				// return to earlier screens, plus the HOME category.
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);

				if(Constants.START_NEW_ACTIVATION_SCREEN && Constants.DEPLOYMENT_MODE!=1){
					intent.setClass(mContext,DemoPlayerActivity2.class);
				}else if(Constants.DEPLOYMENT_MODE == 1){
					intent.setClass(mContext,DemoPlayerActivitySA.class);
				}else{
					intent.setClass(mContext,DemoPlayerActivity.class);
				}
				intent.putExtra("from_screen", "from_myaccount");
				intent.putExtra("active_mode", "deactivste");
				mContext.startActivity(intent);
			}catch(Exception e){e.printStackTrace();}
		
		}
	}
}
