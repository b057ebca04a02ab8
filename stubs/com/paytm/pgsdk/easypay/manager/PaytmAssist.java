/*
 * Stand-in for the Paytm SDK's PaytmAssist (served by no registry here): the context of the
 * payment that the assist (OTP auto-read) helps with; no payment runs here, so none (null).
 */
package com.paytm.pgsdk.easypay.manager;

import android.content.Context;

public class PaytmAssist {

    private static Context context;

    public static Context getContext() {
        return context;
    }
}
