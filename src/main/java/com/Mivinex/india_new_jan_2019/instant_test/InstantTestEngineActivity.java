/*
 * Runs an on-device multiple-question test: it shows one question at a time in a WebView, times
 * the whole paper and each question, and sends answers to the server through background task
 * objects. The question list comes from a shared test model singleton, and its per-question state
 * (current, attempted, skipped, selected option, elapsed seconds) is changed in place as the
 * student moves around. Every move first stops the per-question timers, submits the outgoing
 * question, records its state, and then shows the new index. Adaptive modes move forward only, and
 * the next question is chosen by the server callbacks. Ending the test, either by the student or
 * when the main timer expires, builds one JSON array of all answers and submits it; a success
 * reply closes the screen.
 */
package com.Mivinex.india_new_jan_2019.instant_test;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.permissions.AbstractPermissionActivity;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantTestQuestionIndexAdapter;
import com.Mivinex.india_new_jan_2019.instant_test.api.SingleQuestionSubmissionTask;
import com.Mivinex.india_new_jan_2019.instant_test.api.SubmitInstantTest;
import com.Mivinex.india_new_jan_2019.instant_test.api.UpdateInstantTestAttempted;
import com.Mivinex.india_new_jan_2019.instant_test.model.InstantTestDataPrefrence;
import com.com.em.util.Util;
import com.google.gson.Gson;
import com.torvirix.QuestionWebViewHtml;
import com.torvirix.interfaces.QuestionState;
import com.torvirix.interfaces.TestEngineMode;
import com.torvirix.interfaces.TimerListener;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.models.TestEngineModel;
import com.torvirix.tasks.GetIrtNextQuestionTask;
import com.torvirix.tasks.TestSubmit;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.TestTimeCounterTimer;
import com.torvirix.utils.UtilsFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own main-timer listener, question-indicator click listener, full-test submit
 * callback and adaptive next-question callback, so the tasks and adapter created here report back
 * into this instance.
 */
