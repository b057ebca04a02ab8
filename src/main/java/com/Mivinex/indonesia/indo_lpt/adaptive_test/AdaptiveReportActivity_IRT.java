/*
 * Shows the result screen of an adaptive test from static results left in Indo_Adaptive_Test_IRT:
 * the question list, the correct, wrong and answered collections, the final status map and the
 * total test time. onCreate binds views in initializeUI. setReportData then derives the counts and
 * the duration, and calls TestProgressSetup to draw the pie chart, the accuracy and speed meters
 * and the overall percentage. generateBarChart then lists the questions through
 * BarChartAdapterAdaptive. A 20 second MyCountDownTimer sets is_timeFinish, which changes where
 * the back icon and back key lead, and a handler posts the survey after the same delay; onDestroy
 * clears both.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating;
import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Description;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.LASurveyMonkey;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.adapter.BarChartAdapterAdaptive;
import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for four views in setOnClickListener, so the one onClick below
 * dispatches on the clicked view's id.
 */
public class AdaptiveReportActivity_IRT extends AppCompatActivity implements View.OnClickListener {
    /**
     * Public and static so other code can reach it. onCreate points it at the same list object as
     * Indo_Adaptive_Test_IRT.questionsList, and generateBarChart hands that list to the adapter.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    @BindView(R.id.chart1)
    RecyclerView barChart;
    private String subjectName = "", chapterName = "", serviceId = "";
    /**
     * Filled by setReportData. attend_question is the size of answer_status, and TestProgressSetup
     * divides by it.
     */
    int wrong_answer, correct_answer, attend_question, not_attempt_ques, skip_question;
    /**
     * Hours, minutes and seconds of Indo_Adaptive_Test_IRT.time_of_test. TestProgressSetup
     * declares locals with the same names for the per-question time, and those shadow these fields
     * there.
     */
    int numberOfHours, numberOfMinutes, numberOfSeconds;
    String timeTakenTest;
    private TextView txt_correctans, txt_wrongans, txt_unanswered, txt_total_time, txt_total_time_val, txt_overallprogress, tvMCQTestResultTitle;
    private HashMap<String, String> hash_map_final = new HashMap<>();
    private LinearLayout llMCQTotalTimeLayout, llMCQTestScoreValue;
    private RelativeLayout toolbar;
    private TextView tvMCQReportChapterTitle, tvMCQReportCongratesLabel, tvMCQReportCongratesMessage, tvTestType,
            tvTestLevel, tvMCQTestTitle, tvSubjectName, tvMCQReportYourScore, tvMCQReportRightAnswer, tvMCQReportWrongAnswer, tvMCQReportSkippedAnswer,
            tvMCQReportEvalutionLabel, tvSeeAnswerKey, tvShowStatistics, tvAccuracyLabel, tvTimeSpeedLabel, tvAccuracyValue, tvTimeSpeedValue, tvMCQReportDoOtherTest;
    private ImageView ivAccuracyMeter, ivTimeSpeedMeter, ivIcon1, ivIcon2, ivRightIcon, ivWrongIcon, ivSkippedIcon, ivIndoMCQBack,ivDoAnotherTest;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private PieChart piechart_progress;
    SharedPreferences pref, pref_user;
    private GenerateMCQIndoResult generateMCQIndoResult;

