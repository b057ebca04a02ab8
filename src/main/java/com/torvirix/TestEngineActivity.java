/*
 * Runs a timed test screen: each question is rendered as HTML in a WebView, the page's script
 * reports the chosen option back through a JavaScript bridge, and arrows or a horizontal index
 * move between questions. On creation it reads the parcelled TestEngineModel and the mode from the
 * intent, picks the starting question (one past the last answered one when resuming), and starts
 * an overall countdown plus a per-question seconds counter. In normal mode, leaving a question
 * stops its counter, marks it attempted or skipped and posts it to the server. In adaptive mode
 * the next question's id comes from an IRT task, whose callback finds that question and appends it
 * to a running list. A submit from the last question, the summary dialog or timer expiry builds
 * the same answer array; the server reply opens a report screen or a success card.
 */
package com.torvirix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirix.adapters.TestQuestionIndexAdapter;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.interfaces.TimerListener;
import com.torvirix.managers.GenericFontManager;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.tasks.GetIrtNextQuestionTask;
import com.torvirix.tasks.SingleQuestionSubmission;
import com.torvirix.tasks.TestEngineListener;
import com.torvirix.tasks.TestSubmit;
import com.torvirix.tasks.UpdateTestAttempted;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.TestTimeCounterTimer;
import com.torvirix.utils.UtilsFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks from the countdown timer, the question index adapter, the submit task and the IRT task
 * all land on this activity and read or change the same fields, chiefly questionIndex,
 * questionDataModel and tempDataListForAdaptiveCase.
 */
