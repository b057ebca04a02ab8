/*
 * For a logged-in user with no city stored and the city-updated flag not set to 1, starts a
 * one-second repeating timer whose ticks run on the UI thread. If the flag turns 1 first, the
 * timer stops. After 60 ticks the timer stops and, if the user is still logged in, sends the
 * city-area broadcast.
 */
package com.Mivinex.Sysavan.Services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import java.util.Timer;
import java.util.TimerTask;

public class Timer_AreaCity {
    /**
     * Each new instance overwrites this static field, so each task cancels its own timer through
     * ownTimer instead of through this field.
     */
    public static Timer timer;
    Context context;
    int TimeCounter;
    SharedPreferences pref;
    int timeLimit = 60;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

        }
    };



    /**
     * The context is cast to Activity inside the task, so it must be an Activity or the first tick
     * throws.
     */
    public Timer_AreaCity(final Context context) {

        this.context = context;

        pref = SharedPrefrences.getPreferences(context);

        if(pref.getString(PPUConstants.USERID, "")!=null && pref.getString(PPUConstants.USERID, "").length()>0){


            if(!pref.getString(PPUConstants.ISCITY_UPDATED, "").equalsIgnoreCase("1")){


                if(pref.getString(PPUConstants.USER_CITY, "").trim().length()==0){

                    final Timer ownTimer = timer = new Timer();

                    timer.scheduleAtFixedRate(new TimerTask() {

                        @Override
                        public void run() {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Ticks start at 0 ms with TimeCounter at 0, so the tick at 60
                                    // seconds sees 60 and ends the wait.
                                    if (TimeCounter == timeLimit) {

                                        ownTimer.cancel();

                                        if(pref.getString(PPUConstants.USERID, "")!=null && pref.getString(PPUConstants.USERID, "").length()>0) {


                                            Intent intent = new Intent(PPUConstants.action_broadcast_cityarea);

                                            ((Activity) context).sendBroadcast(intent);
                                        }

                                    } else {

                                        // After cancelling, the counter is still bumped once on
                                        // this tick, and no later tick runs.
                                        if(pref.getString(PPUConstants.ISCITY_UPDATED, "").equalsIgnoreCase("1")){

                                            ownTimer.cancel();

                                        }

                                        System.out.println("timmer" + String.valueOf(TimeCounter));
                                        TimeCounter++;



                                    }

                                }
                            });
                        }
                    }, 0, 1000);
                }
            }
        }
    }
}
