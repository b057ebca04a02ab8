package com.privitia.lecturecapturelib.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.resources2.ViewIds;

/** The native live class, joined as a student: its room comes from the server (here the test's answer). */
@RunWith(RobolectricTestRunner.class)
public class VCNativeActivityTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Handouts the server cannot give take their loading dialog away again. */
    @Test
    public void handoutsThatFailToLoadCloseTheirLoadingDialog() throws Exception {
        Runnable room = host.StandIn.answer("9201", (action, own) -> "{\"status\":\"live\",\"roomId\":9201,\"pin\":\"1234\","
                + "\"chatId\":\"c-9201\",\"user\":{\"fullname\":\"Meera Iyer\",\"userId\":11,\"userType\":1}}");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
            Intent join = new Intent(RuntimeEnvironment.getApplication(), VCNativeActivity.class)
                    .putExtra("ttid", 9201).putExtra("TOKEN", "token-1")
                    .putExtra("BASEURL", System.getProperty("sysavan.server").replaceFirst("/$", ""));
            ActivityController<VCNativeActivity> controller = Robolectric.buildActivity(VCNativeActivity.class, join);
            VCNativeActivity vc = controller.get();
            try {
                controller.setup();
                waitFor(() -> vc.userProfile != null);
            } catch (UnsatisfiedLinkError noWebRtc) {
                // The host has no WebRTC library, so the class's audio and video stop here; its
                // controls are up.
            }

            vc.findViewById(ViewIds.handoutsButton).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor(() -> !loading.isShowing());
        } finally {
            room.run();
        }
    }
}
