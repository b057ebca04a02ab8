package com.Mivinex.Sysavan.TakeTest;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.GetMockWeeklyTestReportDataForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.Interface.IfaceReportDataWeeklyAdvanceForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.MockTestReportActivityForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.WeeklyTestReportActivityForCreateTest;
import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.models.MockTestPOForCreateTest;
import com.Mivinex.Sysavan.TakeTest.models.ModelReviewQuestionForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.Utility.CustomSwipeViewPager;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.SurveyMonkeyLoadData;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.SITabViewForCreateTest;
import com.Mivinex.Sysavan.Widgets.StepIndicatorTabViewForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.DataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.IItJeeAdvanceModel;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.OptionDataForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.PaperJsonForCreateTest;
import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.QuestionDataForCreateTest;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.AttemptedQuestionDataModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.ResumeModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.EyseSubmitQuestion;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetResumeTestData;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.ModelReviewQuestion;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeTestActivity extends BaseActivity implements View.OnClickListener, QuestionPagerFragmentForCreateTest.QuestionsChangeListener,
        QuestionPagerFragmentForCreateTest.QuestionsReviewChangeListener {
    private static final String TAG = "MockTest";
    /**
     * The two time-up dialogs, built fresh by showTimesUpDialog and showTimesUpDialogEyse and kept
     * in fields so that the button listeners created inside those methods can dismiss them.
     */
    Dialog dialogpause, dialogpause_Eyse;

    /**
     * Pager with one page per question. Its current item is the 0-based index that the navigation
     * methods, the answer callbacks and the payload builders all read to decide which question is
     * open.
     */
    CustomSwipeViewPager mQuestionsViewPager;
    /**
     * Tab strip with one tab per question. Tab states such as CURRENT or ATTEMPTED_MARKREVIEW are
     * set through its nvTabs list, and each change is followed by invalidate so that it is
     * redrawn.
     */
    StepIndicatorTabViewForCreateTest indicator;
    TextView mPreviousButton;
    TextView mNextButton;
    TextView mEndButton;
    TextView mReview;
    ImageView pausedImg;
    ContentLoadingProgressBar mProgressSquare;
    TextView timerText, txt_plaese_wait;
    TextView hurryUpTextTimer;
    private RelativeLayout hurryUpTimer;
    private RelativeLayout rel_demo;
    TextView btn_reset;
    /**
     * Loading overlay, hidden at the end of setDataIITJEEAdvance(2) only when the paper JSON was
     * present, so it stays visible if loading stops early.
     */
    LinearLayout contentLoadingLayout;
    TextView tvSkipStart;

    /**
     * Created only after GetTest has parsed the paper, so it is null until then; the callers that
     * can run earlier, such as the page listener, the pause dialog and onResume, check it before
     * calling resetChronometer.
     */
    private QuestionPagerFragmentForCreateTest mQuestionsPagerAdapter;
    /**
     * Paper duration string from the paper JSON, read as minutes, or for an Eyse resume the
     * PAPER_LEFT_TIME value, read as milliseconds. It can be null or the literal text "null", and
     * every parse of it is guarded against both.
     */
    private String total_time;
    /**
     * Holds the running countdown. Pausing cancels it, and resuming builds a new MyCountDownTimer
     * from timeRemaining rather than restarting this one.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true, onResume restarts the countdown from timeRemaining and then clears the flag.
     */
    private boolean resumeTest = false;
    /**
     * Milliseconds left as of the last tick, written by onTick. The pause dialog and onResume
     * restart the countdown from this value, so a pause loses at most one tick.
     */
    private long timeRemaining;
    public static String submitResponseData = "";
    private boolean IsWeeklyTest;
    private boolean mIsTopicWiseTest;
    /**
     * Test type flags read from the intent. They choose titles, report screens, request URLs and
     * payload headers, and when several are set each method's own if-chain order decides which one
     * wins.
     */
    private boolean isPreviousTest, isPredefinedTest, isCustomTest, isParentTest;
    private boolean isMockTest;
    private boolean isTopicLiveLec;
    /**
     * PAPER_LEFT_TIME extra, defaulting to 0. A positive value in Eyse mode marks the run as a
     * resume and later becomes the countdown length in milliseconds.
     */
    private Long paperLeftTime;
    private String previousYearPaper, chapter_name;
    /**
     * Static flag read when review models are created. When true, new entries get the status
     * "Marked for Review". The callback of each Eyse per-question submission sets it back to
     * false.
     */
    public static boolean isMarkedForReview = false;
    private long total_time_duration;
    private boolean isCrashCourseWeeklyTest;
    private String paperName;
    private ResumeModel resumeModel;
    private int courseTypeId;
    /**
     * Option index parsed from the last Eyse answer; make_json_objectEyse uses it to look up the
     * option_id it sends.
     */
    private int optionPos;
    /**
     * Paper model parsed from the static question string. The Eyse paths re-parse it in several
     * places only to refresh mTestAssignId from getAssignAutoId.
     */
    private IItJeeAdvanceModel mockTestIItAdvance;
    private MockTestPOForCreateTest mockTestPO;
    /**
     * Test start time, taken from the intent and then replaced by the paper's current time when
     * present. It goes into both the submit checksum and the submit payload, so the two must
     * agree.
     */
    private String test_start_time = "";
    private String service_id, container_id;
    /**
     * Progress dialog created in onCreate and handed to the pager adapter.
     */
    private Dialog progress;
    /**
     * Countdown length in milliseconds. It stays 0 when total_time is missing, which makes the
     * countdown finish at once.
     */
    private long startTime;
    private SharedPreferences pref;
    private TimerState timerState;
    private long mPauseTime;
    private UtilCommon utilCommon;
    private PrefUtils prefUtils;
    /**
     * One-second tick period for every MyCountDownTimer built here.
     */
    private final long interval = 1 * 1000;
    /**
     * Handler used by the summary dialog's worker thread to post progress bar updates to the main
     * thread. It is created during field initialisation, so it uses the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler();
    /**
     * Time spent per question, keyed by 0-based question index, with values in milliseconds stored
     * as strings. Resume data seeds it; it is passed to every resetChronometer call, and the
     * payload builders divide its values by 1000.
     */
    public HashMap<Integer, String> timeTakenPerQuestion = new LinkedHashMap<>();
    private Handler mHandler = new Handler();
    private int mProgressStatus = 0;
    /**
     * Parallel lists built from dataList in the same order, so index i in either list, in dataList
     * and in the pager all refer to the same question.
     */
    private List<QuestionDataForCreateTest> questionDataArrayListIITJeeAdvance = new ArrayList<>();
    private List<OptionDataForCreateTest> optionDataArrayListIITJeeAdvance = new ArrayList<>();
    private List<DataForCreateTest> dataList;
    /**
     * Maps a category key to the pager position of its first question; onQuestionCategoryChanged
     * jumps there.
     */
    private HashMap<String, Integer> categoryStartPositions = new LinkedHashMap<>();
    private HashMap<String, String> categoryHashMap = new LinkedHashMap<>();
    /**
     * Per-question answer records keyed by the 1-based question number (pager item + 1).
     * attempted_answer_id holds the List.toString form of the chosen option ids, and
     * attempted_answer_id_integer holds typed answers.
     */
    private HashMap<Integer, String> attempted_answer_id = new LinkedHashMap<>();
    private HashMap<Integer, String> attempted_answer_id_integer = new LinkedHashMap<>();
    private HashMap<Integer, String> attempted_answer = new LinkedHashMap<>();
    /**
     * Static attempt, review and visit maps keyed by the 1-based question number. They outlive the
     * activity instance, which is why initView clears them before a new paper loads.
     */
    private static HashMap<Integer, String> attempted_question_id = new LinkedHashMap<>();
    private static HashMap<Integer, String> marked_for_review_id = new LinkedHashMap<>();
    private static HashMap<Integer, String> visited_Question = new LinkedHashMap<>();
    /**
     * Static copy of the per-question review flags, keyed by the 0-based index as a string;
     * initView clears it.
     */
    private static HashMap<String, Boolean> riviewStatus = new HashMap<>();
    /**
     * Counts ticks while running; onFinish replaces it with the total minutes times 60.
     */
    private int time_of_test = 0;
    /**
     * Resume position from the server. lastAttemptedQuestion is a 0-based page index held as a
     * string and parsed with Integer.parseInt when used.
     */
    private String lastAttemptedQuestion, lastAttemptedQuestionId;
    private boolean isEnglish, isDemoTest;
    private String mTestAssignId = "";
    private String mTopicName = "";
    private int count = 0;
    /**
     * Last option index taken from an answer string, or -1 when the answer was cleared.
     */
    private int answerOptionId = -1;
    /**
     * Maps a question id to its selected option index. onAnswerSelected uses it to see whether the
     * same option was tapped again, and resume restores it from saved attempts.
     */
    private HashMap<String, Integer> hashMapQuestionMapping = new HashMap<>();
    /**
     * Rows returned by the resume request, each holding a question id, its index, an option id and
     * a time in seconds.
     */
    private List<AttemptedQuestionDataModel> attemptedQuestionList = new ArrayList<>();
    /**
     * Option index chosen on the current Eyse page since the last submission, or -1.
     * sendPerQuestionDataEyseTest prefers it over the stored selection.
     */
    private int attemptedQuestionForEyse = -1;
    private String eyseSurveyUrl = "", userId = "";
    /**
     * True when the resume response listed any attempted questions; setDataIITJEEAdvance2 then
     * opens the page after the last attempted one.
     */
    private boolean isResumeQuestionAttempted = false;
    /**
     * Set by every answer callback and cleared by reset and after each Eyse per-question send, so
     * it means an option was chosen on this visit.
     */
    private boolean isOptionSelected = false;
    private int dummy_timer;
    private String subjectName;
    private String onpause = "";
    private boolean isEyse = false, isEyseResumeTest;
    /**
     * Becomes true once every question has an answer entry, which switches the logged End button
     * event from End_test to Submit_test.
     */
    private boolean isEndTaste = false;
    private String fromWhichScreen;

    /**
     * Submit response stored by SubmitTest while the summary progress bar is still running; the
     * bar's runnable hands it to submitData once it is non-empty.
     */
    private String SubmitResponse = "";
    /**
     * Progress bar counter from 0 to 100. The summary dialog's worker thread increments it, and
     * SubmitTest.onPostExecute reads it to decide whether to store the result or call submitData.
     */
    private int progressbarStatus = 0;

    /**
     * Reads the mode flags, clears the shared Singleton test state, binds views and test
     * parameters from the intent, then either fetches Eyse resume data or goes straight to
     * initView. The whole body is inside one try, so a failure part way, such as a non-numeric
     * courseId, is printed and leaves the rest of setup undone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before everything else so the same dialog can later be passed to the pager
        // adapter.
        progress = Util.CustomIndoProgress(this);
        try {
            // Constructed only for its effect on this activity; the instance is not kept.
            new PreventScreenCapture(this);
            Util.setOrientation(TakeTestActivity.this);
            Bundle extras;
            // Both flags fall back to false when there is no intent, no extras or no such key, so
            // a plain launch behaves as a normal test.
            if (getIntent() != null) {
                extras = getIntent().getExtras();
                if (extras != null && extras.containsKey("is_eyse_test")) {
                    isEyse = extras.getBoolean("is_eyse_test");
                } else {
                    isEyse = false;
                }
                if (extras != null && extras.containsKey("is_demo_test")) {
                    isDemoTest = extras.getBoolean("is_demo_test");
                } else {
                    isDemoTest = false;
                }
            } else {
                isEyse = false;
                isDemoTest = false;
            }


            prefUtils = new PrefUtils(getApplicationContext());
            // The layout has to be set before any findViewById call below, or every view lookup
            // would return null.
            setContentView(R.layout.activity_take_test);
            // The Singleton keeps answers, visits and review entries across screens. Clearing them
            // here makes the review screen and summary counts start empty for this test.
            Singleton.getInstance().riviewStatus.clear();
            Singleton.getInstance().attempted_question_id.clear();
            Singleton.getInstance().visited_Question.clear();
            Singleton.getInstance().previousSelection = false;
            Singleton.getInstance().attempted_question_id_for_previous.clear();
            Singleton.getInstance().modelReviewQuestionArrayList.clear();
            Singleton.getInstance().attempted_review_question.clear();
            utilCommon = new UtilCommon(TakeTestActivity.this);
            contentLoadingLayout = (LinearLayout) findViewById(R.id.content_loading_layout);
            pausedImg = (ImageView) findViewById(R.id.paused_img);
            mNextButton = (TextView) findViewById(R.id.next_button);
            mPreviousButton = (TextView) findViewById(R.id.previous_button);
            mReview = (TextView) findViewById(R.id.btn_review);
            btn_reset = (TextView) findViewById(R.id.btn_reset);
            mEndButton = (TextView) findViewById(R.id.btn_end_test);
            timerText = (TextView) findViewById(R.id.timerText);
            hurryUpTimer = (RelativeLayout) findViewById(R.id.hurryUpTimer);
            hurryUpTextTimer = (TextView) findViewById(R.id.hurryUpTextTimer);
            rel_demo = (RelativeLayout) findViewById(R.id.rel_demo);
            // Demo runs show a banner whose underlined skip link calls takeTestEyse(true) through
            // onClick to load the real paper; other runs hide the banner.
            if (isDemoTest) {
                rel_demo.setVisibility(View.VISIBLE);
                tvSkipStart = (TextView) findViewById(R.id.tvSkipStrart);
                SpannableString content = new SpannableString("Skip demo & start actual test");
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                tvSkipStart.setText(content);
                tvSkipStart.setOnClickListener(this);
            } else {
                rel_demo.setVisibility(View.GONE);
            }
            indicator = (StepIndicatorTabViewForCreateTest) findViewById(R.id.step_indicator);
            mQuestionsViewPager = (CustomSwipeViewPager) findViewById(R.id.questions_viewpager);
            mProgressSquare = (ContentLoadingProgressBar) findViewById(R.id.progressBarCircular);
            txt_plaese_wait = (TextView) findViewById(R.id.txt_plaese_wait);
            mReview.setText(Constants.review_createtest);
            btn_reset.setText(Constants.reset_createtest);
            mEndButton.setText(Constants.end_test_createtest);
            if (getIntent() != null) {
                fromWhichScreen = getIntent().getStringExtra("fromWhichScreen");
                LogEm.e("EM", "TakeTestActivity fromWhichScreen " + fromWhichScreen);
                isTopicLiveLec = getIntent().getBooleanExtra("is_topic_live_lec", false);
                isMockTest = getIntent().getBooleanExtra("is_mock_test", false);
                isPredefinedTest = getIntent().getBooleanExtra("is_predefined_test", false);
                isParentTest = getIntent().getBooleanExtra("is_parent_test", false);
                isCustomTest = getIntent().getBooleanExtra("is_custom_test", false);
                chapter_name = getIntent().getStringExtra("chapter_name");
                service_id = getIntent().getStringExtra("Service_Id_Practice_Test");
                container_id = getIntent().getStringExtra("Container_Id_Practice_Test");
                isPreviousTest = getIntent().getBooleanExtra("is_previous_test", false);
                // PREVIOUS_PAPER_YEAR is read only for previous-year tests, and showReview and the
                // summary dialog only use it in that case.
                if (isPreviousTest) {
                    previousYearPaper = getIntent().getStringExtra("PREVIOUS_PAPER_YEAR");
                }
                IsWeeklyTest = getIntent().getBooleanExtra("IS_WEEKLY_TEST", false);
                isCrashCourseWeeklyTest = getIntent().getBooleanExtra("CRASH_COURSE_WEEKLY_TEST", false);
                mIsTopicWiseTest = getIntent().getBooleanExtra("is_topic_wise_test", false);
                mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
                // Keeps the empty default when the extra is absent, so the checksum and payload
                // never receive null here.
                if (getIntent().getStringExtra("mock_test_start_time") != null) {
                    test_start_time = getIntent().getStringExtra("mock_test_start_time");
                }
                mTopicName = getIntent().getStringExtra("topic_name");
                subjectName = getIntent().getStringExtra(PPUConstants.SUBJECT_TITLE);
                String course_id = getIntent().getStringExtra("courseId");
                System.out.println("courseId- " + course_id);
                // courseTypeId stays 0 when no courseId extra is given. The title chains then fall
                // through to their last branch, and onAnswerIntegerGiven ignores typed answers.
                if (course_id != null) {
                    courseTypeId = Integer.parseInt(course_id);
                }
            }
            // Eyse and demo runs parse the Eyse question string now only to get the assign id,
            // falling back to the mock_auto_assign_id extra when the paper carries none.
            if (isEyse || isDemoTest) {
                mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
                mTestAssignId = mockTestIItAdvance.getAssignAutoId();
                if (mTestAssignId == null || mTestAssignId.length() <= 0) {
                    mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
                }
                paperLeftTime = getIntent().getLongExtra("PAPER_LEFT_TIME", 0);
                // Only Eyse runs can resume. A positive left time, for example 600000, sets
                // isEyseResumeTest, which later makes the countdown use that value directly as
                // milliseconds.
                if (isEyse && paperLeftTime > 0) {

                    isEyseResumeTest = true;
                }
            }
            // The user id is needed for the survey URL and for every request payload and checksum.
            pref = SharedPrefrences.getPreferences(TakeTestActivity.this);
            userId = pref.getString(PPUConstants.USERID, "");
            // The survey URL is read only in Eyse mode; a failure is printed and leaves the URL
            // empty.
            try {
                if (isEyse)
                    eyseSurveyUrl = pref.getString(PPUConstants.Eyse_Survey_TakeTest_Url, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Eyse runs with a non-empty enrollment attempt time first fetch resume data, and
            // getResumePaper calls initView from its callback, so the pager is wired only after
            // that response. All other runs call initView immediately.
            if (isEyse) {
                if (!PPUConstants.user_enrool_attemptTime.equalsIgnoreCase("")) {
                    getResumePaper();
                } else {

                    initView();
                }
            } else {
                initView();
            }
            // Fonts are applied right away, even while an Eyse resume request is still pending.
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static attempt maps, attaches the tab, page and button listeners, and starts
     * GetTest, which parses the paper and builds the adapter. The listeners are attached before
     * the adapter exists, so the first page events after loading are already handled.
     */
    private void initView() {

        // These maps are static and survive from a previous test, so they are emptied before a new
        // paper loads.
        if (attempted_question_id != null && attempted_question_id.size() > 0)
            attempted_question_id.clear();
        if (visited_Question != null && visited_Question.size() > 0)
            visited_Question.clear();
        if (riviewStatus != null && riviewStatus.size() > 0)
            riviewStatus.clear();
        if (marked_for_review_id != null && marked_for_review_id.size() > 0)
            marked_for_review_id.clear();

        // Tab click handler. It records the tapped position in PPUConstants.eyseCurrentPos before
        // moving.
        indicator.setOnTabClick((position, tabview, currentPos) -> {
            PPUConstants.eyseCurrentPos = position;
            // In Eyse mode a forward jump goes through setCurrentData and a backward or
            // same-position jump through setCurrentDataPreviousClick. Both store the review model
            // of the page being left and send its answer, and the previousSelection flag tells the
            // rest of the screen which way the user went.
            if (isEyse) {
                int current = mQuestionsViewPager.getCurrentItem();
                if (current < position) {
                    Singleton.getInstance().previousSelection = false;
                    setCurrentData(current, position, false);
                } else {
                    Singleton.getInstance().previousSelection = true;
                    setCurrentDataPreviousClick(current, position, false);
                }
            } else {
                Singleton.getInstance().previousSelection = false;
                mQuestionsViewPager.setCurrentItem(position);
                // Non-Eyse tab jumps only create a blank review entry for the target page if it
                // has none. For example, tapping the third tab stores key 2 with question number
                // "3".
                if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(position)) {
                    ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                    modelReviewQuestion1.setQuestionNum("" + (position + 1));
                    // Review text is the parent question text, or an empty string when absent,
                    // followed by the question text.
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(position).getQuestion1());
                    modelReviewQuestion1.setSelectedAns("");
                    Singleton.getInstance().modelReviewQuestionArrayList.put(position, modelReviewQuestion1);
                }
            }
        });

        // Page listener that keeps the visited maps, the per-question chronometer, the indicator
        // and the Next/Previous buttons in step with the pager.
        mQuestionsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "current view pager state " + state + "view pager position " + mQuestionsViewPager.getCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "current view pager position selected " + position + "view pager position " + mQuestionsViewPager.getCurrentItem());
                // the first and last pages are not always reported by onPageSelected
                if (questionDataArrayListIITJeeAdvance != null) {
                    if (position == 0 || position == questionDataArrayListIITJeeAdvance.size() - 1) {
                        // Keys are 1-based, so page 0 is stored under 1. This callback fires many
                        // times per swipe, but each put just overwrites the same key.
                        visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                        Singleton.getInstance().visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                    }

                }
                // While the first page is current, every scroll callback resets the adapter's
                // chronometer with false and sets the pager to its own current item.
                if (mQuestionsViewPager.getCurrentItem() == 0) {
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }
                }
                // Button visibility and the indicator position are refreshed on every scroll
                // event, not only when a page is finally selected.
                checkVisibiltyNextPrevBtn();
                indicator.setCurrentPosition(mQuestionsViewPager.getCurrentItem());
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "current view pager position selected " + position + "view pager position " + mQuestionsViewPager.getCurrentItem());
                // Marks the selected page as visited under its 1-based number in both the static
                // map and the Singleton. The summary dialog computes "not visited" as the question
                // count minus the size of this map.
                visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                Singleton.getInstance().visited_Question.put(position + 1, questionDataArrayListIITJeeAdvance.get(position).getQuestionId());
                System.out.println("visited question id " + visited_Question);
                if (mQuestionsPagerAdapter != null) {
                    // Each page change calls resetChronometer with false and the shared timing
                    // map; the end-of-test paths use true instead.
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
                // Publishes the current page to PPUConstants.eyseCurrentPos and moves the
                // indicator to it.
                PPUConstants.eyseCurrentPos = mQuestionsViewPager.getCurrentItem();
                indicator.setCurrentPosition(mQuestionsViewPager.getCurrentItem());
                indicator.setIndicatorColor(R.color.yellow);
                // A review entry is created only the first time a page is selected, so answers
                // recorded on a later visit are not overwritten. While the static
                // isMarkedForReview flag is set, the new entry starts as "Marked for Review".
                if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(position)) {
                    ModelReviewQuestionForCreateTest modelReviewQuestion1 = new ModelReviewQuestionForCreateTest();
                    modelReviewQuestion1.setQuestionNum("" + (position + 1));
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(position).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(position).getQuestion1());
                    modelReviewQuestion1.setSelectedAns("");
                    Singleton.getInstance().modelReviewQuestionArrayList.put(position, modelReviewQuestion1);
                    if (isMarkedForReview) {
                        Singleton.getInstance().modelReviewQuestionArrayList.get(position).setQuestionStatus("Marked for Review");
                    }
                }
            }
        });

        // Every button routes to onClick, which switches on the view id.
        mPreviousButton.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mEndButton.setOnClickListener(this);
        mReview.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        pausedImg.setOnClickListener(this);

        // Parsing starts only after the listeners are in place; GetTest.onPostExecute then builds
        // the adapter on the main thread.
        new GetTest().execute();
    }

    /**
     * Eyse handler for a tab tapped at or before the current page. It stores or refreshes the
     * review model of the page being left, moves the pager to the tapped position, and sends an
     * answer through sendPerQuestionDataEyseTest. Outside Eyse mode it does nothing.
     */
    private void setCurrentDataPreviousClick(int current, int position, boolean b) {
        if (isEyse) {
            // The current argument is replaced by the pager's own current item, so the page being
            // left is always the one on screen.
            current = mQuestionsViewPager.getCurrentItem();
            // A missing entry is always created. An existing entry is rebuilt only when the page
            // has a selected option, so leaving an unanswered page keeps the entry that is already
            // there.
            if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                modelReviewQuestion1.setQuestionNum("" + (current + 1));
                if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current).getQuestion1());
                }
                // The stored question text ends up as dataList's question1, which replaces the
                // combined text set just above.
                modelReviewQuestion1.setQuestion(dataList.get(current).getQuestionData().getQuestion1());
                // The answer text is taken from the option at the page's stored selected position.
                modelReviewQuestion1.setSelectedAnswerText((dataList.get(current).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion())).getOptionText1());
                Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);
                if (isMarkedForReview) {
                    Singleton.getInstance().modelReviewQuestionArrayList.get(current).setQuestionStatus("Marked for Review");
                }
            } else {
                if (Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                    if (questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion() != -1) {
                        ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                        modelReviewQuestion1.setQuestionNum("" + (current + 1));
                        if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                            modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current).getQuestion1());
                        }
                        modelReviewQuestion1.setQuestion(dataList.get(current).getQuestionData().getQuestion1());
                        modelReviewQuestion1.setSelectedAnswerText((dataList.get(current).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion())).getOptionText1());
                        Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);
                        if (isMarkedForReview) {
                            Singleton.getInstance().modelReviewQuestionArrayList.get(current).setQuestionStatus("Marked for Review");
                        }
                    }
                }
            }
            // At item 0 only the Previous button is hidden and the pager does not move. Otherwise
            // the pager goes to the tapped position and current is lowered by one, so the send
            // below reports the index just before the page that was left; leaving item 4 reports
            // index 3.
            if (current == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
            } else {
                current = current - 1;
                Log.d(TAG, "current page :::" + current + " current item :::" + mQuestionsViewPager.getCurrentItem());
                mQuestionsViewPager.setCurrentItem(position, true);
                mPreviousButton.setVisibility(View.VISIBLE);
            }
            if (isEyse) {
                sendPerQuestionDataEyseTest(current);
            }
        }
    }


    /**
     * Eyse helper for forward tab jumps and for the review button. currentPage becomes 1-based,
     * the 0-based page currentPage - 1 gets its review model stored or refreshed, the pager jumps
     * to position unless b is true, and that page's answer is sent. The review button passes b as
     * true to save the current page without moving.
     */
    private void setCurrentData(int currentPage, int position, boolean b) {
        currentPage = currentPage + 1;
        if (isEyse) {
            try {
                // Model building is wrapped in a try, so an exception is printed and the
                // visibility, navigation and send steps below still run.
                if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(currentPage - 1)) {
                    ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                    modelReviewQuestion1.setQuestionNum("" + (currentPage));
                    if (questionDataArrayListIITJeeAdvance != null && (questionDataArrayListIITJeeAdvance.size() > 0) && (currentPage) < questionDataArrayListIITJeeAdvance.size()) {
                        modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(currentPage - 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(currentPage - 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(currentPage - 1).getQuestion1());
                    }
                    modelReviewQuestion1.setQuestion(dataList.get(currentPage - 1).getQuestionData().getQuestion1());
                    modelReviewQuestion1.setSelectedAnswerText((dataList.get(currentPage - 1).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(currentPage - 1).getSelectedOptionPostion())).getOptionText1());
                    Singleton.getInstance().modelReviewQuestionArrayList.put(currentPage - 1, modelReviewQuestion1);
                } else {
                    // An existing entry is rebuilt only when an option is selected. Here the
                    // review status is written to the pager's current item rather than to
                    // currentPage - 1.
                    if (Singleton.getInstance().modelReviewQuestionArrayList.containsKey(currentPage - 1)) {
                        if (questionDataArrayListIITJeeAdvance.get(currentPage - 1).getSelectedOptionPostion() != -1) {
                            ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                            modelReviewQuestion1.setQuestionNum("" + (currentPage));
                            if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (currentPage) < questionDataArrayListIITJeeAdvance.size()) {
                                modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(currentPage - 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(currentPage - 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(currentPage - 1).getQuestion1());
                            }
                            modelReviewQuestion1.setQuestion(dataList.get(currentPage - 1).getQuestionData().getQuestion1());
                            modelReviewQuestion1.setSelectedAnswerText((dataList.get(currentPage - 1).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(currentPage - 1).getSelectedOptionPostion())).getOptionText1());
                            Singleton.getInstance().modelReviewQuestionArrayList.put(currentPage - 1, modelReviewQuestion1);
                            if (isMarkedForReview) {
                                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("Marked for Review");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On the last page, for example item 9 of 10, only the Next button is hidden and the
            // pager is not moved, but the answer is still sent.
            if (currentPage - 1 == questionDataArrayListIITJeeAdvance.size() - 1) {
                mNextButton.setVisibility(View.INVISIBLE);
            } else {
                Log.d(TAG, "current page :::" + position + " current item :::" + mQuestionsViewPager.getCurrentItem());
                if (!b)
                    mQuestionsViewPager.setCurrentItem(position, true);

                mNextButton.setVisibility(View.VISIBLE);
            }
            if (isEyse) {
                sendPerQuestionDataEyseTest(currentPage - 1);
            }
        }
    }

    /**
     * Loads saved Eyse progress. It refreshes the assign id, asks GetResumeTestData for this
     * assignment, and in the callback reads the last attempted position, the attempted rows and
     * their times, then calls initView. A status other than "1" or a JSONException still reaches
     * initView, with no resume data applied.
     */
    private void getResumePaper() {
        mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
        mTestAssignId = mockTestIItAdvance.getAssignAutoId();
        if (mTestAssignId == null || mTestAssignId.length() <= 0) {
            mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
        }
        // The callback receives the raw response string; initView is called at its end, so the
        // paper loads only after this response arrives.
        new GetResumeTestData(this, mTestAssignId, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                    attemptedQuestionList = new ArrayList<>();
                    // getString throws when either key is missing, and the catch below then skips
                    // the attempted rows.
                    lastAttemptedQuestion = jsonObject.getString("last_attempted_question");
                    lastAttemptedQuestionId = jsonObject.getString("last_attempted_question_id");
                    // Each row becomes an AttemptedQuestionDataModel; setDataIITJEEAdvance2 later
                    // matches these rows to questions by id and index.
                    JSONArray attemptedQuestionArray = jsonObject.optJSONArray("attempted_question_data");
                    if (attemptedQuestionArray != null && attemptedQuestionArray.length() > 0) {
                        isResumeQuestionAttempted = true;
                        for (int i = 0; i < attemptedQuestionArray.length(); i++) {
                            JSONObject jsonObject1 = attemptedQuestionArray.optJSONObject(i);
                            AttemptedQuestionDataModel attemptedQuestionDataModel = new AttemptedQuestionDataModel();
                            attemptedQuestionDataModel.set_id(jsonObject1.optString("_id"));
                            attemptedQuestionDataModel.setCreated_on(jsonObject1.optString("created_on"));
                            attemptedQuestionDataModel.setQuestionId(jsonObject1.optString("question_id"));
                            attemptedQuestionDataModel.setQuestionIndex(jsonObject1.optString("question_index"));
                            attemptedQuestionDataModel.setOptionId(jsonObject1.optString("option_id"));
                            attemptedQuestionDataModel.setAttemptTimeSec(jsonObject1.optString("attempt_time_sec"));
                            attemptedQuestionList.add(attemptedQuestionDataModel);
                            if (attemptedQuestionDataModel.getAttemptTimeSec() != null && !attemptedQuestionDataModel.getAttemptTimeSec().equalsIgnoreCase("")) {
                                // Seconds from the server become milliseconds keyed by question
                                // index. For example, attempt_time_sec "45" with question_index
                                // "3" stores 3 -> "45000".
                                Long timeTaken = Long.valueOf(attemptedQuestionDataModel.getAttemptTimeSec()) * 1000;
                                timeTakenPerQuestion.put(Integer.valueOf(attemptedQuestionDataModel.getQuestionIndex()), String.valueOf(timeTaken));
                            }
                        }
                    } else {
                        isResumeQuestionAttempted = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initView();
        });
    }

    /**
     * Opens the survey screen after an Eyse submission, passing the stored survey URL with user id
     * and platform query parameters appended.
     */
    private void takeEyseSurvey() {
        Intent intent = new Intent(TakeTestActivity.this, SurveyMonkeyLoadData.class);
        // The query string is appended with "?", so the stored URL is used as a base without its
        // own query.
        String url = eyseSurveyUrl + "?" + "User_id=" + userId + "&Platform=la_android";
        intent.putExtra("serveyModelURL", url);
        intent.putExtra("IS_EYSE_TEST_SURVEY", true);
        startActivity(intent);
    }

    /**
     * Applies GenericFontManager style 2 to the timer and navigation buttons and style 3 to the
     * loading text.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(TakeTestActivity.this, timerText, 2);

        GenericFontManager.setFontFamily(TakeTestActivity.this, mEndButton, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, mReview, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, btn_reset, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, mPreviousButton, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, mNextButton, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, mPreviousButton, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, mPreviousButton, 2);
        GenericFontManager.setFontFamily(TakeTestActivity.this, txt_plaese_wait, 3);
    }


    /**
     * Single click dispatcher for every button wired in onCreate and initView.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // The demo banner's skip link loads the real Eyse paper through takeTestEyse(true).
            case R.id.tvSkipStrart:
                takeTestEyse(true);
                break;
            case R.id.btn_reset:
                // Clears the current page's recorded answer. Eyse runs also clear the selected
                // position, the toggle mapping and the pending option index, so neither the re-tap
                // check nor the next per-question send sees the old choice.
                reset();
                try {
                    if (isEyse) {
                        answerOptionId = -1;
                        attemptedQuestionForEyse = -1;
                        hashMapQuestionMapping.remove(questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).getQuestionId());
                        questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_review:
                try {
                    // In Eyse mode the current page's review model is saved first (b true keeps
                    // the pager where it is) so the review screen shows the latest answer.
                    if (isEyse) {
                        int current = mQuestionsViewPager.getCurrentItem();
                        setCurrentData(current, current, true);
                        Singleton.getInstance().previousSelection = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showReview();
                break;
            case R.id.btn_end_test:
                // The logged event name depends on isEndTaste, which becomes true once every
                // question has an answer.
                if (isEndTaste) {
                    UtilCommon.logFireBaseEvents(this, pref, "Submit_test", "", "", "");
                } else {
                    UtilCommon.logFireBaseEvents(this, pref, "End_test", "", "", "");
                }
                // The first term counts questions both answered and marked, the second counts
                // questions marked but unanswered, so together they are true when any question is
                // marked. For example, 2 marked with 1 answered gives 1 > 0 and opens the
                // pending-review dialog.
                if (getAnsweredAndMarkedCount() > 0 || (marked_for_review_id.size() - getAnsweredAndMarkedCount() > 0)) {
                    showHaveQuestionReviewDialog();
                } else if (isDemoTest) {
                    showThankyouDialogDemoTest();
                } else
                    showReviewTestSummaryDialog();
                break;
            case R.id.next_button:
                try {
                    // Eyse runs use the overload that saves and sends the page being left; other
                    // runs use the plain version. Exceptions during navigation are ignored.
                    if (isEyse) {
                        Singleton.getInstance().previousSelection = false;
                        int current = mQuestionsViewPager.getCurrentItem();
                        moveToNextScreen(current, false);
                    } else {
                        Singleton.getInstance().previousSelection = false;
                        moveToNextScreen();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.previous_button:
                try {
                    // previousSelection is set before moving so that code reading the Singleton
                    // knows the move was backwards.
                    Singleton.getInstance().previousSelection = true;
                    moveToPreviousScreen();
                } catch (Exception e) {
                }
                break;
            case R.id.paused_img:
                // Pausing cancels the countdown; timeRemaining keeps the last tick's value, and
                // the pause dialog's resume actions start a new timer from it.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                animateView(pausedImg);
                pausedImg.setImageResource(R.drawable.chat_bot_pause);
                dialogPausedTest(this, "paused");
                mPauseTime = timeRemaining - SystemClock.elapsedRealtime();
                // The adapter's per-question timer is paused too, so the time spent in the pause
                // dialog is not charged to the current question.
                if (mQuestionsPagerAdapter != null)
                    mQuestionsPagerAdapter.pauseTestTimer();
                break;
        }
    }

    /**
     * Countdown used for the whole test. Each tick updates timerText and timeRemaining, and the
     * finish callback shows the time-up dialog that matches the mode.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // time_of_test is reset to the total minutes times 60, so "90" gives 5400. A missing
            // or "null" duration leaves it unchanged.
            if (total_time != null && !total_time.isEmpty() && !total_time.equalsIgnoreCase("null")) {
                time_of_test = Integer.parseInt(total_time) * 60;
            }
            timerText.setText(Constants.remaining_time_ + "00:00");
            if (isEyse) {
                hurryUpTimer.setVisibility(View.GONE);
            }
            // The dialog appears only when the activity's decor view is shown, so a countdown that
            // ends while the screen is hidden shows no dialog.
            if (TakeTestActivity.this != null)
                if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
                    if (isEyse) {
                        showTimesUpDialogEyse();
                    } else
                        showTimesUpDialog();
                }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            time_of_test++;
            dummy_timer++;
            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            // minutes is the total whole minutes left and seconds the remainder, without zero
            // padding. For example, 125000 ms shows "2:5" and 3725000 ms shows "62:5".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            timerText.setText(Constants.remaining_time_ + minutes + ":" + seconds);
            if (isEyse) {
                // In Eyse mode the hurry-up banner appears once fewer than 5 whole minutes remain;
                // for example, 299000 ms shows "4 min 59 sec left".
                if (minutes < 5 || minutes < 5) {
                    hurryUpTimer.setVisibility(View.VISIBLE);
                    hurryUpTextTimer.setText(minutes + " min " + seconds + " sec left");
                }
            }
            // Stored every tick so that pause and resume restart from at most one second behind
            // the real value.
            timeRemaining = millisUntilFinished;
        }
    }

    /**
     * Sends the current Eyse answer through SubmiSingleQuestion. With isTimerEnd true its
     * onPostExecute goes on to submit the whole test; otherwise it moves to the next page. Without
     * a network connection only a toast is shown and nothing is sent.
     */
    private void submitRequestNextQuestion(boolean isTimerEnd) {
        if (Check_Connection.isNetworkConnected(TakeTestActivity.this)) {
            new SubmiSingleQuestion(isTimerEnd).execute();
        } else Toast.makeText(TakeTestActivity.this, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the review activity with a title chosen by the test flags in the order topic, mock,
     * previous, weekly, then custom, predefined or parent. Within the mock and weekly branches,
     * courseTypeId 1, 4 and 5 select their own titles and any other value the last one. If no flag
     * matches, the title stays empty.
     */
    private void showReview() {
        String test_name = "";
        boolean customTest = false;
        if (isTopicLiveLec) {
            test_name = Constants.topic_test_result_analysis;
            customTest = false;
        } else if (isMockTest) {
            if (courseTypeId == 1) {
                test_name = Constants.review_mock_test_jee_main;
            } else if (courseTypeId == 4) {
                test_name = Constants.review_mock_test_neet;
            } else if (courseTypeId == 5) {
                test_name = Constants.review_mock_test_aiims;
            } else {
                test_name = Constants.review_mock_test_jee_advanced;
            }
            customTest = false;
        } else if (isPreviousTest) {
            test_name = Constants.review_tittle + " (" + previousYearPaper + ")";
            customTest = false;
        } else if (IsWeeklyTest) {
            if (courseTypeId == 1) {
                test_name = Constants.review_weekly_test_jee_main;
            } else if (courseTypeId == 4) {
                test_name = Constants.review_weekly_test_neet;
            } else if (courseTypeId == 5) {
                test_name = Constants.review_weekly_test_aiims;
            } else {
                test_name = Constants.review_weekly_test_jee_advanced;
            }
            customTest = false;
        } else if (isCustomTest || isPredefinedTest || isParentTest) {
            test_name = Constants.review_my_test_;
            customTest = true;
        }

        Intent intent = new Intent(TakeTestActivity.this, ReviewTestActivityForCreateTest.class);
        intent.putExtra("test_name", test_name);
        intent.putExtra("isCustomTest", customTest);
        intent.putExtra("isEyse", isEyse);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            try {
                data.getExtras();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-Eyse Next handler. Before moving it creates a blank review entry for the next page if
     * absent, with key current + 1 and number current + 2; from item 0 that is key 1, number "2",
     * then the pager moves to item 1. On the last page it only hides the Next button.
     */
    private void moveToNextScreen() {
        int current = mQuestionsViewPager.getCurrentItem();
        if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current + 1)) {
            ModelReviewQuestionForCreateTest modelReviewQuestion1 = new ModelReviewQuestionForCreateTest();
            modelReviewQuestion1.setQuestionNum("" + (current + 2));
            if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current + 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current + 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current + 1).getQuestion1());
            }
            modelReviewQuestion1.setSelectedAns("");
            Singleton.getInstance().modelReviewQuestionArrayList.put(current + 1, modelReviewQuestion1);
        }
        if (current == questionDataArrayListIITJeeAdvance.size() - 1) {
            mNextButton.setVisibility(View.INVISIBLE);
        } else {
            Log.d(TAG, "current page :::" + (current + 1) + " current item :::" + mQuestionsViewPager.getCurrentItem());

            mQuestionsViewPager.setCurrentItem(current + 1, true);

            mNextButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Eyse Next handler, also called after a single-question submission. current becomes 1-based;
     * the page being left (current - 1) has its review model stored or refreshed, the pager moves
     * to current, and that page's answer is sent. For example, from item 2 it saves page 2, shows
     * item 3 and sends index 2. The non-Eyse branch only prepares an entry keyed by current and
     * moves.
     */
    private void moveToNextScreen(int current, boolean b) {
        current = current + 1;
        if (isEyse) {
            try {
                // The model is built inside a try, so an exception is printed and the move and
                // send below still happen.
                if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current - 1)) {
                    ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                    modelReviewQuestion1.setQuestionNum("" + (current));

                    if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current) < questionDataArrayListIITJeeAdvance.size()) {
                        modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current - 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current - 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current - 1).getQuestion1());
                    }

                    modelReviewQuestion1.setQuestion(dataList.get(current - 1).getQuestionData().getQuestion1());

                    modelReviewQuestion1.setSelectedAnswerText((dataList.get(current - 1).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current - 1).getSelectedOptionPostion())).getOptionText1());
                    Singleton.getInstance().modelReviewQuestionArrayList.put(current - 1, modelReviewQuestion1);

                } else {
                    // An existing entry is rebuilt only when the page has a selected option; an
                    // unanswered page keeps the entry it already has.
                    if (Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current - 1)) {
                        if (questionDataArrayListIITJeeAdvance.get(current - 1).getSelectedOptionPostion() != -1) {
                            ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                            modelReviewQuestion1.setQuestionNum("" + (current));

                            if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current) < questionDataArrayListIITJeeAdvance.size()) {
                                modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current - 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current - 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current - 1).getQuestion1());
                            }
                            modelReviewQuestion1.setQuestion(dataList.get(current - 1).getQuestionData().getQuestion1());
                            modelReviewQuestion1.setSelectedAnswerText((dataList.get(current - 1).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current - 1).getSelectedOptionPostion())).getOptionText1());
                            Singleton.getInstance().modelReviewQuestionArrayList.put(current - 1, modelReviewQuestion1);
                            if (isMarkedForReview) {
                                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("Marked for Review");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With 10 questions and item 9 open, current is 10 and 10 - 1 == 9, so Next is hidden
            // and the pager stays, but index 9 is still sent.
            if (current - 1 == questionDataArrayListIITJeeAdvance.size() - 1) {
                mNextButton.setVisibility(View.INVISIBLE);
            } else {
                Log.d(TAG, "current page :::" + (current - 1) + " current item :::" + mQuestionsViewPager.getCurrentItem());
                mQuestionsViewPager.setCurrentItem(current, true);
                mNextButton.setVisibility(View.VISIBLE);
            }
            if (isEyse) {
                sendPerQuestionDataEyseTest(current - 1);
            }
        } else {
            // Non-Eyse branch: keys the blank entry by the destination item, whose question number
            // is current + 1.
            if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                modelReviewQuestion1.setQuestionNum("" + (current + 1));
                if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && current < questionDataArrayListIITJeeAdvance.size()) {
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current).getQuestion1());
                }
                modelReviewQuestion1.setSelectedAns("");
                Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);

            }
            if (current - 1 == questionDataArrayListIITJeeAdvance.size() - 1) {
                mNextButton.setVisibility(View.INVISIBLE);
            } else {
                Log.d(TAG, "current page :::" + current + " current item :::" + mQuestionsViewPager.getCurrentItem());
                mQuestionsViewPager.setCurrentItem(current, true);
                mNextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Previous button handler. Eyse runs save the current page's review model (new, or rebuilt
     * when answered), move back one page and send an answer with the new, lower index; at item 0
     * they only hide Previous and send index 0. Non-Eyse runs create a blank entry for the current
     * page if absent and move back.
     */
    private void moveToPreviousScreen() {
        if (isEyse) {
            int current = mQuestionsViewPager.getCurrentItem();
            // A missing entry is always built; an existing one is rebuilt only when the page has a
            // selected option.
            if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                modelReviewQuestion1.setQuestionNum("" + (current + 1));
                if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current).getQuestion1());
                }
                modelReviewQuestion1.setQuestion(dataList.get(current).getQuestionData().getQuestion1());

                modelReviewQuestion1.setSelectedAnswerText((dataList.get(current).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion())).getOptionText1());
                Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);
                if (isMarkedForReview) {
                    Singleton.getInstance().modelReviewQuestionArrayList.get(current).setQuestionStatus("Marked for Review");
                }
            } else {
                if (Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                    if (questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion() != -1) {
                        ModelReviewQuestion modelReviewQuestion1 = new ModelReviewQuestion();
                        modelReviewQuestion1.setQuestionNum("" + (current + 1));
                        if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                            modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current).getQuestion1());
                        }
                        modelReviewQuestion1.setQuestion(dataList.get(current).getQuestionData().getQuestion1());
                        modelReviewQuestion1.setSelectedAnswerText((dataList.get(current).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion())).getOptionText1());
                        Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);
                        if (isMarkedForReview) {
                            Singleton.getInstance().modelReviewQuestionArrayList.get(current).setQuestionStatus("Marked for Review");
                        }
                    }
                }
            }
            // At item 0 the pager does not move. Otherwise current drops by one before the send,
            // so leaving item 3 sends index 2.
            if (current == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
            } else {
                current = current - 1;
                Log.d(TAG, "current page :::" + current + " current item :::" + mQuestionsViewPager.getCurrentItem());
                mQuestionsViewPager.setCurrentItem(current, true);
                mPreviousButton.setVisibility(View.VISIBLE);
            }
            if (isEyse) {
                sendPerQuestionDataEyseTest(current);
            }
        } else {
            int current = mQuestionsViewPager.getCurrentItem();
            if (!Singleton.getInstance().modelReviewQuestionArrayList.containsKey(current)) {
                ModelReviewQuestionForCreateTest modelReviewQuestion1 = new ModelReviewQuestionForCreateTest();
                modelReviewQuestion1.setQuestionNum("" + (current + 1));
                if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0 && (current + 1) < questionDataArrayListIITJeeAdvance.size()) {
                    modelReviewQuestion1.setQuestion((questionDataArrayListIITJeeAdvance.get(current + 1).getParentQuestion1() != null ? questionDataArrayListIITJeeAdvance.get(current + 1).getParentQuestion1() : "") + questionDataArrayListIITJeeAdvance.get(current + 1).getQuestion1());
                }
                modelReviewQuestion1.setSelectedAns("");
                Singleton.getInstance().modelReviewQuestionArrayList.put(current, modelReviewQuestion1);
            }
            // Same boundary rule without any send: item 0 only hides Previous.
            if (current == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
            } else {
                current = current - 1;
                Log.d(TAG, "current page :::" + current + " current item :::" + mQuestionsViewPager.getCurrentItem());
                mQuestionsViewPager.setCurrentItem(current, true);
                mPreviousButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends one Eyse answer. The option id comes from the option picked on this visit when there
     * is one, otherwise from the page's stored selected position, otherwise it is empty. The time
     * comes from timeTakenPerQuestion in whole seconds. The assign id is refreshed first, and the
     * callback clears the pending option index and the static review flag.
     */
    private void sendPerQuestionDataEyseTest(int current) {
        String question_id = questionDataArrayListIITJeeAdvance.get(current).getQuestionId();
        String attempted_option_id = "";
        // The option chosen on this visit takes priority over the stored selection. For example,
        // picking option 2 sends options.get(2)'s id even if a different option had been stored
        // earlier.
        if (attemptedQuestionForEyse >= 0 && (isOptionSelected || questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion() != -1))
            attempted_option_id = dataList.get(current).getOptionData().getOptions().get(
                    attemptedQuestionForEyse).getOptionId();
        else if (questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion() != -1) {
            attempted_option_id = dataList.get(current).getOptionData().getOptions().get(
                    questionDataArrayListIITJeeAdvance.get(current).getSelectedOptionPostion()).getOptionId();
        }

        // The assign id is re-derived from the Eyse question string each time, falling back to the
        // intent extra when the paper has none.
        mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
        mTestAssignId = mockTestIItAdvance.getAssignAutoId();
        if (mTestAssignId == null || mTestAssignId.length() <= 0) {
            mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
        }
        try {
            String sequence_index = String.valueOf(current);
            Long time_taken = 0l;
            // The stored milliseconds are converted to seconds by integer division, so "45900"
            // becomes 45. With no time stored for this index the conversion throws, and the catch
            // means no request object is created.
            Long timetaken = Long.valueOf(timeTakenPerQuestion.get(current));
            new EyseSubmitQuestion(this, mTestAssignId, question_id, attempted_option_id, sequence_index, String.valueOf(timetaken / 1000), s -> {
                attemptedQuestionForEyse = -1;
                isMarkedForReview = false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared right away, without waiting for the callback, so the next page starts with no
        // pending selection.
        isOptionSelected = false;
    }

    /**
     * Jumps to the first question of the category the adapter reports, using positions from the
     * paper JSON or the single "0" entry that topic-wise tests get.
     */
    @Override
    public void onQuestionCategoryChanged(String currentCategory) {
        if (categoryStartPositions != null) {
            mQuestionsViewPager.setCurrentItem(categoryStartPositions.get(currentCategory));
        }
    }

    /**
     * Clears the current page's answer. It removes the 1-based entries from the local maps and the
     * Singleton attempted map, removes the pos - 2 entry from attempted_question_id_for_previous,
     * blanks the review model's answer fields, sets the tab back to CURRENT, and asks the adapter
     * to clear the option views.
     */
    private void reset() {
        ArrayList<String> arr = new ArrayList<>();
        // pos is the 1-based question number. On item 4 it is 5, so keys 5 and 3 are removed from
        // the respective maps.
        int pos = mQuestionsViewPager.getCurrentItem() + 1;
        attempted_answer_id.remove(pos);
        attempted_question_id.remove(pos);
        attempted_answer.remove(pos);
        isOptionSelected = false;
        try {
            // The Singleton updates run inside a try, so a page without a review model only prints
            // the error, and the adapter still resets its options below.
            Singleton.getInstance().attempted_question_id_for_previous.remove(Integer.valueOf(pos - 2));
            Singleton.getInstance().attempted_question_id.remove(Integer.valueOf(pos));
            (Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem())).setSelectedAns("");
            (Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem())).setSelectedAnswerTextArr(arr);
            (Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem())).setSelectedAnswerText("");
            indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.CURRENT);
            indicator.invalidate();
        } catch (Exception r) {
            r.printStackTrace();
        }
        mQuestionsPagerAdapter.resetOption(mQuestionsViewPager);
        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
    }

    /**
     * Adapter callback with a comma-separated list of option indexes. Tapping the option already
     * stored for this question clears the answer; otherwise the last index becomes answerOptionId,
     * the indexes are mapped to option ids and texts, the attempted maps and review model are
     * filled, and the tab state and End/Submit label are updated.
     */
    @Override
    public void onAnswerSelected(String answer) {
        isOptionSelected = true;
        // current is 1-based, so current - 1 is the open question.
        int current = mQuestionsViewPager.getCurrentItem() + 1;
        // selecting the already selected option clears the answer
        if (hashMapQuestionMapping.containsKey(questionDataArrayListIITJeeAdvance.get(current - 1).getQuestionId()) && hashMapQuestionMapping.get(questionDataArrayListIITJeeAdvance.get(current - 1).getQuestionId()) == (Integer.parseInt(answer))) {
            reset();
            answerOptionId = -1;
            attemptedQuestionForEyse = -1;
            hashMapQuestionMapping.remove(questionDataArrayListIITJeeAdvance.get(current - 1).getQuestionId());
            questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(-1);

            return;
        }
        // Eyse stores the whole answer, parsed as a single index, as the page's selected position;
        // the submit payload and the per-question send read it later.
        if (isEyse) {
            questionDataArrayListIITJeeAdvance.get(mQuestionsViewPager.getCurrentItem()).setSelectedOptionPostion(Integer.parseInt(answer));
        }
        Log.d("TEST_ANSWER_ID", answer);
        if (!isDemoTest) {
            if (isEyse) {
                if (!answer.equalsIgnoreCase("")) {
                    optionPos = Integer.parseInt(answer);
                }
                String s[] = answer.split(",");
                // Only the last index is kept, so "0,3" gives 3. In Eyse mode the same value also
                // becomes the pending option for the next send.
                answerOptionId = Integer.parseInt(s[s.length - 1]);
                attemptedQuestionForEyse = Integer.parseInt(s[s.length - 1]);
            } else {
                String s[] = answer.split(",");
                answerOptionId = Integer.parseInt(s[s.length - 1]);
            }
        } else {
            String s[] = answer.split(",");
            answerOptionId = Integer.parseInt(s[s.length - 1]);
        }
        try {

            int pos = mQuestionsViewPager.getCurrentItem() + 1;
            // Recorded for the re-tap check at the top of this method.
            hashMapQuestionMapping.put(questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId(), answerOptionId);

            ArrayList<String> arr = new ArrayList<>();
            ArrayList<String> arr1 = new ArrayList<>();
            // Each index maps to an option id and text of this question. "1,2" yields the ids of
            // options 1 and 2, and the ids are later stored in their List.toString form, for
            // example "[101, 102]".
            if (!answer.equals("")) {
                Log.e("eclipse answer Id", answer);
                String[] optionArr = answer.split(",");
                for (String str : optionArr) {
                    arr.add(optionDataArrayListIITJeeAdvance.get(pos - 1).getOptions().get(Integer.parseInt(str)).getOptionId());
                    arr1.add(optionDataArrayListIITJeeAdvance.get(pos - 1).getOptions().get(Integer.parseInt(str)).getOptionText1());

                }
            }
            // Attempts are keyed by the 1-based number; item 0 is key 1.
            attempted_question_id.put(pos, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
            Singleton.getInstance().attempted_question_id.put(pos, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
            // This Singleton map is keyed by pos - 2, so item 0 is stored under -1 and item 3
            // under 2.
            Singleton.getInstance().attempted_question_id_for_previous.put(pos - 2, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
            if (Singleton.getInstance().modelReviewQuestionArrayList != null) {
                if (answer != null) {
                    Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAns(answer);
                }
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAnswerTextArr(arr1);
            }
            attempted_answer_id.put(pos, arr.toString());
            // attempted_review_question holds review labels keyed by the 0-based index. "Marked
            // for Review" turns the tab into ATTEMPTED_MARKREVIEW and any other label into
            // CURRENT; with no label the tab state is left alone.
            if (Singleton.getInstance().attempted_review_question.get(pos - 1) != null) {
                if ((Singleton.getInstance().attempted_review_question.get(pos - 1)).equals("Marked for Review")) {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.ATTEMPTED_MARKREVIEW);
                } else if ((Singleton.getInstance().attempted_review_question.get(pos - 1)).equals("Mark for Review")) {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.CURRENT);
                } else
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.CURRENT);
                indicator.invalidate();
            }
            // When every question has an entry, for example 10 of 10, the End button reads Submit
            // and isEndTaste is set; the label is posted through runOnUiThread.
            if (questionDataArrayListIITJeeAdvance.size() == attempted_answer_id.size()) {
                isEndTaste = true;
                runOnUiThreadTxtString(mEndButton, Constants.submit);
            } else {
                runOnUiThreadTxtString(mEndButton, Constants.end_test_createtest);
            }
            // An empty answer first stores "[]" and is removed only after the label check above.
            if (answer.equals("")) {
                attempted_answer_id.remove(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a text change to the main thread, so it can be called from any thread.
     */
    private void runOnUiThreadTxtString(final TextView textView, final String nameStr) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(nameStr);
            }
        });
    }

    /**
     * Adapter callback for typed numeric answers. The answer is stored against the question's
     * first option id, the raw text goes into attempted_answer_id_integer for the userAnswerText
     * field, and the review model, tab state and End label are updated as in onAnswerSelected.
     */
    @Override
    public void onAnswerIntegerGiven(String answer) {
        try {
            int pos = mQuestionsViewPager.getCurrentItem() + 1;
            // Only courseTypeId 1, 2, 4 and 5 record typed answers; any other value, including the
            // default 0 when no courseId was given, ignores the input.
            if (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5 || courseTypeId == 1) {
                String optionId = optionDataArrayListIITJeeAdvance.get(pos - 1).getOptions().get(0).getOptionId();
                attempted_question_id.put(pos, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id.put(pos, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
                Singleton.getInstance().attempted_question_id_for_previous.put(pos - 2, questionDataArrayListIITJeeAdvance.get(pos - 1).getQuestionId());
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAns(answer);
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setSelectedAnswerText(answer);
                attempted_answer_id.put(pos, optionId);
                attempted_answer_id_integer.put(pos, answer);
                // The tab shows answered-and-marked only for a non-blank answer on a page labelled
                // "Marked for Review"; otherwise it returns to CURRENT.
                if (Singleton.getInstance().attempted_review_question.get(pos - 1) != null) {
                    if ((Singleton.getInstance().attempted_review_question.get(pos - 1)).equals("Marked for Review") && !(answer.trim().equals(""))) {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.ATTEMPTED_MARKREVIEW);
                    } else {
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.CURRENT);
                    }
                    indicator.invalidate();
                }
                if (questionDataArrayListIITJeeAdvance.size() == attempted_answer_id.size()) {
                    mEndButton.setText(Constants.submit);
                } else {
                    mEndButton.setText(Constants.end_test_createtest);
                }
                // Clearing the text removes both attempted entries, after the label has already
                // been updated.
                if (answer.equals("")) {
                    attempted_answer_id.remove(pos);
                    attempted_question_id.remove(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tracks review marks keyed by the 1-based page. If the question id is already present, the
     * entry at the current page is removed only when unMarkForReview is false; if absent, it is
     * added. The end-test check, the back handler and the summary counts all read this map.
     */
    @Override
    public void onMarkForReview(String questionId, boolean unMarkForReview) {
        int pos = mQuestionsViewPager.getCurrentItem() + 1;
        if (marked_for_review_id != null) {
            if (marked_for_review_id.containsValue(questionId)) {
                if (!unMarkForReview)
                    marked_for_review_id.remove(pos);
            } else {
                marked_for_review_id.put(pos, questionId);
            }
            Log.d(TAG, "marked for review : " + marked_for_review_id);
        }
    }

    /**
     * Applies a page change that another screen requested through Singleton.changeTab, then clears
     * the request. The countdown restarts from timeRemaining only when resumeTest is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Singleton.getInstance().changeTab) {
            mQuestionsViewPager.setCurrentItem(Singleton.getInstance().changeTabNo);
        }
        Singleton.getInstance().changeTab = false;
        indicator.invalidate();

        // The flag is cleared before restarting, so one request restarts the timer once.
        if (resumeTest) {
            resumeTest = false;
            try {
                countDownTimer = new MyCountDownTimer(timeRemaining, interval);
                countDownTimer.start();
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapter callback for the review toggle. It stores the flag in Singleton.riviewStatus under
     * the 0-based index string and sets the review model's status text.
     */
    @Override
    public void onQuestionReviewChanged(boolean isReview) {
        try {
            if (isReview) {
                Singleton.getInstance().riviewStatus.put(indicator.getCurrentPosition() + "", true);
                // The tab becomes ATTEMPTED_MARKREVIEW when the page's 1-based number is in
                // attempted_question_id, otherwise SKIPPED_MARKREVEIEW. For example, marking
                // answered tab 2 checks key 3.
                if (attempted_question_id.containsKey(indicator.getCurrentPosition() + 1)) {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.ATTEMPTED_MARKREVIEW);
                } else {
                    indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.SKIPPED_MARKREVEIEW);
                }
                indicator.invalidate();
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("Marked for Review");
            } else {
                // Unmarking always returns the tab to CURRENT and blanks the status, whatever the
                // answer state.
                Singleton.getInstance().riviewStatus.put(indicator.getCurrentPosition() + "", false);
                indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabViewForCreateTest.STATES.CURRENT);
                indicator.invalidate();
                Singleton.getInstance().modelReviewQuestionArrayList.get(mQuestionsViewPager.getCurrentItem()).setQuestionStatus("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a parsed paper for non-Eyse runs. It picks the assign id and start time, reads
     * categories, fills the parallel question and option lists from dataList, builds the adapter,
     * sizes the indicator, starts the countdown, seeds the review entry for question 1, and hides
     * the loading layout. A null model or paper JSON leaves the loading layout visible and no
     * timer running.
     */
    private void setDataIITJEEAdvance(IItJeeAdvanceModel mockTestIItAdvance) {
        if (mockTestIItAdvance != null && mockTestIItAdvance.getAssignAutoId() != null) {
            // Predefined and parent tests keep the intent's assign id; the other two branches both
            // take the id from the model.
            if (isPredefinedTest || isParentTest) {
                mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
            } else {
                if (!mIsTopicWiseTest) {
                    mTestAssignId = mockTestIItAdvance.getAssignAutoId();
                } else
                    mTestAssignId = mockTestIItAdvance.getAssignAutoId();
            }

        }

        // The server's current time replaces the intent value and goes into the submit checksum
        // and payload.
        if (mockTestIItAdvance != null && mockTestIItAdvance.getCurrentTime() != null) {
            test_start_time = mockTestIItAdvance.getCurrentTime();
        }

        if (mockTestIItAdvance != null && mockTestIItAdvance.getPaperJson() != null) {
            PaperJsonForCreateTest paperData = mockTestIItAdvance.getPaperJson();
            paperName = paperData.getTitle();
            if (paperData.getCategoryStartPositions() != null) {
                categoryStartPositions = paperData.getCategoryStartPositions();
            }
            // Maps subcategory ids, parsed as int, to their instructions. A non-numeric id throws,
            // and GetTest's catch then stops loading.
            HashMap<Integer, String> instructionMap = new LinkedHashMap();
            List<String> finalInstructionList = new ArrayList<>();
            if (paperData.getQuestioncategories() != null) {
                for (int i = 0; i < paperData.getQuestioncategories().size(); i++) {
                    if (paperData.getQuestioncategories().get(i).getSubCategoryDetail() != null) {
                        for (int j = 0; j < paperData.getQuestioncategories().get(i).getSubCategoryDetail().size(); j++) {
                            instructionMap.put(Integer.parseInt(paperData.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryId()), paperData.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryInstruction());
                        }
                    }
                }

            }
            // dataList and the two lists are appended in the same order, so index i refers to the
            // same question in all three.
            dataList = paperData.getData();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    QuestionDataForCreateTest questionData = dataList.get(i).getQuestionData();
                    questionDataArrayListIITJeeAdvance.add(questionData);
                    OptionDataForCreateTest optionData = dataList.get(i).getOptionData();
                    optionDataArrayListIITJeeAdvance.add(optionData);

                    // Subcategory ids that are empty or the text "null" are skipped when
                    // collecting instructions.
                    if (dataList.get(i).getQuestionData().getQuestionSubCategoryId() != null) {
                        if (!dataList.get(i).getQuestionData().getQuestionSubCategoryId().isEmpty() && !dataList.get(i).getQuestionData().getQuestionSubCategoryId().equals("null")) {
                            finalInstructionList.add(instructionMap.get(Integer.parseInt(dataList.get(i).getQuestionData().getQuestionSubCategoryId())));
                        }

                    }
                }

            }
            // Topic-wise tests get one category "0" named after the subject and starting at
            // position 0.
            if (!mIsTopicWiseTest) {
                categoryHashMap = paperData.getQuestionCategoryList();
            } else {
                categoryHashMap.put("0", subjectName);
                categoryStartPositions.put("0", 0);
            }
            isEnglish = true;
            // The adapter receives the lists and flags directly, and this activity as both context
            // and listener for the answer and review callbacks.
            mQuestionsPagerAdapter = new QuestionPagerFragmentForCreateTest(TakeTestActivity.this, dataList, questionDataArrayListIITJeeAdvance, isMockTest, categoryHashMap, TakeTestActivity.this, IsWeeklyTest, isTopicLiveLec, isPreviousTest, isPredefinedTest, isCustomTest, isEyse, isDemoTest, progress, isParentTest);

            mQuestionsViewPager.setAdapter(mQuestionsPagerAdapter);
            // Eyse runs open at lastAttemptedQuestion when present, all others at item 0.
            if (isEyse)
                if (lastAttemptedQuestion != null && !lastAttemptedQuestion.equalsIgnoreCase(""))
                    mQuestionsViewPager.setCurrentItem(Integer.parseInt(lastAttemptedQuestion));
                else
                    mQuestionsViewPager.setCurrentItem(0);
            else {
                mQuestionsViewPager.setCurrentItem(0);
            }

            // Keeping as many offscreen pages as there are questions keeps every question page
            // alive while swiping.
            mQuestionsViewPager.setOffscreenPageLimit(questionDataArrayListIITJeeAdvance.size());
            indicator.setVisibility(View.VISIBLE);
            indicator.setTabCount(questionDataArrayListIITJeeAdvance.size());
            if (isEyse) {
                // restore the options chosen before the test was resumed
                for (int k = 0; k < attemptedQuestionList.size(); k++) {
                    AttemptedQuestionDataModel attemptedQuestionDataModel = attemptedQuestionList.get(k);
                    if (attemptedQuestionDataModel.getOptionId() != null && attemptedQuestionDataModel.getOptionId().length() > 0) {
                        if (dataList != null && dataList.size() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (attemptedQuestionDataModel.getQuestionId().equalsIgnoreCase(dataList.get(i).getQuestionData().getQuestionId())) {
                                    for (int j = 0; j < dataList.get(i).getOptionData().getOptions().size(); j++) {
                                        if (dataList.get(i).getOptionData().getOptions().get(j).getOptionId().equals(attemptedQuestionDataModel.getOptionId())) {
                                            // Restores the resumed choice as the selected position
                                            // of the question at the saved question_index, and
                                            // records it for the re-tap check.
                                            questionDataArrayListIITJeeAdvance.get(Integer.parseInt(attemptedQuestionDataModel.getQuestionIndex())).setSelectedOptionPostion(j);
                                            if (attemptedQuestionDataModel.getOptionId() != null && !attemptedQuestionDataModel.getOptionId().equalsIgnoreCase("null"))
                                                hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestionId(), j);
                                            else
                                                hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestionId(), -1);
                                            indicator.invalidate();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Shows the indicator with a 3-second animation.
            indicator.animateView(3 * 1000);
            indicator.setVisibility(View.VISIBLE);
            total_time = paperData.getTimeDuration();
            timerText.setText(Constants.remaining_time_ + total_time + ":00");
            // Every question starts with review flag false under its 0-based index string.
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    Singleton.getInstance().riviewStatus.put("" + i, false);
                }
                // Minutes become milliseconds, so "90" gives 5400000. An Eyse resume uses the
                // value as milliseconds directly. Without a usable duration startTime stays 0, and
                // the countdown finishes immediately.
                if (total_time != null && total_time.length() > 0 && !total_time.equalsIgnoreCase("null")) {
                    if (isEyse && isEyseResumeTest) {
                        startTime = Long.parseLong(total_time);
                    } else {
                        startTime = Long.parseLong(total_time) * 60 * 1000;
                    }

                    total_time_duration = Long.parseLong(total_time);
                }
            }

            countDownTimer = new MyCountDownTimer(startTime, interval);
            countDownTimer.start();
            // Non-Eyse runs create the review entry for question 1 here; entries for later pages
            // are created by the page listener and the navigation handlers.
            if (!isEyse) {
                ModelReviewQuestionForCreateTest modelReviewQuestion = new ModelReviewQuestionForCreateTest();
                modelReviewQuestion.setQuestionNum("1");
                if (dataList != null && dataList.size() > 0 && dataList.get(0) != null && dataList.get(0).getQuestionData() != null) {
                    modelReviewQuestion.setQuestion((dataList.get(0).getQuestionData().getParentQuestion1() != null ? dataList.get(0).getQuestionData().getParentQuestion1() : "") + dataList.get(0).getQuestionData().getQuestion1());
                }
                modelReviewQuestion.setSelectedAns("");
                Singleton.getInstance().modelReviewQuestionArrayList.put(0, modelReviewQuestion);
            }
            // Reached only when the paper JSON was present, so the loading overlay hides only
            // after the adapter and timer are set up.
            contentLoadingLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Confirmation dialog. Yes sends the last Eyse answer and then the whole test, shows the demo
     * thank-you, or runs SubmitTest, depending on the mode; No only dismisses.
     */
    private void showEndTestDialog() {
        try {
            final Dialog dialogView = new Dialog(this);
            dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialogView.getWindow() != null) {
                dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialogView.setContentView(R.layout.dialog_submit_india_mcq_test_layout);
            // Touches outside do not dismiss, so the user has to choose Yes or No.
            dialogView.setCanceledOnTouchOutside(false);
            TextView mMCQSubmit = (TextView) dialogView.findViewById(R.id.tvMCQSubmit);
            TextView mMCQTtitle = (TextView) dialogView.findViewById(R.id.tvMCQTestDialogTitle);
            TextView mMCQMessage = (TextView) dialogView.findViewById(R.id.tvMCQTestDialogMessage);
            mMCQMessage.setText(Constants.are_you_sure_you_want_to_end_the_test);
            mMCQSubmit.setText(Constants.yes);
            TextView mMCQCheckAgain = (TextView) dialogView.findViewById(R.id.tvMCQCheckAgain);
            GenericFontManager.setFontFamily(this, mMCQTtitle, 1);
            GenericFontManager.setFontFamily(this, mMCQMessage, 2);
            GenericFontManager.setFontFamily(this, mMCQSubmit, 3);
            GenericFontManager.setFontFamily(this, mMCQCheckAgain, 3);
            mMCQCheckAgain.setText(Constants.no);
            mMCQSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isCustomNISCETest = isMockTest;
                    boolean isPreviousTestFeedback = isPreviousTest;
                    boolean isTopicLiveLecFeedBack = isTopicLiveLec;
                    if (isEyse) {
                        submitRequestNextQuestion(true);
                    } else if (isDemoTest) {
                        showThankyouDialogDemoTest();
                    } else {
                        new SubmitTest().execute();
                    }
                }
            });
            mMCQCheckAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogView.dismiss();
                }
            });
            dialogView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time-up notice for Eyse runs that cannot be cancelled. OK shows the demo thank-you for demo
     * runs; otherwise it stops the per-question timers with resetChronometer(..., true) and
     * submits through SubmitTest.
     */
    private void showTimesUpDialogEyse() {
        if (Device_info.isTablet(TakeTestActivity.this)) {
            dialogpause_Eyse = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else dialogpause_Eyse = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        if (dialogpause_Eyse.getWindow() != null) {
            dialogpause_Eyse.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.iiit_jee_paused_time_up_layout, null);
        dialogpause_Eyse.setContentView(contentView);
        dialogpause_Eyse.setCanceledOnTouchOutside(false);
        dialogpause_Eyse.setCancelable(false);
        Button ok_layout = (Button) dialogpause_Eyse.findViewById(R.id.resume_layout);
        TextView txtcreate = (TextView) dialogpause_Eyse.findViewById(R.id.txtcreate);
        TextView out_of_time_txt1 = (TextView) dialogpause_Eyse.findViewById(R.id.out_of_time_txt);
        TextView out_of_time_txt2 = (TextView) dialogpause_Eyse.findViewById(R.id.out_of_time_txt_automatically);
        ok_layout.setText(Constants.txt_ok);
        txtcreate.setText(Constants.txt_oops);
        out_of_time_txt1.setText(Constants.duration_over);
        out_of_time_txt2.setText(Constants.automatically_submitted);
        dialogpause_Eyse.show();

        ok_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemoTest) {
                    dialogpause_Eyse.dismiss();
                    showThankyouDialogDemoTest();
                } else {
                    if (TakeTestActivity.this != null)
                        if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {

                        }
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, true);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }
                    // When the intent's test_name is "Live Quiz" (any case) or exactly "Weekly
                    // Test", nothing is submitted here.
                    if (getIntent().getStringExtra("test_name") != null && (getIntent().getStringExtra("test_name").equalsIgnoreCase("Live Quiz") || getIntent().getStringExtra("test_name").equals("Weekly Test"))) {
                    } else {
                        new SubmitTest().execute();
                    }
                }
            }
        });

        if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
            dialogpause_Eyse.show();
        }
    }

    /**
     * Time-up dialog for non-Eyse runs. Cancel finishes without submitting; Submit shows the demo
     * thank-you or stops the timers and runs SubmitTest, with the same test_name exception as the
     * Eyse dialog.
     */
    private void showTimesUpDialog() {
        if (Device_info.isTablet(TakeTestActivity.this)) {
            dialogpause = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else dialogpause = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        if (dialogpause.getWindow() != null) {
            dialogpause.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialogpause.setContentView(contentView);
        dialogpause.setCanceledOnTouchOutside(false);
        dialogpause.setCancelable(false);
        Button txt_end_practice = (Button) dialogpause.findViewById(R.id.txt_end_practice);
        Button resume_layout = (Button) dialogpause.findViewById(R.id.resume_layout);
        ImageView circle_img = (ImageView) dialogpause.findViewById(R.id.circle_img);
        TextView txtcreate = (TextView) dialogpause.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = (TextView) dialogpause.findViewById(R.id.out_of_time_txt);
        resume_layout.setText(Constants.submit);
        txt_end_practice.setText(Constants.cancel);
        circle_img.setImageResource(R.drawable.nd_img_timeout);
        txtcreate.setText(Constants.time_out);
        out_of_time_txt.setVisibility(View.VISIBLE);

        txt_end_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemoTest) {
                    dialogpause.dismiss();
                    showThankyouDialogDemoTest();
                } else {
                    if (TakeTestActivity.this != null)
                        if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {

                        }
                    // resetChronometer with true is used on the end-of-test paths, unlike the
                    // false used for page changes.
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, true);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }
                    if (getIntent().getStringExtra("test_name") != null && (getIntent().getStringExtra("test_name").equalsIgnoreCase("Live Quiz") || getIntent().getStringExtra("test_name").equals("Weekly Test"))) {
                    } else {
                        new SubmitTest().execute();
                    }
                }
            }
        });


        // Shown only when the activity is visible and the dialog is not already showing, so
        // repeated finishes do not stack dialogs.
        if (TakeTestActivity.this.getWindow().getDecorView().getRootView().isShown()) {
            if ((dialogpause != null) && !dialogpause.isShowing())
                dialogpause.show();

        }
    }

    /**
     * Counts 1-based question numbers present in both attempted_question_id and
     * marked_for_review_id. Attempted {1, 2, 5} and marked {2, 3} gives 1.
     */
    private int getAnsweredAndMarkedCount() {
        int answeredAndMarkedCount = 0;
        if (marked_for_review_id != null && attempted_question_id != null) {
            for (int question_no : attempted_question_id.keySet()) {
                if (marked_for_review_id.containsKey(question_no))
                    answeredAndMarkedCount++;
            }
        }
        return answeredAndMarkedCount;
    }

    /**
     * Summary dialog with counts of questions, answered, not answered, marked, answered-and-marked
     * and not visited. Yes animates a progress bar, stops the timers and starts submission; No
     * dismisses. SubmitTest stores its result in SubmitResponse while the bar is below 100, and
     * the bar's runnable passes a non-empty SubmitResponse to submitData once the counter reaches
     * 99.
     */
    private void showReviewTestSummaryDialog() {
        final Dialog summaryDialog = isTablet(this) ? new Dialog(this, R.style.Instruction_Dialog_tab2)
                : new Dialog(this, R.style.Instruction_Dialog);
        if (summaryDialog.getWindow() != null) {
            summaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView = getLayoutInflater().inflate(R.layout.mock_test_summary_layout, null);
        summaryDialog.setContentView(contentView);
        // Not cancelable, so back does not close it; only No or Yes end it.
        summaryDialog.setCancelable(false);
        if (!summaryDialog.isShowing()) {
            summaryDialog.show();
        }
        final Button btnNo = (Button) contentView.findViewById(R.id.no);
        final Button btnYes = (Button) contentView.findViewById(R.id.yes);
        final LinearLayout progressBarLayout = (LinearLayout) contentView.findViewById(R.id.progress_bar_layout);
        final LinearLayout llYesNo = (LinearLayout) contentView.findViewById(R.id.ll_yes_no);
        TextView reviewTestTitle = (TextView) contentView.findViewById(R.id.reviewTestTitle);
        TextView testName = (TextView) contentView.findViewById(R.id.testname);
        TextView textInformation = (TextView) contentView.findViewById(R.id.textInformation);
        TextView nuQuestions = (TextView) contentView.findViewById(R.id.nu_questions);
        TextView nuAnswered = (TextView) contentView.findViewById(R.id.nu_answered);
        TextView nuNotAnswered = (TextView) contentView.findViewById(R.id.nu_not_answered);
        TextView nuMarked = (TextView) contentView.findViewById(R.id.nu_marked);
        TextView nuAnsweredNMarked = (TextView) contentView.findViewById(R.id.nu_answered_n_marked);
        TextView nuNotVisited = (TextView) contentView.findViewById(R.id.nu_not_visited);
        final TextView progressText = (TextView) contentView.findViewById(R.id.progress_text);
        final ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
        TextView answeredNMarkedTitle = (TextView) contentView.findViewById(R.id.nu_answered_n_marked_title);
        answeredNMarkedTitle.setSelected(true);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_green_bg));
        attemptedQuestionList.size();
        attempted_answer_id.size();
        getAnsweredAndMarkedCount();
        questionDataArrayListIITJeeAdvance.size();
        TextView noOfQuestionTitle = (TextView) contentView.findViewById(R.id.no_of_question);
        TextView attemptedTitle = (TextView) contentView.findViewById(R.id.attempted);
        TextView skippedTitle = (TextView) contentView.findViewById(R.id.skipped);
        TextView markedForReviewTitle = (TextView) contentView.findViewById(R.id.marked_for_review);
        TextView notVisitedTitle = (TextView) contentView.findViewById(R.id.not_visited);
        TextView answeredNMarkedTitleFont = (TextView) contentView.findViewById(R.id.nu_answered_n_marked_title);
        GenericFontManager.setFontFamily(this, reviewTestTitle, 1);
        GenericFontManager.setFontFamily(this, noOfQuestionTitle, 3);
        GenericFontManager.setFontFamily(this, attemptedTitle, 3);
        GenericFontManager.setFontFamily(this, notVisitedTitle, 3);
        GenericFontManager.setFontFamily(this, skippedTitle, 3);
        GenericFontManager.setFontFamily(this, markedForReviewTitle, 1);
        GenericFontManager.setFontFamily(this, progressText, 1);
        GenericFontManager.setFontFamily(this, answeredNMarkedTitleFont, 1);
        GenericFontManager.setFontFamily(this, reviewTestTitle, 1);
        GenericFontManager.setFontFamily(this, textInformation, 3);
        GenericFontManager.setFontFamily(this, btnNo, 2);
        GenericFontManager.setFontFamily(this, btnYes, 2);
        GenericFontManager.setFontFamily(this, nuQuestions, 3);
        GenericFontManager.setFontFamily(this, nuAnswered, 3);
        GenericFontManager.setFontFamily(this, nuNotVisited, 3);
        GenericFontManager.setFontFamily(this, nuNotAnswered, 3);
        GenericFontManager.setFontFamily(this, nuMarked, 3);
        GenericFontManager.setFontFamily(this, nuAnsweredNMarked, 3);
        noOfQuestionTitle.setText(Constants.number_of_question);
        notVisitedTitle.setText(Constants.not_visited);
        attemptedTitle.setText(Constants.attempted);
        skippedTitle.setText(Constants.skipped_);
        markedForReviewTitle.setText(Constants.marked_for_review);
        textInformation.setText(Constants.are_you_sure_you_want_to_end_the_test);
        answeredNMarkedTitle.setText(Constants.answered_marked_for_review);
        btnNo.setText(Constants.no);
        btnYes.setText(Constants.yes);
        TableRow rowNotVisited = (TableRow) contentView.findViewById(R.id.rel_notvisited);
        nuQuestions.setText(questionDataArrayListIITJeeAdvance != null
                ? String.valueOf(questionDataArrayListIITJeeAdvance.size()) : "0");
        // Non-Eyse "not visited" is the question count minus visited pages; 20 questions with 12
        // visited gives 8.
        if (!isEyse) {
            nuNotVisited.setText(String.valueOf(questionDataArrayListIITJeeAdvance.size() - visited_Question.size()));
        }
        if (isTopicLiveLec) {
            reviewTestTitle.setText(Constants.topic_test_summary);
        } else if (isPreviousTest) {
            reviewTestTitle.setText(Constants.previous_year_papers_tittle + previousYearPaper);
        } else if (isMockTest) {
            if (courseTypeId == 1) {
                reviewTestTitle.setText(Constants.mock_test_main_summary);
            } else if (courseTypeId == 4) {
                reviewTestTitle.setText(Constants.mock_test_neet_summary);
            } else {
                reviewTestTitle.setText(Constants.mock_test_advance_summary);
            }
        } else if (IsWeeklyTest) {
            if (courseTypeId == 1) {
                reviewTestTitle.setText(paperName);
            } else {
                reviewTestTitle.setText(paperName);
            }
        }
        // Eyse runs override the title chosen above.
        if (isEyse) {
            reviewTestTitle.setText("EYSE Test Summary ");
        }
        if (isEyse && Singleton.getInstance().modelReviewQuestionArrayList.values() != null
                && Singleton.getInstance().modelReviewQuestionArrayList.values().size() > 0) {
            // count answered and unanswered questions from the review models
            ArrayList<ModelReviewQuestionForCreateTest> reviewQuestions = new ArrayList<>(Singleton.getInstance().modelReviewQuestionArrayList.values());
            int answeredCount = 0;
            int notAnsweredCount = 0;
            for (int i = 0; i < reviewQuestions.size(); i++) {
                // A review model counts as answered when selectedAns is non-empty or a non-empty
                // selected answer text exists, since && binds tighter than ||. Every other model
                // counts as not answered.
                if (!reviewQuestions.get(i).getSelectedAns().equalsIgnoreCase("")
                        || reviewQuestions.get(i).getSelectedAnswerText() != null
                        && !reviewQuestions.get(i).getSelectedAnswerText().equalsIgnoreCase("")) {
                    answeredCount++;
                } else if (reviewQuestions.get(i).getSelectedAns().equalsIgnoreCase("")) {
                    notAnsweredCount++;
                }
            }
            nuAnswered.setText(String.valueOf(answeredCount));
            nuNotAnswered.setText(String.valueOf(notAnsweredCount));
            // Eyse "not visited" is the question count minus all review entries. For 30 questions
            // with 18 entries, 12 of them answered, the dialog shows 12 answered, 6 not answered
            // and 12 not visited.
            nuNotVisited.setText(String.valueOf((questionDataArrayListIITJeeAdvance != null
                    ? questionDataArrayListIITJeeAdvance.size() : 0) - (answeredCount + notAnsweredCount)));
        } else {
            // Non-Eyse answered excludes the answered-and-marked ones; 10 answers with 2 also
            // marked shows 8.
            nuAnswered.setText(attempted_answer_id != null
                    ? String.valueOf(attempted_answer_id.size() - getAnsweredAndMarkedCount()) : "0");
        }
        // Marked excludes answered ones; 5 marked with 2 answered shows 3, and those 2 appear in
        // the answered-and-marked row instead.
        nuMarked.setText(marked_for_review_id != null
                ? String.valueOf(marked_for_review_id.size() - getAnsweredAndMarkedCount()) : "0");
        nuAnsweredNMarked.setText(String.valueOf(getAnsweredAndMarkedCount()));
        // Non-Eyse not answered is visited minus attempted minus marked-unanswered; 15 visited, 10
        // attempted and 3 marked but unanswered gives 2.
        if (!isEyse) {
            if (visited_Question != null && attempted_question_id != null) {
                nuNotAnswered.setText(String.valueOf(visited_Question.size() - attempted_question_id.size()
                        - (marked_for_review_id.size() - getAnsweredAndMarkedCount())));
            }
        }
        // The Yes button hides itself and the No button and shows the progress layout before
        // anything else, so it cannot be pressed twice from this dialog.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llYesNo.setVisibility(View.GONE);
                progressBarLayout.setVisibility(View.VISIBLE);
                progressbarStatus = 0;
                progressBar.setMax(100);
                // animates the progress bar; the submit response is handled once it is full
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Worker loop that sleeps 11 ms per step and posts each update through
                        // handler, so the bar takes about 1.1 seconds to fill while the view
                        // changes stay on the main thread.
                        while (progressbarStatus < 100) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // From 99 on, the bar shows 100 % and, if SubmitTest has
                                    // already stored its response, hands it to submitData.
                                    if (progressbarStatus >= 99) {
                                        progressBar.setProgress(100);
                                        progressText.setText("100 %");
                                        if (SubmitResponse != null && SubmitResponse.length() > 0) {
                                            submitData(SubmitResponse);
                                        }
                                    } else {
                                        progressBar.setProgress(progressbarStatus);
                                        progressText.setText(progressbarStatus + " %");
                                    }
                                }
                            });
                            try {
                                Thread.sleep(11);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            progressbarStatus++;
                        }
                    }
                }).start();
                btnNo.setBackground(getResources().getDrawable(R.drawable.rounded_border_orange_max));
                btnYes.setBackground(getResources().getDrawable(R.drawable.create_new_test_btn_gradient));
                boolean isCustomNISCETest = isMockTest;
                boolean isPreviousTestFeedback = isPreviousTest;
                boolean isTopicLiveLecFeedBack = isTopicLiveLec;
                boolean isWeeklyTestFeedback = IsWeeklyTest;
                // The countdown is cancelled so that a time-up dialog cannot appear during
                // submission, and the adapter's timers are stopped with true.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (mQuestionsPagerAdapter != null) {
                    mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, true);
                    mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                }
                // Same test_name exception as the time-up dialogs; otherwise Eyse sends the last
                // answer and then the test, demo shows its thank-you, and the rest run SubmitTest.
                if (getIntent().getStringExtra("test_name") != null && (getIntent().getStringExtra("test_name").equalsIgnoreCase("Live Quiz") || getIntent().getStringExtra("test_name").equals("Weekly Test"))) {
                } else {
                    if (isEyse) {
                        submitRequestNextQuestion(true);
                    } else if (isDemoTest) {
                        showThankyouDialogDemoTest();
                    } else {
                        new SubmitTest().execute();
                    }
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summaryDialog.dismiss();
            }
        });
    }

    /**
     * Builds the full submit payload for Eyse runs from each question's stored selected position.
     * Topic-wise tests use a chapter header with student_id and jee_detail_id; others send the
     * assign id, user id, start time, and either course_flag 0 or the app name and platform for
     * Eyse and parent tests. Every question gets its id, an answer array and time_taken in
     * seconds.
     */
    public JSONObject make_json_objectAdvance(String checksum) {
        JSONObject jobj = new JSONObject();
        try {
            ArrayList<ModelReviewQuestionForCreateTest> arrayList = new ArrayList();
            if (Singleton.getInstance().modelReviewQuestionArrayList != null) {
                arrayList.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());

            }
            // The header fields must match the checksum that SubmitTest builds for the same test
            // type.
            if (mIsTopicWiseTest) {
                jobj.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jobj.put("jee_detail_id", mTestAssignId);
                jobj.put("auto_save", "0");
                jobj.put("student_type", Integer.parseInt("2"));
                jobj.put("action", "submit_chapter_test");
                jobj.put("checksum", checksum);
            } else {
                jobj.put("assign_auto_id", mTestAssignId);
                jobj.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jobj.put("student_type", Integer.parseInt("2"));
                jobj.put("student_start_test_time", test_start_time);
                if (!isEyse && !isParentTest) {
                    jobj.put("course_flag", 0);
                } else {
                    jobj.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    jobj.put("platform", "Android");
                }
                jobj.put("action", "submit_jee_test");
                jobj.put("checksum", checksum);
            }
            long duration = 0;
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                JSONObject tempObj = new JSONObject();
                JSONArray jsonSubArray = new JSONArray();
                tempObj.put("question_id", dataList.get(i).getQuestionData().getQuestionId());

                // A selected position of -1 means unanswered, which sends an empty answer array
                // and time_taken 0.
                if (questionDataArrayListIITJeeAdvance.get(i).getSelectedOptionPostion() != -1) {

                    if (dataList != null && dataList.size() > 0) {
                        jsonSubArray.put(dataList.get(i).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(i).getSelectedOptionPostion()).getOptionId());
                        tempObj.put("answer", jsonSubArray);
                    }
                    try {
                        if (timeTakenPerQuestion != null) {
                            if (timeTakenPerQuestion.get(i) != null)
                                duration = Long.parseLong(timeTakenPerQuestion.get(i));
                        }
                        // Milliseconds become whole seconds, so "61500" gives 61.
                        duration = duration / 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tempObj.put("time_taken", duration);
                } else {
                    tempObj.put("answer", jsonSubArray);
                    tempObj.put("time_taken", 0);
                }

                jsonArray.put(i, tempObj);
            }
            jobj.put("question_answer", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }


    /**
     * Builds the non-Eyse submit payload from the 1-based attempted maps instead of selected
     * positions. Answered questions send the option ids parsed back from the stored list string;
     * questions whose service id is "34021" also send userAnswerText.
     */
    public JSONObject make_json_objectAdvance_old(String checksum) {
        JSONObject jobj = new JSONObject();
        try {
            ArrayList<ModelReviewQuestionForCreateTest> arrayList = new ArrayList();
            if (Singleton.getInstance().modelReviewQuestionArrayList != null) {
                arrayList.addAll(Singleton.getInstance().modelReviewQuestionArrayList.values());

            }
            if (mIsTopicWiseTest) {
                jobj.put("student_id", pref.getString(PPUConstants.USERID, ""));
                jobj.put("jee_detail_id", mTestAssignId);
                jobj.put("auto_save", "0");
                jobj.put("student_type", Integer.parseInt("2"));
                jobj.put("action", "submit_chapter_test");
                jobj.put("checksum", checksum);
            } else {
                jobj.put("assign_auto_id", mTestAssignId);
                jobj.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jobj.put("student_type", Integer.parseInt("2"));
                jobj.put("student_start_test_time", test_start_time);
                if (!isEyse && !isParentTest) {
                    jobj.put("course_flag", 0);
                } else {
                    jobj.put("app_name", PPUConstants.IIT_APP_BASE_CODE);
                    jobj.put("platform", "Android");
                }
                jobj.put("action", "submit_jee_test");
                jobj.put("checksum", checksum);
            }
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                JSONObject tempObj = new JSONObject();
                JSONArray jsonSubArray = new JSONArray();
                if (attempted_question_id.containsKey(i + 1)) {
                    tempObj.put("question_id", attempted_question_id.get(i + 1));
                    // Strips brackets and quotes and splits on commas, so the stored "[101]"
                    // becomes the single id "101".
                    String test[] = (attempted_answer_id.get(i + 1).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "")).split(",");
                    for (String answerId : test) {
                        jsonSubArray.put(answerId);
                    }
                    tempObj.put("answer", jsonSubArray);
                    long duration = 0;
                    try {
                        // Time lookups use the 0-based index i, while the attempted maps use i +
                        // 1.
                        if (timeTakenPerQuestion != null && timeTakenPerQuestion.get(i) != null) {
                            duration = Long.parseLong(timeTakenPerQuestion.get(i));
                        } else {
                            duration = 0;
                        }
                        duration = duration / 1000;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tempObj.put("time_taken", duration);
                    if (questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("34021") && (attempted_answer_id_integer.get(i + 1) != null)) {

                        tempObj.put("userAnswerText", attempted_answer_id_integer.get(i + 1));

                    }
                } else {
                    // Unanswered questions send their own id with an empty answer array.
                    tempObj.put("question_id", questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                    tempObj.put("answer", jsonSubArray);
                    if (questionDataArrayListIITJeeAdvance.get(i).getQuestionServiceId().equals("34021")) {
                        tempObj.put("userAnswerText", "");
                    }
                    // Unanswered questions get a time only when the visit and timing maps contain
                    // key i; otherwise time_taken is 0.
                    if (!visited_Question.containsKey(i)) {
                        tempObj.put("time_taken", 0);
                    } else {
                        long duration = 0;
                        try {
                            if (timeTakenPerQuestion != null && timeTakenPerQuestion.get(i) != null) {
                                duration = Long.parseLong(timeTakenPerQuestion.get(i));
                                duration = duration / 1000;
                            } else {
                                duration = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (timeTakenPerQuestion.containsKey(i))
                            tempObj.put("time_taken", duration);
                        else {
                            tempObj.put("time_taken", 0);
                        }
                    }
                }

                jsonArray.put(i, tempObj);
            }
            jobj.put("question_answer", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Pause dialog. The image and the Resume button both restart the countdown from timeRemaining,
     * restore the pause icon and reset the chronometer; Abort dismisses and finishes without
     * submitting.
     */
    private void dialogPausedTest(final Context context, String dialog) {
        Dialog dialog1;
        if (isTablet(context)) {
            dialog1 = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else dialog1 = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        if (dialog1.getWindow() != null) {
            dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView = getLayoutInflater().inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialog1.setContentView(contentView);
        // Not cancelable, and the key listener below returns true for every key, so back never
        // closes the dialog.
        dialog1.setCancelable(false);
        final Dialog dialog2 = dialog1;
        dialog1.show();
        TextView txt_end_practice = contentView.findViewById(R.id.txt_end_practice);
        TextView resume_layout = contentView.findViewById(R.id.resume_layout);
        ImageView circle_img = contentView.findViewById(R.id.circle_img);
        TextView txtcreate = contentView.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = contentView.findViewById(R.id.out_of_time_txt);
        txtcreate.setText(Constants.test_paused);
        txt_end_practice.setText(Constants.abort);
        resume_layout.setText(Constants.resume);
        GenericFontManager.setFontFamily(this, txtcreate, 1);
        GenericFontManager.setFontFamily(this, out_of_time_txt, 2);
        GenericFontManager.setFontFamily(this, txt_end_practice, 2);
        GenericFontManager.setFontFamily(this, resume_layout, 2);

        // Resume works the same from the image and the button: a new countdown starts from the
        // last tick, so the time spent paused is not counted.
        circle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    countDownTimer = new MyCountDownTimer(timeRemaining, interval);
                    countDownTimer.start();
                    dialog2.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }
                } catch (Resources.NotFoundException r) {
                    r.printStackTrace();
                }
            }
        });
        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    countDownTimer = new MyCountDownTimer(timeRemaining, interval);
                    countDownTimer.start();
                    dialog2.dismiss();
                    pausedImg.setImageResource(R.drawable.ic_test_pause);
                    animateView(pausedImg);
                    if (mQuestionsPagerAdapter != null) {
                        mQuestionsPagerAdapter.resetChronometer(mQuestionsViewPager, timeTakenPerQuestion, false);
                        mQuestionsViewPager.setCurrentItem(mQuestionsViewPager.getCurrentItem());
                    }
                } catch (Resources.NotFoundException r) {
                    r.printStackTrace();
                }
            }
        });

        // Abort finishes the activity without submitting, so the answers so far are not sent.
        txt_end_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                finish();
            }
        });
        animateView(circle_img);
        txtcreate.setText(Constants.test_paused);
        out_of_time_txt.setVisibility(View.GONE);
        resume_layout.setText(Constants.resume);
        txt_end_practice.setText(Constants.abort);
        dialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog2.setCancelable(false);
                }
                return true;
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Plays the zoom_out_in animation once on the given view.
     */
    private void animateView(View circle_img) {
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.zoom_out_in);
        circle_img.startAnimation(fadeIn);
    }

    /**
     * Back never leaves the screen directly, because super is not called. Eyse runs with any
     * marked question open the pending-review dialog, demo runs the demo thank-you, and everything
     * else the summary dialog.
     */
    @Override
    public void onBackPressed() {

        if (isEyse) {
            if (getAnsweredAndMarkedCount() > 0 || (marked_for_review_id.size() - getAnsweredAndMarkedCount() > 0)) {
                showHaveQuestionReviewDialog();
            } else
                showReviewTestSummaryDialog();

        } else {
            if (isDemoTest)
                showThankyouDialogDemoTest();
            else
                showReviewTestSummaryDialog();
        }

    }

    /**
     * Clears the static question JSON that GetTest parses, so a later launch cannot load this
     * paper again. Eyse runs clear the Eyse class's copy, others the unqualified GetQuestionsData
     * copy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEyse) {
            mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
            if (com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata != null && !com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata.isEmpty()) {
                com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata = "";
            }
        } else {
            if (GetQuestionsData.questiondata != null && !GetQuestionsData.questiondata.isEmpty()) {
                GetQuestionsData.questiondata = "";
            }
        }
    }

    /**
     * Sets Next and Previous visibility for the current page; with no questions it does nothing.
     */
    private void checkVisibiltyNextPrevBtn() {
        if (questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0) {
            // A single-question test hides both buttons and resets the End label.
            if (mQuestionsViewPager.getCurrentItem() == questionDataArrayListIITJeeAdvance.size() - 1 && mQuestionsViewPager.getCurrentItem() == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
                mNextButton.setVisibility(View.INVISIBLE);
                mEndButton.setText(Constants.end_test_createtest);
            } else if (mQuestionsViewPager.getCurrentItem() == questionDataArrayListIITJeeAdvance.size() - 1) {
                mNextButton.setVisibility(View.INVISIBLE);
                if (isEyse) {
                    mPreviousButton.setVisibility(View.VISIBLE);
                } else {
                    mPreviousButton.setVisibility(View.VISIBLE);
                }
            } else if (mQuestionsViewPager.getCurrentItem() == 0) {
                mPreviousButton.setVisibility(View.INVISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
            } else {
                mPreviousButton.setVisibility(View.VISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isTablet(Context context) {
        // SCREENLAYOUT_SIZE_MASK isolates the size bits, and 4 equals SCREENLAYOUT_SIZE_XLARGE, so
        // large and xlarge screens count as tablets and get the Instruction_Dialog_tab2 style.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Cancels any existing countdown before starting a new one from startTime, so two timers never
     * tick at the same time.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();
    }

    /**
     * Thank-you dialog after a demo submission. Its OK button sends the current answer with
     * isTimerEnd true, which then submits the whole test, and dismisses.
     */
    private void showThankyouDialog() {
        Dialog dialogThanyouView;
        if (isTablet(TakeTestActivity.this)) {
            dialogThanyouView = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else dialogThanyouView = new Dialog(this, R.style.Instruction_Dialog);
        if (dialogThanyouView.getWindow() != null) {
            dialogThanyouView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView2 = getLayoutInflater().inflate(R.layout.thankyou_test, null);
        TextView textThanyou = contentView2.findViewById(R.id.text_thankyou);
        TextView successfullysSubmitted = contentView2.findViewById(R.id.successfully_submitted_text);
        TextView txtAllTheBest = contentView2.findViewById(R.id.txt_all_the_best);
        TextView txtOk = contentView2.findViewById(R.id.txt_ok);
        dialogThanyouView.setContentView(contentView2);
        dialogThanyouView.setCancelable(false);
        final Dialog dialogView = dialogThanyouView;
        dialogThanyouView.show();
        textThanyou.setText(Constants.thank_you + "!");
        successfullysSubmitted.setText(Constants.test_submitted_successfully);
        txtAllTheBest.setText(Constants.all_the_best);
        txtOk.setText(Constants.txt_ok);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequestNextQuestion(true);
                dialogView.dismiss();
            }
        });
    }

    /**
     * Demo thank-you dialog whose button, labelled start_test, loads the real Eyse paper through
     * takeTestEyse(true).
     */
    private void showThankyouDialogDemoTest() {
        Dialog dialogThanyouView;
        if (isTablet(TakeTestActivity.this)) {
            dialogThanyouView = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else dialogThanyouView = new Dialog(this, R.style.Instruction_Dialog);
        if (dialogThanyouView.getWindow() != null) {
            dialogThanyouView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView2 = getLayoutInflater().inflate(R.layout.thankyou_test_demo, null);
        TextView textThanyou = contentView2.findViewById(R.id.text_thankyou);
        TextView successfullysSubmitted = contentView2.findViewById(R.id.successfully_submitted_text);
        TextView txtAllTheBest = contentView2.findViewById(R.id.txt_all_the_best);
        TextView txtOk = contentView2.findViewById(R.id.txt_ok);
        dialogThanyouView.setContentView(contentView2);
        dialogThanyouView.setCancelable(false);
        final Dialog dialogView = dialogThanyouView;
        dialogThanyouView.show();
        textThanyou.setText(Constants.thank_you + "!");
        txtOk.setText(Constants.start_test);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogView.dismiss();
                takeTestEyse(true);
            }
        });
    }

    /**
     * Reports the attempt status for this assignment. The checksum is built from the assign id,
     * user id, student type 2, the action name and a salt constant, and the message is upper-cased
     * before hashing. Eyse and demo runs post to EYSE_URL with the dashboard salt; others post to
     * CUSTOM_TEST_BASE_URL.
     */
    private class TestStatusUpdate extends AsyncTask<Void, Void, String> {

        private String response = "";

        @Override
        protected String doInBackground(Void... params) {
            String checksum = "";
            String message = (isEyse) ? mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + "update_attempt_status" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":IV_KEY_DASHBOARD_PLACEHOLDER"
                    : mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + "update_attempt_status" + ":" + PPUConstants.SALT_EMSCC + ":IV_KEY_EMSCC_PLACEHOLDER";
            checksum = WebUtils.getMD5EncryptedString(message.toUpperCase());
            Log.e("checksum", checksum);
            JSONObject object = new JSONObject();
            try {
                object.put("assign_auto_id", mTestAssignId);
                object.put("student_id", pref.getString(PPUConstants.USERID, ""));
                object.put("student_type", Integer.parseInt("2"));
                object.put("action", "update_attempt_status");
                object.put("checksum", checksum);
                // The same mode split chooses the URL, so the checksum salt and the endpoint
                // always belong to the same branch.
                if (isEyse || isDemoTest)
                    response = WebUtils.getPostResponce(object.toString(), PPUConstants.EYSE_URL);
                else
                    response = WebUtils.getPostResponce(object.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
                System.out.println("Mock result " + response);
                System.out.println("Mock result " + object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String info) {
            super.onPostExecute(info);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the request and refreshes mTestAssignId from the Eyse
            // question string in every mode, falling back to the intent extra when that gives
            // none.
            mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
            mTestAssignId = mockTestIItAdvance.getAssignAutoId();
            if (mTestAssignId == null || mTestAssignId.length() <= 0) {
                mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
            }
        }

    }

    /**
     * Routes the submit response. Demo runs get the demo thank-you. On status "1", weekly, mock
     * and custom, predefined or parent tests fetch a report with a paper type string and open the
     * matching report screen; Eyse opens the survey, and the rest finish. Other statuses finish
     * (Eyse after the survey). An empty result returns custom tests to CustomTestActivity, and any
     * exception finishes.
     */
    private void submitData(String result) {
        try {
            if (isDemoTest) {
                showThankyouDialogDemoTest();
            } else {
                if (isEyse) {
                    // Marks an Eyse submission in PPUConstants before the response is checked.
                    PPUConstants.isEyseSubmit = true;
                }
                if (result != null && result.length() > 0) {
                    String re_auto_assign_id = null;
                    JSONObject mMockTestIITJEEResponse = null;
                    try {
                        // Malformed JSON leaves the response object null; the status check below
                        // then throws, and the outer catch finishes the activity.
                        mMockTestIITJEEResponse = new JSONObject(result);
                        re_auto_assign_id = mMockTestIITJEEResponse.optString("res_auto_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String finalResAutoId = re_auto_assign_id;
                    if (mMockTestIITJEEResponse.optString("status").equals("1")) {
                        if (IsWeeklyTest) {
                            // Crash-course weekly tests request their report with a different
                            // paper type string.
                            String paper_type = (isCrashCourseWeeklyTest) ? "24" : "10";
                            new GetMockWeeklyTestReportDataForCreateTest(TakeTestActivity.this, paper_type, mTestAssignId, new IfaceReportDataWeeklyAdvanceForCreateTest() {
                                @Override
                                public void getReportListWeeklyModel(ReportListWeeklyTestModelForCreateTest reportListWeeklyTestModel) {
                                    if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                        Intent intent = new Intent(TakeTestActivity.this, WeeklyTestReportActivityForCreateTest.class);
                                        intent.putExtra("REPORT_LIST_WEEKLY_REPORT", reportListWeeklyTestModel);
                                        intent.putExtra("is_weekly_test", true);
                                        intent.putExtra("Question_Report", "view_analysis_report");
                                        intent.putExtra("crash_course_weekly_test_key", isCrashCourseWeeklyTest);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }).getWeeklyTestReport();

                        } else if (isMockTest) {
                            String paper_type = "13";
                            new GetMockWeeklyTestReportDataForCreateTest(TakeTestActivity.this, paper_type, mTestAssignId, new IfaceReportDataWeeklyAdvanceForCreateTest() {
                                @Override
                                public void getReportListWeeklyModel(ReportListWeeklyTestModelForCreateTest reportListWeeklyTestModel) {
                                    if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                        Intent intent = new Intent(TakeTestActivity.this, MockTestReportActivityForCreateTest.class);
                                        intent.putExtra("REPORT_MOCK_TEST", reportListWeeklyTestModel);
                                        intent.putExtra("IS_MOCK_TEST_REPORT", isMockTest);
                                        intent.putExtra("IS_PREDEFINED_TEST_REPORT", isPredefinedTest);
                                        intent.putExtra("IS_PARENT_TEST_REPORT", isParentTest);
                                        intent.putExtra("IS_CUSTOM_TEST_REPORT", isCustomTest);
                                        intent.putExtra("PAPER_TYPE", paper_type);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                        finish();
                                    }
                                }
                            }).getWeeklyTestReport();
                        } else if (isPredefinedTest || isCustomTest || isParentTest) {
                            // Predefined tests use one paper type string and custom or parent
                            // tests another. This request also passes the res_auto_id from the
                            // response.
                            String paper_type = isPredefinedTest ? "23" : "21";
                            new GetMockWeeklyTestReportDataForCreateTest(TakeTestActivity.this, paper_type, mTestAssignId, finalResAutoId, new IfaceReportDataWeeklyAdvanceForCreateTest() {
                                @Override
                                public void getReportListWeeklyModel(ReportListWeeklyTestModelForCreateTest reportListWeeklyTestModel) {
                                    if (reportListWeeklyTestModel != null && reportListWeeklyTestModel.getStatus() == 1) {
                                        System.out.println("checkingchecking:::::::::::::::::::777777777777");
                                        // open the report only once
                                        if (count == 0) {
                                            // count guards against opening the report screen twice
                                            // if the callback runs again.
                                            count++;
                                            System.out.println("checkingchecking:::::::::::::::::::11111111111");
                                            Intent intent = new Intent(TakeTestActivity.this, MockTestReportActivityForCreateTest.class);
                                            intent.putExtra("REPORT_MOCK_TEST", reportListWeeklyTestModel);
                                            intent.putExtra("RE_AUTO_ASSIGN_ID", finalResAutoId);
                                            intent.putExtra("IS_PREDEFINED_TEST_REPORT", isPredefinedTest);
                                            intent.putExtra("IS_PARENT_TEST_REPORT", isParentTest);
                                            intent.putExtra("IS_CUSTOM_TEST_REPORT", isCustomTest);
                                            intent.putExtra("PAPER_TYPE", paper_type);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                            finish();
                                        }
                                    }
                                }
                            }).getWeeklyTestReport();
                        } else {
                            if (isEyse) {
                                takeEyseSurvey();
                                finish();
                            } else {
                                if (isDemoTest) {
                                    showThankyouDialog();
                                } else {
                                    finish();
                                }
                            }
                        }

                    } else {
                        if (isEyse) {
                            takeEyseSurvey();
                            finish();
                        } else {
                            finish();
                        }
                    }

                } else {
                    // An empty response sends custom tests back to CustomTestActivity with
                    // CLEAR_TOP; every other type just finishes.
                    if (isCustomTest) {
                        Intent intent = new Intent(this, CustomTestActivity.class);
                        intent.putExtra("service_id_key", "48494");
                        intent.putExtra("board_name_key", pref.getString(PPUConstants.USER_BOARD_NAME, ""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Requests an Eyse paper for the enrolled class and board. diff is the number of minutes from
     * user_enrool_currentTime to user_enrool_attemptTime, for example 30 when the attempt time is
     * half an hour later, or -1 when either time is empty or fails to parse.
     */
    protected void takeTestEyse(boolean demo) {
        Long minutes = 0l;
        Long hour = 0l;
        Long diff = -1L;
        if (PPUConstants.user_enrool_endTime != null && PPUConstants.user_enrool_attemptTime != null) {
            if (!PPUConstants.user_enrool_attemptTime.equals("") && !PPUConstants.user_enrool_endTime.equals("")) {
                Long r = null;
                try {
                    r = Global_Date.dateToMillis(PPUConstants.user_enrool_attemptTime);
                    Long h = Global_Date.dateToMillis(PPUConstants.user_enrool_currentTime);
                    // diff is assigned only after both dates parse, so a ParseException leaves it
                    // at -1.
                    diff = r - h;
                    diff = TimeUnit.MILLISECONDS.toMinutes(diff);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }

        String class_id = PPUConstants.user_enroll_class_id;
        String board_id = PPUConstants.user_enroll_board_id;

        // Without class or board ids nothing is requested and a toast is shown.
        if (class_id != null && board_id != null) {
            com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData getQuestionsData = new com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData(this, "eyse_test", board_id, class_id, null, diff, demo, true);
            getQuestionsData.execute();
        } else {
            Toast.makeText(this, "Paper Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Warns that questions are still marked for review. No opens the review screen; Yes opens the
     * summary dialog, or the demo thank-you for demo runs.
     */
    private void showHaveQuestionReviewDialog() {
        Dialog haverReviewDialogNotAnsweredQuestion;
        if (isTablet(getApplication())) {
            haverReviewDialogNotAnsweredQuestion = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else haverReviewDialogNotAnsweredQuestion = new Dialog(TakeTestActivity.this, R.style.Instruction_Dialog);
        if (haverReviewDialogNotAnsweredQuestion.getWindow() != null) {
            haverReviewDialogNotAnsweredQuestion.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View contentView = getLayoutInflater().inflate(R.layout.nd_question_review_dialog, null);
        haverReviewDialogNotAnsweredQuestion.setContentView(contentView);
        haverReviewDialogNotAnsweredQuestion.setCancelable(false);
        final Dialog dialog2 = haverReviewDialogNotAnsweredQuestion;
        haverReviewDialogNotAnsweredQuestion.show();

        Button btnYes = (Button) contentView.findViewById(R.id.yes_text_btn);
        Button btnNo = (Button) contentView.findViewById(R.id.no_text_button);
        TextView textTitle = (TextView) haverReviewDialogNotAnsweredQuestion.findViewById(R.id.out_of_time_txt);
        textTitle.setText(Constants.you_have_question_pending_in_review_stage_are_you_want_to_submit_the_test);
        btnYes.setText(Constants.yes);
        btnNo.setText(Constants.no);
        GenericFontManager.setFontFamily(this, textTitle, 2);
        GenericFontManager.setFontFamily(this, btnYes, 2);
        GenericFontManager.setFontFamily(this, btnNo, 2);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReview();
                dialog2.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemoTest) {
                    showThankyouDialogDemoTest();
                    dialog2.dismiss();
                } else {
                    showReviewTestSummaryDialog();
                    dialog2.dismiss();
                }
            }
        });

    }

    /**
     * Eyse version of the paper loader. Besides the shared setup it restores resumed answers into
     * the review map and selected positions, opens the page after the last attempted one, and for
     * resumes counts down from paperLeftTime in milliseconds.
     */
    private void setDataIITJEEAdvance2(IItJeeAdvanceModel mockTestIItAdvance) {
        if (mockTestIItAdvance != null && mockTestIItAdvance.getAssignAutoId() != null) {
            if (isPredefinedTest || isParentTest) {
                mTestAssignId = getIntent().getStringExtra("mock_auto_assign_id");
            } else {
                if (!mIsTopicWiseTest) {
                    mTestAssignId = mockTestIItAdvance.getAssignAutoId();
                } else
                    mTestAssignId = mockTestIItAdvance.getAssignAutoId();
            }

        }
        if (mockTestIItAdvance != null && mockTestIItAdvance.getCurrentTime() != null) {
            test_start_time = mockTestIItAdvance.getCurrentTime();
        }
        if (mockTestIItAdvance != null && mockTestIItAdvance.getPaperJson() != null) {
            PaperJsonForCreateTest paperData = mockTestIItAdvance.getPaperJson();
            paperName = paperData.getTitle();
            if (paperData.getCategoryStartPositions() != null) {
                categoryStartPositions = paperData.getCategoryStartPositions();
            }
            HashMap<Integer, String> instructionMap = new LinkedHashMap();
            List<String> finalInstructionList = new ArrayList<>();
            if (paperData.getQuestioncategories() != null) {
                for (int i = 0; i < paperData.getQuestioncategories().size(); i++) {
                    if (paperData.getQuestioncategories().get(i).getSubCategoryDetail() != null) {
                        for (int j = 0; j < paperData.getQuestioncategories().get(i).getSubCategoryDetail().size(); j++) {
                            instructionMap.put(Integer.parseInt(paperData.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryId()), paperData.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryInstruction());
                        }
                    }
                }

            }
            dataList = paperData.getData();
            for (int i = 0; i < dataList.size(); i++) {
                QuestionDataForCreateTest questionData = dataList.get(i).getQuestionData();
                questionDataArrayListIITJeeAdvance.add(questionData);
                OptionDataForCreateTest optionData = dataList.get(i).getOptionData();
                optionDataArrayListIITJeeAdvance.add(optionData);
                if (dataList.get(i).getQuestionData().getQuestionSubCategoryId() != null) {
                    if (!dataList.get(i).getQuestionData().getQuestionSubCategoryId().isEmpty() && !dataList.get(i).getQuestionData().getQuestionSubCategoryId().equals("null")) {
                        finalInstructionList.add(instructionMap.get(Integer.parseInt(dataList.get(i).getQuestionData().getQuestionSubCategoryId())));
                    }
                }
            }
            if (!mIsTopicWiseTest) {
                categoryHashMap = paperData.getQuestionCategoryList();
            } else {
                categoryHashMap.put("0", subjectName);
                categoryStartPositions.put("0", 0);
            }
            isEnglish = true;
            final String paper_id = paperData.getJeePaperId();
            indicator.setTabCount(questionDataArrayListIITJeeAdvance.size());

            // Rows whose option id is null or the text "null" are skipped. Every other row is
            // matched to a question by id and gets a review entry with its answer text.
            if (isEyse) {
                // restore the answers given before the test was resumed
                for (int k = 0; k < attemptedQuestionList.size(); k++) {
                    if (attemptedQuestionList.get(k).getOptionId() != null && !attemptedQuestionList.get(k).getOptionId().equalsIgnoreCase("null")) {
                        AttemptedQuestionDataModel attemptedQuestionDataModel = attemptedQuestionList.get(k);
                        if (attemptedQuestionDataModel.getQuestionId() != null && attemptedQuestionDataModel.getQuestionId().length() > 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                ModelReviewQuestionForCreateTest modelReviewQuestion = null;
                                if (attemptedQuestionList.get(k).getQuestionId().equals(dataList.get(i).getQuestionData().getQuestionId())) {
                                    modelReviewQuestion = new ModelReviewQuestionForCreateTest();
                                    modelReviewQuestion.setQuestionNum("" + (Integer.parseInt(attemptedQuestionList.get(k).getQuestionIndex()) + 1));
                                    if (dataList != null && dataList.size() > 0 && dataList.get(i) != null && dataList.get(i).getQuestionData() != null) {
                                        modelReviewQuestion.setQuestion((dataList.get(i).getQuestionData().getParentQuestion1() != null ? dataList.get(i).getQuestionData().getParentQuestion1() : "") + dataList.get(i).getQuestionData().getQuestion1());
                                    }
                                    modelReviewQuestion.setSelectedAns("");
                                }
                                // The selected position ends as the index of the option whose id
                                // matches: each non-matching option sets -1 and the match sets j
                                // and breaks. With a match at option 2, positions 0 and 1 write -1
                                // and the loop ends at 2. With no match it stays -1.
                                if (attemptedQuestionDataModel.getQuestionId().equalsIgnoreCase(dataList.get(i).getQuestionData().getQuestionId())) {
                                    for (int j = 0; j < dataList.get(i).getOptionData().getOptions().size(); j++) {
                                        if (dataList.get(i).getOptionData().getOptions().get(j).getOptionId().equals(attemptedQuestionDataModel.getOptionId())) {
                                            modelReviewQuestion.setSelectedAnswerText(dataList.get(i).getOptionData().getOptions().get(j).getOptionText1());

                                            if (attemptedQuestionDataModel.getOptionId() != null && !attemptedQuestionDataModel.getOptionId().equalsIgnoreCase("null")) {
                                                hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestionId(), j);
                                                questionDataArrayListIITJeeAdvance.get(Integer.parseInt(attemptedQuestionDataModel.getQuestionIndex())).setSelectedOptionPostion(j);
                                                LogEm.e("EM", ":::::::::::Option Pos::::::::::" + j + "::::::::::Question::::::::" + attemptedQuestionDataModel.getQuestionIndex());
                                                break;
                                            } else {
                                                hashMapQuestionMapping.put(attemptedQuestionDataModel.getQuestionId(), -1);

                                                questionDataArrayListIITJeeAdvance.get(Integer.parseInt(attemptedQuestionDataModel.getQuestionIndex())).setSelectedOptionPostion(-1);
                                                LogEm.e("EM", ":::::::::::Option Pos::::::::::" + j + "::::::::::Question::::::::" + attemptedQuestionDataModel.getQuestionIndex());
                                                indicator.invalidate();
                                            }
                                        } else {
                                            questionDataArrayListIITJeeAdvance.get(Integer.parseInt(attemptedQuestionDataModel.getQuestionIndex())).setSelectedOptionPostion(-1);
                                            LogEm.e("EM", ":::::::::::Option Pos::::::::::" + j + "::::::::::Question::::::::" + attemptedQuestionDataModel.getQuestionIndex());
                                        }
                                    }
                                    // The review model is stored under the 0-based dataList index
                                    // of the matched question.
                                    Singleton.getInstance().modelReviewQuestionArrayList.put(i, modelReviewQuestion);
                                }
                            }
                        }
                    }
                }
            }
            mQuestionsPagerAdapter = new QuestionPagerFragmentForCreateTest(TakeTestActivity.this, dataList, questionDataArrayListIITJeeAdvance, isMockTest, categoryHashMap, TakeTestActivity.this, IsWeeklyTest, isTopicLiveLec, isPreviousTest, isPredefinedTest, isCustomTest, isEyse, isDemoTest, progress, isParentTest);

            mQuestionsViewPager.setAdapter(mQuestionsPagerAdapter);
            mQuestionsViewPager.setOffscreenPageLimit(questionDataArrayListIITJeeAdvance.size());
            indicator.setVisibility(View.VISIBLE);
            indicator.setTabCount(questionDataArrayListIITJeeAdvance.size());
            indicator.animateView(3 * 1000);
            indicator.setCurrentPosition(0);
            // lastAttemptedQuestion defaults to "0". When it equals the question count, for
            // example "20" of 20, ViewPager clamps the item to 19. With attempted rows the pager
            // opens one past it, so "4" opens item 5; otherwise it opens item 0.
            if (lastAttemptedQuestion == null || lastAttemptedQuestion.equals("")) {
                lastAttemptedQuestion = "0";
            }
            if (lastAttemptedQuestion.equalsIgnoreCase(String.valueOf(questionDataArrayListIITJeeAdvance.size()))) {
                mQuestionsViewPager.setCurrentItem(Integer.parseInt(lastAttemptedQuestion));
            } else {
                if (isResumeQuestionAttempted) {
                    int next = Integer.parseInt(lastAttemptedQuestion) + 1;
                    mQuestionsViewPager.setCurrentItem(next);
                } else
                    mQuestionsViewPager.setCurrentItem(0);
            }

            // A resume counts down from the remaining time given by the intent; a fresh run uses
            // the paper's duration in minutes.
            if (isEyse && isEyseResumeTest) {
                total_time = String.valueOf(paperLeftTime);
            } else {
                total_time = paperData.getTimeDuration();
            }

            timerText.setText(Constants.remaining_time_ + total_time + ":00");
            for (int i = 0; i < dataList.size(); i++) {
                Singleton.getInstance().riviewStatus.put("" + i, false);
            }
            if (total_time != null && total_time.length() > 0 && !total_time.equalsIgnoreCase("null")) {
                if (isEyse && isEyseResumeTest) {
                    startTime = Long.parseLong(total_time);
                } else {
                    startTime = Long.parseLong(total_time) * 60 * 1000;
                }


                total_time_duration = Long.parseLong(total_time);
            }

            countDownTimer = new MyCountDownTimer(startTime, interval);
            countDownTimer.start();
            // Seeds the review entry for question 1, including its answer text; this replaces any
            // entry for question 1 restored above.
            if (PPUConstants.user_enrool_attemptTime != null || PPUConstants.user_enrool_attemptTime.equalsIgnoreCase("")) {
                ModelReviewQuestion modelReviewQuestion = new ModelReviewQuestion();
                modelReviewQuestion.setQuestionNum("1");
                if (dataList.size() > 0 && dataList.get(0) != null && dataList.get(0).getQuestionData() != null) {
                    modelReviewQuestion.setQuestion((dataList.get(0).getQuestionData().getParentQuestion1() != null ? dataList.get(0).getQuestionData().getParentQuestion1() : "") + dataList.get(0).getQuestionData().getQuestion1());
                }
                modelReviewQuestion.setSelectedAns("");
                // If the answer text lookup fails, the exception is printed and the entry is still
                // stored without text.
                try {
                    if (dataList.get(0).getOptionData() != null && questionDataArrayListIITJeeAdvance != null && questionDataArrayListIITJeeAdvance.size() > 0) {
                        modelReviewQuestion.setSelectedAnswerText((dataList.get(0).getOptionData().getOptions().get(questionDataArrayListIITJeeAdvance.get(0).getSelectedOptionPostion())).getOptionText1());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Singleton.getInstance().modelReviewQuestionArrayList.put(0, modelReviewQuestion);
            }
            contentLoadingLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the single-answer Eyse payload for the current page: option_id comes from optionPos,
     * question_index is 1-based, and the checksum is passed in. A failure while building it is
     * printed, and the object is returned with whatever fields were set before the failure.
     */
    public JSONObject make_json_objectEyse(String checksum) {
        JSONObject jobj = new JSONObject();
        try {
            int current = mQuestionsViewPager.getCurrentItem();
            jobj.put("assign_auto_id", mTestAssignId);
            jobj.put("attempt_time_sec", Long.valueOf(timeTakenPerQuestion.get(current - 1)) / 1000);
            jobj.put("user_id", pref.getString(PPUConstants.USERID, ""));
            jobj.put("question_id", questionDataArrayListIITJeeAdvance.get(current).getQuestionId());
            jobj.put("option_id", optionDataArrayListIITJeeAdvance.get(current).getOptions().get(optionPos).getOptionId());
            jobj.put("question_index", current + 1);
            jobj.put("action", "eyes_submit_question");
            jobj.put("checksum", checksum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Builds an Eyse question-status request with the assign id, user id and the given checksum.
     */
    private JSONObject make_json_objectEyseStatus(String checksum) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("action", "eyes_get_question_status");
            jobj.put("checksum", checksum);
            jobj.put("assign_auto_id", mTestAssignId);
            jobj.put("user_id", pref.getString(PPUConstants.USERID, ""));
            System.out.println("eyse" + jobj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * Current time in whole seconds since the epoch.
     */
    private long getNow() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }


    /**
     * Parses the static question string off the main thread (Eyse and demo use the Eyse class's
     * copy) into mockTestIItAdvance. Back on the main thread it runs the matching loader and may
     * report the attempt status.
     */
    private class GetTest extends AsyncTask<Void, Void, MockTestPOForCreateTest> {
        @Override
        protected MockTestPOForCreateTest doInBackground(Void... voids) {
            mockTestIItAdvance = new IItJeeAdvanceModel();
            if (!isEyse && !isDemoTest) {
                mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(GetQuestionsData.questiondata);
            } else {
                mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvance(com.Mivinex.india_new_jan_2019.eyse.GetQuestionsData.questiondata);
            }
            return mockTestPO;
        }

        @Override
        protected void onPostExecute(MockTestPOForCreateTest mockTestPO) {
            super.onPostExecute(mockTestPO);
            try {
                if (isEyse) {
                    setDataIITJEEAdvance2(mockTestIItAdvance);

                } else {
                    setDataIITJEEAdvance(mockTestIItAdvance);
                }
                if (!isDemoTest) {
                    // Non-demo runs report the status when the test is not predefined, is a fresh
                    // Eyse run, or is a parent test, and only when no enrollment attempt time is
                    // set.
                    if (!isPredefinedTest || (!isEyseResumeTest && isEyse) || isParentTest) {
                        if (PPUConstants.user_enrool_attemptTime == null || PPUConstants.user_enrool_attemptTime.equalsIgnoreCase("")) {
                            new TestStatusUpdate().execute();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private enum TimerState {
        STOPPED,
        RUNNING
    }

    /**
     * Posts the whole test. Eyse runs use the position-based builder and the other runs use the
     * map-based _old builder. Predefined, custom and parent tests go to CUSTOM_TEST_BASE_URL, Eyse
     * and demo to EYSE_URL, and the rest to CUSTOM_TEST_BASE_URL.
     */
    private class SubmitTest extends AsyncTask<Void, Void, Void> {
        private String result = "";
        private String services_test = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                if (getIntent() != null && getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE) != null) {
                    services_test = getIntent().getStringExtra(PPUConstants.TEST_SERVICE_TYPE);
                }
                String message;
                String checkSum = "";
                // The checksum fields differ by type. Topic-wise tests hash user id, type 2,
                // assign id, 0, action and salt; the others hash assign id, user id, type 2, start
                // time, action and salt, with the dashboard salt for Eyse and demo. The message is
                // upper-cased before hashing.
                if (mIsTopicWiseTest) {
                    message = pref.getString(PPUConstants.USERID, "") + ":2:" + mTestAssignId + ":0:" + "submit_chapter_test" + ":" + PPUConstants.SALT_EMSCC + ":IV_KEY_EMSCC_PLACEHOLDER";
                } else {
                    if (isEyse || isDemoTest) {
                        message = mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + test_start_time + ":" + "submit_jee_test" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":IV_KEY_DASHBOARD_PLACEHOLDER";
                    } else {
                        message = mTestAssignId + ":" + pref.getString(PPUConstants.USERID, "") + ":2:" + test_start_time + ":" + "submit_jee_test" + ":" + PPUConstants.SALT_EMSCC + ":IV_KEY_EMSCC_PLACEHOLDER";
                    }
                }

                try {
                    // The payload carries this checksum, so the checksum and the payload header
                    // must be built for the same test type.
                    checkSum = WebUtils.getMD5EncryptedString(message.toUpperCase());

                    JSONObject myData;
                    if (isEyse) {
                        myData = make_json_objectAdvance(checkSum);
                    } else {
                        myData = make_json_objectAdvance_old(checkSum);
                    }
                    if (myData != null && myData.toString().length() > 0) {
                        if (isPredefinedTest || isCustomTest || isParentTest) {
                            result = WebUtils.getPostResponce(myData.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
                        } else if (isEyse || isDemoTest) {
                            result = WebUtils.getPostResponce(myData.toString(), PPUConstants.EYSE_URL);
                        } else
                            result = WebUtils.getPostResponce(myData.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
                    }
                    System.out.println("Mock result " + result);
                    System.out.println("Mock result " + myData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
            super.onPostExecute(data);
            // while the summary progress bar is still running, keep the response for later
            if (progressbarStatus < 100) {
                // While the summary bar is below 100 the result is only stored, and the bar's
                // runnable hands it to submitData; Eyse runs also finish at once here.
                SubmitResponse = result;
                if (isEyse) {
                    finish();
                }

            } else {
                // When the bar has already reached 100, submitData is called with the
                // SubmitResponse field.
                submitData(SubmitResponse);
            }

        }
    }

    /**
     * Sends the current Eyse answer to Dyanamo_Eyse_Url. Its checksum is built from the action
     * name, user id and assign id without upper-casing. Afterwards it hides its progress dialog
     * and either submits the whole test (isEndTest) or moves to the next page through
     * moveToNextScreen.
     */
    private class SubmiSingleQuestion extends AsyncTask<Void, Void, Void> {
        private Dialog progressDialog;
        private String result = "";
        private String checkSum = "";
        private String services_test = "";
        private boolean isEndTest = false;

        public SubmiSingleQuestion(boolean isTimerEnd) {
            this.isEndTest = isTimerEnd;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = Util.CustomIndoProgress(TakeTestActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String message = "";
                message = "eyes_submit_question" + ":" + pref.getString(PPUConstants.USERID, "") + ":" + mTestAssignId;
                try {
                    checkSum = WebUtils.getMD5EncryptedString(message);
                    JSONObject myData = make_json_objectEyse(checkSum);
                    if (myData != null && myData.toString().length() > 0) {
                        result = WebUtils.getPostResponce(myData.toString(), PPUConstants.Dyanamo_Eyse_Url);
                    }
                    System.out.println("eyse checksum::: " + message);
                    System.out.println("eyse result " + result);
                    System.out.println("eysd result " + myData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void data) {
            super.onPostExecute(data);
            try {
                Util.hideProgressDialog(progressDialog);
                // The end flag chains straight into SubmitTest, so the last answer is posted
                // before the whole test is submitted.
                if (isEndTest) {
                    new SubmitTest().execute();
                } else {
                    Singleton.getInstance().previousSelection = false;
                    int currentPage = mQuestionsViewPager.getCurrentItem();
                    moveToNextScreen(currentPage, false);
                }

            } catch (Exception e) {
            }
        }
    }
}
