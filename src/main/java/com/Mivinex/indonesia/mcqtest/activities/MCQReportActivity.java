/*
 * Shows the result screen for a finished multiple-choice test. The answers, per-question times and
 * question list come from static fields that McqActivity left behind, not from the intent.
 * onCreate runs everything in a fixed order: it sums the time spent on correct answers, counts
 * outcomes with calculateCount, binds views in initializeUI, sets fonts and fills the bar chart.
 * setReportData then draws the pie chart and meters through TestProgressSetup and submits the
 * result. A 20-second countdown and a delayed survey share the screen's lifetime, and the
 * countdown flag decides where the back controls lead; the final figures are also copied into
 * public static fields.
 */
package com.Mivinex.indonesia.mcqtest.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating;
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
import com.Mivinex.indonesia.adapter.BarChartAdapterMCQ;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.PreAdaptiveTestDownloadTask;
import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;
import com.Mivinex.indonesia.mcqtest.beans.AnswerKeyDataItem;
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.Mivinex.mbg.LessonHotsTimerModel;
import com.Mivinex.mbg.MindMapTimeSpentModel;
import com.Mivinex.new_india.mcq_module.activities.IndiaMCQLevelActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.mbgModel.AnimationChunkModel;
import com.com.em.mbgModel.QAModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick handles the back icon, answer key, statistics and
 * do-another-test views registered in setOnClickListener; the Take Test card gets its own listener
 * in onCreate.
 */
public class MCQReportActivity extends AppCompatActivity implements View.OnClickListener {

    private HashMap<String, String> hash_map_final = new HashMap<>();
    /**
     * Correct plus wrong count set by calculateCount; it stays 0 when nothing was answered, which
     * TestProgressSetup checks before dividing by it.
     */
    int attend_question;
    private String chapterName = "";

    /**
     * Number of questions whose answer type is correct; it drives the level pass, the stored pass
     * count and the congratulation text, each at 6 or more.
     */
    int correct_answer = 0;

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Posts the delayed survey; it is created in setReportData, so it is still null if that step
     * never ran.
     */
    private Handler handler;

