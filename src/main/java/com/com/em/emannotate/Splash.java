package com.com.em.emannotate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.Mivinex.Sysavan.SplashScreen_ORIG;
import com.com.em.executors.ActivationExecutor;

/**
 * The tablet's start screen, opened again after a licence renewal: the app's splash
 * (SplashScreen_ORIG), which on a tablet checks the licence and prepares the card's content. It
 * keeps a reference to itself for the screens that close it, and names the broadcast sent when the
 * images of another screen density have been copied.
 */
public class Splash extends SplashScreen_ORIG {

    public static Activity activity;
    public static final String STR_IMAGE_CHANGE = "com.em.ui.image.density.changed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    /** Deletes the app's data, keeping the licence database (see ActivationExecutor). */
    public static void clearApplicationData(Context context) {
        ActivationExecutor.clearApplicationData(context);
    }
}
