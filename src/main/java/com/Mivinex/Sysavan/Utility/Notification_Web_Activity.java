package com.Mivinex.Sysavan.Utility;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;

/**
 * Opens the page or the video a push notification points to (extra WEB_URL; FROM_VIDEO "video"
 * for a video). Without the extra, the last URL a notification stored under NOTI_WEB_URL is shown.
 */
public class Notification_Web_Activity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);

        String url = getIntent().getStringExtra("WEB_URL");
        if (TextUtils.isEmpty(url)) {
            url = SharedPrefrences.getPreferences(this).getString(PPUConstants.NOTI_WEB_URL, "");
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if ("video".equals(getIntent().getStringExtra("FROM_VIDEO"))) {
            String page = "<html><body style='margin:0;background:#000'>"
                    + "<video src='" + TextUtils.htmlEncode(url) + "' controls autoplay style='width:100%;height:100%'></video>"
                    + "</body></html>";
            webView.loadDataWithBaseURL(url, page, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);
        }
    }
}
