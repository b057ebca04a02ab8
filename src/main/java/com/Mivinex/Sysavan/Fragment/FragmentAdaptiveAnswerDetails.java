/*
 * Shows the answer review for a finished adaptive test, one question at a time, as HTML in a
 * WebView. The HTML holds the question, its four options, the correct and given answers and the
 * explanation. onCreate turns Indo_Adaptive_Test.questionsList into an answer-key list in the same
 * order. onCreateView builds the views, clears the static maps and renders the question passed to
 * newInstance. The previous and next buttons move pos (zero-based) and qstn_nu (one-based)
 * together, but only while a network check passes. A strip of up to four question numbers on each
 * side is then redrawn around qstn_nu.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.McqModule.GenrateMcq_Result;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.amplitude.api.Amplitude;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks itself: the previous button, the next button and the back image all go through
 * onClick.
 */
public class FragmentAdaptiveAnswerDetails extends Fragment implements View.OnClickListener {
    public static int attempt_ques;
    public static String correct_answer_id = "";
    /**
     * Static, so one copy is shared by every instance and outlives the fragment. onCreateView
     * replaces this map and the other maps below it with new empty maps each time a view is built.
     */
    public static HashMap<String, String> answer_status = new HashMap();
    /**
     * Assigned in getAdaptiveQuestionsList to the same list object as
     * Indo_Adaptive_Test.questionsList, so both names see the same question entries.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main = null;
    public static String time_taken = "";
    public static String total_time = "0";
    /**
     * Set first from the size of Indo_Adaptive_Test.hashFinalStatus, then from the question list
     * size when that list is non-empty. It bounds the next button and the right half of the number
     * strip.
     */
    public static int total_question;
    public static HashMap<String, String> correct_answer = new HashMap();
    public static HashMap<String, String> final_status = new HashMap();
    public static HashMap<String, String> wrong_answer = new HashMap();
    public static HashMap<String, String> dummy_status = new HashMap();
    public static HashMap<String, String> right_answer = new HashMap();
    public static HashMap<String, String> your_answer = new HashMap();
    public static HashMap<String, String> your_answer_pos = new HashMap();
    public static HashMap<String, String> your_answer_id = new HashMap();
    public static HashMap<String, String> question_id = new HashMap();
    public static HashMap<String, String> timer_taken_per_qstn = new HashMap();
    public static HashMap<String, String> attpemd_count = new HashMap();
    public static HashMap<String, String> wrong_msg_key = new HashMap();
    public static HashMap<String, String> total_que_list = new HashMap<>();
    public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
    GenrateMcq_Result adaptive_result;
    CoordinatorLayout cordinate_layout;
    MyDataBaseManager_PPU dbhelper;
    View lay_mcq;
    LinearLayout linear1;
    View mainView;
    Animation myAnim;
    ImageView ivIndoMCQBack;
    private TextView tvMCQPreviousProblem;
    private TextView tvMCQNextProblem;
    SharedPreferences pref;
    SharedPreferences pref_user;
    WebView webViewAnswerDetails;
    Runnable updater;
    int attend_answer;
    int next1;
    int navigation_status;
    int timer_per_question;
    /**
     * Zero-based index into array_list_main and answerKeyDataItemList. Each navigation step
     * changes it together with qstn_nu, so it stays at qstn_nu - 1.
     */
    int pos;
    int skipped_question;
    int previousQuestionPosition = 1;
    TextView tvMCQTestResultTitle;
    /**
     * One-based number of the question the WebView shows. The label text and the final strip
     * position are taken from it.
     */
    int qstn_nu = 1;
    int lst_qust_nu = 1;
    String question_index = "";
    HashMap<String, String> myMap = new HashMap<>();
    boolean from_previous_btn = false;
    int is_for_unattempt_count = 0;
    String answer_status_value = "";
    String total_que_list_value = "";
    String rigt_ans = "";
    String dailog_exit_status = "End";
    /**
     * Drives the number strip only. It moves in onClick and is then set to qstn_nu.
     */
    private int currentQuestionPosition = 1;
    private RelativeLayout rlMCQTimerLayout;
    private View viewDivider;
    private TextView tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    private String subjectName = "";
    private String chapterName = "";
    private Dialog dialog;
    /**
     * Holds one item per question, in questionsList order, so index pos gives the correct and
     * given answers for question qstn_nu.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    /**
     * The number travels as a string and onCreate parses it with Integer.parseInt. It must be a
     * decimal integer from 1 to the question count, or the parse or the list lookups fail. For
     * example, "3" gives qstn_nu 3 and pos 2.
     */
    public static FragmentAdaptiveAnswerDetails newInstance(String QuestionNumber) {
        FragmentAdaptiveAnswerDetails fragment = new FragmentAdaptiveAnswerDetails();
        Bundle args = new Bundle();
        args.putString("Question_Number", QuestionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        // The strip position and the page position start out equal, both taken from the same
        // argument.
        currentQuestionPosition = Integer.parseInt(getArguments().getString("Question_Number"));
        qstn_nu = Integer.parseInt(getArguments().getString("Question_Number"));
        pos = qstn_nu - 1;
        pref = SharedPrefrences.getPreferences(getContext());
        pref_user = SharedPrefrences.getPreferences(getContext());
        // Provisional count only; getAdaptiveQuestionsList overwrites it with the question list
        // size when that list has entries.
        total_question = Indo_Adaptive_Test.hashFinalStatus.size();

        answerKeyDataItemList = new ArrayList<>();
        for (int i = 0; i < Indo_Adaptive_Test.questionsList.size(); i++) {
            AnswerKeyDataItem item = new AnswerKeyDataItem();
            // The given answer is copied for every question, whether or not a correct answer is
            // known.
            item.setGivenAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerFinalStatus());
            if (
                    !TextUtils.isEmpty(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus())

            ) {
                // The question number and the correct answer are set only when the right status is
                // non-empty. Otherwise the correct answer becomes "", which
                // convertAlphabetToNumber maps to -1.
                item.setQuestionNumber(String.valueOf(i + 1));
                item.setCorrectAnswer(Indo_Adaptive_Test.questionsList.get(i).getAnswerRightStatus());
            } else {
                item.setCorrectAnswer("");
            }
            answerKeyDataItemList.add(item);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_adaptive_answer_details, container, false);


        TextView questionLabel = mainView.findViewById(R.id.question_label);
        questionLabel.setText("Question " + qstn_nu);

        // set_Id has to run first, because setClickListener and initialize use the views it looks
        // up.
        set_Id();
        setClickListener();
        initialize();

        webViewAnswerDetails.setWebChromeClient(new WebChromeClient());
        // JavaScript is switched on for the HTML built by ConvertHtml, which is loaded with a
        // content base URL.
        webViewAnswerDetails.getSettings().setJavaScriptEnabled(true);
        webViewAnswerDetails.requestFocus();
        webViewAnswerDetails.setClickable(true);
        webViewAnswerDetails.setFocusableInTouchMode(true);
        webViewAnswerDetails.setFocusable(true);
        webViewAnswerDetails.setScrollbarFadingEnabled(true);
        webViewAnswerDetails.setVerticalScrollBarEnabled(false);
        webViewAnswerDetails.setHorizontalScrollBarEnabled(false);
        webViewAnswerDetails.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewAnswerDetails.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webViewAnswerDetails.setBackgroundColor(Color.TRANSPARENT);


        myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        dbhelper = new MyDataBaseManager_PPU(getContext());

        // Each new view starts these shared maps empty, so entries left by an earlier instance are
        // dropped here.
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

        // Puts "N/A" under the keys "1" to "9" in both maps. That is nine entries, whatever the
        // number of questions.
        for (int i = 1; i < 10; i++) {
            final_status.put(i + "", "N/A");
            answer_status.put(i + "", "N/A");
        }

        if (!your_answer_pos.containsKey(qstn_nu)) {
            your_answer_pos.put(qstn_nu + "", "N/A");
            System.out.println("your_answer_pos" + your_answer_pos);
        }

        // Must come before setQuestionsPositions, because it sets total_question from the list
        // size, and that count decides which right-hand numbers stay visible.
        getAdaptiveQuestionsList();
        setQuestionsPositions(currentQuestionPosition);




        return mainView;
    }

