/*
 * Plays one piece of lesson content in a full-screen WebView. The URL comes from the launching
 * intent: a URL containing .swf is wrapped in a generated Flash embed page, and any other URL
 * loads directly. While the page runs, injected JavaScript reads the current screen id, the slide
 * count or clickable-node count, and mind-map clicks. Two clocks run side by side: a Timer adds
 * one whole second to xx for the visit, and a main-thread Handler stopwatch formats seconds into
 * time for each screen or mind-map node. Page and HTTP load failures are queued in
 * error_data_Array, one per file path. On back navigation the errors are reported, the freemium
 * counters in PPUConstants are updated and the time data is sent once through SyncVideoTime; the
 * activity then finishes or opens a chapter screen.
 */
package com.Mivinex.Sysavan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating_content;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.JavaScriptINterfacePractisePaper;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.freemium_model.Freemium_Model;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.mbg.LessonHotsTimerModel;
import com.Mivinex.mbg.MindMapTimeSpentModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.mbgModel.AnimationChunkModel;
import com.com.em.mbgModel.QAModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebView_Custom extends AppCompatActivity {

    /**
     * Spinner shown while a page loads; it is hidden on errors, on a missing URL or network, and
     * for virtual-lab content once the page finishes.
     */
    ProgressBar progressbar_one_one_free;
    /**
     * Drives the visit counter xx; SyncVideoTime and onDestroy cancel it and set it to null.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Created during activity construction, so it posts to the main thread; the TimerTask sends
     * each xx increment through it, so xx is only written on the thread that reads it.
     */
    final Handler handler = new Handler();
    TextView show_mess_free;
    JavaScriptINterfacePractisePaper myJavaScriptInterface;
    Context _context;
    SharedPreferences pref;
    TextView page_name;
    ImageView btn_back;
    String title = "";
    /**
     * Whole seconds since StartTimer, one more each second; freemium_count and SyncVideoTime use
     * it as the visit length.
     */
    int xx = 0;
    Intent intent;
    String topic_id;
    String content_id = "";
    String service_cat = "";
    /**
     * From the virtual_lab_progress extra. When true, the spinner appears in onCreate and stays
     * until onPageFinished, and onPageStarted in startWebView does not hide the page again.
     */
    boolean virtualLabProgress = false;
    private WebView webview;
    /**
     * Id last returned by injectJS for the current screen; a different value marks a screen
     * change.
     */
    private String screenId = "";
    /**
     * Written only by MyCountDownTimer: false on each tick, true at finish.
     */
    private boolean is_timeFinish = false;
    /**
     * Each distinct screen id in the order injectJS first saw it.
     */
    private ArrayList<String> id = new ArrayList<>();
    /**
     * Entries of (time string, screen id), added on each screen change and once more on exit for
     * non-mind-map content; sent with the progress report.
     */
    private ArrayList<LessonHotsTimerModel> lessonSpentTimeList = new ArrayList<>();
    /**
     * Mind-map node timings built by onConsoleMessage from logged click data.
     */
    private ArrayList<MindMapTimeSpentModel> mindMapTimeSpentList = new ArrayList<>();
    private ArrayList<AnimationChunkModel> animList = new ArrayList<>();
    private ArrayList<QAModel> qaList = new ArrayList<>();
    private RelativeLayout lay_top_tool;
    /**
     * Stopwatch count advanced once a second by the Timer() loop while startRun is true; set back
     * to 0 when a new screen or mind-map node starts.
     */
    private int seconds = 0;
    /**
     * Gate for the stopwatch: false leaves seconds frozen, true lets it advance.
     */
    private boolean startRun;
    private boolean isFirst = true;
    /**
     * seconds formatted as H:MM:SS and refreshed every second; for example 3725 seconds gives
     * "1:02:05".
     */
    private String time = "";
    private Handler handlerWatch;
    /**
     * Name and link id of the last mind-map node clicked with a defined name; an "undefined" click
     * files its timing entry under them.
     */
    private String oldName = "";
    private String oldLinkId = "";
    /**
     * Content category sent with the progress report: the lesson or HOTS constant from injectJS,
     * or the mind-map constant from injectClickListnerMindMap.
     */
    private String service_type = "";
    /**
     * Total slides (lessons) or clickable nodes (mind maps) as returned by the injected scripts;
     * sent with the progress report.
     */
    private String totalClicksPages = "";
    /**
     * Set to true once SyncVideoTime has run with a stored user id; both back handlers check it so
     * the report goes out at most once.
     */
    private boolean isFirstTime = false;
    /**
     * Set the first time injectJS sees a new screen while time still reads "0:00:00"; from then on
     * each screen change adds a timing entry.
     */
    private boolean isFirsttimeadd = false;
    /**
     * Load errors queued by addErrorToList; handed to Add_Content_Error on exit when non-empty.
     */
    private JSONArray error_data_Array;
    /**
     * Both stay "NA" unless the service_id extra or the package version info replaces them; they
     * are copied into every error record.
     */
    private String service_id = "NA", app_version = "NA";
    /**
     * From the feedback_status extra; the value "0" leads to the rating dialog branch of the back
     * handlers.
     */
    String feedback_status;
    private final String TAG = "WebView_Custom";

    /**
     * callingScreen comes from the calling_screen extra; the value Search_Screen makes
     * onBackPressed finish straight away instead of opening a chapter screen.
     */
    private String callingScreen , subscriptionSubjects , worksheetServiceId ,sma_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stops any picture-in-picture main video before this screen takes over.
        Utils.stopMainVideoPlayerinPip(this);
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.act_webview);
        // Any exception in this setup block is only logged; the network check and loading below
        // still run.
        try {
            error_data_Array = new JSONArray();
            // Starts the stopwatch loop on the main thread; it keeps reposting itself every second
            // until handlerWatch's callbacks are removed.
            Timer();
            intent = getIntent();
            // Must run before any code that uses webview, pref, _context or the progress views,
            // because it assigns them.
            IntView();
            setStatusBarGradiant(this, "#3c6ecd");
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {

                if (extras.containsKey("service_id")) {
                    // Kept in the Singleton, where SyncVideoTime and the rating dialog read it,
                    // and locally for error records.
                    Singleton.getInstance().service_id = extras.getString("service_id");
                    service_id = extras.getString("service_id");
                    LogEm.d("WebView_Custom", " service_id " +service_id);
                }
                if (extras.containsKey("feedback_status")) {
                    feedback_status = extras.getString("feedback_status");
                    Log.d("WebView_Custom", " feedback_status " +feedback_status);
                }
                if (extras.containsKey("virtual_lab_progress")) {
                    virtualLabProgress = extras.getBoolean("virtual_lab_progress");
                    Log.d("WebView_Custom", " virtualLabProgress " +virtualLabProgress);
                    // Virtual-lab content hides the page behind a wait message from the start;
                    // onPageFinished reveals it.
                    if(virtualLabProgress) {
                        progressbar_one_one_free.setVisibility(View.VISIBLE);
                        show_mess_free.setVisibility(View.VISIBLE);
                        show_mess_free.setText(Constants.please_wait);
                        webview.setVisibility(View.GONE);
                    }

                }}
            // Logs a Firebase event when the shared service type is NCERT SOLUTIONS, compared
            // case-insensitively.
            if (Singleton.getInstance().service_type != null && Singleton.getInstance().service_type.equalsIgnoreCase("NCERT SOLUTIONS")){
                UtilCommon.logFireBaseEvents(this, pref, "ncert_solution_pdf", subscriptionSubjects, worksheetServiceId, sma_title);
            }


        } catch (final Exception e) {
            LogEm.e("WebView_Custom",e.getMessage());
        }

        // With no network nothing is loaded; the screen shows only the not-available message and
        // the spinner is hidden.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                boolean screen_mode_bool = extras.containsKey("screen_mode");

                // Landscape mode is forced only when screen_mode equals "landscape", ignoring
                // case, and the top toolbar is hidden to free the height.
                if (screen_mode_bool && extras.getString("screen_mode").equalsIgnoreCase("landscape")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    lay_top_tool.setVisibility(View.GONE);
                } else {
                    Util.setOrientation(this);
                }
            } else {
                Util.setOrientation(this);
            }
            if (extras != null && extras.containsKey("calling_screen")) {
                callingScreen = extras.getString("calling_screen");
                LogEm.d("WebView_Custom"," called_from "+callingScreen);
            }
            // Without WEB_URL nothing loads, and a CONTENT_URL_NOT_PRESENT error is queued so it
            // is reported on exit.
            if (extras != null && extras.containsKey("WEB_URL")) {
                String WEB_URL = extras.getString("WEB_URL");
                content_id = extras.getString("content_id", "");
                service_cat = extras.getString("service_cat");
                if (extras.getString("title_name") != null)
                    title = extras.getString("title_name");
                else
                    title = "";

                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
                // Matching is by substring, so "a.swf?v=2" also goes to the Flash wrapper; every
                // other URL, null included, goes to startWebView.
                if (WEB_URL != null && WEB_URL.contains(".swf")) {
                    LogEm.d("WebView_Custom", " SWF Content ");
                    LogEm.d("WebView_Custom", " SWF with url::: " + WEB_URL);
                    startSwfPlayer(WEB_URL, title);
                } else {
                    LogEm.d("WebView_Custom", " HTML  Content ");
                    LogEm.d("WebView_Custom", "HTML webdata with url:::" + WEB_URL);
                    startWebView(WEB_URL, title);
                }
            } else {
                progressbar_one_one_free.setVisibility(View.GONE);
                show_mess_free.setText(PPUConstants.network_error);
                // This record's file_path is "NA", so a second missing-URL record would count as a
                // duplicate and be skipped.
                addErrorToList("404", "WEB_URL Not Present Called from"+callingScreen+" service_id "+service_id, "", "CONTENT_URL_NOT_PRESENT", "NA");
            }
        } else {
            progressbar_one_one_free.setVisibility(View.GONE);
            show_mess_free.setText(PPUConstants.errtitle_internet_not_available);
        }

        try {
            // The version name goes into every error record; if the package lookup fails,
            // app_version keeps "NA".
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            if(pInfo != null){
                app_version = pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogEm.d("WebView_Custom",e.getMessage());
        }


        // The toolbar back button follows onBackPressed with differences: freemium_count runs only
        // outside learning mode 1 and without the NCERT SOLUTIONS exclusion, the page is blanked
        // rather than destroyed, and there is no Search_Screen shortcut.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Errors are reported first so they go out even when a later branch finishes the
                // activity.
                if (error_data_Array != null && error_data_Array.length() > 0)
                    reportContentError();

                // Closes the last screen's timing for non-mind-map content before the report is
                // sent.
                if (!title.equalsIgnoreCase("Mind Map")) {
                    LessonHotsTimerModel lessonHotsTimerModel = new LessonHotsTimerModel(time, screenId);
                    lessonSpentTimeList.add(lessonHotsTimerModel);
                    LogEm.d("WebView_Custom", " list_size4 " + String.valueOf(lessonSpentTimeList.size()));


                }
                // In learning mode 1, SyncVideoTime(1) itself blanks the page and finishes, but
                // only when a user id is stored and no report has gone out yet; the quick-test
                // broadcast is sent either way.
                if (PPUConstants.LEARNING_MODE == 1) {
                    if (!isFirstTime)
                        SyncVideoTime(1);
                    broadcastFire("quicktest.broadcast");

                } else {
                    if (!isFirstTime)
                        SyncVideoTime(2);


                    // Pausing and loading about:blank stops any media the content is still playing
                    // before the activity leaves.
                    webview.onPause();
                    webview.loadUrl("about:blank");
                    // Free-content bookkeeping happens only while free views remain.
                    if (PPUConstants.freemium_content_count > 0) {
                        freemium_count();
                    }
                    if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                        if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                            if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                                // While the survey is not done, tablets open
                                // Indo_Activity_Chapter_tab and phones open Indo_Activity_LPT,
                                // both at pager position 0 with the survey flag set, and this
                                // screen finishes.
                                if (Device_info.isTablet(WebView_Custom.this)) {

                                    Intent intent = new Intent(WebView_Custom.this, Indo_Activity_Chapter_tab.class);

                                    intent.putExtra("lpt_status", PPUConstants.LPT_status);
                                    intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                                    intent.putExtra("survey_action", PPUConstants.NCRT_DATA_ACCESS_CONTENT);
                                    intent.putExtra("isSurveyShow", true);
                                    intent.putExtra("pager_position", 0);
                                    WebView_Custom.this.startActivity(intent);
                                    WebView_Custom.this.finish();
                                } else {
                                    Intent intent = new Intent(WebView_Custom.this, Indo_Activity_LPT.class);

                                    intent.putExtra("lpt_status", PPUConstants.LPT_status);
                                    intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                                    intent.putExtra("survey_action", PPUConstants.NCRT_DATA_ACCESS_CONTENT);
                                    intent.putExtra("isSurveyShow", true);
                                    intent.putExtra("pager_position", 0);
                                    WebView_Custom.this.startActivity(intent);
                                    WebView_Custom.this.finish();
                                }
                            } else {
                                WebView_Custom.this.finish();
                            }
                        } else {

                            if (Long.parseLong(String.valueOf(xx)) > 30) {
                                if (feedback_status == "null" || feedback_status == null) {
                                    String message_error = "Something went wrong, please try again later.";
                                    Custom_Toast.showCustomAlert(message_error, WebView_Custom.this);
                                } else {
                                    if (!PPUConstants.showDialogOnce) {
                                        if (feedback_status.equalsIgnoreCase("0")) {

                                            // show feedback dialog

                                            SubmitPlaystore_Rating_content rating_playstore_feedback = new SubmitPlaystore_Rating_content(_context, pref.getString(PPUConstants.USERID, ""), content_id, Singleton.getInstance().service_id);
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        PPUConstants.showDialogOnce = false;
                                        finish();
                                    }
                                }
                            } else {
                                finish();
                            }

                        }
                    } else {
                        finish();
                    }


                }
            }
        });
        // Starts the visit counter once setup is done, so xx counts from the end of onCreate.
        StartTimer();

    }

    /**
     * Sends an implicit broadcast with no extras whose action is the given string.
     */
    public void broadcastFire(String activityName) {
        Intent intent = new Intent();
        intent.setAction(activityName);
        sendBroadcast(intent);
    }


    /**
     * Loads WEB_URL inside a generated Flash embed page; the client below shows or hides the page
     * around each load and queues load failures.
     */
    private void startSwfPlayer(final String WEB_URL, final String title) {

        StringBuilder mydata = htmlForNonTempSwf(WEB_URL);
        webview.setWebViewClient(new WebViewClient() {

            // Uses WEB_URL as the file path, so repeated failures of the same page make only one
            // queued record.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(Constants.oops_please_check_errer);
                webview.setVisibility(View.GONE);
                progressbar_one_one_free.setVisibility(View.GONE);
                LogEm.d("WebView_Custom", " onReceivedError Called on startSwfPlayer with code "+errorCode +" description "+description);
                addErrorToList(String.valueOf(errorCode) , description , failingUrl ,"FLASH_CONTENT_ISSUE",WEB_URL);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Sorts the failing resource by its URL ending: for example ".../img/a.png" gives
                // IMAGE_CONTENT_NOT_PRESENT. A URL with a query after the extension, or an ending
                // not listed, keeps CONTENT_NOT_PRESENT.
                String file_path = "";
                int errorCode = 0;
                String content_type = "CONTENT_NOT_PRESENT";
                // Below Lollipop the code reads neither the status nor the URL, so errorCode stays
                // 0 and file_path stays empty.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // status code and request URL are not available before Lollipop
                } else {
                    errorCode = errorResponse.getStatusCode();
                    file_path = request.getUrl().toString();
                    LogEm.d("WebView_Custom", " url "+request.getUrl().toString());
                    if (!(file_path == null || file_path.isEmpty())) {
                        if (file_path.endsWith(".mp3") || file_path.endsWith(".ogg")) {
                            content_type = "SOUND_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".png") || file_path.endsWith(".jpg") || file_path.endsWith(".jpeg")) {
                            content_type = "IMAGE_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".css")) {
                            content_type = "CSS_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".js")) {
                            content_type = "JAVASCRIPT_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".html")) {
                            content_type = "HTML_CONTENT_NOT_PRESENT";
                        }
                    }
                }
                // An empty file_path skips the duplicate check in addErrorToList, so each such
                // error is queued.
                addErrorToList(String.valueOf(errorCode), "FLASH_CONTENT_ISSUE", "", content_type, file_path);
            }

            // Runs for every resource, so the page becomes visible as soon as the first resource
            // loads, even before onPageFinished.
            public void onLoadResource(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                page_name.setText(title);
            }

            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                page_name.setText(title);
                if(virtualLabProgress) {
                    progressbar_one_one_free.setVisibility(View.GONE);
                    show_mess_free.setVisibility(View.GONE);
                }

            }

            // Unlike startWebView, this always hides the page on start, even for virtual-lab
            // content.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar_one_one_free.setVisibility(View.VISIBLE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(Constants.please_wait);
                webview.setVisibility(View.GONE);
            }

        });

        // The generated HTML is loaded as inline data; WEB_URL itself appears only inside the
        // object and embed tags.
        webview.loadData(mydata.toString(), "text/html", "UTF-8");

    }

    /**
     * Returns HTML that embeds WEB_URL twice, as the object's movie parameter and as the embed
     * src, both sized at 95% of the page; the URL is inserted exactly as given.
     */
    private StringBuilder htmlForNonTempSwf(String WEB_URL) {
        StringBuilder mydata = new StringBuilder();

        mydata.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN");
        mydata.append("http://www.w3.org/TR/html4/strict.dtd\">");
        mydata.append("<html lang=\"en-us\"><head>");
        mydata.append("<meta http-equiv=\"Content-Type\" content=\"text/html; ");
        mydata.append("charset=windows-1252\"><title>Content Player Service</title>");
        mydata.append("<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" ");
        mydata.append("charset=\"utf-8\"></script>");
        // fullScreen and minScreen set the same 95% size.
        mydata.append("<script type=\"text/javascript\">   function fullScreen() {   document.getElementById(\"swf_object\").style.width=\"95%\";   document.getElementById(\"swf_object\").style.height=\"95%\";}   function minScreen() {   document.getElementById(\"swf_object\").style.width=\"95%\";   document.getElementById(\"swf_object\").style.height=\"95%\";}</script>");
        mydata.append("<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style></head><body>");
        mydata.append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"95%\" height=\"95%\">");
        mydata.append("<param name=\"movie\" value=\"");
        mydata.append(WEB_URL);
        mydata.append("\">");
        mydata.append("<param name=\"quality\" value=\"high\">");
        mydata.append("<param name=\"wmode\" value=\"opaque\">");
        mydata.append("<embed id=\"embed_obj\" src=\"");
        mydata.append(WEB_URL);
        mydata.append("\" quality=\"high\" ");
        mydata.append("wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" ");
        mydata.append("pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" ");
        mydata.append("type=\"application/x-shockwave-flash\" ");
        mydata.append("width=\"95%\" height=\"95%\" ></embed></object>");
        mydata.append("</div></body></html>");
        return mydata;
    }

    /**
     * Paints a solid status-bar color on Lollipop and later; it runs after IntView, so it replaces
     * the darkened theme color set there. A malformed color string throws into onCreate's catch.
     */
    private void setStatusBarGradiant(Activity activity, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Binds the views, configures the WebView, exposes the JavaScript interface, sets a cookie,
     * installs the toolbar and tints the status bar. Any exception is only printed, so fields
     * after the failing step can stay null.
     */
    private void IntView() {
        try {
            _context = this;
            pref = SharedPrefrences.getPreferences(this);
            webview = (WebView) findViewById(R.id.mybrowser);
            myJavaScriptInterface = new JavaScriptINterfacePractisePaper(this);
            // Disk and memory caches and history are cleared, so each visit fetches content
            // afresh.
            webview.clearCache(true);
            webview.clearHistory();
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setSupportMultipleWindows(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                // Safe Browsing checks are turned off on Android O and later.
                webview.getSettings().setSafeBrowsingEnabled(false);
            }
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
            webview.getSettings().setDatabaseEnabled(true);
            webview.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");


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
            // This call only reads the setting; DOM storage is enabled further down.
            webview.getSettings().getDomStorageEnabled();
            webview.clearCache(true);
            webview.clearHistory();
            WebSettings mWebSettings = webview.getSettings();
            webview.setHorizontalScrollBarEnabled(false);
            webview.setPadding(0, 0, 0, 0);
            mWebSettings.setAllowFileAccess(true);
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webview.requestFocus();
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setDomStorageEnabled(true);
            // Page scripts can reach the interface's exposed methods as window.Android.
            webview.addJavascriptInterface(myJavaScriptInterface, "Android");

            final String CookieValue = "key=value";
            final String Domain = PPUConstants.Fetch_Prefixdomainname_DUP(_context);
            final CookieManager cookieManager = CookieManager.getInstance();
            // Sets this cookie for the domain returned by PPUConstants before any page loads, so
            // requests to that domain carry it.
            cookieManager.setCookie(Domain, CookieValue);

            page_name = (TextView) findViewById(R.id.page_name);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);

            // lay_top_tool is the bar hidden in landscape mode.
            lay_top = (RelativeLayout) findViewById(R.id.top);
            lay_top_tool = (RelativeLayout) findViewById(R.id.lay_top);

            GenericFontManager.setFontFamily(_context, page_name, 2);

            // Darkens the shared theme color by scaling its HSV value by 0.8; for example a value
            // of 1.0 becomes 0.8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // darken the theme color for the status bar
                float[] hsv = new float[3];
                Color.colorToHSV(Singleton.getInstance().theme_color, hsv);
                hsv[2] *= 0.8f; // value component
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.HSVToColor(hsv));
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    RelativeLayout lay_top;

    /**
     * Loads WEB_URL directly, injecting scripts on resource load and on page finish to track
     * screens, slide counts and mind-map clicks.
     */
    private void startWebView(final String WEB_URL, final String title) {

        try {
            // Makes a TLSv1.2 SSLContext the process-wide default and reads the engine's protocol
            // lists; if this fails, the error is logged and loading goes on.
            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            SSLContext.setDefault(sslContext);
            SSLEngine sslEngine = sslContext.createSSLEngine();
            sslEngine.setEnabledProtocols(new String[]{"TLSv1.2"});

            String[] test = sslEngine.getEnabledProtocols();
            String[] test2 = sslEngine.getSupportedProtocols();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        webview.setWebViewClient(new WebViewClient() {

            // Hides the page, shows the error text and queues an HTML_CONTENT_ISSUE record with
            // WEB_URL as its path.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webview.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(Constants.oops_please_check_errer);
                webview.setVisibility(View.GONE);
                progressbar_one_one_free.setVisibility(View.GONE);

                LogEm.d("WebView_Custom", " onReceivedError Called on startWebView with code "+errorCode +" description "+description);
                addErrorToList(String.valueOf(errorCode) , description , failingUrl ,"HTML_CONTENT_ISSUE" ,WEB_URL);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                String file_path = "";
                int errorCode = 0;
                String content_type = "CONTENT_NOT_PRESENT";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // status code and request URL are not available before Lollipop
                } else {
                    errorCode = errorResponse.getStatusCode();
                    file_path = request.getUrl().toString();
                    LogEm.d("WebView_Custom", " url "+request.getUrl().toString());
                    if (!(file_path == null || file_path.isEmpty())) {
                        if (file_path.endsWith(".mp3") || file_path.endsWith(".ogg")) {
                            content_type = "SOUND_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".png") || file_path.endsWith(".jpg") || file_path.endsWith(".jpeg")) {
                            content_type = "IMAGE_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".css")) {
                            content_type = "CSS_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".js")) {
                            content_type = "JAVASCRIPT_CONTENT_NOT_PRESENT";
                        } else if (file_path.endsWith(".html")) {
                            content_type = "HTML_CONTENT_NOT_PRESENT";
                        }
                    }
                }
                addErrorToList(String.valueOf(errorCode), "HTML_CONTENT_ISSUE", "", content_type, file_path);

            }


            // Runs on every resource load, so the screen-id and slide-count scripts run many times
            // per page; injectJS records only when the id changes.
            public void onLoadResource(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                page_name.setText(title);
                injectJS();
                // Tablet and phone players show the slide counter in different elements, so each
                // gets its own script.
                if(Device_info.isTablet(_context)){
                    injectJsTotalSlideTab();
                }else {
                    injectJsTotalSlide();
                }
            }

            // On finish, the screen is read once more, and for mind maps the node count is taken
            // and the click logger installed.
            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                page_name.setText(title);
                injectJS();
                injectJsTotalClicks();
                injectClickListnerMindMap();
                if(virtualLabProgress) {
                    progressbar_one_one_free.setVisibility(View.GONE);
                    show_mess_free.setVisibility(View.GONE);
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // For virtual-lab content the spinner from onCreate is already showing, so nothing
                // is changed here.
                if(!virtualLabProgress) {
                    progressbar_one_one_free.setVisibility(View.VISIBLE);
                    show_mess_free.setText(Constants.please_wait);
                    webview.setVisibility(View.GONE);
                }

            }
        });
        // MyWebChromeClient confirms alerts and turns mind-map console logs into timing entries.
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.loadUrl(WEB_URL);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Opens the error-report screen with the user's board, class, subject, chapter and
            // topic ids from preferences plus this content's ids; sub_subject_id is always empty.
            case R.id.action_error:

                new PreventScreenCapture(getWindow().getDecorView().getRootView());
                Intent intent = new Intent(WebView_Custom.this, ErrorRectifaction.class);
                intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
                intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
                intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
                intent.putExtra("sub_subject_id", "");
                intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
                intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
                intent.putExtra("service_cat", service_cat);
                intent.putExtra("service_type", Singleton.getInstance().service_type);
                intent.putExtra("content_id", content_id);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same order as the toolbar button: report errors, close the last screen's timing, update
     * freemium counters, send the report once, then release the WebView and navigate.
     */
    @Override
    public void onBackPressed() {


        if (error_data_Array != null && error_data_Array.length() > 0)
            reportContentError();

        if (!title.equalsIgnoreCase("Mind Map")) {
            LessonHotsTimerModel lessonHotsTimerModel = new LessonHotsTimerModel(time, screenId);
            lessonSpentTimeList.add(lessonHotsTimerModel);
            LogEm.d("WebView_Custom", " list_size4 " + String.valueOf(lessonSpentTimeList.size()));
        }
        // Skipped for NCERT SOLUTIONS content, and only runs while free views remain.
        if (PPUConstants.freemium_content_count > 0) {
            if (!Singleton.getInstance().service_type.equalsIgnoreCase("NCERT SOLUTIONS"))
            {
                freemium_count();
            }
        }
        // In learning mode 1, SyncVideoTime(1) does the finishing; nothing below runs in this
        // mode.
        if (PPUConstants.LEARNING_MODE == 1) {
            if (!isFirstTime)
                SyncVideoTime(1);
            broadcastFire("quicktest.broadcast");

        } else {
            if (!isFirstTime)
                SyncVideoTime(2);

            // resumeTimers acts on every WebView in the process, so JavaScript timers keep running
            // for other screens after this one is destroyed. Setting webview to null makes
            // destroyView in onDestroy do nothing.
            try {
                // Do not cause Crash on this.
                webview.resumeTimers();
                webview.onResume();
                webview.destroy();
                webview = null;
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }

            if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                    if (!PPUConstants.IsSurveyDoneForApplicationLifeCycle) {

                        if (Device_info.isTablet(WebView_Custom.this)) {

                            // Coming from search, the user is returned there rather than sent to a
                            // chapter screen.
                            if (callingScreen != null && callingScreen.equalsIgnoreCase("Search_Screen")) {
                                WebView_Custom.this.finish();
                            }else {
                                Intent intent = new Intent(WebView_Custom.this, Indo_Activity_Chapter_tab.class);

                                intent.putExtra("lpt_status", PPUConstants.LPT_status);
                                intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                                intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                                intent.putExtra("survey_action", PPUConstants.NCRT_DATA_ACCESS_CONTENT);
                                intent.putExtra("isSurveyShow", true);
                                intent.putExtra("pager_position", 0);
                                WebView_Custom.this.startActivity(intent);
                                WebView_Custom.this.finish();
                            }
                        } else {
                            if (callingScreen != null && callingScreen.equalsIgnoreCase("Search_Screen")) {
                                WebView_Custom.this.finish();
                            }else {
                                Intent intent = new Intent(WebView_Custom.this, Indo_Activity_LPT.class);

                                intent.putExtra("lpt_status", PPUConstants.LPT_status);
                                intent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                                intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                                intent.putExtra("isSurveyShow", true);
                                intent.putExtra("survey_action", PPUConstants.NCRT_DATA_ACCESS_CONTENT);
                                intent.putExtra("pager_position", 0);
                                WebView_Custom.this.startActivity(intent);
                                WebView_Custom.this.finish();
                            }
                        }
                    } else {
                        super.onBackPressed();
                        finish();
                    }
                } else {
                    if (Long.parseLong(String.valueOf(xx)) > 30) {
                        if (feedback_status == "null" || feedback_status == null) {
                            String message_error = "Something went wrong, please try again later.";
                            Custom_Toast.showCustomAlert(message_error, WebView_Custom.this);
                        } else {
                            if (!PPUConstants.showDialogOnce) {
                                if (feedback_status.equalsIgnoreCase("0")) {

                                    // show feedback dialog
                                    SubmitPlaystore_Rating_content rating_playstore_feedback = new SubmitPlaystore_Rating_content(_context, pref.getString(PPUConstants.USERID, ""), content_id, Singleton.getInstance().service_id);

                                } else {
                                    super.onBackPressed();
                                    finish();
                                }
                            } else {
                                PPUConstants.showDialogOnce = false;
                                super.onBackPressed();
                                finish();
                            }
                        }
                    } else {
                        super.onBackPressed();
                        finish();
                    }
                }
            } else {
                super.onBackPressed();
                finish();
            }

        }
    }

    /**
     * Tracks free-content use in PPUConstants.arr_freemium. The loop takes the first entry whose
     * chapter equals the user's chapter: an exact match if its id list contains content_id,
     * otherwise a chapter match. For example, with an entry of chapter "12" and ids "5,9", content
     * "9" is an exact match and content "7" a chapter match that makes the list "5,9,7". An empty
     * content_id is contained in every list, so it always counts as an exact match.
     */
    private void freemium_count() {

        long time_in_second = 0;
        try {
            time_in_second = Long.parseLong(String.valueOf(xx));
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        Log.e("time_in_second", time_in_second + "");
        int index = -1;
        boolean chapter_match = false;
        boolean not_found = true;
        LogEm.e("EM", "::::::Content Ids::::::::" + content_id);
        if (PPUConstants.arr_freemium != null) {
            if (PPUConstants.arr_freemium.size() > 0) {

                for (int i = 0; i < PPUConstants.arr_freemium.size(); i++) {

                    String ctid = PPUConstants.arr_freemium.get(i).getContent_id();
                    String chid = PPUConstants.arr_freemium.get(i).getChapter_id();

                    try {
                        if (ctid != null && ctid.contains(content_id) && pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(chid)) {
                            index = i;
                            not_found = false;
                            break;

                        } else if (pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase(chid) && !content_id.equalsIgnoreCase(ctid)) {
                            chapter_match = true;
                            index = i;
                            not_found = false;
                            break;
                        }

                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }


            }
        }
        // Each path adds one to freemium_total_count; one free view is used up
        // (freemium_content_count goes down by one) only when xx exceeds content_min_playback_time
        // seconds.
        Freemium_Model obj = new Freemium_Model();
        if (not_found) {

            obj.setChapter_id(pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            obj.setContent_id(content_id);
            if (time_in_second > Integer.parseInt(PPUConstants.content_min_playback_time)) {
                PPUConstants.freemium_content_count--;
                PPUConstants.freemium_total_count++;
                obj.setFreemium_count(PPUConstants.freemium_content_count);
                obj.setCount_number(PPUConstants.freemium_total_count);
            } else {
                obj.setFreemium_count(PPUConstants.freemium_content_count);
                PPUConstants.freemium_total_count++;
                obj.setCount_number(PPUConstants.freemium_total_count);
            }
            PPUConstants.arr_freemium.add(obj);
        } else {
            if (chapter_match) {

                Freemium_Model obj3 = PPUConstants.arr_freemium.get(index);
                String ids = obj3.getContent_id();
                // A null id list becomes an empty string instead of taking the new id.
                if (!(ids == null || ids.contains(content_id))) {

                    ids = ids + "," + content_id;
                } else {
                    ids = "";
                }
                obj3.setContent_id(ids);
                if (time_in_second > Integer.parseInt(PPUConstants.content_min_playback_time)) {
                    PPUConstants.freemium_content_count--;
                    PPUConstants.freemium_total_count++;
                    obj3.setFreemium_count(PPUConstants.freemium_content_count);
                    obj3.setCount_number(PPUConstants.freemium_total_count);
                } else {
                    obj3.setFreemium_count(PPUConstants.freemium_content_count);
                    PPUConstants.freemium_total_count++;
                    obj3.setCount_number(PPUConstants.freemium_total_count);
                }
                PPUConstants.arr_freemium.set(index, obj3);
            } else {

                // Exact match: the entry's counters are updated in place; its id list stays
                // unchanged.
                Freemium_Model obj1 = PPUConstants.arr_freemium.get(index);

                PPUConstants.freemium_total_count++;
                obj1.setCount_number(PPUConstants.freemium_total_count);

                if (time_in_second > Integer.parseInt(PPUConstants.content_min_playback_time)) {
                    PPUConstants.freemium_content_count--;
                    obj1.setFreemium_count(PPUConstants.freemium_content_count);
                }
                PPUConstants.arr_freemium.set(index, obj1);

            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the app only goes to the background, and schedules
        // the resume-learning notification.
        new ScheduleNotification().notifyToResumeLearning(this);
    }

    @Override
    public void onPause() {

        super.onPause();
        // The WebView is paused through reflection only below Honeycomb; on later versions only
        // the activity's own pause runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
                        .invoke(webview, (Object[]) null);
            } catch (ClassNotFoundException e) {
                LogEm.e("EM", e.getMessage());
            } catch (NoSuchMethodException e) {
                LogEm.e("EM", e.getMessage());
            } catch (InvocationTargetException e) {
                LogEm.e("EM", e.getMessage());
            } catch (IllegalAccessException e) {
                LogEm.e("EM", e.getMessage());
            }
        }
    }


    /**
     * Countdown whose ticks set is_timeFinish to false and whose end sets it to true.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {

            is_timeFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            is_timeFinish = false;


        }
    }


    /**
     * Creates a new Timer each call; SyncVideoTime and onDestroy cancel it.
     */
    private void StartTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 1000ms the TimerTask will run every 1000ms
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Must run before timer.schedule; each call makes a new task, since a TimerTask can be
     * scheduled only once.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            public void run() {

                //use a handler to count the elapsed seconds on the main thread
                handler.post(new Runnable() {
                    public void run() {
                        xx++;

                    }
                });
            }
        };
    }


    /**
     * Stops both clocks, then, if a user id is stored, sends xx as time spent together with the
     * timing lists, slide count and service type. Pass 1 to also blank the page and finish with a
     * slide animation; any other value leaves finishing to the caller.
     */
    private void SyncVideoTime(final int f) {

        // Removing the stopwatch callbacks freezes time at its last value.
        handlerWatch.removeCallbacksAndMessages(null);

        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        // With no stored user id nothing is sent and isFirstTime stays false; the clocks are still
        // stopped, and in mode 1 the activity is not finished from here.
        if ((pref.getString(PPUConstants.USERID, "") != null) & !(pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))) {

            try {
                long time_spent = 0;
                time_spent = Long.parseLong(String.valueOf(xx));

                LogEm.d("WebView_Custom","time_spent " +String.valueOf(time_spent));

                JsonParser jsonParserObj = new JsonParser(WebView_Custom.this);
                jsonParserObj.send_progressReport("", WebView_Custom.this, pref.getString(PPUConstants.USERID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CHAPTER_ID, ""), Singleton.getInstance().service_id, time_spent, content_id, pref.getString(PPUConstants.USER_CLASS_ID, ""), service_type, lessonSpentTimeList, mindMapTimeSpentList, totalClicksPages,animList,qaList);

                if (f == 1) {
                    webview.onPause();
                    webview.loadUrl("about:blank");
                    WebView_Custom.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    WebView_Custom.this.finish();
                }
            } catch (Exception e) {
                LogEm.e("WebView_Custom", e.getMessage());
            }
            // Set even when sending threw, so a failed report is not retried.
            isFirstTime = true;
        }
    }

    /**
     * Reads the id of the first "kern" element inside playerView; a null result arrives as the
     * text null and is ignored.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectJS() {

        webview.evaluateJavascript("javascript:(function() { return document.getElementById(\"playerView\").getElementsByClassName(\"kern\")[0].getAttribute('id');})()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                        // On a new id the entry pairs the time built up so far with the newly seen
                        // id, and the stopwatch then restarts from 0.
                        if (!value.equalsIgnoreCase("null")) {
                            if (!screenId.equalsIgnoreCase(value)) {
                                id.add(value);
                                screenId = value;
                                if (isFirsttimeadd) {
                                    LessonHotsTimerModel lessonHotsTimerModel1 = new LessonHotsTimerModel(time, screenId);
                                    lessonSpentTimeList.add(lessonHotsTimerModel1);

                                    startRun=false;
                                    seconds=0;
                                    startRun=true;
                                    LogEm.d("WebView_Custom", "listSpent==> " + lessonSpentTimeList.toString());
                                    LogEm.d("WebView_Custom", "list_size " + String.valueOf(lessonSpentTimeList.size()));
                                    LogEm.d("WebView_Custom", "list_size1 " + screenId);
                                    LogEm.d("WebView_Custom", "list_size2 " + time);
                                    LogEm.d("WebView_Custom", "list==> " + screenId);
                                }
                                // The first screen seen while the stopwatch still reads "0:00:00"
                                // only starts counting; it makes no entry, and later screen
                                // changes do.
                                if(time.equalsIgnoreCase("0:00:00")) {
                                    if (!isFirsttimeadd) {
                                        isFirsttimeadd = true;
                                        startRun=false;
                                        seconds=0;
                                        startRun=true;
                                    }
                                    LogEm.d("WebView_Custom", "list_size3 " + time);
                                }

                            }

                        }
                    }
                });

        // Every load of non-mind-map content sets the service type: "Lesson" gives the lesson
        // constant, anything else the HOTS constant.
        if(!title.equalsIgnoreCase("Mind Map")){
            if (Singleton.getInstance().service_type.equalsIgnoreCase("Lesson")) {
                service_type = PPUConstants.STLesson;
            } else {
                service_type = PPUConstants.STHots;
            }
        }
    }

    /**
     * Mind maps only: counts elements whose whole inline style is exactly "cursor: pointer;"; the
     * count arrives as text, for example "14".
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectJsTotalClicks() {
        if (title.equalsIgnoreCase("Mind Map")) {

            webview.evaluateJavascript("javascript:(function() { return document.querySelectorAll('[style=\"cursor: pointer;\"]').length;})()",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                            if (!value.equalsIgnoreCase("null")) {
                                totalClicksPages = value;

                            }
                        }
                    });
        }
    }

    /**
     * Phones: takes the slide counter text, for example "3 / 12", keeps the part after the slash
     * and trims it; the string result comes back JSON-quoted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectJsTotalSlide() {
        if(!title.equalsIgnoreCase("Mind Map")){
            webview.evaluateJavascript("javascript:(function() { return document.getElementsByClassName('top_panel')[0].getElementsByClassName('slide_info')[0].innerText.split(\"/\")[1].trim();})()",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                            if (!value.equalsIgnoreCase("null")) {
                                totalClicksPages = value;

                            }
                        }
                    });
        }

    }
    /**
     * Tablets: reads the same counter from the first element with both classes "label" and
     * "slides".
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectJsTotalSlideTab() {
        if(!title.equalsIgnoreCase("Mind Map")){
            webview.evaluateJavascript("javascript:(function() { return document.getElementsByClassName('label slides')[0].innerText.split(\"/\")[1].trim();})()",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                            if (!value.equalsIgnoreCase("null")) {
                                totalClicksPages = value;

                            }
                            System.out.println("tabb11111111111111111"+value);
                        }
                    });
        }

    }
    /**
     * Mind maps only: installs a document click listener that logs "nodeId,type,name,linkId" to
     * the console for onConsoleMessage to parse. Text nodes take their id from the parent and list
     * nodes from the element three levels up; link ids replace non-word characters with
     * underscores and lowercase, so "Cell Wall!" gives "cell_wall_". A click elsewhere logs name
     * and link as undefined and repeats the last node's id and type, since those variables sit
     * outside the listener.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void injectClickListnerMindMap() {
        if (title.equalsIgnoreCase("Mind Map")) {

            webview.evaluateJavascript("javascript:(function() {" +
                            "var mmnodeType=\"\";\n" +
                            "var mmnodeId = \"\";\n" +
                            "document.addEventListener('click', function(e) {\n" +
                            " e = e || window.event;\n" +
                            "var target = e.target || e.srcElement,\n" +
                            "text = target.textContent || target.innerText;   \n" +
                            "if (target.getAttribute('class') && target.getAttribute('class').indexOf('Text') >= 0){\n" +
                            "mmnodeType = \"text\";\n" +
                            "if (target.parentElement.getAttribute('id')){\n" +
                            "mmnodeId = target.parentElement.getAttribute('id');\n" +
                            "var name = target.innerText;\n" +
                            "var link_id = name.replace(/\\W/g, '_').toLowerCase()\n" +
                            "}\n" +
                            "}else if(target.getAttribute('class') && target.getAttribute('class').indexOf('List') >= 0){\n" +
                            "mmnodeType = \"list\";\n" +
                            "if (target.parentElement.parentElement.parentElement.getAttribute('id')){\n" +
                            "mmnodeId = target.parentElement.parentElement.parentElement.getAttribute('id');\n" +
                            "var name = target.innerText;\n" +
                            "var link_id = name.replace(/\\W/g, '_').toLowerCase()\n" +
                            "}         \n" +
                            "}" +
                            "console.log(mmnodeId+','+mmnodeType+','+name+','+link_id); }, false);})()"

                    , null);
            service_type = PPUConstants.STMindMap;
        }
    }

    /**
     * Stopwatch loop on the main thread that reposts itself every 1000 ms. time is formatted
     * before the increment, so it trails seconds by one tick.
     */
    private void Timer() {

        handlerWatch = new Handler();
        handlerWatch.post(new Runnable() {
            @Override
            public void run() {
                int hours = seconds / 3600;

                int minutes = (seconds % 3600) / 60;

                int secs = seconds % 60;
                time = String.format("%d:%02d:%02d", hours, minutes, secs);

                if (startRun) {
                    seconds++;
                }
                handlerWatch.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Returning true after confirm() closes each JavaScript alert at once, without showing a
     * dialog.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

        /**
         * Used only for mind maps. A message needs at least four comma-separated parts; a node
         * name with a comma shifts the link id by one. A defined name is remembered and starts the
         * stopwatch. An undefined one, from a click outside a node, stops and resets the stopwatch
         * and files the elapsed time under the remembered node. For example, clicking "Cell Wall"
         * and then blank space about 20 s later records "0:00:20" for it. The method returns true
         * for every message, mind map or not.
         */
        public boolean onConsoleMessage(ConsoleMessage cmsg) {
            if (title.equalsIgnoreCase("Mind Map")) {
            String data = cmsg.message();

            MindMapTimeSpentModel mindMapTimeSpentModel = new MindMapTimeSpentModel();

            if (data != null && data.contains(",") && data.split(",").length >= 4) {

                String node_id = "";
                String node_type = "";
                String name = "";
                String link_id = "";

                String[] info = data.split(",");
                if (info != null) {
                     node_id = info[0];
                     node_type = info[1];
                     name = info[2];
                     link_id = info[3];
                }

                if (!name.equalsIgnoreCase("undefined")) {
                    oldName = name;
                    oldLinkId = link_id;
                }

                if (name.equalsIgnoreCase("undefined")) {
                    startRun=false;
                    seconds=0;
                    mindMapTimeSpentModel.setTime(time);
                    mindMapTimeSpentModel.setLink_id(oldLinkId);
                    mindMapTimeSpentModel.setName(oldName);
                    mindMapTimeSpentModel.setNode_id(node_id);
                    mindMapTimeSpentModel.setNode_type(node_type);
                    mindMapTimeSpentList.add(mindMapTimeSpentModel);
                    }else {
                      startRun=true;
                      }
                    LogEm.d("WebView_Custom", "mindMapTimeSpen==>"+String.valueOf(mindMapTimeSpentList.size()));

                }
            }
            return true;
        }
    }

    /**
     * Stops both clocks and destroys the WebView if onBackPressed has not already destroyed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handlerWatch != null) {
            handlerWatch.removeCallbacksAndMessages(null);
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        try {
            destroyView(webview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears, pauses and detaches the WebView, then resumes the process-wide JavaScript timers
     * before destroying it.
     */
    private void destroyView(WebView vWebcompWebviewponent) {
        if (vWebcompWebviewponent != null) {
            vWebcompWebviewponent.clearHistory();
            vWebcompWebviewponent.clearCache(true);
            vWebcompWebviewponent.onPause();
            vWebcompWebviewponent.removeAllViews();
            vWebcompWebviewponent.destroyDrawingCache();
            vWebcompWebviewponent.resumeTimers();
            vWebcompWebviewponent.destroy();
        }
    }


    /**
     * Hands the whole queued error array to Add_Content_Error; the instance is not stored and the
     * array is not cleared.
     */
    private void reportContentError() {


        LogEm.d("EM", "WebView_Custom  reportContentError called ");
        Add_Content_Error add_content_error = new Add_Content_Error(WebView_Custom.this, error_data_Array);

    }

    /**
     * Queues one JSON error record carrying the user's ids, the content ids and the app and patch
     * versions. A record is skipped when one with the same file path, compared ignoring case, is
     * already queued; for example, two 404s for ".../a.png" make one record. Empty paths skip this
     * check. A JSON exception is only logged.
     */
    private void addErrorToList(String error_code, String error1, String error_trace, String content_type, String file_path) {
        try {


            LogEm.d("EM", "WebView_Custom  addErrorToList called  file_path " + file_path);
            // skip the error if one for the same file_path is already recorded
            boolean hasMatch = false;
            if (!(error_data_Array == null || error_data_Array.length() <= 0)) {
                if (!file_path.isEmpty()) {

                    for (int j = 0; j < error_data_Array.length(); j++) {

                        JSONObject error_data_jsonobj = error_data_Array.getJSONObject(j);
                        String file_path_old = error_data_jsonobj.getString("file_path");
                        if (file_path.equalsIgnoreCase(file_path_old)) {
                            hasMatch = true;
                            LogEm.d("EM", "WebView_Custom addErrorToList  hasMatch for file_path "+file_path);
                            break;

                        }

                    }


                }
            }

            if (!hasMatch) {
                JSONObject jsonobj = new JSONObject();

                jsonobj.put("errorpage", "WebView_Custom");
                jsonobj.put("errorcode", error_code);
                jsonobj.put("errormessage", error1);
                jsonobj.put("errortrace", error_trace);
                jsonobj.put("content_error_type", content_type);
                jsonobj.put("file_path", file_path);
                jsonobj.put("app_version", app_version);
                jsonobj.put("patch_version", pref.getString("new_patch_version",""));
                jsonobj.put("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
                jsonobj.put("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
                jsonobj.put("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
                jsonobj.put("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
                jsonobj.put("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
                jsonobj.put("content_id", content_id);
                jsonobj.put("service_id", service_id);
                jsonobj.put("service_type", Singleton.getInstance().service_type);
                error_data_Array.put(jsonobj);

            }


        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }

    }

}
