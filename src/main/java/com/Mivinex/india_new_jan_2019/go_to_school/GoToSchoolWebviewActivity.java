/*
 * Opens a web page named in the intent inside a WebView with JavaScript and DOM storage on and
 * zoom off, and sets the title from where the screen was launched. WebViewController keeps
 * navigation inside the WebView, except for links matching a Play link pattern, which open the
 * store listing for APP_ID instead. A progress dialog, held in web_dialog, is replaced at each
 * page start and hidden when the page finishes. Back, whether from the key, the system or the
 * dashboard link, steps back through WebView history and closes the activity only when there is no
 * history left.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class GoToSchoolWebviewActivity extends AppCompatActivity {

    private String webUrl;
    private WebView myWebView;
    TextView txt_title_web;
    LinearLayout linear_school_dashboard;
    Dialog web_dialog;
    private String APP_ID = "com.example.learningapp";
    /**
     * Launch source: "home" and "school", in any case, pick the title, and any other value leaves
     * the layout's title.
     */
    private String fromscreen ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to_school_webview_details);
        new PreventScreenCapture(GoToSchoolWebviewActivity.this);

        Util.setOrientation(GoToSchoolWebviewActivity.this);
        new PreventScreenCapture(GoToSchoolWebviewActivity.this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("school_web_url_key")) {
                webUrl = bundle.getString("school_web_url_key");
            }

            if (bundle.containsKey("from_screen")){
                this.fromscreen =bundle.getString("from_screen");
            }
        }
        txt_title_web = findViewById(R.id.txt_title_web);

        // Null is checked because getString returns null if the extra was stored as null.
        if (fromscreen!=null && !fromscreen.isEmpty()){
            if (fromscreen.equalsIgnoreCase("home")){
                txt_title_web.setText(Constants.school_at_home_txt);
            }else if (fromscreen.equalsIgnoreCase("school")){
                txt_title_web.setText(Constants.go_to_school_txt);
            }

        }

        linear_school_dashboard = findViewById(R.id.linear_school_dashboard);

        myWebView = (WebView) findViewById(R.id.webview);
        // Clearing the cache makes the page load from the network rather than from stored copies.
        myWebView.clearCache(true);
        myWebView.clearHistory();
        myWebView.getSettings().setBuiltInZoomControls(false);

        myWebView.getSettings().setJavaScriptEnabled(true);

        final WebSettings settings = myWebView.getSettings();


        myWebView.setHorizontalScrollBarEnabled(false);

        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.setPadding(10, 5, 5, 5);


        myWebView.requestFocus();

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        myWebView.loadUrl(webUrl);
        // Force links to be opened inside WebView and not in Default Browser
        myWebView.setWebViewClient(new WebViewController());
        System.out.println("webUrlll========>"+webUrl);

        // The dashboard link reuses the back rule instead of always finishing.
        linear_school_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history first, so the activity closes only once the first loaded page
        // is showing.
        if(myWebView.canGoBack()){
            myWebView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled, not the release. Returning true consumes the back key so the
        // default handling does not also run, and other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if(myWebView.canGoBack()){
                        myWebView.goBack();
                    }else{
                        finish();
                    }
                    System.out.println("testtttttttttttttttt======>"+event.getAction());
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public class WebViewController extends WebViewClient {

        /**
         * Always returns true, so the WebView never handles a navigation by itself: matching Play
         * links start the store intent, and every other link is loaded into the same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("intent://play.app.goo.gl/?link=")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_ID)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            // A matching link that still finished loading also opens the store, and the view then
            // goes back a page so the user is not left on the link.
            if (url.contains("intent://play.app.goo.gl/?link=")) {
                Util.hideProgressDialog(web_dialog);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_ID)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                myWebView.goBack();
            } else {
                // The view is made visible here, once a normal page has finished.
                myWebView.setVisibility(View.VISIBLE);
                Util.hideProgressDialog(web_dialog);
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (web_dialog != null) {
                Util.hideProgressDialog(web_dialog);
            }
            web_dialog = Util.CustomIndoProgress(GoToSchoolWebviewActivity.this);
        }
    }
}
