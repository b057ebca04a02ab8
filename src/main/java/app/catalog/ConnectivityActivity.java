package app.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import app.core.AppContext;
import app.resources2.StringIds;
import util.NetworkInfo;

/**
 * Base of the lecture-capture screens. It sets up the lecture code's application context (a
 * screen may be the first one opened), keeps the mobile operator's name for the players' reports,
 * and tells the user when the network goes away while the screen is in front.
 */
public class ConnectivityActivity extends AppCompatActivity {

    /**
     * "" when the device has no mobile network.
     */
    protected String operatorName = "";

    private boolean connected = true;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean nowConnected = !"NONE".equals(NetworkInfo.getConnectionType(context));
            if (connected && !nowConnected) {
                View content = findViewById(android.R.id.content);
                if (content != null) {
                    Snackbar.make(content, getString(StringIds.connectionError), Snackbar.LENGTH_LONG).show();
                }
            }
            connected = nowConnected;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppContext.getInstance() == null) {
            AppContext.init(getApplication());
        }
        super.onCreate(savedInstanceState);
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && telephony.getNetworkOperatorName() != null) {
            operatorName = telephony.getNetworkOperatorName();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        connected = !"NONE".equals(NetworkInfo.getConnectionType(this));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(connectivityReceiver);
        super.onPause();
    }
}
