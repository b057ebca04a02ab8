/*
 * Stand-in for React Native's ReactActivity of the 0.6x API (the served react-native 0.20.1 has an
 * older, different one; this class replaces it in the build). It hosts the JavaScript app through
 * its ReactActivityDelegate; the JavaScript engine and bundle are not here, so the app's root view
 * stays empty.
 */
package com.facebook.react;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    private final ReactActivityDelegate delegate;

    protected ReactActivity() {
        delegate = createReactActivityDelegate();
    }

    /** The name the JavaScript app registers itself under. */
    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }
}
