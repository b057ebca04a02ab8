/*
 * Activates, renews and deactivates a device license with a license server, then keeps the result
 * both in a local license database and in the static fields of Constants. An activation runs as
 * ActivateLicenseAsyncTask, which reads the project id from an encrypted configuration file,
 * builds the request with tabletActivation and posts it. When the reply succeeds, parseAndSaveJson
 * copies the server's dates and ids into Constants, and saveActivationStatus then builds the
 * database row from them. ShowActivationDialog reads the userid, usersid and ask_for_passwor
 * fields that parsing filled in; it either starts ActivationExecutor or asks for a password, which
 * asyncLogin then posts to the server. checkActivationStatus later compares the current time with
 * the expiry, buffer, last-launch and start values held in Constants.
 */
package com.com.em.licensingservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.com.em.bean.ClassModel;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.MasterBoardBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.LicenseActivationActivity;
import com.com.em.executors.ActivationExecutor;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.PreferenceServices;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsing writes the per-instance login state (ask_for_passwor, userid, usersid, Act_Status) and
 * the dialogs read it back from the same instance, so one instance carries a flow from request to
 * dialog. The typed password in srt is static instead, and every instance shares it.
 */
public class LicenseActivationWithoutKey {
    /**
     * Set from registration_details.ask_for_password. The value 1 makes the activation dialog's OK
     * button ask for a password instead of starting ActivationExecutor directly.
     */
    public int ask_for_passwor = 0;
    /**
     * Login name taken from registration_details.username. It prefills the password prompt, and
     * asyncLogin sends it together with the typed password.
     */
    public String userid = "";
    /**
     * Server user id, taken from registration_details.userid or, after a successful login, from
     * content.user_id. It is written to the license database and to Constants.userid.
     */
    public String usersid = "";
    static JSONObject jObj;
    static String json = "";
    /**
     * Sent as app_version in tablet_details. It keeps this placeholder until getApplicationVersion
     * replaces it with the package version name.
     */
    String str_app_version = "NOT FOUND";
    /**
     * Message shown in the activation dialog. Each activation first sets it to a default error
     * text, and any Message the server returns replaces it.
     */
    private String Act_Status;
    private Context context;
    private LicenseDbManager licenseManager;
    private LicenseActivationListener licActivationListener;
    private ProgressDialog pDialog;
    private String restMethodName;
    private String responseData;
    private String _ResponseString = "";
    static JSONObject jsonObj;
    /**
     * Source of the stored activation flag that checkActivationStatus reads first.
     */
    private PreferenceServices ps;

    /**
     * The context must implement LicenseActivationListener, or the cast throws ClassCastException.
     * The listener callbacks reach this same object when activation or login completes, or when
     * the user exits the password prompt.
     */
    public LicenseActivationWithoutKey(Context context) {
        this.context = context;
        this.licActivationListener = (LicenseActivationListener) context;
        ps = new PreferenceServices(context);
    }



    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, using
     * two digits per byte, so a result is always 32 characters long. If MD5 is unavailable, it
     * returns an empty string.
     */
    private static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into the range 0 to 255. For example, byte
                // -1 gives ff, and byte 10 gives a, which the loop below pads to 0a.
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

    /**
     * Returns the current local time plus 20 days in yyyy-MM-dd HH:mm:ss form. Formatting and then
     * parsing drops the milliseconds before the calendar adds the days, and any failure returns
     * null.
     */
    public static String getCurrentTimeStamp() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");

            String currentTimeStamp = dateFormat.format(new Date());

            Date d = dateFormat.parse(currentTimeStamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.DATE, 20);

            currentTimeStamp = dateFormat.format(cal.getTime());
            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method is used to manage to check the activation status on device
     * according to configuration.
     *
     * @return 0 not activated, 1 active, 2 in buffer days, 3 expired, 4 device date tampered
     */
    public byte checkActivationStatus() {
        // Stays 0 (not activated) unless the stored flag is true and both activation sources hold
        // the same value.
        byte status = 0;

        Boolean dbcheck = ps.getLicenseActivationStatus(Constants.sd_card_id,
                Constants.projectName);
        Log.e("Em", "::::::::::From Db::::::" + Constants.manageActivationFromDb);
        Log.e("Em", "::::::::::From tab Db::::::" + Constants.manageActivationFromTabDb);

        // only checked when both sources agree and the license is stored in the db
        if (Constants.manageActivationFromDb.equals(Constants.manageActivationFromTabDb) && dbcheck) {

            // Util.getGmtTimeZoneMillis converts the current time first, and every comparison
            // below uses that converted value.
            long millsTime = System.currentTimeMillis();
            millsTime = Util.getGmtTimeZoneMillis(millsTime);

            // Both values are millisecond strings in Constants, which parseAndSaveJson fills
            // through parseDate. A non-numeric value throws NumberFormatException, and this method
            // does not catch it.
            long licenseExpDateTime = Long
                    .parseLong(Constants.expiryDate);
            long licenseBufferDateTime = Long
                    .parseLong(Constants.bufferExpiryDate);

            if (checktamperedDate(millsTime) == 1) {

                // A buffer period counts only when its end comes after expiry. Example with expiry
                // 1000 and buffer 2000: time 900 gives 1, time 1500 gives 2 and time 2500 gives 3.
                if (licenseBufferDateTime > licenseExpDateTime) {
                    if (millsTime < licenseExpDateTime) {
                        status = 1;
                    } else if (millsTime >= licenseExpDateTime) {

                        if (millsTime < licenseBufferDateTime) {
                            status = 2;
                        }
                        // current date is greater than buffer date
                        else if (millsTime >= licenseBufferDateTime) {
                            status = 3;
                        }
                    }
                } else {
                    // A buffer end at or before expiry is ignored. For example, expiry 1000 with
                    // buffer 800 at time 1500 goes straight to 3.
                    if (millsTime < licenseExpDateTime) {
                        status = 1;
                    } else if (millsTime >= licenseExpDateTime) {
                        status = 3;
                    }
                }

            } else {
                // The time failed the last-launch or license-start check, so the status is 4
                // whatever the expiry values are.
                status = 4;
            }
        }

        Log.e("EM", "Status:::" + status);

        return status;
    }

