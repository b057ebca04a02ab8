/*
 * Shows a weekly test report: onCreate binds the layout's views and fonts, then getReportForServer
 * posts the user's ids with an MD5 token and, when a Topic comes back, fills the speed and time
 * meters, the rank, the correct-answer total and the average percentage. The reply's subject list
 * drives two levels of horizontal lists: setAdapters shows the subjects and calls
 * onSubjectChange(0), and any later onSubjectChange call swaps in that subject's chapter reports
 * and chapters to revise. The network callback, the list setup and onSubjectChange share state
 * through fields (topic, the three progress lists and subjectId), so those fields stay empty until
 * the reply arrives. Further helpers format times as hours, minutes and seconds, fill a pie chart
 * of correct, incorrect and skipped counts, and build a line chart whose value bubbles are painted
 * onto a bitmap shown in a separate image view.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.Sysavan.ChartLib.model.Axis;
import com.Mivinex.Sysavan.ChartLib.model.Line;
import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.ValueShape;
import com.Mivinex.Sysavan.ChartLib.model.Viewport;
import com.Mivinex.Sysavan.ChartLib.view.LineChartView;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryScoreAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_ChapterWiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_Weekly_BarChart;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChangeChapterComlete;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChapterWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.DifficultyWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedWeeklyReportChapterAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedWeeklyReportSubjectAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_Chapter_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_Revised_Chapter_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ScoreInfo;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.bean.BriefReport;
import com.Mivinex.indonesia.report.bean.HighestValue;
import com.Mivinex.indonesia.report.bean.Insight;
import com.Mivinex.indonesia.report.bean.NilaiTes_;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.Mivinex.indonesia.report.bean.weeklyreport.ChapterReport;
import com.Mivinex.indonesia.report.bean.weeklyreport.ReviseChapter;
import com.Mivinex.indonesia.report.bean.weeklyreport.SubjectWiseProgress;
import com.Mivinex.indonesia.report.bean.weeklyreport.Topic;
import com.Mivinex.indonesia.report.bean.weeklyreport.WeeklySmaReport;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for three roles: subject changes from the ChangeChapterComlete
 * interface, clicks on the answer key link, and tab selection. All of these read and write the
 * activity's fields directly, so each one sees whatever the last server reply left in those
 * fields.
 */
public class WeeklyReportsActivity extends AppCompatActivity implements ChangeChapterComlete, View.OnClickListener, TabLayout.OnTabSelectedListener {

    public static BriefReport briefReport = null;
    public static HighestValue highestValue = null;
    public static int pagePosition = 0;
    /**
     * Set to this activity in onCreate before setId and setFont run. Both use it for font setup,
     * and setId also uses it to load shared preferences, so it must not be read before onCreate.
     */
    public Context _context;
    Revised_Weekly_Adapter adapter;
    Revised_Weekly_Chapter_Adapter adapter1;
    Revised_Weekly_Revised_Chapter_Adapter adapter2;
    private EntryScoreAdapter adapterScore;
    Adapter_ChapterWiseAnalysis adpter_chapter;
    RecyclerView barChart;
    BarData barData;
    BarDataSet barDataSet;
    ArrayList barEntries;
    private DonutProgress ccc;
    ChangeChapterComlete changeChapterComlete;

    private TextView chapterWise;
    /**
     * Chapter reports of the currently shown subject. The network callback first fills it from
     * subject 0, and onSubjectChange replaces it each time a subject is chosen.
     */
    List<ChapterReport> chapterWiseProgressList;
    private TextView chapterWiseSubjectName;
    private TextView chapter_wise;
    private TextView chaptersAxis;
    private LineChartView chart;
    Paint circlePaint;
    TextView correctAnswer;
    private LineChartData data;
    Insight insight;
    private ImageView ivAccuracyMeter;
    private ImageView ivDoAnotherTest;
    private ImageView ivIndoMCQBack;
    private ImageView ivTimeSpeedMeter;
    private LinearLayoutManager linearLayoutManager;
    TextView overallRank;
    private PieChart piechart_progress;
    /**
     * Shared preferences holding the user, class, board and language values. setId assigns it as
     * its very last step, and getReportForServer reads from it, so setId has to run first.
     */
    SharedPreferences pref;
    SharedPreferences preferences;
    private DonutProgress progressAccuracy;
    private DonutProgress progressTimeSpeed;
    ProgressBar progress_your_score;
    private TextView rank_peer;
    private ImageView relHeaderNew;
    /**
     * Chapters to revise for the currently shown subject. It is replaced together with
     * chapterWiseProgressList, and onSubjectChange reads its size to decide between the list and
     * the no-data text.
     */
    List<ReviseChapter> reviseChapterList;
    RevisedWeeklyReportChapterAdapter revisedWeeklyReportChapterAdapter;
    RevisedWeeklyReportSubjectAdapter revisedWeeklyReportSubjectAdapter;
    private TextView revised_chapter;
    TextView revised_chapter1;
    RecyclerView rv_chapter_wise;
    RecyclerView rv_revised;
    RecyclerView rv_revised1;
    RecyclerView rv_revisedChapter;
    private RecyclerView rv_score;
    TextView score;
    TextView score2;
    private String sma_title;
    TextView subjectWise;
    /**
     * Every subject from the last reply. onSubjectChange indexes into it by position, so it must
     * be filled before any subject can be chosen, and the position must lie within its size.
     */
    List<SubjectWiseProgress> subjectWiseProgressList;
    private TextView subjectsAxis;
    private String subscriptionSubjects;
    private TabLayout tabLayout;
    Timer timer;
    /**
     * Last report parsed from the server. A successful reply replaces it, and the rest of the
     * callback reads the evaluation, rank and percentage values from it.
     */
    public Topic topic;
    TextView totalCorrectAnswer;
    TextView total_correct;
    private TextView totalscore;
    private TextView tvAccuracy;
    private TextView tvAccuracyValue;
    private TextView tvAnswerSpeed;
    private TextView tvChapterWiseAnalysis;
    private TextView tvCorrect;
    private TextView tvDifficult;
    private TextView tvDifficultyWiseAnalysis;
    private TextView tvEasy;
    private TextView tvEvaluation;
    private TextView tvMCQTestTitle;
    private TextView tvMedium;
    private TextView tvNoData;
    private TextView tvNotTakenTest;
    private TextView tvOverview;
    private TextView tvQuestionWiseAnalysis;
    private TextView tvScore;
    private TextView tvSeeAnswerKey;
    private TextView tvSkipped;
    private TextView tvTime;
    private TextView tvTimeSpeedValue;
    private TextView tvTimeTaken;
    private TextView tvWrong;
    TextView txt1_0;
    TextView txt1_100;
    TextView txt1_20;
    TextView txt1_40;
    TextView txt1_60;
    TextView txt1_80;
    private TextView txtZeroReport;
    TextView txt_0;
    TextView txt_100;
    TextView txt_20;
    TextView txt_40;
    TextView txt_60;
    TextView txt_80;
    private TextView txt_accuracy;
    private TextView txt_correct;
    private TextView txt_correctans;
    private TextView txt_msg2;
    private TextView txt_overallprogress;
    private TextView txt_ques;
    private TextView txt_testtaken;
    private TextView txt_unanswer;
    private TextView txt_unanswered;
    private TextView txt_wrong;
    private TextView txt_wrongans;
    private TextView txt_zero_report;

    private ImageView zerograph;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;

    private ViewPager viewPager;
    private String worksheetServiceId;

