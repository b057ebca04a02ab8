/*
 * Shows a short "Video call Start" toast for any broadcast it receives, without checking the
 * intent action.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class VideoCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(context, "Video call Start", Toast.LENGTH_SHORT).show();

    }


}
