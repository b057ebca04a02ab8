/*
 * Shows a question-by-question review of a finished multiple-choice test, rendering each
 * question's options, the correct and given answers and the explanation into a WebView. onCreate
 * builds an answer-key list from McqActivity's given-answer and correct-answer maps and takes the
 * question list and the starting number from the fragment arguments. onCreateView configures the
 * WebView, resets the shared static result maps and loads that starting question.
 * setClickedPositionQuestion, ClickonNext and ClickOnPrevious move between questions, keeping
 * qstn_nu equal to pos + 1, reload the page and refresh a strip of up to four neighbouring numbers
 * on each side. A JavaScript bridge named AndroidMsg files an option tapped in the page into the
 * static maps, and Dailog_EndTest confirms leaving and opens Assessment_Result.
 */
package com.Mivinex.Sysavan.Fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.McqModule.Assessment_Result;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment built through newInstance; its argument bundle must carry the starting question number
 * before onCreate runs.
 */
public class FragmentMCQAnswerDetails extends Fragment {

    /**
     * One item per question number from 1 to the number of given answers, so index pos
     * (zero-based) holds question pos + 1.
     */
    private List<AnswerKeyDataItem> answerKeyDataItemList;

    /**
     * Argument key for the starting question; onCreate reads it by the literal "Question_Number",
     * which equals this value.
     */
    public static final String QUESTION_NUMBER = "Question_Number";
    View mainView;
    private TextView tvMCQPrevProblem, tvMCQNextProblem;
    private TextView tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4;
    /**
     * The nine strip views in left-to-right order, filled in onCreateView once initializeUI has
     * found them.
     */
    TextView[] arr_circle;
    private WebView webViewOptions;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * The static maps are shared by every instance and replaced with empty maps in onCreateView;
     * their keys are one-based question numbers as strings, and this one holds "correct" or
     * "incorrect" as written by getvalue.
     */
    public static HashMap<String, String> answer_status = new HashMap<String, String>();//All answer status
    /**
     * Holds the chosen option letter A to D per question; onCreateView seeds keys "1" to "9" with
     * "N/A".
     */
    public static HashMap<String, String> final_status = new HashMap<String, String>();//All final status
    public static HashMap<String, String> correct_answer = new HashMap<String, String>();
    public static HashMap<String, String> wrong_answer = new HashMap<String, String>();
    /**
     * Holds the zero-based option index the page reported; whether a key is present decides if a
     * question is loaded with that index or with -1.
     */
    public static HashMap<String, String> dummy_status = new HashMap<String, String>();
    public static HashMap<String, String> right_answer = new HashMap<String, String>();
    public static HashMap<String, String> your_answer = new HashMap<String, String>();

    /**
     * Set by ClickonNext to the answer id of the question just moved to.
     */
    public static String correct_answer_id = "";
    public static HashMap<String, String> your_answer_pos = new HashMap<String, String>();
    public static HashMap<String, String> your_answer_id = new HashMap<String, String>();
    public static HashMap<String, String> question_id = new HashMap<String, String>();
    /**
     * Keyed by the zero-based pos rather than the question number, unlike the static maps.
     */
    public HashMap<String, String> viewed_questions_status = new HashMap<String, String>();
    public static HashMap<String, String> attpemd_count = new HashMap<String, String>();

    /**
     * Reset to 0 in onCreateView and raised by one on each forward step in ClickonNext.
     */
    public static int attemped_count = 0;

    CoordinatorLayout cordinate_layout;
    SwipeGestureDetector swipegesture;

    int navigation_status;
    /**
     * Number of entries in McqActivity.hashMapFinal; dims the next label on the last question and
     * is passed to the result screen.
     */
    public static int total_question;
    View lay_mcq;

