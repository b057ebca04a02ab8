/*
 * Shows the analysis screen for one submitted test. Intent extras supply the test id, paper name,
 * origin (the from field) and proctoring flag, and getReportForServer posts a checksummed request
 * to one of two report endpoints chosen by that origin. The response fills the score ring, the
 * time and speed meters, the revise and chapter lists, the difficulty bars and an auto-cycling
 * question-wise pager. On the general endpoint a proctored test starts a second request inside the
 * first callback, and that request's warning score is divided by the totalQuestion that
 * TestProgressSetup stored. Back navigation again branches on from and the pager_pos extra.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.ValueShape;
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
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.proctoring.model.ProctoringReportInfoRequest;
import com.Mivinex.Sysavan.proctoring.model.WarningParameter;
import com.Mivinex.Sysavan.proctoring.model.WeeklyTestReportProctoringModelResponse;
import com.Mivinex.india_new_jan_2019.sample_paper.SamplePaperActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.ChartPagerAdapter;
import com.Mivinex.indonesia.api.ApiClientOverallReport;
import com.Mivinex.indonesia.api.OverallProgres;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the answer-key and sample-paper views and as the tab listener
 * that resizes and recolours the three question-wise chart tabs. All report state lives in
 * instance fields that the response callbacks fill.
 */
