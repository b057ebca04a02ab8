/*
 * Builds the result screen for a multiple-chapter test from data another screen left behind: the
 * question list, the answer sets and the elapsed seconds in MCT_Report_SingleTon, plus question
 * counts passed as intent extras. These feed a three-slice pie chart, accuracy and per-question
 * speed meters, a per-question bar list and a per-chapter list. onCreate sets the order:
 * initializeUI must fill the view fields before setFont and setReportData use them. setReportData
 * then calls TestProgressSetup, which reads the correct_answer and attend_question fields it has
 * just stored. A 20-second CountDownTimer switches is_timeFinish, which back handling reads, and a
 * 20-second Handler post opens a survey; onDestroy cancels both.
 */
package com.Mivinex.india_new_jan_2019.mct;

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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.adapter.BarChartAdapterAdaptive;
import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report activity that routes taps on the back icon, the answer key link, the statistics link and
 * the "do another test" image through a single onClick switch on view ids.
 */
public class MCTReportActivity_IRT extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout toolbar;
    private Toolbar toolbarLayout;
    private View llHeaderLayout;
    LinearLayout llChapterLayout;
    private ImageView ivIndoMCQBack;
    private TextView tvMCQReportChapterTitle,tvTestType,tvTestLevel,tvMCQReportCongratesLabel,tvMCQTestTitle,tvSubjectName;
    private TextView tvMCQReportCongratesMessage,tvMCQReportYourScore,tvMCQReportRightAnswer,tvMCQReportWrongAnswer,tvMCQTestResultTitle;
    private TextView tvMCQReportSkippedAnswer,tvMCQReportEvalutionLabel,tvSeeAnswerKey,tvShowStatistics,tvMCQReportDoOtherTest, tvAccuracyProgressPercentage;
    private TextView txt_overallprogress,txt_correctans,txt_wrongans,txt_unanswered,txt_total_time,txt_total_time_val,tvChapterWiseReport;
    RelativeLayout rel_other;
    CardView cardViewAccuracy;
    private PieChart piechart_progress;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private TextView tvAccuracyLabel,tvAccuracyValue,tvTimeSpeedLabel,tvTimeSpeedValue;
    private ImageView ivAccuracyMeter,ivTimeSpeedMeter,ivDoAnotherTest;
    /**
     * Hours, minutes and seconds split from the singleton's time_of_test in setReportData;
     * wrong_answer is the size of the singleton's wrong-answer set, and attend_question is the
     * size of its answer_status map, which is the denominator for accuracy and speed.
     */
    int numberOfHours,numberOfMinutes,numberOfSeconds,wrong_answer,attend_question;
    RecyclerView rv_chapter_wise;
    private  ScrollView rv_nested;
    private LinearLayout llMCQTestScoreValue;
    private LinearLayout llMCQTotalTimeLayout;
    private ImageView ivIcon1, ivIcon2;
    private ImageView ivRightIcon;
    private ImageView ivWrongIcon;
    private ImageView ivSkippedIcon;
    ProgressBar myProgress;
    TextView tvAccuracyProgress;
    TextView txt_answeres ,txt_correct_n;
    private TextView txt_0 ,txt_10 ,txt_30 ,txt_45 ,txt_60 ,txt_90 ;

    /**
     * The field is also assigned by findViewById in initializeUI, so the annotation and that
     * lookup name the same view id.
     */
    @BindView(R.id.chart1)
    RecyclerView barChart;
    /**
     * Static, so the list is shared through the class rather than the instance; onCreate replaces
     * it with the singleton's questionsList, and both RecyclerView adapters receive this same
     * list.
     */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main;
    /**
     * Takes the singleton's final_status map in setReportData.
     */
    private HashMap<String, String> hash_map_final = new HashMap<>();

    /**
     * subjectName and chapterName are copied from intent extras in onCreate and forwarded when the
     * answer key or another test screen is opened.
     */
    private String subjectName = "";
    private String chapterName = "";
    private String serviceId = "";
    /**
     * Elapsed time as "h:m:s" with no zero padding, for example "1:2:5" for 3725 seconds.
     */
    String timeTakenTest;
    /**
     * Total questions minus the entries in answer_status; for 10 questions with 7 answered this is
     * 3, and it becomes the skipped slice of the pie chart.
     */
    int skip_question;
    /**
     * False until MyCountDownTimer finishes 20 seconds after onCreate; the back key uses it to
     * choose whether to play the slide-out transition.
     */
    private boolean is_timeFinish = false;
    private GenerateMCQIndoResult generateMCQIndoResult;

    private CountDownTimer countDownTimer;
    private Handler handler;
    /**
     * Forwarded unchanged to UtilCommon.logFireBaseEvents in onResume and when the answer key is
     * opened.
     */
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    /**
     * correct_answer is the size of the singleton's correct-answer set and drives the pass
     * threshold, the percentage and the accuracy; not_attempt_ques is Total_Question minus
     * Not_Attempt_Question from the extras.
     */
    int correct_answer,not_attempt_ques;
    SharedPreferences pref_user;
    SharedPreferences pref;


    /**
     * Runs the setup in a fixed order: the layout is inflated, then views are looked up, fonts and
     * report data are applied, and the two lists are built. Every step is inside one try, so a
     * failure in any of them is printed and the screen stays with whatever was filled before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and the status-bar gradient are applied before setContentView, so the window
        // is styled before content is drawn.
        Util.setOrientation(this);
        setStatusBarGradiantColor(this);
        pref = SharedPrefrences.getPreferences(this);

        array_list_main = new ArrayList<>();
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_mct_report_irt);
        try {
            if (getIntent() != null) {
                subjectName = getIntent().getStringExtra("subject_name");
                chapterName = getIntent().getStringExtra("chapter_name");
                serviceId = getIntent().getStringExtra("Service_Id");
            }
            // The report reads the list the test screen stored in the singleton, so the empty list
            // created above is only a placeholder until this line runs.
            array_list_main = MCT_Report_SingleTon.getInstance().questionsList;
            initializeUI();
            setFont();
            setReportData();
            // The bar chart and the chapter list are built after setReportData, and both use
            // array_list_main as it was set above.
            generateBarChart();
            generateChapterWiseProgres();
            pref_user = SharedPrefrences.getPreferences(this);

            // 20 000 ms total with 1 000 ms ticks; only onFinish changes state, by setting
            // is_timeFinish to true.
            countDownTimer = new MyCountDownTimer(20000, 1000);
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In learning mode 1, sends an action-only broadcast so receivers registered for
        // "quicktest.broadcast" know a result was shown.
        if (PPUConstants.LEARNING_MODE == 1) {
            broadcastFire("quicktest.broadcast");

        }

       // The scroll is posted so that it runs after layout, once the nested RecyclerViews have
       // their heights; if it ran before that, the view could open part-way down.
       rv_nested.setFillViewport(false);
       rv_nested.post(new Runnable() {
            @Override
            public void run() {
                rv_nested.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Groups questions by their trimmed container name and hands the map to the chapter adapter.
     * For each question it scans the whole list again, so the work grows with the square of the
     * list size. It adds a key only when that key is not yet in the map. For example, with names
     * A, B, A: i=0 stores A→[q0,q2], i=1 stores B→[q1], and i=2 finds A already present.
     */
    private void generateChapterWiseProgres() {
        Map<String, ArrayList<Model_For_Adaptive_Question_Data>> map = new HashMap<>();

        if (array_list_main!= null && array_list_main.size() > 0) {
            for (int i = 0; i < array_list_main.size(); i++) {
                ArrayList<Model_For_Adaptive_Question_Data> array_list_i_chapter = new ArrayList<>();
                String container_name = array_list_main.get(i).getContainer_name().trim();
                for (int j = 0; j < array_list_main.size(); j++) {
                    // Matching ignores case and surrounding spaces, but the map key is the exact
                    // trimmed string, so the containsKey check below is case-sensitive.
                    if (array_list_main.get(j).getContainer_name().trim().equalsIgnoreCase(container_name)) {

                        array_list_i_chapter.add(array_list_main.get(j));
                    }
                }
                // With an empty map both branches store the group; after that, only a key not yet
                // seen is stored, so the first question of each chapter decides its entry.
                if(map.size()>0){
                    if(!map.containsKey(container_name)){
                        map.put(container_name,array_list_i_chapter);
                        array_list_i_chapter = new ArrayList<>();
                    }
                }
                else {
                    map.put(container_name, array_list_i_chapter);
                    array_list_i_chapter = new ArrayList<>();

                }
            }
        }
        // Debug output of each chapter name with its question count.
        for (Map.Entry<String, ArrayList<Model_For_Adaptive_Question_Data>> entry:map.entrySet()) {
            System.out.println("Element " + entry.getKey() + " occurs: " + entry.getValue().size() + " times");
        }
        // HashMap keeps no insertion order, so chapter rows appear in the map's iteration order,
        // not in question order.
        rv_chapter_wise.smoothScrollToPosition(0);
        rv_chapter_wise.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_chapter_wise.setLayoutManager(layoutManager);
        layoutManager.scrollToPosition(0);

        // Nested scrolling is turned off so that the outer ScrollView does all the scrolling and
        // the list lays out at full height.
        rv_chapter_wise.setNestedScrollingEnabled(false);
        AdapterMCT_Chapterwise_Progress adapterBarChart = new AdapterMCT_Chapterwise_Progress(MCTReportActivity_IRT.this, map);
        rv_chapter_wise.setAdapter(adapterBarChart);
    }

    /**
     * Sends an implicit broadcast that carries only the action string, with no extras.
     */
    public void broadcastFire(String event_name) {
        Intent intent = new Intent();
        intent.setAction(event_name);
        sendBroadcast(intent);
    }

    /**
     * Shows one row per entry of array_list_main through BarChartAdapterAdaptive; nested scrolling
     * is off so the outer ScrollView scrolls it.
     */
    private void generateBarChart() {
        barChart.setFocusable(false);
        barChart.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(layoutManager);
        barChart.setNestedScrollingEnabled(false);

        BarChartAdapterAdaptive adapterBarChart = new BarChartAdapterAdaptive(this, array_list_main);
        barChart.setAdapter(adapterBarChart);
    }

    /**
     * Applies GenericFontManager styles, chosen by the integer third argument, to each label. It
     * must run after initializeUI, because the fields passed here are null until that method
     * assigns them. Views without fields are looked up again by id.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQTestTitle,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvSubjectName,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQTestResultTitle,3);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportChapterTitle,1);
        GenericFontManager.setFontFamily(getBaseContext(),tvTestType,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvTestLevel,3);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportCongratesLabel,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportCongratesMessage,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportYourScore,3);
        GenericFontManager.setFontFamily(getBaseContext(),txt_overallprogress,2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_correctans,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportRightAnswer,2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_wrongans,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportWrongAnswer,2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_unanswered,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportSkippedAnswer,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvSeeAnswerKey,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvChapterWiseReport,1);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.tvAccuracyHeaderLabel),1);
        GenericFontManager.setFontFamily(getBaseContext(),tvAccuracyProgress,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvAccuracyProgressPercentage,2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_answeres,3);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_answered),3);
        GenericFontManager.setFontFamily(getBaseContext(),txt_correct_n,3);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_crct),3);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportEvalutionLabel,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_total_time,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_total_time_val,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvAccuracyLabel,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvAccuracyValue,1);
        GenericFontManager.setFontFamily(getBaseContext(),tvTimeSpeedLabel,2);
        GenericFontManager.setFontFamily(getBaseContext(),tvTimeSpeedValue,1);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_duration),1);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_que),2);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_time),2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_0,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_10,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_30,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_45,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_60,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_90,1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_correct_n,3);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_Wrong_n),3);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_easy),2);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_medium),2);
        GenericFontManager.setFontFamily(getBaseContext(),(TextView) findViewById(R.id.txt_difficult),2);
        GenericFontManager.setFontFamily(getBaseContext(),tvMCQReportDoOtherTest,2);
    }

    /**
     * Looks up every view used later and fills the static labels from Constants. The text depends
     * on languageCode_new: the value "01" gets English literals, and any other value gets the
     * Constants strings. It finishes by registering click listeners, which needs ivIndoMCQBack,
     * tvSeeAnswerKey, tvShowStatistics and ivDoAnotherTest to be assigned first.
     */
    private void initializeUI() {
        tvAccuracyProgressPercentage = findViewById(R.id.tvAccuracyProgressPercentage);
        tvAccuracyProgress = findViewById(R.id.tvAccuracyProgress);
        txt_answeres = findViewById(R.id.txt_answeres);
        txt_correct_n = findViewById(R.id.txt_correct_n);
        myProgress = findViewById(R.id.myProgress);
        rel_other = findViewById(R.id.rel_other);
        // The rel_other section starts hidden and the accuracy card starts visible on every
        // report.
        rel_other.setVisibility(View.GONE);
        txt_0= findViewById(R.id.txt_0);
        txt_10= findViewById(R.id.txt_10);
        txt_30= findViewById(R.id.txt_30);
        txt_45= findViewById(R.id.txt_45);
        txt_60= findViewById(R.id.txt_60);
        txt_90= findViewById(R.id.txt_90);
        cardViewAccuracy = findViewById(R.id.cardViewAccuracy);
        cardViewAccuracy.setVisibility(View.VISIBLE);
        barChart = findViewById(R.id.chart1);
        rv_chapter_wise = findViewById(R.id.rv_chapter_wise);
        toolbar = findViewById(R.id.toolbar);
        toolbarLayout = findViewById(R.id.toolbarLayout);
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
        tvMCQReportCongratesLabel = findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = findViewById(R.id.tvMCQReportCongratesMessage);
        tvMCQReportYourScore = findViewById(R.id.tvMCQReportYourScore);
        // A languageCode_new of "01" shows the literal English heading; any other code uses the
        // Constants string.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvMCQReportYourScore.setText("Test Progress");
        } else {
            tvMCQReportYourScore.setText(Constants.test_progress);
        }
        // Hidden here; setReportData later sets its text, and makes it INVISIBLE if the chapter
        // name has a comma.
        tvSubjectName.setVisibility(View.GONE);
        tvMCQReportRightAnswer = findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = findViewById(R.id.tvMCQReportSkippedAnswer);
        tvMCQReportEvalutionLabel = findViewById(R.id.tvMCQReportEvalutionLabel);
        tvChapterWiseReport = findViewById(R.id.tvChapterWiseReport);
        // onCreate uses rv_nested right after the try block, so it must be assigned here.
        rv_nested=findViewById(R.id.rv_nested);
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

        tvChapterWiseReport.setText(Constants.chapter_wise_analysis);
        setOnClickListener();
    }

    /**
     * Turns the singleton's results into counts and labels. time_of_test is in seconds, and days
     * are dropped by the modulo 86400. For 3725 s: 3725/3600 = 1 hour, 125/60 = 2 minutes, 125%60
     * = 5 seconds. This method also updates the rating counter, chooses the success or retry
     * message and schedules the survey.
     */
    private void setReportData() {
        //for Time Spent
        numberOfHours = (MCT_Report_SingleTon.getInstance().time_of_test % 86400) / 3600;
        numberOfMinutes = ((MCT_Report_SingleTon.getInstance().time_of_test % 86400) % 3600) / 60;
        numberOfSeconds = ((MCT_Report_SingleTon.getInstance().time_of_test % 86400) % 3600) % 60;
        pref_user = SharedPrefrences.getPreferences(this);
        hash_map_final = MCT_Report_SingleTon.getInstance().final_status;
        wrong_answer = MCT_Report_SingleTon.getInstance().wrong_answer.size();
        System.out.println("wrong_answer" + MCT_Report_SingleTon.getInstance().wrong_answer);
        System.out.println("correct_answer" + MCT_Report_SingleTon.getInstance().correct_answer);
        correct_answer = MCT_Report_SingleTon.getInstance().correct_answer.size();

        // The denominator for accuracy and per-question speed in TestProgressSetup, so it has to
        // be set before that method is called below.
        attend_question=MCT_Report_SingleTon.getInstance().answer_status.size();

        int total_qq = 0, not_attempt = 0;
        // getInt returns 0 for a missing key, so without extras both counts are 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            not_attempt = bundle.getInt("Not_Attempt_Question");
            total_qq = bundle.getInt("Total_Question");
            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + not_attempt);
        }

        not_attempt_ques = total_qq - not_attempt;

        // isFromEndTest is cleared so that it applies to one report only; the skipped count is
        // total minus answered on both paths.
        if(Singleton.getInstance().isFromEndTest){

            skip_question= total_qq-MCT_Report_SingleTon.getInstance().answer_status.size();
            Singleton.getInstance().isFromEndTest = false;
        }else
            skip_question= total_qq-MCT_Report_SingleTon.getInstance().answer_status.size();

        timeTakenTest = numberOfHours + ":" + numberOfMinutes + ":" + numberOfSeconds;

        // Six or more correct answers set isPassedLevel to true at every mcq_level.
        if(correct_answer>=6){
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel=true;
            }
            else
                Singleton.getInstance().isPassedLevel=true;
        }

        // The rating counter is kept as a string. An empty or missing value leaves count at 0, and
        // "0" is stored. Next time "0" becomes "1", then "1" becomes "2". On the fourth qualifying
        // test "2" triggers SubmitPlaystore_Rating and "3" is stored. A non-numeric value throws,
        // and onCreate's catch handles it.
        if(correct_answer>=6){
            int count =0;
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null &&
                    pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() > 0) {
                count = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
                if(count==2){
                    new SubmitPlaystore_Rating(MCTReportActivity_IRT.this, pref_user.getString(PPUConstants.USERID, ""));
                }
                count= count+1;
            }
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""+count);
            editor.commit();

        }

        // Correct plus wrong, which is separate from attend_question. For 10 questions with 6
        // correct and 2 wrong, the unanswered text below shows 2.
        int attend_questions= correct_answer+wrong_answer;

        // Passes the counts as strings, which TestProgressSetup parses for the pie slices; the
        // last two arguments are empty strings that it never parses.
        TestProgressSetup(String.valueOf(correct_answer),
                String.valueOf(skip_question),
                String.valueOf(wrong_answer),
                "",
                "");

        txt_correctans.setText(String.valueOf(correct_answer));
        txt_wrongans.setText(String.valueOf(wrong_answer));
        txt_unanswered.setText(String.valueOf(total_qq - attend_questions));

        txt_correct_n.setText(String.valueOf(correct_answer));
        txt_answeres.setText(String.valueOf(attend_questions));

        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(chapterName);
        toolbarLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.VISIBLE);
        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);
        tvMCQTestTitle.setText(Constants.multiple_chapter_test);
        tvSubjectName.setText(chapterName);
        // A comma in chapterName means several chapters, so the name is hidden but still takes up
        // its layout space.
        if (chapterName.contains(","))
            tvSubjectName.setVisibility(View.INVISIBLE);
        if (Device_info.isTablet(this))

            tvSubjectName.setTextSize(16);
        else
            tvSubjectName.setTextSize(10);

        ivIndoMCQBack.setColorFilter(Color.argb(255, 255, 255, 255));
        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);

        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvMCQReportYourScore.setText("Test Progress");
        } else {
            tvMCQReportYourScore.setText(Constants.test_progress);
        }
        if (!Device_info.isTablet(this))
            ivSkippedIcon.setImageResource(R.drawable.missed_icon);


        tvMCQReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        // "s" is added only when the language code is "01" and the count is 2 or more; other
        // languages use the Constants text as it is.
        if (correct_answer < 2) {
            tvMCQReportRightAnswer.setText(Constants.correctAns);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvMCQReportRightAnswer.setText(Constants.correctAns+"s");
            } else {
                tvMCQReportRightAnswer.setText(Constants.correctAns);
            }
        }
        tvMCQReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        if (wrong_answer < 2) {
            tvMCQReportWrongAnswer.setText(Constants.wrongAns);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvMCQReportWrongAnswer.setText(Constants.wrongAns+"s");
            } else {
                tvMCQReportWrongAnswer.setText(Constants.wrongAns);
            }
        }
        tvMCQReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));

        tvMCQReportSkippedAnswer.setText(Constants.quesUnattempted);

        tvMCQReportEvalutionLabel.setText(Constants.evaluation);
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvSeeAnswerKey.setText("Answer Key");
        } else {
            tvSeeAnswerKey.setText(Constants.ansKeys);
        }
        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_correctans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_wrongans.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_unanswered.setTextColor(getResources().getColor(R.color.colorBlack));
        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time.setText(Constants.txt_time_alloted);

        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        // Shows the largest non-zero unit and the units below it; when all three are 0, none of
        // the branches sets the text.
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + "Hour" + " " + numberOfMinutes + "  " + Constants.minutes + " " + numberOfSeconds + " " + Constants.SECONDS);
        } else if (numberOfMinutes != 0) {
            txt_total_time_val.setText(numberOfMinutes + "  " + Constants.minutes + " " + numberOfSeconds + " " + Constants.SECONDS);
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

        // txt_overallprogress was filled by TestProgressSetup above, so it is empty only if that
        // method threw first. The score is correct_answer × 10, so 6 correct gives 60 and the
        // success text. This matches the six-answer threshold used for isPassedLevel.
        if (TextUtils.isEmpty(txt_overallprogress.getText().toString()) == false) {
            int percentage = correct_answer * 10;
            if (percentage >= 60) {
                tvMCQReportCongratesLabel.setTextColor(getResources().getColor(R.color.colorBlack));
                tvMCQReportCongratesLabel.setText(Constants.adaptiveSuccess);
                tvMCQReportCongratesMessage.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                tvMCQReportCongratesMessage.setText(Constants.adaptiveSuccessMsg);
            } else {
                tvMCQReportCongratesLabel.setTextColor(getResources().getColor(R.color.colorBlack));
                tvMCQReportCongratesLabel.setText(Constants.sorry_try_again);
                tvMCQReportCongratesMessage.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                tvMCQReportCongratesMessage.setText(Constants.adaptiveFailMsg);

            }
        }

        // Opens the survey 20 s after the report loads; onDestroy removes the callback so that it
        // does not run on a finished activity.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LASurveyMonkey.getSurveyMonkeyInstance().takeSurvey(MCTReportActivity_IRT.this);
            }
        }, 20000);
    }

    /**
     * On Lollipop and later, makes the status bar transparent so that the gradient window
     * background shows through it; older versions keep their default.
     */
    public void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Cancels the survey callback and the timer so that neither runs after the activity is gone.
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
     * Logs the result-screen event every time the screen comes to the foreground, including after
     * returning from the answer key or statistics.
     */
    @Override
    protected void onResume() {
        super.onResume();

        UtilCommon.logFireBaseEvents(this, pref, "test_adaptive_result", subscriptionSubjects, worksheetServiceId, sma_title);
    }

    /**
     * The parameters hide the fields with the same names. The pie slices come from the string
     * parameters, while accuracy and speed use this.correct_answer and attend_question. Any parse
     * or view error is printed and the rest of the setup is skipped.
     */
    private void TestProgressSetup(
            String correct_answer,
            String skip_question,
            String wrong_answer,
            String attend_questions,
            String total_qq) {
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
            // A 90 % hole radius draws the pie as a thin ring, and slice values are hidden below.
            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90f);
            piechart_progress.setDrawCenterText(false);
            piechart_progress.setRotationAngle(0);
            // Rotates the chart view itself by 270 degrees, apart from the chart's rotation angle.
            piechart_progress.setRotation(270f);
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);

            // Entry order is correct, wrong, skipped; the colour list below is matched to the
            // entries by index, so both lists must keep the same order.
            ArrayList<PieEntry> yValues = new ArrayList<>();
            yValues.add(new PieEntry(Float.valueOf(correct_answer)));
            yValues.add(new PieEntry(Float.valueOf(wrong_answer)));
            yValues.add(new PieEntry(Float.valueOf(skip_question)));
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
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false);
            piechart_progress.setData(data);
            piechart_progress.highlightValues(null);
            piechart_progress.invalidate();
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12f);

            int accuracyData = 0;
            int timeSpeedData = 0;
            // Guards against division by zero; with no answers both values stay 0. For 6 correct
            // out of 8 answered in 240 s: accuracy = 0.75 × 100 = 75 and speed = 240/8 = 30 s per
            // question.
            if (attend_question!= 0) {
                accuracyData = (int)(((float) this.correct_answer / attend_question) * 100);
                timeSpeedData = MCT_Report_SingleTon.getInstance().time_of_test / attend_question;
            }
            progressAccuracy.setProgress(accuracyData);
            progressTimeSpeed.setProgress(19);
            // These calls replace the values set just above with values scaled by 6; the needle
            // rotation is value × 6 + 10 degrees, so 75 accuracy gives 450 progress and 460
            // degrees.
            progressAccuracy.setProgress(accuracyData * 6);
            progressTimeSpeed.setProgress(timeSpeedData * 6);
            ivAccuracyMeter.setRotation(accuracyData * 6 + 10);
            addAnimation(ivAccuracyMeter);
            ivTimeSpeedMeter.setRotation(timeSpeedData * 6 + 10);
            addAnimation(ivTimeSpeedMeter);
            tvAccuracyValue.setText(accuracyData + "%");
            tvAccuracyProgress.setText(String.valueOf(accuracyData));
            // Local variables that hide the fields, splitting the per-question seconds; 30 gives 0
            // h, 0 min, 30 s and so the seconds-only text.
            int numberOfHours = (timeSpeedData % 86400) / 3600;
            int numberOfMinutes = ((timeSpeedData % 86400) % 3600) / 60;
            int numberOfSeconds = ((timeSpeedData % 86400) % 3600) % 60;
            if (numberOfHours != 0) {
                tvTimeSpeedValue.setText(numberOfHours + Constants.HOUR + " " + numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfMinutes != 0) {
                tvTimeSpeedValue.setText(numberOfMinutes + " " + Constants.minuts + " " + numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else if (numberOfSeconds != 0) {
                tvTimeSpeedValue.setText(numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            } else {
                tvTimeSpeedValue.setText(numberOfSeconds + " " + Constants.SECONDS_PER_QUES);
            }

            // Overall progress is 10 percent per correct answer, so 6 correct shows "60%",
            // whatever the total.
            int percentage = this.correct_answer * 10;
            txt_overallprogress.setText(percentage+"%");
            myProgress.setProgress(accuracyData);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads the rotate_clockwise animation again for each call and starts it on the given meter;
     * it is used for both needles.
     */
    private void addAnimation(ImageView ivAccuracyMeter) {

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        ivAccuracyMeter.startAnimation(animation);
    }

    private void setOnClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    /**
     * Handles the four views registered in setOnClickListener; any other id falls through to
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivDoAnotherTest:
                // Tablets open Indo_Activity_Chapter_tab and keep this report in the back stack;
                // phones open Indo_Activity_LPT on pager position 2, close the report and slide.
                if (Device_info.isTablet(this)) {
                    //here Indonesia has different Activity for tablet & phones|
                    //Indo_Activity_LPT is phone Activity
                    //Indo_Activity_Chapter_tab is tablet Activity
                    Intent intent1 = new Intent(this, Indo_Activity_Chapter_tab.class);
                    intent1.putExtra("Img URL", "");
                    intent1.putExtra("SUBJECT_NAME", subjectName);
                    intent1.putExtra("Img Color", getResources().getColor(com.android.em.process.R.color.colorPrimary));
                    startActivity(intent1);                }
                else {
                    Intent intentLPT = new Intent(MCTReportActivity_IRT.this, Indo_Activity_LPT.class);
                    intentLPT.putExtra("chapter_name_indo", chapterName);
                    intentLPT.putExtra("pager_position", 2);
                    intentLPT.putExtra("icon_color", Singleton.getInstance().icon_color);
                    intentLPT.putExtra("lpt_status", PPUConstants.LPT_status);
                    startActivity(intentLPT);
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
            case R.id.ivIndoMCQBack:
                // In learning mode 1 the report closes with no transition; in other modes it
                // closes with a slide to the right.
                if (PPUConstants.LEARNING_MODE == 1) {
                    this.finish();
                } else {
                if (!is_timeFinish && !Device_info.isTablet(this)) {
                    this.finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    this.finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
                break;

            case R.id.tvSeeAnswerKey:

                // Logs the answer-key event with pref_user, then opens MCTAnswerKeysActivity_IRT
                // without closing the report, so Back comes back here.
                UtilCommon.logFireBaseEvents(this, pref_user,"test_mcq_answer _key",subscriptionSubjects,worksheetServiceId,sma_title);

                Intent intent2 = new Intent(MCTReportActivity_IRT.this, MCTAnswerKeysActivity_IRT.class);
                intent2.putExtra("chapter_name", chapterName);
                intent2.putExtra("subject_name",  subjectName);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                break;
            case R.id.tvShowStatistics:
                // Opens StaticsActivity without extras and keeps the report in the back stack.
                Intent intentStat= new Intent(MCTReportActivity_IRT.this, StaticsActivity.class);
                startActivity(intentStat);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            default:
                break;
        }

    }

    /**
     * Inner class, so it writes the enclosing activity's is_timeFinish: every tick sets it to
     * false, and onFinish sets it to true.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            is_timeFinish = false;

        }

        @Override
        public void onFinish() {

            is_timeFinish = true;
        }
    }

    /**
     * Back always finishes the activity. The slide-out transition is skipped only on a phone
     * outside learning mode 1 during the first 20 seconds. Any other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!is_timeFinish && !Device_info.isTablet(this) && PPUConstants.LEARNING_MODE != 1) {
                this.finish();
            } else {
                this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only results with request code 1111 are handled, and super is called only for them. The
     * "smRespondent" extra is parsed as JSON, and its responses array is scanned for one question
     * id until one of two answer row ids is found. A JSON error is logged, not thrown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1111) {

            super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK) {


                try {

                    String smResponse = data.getStringExtra("smRespondent");
                    Log.d("SM", smResponse);

                    JSONObject jsonObject = new JSONObject(smResponse);
                    JSONArray jsonArrayResponses = jsonObject.getJSONArray("responses");

                    boolean completed = false;

                    // The inner break leaves the answers loop, and the check on completed then
                    // leaves the outer responses loop at the first match.
                    for (int i = 0; i < jsonArrayResponses.length(); i++) {
                        JSONObject object = jsonArrayResponses.getJSONObject(i);
                        if (object.getString("question_id").equals("813797519")) {
                            JSONArray answersJsonArray = object.getJSONArray("answers");

                            for (int j = 0; j < answersJsonArray.length(); j++) {
                                JSONObject answerJsonObject = answersJsonArray.getJSONObject(j);
                                if (answerJsonObject.getString("row_id").equals("9082377273") ||
                                        answerJsonObject.getString("row_id").equals("9082377274")) {
                                    completed = true;
                                    break;
                                }
                            }

                            if (completed) {
                                break;
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e("MCTReportActivity_IRT", Log.getStackTraceString(e));
                }
            }
        }

    }


}
