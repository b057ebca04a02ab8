/*
 * Shows one test's result report in a fragment: the score with a progress pie chart, counts of
 * correct, incorrect, partial and skipped answers, subject-wise scores, expert summary rows and,
 * for weekly tests, a rank pager. A caller must pass the report model and flags through
 * getWeeklyReportAdvanceData before the view is created. onCreateView picks the layout from
 * isWeeklyTest, and inItView fills every widget from the stored model in one pass. Tapping the
 * subject-wise detail link fetches a subject-wise report with a type code chosen from the two test
 * flags, then opens the subject analysis activity or shows a toast. A one-time showcase highlights
 * that link, tracked in a separate preference store.
 */
package com.Mivinex.Sysavan.CreateTestReport.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.Interface.ChangeWeeklyTestResultListenerForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.adapters.OverallRankPagerAdapterForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.adapters.SubjectWiseAdapterForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.adapters.SummaryAndSuggestionAdapterForCreateTest;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.Tasks.FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest;
import com.Mivinex.Sysavan.TestReports.Tasks.SubjectAnalysisPagerActivityForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ExpertAdviceWeeklyModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelSubjectWiseScoreForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ScoreInfoWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.SubjectWiseScoreWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.Utility.PieChartUtilityForCreateTest;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class WeeklyTestReportFragmentForCreateTest extends Fragment {
    /**
     * Passed both to resetSingleUse and to the MaterialShowcaseSequence constructor, so both calls
     * refer to the same showcase sequence.
     */
    private static final String SHOWCASE_ID = "sub sequence example";
    /**
     * Set from the model's submit date and start time in getWeeklyReportAdvanceData. When the
     * model or a value is missing, date stays empty and startDate stays null.
     */
    private String date = "", startDate, from_where = "";
    private SharedPreferences pref;
    private Activity activity;
    private View view;
    private TextView totalScore, scoreText, rankCardTitle, subjectWiseViewDetail;
    private LinearLayout layoutExpert;
    private CardView testRankCard;
    private RecyclerView expert_advice_recyclerview, subjectWiseRecyclerView;
    private SubjectWiseAdapterForCreateTest subjectWiseAdapter;
    private SummaryAndSuggestionAdapterForCreateTest summaryAndSuggestionAdapter;
    private ArrayList<ModelSubjectWiseScoreForCreateTest> subjectWiseScoresList;
    private PieChart piechartProgress;
    /**
     * Replaced by getWeeklyReportAdvanceData. Until then, every getter used in inItView reads this
     * freshly constructed model.
     */
    private ReportListWeeklyTestModelForCreateTest reportListWeeklyTestModel = new ReportListWeeklyTestModelForCreateTest();
    /**
     * Filled with rank values as strings in setRankDetails and then handed to the rank pager
     * adapter.
     */
    private ModelReportSubjectWiseForCreateTest model_report_subjectWise = new ModelReportSubjectWiseForCreateTest();
    private ViewPager viewpager;
    private TabLayout viewpagerDotLayout;
    private OverallRankPagerAdapterForCreateTest adapter;
    /**
     * isEMSCCUser is read from preferences in inItView, and only the value 1 shows the pager dots.
     */
    private int isEMSCCUser, courseTypeId;
    private RelativeLayout ll_partial_correct;
    TextView partial_txt, txt_score, tv_txt_subject_wise, txt_summary_suggestions, text_performance;
    TextView tv_correct, tv_incorrect, tv_skipped;
    /**
     * Both are set only by getWeeklyReportAdvanceData. They choose the layout, rank card
     * visibility, fetch type code and the extras sent to the analysis screen.
     */
    private boolean isWeeklyTest, crashCourseWeeklyTest;
    private ScrollView scrollview;
    /**
     * Handles clicks on the subject-wise detail link.
     */
    private View.OnClickListener onCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.subject_wise_view_detail_txt:
                    UtilCommon.logFireBaseEvents(getActivity(), pref, "View_subject_wise_analysis", "", "", "");
                    // Type code trace: with neither flag set the code is "13"; with
                    // crashCourseWeeklyTest true it is "24" whatever isWeeklyTest is; with only
                    // isWeeklyTest true it is "10".
                    String type = !isWeeklyTest && !crashCourseWeeklyTest ? "13" : crashCourseWeeklyTest ? "24" : "10";
                    // The fetch is keyed by the model's assign id as a string. Its listener hands
                    // the resulting list to workIntent, which chooses between opening the activity
                    // and showing a toast.
                    new FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest(getContext(), type, String.valueOf(reportListWeeklyTestModel.getAssign_auto_id()), new ChangeWeeklyTestResultListenerForCreateTest() {
                        @Override
                        public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWiseForCreateTest> subjectWiseList) {
                            workIntent(subjectWiseList);
                        }
                    });

                    break;
            }
        }
    };
    private MaterialShowcaseSequence sequence;
    private SharedPreferences showCaseSharePref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("Coming herrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr");
        // isWeeklyTest must already be set through getWeeklyReportAdvanceData here. Otherwise it
        // is false and the mock test layout is inflated.
        if (isWeeklyTest) {
            view = inflater.inflate(R.layout.fragment_weekly_test_report, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_mock_test_report, container, false);
        }
        // Stored for the click listener, which passes it to the Firebase event logging.
        pref = SharedPrefrences.getPreferences(getActivity());

        // inItView looks up widgets in the inflated view, so it must follow the inflate above.
        inItView();
        setCustomFont();
        showCaseSharePref = SharedPrefrences.getPreferencesShowCase(getActivity());
        // The showcase runs only while the "testPrepSubjectAnalysis" flag is false. The flag is
        // committed as true right after starting, so later openings skip it. If showButtonThree2
        // throws, the flag is never written and the showcase is tried again next time.
        if (showCaseSharePref != null && !(showCaseSharePref.getBoolean("testPrepSubjectAnalysis", false))) {
            try {
                // Clears the single-use record for SHOWCASE_ID so the sequence can be shown again
                // even if the library remembered it.
                MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_ID, false);
                showButtonThree2();
                if (getActivity() != null) {
                    SharedPrefrences.setPreferencesShowCase(getActivity()).putBoolean("testPrepSubjectAnalysis", true).commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    /**
     * Style 1 goes to headings and score texts, and style 2 to the four answer-count rows.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getContext(), text_performance, 1);
        GenericFontManager.setFontFamily(getContext(), scoreText, 1);
        GenericFontManager.setFontFamily(getContext(), totalScore, 1);
        GenericFontManager.setFontFamily(getContext(), txt_score, 1);
        GenericFontManager.setFontFamily(getContext(), tv_txt_subject_wise, 1);
        GenericFontManager.setFontFamily(getContext(), subjectWiseViewDetail, 1);
        GenericFontManager.setFontFamily(getContext(), txt_summary_suggestions, 1);
        GenericFontManager.setFontFamily(getContext(), tv_correct, 2);
        GenericFontManager.setFontFamily(getContext(), tv_incorrect, 2);
        GenericFontManager.setFontFamily(getContext(), partial_txt, 2);
        GenericFontManager.setFontFamily(getContext(), tv_skipped, 2);
        GenericFontManager.setFontFamily(getContext(), tv_correct, 2);
    }

    private void inItView() {
        // Keeps an activity that is already stored and falls back to getActivity only when none is
        // held.
        if (activity == null) {
            activity = getActivity();
        }
        scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        text_performance = (TextView) view.findViewById(R.id.text_performance);
        txt_score = (TextView) view.findViewById(R.id.txt_score);
        txt_summary_suggestions = (TextView) view.findViewById(R.id.txt_summary_suggestions);
        tv_txt_subject_wise = (TextView) view.findViewById(R.id.tv_txt_subject_wise);
        tv_correct = (TextView) view.findViewById(R.id.textView1);
        tv_incorrect = (TextView) view.findViewById(R.id.textView6);
        tv_skipped = (TextView) view.findViewById(R.id.textView4);
        partial_txt = (TextView) view.findViewById(R.id.tv_partial);
        // Read fresh from the preference store each time the view is built. It defaults to 0,
        // which hides the pager dots.
        isEMSCCUser = SharedPrefrences.getPreferences(getContext()).getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        // A new list on each view creation keeps subject rows from being appended twice when the
        // view is recreated.
        subjectWiseScoresList = new ArrayList<>();
        piechartProgress = (PieChart) view.findViewById(R.id.piechart_progress);
        ll_partial_correct = (RelativeLayout) view.findViewById(R.id.ll_partial_correct);
        scoreText = (TextView) view.findViewById(R.id.score_text);
        totalScore = (TextView) view.findViewById(R.id.total_score_text);
        text_performance.setText(Constants.score);
        tv_txt_subject_wise.setText(Constants.subject_wise_analysis);
        txt_summary_suggestions.setText(Constants.summary_suggestions);
        txt_score.setText(Constants.overall_score);
        expert_advice_recyclerview = (RecyclerView) view.findViewById(R.id.expert_advice_recyclerview);
        subjectWiseRecyclerView = (RecyclerView) view.findViewById(R.id.subjectwise_recycler_view);
        subjectWiseViewDetail = (TextView) view.findViewById(R.id.subject_wise_view_detail_txt);
        layoutExpert = (LinearLayout) view.findViewById(R.id.ll_expert);
        testRankCard = (CardView) view.findViewById(R.id.test_rank_card);
        rankCardTitle = (TextView) view.findViewById(R.id.rank_card_title);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        viewpagerDotLayout = (TabLayout) view.findViewById(R.id.viewpager_dot_layout);
        // The dots are tied to the pager with autoRefresh true, so they follow the adapter that
        // setRankDetails installs later.
        viewpagerDotLayout.setupWithViewPager(viewpager, true);
        subjectWiseViewDetail.setText(Constants.view_detailed_subject_analysis);

        if (isEMSCCUser == 1) {
            viewpagerDotLayout.setVisibility(View.VISIBLE);
        } else {
            viewpagerDotLayout.setVisibility(View.GONE);
        }
        // The rank card is shown for weekly tests, but setRankDetails below can still hide it when
        // the model has no rank info, so that call must come after this.
        if (isWeeklyTest) {
            testRankCard.setVisibility(View.VISIBLE);
        } else {
            testRankCard.setVisibility(View.GONE);
        }
        // These calls fill the widgets from reportListWeeklyTestModel. setSummaryRecyclerView and
        // setSubjectWiseRecyclerView call its getters directly, so the model must be non-null by
        // this point.
        setRankDetails();
        setPieChart();
        setSubjectWiseRecyclerView();
        setSummaryRecyclerView();
        setQuestionStatusCount(view);
        subjectWiseViewDetail.setOnClickListener(onCLickListener);
    }

    private void setQuestionStatusCount(View view) {
        if (reportListWeeklyTestModel != null) {
            ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            if (scoreInfoWeeklyTestModel != null) {
                String correctString = "", incorrectString = "";
                // Counts above 1 take one label, and 0 or 1 take the other. For example, 3 correct
                // gives "3 " plus correct_answer, while 1 gives "1 " plus correct_answeres.
                // Partial and skipped counts use a single label for every value.
                if (scoreInfoWeeklyTestModel.getCorrect_que() > 1) {
                    correctString = scoreInfoWeeklyTestModel.getCorrect_que() + " " + Constants.correct_answer;
                } else {
                    correctString = scoreInfoWeeklyTestModel.getCorrect_que() + " " + Constants.correct_answeres;
                }
                if (scoreInfoWeeklyTestModel.getIncorrect_que() > 1) {
                    incorrectString = scoreInfoWeeklyTestModel.getIncorrect_que() + " " + Constants.incorrect_answers;
                } else {
                    incorrectString = scoreInfoWeeklyTestModel.getIncorrect_que() + " " + Constants.incorrect_answer;
                }

                String partialString = scoreInfoWeeklyTestModel.getPartial_correct() + " " + Constants.partial_answer;
                String skippedString = scoreInfoWeeklyTestModel.getSkipped_que() + " " + Constants.question_skipped;
                // All four rows go through the same UtilCommon call with the board_paper colour
                // and the "Space" argument, so they render alike.
                tv_correct.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.board_paper, activity, correctString, true, "Space"));
                tv_incorrect.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.board_paper, activity, incorrectString, true, "Space"));
                tv_skipped.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.board_paper, activity, skippedString, true, "Space"));
                partial_txt.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.board_paper, activity, partialString, true, "Space"));
            }
        }
    }

    private void showButtonThree2() {

        // Posted so the scroll to y = 130 runs after the current layout pass, once the scroll view
        // has content to move.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 130);
            }
        });
        ShowcaseConfig config = new ShowcaseConfig();
        config.setMaskColor(Color.parseColor("#BF000000"));
        Log.e("MASTERY", "MASTERRRRRRRRRRRRRRR ");
        sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ID);
        sequence.setConfig(config);
        // Fades the whole root view from 20% to full opacity over 1000 ms. The showcase item is
        // added and the sequence started only when the fade ends, so the highlight targets the
        // link once it is fully visible.
        AlphaAnimation fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // view is the fragment's root view, the same view the fade animates.
                view.setVisibility(View.VISIBLE);
                sequence.addSequenceItem(new MaterialShowcaseView.Builder(getActivity())
                        .setTarget(subjectWiseViewDetail)
                        .setDismissText(Constants.got_it)
                        .setContentText(Constants.click_to_chaeck_performance)
                        .build());
                sequence.connectToSubSequence();
                sequence.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeIn.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(fadeIn);


    }

    /**
     * Must be called before the fragment's view is created, because it stores the model and both
     * flags that onCreateView and inItView read. from_where must be non-null, since
     * equalsIgnoreCase is called on it. It also sets the global PPUConstants.SCREEN_CODE: 1231
     * when from_where is "Report" in any letter case, and 1230 otherwise.
     */
    public void getWeeklyReportAdvanceData(ReportListWeeklyTestModelForCreateTest reportListModel, String from_where, boolean isWeeklyTest, boolean crashCourseWeeklyTest) {
        reportListWeeklyTestModel = reportListModel;
        this.isWeeklyTest = isWeeklyTest;
        this.crashCourseWeeklyTest = crashCourseWeeklyTest;
        // A null model or null date values leave date and startDate as they were.
        if (reportListModel != null && reportListModel.getPaper_submit_date() != null)
            date = reportListModel.getPaper_submit_date();
        if (reportListModel != null && reportListModel.getStudent_paper_start_time() != null)
            startDate = reportListModel.getStudent_paper_start_time();

        this.from_where = from_where;
        if (from_where.equalsIgnoreCase("Report"))
            PPUConstants.SCREEN_CODE = 1231;
        else
            PPUConstants.SCREEN_CODE = 1230;

    }

    /**
     * Builds the expert advice rows. Each entry's comma-separated lists become one map per
     * subject, keyed by the subject name with <b> tags removed.
     */
    private void setSummaryRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity);
        expert_advice_recyclerview.setLayoutManager(gridLayoutManager);
        expert_advice_recyclerview.setFocusable(false);
        ArrayList<ExpertAdviceWeeklyModelForCreateTest> array = reportListWeeklyTestModel.getExpertAdviceWeeklyModels();
        ArrayList<String> subjectArrayList = new ArrayList<>();
        // LinkedHashMap keeps subjects in first-seen order. A subject name repeated across entries
        // replaces the earlier row's values in place, while subjectArrayList keeps both names.
        LinkedHashMap<String, HashMap<String, String>> summaryMap = new LinkedHashMap<>();
        if (array != null && array.size() > 0) {

            for (int i = 0; i < array.size(); i++) {
                ExpertAdviceWeeklyModelForCreateTest abc = array.get(i);

                // Each advice entry holds four parallel comma-separated lists, and index j must
                // exist in the score and target lists: one shorter than the subject list throws
                // ArrayIndexOutOfBoundsException. A missing colour is left empty. For example,
                // "Maths,<b>Physics</b>" with scores "12,8" gives the rows Maths→12 and Physics→8.
                String[] subjectListName = abc.getSubject_name().split(",");
                String[] scoreDetails = abc.getYour_score().split(",");
                String[] expectedScore = abc.getTarget().split(",");
                String[] colorList = abc.getColor_code().split(",");
                for (int j = 0; j < subjectListName.length; j++) {
                    HashMap<String, String> summaryNew = new HashMap<>();
                    summaryNew.put("SubjectName", subjectListName[j].replace("<b>", "").replace("</b>", ""));
                    summaryNew.put("ColorCode", j < colorList.length ? colorList[j].replace("<b>", "").replace("</b>", "") : "");
                    summaryNew.put("YourScore", scoreDetails[j].replace("<b>", "").replace("</b>", ""));
                    summaryNew.put("Target", expectedScore[j].replace("<b>", "").replace("</b>", ""));
                    subjectArrayList.add(subjectListName[j].replace("<b>", "").replace("</b>", ""));
                    summaryMap.put(subjectListName[j].replace("<b>", "").replace("</b>", ""), summaryNew);
                }
            }
        }


        // With no advice rows, the whole expert section is hidden instead of showing an empty
        // list.
        if (summaryMap.size() > 0) {

            summaryAndSuggestionAdapter = new SummaryAndSuggestionAdapterForCreateTest(getContext(), subjectArrayList, summaryMap);
            expert_advice_recyclerview.setAdapter(summaryAndSuggestionAdapter);
        } else {
            layoutExpert.setVisibility(View.GONE);
        }
    }

    private void setPieChart() {
        if (reportListWeeklyTestModel != null) {
            ScoreInfoWeeklyTestModelForCreateTest scoreInfoWeeklyTestModel = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            if (scoreInfoWeeklyTestModel != null) {
                // The conditional yields the obtained score either way, and 0 stays 0.0.
                double getScore = (scoreInfoWeeklyTestModel.getScore_obtained() != 0) ? scoreInfoWeeklyTestModel.getScore_obtained() : 0.0;
                int totalScoreData = scoreInfoWeeklyTestModel.getTotal_score();

                // The total is printed as "/" plus the integer, so a total of 120 shows "/120".
                totalScore.setText(String.format(Locale.getDefault(), "/%d", totalScoreData));
                if (getScore <= 0.0) {
                    scoreText.setText("0");
                } else {
                    long getScoredata = Math.round(getScore);
                    scoreText.setText(String.valueOf(getScoredata));
                }
                // This last write sets the score that is shown, and the branch above only sets an
                // interim text. Math.round rounds half up, so 47.5 shows "48" and 47.4 shows "47".
                long scoreIntValue = Math.round(getScore);
                scoreText.setText(String.valueOf(scoreIntValue));
                // The pie is drawn from the correct, incorrect and skipped counts passed as
                // strings. Partial answers are not included.
                PieChartUtilityForCreateTest.setPieChatthinCircle(piechartProgress, String.valueOf(scoreInfoWeeklyTestModel.getCorrect_que()), String.valueOf(scoreInfoWeeklyTestModel.getIncorrect_que()), String.valueOf(scoreInfoWeeklyTestModel.getSkipped_que()));
            }
        }
    }

    private void setSubjectWiseRecyclerView() {
        // The getter is called on the model without a null check, so the model must be non-null
        // here.
        ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModelArray = reportListWeeklyTestModel.getSubjectWiseScoreWeeklyTestModels();
        if (subjectWiseScoreWeeklyTestModelArray != null && subjectWiseScoreWeeklyTestModelArray.size() > 0) {
            for (int i = 0; i < subjectWiseScoreWeeklyTestModelArray.size(); i++) {
                SubjectWiseScoreWeeklyTestModelForCreateTest temp = subjectWiseScoreWeeklyTestModelArray.get(i);
                // Each weekly subject score becomes a display model whose numeric fields are
                // converted to strings.
                ModelSubjectWiseScoreForCreateTest modelSubjectWiseScore = new ModelSubjectWiseScoreForCreateTest();
                modelSubjectWiseScore.setColor_code(temp.getColor_code());
                modelSubjectWiseScore.setGet_score(String.valueOf(temp.getScore_obtained()));
                modelSubjectWiseScore.setSubject_id(String.valueOf(temp.getSubject_id()));
                modelSubjectWiseScore.setSubject_name(temp.getSubject_name());
                modelSubjectWiseScore.setTotal_score(String.valueOf(temp.getTotal_score()));
                modelSubjectWiseScore.setImageUrl(String.valueOf(temp.getSubject_icon()));
                subjectWiseScoresList.add(modelSubjectWiseScore);

            }

        }
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        subjectWiseRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is set only when there is at least one subject. Otherwise the list is left
        // without an adapter.
        if (subjectWiseScoresList != null && subjectWiseScoresList.size() > 0) {
            subjectWiseAdapter = new SubjectWiseAdapterForCreateTest(activity, subjectWiseScoresList);
            subjectWiseRecyclerView.setAdapter(subjectWiseAdapter);
        }
    }

    /**
     * Opens the subject analysis screen with the given report, or shows the server message if it is empty.
     */
    private void workIntent(ArrayList<ModelReportSubjectWiseForCreateTest> workIntentArray) {
        // A null or empty result shows PPUConstants.SERVER_MESSAGE in a long toast instead of
        // opening the screen.
        if (workIntentArray != null && workIntentArray.size() > 0) {
            final Intent intent = new Intent(getActivity(), SubjectAnalysisPagerActivityForCreateTest.class);
            // The list goes through the Serializable putExtra overload, since ArrayList is
            // Serializable, so its elements must be serializable as well.
            intent.putExtra("SUBJECTWISE_REPORT", workIntentArray);
            // The two flags let the analysis screen treat the report as the same kind of test as
            // this one.
            intent.putExtra("isWeeklyTestAdvance", isWeeklyTest);
            intent.putExtra("IS_CRASH_COURSE", crashCourseWeeklyTest);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
        }
    }

    private void setRankDetails() {

        // Missing rank info hides the rank card even for weekly tests. A null model leaves the
        // card and pager as inItView set them.
        if (reportListWeeklyTestModel != null) {
            if (reportListWeeklyTestModel.getRankInfoWeeklyModel() != null) {
                // Each rank value is turned into text with "" + before the pager adapter receives
                // it. The nine values cover batch, class and overall rank, total and percentile.
                model_report_subjectWise.setBatchWiseGetRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWiseGetRank());
                model_report_subjectWise.setBatchWiseTotalRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWiseTotalRank());
                model_report_subjectWise.setBatchWisePercentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getBatchWisePercentile());
                model_report_subjectWise.setClassWiseGetRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWiseGetRank());
                model_report_subjectWise.setClassWiseTotalRank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWiseTotalRank());
                model_report_subjectWise.setClassWisePercentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getClassWisePercentile());
                model_report_subjectWise.setRank_info_get_rank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getGet_rank());
                model_report_subjectWise.setRank_info_total_rank("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getTotal_rank());
                model_report_subjectWise.setRank_info_percentile("" + reportListWeeklyTestModel.getRankInfoWeeklyModel().getPercentile());
                // Uses getFragmentManager, the manager this fragment belongs to, rather than its
                // child fragment manager.
                adapter = new OverallRankPagerAdapterForCreateTest(getFragmentManager(), model_report_subjectWise, isEMSCCUser);
                viewpager.setAdapter(adapter);
            } else {
                testRankCard.setVisibility(View.GONE);
            }
        }
    }
}
