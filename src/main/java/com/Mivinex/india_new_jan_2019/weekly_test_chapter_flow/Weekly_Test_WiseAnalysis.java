/*
 * Shows the result analysis screen for a finished test. It reads the launch extras into fields,
 * binds and labels the views, and requests the report from the server. It then styles the header,
 * meters and proctoring cards according to whichever mode flag in PPUConstants is set. The `from`
 * extra picks the paper type, the header text and one of two report endpoints. Each response
 * handler fills the score ring, time meters, accuracy bar, pie chart, revise list, chapter list,
 * difficulty bar chart and an auto-scrolling question-wise chart pager. For proctored weekly-style
 * reports it then sends a second request for the proctoring score and warnings. The answer-key
 * button and back navigation pass the same extras on to the next screen.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.Mivinex.Sysavan.proctoring.ProtoringAnswerKeyActivity;
import com.Mivinex.Sysavan.proctoring.adapter.ProctoringReportWarrnigAdapter;
import com.Mivinex.Sysavan.proctoring.model.ProctoringReportInfoRequest;
import com.Mivinex.Sysavan.proctoring.model.WeeklyTestReportProctoringModelResponse;
import com.Mivinex.india_new_jan_2019.AssesmentTest.WeeklyNewAnswerKeyActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.ChartPagerAdapter;
import com.Mivinex.indonesia.api.ApiClientOverallReport;
import com.Mivinex.indonesia.api.OverallProgres;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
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
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for clicks, of which only the answer-key button is handled, and for tab changes on the
 * three question-wise chart tabs, whose custom views getTabView builds.
 */
