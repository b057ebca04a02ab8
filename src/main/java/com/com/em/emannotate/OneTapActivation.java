/*
 * Runs license activation for the tablet. onCreate either shows the success dialog straight away
 * or opens a barcode flow, depending on the "activated" and "counter_to_show_dialog" extras. A
 * submitted barcode starts the Activate task. That task reads the project id from the decrypted
 * configuration file, collects device ids, posts a JSON request and parses the reply. A reply
 * containing "activation_details" fills the static Constants fields, writes a license row to the
 * database and leads to the success dialog. Any other reply stores a follow-up flag and barcode in
 * default SharedPreferences and reopens the entry dialog so the next attempt sends them.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTapActivation extends Activity {
	private Context context;
	private EditText enter_barcode;
	/**
	 * Barcode typed into the entry dialog, read when submit is tapped. tabletActivation reads this
	 * field directly and sends it as barcode_id, client_barcode, license_id and client_key.
	 */
	private String vcode_val;
	private JSONObject jsondata;
	private String activationkey;
	private String licenseid;
	public String userid = "";
	public String usersid = "";
	private String tablet_barcode;
	private String dealer_barcode;
	private String launch = "";
	private String resp;
	private String message;
	private String Act_Status;
	private int status;
	private boolean activated = false;
	private int ask_for_passwor = 0;
	private String licenseidfromintent = null, licensekeyfromintent = null;
	private String expirydatefromintent = null, barcodevalue = "";
	private boolean checkstatus;
	/**
	 * flag is 0 when no follow-up is pending, 1 when the server asked for a dealer barcode and 2
	 * when it asked for a student tablet barcode. It is persisted under the "flag" key. newflag is
	 * the copy read back from preferences at the start of each task and passed on as the
	 * identifier.
	 */
	private int newflag,flag = 0;
	/**
	 * Barcode the server returned in a follow-up reply, kept so that the next request can send it
	 * next to the newly typed one.
	 */
	private String barcodevalueaftersecondhit="";
	private LicenseDbManager licenseManager;
	LinearLayout layout;
	private String getbarcode_manually;
	/**
	 * 0 selects the message-only dialog that offers to open the scanner package. Any other value
	 * opens the manual entry dialog directly.
	 */
	private int counter_to_show_dialog = 0;
	private int flagfromreceiver;
	private String barcodevaluefromreceiver;

	/**
	 * Rebuilt on every tabletActivation call, so it holds only the most recent request body.
	 */
	static JSONObject jsonObj;
	ProgressDialog progressdiaog;
	private LicenseActivationListener licActivationListener;
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static OneTapActivation instanceonetap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogEm.e("Em", "on create");
		instanceonetap=this;
		GlobalAppClass.getInstance().addActivityToStack(this);
		// Taken from the static DemoPlayerActivity2.instance at creation time. The success
		// dialog's submit button calls it, so it has to be non-null by then.
		licActivationListener = DemoPlayerActivity2.instance;
		launch = getIntent().getStringExtra("intentlaunch");
		Bundle extras = getIntent().getExtras();
		// When true, the barcode flow is skipped and the success dialog is built from whatever the
		// Constants fields hold.
		checkstatus = extras.getBoolean("activated");
		counter_to_show_dialog = getIntent().getIntExtra(
				"counter_to_show_dialog", 0);
		Log.e("Em", "extra::::::::::: " + launch + " "
				+ counter_to_show_dialog);
		if (licenseidfromintent != null && licensekeyfromintent != null
				&& expirydatefromintent != null) {
			licenseidfromintent = getIntent().getStringExtra("licenseid");
			licensekeyfromintent = getIntent().getStringExtra("licensekey");
			expirydatefromintent = getIntent().getStringExtra("expirydate");
			Constants.licenseId = licenseidfromintent;
			Constants.licenseKey = licensekeyfromintent;
			Constants.expiryDate = expirydatefromintent;
			LogEm.e("Em",
					"::::::::::::::::::license id, key and expiry date present::::::::::::::::::: "
							+ licenseidfromintent + " " + licensekeyfromintent
							+ " " + expirydatefromintent);
		} else {
			LogEm.e("Em",
					"::::::::::::::::::license id, key and expiry date null:::::::::::::::::::");
		}

		// Not yet activated: a counter of 0 shows the scanner prompt, with the "intentlaunch"
		// extra as its message. Any other counter goes straight to barcode entry.
		if (!checkstatus) {
			if (counter_to_show_dialog == 0) {
				Log.e("Em", "inside message:::::::::::");
				showCustomDialogForIntent(" ", launch);
			} else {
				showCustomDialogForIntent(" ");
			}
		} else {
			showDialogToInstallSuccess();
		}

	}

	public void finish() {
		super.finish();
	}

     // get projectId from the decrypted configuration file
	
	private String getProjectId()
	  {
		
			// The configuration path is storage directory / root folder / project name /
			// Configuration.xml. The file is decrypted into a string before it is searched.
			String sdcardpath=Util.getStorageDirectories();
			String xml=EmCryptoService.decryptStringFromFilePath(sdcardpath+"/"+Constants.SDCARD_ROOT_FOLDER_NAME+"/"+Constants.projectName_fromxml+"/Configuration.xml").toString();
			LogEm.e("EM", "Congfig File:::::"+xml);
			LogEm.e("EM", "Sd card path::"+sdcardpath);
			int indstart,indend;
			String projid=null;
			try{
			// 11 is the length of "<ProjectID>", so the start index lands just after the opening
			// tag. For "<a><ProjectID>42</ProjectID>", the tag sits at 3, the start is 14, the
			// closing tag is at 16, and substring gives "42". When the closing tag is absent, its
			// index is -1, substring throws, and the empty catch leaves projid null.
			indstart=xml.indexOf("<ProjectID>") + 11;
		    indend=xml.indexOf("</ProjectID>");
		    projid=xml.substring(indstart, indend);
			}catch(Exception e)
			{
			}
		    // The result goes into the shared Constants.projectId as well as being returned;
		    // doInBackground assigns the returned value again.
		    Constants.projectId=projid;
		    LogEm.e("EM", "ProjId>>>>>"+projid);
		    return projid;
		    

	  }

	/**
	 * Barcode entry dialog without any follow-up text, used on a later launch. Submit takes the
	 * typed text, starts Activate and closes the dialog.
	 */
	public void showCustomDialogForIntent(String title) {

		AlertDialog.Builder builder = new AlertDialog.Builder(OneTapActivation.this,
				R.style.AlertDialogCustom);
		builder.setTitle(title);

		builder.setCancelable(false);
		Log.e("Em", "showcustomdialog");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_for_barcode, null);
		builder.setView(layout);
		enter_barcode = (EditText) layout.findViewById(R.id.enter_barcode);
		Button submit_barcode_values = (Button) layout
				.findViewById(R.id.submit_barcode_btn);
		Button cancel_barcode_values = (Button) layout
				.findViewById(R.id.cancel_barcode_btn);
		// The field is still empty at this point; the value that is actually sent is read again
		// inside the submit handler.
		vcode_val = enter_barcode.getText().toString();
		Log.e("Em", "getbarcode_manually outside loop  " + vcode_val);
		final AlertDialog dialog = builder.create();

		submit_barcode_values.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vcode_val = enter_barcode.getText().toString();
				Log.e("Em", "getbarcode_manually inside loop "
						+ vcode_val);
				// Default SharedPreferences are app-wide, so using the other activity as the task
				// context still reads and writes the same "flag" keys as the retry dialog does.
				new Activate(DemoPlayerActivity2.instance).execute();
				dialog.dismiss();
                
				
				
			}
		});
		cancel_barcode_values.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // CLEAR_TOP removes activities above an existing DemoPlayerActivity2 in its task
				 // before this activity finishes itself.
				 Intent myIntent = new Intent(OneTapActivation.this, DemoPlayerActivity2.class);
				 myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(myIntent);
				dialog.dismiss();
				finish();
				LogEm.e("Em", "cancel dialog");
			}
		});

		dialog.show();
		// Sized after show() so that the dialog window exists; the values are pixels.
		dialog.getWindow().setLayout(600, 300);

	}

	/**
	 * Message-only dialog. OK dismisses it and asks the package manager for the scanner package's
	 * launch intent. When that package is not installed the intent is null and nothing is started;
	 * any exception is only logged.
	 */
	public void showCustomDialogForIntent(String title, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(OneTapActivation.this,
				R.style.AlertDialogCustom);
		builder.setTitle(title);

		builder.setMessage(message);
		builder.setCancelable(false);
		Log.e("Em", "showcustomdialog");

		builder.setPositiveButton(Constants.txt_msg_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						try {
							dialog.dismiss();
							Intent i = getPackageManager()
									.getLaunchIntentForPackage(
											"scanner.az.sid.em.com.emactivationscanner");
							if (i != null) {
								startActivity(i); // launch it!
								Log.e("Em", "launched again");
							}
						} catch (Exception e) {
							Log.e("Em", ":::::306:::: " + e);
						}
					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
		dialog.getWindow().setLayout(500, 200);
		// The button exists only after show(), so it is recoloured here rather than on the
		// builder.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
				Color.parseColor("#000000"));

	}

	/**
	 * Shown by onPostExecute after an attempt that did not activate. The flag field was already
	 * updated by doInBackground from that reply, so the prompt matches the server's last request.
	 * Flag 2 asks for the student tablet barcode, 1 asks for the dealer barcode, and 0 shows a
	 * generic prompt.
	 */
	public void showCustomDialogToEnterManually(String title, String msg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(OneTapActivation.this,
				R.style.AlertDialogCustom);
		builder.setTitle(title);
		builder.setCancelable(false);
		Log.e("Em", "showcustomdialog");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_for_barcode, null);
		builder.setView(layout);
		enter_barcode = (EditText) layout.findViewById(R.id.enter_barcode);
		Button submit_barcode_values = (Button) layout
				.findViewById(R.id.submit_barcode_btn);
		TextView barcode_details = (TextView) layout
				.findViewById(R.id.barcode_details);
		TextView barcode_error_details = (TextView) layout
				.findViewById(R.id.barcode_error_details);
		Button cancel_barcode_values = (Button) layout
				.findViewById(R.id.cancel_barcode_btn);
		if (flag != 0) {
			Log.e("Em", "error dealer barcode " + newflag);
			if (flag == 2) {
				barcode_details
						.setText("Dealer exists, please provide student tablet barcode");
			} else if (flag == 1) {
				barcode_details
						.setText("Tablet barcode exists with dealer, please provide dealer barcode");
			}
		} else {
			Log.e("Em", "no error!!  " + flag);
			if (flag == 0) {
				barcode_details.setText("Please enter valid barcode.");
			} else {
				barcode_error_details.setVisibility(View.INVISIBLE);
				barcode_details.setText(msg);
			}
		}

		final AlertDialog dialog = builder.create();
		submit_barcode_values.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vcode_val = enter_barcode.getText().toString();
				Log.e("Em", "getbarcode_manually inside loop "
						+ vcode_val);
				// Unlike the first entry dialog, this one gives the task this activity as its
				// context.
				new Activate(OneTapActivation.this).execute();
				dialog.dismiss();
			}
		});

		cancel_barcode_values.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same exit path as the first dialog: return to DemoPlayerActivity2 with
				// CLEAR_TOP, then finish.
				Intent myIntent = new Intent(OneTapActivation.this,
						DemoPlayerActivity2.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
		dialog.getWindow().setLayout(500, 300);

	}

	protected void onResume() {
		super.onResume();
		LogEm.e("Em", "on resume");
	}

	/**
	 * One activation attempt. onPreExecute shows a progress dialog, doInBackground sends the
	 * request and handles the reply off the UI thread, and onPostExecute picks the next dialog. It
	 * is executed with no parameters and returns the raw response string.
	 */
	public class Activate extends AsyncTask<String, String, String> {

		Context context;

		public Activate(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.e("Em", "onpreexecute");
			try {
				progressdiaog = ProgressDialog.show(OneTapActivation.this, "",
						Constants.please_wait);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			SharedPreferences prefs;
			// The stored defaults are the current field values. With nothing saved yet, the first
			// attempt sends flag 0 and an empty second barcode.
			prefs = PreferenceManager.getDefaultSharedPreferences(context);

			barcodevalue = prefs.getString("barcodevalueaftersecondhit",
					barcodevalueaftersecondhit);
			newflag = prefs.getInt("flag", flag);
			Log.e("Em", ":::::::::vcode_val inside asynctask::::::::: "
					+ vcode_val + " " + barcodevalue + " " + newflag);
			try {
				// A failure here is only printed, and the request is still built from whatever the
				// Constants fields already hold.
				Constants.projectId=getProjectId();
				Constants.sd_card_id = Util.getSdCardId();
				Constants.TAB_MAC_ID = Util.getMacAddr();
				Log.e("Em", ":::::::SDCARDID::::::::::"
						+ Constants.sd_card_id + " " + Util.getMacAddr() + " "
						+ Util.getSdCardId());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// tabletActivation reads only action, identifier, dealerBarcode and projectId; the
			// other arguments are placeholders. "activation" becomes access_mode and the middle
			// part of the checksum.
			jsondata = tabletActivation(" ", " ", "projectId", "activation", "",
					vcode_val, "", "", newflag, barcodevalue,Constants.projectId);

			HttpConnectorSendJsonDataLatest con = new HttpConnectorSendJsonDataLatest(
					"https://licensing.example/api/v1.2/tabletregistration");
			// A null reply is treated as a failed connection both below and in onPostExecute.
			resp = con.postData(jsondata, context);
			// Replies without "activation_details" are follow-up or error replies. Their status
			// and message are parsed, and the next barcode pair is chosen by matching the exact
			// message text.
			if (resp != null && !resp.contains("activation_details")) {
				try {
					Log.e("Em", "inside resp " + resp);
					JSONObject jsonobj = new JSONObject(resp);
					status = jsonobj.getInt("status");

					message = jsonobj.getString("message");

					// The returned dealer barcode is stored with flag 2. The next task then reads
					// newflag 2, and tabletActivation sends the newly typed code as client_barcode
					// and this one as dealer_barcode.
					if (resp.contains("Dealer exists, please provide student tablet barcode")) {

						dealer_barcode = jsonobj.getString("dealer_barcode");
						flag = 2;
						barcodevalueaftersecondhit = dealer_barcode;
					} else if (resp
							.contains("Tablet barcode exists with dealer, please provide dealer barcode")) {
						// Flag 1 makes the next request carry this value under tablet_barcode
						// instead.
						tablet_barcode = jsonobj.getString("tablet_barcode");
						flag = 1;
						barcodevalueaftersecondhit = tablet_barcode;
					} else {
						// Any other message keeps the previously persisted pair unchanged.
						flag = prefs.getInt("flag", flag);
						barcodevalueaftersecondhit = prefs.getString(
								"barcodevalueaftersecondhit",
								barcodevalueaftersecondhit);
					}

					Log.e("Em", ":::::::barcodevalueaftersecondhit::::::: "
							+ barcodevalueaftersecondhit + " " + flag);
					prefs = PreferenceManager
							.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("barcodevalueaftersecondhit",
							barcodevalueaftersecondhit);
					editor.putInt("flag", flag);
					// apply() updates the in-memory preferences at once and writes them to disk
					// asynchronously, so the next task sees the new values.
					editor.apply();
				} catch (JSONException e) {

					e.printStackTrace();
				}
			} else {
				if (resp == null) {
					Log.e("Em",
							"Connection to https://licensing.example refused");
				} else {
					Log.e("Em", "activated");
				}
			}
			Log.e("Em", "resp " + resp + " " + message);
			// An activation reply is written to the database only when its Status parses as true.
			if (resp != null && resp.contains("activation_details")) {
				activated = parseAndSaveJson(resp);
				if (activated) {
					saveActivationStatus();
				}
				Log.e("Em", "inside database " + activated);
			} else {
				launch = "yes";
				Log.e("Em", "launch yesssss");
			}

			return resp;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				if (progressdiaog != null) {
					progressdiaog.setCancelable(false);
					progressdiaog.dismiss();
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			// This checks the resp field, which holds the same value that doInBackground returned
			// as result.
			if (resp == null) {
				Toast.makeText(context,
						"Connection to https://licensing.example refused",
						Toast.LENGTH_LONG).show();

			} else {
				Log.e("Em", "activated " + activated);
				if (activated) {
					try {
						Log.e("Em", "showactivationdialog111111111111");
						Toast.makeText(context,
								"License activated successfully!!",
								Toast.LENGTH_LONG).show();
						showDialogToInstallSuccess();
					} catch (Exception e) {
						Log.e("Em", ":::::::::::::::::exception::::::::::::::: " + e);
					}
				} else {
					Log.e("Em", "laucnh in onpost");
					
					// message holds either the follow-up text or the Message from
					// activation_details. The retry dialog's wording, however, comes from flag.
					showCustomDialogToEnterManually(" ", message);
				} 
				  
				}
				
				
			}
		
		
		/**
		 * Status is stored as a string in Constants.status and read again as a boolean. org.json
		 * accepts true/false or the strings "true"/"false"; anything else throws into the catch
		 * and returns false. The date, registration and licence fields are read only when the
		 * status is true. Because licStatus is set before those reads, an exception among them
		 * still returns true and keeps the fields read so far.
		 */
		public boolean parseAndSaveJson(String message) {
			boolean licStatus = false;
			try {

				LogEm.e("EM", "Message::::" + message);
				JSONObject jsonObject = new JSONObject(message);
				JSONObject LicenseInfoObj = jsonObject
						.getJSONObject("activation_details");
				if (LicenseInfoObj.has("Message")) {
					Act_Status = LicenseInfoObj.getString("Message");
					// Copied to the outer message field so that onPostExecute and the retry dialog
					// can use it.
					OneTapActivation.this.message = Act_Status;
				}

				if (LicenseInfoObj.has("Status")) {
					Constants.status = LicenseInfoObj.getString("Status");
					licStatus = LicenseInfoObj.getBoolean("Status");
				}

				if (licStatus) {
					if (LicenseInfoObj.has("ExpiryDateTime")) {
						// parseDate throws when the text has no "+", and that exception ends up in
						// the catch below.
						Constants.expiryDate = parseDate(LicenseInfoObj
								.getString("ExpiryDateTime"));
					}
					if (LicenseInfoObj.has("BufferExpiryDate")) {
						Constants.bufferExpiryDate = parseDate(LicenseInfoObj
								.getString("BufferExpiryDate"));
					}
					if (LicenseInfoObj.has("DeleteOnExpiryDate")) {
						Constants.deleteOnExpiryDate = parseDate(LicenseInfoObj
								.getString("DeleteOnExpiryDate"));
					}

					if (LicenseInfoObj.has("FirstActivatedDate")) {
						Constants.startDate = parseDate(LicenseInfoObj
								.getString("FirstActivatedDate"));
					}
					if (LicenseInfoObj.has("IsLicenseinBufferDays")) {
						Constants.isLicenseinBufferDays = LicenseInfoObj
								.getString("IsLicenseinBufferDays");
					}
					if (LicenseInfoObj.has("IsSDCardLock")) {
						Constants.isSDCardLock = LicenseInfoObj
								.getString("IsSDCardLock");
					}
					if (LicenseInfoObj.has("LicenseAvailableDaysCount")) {
						Constants.licenseAvailableDaysCount = LicenseInfoObj
								.getString("LicenseAvailableDaysCount");
					}

					// registration_details and licence_details are required once the status is
					// true; getJSONObject throws if either is missing.
					JSONObject Registration_details = jsonObject
							.getJSONObject("registration_details");
					ask_for_passwor = Registration_details
							.getInt("ask_for_password");
					userid = Registration_details.getString("username");
					usersid = Registration_details.getString("userid");
					JSONObject LicenseInfoObjnew = jsonObject
							.getJSONObject("licence_details");
					licenseid = LicenseInfoObjnew.getString("license_id");
					activationkey = LicenseInfoObjnew
							.getString("activation_key");
					Constants.licenseId = licenseid;
					Constants.licenseKey = activationkey;
					LogEm.e("EM", "as for password:" + ask_for_passwor
							+ " and login userid" + userid + " " + licenseid
							+ " " + activationkey);

				}
			} catch (Exception e) {

				LogEm.e("EM", "EX::" + e);
			}

			return licStatus;
		}

		// To extract only date from the conventional date

		private String parseDate(String dateToParse) {
			// Takes the text between the first "(" and the first "+". For example,
			// "/Date(1700000000000+0530)/" gives "1700000000000". Without "(", indexOf is -1, so
			// the cut starts at 0. Without "+", the end is -1 and substring throws.
			String result = dateToParse.substring(dateToParse.indexOf("(") + 1,
					dateToParse.indexOf("+"));
			return result;
		}

		/**
		 * Called from doInBackground, so it runs on the worker thread. It builds one license row
		 * from the Constants fields and usersid, inserts it, then opens further managers to query
		 * all license data and this card's row for the project. The results of those queries are
		 * not kept here.
		 */
		public void saveActivationStatus() {
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();
			values.put("sd_card_id", Constants.sd_card_id);
			values.put("project_name", Constants.projectName);
			values.put("lic_status", Constants.status);
			Log.e("Em", "Constants.licenseId " + Constants.licenseId
					+ " " + Constants.licenseKey);
			values.put("license_id", Constants.licenseId);
			values.put("lic_start_date", Constants.startDate);
			values.put("lic_expiry_date", Constants.expiryDate);
			values.put("tablet_id", Constants.TAB_MAC_ID);
			values.put("lastlaunchtime", 0);

			// A null email is stored as an empty string, so the column always receives a value.
			if (Constants.email != null) {

				values.put("email", Constants.email);

			} else {

				values.put("email", "");

			}

			values.put("buffer_expiry_date",
					Constants.bufferExpiryDate);
			// The additional column gets manageActivationFromDb only when it differs from
			// manageActivationFromTabDb; otherwise it gets "0".
			if (!Constants.manageActivationFromDb
					.equals(Constants.manageActivationFromTabDb)) {
				values.put("additional",
						Constants.manageActivationFromDb);
			} else {
				values.put("additional", "0");
			}

			Log.e("Em", "::::Act Val:::card id" + Constants.sd_card_id
					+ "::::::projectName" + Constants.projectName
					+ ":::::status" + Constants.status + ":::::start date"
					+ Constants.startDate + "::::::::end date"
					+ Constants.expiryDate);
			values.put("license_key", Constants.licenseKey);
			values.put("user_id", usersid);

			// Insert the new row
			licenseManager = new LicenseDbManager(DemoPlayerActivity2.instance);
			licenseManager.openDatabase();

			licenseManager.insertIntoLicenseInfo(values);

			LogEm.e("EM", "<-------save data in db--------->");

			licenseManager = new LicenseDbManager(DemoPlayerActivity2.instance);
			licenseManager.openDatabase();

			licenseManager.getAllLicenseData();
			licenseManager = new LicenseDbManager(DemoPlayerActivity2.instance);
			licenseManager.openDatabase();

			licenseManager.getLicenseInfo(Constants.sd_card_id,
					Constants.projectName);

		}

		/**
		 * Builds the request body. identifier 0 sends only client_barcode. identifier 2 adds
		 * dealerBarcode as dealer_barcode, and any other value adds it as tablet_barcode. Returns
		 * null if building the JSON throws.
		 */
		public JSONObject tabletActivation(String licName, String licPassword,
				String apiname, String action, String username,
				String coursecode, String examname, String chepter,
				int identifier, String dealerBarcode, String projectId) {
			// The checksum is computed over "tabletBarcode:activation:<api key>:<salt key>",
			// because action is passed in the projectId position.
			String checksum = getCheckSunm("tabletBarcode", action,
					Constants.TABLET_REG_NEW_API, Constants.SALTKEY);
			LogEm.e("Check Sum", checksum);
			try {
				jsonObj = new JSONObject();
				Log.e("Em", "vcode_val " + vcode_val + " "
						+ dealerBarcode + " " + identifier);
				jsonObj.put("action", "tabletBarcode");
				jsonObj.put("access_mode", action);
				jsonObj.put("barcode_id", vcode_val);
				JSONObject barcodeObj = new JSONObject();
				if (identifier == 0) {

					barcodeObj.put("client_barcode", vcode_val);

				} else if (identifier == 2) {

					barcodeObj.put("client_barcode", vcode_val);
					barcodeObj.put("dealer_barcode", dealerBarcode);

				} else {
					barcodeObj.put("client_barcode", vcode_val);
					barcodeObj.put("tablet_barcode", dealerBarcode);

				}
				jsonObj.put("barcode_details", barcodeObj);
				JSONObject loginObj = new JSONObject();
				loginObj.put("name", Constants.MIVINEX_STUDEND);
				loginObj.put("email_address", "");

				loginObj.put("password", "");

				jsonObj.put("login_details", loginObj);
				JSONObject apiObj = new JSONObject();
				apiObj.put("apikey", Constants.TABLET_REG_NEW_API);
				apiObj.put("checksum", checksum);
				jsonObj.put("api_details", apiObj);

				JSONObject tabletObj = new JSONObject();
				tabletObj.put("app_version", "2.2.6.2");
				tabletObj.put("model_number", Build.MODEL);
				tabletObj.put("manufacturer", Build.MANUFACTURER);
				tabletObj.put("operating_system", "Android");
				tabletObj.put("operating_system_version", Build.VERSION.RELEASE);
				jsonObj.put("tablet_details", tabletObj);

				JSONObject licansetabletObj = new JSONObject();
				// license_id and client_key both carry the typed barcode.
				licansetabletObj.put("license_id", vcode_val);
				licansetabletObj.put("prev_license_id", "");
				licansetabletObj.put("client_key", vcode_val);
				Log.e("EM",":::::::Constants.projectId::::::: "+projectId);
				// Uses the projectId parameter, which doInBackground fills from
				// Constants.projectId after reading the configuration file.
				licansetabletObj.put("project_id", projectId);
				licansetabletObj.put("project_name", Constants.projectName);
				licansetabletObj.put("client_email", "");
				licansetabletObj.put("project_version_no", "");
				licansetabletObj.put("sdcard_id", Constants.sd_card_id);
				licansetabletObj.put("tablet_id", Constants.TAB_MAC_ID);
				jsonObj.put("license_details", licansetabletObj);

				LogEm.e("Json data", jsonObj.toString());
				return jsonObj;
			} catch (Exception ex) {

				return null;
			}

		}

		
		

		
		/**
		 * Joins the four values with ":" in this order and returns their hex MD5. Any change to
		 * the order or the separator changes the checksum.
		 */
		public String getCheckSunm(String activationType, String projectId,
				String apiKey, String saltKey) {
			String srcStr = activationType + ":" + projectId + ":" + apiKey
					+ ":" + saltKey;
			return md5(srcStr);
		}

		/**
		 * Method to generate the hex md5 of a string.
		 */
		private final String md5(final String s) {
			try {

				// Create MD5 Hash
				MessageDigest digest = java.security.MessageDigest
						.getInstance("MD5");
				// getBytes() uses the platform default charset.
				digest.update(s.getBytes());
				byte messageDigest[] = digest.digest();

				// Create Hex String
				StringBuffer hexString = new StringBuffer();
				for (int i = 0; i < messageDigest.length; i++) {
					// 0xFF & widens the signed byte to 0–255 before formatting. Byte -1 becomes
					// 255, which gives "ff"; byte 10 gives "a", which is padded to "0a". Sixteen
					// digest bytes always yield 32 hex characters.
					String h = Integer.toHexString(0xFF & messageDigest[i]);
					while (h.length() < 2)
						h = "0" + h;
					hexString.append(h);
				}
				return hexString.toString();
			}

			catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			// An empty string is returned only if the MD5 algorithm is unavailable.
			return "";
		}

	}

	/**
	 * Shows the licence id, key and expiry from the Constants fields, or "NA" in all three when
	 * any of them is null. Submit notifies the activation listener, then finishes this activity
	 * and closes the dialog.
	 */
	public void showDialogToInstallSuccess() {
		Log.e("Em", "not inside message:::::::::::");
		AlertDialog.Builder builder = new AlertDialog.Builder(OneTapActivation.this,
				R.style.AlertDialogCustom);
		builder.setCancelable(false);
		Log.e("Em", "showcustomdialog");

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
				R.layout.onetap_activation_successful, null);
		builder.setView(layout);
		TextView licenseid = (TextView) layout
				.findViewById(R.id.texttoshowlicenseid);
		TextView licenseky = (TextView) layout
				.findViewById(R.id.texttoshowlicensekey);
		TextView expirydate = (TextView) layout
				.findViewById(R.id.texttoshowexpirydate);
		Button submit = (Button) layout.findViewById(R.id.button_submit);

		if (Constants.expiryDate != null && Constants.licenseId != null
				&& Constants.licenseKey != null) {
			licenseid.setText(Constants.licenseId);
			licenseky.setText(Constants.licenseKey);
			// expiryDate must be an epoch-millisecond string such as the one parseDate extracts.
			// "hh" and "aa" give a 12-hour time with an AM/PM marker.
			String data = convertDate(Constants.expiryDate,
					"dd/MM/yyyy hh:mm:ss aa");
			expirydate.setText(data);

		} else {
			licenseid.setText("NA");
			licenseky.setText("NA");
			expirydate.setText("NA");
		}

		final AlertDialog dialog = builder.create();
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				licActivationListener.onLicenseActivated();
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
		dialog.getWindow().setLayout(600, 400);
	}

	public static String convertDate(String time, String csmp_dt_frmt) {
		// Long.parseLong throws NumberFormatException for non-numeric text, and this method does
		// not catch it.
		return DateFormat.format(csmp_dt_frmt, Long.parseLong(time)).toString();
	}

	/**
	 * The lifecycle overrides below only log and defer to the superclass.
	 */
	protected void onStop() {

		super.onStop();

		LogEm.e("Em", "::onstop::");

	}

	/** Called when the activity is paused. */
	@Override
	protected void onPause() {
		super.onPause();
		LogEm.e("Em", "::onPause::");

	}

	/** Called when the activity is destroyed. */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogEm.e("Em", "::onDestroy::");

	}

}
