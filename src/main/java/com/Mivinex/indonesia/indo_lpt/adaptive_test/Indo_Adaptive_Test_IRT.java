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

/**
 * Adaptive test screen. Questions arrive as a serialized list in the "AllData" extra. Most answer
 * and timing state sits in public static maps, so it outlives this activity and is shared by every
 * instance until onCreate resets it.
 */
public class Indo_Adaptive_Test_IRT extends AppCompatActivity implements View.OnClickListener, InstructionDialog {

    GenrateMcq_Result adaptive_result;

    ViewPager viewPager;
    TabLayout tabLayout;

    MyDataBaseManager_PPU dbhelper;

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

    LinearLayout testLevelslayout;
    ImageView ivIndoMCQBack;
    ImageView ivPauseTest;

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
     * Replaced in onCreate by the list from the "AllData" extra, so it holds whatever the last
     * launch passed in.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    public static int attemped_count;
    public static int total_question;
    int pos;
    private int totalTimeTakes;
    public static int attempt_ques;

    Model_For_Adaptive_Question_Data current_ques_model;
    Model_For_Adaptive_Question_Data difficult_que_model;

    public static int time_of_test;
    int timer_per_question;
    int skipped_question;
    private String sma_title;
    private String worksheetServiceId;
    int attend_answer;
    int dummy_timer;
    int navigation_status;
    int next1;

    /**
     * String keys. onCreate seeds keys "1" to "9" with "N/A".
     */
    public static HashMap<String, String> answer_status = new HashMap<String, String>();
    public static HashMap<String, String> final_status = new HashMap<String, String>();
    public static HashMap<Integer, String> hashFinalStatus = new HashMap<Integer, String>();
    public static HashMap<Integer, String> hashMapRight = new HashMap<Integer, String>();

    public static HashMap<String, Model_For_Adaptive_Question_Data> questionMap;
    public static ArrayList<Model_For_Adaptive_Question_Data> questionsList;


    public static HashMap<String, String> correct_answer = new HashMap<String, String>();
    public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
    public static HashMap<String, String> dummy_status = new HashMap<String, String>();
    public static HashMap<String, String> right_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    /**
     * Seconds spent per question, keyed by the question number as a String and stored as a decimal
     * String so it can be summed with Integer.valueOf.
     */
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public static HashMap<String, String> attpemd_count = new HashMap<>();
    public static TreeMap<Integer, String> skied_wquest_is_list = new TreeMap<Integer, String>();
    public static TreeMap<Integer, String> allcorrects_questionlist = new TreeMap<Integer, String>();
    public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<Integer, String>();

    public static HashMap<String, String> wrong_msg_key = new HashMap<String, String>();
    CoordinatorLayout cordinate_layout;

    public static String correct_answer_id = "", time_taken = "";
    private String subscriptionSubjects;
    public static String total_time = "0";
    long timeRemaining;
    private long startTime;
    /**
     * One countdown tick per second; the 1000 is in milliseconds.
     */
    private final long interval = 1 * 1000;
    private CountDownTimer countDownTimer;
    int qstn_nu = 1;
    int lst_qust_nu = 1;
    public static HashMap<String, String> total_que_list = new HashMap<String, String>();
    public static HashMap<String, Integer> questionResponseStatusMap = new HashMap<>();
    String question_index = "";
    HashMap<String, String> myMap = new HashMap<String, String>();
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
    ArrayList<Model_For_Adaptive_Question_Data> diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> very_diff_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> very_easy_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    ArrayList<Model_For_Adaptive_Question_Data> unattempted_que_list = new ArrayList<Model_For_Adaptive_Question_Data>();
    int easy_pos = 0, diff_pos = 0, very_easy_pos = 0, very_diffi_pos = 0, diff_ques_size = 0, easy_que_size = 0, unattempted_pos = 0;
    boolean from_previous_btn = false;
    int is_for_unattempt_count = 0;
    String answer_status_value = "";
    String total_que_list_value = "", rigt_ans = "";
    String dailog_exit_status = "End";

