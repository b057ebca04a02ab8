package com.Mivinex.indonesia.mcqtest.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chapter's MCQ test (level 1) against the app's server (its stand-in), left from its exit
 * dialog while the countdown runs.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class McqActivityTest {

    @Test
    public void quittingFromTheExitDialogClosesItAndStopsTheCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putInt(PPUConstants.IS_FIRST_TIME_MCQ, 1).commit(); // not the student's first MCQ test, so no guide shows
        Singleton.getInstance().mcq_level = "1";
        McqActivity test = Robolectric.buildActivity(McqActivity.class, new Intent(app, McqActivity.class).putExtra("chapter_id", "350102")
                .putExtra("service_id", "1").putExtra("chapter_name", "Polynomials").putExtra("subject_name", "Mathematics")).setup().get();
        TextView timer = test.findViewById(R.id.tvMCQTestTimer);
        for (int i = 0; i < 100 && !timer.getText().toString().matches("\\d\\d:\\d\\d"); i++) { // the countdown runs
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(true, timer.getText().toString().matches("\\d\\d:\\d\\d"));
        test.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        host.Finger.tap(exit.findViewById(R.id.tvMCQExit));
        assertFalse("the exit dialog still shows", exit.isShowing());
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES); // past the test's time: no times-up dialog on the closed test
        assertSame("another dialog showed", exit, ShadowDialog.getLatestDialog());
    }
}