    /**
     * This method is used to check whether device date has tampered
     *
     * @param mills
     * @return 1 if the device date is valid, 0 otherwise
     */
    private int checktamperedDate(long mills) {
        // Returns 0 when the time is earlier than the last launch (the clock moved back) or is not
        // after the license start. A time equal to the last launch passes the first test. Example
        // with lastlaunch 500 and start 100: time 400 gives 0 and time 600 gives 1. Non-numeric
        // stored values throw NumberFormatException.
        int result = 0;
        LogEm.e("EM", "Last Launch Time:::::" + Constants.lastlaunch);
        // a current time before the last launch means the device date was set back
        if (mills < (Long.valueOf(Constants.lastlaunch))) {
            result = 0;
        } else if (mills > (Long.valueOf(Constants.licensestartdate))) {

            result = 1;
        } else

            result = 0;
        return result;
    }

    /**
     * Not implemented; always returns false.
     *
     * @param secondPartURL
     *
     * @return
     */
    public boolean updateActivationStatus(String secondPartURL) {
        boolean retValue = false;
        return retValue;
    }

    /**
     * Opens a new LicenseDbManager, reads the row keyed by Constants.sd_card_id and
     * Constants.projectName, and closes the manager before returning what getLicenseInfo gave.
     */
    public HashMap<String, String> getLicenseData() {

        licenseManager = new LicenseDbManager(context);
        licenseManager.openDatabase();

        HashMap<String, String> mSettingsMap = licenseManager.getLicenseInfo(
                Constants.sd_card_id, Constants.projectName);

        licenseManager.closeDatabaseHelper();
        return mSettingsMap;
    }

    /**
     * Reads every renewal record and logs each one's date, id, key and validity before closing the
     * database. The loop iterates the returned list directly, so a null list would throw here.
     */
    public ArrayList<GetRenewDetails> getRenewalDetails() {

        licenseManager = new LicenseDbManager(context);
        licenseManager.openDatabase();

        ArrayList<GetRenewDetails> arrRenewDetail = licenseManager
                .getrenewalDetails();

        for (GetRenewDetails getRenewDetails : arrRenewDetail) {
            LogEm.e("EM", "1 : Date : " + getRenewDetails.getStr_RenewalDate());
            LogEm.e("EM", "2 : Id : " + getRenewDetails.getStr_RenewalId());
            LogEm.e("EM", "3 : Date : " + getRenewDetails.getStr_RenewalKey());
            LogEm.e("EM", "4 : Date : "
                    + getRenewDetails.getStr_RenewalValidity());
        }

        licenseManager.closeDatabaseHelper();
        return arrRenewDetail;
    }

