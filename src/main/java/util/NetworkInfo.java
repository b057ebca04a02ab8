package util;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The device's active network, for the reports the players send about a playback.
 */
public class NetworkInfo {

    /**
     * "WIFI", "MOBILE" (the network's type name) or "NONE" when nothing is connected.
     */
    public static String getConnectionType(Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    /**
     * The type with its subtype when it has one: "MOBILE/LTE", "WIFI", "NONE".
     */
    public static String describe(Context context) {
        android.net.NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : info.getTypeName() + "/" + subtype;
    }

    private static android.net.NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
