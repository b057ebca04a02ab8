/*
 * Runs the app's license lifecycle: activating, renewing, deactivating and checking a license for
 * this tablet against the activation server. getProjectId reads checklist.xml from the storage
 * root, which sets the project name, then decrypts Configuration.xml to get the project id.
 * tabletActivation builds the request body from the board and class list, the login fields and the
 * device details. The server reply is parsed into static Constants fields and shared preferences,
 * then saved as a license row. Most state is shared through static Constants fields, so
 * getProjectId and manageActivationMethod must run before anything reads projectName, sd_card_id
 * or manageActivationFromDb.
 */
package com.com.em.licensingservice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;
import com.com.em.bean.ClassModel;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.MasterBoardBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DemoPlayerActivity;
import com.com.em.emannotate.LicenseActivationActivity;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.PreferenceServices;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.TemplateParser;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The constructor casts its Context to LicenseActivationListener. Every success path (activation
 * dialog OK, credentials dialog OK, successful login) ends in onLicenseActivated on that listener.
 */
public class LicenseActivationService {
	private PreferenceServices ps;
	/**
	 * Text shown in the result dialog after activation. doInBackground presets it to a retry
	 * message, and the server's "Message" (inside activation_details) or top-level "message"
	 * replaces it.
	 */
	private String Act_Status;
	private Context context;
	private CheckListBean checkListBean;
	private CheckRootBean checkRootBean;
	private LicenseDbManager licenseManager;
	private ProgressDialog pDialog;
	private ProgressDialog pDialoglogin;
	private String responseData;
	private String restMethodName;
	private String _ResponseString = "";
	private String dval = "";
	private String dval1 = "";
	/**
	 * These static JSON fields are shared by all instances. tabletActivation reassigns jsonObj on
	 * every call, and parseAndSaveJson declares a local of the same name, so it does not touch
	 * this field.
	 */
	static JSONObject jObj;
	static String json = "";
	private LicenseActivationListener licActivationListener;
	static JSONObject jsonObj;
	String str_app_version = "NOT FOUND";
	/**
	 * Copied from registration_details.ask_for_password. When it is 1, the OK button of the
	 * activation dialog opens the password prompt instead of the credentials dialog.
	 */
	public int ask_for_passwor=0;
	/**
	 * userNames is the display name passed to ActivateLicenseOnline. userid is the server's
	 * username, which login and the dialogs reuse. showCustomDialog overwrites userid with
	 * whatever it displays.
	 */
	public String userNames="";
	public String userid="";
	/**
	 * Static, so every instance shares it. The password prompt and showCustomDialog set it, and
	 * both asyncLogin and each login_details block in tabletActivation send it.
	 */
	private static String password="",emailchk="";
	public String usersid="";
	public String boardId="";
	public String classId="";
	/**
	 * Grows by ",<class id>" for every class each time tabletActivation runs. Nothing in this
	 * class resets it.
	 */
	private String activatedClasses="";
	/**
	 * Negative only cancels the dialog. Positive also cancels it, then notifies the listener that
	 * activation is done.
	 */
	DialogInterface.OnClickListener activationDiaListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				dialog.cancel();
			} else if (which == DialogInterface.BUTTON_POSITIVE) {
				dialog.cancel();
				licActivationListener.onLicenseActivated();
			}
		}
	};
	
	
	public LicenseActivationService(Context _context) {
		// The cast on the next line throws ClassCastException unless the Context also implements
		// LicenseActivationListener.
		this.context = _context;
		this.licActivationListener = (LicenseActivationListener) _context;
		ps = new PreferenceServices(context);
	}

	
	//check if license is activated or not
	// 0 not activated, 1 active, 2 in buffer days, 3 expired, 4 date tampered
	public byte checkActivationStatus() {
		// Refreshes the project id, the storage id and the manage-activation value before reading
		// the cached state. Any exception there is only printed, and the check goes on with the
		// old values. For example, with expiry 1000, buffer expiry 2000 and a current time of 1500
		// (all milliseconds, no tampering), the buffer branch returns 2.
		byte status = 0;
		Boolean cachedResponse = false;
		try {
			Constants.projectId = getProjectId();
			Constants.sd_card_id = Util.getSdCardId();
			// When no storage id can be read, a fixed fallback id is used, so the license lookups
			// below still have a key.
			if (Constants.sd_card_id == null) {
				Constants.sd_card_id = "25489889";
			}
			manageActivationMethod();
		} catch (Exception ec) {
			ec.printStackTrace();
		}
		
		cachedResponse = ps.getLicenseActivationStatus(Constants.sd_card_id,Constants.projectName);
		Log.e("Em","::::::::::From Db::::::"+Constants.manageActivationFromDb);
		Log.e("Em","::::::::::From tab Db::::::"+Constants.manageActivationFromTabDb);
		
		// If the manage-activation value read from the database differs from the tablet-side
		// value, the cached activation is ignored and the result stays 0.
		if(!Constants.manageActivationFromDb.equals(Constants.manageActivationFromTabDb))
			cachedResponse = false;
		if (cachedResponse) {

			long currentTimeGmt = Util.getGmtTimeZoneMillis(System.currentTimeMillis());
			
			// Both dates are millisecond strings that parseDate took from the server reply. A null
			// or non-numeric value throws NumberFormatException here, outside the try block.
			long expiryDate = Long.parseLong(Constants.expiryDate);
			long bufferExpiryDate = Long.parseLong(Constants.bufferExpiryDate);
			
			// The tamper check runs first. A result of 4 replaces any date comparison.
			int tamperDetected = checktamperedDate(currentTimeGmt);

			if(tamperDetected != 1){
				status = 4;
			}else{
				// The buffer period counts only when it ends after the expiry date. With expiry
				// 1000 and buffer 2000: a time of 999 gives 1, 1000 to 1999 gives 2, and 2000 or
				// later gives 3.
				if (bufferExpiryDate > expiryDate) {

					if(currentTimeGmt < expiryDate){
						status = 1;
						
					} else if(currentTimeGmt >=expiryDate){
						if(currentTimeGmt<bufferExpiryDate){
							status = 2;
						}
						else if(currentTimeGmt >=bufferExpiryDate){
							status = 3;
						}
					}

				} else{
					// When the buffer date is not later than expiry, it is ignored. With both at
					// 1000, a time of 1000 already gives 3.
					if(currentTimeGmt >=expiryDate){
						status = 3;

					} else{
						status = 1;
					}
				}
			}

		}
		

		Log.e("EM", "Status:::" + status);

		return status;
	}
	
	// 0 when the device date looks tampered, 1 otherwise
	private int checktamperedDate(long currentDateGmt) {
		// Returns 0 when the current time is before the last launch time, meaning the clock went
		// back, or is not strictly after the license start. With last launch 500 and start 400: a
		// time of 450 gives 0, 600 gives 1, and a start equal to the current time gives 0.
		// Long.valueOf throws on a null or non-numeric value.
		LogEm.e("EM","Last Launch Time:::::"+Constants.lastlaunch);
		if(currentDateGmt < Long.valueOf(Constants.lastlaunch)){
			return 0;
		}else if(currentDateGmt > Long.valueOf(Constants.licensestartdate)){
			return 1;
		}
		return 0;
	}


	//get user data from db
	public HashMap<String, String> getLicenseData() {
		// The row is looked up by the current Constants.sd_card_id and projectName, so the result
		// depends on checkActivationStatus or getProjectId having set them first.
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		HashMap<String, String> licenseHash = licenseManager.getLicenseInfo(Constants.sd_card_id,Constants.projectName);
		licenseManager.closeDatabaseHelper();
		return licenseHash;
	}

	//get renewal details
	public ArrayList<GetRenewDetails> getRenewalDetails() {
		// Opens a fresh database manager, reads every renewal row and logs its fields, then closes
		// the manager before returning the list.
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		ArrayList<GetRenewDetails> getRenewalDetails = licenseManager.getrenewalDetails();
		for (GetRenewDetails renewBean : getRenewalDetails) {
			LogEm.e("EM", "1 : Date : " + renewBean.getStr_RenewalDate());
			LogEm.e("EM", "2 : Id : " + renewBean.getStr_RenewalId());
			LogEm.e("EM", "3 : Date : " + renewBean.getStr_RenewalKey());
			LogEm.e("EM", "4 : Date : " + renewBean.getStr_RenewalValidity());
		}
		licenseManager.closeDatabaseHelper();
		return getRenewalDetails;
	}
	
	
