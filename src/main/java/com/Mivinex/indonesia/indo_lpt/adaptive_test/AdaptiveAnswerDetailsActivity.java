/*
 * Shows the questions of a finished adaptive test one at a time in a WebView, each with its four
 * options, the correct answer, the answer given and the explanation. onCreate reads the starting
 * question number from the intent and builds an answer-key list from the IRT test's question list,
 * or from Indo_Adaptive_Test's list when that fails. It then finds the views, resets the shared
 * static maps, loads the question list and draws the number strip. Buttons and swipes move through
 * the list: the strip is redrawn from currentQuestionPosition first, then clickOnPrevious or
 * ClickonNext moves pos and qstn_nu and reloads the page. Every move is refused without a network
 * connection.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.amplitude.api.Amplitude;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This activity shows the Detail Answer Key of Assessment Test.
 */
public class AdaptiveAnswerDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Questions being reviewed, taken from Indo_Adaptive_Test_IRT or else from Indo_Adaptive_Test.
     * They are read at index qstn_nu - 1, which matches answerKeyDataItemList at index pos.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    /**
     * Static maps like this one outlive any single activity, so onCreate replaces each of them
     * with a new empty map on every launch.
     */
    public static HashMap<String, String> answer_status = new HashMap<String, String>();
    /**
     * CSS block that forces an 8px verdana font, black text on a white background, zero margin and
     * 5px padding. It applies to elements inside the ques_css class and to font, strong and table
     * tags.
     */
    public static String htmlQuesScripts =
            "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *," +
                    " .ques_css spanxx *, font, strong, spanxx, " + "table, tr, td, body, font *, strong *, spanxx *, " +
                    ".GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;" +
                    "font-family:verdana !important; verticalx-align:top !important; " +
                    "font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;" +
                    "background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
    /**
     * Seeded in onCreate with the keys "1" to "9", each mapped to "N/A", the same way as
     * answer_status.
     */
    public static HashMap<String, String> final_status = new HashMap<String, String>();
    /**
     * 1-based number shown in the middle of the strip. The navigation handlers keep it equal to
     * pos + 1.
     */
    private int currentQuestionPosition = 1;
    /**
     * 0-based index into answerKeyDataItemList for the question on screen. It always equals
     * qstn_nu - 1.
     */
    int pos;
    int skipped_question;
    ImageView ivIndoMCQBack;
    TextView text, tvMCQTestResultTitle;
    SwipeGestureDetector swipegesture;
    View lay_mcq;
    int navigation_status;
    public static HashMap<String, String> correct_answer = new HashMap<String, String>();
    public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
    public static HashMap<String, String> dummy_status = new HashMap<String, String>();
    public static HashMap<String, String> right_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<String, String>();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();
    public static HashMap<String, String> attpemd_count = new HashMap<>();
    public static HashMap<String, String> wrong_msg_key = new HashMap<String, String>();
    Animation myAnim;
    SharedPreferences pref;
    SharedPreferences pref_user;
    /**
     * Starts as the size of a final-status map from one of the two test classes. Once the question
     * list is found non-empty, it is replaced by that list's size. It bounds the right side of the
     * strip and forward moves.
     */
    public static int total_question;
    int timer_per_question;
    public static String correct_answer_id = "";
    int next1;
    LinearLayout linear1;
    int previousQuestionPosition=1;
    /**
     * 1-based question number, used to index array_list_main as qstn_nu - 1.
     */
    int qstn_nu = 1;
    int lst_qust_nu = 1;
    String question_index = "";
    HashMap<String, String> myMap = new HashMap<String, String>();
    MyDataBaseManager_PPU dbhelper;
    int attend_answer;
    WebView webViewAnswerDetails;
    CoordinatorLayout cordinate_layout;
    Runnable updater;
    GenrateMcq_Result adaptive_result;
    boolean from_previous_btn = false;
    int is_for_unattempt_count = 0;
    String answer_status_value = "";
    public static String time_taken = "";
    public static String total_time = "0";
    public static HashMap<String, String> total_que_list = new HashMap<String, String>();
    String total_que_list_value = "";
    String rigt_ans = "";
    String dailog_exit_status = "End";
    public static int attempt_ques;
    private Dialog dialog;
    private RelativeLayout rlMCQTimerLayout;
    private View viewDivider;
    private TextView tvMCQPreviousProblem;
    private TextView tvMCQNextProblem;
    private TextView tvLeftLevel4;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel1;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;
    private String subjectName = "";
    private String chapterName = "";
    /**
     * Holds one entry per question of the source list, in the same order, with the given and
     * correct answer letters.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            Util.setOrientation(this);
            // Sets the shared loading colour in the singleton before any view is built.
            Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
            new PreventScreenCapture(this);
            setContentView(R.layout.adaptive_test_india_irt);

            Intent intent = getIntent();
            if (intent != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                // The "Question_Number" extra must be a numeric string. A missing extras bundle or
                // a non-number throws here, and the outer catch then skips all remaining setup.
                // Example: "3" gives currentQuestionPosition 3, qstn_nu 3 and pos 2.
                currentQuestionPosition = Integer.parseInt(getIntent().getExtras().getString("Question_Number"));
                qstn_nu = Integer.parseInt(getIntent().getExtras().getString("Question_Number"));
                pos = qstn_nu - 1;
            }
            pref = SharedPrefrences.getPreferences(AdaptiveAnswerDetailsActivity.this);
            pref_user = SharedPrefrences.getPreferences(AdaptiveAnswerDetailsActivity.this);
            // If the IRT test's final-status map is empty, the size from Indo_Adaptive_Test is
            // used instead.
            total_question = Indo_Adaptive_Test_IRT.hashFinalStatus.size();
            if (total_question == 0) {
                total_question = Indo_Adaptive_Test.hashFinalStatus.size();
            }
            answerKeyDataItemList = new ArrayList<AnswerKeyDataItem>();
            // If reading the IRT list throws, for instance because the list is null, the catch
            // builds the entries again from Indo_Adaptive_Test's list.
            try {
                for (int i = 0; i < Indo_Adaptive_Test_IRT.questionsList.size(); i++) {
                    AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                    answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());
                    // A question number is set only when a correct answer exists. Otherwise the
                    // correct answer is stored as "", which convertAlphabetToNumber later maps to
                    // -1.
                    if (!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                        answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
                    } else {
                        answerKeyDataItem.setCorrectAnswer("");
                    }
                    answerKeyDataItemList.add(answerKeyDataItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
                for (int i = 0; i < Indo_Adaptive_Test.questionsList.size(); i++) {
                    AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
                    answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
                    if (!TextUtils.isEmpty(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())) {
                        answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                        answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus());
                    } else {
                        answerKeyDataItem.setCorrectAnswer("");
                    }
                    answerKeyDataItemList.add(answerKeyDataItem);
                }
            }
            // set_Id must run first, because the listener setup, initialize and the WebView
            // settings below all use the views it looks up.
            set_Id();
            setClickListener();
            initialize();
            webViewAnswerDetails.setWebChromeClient(new WebChromeClient());
            // Lets the pages built by ConvertHtml run JavaScript inside the WebView.
            webViewAnswerDetails.getSettings().setJavaScriptEnabled(true);
            webViewAnswerDetails.requestFocus();
            webViewAnswerDetails.setClickable(true);
            webViewAnswerDetails.setFocusableInTouchMode(true);
            webViewAnswerDetails.setFocusable(true);
            webViewAnswerDetails.setScrollbarFadingEnabled(true);
            webViewAnswerDetails.setVerticalScrollBarEnabled(false);
            webViewAnswerDetails.setHorizontalScrollBarEnabled(false);
            webViewAnswerDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewAnswerDetails.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webViewAnswerDetails.setBackgroundColor(Color.TRANSPARENT);
            myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            dbhelper = new MyDataBaseManager_PPU(this);
            // The static maps get fresh empty instances, so values left by an earlier instance of
            // this screen are dropped.
            answer_status = new HashMap<String, String>();
            final_status = new HashMap<String, String>();
            correct_answer = new HashMap<String, String>();
            wrong_answer = new HashMap<String, String>();
            dummy_status = new HashMap<String, String>();
            right_answer = new HashMap<String, String>();
            your_answer = new HashMap<String, String>();
            your_answer_pos = new HashMap<String, String>();
            your_answer_id = new HashMap<>();
            wrong_msg_key = new HashMap<String, String>();
            question_id = new HashMap<String, String>();
            timer_taken_per_qstn = new HashMap<String, String>();
            attpemd_count = new HashMap<>();
            total_que_list = new HashMap<String, String>();
            // Seeds the keys "1" through "9", nine entries, whatever total_question is.
            for (int i = 1; i < 10; i++) {
                final_status.put("" + i, "N/A");
                answer_status.put("" + i, "N/A");
            }

            // Records "N/A" for the starting question number, stored under a string key.
            if (!your_answer_pos.containsKey(qstn_nu)) {
                your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                System.out.println("your_answer_pos" + your_answer_pos);
            }

            // A right swipe steps back and a left swipe steps forward, with the same checks as the
            // Previous and Next buttons in onClick.
            swipegesture = new SwipeGestureDetector(this) {
                @Override
                public void onSwipeRight() {
                    LogEm.e("EM", ":::::::::::::Tab Position:::::::::::::" + currentQuestionPosition);
                    // The strip moves only under the same conditions clickOnPrevious checks, pos
                    // at least 1 and a connection, so currentQuestionPosition stays equal to pos +
                    // 1.
                    if (total_question > 0 && pos >= 1 && Check_Connection.checkingMyNetworkConncetion(AdaptiveAnswerDetailsActivity.this)) {
                        currentQuestionPosition--;
                        setQuestionsPositions(currentQuestionPosition);
                    }
                    clickOnPrevious();
                }

                @Override
                public void onSwipeLeft() {
                    LogEm.e("EM", ":::::::::::::Tab Position:::::::::::::" + currentQuestionPosition);
                    // Once total_question holds the list size, currentQuestionPosition <
                    // total_question matches the pos + 1 < size check in ClickonNext.
                    if (total_question > 0 && currentQuestionPosition < total_question && Check_Connection.checkingMyNetworkConncetion(AdaptiveAnswerDetailsActivity.this)) {
                        currentQuestionPosition++;
                        setQuestionsPositions(currentQuestionPosition);
                    }
                    ClickonNext();
                }
            };
            lay_mcq.setOnTouchListener(swipegesture);

            // The list is loaded before the strip is drawn, so total_question already holds the
            // list size when the right-hand labels are shown or hidden.
            getAdaptiveQuestionsList();

            setQuestionsPositions(currentQuestionPosition);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the question list, sets total_question from it and renders the starting question. When
     * the list is null or empty, it shows a no-test message instead.
     */
    private void getAdaptiveQuestionsList() {

        try {
            array_list_main = Indo_Adaptive_Test_IRT.questionsList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback happens only on null. An empty IRT list is kept and leads to the message
        // branch.
        if (array_list_main == null) {
            array_list_main = Indo_Adaptive_Test.questionsList;
        }
        // Hides the progress dialog created in set_Id once a list has been chosen.
        Util.hideProgressDialog(dialog);
        if (array_list_main != null && array_list_main.size() > 0) {

            total_question = array_list_main.size();
            linear1.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);

            // Each question must have at least four options, read at indexes 0 to 3. The correct
            // and given letters become 0 to 3, or -1 for anything else, before they reach the HTML
            // builder.
            webViewAnswerDetails.loadDataWithBaseURL(
                    PPUConstants.setContentDomainPrefix(Constants.context),
                    ConvertHtml.getQuestonDetailOptionIndo(array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                            this,
                            array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()), convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_main.get(qstn_nu - 1).getExplanatation())
                    , "text/html", "UTF-8", "");
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(com.com.em.util.Constants.there_is_no_adaptive_test);
        }

    }

    /**
     * Maps an answer letter, in either case, to its 0-based option index: "A" gives 0 and "c"
     * gives 2, while "", "E" or any other text gives -1. A null key throws, because
     * equalsIgnoreCase is called on it.
     */
    protected int convertAlphabetToNumber(String key) {
        if (key.equalsIgnoreCase("A")) {
            return 0;
        } else if (key.equalsIgnoreCase("B")) {
            return 1;
        } else if (key.equalsIgnoreCase("C")) {
            return 2;
        } else if (key.equalsIgnoreCase("D")) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Fills the middle and right-hand labels of the strip from currentQuestionPosition.
     * setQuestionsPositions, called at the end of onCreate, later sets their visibility against
     * total_question.
     */
    private void initialize() {
        tvMiddleLevel.setText(String.valueOf(currentQuestionPosition));
        tvRightLevel1.setText(String.valueOf(currentQuestionPosition + 1));
        tvRightLevel2.setText(String.valueOf(currentQuestionPosition + 2));
        tvRightLevel3.setText(String.valueOf(currentQuestionPosition + 3));
        tvRightLevel4.setText(String.valueOf(currentQuestionPosition + 4));
    }

    /**
     * Looks up every view. The timer row stays hidden on this screen, and the question area starts
     * hidden with the message text shown until getAdaptiveQuestionsList finds questions.
     */
    private void set_Id() {

        tvMCQTestResultTitle = findViewById(R.id.tvMCQTestResultTitle);
        tvMCQTestResultTitle.setVisibility(View.VISIBLE);

        text = (TextView) findViewById(R.id.text);
        tvMCQPreviousProblem = findViewById(R.id.tvMCQPreviousProblem);
        tvMCQNextProblem = findViewById(R.id.tvMCQNextProblem);
        rlMCQTimerLayout = findViewById(R.id.rlMCQTimerLayout);
        viewDivider = findViewById(R.id.viewDivider);

        rlMCQTimerLayout.setVisibility(View.GONE);
        lay_mcq = findViewById(R.id.lay_mcq);
        lay_mcq.setVisibility(View.VISIBLE);
        webViewAnswerDetails = (WebView) findViewById(R.id.webview1);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        cordinate_layout = (CoordinatorLayout) findViewById(R.id.cordinate_layout);

        tvLeftLevel4 = findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = findViewById(R.id.tvRightLevel4);

        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);

        tvMCQPreviousProblem.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        linear1.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);

        // The progress dialog built here is hidden again in getAdaptiveQuestionsList.
        dialog = Util.CustomIndoProgress(this);

        tvMCQPreviousProblem.setText(com.com.em.util.Constants.previous_ques_caps);
        tvMCQNextProblem.setText(com.com.em.util.Constants.next_ques_caps);
        tvMCQTestResultTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQTestResultTitle.setText(com.com.em.util.Constants.answer_detail);
    }

    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvMCQPreviousProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon closes the screen with the same slide animation the back key uses in
            // onKeyDown.
            case R.id.ivIndoMCQBack:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            // Previous and Next repeat the swipe logic: the strip counter moves first, then
            // clickOnPrevious or ClickonNext moves pos and qstn_nu and reloads the page.
            case R.id.tvMCQPreviousProblem:
                if (total_question > 0 && pos >= 1 && Check_Connection.checkingMyNetworkConncetion(AdaptiveAnswerDetailsActivity.this)) {
                    --currentQuestionPosition;
                    setQuestionsPositions(currentQuestionPosition);
                }
                clickOnPrevious();
                break;
            case R.id.tvMCQNextProblem:
                if (total_question > 0 && currentQuestionPosition < total_question && Check_Connection.checkingMyNetworkConncetion(AdaptiveAnswerDetailsActivity.this)) {
                    ++currentQuestionPosition;
                    setQuestionsPositions(currentQuestionPosition);
                }
                ClickonNext();
                break;
        }
    }

    /**
     * Steps back one question when connected and not already at the first one. pos and qstn_nu
     * drop together, so the page and the answer key stay on the same index. Example: pos 3 and
     * qstn_nu 4 become 2 and 3, and array_list_main index 2 is loaded. At pos 0 nothing changes.
     */
    protected void clickOnPrevious() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                if (pos >= 1) {
                    timer_per_question = 1;
                    pos--;
                    qstn_nu--;
                    navigation_status = 1;
                    // Clears the WebView cache, including disk files, before the new page is
                    // loaded.
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails
                            .loadDataWithBaseURL(
                                    PPUConstants.setContentDomainPrefix(Constants.context),
                                    ConvertHtml.getQuestonDetailOptionIndo(
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                            this,
                                            array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                            array_list_main.get(qstn_nu - 1).getExplanatation())
                                    , "text/html", "UTF-8", "");

                }
            } else {
                // Without a connection the position is left unchanged and an alert is shown in the
                // coordinator layout.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, this, cordinate_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps forward one question, but only with a network connection. pos is never moved past the
     * last question.
     */
    protected void ClickonNext() {
        // If building the page throws, for example for a question with fewer than four options,
        // the exception is printed and pos and qstn_nu keep their incremented values.
        try {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {

                // Example: with 10 questions, pos 8 moves to 9, but pos 9 stays put because 10 <
                // 10 is false.
                if (pos + 1 < array_list_main.size()) {
                    timer_per_question = 1;
                    pos++;
                    qstn_nu++;
                    navigation_status = 1;
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails
                            .loadDataWithBaseURL(
                                    PPUConstants.setContentDomainPrefix(Constants.context),
                                    ConvertHtml.getQuestonDetailOptionIndo(
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                            this,
                                            array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                            array_list_main.get(qstn_nu - 1).getExplanatation())
                                    , "text/html", "UTF-8", "");

                }
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, this, cordinate_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the question at the current qstn_nu and pos without changing either, using the same
     * HTML builder as the navigation methods.
     */
    private void setClickedPositionQuestion() {
        webViewAnswerDetails
                .loadDataWithBaseURL(
                        PPUConstants.setContentDomainPrefix(Constants.context),
                        ConvertHtml.getQuestonDetailOptionIndo(
                                array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                this,
                                array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                array_list_main.get(qstn_nu - 1).getExplanatation())
                        , "text/html", "UTF-8", "");
    }

    /**
     * Maps a 0-based index string back to a letter: "0" gives "A" through "3" gives "D". Any other
     * value, including "4", also gives "A".
     */
    protected String ConvertAlphabate(String i) {

        if (i.equalsIgnoreCase("0")) {
            return "A";
        } else if (i.equalsIgnoreCase("1")) {
            return "B";
        } else if (i.equalsIgnoreCase("2")) {
            return "C";
        } else if (i.equalsIgnoreCase("3")) {
            return "D";
        }
        return "A";
    }

    /**
     * Back navigation is handled in onKeyDown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch in the window reaches the swipe detector before normal dispatch, so swipes
        // are seen even over child views such as the WebView that handle touches themselves.
        swipegesture.getGestureDetector().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume, logs a Firebase "select_content" event naming this screen and records a
        // screen view.
        Bundle item = new Bundle();
        item.putString("item_name", "Load Assessment Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", item);

        GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");
        // Sets the Amplitude user id from the stored user id, or "" when none is saved.
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
    }

    /**
     * Maps a 1-based option number to its letter, unlike the 0-based ConvertAlphabate: "1" gives
     * "A" through "4" gives "D", and anything else gives "A".
     */
    protected String convertRightAnswer(String i) {

        if (i.equalsIgnoreCase("1")) {
            return "A";
        } else if (i.equalsIgnoreCase("2")) {
            return "B";
        } else if (i.equalsIgnoreCase("3")) {
            return "C";
        } else if (i.equalsIgnoreCase("4")) {
            return "D";
        }
        return "A";
    }

    /**
     * This Method is used for inflate Menu item
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated toolbar menu be shown.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * This method is used for find which item selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The error-report action opens ErrorRectifaction with the board, class, subject, chapter
        // and topic ids from preferences, or "" when absent. It also passes fixed service labels
        // for an adaptive test and this screen's "service_id" extra as the content id, so the
        // launching intent must carry extras.
        if (id == R.id.action_error) {
            new PreventScreenCapture(getWindow().getDecorView().getRootView());
            final Intent intent = new Intent(AdaptiveAnswerDetailsActivity.this, ErrorRectifaction.class);

            intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            intent.putExtra("sub_subject_id", "");
            intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            intent.putExtra("service_cat", "Test");
            intent.putExtra("service_type", "Adaptive Test");
            intent.putExtra("content_id", getIntent().getExtras().getString("service_id"));
            startActivity(intent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Draws a nine-label strip centred on the given number. Labels that would show a number below
     * 1 or above total_question are set INVISIBLE rather than GONE, so each hidden label still
     * takes its space in the layout. Example: position 2 of 5 shows 1 on the left, 2 in the middle
     * and 3, 4 and 5 on the right, with left levels 2 to 4 and right level 4 hidden.
     */
    private void setQuestionsPositions(int currentQuestionPosition) {
        if ((currentQuestionPosition - 4) > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(currentQuestionPosition - 4));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition - 3) > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(currentQuestionPosition - 3));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition - 2) > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(currentQuestionPosition - 2));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition - 1) > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(currentQuestionPosition - 1));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }
        tvMiddleLevel.setText(String.valueOf(currentQuestionPosition));
        if ((currentQuestionPosition + 1) <= total_question) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(currentQuestionPosition + 1));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition + 2) <= total_question) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(currentQuestionPosition + 2));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition + 3) <= total_question) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(currentQuestionPosition + 3));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }
        if ((currentQuestionPosition + 4) <= total_question) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(currentQuestionPosition + 4));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key closes the screen with a slide animation, and every other key goes to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                //close this activity
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return false;
    }
}