    /**
     * Takes the shared question list, hides the progress dialog made in set_Id, then shows linear1
     * and renders question qstn_nu. With an empty list nothing is rendered and linear1 stays
     * hidden, as set_Id left it.
     */
    private void getAdaptiveQuestionsList() {
        array_list_main = Indo_Adaptive_Test.questionsList;
        Util.hideProgressDialog(dialog);
        if ((array_list_main != null) & (array_list_main.size() > 0)) {
            total_question = array_list_main.size();

            linear1.setVisibility(View.VISIBLE);
            // Options are read at indexes 0 to 3, so each question needs at least four options.
            // The correct and given letters are turned into option indexes from 0 to 3, or -1 when
            // a letter is unknown or empty.
            webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context), ConvertHtml.getQuestonDetailOptionIndo(
                    array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                    array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                    array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                    array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                    getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                    array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
        }

    }

    /**
     * Maps the letters A to D, in either case, to 0 to 3, and anything else to -1. For example,
     * "c" gives 2 and "" gives -1. A null argument throws NullPointerException, since
     * equalsIgnoreCase is called on it.
     */
    protected int convertAlphabetToNumber(String ans_status) {
        if (ans_status.equalsIgnoreCase("A")) return 0;
        else if (ans_status.equalsIgnoreCase("B")) return 1;
        else if (ans_status.equalsIgnoreCase("C")) return 2;
        else if (ans_status.equalsIgnoreCase("D")) return 3;
        else return -1;
    }

