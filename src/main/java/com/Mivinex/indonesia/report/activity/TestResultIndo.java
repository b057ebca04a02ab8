/*
 * Shows the result screen for one finished test: score ring, correct/wrong/skipped counts,
 * accuracy and answer-speed dials, a per-question bar list and a link to the answer key. onCreate
 * binds the views, reads ids from preferences and intent extras, and draws grey zero placeholders
 * through setData before it picks a data source. When Constants.isLicenseActivated is 1 and
 * PPUConstants.REPORT_MODE is "0", local data sources are given this activity as their listener
 * and fill quesDataList, quesAnsData and the onSubjectDetails fields, which onCreate reads back
 * right after those calls and merges by index. Otherwise getReportForServer requests TestDetails
 * with Retrofit, caches the JSON through LicenseDbManager and renders it in onApiSuccess; with no
 * network the cached JSON is rendered the same way. Both paths store the question list in
 * PPUConstants.all_questionList, which onClick checks before it opens an answer-key screen.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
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
 * Acts as the click handler for its own views, as the DataPassListener that local database reads
 * report back to, and as a LicenseActivationListener. All data-filled fields below are written by
 * onCreate, the Retrofit callback or those listener methods on the same instance.
 */
public class TestResultIndo extends AppCompatActivity implements View.OnClickListener, LoliPopCommentDataSource.DataPassListener, LicenseActivationListener {

