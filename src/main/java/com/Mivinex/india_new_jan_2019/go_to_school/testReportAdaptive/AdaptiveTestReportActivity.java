/*
 * Shows a student's adaptive test report for one paper. It posts a signed request, parses the JSON
 * reply with Gson into DetailedReportByPaperId and sorts its topic lists by name. It then merges
 * study hours per chapter from a background task into the study details before updateUi fills
 * every report section. Three dropdown filters keep selected positions that index the sorted
 * report lists, and their OK buttons or item callbacks redraw the matching Highcharts view in
 * place. Taps on category labels, questions and the answer-key link open other screens, the last
 * only after a second signed request.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.LearningContentAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.AdaptiveReportsEducativeDialogFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment.EfficiencyLevelEducativeDialogFragment;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.CategoryReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterWiseComparison;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterWiseReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.DetailedReportByPaperId;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.DifficultyTimeCorrelation;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EducativeDialogModel;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyChapters;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyLevelReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.EfficiencyReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Evaluation;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.PeerComparison;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.PreviousTestPerformance;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionCategorizationReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionEfficiency;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Questions;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SchoolAnsDetailModel;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.StudyDetail;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.StudyWisePerformance;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SubjectWiseStudeHourListener;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SuggestionData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Suggestions;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.GaugeView;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.GetSubjectWiseStudyHourReportTask;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.SchoolReportsUtil;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.cohortanalysis.CohortChapterFilterAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.efficiencylevel.EfficiencyChapterFilterAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.efficiencylevel.EfficiencyChaptersAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.peercomparison.PercentageWiseOptionAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.peercomparison.SubjectReportsAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.performanceonstudybasis.PerformanceChapterFilterAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport.QuestionCatReportAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport.SuggestionAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport.SuggestionDataAdapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIArea;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HILine;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller for one paper's report. It also implements every adapter callback interface it
 * creates, so each adapter reports clicks and selections straight back to this instance.
 */
public class AdaptiveTestReportActivity extends AdaptiveReportBaseActivity implements View.OnClickListener, SubjectReportsAdapter.SubjectReportsListener, QuestionCatReportAdapter.QuestionCategorizationReportListener, CohortChapterFilterAdapter.ChapterFilterClickListener, EfficiencyChapterFilterAdapter.ChapterFilterClickListener, SuggestionDataAdapter.SuggestionDataListener, LearningContentAdapter.ContentDataListener, PerformanceChapterFilterAdapter.ChapterFilterClickListener {

    /**
     * Label of the peer-comparison topic dropdown. updateUi and onChapterSelected both write the
     * chosen topic name here.
     */
    private TextView textViewChapters;
    private ImageView dropDownArror;
    /**
     * Preferences from SharedPrefrences, assigned in initComponents. The dashboard request
     * builders read user, board and class ids from it, and each defaults to an empty string.
     */
    private SharedPreferences pref;
    /**
     * Open state of the peer topic list. onClick and onChapterSelected change it together with the
     * arrow rotation and the background shape, so the three stay in step.
     */
    private boolean isRecyclerViewVisible = false;
    private RecyclerView recyclerViewPercentageOfOption;
    private TextView tvNoOfQuestions;
    private TextView textViewCorrectAttempted;
    private TextView textViewCorrect;
    private TextView textViewWrongAttempt;
    private PercentageWiseOptionAdapter percentageWiseOptionAdapter;
    private RecyclerView recyclerViewSubjectList;
    private SubjectReportsAdapter subjectListAdapter;
    /**
     * Peer section of the parsed reply, assigned in setPeerComparisonData. getTopicList and
     * setPeerSuggestionsData read it, so they only see data after that call has run.
     */
    private PeerComparison peerComparison;
    /**
     * Sorted chapter comparisons. onChapterSelected indexes this list by the position
     * SubjectReportsAdapter reports, and that adapter was built from the same list in the same
     * order.
     */
    private ArrayList<ChapterWiseComparison> chapterWiseComparisonList;
    private TextView tvChapterName;
    private TextView tvOptionA;
    private TextView tvOptionB;
    private TextView tvOptionC;
    private TextView tvOptionD;
    private TextView tvTestPerformance;
    private TextView tvNoOfDays;
    private TextView tvPeerPerformace;
    /**
     * Whole parsed reply, set in onPostExecute. It is changed afterwards: lists are sorted, study
     * values are written in, and the study-wise suggestions are replaced while updateUi runs.
     */
    private DetailedReportByPaperId detailedReportByPaperId;

    /**
     * Per-category question counts that feed the categorization chart. Each one stays 0 unless its
     * category arrives with at least one question.
     */
    private int criticalQuestionsCount;
    private int recommendedQuestionsCount;
    private int optionalQuestionsCount;
    private TextView tvTotalScore;
    private TextView tvScoreValue;
    private TextView tvScoreLabel;
    private HIChartView efficiencyLevelChart;
    private HIChartView hcDifficultyTimeCorrelation;
    private HIChartView hcPerformanceOnStudyBasis;
    private TextView tvSeeAnswerKey;
    private HIChartView hcQuesCatReport;
    private GaugeView progressAccuracy;
    private GaugeView progressTimeSpeed;
    private TextView tvPercentileValue;
    private TextView tvPercentileLabel;
    private TextView textViewSuggestion;
    private TextView textViewOption;
    private RelativeLayout rlMCQIndiaOverlay;
    private ImageView ivQuesCatReportInfo;
    private ImageView ivInfotimeCorrelationAnalysis;
    private ImageView ivInfoCohort;

    private ImageView ivPeer;
    private ImageView ivPerformanceStudy;

    private QuestionCatReportAdapter questionCategorizationAdapter;
    private RecyclerView rvCritical;
    private RecyclerView rvRecommended;
    private RecyclerView rvOptional;
    private PerformanceChapterFilterAdapter performanceChapterFilterAdapter;
    private QuestionCategorizationReport questionCategorizationReport;
    private LinearLayout llPeerAveragePerformance;
    private RecyclerView rvSuggestions;
    private RecyclerView rvSuggestionsStudyWisePerformance;
    private RecyclerView rvEfficiencyChaptersList;
    /**
     * Static, so one value is shared by every instance of the class. onQuestionClicked sets it to
     * true just before opening the question detail screen.
     */
    public static boolean scrolltoposition = false;
    private HIChartView cohortChart;
    private TextView header_text;

    private ImageView img_back;

    private RelativeLayout relativeLayoutchapters;
    private RelativeLayout rlMainLayout;
    private ImageView efficiencyInfo;


    private RecyclerView rvChaptersEfficiency  ;
    private RecyclerView rvChaptersPerformance  ;
    private RecyclerView progress_suggestion;



    private CardView cardViewEfficiencyLevel;
    private TextView tvHeaderText,tvMyProgressHeading,tvEvaluationHeading,tvMinutesPerQues,tvTopicNameCohort,tvChaptersStudyWise,
            tvCohortReport,tvEfficiencyLevelHeading,tvChaptersEfficiency,tvChapterOkEfficiency,tvChapterOkPerformance,
            tvQuestionCategorizationHeading,tvOvertimeCorrect,tvPerfectSpeedIncorrect,tvModerateSpeedCorrect,tvFastCorrect,tvModerateSpeedIncorrect,
            tvFastIncorrect,tvSuggestionsEfficiencyLevel,tvAccuracyLabel,tvAccuracyValue,tvAccuracyUnit,tvTimeSpeedLabel,
            tvTimeSpeedValue,tvQuestionCatReport,tvCritical,tvRecommended,tvOptional,tvCategory,tvCount,
            tvQuestions,tvCriticalQuestionsCount,tvCriticalDescription,tvCritical2,tvRecommended2,tvRecommendedDescription,
            tvRecommendedQuestionsCount,tvOptional2,tvOptionalDescription,tvOptionalQuestionsCount,tvSuggestionsQuesCatReportHeading,tvTimeCorrelationAnalysisHeading,
            tvCorrect,tvInCorrect,tvEasy,tvMedium,tvDifficult,tvSuggestionstimeCorrelationAnalysis,
            tvPerformanceOnStudyBasis,tvUnattemptedCountValue,tvUnattemptedCount1,tvPerfectSpeedCorrect,tvOvertimeIncorrect;


    private TextView tvPeerComparison,
            tvSuggestionsMyProgressHeading,tvSuggestionsMyProgress,tvSuggestionsStudyPerformanceHeading;
    private TextView tvGotIt;
    private LinearLayout cv_sugg,cv_cohor,cv_peer_sugg,cv_studyWise;
    private CheckBox cbAllChapterEfficiency;
    /**
     * True only while the all-topics box was last checked through onAllEfficiencyChaptersSelected.
     * Unchecking the box clears every selection only while this is true, and unticking a single
     * topic sets it false first, so that untick does not wipe the other topics.
     */
    private boolean addIdd;
    /**
     * Passed to both filter adapters whenever they are rebuilt. It starts true and follows the
     * all-topics box of the efficiency filter.
     */
    private boolean flag_all_check = true;
    /**
     * Positions into the sorted efficiency report list, kept in the order they were ticked and
     * never duplicated. That order decides which chart series slot each topic fills.
     */
    private ArrayList<Integer> selectedEfficiencyChapterPositions = new ArrayList<>();
    /**
     * Positions into studyDetailList, also kept in tick order without duplicates.
     * updateStudyWiseDetailForHighChartList copies the details found at these positions for the
     * chart.
     */
    private ArrayList<Integer> selectedPerformanceChapterPositions = new ArrayList<>();
    private EfficiencyChapterFilterAdapter efficiencyChapterFilterAdapter;
    private ArrayList<ChapterFilter> efficiencyChapterFilterList;
    private ArrayList<ChapterFilter> performanceChapterFilterList;
    /**
     * Study details assigned by getTopicFilterListForStudyWisePerformance. The chart helpers read
     * it, so the filter list must be built before the chart is drawn.
     */
    private ArrayList<StudyDetail> studyDetailList;
    private StudyWisePerformance studyWisePerformance;
    /**
     * Subset of studyDetailList that the study-wise chart currently draws. It is created fresh on
     * the first draw, then cleared and refilled on each OK.
     */
    private ArrayList<StudyDetail> studyDetailListForHighChart;
    private DifficultyTimeCorrelation difficultyTimeCorrelation;
    private LinearLayout cardViewEfficiencyLevelSuggestions;
    /**
     * Intent extra, -1 when it is absent. It is sent as paper_id and is part of the dashboard
     * checksum.
     */
    private int paperId;
    private RecyclerView rvSuggestionsPeerComparison;
    private RecyclerView rvSuggestionsCohortAnalysis;
    /**
     * One chart color per efficiency topic, indexed by topic position.
     * prepareColorListForHighChart fills it, and chart updates look colors up by position.
     */
    private ArrayList<HIColor> hiColorArrayList;
    private RecyclerView rvSuggestionsDifficultyTime;
    private RecyclerView rvSuggestionsEfficiency;
    private EfficiencyLevelReport efficiencyLevelReport;
    private List<EfficiencyReport> efficiencyReportList;
    private LinearLayout cv_suggDifficulty;
    /**
     * Intent extra, -1 when it is absent. It is sent as assign_auto_id in both requests and
     * forwarded to every screen opened from here.
     */
    private int autoAssignId;
    private ImageView ivArrowUp;
    /**
     * Chips for the topics shown in the efficiency chart, rebuilt from
     * selectedEfficiencyChapterPositions by prepareEfficiencyChaptersList.
     */
    private ArrayList<EfficiencyChapters> efficiencyChaptersList;
    private TextView tvChapters;
    private CohortChapterFilterAdapter cohortChapterFilterAdapter;
    private ArrayList<ChapterFilter> cohortChapterFilterList;
    private ArrayList<ChapterWiseReport> chapterWiseReportList;
    private PreviousTestPerformance previousTestPerformance;
    private ImageView ivChapters;
    private RecyclerView rvChapters;
    private RelativeLayout rlChapters;
    /**
     * Open state of the cohort topic list. The rlChapters header toggles it, and picking a cohort
     * topic resets it.
     */
    private boolean isCohortRecyclerViewVisible = false;

    private CardView cvChaptersRecyEfficiency;
    private RelativeLayout rlChaptersEfficiency;
    private ImageView ivChaptersEfficiency;
    /**
     * Open state of the efficiency topic card. Its header toggles it, and a successful OK clears
     * it.
     */
    private boolean chapterListClickEfficiency = false;

    private RelativeLayout rlChaptersPerformance;
    private ImageView ivChaptersPerformance;
    private CardView cvChaptersRecyPerformance;
    private TextView tvChaptersPerformance;

    /**
     * Open state of the study-wise topic card, handled the same way as chapterListClickEfficiency.
     */
    private boolean chapterListClickPerformance = false;

