/*
 * Runs a timed essay test. A background task loads the questions, either online through a
 * checksummed request or offline from the list already held. Each question's HTML is shown in a
 * WebView with a free-text answer box below it. The user moves between questions with
 * next/previous, swipes, the keyboard's Done key or a strip of nearby question numbers; each move
 * first saves the typed text into the current question's model and into your_subjective_answer,
 * then changes the zero-based pos and the one-based qstn_nu together and loads the new question. A
 * one-second countdown timer built from the fetched duration updates the header and counts seconds
 * per question, and when time runs out or the user submits, the report activity starts with the
 * chapter, service and question counts. Navigation needs the download to finish first, because
 * until then the question list is empty and every move shows the alert instead.
 */
package com.Mivinex.indonesia.essay.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.essay.beans.ModelEssay;
import com.Mivinex.indonesia.essay.beans.ModelEssayQuestions;
import com.amplitude.api.Amplitude;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One activity serves as the click listener for the exit icon, the timer, the End Test label, the
 * eight clickable number-strip slots and the previous/next labels, so every tap is handled in
 * onClick by view id.
 */
public class EssayTestActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivIndoEssayBack, ivIndoEssayExit;
    private TextView tvEssayTestTimer, tvEssayEndTest;
    private TextView tvMCQNextProblem, tvMCQPrevProblem;
    private TextView tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    private WebView webViewOptions;
    private EditText edtYourAnswer;
    private Dialog dialog;
    /**
     * Static, so it keeps its contents across activity instances in the same process; the online
     * path replaces it with freshly fetched data, while the offline path reads index 0 of whatever
     * this field already holds.
     */
    public static List<ModelEssay> array_list = new ArrayList<ModelEssay>();
    public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
    /**
     * attemped_count rises by one on each forward move, revisits included. time_of_test rises by
     * one per timer tick and is set to the full duration in seconds when the timer finishes.
     */
    public static int attemped_count = 0, time_of_test;
    /**
     * Set to the current question number at the moment the test is submitted.
     */
    public static int attempt_ques;
    /**
     * Set from the size of the loaded question list; setNextPreviousButtonStatus compares qstn_nu
     * against it to dim the next label.
     */
    public static int total_question;
    /**
     * Only read through containsKey during navigation, where it decides whether attend_answer or
     * skipped_question is incremented; onCreate and onPreExecute replace it with an empty map.
     */
    public static HashMap<String, String> answer_status = new HashMap<String, String>();
    /**
     * final_status maps a one-based question number to the letter from ConvertAlphabate,
     * pre-filled with "N/A" before any choice is reported by the page.
     */
    public static HashMap<String, String> final_status = new HashMap<String, String>(),
            correct_answer = new HashMap<String, String>();
    public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
    public static HashMap<String, String> dummy_status = new HashMap<String, String>();
    public static HashMap<String, String> right_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer = new HashMap<String, String>();
    /**
     * Keyed by one-based question number; holds the text typed for that question, seeded with ""
     * for every question after download and overwritten each time the user leaves a question.
     */
    public static HashMap<String, String> your_subjective_answer = new HashMap<>();
    public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_id = new HashMap<String, String>();
    /**
     * Maps one-based question number to the server question id, filled in doInBackground.
     */
    public static HashMap<String, String> question_id = new HashMap<String, String>();
    /**
     * Seconds spent per one-based question number, stored as strings and increased by dummy_timer
     * each time the user leaves that question.
     */
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();
    /**
     * Records question positions touched by navigation or by a choice reported from the page; keys
     * and values are the same number as a string.
     */
    public static HashMap<String, String> attpemd_count = new HashMap<String, String>();
    public static String total_time;
    /**
     * skipped_question and attend_answer are incremented on each navigation step according to
     * whether answer_status holds the key checked there.
     */
    int skipped_question;
    int attend_answer;
    /**
     * Keys are pos values as strings, marking questions the user has navigated through.
     */
    public HashMap<String, String> viewed_questions_status = new HashMap<String, String>();
    private Button startB;
    /**
     * One-second tick interval; dummy_timer and time_of_test count ticks, so they count seconds
     * only because of this value.
     */
    private final long interval = 1 * 1000;
    /**
     * Replaced in doInBackground with the first ModelEssay's question list; each entry also stores
     * the answer text the user typed for it.
     */
    List<ModelEssayQuestions> array_list_question_data = new ArrayList<ModelEssayQuestions>();
    /**
     * Set to the question number just shown after each move and passed on to
     * setQuestionsPositions.
     */
    int previousQuestionPosition = 1;
    /**
     * pos is the zero-based index into array_list_question_data and qstn_nu is pos + 1; every
     * navigation path changes both together. lst_qust_nu is the number reached by the latest
     * forward move and is sent to the report as Not_Attempt_Question.
     */
    int qstn_nu = 1, lst_qust_nu = 1, pos;
    /**
     * Last value the page reported through getvalue; cleared to "" after each move so it does not
     * carry over to the next question.
     */
    String question_index = "";
    private String board_name = "";
    /**
     * The nine strip views in left-to-right order, built in onCreate after initializeUI has found
     * them.
     */
    TextView[] arr_circle;
    /**
     * Keyed by pos as a string; keeps an existing non-blank value and otherwise stores the current
     * question_index.
     */
    HashMap<String, String> myMap = new HashMap<String, String>();
    String click_one = "false", click_two = "false", click_three = "false",
            click_four = "false";
    /**
     * Switched to "Submit" when the user moves away from the second-to-last question.
     */
    String txt_status_value = "", dailog_exit_status = "End";
    private String class_name = "";
    RelativeLayout main_layout;
    CoordinatorLayout cordinate_layout;
    /**
     * Test duration in milliseconds, derived from the fetched minutes; for example, 30 minutes
     * gives 30 * 60 * 1000 = 1,800,000.
     */
    private long startTime;
    private Dialog submitDialog, exitDialog;
    // Timer
    private CountDownTimer countDownTimer;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * time_taken is built at submission from the timer label text followed by the total seconds.
     */
    public static String correct_answer_id = "", time_taken = "";
    private boolean timerHasStarted = false;
    SharedPreferences pref_user, pref;
    /**
     * Set to 1 after a forward move or submission and to 0 after a backward move or a strip jump.
     */
    int navigation_status;
    /**
     * lay_mcq is made visible once questions load; txt_notifctn shows a message when none are
     * available and is hidden otherwise.
     */
    LinearLayout lay_mcq;
    TextView txt_notifctn;
    private String boardId = "", classId = "", uId = "";
    private String chapter_id = "",service_id = "";
    private RelativeLayout rlToolbar;

    /**
     * On API 21 and above, makes the status bar transparent and sets the essay drawable as the
     * window background, so the drawable shows behind the bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
     * is needed for setStatusBarColor to take effect. On older versions nothing changes.
     */
    public static void setStatusBarGradiantColor(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.essay_status_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Locks orientation, inflates the layout, reads the user and chapter identity, configures the
     * WebView and its JavaScript bridge, resets the static answer maps, wires swipe navigation and
     * then starts the question download, online or offline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Tablets are locked to landscape and phones to portrait, so rotating the device does not
        // recreate the activity during a running test.
        boolean tablet = Device_info.isTablet(this);
        if (tablet) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        PreventScreenCapture obj = new PreventScreenCapture(this);

        setContentView(R.layout.activity_indo_essay_test);
        // Must follow setContentView, because initializeUI looks up views in the inflated layout.
        initializeUI();

        setStatusBarGradiantColor(this);

        pref_user = SharedPrefrences.getPreferences(this);
        // Built after initializeUI; doing it earlier would fill the array with null references,
        // since the fields are assigned there.
        arr_circle = new TextView[]{tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4};
        txt_notifctn = findViewById(butterknife.R.id.text);
        lay_mcq = findViewById(R.id.lay_mcq);

        // Requires the launching intent to carry extras; a missing bundle makes getExtras() return
        // null and onCreate throws here.
        chapter_id = getIntent().getExtras().getString("chapter_id");
        service_id = getIntent().getExtras().getString("service_id");
        pref = SharedPrefrences.getPreferences(this);
        // Identity values default to "" when absent, so later requests send empty parameters
        // rather than failing.
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
        class_name = pref.getString(PPUConstants.USER_CLASS_NAME, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        webViewOptions = (WebView) findViewById(R.id.webview1);
        webViewOptions.setWebChromeClient(new WebChromeClient());
        // JavaScript must be on for the question page to call the bridge registered below.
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
        main_layout = findViewById(com.mellaren.sun.mivinex.R.id.linear);
        // The page reaches WebAppInterface.getvalue through the global name AndroidMsg.
        webViewOptions.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        cordinate_layout = findViewById(R.id.cordinate_layout);

        // The answer maps and counters are static, so a test opened earlier in the same process
        // would otherwise leave its answers here; each is replaced with a new empty map.
        attemped_count = 0;
        time_of_test = 0;
        dummy_timer = 0;
        answer_status = new HashMap<String, String>();
        final_status = new HashMap<String, String>();
        correct_answer = new HashMap<String, String>();
        wrong_answer = new HashMap<String, String>();
        dummy_status = new HashMap<String, String>();
        right_answer = new HashMap<String, String>();
        your_answer = new HashMap<String, String>();
        your_subjective_answer = new HashMap<>();
        your_answer_pos = new HashMap<String, String>();
        your_answer_id = new HashMap<String, String>();
        question_id = new HashMap<String, String>();
        timer_taken_per_qstn = new HashMap<String, String>();
        attpemd_count = new HashMap<String, String>();
        // The loop runs for ii from 1 to 9, seeding keys "1" to "9"; onPreExecute later replaces
        // the map and seeds "1" to "10".
        for (int ii = 1; ii < 10; ii++) {
            final_status.put("" + ii, "N/A");
        }
        // Seeds question 1 in your_answer_pos with "N/A".
        if (!your_answer_pos.containsKey(qstn_nu)) {
            your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
        }





        // A right swipe goes to the previous question and a left swipe to the next. Both first add
        // dummy_timer to the time recorded for the question being left; for example, a stored "15"
        // plus a dummy_timer of 7 becomes "22", after which dummy_timer restarts at 0.
        swipegesture = new SwipeGestureDetector(EssayTestActivity.this)  {

            @Override
            public void onSwipeRight()  {


                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                    int incremntd = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                    String prev = String.valueOf(incremntd + dummy_timer);
                    timer_taken_per_qstn.put("" + qstn_nu, prev);
                } else {
                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                }
                dummy_timer = 0;
                ClickOnPrevious();
                setNextPreviousButtonStatus();

            }



            @Override
            public void onSwipeLeft()  {



                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                    int incremntd = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                    String prev = String.valueOf(incremntd + dummy_timer);
                    timer_taken_per_qstn.put("" + qstn_nu, prev);
                } else {
                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                }
                dummy_timer = 0;
                ClickonNext();
                setNextPreviousButtonStatus();
            }

        };




        // Also registered on the root layout; dispatchTouchEvent additionally feeds every touch to
        // the same detector.
        main_layout.setOnTouchListener(swipegesture);



        try {

            // With a connection the task fetches from the server. Without one, on API 23 and
            // above, storage permissions are requested first when Settings.System.canWrite is
            // false, and onRequestPermissionsResult starts the offline task on grant; otherwise
            // the offline task starts at once and reads the list already held in array_list.
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                new DownloadTask("").execute();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2909);
                    } else {
                        new DownloadTask("Offline").execute();
                    }
                } else {
                    new DownloadTask("Offline").execute();
                }

            }
        } catch (Exception e) {
            // Any failure here is only printed, which leaves the screen without questions.
            e.printStackTrace();
        }



    }


    /**
     * All listeners point to this activity's onClick. tvMiddleLevel, the current question, is not
     * registered, and the back icon is hidden and not registered either.
     */
    private void setClickListener() {
        ivIndoEssayExit.setOnClickListener(this);
        tvEssayTestTimer.setOnClickListener(this);
        tvEssayEndTest.setOnClickListener(this);
        tvLeftLevel4.setOnClickListener(this);
        tvLeftLevel3.setOnClickListener(this);
        tvLeftLevel2.setOnClickListener(this);
        tvLeftLevel1.setOnClickListener(this);
        tvRightLevel1.setOnClickListener(this);
        tvRightLevel2.setOnClickListener(this);
        tvRightLevel3.setOnClickListener(this);
        tvRightLevel4.setOnClickListener(this);
        tvMCQPrevProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
    }

    /**
     * Fills the nine-slot strip centred on currentQuestionPos. Left slots show only numbers above
     * 0 and right slots only numbers up to the list size; others become INVISIBLE, so they keep
     * their space and accept no taps. Example with 5 questions and current 2: the three outer left
     * slots hide (values -2, -1, 0), the next left slot shows 1, the middle shows 2, right slots
     * show 3, 4 and 5, and the outermost right (6) hides.
     */
    private void setQuestionsPositions(int currentQuestionPos, int previousQuestionPos) {


        int leftLevel4 = currentQuestionPos - 4;
        if (leftLevel4 > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(leftLevel4));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }

        int leftLevel3 = currentQuestionPos - 3;
        if (leftLevel3 > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(leftLevel3));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }

        int leftLevel2 = currentQuestionPos - 2;
        if (leftLevel2 > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(leftLevel2));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }

        int leftLevel1 = currentQuestionPos - 1;
        if (leftLevel1 > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(leftLevel1));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }

        tvMiddleLevel.setText(String.valueOf(currentQuestionPos));


        int rightLevel1 = currentQuestionPos + 1;
        if (rightLevel1 <= array_list_question_data.size()) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(rightLevel1));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }

        int rightLevel2 = currentQuestionPos + 2;
        if (rightLevel2 <= array_list_question_data.size()) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(rightLevel2));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }

        int rightLevel3 = currentQuestionPos + 3;
        if (rightLevel3 <= array_list_question_data.size()) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(rightLevel3));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }
        int rightLevel4 = currentQuestionPos + 4;
        if (rightLevel4 <= array_list_question_data.size()) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(rightLevel4));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * When questionPos has an entry in viewed_questions_status, recolours any visible strip slot
     * whose number equals questionPos with the skipped-question colour. The middle slot is not
     * checked.
     */
    private void setSkippedQuestion(int questionPos) {

        // check and set skipped question
        if (viewed_questions_status.containsKey("" + questionPos)) {

            if (tvLeftLevel4.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvLeftLevel4.getText().toString())) {
                if (Integer.parseInt(tvLeftLevel4.getText().toString()) == questionPos) {
                    tvLeftLevel4.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }

            if (tvLeftLevel3.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvLeftLevel3.getText().toString())) {
                if (Integer.parseInt(tvLeftLevel3.getText().toString()) == questionPos) {
                    tvLeftLevel3.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }

            if (tvLeftLevel2.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvLeftLevel2.getText().toString())) {
                if (Integer.parseInt(tvLeftLevel2.getText().toString()) == questionPos) {
                    tvLeftLevel2.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }

            if (tvLeftLevel1.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvLeftLevel1.getText().toString())) {
                if (Integer.parseInt(tvLeftLevel1.getText().toString()) == questionPos) {
                    tvLeftLevel1.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }

            }

            if (tvRightLevel1.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRightLevel1.getText().toString())) {
                if (Integer.parseInt(tvRightLevel1.getText().toString()) == questionPos) {
                    tvRightLevel1.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }

            if (tvRightLevel2.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRightLevel2.getText().toString())) {
                if (Integer.parseInt(tvRightLevel2.getText().toString()) == questionPos) {
                    tvRightLevel2.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }

            if (tvRightLevel3.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRightLevel3.getText().toString())) {
                if (Integer.parseInt(tvRightLevel3.getText().toString()) == questionPos) {
                    tvRightLevel3.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }
            if (tvRightLevel3.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tvRightLevel4.getText().toString())) {
                if (Integer.parseInt(tvRightLevel4.getText().toString()) == questionPos) {
                    tvRightLevel4.setTextColor(getResources().getColor(R.color.mcq_skipped_question_color));
                }
            }


        }

    }

    /**
     * Dims "previous" on question 1 and "next" on the last question. Before loading finishes
     * total_question is 0, so "next" stays white.
     */
    private void setNextPreviousButtonStatus() {

        if (qstn_nu == 1) {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        if (qstn_nu == total_question) {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Jumps to a one-based question number taken from a strip slot; for example, a slot showing 7
     * sets pos to 6 and qstn_nu to 7. The answer for the question being left is saved first, then
     * the new question's HTML and saved answer are shown and the strip is recentred.
     */
    private void setClickedPositionQuestion(int clickedPosition) {

        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {

                // Same second-to-last check as ClickonNext, made here before pos changes.
                if (pos + 2 == array_list_question_data.size()) {
                    dailog_exit_status = "Submit";
                }


                // store solution data
                array_list_question_data.get(pos).setGivenAnswer(edtYourAnswer.getText().toString());
                // Must run before pos and qstn_nu change, or the typed text would be stored under
                // the destination question.
                your_subjective_answer.put("" + qstn_nu, array_list_question_data.get(pos).getGivenAnswer());


                pos = clickedPosition - 1;
                qstn_nu = clickedPosition;

                // Marks the destination index as viewed, using the new zero-based pos.
                viewed_questions_status.put("" + pos, "viewed");


                navigation_status = 0;
                webViewOptions.clearCache(true);
                // Both branches load the same question HTML, so dummy_status does not change what
                // is shown.
                if (dummy_status.containsKey("" + qstn_nu)) {

                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");

                } else {

                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");

                }


                // Restores the text saved for the destination question, so answers survive moving
                // back and forth.
                edtYourAnswer.setText(array_list_question_data.get(pos).getGivenAnswer());

                if (answer_status.containsKey("" + qstn_nu)) {

                    attend_answer++;

                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                } else {

                    skipped_question++;

                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                }

                previousQuestionPosition = qstn_nu;

                question_index = "";

                setNextPreviousButtonStatus();


            } else {
                // Reached when no questions are loaded, or on any exception inside the try, and
                // shows the no-internet alert in both cases.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, EssayTestActivity.this, cordinate_layout);

            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, EssayTestActivity.this, cordinate_layout);
        }

    }

    /**
     * Finds the header, answer box, previous/next labels and the strip views, sets the header
     * visibility, registers listeners and makes the keyboard's Done action move to the next
     * question.
     */
    private void initializeUI() {
        /*root*/rlToolbar = findViewById(R.id.rlToolbar);
        /*Header*/ivIndoEssayBack = findViewById(R.id.ivIndoEssayBack);
        ivIndoEssayExit = findViewById(R.id.ivIndoEssayExit);
        tvEssayTestTimer = findViewById(R.id.tvEssayTestTimer);
        tvEssayEndTest = findViewById(R.id.tvEssayEndTest);
        edtYourAnswer = findViewById(R.id.edtYourAnswer);

        tvMCQPrevProblem = findViewById(R.id.tvMCQPrevProblem);

        tvMCQNextProblem = findViewById(R.id.tvMCQNextProblem);
        //footer numbers
        tvLeftLevel4 = findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = findViewById(R.id.tvRightLevel4);

        // Gives the toolbar the same drawable used behind the status bar, so the two read as one
        // band.
        rlToolbar.setBackgroundResource(R.drawable.essay_status_drawable);

        ivIndoEssayBack.setVisibility(View.GONE);

        ivIndoEssayExit.setVisibility(View.VISIBLE);

        tvEssayTestTimer.setVisibility(View.VISIBLE);

        tvEssayEndTest.setVisibility(View.VISIBLE);



            // Setting the raw input type after the IME option makes the keyboard offer a Done key
            // rather than Enter.
            edtYourAnswer.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edtYourAnswer.setRawInputType(InputType.TYPE_CLASS_TEXT);

        setClickListener();

        // On Done, hides the keyboard, adds dummy_timer to the current question's time and
        // advances as a left swipe does. Returning false for any other action leaves it to the
        // default handling.
        edtYourAnswer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtYourAnswer.getWindowToken(), 0);
                    if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                        int incremntd = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                        String prev = String.valueOf(incremntd + dummy_timer);
                        timer_taken_per_qstn.put("" + qstn_nu, prev);
                    } else {
                        timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                    }
                    dummy_timer = 0;
                    ClickonNext();
                    setNextPreviousButtonStatus();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Moves back one question when pos is at least 1, so on the first question nothing happens.
     * The typed text is saved to the current question, both indices drop by one and the previous
     * question is loaded. Example: pos 3 becomes 2, qstn_nu 4 becomes 3, and the strip is
     * recentred on pos + 1 = 3.
     */
    protected void ClickOnPrevious() {

        if (pos >= 1) {

            // Records the index being left, before pos is decremented.
            attpemd_count.put("" + pos, "" + pos);
            viewed_questions_status.put("" + pos, "viewed");

            // store solution data
            array_list_question_data.get(pos).setGivenAnswer(edtYourAnswer.getText().toString());



            array_list_question_data.get(pos).setGivenAnswer(edtYourAnswer.getText().toString());
            your_subjective_answer.put("" + qstn_nu, array_list_question_data.get(pos).getGivenAnswer());


            // pos and qstn_nu drop together, keeping qstn_nu equal to pos + 1.
            pos = pos - 1;
            qstn_nu = qstn_nu - 1;
            navigation_status = 0;
            webViewOptions.clearCache(true);
            // Both branches load the same HTML; dummy_status does not change the output.
            if (dummy_status.containsKey("" + qstn_nu)) {

                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");

            } else {

                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");

            }


            // Shows the answer previously saved for the question now displayed.
            edtYourAnswer.setText(array_list_question_data.get(pos).getGivenAnswer());


            if (myMap.containsKey(pos)) {

                if (myMap.get(pos).trim().length() > 0) {
                    myMap.put(String.valueOf(pos), myMap.get(pos));
                } else {
                    myMap.put(String.valueOf(pos), question_index);
                }
            }


            // After the decrement, pos + 2 is the number of the question just left; for example,
            // moving from question 4 to 3 checks key "4".
            if (answer_status.containsKey("" + (pos + 2))) {

                attend_answer++;

                setQuestionsPositions((pos + 1), previousQuestionPosition);
            } else {

                skipped_question++;

               setQuestionsPositions(pos + 1, previousQuestionPosition);
            }

            // question_index is cleared so a choice reported on the old question is not filed
            // under the next one.
            previousQuestionPosition = qstn_nu;
            question_index = "";
        }

    }

    /**
     * Maps "0" to "3" to the letters A to D, ignoring case. Any other input, including "7" or
     * text, falls through to "A"; for example, "2" returns "C" and "7" returns "A".
     */
    protected String ConvertAlphabate(String question_index) {
        if (question_index.equalsIgnoreCase("0")) {
            return "A";
        } else if (question_index.equalsIgnoreCase("1")) {
            return "B";
        } else if (question_index.equalsIgnoreCase("2")) {
            return "C";
        } else if (question_index.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }
    }

    /**
     * Moves forward one question only while pos + 1 is below the list size; with 5 questions and
     * pos 4, 5 < 5 fails and the screen stays on question 5. It saves the typed text, advances
     * both indices, records the visit, loads the next question and restores its saved answer.
     */
    protected void ClickonNext() {

        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {
                // With 5 questions, pos 3 satisfies 3 + 2 == 5, so moving onto the last question
                // marks the exit dialog state as "Submit".
                if (pos + 2 == array_list_question_data.size()) {
                    dailog_exit_status = "Submit";
                }
                if (pos + 1 < array_list_question_data.size()) {

                    // store solution data
                    array_list_question_data.get(pos).setGivenAnswer(edtYourAnswer.getText().toString());
                    // Saved under the number being left, before qstn_nu is incremented.
                    your_subjective_answer.put("" + qstn_nu, array_list_question_data.get(pos).getGivenAnswer());

                    pos = pos + 1;
                    qstn_nu = qstn_nu + 1;
                    // attpemd_count and viewed_questions_status record the new index, and
                    // attemped_count counts this step even when the question was seen before.
                    attpemd_count.put("" + pos, "" + pos);
                    viewed_questions_status.put("" + pos, "viewed");
                    attemped_count = attemped_count + 1;
                    navigation_status = 1;
                    webViewOptions.clearCache(true);
                    // Records the number reached by this forward move; going back does not lower
                    // it.
                    lst_qust_nu = qstn_nu;
                    if (dummy_status.containsKey("" + qstn_nu)) {
                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");


                    } else {
                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), this), "text/html", "UTF-8", "");
                    }

                edtYourAnswer.setText(array_list_question_data.get(pos).getGivenAnswer());


                    // Keeps a non-blank value already stored for this index; otherwise stores the
                    // current question_index, which may be "".
                    if (myMap.containsKey("" + pos)) {
                        if (myMap.get("" + pos).trim().length() > 0) {
                            myMap.put(String.valueOf(pos), myMap.get("" + pos));
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                    } else {
                        myMap.put(String.valueOf(pos), question_index);
                    }



                    // Seeds "N/A" under the new question number in your_answer_pos.
                    if (!your_answer_pos.containsKey(qstn_nu)) {
                        your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                    }


                    if (answer_status.containsKey("" + pos)) {

                        attend_answer++;
                        // update UI cal method here
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    } else {

                        skipped_question++;
                        // update UI cal method here
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    }



                    previousQuestionPosition = qstn_nu;
                    question_index = "";
                }
            } else {
                // An empty or missing question list, or any exception in the try, shows the
                // no-internet alert.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, EssayTestActivity.this, cordinate_layout);
            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, EssayTestActivity.this, cordinate_layout);
        }
    }

    /**
     * Loads the test. Any status other than "offline" (case ignored) fetches from the server;
     * "Offline" reuses array_list. It then fills question ids and empty answers on the background
     * thread and builds the screen and timer on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        String download_status = "";

        public DownloadTask(String status) {
            download_status = status;
        }

        @Override
        protected void onPreExecute() {
            // Shows progress and resets navigation to the first question (pos 0, qstn_nu 1)
            // together with the answer maps, so a second run of the task starts clean.
            dialog = Util.CustomIndoProgress(EssayTestActivity.this);
            pos = 0;
            qstn_nu = 1;
            answer_status = new HashMap<String, String>();
            time_of_test = 0;
            final_status = new HashMap<String, String>();
            correct_answer = new HashMap<String, String>();
            wrong_answer = new HashMap<String, String>();
            dummy_status = new HashMap<String, String>();
            // Seeds keys "1" to "10" with "N/A", one more key than the loop in onCreate.
            for (int ii = 1; ii <= 10; ii++) {
                final_status.put("" + ii, "N/A");
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {

                if (!download_status.equalsIgnoreCase("offline")) {


                    // The checksum is the MD5 of the board, user, session, chapter, service,
                    // level, the literals "single" and "essay_test", the api key and
                    // PPUConstants.SALT, joined by colons. The salt enters the hash but is not
                    // sent as a parameter.
                    String checksum = WebUtils.getMD5EncryptedString(pref_user.getString(PPUConstants.USER_BOARD_ID, "")
                            + ":" + pref_user.getString(PPUConstants.USERID, "")
                            + ":" + pref_user.getString(PPUConstants.SESSION_ID, "")
                            + ":" + chapter_id
                            + ":" + service_id
                            + ":" + Singleton.getInstance().mcq_level
                            + ":" + "single"
                            + ":" + "essay_test"
                            + ":" + "YOUR_API_KEY"
                            + ":" + PPUConstants.SALT);

                    // The query carries the same values in the same order as the checksum input,
                    // followed by the checksum itself.
                    String urluseripadrs = PPUConstants.Fetch_domainname(EssayTestActivity.this) + "mcqquestionlist" + "?board_id=" + pref_user.getString(PPUConstants.USER_BOARD_ID, "") + "&user_id=" + pref_user.getString(PPUConstants.USERID, "") + "&session_id=" + pref_user.getString(PPUConstants.SESSION_ID, "") + "&container_id=" + chapter_id + "&service_id=" + service_id + "&level=" + Singleton.getInstance().mcq_level + "&test=" + "single" + "&test_service_type=" + "essay_test" + "&apikey=" + "YOUR_API_KEY" + "&checksum=" + checksum;

                    array_list = new ArrayList<ModelEssay>();
                    // getEssayData runs on this background thread, so it may perform blocking
                    // network work.
                    array_list = new ModelEssay().getEssayData(urluseripadrs, EssayTestActivity.this);


                }

                // Uses only the first ModelEssay. If array_list is empty, get(0) throws, the empty
                // catch swallows it, and the question list keeps its earlier value, so
                // onPostExecute finds it empty and shows the no-service message.
                array_list_question_data = array_list.get(0).getModelEssayQuestions();




                // Seeds one-based keys; with 3 questions, question_id and your_subjective_answer
                // get keys "1", "2" and "3", each answer starting as "".
                for (int ii = 0; ii < array_list_question_data.size(); ii++) {



                    question_id.put("" + (ii + 1), array_list_question_data.get(ii).getQuestionId());
                    your_subjective_answer.put("" + (ii + 1), "");

                }
                System.out.println("question_id" + question_id);


            } catch (Exception e) {
            }
            // The result is always null; onPostExecute decides success from the lists themselves.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The progress dialog is hidden before either outcome is shown.
            Util.hideProgressDialog(dialog);


            // Shows the test only when both the wrapper list and its question list are non-empty.
            if (array_list_question_data != null && array_list_question_data.size() > 0 && array_list != null && array_list.size() > 0) {

                for (int kk = 0; kk < array_list.get(0).getModelEssayQuestions().size(); kk++) {
                }

                // Fills the middle and right slots with 1 to 5 for question 1 directly, without
                // setQuestionsPositions.
                tvMiddleLevel.setText(String.valueOf(qstn_nu));
                tvRightLevel1.setText(String.valueOf(qstn_nu + 1));
                tvRightLevel2.setText(String.valueOf(qstn_nu + 2));
                tvRightLevel3.setText(String.valueOf(qstn_nu + 3));
                tvRightLevel4.setText(String.valueOf(qstn_nu + 4));
                total_question = array_list_question_data.size();
                lay_mcq.setVisibility(View.VISIBLE);
                txt_notifctn.setVisibility(View.GONE);
                // pos is 0 here after onPreExecute, so the first question is shown.
                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(EssayTestActivity.this), ConvertHtml.getQuestion(array_list_question_data.get(pos).getQuestion(), EssayTestActivity.this), "text/html", "UTF-8", "");

                if (array_list != null && array_list.size() > 0) {
                    total_time = String.valueOf(array_list.get(0).getTimeDuration());
                    // Converts the fetched minutes to milliseconds; 45 minutes gives 45 * 60 *
                    // 1000 = 2,700,000.
                    startTime = Long.parseLong(String.valueOf(array_list.get(0).getTimeDuration())) * 60 * 1000;
                }
                countDownTimer = new MyCountDownTimer(startTime, interval);

                // Appends the total seconds to the label's current text; the first onTick replaces
                // it with minutes and seconds.
                tvEssayTestTimer.setText(tvEssayTestTimer.getText() + String.valueOf(startTime / 1000));
                countDownTimer.start();
                timerHasStarted = true;
            } else {
                txt_notifctn.setVisibility(View.VISIBLE);
                // Shown when no questions were returned or the download failed.
                txt_notifctn.setText("There is no Essay Service is availabe for this chapter");
            }
            super.onPostExecute(result);
        }
    }

    public class WebAppInterface {

        /**
         * Receives the index of a choice from the page. A non-numeric string makes Integer.valueOf
         * throw NumberFormatException. On success it stores the letter for question pos + 1 in
         * final_status, marks that question in attpemd_count, copies the answer saved in the model
         * into right_answer and marks qstn_nu in your_answer_pos.
         */
        @JavascriptInterface
        public void getvalue(final String str) {
            Log.d("MyLogs", "Message from JS: " + str);

            final int val = Integer.valueOf(str);

            question_index = str;

            int questionNo = pos + 1;
            final_status.put("" + questionNo, ConvertAlphabate(question_index));
            attpemd_count.put("" + questionNo, "" + questionNo);
            // Copies the answer stored in the model, which holds the text saved at the last
            // navigation, not text typed since.
            right_answer.put("" + questionNo, array_list_question_data.get(pos).getGivenAnswer());
            your_answer_pos.put("" + qstn_nu, "" + qstn_nu);
        }

        /**
         * The context argument is not stored.
         */
        public WebAppInterface(Context c) {
        }
    }

    /**
     * Builds the submit dialog. txtStatus "1" means time has run out: the title changes, the
     * dialog cannot be cancelled and submitting finishes without opening the report. "0" comes
     * from the End Test label.
     */
    public void showSubmitDialog(final String txtStatus) {
        try {
            submitDialog = new Dialog(EssayTestActivity.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);

            submitDialog.setCanceledOnTouchOutside(false);

            ImageView ivDialogIcon = submitDialog.findViewById(R.id.ivMCQTestDialogIcon);
            TextView tvDialogTitle = submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvDialogMessage = submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvCheckAgain = submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvSubmit = submitDialog.findViewById(R.id.tvMCQSubmit);



                // These texts are set for every status; only the title differs for "1".
                ivDialogIcon.setImageResource(R.drawable.answer_key_icon);
                tvDialogTitle.setText(getString(R.string.see_answer_key));
                tvDialogMessage.setText(getString(R.string.see_answer_key_message));
                tvCheckAgain.setText(getString(R.string.later));
                tvSubmit.setText(getString(R.string.collect_essay));

            if (txtStatus.equalsIgnoreCase("1")) {
                tvDialogTitle.setText("Time's Up!!");
               submitDialog.setCancelable(false);
            }

            // "Later" only dismisses, leaving the timer running and the test open.
            tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    submitDialog.dismiss();
                }
            });

            // Adds dummy_timer to the current question's time, steps pos and qstn_nu forward once,
            // updates the counters and strip, builds time_taken, cancels the timer and leaves the
            // screen, opening the report first unless the status is "1".
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Singleton.getInstance().isFromEndTest = true;
                    attempt_ques = qstn_nu;

                    if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                        int incremntd = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
                        String prev = String.valueOf(incremntd + dummy_timer);
                        timer_taken_per_qstn.put("" + qstn_nu, prev);
                    } else {
                        timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                    }
                    dummy_timer = 0;

                    // With 5 questions and pos 4, 4 + 1 <= 5 holds, so pos becomes 5 and qstn_nu
                    // 6.
                    if (pos + 1 <= array_list_question_data.size()) {
                        pos = pos + 1;
                        qstn_nu = qstn_nu + 1;
                        navigation_status = 1;
                    }

                    if (myMap.containsKey("" + pos)) {
                        if (myMap.get("" + pos).trim().length() > 0) {
                            myMap.put(String.valueOf(pos), myMap.get("" + pos));
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                    } else {
                        myMap.put(String.valueOf(pos), question_index);
                    }


                    if (answer_status.containsKey("" + pos)) {
                        attend_answer++;

                        setQuestionsPositions(pos, previousQuestionPosition);
                    } else {

                        skipped_question++;

                        setQuestionsPositions( pos, previousQuestionPosition);
                    }

                    question_index = "";
                    int solution_size=answer_status.size();
                    // For example, a label of "12:30" with startTime 1,800,000 gives "12:301800".
                    time_taken = tvEssayTestTimer.getText() + String.valueOf(startTime / 1000);

                    submitDialog.dismiss();



                    // Cancelling before finish() stops onFinish from firing later and opening a
                    // second report.
                    countDownTimer.cancel();


                    // chapter_name is passed through from the intent that started this activity.
                    if (!txtStatus.equalsIgnoreCase("1")) {
                        Intent intent = new Intent(EssayTestActivity.this, EssayReportActivity.class);
                        intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);

                        intent.putExtra("chapter_id",chapter_id);

                        intent.putExtra("service_id",service_id);

                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    finish();
                }
            });
            submitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continue only dismisses. Exit finishes the activity with a reverse slide and opens no
     * report.
     */
    public void showExitDialog() {
        try {
            exitDialog = new Dialog(EssayTestActivity.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_indo_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);
            TextView tvContinue = exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvExit = exitDialog.findViewById(R.id.tvMCQExit);
            tvContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            tvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            });
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back never closes the test directly; it always asks through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Assigned in onCreate and used by dispatchTouchEvent, so touches must not arrive before
     * onCreate sets it.
     */
    SwipeGestureDetector swipegesture;
    /**
     * Seconds on the current question since the last flush into timer_taken_per_qstn; each tick
     * adds 1 and each flush resets it to 0.
     */
    int dummy_timer;

    /**
     * Feeds every touch to the swipe detector before normal dispatch, so swipes register even over
     * the WebView or the answer box, which may consume the event. The super result is returned, so
     * child views still get their touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.swipegesture.getGestureDetector().onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Counts down the test duration, updating the header once per second and opening the report
     * when time runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }


        /**
         * When the list is loaded, records the full duration in seconds (30 minutes gives 1800) in
         * time_of_test, opens the report with the same extras as a manual submit, and finishes.
         */
        @Override
        public void onFinish() {

            if (array_list != null && array_list.size() > 0) {
                time_of_test = array_list.get(0).getTimeDuration() * 60;
                Intent intent = new Intent(EssayTestActivity.this, EssayReportActivity.class);
                intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                intent.putExtra("Total_Question", total_question);
                intent.putExtra("chapter_id",chapter_id);

                intent.putExtra("service_id",service_id);

                startActivity(intent);

                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                finish();
            }
        }

        /**
         * Increments the per-test and per-question second counters, then splits the remaining
         * time. Example: 3,725,000 ms gives hour 1, min 62 - 60 = 2 and sec 3725 - 3720 = 5, so
         * the label reads "2:5"; hours are not shown and the values are not zero-padded.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            time_of_test = time_of_test + 1;
            dummy_timer=dummy_timer+1;
            String hour = String.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            String min = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
            String sec = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            int hourLength = String.valueOf(hour).length();


            tvEssayTestTimer.setText(min + ":" + sec);
        }
    }

    /**
     * On every resume this enables Firebase Analytics collection, sets the Amplitude user id from
     * preferences, logs a select_content event named "Load Assessment Screen" and records the same
     * screen view.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Load Assessment Screen");


        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", bundle);

        GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");
    }

    /**
     * Handles only request 2909, sent from onCreate. The offline task starts only when the first
     * listed permission was granted (0 is PERMISSION_GRANTED); a denial leaves the screen without
     * questions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2909:
                // an interrupted request delivers no results
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    new DownloadTask("Offline").execute();
                }
                break;
        }
    }

    /**
     * Inflates the toolbar menu that holds the error-report action handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * The error action opens ErrorRectifaction with board, class, subject, chapter and topic ids
     * read from preferences, so chapter_id here comes from preferences rather than the intent. The
     * category is "Test", the type "MCQ" and the content id the current service_id; other items go
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_error) {
            PreventScreenCapture obj = new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent intent = new Intent(EssayTestActivity.this, ErrorRectifaction.class);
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
     * Does the same bookkeeping as the submit button (flush the timer into the current question,
     * step forward once, update counters, strip and time_taken), then cancels the countdown and
     * finishes without opening the report.
     */
    private void mcqTestTimesUp() {
        Singleton.getInstance().isFromEndTest = true;
        attempt_ques = qstn_nu;

        if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
            int incremntd = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu));
            String prev = String.valueOf(incremntd + dummy_timer);
            timer_taken_per_qstn.put("" + qstn_nu, prev);
        } else {
            timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
        }
        dummy_timer = 0;

        if (pos + 1 <= array_list_question_data.size()) {
            pos = pos + 1;
            qstn_nu = qstn_nu + 1;
            navigation_status = 1;
        }

        if (myMap.containsKey("" + pos)) {
            if (myMap.get("" + pos).trim().length() > 0) {
                myMap.put(String.valueOf(pos), myMap.get("" + pos));
            } else {
                myMap.put(String.valueOf(pos), question_index);
            }
        } else {
            myMap.put(String.valueOf(pos), question_index);
        }


        if (answer_status.containsKey("" + pos)) {
            attend_answer++;

            setQuestionsPositions(pos,previousQuestionPosition);
        } else {

            skipped_question++;

           setQuestionsPositions(pos, previousQuestionPosition);
        }

        question_index = "";
        int solution_size=answer_status.size();
        time_taken = tvEssayTestTimer.getText() + String.valueOf(startTime / 1000);

        countDownTimer.cancel();


        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();

    }

    /**
     * Schedules the resume-learning notification on every stop, including when the activity goes
     * to the report or is finished.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ScheduleNotification sn = new ScheduleNotification();
        sn.notifyToResumeLearning(this);
    }

    /**
     * Strip taps parse the tapped slot's text as the target question number. INVISIBLE slots
     * receive no taps, so the parse runs on slots setQuestionsPositions made visible. Taps on the
     * timer reach here too but match no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIndoEssayExit:
                showExitDialog();
                break;

            case R.id.tvEssayEndTest:
                // "0" marks a user-ended test, so submitting from this dialog opens the report.
                showSubmitDialog("0");
                break;

            case R.id.tvLeftLevel4:
                setClickedPositionQuestion(Integer.parseInt(tvLeftLevel4.getText().toString()));
                break;
            case R.id.tvLeftLevel3:
                setClickedPositionQuestion(Integer.parseInt(tvLeftLevel3.getText().toString()));
                break;
            case R.id.tvLeftLevel2:
                setClickedPositionQuestion(Integer.parseInt(tvLeftLevel2.getText().toString()));
                break;
            case R.id.tvLeftLevel1:
                setClickedPositionQuestion(Integer.parseInt(tvLeftLevel1.getText().toString()));
                break;
            case R.id.tvRightLevel1:
                setClickedPositionQuestion(Integer.parseInt(tvRightLevel1.getText().toString()));
                break;
            case R.id.tvRightLevel2:
                setClickedPositionQuestion(Integer.parseInt(tvRightLevel2.getText().toString()));
                break;
            case R.id.tvRightLevel3:
                setClickedPositionQuestion(Integer.parseInt(tvRightLevel3.getText().toString()));
                break;
            case R.id.tvRightLevel4:
                setClickedPositionQuestion(Integer.parseInt(tvRightLevel4.getText().toString()));
                break;

            case R.id.tvMCQPrevProblem:
                // The label colours are refreshed after every previous/next press, including
                // presses that did not move.
                ClickOnPrevious();
                setNextPreviousButtonStatus();
                break;
            case R.id.tvMCQNextProblem:
                ClickonNext();
                setNextPreviousButtonStatus();
                break;
        }
    }
}
