/*
 * Persists and reads license state through two stores: a SharedPreferences file named
 * LicenceDetail and the license database reached through LicenseDbManager. setPrefLicenseData
 * copies license fields from the static Constants into preferences. The getters read back from one
 * of the two sources and write the results into Constants, so other code sees them through those
 * statics after a call. Activation counts as present when a status value is found.
 */
package com.com.em.licensingservice.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.com.em.util.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PreferenceServices {
	private final String PREF_NAME = "LicenceDetail";
	private Context context;
	private String licensed;
	/**
	 * Replaced with a fresh manager before each database use.
	 */
	private LicenseDbManager licenseManager ;
	public PreferenceServices(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Gathers the current license fields from Constants into a map and writes each as a string,
	 * plus the marker "licensed"="Active" that getPrefLicenseActivationStatus checks; the phone
	 * number is always stored as a single space. commit writes synchronously and returns whether
	 * the write succeeded.
	 */
	public boolean setPrefLicenseData() {
		HashMap<String, String> licenseData = new HashMap<String, String>();
		SharedPreferences.Editor prefEditor = context.getSharedPreferences(
				PREF_NAME, 0).edit();

		licenseData.put(Constants.LICENSE_KEY_STATUS, Constants.status);
		licenseData
				.put(Constants.LICENSE_KEY_LICENSE_ID, Constants.licenseId);
		licenseData.put(Constants.LICENSE_KEY_START_DATE, Constants.startDate);
		licenseData.put(Constants.LICENSE_KEY_EXPIRY_DATE,
				Constants.expiryDate);
		licenseData.put(Constants.LICENSE_KEY_PROJECT_NAME,
				Constants.projectName);
		licenseData.put(Constants.LICENSE_KEY_TABLET_ID, Constants.TAB_MAC_ID);
		licenseData.put(Constants.LICENSE_KEY_EMAIL_ID, Constants.email);
		licenseData.put(Constants.LICENSE_KEY_PHONE_NUMBER, " ");
		licenseData.put(Constants.LICENSE_KEY_BUFFER_DATE,
				Constants.bufferExpiryDate);
		licenseData.put(Constants.LICENSE_KEY_RENEWAL_ID, Constants.renewalId);
		licenseData.put(Constants.LICENSE_KEY_RENEWAL_KEY,
				Constants.renewalKey);
		licenseData.put(Constants.LICENSE_KEY_RENEWAL_DATE,
				Constants.renewalDate);
		licenseData.put(Constants.LICENSE_KEY_RENEWAL__VALIDITY,
				Constants.renewalValidity);
		licenseData.put(Constants.LICENSE_KEY_RENEWAL_LOT_NAME,
				Constants.renewalLotName);

		prefEditor.putString("licensed", "Active");

		Set<String> keysSet = licenseData.keySet();
		for (String key : keysSet) {
			prefEditor.putString(key, licenseData.get(key));
		}
		return prefEditor.commit();
	}

	/*
	 * Method Name:getLicenseActivationStatus Description: get previous
	 * Activation status Return: true - activation done, false - Activation is
	 * not done
	 */

	public boolean getLicenseActivationStatus(String Sd_Card_ID,String proj_Name) {

		Log.e("Em", "::Sdcard id::::::" + Sd_Card_ID);
		Log.e("Em", "::projectName::::::" + proj_Name);

		// Creates and opens one manager for the lookup, then a second one for getAllLicenseData,
		// which only logs rows; the map from the first lookup is read afterwards.
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		HashMap<String, String> licenseInfo = licenseManager.getLicenseInfo(Sd_Card_ID, proj_Name);

		Log.e("EM","REading All data of License Table LicenseActivationService.java L-72");
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getAllLicenseData();
		// Copies the looked-up fields into Constants; String.valueOf turns a missing status into
		// the text "null" for licenseStatus, while the return value still tests the raw null.
		licensed = licenseInfo.get("lic_status");
		Constants.licenseStatus = String.valueOf(licensed);
		Constants.expiryDate = licenseInfo.get("lic_expiry_date");
		Constants.bufferExpiryDate = licenseInfo.get("buffer_expiry_date");
		Constants.lastlaunch = licenseInfo.get("lastlaunchtime");
		Constants.licensestartdate = licenseInfo.get("lic_start_date");
		Log.e("EM", "Expiry date:---->"+Constants.expiryDate);
		Constants.manageActivationFromTabDb = licenseInfo.get("additional");
		Log.e("EM", "Expiry date:---->"+Constants.expiryDate);
		return licensed != null ? true : false;
	}

	/**
	 * Same lookup keyed only by project; the result is true when the stored "additional" value
	 * equals Constants.manageActivationFromDb.
	 */
	public boolean getLicenseActivationStatusForManageActivation(String projectName) {
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		HashMap<String, String> licenseInfo = licenseManager.getLicenseInfoForManageActivation(projectName);

		Log.e("EM","REading All data of License Table LicenseActivationService.java L-72");
		licenseManager = new LicenseDbManager(context);
		licenseManager.openDatabase();
		licenseManager.getAllLicenseData();
		licensed = licenseInfo.get("lic_status");
		Constants.expiryDate = licenseInfo.get("lic_expiry_date");
		Constants.bufferExpiryDate = licenseInfo.get("buffer_expiry_date");
		Constants.lastlaunch = licenseInfo.get("lastlaunchtime");
		Constants.licensestartdate = licenseInfo.get("lic_start_date");
		Constants.manageActivationFromTabDb = licenseInfo.get("additional");
		Log.e("EM", "Expiry date:---->"+Constants.expiryDate);
		return Constants.manageActivationFromTabDb.equals(Constants.manageActivationFromDb) ? true : false;
	}

	/**
	 * Reads only from preferences; a missing expiry or buffer date becomes "0", and the result is
	 * true once setPrefLicenseData has stored "licensed".
	 */
	public boolean getPrefLicenseActivationStatus() {
		SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, 0);
		licensed = sharedPref.getString("licensed", null);
		Constants.expiryDate = sharedPref.getString(Constants.LICENSE_KEY_EXPIRY_DATE,"0");
		Constants.bufferExpiryDate = sharedPref.getString(Constants.LICENSE_KEY_BUFFER_DATE,"0");
		Log.e("EM", "Expiry date:---->"+Constants.expiryDate);
		return licensed != null ? true : false;
	}

	/**
	 * Returns every preference entry as a string map, including the "licensed" marker; any
	 * exception is logged and whatever was copied so far is returned.
	 */
	public HashMap<String, String> getPrefLicenseData() {
		HashMap<String, String> prefDetails = new HashMap<String, String>();
		try {
			SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, 0);

			@SuppressWarnings("unchecked")
			Map<String, String> map = (Map<String, String>) sharedPref.getAll();
			Set<String> keysSet = map.keySet();
			for (String key : keysSet) {
				prefDetails.put(key, map.get(key));
				Log.e("EM", "Readed Data:::Key::" + key + "    Value:::"
						+ map.get(key));
			}
		} catch (Exception e) {
			Log.e("EM", "Exception " + e);
		}
		return prefDetails;
	}
}
