package com.Mivinex.india_new_jan_2019.school_at_home;

import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.finger;
import static com.Mivinex.india_new_jan_2019.epl.EplQuizTest.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.CountExceedBottomSheet;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The School at Home dashboard of a student enrolled in a batch of class 35, against the app's
 * server (its stand-in), where the class has two live batches to switch between.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class SchoolAtHomeDashboardTest {

    @After
    public void leave() throws Exception {
        CountDownLatch answered = new CountDownLatch(1); // the dashboard's last requests answered first
        AsyncTask.SERIAL_EXECUTOR.execute(answered::countDown);
        assertTrue(answered.await(60, TimeUnit.SECONDS));
        idleUntil(() -> true);
        PPUConstants.school_at_home_batch_package_id = PPUConstants.school_at_home_display_status = PPUConstants.school_at_home_batch_start_date = "";
    }

    /**
     * The batch switches used up (display status 0), the switch button's sheet, open while the
     * screen is recreated (as on a turn of the device), is closed rather than made anew without its
     * module; the button opens it again.
     */
    @Test
    public void theSwitchesUsedUpSheetClosesWhenTheScreenIsRecreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        PPUConstants.school_at_home_batch_package_id = "301";
        PPUConstants.school_at_home_display_status = "0";
        PPUConstants.school_at_home_batch_start_date = "2020-01-01";
        ArrayList<ActivityController<SchoolAtHomeDashboardActivity>> screen = new ArrayList<>();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.add(Robolectric.buildActivity(SchoolAtHomeDashboardActivity.class,
                new Intent(app, SchoolAtHomeDashboardActivity.class)).setup()));
        idleUntil(() -> screen.get(0).get().findViewById(R.id.linear_switch_batch_btn).isEnabled() ? true : null);
        finger(screen.get(0).get().findViewById(R.id.linear_switch_batch_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null); // the sheet shows
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> screen.get(0).recreate());
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            for (Fragment shown : screen.get(0).get().getSupportFragmentManager().getFragments()) {
                assertFalse(shown instanceof CountExceedBottomSheet);
            }
        });
        idleUntil(() -> screen.get(0).get().findViewById(R.id.linear_switch_batch_btn).isEnabled() ? true : null);
        finger(screen.get(0).get().findViewById(R.id.linear_switch_batch_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? true : null);
    }
}
