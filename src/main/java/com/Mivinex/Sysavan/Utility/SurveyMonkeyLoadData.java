/*
 * Shows a web survey in a WebView and detects when it is completed. onCreate reads survey
 * identifiers and user details from the launching intent and chooses the URL: the anytime-anywhere
 * builder, the general builder, or a ready URL from the extras when there is no action and the
 * test-survey flag is set. It then loads that URL. When the WebView requests any URL containing
 * "survey-thanks", a background thread reports completion once through SurveyAPICall and
 * isSurveyApiCall is set. After that, both the header back image and the hardware back key close
 * the screen instead of stepping back through web history.
 */
package com.Mivinex.Sysavan.Utility;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyAPICall;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class SurveyMonkeyLoadData extends AppCompatActivity {

    WebView webView;
    String webViewURl;
    String surveyId = "", userId = "", jsPage = "";
    TextView txtHeader;
    String prospectId, registeredDate, subscriptionStatus, surveryNameString;
    String surveyAction;
    Dialog dialog;
    private TextView surveyName;
    private boolean isEyseTestSurvey;
    String baseUrlEyse;
    /**
     * volatile because the WebView's request callback and the reporting thread write it off the UI
     * thread, while the back handlers read it on the UI thread.
     */
    private volatile boolean isSurveyApiCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveymodel);
        // Reset before the extras are read, so it is false unless the intent carries
        // IS_EYSE_TEST_SURVEY.
        isEyseTestSurvey = false;
        try {
            // Created in its own try, so a failure here leaves dialog null without stopping the
            // rest of setup.
            dialog = Util.CustomIndoProgress(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txtHeader = findViewById(R.id.txtHeader);
            txtHeader.setText(Constants.feedback);
            txtHeader.setVisibility(View.GONE);
            Bundle bundle = getIntent().getExtras();
            // Each extra is read only when its key is present; a missing key leaves the field as
            // initialised, which is empty for surveyId, userId and jsPage and null for the others.
            if (bundle != null) {
                if (bundle.containsKey("surveyId")) {
                    surveyId = bundle.getString("surveyId");
                }
                if (bundle.containsKey("jsPage")) {
                    jsPage = bundle.getString("jsPage");
                }
                if (bundle.containsKey("userId")) {
                    userId = bundle.getString("userId");
                }
                if (bundle.containsKey("prospect_id")) {
                    prospectId = bundle.getString("prospect_id");
                }
                if (bundle.containsKey("registration_date")) {
                    registeredDate = bundle.getString("registration_date");
                }
                if (bundle.containsKey("survey_action")) {
                    surveyAction = bundle.getString("survey_action");
                }
                if (bundle.containsKey("subscription_status")) {
                    subscriptionStatus = bundle.getString("subscription_status");
                }
                if (bundle.containsKey("survery_name")) {
                    surveryNameString = bundle.getString("survery_name");
                }
                if (bundle.containsKey("serveyModelURL")) {
                    baseUrlEyse = bundle.getString("serveyModelURL");
                }
                if (bundle.containsKey("IS_EYSE_TEST_SURVEY")) {
                    isEyseTestSurvey = bundle.getBoolean("IS_EYSE_TEST_SURVEY");
                }
            }
            surveyName = findViewById(R.id.surveyName);
            webView = findViewById(R.id.wv_load);
            txtHeader = findViewById(R.id.txtHeader);
            surveyName.setText(surveryNameString);

            webView.setWebChromeClient(new WebChromeClient());
            // JavaScript is enabled before loadUrl, so scripts already run on the first page load.
            webView.getSettings().setJavaScriptEnabled(true);

            // A non-null surveyAction chooses between the two builders by a case-insensitive
            // match; without an action, the URL passed in the extras is used only for the test
            // survey.
            if (surveyAction != null) {
                if (surveyAction.equalsIgnoreCase(PPUConstants.ANYTIME_ANYWHERE_DASHBOARD)) {
                    prepareWebViewURlForAnytimeAnywhere();
                } else {
                    prepareWebViewURl();
                }
            } else if (isEyseTestSurvey) {
                if (baseUrlEyse != null) {
                    webViewURl = baseUrlEyse;
                }
            }
            // webViewURl is assigned only by the branches above; when none applies, for example a
            // null surveyAction without the test-survey flag, it is still null here.
            webView.loadUrl(webViewURl);


            ImageView imgBack = (ImageView) findViewById(R.id.img_back);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once the completion report has started, back closes the screen; before that
                    // it walks back through web history and closes only when there is none left.
                    if (isSurveyApiCall) {
                        finish();
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            try {
                                finish();
                            } catch (Exception e) {
                                System.out.println("Exception=" + e);
                            }
                        }
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        // Hides the progress dialog as each page finishes; any exception from
                        // hiding is caught and printed so the load callback still completes.
                        Util.hideProgressDialog(dialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onPageFinished(view, url);
                }


                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    if (url.contains("survey-thanks")) {
                        boolean startCall;
                        // The test-and-set runs under a lock on the activity, so when several
                        // matching requests arrive only the first sees startCall true and only one
                        // SurveyAPICall is made.
                        synchronized (SurveyMonkeyLoadData.this) {
                            startCall = !isSurveyApiCall;
                            isSurveyApiCall = true;
                        }
                        if (startCall) {
                            Thread th = new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        LogEm.e("surveyurl", ":::::" + url);
                                        isSurveyApiCall = true;
                                        // The call is built with the survey id, user id, the
                                        // constant 1 and the survey action, on its own thread so
                                        // the request callback returns without waiting.
                                        new SurveyAPICall(SurveyMonkeyLoadData.this, surveyId, userId, 1, surveyAction);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            th.start();
                        }
                    }
                    // Returning super's result supplies no replacement response, so the WebView
                    // loads the thanks page normally.
                    return super.shouldInterceptRequest(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareWebViewURl() {
        String baseUrl;
        String urlParameter;
        int startIndex;
        // The stored URL for surveyAction is looked up each time; an empty URL ends the method
        // with webViewURl untouched, and a missing entry throws into onCreate's outer catch,
        // skipping the rest of setup.
        if (!TextUtils.isEmpty(PPUConstants.surveyListHashMap.get(surveyAction).getSurveyUrl())) {
            startIndex = PPUConstants.surveyListHashMap.get(surveyAction).getSurveyUrl().indexOf("?");
        } else {
            return;
        }

        if (startIndex != -1) {
            // Everything from the first "?" on is replaced by the app's own query: a stored
            // base?x=1 becomes base?UserId=…&Platform=Android…; a URL with no "?" leaves
            // webViewURl unset.
            baseUrl = PPUConstants.surveyListHashMap.get(surveyAction).getSurveyUrl().substring(0, startIndex);

            // the URL is only built when a lecture id is available
            if (PPUConstants.live_masterId != null) {
                // String concatenation writes any null field, such as an absent prospect_id extra,
                // as the literal text "null".
                urlParameter = "?UserId=" + userId + "&Platform=Android" + "&Prospcct_ID=" + prospectId + "" +
                        "&Registrationdate=" + registeredDate + "&SubscriptionStatus=" + subscriptionStatus +
                        "&Product=" + PPUConstants.app_tag_name + "&UserID=" + userId + "&ProspectID=" + prospectId +
                        "&lecture_id=" + PPUConstants.live_masterId;
                webViewURl = baseUrl + urlParameter;
            }

            // String.valueOf turns a still-null webViewURl into the text "null" before logging.
            Log.d("SurveyMonkeyURL", String.valueOf(webViewURl));
        }
    }

    private void prepareWebViewURlForAnytimeAnywhere() {
        String baseUrl;
        String urlParameter;
        int startIndex;
        try {
            // Any exception here, including a missing map entry, is caught below and leaves
            // webViewURl as it was.
            startIndex = PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_url().indexOf("?");
            if (startIndex != -1) {
                baseUrl = PPUConstants.surveyAnytimeAnywhereListHashMap.get(PPUConstants.ANYTIME_ANYWHERE_DASHBOARD).getSurvey_url().substring(0, startIndex);
                urlParameter = "?UserId=" + userId + "&Platform=Android" + "&Prospcct_ID=" + prospectId + "" +
                        "&Registrationdate=" + registeredDate + "&SubscriptionStatus=" + subscriptionStatus +
                        "&Product=" + PPUConstants.app_tag_name + "&UserID=" + userId + "&ProspectID=" + prospectId +
                        "&lecture_id=" + PPUConstants.live_masterId;
                webViewURl = baseUrl + urlParameter;
            }
            Log.d("SurveyMonkeyURL", webViewURl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is consumed; returning true stops the default back
        // handling, so the screen closes only through the finish calls here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSurveyApiCall) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }

        // Every other key keeps the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }

}
