/*
 * Opens the city and area dialog activity when no city has been recorded and the network is
 * available. A stored flag makes the check run only once.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dialog_CityArea;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

public class ReceiverCityArea extends BroadcastReceiver {

    SharedPreferences pref;

    @Override
    public void onReceive(Context context, Intent arg1) {
        try {
            pref = SharedPrefrences.getPreferences(context);
            // Both must hold: the update flag is not "1", and no city id is stored.
            if (!pref.getString(PPUConstants.ISCITY_UPDATED, "").equalsIgnoreCase("1") && pref.getString(PPUConstants.USER_CITY_ID, "").length() <= 0) {
                if (Check_Connection.checkingMyNetworkConncetion(context)) {
                    // The flag is written before the dialog check, so later broadcasts skip
                    // everything even if the dialog is not shown now.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(context);
                    editor.putString(PPUConstants.ISCITY_UPDATED, "1");
                    editor.commit();
                    // The condition reduces to an empty city, because the city test appears on
                    // both sides of the AND; for example, city "" with state "X" still shows the
                    // dialog.
                    if (pref.getString(PPUConstants.USER_CITY, "").trim().length() <= 0 && (pref.getString(PPUConstants.USER_STATE, "").trim().length() <= 0 || pref.getString(PPUConstants.USER_CITY, "").trim().length() <= 0)) {
                        final Intent myIntent = new Intent(context, Dialog_CityArea.class);
                        // NEW_TASK is required to start an activity from a receiver context.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(myIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
