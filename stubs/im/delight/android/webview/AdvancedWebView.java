/*
 * Replacement for Android-AdvancedWebView (im.delight.android.webview, served by no registry
 * here): a WebView with JavaScript on, that loads an HTML string against a base URL (so its
 * relative pictures load) and goes with its host's life cycle.
 */
package im.delight.android.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void loadHtml(String html) {
        loadHtml(html, null);
    }

    public void loadHtml(String html, String baseUrl) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    public void onDestroy() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        destroy();
    }

    /**
     * The library hands a file chooser's result on to the page that asked for it. A chooser is
     * only opened once a host is set (setListener), which this code never does, so no result
     * belongs to this view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
