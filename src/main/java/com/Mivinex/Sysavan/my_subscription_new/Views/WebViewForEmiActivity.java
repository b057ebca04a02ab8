/*
 * Full-screen page that loads the URL passed in the WEB_URL_KEY intent extra. setWebView turns on
 * JavaScript, DOM storage and zoom, loads with a wide viewport, allows remote debugging only in
 * debuggable builds, and exposes WebAppInterface to scripts as "AndroidMsg". It also installs a
 * client that logs errors, page loads and scale changes, and that stops navigation to any URL
 * containing "thankyouomsemi".
 */
package com.Mivinex.Sysavan.my_subscription_new.Views;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;

public class WebViewForEmiActivity extends AppCompatActivity {
    /**
     * The caller must put the URL under this key; without it webUrl is null.
     */
    public static final String WEB_URL_KEY = "web_url_key";
    public static final String FROM_SCREEN = "web_url_key";

    private String webUrl;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_emi);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webview  = findViewById(R.id.webview);

        webUrl = getIntent().getStringExtra(WEB_URL_KEY);

        setWebView(webview);

        Log.d("WEB_URL:", webUrl);
    }

    /**
     * Sends clicks on the view with id back_img_btn to onBackPressed and ignores every other id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.back_img_btn:
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * Page script can call only methods annotated with JavascriptInterface; getValue returns
     * nothing and has no effect.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void getValue() {

        }

    }

    private void setWebView(WebView webview) {

        webview.setWebChromeClient( new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
       webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Passing true also clears cached files on disk, so the page is fetched again each time
        // the screen opens.
        webview.clearCache(true);
        webview.requestFocus();
        webview.setClickable(true);
        webview.setFocusableInTouchMode(true);
        webview.setFocusable(true);
        // A scale of 1 percent makes the WebView use its smallest allowed scale, which together
        // with overview mode fits the page to the screen width.
        webview.setInitialScale(1);
        webview.setScrollbarFadingEnabled(true);
        // These calls are overridden later, where both scrollbars are enabled again; the later
        // call wins, so the scrollbars end up visible.
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setBackgroundColor(Color.WHITE);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webview.getSettings().setDisplayZoomControls(false);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);

        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Remote debugging is enabled only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // "AndroidMsg" is the global object name that page script uses to reach WebAppInterface.
        webview.addJavascriptInterface(new WebAppInterface(), "AndroidMsg");

        webview.setWebViewClient(new WebViewClient() {
            // Errors are only printed; the page is neither replaced nor closed.
            public void onReceivedError(WebView view,
                                        int errorCode, String description, String failingUrl) {
                System.out.println("view = " + view + ", errorCode = " + errorCode + ", description = " + description + ", failingUrl = " + failingUrl);
            }

            // Returning true stops the WebView from loading the URL, so a link containing
            // "thankyouomsemi" leaves the current page in place. Any other URL returns false and
            // loads normally.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("view = " + view + ", url = " + url);

                Log.e("EM", "ORIG URL::::" + url);

                // Any exception, such as a null url, is swallowed and leads to returning false.
                try {

                    if (url.contains("thankyouomsemi")) {
                        return true;
                    } else {

                        Log.d("web url", url);
                    }
                } catch (Exception e) {
                }

                return false;
            }

            public void onPageFinished(WebView view, String url) {
                System.out.println("view = " + view + ", url = " + url);
                super.onPageFinished(view, url);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                System.out.println("view = " + view + ", oldScale = " + oldScale + ", newScale = " + newScale);
            }
        });

        // The URL is loaded last, so every setting and the client above apply from the first page
        // onward.
        webview.loadUrl(webUrl);
    }
}
