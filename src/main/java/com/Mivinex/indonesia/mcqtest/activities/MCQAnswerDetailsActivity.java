/*
 * Shows the answer review for a finished multiple-choice test, one question at a time in a
 * WebView. The HTML comes from ConvertHtml and holds the four options, the question, the correct
 * option, the given option and the explanation. onCreate copies the given and right answer letters
 * from McqActivity's static maps into a list of AnswerKeyDataItem, takes the question list from
 * the first element of McqActivity.array_list, and opens the question named by the
 * "Question_Number" extra. Previous and next buttons, swipes and a strip of nine number labels all
 * move the zero-based pos and the one-based qstn_nu together, reload the page and redraw the
 * strip. The public static answer maps are emptied in onCreate and filled by the "AndroidMsg"
 * JavaScript bridge when the page reports a chosen option.
 */
package com.Mivinex.indonesia.mcqtest.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.McqModule.Assessment_Result;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_Mcq_new;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for clicks on the back icon, the eight side number labels and the previous/next labels;
 * the middle label has no listener.
 */
public class MCQAnswerDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set from McqActivity.array_list in onCreate; only its first element's question list is read.
     */
    private ArrayList<Model_Mcq_new> array_list = new ArrayList<>();
    /**
     * Keyed by the zero-based position as a string, with the value "viewed", written on every
     * navigation step.
     */
    public HashMap<String, String> viewed_questions_status = new HashMap<>();
    /**
     * Set to the entry count of McqActivity.hashMapFinal, not the question list size;
     * setNextPreviousButtonStatus compares qstn_nu to it to dim Next and hide the footer.
     */
    public static int total_question;
    public static String total_time;
    private RelativeLayout rlMCQTimerLayout;
    private LinearLayout llHeaderLayout;
    private ImageView ivIndoMCQBack, ivRocketImage;
    private TextView tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel;
    private TextView tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    private TextView tvMCQTestResultTitle, tvMCQEndTest;
    private TextView tvMCQPrevProblem, tvMCQNextProblem;
    /**
     * Renders the current question; the page can call back into WebAppInterface through the name
     * "AndroidMsg".
     */
    private WebView webViewOptions;

    /**
     * Questions in display order, indexed by pos; its size bounds ClickonNext and the right half
     * of the number strip.
     */
    private ArrayList<Model_mcq2> array_list_question_data = new ArrayList<>();
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Zero-based index of the shown question; every navigation path keeps it equal to qstn_nu - 1.
     */
    int pos;
    /**
     * attend_answer and skipped_question only go up, by one on each navigation step, depending on
     * whether answer_status has the looked-up key.
     */
    int attend_answer;
    int skipped_question;
    /**
     * 1 after a Next step (and in the dialog's forward step), 0 after a direct jump or a Previous
     * step.
     */
    int navigation_status;


    public static int attempt_ques;
    /**
     * Filled in onCreate in strip order: four left labels, the middle label, then four right
     * labels.
     */
    TextView[] arr_circle;
    TextView txt_notifctn;
    /**
     * Entry i-1 holds question i's given and correct answer letters, built in onCreate.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;


    /**
     * Shared static state, emptied in onCreate and written by WebAppInterface.getvalue under the
     * one-based question number as a string.
     */
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> final_status = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    /**
     * One-based question number to the zero-based option index sent by the page; when present,
     * that index goes to ConvertHtml as the selection, otherwise -1 does.
     */
    public static HashMap<String, String> dummy_status = new HashMap<>();
    public static HashMap<String, String> right_answer = new HashMap<>();

    /**
     * getvalue stores the chosen option text here, the option id in your_answer_id, and the
     * question number in your_answer_pos, whose "N/A" placeholders are added during navigation.
     */
    public static HashMap<String, String> your_answer = new HashMap<>();
    public static HashMap<String, String> your_answer_pos = new HashMap<>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();

    /**
     * Replaced on every Next step with the answer id of the question just shown.
     */
    public static String correct_answer_id = "";
    public static String time_taken = "";
    /**
     * Reset to 0 in onCreate and raised by one on each successful Next step.
     */
    public static int attemped_count;
    /**
     * Navigation stores zero-based position strings here while getvalue stores one-based question
     * numbers.
     */
    public static HashMap<String, String> attpemd_count = new HashMap<>();

    /**
     * Last question number shown, updated after each redraw of the strip and passed along to
     * setQuestionsPositions.
     */
    int previousQuestionPosition = 1;
    View lay_mcq;
    /**
     * qstn_nu is the shown one-based question number; lst_qust_nu is the number last reached
     * through Next and goes to the result screen as "Not_Attempt_Question".
     */
    int qstn_nu = 1, lst_qust_nu = 1;
    /**
     * Last option index received from the page; navigation copies it into myMap when needed and
     * then clears it to "".
     */
    String question_index = "";
    /**
     * Zero-based position string to option index string; a non-blank entry is kept, a blank one is
     * overwritten with question_index.
     */
    HashMap<String, String> myMap = new HashMap<>();
    /**
     * Starts as "End" and becomes "Submit" once pos + 2 equals the question count; Dailog_EndTest
     * puts it into its default title.
     */
    String txt_status_value = "", dailog_exit_status = "End";
    SwipeGestureDetector swipegesture;
    RelativeLayout main_layout;
    CoordinatorLayout cordinate_layout;

    private LinearLayout footer;
    private String chapter_id = "", service_id = "", board_name = "", class_name = "";
    SharedPreferences pref, pref_user;

    /**
     * Both maps are keyed by one-based question number and hold answer letters; onCreate points
     * them at McqActivity's maps.
     */
    private HashMap<Integer, String> hashMapFinal = new HashMap<>();
    private HashMap<Integer, String> hashMapRightAnswer = new HashMap<>();

    /**
     * Builds the screen, turns the two answer maps into answerKeyDataItemList, resets shared state
     * and shows the start question; any exception is only printed, which can leave the screen
     * without a question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Util.setOrientation(this);
            Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
            new PreventScreenCapture(this);
            setStatusBarGradiantColor(this);
            setContentView(R.layout.activity_indo_mcq_web_test);

            // McqActivity.hashMapFinal, hashMapRight and array_list must already be filled before
            // this activity starts, or the try block ends early.
            hashMapFinal = McqActivity.hashMapFinal;
            hashMapRightAnswer = McqActivity.hashMapRight;
            total_question = McqActivity.hashMapFinal.size();
            // The sorted key lists only supply a count; the loop below looks answers up by number.
            ArrayList<Integer> myKeyListFinal = new ArrayList<>(hashMapFinal.keySet());
            Collections.sort(myKeyListFinal);

            ArrayList<Integer> myKeyListRight = new ArrayList<>(hashMapRightAnswer.keySet());
            Collections.sort(myKeyListRight);

            answerKeyDataItemList = new ArrayList<>();
            if (myKeyListFinal.size() > 0) {
                // Looks up each number from 1 to the key count, so with keys 1..3 it builds three
                // items, and item i-1 belongs to question i.
                for (int i = 1; i <= myKeyListFinal.size(); i++) {
                    AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                    answerKeyDataItem.setGivenAnswer(hashMapFinal.get(i));
                    // The question number is set only when a right answer exists; otherwise the
                    // correct answer becomes "", which convertAlphabetToNumber turns into -1.
                    if (!TextUtils.isEmpty(hashMapRightAnswer.get(i))) {
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i));
                        answerKeyDataItem.setCorrectAnswer(hashMapRightAnswer.get(i));
                    } else answerKeyDataItem.setCorrectAnswer("");

                    answerKeyDataItemList.add(answerKeyDataItem);
                }
            }

            array_list = McqActivity.array_list;
            // Throws on an empty array_list, which the outer catch only prints.
            array_list_question_data = array_list.get(0).getList_data();
            // "Question_Number" must be an integer string; a missing or non-numeric value makes
            // parseInt throw, and the catch skips the rest of setup.
            if (getIntent() != null) {
                chapter_id = getIntent().getExtras().getString("chapter_id");
                service_id = getIntent().getExtras().getString("service_id");
                qstn_nu = Integer.parseInt(getIntent().getExtras().getString("Question_Number"));
            }


            // Views must be bound before arr_circle is built, or it would hold nulls.
            initializeUI();
            pref_user = SharedPrefrences.getPreferences(this);
            // Order matches the strip from farthest left to farthest right.
            arr_circle = new TextView[]{tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel,
                    tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4};

            txt_notifctn = (TextView) findViewById(butterknife.R.id.text);
            lay_mcq = findViewById(R.id.lay_mcq);

            pref = SharedPrefrences.getPreferences(this);
            board_name = pref.getString(PPUConstants.USER_BOARD_NAME, "");
            class_name = (pref.getString(PPUConstants.USER_CLASS_NAME, ""));

            footer = (LinearLayout) findViewById(R.id.footer);

            webViewOptions = (WebView) findViewById(R.id.webview1);
            // A WebChromeClient plus JavaScript lets the page's scripts run and reach the
            // "AndroidMsg" bridge.
            webViewOptions.setWebChromeClient(new WebChromeClient());
            webViewOptions.getSettings().setJavaScriptEnabled(true);
            webViewOptions.requestFocus();
            webViewOptions.setClickable(true);
            webViewOptions.setFocusableInTouchMode(true);
            webViewOptions.setFocusable(true);
            webViewOptions.setScrollbarFadingEnabled(true);
            webViewOptions.setVerticalScrollBarEnabled(false);
            webViewOptions.setHorizontalScrollBarEnabled(false);
            webViewOptions.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewOptions.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // A transparent background lets the activity layout show behind the page.
            webViewOptions.setBackgroundColor(getResources().getColor(R.color.color_transparent));
            main_layout = (RelativeLayout) findViewById(com.mellaren.sun.mivinex.R.id.linear);

            // Page scripts call AndroidMsg.getvalue(index) with the chosen option's zero-based
            // index.
            webViewOptions.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
            cordinate_layout = (CoordinatorLayout) findViewById(R.id.cordinate_layout);
            // The statics outlive any single activity instance, so they are emptied here; this
            // must come before the first load, because setClickedPositionQuestion reads
            // dummy_status.
            attemped_count = 0;
            answer_status = new HashMap<>();
            final_status = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            right_answer = new HashMap<>();

            your_answer = new HashMap<>();
            your_answer_pos = new HashMap<>();
            your_answer_id = new HashMap<>();
            question_id = new HashMap<>();
            attpemd_count = new HashMap<>();

            // Fills the keys "1" through "9" with "N/A", nine entries whatever the question count.
            for (int i = 1; i < 10; i++) {
                String k = i + "";
                final_status.put(k, "N/A");
            }
            // your_answer_pos was just emptied, so the "N/A" entry for the start question is
            // always added.
            if (!your_answer_pos.containsKey(qstn_nu)) {
                String k = qstn_nu + "";
                String v = "N/A";

                your_answer_pos.put(k, v);
            }

            //create an object of SwipeGestureDetector and pass the activity instance
            swipegesture = new SwipeGestureDetector(this) {
                @Override
                public void onSwipeRight() {
                    ClickOnPrevious();
                    setNextPreviousButtonStatus();
                }

                @Override
                public void onSwipeLeft() {
                    ClickonNext();
                    setNextPreviousButtonStatus();
                }
            };

            //Set a generic touch listener to your top most layout
            main_layout.setOnTouchListener(swipegesture);
            lay_mcq.setVisibility(View.VISIBLE);
            // Runs last, after the views, bridge and cleared maps are ready, and shows the
            // question from the intent.
            setClickedPositionQuestion(qstn_nu);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colours the status bar on API 21 and later; older versions keep their default colour.
     */
    public static void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.mcq_morning_header_color));
        }
    }

    /**
     * Binds the views, hides the header, timer, end-test and rocket views, shows the result title,
     * wires the listeners and sets the label texts from Constants.
     */
    private void initializeUI() {
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        tvMCQPrevProblem = findViewById(R.id.tvMCQPrevProblem);
        tvMCQNextProblem = findViewById(R.id.tvMCQNextProblem);
        tvLeftLevel4 = findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = findViewById(R.id.tvRightLevel4);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        llHeaderLayout = findViewById(R.id.llHeaderLayout);
        rlMCQTimerLayout = findViewById(R.id.rlMCQTimerLayout);
        tvMCQTestResultTitle = findViewById(R.id.tvMCQTestResultTitle);
        tvMCQTestResultTitle.setTextColor(getResources().getColor(com.android.em.process.R.color.white_color));
        tvMCQEndTest = findViewById(R.id.tvMCQEndTest);
        ivRocketImage = findViewById(R.id.ivRocketImage);
        tvMCQEndTest.setVisibility(View.GONE);
        rlMCQTimerLayout.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.GONE);
        ivRocketImage.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.VISIBLE);

        setClickListener();
        tvMCQTestResultTitle.setText(Constants.answer_detail);
        tvMCQPrevProblem.setText(Constants.previous_question);
        tvMCQNextProblem.setText(Constants.next_question);


        // Selecting a tab moves the ViewPager to the same index; reselect and unselect do nothing.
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
     * Every clickable view routes to onClick, which switches on the view id.
     */
    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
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

    //TODO Show Text in left and right side
    private void setQuestionsPositions(int sender, int seconder) {
        // Left numbers must be at least 1.
        int a4_position = sender - 4;
        if (a4_position > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(a4_position));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }
        int a3_position = sender - 3;
        if (a3_position > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(a3_position));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }

        int a2_position = sender - 2;
        if (a2_position > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(a2_position));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }
        int a1_position = sender - 1;
        if (a1_position > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(a1_position));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }
        tvMiddleLevel.setText(String.valueOf(sender));

        // Right numbers may not pass the question count.
        int b1_position = sender + 1;
        if (b1_position <= array_list_question_data.size()) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(b1_position));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }
        int b2_position = sender + 2;
        if (b2_position <= array_list_question_data.size()) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(b2_position));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }

        int b3_position = sender + 3;
        if (b3_position <= array_list_question_data.size()) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(b3_position));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }
        int b4_position = sender + 4;
        if (b4_position <= array_list_question_data.size()) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(b4_position));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }
    }

    //TODO Enable  or Disable Previous And Next Button
    private void setNextPreviousButtonStatus() {
        if (qstn_nu == 1) {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        if (qstn_nu == total_question) {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
            footer.setVisibility(View.GONE);
        } else {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.colorWhite));
            footer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Jumps straight to the one-based selected_pos. It sets pos and qstn_nu, marks the question
     * viewed, loads its HTML and redraws the strip. An empty list or any exception, including a
     * question with fewer than four options, shows the internet-not-available alert.
     */
    private void setClickedPositionQuestion(int selected_pos) {
        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {
                // Reads pos before it is updated, so the check is against the question being left.
                if ((pos + 2) == array_list_question_data.size())
                    dailog_exit_status = "Submit";

                pos = selected_pos - 1;
                qstn_nu = selected_pos;

                viewed_questions_status.put(pos + "", "viewed");

                navigation_status = 0;
                // The cache is cleared before each load so the previous question's page is not
                // reused.
                webViewOptions.clearCache(true);
                // If the page already reported a choice for this question, that index is passed as
                // the selection; otherwise -1.
                if (dummy_status.containsKey(qstn_nu + "")) {
                    String ques_index = dummy_status.get(qstn_nu + "");

                    // The arguments are the four option texts, this context, the question text,
                    // the selection, the correct and given option indexes (A..D as 0..3, or -1),
                    // and the explanation; the base URL from setContentDomainPrefix resolves
                    // relative links in the HTML.
                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this), ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this,
                            array_list_question_data.get(pos).getQuestion(), Integer.parseInt(ques_index),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_question_data.get(qstn_nu - 1).getExplanatation()),
                            "text/html", "UTF-8", "");
                } else {
                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this),
                            ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this,
                                    array_list_question_data.get(pos).getQuestion(),
                                    -1,
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                    array_list_question_data.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
                }

                // Both branches draw the same strip; the lookup only decides which counter rises.
                if (answer_status.containsKey(qstn_nu + "")) {
                    attend_answer++;
                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                } else {
                    skipped_question++;
                    setQuestionsPositions(qstn_nu, previousQuestionPosition);
                }
                previousQuestionPosition = qstn_nu;

                // Cleared so an option index from the old question is not stored under the new
                // one.
                question_index = "";

                setNextPreviousButtonStatus();
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, MCQAnswerDetailsActivity.this, cordinate_layout);
            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, MCQAnswerDetailsActivity.this, cordinate_layout);
        }
    }

    /**
     * Number labels parse their own text into qstn_nu and jump there; the back icon finishes with
     * a slide-out animation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeftLevel4:
                qstn_nu = Integer.parseInt(tvLeftLevel4.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvLeftLevel3:
                qstn_nu = Integer.parseInt(tvLeftLevel3.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvLeftLevel2:
                qstn_nu = Integer.parseInt(tvLeftLevel2.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvLeftLevel1:
                qstn_nu = Integer.parseInt(tvLeftLevel1.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.ivIndoMCQBack:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case R.id.tvRightLevel1:
                qstn_nu = Integer.parseInt(tvRightLevel1.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvRightLevel2:
                qstn_nu = Integer.parseInt(tvRightLevel2.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvRightLevel3:
                qstn_nu = Integer.parseInt(tvRightLevel3.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvRightLevel4:
                qstn_nu = Integer.parseInt(tvRightLevel4.getText().toString());
                setClickedPositionQuestion(qstn_nu);
                break;
            case R.id.tvMCQPrevProblem:
                ClickOnPrevious();
                setNextPreviousButtonStatus();
                break;
            case R.id.tvMCQNextProblem:
                ClickonNext();
                setNextPreviousButtonStatus();
                break;

        }
    }

    /**
     * Steps back one question only when pos is at least 1, so question 1 stays put. It records the
     * position being left, decrements pos and qstn_nu together, and reloads the page the same way
     * as a jump. It has no try block of its own.
     */
    protected void ClickOnPrevious() {
        if (pos >= 1) {

            String pos_val = pos + "";
            attpemd_count.put(pos_val, pos_val);
            viewed_questions_status.put(pos + "", "viewed");
            pos--;
            qstn_nu = qstn_nu - 1;
            navigation_status = 0;

            webViewOptions.clearCache(true);
            if (dummy_status.containsKey(qstn_nu + "")) {
                String ques_index = dummy_status.get(qstn_nu + "");

                webViewOptions.loadDataWithBaseURL(
                        PPUConstants.setContentDomainPrefix(this),
                        ConvertHtml.getQuestonDetailOptionIndo(
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                this,
                                array_list_question_data.get(pos).getQuestion(),
                                Integer.parseInt(ques_index),
                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                array_list_question_data.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
            } else {
                webViewOptions.loadDataWithBaseURL(
                        PPUConstants.setContentDomainPrefix(this),
                        ConvertHtml.getQuestonDetailOptionIndo(
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                this,
                                array_list_question_data.get(pos).getQuestion(),
                                -1,
                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                array_list_question_data.get(qstn_nu - 1).getExplanatation())
                        , "text/html", "UTF-8", "");
            }
            System.out.println("");

            // Only an existing myMap entry is touched here; unlike ClickonNext, no new entry is
            // created.
            if (myMap.containsKey(pos + "")) {
                if (myMap.get(pos + "").trim().length() > 0) {
                    myMap.put(pos + "", myMap.get(pos + ""));
                } else
                    myMap.put(pos + "", question_index);
            }
            // Either branch redraws the strip around pos + 1, which equals the new qstn_nu; the
            // key looked up only decides which counter rises.
            if (answer_status.containsKey((pos + 2) + "")) {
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
     * Steps forward while pos + 1 is below the question count; on the last question nothing moves.
     * With 10 questions and pos 8, pos + 2 equals 10, so the exit text becomes "Submit" and the
     * step goes to pos 9, question 10; at pos 9 the bound fails. An empty list or any exception
     * shows the internet-not-available alert.
     */
    protected void ClickonNext() {
        try {
            if (array_list_question_data != null && array_list_question_data.size() > 0) {
                if ((pos + 2) == array_list_question_data.size())
                    dailog_exit_status = "Submit";

                if ((pos + 1) < array_list_question_data.size()) {
                    pos++;
                    qstn_nu = qstn_nu + 1;
                    attpemd_count.put(pos + "", pos + "");
                    viewed_questions_status.put(pos + "", "viewed");

                    attemped_count++;
                    navigation_status = 1;

                    webViewOptions.clearCache(true);
                    // Remembers the furthest number reached by Next for the result screen.
                    lst_qust_nu = qstn_nu;
                    if (dummy_status.containsKey(qstn_nu + "")) {
                        String ques_index = dummy_status.get(qstn_nu + "");

                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this),
                                ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this,
                                        array_list_question_data.get(pos).getQuestion(), Integer.parseInt(ques_index),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                        array_list_question_data.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
                    } else {
                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(this),
                                ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(), this,
                                        array_list_question_data.get(pos).getQuestion(), -1,
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                        array_list_question_data.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");

                    }
                    correct_answer_id = array_list_question_data.get(pos).getAnswerid();

                    // The new position always gets a myMap entry: a non-blank value is kept, and
                    // otherwise the current question_index, often "", is stored.
                    if (myMap.containsKey(pos + "")) {
                        if (myMap.get(pos + "").trim().length() > 0) {
                            myMap.put(pos + "", myMap.get(pos + ""));
                        } else
                            myMap.put(pos + "", question_index);
                    } else {
                        myMap.put(pos + "", question_index);
                    }

                    // Adds an "N/A" placeholder unless getvalue already recorded this question.
                    if (!your_answer_pos.containsKey(qstn_nu + "")) {
                        String k = qstn_nu + "";
                        String v = "N/A";

                        your_answer_pos.put(k, v);
                    }
                    // Either branch redraws the strip around the new qstn_nu; the lookup only
                    // decides which counter rises.
                    if (answer_status.containsKey(pos + "")) {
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
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, MCQAnswerDetailsActivity.this, cordinate_layout);
            }
        } catch (Exception e) {
            Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, MCQAnswerDetailsActivity.this, cordinate_layout);
        }
    }

    /**
     * Turns a zero-based option index string into a letter, for example "2" to "C"; any other
     * text, including "4", gives "A".
     */
    protected String ConvertAlphabate(String pos) {

        if (pos.equalsIgnoreCase("0")) {
            return "A";
        } else if (pos.equalsIgnoreCase("1")) {
            return "B";
        } else if (pos.equalsIgnoreCase("2")) {
            return "C";
        } else if (pos.equalsIgnoreCase("3")) {
            return "D";
        } else {
            return "A";
        }

    }

    /**
     * Turns a one-based option number string into a letter, for example "3" to "C"; anything else
     * gives "A".
     */
    protected String convertRightAnswer(String pos) {

        if (pos.equalsIgnoreCase("1")) {
            return "A";
        } else if (pos.equalsIgnoreCase("2")) {
            return "B";
        } else if (pos.equalsIgnoreCase("3")) {
            return "C";
        } else if (pos.equalsIgnoreCase("4")) {
            return "D";
        } else {
            return "A";
        }

    }

    /**
     * Turns a letter, in either case, into a zero-based option index, for example "c" to 2;
     * anything else, including the "" stored when no right answer exists, gives -1, the same value
     * passed when no option is selected.
     */
    protected int convertAlphabetToNumber(String pos) {

        if (pos.equalsIgnoreCase("A")) {
            return 0;
        } else if (pos.equalsIgnoreCase("B")) {
            return 1;
        } else if (pos.equalsIgnoreCase("C")) {
            return 2;
        } else if (pos.equalsIgnoreCase("D")) {
            return 3;
        } else {
            return -1;
        }

    }

    public class WebAppInterface {
        /**
         * Instantiate the interface
         */
        public WebAppInterface(Context c) {
        }

        /**
         * Records the option the page reports for the current question. variable is the zero-based
         * option index as an integer string; other text makes Integer.valueOf throw. WebView calls
         * bridge methods on its own background thread, so pos and qstn_nu are whatever the UI
         * thread last set. For example, "1" gives opt_nu 2, which counts as correct when the
         * question's order is "2".
         */
        @JavascriptInterface
        public void getvalue(String variable) {

            Log.d("MyLogs", "Message from JS: " + variable);

            int opt_nu = Integer.valueOf(variable) + 1;

            question_index = variable;

            // Every map below is keyed by this one-based number, which equals qstn_nu.
            int inc_qstn = pos + 1;

            // Stores the chosen letter, so "0" is stored as "A".
            final_status.put(inc_qstn + "", ConvertAlphabate(question_index));

            attpemd_count.put(inc_qstn + "", inc_qstn + "");

            right_answer.put(inc_qstn + "", array_list_question_data.get(pos).getAnswer());

            your_answer_pos.put(qstn_nu + "", qstn_nu + "");
            your_answer.put(inc_qstn + "", array_list_question_data.get(pos).getList_option_data().get(Integer.valueOf(variable)).getOptiontext());
            your_answer_id.put(inc_qstn + "", array_list_question_data.get(pos).getList_option_data().get(Integer.valueOf(variable)).getOptionid());
            // This local shadows the static map of the same name, which is why the static is
            // written through the class name below.
            String correct_answer = array_list_question_data.get(pos).getOrder();
            // A correct choice is added to correct_answer and removed from wrong_answer, and the
            // reverse for a wrong one, so choosing again on the same question moves it between the
            // maps.
            if (correct_answer.equalsIgnoreCase(opt_nu + "")) {
                answer_status.put(inc_qstn + "", "correct");
                MCQAnswerDetailsActivity.correct_answer.put(inc_qstn + "", "correct");
                dummy_status.put(inc_qstn + "", variable);
                wrong_answer.remove(inc_qstn + "");
            } else {
                MCQAnswerDetailsActivity.correct_answer.remove(inc_qstn + "");
                answer_status.put(inc_qstn + "", "incorrect");
                wrong_answer.put(inc_qstn + "", "incorrect");
                dummy_status.put(inc_qstn + "", variable);
            }
        }
    }

    /**
     * Shows a confirmation dialog whose title depends on txt_status: "1" is a time-up message that
     * cannot be cancelled, "2" asks to exit at the current level, and anything else uses
     * dailog_exit_status. Confirming with "2" finishes; any other status steps one question
     * forward and opens the result screen. Exceptions are ignored.
     */
    public void Dailog_EndTest(final Context context, final String txt_status) {

        txt_status_value = txt_status;
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dailog_endtest);
            // Touching outside never closes it; setCancelable(false) below also blocks the back
            // key, but only for the time-up case.
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);

            if (txt_status.equalsIgnoreCase("1")) {
                txt_title.setText("Time's Up!!");
                dialog.setCancelable(false);
            } else if (txt_status.equalsIgnoreCase("2"))
                txt_title.setText("Are you sure want to exit the test  Level - " + Singleton.getInstance().mcq_level);
            else txt_title.setText("Are you sure you wish to " + dailog_exit_status + " the test ?");
            TextView number = (TextView) dialog.findViewById(R.id.btn_cancel);

            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and attempt_ques are set before either branch, so both exit paths
                    // carry them.
                    Singleton.getInstance().isFromEndTest = true;

                    attempt_ques = qstn_nu;
                    if (txt_status.equalsIgnoreCase("2")) {
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {

                        // Allows pos to reach the question count, one past the last index, before
                        // the result screen opens.
                        if ((pos + 1) <= array_list_question_data.size()) {
                            pos++;
                            qstn_nu = qstn_nu + 1;
                            navigation_status = 1;
                        }
                        if (myMap.containsKey(pos + "")) {
                            if (myMap.get(pos + "").trim().length() > 0)
                                myMap.put(pos + "", myMap.get(pos + ""));
                            else myMap.put(pos + "", question_index);
                        } else myMap.put(pos + "", question_index);

                        if (answer_status.containsKey(pos + "")) {
                            attend_answer++;
                            setQuestionsPositions(pos, previousQuestionPosition);
                        } else {
                            skipped_question++;
                            setQuestionsPositions(pos, previousQuestionPosition);
                        }
                        question_index = "";

                        dialog.dismiss();
                        // Passes the chapter name from this activity's own extras, the furthest
                        // number reached through Next, and total_question; this activity finishes
                        // after starting the result screen.
                        Intent intent = new Intent(MCQAnswerDetailsActivity.this, Assessment_Result.class);
                        intent.putExtra("chapter_name", getIntent().getExtras().getString("chapter_name"));
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        finish();
                    }
                }
            });
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling a time-up dialog also closes the screen; other dialogs just
                    // close.
                    if (txt_status.equalsIgnoreCase("1")) {
                        finish();
                        dialog.dismiss();
                    } else
                        dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
        }

    }

    /**
     * Leaves the screen directly with the reverse slide animation and no confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //override the dispatchTouchEvent method
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipegesture != null) {
            swipegesture.getGestureDetector().onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Logs a select-content event and a screen view each time the screen resumes; analytics
     * failures are only printed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Load Assessment Screen");
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * The error menu item opens the error report screen with board, class, subject, chapter and
     * topic ids from preferences and service_id as the content id; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_error) {
            new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent intent = new Intent(MCQAnswerDetailsActivity.this, ErrorRectifaction.class);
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
     * Schedules the resume-learning notification every time the screen stops, including when it
     * only goes to the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        new ScheduleNotification().notifyToResumeLearning(MCQAnswerDetailsActivity.this);
    }
}