    /**
     * This method is used to activate the license online
     *
     * @param
     *
     */
    public void ActivateLicenseOnline(Context context, String LicId,
                                      String ActKey, boolean isRenewLicense, String key, String mProjectId) {
        LogEm.e("EM", "Activate License Online");
        // Without a network connection, the method shows only a short toast and starts no task.
        // The task receives key as its project id, but its doInBackground replaces that with
        // getProjectId().
        if (Check_Connection.isNetworkConnected(context)) {
            // ActKey also goes to execute as the task parameter, which doInBackground reads as
            // params[0].
            new ActivateLicenseAsyncTask(context, LicId,
                    ActKey, isRenewLicense, key).execute(ActKey);
        } else {
            Toast.makeText(
                    context,
                    Constants.internetConnectionIsRequired,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is used to send a renewal request for the license
     *
     * @param LicenseId
     * @param ActKey
     *
     * @return the server response
     */
    public String renewLicense(String LicenseId, String ActKey) {

        // getProjectId also stores the id in Constants.projectId.
        String projectId = getProjectId();
        String respString = null;
        String urlString = Constants.LICENSE_ACTIVATION_BASE_URL;
        LogEm.e("EM", "Activated..asyncActivate DO IN BG........" + urlString);
        // The renewal request uses access_mode renewal and sends the current Constants.licenseId
        // as prev_license_id, next to the new LicenseId and ActKey.
        JSONObject data = tabletActivation(LicenseId, ActKey, projectId,
                "renewal", Constants.licenseId);
        HttpConnectorSendJsonDataLatest serverConnector = new HttpConnectorSendJsonDataLatest(
                urlString);
        // Returns the raw server text without parsing it.
        respString = serverConnector.postData(data, context);

        return respString;
    }

    /**
     * This method is used to deactivate the license
     * returns "DEACTIVATED" if the server answered with a status,
     * an error message otherwise
     *
     *
     * @return
     */
    public String deActivateLicense() {
        String response = "";
        // This default text is returned whenever the post throws, returns null or answers without
        // the text Status.
        String resultValue = "Unable to communicate with server. Please retry later!";
        String projectId = getProjectId();
        String urlString = null;
        try {
            urlString = Constants.LICENSE_ACTIVATION_BASE_URL;
            LogEm.e("EM", "Activated..asyncActivate DO IN BG........" + urlString);
            // Deactivation sends the stored Constants.licenseId with an empty client key and an
            // empty previous license id.
            JSONObject data = tabletActivation(Constants.licenseId, "", projectId, "deactivation","");
            HttpConnectorSendJsonDataLatest serverConnector = new HttpConnectorSendJsonDataLatest(
                    urlString);
            response = serverConnector.postData(data, context);
            LogEm.e("EM", "Deactivation Response::::" + response);

            if (response != null)
            {
                // Only the substring Status is looked for, not its value. For example, a body
                // containing "Status":false still yields DEACTIVATED.
                if (response.contains("Status"))
                {
                    resultValue="DEACTIVATED";
                }
            }
        } catch (Exception e) {

        }

        return resultValue;
    }

    public void setServiceType(String restMethodName) {
        this.restMethodName = restMethodName;
    }

    /**
     * This method shows the activation result dialog. On OK it either continues
     * with the login or opens the activation screen again.
     *
     *
     */
    public void ShowActivationDialog(Context context, String title,
                                     String message, int type, final boolean activated) {
        // Only type 1 builds and shows a dialog, and any other type returns without showing
        // anything.
        if (type == 1) {

            final Dialog dialog = new Dialog(context);
            // Android requires the no-title feature to be requested before setContentView, which
            // is why this comes first. requireNonNull fails at once if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            // A fully transparent background lets the inflated layout draw its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(true);

            SharedPreferences appPrefs = SharedPrefrences.getPreferences(context);

            LayoutInflater inflater = (LayoutInflater) ((Activity) context)
                    .getLayoutInflater();
            View dialogview = inflater.inflate(R.layout.dialog_activation_auto, null);
            dialog.setContentView(dialogview);

            // Tablets get a full-screen layout and phones get wrap content. The attributes set
            // next then override this on both, setting the width to MATCH_PARENT and the height to
            // WRAP_CONTENT.
            if (Device_info.isTablet(context)) {
                dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                        android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;

            // On API 19 and later, the width becomes six sevenths of the screen. A 1400-pixel
            // screen gives 1400 * 6 / 7 = 1200, and integer division drops the remainder, so 1000
            // gives 857.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Objects.requireNonNull(dialog.getWindow()).setLayout(screenWidth * 6 / 7, layoutParams.height);
            }

            TextView msg_text = (TextView) dialogview.findViewById(R.id.name);
            String contect_string;
            // The stored user name is wrapped in a font tag, so Html.fromHtml shows it in color
            // inside the greeting. A missing name gives an empty string.
            contect_string = "<font color='#2500E0'>" + appPrefs.getString(PPUConstants.USERNAME, "") + "</font>";
            msg_text.setText(Html.fromHtml("Dear " + contect_string + ","));
            TextView message_text = (TextView) dialogview.findViewById(R.id.lic_message);
            message_text.setText(message);

            TextView ok_button = (TextView) dialogview.findViewById(R.id.ok_btn);
            ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // activated is the task's boolean result. When it is false, the dialog is
                        // cancelled and LicenseActivationActivity opens so the user can try again.
                        if (activated) {
                            dialog.dismiss();
                            // ask_for_passwor comes from the last parseAndSaveJson call on this
                            // instance. The value 1 hands control to the password prompt, whose OK
                            // button runs asyncLogin.
                            if (ask_for_passwor == 1) {
                                showCustomDialogAskForPassword(
                                        "Example Learning:",
                                        Constants.sign_In, userid);
                            } else {
                                // Stores usersid in the license database, then runs
                                // ActivationExecutor and sets Constants.userid. An exception from
                                // the executor is ignored, so the id is set either way.
                                LicenseDbManager licManager = new LicenseDbManager(LicenseActivationWithoutKey.this.context);
                                licManager.openDatabase();
                                licManager.updateUserId(usersid);
                                if (userid.contains("@")) {
                                    String userlog[] = userid.split("@");
                                    try {
                                        ActivationExecutor vActivationExecutor = new ActivationExecutor(context, true, 0);
                                        vActivationExecutor.execute();
                                    } catch (Exception e) {
                                    }
                                    Constants.userid = usersid;
                                } else {
                                    try {
                                        ActivationExecutor vActivationExecutor = new ActivationExecutor(context, true, 0);
                                        vActivationExecutor.execute();
                                    } catch (Exception e) {
                                    }
                                    Constants.userid = usersid;
                                }

                            }
                        } else {
                            dialog.cancel();
                            Intent activationIntent = new Intent(context,
                                    LicenseActivationActivity.class);
                            context.startActivity(activationIntent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // The style resource set as windowAnimations supplies the window's show and hide
            // animations.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog.show();

        }
    }

    /**
     * This method is used to save the activation status to the database
     *
     */
    public void saveActivationStatus() {
        // Builds one license row entirely from static Constants, so parseAndSaveJson or other code
        // that fills Constants has to run first. A null Constants.email is stored as an empty
        // string.
        ContentValues cv = new ContentValues();
        cv.put("sd_card_id", Constants.sd_card_id);
        cv.put("project_name", Constants.projectName);
        cv.put("lic_status", Constants.status);
        cv.put("license_id", Constants.licenseId);
        cv.put("lic_start_date", Constants.startDate);
        cv.put("lic_expiry_date", Constants.expiryDate);
        cv.put("tablet_id", Constants.TAB_MAC_ID);
        // lastlaunchtime starts at 0, and updateLaunchTime writes later launch times.
        cv.put("lastlaunchtime", 0);
        if (Constants.email != null) {
            cv.put("email", Constants.email);
        } else {
            cv.put("email", "");
        }
        cv.put("buffer_expiry_date",
                Constants.bufferExpiryDate);

        // When the two activation sources differ, the database-side value goes into additional;
        // otherwise additional is 0. checkActivationStatus evaluates expiry only when the two
        // match.
        if (!Constants.manageActivationFromDb
                .equals(Constants.manageActivationFromTabDb)) {
            cv.put("additional", Constants.manageActivationFromDb);
        } else {
            cv.put("additional", "0");
        }

        Log.e("Em", "::::Act Val:::card id" + Constants.sd_card_id
                + "::::::projectName" + Constants.projectName + ":::::status"
                + Constants.status + ":::::start date" + Constants.startDate
                + "::::::::end date" + Constants.expiryDate);

        cv.put("license_key",
                Constants.licenseKey);

        // Inserts the row, then reads back all license data and this card and project's row
        // through two more fresh managers.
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
    }

    /**
     * Writes the same row as saveActivationStatus, except that the additional column is left out.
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
        if (Constants.email != null) {
            cv.put("email", Constants.email);
        } else {
            cv.put("email", "");
        }
        cv.put("buffer_expiry_date",
                Constants.bufferExpiryDate);

        cv.put("license_key",
                Constants.licenseKey);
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
    }

    /**
     * This method is used to update Last launch time in database
     *
     * @param currentTime
     */
    public boolean updateLaunchTime(long currentTime) {

        // Opens, writes and closes its own manager. Any exception is ignored, so the method
        // returns true in every case.
        try {
            licenseManager = new LicenseDbManager(context);
            licenseManager.openDatabase();
            licenseManager.updateLaunchTime(currentTime);
            licenseManager.closeDatabaseHelper();

        } catch (Exception e) {
        }
        return true;
    }

    /**
     * This method is used to parse the activation response and keep its
     * values in the constants
     *
     * @return
     */
    public boolean parseAndSaveJson(String respString, int dia) {
        // Returns true only when activation_details has a Status that org.json reads as boolean
        // true, meaning a JSON true or the string true in any case. Invalid JSON or a missing
        // activation_details object throws, gets logged, and the method returns false.
        boolean isActivated = false;
        try {
            LogEm.e("EM", "Message::::" + respString);
            JSONObject jsonObject = new JSONObject(respString);
            JSONObject responseJo = jsonObject
                    .getJSONObject("activation_details");
            if (responseJo.has("Message")) {
                Act_Status = responseJo.getString("Message");
            }
            // Constants.status is set from Status as text before the boolean read. It therefore
            // changes even when getBoolean then throws, for example for the value 1.
            if (responseJo.has("Status")) {
                Constants.status = responseJo.getString("Status");
                isActivated = responseJo.getBoolean("Status");
            } else {
                isActivated = false;
            }
            if (isActivated) {
                if (responseJo.has("ExpiryDateTime")) {
                    // Each date passes through parseDate. Only keys present in the response
                    // overwrite Constants, so absent keys keep their earlier values.
                    Constants.expiryDate = parseDate(responseJo
                            .getString("ExpiryDateTime"));
                }
                if (responseJo.has("BufferExpiryDate")) {
                    Constants.bufferExpiryDate = parseDate(responseJo
                            .getString("BufferExpiryDate"));
                }
                if (responseJo.has("DeleteOnExpiryDate")) {
                    Constants.deleteOnExpiryDate = parseDate(responseJo
                            .getString("DeleteOnExpiryDate"));
                }
                if (responseJo.has("FirstActivatedDate")) {
                    Constants.startDate = parseDate(responseJo
                            .getString("FirstActivatedDate"));
                }
                if (responseJo.has("IsLicenseinBufferDays")) {
                    Constants.isLicenseinBufferDays = responseJo
                            .getString("IsLicenseinBufferDays");
                }
                if (responseJo.has("IsSDCardLock")) {
                    Constants.isSDCardLock = responseJo
                            .getString("IsSDCardLock");
                }
                if (responseJo.has("LicenseAvailableDaysCount")) {
                    Constants.licenseAvailableDaysCount = responseJo
                            .getString("LicenseAvailableDaysCount");
                }
                if (responseJo.has("license_id")) {
                    Constants.licenseId = responseJo.getString("license_id");
                }
                if (responseJo.has("license_key")) {
                    Constants.licenseKey = responseJo.getString("license_key");
                }

                // registration_details is required here. If it or one of its keys is missing, the
                // exception is caught after isActivated is already true, so the method still
                // returns true with the Constants fields already set.
                ask_for_passwor = jsonObject.getJSONObject(
                        "registration_details").getInt("ask_for_password");
                userid = jsonObject.getJSONObject("registration_details")
                        .getString("username");
                usersid = jsonObject.getJSONObject("registration_details")
                        .getString("userid");
                LogEm.e("EM", "as for password:" + ask_for_passwor + " and login userid"
                        + userid);

            }
        } catch (Exception e) {
            LogEm.e("EM", "EX::" + e);
        }
        return isActivated;

    }

    /**
     * Counts whole days between two millisecond values, truncated toward zero. For example,
     * 172800000 gives 2, 129600000 (one and a half days) gives 1, and a negative difference gives
     * a negative count.
     */
    private long calculateDaysDifference(long date1, long date2) {
        return (date1 - date2) / (1000 * 60 * 60 * 24);
    }

    /**
     * Keeps the text after the first ( and up to the first +, so /Date(123+0000)/ gives 123.
     * Without a + the end index is -1 and substring throws StringIndexOutOfBoundsException, which
     * parseAndSaveJson catches.
     */
    private String parseDate(String responseData) {
        int firstbracket = responseData.indexOf("(") + 1;
        int lastbracket = responseData.indexOf("+");
        return responseData.substring(firstbracket, lastbracket);
    }

    /**
     * Creates a fresh non-cancelable progress dialog on each call and replaces the reference in
     * pDialog, so dismissProgDialog dismisses only the latest one.
     */
    private void showProgressDialog() {
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * The positive button cancels the dialog and tells the listener that activation finished. The
     * negative button only cancels, and any other button does nothing.
     */
    DialogInterface.OnClickListener activationDiaListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.cancel();
                    licActivationListener.onLicenseActivated();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.cancel();
                    break;
            }
        }
    };

    /**
     * This method is used to get the Project Id from the path and fetch from
     * the configuration file in local storage(sdcard)
     *
     * @return
     */
    private String getProjectId() {
        // Builds the path from the storage root, the root folder constant, the project folder name
        // and Configuration.xml. It then cuts the text between <ProjectID> and </ProjectID>, where
        // 11 is the length of <ProjectID>. Example: <ProjectID>42</ProjectID> gives 42.
        String projIdStr = null;
        String sd_Card_path = "";
        sd_Card_path = Util.getStorageDirectories();

        String confPath = sd_Card_path + "/"
                + Constants.SDCARD_ROOT_FOLDER_NAME + "/"
                + Constants.projectName_fromxml + "/Configuration.xml";
        String configFileData = EmCryptoService
                .decryptStringFromFilePath(confPath).toString();
        LogEm.e("EM", "Congfig File:::::" + configFileData);
        LogEm.e("EM", "Sd card path::" + sd_Card_path);
        // If substring throws, for example when </ProjectID> is absent and the end index is -1,
        // the id becomes null. That result, null included, is also stored in Constants.projectId.
        try {
            projIdStr = configFileData.substring(configFileData
                    .indexOf("<ProjectID>") + 11,
                    configFileData.indexOf("</ProjectID>"));
        } catch (Exception e) {
            projIdStr = null;
        }
        Constants.projectId = projIdStr;
        LogEm.e("EM", "ProjId>>>>>" + projIdStr);
        return projIdStr;
    }

    /**
     * Shows the user name and the password, each after a label from Constants. OK dismisses the
     * dialog and starts ActivationExecutor, ignoring any exception it throws.
     */
    public void showCustomDialog(String strTxtMessageTitle, String strTxtMessage, String usrname, String pwd) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setTitle(strTxtMessageTitle);
        alertDialog.setMessage(strTxtMessage);

        LayoutInflater li =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.syncmessagenew, null);
        alertDialog.setView(promptsView);
        TextView tv = (TextView) promptsView.findViewById(R.id.txt_title);
        TextView tv1 = (TextView) promptsView.findViewById(R.id.txt_title1);
        TextView tv2 = (TextView) promptsView.findViewById(R.id.txt_title2);

        tv1.setText(Constants.username + usrname);
        tv2.setText(Constants.pwd + pwd);

        alertDialog.setPositiveButton(Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            dialog.dismiss();
                            ActivationExecutor vActivationExecutor = new ActivationExecutor(context, true, 0);
                            vActivationExecutor.execute();
                        } catch (Exception e) {

                        }
                    }
                });

        AlertDialog alert11 = alertDialog.create();
        alert11.show();
        // AlertDialog creates its buttons during show, so getButton is called only after showing.
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                context.getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Formats the millisecond value as day/month/year in the default time zone, which the
     * GregorianCalendar set on the formatter also uses.
     */
    private String usingDateFormatter(long gmtTime) {
        Date date = new Date(gmtTime);
        Calendar gmtCal = new GregorianCalendar();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        formatter.setCalendar(gmtCal);
        gmtCal.setTime(date);

        return formatter.format(date);
    }

    /**
     * Passing wrong as the message shows the wrong-password text; any other message hides it. The
     * user id field is filled with usrnme.
     */
    public void showCustomDialogAskForPassword(String strTxtMessage, String title, String usrnme) {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.askpassnew, null);
        dialogBuilder.setView(dialogView);

        final EditText userId = (EditText) dialogView.findViewById(R.id.userId);
        final EditText userPass = (EditText) dialogView.findViewById(R.id.userPass);

        final TextView dialogLoginStatus = (TextView) dialogView.findViewById(R.id.dialogLoginStatus);
        userId.setClickable(false);
        if ("wrong".equals(strTxtMessage)) {
            dialogLoginStatus.setVisibility(View.VISIBLE);
            dialogLoginStatus.setText(Constants.wrng_pwd);
        } else {
            dialogLoginStatus.setVisibility(View.GONE);
        }
        userId.setText(usrnme);

        dialogBuilder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The typed password goes into the static srt, which both asyncLogin and
                // tabletActivation read. An empty entry reopens this prompt in its wrong-password
                // state for userid.
                srt = userPass.getText().toString();
                try {
                    if (srt.length() > 0) {
                        new asyncLogin(context).execute(
                                "");
                    } else {
                        showCustomDialogAskForPassword("wrong",
                                Constants.sign_In, userid);
                    }

                } catch (Exception e) {
                }
            }
        });

        dialogBuilder.setNegativeButton(Constants.txt_msg_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    if (dialog != null && ((Dialog) dialog).isShowing()) {
                        dialog.dismiss();
                    }
                    // Exit still calls onLicenseActivated, so the host continues without a login.
                    licActivationListener.onLicenseActivated();
                } catch (Exception e) {
                }
            }
        });

        AlertDialog alert11 = dialogBuilder.create();
        alert11.show();
        // Both buttons exist only after show, which is why they are recolored here.
        alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                context.getResources().getColor(R.color.sch_black_color));
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                context.getResources().getColor(R.color.sch_black_color));

    }

    private static String emailchk = "";
    /**
     * Holds the password last typed in the prompt. Because it is static, every instance shares it,
     * and later activation requests send it as login_details.password.
     */
    private static String srt = "";

    /**
     * Replaces str_app_version with this package's version name. If the package lookup fails, it
     * resets the value to NOT FOUND.
     */
    private String getApplicationVersion() {
        PackageManager matker = context.getPackageManager();

        try {
            str_app_version = matker.getPackageInfo(context.getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            str_app_version = "NOT FOUND";
        }
        return str_app_version;

    }

    private String dval = "";
    private String dval1 = "";
    private ProgressDialog pDialoglogin;


    /**
     * Posts the stored userid and the typed password to the tablet registration URL, then acts on
     * the numeric status in the reply. It reads the outer instance's userid and srt, so the prompt
     * has to set srt first.
     */
    protected class asyncLogin extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;
        private LicenseActivationService las;
        private String AlertMessage = "";
        private Boolean AlertStatus = false;
        private String res = "";
        private boolean renewed = false;

        public asyncLogin(Context context) {
            dialog = new ProgressDialog(context);
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                String urlString = Constants.TABLET_REG_NEW;
                LogEm.e("EM", "Activated..asyncActivate DO IN BG........" + urlString);
                JSONObject data = Util.userLogin(userid, srt);
                HttpConnectorSendJsonDataLatest serverConnector = new HttpConnectorSendJsonDataLatest(
                        urlString);
                // Returns the raw reply. An exception returns an empty string instead, which
                // onPostExecute cannot parse as JSON and so only logs.
                res = serverConnector.postData(data, context);
                return res;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                if (dialog.isShowing())
                    dialog.dismiss();

                if (result != null) {
                    LogEm.e("EM", "Respone data for login::::" + result);
                    try {
                        JSONObject jo = new JSONObject(result);
                        // Status 1 stores content.user_id in Constants and the database, then
                        // reports success. Status 0 shows the session fragment. Any other status
                        // reopens the prompt as wrong, and a reply without status does nothing.
                        if (jo.has("status")) {
                            if (jo.getInt("status") == 1) {
                                JSONObject joc = jo.getJSONObject("content");

                                usersid = joc.getString("user_id");
                                Constants.userid = usersid;
                                LicenseDbManager licManager = new LicenseDbManager(context);
                                licManager.openDatabase();
                                licManager.updateUserId(usersid);
                                Toast.makeText(context, Constants.txt_login,
                                        Toast.LENGTH_LONG).show();
                                licActivationListener.onLicenseActivated();
                            } else if (jo.getInt("status") == 0) {
                                // The session fragment appears only when sessions are enabled.
                                // SESSION_POP_UP_SHOWN is set before showing, so later status 0
                                // replies do not stack more popups. The context has to be an
                                // AppCompatActivity for the fragment manager cast.
                                if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                    SessionFragment sessionFragment = new SessionFragment();
                                    sessionFragment.setCancelable(false);
                                    sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());

                                }
                            } else {
                                showCustomDialogAskForPassword("wrong",
                                        Constants.sign_In, userid);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            // Shows a blocking progress dialog, which onPostExecute dismisses.
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    /**
     * Runs one activation request off the main thread and shows the result dialog when done. Along
     * the way it writes Act_Status and, through parseAndSaveJson, the outer instance's login
     * fields.
     */
    private class ActivateLicenseAsyncTask extends
            AsyncTask<String, Void, Boolean> {
        private Context context;
        private ProgressDialog dialog;

        private Boolean AlertStatus = false;
        private String licenseId = null;
        private String activationKey = null;
        private boolean isRenewal = false;
        private String projectId = null;

        public ActivateLicenseAsyncTask(Context context, String LicId,
                                        String ActKey, boolean isRenewLicense, String key) {
            this.context = context;
            dialog = new ProgressDialog(this.context);
            licenseId = LicId;
            activationKey = ActKey;
            isRenewal = isRenewLicense;
            projectId = key;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            // The project id given to the constructor is replaced here by the one read from the
            // configuration file.
            projectId = getProjectId();
            Boolean response = false;
            // Reset so that a failure without a server message shows this text in the dialog.
            Act_Status = "Unable to communicate with server. Please retry later!";
            try {
                // Spaces in the id and key become %20 before they go into the JSON body. A null id
                // or key throws, is caught, and the task returns false.
                licenseId = licenseId.replaceAll(" ", "%20");
                activationKey = activationKey.replaceAll(" ", "%20");

                String activationFor = params[0];
                String urlString = Constants.LICENSE_ACTIVATION_BASE_URL;
                JSONObject data = tabletActivation(licenseId,
                        activationKey, projectId, "activation","");
                LogEm.e("EM", "Activated..asyncActivate DO IN BG........"
                        + urlString);
                // tabletActivation returns null when building the request fails, which ends the
                // task with a server-error toast.
                if (data != null) {
                    HttpConnectorSendJsonDataLatest serverConnector = new HttpConnectorSendJsonDataLatest(
                            urlString);
                    String resp = serverConnector.postData(data, context);

                    if (resp != null) {
                        LogEm.e("Response data", resp.toString());

                        // Only a body that contains "status":0 exactly, with no spaces, counts as
                        // a refusal, and its Message or message becomes Act_Status. Any other body
                        // goes to parseAndSaveJson, and the row is saved only on a true result.
                        if (resp.contains("\"status\":0")) {
                            try {
                                JSONObject jResponse = new JSONObject(resp);

                                //checking weather message exists or not
                                if (jResponse.has("Message")) {
                                    Act_Status = jResponse.getString("Message");
                                } else if (jResponse.has("message")) {
                                    Act_Status = jResponse.getString("message");
                                }
                                Toast.makeText(context, Act_Status, Toast.LENGTH_LONG).show();
                                return false;
                            } catch (Exception e) {
                                Toast.makeText(context, Constants.test_server_error, Toast.LENGTH_LONG).show();
                                return false;
                            }
                        } else

                        {
                            response = parseAndSaveJson(resp, 2);
                            if (response) {

                                saveActivationStatus();
                            }
                        }
                    }

                } else {
                    Toast.makeText(context, Constants.test_server_error, Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (Exception e) {
            }

            // A null reply, a failed parse or a swallowed exception leaves response false.
            return response;
        }


        @Override
        protected void onPostExecute(Boolean result) {
            LogEm.e("EM", "Activated.........." + result);

            // The dialog shows Act_Status and receives the boolean result as activated. The
            // finally block dismisses the progress dialog even if showing the result throws.
            try {
                ShowActivationDialog(context, Constants.license_active,
                        Act_Status, 1, result);
            } catch (Exception e) {
            } finally {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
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


    /**
     * Builds the tablet activation request sent to the license server
     *
     * @return the request, or null if it could not be built
     */
    public JSONObject tabletActivation(String LicenseId, String ActKey, String verified, String action, String prev_license) {

        // Rebuilds the board and class list on every call and stores it in the global app state.
        // cclassId ends up as the rack id of the last class in that list, or stays empty when the
        // list is empty.
        String cclassId = "";

        GlobalAppClass.getInstance().arrClassBean = initializeAvailableBoardClassDetails();
        JSONArray jsonArraybaord = new JSONArray();
        // Without classes, board_details is an empty array. An exception while filling it stops
        // the loop and keeps the entries already added.
        if (GlobalAppClass.getInstance().arrClassBean != null && GlobalAppClass.getInstance().arrClassBean.size() > 0)
            try {
                for (ClassModel classDetails : GlobalAppClass.getInstance().arrClassBean) {
                    JSONObject jsonBoardClass = new JSONObject();
                    jsonBoardClass.put("board_id", String.valueOf(classDetails.getmBoard_id()));
                    // class_id carries the class's rack id, and custom_board_id is the same
                    // Constants value for every entry.
                    jsonBoardClass.put("class_id", String.valueOf(classDetails.getmRack_id()));
                    jsonBoardClass.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
                    jsonArraybaord.put(jsonBoardClass);
                    cclassId = String.valueOf(classDetails.getmRack_id());
                }
            } catch (Exception ex) {
            }

        // The checksum is the MD5 of tablet, the action, the API key and the salt joined by
        // colons, as getCheckSunm builds it.
        String checksum = getCheckSunm("tablet", action, Constants.TABLET_REG_NEW_API, Constants.SALTKEY);
        LogEm.e("Check Sum", checksum);
        try {

            // On API 21 and later the device id comes from Util.getMacAddr; on older versions it
            // comes from the Wi-Fi connection info. It is stored in Constants.TAB_MAC_ID, which
            // saveActivationStatus later writes as tablet_id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Constants.TAB_MAC_ID = Util.getMacAddr();
            } else {
                WifiManager manager = (WifiManager) FacebookSdk.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                Constants.TAB_MAC_ID = info.getMacAddress();

            }

            // jsonObj is a static field, so each call replaces the request held there.
            jsonObj = new JSONObject();
            jsonObj.put("action", "tablet");
            jsonObj.put("access_mode", action);

            JSONObject jsonData = new JSONObject();
            jsonData.put("name",
                    Constants.MIVINEX_STUDEND);
            jsonData.put("email_address", Constants.email);
            // The password is the static srt, which stays the empty string until the password
            // prompt sets it.
            jsonData.put("password", srt);
            jsonData.put("license_agreement", "1");
            //pass custom_board_id
            jsonData.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
            jsonData.put("class_id", cclassId);
            final SharedPreferences appPrefs = SharedPrefrences.getPreferences(context);
            // This local userid hides the field and holds the USERID value from app preferences,
            // or an empty string if it is unset.
            String userid = appPrefs.getString(PPUConstants.USERID, "");
            jsonData.put("user_id", userid);
            jsonObj.put("login_details", jsonData);

            JSONObject jsonDataAPi = new JSONObject();
            jsonDataAPi.put("apikey", Constants.TABLET_REG_NEW_API);
            jsonDataAPi.put("checksum", checksum);

            jsonObj.put("api_details", jsonDataAPi);
            JSONObject jsonTabDetails = new JSONObject();
            // The version is whatever str_app_version holds at this moment.
            jsonTabDetails.put("app_version", str_app_version);
            jsonTabDetails.put("model_number", Build.MODEL);
            jsonTabDetails.put("manufacturer", Build.MANUFACTURER);
            jsonTabDetails.put("operating_system", "Android");
            jsonTabDetails.put("operating_system_version", Build.VERSION.RELEASE);

            jsonObj.put("tablet_details", jsonTabDetails);

            JSONObject jsonDataLicence = new JSONObject();

            // verified is sent as project_id, and callers pass the id from getProjectId.
            jsonDataLicence.put("license_id", LicenseId);
            jsonDataLicence.put("prev_license_id", prev_license);
            jsonDataLicence.put("client_key", ActKey);
            jsonDataLicence.put("project_id", verified);
            jsonDataLicence.put("project_name", Constants.projectName);
            jsonDataLicence.put("client_email", Constants.email);
            jsonDataLicence.put("project_version_no", "");
            jsonDataLicence.put("sdcard_id", Constants.sd_card_id);
            jsonDataLicence.put("tablet_id", Constants.TAB_MAC_ID);
            jsonDataLicence.put("custom_board_id", Constants.CUSTOM_BOARD_ID);
            jsonDataLicence.put("class_id", cclassId);
            jsonObj.put("license_details", jsonDataLicence);
            jsonDataLicence.put("class_id", cclassId);
            jsonObj.put("board_details", jsonArraybaord);

            // Any JSON or Wi-Fi lookup failure above returns null instead of a partial request.
            return jsonObj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Joins the four values with colons and hashes the result. For example, (tablet, activation,
     * K, S) hashes tablet:activation:K:S into 32 hex characters. Callers here pass the word tablet
     * as the first argument.
     */
    public String getCheckSunm(String emailAddress, String action, String api, String salt) {
        String checksum = emailAddress + ":" + action + ":" + api + ":" + salt;
        checksum = md5(checksum);
        return checksum;
    }

    private ArrayList<ClassModel> initializeAvailableBoardClassDetails() {
        CommentsDataSource datasourceMaster;
        CommentsDataSource datasourceOrder;
        CommentsDataSource datasourceTempMaster;


        // Saves the level list to preferences as JSON and loads the master boards. It returns the
        // classes of the chosen board, each relabelled with that board's id and name.
        String getLevelType = SqlQueriesSingletonEnum.INSTANCE.getQueries().getLevelType();
        datasourceTempMaster = new CommentsDataSource(context, getLevelType, "rack_type");
        datasourceTempMaster.open();
        Log.e("Em", "datasourceMaster " + datasourceTempMaster);
        // The level JSON is saved under the TYPE_LEVEL preference key before the board query runs.
        String jsonMaster = datasourceTempMaster.getAllLevels();

        PrefUtils.saveToPrefs(context.getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), jsonMaster);
        datasourceTempMaster.close();

        String getMasterBoard = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoard();
        datasourceMaster = new CommentsDataSource(context, getMasterBoard, "resource_rack");
        datasourceMaster.open();
        ArrayList<MasterBoardBean> arrayMasterBoard = datasourceMaster.getAllMasterBoardData();
        datasourceMaster.close();

        //Get Selected Board Name and its ID
        Constants.BOARD_ID = arrayMasterBoard.get(0).getmRank_id();
        // These values come from the first board, so the board list must not be empty, since
        // get(0) throws IndexOutOfBoundsException otherwise.
        Constants.BOARD_NAME = arrayMasterBoard.get(0).getmBoard_name();

        Constants.CUSTOM_BOARD_ID = arrayMasterBoard.get(0).getmCustom_BoardId();
        LogEm.e("Em", "Board name " + Constants.BOARD_NAME);

        // With boards [A, B (name contains ICSE), C], the loop below picks B; if no name contains
        // ICSE, it ends on the first board. master stays null only for an empty list, which get(0)
        // above already rules out.
        MasterBoardBean master = null;
        // Use the first ICSE board, otherwise the first one
        for (MasterBoardBean masterBoard : arrayMasterBoard) {
            if (masterBoard.getmBoard_name().contains("ICSE")) {
                master = masterBoard;
                break;
            } else {
                master = arrayMasterBoard.get(0);
            }
        }

        // The class query is built from the chosen board's rank id, client status and status.
        String classPath = SqlQueriesSingletonEnum.INSTANCE.getQueries().getMasterBoardClass(master.getmRank_id(), master.getmClient_status(), master.getmStatus());

        datasourceOrder = new CommentsDataSource(context, classPath, "resource_rack");
        datasourceOrder.open();

        ArrayList<ClassModel> arrOrderBoard = datasourceOrder.getAllClassData();
        datasourceOrder.close();


        for (int i = 0; i < arrOrderBoard.size(); i++) {

            Log.e("EM", "------>Board ID----->" + arrOrderBoard.get(i).getmBoard_id() + "------>Class ID------>" + arrOrderBoard.get(i).getmRank_container_id() + "------>Class ID------>" + arrOrderBoard.get(i).getmName());
            // Each class is relabelled with the chosen board's id and name, which overwrites the
            // values the query returned.
            arrOrderBoard.get(i).setmBoard_id(master.getmRank_id());
            arrOrderBoard.get(i).setmBoard_Name(master.getmBoard_name());
        }


        // In deployment mode 1, only classes whose rack id matches an activated class are kept, in
        // the order of the activated list, so a class matched twice appears twice. If nothing
        // matches, or the lookup throws, the full list is returned.
        if (Constants.DEPLOYMENT_MODE == 1) {
            try {
                ArrayList<ClassModel> arrayListOrderBoardNew = new ArrayList<>();
                LicenseDbManager licManager = new LicenseDbManager(context);
                licManager.openDatabase();
                ArrayList<ClassModel> classIds = licManager.getAllActivatedClass();
                if (classIds != null && classIds.size() > 0) {
                    for (int i = 0; i < classIds.size(); i++) {
                        for (int k = 0; k < arrOrderBoard.size(); k++) {
                            if (classIds.get(i).getmRack_id() == arrOrderBoard
                                    .get(k).getmRack_id()) {
                                arrayListOrderBoardNew.add(arrOrderBoard.get(k));
                            }
                        }

                    }

                }
                if (arrayListOrderBoardNew.size() > 0) {
                    arrOrderBoard.clear();
                    arrOrderBoard = arrayListOrderBoardNew;
                }
            } catch (Exception e) {
            }
        }
        return arrOrderBoard;

    }
}
