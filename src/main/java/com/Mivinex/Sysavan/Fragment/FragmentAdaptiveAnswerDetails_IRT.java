/*
 * Shows the answer review for one question of a finished adaptive test, reading the questions from
 * the static lists of Indo_Adaptive_Test_IRT. onCreate parses the 1-based question number argument
 * and builds an answer key list that is index-aligned with those questions. onCreateView then
 * finds the views, sets up the WebView, resets the static result maps, renders the question HTML
 * with the correct and given answer indices, and draws a strip of nearby question numbers. The
 * Previous and Next buttons move the shared position fields and reload the WebView, so onCreate
 * must run before onCreateView.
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
import com.Mivinex.indonesia.indo_lpt.adaptive_test.Indo_Adaptive_Test_IRT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AnswerKeyDataItem;
import com.amplitude.api.Amplitude;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentAdaptiveAnswerDetails_IRT extends Fragment implements View.OnClickListener {

    /**
     * A style block that, when placed in an HTML page, forces the listed elements to an 8px
     * Verdana font, black text on a white background and 5px padding.
     */
    public static String htmlQuesScripts = "<style type=\"text/css\"> " +
            ".ques_css, .ques_css *, " +
            ".ques_css strong *, " +
            ".ques_css font *, " +
            ".ques_css spanxx *, " +
            "font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE " +
            "{ font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; " +
            "color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
    TextView tvMCQTestResultTitle;
    /**
     * 1-based number of the question on screen, used to draw the number strip; onClick moves it,
     * while the two navigation methods move pos and qstn_nu.
     */
    private int currentQuestionPosition = 1;
    private Dialog dialog;
    private View viewDivider;
    private TextView tvLeftLevel1, tvLeftLevel2, tvLeftLevel3, tvLeftLevel4, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    private RelativeLayout rlMCQTimerLayout;
    private String subjectName = "", chapterName = "";
    int skipped_question, navigation_status,
            next1;
    String question_index = "";
    CoordinatorLayout cordinate_layout;
    /**
     * Static, so it holds the count from the most recently created instance; the onClick guards
     * and the right side of the number strip compare against it.
     */
    public static int total_question;
    int timer_per_question;
    public static String correct_answer_id = "";
    SharedPreferences pref, pref_user;
    LinearLayout linear1;
    WebView webViewAnswerDetails;
    View mainView, lay_mcq;
    Animation myAnim;
    GenrateMcq_Result adaptive_result;
    /**
     * 0-based index into answerKeyDataItemList, kept equal to qstn_nu - 1 by every method that
     * moves either one.
     */
    int pos;
    public static HashMap<String, String> answer_status = new HashMap<>();
    HashMap<String, String> myMap = new HashMap<>();
    boolean from_previous_btn = false;

    public static String time_taken = "";
    public static String total_time = "0";
    int qstn_nu = 1;
    public static int attempt_ques;
    String answer_status_value = "", total_que_list_value = "", rigt_ans = "";

    int previousQuestionPosition = 1;

    /**
     * Static maps shared with any other class that reads them; onCreateView replaces each of them
     * with a new empty map every time a view is built.
     */
    public static HashMap<String, String>
            final_status = new HashMap<>(),
            correct_answer = new HashMap<>(),
            wrong_answer = new HashMap<>(),
            dummy_status = new HashMap<>(),
            right_answer = new HashMap<>(),
            your_answer = new HashMap<>(),
            your_answer_pos = new HashMap<>(),
            your_answer_id = new HashMap<>(),
            question_id = new HashMap<>(),
            timer_taken_per_qstn = new HashMap<>(),
            attpemd_count = new HashMap<>(),
            wrong_msg_key = new HashMap<>(),
            total_que_list = new HashMap<>();

    /**
     * One entry per question in Indo_Adaptive_Test_IRT.questionsList, in the same order, so
     * get(pos) describes the question at array_list_main.get(qstn_nu - 1).
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    private TextView tvMCQPreviousProblem, tvMCQNextProblem;
    ImageView ivIndoMCQBack;
    MyDataBaseManager_PPU dbhelper;
    int lst_qust_nu = 1;
    int is_for_unattempt_count = 0;

    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;

    String dailog_exit_status = "End";
    int attend_answer;

    Runnable updater;

    /**
     * Passes the question number as a string argument; onCreate parses it with Integer.parseInt,
     * so it must be a decimal number starting at 1.
     */
    public static FragmentAdaptiveAnswerDetails_IRT newInstance(String qstn_nu) {

        FragmentAdaptiveAnswerDetails_IRT fragment = new FragmentAdaptiveAnswerDetails_IRT();
        Bundle bundle = new Bundle();
        bundle.putString("Question_Number", qstn_nu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Sets the shared loading colour before set_Id creates the progress dialog in
            // onCreateView.
            Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
            // The same argument gives both numbering schemes: "3" makes currentQuestionPosition
            // and qstn_nu 3 and pos 2. If the arguments are missing or not numeric, the catch
            // below keeps the field defaults, which point at question 1.
            currentQuestionPosition = Integer.parseInt(getArguments().getString("Question_Number"));
            pos = Integer.parseInt(getArguments().getString("Question_Number")) - 1;
            qstn_nu = Integer.parseInt(getArguments().getString("Question_Number"));
            pref = SharedPrefrences.getPreferences(getContext());
            pref_user = SharedPrefrences.getPreferences(getContext());
            // A first count taken from the final status map; getAdaptiveQuestionsList replaces it
            // with the question list size when that list is not empty.
            total_question = Indo_Adaptive_Test_IRT.hashFinalStatus.size();

            answerKeyDataItemList = new ArrayList<>();

            // Copies each question's given answer and, when one is set, its right answer and
            // 1-based number; a question without a right answer gets "" as its correct answer and
            // no number.
            for (int i = 0; i < Indo_Adaptive_Test_IRT.questionsList.size(); i++) {
                AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();

                answerKeyDataItem.setGivenAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerFinalStatus());

                if (!TextUtils.isEmpty(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus())) {
                    answerKeyDataItem.setQuestionNumber(String.valueOf(i + 1));
                    answerKeyDataItem.setCorrectAnswer(Indo_Adaptive_Test_IRT.questionsList.get(i).getAnswerRightStatus());
                } else {
                    answerKeyDataItem.setCorrectAnswer("");
                }

                answerKeyDataItemList.add(answerKeyDataItem);
            }


        } catch (Exception e) {
            // Any failure here is only printed, so answerKeyDataItemList may stay empty or be left
            // partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The whole view setup shares one try, so an exception part way through is printed and
            // the partly built view is still returned.
            mainView = inflater.inflate(R.layout.fragment_adaptive_answer_details_irt, container, false);
            final TextView question_text = mainView.findViewById(R.id.question_label);
            question_text.setText("Question " + qstn_nu);
            // set_Id must come first because setClickListener and initialize use the views it
            // finds.
            set_Id();
            setClickListener();
            initialize();
            webViewAnswerDetails.setWebChromeClient(new WebChromeClient());
            // JavaScript is enabled so that scripts inside the loaded question HTML can run.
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
            myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);

            dbhelper = new MyDataBaseManager_PPU(getContext());
            // New map instances replace the static ones, so any map another class read earlier no
            // longer sees updates from this fragment.
            answer_status = new HashMap<>();
            final_status = new HashMap<>();
            correct_answer = new HashMap<>();
            wrong_answer = new HashMap<>();
            dummy_status = new HashMap<>();
            right_answer = new HashMap<>();
            your_answer = new HashMap<>();
            your_answer_pos = new HashMap<>();
            your_answer_id = new HashMap<>();
            wrong_msg_key = new HashMap<>();
            question_id = new HashMap<>();
            timer_taken_per_qstn = new HashMap<>();
            attpemd_count = new HashMap<>();
            total_que_list = new HashMap<>();

            // Fills keys "1" to "9", nine entries whatever the real number of questions is.
            for (int i = 1; i < 10; i++) {
                final_status.put("" + i, "N/A");
                answer_status.put("" + i, "N/A");
            }

            if (!your_answer_pos.containsKey(qstn_nu)) {
                your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                System.out.println("your_answer_pos" + your_answer_pos);
            }

            // Rendering runs before the strip is drawn because getAdaptiveQuestionsList sets
            // total_question to the list size, which the right side of the strip checks.
            getAdaptiveQuestionsList();
            setQuestionsPositions(currentQuestionPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mainView;
    }

    /**
     * Points array_list_main at the shared question list rather than a copy, hides the progress
     * dialog, and, when the list has entries, shows the content area and renders question qstn_nu.
     * Each question must have at least four options because indices 0 to 3 are read.
     */
    private void getAdaptiveQuestionsList() {

        array_list_main = Indo_Adaptive_Test_IRT.questionsList;
        Util.hideProgressDialog(dialog);
        if (array_list_main != null & array_list_main.size() > 0) {
            total_question = array_list_main.size();
            linear1.setVisibility(View.VISIBLE);
            // The base URL comes from the content domain prefix, so relative resources in the
            // question HTML are resolved against it.
            webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                    ConvertHtml.getQuestonDetailOptionIndo(
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                            array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                            getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                            convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                            array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");

        }
    }

    /**
     * Case-insensitive letter to 0-based option index: "A" gives 0 and "c" gives 2. Any other
     * text, including the "" stored for questions without a right answer, gives -1.
     */
    protected int convertAlphabetToNumber(String alphabet) {

        if (alphabet.equalsIgnoreCase("A")) {
            return 0;
        } else if (alphabet.equalsIgnoreCase("B")) {
            return 1;
        } else if (alphabet.equalsIgnoreCase("C")) {
            return 2;
        } else if (alphabet.equalsIgnoreCase("D")) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Fills the middle label and the four right labels without checking them against the question
     * count; setQuestionsPositions later rewrites them and hides the numbers that are out of
     * range.
     */
    private void initialize() {
        tvMiddleLevel.setText(String.valueOf(currentQuestionPosition));
        tvRightLevel1.setText(String.valueOf(currentQuestionPosition + 1));
        tvRightLevel2.setText(String.valueOf(currentQuestionPosition + 2));
        tvRightLevel3.setText(String.valueOf(currentQuestionPosition + 3));
        tvRightLevel4.setText(String.valueOf(currentQuestionPosition + 4));
    }

    /**
     * Finds every view in mainView, so it can only run after inflation. It hides the timer layout
     * and keeps linear1 hidden until getAdaptiveQuestionsList has content to show.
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
        // The progress dialog created here is the one getAdaptiveQuestionsList hides.
        dialog = Util.CustomIndoProgress(getActivity());

        tvMCQPreviousProblem.setText(getString(R.string.india_mcq_prev_problem));
        tvMCQNextProblem.setText(getString(R.string.india_mcq_next_problem));
        tvMCQTestResultTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQTestResultTitle.setText(getString(R.string.india_answer_detail));
    }

    /**
     * All three views use this fragment as their listener, so every click goes through onClick.
     */
    private void setClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvMCQPreviousProblem.setOnClickListener(this);
        tvMCQNextProblem.setOnClickListener(this);
    }

    /**
     * Each button first redraws the number strip from currentQuestionPosition and then calls the
     * method that moves pos and qstn_nu. The two guards match because currentQuestionPosition
     * equals pos + 1 and total_question equals the list size. For example, with 10 questions at
     * question 10, 10 < 10 fails in onClick and pos + 1 < 10 fails in ClickonNext, so neither
     * moves.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvMCQPreviousProblem) {
            if (total_question > 0) {
                if (pos >= 1 && Check_Connection.checkingMyNetworkConncetion(getContext())) {
                    setQuestionsPositions(--currentQuestionPosition);
                }
            }
            // This call sits outside the guard so that a tap while offline still reaches the toast
            // in clickOnPrevious, whose own pos check stops any move at the first question.
            clickOnPrevious();
        } else if (id == R.id.tvMCQNextProblem) {
            if (total_question > 0) {
                if (currentQuestionPosition < total_question && Check_Connection.checkingMyNetworkConncetion(getContext())) {
                    setQuestionsPositions(++currentQuestionPosition);
                }
            }
            // As with Previous, ClickonNext runs even when the strip did not move, to show the
            // offline toast or to skip the move itself.
            ClickonNext();
        }
    }

    /**
     * Moves back one question only when online and not on the first question (pos >= 1), stepping
     * pos and qstn_nu down together so both still point at the same question. For example, pos 3
     * and qstn_nu 4 become 2 and 3.
     */
    protected void clickOnPrevious() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(getContext())) {
                if (pos >= 1) {
                    timer_per_question = 1;
                    pos--;
                    qstn_nu--;
                    navigation_status = 1;
                    // The WebView cache is cleared before the previous question's HTML is loaded
                    // in place of the current page.
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                            ConvertHtml.getQuestonDetailOptionIndo(
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                    array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");

                }

            } else {
                // When offline, only the toast is shown and no index changes.
                Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, getContext(), cordinate_layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward counterpart of clickOnPrevious, stepping pos and qstn_nu up together within the
     * bound given by the comment below.
     */
    protected void ClickonNext() {
        try {
            if (Check_Connection.checkingMyNetworkConncetion(getContext())) {
                // Advances only while the next 0-based index is below the number of questions.
                // For example, with 10 questions, pos 8 can move to 9, but pos 9 stays.
                if (pos + 1 < array_list_main.size()) {
                    timer_per_question = 1;
                    pos++;
                    qstn_nu++;
                    navigation_status = 1;
                    webViewAnswerDetails.clearCache(true);
                    webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                            ConvertHtml.getQuestonDetailOptionIndo(
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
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
     * Renders the question at the current qstn_nu and pos without changing any position or
     * clearing the cache.
     */
    private void setClickedPositionQuestion() {
        webViewAnswerDetails.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(Constants.context),
                ConvertHtml.getQuestonDetailOptionIndo(
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                        array_list_main.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                        getContext(), array_list_main.get(qstn_nu - 1).getQuestion(), -1, convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                        array_list_main.get(qstn_nu - 1).getExplanatation()), "text/html", "UTF-8", "");
    }

    /**
     * Maps the strings "0" to "3" to the letters A to D; any other string also gives "A".
     */
    protected String ConvertAlphabate(String atten) {

        if (atten.equalsIgnoreCase("0")) {
            return "A";
        } else if (atten.equalsIgnoreCase("1")) {

            return "B";
        } else if (atten.equalsIgnoreCase("2")) {

            return "C";
        } else if (atten.equalsIgnoreCase("3")) {

            return "D";
        } else {
            return "A";
        }
    }

    /**
     * Each time the fragment resumes, it logs the same screen event to Firebase Analytics, to the
     * app's screen tracker and to Amplitude, using the stored user id or "" if none is saved.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Load Assessment Screen");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        GlobalAppClass.getInstance().trackScreenView("Load Assessment Screen");
        Amplitude.getInstance().setUserId((pref.getString(PPUConstants.USERID, "")));
        Amplitude.getInstance().logEvent("Load Assessment Screen");
    }

    /**
     * Draws up to four question numbers on each side of currentPosition. Left labels show only
     * numbers above 0 and right labels only numbers up to total_question. Hidden labels use
     * INVISIBLE, so they still take up space and the middle label stays in place. For example,
     * position 2 of 5 shows 1 on the left and 3, 4 and 5 on the right, and hides the other labels.
     */
    private void setQuestionsPositions(int currentPosition) {
        if ((currentPosition - 4) > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(currentPosition - 4));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }
        if ((currentPosition - 3) > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(currentPosition - 3));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }
        if ((currentPosition - 2) > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(currentPosition - 2));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }
        if ((currentPosition - 1) > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(currentPosition - 1));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }

        tvMiddleLevel.setText(String.valueOf(currentPosition));

        if ((currentPosition + 1) <= total_question) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(currentPosition + 1));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }

        if ((currentPosition + 2) <= total_question) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(currentPosition + 2));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }

        if ((currentPosition + 3) <= total_question) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(currentPosition + 3));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }

        if ((currentPosition + 4) <= total_question) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(currentPosition + 4));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }
    }
}