    @BindView(R.id.tvReportCongratulateLabel)
    TextView tvReportCongratulateLabel;
    @BindView(R.id.tvMCQReportCongratesMessage)
    TextView tvMCQReportCongratesMessage;
    @BindView(R.id.tvReportRightAnswer)
    TextView tvReportRightAnswer;
    @BindView(R.id.tvReportRightAnswerCount)
    TextView tvReportRightAnswerCount;
    @BindView(R.id.tvReportWrongAnswer)
    TextView tvReportWrongAnswer;
    @BindView(R.id.tvReportWrongAnswerCount)
    TextView tvReportWrongAnswerCount;
    @BindView(R.id.tvReportSkippedAnswer)
    TextView tvReportSkippedAnswer;
    @BindView(R.id.tvReportSkippedAnswerCount)
    TextView tvReportSkippedAnswerCount;
    @BindView(R.id.tvAccuracyProgress)
    TextView tvAccuracyProgress;
    @BindView(R.id.tvAccuracyLabel)
    TextView tvAccuracyLabel;
    @BindView(R.id.tvOverallProgressPercentage)
    TextView tvOverallProgressPercentage;
    @BindView(R.id.txt_overallprogress)
    TextView txt_overallprogress;
    @BindView(R.id.myProgress)
    ProgressBar myProgress;
    @BindView(R.id.llTestScoreValue)
    LinearLayout llTestScoreValue;
    @BindView(R.id.txt_que)
    TextView txt_que;
    @BindView(R.id.txt_duration)
    TextView txt_duration;
    @BindView(R.id.txt_keceptan)
    TextView txt_keceptan;
    @BindView(R.id.txt_keceptan_val)
    TextView txt_keceptan_val;
    @BindView(R.id.txt_Akurasi)
    TextView txt_Akurasi;
    @BindView(R.id.txt_Akurasi_val)
    TextView txt_Akurasi_val;
    @BindView(R.id.txt_total_time)
    TextView txt_total_time;
    @BindView(R.id.txt_total_time_val)
    TextView txt_total_time_val;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.header_text2)
    TextView header_text2;
    @BindView(R.id.txt_answered)
    TextView txt_answered;
    @BindView(R.id.txt_crct)
    TextView txt_crct;
    @BindView(R.id.txt_Correct_n)
    TextView txt_Correct_n;
    @BindView(R.id.txt_Wrong_n)
    TextView txt_Wrong_n;
    @BindView(R.id.txt_Skipped_n)
    TextView txt_Skipped_n;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_answeres)
    TextView txt_answeres;
    @BindView(R.id.txt_correct_n)
    TextView txt_correct_n;
    @BindView(R.id.tvMCQReportYourScore)
    TextView tvMCQReportYourScore;
    @BindView(R.id.txt_statiks)
    TextView txt_statiks;
    @BindView(R.id.txt_subject_name)
    TextView txt_subject_name;
    @BindView(R.id.txt_subject_vcontent)
    TextView txt_subject_vcontent;
    @BindView(R.id.txt_subject_icontent)
    TextView txt_subject_icontent;
    @BindView(R.id.txt_difficult)
    TextView txt_difficult;
    @BindView(R.id.txt_medium)
    TextView txt_medium;
    @BindView(R.id.txt_easy)
    TextView txt_easy;
    @BindView(R.id.ivRightAnswer)
    ImageView ivRightAnswer;
    @BindView(R.id.ivWrongAnswer)
    ImageView ivWrongAnswer;
    @BindView(R.id.ivSkippedAnswer)
    ImageView ivSkippedAnswer;
    @BindView(R.id.chart1)
    RecyclerView barChart;
    @BindView(R.id.show_report_graph)
    TextView show_report_graph;
    @BindView(R.id.piechart_progress)
    PieChart piechart_progress;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.subject_name)
    TextView subject_namee;
    @BindView(R.id.test_list_header)
    TextView test_list_header;
    @BindView(R.id.subject_name_header)
    RelativeLayout subject_name_header;
    @BindView(R.id.view_more)
    TextView view_more;
    @BindView(R.id.vieww)
    View vieww;

    @BindView(R.id.tvSeeAnswerKey)
    TextView tvSeeAnswerKey;
    @BindView(R.id.circle_practice)
    DonutProgress circle_practice;
    @BindView(R.id.circle_learn)
    DonutProgress circle_learn;
    @BindView(R.id.img_practice)
    ImageView img_practice;
    @BindView(R.id.img_menjawab)
    ImageView img_menjawab;
    @BindView(R.id.skippedLayout)
    LinearLayout skippedLayout;

    Context _context;
    /**
     * Default subject id, kept only when preferences hold no non-empty USER_SUBJECT_ID; it is one
     * of the four keys used to store and look up cached server JSON.
     */
    String subject_id = "453267";
    SharedPreferences pref;
    String chapterName = "";
    String test_type = "";
    /**
     * boardId and classId start at "0"; getReportForServer treats both still being "0" as "not
     * set" and replaces them before building the request.
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    /**
     * Replaced in onCreate by the "test_id" intent extra, which is null when that extra is absent;
     * it keys the request, the JSON cache and the local set lookups and deletions.
     */
    String test_id = "424242";
    String topic_id = "0";
    /**
     * Filled from preferences; getReportForServer parses it with Integer.parseInt, so an empty
     * value makes that method throw a NumberFormatException before any request is sent.
     */
    String user_id = "";
    String COURNCY_TYPE = "";
    String subject_name = "";
    String level = "";
    String subject_nameee = "";
    String subjectName = "";
    /**
     * Running sum of seconds over right answers and their count, used only by the answer-speed
     * loop in the local-data path of onCreate to compute an integer average.
     */
    int timeTakenForRightQues = 0;
    int rightQuesCount = 0;

    /**
     * Created in onCreate only when Constants.ApplicationMode is not 2, so it can be null; each
     * hide call goes through Util.hideProgressDialog, and both Retrofit callbacks wrap that call
     * in try/catch.
     */
    private Dialog dialog;
    private LicenseActivationService license_activation_serv;

    String subscriptionSubjects, worksheetServiceId, sma_title;

    /**
     * Text forms of the shown results: correct_answer is the correct count, total_answer is
     * correct plus wrong (skipped excluded), and total_accuracy is the whole-number percentage the
     * rings and labels reuse.
     */
    String correct_answer = "";
    String total_answer = "";
    String total_accuracy = "";


    private String quesString = "";
    /**
     * Comma-joined chapter ids built in onCreate from the local question sets and then passed to
     * getQuesResult; it starts empty and is only appended to.
     */
    private String ques_set_chapter_string = "";

    /**
     * Two parallel lists filled by listener callbacks: quesDataList receives question text and
     * options from onQuesOptionDataOption, and quesAnsData receives answer status and time from
     * onQuesResult. onCreate pairs them by position, so entry i of each must describe the same
     * question.
     */
    ArrayList<All> quesDataList = new ArrayList<>();
    ArrayList<All> quesAnsData = new ArrayList<>();


    ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;


    /**
     * Builds the question-type SQL from the shared query singleton for the given ids, opens a
     * CommentsDataSource on the "questions" table, reads the rows and closes the source before
     * returning them. The open and close calls bracket the single read, so the caller never holds
     * an open source.
     */
    private ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String questionIds) {
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionsForQuestionType(questionIds);
        CommentsDataSource commentsDataSource = new CommentsDataSource(this, query, "questions");
        commentsDataSource.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> questionList = commentsDataSource.getQuestionsDetails();
        commentsDataSource.close();
        return questionList;
    }

    /**
     * The list the bar chart adapter shows; it is replaced by the server's answer keys in
     * onApiSuccess or by the merged local list in onCreate, and is also copied into
     * PPUConstants.all_questionList.
     */
    List<All> all_questionList = null;
    /**
     * Raw strings passed to onSubjectDetails; onCreate parses averageScore, correct, wrong,
     * skipped and accuracy as numbers, so any non-numeric value throws and ends the local setup in
     * its catch block.
     */
    String noOfTest, averageScore, correct, wrong, skipped, accuracy, totalTime, averageTime, quickAnswer;


    /**
     * Gives the RecyclerView a vertical manager with reverseLayout set to true, so the first list
     * item sits at the bottom, and turns off nested scrolling so the outer layout scrolls it. The
     * adapter takes the all_questionList reference current at call time, so this must run after
     * that field has been assigned.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager vertical = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        barChart.setLayoutManager(vertical);
        barChart.setNestedScrollingEnabled(false);

        BarChartAdapter mAdapter = new BarChartAdapter(this, all_questionList);
        barChart.setAdapter(mAdapter);
    }

    /**
     * Registers this activity for the four clickable views and writes their localized texts from
     * Constants. The graph link is hidden here, so its onClick branch runs only if something makes
     * that view visible again.
     */
    private void setonClick() {
        img_back.setOnClickListener(this);
        view_more.setOnClickListener(this);
        tvSeeAnswerKey.setOnClickListener(this);
        show_report_graph.setOnClickListener(this);
        show_report_graph.setVisibility(View.GONE);

        tvSeeAnswerKey.setText(Constants.ansKeys);
        txt_statiks.setText(Constants.evaluation);
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_keceptan.setText(Constants.ansSpeed);
        txt_Akurasi.setText(Constants.accuracyLevel);

    }

    /**
     * Styles piechart_progress as a ring: a transparent hole and transparent circle at radius 90,
     * no description, legend, entry labels or center text, and a 270 degree view rotation on top
     * of a 0 chart rotation angle. animateY(1400, EaseInOutQuad) starts the sweep, so both data
     * paths call this after setData on the chart so the animation runs on the real slices.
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
        piechart_progress.setRotation(270);
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Draws the empty state shown before any result is known: every count reads "0" and the chart
     * gets three zero-value entries in one grey color, with values, labels and legend turned off.
     * onCreate calls it before loading data, and each data path then replaces the chart data.
     */
    private void setData() {
        txt_overallprogress.setText("0");
        tvReportRightAnswerCount.setText("0");
        tvReportWrongAnswerCount.setText("0");
        tvReportSkippedAnswerCount.setText("0");

        // Three entries keep the same slot order (wrong, correct, skipped) that the real data
        // later uses, so the color list lines up by index.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(0, ""));
        entries.add(new PieEntry(0, ""));
        entries.add(new PieEntry(0, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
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
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();


    }


    /**
     * super.onBackPressed runs first and finishes the activity; the cleanup after it still runs in
     * the same call. When the license is active, report mode is "0" and the chapter name is "mct",
     * the local sets stored under test_id are deleted. Any exception is printed and swallowed so
     * leaving the screen never fails.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (Constants.isLicenseActivated == 1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                if (chapterName != null && chapterName.equalsIgnoreCase("mct")) {
                    LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(this, "", "");
                    loliPopCommentsDataSource.open();
                    loliPopCommentsDataSource.deleteSets(test_id);
                    loliPopCommentsDataSource.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches this test's details from the server and renders them in onApiSuccess, storing the
     * response JSON so onCreate can show it later without a network. It must run after
     * getSharedPrefrencedata and after test_id is read from the intent, because every request
     * value comes from those fields.
     */
    private void getReportForServer() {
        ApiInterface apiService =
                ApiClient.getClient(this).create(ApiInterface.class);


        // Only when both ids are still "0" are they swapped for these fixed values; a single id
        // set in preferences keeps both as they are.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }

        // COURNCY_TYPE becomes "ZAR" when PPUConstants.FetchCounterName returns "ZA" in any letter
        // case, and "INR" for anything else.
        if (PPUConstants.FetchCounterName(_context).equalsIgnoreCase("ZA")) {
            COURNCY_TYPE = "ZAR";
        } else {
            COURNCY_TYPE = "INR";
        }

        // The hash input joins user id, class id, PPUConstants.subjectId, test id, the literal 1,
        // "test_details", the key string and board id with ":" separators, then appends
        // PPUConstants.SALT. These are the same values, in the same order, that the getTestKunci
        // call sends, so changing a request parameter without changing this string makes the hash
        // stop matching the request.
        String salt = user_id + ":" + classId+ ":" + PPUConstants.subjectId + ":" + test_id + ":1:" + "test_details" + ":" + "YOUR_API_KEY" + ":" + boardId + ":" + PPUConstants.SALT;
        String hashCode = WebUtils.getMD5EncryptedString(salt);
        pref.getString(PPUConstants.SESSION_ID, "");
        // user_id, classId and boardId are parsed to int here, so a non-numeric value throws
        // before the call is built; onCreate wraps this method in try/catch.
        Call<TestDetails> call = apiService.getTestKunci( Integer.parseInt(user_id),
                Integer.parseInt(classId), PPUConstants.subjectId, test_id, 1,
                "test_details", "YOUR_API_KEY",  Integer.parseInt( boardId),  hashCode);

        Log.e("api for test>>", call.toString());

        // enqueue sends the request asynchronously, and on Android Retrofit delivers both
        // callbacks on the main thread, so the callbacks can update views directly. Until one of
        // them runs, the screen keeps the grey placeholders from setData.
        call.enqueue(new Callback<TestDetails>() {

            @Override
            public void onResponse(Call<TestDetails> call, final Response<TestDetails> response) {
                System.out.println("ViewTestAttemptIndoActivity.onResponse request "+call.request().url());
                try {
                    Util.hideProgressDialog(dialog);
                } catch (Exception e) {
                    LogEm.e("Em", e.getMessage());
                }
                try {
                    if (response.body() != null) {
                        LicenseDbManager dbManager = new LicenseDbManager(TestResultIndo.this);
                        String jsonData = new Gson().toJson(response.body());
                        dbManager.insertOrUpdateTestDetailsJson(boardId, classId, subject_id, test_id, jsonData);
                        onApiSuccess(response.body());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestDetails> call, Throwable t) {
                try {
                    Util.hideProgressDialog(dialog);
                } catch (Exception e) {
                    LogEm.e("Em", e.getMessage());
                }
                PPUConstants.noConnection(TestResultIndo.this);
            }
        });

    }


    /**
     * Renders a TestDetails object, whether it arrived from the server or was rebuilt from cached
     * JSON. It parses the score and the counts from strings, fills the count labels, the pie ring,
     * the bar list, the time, speed and accuracy texts and the two rings, then sets fonts, colors,
     * plural-dependent labels and the header. A non-numeric count or score throws
     * NumberFormatException out of this method.
     */
    private void onApiSuccess(TestDetails response) {
        all_questionList = new ArrayList<>();
        txt_overallprogress.setText("" + response.getScorePercantage());
        total_accuracy = response.getScorePercantage();
        String sccperc = response.getScorePercantage();
        // The score percentage string is rounded up for the progress bar: "72.4" becomes 72.4f,
        // then Math.ceil gives 73.
        float sccpercnt = Float.parseFloat(sccperc);
        int sccpercentage = (int) Math.ceil(sccpercnt);
        myProgress.setProgress(sccpercentage);


        tvReportRightAnswerCount.setText("" + response.getCorrectQuestionCount());
        if (response != null) {
            // The three counts are kept as ints so the label code further down can pick the form
            // for exactly one item.
            total_correctAnswer = Integer.parseInt(response.getCorrectQuestionCount());
            total_incorrectAnswer = Integer.parseInt(response.getWrongAnswer());
            total_skippedAnswer = Integer.parseInt(response.getSkipped());
        }
        correct_answer = response.getCorrectQuestionCount() + "";
        txt_correct_n.setText("" + response.getCorrectQuestionCount());

        tvReportWrongAnswerCount.setText("" + response.getWrongAnswer());


        // The total counts only answered questions, so skipped ones do not lower accuracy.
        // Example: 7 correct and 3 wrong give 10, and 7 / 10f * 100 = 70. With 0 and 0 the float
        // division gives NaN, and the int cast turns it into 0.
        int totalQuestionCount = Integer.parseInt(response.getCorrectQuestionCount()) + Integer.parseInt(response.getWrongAnswer());
        total_answer = totalQuestionCount + "";
        txt_answeres.setText("" + total_answer);
        float accuracy = Integer.parseInt(response.getCorrectQuestionCount()) / (float) (totalQuestionCount) * 100;
        tvAccuracyProgress.setText(String.format(Locale.getDefault(), "%d", (int) accuracy));

        // This replaces the rounded-up score set above, so the bar ends up showing accuracy.
        myProgress.setProgress((int) accuracy);

        tvReportSkippedAnswerCount.setText("" + response.getSkipped());
        txt_subject_name.setText(subject_name);
        tvReportCongratulateLabel.setText("" + response.getMessage());
        tvMCQReportCongratesMessage.setText("" + response.getSubMessage());
        txt_subject_vcontent.setText(Constants.LEVEL_SMALL + " " + response.getLevel());
        level = response.getLevel();


        // Entries go in the order wrong, correct, skipped to match the three colors below by
        // index. On a tablet in report mode "0" with a null or empty answer-key list, a single 100
        // entry is drawn instead, which takes the first color and fills the whole ring.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (Device_info.isTablet(TestResultIndo.this) && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
            if (response.getAnswerKeys().getAll() != null && response.getAnswerKeys().getAll().size() > 0) {
                entries.add(new PieEntry(Integer.parseInt(response.getWrongAnswer()), ""));
                entries.add(new PieEntry(Integer.parseInt(response.getCorrectQuestionCount()), ""));
                entries.add(new PieEntry(Integer.parseInt(response.getSkipped()), ""));
            } else {
                entries.add(new PieEntry(100, ""));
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

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#ed6871"));
        colors.add(Color.parseColor("#36f4ca"));
        colors.add(Color.parseColor("#969696"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setData(data);
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();


        // The answer-key list is stored in all_questionList and PPUConstants before
        // generateBarChart, because the adapter is built from the field as it stands at that call.
        Evaluation evaluation = response.getEvaluation();
        List<All> all = response.getAnswerKeys().getAll();
        all_questionList = all;

        PPUConstants.all_questionList = all_questionList;

        generateBarChart();

        // The total time is split on whitespace and its first token read as minutes. A value above
        // 1 gets the plural label; otherwise the singular label is made by removing every
        // lowercase "s" from Constants.minuts. Example: "1.5 minutes" gives the plural, and "1
        // minutes" gives the singular.
        if (evaluation.getTotalTime() != null && !evaluation.getTotalTime().equalsIgnoreCase("")) {
            String[] time = evaluation.getTotalTime().split("\\s+");
            if (!time[0].equalsIgnoreCase("")) {
                if (Float.parseFloat(time[0]) > 1) {
                    txt_total_time_val.setText(time[0] + " " + Constants.minuts);
                } else {
                    txt_total_time_val.setText(time[0] + " " + Constants.minuts.replace("s", ""));
                }
            }
            // A speed string that already contains "minutes/question" is shown as it is; any other
            // value gets Constants.MINUTES_PER_QUES appended. Both cases run only when a total
            // time is present.
            if (evaluation.getConceptAccuracy() != null && evaluation.getConceptAccuracy().contains("minutes/question")) {
                txt_keceptan_val.setText(evaluation.getConceptAccuracy());
            } else {
                txt_keceptan_val.setText(evaluation.getConceptAccuracy() + " " + Constants.MINUTES_PER_QUES);
            }
        }

        txt_Akurasi_val.setText(String.valueOf((int) accuracy) + "%");


        // Only a total accuracy ending in '%' is used, with that sign removed, so "85%" gives
        // "85". Anything else, including null or empty, leaves "0".
        String concept_accuracy = "0";
        if (evaluation.getTotalAccuracy() != null && evaluation.getTotalAccuracy().length() > 0 && evaluation.getTotalAccuracy().charAt(evaluation.getTotalAccuracy().length() - 1) == '%') {
            concept_accuracy = evaluation.getTotalAccuracy().substring(0, evaluation.getTotalAccuracy().length() - 1);
        }
        Float total_cr = Float.parseFloat(concept_accuracy);
        String c_acc = evaluation.getConceptAccuracy();
        // The speed ring reads the first whitespace-separated token of the concept accuracy, so
        // "1.5 minutes/question" gives 1.5.
        String[] c_acc_array = c_acc.split("\\s+");

        Float square = Float.parseFloat(c_acc_array[0]);
        // Both rings scale their value by 3.6, mapping 0 to 100 onto 0 to 360. Example: 85 gives
        // ring progress 306, and its marker image is rotated 316 degrees (3.6 * 85 + 10) before
        // the rotate animation starts from that angle.
        circle_practice.setProgress((int) (3.6 * square));
        circle_learn.setProgress((int) (3.6 * total_cr));
        img_menjawab.setRotation((float) (3.6 * total_cr + 10));
        addAnimation(img_menjawab);

        img_practice.setRotation((float) (3.6 * square + 10));
        addAnimation(img_practice);


        // Chart styling and the animation run only after new data is on the chart, and the colors
        // set afterwards repeat those set in onCreate.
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

        // Exactly one correct answer uses correctAns; for any other count, language code "01" uses
        // correct_answer_s and every other language falls back to correctAns. The wrong and
        // skipped labels below follow the same pattern with their own constants.
        if (total_correctAnswer == 1) {
            tvReportRightAnswer.setText(Constants.correctAns);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportRightAnswer.setText(Constants.correct_answer_s);
        } else {
            tvReportRightAnswer.setText(Constants.correctAns);
        }

        if (total_incorrectAnswer == 1) {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
        } else {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        }
        if (total_skippedAnswer == 1) {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportSkippedAnswer.setText(Constants.question_skipped_s);
        } else {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        }
        if (subject_name != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText("" + subject_name);
        } else {

            header_text2.setVisibility(View.GONE);
        }

        // A null test type gets the level title, for example mcqLevel + " 2 " + result. "mct",
        // "adaptive" and "quick" (any case) get their own titles, and any other type falls back to
        // the level title.
        if (test_type == null) {
            header_text.setText(Constants.mcqLevel + " " + level + " " + Constants.result);
        } else if (test_type.equalsIgnoreCase("mct") || test_type.equalsIgnoreCase("adaptive") || test_type.equalsIgnoreCase("quick")) {
            if (test_type.equalsIgnoreCase("mct")) {
                header_text.setText(Constants.mct + "  " + Constants.RESULT_SMALL);
            } else if (test_type.equalsIgnoreCase("adaptive")) {
                header_text.setText(Constants.adaptiveResult);
            } else if (test_type.equalsIgnoreCase("quick")) {
                header_text.setText(Constants.quickTest + "  " + Constants.RESULT_SMALL);
            }

        } else {
            header_text.setText(Constants.mcqLevel + " " + level + " " + Constants.result);
        }


    }

    /**
     * Loads the rotate_clockwise animation through the application context and starts it on the
     * given image. The animation runs on top of whatever static rotation the caller has already
     * set.
     */
    private void addAnimation(ImageView imageView) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);//get the animation object

        imageView.startAnimation(rotateAnimation);  //start the animation
    }

    /**
     * Handles the four clickable views registered in setonClick; any other id falls through the
     * switch with no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_report_graph:
                Intent report_graph = new Intent(this, StaticsActivity.class);
                startActivity(report_graph);
                break;
            // Shows the full comma-separated subject list kept in subjectName, one subject per
            // line, then hides the "view more" link and its divider so the expansion happens only
            // once.
            case R.id.view_more:
                subject_nameee = subjectName.replaceAll(",", "\n");
                subject_namee.setText(subject_nameee);
                view_more.setVisibility(View.GONE);
                vieww.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                // Repeats the cleanup done in onBackPressed, but here finish() is called only
                // after the deletion attempt. An exception during deletion is printed, and the
                // screen still closes.
                try {
                    if (Constants.isLicenseActivated == 1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                        if (chapterName != null && chapterName.equalsIgnoreCase("mct")) {
                            LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(this, "", "");
                            loliPopCommentsDataSource.open();
                            loliPopCommentsDataSource.deleteSets(test_id);
                            loliPopCommentsDataSource.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.tvSeeAnswerKey:
                // The answer key opens when there is a network or when
                // PPUConstants.all_questionList already holds questions. onCreate clears that
                // list, so offline access works only once one of the data paths has filled it for
                // this test.
                if (Check_Connection.isNetworkConnected(this) || (PPUConstants.all_questionList != null && PPUConstants.all_questionList.size() != 0)) {
                    // Tablets open AnswerKeysTabs with the chapter name added, and phones open
                    // AnswerKeyIndoActivity. Every branch sends testType "adaptive" whatever
                    // test_type holds.
                    if (Device_info.isTablet(TestResultIndo.this)) {
                        Intent intent = new Intent(TestResultIndo.this, AnswerKeysTabs.class);
                        intent.putExtra("subject_name", subject_name);
                        intent.putExtra("chapter_name", chapterName);
                        intent.putExtra("level", level);
                        intent.putExtra("testType", "adaptive");
                        startActivity(intent);
                    } else {
                        Bundle bundle = getIntent().getExtras();
                        // isSkippEnable is forwarded as true whenever the incoming extras contain
                        // that key; the incoming value itself is not read.
                        if (bundle != null && bundle.containsKey("isSkippEnable")) {
                            Intent intent = new Intent(this, AnswerKeyIndoActivity.class);
                            intent.putExtra("subject_name", subject_name);
                            intent.putExtra("testType", "adaptive");
                            intent.putExtra("level", level);
                            intent.putExtra("isSkippEnable", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, AnswerKeyIndoActivity.class);
                            intent.putExtra("subject_name", subject_name);
                            intent.putExtra("testType", "adaptive");
                            intent.putExtra("level", level);
                            startActivity(intent);
                        }
                    }
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Toast.makeText(this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Copies board, class, subject, chapter, topic and user ids from preferences, overwriting a
     * field's default only when the stored value is non-empty. Any exception is logged and the
     * fields keep whatever they held, so later steps must cope with the defaults.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(TestResultIndo.this);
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
            LogEm.e("Em", e.getMessage());
        }
    }


    @Override
    public void onSubjectDetails(String noOfTest, String averageScore, String correct, String wrong, String skipped, String accuracy, String totalTime, String averageTime, String quickAnswer) {
        this.noOfTest = noOfTest;
        this.averageScore = averageScore;
        this.correct = correct;
        this.wrong = wrong;
        this.skipped = skipped;
        this.accuracy = accuracy;
        this.totalTime = totalTime;
        this.averageTime = averageTime;
        this.quickAnswer = quickAnswer;
    }




    /**
     * Sets orientation and content view, binds views, reads preferences and extras, draws
     * placeholders, then fills the screen from local data or from the server or cache. The order
     * matters because views exist only after setContentView and ButterKnife.bind, and the ids used
     * to fetch data come from preferences and extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is requested before setContentView, so tablets get the landscape layout and
        // phones the portrait one from the start.
        if (Device_info.isTablet(TestResultIndo.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_test_result_indo);
        new PreventScreenCapture(TestResultIndo.this);

        try {
            if (Constants.ApplicationMode != 2) {
                dialog = Util.CustomIndoProgress(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every @BindView field stays null until this call, so setonClick and all view access must
        // come after it.
        ButterKnife.bind(this);
        setonClick();
        Util.setStatusBarGradiant(this);

        header_text.setText(Constants.HASIL_TEST);
        _context = this;

        getSharedPrefrencedata();
        // Clears the question list left by any earlier result screen, so the answer-key check in
        // onClick cannot show another test's questions.
        PPUConstants.all_questionList.clear();


        Bundle bundle = getIntent().getExtras();
        // The clicked level label has every "Level" removed and the rest is kept as it is, so
        // "Level 2" becomes " 2", with its leading space, for the header text.
        if (bundle != null && bundle.containsKey("levelClicked")) {
            String levelTemp = bundle.getString("levelClicked");
            level = levelTemp;
            if (level != null) {
                level = level.replace("Level", "");
            }
        }


        test_id = getIntent().getStringExtra("test_id");
        subject_name = getIntent().getStringExtra("subject_name");
        chapterName = getIntent().getStringExtra("chapter_name");
        test_type = getIntent().getStringExtra("testType");
        // Adaptive tests hide the skipped-answers row.
        if (test_type != null && test_type.equalsIgnoreCase("adaptive")) {
            skippedLayout.setVisibility(View.GONE);
        }

        // The comma-separated subject list is shortened for the header, while subjectName keeps
        // the full string for the "view more" click. Four or more parts show the first three on
        // separate lines and reveal "view more" with its divider; three, two or one part are shown
        // in full with both hidden. Example: "A,B,C,D" shows "A\nB\nC" plus the link.
        subject_nameee = getIntent().getStringExtra("subject_namee");
        if (subject_nameee != null) {
            subject_name_header.setVisibility(View.VISIBLE);
            subjectName = subject_nameee;
            try {
                String sub[] = subject_nameee.split(",");
                if (sub != null & sub.length >= 4) {

                    subject_nameee = sub[0] + "\n" + sub[1] + "\n" + sub[2];
                    subject_nameee = subject_nameee.replaceAll(",", "\n");
                    view_more.setVisibility(View.VISIBLE);
                    vieww.setVisibility(View.VISIBLE);

                } else if (sub.length >= 3) {
                    subject_nameee = sub[0] + "\n" + sub[1] + "\n" + sub[2];
                    view_more.setVisibility(View.GONE);
                    vieww.setVisibility(View.GONE);
                } else if (sub.length >= 2) {
                    subject_nameee = sub[0] + "\n" + sub[1];
                    view_more.setVisibility(View.GONE);
                    vieww.setVisibility(View.GONE);
                } else {
                    subject_nameee = sub[0];
                    view_more.setVisibility(View.GONE);
                    vieww.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            subject_name_header.setVisibility(View.GONE);
        }
        if (subject_nameee != null) {
            subject_namee.setText(subject_nameee);
        }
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


        // At this point the three counts still hold their default 0, since only onApiSuccess
        // assigns them, so each label here takes the language-dependent branch until results
        // arrive.
        if (total_correctAnswer == 1) {
            tvReportRightAnswer.setText(Constants.correctAns);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportRightAnswer.setText(Constants.correct_answer_s);
        } else {
            tvReportRightAnswer.setText(Constants.correctAns);
        }

        if (total_incorrectAnswer == 1) {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
        } else {
            tvReportWrongAnswer.setText(Constants.incorrect_answers);
        }
        if (total_skippedAnswer == 1) {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            tvReportSkippedAnswer.setText(Constants.question_skipped_s);
        } else {
            tvReportSkippedAnswer.setText(Constants.question_skipped);
        }
        // A chapter name adds " - chapter" after the subject; without one only the subject is
        // shown, and with neither the line is hidden.
        if (chapterName != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText(subject_name + " - " + chapterName);
        } else if (subject_name != null) {
            header_text2.setVisibility(View.VISIBLE);
            header_text2.setText(subject_name);
        } else {
            header_text2.setVisibility(View.GONE);
        }


        if (chapterName != null && chapterName.equalsIgnoreCase("mct")) {
            header_text.setText(Constants.mct);
        } else {
            header_text.setText(Constants.mcqLevel + " " + level + " " + Constants.RESULT_SMALL);
        }

        // Any non-null test type replaces the title chosen just above with the adaptive result
        // title.
        if (test_type != null) {
            header_text.setText(Constants.adaptiveResult);
        }


        txt_statiks.setText(Constants.evaluation);
        txt_total_time.setText(Constants.txt_time_alloted);
        txt_answered.setText(Constants.txt_answered);
        ivRightAnswer.setImageResource(R.drawable.in_correct);
        ivWrongAnswer.setImageResource(R.drawable.in_wrong);
        ivSkippedAnswer.setImageResource(R.drawable.in_missed);

        // Placeholders and fonts are set before any data loads, so the screen has a consistent
        // look while the network request is in progress.
        setData();
        setCustomFont();
        try {
            UtilCommon.logFireBaseEvents(TestResultIndo.this, pref, "test_result_screen", subscriptionSubjects, worksheetServiceId, sma_title);
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }

        // Local path: data is read from the device database instead of the server. The whole block
        // sits in one try/catch, so any parse or index failure stops the rest of it and leaves
        // whatever was already drawn.
        if (Constants.isLicenseActivated == 1 && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
            try {
                // The data source gets this activity as its listener for the set identified by
                // test_id; the summary fields used further down are the ones written through
                // onSubjectDetails.
                LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(_context, this);
                loliPopCommentDataSource.getsetInfoAccordingSetID(test_id);

                // Looks up the question ids for the set, then the question-set entries for them.
                // Each entry is a comma pair whose first part is a chapter id and whose second
                // part is passed on to load the teacher description.
                ArrayList<String> questions_ids = new LoliPopCommentDataSource(_context).getQuizSetChapterId(test_id);
                ArrayList<String> ques_set_chaptrs = new LoliPopCommentDataSource(_context).getQuesListBySetId(questions_ids);

                // Chapter ids are joined with commas, and no comma is added after the last one.
                // Example: entries "12,5" and "13,6" give "12,13", and "5" and "6" go to
                // getQuesTeacherDescriptionByQuesSet. An entry without a comma makes chapId[1]
                // throw.
                for (int i = 0; i < ques_set_chaptrs.size(); i++) {
                    String[] chapId = ques_set_chaptrs.get(i).split(",");
                    if (i == ques_set_chaptrs.size() - 1) {
                        ques_set_chapter_string = ques_set_chapter_string + chapId[0];
                    } else {
                        ques_set_chapter_string = ques_set_chapter_string + chapId[0] + ",";
                    }

                    com.mellaren.sun.mivinex.db.CommentsDataSource CommentsDatasource = new com.mellaren.sun.mivinex.db.CommentsDataSource(_context, this);
                    CommentsDatasource.getQuesTeacherDescriptionByQuesSet(chapId[1]);
                }

                LoliPopCommentDataSource loliPopCommentDataSource1 = new LoliPopCommentDataSource(_context, this);
                // Asks for per-question results for the joined chapter ids, with this activity as
                // listener; quesAnsData is read just below, so that list must be filled by the
                // time this call returns.
                loliPopCommentDataSource1.getQuesResult(ques_set_chapter_string);

                arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(quesString);
                all_questionList = new ArrayList<All>();
                // Pairs question data and answer data by position into one All per question,
                // mapping the difficulty id to text and using "20 seconds" as the last argument.
                // If quesAnsData has fewer entries than quesDataList, get(i) throws and the outer
                // catch ends the setup.
                for (int i = 0; i < quesDataList.size(); i++) {
                    All all = quesDataList.get(i);
                    All all1 = quesAnsData.get(i);

                    all_questionList.add(new All(subject_name, all.getQuestionId(), all.getQuestion(), getQuesDifficulty(all.getQuestionDifficulty()), all.getOptions(), all1.getYourAnswer(), all1.getRightAnswer(), all1.getRightAnswerId(), all.getTeacherDescription(), all1.getStatus(), all1.getTimeTaken(), "20 seconds"));
                }

                PPUConstants.all_questionList = all_questionList;

                // averageScore is read as a fraction: "0.75" is shown as 75. The progress bar gets
                // Math.ceil of the raw fraction, which is 1 for 0.75, and the accuracy below
                // replaces it.
                txt_overallprogress.setText(String.format(Locale.getDefault(), "%d", (int) (Float.parseFloat(averageScore) * 100)));
                float sccpercnt = Float.parseFloat(averageScore);
                int sccpercentage = (int) Math.ceil(sccpercnt);

                myProgress.setProgress(sccpercentage);

                tvReportRightAnswerCount.setText(correct);
                correct_answer = correct;
                txt_correct_n.setText(correct);

                tvReportWrongAnswerCount.setText(wrong);
                // Accuracy is correct over answered, truncated by the int cast. Example: 2 correct
                // and 1 wrong give 2 / 3f * 100 = 66.66, shown as 66. With no answered questions
                // the float division gives NaN, which casts to 0.
                int total_n = Integer.parseInt(correct) + Integer.parseInt(wrong);
                int total_accurcy = (int) ((float) (Integer.parseInt(correct)) / (float) (total_n) * 100);
                total_accuracy = String.format(Locale.getDefault(), "%d", total_accurcy);
                tvAccuracyProgress.setText(String.format(Locale.getDefault(), "%d", total_accurcy));
                try {
                    myProgress.setProgress(Integer.parseInt(total_accuracy));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                total_answer = String.format(Locale.getDefault(), "%d", total_n);
                txt_answeres.setText("" + total_answer);

                tvReportSkippedAnswerCount.setText(skipped);
                txt_subject_name.setText(subject_name);
                // A stored accuracy below 60 shows the try-again and not-passed messages; 60 or
                // more shows the next-level and cleared messages. Example: "59.5" counts as below
                // 60.
                tvReportCongratulateLabel.setText(Float.parseFloat(accuracy) < 60 ? Constants.PLS_TRY_AGN : Constants.ELG_NXT_LEV);
                tvMCQReportCongratesMessage.setText(Float.parseFloat(accuracy) < 60 ? Constants.NOT_PASSED : Constants.CLEARED_TEST);
                txt_subject_vcontent.setText(Constants.LEVEL_1);


                ArrayList<PieEntry> entries = new ArrayList<>();
                if (PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                    // With no merged questions, a single 100 entry is drawn, which takes the first
                    // color and fills the whole ring; otherwise the three counts are truncated
                    // from float and placed in the same wrong, correct, skipped order as the
                    // colors.
                    if (all_questionList.size() > 0) {
                        entries.add(new PieEntry((int) Float.parseFloat(wrong), ""));
                        entries.add(new PieEntry((int) Float.parseFloat(correct), ""));
                        entries.add(new PieEntry((int) Float.parseFloat(skipped), ""));
                    } else {
                        entries.add(new PieEntry(100, ""));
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

                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(Color.parseColor("#ed6871"));
                colors.add(Color.parseColor("#36f4ca"));
                colors.add(Color.parseColor("#969696"));

                dataSet.setColors(colors);

                PieData data = new PieData(dataSet);
                data.setValueFormatter(new PercentFormatter());
                data.setDrawValues(false);
                piechart_progress.setData(data);
                piechart_progress.highlightValues(null);
                piechart_progress.invalidate();


                // The evaluation is built from the callback strings and the computed accuracy, so
                // the time and speed code below reads the same getters the server path uses.
                Evaluation evaluation = new Evaluation(totalTime, total_accuracy, quickAnswer);

                generateBarChart();

                if (evaluation.getTotalTime() != null && !evaluation.getTotalTime().equalsIgnoreCase("")) {

                    String[] time = evaluation.getTotalTime().split("\\s+");
                    if (!time[0].equalsIgnoreCase("")) {
                        if (Float.parseFloat(time[0]) > 1) {
                            txt_total_time_val.setText(time[0] + " " + Constants.minuts);
                        } else {
                            txt_total_time_val.setText(time[0] + " " + Constants.minuts.replace("s", ""));
                        }
                    }
                    // This averages answer time in whole seconds over right answers only. When the
                    // time has a colon, it is read as minutes and seconds. A parsed 0
                    // or an unparseable value counts as 1 second, and a null time adds 0 but still
                    // counts the question. Example: "0:30", "45" and "0:00" give 30 + 45 + 1 = 76,
                    // and 76 / 3 = 25.
                    for (int j = 0; j < all_questionList.size(); j++) {
                        All all = all_questionList.get(j);
                        if (all.getStatus().equalsIgnoreCase("Right")) {
                            String timeTaken = all.getTimeTaken();
                            int totalTimeTaken = 0;
                            if (timeTaken != null) {
                                try {
                                    if (timeTaken.contains(":")) {
                                        String[] timeArray = timeTaken.split(":");
                                        totalTimeTaken = Integer.parseInt(timeArray[0]) * 60 + Integer.parseInt(timeArray[1]);
                                        if (totalTimeTaken == 0) {
                                            totalTimeTaken = 1;
                                        }
                                    } else {
                                        totalTimeTaken = Integer.parseInt(timeTaken);
                                        if (totalTimeTaken == 0) {
                                            totalTimeTaken = 1;
                                        }
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    totalTimeTaken = 1;
                                }

                            }
                            timeTakenForRightQues = timeTakenForRightQues + totalTimeTaken;
                            rightQuesCount++;
                        }
                    }
                    // The average is integer division, so fractions of a second are dropped. With
                    // no right answers the division by zero throws, is caught, and leaves 0.
                    int seconds = 0;
                    try {
                        seconds = timeTakenForRightQues / rightQuesCount;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Under 60 seconds the value is shown in seconds, with the plural label above
                    // 1 and the singular label (every lowercase "s" removed) for 0 or 1. From 60
                    // up, whole minutes are shown: 90 seconds gives 1 with the singular label, and
                    // 150 gives 2 with the plural, losing the extra 30 seconds.
                    if (seconds < 60) {
                        if (seconds > 1) {
                            txt_keceptan_val.setText(seconds + " " + Constants.SECONDS_PER_QUES);
                        } else {
                            txt_keceptan_val.setText(seconds + " " + Constants.SECONDS_PER_QUES.replace("s", ""));
                        }

                    } else {
                        int minutes = seconds / 60;
                        if (minutes > 1) {
                            txt_keceptan_val.setText(minutes + " " + Constants.MINUTES_PER_QUES);
                        } else {
                            txt_keceptan_val.setText(minutes + " " + Constants.MINUTES_PER_QUES.replace("s", ""));
                        }
                    }

                } else {
                    // Without a total time, the speed label falls back to the concept accuracy, as
                    // in onApiSuccess: text containing "minutes/question" is shown as it is,
                    // anything else gets MINUTES_PER_QUES appended.
                    if (evaluation.getConceptAccuracy() != null && evaluation.getConceptAccuracy().contains("minutes/question")) {
                        txt_keceptan_val.setText(evaluation.getConceptAccuracy());
                    } else {
                        txt_keceptan_val.setText(evaluation.getConceptAccuracy() + " " + Constants.MINUTES_PER_QUES);
                    }
                }
                txt_Akurasi_val.setText(total_accuracy + "%");
                String concept_accuracy = "0";
                if (evaluation.getTotalAccuracy() != null && evaluation.getTotalAccuracy().length() > 0 && evaluation.getTotalAccuracy().charAt(evaluation.getTotalAccuracy().length() - 1) == '%') {
                    concept_accuracy = evaluation.getTotalAccuracy().substring(0, evaluation.getTotalAccuracy().length() - 1);
                }
                // throws (and ends this setup) if the accuracy is not a whole number
                Integer.parseInt(concept_accuracy);
                // The speed ring takes the first whitespace token of the concept accuracy, and the
                // accuracy ring parses total_accuracy. Both are scaled by 3.6, so "66" gives
                // progress 237 and a marker rotation of 247.6 degrees (3.6 * 66 + 10).
                String c_acc = evaluation.getConceptAccuracy();
                String[] c_acc_array = c_acc.split("\\s+");

                Float average = Float.parseFloat(c_acc_array[0]);
                circle_practice.setProgress((int) (3.6 * average));
                circle_learn.setProgress((int) (3.6 * Double.parseDouble(total_accuracy)));
                img_menjawab.setRotation((float) (3.6 * Double.parseDouble(total_accuracy) + 10));
                addAnimation(img_menjawab);

                img_practice.setRotation((float) (3.6 * average + 10));
                addAnimation(img_practice);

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

                // The counts are still 0 here, because only onApiSuccess assigns them, so these
                // labels again follow the language code.
                if (total_correctAnswer == 1) {
                    tvReportRightAnswer.setText(Constants.correctAns);
                } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    tvReportRightAnswer.setText(Constants.correct_answer_s);
                } else {
                    tvReportRightAnswer.setText(Constants.correctAns);
                }

                if (total_incorrectAnswer == 1) {
                    tvReportWrongAnswer.setText(Constants.incorrect_answers);
                } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    tvReportWrongAnswer.setText(Constants.incorrect_answer_s);
                } else {
                    tvReportWrongAnswer.setText(Constants.incorrect_answers);
                }
                if (total_skippedAnswer == 1) {
                    tvReportSkippedAnswer.setText(Constants.question_skipped);
                } else if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    tvReportSkippedAnswer.setText(Constants.question_skipped_s);
                } else {
                    tvReportSkippedAnswer.setText(Constants.question_skipped);
                }
                if (subject_name != null) {
                    header_text2.setVisibility(View.VISIBLE);
                    header_text2.setText(subject_name);
                } else {
                    header_text2.setVisibility(View.GONE);
                }

                // This runs after the earlier title choice and replaces it, so in this path only
                // the "mct" chapter name changes the title, and test_type has no effect.
                if (chapterName != null && chapterName.equalsIgnoreCase("mct")) {
                    header_text.setText(Constants.mct);
                } else {
                    header_text.setText(Constants.mcqLevel + " " + level + " " + Constants.RESULT_SMALL);
                }
                txt_statiks.setText(Constants.evaluation);
                txt_total_time.setText(Constants.txt_time_alloted);
                txt_keceptan.setText(Constants.ansSpeed);
                // Only the text before the first "/" of the accuracy label is shown here; the
                // server path shows that label in full through setonClick.
                txt_Akurasi.setText(Constants.accuracyLevel.split("/")[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Remote path: in application mode 2 the license status is checked first and stored in
            // Constants.isLicenseActivated. The server is asked only when the status is not 1;
            // when the check returns 1, no request is made and the placeholders stay.
            if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                if (Constants.ApplicationMode == 2) {
                    license_activation_serv = new LicenseActivationService(this);
                    Constants.isLicenseActivated = license_activation_serv.checkActivationStatus();
                }
                if (Constants.isLicenseActivated != 1) {
                    try {
                        getReportForServer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Offline, the dialog is hidden at once and the JSON saved by an earlier
                // successful response is read with the same four keys used in onResponse. Gson
                // rebuilds a TestDetails from it and onApiSuccess draws it exactly as an online
                // result; with nothing stored, the no-connection notice is shown.
                Util.hideProgressDialog(dialog);
                LicenseDbManager dbManager = new LicenseDbManager(this);
                String getTestDetailsJsonData = dbManager.getTestDetailsJsonData(boardId, classId, subject_id, test_id);
                if (!TextUtils.isEmpty(getTestDetailsJsonData)) {
                    TestDetails response = new Gson().fromJson(getTestDetailsJsonData, TestDetails.class);
                    onApiSuccess(response);
                } else {
                    PPUConstants.noConnection(this);
                }
            }
        }


    }

    /**
     * Applies GenericFontManager style codes to each text view: 2 for the two result messages, 3
     * for labels and headers, and 1 for time, percentage and count values. It runs once in
     * onCreate before any data is shown; the text set later keeps the view's typeface.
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

    @Override
    public void onLicenseActivated() {

    }


    /**
     * Maps a numeric difficulty id to its label: "1" gives "Easy", "2" "Medium" and "3" "Hard".
     * Any other number gives an empty string, and a non-numeric id throws NumberFormatException
     * into the caller's catch.
     */
    private String getQuesDifficulty(String id) {
        int tmp = Integer.parseInt(id);
        String strQuestionsDifficulty = "";
        switch (tmp) {

            case 1:
                strQuestionsDifficulty = "Easy";
                break;

            case 2:
                strQuestionsDifficulty = "Medium";
                break;

            case 3:
                strQuestionsDifficulty = "Hard";
                break;

        }

        return strQuestionsDifficulty;
    }

    @Override
    public void onQuesResult(String id, String status, String subject, int statusId, String timeTaken) {
        // Appends one answer record per callback, in arrival order; onCreate pairs entry i here
        // with entry i of quesDataList, so both lists must be filled in the same question order.
        quesAnsData.add(new All(subject, id, status, String.valueOf(statusId), timeTaken));

    }

    @Override
    public void onQuesData(String id, String status, String subject, String subjectId) {
    }

    /**
     * Counts parsed in onApiSuccess, read only to decide between the form for exactly one item and
     * the other forms of each count label; until then they stay 0.
     */
    int total_correctAnswer, total_incorrectAnswer, total_skippedAnswer;

    @Override
    public void onQuesOptionDataOption(String id, String question, String difficultyId, String subject, String o_id1, String o_id2, String o_id3, String o_id4, String answer1, String answer2, String answer3, String answer4) {
        ArrayList<Option> option = new ArrayList<>();
        option.add(new Option(answer1, o_id1));
        option.add(new Option(answer2, o_id2));
        option.add(new Option(answer3, o_id3));
        option.add(new Option(answer4, o_id4));
        quesDataList.add(new All(id, question, subject, difficultyId, option));
    }
}
