/*
 * Shows the result screen after an adaptive test. It reads counts, answer collections, elapsed
 * seconds and the question list from static fields of Indo_Adaptive_Test, plus two counts from the
 * launching intent. onCreate runs a fixed chain: set the layout, find views and set label text,
 * apply fonts, fill the score, ring chart, dials and messages, then bind the per-question bar
 * list. A passing score also advances a stored attempt counter that can open a store-rating
 * prompt. A survey is scheduled twenty seconds after setup and cancelled in onDestroy, and clicks
 * lead to another test, the answer keys, statistics or back.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the one click listener for the four tappable views and dispatches on view id
 * in onClick.
 */
public class AdaptiveReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this activity instance. onCreate makes it refer to the same list
     * object as Indo_Adaptive_Test.questionsList. Its size is the question total used for the
     * unanswered figure, and it is the data source of the bar list adapter.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    /**
     * Hours, minutes and seconds joined by colons with no zero padding, so 307 seconds becomes
     * 0:5:7.
     */
    String timeTakenTest;
    /**
     * setReportData fills the first three from the sizes of the shared answer collections.
     * skip_question comes from the Total_Question extra minus the answered entries.
     */
    int correct_answer, wrong_answer, attend_question, skip_question;
    TextView txt_answeres, txt_correct_n;
    /**
     * Both come from SharedPrefrences.getPreferences for this activity. pref is passed to the
     * resume event log, and pref_user to the rating counter and the answer-key event log.
     */
    SharedPreferences pref, pref_user;
    private String subjectName = "", chapterName = "", serviceId = "";
    private ImageView ivIcon1;
    private ImageView ivIcon2;
    private ImageView ivRightIcon;
    private ImageView ivWrongIcon;
    private ImageView ivSkippedIcon;
    private ImageView ivAccuracyMeter;
    private ImageView ivTimeSpeedMeter;
    private ImageView ivDoAnotherTest;
    private ImageView ivIndoMCQBack;
    private TextView tvMCQTestTitle;
    private TextView tvSubjectName;
    private TextView tvMCQTestResultTitle;
    private TextView tvMCQReportChapterTitle;
    private TextView tvTestType;
    private TextView tvTestLevel;
    private TextView tvAccuracyLabel;
    private TextView tvTimeSpeedLabel;
    private TextView tvAccuracyValue;
    private TextView tvTimeSpeedValue;
    private TextView tvMCQReportDoOtherTest;
    private TextView tvMCQReportCongratesLabel;
    private TextView tvMCQReportCongratesMessage;
    private TextView tvMCQReportYourScore;
    private TextView tvMCQReportRightAnswer;
    private TextView tvMCQReportWrongAnswer;
    private TextView tvMCQReportSkippedAnswer;
    private TextView tvMCQReportEvalutionLabel;
    private TextView tvSeeAnswerKey;
    private TextView tvShowStatistics;
    private TextView txt_overallprogress;
    private TextView txt_correctans;
    private TextView txt_wrongans;
    private TextView txt_unanswered;
    private TextView txt_total_time;
    private TextView txt_total_time_val;
    private View llHeaderLayout;
    private LinearLayout llMCQTestScoreValue;
    private LinearLayout llMCQTotalTimeLayout;
    LinearLayout llChapterLayout;
    private RelativeLayout toolbar;
    private PieChart piechart_progress;
    private DonutProgress progressAccuracy;
    private DonutProgress progressTimeSpeed;
    /**
     * Vertical list with one bar row per question. It is also assigned by findViewById in
     * initializeUI and gets its adapter in generateBarChart.
     */
    @BindView(R.id.chart1)
    RecyclerView barChart;
    /**
     * Only fonts are applied to these here; their text comes from the layout.
     */
    private TextView txt_0, txt_10, txt_30, txt_45, txt_60, txt_90;
    int not_attempt_ques;

    ProgressBar myProgress;
    TextView tvAccuracyProgress;
    /**
     * Elapsed test time split in setReportData. Whole days are dropped by the % 86400 step before
     * the split.
     */
    int numberOfHours, numberOfMinutes, numberOfSeconds;
    private String sma_title, subscriptionSubjects, worksheetServiceId;
    /**
     * Kept in a field so onDestroy can remove the delayed survey callback that setReportData
     * posts.
     */
    private Handler handler;


    /**
     * Step order matters. The layout must be set before any findViewById, views must be found
     * before fonts and data are applied, and array_list_main must point at the shared list before
     * setReportData and generateBarChart read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            Util.setOrientation(this);
            setStatusBarGradiantColor(this);
            pref = SharedPrefrences.getPreferences(AdaptiveReportActivity.this);
            array_list_main = new ArrayList<>();
            new PreventScreenCapture(this);
            // Every findViewById in initializeUI and setFont depends on this layout being set
            // first.
            setContentView(R.layout.activity_adaptive_report);

            // getStringExtra returns null for a missing key, which replaces the empty-string
            // defaults of these fields.
            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                serviceId = getIntent().getStringExtra("Service_Id");
            }

            // This is assigned, not copied, so changes made through either name are seen by the
            // other.
            array_list_main = Indo_Adaptive_Test.questionsList;
            initializeUI();
            setFont();
            setReportData();
            generateBarChart();

            pref_user = SharedPrefrences.getPreferences(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs barChart from initializeUI and array_list_main from onCreate. It lays the rows out
     * vertically and hands the whole question list to BarChartAdapterAdaptive.
     */
    private void generateBarChart() {

        barChart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list moves with its scrolling parent instead of fighting
        // it for the gesture.
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapterAdaptive barChartAdapter = new BarChartAdapterAdaptive(this, array_list_main);
        barChart.setAdapter(barChartAdapter);

    }

    /**
     * Applies one of the font codes 1, 2 or 3 to each label. It must run after initializeUI
     * because it reads the view fields that method assigns.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestResultTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportChapterTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTestType, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTestLevel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportCongratesLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportCongratesMessage, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportYourScore, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_overallprogress, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correctans, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportRightAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_wrongans, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportWrongAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_unanswered, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportSkippedAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSeeAnswerKey, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportEvalutionLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_total_time, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_total_time_val, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyLabel, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedLabel, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 1);
        // Views with no field are looked up again by id at this point.
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.tvAccuracyHeaderLabel), 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyProgress, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_answeres, 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_answered), 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correct_n, 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_crct), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_duration), 1);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_que), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_time), 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_0, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_10, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_30, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_45, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_60, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_90, 1);


        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Correct_n), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Wrong_n), 3);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_Skipped_n), 3);

        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_easy), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_medium), 2);
        GenericFontManager.setFontFamily(getBaseContext(), (TextView) findViewById(R.id.txt_difficult), 2);

        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportDoOtherTest, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_0, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_10, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_30, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_45, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_60, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_90, 1);
    }

    /**
     * Finds the views for every field the later steps use, sets fixed label text from the static
     * strings in Constants, and finally wires the click listeners.
     */
    private void initializeUI() {
        txt_0 = findViewById(R.id.txt_0);
        txt_10 = findViewById(R.id.txt_10);
        txt_30 = findViewById(R.id.txt_30);
        txt_45 = findViewById(R.id.txt_45);
        txt_60 = findViewById(R.id.txt_60);
        txt_90 = findViewById(R.id.txt_90);


        tvAccuracyProgress = findViewById(R.id.tvAccuracyProgress);
        txt_answeres = findViewById(R.id.txt_answeres);
        txt_correct_n = findViewById(R.id.txt_correct_n);
        myProgress = findViewById(R.id.myProgress);

        barChart = findViewById(R.id.chart1);
        toolbar = findViewById(R.id.toolbar);
        llHeaderLayout = findViewById(R.id.llHeaderLayout);
        llChapterLayout = findViewById(R.id.llChapterLayout);

        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);
        tvMCQTestResultTitle = findViewById(R.id.tvMCQTestResultTitle);
        tvMCQReportCongratesLabel = findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = findViewById(R.id.tvMCQReportCongratesMessage);
        txt_correctans = findViewById(R.id.txt_correctans);
        txt_wrongans = findViewById(R.id.txt_wrongans);
        txt_unanswered = findViewById(R.id.txt_unanswered);
        piechart_progress = findViewById(R.id.piechart_progress);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        ivDoAnotherTest = findViewById(R.id.ivDoAnotherTest);
        txt_overallprogress = findViewById(R.id.txt_overallprogress);
        txt_total_time = findViewById(R.id.txt_total_time);
        txt_total_time_val = findViewById(R.id.txt_total_time_val);
        tvAccuracyLabel = findViewById(R.id.tvAccuracyLabel);
        tvTimeSpeedLabel = findViewById(R.id.tvTimeSpeedLabel);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvMCQReportDoOtherTest = findViewById(R.id.tvMCQReportDoOtherTest);
        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);
        // The answer-key label text is set here and set again in setReportData.
        tvSeeAnswerKey.setText(Constants.ansKeys);

        tvShowStatistics = findViewById(R.id.tvShowStatistics);
        tvMCQReportChapterTitle = findViewById(R.id.tvMCQReportChapterTitle);
        tvTestType = findViewById(R.id.tvTestType);
        tvTestLevel = findViewById(R.id.tvTestLevel);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = findViewById(R.id.tvSubjectName);
        llMCQTestScoreValue = findViewById(R.id.llMCQTestScoreValue);
        llMCQTotalTimeLayout = findViewById(R.id.llMCQTotalTimeLayout);
        ivIcon1 = findViewById(R.id.ivIcon1);
        ivIcon2 = findViewById(R.id.ivIcon2);
        ivRightIcon = findViewById(R.id.ivRightIcon);
        ivWrongIcon = findViewById(R.id.ivWrongIcon);
        ivSkippedIcon = findViewById(R.id.ivSkippedIcon);
        // These two lookups repeat the ones made above and return the same views.
        tvMCQReportCongratesLabel = findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = findViewById(R.id.tvMCQReportCongratesMessage);
        tvMCQReportYourScore = findViewById(R.id.tvMCQReportYourScore);
        tvMCQReportYourScore.setText(Constants.yourScore);


        tvMCQReportRightAnswer = findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = findViewById(R.id.tvMCQReportSkippedAnswer);
        tvMCQReportEvalutionLabel = findViewById(R.id.tvMCQReportEvalutionLabel);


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
        ((TextView) findViewById(R.id.txt_time)).setText(Constants.time);
        // Registered last, once the four clickable views have been assigned.
        setOnClickListener();
    }

    /**
     * Turns the shared test state into the on-screen figures. It splits the elapsed time, reads
     * the counts, works out skipped questions, updates the rating counter on a pass, draws the
     * ring and dials, writes all labels, chooses the pass or fail message and schedules the
     * survey.
     */
    private void setReportData() {

        // Treats time_of_test as seconds. For 3725, 3725 % 86400 = 3725, 3725 / 3600 = 1 hour, 125
        // / 60 = 2 minutes and 125 % 60 = 5 seconds.
        numberOfHours = (Indo_Adaptive_Test.time_of_test % 86400) / 3600;
        numberOfMinutes = ((Indo_Adaptive_Test.time_of_test % 86400) % 3600) / 60;
        numberOfSeconds = ((Indo_Adaptive_Test.time_of_test % 86400) % 3600) % 60;


        pref_user = SharedPrefrences.getPreferences(this);
        HashMap<String, String> final_status = Indo_Adaptive_Test.final_status;


        // The count is the number of entries in the collection, not a value stored in it.
        wrong_answer = Indo_Adaptive_Test.wrong_answer.size();
        System.out.println("wrong_answer" + Indo_Adaptive_Test.wrong_answer);

        System.out.println("correct_answer" + Indo_Adaptive_Test.correct_answer);
        correct_answer = Indo_Adaptive_Test.correct_answer.size();

        // The number of answered entries. TestProgressSetup later divides by it.
        attend_question = Indo_Adaptive_Test.answer_status.size();



        int total_qq = 0, not_attempt_qq = 0;
        // getInt returns 0 for a missing key, so both counts default to zero when an extra is
        // absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            not_attempt_qq = bundle.getInt("Not_Attempt_Question");
            total_qq = bundle.getInt("Total_Question");
            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + not_attempt_qq);

        }
        // For example, a Total_Question of 10 and a Not_Attempt_Question of 3 give 7.
        not_attempt_ques = total_qq - not_attempt_qq;


        // The end-test flag is cleared so it affects only one report. Both branches compute
        // skipped as Total_Question minus answered entries, so 10 minus 8 gives 2.
        if (Singleton.getInstance().isFromEndTest) {
            skip_question = total_qq - Indo_Adaptive_Test.answer_status.size();
            Singleton.getInstance().isFromEndTest = false;
        } else {
            skip_question = total_qq - Indo_Adaptive_Test.answer_status.size();

        }

        // Uses the same split parts as the longer time text built later.
        timeTakenTest = numberOfHours + ":" + numberOfMinutes + ":" + numberOfSeconds;


        int rating_attempt_test_count = 0;
        // A pass is six or more correct answers. That matches the message check below, which
        // compares correct_answer * 10 with 60.
        if (correct_answer >= 6) {

            // Either level value sets the passed flag on the shared singleton.
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
            } else {
                Singleton.getInstance().isPassedLevel = true;
            }

            // count passed attempts; the Play Store rating prompt shows on the third one
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null && pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() > 0) {
                // Only a non-blank stored count is read and advanced. With nothing stored the
                // count stays 0 and "0" is saved. A stored 1 becomes 2 with no prompt, while a
                // stored 2 opens the rating prompt and becomes 3.
                rating_attempt_test_count = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));

                if (rating_attempt_test_count == 2) {
                    new SubmitPlaystore_Rating(this, pref_user.getString(PPUConstants.USERID, ""));
                }
                rating_attempt_test_count = rating_attempt_test_count + 1;
            }
            // commit writes the preferences synchronously before the method goes on.
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(AdaptiveReportActivity.this);
            editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "" + rating_attempt_test_count);
            editor.commit();
        }


        // Counts the questions in the shared list, which can differ from the Total_Question extra
        // used for skip_question.
        int total_que = array_list_main.size();


        // Answered means correct plus wrong. With 10 questions, 6 correct and 2 wrong, the
        // unanswered text shows 2 and the answered text shows 8.
        int totalCorrentWrong = correct_answer + wrong_answer;
        // Must run before the message check below, because txt_overallprogress is filled at the
        // end of TestProgressSetup. The skipped count becomes the third ring slice.
        TestProgressSetup(String.valueOf(correct_answer), String.valueOf(skip_question), String.valueOf(wrong_answer), "", "");
        txt_correctans.setText(String.valueOf(correct_answer));

        txt_wrongans.setText(String.valueOf(wrong_answer));
        txt_unanswered.setText(String.valueOf(total_que - totalCorrentWrong));
        txt_correct_n.setText(String.valueOf(correct_answer));
        txt_answeres.setText(String.valueOf(totalCorrentWrong));

        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(chapterName);

        // The gradient header replaces the chapter block and the result title, and the chapter
        // name is shown as the subject line instead.
        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.VISIBLE);

        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);
        tvMCQTestTitle.setText(Constants.adaptiveResult);
        tvSubjectName.setText(chapterName);

        // On phones the subject line is shrunk and kept to one line.
        if (!Device_info.isTablet(AdaptiveReportActivity.this)) {
            tvSubjectName.setTextSize(12);
            tvSubjectName.setSingleLine(true);
        }
        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);
        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.yourScore);
        // Only phones swap the skipped icon; tablets keep the one set in the layout.
        if (!Device_info.isTablet(AdaptiveReportActivity.this)) {
            ivSkippedIcon.setImageResource(R.drawable.missed_icon);
        }
        tvMCQReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportRightAnswer.setText(Constants.correctAns);
        tvMCQReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportWrongAnswer.setText(Constants.wrongAns);
        tvMCQReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportSkippedAnswer.setText(Constants.quesSkipped);
        tvMCQReportEvalutionLabel.setText(Constants.evaluation);
        tvSeeAnswerKey.setText(Constants.ansKeys);
        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_correctans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_wrongans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_unanswered.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time.setText((Constants.txt_time_alloted));
        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        // Picks the largest nonzero unit first, so 125 seconds shows 2 Minutes 5 Seconds. When the
        // time is zero, the layout's own text stays.
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + "Hour " + numberOfMinutes + " Minutes " + numberOfSeconds + " Seconds");
        } else {
            if (numberOfMinutes != 0) {
                txt_total_time_val.setText(numberOfMinutes + " Minutes " + numberOfSeconds + " Seconds");
            } else {
                if (numberOfSeconds != 0) {
                    txt_total_time_val.setText(numberOfSeconds + " Seconds");
                }
            }
        }
        tvAccuracyLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvAccuracyLabel.setText(Constants.accuracyLevel);
        tvTimeSpeedLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTimeSpeedLabel.setText(Constants.ansSpeed);
        tvAccuracyValue.setTextColor(getResources().getColor(R.color.report_orange_dark));
        tvTimeSpeedValue.setTextColor(getResources().getColor(R.color.report_orange_dark));
        tvShowStatistics.setText(Constants.seeStats);
        tvMCQReportDoOtherTest.setText(Constants.doOthers);


        // If TestProgressSetup threw before filling the overall text, this check sees whatever the
        // layout left there.
        if (!TextUtils.isEmpty(txt_overallprogress.getText().toString())) {
            // For example, 6 correct gives 60, which is the success text, and 5 correct gives 50,
            // which is the fail text.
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


        // Created on the thread running onCreate, so the survey runnable runs on that thread's
        // looper.
        handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(AdaptiveReportActivity.this);
            }
        };

        // The survey starts 20 seconds after the report is filled, unless onDestroy removes the
        // callback first.
        handler.postDelayed(r, 20000);

    }


    /**
     * On Android 5.0 and later this lets the window draw behind the status bar. It makes that bar
     * transparent and sets the blue gradient as the window background, so the gradient shows
     * through.
     */
    public void setStatusBarGradiantColor(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            Drawable background = context.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * The result event is logged each time the report shows, the first time included.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //logFirebaseEvents
        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_result", subscriptionSubjects, worksheetServiceId, sma_title);
    }

    /**
     * Passing null removes every pending callback, so the delayed survey never runs after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Builds a three-slice ring from the counts and fills the accuracy and speed dials, the
     * accuracy text and the overall percentage. Everything is inside one try, so an error partway
     * leaves the later views unset.
     */
    private void TestProgressSetup(String correctvalue, String skippedvalue, String wrongvalue, String sampleValue, String noAnswerValue) {

        try {

            // Hole and transparent circle both use radius 90, which leaves a thin coloured ring
            // around an empty centre.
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
            piechart_progress.setTransparentCircleRadius(90f);
            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);
            piechart_progress.setRotation(270f);
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);
            ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

            // Entry order is correct, wrong, skipped. The colours below are applied by index, so
            // both lists must stay in the same order.
            yValues.add(new PieEntry(Float.parseFloat(correctvalue)));
            yValues.add(new PieEntry(Float.parseFloat(wrongvalue)));
            yValues.add(new PieEntry(Float.parseFloat(skippedvalue)));

            PieDataSet dataSet = new PieDataSet(yValues, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#33D89E"));
            colors.add(Color.parseColor("#F16674"));
            colors.add(Color.parseColor("#959595"));

            dataSet.setColors(colors);

            // Slice values are not drawn, so only the ring's proportions are visible.
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);

            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);

            piechart_progress.invalidate();

            // Animates the slices in over 1400 ms; the legend and entry labels are hidden.
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            piechart_progress.getLegend().setEnabled(false);

            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);


            // Both stay 0 when nothing was answered, which avoids dividing by zero.
            int AccuracyValue = 0, TimeSpeedValue = 0;
            if (attend_question != 0) {
                float f1 = correct_answer;
                float f2 = attend_question;
                // Truncates toward zero, so 7 correct of 9 answered gives 77.
                AccuracyValue = (int) ((f1 / f2) * 100);
                // Integer seconds per answered question, so 300 seconds over 9 answers gives 33.
                TimeSpeedValue = Indo_Adaptive_Test.time_of_test / attend_question;
            }
            progressAccuracy.setProgress(AccuracyValue);

            progressTimeSpeed.setProgress(19);

            // These calls replace the values set just above. Both are scaled by 6, so accuracy 77
            // becomes 462.
            progressAccuracy.setProgress(AccuracyValue * 6);
            progressTimeSpeed.setProgress(TimeSpeedValue * 6);

            // The needle is turned by the scaled value plus 10 degrees, so 77 gives 472. The
            // rotate animation is then started on top of that.
            ivAccuracyMeter.setRotation((AccuracyValue * 6) + 10);
            addAnimation(ivAccuracyMeter);

            ivTimeSpeedMeter.setRotation((TimeSpeedValue * 6) + 10);
            addAnimation(ivTimeSpeedMeter);

            tvAccuracyValue.setText(AccuracyValue + "%");
            tvAccuracyProgress.setText(String.valueOf(AccuracyValue));
            // Splits the per-question seconds the same way as the total time, so 33 gives 0 hours,
            // 0 minutes and 33 seconds.
            int hours = (TimeSpeedValue % 86400) / 3600;
            int minutes = ((TimeSpeedValue % 86400) % 3600) / 60;
            int seconds = ((TimeSpeedValue % 86400) % 3600) % 60;
            if (hours != 0) {
                tvTimeSpeedValue.setText(hours + Constants.HOUR + " " + minutes + " " + Constants.minuts + " " + seconds + " " + Constants.SECONDS_PER_QUES);
            } else {
                if (minutes != 0) {
                    tvTimeSpeedValue.setText(minutes + " " + Constants.minuts + " " + seconds + " " + Constants.SECONDS_PER_QUES);
                } else {
                    if (seconds != 0) {
                        tvTimeSpeedValue.setText(seconds + " " + Constants.SECONDS_PER_QUES);
                    } else {
                        // A zero speed still shows text, as "0" followed by the per-question
                        // label.
                        tvTimeSpeedValue.setText(seconds + " " + Constants.SECONDS_PER_QUES);
                    }
                }
            }


            // Counts 10 percent per correct answer whatever the question total, so 7 correct shows
            // 70%.
            txt_overallprogress.setText(correct_answer * 10 + "%");
            myProgress.setProgress(AccuracyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the clockwise rotate animation fresh for each call and starts it on the given view.
     */
    private void addAnimation(ImageView imageView) {
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(rotation);
    }

    private void setOnClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    /**
     * Two targets finish this screen. The answer key and statistics screens open on top of it, so
     * back returns here.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivDoAnotherTest:
                // Reopens the test screen with the chapter, a pager position of 2, the singleton's
                // icon colour and a fixed status string. This report is then finished.
                Intent intent = new Intent(AdaptiveReportActivity.this, Indo_Activity_LPT.class);
                intent.putExtra("chapter_name_indo", chapterName);
                intent.putExtra("pager_position", 2);
                intent.putExtra("icon_color", Singleton.getInstance().icon_color);
                intent.putExtra("lpt_status", "1,1,1");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.ivIndoMCQBack:
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.tvSeeAnswerKey:
                // Logs the answer-key event with pref_user before opening the keys for the same
                // chapter and subject.
                UtilCommon.logFireBaseEvents(this, pref_user, "test_mcq_answer _key", subscriptionSubjects, worksheetServiceId, sma_title);

                Intent sa = new Intent(AdaptiveReportActivity.this, AdaptiveAnswerKeysActivity.class);
                sa.putExtra("chapter_name", chapterName);
                sa.putExtra("subject_name", subjectName);

                startActivity(sa);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.tvShowStatistics:

                Intent i = new Intent(AdaptiveReportActivity.this, StaticsActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);


        }
    }

    /**
     * Back always finishes this screen. Outside learning mode 1 the survey starts first. The
     * method returns false rather than passing the back key to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (PPUConstants.LEARNING_MODE == 1) {
                finish();
            } else {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(this);
                finish();
            }
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles the survey screen's result. Other request codes are ignored, and super is called
     * only for this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // survey result
        if (requestCode == 1111) {

            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                try {

                    // The respondent data arrives as a JSON string under the smRespondent extra.
                    String smData = data.getStringExtra("smRespondent");
                    Log.d("SM", smData);
                    JSONObject jsonObject = null;
                    boolean isHelpDisabled = false;
                    jsonObject = new JSONObject(smData);

                    JSONArray questionResponses = jsonObject.getJSONArray("responses");
                    // Walks every response and looks at answers only for the one question id
                    // compared below.
                    for (int i = 0; i < questionResponses.length(); i++) {
                        JSONObject j = questionResponses.getJSONObject(i);

                        if (j.getString("question_id").equals("813797519")) {
                            JSONArray answerArray = j.getJSONArray("answers");
                            for (int k = 0; k < answerArray.length(); k++) {
                                JSONObject innerCounter = answerArray.getJSONObject(k);
                                // Either of the two row ids sets the flag, and the inner loop
                                // stops at the first match.
                                if (innerCounter.getString("row_id").equals("9082377273")
                                        || innerCounter.getString("row_id").equals("9082377274")) {
                                    isHelpDisabled = true;
                                    break;
                                }
                            }
                            if (isHelpDisabled) {
                                // Returning ends the method, so scanning stops at the first
                                // matching response.
                                return;
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A malformed JSON payload is only logged, and the screen carries on.
                    Log.e("AdaptiveReportActivity", Log.getStackTraceString(e));
                }
            }
        }
    }
}
