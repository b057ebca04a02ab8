/*
 * Shows the analysis report for one entry test. onCreate binds the views and fonts, then
 * getReportForServer sends a request built from stored user values and the intent's week_auto_id,
 * and fills the screen from the WeeklyAnalysis reply in its callback. Score info drives the time,
 * speed and accuracy dials and a correct/wrong/skipped pie chart. Skill, revise-chapter, chapter
 * and difficulty lists each go to a RecyclerView adapter, and per-question results become
 * percentages in testAdaptiveslist. One second later generateData draws those percentages as a
 * line chart with dashed drop lines, and paints numbered bubbles onto a bitmap sized from the
 * header image, whose size a pre-draw listener stores in finalWidth and finalHeight. The back key
 * and the back image both send a broadcast before finishing, and the answer-key label opens
 * another screen for the same test id.
 */
package com.Mivinex.india_new_jan_2019.snap.entrytest;

import android.app.Activity;
import android.app.Dialog;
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
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.snap.model.EntryReport;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_ChapterWiseAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Adapter_Weekly_BarChart;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChapterWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.DifficultyWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.QuestionWiseAnalysi;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ReviseChapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ScoreInfo;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyAnalysis;
import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.bean.NilaiTes_;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, used only for the answer-key label, and as a tab listener whose
 * callbacks resize the circle in each tab's custom view.
 */
