/*
 * Asks the user to confirm deactivating the offline package license and, if they confirm while
 * online, deactivates it on a background task. showWarningDialog builds the confirmation dialog,
 * and its proceed button starts DeactivateLicenseTask. The task shows a progress dialog and calls
 * the licensing service. If the reply contains DEACTIVATED, it deletes the license records and the
 * local subject, teacher and progress data, then clears preferences. Afterwards
 * After_Deactivation_dialog is shown. The dialog and progress fields are set by showWarningDialog
 * and used by the task, so that method must run first.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class Deactivate_Package_dialog{

	Dialog dialog;
	private Activity activity;

	/**
	 * Spinner inside the confirmation dialog. It is made visible when the task starts and hidden
	 * when it ends.
	 */
	private ProgressBar progress;

	public Deactivate_Package_dialog(Activity acticity) {

		this.activity = acticity;
	} 

	public void showWarningDialog() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));

		dialog.setContentView(R.layout.layout_deactivate_confirmation);

		((TextView)dialog.findViewById(R.id.show_txt)).setText(Constants.offlinePackageDeactivateMsg);
		((TextView)dialog.findViewById(R.id.btn_deactivate_proceed)).setText(Constants.txt_yes);
		((TextView)dialog.findViewById(R.id.btn_cancel)).setText(Constants.txt_msg_cancel);
		((TextView)dialog.findViewById(R.id.tv_title)).setText(Constants.Deactivate);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		// Tablets only get centered gravity here; no fixed size is set.
		if(Device_info.isTablet(activity)){
			dialog.getWindow().setGravity(Gravity.CENTER);
		}

		TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
		TextView btn_deactivate_proceed = (TextView) dialog.findViewById(R.id.btn_deactivate_proceed);

		progress = (ProgressBar) dialog.findViewById(R.id.progress_barr);


		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				dialog.dismiss();



			}
		});

		btn_deactivate_proceed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without a connection the task is not started; a toast is shown and the dialog is
				// closed instead.
				if(Util.checkInternetConnection(activity))
					new DeactivateLicenseTask().execute();
				else
				{
					Toast.makeText(activity, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
					dialog.dismiss();

				}

			}
		});



		dialog.show();

	}	




	/**
	 * Runs the deactivation off the main thread. The String result is the raw service reply, which
	 * is passed on to onPostExecute.
	 */
	private class DeactivateLicenseTask extends AsyncTask<String, String, String> {

		private LicenseActivationService las;
		ProgressDialog pd;

		public DeactivateLicenseTask() {
			// The service is told which operation to run before execute is called.
			las = new LicenseActivationService(activity);
			las.setServiceType("DeactivateLicense");
		}

		@Override
		protected void onPreExecute() {

			progress.setVisibility(View.VISIBLE);

			super.onPreExecute();

			dialog.dismiss();

			// A modal progress dialog replaces the confirmation dialog for the duration of the
			// service call.
			pd = ProgressDialog.show(activity, Constants.license_deactivation, Constants.Deactivating+Constants.please_wait);

		}

		@Override
		protected String doInBackground(String... params) {

			// Blocking network call; its reply text decides which branch runs below.
			String jsonInString = las.deActivateLicense();
			try {
				// Success is a substring match only, so any reply containing DEACTIVATED takes the
				// cleanup branch. A null reply throws here and is caught below, so nothing is
				// deleted.
				if (jsonInString.contains("DEACTIVATED")) {

					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}


					// Each license table is deleted in its own try, so a failure on one does not
					// stop the other or the cleanup that follows.
					try {

						LicenseDbManager lm = new LicenseDbManager(activity);
						lm.openDatabase();
						lm.deleteLicRecord();

					} catch (Exception e) {
						e.printStackTrace();
					}

					try {

						LicenseDbManager lm = new LicenseDbManager(activity);
						lm.openDatabase();
						lm.deleteLicRecordClass();

					} catch (Exception e) {
						e.printStackTrace();
					}


					// Preferences are read before they are cleared because the stored user id is
					// needed to delete that user's progress report rows.
					SharedPreferences sm = SharedPrefrences.getPreferences(activity);

					MyDataBaseManager_PPU dbManager = new MyDataBaseManager_PPU(activity);
					dbManager.deleteSubjectTable();
					dbManager.deleteOptionalSubjectTable();
					dbManager.deleteTeacherData();
					// If no user id is stored, an empty string is passed as the id.
					dbManager.deleteStudy_Progress_REport_by_user_id(sm.getString(PPUConstants.USERID, ""));

					Log.i("Preferences Cleared 2", "Preferences Cleared 2");
					// apply writes asynchronously, and all stored preferences are removed, not
					// just license entries.
					sm.edit().clear().apply();

					// Test-prep status is reset only when an application code greater than zero is
					// configured.
					if (PPUConstants.APPLICATION_CODE > 0) {
						TestPrepDatabaseManager dm = new TestPrepDatabaseManager(activity);
						dm.openDatabase();
						dm.ResetPreferenceStatus();
						dm.openDatabase();
						dm.getAllTestData();
					}



				} else {

					// Any other reply is shown to the user as the message text of an application
					// dialog.
					Util.showApplicationDialog(activity, "Mivinex:",
							jsonInString, Constants.txt_msg_ok, "");

				}

			} catch (Exception e) {
				e.printStackTrace();
			}



			return jsonInString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// This runs for every reply, including a non-deactivated or null result, because
			// result is not inspected here.
			new After_Deactivation_dialog(activity).show();
			progress.setVisibility(View.GONE);
			dialog.dismiss();
		}
	}


}