    /**
     * Set in setReportData as the Total_Question extra minus the Not_Attempt_Question extra.
     */
    int not_attempt_ques;
    /**
     * Hours, minutes and seconds split from McqActivity.time_of_test in setReportData and used for
     * the total time text.
     */
    int numberOfHours;
    int numberOfMinutes;
    int numberOfSeconds;
    private String serviceId = "";
    int skip_question;
    private String sma_title;
    private String subjectName = "";
    private String subscriptionSubjects;
    /**
     * Turned true by MyCountDownTimer after 20 seconds; before that, a phone back press with a
     * pending survey opens IndiaMCQLevelActivity instead of only finishing.
     */
    private boolean is_timeFinish = false;
    private SharedPreferences pref;
    /**
     * Assigned only in setReportData; the analytics calls in onCreate, onResume and onClick read
     * it afterwards.
     */
    SharedPreferences pref_user;
    String content_id = "";
    String total_spend_time = "";
    private TextView view_performance;
    private TextView tvAccuracyLabel;
    private TextView tvTimeSpeedLabel;
    private TextView tvAccuracyValue;
    private TextView tvTimeSpeedValue;
    private TextView tvShowStatistics;
    private LinearLayout llMCQTestScoreValue;
    private ImageView ivAccuracyMeter;
    private ImageView ivTimeSpeedMeter;
    private TextView txt_0;
    private TextView txt_10;
    private TextView txt_30;
    private TextView txt_45;
    private TextView txt_60;
    private TextView txt_90;
    int wrong_answer;
    private String worksheetServiceId;
    TextView txt_correct_n;
    private TextView tv_TakeTest;
    TextView txt_answeres;
    private TextView tvMsg;
    CardView cardtakeTest;
    RecyclerView barChart;
    ProgressBar myProgress;
    TextView tvAccuracyProgress;
    private PieChart piechart_progress;
    private TextView txt_overallprogress;
    private TextView txt_total_time_val;
    private TextView txt_unanswered;
    private TextView txt_total_time;
    private TextView txt_wrongans;
    private TextView txt_correctans;
    private TextView tvSubjectName;
    private TextView tvMCQTestTitle;
    private DonutProgress progressAccuracy;
    private DonutProgress progressTimeSpeed;
    private TextView tvMCQReportRightAnswer;
    private TextView tvMCQReportWrongAnswer;
    private TextView tvMCQReportSkippedAnswer;
    private TextView tvMCQReportYourScore;
    private TextView tvMCQReportEvalutionLabel;
    private TextView tvMCQReportCongratesMessage;
    private TextView tvMCQReportCongratesLabel;
    private TextView tvMCQTestResultTitle;
    private RelativeLayout toolbar;
    private LinearLayout llHeaderLayout;
    private LinearLayout llChapterLayout;
    private LinearLayout ll_mcq_report_graph;
    private ImageView ivIcon1;
    private ImageView ivIcon2;
    private ImageView ivIndoMCQBack;
    private ImageView ivDoAnotherTest;
    private TextView tvSeeAnswerKey;
    /**
     * Created in setReportData for each report to submit the result.
     */
    private GenerateMCQIndoResult generateMCQIndoResult;
    private TextView tvMCQReportChapterTitle;
    private TextView tvTestType;
    private LinearLayout llMCQTotalTimeLayout;
    private TextView tvMCQReportDoOtherTest;
    private TextView tvTestLevel;
    /**
     * Unpadded h:m:s string built in setReportData, for example 1:2:5 for 3725 seconds, and only
     * printed.
     */
    String timeTakenTest;
    /**
     * Public static copies of the latest report, all as strings, written by sendMBGdata; each new
     * report overwrites them.
     */
    public static String correctQues = "";
    public static String wrongAns = "";
    public static String skippeqQues = "";
    public static String testTime = "";
    public static String accuracyPer = "";
    public static String totalQues = "";
    /**
     * Truncated percent of attended questions answered correctly, computed in TestProgressSetup;
     * onCreate reads it afterwards for the Take Test card and for sendMBGdata.
     */
    int accuracyPercentage = 0;
    /**
     * Total_Question extra, read in setReportData and passed on as the total question count.
     */
    private int total_qq = 0;
    private ArrayList<LessonHotsTimerModel> lessonSpentTimeList = new ArrayList<>();
    private ArrayList<MindMapTimeSpentModel> mindMapTimeSpentList = new ArrayList<>();
    private ArrayList<AnimationChunkModel> chunkList = new ArrayList<>();
    private ArrayList<QAModel> qaList = new ArrayList<>();
    /**
     * Given answers and right answers keyed by question number, taken from McqActivity in
     * onCreate; the keys are expected to run from 1 to n without gaps.
     */
    private HashMap<Integer, String> hashMapFinal = new HashMap<>();
    private HashMap<Integer, String> hashMapRightAnswer = new HashMap<>();
    /**
     * Numbers, as strings, of the questions answered correctly, built in onCreate so their times
     * can be summed.
     */
    private ArrayList<String> quesList = new ArrayList<>();
    /**
     * Sum of the stored times of correctly answered questions among the first ten; divided by
     * correct_answer it gives the average time per correct answer.
     */
    private int correctAnstime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception in the setup below is only printed, so a failure partway leaves the later
        // steps, such as report data or listeners, not run.
        try {
            Util.setOrientation(this);
            Util.setStatusBarGradiant(this);
            new PreventScreenCapture(MCQReportActivity.this);
            setContentView(R.layout.activity_indo_mcq_report);
            pref = SharedPrefrences.getPreferences(this);
            // Reads the answer maps directly from McqActivity's static fields, so that screen must
            // have filled them before this one starts.
            hashMapFinal = McqActivity.hashMapFinal;
            hashMapRightAnswer = McqActivity.hashMapRight;

            // Each extra is read only when present; missing ones keep their empty-string defaults.
            if (getIntent() != null) {
                if (getIntent().hasExtra("subject_name")) {
                    subjectName = getIntent().getStringExtra("subject_name");
                }
                if (getIntent().hasExtra("chapter_name")) {
                    chapterName = getIntent().getStringExtra("chapter_name");
                }
                if (getIntent().hasExtra("Service_Id")) {
                    serviceId = getIntent().getStringExtra("Service_Id");
                }
                if (getIntent().hasExtra("total_spend_time")) {
                    total_spend_time = getIntent().getStringExtra("total_spend_time");
                }
            }

            // 20-second timer with one-second ticks; only its finish matters, because it sets
            // is_timeFinish for the back handling.
            countDownTimer = new MyCountDownTimer(20000, 1000);
            countDownTimer.start();

            // questionList only supplies the count for the loop below, which then looks keys up as
            // 1 to size; a gap in the numbering makes get return null and throws into the outer
            // catch.
            ArrayList<Integer> questionList = new ArrayList<>(hashMapFinal.keySet());
            Collections.sort(questionList);
            ArrayList<Integer> answerlist = new ArrayList<>(hashMapRightAnswer.keySet());
            Collections.sort(answerlist);


            // Collects questions whose given answer is not N/A, equals the right answer ignoring
            // case, and has a non-empty right answer. Example: given {1:B, 2:N/A, 3:c} and right
            // {1:B, 2:A, 3:C} give quesList [1, 3].
            for (int i = 1; i <= questionList.size(); i++) {
                AnswerKeyDataItem answerkeydataitem = new AnswerKeyDataItem();
                if (!hashMapFinal.get(i).equalsIgnoreCase("N/A")) {
                    if (hashMapFinal.get(i).equalsIgnoreCase(hashMapRightAnswer.get(i))) {
                        answerkeydataitem.setGivenAnswer(hashMapFinal.get(i));
                        if (!TextUtils.isEmpty(hashMapRightAnswer.get(i))) {
                            quesList.add(String.valueOf(i));
                        }
                    }
                }
            }

            // Builds a ten-slot array of per-question times keyed "1" to "10" in
            // McqActivity.timer_taken_per_qstn, with "0" for any question without an entry, so
            // questions past the tenth add no time here.
            JSONArray jsarray = new JSONArray();
            for (int i = 0; i < 10; i++) {
                if (McqActivity.timer_taken_per_qstn.get(String.valueOf(i + 1)) != null) {
                    jsarray.put(i, McqActivity.timer_taken_per_qstn.get(String.valueOf(i + 1)));
                } else {
                    jsarray.put(i, "0");
                }

            }
            // The array always has ten slots at this point, so the sum always runs. A slot's time
            // is added when its question number is in quesList. With time 12 for question 1, time
            // 8 for question 3 and quesList [1, 3], correctAnstime becomes 20. Each stored time
            // must parse as an int.
            if (jsarray.length() > 0) {
                for (int i = 0; i < jsarray.length(); i++) {
                    int position = i + 1;
                    for (int j = 0; j < quesList.size(); j++) {
                        if (Integer.parseInt(String.valueOf(quesList.get(j))) == position) {
                            correctAnstime = correctAnstime + Integer.parseInt(String.valueOf(jsarray.get(i)));
                        }

                    }
                }
                Log.d("time", String.valueOf(correctAnstime));
            }
            // calculateCount must run before setReportData, because TestProgressSetup divides by
            // the counts it sets. initializeUI must come before the font, chart and report steps,
            // which all use the bound views.
            calculateCount();
            PPUConstants.isMCQLevelLoad = true;
            initializeUI();
            setFont();
            generateBarChart();
            setReportData();

            // pref_user is set only inside setReportData, so this event call must stay after that
            // step.
            UtilCommon.logFireBaseEvents(MCQReportActivity.this, pref_user,
                    "test_mcq_end_assessment", subscriptionSubjects, worksheetServiceId, sma_title);

            // accuracyPercentage was set during setReportData; the adaptive-test card shows only
            // at level 3 with an accuracy of 60 or more.
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3") && accuracyPercentage >= 60) {
                cardtakeTest.setVisibility(View.VISIBLE);
            } else {
                cardtakeTest.setVisibility(View.GONE);
            }