    /**
     * On API 21 and above, makes the status bar transparent and sets the window background to the
     * non_gradient_bg_right_to_left drawable, so that drawable shows through the bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. On older
     * versions the method does nothing.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.non_gradient_bg_right_to_left);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList();
    List<ChapterWiseAnalysi> getChapterWiseAnalysis = new ArrayList();
    int currentPage = 0;

    /**
     * The order of steps matters. The layout must exist before setId looks up views, setFont
     * styles the views that setId binds, and getReportForServer reads the pref field that setId
     * assigns last. An exception in any of these steps is printed, and the screen stays open but
     * only partly filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call in setId searches this layout, so it has to be set before setId
        // runs.
        setContentView(R.layout.activity_weekly_score_indo);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // setId and setFont both use this context, so it is assigned before either of them is
        // called.
        this._context = this;
        Util.setOrientation(this);
        try {
            setId();
            setFont();
            new PreventScreenCapture(this);
            // Called last because it needs bound views for its progress dialog and its callback,
            // and the preferences that setId loads.
            getReportForServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies font families to the bound text views by number. The number is passed straight to
     * GenericFontManager, which decides what each number selects. A view that setId has not bound
     * is still null at this point, so this method must follow setId.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(_context, tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(_context, overallRank, 2);
        GenericFontManager.setFontFamily(_context, rank_peer, 1);
        GenericFontManager.setFontFamily(_context, tvAccuracy, 1);
        GenericFontManager.setFontFamily(_context, txt_msg2, 1);
        GenericFontManager.setFontFamily(_context, txt_accuracy, 2);
        GenericFontManager.setFontFamily(_context, correctAnswer, 1);
        GenericFontManager.setFontFamily(_context, total_correct, 3);
        GenericFontManager.setFontFamily(_context, totalCorrectAnswer, 2);
        GenericFontManager.setFontFamily(_context, revised_chapter, 1);
        GenericFontManager.setFontFamily(_context, subjectWise, 2);
        GenericFontManager.setFontFamily(_context, chapterWise, 2);
        GenericFontManager.setFontFamily(this.getBaseContext(), score, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), score2, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), subjectsAxis, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), chaptersAxis, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_100, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_80, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_60, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_40, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_20, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt_0, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_100, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_80, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_60, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_40, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_20, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), txt1_0, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), revised_chapter1, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvEvaluation, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvTimeTaken, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvAnswerSpeed, 3);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(this.getBaseContext(), tvNoData, 3);
    }

    /**
     * Binds each view field from activity_weekly_score_indo, wires the back arrow and the answer
     * key link, adds three tabs, sets the fixed labels from the Constants strings, and finally
     * loads shared preferences. Several labels are set twice, once right after binding and again
     * in the label block further down; the later call decides the text.
     */
    private void setId() {
        subjectsAxis = (TextView) findViewById(R.id.subject_wise_x_axis_txt);
        chaptersAxis = (TextView) findViewById(R.id.chapter_wise_x_axis_txt);
        revised_chapter1 = (TextView) findViewById(R.id.revised_chapter1);
        score = (TextView) findViewById(R.id.score);
        score2 = (TextView) findViewById(R.id.score2);
        txt_100 = (TextView) findViewById(R.id.txt_100);
        txt_80 = (TextView) findViewById(R.id.txt_80);
        txt_60 = (TextView) findViewById(R.id.txt_60);
        txt_40 = (TextView) findViewById(R.id.txt_40);
        txt_20 = (TextView) findViewById(R.id.txt_20);
        txt_0 = (TextView) findViewById(R.id.txt_0);
        txt1_100 = (TextView) findViewById(R.id.txt1_100);
        txt1_80 = (TextView) findViewById(R.id.txt1_80);
        txt1_60 = (TextView) findViewById(R.id.txt1_60);
        txt1_40 = (TextView) findViewById(R.id.txt1_40);
        txt1_20 = (TextView) findViewById(R.id.txt1_20);
        txt1_0 = (TextView) findViewById(R.id.txt1_0);
        total_correct = (TextView) findViewById(R.id.total_correct);
        correctAnswer = (TextView) findViewById(R.id.correctAnswer);
        rank_peer = (TextView) findViewById(R.id.rank_peer);
        txt_overallprogress = (TextView) findViewById(R.id.txt_overallprogress);
        txt_testtaken = (TextView) findViewById(R.id.txt_testtaken2);
        txt_correctans = (TextView) findViewById(R.id.txt_correctans);
        txt_correct = (TextView) findViewById(R.id.txt_correct);
        txt_wrong = (TextView) findViewById(R.id.txt_wrong);
        txt_unanswer = (TextView) findViewById(R.id.txt_unanswer);
        txt_wrongans = (TextView) findViewById(R.id.txt_wrongans);
        txt_unanswered = (TextView) findViewById(R.id.txt_unanswered);
        this.piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        this.totalscore = (TextView) findViewById(R.id.totalscore);
        this.txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        this.txt_msg2 = (TextView) findViewById(R.id.txt_msg2);
        this.tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        this.tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);

        /*-------------Revised---------------*/
        this.rv_revised = (RecyclerView) findViewById(R.id.rv_revised);
        this.rv_chapter_wise = (RecyclerView) findViewById(R.id.rv_chapter_wise);
        this.barChart = (RecyclerView) findViewById(R.id.chart1);
        this.progress_your_score = (ProgressBar) findViewById(R.id.progress_your_score);
        this.txt_ques = (TextView) findViewById(R.id.txt_que);


        ccc = (DonutProgress) findViewById(R.id.ccc);
        this.chapterWise = (TextView) findViewById(R.id.chapterWise);
        this.zerograph = (ImageView) findViewById(R.id.zerograph);
        this.chart = (LineChartView) findViewById(R.id.chart);
        this.txtZeroReport = (TextView) findViewById(R.id.txt_zero_report);
        this.relHeaderNew = (ImageView) findViewById(R.id.rel_header_new);
        this.overallRank = (TextView) findViewById(R.id.overallRank);
        this.totalCorrectAnswer = (TextView) findViewById(R.id.totalCorrectAnswer);
        this.rv_revised1 = (RecyclerView) findViewById(R.id.rv_revised1);
        this.tvNoData = (TextView) findViewById(R.id.tvNoData);
        this.progressAccuracy = (DonutProgress) findViewById(R.id.progressAccuracy);
        this.progressTimeSpeed = (DonutProgress) findViewById(R.id.progressTimeSpeed);
        this.ivAccuracyMeter = (ImageView) findViewById(R.id.ivAccuracyMeter);
        this.ivTimeSpeedMeter = (ImageView) findViewById(R.id.ivTimeSpeedMeter);
        this.ivIndoMCQBack = (ImageView) findViewById(R.id.img_back);
        this.tvMCQTestTitle = (TextView) findViewById(R.id.txtHeader);
        tvMCQTestTitle.setText(Constants.weekly_test_report);
        tvCorrect = (TextView) findViewById(R.id.txt_Correct_n);
        tvWrong = (TextView) findViewById(R.id.txt_Wrong_n);
        tvSkipped = (TextView) findViewById(R.id.txt_Skipped_n);

        tvEasy = (TextView) findViewById(R.id.txt_easy);
        tvMedium = (TextView) findViewById(R.id.txt_medium);
        tvDifficult = (TextView) findViewById(R.id.txt_difficult);
        tvTime = (TextView) findViewById(R.id.txt_time);


