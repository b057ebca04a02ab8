/*
 * Runs a timed practice worksheet. It takes question ids from the launching intent, loads the
 * matching questions and their options from the local database on a background task, and shows
 * them one per page in a ViewPager whose pages are WebViews. The ids are split into partitions of
 * twenty, and the chosen partition is queried. Ten questions are drawn from it at random, with
 * repeats possible, and each page's HTML is built from the question text and its shuffled options.
 * Two clocks run side by side: a countdown object for the whole sitting, and a main-thread handler
 * loop timing the current question, whose elapsed times are kept in timer_taken_per_qstn by
 * question number. Moving on is gated by isNext_Arrow_Click, which only the page's JavaScript
 * opens through the AndroidMsg bridge; local images and scripts the pages request are decrypted
 * from files in storage, and a progress report row is written when the activity is destroyed.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomViewPager;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Interface_PracticePaper_Timer;
import com.Mivinex.Sysavan.McqModule.LoadAssessment;
import com.Mivinex.Sysavan.Models.Model_QNA;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.AmplitudeTrager;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Widgets.NavigationBar;
import com.amulyakhare.textdrawable.TextDrawable;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.FullScreenListener;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.LogEm;
import com.com.em.util.Logger;
import com.com.em.util.PrefUtils;
import com.com.em.util.QuestionTypeMasterEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.com.em.util.views.BreadcrumbsView;
import com.com.slider.MultiDirectionSlidingDrawer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FullScreenListener through onFullScreenClick, which toggles the header, and
 * Interface_PracticePaper_Timer through onTimerStart, which starts both clocks.
 */