public class InstantTestEngineActivity extends AbstractPermissionActivity
        implements TimerListener,
        InstantTestQuestionIndexAdapter.OnRowItemClickListener,
        TestSubmit.ServerResponse,
        GetIrtNextQuestionTask.IRTServerResponse {
    private static final String TAG = InstantTestEngineActivity.class.getSimpleName();
    private TextView endTextBtn;
    private RecyclerView questionIndexHorizontalRecycler;
    private Gson mGson;
    private TextView mainRemainingText;
    private WebView questionWebView;
    private ProgressBar progressBar;
    private TextView questionNumberText;
    private List<OptionsModel> optionsModelList;
    /**
     * Drives the count-up per-question clock on the thread that created it. SetQuestionTimer
     * replaces this field with a new Handler each time a question is shown.
     */
    Handler handler = new Handler();
    private TextView questionTimerText;
    private TextView questionMaxMarksText;
    private ImageView icPreviousQuestion;
    private ImageView icNextQuestion;
    private TextView resetBtn;
    private TextView reviewBtn;
    private ImageView ic_para_down;
    private Dialog mSubOrObjTestSummaryDialog;
    public static final String MODULE_TEST_NAME = "module_test_name";
    private InstantTestQuestionIndexAdapter adapter;
    /**
     * Filled by questionSubmitArray right before submitCompleteObjectiveTest sends it.
     */
    private JSONArray mQuestionJSONArray;
    private String startTimeTest;
    /**
     * False when the student ends the test from the summary dialog and true when the timeout
     * dialog submits it; it is passed to the submit task as is.
     */
    private boolean isAutoSave;
    private boolean isAdaptive;
    private TestEngineModel testEngineModel;
    private ModernDataModel questionDataModel;
    /**
     * The click position is a 1-based question number. The checker tells doPreviousOrNextQuestion
     * how to move: 1 goes back one question, 2 goes forward one, and 3 jumps to the clicked
     * position.
     */
    private int mQuestionIndicatoreOnItemClickPosition, mPreviousOrNextOrOnClickButtonChecker;
    private boolean isFirstQuestionLoad;
    private String assignAutoId, studentId, studentName, studentType;
    private TestEngineMode engineMode;
    private SharedPreferences pref;
    /**
     * Count-down timer for time-bound questions; it is rebuilt for each question from that
     * question's remaining seconds.
     */
    private TestTimeCounterTimer perQuestionTimer;
    /**
     * Count-down for the whole paper; it reports each tick to UpdateTimer and expiry to onFinish.
     */
    private  TestTimeCounterTimer testTimeCounterTimer;
    private Uri mImageUri;
    public static final String ENGINE_MODE_KEY = "engine_mode_key";
    public static final String STUDENT_ID_KEY = "student_id_key";
    public static final String STUDENT_NAME_KEY = "student_name_key";
    public static final String STUDENT_TYPE_KEY = "student_type_key";
    public static final String AUTO_ASSIGN_ID_KEY = "auto_assign_id_Key";
    public static final String IS_SUBJECTIVE_TYPE_KEY = "IS_SUBJECTIVE_TYPE_KEY";
    public static final String IS_QUESTION_TIME_BOUND="IS_QUESTION_TIME_BOUND";

    private String mStudentStartTestTime;
    public static final String IS_CURRENT_TIME = "IS_CURRENT_TIME";
    private String mIsSubjective = "", subjectId = "", subjectName = "", which_module ="";
    private LinearLayout lv_paragraph_parent,progressBarLayout;
    /**
     * totalRemainTime holds the main timer's last remaining milliseconds and is sent with each
     * single-question submission. Both count-down timers tick every 100 ms.
     */
    private long totalRemainTime,countDownInterval = 100;
    private WebView web_paragraph;
    private LinearLayout mllYesOrNo;
    /**
     * questionIndex is 1-based, so the current question lives at dataList index questionIndex - 1.
     */
    private int questionIndex = 1,pager_pos = 0;
    /**
     * isQuestionTimerBound picks between a per-question count-down (true) and an open count-up
     * clock (false).
     */
    private boolean isQuestionTimerBound,reviewScreenShow;
    public static final String TEACHER_ID="TEACHER_ID";
    private String mTeacherID="";

    /**
     * One tick of the count-up clock: it adds a second, shows it as minutes:seconds, re-posts
     * itself for the next second and saves the elapsed total on the current question, so it loops
     * until questionChangeListener removes the callback.
     */
    private void updatePerQuestionTime(){
        seconds++;
        long  millis=seconds*1000;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds1 = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        // The parts are not zero-padded, so 65 seconds gives minutes 1 and seconds1 5 and shows as
        // "1:5".
        questionTimerText.setText("Question Time : "+minutes+":"+seconds1);
        // Re-posting here keeps the clock running; removing the runnable from the handler is the
        // only way the loop stops.
        handler.postDelayed(runnable,1000);
        questionDataModel.setUserTakeQuestionTime(seconds);
    }

    /**
     * Turns a count of seconds into a zero-padded hours:minutes:seconds string; for example 3725
     * gives 01:02:05.
     */
    public static final String formatTime(long time) {
        String hms = String.format("%02d:%02d:%02d", TimeUnit.SECONDS.toHours(time),
                TimeUnit.SECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1), TimeUnit.SECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1));
        return hms;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default locale and time zone into
     * epoch milliseconds. Null or empty input returns 0, and text in any other format throws
     * ParseException.
     */
    public static long dateToMillis(String date) throws ParseException {
        if (date == null || date.isEmpty())
            return 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date resultDate = dateFormat.parse(date);
        return resultDate.getTime();
    }

    /**
     * Sends the current question to the server before moving, so the request carries the outgoing
     * question's answer and time, not the next one's.
     */
    private void submitSingleObjetiveQuestion(){
        submitSingleQuestion(("" + questionIndex));
        doPreviousOrNextQuestion();
    }
    /**
     * Elapsed seconds on the current question for the count-up clock; SetQuestionTimer reloads it
     * from the question model so time spent earlier is carried over.
     */
    private long seconds=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_test_engine);
        Util.setOrientation(this);
        Util.setStatusBarTranslucent(this);
        // Dark status-bar icons need API 23, so older devices keep the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        inItView();
    }

    /**
     * Wires the views, reads the launch extras, picks the starting question and starts the timers.
     * It needs the test model to be loaded in the shared singleton before the activity starts.
     */
    private void inItView(){
        mGson=new Gson();
        pref= SharedPrefrences.getPreferences(this);
        lv_paragraph_parent=findViewById(R.id.lv_paragraph_parent);
        ic_para_down=findViewById(R.id.img_para_down);
        web_paragraph=findViewById(R.id.web_paragraph);
        ic_para_down.setOnClickListener(onClickListener);
        endTextBtn = findViewById(R.id.end_text_btn);
        questionIndexHorizontalRecycler = findViewById(R.id.question_index_horizontal_recycler);
        mainRemainingText = findViewById(R.id.main_remaining_text);
        questionWebView = findViewById(R.id.question_web_view);
        progressBar = findViewById(com.facebook.R.id.progress_bar);
        questionNumberText = findViewById(R.id.question_number_text);
        questionTimerText = findViewById(R.id.question_timer_text);
        questionMaxMarksText = findViewById(R.id.question_max_marks_text);
        icPreviousQuestion = findViewById(R.id.ic_previous_question);
        icNextQuestion = findViewById(R.id.ic_next_question);
        resetBtn = findViewById(R.id.reset_btn);
        reviewBtn = findViewById(R.id.review_btn);
        endTextBtn.setOnClickListener(onClickListener);
        icPreviousQuestion.setOnClickListener(onClickListener);
        icNextQuestion.setOnClickListener(onClickListener);
        resetBtn.setOnClickListener(onClickListener);
        reviewBtn.setOnClickListener(onClickListener);
        // The whole paper, including answers already saved on a resumed attempt, comes from this
        // singleton.
        testEngineModel = InstantTestDataPrefrence.getInstance().getTestEngineModel();
        assignAutoId = getIntent().getStringExtra(AUTO_ASSIGN_ID_KEY);
        studentId = getIntent().getStringExtra(STUDENT_ID_KEY);
        studentName = getIntent().getStringExtra(STUDENT_NAME_KEY);
        studentType = getIntent().getStringExtra(STUDENT_TYPE_KEY);
        engineMode = (TestEngineMode) getIntent().getSerializableExtra(ENGINE_MODE_KEY);
        if (getIntent().hasExtra(IS_SUBJECTIVE_TYPE_KEY)) {
            mIsSubjective = getIntent().getStringExtra(IS_SUBJECTIVE_TYPE_KEY);
        }

        if (getIntent().hasExtra(IS_CURRENT_TIME)) {
            mStudentStartTestTime = getIntent().getStringExtra(IS_CURRENT_TIME);
        }

        // Only the string "1" turns on per-question time limits; any other value, or no extra,
        // leaves the count-up clock.
        if(getIntent().hasExtra(IS_QUESTION_TIME_BOUND)){
            if(getIntent().getStringExtra(IS_QUESTION_TIME_BOUND).equals("1"))
                isQuestionTimerBound=true;
        }

        Log.d("isQuestionTimerBound", "" + isQuestionTimerBound);

        if (getIntent().hasExtra(TEACHER_ID)){
            mTeacherID = getIntent().getStringExtra(TEACHER_ID);
        }

        // Fresh attempts use the current time as the start time, while the resume branch below
        // replaces it with the stored attempt time.
        startTimeTest = UtilsFunction.getCurrentDateTime();
        isFirstQuestionLoad = true;
        // Resumed attempts continue from the saved last question. Only fresh attempts tell the
        // server the test has been attempted, and which_module is still its empty default here.
        if (engineMode == TestEngineMode.SECOND_ATTEMPT_RESUME_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // get the last question index from json
            questionIndex = testEngineModel.getPaperJsonModel().getLastQuestionIndex();
            startTimeTest = testEngineModel.getPaperAttemptedTime();
        } else {
            Log.d("mchecker","UpdateTestAttempted");

            new UpdateInstantTestAttempted(this,assignAutoId,studentId,studentType,which_module);
        }

        // showQuestion has not set isAdaptive yet, so the adapter is built with the field's
        // default false. The adapter also receives the starting question index.
        adapter = new InstantTestQuestionIndexAdapter(
                this, testEngineModel.getPaperJsonModel().getTotalQuestion(),
                testEngineModel.getPaperJsonModel().getDataList(), this, isAdaptive, questionIndex);
        questionIndexHorizontalRecycler.setAdapter(adapter);
        setParagraphWebView(web_paragraph,questionIndex );

        // Shows the first question before the paper timer starts, so questionDataModel is set
        // before any timer tick can use it.
        showQuestion(questionIndex);
        // start main timer
        startMainTimer();

        // These extras are read after the first question is shown, so nothing above can use them.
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

    }

    @Override
    public View getLayoutRootView() {
        return findViewById(com.torvirix.R.id.root_layout);
    }

    /**
     * Both the paper timer and the per-question timers are stopped so that none of them keeps
     * updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelMainTimer();
        questionChangeListener();
    }

    /**
     * The paper duration comes from the paper model and is passed straight to the count-down as
     * its total; with no paper model no timer starts and no timeout fires.
     */
    private void startMainTimer() {
        if (testEngineModel.getPaperJsonModel() != null) {
            long time = testEngineModel.getPaperJsonModel().getTimeDuration();
            testTimeCounterTimer = new TestTimeCounterTimer(time,countDownInterval, this);
            testTimeCounterTimer.start();
        }
    }

    private void cancelMainTimer() {
        if (testTimeCounterTimer != null) {
            testTimeCounterTimer.cancel();
        }
    }

    /**
     * Starts a count-down for the question's unused time, which is its limit minus the seconds
     * already used. For example, a 60-second question that already used 15 resumes with 45 seconds
     * (45000 ms).
     */
    private void startPerQuestionTimer(){
        long value=questionDataModel.getQuestionTime()-questionDataModel.getUserTakeQuestionTime();
        Log.d("timeCal",""+value);
        Log.d("timeCal","mili"+TimeUnit.SECONDS.toMillis(value));
        perQuestionTimer=   new TestTimeCounterTimer(TimeUnit.SECONDS.toMillis(value), countDownInterval, new TimerListener() {
            @Override
            public void UpdateTimer(long difference) {
                // difference is the remaining time in milliseconds; timeDiff is the same value in
                // whole seconds.
                long timeDiff= TimeUnit.MILLISECONDS.toSeconds(difference);
                seconds++;
                Log.d(TAG, "" + difference);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
                long seconds1 = TimeUnit.MILLISECONDS.toSeconds(difference) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference));
                int hours = 0;
                // The minutes past the hour are shown, but the hours value is not part of the
                // displayed text.
                if (minutes >= 60) hours = (int) (minutes / 60);
                if (hours > 0) minutes = minutes - 60;
                String min = minutes < 10 ? "0" + minutes : "" + minutes;
                String sec = seconds1 < 10 ? "0" + seconds1 : "" + seconds1;

                // Stores the elapsed time, not the remaining time: with a 60-second limit and 45
                // seconds left, 60 - 45 = 15 is saved, which startPerQuestionTimer later subtracts
                // again when resuming.
                long currentRemain=questionDataModel.getQuestionTime()-timeDiff;

                questionDataModel.setUserTakeQuestionTime(currentRemain);
                questionTimerText.setText("Question Time : "+min+":"+sec);
                Log.d(TAG, "" + timeDiff);

            }

            @Override
            public void onFinish() {
                // Marking the time as used up locks the question: the rebuilt HTML gets the flag
                // and isResetEnable disables Reset.
                questionDataModel.setQuestionTimeComplete(true);
                updateWebView();
                questionTimerText.setText("Question Time : 00:00");
                Log.d(TAG, "finish");
                // On expiry the test moves forward by itself unless this is the last question,
                // where it stays so the student can end the test.
                if(questionIndex!=testEngineModel.getPaperJsonModel().getDataList().size()){
                    mPreviousOrNextOrOnClickButtonChecker=2;
                    questionChangeListener();
                    submitSingleObjetiveQuestion();
                }
            }
        });
        perQuestionTimer.start();
    }

    /**
     * Renders the question at a 1-based index: it sets the navigation arrows, loads the question
     * into the WebView, marks it current in the indicator strip and starts the right clock. The
     * index passed in and the questionIndex field are expected to match, since the labels and
     * WebView use the field.
     */
    private void showQuestion(int index) {
        Log.d("questionIndex"," "+questionIndex);
        // Adaptive modes cannot go back, and the next arrow is hidden on the last question,
        // because the server picks what comes next.
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            icPreviousQuestion.setVisibility(View.GONE);
            if (questionIndex == testEngineModel.getPaperJsonModel().getDataList().size())
                icNextQuestion.setVisibility(View.GONE);
            isAdaptive = true;
        } else {
            nextPrevButtonListener();
            isAdaptive = false;
        }
        // The JavaScript bridge reads questionDataModel when it is called, so binding it before
        // the model is swapped is fine.
        setWebView(questionWebView, questionIndex);
        questionDataModel = testEngineModel.getPaperJsonModel().getDataList().get(index - 1);
        // Only objective questions (type "2") have options. For subjective questions
        // optionsModelList keeps its earlier value, but updateWebView passes null options for
        // them.
        if (questionDataModel.getQuestionType().equals("2")/*1 for subjective 2 for objective*/) {
            optionsModelList = testEngineModel.getPaperJsonModel().getDataList().get(index - 1).getOptions();
        }
        updateWebView();
        questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
        questionNumberText.setText("Question " + questionIndex);
        // QUESTION_CURRENT stays on this question until doPreviousOrNextQuestion turns it into
        // attempted or skipped on the way out.
        testEngineModel.getPaperJsonModel().getDataList().get(index - 1).setQuestionState(QuestionState.QUESTION_CURRENT);
        questionIndexHorizontalRecycler.scrollToPosition(index - 1);
        adapter.notifyDataSetChanged();

        // A time-bound question whose time is already used up gets no timer and a fixed 00:00
        // label.
        if(isQuestionTimerBound){
            if(!questionDataModel.isQuestionTimeComplete())
                startPerQuestionTimer();
            else
                questionTimerText.setText("Question Time : 00:00");
        }else{
            SetQuestionTimer();

        }

    }
    /**
     * Opens the review screen with every question that has been seen, meaning any state other than
     * not-visited, including the current one; the list is handed over as parcelables.
     */
    private void showReviewScreen(){
        List<ModernDataModel> tmpList=new ArrayList<>();
        for(ModernDataModel model:testEngineModel.getPaperJsonModel().getDataList()){
            if(model.getQuestionState()!=QuestionState.QUESTION_NOT_VISITED){
                tmpList.add(model);
            }
        }
        Intent myIntent = new Intent(this, InstantTestReviewActivity.class);
        Bundle extras = new Bundle();
        // The cast works only if the question model class implements Parcelable.
        extras.putParcelableArrayList("review_list", (ArrayList<? extends Parcelable>) tmpList);
        myIntent.putExtras(extras);
        // The review screen is started for a result with request code 100.
        startActivityForResult(myIntent, 100);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


    }



    /**
     * Posts one question to the server. The argument is the 1-based question number as text, and a
     * non-numeric value throws NumberFormatException.
     */
    private void submitSingleQuestion(String mPreviousQuestionIndex) {
        String quesId = "";
        int pos = 0;
        // Converts the 1-based number to the list index; for question 3 this reads dataList index
        // 2.
        quesId = testEngineModel.getPaperJsonModel().getDataList().get((Integer.parseInt(mPreviousQuestionIndex)) - 1).getQuestionId();
        String ansOptionId = "";
        String questionStatus = "";
        int previousQuestionNumberInt = Integer.parseInt(mPreviousQuestionIndex);
        // The selected answer id is a position in the question's options list, and -1 means no
        // choice. With no choice the option id and status are sent as empty strings.
        if (testEngineModel.getPaperJsonModel().getDataList().get((Integer.parseInt(mPreviousQuestionIndex)) - 1).getSetSelectAnswerId() != -1) {
            pos = (testEngineModel.getPaperJsonModel().getDataList().get((Integer.parseInt(mPreviousQuestionIndex)) - 1).getSetSelectAnswerId());
            ansOptionId = (testEngineModel.getPaperJsonModel().getDataList().get((Integer.parseInt(mPreviousQuestionIndex)) - 1)).getOptions().get(pos).getOptionId();
            questionStatus = "attempted,active";

        }
        //if Next question exists pass the same or pass empty string
        String nextQuestionId = "";
        // The next question's id is read at the same number used as a 0-based index, so for
        // question 3 of 5 it reads index 3, which is question 4. On the last question it stays
        // empty.
        if ((previousQuestionNumberInt) < testEngineModel.getPaperJsonModel().getDataList().size())
            nextQuestionId = testEngineModel.getPaperJsonModel().getDataList().get(previousQuestionNumberInt).getQuestionId();
        //question wise elapsed_Time
        long time_taken = testEngineModel.getPaperJsonModel().getDataList().get((previousQuestionNumberInt) - 1).getUserTakeQuestionTime();

        // The task is created and not kept, so the result of this call is not handled here.
        new SingleQuestionSubmissionTask(this, assignAutoId, studentId, which_module, quesId, ansOptionId, String.valueOf(previousQuestionNumberInt), String.valueOf(time_taken),
                questionStatus, engineMode, nextQuestionId, totalRemainTime);
    }

    /**
     * Enables Reset only when there is something to clear and time remains. Subjective questions
     * (type "1") count a typed answer or any subjective items; objective questions count a chosen
     * option. Reset is disabled by removing its listener and dimming it to half alpha.
     */
    public void isResetEnable(){
        if(questionDataModel.getQuestionType().equals("1")){
            // Disabled when both the answer text and the subjective list are empty, or when the
            // question's time is used up.
            if((questionDataModel.getAnswer().isEmpty()&&questionDataModel.getmSubjectiveSingleQuestionDataModelArrayList().size()<=0)||questionDataModel.isQuestionTimeComplete()){
                resetBtn.setOnClickListener(null);
                resetBtn.setAlpha(0.5f);
            }else{
                resetBtn.setOnClickListener(onClickListener);
                resetBtn.setAlpha(1f);
            }
        }else{
            // Disabled when no option is chosen (-1) or the question's time is used up.
            if(questionDataModel.getSetSelectAnswerId()==-1||questionDataModel.isQuestionTimeComplete()){
                resetBtn.setOnClickListener(null);
                resetBtn.setAlpha(0.5f);
            }else{
                resetBtn.setOnClickListener(onClickListener);
                resetBtn.setAlpha(1f);
            }
        }
    }

    /**
     * Clears the current answer. On a time-bound question whose time is used up it does nothing,
     * so an expired answer cannot be changed.
     */
    private void resetQuestion(){
        // Both branches clear answers the same way; the time-bound one only adds the time-up
        // check.
        if(isQuestionTimerBound){
            if(!questionDataModel.isQuestionTimeComplete()){
                if(questionDataModel.getQuestionType().equals("1")){
                    questionDataModel.setAnswer("");
                    questionDataModel.getmSubjectiveSingleQuestionDataModelArrayList().clear();
                }else{
                    questionDataModel.setSetSelectAnswerId(-1);
                    updateWebView();
                }
            }
        }else{
            // Clearing a subjective answer does not reload the WebView, while clearing an
            // objective choice rebuilds the HTML so the option is shown unselected.
            if(questionDataModel.getQuestionType().equals("1")){
                questionDataModel.setAnswer("");
                questionDataModel.getmSubjectiveSingleQuestionDataModelArrayList().clear();
            }else{
                questionDataModel.setSetSelectAnswerId(-1);
                updateWebView();
            }

        }
    }

    /**
     * Back opens the end-test summary instead of leaving, except when reviewScreenShow is set.
     */
    @Override
    public void onBackPressed() {
        if(reviewScreenShow){
            reviewScreenShow=false;
            super.onBackPressed();
        }else
            showSummaryDialog();
    }

    /**
     * Sets the arrows for linear tests: no previous on the first question, no next on the last,
     * and neither when the paper has only one question.
     */
    private void nextPrevButtonListener() {
        if (questionIndex == 1 && questionIndex == testEngineModel.getPaperJsonModel().getDataList().size()) {
            icPreviousQuestion.setVisibility(View.GONE);
            icNextQuestion.setVisibility(View.GONE);
        }
        else if (questionIndex == 1) {
            icPreviousQuestion.setVisibility(View.GONE);
            icNextQuestion.setVisibility(View.VISIBLE);
        }
        else if (questionIndex == testEngineModel.getPaperJsonModel().getDataList().size()) {
            icNextQuestion.setVisibility(View.GONE);
            icPreviousQuestion.setVisibility(View.VISIBLE);
        }
        else {
            icPreviousQuestion.setVisibility(View.VISIBLE);
            icNextQuestion.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Main paper tick: mInterval is the remaining milliseconds. For example, 3725000 ms gives 62
     * minutes and 5 seconds, which become 1 hour and 2 minutes and show as 01:02:05.
     */
    @Override
    public void UpdateTimer(long mInterval) {
        long hours = TimeUnit.MILLISECONDS.toHours(mInterval);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(mInterval);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(mInterval) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mInterval));

        int hours1=0;
        // Hours are derived from total minutes and then taken off the minutes so the minutes field
        // stays between 0 and 59.
        if (minutes >= 60) hours1 = (int) (minutes / 60);
        if (hours1 > 0) minutes = minutes - 60L * hours1;

        String hr = hours1 < 10 ? "0" + hours1 : "" + hours1;
        String min = minutes < 10 ? "0" + minutes : "" + minutes;
        String sec = seconds < 10 ? "0" + seconds : "" + seconds;

        // Saving the remaining time lets each single-question submission report how much paper
        // time is left.
        totalRemainTime=mInterval;
        mainRemainingText.setText("Remaining Time : " + hr + ":" + min + ":"+sec);

    }

    /**
     * When the paper time runs out, the per-question clocks stop first so the saved question times
     * no longer change, and then the student is sent to the timeout dialog to submit.
     */
    @Override
    public void onFinish() {
        questionChangeListener();
        showTimeOutDialog();
    }

    /**
     * Sends the whole test. questionSubmitArray has to run first, because it fills
     * mQuestionJSONArray and recomputes totalTimeTaken; the server reply arrives in
     * submitTestResponse.
     */
    private void submitCompleteObjectiveTest() {

        new SubmitInstantTest(this, assignAutoId, studentId, studentType, startTimeTest, mQuestionJSONArray, isAutoSave, this,totalTimeTaken,which_module);
    }

    /**
     * Handles a tap on the question indicator strip; adaptive modes ignore it because their order
     * comes from the server.
     */
    @Override
    public void onItemClick(int position) {
        if (engineMode == TestEngineMode.FIRST_ATTEMPT_ADAPTIVE_MODE || engineMode == TestEngineMode.SECOND_ATTEMPT_ADAPTIVE_MODE) {
            // adaptive tests cannot jump to another question
        } else {
            // position is 0-based in the strip, while question numbers are 1-based.
            int questionNumber = position + 1;
            // Tapping the current question does nothing, so it is neither resubmitted nor its
            // timer restarted.
            if (questionNumber == questionIndex) return;
            mPreviousOrNextOrOnClickButtonChecker = 3;
            mQuestionIndicatoreOnItemClickPosition = questionNumber;
            questionChangeListener();
            submitSingleObjetiveQuestion();
        }
    }

    /**
     * Sets the final state of the question being left. Questions with an answer become attempted,
     * and those without become skipped.
     */
    private void questionIndicatorListener(int questionNumber) {
        // When mIsSubjective is "2", each question's own type decides what counts as an answer:
        // text or subjective items for type "1", a chosen option otherwise.
        if (mIsSubjective.equals("2")) {
            Log.d("getQuestionType", "getQuestionType " + testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getQuestionType());

            if (testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getQuestionType().equals("1")) {
                //subjective
                if (testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getmSubjectiveSingleQuestionDataModelArrayList().size() <= 0
                        && testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getAnswer().isEmpty()) {

                    /*UN ATTEMPT*/
                    testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_SKIPPED);
                } else {
                    /*ATTEMPTED*/
                    testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                }
            } else {
                //objective
                if (testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getSetSelectAnswerId() == -1) {
                    /*UN ATTEMPT*/
                    testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_SKIPPED);
                } else {
                    /*ATTEMPTED*/
                    testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_ATTEMPTED);
                }
            }
        } else {
            // Otherwise only the chosen option counts, whatever the question type.
            if (testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).getSetSelectAnswerId() == -1) {
                /*UN ATTEMPT*/
                testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_SKIPPED);
            } else {
                /*ATTEMPTED*/
                testEngineModel.getPaperJsonModel().getDataList().get(questionNumber - 1).setQuestionState(QuestionState.QUESTION_ATTEMPTED);
            }
        }
    }

    /**
     * Turns on JavaScript and registers the bridge under the name "AndroidMsg", which the question
     * HTML calls when an option is tapped.
     */
    private void setWebView(WebView webView, int index) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(index), "AndroidMsg");
    }

    /**
     * Rebuilds and reloads the current question's HTML, shows or hides the paragraph panel, and
     * then refreshes the Reset button.
     */
    private void updateWebView() {
        // The paragraph panel is shown only for pattern "4" questions with non-empty paragraph
        // text; in all other cases it is hidden so a previous question's paragraph does not
        // remain.
        if(questionDataModel.getPatternName()!=null&&!questionDataModel.getPatternName().isEmpty()){
            if(questionDataModel.getPatternName().equalsIgnoreCase("4") && questionDataModel.getParagraphText()!=null && !questionDataModel.getParagraphText().isEmpty()){
                lv_paragraph_parent.setVisibility(View.VISIBLE);
                String paragraph = ConvertHtml.getParagraphQuestion(questionDataModel.getParagraphText());
                web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, paragraph, "text/html", "UTF-8", "");
            }else{
                lv_paragraph_parent.setVisibility(View.GONE);
            }
        }else{
            lv_paragraph_parent.setVisibility(View.GONE);
        }

        // Objective HTML includes the options and the selected position so the current choice is
        // drawn; the time-up flag is passed so the HTML reflects a locked question.
        if (questionDataModel.getQuestionType().equals("2")/*1 for subjective 2 for objective*/) {
            String question = QuestionWebViewHtml.getQuestionDataForChapterInstantTest(questionIndex, questionDataModel.getQuestion(), optionsModelList, questionDataModel.getSetSelectAnswerId(), true,questionDataModel.isQuestionTimeComplete());
            questionWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, question, "text/html", "UTF-8", "");
        } else {
            // Subjective questions are built with no options and a selected position of 0.
            String question = QuestionWebViewHtml.getQuestionDataForChapterInstantTest(questionIndex, questionDataModel.getQuestion(), null, 0, true,questionDataModel.isQuestionTimeComplete());
            questionWebView.loadDataWithBaseURL(TestEngineConstants.SERVER_IMG_URL, question, "text/html", "UTF-8", "");
        }
        // Runs after every rebuild, so any answer or time change that reloads the page also
        // updates Reset.
        isResetEnable();
    }

    /**
     * Starts the count-up clock for a question without a time limit. Setting seconds after posting
     * is safe because the first tick runs a second later on the same thread and sees the restored
     * value.
     */
    private void SetQuestionTimer(){
        handler = new Handler();
        handler.postDelayed(runnable, 1000);
        seconds=questionDataModel.getUserTakeQuestionTime();
    }

    /**
     * Kept as a single field so questionChangeListener can remove exactly this callback.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            updatePerQuestionTime();
        }
    };

    /**
     * JavaScript bridge object. getValue always changes whichever question is current when it is
     * called, not the question it was created for.
     */
    public class WebAppInterface {
        int position;

        public WebAppInterface(int i) {
            this.position = i;
        }
        /**
         * The message is the tapped option's position as text; it is parsed to an int and stored
         * as the selection, and a non-integer message throws NumberFormatException.
         */
        @JavascriptInterface
        public void getValue(final String message) {
            Log.d("DEBUG_ANSWER_SELECT", "message" + message);
            questionDataModel.setSetSelectAnswerId(Integer.parseInt(message));
            // Bridge calls arrive on a WebView background thread, so the Reset button is updated
            // on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isResetEnable();
                }
            });

        }
    }

    /**
     * One listener handles all buttons by view id. Previous and next stop the timers before
     * submitting so the outgoing question's time is final when it is sent.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.end_text_btn) {
            showSummaryDialog();
        } else if (view.getId() == R.id.ic_previous_question) {
            //load previous question
            mPreviousOrNextOrOnClickButtonChecker = 1;
            //Removing the call backs
            questionChangeListener();

            submitSingleObjetiveQuestion();
        } else if (view.getId() == R.id.ic_next_question) {
            //load next question
            mPreviousOrNextOrOnClickButtonChecker = 2;
            //Removing the call backs
            questionChangeListener();

            submitSingleObjetiveQuestion();
        } else if (view.getId() == R.id.reset_btn) {
            //reset the current question
            resetQuestion();
            isResetEnable();
        } else if (view.getId() == R.id.review_btn) {
            //moving to review screen
            showReviewScreen();
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.img_para_down) {
            // Toggles the paragraph text and turns the arrow to match: 180 degrees when open, 0
            // when closed.
            if (web_paragraph.getVisibility() == View.GONE) {
                web_paragraph.setVisibility(View.VISIBLE);
                ic_para_down.setRotation(180);
            } else {
                web_paragraph.setVisibility(View.GONE);
                ic_para_down.setRotation(0);
            }


        }
    };

    /*stops the per question timers */
    public void questionChangeListener() {
        // Stops both per-question clocks, the count-up runnable and the count-down timer, so it is
        // safe to call whichever one is running.
        Log.d("DEBUG_question", "question_change_listener");
        if(handler!=null)
            handler.removeCallbacks(runnable);

        if (perQuestionTimer!=null){
            perQuestionTimer.cancel();
        }
    }

    /**
     * Handles the full-test submit reply. Status "1" tells listing screens to refresh, closes the
     * dialog and the activity; any other status leaves the dialog as it is.
     */
    @Override
    public void submitTestResponse(String response) {
        try {
            JSONObject mObject = new JSONObject(response);
            String mStatus = mObject.optString("status");
            if (mStatus.equalsIgnoreCase("1")) {
                //submitted successfully
                sendBroadCastForWeeklyTestUiUpdate();
                dissmisTestSummaryDialog();
                questionChangeListener();
                finish();
            }

        } catch (JSONException e) {
            // A reply that cannot be parsed only closes the summary dialog, and the activity stays
            // open.
            e.printStackTrace();
            dissmisTestSummaryDialog();
        }
    }


    /**
     * If the adaptive service fails, the current question is shown again so the student is not
     * left without one.
     */
    @Override
    public void failIrtModel() {
        Log.d("DEBUG", "IRT failed");
        showQuestion(questionIndex);
    }

    /**
     * The adaptive service has picked the next question. The current question is submitted first,
     * while questionDataModel still points to it, and then the list is searched for the returned
     * id.
     */
    @Override
    public void successNextQuestIrt(String questionId) {
        hitSingleIrtQuestion(questionId);
        // Each question whose id does not match logs a not-found line, so these logs appear even
        // when the id is found.
        for (ModernDataModel dataModel : testEngineModel.getPaperJsonModel().getDataList()) {
            if (dataModel.getQuestionId().equalsIgnoreCase(questionId)) {
                questionDataModel = dataModel;
                optionsModelList = dataModel.getOptions();
                setWebView(questionWebView, questionIndex);
                updateWebView();
                questionMaxMarksText.setText("MM : " + questionDataModel.getQuestionMarks());
                questionNumberText.setText("Question " + questionIndex);
                icPreviousQuestion.setVisibility(View.GONE);
                // On the last question, by the total count, the next arrow is hidden.
                if (Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion()) == questionIndex) {
                    icNextQuestion.setVisibility(View.GONE);
                }
                // The question is shown at the current questionIndex, which is also stored on it
                // as its number in the paper.
                adapter.updateAdapterPosition(questionIndex);
                questionIndexHorizontalRecycler.scrollToPosition(questionIndex - 1);
                adapter.notifyDataSetChanged();
                dataModel.setQuestionIndex("" + questionIndex);
                dataModel.setQuestionState(QuestionState.QUESTION_CURRENT);
                if(isQuestionTimerBound){
                    if(!questionDataModel.isQuestionTimeComplete())
                        startPerQuestionTimer();
                    else
                        questionTimerText.setText("Question Time : 00:00");
                }else{
                    SetQuestionTimer();
                }
            } else {
                Log.d("DEBUG", "Question id not found!");
                Log.d("DEBUG", "IRT failed");
            }
        }
    }

    /**
     * Submits the current question in adaptive mode along with the id chosen next. The question is
     * always marked attempted, even with no option chosen.
     */
    private void hitSingleIrtQuestion(String nextQuesId) {
        String quesId = "";
        int pos = 0;
        quesId = questionDataModel.getQuestionId();
        String ansOptionId = "";
        String questionStatus = "";
        // Sends questionIndex - 1 as the question number, so question 4 is sent as "3".
        int previousQuestionNumberInt = questionIndex - 1;
        if (questionDataModel.getSetSelectAnswerId() != -1) {
            pos = questionDataModel.getSetSelectAnswerId();
            ansOptionId = questionDataModel.getOptions().get(pos).getOptionId();
            questionStatus = "attempted,active";

        }
        //question wise elapsed_Time
        questionDataModel.setQuestionState(QuestionState.QUESTION_ATTEMPTED);
        long time_taken = questionDataModel.getUserTakeQuestionTime();
        new SingleQuestionSubmissionTask(this, assignAutoId, studentId, which_module, quesId, ansOptionId, String.valueOf(previousQuestionNumberInt), String.valueOf(time_taken),
                questionStatus, engineMode, nextQuesId, totalRemainTime);
    }

    /**
     * Total seconds over answered questions, recomputed by each questionSubmitArray call and sent
     * with the full-test submission.
     */
    long totalTimeTaken = 0;

    /**
     * Builds one JSON entry per question for the final submission. It returns null if a
     * JSONException occurs.
     */
    private JSONArray questionSubmitArray() {
        JSONArray optionJsonArray = new JSONArray();
        totalTimeTaken = 0;

            try {
                List<ModernDataModel> questionData = testEngineModel.getPaperJsonModel().getDataList();

                for (int p = 0; p < questionData.size(); p++) {
                    // Answered questions send the chosen option id and their seconds, and only
                    // their seconds are added to totalTimeTaken.
                    if (questionData.get(p).getSetSelectAnswerId() != -1) {
                        JSONObject questionWiseJsonObject = new JSONObject();

                        questionWiseJsonObject.put("question_id", questionData.get(p).getQuestionId());
                        questionWiseJsonObject.put("answer", questionData.get(p).getOptions().get(questionData.get(p).getSetSelectAnswerId()).getOptionId());

                        long time_taken = questionData.get(p).getUserTakeQuestionTime();
                        totalTimeTaken = totalTimeTaken + time_taken;
                        System.out.println("startTestTimetotalTimeTaken:::::::" + totalTimeTaken);
                        questionWiseJsonObject.put("time_taken", time_taken);

                        // Entries are placed at the question's list position. In adaptive mode
                        // unanswered questions are skipped, so the array gets null gaps; for
                        // example, answers at 0 and 2 give [entry, null, entry].
                        optionJsonArray.put(p, questionWiseJsonObject);
                    }else if(!isAdaptive){
                        JSONObject questionWiseJsonObject = new JSONObject();
                        JSONArray questionWiseArrayObject = new JSONArray();

                        questionWiseJsonObject.put("question_id", questionData.get(p).getQuestionId());
                        questionWiseJsonObject.put("answer", questionWiseArrayObject);
                        questionWiseJsonObject.put("time_taken", 0);

                        optionJsonArray.put(p, questionWiseJsonObject);
                    }
                }
                return optionJsonArray;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        return null;
    }


    /**
     * Shows the end-test summary with counts and a confirm button that submits the whole test.
     * Each call creates a new dialog and keeps it in the field.
     */
    private void showSummaryDialog() {
        if (UtilsFunction.isTabletDevice(this)) {
            mSubOrObjTestSummaryDialog = new Dialog(this, R.style.TabLayoutDialog);
        } else {
            mSubOrObjTestSummaryDialog = new Dialog(this, R.style.MobileDialog);
        }
        if (mSubOrObjTestSummaryDialog.getWindow() != null) {
            mSubOrObjTestSummaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View dialogView = getLayoutInflater().inflate(R.layout.instant_test_summary_dialog, null);
        mSubOrObjTestSummaryDialog.setContentView(dialogView);
        // Back cannot dismiss it; the cross icon and the No button can.
        mSubOrObjTestSummaryDialog.setCancelable(false);
        mSubOrObjTestSummaryDialog.show();
        TextView noBtn = dialogView.findViewById(R.id.no_btn);
        TextView yesBtn = dialogView.findViewById(R.id.yes_btn);
        ImageView iv_cut_icon = dialogView.findViewById(com.torvirix.R.id.iv_cut);
        TextView summary_title = dialogView.findViewById(R.id.summary_title);
        TextView questions_number_text = dialogView.findViewById(R.id.questions_number_text);
        TextView attempted_no_text = dialogView.findViewById(R.id.attempted_no_text);
        TextView skipped_no_text = dialogView.findViewById(R.id.skipped_no_text);
        TextView not_visited_no_text = dialogView.findViewById(R.id.not_visited_no_text);

        mllYesOrNo = dialogView.findViewById(R.id.ll_yes_or_no);
        progressBarLayout = dialogView.findViewById(R.id.progress_bar_layout);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        TextView progressText = dialogView.findViewById(R.id.progress_text);

        TableRow question_table_row=dialogView.findViewById(R.id.question_table_row);
        TableRow attemped_table_row=dialogView.findViewById(R.id.attemped_table_row);
        TableRow skipped_table_row=dialogView.findViewById(R.id.skipped_table_row);
        TableRow not_visited_table_row=dialogView.findViewById(R.id.not_visited_table_row);
        View attempted_skipped_seprator=dialogView.findViewById(R.id.attempted_skipped_seprator);

        question_table_row.setBackgroundColor(getResources().getColor(R.color.color_FDECEA));
        skipped_table_row.setBackgroundColor(getResources().getColor(R.color.color_FDECEA));

        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg));
        progressText.setBackground(getResources().getDrawable(R.drawable.circle_light_pink));

        iv_cut_icon.setVisibility(View.VISIBLE);
        iv_cut_icon.setOnClickListener(v -> mSubOrObjTestSummaryDialog.dismiss());


        // The title depends on the global assessment module value: "instant" gives the instant
        // test title and anything else the chapter test title.
        summary_title.setText(PPUConstants.assestmentModule.equalsIgnoreCase("instant")? "Instant Test Summary":"Chapter Test Summary");

        int totalQuestionNumber = Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion());
        questions_number_text.setText(String.valueOf(totalQuestionNumber));
        int attemptedNumber = 0;
        int skippedNumber = 0;
        // A question counts as skipped if its state is skipped or it is current with no choice. It
        // counts as attempted if it has any chosen option, whatever its state.
        for (int i = 0; i < testEngineModel.getPaperJsonModel().getDataList().size(); i++) {
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                skippedNumber++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_CURRENT
                    && testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() == -1) {
                skippedNumber++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() != -1) {
                attemptedNumber++;
            }
        }
        attempted_no_text.setText(String.valueOf(attemptedNumber));
        skipped_no_text.setText(String.valueOf(skippedNumber));
        // Not visited is whatever is left of the total. For example, 10 questions with 4 answered,
        // 2 skipped and an unanswered current one give 4 attempted, 3 skipped and 3 not visited.
        int notVisitedNumber = totalQuestionNumber - (attemptedNumber + skippedNumber);
        not_visited_no_text.setText(String.valueOf(notVisitedNumber));

        // Confirming shows the progress bar in place of the buttons, logs an end-test event and
        // submits the answers selected so far.
        yesBtn.setOnClickListener(v -> {
            //call submit test api
            updateSummaryDailogUi(true);
            // The bar fills from 1 to 100 percent with a 2 ms pause per step, posting each step to
            // the UI thread; it runs apart from the submit request.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    int progressStatus = 0;

                    while (progressStatus < 100) {
                        progressStatus += 1;

                        final int finalProgressStatus = progressStatus;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(finalProgressStatus);
                                progressText.setText(finalProgressStatus + "%");

                            }
                        });

                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();

            UtilCommon.logFireBaseEvents(this, "end_test", "",  "", "");

            // Marks this as a manual submission before building and sending the answers.
            isAutoSave = false;
            // end test will submit all question answers which are selected
            mQuestionJSONArray = questionSubmitArray();
            submitCompleteObjectiveTest();
        });
        noBtn.setOnClickListener(v -> mSubOrObjTestSummaryDialog.dismiss());

    }

    /**
     * Switches the summary dialog between its progress view and its buttons; it needs
     * showSummaryDialog to have set both layout fields first.
     */
    private void updateSummaryDailogUi(boolean isVisiblePrgressBar) {
        if (isVisiblePrgressBar) {
            progressBarLayout.setVisibility(View.VISIBLE);
            mllYesOrNo.setVisibility(View.GONE);
        } else {
            progressBarLayout.setVisibility(View.GONE);
            mllYesOrNo.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Finishes the move started by a click or a timeout: it records the outgoing question's state,
     * changes the index according to the checker, and shows the new question.
     */
    private void doPreviousOrNextQuestion() {
        Log.d("questionIndex","doPreviousOrNextQuestion "+questionIndex);
        // This must run before questionIndex changes, so the state goes on the question being
        // left.
        questionIndicatorListener(questionIndex);
        if (mPreviousOrNextOrOnClickButtonChecker == 1) {
            questionIndex--;
        } else if (mPreviousOrNextOrOnClickButtonChecker == 2) {
            questionIndex++;
        } else if (mPreviousOrNextOrOnClickButtonChecker == 3) {
            questionIndex = mQuestionIndicatoreOnItemClickPosition;
        }

        showQuestion(questionIndex);
    }

    /**
     * Dissmiss dialog
     */
    private void dissmisTestSummaryDialog() {
        // Checks that the dialog exists and is showing, so it can be called when no dialog was
        // ever opened.
        if (mSubOrObjTestSummaryDialog != null && mSubOrObjTestSummaryDialog.isShowing()) {
            mSubOrObjTestSummaryDialog.dismiss();
        }
    }

    /**
     * Broadcast with a fixed action string so a weekly test listing can refresh after a successful
     * submit.
     */
    private void sendBroadCastForWeeklyTestUiUpdate() {
        Intent intent = new Intent();
        intent.setAction("android_weekly_test_listing_update_action");
        sendBroadcast(intent);
    }

    /**
     * Shows the time-up dialog with the same counts as the summary dialog; its OK button submits
     * the whole test as an automatic save.
     */
    private void showTimeOutDialog() {
        Dialog mTimeoutDialog;
        if (UtilsFunction.isTabletDevice(this)) {
            mTimeoutDialog = new Dialog(this, R.style.TabLayoutDialog);
        } else {
            mTimeoutDialog = new Dialog(this, R.style.MobileDialog);
        }
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        if (mTimeoutDialog.getWindow() != null)
            mTimeoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_instant_test_time_up, null);
        mTimeoutDialog.setContentView(dialogView);
        // Touching outside does not close it, but since it is cancelable, Back closes it without
        // submitting.
        mTimeoutDialog.setCancelable(true);

        mTimeoutDialog.show();

        Button btnOkBtn = dialogView.findViewById(R.id.yes);
        TextView questions_number_text = dialogView.findViewById(R.id.questions_number_text);
        TextView attempted_no_text = dialogView.findViewById(R.id.attempted_no_text);
        TextView skipped_no_text = dialogView.findViewById(R.id.skipped_no_text);
        TextView not_visited_no_text = dialogView.findViewById(R.id.not_visited_no_text);

        int totalQuestionNumber = Integer.parseInt(testEngineModel.getPaperJsonModel().getTotalQuestion());
        questions_number_text.setText(String.valueOf(totalQuestionNumber));
        int attemptedNumber = 0;
        int skippedNumber = 0;
        for (int i = 0; i < testEngineModel.getPaperJsonModel().getDataList().size(); i++) {
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_SKIPPED) {
                skippedNumber++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getQuestionState() == QuestionState.QUESTION_CURRENT
                    && testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() == -1) {
                skippedNumber++;
            }
            if (testEngineModel.getPaperJsonModel().getDataList().get(i).getSetSelectAnswerId() != -1) {
                attemptedNumber++;
            }
        }
        attempted_no_text.setText(String.valueOf(attemptedNumber));
        skipped_no_text.setText(String.valueOf(skippedNumber));
        int notVisitedNumber = totalQuestionNumber - (attemptedNumber + skippedNumber);
        not_visited_no_text.setText(String.valueOf(notVisitedNumber));
        // OK closes the dialog, flags the automatic save, builds the answer array and submits it.
        btnOkBtn.setOnClickListener(v -> {
            mTimeoutDialog.dismiss();
            isAutoSave = true;
            mQuestionJSONArray = questionSubmitArray();
            submitCompleteObjectiveTest();
        });
    }

    /**
     * Sets up the paragraph WebView the same way as the question view, with JavaScript and the
     * same "AndroidMsg" bridge.
     */
    private void setParagraphWebView(WebView webView, int index) {
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(index), "AndroidMsg");
    }
    /**
     * Nothing happens here when the permission settings call is cancelled.
     */
    @Override
    public void onCancelSettingPermissionCall() {

    }
}
