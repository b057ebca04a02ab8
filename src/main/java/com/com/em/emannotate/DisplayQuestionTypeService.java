package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.BreadCrumbDetails;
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
 * Also acts as the FullScreenListener: onFullScreenClick toggles the header and breadcrumb through
 * mRunnable and mRunnableDismissDialog, and uses isFullScreenClicked to ignore repeated clicks
 * until the toggle finishes.
 */
public class DisplayQuestionTypeService extends Activity implements FullScreenListener {

    public static boolean isViewAnswerClicked;
    /**
     * Copied into the static Logger.TAG at the start of each background query, so later Logger
     * output carries this tag.
     */
    private static String STR_TAG = "com.com.em.emannotate.DisplayQuestionTypeService";
    /**
     * Action for the local broadcast that closes the progress dialog; messageReceiver is
     * registered for it in onCreate and unregistered in dispose.
     */
    private static String ACTION_DISSMISS_ALERT = "com.em.emannotate.ACTION_ALERT";
    /**
     * Static, so its value is shared by every instance and survives after this activity closes.
     * setZoomControls and the getzoomstatus receiver write it, and setzoomenabled reads it when
     * applying WebView zoom settings.
     */
    private static boolean is_zoom_enabled = true;
    private WebView mWebView;
    Button annotation, schedule;
    private Button addnote;
    ImageView btn_toolbar, btn_open;
    Button btn_opener;
    FrameLayout container_body;
    ArrayList<String> arrOptionList;
    Animation righttocenter, lefttocenter, centertoleft, centertoright;
    private MediaPlayer mp;
    private Button complaintsubmit;
    private Button btn_help;
    private ProgressDialog pDialog;
    private Dialog sdCardDialog;
    private int screen_width, screen_height;
    private LinearLayout main_layout_layout, ques_paging_layout;
    /**
     * Maps question id to a JSON string holding marks, display number, language, type and shuffled
     * answer labels. doInBackground fills it on the worker thread and WebAppInterface reads it
     * when an answer is requested. Entries from earlier pages stay, and a repeated id is
     * overwritten.
     */
    private SparseArray<String> arrQuestionDetails = new SparseArray<String>();
    private SharedPreferences myInfoPrefs;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    /**
     * Weak reference to the global product-group list, handed to the sliding drawer in
     * flyMenuSlider.
     */
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    /**
     * Page size used to split arrQuestionIds into partitions. The numbering offsets built in
     * onCreate step by a literal 20, so question numbers line up with page boundaries only while
     * this value is 20.
     */
    private int mQuestionsPerPage = 20;
    /**
     * arrQuestionIds keeps every question id in bundle order. arrQuestionCount.get(p) is the
     * number of questions before page p, which doInBackground uses as the starting question
     * number.
     */
    private ArrayList<Integer> arrQuestionIds, arrQuestionCount;
    /**
     * One list of question ids per page. SqlQueryExecuter is always executed with an index into
     * this list.
     */
    private ArrayList<ArrayList<Integer>> partitions;
    /**
     * Index of the page currently shown. Clicking that page's button again does nothing.
     */
    private int prev_clicked_index = 0;
    private BreadcrumbsView objBreadCrumbsView;
    private RelativeLayout relativeLayoutHeader;
    private TextView txtheaderChapterText;
    private boolean isFullScreenClicked = false;
    /**
     * Deserialized list from the intent's "data" extra; element 0 supplies the paper service
     * details for the whole screen.
     */
    private ArrayList<ContentQuestionMediaBean> weakArrContentQuestionMediaBean;
    private PaperServiceDetailBean weakobjPaperServiceDetailBean;
    /**
     * Holds the most recently started query task. onCreate starts a new one only when this is
     * null, and cancels and restarts it when it is still running.
     */
    private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
    private MultiDirectionSlidingDrawer sliding_contents;
    private SlidingDrawer slidingDrawer;
    private LinearLayout breadcrumb;
    /**
     * Set back to true in onActivityResult; no other code in this class reads it.
     */
    private boolean isScheduleOpenStatus = true;
    private String strLang = "";
    /**
     * Recorded at the end of onCreate and subtracted from the current time in getVistTimeDuration
     * to get the visit length.
     */
    private long startTime = 0;
    private ResourceRackIdentifier rr = null;
    private Button btn_zoomin, btn_zoomout, btn_refresh;
    private String servicename = "";
    private LinearLayout zoominout_layout;
    private Handler mHandler;
    /**
     * Registered with the global registerReceiver in customZoomControlsSettings and unregistered
     * in onDestroy. When the zoom setting changes, it updates the static flag, shows or hides the
     * custom zoom buttons, and reapplies the WebView zoom settings.
     */
    private BroadcastReceiver getzoomstatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // An intent with no action throws NullPointerException here, and the catch below
                // swallows it.
                if (action.equals(GlobalAppClass.STR_ZOOM_STATUS)) {
                    // A missing "zoom_status" extra counts as enabled.
                    boolean isZoomEnable = intent.getBooleanExtra("zoom_status", true);
                    is_zoom_enabled = isZoomEnable;
                    if (is_zoom_enabled) {
                        if (null != zoominout_layout) {
                            zoominout_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != zoominout_layout) {
                            zoominout_layout.setVisibility(View.GONE);
                        }
                    }
                    if (mWebView != null) {
                        setzoomenabled(mWebView);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
    /**
     * Lets other components close this screen's loading dialog through LocalBroadcastManager.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_DISSMISS_ALERT)) {
                try {
                    // dismissProgDialog already checks pDialog for null, so this catch only covers
                    // failures inside dismiss.
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
            }

        }
    };
    /**
     * Toggles the header and breadcrumb between VISIBLE and GONE. The main layout is hidden while
     * wrapContentAgain re-measures it, then mRunnableDismissDialog shows it again 800 ms later.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            if (relativeLayoutHeader.getVisibility() == View.VISIBLE) {
                relativeLayoutHeader.setVisibility(View.GONE);
                breadcrumb.setVisibility(View.GONE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                // Re-measures the main layout after the header changed size, so the WebView area
                // takes up the freed or reclaimed space.
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();
            } else {
                relativeLayoutHeader.setVisibility(View.VISIBLE);
                breadcrumb.setVisibility(View.VISIBLE);
                main_layout_layout.setVisibility(View.INVISIBLE);
                LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
                main_layout_layout.invalidate();
            }
            /* to dismiss alert dialog */
            mHandler.postDelayed(mRunnableDismissDialog, 800);
        }
    };
    /**
     * Ends a full-screen toggle: shows the content again, closes the loading dialog, and clears
     * isFullScreenClicked so onFullScreenClick accepts the next tap.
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
     * The tag of each breadcrumb view is its rack type id. A non-zero id trims the global crumb
     * stack back to that level and restarts SubjectSelectionView. Id 0 clears every stack and goes
     * to class selection, but only when isSingleClass is false.
     */
    private View.OnClickListener breadCrumbclick = new OnClickListener() {

        public void onClick(View v) {
            try {
                int rack_id = Integer.parseInt(v.getTag().toString());
                if (rack_id != 0) {
                    // Pop then push leaves the stack unchanged and is only a way to read the top
                    // entry. Clicking the crumb that is already on top returns without navigating.
                    BreadCrumbDetails obj = GlobalAppClass.getInstance().mCustomStack.pop();
                    GlobalAppClass.getInstance().mCustomStack.push(obj);
                    BreadCrumbDetails temp = null;
                    if (obj.getRack_type_id() == rack_id) {
                        return;
                    } else {
                        // Pops until the clicked level is found, then pushes it back plus the
                        // entry that was directly above it. Example, with ids listed bottom to
                        // top: [1,3,4,5] and a click on 3 pops 5 and 4, then pushes 3 and 4 back,
                        // leaving [1,3,4]. temp is never null when pushed, because the top entry
                        // is popped first and does not match. If no entry matches, the loop
                        // empties the stack and navigation still happens.
                        while (!GlobalAppClass.getInstance().mCustomStack.empty()) {
                            obj = GlobalAppClass.getInstance().mCustomStack.pop();
                            if (obj.getRack_type_id() == rack_id) {
                                GlobalAppClass.getInstance().mCustomStack.push(obj);
                                GlobalAppClass.getInstance().mCustomStack.push(temp);
                                break;
                            }
                            temp = obj;
                        }
                    }
                    Intent intent = new Intent(DisplayQuestionTypeService.this, SubjectSelectionView.class);
                    // CLEAR_TOP together with NEW_TASK and CLEAR_TASK clears the current task, so
                    // SubjectSelectionView starts as the only activity there. subjectIndex tells
                    // it which subject to reselect.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    finish();
                } else if (rack_id == 0) {
                    // With a single class there is no class list to return to, so the root crumb
                    // does nothing.
                    if (!GlobalAppClass.getInstance().isSingleClass) {
                        GlobalAppClass.hmCustomStack.clear();
                        GlobalAppClass.getInstance().mCustomStack.clear();
                        GlobalAppClass.getInstance().getSubActivityStack().clear();
                        Intent intent = new Intent(DisplayQuestionTypeService.this, ClassSelectionActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (NumberFormatException e) {
            }

        }
    };
    /**
     * Custom zoom buttons. The zoom depth is tracked in the global counters zoomin_count and
     * zoomout_count, which always change together, so they stay equal. Because the counters are
     * global, they carry over between screens until a reset.
     */
    private OnClickListener customZoomBtnsClickListener = new OnClickListener() {

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {

            btn_zoomin = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomin);
            btn_zoomout = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomout);
            btn_refresh = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomrefesh);
            switch (v.getId()) {
                case R.id.btn_zoomin:
                    // Allows at most three zoom-in steps: the counters go 0 to 1 to 2 to 3, and
                    // further taps are ignored.
                    if (GlobalAppClass.zoomin_count < 3) {
                        if (mWebView != null) {
                            mWebView.zoomIn();
                            GlobalAppClass.zoomin_count++;
                            GlobalAppClass.zoomout_count++;
                        }
                    }
                    break;
                case R.id.btn_zoomout:
                    // Zooming out is always allowed because the counters never drop below zero. At
                    // 0 the view still zooms out and the counters stay 0; otherwise both drop by
                    // one, for example 2 becomes 1.
                    if (GlobalAppClass.zoomout_count >= 0) {
                        if (mWebView != null) {
                            mWebView.zoomOut();
                            if (GlobalAppClass.zoomout_count == 0) {
                                GlobalAppClass.zoomin_count = 0;
                                GlobalAppClass.zoomout_count = 0;
                            } else {
                                GlobalAppClass.zoomin_count--;
                                GlobalAppClass.zoomout_count--;
                            }
                        }
                    }
                    break;
                // Reset: eight immediate zoom-out steps, counters set to zero, and the
                // wide-viewport overview layout restored.
                case R.id.btn_zoomrefesh:
                    if (mWebView != null) {
                        mWebView.refreshDrawableState();
                        for (int i = 0; i < 8; i++) {
                            mWebView.zoomOut();
                        }
                        GlobalAppClass.zoomin_count = 0;
                        GlobalAppClass.zoomout_count = 0;

                        mWebView.getSettings().setUseWideViewPort(true);
                        mWebView.getSettings().setLoadWithOverviewMode(true);
                        mWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
                        // Posted, so these twelve extra zoom-out steps run after the settings
                        // change above has been processed on the UI thread.
                        mWebView.post(new Runnable() {

                            @Override
                            public void run() {
                                for (int i = 0; i < 12; i++) {
                                    mWebView.zoomOut();
                                }
                            }
                        });

                        // Pages whose URL contains "mind_map" are also reloaded. Every page is
                        // then scrolled to the top.
                        if (mWebView.getUrl().contains("mind_map")) {
                            mWebView.reload();
                            mWebView.pageUp(true);
                        }
                        mWebView.pageUp(true);
                        break;
                    }
            }

        }
    };
    /**
     * The tag of each page button is its page index. A new index shows the loading dialog, runs
     * the query task for that page, and restyles every button so only the selected one has dark
     * text and the pressed background. onPageFinished closes the dialog once the new HTML has
     * loaded.
     */
    private OnClickListener pagingClickListener = new OnClickListener() {

        public void onClick(View v) {
            try {
                int clickedIndex = Integer.parseInt(v.getTag().toString());
                if (clickedIndex != prev_clicked_index) {
                    showProgressDialog();
                    prev_clicked_index = clickedIndex;
                    weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
                    weakobjSqlQueryExecuter.get().execute(clickedIndex);
                    int count = ques_paging_layout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View vy = ques_paging_layout.getChildAt(i);
                        if (Integer.parseInt(vy.getTag().toString()) == clickedIndex) {
                            ((Button) vy).setTextColor(Color.parseColor("#272959"));
                            vy.setBackgroundResource(R.drawable.page_btn_pressed_selector);
                        } else {
                            ((Button) vy).setTextColor(Color.WHITE);
                            vy.setBackgroundResource(R.drawable.page_btn_selector);
                        }
                    }
                }
            } catch (java.lang.NumberFormatException e) {
                // If a tag cannot be parsed, the dialog shown just before is closed so the screen
                // is not left blocked.
                dismissProgDialog();
            }

        }
    };
    /**
     * Restarts the page-0 query. onCreate posts it 100 ms after cancelling a task that was still
     * running.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
            weakobjSqlQueryExecuter.get().execute(0);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isScheduleOpenStatus = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds one button per page, and only when there are at least two pages. Buttons are 40 px wide
     * with 3 px side margins. Example: 45 questions give 3 pages and buttons labelled 1, 2 and 3
     * with tags 0, 1 and 2. Button 0 starts in the selected style to match the page 0 query that
     * onCreate starts.
     */
    private void addPageNumbers() {
        if (partitions.size() > 1) {
            android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40,
                                                                                        LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(3, 0, 3, 0);
            int count = partitions.size();
            Button btn;
            for (int i = 0; i < count; i++) {
                btn = new Button(this);
                btn.setLayoutParams(lp);
                btn.setTag(i);
                btn.setTypeface(null, Typeface.BOLD);
                btn.setTextColor(Color.WHITE);
                btn.setOnClickListener(pagingClickListener);
                if (i == 0) {
                    btn.setTextColor(Color.parseColor("#272959"));
                    btn.setBackgroundResource(R.drawable.page_btn_pressed_selector);
                } else {
                    btn.setTextColor(Color.WHITE);
                    btn.setBackgroundResource(R.drawable.page_btn_selector);

                }
                btn.setText(String.valueOf(i + 1));
                ques_paging_layout.addView(btn);
            }

        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isFullScreenClicked = false;
        // Window features must be requested before setContentView, which comes a few lines later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GlobalAppClass.setzoomenabled = true;

        try {
            // This dialog stays up until onPageFinished, an empty-result dialog, or one of the
            // early exits below closes it.
            showProgressDialog();
        } catch (Exception e) {
        }
        setContentView(R.layout.questiontypeserviceworksheet);
        // The screen size is stored for paperQuestionTemplate, which picks a larger view-answer
        // button when the screen is wider than 2000 px and taller than 1400 px.
        Display dis = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        dis.getSize(size);
        screen_width = size.x;
        screen_height = size.y;
        myInfoPrefs = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        mHandler = new Handler();
        Log.e("EM", "::::::::::::::::::DisplayQuestionTypeServiceWorkSheet:::::::::::::");
        // Registers this activity in the global stack, which the storage-missing dialog walks to
        // finish every open activity.
        GlobalAppClass.getInstance().addActivityToStack(this);
        File fl = new File(Constants.sdCard_Path);

        // When the content path is missing, only the alert is shown. The views, receivers and
        // query task below are not set up.
        if (!fl.exists()) {

            dismissProgDialog();
            showDialog_SDCARD_Not_Found("StudyApp", " SD Card not found ");
        } else {

            /*
             * Getting references of header items and reff webview for controllers to be used
			 */
            mWebView = (WebView) findViewById(R.id.webview);
            // Must run before customZoomControlsSettings and prepareWebView, which read
            // is_zoom_enabled.
            setZoomControls();
            /*
             * Initializing views
			 */
            relativeLayoutHeader = (RelativeLayout) findViewById(R.id.headerlayout);
            main_layout_layout = (LinearLayout) findViewById(R.id.main_layout);
            ques_paging_layout = (LinearLayout) findViewById(R.id.ques_paging);
            txtheaderChapterText = (TextView) findViewById(R.id.headerText);
            breadcrumb = (LinearLayout) findViewById(R.id.breadcrumb);
            // Starts with the header and breadcrumb hidden; onFullScreenClick toggles them later.
            defaultWebViewSize();

            // Expects a "bundle" extra holding a serializable list under "data". The list must not
            // be empty, because element 0 supplies the service name, board service id and language
            // for the whole screen.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (null != bundle) {
                if (bundle.containsKey("data")) {
                    weakArrContentQuestionMediaBean = (ArrayList<ContentQuestionMediaBean>) bundle
                            .getSerializable("data");
                    weakarrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
                            GlobalAppClass.getInstance().arrobjProductGroups);

                    objPaperServiceDetailBean = weakArrContentQuestionMediaBean.get(0)
                            .getObjPaperServiceDetailBean();
                    strLang = objPaperServiceDetailBean.getmLangType();

                    Log.i("DATA_DATA", "strLang strLang" + "strLang" + " :: " + strLang);
                    txtheaderChapterText.setText(objPaperServiceDetailBean.getmService_Name());
                    GlobalAppClass.onhelpbuttonclickservice = String.valueOf(objPaperServiceDetailBean
                                                                                     .getmBoard_Service_Id());

                    // Collects question ids in bundle order; these ids are the only input to the
                    // page queries.
                    arrQuestionIds = new ArrayList<Integer>();
                    for (ContentQuestionMediaBean objQMB : weakArrContentQuestionMediaBean) {
                        arrQuestionIds.add(objQMB.getQuestion_id());
                    }
                    partitions = new ArrayList<ArrayList<Integer>>();
                    arrQuestionCount = new ArrayList<Integer>();
                    arrQuestionCount.add(0);
                    // Splits the ids into consecutive slices of at most mQuestionsPerPage. For
                    // example, 45 ids give [0,20), [20,40) and [40,45). Each slice is copied into
                    // its own ArrayList, so a page does not depend on the arrQuestionIds view.
                    for (int index = 0; index < arrQuestionIds.size(); index += mQuestionsPerPage) {
                        final List<Integer> partition = arrQuestionIds.subList(
                                index,
                                index
                                        + Math.min(mQuestionsPerPage, arrQuestionIds
                                                .size() - index));
                        partitions.add(new ArrayList<Integer>(partition));

                    }


                    // arrQuestionCount starts as [0], and each page appends the last value plus
                    // 20. For 3 pages it becomes [0,20,40,60], so page 1 numbers its questions
                    // from 21. With a single page it stays [0], which is the only entry needed.
                    if (partitions.size() > 1) {
                        for (int index = 0; index < partitions.size(); index++) {
                            int count = arrQuestionCount.get(arrQuestionCount.size() - 1);
                            count += 20;
                            arrQuestionCount.add(count);
                        }
                        addPageNumbers();
                        prev_clicked_index = 0;
                    }
                    // A new activity has no task yet, so page 0 starts immediately. The else
                    // branch cancels a running task and retries through runnable after 100 ms.
                    if (weakobjSqlQueryExecuter == null) {
                        weakobjSqlQueryExecuter = new WeakReference<DisplayQuestionTypeService.SqlQueryExecuter>(
                                new SqlQueryExecuter());
                        weakobjSqlQueryExecuter.get().execute(0);
                    } else if (weakobjSqlQueryExecuter.get().getStatus() == AsyncTask.Status.RUNNING) {
                        weakobjSqlQueryExecuter.get().cancel(true);
                        mHandler.postDelayed(runnable, 100);
                    }


                    // A NullPointerException while building the breadcrumbs or zoom controls is
                    // ignored; if the breadcrumbs throw first, the zoom controls are not set up.
                    try {
                        addBreadCrumb();
                        customZoomControlsSettings();
                    } catch (NullPointerException nullPointerException) {
                    }
                    LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                                                                             new IntentFilter(ACTION_DISSMISS_ALERT));
                } else {
                    dismissProgDialog();
                }
            } else {
                dismissProgDialog();
                this.finish();
            }

            righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
            centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
            lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
            centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);

            mp = MediaPlayer.create(DisplayQuestionTypeService.this, R.raw.shuttersound);
            righttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_center);
            centertoleft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_left);
            lefttocenter = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_center);
            centertoright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.center_to_right);


            //For Finish this activity after clicking on logo image
            ImageView logo = (ImageView) findViewById(R.id.mivinex_logo);
            // The logo closes this screen and then tells the home activity about the tap through
            // the global reference.
            logo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                    GlobalAppClass.HomeActRef.onTitleLogoClicked();
                }
            });
        }

        // Set on every path, including the early exits, so senddata always has a start time to
        // measure from.
        startTime = System.currentTimeMillis();
    }


    /**
     * Runs from onPostExecute before each page load, so every page load reinstalls the clients and
     * the JavaScript bridge. JavaScript must be enabled for prepareLinks and onViewAnswerClick in
     * the generated page to run.
     */
    private void prepareWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);
        setzoomenabled(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.requestFocus();

        // These zoom settings come after setzoomenabled, so they override it until the zoom
        // receiver calls setzoomenabled again. The on-screen zoom controls stay hidden, and
        // zooming goes through the custom buttons.
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // Exposes WebAppInterface under the name AndroidMsgBridge, which is the object the
        // template's onViewAnswerClick script calls.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidMsgBridge");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Scrolls back to the top after each load. It then closes the dialog opened by
                // onCreate or by a page-button click.
                view.scrollTo(0, 0);
                // dismiss the loading dialog
                try {
                    super.onPageFinished(view, url);
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                // Redraws after a pinch or programmatic zoom changes the scale.
                if (null != view)
                    view.invalidate();
            }

            /*
             * Function to return the response based on request for any resource (html,image,media,css etc).
             * (run by WebViewThread)
			 */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                /*
                 * find the requested resource on local sdcard and decrypt it
				 */

                // Crop the url from 8087
                String f = url.substring(url.indexOf("8087/") + 5).trim();
                String type = "";
                String encoding = "";
                // The MIME type comes from the first matching substring, tested in the order jpg,
                // png, swf, mp4. Anything else is served as UTF-8 JavaScript, so a path such as
                // a.jpg.png is typed image/jpg. The match is case-sensitive, which is why
                // applySettingOnText lowercases extensions.
                if (f.contains("jpg")) {
                    type = "image/jpg";
                } else if (f.contains("png")) {
                    type = "image/png";
                } else if (f.contains("swf")) {
                    type = "application/x-shockwave-flash";
                    encoding = "";
                } else if (f.contains("mp4")) {
                    type = "video/mp4";
                    encoding = "";
                } else {
                    type = "application/javascript";
                    encoding = "UTF8";
                }

                try {
                    // Resources are read from the StudyApp folder for the current project under
                    // the storage root returned by Util. Only %20 is decoded, into a space; other
                    // percent escapes stay in the file name.
                    String basePath = Util.getStorageDirectories() + "/StudyApp/" + Constants.projectName;
                    String path = basePath + "/" + f;
                    Log.e("EM", "DisplayQuestionTypeservice path:::::111111111111" + path);
                    path = path.replaceAll("%20", " ");
                    File file = new File(path);
                    // Requests that resolve outside the base folder get null, which hands the
                    // request back to the WebView's normal loading.
                    if (!isInsideFolder(file, new File(basePath))) {
                        return null;
                    }
                    FileInputStream fis = new FileInputStream(file);
                    Log.e("EM", "File ji:::" + file.getAbsolutePath());
                    // Files are stored AES/CBC-encrypted with the constant key and IV.
                    // CipherInputStream decrypts as the WebView reads, and the WebView consumes
                    // and closes the stream.
                    SecretKeySpec sks = new SecretKeySpec(Constants.key, "AES");
                    IvParameterSpec iv = new IvParameterSpec(Constants.iv);

                    Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    c.init(Cipher.DECRYPT_MODE, sks, iv);
                    CipherInputStream cis = new CipherInputStream(fis, c);
                    WebResourceResponse wrp = new WebResourceResponse(type, encoding, cis);
                    return wrp;

                } catch (Exception e) {
                    Log.e("EM", "Exception aa gaya hai ji:::" + e);
                }

                return null;
            }
        });
    }

    /**
     * Compares canonical paths, which resolves ".." segments and symbolic links. The trailing
     * separator stops a sibling such as /base/dirX from matching /base/dir. For example, folder
     * /a/b and file /a/b/../c resolve to /a/b/ and /a/c, so the result is false.
     */
    private boolean isInsideFolder(File file, File folder) throws IOException {
        String folderPath = folder.getCanonicalPath();
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }

    private Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        Log.e("Em", "screenshot 515 " + bitmap);
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Works on the mWebView field; every caller passes that same view. Enabled means pinch zoom is
     * allowed, but the built-in on-screen controls are still hidden.
     */
    private void setzoomenabled(WebView mWebView2) {

        if (!is_zoom_enabled) {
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
     * onResume can call this on every return to the screen, so an existing dialog that is still
     * showing is reused instead of stacking a second one.
     */
    private void showDialog_SDCARD_Not_Found(String title, String message) {
        if (sdCardDialog != null && sdCardDialog.isShowing()) {
            return;
        }
        final Dialog alertDialog = new Dialog(DisplayQuestionTypeService.this);
        sdCardDialog = alertDialog;
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);

        TextView txtMsg = (TextView) alertDialog.findViewById(R.id.txt_title);
        txtMsg.setText(" " + message);

        // The variable names are swapped against the layout ids: the btn_yes view acts as the
        // single OK button, and btn_no is hidden.
        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnyes = (Button) alertDialog.findViewById(R.id.btn_no);
        btnyes.setVisibility(View.GONE);
        btnNo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View vv) {
                try {
                    alertDialog.dismiss();
                    // OK finishes every activity in the global stack, then this one. Null entries
                    // and exceptions from individual finishes are skipped so the loop completes.
                    ArrayList<Activity> mstack = GlobalAppClass.getInstance().getActivityStack();

                    try {
                        for (Activity ac : mstack) {
                            if (ac != null) {
                                try {
                                    ac.finish();
                                } catch (Exception e) {
                                }

                            }
                        }
                    } catch (NullPointerException ne) {
                    }
                    finish();
                } catch (NullPointerException e) {
                }
            }
        });
        alertDialog.show();
        // Not cancelable, so Back cannot close the alert; only OK can.
        alertDialog.setCancelable(false);
    }

    /**
     * Builds one breadcrumb view per entry of the global crumb stack and gives each the shared
     * click handler. The last child is made INVISIBLE rather than GONE, so it keeps its space but
     * cannot be seen or tapped.
     */
    private void addBreadCrumb() {

        try {
            objBreadCrumbsView = new BreadcrumbsView();

            for (BreadCrumbDetails objDetails : GlobalAppClass.getInstance().mCustomStack) {
                objBreadCrumbsView.addBreadCrumb(this,
                                                 objDetails.getRack_type_id(),
                                                 objDetails.getSelected_name(),
                                                 breadcrumb,
                                                 true).setOnClickListener(breadCrumbclick);
            }
            View view = breadcrumb.getChildAt(breadcrumb.getChildCount() - 1);
            if (view != null)
                view.setVisibility(View.INVISIBLE);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }


    }

    /**
     * Attaches the shared click handler to the three custom zoom buttons and shows or hides them
     * from the global zoom status. It then listens for zoom-status broadcasts, and onDestroy
     * unregisters that listener.
     */
    private void customZoomControlsSettings() {
        GlobalAppClass.setzoomenabled = true;
        GlobalAppClass.disablezoombtn = false;
        zoominout_layout = (LinearLayout) DisplayQuestionTypeService.this.findViewById(R.id.zoominoutcontrols);
        btn_zoomin = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomin);
        btn_zoomout = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomout);
        btn_refresh = (Button) DisplayQuestionTypeService.this.findViewById(R.id.btn_zoomrefesh);
        btn_zoomin.setOnClickListener(customZoomBtnsClickListener);
        btn_zoomout.setOnClickListener(customZoomBtnsClickListener);
        btn_refresh.setOnClickListener(customZoomBtnsClickListener);

        try {
            boolean zoom = GlobalAppClass.getInstance().getZoomStatus();
            if (zoom) {
                zoominout_layout.setVisibility(View.VISIBLE);
            } else {
                zoominout_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        IntentFilter zoom_intent_filter = new IntentFilter(GlobalAppClass.STR_ZOOM_STATUS);
        DisplayQuestionTypeService.this.registerReceiver(getzoomstatus, zoom_intent_filter);
    }

    /**
     * Reads the "if_disabled" preference: a value containing "yes", the default "non", or a
     * missing key gives true, and any other value gives false. The global zoom status then
     * replaces that result, and it is set to false if reading the status throws.
     */
    private void setZoomControls() {

        if (myInfoPrefs.contains("if_disabled")) {
            String result = myInfoPrefs.getString("if_disabled", "non");
            if (result.contains("yes")) {
                is_zoom_enabled = true;
            } else {
                if (result.equals("non")) {
                    is_zoom_enabled = true;
                } else {
                    is_zoom_enabled = false;
                }
            }
        } else {
            is_zoom_enabled = true;
        }
        try {
            boolean zoom = GlobalAppClass.getInstance().getZoomStatus();
            is_zoom_enabled = zoom;
        } catch (Exception e) {
            is_zoom_enabled = false;
        }
    }

    private void flyMenuSlider() {
        /** Fly Menu Script Starts here **/
        sliding_contents = new MultiDirectionSlidingDrawer(this, this, weakarrobjProductGroups,
                                                           objPaperServiceDetailBean.getmBoard_Service_Id());

        sliding_contents.menuListLoad();
        slidingDrawer = (SlidingDrawer) findViewById(R.id.drawer);
        slidingDrawer.setVisibility(View.GONE);
        final ImageView img_handler = (ImageView) findViewById(R.id.handle);
        slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

            @Override
            public void onDrawerClosed() {
                img_handler.setImageResource(R.drawable.open_pull_part);
            }
        });
        slidingDrawer.setOnDrawerOpenListener(new OnDrawerOpenListener() {

            @Override
            public void onDrawerOpened() {
                img_handler.setImageResource(R.drawable.close_pull_part);
            }
        });
        /** Fly Menu Script Ends here **/
    }

    /**
     * Options get the labels "a." to "f." in list order. Entries whose answer is null are skipped
     * and take no label. The returned table is placed after the question text in the same cell.
     */
    private StringBuilder prepareAllQuestionOptions(ArrayList<AnswerDetailsBean> alAnswerDetailsBeans) {

        int index = 0;
        arrOptionList = new ArrayList<String>();
        arrOptionList.add("a.");
        arrOptionList.add("b.");
        arrOptionList.add("c.");
        arrOptionList.add("d.");
        arrOptionList.add("e.");
        arrOptionList.add("f.");
        StringBuilder strBuilder = new StringBuilder();
        strBuilder
                .append("<table style=\"width:100%,border-collapse: collapse;\">");
        for (AnswerDetailsBean objAnswerDetailsBean : alAnswerDetailsBeans) {
            if (objAnswerDetailsBean.getAnswer() != null) {
                try {
                    // Java's \p{Print} without the Unicode flag covers only printable ASCII, so
                    // this removes tabs, newlines and every non-ASCII character before unescaping.
                    String strInput = (objAnswerDetailsBean.getAnswer()).replaceAll("[^\\p{Print}]", "");
                    Log.e("EM", "Answer::::::" + strInput);
                    String strAns = StringEscapeUtils.unescapeHtml4(strInput);
                    // A second pass for entities that were encoded twice: "&amp;lt;" unescapes to
                    // "&lt;", and this step turns that into "<". Backslash-quote becomes a plain
                    // quote.
                    strAns = StringUtils.replaceEach(strAns,
                                                     new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                                                     new String[]{"&", "\"", "<", ">", "\"", " ", " "});
                    strBuilder
                            .append("<tr>");
                    strBuilder
                            .append("<td style='padding:0; margin:0;width:5%;vertical-align:top;'>"
                                    + arrOptionList.get(index) + " "
                                    + "</td>");
                    strBuilder
                            .append("<td style='padding:0; margin:0;width:95%'>"
                                    + strAns.trim() + "</td>");
                    strBuilder
                            .append("</tr>");
                    index++;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        strBuilder
                .append("</table>");
        return strBuilder;
    }

    /**
     * Wraps the question rows in a full XHTML page. The page includes the shared question script
     * and the MathML support from Util, makes text non-selectable, and adds the view-answer button
     * style. The button is 230×60 on screens larger than 2000×1400, and 120×35 with an extra
     * pressed state elsewhere. The whole page then goes through Util.replaceSpecialCharacter.
     */
    private String paperQuestionTemplate(StringBuilder strBuilder) {

        StringBuilder strBuilderQuestionTemplate = new StringBuilder();
        String viewAnswerStyle = "";
        if (screen_height > 1400 && screen_width > 2000) {
            viewAnswerStyle = "<style name=\"buttonstyle\" type=\"text/css\" media=\"screen\">"
                    + "#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:230px;height:60px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}"
                    + "#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}</style>";
        } else {
            viewAnswerStyle = "<style name=\"buttonstyle\" type=\"text/css\" media=\"screen\">"
                    + "#button{cursor:pointer;display:inline-block;border-width:0px;padding:0px;width:120px;height:35px;background: url(file:///android_asset/view_ans_btn_unpressed.png) no-repeat;-webkit-tap-highlight-color: rgba(0,0,0,0);-webkit-tap-highlight-color: transparent;}"
                    + "#button:hover {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}"
                    + "#button:active {background: url(file:///android_asset/view_ans_btn_pressed.png) no-repeat;}</style>";
        }
        strBuilderQuestionTemplate
                .append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                        + "<title>StudyApp</title>"
                        + Constants.htmlQuesScript
                        + "<style>p{ clear:both;}</style>"
                        + "<style>* {-webkit-user-select: none;}</style>"
                        + viewAnswerStyle
                        + onImageClickRefresh()
                        + "<script type=\"text/javascript\" language=\"Javascript\">"
                        + "function onViewAnswerClick(clicked_id){"
                        + "var tag=document.getElementsByName(clicked_id)[0];"
                        + "console.log (\"onViewAnswerClick : \" +clicked_id);"
                        + "document.cookie=\"question_id\"+\"=\"+clicked_id;"
                        + "AndroidMsgBridge.onViewAnswerClick(clicked_id);document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";}"
                        + "</script>"
                        + Util.getMathMlData()
                        + "</head>"
                        + "<body onload=\"prepareLinks();\">" + "<div>"
                        + strBuilder + "</div></body></html>");
        return Util.replaceSpecialCharacter(strBuilderQuestionTemplate
                                                    .toString());

    }

    public String stripHtml(String html) {
        // Html.fromHtml parses the markup and toString keeps only the text.
        return Html.fromHtml(html).toString();
    }

    /**
     * Loads the options for a comma-separated list of question ids in one query, keyed by question
     * id, in the language in strLang. If any step throws, it returns null.
     */
    private HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptions_HM(String questionIds) {
        String strQuery;
        HashMap<Integer, ArrayList<AnswerDetailsBean>> mhashmap_answersHashMap = null;
        try {
            Log.e("EM", "---------------Start----------------");
            ArrayList<AnswerDetailsBean> arrsAnswerDetailsBeans = new ArrayList<AnswerDetailsBean>();
            strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                    .getAllQuestionOptions(questionIds);
            CommentsDataSource objCommentsDataSource = new CommentsDataSource(this, strQuery, "answers");
            objCommentsDataSource.open();
            mhashmap_answersHashMap = objCommentsDataSource.getAllQuestionOptionDetailsBeans_HM(strLang);
            objCommentsDataSource.close();

            Log.e("EM", "---------------END----------------");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return mhashmap_answersHashMap;
    }

    private ArrayList<AnswerDetailsBean> getQuestionOptions(int questionId) {

        String strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getQuestionOptions(questionId);
        CommentsDataSource objCommentsDataSource = new CommentsDataSource(this, strQuery, "answers");
        objCommentsDataSource.open();
        ArrayList<AnswerDetailsBean> arrsAnswerDetailsBeans = objCommentsDataSource.getQuestionOptionDetailsBeans(strLang);
        objCommentsDataSource.close();
        return arrsAnswerDetailsBeans;
    }

    /**
     * Runs on the query task's worker thread. It returns the rows for the given comma-separated
     * ids; the caller skips null entries.
     */
    private ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionIds) {
        String strQuery;

        strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
                .getAllQuestionsForQuestionType(questionIds);
        CommentsDataSource objCommentsDataSource = new CommentsDataSource(this, strQuery, "questions");
        objCommentsDataSource.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionDetails = objCommentsDataSource.getQuestionsDetails();
        objCommentsDataSource.close();
        return arrQuestionDetails;
    }

    /**
     * srNo is the displayed question number and questionNumber is the question id. The id becomes
     * both tables' id and the view-answer button's name, which the button sends to
     * onViewAnswerClick. The options HTML is appended directly after the question text in the same
     * cell.
     */
    private StringBuilder paperQuestionRow(int srNo, int marks, String ques, int questionNumber, String str_Options) {
        StringBuilder strBuilder = new StringBuilder();
        String strInput = (ques).replaceAll("[^\\p{Print}]", "");
        try {
            strInput = StringEscapeUtils.unescapeHtml4(strInput);
        } catch (Exception ex) {
        }
        strInput = StringUtils.replaceEach(strInput,
                                           new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                                           new String[]{"&", "\"", "<", ">", "\"", "", " "});
        // Removes the paragraph wrapper around a leading span or strong element, so the text
        // starts on the same line as the question number.
        strInput = strInput.replace("<p><span", "<span");
        strInput = strInput.replace("</span></p>", "</span>");
        strInput = strInput.replace("<p><strong", "<strong");
        strInput = strInput.replace("</strong></p>", "</strong>");
        // Drops the "/%22" fragment; prepareLinks removes the same fragment from image sources in
        // the page.
        strInput = strInput.replaceAll("/%22", "");
        // Turns backslash-apostrophe into a bare apostrophe; a plain apostrophe maps to itself.
        strInput = StringUtils.replaceEach(strInput, new String[]{"'", "\\'"},
                                           new String[]{"'", "'"});
        String marks_temp = "";
        // Marks of 0 or less show nothing; 1 gives "( 1 Mark )" and 3 gives "( 3 Marks )".
        if (marks <= 0) {
            marks_temp = "";
        } else if (marks == 1) {
            marks_temp = "( " + marks + " Mark" + " )";
        } else {
            marks_temp = "( " + marks + " Marks" + " )";
        }

        // Empty or null options are left as they are; anything else goes through the same cleanup
        // as the question text.
        if (str_Options == null || str_Options.equals("")) {
            // do nothing
        } else {
            str_Options = StringEscapeUtils.unescapeHtml4(str_Options.replaceAll("[^\\p{Print}]", ""));
            str_Options = StringUtils.replaceEach(str_Options,
                                                  new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                                                  new String[]{"&", "\"", "<", ">", "\"", "", " "});
            str_Options = str_Options.replace("<p><span", "<span");
            str_Options = str_Options.replace("</span></p>", "</span>");
            str_Options = str_Options.replace("<p><strong", "<strong");
            str_Options = str_Options.replace("</strong></p>", "</strong>");
            str_Options = str_Options.replaceAll("/%22", "");
            str_Options = StringUtils.replaceEach(str_Options,
                                                  new String[]{"'", "\\'"}, new String[]{"'", "'"});

        }
        // Opens a div that addQuestionDivider closes. The first table holds the number, text with
        // options, and marks in an 8/72/20 percent split; the second holds the view-answer button.
        strBuilder
                .append("<div>")
                .append("<table "
                                + "id=\""
                                + questionNumber
                                + "\""
                                + " width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">")
                .append("<tr>")
                .append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">")
                .append("<span style=\"font-weight:bold;\">Q. " + (srNo)
                                + "</span></td>")
                .append("<td  width=\"72%\" align=\"left\" valign=\"top\">")
                .append(applySettingOnText((strInput + str_Options)))
                .append("</td>")
                .append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"
                                + marks_temp + "</td>").append("</tr></table>")
                .append("<table "
                                + "id=\""
                                + questionNumber
                                + "\""
                                + " width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">")
                .append("<tr style=\"font-weight:bold;\">")
                .append("<td  width=\"100%\" align=\"left\" valign=\"top\">")
                .append("<button id=\"button\" name=\""
                                + questionNumber
                                + "\""
                                + " onclick=\"onViewAnswerClick(this.name);\"></button>").append("</td>")
                .append("</tr>").append("</table>");

        return strBuilder;
    }

    /**
     * Blue full-width banner with the service name, placed once at the top of each page.
     */
    private StringBuilder addPaperSection(String paperSection) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder
                .append("<div width=\"100%\" style=\"text-align: center;background-color: #3c6ecd;\">")
                .append("<span style=\"color:white;font-weight:bold;display: block; margin: 0px auto; text-align: center;height:25px;padding-top:10px;\">"
                                + " " + paperSection + "").append("</span>")
                .append("</div>");
        return strBuilder;
    }

    /**
     * Shown when a page query returns no questions; OK closes the dialog and finishes this
     * activity.
     */
    private void showDialog_File_Not_Found(String title, String message) {
        final Dialog alertDialog = new Dialog(DisplayQuestionTypeService.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);

        alertDialog.setTitle(title);

        TextView txtMsg = (TextView) alertDialog.findViewById(R.id.txt_title);
        txtMsg.setText(" " + message);

        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnyes = (Button) alertDialog.findViewById(R.id.btn_no);
        btnyes.setVisibility(View.GONE);
        btnNo.setBackgroundResource(R.drawable.oka_btn_selector);
        btnNo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View vv) {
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

    private String applySettingOnText(String strInput) {

        // Only the first extension found is lowercased, checked in the order JPG, GIF, PNG. Text
        // containing both .JPG and .PNG gets only .jpg, so an uppercase .PNG path would be served
        // as JavaScript by shouldInterceptRequest.
        if (strInput.contains(".JPG")) {
            strInput = strInput.replace(".JPG", ".jpg");
        } else if (strInput.contains(".GIF")) {
            strInput = strInput.replace(".GIF", ".gif");
        } else if (strInput.contains(".PNG")) {
            strInput = strInput.replace(".PNG", ".png");
        }
        return strInput;
    }

    private String addQuestionDivider() {
        // Also closes the div opened in paperQuestionRow.
        return "<hr style=\"border-top: 1px solid 272959;\"/></div>";

    }

    /**
     * prepareLinks strips every "/%22" from each image source when the page loads. It also adds a
     * click handler that sets the source to itself, so a tapped image is requested again.
     */
    private StringBuilder onImageClickRefresh() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder
                .append("<script type=\"text/javascript\" language=\"Javascript\">")
                .append("function prepareLinks() {")
                .append("var imgs = document.getElementsByTagName(\"img\");")
                .append("for(var i = 0; i < imgs.length; i++) {")
                .append("var currentimg = imgs[i];")
                .append("var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;")
                .append("currentimg.onclick = function(){var img_src = this.src;")
                .append("this.src=img_src;").append(" console.log(\"imgs. img_src :: \"+img_src);")
                .append("};}}").append("</script>");

        return strBuilder;
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    /**
     * Each call creates a new dialog and replaces the pDialog reference, so dismissProgDialog only
     * reaches the most recent one. Every show must be paired with a dismiss before the next show.
     */
    private void showProgressDialog() {
        try {
            pDialog = new ProgressDialog(DisplayQuestionTypeService.this);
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

    @Override
    protected void onResume() {

        // Sends a synthetic touch-down at the WebView's top-left corner each time the screen
        // resumes; the event time is 100 ms after the down time. The event is recycled after
        // dispatch.
        if (null != mWebView) {
            long downTime = SystemClock.uptimeMillis();
            long eventTime = SystemClock.uptimeMillis() + 100;
            int metaState = 0;
            MotionEvent motionEvent = MotionEvent.obtain(
                    downTime,
                    eventTime,
                    MotionEvent.ACTION_DOWN,
                    0,
                    0,
                    metaState
            );
            mWebView.dispatchTouchEvent(motionEvent);
            motionEvent.recycle();
        }
        // Checks the content path again on every resume, since storage can be removed while the
        // screen is in the background.
        File fl = new File(Constants.sdCard_Path);
        if (!fl.exists()) {
            dismissProgDialog();
            showDialog_SDCARD_Not_Found("StudyApp", " SD Card not found ");
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Writes the progress report before the receivers are removed. unregisterReceiver throws
        // IllegalArgumentException when the zoom receiver was never registered, for example after
        // an early exit from onCreate, and that exception is ignored here.
        dispose();
        senddata();
        try {
            if (getzoomstatus != null) {
                unregisterReceiver(getzoomstatus);
            }
        } catch (IllegalArgumentException e) {
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    /**
     * Initial layout: header and breadcrumb hidden, content visible and re-measured.
     */
    private void defaultWebViewSize() {

        relativeLayoutHeader.setVisibility(View.GONE);
        breadcrumb.setVisibility(View.GONE);
        main_layout_layout.setVisibility(View.VISIBLE);
        LayoutWrapContentUpdater.wrapContentAgain(main_layout_layout);
        main_layout_layout.invalidate();

    }

    /**
     * Resets the full-screen flag, removes the local dismiss receiver and finishes the activity.
     */
    private void dispose() {
        isFullScreenClicked = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        finish();
    }

    @Override
    public void onFullScreenClick() {
        // The flag stays set until mRunnableDismissDialog clears it, about 900 ms after the tap
        // (100 ms before the toggle plus 800 ms after it).
        if (!isFullScreenClicked) // To stop multiple click
        {
            isFullScreenClicked = true;
            try {
                showProgressDialog();
            } catch (Exception e) {
            }
            mHandler.postDelayed(mRunnable, 100);
        }


    }

    /**
     * Formats the time since onCreate as HH:mm:ss. Any visit of an hour or more is capped to
     * "00:59:58". For example, 125,000 ms gives "00:02:05", while 3,725,000 ms formats as
     * "01:02:05" and is replaced by the cap. If anything throws, it returns an empty string.
     */
    private String getVistTimeDuration() {
        try {
            long dff = endTime() - startTime;
            String totl = DurationFormatUtils.formatDuration(dff, "HH:mm:ss");
            String answer = totl.split(":")[0];
            if (1 <= Integer.parseInt(answer)) {
                LogEm.e("Em", ":::::Tag 3:::::::Total time:::::00:59:00");
                totl = "00:59:58";

            } else {
                LogEm.e("Em", ":::::Tag 3:::::::Total time:::::" + totl);
            }
            return totl;
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, used as the report's creation date. If formatting
     * throws, it returns an empty string.
     */
    private String getCurrentDate() {
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Asks for the sitting counts of one container and service, highest first, through the data
     * source that Util.Osname() selects. It returns "0" when the lookup throws.
     */
    private String getTotalSittingFromDb(String boardcontainerID, String boardServiceIdFromConstant) {
        try {
            String query = "select  total_sittings from progress_report where board_container_id =" + "'" + boardcontainerID + "'" + " and board_service_id =" + "'" + boardServiceIdFromConstant + "'" + " ORDER BY total_sittings DESC";
            System.out.println("query====" + query);
            String value = "";
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource commentsDataSource = new LoliPopCommentDataSource(this);
                value = commentsDataSource.getTotalSittingsReport(query);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource commentsDataSource = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
                value = commentsDataSource.getTotalSittingsReport(query);
            }
            System.out.println("total siitings from db====" + value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Records one progress-report row for this visit and syncs it as unsynced (isRowSync "0"). It
     * stops without writing anything if the stored type-level value is not valid JSON or any later
     * step throws.
     */
    public void senddata() {
        try {
            String typeLevel = PrefUtils.getFromPrefs(getApplicationContext(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
            JSONObject json = new JSONObject(typeLevel);

            ArrayList<ProgressReportBean> arrData = new ArrayList<ProgressReportBean>();
            ProgressReportBean progressReportBean = new ProgressReportBean();
            String nThLevelID = "";
            @SuppressWarnings("unused")
            ArrayList<Integer> arrTemp = new ArrayList<Integer>(
                    GlobalAppClass.getInstance().lhm_board_container_id.keySet());
            // The container id is the rack id of the first navigator entry whose rack type id is
            // "5". With no such entry it stays an empty string.
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                ResourceRackIdentifier rackIdentifier = GlobalAppClass.
                        studentSessionBean.resource_rack_back_stack_navigator.get(i);
                if ("5".equals(rackIdentifier.getRack_type_id())) {
                    nThLevelID = rackIdentifier.getRack_id();
                    LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
                    break;
                }
            }
            System.out.println("nThLevelID=====" + nThLevelID);
            progressReportBean.boardContainerID = nThLevelID;
            progressReportBean.boardServiceId = "" + Constants.mServiceIdFromConstant;
            progressReportBean.createdDate = getCurrentDate();
            progressReportBean.modifiedDate = "0";
            // One more than the stored count, so a stored "3" becomes "4".
            progressReportBean.totalSittings = "" + (Integer.parseInt(getTotalSittingFromDb(nThLevelID, "" + Constants.mServiceIdFromConstant)) + 1);
            progressReportBean.totalTime = getVistTimeDuration();
            progressReportBean.userId = APIConstant.userId;
            progressReportBean.uuId = Utility.getUUID();
            progressReportBean.isRowSync = "0";
            arrData.add(progressReportBean);
            // The same Osname switch as getTotalSittingFromDb picks the data source; only the
            // first one takes the license id.
            if (1 == Util.Osname()) {
                LoliPopCommentDataSource coms = new LoliPopCommentDataSource(this);
                coms.syncProgressReportTable(arrData, false, Constants.licenseId);
            } else {
                com.mellaren.sun.mivinex.db.CommentsDataSource coms = new com.mellaren.sun.mivinex.db.CommentsDataSource(this);
                coms.syncProgressReportTable(arrData, false);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * The Integer argument is a page index into partitions. The background work reads shared
     * fields (partitions, arrQuestionCount, strLang) and writes arrQuestionDetails and
     * arrOptionList; onPostExecute then loads the result on the UI thread.
     */
    private class SqlQueryExecuter extends AsyncTask<Integer, Void, StringBuilder> {

        StringBuilder strBuilder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected StringBuilder doInBackground(Integer... params) {
            Logger.TAG = STR_TAG;

            // Loads all questions on the page with one query, using the ids joined by commas, for
            // example "12,15,18".
            ArrayList<Integer> alQuestionIds = partitions.get(params[0]);
            strBuilder = new StringBuilder();

            ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetails = getAllQuesDetails(TextUtils.join(",", alQuestionIds));
            Log.e("EM", "question Ids::::::" + TextUtils.join(",", alQuestionIds));
            strBuilder = new StringBuilder();
            // An empty result returns null, and onPostExecute then shows the "No Section found"
            // alert.
            if (arrQuesDetails.size() > 0) {
                strBuilder.append(addPaperSection(objPaperServiceDetailBean.getmService_Name()));
                // Starting number for this page. For page 1 it is 20, so its first question is
                // numbered 21.
                int quesCount = arrQuestionCount.get(params[0]);
                // maxAllowed is the index of the last row. When that row is null, s gets one extra
                // step when it reaches maxAllowed - 1, so the last real question gets no divider.
                // Example with 5 rows and the last null: s runs 1, 2, then 3 becomes 4, then 5;
                // dividers follow questions 1 to 3 only.
                int maxAllowed = arrQuesDetails.size() - 1;

                HashMap<Integer, ArrayList<AnswerDetailsBean>> hmAnswers = getAllQuestionOptions_HM(TextUtils.join(",", alQuestionIds));


                int s = 0;
                for (QuestionTypeQuestionsDetailsBean objBean : arrQuesDetails) {
                    if (objBean != null) {
                        quesCount++;
                        s++;
                        if ((maxAllowed - 1 == s)
                                && (arrQuesDetails.get(maxAllowed) == null)) {
                            s++;
                        }
                        JSONArray jsonArrAnswer = new JSONArray();
                        StringBuilder strBuilderOptions = new StringBuilder();
                        // Only type-two questions get options. They are shuffled, rendered as
                        // labelled rows, and recorded with their labels; other types get an empty
                        // answer array.
                        if (objBean.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_ONE.toInt()) {
                            jsonArrAnswer = new JSONArray();
                        } else if (objBean.getQuestion_type_master_id() == QuestionTypeMasterEnum.QUESTION_TYPE_TWO.toInt()) {
                            jsonArrAnswer = new JSONArray();
                            ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = hmAnswers.get(new Integer(objBean.getQuestion_id()));
                            if (arrAnswerDetailsBeans != null && arrAnswerDetailsBeans.size() > 0) {
                                // The nanoTime seed gives a different option order on each load.
                                // The labels stored below follow that same shuffled order, so the
                                // stored labels match what the page shows.
                                long seed = System.nanoTime();
                                Collections.shuffle(arrAnswerDetailsBeans, new Random(seed));
                                strBuilderOptions.append(prepareAllQuestionOptions(arrAnswerDetailsBeans));
                                arrOptionList = new ArrayList<String>();
                                arrOptionList.add("a.");
                                arrOptionList.add("b.");
                                arrOptionList.add("c.");
                                arrOptionList.add("d.");
                                arrOptionList.add("e.");
                                arrOptionList.add("f.");
                                int index = 0;
                                for (AnswerDetailsBean objAnswerDetailsBean : arrAnswerDetailsBeans) {
                                    // Each entry pairs an answer id with its position label, for
                                    // example "42--b.".
                                    jsonArrAnswer.put(objAnswerDetailsBean.getAnswer_id() + "--" + arrOptionList.get(index));
                                    index++;
                                }
                            }
                        } else {
                            jsonArrAnswer = new JSONArray();
                        }
                        if (strLang.toLowerCase().contains("hindi")) {
                            strBuilder.append(paperQuestionRow(quesCount,
                                                               objBean.getQues_marks(), objBean
                                                                       .getQuestion_text(), objBean.getQuestion_id(),
                                                               strBuilderOptions.toString()));
                        } else {
                            strBuilder.append(paperQuestionRow(quesCount,
                                                               objBean.getQues_marks(), objBean
                                                                       .getQuestion_text(), objBean.getQuestion_id(),
                                                               strBuilderOptions.toString()));
                        }
                        // s counts non-null rows handled so far, so the last question on the page
                        // gets no divider.
                        if (s < arrQuesDetails.size()) {
                            strBuilder.append(addQuestionDivider());
                        }
                        // Summary stored for the answer screen. It is keyed by question id, and
                        // questionnum holds the displayed number, not the id.
                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("question_id",
                                        "" + objBean.getQuestion_id());
                            jsonObj.put("question_teacher_desc", ""
                                    + objBean.getQuestion_teacher_desc());
                            jsonObj.put("question_teacher_type_master_id",
                                        "" + objBean.getQuestion_type_master_id());
                            jsonObj.put("jsonArrAnswer", jsonArrAnswer);
                            jsonObj.put("marks", "" + objBean.getQues_marks());
                            jsonObj.put("questionnum", "" + quesCount);
                            jsonObj.put("questionlang", strLang);
                            arrQuestionDetails.put(objBean.getQuestion_id(),
                                                   jsonObj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                return null;
            }
            return strBuilder;
        }

        @Override
        protected void onPostExecute(StringBuilder result) {
            super.onPostExecute(result);
            if (result != null) {
                prepareWebView();
                mWebView.loadDataWithBaseURL("http://localhost:8087", paperQuestionTemplate(result).toString(), "text/html", "UTF-8", "");
            } else {
                // The alert's OK button finishes the activity.
                showDialog_File_Not_Found("Alert", "No Section found in selected level");
            }

        }
    }

    /**
     * JavaScript bridge registered as AndroidMsgBridge. Its constructor argument is not stored;
     * the methods use the enclosing activity directly.
     */
    @SuppressLint("JavascriptInterface")
    public class WebAppInterface {

        public WebAppInterface(DisplayQuestionTypeService mainQuestionService) {
        }

        @JavascriptInterface
        public void onViewAnswerClick(String msg) {
            if (msg != null && msg.length() > 0) {
                LogEm.e("EM", "Message from JS: " + msg);
                Intent objIntent = new Intent(DisplayQuestionTypeService.this, ViewAnswerQuestion.class);
                objIntent.putExtra("question_id", msg);
                objIntent.putExtra("questionDetails", arrQuestionDetails.get(Integer.parseInt(msg)));
                // SINGLE_TOP together with CLEAR_TOP reuses an existing answer screen instead of
                // stacking another; NEW_TASK comes with them.
                objIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(objIntent);
            }
        }
    }

}