    /**
     * Fills the middle slot and the four right slots without checking the question count.
     * setQuestionsPositions later hides any of these that pass total_question.
     */
    private void initialize() {
        tvMiddleLevel.setText(String.valueOf(currentQuestionPosition));
        tvRightLevel1.setText(String.valueOf(currentQuestionPosition + 1));
        tvRightLevel2.setText(String.valueOf(currentQuestionPosition + 2));
        tvRightLevel3.setText(String.valueOf(currentQuestionPosition + 3));
        tvRightLevel4.setText(String.valueOf(currentQuestionPosition + 4));
    }

    /**
     * Looks up every view the fragment uses. It hides the timer row and linear1 until a question
     * loads, and creates the progress dialog that getAdaptiveQuestionsList later hides.
     */
    private void set_Id() {
        tvMCQTestResultTitle = mainView.findViewById(R.id.tvMCQTestResultTitle);
        tvMCQTestResultTitle.setVisibility(View.VISIBLE);
        tvMCQPreviousProblem = mainView.findViewById(R.id.tvMCQPreviousProblem);
        tvMCQNextProblem = mainView.findViewById(R.id.tvMCQNextProblem);
        rlMCQTimerLayout = mainView.findViewById(R.id.rlMCQTimerLayout);
        viewDivider = mainView.findViewById(R.id.viewDivider);
        rlMCQTimerLayout.setVisibility(View.GONE);

        lay_mcq = mainView.findViewById(R.id.lay_mcq);
        lay_mcq.setVisibility(View.VISIBLE);
        webViewAnswerDetails = mainView.findViewById(R.id.webview1);
        linear1 = mainView.findViewById(R.id.linear1);
        cordinate_layout = mainView.findViewById(R.id.cordinate_layout);
        tvLeftLevel4 = mainView.findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = mainView.findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = mainView.findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = mainView.findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = mainView.findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = mainView.findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = mainView.findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = mainView.findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = mainView.findViewById(R.id.tvRightLevel4);
        ivIndoMCQBack = mainView.findViewById(R.id.ivIndoMCQBack);
        tvMCQPreviousProblem.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        linear1.setVisibility(View.GONE);
        dialog = Util.CustomIndoProgress(getActivity());
        tvMCQPreviousProblem.setText(getString(R.string.india_mcq_prev_problem));
        tvMCQNextProblem.setText(getString(R.string.india_mcq_next_problem));
        tvMCQTestResultTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQTestResultTitle.setText(getString(R.string.india_answer_detail));
    }

    /**
     * The back image has no case in onClick's switch, so a tap on it only runs the resync of the
     * strip and label that follows the switch.
     */
    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvMCQPreviousProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Moves the strip back one only while pos is at least 1. clickOnPrevious then applies
            // the same bound to the page itself.
            case R.id.tvMCQPreviousProblem:
                if (total_question > 0) {
                    if (pos >= 1) {
                        currentQuestionPosition = currentQuestionPosition - 1;
                        setQuestionsPositions(currentQuestionPosition);
                    }
                }
                clickOnPrevious();
                break;

