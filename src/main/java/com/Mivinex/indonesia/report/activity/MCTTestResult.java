/*
 * Shows the result screen for one MCT test: score ring, right, wrong and skipped counts, accuracy,
 * time per question, chapter-wise progress and a per-question bar chart. onCreate binds the views,
 * reads the stored board, class, subject and user ids, and takes the test and subject names from
 * the launching Intent. It then fills the screen in one of three ways. With an activated license
 * and report mode "0" it rebuilds the result from the local question database through the listener
 * callbacks. Online otherwise it requests the result from the server and caches the JSON. Offline
 * it replays that cached JSON through onApiSuccess. The answer-key button then opens a tablet or
 * phone answer-key screen, which is gated on the shared question list that this screen fills.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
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
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.mct.MCT_Chapterwise_Progress_Adapter;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.adapter.BarChartAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.Mivinex.indonesia.report.bean.Evaluation;
import com.Mivinex.indonesia.report.bean.Option;
import com.Mivinex.indonesia.report.bean.TestDetails;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click handler, as the listener that receives question and subject data from
 * LoliPopCommentDataSource, and as a license listener. Most of the state below is written by one
 * load path and read by the view updates that follow it in the same path.
 */
public class MCTTestResult extends AppCompatActivity implements View.OnClickListener, LoliPopCommentDataSource.DataPassListener, LicenseActivationListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.piechart_progress)
    PieChart piechart_progress;
    @BindView(R.id.myProgress)
    ProgressBar myProgress;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.header_text2)
    TextView header_text2;
    @BindView(R.id.tvOverallProgressPercentage)
    TextView tvOverallProgressPercentage;
    @BindView(R.id.tvMCQReportYourScore)
    TextView tvMCQReportYourScore;
    @BindView(R.id.tvMCQReportCongratesMessage)
    TextView tvMCQReportCongratesMessage;
    @BindView(R.id.tvReportRightAnswer)
    TextView tvReportRightAnswer;
    @BindView(R.id.tvReportWrongAnswer)
    TextView tvReportWrongAnswer;
    @BindView(R.id.tvReportSkippedAnswer)
    TextView tvReportSkippedAnswer;
    @BindView(R.id.tvReportRightAnswerCount)
    TextView tvReportRightAnswerCount;
    @BindView(R.id.tvReportWrongAnswerCount)
    TextView tvReportWrongAnswerCount;
    @BindView(R.id.tvReportSkippedAnswerCount)
    TextView tvReportSkippedAnswerCount;
    @BindView(R.id.tvReportCongratulateLabel)
    TextView tvReportCongratulateLabel;
    @BindView(R.id.tvSeeAnswerKey)
    TextView tvSeeAnswerKey;

    @BindView(R.id.ivRightAnswer)
    ImageView ivRightAnswer;

    @BindView(R.id.ivWrongAnswer)
    ImageView ivWrongAnswer;

    @BindView(R.id.ivSkippedAnswer)
    ImageView ivSkippedAnswer;

    @BindView(R.id.show_report_graph)
    TextView show_report_graph;

    @BindView(R.id.tvAccuracyProgress)
    TextView tvAccuracyProgress;

    @BindView(R.id.vieww)
    View vieww;

    @BindView(R.id.img_practice)
    ImageView img_practice;

    @BindView(R.id.img_menjawab)
    ImageView img_menjawab;

    @BindView(R.id.llTestScoreValue)
    LinearLayout llTestScoreValue;

    /**
     * Category label
     */
    @BindView(R.id.txt_easy)
    TextView txt_easy;

    @BindView(R.id.txt_medium)
    TextView txt_medium;

    @BindView(R.id.txt_difficult)
    TextView txt_difficult;

    @BindView(R.id.txt_total_time)
    TextView txt_total_time;

    @BindView(R.id.tvAccuracyLabel)
    TextView tvAccuracyLabel;

    @BindView(R.id.txt_duration)
    TextView txt_duration;

    @BindView(R.id.txt_statiks)
    TextView txt_statiks;

    @BindView(R.id.txt_overallprogress)
    TextView txt_overallprogress;

    @BindView(R.id.txt_total_time_val)
    TextView txt_total_time_val;

    @BindView(R.id.txt_answeres)
    TextView txt_answeres;

    @BindView(R.id.txt_keceptan)
    TextView txt_keceptan;

    @BindView(R.id.txt_keceptan_val)
    TextView txt_keceptan_val;

    @BindView(R.id.txt_Akurasi)
    TextView txt_Akurasi;

    @BindView(R.id.txt_Akurasi_val)
    TextView txt_Akurasi_val;

    @BindView(R.id.txt_answered)
    TextView txt_answered;

    @BindView(R.id.txt_crct)
    TextView txt_crct;

    @BindView(R.id.txt_correct_n)
    TextView txt_correct_n;

    @BindView(R.id.txt_Correct_n)
    TextView txt_Correct_n;

    @BindView(R.id.txt_Wrong_n)
    TextView txt_Wrong_n;

    @BindView(R.id.txt_Skipped_n)
    TextView txt_Skipped_n;

    @BindView(R.id.txt_time)
    TextView txt_time;

    @BindView(R.id.txt_que)
    TextView txt_que;

    @BindView(R.id.txt_subject_name)
    TextView txt_subject_name;

    @BindView(R.id.txt_subject_vcontent)
    TextView txt_subject_vcontent;

    @BindView(R.id.txt_subject_icontent)
    TextView txt_subject_icontent;


    //Bar chart
    @BindView(R.id.chart1)
    RecyclerView barChart;


    @BindView(R.id.circle_practice)
    DonutProgress circle_practice;
    @BindView(R.id.circle_learn)
    DonutProgress circle_learn;

    /**
     * Default subject id, used only when the stored USER_SUBJECT_ID preference is empty. It is the
     * subject part of the offline cache key, while the server request itself uses
     * PPUConstants.subjectId.
     */
    String subject_id = "453267";
    String chapterName = "";
    String test_type = "";
    /**
     * "0" means the preference was not set; getReportForServer checks for "0" in both boardId and
     * classId before it substitutes its own fallback pair.
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    /**
     * Replaced in onCreate by the "test_id" Intent extra, so this literal only lasts until then.
     */
    String test_id = "424242";
    String topic_id = "0";
    String user_id = "";
    String COURNCY_TYPE = "";
    String subject_name = "";
    String level = "";
    String subject_nameee = "";
    String subjectName = "";
    /**
     * Holds the shortened subject text built in onCreate. The view_more toggle restores it when
     * the user collapses the header.
     */
    String show_less_txt = "";

    /**
     * Running totals for the local-database path. They start at 0, and the average-speed loop in
     * onCreate adds seconds and a count for every question whose status is "Right".
     */
    int timeTakenForRightQues = 0;
    int rightQuesCount = 0;

    /**
     * Set only from a server or cached response in onApiSuccess. The singular or plural label
     * choices read them, and they stay 0 until that method runs.
     */
    int total_correctAnswer;
    int total_incorrectAnswer;
    int total_skippedAnswer;

    Context _context;

    SharedPreferences pref;

    private LicenseActivationService license_activation_serv;
    /**
     * Question rows that back the bar chart. Each load path assigns it before it calls
     * generateBarChart, which reads this field at call time.
     */
    List<All> all_questionList = null;

    @BindView(R.id.cv_chapterwise_progress)
    CardView cv_chapterwise_progress;
    @BindView(R.id.rv_chapter_wise)
    RecyclerView rv_chapter_wise;

    /**
     * String copies of the correct count, answered count and accuracy, kept after a load so that
     * other members of this class can reuse them.
     */
    String correct_answer = "";
    String total_answer = "";
    String total_accuracy = "";
    @BindView(R.id.test_list_header)
    TextView test_list_header;
    @BindView(R.id.view_more)
    TextView view_more;
    @BindView(R.id.subject_name_header)
    RelativeLayout subject_name_header;
    @BindView(R.id.subject_name)
    TextView subject_namee;
    private Dialog dialog;
    private String quesString = "";
    private String ques_set_chapter_string = "";
    /**
     * Filled by the onQuesOptionDataOption and onQuesResult callbacks in the order they arrive.
     * onCreate pairs the two lists index by index, so entry i of each must describe the same
     * question.
     */
    ArrayList<All> quesDataList = new ArrayList<>();
    ArrayList<All> quesAnsData = new ArrayList<>();

    String subscriptionSubjects;
    String worksheetServiceId;
    String sma_title;

    // Filled by onSubjectDetails
    String noOfTest, averageScore, correct, wrong, skipped, accuracy, totalTime, averageTime, quickAnswer;

    ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;

    /**
     * Runs the question-type query for the given set id against a CommentsDataSource opened on the
     * "questions" table. It opens the source before reading and closes it straight after, so no
     * connection outlives the call. The caller owns the returned list.
     */
    private ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionSetID) {
        ArrayList<QuestionTypeQuestionsDetailsBean> arr_questionTypeQuestDetailsBeans;
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionsForQuestionType(questionSetID);
        CommentsDataSource dbsource = new CommentsDataSource(this, query, "questions");
        dbsource.open();
        arr_questionTypeQuestDetailsBeans = dbsource.getQuestionsDetails();
        dbsource.close();
        return arr_questionTypeQuestDetailsBeans;
    }

    /**
     * Attaches a vertical BarChartAdapter over the current all_questionList. reverseLayout is
     * true, so the first question is drawn at the bottom of the list. Nested scrolling is off so
     * that the chart scrolls together with the enclosing screen.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        barChart.setLayoutManager(linearLayoutManager);
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapter barChartAdapter = new BarChartAdapter(this, all_questionList);
        barChart.setAdapter(barChartAdapter);
    }

    /**
     * Registers this activity for the four clickable views and then hides the report-graph button,
     * so its branch in onClick only fires if something makes the button visible again.
     */
    private void setonClick() {
        img_back.setOnClickListener(this);
        view_more.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        show_report_graph.setOnClickListener(this);
        show_report_graph.setVisibility(View.GONE);
    }

    /**
     * On API 21 and above, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS together with a transparent status
     * bar colour lets the gradient window background show through the status bar. On older
     * versions nothing changes.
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

    /**
     * Styles the progress pie as a thin ring: hole and transparent-circle radius are both 90, with
     * no legend, centre text or entry labels. Each load path calls it after setting data, so
     * animateY replays the 1400 ms fill over the real slices. setRotation(270f) turns the whole
     * view a quarter turn back.
     */
    private void TestProgressSetup() {

        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);
        piechart_progress.setDragDecelerationFrictionCoef(0.95f);
        piechart_progress.setDrawCenterText(false);
        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
        piechart_progress.setTransparentCircleAlpha(110);
        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);
        piechart_progress.setRotationAngle(0);
        piechart_progress.setRotation(270f);
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);

    }

    /**
     * Plays slide_in_left on the given view, with the resource's duration replaced by settime in
     * milliseconds.
     */
    private void AnimateGraphView(View view, int settime) {
        Animation slide_up = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_left);
        slide_up.setDuration(settime);
        view.startAnimation(slide_up);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Draws a placeholder before any result arrives: counts and overall progress read 0, and the
     * pie gets three zero-valued grey slices. Because it runs in onCreate before loading, a screen
     * whose load path shows nothing keeps this zeroed state.
     */
    private void setData() {
        txt_overallprogress.setText(0 + "");

        tvReportRightAnswerCount.setText(0 + "");
        tvReportWrongAnswerCount.setText(0 + "");
        tvReportSkippedAnswerCount.setText(0 + "");

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry(0f, ""));
        entries.add(new PieEntry(0f, ""));
        entries.add(new PieEntry(0f, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#969696"));
        colors.add(Color.parseColor("#969696"));
        colors.add(Color.parseColor("#969696"));

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setDrawCenterText(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.getLegend().setEnabled(false);

        piechart_progress.setData(data);
        // undo all highlights
        piechart_progress.highlightValues(null);

        piechart_progress.invalidate();

    }

    /**
     * Builds a signed request for the test details and sends it asynchronously. A valid body is
     * cached under board, class, subject and test ids and then rendered by onApiSuccess. A failed
     * call shows the no-connection message.
     */
    private void getReportForServer() {

        // Example: stored ids "0" and "0" become the fixed fallback pair below. If only one of the
        // two is "0", nothing is replaced.
        ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
        // Fall back to default board and class when the stored preferences are incomplete
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }

        // The currency code depends only on whether the counter name equals "ZA", ignoring case.
        // Any other value, including an empty one, gives "INR".
        if (PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) {
            COURNCY_TYPE = "ZAR";
        } else {
            COURNCY_TYPE = "INR";
        }

        // The signing string joins, with ':', the same values sent as call parameters in the same
        // order, then appends PPUConstants.SALT. Its hashed form from
        // WebUtils.getMD5EncryptedString is sent as the last argument, so any change to a
        // parameter here must also be made in the call below.
        String key = user_id+":"+classId+":"+PPUConstants.subjectId+":"+test_id+":"+1+":"+"test_details"+":"+"YOUR_REFERENCE_CODE"+":"+boardId+":"+PPUConstants.SALT;
        String getKey = WebUtils.getMD5EncryptedString(key);

        // user_id, classId and boardId go through Integer.parseInt before the call exists. An
        // empty user_id therefore throws NumberFormatException here, and onCreate's try around
        // getReportForServer catches it.
        Call<TestDetails> call = apiService.getTestKunci(Integer.parseInt(user_id), Integer.parseInt(classId), PPUConstants.subjectId,test_id,1,"test_details","YOUR_REFERENCE_CODE",Integer.parseInt(boardId),getKey);
        Log.e("api for test>>", call.toString());
        // Retrofit delivers these callbacks on the Android main thread, so the views can be
        // updated in them directly.
        call.enqueue(new Callback<TestDetails>() {
            @Override
            public void onResponse(Call<TestDetails> call, Response<TestDetails> response) {
                System.out.println("ViewTestAttemptIndoActivity.onResponse request "+call.request().url());
                try {
                    // Hiding the dialog has its own try, so a failure there cannot stop the
                    // response from being cached and shown.
                    try {
                        Util.hideProgressDialog(dialog);
                    } catch (Exception e) {
                    }
                    // A null body leaves the placeholder from setData in place; the dialog is
                    // already hidden at this point.
                    if(response.body() != null)
                    {
                        LicenseDbManager dbManager = new LicenseDbManager(MCTTestResult.this);
                        // The stored JSON is the same data that onCreate reads back with
                        // getTestDetailsJsonData and the same four ids when the device is offline.
                        dbManager.insertOrUpdateTestDetailsJson(boardId, classId, subject_id, test_id, new Gson().toJson(response.body()));
                        onApiSuccess(response.body());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestDetails> call, Throwable t) {

                try {
                    Util.hideProgressDialog(dialog);
                } catch (Exception e) {
                }
                PPUConstants.noConnection(MCTTestResult.this);
            }
        });

    }

    /**
     * Fills the whole screen from one TestDetails, from either a fresh server response or cached
     * JSON. Parsing and rendering share one method, so the two sources behave the same. Count
     * strings are parsed with Integer.parseInt, so any non-numeric count throws out of this method
     * to its caller.
     */
    private void onApiSuccess(TestDetails response) {

        all_questionList = new ArrayList<>();

        txt_overallprogress.setText(response.getScorePercantage() + "");
        total_accuracy = response.getScorePercantage();
        // Example: a score of "72.4" gives ceil 73. The setProgress(accuracy) call below then
        // replaces this bar value, so the bar finally shows accuracy.
        int screenPercentage = (int) Math.ceil(Float.parseFloat(response.getScorePercantage()));
        myProgress.setProgress(screenPercentage);
        tvReportRightAnswerCount.setText(response.getCorrectQuestionCount() + "");


        if (response != null) {
            total_correctAnswer = Integer.parseInt(response.getCorrectQuestionCount());
            total_incorrectAnswer = Integer.parseInt(response.getWrongAnswer());
            total_skippedAnswer = Integer.parseInt(response.getSkipped());
        }

        correct_answer = response.getCorrectQuestionCount() + "";
        txt_correct_n.setText(response.getCorrectQuestionCount() + "");
        tvReportWrongAnswerCount.setText(response.getWrongAnswer() + "");

        // Answered questions = correct + wrong
        total_answer = (Integer.parseInt(response.getCorrectQuestionCount()) + Integer.parseInt(response.getWrongAnswer())) + "";
        txt_answeres.setText(total_answer + "");

        // The numerator is cast to float, so the division is not integer division. Example: 2
        // right and 1 wrong give 0.666 × 100 = 66.6, truncated to 66. With 0 right and 0 wrong the
        // division gives NaN, and the int cast turns it into 0.
        int accuracy = (int) ((float) Integer.parseInt(response.getCorrectQuestionCount()) / (Integer.parseInt(response.getCorrectQuestionCount()) + Integer.parseInt(response.getWrongAnswer())) * 100);
        tvAccuracyProgress.setText(String.format(Locale.getDefault(), "%d", accuracy));

        myProgress.setProgress(accuracy);


        tvReportSkippedAnswerCount.setText(response.getSkipped() + "");
        txt_subject_name.setText(subject_name);
        tvReportCongratulateLabel.setText(response.getMessage() + "");

        tvMCQReportCongratesMessage.setText(response.getSubMessage() + "");
        txt_subject_vcontent.setText(Constants.LEVEL_SMALL+" " + response.getLevel());
        level = response.getLevel();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_chapter_wise.setLayoutManager(linearLayoutManager);
        linearLayoutManager.scrollToPosition(0);
        rv_chapter_wise.setNestedScrollingEnabled(false);
        // The chapter card is shown only for a non-empty analysis list, so a null or empty list
        // hides the whole card instead of showing an empty one.
        if (response.getChapterWiseAnalysis() != null && response.getChapterWiseAnalysis().size() > 0) {
            cv_chapterwise_progress.setVisibility(View.VISIBLE);
            MCT_Chapterwise_Progress_Adapter mct_chapterwise_progress_adapter = new MCT_Chapterwise_Progress_Adapter(this, response.getChapterWiseAnalysis());
            rv_chapter_wise.setAdapter(mct_chapterwise_progress_adapter);
        } else {
            cv_chapterwise_progress.setVisibility(View.GONE);
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // On a tablet in report mode "0", an empty or null answer-key list draws one full slice of
        // 100 instead of three zero slices. Everywhere else the slices are wrong, correct and
        // skipped, in that order, to match the colour order below.
        if (Device_info.isTablet(this) && ((PPUConstants.REPORT_MODE).equalsIgnoreCase("0"))) {
            if (response.getAnswerKeys().getAll() != null && response.getAnswerKeys().getAll().size() > 0) {
                entries.add(new PieEntry(Integer.parseInt(response.getWrongAnswer()), ""));
                entries.add(new PieEntry(Integer.parseInt(response.getCorrectQuestionCount()), ""));
                entries.add(new PieEntry(Integer.parseInt(response.getSkipped()), ""));
            } else {
                entries.add(new PieEntry(100f, ""));
            }

        } else {
            entries.add(new PieEntry(Integer.parseInt(response.getWrongAnswer()), ""));
            entries.add(new PieEntry(Integer.parseInt(response.getCorrectQuestionCount()), ""));
            entries.add(new PieEntry(Integer.parseInt(response.getSkipped()), ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#ed6871")); // wrong
        colors.add(Color.parseColor("#36f4ca")); // correct
        colors.add(Color.parseColor("#969696")); // skipped
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setData(data);
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();

        Evaluation evaluation = response.getEvaluation();

        // Publishes the answer keys in the shared static list. onClick checks that list before it
        // allows the answer-key screen while offline.
        PPUConstants.all_questionList = response.getAnswerKeys().getAll();

        // Assigned before generateBarChart, because the adapter is built from this field's value
        // at the moment of the call.
        all_questionList = response.getAnswerKeys().getAll();
        generateBarChart();
        if (evaluation.getTotalTime() != null && !evaluation.getTotalTime().equalsIgnoreCase("")) {
            // Only the first whitespace-separated token is kept. Example: "15 minutes" is shown as
            // "15" followed by Constants.minuts.
            String time = evaluation.getTotalTime().split("\\s+")[0];
            if (!time.equalsIgnoreCase("")) {
                txt_total_time_val.setText(time + " " + Constants.minuts);
            }
            // A value that already contains "minutes/question" is shown as it is, so the unit is
            // not repeated. Any other value gets Constants.MINUTES_PER_QUES appended.
            if (evaluation.getConceptAccuracy() != null && evaluation.getConceptAccuracy().contains("minutes/question")) {
                txt_keceptan_val.setText(evaluation.getConceptAccuracy());
            } else {
                txt_keceptan_val.setText(evaluation.getConceptAccuracy() + " " + Constants.MINUTES_PER_QUES);
            }
        }

        txt_Akurasi_val.setText(accuracy + "%");

        String percentageTotalAccuracy = "";
        // Strips one trailing '%', so "80%" becomes "80". Without a trailing '%' the string stays
        // empty, and Float.parseFloat below throws NumberFormatException, which the try in
        // onResponse catches.
        if (evaluation.getTotalAccuracy() != null
                && evaluation.getTotalAccuracy().length() > 0
                && evaluation.getTotalAccuracy().charAt(evaluation.getTotalAccuracy().length() - 1) == '%') {

            percentageTotalAccuracy = evaluation.getTotalAccuracy().substring(0, evaluation.getTotalAccuracy().length() - 1);
        }

        // Rotate the score indicators to match the circle progress (percent to degrees)
        Float totalAccuracy = Float.parseFloat(percentageTotalAccuracy);
        // The concept value is read from its first token, so "2.5 minutes/question" gives 2.5.
        Float conceptAccuracy = Float.parseFloat(((evaluation.getConceptAccuracy()).split("\\s+")[0]));
        // Multiplying by 3.6 maps 0–100 onto 0–360 degrees. Example: 75 gives 270.
        circle_practice.setProgress((int) (conceptAccuracy * 3.6));
        circle_learn.setProgress((int) (totalAccuracy * 3.6));

        // The extra 10 degrees offset the marker image from the arc end. Example: 75% turns the
        // image to 280 degrees before the rotate_clockwise animation starts.
        img_menjawab.setRotation((float) ((totalAccuracy * 3.6)+10f));
        addAnimation(img_menjawab);
        img_practice.setRotation((float) ((conceptAccuracy * 3.6)+10f));
        addAnimation(img_practice);

        // Runs after setData on the chart, so the configured Y animation applies to the slices
        // just set.
        TestProgressSetup();

        llTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tvReportRightAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportWrongAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportSkippedAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportCongratesMessage.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportCongratulateLabel.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        tvOverallProgressPercentage.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportYourScore.setText(Constants.test_progress);

        // Exactly one item picks the first label. Any other count, 0 included, picks the "_s"
        // label only when languageCode_new is "01", and otherwise falls back to the same first
        // label. The wrong and skipped labels below follow the same rule.
        if (total_correctAnswer == 1) {
            tvReportRightAnswer.setText(Constants.correctAns);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportRightAnswer.setText(Constants.correct_answer_s);
            } else {
                tvReportRightAnswer.setText(Constants.correctAns);
            }
        }

        if (total_incorrectAnswer == 1) {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
            } else {
                tvReportWrongAnswer.setText(Constants.incorrect_answers);
            }
        }

        if (total_skippedAnswer == 1) {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportSkippedAnswer.setText(Constants.question_skipped_s);
            } else {
                tvReportSkippedAnswer.setText(Constants.question_skipped);
            }
        }

        // A null subject name hides the subtitle, so the word "null" is never drawn.
        if (subject_name != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText(subject_name + "");
        } else {
            header_text2.setVisibility(View.GONE);
        }
        header_text.setText(Constants.mct + "  " + Constants.result);
        tvSeeAnswerKey.setText(Constants.ansKeys);
        txt_statiks.setText(Constants.evaluation);
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_keceptan.setText(Constants.ansSpeed);
        txt_Akurasi.setText(Constants.accuracyLevel);
    }

    private void addAnimation(ImageView imageview) {
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        imageview.startAnimation(animation1);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The tvSeeAnswerKey, img_back, view_more and show_report_graph
        // cases match the listeners registered in setonClick.
        switch (view.getId()) {
            case R.id.tvSeeAnswerKey:
                // Blocks only when both conditions hold, being offline and having no shared
                // question list. A list left over from a previous load lets the answer key open
                // offline.
                if (!Check_Connection.isNetworkConnected(this)
                        && (PPUConstants.all_questionList == null || PPUConstants.all_questionList.size() == 0)) {
                    Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                } else if (Device_info.isTablet(this)) {
                    Intent Intent_mCompleted = new Intent(MCTTestResult.this, AnswerKeysTabs.class);
                    Intent_mCompleted.putExtra("subject_name", subject_name);
                    Intent_mCompleted.putExtra("chapter_name", chapterName);
                    Intent_mCompleted.putExtra("level", level);
                    Intent_mCompleted.putExtra("testType", "mct");
                    startActivity(Intent_mCompleted);

                } else {
                    Intent Intent_mCompleted = new Intent(MCTTestResult.this, AnswerKeyIndoActivity.class);
                    Intent_mCompleted.putExtra("subject_name", subject_name);
                    Intent_mCompleted.putExtra("testType", "mct");
                    Intent_mCompleted.putExtra("level", level);

                    startActivity(Intent_mCompleted);

                }
                // Sits after the whole if/else chain, so it runs in all three branches, the toast
                // branch included.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.view_more:
                // Rebuilds the full header text from subjectName, turning each "@#" separator into
                // a line break. Example: "A@#B@#C@#D" becomes four lines.
                subject_nameee = subjectName;
                subject_nameee = subject_nameee.replaceAll("@#", "\n");
                subject_namee.setText(subject_nameee);
                // The current label decides the direction: while it reads view_less, the short
                // text is restored; any other label expands to the full text and switches the
                // label to view_less.
                if (String.valueOf(view_more.getText()).equalsIgnoreCase(Constants.view_less)) {
                    subject_namee.setText(show_less_txt);
                    view_more.setText(Constants.view_more);
                } else {
                    subject_namee.setText(subject_nameee);
                    view_more.setText(Constants.view_less);
                }

                break;

            case R.id.show_report_graph:
                Intent Intent_mCompleted = new Intent(MCTTestResult.this, StaticsActivity.class);
                startActivity(Intent_mCompleted);
                break;

            default:
                break;
        }
    }

    /**
     * Each stored id replaces its field default only when it is non-empty, so missing preferences
     * keep the defaults above. Any exception is swallowed and leaves the fields as they were.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(this);

            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !pref.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !pref.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            if (pref.getString(PPUConstants.USER_TOPIC_ID, "") != null & !pref.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = pref.getString(PPUConstants.USER_TOPIC_ID, "");
            }
            if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSubjectDetails(String noOfTests, String avgScore, String Correct, String Wrong, String Skipped, String Accuracy, String totalTime, String averageTime, String quickAnswer) {
        this.noOfTest = noOfTests;
        this.averageScore = avgScore;
        this.correct = Correct;
        this.wrong = Wrong;
        this.skipped = Skipped;
        this.accuracy = Accuracy;
        this.totalTime = totalTime;
        this.averageTime = averageTime;
        this.quickAnswer = quickAnswer;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before ButterKnife.bind, and bind before setonClick and any
        // view access. Otherwise the @BindView fields are still null.
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.mct_test_result_indo);
        new PreventScreenCapture(this);
        try {
            // In ApplicationMode 2 no progress dialog is created, so the dialog field stays null
            // for every later hideProgressDialog call.
            if(Constants.ApplicationMode != 2)
            {
                dialog = Util.CustomIndoProgress(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ButterKnife.bind(this);

        setonClick();
        setStatusBarGradiant(this);
        header_text.setText(Constants.HASIL_TEST);
        _context = this;

        getSharedPrefrencedata();
        // Empties the shared list at start, so the answer-key offline check does not pass on an
        // earlier test's questions until this screen loads its own.
        PPUConstants.all_questionList.clear();
        test_id = getIntent().getStringExtra("test_id");
        subject_name = getIntent().getStringExtra("subject_name");
        chapterName = getIntent().getStringExtra("chapter_name");
        test_type = getIntent().getStringExtra("test_type");
        subject_nameee = getIntent().getStringExtra("subject_namee");

        // The extra holds lines separated by "@#". With four or more parts only the first three
        // are shown and the expand controls appear. Example: "A@#B@#C@#D" shows "A\nB\nC". With
        // three, two or one parts all of them are shown, and the expand controls stay hidden.
        if (subject_nameee != null) {
            subject_name_header.setVisibility(View.VISIBLE);
            // The unsplit original is kept in subjectName so the view_more toggle can rebuild the
            // full text later.
            subjectName = subject_nameee;
            try {
                String[] array = subject_nameee.split("@#");
                if (array != null & array.length >= 4) {
                    subject_nameee = array[0] + "\n" + array[1] + "\n" + array[2];
                    subject_nameee = subject_nameee.replaceAll("@#", "\n");
                    view_more.setVisibility(View.VISIBLE);
                    vieww.setVisibility(View.VISIBLE);
                } else {
                    if (array.length >= 3) {
                        subject_nameee = array[0] + "\n" + array[1] + "\n" + array[2];
                    } else if (array.length >= 2) {
                        subject_nameee = array[0] + "\n" + array[1];
                    } else {
                        subject_nameee = array[0];
                    }
                    view_more.setVisibility(View.GONE);
                    vieww.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            subject_name_header.setVisibility(View.GONE);
        }
        subject_namee.setText(subject_nameee);
        // Saves the text as shown now, which is the collapsed form when there are four or more
        // parts, so collapsing can restore it.
        show_less_txt = subject_nameee;
        llTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        tvReportRightAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportWrongAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportSkippedAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
        tvMCQReportCongratesMessage.setTextColor(getResources().getColor(R.color.colorBlack));
        tvReportCongratulateLabel.setTextColor(getResources().getColor(com.android.em.process.R.color.Black));
        txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
        tvOverallProgressPercentage.setTextColor(getResources().getColor(R.color.colorBlack));
        tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));

        txt_total_time.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_total_time_val.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_Akurasi_val.setTextColor(getResources().getColor(R.color.report_orange_light));
        txt_keceptan_val.setTextColor(getResources().getColor(R.color.report_orange_light));

        txt_Akurasi.setTextColor(getResources().getColor(R.color.colorWhite));
        txt_keceptan.setTextColor(getResources().getColor(R.color.colorWhite));

        txt_difficult.setText(Constants.labelDifficult);
        txt_medium.setText(Constants.labelMedium);
        txt_easy.setText(Constants.labelEasy);

        txt_Skipped_n.setText(Constants.txt_skipped);
        txt_Wrong_n.setText(Constants.wrong);
        txt_Correct_n.setText(Constants.correct);
        txt_crct.setText(Constants.correct);
        txt_time.setText(Constants.Time);
        txt_que.setText(Constants.txt_question);
        txt_duration.setText(Constants.duration);
        tvAccuracyLabel.setText(Constants.accuracy);
        tvMCQReportYourScore.setText(Constants.test_progress);
        test_list_header.setText(Constants.subjectnameHeader);

        // These run before any data is loaded, while the three totals are still 0, so each label
        // takes the non-singular branch.
        if (total_correctAnswer == 1) {
            tvReportRightAnswer.setText(Constants.correctAns);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportRightAnswer.setText(Constants.correct_answer_s);
            } else {
                tvReportRightAnswer.setText(Constants.correctAns);
            }
        }

        if (total_incorrectAnswer == 1) {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
            } else {
                tvReportWrongAnswer.setText(Constants.incorrect_answers);
            }
        }

        if (total_skippedAnswer == 1) {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        } else {
            if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                tvReportSkippedAnswer.setText(Constants.question_skipped_s);
            } else {
                tvReportSkippedAnswer.setText(Constants.question_skipped);
            }
        }
        // A chapter name gives "subject - chapter". Without one the subject alone is shown, and
        // with neither the subtitle is hidden.
        if (chapterName != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText(subject_name + " - " + chapterName);
        } else if (subject_name != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText(subject_name);
        } else {
            header_text2.setVisibility(View.GONE);
        }
        header_text.setText(Constants.mct + "  " + Constants.RESULT_SMALL);
        tvSeeAnswerKey.setText(Constants.ansKeys);
        txt_statiks.setText(Constants.evaluation);
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_keceptan.setText(Constants.ansSpeed);
        txt_Akurasi.setText(Constants.accuracyLevel);

        txt_answered.setText(Constants.txt_answered);
        ivRightAnswer.setImageResource(R.drawable.in_correct);
        ivWrongAnswer.setImageResource(R.drawable.in_wrong);
        ivSkippedAnswer.setImageResource(R.drawable.in_missed);

        // Draws the zeroed placeholder before a load path can replace it, so nothing stale is
        // visible while the data loads.
        setData();

        //setfont type
        setCustomFont();

        // Firebase event tracking
        try{
            UtilCommon.logFireBaseEvents(MCTTestResult.this, pref, "test_result_screen", subscriptionSubjects, worksheetServiceId, sma_title);
        }catch (Exception ex){
        }
        // Picks the data source. License activated and report mode "0" means a rebuild from the
        // local database. Any other combination goes online or to the offline cache below.
        if (Constants.isLicenseActivated == 1 && (PPUConstants.REPORT_MODE).equalsIgnoreCase("0")) {
            try {
                ArrayList<String> quesIDs;
                // Reading order matters. getsetInfoAccordingSetID fills the summary fields through
                // onSubjectDetails. The option and result callbacks then fill quesDataList and
                // quesAnsData, and the loop after them reads both lists straight away.
                new LoliPopCommentDataSource(_context, this).getsetInfoAccordingSetID(test_id);
                quesIDs = new LoliPopCommentDataSource(_context).getQuesListBySetId(new LoliPopCommentDataSource(_context).getQuizSetChapterId(test_id));
                for (int i = 0; i < quesIDs.size(); i++) {
                    String ques = quesIDs.get(i);
                    // Each entry is split on its first comma. The first part is collected into a
                    // comma-joined id string, and the second part is passed to the
                    // teacher-description lookup. Example: "11,5" and "12,6" give "11,12". An
                    // entry with no comma throws at array[1], and the outer catch stops the whole
                    // local load.
                    String[] array = ques.split(",");
                    if (i == quesIDs.size() - 1) {
                        ques_set_chapter_string = ques_set_chapter_string + array[0];
                    } else {
                        ques_set_chapter_string = ques_set_chapter_string + array[0] + ",";
                    }
                    new com.mellaren.sun.mivinex.db.CommentsDataSource(_context, this).getQuesTeacherDescriptionByQuesSet(array[1]);
                }
                new LoliPopCommentDataSource(_context, this).getQuesResult(ques_set_chapter_string);
                arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(quesString);

                all_questionList = new ArrayList<>();
                // Pairs entries by index, taking question text and options from quesDataList and
                // the answer and timing from quesAnsData. If quesAnsData is shorter, get(i) throws
                // IndexOutOfBoundsException and the outer catch ends the load.
                for (int i = 0; i < quesDataList.size(); i++) {
                    All quesListDetail = quesDataList.get(i);
                    All quesAnsDetail = quesAnsData.get(i);
                    String difficulty = getQuesDifficulty(quesListDetail.getQuestionDifficulty());

                    all_questionList.add(new All(subject_name, quesListDetail.getQuestionId(), quesListDetail.getQuestion(),
                            difficulty, quesListDetail.getOptions(), quesAnsDetail.getYourAnswer(),
                            quesAnsDetail.getRightAnswer(), quesAnsDetail.getRightAnswerId(),
                            quesListDetail.getTeacherDescription(), quesAnsDetail.getStatus(),
                            quesAnsDetail.getTimeTaken(), "20 seconds"));
                }

                PPUConstants.all_questionList = all_questionList;
                // averageScore is read as a fraction. Example: "0.8" shows 80. The ceil below
                // gives 1 for the bar, and the accuracy value replaces it a few lines later.
                txt_overallprogress.setText(String.format(Locale.getDefault(), "%d", (int) (Float.parseFloat(averageScore) * 100)));
                int screenPercentage = (int) Math.ceil(Float.parseFloat(averageScore));
                myProgress.setProgress(screenPercentage);
                tvReportRightAnswerCount.setText(correct);
                correct_answer = correct;
                txt_correct_n.setText(correct);
                tvReportWrongAnswerCount.setText(wrong);
                // This local int hides the accuracy field. The label choices below write
                // this.accuracy to read the field stored by onSubjectDetails instead.
                int accuracy = (int) ((float) Integer.parseInt(correct) / (Integer.parseInt(correct) + Integer.parseInt(wrong)) * 100);
                total_accuracy = String.format(Locale.getDefault(), "%d", accuracy);
                tvAccuracyProgress.setText(total_accuracy);
                try {
                    myProgress.setProgress(Integer.parseInt(total_accuracy));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Answered questions = correct + wrong
                total_answer = String.format(Locale.getDefault(), "%d", Integer.parseInt(correct) + Integer.parseInt(wrong));
                txt_answeres.setText(total_answer + "");

                tvReportSkippedAnswerCount.setText(skipped);
                txt_subject_name.setText(subject_name);
                // The cut-off is 60, and it is exclusive for failing. Example: "55.5" shows the
                // try-again and not-passed texts, while "60" shows the next-level and cleared
                // texts.
                tvReportCongratulateLabel.setText((Float.parseFloat(this.accuracy) < 60.0f) ? Constants.PLS_TRY_AGN : Constants.ELG_NXT_LEV);
                tvMCQReportCongratesMessage.setText((Float.parseFloat(this.accuracy) < 60.0f) ? Constants.NOT_PASSED : Constants.CLEARED_TEST);
                txt_subject_vcontent.setText(Constants.LEVEL_1);
                level = "1";

                ArrayList<PieEntry> entries = new ArrayList<>();
                // In report mode "0" with no questions built, one full slice of 100 stands in for
                // the chart. Otherwise the three slices run wrong, correct and skipped, matching
                // the colour order.
                if ((PPUConstants.REPORT_MODE).equalsIgnoreCase("0")) {
                    if (all_questionList.size() > 0) {
                        entries.add(new PieEntry((int) Float.parseFloat(wrong), ""));
                        entries.add(new PieEntry((int) Float.parseFloat(correct), ""));
                        entries.add(new PieEntry((int) Float.parseFloat(skipped), ""));
                    } else {
                        entries.add(new PieEntry(100f, ""));
                    }

                } else {
                    entries.add(new PieEntry((int) Float.parseFloat(wrong), ""));
                    entries.add(new PieEntry((int) Float.parseFloat(correct), ""));
                    entries.add(new PieEntry((int) Float.parseFloat(skipped), ""));
                }

                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setDrawIcons(false);
                dataSet.setSliceSpace(3f);
                dataSet.setIconsOffset(new MPPointF(0, 40));
                dataSet.setSelectionShift(5f);
                ArrayList<Integer> colors = new ArrayList<Integer>();
                colors.add(Color.parseColor("#ed6871")); // wrong
                colors.add(Color.parseColor("#36f4ca")); // correct
                colors.add(Color.parseColor("#969696")); // skipped
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());
                data.setDrawValues(false);

                piechart_progress.setData(data);
                piechart_progress.highlightValues(null);
                piechart_progress.invalidate();

                Evaluation evaluation = new Evaluation(totalTime, total_accuracy, quickAnswer);

                // Called only after all_questionList was rebuilt above, so the chart shows the
                // local questions.
                generateBarChart();
                float ques_with_min_per_sec = 0.0f;
                if (evaluation.getTotalTime() != null && !evaluation.getTotalTime().equalsIgnoreCase("")) {
                    String time = evaluation.getTotalTime().split("\\s+")[0];
                    if (!time.equalsIgnoreCase("")) {
                        txt_total_time_val.setText(time + " " + Constants.minuts);
                    }

                    // Average time spent on correctly answered questions
                    int accUYxc = 0;
                    // Only rows whose status equals "Right", ignoring case, add to the totals.
                    // Each one counts once even when its time is null and adds 0 seconds.
                    for (int i = 0; i < all_questionList.size(); i++) {
                        All question = all_questionList.get(i);
                        if (question.getStatus().equalsIgnoreCase("Right")) {
                            String timex = question.getTimeTaken();
                            if (timex != null) {
                                try {
                                    // Accepts either "m:ss" or plain seconds. Example: "1:30"
                                    // gives 90 and "45" gives 45. A zero time counts as 1 second,
                                    // and an unparseable time also counts as 1.
                                    if (timex.contains(":")) {
                                        String[] STimeTaken = timex.split(":");
                                        accUYxc = Integer.parseInt(STimeTaken[0]) * 60 + Integer.parseInt(STimeTaken[1]);
                                        if (accUYxc == 0) {
                                            accUYxc = 1;
                                        }
                                    } else {
                                        String str_time_taken = timex;
                                        accUYxc = Integer.parseInt(str_time_taken);
                                        if (accUYxc == 0) {
                                            accUYxc = 1;
                                        }
                                    }
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                    accUYxc = 1;
                                }

                            } else {
                                accUYxc = 0;
                            }

                            timeTakenForRightQues = timeTakenForRightQues + accUYxc;
                            rightQuesCount++;
                        }
                    }
                    try {
                        // Both operands are int, so the division truncates before it is stored as
                        // float. Example: 90 + 45 = 135 over 2 questions gives 67. With no right
                        // answers, the division by zero throws ArithmeticException and the catch
                        // sets 0.
                        ques_with_min_per_sec = (timeTakenForRightQues / rightQuesCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ques_with_min_per_sec = 0;
                    }

                    // Below 60 seconds the value is shown in seconds. From 60 up it becomes whole
                    // minutes by integer division, so 67 seconds shows 1 minute per question.
                    if (((int) ques_with_min_per_sec) < 60) {
                        txt_keceptan_val.setText(((int) ques_with_min_per_sec) + " " + Constants.SECONDS_PER_QUES);
                    } else {
                        txt_keceptan_val.setText(((int) ques_with_min_per_sec) / 60 + " " + Constants.MINUTES_PER_QUES);
                    }

                } else {
                    // Used only when the evaluation has no total time. The unit is appended unless
                    // the text already contains "minutes/question".
                    if (evaluation.getConceptAccuracy() != null && evaluation.getConceptAccuracy().contains("minutes/question")) {
                        txt_keceptan_val.setText(evaluation.getConceptAccuracy());
                    } else {
                        txt_keceptan_val.setText(evaluation.getConceptAccuracy() + " " + Constants.MINUTES_PER_QUES);
                    }
                }

                txt_Akurasi_val.setText(total_accuracy + "%");

                // Stays 0 unless the total-accuracy text ends in '%'. In that case the part before
                // it must be a whole number, because Integer.parseInt rejects decimals such as
                // "80.5".
                int percentageTotalAccuracy = 0;
                if (evaluation.getTotalAccuracy() != null && evaluation.getTotalAccuracy().length() > 0 && evaluation.getTotalAccuracy().charAt(evaluation.getTotalAccuracy().length() - 1) == '%') {
                    percentageTotalAccuracy = Integer.parseInt(evaluation.getTotalAccuracy().substring(0, evaluation.getTotalAccuracy().length() - 1));
                }

                // Parsed outside the inner try, so a non-numeric first token skips all the ring
                // and label updates below through the outer catch.
                Float conceptAccuracy = Float.parseFloat(((evaluation.getConceptAccuracy()).split("\\s+")[0]));
                try {
                    circle_practice.setProgress((int) (conceptAccuracy * 3.6));
                    circle_learn.setProgress((int) (Double.parseDouble(total_accuracy) * 3.6));
                    img_menjawab.setRotation((float) ((percentageTotalAccuracy * 3.6)+10f));
                    addAnimation(img_menjawab);
                    img_practice.setRotation((float) ((conceptAccuracy * 3.6)+10f));
                    addAnimation(img_practice);
                    llTestScoreValue.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    tvReportRightAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvReportWrongAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvReportSkippedAnswerCount.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvReportRightAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                    tvReportWrongAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                    tvReportSkippedAnswer.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                    tvMCQReportCongratesMessage.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvReportCongratulateLabel.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                    txt_overallprogress.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvOverallProgressPercentage.setTextColor(getResources().getColor(R.color.colorBlack));
                    tvMCQReportYourScore.setTextColor(getResources().getColor(com.android.em.process.R.color.color_gray));
                    tvMCQReportYourScore.setText(Constants.test_progress);

                    if (total_correctAnswer == 1) {
                        tvReportRightAnswer.setText(Constants.correctAns);
                    } else {
                        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                            tvReportRightAnswer.setText(Constants.correct_answer_s);
                        } else {
                            tvReportRightAnswer.setText(Constants.correctAns);
                        }
                    }

                    if (total_incorrectAnswer == 1) {
                        tvReportWrongAnswer.setText(Constants.incorrect_answers);
                    } else {
                        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                            tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
                        } else {
                            tvReportWrongAnswer.setText(Constants.incorrect_answers);
                        }
                    }

                    if (total_skippedAnswer == 1) {
                        tvReportSkippedAnswer.setText(Constants.question_skipped);
                    } else {
                        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                            tvReportSkippedAnswer.setText(Constants.question_skipped_s);
                        } else {
                            tvReportSkippedAnswer.setText(Constants.question_skipped);
                        }
                    }


                    if (subject_name != null) {
                        header_text2.setVisibility(View.VISIBLE);
                        header_text2.setText(subject_name + "");
                    } else {
                        header_text2.setVisibility(View.GONE);
                    }

                    header_text.setText(Constants.mct + " " + Constants.RESULT_SMALL);
                    tvSeeAnswerKey.setText(Constants.ansKeys);
                    txt_statiks.setText(Constants.evaluation);
                    txt_total_time.setText(Constants.txt_time_alloted);
                    txt_keceptan.setText(Constants.ansSpeed);

                    // Only the text before the first "/" in the accuracy label is shown, so a
                    // "left/right" label keeps its left part.
                    txt_Akurasi.setText((Constants.accuracyLevel.split("/"))[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Online, mode 2 refreshes the activation flag first. A server fetch runs only when
            // the flag is not 1, so an activated license that failed the report-mode check leaves
            // the placeholder from setData.
            boolean isNetworkConnected = Check_Connection.checkingMyNetworkConncetion(_context);
            if(isNetworkConnected)
            {
                if(Constants.ApplicationMode == 2)
                {
                    license_activation_serv = new LicenseActivationService(MCTTestResult.this);
                    Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                }
                if(Constants.isLicenseActivated != 1)
                {
                    try
                    {
                        getReportForServer();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

            }else{
                // Offline: the JSON cached by an earlier server response for the same board,
                // class, subject and test ids is replayed through onApiSuccess. With nothing
                // cached, the no-connection message is shown.
                Util.hideProgressDialog(dialog);
                LicenseDbManager dbManager = new LicenseDbManager(MCTTestResult.this);
                String jsonStr = dbManager.getTestDetailsJsonData(boardId, classId, subject_id, test_id);
                if(!TextUtils.isEmpty(jsonStr))
                {
                    TestDetails testDetails = new Gson().fromJson(jsonStr, TestDetails.class);
                    onApiSuccess(testDetails);
                }else
                    PPUConstants.noConnection(MCTTestResult.this);

            }
        }
    }

    /**
     * Assigns font families through GenericFontManager by number, groups 1, 2 and 3. It is called
     * once in onCreate after the static labels are set, and labels changed later keep the font set
     * here.
     */
    public void setCustomFont() {

        GenericFontManager.setFontFamily(this, tvReportCongratulateLabel, 2);
        GenericFontManager.setFontFamily(this, tvMCQReportCongratesMessage, 2);
        GenericFontManager.setFontFamily(this, tvReportRightAnswer, 3);
        GenericFontManager.setFontFamily(this, tvReportWrongAnswer, 3);
        GenericFontManager.setFontFamily(this, tvReportSkippedAnswer, 3);

        GenericFontManager.setFontFamily(this, txt_Akurasi, 3);
        GenericFontManager.setFontFamily(this, txt_keceptan, 3);
        GenericFontManager.setFontFamily(this, txt_answered, 3);
        GenericFontManager.setFontFamily(this, txt_crct, 3);
        GenericFontManager.setFontFamily(this, txt_Correct_n, 3);
        GenericFontManager.setFontFamily(this, txt_Wrong_n, 3);
        GenericFontManager.setFontFamily(this, txt_Skipped_n, 3);
        GenericFontManager.setFontFamily(this, txt_que, 3);
        GenericFontManager.setFontFamily(this, txt_time, 3);
        GenericFontManager.setFontFamily(this, header_text, 3);
        GenericFontManager.setFontFamily(this, header_text2, 3);
        GenericFontManager.setFontFamily(this, tvSeeAnswerKey, 3);

        //Category
        GenericFontManager.setFontFamily(this, txt_easy, 3);
        GenericFontManager.setFontFamily(this, txt_medium, 3);
        GenericFontManager.setFontFamily(this, txt_difficult, 3);

        GenericFontManager.setFontFamily(this, txt_total_time, 1);
        GenericFontManager.setFontFamily(this, tvMCQReportYourScore, 1);
        GenericFontManager.setFontFamily(this, txt_total_time_val, 1);
        GenericFontManager.setFontFamily(this, tvAccuracyLabel, 1);
        GenericFontManager.setFontFamily(this, txt_duration, 1);
        GenericFontManager.setFontFamily(this, txt_statiks, 1);
        GenericFontManager.setFontFamily(this, txt_overallprogress, 1);
        GenericFontManager.setFontFamily(this, tvReportRightAnswerCount, 1);
        GenericFontManager.setFontFamily(this, tvReportWrongAnswerCount, 1);
        GenericFontManager.setFontFamily(this, tvReportSkippedAnswerCount, 1);
        GenericFontManager.setFontFamily(this, tvAccuracyProgress, 1);
        GenericFontManager.setFontFamily(this, txt_answeres, 1);
        GenericFontManager.setFontFamily(this, txt_correct_n, 1);
        GenericFontManager.setFontFamily(this, txt_Akurasi_val, 1);
        GenericFontManager.setFontFamily(this, txt_keceptan_val, 1);
    }

    /**
     * Maps the numeric level string: "1" is Easy, "2" is Medium and "3" is Hard. Any other number
     * gives an empty label, and a non-numeric string throws NumberFormatException to the caller.
     */
    private String getQuesDifficulty(String quesLevel) {
        switch (Integer.parseInt(quesLevel)){
            case 1:
                quesLevel = "Easy";
                break;
            case 2:
                quesLevel = "Medium";
                break;
            case 3:
                quesLevel = "Hard";
                break;
            default:
                quesLevel = "";
                break;
        }
        return quesLevel;
    }

    @Override
    public void onQuesData(String quesId, String question, String answer, String description) {

    }

    @Override
    public void onQuesResult(String myAnswer, String correctAns, String testSubjectId, int totalCme, String timeTaken) {
        quesAnsData.add(new All(testSubjectId, myAnswer, correctAns, totalCme+"", timeTaken));
    }

    @Override
    public void onQuesOptionDataOption(String questionId,
                                String question,
                                String questionLevel,
                                String description,
                                String optionId1,
                                String optionId2,
                                String optionId3,
                                String optionId4,
                                String option1,
                                String option2,
                                String option3,
                                String option4
                                ) {
        // Always builds exactly four options in the order 1 to 4, pairing each option's text with
        // its id, and appends one question to quesDataList.
        ArrayList<Option> options = new ArrayList<>();
        options.add(new Option(option1, optionId1));
        options.add(new Option(option2, optionId2));
        options.add(new Option(option3, optionId3));
        options.add(new Option(option4, optionId4));
        quesDataList.add(new All(questionId, question, description, questionLevel, options));
    }

    @Override
    public void onLicenseActivated() {

    }
}
