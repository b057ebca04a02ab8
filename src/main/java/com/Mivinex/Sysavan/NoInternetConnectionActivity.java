/*
 * Shows a no-connection screen with a close button and a retry button. Close always finishes the
 * screen. Retry finishes it only when InternetConnectionReceiver reports a connection, and
 * otherwise it logs and the screen stays open. The views are bound by ButterKnife, and the
 * connectivity callback is empty, so regaining the network never closes the screen by itself.
 */
package com.Mivinex.Sysavan;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Utility.Device_info;

public class NoInternetConnectionActivity extends AppCompatActivity implements InternetConnectionReceiver.ConnectionReceiverListener,
        View.OnClickListener {

    private static final String TAG = "NoInternet";

    @BindView(R.id.no_internet)
    ImageView          noInternetIV;
    @BindView(R.id.close_btn)
    ImageView          mCloseButton;
    @BindView(R.id.try_again_btn)
    Button             mTryAgainBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked per device type: landscape on tablets and portrait on phones.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
         setContentView(R.layout.activity_no_internet_connection);

        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout and would stay null before it, making the listener calls below fail.
        ButterKnife.bind(this);

        mCloseButton.setOnClickListener(this);
        mTryAgainBtn.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Connectivity changes are ignored, so only the retry button can dismiss the screen.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_btn: finish(); break;
            case R.id.try_again_btn:
                // A failed retry leaves the screen open and only writes a debug log.
                if (InternetConnectionReceiver.isConnected()){
                    finish();
                }else{
                    Log.d(TAG,"not connected !");
                }
                break;
        }
    }
}
