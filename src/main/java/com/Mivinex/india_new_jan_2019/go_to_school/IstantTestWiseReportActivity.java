/*
 * Shows the report for one test of a paper. onCreate reads the paper_id extra, binds every view
 * and applies fonts. Each onResume asks GetInstantTestWiseReport for the report, keyed by paper_id
 * and the current auto_assign_id. The JSON reply comes back through itemListener, which builds a
 * single InstanTestWiseReport and passes it to setReportData; that fills the counts and total
 * time, then calls TestProgressSetup for the ring and meters and generateBarChart for the
 * per-question list. A dropdown lists the paper's other tests. Choosing one either opens the
 * subjective report or stores its id and requests the report again.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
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
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.InstantBarChartAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.InstantSubjectAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.BarChartInstantReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.InstanTestWiseReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.TotalAssessmentInstanttest;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.mbg.LessonHotsTimerModel;
import com.Mivinex.mbg.MindMapTimeSpentModel;
import com.com.em.managers.GenericFontManager;
import com.com.em.mbgModel.AnimationChunkModel;
import com.com.em.mbgModel.QAModel;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three listener roles. OnClickListener serves the back and answer-key views,
 * GetResponse receives the report JSON in itemListener, and ChapterFilterClickListener receives
 * dropdown picks in onCohortChapterSelected.
 */
public class IstantTestWiseReportActivity extends AppCompatActivity implements View.OnClickListener, GetResponse, InstantSubjectAdapter.ChapterFilterClickListener {
    private CardView cardViewDuration;
    private TextView txt_10;
    private TextView txt_0;
    private TextView txt_30;
    private TextView txt_45;
    private TextView txt_60;
    private TextView txt_90;
    private CardView cv_subject_cw;
    private ImageView iv_drop_down_subject_list;
    private LinearLayout lin_subject_list;

    private LinearLayout llMCQTotalTimeLayout;
    private LinearLayout llMCQTestScoreValue;
    private TextView tvSubjectName;
    private TextView tvMCQTestTitle;
    private LinearLayout ll_mcq_report_graph;
    private ImageView ivDoAnotherTest;
    private TextView tvShowStatistics;
    private TextView tvSeeAnswerKey;
    private TextView tvMCQReportDoOtherTest;
    private TextView tvMCQReportCongratesMessage;
    private TextView tvMCQReportCongratesLabel;
    private TextView tvMCQReportYourScore;
    private PieChart piechart_progress;
    private LinearLayout llHeaderLayout;
    private LinearLayout llChapterLayout;
    private TextView tvMCQReportChapterTitle;
    TextView txt_correct_n;
    private TextView txt_overallprogress;
    private DonutProgress progressAccuracy;
    private TextView tvAccuracyValue;
    private ImageView ivAccuracyMeter;
    private TextView txt_total_time_val;
    private TextView txt_total_time;
    private DonutProgress progressTimeSpeed;
    private TextView tvTimeSpeedValue;
    private ImageView ivTimeSpeedMeter;
    private TextView tvAccuracyLabel;
    private TextView tvTimeSpeedLabel;
    CardView cardtakeTest;

    private ImageView ivIcon1;
    private TextView tvMCQReportWrongAnswer;
    private TextView tvMCQReportRightAnswer;
    private ImageView ivIcon2;
    private TextView tvMCQReportSkippedAnswer;
    private TextView tvMCQReportEvalutionLabel;
    private TextView tv_TakeTest;
    private RelativeLayout toolbar;
    private TextView tvTestType;
    private TextView tvTestLevel;
    private TextView txt_correctans;
    private TextView txt_wrongans;
    private TextView txt_unanswered;
    private TextView tvMCQTestResultTitle;
    private ImageView ivIndoMCQBack;
    private TextView view_performance;
    /**
     * Bound in onCreate from SharedPrefrences. Nothing in this class reads it afterwards.
     */
    private SharedPreferences pref;
    private String sma_title;
    private String worksheetServiceId;
    private String subscriptionSubjects;
    private CountDownTimer countDownTimer;
    private GenerateMCQIndoResult generateMCQIndoResult;
    private HashMap<String, String> hash_map_final = new HashMap<>();
    /**
     * Rebuilt as a new list on every itemListener call and holds one entry once a reply parses.
     * TestProgressSetup reads this field directly instead of taking a parameter, so itemListener
     * must assign the field before it calls setReportData.
     */
    private ArrayList<InstanTestWiseReport> arr_instantTestOverAllReport;
    private String subjectName = "";
    private String chapterName = "";
    private String serviceId = "";
    String content_id = "";
    String total_spend_time = "";

    private boolean is_timeFinish = false;
    int accuracyPercentage = 0;

