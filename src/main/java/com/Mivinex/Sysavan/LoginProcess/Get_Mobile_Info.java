package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.Otp_Verification_Signup_indo;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one-time-code requests of the registration API ("forgot_password" action): type "send"
 * sends a code to a mobile number or e-mail, "verify_otp" checks the code the user typed, and
 * "reset_password" sets a new password after a verified code. from_which tells where the request
 * comes from and what follows:
 * 1 sign-up and 10 sign-in by code (the code dialog then verifies with 3), 11 forgot password
 * (verifies with 31, 32 after a Facebook sign-in), 2 and 12 a resend from the code dialogs,
 * 3 and 5 a verified sign-up/sign-in code, 4 the new password.
 */
public class Get_Mobile_Info extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final String mobile_no;
    private final String type;
    private final String action;
    private final int from_which;
    private String otp = "";
    private String newPassword = "";
    private Dialog dialog;
    private View mDialogView;
    private View create_new_password_layout, pass_succesful_layout;
    private String countryCode = "";
    private int countryId;
    private String txtMobile_Number = "";
    private String countryShortCode = "";
    private boolean withoutOtp;
    private boolean isFirebaseOtp;
    private Dialog progress;

    /** Sends (or resends) a code. */
    public Get_Mobile_Info(Context context, String mobile_no, String type, String action, int from_which, Application application,
                           String countryCode, int countryId, String txtMobile_Number, String countryShortCode) {
        this.context = context;
        this.mobile_no = mobile_no;
        this.type = type;
        this.action = action;
        this.from_which = from_which;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.txtMobile_Number = txtMobile_Number;
        this.countryShortCode = countryShortCode;
    }

    /** Verifies a code typed in the dialog (withoutOtp: the "continue without OTP" button). */
    public Get_Mobile_Info(Context context, String mobile_no, String type, String action, int from_which, Dialog dialog, String otp,
                           String countryCode, int countryId, String txtMobile_Number, String countryShortCode, boolean withoutOtp) {
        this(context, mobile_no, type, action, from_which, (Application) null, countryCode, countryId, txtMobile_Number, countryShortCode);
        this.dialog = dialog;
        this.otp = otp;
        this.withoutOtp = withoutOtp;
    }

    /** Verifies a code that Firebase phone authentication has already accepted. */
    public Get_Mobile_Info(Context context, String mobile_no, String type, String action, int from_which, Dialog dialog, String otp,
                           String countryCode, int countryId, String txtMobile_Number, String countryShortCode, boolean withoutOtp,
                           boolean isFirebaseOtp) {
        this(context, mobile_no, type, action, from_which, dialog, otp, countryCode, countryId, txtMobile_Number, countryShortCode, withoutOtp);
        this.isFirebaseOtp = isFirebaseOtp;
    }

    /** Verifies a forgot-password code; errors show on the dialog's view. */
    public Get_Mobile_Info(Context context, String mobile_no, String type, String action, int from_which, Dialog dialog, String otp,
                           View mDialogView, String countryCode, int countryId, String txtMobile_Number, String countryShortCode,
                           boolean withoutOtp) {
        this(context, mobile_no, type, action, from_which, dialog, otp, countryCode, countryId, txtMobile_Number, countryShortCode, withoutOtp);
        this.mDialogView = mDialogView;
    }

    /** Sets the new password; the dialog then shows its success layout. */
    public Get_Mobile_Info(Context context, String mobile_no, String type, String action, int from_which, String newPassword,
                           Dialog dialog, View mDialogView, View create_new_password_layout, View pass_succesful_layout) {
        this(context, mobile_no, type, action, from_which, (Application) null, "", 0, mobile_no, "");
        this.newPassword = newPassword;
        this.dialog = dialog;
        this.mDialogView = mDialogView;
        this.create_new_password_layout = create_new_password_layout;
        this.pass_succesful_layout = pass_succesful_layout;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A resend runs behind the open code dialog and shows no progress of its own.
        if (from_which != 2 && from_which != 12) {
            try {
                progress = Util.CustomIndoProgress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        String deviceId = "";
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String checksum = WebUtils.getMD5EncryptedString(action + ":" + mobile_no + ":" + type + ":" + otp + ":" + newPassword + ":"
                + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
        JSONObject request = new JSONObject();
        try {
            request.put("action", action);
            JSONObject details = new JSONObject();
            details.put("value", mobile_no);
            details.put("type", type);
            details.put("otp_code", otp);
            details.put("newpwd", newPassword);
            details.put("user_id", "");
            details.put("country_code", countryCode);
            details.put("country_id", countryId);
            details.put("device_id", deviceId);
            details.put("firebase_verified", isFirebaseOtp ? "1" : "0");
            request.put("forgot_details", details);
            JSONObject apiDetails = new JSONObject();
            apiDetails.put("apikey", "YOUR_API_KEY");
            apiDetails.put("checksum", checksum);
            request.put("api_details", apiDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("Sign_In_New", "OTP request " + type + " " + from_which);
        return WebUtils.getPostResponse(context, request, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.2/tabletregistration",
                "Forgot password module", "Forgot pass page");
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        Util.hideProgressDialog(progress);
        if (from_which == 2) {
            OTP_Verification_Dialog.resent_otp_data(response);
            return;
        }
        if (from_which == 12) {
            Otp_Verification_Signup_indo.resent_otp_data(response);
            return;
        }
        JSONObject result;
        try {
            result = new JSONObject(response);
        } catch (Exception e) {
            Toast.makeText(context, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
            return;
        }
        String status = result.optString("status");
        String message = result.optString("message");
        if (!status.equalsIgnoreCase("1")) {
            if (type.equalsIgnoreCase("verify_otp")) {
                if (mDialogView != null) {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, message);
                }
                // The code dialog is opened again with its "incorrect OTP" line shown.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                new OTP_Verification_Dialog().show_OTP_Dialog(context, mobile_no, from_which >= 31 ? 11 : 1, "", ((Activity) context).getApplication(),
                        countryCode, countryId, txtMobile_Number, countryShortCode, from_which == 3 || from_which == 5, true,
                        from_which >= 31 ? "forgot_password" : "login_with_otp");
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
            return;
        }
        switch (type) {
            case "send":
                new OTP_Verification_Dialog().show_OTP_Dialog(context, mobile_no, from_which, "", ((Activity) context).getApplication(),
                        countryCode, countryId, txtMobile_Number, countryShortCode, from_which == 1, false,
                        from_which == 11 ? "forgot_password" : from_which == 1 ? "signup" : "login_with_otp");
                break;
            case "verify_otp":
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (from_which == 31 || from_which == 32) {
                    new Create_New_Password_Dialog().show_create_new_password_Dialog(context, mobile_no);
                } else if (context instanceof SignIn_Interface) {
                    ((SignIn_Interface) context).onOtpVerified(result);
                }
                break;
            case "reset_password":
                if (create_new_password_layout != null && pass_succesful_layout != null) {
                    create_new_password_layout.setVisibility(View.GONE);
                    pass_succesful_layout.setVisibility(View.VISIBLE);
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
