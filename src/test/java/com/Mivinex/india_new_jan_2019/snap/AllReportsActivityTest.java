package com.Mivinex.india_new_jan_2019.snap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.StandIn;

/**
 * The all-reports screen opened with no network connection, the weekly report's times, and the
 * student web screen's links.
 */
@RunWith(RobolectricTestRunner.class)
public class AllReportsActivityTest {

    @Test
    public void offlineTheScreenIsNotLeftBehindTheProgressDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AllReportsActivity.class).setup();
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theStudentWebScreenKeepsItsOwnSiteAndOpensOtherLinksInTheBrowser() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SnapStudentWebActivity.class)
                .putExtra("WEB_URL", "https://snap.example.com/student/").putExtra("title_name", "Student");
        SnapStudentWebActivity screen = Robolectric.buildActivity(SnapStudentWebActivity.class, start).setup().get();
        WebView web = screen.findViewById(R.id.mybrowser);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://snap.example.com/student/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example.org/page"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /**
     * The weekly report's average times come in minutes with their fraction: "1.5" is a minute
     * and a half. The stand-in server keeps no weekly report, so the test gives it one.
     */
    @Test
    public void theWeeklyReportShowsHalfAMinuteAsThirtySeconds() throws Exception {
        String report = "{\"rank_among_peers\":\"2\",\"overall_average_percentage\":\"70\",\"total_correct_answers\":\"7\","
                + "\"evaluation\":{\"average_time_taken\":\"1.5\",\"average_answer_speed\":\"0.5\"},"
                + "\"subject_wise_progress\":[{\"subject_id\":\"1\",\"subject_name\":\"Maths\",\"score\":\"70\",\"chapter_report\":[],\"revise_chapters\":[]}]}";
        Runnable restore = StandIn.answer("weeklyv2", (action, own) -> "weekly_test_overall_analysis".equals(action) ? report : own.call());
        try {
            WeeklyReportsActivity screen = Robolectric.buildActivity(WeeklyReportsActivity.class).setup().get();
            TextView time = screen.findViewById(R.id.tvAccuracyValue);
            TextView speed = screen.findViewById(R.id.tvTimeSpeedValue);
            String before = time.getText().toString();
            for (int i = 0; i < 100 && before.equals(time.getText().toString()); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(time.getText().toString(), time.getText().toString().startsWith("1 ") && time.getText().toString().endsWith(" 30 Sec"));
            assertTrue(speed.getText().toString(), speed.getText().toString().startsWith("30 "));
        } finally {
            restore.run();
        }
    }
}
