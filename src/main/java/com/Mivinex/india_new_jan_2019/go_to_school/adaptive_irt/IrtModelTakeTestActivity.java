/*
 * Runs an adaptive test screen: it downloads a paper, shows one question at a time in a WebView or
 * an integer input box, scores each answer on the device against the paper's answer key, and asks
 * an IRT service which question to serve next. Startup goes onCreate, then GetTest, then
 * setQuestionsData. An answered Next press goes moveToNextScreen, then GetIrtNextQuestionTask,
 * then showNextQuestion; after the first service failure, irtServerFailure serves questions from
 * the pool of unserved ones instead. Shared fields carry the current question id, its score, the
 * pending answer and two timers, and submission posts questionAnswerArray through SubmitTest and
 * opens the adaptive report when the server accepts it.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.GetQuestionsData;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Data;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.IItJeeAdvanceModel;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Option;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OptionData;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.PaperJson;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.QuestionData;
import com.Mivinex.india_new_jan_2019.go_to_school.ReportQuestionareAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.SITabView;
import com.Mivinex.india_new_jan_2019.go_to_school.StepIndicatorTabView;
import com.Mivinex.india_new_jan_2019.go_to_school.WebViewHtml;
import com.Mivinex.india_new_jan_2019.go_to_school.adaptive_irt.interfaces.TimesUpListener;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces, but only some of them do work here: TimeUp and
 * TimeRemaining come from the countdown, onClick handles the toolbar buttons, and afterTextChanged
 * captures integer answers. The gesture callbacks return false or do nothing, and
 * onCategorySelected is empty.
 */
public class IrtModelTakeTestActivity extends AppCompatActivity implements TimesUpListener, View.OnClickListener, GestureDetector.OnGestureListener, CategoryAdapter.CategoryListener, TextWatcher, ReportQuestionareAdapter.ReportQuestionareListener {
    private StepIndicatorTabView indicator;
    Dialog dialogpause;
    /**
     * Holds the most recent TimeCounter. startMainTimer replaces it with a new instance each time,
     * and pausing, leaving the screen or confirming submission cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onPause so that the next onResume restarts the countdown from timeRemaining; onResume
     * clears it again so the timer is restarted only once.
     */
    private boolean resumeTest;
    /**
     * Last remaining time reported through TimeRemaining by the running TimeCounter; it is passed
     * back unchanged as the start value when the countdown resumes.
     */
    private long timeRemaining;
    /**
     * Tick length handed to TimeCounter: 1 * 1000 ms, so the countdown reports once per second.
     */
    private final long interval =  1 * 1000;
    private ImageView pausedImg;
    private Button btn_submit;
    private TextView mNextButton, mReview, mEndButton, timerText;
    private ContentLoadingProgressBar mProgressSquare;
    /**
     * Answer entries sent on submission, stored by question_count index, so the first served
     * question goes to slot 0. Writing by index with org.json pads any gap before that index with
     * nulls.
     */
    private JSONArray questionAnswerArray;
    /**
     * True when the last Next press carried an answer. showNextQuestion reads it to paint the
     * previous tab as attempted, and moveToNextScreen only advances while it is true.
     */
    private boolean isNotSkiped;
    private String total_time;
    private List<Data> dataList;
    private boolean isTopicLiveLec = false;
    private boolean IsWeeklyTest = false;
    private String chapter_name;
    private int courseTypeId;
    private LinearLayout category_layout,contentLoadingLayout;
    private TextView category_txt;
    private TextView marks_txt;
    private long startTime;
    private Handler customHandler = new Handler();
    private long total_time_duration;
    private long updatedTime = 0L;
    /**
     * Maps question_count to the elapsed per-question milliseconds, kept as a string.
     * updateTimerThread fills it and questionTimeListener reads it to resume a paused question
     * clock.
     */
    private HashMap<Integer, String> timer_taken_per_qstn = new LinkedHashMap();
    private PaperJson paperJson;
    /**
     * Filled in the same order as dataList, so an index into this list and an index into dataList
     * refer to the same question; setMaxMark and setWebViewOptionIITJeeAdvance depend on that
     * match.
     */
    private List<QuestionData> questionDataArrayListIITJeeAdvance = new ArrayList();
    private List<OptionData> optionDataArrayListIITJeeAdvance = new ArrayList();
    private List<Option> option;
    private IItJeeAdvanceModel mockTestIItAdvance;
    private String paperId;
    WebView webViewOption;
    private HashMap<String, Integer> categoryStartPositions = new LinkedHashMap();
    private String container_id,paper_id;
    private String test_start_time = "";
    private String service_id;
    private String paperName,subjectName;
    private EditText edtText,answerInteger;
    private boolean isMockTest;
    private String mTestAssignId = "";
    private String mTopicName = "";
    /**
     * total_question comes from the paper; current_position is the index into dataList of the
     * question on screen; question_count is how many questions have been served before the current
     * one. The attempted and skipped counters feed the summary dialog.
     */
    private int total_question = 0, current_position = 0, question_attempted = 0, question_count = 0,skipped_count = 0;
    private String current_question_id;
    /**
     * Score of the current answer, 1 or 0, sent to the IRT service as user_response.
     * moveToNextScreen sets it only when the answer key has an entry for the question, so
     * otherwise the earlier value stays.
     */
    private int current_question_result;
    /**
     * Student category id of the current question. For the first question an empty value becomes
     * "0"; later questions take the raw value from the question data.
     */
    private String current_test_id;

    /**
     * Option index sent by the page's script as a string, for example "2" for the third option;
     * moveToNextScreen parses it and looks it up in option.
     */
    private String current_answer_web;
    /**
     * Text typed in answerInteger, updated by afterTextChanged and cleared once the answer is
     * recorded.
     */
    private String current_answer_integer;
    /**
     * Progress dialog shown while the next question is being fetched
     */
    private Dialog get_next_progress;
    private UtilCommon utilCommon;
    private TextView reportissue;
    TextView txt_title;
    private String reportQuestionareSelectedText = "";
    Dialog reportQuestionareDialog;
    Dialog submitReportQuestionareDialog;
    private String questionareComment = "";
    private String language = "";
    int data = 0;
    /**
     * Ids of questions on which Next was pressed. The current id is appended at the start of
     * moveToNextScreen, before any check that an answer was given.
     */
    private List<String> attemptedQuestionId = new ArrayList<>();
    /**
     * Pool of questions not yet served, keyed by question id. setQuestionsData removes the first
     * question and showNextQuestion removes every served id, so irtServerFailure can only pick an
     * unserved question.
     */
    private HashMap<String, QuestionData> hashMapArrayList = new HashMap();
    private SharedPreferences pref;
    private long mPauseTime;
    /**
     * Read by submitTestObject as a number of seconds, both for time_taken and to work out the end
     * time.
     */
    public static int totalTimeTakes;
    private TextView text_message;
    /**
     * Cleared by irtServerFailure; after that, moveToNextScreen stops calling the IRT service and
     * serves from the local pool for the rest of the test.
     */
    private boolean isIrtTestRunning = true;
    Date oldDate;

