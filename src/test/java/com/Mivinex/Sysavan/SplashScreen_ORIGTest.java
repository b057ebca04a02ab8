package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen shows the app's version as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreen_ORIGTest {

    @Test
    public void theSplashShowsTheManifestsVersion() {
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SplashScreen_ORIG splash = Robolectric.buildActivity(SplashScreen_ORIG.class).setup().get();
        assertEquals("Version : 1.0", ((TextView) splash.findViewById(R.id.txt_version_info)).getText().toString());
    }
}
