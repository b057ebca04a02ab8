/*
 * Shows a calendar web page inside a WebView and lets the page hand control back to native
 * screens. onCreate reads the intent extras, enables JavaScript, registers WebAppCalenderInterface
 * as "AndroidMsg" and installs a client that hides the progress dialog when a load finishes or
 * fails. It then loads either a URL built from the Base64-encoded stored lead id or the caller's
 * cal_url. When the page calls goToChapter, the chosen chapter is saved and a chapter screen
 * opens. from_cal_snap also decides where the back key leads once the web history is used up.
 */
package com.Mivinex.india_new_jan_2019.snap.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.snap.snap_new.SnapBoardingMainActivity;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.nio.charset.StandardCharsets;

public class SmaWebviewCalendarActivity extends AppCompatActivity {

    WebView webView;
    private Dialog progressBar;
    /**
     * Holds the non-null "cal_url" intent extra and is only loaded when from_cal_snap is true.
     */
    private String cal_url = "";
    /**
     * Read once in onCreate and never changed. True means this screen was opened with its own URL,
     * and back then returns to SnapBoardingMainActivity instead of only finishing.
     */
    private boolean from_cal_snap = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_webview_calendar);
        Util.setOrientation(this);
        // getStringExtra returns null for an absent key, so this check keeps the field's ""
        // default in that case.
        if (getIntent().getStringExtra("cal_url") != null) {
            cal_url = getIntent().getStringExtra("cal_url");
        }
        from_cal_snap = getIntent().getBooleanExtra("from_cal_snap",false);
        //setting up the progress bar
        try {
            // If building the dialog throws, the exception is only printed and progressBar stays
            // unset; the two hide calls in the client are its only other uses.
            progressBar = Util.CustomIndoProgress(SmaWebviewCalendarActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView = (WebView) findViewById(R.id.webview_calendar);
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(SmaWebviewCalendarActivity.this);
        WebSettings websettings = webView.getSettings();
        // JavaScript has to be on for the page to call the AndroidMsg bridge at all, and DOM
        // storage lets the page use its web storage.
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);


        // Interfaces added through addJavascriptInterface take effect on the next page load, so
        // this has to run before the loadUrl calls at the end of onCreate.
        webView.addJavascriptInterface(new WebAppCalenderInterface(SmaWebviewCalendarActivity.this), "AndroidMsg");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load hides the WebView. The dialog is hidden afterwards, and
                // onPageFinished is the only place that makes the view visible again.
                webView.setVisibility(View.GONE);
                try {

                    Util.hideProgressDialog(progressBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The dialog is hidden before the view is shown. The inner catch returns only if
                // printing the stack trace itself throws, and in that case the WebView is never
                // made visible.
                try {
                    Util.hideProgressDialog(progressBar);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ignored) {
                        return;
                    }
                }

                try {
                    webView.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }

            // These two overrides only call the default behaviour, so pages and requests load
            // unchanged.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

        });
        // The stored lead id is UTF-8 encoded and then Base64-encoded, and the result forms the
        // last path segment of the calendar URL.
        byte[] data = sharedPreferences.getString(PPUConstants.LEAD_ID, "").getBytes(StandardCharsets.UTF_8);
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        Log.i("Base 64 ", base64);
        // Normal entry loads SMA_BASE_URL + "webview/calender/lead/" + the encoded id; entry from
        // the snap flow loads cal_url exactly as given.
        if (!from_cal_snap) {
            webView.loadUrl(PPUConstants.SMA_BASE_URL + "webview/calender/" + "lead/" + base64);
            System.out.println(PPUConstants.SMA_BASE_URL + "webview/calender/" + "lead/" + base64);
        } else {
            webView.loadUrl(cal_url);
            System.out.println(cal_url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true below consumes the back press, so the default handler does not also close
        // the activity.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Web history is walked back only while the WebView has focus; otherwise the press
            // leaves the page even if history exists.
            if (webView.isFocused() && webView.canGoBack()) {
                webView.goBack();
            } else {
                if(!from_cal_snap) {
                    finish();
                }else {
                    // The boarding screen is started with empty extras and from_cal=true, and this
                    // activity then finishes, so back from a snap-launched calendar leads there.
                    Intent intent=new Intent(this, SnapBoardingMainActivity.class);
                    intent.putExtra("user_subject_list", "");
                    intent.putExtra("sma_title", "");
                    intent.putExtra("worksheet_service_id", "");
                    intent.putExtra("from_cal",true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //Js Interface to communicate with the web page to native
    class WebAppCalenderInterface {
        /**
         * The hosting activity; goToChapter casts it to Activity for the slide transition, so it
         * must be an Activity.
         */
        Context mContext;

        WebAppCalenderInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToChapter(String calenderBoardId, String calenderClassId, String subjectId, String serch_ChapterId, String chapterName) {
            LogEm.e("EM", ":::::::::Calling 444444444444444444");
            // The chapter and subject go into shared preferences, and the board and class ids into
            // static fields, before the next screen starts. apply() updates the in-memory
            // preferences at once and writes them to disk later.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
            editor.putString(PPUConstants.USER_CHAPTER_ID, serch_ChapterId);
            editor.putString(PPUConstants.USER_CHAPTER_NAME, chapterName);
            editor.putString(PPUConstants.USER_SUBJECT_ID, subjectId);
            editor.apply();
            PPUConstants.calenderBoardId = calenderBoardId;
            PPUConstants.calenderClassId = calenderClassId;
            // Tablets open Indo_Activity_Chapter_tab and other devices open Indo_Activity_LPT.
            // Only the second branch also sets PPUConstants.serch_ChapterId and the Singleton
            // theme colour and plays the slide transition.
            if (Device_info.isTablet(mContext)) {
                Intent intent_lpt_detail = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                intent_lpt_detail.putExtra("Img URL", "");
                intent_lpt_detail.putExtra("SUBJECT_NAME", chapterName); //Subject names passing chapter Name////
                intent_lpt_detail.putExtra("Video_count", "");
                intent_lpt_detail.putExtra("isFromCalender", true);
                intent_lpt_detail.putExtra("Img Color", mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                mContext.startActivity(intent_lpt_detail);

            } else {
                Intent intent_lpt_detail = new Intent(mContext, Indo_Activity_LPT.class);
                intent_lpt_detail.putExtra("chapter_name_indo", chapterName);
                intent_lpt_detail.putExtra("pager_position", 0);
                intent_lpt_detail.putExtra("icon_color", mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary));
                intent_lpt_detail.putExtra("lpt_status", "1,1,1");
                intent_lpt_detail.putExtra("isFromCalender", true);
                PPUConstants.serch_ChapterId = serch_ChapterId;
                Singleton.getInstance().theme_color = mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary);
                mContext.startActivity(intent_lpt_detail);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

            LogEm.e("JavaScriptDetail::::", "BoardId:::" + calenderBoardId + ":::classId:::" + calenderClassId + ":::subjectId:::" + subjectId + ":::chapterId:::" + serch_ChapterId);
        }
    }

}
