/*
 * Opens an in-app complaint form for reporting a content error, with a screenshot attached.
 * onCreate first runs IntView to set up the context, preferences, package info and WebView, then
 * stops with a message if there is no network. Otherwise it builds a complaint URL from the user
 * id, app version, OS details, theme colour and the content ids passed as intent extras.
 * DisplayWebData then loads a local page whose script immediately POSTs a screenshot, read from
 * external storage, to that URL. The WebView client closes the activity when navigation reaches a
 * close URL.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ErrorRectifaction extends Activity {
    SharedPreferences pref;
    Context _context;
    private WebView webview;
    ProgressBar progressbar_one_one_free;
    TextView show_mess_free, page_name;
    LinearLayout lay_progress;
    RelativeLayout lay_top;
    ImageView btn_back;
    Timer timer;
    TimerTask timerTask;
    final Handler handler = new Handler();
    String title = "";
    int xx = 0;
    PackageInfo pInfo;
    Intent intent;

    String board_id = "";
    String subject_id = "";
    String chapter_id = "";
    String topic_id = "";
    String service_cat = "";
    String service_type = "";
    String content_id = "";
    String class_id;

    /**
     * Reads Screenshots_/image.png under the external storage root fully into memory. A missing or
     * unreadable file is caught, and the method returns null rather than throwing.
     */
    public static byte[] convertFileToByteArray() {
        InputStream inputStream = null;
        String Image_Location, Image_Name;
        byte[] barr1 = null;

        try {
            Image_Location = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots_";
            Image_Name = "image.png";

            File file = new File(Image_Location + "/" + Image_Name);
            try {

                inputStream = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] b = new byte[1024 * 8];
                int bytesRead = 0;

                // Copies the file in chunks of up to 8 KB; for example, a 20,000-byte file arrives
                // as 8,192, 8,192 and 3,616 bytes before read returns -1.
                while ((bytesRead = inputStream.read(b)) != -1) {
                    bos.write(b, 0, bytesRead);
                }

                byte[] bytes = bos.toByteArray();
                return bytes;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream whether or not reading succeeded; a failure while closing is
                // ignored.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        } catch (Exception error) {
        }
        // Reached only when the file could not be opened or read, since the success path returns
        // earlier; barr1 is still null here.
        return barr1;
    }

    /**
     * Stays empty when there is no screenshot file; DisplayWebData fills it with the file's Base64
     * text.
     */
    String base64Sms = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreventScreenCapture(ErrorRectifaction.this);

        setContentView(R.layout.content_error);
        // IntView must run first because it sets _context, pref and pInfo, which the connectivity
        // check and the URL below depend on.
        IntView();
        // When offline, only the spinner is hidden and a message is shown; no URL is built and the
        // WebView loads nothing.
        if (!Check_Connection.checkingMyNetworkConncetion(_context)) {
            progressbar_one_one_free.setVisibility(View.GONE);
            show_mess_free.setText(PPUConstants.errtitle_internet_not_available);
            return;
        }

        // Bundle.getString returns null for an absent key, and string concatenation then writes
        // the text null into that query parameter.
        Bundle b = getIntent().getExtras();

        // bordercolor is appended as the int that Singleton holds, in decimal, so opaque red
        // 0xFFFF0000 would appear as -65536, while color uses a fixed hex text.
        String path = PPUConstants.DOMAIN_NAME
                + "/complainterrorbox?user_id=" + pref.getString(PPUConstants.USERID, "")
                + "&app_version=" + pInfo.versionName
                + "&product_name=" + PPUConstants.app_tag_name
                + "&os_version=" + Build.VERSION.RELEASE
                + "&os=android"
                + "&color=AE0D24"
                + "&bordercolor=" + Singleton.getInstance().theme_color
                + "&session_id=47owjflsjofdsjflshfosj4305435"
                + "&board_id=" + b.getString("board_id")
                + "&class_id=" + b.getString("class_id")
                + "&subject_id=" + b.getString("subject_id")
                + "&chapter_id=" + b.getString("chapter_id")
                + "&topic_id=" + b.getString("topic_id")
                + "&service_category=" + b.getString("service_cat")
                + "&service_type=" + b.getString("service_type")
                + "&content_id=" + b.getString("content_id");

        DisplayWebData(path);
    }

    private void IntView() {
        // All setup sits in one try block, so an exception at any step leaves the fields after it
        // unset and is only printed.
        try {
            _context = ErrorRectifaction.this;
            pInfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0);

            pref = SharedPrefrences.getPreferences(_context);
            webview = (WebView) findViewById(R.id.mybrowser);
            webview.clearCache(true);
            webview.clearHistory();
            webview.getSettings().setJavaScriptEnabled(true);

            btn_back = (ImageView) findViewById(R.id.btn_back);

            progressbar_one_one_free = (ProgressBar) findViewById(R.id.progressbar_one_one_free);
            show_mess_free = (TextView) findViewById(R.id.show_mess_free);


            webview.setScrollbarFadingEnabled(true);
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webview.getSettings().setAppCacheEnabled(true);
            webview.getSettings().getDomStorageEnabled();
            webview.setFocusable(false);
            webview.setFocusableInTouchMode(false);

            webview.clearCache(true);
            webview.clearHistory();
            final WebSettings settings = webview.getSettings();

            webview.setHorizontalScrollBarEnabled(false);
            webview.setWebChromeClient(new WebChromeClient());
            webview.setPadding(0, 0, 0, 0);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptEnabled(true);

            webview.requestFocus();
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);

            CookieManager cookieManager = CookieManager.getInstance();
            // Sets the cookie before any page loads, so requests to that domain carry it from the
            // first one.
            cookieManager.setCookie(PPUConstants.Fetch_Prefixdomainname_DUP(_context),
                    "key=value");
            page_name = (TextView) findViewById(R.id.page_name);

            lay_top = (RelativeLayout) findViewById(R.id.top);
            lay_progress = (LinearLayout) findViewById(R.id.lay_progress);

            lay_top.setBackgroundColor(Singleton.getInstance().theme_color);

            // setStatusBarColor exists only from API 21, hence the Lollipop check; older devices
            // keep their default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                float[] hsv = new float[3];
                Color.colorToHSV(Singleton.getInstance().theme_color, hsv);
                // Scaling only the HSV value darkens the theme colour while keeping its hue; for
                // example, red FF0000 has value 1.0, which becomes 0.8 and gives CC0000 for the
                // status bar.
                hsv[2] *= 0.8f; // value component
                int darker = Color.HSVToColor(hsv);
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(darker);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DisplayWebData(String full_content_path) {
        System.out.println("full_content_path" + full_content_path);
        // Settings repeated here override IntView's where they differ: the app cache, which
        // IntView enabled, is turned off, and the view becomes focusable again.
        webview.setBackgroundColor(Color.WHITE);

        webview.setFocusable(true);
        webview.setFocusableInTouchMode(true);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);

        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview.getSettings().setSupportMultipleWindows(false);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        // Base64.DEFAULT breaks lines every 76 characters. With no file,
        // base64Sms stays empty and the form posts only the data: prefix.
        if (convertFileToByteArray() != null) {
            base64Sms = Base64.encodeToString(convertFileToByteArray(), Base64.DEFAULT);
        }
        // Auto-submitting form that posts the screenshot to the complaint page
        String str_bodyContent = "<html><head>";
        str_bodyContent += "<title>" + "Merchant Check Out Page" + "</title>";
        str_bodyContent += "</head>";
        str_bodyContent += "<body>";
        str_bodyContent += "<center><h1 style='font-size:12px;margin-top:35%'>" + "Please do not refresh" + "<span style='font-size:20px; color:#0285FF; display:block'> " + "" + " </span>  " + "</h1></center>";
        // htmlEncode turns '&' in the query into '&amp;', which the browser decodes back when it
        // reads the attribute.
        str_bodyContent += "<form method='post' action='" + TextUtils.htmlEncode(full_content_path) + "' name='f1'>";
        str_bodyContent += "<table border='1'>";
        str_bodyContent += "<tbody>";


        // The whole image travels in one hidden field named img. Base64 uses only letters, digits,
        // plus, slash, equals and line breaks, so it cannot close the single-quoted attribute.
        str_bodyContent += "<input type='hidden' name='img' value='data:image/png;base64," + base64Sms + "'>";


        str_bodyContent += "</tbody>";
        str_bodyContent += "</table>";
        str_bodyContent += "<script type='text/javascript'>";
        // The script runs as soon as the page is parsed, so the notice shows only briefly before
        // the form posts to the complaint URL.
        str_bodyContent += "document.f1.submit();";
        str_bodyContent += "</script>";
        str_bodyContent += "</form>";
        str_bodyContent += "</body>";
        str_bodyContent += "</html>";
        // With a null base URL the page loads as about:blank, and the form action is absolute, so
        // the post still goes to the complaint URL.
        webview.loadDataWithBaseURL(null, str_bodyContent, "text/html", "UTF-8", null);
        // Setting the client after the load call still covers this page, because loading continues
        // asynchronously after this method returns on the main thread.
        webview.setWebViewClient(new WebViewClient() {
            // Returning true means the WebView never follows a link on its own. A URL containing
            // errorpopupclose closes the activity, and any other URL is loaded again through
            // loadUrl as a GET request.
            @Override
            public boolean shouldOverrideUrlLoading(WebView browser, String url) {
                try {
                    Log.e("EM", "ORIG URL::::" + url);
                    if (url.contains("errorpopupclose")) {
                        finish();
                        Log.e("Em", ":::::::::::::shouldoverrideurl::::::::::");
                    } else {
                        browser.loadUrl(url);
                    }

                } catch (Exception e) {
                }
                return true;
            }


            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);
                // The progress strip is hidden each time a page finishes, including the local
                // auto-submit page.
                lay_progress.setVisibility(View.GONE);
                // Unlike shouldOverrideUrlLoading, which matches errorpopupclose anywhere in the
                // URL, this needs the whole URL to equal one fixed address, so a close URL with a
                // query string or another host is not caught here.
                if (url.equals("http://developer.company.example/errorpopupclose")) {
                    finish();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });


    }

}