    /**
     * Binds every view by id and then calls setTexts. setTexts writes into many of these views, so
     * it must stay the last step. The unattempted-count block is hidden here, and both gauges get
     * their border colors before any data arrives.
     */
    @Override
    public void initComponents() {
        tvHeaderText = findViewById(R.id.txt_title);
        tvMyProgressHeading = findViewById(R.id.tvMyProgressHeading);
        tvPercentileValue = findViewById(R.id.tvPercentileValue);
        tvPercentileLabel = findViewById(R.id.tvPercentileLabel);
        tvScoreValue = findViewById(R.id.tvScoreValue);
        tvTotalScore = findViewById(R.id.tvTotalScore);
        tvScoreLabel = findViewById(R.id.tvScoreLabel);
        tvSuggestionsMyProgressHeading = findViewById(R.id.tvSuggestionsMyProgressHeading);
        progress_suggestion = findViewById(R.id.progress_suggestion);
        tvSuggestionsMyProgress = findViewById(R.id.tvSuggestionsMyProgress);
        tvSeeAnswerKey = findViewById(R.id.tvSeeAnswerKey);

        tvEfficiencyLevelHeading = findViewById(R.id.tvEfficiencyLevelHeading);
        rlChaptersEfficiency = findViewById(R.id.rlChaptersEfficiency);
        tvChaptersEfficiency = findViewById(R.id.tvChaptersEfficiency);
        tvChaptersPerformance = findViewById(R.id.tvChaptersPerformance);
        ivChaptersEfficiency = findViewById(R.id.ivChaptersEfficiency);
        ivChaptersPerformance = findViewById(R.id.ivChaptersPerformance);

        efficiencyLevelChart = findViewById(R.id.efficiencyLevelChart);
        cvChaptersRecyEfficiency = findViewById(R.id.cvChaptersRecyEfficiency);
        cbAllChapterEfficiency = findViewById(R.id.cbAllChapterEfficiency);
        rvChaptersEfficiency = findViewById(R.id.rvChaptersEfficiency);
        tvChapterOkEfficiency = findViewById(R.id.tvChapterOkEfficiency);
        tvChapterOkPerformance = findViewById(R.id.tvChapterOkPerformance);

        tvQuestionCategorizationHeading = findViewById(R.id.tvQuestionCategorizationHeading);
        tvUnattemptedCount1 = findViewById(R.id.tvUnattemptedCount1);
        tvUnattemptedCountValue = findViewById(R.id.tvUnattemptedCountValue);
        tvOvertimeIncorrect = findViewById(R.id.tvOvertimeIncorrect);
        tvPerfectSpeedCorrect = findViewById(R.id.tvPerfectSpeedCorrect);
        tvOvertimeCorrect = findViewById(R.id.tvOvertimeCorrect);
        tvPerfectSpeedIncorrect = findViewById(R.id.tvPerfectSpeedIncorrect);
        tvModerateSpeedCorrect = findViewById(R.id.tvModerateSpeedCorrect);
        tvFastCorrect = findViewById(R.id.tvFastCorrect);
        tvModerateSpeedIncorrect = findViewById(R.id.tvModerateSpeedIncorrect);
        tvFastIncorrect = findViewById(R.id.tvFastIncorrect);

        tvSuggestionsEfficiencyLevel = findViewById(R.id.tvSuggestionsEfficiencyLevel);

        tvEvaluationHeading = findViewById(R.id.tvEvaluationHeading);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        tvAccuracyLabel = findViewById(R.id.tvAccuracyLabel);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvAccuracyUnit = findViewById(R.id.tvAccuracyUnit);

        progressTimeSpeed = findViewById(R.id.progressTimeSpeed);
        tvTimeSpeedLabel = findViewById(R.id.tvTimeSpeedLabel);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        tvMinutesPerQues = findViewById(R.id.tvMinutesPerQues);

        tvQuestionCatReport = findViewById(R.id.tvQuestionCatReport);
        tvCritical = findViewById(R.id.tvCritical);
        tvRecommended = findViewById(R.id.tvRecommended);
        tvOptional = findViewById(R.id.tvOptional);
        hcQuesCatReport = findViewById(R.id.hcQuesCatReport);
        tvCategory = findViewById(R.id.tvCategory);
        tvCount = findViewById(R.id.tvCount);
        tvQuestions = findViewById(R.id.tvQuestions);
        tvCritical2 = findViewById(R.id.tvCritical2);
        tvCriticalDescription = findViewById(R.id.tvCriticalDescription);
        tvCriticalQuestionsCount = findViewById(R.id.tvCriticalQuestionsCount);
        rvCritical = findViewById(R.id.rvCritical);
        tvRecommended2 = findViewById(R.id.tvRecommended2);
        tvRecommendedDescription = findViewById(R.id.tvRecommendedDescription);
        tvRecommendedQuestionsCount = findViewById(R.id.tvRecommendedQuestionsCount);
        rvRecommended = findViewById(R.id.rvRecommended);
        tvOptional2 = findViewById(R.id.tvOptional2);
        tvOptionalDescription = findViewById(R.id.tvOptionalDescription);
        tvOptionalQuestionsCount = findViewById(R.id.tvOptionalQuestionsCount);
        rvOptional = findViewById(R.id.rvOptional);

        tvSuggestionsQuesCatReportHeading = findViewById(R.id.tvSuggestionsQuesCatReportHeading);
        rvSuggestions = findViewById(R.id.rvSuggestions);
        rvSuggestionsPeerComparison = findViewById(R.id.rvSuggestionsPeerComparison);
        rvSuggestionsCohortAnalysis = findViewById(R.id.rvSuggestionsCohortAnalysis);
        rvSuggestionsDifficultyTime = findViewById(R.id.rvSuggestionsDifficultyTime);
        rvSuggestionsEfficiency = findViewById(R.id.rvSuggestionsEfficiency);

        tvTimeCorrelationAnalysisHeading = findViewById(R.id.tvTimeCorrelationAnalysisHeading);
        ivInfotimeCorrelationAnalysis = findViewById(R.id.ivInfotimeCorrelationAnalysis);
        tvCorrect = findViewById(R.id.tvCorrect);
        tvInCorrect = findViewById(R.id.tvInCorrect);
        hcDifficultyTimeCorrelation = findViewById(R.id.hcDifficultyTimeCorrelation);
        tvEasy = findViewById(R.id.tvEasy);
        tvMedium = findViewById(R.id.tvMedium);
        tvDifficult = findViewById(R.id.tvDifficult);
        tvSuggestionstimeCorrelationAnalysis = findViewById(R.id.tvSuggestionstimeCorrelationAnalysis);

        tvPerformanceOnStudyBasis = findViewById(R.id.tvPerformanceOnStudyBasis);
        ivPerformanceStudy = findViewById(R.id.ivPerformanceStudy);
        tvTestPerformance = findViewById(R.id.tvTestPerformance);
        tvNoOfDays = findViewById(R.id.tvNoOfDays);
        tvPeerPerformace = findViewById(R.id.tvPeerPerformace);
        hcPerformanceOnStudyBasis = findViewById(R.id.hcPerformanceOnStudyBasis);
        tvChaptersStudyWise = findViewById(R.id.tvChaptersStudyWise);
        tvTopicNameCohort = findViewById(R.id.tvTopicNameCohort);
        tvSuggestionsStudyPerformanceHeading = findViewById(R.id.tvSuggestionsStudyPerformanceHeading);
        cvChaptersRecyPerformance = findViewById(R.id.cvChaptersRecyPerformance);
        rvChaptersPerformance = findViewById(R.id.rvChaptersPerformance);
        tvChapterOkPerformance = findViewById(R.id.tvChapterOkPerformance);
        rlChaptersPerformance = findViewById(R.id.rlChaptersPerformance);

        tvCohortReport = findViewById(R.id.tvCohortReport);
        ivInfoCohort = findViewById(R.id.ivInfoCohort);
        rlChapters = findViewById(R.id.rlChapters);
        tvChapters = findViewById(R.id.tvChapters);
        ivChapters = findViewById(R.id.ivChapters);
        cohortChart = findViewById(R.id.cohortChart);
        rvChapters = findViewById(R.id.rvChapters);

        tvPeerComparison = findViewById(R.id.tvPeerComparison);
        ivPeer = findViewById(R.id.ivPeer);
        relativeLayoutchapters = findViewById(R.id.relativeLayoutchapters);
        textViewChapters = findViewById(R.id.textViewChapters);
        dropDownArror = findViewById(R.id.dropDownArror);
        ivArrowUp = findViewById(R.id.ivArrowUp);

        recyclerViewPercentageOfOption = findViewById(R.id.chart1);
        recyclerViewSubjectList = findViewById(R.id.recyclerViewSubjectList);
        textViewCorrectAttempted = findViewById(R.id.textViewCorrectAttempted);
        textViewCorrect = findViewById(R.id.textViewCorrect);
        textViewWrongAttempt = findViewById(R.id.textViewWrongAttempt);
        tvNoOfQuestions = findViewById(R.id.tvNoOfQuestions);
        tvChapterName = findViewById(R.id.tvChapterName);
        tvOptionA = findViewById(R.id.tvOptionA);
        tvOptionB = findViewById(R.id.tvOptionB);
        tvOptionC = findViewById(R.id.tvOptionC);
        tvOptionD = findViewById(R.id.tvOptionD);
        textViewOption = findViewById(R.id.textViewOption);
        textViewSuggestion = findViewById(R.id.textViewSuggestion);
        tvGotIt = findViewById(R.id.tvGotIt);
        rlMCQIndiaOverlay = findViewById(R.id.rlMCQIndiaOverlay);
        ivQuesCatReportInfo = findViewById(R.id.ivQuesCatReportInfo);
        ivInfotimeCorrelationAnalysis = findViewById(R.id.ivInfotimeCorrelationAnalysis);
        ivPeer = findViewById(R.id.ivPeer);
        ivPerformanceStudy = findViewById(R.id.ivPerformanceStudy);
        rvSuggestionsStudyWisePerformance = findViewById(R.id.rvSuggestionsStudyWisePerformance);

        //ToolBar
        header_text = (TextView) findViewById(R.id.header_text);
        img_back = (ImageView) findViewById(R.id.img_btn_back);

        rvEfficiencyChaptersList = findViewById(R.id.rvEfficiencyChaptersList);
        rlMainLayout = findViewById(R.id.main_layout);
        efficiencyInfo = findViewById(R.id.efficiencyInfo);
        ((LinearLayout) findViewById(R.id.unattemptedCount)).setVisibility(View.GONE);

        cv_sugg = findViewById(R.id.cv_sugg);
        cardViewEfficiencyLevelSuggestions = findViewById(R.id.cardViewEfficiencyLevelSuggestions);
        cv_suggDifficulty = findViewById(R.id.cv_suggDifficulty);
        cv_studyWise = findViewById(R.id.cv_studyWise);
        cv_cohor = findViewById(R.id.cv_cohor);
        cv_peer_sugg = findViewById(R.id.cv_peer_sugg);

        llPeerAveragePerformance = findViewById(R.id.llPeerAveragePerformance);
        cardViewEfficiencyLevel = findViewById(R.id.cardViewEfficiencyLevel);
        pref = SharedPrefrences.getPreferences(this);

        progressAccuracy.setBorderColor(Color.parseColor("#00A9E0"));
        progressTimeSpeed.setBorderColor(Color.parseColor("#8BD16E"));
        setTexts();
    }

