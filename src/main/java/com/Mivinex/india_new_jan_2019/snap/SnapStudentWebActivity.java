/*
 * Shows one web page, passed in the launching intent, inside a WebView under a themed toolbar and
 * a status bar darkened from the theme colour. onCreate first builds the views and WebView
 * settings. Then, if the network check passes and the intent carries a URL, it sets the title and
 * loads the page; otherwise it writes a message into the text view. A WebViewClient keeps
 * same-host links inside the view, hands other links to the system, swaps the page for an error
 * message on failure, and watches requested URLs for one containing "thanks". When such a URL was
 * seen for a page whose title contains "Student", leaving the screen with Back sends a
 * "snapStudentNext" broadcast.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.JavaScriptINterfacePractisePaper;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class SnapStudentWebActivity extends AppCompatActivity {
    LinearLayout lay_progress;
    RelativeLayout lay_top;
    TextView page_name;
    private Dialog progressBar;
    ImageView btn_back ;
    TextView show_mess_free;
    String title ="" ;
    private WebView webview;
    /**
     * Set from a worker thread when a "thanks" request is seen for a Student-titled page, and read
     * and cleared in onBackPressed.
     */
    private boolean flag = false;
    SharedPreferences pref;
    Context _context;
    Intent intent;
    JavaScriptINterfacePractisePaper myJavaScriptInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(SnapStudentWebActivity.this);
        setContentView(R.layout.act_webview);
        // Must run before the branches below, since it looks up page_name and show_mess_free,
        // which they write to.
        IntView();
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            Bundle extras = getIntent().getExtras();
            // When the intent has no extras at all, no message is shown and no page is loaded.
            if (extras != null) {
                if(extras.containsKey("WEB_URL")){
                    String url = extras.getString("WEB_URL");
                    title = extras.getString("title_name");
                    page_name.setText(title);
                    Log.e("EM","Load webdata with url:::"+url);
                    startWebView(url,title);
                }else{
                    show_mess_free.setText( PPUConstants.network_error);
                }
            }
        } else {

            show_mess_free.setText( PPUConstants.errtitle_internet_not_available);
        }
    }
    private void IntView() {
            try {
                // Creating the progress dialog has its own try, so a failure there does not skip
                // the WebView setup below.
                progressBar = Util.CustomIndoProgress(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
    // All view lookups and WebView settings share one try. An exception here skips the rest of the
    // setup, such as the toolbar and back button, while the activity keeps running.
    try {
        _context = this;
               pref= SharedPrefrences.getPreferences(this);
        webview = (WebView) findViewById(R.id.mybrowser);
           myJavaScriptInterface = new JavaScriptINterfacePractisePaper(this);
           webview.clearCache(true);
           webview.clearHistory();
           webview.getSettings().setJavaScriptEnabled(true);
        btn_back=(ImageView)findViewById(R.id.btn_back);
        show_mess_free=(TextView)findViewById(R.id.show_mess_free);
        webview.setScrollbarFadingEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().getDomStorageEnabled();
        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);
        webview.clearCache(true);
        webview.clearHistory();
        WebSettings mWebSettings = webview.getSettings();
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebChromeClient(new WebChromeClient());
        webview.setPadding(0, 0, 0, 0);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        mWebSettings.setAllowFileAccess(false);
        webview.requestFocus();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        webview.getSettings().setDomStorageEnabled(true);

        // Exposes the JavaScriptINterfacePractisePaper object to page scripts as the global
        // window.Android.
        webview.addJavascriptInterface(
                myJavaScriptInterface, "Android");

        CookieManager cookieManager = CookieManager.getInstance();
        // Sets a cookie for the domain returned by PPUConstants before any page loads, so requests
        // to that domain carry it from the first load onward.
        cookieManager.setCookie(PPUConstants.Fetch_Prefixdomainname_DUP(_context), "key=value");


            page_name = (TextView) findViewById(R.id.page_name);
        lay_top=(RelativeLayout)findViewById(R.id.top);
        lay_progress=(LinearLayout)findViewById(R.id.lay_progress);
        lay_top.setBackgroundColor(Singleton.getInstance().theme_color);
        webview.setVisibility(View.VISIBLE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The status bar colour can only be set from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            // Convert the color from RGB to HSV
            Color.colorToHSV(Singleton.getInstance().theme_color, hsv);
            // Keeps hue and saturation and scales brightness to 80 percent, e.g. a value of 1.0
            // becomes 0.8, which gives a darker shade of the toolbar colour.
            hsv[2] *= 0.80f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }

            btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    } catch (Exception e) {
                        e.printStackTrace();
                    }


    }
    /**
     * Installs the client and then starts the load. The client captures url and title, so host
     * checks compare against the originally requested page, not whatever page is shown later.
     */
    private void startWebView(String url, final String title) {

        webview.setWebViewClient(new WebViewClient() {
            // Once an error sets this flag, it stays set for the life of this client, so later
            // onPageFinished calls leave the WebView hidden.
            private boolean loadFailed = false;
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the page, shows the error text in its place and dismisses the progress
                // dialog.
                loadFailed = true;
                webview.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(Constants.oops_please_check_errer);

                webview.setVisibility(View.GONE);
                try {
                    Util.hideProgressDialog(progressBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                try {
                    com.com.em.util.Util.hideProgressDialog(progressBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // A failed load has already hidden the WebView, and showing it again here
                    // would cover the error message.
                    if (!loadFailed) {
                        webview.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {


                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Links whose host matches the starting URL's host, ignoring case, return false so
                // the WebView loads them itself. For example, when the start page is on host A, a
                // link to A/next stays inside, while a link to host B, or one with no host such as
                // a mailto link, goes to an external app through ACTION_VIEW.
                String host = Uri.parse(link).getHost();
                if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
                LogEm.e("Web url:",":::::"+url);
                // This only sets the flag, on a new thread; the request itself passes through
                // unchanged.
                if (url.contains("thanks")) {
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                if (title.contains("Student")) {
                                    flag = true;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    };
                    t.start();

                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Calling super keeps the String-based overload above in effect for every request.
                return super.shouldInterceptRequest(view, request);
            }
        });
        webview.loadUrl(url);

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the broadcast, the WebView pause and the
        // blank-page load follow it.
        super.onBackPressed();
        if(flag){
            // The broadcast is sent at most once each time the flag is set, since the flag is
            // cleared right after.
            broadcastFire("snapStudentNext");

            flag = false;
        }
        webview.onPause();
        // Loading a blank page replaces the current page, so its scripts and media stop once the
        // screen is left.
        webview.loadUrl("about:blank");
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    private void broadcastFire(String what) {
        // The intent carries only the action with no extras, so any receiver registered for that
        // action string gets it.
        Intent intent = new Intent();
        intent.setAction(what);
        sendBroadcast(intent);
    }

}
