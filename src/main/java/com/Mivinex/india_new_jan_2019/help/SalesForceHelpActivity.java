/*
 * Shows a full-screen help screen whose WebView runs an inline HTML page that loads and starts an
 * embedded live-agent chat widget. onCreate calls init, setId, setData and prepareJsPage in that
 * order. Window flags and the progress dialog come first, then the views are looked up, then the
 * WebView client and back icon are wired, and the page is loaded last. The header back icon and
 * the hardware back key follow one rule: step back in the WebView history while there is any,
 * otherwise finish the activity.
 */
package com.Mivinex.india_new_jan_2019.help;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class SalesForceHelpActivity extends AppCompatActivity {
    Dialog dialog;
    String surveyId = "";
    WebView webView;
    TextView txtHeader;
    private ImageView ic_cancel;

    String userId = "";
    private boolean isSurveyApiCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Any exception in these four steps is only printed, so a failure partway leaves the
        // screen partly set up. The order matters because setData and prepareJsPage use views that
        // setId assigns.
        try {
            init();
            setId();
            setData();
            prepareJsPage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setData() {
        txtHeader.setText(R.string.nav_help);
        // Same rule as onKeyDown: pages the chat widget navigated to are unwound one at a time
        // before the activity closes.
        ic_cancel.setOnClickListener(v -> {
            if (webView.canGoBack()) webView.goBack();
            else {
                finish();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress dialog built in init. This runs on each finished page load,
                // and a failure while hiding is printed so the superclass call still runs.
                try {
                    Util.hideProgressDialog(dialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageFinished(view, url);
            }

            // Logs each resource URL the WebView requests; returning the superclass result leaves
            // the loading to the WebView itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                LogEm.e("Web url:", ":::::" + url);
                return super.shouldInterceptRequest(view, url);
            }

            // The request-based overload only defers to the superclass and adds no logging of its
            // own.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                return super.shouldInterceptRequest(view, request);
            }


        });

    }

    private void setId() {
        txtHeader = findViewById(R.id.txtHeader);
        webView = findViewById(R.id.wv_load);
        ic_cancel = findViewById(R.id.img_back);
    }

    /**
     * Must run before the views are used: it sets the window full screen, applies
     * PreventScreenCapture to this activity, sets orientation through Util and builds the progress
     * dialog that onPageFinished later hides.
     */
    private void init() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        dialog = Util.CustomIndoProgress(this);


    }

    private void prepareJsPage(){
        // The page puts the widget settings inside initESW. If window.embedded_svc is missing, it
        // appends the widget script and calls initESW(null) once that script loads; otherwise it
        // calls initESW with a base URL at once, and initESW passes the settings object to
        // embedded_svc.init.
        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                " \n" +
                "<body>\n" +
                "<apex:page >\n" +
                "     <style type='text/css'>\n" +
                "       .embeddedServiceHelpButton .helpButton .uiButton {\n" +
                "background-color: #005290;\n" +
                "font-family: \"Arial\", sans-serif;\n" +
                "}\n" +
                ".embeddedServiceHelpButton .helpButton .uiButton:focus {\n" +
                "outline: 1px solid #005290;\n" +
                "}\n" +
                "    </style>\n" +
                "   \n" +
                "<script type='text/javascript' src='https://service.force.com/embeddedservice/5.0/esw.min.js'></script>\n" +
                "<script type='text/javascript'>\n" +
                "var initESW = function(gslbBaseURL) {\n" +
                "        embedded_svc.settings.displayHelpButton = true; //Or false\n" +
                "        embedded_svc.settings.language = ''; //For example, enter 'en' or 'en-US'\n" +
                "\n" +
                "//embedded_svc.settings.defaultMinimizedText = '...'; //(Defaults to Chat with an Expert)\n" +
                "//embedded_svc.settings.disabledMinimizedText = '...'; //(Defaults to Agent Offline)\n" +
                "\n" +
                "//embedded_svc.settings.loadingText = ''; //(Defaults to Loading)\n" +
                "//embedded_svc.settings.storageDomain = 'yourdomain.com'; //(Sets the domain for your deployment so that visitors can navigate subdomains during a chat session)\n" +
                "\n" +
                "// Settings for Chat\n" +
                "//embedded_svc.settings.directToButtonRouting = function(prechatFormData) {\n" +
                "// Dynamically changes the button ID based on what the visitor enters in the pre-chat form.\n" +
                "// Returns a valid button ID.\n" +
                "//};\n" +
                "//embedded_svc.settings.prepopulatedPrechatFields = {}; //Sets the auto-population of pre-chat form fields\n" +
                "//embedded_svc.settings.fallbackRouting = []; //An array of button IDs, user IDs, or userId_buttonId\n" +
                "//embedded_svc.settings.offlineSupportMinimizedText = '...'; //(Defaults to Contact Us)\n" +
                "\n" +
                "        embedded_svc.settings.enabledFeatures = ['LiveAgent'];\n" +
                "        embedded_svc.settings.entryFeature = 'LiveAgent';\n" +
                "\n" +
                "embedded_svc.init(\n" +
                "'https://helpdesk.example',\n" +
                "'https://helpdesk-setup.example/liveAgentSetupFlow',\n" +
                "gslbBaseURL,\n" +
                "'YOUR_ORG_ID',\n" +
                "'Chat_Team',\n" +
                "{\n" +
                "baseLiveAgentContentURL: 'https://c.la1-c1cs-hnd.salesforceliveagent.com/content',\n" +
                "deploymentId: 'YOUR_DEPLOYMENT_ID',\n" +
                "buttonId: 'YOUR_BUTTON_ID',\n" +
                "baseLiveAgentURL: 'https://d.la1-c1cs-hnd.salesforceliveagent.com/chat',\n" +
                "eswLiveAgentDevName: 'Chat_Team',\n" +
                "isOfflineSupportEnabled: true\n" +
                "}\n" +
                ");\n" +
                "};\n" +
                "\n" +
                "if (!window.embedded_svc) {\n" +
                "var s = document.createElement('script');\n" +
                "s.setAttribute('src', 'https://helpdesk.example/embeddedservice/5.0/esw.min.js');\n" +
                "s.onload = function() {\n" +
                "initESW(null);\n" +
                "};\n" +
                "document.body.appendChild(s);\n" +
                "} else {\n" +
                "initESW('https://service.force.com');\n" +
                "}\n" +
                "</script>\n" +
                "</apex:page>\n" +
                " \n" +
                "</body>\n" +
                "</html>\n";

        LogEm.e("html survey::::", html);
        // JavaScript must be on or the inline scripts do not run at all; DOM storage and file-URL
        // access are also switched on for this WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Loading the string with an https base URL gives the page that origin instead of an
        // opaque data origin, so its scripts and storage run against it; the last argument, the
        // history URL, is left null.
        webView.loadDataWithBaseURL("https://portal.example/", html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: go back in the web history if possible, otherwise close the screen
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) webView.goBack();
            else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity after goBack.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
