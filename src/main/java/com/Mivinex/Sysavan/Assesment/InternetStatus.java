package com.Mivinex.Sysavan.Assesment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device can reach the internet before a test is started or submitted.
 */
public class InternetStatus {

    private final Context context;

    public InternetStatus(Context context) {
        this.context = context;
    }

    /** True when the device has a network that is connected or connecting. */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
