/*
 * Logs the current user out. The constructor reads the user and session ids and sets up helpers,
 * and onPreExecute shows a progress dialog. doInBackground clears the chat database and the local
 * subject, teacher and progress tables, then posts a checksummed logout request. onPostExecute
 * wipes in-memory session state and stored preferences. On a tablet with an active license it runs
 * DeactivateLicenseTask first. Either way proceedAfterLogout picks the start screen, hides the
 * dialog, starts that screen in a fresh task and finishes the calling activity.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class_ETP;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.SearchModule.chatbot.ChatViewModel;
import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutTask extends AsyncTask<String, String, String> {

    private Context context;
    private SharedPreferences pref;
    private String user_id, session_id;
    private PackageInfo pInfo;
    private MyDataBaseManager_PPU dbhlpr;
    private Dialog logout_dialog;

    ChatViewModel chatViewModel;
    public LogoutTask(Context context,String calledFrom) {
        LogEm.e("EM", " LogoutTask called from "+calledFrom);
        this.context = context;
        pref = SharedPrefrences.getPreferences(context);
        dbhlpr=new MyDataBaseManager_PPU(context);
        // The ids are read now, before onPostExecute clears the preferences, so the table cleanup
        // and the request use the logged-in user's values.
        user_id = pref.getString(PPUConstants.USERID, "");
        session_id = pref.getString(PPUConstants.SESSION_ID, "");
        // Copied into the static PPUConstants.LogoutUserId, which is not affected when the
        // preferences are cleared below.
        PPUConstants.LogoutUserId=pref.getString(PPUConstants.USERID, "");
        try {
            // pInfo stays null if this fails, and the request then leaves out app_version.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        try {
            // The context is cast to FragmentActivity here. If that fails, chatViewModel stays
            // null and the chat cleanup is skipped.
            chatViewModel = ViewModelProviders.of((FragmentActivity) this.context).get(ChatViewModel.class);
        } catch (Exception e){
            LogEm.e("EM", e.getMessage());
        }
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the background work starts. It is hidden only in
        // proceedAfterLogout.
        logout_dialog = Util.CustomIndoProgress(context);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Each cleanup block has its own catch, so a chat failure does not stop the table
        // deletions or the server call.
        try {
            if (chatViewModel!=null){
                chatViewModel.deleteChatDB();
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        try {
            if (dbhlpr != null) {
                dbhlpr.deleteSubjectTable();
                dbhlpr.deleteOptionalSubjectTable();
                dbhlpr.deleteTeacherData();
                dbhlpr.deleteStudy_Progress_REport_by_user_id(user_id);
            }
        } catch (Exception e) {
            Log.e("EM", e.getMessage());
        }

        String url = null;
        url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1/logout";

        JSONObject object = getLogoutJson();

        // The server's reply is passed on to onPostExecute, which does not read it. Local logout
        // goes ahead whatever the server answered.
        return WebUtils.getPostResponce_dup(context, object, url);

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try {
            // Logged while pref still holds the user's values, since pref is cleared a few lines
            // below.
            UtilCommon.logFireBaseEvents(context, pref, "logout", "", "", "");
            PPUConstants.IsSurveyDoneForApplicationLifeCycle = false;
            GlobalAppClass.studentObjSessionBean.setSelected_board_id("");
            GlobalAppClass.studentObjSessionBean.setSelected_board_name("");
            GlobalAppClass.studentObjSessionBean.setSelected_class_id("");
            GlobalAppClass.studentObjSessionBean.setSelected_class_name("");
            Singleton.getInstance().school_name="";
            Singleton.getInstance().isFromLogoutAct = true;
            // Clears both this app's preference set and the default shared preferences. apply
            // writes them asynchronously.
            pref.edit().clear().apply();
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply();
            try {
                // Resets alexIntro to 0 through the editor from
                // SharedPrefrences.setPreferencesAlex. commit writes it synchronously.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferencesAlex(context);
                if (editor != null) {
                    editor.putInt("alexIntro", 0);
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Deactivation is attempted only on tablets whose licensing service reports status 1.
            // In that case navigation waits for the task's callback instead of running right away.
            if (Device_info.isTablet(context) && new LicenseActivationService(context).checkActivationStatus() == 1) {
                new DeactivateLicenseTask(context, new LogoutCallbackListener() {
                    @Override
                    public void proceedtologout(Boolean success) {
                        proceedAfterLogout();
                    }
                }).execute();
            } else {
                proceedAfterLogout();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a body with three parts: action "logout"; details with userid, sessionid and, when
     * known, app_version; and api_details with the API key and checksum. The checksum is WebUtils'
     * MD5 string of action, user id, session id, API key and PPUConstants.SALT joined by colons,
     * in the form logout:<userid>:<sessionid>:<key>:<salt>. On a JSONException the partly built
     * object is returned.
     */
    private JSONObject getLogoutJson() {

        JSONObject jsonObject = new JSONObject();

        try {

            String strto_enc = "logout" + ":" + user_id + ":"
                    + session_id+":"
                    + "YOUR_API_KEY" + ":" + PPUConstants.SALT;


            String chk_sum = WebUtils.getMD5EncryptedString(strto_enc);

            JSONObject details_obj=new JSONObject();

            details_obj.put("userid", user_id);
            details_obj.put("sessionid", session_id);
            if(pInfo != null) {
                details_obj.put("app_version", pInfo.versionName);
            }

            JSONObject api_details_obj=new JSONObject();

            api_details_obj.put("apikey", "YOUR_API_KEY");
            api_details_obj.put("checksum", chk_sum);

            jsonObject.put("action", "logout");
            jsonObject.put("details", details_obj);
            jsonObject.put("api_details", api_details_obj);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void proceedAfterLogout() {
        LogEm.e("EM", " proceedAfterLogout called ");
        Intent it;
        // A positive APPLICATION_CODE resets stored test preferences and opens board and class
        // selection. Otherwise the splash screen opens with isExisting_device set.
        // SIGN_UP_AB_TEST_MODE values 1 and 2 also set LOGINTYPE and FROMLOGOUT.
        if (PPUConstants.APPLICATION_CODE > 0) {
            TestPrepDatabaseManager testPrepDatabaseManager = new TestPrepDatabaseManager(context);
            testPrepDatabaseManager.openDatabase();
            testPrepDatabaseManager.ResetPreferenceStatus();
            testPrepDatabaseManager.openDatabase();
            testPrepDatabaseManager.getAllTestData();
            it = new Intent(context, Activity_SelectBoard_Class_ETP.class);
        } else if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1")
                || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
            PPUConstants.LOGINTYPE = "Login";
            PPUConstants.FROMLOGOUT = "Logout";
            SplashScreen_ORIG.isExisting_device = true;
            it = new Intent(context, SplashScreen_ORIG.class);
        } else {
            SplashScreen_ORIG.isExisting_device = true;
            it = new Intent(context, SplashScreen_ORIG.class);
        }

        // setFlags overwrites rather than adds, so after these four calls the intent carries only
        // NEW_TASK and CLEAR_TASK. Those flags start the next screen in a fresh task and remove
        // the earlier activities.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PPUConstants.SESSION_POP_UP_SHOWN = false;
        // The dialog is hidden before navigating. The context is then cast to Activity and
        // finished after the next screen is started.
        Util.hideProgressDialog(logout_dialog);
        context.startActivity(it);
        ((Activity) context).finish();
    }
}
