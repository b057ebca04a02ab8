/*
 * Stand-in for React Native's ReactActivityDelegate (0.6x API, served by no registry here): puts
 * the root view of the app named mainComponentName into its activity. The JavaScript that would
 * fill it does not run here.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;

public class ReactActivityDelegate {

    private final ReactActivity activity;
    private final String mainComponentName;
    private ReactRootView reactRootView;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    protected Context getContext() {
        return activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            reactRootView = createRootView();
            activity.setContentView(reactRootView);
        }
    }
}
