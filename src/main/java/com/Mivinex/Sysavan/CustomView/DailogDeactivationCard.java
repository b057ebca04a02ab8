/*
 * Shows a dialog addressed to the offline username and, in the same call, wipes the signed-in
 * user's local data and signs them out. reactivate_Dialog stores the activity, preferences and
 * Google client in fields, shows the dialog, then calls clearAllData, which reads those fields.
 * clearAllData deletes database tables, queues a server logout through LOgout and getLogoutJson,
 * clears preferences, and starts DeactivateLicenseTask when the licence service reports status 1.
 * Of the dialog's two controls, one restarts the task at Sign_In_New and the other simply closes
 * the hosting activity.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class_ETP;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class DailogDeactivationCard {

    /**
     * Replaced in clearAllData and again in the DeactivateLicenseTask constructor, so
     * doInBackground uses the instance set to the DeactivateLicense service type.
     */
    private LicenseActivationService licenseActivationService;
    /**
     * Hosting activity set by reactivate_Dialog; used for the dialog, database managers,
     * navigation and finish().
     */
    Activity _contexct;
    MyDataBaseManager_PPU dbhlpr;
    Intent intent;
    SharedPreferences sharedPreferences;
    GoogleApiClient mGoogleApiClient;
    private String sma_title;
    private String subscriptionSubjects;
    private String worksheetServiceId;

    public DailogDeactivationCard() {

    }

    /**
     * The data wipe at the end sits outside the try, so it runs even if building the dialog
     * throws. sharedPreferences_ must be non-null, because clearAllData's catch block reads it
     * again and would throw out of this method.
     */
    public void reactivate_Dialog(Activity context, SharedPreferences sharedPreferences_, GoogleApiClient mGoogleApiClient_) {
        this._contexct = context;
        // Created before the dialog because clearAllData uses it right after show.
        dbhlpr = new MyDataBaseManager_PPU(_contexct);
        this.sharedPreferences = sharedPreferences_;
        this.mGoogleApiClient = mGoogleApiClient_;
        try {
            final Dialog dialog = new Dialog(_contexct);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.license_deactivation_dialog);

            // Phones keep the layout's own size, while tablets stretch the dialog to fill the
            // window.
            if (Device_info.isTablet(_contexct)) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            TextView txt_title = (TextView) dialog.findViewById(R.id.tv_reactivate);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.tv_ok);
            TextView txt_Subtitle = (TextView) dialog.findViewById(R.id.tv_title);
            TextView dstv_user_name = (TextView) dialog.findViewById(R.id.tv_user_name);

            String username = Constants.username_offline;

            txt_title.setText(Constants.re_activate);
            btn_buy.setText(Constants.txt_ok);
            dstv_user_name.setText(Constants.username_offline+",");

            // A tap outside does nothing, so only the two controls close it; back press is not
            // disabled here.
            dialog.setCanceledOnTouchOutside(false);
            // The reactivate text acts as a button that marks the device as existing and restarts
            // the task at the sign-in screen.
            txt_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    try {

                        SplashScreen_ORIG.isExisting_device = true;
                        intent = new Intent(_contexct, Sign_In_New.class);
                        // Each setFlags call replaces the flags set before it, so only the final
                        // NEW_TASK | CLEAR_TASK pair reaches the intent; that pair empties the
                        // task and makes Sign_In_New its root.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        _contexct.startActivity(intent);
                        _contexct.finish();

                    } catch (Exception e) {
                    }
                }
            });


            // clearAllData has already set isFromLogoutAct to true by the time this can be tapped,
            // so OK turns it back to false before closing the dialog and the activity.
            btn_buy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Singleton.getInstance().isFromLogoutAct = false;
                    dialog.cancel();
                    _contexct.finish();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after show, not on a tap, so the data is gone whichever control the user
        // later picks.
        clearAllData();
    }

    /**
     * The user id and session id are read from preferences before the clear at the commit below;
     * reading them afterwards would give empty strings. logoutSent records whether the server
     * logout was already queued, so the catch block sends it at most once.
     */
    private void clearAllData() {
        boolean logoutSent = false;
        try {

            UtilCommon.logFireBaseEvents(_contexct, sharedPreferences, "logout", subscriptionSubjects, worksheetServiceId, sma_title);
            Singleton.getInstance().school_name = "";
            dbhlpr.deleteSubjectTable();
            dbhlpr.deleteOptionalSubjectTable();
            dbhlpr.deleteTeacherData();
            dbhlpr.deleteStudy_Progress_REport_by_user_id(sharedPreferences.getString(PPUConstants.USERID, ""));
            LOgout(sharedPreferences.getString(PPUConstants.USERID, ""), sharedPreferences.getString(PPUConstants.SESSION_ID, ""), _contexct);
            logoutSent = true;
            Log.i("Preferences Cleared 2", "Preferences Cleared 2");

            sharedPreferences.edit().clear().commit();
            licenseActivationService = new LicenseActivationService(_contexct);
            // Status 1 starts server-side licence deactivation on an AsyncTask; any other value
            // skips it.
            if (licenseActivationService.checkActivationStatus() == 1) {
                new DeactivateLicenseTask().execute();
            }

            // Only a positive application code resets the test-prep preference status and reloads
            // its test data.
            if (PPUConstants.APPLICATION_CODE > 0) {
                TestPrepDatabaseManager testPrepDatabaseManager = new TestPrepDatabaseManager(_contexct);
                testPrepDatabaseManager.openDatabase();
                testPrepDatabaseManager.ResetPreferenceStatus();
                testPrepDatabaseManager.openDatabase();
                testPrepDatabaseManager.getAllTestData();

                intent = new Intent(_contexct, Activity_SelectBoard_Class_ETP.class);
            }

            Singleton.getInstance().isFromLogoutAct = true;

            // Facebook and Google sign-outs come last; the Google callback ignores the returned
            // status.
            if (LoginManager.getInstance() != null) {
                LoginManager.getInstance().logOut();
            }

            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
            // If an exception came before LOgout was queued, the logout is sent here, otherwise it
            // is not repeated; preferences are cleared in both cases.
            if (!logoutSent) {
                LOgout(sharedPreferences.getString(PPUConstants.USERID, ""), sharedPreferences.getString(PPUConstants.SESSION_ID, ""), _contexct);
                Log.i("Preferences Cleared 2", "Preferences Cleared 2");
            }

            sharedPreferences.edit().clear().commit();
        }
    }

    /**
     * Runs the POST on a new plain thread so the network call stays off the UI thread; the method
     * returns at once and the reply is only printed.
     */
    private void LOgout(final String uid, final String sessionid, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject logout_obj = getLogoutJson(uid, sessionid);
                String result = "";

                result = WebUtils.getPostResponce_dup(activity, logout_obj, PPUConstants.Fetch_Prefixdomainname(activity) + "api/v1.1/logout");
                System.out.println("logout resulttttttt resulttt " + result);

            }
        }).start();
    }


    // Builds the logout request body together with its checksum.
    public JSONObject getLogoutJson(String user_id, String session_id) {
        JSONObject jsonobj = new JSONObject();
        try {

            String method = "logout";
            String key = "YOUR_API_KEY";
            // Fields are joined with colons; for example, user 42 and session s1 give
            // logout:42:s1: followed by the key, a colon and the salt, and that string is
            // MD5-hashed by WebUtils.
            String calculationString = method + ":" + user_id + ":" + session_id + ":" + key + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(calculationString);

            JSONObject detailsobj = new JSONObject();
            detailsobj.put("userid", user_id);
            detailsobj.put("sessionid", session_id);

            JSONObject detailsobj_api = new JSONObject();
            detailsobj_api.put("apikey", key);
            detailsobj_api.put("checksum", checksum);

            // Final shape: action, details with userid and sessionid, and api_details with apikey
            // and checksum; on a JSONException the partly filled object is still returned.
            jsonobj.put("action", "logout");
            jsonobj.put("details", detailsobj);
            jsonobj.put("api_details", detailsobj_api);
            System.out.println("logout resulttttttt " + jsonobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonobj;

    }

    /**
     * Calls the licence service's deactivation off the UI thread; onPreExecute and onPostExecute
     * add nothing beyond the superclass.
     */
    final private class DeactivateLicenseTask extends AsyncTask<String, String, String> {

        /**
         * Runs on the calling thread when the task is created, before execute, so doInBackground
         * sees this configured instance.
         */
        public DeactivateLicenseTask() {
            licenseActivationService = new LicenseActivationService(_contexct);
            licenseActivationService.setServiceType("DeactivateLicense");

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
        }

        @Override
        protected String doInBackground(String... params) {
            String response = licenseActivationService.deActivateLicense();
            try {
                // Only a response containing DEACTIVATED clears local licence records; a null
                // response throws here, is caught below and null is returned.
                if (response.contains("DEACTIVATED")) {
                    try {
                        // Each licence-table delete has its own try, so a failure in one still
                        // lets the other delete and the data wipe below run.
                        LicenseDbManager licenseDbManager = new LicenseDbManager(_contexct);
                        licenseDbManager.openDatabase();
                        licenseDbManager.deleteLicRecord();
                    } catch(Exception e){
                        e.printStackTrace();
                    }

                    try {
                    LicenseDbManager licenseDbManager = new LicenseDbManager(_contexct);
                    licenseDbManager.openDatabase();
                    licenseDbManager.deleteLicRecordClass();
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    // Repeats clearAllData's table deletes with freshly obtained preferences, here
                    // cleared with apply rather than commit.
                    SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(_contexct);
                    MyDataBaseManager_PPU mDatabaseManager = new MyDataBaseManager_PPU(_contexct);
                    mDatabaseManager.deleteSubjectTable();
                    mDatabaseManager.deleteOptionalSubjectTable();
                    mDatabaseManager.deleteTeacherData();
                    mDatabaseManager.deleteStudy_Progress_REport_by_user_id(sharedPreferences.getString(PPUConstants.USERID, ""));
                    sharedPreferences.edit().clear().apply();

                    if (PPUConstants.APPLICATION_CODE > 0) {
                        TestPrepDatabaseManager testPrepDatabaseManager = new TestPrepDatabaseManager(_contexct);
                        testPrepDatabaseManager.openDatabase();
                        testPrepDatabaseManager.ResetPreferenceStatus();
                        testPrepDatabaseManager.openDatabase();
                        testPrepDatabaseManager.getAllTestData();
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            return response;
        }

    }
}