            // Starts the adaptive test download for serviceId only when the connection check
            // passes; otherwise a toast is shown.
            tv_TakeTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Util.checkInternetConnection(MCQReportActivity.this)) {
                        Toast.makeText(MCQReportActivity.this, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                    } else {
                        new PreAdaptiveTestDownloadTask(MCQReportActivity.this).execute(serviceId);
                    }
                }
            });
            // Publishes the counts, the accuracy, the total_spend_time extra and the
            // Total_Question value to the static fields.
            sendMBGdata(String.valueOf(correct_answer), String.valueOf(wrong_answer), String.valueOf(skip_question), String.valueOf(accuracyPercentage), total_spend_time, String.valueOf(total_qq));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a broadcast that carries only the given action; it is used with quicktest.broadcast
     * when LEARNING_MODE is 1.
     */
    public void broadcastFire(final String action) {
        final Intent bintent = new Intent();
        bintent.setAction(action);
        sendBroadcast(bintent);
    }

    /**
     * Lists McqActivity.array_list_question_data, the same list calculateCount counts, in a
     * vertical RecyclerView; nested scrolling is off so the list scrolls with its parent layout.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager linearlay = new LinearLayoutManager(this);
        barChart.setLayoutManager(linearlay);
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapterMCQ lvlLptChoiceSelectAdapter = new BarChartAdapterMCQ(this, McqActivity.array_list_question_data);
        barChart.setAdapter(lvlLptChoiceSelectAdapter);


    }

    /**
     * Applies font-family code 1, 2 or 3 to each view through GenericFontManager. It relies on
     * initializeUI having bound the fields, and every view found by id here must exist in the
     * layout.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestResultTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportChapterTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTestType, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTestLevel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvMsg, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_TakeTest, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportCongratesLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportCongratesMessage, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportYourScore, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_overallprogress, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correctans, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportRightAnswer, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_wrongans, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportWrongAnswer, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_unanswered, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportSkippedAnswer, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvSeeAnswerKey, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportEvalutionLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_total_time, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_total_time_val, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.tvAccuracyHeaderLabel), 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyProgress, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_answeres, 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_answered), 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correct_n, 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_crct), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_duration), 1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_que), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_time), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Correct_n), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Wrong_n), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Skipped_n), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_easy), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_medium), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_difficult), 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportDoOtherTest, 2);
    }

    /**
     * Binds the views, fills static labels from Constants, then registers click listeners;
     * view_performance is looked up only on phones, so it stays null on tablets.
     */
    private void initializeUI() {

        txt_0 = (TextView) findViewById(R.id.txt_0);
        txt_10 = (TextView) findViewById(R.id.txt_10);
        txt_30 = (TextView) findViewById(R.id.txt_30);
        txt_45 = (TextView) findViewById(R.id.txt_45);
        txt_60 = (TextView) findViewById(R.id.txt_60);
        txt_90 = (TextView) findViewById(R.id.txt_90);
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvAccuracyProgress = (TextView) findViewById(R.id.tvAccuracyProgress);
        txt_answeres = (TextView) findViewById(R.id.txt_answeres);
        txt_correct_n = (TextView) findViewById(R.id.txt_correct_n);
        cardtakeTest = (CardView) findViewById(R.id.cardtakeTest);
        tv_TakeTest = (TextView) findViewById(R.id.tv_TakeTest);
        myProgress = (ProgressBar) findViewById(R.id.myProgress);
        barChart = (RecyclerView) findViewById(R.id.chart1);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        llHeaderLayout = (LinearLayout) findViewById(R.id.llHeaderLayout);
        llChapterLayout = (LinearLayout) findViewById(R.id.llChapterLayout);
        ll_mcq_report_graph = (LinearLayout) findViewById(R.id.ll_mcq_report_graph);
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
        tvMCQReportCongratesLabel = (TextView) findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = (TextView) findViewById(R.id.tvMCQReportCongratesMessage);
        tvMCQReportYourScore = (TextView) findViewById(R.id.tvMCQReportYourScore);
        tvMCQReportRightAnswer = (TextView) findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = (TextView) findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = (TextView) findViewById(R.id.tvMCQReportSkippedAnswer);
        tvMCQReportEvalutionLabel = (TextView) findViewById(R.id.tvMCQReportEvalutionLabel);
        // These three labels are set again in setReportData, which picks singular or plural by
        // count.
        tvMCQReportRightAnswer.setText(Constants.CORRECT_ANS_SMALL);
        tvMCQReportWrongAnswer.setText(Constants.WRONG_ANS_SMALL);
        tvMCQReportSkippedAnswer.setText(Constants.SKIPPED_QUES);
        barChart = (RecyclerView) findViewById(R.id.chart1);

        tvSeeAnswerKey.setText(Constants.ansKeys);
        tvMCQReportYourScore.setText(Constants.yourScore);
        ((TextView) findViewById(R.id.txt_duration)).setText(Constants.duration);
        ((TextView) findViewById(R.id.tvAccuracyHeaderLabel)).setText(Constants.accuracy);
        ((TextView) findViewById(R.id.txt_answered)).setText(Constants.txt_answered);
        ((TextView) findViewById(R.id.txt_crct)).setText(Constants.correct);
        ((TextView) findViewById(R.id.txt_que)).setText(Constants.questions);
        ((TextView) findViewById(R.id.txt_Correct_n)).setText(Constants.correct);
        ((TextView) findViewById(R.id.txt_Wrong_n)).setText(Constants.wrong);
        ((TextView) findViewById(R.id.txt_Skipped_n)).setText(Constants.txt_skipped);
        ((TextView) findViewById(R.id.txt_easy)).setText(Constants.labelEasy);
        ((TextView) findViewById(R.id.txt_medium)).setText(Constants.labelMedium);
        ((TextView) findViewById(R.id.txt_difficult)).setText(Constants.labelDifficult);
        ((TextView) findViewById(R.id.txt_time)).setText(Constants.Time);

        if (!Device_info.isTablet(MCQReportActivity.this)) {
            view_performance = (TextView) findViewById(R.id.view_performance);
            view_performance.setText(Constants.view_performance_analysis);
            GenericFontManager.setFontFamily(getBaseContext(), view_performance, 2);
        }

        setOnClickListener();
    }

    /**
     * Splits the test time, reads totals from the extras, records the level pass and the pass
     * counter, submits the result, then draws the charts and sets every text and color. It must
     * run after calculateCount and initializeUI.
     */
    private void setReportData() {


        // McqActivity.time_of_test is in seconds; after whole days are dropped, 3725 gives 1 hour,
        // 2 minutes and 5 seconds.
        numberOfHours = (McqActivity.time_of_test % 86400) / 3600; //number of hours is the remainder
        numberOfMinutes = (McqActivity.time_of_test % 86400 % 3600) / 60; //number of minutes is the remainder
        numberOfSeconds = (McqActivity.time_of_test % 86400 % 3600 % 60); //number of seconds is the remainder

        // First assignment of pref_user; the analytics call just below and every later use depend
        // on it.
        pref_user = SharedPrefrences.getPreferences(MCQReportActivity.this);

        hash_map_final = McqActivity.final_status;

        UtilCommon.logFireBaseEvents(MCQReportActivity.this, pref_user,
                "test_mcq_performance", subscriptionSubjects, worksheetServiceId, sma_title);

        // Missing extras leave total_qq and the Not_Attempt_Question value at 0.
        Bundle bundle_1 = getIntent().getExtras();
        int qq = 0;
        if (bundle_1 != null) {
            qq = bundle_1.getInt("Not_Attempt_Question");
            total_qq = bundle_1.getInt("Total_Question");
            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + qq);
        }
        // Example: a Total_Question of 10 and a Not_Attempt_Question of 3 give 7.
        not_attempt_ques = total_qq - qq;

        // Resets the shared isFromEndTest flag once the report is built.
        if (Singleton.getInstance().isFromEndTest) {
            Singleton.getInstance().isFromEndTest = false;
        }
        if (McqActivity.array_list.size() > 0) {
            McqActivity.array_list.get(0).getList_data().size();
        }

        // Zero-padded form used for the submitted result; 3725 seconds gives 01:02:05.
        String time = formatTime(McqActivity.time_of_test); // 06:09:49
        timeTakenTest = +numberOfHours + ":" + numberOfMinutes + ":" + numberOfSeconds;
        // Six or more correct answers mark the level as passed on the shared Singleton, whatever
        // the level number is.
        if (correct_answer >= 6) {
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
            } else {
                Singleton.getInstance().isPassedLevel = true;
            }

            // Counter of passing results, stored as a string. An empty value stores 0, and after
            // that each pass adds one. SubmitPlaystore_Rating is constructed when the stored value
            // is 2, so from an empty start it happens on the fourth pass, and the count then
            // becomes 3. A non-numeric stored value makes Integer.valueOf throw.
            int testCount = 0;
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null &&
                    pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() > 0) {
                testCount = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
                if (testCount == 2) {
                    new SubmitPlaystore_Rating(this, pref_user.getString(PPUConstants.USERID, ""));
                }
                testCount++;
            }
            // commit writes synchronously, so the counter is stored before the rest of the setup
            // runs.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, testCount + "");
            editor.commit();
        }
        System.out.println("timeTakenTest=======>" + timeTakenTest);

        // Submits the result with the padded time, the question and answer ids from McqActivity,
        // and the board and class ids from preferences, tagged mcq. The chapter name is read from
        // the extras again here, so the intent must carry extras.
        generateMCQIndoResult = new GenerateMCQIndoResult();
        generateMCQIndoResult.GenrateMcq_Result_value(MCQReportActivity.this, pref_user.getString(PPUConstants.USERID, ""),
                getIntent().getExtras().getString("chapter_name"), time, "",
                McqActivity.question_id, McqActivity.your_answer_id, pref_user.getString(PPUConstants.USER_BOARD_ID, ""),
                pref_user.getString(PPUConstants.USER_CLASS_ID, ""), serviceId, "mcq");

        // Fills the pie chart, the meters and accuracyPercentage; the argument order is correct,
        // skipped, wrong.
        TestProgressSetup(String.valueOf(correct_answer), String.valueOf(skip_question), String.valueOf(wrong_answer), "", "");

        txt_correctans.setText(String.valueOf(correct_answer));
        txt_wrongans.setText(String.valueOf(wrong_answer));
        txt_unanswered.setText(String.valueOf(skip_question));

        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(chapterName);

        txt_correct_n.setText(String.valueOf(correct_answer));
        // The answered count leaves out skipped questions; the total stored in the shared
        // PPUConstants.totalQuestion below includes them.
        txt_answeres.setText(correct_answer + wrong_answer + "");
        PPUConstants.totalQuestion = correct_answer + wrong_answer + skip_question;

        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.VISIBLE);

        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);

        // The title joins the level label, the shared mcq_level value and the result label.
        tvMCQTestTitle.setText(Constants.mcqLevel + " " + Singleton.getInstance().mcq_level + " " + Constants.RESULT_SMALL);
        tvSubjectName.setText(chapterName);
        // On phones the chapter name is shrunk to size 13 and kept to one line.
        if (!Device_info.isTablet(MCQReportActivity.this)) {
            tvSubjectName.setTextSize(13);
            tvSubjectName.setSingleLine(true);
        }

        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);

        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.yourScore);
        tvMCQReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        // Counts above 1 take the plural label from Constants; 0 and 1 keep the singular one.
        if (correct_answer > 1) {
            tvMCQReportRightAnswer.setText(Constants.correct_answers);
        } else {
            tvMCQReportRightAnswer.setText(Constants.correctAns);
        }
        tvMCQReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (wrong_answer > 1) {
            tvMCQReportWrongAnswer.setText(Constants.wrongAnwers);
        } else {
            tvMCQReportWrongAnswer.setText(Constants.wrongAns);
        }
        tvMCQReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (skip_question > 1) {
            tvMCQReportSkippedAnswer.setText(Constants.quesSkipped);
        } else {
            tvMCQReportSkippedAnswer.setText(Constants.SKIPPED_QUES);
        }
        tvMCQReportEvalutionLabel.setText(Constants.evaluation);
        tvSeeAnswerKey.setText(Constants.ansKeys);

        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_correctans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_wrongans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_unanswered.setTextColor(getResources().getColor(R.color.colorBlack));


        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time.setText(Constants.txt_time_alloted);

        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        // Shows the largest non-zero unit and the units below it. When the total is 0 seconds,
        // none of the branches runs and the layout's own text stays.
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + Constants.HOUR + " " + numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS);
        } else if (numberOfMinutes != 0) {
            txt_total_time_val.setText(numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS);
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
        // The text is set only when this view exists in the inflated layout.
        if (tvMCQReportDoOtherTest != null) {
            tvMCQReportDoOtherTest.setText(Constants.doOthers);
        }

        // txt_overallprogress was already filled by TestProgressSetup, as a percentage or as 0%
        // after a failure. correct_answer times 10 being at least 60 means six or more correct,
        // the same bar as the level pass above.
        if (!TextUtils.isEmpty(txt_overallprogress.getText().toString())) {
            if ((correct_answer * 10) >= 60) {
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

        // Opens the survey 20 seconds after the report is built; onDestroy removes the pending
        // callback so it cannot run after the screen is gone.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(MCQReportActivity.this);
            }
        }, 20000);

    }

    /**
     * Stops both 20-second delays, the survey post and the countdown, before the activity is
     * destroyed; either may be null if setup failed early.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Logs the performance event on every resume, including the first one right after onCreate; a
     * failure is only logged. If setReportData did not run, pref_user is still null here.
     */
    @Override
    protected void onResume() {
        try {

            UtilCommon.logFireBaseEvents(MCQReportActivity.this, pref_user,
                    "test_mcq_performance", subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }
        super.onResume();
    }


    /**
     * Draws the three-slice pie chart of correct, wrong and skipped counts. It then computes
     * accuracy and the average time per correct answer and shows them on the donut meters, the
     * rotating needles and the text views. Only the first three parameters are read, and any
     * exception leaves the overall progress at 0%.
     */
    private void TestProgressSetup(String correctAns, String skippedAns, String wrongAns, String markId, String whyCorrect) {
        try {
            piechart_progress.setUsePercentValues(true);
            Description description = piechart_progress.getDescription();
            description.setEnabled(false);

            piechart_progress.setExtraOffsets(5, 10, 5, 5);
            piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            piechart_progress.setDrawCenterText(false);
            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);

            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90);

            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);
            // setRotation turns the whole view by 270 degrees; this is separate from the chart's
            // own rotation angle set just before.
            piechart_progress.setRotation(270);
            // enable rotation of the chart by touch
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);


            ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

            // Float.valueOf parses the string counts, and the entry order matches the colors list
            // below.
            yValues.add(new PieEntry(Float.valueOf(correctAns)));
            yValues.add(new PieEntry(Float.valueOf(wrongAns)));
            yValues.add(new PieEntry(Float.valueOf(skippedAns)));

            PieDataSet dataSet = new PieDataSet(yValues, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            // slice colors: correct, wrong, skipped
            ArrayList<Integer> colors = new ArrayList<Integer>();

            colors.add((Color.parseColor("#54D79B")));
            colors.add((Color.parseColor("#ed6871")));
            colors.add((Color.parseColor("#969696")));


            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);
            piechart_progress.invalidate();
            // The pie grows over 1400 ms while the graph layout slides in over the same time.
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);

            AnimateGraphView(ll_mcq_report_graph, 1400);

            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);

            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);

            int timeCurrectAns = 0;

            // Reset on each call, and it stays 0 when nothing was attended, which avoids dividing
            // by zero. Example: 7 correct out of 9 attended gives 77 after truncation; with a
            // correctAnstime of 70 and 7 correct, timeCurrectAns is 10 by integer division.
            accuracyPercentage = 0;
            if (attend_question != 0) {
                accuracyPercentage = (int) (((float) correct_answer / (float) attend_question) * 100);
                if (correct_answer != 0) {
                    timeCurrectAns = correctAnstime / correct_answer;
                }
            }
            // The later calls replace these first progress values; the final ones scale accuracy
            // and time by 6, so 77 percent sets 462 and 10 seconds sets 60.
            progressAccuracy.setProgress((accuracyPercentage));

            progressTimeSpeed.setProgress(19);

            progressAccuracy.setProgress((accuracyPercentage * 6));
            progressTimeSpeed.setProgress(timeCurrectAns * 6);

            // Each needle angle is 10 degrees plus six times its value, so 77 percent turns to 472
            // degrees and 10 seconds to 70 degrees before the rotate animation plays.
            ivAccuracyMeter.setRotation(10 + (accuracyPercentage * 6));
            addAnimation(ivAccuracyMeter);
            ivTimeSpeedMeter.setRotation(10 + (timeCurrectAns * 6));
            addAnimation(ivTimeSpeedMeter);
            tvAccuracyValue.setText(accuracyPercentage + "%");


            // Splits the average seconds per correct answer the same way as the total time; 75
            // gives 1 minute and 15 seconds.
            int numberOfHours1 = (timeCurrectAns % 86400) / 3600; //number of hours is the remainder
            int numberOfMinutes1 = (timeCurrectAns % 86400 % 3600) / 60; //number of minutes is the remainder
            int numberOfSeconds1 = (timeCurrectAns % 86400 % 3600 % 60); //number of seconds is the remainder

            if (numberOfHours1 != 0) {
                tvTimeSpeedValue.setText(numberOfHours1 + Constants.HOUR + " " + numberOfMinutes1 + " " + Constants.minuts + " " + numberOfSeconds1 + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfMinutes1 != 0) {
                tvTimeSpeedValue.setText(numberOfMinutes1 + " " + Constants.minuts + " " + numberOfSeconds1 + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfSeconds1 != 0) {
                tvTimeSpeedValue.setText(numberOfSeconds1 + " " + Constants.SECONDS_PER_QUES);
            } else {
                tvTimeSpeedValue.setText(numberOfSeconds1 + " " + Constants.SECONDS_PER_QUES);
            }


            // Share of correct answers over all questions including skipped ones, unlike accuracy:
            // 7 correct, 2 wrong and 1 skipped give 0.7 and 70%. With all counts 0 this is NaN,
            // and Math.round of NaN yields 0, so it shows 0%.
            float progress = ((float) correct_answer / ((float) correct_answer + wrong_answer + skip_question));

            // The round progress bar and its label show accuracy, not the overall share computed
            // above.
            tvAccuracyProgress.setText((String.valueOf(accuracyPercentage)));
            myProgress.setProgress(accuracyPercentage);
            txt_overallprogress.setText(Math.round(progress * 100) + "%");

        } catch (Exception e) {
            e.printStackTrace();
            txt_overallprogress.setText("0%");
        }


    }

    /**
     * Plays slide_in_left on the view; the given duration replaces the one in the resource.
     */
    private void AnimateGraphView(View view, int duration) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Plays rotate_clockwise on whichever image is passed; it is used for both meter needles.
     */
    private void addAnimation(ImageView ivAccuracyMeter) {
        ivAccuracyMeter.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
    }

    /**
     * Routes these four views to onClick; this must run after they are bound.
     */
    private void setOnClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Handles the four views registered in setOnClickListener.
        switch (view.getId()) {
            case R.id.ivDoAnotherTest:
                // Tablets open the chapter tab screen. Phones open Indo_Activity_LPT for this
                // chapter at pager position 2 with status 1,1,1. Both paths finish this screen.
                if (Device_info.isTablet(MCQReportActivity.this)) {
                    startActivity(new Intent(MCQReportActivity.this, Indo_Activity_Chapter_tab.class));
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Intent intent;
                    intent = new Intent(MCQReportActivity.this, Indo_Activity_LPT.class);
                    intent.putExtra("chapter_name_indo", chapterName);
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                    intent.putExtra("pager_position", 2);

                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
            case R.id.ivIndoMCQBack:
                // In LEARNING_MODE 1 the broadcast fires and, because the mode is not 0, the outer
                // else below finishes the screen.
                if (PPUConstants.LEARNING_MODE == 1) {
                    broadcastFire("quicktest.broadcast");
                }
                // In mode 0, the level screen reopens with isSurveyShow only when the first survey
                // model has display status 1, the survey is not complete, the device is a phone
                // and the countdown has not finished; every other path only finishes. Subject and
                // chapter come from preferences, not from the extras.
                if (PPUConstants.LEARNING_MODE == 0) {
                    if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0) {
                        if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus() == 1) {
                            if (!PPUConstants.IsSurveyComplete) {
                                if (Device_info.isTablet(MCQReportActivity.this)) {
                                    finish();
                                } else {
                                    if (is_timeFinish == true) {
                                        finish();
                                    } else {

                                        Intent intent = new Intent(MCQReportActivity.this, IndiaMCQLevelActivity.class);
                                        intent.putExtra("subject_name", pref_user.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                                        intent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                        intent.putExtra("isSurveyShow", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tvShowStatistics:
                // Opens statistics without finishing, so back returns to this report.
                startActivity(new Intent(MCQReportActivity.this, StaticsActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.tvSeeAnswerKey:
                // Passes this screen's chapter and subject names to the answer key screen.
                UtilCommon.logFireBaseEvents(MCQReportActivity.this, pref_user,
                        "test_mcq_answer_key", subscriptionSubjects, worksheetServiceId, sma_title);
                Intent intent = new Intent(MCQReportActivity.this, MCQAnswerKeyIndoActivity.class);
                intent.putExtra("chapter_name", chapterName);
                intent.putExtra("subject_name", subjectName);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            default:
                break;
        }
    }


    /**
     * Resets showDialogOnce for any key. Back gets the same survey routing as the back icon,
     * without the quicktest broadcast, and returns false; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {

        PPUConstants.showDialogOnce = false;
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (PPUConstants.LEARNING_MODE == 0) {
                    if (PPUConstants.surveyModels != null && PPUConstants.surveyModels.size() > 0) {
                        if (PPUConstants.surveyModels.get(0).getSurveyDisplayStatus() == 1) {
                            if (!PPUConstants.IsSurveyComplete) {
                                if (Device_info.isTablet(MCQReportActivity.this)) {
                                    finish();
                                } else {
                                    if (is_timeFinish == true) {
                                        finish();
                                    } else {
                                        Intent intent = new Intent(MCQReportActivity.this, IndiaMCQLevelActivity.class);
                                        intent.putExtra("subject_name", pref_user.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                                        intent.putExtra("chapter_name", pref_user.getString(PPUConstants.USER_CHAPTER_NAME, ""));
                                        intent.putExtra("isSurveyShow", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                return false;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * Handles only request code 1111, the only case that reaches super. On success it parses the
     * respondent JSON and scans each response for one question id and two row ids, returning as
     * soon as a row matches; nothing else follows from a match here. JSON errors are caught.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Respondent sucessfully took the survey

        if (requestCode == 1111) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                try {

                    boolean position = false;
                    // Get a string representation of the results
                    String smRespondentString = data.getStringExtra("smRespondent");
                    // In order to do things with the results let's make a JSON object
                    JSONObject surveyAnswers = new JSONObject(smRespondentString);
                    JSONArray responses = surveyAnswers.getJSONArray("responses");
                    // The inner loop stops at the first matching row of the matching question.
                    for (int i = 0; i < responses.length(); i++) {
                        JSONObject jsonObject = responses.getJSONObject(i);
                        if (jsonObject.getString("question_id").equals("813797519")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("answers");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                if (jsonObject1.getString("row_id").equals("9082377273") || jsonObject1.getString("row_id").equals("9082377274")) {
                                    position = true;
                                    break;
                                }
                            }
                            if (position) {
                                return;
                            }

                        }
                    }
                } catch (JSONException error) {
                    Log.getStackTraceString(error);
                }

            }
        }
    }

    /**
     * Fires quicktest.broadcast in LEARNING_MODE 1 before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (PPUConstants.LEARNING_MODE == 1) {
            broadcastFire("quicktest.broadcast");
        }
        super.onBackPressed();
    }

    /**
     * Formats seconds as zero-padded hours, minutes and seconds; hours are not capped at 24, so
     * 90000 gives 25:00:00 and 3725 gives 01:02:05.
     */
    public static final String formatTime(final long seconds) {

        return String.format("%02d:%02d:%02d",
                seconds / 3600,
                seconds % 3600 / 60,
                seconds % 60
        );
    }


    /**
     * Stores the figures in the public static fields; the this. prefix still refers to those
     * static fields, so the values are shared by every instance and replaced on each report.
     */
    public void sendMBGdata(String correctAns, String wrongAns, String skippedAns, String accuracyPer, String testTime, String totalNoOFAttemptedQue) {

        this.correctQues = correctAns;
        this.wrongAns = wrongAns;
        this.skippeqQues = skippedAns;
        this.testTime = testTime;
        this.accuracyPer = accuracyPer;
        this.totalQues = totalNoOFAttemptedQue;

    }

    /**
     * Inner timer that writes the outer is_timeFinish: false on each tick and true once the time
     * runs out.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            is_timeFinish = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            is_timeFinish = false;
        }
    }


    /**
     * Counts answer types in McqActivity.array_list_question_data. incorrect counts as wrong,
     * correct as correct, and any other value as skipped. Example: correct, incorrect, correct and
     * one unanswered item give 2 correct, 1 wrong, 1 skipped and 3 attended. A null answer type
     * throws in the switch.
     */
    private void calculateCount() {
        int iWrongCount = 0;
        int iCorrectCount = 0;
        int iSkipCount = 0;
        for (int i = 0; i < McqActivity.array_list_question_data.size(); i++) {
            String s = McqActivity.array_list_question_data.get(i).getAnswerType();
            switch (s) {
                case "incorrect":
                    iWrongCount++;
                    break;
                case "correct":
                    iCorrectCount++;
                    break;
                default:
                    iSkipCount++;
                    break;
            }
        }
        wrong_answer = iWrongCount;
        correct_answer = iCorrectCount;
        skip_question = iSkipCount;
        // Attended leaves out skipped questions and is the divisor for accuracy in
        // TestProgressSetup.
        attend_question = iCorrectCount + iWrongCount;

    }
}