    /**
     * Reads the paper and assignment ids, leaving -1 for a missing extra. callApi sends these
     * values unchanged, so this must run before the request body is built.
     */
    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            paperId = getIntent().getIntExtra("PAPER_ID", -1);
            autoAssignId = getIntent().getIntExtra("AUTO_ASSIGN_ID", -1);
        }
    }

    /**
     * Routes almost every tappable view to onClick, which dispatches on the view id. The
     * all-topics checkbox gets its own listener because it reports a checked state rather than a
     * click. The eight speed and correctness labels each open the category screen with a different
     * pos value.
     */
    @Override
    public void initListener() {
        relativeLayoutchapters.setOnClickListener(this);
        rlChapters.setOnClickListener(this);
        ivQuesCatReportInfo.setOnClickListener(this);
        efficiencyInfo.setOnClickListener(this);
        ivInfotimeCorrelationAnalysis.setOnClickListener(this);
        ivPeer.setOnClickListener(this);
        ivPerformanceStudy.setOnClickListener(this);
        ivInfoCohort.setOnClickListener(this);
        rlChaptersEfficiency.setOnClickListener(this);
        rlChaptersPerformance.setOnClickListener(this);
        tvChapterOkEfficiency.setOnClickListener(this);
        tvChapterOkPerformance.setOnClickListener(this);
        tvGotIt.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        cbAllChapterEfficiency.setOnCheckedChangeListener(new AllChaptersClickListener());

        tvOvertimeCorrect.setOnClickListener(this);
        tvPerfectSpeedIncorrect.setOnClickListener(this);
        tvModerateSpeedCorrect.setOnClickListener(this);
        tvFastCorrect.setOnClickListener(this);
        tvModerateSpeedIncorrect.setOnClickListener(this);
        tvFastIncorrect.setOnClickListener(this);
        tvOvertimeIncorrect.setOnClickListener(this);
        tvPerfectSpeedIncorrect.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tvPerfectSpeedCorrect.setOnClickListener(this);
        // Taps on the root layout reach onClick's default branch, which does nothing.
        rlMainLayout.setOnClickListener(this);
    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void initSetCustomFont() {

        GenericFontManager.setFontFamily(this, tvTopicNameCohort, 1);
        GenericFontManager.setFontFamily(this, tvChaptersStudyWise, 1);
        GenericFontManager.setFontFamily(this, tvMyProgressHeading, 1);
        GenericFontManager.setFontFamily(this, tvPercentileValue, 1);
        GenericFontManager.setFontFamily(this, tvSuggestionsMyProgressHeading, 1);
        GenericFontManager.setFontFamily(this, tvEfficiencyLevelHeading, 1);

        GenericFontManager.setFontFamily(this, tvPercentileLabel, 2);
        GenericFontManager.setFontFamily(this, tvSeeAnswerKey, 2);
        GenericFontManager.setFontFamily(this, tvNoOfQuestions, 2);
        GenericFontManager.setFontFamily(this, textViewOption, 2);

        GenericFontManager.setFontFamily(this, tvPercentileLabel, 3);
        GenericFontManager.setFontFamily(this, tvScoreLabel, 3);
        GenericFontManager.setFontFamily(this, tvSuggestionsMyProgress, 3);
        GenericFontManager.setFontFamily(this, textViewWrongAttempt, 3);
        GenericFontManager.setFontFamily(this, textViewCorrect, 3);
        GenericFontManager.setFontFamily(this, textViewCorrectAttempted, 3);

    }

    @Override
    public void populateView(Bundle savedInstanceState) {


    }

    /**
     * Posts the dashboard request to ADAPTIVE_REPORT_URL. GetDataFromPostAPI asks for the body
     * through returnJSONStringToPost and hands the reply text to onPostExecute. Nothing on screen
     * is filled here; that work continues in addSubjectStudyTime and then updateUi.
     */
    @Override
    public void callApi() {
        new GetDataFromPostAPI(this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                // If the body cannot be built, an empty string is posted in place of a JSON
                // object.
                try {
                    return createJsonToPost().toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onPostExecute(String jsonData) {
                Log.e("DEBUG_12345", jsonData);
                try {
                    Gson g = new Gson();
                    // Parsing through JSONObject first means a reply that is not a JSON object
                    // throws here. Control then lands in the catch before Gson or any UI code
                    // runs.
                    JSONObject response = new JSONObject(jsonData);
                    detailedReportByPaperId = g.fromJson(response.toString(), DetailedReportByPaperId.class);

                    // Sorts the four topic lists alphabetically, so index 0 means the first topic
                    // by name in every section and filter positions map onto these sorted lists. A
                    // null topic name makes compareTo throw. The catch below then swallows it,
                    // addSubjectStudyTime is never reached, and no section is filled.
                    if (detailedReportByPaperId.getEfficiencyLevelReport() != null && detailedReportByPaperId.getEfficiencyLevelReport().getEfficiencyReportList() != null)
                        Collections.sort(detailedReportByPaperId.getEfficiencyLevelReport().getEfficiencyReportList(), (lhs, rhs) -> lhs.getTopicName().compareTo(rhs.getTopicName()));
                    if (detailedReportByPaperId.getPeerComparison() != null && detailedReportByPaperId.getPeerComparison().getChapterWiseComparisonList() != null)
                        Collections.sort(detailedReportByPaperId.getPeerComparison().getChapterWiseComparisonList(), (lhs, rhs) -> lhs.getTopicName().compareTo(rhs.getTopicName()));
                    if (detailedReportByPaperId.getPreviousTestPerformance() != null && detailedReportByPaperId.getPreviousTestPerformance().getChapterWiseReportList() != null)
                        Collections.sort(detailedReportByPaperId.getPreviousTestPerformance().getChapterWiseReportList(), (lhs, rhs) -> lhs.getTopicName().compareTo(rhs.getTopicName()));
                    if (detailedReportByPaperId.getStudyWisePerformance() != null && detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList() != null)
                        Collections.sort(detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList(), (lhs, rhs) -> lhs.getTopic_name().compareTo(rhs.getTopic_name()));

                    Log.e("userinfo", "" + detailedReportByPaperId.getTestId());
                    // Filling the screen continues from here. Every path through
                    // addSubjectStudyTime ends in updateUi as long as a report was parsed.
                    addSubjectStudyTime();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }


    /**
     * Builds the dashboard body from the preference ids and the intent ids. createChecksum hashes
     * the same values plus the action, so the two methods must read the same fields.
     */
    private JSONObject createJsonToPost() throws JSONException {
        String checksum = createChecksum();
        String userId = pref.getString(PPUConstants.USERID, "");
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String action = "report_dashboard";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("assign_auto_id", autoAssignId);
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("paper_id", paperId);
        jsonObject.put("action", action);
        jsonObject.put("checksum", checksum);
        return jsonObject;
    }

    /**
     * Joins assignment id, user, board, class, action and paper id with colons, then appends
     * SALT_EMSCC_DASHBOARD and a fixed suffix. The whole string is upper-cased and hashed with
     * WebUtils.getMD5EncryptedString. For autoAssignId 12, user u7, board 3, class 9 and paper 45,
     * the string starts with 12:U7:3:9:REPORT_DASHBOARD:45: before the salt parts, and both field
     * order and letter case change the hash.
     */
    private String createChecksum() {
        String userId = pref.getString(PPUConstants.USERID, "");
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String action = "report_dashboard";
        String checksum = autoAssignId + ":" + userId + ":" + boardId + ":" + classId + ":" + action + ":" + paperId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

    /**
     * Fills the fixed captions from Constants. The three category descriptions are shown only when
     * Device_info reports a tablet and are hidden otherwise. The two column headers get literal
     * text rather than Constants.
     */
    private void setTexts() {
        tvHeaderText.setText(Constants.adaptive_reports_heading);
        tvMyProgressHeading.setText(Constants.my_progess_heading);
        tvPercentileLabel.setText(Constants.precentile_label);
        tvScoreLabel.setText(Constants.score_label);
        tvSuggestionsMyProgressHeading.setText(Constants.suggestions_heading);
        tvSeeAnswerKey.setText(Constants.ANSWER_KEY);
        tvEfficiencyLevelHeading.setText(Constants.efficiency_level_heading);
        tvChaptersEfficiency.setText(Constants.select_topic);

        textViewWrongAttempt.setText(Constants.incorrect_attempted_adptive);
        textViewCorrect.setText(Constants.correct_answer_adptive);
        textViewCorrectAttempted.setText(Constants.correct_attempted_adptive);
        tvNoOfQuestions.setText(Constants.question_Number);
        textViewOption.setText(Constants.answer_Option);
        if (Device_info.isTablet(this)){
            tvCriticalDescription.setText(Constants.critical_description);
            tvRecommendedDescription.setText(Constants.recommended_description);
            tvOptionalDescription.setText(Constants.optional_description);
            tvCriticalDescription.setVisibility(View.VISIBLE);
            tvRecommendedDescription.setVisibility(View.VISIBLE);
            tvOptionalDescription.setVisibility(View.VISIBLE);
        }else {
            tvCriticalDescription.setVisibility(View.GONE);
            tvRecommendedDescription.setVisibility(View.GONE);
            tvOptionalDescription.setVisibility(View.GONE);
        }


        tvChaptersStudyWise.setText("Topic Name");
        tvTopicNameCohort.setText("Test Name");
    }

    /**
     * Collects each study detail's chapter id in list order and starts
     * GetSubjectWiseStudyHourReportTask. Its callback writes the returned value for each chapter
     * into studyBeforeNumberOfDays and then calls updateUi. Without study details the task is
     * skipped and updateUi runs at once; without a report, nothing runs.
     */
    private void addSubjectStudyTime() {
        Log.e("EM", " addSubjectStudyTime called");
        if (detailedReportByPaperId != null) {
            if (detailedReportByPaperId.getStudyWisePerformance() != null && detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList() != null && detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().size() > 0) {

                ArrayList<String> chaperIdList = new ArrayList<>();
                for (int k = 0; k < detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().size(); k++) {
                    Log.e("EM", "addSubjectStudyTime ChapterID " + detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(k).getChapterId());
                    chaperIdList.add(detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(k).getChapterId());
                }

                final HashMap StudyMap = new HashMap();
                if (chaperIdList.size() > 0) {
                    GetSubjectWiseStudyHourReportTask mTask = new GetSubjectWiseStudyHourReportTask(this, chaperIdList, new SubjectWiseStudeHourListener() {
                        @Override
                        public void itemListener(HashMap<String, Double> chapterDayMap) {

                            Log.e("EM", " addSubjectStudyTime GetSubjectWiseStudyHourReportTask Response called");
                            StudyMap.putAll(chapterDayMap);

                            // When the returned map is empty, every detail keeps the value it had.
                            // setStudyWisePerformanceHighChartData later treats a null value as
                            // 0.0.
                            if (StudyMap != null && StudyMap.size() > 0) {
                                for (int i = 0; i < detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().size(); i++) {
                                    String chapterId = detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(i).getChapterId();
                                    // Example: the map {c1=12.5} with details c1 and c2 leaves c1
                                    // at 12.5 and c2 at 0.0. The raw HashMap needs the cast to
                                    // Double when a value is read.
                                    if (StudyMap.containsKey(chapterId)) {
                                        detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(i).setStudyBeforeNumberOfDays((Double) StudyMap.get(chapterId));
                                    } else {
                                        detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(i).setStudyBeforeNumberOfDays(0.0d);
                                    }
                                }
                            }
                            updateUi();
                        }
                    });
                    mTask.execute();
                } else {
                    updateUi();
                }

            } else {
                Log.e("EM", "addSubjectStudyTime detailedReportByPaperId null called");
                updateUi();
            }
        }
    }

    /**
     * Fills each section in a fixed order. setPeerComparisonData must come before setPeerTopics
     * and getTopicList because it assigns peerComparison, which both of them read. Every section
     * setter except setMyProgressData returns early or hides its card when its part of the reply
     * is missing.
     */
    private void updateUi() {

        if (detailedReportByPaperId != null) {
            setMyProgressData();
            setEfficiencyLevelData();
            setEvaluationData();
            setQuestionCategorizationReportData();
            setDifficultyTimeCorrelationData();
            setStudyWisePerformanceData();
            setCohortAnalysisData();
            setPeerComparisonData();
            setPeerTopics();

            // Runs after the peer section has written the first chapter name into tvChapterName.
            // Both peer labels are reset to the first topic name, so the topic name is what the
            // user sees.
            try {
                ArrayList<String> topicList = getTopicList();
                if (topicList != null && topicList.size() > 0) {
                    textViewChapters.setText(topicList.get(0));
                    tvChapterName.setText(topicList.get(0));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows percentile, marks obtained and total marks, and lists every top-level suggestion in
     * progress_suggestion. The first suggestion's text also goes into its own card.
     */
    private void setMyProgressData() {
        Double percentile = (double) detailedReportByPaperId.getPercentile();
        int marksObtained = detailedReportByPaperId.getMarksObtained();
        int totalScore = detailedReportByPaperId.getTotalMarks();
        String suggestion = "";
        if (detailedReportByPaperId.getSuggestions() != null && !detailedReportByPaperId.getSuggestions().isEmpty()) {
            suggestion = detailedReportByPaperId.getSuggestions().get(0).getSuggestion();

        }

            ArrayList<Suggestions> suggestionsList = detailedReportByPaperId.getSuggestions();
            if (suggestionsList != null && suggestionsList.size() > 0) {
                progress_suggestion.setNestedScrollingEnabled(false);
                progress_suggestion.setLayoutManager(new LinearLayoutManager(this));
                SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionsList);
                progress_suggestion.setAdapter(adapter);

            }


        // intValue truncates, so a fractional percentile of 87.9 is shown as 87.
        int percentileValue = percentile.intValue();
        tvPercentileValue.setText(String.valueOf(percentileValue));
        tvScoreValue.setText(String.valueOf(marksObtained));
        tvTotalScore.setText(String.valueOf(totalScore));
        // cv_sugg depends only on the first suggestion's text being non-empty, whatever the list
        // above contains.
        if (suggestion != null && suggestion.length() > 0) {
            cv_sugg.setVisibility(View.VISIBLE);
            tvSuggestionsMyProgress.setText(suggestion);
        } else cv_sugg.setVisibility(View.GONE);


    }

    /**
     * Hides the efficiency card when the reply has no topics. Otherwise it preselects topic 0,
     * builds the chip row and the filter list, draws the chart, and then empties the selection.
     */
    private void setEfficiencyLevelData() {
        efficiencyLevelReport = detailedReportByPaperId.getEfficiencyLevelReport();
        efficiencyReportList = efficiencyLevelReport != null ? efficiencyLevelReport.getEfficiencyReportList() : null;

        if (Util.isCollectionNullOrEmpty(efficiencyReportList)) {
            LogEm.e("EM", "efficiencyLevelReport Empty ");
            cardViewEfficiencyLevel.setVisibility(View.GONE);

        } else {
            LogEm.e("EM", "efficiencyLevelReport Not Empty ");
            cardViewEfficiencyLevel.setVisibility(View.VISIBLE);

            tvChaptersEfficiency.setText(detailedReportByPaperId.getEfficiencyLevelReport().getEfficiencyReportList().get(0).getTopicName());
            // Temporary selection of the first sorted topic, so the chips and the initial chart
            // start with it.
            selectedEfficiencyChapterPositions.add(0);


            setEfficiencyChaptersAdapter();
            setEfficiencyLevelChapterAdapter();
            try {
                ArrayList<HIColor> colorArrayList = prepareColorListForHighChart();
                HIOptions options = HighChartsUtil.getInstance().getEfficiencyLevelHighChartOptions(efficiencyReportList, selectedEfficiencyChapterPositions, colorArrayList);
                efficiencyLevelChart.setOptions(options);
                efficiencyLevelChart.postInvalidate();
                efficiencyLevelChart.setHorizontalScrollBarEnabled(false);
                efficiencyLevelChart.setVerticalScrollBarEnabled(false);

                // After this clear the selection is empty, so the OK button asks for a fresh pick
                // through the filter before it redraws. The clear sits inside the try, so it is
                // skipped if building the options throws.
                selectedEfficiencyChapterPositions.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The efficiency suggestion card is shown only when its list is non-empty.
            if (efficiencyLevelReport.getSuggestionsList() != null && efficiencyLevelReport.getSuggestionsList().size() > 0) {
                cardViewEfficiencyLevelSuggestions.setVisibility(View.VISIBLE);
                ArrayList<Suggestions> suggestionsList = efficiencyLevelReport.getSuggestionsList();
                setEfficiencyLevelSuggestions(suggestionsList);
            } else
                cardViewEfficiencyLevelSuggestions.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the efficiency suggestions vertically. A null or empty list leaves the recycler as it
     * was.
     */
    private void setEfficiencyLevelSuggestions(ArrayList<Suggestions> suggestionsList) {
        if (Util.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }
        rvSuggestionsEfficiency.setLayoutManager(new LinearLayoutManager(this));
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestionsEfficiency.setAdapter(adapter);
    }

    /**
     * Rebuilds the chip list from the current selection and shows it with a new adapter in a
     * horizontal row.
     */
    private void setEfficiencyChaptersAdapter() {
        prepareEfficiencyChaptersList();
        EfficiencyChaptersAdapter efficiencyChaptersAdapter = new EfficiencyChaptersAdapter(this, efficiencyChaptersList);
        rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvEfficiencyChaptersList.setAdapter(efficiencyChaptersAdapter);
    }

    /**
     * Turns each selected position into a chip holding that topic's name and a color from
     * SchoolReportsUtil chosen by position. A topic therefore keeps its color whatever order it
     * was picked in. With no selection, an existing chip list is emptied; with no topics, nothing
     * changes.
     */
    private void prepareEfficiencyChaptersList() {
        if (Util.doesCollectionContainData(efficiencyReportList)) {
            if (Util.doesCollectionContainData(selectedEfficiencyChapterPositions)) {
                efficiencyChaptersList = new ArrayList<>();
                for (int position : selectedEfficiencyChapterPositions) {
                    EfficiencyReport efficiencyReport = efficiencyReportList.get(position);
                    EfficiencyChapters efficiencyChapters = new EfficiencyChapters();
                    int colorCodeForEfficiencyChapters = SchoolReportsUtil.getColorCodeForEfficiencyChapters(this, position);
                    efficiencyChapters.setColorCode(colorCodeForEfficiencyChapters);
                    efficiencyChapters.setChapterName(efficiencyReport.getTopicName());
                    efficiencyChaptersList.add(efficiencyChapters);
                }
            } else if (Util.doesCollectionContainData(efficiencyChaptersList)) {
                efficiencyChaptersList.clear();
            }
        }
    }

    /**
     * Gives each topic one of fifteen fixed colors by its position modulo 15, so topic 16 repeats
     * the color of topic 1. It rebuilds hiColorArrayList, which updateEfficiencyLevelHighChartData
     * indexes by topic position, so this must run before any update.
     */
    private ArrayList<HIColor> prepareColorListForHighChart() {
        hiColorArrayList = new ArrayList<>();

        for (int i = 0; i < efficiencyReportList.size(); i++) {
            int position = i % 15;
            // Starting value before the switch. Every value of position + 1 from 1 to 15 has its
            // own case, and case 1 sets this same color again.
            HIColor highChartColor = HIColor.initWithRGB(42, 184, 13);
            switch (position + 1) {
                case 1:
                    highChartColor = HIColor.initWithRGB(42, 184, 13);
                    break;
                case 2:
                    highChartColor = HIColor.initWithRGB(250, 144, 57);
                    break;
                case 3:
                    highChartColor = HIColor.initWithRGB(201, 140, 213);
                    break;
                case 4:
                    highChartColor = HIColor.initWithRGB(188, 277, 200);
                    break;
                case 5:
                    highChartColor = HIColor.initWithRGB(78, 188, 214);
                    break;
                case 6:
                    highChartColor = HIColor.initWithRGB(39, 113, 184);
                    break;
                case 7:
                    highChartColor = HIColor.initWithRGB(25, 36, 126);
                    break;
                case 8:
                    highChartColor = HIColor.initWithRGB(198, 134, 66);
                    break;
                case 9:
                    highChartColor = HIColor.initWithRGB(100, 161, 244);
                    break;
                case 10:
                    highChartColor = HIColor.initWithRGB(247, 204, 22);
                    break;
                case 11:
                    highChartColor = HIColor.initWithRGB(193, 175, 159);
                    break;
                case 12:
                    highChartColor = HIColor.initWithRGB(110, 158, 176);
                    break;
                case 13:
                    highChartColor = HIColor.initWithRGB(115, 106, 149);
                    break;
                case 14:
                    highChartColor = HIColor.initWithRGB(51, 31, 57);
                    break;
                case 15:
                    highChartColor = HIColor.initWithRGB(193, 46, 97);
                    break;
            }
            hiColorArrayList.add(highChartColor);
        }
        return hiColorArrayList;
    }

    /**
     * Rebuilds the filter entries from the sorted efficiency topics and hands them to a fresh
     * adapter.
     */
    private void setEfficiencyLevelChapterAdapter() {
        efficiencyChapterFilterList = getChapterFilterListForEfficiencyLevel();
        setEfficiencyChapterFilterAdapter();
    }

    /**
     * Rewrites the existing chart series in place. Selected topics fill the first series slots in
     * tick order with their area data, then each unselected topic fills the next slot with eight
     * zeros. Example with four topics and selection [2, 0]: slot 0 gets topic 2, slot 1 topic 0,
     * slot 2 topic 1 as zeros, and slot 3 topic 3 as zeros. This relies on the chart already
     * holding at least one series per topic.
     */
    private void updateEfficiencyLevelHighChartData() {
        HIOptions options = efficiencyLevelChart.getOptions();
        if (options != null) {
            ArrayList<HISeries> series = options.getSeries();
            if (Util.doesCollectionContainData(series)) {
                int seriesIndex = 0;
                for (int position : selectedEfficiencyChapterPositions) {
                    ArrayList<QuestionEfficiency> questionEfficiencyList = efficiencyReportList.get(position).getQuestionEfficiencyList();
                    HIArea area = new HIArea();
                    HIEvents events = new HIEvents();
                    // The legend-click handler returns false, so tapping a legend item does not
                    // hide its series.
                    events.setLegendItemClick(new HIFunction("function() { return false; }"));
                    area.setEvents(events);
                    area.setEnableMouseTracking(true);
                    // The color is looked up by topic position, not by slot, so a topic keeps its
                    // color while its slot moves.
                    area.setColor(hiColorArrayList.get(position));
                    area.setShowInLegend(false);
                    area.setName("Ques Count");
                    // A topic with no question efficiency entries is drawn as eight zero points,
                    // the same shape as an unselected topic.
                    Number[] efficiencyLevelAreaArray = Util.isCollectionNullOrEmpty(questionEfficiencyList) ? new Number[]{0, 0, 0, 0, 0, 0, 0, 0} : SchoolReportsUtil.getEfficiencyLevelAreaArray(questionEfficiencyList);
                    area.setData(new ArrayList<>(Arrays.asList(efficiencyLevelAreaArray)));
                    series.get(seriesIndex).update(area);
                    seriesIndex++;
                }
                // Unselected topics fill the remaining slots in ascending position order,
                // continuing from where seriesIndex stopped.
                for (int i = 0; i < efficiencyReportList.size(); i++) {
                    if (!selectedEfficiencyChapterPositions.contains(i)) {
                        HIArea area = new HIArea();
                        HIEvents hiEvents = new HIEvents();
                        HILine hiLine = new HILine();
                        hiEvents.setLegendItemClick(new HIFunction("function() { return false; }"));
                        area.setEvents(hiEvents);
                        area.setEnableMouseTracking(true);
                        area.setColor(hiColorArrayList.get(i));
                        area.setShowInLegend(false);
                        area.setName("Ques Count");
                        Number[] yvalues = new Number[]{0, 0, 0, 0, 0, 0, 0, 0};
                        area.setData(new ArrayList<>(Arrays.asList(yvalues)));
                        series.get(seriesIndex).update(area);
                        seriesIndex++;
                    }
                }
            }

        }
        efficiencyLevelChart.redraw();
    }

    /**
     * Replaces the x-axis categories and all three series of the study-wise chart with values
     * built from studyDetailListForHighChart. Hours studied are drawn as columns on the first y
     * axis. Test performance (area) and peer average (spline) both use y axis 1, so they share the
     * second scale.
     */
    private void updateStudyWisePerformanceHighChartData() {
        ArrayList<String> categoriesList = SchoolReportsUtil.getChaptersNamesForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> yvalues1 = SchoolReportsUtil.getNoOfDaysListForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> yvalues2 = SchoolReportsUtil.getTestPerformanceListForStudyWisePerformance(studyDetailListForHighChart);
        ArrayList<Double> yvalues3 = SchoolReportsUtil.getPeerPerformanceListForStudyWisePerformance(studyDetailListForHighChart);
        HIOptions options = hcPerformanceOnStudyBasis.getOptions();
        if (options != null) {
            options.getXAxis().clear();

            HIXAxis xAxis = new HIXAxis();
            xAxis.setCategories(categoriesList);
            xAxis.setCrosshair(new HICrosshair());
            options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xAxis)));

            options.getSeries().clear();

            HIArea area2 = new HIArea();
            area2.setName("Performance in Test");
            area2.setShowInLegend(false);
            area2.setColor(HIColor.initWithRGBA(124, 181, 236, 1.0));
            area2.setYAxis(1);
            area2.setData(yvalues2);
            area2.setTooltip(new HITooltip());

            HIColumn column = new HIColumn();
            column.setName("No. of Hours Studied");
            column.setShowInLegend(false);
            column.setColor(HIColor.initWithRGBA(156, 138, 234, 1.0));
            column.setData(yvalues1);
            column.setTooltip(new HITooltip());

            HISpline spline = new HISpline();
            spline.setName("Peer average Performance");
            spline.setShowInLegend(false);
            spline.setColor(HIColor.initWithRGBA(255, 169, 51, 1.0));
            spline.setYAxis(1);
            spline.setData(yvalues3);
            spline.setTooltip(new HITooltip());

            ArrayList<HISeries> chartTypesReportSeriesList = new ArrayList<HISeries>(Arrays.asList(new HISeries[]{column, spline, area2}));
            options.setSeries(chartTypesReportSeriesList);
        }
        hcPerformanceOnStudyBasis.redraw();
    }

    /**
     * Builds the topic filter list, which also assigns studyDetailList, and then creates its
     * adapter. This must run before setStudyWisePerformanceHighChartData, which reads
     * studyDetailList.
     */
    private void setStudyWisePerformanceChapterAdapter() {
        performanceChapterFilterList = getTopicFilterListForStudyWisePerformance();
        setPerformanceChapterFilterAdapter();
    }

    /**
     * Builds the cohort filter from the sorted chapter reports and draws the first report; when
     * that report's topic name is blank, the label reads Topic. Without chapter reports the
     * section is left untouched.
     */
    private void setCohortAnalysisData() {
        previousTestPerformance = detailedReportByPaperId.getPreviousTestPerformance();
        chapterWiseReportList = previousTestPerformance != null ? previousTestPerformance.getChapterWiseReportList() : null;

        if (!Util.isCollectionNullOrEmpty(chapterWiseReportList)) {
            setCohortAnalysisChapterAdapter();
            try {
                if(chapterWiseReportList != null && chapterWiseReportList.size() > 0) {
                    if(chapterWiseReportList.get(0).getTopicName() != null && !chapterWiseReportList.get(0).getTopicName().isEmpty()) {
                        tvChapters.setText(chapterWiseReportList.get(0).getTopicName());
                    } else {
                        tvChapters.setText("Topic");
                    }
                }
                setCohortAnalysisHighChartData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setCohortAnalysisSuggestionsData();
        }
    }

    /**
     * Builds the cohort chart from the first sorted chapter report. Later picks update its two
     * series in place.
     */
    private void setCohortAnalysisHighChartData() {
        HIOptions options = HighChartsUtil.getInstance().getCohortAnalysisHighChartOptions(chapterWiseReportList.get(0));
        cohortChart.setOptions(options);
        cohortChart.postInvalidate();
    }

    /**
     * Shows the cohort suggestions in cv_cohor when there are any, and hides the card otherwise.
     */
    private void setCohortAnalysisSuggestionsData() {
        ArrayList<Suggestions> cohortSuggestionsList = previousTestPerformance.getSuggestionsList();
        if (cohortSuggestionsList != null && cohortSuggestionsList.size() > 0) {
            cv_cohor.setVisibility(View.VISIBLE);
            if (Util.isCollectionNullOrEmpty(cohortSuggestionsList)) {
                return;
            }
            rvSuggestionsCohortAnalysis.setLayoutManager(new LinearLayoutManager(this));
            SuggestionAdapter adapter = new SuggestionAdapter(this, cohortSuggestionsList);
            rvSuggestionsCohortAnalysis.setAdapter(adapter);

        } else cv_cohor.setVisibility(View.GONE);
    }

    /**
     * Builds the cohort filter entries and their adapter before the first chart is drawn.
     */
    private void setCohortAnalysisChapterAdapter() {
        cohortChapterFilterList = getChapterFilterListForCohortAnalysis();
        setCohortChapterFilterAdapter();
    }


    /**
     * Single click handler for the views registered in initListener, dispatched on view id. Info
     * icons open explanation dialogs by title, headers toggle dropdowns, OK buttons apply filter
     * selections, and the speed and correctness labels open the category screen.
     */
    @Override
    public void onClick(View view) {
        String title = "";
        switch (view.getId()) {
            case R.id.ivInfotimeCorrelationAnalysis:
                title = "Difficulty Time Correlation Analysis";
                showEducativeDialog(title);
                break;
            case R.id.efficiencyInfo :
                EfficiencyLevelEducativeDialogFragment educativeDialogFragment = new EfficiencyLevelEducativeDialogFragment();
                educativeDialogFragment.show(getSupportFragmentManager(), EfficiencyLevelEducativeDialogFragment.class.getName());
                break;

            case R.id.ivQuesCatReportInfo:
                title = "Question Categorization Report";
                showEducativeDialog(title);
                break;
            case R.id.ivPeer:
                title = "Peer Comparison";
                showEducativeDialog(title);
                break;
            case R.id.ivPerformanceStudy:
                title = "Performance on the basis of Study";
                showEducativeDialog(title);
                break;
            case R.id.ivInfoCohort:
                title = "Cohort Analysis";
                showEducativeDialog(title);
                break;

            // Open state, arrow rotation and top-only rounded background change together.
            // onChapterSelected closes the list the same way.
            case R.id.relativeLayoutchapters:
                if (!isRecyclerViewVisible) {
                    isRecyclerViewVisible = true;
                    dropDownArror.setRotation(180);
                    recyclerViewSubjectList.setVisibility(View.VISIBLE);
                    relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners_only_top));
                } else {
                    isRecyclerViewVisible = false;
                    dropDownArror.setRotation(0);
                    recyclerViewSubjectList.setVisibility(View.GONE);
                    relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners));
                }
                break;
            // Cohort dropdown toggle. onCohortChapterSelected also closes this list after a pick.
            case R.id.rlChapters:
                if (!isCohortRecyclerViewVisible) {
                    isCohortRecyclerViewVisible = true;
                    rvChapters.setVisibility(View.VISIBLE);
                    ivChapters.setRotation(180);

                } else {
                    isCohortRecyclerViewVisible = false;
                    rvChapters.setVisibility(View.GONE);
                    ivChapters.setRotation(0);

                }
                break;
            // Efficiency topic card toggle. The OK button closes it only when the selection is
            // valid.
            case R.id.rlChaptersEfficiency:
                if (!chapterListClickEfficiency) {
                    cvChaptersRecyEfficiency.setVisibility(View.VISIBLE);
                    ivChaptersEfficiency.setRotation(180);
                    chapterListClickEfficiency = true;
                } else {
                    cvChaptersRecyEfficiency.setVisibility(View.GONE);
                    ivChaptersEfficiency.setRotation(0);
                    chapterListClickEfficiency = false;
                }

                break;
            case R.id.rlChaptersPerformance:

                if (!chapterListClickPerformance) {
                    cvChaptersRecyPerformance.setVisibility(View.VISIBLE);
                    ivChaptersPerformance.setRotation(180);
                    chapterListClickPerformance = true;
                } else {
                    cvChaptersRecyPerformance.setVisibility(View.GONE);
                    ivChaptersPerformance.setRotation(0);
                    chapterListClickPerformance = false;
                }
                break;
            case R.id.tvChapterOkEfficiency:
                // At least one topic must be ticked. Otherwise a toast is shown and the card stays
                // open.
                if (selectedEfficiencyChapterPositions != null && selectedEfficiencyChapterPositions.size() > 0) {
                    cvChaptersRecyEfficiency.setVisibility(View.GONE);
                    ivChaptersEfficiency.setRotation(0);
                    chapterListClickEfficiency = false;
                    setEfficiencyChaptersAdapter();
                    updateEfficiencyLevelHighChartData();

                    // A single topic shows its name; more topics show a count, so three ticks give
                    // "3 Topics Selected".
                    if (selectedEfficiencyChapterPositions.size() == 1)
                        tvChaptersEfficiency.setText(detailedReportByPaperId.getEfficiencyLevelReport().getEfficiencyReportList().get(selectedEfficiencyChapterPositions.get(0)).getTopicName());
                    else
                        tvChaptersEfficiency.setText(selectedEfficiencyChapterPositions.size() + " Topics Selected");
                } else {
                    Toast.makeText(this, Constants.please_select_one_topic, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvChapterOkPerformance:
                if (selectedPerformanceChapterPositions != null && selectedPerformanceChapterPositions.size() > 0) {
                    cvChaptersRecyPerformance.setVisibility(View.GONE);
                    ivChaptersPerformance.setRotation(0);
                    chapterListClickPerformance = false;

                    // The detail subset is rebuilt before the chart so that the chart reads the
                    // new selection.
                    updateStudyWiseDetailForHighChartList();
                    updateStudyWisePerformanceHighChartData();

                    if (selectedPerformanceChapterPositions.size() == 1)
                        tvChaptersPerformance.setText(detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList().get(selectedPerformanceChapterPositions.get(0)).getTopic_name());
                    else
                        tvChaptersPerformance.setText(selectedPerformanceChapterPositions.size() + " Topics Selected");

                } else {
                    Toast.makeText(this, Constants.please_select_one_topic, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvSeeAnswerKey:
                // Starts the answer-key request. The next screen opens only after the reply
                // arrives, in onSuccess.
                callSchoolAnswerAPI();
                UtilCommon.logFireBaseEvents(this,"view_answer_key_adaptive_tests","","","");

                break;


            case R.id.tvOvertimeCorrect:
                Intent intent0 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                // pos is stored as a String extra, so the receiving screen has to read it as a
                // String; getIntExtra would not find it. Each label passes its own value as it
                // stands.
                intent0.putExtra("pos", "0");
                intent0.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent0);
                break;

            case R.id.tvPerfectSpeedIncorrect:
                Intent intent5 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent5.putExtra("pos", "5");
                intent5.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent5);
                break;

            case R.id.tvModerateSpeedCorrect:
                Intent intent1 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent1.putExtra("pos", "2");
                intent1.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent1);
                break;

            case R.id.tvFastCorrect:
                Intent intent6 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent6.putExtra("pos", "6");
                intent6.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent6);
                break;

            case R.id.tvModerateSpeedIncorrect:
                Intent intent2 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent2.putExtra("pos", "3");
                intent2.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent2);
                break;

            case R.id.tvFastIncorrect:
                Intent intent7 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent7.putExtra("pos", "7");
                intent7.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent7);
                break;

            case R.id.tvOvertimeIncorrect:
                Intent intent3 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent3.putExtra("pos", "1");
                intent3.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent3);
                break;

            case R.id.tvPerfectSpeedCorrect:
                Intent intent4 = new Intent(AdaptiveTestReportActivity.this, QuestionCategorySchoolActivity.class);
                intent4.putExtra("pos", "4");
                intent4.putExtra("AUTO_ASSIGN_ID", autoAssignId);
                startActivity(intent4);
                break;

            // The back arrow goes through the overridden onBackPressed, which finishes this
            // activity.
            case R.id.img_btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Posts an answer_key request to the same URL. If the reply parses as a JSON object into
     * SchoolAnsDetailModel, it is passed to onSuccess. A parse failure only prints the stack
     * trace, and no screen opens.
     */
    private void callSchoolAnswerAPI() {
        new GetDataFromPostAPI(AdaptiveTestReportActivity.this, PPUConstants.ADAPTIVE_REPORT_URL, new GetDataFromPostAPIListener() {
            @Override
            public String returnJSONStringToPost() {
                try {
                    return createJsonToPostForAnswerKey().toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return "";
            }

            @Override
            public void onPostExecute(String jsonData) {
                Log.e("DEBUG_12345", jsonData);
                try {
                    Gson g = new Gson();
                    JSONObject response = new JSONObject(jsonData);
                    SchoolAnsDetailModel schoolAnsDetailModel = g.fromJson(response.toString(), SchoolAnsDetailModel.class);
                    AdaptiveTestReportActivity.this.onSuccess(schoolAnsDetailModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * Same fields as the dashboard body, but without paper_id and with the action answer_key.
     */
    private JSONObject createJsonToPostForAnswerKey() throws JSONException {
        String checksum = createChecksumForAnswerKey();
        String userId = pref.getString(PPUConstants.USERID, "");
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String action = "answer_key";
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("user_id", userId);
        jsonObject.put("assign_auto_id", autoAssignId);
        jsonObject.put("board_id", boardId);
        jsonObject.put("class_id", classId);
        jsonObject.put("action", action);
        jsonObject.put("checksum", checksum);
        return jsonObject;
    }

    /**
     * Joined with colons like createChecksum, but without the paper id, then upper-cased and
     * MD5-hashed. It reads the preferences again instead of using pref.
     */
    private String createChecksumForAnswerKey() {
        SharedPreferences preferences = SharedPrefrences.getPreferences(this);
        String userId = preferences.getString(PPUConstants.USERID, "");
        String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
        String action = "answer_key";
        String checksum = autoAssignId + ":" + userId + ":" + boardId + ":" + classId + ":" + action + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT";
        return WebUtils.getMD5EncryptedString(checksum.toUpperCase());
    }

    /**
     * Putting the model into the Intent requires SchoolAnsDetailModel to be Serializable or
     * Parcelable, since those are the putExtra overloads that accept objects.
     */
    private void onSuccess(SchoolAnsDetailModel schoolAnsDetailModel) {
        Intent intent = new Intent(this, SchoolAnswerDetailActivity.class);
        intent.putExtra("AUTO_ASSIGN_ID", autoAssignId);
        intent.putExtra("SchoolAnsDetailModel", schoolAnsDetailModel);
        startActivity(intent);
    }

    /**
     * Adapter callbacks that only log. Taps on suggestion topics and content items have no other
     * effect on this screen.
     */
    @Override
    public void onSuggestionChapterClicked(SuggestionData suggestionData) {
        Log.e("EM", "onSuggestionChapterClicked  clicked");

    }

    @Override
    public void onContentChapterClicked(ContentData contentData, int positionInRecyclerView) {
        Log.e("EM", "content chapter clicked");
    }



    /**
     * Empties the chart subset and refills it with the studyDetailList entries at each selected
     * position, in tick order. It expects studyDetailListForHighChart to exist already;
     * setStudyWisePerformanceHighChartData creates it on the first draw.
     */
    private void updateStudyWiseDetailForHighChartList() {
        if (Util.doesCollectionContainData(studyDetailListForHighChart)) {
            studyDetailListForHighChart.clear();
        }
        if (Util.doesCollectionContainData(selectedPerformanceChapterPositions)) {
            for (int position : selectedPerformanceChapterPositions) {
                StudyDetail studyDetail = studyDetailList.get(position);
                studyDetailListForHighChart.add(studyDetail);
            }
        }
    }


    /**
     * Makes one filter entry per chapter report, named by topic, in sorted list order, so adapter
     * positions index chapterWiseReportList directly.
     */
    private ArrayList<ChapterFilter> getChapterFilterListForCohortAnalysis() {
        ArrayList<ChapterFilter> filterList = new ArrayList<>();
        for (ChapterWiseReport chapterWiseReport : chapterWiseReportList) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(chapterWiseReport.getTopicName());
            filterList.add(chapterFilter);
        }
        return filterList;
    }

    /**
     * One filter entry per efficiency topic in sorted order, so a ticked position indexes
     * efficiencyReportList.
     */
    private ArrayList<ChapterFilter> getChapterFilterListForEfficiencyLevel() {
        ArrayList<ChapterFilter> filterList = new ArrayList<>();
        for (EfficiencyReport efficiencyReport : efficiencyReportList) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(efficiencyReport.getTopicName());
            filterList.add(chapterFilter);
        }
        return filterList;
    }

    /**
     * Assigns studyDetailList from studyWisePerformance as a side effect. It then marks only the
     * first entry selected, matching the position 0 that setStudyWisePerformanceData preselects.
     */
    private ArrayList<ChapterFilter> getTopicFilterListForStudyWisePerformance() {
        ArrayList<ChapterFilter> filterList = new ArrayList<>();
        studyDetailList = studyWisePerformance.getStudyDetailList();
        for (StudyDetail studyDetail : studyDetailList) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(studyDetail.getTopic_name());
            filterList.add(chapterFilter);
        }
        // Only index 0 is marked, and the size check keeps an empty list from throwing.
        for (int i = 0; i < 1; i++) {
            if (i < filterList.size())
                filterList.get(i).setSelected(true);
        }
        return filterList;
    }





    /**
     * Redraws the two cohort series for one chapter report, with today's test first and then up to
     * three earlier tests. Each score string that is null or empty counts as 0; any other text
     * must parse as a number.
     */
    private void updateCohortAnalysisHighChartData(ChapterWiseReport chapterWiseReport) {
        Double todayTestOScore = !TextUtils.isEmpty(chapterWiseReport.getTodayTestOverallScore()) ? Double.valueOf(chapterWiseReport.getTodayTestOverallScore()) : 0D;
        Double previousTestOScore1 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore1()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore1()) : 0D;
        Double previousTestOScore2 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore2()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore2()) : 0D;
        Double previousTestOScore3 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTestOverallScore3()) ? Double.valueOf(chapterWiseReport.getPreviousTestOverallScore3()) : 0D;

        HIArea overallTestPerf = new HIArea();
        overallTestPerf.setName("Overall Test Performance");
        overallTestPerf.setColor(HIColor.initWithRGB(95, 153, 255));
        overallTestPerf.setShowInLegend(false);

        Double todayTestChapterScore = !TextUtils.isEmpty(chapterWiseReport.getTodayTest()) ? Double.valueOf(chapterWiseReport.getTodayTest()) : 0D;
        Double previousTestChapterScore1 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest1()) ? Double.valueOf(chapterWiseReport.getPreviousTest1()) : 0D;
        Double previousTestChapterScore2 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest2()) ? Double.valueOf(chapterWiseReport.getPreviousTest2()) : 0D;
        Double previousTestChapterScore3 = !TextUtils.isEmpty(chapterWiseReport.getPreviousTest3()) ? Double.valueOf(chapterWiseReport.getPreviousTest3()) : 0D;


        Double[] cohortAnalysisLineSeriesLineArray;
        Double[] cohortAnalysisLineSeriesColumnArray;

        // How many points are drawn depends only on which earlier overall scores are non-empty,
        // checked from the third down. Example: an empty third overall score and a second overall
        // score of "55" give three points (today, earlier 1, earlier 2) in both series, even if
        // one of those topic scores was empty and became 0.
        if (chapterWiseReport.getPreviousTestOverallScore3() != null && chapterWiseReport.getPreviousTestOverallScore3().length() > 0) {
            cohortAnalysisLineSeriesLineArray = new Double[]{todayTestOScore, previousTestOScore1, previousTestOScore2, previousTestOScore3};
            cohortAnalysisLineSeriesColumnArray = new Double[]{todayTestChapterScore, previousTestChapterScore1, previousTestChapterScore2, previousTestChapterScore3};
        } else if (chapterWiseReport.getPreviousTestOverallScore2() != null && chapterWiseReport.getPreviousTestOverallScore2().length() > 0) {
            cohortAnalysisLineSeriesLineArray = new Double[]{todayTestOScore, previousTestOScore1, previousTestOScore2};
            cohortAnalysisLineSeriesColumnArray = new Double[]{todayTestChapterScore, previousTestChapterScore1, previousTestChapterScore2};
        } else if (chapterWiseReport.getPreviousTestOverallScore1() != null && chapterWiseReport.getPreviousTestOverallScore1().length() > 0) {
            cohortAnalysisLineSeriesLineArray = new Double[]{todayTestOScore, previousTestOScore1};
            cohortAnalysisLineSeriesColumnArray = new Double[]{todayTestChapterScore, previousTestChapterScore1};
        } else {
            cohortAnalysisLineSeriesLineArray = new Double[]{todayTestOScore};
            cohortAnalysisLineSeriesColumnArray = new Double[]{todayTestChapterScore};
        }

        // Series 0 holds the overall scores and series 1 the topic scores. Both are updated in
        // place, so setCohortAnalysisHighChartData must already have built the chart.
        overallTestPerf.setData(new ArrayList<>(Arrays.asList(cohortAnalysisLineSeriesLineArray)));
        cohortChart.getOptions().getSeries().get(0).update(overallTestPerf);

        HIArea topicWisePerf = new HIArea();
        topicWisePerf.setName("Topic Wise Performance");
        topicWisePerf.setColor(HIColor.initWithRGB(252, 204, 58));
        topicWisePerf.setShowInLegend(false);
        topicWisePerf.setData(new ArrayList<>(Arrays.asList(cohortAnalysisLineSeriesColumnArray)));
        cohortChart.getOptions().getSeries().get(1).update(topicWisePerf);


        cohortChart.redraw();
    }

    /**
     * Skips the evaluation section when the reply has no Evaluation. Otherwise total time and
     * per-question speed are filled separately.
     */
    private void setEvaluationData() {
        Evaluation evaluation = detailedReportByPaperId.getEvaluation();
        if (evaluation == null) {
            return;
        }

        setTotalTimeTaken(evaluation);

        setAnswerSpeedPerQues(evaluation);
    }

    /**
     * Treats the value as seconds and shows it as minutes and seconds. Hours are computed but are
     * not part of the text, so 95 is shown as 01:35. A non-numeric value is caught and leaves the
     * views unchanged.
     */
    private void setAnswerSpeedPerQues(Evaluation evaluation) {
        if (evaluation.getAnswerSpeedPerQues() != null && !evaluation.getAnswerSpeedPerQues().isEmpty()) {
            String answerSpeedPerQues = evaluation.getAnswerSpeedPerQues();
            try {
                double time = Double.parseDouble(answerSpeedPerQues);
                Log.e("EM", "tvTimeSpeedValue "+time);
                int hours = (int) (time / 3600);
                int minutes = (int) ((time % 3600) / 60);
                int seconds = (int) (time % 60);

                // Pads minutes and seconds to two digits, so 5 minutes and 7 seconds give 05:07.
                String minValueStr = minutes < 10 ? "0" : "";
                String secValueStr = seconds < 10 ? "0" : "";
                String value = minValueStr + minutes + ":" + secValueStr + seconds;

                tvTimeSpeedValue.setText(value);
                tvMinutesPerQues.setText("Minutes/Question");

                if (!StringHandler.isStringEmptyOrNull(answerSpeedPerQues)) {
                    float timeTaken;
                    // Gauge target: with minutes present, 95 seconds gives 60 × (1 + 35/60) = 95;
                    // with zero minutes, 45 seconds gives a sum of 45.
                    if (minutes != 0) {
                        float totalTimeInMin = (hours * 60) + minutes + ((float) seconds / 60);
                        timeTaken = 60 * totalTimeInMin;
                    } else {
                        timeTaken = (hours * 60) + minutes + seconds;
                    }
                    // Applies the same gauge target again on each tick for about three seconds;
                    // onFinish does nothing.
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            progressTimeSpeed.setTargetValue(timeTaken);

                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also reads seconds, but folds hours into the minute count: 3725 gives hours 1, minutes 2 and
     * seconds 5, shown as 62:05. The accuracy gauge gets the time in minutes, here 62 + 5/60 ≈
     * 62.08, applied on each tick for about three seconds.
     */
    private void setTotalTimeTaken(Evaluation evaluation) {
        if (evaluation.getTimeTaken() != null && !evaluation.getTimeTaken().isEmpty()) {
            String timeTaken1 = evaluation.getTimeTaken();
            try {
                double time = Double.parseDouble(timeTaken1);
                int hours = (int) (time / 3600);
                int minutes = (int) ((time % 3600) / 60);
                int seconds = (int) (time % 60);

                int totalMinutes = (hours * 60) + minutes;
                String minValueStr = totalMinutes < 10 ? "0" : "";
                String secValueStr = seconds < 10 ? "0" : "";
                String value = minValueStr + totalMinutes + ":" + secValueStr + seconds;


                tvAccuracyUnit.setText("Minutes");
                tvAccuracyValue.setText(value);

                if (!StringHandler.isStringEmptyOrNull(timeTaken1)) {
                    float timeTaken = (hours * 60) + minutes + ((float) seconds / 60);
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            progressAccuracy.setTargetValue(timeTaken);

                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Starts the clockwise rotate animation from resources on the given image view.
     */
    private void addAnimation(ImageView imageView) {
        Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageView.startAnimation(rotate);
    }

    /**
     * When there are study details, preselects the first topic for the filter and its label, then
     * builds the filter, which sets studyDetailList. It draws the chart and finally shows the
     * suggestions. The chart step runs first because it replaces the suggestion list that
     * setStudWiseSuggestionsData displays.
     */
    private void setStudyWisePerformanceData() {
        studyWisePerformance = detailedReportByPaperId.getStudyWisePerformance();

        if (studyWisePerformance != null && Util.doesCollectionContainData(studyWisePerformance.getStudyDetailList())) {
            selectedPerformanceChapterPositions.add(0);
            tvChaptersPerformance.setText(studyWisePerformance.getStudyDetailList().get(0).getTopic_name());
            setStudyWisePerformanceChapterAdapter();
            try {
                setStudyWisePerformanceHighChartData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStudWiseSuggestionsData();
        }
    }

    /**
     * The study-wise suggestion card is shown only when the list is non-empty.
     */
    private void setStudWiseSuggestionsData() {
        ArrayList<Suggestions> suggestionsList = studyWisePerformance.getSuggestionsList();
        if (suggestionsList != null && suggestionsList.size() > 0) {
            cv_studyWise.setVisibility(View.VISIBLE);
            setStudyWiseSuggestionsData(suggestionsList);
        } else cv_studyWise.setVisibility(View.GONE);
    }

    private void setStudyWiseSuggestionsData(ArrayList<Suggestions> suggestionsList) {
        if (Util.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }
        rvSuggestionsStudyWisePerformance.setLayoutManager(new LinearLayoutManager(this));
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestionsStudyWisePerformance.setAdapter(adapter);
    }



    /**
     * Builds chart options for the first topic only, then derives up to eight suggestion groups
     * from each topic's percentage, study value and peer percentage. Each topic joins the first
     * rule it matches. Its topic_wise_analysis entries with the same topic id, compared ignoring
     * case, join that group's list. Groups that have text are kept in rule order and replace the
     * study-wise suggestions.
     */
    private void setStudyWisePerformanceHighChartData() {

        prepareStudyDetailListForHighChart();
        HIOptions options = HighChartsUtil.getInstance().getStudyWisePerformanceHighChartOptions(studyDetailListForHighChart);

        ArrayList<Suggestions> suggestionsList = new ArrayList<>();
        Suggestions suggestions1 = new Suggestions();
        Suggestions suggestions2 = new Suggestions();
        Suggestions suggestions3 = new Suggestions();
        Suggestions suggestions4 = new Suggestions();
        Suggestions suggestions5 = new Suggestions();
        Suggestions suggestions6 = new Suggestions();
        Suggestions suggestions7 = new Suggestions();
        Suggestions suggestions8 = new Suggestions();

        ArrayList<SuggestionData> suggestionDataList = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListBelow24 = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListAbove24 = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListLow = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListHigh = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListLower = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListLowers = new ArrayList<>();
        ArrayList<SuggestionData> suggestionDataListLowest = new ArrayList<>();


        for (StudyDetail studyDetail : detailedReportByPaperId.getStudyWisePerformance().getStudyDetailList()) {

            // A chapter missing from the study-hour reply can still be null here; it counts as 0
            // in the comparisons.
            if(studyDetail.getStudyBeforeNumberOfDays() == null) {
                studyDetail.setStudyBeforeNumberOfDays(0.0);
            }

            // Examples of the rule cascade: percentage 0 with value 24 misses the first two rules
            // and lands in the fourth. Percentage 45 with value exactly 25 misses both bounds of
            // 25 and reaches the sixth rule only if the peer percentage is above 60. A percentage
            // of exactly 60 matches no rule at all.
            if (studyDetail.getPercentage() == 0 && studyDetail.getStudyBeforeNumberOfDays() < 24) {
                suggestions1.setSuggestion("Spend more time on the following topics and improve your score.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataList.add(suggestionData);
                    }
                }
                suggestions1.setSuggestionDataList(suggestionDataList);

            } else if (studyDetail.getPercentage() == 0 && studyDetail.getStudyBeforeNumberOfDays() > 24) {
                suggestions2.setSuggestion("Take regular interval tests after studying the following topics to enhance your performance.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListBelow24.add(suggestionData);
                    }
                }
                suggestions2.setSuggestionDataList(suggestionDataListBelow24);

            } else if (studyDetail.getPercentage() < 60 && studyDetail.getStudyBeforeNumberOfDays() > 25) {
                suggestions3.setSuggestion("Your performance in the topics  listed below is not satisfactory in comparison to the study hours dedicated. Revise and revisit the topics and practice on regular intervals to improve your performance.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListAbove24.add(suggestionData);
                    }
                }
                suggestions3.setSuggestionDataList(suggestionDataListAbove24);
            } else if (studyDetail.getPercentage() < 60 && studyDetail.getStudyBeforeNumberOfDays() < 25) {
                suggestions4.setSuggestion("Increase your study hours and attempt more tests to improve your performance in the following topics: ");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListLow.add(suggestionData);
                    }
                }
                suggestions4.setSuggestionDataList(suggestionDataListLow);
            } else if (studyDetail.getPercentage() > 60 && studyDetail.getPercentage() < 100 && studyDetail.getStudyBeforeNumberOfDays() < 25) {
                suggestions5.setSuggestion("Your  performance is good in comparison to the study hour count. Focus on the topics listed below, in which you have scored low, to improve your overall performance.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListHigh.add(suggestionData);
                    }
                }
                suggestions5.setSuggestionDataList(suggestionDataListHigh);
            } else if (studyDetail.getPercentage() < 60 && studyDetail.getPeerPercentage() > 60) {
                suggestions6.setSuggestion("Try to compete with your peers by focusing on the following topics in which you have scored low.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListLower.add(suggestionData);
                    }
                }
                suggestions6.setSuggestionDataList(suggestionDataListLower);
            } else if (studyDetail.getPercentage() == 100 && studyDetail.getStudyBeforeNumberOfDays() < 24) {
                suggestions7.setSuggestion("Revise the topics on regular basis to ensure a consistent good score.");

            } else if (studyDetail.getPercentage() == 100 && studyDetail.getPeerPercentage() > 24) {
                suggestions8.setSuggestion("Focus on your low scoring topics, listed below, to improve your overall score.");

                for (SuggestionData suggestionData : detailedReportByPaperId.getTopic_wise_analysis()) {
//                    to check the similar topicId is present in suggestionData also
                    if (suggestionData.getTopicId().equalsIgnoreCase(studyDetail.getTopic_id())) {
                        suggestionDataListLowest.add(suggestionData);
                    }
                }
                suggestions8.setSuggestionDataList(suggestionDataListLowest);
            }

        }
        // Groups are added in fixed order from one to eight, and a group appears only if some
        // topic set its text.
        if (suggestions1.getSuggestion() != null)
            suggestionsList.add(suggestions1);

        if (suggestions2.getSuggestion() != null)
            suggestionsList.add(suggestions2);

        if (suggestions3.getSuggestion() != null)
            suggestionsList.add(suggestions3);

        if (suggestions4.getSuggestion() != null)
            suggestionsList.add(suggestions4);

        if (suggestions5.getSuggestion() != null)
            suggestionsList.add(suggestions5);

        if (suggestions6.getSuggestion() != null)
            suggestionsList.add(suggestions6);

        if (suggestions7.getSuggestion() != null)
            suggestionsList.add(suggestions7);

        if (suggestions8.getSuggestion() != null)
            suggestionsList.add(suggestions8);

        // Overwrites whatever suggestions the server sent for this section.
        detailedReportByPaperId.getStudyWisePerformance().setSuggestionsList(suggestionsList);
        hcPerformanceOnStudyBasis.setOptions(options);
        hcPerformanceOnStudyBasis.postInvalidate();
    }

    /**
     * Seeds the chart with only the first study detail, matching the single preselected topic. A
     * single detail is taken as it is, and an empty list leaves the subset empty.
     */
    private void prepareStudyDetailListForHighChart() {
        studyDetailListForHighChart = new ArrayList<>();
        if (Util.doesCollectionContainData(studyDetailList)) {
            if (studyDetailList.size() > 1) {
                for (int i = 0; i < 1; i++) {
                    studyDetailListForHighChart.add(studyDetailList.get(i));
                }
            } else studyDetailListForHighChart.addAll(studyDetailList);
        }
    }

    /**
     * Skips the section when the reply lacks it. A chart failure is printed, and the suggestion
     * card is still shown or hidden.
     */
    private void setDifficultyTimeCorrelationData() {
        this.difficultyTimeCorrelation = detailedReportByPaperId.getDifficultyTimeCorrelation();
        if (difficultyTimeCorrelation == null)
            return;
        try {
            setDifficultyTimeCorrelationHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(difficultyTimeCorrelation.getSuggestionsList() != null && difficultyTimeCorrelation.getSuggestionsList().size() > 0){
            cv_suggDifficulty.setVisibility(View.VISIBLE);
            setDifficultyTimeCorrelationSuggestionsData(difficultyTimeCorrelation.getSuggestionsList());
        }

        else cv_suggDifficulty.setVisibility(View.GONE);
    }

    private void setDifficultyTimeCorrelationSuggestionsData(ArrayList<Suggestions> suggestionsList) {
        if (Util.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }

        rvSuggestionsDifficultyTime.setLayoutManager(new LinearLayoutManager(this));
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestionsDifficultyTime.setAdapter(adapter);
    }

    private void setDifficultyTimeCorrelationHighChartData() {
        HIOptions options = HighChartsUtil.getInstance().getDifficultyTimeCorrelationHighChartOptions(difficultyTimeCorrelation);
        hcDifficultyTimeCorrelation.setOptions(options);
        hcDifficultyTimeCorrelation.postInvalidate();
    }


    /**
     * Sets each category's count, grid and adapter from its category id, and writes 0 for any
     * category that is missing. It then draws the chart and lists the suggestions, but only when
     * that list is non-empty.
     */
    private void setQuestionCategorizationReportData() {
        this.questionCategorizationReport = detailedReportByPaperId.getQuestionCategorizationReport();
        if (questionCategorizationReport == null)
            return;
        ArrayList<CategoryReport> categoryReportList = questionCategorizationReport.getCategoryReportList();
        if (Util.doesCollectionContainData(categoryReportList)) {
            // True means that category has not appeared in the reply yet; each case below clears
            // its own flag.
            boolean hasRecommendedCategoryQuestionsData = true;
            boolean hasCriticalCategoryQuestionsData = true;
            boolean hasOptionalCategoryQuestionsData = true;
            for (CategoryReport categoryReport : categoryReportList) {
                // An empty id becomes 0, which matches no case and is skipped.
                int categoryId = !TextUtils.isEmpty(categoryReport.getCategoryId()) ? Integer.parseInt(categoryReport.getCategoryId()) : 0;
                // 1 = critical, 2 = recommended, 3 = optional
                switch (categoryId) {
                    case 1:
                        hasCriticalCategoryQuestionsData = false;
                        setCriticalCategoryData(categoryReport.getQuestions());
                        break;
                    case 2:
                        hasRecommendedCategoryQuestionsData = false;
                        setRecommendedCategoryData(categoryReport.getQuestions());
                        break;
                    case 3:
                        hasOptionalCategoryQuestionsData = false;
                        setOptionalCategoryData(categoryReport.getQuestions());
                        break;
                }

            }
            // A category absent from the reply shows 0, and its grid and adapter are left unset.
            if (hasRecommendedCategoryQuestionsData)
                tvRecommendedQuestionsCount.setText("0");
            if (hasCriticalCategoryQuestionsData)
                tvCriticalQuestionsCount.setText("0");
            if (hasOptionalCategoryQuestionsData)
                tvOptionalQuestionsCount.setText("0");
        }

        try {
            setQuesCatReportHighChartData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setQuesCatSuggestionsData(questionCategorizationReport.getSuggestionsList());

    }

    private void setQuesCatSuggestionsData(ArrayList<Suggestions> suggestionsList) {
        if (Util.isCollectionNullOrEmpty(suggestionsList)) {
            return;
        }
        rvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestionsList);
        rvSuggestions.setAdapter(adapter);
    }

    /**
     * Reads the three count fields, so the category setters must run before this.
     */
    private void setQuesCatReportHighChartData() {
        HIOptions options = HighChartsUtil.getInstance().getQuesCatReportHighChartOptions(criticalQuestionsCount, recommendedQuestionsCount, optionalQuestionsCount);
        hcQuesCatReport.setOptions(options);
        hcQuesCatReport.postInvalidate();
    }

    /**
     * Shows the optional count and a three-column question grid tagged with category 3. The count
     * field changes only for a non-empty list; otherwise it keeps its earlier value, 0 at start.
     */
    private void setOptionalCategoryData(ArrayList<Questions> questionsList) {
        int optionalCategoryQuestionsCount = 0;
        if (questionsList != null && questionsList.size() > 0) {
            optionalCategoryQuestionsCount = questionsList.size();
            optionalQuestionsCount = optionalCategoryQuestionsCount;
            tvOptionalQuestionsCount.setText(String.valueOf(optionalCategoryQuestionsCount));
        } else
            tvOptionalQuestionsCount.setText("0");
        rvOptional.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));
        // Each category setter reassigns this field, so it holds the adapter of whichever setter
        // ran last.
        questionCategorizationAdapter = new QuestionCatReportAdapter(this, questionsList, 3);
        rvOptional.setAdapter(questionCategorizationAdapter);

    }

    /**
     * Same as the optional case, for the recommended grid tagged with category 2.
     */
    private void setRecommendedCategoryData(ArrayList<Questions> questionsList) {
        int recommendedCategoryQuestionsCount = 0;
        if (questionsList != null && questionsList.size() > 0) {
            recommendedCategoryQuestionsCount = questionsList.size();
            recommendedQuestionsCount = recommendedCategoryQuestionsCount;
            tvRecommendedQuestionsCount.setText(String.valueOf(recommendedCategoryQuestionsCount));
        } else
            tvRecommendedQuestionsCount.setText("0");
        rvRecommended.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));
        questionCategorizationAdapter = new QuestionCatReportAdapter(this, questionsList, 2);
        rvRecommended.setAdapter(questionCategorizationAdapter);

    }

    /**
     * Same pattern for the critical grid tagged with category 1. The count field again changes
     * only for a non-empty list.
     */
    private void setCriticalCategoryData(ArrayList<Questions> questionsList) {
        if (questionsList != null && questionsList.size() > 0) {
            int criticalCategoryQuestionsCount = questionsList.size();
            criticalQuestionsCount = criticalCategoryQuestionsCount;
            tvCriticalQuestionsCount.setText(String.valueOf(criticalCategoryQuestionsCount));
        } else
            tvCriticalQuestionsCount.setText("0");

        rvCritical.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));

        questionCategorizationAdapter = new QuestionCatReportAdapter(this, questionsList, 1);
        rvCritical.setAdapter(questionCategorizationAdapter);
    }

    /**
     * Stores the peer section and its chapter list, shows the first chapter's option percentages,
     * then sets up the suggestions. A missing peer section skips both steps.
     */
    private void setPeerComparisonData() {
        this.peerComparison = detailedReportByPaperId.getPeerComparison();
        if (peerComparison == null)
            return;
        this.chapterWiseComparisonList = peerComparison.getChapterWiseComparisonList();
        if (Util.doesCollectionContainData(chapterWiseComparisonList)) {
            tvChapterName.setText(chapterWiseComparisonList.get(0).getChapterName());
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            percentageWiseOptionAdapter = new PercentageWiseOptionAdapter(this, chapterWiseComparisonList.get(0).getQuestionDetailList());
            recyclerViewPercentageOfOption.setLayoutManager(linearLayoutManager2);
            recyclerViewPercentageOfOption.setAdapter(percentageWiseOptionAdapter);
        }
        setPeerSuggestionsData();
    }

    /**
     * Shows the peer suggestions in cv_peer_sugg when there are any, and hides the card otherwise.
     */
    private void setPeerSuggestionsData() {
        ArrayList<Suggestions> peerSuggestionsList = peerComparison.getSuggestionsList();
        if (peerSuggestionsList != null && peerSuggestionsList.size() > 0) {
            cv_peer_sugg.setVisibility(View.VISIBLE);
            if (Util.isCollectionNullOrEmpty(peerSuggestionsList)) {
                return;
            }
            rvSuggestionsPeerComparison.setLayoutManager(new LinearLayoutManager(this));
            SuggestionAdapter adapter = new SuggestionAdapter(this, peerSuggestionsList);
            rvSuggestionsPeerComparison.setAdapter(adapter);
        } else cv_peer_sugg.setVisibility(View.GONE);
    }

    /**
     * Fills the topic dropdown with topic names in the same order as chapterWiseComparisonList, so
     * a picked position indexes that list directly.
     */
    private void setPeerTopics() {
        ArrayList<String> topicList = getTopicList();
        if (topicList == null)
            return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectListAdapter = new SubjectReportsAdapter(this, topicList);
        recyclerViewSubjectList.setLayoutManager(linearLayoutManager);
        recyclerViewSubjectList.setAdapter(subjectListAdapter);

    }

    /**
     * Collects chapter names from the peer comparison in list order, or returns null when that
     * list is null or empty.
     */
    private ArrayList<String> getChaptersList() {
        ArrayList<ChapterWiseComparison> chapterWiseComparisonList = peerComparison.getChapterWiseComparisonList();
        if (peerComparison == null || !Util.doesCollectionContainData(chapterWiseComparisonList))
            return null;

        ArrayList<String> chapterList = new ArrayList<>();
        for (ChapterWiseComparison chapterWiseComparison : chapterWiseComparisonList) {
            chapterList.add(chapterWiseComparison.getChapterName());
        }
        return chapterList;
    }

    /**
     * Null-safe variant that collects topic names. It returns null when there is no peer section
     * or no chapters.
     */
    private ArrayList<String> getTopicList() {
        ArrayList<ChapterWiseComparison> chapterWiseComparisonList = peerComparison != null ? peerComparison.getChapterWiseComparisonList() : null;
        if (peerComparison == null || !Util.doesCollectionContainData(chapterWiseComparisonList))
            return null;

        ArrayList<String> chapterList = new ArrayList<>();
        for (ChapterWiseComparison chapterWiseComparison : chapterWiseComparisonList) {
            chapterList.add(chapterWiseComparison.getTopicName());
        }
        return chapterList;
    }

    /**
     * Shows the picked topic in both labels and closes the dropdown the way its header toggle
     * does. It then swaps the option-percentage list for that chapter's question details.
     */
    @Override
    public void onChapterSelected(int chapterPosition, String chapterName) {
        textViewChapters.setText(chapterName);
        tvChapterName.setText(chapterName);
        recyclerViewSubjectList.setVisibility(View.GONE);
        isRecyclerViewVisible = false;
        dropDownArror.setRotation(0);
        relativeLayoutchapters.setBackground(getResources().getDrawable(R.drawable.rectangle_for_create_test_with_corners));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        percentageWiseOptionAdapter = new PercentageWiseOptionAdapter(this, chapterWiseComparisonList.get(chapterPosition).getQuestionDetailList());
        recyclerViewPercentageOfOption.setLayoutManager(linearLayoutManager2);
        recyclerViewPercentageOfOption.setAdapter(percentageWiseOptionAdapter);
    }

    /**
     * Opens the question detail with the question id, its position and its category. The shared
     * static flag is set to true first.
     */
    @Override
    public void onQuestionClicked(int questionPosition, String quesId, int categoryId) {

        Intent intent = new Intent(AdaptiveTestReportActivity.this, CategorizationReportQuestionDetailActivity.class);
        intent.putExtra("from", categoryId);
        intent.putExtra("questionId", quesId);
        intent.putExtra("questionPosition", questionPosition);
        intent.putExtra("auto_assign_id", autoAssignId);
        AdaptiveTestReportActivity.scrolltoposition = true;
        startActivity(intent);
    }

    /**
     * Updates the cohort chart for the picked report and closes the list. A blank topic name
     * leaves the previous label in place.
     */
    @Override
    public void onCohortChapterSelected(int position) {

        if (chapterWiseReportList != null && chapterWiseReportList.size() > 0) {
            if(chapterWiseReportList.get(position).getTopicName() != null && !chapterWiseReportList.get(position).getTopicName().isEmpty()) {
                tvChapters.setText(chapterWiseReportList.get(position).getTopicName());
            }
            isCohortRecyclerViewVisible = false;
            rvChapters.setVisibility(View.GONE);
            ivChapters.setRotation(0);
            updateCohortAnalysisHighChartData(chapterWiseReportList.get(position));

        }
    }

    /**
     * Finishes the activity after the default back handling; the back arrow in onClick also ends
     * up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Adds a ticked position only once. On untick it clears addIdd before unchecking the
     * all-topics box, because that uncheck fires onAllEfficiencyChaptersSelected(false), which
     * would otherwise clear every selection. remove((Object) position) removes by value: for [0,
     * 3] and position 3 it leaves [0], where remove(int) would look for index 3.
     */
    @Override
    public void onEfficiencyChapterSelected(int position, boolean isChecked) {
        if (isChecked) {
            if (!selectedEfficiencyChapterPositions.contains(position))
                selectedEfficiencyChapterPositions.add(position);
            if (efficiencyChapterFilterList != null && efficiencyChapterFilterList.size() > 0) {
                for (int i = 0; i < efficiencyChapterFilterList.size(); i++) {
                    boolean isSourceSelected = efficiencyChapterFilterList.get(i).isSelected();
                }
            }
        } else {
            addIdd = false;
            flag_all_check = false;
            cbAllChapterEfficiency.setChecked(false);
            selectedEfficiencyChapterPositions.remove((Object) position);
        }
    }

    /**
     * Same add-once and remove-by-value handling for the study-wise filter, which has no
     * all-topics box.
     */
    @Override
    public void onPerformanceChapterSelected(int position, boolean isChecked) {
        if (isChecked) {
            if (!selectedPerformanceChapterPositions.contains(position))
                selectedPerformanceChapterPositions.add(position);
            if (performanceChapterFilterList != null && performanceChapterFilterList.size() > 0) {
                for (int i = 0; i < performanceChapterFilterList.size(); i++) {
                    boolean isSourceSelected = performanceChapterFilterList.get(i).isSelected();
                }
            }
        } else {
            addIdd = false;

            selectedPerformanceChapterPositions.remove((Object) position);
        }
    }

    /**
     * Checking the box clears the selection, marks every entry selected and rebuilds the adapter.
     * Positions are not added back here, only through onEfficiencyChapterSelected. Unchecking
     * clears the selection and the marks only while addIdd is still true, meaning the box itself
     * was unticked.
     */
    private void onAllEfficiencyChaptersSelected(boolean isChecked) {
        if (efficiencyChapterFilterList != null && efficiencyChapterFilterList.size() > 0) {
            if (isChecked) {
                selectedEfficiencyChapterPositions.clear();
                addIdd = true;
                flag_all_check = true;
                for (int i1 = 0; i1 < efficiencyChapterFilterList.size(); i1++) {
                    efficiencyChapterFilterList.get(i1).setSelected(true);
                }
                setEfficiencyChapterFilterAdapter();
            } else {
                flag_all_check = false;
                if (addIdd) {
                    selectedEfficiencyChapterPositions.clear();
                    for (int i = 0; i < efficiencyChapterFilterList.size(); i++) {
                        efficiencyChapterFilterList.get(i).setSelected(false);
                    }
                    setEfficiencyChapterFilterAdapter();
                }

            }
        }
    }

    /**
     * Limits the list to 300 dp when there are more than six topics, then replaces the adapter.
     * Once limited, the height stays as it was set.
     */
    private void setEfficiencyChapterFilterAdapter() {
        if (Util.doesCollectionContainData(efficiencyChapterFilterList) && efficiencyChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChaptersEfficiency.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(300f);
            rvChaptersEfficiency.setLayoutParams(layoutParams);
        }
        rvChaptersEfficiency.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        efficiencyChapterFilterAdapter = new EfficiencyChapterFilterAdapter(this, efficiencyChapterFilterList, flag_all_check);
        rvChaptersEfficiency.setAdapter(efficiencyChapterFilterAdapter);
    }

    /**
     * Same height limit for the study-wise list. It also receives flag_all_check, which follows
     * the efficiency all-topics box.
     */
    private void setPerformanceChapterFilterAdapter() {
        if (Util.doesCollectionContainData(performanceChapterFilterList) && performanceChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChaptersPerformance.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(300f);
            rvChaptersPerformance.setLayoutParams(layoutParams);
        }
        rvChaptersPerformance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        performanceChapterFilterAdapter = new PerformanceChapterFilterAdapter(this, performanceChapterFilterList, flag_all_check);
        rvChaptersPerformance.setAdapter(performanceChapterFilterAdapter);
    }

    /**
     * The cohort list is limited to 250 dp above six entries. Its adapter gets false and an empty
     * string as the last two arguments.
     */
    private void setCohortChapterFilterAdapter() {
        if (Util.doesCollectionContainData(cohortChapterFilterList) && cohortChapterFilterList.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvChapters.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(250f);
            rvChapters.setLayoutParams(layoutParams);
        }
        rvChapters.setLayoutManager(new LinearLayoutManager(this));
        cohortChapterFilterAdapter = new CohortChapterFilterAdapter(this, cohortChapterFilterList, false, "");
        rvChapters.setAdapter(cohortChapterFilterAdapter);
    }

    /**
     * Sends changes of the all-topics checkbox to onAllEfficiencyChaptersSelected and ignores any
     * other view.
     */
    private class AllChaptersClickListener implements CompoundButton.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.cbAllChapterEfficiency:
                    onAllEfficiencyChaptersSelected(isChecked);
                    break;
            }
        }
    }

    /**
     * Layout id returned to the base activity for this screen.
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_adaptive_test_report;
    }

    /**
     * Builds the dialog content for one of five titles, each of which must match a string passed
     * from onClick exactly; any other title shows nothing. Four dialogs carry three numbered
     * instructions with explanations and images, and the cohort analysis dialog carries two.
     */
    private void showEducativeDialog(String title) {

        switch (title) {
            case "Question Categorization Report":
                EducativeDialogModel educativeDialogModel = new EducativeDialogModel();
                educativeDialogModel.setHeaderText(title);
                educativeDialogModel.setInstruction1("1."+Constants.critical);
                educativeDialogModel.setInstruction2("2."+Constants.txt_recommended);
                educativeDialogModel.setInstruction3("3."+Constants.optional);
                educativeDialogModel.setExplanation1(Constants.critical_ins);
                educativeDialogModel.setExplanation2(Constants.recommended_ins);
                educativeDialogModel.setExplanation3(Constants.optional_ins);
                educativeDialogModel.setImageResource1(R.drawable.critical_slc);
                educativeDialogModel.setImageResource2(R.drawable.recommended);
                educativeDialogModel.setImageResource3(R.drawable.optional_slc);
                AdaptiveReportsEducativeDialogFragment dialogFragment = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel);
                dialogFragment.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Cohort Analysis":
                EducativeDialogModel educativeDialogModel2 = new EducativeDialogModel();
                educativeDialogModel2.setHeaderText(title);
                educativeDialogModel2.setInstruction1("1."+Constants.xyz);
                educativeDialogModel2.setInstruction2("2."+Constants.topic_wise);
                educativeDialogModel2.setExplanation1(Constants.cohort_ins_overall);
                educativeDialogModel2.setExplanation2(Constants.cohort_ins_chapter);
                educativeDialogModel2.setImageResource1(R.drawable.chapter_slc);
                educativeDialogModel2.setImageResource2(R.drawable.xyz_test);
                AdaptiveReportsEducativeDialogFragment dialogFragment2 = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel2);
                dialogFragment2.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Difficulty Time Correlation Analysis":
                EducativeDialogModel educativeDialogModel1 = new EducativeDialogModel();
                educativeDialogModel1.setHeaderText(title);
                educativeDialogModel1.setInstruction1("1."+Constants.easy_);
                educativeDialogModel1.setInstruction2("2."+Constants.txt_medium);
                educativeDialogModel1.setInstruction3("3."+Constants.difficult);
                educativeDialogModel1.setExplanation1(Constants.easy_ins);
                educativeDialogModel1.setExplanation2(Constants.medium_ins);
                educativeDialogModel1.setExplanation3(Constants.difficult_ins);
                educativeDialogModel1.setImageResource1(R.drawable.easy_slc);
                educativeDialogModel1.setImageResource2(R.drawable.medium_slc);
                educativeDialogModel1.setImageResource3(R.drawable.difficult_slc);
                AdaptiveReportsEducativeDialogFragment dialogFragment1 = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel1);
                dialogFragment1.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;

            case "Peer Comparison":
                EducativeDialogModel educativeDialogModel8 = new EducativeDialogModel();
                educativeDialogModel8.setHeaderText(title);
                educativeDialogModel8.setInstruction1("1."+Constants.correct_answer_adptive);
                educativeDialogModel8.setInstruction2("2."+Constants.correct_attempted_adptive);
                educativeDialogModel8.setInstruction3("3."+Constants.incorrect_attempted_adptive);
                educativeDialogModel8.setExplanation1(Constants.correct_ins_peer);
                educativeDialogModel8.setExplanation2(Constants.correct_attempted_peer);
                educativeDialogModel8.setExplanation3(Constants.incorrect_attempted_peer);
                educativeDialogModel8.setImageResource1(R.drawable.correct_slc);
                educativeDialogModel8.setImageResource2(R.drawable.correct_attempted_slc);
                educativeDialogModel8.setImageResource3(R.drawable.wrong_attempted);
                AdaptiveReportsEducativeDialogFragment dialogFragment8 = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel8);
                dialogFragment8.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            case "Performance on the basis of Study":
                EducativeDialogModel educativeDialogModel7 = new EducativeDialogModel();
                educativeDialogModel7.setHeaderText(title);
                educativeDialogModel7.setInstruction1("1."+Constants.study_hours);
                educativeDialogModel7.setInstruction2("2."+Constants.performance_in_test);
                educativeDialogModel7.setInstruction3("3."+Constants.peers_average_performance);
                educativeDialogModel7.setExplanation1(Constants.study_hour_ins);
                educativeDialogModel7.setExplanation2(Constants.performance_test_ins);
                educativeDialogModel7.setExplanation3(Constants.peers_average_performance_ins);
                educativeDialogModel7.setImageResource1(R.drawable.study_hours);
                educativeDialogModel7.setImageResource2(R.drawable.performance_in_test);
                educativeDialogModel7.setImageResource3(R.drawable.peers_average_performance);
                AdaptiveReportsEducativeDialogFragment dialogFragment7 = AdaptiveReportsEducativeDialogFragment.newInstance(educativeDialogModel7);
                dialogFragment7.show(getSupportFragmentManager(), AdaptiveReportsEducativeDialogFragment.class.getName());
                break;
            }
    }

}
