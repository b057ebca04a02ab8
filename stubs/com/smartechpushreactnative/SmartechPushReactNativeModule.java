/*
 * Stand-in for Netcore Smartech's React Native push module (an npm package, served by no
 * registry here): init hands the launch intent of a tapped notification to the JavaScript app,
 * which does not run here; it keeps the intent.
 */
package com.smartechpushreactnative;

import android.content.Intent;

public class SmartechPushReactNativeModule {

    private static Intent launchIntent;

    public static void init(Intent intent) {
        launchIntent = intent;
    }
}
