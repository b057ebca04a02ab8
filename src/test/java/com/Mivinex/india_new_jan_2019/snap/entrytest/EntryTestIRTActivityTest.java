package com.Mivinex.india_new_jan_2019.snap.entrytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.StandIn;

/**
 * A topic's entry test: an option chosen on the question's page shows the card telling how it
 * went; and its report's times.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTestIRTActivityTest {

    @Test
    public void aChosenOptionShowsItsCard() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35")
                .putString(PPUConstants.USER_SUBJECT_ID, "3502").putString(PPUConstants.USER_CHAPTER_ID, "350202").commit();
        // as EntryBoardingActivity opens it
        EntryTestIRTActivity test = Robolectric.buildActivity(EntryTestIRTActivity.class, new Intent()
                .putExtra("subject_name", "Science").putExtra("chapter_name", "Motion").putExtra("service_id", "1")).setup().get();
        for (int i = 0; i < 300 && (EntryTestIRTActivity.questionsList == null || EntryTestIRTActivity.questionsList.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Object page = shadowOf((WebView) test.findViewById(R.id.webview1)).getJavascriptInterface("AndroidMsg");
        page.getClass().getMethod("getvalue", String.class).invoke(page, "3"); // the fourth option
        shadowOf(Looper.getMainLooper()).idle();
        View card = test.findViewById(R.id.detail_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(((TextView) card.findViewById(R.id.text_dialog)).getText().toString().isEmpty());
    }

    @Test
    public void endingTheTestOfflineSubmitsIt() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // a later entry test on this device, taken offline
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35")
                .putString(PPUConstants.USER_SUBJECT_ID, "3502").putString(PPUConstants.USER_CHAPTER_ID, "350202")
                .putInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 1).commit();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EntryTestIRTActivity test = Robolectric.buildActivity(EntryTestIRTActivity.class, new Intent()
                .putExtra("subject_name", "Science").putExtra("chapter_name", "Motion").putExtra("service_id", "1")).setup().get();
        test.findViewById(R.id.tvAdaptiveEndTest).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        for (int i = 0; i < 300 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(progress.isShowing());
    }

    /**
     * The report's time taken comes in minutes with their fraction: "1.5" is a minute and a half;
     * its answer speed here in minutes and seconds, "0:30". The stand-in server keeps no entry
     * test report, so the test gives it one.
     */
    @Test
    public void theReportShowsHalfAMinuteAsThirtySeconds() throws Exception {
        String report = "{\"status\":\"1\",\"score_info\":{\"total_score\":\"10\",\"correct_que\":\"7\",\"incorrect_que\":\"2\","
                + "\"skipped_que\":\"1\",\"time_taken\":\"1.5\",\"answer_speed\":\"0:30\"}}";
        Runnable restore = StandIn.answer("entryTest", (action, own) -> "test_wise_analysis".equals(action) ? report : own.call());
        try {
            EntryTestReportActivity screen = Robolectric.buildActivity(EntryTestReportActivity.class,
                    new Intent().putExtra("week_auto_id", "1")).setup().get();
            TextView time = screen.findViewById(R.id.tvAccuracyValue);
            TextView speed = screen.findViewById(R.id.tvTimeSpeedValue);
            String before = time.getText().toString();
            for (int i = 0; i < 300 && before.equals(time.getText().toString()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(time.getText().toString(), time.getText().toString().startsWith("1 ") && time.getText().toString().endsWith(" 30 Sec"));
            assertTrue(speed.getText().toString(), speed.getText().toString().startsWith("30 "));
        } finally {
            restore.run();
        }
    }
}
