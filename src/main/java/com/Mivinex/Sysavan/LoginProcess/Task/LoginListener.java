/*
 * Callbacks for a login screen's host: data from creating a password, user details for OTP
 * verification together with a backFrom code, and the target of a forgot-password request with
 * whether it is an email.
 */
package com.Mivinex.Sysavan.LoginProcess.Task;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;

public interface LoginListener {

    void onCreatePasswordDialogItemlistener(String countryCode, JSONObject result, JSONObject boardName, JSONArray list);

    void onOTPVerificationDialogItemlistener(String userName, String MobileNumber, String email, int backFrom, Application application);

    void onforgotPasswordItemlistener(String countryCode, String UserName, boolean isEmail);
}
