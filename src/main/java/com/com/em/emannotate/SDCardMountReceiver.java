/*
 * Reacts to storage broadcasts by shutting the app down when the card goes away. On a matching
 * action it sets isSdcardRemoved, disables this receiver in the package manager, starts
 * SDCardAlertMessage in a new task and kills its own process; any other action clears the flag.
 * Exceptions are only printed.
 */
package com.com.em.emannotate;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.com.em.util.Constants;

/**
 * Sdcard Mount reciever class
 */
public class SDCardMountReceiver extends BroadcastReceiver {

    private static String STR_TAG = SDCardMountReceiver.class.getName();
    public static boolean isSdcardRemoved = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.e(STR_TAG, "Intent action : " + intent.getAction());
            // && binds tighter than ||, so eject counts only when ApplicationMode is 2, while bad
            // removal, removed and unmounted match in any mode; an eject with mode 1 just clears
            // the flag.
            if ((Constants.ApplicationMode == 2
                    && Intent.ACTION_MEDIA_EJECT.equals(intent.getAction()))
                    || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(intent.getAction())
                    || Intent.ACTION_MEDIA_REMOVED.equals(intent.getAction())
                    || Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())) {
                isSdcardRemoved = true;

                ComponentName componentName = new ComponentName(context, SDCardMountReceiver.class);
                PackageManager pm = context.getPackageManager();
                // The disabled state is kept by the package manager, so later media broadcasts are
                // not delivered to this receiver; DONT_KILL_APP stops the change itself from
                // killing the app.
                pm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                Intent sdCardAlertMessage = new Intent(context, SDCardAlertMessage.class);
                // NEW_TASK is required because a receiver's context is not an activity.
                sdCardAlertMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sdCardAlertMessage);
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);

                System.out.println("SDCardMountReceiver.onReceive ");
            } else {
                isSdcardRemoved = false;
            }

        } catch (Exception sqlException) {
            sqlException.printStackTrace();
        }

    }
}