//perform activation online
public void ActivateLicenseOnline(Context myContext, String strLicenseid, String strClientKey, boolean isRenew,String projectId,String usernames) {
		
		// The name is kept in a field because tabletActivation puts it into login_details when the
		// background task builds the request.
		userNames=usernames;
		LogEm.e("EM", "Activate License Online");
		LogEm.e("EM", "Activate License Online");
		// The flag decides which activity type the context is cast to, so the context must be that
		// activity. The client key is passed as params[0] of the task.
		if(Constants.START_NEW_ACTIVATION_SCREEN){
			new ActivateLicenseAsyncTask((LicenseActivationActivity) myContext, strLicenseid, strClientKey, isRenew,projectId).execute(strClientKey);
		}else{
			new ActivateLicenseAsyncTask((DemoPlayerActivity) myContext, strLicenseid, strClientKey, isRenew,projectId).execute(strClientKey);
		}
	}

//encode md5
private static final String md5(final String s) {
	// Returns lowercase hex with two characters per byte. A byte 0x0A gives "a", which is padded
	// to "0a", so the result is always 32 characters. If the MD5 algorithm is unavailable, it
	// returns "". The input is encoded with the platform default charset.
	final String MD5 = "MD5";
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
		return hexString.toString();

	} catch (NoSuchAlgorithmException e) {
		e.printStackTrace();
	}
	return "";
}
	
