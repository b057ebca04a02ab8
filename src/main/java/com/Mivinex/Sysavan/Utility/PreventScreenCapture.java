package com.Mivinex.Sysavan.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps the screen of an Activity out of screenshots, screen recordings and the recent-apps
 * preview (the window is marked secure).
 */
public class PreventScreenCapture {

    public PreventScreenCapture(Context context) {
        secure(context);
    }

    /** The Activity is found through the view's context. */
    public PreventScreenCapture(View view) {
        if (view != null) {
            secure(view.getContext());
        }
    }

    private static void secure(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