    /**
     * One-based number of the question on screen; each navigation method keeps it equal to pos +
     * 1.
     */
    int qstn_nu = 1;
    /**
     * Last question number reached through ClickonNext; sent to the result screen as
     * Not_Attempt_Question.
     */
    int lst_qust_nu = 1;
    int previousQuestionPosition = 1;
    /**
     * Zero-based option index as a string, set by getvalue and cleared to "" after every
     * navigation step.
     */
    String question_index = "";
    /**
     * Raised on every navigation step depending on whether answer_status has the checked question,
     * so a question visited twice is counted twice.
     */
    int attend_answer, skipped_question;
    int pos;

    public static String total_time;
    public static int attempt_ques;
    SharedPreferences pref_user, pref;
    RelativeLayout main_layout;

    /**
     * Keyed by zero-based pos; an entry that is not blank is kept, otherwise it is overwritten
     * with question_index.
     */
    HashMap<String, String> myMap = new HashMap<String, String>();
    String txt_status_value = "";

    /**
     * Questions of the first entry of McqActivity.array_list; index qstn_nu - 1 is the question
     * shown.
     */
    private ArrayList<Model_mcq2> array_list_question_data = new ArrayList<Model_mcq2>();

    /**
     * Stores the number as a String; onCreate parses it with Integer.parseInt, so it must be a
     * decimal integer or a NumberFormatException is thrown.
     */
    public static FragmentMCQAnswerDetails newInstance(final String Question_Number) {
        FragmentMCQAnswerDetails mcqAnswerDetailsFragment = new FragmentMCQAnswerDetails();
        Bundle args = new Bundle();
        args.putString(QUESTION_NUMBER, Question_Number);
        mcqAnswerDetailsFragment.setArguments(args);
        return mcqAnswerDetailsFragment;
    }

    /**
     * For status bar gradient color
     */
    public static void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared loading colour before any content is prepared.
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");

        // Both maps are keyed by one-based question numbers; total_question follows the
        // given-answer map only, whatever the size of the answer key.
        HashMap<Integer, String> question_answerSheet = McqActivity.hashMapFinal;
        HashMap<Integer, String> answerSheet = McqActivity.hashMapRight;
        total_question = McqActivity.hashMapFinal.size();

        // The sorted key lists only supply the loop count; lookups use i directly, so a key
        // outside 1..size is never read and a missing key yields null.
        List<Integer> question_answer = new ArrayList<>(question_answerSheet.keySet());
        List<Integer> answerkeySheet = new ArrayList<>(answerSheet.keySet());
        Collections.sort(question_answer);
        Collections.sort(answerkeySheet);

        answerKeyDataItemList = new ArrayList<>();

        for (int i = 1; i <= question_answer.size(); i++) {

            AnswerKeyDataItem answerKeyDataItem = new AnswerKeyDataItem();
            // The given answer is null when hashMapFinal has no entry for i.
            answerKeyDataItem.setGivenAnswer(question_answerSheet.get(i));

            // Only questions whose correct answer is present and non-empty get a question number;
            // others get "", which convertAlphabetToNumber turns into -1.
            if (!TextUtils.isEmpty(answerSheet.get(i))) {
                answerKeyDataItem.setQuestionNumber(String.valueOf(i));
                answerKeyDataItem.setCorrectAnswer(answerSheet.get(i));
            } else {
                answerKeyDataItem.setCorrectAnswer("");
            }
            answerKeyDataItemList.add(answerKeyDataItem);
        }