    private int total_qq = 0;

    private ArrayList<LessonHotsTimerModel> lessonSpentTimeList = new ArrayList<>();
    private ArrayList<MindMapTimeSpentModel> mindMapTimeSpentList = new ArrayList<>();
    private ArrayList<AnimationChunkModel> chunkList = new ArrayList<>();
    private ArrayList<QAModel> qaList = new ArrayList<>();
    /**
     * Taken from the "paper_id" intent extra and otherwise left as "". It is sent with every
     * report request and forwarded to AnswerKeyIndoActivity.
     */
    private String paper_id = "";
    /**
     * Starts as "", so the first request sends an empty id. It is then overwritten by each reply's
     * assign_auto_id and by the test picked in the dropdown, and the next onResume request reuses
     * whatever it last held.
     */
    private String auto_assign_id = "";
    TextView txt_answeres;
    private TextView tvMsg;
    ProgressBar myProgress;
    TextView tvAccuracyProgress;
    /**
     * Remains "" until a test is picked from the dropdown. Until then, the answer-key click always
     * opens AnswerKeyIndoActivity; only the value "2" routes to the subjective report.
     */
    private String subjective_type = "";
    RelativeLayout rel_testmore;
    /**
     * Row positions in the dropdown adapter match indexes here, because setSUbjectAdapter builds
     * its rows in this list's order and onCohortChapterSelected indexes this list by the clicked
     * position.
     */
    ArrayList<TotalAssessmentInstanttest> arr_subjectList = new ArrayList<>();
    /**
     * rv_subjects is the dropdown list of tests. barChart is bound to R.id.chart1 and receives the
     * per-question adapter.
     */
    RecyclerView rv_subjects, barChart;
    TextView tv_subject_name;
    SharedPreferences pref_user;
    String timeTakenTest;
    public static String correctQues = "";
    public static String skippeqQues = "";
    public static String wrongAns = "";
    public static String accuracyPer = "";
    public static String testTime = "";
    public static String totalQues = "";
    /**
     * setReportData parses correct_answer, wrong_answer and skip_question from the report. Each
     * value only chooses between the singular and plural label for its count.
     */
    int attend_question;
    int skip_question;
    int not_attempt_ques;
    int correct_answer;
    int wrong_answer;
    /**
     * Filled by setReportData from the report's total seconds, split into hours, minutes and
     * seconds for the total-time label.
     */
    int numberOfMinutes;
    int numberOfHours;
    int numberOfSeconds;
    /**
     * generateBarChart replaces it with a new adapter on every successful reply.
     */
    InstantBarChartAdapter mAdapter;


    /**
     * Setup order matters. setContentView must come before initializeUI's lookups, and
     * initializeUI must come before setFont, which reads the fields that initializeUI binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is printed and swallowed, so later steps run against whatever
        // views were bound before the failure.
        try {
            Util.setOrientation(this);
            new PreventScreenCapture(this);
            setContentView(R.layout.activity_instant_test_wise_report);

            pref = SharedPrefrences.getPreferences(this);
            Bundle b = getIntent().getExtras();
            // paper_id keeps its "" default when the extra is absent, and that empty value is then
            // sent with the request.
            if (b != null && b.containsKey("paper_id")) {
                paper_id = b.getString("paper_id");
            }
            // The fields must be bound here before setFont runs. Otherwise setFont would receive
            // null views.
            initializeUI();
            setFont();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the recycler with the per-question rows taken from entry 0's bar list, which
     * itemListener built from answer_keys.all. A reply with no answer keys produces an empty list
     * and an empty recycler.
     */
    private void generateBarChart(ArrayList<InstanTestWiseReport> arrayList_barChart) {
        barChart.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(mLayoutManager);
        // Turning off nested scrolling makes the list scroll together with its enclosing layout
        // instead of on its own.
        barChart.setNestedScrollingEnabled(false);

        // A fresh adapter is created on each reply, so a newly fetched test fully replaces the
        // previous test's rows.
        mAdapter = new InstantBarChartAdapter(getApplicationContext(), arrayList_barChart.get(0).getArr_BarChart());

        barChart.setAdapter(mAdapter);

        cardViewDuration.setVisibility(View.VISIBLE);
    }


