/*
 * Shows the result of one finished test from a report model passed in the launching intent. It
 * displays an overall percentage, a pie chart of correct, incorrect and skipped counts, a
 * per-subject score list, and summary rows built from comma-separated advice fields. onCreate
 * reads the intent extras first. initView then binds the views and calls the four fill methods,
 * and setCustomFont runs afterwards because it needs those bound views. The test-type flags pick
 * the title and header and are forwarded when the detail link opens the subject analysis screen.
 * Pressing back, or the toolbar arrow, sends a feedback broadcast, finishes this screen and starts
 * CustomTestActivity with the stack cleared above it.
 */
package com.Mivinex.Sysavan.CreateTestReport;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.Interface.ChangeWeeklyTestResultListenerForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.adapters.SubjectWiseAdapterForCreateTest;
import com.Mivinex.Sysavan.CreateTestReport.adapters.SummaryAndSuggestionAdapterForCreateTest;
import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.BaseActivity;
import com.Mivinex.Sysavan.TestReports.Tasks.FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest;
import com.Mivinex.Sysavan.TestReports.Tasks.SubjectAnalysisPagerActivityForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ExpertAdviceWeeklyModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelSubjectWiseScoreForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ScoreInfoWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.SubjectWiseScoreWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.Utility.PieChartUtilityForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class MockTestReportActivityForCreateTest extends BaseActivity {
    ImageView back_buttonn;
    private PieChart piechart_progress;
    private ArrayList<ModelSubjectWiseScoreForCreateTest> subjectWiseScoresList;
    private RelativeLayout rel_header_main_result_mock;
    private RecyclerView subjectWiseRecyclerView, expert_advice_recyclerview;
    private SharedPreferences pref;
    private TextView scoreText, totalScore, toolbar_txtt, text_performance, txt_score, tv_txt_subject_wise
            , txt_summary_suggestions, textViewCorrect, textViewIncorrect, textViewSkipped;
    private SubjectWiseAdapterForCreateTest subjectWiseAdapter;
    private String paperType;
    private SummaryAndSuggestionAdapterForCreateTest summaryAndSuggestionAdapter;
    /**
     * Starts as an empty model so the fill methods have an object when the activity is launched
     * without extras. A launch with extras but no REPORT_MOCK_TEST entry replaces it with null,
     * which setPieChart and setQuestionStatusCount check for.
     */
    private ReportListWeeklyTestModelForCreateTest reportListWeeklyTestModel = new ReportListWeeklyTestModelForCreateTest();
    /**
     * Set from the intent, and all stay false when there are no extras. initView tests them in the
     * order mock, predefined, custom, parent, so only the first true one chooses the title.
     */
    private boolean isMockTest, isPredefinedTest, isParentTest, isCustomTest;
    NestedScrollView scrollview;
    private TextView subjectWiseViewDetail;
    /**
     * Result id read from RE_AUTO_ASSIGN_ID. It is sent with paperType and the report's assign id
     * when the detailed subject analysis is requested.
     */
    private String resAutoId;
    /**
     * Handles only the view-detail link. It builds the fetch task with the current paper type, the
     * assign id as a string and resAutoId. When the task reports back through the listener, the
     * list goes to workIntent, which ignores a null or empty list.
     */
    private View.OnClickListener onCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.subject_wise_view_detail_txt) {
                new FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest(MockTestReportActivityForCreateTest.this, paperType
                        , String.valueOf(reportListWeeklyTestModel.getAssign_auto_id()), resAutoId, new ChangeWeeklyTestResultListenerForCreateTest() {
                    @Override
                    public void changeWeeklySubjectwiseReport(ArrayList<ModelReportSubjectWiseForCreateTest> list) {
                        workIntent(list);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_test_report);
        // Extras must be read before initView, since the title choice and the fill methods use the
        // model and flags set here. An absent boolean reads as false and an absent string as null.
        if (getIntent().getExtras() != null) {
            reportListWeeklyTestModel = (ReportListWeeklyTestModelForCreateTest) getIntent().getExtras().get("REPORT_MOCK_TEST");
            isMockTest = getIntent().getExtras().getBoolean("IS_MOCK_TEST_REPORT");
            isPredefinedTest = getIntent().getExtras().getBoolean("IS_PREDEFINED_TEST_REPORT");
            isParentTest = getIntent().getExtras().getBoolean("IS_PARENT_TEST_REPORT");
            isCustomTest = getIntent().getExtras().getBoolean("IS_CUSTOM_TEST_REPORT");
            resAutoId = getIntent().getExtras().getString("RE_AUTO_ASSIGN_ID");
            paperType = getIntent().getExtras().getString("PAPER_TYPE");
        }
        pref = SharedPrefrences.getPreferences(MockTestReportActivityForCreateTest.this);
        // The white status bar set here applies only on Lollipop and later. The blocks below then
        // clear translucency and make the status bar transparent, so on those versions the content
        // shows through a clear status bar.
        setStatusBarGradiant(MockTestReportActivityForCreateTest.this, "#FFFFFF");
        // On KitKat there is no status bar color to set, so the bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(MockTestReportActivityForCreateTest.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // Lays the content out under the status bar while keeping insets stable when system bars
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(MockTestReportActivityForCreateTest.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // initView must run before setCustomFont, which applies fonts to the views bound there.
        initView();
        setCustomFont();
        new PreventScreenCapture(MockTestReportActivityForCreateTest.this);
        // The same window setup is applied again after the views exist. Any exception here is only
        // printed, and the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(MockTestReportActivityForCreateTest.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(MockTestReportActivityForCreateTest.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets or clears the given bits in the window's flags and writes the attributes back, keeping
     * all other bits. For example, flags 0b0110 with bits 0b0010 stay 0b0110 when on and become
     * 0b0100 when off.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Does nothing below Lollipop. The color string goes through Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void setStatusBarGradiant(Activity activity, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Binds the views, sets the title and static labels, then fills the chart, subject list,
     * summary list and counts. subjectWiseScoresList is allocated here so that
     * setSubjectWiseRecyclerView can append to it.
     */
    private void initView() {
        back_buttonn = (ImageView) findViewById(R.id.back_buttonn);
        subjectWiseScoresList = new ArrayList<>();
        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        scoreText = (TextView) findViewById(R.id.score_text);
        totalScore = (TextView) findViewById(R.id.total_score_text);
        subjectWiseRecyclerView = (RecyclerView) findViewById(R.id.subjectwise_recycler_view);
        // Nested scrolling is off for this list and for the scroll view below, so the list moves
        // with the surrounding page rather than scrolling on its own.
        subjectWiseRecyclerView.setNestedScrollingEnabled(false);
        subjectWiseRecyclerView.setHasFixedSize(true);
        expert_advice_recyclerview = (RecyclerView) findViewById(R.id.expert_advice_recyclerview);
        subjectWiseViewDetail = (TextView) findViewById(R.id.subject_wise_view_detail_txt);
        subjectWiseViewDetail.setOnClickListener(onCLickListener);
        toolbar_txtt = (TextView) findViewById(R.id.toolbar_txtt);
        text_performance = (TextView) findViewById(R.id.text_performance);
        txt_score = (TextView) findViewById(R.id.txt_score);
        tv_txt_subject_wise = (TextView) findViewById(R.id.tv_txt_subject_wise);
        txt_summary_suggestions = (TextView) findViewById(R.id.txt_summary_suggestions);
        textViewCorrect = (TextView) findViewById(R.id.textViewCorrect);
        textViewIncorrect = (TextView) findViewById(R.id.textViewIncorrect);
        textViewSkipped = (TextView) findViewById(R.id.textViewSkipped);
        rel_header_main_result_mock = (RelativeLayout) findViewById(R.id.rel_header_main_result_mock);
        scrollview = (NestedScrollView) findViewById(R.id.scrollview);
        scrollview.setSmoothScrollingEnabled(true);
        scrollview.setNestedScrollingEnabled(false);
        // If none of the four flags is set, the toolbar keeps its layout text. Predefined and
        // custom reports also swap the header background; mock and parent reports keep the
        // layout's background.
        if (isMockTest) {
            toolbar_txtt.setText(Constants.mock_test_result_analysis);
        } else if (isPredefinedTest) {
            toolbar_txtt.setText(Constants.test_report);
            rel_header_main_result_mock.setBackgroundResource(R.drawable.create_new_test_blue_gradient_without_rounded_border);
        } else if (isCustomTest) {
            toolbar_txtt.setText(Constants.test_report);
            rel_header_main_result_mock.setBackgroundResource(R.drawable.create_new_test_blue_gradient_without_rounded_border);
        } else if (isParentTest) {
            toolbar_txtt.setText(Constants.test_report);
        }
        text_performance.setText(Constants.score);
        txt_score.setText(Constants.overall_score);
        tv_txt_subject_wise.setText(Constants.subject_wise_analysis);
        subjectWiseViewDetail.setText(Constants.view_detailed_subject_analysis);
        txt_summary_suggestions.setText(Constants.summary_suggestions);
        setPieChart();
        setSubjectWiseRecyclerView();
        setSummaryRecyclerView();
        setQuestionStatusCount();
        // The toolbar arrow takes the same path as the system back key, through the overridden
        // onBackPressed.
        back_buttonn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockTestReportActivityForCreateTest.this.onBackPressed();
            }
        });
    }

    /**
     * Runs after initView, since every view passed here is bound there; the third argument selects
     * the font style for each view.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, text_performance, 2);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, scoreText, 1);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, totalScore, 2);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, txt_score, 3);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, tv_txt_subject_wise, 2);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, subjectWiseViewDetail, 1);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, txt_summary_suggestions, 2);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, toolbar_txtt, 3);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, textViewCorrect, 3);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, textViewIncorrect, 3);
        GenericFontManager.setFontFamily(MockTestReportActivityForCreateTest.this, textViewSkipped, 3);
    }

    /**
     * Fills the correct, incorrect and skipped count views and picks the wording shown with the
     * correct and incorrect counts. Does nothing when the report model is null.
     */
    private void setQuestionStatusCount() {
        if (reportListWeeklyTestModel != null) {
            ScoreInfoWeeklyTestModelForCreateTest reportListWeeklyTestModelobj = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            final TextView one = (TextView) findViewById(R.id.textView1);
            TextView six = (TextView) findViewById(R.id.textView6);
            final TextView other = (TextView) findViewById(R.id.textView4);
            String line0 = reportListWeeklyTestModelobj.getCorrect_que() + " "
                    + Constants.correct_answer;
            String line1 = reportListWeeklyTestModelobj.getPartial_correct() + "\n"
                    + Constants.partial_answer;
            String line2 = reportListWeeklyTestModelobj.getIncorrect_que() + "\n"
                    + Constants.incorrect_answers;
            String line3 = reportListWeeklyTestModelobj.getSkipped_que() + "\n"
                    + Constants.question_skipped;

            // A count of 0 or 1 selects one label constant and any other count selects the other.
            // For example, 1 correct shows Constants.correct_answeres and 5 correct shows
            // Constants.correct_answer; the incorrect label follows the same split.
            if (reportListWeeklyTestModelobj.getCorrect_que() == 0 || reportListWeeklyTestModelobj.getCorrect_que() == 1) {
                textViewCorrect.setText(Constants.correct_answeres);
            } else {
                textViewCorrect.setText(Constants.correct_answer);
            }
            if (reportListWeeklyTestModelobj.getIncorrect_que() == 0 || reportListWeeklyTestModelobj.getIncorrect_que() == 1) {
                textViewIncorrect.setText(Constants.incorrect_answer);
            } else {
                textViewIncorrect.setText(Constants.incorrect_answers);
            }

            // textView1, textView6 and textView4 show the raw correct, incorrect and skipped
            // counts.
            one.setText(Integer.toString(reportListWeeklyTestModelobj.getCorrect_que()));
            six.setText(Integer.toString(reportListWeeklyTestModelobj.getIncorrect_que()));
            other.setText(Integer.toString(reportListWeeklyTestModelobj.getSkipped_que()));
        }
    }

    /**
     * Shows the overall score as a whole-number percentage, with the % sign in its own view. It
     * then draws the chart from the three counts, passed as strings.
     */
    private void setPieChart() {
        if (reportListWeeklyTestModel != null) {
            double get_answer;
            ScoreInfoWeeklyTestModelForCreateTest reportListWeeklyTestModelobj = reportListWeeklyTestModel.getScoreInfoWeeklyTestModel();
            if (reportListWeeklyTestModelobj.getScore_obtained() == 0) {
                get_answer = 0;
            } else {
                get_answer = reportListWeeklyTestModelobj.getScore_obtained();
            }
            double total_score;
            total_score = reportListWeeklyTestModelobj.getTotal_score();
            totalScore.setText("%");
            // A zero or negative score shows 0. Otherwise the ratio is scaled and truncated, not
            // rounded: 33 out of 40 gives 82.5, shown as 82.
            if (get_answer <= 0) {
                scoreText.setText("0");
            } else {
                scoreText.setText((int) ((get_answer / total_score) * 100) + "");
            }
            PieChartUtilityForCreateTest.setPieChatthinCircle(piechart_progress,
                    String.valueOf(reportListWeeklyTestModelobj.getCorrect_que()),
                    String.valueOf(reportListWeeklyTestModelobj.getIncorrect_que()),
                    String.valueOf(reportListWeeklyTestModelobj.getSkipped_que()));
        }
    }

    /**
     * Copies each subject score into the adapter's model, turning the numeric fields and the icon
     * into strings. The adapter is attached only when at least one subject exists; with none, the
     * list keeps its layout manager and shows nothing.
     */
    private void setSubjectWiseRecyclerView() {
        ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModelArrayList = reportListWeeklyTestModel.getSubjectWiseScoreWeeklyTestModels();
        for (int i = 0; i < subjectWiseScoreWeeklyTestModelArrayList.size(); i++) {
            SubjectWiseScoreWeeklyTestModelForCreateTest subjectWiseScoreWeeklyTestModel = subjectWiseScoreWeeklyTestModelArrayList.get(i);
            ModelSubjectWiseScoreForCreateTest model = new ModelSubjectWiseScoreForCreateTest();
            String color = subjectWiseScoreWeeklyTestModel.getColor_code();
            model.setColor_code(color);
            String getScore = String.valueOf(subjectWiseScoreWeeklyTestModel.getScore_obtained());
            model.setGet_score(getScore);
            String subject_id = String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_id());
            model.setSubject_id(subject_id);
            String subject_name = subjectWiseScoreWeeklyTestModel.getSubject_name();
            model.setSubject_name(subject_name);
            String total_score = String.valueOf(subjectWiseScoreWeeklyTestModel.getTotal_score());
            model.setTotal_score(total_score);
            String img = String.valueOf(subjectWiseScoreWeeklyTestModel.getSubject_icon());
            model.setImageUrl(img);
            subjectWiseScoresList.add(model);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subjectWiseRecyclerView.setLayoutManager(layoutManager);
        if (subjectWiseScoresList.size() > 0) {
            subjectWiseAdapter = new SubjectWiseAdapterForCreateTest(MockTestReportActivityForCreateTest.this, subjectWiseScoresList);
            subjectWiseRecyclerView.setAdapter(subjectWiseAdapter);
            ViewCompat.setNestedScrollingEnabled(subjectWiseRecyclerView, false);
        }
    }

    /**
     * Builds one summary row per subject from the expert advice entries. arrayList keeps every
     * cleaned subject name in order, duplicates included. hashMap keys rows by that name, so a
     * later row for the same name replaces the earlier row's values but keeps its first position.
     */
    private void setSummaryRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MockTestReportActivityForCreateTest.this);
        expert_advice_recyclerview.setLayoutManager(layoutManager);
        ArrayList<ExpertAdviceWeeklyModelForCreateTest> expertAdviceReportModelsList = reportListWeeklyTestModel.getExpertAdviceWeeklyModels();
        LinkedHashMap<String, HashMap<String, String>> hashMap = new LinkedHashMap<>();
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < expertAdviceReportModelsList.size(); i++) {
            ExpertAdviceWeeklyModelForCreateTest expertAdviceReportModel = expertAdviceReportModelsList.get(i);
            // Each field holds comma-separated per-subject values, possibly wrapped in <b> tags
            String[] subjectName = expertAdviceReportModel.getSubject_name().split(",");
            String[] yourScore = expertAdviceReportModel.getYour_score().split(",");
            String[] target = expertAdviceReportModel.getTarget().split(",");
            String[] colorCode = expertAdviceReportModel.getColor_code().split(",");
            // The j-th value of each field belongs to the same subject, so rows are built only
            // when the name, score and target counts match. A mismatched entry is skipped
            // entirely. A name without a color gets an empty one.
            if (subjectName.length == yourScore.length && yourScore.length == target.length) {
                // For example, names "<b>Maths</b>,Physics", scores "12,8", targets "20,15" and
                // colors "#AA0000" give two rows. Maths gets score 12, target 20 and color
                // #AA0000; Physics gets score 8, target 15 and an empty color.
                for (int j = 0; j < subjectName.length; j++) {
                    HashMap<String, String> linkedHashMap = new HashMap<>();
                    linkedHashMap.put("SubjectName", subjectName[j].replace("<b>", "").replace("</b>", ""));
                    linkedHashMap.put("ColorCode", j < colorCode.length ? colorCode[j].replace("<b>", "").replace("</b>", "") : "");
                    linkedHashMap.put("YourScore", yourScore[j].replace("<b>", "").replace("</b>", ""));
                    linkedHashMap.put("Target", target[j].replace("<b>", "").replace("</b>", ""));
                    arrayList.add(subjectName[j].replace("<b>", "").replace("</b>", ""));
                    hashMap.put(subjectName[j].replace("<b>", "").replace("</b>", ""), linkedHashMap);

                }
            }
        }
        // A report with no matching entries builds no rows, and then the list is left without an
        // adapter.
        if (hashMap.size() > 0) {
            summaryAndSuggestionAdapter = new SummaryAndSuggestionAdapterForCreateTest(MockTestReportActivityForCreateTest.this, arrayList, hashMap);
            expert_advice_recyclerview.setAdapter(summaryAndSuggestionAdapter);
        }
    }

    /**
     * Opens the subject analysis pager with the fetched list and the three forwarded flags, with
     * isWeeklyTestAdvance false on this path. A slide transition is requested both before and
     * after the start, and a null or empty list opens nothing.
     */
    private void workIntent(ArrayList<ModelReportSubjectWiseForCreateTest> model) {
        if (model != null && model.size() > 0) {
            Intent intent = new Intent(MockTestReportActivityForCreateTest.this, SubjectAnalysisPagerActivityForCreateTest.class);
            intent.putExtra("SUBJECTWISE_REPORT", model);
            intent.putExtra("isWeeklyTestAdvance", false);
            intent.putExtra("IS_PREDEFINED_TEST_REPORT", isPredefinedTest);
            intent.putExtra("IS_PARENT_TEST_REPORT", isParentTest);
            intent.putExtra("IS_CUSTOM_TEST_REPORT", isCustomTest);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }


    /**
     * Does not call super. sendSMFeedback broadcasts and finishes this activity, then
     * CustomTestActivity is started with CLEAR_TOP, which removes activities above an existing
     * instance of it in the task. The service id is a fixed string, and the board name comes from
     * preferences, empty when unset.
     */
    @Override
    public void onBackPressed() {
        sendSMFeedback();
        Intent intent = new Intent(MockTestReportActivityForCreateTest.this, CustomTestActivity.class);
        intent.putExtra("service_id_key", "48494");
        intent.putExtra("board_name_key", pref.getString(PPUConstants.USER_BOARD_NAME, ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * Sends the back-feedback action with isSurveyShow true through the local broadcast manager,
     * so only receivers registered in this process get it, then finishes the activity.
     */
    private void sendSMFeedback() {
        Intent intent = new Intent("OnBackSurveyMonkeyFeedback");
        intent.putExtra("isSurveyShow", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
