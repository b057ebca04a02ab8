package com.Mivinex.Sysavan.Utility;

import android.app.Application;
import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.amplitude.api.Amplitude;

/** Logs an event of the user to Amplitude. */
public class AmplitudeTrager {

    public static void setAmplitudeTrager(String event, String userId, Context context, Application application) {
        Amplitude.getInstance().initialize(context, PPUConstants.amplitute_key).enableForegroundTracking(application);
        if (userId != null && !userId.isEmpty()) {
            Amplitude.getInstance().setUserId(userId);
        }
        Amplitude.getInstance().logEvent(event);
    }
}
