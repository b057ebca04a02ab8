/*
 * Lets the user deactivate the app's license: the screen shows the stored email, license id and
 * key from Constants, and the button opens a yes/no confirmation. Confirming shows a progress
 * dialog and runs CheckActivationMethod, which tests connectivity off the UI thread and, if that
 * passes, starts DeactivateLic to call the license service. A successful deactivation deletes the
 * local license records, clears the stored email and restarts at a player activity chosen by the
 * deployment settings. The shared progress field is created by the confirm handler, dismissed by
 * the connectivity check, then replaced by DeactivateLic's own dialog.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.em.emannotate.DemoPlayerActivity;
import com.com.em.emannotate.DemoPlayerActivity2;
import com.com.em.emannotate.DemoPlayerActivitySA;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class Fragment_Deactivation extends Fragment implements LicenseActivationListener{

	View view;

	EditText edt_license_email,edt_license_id,edt_license_key;
	TextView txt_license_id,txt_license_key,txtMailId;
	ProgressDialog progress,progressbar;
	Button btn_deactivate;
	
	/**
	 * Holds the most recently started deactivation task; each deactivate_lic call replaces it with
	 * a new instance.
	 */
	private DeactivateLic objDeactivateLic=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		Constants.SCREEN_CODE = 7;
		view = inflater.inflate(R.layout.fragment_deactivation, container,false);

		IntView();

		edt_license_email = (EditText)view.findViewById(R.id.edt_license_email);
		edt_license_id = (EditText)view.findViewById(R.id.edt_license_id);
		edt_license_key = (EditText)view.findViewById(R.id.edt_license_key);
		btn_deactivate = (Button)view.findViewById(R.id.btn_deactivate);
		txtMailId = (TextView)view.findViewById(R.id.txtMailId);
		txt_license_id = (TextView)view.findViewById(R.id.txt_license_id);
		txt_license_key = (TextView)view.findViewById(R.id.txt_license_key);
		
		txtMailId.setText(Constants.txt_msg_your_email_id);
		txt_license_id.setText(Constants.txt_msg_your_license_id);
		txt_license_key.setText(Constants.txt_msg_your_license_key);
		
		// An empty stored email shows the Constants.test_na placeholder instead of a blank field.
		if (!"".equals(Constants.email)) {
			edt_license_email.setText(Constants.email);
		} else {
			edt_license_email.setText(Constants.test_na);
		}
		btn_deactivate.setText(Constants.txt_msg_deactivate);

		edt_license_id.setText(Constants.licenseId);
		edt_license_key.setText(Constants.licenseKey);

		btn_deactivate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getDailog();
			}
		});

		return view;
	}
	private void deactivate_lic() {

		try {

			objDeactivateLic = new DeactivateLic();
			// doInBackground ignores this argument; the service type was already set in the task's
			// constructor.
			objDeactivateLic.execute("");

		} catch (Exception e) {
		}
	}

	public void getDailog() {

		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());


		
		alert.setTitle(Constants.txt_msg_deactivation);
		alert.setMessage(" " +Constants.deactivate);

		alert.setPositiveButton(Constants.txt_yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();

				// check connectivity before calling the deactivation service
				progress= new ProgressDialog(getActivity());
				progress.setMessage(Constants.checking_internet_conn);
				progress.show();

				// The "Deactivate" tag is carried through to onPostExecute, which goes on to
				// deactivation only for this exact string and otherwise shows a
				// request-not-complete toast.
				new CheckActivationMethod().execute("Deactivate");
			}
		});
		alert.setNegativeButton(Constants.txt_no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		final AlertDialog dialog= alert.create();
		dialog.show();
		// The dialog's buttons exist only after show(), so their text colors are set afterwards.
		dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(
				getResources().getColor(R.color.sch_black_color));

	}


	private void IntView() {		
	}


	private class CheckActivationMethod extends AsyncTask<String, String, Integer> {

		private String strActionType = "";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... param) {
			strActionType = param[0];
			if(Util.checkInternetConnection(getActivity()))
			{
				
				if(Util.checkNetwork(getActivity()))
					return 0;
				else
			
				return 3;
			}
			else
			{
				return 1;
			}
		}

		protected void onPostExecute(Integer nResultCode) {
			try {
				// Dismisses the connectivity dialog created in the confirm handler; a failure here
				// is swallowed so that the result is still handled.
				progress.dismiss();
			} catch (Exception e) {
				
			}
			Log.e("EM", "::::::onPostExecute:::::"+nResultCode + " Method:::"+strActionType);
			// Only code 0 leads to deactivation; code 3, and code 1 through the final else, both
			// show the Constants.wifi_gprs message.
			if (nResultCode == 0) {
				if (strActionType.equals("Deactivate")) {
					deactivate_lic();

				}else{
					Toast.makeText(getActivity(), Constants.txt_rqstnotcomplete, Toast.LENGTH_LONG).show();
				} 
			}

			else if(nResultCode==3)
			{
				Util.showApplicationDialog(getActivity(),
						"Brightlearn:",
						Constants.wifi_gprs, Constants.txt_msg_ok,"");
			}
			else if(nResultCode==2)
			{
				Util.showApplicationDialog(getActivity(),
						"Brightlearn:",
						Constants.wifi_status, Constants.txt_msg_ok,"");
			}
			else 
			{
				Util.showApplicationDialog(getActivity(),
						"Brightlearn:",
						Constants.wifi_gprs, Constants.txt_msg_ok,"");
			} 
			super.onPostExecute(nResultCode);
		}

	}


	private class DeactivateLic extends AsyncTask<String, String, String> {
		/**
		 * The service is built when the task is constructed on the UI thread, so getActivity() is
		 * read before doInBackground runs.
		 */
		private LicenseActivationService las = new LicenseActivationService(getActivity());

		public DeactivateLic() {
			las.setServiceType("DeactivateLicense");
		}

		@Override
		protected void onPreExecute() {
			// SHOW PROGRESS DIALOG
			progress = new ProgressDialog(getActivity());
			progress.setMessage(Constants.deacivate_app);
			progress.setCancelable(false);
			progress.setCanceledOnTouchOutside(false);
			progress.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			return las.deActivateLicense();

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The result is handled only while this task's progress dialog is still showing;
			// otherwise nothing further happens.
			if (progress != null && progress.isShowing()) {
				progress.dismiss();

				try {
					// Any result that does not contain "DEACTIVATED" is shown to the user as the
					// service returned it, and handling stops there. A null result throws here, is
					// caught, and also stops.
					if (!result.contains("DEACTIVATED")) {
						Util.showApplicationDialog(getActivity(),
								"Brightlearn:",result
								, Constants.txt_msg_ok,"");
						return;
					}

				} catch (Exception e) {
					e.printStackTrace();
					return;
				}

				
				// The two deletions use separate try blocks, so a failure in the first still lets
				// the class record be removed.
				try {
					//delete record
					LicenseDbManager objectLicenceDbManager = new LicenseDbManager(getActivity());
					objectLicenceDbManager.openDatabase();
					objectLicenceDbManager.deleteLicRecord();

				} catch (Exception e) {
				}
				try {
					//delete record
					LicenseDbManager objectLicenceDbManager = new LicenseDbManager(getActivity());
					objectLicenceDbManager.openDatabase();
					objectLicenceDbManager.deleteLicRecordClass();

				} catch (Exception e) {
				}
				
				try {
					
					Constants.email="";
					Intent objIntent = new Intent();
					objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Example: with START_NEW_ACTIVATION_SCREEN true and DEPLOYMENT_MODE 2,
					// DemoPlayerActivity2 opens. DEPLOYMENT_MODE 1 picks DemoPlayerActivitySA
					// whatever the flag, and any other case opens DemoPlayerActivity.
					if(Constants.START_NEW_ACTIVATION_SCREEN && Constants.DEPLOYMENT_MODE != 1)
						objIntent.setClass(getActivity(),
								DemoPlayerActivity2.class);
					else if(Constants.DEPLOYMENT_MODE == 1)
						objIntent.setClass(getActivity(),
								DemoPlayerActivitySA.class);

					else
						objIntent.setClass(getActivity(),
								DemoPlayerActivity.class);
					objIntent.putExtra("from_screen","from_myaccount");
					objIntent.putExtra("active_mode","deactivste");
					startActivity(objIntent);
					// Finishing the host activity after starting the new one keeps the user from
					// returning to this screen with Back after deactivation.
					getActivity().finish();
				} catch (Exception e) {
					
					e.printStackTrace();
				}

			}
		}
	}





	/**
	 * Required by LicenseActivationListener; this screen takes no action when a license is
	 * activated.
	 */
	@Override
	public void onLicenseActivated() {
		
		
	}
}
