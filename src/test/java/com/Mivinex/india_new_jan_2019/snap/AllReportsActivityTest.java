package com.Mivinex.india_new_jan_2019.snap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The all-reports screen opened with no network connection. */
@RunWith(RobolectricTestRunner.class)
public class AllReportsActivityTest {

    @Test
    public void offlineTheScreenIsNotLeftBehindTheProgressDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AllReportsActivity.class).setup();
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }
}
