/*
 * Background worker that reports a named event to several analytics services. onHandleIntent runs
 * on the IntentService worker thread, stores the event name and three optional strings from the
 * intent in fields, and calls sync_data only when the name is non-empty. sync_data sends the event
 * to Firebase and the app's screen tracker, to UserLogEvent_emdb unless it is "app_in", to the
 * Facebook logger, and to Adjust when PPUConstants.adjustEventMapping has an entry for the name.
 */
package com.Mivinex.Sysavan.Utility;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.com.em.util.LogEm;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SyncEventDataServices extends IntentService {
    SharedPreferences pref;

    public SyncEventDataServices() {
        super("SyncEventDataServices");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        try {

            // Preferences are loaded once and reused for later intents handled by the same service
            // instance.
            if(pref==null)
                pref= SharedPrefrences.getPreferences(this);

            LogEm.e("EM", "::::::::::Intent Service Start:::::::::");
            // Missing extras come back as null; only eventName is checked before use.
            eventName = workIntent.getStringExtra("eventName");
            subScriptSubjects = workIntent.getStringExtra("subScriptSubjects");
            smaTitle = workIntent.getStringExtra("smaTitle");
            worksheetServiceId = workIntent.getStringExtra("worksheetServiceId");

            LogEm.e("EM", "::::::::::Intent Service Start:::::::::" + eventName);


            if (eventName != null && eventName.length() > 0) {
                LogEm.e("EM", "::::::::::Intent Service Start:::::Event Exceute::::" + eventName);
                sync_data();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String eventName;

    private String subScriptSubjects, smaTitle, worksheetServiceId;

    public void sync_data() {

        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);

            // The name is logged twice, as the item name of a SELECT_CONTENT event and as an event
            // of its own.
            GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            GlobalAppClass.getFirebaseAnalytics().logEvent(eventName, params);

            if(GlobalAppClass.getInstance()!=null)
                GlobalAppClass.getInstance().trackScreenView(eventName);

        } catch (Exception e) {
            LogEm.e("EM", "SyncEventDataServices " + e.getMessage());
        }

        // The first three steps each have their own try, so one failing service does not stop the
        // next.
        try {
            // "app_in" is matched ignoring case and skips only the user-log step.
            if (!eventName.equalsIgnoreCase("app_in")) {


                UserLogEvent_emdb userLogEvent_emdb=new UserLogEvent_emdb(SyncEventDataServices.this,pref,eventName,subScriptSubjects,smaTitle,worksheetServiceId);
                userLogEvent_emdb.execute(new String[0]);
            }
        } catch (Exception e) {
            LogEm.e("EM", "SyncEventDataServices " + e.getMessage());
        }

        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logEvent(eventName);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The Adjust step has no try of its own, so an exception here goes to onHandleIntent's
        // catch.
        if (PPUConstants.adjustEventMapping.containsKey(eventName)) {
            AdjustEvent adjustEvent = new AdjustEvent(PPUConstants.adjustEventMapping.get(eventName));
            Adjust.trackEvent(adjustEvent);
        }


    }


}