    private Button startB;
    private int currentQuestionPosition = 1, currenPosition = 0;
    String result_submit = "";
    private String subjectName = "", chapterName = "";
    private int whiteColor = Color.parseColor("#ffffff");
    private int darkGreyColor = Color.parseColor("#787878");
    private int currentQuestionNo = 0;
    private String currentQuestionId = null;
    private int GreyColor = Color.parseColor("#9e9e9e");
    private Dialog dialog;
    private HashMap<String, Model_For_Adaptive_Question_Data> hashMapArrayList = new HashMap<>();
    private Dialog exitDialog;
    private boolean isSubmitedClicked = false;
    private Dialog submitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        new PreventScreenCapture(this);
        setContentView(R.layout.adaptive_test_india_irt);
        System.out.println("test new testing irt=======>");
        try {

            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                array_list_main = new ArrayList<>();
                array_list_main = (ArrayList<Model_For_Adaptive_Question_Data>) getIntent().getSerializableExtra("AllData");

            }

            // Indexes questions by id only when this flag is set. A duplicate id keeps the last
            // entry in list order.
            if (PPUConstants.isAvoidUnableTOCommunicat) {
                for (int j = 0; j < array_list_main.size(); j++) {
                    String questionid = array_list_main.get(j).getQuestionid();
                    hashMapArrayList.put(questionid, array_list_main.get(j));
                }
                LogEm.e("Hashmap list", "" + hashMapArrayList.size());
            }

            // Runs after the extras are read, because initializeUI puts chapterName into the
            // header.
            initializeUI();
            setListeners();

            title = (TextView) findViewById(butterknife.R.id.title);
            level_txt = (TextView) findViewById(R.id.level_txt);
            txt_notifctn = (TextView) findViewById(butterknife.R.id.text);

            lay_mcq = findViewById(R.id.lay_mcq);
            pref = SharedPrefrences.getPreferences(Indo_Adaptive_Test_IRT.this);
            webview1 = (WebView) findViewById(R.id.webview1);
            webview1.setWebChromeClient(new WebChromeClient());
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
            // 00000000 is an octal literal equal to 0, so the background is fully transparent.
            webview1.setBackgroundColor(00000000);
            // Page scripts reach WebAppInterface through the global name "AndroidMsg".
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


            // The review and next views are set up in initializeUI, so they exist before these
            // listeners are attached.
            tvMCQTestReview.setOnClickListener(this);
            tvMCQNextProblem.setOnClickListener(this);

            dbhelper = new MyDataBaseManager_PPU(Indo_Adaptive_Test_IRT.this);
            dialog = Util.CustomIndoProgress(Indo_Adaptive_Test_IRT.this);
            // These fields are static and survive across launches. Resetting them here keeps a
            // previous test's answers, counts and times out of this one.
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

            // The bound is exclusive, so this seeds keys 1 to 9 (nine entries) in all three maps.
            for (int i = 1; i < 10; i++) {
                final_status.put(i + "", "N/A");
                hashFinalStatus.put(i, "N/A");
                answer_status.put(i + "", "N/A");
            }

            if (!your_answer_pos.containsKey(qstn_nu)) {
                your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                System.out.println("your_answer_pos" + your_answer_pos);
            }
            // The download starts only when a connection is found. Otherwise the no-internet
            // notice replaces it and no questions are loaded.
            try {
                if (Check_Connection.checkingMyNetworkConncetion(Indo_Adaptive_Test_IRT.this)) {
                    new DownloadTask().execute();
                } else {
                    Util.hideProgressDialog(dialog);
                    txt_notifctn.setVisibility(View.VISIBLE);
                    txt_notifctn.setText(Constants.no_internet_connected);
                }
            } catch (Exception e) {
            }

