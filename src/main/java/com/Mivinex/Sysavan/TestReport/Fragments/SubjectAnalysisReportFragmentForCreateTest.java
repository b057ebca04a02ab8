/*
 * Renders one subject's section of a test report: a score percentage, a pie chart and legend of
 * correct, partial, incorrect and skipped counts, an optional rank pager, per-difficulty bar
 * columns, an expert-suggestion list, and a chapter weightage table with a scatter chart. A caller
 * first hands the report model and test-type flags to one of the getSubjectwise_report_data
 * overloads. onCreateView then picks a layout from those flags, inItView binds and fills every
 * section, and setCustomFont applies font styles to the bound text views. onClick handles the
 * question-wise analysis link, which fetches a category report and opens
 * AnswerKeyCategoryActivity, and the two view-more links, which switch an adapter between the full
 * list and its first five entries. The two inner adapters build their rows, and the difficulty
 * bars are views created in code.
 */
package com.Mivinex.Sysavan.TestReport.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListenerForCreateTest;
import com.Mivinex.Sysavan.ChartLib.model.Axis;
import com.Mivinex.Sysavan.ChartLib.model.AxisValue;
import com.Mivinex.Sysavan.ChartLib.model.Line;
import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.ValueShape;
import com.Mivinex.Sysavan.ChartLib.model.Viewport;
import com.Mivinex.Sysavan.ChartLib.view.LineChartView;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.adapters.OverallRankPagerAdapterForCreateTest;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.PracticeTestCreateTest.adapter.SummarySubjectWiseAdapterForCreateTest;
import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.adapters.ChapterWeightageTopicAdapterForCreateTest;
import com.Mivinex.Sysavan.TakeTest.adapters.MasterySubjectAdapterForCreateTest;
import com.Mivinex.Sysavan.TestReports.Tasks.FetchTestReportDifficultyWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.Tasks.IfDifficultyWiseAdvanceForCreateTest;
import com.Mivinex.Sysavan.TestReports.View.AnswerKeyCategoryActivity;
import com.Mivinex.Sysavan.TestReports.models.ModelMasteryForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelPerfromanceDifficultyForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelSubjectWiseExpertForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.questioncategory_report.QuestionCategoryReportModel;
import com.Mivinex.Sysavan.Utility.ChromeHelpPopup;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PieChartUtilityForCreateTest;
import com.Mivinex.Sysavan.Utility.PointValueForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.VerticalTextViewForCreateTest;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Util_Font;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click listener, so every view registered with `this` (the question-wise
 * link, both view-more links and the mastery icon) is handled in the single onClick switch, keyed
 * by view id.
 */
public class SubjectAnalysisReportFragmentForCreateTest extends Fragment implements View.OnClickListener {
    /**
     * Course type code checked in onClick, where values 0, 1, 2, 4 and 5 allow the question-wise
     * fetch, and in setDataSectionWiseAdvance, where 4 and 5 hide the partial-correct legend.
     */
    int courseTypeId;
    /**
     * Stays -1 until one of the getSubjectwise_report_data overloads stores a value.
     */
    int overlay_count = -1;
    private View view;
    private TextView text_performance, txtMastery, scoreText, totalScore, subject_wise_view_detail_txt;
    private TextView txt_score, rankCardTitle, txt_chapter_weightage_analysis, txt_performanceuponweightage, performance_txt, chapter_priority_text, txt_chaptername, x_axis_txt, txt_correct, txt_incorrect, txt_skipped,
            txt_summary_suggestions;
    private ImageView img_cw_info, img_cw_mastery;
    private LinearLayout ll_chapterweightageanalysis, ll_mastery_view, ll_expert;
    private CardView testRankCard, mastery_cardview, pie_chart_card;
    private LineChartView chapterWeightageChart;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView subjectwise_recycler_view, expert_advice_recyclerview,
            rv_chaterweightage, mastery_recyclerview;
    private PieChart piechart_progress;
    private TextView correct_txt_pie, incorrect_txt_pie, skipped_txt_pie, partial_txt_pie;
    private VerticalTextViewForCreateTest y_axis_txt;
    private ChapterWeightageAdapter chapterWeightageAdapter;
    private SummarySubjectWiseAdapterForCreateTest summarySubjectWiseAdapter;
    private DifficultyWiseQuestionsAdapter difficultyWiseQuestionsAdapter;
    private MasterySubjectAdapterForCreateTest mastery_subject_adapter;
    private ModelSubjectWiseExpertForCreateTest model_subjectWise_expert;
    /**
     * chapterWeightageModel_masteries is rebuilt with the first five mastery entries whenever
     * either view-more link switches back to the short list. Both links write to this same field.
     */
    private ArrayList<ModelMasteryForCreateTest> chapterWeightageModel_masteries, chapterWiseModel_masteries;
    /**
     * False means the short list is showing, so the next click on the matching link loads the full
     * list. Each flag flips on every click of its link.
     */
    private boolean isViewMoreClicked, isViewMoreClickedMastery;
    private OverallRankPagerAdapterForCreateTest adapter;
    private ViewPager viewpager;
    private TabLayout viewpagerDotLayout;
    private SharedPreferences pref;
    private ImageView iv_partial_correct;
    private TextView tv_partial_correct, chapterWeightageSubtitle, txtWeightage;
    /**
     * Set back to true whenever a touch on the scroll view ends, at the same moment ll_action is
     * hidden.
     */
    private boolean isInfoIconSelected = true;
    private RelativeLayout rl_graphview, mainLayout;
    private LinearLayout rl_tableview, ll_action;
    private TextView textViewCorrect, textViewIncorrect, textViewSkipped, tv_viewmore_chapterweightage, tv_view_more_mastery;
    private ToggleButton toggle_cw_state;
    private NestedScrollView nestedScrollView;
    /**
     * subject_id is passed to the question-wise fetch and put into the launched intent. Both
     * strings start empty until a data setter runs.
     */
    private String subject_name = "", subject_id = "";
    /**
     * Starts as an empty model, so inItView has an object to query even if no setter ran first.
     * Either overload replaces it with the caller's model.
     */
    private ModelReportSubjectWiseForCreateTest model_report_subjectWise = new ModelReportSubjectWiseForCreateTest();
    /**
     * These flags feed the Line settings in generateData. With the values set here, the chart
     * shows stroke-circle points only, with no labels, no fill and no cubic curve.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasPoints = true;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;
    private LineChartData data;
    /**
     * Read from shared preferences in inItView, defaulting to 0. A value of 1 shows the pager
     * dots, and the value is also passed to the rank pager adapter.
     */
    private int isEMSCCUser;
    /**
     * Public and static, so it outlives this fragment instance and is shared by every instance. It
     * is assigned when the question-wise fetch returns a non-null model, just before
     * AnswerKeyCategoryActivity is started.
     */
    public static QuestionCategoryReportModel questionCategoryReportModel;
    /**
     * Decides which layout onCreateView inflates and whether the rank card may show. It must be
     * set through a data setter before the view is created.
     */
    private boolean isWeeklyTestAdvance;
    private boolean isPredefinedTest;
    private boolean isCustomTest;
    private boolean crashCourseWeeklyTest;
    private boolean isParent;
    private MaterialShowcaseSequence sequence;
    private SharedPreferences showCaseSharePref;

