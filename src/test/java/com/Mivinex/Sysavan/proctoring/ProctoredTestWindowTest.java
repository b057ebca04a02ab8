package com.Mivinex.Sysavan.proctoring;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetUpcommingPaperList;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The time the proctored test's instructions count down, the paper's end less the server's time,
 * as the listing hands them on: a weekly test is open for a week, so it is less than 168 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class ProctoredTestWindowTest {

    @Test
    public void anUpcomingTestClosesWithinAWeek() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        AtomicReference<UpcomingPreviousPaperModel> paper = new AtomicReference<>();
        AtomicReference<String> now = new AtomicReference<>();
        new GetUpcommingPaperList(app, "10", (list, currentTime) -> {
            now.set(currentTime);
            paper.set(list.get(0));
        }, "", true);
        for (int i = 0; i < 300 && paper.get() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        long left = Global_Date.dateToMillis(paper.get().getPaper_end_time()) - Global_Date.dateToMillis(now.get());
        assertTrue(left + " ms left", left > 0 && left <= TimeUnit.DAYS.toMillis(7));
    }
}
