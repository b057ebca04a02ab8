/*
 * Runs a ten-question adaptive multiple-choice test on one screen. The first question comes from
 * the list passed in the launching intent; after each answer GetNextQuestionTask posts the
 * answered question id and a 1/0 correctness flag, and the reply names the next question, which is
 * looked up in questionMap, plus the difficulty of the one just answered. Each question is drawn
 * as HTML in a WebView, and the page reports the chosen option through the AndroidMsg bridge,
 * which fills the public static answer maps and enables the next button. A one-second
 * CountDownTimer drives the test clock and the per-question seconds, which are banked into
 * timer_taken_per_qstn at each move, pause or end. Submitting through the submit dialog posts
 * times and chosen option ids with SubmitTask before opening AdaptiveReportActivity_IRT, while the
 * times-up and end dialogs open the report directly.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_Second_Activity;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import android.view.Menu;
import android.view.MenuItem;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.indonesia.indo_lpt._Fragment.Indo_adaptive_Pager;
import java.util.concurrent.TimeUnit;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import androidx.appcompat.app.AlertDialog;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.WebUtils;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import android.webkit.JavascriptInterface;

/**
 * Implements View.OnClickListener for its own buttons and InstructionDialog, whose onTimerStart
 * starts the countdown. Most fields are public static, so they are reachable from other classes
 * and outlive any one instance of this activity; onCreate and DownloadTask.onPreExecute therefore
 * replace them with fresh maps before the first question is shown, and a maintainer adding shared
 * state must renew it in the same places.
 */
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    /**
     * Gets a fresh GenrateMcq_Result each time dialog_Practice_Paused_Test builds its dialog; the
     * submit branch of that dialog works on its own local instance instead.
     */
    GenrateMcq_Result adaptive_result;

    /**
     * The instruction pager and its tab strip. setPager attaches the adapter only on the first
     * adaptive launch, and the tab listener in onCreate moves the pager to the tapped tab's index.
     */
    ViewPager viewPager;
    TabLayout tabLayout;

    MyDataBaseManager_PPU dbhelper;

    /**
     * Phone-only strip of question numbers around the current one, four slots to the left, a
     * middle slot and slots to the right. setQuestionsPositions fills the left four, the middle
     * and the first four on the right, hiding any slot whose number would fall below 1 or above
     * total_question.
     */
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

    /**
     * Tablet level indicator; handleLevelIndicator highlights the child whose index equals
     * currentQuestionNo, so child 0 stands for question 1.
     */
    LinearLayout testLevelslayout;
    ImageView ivIndoMCQBack;
    ImageView ivPauseTest;

    /**
     * Overlay whose visibility gates the flow: the next button, the End button, the banking of
     * time after a server reply and the first start of the timer all act only while it is GONE.
     */
    RelativeLayout rlMCQTestOverlayLayout;
    private LinearLayout llHeaderLayout;

    private TextView tvMCQTestTitle;
    private TextView tvSubjectName;
    TextView tvMCQTestTimer;
    TextView tvTimerPerQuestion;

    private TextView tvAdaptiveEndTest;
    private TextView tvMCQEndTest;
    private View viewDivider;


    private TextView tvMCQTestReview;
    private TextView tvMCQNextProblem;


    private LinearLayout llSubmitLayout;
    /**
     * Question list passed in as the "AllData" extra. Element 0 is shown first and supplies the
     * set id and the test duration in minutes; every element is indexed by id in questionMap, so
     * any id the server names can be resolved to a model.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    /**
     * Incremented on every answer callback from the page, including a changed answer on the same
     * question. The submit and times-up paths compare it with questionsList.size() to decide
     * whether the last shown question was never answered and must be dropped before results are
     * built.
     */
    public static int attemped_count;
    /**
     * Fixed at 10 by DownloadTask.onPostExecute; it bounds the right side of the position strip,
     * the visible position counter and the label check in setNextButtonStatus.
     */
    public static int total_question;
    /**
     * Position advanced by the end, submit and times-up paths just before results are read; it
     * keys myMap and the attended-or-skipped check that follows.
     */
    int pos;
    /**
     * Seconds counted by onTick over the whole run; pausing stops the ticks but never resets it.
     * SubmitTask formats it as hh:mm:ss for both the timeTaken field and the request checksum.
     */
    private int totalTimeTakes;
    public static int attempt_ques;

    /**
     * Question currently rendered in the WebView. The answer bridge reads its options and order,
     * so it must be swapped at the same moment as the page content, which GetNextQuestionTask and
     * nextQuestionRequested both do.
     */
    Model_For_Adaptive_Question_Data current_ques_model;
    Model_For_Adaptive_Question_Data difficult_que_model;

    /**
     * Seconds ticked since the timer was first started; onFinish overwrites it with the full
     * duration, minutes times 60, so a duration of "20" gives 1200.
     */
    public static int time_of_test;
    int timer_per_question;
    int skipped_question;
    private String sma_title;
    private String worksheetServiceId;
    int attend_answer;
    /**
     * Seconds since time was last banked. Each bank adds it to the stored string for one question
     * in timer_taken_per_qstn and then sets it back to 0, so the same seconds are never added
     * twice. Example: stored "40" and dummy_timer 15 become "55", and dummy_timer returns to 0.
     */
    int dummy_timer;
    int navigation_status;
    /**
     * Stage cursor inside not_attempted_ques: values 1 to 4 name the fallback pool that runs next,
     * and 0 stops the cascade, either because ten questions are listed or because the last pool
     * ran out.
     */
    int next1;

    /**
     * Per-question outcome keyed by the 1-based question number as a string, "correct" or
     * "incorrect" from the bridge. not_attempted_ques reads it to choose a direction, and the end
     * paths treat a number without a key as skipped.
     */
    public static HashMap<String, String> answer_status = new HashMap<String, String>();
    /**
     * Chosen option letter per 1-based question number; the Integer-keyed twin holds the same
     * letters. Both are prefilled with "N/A" so unanswered numbers still have an entry when
     * results are read.
     */
    public static HashMap<String, String> final_status = new HashMap<String, String>();
    public static HashMap<Integer, String> hashFinalStatus = new HashMap<Integer, String>();
    /**
     * Letter of the correct option for each 1-based position in array_list_main, built once by
     * DownloadTask through convertRightAnswer.
     */
    public static HashMap<Integer, String> hashMapRight = new HashMap<Integer, String>();

    /**
     * Every question from array_list_main keyed by question id. The next-question id returned by
     * the server, or taken from the fallback map, must be a key here, because the model found here
     * is what gets rendered and appended.
     */
    public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
    /**
     * Questions shown so far, in display order. Index currentQuestionNo is the one on screen, and
     * an entry is appended only after a next-question reply, so until then the last element is the
     * question awaiting an answer.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;


    /**
     * correct_answer and wrong_answer map a 1-based question number to its question id. The bridge
     * keeps each number in exactly one of the two, and contain_Question reads them to split the
     * listed questions.
     */
    public static HashMap<String, String> correct_answer = new HashMap<String, String>();
    public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
    public static HashMap<String, String> dummy_status = new HashMap<String, String>();
    public static HashMap<String, String> right_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
    /**
     * Option id chosen for each 1-based question number; SubmitTask sends it as that question's
     * answerIds entry, or an empty string when the number has no entry.
     */
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    /**
     * Seconds spent per question, stored as decimal strings, so every bank parses the old value
     * with Integer.valueOf, adds dummy_timer and writes the sum back. SubmitTask reads the keys
     * "0" to "9".
     */
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    /**
     * Records each 1-based question number the bridge has received an answer for, mapped to
     * itself.
     */
    public static HashMap<String, String> attpemd_count = new HashMap<>();
    /**
     * Filled by contain_Question: sorted question numbers split into skipped, correct and wrong,
     * each mapped to its total_que_list tag such as "2 diff".
     */
    public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<Integer, String>();
    public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<Integer, String>();
    public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<Integer, String>();

    public static HashMap<String, String> wrong_msg_key = new HashMap<String, String>();
    CoordinatorLayout cordinate_layout;

    /**
     * time_taken is rebuilt by each end path from the timer label text and startTime just before
     * the report opens.
     */
    public static String correct_answer_id = "", time_taken = "";
    private String subscriptionSubjects;
    /**
     * Test length in minutes as text. DownloadTask replaces it with the first question's duration
     * when that is non-empty and derives startTime from it; a blank duration keeps whatever value
     * it already holds.
     */
    public static String total_time = "0";
    /**
     * Milliseconds left at the latest tick. Resuming after a pause builds a new timer from it,
     * because a cancelled CountDownTimer that is started again runs its full original length.
     */
    long timeRemaining;
    /**
     * Whole test length in milliseconds, minutes × 60 × 1000; a duration of 20 minutes gives
     * 1,200,000.
     */
    private long startTime;
    private final long interval = 1 * 1000;
    private CountDownTimer countDownTimer;
    /**
     * qstn_nu is the 1-based number of the question on screen and the key of question_id and most
     * time entries; lst_qust_nu is sent to the report as the Not_Attempt_Question extra.
     */
    int qstn_nu = 1;
    int lst_qust_nu = 1;
    /**
     * 1-based position mapped to "<index> <tag>", where the tag names the pool not_attempted_ques
     * took it from (easy, diff, Vd, Ve or unattm), for example "3 diff". Its size is the number of
     * listed questions and stops the cascade at ten.
     */
    public static HashMap<String, String> total_que_list = new HashMap<String, String>();
    /**
     * Question id mapped to 1 when the chosen option's order matched, else 0; GetNextQuestionTask
     * sends it as user_response and puts it in the checksum. onCreate does not renew this map, so
     * ids answered in an earlier run keep their flag until answered again.
     */
    public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
    /**
     * Last chosen option index as a string, written by the bridge; the end paths copy it into
     * myMap for pos and then clear it to "".
     */
    String question_index = "";
    /**
     * Position mapped to the chosen option index. An existing non-empty entry is kept; otherwise
     * question_index is stored, which may be empty.
     */
    HashMap<String, String> myMap = new HashMap<String, String>();
    /**
     * Zero-based question index mapped to the chosen 1-based option order.
     */
    public static HashMap<Integer, Integer> questionResponseMap = new HashMap<Integer, Integer>();

    TextView title, level_txt, txt_notifctn;
    RelativeLayout main_layout_demo;
    View lay_mcq;

    String content_id;
    SharedPreferences pref, pref_user;
    WebView webview1;
    String txt_status_value = "";
    Animation myAnim;
    PackageInfo pInfo;

    RelativeLayout main_layout;
    /**
     * Difficulty pools walked by not_attempted_ques. Only their sizes are read in this class; each
     * question itself is fetched from the database helper by a 1-based index.
     */
    ArrayList<Model_For_Adaptive_Question_Data> diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> very_diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> very_easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> unattempted_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    /**
     * Per-pool cursors: how many entries each pool has handed out, which is also the 1-based index
     * passed to FetachDataByDataBase. A scan can leave a cursor one past its pool's size, and the
     * `cursor < size` test then keeps that pool closed for later calls.
     */
    int easy_pos = 0, diff_pos = 0, very_easy_pos = 0, very_diffi_pos = 0, diff_ques_size = 0, easy_que_size = 0, unattempted_pos = 0;
    boolean from_previous_btn = false;
    int is_for_unattempt_count = 0;
    String answer_status_value = "";
    String total_que_list_value = "", rigt_ans = "";
    /**
     * Word inserted into the end dialog's title through String.format; the value "Submit" switches
     * that dialog to the success text and hides its Cancel button.
     */
    String dailog_exit_status = "End";

    private Button startB;
    /**
     * Current position which is visible to ui.
     **/
    private int currentQuestionPosition = 1, currenPosition = 0;
    String result_submit = "";
    private String subjectName = "", chapterName = "";
    private int whiteColor = Color.parseColor("#ffffff");
    private int darkGreyColor = Color.parseColor("#787878");
    /**
     * Current question number which is visible to ui.
     **/
    private int currentQuestionNo = 0;
    /**
     * Id of the question on screen. It is sent as current_question, so it must parse as an int,
     * and it is replaced by the id each reply names.
     */
    private String currentQuestionId = null;
    private int GreyColor = Color.parseColor("#9e9e9e");
    private Dialog dialog;
    /**
     * Questions not yet shown, keyed by id, kept only while PPUConstants.isAvoidUnableTOCommunicat
     * is set. Each id that gets shown is removed, and after a failed request the first remaining
     * entry becomes the next question.
     */
    private HashMap<String, Model_For_Adaptive_Question_Data> hashMapArrayList = new HashMap<>();
    private Dialog exitDialog;
    /**
     * True from the moment the submit dialog is opened until it is cancelled; while true, the next
     * button reopens that dialog instead of asking for another question.
     */
    private boolean isSubmitedClicked = false;
    private Dialog submitDialog;

    /**
     * Builds the screen, renews the shared static state and starts DownloadTask when online. Order
     * matters: initializeUI must find the views before listeners and labels are used, and the
     * static maps must be renewed before DownloadTask.onPreExecute, which runs synchronously
     * inside execute(). The whole body sits in one try, so any exception skips the rest of setup
     * and leaves the screen partly built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        new PreventScreenCapture(this);
        setContentView(R.layout.adaptive_test_india_irt);
        System.out.println("test new testing irt=======>");
        try {

            // Names come from string extras; the question list is cast from a serializable extra,
            // so a missing extra leaves array_list_main null.
            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                array_list_main = new ArrayList<>();
                array_list_main = (ArrayList<Model_For_Adaptive_Question_Data>) getIntent().getSerializableExtra("AllData");

            }

            // Builds the id-keyed fallback map; duplicate ids keep the later element. With the
            // flag set and no list passed in, the loop throws and the outer catch skips the rest
            // of onCreate.
            if (PPUConstants.isAvoidUnableTOCommunicat) {
                for (int j = 0; j < array_list_main.size(); j++) {
                    String questionid = array_list_main.get(j).getQuestionid();
                    hashMapArrayList.put(questionid, array_list_main.get(j));
                }
                LogEm.e("Hashmap list", "" + hashMapArrayList.size());
            }

            // Must run before the lines below that call methods on tvMCQTestReview and
            // tvMCQNextProblem, which stay null until it has found them.
            initializeUI();
            setListeners();

            title = (TextView) findViewById(butterknife.R.id.title);
            level_txt = (TextView) findViewById(R.id.level_txt);
            txt_notifctn = (TextView) findViewById(butterknife.R.id.text);

            lay_mcq = findViewById(R.id.lay_mcq);
            // pref and pref_user are read from the same preferences store; the flag check below
            // and the user fields in the requests come from it.
            pref = SharedPrefrences.getPreferences(Indo_Adaptive_Test_IRT.this);
            webview1 = (WebView) findViewById(R.id.webview1);
            webview1.setWebChromeClient(new WebChromeClient());
            // JavaScript has to be on for the question page to call the AndroidMsg bridge
            // registered below.
            webview1.getSettings().setJavaScriptEnabled(true);// enable JavaScript

            webview1.requestFocus();
            webview1.setClickable(true);
            webview1.setFocusableInTouchMode(true);
            webview1.setFocusable(true);
            webview1.setScrollbarFadingEnabled(true);
            webview1.setVerticalScrollBarEnabled(false);
            webview1.setHorizontalScrollBarEnabled(false);
            webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webview1.setBackgroundColor(Color.TRANSPARENT);
            // The page reaches WebAppInterface.getvalue under the name AndroidMsg; that call is
            // the only place in this class where a chosen answer is recorded.
            webview1.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
            // consume every touch on the question view
            webview1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            myAnim = AnimationUtils.loadAnimation(Indo_Adaptive_Test_IRT.this, R.anim.bounce);
            pref_user = SharedPrefrences.getPreferences(Indo_Adaptive_Test_IRT.this);

            cordinate_layout = (CoordinatorLayout) findViewById(R.id.cordinate_layout);


            tvMCQTestReview.setOnClickListener(this);
            tvMCQNextProblem.setOnClickListener(this);

            dbhelper = new MyDataBaseManager_PPU(Indo_Adaptive_Test_IRT.this);
            dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
            // Statics survive between launches in one process, so counters and the shared maps are
            // replaced here before any question is shown; otherwise a new run would start with the
            // previous run's answers.
            attemped_count = 0;
            time_of_test = 0;
            System.out.println("DEV3: " + time_of_test);
            dummy_timer = 0;
            easy_pos = 0;
            diff_pos = 0;
            very_diffi_pos = 0;
            very_easy_pos = 0;
            answer_status = new HashMap<String, String>();
            final_status = new HashMap<String, String>();
            hashFinalStatus = new HashMap<Integer, String>();
            hashMapRight = new HashMap<Integer, String>();
            questionResponseMap = new HashMap<Integer, Integer>();
            questionMap = new HashMap<String, Model_For_Adaptive_Question_Data>();
            correct_answer = new HashMap<String, String>();
            wrong_answer = new HashMap<String, String>();
            dummy_status = new HashMap<String, String>();
            right_answer = new HashMap<String, String>();
            your_answer = new HashMap<String, String>();
            your_answer_pos = new HashMap<String, String>();
            your_answer_id = new HashMap<>();
            wrong_msg_key = new HashMap<String, String>();
            question_id = new HashMap<String, String>();
            timer_taken_per_qstn = new HashMap<>();
            attpemd_count = new HashMap<>();
            total_que_list = new HashMap<String, String>();
            skied_wquest_is_list = new TreeMap<Integer, String>();
            allcorrects_questionlist = new TreeMap<Integer, String>();
            allwrong_questionlist = new TreeMap<Integer, String>();

            // Prefills numbers 1 to 9 with "N/A". When DownloadTask starts a few lines below, its
            // onPreExecute replaces answer_status, final_status and hashFinalStatus again, so
            // these entries last only when the device is offline.
            for (int i = 1; i < 10; i++) {
                final_status.put(i + "", "N/A");
                hashFinalStatus.put(i, "N/A");
                answer_status.put(i + "", "N/A");
            }

            if (!your_answer_pos.containsKey(qstn_nu)) {
                your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                System.out.println("your_answer_pos" + your_answer_pos);
            }
            try {
                // Questions are prepared only when a connection is found; offline, the progress
                // dialog is hidden and the no-internet message is shown in place of the test.
                if (Check_Connection.checkingMyNetworkConncetion(Indo_Adaptive_Test_IRT.this)) {
                    new DownloadTask().execute();
                } else {
                    Util.hideProgressDialog(dialog);
                    txt_notifctn.setVisibility(View.VISIBLE);
                    txt_notifctn.setText(Constants.no_internet_connected);
                }
            } catch (Exception e) {
            }

            // IS_FIRST_TIME_ADAPTIVE is 0 only on the first adaptive launch. It is set to 1 at
            // once, so the instruction pager appears a single time per install of the preferences.
            if (pref.getInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 0) == 0) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Indo_Adaptive_Test_IRT.this);
                editor.putInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 1);
                editor.commit();

                setPager();
                tvMCQTestReview.setEnabled(true);
                // startTime is still 0 here, because DownloadTask.onPostExecute, which sets it and
                // assigns a new timer, runs only after onCreate returns.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / 1000));
                // Both branches replace the touch-consuming listener set earlier with one that
                // returns false, so touches reach the page again and an option can be picked.
                webview1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else {
                tvMCQTestReview.setEnabled(true);
                webview1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }

            // Selecting a tab moves the pager to the same index; unselect and reselect need no
            // action.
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

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds every view used later and sets the fixed labels from Constants. The next button starts
     * disabled and is enabled only when the bridge reports an answer. The subject line shows
     * chapterName, which onCreate has already read from the intent, and phones get a smaller
     * single-line label.
     */
    private void initializeUI() {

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
        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        ivPauseTest = (ImageView) findViewById(R.id.ivPauseTest);

        tvAdaptiveEndTest = (TextView) findViewById(R.id.tvAdaptiveEndTest);
        tvAdaptiveEndTest.setText(Constants.submitTest2);

        tabLayout = (TabLayout) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rlMCQTestOverlayLayout = (RelativeLayout) findViewById(R.id.rlMCQTestOverlayLayout);
        llHeaderLayout = (LinearLayout) findViewById(R.id.llHeaderLayout);
        llSubmitLayout = (LinearLayout) findViewById(R.id.footer);
        testLevelslayout = (LinearLayout) findViewById(R.id.llMCQLevelsLayout);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        tvMCQTestTimer = (TextView) findViewById(R.id.tvMCQTestTimer);
        tvTimerPerQuestion = (TextView) findViewById(R.id.tvTimerPerQuestion);
        main_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);
        main_layout_demo = (RelativeLayout) findViewById(R.id.main_layout_demo);

        tvMCQTestReview = (TextView) findViewById(R.id.tvMCQTestReview);
        tvMCQTestReview.setText(Constants.reviewCaps);
        tvMCQNextProblem = (TextView) findViewById(R.id.tvMCQNextProblem);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);
        toggleNextButton(false);

        viewDivider = findViewById(R.id.viewDivider);

        TextView tvTimerText = (TextView) findViewById(R.id.tvTimerLabel);
        tvTimerText.setText(Constants.timerTextLabel + " ");

        tvMCQTestReview.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        tvMCQNextProblem.setText(Constants.nextQuesCaps);

        this.llHeaderLayout.setVisibility(View.VISIBLE);
        this.llSubmitLayout.setBackgroundResource(R.drawable.weekly_test_submit_gradient);
        tvMCQTestTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        tvSubjectName.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQTestTitle.setText(Constants.emAdaptive);
        tvSubjectName.setText(chapterName + "");
        if (!Device_info.isTablet(Indo_Adaptive_Test_IRT.this)) {
            tvSubjectName.setTextSize(12);
            tvSubjectName.setSingleLine(true);
        }

    }

    // on the last question the next button becomes the submit button
    private void setNextButtonStatus() {
        // Compares the 1-based qstn_nu with total_question and hides the End button once they
        // match. It runs from the next click before GetNextQuestionTask has moved qstn_nu on, so
        // it sees the number of the question being left.
        if (qstn_nu == total_question) {
            tvMCQNextProblem.setText(Constants.submitTestCaps);
            tvAdaptiveEndTest.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setText(Constants.nextQuesCaps);
        }
    }

    //method is used on viewClick listeners
    private void setListeners() {
        // Only the back icon, the pause icon and the End button are wired here; the review and
        // next buttons are wired in onCreate after initializeUI.
        ivIndoMCQBack.setOnClickListener(this);
        ivPauseTest.setOnClickListener(this);
        tvAdaptiveEndTest.setOnClickListener(this);
    }

    /**
     * Routes clicks by view id. Pause and next first bank the running seconds into
     * timer_taken_per_qstn under currentQuestionNo, the zero-based index, then reset dummy_timer,
     * so each second is counted once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Status "2" makes the end dialog a plain exit warning whose confirm button closes the
            // screen without results.
            case R.id.button_back:
                Dailog_EndTest(Indo_Adaptive_Test_IRT.this, "2");
                break;
            // Steps the instruction pager from page 0 to 1 and from 1 to 2; a tap on any later
            // page hides both the pager and its tabs.
            case R.id.rel_bottom2:
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                } else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2);
                } else {
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.ivPauseTest:
                try {

                    // Example: key "2" holds "30" and dummy_timer is 8, so "38" is stored and
                    // dummy_timer returns to 0.
                    if (timer_taken_per_qstn.containsKey(currentQuestionNo + "")) {
                        int time = Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo + "")) + dummy_timer;
                        timer_taken_per_qstn.put(currentQuestionNo + "", time + "");
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo + "", dummy_timer + "");
                    }
                    dummy_timer = 0;
                    // Cancelling stops the ticks while paused. If no timer exists yet the call
                    // throws, the catch prints it, and the pause dialog is still shown below.
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivPauseTest.setImageResource(R.mipmap.play_white_btn);
                System.out.println("TIME REMAINING dialog  " + tvMCQTestTimer.getText() + startTime / 1000);
                showAdaptivePauseTest(Indo_Adaptive_Test_IRT.this);
                break;
            case R.id.ivIndoMCQBack:
                showIndiaExitDialog();
                break;
            case R.id.tvAdaptiveEndTest:
                // End does nothing while the overlay is visible.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    showSubmitIndiaDialog("end");
                }
                break;
            case R.id.tvMCQNextProblem:

                // Once the submit dialog is open and not cancelled, or the tenth position is
                // reached, the next button only reopens the submit dialog.
                if (isSubmitedClicked) {
                    showSubmitIndiaDialog("Submit Test");
                    return;
                } else if (currentQuestionPosition == 10) {
                    showSubmitIndiaDialog("Submit Test");
                    return;
                }

                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {

                    if (timer_taken_per_qstn.containsKey(currentQuestionNo + "")) {
                        int time = Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo + "")) + dummy_timer;
                        timer_taken_per_qstn.put(currentQuestionNo + "", time + "");
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo + "", dummy_timer + "");
                    }
                    dummy_timer = 0;
                    // The question on screen is questionsList[currentQuestionNo]; its duration
                    // becomes the seconds just banked for it, as a string.
                    Model_For_Adaptive_Question_Data walkthroughQuestion = questionsList.get(currentQuestionNo);
                    walkthroughQuestion.setTimeDuration(timer_taken_per_qstn.get(String.valueOf(currentQuestionNo)));

                    // The request runs asynchronously, so the two calls after it still see the
                    // question being left. Disabling the button blocks a second request until the
                    // next answer arrives.
                    clickOnNextNew();
                    setNextButtonStatus();
                    toggleNextButton(false);
                }
                break;
            case R.id.tvMCQTestReview:
                // Review opens only after at least one answer and receives the chapter name and
                // total_que_list; with none, a toast is shown in the coordinator layout.
                if (attemped_count > 0) {
                    Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReviewActivity_IRT.class);
                    intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                    intent.putExtra("Total_ques_list", total_que_list);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Custom_Toast.showCustomAlert(Constants.noAttempt, Indo_Adaptive_Test_IRT.this, cordinate_layout);
                }

        }
    }


    // Activity that runs the adaptive (IRT) test: quiz state, and the dialogs for
    // pausing, ending and leaving the test.

    protected void clickOnNextNew() {

        // Each call starts a new task, because an AsyncTask instance can be executed only once.
        new GetNextQuestionTask().execute();
    }

    /**
     * Tablets only: paints the indicator child at index currentQuestionNo blue with white text and
     * every other child white with dark grey text. Every child must be a TextView, or the cast
     * throws.
     */
    private void handleLevelIndicator() {
        if (Device_info.isTablet(this)) {

            for (int i = 0; i < testLevelslayout.getChildCount(); i++) {
                TextView tv = (TextView) testLevelslayout.getChildAt(i);
                if (i == currentQuestionNo) {
                    tv.setBackgroundResource(R.drawable.blue_circle_drawable);
                    tv.setTextColor(whiteColor);
                } else {
                    tv.setBackgroundResource(R.drawable.white_circle_drawable);
                    tv.setTextColor(darkGreyColor);
                }


            }
        }
    }

    /**
     * Maps a zero-based option index string to a letter: "0"→A, "1"→B, "2"→C, "3"→D. Any other
     * text, "4" included, falls back to "A".
     */
    protected String ConvertAlphabate(String str_value) {
        String alfa = "A";
        if (str_value.equalsIgnoreCase("0")) {
            alfa = "A";
        } else if (str_value.equalsIgnoreCase("1")) {
            alfa = "B";
        } else if (str_value.equalsIgnoreCase("2")) {
            alfa = "C";
        } else if (str_value.equalsIgnoreCase("3")) {
            alfa = "D";
        }
        return alfa;
    }

    /**
     * Pause dialog shown after onClick has cancelled the timer. The view with id tvResume carries
     * the resume label and restarts counting; the view with id txt_end_practice carries the quit
     * label and closes the screen. Outside taps and keys cannot close it, so one of the two must
     * be pressed. Building errors are printed.
     */
    public void showAdaptivePauseTest(Context context) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_qna_paused);
            dialog.setCanceledOnTouchOutside(false);


            final TextView txt_resume = (TextView) dialog.findViewById(R.id.txt_end_practice);
            final TextView txt_end = (TextView) dialog.findViewById(R.id.tvResume);
            final TextView txt_msg = (TextView) dialog.findViewById(R.id.txtcreate);
            txt_resume.setText(Constants.quit);
            txt_end.setText(Constants.txt_msg_resume);
            txt_msg.setText(Constants.testPaused);
            ImageView img_circle = (ImageView) dialog.findViewById(R.id.circle_img);

            txt_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivPauseTest.setImageResource(R.drawable.pause_icon);
                    // A new timer starts from timeRemaining, the milliseconds left at the last
                    // tick; paused with 754,000 ms left, the new timer runs 754,000 ms.
                    countDownTimer = new MyCountDownTimer(timeRemaining, 1000);

                    countDownTimer.start();
                    dialog.cancel();
                }
            });

            // Clears the Singleton flag before finishing. The context passed in must be an
            // Activity, because it is cast for finish and the exit animation.
            txt_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Singleton.getInstance().isAdaptive_taken_isZero = false;
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Returning true consumes every key, the back key included, so the dialog
                    // stays until a button is pressed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        dialog.setCancelable(false);
                    }

                    return true;


                }
            });

            dialog.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Two-mode dialog. With status "paused" the view labelled resume restarts the timer and the
     * other view abandons the test. With any other status it is a time-out dialog: the first view
     * abandons, and the second submits through GenrateMcq_Result and leaves only on a success
     * reply. It consumes every key, and exceptions while building it are dropped silently.
     */
    public void dialog_Practice_Paused_Test(Context context, final String status) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.adaptive_paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);


            final TextView txt_resume = (TextView) dialog.findViewById(R.id.txt_end_practice);
            final TextView txt_end = (TextView) dialog.findViewById(R.id.resume_layout);
            final ImageView img_circle = (ImageView) dialog.findViewById(R.id.circle_img);
            final TextView txt_msg = (TextView) dialog.findViewById(R.id.txtcreate);
            final TextView txt_out_of_time = (TextView) dialog.findViewById(R.id.out_of_time_txt);
            adaptive_result = new GenrateMcq_Result();
            // Paused mode uses a large icon on tablets and hides the out-of-time line; time-out
            // mode shows the time icon and that line.
            if (status.equalsIgnoreCase("paused")) {

                if (Device_info.isTablet(context)) {
                    img_circle.setImageResource(R.drawable.paused_big_icon);
                } else {
                    img_circle.setImageDrawable(context.getResources().getDrawable(R.mipmap.paused));
                }
                txt_msg.setText(Constants.testPaused);
                txt_out_of_time.setVisibility(View.GONE);
                txt_end.setText(Constants.txt_msg_resume);
                txt_resume.setText(Constants.abortTest);
            } else {
                img_circle.setImageDrawable(context.getResources().getDrawable(R.mipmap.time));
                txt_msg.setText(Constants.timeOut);
                txt_out_of_time.setVisibility(View.VISIBLE);
                txt_end.setText(Constants.abortTest);
                txt_resume.setText(Constants.submitTest);
            }
            txt_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.equalsIgnoreCase("paused")) {
                        countDownTimer = new MyCountDownTimer(timeRemaining, 1000);
                        countDownTimer.start();
                    } else {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }

                    dialog.cancel();
                }
            });

            txt_resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status.equalsIgnoreCase("paused")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        dialog.dismiss();
                        dialog.cancel();

                    } else {
                        System.out.println(" resultrrtt  " + your_answer_id);
                        // Submits synchronously from the click handler with the user id, the first
                        // question's duration, question_id and your_answer_id, then branches on
                        // the sync status text: empty shows a wait toast, text containing
                        // "success" leaves the screen, and any other text keeps the dialog open.
                        GenrateMcq_Result mcqResult = new GenrateMcq_Result();
                        mcqResult.GenrateMcq_Result_value(Indo_Adaptive_Test_IRT.this, pref_user.getString(PPUConstants.USERID, ""), "title", array_list_main.get(0).getTimeDuration(), " ", question_id, your_answer_id,
                                pref_user.getString(PPUConstants.USER_BOARD_ID, ""), pref_user.getString(PPUConstants.USER_CLASS_ID, ""), "adaptive");
                        String result = mcqResult.GetSyncStatus();
                        System.out.println(" resultrrtt  " + result);
                        if (result.length() > 0) {
                            if (result.contains("success")) {
                                // With the Singleton flag set, Adaptive_Second_Activity opens with
                                // the stored chapter id and name and the shared service id, and
                                // the flag is cleared afterwards; without it, the screen simply
                                // closes.
                                if (Singleton.getInstance().isAdaptive_taken_isZero) {

                                    System.out.println("isAdaptive_taken_isZero " + Singleton.getInstance().isAdaptive_taken_isZero);
                                    Intent otherIntent = new Intent(Indo_Adaptive_Test_IRT.this, Adaptive_Second_Activity.class);
                                    otherIntent.putExtra("chapter_id", pref_user.getString(PPUConstants.USER_CHAPTER_ID, ""));
                                    otherIntent.putExtra("service_id", Singleton.getInstance().test_Service_Id);
                                    otherIntent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                    otherIntent.putExtra("IS_FROM_ADAPTIVE_TEST", true);
                                    startActivity(otherIntent);
                                    ((Activity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                                    Singleton.getInstance().isAdaptive_taken_isZero = false;

                                } else {

                                    System.out.println("isAdaptive_taken_isZero " + Singleton.getInstance().isAdaptive_taken_isZero);
                                    ((Activity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        } else {
                            Custom_Toast.showCustomAlert("Please wait until data sync to server.", Indo_Adaptive_Test_IRT.this, cordinate_layout);

                        }

                    }
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);
                    }
                    return true;

                }
            });
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * End-or-exit dialog. txt_status is kept in txt_status_value; "2" shows the exit warning and
     * its confirm finishes without results. Any other status titles the dialog from
     * dailog_exit_status, and its confirm ends the test and opens the report, doing nothing when
     * no timer exists.
     */
    public void Dailog_EndTest(Context context, final String txt_status) {
        txt_status_value = txt_status;
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dailog_endtest);
            // Tablets get a fixed 1000 × 450 pixel window centred on screen.
            if (Device_info.isTablet(this)) {
                dialog.getWindow().setLayout(1000, 450);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
            dialog.setCanceledOnTouchOutside(false);


            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView btn_end = (TextView) dialog.findViewById(R.id.btn_buy);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            if (txt_status.equalsIgnoreCase("2")) {
                txt_title.setText(Constants.adaptiveExitWarn);
            } else {
                if (dailog_exit_status.equalsIgnoreCase("Submit")) {
                    txt_title.setText(Constants.adaptiveSubmitSuccess);
                    btn_cancel.setVisibility(View.GONE);
                } else {
                    txt_title.setText(String.format(Constants.adaptiveExitWarn2, dailog_exit_status));
                }
            }


            btn_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    if (txt_status.equalsIgnoreCase("2")) {
                        Singleton.getInstance().isAdaptive_taken_isZero = false;
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        if (countDownTimer != null) {


                            // Fewer than ten listed: the remaining slots are filled by
                            // not_attempted_ques and every listed question is sorted by
                            // contain_Question before the report opens.
                            if (qstn_nu < 10) {

                                not_attempted_ques();


                                Singleton.getInstance().isFromEndTest = true;
                                answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                dialog.dismiss();
                                countDownTimer.cancel();
                                contain_Question();
                                Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                                i.putExtra("chapter_name", chapterName);
                                i.putExtra("Not_Attempt_Question", lst_qust_nu);
                                i.putExtra("Total_Question", total_question);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();


                            } else {

                                // Ten or more listed: the last question's seconds are banked under
                                // qstn_nu, then pos moves on once before the last chosen option is
                                // recorded and counted.
                                contain_Question();

                                attempt_ques = qstn_nu;
                                if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                                    int timer = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + timer);
                                } else {
                                    timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                                }

                                dummy_timer = 0;

                                // pos moves one step only while another listed question exists;
                                // pos 9 with 10 listed becomes 10 and qstn_nu rises with it, but
                                // pos 10 stays 10.
                                if ((pos + 1) <= total_que_list.size()) {
                                    pos = pos + 1;
                                    qstn_nu = qstn_nu + 1;
                                    navigation_status = 1;
                                }
                                // Keeps an earlier non-empty choice for pos; otherwise stores
                                // question_index, which is "" when nothing was chosen since it was
                                // last cleared.
                                if (myMap.containsKey("" + pos)) {
                                    if (myMap.get("" + pos).trim().length() > 0) {
                                        myMap.put(String.valueOf(pos), myMap.get("" + pos));
                                    } else {
                                        myMap.put(String.valueOf(pos), question_index);
                                    }

                                } else {
                                    myMap.put(String.valueOf(pos), question_index);
                                }
                                // A key in answer_status marks pos as attended, its absence as
                                // skipped.
                                if (answer_status.containsKey("" + pos)) {
                                    attend_answer++;
                                } else {
                                    skipped_question++;
                                }
                                question_index = "";

                                Singleton.getInstance().isFromEndTest = true;
                                answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                dialog.dismiss();
                                countDownTimer.cancel();
                                Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                                i.putExtra("chapter_name", chapterName);
                                i.putExtra("Not_Attempt_Question", lst_qust_nu);
                                i.putExtra("Total_Question", total_question);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                finish();

                            }

                        }
                    }
                }

            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Logs the start and screen-load events on every resume, so returning from the review screen
     * logs both again.
     */
    @Override
    public void onResume() {
        super.onResume();

        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_start", subscriptionSubjects, worksheetServiceId, sma_title);
        UtilCommon.logFireBaseEvents(this, pref, "Load Assessment Screen", subscriptionSubjects, worksheetServiceId, sma_title);
    }

    /*
     * Picks the following questions from the pools, ordered by the status of the last
     * answered question and its difficulty, until ten questions are listed.
     */
    public void not_attempted_ques() {
        try {
            // First picks the question whose result steers the choice. If qstn_nu's entry is
            // tagged unattm and qstn_nu is above 1, the previous question's tag and outcome are
            // used; otherwise qstn_nu's own. A missing answer reads as "N/A". If total_que_list
            // has no entry for qstn_nu, get returns null, contains throws, and the catch at the
            // end returns with nothing added.
            if (total_que_list.get(qstn_nu + "").contains("unattm") && qstn_nu == 1) {
                total_que_list_value = total_que_list.get(qstn_nu + "");
                if (answer_status.get(qstn_nu + "") != null) {
                    answer_status_value = answer_status.get(qstn_nu + "");
                } else {
                    answer_status_value = "N/A";
                }
            } else if (total_que_list.get(qstn_nu + "").contains("unattm")) {
                // Example: at qstn_nu 6 with entry 6 tagged unattm, the tag and outcome of
                // question 5 steer the choice.
                total_que_list_value = total_que_list.get((qstn_nu - 1) + "");
                if (answer_status.get((qstn_nu - 1) + "") != null) {
                    answer_status_value = answer_status.get((qstn_nu - 1) + "");
                } else {
                    answer_status_value = "N/A";
                }
                System.out.println("answer_status_value " + answer_status_value + " " + total_que_list + " " + qstn_nu);

            } else {
                // Ordinary case: the current question's own tag and outcome.
                total_que_list_value = total_que_list.get(qstn_nu + "");
                if (answer_status.get(qstn_nu + "") != null) {
                    answer_status_value = answer_status.get(qstn_nu + "");
                } else {
                    answer_status_value = "N/A";
                }
            }

            // Outcome sets the direction: a correct answer moves towards harder pools, an
            // incorrect one towards easier pools, and no answer stays near the same level. The
            // text "incorrect" contains "correct", so this test excludes it explicitly, otherwise
            // wrong answers would take this branch.
            if (answer_status_value.contains("correct") && !answer_status_value.contains("incorrect")) {
                // Correct after a very easy (Ve) question: pools are tried as easy, difficult,
                // very difficult, very easy, then unattempted. Tags are matched with
                // case-sensitive contains and no tag word contains another, so the order of these
                // tag tests does not change which branch runs.
                if (total_que_list_value.contains("Ve")) {
                    // Every stage has this shape. It runs only if its cursor is below the pool
                    // size; otherwise next1 passes control straight to the next stage. The loop
                    // runs from the cursor up to the size inclusive, one pass more than the
                    // entries left, and that extra pass is what hands over to the next stage.
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                            // The cursor moves before the check, so it is both the count taken and
                            // the 1-based index fetched; easy_pos 0 with three entries fetches 1,
                            // 2 and 3, then reaches 4 on the extra pass.
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                // A question is added only while fewer than 11 are listed, and the
                                // count is compared with 10 after each addition, so reaching ten
                                // ends the whole cascade.
                                if (total_que_list.size() < 11) {
                                    // qstn_nu moves to the next number, capped at 11, and becomes
                                    // the key of the newly listed question.
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    // Loads the easy question at 1-based index easy_pos through
                                    // the database helper; only its id is kept, in question_id
                                    // under qstn_nu.
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    // The tag records index and pool, for example "2 easy"; later
                                    // calls read the pool word back to decide the next direction.
                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    // Reaching exactly ten sets next1 to 0, which no later stage
                                    // condition matches, so the rest of the cascade is skipped.
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                // Extra pass past the pool's end: hand over to stage 1, the
                                // difficult pool.
                                next1 = 1;
                            }
                        }
                    } else {
                        // Pool already used up before this call, so control goes straight to the
                        // difficult pool.
                        next1 = 1;
                    }

                    // Stage 1 runs only when the previous pool ran out and room remains. Example:
                    // four listed, qstn_nu 4, easy pool exhausted, difficult pool of 3 with
                    // diff_pos 1: questions 5 and 6 are listed as "2 diff" and "3 diff", the extra
                    // pass sets next1 to 2, and the very difficult pool is tried next.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {

                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Stage 2 draws from the very difficult pool and tags entries "Vd"; an empty
                    // pool passes straight to stage 3.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    // Stage 3 falls back to the very easy pool, which this branch reaches only
                    // after every harder pool is used up.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    // Last stage, the unattempted pool; when it too runs out next1 becomes 0 and
                    // the method ends with fewer than ten listed.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }


                } else if (total_que_list_value.contains("easy")) {
                    // Correct after an easy question: difficult, very difficult, easy, very easy,
                    // then unattempted.
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }

                        }
                    } else {
                        next1 = 1;
                    }

                    // Example: six listed and the difficult pool empty from the start, so next1 is
                    // 1 at once and the very difficult pool supplies questions 7 onward until it
                    // empties or ten are listed.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    // Easy questions come third in this branch, only after both harder pools are
                    // used up.
                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    // Unattempted questions close this branch; its end also sets next1 to 0.
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("diff")) {
                    // Correct after a difficult question: very difficult first, then difficult,
                    // easy, very easy and unattempted.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // After a correct answer on a difficult question, the difficult pool itself is
                    // only the second choice.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // Correct after a very difficult question: stays with very difficult, then
                    // difficult, easy, very easy and unattempted.
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // The difficult pool is the step down when the very difficult pool cannot
                    // supply more.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else {
                    // Correct after an unattm-tagged question, or any tag not matched above:
                    // unattempted first, then very easy, easy, difficult and very difficult.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Here very easy follows unattempted, so the climb restarts from the easiest
                    // level.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }

            } else if (answer_status_value.contains("incorrect")) {
                // Incorrect answers move down. After a very easy question the order is very easy,
                // easy, difficult, very difficult, then unattempted.
                if (total_que_list_value.contains("Ve")) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // The easy pool follows once no very easy questions remain.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("easy")) {
                    // Incorrect after an easy question: very easy, easy, difficult, very
                    // difficult, then unattempted.
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }

                } else if (total_que_list_value.contains("diff")) {
                    // Incorrect after a difficult question: easy, very easy, difficult, very
                    // difficult, then unattempted.
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {

                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    // Very easy is the second choice when the easy pool is exhausted.
                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }
                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }
                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }
                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else if (total_que_list_value.contains("Vd")) {
                    // Incorrect after a very difficult question: difficult, easy, very easy, very
                    // difficult, then unattempted.
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }
                            }
                        } else {
                            next1 = 3;
                        }

                    }
                    // The very difficult pool is tried only after all three easier pools are used
                    // up.
                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;
                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }
                            }
                        } else {
                            next1 = 4;
                        }

                    }
                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (unattempted_pos < unattempted_que_list.size()) {
                            for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                                unattempted_pos++;
                                if (unattempted_pos <= unattempted_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                        total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                } else {
                    // Incorrect after an unattm-tagged question, or an unmatched tag: unattempted,
                    // very easy, easy, difficult, very difficult.
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 1;
                            }
                        }
                    } else {
                        next1 = 1;
                    }

                    if (next1 == 1 && total_que_list.size() < 11) {
                        if (very_easy_pos < very_easy_que_list.size()) {
                            for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                                very_easy_pos++;
                                if (very_easy_pos <= very_easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 2;
                                }

                            }
                        } else {
                            next1 = 2;
                        }
                    }

                    if (next1 == 2 && total_que_list.size() < 11) {
                        if (easy_pos < easy_que_list.size()) {
                            for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                                easy_pos++;
                                if (easy_pos <= easy_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                        total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 3;
                                }

                            }
                        } else {
                            next1 = 3;
                        }

                    }

                    if (next1 == 3 && total_que_list.size() < 11) {
                        if (diff_pos < diff_que_list.size()) {
                            for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                                diff_pos++;
                                if (diff_pos <= diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                        total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 4;
                                }

                            }
                        } else {
                            next1 = 4;
                        }
                    }

                    if (next1 == 4 && total_que_list.size() < 11) {
                        if (very_diffi_pos < very_diff_que_list.size()) {
                            for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                                very_diffi_pos++;

                                if (very_diffi_pos <= very_diff_que_list.size()) {
                                    if (total_que_list.size() < 11) {
                                        if (qstn_nu < 11) {
                                            qstn_nu++;
                                        }
                                        current_ques_model = new Model_For_Adaptive_Question_Data();
                                        current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                        total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                        question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                        if (total_que_list.size() == 10) {
                                            next1 = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    next1 = 0;
                                }
                            }
                        } else {
                            next1 = 0;
                        }
                    }
                }
            } else if (total_que_list_value.contains("Ve")) {
                // Neither correct nor incorrect, such as "N/A", keeps the level. After very easy:
                // very easy, easy, difficult, very difficult, unattempted.
                if (very_easy_pos < very_easy_que_list.size()) {
                    for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                        very_easy_pos++;
                        if (very_easy_pos <= very_easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("easy")) {
                // No answer after easy: easy, very easy, difficult, very difficult, then
                // unattempted.
                if (easy_pos < easy_que_list.size()) {
                    for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                        easy_pos++;
                        if (easy_pos <= easy_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }
                        }
                    } else {
                        next1 = 4;
                    }
                }
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("diff")) {
                // No answer after difficult: difficult, very difficult, unattempted, very easy,
                // easy.
                if (diff_pos < diff_que_list.size()) {
                    for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                        diff_pos++;
                        if (diff_pos <= diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;
                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }
                        }
                    } else {
                        next1 = 2;
                    }
                }

                // In this branch unattempted questions come third, before either easier pool.
                if (next1 == 2 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }
                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {

                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else if (total_que_list_value.contains("Vd")) {
                // No answer after very difficult: very difficult, unattempted, very easy, easy,
                // then difficult.
                if (very_diffi_pos < very_diff_que_list.size()) {
                    for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                        very_diffi_pos++;
                        if (very_diffi_pos <= very_diff_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    if (unattempted_pos < unattempted_que_list.size()) {
                        for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                            unattempted_pos++;
                            if (unattempted_pos <= unattempted_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                    total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {

                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }
                if (next1 == 3 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                // Difficult closes this branch; its end sets next1 to 0.
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            } else {
                // No answer with an unattm or unmatched tag: unattempted, very easy, easy,
                // difficult, very difficult.
                if (unattempted_pos < unattempted_que_list.size()) {
                    for (int k = unattempted_pos; k < unattempted_que_list.size() + 1; k++) {
                        unattempted_pos++;
                        if (unattempted_pos <= unattempted_que_list.size()) {
                            if (total_que_list.size() < 11) {
                                if (qstn_nu < 11) {
                                    qstn_nu++;
                                }
                                current_ques_model = new Model_For_Adaptive_Question_Data();
                                current_ques_model = FetachDataByDataBase.get_Unattempted_Que_data(this, unattempted_pos + "", "");


                                total_que_list.put(qstn_nu + "", unattempted_pos + " unattm");
                                question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                if (total_que_list.size() == 10) {
                                    next1 = 0;
                                    break;
                                }
                            }
                        } else {
                            next1 = 1;
                        }
                    }
                } else {
                    next1 = 1;
                }

                if (next1 == 1 && total_que_list.size() < 11) {
                    if (very_easy_pos < very_easy_que_list.size()) {
                        for (int k = very_easy_pos; k < very_easy_que_list.size() + 1; k++) {
                            very_easy_pos++;
                            if (very_easy_pos <= very_easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Easy_Que_data(this, very_easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_easy_pos + " Ve");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 2;
                            }

                        }
                    } else {
                        next1 = 2;
                    }
                }

                if (next1 == 2 && total_que_list.size() < 11) {
                    if (easy_pos < easy_que_list.size()) {
                        for (int k = easy_pos; k < easy_que_list.size() + 1; k++) {
                            easy_pos++;
                            if (easy_pos <= easy_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getEasy_Que_data(this, easy_pos + "", "");


                                    total_que_list.put(qstn_nu + "", easy_pos + " easy");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 3;
                            }

                        }
                    } else {
                        next1 = 3;
                    }

                }

                if (next1 == 3 && total_que_list.size() < 11) {
                    if (diff_pos < diff_que_list.size()) {
                        for (int k = diff_pos; k < diff_que_list.size() + 1; k++) {
                            diff_pos++;
                            if (diff_pos <= diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.getDifficult_Que_data(this, diff_pos + "", "");


                                    total_que_list.put(qstn_nu + "", diff_pos + " diff");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 4;
                            }

                        }
                    } else {
                        next1 = 4;
                    }
                }
                if (next1 == 4 && total_que_list.size() < 11) {
                    if (very_diffi_pos < very_diff_que_list.size()) {
                        for (int k = very_diffi_pos; k < very_diff_que_list.size() + 1; k++) {
                            very_diffi_pos++;

                            if (very_diffi_pos <= very_diff_que_list.size()) {
                                if (total_que_list.size() < 11) {
                                    if (qstn_nu < 11) {
                                        qstn_nu++;
                                    }
                                    current_ques_model = new Model_For_Adaptive_Question_Data();
                                    current_ques_model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, very_diffi_pos + "", "");


                                    total_que_list.put(qstn_nu + "", very_diffi_pos + " Vd");
                                    question_id.put(qstn_nu + "", current_ques_model.getQuestionid());
                                    if (total_que_list.size() == 10) {
                                        next1 = 0;
                                        break;
                                    }
                                }
                            } else {
                                next1 = 0;
                            }
                        }
                    } else {
                        next1 = 0;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including the null lookup at the start or a null model returned by a
            // fetch, ends the method with whatever was listed so far.
            e.printStackTrace();
        }

    }

    /**
     * Sorts listed questions 1 to N, N being total_que_list's size, into three TreeMaps keyed by
     * number: correct wins, then wrong, then skipped. The TreeMaps are not cleared first, so a
     * repeat call rewrites the same keys. Example: three listed, correct_answer {"1"},
     * wrong_answer {"3"} → correct {1}, wrong {3}, skipped {2}.
     */
    public void contain_Question()
    {
        for (int i=1;i<total_que_list.size()+1;i++) {

            if(total_que_list!=null&&total_que_list.size()>0)
            {
                if(correct_answer.containsKey(""+i))
                {
                    allcorrects_questionlist.put(i,total_que_list.get(""+i));
                }
                else if(wrong_answer.containsKey(""+i))
                {
                    allwrong_questionlist.put(i,total_que_list.get(""+i));
                }
                else {
                    skied_wquest_is_list.put(i,total_que_list.get(""+i));
                }

            }
        }
        System.out.println("list"+allcorrects_questionlist);
        System.out.println("list"+allwrong_questionlist);
        System.out.println("list"+skied_wquest_is_list);
    }

    /**
     * InstructionDialog callback; starts whichever timer is current, so countDownTimer must
     * already exist.
     */
    @Override
    public void onTimerStart() {
        countDownTimer.start();

    }

    /**
     * Banks dummy_timer into timer_taken_per_qstn under the zero-based currentQuestionNo and
     * resets it; key "4" holding "25" with dummy_timer 10 becomes "35". Reading questionsList
     * first requires DownloadTask to have built it.
     */
    private void setQuestionOnTimesUpAndSkipped(){
        int totalQuestions = array_list_main.size();
        int cQuestionSize = questionsList.size();

        if(timer_taken_per_qstn.containsKey(""+currentQuestionNo))
        {
            String tt=timer_taken_per_qstn.get(""+currentQuestionNo);
            int new_time=Integer.valueOf(tt)+dummy_timer;
            timer_taken_per_qstn.put(""+currentQuestionNo, ""+new_time);
        }
        else
        {
            timer_taken_per_qstn.put(""+currentQuestionNo, ""+dummy_timer);
        }
        dummy_timer=0;
    }

    /**
     * Opens the error-report screen with board, class, subject, chapter and topic ids from
     * preferences and the service id from the launching intent; other menu items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_error) {
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this.getWindow().getDecorView().getRootView());
            Intent errorIntent = new Intent(this, ErrorRectifaction.class);
            errorIntent.putExtra("board_id", this.pref.getString(PPUConstants.USER_BOARD_ID, ""));
            errorIntent.putExtra("class_id", this.pref.getString(PPUConstants.USER_CLASS_ID, ""));
            errorIntent.putExtra("subject_id", this.pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            errorIntent.putExtra("sub_subject_id", "");
            errorIntent.putExtra("chapter_id", this.pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            errorIntent.putExtra("topic_id", this.pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            errorIntent.putExtra("service_cat", "Test");
            errorIntent.putExtra("service_type", "Adaptive Test");
            errorIntent.putExtra("content_id", getIntent().getExtras().getString("service_id"));
            startActivity(errorIntent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    // Shows the per-question timer as mm:ss; the argument is a count of seconds.
    private void updatePerTimerTest(long millis) {
        // Hours are computed but not displayed, and minutes are what is left after whole hours.
        // Example: 75 gives "01:15"; 3725 gives hours 1, minutes 2, seconds 5, shown as "02:05".
        long hours = TimeUnit.SECONDS
                .toHours(millis);
        long minutes = TimeUnit.SECONDS
                .toMinutes(millis) - TimeUnit.HOURS
                .toMinutes(TimeUnit.SECONDS.toHours(millis));
        long seconds = TimeUnit.SECONDS
                .toSeconds(millis) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.SECONDS.toMinutes(millis));

        String minText;

            minText = String.format("%02d", minutes);


        String secondsText = ":" + String.format("%02d", Long.valueOf(seconds));
        tvTimerPerQuestion.setText( minText + secondsText);

    }

    // Fills the strip of question numbers around the current one (phones only).
    private void setQuestionsPositions(int ques_position) {
        // Example with total_question 10: position 3 shows 1 and 2 on the left, hides the two
        // slots that would be 0 and -1, and shows 4 to 7 on the right; position 9 shows 10 on the
        // right and hides the three slots past it.
        if (!Device_info.isTablet(this)) {
            int temp = ques_position - 4;
            if (temp > 0) {
                tvLeftLevel4.setVisibility(View.VISIBLE);
                tvLeftLevel4.setText(String.valueOf(temp));
            } else {
                tvLeftLevel4.setVisibility(View.INVISIBLE);
            }
            temp = ques_position - 3;
            if (temp > 0) {
                tvLeftLevel3.setVisibility(View.VISIBLE);
                tvLeftLevel3.setText(String.valueOf(temp));
            } else {
                tvLeftLevel3.setVisibility(View.INVISIBLE);
            }

            temp = ques_position - 2;
            if (temp > 0) {
                tvLeftLevel2.setVisibility(View.VISIBLE);
                tvLeftLevel2.setText(String.valueOf(temp));
            } else {
                tvLeftLevel2.setVisibility(View.INVISIBLE);
            }
            temp = ques_position - 1;
            if (temp > 0) {
                tvLeftLevel1.setVisibility(View.VISIBLE);
                tvLeftLevel1.setText(String.valueOf(temp));
            } else {
                tvLeftLevel1.setVisibility(View.INVISIBLE);
            }
            tvMiddleLevel.setText(String.valueOf(ques_position));

            temp = ques_position + 1;
            if (temp <= total_question) {
                tvRightLevel1.setVisibility(View.VISIBLE);
                tvRightLevel1.setText(String.valueOf(temp));
            } else {
                tvRightLevel1.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 2;
            if (temp <= total_question) {
                tvRightLevel2.setVisibility(View.VISIBLE);
                tvRightLevel2.setText(String.valueOf(temp));
            } else {
                tvRightLevel2.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 3;
            if (temp <= total_question) {
                tvRightLevel3.setVisibility(View.VISIBLE);
                tvRightLevel3.setText(String.valueOf(temp));
            } else {
                tvRightLevel3.setVisibility(View.INVISIBLE);
            }

            temp = ques_position + 4;
            if (temp <= total_question) {
                tvRightLevel4.setVisibility(View.VISIBLE);
                tvRightLevel4.setText(String.valueOf(temp));
            } else {
                tvRightLevel4.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Maps a 1-based option order to a letter, "1"→A through "4"→D, anything else "A".
     * ConvertAlphabate does the same for zero-based indexes, so a chosen index "2" and a right
     * order "3" both give "C".
     */
    protected String convertRightAnswer(String answer) {
        if (answer.equalsIgnoreCase("" + 1)) {
            return "A";
        } else if (answer.equalsIgnoreCase("" + 2)) {
            return "B";
        } else if (answer.equalsIgnoreCase("" + 3)) {
            return "C";
        } else if (answer.equalsIgnoreCase("" + 4)) {
            return "D";
        }
        return "A";

    }

      /**
       * Submit dialog on the Indonesian layout. checkSubmit "1" retitles it for time-up and blocks
       * cancelling. Submit needs a timer: with qstn_nu below 10 it lists the remaining questions,
       * classifies them, drops an unanswered trailing question and posts; otherwise it banks the
       * current seconds, advances pos, records the last choice and posts. Building errors are
       * dropped.
       */
      public void showSubmitDialog(final String checkSubmit) {
        try {
            final Dialog dialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);

            dialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTestDialogTitle = (TextView) dialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQTestDialogMessage = (TextView) dialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvMCQCheckAgain = (TextView) dialog.findViewById(R.id.tvMCQCheckAgain);
            TextView tvMCQSubmit = (TextView) dialog.findViewById(R.id.tvMCQSubmit);

            if (checkSubmit.equalsIgnoreCase("1")) {
                tvMCQTestDialogTitle.setText(Constants.timeUp);
                dialog.setCancelable(false);
            }

            tvMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,
                            "test_adaptive_end", subscriptionSubjects, worksheetServiceId,
                            sma_title);
                    if (countDownTimer != null) {
                        if(qstn_nu<10)

                        {
                            not_attempted_ques();
                            Singleton.getInstance().isFromEndTest = true;
                            int len = answer_status.size();
                            countDownTimer.cancel();
                            time_taken=tvMCQTestTimer.getText()+String.valueOf(startTime/1000);
                            dialog.dismiss();
                            countDownTimer.cancel();
                            contain_Question();
                            // When more questions are shown than answers were received, the last
                            // shown question is removed before posting.
                            if (questionsList.size() > attemped_count) {
                                questionsList.remove(questionsList.size() - 1);
                            }
                            if (PPUConstants.LEARNING_MODE==1) {
                                submitSuggestion();

                            } else {
                                submitSuggestion();
                            }

                        }
                        else{
                            contain_Question();
                            attempt_ques=currentQuestionNo;
                            if (timer_taken_per_qstn.containsKey(""+currentQuestionNo))
                            {
                                String pre = timer_taken_per_qstn.get(""+currentQuestionNo);
                                int new_time=Integer.valueOf(pre) + dummy_timer;
                                timer_taken_per_qstn.put(""+currentQuestionNo, ""+new_time);
                            }
                            else
                            {
                                timer_taken_per_qstn.put(""+currentQuestionNo, ""+dummy_timer);
                            }
                            dummy_timer=0;
                            // pos advances only while another listed question exists, the same
                            // rule the end dialog uses.
                            if (((pos+1)<= total_que_list.size())) {
                                pos = (pos + 1);
                                qstn_nu=qstn_nu+1;
                                navigation_status=1;
                            }
                            if(myMap.containsKey(""+pos))
                            {
                                if (myMap.get(""+pos).trim().length()>0)
                                {
                                    myMap.put(String.valueOf(pos), myMap.get(""+pos));
                                }
                                else
                                {
                                    myMap.put(String.valueOf(pos), question_index);
                                }

                            }
                            else
                            {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                            if(answer_status.containsKey(""+pos))
                            {
                                attend_answer=attend_answer+1;
                            }
                            else
                            {
                                skipped_question=skipped_question+1;
                            }
                            question_index="";
                            Singleton.getInstance().isFromEndTest = true;
                            int len = answer_status.size();
                            countDownTimer.cancel();
                            time_taken=tvMCQTestTimer.getText()+String.valueOf(startTime/1000);
                            dialog.dismiss();
                            countDownTimer.cancel();

                            if (PPUConstants.LEARNING_MODE==1) {
                                submitSuggestion();

                            } else {
                                submitSuggestion();
                            }
                        }


                    }
                }
            });

            dialog.show();

        } catch (Exception e) {

        }


    }
 /**
  * Inflates the toolbar menu that carries the error-report action.
  */
 @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * Attaches the instruction pager adapter and binds the tabs to it; onCreate calls it only on
     * the first adaptive launch.
     */
    private void setPager() {
        Indo_adaptive_Pager adapter = new Indo_adaptive_Pager(getSupportFragmentManager(), this);
    viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    /**
     * The back key opens the exit dialog and is not passed on to super, so the screen stays until
     * the user confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showIndiaExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Variant of the submit dialog on the Indonesian layout that branches on currentQuestionNo
     * instead of qstn_nu and drops no trailing question; otherwise it follows showSubmitDialog. It
     * stores the dialog in the shared submitDialog field, which its listeners read.
     */
    public void showSubmitIndonesiaDialog(String status)
    {
        try {
            submitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                submitDialog.setContentView(R.layout.dialog_submit_indo_mcq_test_layout);
                submitDialog.setCanceledOnTouchOutside(false);

                TextView tvTestTitle = submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                TextView tvTestMassage = submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
                TextView tvCheckAgain = submitDialog.findViewById(R.id.tvMCQCheckAgain);
                TextView submit = submitDialog.findViewById(R.id.tvMCQSubmit);

                if(status.equalsIgnoreCase("1")){
                    tvTestTitle.setText(Constants.timeUp);
                    submitDialog.setCancelable(false);
                }


                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDialog.dismiss();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                        if (countDownTimer != null) {
                            // currentQuestionNo is zero-based, so every question of a ten-question
                            // test takes this branch.
                            if(currentQuestionNo<10) {
                                not_attempted_ques();
                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();

                                contain_Question();
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }else {
                                contain_Question();
                                attempt_ques=currentQuestionNo;
                            if(timer_taken_per_qstn.containsKey(currentQuestionNo+"")){
                                int total_time=dummy_timer+Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo+""));
                                timer_taken_per_qstn.put(currentQuestionNo+"",total_time+"");
                            }else{
                                timer_taken_per_qstn.put(currentQuestionNo+"",dummy_timer+"");
                            }
                            dummy_timer=0;
                            if((pos+1)<=total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }

                            if(myMap.containsKey(pos+"")){

                                if(myMap.get(pos+"").trim().length()>0){
                                    myMap.put(pos+"",myMap.get(pos+""));
                                }else{
                                    myMap.put(pos+"",question_index);
                                }

                            }else {
                                myMap.put(pos+"",question_index);
                            }



                            if(answer_status.containsKey(pos+"")) {
                                attend_answer++;
                            }else {
                                skipped_question++;
                            }

                            question_index="";

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }
                        }

                    }
                });
                submitDialog.show();
        }catch (Exception e){

        }
    }
    /**
     * Submit dialog used by the End button, the next button and the tenth-position reply. status
     * picks the texts: "1" is time-up and cannot be cancelled, "Submit Test" and "end" are submit
     * prompts with different messages, and anything else is a quit prompt. Building errors are
     * dropped.
     */
    public void showSubmitIndiaDialog(String status) {
        try {
            // Set before the dialog is built, so it stays true even if showing fails. Cancelling
            // the dialog, by its Cancel button or the back key, clears it.
            isSubmitedClicked = true;
            submitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            submitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            submitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            submitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            submitDialog.setCanceledOnTouchOutside(false);
            submitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    isSubmitedClicked = false;
                }
            });

            TextView tvTestTitle = submitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvTestMassage = submitDialog.findViewById(R.id.tvMCQTestDialogMessage);
            TextView tvCheckAgain = submitDialog.findViewById(R.id.tvMCQCheckAgain);
            TextView submit = submitDialog.findViewById(R.id.tvMCQSubmit);

            // The left button reads as cancel; pressing it cancels the dialog, which runs the
            // cancel listener and clears isSubmitedClicked.
            tvCheckAgain.setText(com.com.em.util.Constants.txt_msg_cancel);

            if(status.equalsIgnoreCase("1")){
                tvTestTitle.setText(Constants.timeUp);
                submitDialog.setCancelable(false);
            }else if(status.equalsIgnoreCase("Submit Test")){
                tvTestTitle.setText(Constants.submitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn3);
                submit.setText(Constants.txt_submit);
            }else  if(status.equalsIgnoreCase("end")){
                tvTestTitle.setText(Constants.submitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn4);
                submit.setText(Constants.txt_submit);
            }else{
                tvTestTitle.setText(Constants.quitTest);
                tvTestMassage.setText(Constants.adaptiveExitWarn);
                submit.setText(com.com.em.util.Constants.quit);
            }

                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitDialog.cancel();
                    }
                });

                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                        if (countDownTimer != null) {
                            // currentQuestionNo is zero-based, so on a ten-question test every
                            // question lands here: seconds are banked, the remaining slots listed
                            // and classified, the pending question dropped, then SubmitTask posts.
                            if(currentQuestionNo<10) {
                                setQuestionOnTimesUpAndSkipped();

                                not_attempted_ques();

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();

                                // contain_Question must run after not_attempted_ques, so questions
                                // it just listed are sorted too.
                                contain_Question();
                                // drop the pending question that was fetched but never attempted
                                if(questionsList.size()>attemped_count){
                                    questionsList.remove(questionsList.size()-1);
                                }
                                submitSuggestion();
                            }else {
                                // Reached only when currentQuestionNo is 10 or more; the rest
                                // banks time, advances pos, records and counts the last choice,
                                // then posts.
                                contain_Question();
                                attempt_ques=qstn_nu;
                            if(timer_taken_per_qstn.containsKey(qstn_nu+"")){
                                int total_time=dummy_timer+Integer.valueOf(timer_taken_per_qstn.get(qstn_nu+""));
                                timer_taken_per_qstn.put(currentQuestionNo+"",total_time+"");
                            }else{
                                timer_taken_per_qstn.put(currentQuestionNo+"",dummy_timer+"");
                            }
                            dummy_timer=0;
                            if((pos+1)<=total_que_list.size()) {
                                pos++;
                                qstn_nu++;
                                navigation_status = 1;
                            }

                            if(myMap.containsKey(pos+"")){

                                if(myMap.get(pos+"").trim().length()>0){
                                    myMap.put(pos+"",myMap.get(pos+""));
                                }else{
                                    myMap.put(pos+"",question_index);
                                }

                            }else {
                                myMap.put(pos+"",question_index);
                            }

                            if(answer_status.containsKey(pos+"")) {
                                attend_answer++;
                            }else {
                                skipped_question++;
                            }

                            question_index="";

                                Singleton.getInstance().isFromEndTest = true;
                                int answer_size = answer_status.size();
                                countDownTimer.cancel();

                                time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                                submitDialog.dismiss();
                                countDownTimer.cancel();
                                UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref,  "test_adaptive_end", subscriptionSubjects, worksheetServiceId,sma_title);
                                if (PPUConstants.LEARNING_MODE == 1) {
                                    submitSuggestion();
                                } else {
                                    submitSuggestion();
                                }
                            }
                        }

                    }
                });
            Device_info.isTablet(Indo_Adaptive_Test_IRT.this);
            // Skips showing when the activity is already finishing.
            if (!isFinishing()) {
                submitDialog.show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Each call starts a new SubmitTask; its onPostExecute opens the report and finishes the
     * screen once a parseable reply arrives.
     */
    private void submitSuggestion() {
        new SubmitTask().execute(new String[0]);
    }



    /**
     * Enabled: white text on the gradient. Disabled: dark grey text on plain grey, and clicks are
     * ignored.
     */
    private void toggleNextButton(boolean isEnable) {
        if (isEnable) {
            tvMCQNextProblem.setEnabled(true);
            tvMCQNextProblem.setTextColor(whiteColor);
            tvMCQNextProblem.setBackgroundResource(R.drawable.weekly_test_submit_gradient);
        } else {
            tvMCQNextProblem.setEnabled(false);
            tvMCQNextProblem.setTextColor(darkGreyColor);
            tvMCQNextProblem.setBackgroundColor(GreyColor);
        }
    }

    /**
     * Exit dialog on the Indonesian layout; its continue button just dismisses it.
     */
    public void showIndonesiaExitDialog() {
        try
        {
            exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setContentView(R.layout.dialog_exit_indo_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvMCQContinue = exitDialog.findViewById(R.id.tvMCQContinue);
                TextView tvMCQExit = exitDialog.findViewById(R.id.tvMCQExit);


                tvMCQContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }

                });
                tvMCQExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      // Cancels the timer, then closes the screen with a reverse slide.
                      countDownTimer.cancel();
                            finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    }
                });
                exitDialog.show();
            } catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Exit dialog used by the back key and the back icon: OK cancels any timer and finishes,
     * Cancel dismisses. Nothing is posted on this path.
     */
    public void showIndiaExitDialog() {
        try{
            exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.dialog_exit_india_mcq_test_layout);
            exitDialog.setCanceledOnTouchOutside(false);

            TextView tvMCQTitle = exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
            TextView tvMCQContinue = exitDialog.findViewById(R.id.tvMCQContinue);
            TextView tvMCQExit = exitDialog.findViewById(R.id.tvMCQExit);
            TextView tvMCQMessage = exitDialog.findViewById(R.id.tvMCQTestDialogMessage);



            tvMCQExit.setText(Constants.ok_caps);
                tvMCQContinue.setText(com.com.em.util.Constants.txt_msg_cancel);
                tvMCQMessage.setText(Constants.adaptiveExitWarn);
                tvMCQTitle.setText(Constants.quitTest);

                tvMCQContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }

                });
                tvMCQExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        exitDialog.dismiss();

                        finish();
                    }
                });
                exitDialog.show();
        } catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reports the current answer and asks the server for the next question. doInBackground builds
     * the request; onPostExecute either advances to the returned question or, on a null result,
     * uses a local question when PPUConstants.isAvoidUnableTOCommunicat is set, and otherwise
     * shows an error and re-enables next so the user can retry.
     */
    private class GetNextQuestionTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Creates the progress dialog held in the shared dialog field; each branch of
            // onPostExecute that completes hides it.
            dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
        }

        @Override
        protected JSONObject doInBackground(Void... params) {

            String req_checksum = "";
            try {

                 // The checksum input joins user id, platform, app name, set id, current question
                 // id and the 1/0 response with ':' and a fixed trailing part; WebUtils then
                 // hashes it with MD5. The values match the JSON fields built below.
                 String check = pref_user.getString(PPUConstants.USERID, "") +//USER_ID
                        ":" + "android" + //platform
                        ":" + "Learning App" + //App Name
                        ":" + Singleton.getInstance().set_id + //SET ID
                        ":" + currentQuestionId + //current_question
                        ":" + String.valueOf(questionResponseStatusMap.get(currentQuestionId)) + //user_response
                        ":" + "ADAPTIVE_CHECKSUM_SALT_PLACEHOLDER";

                req_checksum = WebUtils.getMD5EncryptedString(check);

                Log.e("checksum Adaptive ", req_checksum);


                JSONObject postTestJson = new JSONObject();

                postTestJson.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                postTestJson.put("platform", "android");
                postTestJson.put("app_name", "Learning App");
                postTestJson.put("test_id", Singleton.getInstance().set_id);
                // Integer.parseInt throws for a non-numeric id; the catch then returns null and
                // onPostExecute takes the failure path.
                postTestJson.put("current_question", Integer.parseInt(currentQuestionId));
                // The 1/0 flag the bridge recorded for this question id.
                postTestJson.put("user_response", questionResponseStatusMap.get(currentQuestionId));
                postTestJson.put("checksum", req_checksum);

                String endUrl = PPUConstants.IRTTESTURL;
                LogEm.e("EM",":::::::::::::Question Submitted:::::::::::"+ currentQuestionPosition);

                // getNextQuestionId posts the body to PPUConstants.IRTTESTURL; a null result is
                // treated as failure in onPostExecute.
                return new Model_For_Adaptive_Question_Data().getNextQuestionId(Indo_Adaptive_Test_IRT.this, endUrl, postTestJson);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            try {
                if (result != null) {
                    // At position 10 the reply's question is not shown; the submit dialog opens
                    // instead.
                    if (currentQuestionPosition == 10) {
                        Util.hideProgressDialog(dialog);
                        showSubmitIndiaDialog("Submit Test");
                    }
                    else {
                        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                            // Seconds counted while the request was in flight are added under
                            // qstn_nu, the 1-based number of the question just answered. The
                            // question at index qstn_nu - 1 then gets the value onClick banked
                            // under its zero-based key.
                            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                                int time_taken = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                                timer_taken_per_qstn.put("" + qstn_nu, "" + time_taken);
                            } else {
                                timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
                            }

                            dummy_timer = 0;
                            questionsList.get(qstn_nu - 1).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(qstn_nu - 1)));

                        }
                        // current_question_difficulty belongs to the answered question, which
                        // stays the last element of questionsList until the new one is appended
                        // below.
                        String current_question_Difficulty = result.getString("current_question_difficulty");
                        questionsList.get(questionsList.size() - 1).setDifficulty_category(current_question_Difficulty);
                        String Question_Id = result.getString("next_question_id");
                        currentQuestionId = Question_Id;
                        // In fallback mode the shown id leaves the fallback map, so a later
                        // failure cannot pick it again.
                        if (PPUConstants.isAvoidUnableTOCommunicat) {
                            hashMapArrayList.remove(currentQuestionId);
                        }
                        // Both counters move together: currentQuestionNo is the zero-based list
                        // index, qstn_nu the 1-based number.
                        currentQuestionNo++;
                        qstn_nu++;
                        // The reply's id must be a key of questionMap; the model found there is
                        // appended, rendered and read by the bridge for the next answer.
                        current_ques_model = questionMap.get(currentQuestionId);
                        questionsList.add(current_ques_model);

                        // Indo_setQuestion receives the zero-based question number, text, the
                        // first four option ids and the answer id parsed as ints, the four option
                        // texts and the marks, so each question needs at least four options with
                        // numeric ids.
                        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion( currentQuestionNo, current_ques_model.getQuestion(), "", Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()), current_ques_model.getList_option_data().get(0).getOptiontext(), current_ques_model.getList_option_data().get(1).getOptiontext(), current_ques_model.getList_option_data().get(2).getOptiontext(), current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
                        // question_id gains the new question under its 1-based number; SubmitTask
                        // reads these keys starting at "1".
                        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());
                        handleLevelIndicator();
                        // The visible position stops at total_question: from 9 it becomes 10 and
                        // the strip recentres, but at 10 it stays.
                        if (total_question > 0) {
                            if (currentQuestionPosition < total_question) {
                                currenPosition++;
                                currentQuestionPosition++;
                                setQuestionsPositions(currentQuestionPosition);
                            }
                        }
                        Util.hideProgressDialog(dialog);
                    }

                } else {
                    Util.hideProgressDialog(dialog);
                    if (PPUConstants.isAvoidUnableTOCommunicat) {
                        JSONObject jobjStaticResp = new JSONObject();
                        String next_qId="";
                        String QUES_DIFFICULTY="";
                        // Takes whichever key the HashMap iterator yields first, not the lowest
                        // id, removes it and stops. Removing through the map is safe here only
                        // because the loop breaks before next is called again. An empty map leaves
                        // both strings empty.
                        for (Iterator<String> iter = hashMapArrayList.keySet().iterator(); iter.hasNext(); ) {
                            String key = iter.next();
                            System.out.println(key);

                            Model_For_Adaptive_Question_Data modelData = hashMapArrayList.get(key);
                            next_qId = modelData.getQuestionid();
                            QUES_DIFFICULTY = modelData.getDifficulty_category();
                            hashMapArrayList.remove(key);
                            break;
                        }
                        // Removing current Question from Map and setting that to current question.
                   nextQuestionRequested(QUES_DIFFICULTY,next_qId);

                } else {


                        // Without the fallback, an alert reports the failure; its OK re-enables
                        // the next button so the same request can be sent again with the same
                        // currentQuestionId and stored response.
                        new AlertDialog.Builder(Indo_Adaptive_Test_IRT.this).setTitle("Something Went Wrong").setMessage("Unable to Communicate" + " with Server").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-Enable the next button
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toggleNextButton(true);
                                }
                            });
                        }
                    }).show();

                }
            }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the finished test. doInBackground builds the JSON body and stores the raw reply in
     * result_submit; onPostExecute opens the report whatever the message says, but only when a
     * reply exists and parses as JSON with a message field.
     */
    private class SubmitTask extends AsyncTask<String, Void, String> {
        String media_type="",dup_media_type="";
        @Override
        protected String doInBackground(String... params) {

            JSONArray jArray = new JSONArray();

            // An empty chapter name is sent as "title".
            if (chapterName.equalsIgnoreCase("")) {
                chapterName = "title";
            }
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Whole-run seconds as hh:mm:ss, so 125 becomes "00:02:05"; the same text goes into
            // timeTaken and the checksum.
            String timeTaken = formatTime(totalTimeTakes);
            String testType = "single";
            // Checksum input: user id, set id, service, test type, duration, time taken, level,
            // the API key and PPUConstants.SALT, joined by ':' and MD5-hashed. The literal values
            // repeat those put into the JSON below.
            String apikey = WebUtils.getMD5EncryptedString(pref_user.getString(PPUConstants.USERID,"")+":"+Singleton.getInstance().set_id+":"+"MCQ"+":"+testType+":"+"20"+":"+timeTaken+":"+"1"+":"+"API_KEY_PLACEHOLDER"+":"+PPUConstants.SALT);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", pref_user.getString(PPUConstants.USERID, ""));
                jsonObject.put("is_new_app", "1");
                jsonObject.put("title", chapterName);
                jsonObject.put("setID", Singleton.getInstance().set_id);
                jsonObject.put("Services", "MCQ");
                jsonObject.put("service_id", getIntent().getExtras().getString("service_id"));
                jsonObject.put("learning_mode", PPUConstants.LEARNING_MODE);
                jsonObject.put("testType", testType);
                jsonObject.put("timeDuration", "20");
                jsonObject.put("timeTaken", timeTaken);
                jsonObject.put("level","1");
                jsonObject.put("app_version", pInfo.versionName);
                jsonObject.put("product_name", PPUConstants.app_tag_name);
                jsonObject.put("os","android");
                jsonObject.put("os_version", Build.VERSION.RELEASE);
                jsonObject.put("apikey", "API_KEY_PLACEHOLDER");
                jsonObject.put("checksum", apikey);


                // Ten slots read from zero-based keys "0" to "9", sending "0" for a missing key;
                // {"0":"12","1":"30"} gives ["12","30","0","0",…].
                for(int i = 0; i < 10; i++){

                    if(timer_taken_per_qstn.get(String.valueOf(i)) != null) {

                        jArray.put(i, timer_taken_per_qstn.get(String.valueOf(i)));

                    }

                    else
                        jArray.put(i, "0");

                }
                jsonObject.putOpt("timeTakenPerQuestion", jArray);
                JSONArray jsonArrayOption;
                JSONArray userArray = new JSONArray();

                // One entry per recorded id, reading question_id from "1" up to its size. The
                // chosen option id goes in a one-element answerIds array, empty when no answer was
                // recorded, and every question counts one mark.
                for (int i1 = 0; i1 < question_id.size(); i1++) {
                    JSONObject userObj = new JSONObject();
                    userObj.put("questionid", question_id.get(""+ (i1 + 1)));

                    jsonArrayOption = new JSONArray();
                    String option =your_answer_id.containsKey(""+(i1+1))?your_answer_id.get(""+(i1+1)):"";

                    jsonArrayOption.put(0,option);
                    userObj.put("answerIds", jsonArrayOption);
                    userObj.put("questionmarks", "1");

                    userArray.put(userObj);
                }

                jsonObject.put("userData", userArray);


                System.out.println("mcq_json" + jsonObject.toString());
                // Blocking post on the worker thread; the reply is kept in result_submit because
                // this method returns null.
                result_submit = WebUtils.getPostResponse(Indo_Adaptive_Test_IRT.this, jsonObject, PPUConstants.Fetch_Prefixdomainname(Indo_Adaptive_Test_IRT.this) + "api/v1.0/adaptivetest", "Assessment Module", "Assessment Page");
                System.out.println("Adaptive8888888");
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result1) {
            Util.hideProgressDialog(dialog);
            try {
                // A null reply leaves the screen open with no message. A reply that is not JSON or
                // lacks "message" throws, is printed, and also leaves the screen open. Success and
                // any other message both open the report and finish.
                if (result_submit != null) {
                    JSONObject jsonObject = new JSONObject(result_submit);
                    String msg = jsonObject.getString("message");
                    if (msg.equalsIgnoreCase("success")) {
                        Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        intent.putExtra("chapter_name", chapterName);
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        finish();


                    } else {
                        Intent i = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        i.putExtra("chapter_name", chapterName);
                        i.putExtra("Not_Attempt_Question", lst_qust_nu);
                        i.putExtra("Total_Question", total_question);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        finish();


                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result1);
        }
    }

    /**
     * Offline counterpart of the success path of GetNextQuestionTask.onPostExecute: banks time the
     * same way, tags the answered question with the difficulty passed in, which the fallback takes
     * from the question it picks, and shows next_qId, which must be a key of questionMap.
     */
    private void nextQuestionRequested(String QUES_DIFFICULTY,String next_qId) {
        if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
            if (timer_taken_per_qstn.containsKey("" + qstn_nu)) {
                int time_taken = Integer.valueOf(timer_taken_per_qstn.get("" + qstn_nu)) + dummy_timer;
                timer_taken_per_qstn.put("" + qstn_nu, "" + time_taken);
            } else {
                timer_taken_per_qstn.put("" + qstn_nu, "" + dummy_timer);
            }

            dummy_timer = 0;
            questionsList.get(qstn_nu - 1).setTimeDuration(timer_taken_per_qstn.get(String.valueOf(qstn_nu - 1)));

        }
        questionsList.get(questionsList.size() - 1).setDifficulty_category(QUES_DIFFICULTY);
        currentQuestionId = next_qId;
        if (PPUConstants.isAvoidUnableTOCommunicat) {
            hashMapArrayList.remove(currentQuestionId);
        }
        currentQuestionNo++;
        qstn_nu++;
        current_ques_model = questionMap.get(currentQuestionId);
        questionsList.add(current_ques_model);
        webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context), ConvertHtml.Indo_setQuestion( currentQuestionNo, current_ques_model.getQuestion(), "", Integer.parseInt(current_ques_model.getList_option_data().get(0).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(1).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(2).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(3).getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()), current_ques_model.getList_option_data().get(0).getOptiontext(), current_ques_model.getList_option_data().get(1).getOptiontext(), current_ques_model.getList_option_data().get(2).getOptiontext(), current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks()), "text/html", "UTF-8", "");
        question_id.put("" + qstn_nu, current_ques_model.getQuestionid());

        handleLevelIndicator();

        if (total_question > 0) {
            if (currentQuestionPosition < total_question) {
                currenPosition++;
                currentQuestionPosition++;
                setQuestionsPositions(currentQuestionPosition);
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits: 3725 →
     * "01:02:05", 0 → "00:00:00". Hours are not capped, so 360000 seconds give "100:00:00".
     */
    public static final String formatTime(long seconds) {
        final long hours = seconds / 3600;
        final long minutes = (seconds % 3600) / 60;
        final long secs = seconds % 60;
        final String time = String.format("%02d:%02d:%02d", hours, minutes,
                secs);
        return time;
    }

    /**
     * Loads the test questions and prepares the test screen before the test starts.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * Runs on the calling thread inside execute(), before the background step: counters return
         * to the start, the maps the cascade and report read are renewed, numbers 1 to 10 are
         * prefilled with "N/A", and the question area stays hidden until loading ends.
         */
        @Override
        protected void onPreExecute() {
            pos = 0;
            int i;
            qstn_nu = 1;


            answer_status = new HashMap<>();
            time_of_test = 0;
            System.out.println("DEV2: "+ time_of_test);
            final_status = new HashMap<>();
            hashFinalStatus = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            total_que_list = new HashMap<>();
            easy_pos = 0;
            diff_pos = 0;
            very_diffi_pos = 0;
            very_easy_pos = 0;

            for (i = 1; i <= 10; i++) {
                final_status.put(i + "", "N/A");
                hashFinalStatus.put(i, "N/A");
            }
            lay_mcq.setVisibility(View.GONE);
            super.onPreExecute();
        }


        /**
         * Only reads the passed-in list: records the set id, drops the first question from the
         * fallback map because it is shown first, and indexes every question by id. Exceptions are
         * printed and onPostExecute still runs.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                if (array_list_main != null && array_list_main.size() > 0) {
                    System.out.println("set id as " + array_list_main.get(0).getSetID());

                    Singleton.getInstance().set_id = array_list_main.get(0).getSetID();
                    if (PPUConstants.isAvoidUnableTOCommunicat) {
                        if (array_list_main != null && array_list_main.size() > 0) {
                            hashMapArrayList.remove(array_list_main.get(0).getQuestionid());
                        }
                    }
                    for (Model_For_Adaptive_Question_Data modelAdaptiveQuestionData : array_list_main) {
                        questionMap.put(modelAdaptiveQuestionData.getQuestionid(), modelAdaptiveQuestionData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Shows the first question and starts the clock. With an empty or null list it shows the
         * no-test message instead, and no timer is created here.
         */
        @Override
        protected void onPostExecute(String s) {
            Util.hideProgressDialog(dialog);
            if (array_list_main != null && array_list_main.size() > 0) {
                // currentQuestionNo is 0 at this point, so phones show 1 in the middle and 2 to 5
                // on the right.
                if (!Device_info.isTablet(Indo_Adaptive_Test_IRT.this)) {
                    tvMiddleLevel.setText(String.valueOf(currentQuestionNo + 1));
                    tvRightLevel1.setText(String.valueOf(currentQuestionNo + 2));
                    tvRightLevel2.setText(String.valueOf(currentQuestionNo + 3));
                    tvRightLevel3.setText(String.valueOf(currentQuestionNo + 4));
                    tvRightLevel4.setText(String.valueOf(currentQuestionNo + 5));
                }

                tvMCQTestReview.setEnabled(true);
                questionsList = new ArrayList<Model_For_Adaptive_Question_Data>();
                total_question = 10;

                int i;
                lay_mcq.setVisibility(View.VISIBLE);
                txt_notifctn.setVisibility(View.GONE);


                diff_ques_size = diff_que_list.size();
                easy_que_size = easy_que_list.size();
                easy_pos = 0;
                diff_pos = 0;
                very_diffi_pos = 0;
                very_easy_pos = 0;
                unattempted_pos = 0;
                // The first question is element 0; it becomes the only entry of questionsList and
                // its id the first current_question sent to the server.
                current_ques_model = array_list_main.get(0);
                rigt_ans = current_ques_model.getOrder();


                questionsList.add(current_ques_model);


                currentQuestionId = current_ques_model.getQuestionid();

                String currentQuestionText = ConvertHtml.Indo_setQuestion(currentQuestionNo, current_ques_model.getQuestion(), "", Integer
                        .parseInt(current_ques_model.getList_option_data().get
                                (0).getOptionid()), Integer.parseInt(current_ques_model.getList_option_data
                        ().get(1)
                        .getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(2)
                        .getOptionid()), Integer.parseInt(current_ques_model.getList_option_data().get(3)
                        .getOptionid()), Integer.parseInt(current_ques_model.getAnswerid()),
                        current_ques_model.getList_option_data().get(0).getOptiontext(), current_ques_model.getList_option_data()
                                .get(1).getOptiontext(), current_ques_model.getList_option_data().get(2).getOptiontext(),
                        current_ques_model.getList_option_data().get(3).getOptiontext(), current_ques_model.getQuestionmarks());

                webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(com.Mivinex.Sysavan.dataservice.Constants.context),
                        currentQuestionText, "text/html", "UTF-8", "");

                System.out.println("total_que_list first " + total_que_list);

                // Recorded as question 1, since onPreExecute set qstn_nu to 1.
                question_id.put("" + qstn_nu, current_ques_model.getQuestionid());


                // Duration in minutes from the first question; "15" gives startTime 900,000 ms. A
                // blank duration keeps the current total_time.
                if (array_list_main != null && !array_list_main.isEmpty()
                        && array_list_main.get(0).getTimeDuration().length() > 0)
                    total_time = array_list_main.get(0).getTimeDuration();

                startTime = Long.parseLong(total_time) * 1000 * 60;

                countDownTimer = new MyCountDownTimer(startTime, 1000);

                // While the overlay is visible the timer is created but not started; onTimerStart
                // can start it later.
                if(rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    countDownTimer.start();
                }
                // Correct letter for each 1-based position; an element with order "2" maps to "B".
                for (i = 0; i < array_list_main.size(); i++) {
                    hashMapRight.put(i + 1, convertRightAnswer(array_list_main.get(i).getOrder()));
                }
                handleLevelIndicator();

            } else {
                txt_notifctn.setVisibility(View.VISIBLE);
                txt_notifctn.setText(Constants.noAdaptiveTest);

            }
            super.onPostExecute(s);
        }
    }

    /*
 * Adaptive test activity: the countdown timer, the times-up dialog, and the
 * JavaScript bridge that records the learner's answers.
 */

    public class MyCountDownTimer extends CountDownTimer {

        /**
         * startTime and interval are milliseconds. Every instance created in this class uses a
         * 1000 ms interval, so each tick is counted as one second.
         */
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * At zero the elapsed count is set to the full duration in seconds and the times-up dialog
         * appears; with no questions nothing happens.
         */
        @Override
        public void onFinish() {
            if (array_list_main != null && array_list_main.size() > 0) {
                time_of_test = Integer.parseInt(array_list_main.get(0).getTimeDuration()) * 60;
                showMCQTimesUpDialog();
            }

        }

        /**
         * Times-up dialog whose only visible button goes straight to the report without posting:
         * it banks the last seconds, advances pos within array_list_main, records and counts the
         * last choice, lists the remaining questions, classifies them and drops an unanswered
         * trailing question. Building errors are printed.
         */
        public void showMCQTimesUpDialog() {
            try {
                exitDialog = new Dialog(Indo_Adaptive_Test_IRT.this);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                if (null != exitDialog.getWindow()) {
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                exitDialog.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
                exitDialog.setCanceledOnTouchOutside(false);

                TextView tvCheckAgain = (TextView) exitDialog.findViewById(R.id.tvMCQCheckAgain);
                tvCheckAgain.setVisibility(View.GONE);
                TextView tvSubmit = (TextView) exitDialog.findViewById(R.id.tvMCQSubmit);
                TextView tvTitle = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogTitle);
                ImageView ivIcon = (ImageView) exitDialog.findViewById(R.id.ivMCQTestDialogIcon);
                TextView tvMessage = (TextView) exitDialog.findViewById(R.id.tvMCQTestDialogMessage);
                tvMessage.setVisibility(View.INVISIBLE);
                ivIcon.setImageResource(R.drawable.india_times_up_mcq);
                tvTitle.setText(getString(R.string.india_times_up));
                tvCheckAgain.setText(Constants.abortTest);
                tvSubmit.setText(Constants.abortTest);

                tvCheckAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UtilCommon.logFireBaseEvents(Indo_Adaptive_Test_IRT.this, pref, "test_adaptive_end", subscriptionSubjects, worksheetServiceId, sma_title);
                        Singleton.getInstance().isFromEndTest = true;

                        // attempt_ques records the zero-based index of the question on screen when
                        // time ran out.
                        attempt_ques = currentQuestionNo ;


                        // Adds the stored seconds to dummy_timer first and stores the sum; stored
                        // "20" with dummy_timer 5 becomes "25".
                        if (timer_taken_per_qstn.containsKey("" + currentQuestionNo)) {
                            dummy_timer = dummy_timer + (Integer.valueOf(timer_taken_per_qstn.get("" + currentQuestionNo)));
                            timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                        } else {
                            timer_taken_per_qstn.put("" + currentQuestionNo, "" + dummy_timer);
                        }

                        dummy_timer = 0;
                        // Bounded by the size of array_list_main here, where the submit and end
                        // paths use total_que_list.
                        if (pos+1 <= array_list_main.size()) {
                            pos = pos + 1;
                            qstn_nu = qstn_nu + 1;
                            navigation_status = 1;

                        }

                        if (myMap.containsKey("" + pos)) {
                            if (myMap.get("" +pos).trim().length() > 0) {
                                myMap.put(String.valueOf(pos), myMap.get("" + pos));
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }



                        // Either way the phone strip is recentred on pos.
                        if (answer_status.containsKey(pos+"")) {
                            attend_answer++;
                            setQuestionsPositions(pos);
                        } else {
                            skipped_question++;
                            setQuestionsPositions(pos);
                        }

                        question_index="";

                        // Fills the remaining slots and sorts them before the trailing question is
                        // dropped and the report opens.
                        not_attempted_ques();
                        contain_Question();



                        Indo_Adaptive_Test_IRT.time_taken = tvMCQTestTimer.getText() + String.valueOf(startTime / 1000);
                        countDownTimer.cancel();
                        // dummy_timer is already 0, so this second bank adds nothing to
                        // currentQuestionNo's entry.
                        setQuestionOnTimesUpAndSkipped();
                        if(questionsList.size() > attemped_count){
                        questionsList.remove(questionsList.size()-1);
                        }
                        // Report extras: chapter and subject names, lst_qust_nu, total_question
                        // and the service id from the launching intent.
                        Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReportActivity_IRT.class);
                        intent.putExtra("chapter_name",chapterName);
                        intent.putExtra("subject_name",subjectName);
                        intent.putExtra("Not_Attempt_Question",lst_qust_nu);
                        intent.putExtra("Total_Question",Indo_Adaptive_Test_IRT.total_question);
                        intent.putExtra("Service_Id",getIntent().getExtras().getString("service_id"));
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        finish();


                    }
                });

                exitDialog.show();


            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        /**
         * Runs about once a second. Advances four counters by one, shows the remaining time as
         * mm:ss, saves the remaining milliseconds for a later resume, and shows the current
         * question's seconds as stored total plus unbanked ticks.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            time_of_test = time_of_test + 1;
            System.out.println("TESTER1: "+time_of_test);
            dummy_timer = dummy_timer + 1;
            timer_per_question = timer_per_question + 1;
            totalTimeTakes = totalTimeTakes + 1;
            long millis = millisUntilFinished;
            // Hours are removed before minutes, so only minutes within the hour appear; 3,725,000
            // ms shows "02:05".
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            millis -= TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            millis -= TimeUnit.MINUTES.toMillis(minutes);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
            int length = String.valueOf(hours).length();

            tvMCQTestTimer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

            long millis2 = timer_per_question * 1000;
            long hours2 = TimeUnit.MILLISECONDS.toHours(millis2);
            millis2 -= TimeUnit.HOURS.toMillis(hours2);
            long minutes2 = TimeUnit.MILLISECONDS.toMinutes(millis2);
            millis2 -= TimeUnit.MINUTES.toMillis(minutes2);
            long seconds2 = TimeUnit.MILLISECONDS.toSeconds(millis2);
            timeRemaining = millisUntilFinished;


            // Per-question display keyed by qstn_nu: stored "40" with dummy_timer 7 shows "00:47".
            if (timer_taken_per_qstn.containsKey(""+qstn_nu)){
               long dummy = dummy_timer + (Integer.valueOf(timer_taken_per_qstn.get(""+qstn_nu)));
                updatePerTimerTest(dummy);
            }else{
               long dummy = dummy_timer;
                updatePerTimerTest(dummy);
            }

        }
    }


    /**
     * Bridge object the page calls as AndroidMsg. getvalue records a choice for the question on
     * screen in every answer map, moves it between correct and wrong, and enables the next button.
     */
    public class WebAppInterface  {
        /**
         * The context argument is not stored; the method reaches the activity through the outer
         * instance.
         */
        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void getvalue( String value) {
            Log.d("MyLogs", "Message from JS: "+qstn_nu);
            Indo_Adaptive_Test_IRT.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

            // JavaScript interface methods run on the WebView's bridge thread, so this work is
            // posted to the UI thread. The value must be a zero-based option index in digits: a non-numeric value
            // throws, and an index beyond the option list throws on the lookups below.
            int selectedIndex = Integer.valueOf(value);
            // The page sends a zero-based index while question order is 1-based, so value "2"
            // compares as order 3.
            int selectedOrder = selectedIndex + 1;

            question_index = value;

            // Questions are numbered from 1 in the status maps.
            int questionNo = currentQuestionNo + 1;
            // Letters from ConvertAlphabate and convertRightAnswer share one scale, so the chosen
            // and right letters stored on the question model compare directly.
            final_status.put("" + questionNo, ConvertAlphabate(question_index));
            hashFinalStatus.put(questionNo,ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerFinalStatus(ConvertAlphabate(question_index));
            questionsList.get(currentQuestionNo).setAnswerRightStatus(convertRightAnswer(questionsList.get(currentQuestionNo).getOrder()));
            System.out.println("final_status"+final_status);
            attpemd_count.put("" + questionNo, "" + questionNo);
            String questionId = total_que_list.get(""+currentQuestionNo);

            // Answer text, chosen text and chosen option id are stored under the 1-based number;
            // your_answer_pos uses the zero-based index as key and value.
            right_answer.put("" + questionNo,current_ques_model.getAnswer());
            wrong_msg_key.put("" + questionNo, "" + selectedOrder);
            your_answer_pos.put(""+currentQuestionNo,""+currentQuestionNo);
            your_answer.put("" + questionNo, current_ques_model.getList_option_data().get(Integer.valueOf(value)).getOptiontext());
            your_answer_id.put("" + questionNo, current_ques_model.getList_option_data().get(Integer.valueOf(value)).getOptionid());

            // 1/0 flag sent as user_response by the next request; a changed answer overwrites it
            // before next is pressed.
            questionResponseStatusMap.put(current_ques_model.getQuestionid(),(selectedOrder==Integer.parseInt(current_ques_model.getOrder()) ? 1 : 0));
            questionResponseMap.put(currentQuestionNo,selectedOrder);
            // Counts calls, not questions: answering the same question twice adds two.
            attemped_count++;

            // Next becomes usable only now, so a question cannot be left before an option is
            // chosen.
            toggleNextButton(true);

            // Correct when the stored order text equals the 1-based choice. Each branch removes
            // the number from the other outcome map, so a changed answer moves it across and
            // contain_Question sees only the latest outcome.
            if (current_ques_model.getOrder().equalsIgnoreCase("" + selectedOrder)) {
                answer_status.put("" + questionNo, "correct");
                correct_answer.put("" + questionNo, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + questionNo, value);
                wrong_answer.remove("" + questionNo);
                questionsList.get(currentQuestionNo).setAnswerType("correct");
            } else {
                correct_answer.remove("" + questionNo);
                answer_status.put("" + questionNo, "incorrect");
                wrong_answer.put("" + questionNo, "" + current_ques_model.getQuestionid());
                dummy_status.put("" + questionNo, value);
                questionsList.get(currentQuestionNo).setAnswerType("incorrect");
            }
                }
            });
        }

    }
}