    private View llHeaderLayout;
    private CountDownTimer countDownTimer;
    private Handler handler;
    /**
     * Stays false until MyCountDownTimer finishes about 20 seconds after onCreate. onClick and
     * onKeyDown read it to choose between plain finishing and reopening the test list.
     */
    private boolean is_timeFinish = false;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    LinearLayout llChapterLayout;
    String content_id = "";
    TextView txt_correct_n,txt_answeres,tvAccuracyProgress;
    ProgressBar myProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer try and the inner tries only print exceptions. A failure in one step skips the
        // steps after it in the same block, for example the timer start, and the screen stays
        // partly filled.
        try {
            // mark the fact that mcq test was opened
            PPUConstants.isMCQLevelLoad = true;
            Util.setOrientation(this);
            setStatusBarGradiantColor(this);
            pref = SharedPrefrences.getPreferences(this);

            // This empty list is replaced below by the test activity's question list, so the field
            // ends up sharing that object.
            array_list_main = new ArrayList<>();
            new PreventScreenCapture(this);
            // Must come before initializeUI, whose findViewById calls need this layout.
            setContentView(R.layout.activity_adaptive_report_irt);
            PPUConstants.adaptive_freemium_count = 0;
            PPUConstants.adaptive_freemium_count_out = 1;
            try {
                // getStringExtra returns null for absent keys, so a missing extra turns the ""
                // defaults into null.
                if (getIntent() != null) {
                    subjectName = getIntent().getStringExtra("subject_name");
                    chapterName = getIntent().getStringExtra("chapter_name");
                    serviceId = getIntent().getStringExtra("Service_Id");
                }
                /*set questions data*/
                array_list_main = Indo_Adaptive_Test_IRT.questionsList;
                // The order is required: initializeUI binds every view that setReportData and
                // TestProgressSetup write to, and generateBarChart needs barChart bound and
                // array_list_main set.
                initializeUI();
                setReportData();
                generateBarChart();
                pref_user = SharedPrefrences.getPreferences(this);
                try {
                    // Runs 20 000 ms with a tick every 1 000 ms. When it ends, is_timeFinish
                    // becomes true.
                    countDownTimer = new MyCountDownTimer(20000, 1000);
                    countDownTimer.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an implicit broadcast that carries only the action string. It is used with
     * "quicktest.broadcast" just before this screen finishes.
     */
    public void broadcastFire(String msg) {
        Intent intent = new Intent();
        intent.setAction(msg);
        sendBroadcast(intent);
    }

    /**
     * Builds a vertical list with one row per entry of array_list_main. The fixed-size hint and
     * disabled nested scrolling are set before the adapter is attached.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AdaptiveReportActivity_IRT.this);
        barChart.setLayoutManager(linearLayoutManager);
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapterAdaptive barChartAdapterAdaptive = new BarChartAdapterAdaptive(AdaptiveReportActivity_IRT.this, array_list_main);
        barChart.setAdapter(barChartAdapterAdaptive);
    }

    /**
     * Binds every view field used later and writes the fixed label texts from Constants.
     * setOnClickListener runs last because it needs the four clickable views already bound.
     */
    private void initializeUI() {
        tvAccuracyProgress=findViewById(R.id.tvAccuracyProgress);
        txt_answeres=findViewById(R.id.txt_answeres);
        txt_correct_n=findViewById(R.id.txt_correct_n);
        myProgress=findViewById(R.id.myProgress);
        barChart = (RecyclerView) findViewById(R.id.chart1);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        llHeaderLayout = findViewById(R.id.llHeaderLayout);
        llChapterLayout = findViewById(R.id.llChapterLayout);
        ivIndoMCQBack = (ImageView) findViewById(R.id.ivIndoMCQBack);
        tvMCQTestResultTitle = (TextView) findViewById(R.id.tvMCQTestResultTitle);
        tvMCQReportCongratesLabel = (TextView) findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = (TextView) findViewById(R.id.tvMCQReportCongratesMessage);

        txt_correctans = (TextView) findViewById(R.id.txt_correctans);
        txt_wrongans = (TextView) findViewById(R.id.txt_wrongans);
        txt_unanswered = (TextView) findViewById(R.id.txt_unanswered);
        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        progressAccuracy = (DonutProgress) findViewById(R.id.progressAccuracy);
        progressTimeSpeed = (DonutProgress) findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = (ImageView) findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = (ImageView) findViewById(R.id.ivTimeSpeedMeter);
        ivDoAnotherTest = (ImageView) findViewById(R.id.ivDoAnotherTest);
        txt_overallprogress = (TextView) findViewById(R.id.txt_overallprogress);
        txt_total_time = (TextView) findViewById(R.id.txt_total_time);
        txt_total_time_val = (TextView) findViewById(R.id.txt_total_time_val);
        tvAccuracyLabel = (TextView) findViewById(R.id.tvAccuracyLabel);
        tvTimeSpeedLabel = (TextView) findViewById(R.id.tvTimeSpeedLabel);
        tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);
        tvMCQReportDoOtherTest = (TextView) findViewById(R.id.tvMCQReportDoOtherTest);
        tvSeeAnswerKey = (TextView) findViewById(R.id.tvSeeAnswerKey);
        tvSeeAnswerKey.setText(Constants.ansKeys);
        tvShowStatistics = (TextView) findViewById(R.id.tvShowStatistics);
        tvMCQReportChapterTitle = (TextView) findViewById(R.id.tvMCQReportChapterTitle);
        tvTestType = (TextView) findViewById(R.id.tvTestType);
        tvTestLevel = (TextView) findViewById(R.id.tvTestLevel);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        llMCQTestScoreValue = (LinearLayout) findViewById(R.id.llMCQTestScoreValue);
        llMCQTotalTimeLayout = (LinearLayout) findViewById(R.id.llMCQTotalTimeLayout);
        ivIcon1 = (ImageView) findViewById(R.id.ivIcon1);
        ivIcon2 = (ImageView) findViewById(R.id.ivIcon2);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);
        ivWrongIcon = (ImageView) findViewById(R.id.ivWrongIcon);
        ivSkippedIcon = (ImageView) findViewById(R.id.ivSkippedIcon);
        tvMCQReportCongratesLabel = (TextView) findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = (TextView) findViewById(R.id.tvMCQReportCongratesMessage);
        tvMCQReportYourScore = (TextView) findViewById(R.id.tvMCQReportYourScore);
        tvMCQReportYourScore.setText(Constants.yourScore);
        tvMCQReportRightAnswer = (TextView) findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = (TextView) findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = (TextView) findViewById(R.id.tvMCQReportSkippedAnswer);
        tvMCQReportEvalutionLabel = (TextView) findViewById(R.id.tvMCQReportEvalutionLabel);
        ((TextView) findViewById(R.id.txt_duration)).setText(Constants.duration);
        ((TextView) findViewById(R.id.tvAccuracyHeaderLabel)).setText(Constants.accuracy);
        ((TextView) findViewById(R.id.txt_answered)).setText(Constants.txt_answered);
        ((TextView) findViewById(R.id.txt_crct)).setText(Constants.correct);
        ((TextView) findViewById(R.id.txt_que)).setText(Constants.questions);
        ((TextView) findViewById(R.id.txt_Correct_n)).setText(Constants.correct);
        ((TextView) findViewById(R.id.txt_Wrong_n)).setText(Constants.wrong);
        ((TextView) findViewById(R.id.txt_easy)).setText(Constants.labelEasy);
        ((TextView) findViewById(R.id.txt_medium)).setText(Constants.labelMedium);
        ((TextView) findViewById(R.id.txt_difficult)).setText(Constants.labelDifficult);
        ((TextView) findViewById(R.id.txt_time)).setText(Constants.Time);

        setOnClickListener();
    }

    /**
     * Derives the counts and the duration from the test activity's static results, fills the
     * score, time and message views, and schedules the survey.
     */
    private void setReportData() {
        // time_of_test is split as seconds. Example: 3725 gives 3725 % 86400 = 3725, / 3600 = 1
        // hour, 3725 % 3600 = 125, / 60 = 2 minutes, % 60 = 5 seconds. The % 86400 drops whole
        // days, so 90000 gives 3600, which shows as 1:0:0.
        numberOfHours = (Indo_Adaptive_Test_IRT.time_of_test % 86400) / 3600;
        numberOfMinutes = ((Indo_Adaptive_Test_IRT.time_of_test % 86400) % 3600) / 60;
        numberOfSeconds = ((Indo_Adaptive_Test_IRT.time_of_test % 86400) % 3600) % 60;
        pref_user = SharedPrefrences.getPreferences(AdaptiveReportActivity_IRT.this);
        // Only the reference is taken, so this field and final_status are the same map.
        hash_map_final = Indo_Adaptive_Test_IRT.final_status;
        wrong_answer = Indo_Adaptive_Test_IRT.wrong_answer.size();
        System.out.println("wrong_answer"+Indo_Adaptive_Test_IRT.wrong_answer);
        System.out.println("correct_answer"+Indo_Adaptive_Test_IRT.correct_answer);
        correct_answer = Indo_Adaptive_Test_IRT.correct_answer.size();

        attend_question = Indo_Adaptive_Test_IRT.answer_status.size();
        // Without extras, both values stay 0, and not_attempt_ques below becomes 0.
        Bundle extras = getIntent().getExtras();
        int not_attempt_qq = 0, total_qq = 0;
        if (extras != null) {
            not_attempt_qq = extras.getInt("Not_Attempt_Question");
            total_qq = extras.getInt("Total_Question");
            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + not_attempt_qq);
        }
        // Example: Total_Question 10 and Not_Attempt_Question 3 give 7.
        not_attempt_ques = total_qq - not_attempt_qq;
        // skip_question is total_qq minus the answered count whether or not the flag is set. The
        // branch only resets isFromEndTest, so the flag is consumed by the first report that sees
        // it. Example: 10 questions with 8 answered give 2.
        if (Singleton.getInstance().isFromEndTest) {
            skip_question = total_qq - Indo_Adaptive_Test_IRT.answer_status.size();
            Singleton.getInstance().isFromEndTest = false;
        } else {
            skip_question = total_qq - Indo_Adaptive_Test_IRT.answer_status.size();
        }
        // There is no zero padding, so 1 hour 2 minutes 5 seconds becomes "1:2:5".
        timeTakenTest = numberOfHours + ":" + numberOfMinutes + ":" + numberOfSeconds;
        // Six or more correct answers set isPassedLevel to true for any mcq_level. This block
        // never sets it to false when there are fewer.
        if (correct_answer >= 6) {
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
            } else {
                Singleton.getInstance().isPassedLevel = true;
            }
            int temp = 0;
            // The rating counter is stored as a string. If it is missing or blank, temp stays 0
            // and "0" is saved. If it is "2", the rating prompt opens and "3" is saved. So the
            // prompt only appears on the passing report that finds exactly 2 stored.
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null && pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() > 0) {
                temp = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
                if (temp == 2) {
                    new SubmitPlaystore_Rating(AdaptiveReportActivity_IRT.this, pref_user.getString(PPUConstants.USERID, ""));
                }
                temp++;

            }
            // commit() writes the new count synchronously before the rest of the report is built.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, temp + "");
            editor.commit();
        }
        // Must run before the check on txt_overallprogress further down, because TestProgressSetup
        // is what writes that text. Slices are passed as correct, skipped, wrong, and the last two
        // arguments are empty.
        TestProgressSetup(String.valueOf(correct_answer), String.valueOf(skip_question), String.valueOf(wrong_answer), "", "");
        txt_correctans.setText(String.valueOf(correct_answer));
        txt_wrongans.setText(String.valueOf(wrong_answer));

        // Shows 10 minus the answered count and does not use total_qq. Example: 7 correct and 2
        // wrong give 1.
        txt_unanswered.setText(String.valueOf(10-(wrong_answer+correct_answer)));
        txt_correct_n.setText(String.valueOf(correct_answer));
        // Answered is correct plus wrong, for example 7 + 2 = 9.
        txt_answeres .setText(String.valueOf((wrong_answer+correct_answer)));
        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(chapterName);
        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.VISIBLE);
        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);
        tvMCQTestTitle.setText(Constants.adaptiveResult);
        tvSubjectName.setText(chapterName);
        // On phones the subject name drops to 12sp on a single line. Tablets keep the layout's
        // size.
        if (!Device_info.isTablet(AdaptiveReportActivity_IRT.this)) {
            tvSubjectName.setTextSize(12);
            tvSubjectName.setSingleLine(true);
        }
        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);
        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.yourScore);
        if (!Device_info.isTablet(AdaptiveReportActivity_IRT.this)) {
            ivSkippedIcon.setImageResource(R.drawable.missed_icon);
        }
        tvMCQReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportRightAnswer.setText(Constants.correctAns);
        tvMCQReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportWrongAnswer.setText(Constants.wrongAns);
        tvMCQReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportSkippedAnswer.setText(Constants.quesUnattempted);
        tvMCQReportEvalutionLabel.setText(Constants.evaluation);
        tvSeeAnswerKey.setText(Constants.ansKeys);
        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_correctans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_wrongans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_unanswered.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        // The largest nonzero unit picks the format. When all three are 0, the view keeps its
        // layout text.
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + " " + Constants.hours_txt + " " + numberOfMinutes + " " + Constants.minutes + " " + numberOfSeconds + " " + Constants.SECONDS);
        } else if (numberOfMinutes != 0) {
            txt_total_time_val.setText(numberOfMinutes + " " + Constants.minutes + numberOfSeconds + " " + Constants.SECONDS);
        } else if (numberOfSeconds != 0) {
            txt_total_time_val.setText(numberOfSeconds + " " + Constants.SECONDS);
        }
        tvAccuracyLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvAccuracyLabel.setText(Constants.accuracyLevel);
        tvTimeSpeedLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTimeSpeedLabel.setText(Constants.ansSpeed);
        tvAccuracyValue.setTextColor(getResources().getColor(R.color.report_orange_dark));
        tvTimeSpeedValue.setTextColor(getResources().getColor(R.color.report_orange_dark));
        tvShowStatistics.setText(Constants.seeStats);
        tvMCQReportDoOtherTest.setText(Constants.doOthers);
        // correct_answer * 10 >= 60 is the same test as six or more correct, the same threshold as
        // the pass block above. Example: 6 correct give 60, so the success texts show. The check
        // is skipped if txt_overallprogress was left empty.
        if (!TextUtils.isEmpty(txt_overallprogress.getText().toString())) {
            if ((correct_answer*10) >= 60) {
                tvMCQReportCongratesLabel.setTextColor(getResources().getColor(R.color.colorBlack));
                tvMCQReportCongratesLabel.setText(Constants.adaptiveSuccess);
                tvMCQReportCongratesMessage.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                tvMCQReportCongratesMessage.setText(Constants.adaptiveSuccessMsg);
            } else {
                tvMCQReportCongratesLabel.setTextColor(getResources().getColor(R.color.colorBlack));
                tvMCQReportCongratesLabel.setText(Constants.adaptiveFail);
                tvMCQReportCongratesMessage.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                tvMCQReportCongratesMessage.setText(Constants.adaptiveFailMsg);
            }
        }
        /*show the survey after a delay*/
        handler = new Handler();
        // Fires after 20 000 ms, the same length as the timer. onDestroy removes it, so it cannot
        // run after the activity is gone.
        handler.postDelayed(new Runnable() {
            public void run() {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(AdaptiveReportActivity_IRT.this);
            }
        }, 20000);
    }

    /**
     * Only on API 21 and later: the window draws the system bar backgrounds, the status bar
     * becomes transparent and the window background is the blue gradient, so the gradient shows
     * behind the status bar. Older versions are left unchanged.
     */
    public void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    protected void onDestroy() {
        // The pending survey runnable and the timer are both stopped before super.onDestroy, so
        // neither calls back into a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The result event is logged each time the report shows, the first time included.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /*REPORT ANALYSIS EVENT START*/
        UtilCommon.logFireBaseEvents(AdaptiveReportActivity_IRT.this, pref,"test_adaptive_result", subscriptionSubjects,
                worksheetServiceId, sma_title);
        /*REPORT ANALYSIS EVENT END*/
    }

    /**
     * Draws the result pie chart, the accuracy and speed meters and the percentage texts. The
     * count strings are parsed with Float.valueOf. Everything runs inside one try, so an exception
     * stops the updates that come after it.
     */
    private void TestProgressSetup(String correct_values, String skip_values, String wrong_values, String easy, String diff) {
        try {
            piechart_progress.setUsePercentValues(true);
            Description description2 = piechart_progress.getDescription();
            description2.setEnabled(false);
            piechart_progress.setExtraOffsets(5, 10, 5, 5);
            piechart_progress.setDragDecelerationFrictionCoef(0.95f);
            piechart_progress.setDrawCenterText(false);
            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);
            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90f);
            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);
            // setRotationAngle sets the chart's own start angle, and setRotation(270) turns the
            // whole view 270 degrees on top of that.
            piechart_progress.setRotation(270);//Start position
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);

            // populating a list of PieEntries in customn order

            ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
            // Entries are added as correct, wrong, skipped, and the colors list below is applied
            // by the same index.
            pieEntries.add(new PieEntry(Float.valueOf(correct_values)));
            pieEntries.add(new PieEntry(Float.valueOf(wrong_values)));
            pieEntries.add(new PieEntry(Float.valueOf(skip_values)));

            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            //add colors to dataset
            ArrayList<Integer> colors = new ArrayList<>();

            // The first color goes to correct, the second to wrong and the third to skipped.
            colors.add(Color.parseColor("#33D89E"));
            colors.add(Color.parseColor("#F16674"));
            colors.add(Color.parseColor("#959595"));
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            // Values, the legend and entry labels are all switched off, so the chart shows only
            // colored slices around the 90 percent hole.
            data.setDrawValues(false);
            piechart_progress.setData(data);
            piechart_progress.highlightValues(null);
            piechart_progress.invalidate();
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);
            int accurcy = 0, timespeed = 0;
            // With no answered questions, both values stay 0 and the divisions are skipped.
            // Example: 7 correct of 9 answered gives 0.777 * 100 = 77 after truncation, and 300
            // seconds / 9 gives 33 seconds per question in integer division.
            if (attend_question != 0) {
                accurcy = (int) (((float) correct_answer / attend_question) * 100);
                timespeed = Indo_Adaptive_Test_IRT.time_of_test / attend_question;
            }
            progressAccuracy.setProgress(accurcy);
            progressTimeSpeed.setProgress(19);
            // These later calls set the progress values the donuts keep, six times the base value.
            // Example: accuracy 77 gives 462 and speed 33 gives 198.
            progressAccuracy.setProgress(accurcy * 6);
            progressTimeSpeed.setProgress(timespeed * 6);
            // The needle angle is value * 6 + 10 degrees, for example 77 gives 472 and 33 gives
            // 208. addAnimation then plays rotate_clockwise on the needle.
            ivAccuracyMeter.setRotation((accurcy * 6) + 10);
            addAnimation(ivAccuracyMeter);
            ivTimeSpeedMeter.setRotation((timespeed * 6) + 10);
            addAnimation(ivTimeSpeedMeter);
            tvAccuracyValue.setText(accurcy + "%");
            tvAccuracyProgress.setText(String.valueOf(accurcy));
            // The per-question seconds are split the same way as the total time. Example: 33 gives
            // 0 hours, 0 minutes and 33 seconds, so the seconds branch shows "33 " plus the label.
            // A value of 0 reaches the else branch and shows "0 ".
            int numberOfHours = (timespeed % 86400) / 3600;
            int numberOfMinutes = ((timespeed % 86400) % 3600) / 60;
            int numberOfSeconds = ((timespeed % 86400) % 3600) % 60;
            if (numberOfHours != 0) {
                tvTimeSpeedValue.setText(numberOfHours + Constants.HOUR + " " + numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfMinutes != 0) {
                tvTimeSpeedValue.setText(numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfSeconds != 0) {
                tvTimeSpeedValue.setText(numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else {
                tvTimeSpeedValue.setText(numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            }
            // Counts 10 percent per correct answer, for example 7 gives "70%". myProgress shows
            // accuracy, not this value.
            txt_overallprogress.setText((correct_answer*10) + "%");
            myProgress.setProgress(accurcy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rotate_clockwise animation again on each call and starts it on the given needle.
     * Both meters use it.
     */
    private void addAnimation(ImageView imageView) {
        Animation myRotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(myRotation);
    }

    private void setOnClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reopens Indo_Activity_LPT at pager position 2, with the chapter name from this
            // screen's intent, then finishes this report.
            case R.id.ivDoAnotherTest:
                Intent notificationIntent2 = new Intent(AdaptiveReportActivity_IRT.this, Indo_Activity_LPT.class);
                notificationIntent2.putExtra("chapter_name_indo", chapterName);
                notificationIntent2.putExtra("pager_position", 2);
                notificationIntent2.putExtra("icon_color",Singleton.getInstance().icon_color);
                notificationIntent2.putExtra("lpt_status",PPUConstants.LPT_status);
                startActivity(notificationIntent2);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.ivIndoMCQBack:
                // In learning mode 1, the icon broadcasts and finishes with no transition.
                // Otherwise, once the timer has ended or on a tablet, it only finishes. Before
                // that, on a phone, it reopens the test list with isSurveyShow set and the chapter
                // from PPUConstants.Indo_ChapterName.
                if(PPUConstants.LEARNING_MODE==1){
                    broadcastFire("quicktest.broadcast");
                    finish();
                }else {
                    if (is_timeFinish || Device_info.isTablet(AdaptiveReportActivity_IRT.this)) {
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        Intent notificationIntent = new Intent(AdaptiveReportActivity_IRT.this, Indo_Activity_LPT.class);
                        notificationIntent.putExtra("lpt_status",PPUConstants.LPT_status);
                        notificationIntent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                        notificationIntent.putExtra("icon_color",Singleton.getInstance().icon_color);
                        notificationIntent.putExtra("isSurveyShow", true);
                        notificationIntent.putExtra("pager_position", 2);
                        startActivity(notificationIntent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                }
                break;
            // Logs the answer-key event with pref_user, then opens the answer keys with the
            // chapter and subject names. This report stays on the back stack.
            case R.id.tvSeeAnswerKey:
                /*REPORT ANALYSIS EVENT START*/
                UtilCommon.logFireBaseEvents(AdaptiveReportActivity_IRT.this, pref_user, "test_mcq_answer _key",
                        subscriptionSubjects, worksheetServiceId, sma_title);
                /*REPORT ANALYSIS EVENT END*/
                Intent intent = new Intent(AdaptiveReportActivity_IRT.this, AdaptiveAnswerKeysActivity_IRT.class);
                intent.putExtra("chapter_name", chapterName);
                intent.putExtra("subject_name", subjectName);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            // Opens the statistics screen with no extras and keeps this report on the back stack.
            case R.id.tvShowStatistics:
                AdaptiveReportActivity_IRT.this.startActivity(new Intent(AdaptiveReportActivity_IRT.this, StaticsActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back.
        PPUConstants.showDialogOnce = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Reopens the test list only on a phone, before the timer ends and outside learning
            // mode 1. Unlike the back icon, every other case sends the quicktest broadcast before
            // finishing. Back returns false after handling, and other keys go to super.
            if (!is_timeFinish && !Device_info.isTablet(AdaptiveReportActivity_IRT.this) && PPUConstants.LEARNING_MODE!=1) {
                Intent notificationIntent = new Intent(AdaptiveReportActivity_IRT.this, Indo_Activity_LPT.class);
                notificationIntent.putExtra("lpt_status",PPUConstants.LPT_status);
                notificationIntent.putExtra("chapter_name_indo", PPUConstants.Indo_ChapterName);
                notificationIntent.putExtra("icon_color",Singleton.getInstance().icon_color);
                notificationIntent.putExtra("isSurveyShow", true);
                notificationIntent.putExtra("pager_position", 2);
                startActivity(notificationIntent);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                broadcastFire("quicktest.broadcast");
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1111 is handled, and super.onActivityResult is called only for it.
        if (requestCode == 1111) {
            boolean notShow = false;
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                String respondent = null;
                try {
                    // Parses the smRespondent JSON and walks its responses array for the entry
                    // with the given question_id. Inside that entry, an answer whose row_id
                    // matches either listed id sets notShow and stops the inner loop. Every path
                    // then returns without further action, and a JSONException is logged.
                    respondent = data.getStringExtra("smRespondent");
                    JSONObject jsonObject1 = new JSONObject(respondent);
                /* check for question1*/

                    JSONArray jsonArray = jsonObject1.getJSONArray("responses");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.getString("question_id").equals("813797519")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("answers");
                            for (int k = 0; k < jsonArray1.length(); k++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(k);
                                if (jsonObject2.getString("row_id").equals("9082377273")
                                        || jsonObject2.getString("row_id").equals("9082377274")) {
                                    notShow = true;
                                    break;
                                }
                            }

                            if (notShow) {
                                return;
                            }
                        }
                    }
                    return;

                } catch (JSONException e) {
                    Log.e("AdaptiveReportActivity_IRT", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        PPUConstants.showDialogOnce = false;
        if(PPUConstants.LEARNING_MODE==1){
            broadcastFire("quicktest.broadcast");
            finish();
        }
    }
    /**
     * A non-static inner class, so its callbacks can write the enclosing activity's is_timeFinish.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // Set once the full 20 seconds have passed. From then on, the back icon and back key
            // stop reopening the test list.
            is_timeFinish = true;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reset on each tick, so the flag reads true only after onFinish.
            is_timeFinish = false;

        }


    }
}