            // The flag is saved before the pager is shown, so the first-time pager path runs once
            // per preference store. Later launches take the else branch.
            if (pref.getInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 0) == 0) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Indo_Adaptive_Test_IRT.this);
                editor.putInt(PPUConstants.IS_FIRST_TIME_ADAPTIVE, 1);
                editor.commit();

                setPager();
                tvMCQTestReview.setEnabled(true);
                countDownTimer = new MyCountDownTimer(startTime, interval);
                // Appends the start time in whole seconds to the label's existing text. For
                // example, 600000 ms shows as 600.
                tvMCQTestTimer.setText(tvMCQTestTimer.getText() + String.valueOf(startTime / 1000));
                // Both branches replace the earlier listener that consumed every touch, so from
                // here the question view gets touches again.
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

            // Keeps the pager in step with the tab the user taps.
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
        // The next button starts in the false state and is set back to it after every move to a
        // new question.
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
        // On phones the subject line is shrunk to 12sp and kept to one line to fit the header.
        if (!Device_info.isTablet(Indo_Adaptive_Test_IRT.this)) {
            tvSubjectName.setTextSize(12);
            tvSubjectName.setSingleLine(true);
        }

    }

    // on the last question the next button becomes the submit button
    private void setNextButtonStatus() {
        // qstn_nu is compared with total_question, which is static and shared across instances.
        if (qstn_nu == total_question) {
            tvMCQNextProblem.setText(Constants.submitTestCaps);
            // The end-test link is hidden here because the next button now does the submitting.
            tvAdaptiveEndTest.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setText(Constants.nextQuesCaps);
        }
    }

    //method is used on viewClick listeners
    private void setListeners() {
        ivIndoMCQBack.setOnClickListener(this);
        ivPauseTest.setOnClickListener(this);
        tvAdaptiveEndTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                Dailog_EndTest(Indo_Adaptive_Test_IRT.this, "2");
                break;
            case R.id.rel_bottom2:
                // Each tap moves the pager forward one page, 0 to 1 to 2. A tap on page 2 or later
                // hides the pager and its tabs.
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

                    // Adds the seconds counted since the last save to the question's stored total,
                    // then zeroes the counter so they are not added twice. For example, stored
                    // "12" plus dummy_timer 5 becomes "17". A non-numeric stored value throws and
                    // is caught below, skipping the reset and the cancel.
                    if (timer_taken_per_qstn.containsKey(currentQuestionNo + "")) {
                        int time = Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo + "")) + dummy_timer;
                        timer_taken_per_qstn.put(currentQuestionNo + "", time + "");
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo + "", dummy_timer + "");
                    }
                    dummy_timer = 0;
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon changes to play whether or not the time was saved.
                ivPauseTest.setImageResource(R.mipmap.play_white_btn);
                System.out.println("TIME REMAINING dialog  " + tvMCQTestTimer.getText() + startTime / 1000);
                showAdaptivePauseTest(Indo_Adaptive_Test_IRT.this);
                break;
            case R.id.ivIndoMCQBack:
                showIndiaExitDialog();
                break;
            case R.id.tvAdaptiveEndTest:
                // End test acts only while the overlay layout is gone.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {
                    showSubmitIndiaDialog("end");
                }
                break;
            case R.id.tvMCQNextProblem:

                // After submit has been clicked, or once currentQuestionPosition reaches 10, next
                // opens the submit dialog instead of advancing. No time is recorded for that tap.
                if (isSubmitedClicked) {
                    showSubmitIndiaDialog("Submit Test");
                    return;
                } else if (currentQuestionPosition == 10) {
                    showSubmitIndiaDialog("Submit Test");
                    return;
                }

                // Next acts only while the overlay layout is gone.
                if (rlMCQTestOverlayLayout.getVisibility() == View.GONE) {

                    // Same time bookkeeping as pause. It runs before clickOnNextNew(), so the
                    // seconds are saved under currentQuestionNo as it stands before that call.
                    if (timer_taken_per_qstn.containsKey(currentQuestionNo + "")) {
                        int time = Integer.valueOf(timer_taken_per_qstn.get(currentQuestionNo + "")) + dummy_timer;
                        timer_taken_per_qstn.put(currentQuestionNo + "", time + "");
                    } else {
                        timer_taken_per_qstn.put(currentQuestionNo + "", dummy_timer + "");
                    }
                    dummy_timer = 0;
                    // currentQuestionNo is used directly as a list index, and the same number is
                    // the String key in timer_taken_per_qstn. The duration is copied onto the
                    // question model so the stored question carries its own time.
                    Model_For_Adaptive_Question_Data walkthroughQuestion = questionsList.get(currentQuestionNo);
                    walkthroughQuestion.setTimeDuration(timer_taken_per_qstn.get(String.valueOf(currentQuestionNo)));

                    clickOnNextNew();
                    // Called after clickOnNextNew() so the label reflects the question number that
                    // call leaves behind.
                    setNextButtonStatus();
                    toggleNextButton(false);
                }
                break;
            case R.id.tvMCQTestReview:
                // Review opens only after at least one attempt. Otherwise a toast explains why
                // nothing happened.
                if (attemped_count > 0) {
                    Intent intent = new Intent(Indo_Adaptive_Test_IRT.this, AdaptiveReviewActivity_IRT.class);
                    // Reads the chapter name again from the launching intent's extras rather than
                    // from chapterName.
                    intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                    // total_que_list is a HashMap, which is Serializable, so it can travel as an
                    // extra.
                    intent.putExtra("Total_ques_list", total_que_list);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Custom_Toast.showCustomAlert(Constants.noAttempt, Indo_Adaptive_Test_IRT.this, cordinate_layout);
                }

        }
    }

}
