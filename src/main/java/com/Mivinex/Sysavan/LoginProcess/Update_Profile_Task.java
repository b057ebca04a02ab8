/*
 * Sends an edited user profile to the server and then refreshes the locally stored user data. The
 * constructor collects values from the caller, plus board, class and country IDs from stored
 * preferences. onPreExecute shows a blocking progress dialog. doInBackground computes an MD5
 * checksum over the colon-joined fields, posts the body built by profile_postData and returns the
 * raw response. On status "1", onPostExecute writes the mobile number, city and email to
 * preferences and calls SyncProfileData. That method posts mobile_info_postData from a separate
 * thread, stores the returned user details and dismisses both dialogs on the UI thread.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SavePrefrenceValues;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Profile_Task extends AsyncTask<Void, Void, String> {
	/**
	 * Every field starts as "". Fields the constructor never sets (gender, postal_code,
	 * phone_code, schoolname, board_name, address_, dob_) therefore enter both the checksum and
	 * the request body as empty strings.
	 */
	String mobile_no = "", parents_phone = "", action = "", app_name_code = "", os_version = "", checksumm = "", responsee = "", type = "",
			user_id = "";
	String name = "", gender = "", postal_code = "", phone_code = "", city = "", board_id = "", class_id = "", schoolname = "", email = "",
			board_name = "", address_ = "", dob_ = "", city_id = "", city_area = "", city_area_id = "", countryId = "";

	SharedPreferences pref;

	Context context;

	SharedPreferences.Editor editor;

	SignIn_Interface signIn_interface;

	Dialog profile_dialog;
	View dialogView;

	PackageInfo pInfo;

	private ProgressDialog dialog;
	private final String formatted_address;
	private final String state;
	int from_where;

	/**
	 * The dialcode argument is stored as parents_phone. Board, class and country IDs are read from
	 * preferences here, so changes made to them after construction are not sent.
	 */
	public Update_Profile_Task(Context context, String dialcode, String mobile_no,
			String name, String email, View rootView, Dialog profile_dialog, String user_id, int from_where,
			String city, String city_id, String city_area, String city_area_id, String state, String formatted_address) {
		this.context = context;
		this.parents_phone = dialcode;
		this.mobile_no = mobile_no;
		this.name = name;
		this.email = email;
		this.from_where = from_where;
		pref = SharedPrefrences.getPreferences(context);
		try {
			os_version = Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		this.profile_dialog = profile_dialog;
		this.dialogView = rootView;
		this.user_id = user_id;
		this.board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
		this.class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");
		this.city=city;
		this.city_id=city_id;
		this.city_area=city_area;
		this.city_area_id=city_area_id;
		this.state=state;
		this.formatted_address=formatted_address;
		this.countryId=pref.getString(PPUConstants.USER_COUNTRY_ID,"");


	}

	@Override
	protected String doInBackground(Void... params) {
		JSONObject loginParams;
		try
		{
			// A null city is replaced with "" so the checksum does not contain the text "null" and
			// the "city" key is still written to the body.
			if(city == null) {
				city = "";
			}
			// The field order and separators here form the string the checksum is taken over. The
			// two adjacent colons after city leave one slot empty, so any change to order or
			// separators changes the digest.
			checksumm = WebUtils.getMD5EncryptedString(user_id + ":" + name.trim() + ":" + gender + ":"
					+ postal_code + ":" + phone_code.trim() + ":" + mobile_no.trim() + ":" + countryId + ":" + city + ":" + ":" + board_id + ":" + class_id + ":" + schoolname + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
			// profile_postData reads checksumm, so the checksum must be computed before the body
			// is built.
			loginParams = profile_postData();
			System.out.println("loginParams" + loginParams);
			// If anything throws, responsee keeps its initial "", and onPostExecute then shows the
			// generic error toast.
			responsee = WebUtils.getPostResponce_dup(context, loginParams, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1/profileupdate");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responsee;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = new ProgressDialog(context);
		dialog.setMessage(Constants.please_wait);
		dialog.setCancelable(false);
		dialog.show();

	}

	@Override
	protected void onPostExecute(String result) {
		try
		{
			super.onPostExecute(result);
			Log.d("Sign_In_New", "LOGIN response " + result);
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			if (result == null || result.isEmpty()) {
				Toast.makeText(context, Constants.something_went_wrong, Toast.LENGTH_LONG).show();
			}
			else
			{

				JSONObject jobject = new JSONObject(result);

				// getString throws JSONException when "status" or "message" is missing; the catch
				// at the end only logs it, so no toast is shown in that case.
				String status = jobject.getString("status");
				String message = jobject.getString("message");

				if (status.equalsIgnoreCase("1"))
				{
					// With fromHome set, only the mobile number is saved, even when it is empty.
					// Otherwise each of mobile, city and email is saved only when non-empty, so
					// blank inputs never overwrite stored values.
					if(PPUConstants.fromHome){
						SharedPreferences mPrefs = SharedPrefrences.getPreferences(context);
						SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);

						editor.putString(PPUConstants.USER_MOBILE_NUMBER, mobile_no);
						editor.apply();
					}else{
						SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
						if (mobile_no != null && mobile_no.length() > 0)
							editor.putString(PPUConstants.USER_MOBILE_NUMBER, mobile_no);
						if (city != null && city.length() > 0)
							editor.putString(PPUConstants.USER_CITY,city);
						if(email != null && email.length() > 0)
							editor.putString(PPUConstants.USER_EMAIL, email);
						editor.apply();
					}

					try {

						// apply() updates the in-memory preferences at once, so the sync thread
						// started here already reads the new mobile number.
						SyncProfileData();
						// setStream runs right after the thread is started, not after the sync
						// request has finished.
						if (PPUConstants.isProfileUpdateCall) {
							PPUConstants.baseActivitydashboardGlobal.setStream();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				else
				{
					// On any status other than "1", the server message is shown and the progress
					// dialog is already dismissed, but profile_dialog stays open.
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Nests the user fields under "userinfo" and the API key with the precomputed checksum under
	 * "api_details". A JSONException only logs, so a partly filled object can still be returned.
	 */
	public JSONObject profile_postData() {
		JSONObject wrappingObj = new JSONObject();
		try {
			JSONObject userinfo = new JSONObject();
			userinfo.put("user_id", user_id);
			userinfo.put("parents_phone", parents_phone);
			userinfo.put("name", name.trim());
			userinfo.put("gender", gender);
			userinfo.put("postalcode", postal_code);
			userinfo.put("phonecode", phone_code.trim());
			userinfo.put("phonenumber", mobile_no.trim());
			userinfo.put("country_id", countryId);
			userinfo.put("city", city);
			userinfo.put("board_id", board_id);
			userinfo.put("class_id", class_id);
			userinfo.put("school_name", schoolname);
			userinfo.put("boardName", board_name);
			userinfo.put("address", address_);
			userinfo.put("dob", dob_);
			userinfo.put("email", email);
			userinfo.put("city_id", city_id);
			userinfo.put("city_area", city_area);
			userinfo.put("city_area_id", city_area_id);
			userinfo.put("state_name", state);
			userinfo.put("formatted_address", formatted_address);


			wrappingObj.put("userinfo", userinfo);
			JSONObject apidetails = new JSONObject();

			apidetails.put("apikey", "YOUR_API_KEY");
			apidetails.put("checksum", checksumm);

			wrappingObj.put("api_details", apidetails);
			Log.d("Sign_In_New", "LOGIN OBJ " + wrappingObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wrappingObj;
	}

	public void SyncProfileData() {

		Thread syncThread = null;
		try {
			syncThread = new Thread(new Runnable() {
				public void run() {
					JSONObject loginParams;
					// This overwrites checksumm for the second request; the profile request has
					// already been sent with its own value.
					checksumm = WebUtils.getMD5EncryptedString("forgot_password" + ":" + pref.getString(PPUConstants.USER_MOBILE_NUMBER, "") + ":"
							+ "info" + ":" + ":" + ":" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
					loginParams = mobile_info_postData();
					String response = WebUtils.getPostResponse(context, loginParams,
							PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.2/tabletregistration", "", "");
					System.out.println("JSONObject" + response);
					try {

						JSONObject resultObj = new JSONObject(response);
						String status = resultObj.optString("status");
						Log.d("status", status);
						// Status "1" with a non-empty user_details object hands user details,
						// school info and parent info to parseUserData. With an empty or missing
						// object, only the email is stored.
						if (status.equalsIgnoreCase("1")) {
							JSONObject loginDetails = resultObj.optJSONObject("user_details");
							JSONObject schoolInfo = null;
							if (resultObj.has("school_info"))
								schoolInfo = resultObj.optJSONObject("school_info");
							JSONArray parentInfo = null;
							if (resultObj.has("parent_info"))
								parentInfo = resultObj.getJSONArray("parent_info");
							if (loginDetails != null && loginDetails.length() > 0) {
								try {
									SavePrefrenceValues mSavePrefrenceValues = new SavePrefrenceValues();
									mSavePrefrenceValues.parseUserData(loginDetails, schoolInfo, parentInfo, context,"varifai");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else {
								SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
								edit.putString(PPUConstants.USER_EMAIL, email);
								edit.apply();
							}
						}
						else if (status.equalsIgnoreCase("0"))
						{
							try
							{
								// With sessions enabled, SESSION_POP_UP_SHOWN lets the session
								// dialog appear only once. Later "0" responses, or any "0" with
								// sessions disabled, just store the email.
								if (PPUConstants.SESSION_ENABLED) {
									if (!PPUConstants.SESSION_POP_UP_SHOWN) {
										PPUConstants.SESSION_POP_UP_SHOWN = true;
										SessionFragment sessionFragment = new SessionFragment();
										sessionFragment.setCancelable(false);
										sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
									}else{
										SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
										edit.putString(PPUConstants.USER_EMAIL, email);
										edit.apply();
									}
								}else{
									SharedPreferences.Editor edit = SharedPrefrences.setPreferences(context);
									edit.putString(PPUConstants.USER_EMAIL, email);
									edit.apply();
								}
							}
							catch (Exception e){
								e.printStackTrace();
							}

						}

						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								if (dialog.isShowing())
									dialog.dismiss();
								profile_dialog.dismiss();
							}
						});

					} catch (JSONException e) {

						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (syncThread != null)
			syncThread.start();
	}

	/**
	 * Builds the "forgot_password" request with type "info" and the stored mobile number as value.
	 * Its checksum must already be set in checksumm by the caller's thread.
	 */
	public JSONObject mobile_info_postData() {
		JSONObject wrappingObj = new JSONObject();
		try {
			wrappingObj.put("action", "forgot_password");
			JSONObject registrationDetails = new JSONObject();
			registrationDetails.put("value", pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
			registrationDetails.put("type", "info");
			registrationDetails.put("otp_code", "");
			registrationDetails.put("newpwd", "");
			registrationDetails.put("user_id", "");
			wrappingObj.put("forgot_details", registrationDetails);
			JSONObject apidetails = new JSONObject();
			apidetails.put("apikey", "YOUR_API_KEY");
			apidetails.put("checksum", checksumm);
			wrappingObj.put("api_details", apidetails);
			Log.d("Sign_In_New", "LOGIN OBJ " + wrappingObj);
			System.out.println("JSONObject" + wrappingObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wrappingObj;
	}

}
