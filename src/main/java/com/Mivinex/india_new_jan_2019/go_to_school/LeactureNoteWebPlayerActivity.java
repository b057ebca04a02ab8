/*
 * Shows a web page in a WebView, taking the address, toolbar title and module mode from intent
 * extras. onCreate reads the extras, sets up the toolbar, clears the WebView's cache and history,
 * turns JavaScript and DOM storage on and zoom off, and loads the address. It then installs
 * WebViewController, which keeps link navigation inside the view and hides the progress bar when a
 * page finishes. The toolbar back button and the hardware back key both step back through the
 * WebView history before closing the activity.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;

public class LeactureNoteWebPlayerActivity extends AppCompatActivity {

    private WebView myWebView;
    /**
     * Address handed to loadUrl; it stays null when the "leture_path" extra is absent.
     */
    private String leture_path;
    private String leture_header;
    ImageView backBtnHome;
    RelativeLayout toolbar;
    private TextView tvToolBarTexthome;

    /**
     * Stays -1 unless the "moduleMode" extra is present; it is compared with
     * PPUConstants.BridgeCourseModuleMode to choose the toolbar background.
     */
    int moduleMode=-1;
    ProgressBar pb_weekly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leacture_note_web_player);
        // The instance is not kept; only its constructor runs with this activity.
        PreventScreenCapture preventScreenCapture =new PreventScreenCapture(this);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        Bundle extras=getIntent().getExtras();
        // Each extra is read only when its key exists, so missing keys leave the field defaults
        // (null strings, moduleMode -1).
        if(extras!=null){
            if(extras.containsKey("leture_path")){
                    leture_path = extras.getString("leture_path");
            }
            if(extras.containsKey("leture_header")){
                this.leture_header = extras.getString("leture_header");
            }

            if(extras.containsKey("moduleMode")){
                this.moduleMode = extras.getInt("moduleMode",0);
            }

        }

        backBtnHome=(ImageView)findViewById(R.id.backBtnHome);

        pb_weekly = (ProgressBar)findViewById(R.id.pb_weekly);

        myWebView = (WebView) findViewById(R.id.web_leture);

        tvToolBarTexthome = (TextView) findViewById(R.id.tvToolBarTexthome);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        // A null or empty header leaves the toolbar with the text from the layout.
        if(leture_header!=null && !leture_header.isEmpty()){
            tvToolBarTexthome.setText(leture_header);
        }
        if(moduleMode== PPUConstants.BridgeCourseModuleMode){
            toolbar.setBackgroundResource(R.drawable.bridge_gredient_header);
        }
        myWebView.clearCache(true);
        // With history cleared, canGoBack reflects only pages visited in this session, which is
        // what the back handling below relies on.
        myWebView.clearHistory();

        myWebView.getSettings().setBuiltInZoomControls(false);
        myWebView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = myWebView.getSettings();
        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.setWebChromeClient(new WebChromeClient());
        myWebView.setPadding(5, 5, 5, 5);
        myWebView.requestFocus();

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        myWebView.loadUrl(leture_path);

        // The controller's onPageFinished is what reveals the WebView and hides pb_weekly.
        myWebView.setWebViewClient(new WebViewController());
        System.out.println("webUrlll========>" + leture_path);

        backBtnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the toolbar button follows the same
                // history-first rule as the back key.
                onBackPressed();
            }
        });

    }

    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs after every finished page, including pages reached through links; the progress
            // bar is only hidden here and never shown again.
            myWebView.setVisibility(View.VISIBLE);
            pb_weekly.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onBackPressed() {
        // Each press pops one history entry; the activity closes only when there is nothing left
        // to go back to.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
            } else {
                // no history left: close the current Activity
                finish();
            }
            System.out.println("testtttttttttttttttt======>" + event.getAction());
            // Returning true marks the back key-down as handled; any other key goes to the
            // superclass.
            return true;
        }
        // If not the Back button, use the inherited behavior
        return super.onKeyDown(keyCode, event);
    }
}