public class TestEngineActivity extends BaseActivity implements TimerListener,
        TestQuestionIndexAdapter.OnRowItemClickListener,
        TestSubmit.ServerResponse,
        GetIrtNextQuestionTask.IRTServerResponse {

    /**
     * Intent extra keys read by retrieveIntentFromWeeklyPackage: the model must be put as a
     * Parcelable under DATA_MODEL_KEY and the mode as a Serializable under ENGINE_MODE_KEY.
     */
    public static final String DATA_MODEL_KEY = "data_model_key";
    public static final String AUTO_ASSIGN_ID_KEY = "auto_assign_id_Key";
    public static final String STUDENT_ID_KEY = "student_id_key";
    public static final String STUDENT_NAME_KEY = "student_name_key";
    public static final String STUDENT_TYPE_KEY = "student_type_key";
    public static final String ENGINE_MODE_KEY = "engine_mode_key";
    private WebView questionWebView;
    private ImageView icPreviousQuestion;
    private ImageView icNextQuestion;
    private TextView endTextBtn;
    private TextView resetBtn;
    private RecyclerView questionIndexHorizontalRecycler;
    private TextView mainRemainingText;
    private TextView questionNumberText;
    private TextView questionTimerText;
    private TextView questionMaxMarksText;
    private TextView reviewBtn;
    private RelativeLayout questionHeaderLayout;
    private String assignAutoId;
    private String studentId;
    private String studentName;
    private String studentType;
    /**
     * Set from the intent, but onCreate changes SECOND_ATTEMPT_ADAPTIVE_MODE to
     * FIRST_ATTEMPT_ADAPTIVE_MODE when no adaptive questions were saved, so later mode checks see
     * the changed value.
     */
    private TestEngineMode engineMode;
    /**
     * The question on screen; the JavaScript bridge writes the selected option into it and the
     * question timer writes elapsed seconds into it, so it must point at the displayed question
     * before either runs.
     */
    private ModernDataModel questionDataModel;
    private TestQuestionIndexAdapter adapter;
    private boolean isFirstQuestionLoad;
    private String loadWithBaseUrl = "http://content-server.example";
    private List<OptionsModel> optionsModelList;
    private ProgressBar progressBar;
    /**
     * True for both adaptive modes; fixed once in onCreate and not recomputed when engineMode is
     * switched.
     */
    private boolean isAdaptive;
    /**
     * Makes sure the first question of a first-attempt adaptive test is added to
     * tempDataListForAdaptiveCase only once, even if showQuestion runs again through failIrtModel.
     */
    private boolean addFirstQuestionForAdaptiveCase;

    /**
     * Tick length in milliseconds handed to TestTimeCounterTimer, so UpdateTimer is expected about
     * once per second.
     */
    private long countDownInterval = 1000;
    /**
     * One-based question number; every lookup in the data list uses questionIndex - 1.
     */
    private int questionIndex = 1;

    private TestEngineModel testEngineModel;

    // Question Timer Variables.
    Handler handler;
    private int pager_pos=0;
    /**
     * Elapsed seconds on the current question; SetQuestionTimer reloads it from the model, so
     * returning to a question continues from its earlier total.
     */
    private long seconds = 0;
    private String subjectId ="";
    private String subjectName="";
    private boolean isAutoSave;
    /**
     * Last remaining-time value in milliseconds from UpdateTimer, sent with each single-question
     * submission.
     */
    private long totalRemainTime;
    private String which_module="";
    /**
     * Adaptive questions in the order they were shown; in adaptive mode it feeds the index
     * adapter, the review screen and the final answer array instead of the full data list.
     */
    private List<ModernDataModel> tempDataListForAdaptiveCase = new ArrayList<>();
    private TestEngineListener testEngineListener;
    /**
     * Recomputed in questionSubmitArray as the sum of time on answered questions only, then handed
     * to TestSubmit.
     */
    long totalTimeTaken=0;
    /**
     * Current date-time for a fresh attempt; replaced by the stored attempt time when a second
     * attempt resumes.
     */
    private String startTimeTest;


    /**
     * Created on the main thread with the activity; WebAppInterface posts here because JavaScript
     * bridge calls arrive on a WebView background thread and may not touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler();

    /**
     * Per-question tick: adds one second, shows the time and reschedules itself until
     * questionChangeListener removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Worked example: seconds 75 gives millis 75000, minutes 1 and secs 75 - 60 = 15, so
            // the label reads "1:15"; neither part is zero-padded.
            seconds++;

            long millis = seconds * 1000;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            long secs = TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
            questionTimerText.setText("Question Time : " +minutes+":"+secs);
            // Reposting one second later keeps the counter running; nothing stops it except
            // removeCallbacks on the same handler.
            handler.postDelayed(this,1000);
            // Storing the count on the model lets SetQuestionTimer resume from it and lets
            // submissions report time per question.
            questionDataModel.setUserTakeQuestionTime(seconds);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below are ordered: views are bound first, then the intent fields every later
        // step reads, then mode-dependent setup, and the timers start last.
        setOrientation(this);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            setWhiteStatusBar();

        // Activity will not get captured on google assistance and in screen shot in recent screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_test_engine);

        // Must run before anything below touches a view, such as reviewBtn or
        // questionHeaderLayout.
        initViews();

        // Fills testEngineModel, engineMode and the student fields; the mode checks and the paper
        // lookups below depend on them.
        retrieveIntentFromWeeklyPackage(getIntent());

        startTimeTest=UtilsFunction.getCurrentDateTime();

        // The review button starts visible only when resuming a normal second attempt; in normal
        // mode any later navigation shows it too.
        if(this.engineMode==TestEngineMode.SECOND_ATTEMPT_RESUME_MODE){
            reviewBtn.setVisibility(View.VISIBLE);
        }else{
            reviewBtn.setVisibility(View.GONE);
        }

        // These extras are optional; when absent, pager_pos stays 0 and the three strings stay
        // empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("pager_pos")) {
            pager_pos = extras.getInt("pager_pos");
        }

        if (extras != null && extras.containsKey("subjectId")) {
            subjectId = extras.getString("subjectId");
        }

        if (extras != null && extras.containsKey("subjectName")) {
            subjectName = extras.getString("subjectName");
        }

        if (extras != null && extras.containsKey("which_module")) {
            which_module = extras.getString("which_module");
        }

        // isEmatTest later changes the summary title, the answer format in questionSubmitArray and
        // the screen shown after submission.
        if(which_module.equals("emat_test")){
            isEmatTest = true;
        }

        isFirstQuestionLoad = true;

        // Adaptive tests get an orange header and normal tests a blue one.
        if (this.engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE ||
                this.engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            isAdaptive = true;
            questionHeaderLayout.setBackgroundResource(R.drawable.gradient_rectangle_orange);
        } else {
            isAdaptive = false;
            questionHeaderLayout.setBackgroundResource(R.drawable.gradient_rectangle_blue);
        }

        if (this.engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE ||
                this.engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // Resuming: the stored last question index decides where to restart.
            questionIndex = testEngineModel.getPaperJsonModel().getLastQuestionIndex();

            // Stays on the last question or on question 1, and otherwise moves one past the stored
            // index: with 10 questions, a stored 4 opens question 5, a stored 10 opens 10 and a
            // stored 1 opens 1.
            if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                questionIndex = Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion());
            } else if (questionIndex != 1) {
                questionIndex += 1;
            }

            // A resumed attempt keeps its original start time, so the submitted start time covers
            // both sessions.
            startTimeTest=testEngineModel.getPaperAttemptedTime();
        }else{
            // Constructed only for first attempts, with the assignment, student and module values.
            new UpdateTestAttempted(this,assignAutoId,studentId,studentType,which_module);
        }

        if (this.engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // Restores the adaptive questions already shown and displays the last of them, which
            // becomes the current question.
            tempDataListForAdaptiveCase = testEngineModel.getPaperJsonModel().getTempDataListForAdaptiveCase();

            if (tempDataListForAdaptiveCase.size() != 0) {
                showAdaptiveQuestion(tempDataListForAdaptiveCase.get(tempDataListForAdaptiveCase.size() - 1));
            } else {
                // With no saved adaptive questions, the resume is handled as a first adaptive
                // attempt, so showQuestion below runs and records the first question.
                this.engineMode = TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE;
            }
        }

        // The adaptive adapter lists only the shown questions, and the end button starts disabled
        // until an option is picked; the normal adapter lists the whole paper.
        if (this.isAdaptive) {
            adapter = new TestQuestionIndexAdapter(this,
                    testEngineModel.getPaperJsonModel().getTotalQuestion(),
                    tempDataListForAdaptiveCase,
                    this,
                    this.isAdaptive,
                    questionIndex);
            setEndTestListener(true);
        } else {
            adapter = new TestQuestionIndexAdapter(this,
                    testEngineModel.getPaperJsonModel().getTotalQuestion(),
                    testEngineModel.getPaperJsonModel().getDataList(),
                    this,
                    this.isAdaptive,
                    questionIndex);
        }

        questionIndexHorizontalRecycler.setAdapter(adapter);

        // An adaptive resume has already displayed its question through showAdaptiveQuestion.
        if (this.engineMode != TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            showQuestion(questionIndex);
        }

        // Starts the overall countdown, which drives UpdateTimer and finally onFinish.
        startMainTimer();
    }

    /**
     * Copies the six intent extras into fields; values missing from the intent come back as null.
     */
    private void retrieveIntentFromWeeklyPackage(Intent intent) {
        testEngineModel = intent.getParcelableExtra(DATA_MODEL_KEY);
        assignAutoId = intent.getStringExtra(AUTO_ASSIGN_ID_KEY);
        studentId = intent.getStringExtra(STUDENT_ID_KEY);
        studentName = intent.getStringExtra(STUDENT_NAME_KEY);
        studentType = intent.getStringExtra(STUDENT_TYPE_KEY);
        engineMode = (TestEngineMode) intent.getSerializableExtra(ENGINE_MODE_KEY);
    }

    /**
     * Binds the views and routes every button through the one shared onClickListener, which
     * dispatches on the view id.
     */
    private void initViews() {
        endTextBtn = (TextView) findViewById(R.id.end_text_btn);
        questionIndexHorizontalRecycler = (RecyclerView) findViewById(R.id.question_index_horizontal_recycler);
        mainRemainingText = (TextView) findViewById(R.id.main_remaining_text);
        questionWebView = (WebView) findViewById(R.id.question_web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        questionNumberText = (TextView) findViewById(R.id.question_number_text);
        questionTimerText = (TextView) findViewById(R.id.question_timer_text);
        questionMaxMarksText = (TextView) findViewById(R.id.question_max_marks_text);
        icPreviousQuestion = (ImageView) findViewById(R.id.ic_previous_question);
        icNextQuestion = (ImageView) findViewById(R.id.ic_next_question);
        resetBtn = (TextView) findViewById(R.id.reset_btn);
        reviewBtn = (TextView) findViewById(R.id.review_btn);
        questionHeaderLayout = (RelativeLayout) findViewById(R.id.question_header_layout);

        endTextBtn.setOnClickListener(onClickListener);
        icPreviousQuestion.setOnClickListener(onClickListener);
        icNextQuestion.setOnClickListener(onClickListener);
        resetBtn.setOnClickListener(onClickListener);
        reviewBtn.setOnClickListener(onClickListener);
    }

    /**
     * If end btn click then end test.
     * If Ic_previous btn clicked then go previous question.
     * If ic_next question clicked then go to next question.
     */
    private View.OnClickListener onClickListener = view -> {
        // End button: sends an end event to a service loaded by class name, then opens the summary
        // dialog, which asks for confirmation before submitting.
        if (view.getId() == R.id.end_text_btn) {
            Intent intent = null;
            try {
                // The service class is resolved by name at run time.
                intent = new Intent(TestEngineActivity.this, Class.forName("com.Mivinex.Sysavan.Utility.SyncEventDataServices"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (isAdaptive) {
                intent.putExtra("eventName", "end_adaptive_test");
            } else {
                intent.putExtra("eventName", "end_weekly_test");
            }
            intent.putExtra("subScriptSubjects", "");
            intent.putExtra("smaTitle", "");
            intent.putExtra("worksheetServiceId", "");
            startService(intent);

            showSummaryDialog();
        } else if (view.getId() == R.id.ic_previous_question) {
            // The order matters: stop this question's timer, set its attempted or skipped state
            // and submit it while questionIndex still points at it, and only then move back.
            questionChangeListener();
            questionIndicatorListener(questionIndex);
            submitSingleQuestion(questionIndex);
            questionIndex--;
            // Only allow to go next or previous when mode is not Adaptive else go till completion of adaptive test mode.
            if (!isAdaptive) {
                reviewBtn.setVisibility(View.VISIBLE);
                showQuestion(questionIndex);
                visible();
            }
        } else if (view.getId() == R.id.ic_next_question) {

            // On the last question the next arrow submits the whole test with isAutoSave false
            // instead of moving on.
            if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                isAutoSave=false;
                JSONArray questionAnswerArray = questionSubmitArray();
                new TestSubmit(TestEngineActivity.this, assignAutoId, studentId, studentType, startTimeTest, questionAnswerArray, isAutoSave, this, totalTimeTaken,which_module);

            } else {
                if (isAdaptive) {
                    // An adaptive test does not allow skipping: the next arrow works only once an
                    // option is selected.
                    if (checkQuestionSkipForAdaptive()) {
                        questionChangeListener();
                        questionIndicatorListener(questionIndex);
                        // In adaptive mode this asks the IRT task for the next question;
                        // successNextQuestIrt or failIrtModel then displays it using
                        // questionIndex, which is incremented just below.
                        submitSingleQuestion(questionIndex);
                        // Only allow to go next or previous when mode is not Adaptive else go till completion of adaptive test mode.
                        questionIndex++;

                    } else {
                        Toast.makeText(TestEngineActivity.this, "Please select the option", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Normal mode uses the same stop, mark and submit order as the previous arrow,
                    // then shows the next question and refreshes the reset button.
                    questionChangeListener();
                    questionIndicatorListener(questionIndex);
                    submitSingleQuestion(questionIndex);
                    // Only allow to go next or previous when mode is not Adaptive else go till completion of adaptive test mode.
                    questionIndex++;
                    reviewBtn.setVisibility(View.VISIBLE);
                    showQuestion(questionIndex);

                    visible();
                }
            }
        } else if (view.getId() == R.id.reset_btn) {
            resetQuestion();
        }else if(view.getId() == R.id.review_btn){
            showReviewScreen();
        }
    };

    /**
     * This method will call when TestEngine Mode is Adaptive.
     */
    private void setEndTestListener(boolean check) {
        // true dims the end button to half alpha and disables it; false restores it. In adaptive
        // mode it stays disabled until an option is chosen for the current question.
        if (check) {
            endTextBtn.setAlpha(0.5f);
            endTextBtn.setEnabled(false);
        } else {
            endTextBtn.setAlpha(1.0f);
            endTextBtn.setEnabled(true);
        }
    }

    /**
     * Show the question at the given index.
     */
    private void showQuestion(int index) {

        // Hide ic_previous button.
        if (isAdaptive) {
            // Adaptive tests never go back; normal tests refresh the arrows from questionIndex
            // (not from index), so callers set questionIndex before calling.
            icPreviousQuestion.setVisibility(View.GONE);
        } else {
            nextPrevButtonListener();
            // The index list is zero-based, so question 3 scrolls to position 2.
            questionIndexHorizontalRecycler.scrollToPosition(index - 1);
            adapter.notifyDataSetChanged();
        }

        // index must be between 1 and the data list size; the same entry supplies both the model
        // and its options.
        questionDataModel = testEngineModel.getPaperJsonModel().getDataList().get(index - 1);
        optionsModelList = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getOptions();
        // Marked current so the adapter and the summary count can tell it apart from visited or
        // unvisited questions.
        questionDataModel.setQuestionState(QuestionState.QUESTION_CURRENT);

        // Set data model in temp case
        if (this.engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE) {
            // In a first adaptive attempt, the opening question is recorded in the shown list
            // exactly once.
            if (!addFirstQuestionForAdaptiveCase) {
                tempDataListForAdaptiveCase.add(questionDataModel);
                addFirstQuestionForAdaptiveCase = true;
            }
        }

        // The WebView is set up again for each question so the bridge object is created with the
        // current questionIndex.
        setWebView(questionWebView, questionIndex);
        // Loads the HTML, then the marks, number and timer labels are updated.
        updateWebView();
        questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
        questionNumberText.setText("Question " + questionIndex);
        // Starts a fresh tick that continues from the seconds stored on this question.
        SetQuestionTimer();
    }

    /**
     * Displays a question object passed in directly instead of looking it up by index; used when
     * resuming an adaptive attempt with the last saved question.
     */
    private void showAdaptiveQuestion(ModernDataModel questionDataModel) {
        icPreviousQuestion.setVisibility(View.GONE);

        // The next arrow is hidden when the resumed question is the paper's last.
        if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icNextQuestion.setVisibility(View.GONE);
        }

        this.questionDataModel = questionDataModel;
        optionsModelList = questionDataModel.getOptions();
        setWebView(questionWebView, questionIndex);
        updateWebView();
        this.questionDataModel.setQuestionState(QuestionState.QUESTION_CURRENT);
        questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
        questionNumberText.setText("Question " + questionIndex);
        SetQuestionTimer();
    }

    /**
     * Start timer when activity is created.
     */
    private void startMainTimer() {
        // Without a paper model no countdown starts, so onFinish never auto-submits.
        if (testEngineModel.getPaperJsonModel() != null) {
            long timeDuration = testEngineModel.getPaperJsonModel().getTimeDuration();
            // The timer reports through this activity's UpdateTimer and onFinish callbacks.
            new TestTimeCounterTimer(timeDuration, countDownInterval, this).start();
        }
    }

    private boolean isEmatTest = false;
    /**
     * Builds the review list: an adaptive test passes the shown questions, and a normal test
     * passes every question whose state is not QUESTION_NOT_VISITED.
     */
    private void showReviewScreen() {
        boolean isAdaptiveTest = false;
        // Check which type of test(Adaptive or Normal) it is.
        if (this.engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE ||
                this.engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            isAdaptiveTest = true;
        } else {
            isAdaptiveTest = false;
        }

        List<ModernDataModel> dataList = new ArrayList<>();

        if (isAdaptiveTest) {
            dataList = tempDataListForAdaptiveCase;
        } else {
            for (ModernDataModel dataModel : testEngineModel.getPaperJsonModel().getDataList()) {
                if (dataModel.getQuestionState() != QuestionState.QUESTION_NOT_VISITED) {
                    dataList.add(dataModel);
                }
            }
        }

        /** starting the review screen. */
        Intent intent = new Intent(TestEngineActivity.this, TestReviewFragment.class);
        // The list goes to the review screen as a Parcelable ArrayList, together with the adaptive
        // and EMAT flags.
        intent.putParcelableArrayListExtra("data_list_key", (ArrayList<? extends Parcelable>) dataList);
        intent.putExtra("is_Adaptive_test_key",isAdaptiveTest);
        intent.putExtra("is_emat_test_key",isEmatTest);
        startActivity(intent);
    }

    /**
     * First check that question skip for adaptive case is right or not.
     */
    private boolean checkQuestionSkipForAdaptive() {
        // -1 is the value used throughout for no option selected.
        if (questionDataModel.getSetSelectAnswerId() != -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reset question.
     */
    private void resetQuestion() {
        // Clears the selection, disables ending in adaptive mode, hides the reset button and
        // reloads the page so it no longer shows a choice.
        if (isAdaptive) {
            setEndTestListener(true);
        }
        questionDataModel.setSetSelectAnswerId(-1);
        visible();
        updateWebView();
    }

    @Override
    public void onBackPressed() {
        // Back leaves only when the review flag is set; otherwise it opens the summary dialog, so
        // the test cannot be left without that prompt.
        if (reviewScreenShow) {
            reviewScreenShow = false;
            super.onBackPressed();
        } else {
            showSummaryDialog();
        }
    }

    /**
     * If only one question came on test engine come then hide ic_previous and ic_next question icons and
     * change the text of endBtn to 'Submit' only.
     * <p>
     * If first question in test engine then hide the ic_previous question icon only and change the text of endBtn
     * to 'End Test' and show the ic_next question icon only.
     * <p>
     * If last question in test engine then hide the ic_next question icon only and change the text of endBtn
     * to 'submit'and show this ic_previous question icon only.
     * <p>
     * If in between first and last question then hide nothing and change the text of endBtn
     * to 'End Test'.
     */
    private void nextPrevButtonListener() {

        // Both conditions hold only when the paper has one question. With 5 questions: question 1
        // shows next only, question 5 shows previous and "Submit", and question 3 shows both
        // arrows.
        if (this.questionIndex == 1 &&
                this.questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icPreviousQuestion.setVisibility(View.GONE);
            icNextQuestion.setVisibility(View.GONE);
            endTextBtn.setText("Submit");
        } else if (this.questionIndex == 1) {
            icPreviousQuestion.setVisibility(View.GONE);
            icNextQuestion.setVisibility(View.VISIBLE);
            endTextBtn.setText("End Test");
        } else if (this.questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
            icNextQuestion.setVisibility(View.GONE);
            icPreviousQuestion.setVisibility(View.VISIBLE);
            endTextBtn.setText("Submit");
        } else {
            icPreviousQuestion.setVisibility(View.VISIBLE);
            icNextQuestion.setVisibility(View.VISIBLE);
            endTextBtn.setText("End Test");
        }
    }

    /**
     * Submit single question with school server, or for adaptive test get irt next question.
     */
    private void submitSingleQuestion(int index) {

        // index is one-based; the question id is read from the data list entry before the mode
        // split.
        String questionId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getQuestionId();

        if (!isAdaptive) {
            String answerId = "";

            // The stored selection is the option's position in the options list, which is mapped
            // to that option's id; with no selection the answer id stays empty.
            if (testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getSetSelectAnswerId() != -1) {
                int setAnswerId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getSetSelectAnswerId();
                answerId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getOptions().get(setAnswerId).getOptionId();
            }

            long timeTaken = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getUserTakeQuestionTime();
            // Normal mode posts the question id, answer id, question number, seconds spent and
            // remaining test time, passing an empty string for the IRT id.
            SingleQuestionSubmission singleQuestionSubmission = new SingleQuestionSubmission(TestEngineActivity.this, assignAutoId, studentId, which_module, questionId, answerId, String.valueOf(index), String.valueOf(timeTaken), engineMode,"",totalRemainTime);
        } else if (isAdaptive) {
            // Adaptive mode uses the current model, since the shown question need not match the
            // data list entry at index - 1.
            questionId = questionDataModel.getQuestionId();
            // Result sent to IRT: "1" for a correct choice, "0" for a wrong or missing choice, and
            // "" when the paper holds no right answer for this question.
            String user_answer = "0";
            if (questionDataModel.getSetSelectAnswerId() != -1) {
                int setAnswerId = questionDataModel.getSetSelectAnswerId();
                String answerId = questionDataModel.getOptions().get(setAnswerId).getOptionId();

                try {

                    // Right answers are a JSON string keyed by question id, each entry holding an
                    // "answerid".
                    JSONObject jsonObject = new JSONObject(testEngineModel.getPaperJsonModel().getRightAnswerObject());
                    JSONObject rightAnswerObject = jsonObject.optJSONObject(questionId);
                    String checkAnswer = rightAnswerObject.optString("answerid");

                    if (checkAnswer != null && !checkAnswer.isEmpty()) {
                        // The comparison ignores case: a stored "A12" matches an option id "a12".
                        if (checkAnswer.equalsIgnoreCase(answerId)) {
                            user_answer = "1";
                        } else {
                            user_answer = "0";
                        }
                    } else {
                        user_answer = "";
                    }
                } catch (JSONException e) {
                    // If parsing fails, user_answer keeps its default "0".
                    e.printStackTrace();
                }

            }

            // The category id comes from the data list entry at index - 1, not from the current
            // model.
            String studentCategoryId = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getStudentCategoryId();
            // The reply arrives through successNextQuestIrt on success or failIrtModel on failure.
            GetIrtNextQuestionTask getIrtNextQuestionTask = new GetIrtNextQuestionTask(TestEngineActivity.this, studentCategoryId, studentId, questionId, user_answer, this);
        }
    }

    /**
     * Called when the main timer finishes; the test is submitted automatically.
     */
    @Override
    public void onFinish() {
        // Countdown expired: isAutoSave true marks this as a timed-out submission, with the same
        // answer array as a manual submit.
        isAutoSave = true;
        JSONArray questionAnswerArray = questionSubmitArray();
        new TestSubmit(TestEngineActivity.this, assignAutoId, studentId, studentType, startTimeTest, questionAnswerArray, isAutoSave, this,totalTimeTaken, which_module);

    }

    /**
     * Perform onclick on Horizontal Recycler view,First check test engine mode is Adaptive or not.
     * If Not Adaptive then submit question then set click number question index.
     */
    @Override
    public void onItemClick(int index) {
        // The adapter passes a zero-based position; adaptive tests ignore index taps, and tapping
        // the current question does nothing.
        if (this.engineMode != TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE &&
                this.engineMode != TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            if (index + 1 == questionIndex) {
                return;
            }
            // Same stop, mark and submit order as the arrows, applied to the question being left
            // before questionIndex jumps.
            questionChangeListener();
            questionIndicatorListener(questionIndex);
            submitSingleQuestion(questionIndex);
            // Only allow to go next or previous when mode is not Adaptive else go till completion of adaptive test mode.
            questionIndex = index + 1;
            reviewBtn.setVisibility(View.VISIBLE);
            showQuestion(questionIndex);
        }
    }

    /**
     * This method will set question state of current question with help of question index. If set selected answer id is not -1 then we will set
     * that question is attempted otherwise that question will skipped.
     */
    private void questionIndicatorListener(int index) {
        // A question left without a selection becomes QUESTION_SKIPPED; one with a selection
        // becomes QUESTION_ATTEMPTED.
        if (testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getSetSelectAnswerId() == -1) {
            testEngineModel.getPaperJsonModel().getDataList().get(index - 1).setQuestionState(QuestionState.QUESTION_SKIPPED);
        } else {
            testEngineModel.getPaperJsonModel().getDataList().get(index - 1).setQuestionState(QuestionState.QUESTION_ATTEMPTED);
        }
    }

    /**
     * This method will use for set the properties of webview.
     */
    private void setWebView(WebView webView, int i) {
        // Configures the WebView for one question and registers the bridge for it.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CustomWebViewClient());
        // JavaScript must be on for the page to call AndroidMsg.getValue.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setClickable(true);
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);
        // Initial scale 1 with overview mode and a wide viewport makes the page fit the screen
        // width, and pinch zoom stays on without zoom buttons.
        webView.setInitialScale(1);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // These calls turn scrollbars back on after they were turned off above, so the later
        // setting applies.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setTag("web" + i);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // The page script must use the name "AndroidMsg"; registering again under the same name
        // replaces the earlier bridge object.
        webView.addJavascriptInterface(new WebAppInterface(i), "AndroidMsg");
    }

    /**
     * This method we will use for update main timer after 1 second.
     */
    @Override
    public void UpdateTimer(long remainingTime) {

        // Formats the remaining time as HH:MM:SS and keeps the raw milliseconds for submissions.
        long hours = TimeUnit.MILLISECONDS.toHours(remainingTime);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingTime));

        int hr = 0;
        // Hours are taken from total minutes. Example: 3,725,000 ms gives minutes 62 and seconds
        // 3725 - 3720 = 5, then hr 1 and minutes 2, showing "01:02:05".
        if (minutes >= 60) {
            hr = (int) (minutes / 60);
        }

        if (hr > 0) {
            minutes = minutes - hr * 60L;
        }

        String hrs, mnt, sec;
        hrs = hr < 10 ? "0" + hr : "" + hr;
        mnt = minutes < 10 ? "0" + minutes : "" + minutes;
        sec = seconds < 10 ? "0" + seconds : "" + seconds;
        // Stored so each single-question submission can send the remaining time.
        totalRemainTime = remainingTime;
        mainRemainingText.setText("Remaining Time : " + hrs + ":" + mnt + ":" + sec);
    }

    /**
     * This method we will use of question timer.
     */
    private void SetQuestionTimer() {
        // A new handler is made for each question; the first tick runs after one second, so
        // restoring seconds from the model right after posting is still in time.
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
        seconds = questionDataModel.getUserTakeQuestionTime();
    }

    /**
     * This method will use for update webview after reset the question.
     */
    private void updateWebView() {
        // Builds the question HTML from the current number, text, options, selection and adaptive
        // flag; the server image base URL lets relative image paths in the HTML load.
        String ques = questionDataModel.getQuestion();
        questionWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, QuestionWebViewHtml.getQuestionData(questionIndex, ques, optionsModelList, questionDataModel.getSetSelectAnswerId(), isAdaptive, false), "text/html", "UTF-8", "");
    }

    /**
     * This will call when user will leave the current question.
     * Removes the question timer.
     */
    public void questionChangeListener() {
        // Called before leaving a question; removing the pending tick stops its seconds from
        // growing.
        Log.d("DEBUG_question", "question_change_listener");
        handler.removeCallbacks(runnable);
    }

    /**
     * Server responce for test data submition
     */
    @Override
    public void submitTestResponse(String response) {

        // The next screen opens before the response is parsed, whatever the server status.
        try {
            /** starting the report screen or showing the success card. */
            try {
                // EMAT tests stay here and show a success card; slc_adaptive goes to the
                // taken-test screen, and any other module goes to the report screen, and then the
                // activity finishes.
                if(!which_module.equals("emat_test")) {
                    Intent intent;
                    if (which_module.equalsIgnoreCase("slc_adaptive")) {
                        intent = new Intent(this, Class.forName("com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Weekly_TakentTestNew"));
                        intent.putExtra("pager_pos", pager_pos);
                        intent.putExtra("from", "slc_adaptive");
                        intent.putExtra("subject_id", subjectId);
                        intent.putExtra("subject_name", subjectName);
                    } else {
                        intent = new Intent(this, Class.forName("com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyTestReportsActivity"));
                        intent.putExtra("pager_pos", pager_pos);
                        intent.putExtra("fromTest", 1);
                        intent.putExtra("week_auto_id", assignAutoId);
                        intent.putExtra("redirect", "school_weekly");
                        intent.putExtra("from", "weekly_new_engine");
                        intent.putExtra("paper_name", testEngineModel.getPaperJsonModel().getTitle());
                    }
                    startActivity(intent);
                    this.finish();
                }else{
                    showSubmitSuccessfullyCard();
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // A status of "1" is only logged; other statuses and the message have no further
            // effect.
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.optString("status").equalsIgnoreCase("1")){
                Log.d("DEBUG_SUBMIT_RESPONSE",jsonObject.optString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable success dialog, using the tablet or mobile style; its OK button
     * finishes the activity.
     */
    private void showSubmitSuccessfullyCard() {
        Dialog dialog;
        if (UtilsFunction.isTabletDevice(TestEngineActivity.this)) {
            dialog = new Dialog(TestEngineActivity.this, R.style.TabLayoutDialog);
        } else {
            dialog = new Dialog(TestEngineActivity.this, R.style.MobileDialog);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View inflate = LayoutInflater.from(TestEngineActivity.this).inflate(R.layout.dialog_test_submit_successfully, null);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(inflate);

        TextView okBtn = (TextView) dialog.findViewById(R.id.ok_button);
        okBtn.setOnClickListener(view -> {
            finish();
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * IRT next question request failed, show the question at the current index.
     */
    @Override
    public void failIrtModel() {
        // When the IRT request fails, the data list entry at the current questionIndex is shown as
        // a fallback.
        Log.d("DEBUG","IRT failed");
        showQuestion(questionIndex);
    }

    /**
     * Success next question with id as nextQuestion parameter.
     */
    @Override
    public void successNextQuestIrt(String nextQuestionId) {

        // Runs first because questionDataModel still points at the question just answered, and it
        // submits that question with the id IRT returned; the loop below then replaces
        // questionDataModel.
        hitSingleIrtQuestion(nextQuestionId);

        // The new question starts unanswered, so ending stays disabled until an option is picked.
        setEndTestListener(true);

        // Scans the whole paper for the returned id; the match becomes current, takes the current
        // number, is appended to the shown list and starts its timer, and each non-matching entry
        // is logged.
        for (ModernDataModel model : testEngineModel.getPaperJsonModel().getDataList()) {
            if (model.getQuestionId().equalsIgnoreCase(nextQuestionId)) {
                questionDataModel = model;
                optionsModelList = model.getOptions();
                setWebView(questionWebView, questionIndex);
                updateWebView();
                questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
                questionNumberText.setText("Question " + questionIndex);

                // Hide ic_previous question.
                icPreviousQuestion.setVisibility(View.GONE);

                if (questionIndex == Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion())) {
                    icNextQuestion.setVisibility(View.GONE);
                }

                // The index strip is moved to the new question's position, questionIndex - 1.
                adapter.updateAdapterPosition(questionIndex);
                questionIndexHorizontalRecycler.scrollToPosition(questionIndex-1);
                adapter.notifyDataSetChanged();
                // Records the shown number on the model, since adaptive questions come out of
                // paper order.
                model.setQuestionIndex(""+questionIndex);
                model.setQuestionState(QuestionState.QUESTION_CURRENT);
                tempDataListForAdaptiveCase.add(model);
                SetQuestionTimer();
                continue;
            }else{
                Log.d("DEBUG","Question id not found!");
            }

            Log.d("DEBUG","IRT failed");
        }

    }

    /**
     * Submits the question that was current before the IRT reply, sending questionIndex - 1 as its
     * number and the IRT-returned id as the extra argument.
     */
    private void hitSingleIrtQuestion(String questionResponseId) {

        int index = questionIndex - 1;
        String questionId ;
        String answerId = "";

        questionId = questionDataModel.getQuestionId();

        // If selected answer is other than -1 then perform this action.
        if (questionDataModel.getSetSelectAnswerId() != -1) {
            int setAnswerId = questionDataModel.getSetSelectAnswerId();
            answerId = questionDataModel.getOptions().get(setAnswerId).getOptionId();
        }
        // Marked attempted whether or not an option was chosen.
        questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
        long timeTaken = questionDataModel.getUserTakeQuestionTime();
        SingleQuestionSubmission singleQuestionSubmission = new SingleQuestionSubmission(TestEngineActivity.this, assignAutoId, studentId, which_module, questionId, answerId, String.valueOf(index), String.valueOf(timeTaken), engineMode,questionResponseId, totalRemainTime);

    }

    /**
     * Check selected answer id for visibility of reset btn.
     */
    private void visible() {
        // The reset button is shown only while the current question has a selection.
        if (questionDataModel.getSetSelectAnswerId() != -1) {
            resetBtn.setVisibility(View.VISIBLE);
        } else {
            resetBtn.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to make questionSubmitArray
     *
     * @return answer and question_id to json array, or null if building it failed
     */
    private JSONArray questionSubmitArray() {
        // Builds the final answer array from the shown questions in adaptive mode and from the
        // whole paper otherwise.
        JSONArray sendTestDataArray = new JSONArray();
        // Reset first so repeated submissions do not add to an earlier total.
        totalTimeTaken = 0;

        try {
            List<ModernDataModel> dataList = null;
            if (isAdaptive) {
                dataList = tempDataListForAdaptiveCase;
            } else {
                dataList = testEngineModel.getPaperJsonModel().getDataList();
            }

            for (int i = 0; i < dataList.size(); i++) {

                // Answered question: EMAT tests wrap the option id in a one-element array, and
                // other tests send it as a plain string.
                if (dataList.get(i).getSetSelectAnswerId() != -1) {
                    JSONObject mainObject = new JSONObject();
                    if(isEmatTest){
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put( dataList.get(i).getOptions().get(dataList.get(i).getSetSelectAnswerId()).getOptionId());
                        mainObject.put("answer", jsonArray);
                    }else {
                        mainObject.put("answer", dataList.get(i).getOptions().get(dataList.get(i).getSetSelectAnswerId()).getOptionId());
                    }
                    mainObject.put("question_id", dataList.get(i).getQuestionId());

                    long questionTime = dataList.get(i).getUserTakeQuestionTime();
                    // Only answered questions add their seconds to the total sent with the test.
                    totalTimeTaken = totalTimeTaken+questionTime;
                    System.out.println("startTestTimetotalTimeTaken:::::::"+totalTimeTaken);

                    mainObject.put("time_taken", questionTime);
                    // Entries go into position i; org.json pads earlier missing positions with
                    // null, so in adaptive mode, with answers only at 0 and 2, the array is
                    // [entry, null, entry].
                    sendTestDataArray.put(i, mainObject);
                } else if (!isAdaptive) {
                    JSONObject mainObject = new JSONObject();

                    JSONArray jsonArray = new JSONArray();

                    mainObject.put("question_id", dataList.get(i).getQuestionId());
                    mainObject.put("answer", jsonArray);
                    mainObject.put("time_taken", 0);

                    sendTestDataArray.put(i, mainObject);
                }
            }
            return sendTestDataArray;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure returns null instead of a partial array.
            return null;
        }
    }

    /**
     * Checked by onBackPressed; when true, back leaves normally once and resets it.
     */
    private boolean reviewScreenShow;

    /**
     * This method we will use for show summary dialog.
     */
    private void showSummaryDialog() {
        // Shows counts and a progress circle, then offers submit or continue; any exception while
        // building it is caught and logged.
        Dialog dialog;
        try {
        if (UtilsFunction.isTabletDevice(this)) {
                dialog = new Dialog(this, R.style.TabLayoutDialog);
            } else {
                dialog = new Dialog(this, R.style.MobileDialog);
            }
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }

            View inflate = getLayoutInflater().inflate(R.layout.test_summary_dialog, null);

            dialog.setContentView(inflate);
            // Not cancelable: only the no button closes it without submitting.
            dialog.setCancelable(false);
            dialog.show();

            TextView infoText = inflate.findViewById(R.id.summary_info_text);
            TextView tvSubmission = (TextView) inflate.findViewById(R.id.tvSubmission);
            TextView no_btn = inflate.findViewById(R.id.no_btn);
            TextView yes_btn = inflate.findViewById(R.id.yes_btn);
            LinearLayout ll_yes_or_no = (LinearLayout) inflate.findViewById(R.id.ll_yes_or_no);
            TextView summaryTitle = inflate.findViewById(R.id.summary_title);
            TextView questionNumText = inflate.findViewById(R.id.questions_number_text);
            TextView attemptedNoText = inflate.findViewById(R.id.attempted_no_text);
            TextView skippedNoText = inflate.findViewById(R.id.skipped_no_text);
            TextView notVisitedNoText = inflate.findViewById(R.id.not_visited_no_text);
            LinearLayout progressLayout = (LinearLayout) inflate.findViewById(R.id.progress_bar_layout);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
            TextView tvProgress = (TextView) inflate.findViewById(R.id.progress_text);
            TableRow notVisitedTableRow = inflate.findViewById(R.id.not_visited_table_row);

            /** setting font family. */
            GenericFontManager.setFontFamily(this, tvSubmission, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
            GenericFontManager.setFontFamily(this, infoText, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
            GenericFontManager.setFontFamily(this, summaryTitle, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
            GenericFontManager.setFontFamily(this, yes_btn, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);
            GenericFontManager.setFontFamily(this, no_btn, ConstantsTestEngine.TEXT_TYPE_SEMI_BOLD);


            // Adaptive tests use the mauve row, pink circle and their bar style; normal tests use
            // the green bar and blue circle.
            if (isAdaptive) {
                notVisitedTableRow.setBackgroundColor(getResources().getColor(R.color.mauve_color));
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg));
                tvProgress.setBackground(getResources().getDrawable(R.drawable.circle_light_pink));
            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_green_bg));
                tvProgress.setBackground(getResources().getDrawable(R.drawable.circle_light_blue));
            }

            int totalQuestion = 0;
            int attemptedQuestion = 0;
            int skippedQuestion = 0;
            int notVisitedQuestion = 0;
            // First check test is adaptive or simple and then update summary dialog according it.
            String summaryTitleText="Weekly Test Summary";
            if (isAdaptive) {
                summaryTitleText = "Adaptive Test Summary";
            }else if(isEmatTest){
                summaryTitleText = "Emat Test Summary";
            }
            summaryTitle.setText(summaryTitleText);
            totalQuestion = Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion());
            questionNumText.setText(String.valueOf(totalQuestion));

            // Adaptive counts are derived from position: with questionIndex 4 and the current
            // question unanswered, 3 are attempted and, of 10, 7 are not visited; skipped stays 0.
            if (isAdaptive) {
                if (questionDataModel.getSetSelectAnswerId() == -1) {
                    attemptedQuestion = questionIndex - 1;
                } else {
                    attemptedQuestion = questionIndex;
                }
                notVisitedQuestion = totalQuestion - attemptedQuestion;
            } else {
                // Normal counts: skipped means state QUESTION_SKIPPED plus the current question if
                // unanswered, and attempted means any question with a selection.
                for (int i = 0; i < testEngineModel.getPaperJsonModel().getDataList().size(); i++) {
                    if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                        skippedQuestion++;
                    }
                    if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_CURRENT) {
                        if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() == -1) {
                            skippedQuestion++;
                        }
                    }
                    if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() != -1) {
                        attemptedQuestion++;
                    }
                }
                // Example: 10 questions, 4 attempted and 2 skipped leave 4 not visited.
                notVisitedQuestion = totalQuestion - (attemptedQuestion + skippedQuestion);
            }

            attemptedNoText.setText(String.valueOf(attemptedQuestion));
            // The skipped label also includes not visited questions, so that example shows 6
            // skipped and 4 not visited.
            skippedNoText.setText(String.valueOf(skippedQuestion + notVisitedQuestion));
            notVisitedNoText.setText(String.valueOf(notVisitedQuestion));

            // The integer cast drops the fraction: 4 of 10 shows 40%, and 1 of 3 shows 33%.
            double percentage = (double) attemptedQuestion / totalQuestion * 100;
            int progress = (int) percentage;

            progressBar.setProgress(progress);
            tvProgress.setText(progress + "%");

            // Yes swaps the buttons for the progress view and submits the test with isAutoSave
            // false.
            yes_btn.setOnClickListener(view -> {
                /** show the submit progress instead of the yes/no buttons. */
                ll_yes_or_no.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Background thread that counts 1 to 100 every 10 ms, about one second, posting
                // each value through handler so the views are updated on the main thread.
                new Thread(new Runnable() {
                    public void run() {
                        int i = 0;
                        while (i < 100) {
                            i += 1;
                            final int finalProgressStatus = i;
                            // Update the progress bar and display the
                            //current value in the text view
                            handler.post(new Runnable() {
                                public void run() {
                                    progressBar.setProgress(finalProgressStatus);
                                    tvProgress.setText(finalProgressStatus + "%");
                                }
                            });
                            try {
                                // Sleep for 10 milliseconds.
                                //Just to display the progress slowly
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();

                // Submission starts at once, alongside the animation; its reply comes back through
                // submitTestResponse.
                isAutoSave = false;
                JSONArray questionAnswerArray = questionSubmitArray();
                new TestSubmit(TestEngineActivity.this, assignAutoId, studentId, studentType, startTimeTest, questionAnswerArray, isAutoSave, this,totalTimeTaken,which_module);

                // Sends a submit event to the same service that the end button uses.
                Intent intent = null;
                try {
                    intent = new Intent(TestEngineActivity.this, Class.forName("com.Mivinex.Sysavan.Utility.SyncEventDataServices"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (isAdaptive) {
                    intent.putExtra("eventName", "submit_adaptive_test");
                } else {
                    intent.putExtra("eventName", "submit_weekly_test");
                }
                intent.putExtra("subScriptSubjects", "");
                intent.putExtra("smaTitle", "");
                intent.putExtra("worksheetServiceId", "");
                startService(intent);

            });


            no_btn.setOnClickListener(view -> {
                dialog.dismiss();
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge object exposed to the question page as "AndroidMsg"; it is given the question number
     * when created.
     */
    public class WebAppInterface {

        int position;

        public WebAppInterface(int i) {
            this.position = i;
        }

        /**
         * Called from page script with the selected option's position as a decimal string, for
         * example "2" for the third option.
         */
        @JavascriptInterface
        public void getValue(String msg) {
            Log.d("DEBUG_ANSWER_SELECT","message"+ msg);
            // Bridge calls run off the UI thread, so the model and view updates are posted to
            // handler1 on the main thread.
            handler1.post(new Runnable() {
                @Override
                public void run() {
                    // The selection is written to whichever question is current when the post
                    // runs; in adaptive mode picking an option also enables ending.
                    questionDataModel.setSetSelectAnswerId(Integer.parseInt(msg));
                    visible();

                    if (isAdaptive) {
                        setEndTestListener(false);
                    }
                }
            });
        }
    }

    /**
     * Shows the shared spinner when the client is created for each question and hides it when the
     * page finishes loading.
     */
    public class CustomWebViewClient extends WebViewClient {
        CustomWebViewClient() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView1, String str) {
            progressBar.setVisibility(View.GONE);
        }
    }

}