    /**
     * Binds the views and wires the click handlers, reads the launch extras, then starts GetTest.
     * Nothing question-related can run until GetTest's onPostExecute has called setQuestionsData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itr_);
        new PreventScreenCapture(this);
        // Tablets, as judged by Device_info, are locked to landscape and all other devices to
        // portrait.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        utilCommon = new UtilCommon(this);
        contentLoadingLayout = findViewById(R.id.content_loading_layout);
        webViewOption = findViewById(R.id.question_web_view);
        pausedImg =findViewById(R.id.paused_img);
        pausedImg.setVisibility(View.GONE);
        mNextButton = findViewById(R.id.next_button);
        mReview = findViewById(R.id.btn_review);
        mEndButton = findViewById(R.id.btn_end_test);
        timerText = findViewById(R.id.timerText);
        indicator =  findViewById(R.id.step_indicator);
        mProgressSquare = findViewById(R.id.progressBarCircular);
        category_layout =  findViewById(R.id.category_layout);
        category_txt =  findViewById(R.id.category_text);
        marks_txt = findViewById(R.id.marks_txt);
        answerInteger = findViewById(R.id.answerInteger);
        timer_quest_txt = findViewById(R.id.txt_time);
        reportissue = findViewById(R.id.reportissue);
        reportissue.setVisibility(View.GONE);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(" Adaptive Test");
        mNextButton.setOnClickListener(this);
        mEndButton.setOnClickListener(this);
        mReview.setOnClickListener(this);
        pausedImg.setOnClickListener(this);
        reportissue.setOnClickListener(this);

        setStatusBarGradiant(this);
        if (getIntent() != null) {
            service_id = getIntent().getStringExtra("Service_Id_Practice_Test");
            chapter_name = getIntent().getStringExtra("chapter_name");
            isTopicLiveLec = getIntent().getBooleanExtra("is_topic_live_lec", false);
            IsWeeklyTest = getIntent().getBooleanExtra("IS_WEEKLY_TEST", false);
            paperId = getIntent().getStringExtra("paperId");
            isMockTest = getIntent().getBooleanExtra("is_mock_test", false);
        }
        pref = SharedPrefrences.getPreferences(this);
        // The step indicator starts with no tabs; setQuestionsData later sets the real count once
        // the paper arrives.
        indicator.setTabCount(0);
        if (questionAnswerArray == null) {
            questionAnswerArray = new JSONArray();
        }
        // Loads the paper off the main thread; its onPostExecute runs on the UI thread and fills
        // the screen.
        new IrtModelTakeTestActivity.GetTest().execute();
    }

    /**
     * Restarts the countdown only when onPause ran before this call, using the last remaining time
     * TimeCounter reported. The first onResume after onCreate does not start it, because
     * setQuestionsData does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Singleton.getInstance().changeTab = false;
        indicator.invalidate();
        if (resumeTest) {
            resumeTest = false;
            try {
                startMainTimer(timeRemaining);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the assign id, start time and paper id from the downloaded model, starts the test
     * countdown, builds the question, option and pool collections, and shows the first question.
     * The counters used later (total_question, question_count, current_position) get their
     * starting values here.
     */
    private void setQuestionsData(IItJeeAdvanceModel mockTestIItAdvance) {
        if (mockTestIItAdvance != null && mockTestIItAdvance.getAssignAutoId() != null) {
            mTestAssignId = mockTestIItAdvance.getAssignAutoId();
        }
        if (mockTestIItAdvance != null && mockTestIItAdvance.getCurrentTime() != null) {
            test_start_time = mockTestIItAdvance.getCurrentTime();
        }
        if (mockTestIItAdvance.getPaperId() != null && !mockTestIItAdvance.getPaperId().isEmpty()) {
            paper_id = mockTestIItAdvance.getPaperId();
        }
        if (mockTestIItAdvance != null && mockTestIItAdvance.getPaperJson() != null) {
            paperJson = mockTestIItAdvance.getPaperJson();
            total_question = mockTestIItAdvance.getPaperJson().getTotal_question();
            indicator.setVisibility(View.VISIBLE);
            indicator.animateView(3000);
            indicator.setCurrentPosition(0);
            indicator.setVisibility(View.VISIBLE);
            total_time = paperJson.getTimeDuration();
            timerText.setText(total_time + ":00");
            // The duration is in minutes: a value of "30" gives startTime = 30 * 60000 = 1,800,000
            // ms. When the value is missing or "null", startTime keeps its previous value, 0 on a
            // first load.
            if (total_time != null && total_time.length() > 0 && !total_time.equalsIgnoreCase("null")) {
                startTime = Long.parseLong(total_time) * 60000;
                total_time_duration = Long.parseLong(total_time);
            }
            // The countdown starts even when no duration was parsed, in which case it starts from
            // 0.
            startMainTimer(startTime);
            // A paper that reports zero questions falls back to one tab per question loaded so
            // far. questionDataArrayListIITJeeAdvance is filled further down, so on a first load
            // that count is 0.
            if (total_question == 0) {
                indicator.setTabCount(questionDataArrayListIITJeeAdvance.size());
            } else {
                indicator.setTabCount(total_question);
            }
            paperName = paperJson.getTitle();

            if (paperJson.getCategoryStartPositions() != null) {
                categoryStartPositions = paperJson.getCategoryStartPositions();
            }

            // Maps each numeric sub-category id to its instruction text. SubCategoryList collects
            // the instruction for each question that has a sub-category and is not read after this
            // method.
            HashMap<Integer, String> subcategoryInstruction = new LinkedHashMap<>();
            List<String> SubCategoryList = new ArrayList<>();
            if (paperJson.getQuestioncategories() != null) {
                for (int i = 0; i < paperJson.getQuestioncategories().size(); i++) {
                    if (paperJson.getQuestioncategories().get(i).getSubCategoryDetail() != null) {
                        for (int j = 0; j < paperJson.getQuestioncategories().get(i).getSubCategoryDetail().size(); j++) {
                            subcategoryInstruction.put(Integer.parseInt(paperJson.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryId()), paperJson.getQuestioncategories().get(i).getSubCategoryDetail().get(j).getSubCategoryInstruction());
                        }
                    }
                }
            }
            dataList = new ArrayList<Data>();
            dataList = paperJson.getData();

            // Splits each Data entry into its question part and option part, appended in paper
            // order so both lists share dataList's indexes.
            for (int i = 0; i < dataList.size(); i++) {
                QuestionData questionData = dataList.get(i).getQuestionData();
                questionDataArrayListIITJeeAdvance.add(questionData);
                OptionData optionData = dataList.get(i).getOptionData();
                optionDataArrayListIITJeeAdvance.add(optionData);
                if (dataList.get(i).getQuestionData().getQuestionSubCategoryId() != null && !dataList.get(i).getQuestionData().getQuestionSubCategoryId().isEmpty() && !dataList.get(i).getQuestionData().getQuestionSubCategoryId().equals("null")) {
                    SubCategoryList.add(subcategoryInstruction.get(Integer.parseInt(dataList.get(i).getQuestionData().getQuestionSubCategoryId())));
                }
            }

            // Every loaded question starts in the pool; an id that appears twice keeps only its
            // last QuestionData.
            for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                String questionId = questionDataArrayListIITJeeAdvance.get(i).getQuestionId();
                hashMapArrayList.put(questionId, questionDataArrayListIITJeeAdvance.get(i));
            }

            // The first question is always index 0 of the paper. setWebView is called only here,
            // so the WebView client and the script bridge are set up once and then reused for
            // every later question.
            if (questionDataArrayListIITJeeAdvance.size() > 0) {
                current_question_id = questionDataArrayListIITJeeAdvance.get(current_position).getQuestionId();
                if (questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId() != null && !questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId().isEmpty()) {
                    current_test_id = questionDataArrayListIITJeeAdvance.get(current_position).getStudentCategoryId();
                } else {
                    current_test_id = "0";
                }
                setMaxMark(marks_txt, current_position);
                setWebView(webViewOption, current_position);
                setWebViewOptionIITJeeAdvance(webViewOption, question_count);
                setQuestionType(current_position, dataList);
                // The first question leaves the pool so that the fallback path never serves it
                // again.
                hashMapArrayList.remove(current_question_id);
                startTime_que = SystemClock.uptimeMillis();
                // Starts the per-question clock; the runnable keeps reposting itself until a pause
                // or onDestroy removes it.
                customHandler.postDelayed(updateTimerThread, 0);
            }
            contentLoadingLayout.setVisibility(View.GONE);
        }

    }


    private void showEndTestDialog() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dailog_endtest);
            dialog.setCanceledOnTouchOutside(false);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            txt_title.setText(Constants.are_you_sure_you_want_to_end_the_test);
            btn_buy.setText(Constants.yes);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText(Constants.no);
            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (dialog.isShowing() && IrtModelTakeTestActivity.this != null) {
                        dialog.dismiss();
                        new IrtModelTakeTestActivity.SubmitTest().execute();
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the submission body. time_taken is totalTimeTakes formatted as HH:MM:SS, and the end
     * time is the start time plus that many seconds, both in the device's default time zone. A
     * failure in either step leaves its value as an empty string, and the body is still returned.
     */
    public JSONObject submitTestObject(String md5ResponceCheckSum) {
        String testStartTime = "";
        SimpleDateFormat formatter_week = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String test_end_time = "";
        String testTaken = "";
        try
        {
            testTaken = formatTime(totalTimeTakes);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        try {
            testStartTime = test_start_time;
            // For a start of "2020-01-01 10:00:00" and totalTimeTakes of 90, the end time is
            // "2020-01-01 10:01:30". An empty start time makes dateToMillis return 0, so the end
            // time is counted from the epoch.
            test_end_time = formatter_week.format(dateToMillis(testStartTime) + totalTimeTakes*1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("assign_auto_id", mTestAssignId);
            jsonObject.put("student_id", pref.getString(PPUConstants.USERID, ""));
            jsonObject.put("student_name", pref.getString(PPUConstants.USERNAME, ""));
            jsonObject.put("student_type", Integer.parseInt("2"));
            jsonObject.put("student_start_test_time", testStartTime);
            jsonObject.put("action", "submit_weekly_test");
            jsonObject.put("auto_save", "0");
            jsonObject.put("timezone", "Asia/Kolkata");
            jsonObject.put("student_end_test_time", test_end_time);
            jsonObject.put("time_taken", testTaken);
            jsonObject.put("app_name", "Learning App School Adaptive Test");
            jsonObject.put("platform", "Android");
            jsonObject.put("checksum", md5ResponceCheckSum);
            jsonObject.put("question_answer", questionAnswerArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private class TestStatusUpdate extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String result = "";
            String md5ResponceCheckSum = WebUtils.getMD5EncryptedString(
                    (mTestAssignId + ":" +
                            pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" + "update_attempt_status" + ":" + PPUConstants.SALT_EMSCC + ":" + "YOUR_STATUS_SALT").toUpperCase()
            );

            Log.e("checksum", md5ResponceCheckSum);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("assign_auto_id", mTestAssignId);
                jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("student_type", Integer.parseInt("2"));
                jsonObject.put("action", "update_attempt_status");
                jsonObject.put("checksum", md5ResponceCheckSum);
                result = WebUtils.getPostResponce(jsonObject.toString(), "http://test.lms.example/school_lms/public/api/v1.0/jeeadvance");
                System.out.println("Mock result " + result);
                System.out.println("Mock result " + jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the finished test. onPreExecute shows a progress dialog, doInBackground signs and
     * sends the payload, and onPostExecute hides the dialog and either opens the report or shows
     * an error toast.
     */
    private class SubmitTest extends AsyncTask<Void, Void, Void> {

        private String result = "";
        Dialog progressDialog;

        private String checkSum = "";
        private String services_test = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = Util.CustomIndoProgress(IrtModelTakeTestActivity.this);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The checksum is the MD5 of the assign id, user id, student type, start time,
            // auto-save flag, action and two salts, joined with colons and upper-cased before
            // hashing. The same values go into the payload, so they must match it field for field.
            String md5ResponceCheckSum = WebUtils.getMD5EncryptedString(
                    (mTestAssignId + ":" +
                            pref.getString(PPUConstants.USERID, "") + ":" + "2" + ":" +
                            test_start_time + ":" + 0 + ":" + "submit_weekly_test" + ":" +
                            PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_SUBMIT_SALT").toUpperCase()
            );

            JSONObject jsonObject = submitTestObject(md5ResponceCheckSum);

            try {
                result = WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.WEEKLY_TEST_URL_V2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("Mock result" + " " + result);
            System.out.println("ITR" + jsonObject);
            return null;
        }

        /**
         * Only a JSON reply whose status is "1" counts as success. Any other reply, an empty one,
         * or one that fails to parse falls through to the toast, and the test screen stays open.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Util.hideProgressDialog(progressDialog);
            if (result != null && !result.isEmpty()) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    if (json.has("res_auto_id")) {
                        String testReportId = json.optString("res_auto_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (json != null) {
                    if (json.has("status") && json.optString("status").equals("1")) {
                        Intent startIrtTestReport = new Intent(IrtModelTakeTestActivity.this, AdaptiveTestReportActivity.class);
                        // Both ids are sent to the report as integers, so a non-numeric assign id
                        // or paper id throws NumberFormatException here.
                        startIrtTestReport.putExtra("AUTO_ASSIGN_ID", Integer.parseInt(mTestAssignId));
                        startIrtTestReport.putExtra("PAPER_ID", Integer.parseInt(paper_id));
                        startActivity(startIrtTestReport);
                        finish();
                        return;
                    }
                }
            }
            Toast.makeText(IrtModelTakeTestActivity.this, "Unable to submit the test. Please try again.", Toast.LENGTH_LONG).show();
        }

        private void showNextQuestion(String questionId) {
            Log.e("NEXT_IRT_QUESTION", questionId);

            question_count++;
            if (total_question > question_count) {
                if (questionDataArrayListIITJeeAdvance.size() > 0) {
                    for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                        if (questionDataArrayListIITJeeAdvance.get(i).getQuestionId().equalsIgnoreCase(questionId)) {

                            indicator.setCurrentPosition(question_count);
                            if (isNotSkiped) {
                                indicator.nvTabs.get(indicator.getCurrentPosition() - 1).setStates(SITabView.STATES.ATTEMPTED_BLUE);
                            }
                            indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                            current_position = i;
                            current_question_id = questionDataArrayListIITJeeAdvance.get(i).getQuestionId();
                            current_test_id = questionDataArrayListIITJeeAdvance.get(i).getStudentCategoryId();
                            setMaxMark(marks_txt, current_position);
                            setWebViewOptionIITJeeAdvance(webViewOption, question_count);
                            setQuestionType(current_position, dataList);
                            answerInteger.setText("");
                        }
                    }
                }
            } else {
                mNextButton.setVisibility(View.GONE);
                showReviewTestSummaryDialog();
            }
        }

        private void irtServerFailure() {
            Log.e("NEXT_IRT_QUESTION", "NO IRT ");
            isIrtTestRunning = false;
            if (hashMapArrayList != null && !hashMapArrayList.isEmpty() && hashMapArrayList.entrySet().iterator().hasNext()) {
                Map.Entry<String, QuestionData> set = hashMapArrayList.entrySet().iterator().next();
                showNextQuestion(set.getKey());
                hashMapArrayList.remove(set.getKey());
            }
        }
    }

    private void updateAllQuestion() {
        if (total_question > questionAnswerArray.length()) {
            int count = total_question - questionAnswerArray.length();
            for (int i = 0; i < count; i++) {
                String questionId = matchQuestionId(questionDataArrayListIITJeeAdvance.get(i).getQuestionId());
                if (questionId.equalsIgnoreCase("0")) {
                    count += 1;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray optionArr = new JSONArray();
                        jsonObject.put("question_id", questionId);
                        jsonObject.put("answer", optionArr);
                        jsonObject.put("time_taken", 0);
                        questionAnswerArray.put(i, jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private String matchQuestionId(String questionId) {
        for (int i = 0; i < attemptedQuestionId.size(); i++) {
            if (attemptedQuestionId.contains(questionId)) {
                return "0";
            }
        }
        return questionId;
    }

    /**
     * Shows the pause dialog. The caller has already cancelled the countdown and the per-question
     * runnable, and both the circle image and the resume button restart them. Abort closes the
     * screen without submitting anything.
     */
    private void dialogPausedTest(Context context, final String s) {
        final Dialog dialog;
        if (isTablet(context)) {
            dialog = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View v = getLayoutInflater().inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.show();

        TextView txt_end_practice = (TextView) v.findViewById(R.id.txt_end_practice);
        TextView resume_layout = (TextView) v.findViewById(R.id.resume_layout);
        ImageView circle_img = (ImageView) v.findViewById(R.id.circle_img);

        TextView txtcreate = (TextView) v.findViewById(R.id.txtcreate);
        TextView out_of_time_txt = (TextView) v.findViewById(R.id.out_of_time_txt);
        txtcreate.setText(Constants.test_paused);
        txt_end_practice.setText(Constants.abort);
        resume_layout.setText(Constants.resume);


        // Resuming restarts the countdown from the last reported remaining time, then resumes the
        // question clock from the time stored for the current question.
        circle_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startMainTimer(timeRemaining);
                    questionTimeListener();
                    dialog.dismiss();
                    pausedImg.setImageResource(R.drawable.pause_icon);
                    animateView(pausedImg);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startMainTimer(timeRemaining);
                    questionTimeListener();
                    dialog.dismiss();
                    pausedImg.setImageResource(R.drawable.pause_icon);
                    animateView(pausedImg);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        txt_end_practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        animateView(circle_img);
        txtcreate.setText(Constants.test_paused);
        out_of_time_txt.setVisibility(View.GONE);
        resume_layout.setText(Constants.resume);
        txt_end_practice.setText(Constants.abort);

        // The key listener returns true for every key, so Back and every other key are consumed
        // while the pause dialog is open, and it cannot be dismissed except through its buttons.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.setCancelable(false);
                }
                return true;
            }
        });
    }

    /**
     * Stops the countdown whenever the screen leaves the foreground and flags onResume to restart
     * it. The per-question runnable is not removed here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumeTest = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mPauseTime = timeRemaining - SystemClock.elapsedRealtime();
    }

    /**
     * Scores and records the current answer, then requests the next question when an answer was
     * given. The question clock is reset and the id added to attemptedQuestionId before any check,
     * so a press with no answer also restarts the question's timer. Nothing happens beyond those
     * two steps when the question has no service id.
     */
    private void moveToNextScreen() {
        attemptedQuestionId.add(current_question_id);
        startTime_que = SystemClock.uptimeMillis();
        if (dataList.get(current_position).getQuestionData().getQuestionServiceId() != null && !TextUtils.isEmpty(dataList.get(current_position).getQuestionData().getQuestionServiceId())) {
            JSONObject jsonRightAnswere = paperJson.getRight_answer_object();
            String right_answerid = "";
            boolean recordedInSwitch = true;
            // The service id selects how the answer is read: 34021 reads the typed integer, 44303
            // and 34019 read the tapped option, and every other id goes to the default handling
            // after the switch.
            switch (Integer.parseInt(dataList.get(current_position).getQuestionData().getQuestionServiceId().trim())) {
                // Integer questions are scored by comparing the typed text, ignoring case, with
                // entry "1" of the answer-key JSON after removing its <p> tags. For example, a key
                // of {"1":"<p>42</p>"} and typed "42" give a score of 1.
                case 34021:
                    if (current_answer_integer != null && !current_answer_integer.isEmpty()) {
                        isNotSkiped = true;
                        question_attempted++;
                        if (jsonRightAnswere != null && jsonRightAnswere.has(current_question_id)) {
                            try {
                                right_answerid = jsonRightAnswere.optJSONObject(current_question_id).getString("answerid");
                                String rightAnswerId = jsonRightAnswere.optJSONObject(current_question_id).getString("answerid");
                                String rightAnswer = jsonRightAnswere.optJSONObject(current_question_id).getString("answer");
                                JSONObject rightObject = new JSONObject(rightAnswer);
                                if (rightObject.has("1")) {
                                    String trueAnswer = rightObject.getString("1").replaceAll("<p>", "").replaceAll("</p>", "").trim();

                                    if (trueAnswer != null && !trueAnswer.isEmpty()) {
                                        if (trueAnswer.equalsIgnoreCase(current_answer_integer)) {
                                            current_question_result = 1;
                                        } else {
                                            current_question_result = 0;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        isNotSkiped = false;
                        skipped_count++;
                    }

                    // The entry is written even when nothing was typed; in that case it has an
                    // empty answer array and time_taken "0". When an answer was typed, the array
                    // holds the key's answerid, not the typed text, which goes in userAnswerText.
                    try {
                        JSONObject jsonQuestionOption = new JSONObject();
                        JSONArray optionArr1 = new JSONArray();
                        jsonQuestionOption.put("question_id", current_question_id);
                        jsonQuestionOption.put("question_id", current_question_id);
                        if (current_answer_integer != null && !current_answer_integer.isEmpty()) {
                            optionArr1.put(right_answerid);
                            jsonQuestionOption.put("userAnswerText", current_answer_integer);
                            jsonQuestionOption.put("time_taken", updatedTime / 1000);
                        } else {
                            jsonQuestionOption.put("time_taken", "0");
                        }
                        jsonQuestionOption.put("answer", optionArr1);
                        // Writing at question_count replaces the entry in that slot, so pressing
                        // Next again on the same question overwrites the earlier entry instead of
                        // adding a new one.
                        questionAnswerArray.put(question_count, jsonQuestionOption);
                        current_answer_integer = "";
                        current_answer_web = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Single-choice questions turn the page's option index into an option id and
                // compare it with the key's answerid. For example, "1" selects option.get(1), and
                // the score is 1 only if that option's id equals answerid.
                case 44303:
                case 34019:

                    if (current_answer_web != null && !current_answer_web.isEmpty()) {
                        isNotSkiped = true;
                        question_attempted++;
                        // current_answer_web must be a valid index into option; a non-numeric
                        // string or an index past the end throws here.
                        String optionId = option.get(Integer.parseInt(current_answer_web)).getOptionId();
                        right_answerid = optionId;
                        if (current_answer_web != null && !current_answer_web.isEmpty()) {
                            if (jsonRightAnswere != null && jsonRightAnswere.has(current_question_id)) {
                                try {
                                    String rightAnswerId = jsonRightAnswere.optJSONObject(current_question_id).getString("answerid");

                                    if (rightAnswerId != null && !rightAnswerId.isEmpty()) {
                                        if (rightAnswerId.equalsIgnoreCase(optionId.toString())) {
                                            current_question_result = 1;
                                        } else {
                                            current_question_result = 0;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        } else {
                            current_question_result = 0;
                        }
                    } else {

                        isNotSkiped = false;
                        skipped_count++;
                    }

                    try {
                        JSONObject jsonQuestionOption = new JSONObject();
                        JSONArray optionArr1 = new JSONArray();
                        jsonQuestionOption.put("question_id", current_question_id);

                        if (current_answer_web != null && !current_answer_web.isEmpty()) {
                            optionArr1.put(right_answerid);
                            jsonQuestionOption.put("time_taken", updatedTime / 1000);
                        } else {
                            jsonQuestionOption.put("time_taken", "0");
                        }
                        jsonQuestionOption.put("answer", optionArr1);
                        questionAnswerArray.put(question_count, jsonQuestionOption);
                        current_answer_integer = "";
                        current_answer_web = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    answerInteger.setText("");
                    break;
                // Clearing recordedInSwitch sends every other question type to the block below,
                // which scores like single choice but records the entry only when an answer was
                // given.
                default:
                    recordedInSwitch = false;
                    break;
            }

            // Same scoring as the single-choice case. The difference is in the recorded entry:
            // here "answer" is a plain option id string rather than an array.
            if (!recordedInSwitch && current_answer_web != null && !current_answer_web.isEmpty()) {
                isNotSkiped = true;
                question_attempted++;
                String optionId = option.get(Integer.parseInt(current_answer_web)).getOptionId();
                right_answerid = optionId;
                if (current_answer_web != null && !current_answer_web.isEmpty()) {
                    if (jsonRightAnswere != null && jsonRightAnswere.has(current_question_id)) {
                        try {
                            String rightAnswerId = jsonRightAnswere.optJSONObject(current_question_id).getString("answerid");

                            if (rightAnswerId != null && !rightAnswerId.isEmpty()) {
                                if (rightAnswerId.equalsIgnoreCase(optionId.toString())) {
                                    current_question_result = 1;
                                } else {
                                    current_question_result = 0;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    current_question_result = 0;
                }
            } else if (!recordedInSwitch) {
                isNotSkiped = false;
                skipped_count++;
            }
            // Reached for every type. Because the switch cases have already cleared the answers,
            // the object built here holds only time_taken "0" for them and is stored only when
            // recordedInSwitch is false.
            if (isNotSkiped) {
                try {
                    JSONObject jsonQuestionOption = new JSONObject();
                    JSONArray optionArr1 = new JSONArray();
                    jsonQuestionOption.put("question_id", current_question_id);

                    if (current_answer_web != null && !current_answer_web.isEmpty()) {
                        jsonQuestionOption.put("answer", right_answerid);
                        jsonQuestionOption.put("time_taken", updatedTime / 1000);
                    } else {
                        jsonQuestionOption.put("time_taken", "0");
                    }
                    if (!recordedInSwitch) {
                        questionAnswerArray.put(question_count, jsonQuestionOption);
                    }
                    current_answer_integer = "";
                    current_answer_web = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                answerInteger.setText("");
                indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);

                // While the IRT service is still answering, the next question comes from the
                // server; after its first failure the pool supplies it straight away, with no
                // network call.
                if (isIrtTestRunning) {
                    new IrtModelTakeTestActivity.GetIrtNextQuestionTask().execute();
                } else {
                    irtServerFailure();
                }

            } else {
                Toast.makeText(this, "Please select any option!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Serves the question with the given id, or opens the summary once the served count reaches
     * total_question. It is reached from the IRT reply and from irtServerFailure, and both paths
     * remove the id from the pool.
     */
    private void showNextQuestion(String questionId) {

        Log.e("NEXT_IRT_QUESTION", questionId);
        question_count++;
        hashMapArrayList.remove(questionId);
        // question_count has just been raised. With total_question 10, the press on the 10th
        // question raises it to 10, which fails this check and opens the summary instead of
        // another question.
        if (total_question > question_count) {
            if (questionDataArrayListIITJeeAdvance.size() > 0) {
                // When the id matches no loaded question, nothing in the loop runs: question_count
                // has still gone up, but the previous question stays on screen and the indicator
                // does not move.
                for (int i = 0; i < questionDataArrayListIITJeeAdvance.size(); i++) {
                    if (questionDataArrayListIITJeeAdvance.get(i).getQuestionId().equalsIgnoreCase(questionId)) {

                        indicator.setCurrentPosition(question_count);
                        // The tab just left is painted as attempted only when that question was
                        // answered; the new position is always painted as current.
                        if (isNotSkiped) {
                            indicator.nvTabs.get(indicator.getCurrentPosition() - 1).setStates(SITabView.STATES.ATTEMPTED_BLUE);
                        }
                        indicator.nvTabs.get(indicator.getCurrentPosition()).setStates(SITabView.STATES.CURRENT);
                        current_position = i;
                        current_question_id = questionDataArrayListIITJeeAdvance.get(i).getQuestionId();
                        current_test_id = questionDataArrayListIITJeeAdvance.get(i).getStudentCategoryId();

                        setMaxMark(marks_txt, current_position);
                        // The list index is passed, not question_count, so the page and the option
                        // list come from the same dataList entry that was matched above.
                        setWebViewOptionIITJeeAdvance(webViewOption, current_position);
                        setQuestionType(current_position, dataList);
                        answerInteger.setText("");
                    }
                }
            }
        } else {
            mNextButton.setVisibility(View.GONE);
            showReviewTestSummaryDialog();
        }

    }

    /**
     * Falls back to the remaining questions in paper order once the IRT service fails.
     */
    private void irtServerFailure() {
        Log.e("NEXT_IRT_QUESTION", "NO IRT ");
        // Clearing the flag makes every later Next press call this method directly instead of the
        // service.
        isIrtTestRunning = false;

        // Takes whichever entry the HashMap's iterator yields first. An empty pool leaves the
        // screen unchanged, so no further question can be served from here.
        if (hashMapArrayList != null && !hashMapArrayList.isEmpty() && hashMapArrayList.entrySet().iterator().hasNext()) {
            Map.Entry<String, QuestionData> set = hashMapArrayList.entrySet().iterator().next();
            showNextQuestion(set.getKey());
            hashMapArrayList.remove(set.getKey());
        }
    }

    /**
     * Plays the zoom_out_in animation once on the given view; it is used for the pause icon and
     * for the dialog image.
     */
    private void animateView(View circle_img) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_in);
        circle_img.startAnimation(animation);

    }

    /**
     * Back never leaves the screen directly; it opens the submit summary, and leaving then needs
     * that dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        showReviewTestSummaryDialog();
    }

    /**
     * Stops the per-question runnable, which would otherwise keep reposting itself after the
     * screen is gone, and clears the static question text held by GetQuestionsData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        customHandler.removeCallbacks(updateTimerThread);
        if (GetQuestionsData.questiondata != null && !GetQuestionsData.questiondata.isEmpty()) {
            GetQuestionsData.questiondata = "";
        }
    }

    /**
     * Dispatches the toolbar buttons: End and Next go to the summary and to moveToNextScreen,
     * Review goes to an empty handler, and the pause icon stops both clocks and shows the pause
     * dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_end_test:
                showReviewTestSummaryDialog();
                break;
            case R.id.next_button:
                moveToNextScreen();
                break;

            case R.id.btn_review:
                showReview();
                break;
            // The countdown is cancelled before the dialog opens, and the question clock is
            // removed after it, so neither keeps running while the dialog is up.
            case R.id.paused_img:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                animateView(pausedImg);
                pausedImg.setImageResource(R.drawable.pause_icon);
                dialogPausedTest(this, "paused");

                mPauseTime = timeRemaining - SystemClock.elapsedRealtime();
                customHandler.removeCallbacks(updateTimerThread);
                break;

        }

    }

    /**
     * Sets up the shared question WebView: JavaScript on, zoom and wide viewport enabled, and the
     * page loader and answer bridge attached. Later questions only load new HTML into this same
     * configured view.
     */
    private void setWebView(WebView webViewOption, int position) {
        webViewOption.setWebChromeClient(new WebChromeClient());
        webViewOption.setWebViewClient(new CustomWebViewClient(contentLoadingLayout, position));

        WebSettings webset = webViewOption.getSettings();
        webset.setJavaScriptEnabled(true);
        webViewOption.requestFocus();
        webViewOption.setClickable(true);
        webViewOption.setFocusableInTouchMode(true);
        webViewOption.setFocusable(true);
        webViewOption.setInitialScale(1);
        webViewOption.setScrollbarFadingEnabled(true);
        webViewOption.setVerticalScrollBarEnabled(false);
        webViewOption.setHorizontalScrollBarEnabled(false);
        webViewOption.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewOption.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        webViewOption.setBackgroundColor(Color.WHITE);
        webViewOption.getSettings().setLoadWithOverviewMode(true);
        webViewOption.getSettings().setUseWideViewPort(true);
        webViewOption.getSettings().setBuiltInZoomControls(true);
        webViewOption.getSettings().setDisplayZoomControls(false);

        webViewOption.setVerticalScrollBarEnabled(true);
        webViewOption.setHorizontalScrollBarEnabled(true);
        // The tag and the bridge's position come from the position passed on the first call, 0,
        // and are not updated for later questions.
        webViewOption.setTag("web" + position);
        webViewOption.getSettings().setSupportZoom(true);
        webViewOption.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // Exposes WebAppInterface to page scripts under the name AndroidMsg; the question HTML
        // calls its getvalue method to report the tapped option.
        webViewOption.addJavascriptInterface(new IrtModelTakeTestActivity.WebAppInterface(position), "AndroidMsg");
    }

    /**
     * Loads one question's HTML into the WebView and sets option to that question's options. It
     * also overwrites current_question_id with the id at this index, so callers must pass a
     * dataList index.
     */
    private void setWebViewOptionIITJeeAdvance(WebView webViewOption, int position) {

        option = new ArrayList<Option>();

        current_question_id = dataList.get(position).getQuestionData().getQuestionId();

        // Integer questions (34021) keep an empty option list, because their answer comes from
        // answerInteger rather than from the page.
        if (!dataList.get(position).getQuestionData().getQuestionServiceId().equals("34021")) {
            option = dataList.get(position).getOptionData().getOptions();
        }
        String question = "";
        // For comprehension questions (34020), the question text is followed by a newline and the
        // parent passage text.
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34020")) {
            question = dataList.get(position).getQuestionData().getQuestion1() + "\n" + dataList.get(position).getQuestionData().getParentQuestion1();
        } else {
            question = dataList.get(position).getQuestionData().getQuestion1();
        }
        // Multiple-choice questions (34017) use the multiple-selection HTML; all other types use
        // the standard layout, and tablets get separate variants of each.
        if (dataList.get(position).getQuestionData().getQuestionServiceId().equals("34017")) {
            if (Device_info.isTablet(this)) {
                webViewOption.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionWithMultipleOptionSelectionForTablet(position, question, this, option, ""), "text/html", "UTF-8", "");
            } else {
                webViewOption.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionWithMultipleOptionSelection(position, question, this, option, ""), "text/html", "UTF-8", "");
            }
        } else {
            if (Device_info.isTablet(this)) {
                webViewOption.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionDataForTablet(position, question, this, option, ""), "text/html", "UTF-8", "");
            } else {
                webViewOption.loadDataWithBaseURL(PPUConstants.ServerUrl, WebViewHtml.getQuestionData(position, question, this, option, ""), "text/html", "UTF-8", "");
            }
        }
    }

    /**
     * Counts a screen as a tablet when its size class is large or xlarge. It decides only the
     * dialog style here, while orientation uses Device_info.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Writes the type label for the question at the given dataList index. Only integer questions
     * (34021) change the input: they show answerInteger and register this activity as its text
     * listener.
     */
    private void setQuestionType(int position, List<Data> dataList) {
        TextView question_type = (TextView) findViewById(R.id.question_type);
        if (dataList.get(position).getQuestionData().getQuestionServiceId() != null && !TextUtils.isEmpty(dataList.get(position).getQuestionData().getQuestionServiceId())) {
            switch (Integer.parseInt(dataList.get(position).getQuestionData().getQuestionServiceId().trim())) {
                case 44303:
                case 34019:
                    if (question_type != null) {
                        question_type.setText(Constants.single_choice);
                    }
                    break;
                case 34017:
                    question_type.setText(Constants.multiple_choice);
                    break;
                case 44319:
                    question_type.setText(Constants.match_the_column_type);
                    break;
                case 34018:
                    question_type.setText(Constants.paragraph_type);
                    break;
                case 34020:
                    question_type.setText(Constants.comprehension_type);
                    break;
                // A listener is added each time an integer question is shown. afterTextChanged
                // only copies the text, so repeated listeners all store the same value.
                case 34021:
                    question_type.setText(Constants.integer_type);
                    answerInteger.setVisibility(View.VISIBLE);
                    answerInteger.addTextChangedListener(this);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1010:
                if (resultCode == RESULT_OK) {
                    try {
                        data.getExtras();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
        }
    }

    /**
     * Bridge object called from the question page's JavaScript; position is fixed when setWebView
     * creates it.
     */
    public class WebAppInterface {
        int position;

        public WebAppInterface(int position) {
            this.position = position;

        }

        /**
         * Receives the selected answer from the web page
         */
        @JavascriptInterface
        public void getvalue(String toast) {
            try {
                System.out.println("message " + toast);
                // WebView calls bridge methods on its own background thread, so this field is
                // written off the UI thread and read later by moveToNextScreen on the UI thread.
                current_answer_web = toast;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the question's maximum marks and zero-pads a one-character value: "5" shows "MM:05",
     * "12" shows "MM:12", and a null value shows an empty label.
     */
    private void setMaxMark(TextView marks_txt, int current_position) {
        if (questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks() != null && questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks().length() > 1) {
            marks_txt.setText(questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks() != null ? "MM:" + questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks() : "");
        } else {
            marks_txt.setText(questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks() != null ? "MM:0" + questionDataArrayListIITJeeAdvance.get(current_position).getQuestionMarks() : "");
        }
    }

    /**
     * Shows the attempted, skipped and not-visited counts before submission. Yes cancels the
     * countdown and runs SubmitTest; No only closes the dialog, and the test goes on.
     */
    private void showReviewTestSummaryDialog() {
        final Dialog dialog;
        if (isTablet(this)) {
            dialog = new Dialog(IrtModelTakeTestActivity.this, R.style.Instruction_Dialog_tab2);
        } else {
            dialog = new Dialog(IrtModelTakeTestActivity.this, R.style.Instruction_Dialog);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = getLayoutInflater().inflate(R.layout.irt_summary_pop_up, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        TextView btn_no = (TextView) view.findViewById(R.id.no);
        TextView btn_yes = (TextView) view.findViewById(R.id.yes);
        TextView review_test_title = (TextView) view.findViewById(R.id.reviewTestTitle);
        TextView testname = view.findViewById(R.id.testname);
        TextView textInformation =  view.findViewById(R.id.textInformation);
        TextView nu_questions =  view.findViewById(R.id.nu_questions);
        TextView nu_answered =  view.findViewById(R.id.nu_answered);
        TextView nu_not_answered =  view.findViewById(R.id.nu_not_answered);
        TextView nu_not_visited =  view.findViewById(R.id.nu_not_visited);
        TextView no_of_question =  view.findViewById(R.id.no_of_question);
        TextView attempted =  view.findViewById(R.id.attempted);
        TextView skipped =  view.findViewById(R.id.skipped);
        TextView not_visited =  view.findViewById(R.id.not_visited);

        no_of_question.setText(Constants.number_of_question);
        not_visited.setText(Constants.not_visited);
        attempted.setText(Constants.attempted);
        skipped.setText(Constants.skipped);
        textInformation.setText(Constants.are_you_sure_you_want_to_submit_the_test_no_changes_will_be_allowed_after_submission);
        btn_no.setText(Constants.no);
        btn_yes.setText(Constants.yes);

        nu_questions.setText(total_question + "");
        nu_answered.setText(question_attempted + "");
        nu_not_answered.setText(skipped_count + "");
        // Questions that were neither answered nor skipped are counted as not visited; for example
        // 20 total, 12 attempted and 3 skipped gives 5. A negative result, possible because
        // skipped_count can rise on every unanswered press, shows "0".
        int not_visited_questions = total_question - (question_attempted + skipped_count);
        if (not_visited_questions > 0) {
            nu_not_visited.setText(String.valueOf(not_visited_questions));
        } else {
            nu_not_visited.setText("0");
        }

        if (isTopicLiveLec) {
            review_test_title.setText(Constants.topic_test_summary);
        } else if (isMockTest&&courseTypeId==1) {
            review_test_title.setText(Constants.mock_test_main_summary);
        }

        // The countdown is cancelled before submitting so that TimeUp cannot open the time-out
        // dialog while the submission is in flight.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_no.setBackground(getResources().getDrawable(R.drawable.nd_gray_bg_btn));
                btn_yes.setBackground(getResources().getDrawable(R.drawable.nd_btn_gradient));
                dialog.dismiss();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                new IrtModelTakeTestActivity.SubmitTest().execute();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showReview() {

    }

    /**
     * Always builds a new TimeCounter from the given remaining time; the previous one must already
     * be cancelled, because only the newest is kept in countDownTimer.
     */
    private void startMainTimer(long startTime) {
        countDownTimer = new TimeCounter(startTime, interval, timerText, this);
        countDownTimer.start();
    }

    /**
     * Called by TimeCounter when the countdown reaches zero.
     */
    @Override
    public void TimeUp() {
        showTimesUpDialog();
    }

    /**
     * Called on each tick with the time left; this value is what pause and resume use to restart
     * the countdown.
     */
    @Override
    public void TimeRemaining(long timeRemain) {
        timeRemaining = timeRemain;
    }

    /**
     * Reuses the pause layout as a time-out dialog with Submit and Cancel buttons. Cancel closes
     * the screen without submitting, and Submit sends the answers recorded so far.
     */
    private void showTimesUpDialog() {
        if (Device_info.isTablet(this)) {
            dialogpause = new Dialog(this, R.style.Instruction_Dialog_tab2);
        } else {
            dialogpause = new Dialog(this, R.style.Instruction_Dialog);
        }
        if (dialogpause.getWindow() != null) {
            dialogpause.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(this).inflate(R.layout.iiit_jee_paused_time_layout, null);
        dialogpause.setContentView(view);
        dialogpause.setCanceledOnTouchOutside(false);
        dialogpause.setCancelable(false);

        TextView txt_end_practice = (TextView) dialogpause.findViewById(R.id.txt_end_practice);
        TextView resume_layout = (TextView) dialogpause.findViewById(R.id.resume_layout);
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
            public void onClick(View view) {
                finish();
            }
        });

        // The dialog is hidden only while the activity's window is shown, but the submission
        // starts either way.
        resume_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IrtModelTakeTestActivity.this != null && getWindow().getDecorView().getRootView().isShown()) {
                    Util.hideProgressDialog(dialogpause);
                }
                new IrtModelTakeTestActivity.SubmitTest().execute();
            }
        });

        // When the screen is not visible at time-out, the dialog is created but never shown.
        if (getWindow().getDecorView().getRootView().isShown()) {
            dialogpause.show();
        }
    }

    /**
     * Restarts the question clock for the current question_count. When time was already stored for
     * it, the start is moved back by that amount so the clock continues rather than restarting at
     * zero.
     */
    private void questionTimeListener() {

        if (timer_taken_per_qstn.containsKey(question_count)) {

            // For a stored value of "42000", startTime_que becomes now minus 42000 ms, so the
            // clock resumes at 0:42.
            startTime_que = SystemClock.uptimeMillis() - Long.valueOf(Integer.valueOf(timer_taken_per_qstn.get(question_count)));
            customHandler.postDelayed(updateTimerThread, 0);
        } else {
            startTime_que = SystemClock.uptimeMillis();
            customHandler.postDelayed(updateTimerThread, 0);
        }
    }

    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds; for example 3725
     * gives "01:02:05".
     */
    public static final String formatTime(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600,
                (seconds % 3600) / 60, (seconds % 60));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Null or empty input returns
     * 0, and any other format throws ParseException.
     */
    public static long dateToMillis(String stringDate) throws ParseException {
        if (stringDate == null || stringDate.isEmpty()) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.parse(stringDate).getTime();
    }

    /**
     * Uptime at which the current question's clock started; moveToNextScreen resets it and
     * questionTimeListener can move it back.
     */
    private long startTime_que = 0L;
    private TextView timer_quest_txt;
    /**
     * Per-question clock. Each run computes the time since startTime_que, shows it as m:ss, stores
     * it for question_count and reposts itself with no delay, so it runs on every pass of the main
     * looper until removeCallbacks is called.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            long timeInMilliseconds = SystemClock.uptimeMillis() - startTime_que;
            updatedTime = timeInMilliseconds + 0L;
            // For 75300 ms elapsed: secs = 75, mins = 1, secs becomes 15, and the label reads
            // "1:15".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            timer_quest_txt.setText(String.format(Locale.getDefault(), "%d:%s", mins, String.format(Locale.getDefault(), "%02d", secs)));
            if (timer_taken_per_qstn != null) {
                // Keeps the latest elapsed value for this question so that resuming after a pause
                // can continue from it.
                timer_taken_per_qstn.put(question_count, "" + updatedTime);
            }
            customHandler.postDelayed(this, 0);
        }

    };

    /**
     * The gesture callbacks all return false or do nothing, so no gesture is consumed by this
     * activity.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onCategorySelected(String categoryName) {

    }

    @Override
    public void getUserQuestionareText(String reportQuestionareText) {
        reportQuestionareSelectedText = reportQuestionareText;
        if (reportQuestionareSelectedText != null && reportQuestionareSelectedText != "") {
            btn_submit.setBackgroundResource(R.drawable.subject_wise_analysis_btn_bgnew);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Copies the integer answer box's text on every change; moveToNextScreen reads it when Next is
     * pressed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        current_answer_integer = s.toString();
    }


    /**
     * Fetches the adaptive paper on a background thread. The returned string is always empty; the
     * result is passed through the mockTestIItAdvance field instead.
     */
    private class GetTest extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String result = "";
            mockTestIItAdvance = new IItJeeAdvanceModel();
            mockTestIItAdvance = WebUtils.getMockTestIITJEEAdvanceAdaptive(PPUConstants.ADAPTIVE_PAPER_TEST);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread once the download finishes, so setQuestionsData can safely
            // update the views.
            setQuestionsData(mockTestIItAdvance);
        }
    }

    /**
     * Sets the status bar colour and the window background gradient
     */
    public void setStatusBarGradiant(Activity activity) {
        // The status bar colour and background gradient are applied only on API 21 and above;
        // older devices keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.splash_gradient);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.holo_orange_dark));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Shows the loading layout while the page for the first question loads, and hides it when any
     * page finishes loading.
     */
    private class CustomWebViewClient extends WebViewClient {

        private LinearLayout progressBar;

        CustomWebViewClient(LinearLayout progressBar, int position) {
            this.progressBar = progressBar;
            // Only position 0 shows the loading layout at construction; setWebView always passes 0
            // here.
            if (position == 0) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the IRT service for the next question based on the current answer
     */
    private class GetIrtNextQuestionTask extends AsyncTask<Void, Void, String> {

        /**
         * The progress dialog is stored in a field so that onPostExecute can hide it after the
         * reply arrives.
         */
        @Override
        protected void onPreExecute() {

            get_next_progress = Util.CustomIndoProgress(IrtModelTakeTestActivity.this);
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {

            // The checksum is the MD5 of user id, platform, app name, test id, question id, score
            // and a salt joined with colons. Unlike the submit checksum, it is not upper-cased
            // before hashing, and the values must match the request body below.
            String checksum = WebUtils.getMD5EncryptedString(
                    pref.getString(PPUConstants.USERID, "") + ":" +
                            "android" + ":" + "Learning App School Adaptive Test" + ":" + current_test_id + ":" + current_question_id + ":" + current_question_result + ":" + "YOUR_IRT_SALT"
            );

            Log.e("checksum_Adaptive ", checksum);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("platform", "android");
                jsonObject.put("app_name", "Learning App School Adaptive Test");
                jsonObject.put("test_id", current_test_id);
                jsonObject.put("current_question", current_question_id);
                jsonObject.put("user_response", current_question_result);
                jsonObject.put("checksum", checksum);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs on the background thread, so the fields read above must not change until the
            // reply is handled; the progress dialog covers the screen during this wait.
            return WebUtils.getPostResponce(jsonObject.toString(), PPUConstants.IRTTESTURL);
        }

        /**
         * Any reply that is empty, fails to parse, has no status, reports "fail", or has no next
         * id sends the test to the pool through irtServerFailure; this switch is permanent for the
         * rest of the test.
         */
        @Override
        protected void onPostExecute(String result) {

            Util.hideProgressDialog(get_next_progress);

            if (result != null && !result.isEmpty()) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("status")) {
                        JSONArray statusArray = jsonObject.optJSONArray("status");
                        JSONArray nextQusestionArray = jsonObject.optJSONArray("next_question_id");
                        JSONArray thetaArray = jsonObject.optJSONArray("theta");
                        JSONArray difficultyArray = jsonObject.optJSONArray("current_question_difficulty");
                        // status and next_question_id are JSON arrays, and only their first
                        // element is read; for example {"status":["ok"],"next_question_id":["57"]}
                        // serves question 57.
                        String status = statusArray.getString(0);
                        String next_question_id = nextQusestionArray.getString(0);
                        // A question is served only when the next id is present and the status is
                        // not "fail", compared without regard to case.
                        if (!StringHandler.isStringEmptyOrNull(next_question_id) && !"fail".equalsIgnoreCase(status)) {
                            showNextQuestion(next_question_id);
                        } else {
                            irtServerFailure();
                        }
                    } else {
                        irtServerFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    irtServerFailure();
                }
            } else {
                irtServerFailure();
            }

            super.onPostExecute(result);
        }

    }

}
