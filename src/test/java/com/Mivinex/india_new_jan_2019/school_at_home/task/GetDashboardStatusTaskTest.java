package com.Mivinex.india_new_jan_2019.school_at_home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The School at Home, Foundation and Bridge enrolment read from the app's server (its stand-in),
 * where nothing is paid: the enrolment is read, and an enrolment left from before is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GetDashboardStatusTaskTest {

    @Test
    public void nothingBoughtIsNoEnrolment() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        PPUConstants.school_at_home_enrolled_class_id = "35";
        PPUConstants.foundation_batch_package_id = "11";
        Boolean[] read = {null};
        new GetDashboardStatusTask(host, false, done -> read[0] = done).execute();
        for (int i = 0; i < 500 && read[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, read[0]);
        assertEquals("", PPUConstants.school_at_home_enrolled_class_id);
        assertEquals("", PPUConstants.foundation_batch_package_id);
        assertEquals("", PPUConstants.bridge_batchState);
    }
}
