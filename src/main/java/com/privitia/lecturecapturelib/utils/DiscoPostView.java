package com.privitia.lecturecapturelib.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows the body of a discussion post (a question or an answer), which the server sends as HTML.
 */
public class DiscoPostView extends WebView {

    public DiscoPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayText(String html) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
