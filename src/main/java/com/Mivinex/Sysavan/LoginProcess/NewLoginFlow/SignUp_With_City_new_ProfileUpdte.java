/*
 * Sends a profile update for one user as an AsyncTask and routes the app based on the reply.
 * onPreExecute shows a progress dialog; doInBackground computes a checksum, builds the JSON body
 * with signup_otp_req_postData and posts it to the profileupdate endpoint. onPostExecute hides the
 * dialog; status "1" stores registration level "3" and opens the dashboard as a fresh task, while
 * status "0" shows a session dialog at most once while PPUConstants.SESSION_POP_UP_SHOWN stays
 * true. Class and board values come from the shared preferences read in the constructor.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUp_With_City_new_ProfileUpdte extends AsyncTask<Void, Void, String>
{
    CoordinatorLayout coordinatorLayout;
    Context context;
    String user_id, school_name, parent_no, parent_email;
    SharedPreferences pref;
    SharedPreferences prefClick;
    PackageInfo pInfo;
    int countryId;
    int geo_city_not_verified;
    double lat = 0L, lng = 0L;

    public SignUp_With_City_new_ProfileUpdte(Context context, String user_id, CoordinatorLayout layout, String school_name, String parent_no, String parent_email)
    {
        // Any exception here is printed and swallowed, so fields assigned before the failing
        // statement keep their values and the later ones stay at their defaults.
        try
        {
            this.context = context;
            this.coordinatorLayout = layout;
            this.user_id = user_id;
            this.school_name = school_name;
            this.parent_no = parent_no;
            this.parent_email = parent_email;
            pref = SharedPrefrences.getPreferences(context);
            os_version = Build.VERSION.RELEASE;
            // This is the value signup_otp_req_postData sends as the top-level "action" field.
            action = "profile_update";
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    JSONObject loginParams;
    String mobile_no = "", action = "", app_name_code = "", os_version = "", checksumm = "",
            responsee = "", access_type = "", accessId = "", city_name = "", area_name = "", firebase_event_id = "", age = "", name = "", email_id = "", mobile_nu = "", password = "";
    String register_ab_case = "";
    String device_id = "", manacture_name = "";
    String city_id = "", area_id = "", otherArea = "", clickId = "", mobileNumber = "";
    private String worksheetServiceId;
    String countryCode;
    private String smaTitle;
    private String subScriptSubjects;
    String countryShortCode = "";
    private MySharedPreference sharedPreference;

    @Override
    protected String doInBackground(Void... params)
    {
        try
        {
            // The checksum is an MD5 of the user id combined with the API key string and
            // PPUConstants.SALT_NAME, and it must be computed before the body is built because
            // api_details embeds checksumm; in the other order the body would carry an empty
            // checksum.
            checksumm = WebUtils.getMD5EncryptedString(user_id + "::::::::::::" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
            loginParams = signup_otp_req_postData();
            System.out.println("loginParams" + loginParams);
            responsee = WebUtils.getPostResponse(context,
                    loginParams,
                    PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.1/profileupdate",
                    "",
                    "");

            Log.e(TAG, "Response: " + responsee);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // If the request throws, responsee keeps its initial "" value; onPostExecute then fails to
        // parse "" as JSON and shows the generic error alert.
        return responsee;
    }

    private Dialog progress;

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        try
        {
            // A failure to create the dialog is ignored; onPostExecute checks progress for null
            // before hiding it.
            progress = Util.CustomIndoProgress(context);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        try
        {

            if (progress != null && progress.isShowing())
                Util.hideProgressDialog(progress);

            Log.d(TAG, "LOGIN " + "response " + result);
            if (result != null)
            {
                try
                {
                    JSONObject responseJSONObject = new JSONObject(result);
                    String status = responseJSONObject.optString("status");
                    responseJSONObject.optString("message");

                    // Status is compared as a string; any other value, including a missing one
                    // that optString turns into "", only hides the progress dialog.
                    if (status.equalsIgnoreCase("1"))
                    {
                        // The registration level is saved before leaving so it is already stored
                        // when the dashboard starts.
                        saveRegistrationLevel();
                        Intent intent = new Intent(context, BaseActivity_Dashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Because setFlags replaces the whole flag set, the intent ends up with
                        // exactly NEW_TASK and CLEAR_TASK, so the dashboard becomes the root of a
                        // new task and earlier screens are cleared.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("userNameDasg", "");
                        intent.putExtra("isUpdateEmail", "");
                        intent.putExtra("userMobile", "");
                        intent.putExtra("userId", this.user_id);
                        intent.putExtra("isOptVerify", 1);
                        // The context must be an Activity here, and an AppCompatActivity in the
                        // status "0" branch; otherwise the cast throws and the outer catch shows
                        // the generic alert.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        ((Activity) context).finish();
                    }
                    else if (status.equalsIgnoreCase("0"))
                    {
                        // The static flag keeps repeated "0" replies from stacking dialogs;
                        // nothing in this class resets it.
                        if (!PPUConstants.SESSION_POP_UP_SHOWN)
                        {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment dialogFragment = new SessionFragment();
                            // Made non-cancelable so the user cannot dismiss the session dialog
                            // with back or an outside tap.
                            dialogFragment.setCancelable(false);
                            dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), dialogFragment.getTag());
                        }
                    }
                }
                catch (JSONException je)
                {
                    je.printStackTrace();
                    if (coordinatorLayout != null)
                    {
                        Custom_Toast.showCustomAlert(context.getString(R.string.something_went_wrong_text), context, coordinatorLayout);
                    }
                }
            }
            else
            {
                if (coordinatorLayout != null)
                {
                    Custom_Toast.showCustomAlert(context.getString(R.string.something_went_wrong_text), context, coordinatorLayout);
                }
            }
        }
        catch (Exception e)
        {
            if (coordinatorLayout != null)
            {
                Custom_Toast.showCustomAlert(context.getString(R.string.something_went_wrong_text), context, coordinatorLayout);
            }
        }


    }

    //SAVE OTP STATUS IN SHARED PREFRENCE
    private void SaveOtpActionValue(String action, String msg, String mobileNumber)
    {
        // commit writes the three OTP keys synchronously before returning.
        SharedPreferences.Editor editor = SharedPrefrences.setPreferences__ForOtpAction(context);
        editor.putString(PPUConstants.OTP_ACTION, action);
        editor.putString(PPUConstants.MOBILE_NU, mobileNumber);
        editor.putString(PPUConstants.NEW_PASS, msg);
        editor.commit();
    }

    /**
     * Builds the request body. PPUConstants.stud_choice "1" or "0" fills preparing_foundation,
     * "JEE" or "NEET" fills competitive_exam, and the other field is sent as ""; for example
     * "NEET" yields preparing_foundation "" and competitive_exam "NEET". A null stud_choice would
     * throw outside the JSONException catch and reach doInBackground's catch.
     */
    public JSONObject signup_otp_req_postData()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("action", action);

            JSONObject userinfo = new JSONObject();
            userinfo.put("user_id", this.user_id);

            if (PPUConstants.stud_choice.equalsIgnoreCase("1") || PPUConstants.stud_choice.equalsIgnoreCase("0"))
            {
                userinfo.put("preparing_foundation", PPUConstants.stud_choice);
            }
            else
            {
                userinfo.put("preparing_foundation", "");
            }
            if (PPUConstants.stud_choice.equalsIgnoreCase("JEE") || PPUConstants.stud_choice.equalsIgnoreCase("NEET"))
            {
                userinfo.put("competitive_exam", PPUConstants.stud_choice);
            }
            else
            {
                userinfo.put("competitive_exam", "");
            }

            prefClick = SharedPrefrences.getPreferencesClickPref(context);
            obj.put("userinfo", userinfo);


            JSONObject api_details = new JSONObject();
            api_details.put("apikey", "YOUR_API_KEY");
            api_details.put("checksum", checksumm);
            obj.put("api_details", api_details);


            // parent_info is sent as an array holding one object in which only the email and
            // mobile number come from the caller.
            JSONArray parent_info_array = new JSONArray();
            JSONObject parent_info = new JSONObject();
            parent_info.put("parent_user_id", "");
            parent_info.put("parent_name", "");
            parent_info.put("parent_email", parent_email);
            parent_info.put("parent_mobile_number", parent_no);
            parent_info.put("profile_pic", "");
            parent_info.put("parent_city", "");
            parent_info.put("parent_country", "");
            parent_info.put("parent_state", "");
            parent_info.put("parent_type", "");
            parent_info_array.put(parent_info);
            obj.put("parent_info", parent_info_array);

            // Class and board names and ids are read from preferences and default to "" when
            // absent.
            JSONObject school_info = new JSONObject();
            school_info.put("school_name", school_name);
            school_info.put("school_code", "");
            school_info.put("class_teacher_name", "");
            school_info.put("student_class", pref.getString(PPUConstants.USER_CLASS_NAME, ""));
            school_info.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            school_info.put("section", "");
            school_info.put("board", pref.getString(PPUConstants.USER_BOARD_NAME, ""));
            school_info.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));

            obj.put("school_info", school_info);

            Log.e(TAG, "LOGIN OBJ " + obj);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // On a JSONException the partly built object is returned as is.
        return obj;
    }

    /**
     * Returns false for the country codes IN, ZA, ID and ZW, matched case-insensitively, and true
     * for any other code; a null argument throws.
     */
    public boolean setMobileEnabled(String COUNTRY_CODE_FOR_ADD)
    {
        if (COUNTRY_CODE_FOR_ADD.equalsIgnoreCase("IN") ||
                COUNTRY_CODE_FOR_ADD.equalsIgnoreCase("ZA") ||
                COUNTRY_CODE_FOR_ADD.equalsIgnoreCase("ID") ||
                COUNTRY_CODE_FOR_ADD.equalsIgnoreCase("ZW"))
            return false;
        else
            return true;
    }

    /**
     * Level "3" is written on every successful update reply.
     */
    private void saveRegistrationLevel()
    {
        sharedPreference = new MySharedPreference(context);
        sharedPreference.saveRegistrationLevel("3");
    }

     /**
      * The tag prefixes every log line written by this task.
      */
     private String TAG = "Sign_In_New";

}