public String renewLicense(String strLicenseid, String strClientKey) {
	// Runs the network call synchronously, so callers must be off the main thread. The request
	// uses mode "renewal" and passes Constants.licenseId as the previous license id. It returns
	// whatever the connector's postData returns.
	String projId = getProjectId();
	String url = Constants.LICENSE_ACTIVATION_BASE_URL;
	LogEm.e("EM","Activated..asyncActivate DO IN BG........"+url);
	JSONObject post_json_object = tabletActivation(strLicenseid, strClientKey,projId, "renewal",Constants.licenseId);

	HttpConnectorSendJsonDataLatest shc = new HttpConnectorSendJsonDataLatest(url);
	String webServiceCallResult = shc.postData(post_json_object, context);

	return webServiceCallResult;
}
public static String getCurrentTimeStamp() {
	try {

		// Formats the current time, parses it back so fractional seconds are dropped, then adds 20
		// calendar days. Day 5 becomes day 25, and later days roll into the next month. Returns
		// null if formatting or parsing throws.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		String currentTimeStamp = dateFormat.format(new Date()); // Find todays
																	// date

		Date newDate = dateFormat.parse(currentTimeStamp);

		Calendar c = Calendar.getInstance();
		c.setTime(newDate);
		c.add(Calendar.DATE, 20);

		String twoDaysLater = dateFormat.format(c.getTime());

		return twoDaysLater;

	} catch (Exception e) {
		e.printStackTrace();
	}

	return null;

}
	public void setServiceType(String serviceType) {
		// Stores the service name in restMethodName. DeactivateLicenseTask sets
		// "DeactivateLicense" on the instance it creates.
		this.restMethodName = serviceType;

	}
	
	// display license activation message
	public void ShowActivationDialog(final Context context, String title,String message, int dialog_type,final boolean activated) {

		// Only type 1 builds a dialog. Type 2 only logs, and any other value does nothing. The OK
		// handler does its work only when activated is true; otherwise the button just closes the
		// dialog.
		switch (dialog_type) {
		case 1:
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(message);
			LayoutInflater localInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
			View view = localInflater.inflate(R.layout.alertdialogactivationnew, null);
			
			builder.setView(view);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					try {
						if (activated) {
							 
							dialog.dismiss();
							// Prefills the password prompt with Constants.email when it is a
							// well-formed address. Otherwise it uses the server username in
							// userid.
							if(ask_for_passwor==1)
							{
								  if (Constants.email != null && Constants.email.length() > 0&& Patterns.EMAIL_ADDRESS.matcher(Constants.email).matches()) {
										 showCustomDialogAskForPassword("Mivinex:", Constants.sign_In,Constants.email);
								 }
								  else
								  {
										 showCustomDialogAskForPassword("Mivinex:", Constants.sign_In,userid);
								  }
							   
							}
							else{
								
								LicenseDbManager licenseManager = new LicenseDbManager(LicenseActivationService.this.context);

								// open the database.
								licenseManager.openDatabase();

								licenseManager.updateUserId(usersid);
								// close the database.
								licenseManager.closeDatabaseHelper();
								if(userid.contains("@"))
								{
									String user_name_email="";
									String usernamesdsds[]=userid.split("@");
									user_name_email=usernamesdsds[0];
									showCustomDialog ("Mivinex:", Constants.success_register, userid,user_name_email);
									Constants.userid=usersid;
								}
								else
								{
									showCustomDialog ("Mivinex:", Constants.success_register, userid,userid);
									Constants.userid=usersid;
								}
								
							}
							
						}

					
					} catch (Exception econf) {

					}

				}
			});
			final AlertDialog alert = builder.create();
			alert.show();
			// getButton is called only after show(), because an AlertDialog creates its buttons
			// when it is shown.
			alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.sch_black_color));
			break;

		case 2:
			
			LogEm.e("EM","---+ + + + +-->"+dialog_type);
			break;
		}
	}

	
	//save activation data to database
	public void saveActivationStatus() {
		// Builds the license row from the static Constants filled by parseAndSaveJson.
		// lastlaunchtime starts at 0, and email falls back to "". The rest of the method opens
		// fresh database managers to insert the row and then read the data back.
		ContentValues cv = new ContentValues();
		cv.put("sd_card_id", Constants.sd_card_id);
		cv.put("project_name", Constants.projectName);
		cv.put("lic_status", Constants.status);
		cv.put("license_id", Constants.licenseId);
		cv.put("lic_start_date", Constants.startDate);
		cv.put("lic_expiry_date", Constants.expiryDate);
		cv.put("tablet_id", Constants.TAB_MAC_ID);
		cv.put("lastlaunchtime", 0);
		if(Constants.email != null ) {
			cv.put("email", Constants.email) ;
		} else {
			cv.put("email", "") ;
		}
		cv.put("buffer_expiry_date",Constants.bufferExpiryDate);
		// The "additional" column holds the database manage-activation value only when it differs
		// from the tablet-side value. Otherwise it holds "0".
		if(!Constants.manageActivationFromDb.equals(Constants.manageActivationFromTabDb))
			cv.put("additional",Constants.manageActivationFromDb);
		else
			cv.put("additional","0");
		LogEm.e("EM","::::Act Val:::card id"+Constants.sd_card_id+"::::::projectName"+Constants.projectName+":::::status"+Constants.status+":::::start date"+Constants.startDate+"::::::::end date"+Constants.expiryDate);		
		cv.put("license_key", Constants.licenseKey);
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.insertIntoLicenseInfo(cv);
		LogEm.e("EM","<---------------->");
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getAllLicenseData();
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getLicenseInfo(Constants.sd_card_id,Constants.projectName);
		licenseManager.closeDatabaseHelper();
	}
	
	
	/**
	 * Same row and database steps as saveActivationStatus, except that it does not write the
	 * "additional" column.
	 */
	public void saveActivationStatusManageActivation() {
		ContentValues cv = new ContentValues();
		cv.put("sd_card_id", Constants.sd_card_id);
		cv.put("project_name", Constants.projectName);
		cv.put("lic_status", Constants.status);
		cv.put("license_id", Constants.licenseId);
		cv.put("lic_start_date", Constants.startDate);
		cv.put("lic_expiry_date", Constants.expiryDate);
		cv.put("tablet_id", Constants.TAB_MAC_ID);
		cv.put("lastlaunchtime", 0);
		if(Constants.email != null ) {
			cv.put("email", Constants.email) ;
		} else {
			cv.put("email", "") ;
		}
		cv.put("buffer_expiry_date",Constants.bufferExpiryDate);
		cv.put("license_key", Constants.licenseKey);
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.insertIntoLicenseInfo(cv);
		LogEm.e("EM","<---------------->");
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getAllLicenseData();
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getLicenseInfo(Constants.sd_card_id,Constants.projectName);
		licenseManager.closeDatabaseHelper();
	}
	
	//update launch time
	public boolean updateLaunchTime(long lastLaunchTime){
		// Any database exception is printed and swallowed, so the method returns true even when
		// the update failed.
		try {
			licenseManager = new LicenseDbManager(context);
			licenseManager.openDatabase();

			licenseManager.updateLaunchTime(lastLaunchTime);
			licenseManager.closeDatabaseHelper();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	public boolean updateActivationStatus(String status){
		boolean successFull = false;
		return successFull;
	}
	
	
	
	// parse json and save it into database
	public boolean parseAndSaveJson(String jsonString, int calledFor,String user_name) {
		// Expects an activation_details object holding a Status boolean. When Status is true,
		// registration_details must hold ask_for_password, username and userid. Returns that
		// Status value. Any exception is logged, and the method returns whatever activationStatus
		// held at that point.
		boolean activationStatus = false;

		try {
			LogEm.e("EM", "Message::::" + jsonString);
			JSONObject jsonObj = new JSONObject(jsonString);
			JSONObject json1 = jsonObj.getJSONObject("activation_details");

			if (json1.has("Message"))
				Act_Status = json1.getString("Message");

			if (json1.has("Status")) {
				// Constants.status keeps the string form, while getBoolean accepts either a JSON
				// boolean or the strings "true" and "false". Any other value throws, so the method
				// returns false.
				Constants.status = json1.getString("Status");
				activationStatus = json1.getBoolean("Status");
			}
			if (activationStatus) {
				// Each date is kept as the millisecond text that parseDate cuts out of the
				// server's date string. Absent keys leave the earlier Constants values in place.
				if (json1.has("ExpiryDateTime"))
					Constants.expiryDate = parseDate(json1.getString("ExpiryDateTime"));
				if (json1.has("BufferExpiryDate"))
					Constants.bufferExpiryDate = parseDate(json1.getString("BufferExpiryDate"));
				if (json1.has("DeleteOnExpiryDate"))
					Constants.deleteOnExpiryDate = parseDate(json1.getString("DeleteOnExpiryDate"));
				if (json1.has("FirstActivatedDate"))
					Constants.startDate = parseDate(json1.getString("FirstActivatedDate"));
				if (json1.has("IsLicenseinBufferDays"))
					Constants.isLicenseinBufferDays = json1.getString("IsLicenseinBufferDays");
				if (json1.has("IsSDCardLock"))
					Constants.isSDCardLock = json1.getString("IsSDCardLock");
				if (json1.has("LicenseAvailableDaysCount"))
					Constants.licenseAvailableDaysCount = json1.getString("LicenseAvailableDaysCount");

				// activationStatus is already true at this point. If registration_details is
				// missing, the method still returns true but skips every preference write below.
				JSONObject json2 = jsonObj.getJSONObject("registration_details");

				ask_for_passwor =json2.getInt("ask_for_password");
				userid=jsonObj.getJSONObject("registration_details").getString("username");
				usersid=json2.getString("userid");

				LogEm.e("EM", "as for password:"+ask_for_passwor+" and login userid"+userid);

			}

			SharedPreferences.Editor editor = SharedPrefrences
					.setPreferences(context);
			// board_details is optional. Only its first entry is read, and a missing board_id or
			// class_id becomes "".
			JSONArray linkjson1 = jsonObj.optJSONArray("board_details");
			if (linkjson1 != null && linkjson1.length() > 0) {
				boardId = linkjson1.optJSONObject(0).optString("board_id");
				classId = linkjson1.optJSONObject(0).optString("class_id");
				editor.putString(PPUConstants.USER_BOARD_ID, boardId);
				editor.putString(PPUConstants.USER_CLASS_ID, classId);
			}

			// USERID and USERNAME are written even when activation failed, using whatever usersid
			// and userNames currently hold.
			editor.putString(PPUConstants.USERID, usersid);
			editor.putString(PPUConstants.USERNAME, userNames);
			// getJSONObject throws when registration_details is absent. In that case the editor is
			// never committed and none of the values staged above are saved.
			PPUConstants.USERID_C=jsonObj.getJSONObject("registration_details").getString("username");
			editor.commit();

		} catch (Exception ex) {
			LogEm.e("EM","EX::"+ex);
		}
		return activationStatus;
	}

	// calculate difference between two dates
	private long calculateDaysDifference(long millSeconds1, long millSeconds2) {
		// Integer division truncates toward zero. A difference of 129600000 ms (1.5 days) gives 1,
		// and -129600000 gives -1.
		long days = (millSeconds1 - millSeconds2) / 86400000;
		return days;
	}

	// convert date in string
	private String parseDate(String dateString) {
		// Takes the text between "(" and the first "+". For example, "/Date(12345+0000)/" gives
		// "12345". Without "(" the text starts at index 0; without "+" the end index is -1 and
		// substring throws.
		int indexOpenBraces = dateString.indexOf("(");
		int indexPlus = dateString.indexOf("+");
		String dateInMilleSecondsformat = dateString.substring(indexOpenBraces + 1, indexPlus);
		return dateInMilleSecondsformat;
	}

	// show progress dialog
	private void showProgressDialog() {
		// Each call replaces pDialog with a new non-cancelable dialog. dismissProgDialog closes
		// only the dialog currently held in that field.
		pDialog = new ProgressDialog(context);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	// dismiss progress dialog
	private void dismissProgDialog() {
		// The null and isShowing checks make this call a no-op when no dialog exists or it is
		// already closed.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * onPreExecute shows a blocking dialog. doInBackground builds and posts the activation request
	 * and saves the reply. onPostExecute shows the outcome through ShowActivationDialog with
	 * Act_Status.
	 */
	private class ActivateLicenseAsyncTask extends AsyncTask<String, Void, Boolean> {

		private Boolean AlertStatus = false;

		private Context context;

		private ProgressDialog dialog;

		/**
		 * Set per task by the constructors. doInBackground replaces projectId with a fresh read.
		 * The two five-argument constructors leave userName null.
		 */
		private String licenseId=null, activationKey=null, projectId=null;
		private String userName=null;
		private boolean isRenewal=false;
		
		public ActivateLicenseAsyncTask(DemoPlayerActivity context, String _licenseId, String _activationKey, boolean _isRenewal,String _projectId) {
			this.context = context;
			dialog = new ProgressDialog(context);
			this.licenseId = _licenseId;
			this.activationKey = _activationKey;
			this.isRenewal = _isRenewal;
			this.projectId = _projectId;
		}
		public ActivateLicenseAsyncTask(LicenseActivationActivity context, String _licenseId, String _activationKey, boolean _isRenewal,String _projectId) {
			this.context = context;
			dialog = new ProgressDialog(context);
			this.licenseId = _licenseId;
			this.activationKey = _activationKey;
			this.isRenewal = _isRenewal;
			this.projectId = _projectId;
		}
		public ActivateLicenseAsyncTask(LicenseActivationActivity context, String _licenseId, String _activationKey, boolean _isRenewal,String _projectId,String username) {
			this.context = context;
			dialog = new ProgressDialog(context);
			this.licenseId = _licenseId;
			this.activationKey = _activationKey;
			this.isRenewal = _isRenewal;
			this.projectId = _projectId;
			this.userName = username;
		}
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground. The dialog cannot be dismissed by the
			// user, so only onPostExecute closes it.
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			// Overwrites the project id given to the constructor with a new read of the config
			// file, which also refreshes the project name from checklist.xml.
			projectId=getProjectId();
			
			Boolean activationComplete = false;
			// Stays as the dialog text unless the server supplies a message, so network or parse
			// failures show this retry text.
			Act_Status = "Unable to communicate with server. Please retry later!";
			
			try{

				// Spaces are replaced with "%20" before the values go into the JSON body.
				licenseId = licenseId.replaceAll(" ", "%20");
				activationKey =  activationKey.replaceAll(" ", "%20");

				String licenseKey = params[0];

				String url = Constants.LICENSE_ACTIVATION_BASE_URL;
				
				// An activation request sends an empty previous license id.
				JSONObject post_json_object = tabletActivation(licenseId, activationKey, projectId, "activation", "");

				LogEm.e("EM","Activated..asyncActivate DO IN BG........"+url);
				if(post_json_object !=null) {
					Log.e("tablet_request", "tablet_request:::"+post_json_object.optString("access_mode"));
					String webServiceCallResult;
					if(	Build.VERSION.SDK_INT <= 20
							&& Build.MANUFACTURER.toLowerCase().contains("samsung")) {
						HttpConnectorSendJsonDataLatest shc = new HttpConnectorSendJsonDataLatest(url);
						webServiceCallResult = shc.postData(post_json_object, context);
					}else {
						HttpConnectorSendJsonDataLatest shc = new HttpConnectorSendJsonDataLatest(url);
						webServiceCallResult = shc.postData(post_json_object, context);
					}
					// A null reply leaves activationComplete false. The license is saved only when
					// activation_details has Status true and parseAndSaveJson, which parses the
					// full reply again, also returns true.
					if (webServiceCallResult != null) {
						LogEm.e("MasteryModel data", webServiceCallResult);
						try {
							JSONObject jsonResponse = new JSONObject(webServiceCallResult);
							if(jsonResponse.has("activation_details"))
							{
								JSONObject json = jsonResponse.getJSONObject("activation_details");

								if (json.has("Message"))
									Act_Status = json.getString("Message");

								if (json.has("Status") && json.getBoolean("Status")) {
									activationComplete = parseAndSaveJson(webServiceCallResult, 2,userName);
									if (activationComplete) {
										saveActivationStatus();
									}
								}
							}
							else
							{
								// A reply without activation_details is expected to carry a
								// top-level lowercase "message". If that key is missing too, the
								// exception is caught and the retry text stays.
								Act_Status =jsonResponse.getString("message");
							}

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				} else {
					Toast.makeText(context, Constants.test_server_error, Toast.LENGTH_LONG).show();
				}
			}catch(Exception e){
			}
			return activationComplete;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			LogEm.e("EM","Activated.........."+result);
			// The dialog is dismissed both before showing the result and again in finally, so it
			// closes even when ShowActivationDialog throws.
			try {
				if (dialog.isShowing())
					dialog.dismiss();

				ShowActivationDialog(context, Constants.license_active, Act_Status,1, result);

			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (dialog.isShowing())
					dialog.dismiss();
			}
				
			Util.print("Act_Status... " + Act_Status);

		}

		@Override
		protected void onProgressUpdate(Void... values) {

			if (AlertStatus) {
				AlertStatus = false;

			}

		}
	}
	// read the project id from the config file on the sd card
	private String getProjectId() {

		// Side effects, in order: it sets sdCard_Path_App_Res and reads checklist.xml, which sets
		// Constants.projectName_fromxml. That name then picks the folder holding
		// Configuration.xml, so the checklist must be read first.
		String mountedPath = Util.getStorageDirectories();
		File file_extamarks = null;

		file_extamarks = new File(mountedPath + "/" + Constants.SDCARD_ROOT_FOLDER_NAME);

		LogEm.e("TAG", "file_extamarks::" + file_extamarks.getAbsolutePath());
		
		if (file_extamarks.exists()) {
			Constants.sdCard_Path_App_Res = file_extamarks.getAbsolutePath() + "/";

			File file_AdditionalFiles = new File(file_extamarks + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/xml");
			if (file_AdditionalFiles.exists()) {

				File checkList = new File(file_AdditionalFiles + "/checklist.xml");
				if (checkList.exists()) {
					readAndroidViersions(checkList.toString());
				}
			}

		}

			//decrypt and read the config file
			String configStr = EmCryptoService.decryptStringFromFilePath(mountedPath
					+ "/"
					+ Constants.SDCARD_ROOT_FOLDER_NAME
					+ "/"
					+ Constants.projectName_fromxml
					+ "/Configuration.xml").toString();
			LogEm.e("EM", "Congfig File:::::" + configStr);
			LogEm.e("EM", "Sd card path::" + mountedPath);
			String projId = null;

			try {
				// 11 is the length of "<ProjectID>", so for "<ProjectID>42</ProjectID>" the result
				// is "42". If either tag is missing, substring throws and the method returns null.
				projId = configStr.substring(
						configStr.indexOf("<ProjectID>") + 11,
						configStr.indexOf("</ProjectID>"));
			} catch (Exception e) {
			}

			// The project id is also stored globally, so a failed read leaves Constants.projectId
			// null.
			Constants.projectId = projId;
			LogEm.e("EM","ProjId>>>>>"+projId);
		return projId;
	}
	
	//deactivate license 
	public String deActivateLicense()
	{
		// Sends a "deactivation" request with the stored license id and key. Any reply whose text
		// contains "Status" counts as success, whatever that status holds. Every other outcome
		// returns the retry message.
		String result="Unable to communicate with server. Please retry later!";
		
		String projId = getProjectId();
		try{
			
			String url = Constants.LICENSE_ACTIVATION_BASE_URL;
			
			LogEm.e("EM","Activated..asyncActivate DO IN BG........"+url);
			JSONObject post_json_object = tabletActivation(Constants.licenseId, Constants.licenseKey, projId, "deactivation", "");
			
			LogEm.e("EM","Deactivation MasteryModel::Mira::"+(post_json_object != null ? post_json_object.optString("access_mode") : null));
			HttpConnectorSendJsonDataLatest shc = new HttpConnectorSendJsonDataLatest(url);
			 String webServiceCallResult = shc.postData(post_json_object, context);
			 LogEm.e("EM","Deactivation MasteryModel::::"+webServiceCallResult);
			if(webServiceCallResult !=null){
				if (webServiceCallResult.contains("Status")) {
					result="DEACTIVATED";
				}
				else{
					result="Unable to communicate with server. Please retry later!";
				}
				

			}
			else{
				result="Unable to communicate with server. Please retry later!";
			}
		}catch (Exception e) {
			result="Unable to communicate with server. Please retry later!";
		}
		return result;
	}
	
	private String usingDateFormatter(long dateMilliSeconds){
		// Formats a millisecond time as dd/MM/yyyy in the device's default time zone. For example,
		// 0 ms gives 01/01/1970 in UTC.
		Date date = new Date(dateMilliSeconds);
		String picker = null ;
		GregorianCalendar cal = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		sdf.setCalendar(cal);
		cal.setTime(date);
		picker = sdf.format(date) ;
		return picker ;
	}
	
	public void showCustomDialogAskForPassword(String Success,	String msg, String usernamw) 
	{
		
		// Passing "wrong" as the first argument shows the wrong-password error. The username field
		// is filled from the third argument.
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(	this.context);

		
		LayoutInflater inflater = LayoutInflater.from(this.context);
		
		final View LayoutView = inflater.inflate(R.layout.askpassnew, null);

		alertDialog.setView(LayoutView);

		final EditText edtUname = (EditText) LayoutView.findViewById(R.id.userId);
		final EditText edtUserPassword = (EditText) LayoutView.findViewById(R.id.userPass);
		final TextView txt_dialog_error = (TextView) LayoutView.findViewById(R.id.dialogLoginStatus);

		if ("wrong".equals(Success)) 
		{
			txt_dialog_error.setVisibility(View.VISIBLE);
			txt_dialog_error.setText(Constants.wrng_pwd);
		} else {
			txt_dialog_error.setVisibility(View.GONE);
		}
		// enable disable username
		edtUname.setClickable(false);
		edtUname.setText(usernamw);

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton	(Constants.txt_msg_ok,	new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{

						dialog.dismiss();

						password = edtUserPassword.getText().toString();
						try {

							// A non-empty password starts asyncLogin. An empty one reopens this
							// dialog with the error, filled from userid.
							if (password.length() > 0) 
							{
								new asyncLogin(context).execute("");
							} 
							else 
							{
								showCustomDialogAskForPassword("wrong", Constants.sign_In, userid);
							}

						} catch (NumberFormatException nfe) {

						} catch (Exception e) {

						}
					}
				});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton(Constants.txt_msg_exit,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) 
					{
						try 
						{
							if (dialog != null) 
							{
								if (((Dialog) dialog).isShowing()) {
									dialog.dismiss();
								}
							}
							// Choosing Exit starts a server deactivation, which on success wipes
							// the license, user and progress data.
							new DeactivateLicenseTask().execute();
						} catch (Exception e) 
						{

						}

					}
				});

		// Showing Alert Message
		final AlertDialog b = alertDialog.create();
		b.show();
		b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.sch_black_color));
		b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.sch_black_color));
	}
	
	/**
	 * Posts the username and password to the registration endpoint. On status 1 it stores the user
	 * data and id, then notifies the listener. Any other status reopens the password prompt.
	 */
	protected class asyncLogin extends AsyncTask<String, Void, String> {
		private LicenseActivationService las;
		private String AlertMessage = "";
		private Boolean AlertStatus = false;
		private String res="";
		private boolean renewed = false;
		private ProgressDialog dialog;

		public asyncLogin(Context context) {
			dialog = new ProgressDialog(context);
		}

		@Override
		protected String doInBackground(String... args) {
			// res starts as "", so a failed post returns an empty string. onPostExecute then fails
			// to parse it, and the exception is only printed.
			try {
				String url = Constants.TABLET_REG_NEW;
				LogEm.e("EM", "Activated..asyncActivate DO IN BG........"+ url);
				JSONObject post_json_object_login;
				
					post_json_object_login = Util.userLogin(userid, password);
		

				HttpConnectorSendJsonDataLatest shc = new HttpConnectorSendJsonDataLatest(url);
				res = shc.postData(post_json_object_login, context);
			
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			if(dialog.isShowing())
				dialog.dismiss();
			if (result != null) {
				LogEm.e("EM", "Respone data for login::::" +	result);

				try {

					JSONObject jsonObj = new JSONObject(result);
					// A reply without "status" does nothing. A status other than 1 reopens the
					// prompt with the error.
					if (jsonObj.has("status")){
						if ((jsonObj.getInt("status") == 1))
						{
							
							JSONObject jsonItem = jsonObj.getJSONObject("content");


							usersid=jsonItem.getString("user_id");
							
							//school 
							JSONObject schoolInfoJSon = null; 
							// School and parent info are optional and stay null when absent before
							// being handed to parseUserData.
							if(jsonObj.has("school_info"))
							{
								schoolInfoJSon = jsonObj.optJSONObject("school_info");
							}
							//parent info
							JSONArray parentInfoJSon = null;
							if(jsonObj.has("parent_info"))
							{
								parentInfoJSon = jsonObj.getJSONArray("parent_info");
							}
							
							SavePrefrenceValues savePref = new SavePrefrenceValues();
							savePref.parseUserData(jsonItem, schoolInfoJSon, parentInfoJSon, context, "varifai");
							
							Constants.userid =usersid;

							// The server user id is written both to Constants.userid and to the
							// license row before the listener is notified.
							LicenseDbManager licenseManager = new LicenseDbManager(context);

							licenseManager.openDatabase();
							licenseManager.updateUserId(usersid);
							licenseManager.closeDatabaseHelper();

							Toast.makeText(context,	Constants.txt_login, Toast.LENGTH_LONG).show();

							licActivationListener.onLicenseActivated();

						}
						else
						{

							showCustomDialogAskForPassword("wrong", Constants.sign_In, userid);

						}

					
					}
					
				} catch (Exception ex) {
					ex.printStackTrace();

				}

			} 
		}
		
		@Override
		protected void onPreExecute() {
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

	}
	
	/**
	 * Deactivates on a separate service instance. Only when the result contains "DEACTIVATED" does
	 * it clear the license and class rows, the subject and teacher tables, this user's progress
	 * report and all preferences.
	 */
	private class DeactivateLicenseTask extends AsyncTask<String, String, String>{

			private LicenseActivationService las;
		
			public  DeactivateLicenseTask() {
				las = new LicenseActivationService(context);
				las.setServiceType("DeactivateLicense");
			}
		
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		
			@Override
			protected String doInBackground(String... params) {
				String res =las.deActivateLicense();
				try {
					if (res.contains("DEACTIVATED"))
					{
						try
						{
							// Each delete has its own try block, so a failure deleting license
							// rows does not stop the class rows from being deleted.
							LicenseDbManager licenseManager = new LicenseDbManager(context);
							licenseManager.openDatabase();
							licenseManager.deleteLicRecord();
							licenseManager.closeDatabaseHelper();
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						
						try
						{
							LicenseDbManager licenseManager = new LicenseDbManager(context);
							licenseManager.openDatabase();
							licenseManager.deleteLicRecordClass();
							licenseManager.closeDatabaseHelper();
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						

						// USERID is read from preferences before they are cleared below. Swapping
						// these steps would pass "" to the progress-report delete.
						SharedPreferences preferences = SharedPrefrences.getPreferences(context);
						  
						MyDataBaseManager_PPU myDBManager = new MyDataBaseManager_PPU(context);
						
						myDBManager.deleteSubjectTable(); 
						myDBManager.deleteOptionalSubjectTable();
						myDBManager.deleteTeacherData(); 
						//delete user data and study streak features
						myDBManager.deleteStudy_Progress_REport_by_user_id (preferences.getString(PPUConstants.USERID, ""));
						
						Log.i("Preferences Cleared 2","Preferences Cleared 2");
						preferences.edit().clear().apply();
						
						// Test-prep preference status is reset only when APPLICATION_CODE is
						// positive.
						if (PPUConstants.APPLICATION_CODE > 0)
						{
							//reset test prep data
							//reset the preference values
							TestPrepDatabaseManager testPreManager = new TestPrepDatabaseManager(context);
							testPreManager.openDatabase();
							testPreManager.ResetPreferenceStatus();
							testPreManager.openDatabase();
							//get all score
							testPreManager.getAllTestData();
							testPreManager.closeDatabaseHelper();
						}

						
					}
				
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				return res;
			}
		
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
	}


	public void showCustomDialog(String Success,String msg, String usernamw,String userPassword) {

		// Shows the username and password with Constants' label prefixes. It also copies them into
		// userid and the static password, so later login and activation requests send these
		// values.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				this.context);
		alertDialog.setTitle(Success);
		alertDialog.setMessage(msg);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View LayoutView = inflater.inflate(R.layout.syncmessagenew, null);

		alertDialog.setView(LayoutView);

		TextView txt_title = (TextView) LayoutView.findViewById(R.id.txt_title);
		TextView txt_title_type1 = (TextView) LayoutView
				.findViewById(R.id.txt_title1);
		TextView txt_title_type2 = (TextView) LayoutView
				.findViewById(R.id.txt_title2);
		txt_title_type1.setText(Constants.username +usernamw);
		txt_title_type2.setText(Constants.pwd +userPassword);

		userid = usernamw;
		
		password = userPassword;
		
		alertDialog.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which) 
					{
						try {
	
							dialog.dismiss();
							
							// Closes the dialog and reports activation to the listener. Any
							// exception from the listener is swallowed.
							licActivationListener.onLicenseActivated();

						
						} catch (NumberFormatException nfe) {

						} catch (Exception e) {

						}
					}
				});

		// Showing Alert Message
		final AlertDialog b = alertDialog.create();
		b.show();
		b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context
				.getResources().getColor(R.color.sch_black_color));
	}
	
	private ArrayList<ClassModel> initializeAvailableBoardClassDetails()
	{

		// Reads the storage id again here, because tabletActivation can reach this method through
		// paths other than checkActivationStatus.
		try {
			Constants.sd_card_id = Util.getSdCardId();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		String masterBoards_Str =null;
		String masterQueries_Str =null;

		ArrayList<MasterBoardBean> arrMasterBoardInfo=null;
		ArrayList<ClassModel> arrClassInfo=null;

		String levelTypeSql = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
		CommentsDataSource datasourceMaster = new CommentsDataSource(context,levelTypeSql,"rack_type");
		datasourceMaster.open();
		Log.e("Em","datasourceMaster "+datasourceMaster);
		String typeLevel = datasourceMaster.getAllLevels();
		// The level-type string from the rack_type table is saved to preferences before the board
		// query runs.
		PrefUtils.saveToPrefs(context.getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), typeLevel);
		datasourceMaster.close();

		masterQueries_Str = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
		datasourceMaster = new CommentsDataSource(
				context, masterQueries_Str,
				"resource_rack");
		datasourceMaster.open();

		try
		{
			arrMasterBoardInfo = datasourceMaster
					.getAllMasterBoardData(context);
			datasourceMaster.close();

			// The first board row fills the global board id, name and custom board id. An empty
			// list throws here, which is caught, and the method returns null.
			Constants.BOARD_ID =arrMasterBoardInfo.get(0).getmRank_id();

			Constants.BOARD_NAME = arrMasterBoardInfo.get(0).getmBoard_name();
			Constants.CUSTOM_BOARD_ID = arrMasterBoardInfo.get(0).getmCustom_BoardId();

			LogEm.e("Em", "Board name "+Constants.BOARD_NAME);

			MasterBoardBean  masterBoardBean = null;
			// Picks the first board whose name contains "ICSE", otherwise the first board. For
			// boards [A, ICSE-X], A resets the choice to A, then ICSE-X breaks the loop, so ICSE-X
			// is chosen.
			for (Iterator iterator = arrMasterBoardInfo.iterator(); iterator.hasNext();) {
				masterBoardBean = (MasterBoardBean) iterator.next();
				if(!masterBoardBean.getmBoard_name().contains("ICSE")) {
					masterBoardBean = arrMasterBoardInfo.get(0);
				} else {
					break;
				}
			}

			masterBoards_Str = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(masterBoardBean.getmRank_id(), masterBoardBean.getmClient_status(), masterBoardBean.getmStatus());
			
			datasourceMaster = new CommentsDataSource(
					context, masterBoards_Str,
					"resource_rack");
			  datasourceMaster.open();
			  arrClassInfo = datasourceMaster.getAllClassData();
			  datasourceMaster.close();
			
			for(int classInd = 0; classInd < arrClassInfo.size(); classInd++){
				Log.e("EM","------>Board ID----->"+arrClassInfo.get(classInd).getmBoard_id()+"------>Class ID------>"+arrClassInfo.get(classInd).getmRank_container_id()+"------>Class ID------>"+arrClassInfo.get(classInd).getmName());
				// Each class is relabelled with the chosen board's id and name, and its custom
				// board id is fetched by that board id.
				arrClassInfo.get(classInd).setmBoard_id(masterBoardBean.getmRank_id()); 
				arrClassInfo.get(classInd).setmBoard_Name(masterBoardBean.getmBoard_name());
				
		        //extract custom boards
	            String customBoardIdFetch = SqlQueriesSingletonEnum.INSTANCE.getQueries().getCustomBoardIdQuery(arrClassInfo.get(classInd).getmBoard_id());
	            CommentsDataSource customboarddatasourceMaster = new CommentsDataSource(context,customBoardIdFetch,"custom_board_rack");
	            customboarddatasourceMaster.open();
	            String custom_board = customboarddatasourceMaster.getCustomBoardId();
	            arrClassInfo.get(classInd).setCustomBoardId(custom_board);
	            customboarddatasourceMaster.close();
			}
			
			// In deployment mode 1, only classes whose rack id matches an activated class are
			// kept. If nothing matches, the unfiltered list stays, and a failed filter is silently
			// ignored.
			if(Constants.DEPLOYMENT_MODE == 1)
			{
				//apply the filter
				try {
				ArrayList<ClassModel> newarr = new ArrayList<ClassModel>();
				LicenseDbManager licenseClassManager = new LicenseDbManager(context);
				licenseClassManager.openDatabase();
				ArrayList<ClassModel> getAllActivatedClasses = licenseClassManager.getAllActivatedClass();
				licenseClassManager.closeDatabaseHelper();
				if(getAllActivatedClasses != null && getAllActivatedClasses.size() > 0)
				{
					for(int index = 0 ; index < getAllActivatedClasses.size() ; index ++)
					{
						for(int resindex = 0; resindex < arrClassInfo.size() ; resindex++)
						{
							if(getAllActivatedClasses.get(index).getmRack_id() ==arrClassInfo.get(resindex).getmRack_id() )
							{
								newarr.add(arrClassInfo.get(resindex));
							}
						}
					}
				}
				
				if(newarr.size() > 0)
				{	
					arrClassInfo.clear();
					arrClassInfo=newarr;
				}
				}catch (Exception e) {
				}
				
			}

		}catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return arrClassInfo;
	}
	private String getApplicationVersion()
	{
		// GET VERSIOn
		PackageManager manager = context.getPackageManager();
		
	
		try {
			// tabletActivation sends str_app_version as it stands, so the real version is sent
			// only after this method has run. A missing package sets "NOT FOUND".
			str_app_version = manager.getPackageInfo(context.getPackageName(), 0).versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			str_app_version = "NOT FOUND";
		}
        return str_app_version;
	}
	
	public String getCheckSunm(String sUnm,String mode,String apiKey,String secredKey)
	{
		String checkSunm= "";
		
		// Joins the four parts with ":" and hashes them with md5. For example, ("tablet",
		// "activation", key, salt) hashes "tablet:activation:key:salt".
		String finalString = sUnm+":"+mode+":"+apiKey+":"+secredKey;
		
		checkSunm =  md5(finalString);
		
		return checkSunm;
	}
	/**
	 * Rebuilds the global class list, then assembles action, access_mode, login_details,
	 * api_details, tablet_details, license_details and board_details. The result is assigned to
	 * the static jsonObj. Returns null if any JSON step throws.
	 */
	public JSONObject tabletActivation(String licenseID, String client_key, String pId,String mode, String previousLicenseId) {
		
		try {
			GlobalAppClass.getInstance().arrClassBean = initializeAvailableBoardClassDetails();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		JSONArray boardJson= new JSONArray();
		String className = "";
		try
		{
			if(GlobalAppClass.getInstance().arrClassBean!=null && GlobalAppClass.getInstance().arrClassBean.size()>0)
			{
				for(ClassModel cls : GlobalAppClass.getInstance().arrClassBean)
				{
					// className is overwritten on every pass, so class_id in login_details and
					// license_details holds the last class's id, or "" when there are no classes.
					className = String.valueOf(cls.getmRack_id());
					JSONObject cjson = new JSONObject();
					cjson.put("board_id", String.valueOf(cls.getmBoard_id()));
					cjson.put("class_id", className);
					cjson.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
					boardJson.put(cjson);
					activatedClasses = activatedClasses+","+className;
				}
			}
		}catch(Exception e)
		{
		}
		String sunm = getCheckSunm("tablet",mode, Constants.TABLET_REG_NEW_API,Constants.SALTKEY);
		
		LogEm.e("Check Sum",sunm);		
		try {

			jsonObj = new JSONObject();
			jsonObj.put("action", "tablet");
			jsonObj.put("access_mode", mode);
			JSONObject json_login = new JSONObject();
			
			
			
			json_login.put("name", userNames);
			// email_address falls back to the license id when Constants.email is absent or not a
			// well-formed address.
			if (Constants.email != null && Constants.email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(Constants.email).matches()) {
				json_login.put("email_address", Constants.email);
			} else {
				json_login.put("email_address", licenseID);
			}
			json_login.put("password", password);
			json_login.put("license_agreement", "1");
			json_login.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
			json_login.put("class_id", className);
			// The user id comes from preferences and is "" before any activation or login has
			// stored one.
			json_login.put("user_id", SharedPrefrences.getPreferences(
					context).getString(PPUConstants.USERID, ""));
			
			jsonObj.put("login_details", json_login);
			
			JSONObject api_login = new JSONObject();
			api_login.put("apikey", Constants.TABLET_REG_NEW_API);
			api_login.put("checksum", sunm);
			
			jsonObj.put("api_details", api_login);
			
			JSONObject tablet_det = new JSONObject();
			tablet_det.put("app_version", str_app_version);
			tablet_det.put("model_number", Build.MODEL);
			tablet_det.put("manufacturer", Build.MANUFACTURER);
			tablet_det.put("operating_system", "Android");
			tablet_det.put("operating_system_version", Build.VERSION.RELEASE);
			
			jsonObj.put("tablet_details", tablet_det);
			
			
			JSONObject json = new JSONObject();
			json.put("license_id", licenseID);
			json.put("prev_license_id", previousLicenseId);
			json.put("client_key", client_key);
			json.put("project_id", pId);
			json.put("project_name", Constants.projectName);
			if(Constants.email != null && Constants.email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(Constants.email).matches() ) {
				json.put("client_email", Constants.email);
			} else {
				json.put("client_email", "");
			}
			
			json.put("project_version_no", "");
			json.put("sdcard_id",Constants.sd_card_id);
			json.put("tablet_id", Constants.TAB_MAC_ID);
			json.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
			json.put("class_id", className);
			jsonObj.put("license_details", json);
			json.put("class_id", className);
			jsonObj.put("board_details",boardJson);
			
			LogEm.e("Json data", tablet_det.toString());
			
		} catch (Exception ex) {
			return null;
		}
		
		return jsonObj;
	}
	
	
	//read android viersions....
	// returns 0 on success, 3 when the checklist could not be read
		private int readAndroidViersions(String checkListXml) {
			XMLReader xr = null;
			FileInputStream checkListInput = null;
			try {
				SAXParserFactory sf = SAXParserFactory.newInstance();
				xr = sf.newSAXParser().getXMLReader();
				xr.setContentHandler(new TemplateParser());

				checkListInput = new FileInputStream(checkListXml);
				xr.parse(new InputSource(checkListInput));

				checkRootBean = CheckRootBean.getInstanceof();

				ArrayList<CheckListBean> arrChecklist = checkRootBean
						.getCheckListArrayList();

				for (int checkCount = 0; checkCount < arrChecklist.size(); checkCount++) {
					checkListBean = arrChecklist.get(checkCount);
					Util.print("checkListBean.getName()... "
							+ checkListBean.getName());
					Util.print("checkListBean.getFlag()... "
							+ checkListBean.getFlag());
					Util.print("checkListBean.getValues()... "
							+ checkListBean.getValues());

					if (checkListBean.getName().equalsIgnoreCase(
							"MinAndroidVersion")) {
						if (checkListBean.getFlag().equalsIgnoreCase("true")) {
							Util.print("Android version... " + Build.VERSION.RELEASE);
							Constants.MIN_ANDROID_VERSIONs = checkListBean.getValues()
									.trim();
						}
					} else if (checkListBean.getName().equalsIgnoreCase(
							"MaxAndroidVersion")) {
						if (checkListBean.getFlag().equalsIgnoreCase("true")) {
							Util.print("Android version... " + Build.VERSION.RELEASE);
							// A value such as "7.1" gives 7.1 both times. "7" parses first but has
							// no second piece, and "7.1.2" cannot be parsed at all. Either case
							// throws and ends in the catch with a result of 3.
							Constants.MIN_ANDROID_VERSION = Float
									.parseFloat(checkListBean.getValues().trim());

							String val = checkListBean.getValues().trim().replace(".",
									":");
							String[] pieces = val.split(":");
							Constants.MIN_ANDROID_VERSION = Float
									.parseFloat(pieces[0] + "." + pieces[1]);
						}
					} else if (checkListBean.getName().equalsIgnoreCase(
							"dbName")) {
						if (checkListBean.getFlag().equalsIgnoreCase("true")) {
							if (!checkListBean.getValues().trim()
									.equalsIgnoreCase("")) {
								Constants.DB_NAME = checkListBean.getValues()
										.trim();
							} else {
								// an empty value ends the scan
								break;
							}
						}
					} else if (checkListBean.getName().equalsIgnoreCase(
							"projectName")) {
						if (checkListBean.getFlag().equalsIgnoreCase("true")) {
							if (!checkListBean.getValues().trim()
									.equalsIgnoreCase("")) {
								// The project name is written to both fields, and getProjectId
								// uses projectName_fromxml to build the Configuration.xml path.
								Constants.projectName = checkListBean
										.getValues().trim();
								Constants.projectName_fromxml = checkListBean
										.getValues().trim();
							} else {
								// an empty value ends the scan
								break;
							}
						}
					}

				}

			} catch (Exception e) {
				// On any failure the version values are reset to 0. Entries applied before the
				// failure, such as DB_NAME or projectName, keep their new values.
				Constants.MIN_ANDROID_VERSION = 0;
				Constants.MIN_ANDROID_VERSIONs = "0";
				e.printStackTrace();
				return 3;
			} finally {
				try {
					// The stream is closed in finally, so the file is released whether parsing
					// succeeded or failed.
					if (checkListInput != null) {
						checkListInput.close();
					}
					checkListInput = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return 0;

		}

	private void manageActivationMethod()
	{
		try {
		//check manageActivation value from db and set it to flash memory
		CommentsDataSource datasourceMaster = new CommentsDataSource( context, "",
				"manage_tablet");
		datasourceMaster.open();
		String encManagdeActiDbValue = datasourceMaster.getManageActivationStatus();
		datasourceMaster.close();
		LogEm.e("EM", ":::::::::::Manage Activation Details Enc:::::::BEFORE:::value::::"+encManagdeActiDbValue);
		// Any stored value other than "0", "1" or "2", including null, is treated as "0" before
		// the checks below.
		if(!"0".equals(encManagdeActiDbValue) && !"1".equals(encManagdeActiDbValue) && !"2".equals(encManagdeActiDbValue)) {
			encManagdeActiDbValue = "0";
		}
		Constants.manageActivationFromDb = encManagdeActiDbValue;
		LogEm.e("EM", ":::::::::::Manage Activation Details Enc::AFTER::::::::value::::"+encManagdeActiDbValue);
		if(encManagdeActiDbValue == null || encManagdeActiDbValue.isEmpty()) {
			encManagdeActiDbValue = "0";
		}
		
		if(!"0".equals(encManagdeActiDbValue) && !"1".equals(encManagdeActiDbValue) 
				&& !"3".equals(encManagdeActiDbValue) && !"2".equals(encManagdeActiDbValue) ) {
			Constants.manageActivationFromDb = EmCryptoService.decryptString(encManagdeActiDbValue);
		} else {
			Constants.manageActivationFromDb = encManagdeActiDbValue;
		}
		
		// "1" and "2" set ISDEMOTAB to the same number. "0" leaves ISDEMOTAB unchanged.
		if("1".equals(Constants.manageActivationFromDb)) {
			Constants.ISDEMOTAB = 1;
		} else if("2".equals(Constants.manageActivationFromDb)) {
			Constants.ISDEMOTAB = 2;
		}
		
		LogEm.e("EM", ":::::11111::::::Manage Activation Details desc::::::::::LocalConstant.value::::"+Constants.manageActivationFromDb);
		
		//Get Rack Type Information
		String rackTypeSql = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
		CommentsDataSource rackTypeDataSource = new CommentsDataSource(context,rackTypeSql,"rack_type");
		rackTypeDataSource.open();
		// Loads rack-type info for the current student session. An exception here resets
		// manageActivationFromDb to "0" but leaves the ISDEMOTAB value already set.
		rackTypeDataSource.getRackTypeInfo(GlobalAppClass.studentSessionBean.getRack_type_hs());
		rackTypeDataSource.close();
		}catch (Exception ex) {
			ex.printStackTrace();
			Constants.manageActivationFromDb = "0";
		}
	}

	
}