        txt_ques.setText(Constants.total_ques_test);
        // The back arrow sends the snapEntryReportNext broadcast before it closes the screen, so
        // any receiver registered for that action can react when the user leaves. The hardware
        // back key in onKeyDown closes the screen without sending this broadcast.
        this.ivIndoMCQBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastFire("snapEntryReportNext");
                finish();
            }
        });

        chapter_wise = (TextView) this.findViewById(R.id.chapter_wise);
        tvSeeAnswerKey = (TextView) findViewById(R.id.tvSeeAnswerKey);
        // The activity itself handles this click. onClick matches on R.id.tvSeeAnswerKey to open
        // the answer key screen.
        tvSeeAnswerKey.setOnClickListener(this);
        revised_chapter = (TextView) this.findViewById(R.id.revised_chapter);


        // Adds three tabs to match the three positions that getTabView styles, with gravity set to
        // fill so the tabs share the width equally.
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager);
        rv_revisedChapter = (RecyclerView) findViewById(R.id.rv_revisedChapter);
        this.tvOverview = (TextView) this.findViewById(R.id.tvMCQReportCongratesLabel);
        this.tvScore = (TextView) this.findViewById(R.id.tv_score);
        this.tvAccuracy = (TextView) this.findViewById(R.id.txt_msg);
        this.tvEvaluation = (TextView) this.findViewById(R.id.tvMCQReportEvalutionLabel);
        this.tvTimeTaken = (TextView) this.findViewById(R.id.tvAccuracyLabel);
        this.tvAnswerSpeed = (TextView) this.findViewById(R.id.tvTimeSpeedLabel);
        this.tvQuestionWiseAnalysis = (TextView) this.findViewById(R.id.question_wise);
        // This is the same view as chapter_wise above, bound to a second field, so text set
        // through either field changes the same label.
        this.tvChapterWiseAnalysis = (TextView) this.findViewById(R.id.chapter_wise);
        this.tvDifficultyWiseAnalysis = (TextView) this.findViewById(R.id.txt_duration);
        this.tvNotTakenTest = (TextView) this.findViewById(R.id.tvNorecent);
        this.rv_score = (RecyclerView) this.findViewById(R.id.rv_score);

        subjectWise = (TextView) this.findViewById(R.id.subjectWise);
        chapterWiseSubjectName = (TextView) findViewById(R.id.chapterWiseSubjectName);


        // Labels are set only after every view is bound. tvNoData receives the message shown when
        // a subject has no chapters to revise, and onSubjectChange switches its visibility.
        tvOverview.setText(Constants.overview_small);
        tvNoData.setText(Constants.no_chapter_assigned_for_revision);
        tvScore.setText(Constants.score);
        tvAccuracy.setText(Constants.Average_Percentage_Of_All);
        tvSeeAnswerKey.setText(Constants.ans_keys);
        tvEvaluation.setText(Constants.evaluation);
        txt_ques.setText(Constants.total_ques_test);
        tvTimeTaken.setText(Constants.avg_time_taken);
        tvAnswerSpeed.setText(Constants.avg_speed);
        tvQuestionWiseAnalysis.setText(Constants.question_wise_analysis);
        tvChapterWiseAnalysis.setText(Constants.chapter_wise_analysis);
        tvDifficultyWiseAnalysis.setText(Constants.difficulty_wise_analysis);
        tvNotTakenTest.setText(Constants.not_taken_any_test);
        revised_chapter.setText(Constants.Achievement_Graph);
        tvTime.setText(Constants.Time);
        tvCorrect.setText(Constants.correct);
        tvWrong.setText(Constants.wrong);
        tvSkipped.setText(Constants.skipped);
        tvEasy.setText(Constants.labelEasy);
        tvMedium.setText(Constants.labelMedium);
        tvDifficult.setText(Constants.labelDifficult);
        subjectWise.setText(Constants.Subject_Wise_Graph);
        chapterWise.setText(Constants.Chapter_Wise_Graph);

        // Loaded last. getReportForServer reads the user, class, board and language values from
        // it, so getReportForServer has to follow setId.
        pref = SharedPrefrences.getPreferences(_context);
    }


    /**
     * Inflates one tab with a coloured circle: positions 0, 1 and 2 get the circle_correct,
     * circle_red and circle_grey drawables. Position 0 also starts enlarged and gets the blue
     * background. Any other position returns the inflated layout unchanged. The tab callbacks
     * further down expect a custom view with these two ids.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.question_tab_layout, null);
        ImageView chartCircle = (ImageView) v.findViewById(R.id.chart_circle);
        LinearLayout chartSelecterTab = (LinearLayout) v.findViewById(R.id.chart_selecter_tab);

        switch (position) {
            case 0:
                chartCircle.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                ViewGroup.LayoutParams params1 = chartCircle.getLayoutParams();
                // The size is 35 scaled by xdpi divided by the default density of 160. On a screen
                // with an xdpi of 320 this gives 35 × 2 = 70 pixels, and Math.round turns the
                // float into whole pixels.
                params1.width = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
                params1.height = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
                chartCircle.requestLayout();
                chartSelecterTab.setBackground(getResources().getDrawable(R.drawable.blue_background));
                break;
            case 1:
                chartCircle.setBackground(getResources().getDrawable(R.drawable.circle_red));
                break;
            case 2:
                chartCircle.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                break;
        }


        return v;
    }


    /**
     * Shows a progress dialog, builds the signed request and asks the API manager for the weekly
     * report. The dialog is hidden on both success and failure. The callback runs after this
     * method has returned, so the fields it sets are empty until then.
     */
    private void getReportForServer() {

        final Dialog progressDialog = Util.CustomIndoProgress(WeeklyReportsActivity.this);
        // A missing preference gives an empty string, and that value replaces the field default of
        // "0" for classId and boardId.
        user_id = pref.getString(PPUConstants.USERID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");

        // The API key name, an offset of 10 and course 2 are fixed, and the same values go both
        // into the token and into the request body.
        String apiKey = "weekly_test_overall_analysis";
        String offset = "10";
        String courseId = "2";
        String languageCode = pref.getString(PPUConstants.languageCode, "");
        // The token is built by joining user, course, board, class, API key, offset, a salt and a
        // fixed secret with colons, upper-casing the result and hashing it with WebUtils.md5.
        // Changing any of these fields, their order or the case changes the hash.
        String tokenSchema = user_id + ":" + courseId + ":" + boardId + ":" + classId + ":" + apiKey + ":" + offset + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "YOUR_API_SECRET";
        String token = WebUtils.md5(tokenSchema.toUpperCase());

        // The request body carries the same values that went into the token, plus the language
        // code, which the token does not include.
        WeeklySmaReport weeklySmaReport = new WeeklySmaReport
                (user_id,
                        courseId,
                        boardId,
                        classId,
                        apiKey,
                        offset,
                        languageCode,
                        token
                );

        Gson gson = new Gson();
        // Logs the request as JSON so that the exact body sent can be checked in the log.
        LogEm.e("weekly test report Json url body", gson.toJson(weeklySmaReport));

        pref.getString(PPUConstants.SESSION_ID, "");
        GlobalAppClass.apiManager.getReportWeeklySMA(weeklySmaReport, new Callback<Topic>() {
            @Override
            public void onResponse(final Call<Topic> call, Response<Topic> response) {
                LogEm.e("before parse", "22222222222 response--- " + response);
                Util.hideProgressDialog(progressDialog);
                // Retrofit gives a null body for a non-2xx reply. In that case every update is
                // skipped and the screen keeps the labels that setId set.
                if (response.body() != null) {
                    try {
                        Log.e("report_url", "report_url" + response.raw().request().url());
                        topic = new Topic();

                        topic = response.body();
                        subjectWiseProgressList = new ArrayList<>();
                        chapterWiseProgressList = new ArrayList<>();
                        reviseChapterList = new ArrayList<>();
                        subjectWiseProgressList = topic.getSubjectWiseProgress();
                        // Assumes the reply has at least one subject. An empty or null list throws
                        // here, the catch prints the exception, and nothing after this point runs,
                        // setAdapters included.
                        chapterWiseProgressList = topic.getSubjectWiseProgress().get(0).getChapterReport();
                        reviseChapterList = topic.getSubjectWiseProgress().get(0).getReviseChapters();
                        // Taken once from the first subject. onSubjectChange passes this same id
                        // to each revise-chapter adapter it builds.
                        subjectId = topic.getSubjectWiseProgress().get(0).getSubjectId();

                        // Runs before the meters are filled, so a parse failure further down still
                        // leaves the subject and chapter lists on screen.
                        setAdapters();

                        // The meters use a 0 to 360 scale: each value is multiplied by 3.6, so 50
                        // becomes 180. Only the answer speed is checked for null. The time taken
                        // is parsed as well, and if it is null the block ends in the catch.
                        if (topic.getEvaluation().getAverageAnswerSpeed() != null) {
                            ccc.setProgress((int) (Double.parseDouble(topic.getEvaluation().getAverageAnswerSpeed()) * 3.6));
                            progressAccuracy.setProgress((int) (Double.parseDouble(topic.getEvaluation().getAverageTimeTaken()) * 3.6));

                            // The needle angle is the same scaled value plus 10 degrees. For
                            // example, a time taken of 25 sets the ring to 90 and turns the needle
                            // to 100 degrees.
                            ivAccuracyMeter.setRotation((float) ((Double.parseDouble(topic.getEvaluation().getAverageTimeTaken()) * 3.6) + (double) 10));
                            // Starts the rotate_clockwise animation on the needle on top of the
                            // rotation just set.
                            addAnimation(ivAccuracyMeter);

                            ivTimeSpeedMeter.setRotation((float) ((Double.parseDouble(topic.getEvaluation().getAverageAnswerSpeed()) * 3.6) + (double) 10));
                            addAnimation(ivTimeSpeedMeter);
                        }

                        // values arrive as "minutes.fraction"; the fraction is scaled to seconds
                        String seconds_dec_value = "0";
                        String min_int_value = "0";
                        int minutes = 0;
                        int seconds = 0;
                        if (null != topic.getEvaluation().getAverageTimeTaken()) {
                            // The dot is escaped because split takes a regex. For example, "2.25"
                            // gives 2 minutes and 0.25 × 60 = 15 seconds.
                            String[] sp = topic.getEvaluation().getAverageTimeTaken().split("\\.");
                            if (sp.length > 1) {
                                min_int_value = sp[0];
                                seconds_dec_value = sp[1];
                                minutes = (int) Float.parseFloat(min_int_value);
                                // The digits after the dot are a fraction of a minute, so "1.5"
                                // gives 30 seconds. The cast truncates the result rather than
                                // rounding it: 0.74 × 60 = 44.4 becomes 44 seconds.
                                seconds = (int) (Double.parseDouble("0." + seconds_dec_value) * 60);
                            } else if (sp.length > 0) {
                                min_int_value = sp[0];
                                seconds = 0;
                                minutes = (int) Float.parseFloat(min_int_value);
                            }
                        }
                        // Under one minute only seconds are shown. For example, "0.5" displays 30
                        // Seconds, while "1.5" displays 1 minute and 30 seconds using the min_text
                        // label.
                        if (minutes != 0) {
                            tvAccuracyValue.setText(minutes + " " + Constants.min_text + " " + seconds + " Sec");
                        } else {
                            tvAccuracyValue.setText(seconds + " Seconds");
                        }

                        // The answer speed goes through the same minutes.fraction split as the
                        // time taken. min_int_value and seconds_dec_value are reused from that
                        // step and overwritten here.
                        int speedMinutes = 0;
                        int speedSeconds = 0;
                        if (null != topic.getEvaluation().getAverageAnswerSpeed()) {
                            String[] sp = topic.getEvaluation().getAverageAnswerSpeed().split("\\.");
                            if (sp.length > 1) {
                                min_int_value = sp[0];
                                seconds_dec_value = sp[1];
                                speedMinutes = (int) Float.parseFloat(min_int_value);
                                speedSeconds = (int) (Double.parseDouble("0." + seconds_dec_value) * 60);
                            } else if (sp.length > 0) {
                                min_int_value = sp[0];
                                speedSeconds = 0;
                                speedMinutes = (int) Float.parseFloat(min_int_value);
                            }
                        }
                        if (speedMinutes != 0) {
                            tvTimeSpeedValue.setText(speedMinutes + " " + Constants.min_text + " " + speedSeconds + " " + Constants.sec_question);
                        } else {
                            tvTimeSpeedValue.setText(speedSeconds + " " + Constants.second_question);
                        }

                        // An empty or null rank shows the not-applicable string from resources
                        // instead of a number.
                        if (StringHandler.isStringEmptyOrNull(topic.getRankAmongPeers())) {
                            overallRank.setText("Overall Rank: " + getResources().getString(R.string.string_not_applicable));
                        } else {
                            overallRank.setText("Overall Rank: " + topic.getRankAmongPeers());
                        }
                        totalCorrectAnswer.setText(topic.getTotalCorrectAnswers());
                        txt_accuracy.setText(topic.getOverallAveragePercentage() + "%");
                        // The percentage is rounded to the nearest int for the bar, so 66.5
                        // becomes 67. A non-numeric value throws here, after the accuracy text has
                        // already been set.
                        Float p = Float.parseFloat(topic.getOverallAveragePercentage());
                        progress_your_score.setProgress(Math.round(p));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Topic> call, Throwable t) {
                // On failure the dialog is closed and nothing is shown, so the screen keeps its
                // fixed labels.
                Util.hideProgressDialog(progressDialog);
            }
        });
    }


    /**
     * Builds a horizontal subject strip and then selects subject 0, so the chapter lists match the
     * first subject. Nested scrolling is turned off so the strip does not take part in the nested
     * scrolling of its parent.
     */
    private void setAdapters() {
        LinearLayoutManager layoutManeger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_revised.setLayoutManager(layoutManeger);
        rv_revised.setNestedScrollingEnabled(false);
        revisedWeeklyReportSubjectAdapter = new RevisedWeeklyReportSubjectAdapter(this, subjectWiseProgressList);
        rv_revised.setAdapter(revisedWeeklyReportSubjectAdapter);


        onSubjectChange(0);

    }

    /**
     * Empty until the first reply arrives. It is then set once from subject 0.
     */
    private String subjectId = "";

    /**
     * Called with 0 from setAdapters and, through ChangeChapterComlete, with the index of a chosen
     * subject; the position must exist in subjectWiseProgressList. A non-empty name is wrapped in
     * the opening and closing brace strings and shown in both chapter headings, and an empty or
     * null name leaves both headings without a subject part.
     */
    @Override
    public void onSubjectChange(int position) {
        String subjectName = "";
        SubjectWiseProgress subjectWiseProgress = subjectWiseProgressList.get(position);
        if (subjectWiseProgress.getSubjectName() != null && subjectWiseProgress.getSubjectName().length() > 0) {
            subjectName = getString(R.string.opening_brace_for_a_text) + subjectWiseProgress.getSubjectName() + getString(R.string.closing_brace_for_a_text);
        }
        chapterWiseSubjectName.setText(subjectName);
        revised_chapter1.setText(getString(R.string.revised_chapter) + subjectName);

        // The chapter adapter is rebuilt for every subject, even when the subject's chapter list
        // is empty.
        chapterWiseProgressList = subjectWiseProgress.getChapterReport();
        reviseChapterList = subjectWiseProgress.getReviseChapters();
        LinearLayoutManager layoutManeger1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_revisedChapter.setLayoutManager(layoutManeger1);
        rv_revisedChapter.setNestedScrollingEnabled(false);
        revisedWeeklyReportChapterAdapter = new RevisedWeeklyReportChapterAdapter(this, chapterWiseProgressList);
        rv_revisedChapter.setAdapter(revisedWeeklyReportChapterAdapter);
        // reviseChapterList must not be null. When it is empty, the no-data text is shown instead
        // of a new revise adapter.
        if (reviseChapterList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            LinearLayoutManager layoutManeger2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_revised1.setLayoutManager(layoutManeger2);
            rv_revised1.setNestedScrollingEnabled(false);
            adapter2 = new Revised_Weekly_Revised_Chapter_Adapter(this, reviseChapterList, subjectId);
            rv_revised1.setAdapter(adapter2);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the chart data and then sets the viewport. resetViewport sizes the x range from the
     * field testAdaptiveslist, while generateData works on the list passed in here and reverses it
     * in place.
     */
    public void make_line_graph(LineChartView lineChartView, List<TestAdaptive> testAdaptiveList) {
        generateData(testAdaptiveList);
        resetViewport();
    }

    /**
     * Adjusts viewport after data generation.
     */
    private void resetViewport() {
        // Fixes y from 0 to 110, leaving headroom above 100, and x from 0 to the number of
        // results, or 0 to 5 for the empty placeholder; for example, 4 results give an x range of
        // 0 to 4. Setting both the maximum and the current viewport keeps the view from scrolling
        // outside this range.
        if (testAdaptiveslist.size() > 0) {
            final Viewport v = new Viewport(chart.getMaximumViewport());
            v.bottom = 0;
            v.top = 110;
            v.left = 0;
            v.right = testAdaptiveslist.size();
            chart.setMaximumViewport(v);
            chart.setCurrentViewport(v);
        } else {
            final Viewport v = new Viewport(chart.getMaximumViewport());
            v.bottom = 0;
            v.top = 110;
            v.left = 0;
            v.right = 5;
            chart.setMaximumViewport(v);
            chart.setCurrentViewport(v);
        }
    }

    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {

        }
    }


    /**
     * Loads rotate_clockwise each time it is called and starts it on the given needle. The
     * animation plays over the rotation already set on the view.
     */
    private void addAnimation(ImageView meter) {
        meter.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
    }

    /**
     * Another time formatter that reads whole seconds or "m:s". For example, "2:05" gives 2 × 60 +
     * 5 = 125 seconds, shown as 2 minutes and 5 seconds. It binds its four text views again first,
     * and it also prepares the pie chart that setData later fills.
     */
    private void TestProgressSetup(Topic testResults) {
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_msg2 = (TextView) findViewById(R.id.txt_msg2);
        this.tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        this.tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);
        if (testResults.getEvaluation().getAverageTimeTaken() != null) {
            try {
                int seconds = 0;
                if (testResults.getEvaluation().getAverageTimeTaken() != null) {
                    // Without a colon the value must be a whole number of seconds. A value like
                    // "1.5" throws here, and the catch leaves the text as it was.
                    if (testResults.getEvaluation().getAverageTimeTaken().contains(":")) {
                        String[] time = testResults.getEvaluation().getAverageTimeTaken().split(":");
                        seconds = (Integer.parseInt("" + (Integer.parseInt(time[0]) * 60))
                                + (Integer.parseInt(time[1])));
                    } else {
                        seconds = Integer.parseInt(testResults.getEvaluation().getAverageTimeTaken());
                    }
                }
                // Days are dropped by the modulo. For example, 90061 seconds, which is 1 day, 1
                // hour, 1 minute and 1 second, becomes 3661 and is shown as 1 hour, 1 minute and 1
                // second.
                int hours = (seconds) % SECONDS_PER_DAY / SECONDS_PER_HOUR;
                int minutes = (seconds) % SECONDS_PER_DAY % SECONDS_PER_HOUR / 60;
                seconds = (seconds) % SECONDS_PER_DAY % SECONDS_PER_HOUR % 60;

                // Hours are shown only when non-zero, and minutes only when hours are zero and
                // minutes are not. When hours are shown, minutes and seconds are shown next to
                // them even if zero.
                if (hours != 0) {
                    tvAccuracyValue.setText(hours + " " + Constants.HOUR + minutes + " " + Constants.minutes + seconds + " " + Constants.SECONDS);
                } else if (minutes != 0) {
                    tvAccuracyValue.setText(minutes + " " + Constants.minutes + seconds + " " + Constants.SECONDS);
                } else if (seconds != 0) {
                    tvAccuracyValue.setText(seconds + " " + Constants.SECONDS);
                } else {
                    tvAccuracyValue.setText(seconds + Constants.SECONDS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A null or empty speed skips the meter, the needle and the text.
        if ((testResults.getEvaluation().getAverageAnswerSpeed() == null || testResults.getEvaluation().getAverageAnswerSpeed().equalsIgnoreCase(""))) {

        } else {
            try {
                int seconds = 0;
                if (testResults.getEvaluation().getAverageAnswerSpeed() != null)
                    if (testResults.getEvaluation().getAverageAnswerSpeed().contains(":")) {
                        String[] time = testResults.getEvaluation().getAverageAnswerSpeed().split(":");
                        seconds = (Integer.parseInt("" + (Integer.parseInt(time[0]) * 60))
                                + (Integer.parseInt(time[1])));
                    } else {
                        seconds = Integer.parseInt(testResults.getEvaluation().getAverageAnswerSpeed());
                    }


                // Seconds go on the same 360 scale: 25 seconds sets the ring to 90 and the needle
                // to 100 degrees.
                progressTimeSpeed.setProgress((int) (((double) seconds) * 3.6));

                ivTimeSpeedMeter.setRotation((float) (((double) seconds) * 3.6 + (double) 10));
                addAnimation(ivTimeSpeedMeter);


                // Splits the count the same way as the time taken above, so any days are dropped
                // in the same way.
                int hours = (seconds) % SECONDS_PER_DAY / SECONDS_PER_HOUR;
                int minutes = (seconds) % SECONDS_PER_DAY % SECONDS_PER_HOUR / 60;
                seconds = (seconds) % SECONDS_PER_DAY % SECONDS_PER_HOUR % 60;

                if (hours != 0) {
                    tvTimeSpeedValue.setText(hours + "hr" + minutes + " min " + seconds + " " + Constants.second_correct_question);
                } else if (minutes != 0) {
                    tvTimeSpeedValue.setText(minutes + " " + Constants.minutes + seconds + Constants.second_correct_question);
                } else if (seconds != 0) {
                    tvTimeSpeedValue.setText(seconds + " " + Constants.second_correct_question);
                } else {
                    tvTimeSpeedValue.setText(seconds + " " + Constants.second_correct_question);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /***************************PieChart**********************************/

        piechart_progress.setUsePercentValues(true);
        // Sets the chart up as a thin ring: no description, extra padding, a transparent hole at
        // 90% of the radius and a grey see-through circle of the same size. The data comes later
        // from setData.
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);

        piechart_progress.setDragDecelerationFrictionCoef(0.95f);

        piechart_progress.setDrawCenterText(false);
        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);

        piechart_progress.setDrawCenterText(false);
    }


    /**
     * Fills the correct, incorrect and skipped rows, then a pie of those three counts. The counts
     * are strings and must parse as numbers. When correct and incorrect are both "0", a single
     * grey slice of 100 is drawn, so the ring shows as one solid colour instead of blank.
     */
    private void setData(ScoreInfo testResults) {

        if (testResults.getScoreObtained() != null) {
            txt_overallprogress.setText("" + testResults.getScoreObtained());
        }

        if (testResults.getTotalCorrect() != null) {
            if (testResults.getTotalCorrect().equalsIgnoreCase("0") || testResults.getTotalCorrect().equalsIgnoreCase("1")) {
                txt_correctans.setText("" + testResults.getCorrectQue());
                txt_correct.setText(Constants.correct_answer);
            } else {
                txt_correctans.setText("" + testResults.getCorrectQue());
                txt_correct.setText(Constants.correct_answer);
            }
        }

        if (testResults.getIncorrectQue() != null) {
            if (testResults.getIncorrectQue().equalsIgnoreCase("0") || testResults.getIncorrectQue().equalsIgnoreCase("1")) {
                txt_wrongans.setText("" + testResults.getIncorrectQue());
                txt_wrong.setText(Constants.incorrect_answers);
            } else {
                txt_wrongans.setText("" + testResults.getIncorrectQue());
                txt_wrong.setText(Constants.incorrect_answers);
            }
        }

        if (testResults.getIncorrectQue() != null) {
            if (testResults.getSkippedQue().equalsIgnoreCase("0") || testResults.getSkippedQue().equalsIgnoreCase("1")) {
                txt_unanswered.setText("" + testResults.getSkippedQue());
                txt_unanswer.setText(Constants.question_skipped);
            } else {
                txt_unanswered.setText("" + testResults.getSkippedQue());
                txt_unanswer.setText(Constants.question_skipped);
            }
        }

        ArrayList<PieEntry> yValues = new ArrayList<>();


        if (testResults.getIncorrectQue().equalsIgnoreCase("0") && testResults.getCorrectQue().equalsIgnoreCase("0")) {
            yValues.add(new PieEntry(100, ""));
        } else {
            // The slices take the raw counts, and the chart turns them into shares. For example, 6
            // correct, 3 incorrect and 1 skipped fill 60%, 30% and 10% of the ring.
            yValues.add(new PieEntry(Float.parseFloat(testResults.getCorrectQue()), ""));
            yValues.add(new PieEntry(Float.parseFloat(testResults.getIncorrectQue()), ""));
            yValues.add(new PieEntry(Float.parseFloat(testResults.getSkippedQue()), ""));
        }


        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours pair with slices in list order, so the three fixed colours go to correct,
        // incorrect and skipped in that order. The placeholder slice gets the single grey.
        ArrayList<Integer> colors = new ArrayList<>();
        if (testResults.getIncorrectQue().equalsIgnoreCase("0") && testResults.getCorrectQue().equalsIgnoreCase("0")) {
            colors.add(getResources().getColor(R.color.colorGray));
        } else {
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#969696"));
        }

        dataSet.setColors(colors);

        PieData pirData = new PieData(dataSet);
        pirData.setValueFormatter(new PercentFormatter());
        // Values are hidden on the slices, so the percent formatter set above only matters if
        // drawing values is turned back on.
        pirData.setDrawValues(false);

        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setData(pirData);

        // undo all highlights
        piechart_progress.highlightValues(null);
        // Forces a redraw so that the new data and the cleared highlight appear straight away.
        piechart_progress.invalidate();

        piechart_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the difficulty rows in a vertical list drawn by Adapter_Weekly_BarChart, with 150
     * passed as its third argument. setHasFixedSize tells the RecyclerView that changes to the
     * items will not change its own size.
     */
    private void generateBarChart(List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis) {
        barChart.setHasFixedSize(true);
        LinearLayoutManager layoutManeger = new LinearLayoutManager(this);
        barChart.setLayoutManager(layoutManeger);
        barChart.setNestedScrollingEnabled(false);
        Adapter_Weekly_BarChart adapterWeeklyBarChart = new Adapter_Weekly_BarChart(this, getDifficultyWiseAnalysis, 150);
        barChart.setAdapter(adapterWeeklyBarChart);

    }

    /**
     * Maps a Calendar.MONTH value, where 0 is January, to the full month name in the default
     * locale; for example, 2 gives March in English. Values outside 0 to 11 return "wrong", which
     * also keeps the empty thirteenth entry of getMonths from being used.
     */
    String getMonthForInt(int m) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (m >= 0 && m <= 11) {
            month = months[m];
        }
        return month;
    }


    /**
     * Opens the answer key screen with the module set to entry_test and weekly_auto_id as the test
     * id, then logs the question_wise_analysis event. Any exception is printed and the current
     * screen stays open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSeeAnswerKey:
                try {

                    Intent intent = new Intent(WeeklyReportsActivity.this, AnswerKeyIndoActivity.class);
                    intent.putExtra("which_module", "entry_test");
                    intent.putExtra("weekly_test_id", weekly_auto_id);
                    startActivity(intent);
                    UtilCommon.logFireBaseEvents(WeeklyReportsActivity.this, preferences, "question_wise_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * The back key closes the screen and consumes the event. Unlike the header arrow, it sends no
     * broadcast.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs view_analysis each time the screen comes to the front, which includes coming back from
     * the answer key screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UtilCommon.logFireBaseEvents(WeeklyReportsActivity.this, preferences, "view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
    }

    /**
     * Results used to size the chart's x range. resetViewport reads this field, while generateData
     * uses its own parameter of the same name.
     */
    private List<TestAdaptive> testAdaptiveslist = new ArrayList<>();
    /**
     * These chart style flags are read when generateData builds the lines. Points, labels and line
     * colours are set separately on each line there.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;

    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;

    /**
     * Used as a divisor in integer maths. With 10, the factor 10 / new_score is 1, so values are
     * plotted unchanged; with 3 it would be 3, and with anything above 10 it would be 0.
     */
    int new_score = 10;
    /**
     * Offset added to every plotted y and to the foot of each drop line. At 0, values stay as they
     * are.
     */
    int veritcal_diffrence_const = 0;
    /**
     * Size in pixels of the bitmap the bubbles are drawn on. While either side is 0, the bitmap
     * falls back to 1 pixel on that side, and with a width of 0 every bubble shares an x of 20.
     */
    int finalHeight = 0;
    int finalWidth = 0;

    /**
     * Builds the achievement line chart and draws the value bubbles over it.
     *
     * @param testAdaptiveslist test results to plot, may be empty
     */
    private void generateData(List<TestAdaptive> testAdaptiveslist) {
        List<Line> lines = new ArrayList<Line>();
        List<String> str = new ArrayList<String>();
        List<PointValue> values = new ArrayList<>();
        List<PointValue> customValues_h = new ArrayList<>();

        // x starts at 0.5 so that each point sits in the middle of its slot: 0.5, 1.5, 2.5 and so
        // on. The baseline points fall on the slot edges.
        double t = 0.5;
        if (testAdaptiveslist != null && testAdaptiveslist.size() > 0) {
            // Reverses the caller's list in place, so the caller sees the reversed order
            // afterwards, and every index below refers to the reversed order.
            Collections.reverse(testAdaptiveslist);
            for (int i = 0; i < testAdaptiveslist.size(); i++) {
                String progressVal = testAdaptiveslist.get(i).getProgressVal() + "";
                // An empty value, or any value containing a minus sign such as -5, is plotted as
                // 0. A null value turns into the text "null", and parseFloat then throws on it.
                if (!(progressVal.length() > 0) || progressVal.contains("-"))
                    progressVal = "0";
                str.add(testAdaptiveslist.get(i).getMonthName());
                // With new_score 10 and an offset of 0, a value of 72 in the first slot is plotted
                // at (0.5, 72).
                values.add(new PointValue((float) t, Float.parseFloat(progressVal) * (10 / new_score) + veritcal_diffrence_const));
                // The baseline gets one point at the left edge of each slot, at 0, 1, 2 and so on,
                // all at height 0.
                customValues_h.add(new PointValue((float) (t - 0.5), 0));
                t++;
            }
        } else {

            // With no results, five placeholder slots are plotted flat at zero, so the chart still
            // has a shape.
            str.add("Test1");
            str.add("Test2");
            str.add("Test3");
            str.add("Test4");
            str.add("Test5");

            values.add(new PointValue((float) 0, Float.parseFloat("0")));
            values.add(new PointValue((float) 1, Float.parseFloat("0")));
            values.add(new PointValue((float) 2, Float.parseFloat("0")));
            values.add(new PointValue((float) 3, Float.parseFloat("0")));
            values.add(new PointValue((float) 4, Float.parseFloat("0")));

            customValues_h.add(new PointValue((float) (0), Float.parseFloat("0")));
            customValues_h.add(new PointValue((float) (1), Float.parseFloat("0")));
            customValues_h.add(new PointValue((float) (2), Float.parseFloat("0")));
            customValues_h.add(new PointValue((float) (3), Float.parseFloat("0")));
            customValues_h.add(new PointValue((float) (4), Float.parseFloat("0")));
            t = 0.5;
        }

        // One more baseline point closes the line at the right edge. With 3 results t ends at 3.5,
        // so this point is (3, 0). For the placeholder, t is 0.5, which adds a second point at (0,
        // 0).
        customValues_h.add(new PointValue((float) (t - 0.5), 0));
        // The baseline is added to lines first, ahead of the results line. Its points are hidden,
        // so only its stroke shows.
        Line line_h = new Line(customValues_h);
        line_h.setColor(Color.parseColor("#FFC452"));
        line_h.setShape(ValueShape.SQUARE);
        line_h.setFilled(isFilled);
        line_h.setHasLines(hasLines);
        line_h.setStrokeWidth(5);
        line_h.setHasLabels(false);
        line_h.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line_h.setHasLines(hasLines);
        line_h.setHasPoints(false);

        line_h.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line_h);


        // The results line has its points turned off and a point radius of 0, so only the
        // connecting stroke shows. The bubbles are painted separately onto the bitmap.
        Line line = new Line(values);
        line.setColor(Color.parseColor("#F5984E"));
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(isFilled);

        line.setStrokeWidth(5);

        line.setHasLabels(hasLabels);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(false);
        line.setPointRadius(0);
        line.setHasGradientToTransparent(hasGradientToTransparent);

        lines.add(line);

        // With new_score at 10 this is 1, so each drop line reaches exactly the plotted value.
        int axismax = 10 / new_score;
        float a = 0;
        float b = 0;
        float c = 0;
        float d = 0;
        float e = 0;
        float f = 0;

        // For 1 to 5 results, one dashed vertical drop line per result runs at x = i + 0.5 from
        // the value down to the offset. A single result uses a {1, 1} dash, so the line looks
        // almost solid.
        if (testAdaptiveslist.size() == 1) {
            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());

            List<PointValue> customValues_one = new ArrayList<>();

            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setHasPoints(false);
            line_one.setStrokeWidth(3);
            line_one.setPathEffect(new DashPathEffect(new float[]{1, 1}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);
        }

        // Two results: drop lines at 0.5 and 1.5. The {1, 10} dash draws 1 pixel and skips 10,
        // which gives a dotted line.
        if (testAdaptiveslist.size() == 2) {

            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());
            b = b + Float.parseFloat("" + testAdaptiveslist.get(1).getProgressVal());

            List<PointValue> customValues_one = new ArrayList<>();
            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setStrokeWidth(3);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setHasPoints(false);
            line_one.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);


            List<PointValue> customValues_two = new ArrayList<>();

            customValues_two.add(new PointValue((float) (1.5), b * axismax + veritcal_diffrence_const));
            customValues_two.add(new PointValue((float) (1.5), 0 + veritcal_diffrence_const));
            Line line_two = new Line(customValues_two);
            line_two.setColor(Color.parseColor("#667CEB"));
            line_two.setShape(shape);
            line_two.setCubic(isCubic);
            line_two.setFilled(isFilled);
            line_two.setHasLabels(false);
            line_two.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_two.setHasLines(hasLines);
            line_two.setHasPoints(false);
            line_two.setStrokeWidth(3);
            line_two.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_two.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_two);
        }
        // Three results: drop lines at 0.5, 1.5 and 2.5, each from its value down to the offset.
        if (testAdaptiveslist.size() == 3) {

            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());
            b = b + Float.parseFloat("" + testAdaptiveslist.get(1).getProgressVal());
            c = c + Float.parseFloat("" + testAdaptiveslist.get(2).getProgressVal());

            List<PointValue> customValues_one = new ArrayList<>();
            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setHasPoints(false);
            line_one.setStrokeWidth(3);
            line_one.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);


            List<PointValue> customValues_two = new ArrayList<>();

            customValues_two.add(new PointValue((float) (1.5), b * axismax + veritcal_diffrence_const));
            customValues_two.add(new PointValue((float) (1.5), 0 + veritcal_diffrence_const));
            Line line_two = new Line(customValues_two);
            line_two.setColor(Color.parseColor("#667CEB"));
            line_two.setShape(shape);
            line_two.setCubic(isCubic);
            line_two.setFilled(isFilled);
            line_two.setHasLabels(false);
            line_two.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_two.setHasLines(hasLines);
            line_two.setHasPoints(false);
            line_two.setStrokeWidth(3);
            line_two.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_two.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_two);

            List<PointValue> customValues_three = new ArrayList<>();

            customValues_three.add(new PointValue((float) (2.5), c * axismax + veritcal_diffrence_const));
            customValues_three.add(new PointValue((float) (2.5), 0 + veritcal_diffrence_const));
            Line line_three = new Line(customValues_three);
            line_three.setColor(Color.parseColor("#667CEB"));
            line_three.setShape(shape);
            line_three.setCubic(isCubic);
            line_three.setFilled(isFilled);
            line_three.setHasLabels(false);
            line_three.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_three.setHasLines(hasLines);
            line_three.setStrokeWidth(3);
            line_three.setHasPoints(false);
            line_three.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_three.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_three);

        }


        // Four results: drop lines at 0.5 to 3.5, with the same style as the smaller cases.
        if (testAdaptiveslist.size() == 4) {

            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());
            b = b + Float.parseFloat("" + testAdaptiveslist.get(1).getProgressVal());
            c = c + Float.parseFloat("" + testAdaptiveslist.get(2).getProgressVal());
            d = d + Float.parseFloat("" + testAdaptiveslist.get(3).getProgressVal());

            List<PointValue> customValues_one = new ArrayList<>();
            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setStrokeWidth(3);
            line_one.setHasPoints(false);
            line_one.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);


            List<PointValue> customValues_two = new ArrayList<>();

            customValues_two.add(new PointValue((float) (1.5), b * axismax + veritcal_diffrence_const));
            customValues_two.add(new PointValue((float) (1.5), 0 + veritcal_diffrence_const));
            Line line_two = new Line(customValues_two);
            line_two.setColor(Color.parseColor("#667CEB"));
            line_two.setShape(shape);
            line_two.setCubic(isCubic);
            line_two.setFilled(isFilled);
            line_two.setHasLabels(false);
            line_two.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_two.setHasLines(hasLines);
            line_two.setStrokeWidth(3);
            line_two.setHasPoints(false);
            line_two.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_two.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_two);

            List<PointValue> customValues_three = new ArrayList<>();

            customValues_three.add(new PointValue((float) (2.5), c * axismax + veritcal_diffrence_const));
            customValues_three.add(new PointValue((float) (2.5), 0 + veritcal_diffrence_const));
            Line line_three = new Line(customValues_three);
            line_three.setColor(Color.parseColor("#667CEB"));
            line_three.setShape(shape);
            line_three.setCubic(isCubic);
            line_three.setFilled(isFilled);
            line_three.setHasLabels(false);
            line_three.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_three.setHasLines(hasLines);
            line_three.setHasPoints(false);
            line_three.setStrokeWidth(3);
            line_three.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_three.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_three);

            List<PointValue> customValues_four = new ArrayList<>();

            customValues_four.add(new PointValue((float) (3.5), d * axismax + veritcal_diffrence_const));
            customValues_four.add(new PointValue((float) (3.5), 0 + veritcal_diffrence_const));
            Line line_four = new Line(customValues_four);
            line_four.setColor(Color.parseColor("#667CEB"));
            line_four.setShape(shape);
            line_four.setCubic(isCubic);
            line_four.setFilled(isFilled);
            line_four.setHasLabels(false);
            line_four.setStrokeWidth(3);
            line_four.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_four.setHasLines(hasLines);
            line_four.setHasPoints(false);
            line_four.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_four.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_four);
        }

        // Five results: drop lines at 0.5 to 4.5, one for each result.
        if (testAdaptiveslist.size() == 5) {


            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());
            b = b + Float.parseFloat("" + testAdaptiveslist.get(1).getProgressVal());
            c = c + Float.parseFloat("" + testAdaptiveslist.get(2).getProgressVal());
            d = d + Float.parseFloat("" + testAdaptiveslist.get(3).getProgressVal());
            e = e + Float.parseFloat("" + testAdaptiveslist.get(4).getProgressVal());


            List<PointValue> customValues_one = new ArrayList<>();
            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setStrokeWidth(3);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setHasPoints(false);
            line_one.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);


            List<PointValue> customValues_two = new ArrayList<>();

            customValues_two.add(new PointValue((float) (1.5), b * axismax + veritcal_diffrence_const));
            customValues_two.add(new PointValue((float) (1.5), 0 + veritcal_diffrence_const));
            Line line_two = new Line(customValues_two);
            line_two.setColor(Color.parseColor("#667CEB"));
            line_two.setShape(shape);
            line_two.setCubic(isCubic);
            line_two.setFilled(isFilled);
            line_two.setHasLabels(false);
            line_two.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_two.setHasLines(hasLines);
            line_two.setHasPoints(false);
            line_two.setStrokeWidth(3);
            line_two.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_two.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_two);

            List<PointValue> customValues_three = new ArrayList<>();

            customValues_three.add(new PointValue((float) (2.5), c * axismax + veritcal_diffrence_const));
            customValues_three.add(new PointValue((float) (2.5), 0 + veritcal_diffrence_const));
            Line line_three = new Line(customValues_three);
            line_three.setColor(Color.parseColor("#667CEB"));
            line_three.setShape(shape);
            line_three.setCubic(isCubic);
            line_three.setFilled(isFilled);
            line_three.setHasLabels(false);
            line_three.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_three.setHasLines(hasLines);
            line_three.setHasPoints(false);
            line_three.setStrokeWidth(3);
            line_three.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_three.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_three);

            List<PointValue> customValues_four = new ArrayList<>();

            customValues_four.add(new PointValue((float) (3.5), d * axismax + veritcal_diffrence_const));
            customValues_four.add(new PointValue((float) (3.5), 0 + veritcal_diffrence_const));
            Line line_four = new Line(customValues_four);
            line_four.setColor(Color.parseColor("#667CEB"));
            line_four.setShape(shape);
            line_four.setCubic(isCubic);
            line_four.setFilled(isFilled);
            line_four.setHasLabels(false);
            line_four.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_four.setHasLines(hasLines);
            line_four.setStrokeWidth(3);
            line_four.setHasPoints(false);
            line_four.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_four.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_four);

            List<PointValue> customValues_five = new ArrayList<>();

            customValues_five.add(new PointValue((float) (4.5), e * axismax + veritcal_diffrence_const));
            customValues_five.add(new PointValue((float) (4.5), 0 + veritcal_diffrence_const));
            Line line_five = new Line(customValues_five);
            line_five.setColor(Color.parseColor("#667CEB"));
            line_five.setShape(shape);
            line_five.setCubic(isCubic);
            line_five.setFilled(isFilled);
            line_five.setHasLabels(false);
            line_five.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_five.setHasLines(hasLines);
            line_five.setHasPoints(false);
            line_five.setStrokeWidth(3);
            line_five.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line_five.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_five);

        }

        // For 6 to 9 results, only the first six get drop lines, using a {2, 10} dash. Results
        // past the sixth get none, and lists of 10 or more get no drop lines at all.
        if (testAdaptiveslist.size() == 6 || testAdaptiveslist.size() == 7 || testAdaptiveslist.size() == 8 || testAdaptiveslist.size() == 9) {


            a = a + Float.parseFloat("" + testAdaptiveslist.get(0).getProgressVal());
            b = b + Float.parseFloat("" + testAdaptiveslist.get(1).getProgressVal());
            c = c + Float.parseFloat("" + testAdaptiveslist.get(2).getProgressVal());
            d = d + Float.parseFloat("" + testAdaptiveslist.get(3).getProgressVal());
            e = e + Float.parseFloat("" + testAdaptiveslist.get(4).getProgressVal());
            f = f + Float.parseFloat("" + testAdaptiveslist.get(5).getProgressVal());

            List<PointValue> customValues_one = new ArrayList<>();
            customValues_one.add(new PointValue((float) (0.5), 0 + veritcal_diffrence_const));
            customValues_one.add(new PointValue((float) (0.5), a * axismax + veritcal_diffrence_const));
            Line line_one = new Line(customValues_one);
            line_one.setColor(Color.parseColor("#667CEB"));
            line_one.setShape(shape);
            line_one.setCubic(isCubic);
            line_one.setFilled(isFilled);
            line_one.setHasLabels(false);
            line_one.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_one.setHasLines(hasLines);
            line_one.setHasPoints(false);
            line_one.setStrokeWidth(3);
            line_one.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_one.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_one);


            List<PointValue> customValues_two = new ArrayList<>();

            customValues_two.add(new PointValue((float) (1.5), 0 + veritcal_diffrence_const));
            customValues_two.add(new PointValue((float) (1.5), b * axismax + veritcal_diffrence_const));
            Line line_two = new Line(customValues_two);
            line_two.setColor(Color.parseColor("#667CEB"));
            line_two.setShape(shape);
            line_two.setCubic(isCubic);
            line_two.setFilled(isFilled);
            line_two.setHasLabels(false);
            line_two.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_two.setHasLines(hasLines);
            line_two.setHasPoints(false);
            line_two.setStrokeWidth(3);
            line_two.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_two.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_two);

            List<PointValue> customValues_three = new ArrayList<>();

            customValues_three.add(new PointValue((float) (2.5), c * axismax + veritcal_diffrence_const));
            customValues_three.add(new PointValue((float) (2.5), 0 + veritcal_diffrence_const));
            Line line_three = new Line(customValues_three);
            line_three.setColor(Color.parseColor("#667CEB"));
            line_three.setShape(shape);
            line_three.setCubic(isCubic);
            line_three.setFilled(isFilled);
            line_three.setHasLabels(false);
            line_three.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_three.setHasLines(hasLines);
            line_three.setHasPoints(false);
            line_three.setStrokeWidth(3);
            line_three.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_three.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_three);

            List<PointValue> customValues_four = new ArrayList<>();

            customValues_four.add(new PointValue((float) (3.5), d * axismax + veritcal_diffrence_const));
            customValues_four.add(new PointValue((float) (3.5), 0 + veritcal_diffrence_const));
            Line line_four = new Line(customValues_four);
            line_four.setColor(Color.parseColor("#667CEB"));
            line_four.setShape(shape);
            line_four.setCubic(isCubic);
            line_four.setFilled(isFilled);
            line_four.setHasLabels(false);
            line_four.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_four.setHasLines(hasLines);
            line_four.setHasPoints(false);
            line_four.setStrokeWidth(3);
            line_four.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_four.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_four);

            List<PointValue> customValues_five = new ArrayList<>();

            customValues_five.add(new PointValue((float) (4.5), e * axismax + veritcal_diffrence_const));
            customValues_five.add(new PointValue((float) (4.5), 0 + veritcal_diffrence_const));
            Line line_five = new Line(customValues_five);
            line_five.setColor(Color.parseColor("#667CEB"));
            line_five.setShape(shape);
            line_five.setCubic(isCubic);
            line_five.setFilled(isFilled);
            line_five.setHasLabels(false);
            line_five.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_five.setHasLines(hasLines);
            line_five.setHasPoints(false);
            line_five.setStrokeWidth(3);
            line_five.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_five.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_five);

            List<PointValue> customValues_six = new ArrayList<>();

            customValues_six.add(new PointValue((float) (5.5), f * axismax + veritcal_diffrence_const));
            customValues_six.add(new PointValue((float) (5.5), 0 + veritcal_diffrence_const));
            Line line_six = new Line(customValues_six);
            line_six.setColor(Color.parseColor("#667CEB"));
            line_six.setShape(shape);
            line_six.setCubic(isCubic);
            line_six.setFilled(isFilled);
            line_six.setHasLabels(false);
            line_six.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line_six.setHasLines(hasLines);
            line_six.setHasPoints(false);
            line_six.setStrokeWidth(3);
            line_six.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line_six.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line_six);
        }


        data = new LineChartData(lines);

        if (hasAxes) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(false);
            if (hasAxesNames) {
                axisX.setName(Constants.percentage);
                axisY.setName(Constants.yAxis);
            }
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
        } else {
            data.setAxisXBottom(null);
            data.setAxisYLeft(null);
        }

        List<Float> yValuesy = new ArrayList<Float>();
        List<String> xValuesx = new ArrayList<String>();

        List<Float> xValuesForVerticalLine = new ArrayList<>();
        List<Float> yValuesForHrizontalLine = new ArrayList<>();
        // The y axis labels run from 20 to 100 in steps of 20, within the 0 to 110 range that
        // resetViewport sets.
        Axis axisY = Axis.generateAxisFromRange(20, 100, 20);
        axisY.setTextSize(8);

        axisY.setHasLines(false);
        axisY.setHasSeparationLine(false);
        axisY.setTextColor(Color.parseColor("#736F6E"));
        axisY.setLineColor(Color.parseColor("#F5984E"));

        // The x axis is built from two empty lists, so it carries no value labels. Its text is
        // tilted and no separation line is drawn.
        Axis axisx = Axis.generateAxisFromCollection(yValuesy, xValuesx);
        axisx.setTextSize(10);
        axisx.setHasLines(false);
        axisx.setHasTiltedLabels(true);
        axisx.setTextColor(Color.parseColor("#736F6E"));
        axisx.setHasSeparationLine(false);

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);

        lineChartData.setAxisYLeft(axisY);
        lineChartData.setAxisXBottom(axisx);
        // Value selection is on and zoom is off, so the fixed viewport from resetViewport cannot
        // be changed by pinching.
        chart.setValueSelectionEnabled(true);
        chart.setZoomEnabled(false);
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

        chart.setLineChartData(lineChartData);

        DisplayMetrics metrics = new DisplayMetrics();

        // The bubble x step is the bitmap width divided by the number of results, with at least 1
        // to avoid dividing by zero, and the first bubble sits at (step + 40) / 2. For example, a
        // width of 600 with 4 results gives a step of 150 and x positions of 95, 245, 395 and 545.
        int leftXPosIndex = testAdaptiveslist.size() == 0 ? 1 : testAdaptiveslist.size();
        int xInitialPosition = finalWidth / leftXPosIndex;
        int oridinalxPosition = (xInitialPosition + 40) / 2;
        // Bitmap.createBitmap rejects a size of zero or less, so an unknown size falls back to 1
        // pixel.
        int parentWidth = finalWidth <= 0 ? 1 : finalWidth;
        int parentHeight = finalHeight <= 0 ? 1 : finalHeight;
        Bitmap bitmap = Bitmap.createBitmap(parentWidth, parentHeight, Bitmap.Config.ARGB_8888);
        int ordinalyPositiion = 0;
        try {
            // The bubble baseline is 190 dp below the top of the bitmap. At a density of 2 that is
            // 380 pixels.
            ordinalyPositiion = (int) (190 * getResources().getDisplayMetrics().density);
        } catch (Exception ex) {

        }

        if (testAdaptiveslist.size() > 0) {
            zerograph.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            for (int i = 0; i < testAdaptiveslist.size(); i++) {
                String progressVal = testAdaptiveslist.get(i).getProgressVal() + "";

                // Each pass makes a new Canvas, but all of them draw into the same bitmap, so the
                // bubbles add up instead of replacing each other.
                Canvas myCanvas = new Canvas(bitmap);

                // define scale
                float scale = getResources().getDisplayMetrics().density;
                Paint textPaint = new Paint();

                circlePaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(10 * scale);
                textPaint.setTextAlign(Paint.Align.CENTER);

                Rect bounds = new Rect();

                // The bubble radius is the text width plus 5, so wider numbers get larger circles.
                // intValue drops any fraction, so 72.9 is printed as 72.
                textPaint.getTextBounds("" + (String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(i).getProgressVal().intValue())), 0, String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(i).getProgressVal().intValue()).length(), bounds);
                circlePaint.setColor(Color.parseColor("#234684"));
                circlePaint.setAntiAlias(true);
                // The centre sits the value in dp above the baseline. At a density of 2, a value
                // of 72 is 144 pixels up, at y 236, and the text is drawn 5 pixels lower, at 241,
                // so it sits near the middle of the circle.
                myCanvas.drawCircle(oridinalxPosition, ordinalyPositiion - ((int) (Float.parseFloat(progressVal) * getResources().getDisplayMetrics().density)), bounds.width() + 5, circlePaint);
                myCanvas.drawText("" + (String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(i).getProgressVal().intValue())), oridinalxPosition, ordinalyPositiion + 5 - ((int) (Float.parseFloat(progressVal) * getResources().getDisplayMetrics().density)), textPaint);
                // The same bitmap is set on the image again each pass, so the view ends up showing
                // every bubble drawn so far.
                relHeaderNew.setImageBitmap(bitmap);
                relHeaderNew.invalidate();
                oridinalxPosition = oridinalxPosition + xInitialPosition;
            }

        } else {
            // With no results the chart is hidden, and a placeholder image is shown with the
            // current month's name from getMonthForInt.
            zerograph.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            txtZeroReport.setText("" + getMonthForInt(month));
        }
    }

    /**
     * Sends a broadcast with only an action set, so any receiver registered for that action gets
     * it.
     */
    private void broadcastFire(String broadcast) {
        Intent intent = new Intent();
        intent.setAction(broadcast);
        sendBroadcast(intent);

    }

    /**
     * Enlarges the circle to 35 × xdpi / 160 pixels and sets the yellow background. The tab must
     * carry a custom view such as the one getTabView builds, because getCustomView returns null
     * for a tab without one.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params1 = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params1.width = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
        params1.height = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));

    }

    /**
     * Shrinks the circle to 25 × xdpi / 160 pixels; at an xdpi of 320 that is 50 pixels. It also
     * restores the grey rounded background.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params1 = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params1.width = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 25));
        params1.height = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 25));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));

    }

    /**
     * Applies the same size and background as selection, so tapping the current tab again keeps it
     * looking selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params1 = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params1.width = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
        params1.height = (Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35));
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));

    }

    private List<NilaiTes_> scorelist = new ArrayList<>();
    /**
     * Filled from preferences in getReportForServer and used both in the token and in the request
     * body.
     */
    String user_id = "";
    /**
     * Defaults of "0" that getReportForServer replaces with the stored value, or with an empty
     * string when nothing is stored.
     */
    String classId = "0";
    String boardId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    String COURNCY_TYPE = "";
    /**
     * Sent as weekly_test_id when the answer key screen is opened.
     */
    String weekly_auto_id = "";
    ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis = new ArrayList<>();

    /**
     * Rows shown in the rv_score strip that setSkillAdapter sets up.
     */
    private List<QuestionWiseAnalysi> skillWiseAnalysis = new ArrayList<>();
    private List<QuestionWiseAnalysi> question_wise_analysis = new ArrayList<>();

    /**
     * These constants give 3600 seconds per hour and 86400 per day. The time formatters use them
     * to split a second count into hours, minutes and seconds.
     */
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MINUTES_PER_HOUR = 60;
    private static final int HOURS_PER_DAY = 24;
    private static final int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * MINUTES_PER_HOUR;
    private static final int SECONDS_PER_DAY = SECONDS_PER_HOUR * HOURS_PER_DAY;

    /**
     * Builds a horizontal layout for rv_score with nested scrolling turned off and binds an
     * EntryScoreAdapter over skillWiseAnalysis. rv_score must already be bound by setId when this
     * is called.
     */
    public void setSkillAdapter() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_score.setLayoutManager(linearLayoutManager);
        rv_score.setNestedScrollingEnabled(false);
        adapterScore = new EntryScoreAdapter(this, skillWiseAnalysis);
        rv_score.setAdapter(adapterScore);
    }

}
