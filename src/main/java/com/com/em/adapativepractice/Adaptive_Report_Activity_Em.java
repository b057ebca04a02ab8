package com.com.em.adapativepractice;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;
import com.Mivinex.indonesia.report.activity.StaticsActivity;
import com.com.em.TestEng.Question_Details;
import com.com.em.util.Constants;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;

public class Adaptive_Report_Activity_Em extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivIndoMCQBack, ivIcon1, ivIcon2, ivRightIcon, ivWrongIcon, ivSkippedIcon, ivAccuracyMeter, ivTimeSpeedMeter, ivDoAnotherTest;
    private LinearLayout llChapterLayout, llMCQTestScoreValue, llMCQTotalTimeLayout;
    private TextView tvMCQTestResultTitle, tvMCQReportCongratesLabel, tvMCQReportCongratesMessage, txt_correctans, txt_wrongans, txt_unanswered, txt_total_time, txt_total_time_val, txt_time;
    private PieChart piechart_progress;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private TextView tvAccuracyLabel, tvTimeSpeedLabel, tvAccuracyValue, tvTimeSpeedValue, tvMCQReportDoOtherTest, tvSeeAnswerKey, tvShowStatistics, tvMCQReportChapterTitle, tvTestType, tvTestLevel, tvMCQTestTitle, tvSubjectName, tvMCQReportYourScore, tvMCQReportRightAnswer, tvMCQReportWrongAnswer, tvMCQReportSkippedAnswer, tvMCQReportEvalutionLabel, txt_Wrong_n;
    private TextView txt_overallprogress;
    private GenerateMCQIndoResult generateMCQIndoResult;
    private String subjectName = "";
    private String chapterName = "";
    private String serviceId = "";
    private int clickPosition = 0;
    TextView txt_answeres, txt_correct_n;

    ArrayList<Question_Details> arrobjAllQuestionsRight;
    ArrayList<Question_Details> arrobjAllQuestionsWrong;
    ArrayList<Question_Details> arrobjAllQuestionsSkip;

    ProgressBar myProgress;

    /**
     * Applies on API 21 and higher only. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint
     * behind a transparent status bar, so the gradient window background shows through it.
     */
    public static void setStatusBarGradiant(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    ArrayList<Question_Details> arrobjAllQuestions;
    int attend_question = 0;
    @BindView(R.id.chart1)
    RecyclerView barChart;
    SharedPreferences pref_user;

    RelativeLayout llHeaderLayout;

    int correct_answer;
    int wrong_answer;
    int not_attempt_ques;
    int skip_question;
    int numberOfHours;
    int numberOfMinutes;
    int numberOfSeconds;

    /**
     * Nested scrolling is off so the list scrolls with its parent. setHasFixedSize means adapter
     * changes do not trigger a resize of the RecyclerView itself.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(linearLayoutManager);
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapterAdaptiveEm barChartAdapter = new BarChartAdapterAdaptiveEm(this, array_list_main);
        barChart.setAdapter(barChartAdapter);
    }

    public static ArrayList<Question_Details> array_list_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and phones to portrait. The orientation is requested
        // before the layout is inflated.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getDataforprevious();
        array_list_main = new ArrayList<Question_Details>();

        new PreventScreenCapture(this);
        setContentView(R.layout.activity_adaptive_report_irt);
        setStatusBarGradiant(this);
        if (getIntent() != null) {
            // getStringExtra returns null for a missing key, so these fields can end up null
            // despite their empty defaults.
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
            serviceId = getIntent().getStringExtra("Service_Id");
        }
        array_list_main = arrobjAllQuestions;
        // Views must be looked up before setReportData writes to them. Both must run before
        // generateBarChart, which needs barChart assigned.
        initializeUI();
        setReportData();
        generateBarChart();
    }

    TextView tvAccuracyProgress;

    private void initializeUI() {
        tvAccuracyProgress = findViewById(R.id.tvAccuracyProgress);
        txt_answeres = findViewById(R.id.txt_answeres);
        txt_correct_n = findViewById(R.id.txt_correct_n);
        myProgress = findViewById(R.id.myProgress);

        barChart = findViewById(R.id.chart1);
        llChapterLayout = (LinearLayout) findViewById(R.id.llChapterLayout);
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
        tvMCQReportChapterTitle = findViewById(R.id.tvMCQReportChapterTitle);
        tvTestType = findViewById(R.id.tvTestType);
        tvTestLevel = findViewById(R.id.tvTestLevel);
        tvMCQTestTitle = (TextView) findViewById(R.id.tvMCQTestTitle);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        llMCQTestScoreValue = (LinearLayout) findViewById(R.id.llMCQTestScoreValue);
        llMCQTotalTimeLayout = findViewById(R.id.llMCQTotalTimeLayout);
        ivIcon1 = (ImageView) findViewById(R.id.ivIcon1);
        ivIcon2 = (ImageView) findViewById(R.id.ivIcon2);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);
        ivWrongIcon = (ImageView) findViewById(R.id.ivWrongIcon);
        ivSkippedIcon = (ImageView) findViewById(R.id.ivSkippedIcon);
        tvMCQReportCongratesLabel = (TextView) findViewById(R.id.tvMCQReportCongratesLabel);
        tvMCQReportCongratesMessage = (TextView) findViewById(R.id.tvMCQReportCongratesMessage);
        tvMCQReportYourScore = findViewById(R.id.tvMCQReportYourScore);
        tvMCQReportYourScore.setText(Constants.yourScore);
        tvMCQReportRightAnswer = findViewById(R.id.tvMCQReportRightAnswer);
        tvMCQReportWrongAnswer = findViewById(R.id.tvMCQReportWrongAnswer);
        tvMCQReportSkippedAnswer = findViewById(R.id.tvMCQReportSkippedAnswer);
        tvMCQReportEvalutionLabel = findViewById(R.id.tvMCQReportEvalutionLabel);
        txt_time = findViewById(R.id.txt_time);
        txt_Wrong_n = findViewById(R.id.txt_Wrong_n);
        ((TextView) findViewById(R.id.txt_duration)).setText(Constants.duration);
        ((TextView) findViewById(R.id.tvAccuracyHeaderLabel)).setText(Constants.accuracy);
        ((TextView) findViewById(R.id.txt_answered)).setText(Constants.txt_answered);
        ((TextView) findViewById(R.id.txt_crct)).setText(Constants.correct);
        txt_time.setText(Constants.time);
        txt_Wrong_n.setText(Constants.wrongCaps);
        txt_correct_n.setText(Constants.correctCaps);

        setOnClickListener();
    }

    /**
     * Same as setStatusBarGradiant, but uses the blue gradient drawable.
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
    protected void onResume() {
        super.onResume();
    }

    private void TestProgressSetup(String allCorrect, String allSkipped, String allWrong, String totalCorrect, String totalIncorrect) {
        // Any exception, e.g. a NumberFormatException from Float.valueOf on a non-numeric count,
        // ends the method here. Its stack trace is printed and the widgets below it keep their
        // layout defaults.
        try {

            piechart_progress.setUsePercentValues(true);

            piechart_progress.getDescription().setEnabled(false);
            piechart_progress.setExtraOffsets(5, 10, 5, 5);

            piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);

            // A 90% hole turns the pie into a thin ring.
            piechart_progress.setHoleRadius(90f);
            piechart_progress.setTransparentCircleRadius(90f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setRotationAngle(0);

            // This rotates the whole view, which is separate from the chart's own rotation angle
            // set just above.
            piechart_progress.setRotation(270f);
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);


            ArrayList<PieEntry> yValues = new ArrayList<>();

            yValues.add(new PieEntry(Float.valueOf(allCorrect)));
            yValues.add(new PieEntry(Float.valueOf(allWrong)));
            yValues.add(new PieEntry(Float.valueOf(allSkipped)));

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

            // Passing null clears any highlighted slice before the animation runs.
            piechart_progress.highlightValues(null);

            piechart_progress.invalidate();
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);
            piechart_progress.setEntryLabelTextSize(12);

            // Accuracy is correct answers over attempted ones, truncated, e.g. 7 of 9 gives 77.
            // With nothing attempted, 0f/0f is NaN and the int cast turns it into 0.
            int accuracy = (int) (((float) correct_answer / (float) attend_question) * 100);
            // Seconds per correct answer, from the static fields of IITJEEAdaptivePracticeActivity
            // rather than this screen's counts. If that correct count is zero, the float division
            // gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
            int Timespeed = (int) (((float) IITJEEAdaptivePracticeActivity.time_of_test / (float) IITJEEAdaptivePracticeActivity.correct_answer));
            System.out.println("DEV: correct_answer " + correct_answer + " :attend_question: " + attend_question + " :accuracyPercentage: " + accuracy);
            progressAccuracy.setProgress(accuracy);
            progressTimeSpeed.setProgress(19);

            progressAccuracy.setProgress(accuracy * 6);
            progressTimeSpeed.setProgress((Timespeed * 6));

            // Dial and needle use six units per point, e.g. accuracy 50 gives progress 300 and a
            // needle angle of 310 degrees (6 * 50 + 10).
            ivAccuracyMeter.setRotation((accuracy * 6) + 10);
            addAnimation(ivAccuracyMeter);
            ivTimeSpeedMeter.setRotation(((Timespeed * 6) + 10));
            addAnimation(ivTimeSpeedMeter);
            tvAccuracyValue.setText(accuracy + "%");
            tvAccuracyProgress.setText(String.valueOf(accuracy));

            // The split drops whole days first, e.g. 3725 becomes 1 h, 2 min, 5 s. With all three
            // at zero, the last branch still shows "0" plus the seconds suffix.
            int hours = Timespeed % (24 * 3600) / 3600;
            int minutes = Timespeed % (24 * 3600) % 3600 / 60;
            int seconds = Timespeed % (24 * 3600) % 3600 % 60;

            if (hours != 0) {
                tvTimeSpeedValue.setText(hours + Constants.HOUR + minutes + Constants.minutes + seconds + Constants.second_question);
            } else {
                if (minutes != 0) {
                    tvTimeSpeedValue.setText(minutes + Constants.minutes + seconds + Constants.second_question);
                } else {
                    if (seconds != 0) {
                        tvTimeSpeedValue.setText(seconds + Constants.second_question);
                    } else {
                        tvTimeSpeedValue.setText(seconds + Constants.second_question);
                    }
                }
            }

            txt_overallprogress.setText((correct_answer * 10) + "%");
            myProgress.setProgress(accuracy);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fresh animation is loaded and started on every call, so each meter spins independently.
     */
    private void addAnimation(ImageView imageView) {
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(rotate);
    }

    private void setOnClickListener() {
        ivIndoMCQBack.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        tvShowStatistics.setOnClickListener(this);
        ivDoAnotherTest.setOnClickListener(this);
    }

    /**
     * The answer key gets the full question list under "data", plus index 0. This screen then
     * finishes. Statistics opens on top of this screen and keeps it alive.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIndoMCQBack:
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.tvSeeAnswerKey:
                Intent intent = new Intent(this, IIT_JEE_Adaptive_Practice_Result_Analysis.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", arrobjAllQuestions);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("bundle", bundle);
                intent.putExtra("index", 0);
                startActivity(intent);
                finish();
                break;

            case R.id.tvShowStatistics:
                startActivity(new Intent(Adaptive_Report_Activity_Em.this, StaticsActivity.class));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.ivDoAnotherTest:
                // The chapter name goes out under the key "chapter_name_indo", not "chapter_name"
                // as it was received.
                Intent intent1 = new Intent(this, Indo_Activity_LPT.class);
                intent1.putExtra("chapter_name_indo", chapterName);
                startActivity(intent1);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the report directly, without the slide transition the back icon uses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setReportData() {
        pref_user = SharedPrefrences.getPreferences(this);

        wrong_answer = arrobjAllQuestionsWrong.size();
        System.out.println("correct_answer" + IITJEEAdaptivePracticeActivity.correct_answer);
        correct_answer = arrobjAllQuestionsRight.size();

        int not_attempt_question = 0;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            not_attempt_question = bundle.getInt("Not_Attempt_Question", 0);
            int totalquestion = bundle.getInt("Total_Question", 0);


            System.out.println("not_attempt_ques total_qq = " + attend_question);
            System.out.println("not_attempt_ques22222222qq = " + not_attempt_question);
        }
        not_attempt_ques = (arrobjAllQuestionsSkip.size());

        if (correct_answer >= 6) {
            if (Singleton.getInstance().mcq_level.equalsIgnoreCase("3")) {
                Singleton.getInstance().isPassedLevel = true;
            } else {
                Singleton.getInstance().isPassedLevel = true;
            }
            int ratingattempTestCount = 0;
            // An absent or empty count leaves the counter at 0 and stores "0". Later passes read
            // the stored number and increment it. The rating prompt is built when the stored value
            // is 2, which is on the fourth passing report. A non-numeric stored value makes
            // Integer.valueOf throw.
            if (pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "") != null
                    && pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "").trim().length() > 0) {
                ratingattempTestCount = Integer.valueOf(pref_user.getString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, ""));
                if (ratingattempTestCount == 2) {
                    SubmitPlaystore_Rating submitPlaystore_Rating = new SubmitPlaystore_Rating(Adaptive_Report_Activity_Em.this, pref_user.getString(PPUConstants.USERID, ""));
                }
                ratingattempTestCount++;
            }
            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(this);
            editor.putString(PPUConstants.RATING_ATTEMPT_TEST_COUNT, "" + ratingattempTestCount);
            // commit() writes synchronously, so the new count is on disk before the report
            // finishes drawing.
            editor.commit();
        }

        TestProgressSetup(String.valueOf(correct_answer), String.valueOf(arrobjAllQuestionsSkip.size()),
                String.valueOf(wrong_answer), "", "");

        txt_correctans.setText(String.valueOf(correct_answer));
        txt_wrongans.setText(String.valueOf(wrong_answer));
        // This assumes ten questions in total. It does not read the skipped-list size that the pie
        // chart uses.
        txt_unanswered.setText(String.valueOf(10 - (correct_answer + wrong_answer)));

        txt_correct_n.setText(String.valueOf(correct_answer));

        // The number answered (right plus wrong), not the number correct.
        int answeredCount = correct_answer + wrong_answer;

        txt_answeres.setText(String.valueOf(answeredCount));

        tvMCQReportChapterTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        tvMCQReportChapterTitle.setText(chapterName);

        llChapterLayout.setVisibility(View.GONE);
        tvMCQTestResultTitle.setVisibility(View.GONE);
        llMCQTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        llMCQTotalTimeLayout.setBackgroundResource(R.drawable.india_report_gradient_bg);
        tvMCQTestTitle.setText(Constants.adaptiveResult);
        tvSubjectName.setText(chapterName);
        ivIcon1.setVisibility(View.GONE);
        ivIcon2.setVisibility(View.GONE);
        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.yourScore);

        ivRightIcon.setImageResource(R.drawable.in_correct);
        ivWrongIcon.setImageResource(R.drawable.img_indowrongans);
        ivSkippedIcon.setImageResource(R.drawable.in_missed);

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
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        if (numberOfHours != 0) {
            txt_total_time_val.setText(numberOfHours + "Hour " + numberOfMinutes + " Minutes " + numberOfSeconds + " Seconds");
        } else {
            if (numberOfMinutes != 0) {
                txt_total_time_val.setText(numberOfMinutes + " Minutes " + numberOfSeconds + " Seconds");
            } else {
                if (numberOfSeconds != 0) {
                    txt_total_time_val.setText(numberOfSeconds + " Seconds");
                } else {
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

        if (!TextUtils.isEmpty(txt_overallprogress.getText().toString())) {
            if (correct_answer * 10 >= 60) {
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
    }

    /**
     * This splits the passed questions by answer status, case-insensitively. "R" is right, "W" is
     * wrong, and any other value counts as skipped. Without a "data" entry all lists stay empty.
     * If the entry holds null, the null check skips the loop. Either way, attend_question ends at
     * 0.
     */
    private void getDataforprevious() {
        arrobjAllQuestionsRight = new ArrayList<Question_Details>();
        arrobjAllQuestionsWrong = new ArrayList<Question_Details>();
        arrobjAllQuestionsSkip = new ArrayList<Question_Details>();
        arrobjAllQuestions = new ArrayList<>();
        Intent data = getIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (data != null) {
            if (bundle != null && bundle.containsKey("data")) {
                arrobjAllQuestions = (ArrayList<Question_Details>) bundle.getSerializable("data");
                clickPosition = data.getIntExtra("index", 0);
            }

            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                for (int i = 0; i < arrobjAllQuestions.size(); i++) {
                    if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                        arrobjAllQuestionsRight.add(arrobjAllQuestions.get(i));
                    } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("W")) {
                        arrobjAllQuestionsWrong.add(arrobjAllQuestions.get(i));
                    } else {
                        arrobjAllQuestionsSkip.add(arrobjAllQuestions.get(i));
                    }
                }
            }
        }

        // Attempted means right plus wrong. Skipped questions are not counted.
        attend_question = arrobjAllQuestionsRight.size() + arrobjAllQuestionsWrong.size();
    }
}
