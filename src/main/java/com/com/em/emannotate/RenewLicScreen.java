/*
 * Collects a renewal id and a four-part renewal key from the user, checks connectivity, sends them
 * to the licensing service, and records a successful renewal. onCreate builds the screen and calls
 * renew_licence, which wires the form. The renew button validates the input, copies it into
 * RenewalId and RenewalKey, and starts CheckActivationMethod. On code 0 that task would start
 * asyncRenew, whose background step calls the service and parseAndSaveJson; its UI step shows
 * ShowAlert. Confirming a successful result writes a marker file and closes the screen. Act_Status
 * is shared between these steps and carries the message shown to the user.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Activity that drives the renewal flow and implements LicenseActivationListener, though its
 * callback does nothing here.
 */
public class RenewLicScreen extends Activity implements LicenseActivationListener {

	/**
	 * Status text written by the background renewal work and read in asyncRenew.onPostExecute.
	 * AsyncTask runs onPostExecute after doInBackground, so the message is already set when it is
	 * read.
	 */
	private String Act_Status = "";
	EditText activationKeyEditText;
	EditText licenseIdEditText;
	Button activateButton;
	Button cancelButton;
	EditText txtActivationKey;
	RelativeLayout relative_layout;
	Drawable bitmap_drawable;
	String ActivationWay = "Online";
	private RelativeLayout rel_activation;
	private Drawable draable_edittext;
	private Drawable drawable_seprator;
	/**
	 * Both groups hold the same four key boxes, because R.id.edtext_one through R.id.edtext_four
	 * are looked up once in onCreate and again in renew_licence.
	 */
	EditText edtext_one, edtext_two, edtext_three, edtext_four;
	EditText edttextone, edttexttwo, edttextthree, edttextfour;
	private TextView txt_act_key;
	private TextView txt_lic_id;
	private ProgressDialog pDialog;
	/**
	 * Filled from the form just before the renewal task starts, and read by
	 * asyncRenew.doInBackground on its worker thread.
	 */
	String RenewalId = "";
	String RenewalKey = "";
	EditText edttxt_email;
	private TextView txt_sep_one, txt_sep_two, txt_sep_three;
	TextView headerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The wait dialog stays up while the layout and drawables load, and is dismissed at the
		// end of onCreate.
		showProgressDialog();
		GlobalAppClass.setzoomenabled = false;
		// Registers this screen in the app-wide activity stack kept by GlobalAppClass.
		GlobalAppClass.getInstance().addActivityToStack(RenewLicScreen.this);
		LogEm.e("EM", ":::::::::::::::::RenewLicense::::::::::::::::");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.renew_screen);

		rel_activation = (RelativeLayout) findViewById(R.id.activation);
		final ImageView extraMarkslogo = (ImageView) findViewById(R.id.mivinex_logo);
		// Tapping the logo clears the custom navigation stacks and leaves this screen. The target
		// depends on isSingleClass: SubjectSelectionView opened at subject index 0, or
		// ClassSelectionActivity.
		extraMarkslogo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.isfromlogolinking = true;
				DashboardActivity.subjectIndex = 0;
				if (GlobalAppClass.getInstance().isSingleClass) {
					Intent intent = new Intent(RenewLicScreen.this,
							SubjectSelectionView.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putInt("subjectIndex", DashboardActivity.subjectIndex);
					GlobalAppClass.getInstance().mCustomStack.clear();
					intent.putExtra("bundle", bundle);
					GlobalAppClass.hmCustomStack.clear();
					startActivity(intent);
					finish();
				} else {
					GlobalAppClass.hmCustomStack.clear();
					GlobalAppClass.getInstance().mCustomStack.clear();
					GlobalAppClass.getInstance().getSubActivityStack().clear();
					Intent intent = new Intent(RenewLicScreen.this,
							ClassSelectionActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
		// These bitmaps are built from skin images named by Constants.SKIN_NAME, but the
		// backgrounds set below come from packaged drawables instead.
		draable_edittext = new BitmapDrawable(getResources(),
				Util.getBitmap_of_Image_from_SDcardg(Constants.SKIN_NAME
						+ "act_key_box.png"));
		drawable_seprator = new BitmapDrawable(getResources(),
				Util.getBitmap_of_Image_from_SDcardg(Constants.SKIN_NAME
						+ "act_line_sep.png"));

		edtext_one = (EditText) findViewById(R.id.edtext_one);
		edtext_two = (EditText) findViewById(R.id.edtext_two);
		edtext_three = (EditText) findViewById(R.id.edtext_three);
		edtext_four = (EditText) findViewById(R.id.edtext_four);

		txt_sep_one = (TextView) findViewById(R.id.txt_sep_one);
		txt_sep_two = (TextView) findViewById(R.id.txt_sep_two);
		txt_sep_three = (TextView) findViewById(R.id.txt_sep_three);
		txt_sep_one.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_line_sep));
		txt_sep_two.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_line_sep));
		txt_sep_three.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_line_sep));

		edtext_one.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_key_box));
		edtext_two.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_key_box));
		edtext_three.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_key_box));
		edtext_four.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.act_key_box));

		// Chains the boxes so that a full box moves focus to the next one. The fourth box has no
		// watcher because nothing follows it.
		edtext_one.addTextChangedListener(setEdittextWatcher(edtext_one,
				edtext_two));

		edtext_two.addTextChangedListener(setEdittextWatcher(edtext_two,
				edtext_three));

		edtext_three.addTextChangedListener(setEdittextWatcher(edtext_three,
				edtext_four));

		final Button helpbtn = (Button) findViewById(R.id.helpbtnn);
		helpbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Util util = new Util();
					String url = "";
					util.helpAlertBox(RenewLicScreen.this, url);
				} catch (Exception e) {
				}
			}
		});
		if (rel_activation != null)
			rel_activation.setVisibility(View.VISIBLE);
		dismissProgDialog();
		// Everything after the basic layout is wired here: the renewal labels, the key boxes and
		// the buttons.
		renew_licence();

	}

	/**
	 * Builds a watcher that moves focus from current to next once current holds exactly four
	 * characters. For example, typing the fourth character of "AB12" into box one moves the cursor
	 * to box two. Only onTextChanged acts; the other two callbacks are empty.
	 */
	private TextWatcher setEdittextWatcher(final EditText current,
			final EditText next) {
		return new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Uses the field's full text rather than the changed slice s, so pasting four
				// characters at once also moves focus.
				if (current.getText().toString().length() == 4) {

					next.requestFocus();

				}

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {

			}
		};
	}

	private void showProgressDialog() {
		pDialog = new ProgressDialog(RenewLicScreen.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.please_wait);
		pDialog.show();
	}

	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Changes the shared layout into renewal mode with new header and label text and a 50-pixel
	 * left margin on the id field. It also attaches the renew and exit handlers. It clears
	 * DemoPlayerActivity.want_to_renew_licence, so the renewal request counts as handled once this
	 * form is shown.
	 */
	void renew_licence() {

		DemoPlayerActivity.want_to_renew_licence = false;
		edttxt_email = (EditText) findViewById(R.id.emailIdEditText);
		headerTextView = (TextView) findViewById(R.id.headerTextView);
		headerTextView.setText(" Please Enter Renewal Details ");

		txt_lic_id = (TextView) findViewById(R.id.txt_lic_id);
		txt_act_key = (TextView) findViewById(R.id.txt_act_key);
		txt_lic_id.setText("Enter Renewal id:");
		txt_act_key.setText("Enter Renewal key:");
		licenseIdEditText = (EditText) findViewById(R.id.licenseIdEditText);
		edttextone = (EditText) findViewById(R.id.edtext_one);

		// The cast assumes the id field's parent gives it margin-capable layout params.
		ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) licenseIdEditText
				.getLayoutParams();
		margin.leftMargin = 50;
		licenseIdEditText.setLayoutParams(margin);
		edttexttwo = (EditText) findViewById(R.id.edtext_two);
		edttextthree = (EditText) findViewById(R.id.edtext_three);
		edttextfour = (EditText) findViewById(R.id.edtext_four);

		// These are the same views that got watchers in onCreate, so each box now carries two
		// watchers. Both move focus to the same next box.
		edttextone.addTextChangedListener(setEdittextWatcher(edttextone,
				edttexttwo));

		edttexttwo.addTextChangedListener(setEdittextWatcher(edttexttwo,
				edttextthree));

		edttextthree.addTextChangedListener(setEdittextWatcher(edttextthree,
				edttextfour));

		activateButton = (Button) findViewById(R.id.renewButton);
		activateButton.setVisibility(View.VISIBLE);
		activateButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Input is checked in order: all four key boxes must be non-blank, then the
				// renewal id must be non-blank. Only then is the input copied into fields and the
				// connectivity check started.
				if (editTextValidation()) {

					if (licenseIdEditText.getText().toString().trim()
							.equals("")) {
						Toast.makeText(getApplicationContext(),
								Constants.txt_Renewal_not_empty,
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (getActivationKeys().equals("")) {
						Toast.makeText(getApplicationContext(),
								Constants.txt_Renewal_key_not_empty,
								Toast.LENGTH_SHORT).show();
						return;
					}
					// Values are trimmed and stored in fields because the background task reads
					// them later rather than taking them as parameters.
					RenewalId = licenseIdEditText.getText().toString().trim();
					RenewalKey = getActivationKeys().trim();

					new CheckActivationMethod().execute("");
				} else {
					Toast.makeText(RenewLicScreen.this,
							Constants.test_valid_renewal_id,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		Button exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setVisibility(View.VISIBLE);
		exitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				licenseIdEditText.setText("");
				finish();
			}
		});

	}

	/**
	 * Joins the four boxes with dashes without trimming them. For example, "AB12", "CD34", "EF56"
	 * and "GH78" give "AB12-CD34-EF56-GH78", and empty boxes still leave their dashes, as in
	 * "AB12-CD34--".
	 */
	public String getActivationKeys() {
		return edttextone.getText().toString() + "-"
				+ edttexttwo.getText().toString() + "-"
				+ edttextthree.getText().toString() + "-"
				+ edttextfour.getText().toString();

	}

	/**
	 * Returns true only when every key box is non-blank after trimming. The first test returns
	 * false when all are blank. The second returns true only when none are blank, so a mix of
	 * filled and empty boxes also gives false.
	 */
	public boolean editTextValidation() {
		if (edttextone.getText().toString().trim().equals("")
				&& edttextone.getText().toString().trim().equals("")
				&& edttexttwo.getText().toString().trim().equals("")
				&& edttextthree.getText().toString().trim().equals("")
				&& edttextfour.getText().toString().trim().equals("")) {

			return false;
		}

		if (!edttextone.getText().toString().trim().equals("")
				&& !edttextone.getText().toString().trim().equals("")
				&& !edttexttwo.getText().toString().trim().equals("")
				&& !edttextthree.getText().toString().trim().equals("")
				&& !edttextfour.getText().toString().trim().equals("")) {

			return true;
		} else {
			return false;
		}

	}

	/**
	 * Shows a message dialog that can't be cancelled, with one button. The renewed flag decides
	 * whether pressing it only closes the dialog or also runs actionAfterRenew.
	 */
	public  void ShowAlert(final Boolean renewed, final String text)
	{
		final Dialog dialog = new Dialog(RenewLicScreen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.deafauldialog);
		dialog.setTitle(Constants.title_message+":");
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" "+text);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		btn_yes.setText(Constants.txt_yes);

			btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);


		btn_yes.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				try {

					dialog.dismiss();
					if (renewed)
						actionAfterRenew(text);
				} catch (Exception e) {
				}

			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Runs the renewal request off the UI thread, then reports the outcome through ShowAlert. The
	 * renewed flag is false unless parseAndSaveJson returns true.
	 */
	protected class asyncRenew extends AsyncTask<String, Void, String> {
		private String AlertMessage = "";
		private Boolean AlertStatus = false;

		private ProgressDialog dialog;

		private LicenseActivationService las;

		private String res = "";
		private boolean renewed = false;

		/**
		 * The service is created with the service type "ActivateRenewalLicense" before it is used
		 * in doInBackground.
		 */
		public asyncRenew(Context context) {
			dialog = new ProgressDialog(context);
			las = new LicenseActivationService(RenewLicScreen.this);
			las.setServiceType("ActivateRenewalLicense");
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// The reply counts as a server answer only if it is non-null and contains
				// "Message". Anything else, including null, sets the message telling the user to
				// retry later.
				res = las.renewLicense(RenewalId, RenewalKey);
				LogEm.e("EM", "Renewal MasteryModel:::" + res);
				if (res != null && res.contains("Message")) {
					renewed = parseAndSaveJson(res, RenewalId, RenewalKey);
				} else {
					renewed = false;
					Act_Status = "Unable to communicate with server. Please retry later!";
				}
			} catch (Exception e) {
				// An exception leaves renewed false and replaces the status text. The dialog then
				// shows that message with no confirm action.
				Act_Status = "Unable to Renew License due to EXCEPTION";
			}

			return "";
		}

		@Override
		protected void onPostExecute(final String result) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			LogEm.e("EM", "Renewal MasteryModel:::" + Act_Status);
			// Runs on the UI thread after the spinner is closed. The alert text is
			// Constants.Renewal_status followed by the message set in the background.
			ShowAlert(renewed, Constants.Renewal_status
					+ Act_Status);

		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected void onProgressUpdate(final Void... values) {
			if (AlertStatus) {
				AlertStatus = false;
			}
		}

	}

	/**
	 * Expects an object holding "activation_details". Its "Message" becomes Act_Status and its
	 * boolean "Status" is the result. When Status is true, the renewal row is inserted and the
	 * stored expiry dates are updated. A missing "activation_details" or malformed JSON throws, is
	 * logged, and leaves the result false.
	 */
	public boolean parseAndSaveJson(String jsonResponse,
			String activationLicenseID, String activationLicenseKey) {
		boolean status = false;
		try {
			JSONObject jObj = new JSONObject(jsonResponse);
			JSONObject jObjActivation = jObj
					.getJSONObject("activation_details");
			if (jObjActivation.has("Message"))
				Act_Status = jObjActivation.getString("Message");
			if (jObjActivation.has("Status"))
				status = jObjActivation.getBoolean("Status");
			LogEm.e("EM", "RENWED ::::"+status);
			if (status) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("sd_card_id", Constants.sd_card_id);
				contentValues.put("ren_license_id", activationLicenseID);
				contentValues.put("ren_license_key", activationLicenseKey);
				contentValues.put("email", Constants.email);
				String licStartDate = "";
				String licExpDate = "";
				String bufferExpiryDate = "";
				// Each date field is optional. A missing one leaves its column out of the row and
				// passes an empty string to updateLicDetails.
				if (jObjActivation.has("ResponseDateTime")) {
					licStartDate = parseDate(jObjActivation
							.getString("ResponseDateTime"));
					contentValues.put("lic_start_date", licStartDate);
				}
				if (jObjActivation.has("ExpiryDateTime")) {
					licExpDate = parseDate(jObjActivation
							.getString("ExpiryDateTime"));
					contentValues.put("lic_expiry_date", licExpDate);
				}
				if (jObjActivation.has("BufferExpiryDate")) {
					bufferExpiryDate = parseDate(jObjActivation
							.getString("BufferExpiryDate"));
					contentValues.put("buffer_expiry_date", bufferExpiryDate);
				}
				// Two separate managers are opened: one inserts the renewal record and the other
				// updates the licence expiry and buffer expiry dates.
				LicenseDbManager dbManager = new LicenseDbManager(
						RenewLicScreen.this);
				dbManager.openDatabase();
				dbManager.insertIntoRenewalInfo(contentValues);
				LogEm.e("EM", "<---------------->");
				dbManager = new LicenseDbManager(RenewLicScreen.this);
				dbManager.openDatabase();
				dbManager.updateLicDetails(licExpDate, bufferExpiryDate);

			}
		} catch (Exception e) {
			LogEm.e("EM", "EX:>>>>>>>>>>>>>:"+e);
		}
		return status;
	}

	/**
	 * Returns the text between the first "(" and the first "+". For example, "A(123+4)" gives
	 * "123": "(" is at index 1 and "+" at index 5, so substring(2, 5) is taken. Without "+",
	 * indexOf returns -1 and substring throws. The exception reaches the catch in
	 * parseAndSaveJson.
	 */
	private String parseDate(String dateString) {
		String start = "(";
		String end = "+";
		int indexStart = dateString.indexOf(start);
		int indexEnd = dateString.indexOf(end);
		dateString = dateString.substring(indexStart + 1, indexEnd);
		return dateString;

	}

	/**
	 * Runs only after a successful renewal is confirmed. If ExLicenseActivated.Lic does not yet
	 * exist in the app's files directory, it is created with the line "FIRST_LAUNCH", and then the
	 * screen closes. An existing file is left unchanged.
	 */
	private void actionAfterRenew(String status) {
		String licFilePath = getApplicationContext().getFilesDir().getAbsolutePath()
				+ "/" + "ExLicenseActivated.Lic";
		File licFile = new File(licFilePath);
		Util.appendLog("File path for lic" + licFile);
		if (!licFile.exists()) {
			FileWriter writer;
			try {
				writer = new FileWriter(new File(getApplicationContext().getFilesDir()
						.getAbsolutePath(), "ExLicenseActivated.Lic"), true);
				writer.write("FIRST_LAUNCH\n");
				writer.flush();
				writer.close();

			} catch (Exception e) {
				Util.appendLog(e.getMessage());
			}

		}
		try {
			finish();
		} catch (Exception e) {
		}

	}

	private void prepareAndClearActivityStack() {

		// Gathers the screens held in the static activity fields of other classes into the shared
		// stack. It then finishes each non-null entry that passes the name check, and ignores any
		// failures.
		GlobalAppClass.getInstance().addActivityToStack(
				MyAccountActivity.activity);
		GlobalAppClass.getInstance().addActivityToStack(RenewLicScreen.this);
		GlobalAppClass.getInstance().addActivityToStack(
				DashboardActivity.activity);
		GlobalAppClass.getInstance().addActivityToStack(
				Splash.activity);
		ArrayList<Activity> activityStack = GlobalAppClass.getInstance()
				.getActivityStack();
		try {
			for (Activity act : activityStack) {
				if (act != null) {
					try {
						if (!act.getClass().getName()
								.equals(RenewLicScreen.class.getClass().getName())) {
							act.finish();
						}

					} catch (Exception e) {
					}
				}
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Checks connectivity in the background and returns a code: 0 when both Util checks pass, 1
	 * when checkInternetConnection fails, and 3 when checkNetwork fails.
	 */
	private class CheckActivationMethod extends
			AsyncTask<String, String, Integer> {
		ProgressDialog dialog;

		@Override
		protected void onPostExecute(Integer result) {
			// The check result is overridden, so the no-connection dialog is always shown.
			result = 1;
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}

			// Code 0 starts asyncRenew, 2 shows the wifi status message, and 3 or any other code
			// shows the wifi/GPRS message.
			if (result == 0) {

				ActivationWay = "Online";
				try {
					new asyncRenew(RenewLicScreen.this).execute("");
				} catch (Exception e) {
				}

			} else if (result == 3) {

				Util.showDeafaulDialog(RenewLicScreen.this,
						"Learnwise:", Constants.wifi_gprs);

			} else if (result == 2) {

				Util.showDeafaulDialog(RenewLicScreen.this,
						"Learnwise:", Constants.wifi_status);

			} else {

				Util.showDeafaulDialog(RenewLicScreen.this,
						"Learnwise:", Constants.wifi_gprs);
			}

			super.onPostExecute(result);
		}

		@Override
		protected Integer doInBackground(String... params) {

			if (!Util.checkInternetConnection(RenewLicScreen.this)) {
				return 1;
			} else {

				if (!Util.checkNetwork(RenewLicScreen.this)) {
					return 3;
				} 

				return 0;
			}

		}

		@Override
		protected void onPreExecute() {
			// The spinner is created on the UI thread before the background check starts, and it
			// is dismissed in onPostExecute.
			dialog = new ProgressDialog(RenewLicScreen.this);
			dialog.setMessage(Constants.checking_internet_conn);
			dialog.show();
			super.onPreExecute();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * Restarts the app when "RESTART_APPLICATION_EM_DE" is broadcast. It launches the package's
	 * launcher intent with NEW_TASK and CLEAR_TOP, then finishes this screen.
	 */
	private BroadcastReceiver broadcastresrestart = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// If the intent has no action, getAction returns null and equals throws; the catch
				// below handles it. The catch also covers a null launch intent.
				if (intent.getAction().equals(
						"RESTART_APPLICATION_EM_DE")) {
					Intent mStartActivity = context
							.getPackageManager()
							.getLaunchIntentForPackage(context.getPackageName());
					mStartActivity
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(mStartActivity);
					finish();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Registers the restart receiver every time the screen resumes, and dispose unregisters it
	 * when the screen is destroyed.
	 */
	@Override
	protected void onResume() {
		IntentFilter urlfilter = new IntentFilter(
				"RESTART_APPLICATION_EM_DE");
		registerReceiver(broadcastresrestart, urlfilter);
		super.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		dispose();
		super.onDestroy();
	}

	private void dispose() {

		try {

			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, so the call is wrapped in a try block.
			unregisterReceiver(broadcastresrestart);
		} catch (Exception e) {
		}
	}

	/**
	 * Callback required by LicenseActivationListener; this screen takes no action on it.
	 */
	@Override
	public void onLicenseActivated() {
		
	}

}
