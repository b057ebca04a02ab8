package com.Mivinex.Sysavan.proctoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.testengine.CheckImageQualityActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The face photograph of the proctoring registration, taken with the camera, goes to the image-quality screen and its sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProctoringRegistrationTest {

    private static void shown(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** Each test has a files directory of its own, and FileProvider keeps the roots it read first. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void theFacePhotographShowsItsQualitySheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter takes = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, takes);
        Activity registration = Robolectric.buildActivity(ProctoringRegistrationProcessActivity.class).setup().get();
        host.Finger.tap(registration.findViewById(R.id.tv_upload_face_id));
        Intent shot = shadowOf(registration).getNextStartedActivityForResult().intent;
        for (File photo : app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) { // what the camera wrote
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(registration).receiveResult(shot, Activity.RESULT_OK, null);
        Activity check = Robolectric.buildActivity(CheckImageQualityActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        shown(check.getWindow().getDecorView(), texts);
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // the face detector finds no face here (its model is absent), so the sheet asks for another photo
        assertEquals("[There is no face in this Image!\n Please submit another photo, Retake]", texts.toString());
    }

    /** The screen is recreated while the camera is in front (as a device short of memory does): the photograph still goes to the image-quality screen. */
    @Test
    public void theFacePhotographSurvivesTheScreenBeingRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter takes = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        takes.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, takes);
        ActivityController<ProctoringRegistrationProcessActivity> registration = Robolectric.buildActivity(ProctoringRegistrationProcessActivity.class).setup();
        host.Finger.tap(registration.get().findViewById(R.id.tv_upload_face_id));
        Intent shot = shadowOf(registration.get()).getNextStartedActivityForResult().intent;
        for (File photo : app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) { // what the camera wrote
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        registration.recreate();
        shadowOf(registration.get()).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(new ComponentName(app, CheckImageQualityActivity.class), shadowOf(app).getNextStartedActivity().getComponent());
    }
}