    /**
     * Android recreates fragments through this public no-argument constructor. After such a
     * recreation no data setter has run, so the model and all flags are back at their field
     * defaults.
     */
    public SubjectAnalysisReportFragmentForCreateTest() {
    }

    /**
     * Reads isWeeklyTestAdvance and the stored model, so a getSubjectwise_report_data overload
     * must have run first. Any exception is printed and swallowed. A failure part-way through
     * inItView therefore returns a partly filled view, and a failure during inflation returns null
     * or an earlier view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            LogEm.e("EM","SubjectAnalysisReportFragmentForCreateTest isWeeklyTestAdvance "+isWeeklyTestAdvance);
            if (isWeeklyTestAdvance) {
                view = inflater.inflate(R.layout.naanalysis_weekly_test_layout, container, false);
            } else {
                view = inflater.inflate(R.layout.subject_analysis_report_mock_test, container, false);
            }
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getActivity());
            // pref is used later by onClick to log the question-wise analysis event.
            pref = SharedPrefrences.getPreferences(getActivity());
            // inItView must run before setCustomFont, because setCustomFont reads the view fields
            // that inItView assigns. Reversing the order would pass nulls to the font manager.
            inItView();
            setCustomFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Everything here depends on `view` already being inflated. Labels are filled first with
     * strings from Constants, then the rank, score, pie, difficulty, expert and chapter weightage
     * sections are filled from model_report_subjectWise, and finally the scatter chart is built.
     * An unparsable number anywhere throws and skips every later step.
     */
    private void inItView() {
        // Returns 0 when the preference is missing, which hides the pager dots and counts as a
        // non-EMSCC user.
        isEMSCCUser = SharedPrefrences.getPreferences(getContext()).getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        tv_viewmore_chapterweightage = view.findViewById(R.id.tv_viewmore_chapterweightage);
        tv_view_more_mastery = view.findViewById(R.id.tv_view_more_mastery);
        nestedScrollView = view.findViewById(R.id.topLayout);
        ll_chapterweightageanalysis = view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_mastery_view = view.findViewById(R.id.ll_mastery_view);
        ll_expert = view.findViewById(R.id.ll_expert);
        txtMastery = view.findViewById(R.id.txtMastery);
        mastery_cardview = view.findViewById(R.id.mastery_cardview);
        pie_chart_card = view.findViewById(R.id.pie_chart_card);
        piechart_progress = view.findViewById(R.id.piechart_progress);
        // The pie legend counts live in views with generic ids: textView1 holds correct, textView6
        // incorrect and textView4 skipped.
        correct_txt_pie = view.findViewById(R.id.textView1);
        incorrect_txt_pie = view.findViewById(R.id.textView6);
        skipped_txt_pie = view.findViewById(R.id.textView4);
        partial_txt_pie = view.findViewById(R.id.tv_partial);
        scoreText = view.findViewById(R.id.score_text);
        totalScore = view.findViewById(R.id.total_score_text);
        subject_wise_view_detail_txt = view.findViewById(R.id.subject_wise_view_detail_txt);
        rankCardTitle = view.findViewById(R.id.rank_card_title);
        text_performance = view.findViewById(R.id.text_performance);
        txt_score = view.findViewById(R.id.txt_score);
        txt_score.setText(Constants.overall_score);

        txt_chapter_weightage_analysis = view.findViewById(R.id.txt_chapter_weightage_analysis);
        chapter_priority_text = view.findViewById(R.id.chapter_priority_text);
        y_axis_txt = view.findViewById(R.id.y_axis_txt);
        txt_chaptername = view.findViewById(R.id.txt_chaptername);
        txt_performanceuponweightage = view.findViewById(R.id.txt_performanceuponweightage);
        x_axis_txt = view.findViewById(R.id.x_axis_txt);
        performance_txt = view.findViewById(R.id.performance_txt);
        txt_correct = view.findViewById(R.id.txt_correct);
        txt_incorrect = view.findViewById(R.id.txt_incorrect);
        txt_skipped = view.findViewById(R.id.txt_skipped);
        txt_summary_suggestions = view.findViewById(R.id.txt_summary_suggestions);
        iv_partial_correct = view.findViewById(R.id.iv_partial_correct);
        tv_partial_correct = view.findViewById(R.id.tv_partial_correct);
        // Language code "02" takes the localized chapter-weightage title from Constants. Every
        // other code gets the fixed English "Performance Analysis".
        if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
            txt_chapter_weightage_analysis.setText(Constants.chapter_weightage_analysis);
        } else {
            txt_chapter_weightage_analysis.setText("Performance Analysis");
        }
        chapter_priority_text.setText(Constants.chapter_priority);
        performance_txt.setText(Constants.difficulty_wise_analysis);
        x_axis_txt.setText(Constants.weightage_percentage);
        txt_chaptername.setText(Constants.chapter);
        txt_performanceuponweightage.setText(Constants.performance);
        subject_wise_view_detail_txt.setText(Constants.view_question_wise_analysis);
        txt_correct.setText(Constants.correct);
        txt_incorrect.setText(Constants.incorrect);
        txt_skipped.setText(Constants.skipped);
        txtMastery.setText(Constants.mastery);
        txt_summary_suggestions.setText(Constants.summary_suggestions);
        tv_view_more_mastery.setText(Constants.view_more);

