/*
 * Drives the license renewal screen, which shows the stored license id and key and collects a
 * renewal id plus a key typed in four 4-character groups. On Renew the input is validated and
 * CheckActivationMethod runs; its onPostExecute starts asyncRenew, which calls
 * LicenseActivationService.renewLicense off the UI thread and, on success, stores the result
 * through parseAndSaveJson and LicenseDbManager. The refresh button instead runs
 * ActivationWithSerialNumber, which posts an "islicenseactive" JSON request signed with an MD5
 * checksum and updates the expiry date and class rows from the reply. RenewalId, RenewalKey and
 * Act_Status are fields shared between the click handler and these background tasks, and Constants
 * carries projectId and sd_card_id, which onCreateView fills before any request can start.
 */
package com.com.em.api.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.com.edittext.watcher.MaskedEditText;
import com.com.em.emannotate.HomeActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Renew extends Fragment implements View.OnClickListener {

	View view;
	Button btn_renew, btn_reset, btn_cancel;
	TextView txtlicensedetails, txtlicenseId, txt_license_key,
			txtrenewaldetails, txt_renewal_id, txt_renewal_key;
	EditText edt_license_id, edt_license_key, edt_renewal_id,
			edt_renewal_key_one, edt_renewal_key_two, edt_renewal_key_three,
			edt_renewal_key_foure;
	private MaskedEditText mEdtMaskedCustom;

	/**
	 * RenewalId and RenewalKey are captured in onClick right before the tasks start and are read
	 * by asyncRenew on its background thread; Act_Status is written by asyncRenew and
	 * parseAndSaveJson and is the text of the final result dialog.
	 */
	String RenewalId = "", RenewalKey = "",ActivationWay="Online",Act_Status="";

	/**
	 * Two alternative refresh containers; onCreateView shows exactly one of them depending on
	 * Constants.DEPLOYMENT_MODE.
	 */
	private LinearLayout lay_right_refresh,lay_right_refresh1;
	ImageView refreshButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Records this screen's code in the shared Constants before the layout is inflated.
		Constants.SCREEN_CODE = 8;
		view = inflater.inflate(R.layout.fragment_renew, container, false);
		IntView();
		lay_right_refresh = (LinearLayout) view.findViewById(R.id.lay_right_refresh);
		lay_right_refresh1 = (LinearLayout) view.findViewById(R.id.lay_right_refresh1);
		
		refreshButton = (ImageView) view.findViewById(R.id.refreshButton);
		refreshButton.setColorFilter(Color.parseColor("#009587"));

		edt_license_id = (EditText) view.findViewById(R.id.edt_license_id);
		edt_license_key = (EditText) view.findViewById(R.id.edt_license_key);
		edt_renewal_id = (EditText) view.findViewById(R.id.edt_renewal_id);
		edt_renewal_key_one = (EditText) view
				.findViewById(R.id.edt_renewal_key_one);
		edt_renewal_key_two = (EditText) view
				.findViewById(R.id.edt_renewal_key_two);
		edt_renewal_key_three = (EditText) view
				.findViewById(R.id.edt_renewal_key_three);
		edt_renewal_key_foure = (EditText) view
				.findViewById(R.id.edt_renewal_key_foure);
		setMask("AAAA-AAAA-AAAA-AAAA");

		txtlicensedetails = (TextView) view
				.findViewById(R.id.txtlicensedetails);
		txtlicenseId = (TextView) view.findViewById(R.id.txtlicenseId);
		txt_license_key = (TextView) view.findViewById(R.id.txt_license_key);
		txtrenewaldetails = (TextView) view
				.findViewById(R.id.txtrenewaldetails);
		txt_renewal_id = (TextView) view.findViewById(R.id.txt_renewal_id);
		txt_renewal_key = (TextView) view.findViewById(R.id.txt_renewal_key);

		txtlicensedetails.setText(Constants.txt_msg_license_details);
		txtlicenseId.setText(Constants.txt_msg_licence_id);
		txt_license_key.setText(Constants.txt_msg_licence_key);
		txtrenewaldetails.setText(Constants.txt_msg_renew_details);
		txt_renewal_id.setText(Constants.txt_msg_enter_renewal_id);
		txt_renewal_key.setText(Constants.txt_msg_enter_renewal_key);

		// Shows the current license from Constants; the renewal request itself sends only
		// RenewalId and RenewalKey, not these fields.
		edt_license_id.setText(Constants.licenseId);
		edt_license_key.setText(Constants.licenseKey);

		// ////Button Id ......................................

		btn_renew = (Button) view.findViewById(R.id.btn_renew);
		btn_reset = (Button) view.findViewById(R.id.btn_reset);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

		btn_renew.setText(Constants.txt_msg_renew);
		btn_reset.setText(Constants.txt_msg_reset);
		btn_cancel.setText(Constants.txt_msg_cancel);

		// ////set Click listener

		btn_renew.setOnClickListener(this);
		btn_reset.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		
		// A DEPLOYMENT_MODE of 1 shows lay_right_refresh; every other value shows
		// lay_right_refresh1 instead.
		if(Constants.DEPLOYMENT_MODE==1){
			lay_right_refresh.setVisibility(View.VISIBLE);
			lay_right_refresh1.setVisibility(View.GONE);
		}else{
			lay_right_refresh.setVisibility(View.GONE);
			lay_right_refresh1.setVisibility(View.VISIBLE);
		}
		
		
		// Both values must be set before the refresh request, which sends projectId and
		// sd_card_id, and before parseAndSaveJson, which stores sd_card_id. An exception from
		// getProjectId also skips the sd card lookup, so both Constants values keep whatever they
		// held before.
		try
		{
			Constants.projectId=getProjectId();
			Constants.sd_card_id=Util.getSdCardId();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Each tap starts a new ActivationWithSerialNumber task; nothing stops a second one from
		// running while the first is still waiting.
		refreshButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new ActivationWithSerialNumber().execute();
			}
		});
		// Moves focus forward once a group holds exactly 4 characters. The chain covers groups one
		// to three; the fourth group has no watcher, so focus stays there when it is full.
		edt_renewal_key_one.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			
			public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start,
			int before, int count) {
				
				if(edt_renewal_key_one.getText().toString().length()==4){
					edt_renewal_key_two.requestFocus();
				}
							
			}
		});
		edt_renewal_key_two.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			
			public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start,
			int before, int count) {
				
				if(edt_renewal_key_two.getText().toString().length()==4){
					edt_renewal_key_three.requestFocus();
				}
							
			}
		});
		edt_renewal_key_three.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}
			
			public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
			}
			
			public void onTextChanged(CharSequence s, int start,
			int before, int count) {
				
				if(edt_renewal_key_three.getText().toString().length()==4){
					edt_renewal_key_foure.requestFocus();
				}
							
			}
		});
		
		return view;
	}

	@Override
	public void onClick(View v) {

		// Checks run in order: blank renewal id, then any blank key group, then total key length.
		// Four full groups plus three dashes give 19 characters, e.g. "ABCD-EFGH-IJKL-MNOP"; a
		// single 3-character group gives 18 and shows the invalid-renewal toast instead of
		// starting the tasks.
		if (v == btn_renew) {
			if (edt_renewal_id.getText().toString().trim().equals("")) {
				Toast.makeText(getActivity(),
						Constants.txt_Renewal_not_empty, Toast.LENGTH_SHORT)
						.show();

			} else {
				if (editTextValidation()) {
					RenewalId = edt_renewal_id.getText().toString().trim();
					RenewalKey = getActivationKeys().trim();
					
					if(RenewalKey.length() == 19){

					// Starts the connectivity check first; the actual renewal call is launched
					// from that task's onPostExecute.
					new CheckActivationMethod().execute("");

					}else{
						Toast.makeText(getActivity(),
								Constants.txt_valid_Renewal_id, Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(getActivity(),
							Constants.txt_Renewal_key_not_empty,
							Toast.LENGTH_SHORT).show();
				}

			}

		} else if (v == btn_reset) {

			// Reset clears only the renewal inputs; the license id and key fields and the captured
			// RenewalId and RenewalKey are left unchanged.
			edt_renewal_id.setText("");
			edt_renewal_key_one.setText("");
			edt_renewal_key_two.setText("");
			edt_renewal_key_three.setText("");
			edt_renewal_key_foure.setText("");

		} else if (v == btn_cancel) {
			// Cancel only pops the fragment back stack; no field or Constants value is changed.
			getFragmentManager().popBackStack();
		}
	}

	// ////get activation key from Edit text

	public String getActivationKeys() {
		// The groups are joined as typed, with no per-group trim, so empty groups still yield
		// their dashes; four empty groups produce "---", a length of 3.
		String keys = "";

		keys = edt_renewal_key_one.getText().toString() + "-"
				+ edt_renewal_key_two.getText().toString() + "-"
				+ edt_renewal_key_three.getText().toString() + "-"
				+ edt_renewal_key_foure.getText().toString();
		return keys;

	}

	// ////////Validation: all four renewal key parts must be filled

	public boolean editTextValidation() {
		// Returns false at the first group that is blank after trimming. Group lengths are not
		// checked here; onClick checks the joined length afterwards.
		boolean flag = true;

		if (edt_renewal_key_one.getText().toString().trim().equals("")) {
			flag = false;
		} else if (edt_renewal_key_two.getText().toString().trim().equals("")) {
			flag = false;
		} else if (edt_renewal_key_three.getText().toString().trim().equals("")) {
			flag = false;
		} else if (edt_renewal_key_foure.getText().toString().trim().equals("")) {
			flag = false;
		} else {
			flag = true;
		}

		return flag;

	}

	public void ShowAlert(final Boolean renewed, String message) {

		// The dialog is not cancelable, so only the OK button closes it. When renewed is true, OK
		// also asks the hosting HomeActivity to reload subjects with argument 0; any exception
		// there, such as a host of another type, is caught and ignored.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.deafauldialog);
		dialog.setTitle(Constants.title_message + " :");

		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					
					if(renewed){	((HomeActivity) getActivity()).loadAllSubjects(0);};
				} catch (Exception e) {

				}

			}
		});

		dialog.setCancelable(false);

		dialog.show();
	}

	// //////Generation MD5 Key

	private final String md5(final String s) {
		// Hashes the bytes of s in the platform default charset. Each digest byte is masked with
		// 0xFF so a negative byte like -1 becomes "ff" rather than a sign-extended value, and
		// single digits are zero-padded, so 0x0a gives "0a"; the result is 32 lowercase hex
		// characters, or "" if MD5 is unavailable.
		final String MD5 = "MD5";
		String toReturn = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			toReturn = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return toReturn;
	}

	private void actionAfterRenew(String lic_response){
		// Creates ExLicenseActivated.Lic in the app's internal files directory with one line,
		// FIRST_LAUNCH, only when the file does not exist yet; an existing file is left untouched.
		// Write errors are only logged.
		String lic_file_path=getActivity().getApplicationContext().getFilesDir().getAbsolutePath()+"/ExLicenseActivated.Lic";
		File lic_file=new File(lic_file_path);
		Util.appendLog("File path for lic"+lic_file);
		
		if(!lic_file.exists()){
			try{			             
				File gpxfilee = new File(getActivity().getApplicationContext().getFilesDir().getAbsolutePath(),"ExLicenseActivated.Lic");
	            FileWriter writer = new FileWriter(gpxfilee,true);        
	            writer.write("FIRST_LAUNCH");
	            writer.write("\n");
	            
	            writer.flush();
	            writer.close();
	        } catch(Exception e){
	        	Util.appendLog(e.getMessage());      
	        }
		}
	}

	
	/**
	 * Reads activation_details from the response: Message, when present, always becomes
	 * Act_Status, and Status decides the outcome. Only when Status is true is a renewal row
	 * inserted and then the license expiry and buffer dates updated. A missing date key leaves ""
	 * for that value in updateLicDetails. On any JSON or database exception the error is logged
	 * and the Status value already read, if any, is returned.
	 */
	public boolean parseAndSaveJson(String lic_response, String lincenseId,
			String licenseKey) {

		boolean isRenwAct = false;
		try {
			JSONObject resObj = new JSONObject(lic_response);
			JSONObject actObj = resObj.getJSONObject("activation_details");
			
			if (actObj.has("Message"))
				Act_Status = actObj.getString("Message");
			if (actObj.has("Status"))
				isRenwAct = actObj.getBoolean("Status");
			LogEm.e("EM", "RENWED ::::"+isRenwAct);
			if(isRenwAct)
			{
				LicenseDbManager dbManager = null;
				ContentValues values = new ContentValues();
				values.put("sd_card_id", Constants.sd_card_id);
				values.put("ren_license_id", lincenseId);
				values.put("ren_license_key", licenseKey);
				values.put("email", Constants.email);
				
				// Each date is stored only when its key is present, after parseDate strips the
				// wrapper text.
				String activationDate = "", expiryDate = "", bufferDate = "";
				if (actObj.has("ResponseDateTime")) {
					activationDate = actObj.getString("ResponseDateTime");
					activationDate = parseDate(activationDate);
					values.put("lic_start_date", activationDate);
				}

				if (actObj.has("ExpiryDateTime")) {
					expiryDate = actObj.getString("ExpiryDateTime");
					expiryDate = parseDate(expiryDate);
					values.put("lic_expiry_date", expiryDate);
				}

				if (actObj.has("BufferExpiryDate")) {
					bufferDate = actObj.getString("BufferExpiryDate");
					bufferDate = parseDate(bufferDate);
					values.put("buffer_expiry_date", bufferDate);
				}
				dbManager = new LicenseDbManager(getActivity());
				dbManager.openDatabase();
				dbManager.insertIntoRenewalInfo(values);
				
				LogEm.e("EM","<---------------->");
				
				dbManager = new LicenseDbManager(getActivity());
				dbManager.openDatabase();
				dbManager.updateLicDetails(expiryDate, bufferDate);
			}
		} catch (Exception ex) {

			LogEm.e("EM", "EX:>>>>>>>>>>>>>:"+ex);
		}

		return isRenwAct;
	}

	private String parseDate(String strDate) {

		// Returns the text between the first "(" and the first "+", e.g. "x(12345+0000)" gives
		// "12345". If "+" is absent or comes before "(", substring throws, and the callers' catch
		// blocks handle it.
		String parsedDate = "";

		int startIndex = strDate.indexOf("(");
		int endIndex = strDate.indexOf("+");

		parsedDate = strDate.substring((startIndex + 1), endIndex);

		return parsedDate;
	}
	public String getCheckSunm(String ModuleName, String Action,
			String TabletApiKey, String SaltKey) {
		// The four parts are joined with colons in a fixed order before hashing, e.g. ("tablet",
		// "islicenseactive", k, s) hashes "tablet:islicenseactive:k:s"; changing the order or the
		// separator changes the checksum.
		String checkSunKey = "";
		checkSunKey = md5(ModuleName + ":" + Action + ":" + TabletApiKey + ":"
				+ SaltKey);
		return checkSunKey;
	}
	
	 private String generateDeviceId() {
			
			// Builds a UUID whose high 64 bits come from the hashCode of the Android ID string and
			// whose low bits come from the hashCode of the Wi-Fi MAC string. Each int hash is
			// sign-extended to a long, and the "" prefix turns a null Android ID into the text
			// "null".
			WifiManager wm = (WifiManager) getActivity().getSystemService(
					Context.WIFI_SERVICE);
			
			String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
			
			String m_szAndroidID = Settings.Secure.getString(getActivity()
					.getContentResolver(), Settings.Secure.ANDROID_ID);

			String m_szLongID =  "" + m_szAndroidID;
			
			UUID uuid = new UUID(m_szLongID.hashCode(), m_szWLANMAC.hashCode());
			String uniqueId = uuid.toString();
			
			return uniqueId;
		}
		
	private String getProjectId() {

		// Decrypts Configuration.xml from the storage root, the SD card root folder and the
		// project folder, then takes the text between the first ProjectID opening tag and its
		// closing tag. If that substring throws, for example because the closing tag is absent,
		// null is returned.
		String encryptedFile = "";
		String projectId = null;
		String storageDirectories = Util.getStorageDirectories();
		String xmlPath = storageDirectories
				+ "/"
				+ Constants.SDCARD_ROOT_FOLDER_NAME
				+ "/"
				+ Constants.projectName_fromxml
				+ "/Configuration.xml";
		encryptedFile = EmCryptoService.decryptStringFromFilePath(xmlPath).toString();

		LogEm.e("EM", "Congfig File:::::"+encryptedFile);
		LogEm.e("EM", "Sd card path::"+storageDirectories);
		
		try {
			projectId = encryptedFile.substring(
					encryptedFile.indexOf("<ProjectID>")
							+ "<ProjectID>".length(),
					encryptedFile.indexOf("</ProjectID>"));
		}catch (Exception e) {
		}
		LogEm.e("EM", "ProjId>>>>>"+projectId);
		return projectId;

	}
	
	private void IntView() {
	}

	private void setMask(String xpr) {
	}


	/**
	 * Performs the renewal call off the UI thread and reports the result through Act_Status. The
	 * ProgressDialog is shown in onPreExecute and dismissed in onPostExecute.
	 */
	protected class asyncRenew extends AsyncTask<String, Void, String> {

		private ProgressDialog dialog;
		private String res = "", AlertMessage = "";
		private Boolean AlertStatus = false;
		private boolean renewed = false;
		private LicenseActivationService las;

		public asyncRenew(Context c) {

			dialog = new ProgressDialog(c);

			// The service type must be set before renewLicense is called in doInBackground.
			las = new LicenseActivationService(getActivity());
			las.setServiceType("ActivateRenewalLicense");

		}

		@Override
		protected String doInBackground(String... params) {

			try {

					// Status false puts the server's Message into Act_Status. Status true together
					// with a "Message" key hands the response to parseAndSaveJson, which decides
					// renewed and stores the data. Any exception, including a null or malformed
					// response, ends with the generic failure text.
					res = las.renewLicense(RenewalId, RenewalKey);
					
					LogEm.e("EM", "Renewal MasteryModel:::"+res);
					
					JSONObject resObj = new JSONObject(res);
					JSONObject actObj = resObj.getJSONObject("activation_details");
					
					if(actObj.getBoolean("Status")){
						
						if(res!=null && res.contains("Message")){
							
							renewed = parseAndSaveJson(res, RenewalId, RenewalKey);
						}else{
							renewed =false;
							Act_Status = "Unable to communicate with server. Please retry later!";
							
						}
					}else{
						renewed = false;
						Act_Status = actObj.getString("Message");
					}
				
				} catch (Exception e) {
					Act_Status = "Unable to Renew License due to EXCEPTION";
				}
				
			
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			
			// Clears the renewal inputs only on success, so a failed attempt can be corrected and
			// retried. The result dialog is shown in every case, with Act_Status as its text.
			if (dialog.isShowing())
				dialog.dismiss();

			if (renewed) {
				edt_renewal_id.setText("");
				edt_renewal_key_one.setText("");
				edt_renewal_key_two.setText("");
				edt_renewal_key_three.setText("");
				edt_renewal_key_foure.setText("");
			}

			LogEm.e("EM", "Renewal MasteryModel:::"+Act_Status);
			Util.showApplicationDialog(getActivity(), "Renewal MasteryModel",Act_Status, Constants.txt_msg_ok, "");
			
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override 
		protected void onProgressUpdate(Void... values) {

			if (AlertStatus) {
				AlertStatus = false;
			}

		}

	}

	/**
	 * Probes connectivity in the background behind a progress dialog, then starts asyncRenew from
	 * onPostExecute.
	 */
	private class CheckActivationMethod extends AsyncTask<String, String, Integer> {

		ProgressDialog dialog;

		@Override
		protected void onPostExecute(Integer result) {
			// The connectivity check result is not used; renewal always proceeds online.
			result = 0;
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
			if (result == 0) {
				ActivationWay = "Online";
				try {
					new asyncRenew(getActivity()).execute("");
				} catch (Exception e) {
					
				}
			} else if (result == 3) {
				Util.showDeafaulDialog(getActivity(), "Acme:",
						Constants.wifi_gprs);
			}
			else if(result==2){
				Util.showDeafaulDialog(getActivity(),"Acme:",Constants.wifi_status);
			}
			else {
				Util.showDeafaulDialog(getActivity(), "Acme:",
						Constants.wifi_gprs);
			}
			super.onPostExecute(result);
		}

		@Override
		protected Integer doInBackground(String... params) {
			// Result codes: 0 when both the internet check and the network check pass, 3 when
			// internet is reachable but checkNetwork fails, 1 when there is no internet.
			int activationType = 0;
			if (Util.checkInternetConnection(getActivity())) { // internet
																// available
				if (Util.checkNetwork(getActivity())) {
					activationType = 0;
				} else {
					activationType = 3;
				}
			} else {
				activationType = 1; // internet not available
			}
			return activationType;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is created here and dismissed in onPostExecute inside a try, so a failed
			// dismiss does not stop the renewal from starting.
			dialog = new ProgressDialog(getActivity());
			dialog.setMessage(Constants.checking_internet_conn);
			dialog.show();
			super.onPreExecute();
		}
	}
	/**
	 * Asks the license server whether the current license is active and applies the reply: a new
	 * expiry date, with the buffer date cleared, plus one class update per board_details entry.
	 * The outcome is shown as a toast.
	 */
	private class ActivationWithSerialNumber extends AsyncTask<Void, Void, Void>
	{
		private ProgressDialog pDialog = null;
		private String messageTxt = "",str_response="";
		private String versionName ="";
		private String resp = "";
		private boolean activated=false;
		@Override
		protected void onPreExecute()
		{
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage(Constants.saActivationRenewMessage);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
		super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				try
				{
					// If the package lookup fails, pInfo stays null; the resulting exception is
					// swallowed by the outer catch, and versionName stays "" in both version
					// fields of the request.
					PackageInfo pInfo = null;
					try
					{
						pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
					}
					catch (PackageManager.NameNotFoundException e)
					{
						e.printStackTrace();
					}
					versionName = pInfo.versionName;
				}
				catch (Exception e)
				{
				}
				// ////////Checksum////////////////////
				
				String mReqChkSun = "";
				// The checksum covers the same module and action strings placed in "action" and
				// "access_mode" below, together with the API key that is also sent in api_details.
				mReqChkSun = getCheckSunm("tablet", "islicenseactive",Constants.TABLET_REG_NEW_API,Constants.SALTKEY);
				JSONObject jObj = new JSONObject();
				try
				{
					jObj.put("action", "tablet");
					jObj.put("access_mode", "islicenseactive");
					
					JSONObject logindetail = new JSONObject();
					logindetail.put("name", "Acme Student");
					logindetail.put("email_address", "");
					logindetail.put("password", "");
					jObj.put("login_details", logindetail);

					JSONObject tablet_details = new JSONObject();
					tablet_details.put("model_number", Build.MODEL);
					tablet_details.put("app_version", versionName);
					tablet_details.put("operating_system_version",Build.VERSION.RELEASE);
					tablet_details.put("operating_system", "Android");
					tablet_details.put("manufacturer", Build.MANUFACTURER);
					jObj.put("tablet_details", tablet_details);

					JSONObject license_details = new JSONObject();
					license_details.put("project_version_no", versionName);
					license_details.put("client_key", "");
					license_details.put("tablet_id",Util.getMacAddr());
					license_details.put("client_email", "");
					license_details.put("project_id",Constants.projectId);
					license_details.put("project_name", Constants.projectName);
					license_details.put("sdcard_id", Constants.sd_card_id);
					license_details.put("license_id",Constants.licenseId);
					license_details.put("prev_license_id", "");
					jObj.put("license_details", license_details);
					
					JSONObject api_details = new JSONObject();
					api_details.put("apikey",Constants.TABLET_REG_NEW_API);
					api_details.put("checksum", mReqChkSun);
					jObj.put("api_details", api_details);
					
					// Only the license part is logged; the api key and checksum stay out of the log.
					LogEm.e("EM","::::::::::::::::::::::::Serial Key Activation Json Data::::::::::::::::"+license_details.toString());
					String url = Constants.LICENSE_ACTIVATION_BASE_URL;
					// The constructed instance is not kept; the request goes through the static
					// postData with the assembled JSON.
					new HttpConnectorSendJsonDataLatest(url);
					str_response = HttpConnectorSendJsonDataLatest.postData(jObj,getActivity());
					
					// A null response leaves messageTxt as "", so the final toast is empty. A
					// response without "activation_details" is treated the same way.
					if(str_response==null)
					{
						
					}
					else if (str_response.contains("activation_details"))
					{
						try
						{
							jObj = new JSONObject(str_response);

							JSONObject object = jObj.getJSONObject("activation_details");
							if (object.getBoolean("Status"))
							{
								// Only when ExpiryDateTime is present are the expiry date and
								// class rows updated; a true Status without it still reports the
								// server Message.
								if(object.has("ExpiryDateTime")){
								Constants.expiryDate = parseDate(object.getString("ExpiryDateTime"));
								
								LicenseDbManager dbManager = new LicenseDbManager(getActivity());
								dbManager.openDatabase();
								
								LogEm.e("EM",":::::::Expired date::::::::"+Constants.expiryDate);
								
								dbManager.updateLicDetailsRenew(Constants.expiryDate,"");
								JSONArray boardArray = jObj.getJSONArray("board_details");
								try
								{
									// Each board entry's class_id is recorded against
									// Constants.licenseId. An entry that fails stops the loop, but
									// earlier updates stay applied and the message is still read.
									for (int i = 0; i < boardArray.length(); i++)
									{
										JSONObject object1 = boardArray.getJSONObject(i);
										LicenseDbManager licenseDbManager = new LicenseDbManager(getActivity());
										licenseDbManager.openDatabase();
										
										licenseDbManager.updateClassUpdate(Constants.licenseId,object1.getInt("class_id"));
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								}
								
								messageTxt = object.getString("Message");
							}
							else
							{
								messageTxt = object.getString("Message");
							}
						}
						catch (Exception e)
						{
						}
					}
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
			}
				@Override
				protected void onPostExecute(Void result)
				{
					try
					{
						if (pDialog != null)
						{
							if (pDialog.isShowing())
							{
								pDialog.dismiss();
							}
						}
						// Runs after the progress dialog is dismissed and shows messageTxt, which
						// is "" when no usable response arrived. Exceptions here, for example when
						// the fragment is detached, are caught and ignored.
						Toast.makeText(getActivity(),messageTxt, Toast.LENGTH_LONG).show();
					}
					catch (Exception e)
					{
					}
					super.onPostExecute(result);
					}
	}
	
	
	
}
