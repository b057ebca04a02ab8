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

import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The all-reports screen opened with no network connection, and the student web screen's links. */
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
}