public class DisplayQuestionTypeServiceWorkSheet extends Activity implements
        FullScreenListener, Interface_PracticePaper_Timer {
    public static boolean isViewAnswerClicked = false;
    /**
     * Maps a 1-based question number to the milliseconds spent on it, stored as a decimal string.
     * It is static, so entries outlive this activity instance and are shared by every instance in
     * the process. The next arrow, pause and submit handlers write the current stopwatch value
     * into it, and the resume paths read it back so a question's clock continues instead of
     * restarting.
     */
    public static HashMap<Integer, String> timer_taken_per_qstn = new HashMap<>();
    private static String STR_TAG = DisplayQuestionTypeService.class.getName();
    /**
     * Local broadcast action. messageReceiver is registered in onCreate only when question data
     * arrives, and it closes the progress dialog when an intent with this action is sent.
     */
    private static String ACTION_DISSMISS_ALERT = "com.em.emannotate.ACTION_ALERT";
    /**
     * Read by setzoomenabled. True allows pinch zoom without the on-screen zoom buttons; false
     * turns zoom off entirely.
     */
    private static boolean is_zoom_enabled = true;
    private final long interval = 1 * 1000;
    /**
     * Typed answer text keyed by the question number as a string. The adapter's TextWatcher
     * overwrites the entry for question_nu on every edit, so only the latest text per question is
     * kept.
     */
    private final HashMap<String, String> hash_user_naswer = new HashMap<String, String>();
    private CountDownTimer countDownTimer;
    private NavigationBar bar;
    ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;
    ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean_new;
    QuestionTypeQuestionsDetailsBean questionTypeQuestionsDetailsBean;
    private TextView tvTotalQuestions, txtheaderChapterText, timerTextLabel, tvSubTitle;
    private Handler mHandler;
    private SlidingDrawer slidingDrawer;
    private MediaPlayer mp;
    private Dialog dialog;

    private LinearLayout main_layout_layout;

    ImageView next_arw, arr_backgrnd;
    int icon_color, question_num;
    /**
     * question_nu is the 1-based number of the question on screen. The next arrow sets the pager
     * to question_nu, which is the next 0-based page, and then increments it.
     */
    int question_nu = 1, tab_pos = 1;

    FrameLayout container_body;
    Toolbar header_layout;
    Bundle bund;
    String content_id = "", chapterId = "", serviceId = "", subjectId = "";
    int index = 0;
    Animation lefttocenter, centertoright, righttocenter, centertoleft;
    Context _context;
    SharedPreferences pref, pref_user;
    SetImage setImage;
    Adapter_Practice_Pager adapter;
    /**
     * Milliseconds left on the countdown as of its last tick. The pause dialog's resume button
     * builds a new MyCountDownTimer from it.
     */
    long timeRemaining;
    CustomViewPager viewPager;
    ImageView paused_img, button_back;
    StringBuilder strBuilder;
    ImageView ivSubmitQNA;
    private TextView txt_msg, timer;
    /**
     * Whole seconds counted by MyCountDownTimer.onTick and shown as elapsed mm:ss in the timer
     * label.
     */
    int timer_;
    /**
     * question_num_temp counts the questions rendered in the current load and decides whether a
     * divider follows each one. questionCount is the index of the last drawn question, that is,
     * the list size minus one.
     */
    int question_num_temp, questionCount;
    private Button complaintsubmit, btn_zoomout, btn_zoomin, btn_refresh, addnote;
    /**
     * Per-question JSON strings keyed by question id. nextQuestion and SqlQueryExecuter fill it,
     * and prepareWebView hands it to the callViewAnswerMethod bridge.
     */
    private SparseArray<String> arrQuestionDetails = new SparseArray<String>();
    private MultiDirectionSlidingDrawer sliding_contents;
    private WebView mWebView;
    /**
     * mQuestionsPerPage sets the size of each id partition. prev_clicked_index remembers the
     * loaded partition, so a second tap on its page button does not reload it.
     */
    private int mQuestionsPerPage = 20, screen_height, screen_width, prev_clicked_index = 0;
    /**
     * Question ids split into consecutive runs of at most mQuestionsPerPage. SqlQueryExecuter
     * receives an index into this list.
     */
    private ArrayList<ArrayList<Integer>> partitions;
    private boolean isFullScreenClicked = false, isScheduleOpenStatus = true;
    private LinearLayout zoominout_layout, lay_question_back, ques_paging_layout;
    private RelativeLayout relativeLayoutHeader, lay_progress;
    private BreadcrumbsView objBreadCrumbsView;
    private String strLang = "";
    private long startTime = 0;
    private ResourceRackIdentifier rr = null;

    private String servicename = "";
    private LinearLayout breadcrumb;
    private ArrayList<Model_QNA> list_data = new ArrayList<Model_QNA>(), list_data_new = new ArrayList<Model_QNA>();
    private TextView textshowtimeduration;
    private SharedPreferences myInfoPrefs;
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private ProgressDialog pDialog;
    private Dialog sdCardDialog;
    private PaperServiceDetailBean objPaperServiceDetailBean, weakobjPaperServiceDetailBean;
    private ArrayList<ContentQuestionMediaBean> weakArrContentQuestionMediaBean;
    /**
     * Starting question number for each partition, in steps of twenty. SqlQueryExecuter seeds
     * question_num from the entry at the partition index.
     */
    private ArrayList<Integer> arrQuestionCount;
    private ArrayList<Integer> arrQuestionIds;
    ArrayList<String> arrOptionList;
    private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
    HashMap<Integer, ArrayList<AnswerDetailsBean>> arrAllAnswerDetailsBean;
    ArrayList<AnswerDetailsBean> arrAnswerDetailsBean;

    /**
     * Coming back from a started activity marks the schedule as open again before the framework
     * call runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isScheduleOpenStatus = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds one numbered button per partition to ques_paging_layout, but only when there are two or
     * more; a single partition gets no buttons. Each button's tag holds its 0-based index, which
     * pagingClickListener reads back. The first button starts highlighted because partition 0 is
     * the one loaded first. Example: 45 ids give partitions of 20, 20 and 5, so buttons 1, 2 and
     * 3.
     */
    private void addPageNumbers() {

        if (partitions.size() > 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 0, 3, 0);

            for (int i = 0; i < partitions.size(); i++) {

                Button button = new Button(this);
                button.setLayoutParams(params);
                button.setTag(i);
                button.setTypeface(null, Typeface.BOLD);
                button.setTextColor(Color.WHITE);
                button.setOnClickListener(pagingClickListener);

                if (i == 0) {
                    button.setTextColor(Color.parseColor("#272959"));
                    button.setBackgroundResource(R.drawable.page_btn_pressed_selector);
                } else {
                    button.setTextColor(Color.WHITE);
                    button.setBackgroundResource(R.drawable.page_btn_selector);
                }
                button.setText(String.valueOf(i + 1));
                ques_paging_layout.addView(button);
            }
        }
    }

    /**
     * Both branches hide the on-screen zoom buttons. Only the enabled branch allows pinch zoom,
     * requests focus and hides the horizontal scrollbar.
     */
    private void setzoomenabled(WebView mWebView) {

        if (is_zoom_enabled == false) {
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setBuiltInZoomControls(false);
            mWebView.getSettings().setSupportZoom(false);
        } else {
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.requestFocus();
            mWebView.setHorizontalScrollBarEnabled(false);
        }
    }

    /**
     * Returns early while an earlier instance is still showing, so repeated checks in onCreate and
     * onResume do not stack dialogs.
     */
    private void showDialog_SDCARD_Not_Found(String _Title, String Message) {
        if (sdCardDialog != null && sdCardDialog.isShowing()) {
            return;
        }
        final Dialog alertDialog = new Dialog(this);
        sdCardDialog = alertDialog;
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(_Title);

        TextView txt_message = (TextView) alertDialog
                .findViewById(R.id.txt_title);
        txt_message.setText(" " + Message);

        Button btn_okay = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        // OK ends the whole app flow. Every activity recorded on GlobalAppClass's stack is
        // finished, then this one; a failure on a single activity is ignored so the rest still
        // close.
        btn_okay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                    ArrayList<Activity> activityStack = GlobalAppClass
                            .getInstance().getActivityStack();
                    try {
                        for (Activity activity : activityStack) {
                            if (activity != null) {
                                try {
                                    activity.finish();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                    finish();
                } catch (NullPointerException e) {
                }
            }
        });
        alertDialog.show();
        // The dialog is not cancelable, so back and outside taps cannot dismiss it; only OK closes
        // it.
        alertDialog.setCancelable(false);

    }

    /**
     * Sets up the mWebView field for local, JavaScript-driven question HTML: a wide viewport with
     * overview mode, file access on, and the cache left at its default mode. Zoom is first set by
     * setzoomenabled, and the later setSupportZoom(false) call overrides that choice. The client
     * installed below decrypts the local resources that pages ask for.
     */
    private void prepareWebView() {

        mWebView.setHorizontalScrollBarEnabled(false);
        setzoomenabled(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        // Registers the bridge under the name the template script calls, callViewAnswerMethod. It
        // receives arrQuestionDetails, so the bridge can reach the question JSON stored there.
        mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(this,
                arrQuestionDetails), "callViewAnswerMethod");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Each finished load resets the scroll to the top and closes the dialog opened by
                // showProgressDialog. A NullPointerException during this step is ignored.
                webView.scrollTo(0, 0);
                try {
                    super.onPageFinished(webView, url);
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }

            }

            @Override
            public void onScaleChanged(WebView webView, float oldScale,
                                       float newScale) {
                // Redraws the view after each zoom change.
                if (webView != null)
                    webView.invalidate();
            }

            // Serves local content by decrypting the matching file from storage
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url) {

                // Everything after the first '8087/' in the URL is taken as a path relative to the
                // content folder, so a page loaded with that base has its relative images and
                // scripts routed here. If the marker is absent, indexOf returns -1 and the
                // substring starts at index 4 of the URL.
                String selected = url.substring(url.indexOf("8087/") + 5)
                        .trim();

                String MIME = "";

                String encodingPolicy = "";
                // The MIME type is picked by substring, and the first match wins. For example,
                // 'pics/a.png' becomes image/png, while any path containing 'jpg' anywhere becomes
                // image/jpg. Anything matching none of the four checks is sent as JavaScript with
                // UTF8 encoding.
                if (selected.contains("jpg")) {
                    MIME = "image/jpg";
                } else if (selected.contains("png")) {
                    MIME = "image/png";
                } else if (selected.contains("swf")) {
                    MIME = "application/x-shockwave-flash";
                } else if (selected.contains("mp4")) {
                    MIME = "video/mp4";
                } else {
                    encodingPolicy = "UTF8";
                    MIME = "application/javascript";
                }
                try {

                    final String path = Util.getStorageDirectories()
                            + "/Mivinex/"
                            + Constants.projectName
                            + "/" + selected;

                    Log.e("EM", "DisplayQuestionTypeservice path:::::11111111111" + path);
                    // Both the folder and the requested file have '%20' turned back into spaces,
                    // so their canonical forms can be compared by isInsideFolder.
                    File baseDir = new File((Util.getStorageDirectories()
                            + "/Mivinex/"
                            + Constants.projectName).replaceAll("%20", " "));
                    File file = new File(path.replaceAll("%20", " "));
                    // A path that resolves outside the content folder, such as one climbing out
                    // with '../', is refused. Returning null lets the WebView load the URL itself.
                    if (!isInsideFolder(baseDir, file)) {
                        return null;
                    }
                    FileInputStream fi = new FileInputStream(file);
                    Log.e("EM", "File ji:::" + file.getAbsolutePath());
                    String AES = "AES";
                    // Files are stored encrypted with AES in CBC mode with PKCS7 padding, using
                    // the key and IV from Constants. CipherInputStream decrypts while the WebView
                    // reads, so no decrypted copy is written to disk. The stream belongs to the
                    // WebView once the response is returned.
                    SecretKeySpec objSecKey = new SecretKeySpec(Constants.key, AES);

                    IvParameterSpec iv = new IvParameterSpec(Constants.iv);
                    Cipher objCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    objCipher.init(Cipher.DECRYPT_MODE, objSecKey, iv);
                    final CipherInputStream in = new CipherInputStream(fi, objCipher);
                    return new WebResourceResponse(MIME, encodingPolicy, in);
                } catch (Exception e) {
                    Log.e("EM", "Exception aa gaya hai ji:::" + e);
                }
                return null;
            }
        });

    }

    /**
     * Canonical paths resolve '.', '..' and symbolic links first. A separator is appended to the
     * base before the prefix test, so a sibling such as '/data/content2/x' does not count as
     * inside '/data/content'.
     */
    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath.endsWith(File.separator)
                ? basePath : basePath + File.separator);
    }

    /**
     * Builds a two-column HTML table: the letter on the left at 5% width and the answer on the
     * right at 95%. At most six non-null answers can be passed, because a seventh would ask
     * arrOptionList for a letter it does not have, and get would throw.
     */
    private StringBuilder prepareAllQuestionOptions(
            ArrayList<AnswerDetailsBean> arrAnswerDetailsBean) {
        // Each non-null answer takes the next of six letters. Null answers are skipped without
        // using a letter.
        int count = 0;

        // Resets the shared arrOptionList field. nextQuestion and SqlQueryExecuter rebuild the
        // same six letters right after calling this.
        arrOptionList = new ArrayList<String>();
        arrOptionList.add("a.");
        arrOptionList.add("b.");
        arrOptionList.add("c.");
        arrOptionList.add("d.");
        arrOptionList.add("e.");
        arrOptionList.add("f.");
        StringBuilder strBuilderAll = new StringBuilder();
        strBuilderAll
                .append("<table style=\"width:100%,border-collapse: collapse;\">");
        for (AnswerDetailsBean objAnswerDetailsBean : arrAnswerDetailsBean) {
            if (objAnswerDetailsBean.getAnswer() != null) {
                // In Java regex, \p{Print} matches printable ASCII only, so this step drops line
                // breaks, tabs and any raw non-ASCII letters. Non-ASCII text survives only when it
                // is stored as HTML entities, because unescapeHtml4 on the next step runs after
                // the strip.
                String newString = objAnswerDetailsBean.getAnswer().replaceAll(
                        "[^\\p{Print}]", "");
                Log.e("EM", "Answer::::::" + newString);
                newString = StringEscapeUtils.unescapeHtml4(newString);
                // Clears entities that were escaped twice: "&amp;lt;" becomes "&lt;" after
                // unescapeHtml4 and then "<" here. Unlike paperQuestionRow, the sequence in the
                // fourth slot becomes a space here.
                newString = StringUtils.replaceEach(newString, new String[]{
                                "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
                        new String[]{"&", "\"", "<", ">", "\"", " ", " "});
                strBuilderAll.append("<tr>");
                strBuilderAll
                        .append("<td style='padding:0; margin:0;width:5%;vertical-align:top;'>"
                                + arrOptionList.get(count++) + " </td>");
                strBuilderAll
                        .append("<td style='padding:0; margin:0;width:95%'>"
                                + newString.trim() + "</td>");
                strBuilderAll.append("</tr>");
            }
        }
        strBuilderAll.append("</table>");
        return strBuilderAll;
    }

    /**
     * Html.fromHtml parses the markup into styled text, and toString keeps only the characters, so
     * tags are dropped and entities are decoded.
     */
    public String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }

    /**
     * Uses one query for a comma-joined list of ids, so a whole partition's options come back in
     * one pass. They are grouped into a map from question id to its option list and filtered by
     * strLang. The data source is opened and closed around the single read.
     */
    private HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptions_HM(
            String strQuestionIds) {

        Log.e("EM", "---------------Start----------------");
        final ArrayList<AnswerDetailsBean> arrAnswerDetailsBean = new ArrayList<AnswerDetailsBean>();
        StringBuilder sb = new StringBuilder();
        sb.append(SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getAllQuestionOptions(strQuestionIds));
        CommentsDataSource objAvailableServicesDataSource = new CommentsDataSource(
                DisplayQuestionTypeServiceWorkSheet.this, sb.toString(),
                "answers");
        objAvailableServicesDataSource.open();

        HashMap<Integer, ArrayList<AnswerDetailsBean>> arr = objAvailableServicesDataSource
                .getAllQuestionOptionDetailsBeans_HM(strLang);
        objAvailableServicesDataSource.close();
        Log.e("EM", "---------------END----------------");
        return arr;
    }

    // Get Question answers
    private ArrayList<AnswerDetailsBean> getQuestionOptions(int questionId) {

        // Same open-read-close pattern as getAllQuestionOptions_HM, but for a single question id,
        // returning that question's options as a list.
        StringBuilder sb = new StringBuilder();
        sb.append(SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getQuestionOptions(questionId));
        CommentsDataSource objAvailableServicesDataSource = new CommentsDataSource(
                DisplayQuestionTypeServiceWorkSheet.this, sb.toString(),
                "answers");
        objAvailableServicesDataSource.open();

        ArrayList<AnswerDetailsBean> ansDetailsBeans = objAvailableServicesDataSource
                .getQuestionOptionDetailsBeans(strLang);
        objAvailableServicesDataSource.close();
        return ansDetailsBeans;
    }

    /*
     * func to get All question from question master table according to qus type
     */
    private ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(
            String arr_qus_ids) {

        // Takes a comma-joined id list, as SqlQueryExecuter builds it with TextUtils.join, and
        // returns the question rows found for those ids.
        StringBuilder sb = new StringBuilder();
        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionsDetailsBeans;
        sb.append(SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getAllQuestionsForQuestionType(arr_qus_ids));
        CommentsDataSource objAvailableServicesDataSource = new CommentsDataSource(
                DisplayQuestionTypeServiceWorkSheet.this, sb.toString(),
                "questions");
        objAvailableServicesDataSource.open();

        arrQuestionsDetailsBeans = objAvailableServicesDataSource
                .getQuestionsDetails();
        objAvailableServicesDataSource.close();
        return arrQuestionsDetailsBeans;
    }

    /**
     * Looks up the correct answer id for a question. instantiateItem passes it, as text, to
     * ConvertHtml.qandaHtmlData. The initial 0 is replaced by whatever getRightAnswer returns.
     */
    private int getAnswerId(int questionId) {

        int answerId = 0;

        StringBuilder sb = new StringBuilder();
        sb.append(SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getQuesRightAnswer(questionId));
        CommentsDataSource objAvailableServicesDataSource = new CommentsDataSource(
                DisplayQuestionTypeServiceWorkSheet.this, sb.toString(),
                "question_answer");
        objAvailableServicesDataSource.open();

        answerId = objAvailableServicesDataSource.getRightAnswer("");
        objAvailableServicesDataSource.close();

        return answerId;

    }

    /**
     * Shown by SqlQueryExecuter when the loaded partition yields no questions. OK closes the
     * dialog and finishes only this activity, unlike showDialog_SDCARD_Not_Found, which finishes
     * the whole stack.
     */
    private void showDialog_File_Not_Found(String _Title, String Message) {
        final Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);

        alertDialog.setTitle(_Title);

        TextView txt_message = (TextView) alertDialog
                .findViewById(R.id.txt_title);
        txt_message.setText(" " + Message);

        Button btn_okay = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_okay.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_okay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    alertDialog.dismiss();
                    finish();
                } catch (Exception e) {
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);

    }

    /**
     * Wraps the question rows in a complete XHTML page. It adds the script from
     * Constants.htmlQuesScript, the view-answer button style, the image script from
     * onImageClickRefresh, the onViewAnswerClick bridge function and the MathML support from Util.
     * Large screens get a bigger button, and both conditions are needed: height above 1400 and
     * width above 2000. The sizes come from the current orientation, so a 2560 x 1600 screen
     * qualifies in landscape but not in portrait.
     */
    private StringBuilder paperQuestionTemplate(StringBuilder strBuilderAll) {
        StringBuilder qna_form_style = new StringBuilder();
        String button_style = "";
        if (screen_height > 1400 && screen_width > 2000) {
            button_style =
                    "<style name=\"buttonstyle\" type=\"text/css\" media=\"screen\">"
                            + "#button{"
                            + "cursor:pointer;"
                            + "display:inline-block;"
                            + "border-width:0px;"
                            + "padding:0px;"
                            + "width:230px;"
                            + "height:60px;"
                            + "background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;"
                            + "-webkit-tap-highlight-color: rgba(0,0,0,0);"
                            + "-webkit-tap-highlight-color: transparent;"
                            + "}"
                            + "#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}"
                            + "</style>"
            ;
        } else {
            button_style =
                    "<style name=\"buttonstyle\" type=\"text/css\" media=\"screen\">"
                            + "#button{"
                            + "cursor:pointer;"
                            + "display:inline-block;"
                            + "border-width:0px;"
                            + "padding:0px;"
                            + "width:120px;"
                            + "height:35px;"
                            + "background: url(file:///android_res/drawable/view_ans_btn_unpressed.png) no-repeat;"
                            + "-webkit-tap-highlight-color: rgba(0,0,0,0);"
                            + "-webkit-tap-highlight-color: transparent;"
                            + "}"
                            + "#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}"
                            + "#button:active {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}"
                            + "</style>"
            ;
        }
        qna_form_style
                .append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                        + ""
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                        + "<title>Learnwise</title>" + Constants.htmlQuesScript
                        + "<style>p{ clear:both;}</style><style>* {-webkit-user-select: none;}</style>" + button_style
                        + onImageClickRefresh()
                        + "<script type=\"text/javascript\" language=\"Javascript\">"
                        + "function onViewAnswerClick(clicked_id){var tag=document.getElementsByName(clicked_id)[0];"
                        + "console.log (\"onViewAnswerClick : \" +clicked_id);"
                        + "document.cookie=\"question_id\"+\"=\"+clicked_id;"
                        + "callViewAnswerMethod.onViewAnswerClick();"
                        + "document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                        + "}" + "</script>" + Util.getMathMlData()
                        + "</head><body onload=\"prepareLinks();\"><div>"
                        + strBuilderAll + "</div></body></html>");
        return qna_form_style;
    }

    /**
     * A blue, centred header band with the service name. SqlQueryExecuter places it before the
     * first question row.
     */
    private StringBuilder addPaperSection(String sectionName) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder
                .append("<div width=\"100%\" style=\"text-align: center;background-color: #3c6ecd;\">"
                        + "<span style=\"color:white;font-weight:bold;display: block; margin: 0px auto; text-align: center;height:25px;padding-top:10px;\">"
                        + " "
                        + sectionName
                        + "</span>"
                        + "</div>");
        return strBuilder;
    }

    /**
     * Turns one question into HTML. The first table holds 'Q. n' on the left, the cleaned question
     * text and its option table in the middle, and the marks on the right. The second table holds
     * the view-answer button, whose name is the question id that onViewAnswerClick(this.name)
     * sends on. Both tables use the question id as their id, and the div opened here is closed by
     * addQuestionDivider.
     */
    private StringBuilder paperQuestionRow(int questionCount, int marks,
                                           String question, int questionId, String aQuestionOptions) {
        // Same strip-then-unescape order as in prepareAllQuestionOptions. If unescaping throws,
        // the stripped text is kept.
        String newString = question.replaceAll("[^\\p{Print}]", "");
        try {
            newString = StringEscapeUtils.unescapeHtml4(newString);
        } catch (Exception e) {
        }
        // Here the fourth pattern is removed with no space, unlike in prepareAllQuestionOptions.
        // Unwrapping <p> from a leading span or strong keeps the text inline in the table cell.
        // '/%22' is removed the same way prepareLinks removes it from image sources.
        newString = StringUtils.replaceEach(newString, new String[]{
                        "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
                new String[]{"&", "\"", "<", ">", "\"", "", " "})
                .replace("<p><span", "<span").replace("</span></p>", "</span>")
                .replace("<p><strong","<strong")
                .replace("</strong></p>", "</strong>")
                .replaceAll("/%22", "");

        // replaceEach takes the earliest match, and in \' the backslash comes first. So 'it\'s'
        // becomes 'it's', while a plain apostrophe maps to itself.
        newString = StringUtils.replaceEach(
                newString, new String[]{"'", "\\'"}, new String[]{"'", "'"});

        String ques_marks = "";
        // Marks of zero or less show nothing; 1 gives '( 1 Mark )' and 3 gives '( 3 Marks )'.
        if (marks <= 0) {
            ques_marks = "";
        } else if (marks == 1) {
            ques_marks = "( " + marks + " Mark )";
        } else {
            ques_marks = "( " + marks + " Marks )";
        }
        String aQuestionOptions1 = "";
        // Callers pass StringBuilder text, so an empty string is the usual no-options case and
        // passes through unchanged. Non-empty options get the same cleaning as the question text.
        if (aQuestionOptions == null || aQuestionOptions.equals("")) {
            aQuestionOptions1 = aQuestionOptions;
        } else {
            aQuestionOptions1 = aQuestionOptions.replaceAll(
                    "[^\\p{Print}]", "");
            aQuestionOptions1 = StringEscapeUtils.unescapeHtml4(aQuestionOptions1);
            aQuestionOptions1 = StringUtils.replaceEach(
                    aQuestionOptions1,
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;",
                            "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
                    new String[]{"&", "\"", "<", ">", "\"", "",
                            " "})
                    .replace("<p><span", "<span")
                    .replace("</span></p>", "</span>")
                    .replace("<p><strong","<strong")
                    .replace("</strong></p>", "</strong>")
                    .replaceAll("/%22", "");
            aQuestionOptions1 = StringUtils.replaceEach(
                    aQuestionOptions1, new String[]{"'", "\\'"},
                    new String[]{"'", "'"});
        }

        StringBuilder strBuilderSingleQuestion = new StringBuilder();
        strBuilderSingleQuestion
                .append("<div>"
                        + "<table id=\""
                        + questionId
                        + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
                        + "<tr>"
                        + "<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">"
                        + "<span style=\"font-weight:bold;\">Q. " + questionCount + "</span>"
                        + "</td>"
                        + "<td  width=\"72%\" align=\"left\" valign=\"top\">"
                        + applySettingOnText(newString + aQuestionOptions1)
                        + "</td>"
                        + "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"
                        + ques_marks
                        + "</td>" + "</tr>" + "</table>"

                        + "<table id=\"" + questionId
                        + "\" width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
                        + "<tr style=\"font-weight:bold;\">"
                        + "<td  width=\"100%\" align=\"left\" valign=\"top\">"
                        + "<button id=\"button\"" + " name=\"" + questionId + "\" "
                        + "onclick=\"onViewAnswerClick(this.name);\">" + "</button>"
                        + "</td>" + "</tr>" + "</table>");
        return strBuilderSingleQuestion;

    }

    /**
     * Lowercases only one kind of image extension, checked in the order JPG, GIF, PNG. Text
     * containing both '.JPG' and '.PNG' has only '.JPG' changed, but every occurrence of that kind
     * is replaced.
     */
    private String applySettingOnText(String str) {
        if (str.contains(".JPG")) {
            str = str.replace(".JPG", ".jpg");
        } else if (str.contains(".GIF")) {
            str = str.replace(".GIF", ".gif");
        } else if (str.contains(".PNG")) {
            str = str.replace(".PNG", ".png");
        }
        return str;
    }

    /**
     * Script run on page load. It strips '/%22' from every image source and gives each image a
     * click handler that assigns its source back to itself.
     */
    private StringBuilder onImageClickRefresh() {

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<script type=\"text/javascript\" language=\"Javascript\">"
                + "function prepareLinks() {"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "for(var i = 0; i < imgs.length; i++) {"
                + "var currentimg = imgs[i];"
                + "var img_src = currentimg.src;"
                + "img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;"
                + "img_src = currentimg.src;"
                + "currentimg.onclick = function(){var img_src = this.src;"
                + "this.src=img_src;"
                + " console.log(\"imgs. img_src :: \"+img_src);"
                + "};}}</script>");
        return strBuilder;
    }

    /**
     * Creates a new dialog on each call and replaces the reference, so dismissProgDialog only ever
     * closes the most recent one. Neither back nor an outside tap can cancel it.
     */
    private void showProgressDialog() {
        try {
            pDialog = new ProgressDialog(DisplayQuestionTypeServiceWorkSheet.this);
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMessage(Constants.loading);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    private void dismissProgDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * When the WebView field exists, a synthetic touch-down at its top-left corner is sent to it.
     * The event is recycled afterwards because obtain takes it from a pool.
     */
    @Override
    protected void onResume() {
        if (mWebView != null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis + 100,
                    MotionEvent.ACTION_DOWN, 0, 0, 0);
            mWebView.dispatchTouchEvent(event);
            event.recycle();
        }

        // The storage check repeats on every resume, so a card removed while the screen was paused
        // brings up the blocking dialog.
        if (new File(Constants.sdCard_Path).exists() == false) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Learnwise", " SD Card not found ");
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters the local receiver and finishes the activity; onDestroy calls it.
     */
    private void dispose() {
        isFullScreenClicked = false;
        LocalBroadcastManager.getInstance(DisplayQuestionTypeServiceWorkSheet.this).unregisterReceiver(messageReceiver);
        finish();
    }

    /**
     * isFullScreenClicked blocks repeat taps until mRunnableDismissDialog clears it, about 900 ms
     * later. mRunnable toggles the header after 100 ms, and the dialog closes 800 ms after that.
     */
    @Override
    public void onFullScreenClick() {
        if (!isFullScreenClicked) {
            isFullScreenClicked = true;
            showProgressDialog();
            mHandler.postDelayed(mRunnable, 100);
        }
    }

    /**
     * Formats the time from startTime to now as HH:mm:ss. startTime is shared: onCreate sets it to
     * the wall-clock start, and SqlQueryExecuter.onPostExecute later sets it to the countdown
     * length. Any result whose hour field is 1 or more becomes '00:59:58', so 75 minutes,
     * '01:15:00', is stored as '00:59:58'. A failure gives ''.
     */
    private String getVistTimeDuration() {
        String formatted_duration = "";
        try {
            formatted_duration = DurationFormatUtils.formatDuration(
                    (endTime() - startTime), "HH:mm:ss");
            // Durations of an hour or more are capped just below one hour
            if (1 <= Integer.parseInt(formatted_duration.split(":")[0])) {
                LogEm.e("Em", ":::::Tag 3:::::::Total time:::::" + "00:59:00");
                formatted_duration = "00:59:58";
            } else
                LogEm.e("Em", ":::::Tag 3:::::::Total time:::::"
                        + formatted_duration);
        } catch (Exception e) {
            e.printStackTrace();
            formatted_duration = "";
        }

        return formatted_duration;
    }

    private long endTime() {
        long t = System.currentTimeMillis();
        return t;
    }

    /**
     * Returns the current local time as yyyy-MM-dd HH:mm:ss, or '' if formatting throws.
     */
    private String getCurrentDate() {
        String formattedDate = "";
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formattedDate = df.format(c.getTime());
            System.out.println("formated date=====" + formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Reads the recorded sitting count for a container and service; the descending order puts the
     * highest count first. When Util.Osname() returns 1, LoliPopCommentDataSource is used; any
     * other value selects the other CommentsDataSource. Any exception yields '0', which senddata
     * turns into a first sitting of 1.
     */
    private String getTotalSittingFromDb(String board_container_id,
                                         String board_service_id) {
        String total_sittings_db = "0";

        try {
            String query = "select  total_sittings from progress_report where "
                    + "board_container_id ='"
                    + board_container_id
                    + "'"
                    + " and board_service_id ='"
                    + board_service_id
                    + "' ORDER BY total_sittings DESC";
            System.out.println("query====" + query);
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(
                        this);
                total_sittings_db = dataSource.getTotalSittingsReport(query);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource dataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(
                        DisplayQuestionTypeServiceWorkSheet.this);
                total_sittings_db = dataSource.getTotalSittingsReport(query);
            }
            System.out.println("total siitings from db====" + total_sittings_db);

        } catch (Exception e) {
            e.printStackTrace();
            total_sittings_db = "0";
        }

        return total_sittings_db;
    }

    /**
     * Writes one progress report row for this visit. The container id is the rack id of the first
     * back-stack entry whose rack type id is '5'; this local chapterId hides the field read from
     * the intent extras. The sitting count is the stored count plus one, so a stored '3' becomes
     * '4', and the row is marked unsynced with isRowSync '0'. Any exception, including a
     * non-numeric count, drops the row after printing the trace.
     */
    public void senddata() {
        try {
            String chapterId = "";
            JSONObject type_leval_array = new JSONObject(PrefUtils.getFromPrefs(
                    getApplicationContext(),
                    SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), ""));
            ArrayList<ProgressReportBean> report_bean = new ArrayList<ProgressReportBean>();
            ProgressReportBean progressReportBean = new ProgressReportBean();
            String nThLevelID = "";
            new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                    .size(); i++) {
                ResourceRackIdentifier objResourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                        .get(i);
                if ("5".equals(objResourceRackIdentifier.getRack_type_id())) {
                    chapterId = objResourceRackIdentifier.getRack_id();
                    LogEm.e("EM",
                            "******************chapterId***************>"
                                    + chapterId);
                    break;
                }
            }
            nThLevelID = chapterId;
            System.out.println("nThLevelID=====" + nThLevelID);
            progressReportBean.boardContainerID = nThLevelID;
            progressReportBean.boardServiceId = Constants.mServiceIdFromConstant
                    + "";
            progressReportBean.createdDate = getCurrentDate();
            progressReportBean.modifiedDate = "0";
            progressReportBean.totalSittings = (Integer.parseInt(getTotalSittingFromDb(
                    nThLevelID, Constants.mServiceIdFromConstant + "")) + 1) + "";
            progressReportBean.totalTime = getVistTimeDuration();
            progressReportBean.userId = APIConstant.userId;
            progressReportBean.Subject_id = com.Mivinex.Sysavan.dataservice.Constants.eGlobalExamModelDetails.getSubjectId();
            progressReportBean.uuId = Utility.getUUID();
            progressReportBean.isRowSync = "0";
            report_bean.add(progressReportBean);

            // Uses the same data-source choice as getTotalSittingFromDb. Only the Osname 1 path
            // passes Constants.licenseId.
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource dataSource = new LoliPopCommentDataSource(
                        this);
                dataSource.syncProgressReportTable(report_bean, false,
                        Constants.licenseId);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource dataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(
                        DisplayQuestionTypeServiceWorkSheet.this);
                dataSource.syncProgressReportTable(report_bean, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters. IntView must run first because it looks up the subtitle, pager and buttons
     * used below and by the listeners at the end. The screen size is read before any HTML is
     * built, since paperQuestionTemplate picks the button style from it. When the storage path is
     * missing, only the blocking dialog is shown and no question data is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFullScreenClicked = false;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GlobalAppClass.setzoomenabled = true;
        setContentView(R.layout.pager_qna);
        IntView();
        setStatusBarGradientColor();


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;


        this.myInfoPrefs = DisplayQuestionTypeServiceWorkSheet.this.getSharedPreferences("myPrefs",
                Context.MODE_PRIVATE);
        mHandler = new Handler();
        Log.e("EM", "::::::::::::::::::DisplayQuestionTypeServiceWorkSheet:::::::::::::");
        GlobalAppClass.getInstance().addActivityToStack(this);

        if (!new File(Constants.sdCard_Path).exists()) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("Learnwise", " SD Card not found ");
        } else {
            // A missing 'bundle' extra finishes the activity. A bundle without 'data' only closes
            // the progress dialog.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                if (bundle.containsKey("data")) {

                    // The question list arrives as a Serializable entry. Its first element
                    // supplies the paper service details, the content language and the fallback
                    // subtitle.
                    weakArrContentQuestionMediaBean = (ArrayList<ContentQuestionMediaBean>) bundle.getSerializable("data");

                    weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
                            GlobalAppClass.getInstance().arrobjProductGroups);

                    objPaperServiceDetailBean = weakArrContentQuestionMediaBean.get(0).getObjPaperServiceDetailBean();
                    strLang = objPaperServiceDetailBean.getmLangType();
                    Log.i("DATA_DATA", "strLang strLangstrLang :: " + strLang);
                    if (Constants.leafNodeName != null && Constants.leafNodeName.length() > 0) {
                        tvSubTitle.setText(Constants.leafNodeName);
                    } else {
                        tvSubTitle.setText(objPaperServiceDetailBean.getmService_Name());
                    }
                    GlobalAppClass.onhelpbuttonclickservice = objPaperServiceDetailBean.getmBoard_Service_Id() + "";

                    arrQuestionIds = new ArrayList<Integer>();
                    for (ContentQuestionMediaBean objContentQuestionMediaBean : weakArrContentQuestionMediaBean) {
                        arrQuestionIds.add(objContentQuestionMediaBean
                                .getQuestion_id());
                    }
                    // Splits the ids into runs of mQuestionsPerPage, with Math.min trimming the
                    // last run. Example: 45 ids give indexes [0..19], [20..39] and [40..44], each
                    // copied out of its subList view.
                    partitions = new ArrayList<>();
                    arrQuestionCount = new ArrayList<>();
                    arrQuestionCount.add(0);
                    for (int i = 0; i < arrQuestionIds.size();
                         i += mQuestionsPerPage) {
                        List<Integer> partition;
                        partition = arrQuestionIds.subList(i,
                                i
                                        + Math.min(mQuestionsPerPage, arrQuestionIds.size()
                                        - i));
                        partitions.add(new ArrayList<Integer>(partition));
                    }

                    // With two or more partitions, arrQuestionCount grows by 20 per partition from
                    // its initial 0, so three partitions give [0, 20, 40, 60]. With one partition
                    // it stays [0].
                    if (partitions.size() > 1) {
                        for (int i = 0; i < partitions.size(); i++) {
                            arrQuestionCount.add(arrQuestionCount.get(arrQuestionCount.size() - 1) + 20);
                        }
                        prev_clicked_index = 0;
                    }

                    // A fresh activity starts loading partition 0 here. If a task is still
                    // running, it is cancelled and runnable starts a new one for partition 0 after
                    // 100 ms. The task is held only through a weak reference.
                    if (weakobjSqlQueryExecuter == null) {
                        weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(
                                new SqlQueryExecuter());
                        weakobjSqlQueryExecuter.get().execute(0);
                    } else if (weakobjSqlQueryExecuter.get().getStatus() == AsyncTask.Status.RUNNING) {
                        weakobjSqlQueryExecuter.get().cancel(true);
                        mHandler.postDelayed(runnable, 100);
                    }

                    // Registered only when question data is present; dispose unregisters it during
                    // onDestroy.
                    LocalBroadcastManager.getInstance(DisplayQuestionTypeServiceWorkSheet.this).registerReceiver(messageReceiver,
                            new IntentFilter(ACTION_DISSMISS_ALERT));
                } else {
                    dismissProgDialog();
                }
            } else {
                dismissProgDialog();
                finish();
            }

            // Slide animations for moving between questions.
            righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
            centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
            lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
            centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);

            // Shutter sound player, released in onDestroy.
            mp = MediaPlayer.create(DisplayQuestionTypeServiceWorkSheet.this,
                    R.raw.shuttersound);

            righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
            centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
            lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
            centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);

        }

        // Visit start for getVistTimeDuration. onPostExecute later replaces it with the countdown
        // length.
        startTime = System.currentTimeMillis();

        // Five seconds after creation, moves the navigation bar indicator to question_nu - 1, the
        // 0-based position of the current question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bar.setCurrentPosition(question_nu - 1);
            }
        }, 5000);

        // Advances only when question_nu is within the drawn list and the page has opened the gate
        // through AndroidMsg.getvalue. The current question's stopwatch value is saved and the
        // gate is closed again. The pager then moves to index question_nu, which is the next page
        // because question_nu is 1-based, and question_nu is incremented.
        next_arw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (question_nu <= arrQuestionTypeQuestionsDetailsBean.size()) {
                    if (isNext_Arrow_Click) {
                        // Store the time spent on the current question before moving on
                        if (timer_taken_per_qstn.containsKey(question_nu)) {
                            // The stored value is overwritten rather than added to, because the
                            // stopwatch resumed from it and updatedTime already includes it.
                            int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                            timer_taken_per_qstn.put(question_nu, "" + updatedTime);

                            System.out.println("previous_time nxt " + previous_time + " updatedTime " + updatedTime);
                        } else {
                            timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                            System.out.println("previous_time qq nxt " + updatedTime);
                        }

                        System.out.println("previous_time qq nxt qq " + updatedTime + "   " + question_nu);
                        System.out.println("previous_time next " + timer_taken_per_qstn);
                        isNext_Arrow_Click = false;
                        viewPager.setCurrentItem(question_nu);
                        question_nu++;
                        // Every branch resumes the new question's stopwatch the same way. If a
                        // time was stored for that question, startTime_que is set that many
                        // milliseconds in the past so the clock continues; for example, a stored
                        // '12000' makes the display start at 00:12. Otherwise the clock starts
                        // from zero.
                        if (question_nu > timer_taken_per_qstn.size()) {
                            if (timer_taken_per_qstn.containsKey(question_nu)) {
                                Long previous_time = Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_nu)));
                                Long start = (SystemClock.uptimeMillis() - previous_time);
                                startTime_que = start;
                                customHandler.postDelayed(updateTimerThread, 0);
                            } else {
                                startTime_que = SystemClock.uptimeMillis();
                                customHandler.postDelayed(updateTimerThread, 0);
                            }
                        } else if (timer_taken_per_qstn.containsKey(question_nu)) {
                            Long previous_time = Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_nu)));
                            Long starts = SystemClock.uptimeMillis() - previous_time;
                            startTime_que = starts;
                            customHandler.postDelayed(updateTimerThread, 0);
                        } else {
                            startTime_que = SystemClock.uptimeMillis();
                            customHandler.postDelayed(updateTimerThread, 0);
                        }

                    }

                    // The bar and the counters are refreshed on every tap, even when the gate was
                    // closed and the question did not change.
                    bar.setCurrentPosition(question_nu - 1);
                    textshowtimeduration.setText(question_nu + "");
                    tvTotalQuestions.setText("" + arrQuestionTypeQuestionsDetailsBean.size());

                }
            }
        });

        // A view keeps one click listener, so this replaces the pause listener set in IntView. It
        // saves the current question's time, stops both clocks and opens the pause dialog. If the
        // countdown does not exist yet, the resulting exception is caught and the dialog still
        // opens.
        paused_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    if (timer_taken_per_qstn.containsKey(question_nu)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    } else {
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    }
                    countDownTimer.cancel();
                    customHandler.removeCallbacks(updateTimerThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Device_info.isTablet(DisplayQuestionTypeServiceWorkSheet.this)) {
                    paused_img.setImageResource(R.drawable.play_white_btn_7_inch);
                } else {
                    paused_img.setImageResource(R.mipmap.play_white_btn);
                }
                System.out.println("TIME REMAINING dialog  " + timer.getText() + (startTime / 1000));
                dialog_Practice_Paused_Test(DisplayQuestionTypeServiceWorkSheet.this, icon_color);

            }
        });

    }

    /**
     * Looks up the views, reads the intent extras and wires the back, submit and pause buttons.
     * onCreate calls it before any of these views are used.
     */
    private void IntView() {

        _context = this;

        bund = getIntent().getExtras();

        icon_color = Singleton.getInstance().theme_color;

        pref = SharedPrefrences.getPreferences(DisplayQuestionTypeServiceWorkSheet.this);

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // Keeps one page on each side alive. The pager therefore instantiates a neighbouring page,
        // running nextQuestion for it, before the user reaches it.
        viewPager.setOffscreenPageLimit(1);
        bar = (NavigationBar) findViewById(R.id.navBar);
        bar.setIndicatorColor(getResources().getColor(
                R.color.report_blue_light));

        lay_progress = (RelativeLayout) findViewById(R.id.lay_progress);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        timer = (TextView) findViewById(R.id.timerText);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);
        textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        tvTotalQuestions = (TextView) findViewById(R.id.tvTotalQuestions);
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        timerTextLabel = (TextView) findViewById(R.id.timerTextLabel);
        timerTextLabel.setText(Constants.time);

        try {
            // The title falls back to 'chapter_name' when 'title_name' is missing or empty, and
            // Constants.leafNodeName takes precedence over both. Missing keys make getString
            // return null. A missing extras bundle throws, and that is ignored, leaving the ''
            // defaults in place.
            String titile_name = bund.getString("title_name");
            if (titile_name != null && titile_name.length() > 0) {
            } else {
                titile_name = bund.getString("chapter_name");
            }
            if (Constants.leafNodeName != null && Constants.leafNodeName.length() > 0) {
                tvSubTitle.setText(Constants.leafNodeName);
            } else {
                tvSubTitle.setText(titile_name);
            }
        } catch (Exception e) {
        }
        try {
            content_id = bund.getString("content_id");
            chapterId = bund.getString("chapterId");
            serviceId = bund.getString("serviceId");
            subjectId = bund.getString("subjectId");
        } catch (Exception e) {
        }

        next_arw = (ImageView) findViewById(R.id.next_arw);
        ivSubmitQNA = (ImageView) findViewById(R.id.ivSubmitQNA);
        button_back = (ImageView) findViewById(R.id.button_back);
        paused_img = (ImageView) findViewById(R.id.paused_img);
        TextDrawable drawable_user = TextDrawable.builder().buildRound("", icon_color);

        header_layout = (Toolbar) findViewById(com.torvirix.R.id.header_layout);

        next_arw.setVisibility(View.VISIBLE);
        ivSubmitQNA.setVisibility(View.GONE);
        // Swiping is off, so the next arrow is the only way forward.
        viewPager.setPagingEnabled(false);
        // Back asks Dialog_Class to confirm ending the test and hands it the countdown cast to
        // MyCountDownTimer; a null countdown is passed as null.
        button_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Singleton.getInstance().is_practice = false;
                Dialog_Class dc = new Dialog_Class();
                dc.dialog_QNAEndTest(DisplayQuestionTypeServiceWorkSheet.this,
                        (MyCountDownTimer) countDownTimer, 1);
            }
        });

        // Submit becomes visible only on the last question. It saves that question's time. When a
        // countdown exists, it stops both clocks and reports 'practice_finish_ques_ans' through
        // AmplitudeTrager. It then finishes with a slide-out and a toast.
        ivSubmitQNA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Singleton.getInstance().is_practice = false;

                if (timer_taken_per_qstn.containsKey(question_nu)) {
                    int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                    timer_taken_per_qstn.put(question_nu, "" + updatedTime);

                } else {
                    timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                }

                if (countDownTimer != null) {
                    // countDownTimer is set to null after cancelling, so a later back press hands
                    // Dialog_Class a null countdown.
                    countDownTimer.cancel();
                    countDownTimer = null;
                    customHandler.removeCallbacks(updateTimerThread);
                    AmplitudeTrager.setAmplitudeTrager("practice_finish_ques_ans", "", DisplayQuestionTypeServiceWorkSheet.this, getApplication());

                }
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                Toast.makeText(DisplayQuestionTypeServiceWorkSheet.this, Constants.submitted_successfully, Toast.LENGTH_LONG).show();
            }
        });

        paused_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    if (timer_taken_per_qstn.containsKey(question_nu)) {
                        int previous_time = Integer.valueOf(timer_taken_per_qstn.get(question_nu));
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);

                    } else {
                        timer_taken_per_qstn.put(question_nu, "" + updatedTime);
                    }

                    countDownTimer.cancel();
                    customHandler.removeCallbacks(updateTimerThread);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Device_info.isTablet(DisplayQuestionTypeServiceWorkSheet.this)) {
                    paused_img.setImageResource(R.drawable.play_white_btn_7_inch);
                } else {
                    paused_img
                            .setImageResource(R.mipmap.play_white_btn);
                }

                System.out.println("TIME REMAINING dialog  " + timer.getText() + (startTime / 1000));
                dialog_Practice_Paused_Test(DisplayQuestionTypeServiceWorkSheet.this, icon_color);
            }
        });

    }

    /**
     * On API 21 and later, the window draws behind a transparent status bar over the gradient
     * drawable; older versions keep the default look.
     */
    public void setStatusBarGradientColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.qna_rectangle_gradient_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * super is not called, so back never closes the screen directly and the end-test dialog
     * decides. The progress time is sent first.
     */
    @Override
    public void onBackPressed() {
        Singleton.getInstance().is_practice = false;
        SyncVideoTime();
        Dialog_Class dc = new Dialog_Class();
        dc.dialog_QNAEndTest(DisplayQuestionTypeServiceWorkSheet.this, (MyCountDownTimer) countDownTimer, 1);
    }

    /**
     * Pause dialog. Resume builds a new countdown from timeRemaining, because the earlier one was
     * cancelled and a CountDownTimer restarts from its full length when started. It then resumes
     * the question stopwatch from the stored time and starts the countdown 300 ms later. End
     * finishes the activity with a slide, sends the progress time and closes the dialog.
     */
    public void dialog_Practice_Paused_Test(final Context context,
                                            int icon_color) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            TextView txt_resume = (TextView) dialog.findViewById(R.id.tvResume);
            ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            txt_resume.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    paused_img.setImageResource(R.drawable.pause_icon);
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);

                    // Resume the per-question timer from the stored elapsed time
                    if (timer_taken_per_qstn.containsKey(question_nu)) {

                        // Backdating startTime_que by the stored milliseconds makes
                        // updateTimerThread continue from that value.
                        Long previous_time = Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_nu)));
                        Long starts = SystemClock.uptimeMillis() - previous_time;
                        startTime_que = starts;

                        customHandler.postDelayed(updateTimerThread, 0);

                    } else {
                        startTime_que = SystemClock.uptimeMillis();
                        customHandler.postDelayed(updateTimerThread, 0);
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countDownTimer.start();
                        }
                    }, 300);

                    dialog.cancel();
                }
            });

            txt_end_practice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // End clears the practice flag before finishing the context passed in, which
                    // is this activity in both calls here.
                    Singleton.getInstance().is_practice = false;
                    ((Activity) (context)).finish();
                    ((Activity) (context)).overridePendingTransition(
                            R.anim.slide_in_left, R.anim.slide_out_right);
                    SyncVideoTime();
                    dialog.dismiss();
                    dialog.cancel();

                }
            });

            // The key listener returns true for every key, so back and all other keys are consumed
            // while the dialog is open; only the two buttons close it.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent arg2) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);

                    }
                    return true;
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the progress time only when a non-empty user id is stored. The value sent is
     * LoadAssessment.time_of_test, the counter MyCountDownTimer.onTick adds one to on each tick.
     * It goes together with the chapter, service and content ids from the intent extras. Failures
     * are printed and dropped.
     */
    private void SyncVideoTime() {
        if (pref.getString(PPUConstants.USERID, "") != null
                & pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("") == false) {
            try {
                long milli_sec = Long
                        .parseLong(String.valueOf(LoadAssessment.time_of_test));
                System.out.println("" + milli_sec);

                JsonParser mParser = new JsonParser(this);
                mParser.send_progressReport(
                        "",
                        this,
                        pref.getString(PPUConstants.USERID, ""),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        chapterId,
                        serviceId,
                        milli_sec,
                        content_id,
                        pref.getString(PPUConstants.USER_CLASS_ID,
                                ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the question stopwatch at once and the countdown one second later. countDownTimer
     * must already exist, as it does after onPostExecute.
     */
    @Override
    public void onTimerStart() {
        startTime_que = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 1000);
    }

    /**
     * Main-thread handler that runs updateTimerThread.
     */
    private Handler customHandler = new Handler();
    private long timeInMilliseconds = 0L;
    private long timeSwapBuff = 0L;

    /**
     * updatedTime is the current question's elapsed milliseconds, which every handler that stores
     * a time reads. startTime_que is the uptime at which that question's clock counts as zero.
     */
    private long updatedTime = 0L;
    private long startTime_que = 0L;
    private TextView tvTimerPerQuestion;

    /**
     * Starts a new load of partition 0. onCreate posts it when an earlier task had to be
     * cancelled.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(
                    new SqlQueryExecuter());
            weakobjSqlQueryExecuter.get().execute(0);
        }
    };
    /**
     * Closes the progress dialog when the ACTION_DISSMISS_ALERT broadcast arrives.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_DISSMISS_ALERT)) {

                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }
            }
        }
    };
    /**
     * Gate for the next arrow. GetNextEnable sets it when the page reports through its bridge, and
     * the arrow clears it when moving on.
     */
    boolean isNext_Arrow_Click = false;
    /**
     * Stopwatch loop: elapsed time is uptime minus startTime_que plus timeSwapBuff. For example,
     * 125,400 ms gives 125 s, that is 2 minutes and 5 seconds, shown as '02:05'; minutes are not
     * wrapped at 60. It reposts itself with no delay, so it runs on each pass of the main loop
     * until removeCallbacks is called.
     */
    private Runnable updateTimerThread = new Runnable() {

        @Override
        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis()
                    - startTime_que;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            try {
                tvTimerPerQuestion.setText(""+String.format("%02d", mins) + ":"
                        + String.format("%02d", secs));
            } catch (Exception e) {
                e.printStackTrace();
            }
            customHandler.postDelayed(this, 0);
        }

    };

    /**
     * Page buttons, where the tag gives the partition index. A different index shows the progress
     * dialog, loads that partition on a new task, and restyles every button so only the chosen one
     * looks pressed. Tapping the current page does nothing; a non-numeric tag only closes the
     * dialog.
     */
    private View.OnClickListener pagingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int clickedIndex = Integer.parseInt(v.getTag().toString());
                if (clickedIndex != prev_clicked_index) {
                    showProgressDialog();
                    prev_clicked_index = clickedIndex;
                    weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(
                            new SqlQueryExecuter());
                    weakobjSqlQueryExecuter.get().execute(clickedIndex);
                    int childCount = ques_paging_layout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = ques_paging_layout.getChildAt(i);
                        if (Integer.parseInt(child.getTag().toString()) == clickedIndex) {
                            ((Button) child).setTextColor(Color.parseColor("#272959"));
                            child.setBackgroundResource(R.drawable.page_btn_pressed_selector);
                        } else {
                            ((Button) child).setTextColor(Color.WHITE);
                            child.setBackgroundResource(R.drawable.page_btn_selector);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                dismissProgDialog();
            }
        }
    };

    /**
     * Called from the page's JavaScript bridge, which runs off the main thread, so the work is
     * posted with runOnUiThread. The first call for a question opens the gate and scrolls the page
     * to the bottom. On the last question it also swaps the next arrow for the submit button and
     * sends the progress time. Later calls while the gate is open do nothing.
     */
    public void GetNextEnable(final RelativeLayout is_finish_layy,
                              final ScrollView scroll_btm) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNext_Arrow_Click == false) {
                    isNext_Arrow_Click = true;

                    scroll_btm.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_btm.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    if (question_nu == arrQuestionTypeQuestionsDetailsBean.size()) {
                        next_arw.setVisibility(View.GONE);
                        ivSubmitQNA.setVisibility(View.VISIBLE);
                        SyncVideoTime();
                    }
                }
            }
        });

    }

    /**
     * Sizes the navigation bar to the number of drawn questions, clearing old items first when
     * isReset is true. With no questions, the bar is left as it is.
     */
    private void setup(boolean isReset) {

        if (arrQuestionTypeQuestionsDetailsBean != null && arrQuestionTypeQuestionsDetailsBean.size() > 0) {
            bar = (NavigationBar) findViewById(R.id.navBar);
            bar.setIndicatorColor(getResources().getColor(R.color.report_blue_light));

            if (isReset) {
                bar.resetItems();
            }
            bar.setTabCount(arrQuestionTypeQuestionsDetailsBean.size());
            bar.animateView(3000);
        }
    }

    /**
     * dispose unregisters the receiver before senddata writes the progress row. An
     * IllegalArgumentException from senddata is ignored, and the media player is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Singleton.getInstance().is_practice = false;
        dispose();
        try {
            senddata();
        } catch (IllegalArgumentException e) {
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    /**
     * Every stop schedules the resume-learning notification, including the stop before destroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        new ScheduleNotification().notifyToResumeLearning(this);
    }

    /**
     * Prepares the data for one pager page. It sets questionTypeQuestionsDetailsBean and
     * arrAnswerDetailsBean, which instantiateItem reads next, appends the question's list-style
     * row to strBuilder, and stores its JSON in arrQuestionDetails. question_num and
     * question_num_temp grow by one per call, so they count pages created rather than positions.
     */
    public void nextQuestion(int position) {
        questionTypeQuestionsDetailsBean = arrQuestionTypeQuestionsDetailsBean.get(position);
        // Only a multiple-choice question (below) has options; no other keeps the last one's.
        arrAnswerDetailsBean = null;
        if (questionTypeQuestionsDetailsBean != null) {
            question_num++;
            question_num_temp++;
            LogEm.e("EM", "::::::;;Question COunt000:::::::" + questionCount);
            // questionCount is the last index. When the counter reaches the index before it and
            // the last entry is null, the counter skips ahead so the divider test below treats
            // that entry as done. Example: ten entries give questionCount 9, and at
            // question_num_temp 8 with entry 9 null, the counter becomes 9.
            if ((questionCount - 1) == question_num_temp
                    && (arrQuestionTypeQuestionsDetailsBean.get(questionCount)) == null) {
                question_num_temp++;
            }
            LogEm.e("EM", "::::::;;Question COunt222:::::::" + questionCount);
            JSONArray jsonArrAnswer = new JSONArray();
            StringBuilder strBuilderAllQuestionOptions = new StringBuilder();
            // Only type TWO questions get options; type ONE and every other type keep an empty
            // answer array.
            if (questionTypeQuestionsDetailsBean
                    .getQuestion_type_master_id() == (QuestionTypeMasterEnum.QUESTION_TYPE_ONE
                    .toInt())) {
                jsonArrAnswer = new JSONArray();

            } else if (questionTypeQuestionsDetailsBean
                    .getQuestion_type_master_id() == (QuestionTypeMasterEnum.QUESTION_TYPE_TWO
                    .toInt())) {

                /*
                 * Getting All Question Options
                 */
                jsonArrAnswer = new JSONArray();
                // The option list comes from the map loaded for the whole partition. Shuffling
                // with a nanoTime seed changes the order on each call. Because the list inside the
                // map is shuffled in place, instantiateItem fills options a to d in this same
                // shuffled order.
                arrAnswerDetailsBean = arrAllAnswerDetailsBean.get(new Integer(questionTypeQuestionsDetailsBean
                        .getQuestion_id()));
                if (arrAnswerDetailsBean != null && arrAnswerDetailsBean.size() > 0) {

                    this.index++;
                    long seed = System.nanoTime();
                    Collections.shuffle(arrAnswerDetailsBean,
                            new Random(seed));

                    strBuilderAllQuestionOptions
                            .append(prepareAllQuestionOptions(arrAnswerDetailsBean));
                    arrOptionList = new ArrayList<>();
                    arrOptionList.add("a.");
                    arrOptionList.add("b.");
                    arrOptionList.add("c.");
                    arrOptionList.add("d.");
                    arrOptionList.add("e.");
                    arrOptionList.add("f.");
                    int count = 0;
                    // Each entry pairs an answer id with its letter, for example '512--a.'. More
                    // than six options would run past the letters.
                    for (AnswerDetailsBean obj : arrAnswerDetailsBean) {
                        jsonArrAnswer.put(obj.getAnswer_id() + "--"
                                + arrOptionList.get(count++));
                        System.out.println("DisplayQuestionTypeServiceWorkSheet.nextQuestion answer " + position + ". " + obj.getAnswer());
                    }
                }

            } else {
                jsonArrAnswer = new JSONArray();
            }

            if (strLang.toLowerCase().contains("hindi")) {
                strBuilder.append(paperQuestionRow(
                        question_num,
                        questionTypeQuestionsDetailsBean.getQues_marks(),
                        questionTypeQuestionsDetailsBean.getQuestion_text(),
                        questionTypeQuestionsDetailsBean.getQuestion_id(),
                        strBuilderAllQuestionOptions.toString()));
            } else {
                strBuilder.append(paperQuestionRow(
                        question_num,
                        questionTypeQuestionsDetailsBean.getQues_marks(),
                        questionTypeQuestionsDetailsBean.getQuestion_text(),
                        questionTypeQuestionsDetailsBean.getQuestion_id(),
                        strBuilderAllQuestionOptions.toString()));
            }
            // A divider follows each question while the counter is below the list size.
            if (question_num_temp < arrQuestionTypeQuestionsDetailsBean.size()) {
                strBuilder.append(addQuestionDivider());
            }

            // Stored under the question id. SparseArray.put replaces any earlier entry, so a
            // question drawn twice keeps the JSON from its latest call.
            JSONObject o = new JSONObject();
            try {
                o.put("question_id", ""
                        + questionTypeQuestionsDetailsBean.getQuestion_id());
                o.put("question_teacher_desc",
                        ""
                                + questionTypeQuestionsDetailsBean
                                .getQuestion_teacher_desc());
                o.put("question_teacher_type_master_id",
                        ""
                                + questionTypeQuestionsDetailsBean
                                .getQuestion_type_master_id());
                o.put("jsonArrAnswer", jsonArrAnswer);
                o.put("marks", ""
                        + questionTypeQuestionsDetailsBean.getQues_marks());
                o.put("questionnum", "" + question_num);
                o.put("questionlang", strLang);
                arrQuestionDetails.put(
                        questionTypeQuestionsDetailsBean.getQuestion_id(),
                        o.toString());
            } catch (JSONException e) {
                System.out.println("DisplayQuestionTypeServiceWorkSheet.nextQuestion exception aee hai " + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one answer row for a question. instantiateItem uses its text as the shown answer for
     * subjective questions.
     */
    private AnswerDetailsBean getSelectedQuesAnswer(int question_id) {

        StringBuilder sb = new StringBuilder();
        sb.append(SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getSeletedQuesAnswer(question_id));
        CommentsDataSource objAvailableServicesDataSource = new CommentsDataSource(
                DisplayQuestionTypeServiceWorkSheet.this, sb.toString(),
                "answers");
        objAvailableServicesDataSource.open();

        AnswerDetailsBean ansDetailsBeans = objAvailableServicesDataSource
                .getAnsDetailsBeans("");
        objAvailableServicesDataSource.close();
        return ansDetailsBeans;
    }

    /**
     * Replaces arrQuestionTypeQuestionsDetailsBean with a fresh list, so callers must read that
     * field afterwards rather than the list they passed in. A list of 3 still yields 10 entries.
     * An empty list leaves the field empty, which makes SqlQueryExecuter return null.
     */
    public void givenList_shouldReturnARandomElement(
            ArrayList<QuestionTypeQuestionsDetailsBean> list) {
        Random rand = new Random();
        arrQuestionTypeQuestionsDetailsBean = new ArrayList<QuestionTypeQuestionsDetailsBean>();

        // Picks 10 random questions (repeats possible) from the given list
        if (list.size() > 0) {
            for (int i = 0; i < 10; i++) {
                int randomIndex = rand.nextInt(list.size());
                QuestionTypeQuestionsDetailsBean randomElement = list.get(randomIndex);
                arrQuestionTypeQuestionsDetailsBean.add(randomElement);
            }
        }

    }

    /**
     * Horizontal rule between questions; it also closes the div opened by paperQuestionRow.
     */
    private String addQuestionDivider() {
        return "<hr style=\"border-top: 1px solid 272959;\"/></div>";
    }

    /**
     * One pager page per drawn question. Each page inflates its own layout and WebView and loads
     * HTML that ConvertHtml builds from the question, up to four options and the answer id.
     */
    public class Adapter_Practice_Pager extends PagerAdapter {

        int pos;
        /**
         * Stores the latest typed text under the current question number rather than the page
         * position, so text belongs to whichever question is on screen when it is typed.
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isNext_Arrow_Click) {
                    s.toString().length();
                }
                hash_user_naswer.put("" + question_nu, s.toString());
                System.out.println("hash" + String.valueOf(hash_user_naswer));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<QuestionTypeQuestionsDetailsBean> array_questions;
        int icon_color;

        public Adapter_Practice_Pager(
                Context context,
                ArrayList<QuestionTypeQuestionsDetailsBean> array_questions,
                int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.array_questions = array_questions;
            this.icon_color = icon_color;

        }

        @Override
        public int getCount() {
            return array_questions.size() > 0 ? array_questions.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * nextQuestion must run first because it sets the question and option fields read further
         * down. Since the pager also creates neighbouring pages, these fields always describe the
         * most recently created page.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            pos = position;
            /*
             * FUNCTION PREPARE QUESTION DATA SUPPORT TO ADAPTER
             */
            nextQuestion(position);
            View itemView = mLayoutInflater.inflate(R.layout.inflater_qna_layout, container, false);

            int number = position + 1;

            final RelativeLayout is_finish_layy = (RelativeLayout) itemView.findViewById(R.id.rlFinishLayout);
            final ScrollView scroll_btm = (ScrollView) itemView.findViewById(R.id.scroll_btm);
            WebView mWebView = (WebView) itemView.findViewById(R.id.webView);
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.requestFocus();
            mWebView.setClickable(true);
            mWebView.setFocusableInTouchMode(true);
            mWebView.setFocusable(true);
            mWebView.setScrollbarFadingEnabled(true);

            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            // JavaScript calls AndroidMsg.getvalue to open the next-arrow gate for this page.
            mWebView.addJavascriptInterface(new WebAppInterface(mContext, is_finish_layy, scroll_btm), "AndroidMsg");

            mWebView.setBackgroundColor(getResources().getColor(R.color.color_transparent));
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebView.setScrollbarFadingEnabled(false);
            // Same client as in prepareWebView: it scrolls to the top and closes the dialog on
            // load, redraws on zoom, and serves decrypted local files.
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView webView, String url) {
                    webView.scrollTo(0, 0);
                    try {
                        super.onPageFinished(webView, url);
                        dismissProgDialog();
                    } catch (NullPointerException e) {
                    }

                }

                @Override
                public void onScaleChanged(WebView webView, float oldScale,
                                           float newScale) {
                    if (webView != null)
                        webView.invalidate();
                }

                // Serves local content by decrypting the matching file from storage
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view,
                                                                  String url) {

                    // As in prepareWebView, the text after the first '8087/' is the path under the
                    // content folder.
                    String selected = url.substring(url.indexOf("8087/") + 5)
                            .trim();

                    String MIME = "";

                    String encodingPolicy = "";
                    if (selected.contains("jpg")) {
                        MIME = "image/jpg";
                    } else if (selected.contains("png")) {
                        MIME = "image/png";
                    } else if (selected.contains("swf")) {
                        MIME = "application/x-shockwave-flash";
                    } else if (selected.contains("mp4")) {
                        MIME = "video/mp4";
                    } else {
                        encodingPolicy = "UTF8";
                        MIME = "application/javascript";
                    }
                    try {

                        final String path = Util.getStorageDirectories()
                                + "/Mivinex/"
                                + Constants.projectName
                                + "/" + selected;

                        Log.e("EM", "DisplayQuestionTypeservice path:::::111111111111" + path);
                        File baseDir = new File((Util.getStorageDirectories()
                                + "/Mivinex/"
                                + Constants.projectName).replaceAll("%20", " "));
                        File file = new File(path.replaceAll("%20", " "));
                        // Paths that resolve outside the content folder are refused and left to
                        // the WebView to load.
                        if (!isInsideFolder(baseDir, file)) {
                            return null;
                        }
                        FileInputStream fi = new FileInputStream(file);
                        Log.e("EM", "File ji:::" + file.getAbsolutePath());
                        String AES = "AES";
                        SecretKeySpec objSecKey = new SecretKeySpec(Constants.key, AES);

                        IvParameterSpec iv = new IvParameterSpec(Constants.iv);
                        // Same AES/CBC decryption as in prepareWebView; the WebView reads the
                        // decrypted bytes from the stream as it needs them.
                        Cipher objCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        objCipher.init(Cipher.DECRYPT_MODE, objSecKey, iv);
                        final CipherInputStream in = new CipherInputStream(fi, objCipher);
                        return new WebResourceResponse(MIME, encodingPolicy, in);
                    } catch (Exception e) {
                        Log.e("EM", "Exception aa gaya hai ji:::" + e);
                    }
                    return null;
                }
            });
            boolean is_Subjective;
            String desc_given_ans = "";
            // Subjective questions, matched by type name ignoring case, show an answer read from
            // the database, cleaned the same way paperQuestionRow cleans question text.
            // strBuilder, which nextQuestion appends to, is reset here.
            if (array_questions.get(position).getQuestion_tye().equalsIgnoreCase("Subjective")) {
                AnswerDetailsBean bean = getSelectedQuesAnswer(questionTypeQuestionsDetailsBean.getQuestion_id());
                if (bean.getAnswer() != null) {
                    strBuilder = new StringBuilder();
                    String newString = bean.getAnswer().replaceAll("[^\\p{Print}]", "").replaceAll("[^\\p{Print}]", "");
                    try {
                        newString = StringEscapeUtils.unescapeHtml4(newString);
                    } catch (Exception e) {

                    }
                    newString = StringUtils.replaceEach(newString, new String[]{
                                    "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD"},
                            new String[]{"&", "\"", "<", ">", "\"", "", " "});
                    newString = newString.replace("<p><span", "<span")
                            .replace("</span></p>", "</span>")
                            .replace("<p><strong","<strong")
                            .replace("</strong></p>", "</strong>")
                            .replaceAll("/%22", "");
                    newString = StringUtils.replaceEach(
                            newString, new String[]{"'", "\\'"}, new String[]{"'", "'"});
                    desc_given_ans = newString;
                } else {
                    desc_given_ans = "";
                }
                is_Subjective = true;
            } else {
                desc_given_ans = "";
                is_Subjective = false;
            }
            int question_marks;
            if ("" + array_questions.get(position).getObjAnswerDetailsBean().getMarks() != null
                    && TextUtils.isEmpty("" + array_questions.get(position).getObjAnswerDetailsBean().getMarks()) == false) {
                question_marks = array_questions.get(position).getObjAnswerDetailsBean().getMarks();
            } else {
                question_marks = 0;
            }

            String option_a = "";
            String option_b = "";
            String option_c = "";
            String option_d = "";
            String id_a = "";
            String id_b = "";
            String id_c = "";
            String id_d = "";
            int answerId = 0;

            // For objective questions with options, the correct answer id is looked up, and the
            // options fill a to d in the order left by nextQuestion's shuffle. A list of five or
            // more uses its first four, so a fifth option is not passed on. The question's teacher
            // description goes into desc_given_ans.
            if (!is_Subjective && arrAnswerDetailsBean != null && arrAnswerDetailsBean.size() > 0) {
                answerId = getAnswerId(arrAnswerDetailsBean.get(0).getQuestion_id());
                if (arrAnswerDetailsBean.size() == 1) {
                    option_a = arrAnswerDetailsBean.get(0).getAnswer();
                    id_a = arrAnswerDetailsBean.get(0).getAnswer_id() + "";
                    desc_given_ans = array_questions.get(position).getQuestion_teacher_desc();
                } else if (arrAnswerDetailsBean.size() == 2) {
                    option_a = arrAnswerDetailsBean.get(0).getAnswer();
                    option_b = arrAnswerDetailsBean.get(1).getAnswer();
                    id_a = arrAnswerDetailsBean.get(0).getAnswer_id() + "";
                    id_b = arrAnswerDetailsBean.get(1).getAnswer_id() + "";
                    desc_given_ans = array_questions.get(position).getQuestion_teacher_desc();
                } else if (arrAnswerDetailsBean.size() == 3) {
                    option_a = arrAnswerDetailsBean.get(0).getAnswer();
                    option_b = arrAnswerDetailsBean.get(1).getAnswer();
                    option_c = arrAnswerDetailsBean.get(2).getAnswer();
                    id_a = arrAnswerDetailsBean.get(0).getAnswer_id() + "";
                    id_b = arrAnswerDetailsBean.get(1).getAnswer_id() + "";
                    id_c = arrAnswerDetailsBean.get(2).getAnswer_id() + "";
                    desc_given_ans = array_questions.get(position).getQuestion_teacher_desc();
                } else if (arrAnswerDetailsBean.size() == 4) {
                    option_a = arrAnswerDetailsBean.get(0).getAnswer();
                    option_b = arrAnswerDetailsBean.get(1).getAnswer();
                    option_c = arrAnswerDetailsBean.get(2).getAnswer();
                    option_d = arrAnswerDetailsBean.get(3).getAnswer();
                    id_a = arrAnswerDetailsBean.get(0).getAnswer_id() + "";
                    id_b = arrAnswerDetailsBean.get(1).getAnswer_id() + "";
                    id_c = arrAnswerDetailsBean.get(2).getAnswer_id() + "";
                    id_d = arrAnswerDetailsBean.get(3).getAnswer_id() + "";
                    desc_given_ans = array_questions.get(position).getQuestion_teacher_desc();
                } else {
                    option_a = arrAnswerDetailsBean.get(0).getAnswer();
                    option_b = arrAnswerDetailsBean.get(1).getAnswer();
                    option_c = arrAnswerDetailsBean.get(2).getAnswer();
                    option_d = arrAnswerDetailsBean.get(3).getAnswer();
                    id_a = arrAnswerDetailsBean.get(0).getAnswer_id() + "";
                    id_b = arrAnswerDetailsBean.get(1).getAnswer_id() + "";
                    id_c = arrAnswerDetailsBean.get(2).getAnswer_id() + "";
                    id_d = arrAnswerDetailsBean.get(3).getAnswer_id() + "";
                    desc_given_ans = array_questions.get(position).getQuestion_teacher_desc();
                }
            }


            // In mode 2 the page HTML is also written to internal storage and loaded with a base
            // on port 8087. Its relative image and script URLs then contain '8087/', so
            // shouldInterceptRequest serves them from the encrypted files. In the other mode the
            // base comes from PPUConstants, and the question text goes through
            // replaceSpecialCharacter first.
            if (Constants.ApplicationMode == 2) {
                String strBuilderAll = ConvertHtml.qandaHtmlData(
                        is_Subjective ? 0 : 1,
                        number,
                        question_marks,
                        array_questions.get(position).getQuestion_text(),
                        option_a,
                        option_b,
                        option_c,
                        option_d,
                        id_a,
                        id_b,
                        id_c,
                        id_d,
                        answerId + "", desc_given_ans);
                Util.WriteFiletoInternalStorage(
                        DisplayQuestionTypeServiceWorkSheet.this, strBuilderAll);
                String web_data = Util.replaceSpecialCharacter(strBuilderAll
                        .toString());
                System.out
                        .println("Adapter_Practice_Pager.instantiateItem writing to external");
                mWebView.loadDataWithBaseURL("http://loacalhost:8087",
                        web_data, "text/html", "UTF-8", "");

            } else {
                String web_data = array_questions.get(position).getQuestion_text();

                web_data = Util.replaceSpecialCharacter(web_data);

                mWebView.loadDataWithBaseURL(
                        PPUConstants.setContentDomainPrefix(mContext),
                        ConvertHtml.qandaHtmlData(is_Subjective ? 0 : 1, number, question_marks,
                                web_data,
                                option_a,
                                option_b,
                                option_c,
                                option_d,
                                id_a,
                                id_b,
                                id_c,
                                id_d,
                                answerId + "", desc_given_ans),
                        "text/html", "UTF-8", "");
            }
            System.out.println("hash" + String.valueOf(hash_user_naswer));

            System.out.println("hash" + number);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The root view of inflater_qna_layout must be a RelativeLayout for this cast to
            // succeed.
            container.removeView((RelativeLayout) object);
        }

    }

    /**
     * Loads one partition off the main thread; its single argument is the partition index.
     * doInBackground fills the question list, the option map and the first row, and onPostExecute
     * builds the pager.
     */
    private class SqlQueryExecuter extends AsyncTask<Integer, Void, StringBuilder> {

        @Override
        protected void onPreExecute() {
            // Shows the progress view returned by Util.CustomIndoProgress; onPostExecute hides it.
            dialog = Util.CustomIndoProgress(DisplayQuestionTypeServiceWorkSheet.this);
            super.onPreExecute();
        }

        @Override
        protected StringBuilder doInBackground(
                Integer... currentSelectedChapterIndex) {
            Logger.TAG = STR_TAG;
            // An index outside partitions throws here.
            final ArrayList<Integer> arrQuestionIds = partitions.get(currentSelectedChapterIndex[0]);


            strBuilder = new StringBuilder();
            arrQuestionTypeQuestionsDetailsBean_new =
                    new ArrayList<QuestionTypeQuestionsDetailsBean>();
            // Queries every question in the partition, then draws ten at random. After
            // givenList_shouldReturnARandomElement, the main field holds the ten drawn questions,
            // while _new still refers to the full query result.
            arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(TextUtils.join(
                    ",", arrQuestionIds));
            arrQuestionTypeQuestionsDetailsBean_new = arrQuestionTypeQuestionsDetailsBean;
            givenList_shouldReturnARandomElement(arrQuestionTypeQuestionsDetailsBean_new);
            Log.e("EM", "question Ids::::::" + TextUtils.join(",", arrQuestionIds));
            strBuilder = new StringBuilder();
            // An empty draw makes this return null, which onPostExecute reports as 'No Section
            // found in selected level'.
            if (arrQuestionTypeQuestionsDetailsBean.size() > 0) {

                strBuilder.append(addPaperSection(objPaperServiceDetailBean.getmService_Name()));

                // The partition's start offset numbers its questions. For example, index 1 starts
                // at 20, so its first row reads 'Q. 21'.
                question_num = arrQuestionCount.get(currentSelectedChapterIndex[0]);
                question_num_temp = 0;

                questionCount = arrQuestionTypeQuestionsDetailsBean.size() - 1;
                LogEm.e("EM", "::::::;;Question COunt111:::::::" + questionCount);
                // Options are fetched for every id in the partition, not only the drawn ones, so
                // nextQuestion can look up any drawn question.
                arrAllAnswerDetailsBean = getAllQuestionOptions_HM(TextUtils
                        .join(",", arrQuestionIds));

                /*
                 * FUNCTION PREPARE QUESTION DATA SUPPORT TO ADAPTER
                 */
                questionTypeQuestionsDetailsBean = arrQuestionTypeQuestionsDetailsBean.get(0);
                if (questionTypeQuestionsDetailsBean != null) {
                    question_num++;
                    question_num_temp++;

                    if ((questionCount - 1) == question_num_temp
                            && (arrQuestionTypeQuestionsDetailsBean.get(questionCount)) == null) {
                        question_num_temp++;
                    }
                    JSONArray jsonArrAnswer = new JSONArray();
                    StringBuilder strBuilderAllQuestionOptions = new StringBuilder();
                    if (questionTypeQuestionsDetailsBean
                            .getQuestion_type_master_id() == (QuestionTypeMasterEnum.QUESTION_TYPE_ONE
                            .toInt())) {
                        jsonArrAnswer = new JSONArray();

                    } else if (questionTypeQuestionsDetailsBean
                            .getQuestion_type_master_id() == (QuestionTypeMasterEnum.QUESTION_TYPE_TWO
                            .toInt())) {

                        /*
                         * Getting All Question Options
                         */
                        jsonArrAnswer = new JSONArray();
                        arrAnswerDetailsBean = arrAllAnswerDetailsBean
                                .get(new Integer(questionTypeQuestionsDetailsBean
                                        .getQuestion_id()));
                        if (arrAnswerDetailsBean != null
                                && arrAnswerDetailsBean.size() > 0) {
                            DisplayQuestionTypeServiceWorkSheet.this.index++;
                            long seed = System.nanoTime();
                            // Shuffles the list inside the map in place; nextQuestion shuffles the
                            // same list again when page 0 is created.
                            Collections.shuffle(arrAnswerDetailsBean,
                                    new Random(seed));
                            strBuilderAllQuestionOptions
                                    .append(prepareAllQuestionOptions(arrAnswerDetailsBean));
                            arrOptionList = new ArrayList<>();
                            arrOptionList.add("a.");
                            arrOptionList.add("b.");
                            arrOptionList.add("c.");
                            arrOptionList.add("d.");
                            arrOptionList.add("e.");
                            arrOptionList.add("f.");
                            int count = 0;
                            for (AnswerDetailsBean obj : arrAnswerDetailsBean) {
                                jsonArrAnswer.put(obj.getAnswer_id() + "--"
                                        + arrOptionList.get(count++));
                            }
                        }

                    } else {
                        jsonArrAnswer = new JSONArray();
                    }

                    if (strLang.toLowerCase().contains("hindi")) {
                        strBuilder.append(paperQuestionRow(
                                question_num,
                                questionTypeQuestionsDetailsBean.getQues_marks(),
                                questionTypeQuestionsDetailsBean.getQuestion_text(),
                                questionTypeQuestionsDetailsBean.getQuestion_id(),
                                strBuilderAllQuestionOptions.toString()));
                    } else {
                        strBuilder.append(paperQuestionRow(
                                question_num,
                                questionTypeQuestionsDetailsBean.getQues_marks(),
                                questionTypeQuestionsDetailsBean.getQuestion_text(),
                                questionTypeQuestionsDetailsBean.getQuestion_id(),
                                strBuilderAllQuestionOptions.toString()));
                    }
                    if (question_num_temp < arrQuestionTypeQuestionsDetailsBean
                            .size()) {
                        strBuilder.append(addQuestionDivider());
                    }

                    JSONObject o = new JSONObject();
                    try {
                        o.put("question_id", ""
                                + questionTypeQuestionsDetailsBean
                                .getQuestion_id());
                        o.put("question_teacher_desc",
                                ""
                                        + questionTypeQuestionsDetailsBean
                                        .getQuestion_teacher_desc());
                        o.put("question_teacher_type_master_id",
                                ""
                                        + questionTypeQuestionsDetailsBean
                                        .getQuestion_type_master_id());
                        o.put("jsonArrAnswer", jsonArrAnswer);
                        o.put("marks",
                                ""
                                        + questionTypeQuestionsDetailsBean
                                        .getQues_marks());
                        o.put("questionnum", "" + question_num);
                        o.put("questionlang", strLang);
                        arrQuestionDetails.put(
                                questionTypeQuestionsDetailsBean.getQuestion_id(),
                                o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                return strBuilder;
            }

            return null;
        }

        /**
         * Runs on the main thread. When there are questions, it hides the loading layout, shows
         * the arrow and pause button, and builds a 90-minute countdown without starting it. It
         * then sizes the bar, opens the instructions dialog and attaches the adapter. The
         * countdown starts later through onTimerStart or the resume button.
         */
        @Override
        protected void onPostExecute(StringBuilder result) {
            super.onPostExecute(result);

            Util.hideProgressDialog(dialog);

            if (result != null) {

                lay_progress.setVisibility(View.GONE);
                next_arw.setVisibility(View.VISIBLE);
                paused_img.setVisibility(View.VISIBLE);
                Singleton.getInstance().is_practice = true;
                // 90 × 1000 × 60 = 5,400,000 ms. This also replaces the visit start stored in
                // startTime.
                startTime = Long.parseLong("90") * 1000 * 60;


                countDownTimer = new MyCountDownTimer(startTime, 1000);
                setup(true);

                Dialog_Class dc = new Dialog_Class();
                dc.showQNAInstructionsDialog(_context,
                        arrQuestionTypeQuestionsDetailsBean.size() + "", pref
                                .getString(PPUConstants.USERID, ""),
                        "DisplayQuestionTypeServiceWorkSheet", "");
                Singleton.getInstance().is_practice = true;
                adapter = new Adapter_Practice_Pager(
                        _context, arrQuestionTypeQuestionsDetailsBean, icon_color);
                viewPager.setAdapter(adapter);

                // On first load question_nu is 1, so the counters read 1 and the number of drawn
                // questions.
                textshowtimeduration.setText(question_nu + "");
                tvTotalQuestions.setText(arrQuestionTypeQuestionsDetailsBean.size() + "");
            } else {
                showDialog_File_Not_Found("Alert",
                        "No Section found in selected level");
            }

        }
    }

    /**
     * Second half of the full-screen toggle. It shows the layout again, closes the dialog and
     * clears isFullScreenClicked so the next tap works.
     */
    private Runnable mRunnableDismissDialog = new Runnable() {
        @Override
        public void run() {
            main_layout_layout.setVisibility(View.VISIBLE);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            isFullScreenClicked = false;
        }
    };

    /**
     * Toggles the header and breadcrumb. main_layout_layout stays invisible while wrapContentAgain
     * re-measures it, and mRunnableDismissDialog shows it again 800 ms later.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
                relativeLayoutHeader.setVisibility(View.GONE);

                breadcrumb.setVisibility(View.GONE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();
            } else {
                relativeLayoutHeader.setVisibility(View.VISIBLE);
                breadcrumb.setVisibility(View.VISIBLE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();
            }
            mHandler.postDelayed(mRunnableDismissDialog, 800);
        }
    };

    /**
     * Bridge registered as AndroidMsg on each page. It holds that page's finish layout and scroll
     * view for GetNextEnable.
     */
    public class WebAppInterface {

        RelativeLayout is_finish_layy;
        ScrollView scroll_btm;

        public WebAppInterface(Context c, RelativeLayout is_complete,
                               ScrollView relativeLayout3) {
            is_finish_layy = is_complete;
            scroll_btm = relativeLayout3;
        }

        /**
         * The callback argument is ignored, so any call opens the gate. Bridge calls arrive off
         * the main thread.
         */
        @JavascriptInterface
        public void getvalue(String getcallback) {

            GetNextEnable(is_finish_layy, scroll_btm);
        }
    }

    /**
     * Countdown whose tick shows elapsed time counting up rather than the time left. It still
     * records the time left so the pause dialog can resume from it.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // At zero the label reads ' Time's up!', the progress time is sent, and Dialog_Class
            // shows its timeout dialog.
            timer.setText(" Time's up!");


            SyncVideoTime();
            new Dialog_Class().time_out_Dialog(DisplayQuestionTypeServiceWorkSheet.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Static counter on LoadAssessment, read by SyncVideoTime; one is added per tick.
            LoadAssessment.time_of_test++;

            timer_++;
            // timer_ seconds become mm:ss with whole hours dropped. For example, 125 gives '
            // 02:05', and 3725, one hour two minutes five seconds, also shows ' 02:05'.
            long millis = timer_ * 1000;
            TimeUnit.MILLISECONDS.toHours(millis);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
            timer.setText(" " + String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds));
            // Kept for the pause dialog's resume button, which builds a fresh countdown from it.
            timeRemaining = millisUntilFinished;
        }
    }

}
