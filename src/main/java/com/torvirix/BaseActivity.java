/*
 * Shared base activity giving screens helpers to recolour the window's status bar and to lock
 * orientation by screen size: large or extra-large screens are held in landscape, all others in
 * portrait.
 */
package com.torvirix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void setWhiteStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public void setBlueStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_blue));
    }

    public void setOrangeStatusBar() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.sin_color));
    }

    public void setOrientation(Activity activity) {
        try {
            if (isTablet(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Masks the configuration's screen-size bits and counts the large (3) and extra-large (4)
     * buckets as a tablet, so a normal phone (2) gives false; a null context or any exception
     * while reading resources also gives false.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = false;
        if (context != null) {
            try {
                xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
            } catch (Exception ex) {
            }

        }
        return xlarge;
    }
}
