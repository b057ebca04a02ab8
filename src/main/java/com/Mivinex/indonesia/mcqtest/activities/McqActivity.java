/*
 * Runs a timed multiple-choice test. A background task loads the question set, from the network
 * when a connection exists and from stored offline data otherwise. Each question is rendered as
 * HTML into a WebView, and the page's JavaScript reports the chosen option back through a bridge
 * object. Buttons, swipes and numbered indicators all save the seconds spent on the current
 * question before moving, then reload the WebView for the new position. Answers, statuses and
 * per-question times live in public static maps and lists reachable from other classes. A
 * CountDownTimer drives the test clock and the per-question clock, while a separate Handler loop
 * counts total elapsed seconds for the report.
 */
package com.Mivinex.indonesia.mcqtest.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.MyDownloads.FetchOfflineData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.mcqtest.MyRocketAnimation;
import com.Mivinex.indonesia.mcqtest.adapters.MCQIndoOverlayPager;
import com.amplitude.api.Amplitude;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * One activity covers the whole test and is also the single click listener for every control
 * registered in setClickListener. The lint suppression covers enabling JavaScript on the WebView,
 * which the answer bridge needs.
 */
@SuppressLint("SetJavaScriptEnabled")
public class McqActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Maps the 1-based question number to the letter chosen (A to D). onCreate and onPreExecute
     * seed it with "N/A", and getvalue overwrites the entry when an option is picked.
     */
    public static HashMap<Integer, String> hashMapFinal = new HashMap<>();
    /**
     * Maps the 1-based question number to the correct letter, built in doInBackground by passing
     * each question's order through convertRightAnswer.
     */
    public static HashMap<Integer, String> hashMapRight = new HashMap<>();
    /**
     * Question number as a string mapped to the option id of the option the user selected, written
     * by getvalue.
     */
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    /**
     * Question number as a string ("1", "2", ...) mapped to the question id, filled in
     * doInBackground in list order.
     */
    public static HashMap<String, String> question_id = new HashMap<>();
    /**
     * Seconds spent per question, stored as decimal strings and keyed by qstn_nu. Values only
     * grow: saveTimePerQuestion and the submit handlers add the pending dummy_timer to whatever is
     * already stored.
     */
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    /**
     * Questions of the first loaded set. Throughout the class the current question is
     * array_list_question_data.get(qstn_nu - 1), so list index and question number are off by one.
     */
    public static ArrayList<Model_mcq2> array_list_question_data = new ArrayList<>();
    /**
     * Loaded question sets; only element 0 is read, for its questions, set id and time duration.
     */
    public static ArrayList<Model_Mcq_new> array_list = new ArrayList<>();
    /**
     * Question number mapped to "N/A" until getvalue records that question number as answered.
     */
    public static HashMap<String, String> your_answer_pos = new HashMap<>();
    /**
     * String-keyed twin of hashMapFinal, holding the same chosen letters.
     */
    public static HashMap<String, String> final_status = new HashMap<>();
    /**
     * Question number mapped to the raw 0-based option index sent by the page. The navigation
     * methods pass it back to ConvertHtml so a revisited question is drawn with its earlier
     * choice.
     */
    public static HashMap<String, String> dummy_status = new HashMap<>();
    /**
     * Set in onPostExecute to the number of loaded questions. setStatusOfButtons compares qstn_nu
     * with it to turn Next into Submit.
     */
    public static int total_question;
    /**
     * Incremented once per countdown tick and overwritten with the full duration in seconds when
     * the countdown finishes.
     */
    public static int time_of_test;
    /**
     * attemped_count tracks progress: ClickonNext raises it by one up to total_question, and
     * indicator jumps raise it to the clicked number. Any value above zero enables Review.
     * attempt_ques is set to qstn_nu when a submit is confirmed.
     */
    public static int attemped_count, attempt_ques;
    private View lay_mcq;
    private LinearLayout ll_back;
    private SharedPreferences pref_user, pref;
    /**
     * pos is the 0-based index of the shown question and every navigation path keeps it equal to
     * qstn_nu - 1. navigation_status is set to 0 on backward moves or jumps and to 1 on forward
     * moves.
     */
    private int navigation_status, pos;
    private int qstn_nu = 1;
    /**
     * The question number reached by the latest ClickonNext, sent to the next screen as
     * "Not_Attempt_Question".
     */
    private int lst_qust_nu = 1;
    private int attend_answer;
    /**
     * Runs the elapsed-seconds loop started by Timer(). removeCallbacksAndMessages(null) is the
     * only way the loop stops, so every exit path calls it.
     */
    private Handler handlerWatch;
    private CountDownTimer countDownTimer;
    /**
     * Test length in milliseconds, computed in onPostExecute from the set's duration in minutes.
     */
    private long startTime;
    private TextView tvMCQTestTimer;
    private TextView tvMCQEndTest;
    private TextView tvMCQPrevProblem;
    private TextView tvMCQNextProblem;
    private TextView tvMCQTestReview;
    private WebView webViewOptions;
    private ImageView ivRocketImage, ivRocketImage1, ivRocketImageStart;
    private ImageView ivBackground;
    private TextView tvLeftLevel4;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel1;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;
    private TextView tvRightLevel5;
    private RelativeLayout rlMCQTestOverlayLayout;
    private RelativeLayout rlMCQIndiaOverlay;
    private LinearLayout mcqLevelslayout;
    private TextView tvGotIt;
    private TextView tvMCQTestOverlayContinue;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvMCQTestTitle;
    private TextView tvSubjectName;
    private TextView tvTimerPerQuestion;
    private TextView tvTime;
    /**
     * Screen x positions of the rocket start and end images, captured once after first layout.
     * setAnimationsOnQuestions then swaps them in and out.
     */
    private int xFrom,xTo;
    /**
     * Vertical offsets of the rocket animation. Each question jump moves both 250 pixels further
     * up: (0, -250), then (-250, -500), then (-500, -750).
     */
    private int yFrom = 0, yTo = -250;
    /**
     * Total elapsed seconds counted by the Timer loop while startRun is true, passed to the report
     * as "Total_time" and "total_spend_time".
     */
    private int seconds;
    /**
     * Seconds spent on the current question not yet written into timer_taken_per_qstn. onTick
     * increments it, and saveTimePerQuestion or a submit folds it in and resets it to 0.
     */
    private int dummy_timer;
    private CoordinatorLayout cordinate_layout;
    private Dialog exitDialog, submitDialog;
    private boolean startRun;
    /**
     * Raw option index string last received from the page, stored into myMap on navigation and
     * then reset to "".
     */
    private String question_index = "";
    /**
     * 0-based position string mapped to the option index string recorded when moving. An existing
     * non-blank entry is kept and never replaced by a blank one.
     */
    private HashMap<String, String> myMap = new HashMap<>();
    /**
     * Running counts mirrored onto the first question model by getvalue. Neither correctCount nor
     * wrongCount is allowed to go below zero.
     */
    private int wrongCount;
    private int correctCount;
    private int skipped_question;
    private String chapter_id = "";
    private String service_id = "";
    private String board_name = "", class_name = "";
    private SwipeGestureDetector swipegesture;

    private String subjectName = "", chapterName = "";
    /**
     * Text colours of the tablet level indicator: white on the highlighted circle, grey on the
     * others.
     */
    private int whiteColor = Color.parseColor("#ffffff");
    private int darkGreyColor = Color.parseColor("#787878");
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen-capture prevention is set up before the layout exists, and the loading colour is
        // stored on the shared Singleton for progress views.
        Util.setOrientation(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(McqActivity.this);
        try {
            setContentView(R.layout.activity_indo_mcq_web_test);
            Bundle extras = getIntent().getExtras();
            // Subject and chapter names are optional extras; when absent they stay "", which is
            // what the report intents then carry.
            if (extras != null && extras.containsKey("subject_name")) {
                subjectName = getIntent().getStringExtra("subject_name");
            }
            if (extras != null && extras.containsKey("chapter_name")) {
                chapterName = getIntent().getStringExtra("chapter_name");
            }
            // initializeUI must run before setFont because setFont styles the views bound there.
            initializeUI();
            setFont();
            pref_user = SharedPrefrences.getPreferences(this);
            lay_mcq = findViewById(R.id.lay_mcq);
            // chapter_id and service_id feed the online request URL, and service_id also goes to
            // the report and error screens.
            chapter_id = getIntent().getExtras().getString("chapter_id");
            service_id = getIntent().getExtras().getString("service_id");
            pref = SharedPrefrences.getPreferences(McqActivity.this);
            board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
            class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
            TextView tvInstructions = (TextView) findViewById(R.id.tvInstructions);
            tvInstructions.setText(Constants.instructions);
            TextView tvInstructionsSwipe = (TextView) findViewById(R.id.tvInstructionsSwipe);
            tvInstructionsSwipe.setText(Constants.swipeLeft);

            webViewOptions = findViewById(R.id.webview1);

            webViewOptions.setWebChromeClient(new WebChromeClient());

            // JavaScript must be on so the rendered question page can call the AndroidMsg bridge
            // when an option is tapped.
            webViewOptions.getSettings().setJavaScriptEnabled(true);
            webViewOptions.requestFocus();
            webViewOptions.setClickable(true);
            webViewOptions.setFocusableInTouchMode(true);
            webViewOptions.setFocusable(true);
            webViewOptions.setScrollbarFadingEnabled(true);
            webViewOptions.setVerticalScrollBarEnabled(false);
            webViewOptions.setHorizontalScrollBarEnabled(false);
            webViewOptions.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewOptions.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webViewOptions.setBackgroundColor(getResources().getColor(R.color.color_transparent));
            // The container whose touch listener is the swipe detector; swipes on it navigate
            // between questions.
            final RelativeLayout layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
            // The page reaches WebAppInterface.getvalue through the JavaScript name "AndroidMsg".
            webViewOptions.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
            // Returning true consumes every touch, so the options cannot be tapped yet. The
            // onboarding branch below, or the Got It button, replaces this listener.
            webViewOptions.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            cordinate_layout = (CoordinatorLayout) findViewById(R.id.cordinate_layout);

            // These fields are static, so values from an earlier test run are still present; they
            // are reset here before a new load.
            attemped_count = 0;
            time_of_test = 0;
            dummy_timer = 0;
            skippedCount = 0;
            final_status = new HashMap<>();
            hashMapFinal = new HashMap<>();
            hashMapRight = new HashMap<>();
            dummy_status = new HashMap<>();
            your_answer_pos = new HashMap<>();
            your_answer_id = new HashMap<>();
            question_id = new HashMap<>();
            timer_taken_per_qstn = new HashMap<>();
            // Seeds the answer maps with "N/A" for the first question numbers, so unanswered
            // entries read "N/A" rather than null.
            for (int i = 1; i < 10; i++) {
                final_status.put("" + i, "N/A");
                hashMapFinal.put(i, "N/A");
            }
            // The first question starts with an "N/A" answer-position placeholder.
            if (!your_answer_pos.containsKey(qstn_nu))
                your_answer_pos.put(String.valueOf(qstn_nu), "N/A");

            // Swipes act only while both onboarding overlays are hidden. The current question's
            // seconds are saved and copied onto its model before qstn_nu changes, because
            // saveTimePerQuestion keys the time by the current qstn_nu.
            swipegesture = new SwipeGestureDetector(this) {
                @Override
                public void onSwipeRight() {
                    if (rlMCQTestOverlayLayout.getVisibility() == View.GONE && rlMCQIndiaOverlay.getVisibility() == View.GONE) {
                        saveTimePerQuestion();
                        array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                        ClickOnPrevious();
                        setStatusOfButtons();
                    }
                }

                @Override
                public void onSwipeLeft() {
                    if (rlMCQTestOverlayLayout.getVisibility() == View.GONE && rlMCQIndiaOverlay.getVisibility() == View.GONE) {
                        saveTimePerQuestion();
                        array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                        ClickonNext();
                        setStatusOfButtons();
                    }
                }
            };
            layout.setOnTouchListener(swipegesture);

            // With a connection the task loads online. Without one on Android M and later, storage
            // permissions are requested under code 2909 unless system-settings write access is
            // already granted; onRequestPermissionsResult then starts the offline load.
            try {
                if (Check_Connection.checkingMyNetworkConncetion(this)) {
                    new DownloadTask("").execute();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.System.canWrite(this)) {
                            String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                            requestPermissions(perms, 2909);
                        } else {
                            new DownloadTask("Offline").execute();
                        }
                    } else {
                        new DownloadTask("Offline").execute();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first-run flag is written and committed before the overlay is shown, so the
            // onboarding pager appears only once per install. While it shows, Next and Review are
            // disabled, the WebView ignores touches and the countdown is not started; Got It
            // reverses all three.
            int ONBOARD = pref.getInt(PPUConstants.IS_FIRST_TIME_MCQ, 0);
            if (ONBOARD == 0) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
                editor.putInt(PPUConstants.IS_FIRST_TIME_MCQ, 1);
                editor.commit();
                setPager();
                tvMCQNextProblem.setEnabled(false);
                tvMCQTestReview.setEnabled(false);
                rlMCQIndiaOverlay.setVisibility(View.VISIBLE);
                webViewOptions.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                tvMCQNextProblem.setEnabled(true);
                tvMCQTestReview.setEnabled(true);
                rlMCQIndiaOverlay.setVisibility(View.GONE);
                webViewOptions.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }
            // Button states are refreshed here with whatever qstn_nu and total_question hold;
            // onPostExecute later sets total_question from the loaded set.
            setStatusOfButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The elapsed-seconds loop starts even while questions are still loading. show_level runs
        // again in onPostExecute once the list is filled.
        Timer();
        startRun = true;
        show_level();
    }



    /**
     * Formats a count of seconds as mm:ss for the per-question clock. Hours are computed but not
     * shown, so mins is minutes within the hour: 75 gives "01:15", and 3725 gives hours 1, mins 2,
     * sec 5, displayed "02:05".
     */
    private void updatePerTimerTest(long duration) {
        long hours, mins, sec;

        hours = TimeUnit.SECONDS.toHours(duration);
        mins = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(duration));
        sec = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration));

        tvTimerPerQuestion.setText(String.format("%02d", mins) + ":" + String.format("%02d", sec));
    }

    /**
     * Waits 1500 ms, the rocket animation's duration, before playing the background animation, so
     * the two run one after the other.
     */
    private void animateContainerLayout() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.upflaganim);
                ivBackground.startAnimation(myAnim);
            }
        };
        Handler handler1 = new Handler();
        handler1.postDelayed(runnable, 1500);
    }

    /**
     * Applies GenericFontManager font families to every label. It depends on the fields bound in
     * initializeUI and on the two instruction views in the layout.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTime, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTimer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimerPerQuestion, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQEndTest, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvLeftLevel4, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvLeftLevel3, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvLeftLevel1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMiddleLevel, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel2, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel3, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel4, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvRightLevel5, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQPrevProblem, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestReview, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQNextProblem, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestOverlayContinue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.tvInstructions), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.tvInstructionsSwipe), 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvGotIt, 2);
    }


    /**
     * Binds every view to its field, sets fixed labels, registers listeners and captures the
     * rocket's start and end positions for the jump animation.
     */
    private void initializeUI() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tvMCQTestTimer = (TextView) findViewById(R.id.tvMCQTestTimer);
        tvMCQEndTest = (TextView) findViewById(R.id.tvMCQEndTest);
        tvMCQPrevProblem = (TextView) findViewById(R.id.tvMCQPrevProblem);
        tvMCQNextProblem = (TextView) findViewById(R.id.tvMCQNextProblem);
        tvMCQTestReview = (TextView) findViewById(R.id.tvMCQTestReview);
        ivBackground = (ImageView) findViewById(R.id.ivBackground);
        ivRocketImage = (ImageView) findViewById(R.id.ivRocketImage);
        ivRocketImageStart = (ImageView) findViewById(R.id.ivRocketImageStart);
        ivRocketImage1 = (ImageView) findViewById(R.id.ivRocketImage1);
        tvLeftLevel4 = (TextView) findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = (TextView) findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = (TextView) findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView) findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView) findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView) findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView) findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = (TextView) findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = (TextView) findViewById(R.id.tvRightLevel4);
        tvRightLevel5 = (TextView) findViewById(R.id.tvRightLevel5);
        rlMCQTestOverlayLayout = (RelativeLayout) findViewById(R.id.rlMCQTestOverlayLayout);
        rlMCQIndiaOverlay = (RelativeLayout) findViewById(R.id.rlMCQIndiaOverlay);
        mcqLevelslayout = (LinearLayout) findViewById(R.id.llMCQLevelsLayout);
        tvGotIt = (TextView) findViewById(R.id.tvGotIt);
        tvGotIt.setText(Constants.gotIt);
        tvMCQTestOverlayContinue = (TextView) findViewById(R.id.tvMCQTestOverlayContinue);
        tabLayout = (TabLayout) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);
        tvTime = (TextView) findViewById(R.id.tvTimerLabel);
        tvMCQTestReview.setText(Constants.txt_review);
        tvTime.setText(Constants.time_caps+" ");
        setClickListener();
        // Positions are only known after layout, so the start x is read on the first global layout
        // pass. The listener then removes itself so later layouts cannot overwrite xFrom after the
        // animation has changed it.
        ivRocketImageStart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ivRocketImageStart.getLocationOnScreen(location);
                xFrom = location[0];
                ivRocketImageStart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Same one-shot capture for the end x, which becomes xTo for the first jump.
        ivRocketImage1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                ivRocketImage1.getLocationOnScreen(location);
                xTo = location[0];
                ivRocketImage1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setStatusBarGradientColor();
        // Tapping a tab of the onboarding indicator moves the pager to the same page; reselecting
        // or unselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Every control routes to onClick, which switches on the view id. tvMiddleLevel is not
     * registered, so tapping the current number does nothing.
     */
    private void setClickListener() {
        ll_back.setOnClickListener(this);
        tvMCQTestTimer.setOnClickListener(this);
        tvMCQEndTest.setOnClickListener(this);
        tvLeftLevel4.setOnClickListener(this);
        tvLeftLevel3.setOnClickListener(this);
        tvLeftLevel2.setOnClickListener(this);
        tvLeftLevel1.setOnClickListener(this);
        tvRightLevel1.setOnClickListener(this);
        tvRightLevel2.setOnClickListener(this);
        tvRightLevel3.setOnClickListener(this);
        tvRightLevel4.setOnClickListener(this);
        tvRightLevel5.setOnClickListener(this);
        tvMCQPrevProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
        tvMCQTestReview.setOnClickListener(this);
        tvMCQTestOverlayContinue.setOnClickListener(this);
        tvGotIt.setOnClickListener(this);
    }


    /**
     * Builds the onboarding pager and ties the tab indicator to it; it runs only on the first-run
     * path.
     */
    private void setPager() {
        MCQIndoOverlayPager mcqTestPagerAdapter = new MCQIndoOverlayPager(getSupportFragmentManager(), this);
        viewPager.setAdapter(mcqTestPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Last question number shown, updated after each move and passed along to
     * setQuestionsPositions.
     */
    int previousQuestionPosition = 1;

    /**
     * On phones the number strip shows up to four questions before and four after the current one.
     * Labels out of range become INVISIBLE, keeping their space. Example with 10 questions at
     * question 3: left4 (-1) and left3 (0) hide, left2 shows 1, left1 shows 2, the middle shows 3
     * and the right labels show 4 to 7. Tablets use handleLevelIndicator instead.
     */
    private void setQuestionsPositions(int currentPosition, int previousQstnPosition) {

        if (!Device_info.isTablet(this)) {
            int diff1 = currentPosition - 4;
            if (diff1 > 0) {
                tvLeftLevel4.setVisibility(View.VISIBLE);
                tvLeftLevel4.setText(String.valueOf(diff1));
            } else {
                tvLeftLevel4.setVisibility(View.INVISIBLE);

            }
            int diff2 = currentPosition - 3;
            if (diff2 > 0) {
                tvLeftLevel3.setVisibility(View.VISIBLE);
                tvLeftLevel3.setText(String.valueOf(diff2));
            } else {
                tvLeftLevel3.setVisibility(View.INVISIBLE);

            }
            int diff3 = currentPosition - 2;
            if (diff3 > 0) {
                tvLeftLevel2.setVisibility(View.VISIBLE);
                tvLeftLevel2.setText(String.valueOf(diff3));
            } else {
                tvLeftLevel2.setVisibility(View.INVISIBLE);
            }
            int diff4 = currentPosition - 1;
            if (diff4 > 0) {
                tvLeftLevel1.setVisibility(View.VISIBLE);
                tvLeftLevel1.setText(String.valueOf(diff4));
            } else {
                tvLeftLevel1.setVisibility(View.INVISIBLE);
            }

            tvMiddleLevel.setText(String.valueOf(currentPosition));

            int diff5 = currentPosition + 1;
            if (diff5 <= array_list_question_data.size()) {
                tvRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(diff5));
            } else {
                tvRightLevel1.setVisibility(View.INVISIBLE);
            }
            int diff6 = currentPosition + 2;
            if (diff6 <= array_list_question_data.size()) {
                tvRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(diff6));
            } else {
                tvRightLevel2.setVisibility(View.INVISIBLE);
            }
            int diff7 = currentPosition + 3;
            if (diff7 <= array_list_question_data.size()) {
                tvRightLevel3.setVisibility(View.VISIBLE);
                tvRightLevel3.setText(String.valueOf(diff7));
            } else {
                tvRightLevel3.setVisibility(View.INVISIBLE);
            }
            int diff8 = currentPosition + 4;
            if (diff8 <= array_list_question_data.size()) {
                tvRightLevel4.setVisibility(View.VISIBLE);
                tvRightLevel4.setText(String.valueOf(diff8));
            } else {
                tvRightLevel4.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Prev is dimmed on question 1. On the last question Next reads Constants.submitTestCaps and
     * End Test is hidden. onClick compares Next's text with that constant, so this label is what
     * switches Next into submitting. Review is enabled only once attemped_count is above zero.
     */
    private void setStatusOfButtons() {
        if (qstn_nu == 1) {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        if (qstn_nu == total_question) {
            tvMCQNextProblem.setText(Constants.submitTestCaps);
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMCQEndTest.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMCQNextProblem.setText(Constants.nextQuesCaps);
            tvMCQEndTest.setVisibility(View.VISIBLE);
        }

        if (attemped_count > 0) {
            tvMCQTestReview.setTextColor(getResources().getColor(R.color.colorWhite));
            tvMCQTestReview.setEnabled(true);
        } else {
            tvMCQTestReview.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
            tvMCQTestReview.setEnabled(false);
        }
    }

    /**
     * Jumps straight to a question chosen from the number strip. If the list is empty, or anything
     * throws (such as a question with fewer than four options), the internet-unavailable alert is
     * shown instead.
     */
    private void setClickedPositionQuestion(int clickedPosition) {
        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {
                // Runs before qstn_nu changes, so the animation's even or odd choice uses the
                // question being left.
                setAnimationsOnQuestions();
                pos = clickedPosition - 1;
                qstn_nu = clickedPosition;
                navigation_status = 0;
                webViewOptions.clearCache(true);
                handleLevelIndicator();
                // A stored choice re-renders the question with that option index, and an empty
                // stored value falls back to "1". Without a stored choice, -1 is passed in place
                // of an index.
                if (dummy_status.containsKey("" + qstn_nu)) {
                    String str_opt = dummy_status.get("" + qstn_nu);
                    if (str_opt == null || str_opt.length() <= 0)
                        str_opt = "1";

                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), Integer.parseInt(str_opt), true, false), "text/html", "UTF-8", "");

                } else {
                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), -1, true, false), "text/html", "UTF-8", "");
                }
                // Counts the visit as attended or skipped depending on whether the question's
                // stored answer positions contain its number, then recentres the strip.
                if (array_list_question_data.get(qstn_nu - 1).getAnsPOs().contains("" + qstn_nu)) {
                    attend_answer++;
                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                } else {
                    skipped_question++;
                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                }
                previousQuestionPosition = qstn_nu;

                question_index = "";
                setStatusOfButtons();
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, McqActivity.this, cordinate_layout);
            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, McqActivity.this, cordinate_layout);
        }
    }


    /**
     * Moves back one question; it does nothing on the first question, where pos is 0. Unlike a
     * jump, it plays no rocket animation and the WebView stays visible.
     */
    protected void ClickOnPrevious() {
        if (pos >= 1) {
            pos--;
            qstn_nu--;
            navigation_status = 0;
            webViewOptions.clearCache(true);
            handleLevelIndicator();
            if (dummy_status.containsKey("" + qstn_nu)) {
                String str_opt = dummy_status.get("" + qstn_nu);
                if (str_opt == null || str_opt.length() <= 0)
                    str_opt = "1";
                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), Integer.parseInt(str_opt), true, false), "text/html", "UTF-8", "");

            } else {
                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), Integer.parseInt("-1"), true, false), "text/html", "UTF-8", "");
            }
            System.out.println("");
            // An existing non-blank myMap entry for this position is kept; a blank one is replaced
            // with question_index.
            if (myMap != null && myMap.size() > 0
                    && myMap.containsKey(String.valueOf(pos))) {
                if (myMap.get(String.valueOf(pos)).trim().length() > 0) {
                    myMap.put(String.valueOf(pos), myMap.get(String.valueOf(pos)));
                } else {
                    myMap.put(String.valueOf(pos), question_index);
                }
            }
            // Checks the stored answer positions for pos + 2 to choose which counter to bump, and
            // recentres the strip on pos + 1, which equals the new qstn_nu.
            if (array_list_question_data.get(qstn_nu - 1).getAnsPOs().contains("" + (pos + 2))) {
                attend_answer++;
                setQuestionsPositions(pos + 1, previousQuestionPosition);
            } else {
                skipped_question++;
                setQuestionsPositions(pos + 1, previousQuestionPosition);
            }
            previousQuestionPosition = qstn_nu;
            question_index = "";
        }
    }


    /**
     * Moves forward one question. On the last question nothing happens, because Next then opens
     * the submit dialog instead (see onClick). Errors show the internet-unavailable alert.
     */
    protected void ClickonNext() {
        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {
                if (pos + 1 < array_list_question_data.size()) {
                    pos++;
                    qstn_nu++;
                    handleLevelIndicator();
                    // attemped_count never exceeds total_question; for example, with 10 questions
                    // it stops at 10 however many times Next is pressed.
                    if (attemped_count < total_question) {
                        attemped_count++;
                    }
                    navigation_status = 1;
                    webViewOptions.clearCache(true);
                    lst_qust_nu = qstn_nu;
                    if (dummy_status.containsKey("" + qstn_nu)) {
                        String str_opt = dummy_status.get("" + qstn_nu);
                        if (str_opt == null || str_opt.length() <= 0)
                            str_opt = "1";
                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), Integer.parseInt(str_opt), true, false), "text/html", "UTF-8", "");
                    } else {
                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this, array_list_question_data.get(pos).getQuestion(), -1, true, false), "text/html", "UTF-8", "");
                    }
                    // pos has already moved, so this records question_index against the new
                    // position unless a non-blank entry already exists there.
                    if (myMap.containsKey("" + (pos))) {
                        if (myMap.get("" + (pos)).trim().length() > 0) {
                            myMap.put(String.valueOf(pos), myMap.get("" + (pos)));
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                    } else {
                        myMap.put(String.valueOf(pos), question_index);
                    }
                    // The newly shown question gets an "N/A" answer-position placeholder if it has
                    // none.
                    if (!your_answer_pos.containsKey(String.valueOf(qstn_nu)))
                        your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                    if (array_list_question_data.get(qstn_nu - 1).getAnsPOs().contains("" + (pos))) {
                        attend_answer++;
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    } else {
                        skipped_question++;
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    }
                    previousQuestionPosition = qstn_nu;
                    question_index = "";
                }
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, McqActivity.this, cordinate_layout);
            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, McqActivity.this, cordinate_layout);
        }
    }

    /**
     * Hides the question page, flies the rocket from (xFrom, yFrom) to (xTo, yTo) over 1500 ms and
     * shows the page again after 1500 ms. fillAfter keeps the rocket at its end point. Even and
     * odd question numbers alternate which x becomes 0, so successive jumps zigzag, while each
     * jump climbs a further 250 pixels.
     */
    private void setAnimationsOnQuestions() {
        webViewOptions.setVisibility(View.GONE);
        if (qstn_nu % 2 == 0) {
            MyRocketAnimation myRocketAnimation = new MyRocketAnimation(xFrom, xTo, yFrom, yTo);
            myRocketAnimation.setDuration(1500);
            myRocketAnimation.setFillAfter(true);
            ivRocketImage.startAnimation(myRocketAnimation);
            animateContainerLayout();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    webViewOptions.setVisibility(View.VISIBLE);
                }
            };
            Handler handler = new Handler();
            handler.postDelayed(runnable, 1500);
            xTo = xFrom;
            xFrom = 0;

            yFrom = yTo;
            yTo = yFrom - 250;
        } else {
            MyRocketAnimation myRocketAnimation = new MyRocketAnimation(xFrom, xTo, yFrom, yTo);
            myRocketAnimation.setDuration(1500);
            myRocketAnimation.setFillAfter(true);
            ivRocketImage.startAnimation(myRocketAnimation);
            animateContainerLayout();

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    webViewOptions.setVisibility(View.VISIBLE);
                }
            };
            Handler handler = new Handler();
            handler.postDelayed(runnable, 1500);
            xFrom = xTo;
            xTo = 0;

            yFrom = yTo;
            yTo = yFrom - 250;
        }


    }

    /**
     * Turns a 0-based option index string into a letter: "2" gives "C", and any value other than
     * "0" to "3" gives "A".
     */
    protected String ConvertAlphabate(String convert) {
        String ab_ans = "A";

        if (convert.equalsIgnoreCase("0")) {
            ab_ans = "A";
        } else if (convert.equalsIgnoreCase("1")) {
            ab_ans = "B";
        } else if (convert.equalsIgnoreCase("2")) {
            ab_ans = "C";
        } else if (convert.equalsIgnoreCase("3")) {
            ab_ans = "D";
        }
        return ab_ans;
    }

    /**
     * Turns a 1-based answer order into a letter: "3" gives "C", and anything else gives "A".
     * getvalue compares order with index + 1, so this method and ConvertAlphabate give the same
     * letter for the same option.
     */
    protected String convertRightAnswer(String answer) {
        String correctAns = "A";

        if (answer.equalsIgnoreCase("1")) {
            correctAns = "A";
        } else if (answer.equalsIgnoreCase("2")) {
            correctAns = "B";
        } else if (answer.equalsIgnoreCase("3")) {
            correctAns = "C";
        } else if (answer.equalsIgnoreCase("4")) {
            correctAns = "D";
        }
        return correctAns;
    }


    /**
     * Confirms ending the test in three modes: "1" shows the time-up title and cannot be
     * dismissed, "Submit Test" comes from Next on the last question, and any other value (End Test
     * passes "0") shows end-test wording and icon. Errors are only logged.
     */
    public void showSubmitIndiaDialog(final String txtStatus) {
        try {
            submitDialog = new Dialog(this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(submitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);

            TextView tvTitle = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMessage = (TextView) submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvCheckAgain = (TextView) submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvSubmit = (TextView) submitDialog.findViewById(R.id.tvMCQSubmit);
            ImageView ivDialogIcon = (ImageView) submitDialog.findViewById(R.id.ivMCQTestDialogIcon);
            ivDialogIcon.setImageResource(R.drawable.mcq_submit_test_icon);
            if (txtStatus.equalsIgnoreCase("1")) {
                tvTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            } else if (txtStatus.equalsIgnoreCase("Submit Test")) {
                tvTitle.setText(Constants.submitTest);
                tvMessage.setText(Constants.adaptiveExitWarn3);
            } else {
                tvTitle.setText(Constants.endTest);
                tvMessage.setText(Constants.adaptiveExitWarn3);
                tvSubmit.setText(Constants.txtend);
                ivDialogIcon.setImageResource(R.drawable.india_exit_mcq);
            }
            // The submit label is set after the branch, so every mode shows Constants.txt_submit.
            tvSubmit.setText(Constants.txt_submit);
            tvCheckAgain.setText(Constants.CANCEL_CAMEL);
            tvSubmit.setText(Constants.txt_submit);
            GenericFontManager.setFontFamily(getBaseContext(), tvTitle, 1);
            GenericFontManager.setFontFamily(getBaseContext(), tvMessage, 3);
            GenericFontManager.setFontFamily(getBaseContext(), tvCheckAgain, 1);
            GenericFontManager.setFontFamily(getBaseContext(), tvSubmit, 1);

            tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (submitDialog != null && submitDialog.isShowing())
                        submitDialog.dismiss();
                }
            });
            // On confirm, the elapsed loop stops and the pending seconds are folded into the
            // current question's time before qstn_nu advances. The condition lets qstn_nu pass the
            // end; with 10 questions, submitting from question 10 makes it 11, which is why the
            // lookup below checks the size first.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Singleton.getInstance().isFromEndTest = true;
                    McqActivity.attempt_ques = qstn_nu;
                    handlerWatch.removeCallbacksAndMessages(null);
                    Log.d("here", "");

                    if (timer_taken_per_qstn.containsKey("" + (qstn_nu))) {
                        int time_dummy = Integer.valueOf(timer_taken_per_qstn.get("" + (qstn_nu)));
                        time_dummy = time_dummy + dummy_timer;
                        timer_taken_per_qstn.put("" + (qstn_nu), "" + time_dummy);
                    } else {
                        timer_taken_per_qstn.put("" + (qstn_nu), "" + dummy_timer);
                    }
                    dummy_timer = 0;
                    if (pos + 1 <= array_list_question_data.size()) {
                        pos++;
                        qstn_nu++;
                        navigation_status = 1;
                    }
                    if (myMap.containsKey("" + (pos))) {
                        if (myMap.get("" + (pos)).trim().length() > 0) {
                            myMap.put(String.valueOf(pos), myMap.get("" + (pos)));
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                    } else {
                        myMap.put(String.valueOf(pos), question_index);
                    }
                    if (array_list_question_data.size() > qstn_nu - 1
                            && array_list_question_data.get(qstn_nu - 1).getAnsPOs().contains("" + (pos))) {
                        attend_answer++;
                        setQuestionsPositions(pos, previousQuestionPosition);
                    } else {
                        skipped_question++;
                        setQuestionsPositions(pos, previousQuestionPosition);
                    }
                    question_index = "";
                    if (submitDialog != null && submitDialog.isShowing())
                        submitDialog.dismiss();

                    // Cancelling stops onFinish from opening the times-up dialog after this screen
                    // has been left.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Mode "1" opens the times-up screen. Other modes open the report with the
                    // elapsed seconds as an int ("Total_time") and as a string.
                    if ("1".equalsIgnoreCase(txtStatus)) {
                        Intent intent = new Intent(McqActivity.this, MCQTestTimesUpActivity.class);
                        intent.putExtra("chapter_name", chapterName);
                        intent.putExtra("subject_name", subjectName);
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(McqActivity.this, MCQReportActivity.class);
                        intent.putExtra("chapter_name", chapterName);
                        intent.putExtra("subject_name", subjectName);
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        intent.putExtra("Total_time", seconds);
                        intent.putExtra("Service_Id", service_id);
                        intent.putExtra("total_spend_time", String.valueOf(seconds));
                        startActivity(intent);
                        finish();
                    }
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }
            });

            if (submitDialog != null)
                submitDialog.show();

        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
    }



    /**
     * Shown when the countdown ends. Abort closes the test without a report, and Submit does the
     * same bookkeeping as the submit dialog and then opens the report. On tablets the window is
     * fixed at 630 by 450 pixels.
     */
    public void showMCQTimesUpDialog() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (exitDialog.getWindow() != null)
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);
            if (Device_info.isTablet(this)) {
                exitDialog.getWindow().setLayout(630, 450);
                exitDialog.getWindow().setGravity(Gravity.CENTER);
            }

            TextView tvCheckAgain = (TextView) exitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvSubmit = (TextView) exitDialog.findViewById(R.id.tvMCQSubmit);
            TextView tvTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            ImageView ivIcon = (ImageView) exitDialog.findViewById(R.id.ivMCQTestDialogIcon);
            TextView mssg = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);

            mssg.setVisibility(View.INVISIBLE);
            ivIcon.setImageResource(R.drawable.india_times_up_mcq);
            tvTitle.setText(Constants.timeUp);
            tvCheckAgain.setText(Constants.abortTest);
            tvSubmit.setText(Constants.submitTestCaps);

            tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (exitDialog != null && exitDialog.isShowing())
                        exitDialog.dismiss();
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
            // The report intent is built outside the try, so the report opens even if the
            // bookkeeping above throws.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Singleton.getInstance().isFromEndTest = true;
                        McqActivity.attempt_ques = qstn_nu;
                        handlerWatch.removeCallbacksAndMessages(null);
                        if (timer_taken_per_qstn.containsKey("" + (qstn_nu))) {
                            int time_dummy = Integer.valueOf(timer_taken_per_qstn.get("" + (qstn_nu)));
                            time_dummy = time_dummy + dummy_timer;
                            timer_taken_per_qstn.put("" + (qstn_nu), "" + time_dummy);
                        } else {
                            timer_taken_per_qstn.put("" + (qstn_nu), "" + dummy_timer);
                        }
                        dummy_timer = 0;
                        if (pos + 1 <= array_list_question_data.size()) {
                            pos++;
                            qstn_nu++;
                            navigation_status = 1;
                        }
                        if (myMap.containsKey("" + (pos))) {
                            if (myMap.get("" + (pos)).trim().length() > 0) {
                                myMap.put(String.valueOf(pos), myMap.get("" + (pos)));
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                        if (array_list_question_data.size() > qstn_nu - 1) {
                            if (array_list_question_data.get(qstn_nu - 1).getAnsPOs().contains("" + (pos))) {
                                attend_answer++;
                                setQuestionsPositions(pos, previousQuestionPosition);
                            } else {
                                skipped_question++;
                                setQuestionsPositions(pos, previousQuestionPosition);
                            }
                        }
                        question_index = "";
                        // Stopping the countdown and clearing startRun freezes both clocks before
                        // the report reads seconds.
                        countDownTimer.cancel();
                        startRun = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(McqActivity.this, MCQReportActivity.class);
                    intent.putExtra("chapter_name", chapterName);
                    intent.putExtra("subject_name", subjectName);
                    intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                    intent.putExtra("Total_Question", total_question);
                    intent.putExtra("Service_Id", service_id);
                    intent.putExtra("total_spend_time", String.valueOf(seconds));
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }
            });

            // Shows the dialog only if it is not already open.
            if (exitDialog != null && !exitDialog.isShowing()) {
                exitDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the user to confirm quitting. OK stops the elapsed loop and the countdown before
     * finishing, so neither keeps running for a closed screen; Cancel just dismisses.
     */
    public void showIndiaExitDialog() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);

            Device_info.isTablet(this);

            TextView tvCheckAgain = (TextView) exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvSubmit = (TextView) exitDialog.findViewById(R.id.tvMCQExit);
            TextView tvMessage = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            tvMessage.setText(Constants.adaptiveExitWarn);
            TextView tvTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            tvTitle.setText(Constants.quitTest);
            tvCheckAgain.setText(Constants.cancel);
            tvSubmit.setText(Constants.ok_caps);

            tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                }
            });
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (handlerWatch != null)
                        handlerWatch.removeCallbacksAndMessages(null);
                    if (countDownTimer != null)
                        countDownTimer.cancel();

                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
            // The dialog is not shown while the activity is finishing, because it cannot attach to
            // a closing window.
            if (!isFinishing()) {
                if (exitDialog != null) {
                    exitDialog.show();
                }
            }
        } catch (Exception e) {
            LogEm.e("EM", "McqActivity ::  " + e.getMessage());
        }
    }

    /**
     * Back never closes the test directly; it always goes through the quit confirmation.
     */
    @Override
    public void onBackPressed() {
        try {
            showIndiaExitDialog();
        } catch (Exception e) {
            LogEm.e("EM", "McqActivity ::  " + e.getMessage());
        }
    }

    /**
     * Every touch is fed to the swipe detector before normal dispatch, so swipes register even
     * over the WebView, which may consume touches. The detector's result never stops dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipegesture.getGestureDetector().onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Logs a screen-view analytics event on every resume and sets the analytics user id from
     * preferences; failures are only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Load Assessment Screen");
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            Amplitude.getInstance()
                    .setUserId(pref.getString(PPUConstants.USERID, ""));
            GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            GlobalAppClass.getInstance()
                    .trackScreenView("Load Assessment Screen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request 2909 is handled, and only the first grant result is checked. If permission is
     * denied, no load starts and the question layout stays hidden.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 2909) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new DownloadTask("Offline").execute();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * The error-report item opens ErrorRectifaction with the user's stored ids and this test's
     * service_id as the content id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_error) {
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent intent = new Intent(McqActivity.this, ErrorRectifaction.class);
            intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            intent.putExtra("sub_subject_id", "");
            intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            intent.putExtra("service_cat", "Test");
            intent.putExtra("service_type", "MCQ");
            intent.putExtra("content_id", service_id);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * For every navigation control, the time for the current question is saved and copied onto its
     * model before qstn_nu changes. Exceptions are logged, so a failed tap leaves the screen as it
     * was.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    showIndiaExitDialog();
                    break;
                // Number-strip taps read the target number from the label text and then raise
                // attemped_count to it if it is higher; for example, tapping 7 while
                // attemped_count is 3 sets it to 7.
                case R.id.tvLeftLevel1:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    if (tvLeftLevel1.getText().toString() != null && tvLeftLevel1.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvLeftLevel1.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvLeftLevel2:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    String data2 = tvLeftLevel2.getText().toString();
                    if (tvLeftLevel2.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvLeftLevel2.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvLeftLevel3:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    String data3 = tvLeftLevel3.getText().toString();
                    if (tvLeftLevel3.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvLeftLevel3.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvLeftLevel4:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    if (tvLeftLevel4.getText().toString() != null && tvLeftLevel4.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvLeftLevel4.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvRightLevel1:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    String data66 = tvRightLevel1.getText().toString();
                    if (tvRightLevel1.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvRightLevel1.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvRightLevel2:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    String data7 = tvRightLevel2.getText().toString();
                    if (tvRightLevel2.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvRightLevel2.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvRightLevel3:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    if (tvRightLevel3.getText().toString() != null && tvRightLevel3.getText().toString().length() > 0) {
                        qstn_nu = Integer.parseInt(tvRightLevel3.getText().toString());
                    }
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvRightLevel4:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    if (tvRightLevel4.getText().toString() != null && tvRightLevel4.getText().toString().length() > 0)
                        qstn_nu = Integer.parseInt(tvRightLevel4.getText().toString());
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvRightLevel5:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    if (tvRightLevel5.getText().toString() != null && tvRightLevel5.getText().toString().length() > 0) {
                        qstn_nu = Integer.parseInt(tvRightLevel5.getText().toString());
                    }
                    setClickedPositionQuestion(qstn_nu);
                    if (attemped_count < qstn_nu) {
                        attemped_count = qstn_nu;
                    }
                    break;
                case R.id.tvMCQPrevProblem:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    ClickOnPrevious();
                    setStatusOfButtons();
                    break;
                case R.id.tvMCQNextProblem:
                    saveTimePerQuestion();
                    array_list_question_data.get(qstn_nu - 1).setTime(timer_taken_per_qstn.get(String.valueOf(qstn_nu)));
                    // The label text decides the action: on the last question Next carries the
                    // submit label and opens the submit dialog; otherwise it moves forward.
                    if (tvMCQNextProblem.getText().toString().equalsIgnoreCase(Constants.submitTestCaps)) {
                        showSubmitIndiaDialog("Submit Test");
                    } else {
                        ClickonNext();
                        setStatusOfButtons();
                    }
                    break;
                // "0" selects the end-test wording in showSubmitIndiaDialog.
                case R.id.tvMCQEndTest:
                    showSubmitIndiaDialog("0");
                    break;
                case R.id.tvMCQTestReview:
                    startActivity(new Intent(McqActivity.this, MCQReviewActivity.class));
                    break;
                // Closes the first-run overlay, enables the controls and lets the WebView take
                // touches. The countdown starts here because onPostExecute skipped it while the
                // overlay was visible.
                case R.id.tvGotIt:
                    tvMCQNextProblem.setEnabled(true);
                    tvMCQTestReview.setEnabled(true);
                    rlMCQIndiaOverlay.setVisibility(View.GONE);
                    webViewOptions.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    countDownTimer = new MyCountDownTimer(startTime, 1000);
                    // The appended seconds text is temporary; the first tick replaces it with
                    // mm:ss of the remaining time.
                    tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / 1000));
                    countDownTimer.start();
                    webViewOptions.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    break;
                // The onboarding pager has three pages: Continue moves from 0 to 1, then from 1 to
                // 2, and on the last page hides the overlay.
                case R.id.tvMCQTestOverlayContinue:
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(1);
                    } else if (viewPager.getCurrentItem() == 1) {
                        viewPager.setCurrentItem(2);
                    } else {
                        rlMCQTestOverlayLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogEm.e("EM","McqActivity ::  " + e.getMessage());
        }
    }

    /**
     * Adds the pending seconds to the current question's stored total and clears them. Example: if
     * "12" is stored for question 3 and dummy_timer is 5, the entry becomes "17" and dummy_timer
     * becomes 0. It also resets the per-question clock display.
     */
    private void saveTimePerQuestion() {
        tvTimerPerQuestion.setText("00:00");
        if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
            int time_dummy = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
            time_dummy = time_dummy + dummy_timer;
            timer_taken_per_qstn.put("" + qstn_nu, "" + time_dummy);
        } else {
            timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
        }
        dummy_timer = 0;
    }

    /**
     * On tablets only, walks the level row and highlights the child whose index equals pos. Every
     * child of the row is cast to TextView.
     */
    private void handleLevelIndicator() {
        if (Device_info.isTablet(this)) {
            for (int i = 0; i < mcqLevelslayout.getChildCount(); i++) {
                TextView textView = (TextView) mcqLevelslayout.getChildAt(i);
                if (i == pos) {
                    textView.setBackgroundResource(R.drawable.blue_circle_drawable);
                    textView.setTextColor(whiteColor);
                } else {
                    textView.setBackgroundResource(R.drawable.white_circle_drawable);
                    textView.setTextColor(darkGreyColor);
                }
            }
        }
    }

    /**
     * Incremented on every answer event, whether correct or not, and reset before each load.
     */
    int skippedCount = 0;

    /**
     * Loads the question set off the main thread. onPreExecute resets state and shows progress,
     * doInBackground fills the static lists and maps, and onPostExecute shows the first question
     * and starts the clock.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        private Dialog dialog;
        String download_status = "";
        /**
         * An "Offline" mode string reads stored data; any other value fetches from the server.
         */
        public DownloadTask(String s) {
            download_status = s;
        }

        @Override
        protected String doInBackground(String... unused) {
            try {
                // The comparison ignores case, so the "Offline" passed in onCreate matches.
                if (download_status.equalsIgnoreCase("offline")) {
                    FetchOfflineData fetchOfflineData = new FetchOfflineData();
                    array_list = fetchOfflineData.FetchOfflineData(McqActivity.this, board_name, class_name, pref_user.getString(PPUConstants.USER_SUBJECT_NAME, ""), pref_user.getString(PPUConstants.USER_SUBJECT_ID, ""), pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""), FetachDataByDataBase.fetchMcqService_id(pref_user.getString(PPUConstants.USER_SUBJECT_ID, ""), McqActivity.this));

                } else {
                    // The checksum is an MD5 of the colon-joined request fields; the URL carries
                    // the same fields as query parameters.
                    String value = pref_user.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                            + pref_user.getString(PPUConstants.USERID, "") + ":"
                            + pref_user.getString(PPUConstants.SESSION_ID, "") + ":"
                            + chapter_id + ":"
                            + service_id + ":" + Singleton.getInstance().mcq_level + ":" + "single" + ":"
                            + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                    String sub_url = pref_user.getString(PPUConstants.USER_BOARD_ID, "") + "&user_id="
                            + pref_user.getString(PPUConstants.USERID, "") + "&session_id="
                            + pref_user.getString(PPUConstants.SESSION_ID, "") + "&container_id="
                            + chapter_id + "&service_id="
                            + service_id + "&level=" + Singleton.getInstance().mcq_level + "&test=single&apikey=" + "YOUR_API_KEY"
                            + "&checksum=" + WebUtils.getMD5EncryptedString(value);
                    String Final_url = PPUConstants.Fetch_domainname(McqActivity.this) + "mcqquestionlist?board_id=" + sub_url;
                    array_list = new ArrayList<>();
                    array_list = new Model_Mcq_new().getMcqData(Final_url, McqActivity.this);
                }
                array_list_question_data = new ArrayList<>();
                // Only the first set is used. If the load returned nothing, the exception is
                // logged and the question list stays empty, so onPostExecute just hides the
                // progress dialog.
                array_list_question_data = array_list.get(0).getList_data();
                Singleton.getInstance().set_id = array_list.get(0).get_setID();
                int question_no = 1;
                for (int i = 0; i < array_list_question_data.size(); ++i) {
                    question_id.put("" + (i + 1), array_list_question_data.get(i).getQuestionid());
                    // question_no runs from 1 in step with i + 1, so both maps use 1-based
                    // question numbers.
                    hashMapRight.put(question_no, convertRightAnswer(array_list_question_data.get(i).getOrder()));
                    question_no++;
                }
                System.out.println("question_id" + question_id);
            } catch (Exception e) {
                LogEm.e("EM","McqActivity ::  " + e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Resets position and answer state on the UI thread before loading, and hides the test
            // layout until questions arrive.
            pos = 0;
            qstn_nu = 1;
            skippedCount = 0;
            time_of_test = 0;
            final_status = new HashMap<>();
            hashMapFinal = new HashMap<>();
            hashMapRight = new HashMap<>();
            dummy_status = new HashMap<>();
            dialog = Util.CustomIndoProgress(McqActivity.this);
            for (int i = 1; i <= 10; i++) {
                final_status.put("" + i, "N/A");
                hashMapFinal.put(i, "N/A");
            }
            lay_mcq.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String unused) {
            // The screen is shown only when both the sets list and the question list are
            // non-empty.
            if (array_list_question_data != null && array_list_question_data.size() > 0 && array_list != null && array_list.size() > 0) {
                lay_mcq.setVisibility(View.VISIBLE);
                if (Device_info.isTablet(McqActivity.this)) {
                    handleLevelIndicator();
                } else {
                    // On phones the strip starts at question 1 with the next four numbers;
                    // setQuestionsPositions hides the out-of-range ones on later moves.
                    tvMiddleLevel.setText(String.valueOf(qstn_nu));
                    tvRightLevel1.setText(String.valueOf(qstn_nu + 1));
                    tvRightLevel2.setText(String.valueOf(qstn_nu + 2));
                    tvRightLevel3.setText(String.valueOf(qstn_nu + 3));
                    tvRightLevel4.setText(String.valueOf(qstn_nu + 4));
                }

                total_question = array_list_question_data.size();
                Util.hideProgressDialog(dialog);
                tvMCQTestTitle.setText(Constants.mcqLevel + " " + Singleton.getInstance().mcq_level);
                tvSubjectName.setText(getIntent().getStringExtra("chapter_name"));
                if (!Device_info.isTablet(McqActivity.this)) {
                    tvSubjectName.setTextSize(13);
                    tvSubjectName.setSingleLine(true);
                }
                tvMCQEndTest.setText(Constants.endTest2);
                tvMCQTestReview.setVisibility(View.VISIBLE);
                tvMCQTestReview.setText(Constants.reviewCaps);
                tvMCQPrevProblem.setText(Constants.textprevious);
                tvMCQNextProblem.setText(Constants.nextQuesCaps);
                show_level();
                try {
                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(McqActivity.this), ConvertHtml.getQuestonOptionIndo(array_list_question_data.get(pos).getList_option_data().get(0).getOptiontext(), array_list_question_data.get(pos).getList_option_data().get(1).getOptiontext(), array_list_question_data.get(pos).getList_option_data().get(2).getOptiontext(), array_list_question_data.get(pos).getList_option_data().get(3).getOptiontext(), McqActivity.this, array_list_question_data.get(pos).getQuestion(), -1, true, false), "text/html", "UTF-8", "");
                } catch (Exception e) {
                    LogEm.e("EM","McqActivity ::  " + e.getMessage());
                }
                if (array_list != null && array_list.size() > 0) {
                    // The duration is in minutes and defaults to 10 when absent; for example, "15"
                    // gives 900000 ms.
                    String setTime = "10";
                    if (array_list.get(0).getTimeDuration() != null && array_list.get(0).getTimeDuration().length() > 0)
                        setTime = array_list.get(0).getTimeDuration();
                    startTime = Long.parseLong(setTime) * 60000;
                }
                // The countdown starts now only when no onboarding overlay is visible; otherwise
                // Got It starts it.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE && rlMCQIndiaOverlay.getVisibility() == View.GONE) {
                    countDownTimer = new MyCountDownTimer(startTime, 1000);
                    tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / 1000));
                    countDownTimer.start();
                }
            } else {
                Util.hideProgressDialog(dialog);
            }
            super.onPostExecute(unused);

        }
    }

    /**
     * Bridge object exposed to the page as "AndroidMsg". Its method is called on a thread other
     * than the UI thread, and it updates only data, not views.
     */
    public class WebAppInterface {
        public WebAppInterface(Context c) {
        }

        /** Receives the index of the option chosen in the web page */
        @JavascriptInterface
        public void getvalue(String toast) {
            Log.d("MyLogs", "Message from JS: " + toast);
            // toast is the 0-based option index, so ans is 1-based for comparison with the
            // question's order. For example, "2" records letter C, and it is correct when order is
            // "3".
            int ans = Integer.valueOf(toast);
            ans += 1;
            question_index = toast;

            // Maps keyed by qstn use pos + 1, and per-question model updates use qstn_nu - 1; both
            // refer to the question on screen.
            int qstn = pos + 1;
            final_status.put("" + qstn, ConvertAlphabate(question_index));
            hashMapFinal.put(qstn, ConvertAlphabate(question_index));
            array_list_question_data.get(qstn_nu - 1).setSkipped(false);
            your_answer_pos.put("" + qstn_nu, "" + qstn_nu);
            your_answer_id.put("" + qstn, array_list_question_data.get(pos).getList_option_data().get(Integer.valueOf(toast)).getOptionid());
            // A correct pick raises correctCount and lowers wrongCount if it is above zero, and a
            // wrong pick does the opposite. Both branches record the raw index in dummy_status so
            // revisits redraw the choice.
            if (array_list_question_data.get(pos).getOrder().equalsIgnoreCase("" + ans)) {

                array_list_question_data.get(qstn_nu - 1).setAnsPOs(String.valueOf(qstn));
                array_list_question_data.get(0).setSkippedCount(++skippedCount);
                array_list_question_data.get(0).setCorrectCount(++correctCount);
                dummy_status.put("" + qstn, toast);
                if (wrongCount > 0) {
                    array_list_question_data.get(0).setWrongCount(--wrongCount);
                }

                array_list_question_data.get(qstn_nu - 1).setAnswerType("correct");
            } else {
                if (correctCount > 0) {
                    array_list_question_data.get(0).setCorrectCount(--correctCount);
                }
                array_list_question_data.get(0).setWrongCount(++wrongCount);
                array_list_question_data.get(qstn_nu - 1).setAnsPOs(String.valueOf(qstn));
                array_list_question_data.get(0).setSkippedCount(++skippedCount);
                dummy_status.put("" + qstn, toast);
                array_list_question_data.get(qstn_nu - 1).setAnswerType("incorrect");
            }
        }
    }

    /**
     * Counts down the test duration in 1000 ms steps, so each tick is treated as one second for
     * the per-question and total counters.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * When time runs out, time_of_test is set to the full duration in seconds (10 minutes
         * gives 600) and the times-up dialog opens. Errors are only logged.
         */
        @Override
        public void onFinish() {
            try {
                if (array_list != null && array_list.size() > 0) {
                    String setTime = "10";
                    if (array_list.get(0).getTimeDuration() != null && array_list.get(0).getTimeDuration().length() > 0)
                        setTime = array_list.get(0).getTimeDuration();
                    int time = Integer.parseInt(setTime);
                    time_of_test = time * 60;
                    showMCQTimesUpDialog();
                }
            } catch (Exception e) {
                LogEm.e("EM", "McqActivity ::  " + e.getMessage());
            }
        }

        /**
         * Each tick adds a second to the test and current-question counters and shows the
         * question's stored time plus pending seconds. The remaining time is shown as mm:ss; for
         * example, 605000 ms shows "10:05".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            time_of_test = time_of_test + 1;
            dummy_timer = dummy_timer + 1;
            if (timer_taken_per_qstn.containsKey("" + (qstn_nu))) {
                int time_dummy = Integer.valueOf(timer_taken_per_qstn.get("" + (qstn_nu)));
                time_dummy = time_dummy + dummy_timer;
                updatePerTimerTest(time_dummy);
            } else {
                updatePerTimerTest(dummy_timer);
            }
            long  hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            tvMCQTestTimer.setText( (String.format("%02d",mins)) + ":" + (String.format("%02d",sec)));
        }
    }

    /**
     * On tablets, hides the right-hand level labels that have no question: with 5 questions all
     * five hide, and with 9 only tvRightLevel5 hides. Other sizes change nothing.
     */
    private void show_level() {
        if (Device_info.isTablet(McqActivity.this)) {

            if (array_list_question_data.size() == 5) {
                tvRightLevel1.setVisibility(View.GONE);
                tvRightLevel2.setVisibility(View.GONE);
                tvRightLevel3.setVisibility(View.GONE);
                tvRightLevel4.setVisibility(View.GONE);
                tvRightLevel5.setVisibility(View.GONE);
            } else if (array_list_question_data.size() == 6) {
                tvRightLevel2.setVisibility(View.GONE);
                tvRightLevel3.setVisibility(View.GONE);
                tvRightLevel4.setVisibility(View.GONE);
                tvRightLevel5.setVisibility(View.GONE);
            } else if (array_list_question_data.size() == 7) {
                tvRightLevel3.setVisibility(View.GONE);
                tvRightLevel4.setVisibility(View.GONE);
                tvRightLevel5.setVisibility(View.GONE);
            } else if (array_list_question_data.size() == 8) {
                tvRightLevel4.setVisibility(View.GONE);
                tvRightLevel5.setVisibility(View.GONE);
            } else if (array_list_question_data.size() == 9) {
                tvRightLevel5.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every time the screen stops, a resume-learning notification is scheduled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        new ScheduleNotification().notifyToResumeLearning(McqActivity.this);
    }

    /**
     * Posts a runnable to the main thread that re-posts itself every 1000 ms and logs the elapsed
     * time; 3725 seconds logs "1:02:05". seconds grows only while startRun is true, and
     * removeCallbacksAndMessages(null) ends the loop.
     */
    private void Timer() {
        handlerWatch = new Handler();
        handlerWatch.post(new Runnable() {

            @Override
            public void run() {
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int sec = seconds % 60;
                String time = String.format("%d:%02d:%02d", hours, minutes, sec);
                LogEm.e("timer_time", time);
                if (startRun) {
                    seconds++;
                }
                handlerWatch.postDelayed(this, 1000);
            }
        });
    }

    /**
     * On Lollipop and later, the window draws its own system bar background, gets the status bar
     * colour and uses the gradient drawable as its background.
     */
    public void setStatusBarGradientColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window =  getWindow();
            Drawable background = getResources().getDrawable(R.drawable.qna_rectangle_gradient_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.test_status_bar_color));
            window.setBackgroundDrawable(background);
        }
    }
}
