package com.android.em.process;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The players' web view: a WebView whose videos go full screen through the chrome client set on
 * it (Fullscreen_old).
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
