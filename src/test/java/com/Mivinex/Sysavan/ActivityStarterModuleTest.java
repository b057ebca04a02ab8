package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStarterModuleTest {

    @Test
    public void navigateToLiveClassOpensTheNativeClassWithItsExtras() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onResume(activity);

        new ActivityStarterModule(reactContext).navigateToLiveClass("http://127.0.0.1:8090", "42", "token-1");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VCNativeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("ttid", 0));
        assertEquals("token-1", started.getStringExtra("TOKEN"));
        assertEquals("http://127.0.0.1:8090", started.getStringExtra("BASEURL"));
    }
}
