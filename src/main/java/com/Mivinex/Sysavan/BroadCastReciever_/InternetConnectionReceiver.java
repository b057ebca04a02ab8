/*
 * Tracks network connectivity changes. onReceive resumes pending video downloads once per
 * transition to a connected state and reports every change to an optional static listener.
 * isConnected performs the same check through the application instance, for callers that have no
 * context.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.india_new_jan_2019.download.DownloadUtil.VideoDownloadPreference;

public class InternetConnectionReceiver extends BroadcastReceiver {

    /**
     * True after a resume and reset on disconnect. For broadcasts reporting connected, connected,
     * disconnected, connected, downloads resume on the first and fourth only.
     */
    private boolean connectedSuccessfullyOnce;

    public InternetConnectionReceiver() {
        this.connectedSuccessfullyOnce = false;
    }

    /**
     * Returns false when the application instance, the connectivity service or an active network
     * is missing.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = null;
        if (GlobalAppClass.getInstance() != null) {
            cm = (ConnectivityManager) GlobalAppClass.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        // A network that is still connecting counts as connected.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected =  activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected && !connectedSuccessfullyOnce) {
                connectedSuccessfullyOnce = true;
                VideoDownloadPreference.getInstance().resumeDownloads(context);
            } else if (!isConnected) {
                // Clearing the flag lets the next connected broadcast resume downloads again.
                connectedSuccessfullyOnce = false; //## to let it resume next time
            }

            // The listener is static and shared by all receiver instances, and it is told about
            // both connected and disconnected states.
            if (connectionReceiverListener != null)
                connectionReceiverListener.onNetworkConnectionChanged(isConnected);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public interface ConnectionReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    public static ConnectionReceiverListener connectionReceiverListener;


}
