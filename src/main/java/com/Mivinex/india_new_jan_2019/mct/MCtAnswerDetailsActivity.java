/*
 * Shows a review of a finished test one question at a time. Each question, its four options, the
 * correct and given choices and its explanation are rendered as HTML into a WebView from the
 * question list held by MCT_Report_SingleTon. onCreate reads the starting 1-based question number
 * from the intent, builds a parallel answer-key list, binds the views and loads that question.
 * Next/previous taps and left/right swipes first move the numbered strip centred on
 * currentQuestionPosition through setQuestionsPositions. ClickonNext or clickOnPrevious then move
 * pos and qstn_nu and reload the WebView. Both steps need a connection reported by
 * Check_Connection; when there is none, the navigation methods show a toast instead.
 */
package com.Mivinex.india_new_jan_2019.mct;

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
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;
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

public class MCtAnswerDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Question count shared through a static field. It is first taken from the size of
     * hashFinalStatus, then replaced by the question list size in getAdaptiveQuestionsList. It
     * bounds forward navigation and decides which right-hand strip labels are visible.
     */
    public static int total_question = 0;
    /**
     * These public static maps are replaced with new empty maps on every onCreate, so entries from
     * an earlier screen do not carry into a new one.
     */
    public static HashMap<String, String> answer_status = new HashMap();
    public static HashMap<String, String> final_status = new HashMap();
    public static HashMap<String, String> correct_answer = new HashMap();
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main = null;
    public static HashMap<String, String> wrong_answer = new HashMap();
    public static HashMap<String, String> dummy_status = new HashMap();
    public static HashMap<String, String> right_answer = new HashMap();
    public static HashMap<String, String> your_answer = new HashMap();
    public static HashMap<String, String> your_answer_pos = new HashMap();
    public static HashMap<String, String> your_answer_id = new HashMap();
    public static String correct_answer_id = "";
    public static HashMap<String, String> question_id = new HashMap();
    public static String time_taken = "";
    public static String total_time = "0";
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap();
    public static HashMap<String, String> attpemd_count = new HashMap();
    public static HashMap<String, String> wrong_msg_key = new HashMap();
    /**
     * One item per question, in the same order as questionsList, read by the 0-based pos. Each
     * item holds the given answer letter and the correct answer letter, or "" when no correct
     * answer is recorded.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;
    int attend_answer;
    CoordinatorLayout cordinate_layout;
    MyDataBaseManager_PPU dbhelper;
    private Dialog dialog;
    GenrateMcq_Result adaptive_result;

    LinearLayout linear1;
    Animation myAnim;
    int navigation_status;
    int next1;
    /**
     * 0-based index into answerKeyDataItemList; the navigation methods keep it equal to qstn_nu -
     * 1.
     */
    int pos;
    SharedPreferences pref;
    SharedPreferences pref_user;
    int skipped_question;
    SwipeGestureDetector swipegesture;
    TextView text;
    int timer_per_question;
    TextView tvMCQTestResultTitle;
    Runnable updater;
    View lay_mcq;
    public static int attempt_ques = 0;
    /**
     * 1-based question number; array_list_main is always read at qstn_nu - 1.
     */
    int qstn_nu = 1;
    int lst_qust_nu = 1;
    String question_index = "";
    HashMap<String, String> myMap = new HashMap();
    boolean from_previous_btn = false;
    int is_for_unattempt_count = 0;
    /**
     * Style block that forces small verdana text with black text on a white background inside
     * question markup.
     */
    public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
    String answer_status_value = "";
    String total_que_list_value = "";
    public static HashMap<String, String> total_que_list = new HashMap();
    String rigt_ans = "";
    String dailog_exit_status = "End";
    /**
     * 1-based number shown in the middle of the strip. It is moved by the tap and swipe handlers
     * separately from pos and qstn_nu, each under its own bound check.
     */
    private int currentQuestionPosition = 1;
    private String subjectName = "";
    private String chapterName = "";
    private RelativeLayout rlMCQTimerLayout;
    private TextView tvMCQPreviousProblem;
    private TextView tvMCQNextProblem;
    private View viewDivider;
    WebView webViewAnswerDetails;

    /**
     * The strip of nine labels: the left labels show up to four numbers below the current one, and
     * the right labels show up to four numbers above it.
     */
    private TextView tvMiddleLevel, tvLeftLevel1, tvLeftLevel2, tvLeftLevel3, tvLeftLevel4, tvRightLevel1,
            tvRightLevel2, tvRightLevel3, tvRightLevel4;
    ImageView ivIndoMCQBack;
    int previousQuestionPosition = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(MCtAnswerDetailsActivity.this);
        setContentView(R.layout.adaptive_test_india_irt);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");

            // The extra must hold a decimal integer string. For example, "3" gives
            // currentQuestionPosition 3, qstn_nu 3 and pos 2.
            currentQuestionPosition = Integer.parseInt(getIntent().getExtras().getString("Question_Number"));
            qstn_nu = Integer.parseInt(getIntent().getExtras().getString("Question_Number"));
            pos = qstn_nu - 1;
        }
        this.pref = SharedPrefrences.getPreferences(this);
        this.pref_user = SharedPrefrences.getPreferences(this);
        // Provisional count, overwritten once the question list is read.
        total_question = MCT_Report_SingleTon.getInstance().hashFinalStatus.size();
        answerKeyDataItemList = new ArrayList<>();
        // Builds the answer key in question order, so index i matches questionsList index i and
        // pos.
        for (int i = 0; i < MCT_Report_SingleTon.getInstance().questionsList.size(); i++) {

            AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();

            answerKeyDataItem.setGivenAnswer(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerFinalStatus());
            // With no right status, the correct answer becomes "", which convertAlphabetToNumber
            // maps to -1, and the question number is left unset.
            if (!TextUtils.isEmpty(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerRightStatus())) {
                answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                answerKeyDataItem.setCorrectAnswer(MCT_Report_SingleTon.getInstance().questionsList.get(i).getAnswerRightStatus());
            } else {
                answerKeyDataItem.setCorrectAnswer("");
            }
            answerKeyDataItemList.add(answerKeyDataItem);
        }
        // set_Id must run first, because setClickListener and initialize use the views it binds.
        set_Id();
        setClickListener();
        initialize();
        // JavaScript is enabled for the generated question HTML. The transparent background lets
        // the layout behind the WebView show through.
        webViewAnswerDetails.setWebChromeClient(new WebChromeClient());
        webViewAnswerDetails.getSettings().setJavaScriptEnabled(true);
        webViewAnswerDetails.requestFocus();
        webViewAnswerDetails.setClickable(true);
        webViewAnswerDetails.setFocusableInTouchMode(true);
        webViewAnswerDetails.setFocusable(true);
        webViewAnswerDetails.setScrollbarFadingEnabled(true);
        this.webViewAnswerDetails.setVerticalScrollBarEnabled(false);
        this.webViewAnswerDetails.setHorizontalScrollBarEnabled(false);
        webViewAnswerDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewAnswerDetails.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewAnswerDetails.setBackgroundColor(Color.TRANSPARENT);
        this.myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        this.dbhelper = new MyDataBaseManager_PPU(this);
        // Fresh static maps for this screen; see the field declarations.
        answer_status = new HashMap();
        final_status = new HashMap();
        correct_answer = new HashMap();
        wrong_answer = new HashMap();
        dummy_status = new HashMap();
        right_answer = new HashMap();
        your_answer = new HashMap();
        your_answer_pos = new HashMap();
        your_answer_id = new HashMap();
        wrong_msg_key = new HashMap();
        question_id = new HashMap();
        timer_taken_per_qstn = new HashMap();
        attpemd_count = new HashMap();
        total_que_list = new HashMap();
        // Seeds the keys "1" through "9" with "N/A" in both status maps.
        for (int i2 = 1; i2 < 10; i2++) {
            final_status.put(i2 + "", "N/A");
            answer_status.put(i2 + "", "N/A");
        }

        if (!your_answer_pos.containsKey(qstn_nu)) {
            // Records "N/A" as the answer position of the starting question, keyed by its number
            // as a string.
            your_answer_pos.put(qstn_nu + "", "N/A");
            System.out.println("your_answer_pos" + your_answer_pos);

        }
        // A left swipe acts like the next button and a right swipe like the previous button,
        // repeating the same two-step move as onClick.
        this.swipegesture = new SwipeGestureDetector(MCtAnswerDetailsActivity.this) {
            @Override
            public void onSwipeLeft() {
                LogEm.e("EM", ":::::::::::::Tab Position:::::::::::::" + MCtAnswerDetailsActivity.this.currentQuestionPosition);
                // The strip advances only while it is below the total and a connection exists.
                // ClickonNext then checks its own bound against the list size before moving pos.
                if (total_question > 0 && MCtAnswerDetailsActivity.this.currentQuestionPosition < total_question && Check_Connection.checkingMyNetworkConncetion(MCtAnswerDetailsActivity.this)) {
                    MCtAnswerDetailsActivity.this.currentQuestionPosition = MCtAnswerDetailsActivity.this.currentQuestionPosition + 1;
                    setQuestionsPositions(currentQuestionPosition);
                }
                MCtAnswerDetailsActivity.this.ClickonNext();
            }

            @Override
            public void onSwipeRight() {
                LogEm.e("EM", ":::::::::::::Tab Position:::::::::::::" + MCtAnswerDetailsActivity.this.currentQuestionPosition);
                // pos is tested here before clickOnPrevious decrements it, so the strip and the
                // page move back together. For example, at pos 0 neither moves.
                if (total_question > 0 && MCtAnswerDetailsActivity.this.pos >= 1 && Check_Connection.checkingMyNetworkConncetion(MCtAnswerDetailsActivity.this)) {
                    MCtAnswerDetailsActivity.this.currentQuestionPosition = MCtAnswerDetailsActivity.this.currentQuestionPosition - 1;
                    setQuestionsPositions(currentQuestionPosition);

                }
                MCtAnswerDetailsActivity.this.clickOnPrevious();
            }
        };

        // Swipes on the question area go through this listener; dispatchTouchEvent also feeds
        // every touch to the same detector.
        this.lay_mcq.setOnTouchListener(this.swipegesture);

        // Must run before setQuestionsPositions, because it sets total_question, which decides
        // which right-hand labels are visible.
        getAdaptiveQuestionsList();

        setQuestionsPositions(currentQuestionPosition);

    }

    /**
     * Takes the question list from the report singleton and hides the progress dialog. It then
     * either shows the content and renders question qstn_nu, or shows a message when the list is
     * empty.
     */
    private void getAdaptiveQuestionsList() {
        array_list_main = MCT_Report_SingleTon.getInstance().questionsList;
        Util.hideProgressDialog(this.dialog);
        if (array_list_main != null & array_list_main.size() > 0) {
            total_question = array_list_main.size();
            linear1.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            // The base URL from the content domain prefix lets relative links in the markup
            // resolve. ConvertHtml receives the four option texts, the question text, -1, the
            // correct option index, the given option index and the explanation. Each question is
            // expected to have at least four options.
            webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                    ConvertHtml.getQuestonDetailOptionIndo(
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                            this,
                            array_list_main.get(qstn_nu - 1).getQuestion(),
                            -1,
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");

        } else {
            text.setVisibility(View.VISIBLE);
            // Shown in place of the question when the list has no items.
            text.setText("There is no Adaptive test Service is availabe for this chapter");
        }
    }

    /**
     * Maps a letter to a 0-based option index, ignoring case. "A" gives 0 and "c" gives 2;
     * anything else, including "", gives -1, so no option is marked.
     */
    protected int convertAlphabetToNumber(String givenAnswer) {

        if (givenAnswer.equalsIgnoreCase("A"))
            return 0;
        if (givenAnswer.equalsIgnoreCase("B"))
            return 1;
        if (givenAnswer.equalsIgnoreCase("C"))
            return 2;
        if (givenAnswer.equalsIgnoreCase("D"))
            return 3;

        return -1;
    }

    /**
     * Sets the middle and right labels from the starting position. setQuestionsPositions later
     * rewrites them, together with the left labels and their visibility.
     */
    private void initialize() {

        tvMiddleLevel.setText(String.valueOf(currentQuestionPosition));
        tvRightLevel1.setText(String.valueOf(currentQuestionPosition + 1));
        tvRightLevel2.setText(String.valueOf(currentQuestionPosition + 2));
        tvRightLevel3.setText(String.valueOf(currentQuestionPosition + 3));
        tvRightLevel4.setText(String.valueOf(currentQuestionPosition + 4));

    }

    /**
     * Binds the views and sets the starting review state: the timer is hidden, the navigation
     * labels and title are set, and a progress dialog is created.
     */
    private void set_Id() {
        tvMCQTestResultTitle = findViewById(R.id.tvMCQTestResultTitle);
        tvMCQTestResultTitle.setVisibility(View.VISIBLE);
        text = findViewById(butterknife.R.id.text);
        tvMCQPreviousProblem = findViewById(R.id.tvMCQPreviousProblem);
        tvMCQNextProblem = findViewById(R.id.tvMCQNextProblem);
        rlMCQTimerLayout = findViewById(R.id.rlMCQTimerLayout);
        viewDivider = findViewById(R.id.viewDivider);
        // There is no timer when reviewing answers, so its layout is hidden.
        rlMCQTimerLayout.setVisibility(View.GONE);
        lay_mcq = findViewById(R.id.lay_mcq);
        lay_mcq.setVisibility(View.VISIBLE);
        webViewAnswerDetails = findViewById(R.id.webview1);
        linear1 = findViewById(com.android.em.process.R.id.linear1);
        cordinate_layout = findViewById(R.id.cordinate_layout);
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
        // The content stays hidden and the message view shown until getAdaptiveQuestionsList finds
        // questions.
        linear1.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        dialog = Util.CustomIndoProgress(this);
        tvMCQPreviousProblem.setText(getString(R.string.india_mcq_prev_problem));
        tvMCQNextProblem.setText(getString(R.string.india_mcq_next_problem));
        tvMCQTestResultTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQTestResultTitle.setText(getString(R.string.india_answer_detail));

    }

    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvMCQPreviousProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
    }

    /**
     * Back closes the screen with a slide-out animation. Next and previous first shift the strip,
     * then the page, each under its own bound check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivIndoMCQBack:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            case R.id.tvMCQNextProblem:
                // Example with total 10: from position 10 the strip stays put, and ClickonNext
                // also stops because pos + 1 equals the list size.
                if (total_question > 0 && currentQuestionPosition < total_question && Check_Connection.checkingMyNetworkConncetion(this)) {
                    currentQuestionPosition = currentQuestionPosition + 1;
                    setQuestionsPositions(currentQuestionPosition);
                }
                ClickonNext();
                break;

            case R.id.tvMCQPreviousProblem:
                if (total_question > 0 && pos >= 1 && Check_Connection.checkingMyNetworkConncetion(this)) {
                    currentQuestionPosition = currentQuestionPosition - 1;
                    setQuestionsPositions(currentQuestionPosition);
                }
                clickOnPrevious();
                break;
        }
    }

    /**
     * Moves to the earlier question only when a connection exists and pos is at least 1. It
     * decrements pos and qstn_nu together so qstn_nu stays pos + 1, then renders that question.
     */
    protected void clickOnPrevious() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                if (pos >= 1) {
                    timer_per_question = 1;
                    pos--;
                    qstn_nu--;
                    navigation_status = 1;
                    // The cache is cleared before each load, so the new question markup is not
                    // served from a cached copy.
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                            ConvertHtml.getQuestonDetailOptionIndo(array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    this,
                                    array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                    array_list_main.get(qstn_nu - 1).getExplanatation()),
                            "text/html", "UTF-8", "");
                }
            } else {
                // With no connection nothing moves, and the user sees an internet-unavailable
                // alert.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, this, this.cordinate_layout);

            }

        } catch (Exception e) {

            // Any exception is printed and swallowed, so a failure while building the HTML does
            // not close the screen.
            e.printStackTrace();
        }
    }

    /**
     * Moves to the next question when a connection exists and another question follows. It
     * increments pos and qstn_nu together, then renders the question.
     */
    protected void ClickonNext() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(this)) {
                // Example with 10 questions: pos 8 moves to 9, which shows question 10; at pos 9
                // nothing changes.
                if (pos + 1 < array_list_main.size()) {
                    timer_per_question = 1;
                    pos++;
                    qstn_nu++;
                    navigation_status = 1;
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                            ConvertHtml.getQuestonDetailOptionIndo(array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    this,
                                    array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                    array_list_main.get(qstn_nu - 1).getExplanatation()),
                            "text/html", "UTF-8", "");
                }
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, this, this.cordinate_layout);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Renders the question at qstn_nu, using pos for its answer key, without changing either
     * index.
     */
    private void setClickedPositionQuestion() {
        this.webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                ConvertHtml.getQuestonDetailOptionIndo(
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                        this,
                        array_list_main.get(qstn_nu - 1).getQuestion(),
                        -1,
                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                        array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
    }

    /**
     * Maps a 0-based digit string to a letter: "0" gives A and "3" gives D. Any other value,
     * including "", also gives A.
     */
    protected String ConvertAlphabate(String givenAnswer) {
        if (givenAnswer.equalsIgnoreCase("0")) {
            return "A";
        } else if (givenAnswer.equalsIgnoreCase("1")) {
            return "B";
        } else if (givenAnswer.equalsIgnoreCase("2")) {
            return "C";
        } else if (givenAnswer.equalsIgnoreCase("3")) {
            return "D";
        }

        return "A";
    }

    /**
     * Every touch is passed to the swipe detector before normal dispatch, so swipes are seen even
     * when a child view such as the WebView handles the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.swipegesture.getGestureDetector().onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Left empty; the back key is handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Each time the screen is shown, it logs a screen view to Firebase Analytics and the app
     * tracker and sets the Amplitude user id from the stored user id.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("item_name", "Load Assessment Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", params);
        GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));
    }

    /**
     * Maps a 1-based digit string to a letter: "1" gives A and "4" gives D. This differs from
     * ConvertAlphabate, where "1" gives B. Other values give A.
     */
    protected String convertRightAnswer(String rigt_ans2) {
        if (rigt_ans2.equalsIgnoreCase("1")) {
            return "A";
        } else if (rigt_ans2.equalsIgnoreCase("2")) {
            return "B";
        } else if (rigt_ans2.equalsIgnoreCase("3")) {
            return "C";
        } else if (rigt_ans2.equalsIgnoreCase("4")) {
            return "D";
        }
        return "A";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    /**
     * The error-report item opens ErrorRectifaction with the board, class, subject, chapter and
     * topic ids from preferences. It also passes the service labels and the "service_id" extra
     * this screen was started with.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_error) {
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent intent = new Intent(this, ErrorRectifaction.class);

            intent.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            intent.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            intent.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            intent.putExtra("sub_subject_id", "");
            intent.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            intent.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            intent.putExtra("service_cat", "Test");
            intent.putExtra("service_type", "Adaptive Test");
            intent.putExtra("content_id", this.getIntent().getExtras().getString("service_id"));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The parameter is the 1-based question number and hides the pos field. Left labels are shown
     * only for numbers above 0, and right labels only up to total_question. Hidden labels use
     * INVISIBLE, which keeps their space, so the middle label does not shift.
     */
    private void setQuestionsPositions(int pos) {
        // Example with pos 2 and total 5: left4 is -2, left3 is -1 and left2 is 0, all hidden;
        // left1 shows 1; the middle shows 2; the right labels show 3, 4 and 5; right4 (6) is
        // hidden.
        int PostionLeft4 = pos - 4;
        if (PostionLeft4 > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(PostionLeft4));
        } else
            tvLeftLevel4.setVisibility(View.INVISIBLE);

        int PostionLeft3 = pos - 3;
        if (PostionLeft3 > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(PostionLeft3));
        } else
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        int PostionLeft2 = pos - 2;
        if (PostionLeft2 > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(PostionLeft2));
        } else
            tvLeftLevel2.setVisibility(View.INVISIBLE);

        int PostionLeft1 = pos - 1;
        if (PostionLeft1 > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(PostionLeft1));
        } else
            tvLeftLevel1.setVisibility(View.INVISIBLE);

        tvMiddleLevel.setText(String.valueOf(pos));

        int PostionRight1 = pos + 1;
        if (PostionRight1 <= total_question) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(PostionRight1));
        } else
            tvRightLevel1.setVisibility(View.INVISIBLE);

        int PostionRight2 = pos + 2;
        if (PostionRight2 <= total_question) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(PostionRight2));
        } else
            tvRightLevel2.setVisibility(View.INVISIBLE);

        int PostionRight3 = pos + 3;
        if (PostionRight3 <= total_question) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(PostionRight3));
        } else
            tvRightLevel3.setVisibility(View.INVISIBLE);

        int PostionRight4 = pos + 4;
        if (PostionRight4 <= total_question) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(PostionRight4));
        } else
            tvRightLevel4.setVisibility(View.INVISIBLE);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes with the same slide animation as the back icon and returns false
            // without passing the key to the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }
}
