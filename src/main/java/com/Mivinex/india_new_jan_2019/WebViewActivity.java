/*
 * Shows a web page in a WebView with a title bar and back button, locked to landscape on tablets
 * and portrait otherwise. The URL comes from the WEB_URL_KEY extra unless the FROM_SCREEN extra is
 * EPL_DASHBOARD, which substitutes a fixed address; both enum values set the title to "Prizes".
 * setWebView turns on JavaScript, fit-to-width scaling and pinch zoom, exposes a script bridge
 * named "AndroidMsg", and then loads the URL.
 */
package com.Mivinex.india_new_jan_2019;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;

public class WebViewActivity extends AppCompatActivity {
    /**
     * Intent extra key for the page address.
     */
    public static final String WEB_URL_KEY = "web_url_key";
    /**
     * Intent extra key for a SCREEN_KEY value that picks the title and may override the address.
     */
    public static final String FROM_SCREEN = "from_screen_key";
    private ImageView back_img_btn;
    private TextView title_text;
    private WebView webview;
    private String webUrl;

    /**
     * Passed as a Serializable extra and compared with ==, which works because deserializing an
     * enum returns the same constant.
     */
    public enum SCREEN_KEY {
        EPL_DASHBOARD, EPL_BOARD_URL
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Device_info.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_web_view);

        title_text = findViewById(R.id.title_text);
        back_img_btn = findViewById(R.id.back_img_btn);
        webview = findViewById(R.id.webview);

        // This is null when the extra is absent and no override applies.
        webUrl = getIntent().getStringExtra(WEB_URL_KEY);

        // EPL_DASHBOARD discards any address from WEB_URL_KEY. With no FROM_SCREEN extra, neither
        // branch runs and the title keeps its layout text.
        if (getIntent().getSerializableExtra(FROM_SCREEN) == SCREEN_KEY.EPL_DASHBOARD) {
            title_text.setText("Prizes");
            webUrl = "http://host.example/epl-prize-app";
        } else if (getIntent().getSerializableExtra(FROM_SCREEN) == SCREEN_KEY.EPL_BOARD_URL) {
            title_text.setText("Prizes");
        }
        setWebView(webview);

        back_img_btn.setOnClickListener(onClickListener);
        Log.d("WEB_URL:", String.valueOf(webUrl));
    }

    private void setWebView(WebView webview) {
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // Passing true also deletes cached files on disk, so each launch fetches the page again.
        webview.clearCache(true);
        webview.requestFocus();
        webview.setClickable(true);
        webview.setFocusableInTouchMode(true);
        webview.setFocusable(true);
        // A 1 percent initial scale is clamped to the smallest allowed zoom. Together with
        // overview mode and a wide viewport, this makes the page open zoomed out to fit the width.
        webview.setInitialScale(1);
        webview.setScrollbarFadingEnabled(true);
        // The scrollbars are re-enabled a few lines below, and the later calls decide the final
        // state.
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setBackgroundColor(android.graphics.Color.WHITE);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);

        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);

        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // Page scripts reach this object as window.AndroidMsg; only methods marked
        // @JavascriptInterface are callable from them.
        webview.addJavascriptInterface(new WebAppInterface(), "AndroidMsg");
        webview.loadUrl(webUrl);
    }

    public class WebAppInterface {

        @JavascriptInterface
        public void getValue() {
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the back image is handled, and it behaves like the system back action.
            switch (v.getId()){
                case R.id.back_img_btn:
                    onBackPressed();
            }
        }
    };
}