        // Only the first element's question list is used; an empty McqActivity.array_list makes
        // get(0) throw IndexOutOfBoundsException.
        array_list_question_data = McqActivity.array_list.get(0).getList_data();
        qstn_nu = Integer.parseInt(getArguments().getString("Question_Number"));
    }


    // Exit
    String dailog_exit_status = "End";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflation must come before initializeUI, which looks every view up in mainView.
        mainView = inflater.inflate(R.layout.fragment_mcqanswer_details, container, false);
        initializeUI();

        TextView tv_questionNumber = mainView.findViewById(R.id.question_label);
        // Label text is Constants.question followed by the number, for example "<prefix> 3" for
        // question 3.
        tv_questionNumber.setText(Constants.question + " " + qstn_nu);

        pref_user = SharedPrefrences.getPreferences(getContext());

        // Order runs from four before the current question to four after it, matching
        // setQuestionsPositions.
        TextView[] textView_arr = {tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4};
        arr_circle = textView_arr;

        lay_mcq = mainView.findViewById(R.id.lay_mcq);
        pref = SharedPrefrences.getPreferences(getContext());
        webViewOptions = (WebView) mainView.findViewById(R.id.webview1);
        webViewOptions.setWebChromeClient(new WebChromeClient());
        // JavaScript has to be enabled for the page's script to call the AndroidMsg bridge.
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
        // Transparent background lets the surrounding layout show behind the rendered page.
        webViewOptions.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        main_layout = (RelativeLayout) mainView.findViewById(R.id.linear);

        // The page's script reaches getvalue through the name AndroidMsg.
        webViewOptions.addJavascriptInterface(new WebAppInterface(getContext()), "AndroidMsg");
        cordinate_layout = (CoordinatorLayout) mainView.findViewById(R.id.cordinate_layout);

        // Replaces every shared result map with an empty one, so data from an earlier screen is
        // dropped and any other instance also sees the fresh maps.
        attemped_count = 0;

        answer_status = new HashMap<String, String>();
        final_status = new HashMap<String, String>();
        correct_answer = new HashMap<String, String>();
        wrong_answer = new HashMap<String, String>();
        dummy_status = new HashMap<String, String>();
        right_answer = new HashMap<String, String>();
        your_answer = new HashMap<String, String>();
        your_answer_pos = new HashMap<String, String>();
        your_answer_id = new HashMap<String, String>();
        question_id = new HashMap<String, String>();
        attpemd_count = new HashMap<String, String>();

        // Runs for i = 1 to 9 whatever total_question is, so keys above 9 start absent.
        for (int i = 1; i < 10; i++) {
            final_status.put("" + i, "N/A");
        }
        // Marks the starting question as having no chosen answer yet.
        if (!your_answer_pos.containsKey(qstn_nu)) {
            your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
        }
        main_layout.setOnTouchListener(swipegesture);

        lay_mcq.setVisibility(View.VISIBLE);
        lay_mcq.setVisibility(View.VISIBLE);

        // Loads the starting question; this also sets pos to qstn_nu - 1, which the bridge and the
        // buttons rely on.
        setClickedPositionQuestion(qstn_nu);

        return mainView;
    }

    //Position
    public class WebAppInterface {
        /**
         * The context argument is not kept.
         */
        public WebAppInterface(Context c) {
        }

        @JavascriptInterface
        public void getvalue(String index) {
            Log.d("MyLogs", "Message from JS: " + index);
            // val is the one-based option number compared with getOrder(); for example index "2"
            // gives val 3 and letter "C", and counts as correct only when getOrder() is "3".
            int val = 1 + Integer.valueOf(index);
            question_index = index;
            // This local shadows the field but equals it while the invariant qstn_nu == pos + 1
            // holds.
            int qstn_nu = pos + 1;

            final_status.put("" + qstn_nu, ConvertAlphabate(question_index));  //Selected option letter
            attpemd_count.put("" + qstn_nu, "" + qstn_nu);
            right_answer.put("" + qstn_nu, (array_list_question_data.get(pos).getAnswer())); //Add right Answer
            // Uses the field through the outer instance, not the local above.
            your_answer_pos.put("" + (FragmentMCQAnswerDetails.this.qstn_nu), "" + (FragmentMCQAnswerDetails.this.qstn_nu));
            // Integer.valueOf throws NumberFormatException for a non-numeric index, and an index
            // past the option list throws IndexOutOfBoundsException.
            your_answer.put("" + qstn_nu, array_list_question_data.get(pos).getList_option_data().get(Integer.valueOf(index)).getOptiontext());  //Your Answer Text
            your_answer_id.put("" + qstn_nu, array_list_question_data.get(pos).getList_option_data().get(Integer.valueOf(index)).getOptionid());  //Your Answer Id


            if (array_list_question_data.get(pos).getOrder().equalsIgnoreCase("" + val)) {
                answer_status.put("" + qstn_nu, "correct");
                correct_answer.put("" + qstn_nu, "correct");
                dummy_status.put("" + qstn_nu, index);
                // Removing the other map means a re-selection leaves the question in only one of
                // correct_answer and wrong_answer.
                wrong_answer.remove("" + qstn_nu);

            } else {
                // Mirror of the correct branch: drops any earlier "correct" entry before recording
                // "incorrect".
                correct_answer.remove("" + qstn_nu);
                answer_status.put("" + qstn_nu, "incorrect");
                wrong_answer.put("" + qstn_nu, "incorrect");
                dummy_status.put("" + qstn_nu, index);

            }
        }
    }

    /**
     * Must run right after inflation; it finds the navigation and strip views and switches the
     * layout from test mode to answer-review mode.
     */
    private void initializeUI() {
        tvMCQPrevProblem = (TextView) mainView.findViewById(R.id.tvMCQPrevProblem);
        tvMCQNextProblem = (TextView) mainView.findViewById(R.id.tvMCQNextProblem);

        tvLeftLevel4 = (TextView) mainView.findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = (TextView) mainView.findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = (TextView) mainView.findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView) mainView.findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView) mainView.findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView) mainView.findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView) mainView.findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = (TextView) mainView.findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = (TextView) mainView.findViewById(R.id.tvRightLevel4);

        tabLayout = (TabLayout) mainView.findViewById(R.id.indicator);
        viewPager = (ViewPager) mainView.findViewById(R.id.viewPager);

        //APPEARANCE
        LinearLayout llHeaderLayout = mainView.findViewById(R.id.llHeaderLayout);
        RelativeLayout rlMCQTimerLayout = mainView.findViewById(R.id.rlMCQTimerLayout);
        TextView tvMCQTestResultTitle = mainView.findViewById(R.id.tvMCQTestResultTitle);
        TextView tvMCQEndTest = mainView.findViewById(R.id.tvMCQEndTest);
        ImageView ivRocketImage = mainView.findViewById(R.id.ivRocketImage);

        // Hides the end-test button, timer, header and image that the same layout shows during a
        // test.
        tvMCQEndTest.setVisibility(View.GONE);
        rlMCQTimerLayout.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.GONE);
        ivRocketImage.setVisibility(View.GONE);

        tvMCQTestResultTitle.setVisibility(View.VISIBLE);
        tvMCQTestResultTitle.setText(R.string.india_answer_detail);
        tvMCQPrevProblem.setText(R.string.india_mcq_prev_problem);
        tvMCQNextProblem.setText(R.string.india_mcq_next_problem);
    }

    /**
     * Fills the strip around qstn_nu; for question 2 of 10 the three outer left slots (-2, -1, 0)
     * are hidden, the nearest left slot shows 1, the middle shows 2 and the right slots show 3, 4,
     * 5 and 6.
     */
    private void setQuestionsPositions(int qstn_nu, int last_qust_no) {
        int ll = qstn_nu - 4;
        int l = qstn_nu - 3;
        int lll = qstn_nu - 2;
        int llll = qstn_nu - 1;
        int m = qstn_nu;
        int rr = qstn_nu + 1;
        int rrr = qstn_nu + 2;
        int rrrr = qstn_nu + 3;
        int rrrrr = qstn_nu + 4;

        // Left slots are shown only for numbers of 1 or more.
        if (ll > 0) {
            tvLeftLevel4.setVisibility(View.VISIBLE);
            tvLeftLevel4.setText(String.valueOf(ll));
        } else {
            tvLeftLevel4.setVisibility(View.INVISIBLE);
        }

        if (l > 0) {
            tvLeftLevel3.setVisibility(View.VISIBLE);
            tvLeftLevel3.setText(String.valueOf(l));
        } else {
            tvLeftLevel3.setVisibility(View.INVISIBLE);
        }

        if (lll > 0) {
            tvLeftLevel2.setVisibility(View.VISIBLE);
            tvLeftLevel2.setText(String.valueOf(lll));
        } else {
            tvLeftLevel2.setVisibility(View.INVISIBLE);
        }

        if (llll > 0) {
            tvLeftLevel1.setVisibility(View.VISIBLE);
            tvLeftLevel1.setText(String.valueOf(llll));
        } else {
            tvLeftLevel1.setVisibility(View.INVISIBLE);
        }

        // The middle slot is always visible and shows the current question.
        tvMiddleLevel.setText(String.valueOf(m));

        // Right slots are bounded by the question list size, not by total_question.
        if (rr <= array_list_question_data.size()) {
            tvRightLevel1.setVisibility(View.VISIBLE);
            tvRightLevel1.setText(String.valueOf(rr));
        } else {
            tvRightLevel1.setVisibility(View.INVISIBLE);
        }

        if (rrr <= array_list_question_data.size()) {
            tvRightLevel2.setVisibility(View.VISIBLE);
            tvRightLevel2.setText(String.valueOf(rrr));
        } else {
            tvRightLevel2.setVisibility(View.INVISIBLE);
        }

        if (rrrr <= array_list_question_data.size()) {
            tvRightLevel3.setVisibility(View.VISIBLE);
            tvRightLevel3.setText(String.valueOf(rrrr));
        } else {
            tvRightLevel3.setVisibility(View.INVISIBLE);
        }

        if (rrrrr <= array_list_question_data.size()) {
            tvRightLevel4.setVisibility(View.VISIBLE);
            tvRightLevel4.setText(String.valueOf(rrrrr));
        } else {
            tvRightLevel4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dims "previous" on question 1 and "next" when qstn_nu equals total_question, for example on
     * question 10 of 10.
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
     * Loads the given question number into the web view
     */
    private void setClickedPositionQuestion(final int qstn_nu) {
        // Every exception here is dropped silently; a question with fewer than four options makes
        // the get(3) call throw, so the page is not loaded and the strip is not updated.
        try {

            if (array_list_question_data != null && array_list_question_data.size() > 0) {

                // Checked before pos is updated, so it reflects the question shown before this
                // call.
                if (pos + 2 == array_list_question_data.size()) {
                    dailog_exit_status = "Submit";
                }

                // Establishes the invariant qstn_nu == pos + 1 that the bridge and both navigation
                // methods depend on.
                pos = qstn_nu - 1;
                this.qstn_nu = qstn_nu;

                viewed_questions_status.put("" + pos, "viewed");

                navigation_status = 0;
                // Clears the WebView cache before loading the new page.
                webViewOptions.clearCache(true);

                // A recorded page index is passed as the selected option; otherwise -1 is passed
                // in the other branch.
                if (dummy_status.containsKey("" + (this.qstn_nu))) {
                    String index_value = dummy_status.get("" + qstn_nu);

                    // Arguments are the four option texts, context, question text, selected index,
                    // correct-answer index, given-answer index and explanation; the base URL from
                    // PPUConstants lets relative resources in the HTML resolve.
                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getContext()),
                            ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    getContext(),
                                    array_list_question_data.get(pos).getQuestion(),
                                    Integer.parseInt(index_value),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),array_list_question_data.get(this.qstn_nu -1).getExplanatation()), "text/html", "UTF-8", "");

                } else {

                    webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getContext()),
                            ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                    array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                    getContext(),
                                    array_list_question_data.get(pos).getQuestion(),
                                    -1,
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                    convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),array_list_question_data.get(this.qstn_nu -1).getExplanatation()), "text/html", "UTF-8", "");
                }

                // Chooses which counter to raise; both branches refresh the strip the same way.
                if (answer_status.containsKey("" + this.qstn_nu)) {
                    attend_answer = attend_answer + 1;
                    setQuestionsPositions(this.qstn_nu, previousQuestionPosition);
                } else {
                    skipped_question = skipped_question + 1;
                    setQuestionsPositions(this.qstn_nu, previousQuestionPosition);

                }
                previousQuestionPosition = this.qstn_nu;

                // Clears the option index so a selection on the previous page is not carried to
                // this one.
                question_index = "";
                setNextPreviousButtonStatus();


            }
        } catch (Exception v) {

        }
    }

    /**
     * Previous button clicked
     */
    protected void ClickOnPrevious() {
        // Nothing happens on the first question, where pos is 0.
        if (pos >= 1) {

            // Recorded under the index before the step, not the question moved to.
            attpemd_count.put("" + pos, "" + pos);
            viewed_questions_status.put("" + pos, "viewed");

            // Both are lowered together to keep qstn_nu == pos + 1; this method has no try block,
            // so a failure in the loading below propagates to the caller.
            pos = pos - 1;
            qstn_nu = qstn_nu - 1;

            navigation_status = 0;

            webViewOptions.clearCache(true);

            // Same selected-index rule as in setClickedPositionQuestion.
            if (dummy_status.containsKey("" + qstn_nu)) {
                String index_value = dummy_status.get("" + qstn_nu);

                webViewOptions.loadDataWithBaseURL
                        (
                                PPUConstants.setContentDomainPrefix(getContext()),
                                ConvertHtml.getQuestonDetailOptionIndo
                                        (
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                                getContext(),
                                                array_list_question_data.get(pos).getQuestion(),
                                                Integer.parseInt(index_value),
                                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),array_list_question_data.get(qstn_nu -1).getExplanatation()
                                        ),
                                "text/html",
                                "UTF-8",
                                "");

            } else {


                webViewOptions.loadDataWithBaseURL
                        (
                                PPUConstants.setContentDomainPrefix(getContext()),

                                ConvertHtml.getQuestonDetailOptionIndo
                                        (
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                                array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                                getContext(),
                                                array_list_question_data.get(pos).getQuestion(),
                                                -1,
                                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                                convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),
                                                array_list_question_data.get(qstn_nu -1).getExplanatation()
                                        ),
                                "text/html",
                                "UTF-8",
                                "");
            }
            System.out.println("");
            // Only an existing entry is touched here; a non-blank value is kept, a blank one is
            // replaced with question_index.
            if (myMap.containsKey("" + pos)) {

                if (myMap.get("" + pos).trim().length() > 0) {

                    myMap.put(String.valueOf(pos), myMap.get("" + pos));
                } else {
                    myMap.put(String.valueOf(pos), question_index);
                }
            }

            // After the step pos + 2 is the number of the question just left; for example moving
            // from question 5 to 4 gives pos 3 and checks key "5".
            if (answer_status.containsKey("" + (pos + 2))) {

                attend_answer = attend_answer + 1;
                // pos + 1 equals the new qstn_nu.
                setQuestionsPositions(pos + 1, previousQuestionPosition);

            } else {
                skipped_question = skipped_question + 1;
                setQuestionsPositions(pos + 1, previousQuestionPosition);
            }
            previousQuestionPosition = qstn_nu;

            question_index = "";

        }
    }

    /**
     * Next Button Clicked
     */
    protected void ClickonNext() {
        // Exceptions are logged through LogEm rather than dropped.
        try {

            if (array_list_question_data != null && array_list_question_data.size() > 0) {

                // True when moving from the second-to-last question; with 10 questions, pos 8
                // (question 9) leads to question 10 and the dialog label becomes "Submit".
                if (pos + 2 == array_list_question_data.size()) {
                    dailog_exit_status = "Submit";
                }

                // Does nothing on the last question, where pos + 1 equals the list size.
                if (pos + 1 < array_list_question_data.size()) {

                    pos = pos + 1;
                    qstn_nu = qstn_nu + 1;

                    // Recorded under the new pos, unlike ClickOnPrevious, which uses the old one.
                    attpemd_count.put("" + pos, "" + pos);
                    viewed_questions_status.put("" + pos, "viewed");

                    attemped_count = attemped_count + 1;
                    navigation_status = 1;

                    webViewOptions.clearCache(true);

                    // Remembers the furthest question reached through this method for the result
                    // screen.
                    lst_qust_nu = qstn_nu;
                    if (dummy_status.containsKey("" + qstn_nu)) {
                        String index_value = dummy_status.get("" + qstn_nu);

                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getContext()),
                                ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                        getContext(),
                                        array_list_question_data.get(pos).getQuestion(),
                                        Integer.parseInt(index_value),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),array_list_question_data.get(qstn_nu -1).getExplanatation()), "text/html", "UTF-8", "");

                    } else {

                        webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getContext()),
                                ConvertHtml.getQuestonDetailOptionIndo(array_list_question_data.get(qstn_nu - 1).getList_option_data().get(0).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(1).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(2).getOptiontext(),
                                        array_list_question_data.get(qstn_nu - 1).getList_option_data().get(3).getOptiontext(),
                                        getContext(),
                                        array_list_question_data.get(pos).getQuestion(),
                                        -1,
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getCorrectAnswer()),
                                        convertAlphabetToNumber(answerKeyDataItemList.get(pos).getGivenAnswer()),array_list_question_data.get(qstn_nu -1).getExplanatation()), "text/html", "UTF-8", "");


                    }

                    // Reads the answer id of the question now shown.
                    correct_answer_id = array_list_question_data.get((pos)).getAnswerid();

                    // Always leaves an entry for pos: a non-blank value is kept, otherwise
                    // question_index is stored, which is usually "" at this point.
                    if (myMap.containsKey("" + pos)) {

                        if (myMap.get("" + pos).trim().length() > 0) {
                            myMap.put(String.valueOf(pos), myMap.get("" + pos));
                        } else {
                            myMap.put(String.valueOf(pos), question_index);
                        }
                    } else {
                        myMap.put(String.valueOf(pos), question_index);
                    }

                    if (!your_answer_pos.containsKey(String.valueOf(qstn_nu))) {
                        your_answer_pos.put(String.valueOf(qstn_nu), "N/A");
                    }

                    // The new zero-based pos, read as a one-based key, is the number of the
                    // question just left; for example moving from 3 to 4 gives pos 3 and checks
                    // key "3".
                    if (answer_status.containsKey("" + pos)) {
                        attend_answer = attend_answer + 1;
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    } else {
                        skipped_question = skipped_question + 1;
                        setQuestionsPositions(qstn_nu, previousQuestionPosition);
                    }
                    previousQuestionPosition = qstn_nu;
                    question_index = "";
                }
            }
        } catch (Exception e) {
            // getMessage() may be null for some exceptions.
            LogEm.e("EM", e.getMessage());
        }
    }


    /**
     * Maps a zero-based option index to a letter: "0" to "A" through "3" to "D"; any other value,
     * including "", also gives "A".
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
        }
        return "A";
    }


    /**
     * One-based counterpart of ConvertAlphabate: "1" to "A" through "4" to "D", with any other
     * value falling back to "A".
     */
    protected String convertRightAnswer(String question_index) {

        if (question_index.equalsIgnoreCase("1")) {
            return "A";
        } else if (question_index.equalsIgnoreCase("2")) {
            return "B";
        } else if (question_index.equalsIgnoreCase("3")) {
            return "C";
        } else if (question_index.equalsIgnoreCase("4")) {
            return "D";
        }
        return "A";
    }


    /**
     * Inverse of ConvertAlphabate, ignoring case: "A" to 0 through "D" to 3 and anything else,
     * including "", to -1; a null argument throws NullPointerException.
     */
    protected int convertAlphabetToNumber(String question_index) {

        if (question_index.equalsIgnoreCase("A")) {
            return 0;
        } else if (question_index.equalsIgnoreCase("B")) {
            return 1;
        } else if (question_index.equalsIgnoreCase("C")) {
            return 2;
        } else if (question_index.equalsIgnoreCase("D")) {
            return 3;
        }
        return -1;
    }

    /**
     * Shows the end dialog; status "1" makes it non-cancelable, "2" asks about leaving the current
     * level, and any other value uses dailog_exit_status ("End" or "Submit") in the prompt.
     */
    public void Dailog_EndTest(Context mContext, final String txt_status) {
        txt_status_value = txt_status;
        try {
            final Dialog dialog = new Dialog(mContext);
            // No title bar and a transparent window background so only the dialog layout's own
            // shape is drawn.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dailog_endtest);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);

            // Status "1" makes the dialog non-cancelable, including by the back key.
            if (txt_status.equalsIgnoreCase("1")) {
                txt_title.setText("Time's Up!!");
                dialog.setCancelable(false);
            }

            // Any status other than "2", including "1", gets the prompt built from
            // dailog_exit_status.
            if (txt_status.equalsIgnoreCase("2")) {
                txt_title.setText("Are you sure want to exit the test  Level - " + Singleton.getInstance().mcq_level);
            } else {
                txt_title.setText("Are you sure you wish to " + dailog_exit_status + " the test ?");
            }

            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            // Confirm handler; it records the question reached and, for any status other than "2",
            // closes the dialog and opens the result screen.
            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Singleton.getInstance().isFromEndTest = true;
                    // Records the question on screen before pos and qstn_nu are advanced below.
                    attempt_ques = qstn_nu;

                    // For status "2" the click only sets the two values above.
                    if (txt_status.equalsIgnoreCase("2")) {


                    } else {

                        // Steps one past the current question when pos + 1 does not exceed the
                        // list size, so pos then equals the number of the question that was shown.
                        if (pos + 1 <= array_list_question_data.size()) {

                            pos = pos + 1;
                            qstn_nu = qstn_nu + 1;
                            navigation_status = 1;
                        }

                        // Same rule as in ClickonNext: a non-blank entry is kept, otherwise
                        // question_index is stored.
                        if (myMap.containsKey("" + (pos))) {

                            if (myMap.get("" + pos).trim().length() > 0) {
                                myMap.put(String.valueOf(pos), myMap.get("" + pos));
                            } else {
                                myMap.put(String.valueOf(pos), question_index);
                            }
                        } else {
                            myMap.put(String.valueOf(pos), question_index);

                        }


                        // pos, read as a one-based key, names the question that was on screen when
                        // the dialog was confirmed.
                        if (answer_status.containsKey("" + pos)) {
                            attend_answer = attend_answer + 1;
                            setQuestionsPositions(pos, previousQuestionPosition);
                        } else {
                            skipped_question = skipped_question + 1;
                            setQuestionsPositions(pos, previousQuestionPosition);
                        }
                        question_index = "";
                        // The dialog is dismissed before the result activity starts.
                        dialog.dismiss();

                        // Passes the furthest question reached through ClickonNext and the
                        // question count to Assessment_Result.
                        Intent intent = new Intent(getContext(), Assessment_Result.class);
                        intent.putExtra("Not_Attempt_Question", lst_qust_nu);
                        intent.putExtra("Total_Question", total_question);
                        startActivity(intent);
                    }
                }
            });
            // Both branches only dismiss the dialog.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (txt_status.equalsIgnoreCase("1")) {
                        dialog.dismiss();

                    } else {
                        dialog.dismiss();


                    }

                }
            });
            // Any exception while building or showing the dialog is logged through LogEm.
            dialog.show();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

}