public class WeeklyTestReportsActivity extends AppCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    private ImageView ivIndoMCQBack;
    private TextView txtHeader, txt_overallprogress, txt_testtaken, txt_accuracy, txt_correctans, txt_wrongans, txt_unanswered, tvMCQTestTitle, txt_correct, txt_wrong, txt_msg2, txt_unanswer, totalscore;
    /**
     * Static client reference, set in onCreate and again in getReportForServer from
     * ApiClientOverallReport.getInstance. The report requests themselves go out through
     * GlobalAppClass.apiManager.
     */
    public static ApiClientOverallReport apiManager;
    ProgressBar progress_your_score;
    private CardView card_batch_rank;
    private TextView batch_rank_txt;
    private TextView batch_rank_value;
    private TextView batch_rank_out_of;
    private TextView batch_rank_error_message;
    private LinearLayout mLlSampleViewPaper;
    private TextView mTvSampleViewPaper;
    private RelativeLayout mRlHeader;
    private NestedScrollView mNestedScrollView;
    private DonutProgress mScoreWarningSummaryProgress;

    /**
     * Inflates one custom tab view for the question-wise pager. Position 0 gets the enlarged
     * circle and the blue strip, so the first tab looks selected before any tab event fires.
     * Positions 1 and 2 only swap the circle drawable and keep the layout's size, and any other
     * position returns the layout unchanged. The loop after setupWithViewPager attaches these
     * views to the tabs, and onTabSelected and onTabUnselected resize them later.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.question_tab_layout, null);
        if (v != null) {
            ImageView imageView = v.findViewById(R.id.chart_circle);
            LinearLayout linearLayout = v.findViewById(R.id.chart_selecter_tab);
            switch (position) {
                case 0:
                    imageView.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // Converts 35 units to pixels using the screen's horizontal dots per inch over
                    // 160. At xdpi 320 this is 320 / 160 * 35 = 70 px for both width and height,
                    // and requestLayout then applies the changed params.
                    params.width = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
                    params.height = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
                    imageView.requestLayout();
                    linearLayout.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    break;
                case 1:
                    imageView.setBackground(getResources().getDrawable(R.drawable.circle_red));
                    break;
                case 2:
                    imageView.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                    break;
            }

        }
        return v;
    }

    /**
     * Loaded in getReportForServer and read by onClick and onResume for event logging, so it stays
     * null if onCreate threw before that call.
     */
    SharedPreferences preferences;
    /**
     * Test id from the week_auto_id extra. It feeds both checksums, both request bodies and the
     * answer-key intent, and stays empty when the extra is absent.
     */
    String weekly_auto_id = "";
    /**
     * Origin of the screen, taken from the from extra. The code recognises worksheet, homework and
     * practice_test (paper type, header, endpoint, answer key), weekly_test (rank block) and
     * weekly_new_engine (back navigation). Any other value, including this default, uses paper
     * type 10 and the general report endpoint.
     */
    String from = "unknown";
    Adapter_ChapterWiseAnalysis adpter_chapter;
    Revised_Adapter adapter;
    Paint circlePaint;
    List<ReviseChapter> getReviseChapte = new ArrayList<>();
    List<ChapterWiseAnalysi> getChapterWiseAnalysis = new ArrayList<>();
    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList<>();
    private LineChartData data;
    private boolean hasPoints = true;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasGradientToTransparent = false;
    private ValueShape shape = ValueShape.CIRCLE;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    /**
     * Next page the auto-scroll will show; autoScrollChart wraps it to 0 once it equals the
     * adapter's page count.
     */
    int currentPage = 0;
    int new_score = 10;
    int veritcal_diffrence_const = 0;
    int finalHeight = 0;
    int finalWidth = 0;
    /**
     * Written by autoScrollChart after the post-increment, so it holds one past the page just
     * shown: after page 2 of a three-page adapter it is 3. Because it is static, every instance of
     * this activity shares it.
     */
    public static int pagePosition;
    Timer timer;
    /**
     * The first page change fires 500 ms after autoScrollChart runs, and later ones follow every
     * PERIOD_MS, 3000 ms.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000;
    RecyclerView rv_revised;
    RecyclerView rv_chapter_wise;
    RecyclerView barChart;
    private TextView tvWrong, tvSkipped, tvOverview, tvScore, tvAccuracy, tvEvaluation, tvTimeTaken, tvAnswerSpeed, tvQuestionWiseAnalysis, tvDifficultyWiseAnalysis, tvNotTakenTest, tvSeeAnswerKey, tvCorrect, revised_chapter, chapter_wise;
    private TextView tvEasy, tvMedium, tvDifficult, txt_ques, txt_zero_report;
    private ImageView zerograph;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private ImageView ivAccuracyMeter, ivTimeSpeedMeter;
    private TextView tvAccuracyValue, tvAccuracyTimeUnit, tvTimeSpeedValue, tvTimeSpeedUnit;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    private Dialog progressDialog;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String paper_nameprev = "";
    /**
     * Correct plus incorrect plus skipped, set by TestProgressSetup. The proctoring callback uses
     * it as the denominator of the warning percentage and as the right side of the warning score
     * text. It stays 0 when no score info arrived or its counts failed to parse.
     */
    private int totalQuestion;

    private TextView tvActualScore;
    private TextView tvProctoringScore;
    private TextView mTvTotalMarksDeduction;
    private TextView mTvWarningScore;
    private LinearLayout mLlWarningTestReport;
    private CardView cv_score_and_warning_summery;
    private TextView tvProctoredScore;
    private TextView tvScoreAndWarningSummary;
    private TextView tvWeeklyTestNmae;

    /**
     * Raw is_proctoring_enabled extra; isTestProctored treats only the string "1" as proctored.
     */
    private String isProctoringEnabled = "";
    /**
     * Controls both the sample-paper row and the floating sample-paper text. onCreate reads the
     * isSamplePaperPresent extra but then replaces it with PPUConstants.isSimplePaperAvailable, so
     * the global flag decides.
     */
    private boolean showSamplePaper = false;
    /**
     * Subject id from the report response, passed to SamplePaperActivity. It stays empty if the
     * sample paper is opened before the response arrives or the response carried none.
     */
    private String subjectId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling runs before setContentView and depends on the API level. Only on 19
        // and 20 is the translucent status flag set. From 19 up the decor view lays out full
        // screen and stable under the bar. From 21 the translucent flag is cleared and the bar
        // itself is made transparent.
        Util.setStatusBarGradiant(WeeklyTestReportsActivity.this, "#FFFFFF");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(WeeklyTestReportsActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Util.setWindowFlag(WeeklyTestReportsActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_weekly_test_reports);

        // Any exception from here to the end of onCreate is only logged, so a failure part way
        // leaves the remaining setup steps undone.
        try {
            Util.setOrientation(this);
            new PreventScreenCapture(this);
            if (getIntent() != null) {
                Bundle status = getIntent().getExtras();

                if (status != null) {
                    // Index into PPUConstants.test_details that onBackPressed uses to reopen the
                    // subject list; it stays 0 without the extra.
                    if (status.containsKey("pager_pos")) {
                        viewPagerPos = status.getInt("pager_pos");
                    }
                }

                if (null != status && status.containsKey("isSamplePaperPresent")) {
                    showSamplePaper = status.getBoolean("isSamplePaperPresent", false);
                }
                // The global flag decides the final value whatever the extra said. This has to
                // happen before setId, which reads showSamplePaper to show or hide the
                // sample-paper row.
                if (PPUConstants.isSimplePaperAvailable) {
                    showSamplePaper = true;
                } else {
                    showSamplePaper = false;
                }
                // True whenever the school_weekly key exists, whatever its value; onBackPressed
                // then only finishes the activity.
                isRedirection = null != status && status.containsKey("school_weekly");

                if (getIntent().hasExtra("is_proctoring_enabled")) {
                    isProctoringEnabled = getIntent().getStringExtra("is_proctoring_enabled");
                }
            } else {
                isRedirection = false;
            }

            UtilCommon.logFireBaseEvents(this, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            if (PPUConstants.isSchoolAtHomeMode) {
                UtilCommon.logFireBaseEvents(this, "school_at_home_visited_report", "", "", "");
            }
            if (PPUConstants.isGoToSchoolMode) {
                UtilCommon.logFireBaseEvents(this, "go_to_school_visited_report", "", "", "");
            }
            // setId must run first because setCustomFont, getReportForServer and the mode styling
            // below all use the views it binds. getReportForServer also reads the intent extras
            // again and starts the report request.
            setId();
            setCustomFont();
            new PreventScreenCapture(this);
            apiManager = ApiClientOverallReport.getInstance(WeeklyTestReportsActivity.this);
            getReportForServer();

            // Go-to-school mode recolours the header, score bar, answer-key button and both meters
            // to the orange theme, and hides the sample-paper row even if setId showed it. It also
            // hides the 0 mark on the difficulty time axis and relabels the remaining five marks
            // 30, 45, 60, 75 and 90.
            if (PPUConstants.isGoToSchoolMode) {
                mLlSampleViewPaper.setVisibility(View.GONE);
                mRlHeader.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
                progress_your_score.setProgressDrawable(getResources().getDrawable(R.drawable.orange_progress_drawable));
                tvSeeAnswerKey.setBackgroundResource(R.drawable.shape_for_share_details);
                ivAccuracyMeter.setImageResource(R.drawable.ic_clock_indicatore);
                ivTimeSpeedMeter.setImageResource(R.drawable.ic_clock_indicatore);
                progressAccuracy.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));
                progressTimeSpeed.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));

                // For a proctored test, the proctored score and the deduction start as 0 texts
                // until the proctoring response replaces them; setData later overwrites
                // tvActualScore with the actual score. The score-and-warning card stays hidden in
                // both branches.
                if (isTestProctored()) {
                    tvProctoringScore.setVisibility(View.VISIBLE);
                    cv_score_and_warning_summery.setVisibility(View.GONE);
                    tvActualScore.setText(getString(R.string.proctored_score) + " 0");
                    tvProctoringScore.setText(getString(R.string.proctored_score) + " 0");
                    mTvTotalMarksDeduction.setText(String.format(getString(R.string.total_marks_deduction), " 0"));

                } else {
                    tvProctoringScore.setVisibility(View.GONE);
                    cv_score_and_warning_summery.setVisibility(View.GONE);
                }

                ((TextView) findViewById(R.id.tv_difficulty_wise_time_0)).setVisibility(View.INVISIBLE);
                ((TextView) findViewById(R.id.tv_difficulty_wise_time_30)).setText("30");
                ((TextView) findViewById(R.id.tv_difficulty_wise_time_60)).setText("45");
                ((TextView) findViewById(R.id.tv_difficulty_wise_time_90)).setText("60");
                ((TextView) findViewById(R.id.tv_difficulty_wise_time_120)).setText("75");
                ((TextView) findViewById(R.id.tv_difficulty_wise_time_150)).setText("90");
            } else {
                tvProctoringScore.setVisibility(View.GONE);
                cv_score_and_warning_summery.setVisibility(View.GONE);
            }
            // Attaches the scroll listener that toggles the floating sample-paper text.
            implementViewSamplePaperUiUpdation();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Shows or hides the floating sample-paper text by scroll direction. Any downward movement
     * hides it, and an upward movement shows it only when showSamplePaper is true. A callback with
     * no change in scrollY leaves it as it is, and the top and bottom checks only log.
     */
    private void implementViewSamplePaperUiUpdation() {
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    //Down Scroll
                    mTvSampleViewPaper.setVisibility(View.GONE);
                    Log.d("scroll", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    // Up Scroll
                    if (showSamplePaper) {
                        mTvSampleViewPaper.setVisibility(View.VISIBLE);
                    }
                    Log.d("scroll", "Scroll UP");
                }
                if (scrollY == 0) {
                    Log.d("scroll", "TOP SCROLL");
                }
                if (scrollY == (v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight())) {
                    Log.d("scroll", "BOTTOM SCROLL");
                }
            }
        });

    }

    /**
     * Null check first, because getStringExtra can return null; only the string "1" counts as
     * proctored.
     */
    private boolean isTestProctored() {
        return isProctoringEnabled != null && isProctoringEnabled.equalsIgnoreCase("1");
    }

    /**
     * Binds every view field, fills the fixed labels from Constants, wires the back arrow and
     * click targets, and creates the three chart tabs. It reads showSamplePaper, so onCreate sets
     * that flag first, and the report callbacks assume the fields bound here are set.
     */
    private void setId() {

        mLlSampleViewPaper = findViewById(R.id.ll_sample_view_paper);
        mTvSampleViewPaper = findViewById(R.id.tv_sample_view_paper);
        mNestedScrollView = findViewById(R.id.nested_scroll_view);
        mScoreWarningSummaryProgress = findViewById(R.id.score_warning_summary);
        mRlHeader = findViewById(R.id.rel_header);
        txtHeader = findViewById(R.id.txtHeader);
        txt_overallprogress = findViewById(R.id.txt_overallprogress);
        txt_testtaken = findViewById(R.id.txt_testtaken2);
        txt_correctans = findViewById(R.id.txt_correctans);
        txt_correct = findViewById(R.id.txt_correct);
        // The selected state lets a TextView with marquee ellipsizing scroll its text; the same is
        // done for the other long labels below.
        txt_correct.setSelected(true);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_wrong.setSelected(true);
        txt_unanswer = findViewById(R.id.txt_unanswer);
        txt_unanswer.setSelected(true);
        txt_wrongans = findViewById(R.id.txt_wrongans);
        txt_unanswered = findViewById(R.id.txt_unanswered);
        piechart_progress = findViewById(R.id.piechart_progress);
        totalscore = findViewById(R.id.totalscore);
        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvAccuracyTimeUnit = findViewById(R.id.tvAccuracyTimeUnit);
        tvAccuracyValue.setSelected(true);

        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvTimeSpeedUnit = findViewById(R.id.tvTimeSpeedUnit);
        tvTimeSpeedValue.setSelected(true);

        rv_revised = findViewById(R.id.rv_revised);
        rv_chapter_wise = findViewById(R.id.rv_chapter_wise);
        barChart = findViewById(R.id.chart1);

        progress_your_score = findViewById(R.id.progress_your_score);
        txt_ques = findViewById(R.id.txt_que);
        txt_zero_report = findViewById(R.id.txt_zero_report);
        zerograph = findViewById(R.id.zerograph);

        progressAccuracy = findViewById(R.id.progressAccuracy);
        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        ivIndoMCQBack = findViewById(R.id.img_back);
        tvMCQTestTitle = (TextView) findViewById(R.id.txtHeader);
        tvMCQTestTitle.setText(Constants.weekly_test_report);
        tvCorrect = findViewById(R.id.txt_Correct_n);
        tvWeeklyTestNmae = findViewById(R.id.tvWeeklyTestNmae);
        tvWrong = findViewById(R.id.txt_Wrong_n);
        tvSkipped = findViewById(R.id.txt_Skipped_n);
        tvEasy = findViewById(R.id.txt_easy);
        tvMedium = findViewById(R.id.txt_medium);
        tvDifficult = findViewById(R.id.txt_difficult);
        txt_ques.setText(Constants.question_text);
        // The header back arrow goes through onBackPressed, so it follows the same origin-based
        // navigation as the hardware back key.
        ivIndoMCQBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeeklyTestReportsActivity.this.onBackPressed();
            }
        });

        chapter_wise = findViewById(R.id.chapter_wise);
        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);
        tvSeeAnswerKey.setOnClickListener(this);
        revised_chapter = findViewById(R.id.revised_chapter);
        tabLayout = findViewById(R.id.tabs);
        // Three tabs exist before any data arrives, so tabLayout.getTabCount() gives 3 when the
        // question-wise adapter is built. setupWithViewPager later rebuilds the tabs from that
        // adapter, and the loop over indices 0 to 2 expects it to produce at least three.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.pager);
        tvOverview = findViewById(R.id.tvMCQReportCongratesLabel);
        tvScore = findViewById(R.id.tv_score);
        tvAccuracy = findViewById(R.id.txt_msg);
        tvEvaluation = findViewById(R.id.tvMCQReportEvalutionLabel);
        tvTimeTaken = findViewById(R.id.tvAccuracyLabel);
        tvAnswerSpeed = findViewById(R.id.tvTimeSpeedLabel);
        tvQuestionWiseAnalysis = findViewById(R.id.question_wise);
        tvDifficultyWiseAnalysis = findViewById(R.id.txt_duration);
        tvNotTakenTest = findViewById(R.id.tvNorecent);
        tvOverview.setText(Constants.overview_small);
        tvScore.setText(Constants.score);
        tvAccuracy.setText(Constants.accuracy);
        tvSeeAnswerKey.setText(Constants.ans_keys);
        tvEvaluation.setText(Constants.evaluation);
        tvTimeTaken.setText(Constants.avg_time_taken);
        tvAnswerSpeed.setText(Constants.avg_speed);
        tvQuestionWiseAnalysis.setText(Constants.question_wise_analysis);
        tvDifficultyWiseAnalysis.setText(Constants.difficulty_wise_analysis);
        tvNotTakenTest.setText(Constants.not_taken_any_test);
        revised_chapter.setText(Constants.revise_chapter);
        tvCorrect.setText(Constants.correct);
        tvWrong.setText(Constants.incorrect);
        tvSkipped.setText("Skipped");


        tvEasy.setText(Constants.labelEasy_weekly);
        tvMedium.setText(Constants.labelMedium_weekly);
        tvDifficult.setText(Constants.labelDifficult_weekly);
        card_batch_rank = findViewById(R.id.card_batch_rank);
        batch_rank_txt = findViewById(R.id.batch_rank_txt);
        batch_rank_value = findViewById(R.id.batch_rank_value);
        batch_rank_out_of = findViewById(R.id.batch_rank_out_of);
        batch_rank_error_message = findViewById(R.id.batch_rank_error_message);

        tvProctoringScore = findViewById(R.id.tv_proctoring_score);
        tvActualScore = findViewById(R.id.tv_actual_score);
        mTvTotalMarksDeduction = findViewById(R.id.tv_total_marks_deduction);
        mTvWarningScore = findViewById(R.id.tv_warning_score);
        mLlWarningTestReport = findViewById(R.id.ll_warning_test_report);

        tvProctoredScore = findViewById(R.id.tv_proctored_score);
        cv_score_and_warning_summery = findViewById(R.id.cv_score_and_warning_summery);
        tvScoreAndWarningSummary = findViewById(R.id.tv_score_and_warning_summery);

        mLlSampleViewPaper.setOnClickListener(this);

        // Sets the initial visibility of the sample-paper row; go-to-school mode hides it again
        // later in onCreate.
        if (showSamplePaper) {
            mLlSampleViewPaper.setVisibility(View.VISIBLE);
        } else {
            mLlSampleViewPaper.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a font style to each view through GenericFontManager, using the numeric style codes
     * 1, 2 and 3 as that class defines them. It needs the views bound by setId.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(this, mTvSampleViewPaper, 1);
        GenericFontManager.setFontFamily(this, txtHeader, 1);
        GenericFontManager.setFontFamily(this, tvOverview, 1);
        GenericFontManager.setFontFamily(this, txt_overallprogress, 1);
        GenericFontManager.setFontFamily(this, totalscore, 1);
        GenericFontManager.setFontFamily(this, txt_correctans, 1);
        GenericFontManager.setFontFamily(this, txt_wrongans, 1);
        GenericFontManager.setFontFamily(this, txt_unanswered, 1);
        GenericFontManager.setFontFamily(this, tvAccuracy, 1);
        GenericFontManager.setFontFamily(this, txt_msg2, 3);
        GenericFontManager.setFontFamily(this, txt_accuracy, 1);
        GenericFontManager.setFontFamily(this, tvSeeAnswerKey, 1);
        GenericFontManager.setFontFamily(this, tvEvaluation, 1);
        GenericFontManager.setFontFamily(this, tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(this, tvAccuracyTimeUnit, 1);
        GenericFontManager.setFontFamily(this, tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(this, tvTimeSpeedUnit, 1);
        GenericFontManager.setFontFamily(this, tvQuestionWiseAnalysis, 1);
        GenericFontManager.setFontFamily(this, tvDifficultyWiseAnalysis, 1);
        GenericFontManager.setFontFamily(this, revised_chapter, 1);
        GenericFontManager.setFontFamily(this, chapter_wise, 1);
        GenericFontManager.setFontFamily(this, tvProctoringScore, 1);

        GenericFontManager.setFontFamily(this, txt_correct, 2);
        GenericFontManager.setFontFamily(this, txt_wrong, 2);
        GenericFontManager.setFontFamily(this, txt_unanswer, 2);
        GenericFontManager.setFontFamily(this, tvTimeTaken, 2);
        GenericFontManager.setFontFamily(this, tvAnswerSpeed, 2);
        GenericFontManager.setFontFamily(this, tvNotTakenTest, 2);

        GenericFontManager.setFontFamily(this, tvEasy, 2);
        GenericFontManager.setFontFamily(this, tvMedium, 2);
        GenericFontManager.setFontFamily(this, tvDifficult, 2);
        GenericFontManager.setFontFamily(this, batch_rank_value, 2);
        GenericFontManager.setFontFamily(this, batch_rank_out_of, 2);
        GenericFontManager.setFontFamily(this, batch_rank_error_message, 2);
        GenericFontManager.setFontFamily(this, txt_ques, 3);
        GenericFontManager.setFontFamily(this, tvCorrect, 2);
        GenericFontManager.setFontFamily(this, tvWrong, 2);
        GenericFontManager.setFontFamily(this, tvSkipped, 2);
        GenericFontManager.setFontFamily(this, batch_rank_txt, 3);
    }

    /**
     * Reads the test id, paper name and origin from the extras and derives the paper type and
     * header. It then builds the checksummed request and sends it to the endpoint chosen by the
     * origin. Each callback hides the progress dialog and then fills the screen; only the general
     * endpoint's callback fills the rank block and starts the proctoring follow-up. Exceptions
     * while building the request are only printed.
     */
    private void getReportForServer() {
        try {
            progressDialog = Util.CustomIndoProgress(WeeklyTestReportsActivity.this);
            preferences = SharedPrefrences.getPreferences(this);
            // Falls back to an empty string when no user id was stored, and that value still goes
            // into the checksum and the request.
            String userID = preferences.getString(PPUConstants.USERID, "");
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("week_auto_id")) {
                    weekly_auto_id = bundle.getString("week_auto_id");
                }
                if (bundle.containsKey("paper_name")) {
                    paper_nameprev = bundle.getString("paper_name");
                    // A non-empty name is shown in parentheses, so "Unit 4" becomes "(Unit 4)". A
                    // missing or empty name hides the label.
                    if (null != paper_nameprev && !paper_nameprev.isEmpty()) {
                        tvWeeklyTestNmae.setText("(" + paper_nameprev + ")");
                    } else
                        tvWeeklyTestNmae.setVisibility(View.GONE);
                } else
                    tvWeeklyTestNmae.setVisibility(View.GONE);

                if (bundle.containsKey("from")) {
                    from = bundle.getString("from");
                    LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: from ::: " + from);
                }

            }
            // The paper type defaults to "10". worksheet, homework and practice_test, compared
            // case-insensitively, switch it to "17", "18" and "6" and set the matching header. The
            // same value goes into the checksum and the request, and for the general endpoint also
            // into the proctoring request.
            String paperType = "10";
            if ("worksheet".equalsIgnoreCase(from)) {
                paperType = "17";
                txtHeader.setText(Constants.worksheet_result_analysis);
            } else if ("homework".equalsIgnoreCase(from)) {
                paperType = "18";
                txtHeader.setText(Constants.homework_result_analysis);
            } else if ("practice_test".equalsIgnoreCase(from)) {
                paperType = "6";
                txtHeader.setText("Assessment Result Analysis");
            }

            String action = "test_wise_analysis";

            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
            // Joins the test id, user id, student type "2", action, paper type, salt constant and
            // a fixed suffix with colons, then upper-cases the whole string before hashing, so the
            // action appears as TEST_WISE_ANALYSIS. For test 55, user 9 and a practice test the
            // input starts "55:9:2:TEST_WISE_ANALYSIS:6:". Any change to field order, separators
            // or case changes the checksum.
            String rawSting = weekly_auto_id + ":" + userID + ":" + "2" + ":" + action + ":" + paperType + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER";
            String checkSum = WebUtils.getMD5EncryptedString(rawSting.toUpperCase());

            apiManager = ApiClientOverallReport.getInstance(WeeklyTestReportsActivity.this);

            // Request body fields in constructor order: user id, student type "2" (the same value
            // hashed above), action, paper type, checksum, test id and language code.
            OverallProgres boardModel = new OverallProgres(
                    userID,
                    "2",
                    action,
                    paperType,
                    checkSum,
                    weekly_auto_id,
                    PPUConstants.languageCode_new);
            Gson gson = new Gson();

            // Serialised only for logging; the callback call sends boardModel itself.
            String Jsonurl = gson.toJson(boardModel);
            LogEm.e("EM", "Json url body  " + Jsonurl);
            System.out.println("JsonURL=======>" + Jsonurl);


            LogEm.e("EM", " Weekly_Test_WiseAnalysis  " + from);

            // Homework, worksheet and practice-test reports go to the HwWs endpoint and parse into
            // HomeWorkSheetAnalysis; every other origin uses getReportChapterWise and
            // WeeklyAnalysis. Both callbacks fill the same views, but only the second shows rank
            // info and fetches proctoring data.
            if ("homework".equalsIgnoreCase(from) || "worksheet".equalsIgnoreCase(from) || "practice_test".equalsIgnoreCase(from)) {
                GlobalAppClass.apiManager.getReportChapterWiseHwWs(boardModel, new Callback<HomeWorkSheetAnalysis>() {

                    @Override
                    public void onResponse(Call<HomeWorkSheetAnalysis> call, Response<HomeWorkSheetAnalysis> response) {

                        try {
                            // Hidden before parsing, so the dialog closes even if parsing throws
                            // into the catch below.
                            Util.hideProgressDialog(progressDialog);
                            // A status of "0" means no report, and the screen keeps its layout
                            // defaults. A missing status is treated as success.
                            if (response != null && response.body() != null &&
                                    (response.body().getStatus() == null || !response.body().getStatus().equals("0"))) {
                                LogEm.e("\u00cbM ", " Json url ::: " + response.raw().request().url().toString());
                                LogEm.e("EM", " before parse :::::22222222222");
                                // The previous value is kept when the response has no subject id.
                                if (response != null && response.body() != null && response.body().getSubjectId() != null) {
                                    subjectId = response.body().getSubjectId();
                                }
                                ScoreInfo scoreInfo = response.body().getScoreInfo();
                                if (scoreInfo != null) {
                                    TestProgressSetup(scoreInfo);
                                }

                                // The revise heading and list appear only for a non-empty list. An
                                // empty or missing list hides the heading, and the list keeps
                                // whatever adapter it had.
                                List<ReviseChapter> ReviseChapter = response.body().getReviseChapter();
                                if (ReviseChapter != null && response.body().getReviseChapter().size() > 0) {
                                    revised_chapter.setVisibility(View.VISIBLE);
                                    // Nested scrolling is turned off so the list moves with the
                                    // outer NestedScrollView instead of scrolling on its own.
                                    rv_revised.setNestedScrollingEnabled(false);
                                    rv_revised.setLayoutManager(new LinearLayoutManager(WeeklyTestReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                                    rv_revised.setItemAnimator(new DefaultItemAnimator());
                                    getReviseChapte = response.body().getReviseChapter();
                                    adapter = new Revised_Adapter(WeeklyTestReportsActivity.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                    rv_revised.setAdapter(adapter);
                                } else {
                                    revised_chapter.setVisibility(View.GONE);
                                }

                                List<ChapterWiseAnalysi> ChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                if (ChapterWiseAnalysis != null && response.body().getChapterWiseAnalysis().size() > 0) {

                                    chapter_wise.setVisibility(View.VISIBLE);
                                    chapter_wise.setText(Constants.chapter_wise_analysis);
                                    rv_chapter_wise.setNestedScrollingEnabled(false);
                                    rv_chapter_wise.setLayoutManager(new LinearLayoutManager(WeeklyTestReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                                    rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                    getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                    adpter_chapter = new Adapter_ChapterWiseAnalysis(WeeklyTestReportsActivity.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);
                                    rv_chapter_wise.setAdapter(adpter_chapter);
                                } else {
                                    chapter_wise.setVisibility(View.GONE);
                                }
                                // The difficulty bars are built only for a non-empty list;
                                // otherwise the bar list stays without an adapter.
                                List<DifficultyWiseAnalysi> ProgressHistory = response.body().getDifficultyWiseAnalysis();
                                if (ProgressHistory != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                    getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                    generateBarChart(getDifficultyWiseAnalysis);
                                }

                                // Replaces the field with the response list, which may be null.
                                // With at least one entry, the pager gets a ChartPagerAdapter
                                // sized by the three tabs and the tabs are re-linked to the pager.
                                // Each of the first three tabs then gets its custom view, and the
                                // auto-scroll timer starts.
                                getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                                if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                    ChartPagerAdapter adapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), WeeklyTestReportsActivity.this, getQuestionWiseAnalysis);
                                    viewPager.setAdapter(adapter);
                                    tabLayout.setupWithViewPager(viewPager);

                                    // Indices 0 to 2 match the three cases in getTabView, and the
                                    // loop expects the linked adapter to have produced at least
                                    // three tabs.
                                    for (int i = 0; i < 3; i++) {
                                        tabLayout.getTabAt(i).setCustomView(getTabView(i));

                                    }
                                    // The listener is set after the custom views exist, because
                                    // onTabSelected and its siblings look up views inside
                                    // tab.getCustomView().
                                    tabLayout.setOnTabSelectedListener(WeeklyTestReportsActivity.this);
                                    autoScrollChart();
                                }

                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeWorkSheetAnalysis> call, Throwable t) {
                        // On a network failure only the dialog is hidden. The report views keep
                        // their layout defaults and nothing retries.
                        if (progressDialog != null)
                            Util.hideProgressDialog(progressDialog);
                    }
                });
            } else {
                try {
                    // Effectively final copy of paperType. Java lets the anonymous callbacks below
                    // capture only effectively final locals, and paperType is reassigned above.
                    String finalPaperType = paperType;
                    GlobalAppClass.apiManager.getReportChapterWise(boardModel, new Callback<WeeklyAnalysis>() {
                        @Override
                        public void onResponse(Call<WeeklyAnalysis> call, Response<WeeklyAnalysis> response) {

                            LogEm.e("before parse", "22222222222");
                            Util.hideProgressDialog(progressDialog);
                            new Gson().toJson(response.body());
                            // A null body skips the report and rank blocks, but the proctoring
                            // follow-up further down still runs because it sits outside this
                            // check. In that case totalQuestion is 0, so the warning percentage
                            // comes out as 0.
                            if (response.body() != null) {
                                if (response.body().getStatus() == null || !response.body().getStatus().equals("0")) {

                                    if (response != null && response.body() != null && response.body().getSubjectId() != null) {
                                        subjectId = response.body().getSubjectId();
                                    }
                                    LogEm.e("Json url", response.raw().request().url().toString());
                                    LogEm.e("before parse", "22222222222");
                                    ScoreInfo scoreInfo = response.body().getScoreInfo();

                                    if (scoreInfo != null) {
                                        TestProgressSetup(scoreInfo);
                                        LogEm.e("before parse", "22222222222");
                                    }

                                    List<ReviseChapter> ReviseChapter = response.body().getReviseChapter();
                                    if (ReviseChapter != null && response.body().getReviseChapter().size() > 0) {
                                        revised_chapter.setVisibility(View.VISIBLE);
                                        rv_revised.setNestedScrollingEnabled(false);
                                        rv_revised.setLayoutManager(new LinearLayoutManager(WeeklyTestReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rv_revised.setItemAnimator(new DefaultItemAnimator());
                                        getReviseChapte = response.body().getReviseChapter();

                                        adapter = new Revised_Adapter(WeeklyTestReportsActivity.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                        rv_revised.setAdapter(adapter);


                                    } else {
                                        revised_chapter.setVisibility(View.GONE);
                                    }

                                    List<ChapterWiseAnalysi> ChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                    if (ChapterWiseAnalysis != null && response.body().getChapterWiseAnalysis().size() > 0) {

                                        chapter_wise.setVisibility(View.VISIBLE);
                                        chapter_wise.setText(Constants.chapter_wise_analysis);
                                        rv_chapter_wise.setNestedScrollingEnabled(false);
                                        rv_chapter_wise.setLayoutManager(new LinearLayoutManager(WeeklyTestReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                        getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();

                                        adpter_chapter = new Adapter_ChapterWiseAnalysis(WeeklyTestReportsActivity.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);
                                        rv_chapter_wise.setAdapter(adpter_chapter);
                                    } else {
                                        chapter_wise.setVisibility(View.GONE);
                                    }
                                    List<DifficultyWiseAnalysi> ProgressHistory = response.body().getDifficultyWiseAnalysis();
                                    if (ProgressHistory != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                        getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                        generateBarChart(getDifficultyWiseAnalysis);

                                    }

                                    getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                                    if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                        ChartPagerAdapter adapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), WeeklyTestReportsActivity.this, getQuestionWiseAnalysis);
                                        viewPager.setAdapter(adapter);
                                        tabLayout.setupWithViewPager(viewPager);

                                        for (int i = 0; i < 3; i++) {
                                            tabLayout.getTabAt(i).setCustomView(getTabView(i));
                                        }
                                        tabLayout.setOnTabSelectedListener(WeeklyTestReportsActivity.this);
                                        autoScrollChart();

                                    }
                                }
                                // Rank data is read only in school-at-home or foundation mode.
                                // Both branches of the weekly_test check hide the rank card, as
                                // does the other-mode branch, so the rank texts below are filled
                                // inside a hidden card.
                                if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isFoundationMode) {
                                    if ((from.equalsIgnoreCase("weekly_test"))) {
                                        card_batch_rank.setVisibility(View.GONE);
                                    } else {
                                        card_batch_rank.setVisibility(View.GONE);
                                    }
                                    if (response.body().getRank_info() != null) {
                                        RankInfo rankInfo = response.body().getRank_info();
                                        // A rank status of "0" replaces the rank texts with the
                                        // server message. Otherwise both rank and total must be
                                        // non-empty: rank "4" of "120" shows "4" next to "/120".
                                        // If neither case holds, the texts keep their layout
                                        // values.
                                        if ((rankInfo != null) && (rankInfo.getStatus() != null) && (rankInfo.getStatus().equalsIgnoreCase("0"))) {
                                            batch_rank_txt.setVisibility(View.GONE);
                                            batch_rank_value.setVisibility(View.GONE);
                                            batch_rank_out_of.setVisibility(View.GONE);
                                            batch_rank_error_message.setVisibility(View.VISIBLE);
                                            batch_rank_error_message.setText(rankInfo.getMessage() + "");

                                        } else if ((rankInfo != null) && ((rankInfo.getGet_rank()) != null) && (!rankInfo.getGet_rank().isEmpty()) && ((rankInfo.getTotal_rank()) != null) && (!rankInfo.getTotal_rank().isEmpty())) {
                                            batch_rank_error_message.setVisibility(View.GONE);
                                            batch_rank_txt.setVisibility(View.VISIBLE);
                                            batch_rank_value.setVisibility(View.VISIBLE);
                                            batch_rank_out_of.setVisibility(View.VISIBLE);
                                            batch_rank_value.setText(rankInfo.getGet_rank());
                                            batch_rank_out_of.setText("/" + rankInfo.getTotal_rank());
                                        }
                                    }
                                } else {
                                    card_batch_rank.setVisibility(View.GONE);
                                }
                            }

                            // Proctored tests on this endpoint get a second request, sent after
                            // the first response is handled so that totalQuestion is already set
                            // whenever score info arrived. A fresh progress dialog replaces the
                            // reference, and only this follow-up hides it.
                            if (isTestProctored()) {
                                progressDialog = Util.CustomIndoProgress(WeeklyTestReportsActivity.this);
                                // The proctoring checksum uses the test id, user id, action name,
                                // salt constant and fixed suffix, upper-cased and hashed as above.
                                // Unlike the body, it leaves out the student type and paper type.
                                String rawSting1 = weekly_auto_id + ":" + userID + ":" + "student_proctoring_score_details" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER";
                                String checkSum1 = WebUtils.getMD5EncryptedString(rawSting1.toUpperCase());
                                ProctoringReportInfoRequest proctoringReportInfoRequest = new ProctoringReportInfoRequest();
                                proctoringReportInfoRequest.setWeeklytest_id(weekly_auto_id);
                                proctoringReportInfoRequest.setUser_id(userID);
                                proctoringReportInfoRequest.setStudent_type("2");
                                proctoringReportInfoRequest.setLanguage_code(PPUConstants.languageCode_new);
                                // The timezone is a fixed region id, not the device's own zone.
                                proctoringReportInfoRequest.setTimezone("Asia/Kolkata");
                                proctoringReportInfoRequest.setAction("student_proctoring_score_details");
                                proctoringReportInfoRequest.setPaper_type(finalPaperType);
                                proctoringReportInfoRequest.setChecksum(checkSum1);
                                LogEm.e("proc", "request" + new Gson().toJson(proctoringReportInfoRequest));

                                GlobalAppClass.apiManager.getTheProctoredTestWiseAnalysisInfo(proctoringReportInfoRequest, new Callback<WeeklyTestReportProctoringModelResponse>() {
                                    @Override
                                    public void onResponse(Call<WeeklyTestReportProctoringModelResponse> call, Response<WeeklyTestReportProctoringModelResponse> response1) {
                                        Util.hideProgressDialog(progressDialog);
                                        // Proceeds only when the body carries data. Inside data,
                                        // the score info and the warning list are then read
                                        // directly, so the response must include both.
                                        if (response1.body() != null && response1.body().getData() != null) {
                                            WeeklyTestReportProctoringModelResponse weeklyTestReportModelResponse = response1.body();

                                            // The proctored score must be an integer string for
                                            // Integer.parseInt. With a score of 12 and
                                            // totalQuestion 20, the text reads "12/20" and the
                                            // ring gets (12 * 100) / 20 = 60.
                                            if (weeklyTestReportModelResponse.getData().getScoreInfo().getProctoredScore() != null) {
                                                tvProctoringScore.setText(getString(R.string.proctored_score) + " " + weeklyTestReportModelResponse.getData().getScoreInfo().getProctoredScore());
                                                mTvWarningScore.setText(weeklyTestReportModelResponse.getData().getScoreInfo().getProctoredScore() + "/" + totalQuestion);
                                                int percntage = calculateWarningpercantage(Integer.parseInt(weeklyTestReportModelResponse.getData().getScoreInfo().getProctoredScore()), totalQuestion);
                                                Log.d("percntage", "" + percntage);
                                                mScoreWarningSummaryProgress.setProgress(percntage);
                                            }
                                            // When the server sends no deduction, the deduction
                                            // text keeps whatever it showed before.
                                            if (weeklyTestReportModelResponse.getData().getScoreInfo().getTotalDeduction() != null)
                                                mTvTotalMarksDeduction.setText(String.format(getString(R.string.total_marks_deduction), weeklyTestReportModelResponse.getData().getScoreInfo().getTotalDeduction()));

                                            // Each warning becomes a new TextView appended to the
                                            // warning container, numbered from 1 in list order.
                                            // Views already in the container stay, since it is not
                                            // cleared first.
                                            if (weeklyTestReportModelResponse.getData().getWarningParameters().size() > 0) {

                                                for (int i = 0; i < weeklyTestReportModelResponse.getData().getWarningParameters().size(); ) {
                                                    TextView textView = new TextView(WeeklyTestReportsActivity.this);
                                                    textView.setTextColor(getResources().getColor(R.color.color_403C3C));
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    textView.setLayoutParams(layoutParams);
                                                    textView.setText(getWarning(weeklyTestReportModelResponse.getData().getWarningParameters().get(i), i + 1));
                                                    textView.setTypeface(ResourcesCompat.getFont(WeeklyTestReportsActivity.this, com.torvirix.R.font.roboto_regular));
                                                    textView.setTextSize(12);
                                                    mLlWarningTestReport.addView(textView);
                                                    i += 1;
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WeeklyTestReportProctoringModelResponse> call, Throwable t) {
                                        Util.hideProgressDialog(progressDialog);

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Call<WeeklyAnalysis> call, Throwable t) {
                            if (progressDialog != null)
                                Util.hideProgressDialog(progressDialog);
                        }
                    });
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer percentage of score over totalQuestion, truncated: 7 of 9 gives 700 / 9 = 77. A zero
     * total returns 0 instead of dividing by zero.
     */
    private int calculateWarningpercantage(int score, int totalQuestion) {
        if (totalQuestion == 0) {
            return 0;
        }
        return (score * 100) / totalQuestion;
    }

    /**
     * Formats one warning line with the mobile_detect_count string, passing the line number, a
     * display label, the warning count and the deducted marks in that order. Codes are matched
     * exactly and case-sensitively. mobile_found, multi_face, no_face, book_found and partial_face
     * get their own labels, and any other code gets the No Face label. The code must be non-null;
     * for example, a second warning with code book_found is formatted with 2 and Book.
     */
    private String getWarning(WarningParameter warningList, int count) {
        Log.d("getWarning", "getWarning " + warningList.getWarning());
        String warning;
        if (warningList.getWarning().equals("mobile_found")) {
            warning = String.format(getString(R.string.mobile_detect_count), count, "Mobile", warningList.getWarningCount(), warningList.getDedectedMarks());
        } else if (warningList.getWarning().equals("multi_face")) {
            warning = String.format(getString(R.string.mobile_detect_count), count, "Multi Face", warningList.getWarningCount(), warningList.getDedectedMarks());
        } else if (warningList.getWarning().equals("no_face")) {
            warning = String.format(getString(R.string.mobile_detect_count), count, "No Face", warningList.getWarningCount(), warningList.getDedectedMarks());
        } else if (warningList.getWarning().equals("book_found")) {
            warning = String.format(getString(R.string.mobile_detect_count), count, "Book", warningList.getWarningCount(), warningList.getDedectedMarks());
        } else if (warningList.getWarning().equals("partial_face")) {
            warning = String.format(getString(R.string.mobile_detect_count), count, "Partial Face", warningList.getWarningCount(), warningList.getDedectedMarks());
        } else {
            warning = String.format(getString(R.string.mobile_detect_count), count, "No Face", warningList.getWarningCount(), warningList.getDedectedMarks());
        }
        return warning;
    }

    /**
     * Cycles the question-wise pager. The Timer runs its task on its own thread, and that task
     * only posts the Update runnable to a Handler bound to the looper of the calling thread, so
     * the pager itself changes on that thread. The timer is kept in a field so onDestroy can
     * cancel it.
     */
    private void autoScrollChart() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Trace with three pages: the ticks show pages 0, 1 and 2 while currentPage climbs
                // to 3. The next tick sees 3 equal to the count, resets to 0 and shows page 0
                // again. The adapter must be set before the first tick, because requireNonNull
                // throws otherwise.
                if (currentPage == Objects.requireNonNull(viewPager.getAdapter()).getCount()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
                pagePosition = currentPage;

            }
        };

        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Plays the rotate_clockwise animation on the needle, on top of the static rotation already
     * set on the view.
     */
    private void addAnimation(ImageView imageView) {
        Animation aniRotateClk = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(aniRotateClk);
    }

    /**
     * Fills the time-taken and answer-speed meters, the correct-answer summary and the accuracy
     * bar, stores totalQuestion, and configures the result ring before setData fills it. The three
     * text sections each have their own try, so a parse error in one leaves the others running.
     */
    private void TestProgressSetup(ScoreInfo scoreInfo) {
        // Looks the views up again by the same ids setId used, so these fields point at the same
        // views as before.
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        txt_msg2 = (TextView) findViewById(R.id.txt_msg2);
        tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        tvAccuracyTimeUnit = (TextView) findViewById(R.id.tvAccuracyTimeUnit);

        tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);
        tvTimeSpeedUnit = (TextView) findViewById(R.id.tvTimeSpeedUnit);
        tvTimeSpeedValue.setSelected(true);

        if (scoreInfo.getTimeTaken() != null) {
            // A non-numeric time makes Integer.parseInt throw; the catch logs it and the accuracy
            // meter keeps its layout values.
            try {
                int convertedSeconds = 0;
                float accuracyPercentage = 0;

                // A value with a colon is read as minutes and seconds, so "2:30" gives 2 * 60 + 30
                // = 150 seconds. Only the first two parts are used, so "1:02:30" is read as 62
                // seconds. Any other value is taken as whole seconds.
                if (scoreInfo.getTimeTaken() != null && scoreInfo.getTimeTaken().contains(":")) {

                    String[] min_parts = scoreInfo.getTimeTaken().split(":");
                    convertedSeconds = (Integer.parseInt(min_parts[0]) * 60 + Integer.parseInt(min_parts[1]));
                } else {
                    convertedSeconds = Integer.parseInt(scoreInfo.getTimeTaken());
                }
                // Splits the seconds into hours, minutes and seconds after dropping whole days:
                // 3725 seconds gives 1, 2 and 5.
                int hours = (convertedSeconds % (60 * 60 * 24)) / (60 * 60);
                int minutes = ((convertedSeconds % (60 * 60 * 24)) % (60 * 60)) / 60;
                int seconds = ((convertedSeconds % (60 * 60 * 24)) % (60 * 60)) % 60;
                // The largest non-zero unit picks both the text and the unit label, with no zero
                // padding. 3725 seconds shows "1:2:5" Hours, 150 seconds shows "2:30" Minutes, and
                // 45 seconds shows "45:00" Seconds.
                if (hours != 0) {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(hours + ":" + minutes + ":" + seconds);
                        tvAccuracyTimeUnit.setText("Hours");
                    } else {
                        tvAccuracyValue.setText(hours + ":" + minutes);
                        tvAccuracyTimeUnit.setText("Hours");
                    }
                    // The meter value is the larger unit plus a quarter step from
                    // calculatePercentage: 1 hour 2 minutes gives 1.25, and 2 minutes 30 seconds
                    // gives 2.5. Under a minute, the raw seconds are used.
                    accuracyPercentage = calculatePercentage(hours, minutes);
                } else if (minutes != 0) {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(minutes + ":" + seconds);
                        tvAccuracyTimeUnit.setText("Minutes");
                    } else {
                        tvAccuracyValue.setText(minutes + ":00");
                        tvAccuracyTimeUnit.setText("Minutes");
                    }
                    accuracyPercentage = calculatePercentage(minutes, seconds);
                } else {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(seconds + ":00");
                        tvAccuracyTimeUnit.setText("Seconds");
                    } else {
                        tvAccuracyValue.setText(seconds + ":00");
                        tvAccuracyTimeUnit.setText("Seconds");
                    }
                    accuracyPercentage = seconds;
                }
                // Progress and needle angle are both six times the meter value, with the needle
                // shifted by another 10 degrees. So 2.5 gives progress 15 and a rotation of 25,
                // while 45 seconds gives 270 and 280.
                progressAccuracy.setProgress((int) (accuracyPercentage * 6));
                ivAccuracyMeter.setRotation((accuracyPercentage * 6) + 10);
                addAnimation(ivAccuracyMeter);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }

        }

        //Answer Speed
        if (scoreInfo.getAnswerSpeed() != null && !scoreInfo.getAnswerSpeed().equalsIgnoreCase("")) {
            // Answer speed follows the same parsing and unit rules as time taken. A missing or
            // empty value, or any parse error, shows 0 with the Seconds/Question unit. A value
            // such as "5:" splits into one part, so reading the second part throws and lands in
            // that catch.
            try {
                int convertedSeconds = 0;
                float timeSpeedPercentage = 0;
                if (scoreInfo.getAnswerSpeed() != null && scoreInfo.getAnswerSpeed().contains(":")) {
                    String[] min_parts = scoreInfo.getAnswerSpeed().split(":");
                    if (min_parts != null && min_parts.length > 0) {
                        convertedSeconds = (Integer.parseInt(min_parts[0]) * 60 + Integer.parseInt(min_parts[1]));
                    }
                } else {
                    convertedSeconds = Integer.parseInt(scoreInfo.getAnswerSpeed());
                }
                int hours = (convertedSeconds % (60 * 60 * 24)) / (60 * 60);
                int minutes = ((convertedSeconds % (60 * 60 * 24)) % (60 * 60)) / 60;
                int seconds = ((convertedSeconds % (60 * 60 * 24)) % (60 * 60)) % 60;
                // Unlike the time-taken meter, the hours branch here always prints seconds and the
                // seconds branch prints the bare number, so 40 seconds per question shows "40".
                if (hours != 0) {
                    tvTimeSpeedValue.setText(hours + ":" + minutes + ":" + seconds);
                    tvTimeSpeedUnit.setText("Hours/Question");
                    timeSpeedPercentage = calculatePercentage(hours, minutes);
                } else if (minutes != 0) {
                    tvTimeSpeedValue.setText(minutes + ":" + seconds);
                    tvTimeSpeedUnit.setText("Minutes/Question");
                    timeSpeedPercentage = calculatePercentage(minutes, seconds);
                } else {
                    tvTimeSpeedValue.setText(seconds + "");
                    tvTimeSpeedUnit.setText("Seconds/Question");
                    timeSpeedPercentage = seconds;
                }
                progressTimeSpeed.setProgress((int) (timeSpeedPercentage * 6));
                ivTimeSpeedMeter.setRotation((timeSpeedPercentage * 6) + 10);
                addAnimation(ivTimeSpeedMeter);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
                tvTimeSpeedValue.setText(0 + "");
                tvTimeSpeedUnit.setText("Seconds/Question");
            }

        } else {
            tvTimeSpeedValue.setText(0 + "");
            tvTimeSpeedUnit.setText("Seconds/Question");
        }


        // With 12 correct, 5 incorrect and 3 skipped, attempted is 17 and totalQuestion is 20, so
        // the summary shows 12 out of 20 in the Constants wording. Accuracy is 12 / 17 * 100 =
        // 70.58, shown as "70%" with the bar at 70 after truncation. Accuracy counts only
        // attempted questions.
        try {
            int attempted = 0;
            int correct_answers = Integer.parseInt(scoreInfo.getCorrectQue());
            int incorrect_answers = Integer.parseInt(scoreInfo.getIncorrectQue());
            int skipped_question = Integer.parseInt(scoreInfo.getSkippedQue());
            attempted = correct_answers + incorrect_answers;
            totalQuestion = attempted + skipped_question;

            if (correct_answers != 0 && correct_answers != 1) {

                txt_msg2.setText(correct_answers + "" + "  " + Constants.out_of + "  " + totalQuestion + " " + Constants.answered_correctly);

            } else {
                txt_msg2.setText(correct_answers + "" + "  " + Constants.out_of + "  " + totalQuestion + " " + Constants.answered_correctly);

            }

            // With nothing attempted, the accuracy text and bar keep their layout values instead
            // of dividing by zero.
            if (attempted != 0) {
                float per = ((float) correct_answers / (float) attempted) * 100;
                txt_accuracy.setText("" + (int) per + "" + "%");
                progress_your_score.setProgress((int) per);
            }

            // The total score comes from its own field, not from totalQuestion, and is shown after
            // a slash next to the obtained score.
            totalscore.setText("/" + scoreInfo.getTotalScore());
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        // Pie setup: percent values, no description or center text, and a transparent hole at 90
        // percent of the radius, which leaves the counts drawn as a thin ring.
        piechart_progress.setUsePercentValues(true);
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
        if (!scoreInfo.getTotalScore().equalsIgnoreCase("0"))
            piechart_progress.setRotationAngle(0);
        else
            piechart_progress.setRotation(270);
        piechart_progress.setRotation(270);
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        // setData supplies the entries before the 1400 ms animation starts. The legend and entry
        // labels are then turned off, so the ring carries no text.
        setData(scoreInfo);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);

        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
        piechart_progress.setRotationAngle(00.00f);


    }

    private PieChart piechart_progress;

    /**
     * Writes the obtained score and the three count texts, then builds the ring. Counts are
     * formatted with two digits, so 7 shows "07" and 12 shows "12". The label next to each count
     * uses one constant for "0" or "1" and another for larger values. The count strings must parse
     * as numbers for Integer.parseInt and Float.parseFloat.
     */
    private void setData(ScoreInfo scoreInfo) {

        if (scoreInfo.getScoreObtained() != null) {
            txt_overallprogress.setText(scoreInfo.getScoreObtained() + "");
            // The actual_score string resource formats the obtained score; for proctored tests
            // this replaces the 0 text set in onCreate.
            tvActualScore.setText(String.format(getString(R.string.actual_score), scoreInfo.getScoreObtained()));
        }

        // The correct count text here uses getTotalCorrect, while the ring and the summary in
        // TestProgressSetup use getCorrectQue.
        if (scoreInfo.getTotalCorrect() != null) {
            if (!scoreInfo.getTotalCorrect().equalsIgnoreCase("0") && !scoreInfo.getTotalCorrect().equalsIgnoreCase("1")) {
                txt_correctans.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getTotalCorrect())) + "");
                txt_correct.setText(Constants.correct_answer);
            } else {
                txt_correctans.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getTotalCorrect())) + "");
                txt_correct.setText(Constants.correct_answeres);
            }
        }
        if (scoreInfo.getIncorrectQue() != null) {
            if (!scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && !scoreInfo.getIncorrectQue().equalsIgnoreCase("1")) {
                txt_wrongans.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getIncorrectQue())) + "");
                txt_wrong.setText(Constants.incorrect_answers);
            } else {
                txt_wrongans.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getIncorrectQue())) + "");
                txt_wrong.setText(Constants.incorrect_answer);
            }
        }


        if (scoreInfo.getIncorrectQue() != null) {
            if (!scoreInfo.getSkippedQue().equalsIgnoreCase("0") && !scoreInfo.getSkippedQue().equalsIgnoreCase("1")) {
                txt_unanswered.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getSkippedQue())) + "");
                txt_unanswer.setText(Constants.question_skipped);
            } else {
                txt_unanswered.setText(new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getSkippedQue())) + "");
                txt_unanswer.setText(getString(R.string.question_missed));
            }
        }


        // When correct and incorrect are both exactly "0", the ring is one full grey slice;
        // otherwise it has three slices in the order correct, incorrect, skipped. With 12, 5 and 3
        // the slices take 60, 25 and 15 percent. The comparison is on the text, so "00" would not
        // count as zero.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && scoreInfo.getCorrectQue().equalsIgnoreCase("0")) {
            entries.add(new PieEntry(100, ""));
        } else {
            entries.add(new PieEntry((Float.parseFloat(scoreInfo.getCorrectQue())), ""));
            entries.add(new PieEntry((Float.parseFloat(scoreInfo.getIncorrectQue())), ""));
            entries.add(new PieEntry((Float.parseFloat(scoreInfo.getSkippedQue())), ""));

        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours are applied by position, so this list must keep the same order as the entries:
        // the three hex colours follow correct, incorrect and skipped, and the single-slice case
        // gets one grey.
        ArrayList<Integer> colors = new ArrayList<>();
        if (scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && scoreInfo.getCorrectQue().equalsIgnoreCase("0")) {
            colors.add(getResources().getColor(R.color.colorGray));
        } else {
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setData(data);
        // undo all highlights
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        piechart_progress.setVisibility(View.VISIBLE);

    }


    /**
     * Shows the difficulty analysis as a RecyclerView of bars. The layout manager reverses the
     * item order and stacks from the end, and Adapter_Weekly_BarChart receives the list and the
     * value 150 as given. setHasFixedSize tells RecyclerView that item changes do not alter its
     * own size.
     */
    private void generateBarChart(List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis) {
        barChart.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        barChart.setLayoutManager(mLayoutManager);
        barChart.setNestedScrollingEnabled(false);
        Adapter_Weekly_BarChart adapter_weekly_barChart = new Adapter_Weekly_BarChart(this, getDifficultyWiseAnalysis, 150);
        barChart.setAdapter(adapter_weekly_barChart);

    }

    /**
     * Handles the answer-key button and the sample-paper row. Analytics calls are wrapped in a
     * try, so a logging failure never blocks the navigation that follows.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSeeAnswerKey) {
            try {
                if (PPUConstants.isSchoolAtHomeMode) {
                    UtilCommon.logFireBaseEvents(this, "school_at_home_answer_key", "", "", "");
                }
                if (PPUConstants.isGoToSchoolMode) {
                    UtilCommon.logFireBaseEvents(this, "go_to_school_answer_key", "", "", "");
                }
                UtilCommon.logFireBaseEvents(this, preferences, "question_wise_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Practice tests also pass paper_id "6", the same paper type used for their report
            // request; other origins send only the module name and the test id.
            if ("practice_test".equalsIgnoreCase(from)) {
                Intent intent = new Intent(WeeklyTestReportsActivity.this, WTestAnswerKeyActivity.class);
                intent.putExtra("which_module", "weekly_test");
                intent.putExtra("weekly_test_id", weekly_auto_id);
                intent.putExtra("paper_id", "6");
                intent.putExtra("", weekly_auto_id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(WeeklyTestReportsActivity.this, WTestAnswerKeyActivity.class);
                intent.putExtra("which_module", "weekly_test");
                intent.putExtra("weekly_test_id", weekly_auto_id);
                intent.putExtra("", weekly_auto_id);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.ll_sample_view_paper) {
            // Passes subjectId from the last report response, or an empty string if none has
            // arrived yet.
            Intent intent = new Intent(WeeklyTestReportsActivity.this, SamplePaperActivity.class);
            intent.putExtra("subject_id", subjectId);
            startActivity(intent);
        }

    }

    /**
     * Consumes the back key and routes it through onBackPressed, so the hardware key and the
     * header arrow share the same origin-based navigation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on every return to the screen, so these
        // mode-specific view events are logged on each resume, not just once.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "school_at_home_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "go_to_school_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the auto-scroll timer's thread so it no longer posts page changes. The timer is
        // null if no question-wise data arrived.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis = new ArrayList<>();

    /**
     * Enlarges the selected tab's circle to 35 units, using the same xdpi conversion as
     * getTabView, and gives it the yellow strip. Every tab must have a custom view, which the loop
     * after setupWithViewPager provides.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
        params.height = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Shrinks a deselected tab's circle to 25 units, which is 50 px at xdpi 320, and gives it the
     * grey gradient strip.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 25);
        params.height = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 25);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));

    }

    /**
     * Reselection gets the same enlarged circle and yellow strip as selection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
        params.height = Math.round(getResources().getDisplayMetrics().xdpi / 160 * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Page index from the pager_pos extra, 0 by default; onBackPressed uses it to pick an entry of
     * PPUConstants.test_details.
     */
    int viewPagerPos = 0;
    /**
     * Set in onCreate from whether the school_weekly key is present.
     */
    private boolean isRedirection = false;

    /**
     * Runs the default back handling first, then decides what follows from the origin.
     * weekly_new_engine reopens the subject's test list, a school_weekly redirection just
     * finishes, and a homework or worksheet origin sets PPUConstants.IsFromHomeWork before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("weekly_new_engine".equalsIgnoreCase(from)) {
            // Reopens Weekly_TakentTestNew only when test_details has an entry at viewPagerPos:
            // with pager_pos 1 and two entries it uses the second, and with one entry it just
            // finishes. It also writes the subject id, subject name and from_l_v_n globals, so
            // screens that read them see this subject.
            if (PPUConstants.test_details != null && PPUConstants.test_details.size() > viewPagerPos) {
                Intent CurriculumList = new Intent(WeeklyTestReportsActivity.this, Weekly_TakentTestNew.class);
                CurriculumList.putExtra("subject_id", PPUConstants.test_details.get(viewPagerPos).getSubject_id());
                CurriculumList.putExtra("pager_pos", viewPagerPos);
                CurriculumList.putExtra("subject_name", PPUConstants.test_details.get(viewPagerPos).getSubject_name());

                PPUConstants.subjectId_weekly = PPUConstants.test_details.get(viewPagerPos).getSubject_id();
                PPUConstants.serch_subjectId = PPUConstants.test_details.get(viewPagerPos).getSubject_id();
                PPUConstants.subjectname_weekly = PPUConstants.test_details.get(viewPagerPos).getSubject_name();
                PPUConstants.from_l_v_n = "live";
                startActivity(CurriculumList);
                finish();
            } else
                finish();
        } else {
            if (isRedirection)
                finish();
            else {
                if ("homework".equalsIgnoreCase(from)) {
                    PPUConstants.IsFromHomeWork = true;
                }else if ("worksheet".equalsIgnoreCase(from)) {
                    PPUConstants.IsFromHomeWork = true;
                }
                finish();
            }
        }
    }

    /**
     * Rounds the smaller unit up to a quarter of the larger one and adds it. 1 to 15 gives .25, 16
     * to 30 gives .50, 31 to 45 gives .75, and anything else, including 0 and values above 45,
     * gives 1.00. So (2, 30) is 2.5, (1, 2) is 1.25 and (2, 0) is 3.0. Callers pass either hours
     * with minutes or minutes with seconds.
     */
    private float calculatePercentage(int hours, int minutes) {
        float marks = 0.0f;
        if (minutes > 0 && minutes <= 15)
            marks = calculateSubsidary(hours, "0.25");
        else if (minutes > 15 && minutes <= 30)
            marks = calculateSubsidary(hours, "0.50");
        else if (minutes > 30 && minutes <= 45)
            marks = calculateSubsidary(hours, "0.75");
        else
            marks = calculateSubsidary(hours, "1.00");

        return marks;
    }

    /**
     * Adds the parsed fraction to the whole part. Float.sum exists only from API 24, so older
     * devices use plain addition, which gives the same float.
     */
    private float calculateSubsidary(int hours, String time) {
        float marks;
        float convertedTime = Float.parseFloat(time);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            marks = Float.sum(hours, convertedTime);
        } else {
            marks = hours + convertedTime;
        }
        return marks;
    }

}