public class EntryTestReportActivity extends AppCompatActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Starts empty and is replaced by the reply's list only when the reply has at least one revise
     * chapter; the adapter then holds that same list.
     */
    List<ReviseChapter> getReviseChapte = new ArrayList<>();
    /**
     * Replaced by the reply's chapter list when it is non-empty; a one-entry list switches the
     * heading to the topic-wise text.
     */
    List<ChapterWiseAnalysi> getChapterWiseAnalysis = new ArrayList<>();
    /**
     * Replaced by the reply's difficulty list when it is non-empty, then handed straight to
     * generateBarChart.
     */
    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList<>();
    Timer timer;
    SharedPreferences preferences;
    /**
     * barChart is a RecyclerView, not a chart view; generateBarChart fills it with
     * Adapter_Weekly_BarChart rows.
     */
    RecyclerView rv_revised, rv_chapter_wise, barChart;
    Revised_Adapter adapter;
    Adapter_ChapterWiseAnalysis adpter_chapter;
    ProgressBar progress_your_score;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView rv_score;
    TextView txt_graph, txt_0, txt_10, txt_30, txt_45, txt_60, txt_90;
    private LinearLayoutManager linearLayoutManager;
    private EntryScoreAdapter adapterScore;
    private TextView txt_overallprogress, txt_testtaken, txt_testtaken2, txt_correctans, txt_correct, txt_wrong, txt_unanswer, txt_wrongans, txt_unanswered, totalscore;
    private TextView tvOverview, tvScore, tvAccuracy, tvEvaluation, tvTimeTaken, tvAnswerSpeed, tvDifficultyWiseAnalysis, tvQuestionWiseAnalysis, tvChapterWiseAnalysis, tvNotTakenTest, txt_accuracy, txt_msg2, tvSeeAnswerKey;
    private PieChart piechart_progress;
    private LinearLayout ll_entry_test_report_graph;

    private TextView tvTimeSpeedValue, tvAccuracyValue, chapter_wise, revised_chapter;
    private TextView txt_ques, txt_user, txt_avg_user, tvTime;
    private TextView tvCorrect, tvWrong, tvSkipped, tvEasy, tvMedium, tvDifficult, tvSkills;
    private TextView txt_zero_report;

    /**
     * Screen density read in onCreate; generateData multiplies dp-style sizes by it, so with scale
     * 2 the bubble radius of 11 becomes 22 px and the 20 unit bottom margin becomes 40 px.
     */
    private float scale;
    private DonutProgress progressTimeSpeed, progressAccuracy;
    private ImageView ivAccuracyMeter, ivTimeSpeedMeter, ivIndoMCQBack, zerograph, relHeaderNew, rel_header_new;
    private TextView tvMCQTestTitle;
    private TextView txtZeroReport;
    private LineChartView chart;
    private List<NilaiTes_> scorelist = new ArrayList<>();
    private String subscriptionSubjects;
    private String worksheetServiceId;
    private String sma_title;
    Paint circlePaint;
    /**
     * Header image height in pixels, 0 until the pre-draw listener in setId has run; generateData
     * sizes its bubble bitmap from this and from finalWidth.
     */
    int finalHeight = 0;
    int finalWidth = 0;
    String weekly_auto_id = "";

    /**
     * Overwritten with the reply's list in onResponse, so it can become null when the reply has
     * none; the loop there checks for null and empty first.
     */
    ArrayList<QuestionWiseAnalysi> getQuestionWiseAnalysis = new ArrayList<>();
    private LineChartData data;
    /**
     * These style flags are read by generateData for every Line it builds; changing one changes
     * the trend line and all dashed drop lines together.
     */
    private boolean hasPoints = true;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasGradientToTransparent = false;
    private ValueShape shape = ValueShape.CIRCLE;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    /**
     * Filled in onResponse with one entry per question-wise result, reversed in place by
     * generateData, and read again by resetViewport for the x range, so all three see the same
     * list object.
     */
    private List<TestAdaptive> testAdaptiveslist = new ArrayList<>();

    public static int pagePosition;
    private List<QuestionWiseAnalysi> skillWiseAnalysis = new ArrayList<>();
    private List<QuestionWiseAnalysi> question_wise_analysis = new ArrayList<>();
    int currentPage = 0;
    /**
     * Divisor in generateData's scale factor 10 / new_score; with 10 the factor is 1, so a 77
     * percent result is plotted at y = 77.
     */
    int new_score = 10;
    /**
     * Vertical offset added to every plotted y value and used as the baseline of each dashed drop
     * line; at 0 the drop lines reach the x axis.
     */
    int veritcal_diffrence_const = 0;
    private ImageView ivDoAnotherTest;

    /**
     * Only acts on Lollipop and later: it lets the window draw behind the status bar, makes the
     * status bar transparent, and sets the gradient drawable as the window background so it shows
     * through.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testwise_analysis);
        // Stored before setId runs because generateData, reached later from the network callback,
        // needs it for bubble size and spacing.
        scale = getResources().getDisplayMetrics().density;
        new PreventScreenCapture(this);
        Util.setOrientation(this);
        // setFont depends on the views found in setId, and getReportForServer writes into them, so
        // the order matters; any exception here is only printed, leaving the inflated layout as
        // is.
        try {
            setId();
            setFont();
            new PreventScreenCapture(this);
            getReportForServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setId() {

        // The legend labels for the graph are found here and only styled in setFont; their text
        // comes from the layout.
        txt_graph = findViewById(R.id.txt_graph);
        txt_0 = findViewById(R.id.txt_0);
        txt_10 = findViewById(R.id.txt_10);
        txt_30 = findViewById(R.id.txt_30);
        txt_45 = findViewById(R.id.txt_45);
        txt_60 = findViewById(R.id.txt_60);
        txt_90 = findViewById(R.id.txt_90);

        txt_overallprogress = findViewById(R.id.txt_overallprogress);
        // The field txt_testtaken2 holds the view with id txt_testtaken, and txt_testtaken the one
        // with id txt_testtaken2, so the fonts setFont gives each field land on the other id.
        txt_testtaken2 = findViewById(R.id.txt_testtaken);
        txt_testtaken = findViewById(R.id.txt_testtaken2);
        txt_correctans = findViewById(R.id.txt_correctans);
        txt_correct = findViewById(R.id.txt_correct);
        txt_wrong = findViewById(R.id.txt_wrong);
        txt_unanswer = findViewById(R.id.txt_unanswer);
        txt_wrongans = findViewById(R.id.txt_wrongans);
        txt_unanswered = findViewById(R.id.txt_unanswered);

        piechart_progress = findViewById(R.id.piechart_progress);
        ll_entry_test_report_graph = findViewById(R.id.ll_entry_test_report_graph);
        totalscore = findViewById(R.id.totalscore);
        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        // A TextView only scrolls a marquee while selected, so these two value labels are selected
        // here in case their layout ellipsizes with a marquee.
        tvAccuracyValue.setSelected(true);
        tvTimeSpeedValue.setSelected(true);

        rv_revised = findViewById(R.id.rv_revised);
        rv_chapter_wise = findViewById(R.id.rv_chapter_wise);
        barChart = findViewById(R.id.chart1);
        progress_your_score = findViewById(R.id.progress_your_score);
        txt_ques = findViewById(R.id.txt_que);
        zerograph = findViewById(R.id.zerograph);
        chart = findViewById(R.id.chart);
        txtZeroReport = findViewById(R.id.txt_zero_report);
        relHeaderNew = findViewById(R.id.rel_header_new);

        progressAccuracy = findViewById(R.id.progressAccuracy);
        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        ivIndoMCQBack = findViewById(R.id.img_back);
        tvMCQTestTitle = findViewById(R.id.txtHeader);
        tvMCQTestTitle.setText(Constants.pre_achive_test);

        tvCorrect = findViewById(R.id.txt_Correct_n);
        tvWrong = findViewById(R.id.txt_Wrong_n);
        tvSkipped = findViewById(R.id.txt_Skipped_n);
        tvEasy = findViewById(R.id.txt_easy);
        tvMedium = findViewById(R.id.txt_medium);
        tvDifficult = findViewById(R.id.txt_difficult);
        tvTime = findViewById(R.id.txt_time);
        tvSkills = findViewById(R.id.tvSkills);

        txt_user = findViewById(R.id.txt_user);
        txt_avg_user = findViewById(R.id.txt_user);
        txt_ques.setText("Question");

        // Sends the snapEntryReportNext broadcast before finishing, the same sequence onKeyDown
        // runs for the back key, so listeners hear of the exit either way.
        ivIndoMCQBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                broadcastFire("snapEntryReportNext");
                EntryTestReportActivity.this.finish();
            }
        });

        chapter_wise = findViewById(R.id.chapter_wise);

        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);
        tvSeeAnswerKey.setOnClickListener(this);

        revised_chapter = findViewById(R.id.revised_chapter);

        // Three plain tabs are added; their positions 0 to 2 match the cases getTabView knows how
        // to style.
        tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.pager);

        // The heading labels take their text from Constants fields rather than string resources,
        // so changing a label means changing that constant.
        tvOverview = findViewById(R.id.tvMCQReportCongratesLabel);
        tvScore = findViewById(R.id.tv_score);
        tvAccuracy = findViewById(R.id.txt_msg);
        tvEvaluation = findViewById(R.id.tvMCQReportEvalutionLabel);
        tvTimeTaken = findViewById(R.id.tvAccuracyLabel);
        tvAnswerSpeed = findViewById(R.id.tvTimeSpeedLabel);
        tvQuestionWiseAnalysis = findViewById(R.id.question_wise);
        tvChapterWiseAnalysis = findViewById(R.id.chapter_wise);
        tvDifficultyWiseAnalysis = findViewById(R.id.txt_duration);
        tvNotTakenTest = findViewById(R.id.tvNorecent);
        rv_score = findViewById(R.id.rv_score);

        tvOverview.setText(Constants.overview_small);
        tvScore.setText(Constants.score);
        tvAccuracy.setText(Constants.accuracy);
        tvSeeAnswerKey.setText(Constants.ans_keys);
        tvEvaluation.setText(Constants.evaluation);
        txt_ques.setText("Question");
        tvTimeTaken.setText(Constants.avg_time_taken);
        tvAnswerSpeed.setText(Constants.avg_speed);
        tvQuestionWiseAnalysis.setText(Constants.question_wise_analysis);
        tvChapterWiseAnalysis.setText(Constants.chapter_wise_analysis);
        tvDifficultyWiseAnalysis.setText(Constants.difficulty_wise_analysis);
        tvNotTakenTest.setText(Constants.not_taken_any_test);
        revised_chapter.setText(Constants.revise_chapter);
        tvTime.setText(Constants.Time);

        tvCorrect.setText(Constants.correct);
        tvWrong.setText(Constants.wrong);
        tvSkipped.setText(Constants.skipped);

        tvEasy.setText(Constants.labelEasy);
        tvMedium.setText(Constants.labelMedium);
        tvDifficult.setText(Constants.labelDifficult);


        // remember the header image size once it has been measured
        relHeaderNew.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so it records the size only once; returning
                // true lets that first frame draw normally.
                relHeaderNew.getViewTreeObserver().removeOnPreDrawListener(this);

                // These measured sizes feed generateData's bitmap and bubble spacing; if
                // generateData runs before this, both are 0 and it falls back to a 1 by 1 bitmap.
                finalHeight = relHeaderNew.getMeasuredHeight();
                finalWidth = relHeaderNew.getMeasuredWidth();

                return true;
            }
        });
    }

    /**
     * Must run after setId, since each call styles a view that setId found; the last number in
     * each call chooses the font setting GenericFontManager applies.
     */
    private void setFont() {

        GenericFontManager.setFontFamily(getBaseContext(), tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvOverview, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_overallprogress, 2);
        GenericFontManager.setFontFamily(getBaseContext(), totalscore, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvScore, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_testtaken2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_testtaken, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_correctans, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_correct, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_wrongans, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_wrong, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_unanswered, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_unanswer, 2);

        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracy, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_msg2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_accuracy, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvSeeAnswerKey, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvDifficultyWiseAnalysis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_ques, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTime, 2);

        GenericFontManager.setFontFamily(getBaseContext(), txt_0, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_10, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_30, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_45, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_60, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_90, 1);

        GenericFontManager.setFontFamily(getBaseContext(), tvCorrect, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvWrong, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvSkipped, 3);

        GenericFontManager.setFontFamily(getBaseContext(), tvEasy, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMedium, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvDifficult, 2);

        GenericFontManager.setFontFamily(getBaseContext(), tvEvaluation, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeTaken, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvAnswerSpeed, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_graph, 1);

        GenericFontManager.setFontFamily(getBaseContext(), txtZeroReport, 3);

        GenericFontManager.setFontFamily(getBaseContext(), txtZeroReport, 3);

        GenericFontManager.setFontFamily(getBaseContext(), txtZeroReport, 3);

        GenericFontManager.setFontFamily(getBaseContext(), tvSkills, 1);

        GenericFontManager.setFontFamily(getBaseContext(), txt_user, 3);

        GenericFontManager.setFontFamily(getBaseContext(), txt_avg_user, 3);


    }

    /**
     * Builds a tab view from question_tab_layout: position 0 gets the larger circle and the
     * selected background, positions 1 and 2 only change the circle drawable, and any other
     * position returns the view unstyled.
     */
    public View getTabView(int position) {

        // getinflater of calling context
        View v = LayoutInflater.from(this).inflate(R.layout.question_tab_layout, null);
        ImageView tabImage = v.findViewById(R.id.chart_circle);
        LinearLayout chart_selecter_tab = v.findViewById(R.id.chart_selecter_tab);
        switch (position) {
            case 0:
                tabImage.setBackground(getResources().getDrawable(R.drawable.circle_correct));
                ViewGroup.LayoutParams params = tabImage.getLayoutParams();
                // The size is xdpi divided by the default density times 35, rounded; at an xdpi of
                // 320 that is 2 × 35 = 70 px for both width and height.
                params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
                params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
                tabImage.requestLayout();
                chart_selecter_tab.setBackground(getResources().getDrawable(R.drawable.blue_background));
                break;
            case 1:
                tabImage.setBackground(getResources().getDrawable(R.drawable.circle_red));
                break;
            case 2:
                tabImage.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                break;
        }
        return v;
    }

    /**
     * Sends the test-wise analysis request and, on reply, fills every report section; the progress
     * dialog shown here is hidden in both callbacks, so a reply of any kind or a failure clears
     * it.
     */
    private void getReportForServer() {


        final Dialog progressDialog = Util.CustomIndoProgress(this);

        preferences = SharedPrefrences.getPreferences(this);
        // Logs the performance_overview event before the request goes out, using the preferences
        // just read.
        UtilCommon.logFireBaseEvents(this, preferences, "performance_overview", subscriptionSubjects, worksheetServiceId, sma_title);
        String board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String user_id = preferences.getString(PPUConstants.USERID, "");

        // When the intent has no week_auto_id, weekly_auto_id keeps its initial empty string and
        // that empty id goes into both the request and the answer-key screen later.
        Bundle bundle_test = getIntent().getExtras();
        if (bundle_test != null) {
            if (bundle_test.containsKey("week_auto_id")) {
                weekly_auto_id = bundle_test.getString("week_auto_id");
            }
        }

        LogEm.e("EM", ":::::::::CLass Id and Board Id::::::::::" + PPUConstants.class_idd + "::::::" + PPUConstants.board_idd);

        // The request fields are fixed here: state test_wise_analysis, service 20 and class name
        // 2, with the language code from PPUConstants and the user id from preferences.
        String state = "test_wise_analysis";
        String langCode = PPUConstants.languageCode_new;
        String service = "20";
        String className = "2";
        String userId = user_id;
        String testId = weekly_auto_id;
        // The checksum input joins test id, user id, class name, state, service,
        // PPUConstants.SALT_EMSCC and a trailing constant with colons, in that order; for an empty
        // test id it starts with a colon. The server check depends on this exact order.
        String functionName = testId + ":" + userId + ":" + className + ":" + state + ":" + service + ":" + PPUConstants.SALT_EMSCC + ":YOUR_SECURITY_KEY";
        // The joined string is uppercased before it is passed to WebUtils.getMD5EncryptedString,
        // so the case of the user or test id does not change the result.
        String checkSum = WebUtils.getMD5EncryptedString(functionName.toUpperCase());
        // The EntryReport carries the same fields that went into the checksum, plus the checksum
        // itself.
        EntryReport entryTestReport = new EntryReport(state, langCode, service, className, user_id, testId, checkSum);
        System.out.println("EntryTestReportActivity.getReportForServer checkSum = " + checkSum + " paper_type 10");
        // This JSON is built only for the log line below; the EntryReport object itself is what
        // goes to apiManager.
        Gson gson = new Gson();
        String values = gson.toJson(entryTestReport);
        LogEm.e("Json url body", "body params " + values);

        String sessionId = preferences.getString(PPUConstants.SESSION_ID, "");

        // The reply arrives asynchronously through this Retrofit callback; everything the screen
        // shows from the server is set inside onResponse.
        GlobalAppClass.apiManager.getReportEntryTest(entryTestReport, new Callback<WeeklyAnalysis>() {
            @Override
            public void onResponse(Call<WeeklyAnalysis> call, final Response<WeeklyAnalysis> response) {

                LogEm.e("before parse", "22222222222");

                // The dialog is hidden before the body is checked, so it also closes on a reply
                // with no body.
                Util.hideProgressDialog(progressDialog);
                // With a null body, such as an error status, none of the sections below is touched
                // and the screen keeps its layout defaults.
                if (response.body() != null) {
                    LogEm.e("Json url", response.raw().request().url().toString());
                    LogEm.e("before parse", "22222222222");

                    // A reply with status "0" and session_out 0 while sessions are enabled shows a
                    // non-cancellable SessionFragment; the static flag keeps it to one showing,
                    // and the rest of the reply is still processed afterwards.
                    if (response.body().getStatus().equals("0") && response.body().getSession_out() != null && response.body().getSession_out().intValue() == 0 && PPUConstants.SESSION_ENABLED) {
                        if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            final SessionFragment fragment = new SessionFragment();
                            fragment.setCancelable(false);
                            FragmentManager fm = getSupportFragmentManager();
                            fragment.show(fm, fragment.getTag());
                        }
                    }

                    // TestProgressSetup needs a non-null ScoreInfo; without one the dials, pie
                    // chart and counts keep their layout defaults.
                    ScoreInfo scoreInfo = response.body().getScoreInfo();
                    if (scoreInfo != null) {
                        TestProgressSetup(scoreInfo);
                        LogEm.e("before parse", "22222222222");

                    }
                    // skillWiseAnalysis is replaced before setSkillAdapter runs, because that
                    // method reads the field rather than taking a parameter.
                    if (response.body().getSkillWiseAnalysis() != null && response.body().getSkillWiseAnalysis().size() > 0) {
                        skillWiseAnalysis = new ArrayList<>();
                        skillWiseAnalysis = response.body().getSkillWiseAnalysis();
                        setSkillAdapter();
                    }
                    // The heading is shown only when there is at least one revise chapter and
                    // hidden otherwise; the list keeps any earlier adapter in the hidden case.
                    if (response.body().getReviseChapter() != null && response.body().getReviseChapter().size() > 0) {
                        revised_chapter.setVisibility(View.VISIBLE);
                        // Nested scrolling is turned off so this list scrolls with the page; the
                        // same setup is repeated for the chapter list below.
                        rv_revised.setNestedScrollingEnabled(false);
                        rv_revised.setLayoutManager(new LinearLayoutManager(EntryTestReportActivity.this, LinearLayoutManager.VERTICAL, false));
                        rv_revised.setItemAnimator(new DefaultItemAnimator());


                        getReviseChapte = response.body().getReviseChapter();

                        // The final false argument goes to Revised_Adapter unchanged;
                        // Adapter_ChapterWiseAnalysis below receives the same value.
                        adapter = new Revised_Adapter(EntryTestReportActivity.this, getReviseChapte, false);
                        rv_revised.setAdapter(adapter);

                    } else {
                        revised_chapter.setVisibility(View.GONE);
                    }


                    // The heading depends on the count: exactly one entry uses the topic-wise
                    // text, two or more the chapter-wise text, and none hides it.
                    if (response.body().getChapterWiseAnalysis() != null && response.body().getChapterWiseAnalysis().size() > 0) {
                        chapter_wise.setVisibility(View.VISIBLE);
                        if (response.body().getChapterWiseAnalysis().size() == 1) {
                            chapter_wise.setText(Constants.topic_wise_analysis);

                        } else {
                            chapter_wise.setText(Constants.chapter_wise_analysis);
                        }

                        rv_chapter_wise.setNestedScrollingEnabled(false);
                        rv_chapter_wise.setLayoutManager(new LinearLayoutManager(EntryTestReportActivity.this, LinearLayoutManager.VERTICAL, false));
                        rv_chapter_wise.setItemAnimator(new DefaultItemAnimator());
                        getChapterWiseAnalysis = response.body().getChapterWiseAnalysis();

                        adpter_chapter = new Adapter_ChapterWiseAnalysis(EntryTestReportActivity.this, getChapterWiseAnalysis, false);
                        rv_chapter_wise.setAdapter(adpter_chapter);
                    } else {
                        chapter_wise.setVisibility(View.GONE);
                    }


                    // Difficulty data only reaches generateBarChart when the list is non-empty, so
                    // the bar list stays without an adapter otherwise.
                    if (response.body().getDifficultyWiseAnalysis() != null && response.body().getDifficultyWiseAnalysis().size() > 0) {
                        getDifficultyWiseAnalysis = response.body().getDifficultyWiseAnalysis();
                        generateBarChart(getDifficultyWiseAnalysis);
                    }

                    // Each question-wise entry becomes one TestAdaptive below, holding its title
                    // as the x label and its correct percentage as the value.
                    getQuestionWiseAnalysis = response.body().getQuestionWiseAnalysis();
                    if (getQuestionWiseAnalysis != null && getQuestionWiseAnalysis.size() > 0)
                    {
                        // Entries are appended to testAdaptiveslist in reply order; generateData
                        // later reverses that list in place before plotting.
                        for (int i = 0; i < getQuestionWiseAnalysis.size(); i++)
                        {
                            String correctQuestion = getQuestionWiseAnalysis.get(i).getCorrectQuestion();
                            String totalQuestions = getQuestionWiseAnalysis.get(i).getTotalQuestion();

                            // This is the percent of correct answers, truncated by integer
                            // division: 7 of 9 gives 77. Both strings must parse as integers and
                            // totalQuestions must be non-zero; otherwise the entry is plotted as 0.
                            int range;
                            try {
                                range = (Integer.parseInt(correctQuestion) * 100) / Integer.parseInt(totalQuestions);
                            } catch (NumberFormatException | ArithmeticException e) {
                                range = 0;
                            }
                            TestAdaptive runnertestAdaptive = new TestAdaptive();
                            runnertestAdaptive.setMonthName(getQuestionWiseAnalysis.get(i).getTitle());
                            runnertestAdaptive.setProgressVal((double) range);
                            testAdaptiveslist.add(runnertestAdaptive);
                        }
                        // The Handler binds to the looper of the thread running this callback and
                        // draws the chart one second later; only a non-empty result list schedules
                        // the draw.
                        new Handler().postDelayed(() -> make_line_graph(chart, testAdaptiveslist),
                                1000);
                    }
                }
            }

            @Override
            public void onFailure(Call<WeeklyAnalysis> call, Throwable t) {
                // On failure only the dialog is closed and the error printed, so every section
                // keeps its layout defaults.
                Util.hideProgressDialog(progressDialog);
                t.printStackTrace();
            }
        });
    }

    /**
     * Draws into the chart field rather than the chart_view_adaptive argument; the data is built
     * and set first and the viewport applied after it.
     */
    public void make_line_graph(LineChartView chart_view_adaptive, List<TestAdaptive> testAdaptiveslist) {
        generateData(testAdaptiveslist);
        resetViewport();
    }

    /**
     * The y range is 0 to 110, leaving headroom above a 100 percent point. The x range is 0 to the
     * number of results, so points placed at 0.5, 1.5 and so on sit in the middle of each unit;
     * with no results it spans 5 units.
     */
    private void resetViewport() {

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

    /**
     * Plays the rotate_clockwise animation on the meter image, on top of the fixed rotation the
     * caller has already set.
     */
    private void addAnimation(ImageView targetImage) {

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        targetImage.startAnimation(animation);
    }

    /**
     * Fills the time, speed and accuracy dials and labels, then configures and fills the pie chart
     * through setData. Parsing errors in the first part are caught and printed, but the pie chart
     * part runs outside that try.
     */
    private void TestProgressSetup(ScoreInfo scoreInfo) {

        txt_accuracy = findViewById(R.id.txt_accuracy);
        txt_msg2 = findViewById(R.id.txt_msg2);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);

        try {
            // Time taken is either "m:s" or "m.f"; for example "12:30" gives 12 min 30 sec, and
            // "2.25" splits on the dot into 2 minutes and 0.25 × 60 = 15 seconds.
            if (scoreInfo.getTimeTaken() != null) {
                try {

                    String[] qtime_set = null;
                    float qminute = 0;
                    float qsecond = 0;

                    String questiontime = "";

                    if (scoreInfo.getTimeTaken() != null) {
                        if (scoreInfo.getTimeTaken().contains(":")) {
                            questiontime = scoreInfo.getTimeTaken();
                            if (questiontime != null) {
                                qtime_set = questiontime.split(":");
                            }
                        } else {
                            questiontime = scoreInfo.getTimeTaken();
                            // The dot has to be escaped because split takes a regular expression,
                            // where a bare dot would match every character.
                            qtime_set = questiontime.split("\\.");
                        }

                        // One part means whole minutes with no seconds, so "5" gives 5 minutes and
                        // 0 seconds.
                        if (qtime_set.length > 0) {

                            if (qtime_set.length > 1) {
                                qminute = Float.parseFloat(qtime_set[0]);
                                qsecond = Float.parseFloat(qtime_set[1]);

                            } else {
                                qminute = Float.parseFloat(qtime_set[0]);
                                qsecond = 0;
                            }
                        }
                    }

                    int minutes = (int) qminute;
                    // In the "m.f" form the digits after the dot are a fraction of a minute, so
                    // "1.5" and "12.50" both give 30 sec; in the "m:s" form it is already seconds. A
                    // non-numeric part throws NumberFormatException, which is caught below and
                    // leaves the label unchanged.
                    int seconds = scoreInfo.getTimeTaken().contains(":") ? (int) qsecond : qtime_set.length > 1 ? (int) (Double.parseDouble("0." + qtime_set[1]) * 60) : 0;


                    // Under one minute only seconds are shown, so "0:45" reads "45 Seconds";
                    // otherwise minutes come first with Constants.min_text between them.
                    if (minutes != 0) {
                        tvAccuracyValue.setText(Integer.toString(minutes) + " " + Constants.min_text + " " + Integer.toString(seconds) + " Sec");
                    } else {
                        tvAccuracyValue.setText(Integer.toString(seconds) + " Seconds");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The speed dial and its label are set only when the speed string is non-empty; an
            // empty string leaves both unchanged.
            if (scoreInfo.getAnswerSpeed() != null && !scoreInfo.getAnswerSpeed().equalsIgnoreCase("")) {

                try {
                    int secondtaken = 0;
                    // A "m:s" speed is turned into total seconds, so "1:15" gives 75. A value
                    // without a colon must be a whole number of seconds, or parseInt throws and
                    // the dial and label are both left unchanged.
                    if (scoreInfo.getAnswerSpeed() != null && scoreInfo.getAnswerSpeed().contains(":")) {
                        String time[] = scoreInfo.getAnswerSpeed().split(":");
                        int minute = Integer.parseInt(time[0]);
                        int second = Integer.parseInt(time[1]);

                        secondtaken = (minute * 60) + second;
                    } else {
                        secondtaken = Integer.parseInt(scoreInfo.getAnswerSpeed());
                    }

                    // Seconds are scaled by 3.6 for the dial and the meter image turned 10
                    // further, so 75 seconds gives 270 and 280.
                    progressTimeSpeed.setProgress((int) (secondtaken * 3.6));
                    ivTimeSpeedMeter.setRotation((float) (10 + (secondtaken * 3.6)));
                    addAnimation(ivTimeSpeedMeter);


                    // The label is built by a second parse of the same string, using the same two
                    // forms as the time-taken label above.
                    String[] atime_set = null;
                    float aminute = 0;
                    float asecond = 0;

                    String answerspeed_time = "";

                    if (scoreInfo.getAnswerSpeed() != null) {
                        if (scoreInfo.getAnswerSpeed().contains(":")) {
                            answerspeed_time = scoreInfo.getAnswerSpeed();
                            if (answerspeed_time != null) {
                                atime_set = answerspeed_time.split(":");
                            }
                        } else {
                            answerspeed_time = scoreInfo.getAnswerSpeed();
                            atime_set = answerspeed_time.split("\\.");
                        }

                        if (atime_set.length > 0) {

                            if (atime_set.length > 1) {
                                aminute = Float.parseFloat(atime_set[0]);
                                asecond = Float.parseFloat(atime_set[1]);

                            } else {
                                aminute = Float.parseFloat(atime_set[0]);
                                asecond = 0;
                            }
                        }
                    }

                    // For "1:15" this gives 1 minute and 15 seconds, shown with Constants.min_text
                    // and Constants.sec_question; under a minute only the seconds and
                    // Constants.second_question appear.
                    int minutes = (int) aminute;
                    int seconds = scoreInfo.getAnswerSpeed().contains(":") ? (int) asecond : atime_set.length > 1 ? (int) (Double.parseDouble("0." + atime_set[1]) * 60) : 0;


                    if (minutes != 0) {
                        tvTimeSpeedValue.setText(Integer.toString(minutes) + " " + Constants.min_text + " " + Integer.toString(seconds) + " " + Constants.sec_question);
                    } else {
                        tvTimeSpeedValue.setText(Integer.toString(seconds) + " " + Constants.second_question);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // All three counts must be numeric strings; a failure here skips the accuracy and
            // total-score labels through the outer catch.
            int correctQuestion = Integer.parseInt(scoreInfo.getCorrectQue());
            int wrongQuestion = Integer.parseInt(scoreInfo.getIncorrectQue());
            int skipQuestion = Integer.parseInt(scoreInfo.getSkippedQue());
            int correctandwrong = correctQuestion + wrongQuestion;
            // The total in the message is correct plus wrong plus skipped, so 7 correct, 2 wrong
            // and 1 skipped reads 7, then Constants.out_of, then 10.
            txt_msg2.setText(correctQuestion + " " + Constants.out_of + " " + (correctandwrong + skipQuestion) + " correct answers");
            // Skipped questions do not count toward accuracy, and with no answered questions the
            // division is skipped and the accuracy views keep their defaults.
            if (correctandwrong != 0) {
                // Float division then truncation: 3 of 4 gives 75, and 2 of 3 gives 66.67,
                // truncated to 66.
                int accuracy = (int) ((correctQuestion / (float) correctandwrong) * 100);

                txt_accuracy.setText(accuracy + "");
                progress_your_score.setProgress(accuracy);
                // Accuracy is multiplied by 3.6 for the dial, and the meter image is turned 10
                // further: 77 gives 277 and about 287.
                progressAccuracy.setProgress((int) (accuracy * 3.6));
                ivAccuracyMeter.setRotation((float) (10 + (accuracy * 3.6)));
                addAnimation(ivAccuracyMeter);
            }
            // The total score is shown after a slash beside the obtained score that setData
            // writes.
            totalscore.setText("/" + scoreInfo.getTotalScore());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // With percent values on, slices are sized by their share of the total, so counts 6, 3 and
        // 1 become 60, 30 and 10 percent.
        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);

        piechart_progress.setDragDecelerationFrictionCoef(0.95f);

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        // A hole radius of 90 percent leaves only a thin ring of slices around a transparent
        // centre.
        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);

        piechart_progress.setDrawCenterText(false);


        // Both branches reset the rotation angle, but a total score of exactly "0" also turns the
        // whole view by 270 degrees.
        if (!scoreInfo.getTotalScore().equalsIgnoreCase("0")) {
            piechart_progress.setRotationAngle(0);
        } else {
            piechart_progress.setRotationAngle(0);
            piechart_progress.setRotation(270);
        }

        // enable rotation of the piechart by touch
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        // setData fills the counts and the chart data; the animations below start after it so they
        // play over the new data.
        setData(scoreInfo);

        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        // The graph container slides in over the same 1400 ms as the pie chart's y animation.
        AnimateGraphView(ll_entry_test_report_graph, 1400);

        // entry label styling
        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);


    }

    /**
     * Writes the obtained score and the three count labels, then builds the pie data. It calls
     * equalsIgnoreCase and parseFloat on the correct and incorrect counts without null checks, so
     * both must be present and numeric.
     */
    private void setData(ScoreInfo scoreInfo) {
        if (scoreInfo.getScoreObtained() != null) {
            // The obtained score is parsed as a float and rounded, so "7.5" shows 8 and "7.4"
            // shows 7.
            txt_overallprogress.setText(Integer.toString(Math.round(Float.parseFloat(scoreInfo.getScoreObtained()))));

        }
        if (scoreInfo.getTotalCorrect() != null) {
            // The singular or plural label is chosen from getTotalCorrect, while the number shown
            // comes from getCorrectQue.
            if (scoreInfo.getTotalCorrect().equalsIgnoreCase("1")) {
                txt_correctans.setText(scoreInfo.getCorrectQue() + "");
                txt_correct.setText(Constants.correct_answer);

            } else {
                txt_correctans.setText(scoreInfo.getCorrectQue() + "");
                txt_correct.setText(Constants.correct_answers);
            }
        }

        if (scoreInfo.getIncorrectQue() != null) {
            // For wrong and skipped counts the same string decides both the number shown and
            // whether the singular label is used, so only exactly "1" picks the singular.
            if (scoreInfo.getIncorrectQue().equalsIgnoreCase("1")) {
                txt_wrongans.setText(scoreInfo.getIncorrectQue() + "");
                txt_wrong.setText(Constants.wrongAns);

            } else {
                txt_wrongans.setText(scoreInfo.getIncorrectQue() + "");
                txt_wrong.setText(Constants.wrongAnwers);
            }
        }

        if (scoreInfo.getSkippedQue() != null) {
            if (scoreInfo.getSkippedQue().equalsIgnoreCase("1")) {
                txt_unanswered.setText(scoreInfo.getSkippedQue() + "");
                txt_unanswer.setText(Constants.SKIPPED_QUES);

            } else {
                txt_unanswered.setText(scoreInfo.getSkippedQue() + "");
                txt_unanswer.setText(Constants.question_skipped);
            }
        }

        ArrayList<PieEntry> values = new ArrayList<>();
        // When both correct and incorrect are "0", one full slice stands in for the chart whatever
        // the skipped count; otherwise there are three slices: correct, incorrect, skipped.
        if (scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && scoreInfo.getCorrectQue().equalsIgnoreCase("0")) {
            values.add(new PieEntry(100, ""));
        } else {
            values.add(new PieEntry(Float.parseFloat(scoreInfo.getCorrectQue()), ""));
            values.add(new PieEntry(Float.parseFloat(scoreInfo.getIncorrectQue()), ""));
            values.add(new PieEntry(Float.parseFloat(scoreInfo.getSkippedQue()), ""));
        }
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are chosen with the same test as the entries, so the list lengths always match:
        // one gray for the single slice, or three colours applied in entry order to correct,
        // incorrect and skipped.
        if (scoreInfo.getIncorrectQue().equalsIgnoreCase("0") && scoreInfo.getCorrectQue().equalsIgnoreCase("0")) {
            colors.add(getResources().getColor(R.color.colorGray));
        } else {
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#969696"));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Value drawing is turned off on the next line, so the percent formatter has no visible
        // effect while that setting stays.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setData(data);
        // Passing null clears any highlighted slice left over from earlier data before the chart
        // is redrawn.
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        piechart_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Plays slide_in_left on the container with the caller's duration overriding the one in the
     * animation resource.
     */
    private void AnimateGraphView(View container, int duration) {

        Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animFadein.setDuration(duration);
        container.startAnimation(animFadein);

    }

    /**
     * Fixed size and no nested scrolling let this list lay out once inside the scrolling page;
     * each difficulty entry becomes one row of Adapter_Weekly_BarChart.
     */
    private void generateBarChart(List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis) {


        barChart.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(layoutManager);
        barChart.setNestedScrollingEnabled(false);

        Adapter_Weekly_BarChart calender_adapter = new Adapter_Weekly_BarChart(this, getDifficultyWiseAnalysis, 150);
        barChart.setAdapter(calender_adapter);
    }

    /**
     * Only tvSeeAnswerKey is registered with this listener in the shown setup; it opens the answer
     * key with module entry_test and the current weekly_auto_id, then logs question_wise_analysis.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSeeAnswerKey:
                try {
                    Intent intent = new Intent(EntryTestReportActivity.this, AnswerKeyIndoActivity.class);
                    intent.putExtra("which_module", "entry_test");
                    intent.putExtra("weekly_test_id", weekly_auto_id);
                    startActivity(intent);
                    UtilCommon.logFireBaseEvents(this, preferences, "question_wise_analysis", subscriptionSubjects, worksheetServiceId, sma_title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Returns the month name from the default locale for 0 to 11, so 0 gives the first month; any
     * other number returns the string wrong.
     */
    String getMonthForInt(int num) {
        String month = "wrong";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        if (num >= 0 && num <= 11) {
            month = months[num];
        }
        return month;
    }

    /**
     * The back key is consumed by returning true after the broadcast and finish; every other key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                broadcastFire("snapEntryReportNext");
                EntryTestReportActivity.this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Logs view_analysis on every resume, including the first after onCreate; preferences is
     * assigned in getReportForServer, which onCreate runs before this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UtilCommon.logFireBaseEvents(this, preferences, "view_analysis", subscriptionSubjects, worksheetServiceId, sma_title);


    }

    /**
     * The tab must have a custom view with chart_circle and chart_selecter_tab, as getTabView
     * builds, or getCustomView returns null and this throws.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        // Selected and reselected tabs get the larger 35-based circle, and unselected ones the
        // 25-based one, so at an xdpi of 320 it grows from 50 to 70 px.
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        // Restores the smaller circle and the plain background, undoing what onTabSelected set.
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 25);
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 25);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ViewGroup.LayoutParams params = tab.getCustomView().findViewById(R.id.chart_circle).getLayoutParams();
        params.width = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
        params.height = Math.round((getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 35);
        tab.getCustomView().findViewById(R.id.chart_circle).requestLayout();
        tab.getCustomView().findViewById(R.id.chart_selecter_tab).setBackground(getResources().getDrawable(R.drawable.yellow_background));

    }


    /**
     * Reads skillWiseAnalysis, so onResponse must replace that field first; the list scrolls
     * horizontally, one item per skill.
     */
    public void setSkillAdapter() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_score.setLayoutManager(linearLayoutManager);
        rv_score.setNestedScrollingEnabled(false);
        adapterScore = new EntryScoreAdapter(this, skillWiseAnalysis);
        rv_score.setAdapter(adapterScore);
    }


    /**
     * Builds the line chart for the given test results and draws the score
     * bubbles onto the header image.
     *
     * @param testAdaptiveslist test results to plot
     */
    private void generateData(List<TestAdaptive> testAdaptiveslist)
    {
        // x position of the first plotted point; each result adds 1, so results sit at 0.5, 1.5,
        // 2.5, and so on.
        float startpoint = 0.5f;

        // Data for graph

        List<Line> lines = new ArrayList<>();
        ArrayList<String> xAxisVals = new ArrayList<>();
        List<PointValue> values = new ArrayList<PointValue>();
        List<PointValue> blank_values = new ArrayList<PointValue>();
        String data_val = "";
        // Reverses testAdaptiveslist in place, so the last result in the reply is plotted first
        // and every later index, including the bubbles, follows the reversed order.
        if (testAdaptiveslist != null && testAdaptiveslist.size() > 0) {
            Collections.reverse(testAdaptiveslist);
            for (int i = 0; i < testAdaptiveslist.size(); ++i) {
                data_val = "" + testAdaptiveslist.get(i).getProgressVal();
                // A negative percentage turns into a string containing a minus sign, so it is
                // plotted as 0.
                if (data_val == null || data_val.length() <= 0 || data_val.contains("-")) {
                    data_val = "0";
                }
                xAxisVals.add(testAdaptiveslist.get(i).getMonthName());
                // With new_score at 10 the factor is 10 / 10 = 1, so a value of 80 gives a point
                // at y = 80 plus the offset.
                int max_counter = 10 / new_score;
                values.add(new PointValue(startpoint, (Float.parseFloat(data_val) * max_counter) + veritcal_diffrence_const));
                // The baseline line gets one point per result half a unit to the left, at 0, 1, 2
                // for three results; the point added after the loop closes it at 3.
                blank_values.add(new PointValue(startpoint - 0.5f, 0));
                startpoint += 1;
            }
        } else {
            // for test 1 to test 5
            xAxisVals.add("Test1");
            xAxisVals.add("Test2");
            xAxisVals.add("Test3");
            xAxisVals.add("Test4");
            xAxisVals.add("Test5");

            // With no results, five zero points at 0 to 4 are plotted for both lines under the
            // labels Test1 to Test5.
            values.add(new PointValue(0, Float.parseFloat("0")));
            values.add(new PointValue(1, Float.parseFloat("0")));
            values.add(new PointValue(2, Float.parseFloat("0")));
            values.add(new PointValue(3, Float.parseFloat("0")));
            values.add(new PointValue(4, Float.parseFloat("0")));


            blank_values.add(new PointValue(0, Float.parseFloat("0")));
            blank_values.add(new PointValue(1, Float.parseFloat("0")));
            blank_values.add(new PointValue(2, Float.parseFloat("0")));
            blank_values.add(new PointValue(3, Float.parseFloat("0")));
            blank_values.add(new PointValue(4, Float.parseFloat("0")));
        }
        // startpoint is one past the last result here, so this extra point ends the baseline at x
        // equal to the result count; for the empty case it adds a point at 0.
        blank_values.add(new PointValue(startpoint - 0.5f, 0));
        // The first line is the flat baseline at y 0, drawn without points, so it marks the x axis
        // across the full range.
        Line line = new Line(blank_values).setColor(Color.parseColor("#FFC452"));
        line.setShape(ValueShape.SQUARE);
        line.setFilled(isFilled);
        line.setHasLines(hasLines);
        line.setStrokeWidth(5);
        line.setHasLabels(false);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(false);//don't show points on graph
        line.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line);

        // The second line joins the results in order as straight segments without visible points,
        // since the point radius is 0.
        Line line1 = new Line(values).setColor(Color.parseColor("#F5984E"));
        line1.setShape(ValueShape.CIRCLE);
        line1.setCubic(false);
        line1.setFilled(isFilled);
        line1.setStrokeWidth(5);
        line1.setHasLabels(hasLabels);
        line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line1.setHasLines(hasLines);
        line1.setHasPoints(false);
        line1.setPointRadius(0);// don't show points on graph
        line1.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line1);
        // These repeat the factor and offset from the loop so the dashed drop lines below start at
        // the same heights as the trend points.
        int max_counter = 10 / new_score;
        int veritcal_diffrence = veritcal_diffrence_const;


        /**
         * For one previous test
         */

        if (testAdaptiveslist.size() == 1) {
            // Each dashed drop line has two points at one x, from the result's height down to the
            // offset, so it hangs from the trend point to the axis.
            data_val = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            Line line1_dash = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line1_dash.setShape(shape);
            line1_dash.setCubic(isCubic);
            line1_dash.setFilled(isFilled);
            line1_dash.setHasLabels(false);
            line1_dash.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1_dash.setHasLines(hasLines);
            line1_dash.setHasPoints(false);
            line1_dash.setStrokeWidth(3);
            // The pattern 1 on, 1 off gives a fine dotted line; the cases for two to five results
            // use 1 on, 10 off instead.
            line1_dash.setPathEffect(new DashPathEffect(new float[]
                    {1, 1}, 0));
            line1_dash.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1_dash);
        }

        /**
         *
         * For two  previous test
         */
        if (testAdaptiveslist.size() == 2) {

            // For two results the drop lines sit at x 0.5 and 1.5, matching the first two points
            // of the trend line.
            data_val = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            Line line2 = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setStrokeWidth(3);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            data_val = "" + testAdaptiveslist.get(1).getProgressVal();
            List<PointValue> valuessecond = new ArrayList<PointValue>();
            valuessecond.add(new PointValue(1.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuessecond.add(new PointValue(1.5F, veritcal_diffrence));
            Line line3 = new Line(valuessecond).setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);
        }

        /**
         * For 3 dots  previous test
         */
        if (testAdaptiveslist.size() == 3) {

            // Three results give drop lines at 0.5, 1.5 and 2.5; the value string here is built
            // with the number first, which gives the same text.
            data_val = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            Line line2 = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            data_val = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> valuessecond = new ArrayList<PointValue>();
            valuessecond.add(new PointValue(1.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuessecond.add(new PointValue(1.5F, veritcal_diffrence));
            Line line3 = new Line(valuessecond).setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            data_val = testAdaptiveslist.get(2).getProgressVal() + "";
            List<PointValue> valuesthird = new ArrayList<PointValue>();
            valuesthird.add(new PointValue(2.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesthird.add(new PointValue(2.5F, veritcal_diffrence));
            Line line4 = new Line(valuesthird).setColor(Color.parseColor("#667CEB"));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setStrokeWidth(3);
            line4.setHasPoints(false);
            line4.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

        }

        // for four previous test
        if (testAdaptiveslist.size() == 4) {

            // Four results give four drop lines at 0.5 to 3.5, each built the same way with a 1
            // on, 10 off dash.
            data_val = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            Line line2 = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setStrokeWidth(3);
            line2.setHasPoints(false);
            line2.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            data_val = "" + testAdaptiveslist.get(1).getProgressVal();
            List<PointValue> valuessecond = new ArrayList<PointValue>();
            valuessecond.add(new PointValue(1.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuessecond.add(new PointValue(1.5F, veritcal_diffrence));
            Line line3 = new Line(valuessecond).setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setStrokeWidth(3);
            line3.setHasPoints(false);
            line3.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            data_val = "" + testAdaptiveslist.get(2).getProgressVal();
            List<PointValue> valuesthird = new ArrayList<PointValue>();
            valuesthird.add(new PointValue(2.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesthird.add(new PointValue(2.5F, veritcal_diffrence));
            Line line4 = new Line(valuesthird).setColor(Color.parseColor("#667CEB"));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            data_val = "" + testAdaptiveslist.get(3).getProgressVal();
            List<PointValue> valuesfour = new ArrayList<PointValue>();
            valuesfour.add(new PointValue(3.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfour.add(new PointValue(3.5F, veritcal_diffrence));
            Line line5 = new Line(valuesfour).setColor(Color.parseColor("#667CEB"));
            line5.setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setStrokeWidth(3);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);
        }

        // for five previous test
        if (testAdaptiveslist.size() == 5) {

            // Five results give drop lines at 0.5 to 4.5; each case writes its lines out in full,
            // so a style change has to be made in each block.
            data_val = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            Line line2 = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setStrokeWidth(3);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            data_val = "" + testAdaptiveslist.get(1).getProgressVal();
            List<PointValue> valuessecond = new ArrayList<PointValue>();
            valuessecond.add(new PointValue(1.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuessecond.add(new PointValue(1.5F, veritcal_diffrence));
            Line line3 = new Line(valuessecond).setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            data_val = "" + testAdaptiveslist.get(2).getProgressVal();
            List<PointValue> valuesthird = new ArrayList<PointValue>();
            valuesthird.add(new PointValue(2.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesthird.add(new PointValue(2.5F, veritcal_diffrence));
            Line line4 = new Line(valuesthird).setColor(Color.parseColor("#667CEB"));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            data_val = "" + testAdaptiveslist.get(3).getProgressVal();
            List<PointValue> valuesfour = new ArrayList<PointValue>();
            valuesfour.add(new PointValue(3.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfour.add(new PointValue(3.5F, veritcal_diffrence));
            Line line5 = new Line(valuesfour).setColor(Color.parseColor("#667CEB"));
            line5.setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setStrokeWidth(3);
            line5.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);

            data_val = "" + testAdaptiveslist.get(4).getProgressVal();
            List<PointValue> valuesfive = new ArrayList<PointValue>();
            valuesfive.add(new PointValue(4.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfive.add(new PointValue(4.5F, veritcal_diffrence));
            Line line6 = new Line(valuesfive).setColor(Color.parseColor("#667CEB"));
            line6.setShape(shape);
            line6.setCubic(isCubic);
            line6.setFilled(isFilled);
            line6.setHasLabels(false);
            line6.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line6.setHasLines(hasLines);
            line6.setHasPoints(false);
            line6.setStrokeWidth(3);
            line6.setPathEffect(new DashPathEffect(new float[]
                    {1, 10}, 0));// dots dashes
            line6.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line6);


        }


        // for six previous test to nine previous tests
        if (testAdaptiveslist.size() == 6 || testAdaptiveslist.size() == 7 || testAdaptiveslist.size() == 8 || testAdaptiveslist.size() == 9) {

            // From six to nine results only six drop lines are drawn, at 0.5 to 5.5, with a 2 on,
            // 10 off dash; ten or more results get none.
            data_val = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> valuesfirst = new ArrayList<PointValue>();
            // For the first two drop lines in this case the point order is reversed, running from
            // the offset up to the value; the line covers the same span.
            valuesfirst.add(new PointValue(0.5F, veritcal_diffrence));
            valuesfirst.add(new PointValue(0.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            Line line2 = new Line(valuesfirst).setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);


            data_val = "" + testAdaptiveslist.get(1).getProgressVal();
            List<PointValue> valuessecond = new ArrayList<PointValue>();
            valuessecond.add(new PointValue(1.5F, veritcal_diffrence));
            valuessecond.add(new PointValue(1.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            Line line3 = new Line(valuessecond).setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            data_val = "" + testAdaptiveslist.get(2).getProgressVal();
            List<PointValue> valuesthird = new ArrayList<PointValue>();
            valuesthird.add(new PointValue(2.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesthird.add(new PointValue(2.5F, veritcal_diffrence));
            Line line4 = new Line(valuesthird).setColor(Color.parseColor("#667CEB"));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            data_val = "" + testAdaptiveslist.get(3).getProgressVal();
            List<PointValue> valuesfour = new ArrayList<PointValue>();
            valuesfour.add(new PointValue(3.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfour.add(new PointValue(3.5F, veritcal_diffrence));
            Line line5 = new Line(valuesfour).setColor(Color.parseColor("#667CEB"));
            line5.setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setStrokeWidth(3);
            line5.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);

            data_val = "" + testAdaptiveslist.get(4).getProgressVal();
            List<PointValue> valuesfive = new ArrayList<PointValue>();
            valuesfive.add(new PointValue(4.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuesfive.add(new PointValue(4.5F, veritcal_diffrence));
            Line line6 = new Line(valuesfive).setColor(Color.parseColor("#667CEB"));
            line6.setShape(shape);
            line6.setCubic(isCubic);
            line6.setFilled(isFilled);
            line6.setHasLabels(false);
            line6.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line6.setHasLines(hasLines);
            line6.setHasPoints(false);
            line6.setStrokeWidth(3);
            line6.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line6.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line6);

            data_val = "" + testAdaptiveslist.get(5).getProgressVal();
            List<PointValue> valuessix = new ArrayList<PointValue>();
            valuessix.add(new PointValue(5.5F, Float.parseFloat(data_val) * max_counter + veritcal_diffrence));
            valuessix.add(new PointValue(5.5F, veritcal_diffrence));
            Line line7 = new Line(valuessix).setColor(Color.parseColor("#667CEB"));
            line7.setShape(shape);
            line7.setCubic(isCubic);
            line7.setFilled(isFilled);
            line7.setHasLabels(false);
            line7.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line7.setHasLines(hasLines);
            line7.setHasPoints(false);
            line7.setStrokeWidth(3);
            line7.setPathEffect(new DashPathEffect(new float[]
                    {2, 10}, 0));// dots dashes
            line7.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line7);


        }

        // This LineChartData receives named axes but is only kept in the data field; the chart is
        // given lineChartData, built below.
        data = new LineChartData(lines);


        // The axis names come from Constants.percentage and Constants.yAxis, with the percentage
        // name on the x axis.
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

        // X axis ticks: labels containing "&" are split over two ticks

        ArrayList<Float> xAxisVals1 = new ArrayList<>();
        List<String> tickValsStr = new ArrayList<>();
        // Tick positions follow the plotted points, 0.5 then 1.5 and so on, one per result, with
        // one label for each position.
        int i = 0;
        float stepCounter = 0.5f;
        for (i = 0; i < testAdaptiveslist.size(); i++) {
            xAxisVals1.add(stepCounter);
            if (xAxisVals.size() > 0) {
                try {
                    // A title holding an ampersand gives two ticks; a null title throws inside the
                    // try and gets a blank label instead.
                    if (xAxisVals.get(i).contains("&")) {
                        splitString(xAxisVals, xAxisVals1, tickValsStr, stepCounter, i);
                    } else {
                        tickValsStr.add(xAxisVals.get(i));
                    }
                } catch (Exception e) {
                    // A split that fails before adding anything, such as a title ending in an
                    // ampersand, still gets one blank label, so positions and labels stay paired.
                    tickValsStr.add("");
                }

            } else {
                tickValsStr.add("");
            }
            stepCounter += 1;
        }
        // The y axis is requested from 20 to 100 in steps of 20, which fits inside the 0 to 110
        // viewport set afterwards.
        Axis yaxis = Axis.generateAxisFromRange(20, 100, 20);
        yaxis.setTextSize(8);
        yaxis.setHasLines(false);
        yaxis.setHasSeparationLine(true);
        yaxis.setTextColor(Color.parseColor("#736F6E"));
        yaxis.setLineColor(Color.parseColor("#F5984E"));


        // Positions and labels are paired by index, so an extra position from splitString must
        // come with exactly one extra label.
        Axis xaxis = Axis.generateAxisFromCollection(xAxisVals1, tickValsStr);
        xaxis.setTextSize(9);
        xaxis.setHasLines(false);
        xaxis.setHasTiltedLabels(true);

        xaxis.setHasSeparationLine(true);
        xaxis.setInside(false);

        xaxis.setTextColor(Color.parseColor("#736F6E"));
        // This is the object the chart shows: both lines and all drop lines, with the generated
        // axes and zoom turned off.
        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        lineChartData.setAxisYLeft(yaxis);
        lineChartData.setAxisXBottom(xaxis);
        chart.setValueSelectionEnabled(true);
        chart.setZoomEnabled(false);
        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(lineChartData);


        /*** Draw points xaxis literal***/
        int total_score = testAdaptiveslist.size() == 0 ? 1 : testAdaptiveslist.size();
        // Each result gets an equal share of the header width; with finalWidth 600 and three
        // results that is 200 px per result.
        int xaxis_diff = finalWidth / total_score;
        // The share is halved with integer division and 10 units of scale added, so with scale 2
        // the first bubble is at 100 + 20 = 120.
        float first_x_axis_loc = (xaxis_diff / 2) + (scale * 10);
        Log.e("", "generateData: canvas  PX starts  " + first_x_axis_loc + "  xaxis_diff  " + xaxis_diff);
        // A dimension of 0 is replaced by 1, because Bitmap.createBitmap refuses a zero width or
        // height.
        Bitmap newbitmap = Bitmap.createBitmap(finalWidth > 0 ? finalWidth : 1, finalHeight > 0 ? finalHeight : 1, Bitmap.Config.ARGB_8888);
        int heightn = 0;
        try {
            // A 20-unit bottom margin is kept free; with a height of 300 and scale 2 the usable
            // height is 300 − 40 = 260.
            heightn = (int) (newbitmap.getHeight() - (20 * scale));
        } catch (Exception ea) {

        }


        // With results, the chart replaces the zero-state image and text; with none, the else
        // branch shows them and hides the chart.
        if (testAdaptiveslist.size() > 0) {
            zerograph.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            for (int count = 0; count < testAdaptiveslist.size(); count++) {
                data_val = "" + testAdaptiveslist.get(count).getProgressVal();

                // Every pass draws onto the same bitmap, so earlier bubbles remain and the image
                // finally set holds all of them.
                Bitmap newbitmap1 = newbitmap;

                Canvas canvas = new Canvas(newbitmap1);

                circlePaint = new Paint();
                Paint textPaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(10 * scale);
                textPaint.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();

                // The bubble label is the percentage as a whole number in the default locale; the
                // text bounds measured here are not used for placement.
                String number = String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(count).getProgressVal().intValue());
                textPaint.getTextBounds(number, 0, String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(count).getProgressVal().intValue()).length(), bounds);

                circlePaint.setColor(Color.parseColor("#234684"));
                circlePaint.setAntiAlias(true);

                float differ = Float.parseFloat(data_val);

                // heightn is the drawable height in pixels, differ the score in percent
                float radius = scale * 11;
                // heightn / 100 is integer division, so 260 gives 2. A score of 80 then gives 160
                // − 4.4 = 155.6 with radius 22, and the centre goes at 260 − 155.6 = 104.4.
                float difference_new = Math.abs(((heightn / 100) * differ) - (radius / 5));
                Log.e(" graph val check  ", "generateData:  difference_new  " + difference_new + " heightn  " + heightn + "  heightn -difference_new PY " + (heightn - difference_new) + "  actual height  " + newbitmap1.getHeight() + "  differ v " + differ + "  radius  " + radius);
                canvas.drawCircle(first_x_axis_loc, heightn - difference_new, radius, circlePaint);
                // The number is centred horizontally on the bubble, with its baseline radius / 5
                // below the centre: 104.4 + 4.4 = 108.8 in the example.
                canvas.drawText(String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(count).getProgressVal().intValue()), first_x_axis_loc, (heightn - difference_new) + (radius / 5), textPaint);


                TextPaint mTextPaint_n = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                mTextPaint_n.setTextSize(10 * scale);
                mTextPaint_n.setColor(Color.BLACK);


                // The header image is set and invalidated after each bubble, so it shows the
                // bitmap as it grows.
                relHeaderNew.setImageBitmap(newbitmap1);
                relHeaderNew.invalidate();

                // Each step adds the share and subtracts the 10-unit margin again, so with a 200
                // px share and scale 2 the bubbles fall at 120, 300 and 480.
                first_x_axis_loc = first_x_axis_loc + xaxis_diff - (scale * 10);

            }
        } else {

            // The zero state shows a placeholder image and puts the current month's name, via
            // getMonthForInt, in the zero-report text.
            zerograph.setVisibility(View.VISIBLE);

            chart.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.VISIBLE);
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            String monthname = getMonthForInt(month);
            txtZeroReport.setText(monthname);
        }


    }

    /**
     * Sends a broadcast intent with only an action and no extras; both exit paths use the action
     * snapEntryReportNext.
     */
    private void broadcastFire(String s) {
        Intent i = new Intent();
        i.setAction(s);
        sendBroadcast(i);
    }


    /**
     * Splits a label such as "12th member&all 60th member" into two ticks.
     *
     * @param xAxisVals
     * @param xAxisVals1
     * @param tickValsStr
     * @param stepCounter
     * @param i
     */
    private void splitString(ArrayList<String> xAxisVals, List<Float> xAxisVals1, List<String> tickValsStr, float stepCounter, int i) {
        // take each string and split and then add both into 2 lists
        String value = xAxisVals.get(i);
        // Only the first two parts are used: "A&B&C" gives the ticks "A &" and "B", and a label
        // with no second part throws on valueParts[1] before adding anything.
        Pattern p = Pattern.compile("&");
        String[] valueParts = p.split(value);
        String firstValue = valueParts[0];
        String secondVal = valueParts[1];
        String appenString = firstValue + " &";
        tickValsStr.add(appenString);
        tickValsStr.add(secondVal);
        // The caller has already added stepCounter as this result's position, so the second half
        // of the label goes 0.3 to the right of the first.
        xAxisVals1.add(stepCounter + 0.3f);

    }

    /**
     * Both callbacks are empty, so a point selected on the chart triggers nothing through this
     * listener.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {

        }

    }
}
