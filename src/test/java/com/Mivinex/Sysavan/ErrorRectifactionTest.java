package com.Mivinex.Sysavan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A lesson's menu reports a content error: the complaint page's form reaches the server, which notes it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorRectifactionTest {

    @Test
    public void theComplaintPageIsNoted() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35")
                .putString(PPUConstants.USER_CHAPTER_ID, "350202").commit();
        WebView_Custom lesson = Robolectric.buildActivity(WebView_Custom.class, new Intent().putExtra("WEB_URL", "http://127.0.0.1/lesson.html")
                .putExtra("service_cat", "Learn").putExtra("screen_mode", "").putExtra("service_id", "learn")
                .putExtra("content_id", "35020201").putExtra("title_name", "Motion")).setup().get();
        shadowOf(lesson).clickMenuItem(R.id.action_error);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ErrorRectifaction page = Robolectric.buildActivity(ErrorRectifaction.class, report).setup().get();

        // the page's form, submitted as the web view's browser does
        String html = shadowOf((WebView) page.findViewById(R.id.mybrowser)).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("action='([^']*)'").matcher(html);
        action.find();
        HttpURLConnection post = (HttpURLConnection) new URL(Html.fromHtml(action.group(1)).toString()).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write("img=data%3Aimage%2Fpng%3Bbase64%2C".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject noted = new JSONObject(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("1", noted.getString("status"));
    }
}