        testRankCard = view.findViewById(R.id.test_rank_card);
        // Only weekly advance tests show the rank card. The check that follows can still hide it
        // when rank data is missing.
        if (isWeeklyTestAdvance) {
            testRankCard.setVisibility(View.VISIBLE);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        viewpager = view.findViewById(R.id.viewpager);
        // The pager gets an adapter only when the rank, percentile and total rank strings are all
        // non-empty. If any one of them is empty, the card is hidden even for a weekly advance
        // test.
        if (!model_report_subjectWise.getRank_info_get_rank().equalsIgnoreCase("") &&
                !model_report_subjectWise.getRank_info_percentile().equalsIgnoreCase("") &&
                !model_report_subjectWise.getRank_info_total_rank().equalsIgnoreCase("")) {
            adapter = new OverallRankPagerAdapterForCreateTest(getChildFragmentManager(),
                    model_report_subjectWise, isEMSCCUser);
            viewpager.setAdapter(adapter);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        viewpagerDotLayout = view.findViewById(R.id.viewpager_dot_layout);
        // The dot tabs are linked to the pager, with the second argument set to true so they
        // follow later adapter changes. The dots are visible only when isEMSCCUser is 1.
        viewpagerDotLayout.setupWithViewPager(viewpager, true);
        if (isEMSCCUser == 1) {
            viewpagerDotLayout.setVisibility(View.VISIBLE);
        } else {
            viewpagerDotLayout.setVisibility(View.GONE);
        }

        // Chapter weightage
        chapterWeightageSubtitle = view.findViewById(R.id.chapter_weightage_subtitle);
        txtWeightage = view.findViewById(R.id.txt_jeeweightage);
        // Application code 5 swaps in the JEE-specific subtitle and weightage label. Other codes
        // keep whatever text the layout defines.
        if (PPUConstants.APPLICATION_CODE == 5) {
            chapterWeightageSubtitle.setText(Constants.based_on_chapter_weightage_in_jee_and_your_performance_in_test);
            txtWeightage.setText(Constants.weightage);
        }

        chapterWeightageChart = view.findViewById(R.id.chart);
        img_cw_info = view.findViewById(R.id.img_cw_info);
        mainLayout = view.findViewById(R.id.mainLayout);
        ll_action = view.findViewById(R.id.ll_action);
        img_cw_mastery = view.findViewById(R.id.img_cw_mastery);
        toggle_cw_state = view.findViewById(R.id.toggle_cw_state);
        rl_graphview = view.findViewById(R.id.rl_graphview);
        rl_tableview = view.findViewById(R.id.rl_tableview);
        textViewCorrect = view.findViewById(R.id.textViewCorrect);
        textViewIncorrect = view.findViewById(R.id.textViewIncorrect);
        textViewSkipped = view.findViewById(R.id.textViewSkipped);


        tv_view_more_mastery.setOnClickListener(this);
        tv_viewmore_chapterweightage.setOnClickListener(this);
        // A finger lifting anywhere on the scroll view hides the ll_action panel. Returning true
        // on ACTION_UP consumes that event, so the scroll view's own handler never receives it.
        // All other actions return false and pass through.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ll_action.setVisibility(View.GONE);
                    isInfoIconSelected = true;
                    return true;
                } else {
                    return false;
                }

            }
        });

        img_cw_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tooltip is shown only on API 21 and above. On older devices, tapping the
                // info icon does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String text = "View you chapter wise test performance";
                    Util_Font.toolTipShow(getContext(), text, img_cw_info);
                }
            }
        });

        img_cw_info.setVisibility(View.VISIBLE);

        img_cw_mastery.setOnClickListener(this);

        // Starting state: the table is visible, and the graph and its toggle are hidden. The
        // toggle listener is still attached below.
        toggle_cw_state.setVisibility(View.GONE);
        rl_graphview.setVisibility(View.GONE);
        rl_tableview.setVisibility(View.VISIBLE);
        // Checked shows the graph and hides the table. Unchecked does the reverse, so exactly one
        // of the two is visible after each change.
        toggle_cw_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rl_graphview.setVisibility(View.VISIBLE);
                    rl_tableview.setVisibility(View.GONE);
                } else {
                    rl_graphview.setVisibility(View.GONE);
                    rl_tableview.setVisibility(View.VISIBLE);
                }
            }
        });

        if (model_report_subjectWise != null) {
            // The score percentage is computed only when the score string is present and not the
            // literal "null". Any "-" in the score, such as a negative mark, counts as 0. Example:
            // score "45" and total "180" give 45/180*100 = 25.0, shown as "25". Score "44" gives
            // 24.44, which the int cast truncates to "24".
            if (model_report_subjectWise.getScore_info_get_score() != null &&
                    model_report_subjectWise.getScore_info_get_score().length() > 0 &&
                    !model_report_subjectWise.getScore_info_get_score().equalsIgnoreCase("null")) {

                double total_score = Double.parseDouble(model_report_subjectWise.getScore_info_total_score());
                double score = model_report_subjectWise.getScore_info_get_score().contains("-") ? 0 : Double.parseDouble(model_report_subjectWise.getScore_info_get_score());
                if (score <= 0) {
                    scoreText.setText("0");
                } else {
                    scoreText.setText((int) ((score / total_score) * 100) + "");
                }
            } else {
                scoreText.setText("0");
            }

            if (model_report_subjectWise.getScore_info_total_score() != null &&
                    model_report_subjectWise.getScore_info_total_score().length() > 0 &&
                    !model_report_subjectWise.getScore_info_total_score().equalsIgnoreCase("null")) {

                int total_score = Integer.parseInt(model_report_subjectWise.getScore_info_total_score());
            }


            // The pie chart receives the correct, incorrect and skipped counts as strings. The
            // partial count is not passed to it.
            PieChartUtilityForCreateTest.setPieChatthinCircle(piechart_progress,
                    model_report_subjectWise.getScore_info_correct_que(),
                    model_report_subjectWise.getScore_info_incorrect_que(),
                    model_report_subjectWise.getScore_info_skipped_que());

            String correctQuestion = model_report_subjectWise.getScore_info_correct_que();

            String correct = Constants.correct_answer;
            String partialCorrectQuestion = model_report_subjectWise.getScore_info_partial_que();
            String partialCorrect = Constants.partial_answer;
            String incorrectQuestion = model_report_subjectWise.getScore_info_incorrect_que();
            String incorrect = Constants.incorrect_answers;
            String skippedQuestion = model_report_subjectWise.getScore_info_skipped_que();
            String question_skipped = Constants.question_skipped;

            // A count above 1 takes the first label, and 0 or 1 takes the second. Each count must
            // parse as an integer, otherwise parseInt throws and the rest of inItView is skipped.
            if (Integer.parseInt(model_report_subjectWise.getScore_info_correct_que()) > 1) {
                textViewCorrect.setText(Constants.correct_answer);
            } else {
                textViewCorrect.setText(Constants.correct_answeres);
            }
            if (Integer.parseInt(model_report_subjectWise.getScore_info_incorrect_que()) > 1) {
                textViewIncorrect.setText(Constants.incorrect_answers);
            } else {
                textViewIncorrect.setText("Incorrect Answer");
            }
            if (Integer.parseInt(model_report_subjectWise.getScore_info_skipped_que()) > 1) {
                textViewSkipped.setText("Questions Skipped");
            } else {
                textViewSkipped.setText("Question Skipped");
            }


            // Correct, incorrect and skipped counts get a leading space. The partial count is
            // written as is.
            correct_txt_pie.setText(" " + model_report_subjectWise.getScore_info_correct_que());
            partial_txt_pie.setText(model_report_subjectWise.getScore_info_partial_que());
            incorrect_txt_pie.setText(" " + model_report_subjectWise.getScore_info_incorrect_que());
            skipped_txt_pie.setText(" " + model_report_subjectWise.getScore_info_skipped_que());
        }
        if (model_report_subjectWise != null) {
            float percentage = 0;
            int get_score = 0;
            // A missing, "null" or negative score leaves get_score at 0. Otherwise the score is
            // parsed as a double and truncated, so "37.5" becomes 37.
            if ((model_report_subjectWise.getScore_info_get_score() != null) &&
                    (model_report_subjectWise.getScore_info_get_score().length() > 0) &&
                    !model_report_subjectWise.getScore_info_get_score().equalsIgnoreCase("null") &&
                    !model_report_subjectWise.getScore_info_get_score().contains("-")) {
                get_score = (int) Double.parseDouble(model_report_subjectWise.getScore_info_get_score());

            }
            GetPercentage getPercentage = new GetPercentage();

            // The percentage is computed with 0 as the second argument and is only written to
            // standard output.
            percentage = getPercentage.getPercentage(get_score, 0);
            System.out.println("Percentage " + percentage);
        }
        subjectwise_recycler_view = view.findViewById(R.id.subjectwise_recycler_view);
        // The difficulty bars scroll horizontally, one item per difficulty level.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subjectwise_recycler_view.setLayoutManager(linearLayoutManager);

        // With a null or empty difficulty list, no adapter is set, so the row stays blank.
        if (model_report_subjectWise.getPerfromance_difficulties_list() != null && model_report_subjectWise.getPerfromance_difficulties_list().size() > 0) {

            difficultyWiseQuestionsAdapter = new DifficultyWiseQuestionsAdapter(getActivity(), model_report_subjectWise.getPerfromance_difficulties_list());
            subjectwise_recycler_view.setAdapter(difficultyWiseQuestionsAdapter);
        }


        expert_advice_recyclerview = view.findViewById(R.id.expert_advice_recyclerview);
        // A fresh layout manager is created for each RecyclerView, because Android rejects one
        // LayoutManager being attached to two RecyclerViews.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        expert_advice_recyclerview.setLayoutManager(linearLayoutManager);

        // The expert section appears only when the ten-argument overload supplied a non-null
        // expert model. The nine-argument overload leaves this field as it was.
        if (model_subjectWise_expert != null) {
            ll_expert.setVisibility(View.VISIBLE);
            summarySubjectWiseAdapter = new SummarySubjectWiseAdapterForCreateTest(model_subjectWise_expert.getChapter_details_list(), model_report_subjectWise, getActivity());
            expert_advice_recyclerview.setAdapter(summarySubjectWiseAdapter);
        } else {
            ll_expert.setVisibility(View.GONE);
        }


        rv_chaterweightage = view.findViewById(R.id.rv_chaterweightage);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_chaterweightage.setLayoutManager(linearLayoutManager);

        // When masteries exist, the table starts with the full list and the view-more link hidden.
        // With none, the whole chapter weightage block is hidden.
        if (model_report_subjectWise.getMasteries_list() != null && model_report_subjectWise.getMasteries_list().size() > 0) {
            ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
            tv_viewmore_chapterweightage.setVisibility(View.GONE);
            chapterWeightageAdapter = new ChapterWeightageAdapter(getActivity(), model_report_subjectWise.getMasteries_list());
            rv_chaterweightage.setAdapter(chapterWeightageAdapter);
        } else {
            ll_chapterweightageanalysis.setVisibility(View.GONE);
        }

        subject_wise_view_detail_txt.setOnClickListener(this);
        // make_graph runs even for a null or empty masteries list. generateData then builds a line
        // with no points.
        make_graph(model_report_subjectWise.getMasteries_list());
    }

    /**
     * Style codes 1, 2 and 3 are passed to GenericFontManager for each text view. Every field used
     * here must already be assigned by inItView.
     */
    private void setCustomFont() {

        GenericFontManager.setFontFamily(getContext(), text_performance, 2);
        GenericFontManager.setFontFamily(getContext(), scoreText, 1);
        GenericFontManager.setFontFamily(getContext(), totalScore, 2);
        GenericFontManager.setFontFamily(getContext(), txt_score, 3);
        GenericFontManager.setFontFamily(getContext(), correct_txt_pie, 1);
        GenericFontManager.setFontFamily(getContext(), incorrect_txt_pie, 1);
        GenericFontManager.setFontFamily(getContext(), skipped_txt_pie, 1);
        GenericFontManager.setFontFamily(getContext(), partial_txt_pie, 1);
        GenericFontManager.setFontFamily(getContext(), txt_chapter_weightage_analysis, 2);
        GenericFontManager.setFontFamily(getContext(), chapter_priority_text, 1);
        GenericFontManager.setFontFamily(getContext(), txt_chaptername, 2);
        GenericFontManager.setFontFamily(getContext(), txtWeightage, 1);
        GenericFontManager.setFontFamily(getContext(), txt_performanceuponweightage, 2);
        GenericFontManager.setFontFamily(getContext(), tv_viewmore_chapterweightage, 1);
        GenericFontManager.setFontFamily(getContext(), performance_txt, 1);
        GenericFontManager.setFontFamily(getContext(), subject_wise_view_detail_txt, 2);
        GenericFontManager.setFontFamily(getContext(), txtMastery, 1);
        GenericFontManager.setFontFamily(getContext(), tv_view_more_mastery, 1);
        GenericFontManager.setFontFamily(getContext(), txt_summary_suggestions, 2);
        GenericFontManager.setFontFamily(getContext(), chapterWeightageSubtitle, 2);
        GenericFontManager.setFontFamily(getContext(), y_axis_txt, 2);
        GenericFontManager.setFontFamily(getContext(), y_axis_txt, 2);
        GenericFontManager.setFontFamily(getContext(), x_axis_txt, 2);
        GenericFontManager.setFontFamily(getContext(), txt_correct, 3);
        GenericFontManager.setFontFamily(getContext(), txt_incorrect, 3);
        GenericFontManager.setFontFamily(getContext(), txt_skipped, 3);
        GenericFontManager.setFontFamily(getContext(), tv_partial_correct, 3);
    }


    /**
     * Stores the report, the expert model and the test-type flags. Call it before the fragment's
     * view is created, because inItView reads these fields only once. A later call does not
     * refresh views that are already shown.
     */
    public void getSubjectwise_report_data(ModelReportSubjectWiseForCreateTest model_report_subjectWise,
                                           ModelSubjectWiseExpertForCreateTest model_subjectWise_expert,
                                           String subject_name,
                                           String subject_id,
                                           int overlay_count,
                                           boolean isWeeklyTestAdvance, boolean crashCourseWeeklyTest, boolean isPredefinedTest,
                                           boolean isCustomTest, boolean isParent) {
        this.model_report_subjectWise = model_report_subjectWise;
        this.model_subjectWise_expert = model_subjectWise_expert;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.overlay_count = overlay_count;
        this.isWeeklyTestAdvance = isWeeklyTestAdvance;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        this.isPredefinedTest=isPredefinedTest;
        this.isCustomTest=isCustomTest;
        this.isParent=isParent;
    }

    /**
     * Same as the ten-argument overload, except that model_subjectWise_expert is left untouched.
     * On a new instance it stays null, so the expert section is hidden.
     */
    public void getSubjectwise_report_data(ModelReportSubjectWiseForCreateTest model_report_subjectWise,
                                           String subject_name,
                                           String subject_id,
                                           int overlay_count,
                                           boolean isWeeklyTestAdvance,
                                           boolean crashCourseWeeklyTest, boolean isPredefinedTest,
                                           boolean isCustomTest, boolean isParent) {
        this.model_report_subjectWise = model_report_subjectWise;
        this.subject_name = subject_name;
        this.subject_id = subject_id;
        this.overlay_count = overlay_count;
        this.isWeeklyTestAdvance = isWeeklyTestAdvance;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        this.isPredefinedTest=isPredefinedTest;
        this.isCustomTest=isCustomTest;
        this.isParent=isParent;
    }

    /**
     * Dispatches on the clicked view's id. Unmatched ids fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subject_wise_view_detail_txt:
                // The analytics event is logged before the course type check, so it is recorded
                // even when no fetch follows.
                UtilCommon.logFireBaseEvents(getActivity(), pref, "View_question_wise_analysis", "", "", "");
                // Only course types 0, 1, 2, 4 and 5 start the fetch. Any other value, such as 3,
                // stops after the logging.
                if (courseTypeId == 2 || courseTypeId == 4 || courseTypeId == 5
                        || courseTypeId == 1 || courseTypeId == 0) {
                    // The task is given the activity, two fixed string arguments, the assignment
                    // id, the paper id and the subject id. Its result arrives through returnModel.
                    new FetchTestReportDifficultyWiseForCreateTest(getActivity(), "21",
                            String.valueOf(model_report_subjectWise.getAssign_auto_id()),
                            model_report_subjectWise.getPaper_id(), subject_id,"difficulty_wise_question_analysis", new IfDifficultyWiseAdvanceForCreateTest() {
                        @Override
                        public void returnModel(QuestionCategoryReportModel analysisModel) {
                            // A null result shows the server message as a long toast, and no
                            // activity is started.
                            if (analysisModel != null) {
                                // The fresh instance is replaced at once, so the static field ends
                                // up referencing analysisModel itself, the same object that is put
                                // into the intent.
                                questionCategoryReportModel = new QuestionCategoryReportModel();
                                questionCategoryReportModel = analysisModel;
                                Intent test_intent = new Intent(getActivity(), AnswerKeyCategoryActivity.class);
                                test_intent.putExtra("QUESTIONWISE_DATA",analysisModel);
                                test_intent.putExtra("Subject_Name", model_report_subjectWise.getSubject_name());
                                test_intent.putExtra("Subject_id", subject_id);
                                test_intent.putExtra("isSectionWise", true);
                                test_intent.putExtra("isQuestionWise", true);
                                // The flag is true for either a custom test or a predefined test.
                                test_intent.putExtra("CREATE_YOUR_TEST",isCustomTest || isPredefinedTest);
                                startActivity(test_intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {
                                Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                break;

            case R.id.tv_view_more_mastery:
                // This does nothing unless mastery_subject_adapter has been assigned and the model
                // has at least one mastery entry.
                if (model_report_subjectWise != null && mastery_subject_adapter != null) {
                    if (model_report_subjectWise.getMasteries_list().size() > 0) {
                        if (!isViewMoreClickedMastery) {
                            isViewMoreClickedMastery = true;
                            tv_view_more_mastery.setText(Constants.view_less);
                            mastery_subject_adapter.setData(model_report_subjectWise.getMasteries_list());
                            mastery_subject_adapter.notifyDataSetChanged();
                        } else {
                            isViewMoreClickedMastery = false;
                            tv_view_more_mastery.setText(Constants.view_more);
                            chapterWeightageModel_masteries = new ArrayList<>();
                            // Copies indexes 0 to 4, so at least five masteries are needed,
                            // otherwise get throws IndexOutOfBoundsException. Example: with 8
                            // entries, view-less shows entries 0 to 4.
                            for (int i = 0; i < 5; i++) {
                                chapterWeightageModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                            }
                            mastery_subject_adapter.setData(chapterWeightageModel_masteries);
                            mastery_subject_adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.tv_viewmore_chapterweightage:
                // This branch calls chapterWeightageAdapter without a null check. It relies on
                // inItView having created that adapter, which happens only when the masteries list
                // is non-empty.
                if (model_report_subjectWise != null) {
                    if (model_report_subjectWise.getMasteries_list().size() > 0) {
                        if (!isViewMoreClicked) {
                            isViewMoreClicked = true;
                            tv_viewmore_chapterweightage.setText(Constants.view_less);
                            // The full list is handed over by reference, and notifyDataSetChanged
                            // then redraws every row.
                            chapterWeightageAdapter.setLists(model_report_subjectWise.getMasteries_list());
                            chapterWeightageAdapter.notifyDataSetChanged();
                        } else {
                            isViewMoreClicked = false;
                            tv_viewmore_chapterweightage.setText(Constants.view_more);
                            chapterWeightageModel_masteries = new ArrayList<>();
                            // The same five-entry precondition applies as in the mastery branch.
                            // The result again overwrites chapterWeightageModel_masteries.
                            for (int i = 0; i < 5; i++) {
                                chapterWeightageModel_masteries.add(model_report_subjectWise.getMasteries_list().get(i));
                            }
                            chapterWeightageAdapter.setLists(chapterWeightageModel_masteries);
                            chapterWeightageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * One row per mastery entry, showing the chapter name, the weightage in orange with a percent
     * sign, an alternating background, and a nested topic list when topics exist. The list can be
     * swapped through setLists.
     */
    public class ChapterWeightageAdapter extends RecyclerView.Adapter<ChapterWeightageAdapter.MyViewHolder> {
        private Context ctx;
        private ArrayList<ModelMasteryForCreateTest> list_masteries;
        /**
         * One flag shared by every row's dropdown listener. Tapping a second row toggles from
         * whatever state the first row left, not from that row's own state.
         */
        private boolean isTopicExpend;
        /**
         * Overwritten on every bind that has topics, so it refers to the adapter of the most
         * recently bound row.
         */
        private ChapterWeightageTopicAdapterForCreateTest chapterWeightageTopicAdapter;

        public ChapterWeightageAdapter(Context ctx, ArrayList<ModelMasteryForCreateTest> list_masteries) {
            this.ctx = ctx;
            this.list_masteries = list_masteries;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_chapterweightage, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            ModelMasteryForCreateTest model_mastery = list_masteries.get(position);
            holder.tv_chapterName.setText(model_mastery.getChapter_name());

            model_mastery.getPerformance_percentage();

            // A weightage of "12.5" is shown as "12.5%". When weightage is null or empty,
            // tv_performance is not set, so a recycled holder keeps the text from its previous
            // row.
            String weightage_value = model_mastery.getWeightage();
            if (model_mastery.getWeightage() != null && !model_mastery.getWeightage().isEmpty()) {
                weightage_value = model_mastery.getWeightage() + "%";
                if (!weightage_value.isEmpty() && weightage_value != null) {
                    holder.tv_performance.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.Orange, getActivity(), weightage_value, true, ""));
                }
                Log.e("test", "====" + model_mastery.getPerformance_upon_weightage_percentage());
            }

            // Even positions get the color_F2F7FF resource and odd positions white, which gives
            // striped rows. API 23 and above reads colors through ContextCompat, and older
            // versions use Resources.getColor.
            if (position % 2 == 0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                    Log.e("enterd", "==m=2=");
                    holder.ll_chapterweight_container.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_F2F7FF));
                } else {
                    Log.e("enterd", "==14=2=");
                    holder.ll_chapterweight_container.setBackgroundColor(ctx.getResources().getColor(R.color.color_F2F7FF));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    Log.e("enterd", "==m=1=");
                    holder.ll_chapterweight_container.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white));
                } else {
                    holder.ll_chapterweight_container.setBackgroundColor(ctx.getResources().getColor(R.color.white));
                    Log.e("enterd", "==14=1=");
                }
            }

            // Rows with topics get a vertical nested list and a dropdown click listener. The
            // dropdown image is set GONE in both branches.
            if (list_masteries.get(position).getMasteryTopicModels() != null &&
                    list_masteries.get(position).getMasteryTopicModels().size() > 0) {
                holder.dropdownImage.setVisibility(View.GONE);
                // The topic list is read through holder.getAdapterPosition(), which matches
                // position during a normal bind.
                chapterWeightageTopicAdapter = new ChapterWeightageTopicAdapterForCreateTest(
                        list_masteries.get(holder.getAdapterPosition()).getMasteryTopicModels(),
                        getActivity());
                LinearLayoutManager subjectWiseLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
                holder.chapterWeightageTopicRecyclerview.setLayoutManager(subjectWiseLayoutManager);
                holder.chapterWeightageTopicRecyclerview.setAdapter(chapterWeightageTopicAdapter);

                // Each tap flips the shared isTopicExpend flag. It then shows the topics with the
                // up-arrow icon, or hides them with the dropdown icon.
                holder.dropdownImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isTopicExpend) {
                            isTopicExpend = false;
                            holder.chapterWeightageTopicRecyclerview.setVisibility(View.GONE);
                            holder.dropdownImage.setImageDrawable(getResources().getDrawable(R.drawable.dropdown_icon));
                        } else {
                            isTopicExpend = true;
                            holder.chapterWeightageTopicRecyclerview.setVisibility(View.VISIBLE);
                            holder.dropdownImage.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow_icon));
                        }
                    }
                });
            } else {
                holder.dropdownImage.setVisibility(View.GONE);
            }
        }

        /**
         * Only replaces the list reference. The caller must call notifyDataSetChanged afterwards,
         * as onClick does.
         */
        public void setLists(ArrayList<ModelMasteryForCreateTest> list_masteries) {
            this.list_masteries = list_masteries;
        }

        @Override
        public int getItemCount() {
            return list_masteries.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_chapterName;
            private TextView tv_performance, tv_weightage;
            private ImageView dropdownImage;
            private RecyclerView chapterWeightageTopicRecyclerview;
            private RelativeLayout ll_chapterweight_container;

            public MyViewHolder(View view) {
                super(view);
                ll_chapterweight_container = view.findViewById(R.id.ll_chapterweight_container);
                tv_chapterName = view.findViewById(R.id.tv_chapterName);
                tv_performance = view.findViewById(R.id.tv_performance);
                tv_weightage = view.findViewById(R.id.tv_weightage);
                dropdownImage = view.findViewById(R.id.drop_down_image);
                chapterWeightageTopicRecyclerview = view.findViewById(R.id.chapterweightage_topic_recyclerview);
            }
        }
    }

    /**
     * One item per difficulty level. Each shows the level name above three bars for correct
     * (green), incorrect (red) and skipped (blue), sized from the counts by a factor based on the
     * level's total question count.
     */
    public class DifficultyWiseQuestionsAdapter extends RecyclerView.Adapter<DifficultyWiseQuestionsAdapter.MyViewHolder> {
        Context ctx;
        ArrayList<ModelPerfromanceDifficultyForCreateTest> perfromance_difficulties_list;

        DifficultyWiseQuestionsAdapter(Context context, ArrayList<ModelPerfromanceDifficultyForCreateTest> perfromance_difficulties_list) {
            this.ctx = context;
            this.perfromance_difficulties_list = perfromance_difficulties_list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_difficultywise_item_createtest, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ModelPerfromanceDifficultyForCreateTest model_perfromanceDifficulty = perfromance_difficulties_list.get(position);
            // Compared case-insensitively, so "moderate" is also shown as "Medium". Other levels
            // keep the server's text.
            if(model_perfromanceDifficulty.getQuestion_type().equalsIgnoreCase("Moderate")) {
                holder.tv_ques_type.setText("Medium");
            } else {
                holder.tv_ques_type.setText(model_perfromanceDifficulty.getQuestion_type());
            }

            // The total must parse as an int. A null or empty correct, incorrect or skipped count
            // is treated as "0" before being parsed as a double.
            int total_que = Integer.parseInt(model_perfromanceDifficulty.getTotal_question());
            String correct_question = model_perfromanceDifficulty.getCorrectQuestions();

            double attempt_question = Double.parseDouble(correct_question != null && !correct_question.isEmpty() ? correct_question : "0");

            String incorrect_question = model_perfromanceDifficulty.getInCorrectQuestions();

            double incorrect_question_attempt = Double.parseDouble(incorrect_question != null && !incorrect_question.isEmpty() ? incorrect_question : "0");
            String skipped_que = model_perfromanceDifficulty.getSkippedQuestions();
            double skipped_question_attempt = Double.parseDouble((skipped_que != null && !skipped_que.isEmpty() ? skipped_que : "0"));

            // Bar height scale: fewer questions get taller bars per question
            double factor = 8.0;
            // Examples: 100 questions give a factor of 1 + 100/100 = 2.0, and 70 give about 2.43.
            // 50 give 3, 35 give 4, 25 give 5 and 15 give 6. Fewer than 10, including 0, keep 8,
            // and 0 never reaches the division.
            if (total_que >= 70) {
                factor = 1.0 + (100.0 / total_que);
            } else if (total_que >= 40 && total_que < 70) {
                factor = 3.0;
            } else if (total_que >= 30 && total_que < 40) {
                factor = 4.0;
            } else if (total_que >= 20 && total_que < 30) {
                factor = 5.0;
            } else if (total_que >= 10 && total_que < 20) {
                factor = 6.0;
            }

            // Recycled holders still contain the bars from their previous row. Without this clear,
            // bars would pile up on each rebind.
            holder.linearChart.removeAllViews();
            // The bar's extra height is (int)(factor × count). Example: 50 questions with 12
            // correct give a factor of 3 and a gap of 36. generateGraph multiplies that by 4 to
            // 144, so the green column is 184 px tall.
            holder.linearChart.addView(generateGraph(Color.GREEN, (int) (factor * attempt_question), (int) attempt_question));
            holder.linearChart.addView(generateGraph(Color.RED, (int) (factor * incorrect_question_attempt), (int) incorrect_question_attempt));
            holder.linearChart.addView(generateGraph(Color.BLUE, (int) (factor * skipped_question_attempt), (int) skipped_question_attempt));
        }

        /**
         * Returns a FrameLayout holding a vertical column (a 15 px half-circle cap, a 10 px strip,
         * and a body 40 + total_gap px tall) with a centered white label showing value over it.
         * Sizes are raw pixels. Width is 28 on tablets and 60 otherwise.
         */
        FrameLayout generateGraph(int color, int gap, int value) {

            int total_gap = 0;
            // A gap of 0 gives a base 40 px body. Any other gap is multiplied by 4, so a gap of 10
            // adds 40 px.
            if (gap == 0) {
                total_gap = gap;
            } else {
                total_gap = gap * 4;
            }


            FrameLayout frameLayout = new FrameLayout(getActivity());
            LinearLayout linearlayout = new LinearLayout(getActivity());
            linearlayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = null;
            if (Device_info.isTablet(ctx)) {
                layoutParams = new LinearLayout.LayoutParams(28, 40 + total_gap);
            } else {
                layoutParams = new LinearLayout.LayoutParams(60, 40 + total_gap);
            }
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(5, 0, 0, 0);
            linearlayout.setLayoutParams(layoutParams);

            TextView view = new TextView(getActivity());
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));


            TextView textView = new TextView(ctx);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 + (double) total_gap)));
            LinearLayout.LayoutParams textViewParams_half_circle = null;
            if (Device_info.isTablet(ctx)) {
                textViewParams_half_circle = new LinearLayout.LayoutParams(28, 15);
            } else {
                textViewParams_half_circle = new LinearLayout.LayoutParams(60, 15);
            }

            LinearLayout view_half_circle = new LinearLayout(ctx);
            view_half_circle.setLayoutParams(textViewParams_half_circle);
            // Color.RED gets the worngRedColor resource with the half_circle_correct cap.
            // Color.GREEN gets green with half_circle_incorrect. Any other color, which here is
            // BLUE for skipped, gets nd_grey_btn_login with half_circle_skipped.
            if (color == Color.RED) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.worngRedColor));
                    view_half_circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_correct));
                    textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.worngRedColor));
                } else {
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.worngRedColor));
                    textView.setBackgroundColor(getActivity().getResources().getColor(R.color.worngRedColor));

                    view_half_circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_correct));
                }
            } else if (color == Color.GREEN) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
                    textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green));
                    view_half_circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_incorrect));
                } else {
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
                    textView.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
                    view_half_circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_incorrect));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nd_grey_btn_login));
                    textView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.nd_grey_btn_login));
                    view_half_circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_skipped));
                } else {
                    view.setBackgroundColor(getActivity().getResources().getColor(R.color.nd_grey_btn_login));
                    textView.setBackgroundColor(getActivity().getResources().getColor(R.color.nd_grey_btn_login));
                    view_half_circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_skipped));
                }
            }
            linearlayout.addView(view_half_circle);
            linearlayout.addView(view);
            linearlayout.addView(textView);

            TextView txt = new TextView(ctx);
            // The label reuses the column's LayoutParams instance, so it has the same width and
            // height, and its centered text sits over the middle of the bar.
            txt.setLayoutParams(layoutParams);
            txt.setText(String.valueOf(value));
            txt.setGravity(Gravity.CENTER);
            // The text size is 12 sp, so it scales with the user's font-size setting, unlike the
            // pixel bar sizes.
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                txt.setTextColor(getActivity().getResources().getColor(R.color.white));
            }

            // The label is added after the column, so it is drawn on top of it.
            frameLayout.addView(linearlayout);
            frameLayout.addView(txt);
            return frameLayout;
        }

        @Override
        public int getItemCount() {
            return perfromance_difficulties_list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_ques_type;
            private LinearLayout linearChart;

            public MyViewHolder(View view) {
                super(view);

                linearChart = view.findViewById(R.id.linearChart);
                tv_ques_type = view.findViewById(R.id.tv_ques_type);
                // Font style 3 is applied once, when the holder is created, not on each bind.
                GenericFontManager.setFontFamily(ctx, tv_ques_type, 3);

            }
        }
    }

    /**
     * Builds the chart data, then turns off viewport calculation before resetViewport applies its
     * fixed window of x 0 to 5 and y 1 to 100.
     */
    public void make_graph(ArrayList<ModelMasteryForCreateTest> list_masteries) {
        generateData(list_masteries);
        chapterWeightageChart.setViewportCalculationEnabled(false);
        resetViewport();
    }

    /**
     * Turns each mastery entry into a scatter point. x is the JEE weightage divided by one fifth
     * of the largest weightage, so x runs from 0 to 5, and y is the performance value. It also
     * builds the axis labels. Any parse failure or invalid subject color is printed and leaves the
     * chart without new data.
     */
    private void generateData(ArrayList<ModelMasteryForCreateTest> list_masteries) {

        ArrayList<Float> time_dynamic_lineChartEntries_value = new ArrayList<Float>();
        List<Line> lines = new ArrayList<Line>();
        ArrayList time_dynamic_lineChartEntries_slen = new ArrayList();
        ArrayList time_dynamic_lineChartEntries_rout_value = new ArrayList();
        // These six strings only set the number of iterations of the label loop below. Their
        // values are never read.
        time_dynamic_lineChartEntries_rout_value.add("0");
        time_dynamic_lineChartEntries_rout_value.add("5");
        time_dynamic_lineChartEntries_rout_value.add("10");
        time_dynamic_lineChartEntries_rout_value.add("15");
        time_dynamic_lineChartEntries_rout_value.add("20");
        time_dynamic_lineChartEntries_rout_value.add("25");

        float dynamicgaphight = 0;
        // US symbols force '.' as the decimal separator, which Float.valueOf requires when it
        // parses the formatted x values back. Up to two decimals are kept.
        DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            if (list_masteries != null) {
                if (list_masteries.size() > 0) {

                    for (int i = 0; i < list_masteries.size(); i++) {

                        // Every entry's JEE weightage must parse as a float, otherwise the outer
                        // catch skips the rest of the chart.
                        time_dynamic_lineChartEntries_value.add(Float.parseFloat(list_masteries.get(i).getJEEWeightage()));

                    }
                    if (time_dynamic_lineChartEntries_value.size() > 0) {
                        float maxValue = Collections.max(time_dynamic_lineChartEntries_value);
                        System.out.println("MAX FLOAT VALUE " + maxValue);
                        float dynamicgap = 0;
                        // Example: a maximum weightage of 25 gives a step of 5. Index 0 adds "5",
                        // and indexes 1 to 5 add the running total, so the labels are
                        // ["5","5","10","15","20","25"].
                        for (int i = 0; i < time_dynamic_lineChartEntries_rout_value.size(); i++) {
                            switch (i) {
                                case 0:
                                    dynamicgap = maxValue / 5;
                                    double dynamicgraph = dynamicgap;
                                    time_dynamic_lineChartEntries_slen.add(df.format(dynamicgraph));
                                    break;
                                default:
                                    dynamicgaphight = dynamicgaphight + dynamicgap;
                                    time_dynamic_lineChartEntries_slen.add(df.format(dynamicgaphight));
                            }
                        }
                        // After the loop, dynamicgaphight holds the single step, here 5, which
                        // becomes the divisor for every point's x.
                        dynamicgaphight = dynamicgap;
                    }
                }
            }

            List<Float> axisXBottom = new ArrayList<>();
            List<Float> axisYLeft = new ArrayList<>();
            List<String> axisYRight = new ArrayList<>();
            List<String> labladdwithgrph = new ArrayList<>();
            if (list_masteries != null) {
                if (list_masteries.size() > 0) {
                    // Runs seven times. The bottom positions are 0 to 6, and the left values are 0
                    // to 120 in steps of 20.
                    for (int i = 0, j = 0; i <= 6; j++, i++) {
                        axisXBottom.add((float) j);
                        axisYLeft.add((float) (i * 20));
                        if (time_dynamic_lineChartEntries_slen.size() > 0) {
                            try {
                                if (i == 0) {
                                    axisYRight.add("0");
                                    labladdwithgrph.add("0");
                                } else {
                                    // Indexes 1 to 5 read "5" to "25" in the example. Index 6 is
                                    // past the six labels, so get throws and the catch adds blank
                                    // labels at bottom position 6 and left value 120.
                                    axisYRight.add((String) time_dynamic_lineChartEntries_slen.get(i));
                                    labladdwithgrph.add(String.valueOf(i * 20));
                                }
                            } catch (Exception e) {
                                axisYRight.add("");
                                labladdwithgrph.add("");
                            }
                        } else {
                            axisYRight.add("");
                        }
                    }
                }
            }
            List<PointValue> values = new ArrayList<PointValue>();
            if (list_masteries != null) {
                if (list_masteries.size() > 0) {
                    int count = 0;
                    for (int i = 0; i < list_masteries.size(); i++) {
                        String jeeWeightage = list_masteries.get(i).getJEEWeightage();
                        String performanceUponWeightage = list_masteries.get(i).getPerformanceUponWeightage();

                        float bandwidth = 0;
                        if (count == 0) {
                            // Example: with a step of 5, a weightage of 10 gives x = 2.0 and a
                            // weightage of 25 gives x = 5.0. Both branches build the same point,
                            // which carries the chapter name for selection.
                            bandwidth = (Float.parseFloat(jeeWeightage)) / dynamicgaphight;
                            PointValueForCreateTest pointValue = new PointValueForCreateTest(Float.valueOf(df.format(bandwidth)), Float.parseFloat(performanceUponWeightage));
                            pointValue.setChapterName(list_masteries.get(i).getChapter_name());
                            values.add(pointValue);
                        } else {
                            bandwidth = (Float.parseFloat(jeeWeightage)) / dynamicgaphight;
                            PointValueForCreateTest pointValue = new PointValueForCreateTest(Float.valueOf(df.format(bandwidth)), Float.parseFloat(performanceUponWeightage));
                            pointValue.setChapterName(list_masteries.get(i).getChapter_name());
                            values.add(pointValue);
                        }
                        count++;
                    }
                }
            }

            Line line = new Line(values);
            // The subject color must be a string that Color.parseColor accepts. Otherwise it
            // throws, and the chart receives no data.
            line.setColor(Color.parseColor(model_report_subjectWise.getSubject_color()));
            line.setShape(strokeshape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            // Connecting lines are turned off, so the chart draws separate points, like a scatter
            // plot.
            line.setHasLines(false);
            line.setHasPoints(hasPoints);
            line.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line);

            // This object gets the named axes. The chart itself is given chartData, built below
            // with the generated axes.
            data = new LineChartData(lines);

            if (hasAxes) {
                Axis axisX = new Axis();
                Axis axisY = new Axis().setHasLines(false);
                if (hasAxesNames) {
                    axisX.setName("Percentage(%)");
                    axisY.setName("Axis Y");
                }
                data.setAxisXBottom(axisX);
                data.setAxisYLeft(axisY);
            } else {
                data.setAxisXBottom(null);
                data.setAxisYLeft(null);
            }


            final List<AxisValue> customAxisValues = new ArrayList<>();
            int count = 0;
            for (int i = 1; i <= 100; i++) {
                customAxisValues.add(new AxisValue(count).setLabel(String.valueOf(i)).setValue(i));
                count++;
            }

            // The left axis has values 0 to 120 labelled "0" to "100", with a blank label at 120,
            // and draws grid lines.
            Axis axisLeft = Axis.generateAxisFromCollection(axisYLeft, labladdwithgrph);
            axisLeft.setTextSize(8).setHasLines(true);
            axisLeft.setTextColor(Color.parseColor("#000000"));
            axisLeft.setLineColor(Color.parseColor("#E1E1E1"));

            // The bottom axis has positions 0 to 6, labelled with the weightage thresholds from
            // the step calculation, for example 0, 5, 10, 15, 20, 25 and a blank.
            Axis axisBottom = Axis.generateAxisFromCollection(axisXBottom, axisYRight);
            axisBottom.setAutoGenerated(false).setTextSize(8).setHasLines(false).setHasTiltedLabels(false);
            axisBottom.setTextColor(Color.parseColor("#000000"));
            axisBottom.setLineColor(Color.parseColor("#E1E1E1"));

            LineChartData chartData = new LineChartData();
            chartData.setLines(lines);
            chartData.setAxisYLeft(axisLeft);
            chartData.setAxisXBottom(axisBottom);

            // Selecting points is allowed, but zoom is disabled, so the fixed viewport from
            // resetViewport cannot be changed by pinching.
            chapterWeightageChart.setValueSelectionEnabled(true);
            chapterWeightageChart.setZoomEnabled(false);
            chartData.setBaseValue(Float.NEGATIVE_INFINITY);
            chapterWeightageChart.setLineChartData(chartData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetViewport() {
        // Reset viewport height range to (1,100)
        final Viewport v = new Viewport(chapterWeightageChart.getMaximumViewport());
        v.bottom = 1;
        v.top = 100;
        v.left = 0;
        v.right = 5;
        chapterWeightageChart.setMaximumViewport(v);
        chapterWeightageChart.setCurrentViewport(v);
    }

    /**
     * On selection, shows the chapter name of the chosen point in a short toast. Deselection does
     * nothing.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListenerForCreateTest {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValueForCreateTest value) {
            Toast.makeText(getActivity(), value.getChapterName(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }

    }

    /**
     * Anchors a ChromeHelpPopup with a fixed help message to the given image view.
     */
    public void PopUpWindow(ImageView view) {
        String message = "View your chapter-wise test performance.";
        ChromeHelpPopup popup = new ChromeHelpPopup(this.getContext(), message);
        popup.show(view);
    }

    /**
     * Returns the view's bounds in screen coordinates, or null for a null view or if
     * getLocationOnScreen throws a NullPointerException. Example: a 50×20 view at screen (100,
     * 300) gives left 100, top 300, right 150, bottom 320.
     */
    public Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Shows the chapter weightage block and hides both the graph and its toggle. rl_graphview and
     * toggle_cw_state must already be assigned by inItView.
     */
    private void setChapterWeightageAnalysis() {
        ll_chapterweightageanalysis = view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
        rl_graphview.setVisibility(View.GONE);
        toggle_cw_state.setVisibility(View.GONE);
    }

    private void setDataSectionWiseAdvance() {
        ll_chapterweightageanalysis = view.findViewById(R.id.ll_chapterweightageanalysis);
        ll_chapterweightageanalysis.setVisibility(View.VISIBLE);
        rl_graphview.setVisibility(View.GONE);
        toggle_cw_state.setVisibility(View.GONE);
        // Course types 4 and 5 hide the partial-correct icon and label. All other course types
        // show them.
        if (courseTypeId == 4 || courseTypeId == 5) {
            iv_partial_correct.setVisibility(View.GONE);
            tv_partial_correct.setVisibility(View.GONE);
        } else {
            iv_partial_correct.setVisibility(View.VISIBLE);
            tv_partial_correct.setVisibility(View.VISIBLE);
        }
    }
}