public class Weekly_Test_WiseAnalysis extends AppCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Static, so one reference is shared by every instance of this screen. It is assigned from
     * ApiClientOverallReport.getInstance both in onCreate and again inside getReportForServer.
     */
    public static ApiClientOverallReport apiManager;
    private TextView txtHeader, txt_overallprogress, txt_correctans, txt_wrongans, txt_unanswered, txt_ques, revised_chapter, chapter_wise, tvWeeklyTestNmae;
    private TextView txt_correct, txt_wrong, txt_unanswer, txt_accuracy, txt_msg2, tvAccuracyValue, tvTimeSpeedValue;
    private TextView tvOverview, totalscore, tvAccuracy, tvTimeTaken, tvAnswerSpeed, tvQuestionWiseAnalysis, tvDifficultyWiseAnalysis,
            tvEasy, tvMedium, tvDifficult, tvNotTakenTest, tvEvaluation, tvSeeAnswerKey, tvCorrect, tvWrong, tvSkipped, tvTime;
    RecyclerView rv_revised, rv_chapter_wise, barChart;
    ProgressBar progress_your_score;
    private CardView graph_layout, rel_revised;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView ivAccuracyMeter, ivTimeSpeedMeter;
    private PieChart piechart_progress;
    /**
     * Recreated on each successful report response that carries a non-empty revise list.
     */
    Revised_Adapter adapter;
    Adapter_ChapterWiseAnalysis adpter_chapter;
    private RelativeLayout mRlHeader;
    /**
     * These lists start empty and are replaced by the lists from the response, not appended to, so
     * a later response fully overrides an earlier one.
     */
    List<ReviseChapter> getReviseChapte = new ArrayList<>();
    List<ChapterWiseAnalysi> getChapterWiseAnalysis = new ArrayList<>();
    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList<>();
    private DonutProgress progressAccuracy, progressTimeSpeed;

    SharedPreferences preferences;
    private Dialog progressDialog;
    private TextView batch_rank_txt, batch_rank_value, batch_rank_out_of, batch_rank_error_message, mTvTotalMarksDeduction,
            mTvWarningScore;
    private CardView card_batch_rank, cv_score_and_warning_summery;
    private TextView tvProctoringScore, tvActualScore, tvScoreAndWarningSummary;
    private DonutProgress mScoreWarningSummaryProgress;
    final long DELAY_MS = 500;// delay in milliseconds before task is to be executed
    /**
     * Gap between automatic chart page changes. With the 500 ms start delay, pages change at 0.5
     * s, 3.5 s, 6.5 s and so on.
     */
    final long PERIOD_MS = 3000;

    /**
     * Index of the next page autoScrollChart will show. It is reset to 0 once it reaches the
     * adapter's page count.
     */
    int currentPage = 0;
    /**
     * Created by autoScrollChart and cancelled in onDestroy, so its background thread stops
     * posting page changes once the screen is gone.
     */
    Timer timer;

    /**
     * These defaults stay in place when the extras lack the keys. `from` decides the paper type,
     * header, endpoint, rank card, answer-key extras and back navigation, and "unknown" falls
     * through to the weekly-test branches everywhere.
     */
    String weekly_auto_id = "", from = "unknown";
    /**
     * Index into PPUConstants.test_details that onBackPressed uses to reopen the subject list on
     * the same page.
     */
    int viewPagerPos = 0;
    private RecyclerView mRvWarningTestReport;
    ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis = new ArrayList<>();
    /**
     * Static copy of currentPage taken after each automatic page change. It is therefore one past
     * the page just shown, and can equal the page count until the next tick wraps it.
     */
    public static int pagePosition;
    private boolean IsFromNewWeeklyFlow;
    private boolean isFromGtsProctoring;
    private String isProctoringEnabled = "";


    //FIREBASE EVENT
    private String subscriptionSubjects = "", worksheetServiceId = "", sma_title = "";


    /**
     * Setup order matters here. Extras are read first, because the request and the styling depend
     * on them. setId must run before setCustomFont, the request and the mode styling, which all
     * dereference the view fields it assigns.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_wise_analysis);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        Util.setOrientation(this);
        Util.setStatusBar(this);
        PreventScreenCapture preventScreenCapture1 = new PreventScreenCapture(this);


        // Bound here rather than in setId, because the extras block below already writes to this
        // view.
        tvWeeklyTestNmae = findViewById(R.id.tvWeeklyTestNmae);

        // Each key is read only when present, so missing extras leave the field defaults
        // untouched.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("pager_pos")) {
                    viewPagerPos = bundle.getInt("pager_pos");
                }
                if (bundle.containsKey("IsFromNewWeeklyFlow")) {
                    // Read through getIntent() rather than the bundle. Both come from the same
                    // extras, and false is used if the value is not a boolean.
                    IsFromNewWeeklyFlow = getIntent().getBooleanExtra("IsFromNewWeeklyFlow", false);
                }
                if (bundle.containsKey("isFromGtsProctoring")) {
                    isFromGtsProctoring = getIntent().getBooleanExtra("isFromGtsProctoring", false);
                }
                if (bundle.containsKey("is_proctoring_enabled")) {
                    // May leave a null here if the extra exists but holds null. isTestProctored
                    // checks for null before comparing.
                    isProctoringEnabled = getIntent().getStringExtra("is_proctoring_enabled");
                }
                if (bundle.containsKey("week_auto_id")) {
                    weekly_auto_id = bundle.getString("week_auto_id");
                }
                if (bundle.containsKey("paper_name")) {
                    String wktestname = bundle.getString("paper_name");

                    // A non-empty name is shown wrapped in brackets, e.g. "Week 3" becomes "(Week
                    // 3)". A null or empty name, or a missing key, hides the label.
                    if (wktestname != null && !wktestname.isEmpty()) {

                        tvWeeklyTestNmae.setText("(" + wktestname + ")");
                    } else {
                        tvWeeklyTestNmae.setVisibility(View.GONE);
                    }
                } else {
                    tvWeeklyTestNmae.setVisibility(View.GONE);
                }

                if (bundle.containsKey("from"))
                    from = bundle.getString("from");
            }
        }

        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: from ::: " + from);
        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: weekly_auto_id ::: " + weekly_auto_id);
        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: isProctoringEnabled ::: " + isProctoringEnabled);
        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: isFromGtsWeekly ::: " + isFromGtsProctoring);
        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: IS_NEW_WEEKLY_FLOW ::: " + IsFromNewWeeklyFlow);
        LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: viewPagerPos ::: " + viewPagerPos);

        // Logged on every creation of the screen, with the three event fields as they are
        // declared.
        UtilCommon.logFireBaseEvents(this, "submission_successful", subscriptionSubjects, worksheetServiceId, sma_title);


        // The two mode checks are independent, so each flag that is set logs its own visit event.
        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, "school_at_home_visited_report", "", "", "");
        }

        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, "go_to_school_visited_report", "", "", "");
        }

        setId();
        setCustomFont();

        // Obtained before getReportForServer, which obtains the same instance again before
        // building its request.
        apiManager = ApiClientOverallReport.getInstance(this);

        // The request is started before the mode styling below. The response handlers later
        // overwrite texts that the styling seeds, such as tvProctoringScore, tvActualScore and
        // mTvTotalMarksDeduction.
        getReportForServer();
        // The first flag that is set wins, checked in this order: go-to-school, school-at-home,
        // foundation, bridge course. Only the go-to-school branch can show the proctoring views,
        // and only for a proctored test. Every other path hides them.
        if (PPUConstants.isGoToSchoolMode) {
            LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: Mode  ::: GO To School ");

            mRlHeader.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
            progress_your_score.setProgressDrawable(getResources().getDrawable(R.drawable.orange_progress_drawable));
            tvSeeAnswerKey.setBackgroundResource(R.drawable.shape_for_share_details);
            ivAccuracyMeter.setImageResource(R.drawable.ic_clock_indicatore);
            ivTimeSpeedMeter.setImageResource(R.drawable.ic_clock_indicatore);
            progressAccuracy.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));
            progressTimeSpeed.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));

            // Shows the proctoring score views seeded with zero. The proctoring response later
            // replaces them with real values, and setData replaces tvActualScore with the actual
            // score.
            if (isTestProctored()) {
                tvProctoringScore.setVisibility(View.VISIBLE);
                cv_score_and_warning_summery.setVisibility(View.VISIBLE);
                tvActualScore.setText(getString(R.string.proctored_score) + " 0");
                tvProctoringScore.setText(getString(R.string.proctored_score) + " 0");
                mTvTotalMarksDeduction.setText(String.format(getString(R.string.total_marks_deduction), " 0"));
            } else {
                tvProctoringScore.setVisibility(View.GONE);
                cv_score_and_warning_summery.setVisibility(View.GONE);
            }

            // Hides the zero label on the difficulty time axis in this mode only.
            TextView tv_difficulty_wise_time_0 = findViewById(R.id.tv_difficulty_wise_time_0);
            tv_difficulty_wise_time_0.setVisibility(View.INVISIBLE);
        } else if (PPUConstants.isSchoolAtHomeMode) {
            LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: Mode  ::: School At Home ");
            mRlHeader.setBackgroundResource(com.torvirix.R.drawable.orange_toolbar_gradient);
            progress_your_score.setProgressDrawable(getResources().getDrawable(R.drawable.orange_progress_drawable));
            tvSeeAnswerKey.setBackgroundResource(R.drawable.shape_for_share_details);
            ivAccuracyMeter.setImageResource(R.drawable.ic_clock_indicatore);
            ivTimeSpeedMeter.setImageResource(R.drawable.ic_clock_indicatore);
            progressAccuracy.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));
            progressTimeSpeed.setFinishedStrokeColor(getResources().getColor(R.color.colot_fbb23d));
            tvProctoringScore.setVisibility(View.GONE);
            cv_score_and_warning_summery.setVisibility(View.GONE);
        } else if (PPUConstants.isFoundationMode) {
            LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: Mode  ::: Foundation ");
            mRlHeader.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            tvProctoringScore.setVisibility(View.GONE);
            cv_score_and_warning_summery.setVisibility(View.GONE);
        } else if (PPUConstants.isBridgeCourseMode) {
            mRlHeader.setBackgroundResource(R.drawable.toolbar_bridge_gradient);
            LogEm.e("EM", " Weekly_Test_WiseAnalysis ::::: Mode  ::: Bridge");
            tvProctoringScore.setVisibility(View.GONE);
            cv_score_and_warning_summery.setVisibility(View.GONE);
        } else {
            tvProctoringScore.setVisibility(View.GONE);
            cv_score_and_warning_summery.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the extra equals "1", ignoring case. A null value, an empty value or
     * any other value counts as not proctored.
     */
    private boolean isTestProctored() {
        return isProctoringEnabled != null && isProctoringEnabled.equalsIgnoreCase("1");
    }

    /**
     * Looks up every view the screen uses and sets the fixed labels, most of them taken from the
     * static strings in Constants. A few lookups are kept only as locals.
     */
    private void setId() {
        mScoreWarningSummaryProgress = findViewById(R.id.score_warning_summary);
        mRlHeader = (RelativeLayout) findViewById(R.id.rel_header);
        txtHeader = findViewById(R.id.txtHeader);
        txt_overallprogress = findViewById(R.id.txt_overallprogress);
        TextView txt_testtaken2 = findViewById(R.id.txt_testtaken2);
        txt_correctans = findViewById(R.id.txt_correctans);
        txt_correct = findViewById(R.id.txt_correct);
        // A TextView only runs its marquee while selected, if the layout enables marquee
        // ellipsizing. That is why these labels are marked selected.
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
        tvAccuracyValue.setSelected(true);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvTimeSpeedValue.setSelected(true);

        rv_revised = findViewById(R.id.rv_revised);
        rv_chapter_wise = findViewById(R.id.rv_chapter_wise);

        barChart = findViewById(R.id.chart1);
        progress_your_score = findViewById(R.id.progress_your_score);
        txt_ques = findViewById(R.id.txt_que);
        rel_revised = (CardView) findViewById(R.id.rel_revised);
        graph_layout = (CardView) findViewById(R.id.graph_layout);
        TextView txt_no_example = findViewById(R.id.txt_zero_report);
        ImageView img_no_report = (ImageView) findViewById(R.id.zerograph);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        ImageView img_back = (ImageView) findViewById(R.id.img_back);

        tvCorrect = findViewById(R.id.txt_Correct_n);
        tvWrong = findViewById(R.id.txt_Wrong_n);
        tvSkipped = findViewById(R.id.txt_Skipped_n);

        tvEasy = findViewById(R.id.txt_easy);
        tvMedium = findViewById(R.id.txt_medium);
        tvDifficult = findViewById(R.id.txt_difficult);
        tvTime = findViewById(R.id.txt_time);

        txt_ques.setText(Constants.question_text);

        // The toolbar back arrow goes through onBackPressed, so it follows the same `from`-based
        // navigation as the hardware back key.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        chapter_wise = findViewById(R.id.chapter_wise);
        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);
        tvSeeAnswerKey.setOnClickListener(this);
        revised_chapter = findViewById(R.id.revised_chapter);
        tabLayout = findViewById(R.id.tabs);
        // Three tabs are created up front. tabLayout.getTabCount() is later passed to
        // ChartPagerAdapter as its page count, so this count sets how many chart pages exist.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.pager);

        tvOverview = findViewById(R.id.tvMCQReportCongratesLabel);
        TextView tv_score = findViewById(R.id.tv_score);
        tvAccuracy = findViewById(R.id.txt_msg);

        tvEvaluation = findViewById(R.id.tvMCQReportEvalutionLabel);

        tvTimeTaken = findViewById(R.id.tvAccuracyLabel);
        tvAnswerSpeed = findViewById(R.id.tvTimeSpeedLabel);
        tvQuestionWiseAnalysis = findViewById(R.id.question_wise);
        tvDifficultyWiseAnalysis = findViewById(R.id.txt_duration);

        tvNotTakenTest = findViewById(R.id.tvNorecent);

        tvOverview.setText(Constants.overview_small);
        tv_score.setText(Constants.score);
        tvAccuracy.setText(Constants.accuracy);
        tvSeeAnswerKey.setText(Constants.ans_keys);
        tvEvaluation.setText(Constants.evaluation);

        tvTimeTaken.setText(Constants.avg_time_taken);
        tvAnswerSpeed.setText(Constants.avg_speed);
        tvQuestionWiseAnalysis.setText(Constants.question_wise_analysis);
        chapter_wise.setText(Constants.chapter_wise_analysis);
        tvDifficultyWiseAnalysis.setText(Constants.difficulty_wise_analysis);

        tvNotTakenTest.setText(Constants.not_taken_any_test);

        revised_chapter.setText(Constants.revise_chapter);

        tvTime.setText(Constants.Time_in_seconds);
        tvCorrect.setText(Constants.correct);
        tvWrong.setText(Constants.incorrect);
        // Unlike the other labels, this one is a fixed English literal rather than a value from
        // Constants.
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
        mRvWarningTestReport = findViewById(R.id.rv_warning_test_report);
        TextView tv_proctored_score = findViewById(R.id.tv_proctored_score);
        cv_score_and_warning_summery = findViewById(R.id.cv_score_and_warning_summery);
        tvScoreAndWarningSummary = findViewById(R.id.tv_score_and_warning_summery);
    }

    /**
     * The third argument picks one of GenericFontManager's font families, numbered 1 to 3. Every
     * view passed must already be bound, so this runs after setId.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txtHeader, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvOverview, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_overallprogress, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, totalscore, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_correctans, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_wrongans, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_unanswered, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvAccuracy, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_msg2, 3);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_accuracy, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvSeeAnswerKey, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvEvaluation, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvQuestionWiseAnalysis, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvDifficultyWiseAnalysis, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, revised_chapter, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, chapter_wise, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvProctoringScore, 1);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvScoreAndWarningSummary, 1);

        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_correct, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_wrong, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_unanswer, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvTimeTaken, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvAnswerSpeed, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvNotTakenTest, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvEasy, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvMedium, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvDifficult, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, batch_rank_value, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, batch_rank_out_of, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, batch_rank_error_message, 2);

        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, txt_ques, 3);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvTime, 3);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvCorrect, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvWrong, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, tvSkipped, 2);
        GenericFontManager.setFontFamily(Weekly_Test_WiseAnalysis.this, batch_rank_txt, 3);
    }

    /**
     * Builds the custom view for one question-wise chart tab and colours its circle by position.
     * Only position 0 starts enlarged with the blue background, matching the tab that is selected
     * after setup. Positions outside 0 to 2 get the plain inflated layout.
     */
    public View getTabView(int position) {
        View v;
        v = LayoutInflater.from(this).inflate(R.layout.question_tab_layout, null);
        if (v != null) {
            ImageView imageView = (ImageView) v.findViewById(R.id.chart_circle);
            LinearLayout tabs = (LinearLayout) v.findViewById(R.id.chart_selecter_tab);

            switch (position) {
                case 0:
                    imageView.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    // 35 dp are scaled by display density, so density 2.0 gives
                    // 70 px. Selected tabs use 35 and unselected tabs 25.
                    params.width = Math.round(35 * getResources().getDisplayMetrics().density);
                    params.height = Math.round(35 * getResources().getDisplayMetrics().density);
                    imageView.requestLayout();
                    tabs.setBackground(getResources().getDrawable(R.drawable.blue_background));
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
     * Builds the checksum and request body, then sends one of two report calls chosen by `from`.
     * The handlers fill every section of the screen. The weekly-style handler also shows the batch
     * rank and, for proctored tests, chains the proctoring-details call. Exceptions thrown while
     * building the request are only printed.
     */
    private void getReportForServer() {

        try {

            // The dialog is kept in a field so that whichever callback runs can hide it.
            progressDialog = Util.CustomIndoProgress(this);
            preferences = SharedPrefrences.getPreferences(Weekly_Test_WiseAnalysis.this);
            // An empty string is used when no user id is stored. It still goes into both the
            // checksum and the body.
            String user_id = preferences.getString(PPUConstants.USERID, "");

            // Paper type and header come from `from`. Worksheet maps to 17, homework to 18,
            // practice test to 6, and anything else to 10 with the weekly header. Bridge-course
            // mode changes only the worksheet header.
            String paperType = "";
            if (PPUConstants.ModuleWorksheet.equalsIgnoreCase(from)) {
                paperType = "17";
                if (PPUConstants.isBridgeCourseMode) {
                    txtHeader.setText(Constants.mocktest_result_analysis);
                } else {
                    txtHeader.setText(Constants.worksheet_result_analysis);
                }
            } else if (PPUConstants.ModuleHomework.equalsIgnoreCase(from)) {
                paperType = "18";
                txtHeader.setText(Constants.homework_result_analysis);
            } else if (PPUConstants.ModulePracticeTest.equalsIgnoreCase(from)) {
                paperType = "6";
                txtHeader.setText("Assessment Result Analysis");
            } else {
                paperType = "10";


                txtHeader.setText(Constants.weekly_test_report);
            }
            LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);


            // The checksum fields are joined with colons: test id, user id, student type 2, action
            // name, paper type, the salt and a fixed suffix. For test id 55, user 9 and paper type
            // 10 the string begins "55:9:2:test_wise_analysis:10:". Uppercasing happens before
            // hashing, so the server must build the same string in the same order to match.
            String tTestId = weekly_auto_id + ":" + user_id + ":2:test_wise_analysis:" + paperType + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SECRET";

            tTestId = WebUtils.getMD5EncryptedString(tTestId.toUpperCase());


            apiManager = ApiClientOverallReport.getInstance(this);
            // The body repeats the checksum inputs, with the language code added. The student type
            // "2" here matches the one used in the proctoring request.
            OverallProgres overallProgres = new OverallProgres(user_id, "2", "test_wise_analysis", paperType, tTestId, weekly_auto_id, PPUConstants.languageCode_new);
            String json = new Gson().toJson(overallProgres);
            LogEm.e("EM", "Json url body  " + json);
            System.out.println("JsonURL=======>" + json);
            // Homework, worksheet and practice-test reports use the HomeWorkSheetAnalysis
            // endpoint. Every other `from` uses the WeeklyAnalysis endpoint, whose handler also
            // covers the rank card and proctoring details.
            if (PPUConstants.ModuleHomework.equalsIgnoreCase(from) ||
                    PPUConstants.ModuleWorksheet.equalsIgnoreCase(from) ||
                    PPUConstants.ModulePracticeTest.equalsIgnoreCase(from)) {
                GlobalAppClass.apiManager.getReportChapterWiseHwWs(overallProgres, new Callback<HomeWorkSheetAnalysis>() {
                    @Override
                    public void onResponse(Call<HomeWorkSheetAnalysis> call, retrofit2.Response<HomeWorkSheetAnalysis> response) {

                        // The whole handler sits in one try block. An exception part-way through
                        // leaves the sections already filled and skips the rest, logging only the
                        // message.
                        try {
                            Util.hideProgressDialog(progressDialog);
                            // A status of "0" is treated as failure and shows a toast. A missing
                            // status is treated as success.
                            if (response != null && response.body() != null) {
                                if (response.body().getStatus() != null && response.body().getStatus().equals("0")) {
                                    Toast.makeText(Weekly_Test_WiseAnalysis.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                } else {
                                    LogEm.e("\u00cbM ", " Json url ::: " + response.raw().request().url().toString());
                                    LogEm.e("EM", " before parse :::::22222222222");
                                    // Only a present scoreinfo fills the meters, counts and pie
                                    // chart, because TestProgressSetup ends by calling setData.
                                    ScoreInfo scoreinfo = response.body().getScoreInfo();
                                    if (scoreinfo != null) {
                                        TestProgressSetup(scoreinfo);
                                    }
                                    // The heading and the card are shown only for a non-empty
                                    // revise list, and both are hidden otherwise.
                                    if (response.body().getReviseChapter() != null && response.body().getReviseChapter().size() > 0) {
                                        revised_chapter.setVisibility(View.VISIBLE);

                                        rel_revised.setVisibility(View.VISIBLE);

                                        rv_revised.setNestedScrollingEnabled(false);
                                        rv_revised.setLayoutManager(new LinearLayoutManager(Weekly_Test_WiseAnalysis.this, LinearLayoutManager.VERTICAL, false));
                                        rv_revised.setItemAnimator(new DefaultItemAnimator());
                                        getReviseChapte = response.body().getReviseChapter();
                                        adapter = new Revised_Adapter(Weekly_Test_WiseAnalysis.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                        rv_revised.setAdapter(adapter);
                                    } else {
                                        revised_chapter.setVisibility(View.GONE);

                                        rel_revised.setVisibility(View.GONE);
                                    }

                                    // An empty chapter list hides only the heading. The list view
                                    // gets no adapter and so stays empty.
                                    if (response.body().getChapterWiseAnalysis() != null && response.body().getChapterWiseAnalysis().size() > 0) {

                                        chapter_wise.setVisibility(View.VISIBLE);
                                        chapter_wise.setText(Constants.chapter_wise_analysis);

                                        rv_chapter_wise.setNestedScrollingEnabled(false);
                                        rv_chapter_wise.setLayoutManager(new LinearLayoutManager(Weekly_Test_WiseAnalysis.this, LinearLayoutManager.VERTICAL, false));
                                        rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                        getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                        adpter_chapter = new Adapter_ChapterWiseAnalysis(Weekly_Test_WiseAnalysis.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);
                                        rv_chapter_wise.setAdapter(adpter_chapter);

                                    } else {
                                        chapter_wise.setVisibility(View.GONE);
                                    }

                                    // When this list is missing or empty, generateBarChart is not
                                    // called and the bar chart keeps no adapter.
                                    if (response.body().getDifficultyWiseAnalysis() != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                        getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                        generateBarChart(getDifficultyWiseAnalysis);
                                    }

                                    // The question-wise list decides whether the chart card and
                                    // its auto-scrolling pager appear at all.
                                    getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                                    if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                        graph_layout.setVisibility(View.VISIBLE);
                                        ChartPagerAdapter mPagerAdapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), Weekly_Test_WiseAnalysis.this, getQuestionWiseAnalysis);
                                        viewPager.setAdapter(mPagerAdapter);
                                        // setupWithViewPager removes the existing tabs and
                                        // recreates one tab per adapter page. That is why the
                                        // custom views are attached only afterwards.
                                        tabLayout.setupWithViewPager(viewPager);
                                        // getTabAt(i) requires the adapter to report at least
                                        // three pages, one per coloured tab.
                                        for (int i = 0; i < 3; i++) {
                                            tabLayout.getTabAt(i).setCustomView(getTabView(i));
                                        }
                                        // Attached after the custom views exist, because the tab
                                        // callbacks read chart_circle from getCustomView().
                                        tabLayout.setOnTabSelectedListener(Weekly_Test_WiseAnalysis.this);

                                        // Page rotation starts only once the pager has an adapter,
                                        // since autoScrollChart reads its page count on every
                                        // tick.
                                        autoScrollChart();
                                    } else {
                                        graph_layout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", e.getMessage());
                        }
                    }

                    // On failure only the dialog is hidden. The views keep the state that onCreate
                    // gave them.
                    @Override
                    public void onFailure(Call<HomeWorkSheetAnalysis> call, Throwable t) {

                        if (progressDialog != null) {
                            Util.hideProgressDialog(progressDialog);
                        }
                    }
                });
            } else {
                try {
                    // paperType is reassigned above, so it is not effectively final. The anonymous
                    // callback can therefore capture only this final copy, which the proctoring
                    // request uses.
                    String finalPaperType = paperType;
                    GlobalAppClass.apiManager.getReportChapterWise(overallProgres, new Callback<WeeklyAnalysis>() {
                        @Override
                        public void onResponse(Call<WeeklyAnalysis> call, retrofit2.Response<WeeklyAnalysis> response) {
                            LogEm.e("before parse", "22222222222");
                            Log.d("Response", "==GlobalAppClass==" + new Gson().toJson(response.body()));
                            // The dialog is hidden before the body is checked, so it also closes
                            // for empty or failed bodies.
                            Util.hideProgressDialog(progressDialog);
                            if (response.body() != null) {
                                if (response.body().getStatus() != null && response.body().getStatus().equals("0")) {
                                    Toast.makeText(Weekly_Test_WiseAnalysis.this, Constants.something_went_wrong, Toast.LENGTH_SHORT).show();
                                } else {

                                    LogEm.e("Json url", response.raw().request().url().toString());
                                    LogEm.e("before parse", "22222222222");
                                    ScoreInfo scoreinfo = response.body().getScoreInfo();
                                    if (scoreinfo != null) {
                                        TestProgressSetup(scoreinfo);
                                        LogEm.e("before parse", "22222222222");
                                    }
                                    if (response.body().getReviseChapter() != null && response.body().getReviseChapter().size() > 0) {
                                        revised_chapter.setVisibility(View.VISIBLE);

                                        rel_revised.setVisibility(View.VISIBLE);

                                        rv_revised.setNestedScrollingEnabled(false);
                                        rv_revised.setLayoutManager(new LinearLayoutManager(Weekly_Test_WiseAnalysis.this, LinearLayoutManager.VERTICAL, false));
                                        rv_revised.setItemAnimator(new DefaultItemAnimator());
                                        getReviseChapte = response.body().getReviseChapter();
                                        adapter = new Revised_Adapter(Weekly_Test_WiseAnalysis.this, getReviseChapte, PPUConstants.isGoToSchoolMode);
                                        rv_revised.setAdapter(adapter);
                                    } else {
                                        revised_chapter.setVisibility(View.GONE);

                                        rel_revised.setVisibility(View.GONE);
                                    }

                                    if (response.body().getChapterWiseAnalysis() != null && response.body().getChapterWiseAnalysis().size() > 0) {
                                        chapter_wise.setVisibility(View.VISIBLE);

                                        chapter_wise.setText(Constants.chapter_wise_analysis);

                                        rv_chapter_wise.setNestedScrollingEnabled(false);
                                        rv_chapter_wise.setLayoutManager(new LinearLayoutManager(Weekly_Test_WiseAnalysis.this, LinearLayoutManager.VERTICAL, false));
                                        rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                                        getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();
                                        adpter_chapter = new Adapter_ChapterWiseAnalysis(Weekly_Test_WiseAnalysis.this, getChapterWiseAnalysis, PPUConstants.isGoToSchoolMode);
                                        rv_chapter_wise.setAdapter(adpter_chapter);
                                    } else {
                                        chapter_wise.setVisibility(View.GONE);
                                    }

                                    if (response.body().getDifficultyWiseAnalysis() != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                                        getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                                        generateBarChart(getDifficultyWiseAnalysis);
                                    }

                                    getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                                    if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0) {
                                        graph_layout.setVisibility(View.VISIBLE);

                                        ChartPagerAdapter mPagerAdapter = new ChartPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), Weekly_Test_WiseAnalysis.this, getQuestionWiseAnalysis);

                                        viewPager.setAdapter(mPagerAdapter);

                                        tabLayout.setupWithViewPager(viewPager);
                                        for (int i = 0; i < 3; i++) {
                                            tabLayout.getTabAt(i).setCustomView(getTabView(i));
                                        }
                                        tabLayout.setOnTabSelectedListener(Weekly_Test_WiseAnalysis.this);
                                        autoScrollChart();
                                    } else {
                                        graph_layout.setVisibility(View.GONE);
                                    }
                                }
                                // batch rank is shown only in school at home and foundation modes
                                if (PPUConstants.isSchoolAtHomeMode || PPUConstants.isFoundationMode) {
                                    // Inside these two modes, only a report opened with from
                                    // "weekly_test" shows the rank card. The rank texts are still
                                    // updated for other `from` values, even though the card stays
                                    // hidden.
                                    if (from.equalsIgnoreCase("weekly_test")) {
                                        card_batch_rank.setVisibility(View.VISIBLE);
                                    } else {
                                        card_batch_rank.setVisibility(View.GONE);
                                    }
                                    // A rank status of "0" replaces the rank with the server's
                                    // message. Otherwise a non-empty rank and total show, for
                                    // example, "4" and "/30". If neither case holds, the rank
                                    // views keep their layout state.
                                    if (response.body().getRank_info() != null) {
                                        RankInfo rank_info = response.body().getRank_info();
                                        //Check for status code
                                        if (rank_info != null && rank_info.getStatus() != null && rank_info.getStatus().equalsIgnoreCase("0")) {
                                            batch_rank_txt.setVisibility(View.GONE);
                                            batch_rank_value.setVisibility(View.GONE);
                                            batch_rank_out_of.setVisibility(View.GONE);
                                            batch_rank_error_message.setVisibility(View.VISIBLE);
                                            batch_rank_error_message.setText("" + rank_info.getMessage());

                                        } else if (rank_info != null && rank_info.getGet_rank() != null && !rank_info.getGet_rank().isEmpty() && rank_info.getTotal_rank() != null && !rank_info.getTotal_rank().isEmpty()) {
                                            batch_rank_error_message.setVisibility(View.GONE);
                                            batch_rank_txt.setVisibility(View.VISIBLE);
                                            batch_rank_value.setVisibility(View.VISIBLE);
                                            batch_rank_out_of.setVisibility(View.VISIBLE);
                                            batch_rank_value.setText(rank_info.getGet_rank());
                                            batch_rank_out_of.setText("/" + rank_info.getTotal_rank());
                                        }
                                    }
                                } else {
                                    card_batch_rank.setVisibility(View.GONE);
                                }
                            }

                            // Runs after every response of the weekly-style call when the test is
                            // proctored, including responses with a null body or status "0".
                            if (isTestProctored()) {
                                // A fresh dialog replaces the field so that the proctoring
                                // callbacks hide this one. The first dialog was already hidden
                                // above.
                                progressDialog = Util.CustomIndoProgress(Weekly_Test_WiseAnalysis.this);

                                ProctoringReportInfoRequest request;
                                // This checksum joins only the test id, user id, action name, salt
                                // and suffix. It leaves out the student type and paper type that
                                // the report checksum includes.
                                String tTestId = weekly_auto_id + ":" + user_id + ":" + "student_proctoring_score_details:" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SECRET";
                                tTestId = WebUtils.getMD5EncryptedString(tTestId.toUpperCase());
                                request = new ProctoringReportInfoRequest();
                                request.setWeeklytest_id(weekly_auto_id);
                                request.setUser_id(user_id);
                                request.setStudent_type("2");
                                request.setLanguage_code(PPUConstants.languageCode_new);
                                // The time zone is a fixed string rather than the device setting.
                                request.setTimezone("Asia/Kolkata");
                                request.setAction("student_proctoring_score_details");
                                request.setPaper_type(finalPaperType);
                                request.setChecksum(tTestId);


                                Log.e("proc", "request" + new Gson().toJson(request));

                                GlobalAppClass.apiManager.getTheProctoredTestWiseAnalysisInfo(request, new Callback<WeeklyTestReportProctoringModelResponse>() {
                                    @Override
                                    public void onResponse(Call<WeeklyTestReportProctoringModelResponse> call, retrofit2.Response<WeeklyTestReportProctoringModelResponse> response) {
                                        Util.hideProgressDialog(progressDialog);
                                        // Nothing changes unless both the body and its data are
                                        // present.
                                        if (response.body() != null && response.body().getData() != null) {
                                            WeeklyTestReportProctoringModelResponse proctoringModelResponse = response.body();
                                            // A score of "0" is shown as zero with a trailing
                                            // space. The warning text is "score/max", e.g.
                                            // "18/40", and the donut gets 45 from
                                            // calculateWarningpercantage. Both values must be
                                            // whole-number strings for Integer.parseInt.
                                            if (proctoringModelResponse.getData().getScoreInfo().getProctoredScore() != null) {
                                                if (proctoringModelResponse.getData().getScoreInfo().getProctoredScore().equals("0")) {
                                                    tvProctoringScore.setText(getString(R.string.proctored_score) + " 0 ");
                                                } else {
                                                    tvProctoringScore.setText(getString(R.string.proctored_score) + " " + proctoringModelResponse.getData().getScoreInfo().getProctoredScore());
                                                }
                                                mTvWarningScore.setText(proctoringModelResponse.getData().getScoreInfo().getProctoredScore() + "/" + proctoringModelResponse.getData().getScoreInfo().getMaximumMarks());
                                                int percntage = calculateWarningpercantage(Integer.parseInt(proctoringModelResponse.getData().getScoreInfo().getProctoredScore()), Integer.parseInt(proctoringModelResponse.getData().getScoreInfo().getMaximumMarks()));
                                                Log.d("percntage", "" + percntage);
                                                mScoreWarningSummaryProgress.setProgress(percntage);

                                            }
                                            // The deduction string is inserted into the
                                            // total_marks_deduction format resource as it arrives.
                                            if (proctoringModelResponse.getData().getScoreInfo().getTotalDeduction() != null) {
                                                mTvTotalMarksDeduction.setText(String.format(getString(R.string.total_marks_deduction), proctoringModelResponse.getData().getScoreInfo().getTotalDeduction()));
                                            }
                                            // A null or empty warning list leaves
                                            // mRvWarningTestReport without an adapter. Otherwise
                                            // the adapter is attached first and then given the
                                            // list.
                                            if (proctoringModelResponse.getData().getWarningParameters() != null && proctoringModelResponse.getData().getWarningParameters().size() > 0) {
                                                ProctoringReportWarrnigAdapter proctoringreportwarrnigadapter = new ProctoringReportWarrnigAdapter(Weekly_Test_WiseAnalysis.this);
                                                mRvWarningTestReport.setLayoutManager(new LinearLayoutManager(Weekly_Test_WiseAnalysis.this));
                                                mRvWarningTestReport.setAdapter(proctoringreportwarrnigadapter);
                                                proctoringreportwarrnigadapter.updtateList(proctoringModelResponse.getData().getWarningParameters());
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

                            if (progressDialog != null) {
                                Util.hideProgressDialog(progressDialog);
                            }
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
     * Integer percentage, truncated. For example, 18 of 40 gives 45, and 7 of 30 gives 23, not
     * 23.33. num2 must be non-zero. num1 above 21474836 overflows int when multiplied by 100.
     */
    private int calculateWarningpercantage(int num1, int num2) {
        return (num1 * 100) / num2;
    }

    /**
     * Rotates the question-wise chart pager in a loop. Timer runs on its own background thread and
     * only posts to the Handler, so the ViewPager is changed on the Handler's thread.
     */
    private void autoScrollChart() {
        // A Handler built with no arguments binds to the looper of the thread calling this method.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With 3 pages, the ticks show pages 0, 1 and 2, leaving currentPage at 3. The
                // next tick resets it to 0 and shows page 0 again.
                if (currentPage == viewPager.getAdapter().getCount()) {
                    currentPage = 0;
                }
                // The post-increment shows the current index and then advances the counter for the
                // next tick.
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
     * Plays the rotate_clockwise animation on top of the meter's static rotation, which is set
     * just before this call.
     */
    private void addAnimation(ImageView ivRotate) {
        Animation imgAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        ivRotate.startAnimation(imgAnim);
    }

    /**
     * Fills the time-taken meter, the answer-speed meter, the correct-out-of-total text and the
     * accuracy bar, then configures the pie chart and hands over to setData. Each meter has its
     * own try block, so a bad time string leaves the other sections intact.
     */
    @SuppressLint("SetTextI18n")
    private void TestProgressSetup(ScoreInfo scoreinfo) {

        // Looks up the same ids that setId already bound, so the fields point at the same views as
        // before.
        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvTimeSpeedValue.setSelected(true);
        if (scoreinfo.getTimeTaken() != null) {
            try {
                int time1 = 0;
                // A value containing a colon is read as "minutes:seconds", so "12:30" becomes 750
                // seconds. A value without a colon is taken as plain seconds.
                if (scoreinfo.getTimeTaken() != null && scoreinfo.getTimeTaken().contains(":")) {
                    String[] splitAvg = scoreinfo.getTimeTaken().split(":");
                    time1 = Integer.parseInt(splitAvg[0]) * 60 + Integer.parseInt(splitAvg[1]);
                } else {
                    time1 = Integer.parseInt(scoreinfo.getTimeTaken());
                }

                // Splits the seconds within one day: 750 becomes 0 h, 12 m, 30 s, and 3725 becomes
                // 1 h, 2 m, 5 s. Totals of a day or more wrap because of the modulo 86400.
                int hours = time1 % ((24 * 3600)) / 3600;
                int minutes = (time1 % ((24 * 3600))) % 3600 / 60;
                int seconds = ((time1 % ((24 * 3600))) % 3600) % 60;
                float accuracyPercentage = 0;
                // The text starts from the largest non-zero unit and drops the seconds when they
                // are zero.
                if (hours != 0) {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(hours + " " + Constants.HOUR + " " + minutes + " " + Constants.minutes_small + " " + seconds + " " + Constants.SECONDS);
                    } else {
                        tvAccuracyValue.setText(hours + " " + Constants.HOUR + " " + minutes + " " + Constants.minutes_small + " ");
                    }
                    // In the hour range, the meter value is hours plus a quarter step for the
                    // minutes. For 1 h 2 m, calculatePercentage(1, 2) gives 1.25.
                    accuracyPercentage = calculatePercentage(hours, minutes);
                } else if (minutes != 0) {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(minutes + " " + Constants.minutes_small + " " + seconds + " " + Constants.SECONDS);
                    } else {
                        tvAccuracyValue.setText(minutes + " " + Constants.minutes_small + " ");
                    }
                    // For 12 m 30 s, calculatePercentage(12, 30) gives 12.50, so progress is 75
                    // and rotation is 85 degrees. In the seconds-only branch below, 45 s gives
                    // progress 270 and rotation 280.
                    accuracyPercentage = calculatePercentage(minutes, seconds);
                } else {
                    if (seconds != 0) {
                        tvAccuracyValue.setText(seconds + " " + Constants.SECONDS_small);
                    } else {
                        tvAccuracyValue.setText(seconds + "  " + Constants.SECONDS_small);
                    }
                    accuracyPercentage = seconds;
                }
                // The factor 6 maps 60 units to 360 degrees. Progress gets the scaled value, while
                // the dial rotation adds a further 10 degrees.
                accuracyPercentage = accuracyPercentage * 6;
                progressAccuracy.setProgress((int) (accuracyPercentage));
                accuracyPercentage = accuracyPercentage + 10;
                ivAccuracyMeter.setRotation(accuracyPercentage);
                addAnimation(ivAccuracyMeter);
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }
        // A null or empty answer speed shows "0" with the per-question label and leaves the meter
        // untouched.
        if (scoreinfo.getAnswerSpeed() != null && !scoreinfo.getAnswerSpeed().equalsIgnoreCase("")) {
            Log.d("getAnswerSpeed", " getAnswerSpeed " + scoreinfo.getAnswerSpeed());
            // converting the answer speed into seconds
            try {

                // Uses the same "minutes:seconds" or plain-seconds parsing as time taken.
                int time = 0;
                if (scoreinfo.getAnswerSpeed() != null && scoreinfo.getAnswerSpeed().contains(":")) {
                    String[] splitAns = scoreinfo.getAnswerSpeed().split(":");

                    if (splitAns != null && splitAns.length > 0) {

                        time = Integer.parseInt(splitAns[0]) * 60 + Integer.parseInt(splitAns[1]);
                    }
                } else {
                    time = Integer.parseInt(scoreinfo.getAnswerSpeed());
                }
                int averageHours = time % ((24 * 3600)) / 3600;
                Log.d("getAnswerSpeed", " averageHours " + averageHours);
                int averageMinutes = (time % ((24 * 3600))) % 3600 / 60;
                Log.d("getAnswerSpeed", " averageMinutes " + averageMinutes);
                int averageSeconds = ((time % ((24 * 3600))) % 3600) % 60;
                Log.d("getAnswerSpeed", " averageSeconds " + averageSeconds);


                // This default is always overwritten by one of the three branches below.
                float accuracyPercentage = 60;
                if (averageHours != 0) {
                    tvTimeSpeedValue.setText(averageHours + "hr" + averageMinutes + "  " + Constants.min + " " + averageSeconds + " " + Constants.seccorrect_question);
                    accuracyPercentage = calculatePercentage(averageHours, averageMinutes);
                    // The hour range uses a maximum of 24, and the other ranges use 60. For
                    // example, 1 m 40 s gives calculatePercentage(1, 40) = 1.75, so progress is 1
                    // of 60 and rotation is 20.5 degrees. A speed of 20 s gives progress 20 and
                    // rotation 130.
                    progressTimeSpeed.setMax(24);
                } else if (averageMinutes != 0) {
                    tvTimeSpeedValue.setText(averageMinutes + " " + Constants.minutes_small + averageSeconds + " " + Constants.seccorrect_question);
                    accuracyPercentage = calculatePercentage(averageMinutes, averageSeconds);
                    progressTimeSpeed.setMax(60);
                } else {
                    tvTimeSpeedValue.setText(averageSeconds + " " + Constants.seccorrect_question);
                    accuracyPercentage = averageSeconds;
                    progressTimeSpeed.setMax(60);
                }
                Log.d("getAnswerSpeed", " accuracyPercentage " + accuracyPercentage);


                progressTimeSpeed.setProgress((int) (accuracyPercentage));
                // Uses the same 6-degrees-per-unit mapping and 10-degree offset as the time-taken
                // dial.
                ivTimeSpeedMeter.setRotation(10 + (accuracyPercentage * 6));
                addAnimation(ivTimeSpeedMeter);

            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
                // A parse failure still shows a zero speed, so the label is never left blank.
                tvTimeSpeedValue.setText("0 " + Constants.seccorrect_question);
            }
        } else {
            tvTimeSpeedValue.setText("0 " + Constants.seccorrect_question);
        }

        // Correct, wrong and skipped counts must all parse as integers. Otherwise the exception
        // skips the text, the accuracy and the total score label.
        int right = 0, wrong, unanswered;
        int perCounter = 0;
        try {
            right = Integer.parseInt(scoreinfo.getCorrectQue());
            wrong = Integer.parseInt(scoreinfo.getIncorrectQue());
            unanswered = Integer.parseInt(scoreinfo.getSkippedQue());
            // Accuracy counts only answered questions. With 8 right, 2 wrong and 5 skipped, the
            // text reads 8 out of 15 and the accuracy is 8 of 10, which is 80%.
            int ansSin = right + wrong;
            int total = wrong + right + unanswered;

            if (right == 0 || right == 1) {
                txt_msg2.setText(right + "  " + Constants.out_of + "  " + total + " " + Constants.answered_correctly);
            } else {
                txt_msg2.setText(right + "  " + Constants.out_of + "  " + total + " " + Constants.answered_correctly);
            }

            // When nothing was answered, the division is skipped and the accuracy text and bar
            // keep their previous values.
            if (ansSin != 0) {
                perCounter = (int) (((float) right / (float) ansSin) * 100);
                txt_accuracy.setText(perCounter + "%");
                progress_your_score.setProgress(perCounter);
            }
            // Shows the maximum after the obtained score that setData writes, e.g. "/40".
            totalscore.setText("/" + scoreinfo.getTotalScore());
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }


        // Styles the ring: values as percentages, no description, no legend, and a transparent
        // hole at 90% radius, so only a thin band of slices shows.
        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(0, 0, 0, 0);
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
        // This rotates the whole view by 270 degrees, in addition to the chart's own rotation
        // angle of 0.
        piechart_progress.setRotation(270);
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        // setData reads the count strings again from the same scoreinfo.
        setData(scoreinfo);
    }

    /**
     * Writes the obtained score, the three two-digit counts with their labels, and the pie slices
     * with matching colours. The count getters are dereferenced directly, so the three count
     * strings are expected to be present.
     */
    private void setData(ScoreInfo scoreinfo) {

        piechart_progress.setVisibility(View.VISIBLE);
        // The same obtained score fills both the large score text and the actual-score line of the
        // proctoring card.
        if (scoreinfo.getScoreObtained() != null) {
            txt_overallprogress.setText("" + scoreinfo.getScoreObtained());
            tvActualScore.setText(String.format(getString(R.string.actual_score), scoreinfo.getScoreObtained()));
        }

        // The count is shown with at least two digits: 5 becomes "05", 12 stays "12" and 123 stays
        // "123". A count of "0" or "1" picks one Constants label, and any other count picks the
        // other.
        if (scoreinfo.getTotalCorrect() != null) {
            if (scoreinfo.getTotalCorrect().equalsIgnoreCase("0") || scoreinfo.getTotalCorrect().equalsIgnoreCase("1")) {

                DecimalFormat decim = new DecimalFormat("00");
                int correctAns = Integer.parseInt(scoreinfo.getTotalCorrect());

                String correctAns1 = decim.format(correctAns);
                txt_correctans.setText("" + correctAns1);
                txt_correct.setText(Constants.correct_answeres);
            } else {
                DecimalFormat decim = new DecimalFormat("00");
                int correctAns = Integer.parseInt(scoreinfo.getTotalCorrect());
                String correctAns1 = decim.format(correctAns);
                txt_correctans.setText("" + correctAns1);
                txt_correct.setText(Constants.correct_answer);
            }
        }

        // Uses the same two-digit formatting for the incorrect count, with the label again chosen
        // by whether the value is "0" or "1".
        if (scoreinfo.getIncorrectQue() != null) {
            if (scoreinfo.getIncorrectQue().equalsIgnoreCase("0") || scoreinfo.getIncorrectQue().equalsIgnoreCase("1")) {
                DecimalFormat decim = new DecimalFormat("00");
                int incorrectAns = Integer.parseInt(scoreinfo.getIncorrectQue());
                String incorrectAns1 = decim.format(incorrectAns);
                txt_wrongans.setText("" + incorrectAns1);
                txt_wrong.setText(Constants.incorrect_answer);
            } else {
                DecimalFormat decim = new DecimalFormat("00");
                int incorrectAns = Integer.parseInt(scoreinfo.getIncorrectQue());
                String incorrectAns1 = decim.format(incorrectAns);
                txt_wrongans.setText("" + incorrectAns1);
                txt_wrong.setText(Constants.incorrect_answers);
            }
        }

        // Uses the two-digit formatting for the skipped count. The label is the same whatever the
        // count.
        if (scoreinfo.getIncorrectQue() != null) {
            if (scoreinfo.getSkippedQue().equalsIgnoreCase("0") || scoreinfo.getSkippedQue().equalsIgnoreCase("1")) {
                DecimalFormat decim = new DecimalFormat("00");
                int skippedAns = Integer.parseInt(scoreinfo.getSkippedQue());
                String skippedAns1 = decim.format(skippedAns);
                txt_unanswered.setText("" + skippedAns1);
                txt_unanswer.setText(Constants.question_skipped);


            } else {
                DecimalFormat decim = new DecimalFormat("00");
                int skippedAns = Integer.parseInt(scoreinfo.getSkippedQue());
                String skippedAns1 = decim.format(skippedAns);
                txt_unanswered.setText("" + skippedAns1);
                txt_unanswer.setText(Constants.question_skipped);
            }
        }

        // Slices are built from the raw count strings. PieData then turns them into shares,
        // because setUsePercentValues is on.
        ArrayList<PieEntry> entries = new ArrayList<>();
        // When correct and incorrect are both "0", one full slice of 100 is drawn, even if
        // questions were skipped. Otherwise three slices follow in the order correct, incorrect,
        // skipped. For example, 8, 2 and 5 give about 53%, 13% and 33%.
        if (scoreinfo.getIncorrectQue().equalsIgnoreCase("0") && scoreinfo.getCorrectQue().equalsIgnoreCase("0")) {
            entries.add(new PieEntry(100, ""));
        } else {
            entries.add(new PieEntry(Float.parseFloat(scoreinfo.getCorrectQue()), ""));
            entries.add(new PieEntry(Float.parseFloat(scoreinfo.getIncorrectQue()), ""));
            entries.add(new PieEntry(Float.parseFloat(scoreinfo.getSkippedQue()), ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);

        // Draws a 3-pixel gap between slices and pushes a tapped slice out by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);


        // The colour list must follow the slice order above, and it tests the same condition. That
        // gives one grey colour for the single slice, or one colour each for correct, incorrect
        // and skipped.
        ArrayList<Integer> colors = new ArrayList<>();
        if (scoreinfo.getIncorrectQue().equalsIgnoreCase("0") && scoreinfo.getCorrectQue().equalsIgnoreCase("0")) {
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
        piechart_progress.setData(data);


        // Clears any highlighted slice left from earlier data before the redraw.
        piechart_progress.highlightValues(null);

        piechart_progress.invalidate();

        // Slices animate in over 1400 ms with an ease-in-out curve.
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);

        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    /**
     * Draws the difficulty-wise bar chart as a RecyclerView of rows. The five axis labels are
     * multiples of one time bucket, and the adapter gets five buckets as its full-scale value.
     */
    private void generateBarChart(List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis) {

        barChart.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(Weekly_Test_WiseAnalysis.this);
        // Together, reverse layout and stack-from-end reverse the row order relative to the list.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        barChart.setLayoutManager(layoutManager);
        barChart.setNestedScrollingEnabled(false);
        Adapter_Weekly_BarChart adapterBarChart;
        // The bucket comes from Util.getTimeBucket for this list. With a bucket of 30, the labels
        // read 30, 60, 90, 120 and 150, and the adapter's full scale is 150.
        int maxVal = Util.getTimeBucket(getDifficultyWiseAnalysis);
        TextView tv_val_1 = findViewById(R.id.tv_difficulty_wise_time_30);
        TextView tv_val_2 = findViewById(R.id.tv_difficulty_wise_time_60);
        TextView tv_val_3 = findViewById(R.id.tv_difficulty_wise_time_90);
        TextView tv_val_4 = findViewById(R.id.tv_difficulty_wise_time_120);
        TextView tv_val_5 = findViewById(R.id.tv_difficulty_wise_time_150);

        tv_val_1.setText(String.valueOf(maxVal));
        tv_val_2.setText(String.valueOf(2 * maxVal));
        tv_val_3.setText(String.valueOf(3 * maxVal));
        tv_val_4.setText(String.valueOf(4 * maxVal));
        tv_val_5.setText(String.valueOf(5 * maxVal));

        adapterBarChart = new Adapter_Weekly_BarChart(Weekly_Test_WiseAnalysis.this, getDifficultyWiseAnalysis, maxVal * 5);
        barChart.setAdapter(adapterBarChart);

    }

    /**
     * Only the answer-key button is handled. It logs analytics and then opens one of three
     * answer-key screens with the test id and origin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSeeAnswerKey:
                // The screen is chosen as follows. GTS plus proctored opens
                // ProtoringAnswerKeyActivity. Not the new weekly flow, and either not GTS or
                // proctored, opens AnswerKeyIndoActivity. Everything else opens
                // WeeklyNewAnswerKeyActivity. For example, GTS without proctoring, or the new flow
                // without GTS, both open WeeklyNewAnswerKeyActivity.
                Intent i = null;
                //Event
                try {
                    if (PPUConstants.isSchoolAtHomeMode) {
                        UtilCommon.logFireBaseEvents(this, "school_at_home_answer_key", "", "", "");
                    }

                    if (PPUConstants.isGoToSchoolMode) {
                        UtilCommon.logFireBaseEvents(this, "go_to_school_answer_key", "", "", "");
                    }

                    // The analytics calls sit in a try block, so a logging failure is printed and
                    // the answer key still opens.
                    UtilCommon.logFireBaseEvents(this, preferences, "question_wise_analysis", subscriptionSubjects, worksheetServiceId, sma_title);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                /*
                 *GTS Proctored Test
                 */
                if (isFromGtsProctoring && isTestProctored()) {
                    LogEm.e("EM", " from isFromGtsProctoring and Proctoring Test ");
                    LogEm.e("EM", " ProtoringAnswerKeyActivity called ");
                    i = new Intent(this, ProtoringAnswerKeyActivity.class);
                } else if (!IsFromNewWeeklyFlow && (!isFromGtsProctoring || isTestProctored())) {
                    LogEm.e("EM", " AnswerKeyIndoActivity called ");
                    i = new Intent(this, AnswerKeyIndoActivity.class);
                } else {
                    LogEm.e("EM", " WeeklyNewAnswerKeyActivity called ");
                    i = new Intent(this, WeeklyNewAnswerKeyActivity.class);
                }

                // Adds paper_id "6" only for the literal "practice_test", the same value
                // getReportForServer sends as the practice-test paper type. The three extras below
                // are always added.
                if ("practice_test".equalsIgnoreCase(from)) {
                    i.putExtra("paper_id", "6");
                }
                i.putExtra("which_module", "weekly_test");
                i.putExtra("weekly_from", from);
                i.putExtra("weekly_test_id", weekly_auto_id);
                // The transition override comes after startActivity, so it applies to this launch.
                startActivity(i);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }


    /**
     * Routes the hardware back key through onBackPressed and consumes the event, so the
     * `from`-based navigation runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Logs a view event on every resume, including returns from the answer-key screen. preferences
     * is already assigned by then, because getReportForServer runs during onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (PPUConstants.isSchoolAtHomeMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "school_at_home_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }

        if (PPUConstants.isGoToSchoolMode) {
            UtilCommon.logFireBaseEvents(this, preferences, "go_to_school_view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
        }
    }

    /**
     * Cancelling the timer stops its thread. Without this, the thread would keep posting page
     * changes to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Enlarges the selected tab's circle and gives it the yellow background. This needs the custom
     * view from getTabView, which holds chart_circle and chart_selecter_tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = Math.round(35 * getResources().getDisplayMetrics().density);
        params.height = Math.round(35 * getResources().getDisplayMetrics().density);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Shrinks the circle of a tab losing selection and gives it the grey background.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = Math.round(25 * getResources().getDisplayMetrics().density);
        params.height = Math.round(25 * getResources().getDisplayMetrics().density);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));
    }

    /**
     * A repeated tap on a tab gets the same selected styling as onTabSelected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.chart_circle);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = Math.round(35 * getResources().getDisplayMetrics().density);
        params.height = Math.round(35 * getResources().getDisplayMetrics().density);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));
    }

    /**
     * Default back handling runs first. Then `from` decides what follows, and every path ends in
     * finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("weekly_new_engine".equalsIgnoreCase(from)) {
            // Reopens the subject list only when viewPagerPos is a valid index. With 3 entries,
            // position 2 reopens it, but position 3 just finishes.
            if (PPUConstants.test_details != null && PPUConstants.test_details.size() > viewPagerPos) {

                Intent i = new Intent(Weekly_Test_WiseAnalysis.this, Weekly_TakentTestNew.class);
                i.putExtra("subject_id", PPUConstants.test_details.get(viewPagerPos).getSubject_id());
                i.putExtra("pager_pos", viewPagerPos);
                i.putExtra("subject_name", PPUConstants.test_details.get(viewPagerPos).getSubject_name());
                // These global fields are set before the new screen starts, so they describe the
                // subject it opens with.
                PPUConstants.subjectId_weekly = PPUConstants.test_details.get(viewPagerPos).getSubject_id();
                PPUConstants.serch_subjectId = PPUConstants.test_details.get(viewPagerPos).getSubject_id();
                PPUConstants.subjectname_weekly = PPUConstants.test_details.get(viewPagerPos).getSubject_name();
                PPUConstants.from_l_v_n = "live";
                Weekly_Test_WiseAnalysis.this.startActivity(i);
                finish();
            } else {
                finish();
            }
        } else if ("homework".equalsIgnoreCase(from)) {
            // Homework and worksheet both set this flag before closing.
            PPUConstants.IsFromHomeWork = true;

            finish();

        } else if ("worksheet".equalsIgnoreCase(from)) {
            PPUConstants.IsFromHomeWork = true;

            finish();
        } else {
            finish();
        }
    }

    /**
     * Returns the first argument plus a quarter step taken from the second. Values above 0 and up
     * to 15 add 0.25, up to 30 add 0.50, up to 45 add 0.75, and anything else, including 0, adds
     * 1.00. For example, (2, 10) gives 2.25, while both (2, 0) and (2, 50) give 3.00.
     */
    private float calculatePercentage(int avgHours, int avgMinutes) {
        float minu = 60;
        if (avgMinutes > 0 && avgMinutes <= 15) {
            minu = calculateSubsidary(avgHours, "0.25");
        } else if (avgMinutes > 15 && avgMinutes <= 30) {
            minu = calculateSubsidary(avgHours, "0.50");
        } else if (avgMinutes > 30 && avgMinutes <= 45) {
            minu = calculateSubsidary(avgHours, "0.75");
        } else {
            minu = calculateSubsidary(avgHours, "1.00");
        }
        return minu;
    }

    /**
     * Returns avgVal plus the parsed fraction, e.g. (12, "0.50") gives 12.5. A string
     * Float.parseFloat rejects is logged and makes the method return 0 instead of its starting
     * value of 60.
     */
    private float calculateSubsidary(int avgVal, String diff) {
        float minu = 60;
        try {
            float diffVal = Float.parseFloat(diff);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                minu = avgVal + diffVal;
            } else {
                minu = avgVal + (diffVal);
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
            minu = 0;
        }
        return minu;
    }
}
