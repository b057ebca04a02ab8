package com.Mivinex.Sysavan.LoginProcess;

import org.json.JSONObject;

/**
 * Implemented by the sign-in screens: Get_Mobile_Info hands them the server's answer once a
 * one-time code sent for sign-up or sign-in is verified.
 */
public interface SignIn_Interface {
    void onOtpVerified(JSONObject result);
}
