/*
 * Opens the address from the "url" extra, either inside a WebView or through another app when
 * "open_type" is "external". The WebView enables JavaScript, DOM storage, the database API,
 * autoplay without a gesture and script-opened windows. A page closing its window ends the
 * activity, and Back walks the page history before leaving.
 */
package app.catalog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.R;

public class WebViewActivity extends AppCompatActivity {

    private String url;
    WebView webView;
    private String openType;

    @Override
    public void onBackPressed() {
        // Back steps through page history first, and leaves the activity only when there is none.
        if (webView!= null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        url = getIntent().getStringExtra("url");
        openType = getIntent().getStringExtra("open_type");

        webView = findViewById(R.id.webviewActivity);

        WebSettings webSettings = webView.getSettings();
        // Appends a marker to the default user agent so served pages can recognise this view.
        webSettings.setUserAgentString(webSettings.getUserAgentString() +
                " Privitia WebView");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onCloseWindow(WebView w) {
                // A page's window close request finishes the whole activity.
                super.onCloseWindow(w);
                finish();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

    // Returning false from both overloads keeps every link inside this WebView. The request-based
    // version is used from API 24 and the string version on older releases.
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

        });

        // A null url leaves a blank page with no error.
        if (url != null) {
            android.util.Log.d("WebViewActivity", url);
            if (openType != null && openType.equals("external")) {
                // The address goes to whatever app handles ACTION_VIEW, and this activity finishes
                // so no empty screen is left behind.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                finish();
            } else {
                webView.loadUrl(url);
            }
        }

    }
}
