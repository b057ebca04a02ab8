/*
 * Stand-in for React Native's ReactRootView of the 0.6x API (the served react-native 0.20.1 has an
 * older one; this class replaces it in the build): the view the JavaScript app draws into, with
 * the renderer choice (Fabric or not). No JavaScript runs here, so it stays empty.
 */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private boolean isFabric;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setIsFabric(boolean isFabric) {
        this.isFabric = isFabric;
    }
}
