/*
 * Shows a web page for the signed-in user inside a WebView and routes the links it opens. onCreate
 * builds the address from the configured domain plus the stored user id. It exposes a JavaScript
 * bridge under the name "Android", shows a wait dialog and loads the page, and the WebViewClient
 * dismisses that dialog when a page finishes. Clicked links go to the dialer, a mail chooser, the
 * same WebView when isAppPage accepts the host, or an outside app otherwise.
 */
package com.Mivinex.india_new_jan_2019.em_acheive;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.JavaScriptINterfacePractisePaper;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Constants;

public class KnowMore extends AppCompatActivity {

    /**
     * Shared by onCreate, the client's onPageFinished and onDestroy; it stays null if onCreate
     * fails before creating it, which is why onDestroy checks for null.
     */
    ProgressDialog progressBar;

    SharedPreferences preferences;

    private JavaScriptINterfacePractisePaper myJavaScriptInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_webpage);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        try {

            preferences = SharedPrefrences.getPreferences(this);
            WebView webView = findViewById(R.id.webView);
            myJavaScriptInterface = new JavaScriptINterfacePractisePaper(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            webView.addJavascriptInterface(myJavaScriptInterface, "Android");

            progressBar = new ProgressDialog(this);
            progressBar.setMessage(Constants.please_wait);
            progressBar.show();

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("tel:")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {

                        }

                    } else if (url.startsWith("mailto:")) {
                        try {
                            final Intent extEmail = new Intent(Intent.ACTION_SEND, Uri.parse(url));
                            extEmail.setType("message/rfc822");
                            // MailTo.parse pulls the recipients out of the mailto URL so the mail
                            // app gets them as the To field.
                            extEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{MailTo.parse(url).getTo()});
                            startActivity(Intent.createChooser(extEmail, "Send mail..."));
                        } catch (Exception e) {

                        }
                    } else if (isAppPage(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {

                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, final String url) {
                    // Checked because onPageFinished fires for every page, including later in-app
                    // pages after the dialog is gone.
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                }
            });

            // A missing user id becomes "", so the path then ends in "/uID/".
            String URL = PPUConstants.Fetch_domain_WithoutVersion(this) + "/achieve/uID/" + preferences.getString(PPUConstants.USERID, "");
            Log.e("know more url", "know more url::::::::" + URL);
            webView.loadUrl(URL);

        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    private boolean isAppPage(String url) {
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(PPUConstants.Fetch_domain_WithoutVersion(this));
        String scheme = target.getScheme();
        String host = target.getHost();
        return host != null && home.getHost() != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(home.getHost());
    }
}