            case R.id.tvMCQNextProblem:
                // For example, on question 5 of 5 the strip does not advance because 5 < 5 fails.
                // ClickonNext also stops because 4 + 1 < 5 fails, so the view stays on question 5.
                if (total_question > 0) {
                    if (currentQuestionPosition < total_question) {
                        currentQuestionPosition = currentQuestionPosition + 1;
                        setQuestionsPositions(currentQuestionPosition);
                    }
                }
                ClickonNext();
                break;
        }
        // The strip and the label then follow the question the page shows.
        currentQuestionPosition = qstn_nu;
        setQuestionsPositions(currentQuestionPosition);
        ((TextView) mainView.findViewById(R.id.question_label)).setText("Question " + qstn_nu);
    }

    /**
     * Steps back one question when the network check passes and pos is at least 1; on the first
     * question nothing changes. When the check fails, a toast shows the no-internet message, the
     * page stays, and onClick's resync keeps the strip in place.
     */
    protected void clickOnPrevious() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(getContext())) {

                if (pos >= 1) {

                    timer_per_question = 1;
                    // pos and qstn_nu are lowered together, which keeps pos equal to qstn_nu - 1.
                    pos = pos - 1;
                    qstn_nu = qstn_nu - 1;
                    navigation_status = 1;

                    // The WebView cache is cleared before the new HTML is loaded.
                    webViewAnswerDetails.clearCache(true);

                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context), ConvertHtml.getQuestonDetailOptionIndo(
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                            getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");

                }
            } else {
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, getContext(), cordinate_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors clickOnPrevious in the forward direction. For example, with 10 questions on question
     * 9 (pos 8), 9 < 10 passes and the view moves to question 10 (pos 9). The next tap fails the
     * check and changes nothing.
     */
    protected void ClickonNext() {

        try {
            if (Check_Connection.checkingMyNetworkConncetion(getContext())) {

                // The page moves forward only while the new index stays below the question count,
                // so the last reachable question is the last one in the list.
                if (pos + 1 < array_list_main.size()) {
                    timer_per_question = 1;
                    pos = pos + 1;
                    qstn_nu = qstn_nu + 1;
                    navigation_status = 1;
                    webViewAnswerDetails.clearCache(true);

                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context), ConvertHtml.getQuestonDetailOptionIndo(
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                            getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
                }
            } else {
                // Without a connection, pos and qstn_nu stay as they are, so onClick's resync
                // leaves the strip where it was.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, getContext(), cordinate_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the question at qstn_nu and pos without changing either one, so a caller must set
     * both, keeping pos at qstn_nu - 1, before calling it.
     */
    private void setClickedPositionQuestion() {
        webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context), ConvertHtml.getQuestonDetailOptionIndo(
                array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1,
                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
    }


    /**
     * Maps the strings "0" to "3" to the letters "A" to "D". Any other string, such as "4" or "",
     * falls back to "A", so "A" can also mean an unknown index. For example, "2" gives "C".
     */
    protected String ConvertAlphabate(String rigt_ans) {
        if (rigt_ans.equalsIgnoreCase("0")) return "A";
        else if (rigt_ans.equalsIgnoreCase("1")) return "B";
        else if (rigt_ans.equalsIgnoreCase("2")) return "C";
        else if (rigt_ans.equalsIgnoreCase("3")) return "D";
        else return "A";
    }

    /**
     * Each time the fragment resumes, it turns on Firebase Analytics collection and logs a
     * select-content event and a screen view named "Load Assessment Screen". It also sets the
     * Amplitude user id from preferences, or "" when none is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Load Assessment Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");
        Amplitude.getInstance().setUserId(pref.getString(PPUConstants.USERID, ""));

    }

    /**
     * Left slots show quesNum - 4 to quesNum - 1, but only when the number is above 0. Right slots
     * show quesNum + 1 to quesNum + 4, but only up to total_question. Slots outside those ranges
     * become INVISIBLE, so they keep their space in the layout. For example, quesNum 2 with
     * total_question 4 shows only 1 on the left, and 3 and 4 on the right.
     */
    private void setQuestionsPositions(int quesNum) {

        int number4Before = quesNum - 4;

        if (number4Before > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(number4Before));
        }
        else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }
        int number3Before = quesNum - 3;
        if (number3Before > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(number3Before));
        }
        else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }
        int number2Before = quesNum - 2;
        if (number2Before > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(number2Before));
        }
        else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }
        int number1Before = quesNum - 1;
        if (number1Before > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(number1Before));
        }
        else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }

        tvMiddleLevel.setText(String.valueOf(quesNum));

        int number1After = quesNum + 1;
        if (number1After <= total_question) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(number1After));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }
        int number2After = quesNum + 2;
        if (number2After <= total_question) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(quesNum + 2));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }
        int number3After = quesNum + 3;
        if (number3After <= total_question) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(number3After));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }
        int number4After = quesNum + 4;
        if (number4After <= total_question) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(number4After));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }

    }

}
