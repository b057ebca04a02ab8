/*
 * Shows a student's result report for one test. It reads the test id, paper name, paper type and
 * source screen from the launching Intent, sends a checksummed report request, and fills the
 * score, time, accuracy, chapter, difficulty and question-wise sections from the response.
 * onCreate binds views in setId and applies fonts, then starts getReportForServer; its Retrofit
 * callbacks call TestProgressSetup (which ends in setData for the pie chart), generateBarChart and
 * autoScrollChart. For proctored tests a second request follows the first response and adds the
 * proctored score, deductions and one warning line per parameter, using totalQuestion as set by
 * TestProgressSetup. The static PPUConstants mode flags pick the theme, the visible cards and the
 * analytics events, and a Timer started by autoScrollChart pages the question-wise chart until
 * onDestroy cancels it.
 */
package com.Mivinex.india_new_jan_2019.instant_test;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_ChapterWiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_Weekly_BarChart;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChapterWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.DifficultyWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.HomeWorkSheetAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RankInfo;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ReviseChapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ScoreInfo;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyAnalysis;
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
 * Handles its own clicks for the answer-key label and the sample-paper row, and listens to the
 * question-wise chart tabs so the selected tab's circle is drawn larger with a highlighted
 * background.
 */
public class NewIstantTestWiseReportActivity extends AppCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private TextView txtHeader;
    private TextView txt_overallprogress;
    private LinearLayout mLlSampleViewPaper;
    private TextView mTvSampleViewPaper;
    private DonutProgress mScoreWarningSummaryProgress;
    private TextView txt_testtaken;
    private TextView tvWeeklyTestNmae, tvSeeAnswerKey, tvEvaluation, tvTimeTaken, tvAnswerSpeed, tvNotTakenTest;
    private TextView tvQuestionWiseAnalysis, tvDifficultyWiseAnalysis;
    private TextView revised_chapter, chapter_wise;
    private TextView txt_correctans;
    private TextView tvProctoringScore, tvActualScore, mTvTotalMarksDeduction;
    private TextView mTvWarningScore, tvProctoredScore;
    private TextView tvScoreAndWarningSummary;
    private TextView totalscore, tvEasy, tvMedium, tvDifficult, tvAccuracyTimeUnit, tvTimeSpeedUnit;
    private TextView txt_accuracy;
    private TextView batch_rank_txt, batch_rank_value, batch_rank_out_of, batch_rank_error_message;
    private TextView tvAccuracy;
    private TextView txt_msg2;
    private TextView tvAccuracyValue;
    private TextView tvTimeSpeedValue;
    private TextView txt_correct, txt_wrongans, txt_wrong, txt_unanswered, txt_unanswer;
    private TextView tvOverview;
    private TextView tvScore;
    private TextView tvCorrect;
    private TextView tvWrong;
    private TextView tvSkipped;
    private PieChart piechart_progress;
    /**
     * Three RecyclerViews: the revise-chapter list, the chapter-wise list and, under the name
     * barChart, the difficulty-wise bars that generateBarChart fills.
     */
    RecyclerView rv_revised, rv_chapter_wise, barChart;
    Revised_Adapter adapter;
    Adapter_ChapterWiseAnalysis adpter_chapter;
    SharedPreferences preferences;
    /**
     * Static, so one value is shared across every instance; autoScrollChart writes the index of
     * the next page here after each automatic page change.
     */
    public static int pagePosition = 0;
    private String sma_title;
    private String subscriptionSubjects;
    private String worksheetServiceId;
    /**
     * These three lists start empty and are replaced by the lists from the report response when
     * those lists are non-null and non-empty.
     */
    List<ReviseChapter> getReviseChapte = new ArrayList<>();
    List<ChapterWiseAnalysi> getChapterWiseAnalysis = new ArrayList<>();
    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList<>();
    private ImageView zerograph, ivAccuracyMeter, ivTimeSpeedMeter;
    private CardView graph_layout, card_batch_rank, cv_score_and_warning_summery;
    private RelativeLayout mRlHeader;
    private ImageView ivIndoMCQBack;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created by autoScrollChart and cancelled in onDestroy; it stays null when no question-wise
     * data arrived, which is why onDestroy checks it.
     */
    Timer timer;
    final long DELAY_MS = 500;  //delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Index of the page autoScrollChart shows next; it wraps to 0 once it equals the adapter's
     * page count.
     */
    int currentPage = 0;
    /**
     * Test id from the "auto_instant_id" extra; it goes into both checksums, both request bodies
     * and the answer-key Intent, and stays empty when the extra is absent.
     */
    String weekly_auto_id = "";
    private LinearLayout mLlWarningTestReport;
    /**
     * Source screen from the "from" extra; it selects the paper-type override, the header text,
     * the endpoint and whether the batch-rank card shows. It keeps "unknown" when the extra is
     * missing.
     */
    String from = "unknown";
    /**
     * Static and reassigned from ApiClientOverallReport.getInstance in both onCreate and
     * getReportForServer.
     */
    public static ApiClientOverallReport apiManager;
    int viewPagerPos = 0;
    /**
     * Horizontal score bar whose progress is set to the accuracy percentage in TestProgressSetup
     * and whose drawable turns orange in the school modes.
     */
    ProgressBar progress_your_score;
    ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis = new ArrayList<>();
    private Dialog progressDialog;
    private String paper_nameprev = "";
    /**
     * Paper type sent in the report checksum and body; it comes from the "paper_type" extra unless
     * the "from" value forces "17", "18" or "6".
     */
    String paperType = "";
    /**
     * Correct plus incorrect plus skipped counts, set in TestProgressSetup; the proctoring
     * callback divides the proctored score by it, so it stays 0 if no score info arrived.
     */
    private int totalQuestion;
    private NestedScrollView mNestedScrollView;
    /**
     * Defaults to true; the "isSamplePaperPresent" extra can turn it off, which hides the
     * sample-paper row in setId and keeps the floating label hidden on scroll-up.
     */
    private boolean showSamplePaper = true;
    private String paperName = "";
    /**
     * Raw extra string; isTestProctored treats only "1" (any case) as proctored.
     */
    private String isProctoringEnabled = "";
    private CardView cvRevised;
    private CardView cvChapterWise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setId calls findViewById, or every lookup returns nothing.
        setContentView(R.layout.activity_new_istant_test_wise_report);
        try {

            Util.setOrientation(this);
            new PreventScreenCapture(this);

            // On KitKat only the status bar is made translucent; from KitKat up the content is
            // laid out behind the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            //make fully Android Transparent Status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the translucent flag is cleared again so the explicit transparent
                // status-bar colour takes effect instead.
                Util.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            // Extras are read before setId because setId hides the sample-paper row from
            // showSamplePaper, and isProctoringEnabled must be set before isTestProctored runs
            // below.
            if (getIntent() != null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    if (extras.containsKey("pager_pos")) {
                        viewPagerPos = extras.getInt("pager_pos");
                    }
                    // The key is already known to be present, so the false default only applies
                    // when the stored value is not a boolean.
                    if (extras != null && extras.containsKey("isSamplePaperPresent"))
                        showSamplePaper = extras.getBoolean("isSamplePaperPresent", false);

                }
                if (getIntent().hasExtra("is_proctoring_enabled"))
                    isProctoringEnabled = getIntent().getStringExtra("is_proctoring_enabled");

            }
            // Logs the submission event with the subscription subject, worksheet service id and
            // title fields, then one extra visit event per active school mode.
            UtilCommon.logFireBaseEvents(this, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);
            if (PPUConstants.isSchoolAtHomeMode)
                UtilCommon.logFireBaseEvents(this, "school_at_home_visited_report", "", "", "");
            if (PPUConstants.isGoToSchoolMode)
                UtilCommon.logFireBaseEvents(this, "go_to_school_visited_report", "", "", "");

            // Order matters: setId binds the fields that setCustomFont styles and that
            // getReportForServer and the mode block below write to.
            setId();
            setCustomFont();
            new PreventScreenCapture(this);
            apiManager = ApiClientOverallReport.getInstance(this);
            // Only starts the request; the views are filled later in the callbacks, so the
            // visibility and placeholder setup below runs first on the UI.
            getReportForServer();
            // Outside both school modes the proctoring score line and the score-and-warning card
            // are hidden regardless of the proctoring extra.
            if (!(PPUConstants.isGoToSchoolMode || PPUConstants.isSchoolAtHomeMode)) {
                tvProctoringScore.setVisibility(View.GONE);
                cv_score_and_warning_summery.setVisibility(View.GONE);
            } else {
                // School modes hide the sample-paper row, switch the header, score bar, answer-key
                // button, meters and donut rings to the orange style, and relabel the difficulty
                // time axis to 30, 45, 60, 75 and 90 with the first label hidden.
                mLlSampleViewPaper.setVisibility(View.GONE);
                mRlHeader.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
                progress_your_score.setProgressDrawable(getResources().getDrawable(R.drawable.orange_progress_drawable));
                tvSeeAnswerKey.setBackgroundResource(R.drawable.shape_for_share_details);
                ivAccuracyMeter.setImageResource(R.drawable.ic_clock_indicatore);
                ivTimeSpeedMeter.setImageResource(R.drawable.ic_clock_indicatore);
                progressAccuracy.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));
                progressTimeSpeed.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));

                // Only for a proctored test do the proctoring line and card appear, with "0"
                // placeholders that the proctoring callback overwrites when its data arrives.
                if (isTestProctored()) {
                    tvProctoringScore.setVisibility(View.VISIBLE);
                    cv_score_and_warning_summery.setVisibility(View.VISIBLE);

                    tvActualScore.setText(getString(R.string.proctored_score) + " " + "0");
                    tvProctoringScore.setText(getString(R.string.proctored_score) + " " + "0");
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
            }
            // Installed last; if anything above throws, the catch below skips it and the scroll
            // listener is never attached.
            implementViewSamplePaperUiUpdation();
        } catch (Exception e) {
            // Logs only the message; any failure stops the remaining setup steps of onCreate.
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Attaches a scroll listener that hides the floating "view sample paper" label while the
     * report scrolls down and shows it again on scroll-up, but only when showSamplePaper is true.
     */
    private void implementViewSamplePaperUiUpdation() {
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // A larger new offset means the content moved toward its end, so the label is
                // hidden to clear the view.
                if (scrollY > oldScrollY) {
                    mTvSampleViewPaper.setVisibility(View.GONE);
                    Log.d("scroll", "Scroll DOWN");
                }
                // On scroll-up the label comes back unless the Intent disabled the sample paper.
                if (scrollY < oldScrollY) {

                    if (showSamplePaper)
                        mTvSampleViewPaper.setVisibility(View.VISIBLE);
                    Log.d("scroll", "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.d("scroll", "TOP SCROLL");
                }

                // Compares the scroll view height with its first child's height; this branch only
                // logs.
                if (scrollY == (v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight())) {
                    Log.d("scroll", "BOTTOM SCROLL");

                }
            }
        });
    }

    /**
     * True only for a non-null flag equal to "1" ignoring case; null, empty or any other value
     * means not proctored.
     */
    private boolean isTestProctored() {
        return isProctoringEnabled != null && isProctoringEnabled.equalsIgnoreCase("1");
    }

    /**
     * Binds every view field, writes the fixed labels from Constants, wires the back, answer-key
     * and sample-paper clicks, and adds the three chart tabs. Later code depends on these fields
     * being set, so it must run before setCustomFont and getReportForServer.
     */
    private void setId() {
        graph_layout = findViewById(R.id.graph_layout);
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
        // Marks the label selected, the state a TextView needs before a marquee ellipsis will
        // scroll.
        txt_correct.setSelected(true);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_wrong.setSelected(true);
        txt_unanswer = findViewById(R.id.txt_unanswer);
        txt_unanswer.setSelected(true);
        txt_wrongans = findViewById(R.id.txt_wrongans);
        txt_unanswered = findViewById(R.id.txt_unanswered);
        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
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
        // These two views are local: only the question label gets text here, from
        // Constants.question_text.
        TextView question = findViewById(R.id.txt_que);
        TextView txt_zero_report = findViewById(R.id.txt_zero_report);
        zerograph = findViewById(R.id.zerograph);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        ivIndoMCQBack = (ImageView) findViewById(R.id.img_back);
        tvCorrect = (TextView) findViewById(R.id.txt_Correct_n);
        tvWeeklyTestNmae = findViewById(R.id.tvWeeklyTestNmae);
        tvWrong = (TextView) findViewById(R.id.txt_Wrong_n);
        tvSkipped = (TextView) findViewById(R.id.txt_Skipped_n);
        tvEasy = findViewById(R.id.txt_easy);
        tvMedium = findViewById(R.id.txt_medium);
        tvDifficult = findViewById(R.id.txt_difficult);
        question.setText(Constants.question_text);
        // The toolbar back image goes through onBackPressed, so it finishes the activity the same
        // way as the hardware back key.
        ivIndoMCQBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        chapter_wise = findViewById(R.id.chapter_wise);
        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);
        tvSeeAnswerKey.setOnClickListener(this);

        revised_chapter = findViewById(R.id.revised_chapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Three tabs are added up front; their count (3) is handed to ChartPagerAdapter and the
        // loops in the callbacks style tab indexes 0 to 2.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tvOverview = findViewById(R.id.tvMCQReportCongratesLabel);
        tvScore = findViewById(R.id.tv_score);
        tvAccuracy = findViewById(R.id.txt_msg);
        tvEvaluation = findViewById(R.id.tvMCQReportEvalutionLabel);
        tvTimeTaken = findViewById(R.id.tvAccuracyLabel);
        tvAnswerSpeed = findViewById(R.id.tvTimeSpeedLabel);
        tvQuestionWiseAnalysis = findViewById(R.id.question_wise);
        tvDifficultyWiseAnalysis = findViewById(R.id.txt_duration);
        tvNotTakenTest = findViewById(R.id.tvNorecent);
        // Labels come from Constants rather than string resources, except "Skipped", which is
        // fixed text.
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
        tvProctoringScore = (TextView) findViewById(R.id.tv_proctoring_score);
        tvActualScore = (TextView) findViewById(R.id.tv_actual_score);
        mTvTotalMarksDeduction = (TextView) findViewById(R.id.tv_total_marks_deduction);
        mTvWarningScore = (TextView) findViewById(R.id.tv_warning_score);
        mLlWarningTestReport = (LinearLayout) findViewById(R.id.ll_warning_test_report);
        tvProctoredScore = (TextView) findViewById(R.id.tv_proctored_score);
        cv_score_and_warning_summery = (CardView) findViewById(R.id.cv_score_and_warning_summery);
        tvScoreAndWarningSummary = findViewById(R.id.tv_score_and_warning_summery);
        cvRevised = findViewById(R.id.cvRevised);
        cvChapterWise = findViewById(R.id.cvChapterWise);

        // Both clickable rows route to this activity's onClick, which tells them apart by view id.
        mLlSampleViewPaper.setOnClickListener(this);
        if (!showSamplePaper)
            mLlSampleViewPaper.setVisibility(View.GONE);
    }

    /**
     * Applies GenericFontManager style numbers 1, 2 and 3 to groups of labels; every field used
     * here must already be bound by setId.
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
        GenericFontManager.setFontFamily(this, tvCorrect, 2);
        GenericFontManager.setFontFamily(this, tvWrong, 2);
        GenericFontManager.setFontFamily(this, tvSkipped, 2);

        GenericFontManager.setFontFamily(this, batch_rank_txt, 3);

    }

    /**
     * Inflates the custom tab view for chart tab pos and colours its circle per tab: 0 uses
     * circle_correct, 1 circle_red, 2 circle_grey. Tab 0 starts selected-looking, with the larger
     * circle and blue background; other indexes keep the layout's size.
     */
    public View getTabView(int pos) {
        // Inflated without a parent, so the tab layout supplies the parent when the view is set as
        // the tab's custom view.
        View v = LayoutInflater.from(this).inflate(R.layout.question_tab_layout, null);
        if (v != null) {
            ImageView tab_tv = v.findViewById(R.id.chart_circle);
            LinearLayout chart_selecter_tab = v.findViewById(R.id.chart_selecter_tab);
            switch (pos) {
                case 0:
                    tab_tv.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                    ViewGroup.LayoutParams layoutParams = tab_tv.getLayoutParams();
                    // Size is 35 scaled by horizontal dpi over the default density of 160; for
                    // example a screen with xdpi 320 gives 320 / 160 * 35 = 70 pixels.
                    layoutParams.width = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
                    layoutParams.height = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
                    tab_tv.requestLayout();
                    chart_selecter_tab.setBackground(getResources().getDrawable(R.drawable.blue_background));
                    break;
                case 1:
                    tab_tv.setBackground(getResources().getDrawable(R.drawable.circle_red));
                    break;
                case 2:
                    tab_tv.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                    break;
            }
        }

        return v;
    }

    /**
     * Reads the request inputs from the extras, chooses paper type and header from "from", builds
     * a checksum and body, and calls one of two report endpoints. Each success callback fills the
     * report, and on the weekly endpoint a proctored test triggers a second request. Failures only
     * hide the progress dialog.
     */
    private void getReportForServer() {
        try {
            // The dialog is hidden in every callback path, success or failure.
            progressDialog = Util.CustomIndoProgress(this);

            preferences = SharedPrefrences.getPreferences(this);
            // Missing user id becomes an empty string and is still sent and hashed.
            String user_id = preferences.getString(PPUConstants.USERID, "");
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The paper name is shown in brackets, e.g. "Unit 3" becomes "(Unit 3)"; a missing
                // or empty name hides the label.
                if (extras.containsKey("paper_name")) {
                    paper_nameprev = extras.getString("paper_name");
                    if (paper_nameprev != null && !paper_nameprev.isEmpty()) {
                        tvWeeklyTestNmae.setText("(" + paper_nameprev + ")");
                    } else {
                        tvWeeklyTestNmae.setVisibility(View.GONE);
                    }
                } else {
                    tvWeeklyTestNmae.setVisibility(View.GONE);
                }
                if (extras.containsKey("auto_instant_id")) {
                    weekly_auto_id = extras.getString("auto_instant_id");
                }
                if (extras.containsKey("paper_type")) {
                    paperType = extras.getString("paper_type");
                }
                if (extras.containsKey("from")) {
                    from = extras.getString("from");
                    LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: from ::: " + from);

                }
            }
            // A worksheet forces paper type "17", homework "18" and a practice test "6", replacing
            // any "paper_type" extra; other sources keep the extra's value.
            if ("worksheet".equalsIgnoreCase(from)) {
                paperType = "17";
                txtHeader.setText(Constants.worksheet_result_analysis);
            } else if ("homework".equalsIgnoreCase(from)) {
                paperType = "18";
                txtHeader.setText(Constants.homework_result_analysis);
            } else if ("practice_test".equalsIgnoreCase(from) || from.contains("Practice")) {
                paperType = "6";
                txtHeader.setText("Assessment Result Analysis");
            } else if (paperType.equalsIgnoreCase("38") || from.contains("Instant")) {
                txtHeader.setText("Instant Test Report");
            } else {
                txtHeader.setText("Chapter Test Report");
            }

            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);
            // Fields are joined with ':' in a fixed order, upper-cased, then hashed by WebUtils.
            // For example id 55, user 9 and paper type 17 start the string as
            // "55:9:2:test_wise_analysis:17:" before the salt and key; any change in field order
            // changes the hash.
            String checkSum = weekly_auto_id + ":" + user_id + ":2:test_wise_analysis" + ":" + paperType + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
            String chksum = WebUtils.getMD5EncryptedString(checkSum.toUpperCase());
            apiManager = ApiClientOverallReport.getInstance(this);


            // Carries the same user id, "2", action, paper type and test id used in the checksum,
            // plus the language code, so body and checksum must be kept in step.
            OverallProgres jsonBody = new OverallProgres(user_id, "2", "test_wise_analysis", paperType, chksum, weekly_auto_id, PPUConstants.languageCode_new);

            String Json = new Gson().toJson(jsonBody);
            LogEm.e("EM", "Json url body  " + Json);
            System.out.println("JsonURL=======>" + Json);

            LogEm.e("EM", " Weekly_Test_WiseAnalysis  " + from);
            // Only the exact homework, worksheet and practice_test sources use the
            // homework/worksheet endpoint and its HomeWorkSheetAnalysis model; all others use the
            // weekly endpoint.
            if ("homework".equalsIgnoreCase(from) || "worksheet".equalsIgnoreCase(from) || "practice_test".equalsIgnoreCase(from)) {
                GlobalAppClass.apiManager.getReportChapterWiseHwWs(jsonBody, new Callback<HomeWorkSheetAnalysis>() {
                    @Override
                    public void onResponse(Call<HomeWorkSheetAnalysis> call, Response<HomeWorkSheetAnalysis> response) {
                        try {
                            // Hidden before parsing, so a parse error caught below does not leave
                            // the dialog on screen.
                            Util.hideProgressDialog(progressDialog);
                            if (response != null) {
                                if (response.body() != null) {
                                    // A null status counts as success; only an explicit "0" skips
                                    // filling the report.
                                    if (response.body().getStatus() == null || !response.body().getStatus().equals("0")) {
                                        LogEm.e("\u00cbM ", " Json url ::: " + response.raw().request().url().toString());
                                        LogEm.e("EM", " before parse :::::22222222222");
                                        ScoreInfo scoreInfo = response.body().getScoreInfo();
                                        if (scoreInfo != null) {
                                            // Sets timers, accuracy, counts and the pie chart, and
                                            // also sets totalQuestion.
                                            TestProgressSetup(scoreInfo);
                                        }
                                        // A non-empty revise list shows the card and binds a
                                        // vertical list with nested scrolling off, so the outer
                                        // NestedScrollView does all the scrolling; an empty or
                                        // null list hides both title and card.
                                        if (response.body().getReviseChapter() != null && response.body().getReviseChapter().size() > 0) {
                                            revised_chapter.setVisibility(View.VISIBLE);
                                            cvRevised.setVisibility(View.VISIBLE);
                                            rv_revised.setNestedScrollingEnabled(false);
                                            rv_revised.setLayoutManager(new LinearLayoutManager(NewIstantTestWiseReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                            rv_revised.setItemAnimator(new DefaultItemAnimator());
                                            getReviseChapte = response.body().getReviseChapter();
                                            adapter = new Revised_Adapter(NewIstantTestWiseReportActivity.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                            rv_revised.setAdapter(adapter);
                                        } else {
                                            cvRevised.setVisibility(View.GONE);
                                            revised_chapter.setVisibility(View.GONE);
                                        }
                                        // Same pattern as the revise list: show and bind when
                                        // non-empty, hide title and card otherwise.
                                        if (response.body().getChapterWiseAnalysis() != null && response.body().getChapterWiseAnalysis().size() > 0) {
                                            cvChapterWise.setVisibility(View.VISIBLE);
                                            chapter_wise.setVisibility(View.VISIBLE);
                                            chapter_wise.setText(Constants.chapter_wise_analysis);
                                            rv_chapter_wise.setNestedScrollingEnabled(false);
                                            rv_chapter_wise.setLayoutManager(new LinearLayoutManager(NewIstantTestWiseReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                            rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                            getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                            adpter_chapter = new Adapter_ChapterWiseAnalysis(NewIstantTestWiseReportActivity.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);
                                            rv_chapter_wise.setAdapter(adpter_chapter);
                                        } else {
                                            chapter_wise.setVisibility(View.GONE);
                                            cvChapterWise.setVisibility(View.GONE);
                                        }
                                        // Without difficulty data generateBarChart is not called
                                        // and the bar list keeps no adapter.
                                        if (response.body().getDifficultyWiseAnalysis() != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                            getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                            generateBarChart(getDifficultyWiseAnalysis);
                                        }

                                        // Stored even when null; the check below decides whether
                                        // the chart section shows.
                                        getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();

                                        if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                            // This endpoint shows the chart section when question
                                            // data exists and hides it otherwise.
                                            graph_layout.setVisibility(View.VISIBLE);
                                            //set pager adapter
                                            final ChartPagerAdapter adapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), NewIstantTestWiseReportActivity.this, getQuestionWiseAnalysis);
                                            // The adapter gets the tab count (3) and the question
                                            // list.
                                            viewPager.setAdapter(adapter);
                                            // setupWithViewPager rebuilds the tabs from the
                                            // adapter's pages, which is why the custom tab views
                                            // are attached after it.
                                            tabLayout.setupWithViewPager(viewPager);


                                            // Assumes the rebuilt TabLayout has at least three
                                            // tabs; getTabAt returns null past the end.
                                            for (int g = 0; g < 3; g++) {
                                                tabLayout.getTabAt(g).setCustomView(getTabView(g));
                                            }
                                            // Registered after the custom views exist, because the
                                            // tab handlers read getCustomView and assert it is
                                            // non-null.
                                            tabLayout.setOnTabSelectedListener(NewIstantTestWiseReportActivity.this);

                                            // Starts a new timer each time data arrives and
                                            // overwrites the timer field.
                                            autoScrollChart();
                                        } else {
                                            graph_layout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while filling the views is logged, leaving the
                            // sections filled so far in place.
                            LogEm.e("EM", e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeWorkSheetAnalysis> call, Throwable t) {
                        if (progressDialog != null) {
                            Util.hideProgressDialog(progressDialog);
                        }
                    }
                });

            } else {

                try {

                    // Copies the paper type at request time so the proctoring request inside the
                    // callback uses that value.
                    String paperTypeHelper = paperType;

                    // Weekly-endpoint callback; unlike the other branch it has no try/catch around
                    // filling the views.
                    GlobalAppClass.apiManager.getReportChapterWise(jsonBody, new Callback<WeeklyAnalysis>() {


                        @Override
                        public void onResponse(Call<WeeklyAnalysis> call, Response<WeeklyAnalysis> response) {
                            LogEm.e("before parse", "22222222222");
                            // The dialog closes before the body check, so an empty body still ends
                            // the wait.
                            Util.hideProgressDialog(progressDialog);
                            if (response.body() != null) {
                                // Null status passes too, since only an exact "0" is treated as no
                                // data.
                                if (!"0".equals(response.body().getStatus())) {
                                    LogEm.e("Json url", response.raw().request().url().toString());
                                    LogEm.e("before parse", "22222222222");
                                    ScoreInfo scoreInfo = response.body().getScoreInfo();
                                    if (scoreInfo != null) {
                                        TestProgressSetup(scoreInfo);
                                        LogEm.e("before parse", "22222222222");
                                    }
                                    if (response.body().getReviseChapter() != null && response.body().getReviseChapter().size() > 0) {
                                        revised_chapter.setVisibility(View.VISIBLE);
                                        cvRevised.setVisibility(View.VISIBLE);
                                        rv_revised.setNestedScrollingEnabled(false);
                                        rv_revised.setLayoutManager(new LinearLayoutManager(NewIstantTestWiseReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rv_revised.setItemAnimator(new DefaultItemAnimator());
                                        getReviseChapte = response.body().getReviseChapter();
                                        adapter = new Revised_Adapter(NewIstantTestWiseReportActivity.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                        rv_revised.setAdapter(adapter);
                                    } else {
                                        revised_chapter.setVisibility(View.GONE);
                                        cvRevised.setVisibility(View.GONE);
                                    }
                                    if (response.body().getChapterWiseAnalysis() != null && response.body().getChapterWiseAnalysis().size() > 0) {
                                        cvChapterWise.setVisibility(View.VISIBLE);
                                        chapter_wise.setVisibility(View.VISIBLE);
                                        chapter_wise.setText(Constants.chapter_wise_analysis);
                                        rv_chapter_wise.setNestedScrollingEnabled(false);
                                        rv_chapter_wise.setLayoutManager(new LinearLayoutManager(NewIstantTestWiseReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                        getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                        adpter_chapter = new Adapter_ChapterWiseAnalysis(NewIstantTestWiseReportActivity.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);

                                        rv_chapter_wise.setAdapter(adpter_chapter);
                                    } else {
                                        chapter_wise.setVisibility(View.GONE);
                                        cvChapterWise.setVisibility(View.GONE);
                                    }
                                    if (response.body().getDifficultyWiseAnalysis() != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                        getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                        generateBarChart(getDifficultyWiseAnalysis);
                                    }

                                    getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();

                                    // This branch starts the chart only when data exists and
                                    // leaves graph_layout's visibility as laid out.
                                    if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                        //set pager adapter
                                        final ChartPagerAdapter adapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), NewIstantTestWiseReportActivity.this, getQuestionWiseAnalysis);
                                        viewPager.setAdapter(adapter);
                                        tabLayout.setupWithViewPager(viewPager);


                                        for (int g = 0; g < 3; g++) {
                                            tabLayout.getTabAt(g).setCustomView(getTabView(g));
                                        }
                                        tabLayout.setOnTabSelectedListener(NewIstantTestWiseReportActivity.this);

                                        autoScrollChart();

                                    }
                                }

                                // Runs whenever the body is non-null, even if the status was "0".
                                // The rank card shows only in school-at-home or foundation mode
                                // and only for the "weekly_test" source.
                                if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isFoundationMode) {
                                    if (NewIstantTestWiseReportActivity.this.from.equalsIgnoreCase("weekly_test")) {
                                        card_batch_rank.setVisibility(View.VISIBLE);
                                    } else {
                                        card_batch_rank.setVisibility(View.GONE);
                                    }
                                    if (response.body().getRank_info() != null) {

                                        RankInfo rankInfo = response.body().getRank_info();

                                        // A rank status of "0" hides the rank values and shows the
                                        // server's message instead.
                                        if (rankInfo != null && rankInfo.getStatus() != null && rankInfo.getStatus().equalsIgnoreCase("0")) {
                                            batch_rank_txt.setVisibility(View.GONE);
                                            batch_rank_value.setVisibility(View.GONE);
                                            batch_rank_out_of.setVisibility(View.GONE);
                                            batch_rank_error_message.setVisibility(View.VISIBLE);
                                            batch_rank_error_message.setText("" + rankInfo.getMessage());
                                        } else if (rankInfo != null && rankInfo.getGet_rank() != null && !rankInfo.getGet_rank().isEmpty() && rankInfo.getTotal_rank() != null && !rankInfo.getTotal_rank().isEmpty()) {
                                            batch_rank_error_message.setVisibility(View.GONE);
                                            batch_rank_txt.setVisibility(View.VISIBLE);
                                            batch_rank_value.setVisibility(View.VISIBLE);
                                            batch_rank_out_of.setVisibility(View.VISIBLE);

                                            batch_rank_value.setText(rankInfo.getGet_rank());
                                            batch_rank_out_of.setText("/" + rankInfo.getTotal_rank());
                                        }


                                    }
                                } else
                                    card_batch_rank.setVisibility(View.GONE);

                            }

                            // Runs after the weekly response even when its body was null, so
                            // proctoring details can appear without the main report.
                            if (isTestProctored()) {
                                // A new dialog replaces the field's reference; the first one was
                                // already hidden above.
                                progressDialog = Util.CustomIndoProgress(NewIstantTestWiseReportActivity.this);
                                // Unlike the report checksum, this one has no student-type or
                                // paper-type part: test id, user id, action, salt and key joined
                                // by ':', upper-cased and hashed.
                                String chcksm = weekly_auto_id + ":" + user_id + ":" + "student_proctoring_score_details" + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":" + "CHECKSUM_KEY_PLACEHOLDER";
                                String chksm = WebUtils.getMD5EncryptedString(chcksm.toUpperCase());

                                // The request carries the snapshot paper type from paperTypeHelper
                                // and student type "2", matching the report request.
                                ProctoringReportInfoRequest proctoringReportInfoRequest = new ProctoringReportInfoRequest();
                                proctoringReportInfoRequest.setWeeklytest_id(weekly_auto_id);
                                proctoringReportInfoRequest.setUser_id(user_id);
                                proctoringReportInfoRequest.setStudent_type("2");
                                proctoringReportInfoRequest.setLanguage_code(PPUConstants.languageCode_new);
                                // The timezone is a fixed region string, not the device's zone.
                                proctoringReportInfoRequest.setTimezone("Asia/Kolkata");
                                proctoringReportInfoRequest.setAction("student_proctoring_score_details");
                                proctoringReportInfoRequest.setPaper_type(paperTypeHelper);
                                proctoringReportInfoRequest.setChecksum(chksm);

                                LogEm.e("proc", "request" + new Gson().toJson(proctoringReportInfoRequest));

                                GlobalAppClass.apiManager.getTheProctoredTestWiseAnalysisInfo(proctoringReportInfoRequest, new Callback<WeeklyTestReportProctoringModelResponse>() {
                                    @Override
                                    public void onResponse(Call<WeeklyTestReportProctoringModelResponse> call, Response<WeeklyTestReportProctoringModelResponse> response) {
                                        // Hidden first so the dialog closes whatever the body
                                        // holds.
                                        Util.hideProgressDialog(progressDialog);

                                        if (response.body() != null && response.body().getData() != null) {
                                            WeeklyTestReportProctoringModelResponse modelResponse = response.body();

                                            // The proctored score must be an integer string
                                            // because it is parsed for the percentage. Example:
                                            // score 9 with totalQuestion 15 shows "9/15" and sets
                                            // the donut to 9 * 100 / 15 = 60.
                                            if (modelResponse.getData().getScoreInfo().getProctoredScore() != null) {
                                                tvProctoringScore.setText(getString(R.string.proctored_score) + " " + modelResponse.getData().getScoreInfo().getProctoredScore());
                                                mTvWarningScore.setText(modelResponse.getData().getScoreInfo().getProctoredScore() + "/" + totalQuestion);
                                                int perc = calculateWarningpercantage(Integer.parseInt(modelResponse.getData().getScoreInfo().getProctoredScore()), totalQuestion);
                                                Log.d("percntage", "" + perc);
                                                mScoreWarningSummaryProgress.setProgress(perc);
                                            }
                                            // The deduction value is inserted into the
                                            // total_marks_deduction format string, replacing the "
                                            // 0" placeholder from onCreate.
                                            if (modelResponse.getData().getScoreInfo().getTotalDeduction() != null) {
                                                mTvTotalMarksDeduction.setText(String.format(getString(R.string.total_marks_deduction), modelResponse.getData().getScoreInfo().getTotalDeduction()));
                                            }
                                            // Each warning parameter adds one text row to the
                                            // warning layout, numbered from 1; rows are appended,
                                            // not cleared first.
                                            if (modelResponse.getData().getWarningParameters().size() > 0) {
                                                for (int i = 0; i < modelResponse.getData().getWarningParameters().size(); i++) {
                                                    TextView warningTextview = new TextView(NewIstantTestWiseReportActivity.this);
                                                    warningTextview.setTextColor(getResources().getColor(R.color.color_403C3C));
                                                    warningTextview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                    // getWarning builds the row text from the parameter
                                                    // and its 1-based position.
                                                    warningTextview.setText(getWarning(modelResponse.getData().getWarningParameters().get(i), i + 1));

                                                    warningTextview.setTypeface(ResourcesCompat.getFont(NewIstantTestWiseReportActivity.this, com.torvirix.R.font.roboto_regular));
                                                    warningTextview.setTextSize(12f);

                                                    mLlWarningTestReport.addView(warningTextview);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WeeklyTestReportProctoringModelResponse> call, Throwable t) {
                                        // On failure only the dialog closes; the proctoring views
                                        // keep their "0" placeholders.
                                        Util.hideProgressDialog(progressDialog);
                                    }
                                });
                            }


                        }

                        @Override
                        public void onFailure(Call<WeeklyAnalysis> call, Throwable t) {
                            // Checked for null, though the dialog is created at the start of this
                            // method.
                            if (progressDialog != null) {
                                Util.hideProgressDialog(progressDialog);
                            }
                        }
                    });

                } catch (Exception e) {
                    // Catches only exceptions thrown while building and sending the request, not
                    // those inside the callbacks.
                    LogEm.e("EM", e.getMessage());
                }

            }

        } catch (Exception e) {
            // Failures in reading extras or building the request print a stack trace and leave the
            // dialog as created.
            e.printStackTrace();
        }
    }

    /**
     * Integer percentage of score over total, truncated, with 0 returned for a zero total.
     * Example: 7 and 15 give 700 / 15 = 46.
     */
    private int calculateWarningpercantage(int score, int totalScore) {
        return totalScore == 0 ? 0 : (score * 100) / totalScore;
    }

    /**
     * Turns one warning parameter into a numbered row through the mobile_detect_count format,
     * passing the row number, a readable label, the warning count and the deducted marks.
     */
    private String getWarning(WarningParameter warningParameter, int i) {
        Log.d("getWarning", "getWarning " + warningParameter.getWarning());
        // Codes map to labels: mobile_found to "Mobile", multi_face to "Multi Face", no_face to
        // "No Face", book_found to "Book", partial_face to "Partial Face". Matching is exact and
        // case sensitive.
        if (warningParameter.getWarning().equals("mobile_found")) {
            return String.format(getString(R.string.mobile_detect_count), i, "Mobile", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        } else if (warningParameter.getWarning().equals("multi_face")) {
            return String.format(getString(R.string.mobile_detect_count), i, "Multi Face", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        } else if (warningParameter.getWarning().equals("no_face")) {
            return String.format(getString(R.string.mobile_detect_count), i, "No Face", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        } else if (warningParameter.getWarning().equals("book_found")) {
            return String.format(getString(R.string.mobile_detect_count), i, "Book", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        } else if (warningParameter.getWarning().equals("partial_face")) {
            return String.format(getString(R.string.mobile_detect_count), i, "Partial Face", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        }else {
            // Any unlisted code gets the "No Face" label.
            return String.format(getString(R.string.mobile_detect_count), i, "No Face", warningParameter.getWarningCount(), warningParameter.getDedectedMarks());
        }
    }
    /**
     * Cycles the question-wise pager: a Timer thread fires after DELAY_MS and then every
     * PERIOD_MS, and each tick posts Update to a Handler so the ViewPager is changed from the
     * Handler's thread rather than the timer thread.
     */
    private void autoScrollChart() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With three pages the sequence is 0, 1, 2, then wraps to 0; the adapter must be
                // set before the first tick.
                if (currentPage == Objects.requireNonNull(viewPager.getAdapter()).getCount()) {
                    currentPage = 0;
                }
                // Shows currentPage with a smooth scroll and then advances it, so after showing
                // page 2 currentPage is 3 and wraps on the next tick.
                viewPager.setCurrentItem(currentPage++, true);
                // pagePosition receives the post-increment value, i.e. the page to show next, not
                // the one now visible.
                pagePosition = currentPage;
            }
        };
        timer = new Timer(); // This will create a new Thread
        // The repeating schedule keeps running until onDestroy cancels the timer.
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }

    /**
     * Starts the rotate_clockwise animation on the given meter; callers set the meter's base
     * rotation first.
     */
    private void addAnimation(ImageView ivMeter) {
        // load the animation
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        ivMeter.startAnimation(animation);
    }

    /**
     * Fills three parts from the score info: the time-taken dial, the per-question speed dial, and
     * the counts, accuracy and pie chart. Each time string is "m:s" or plain seconds, is split
     * into hours, minutes and seconds, shown in the largest non-zero unit, and drives a dial whose
     * progress is six times the value from calculatePercentage.
     */
    private void TestProgressSetup(ScoreInfo scoreInfo) {
        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvAccuracyTimeUnit = findViewById(R.id.tvAccuracyTimeUnit);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvTimeSpeedUnit = findViewById(R.id.tvTimeSpeedUnit);
        tvTimeSpeedValue.setSelected(true);
        // Stays 0 when the time value is missing; then the time dial is left untouched.
        int actualTimeTaken = 0;
        if (scoreInfo.getTimeTaken() != null) {

            try {

                // "m:s" becomes minutes * 60 + seconds, e.g. "12:30" gives 750; a value without
                // ':' is read as whole seconds.
                if (scoreInfo.getTimeTaken() != null && scoreInfo.getTimeTaken().contains(":")) {
                    String[] split = scoreInfo.getTimeTaken().split(":");
                    actualTimeTaken = (Integer.parseInt(split[0]) * 60) + (Integer.parseInt(split[1]));
                } else {
                    actualTimeTaken = Integer.parseInt(scoreInfo.getTimeTaken());
                }

                // Whole days are dropped, then hours, minutes and seconds are peeled off. For 750:
                // hours 0, minutes 12, seconds 30.
                int days = actualTimeTaken % (24 * 3600);
                int hours = days / 3600;
                days %= 3600;
                int minutes = days / 60;
                days %= 60;
                int seconds = days;
                float progressAccuracy = 0;
                // Text picks the largest non-zero unit. Example 4500 s: hours 1, minutes 15,
                // seconds 0, shown as "1:15" Hours; with non-zero seconds all three parts appear.
                if (hours != 0) {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(hours + ":" + minutes + ":" + seconds);
                        tvAccuracyTimeUnit.setText("Hours");
                    } else {
                        tvAccuracyValue.setText(hours + ":" + minutes);
                        tvAccuracyTimeUnit.setText("Hours");
                    }
                    // With hours the fraction comes from the minutes, e.g. calculatePercentage(1,
                    // 15) gives 1.25.
                    progressAccuracy = calculatePercentage(hours, minutes);
                } else {
                    if (minutes != 0) {
                        if (seconds != 0) {
                            tvAccuracyValue.setText(minutes + ":" + seconds);
                            tvAccuracyTimeUnit.setText("Minutes");
                        } else {
                            tvAccuracyValue.setText(minutes + ":" + "00");
                            tvAccuracyTimeUnit.setText("Minutes");
                        }
                        // Example 750 s gives calculatePercentage(12, 30) = 12.5; the text is
                        // "12:30" with unit "Minutes".
                        progressAccuracy = calculatePercentage(minutes, seconds);
                    } else {
                        if (seconds != 0) {
                            tvAccuracyValue.setText(seconds + ":" + "00");
                            tvAccuracyTimeUnit.setText("Seconds");
                        } else {
                            tvAccuracyValue.setText(seconds + ":" + "00");
                            tvAccuracyTimeUnit.setText("Seconds");
                        }
                        // Below one minute the raw seconds drive the dial, e.g. 40 s gives 40 and
                        // the text "40:00" Seconds.
                        progressAccuracy = seconds;
                    }
                }
                // Progress is six times the value and cast down: 12.5 gives 75, 1.25 gives 7.
                this.progressAccuracy.setProgress((int) (progressAccuracy * 6));
                // The meter is turned six degrees per unit plus a ten-degree offset, so 12.5 gives
                // 85 degrees before the animation runs.
                ivAccuracyMeter.setRotation(progressAccuracy * 6 + 10);
                addAnimation(ivAccuracyMeter);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
        // A null or empty speed shows "0" Seconds/Question without touching the speed dial.
        if (scoreInfo.getAnswerSpeed() != null && !scoreInfo.getAnswerSpeed().equalsIgnoreCase("")) {
            try {
                int answerSpeed = 0;
                if (scoreInfo.getAnswerSpeed() != null && scoreInfo.getAnswerSpeed().contains(":")) {
                    String[] split = scoreInfo.getAnswerSpeed().split(":");
                    if (split != null && split.length > 0) {
                        answerSpeed = (Integer.parseInt(split[0]) * 60) + (Integer.parseInt(split[1]));
                    }
                } else {
                    answerSpeed = Integer.parseInt(scoreInfo.getAnswerSpeed());
                }
                // Same split as the time dial; e.g. "1:05" gives 65 seconds, so minutes 1 and
                // seconds 5.
                int days = answerSpeed % (24 * 3600);
                int hours = days / 3600;
                days %= 3600;
                int minutes = days / 60;
                days %= 60;
                int seconds = days;
                float progressTimeSpeed = 0;
                // With hours all three parts are shown with no padding, e.g. 3725 s shows "1:2:5"
                // Hours/Question.
                if (hours != 0) {
                    tvTimeSpeedValue.setText(hours + ":" + minutes + ":" + seconds);
                    tvTimeSpeedUnit.setText("Hours/Question");
                    // With hours, the quarter fraction is picked from the minutes, as in the
                    // time-taken dial above.
                    progressTimeSpeed = calculatePercentage(hours, minutes);
                } else {
                    if (minutes != 0) {
                        // Seconds are not zero-padded here, so 65 s shows "1:5" Minutes/Question
                        // and the dial gets calculatePercentage(1, 5) = 1.25.
                        tvTimeSpeedValue.setText(minutes + ":" + seconds);
                        tvTimeSpeedUnit.setText("Minutes/Question");
                        progressTimeSpeed = calculatePercentage(minutes, seconds);
                    } else {
                        // Under a minute only the seconds are shown and used directly for the
                        // dial.
                        tvTimeSpeedValue.setText(seconds + "");
                        tvTimeSpeedUnit.setText("Seconds/Question");
                        progressTimeSpeed = seconds;
                    }
                }
                // Same scaling as the time dial: progress is value times six, rotation adds ten
                // degrees.
                this.progressTimeSpeed.setProgress((int) (progressTimeSpeed * 6));
                ivTimeSpeedMeter.setRotation(progressTimeSpeed * 6 + 10);
                addAnimation(ivTimeSpeedMeter);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
                // A parse failure shows the zero speed text but leaves any dial progress already
                // set.
                tvTimeSpeedValue.setText("0");
                tvTimeSpeedUnit.setText("Seconds/Question");
            }
        } else {
            tvTimeSpeedValue.setText("0");
            tvTimeSpeedUnit.setText("Seconds/Question");
        }

        try {
            // Counts arrive as strings; a non-numeric value throws and skips this block, leaving
            // totalQuestion unchanged.
            int totalCorrectQuestions = Integer.parseInt(scoreInfo.getCorrectQue());
            int totalIncorrectQuestion = Integer.parseInt(scoreInfo.getIncorrectQue());
            int totalSkippedQuestion = Integer.parseInt(scoreInfo.getSkippedQue());
            int questionAttemp = totalCorrectQuestions + totalIncorrectQuestion;

            // Example: 7 correct, 3 incorrect and 5 skipped give 10 attempted and 15 in total.
            totalQuestion = questionAttemp + totalSkippedQuestion;
            // Both branches set the same "correct out of total" text, e.g. "7  out of  15"
            // followed by the answered-correctly label.
            if (totalCorrectQuestions == 0 || totalCorrectQuestions == 1) {
                txt_msg2.setText(totalCorrectQuestions + "  " + Constants.out_of + "  " + totalQuestion + " " + Constants.answered_correctly);
            } else {
                txt_msg2.setText(totalCorrectQuestions + "  " + Constants.out_of + "  " + totalQuestion + " " + Constants.answered_correctly);
            }
            // Accuracy is correct over attempted, not over total, truncated: 7 of 10 gives 70%, 2
            // of 3 gives 66%. With nothing attempted the label and bar keep their previous values.
            if (questionAttemp != 0) {
                int n = (int) ((float) totalCorrectQuestions / (float) questionAttemp * 100);
                txt_accuracy.setText(n + "%");
                progress_your_score.setProgress(n);
            }
            // Only the total score is written here; the obtained score is set in setData.
            totalscore.setText("/" + scoreInfo.getTotalScore());
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }

        // Configures a percentage pie drawn as a thin ring: a 90% transparent hole, no
        // description, legend or labels, with setData supplying the slices.
        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(0.f, 0.f, 0.f, 0.f);
        piechart_progress.setDragDecelerationFrictionCoef(0.95f);
        piechart_progress.setDrawCenterText(false);
        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);
        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);
        piechart_progress.setDrawCenterText(false);
        piechart_progress.setRotationAngle(0);
        // Turns the whole view by 270 degrees, on top of the chart's own rotation angle of 0.
        piechart_progress.setRotation(270);
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);
        // Must run after the chart setup above, since setData attaches the data and starts the
        // animation.
        setData(scoreInfo);
    }

    /**
     * Writes the obtained score, the correct, incorrect and skipped counts with their labels, and
     * builds the three-slice pie from the same counts. Correct and incorrect counts must be
     * non-null numeric strings, since the pie code reads them without a null check.
     */
    private void setData(ScoreInfo scoreInfo) {
        piechart_progress.setVisibility(View.VISIBLE);
        // The obtained score also fills the actual_score format shown on the proctoring card.
        if (scoreInfo.getScoreObtained() != null) {
            txt_overallprogress.setText("" + scoreInfo.getScoreObtained());
            tvActualScore.setText(String.format(getString(R.string.actual_score), scoreInfo.getScoreObtained()));
        }
        if (scoreInfo.getTotalCorrect() != null) {
            // Counts are zero-padded to two digits, e.g. 7 shows "07" and 12 shows "12"; counts of
            // 0 or 1 get one label and other counts get the other.
            if (!scoreInfo.getTotalCorrect().equalsIgnoreCase("0") && !scoreInfo.getTotalCorrect().equalsIgnoreCase("1")) {
                txt_correctans.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getTotalCorrect())));
                txt_correct.setText(Constants.correct_answer);
            } else {
                txt_correctans.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getTotalCorrect())));
                txt_correct.setText(Constants.correct_answeres);
            }
        }
        if (scoreInfo.getIncorrectQue() != null) {
            if (!scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && !scoreInfo.getIncorrectQue().equalsIgnoreCase("1")) {
                txt_wrongans.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getIncorrectQue())));
                txt_wrong.setText(Constants.incorrect_answers);
            } else {
                txt_wrongans.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getIncorrectQue())));
                txt_wrong.setText(Constants.incorrect_answer);
            }
        }
        if (scoreInfo.getIncorrectQue() != null) {
            // This block reads the skipped count and pairs it with the question_skipped label or,
            // for 0 or 1, the question_missed resource string.
            if (!scoreInfo.getSkippedQue().equalsIgnoreCase("0") && !scoreInfo.getSkippedQue().equalsIgnoreCase("1")) {
                txt_unanswered.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getSkippedQue())));
                txt_unanswer.setText(Constants.question_skipped);
            } else {
                txt_unanswered.setText("" + new DecimalFormat("00").format(Integer.parseInt(scoreInfo.getSkippedQue())));
                txt_unanswer.setText(getString(R.string.question_missed));
            }
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // With no correct and no incorrect answers the pie has one 100 slice; otherwise it has
        // correct, incorrect and skipped slices in that order.
        if (scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && scoreInfo.getCorrectQue().equalsIgnoreCase("0")) {
            entries.add(new PieEntry(100f, ""));
        } else {
            entries.add(new PieEntry(Float.parseFloat(scoreInfo.getCorrectQue()), ""));
            entries.add(new PieEntry(Float.parseFloat(scoreInfo.getIncorrectQue()), ""));
            entries.add(new PieEntry(Float.parseFloat(scoreInfo.getSkippedQue()), ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        // The colour list follows the entry order: gray for the single slice, otherwise correct,
        // incorrect and skipped colours in slice order.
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
        // Values are formatted as percentages but not drawn, so the ring shows only coloured
        // slices.
        data.setDrawValues(false);
        piechart_progress.setData(data);
        // Passing null clears any highlighted slice before redrawing.
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        // Animates the slices in over 1400 ms with ease-in-out easing.
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);

        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    private void generateBarChart(List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis) {
        // shows the difficulty wise analysis as a bar list in the recycler view
        barChart.setHasFixedSize(true);
        // Reverse layout with stack-from-end puts the first list item at the bottom and keeps the
        // list anchored to the end.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        barChart.setLayoutManager(linearLayoutManager);
        barChart.setNestedScrollingEnabled(false);
        // The adapter receives the difficulty list and the value 150 as given by the caller.
        Adapter_Weekly_BarChart adapter = new Adapter_Weekly_BarChart(this, getDifficultyWiseAnalysis, 150);
        barChart.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The answer key opens for the current test id with module "weekly_test"; the sample-paper
        // row opens SamplePaperActivity with no extras.
        if (v.getId() == R.id.tvSeeAnswerKey) {
            Intent intent = new Intent(this, NewAnswerKeyIndoActivity.class);
            intent.putExtra("which_module", "weekly_test");
            intent.putExtra("weekly_test_id", weekly_auto_id);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_sample_view_paper) {
            startActivity(new Intent(this, SamplePaperActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a view event per active school mode, passing the preferences loaded in
        // getReportForServer.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "school_at_home_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }
        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "go_to_school_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Grows the selected tab's circle to 35 scaled by xdpi / 160 (70 px at xdpi 320) and gives
        // it the yellow background.
        View v = tab.getCustomView();
        assert v != null;
        ImageView tab_tv = v.findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams layoutParams = tab_tv.getLayoutParams();
        layoutParams.width = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
        layoutParams.height = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // Shrinks the circle to 25 scaled by xdpi / 160 (50 px at xdpi 320) and restores the gray
        // rounded background.
        View v = tab.getCustomView();
        assert v != null;
        ImageView tab_tv = v.findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams layoutParams = tab_tv.getLayoutParams();
        layoutParams.width = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 25);
        layoutParams.height = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 25);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Applies the selected look again, so a reselected tab keeps the enlarged circle and
        // yellow background.
        View v = tab.getCustomView();
        assert v != null;
        ImageView tab_tv = v.findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams layoutParams = tab_tv.getLayoutParams();
        layoutParams.width = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
        layoutParams.height = Math.round((getResources().getDisplayMetrics().xdpi / (DisplayMetrics.DENSITY_DEFAULT)) * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));


    }

    @Override
    protected void onDestroy() {
        // Stops the repeating task so no more page changes are posted after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling the activity is finished explicitly.
        super.onBackPressed();

        finish();
    }


    /**
     * Adds a quarter-step fraction of second to first: 1 to 15 adds 0.25, 16 to 30 adds 0.50, 31
     * to 45 adds 0.75. Zero, negative or above 45 falls into the last case, e.g. (2, 0) gives 3.0
     * and (12, 30) gives 12.5.
     */
    private float calculatePercentage(int first, int second) {
        float percentage = 0.0f;

        if (second > 0 && second <= 15)
            percentage = calculateSubsidary(first, "0.25");
        else if (second > 15 && second <= 30)
            percentage = calculateSubsidary(first, "0.50");
        else if (second > 30 && second <= 45) {
            percentage = calculateSubsidary(first, "0.75");
        } else {
            // This branch also catches second == 0, so a whole minute or hour counts as a full
            // extra unit.
            percentage = calculateSubsidary(first, "1.00");
        }

        return percentage;
    }

    /**
     * Returns first plus the parsed fraction string, e.g. (3, "0.50") gives 3.5; both SDK branches
     * compute the same sum.
     */
    private float calculateSubsidary(int first, String perc) {
        float tempData = first;
        float subsidary = 0.0f;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            subsidary = tempData + Float.parseFloat(perc);
            return subsidary;
        } else {
            subsidary = tempData + Float.parseFloat(perc);
            return subsidary;
        }
    }
}