    /**
     * Applies a font variant, chosen by the numeric argument, to each label. Several labels are
     * looked up by id again here because initializeUI only kept them as locals.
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
        // These lookups return the same views that initializeUI already labelled, so they depend
        // on the same layout being inflated.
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
     * Binds each view, fills static label texts from Constants and wires the click listeners.
     * Report values are not set here; they arrive later through itemListener.
     */
    private void initializeUI() {

        txt_0 = findViewById(R.id.txt_0);
        txt_10 = findViewById(R.id.txt_10);
        txt_30 = findViewById(R.id.txt_30);
        txt_45 = findViewById(R.id.txt_45);
        txt_60 = findViewById(R.id.txt_60);
        txt_90 = findViewById(R.id.txt_90);

        cv_subject_cw = findViewById(R.id.cv_subject_cw);
        cardViewDuration = findViewById(R.id.cardViewDuration);
        // The duration card is shown from the start. generateBarChart shows it again once the rows
        // are loaded.
        cardViewDuration.setVisibility(View.VISIBLE);

        rel_testmore = findViewById(R.id.rel_testmore);
        rel_testmore.setVisibility(View.GONE);

        tv_subject_name = findViewById(R.id.tv_subject_name);
        rv_subjects = findViewById(R.id.rv_subjects);
        iv_drop_down_subject_list = findViewById(R.id.iv_drop_down_subject_list);
        lin_subject_list = findViewById(R.id.lin_subject_list);

        // Tapping the dropdown card toggles the test list open or closed and flips the arrow;
        // subjectList describes how.
        cv_subject_cw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectList(lin_subject_list, iv_drop_down_subject_list);
            }
        });

        tvMsg = findViewById(R.id.tvMsg);
        tvAccuracyProgress = findViewById(R.id.tvAccuracyProgress);
        txt_answeres = findViewById(R.id.txt_answeres);
        txt_correct_n = findViewById(R.id.txt_correct_n);

        cardtakeTest = findViewById(R.id.cardtakeTest);
        tv_TakeTest = findViewById(R.id.tv_TakeTest);

        myProgress = findViewById(R.id.myProgress);

        // The per-question recycler is bound to the chart1 id and kept in the field named
        // barChart.
        barChart = findViewById(R.id.chart1);

        toolbar = findViewById(R.id.toolbar);


        llHeaderLayout = findViewById(R.id.llHeaderLayout);
        llChapterLayout = findViewById(R.id.llChapterLayout);
        ll_mcq_report_graph = findViewById(R.id.ll_mcq_report_graph);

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

        tvMCQReportCongratesLabel = findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = findViewById(R.id.tvMCQReportCongratesMessage);

        tvMCQReportYourScore = findViewById(R.id.tvMCQReportYourScore);

        tvMCQReportRightAnswer = findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = findViewById(R.id.tvMCQReportSkippedAnswer);

        tvMCQReportEvalutionLabel = findViewById(R.id.tvMCQReportEvalutionLabel);


        // Placeholder labels. setReportData later replaces them with singular or plural wording
        // based on the counts.
        tvMCQReportRightAnswer.setText(Constants.CORRECT_ANS_SMALL);
        tvMCQReportWrongAnswer.setText(Constants.WRONG_ANS_SMALL);
        tvMCQReportSkippedAnswer.setText(Constants.SKIPPED_QUES);


        tvMCQReportSkippedAnswer.setSelected(true);
        tvMCQReportWrongAnswer.setSelected(true);
        tvMCQReportRightAnswer.setSelected(true);

        tvSeeAnswerKey.setText(Constants.ansKeys);
        tvMCQReportYourScore.setText(Constants.yourScore);

        TextView txt_duration = findViewById(R.id.txt_duration);
        txt_duration.setText(Constants.duration);

        TextView tvAccuracyHeaderLabel = findViewById(R.id.tvAccuracyHeaderLabel);
        tvAccuracyHeaderLabel.setText(Constants.accuracy);

        TextView txt_answered = findViewById(R.id.txt_answered);
        txt_answered.setText(Constants.txt_answered);

        TextView txt_crct = findViewById(R.id.txt_crct);
        txt_crct.setText(Constants.correct);

        TextView txt_que = findViewById(R.id.txt_que);
        txt_que.setText(Constants.questions);

        TextView txt_Correct_n = findViewById(R.id.txt_Correct_n);
        txt_Correct_n.setText(Constants.correct);

        TextView txt_Wrong_n = findViewById(R.id.txt_Wrong_n);
        txt_Wrong_n.setText(Constants.wrong);

        TextView txt_Skipped_n = findViewById(R.id.txt_Skipped_n);
        txt_Skipped_n.setText(Constants.txt_skipped);

        TextView txt_easy = findViewById(R.id.txt_easy);
        txt_easy.setText(Constants.labelEasy);

        TextView txt_medium = findViewById(R.id.txt_medium);
        txt_medium.setText(Constants.labelMedium);

        TextView txt_difficult = findViewById(R.id.txt_difficult);
        txt_difficult.setText(Constants.labelDifficult);

        TextView txt_time = findViewById(R.id.txt_time);
        txt_time.setText(Constants.Time);

        // view_performance is looked up and labelled only on phones, so on tablets the field stays
        // null.
        if (!Device_info.isTablet(this)) {
            view_performance = findViewById(R.id.view_performance);
            view_performance.setText(Constants.view_performance_analysis);
            GenericFontManager.setFontFamily(getBaseContext(), view_performance, 2);
        }

        // Listeners are attached last, after every target view is bound.
        setOnClickListener();
    }

    /**
     * Every value is read from entry 0. The parameter shadows the field of the same name, but
     * TestProgressSetup still reads the field. Counts are strings passed to Integer.parseInt, so
     * an empty or non-numeric value throws here. That exception is caught in itemListener, leaving
     * the screen partly filled.
     */
    private void setReportData(ArrayList<InstanTestWiseReport> arr_instantTestOverAllReport) {
        tvMCQTestTitle.setText("Test Wise Report");
        tvSubjectName.setText(arr_instantTestOverAllReport.get(0).getTest_name());
        // On phones the test name is shrunk to 13 and kept on one line.
        if (!Device_info.isTablet(this)) {
            tvSubjectName.setTextSize(13);
            tvSubjectName.setSingleLine(true);
        }
        txt_correctans.setText(String.valueOf(arr_instantTestOverAllReport.get(0).getCorrect_question_count()));
        txt_wrongans.setText(String.valueOf(arr_instantTestOverAllReport.get(0).getWrong_answer()));
        // The skipped count is passed as the raw string, while the correct and wrong counts go
        // through String.valueOf.
        txt_unanswered.setText(arr_instantTestOverAllReport.get(0).getSkipped());
        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(arr_instantTestOverAllReport.get(0).getChapter_name());

        txt_correct_n.setText(String.valueOf(arr_instantTestOverAllReport.get(0).getCorrect_question_count()));
        // The answered total is correct plus wrong. For example, 7 correct and 2 wrong shows "9".
        txt_answeres.setText("" + (Integer.parseInt(arr_instantTestOverAllReport.get(0).getCorrect_question_count()) + Integer.parseInt(arr_instantTestOverAllReport.get(0).getWrong_answer())));

        // Writes the full question count into a shared static for use outside this screen. For
        // example, 7 correct, 2 wrong and 1 skipped gives 10.
        PPUConstants.totalQuestion = (Integer.parseInt(arr_instantTestOverAllReport.get(0).getCorrect_question_count()
        ) + Integer.parseInt(arr_instantTestOverAllReport.get(0).getWrong_answer())) + Integer.parseInt(arr_instantTestOverAllReport.get(0).getSkipped());


        // The arguments arrive in the order correct, skipped, wrong. TestProgressSetup adds its
        // pie entries as correct, wrong, skipped, matching its three colors. The two empty strings
        // are not read.
        TestProgressSetup(String.valueOf(arr_instantTestOverAllReport.get(0).getCorrect_question_count()), String.valueOf(arr_instantTestOverAllReport.get(0).getSkipped()), String.valueOf(arr_instantTestOverAllReport.get(0).getWrong_answer()), "", "");

        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.VISIBLE);
        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);
        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);

        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.yourScore);


        tvMCQReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        // These three ints drive only the label wording below. A count above 1 takes the plural
        // label, while 0 or 1 takes the singular.
        correct_answer = Integer.parseInt(arr_instantTestOverAllReport.get(0).getCorrect_question_count());
        wrong_answer = Integer.parseInt(arr_instantTestOverAllReport.get(0).getWrong_answer());
        skip_question = Integer.parseInt(arr_instantTestOverAllReport.get(0).getSkipped());


        if (correct_answer > 1)
            tvMCQReportRightAnswer.setText(Constants.correct_answers);
        else
            tvMCQReportRightAnswer.setText(Constants.correctAns);


        tvMCQReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (wrong_answer > 1)
            tvMCQReportWrongAnswer.setText(Constants.wrongAnwers);
        else
            tvMCQReportWrongAnswer.setText(Constants.wrongAns);

        tvMCQReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (skip_question > 1)
            tvMCQReportSkippedAnswer.setText(Constants.quesSkipped);
        else
            tvMCQReportSkippedAnswer.setText(Constants.SKIPPED_QUES);

        tvMCQReportEvalutionLabel.setText(Constants.evaluation);
        tvSeeAnswerKey.setText(Constants.ansKeys);

        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_correctans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_wrongans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_unanswered.setTextColor(getResources().getColor(R.color.colorBlack));


        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        // Whole days are dropped before splitting: 3725 s gives 1 h 2 min 5 s, and 90000 s gives 1
        // h 0 min 0 s. A total of exactly 0 reads as "0" seconds.
        numberOfHours = (Integer.parseInt(arr_instantTestOverAllReport.get(0).getTotal_time()) % 86400 / 3600);
        numberOfMinutes = ((Integer.parseInt(arr_instantTestOverAllReport.get(0).getTotal_time()) % 86400) % 3600) / 60;
        numberOfSeconds = ((Integer.parseInt(arr_instantTestOverAllReport.get(0).getTotal_time()) % 86400) % 3600) % 60;
        // Shows the largest non-zero unit and everything below it. For example, 125 s has 0 hours
        // and 2 minutes, so it reads "2 minutes 5 seconds", and 45 s reads "45 seconds".
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + Constants.HOUR + " " + numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS);
        } else {
            if (numberOfMinutes != 0) {
                txt_total_time_val.setText(numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS);
            } else {
                if (numberOfSeconds != 0)
                    txt_total_time_val.setText(numberOfSeconds + " " + Constants.SECONDS);
                else
                    txt_total_time_val.setText(numberOfSeconds + " " + Constants.SECONDS);
            }
        }

        tvAccuracyLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvAccuracyLabel.setText(Constants.accuracyLevel);

        tvTimeSpeedLabel.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTimeSpeedLabel.setText(Constants.ansSpeed);

        tvAccuracyValue.setTextColor(getResources().getColor(R.color.report_orange_dark));

        tvTimeSpeedValue.setTextColor(getResources().getColor(R.color.report_orange_dark));

        tvShowStatistics.setText(Constants.seeStats);

        tvMCQReportCongratesLabel.setTextColor(getResources().getColor(R.color.colorBlack));
        // The headline and sub-line come straight from the reply's message and sub_message fields.
        tvMCQReportCongratesLabel.setText(arr_instantTestOverAllReport.get(0).getMessage());
        tvMCQReportCongratesMessage.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportCongratesMessage.setText(arr_instantTestOverAllReport.get(0).getSub_message());

        // Runs last, so the per-question list is filled only if every parse above succeeded.
        generateBarChart(arr_instantTestOverAllReport);
    }


    /**
     * Requests the report on every resume, including returns from the answer-key and subjective
     * screens. The fetch therefore always follows the latest auto_assign_id.
     */
    @Override
    protected void onResume() {

        try {
            // Exceptions thrown while starting the request are printed and swallowed, and the
            // screen keeps its earlier content.
            apiCall(auto_assign_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Combines the school and section values held in PPUConstants with the fixed action
     * "get_paper_report", the paper id and the assignment id. The activity passes itself as the
     * GetResponse, so the result can come back through itemListener.
     */
    private void apiCall(String assign_auto_id) {
        new GetInstantTestWiseReport(this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, "get_paper_report","", "0", true, paper_id,assign_auto_id).execute();
    }

    // code for pie chart
    private void TestProgressSetup(String total_score, String total_attempt, String attempted_score, String obtained_marks, String unattemped_marks) {

        // Configures the score ring, fills the accuracy and speed meters and the percentage
        // labels. Any parse failure inside is caught here, so setReportData continues and still
        // builds the per-question list.
        try {
            piechart_progress.setUsePercentValues(true);
            piechart_progress.getDescription().setEnabled(false);
            piechart_progress.setExtraOffsets(5, 10, 5, 5);

            piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            piechart_progress.setDrawCenterText(false);
            // A transparent hole at radius 90 leaves only a thin ring of slices visible.
            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);
            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90);

            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);

            // enable rotation of the piechart_progress by touch
            piechart_progress.setRotation(270.0f);
            // setRotation rotates the whole view by 270 degrees, which is separate from the
            // chart's own rotation angle set to 0 above.
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);

            // The slice values are shown as shares of their sum. For example, 7 correct, 2 wrong
            // and 1 skipped gives 70%, 20% and 10% of the ring.
            ArrayList<PieEntry> entries = new ArrayList<>();

            // Float.valueOf throws on an empty count, and the catch below then skips every later
            // step in this method.
            entries.add(new PieEntry(Float.valueOf(total_score)));
            entries.add(new PieEntry(Float.valueOf(attempted_score)));
            entries.add(new PieEntry(Float.valueOf(total_attempt)));

            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            // The three colors are applied in entry order: the first to correct, the second to
            // wrong and the third to skipped.
            colors.add(Color.parseColor("#54D79B"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            // Value text is turned off, so the percent formatter never shows on the ring.
            data.setDrawValues(false);
            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);

            piechart_progress.invalidate();
            // The pie's Y animation and the graph slide-in both last 1400 ms, so they finish
            // together.
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);

            AnimateGraphView(ll_mcq_report_graph, 1400);


            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);

            // Accuracy is parsed as a double and truncated; for example, "72.9" becomes 72. The
            // speed value, stored in the concept-accuracy slot, is seconds per question and is
            // truncated the same way.
            accuracyPercentage = 0;

            accuracyPercentage = (int) (Double.parseDouble(arr_instantTestOverAllReport.get(0).getTotal_accuracy()));
            int donutTimeSpeedValue = (int) (Double.parseDouble(arr_instantTestOverAllReport.get(0).getConcept_accuracy()));
            progressAccuracy.setProgress(accuracyPercentage);
            progressTimeSpeed.setProgress(19);
            // Each meter's progress is six times its value, which replaces the plain values set on
            // the lines just above. For example, accuracy 72 gives progress 432.
            progressAccuracy.setProgress(accuracyPercentage * 6);
            progressTimeSpeed.setProgress(donutTimeSpeedValue * 6);

            // The needle angle is the scaled value plus 10 degrees. For example, accuracy 72 gives
            // 442 degrees and speed 95 gives 580. A clockwise rotate animation then plays on each
            // needle.
            ivAccuracyMeter.setRotation((float) (accuracyPercentage * 6) + 10);
            addAnimation(ivAccuracyMeter);

            int speedTotalRotation = (donutTimeSpeedValue * 6) + 10;

            ivTimeSpeedMeter.setRotation((float) (speedTotalRotation));
            addAnimation(ivTimeSpeedMeter);

            tvAccuracyValue.setText(accuracyPercentage + "%");

            // Speed seconds are split the same way as the total time. For example, 95 gives 0
            // hours, 1 minute and 35 seconds, shown as "1 minutes 35 seconds" followed by the
            // per-question unit.
            int speedHours = (donutTimeSpeedValue % 86400 / 3600);
            int speedMinutes = ((donutTimeSpeedValue % 86400) % 3600) / 60;
            int speedSeconds = ((donutTimeSpeedValue % 86400) % 3600) % 60;
            if(speedHours != 0){
                tvTimeSpeedValue.setText(speedHours + Constants.HOUR +" "+speedMinutes+" "+Constants.minuts+" " + speedSeconds + " " + Constants.SECONDS_PER_QUES);
            }
            else {
                if(speedMinutes != 0){
                    tvTimeSpeedValue.setText(speedMinutes +" "+Constants.minuts+" " + speedSeconds + " " + Constants.SECONDS_PER_QUES);
                }
                else {
                    if(speedSeconds != 0){
                        tvTimeSpeedValue.setText(speedSeconds + " " + Constants.SECONDS_PER_QUES);
                    } else {
                        tvTimeSpeedValue.setText(speedSeconds + " " + Constants.SECONDS_PER_QUES);
                    }
                }
            }

            // The overall-progress label uses score_percentage from the reply, while the smaller
            // accuracy label shows total_accuracy untruncated.
            txt_overallprogress.setText(arr_instantTestOverAllReport.get(0).getScore_percantage() + "%");
            tvAccuracyProgress.setText(String.valueOf(arr_instantTestOverAllReport.get(0).getTotal_accuracy()));
            // Parsed as a double and truncated, like the accuracy above.
            myProgress.setProgress((int) (Double.parseDouble(arr_instantTestOverAllReport.get(0).getTotal_accuracy())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the view in from the left over the given duration, overriding the duration in the
     * animation resource.
     */
    private void AnimateGraphView(View view, int duration) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Plays the clockwise rotate resource on the needle, on top of the static rotation already set
     * on it.
     */
    private void addAnimation(ImageView view) {
        Animation clockwiseRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        view.startAnimation(clockwiseRotate);
    }

    /**
     * The statistics and do-another-test views also get this listener, but onClick has no case for
     * their ids, so tapping them does nothing.
     */
    private void setOnClickListener() {

        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only the back icon and the answer-key label have cases here.
        switch (view.getId()) {

            case R.id.ivIndoMCQBack:
                finish();
                break;

            case R.id.tvSeeAnswerKey:
                // Subjective tests ("2") open the subjective report with the assignment id. Every
                // other value opens the answer-key screen with the module tag, the assignment id
                // and the paper id.
                if (subjective_type.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(IstantTestWiseReportActivity.this, SubjectiveQuestionReportActivity.class);
                    intent.putExtra("weekly_test_id", auto_assign_id);
                    startActivity(intent);
                } else {
                    Intent intentAnswerKey = new Intent(this, AnswerKeyIndoActivity.class);
                    intentAnswerKey.putExtra("which_module", "weekly_test");
                    intentAnswerKey.putExtra("weekly_test_id", "" + auto_assign_id);
                    intentAnswerKey.putExtra("paper_id", paper_id);
                    startActivity(intentAnswerKey);
                }
                // The slide transition applies to whichever screen was just started.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Formats seconds as zero-padded hours, minutes and seconds with no day wrap. For example,
     * 3725 gives "01:02:05" and 90000 gives "25:00:00".
     */
    public static final String formatTime(long seconds) {
        return String.format("%02d:%02d:%02d", (seconds / 3600),
                (seconds % 3600) / 60, (seconds % 60));
    }

    /**
     * Parses one report reply into a single InstanTestWiseReport and then refreshes the screen. A
     * null or empty reply leaves the list empty and changes nothing on screen.
     */
    @Override
    public void itemListener(String responseData1) {

        // A new list is created before parsing, so TestProgressSetup never sees entries from an
        // earlier reply.
        arr_instantTestOverAllReport = new ArrayList<>();

        try {

            if (responseData1 != null && !responseData1.isEmpty()) {

                try {

                    // optString returns "" for missing keys. Missing counts therefore reach
                    // Integer.parseInt in setReportData as "" and throw there.
                    JSONObject jsonObject = new JSONObject(responseData1);
                    InstanTestWiseReport instantTestOverAllReport = new InstanTestWiseReport();
                    instantTestOverAllReport.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
                    instantTestOverAllReport.setSubject_name(jsonObject.optString("subject_name"));
                    instantTestOverAllReport.setChapter_name(jsonObject.optString("chapter_name"));
                    instantTestOverAllReport.setLevel(jsonObject.optString("level"));
                    instantTestOverAllReport.setMessage(jsonObject.optString("message"));
                    instantTestOverAllReport.setTest_name(jsonObject.optString("test_name"));
                    instantTestOverAllReport.setSub_message(jsonObject.optString("sub_message"));
                    instantTestOverAllReport.setScore_percantage(jsonObject.optString("score_percentage"));
                    instantTestOverAllReport.setCorrect_question_count(jsonObject.optString("correct_question_count"));
                    instantTestOverAllReport.setWrong_answer(jsonObject.optString("wrong_answer"));
                    instantTestOverAllReport.setSkipped(jsonObject.optString("skipped"));

                    // If "evaluation" is absent, optJSONObject returns null and the next line
                    // throws. The inner catch prints the error, and auto_assign_id and the list of
                    // tests stay as they were.
                    JSONObject evalution_report_obj = jsonObject.optJSONObject("evaluation");

                    instantTestOverAllReport.setTotal_time(evalution_report_obj.optString("total_time_sec"));
                    instantTestOverAllReport.setTotal_accuracy(evalution_report_obj.optString("total_accuracy"));
                    // answer_speed_sec is stored in the concept-accuracy slot. TestProgressSetup
                    // reads it back as seconds per question for the speed meter.
                    instantTestOverAllReport.setConcept_accuracy(evalution_report_obj.optString("answer_speed_sec"));
                    // Saving the reply's assign_auto_id makes the next onResume fetch this same
                    // test again.
                    auto_assign_id = jsonObject.optString("assign_auto_id");

                    // Lists the other tests of the paper for the dropdown, each with its id, name
                    // and subjective-type flag.
                    JSONArray all_test_details_array = jsonObject.optJSONArray("all_test_details");

                    ArrayList <TotalAssessmentInstanttest> totalAssessmentInstanttestArrayList = new ArrayList<>();

                    if (all_test_details_array != null && all_test_details_array.length() > 0) {
                        for (int j = 0; j < all_test_details_array.length(); j++) {

                            JSONObject json_object_test_details = all_test_details_array.optJSONObject(j);

                            TotalAssessmentInstanttest instantTestList = new TotalAssessmentInstanttest();
                            instantTestList.setAssign_auto_id(json_object_test_details.optString("assign_auto_id"));
                            instantTestList.setTest_name(json_object_test_details.optString("test_name"));
                            instantTestList.setIs_subject_type(json_object_test_details.optString("is_subject_type"));
                            totalAssessmentInstanttestArrayList.add(instantTestList);
                        }
                    }

                    // An empty or missing list keeps the previous dropdown entries.
                    if(totalAssessmentInstanttestArrayList.size()>0) {
                        instantTestOverAllReport.setArr_Instatnt_Test_List(totalAssessmentInstanttestArrayList);
                        // each response carries the full list, so replace rather than append
                        arr_subjectList.clear();
                        arr_subjectList.addAll(totalAssessmentInstanttestArrayList);
                    }

                    ArrayList<BarChartInstantReport> barChartInstantReport_arrarylist = new ArrayList<>();

                    // If "answer_keys" is absent, this object is null and the next line throws.
                    // The list of tests has already been replaced by then, but nothing else is
                    // updated.
                    JSONObject jsonObject_answerKey = jsonObject.optJSONObject("answer_keys");
                    JSONArray jsonArray_answerKey = jsonObject_answerKey.optJSONArray("all");

                    if (jsonArray_answerKey != null && jsonArray_answerKey.length() > 0) {
                        for (int k = 0; k < jsonArray_answerKey.length(); k++) {

                            BarChartInstantReport cartInstantReport = new BarChartInstantReport();
                            JSONObject jsonObject_barchart = jsonArray_answerKey.optJSONObject(k);
                            cartInstantReport.setQuestion_difficulty(jsonObject_barchart.optString("question_difficulty"));
                            // The question_id is stored as the question number that the
                            // per-question rows display.
                            cartInstantReport.setQuestion_number(jsonObject_barchart.optString("question_id"));
                            cartInstantReport.setStatus(jsonObject_barchart.optString("status"));
                            cartInstantReport.setTime_taken(jsonObject_barchart.optString("time_taken_sec"));

                            barChartInstantReport_arrarylist.add(cartInstantReport);
                        }
                    }

                    // The per-question rows are attached to the report, so generateBarChart can
                    // read them from entry 0.
                    instantTestOverAllReport.setArr_BarChart(barChartInstantReport_arrarylist);

                    // Adding the report here, before setReportData, is what TestProgressSetup
                    // relies on when it reads the field.
                    arr_instantTestOverAllReport.add(instantTestOverAllReport);


                    setReportData(arr_instantTestOverAllReport);

                    // The dropdown header shows this reply's test name, overriding any name set in
                    // onCohortChapterSelected.
                    tv_subject_name.setText(jsonObject.optString("test_name"));

                    // The dropdown adapter is rebuilt only when there are tests to list.
                    if (arr_subjectList.size() > 0) {
                        setSUbjectAdapter();
                    }

                } catch (Exception exp) {
                    exp.printStackTrace();
                }

            }

        } catch (Exception exp) {

        }
    }

    /**
     * Builds one unselected ChapterFilter row per test, named by test name, in arr_subjectList
     * order, so clicked positions map straight back to that list.
     */
    private void setSUbjectAdapter() {
        ArrayList<ChapterFilter> arr_subject = new ArrayList<>();
        for (int i = 0; i < arr_subjectList.size(); i++) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(arr_subjectList.get(i).getTest_name());
            chapterFilter.setSelected(false);
            arr_subject.add(chapterFilter);
        }

        // A new layout manager and adapter are set on each reply, replacing the previous rows.
        rv_subjects.setLayoutManager(new LinearLayoutManager(IstantTestWiseReportActivity.this, RecyclerView.VERTICAL, false));
        InstantSubjectAdapter subjectAdapter = new InstantSubjectAdapter(IstantTestWiseReportActivity.this, arr_subject, true);
        rv_subjects.setAdapter(subjectAdapter);

    }

    /**
     * Handles a test picked in the dropdown. The header, subjective type and assignment id are
     * updated before branching, so the next onResume fetch uses the picked test even after the
     * subjective screen returns.
     */
    @Override
    public void onCohortChapterSelected(int position) {
        tv_subject_name.setText(arr_subjectList.get(position).getTest_name());
        subjective_type = arr_subjectList.get(position).getIs_subject_type();
        auto_assign_id = arr_subjectList.get(position).getAssign_auto_id();
        // A subjective pick opens its own report and leaves the dropdown open. Any other pick
        // closes the dropdown and reloads this screen for the new id.
        if (subjective_type.equalsIgnoreCase("2")) {
            Intent intent = new Intent(IstantTestWiseReportActivity.this, SubjectiveQuestionReportActivity.class);
            intent.putExtra("weekly_test_id", auto_assign_id);
            startActivity(intent);
        } else {
            // subjectList toggles visibility. The pick comes from inside the open list, so the
            // toggle here closes it.
            subjectList(lin_subject_list, iv_drop_down_subject_list);
            apiCall(auto_assign_id);
        }
    }

    /**
     * Toggles the test list. Visible becomes gone with the arrow at 0 degrees; anything else
     * becomes visible with the arrow at 180 degrees.
     */
    private void subjectList(LinearLayout lin_subject_list, ImageView iv_drop_down_subject_list) {

        if (lin_subject_list.getVisibility() == View.VISIBLE) {
            lin_subject_list.setVisibility(View.GONE);
            iv_drop_down_subject_list.setRotation(0);
        } else {
            lin_subject_list.setVisibility(View.VISIBLE);
            iv_drop_down_subject_list.setRotation(180);
        }
    }

    /**
     * Sets or clears only the given bits in the window's layout flags and leaves the other bits as
     * they are. The attributes are then written back, because changing the returned object alone
     * has no effect on the window.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        window.setAttributes(layoutParams);
    }
}
