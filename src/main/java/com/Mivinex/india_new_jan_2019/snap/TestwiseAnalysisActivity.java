/*
 * Fetches a learner's report from a Retrofit API and draws it as a donut of correct, wrong and
 * skipped counts, text statistics, two rotating dials and a per-test line chart with dashed bars
 * and value bubbles. onCreate loads ids from shared preferences and the launching Intent, then
 * checks connectivity on a background thread, shows a progress dialog on the UI thread and
 * enqueues the report request. The response callback stores the progress and syllabus-coverage
 * blocks in fields and styles the pie chart. getParsedData then fills the subject texts and
 * statistics and schedules make_line_graph one second later. Answer totals are also written into
 * static fields of PPUConstants, so their values outlive this activity.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.ChartLib.model.Axis;
import com.Mivinex.Sysavan.ChartLib.model.Line;
import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.ValueShape;
import com.Mivinex.Sysavan.ChartLib.model.Viewport;
import com.Mivinex.Sysavan.ChartLib.view.LineChartView;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.report.adapter.BarChartAdapter;
import com.Mivinex.indonesia.report.adapter.KeyFocusAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.Mivinex.indonesia.report.bean.AnswerKeys;
import com.Mivinex.indonesia.report.bean.KeyFocusArea;
import com.Mivinex.indonesia.report.bean.Progressg;
import com.Mivinex.indonesia.report.bean.Report;
import com.Mivinex.indonesia.report.bean.Response_Main;
import com.Mivinex.indonesia.report.bean.Statics_new;
import com.Mivinex.indonesia.report.bean.StudyNow;
import com.Mivinex.indonesia.report.bean.SubjectDetail;
import com.Mivinex.indonesia.report.bean.SyllabusCoverage;
import com.Mivinex.indonesia.report.bean.SyllabusDetail;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.Mivinex.indonesia.report.bean.TestDetails;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestwiseAnalysisActivity extends AppCompatActivity {

    @BindView(R.id.rel_header_new)
    ImageView relHeaderNew;
    @BindView(R.id.performanceData)
    RelativeLayout performanceData;
    @BindView(R.id.comprehensive_skill_score_tv)
    TextView comprehensiveSkillScoreTv;
    @BindView(R.id.comprehensive_skill_ll)
    LinearLayout comprehensiveSkillLl;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.txt_avg_user)
    TextView txtAvgUser;
    @BindView(R.id.zerograph)
    ImageView zerograph;
    @BindView(R.id.txt_zero_report)
    TextView txtZeroReport;
    @BindView(R.id.cv_progress)
    CardView cvProgress;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.show_report_indo)
    TextView showReportIndo;
    @BindView(R.id.layoutShowReportBtn)
    LinearLayout layoutShowReportBtn;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.progress_your_score)
    ProgressBar progressYourScore;
    @BindView(R.id.frame_practice)
    FrameLayout framePractice;
    @BindView(R.id.rel_practice)
    RelativeLayout relPractice;
    @BindView(R.id.circle_practice)
    DonutProgress circlePractice;
    @BindView(R.id.frame_learn)
    FrameLayout frameLearn;
    @BindView(R.id.rel_learn)
    RelativeLayout relLearn;
    @BindView(R.id.circle_learn)
    DonutProgress circleLearn;
    @BindView(R.id.txt_durasi_val)
    TextView txtDurasiVal;  @BindView(R.id.txt_Kecepton_val)
    TextView txtKeceptonVal;
    @BindView(R.id.txt_Kecepton)
    TextView txtKecepton;     @BindView(R.id.txt_durasi)
    TextView txtDurasi;
    @BindView(R.id.txt_total_time_val)
    TextView txtTotalTimeVal;
    @BindView(R.id.txt_total_time)
    TextView txtTotalTime;
    @BindView(R.id.rel_statisk)
    RelativeLayout relStatisk;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.rel_graph)
    RelativeLayout relGraph;
    @BindView(R.id.rl_graphview1)
    FrameLayout rl_graphview1;
    @BindView(R.id.piechart_progress)
    PieChart chart_progress;
    @BindView(R.id.card_view_graph)
    CardView card_view_graph;
    @BindView(R.id.pie_container)
    PieView pieView;
    @BindView(R.id.cv_progress3)
    CardView cv_progress3;
    @BindView(R.id.ivRightAnswer)
    ImageView ivRightAnswer;
    @BindView(R.id.ivWrongAnswer)
    ImageView ivWrongAnswer;
    @BindView(R.id.ivSkippedAnswer)
    ImageView ivSkippedAnswer;
    @BindView(R.id.txt_correct)
    TextView txtCorrect;
    @BindView(R.id.txt_wrong)
    TextView txtWrong;
    @BindView(R.id.txt_unanswer)
    TextView txtUnanswer;
    @BindView(R.id.txt_Wrong_n)
    TextView txtWrongN;
    @BindView(R.id.txt_Skipped_n)
    TextView txtSkippedN;
    @BindView(R.id.txt_overallprogress)
    TextView txtOverallprogress;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.txt_msg2)
    TextView txtMsg2;
    @BindView(R.id.txt_easy)
    TextView txtEasy;
    @BindView(R.id.txt_medium)
    TextView txtMedium;
    @BindView(R.id.txt_difficult)
    TextView txtDifficult;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.txt_correctans)
    TextView txtCorrectans;
    @BindView(R.id.txt_wrongans)
    TextView txtWrongans;
    @BindView(R.id.txt_unanswered)
    TextView txtUnanswered;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_accuracy)
    TextView txtAccuracy;
    @BindView(R.id.txt_Correct_n)
    TextView txtCorrectN;
    @BindView(R.id.txt_que)
    TextView txtQue;
    @BindView(R.id.txt_testtaken2)
    TextView txtTesttaken2;
    @BindView(R.id.txt_graph)
    TextView txtgraph;
    @BindView(R.id.txt_statiks)
    TextView txtStatiks;
    @BindView(R.id.img_menjawab)
    ImageView imgMenjawab;
    @BindView(R.id.img_durasi_test)
    ImageView imgDurasiTest;
    @BindView(R.id.chart1)
    RecyclerView barChart;
    @BindView(R.id.cardViewDuration)
    CardView cardViewDuration;

    /**
     * Set by both request methods from the counter name: "ZAR" when it equals "ZA" ignoring case,
     * otherwise "INR".
     */
    private String COURNCY_TYPE;

    /**
     * Replaced in getParsedData by progress.getKeyFocusArea(), so it can become null when the
     * response has no such block.
     */
    List<KeyFocusArea> keyFocusAreasList =
            new ArrayList<>();
    /**
     * Statistics block read by setProgressObject; getParsedData calls that method only when this
     * is non-null.
     */
    Statics_new statics_new;
    SubjectDetail subjectDetail;
    StudyNow studyNow;
    SyllabusCoverage syllabusCoverage;
    SyllabusDetail syllabusdetail;
    /**
     * Progress block taken from the report response; getParsedData swaps in an empty instance when
     * it is null, so its getters can always be called.
     */
    Progressg progress;
    /**
     * Per-test entries that drive the line chart, its dashed bars and the value bubbles;
     * getParsedData turns a null list into an empty one, and generateData reverses it in place.
     */
    List<TestAdaptive> testAdaptiveslist =
            new ArrayList<>();
    /**
     * Created on the UI thread from onCreate's background runnable and passed to
     * Util.hideProgressDialog in both callbacks of the report request.
     */
    private Dialog dialog;
    private SharedPreferences pref;
    KeyFocusAdapter adapter;
    private String chapterName;
    private String subjectName;
    private String test_id;
    /**
     * Replaced with a new Paint for every bubble drawn in generateData.
     */
    private Paint circlePaint;
    private String from;
    /**
     * Assigned in generateData from the same lines, with axis names added when hasAxesNames is
     * true.
     */
    private LineChartData data;
    /**
     * Flags read by the Line and Axis setters in generateData; the chart's look is changed here
     * instead of at each of the many Line blocks.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private ValueShape strokeshape = ValueShape.STROKE_CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean pointsHaveDifferentColor;
    private boolean hasGradientToTransparent = false;

    /**
     * Divisor in generateData's height factor newnumber = 10 / new_score, computed with integer
     * division: at 10 the factor is 1 and progress values plot unscaled, at 20 it drops to 0 and
     * flattens every point, and at 0 the division throws ArithmeticException.
     */
    int new_score = 10;
    /**
     * Added to every plotted y value and used as the lower end of each dashed bar; at 0 the bars
     * start on the x axis.
     */
    int veritcal_diffrence_const = 0;
    /**
     * Copied from relHeaderNew's current size in generateData and used to size the bubble bitmap
     * and the width of each bubble slot.
     */
    int finalHeight = 0;
    int finalWidth = 0;

    /**
     * Default ids; getSharedPrefrencedata overwrites each one only when a non-empty value is
     * stored, and both request methods substitute a fixed board and class pair when both are still
     * "0".
     */
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    /**
     * Stays empty until a USERID is stored; getLineChartDataForServer passes it through
     * Integer.parseInt, so there it must hold digits.
     */
    String user_id = "";
    /**
     * Read from the Intent extra "ID", copied into PPUConstants.subjectId, and sent both as a
     * plain field and inside the hashed string of the report request.
     */
    private String Id = "";

    /**
     * Answer keys from the test-details response; also stored in PPUConstants.all_questionList and
     * handed to BarChartAdapter.
     */
    List<All> all_questionList = null;

    /**
     * Binds the views, reads stored and Intent data, then moves the connectivity check and the
     * request off the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated.
        Util.setOrientation(this);
        setContentView(R.layout.activity_testwise_analysis);
        try {
            // Must follow setContentView, because the bound ids are looked up in the inflated
            // layout.
            ButterKnife.bind(this);
            System.out.println("TestwiseAnalysisActivity.onCreate");
            // Preferences are read first so that pref and the ids are in place before
            // getReportForServer reads them.
            getSharedPrefrencedata();
            // getId also reads "subject_name"; the assignment two lines below reads the same extra
            // again and gets the same value.
            getId();
            test_id = getIntent().getStringExtra("test_id");
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
            // The connectivity check runs off the main thread, while the dialog is created through
            // runOnUiThread, because Android dialogs must be built on the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (Check_Connection.checkingMyNetworkConncetion(TestwiseAnalysisActivity.this)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog = Util.CustomIndoProgress(TestwiseAnalysisActivity.this);
                            }
                        });
                        // Called from the background thread, but enqueue is asynchronous, and
                        // Retrofit on Android delivers its callbacks on the main thread, so the
                        // view updates in the callback run there.
                        getReportForServer();
                    } else {
                        // Without a connection no dialog is shown and no request is made; only
                        // PPUConstants.noConnection runs, from this background thread.
                        PPUConstants.noConnection(TestwiseAnalysisActivity.this);
                    }
                }
            });
            thread.start();
        } catch (Exception e) {
            // A failure during setup is only printed, leaving the inflated layout without data.
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored progress and syllabus-coverage blocks into screen content; it is called
     * from the report callback after TestProgressSetup, so the pie chart is already styled when
     * setSubjectData gives it data.
     */
    private void getParsedData() {
        System.out.println("TestwiseAnalysisActivity.getParsedData progress " + progress);
        System.out.println("TestwiseAnalysisActivity.getParsedData syllabusdetail " + syllabusdetail);
        // An empty Progressg keeps the getter calls below from throwing when the response had no
        // progress block.
        if (progress == null) {
            progress = new Progressg();
        }
        if (syllabusCoverage == null) {
            syllabusCoverage = new SyllabusCoverage();
        }
        // Taken from the coverage block; it stays null when the response has no syllabus detail.
        syllabusdetail = syllabusCoverage.getSyllabusDetail();
        if (progress != null) {
            // The new instances are replaced at once by the getter results, so these fields end up
            // null whenever the response lacks those blocks; the checks after this block guard for
            // that.
            subjectDetail = new SubjectDetail();
            statics_new = new Statics_new();
            subjectDetail = progress.getSubjectDetail();
            keyFocusAreasList = progress.getKeyFocusArea();
            statics_new = progress.getStatics();
            testAdaptiveslist = progress.getTestAdaptive();
            // generateData and resetViewport call size() on this list, so a null list is turned
            // into an empty one here.
            if (testAdaptiveslist == null) {
                testAdaptiveslist = new ArrayList<>();
            }
            studyNow = new StudyNow();
            studyNow = progress.getStudyNow();
        }
        // Subject texts and the pie chart are filled only when the subject block exists; otherwise
        // they keep their layout defaults.
        if (subjectDetail != null) {
            setSubjectData();
        }
        if (statics_new != null) {
            setProgressObject();
        }

        // new Handler() binds to the calling thread's Looper, which is the main thread here
        // because this runs from the Retrofit callback. generateData reads relHeaderNew's width
        // and height for a bitmap, and a zero size makes Bitmap.createBitmap throw, so the graph
        // waits one second to be sure the header has been laid out.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                make_line_graph(chart);
            }
        }, 1000);
    }

    /**
     * Requests the "syllabus_coverage" report for board, class, user and Id, signed by an MD5 hash
     * of the same values joined with a salt.
     */
    private void getReportForServer() {
        ApiInterface apiInterface = ApiClient.getClient(TestwiseAnalysisActivity.this).create(ApiInterface.class);

        // Fallback board and class pair, used only when neither id was found in preferences.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }
        // The currency type is chosen from the counter name on every request.
        if (PPUConstants.FetchCounterName(TestwiseAnalysisActivity.this).equalsIgnoreCase("ZA")) {
            COURNCY_TYPE = "ZAR";
        } else {
            COURNCY_TYPE = "INR";
        }

        // Key, board, class, the literal "1", user, report type and Id joined by colons with the
        // salt at the end; the plain request below sends the same values, apart from the salt, in
        // the same order, so keep the two in step when editing either.
        String md5String = "API_ACCOUNT_KEY_PLACEHOLDER" + ":" + boardId + ":" + classId + ":" + "1:" + user_id + ":" + "syllabus_coverage" + ":" + Id + ":" + PPUConstants.SALT;
        String encryptKey = WebUtils.getMD5EncryptedString(md5String);

        String session_id = pref.getString(PPUConstants.SESSION_ID, "");

        // Retrofit builds the request from ApiInterface; enqueue runs it asynchronously and calls
        // back once with a response or a failure.
        Call<Response_Main> call = apiInterface.getReportDetailbyId("API_ACCOUNT_KEY_PLACEHOLDER", encryptKey, boardId, classId, "1", user_id, "syllabus_coverage", Id);
        call.enqueue(new Callback<Response_Main>() {
            @Override
            public void onResponse(Call<Response_Main> call, Response<Response_Main> response) {
                try {
                    System.out.println("TestwiseAnalysisActivity.onResponse " + response);
                    // The dialog is dismissed before anything else, so it closes even when the
                    // body turns out unusable.
                    Util.hideProgressDialog(dialog);
                    // A non-success status, an empty body or a missing report leaves the screen
                    // unfilled, with no message shown.
                    if (response != null && response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getReport() != null) {
                                Report report = response.body().getReport();
                                System.out.println("TestwiseAnalysisActivity.onResponse " + report);
                                if (report != null) {
                                    progress = new Progressg();
                                    syllabusCoverage = new SyllabusCoverage();
                                    progress = report.getProgress();
                                    syllabusCoverage = report.getSyllabusCoverage();
                                    // Styling comes first so that setSubjectData, reached through
                                    // getParsedData, sets data on a chart already configured.
                                    TestProgressSetup();
                                    getParsedData();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or updating views is printed and the rest of the
                    // filling is skipped.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Response_Main> call, Throwable t) {
                // A transport failure is only logged, and the dialog is dismissed.
                System.out.println("TestwiseAnalysisActivity.onFailure " + t.getLocalizedMessage());
                Util.hideProgressDialog(dialog);
            }
        });
    }

    /**
     * Requests the details of the test in test_id, shows its score percentage, keeps the answer
     * keys in all_questionList and PPUConstants, and lists them in the RecyclerView through
     * generateBarChart.
     */
    private void getLineChartDataForServer() {
        String TimeDuration = "1";
        ApiInterface apiInterface = ApiClient.getClient(TestwiseAnalysisActivity.this).create(ApiInterface.class);

        // Same fallback board and class pair as in getReportForServer.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }
        if (PPUConstants.FetchCounterName(TestwiseAnalysisActivity.this).equalsIgnoreCase("ZA")) {
            COURNCY_TYPE = "ZAR";
        } else {
            COURNCY_TYPE = "INR";
        }

        // This signature uses a different order from the report request: user, class, subject,
        // test, duration "1", "test_details", key, board, then the salt. A char appended to a
        // String concatenates as text, so ':' and ":" give the same result.
        String md5String = user_id + ':' + classId + ':' + PPUConstants.subjectId + ':' + test_id + ':' + TimeDuration + ":" + "test_details" + ':' + "API_ACCOUNT_KEY_PLACEHOLDER" + ':' + boardId + ':' + PPUConstants.SALT;
        String encryptKey = WebUtils.getMD5EncryptedString(md5String);

        String session_id = pref.getString(PPUConstants.SESSION_ID, "");

        // User, class and board are parsed to int here, outside any try block, so a non-numeric
        // value throws NumberFormatException before the request is made.
        Call<TestDetails> call = apiInterface.getTestKunci(Integer.parseInt(user_id), Integer.parseInt(classId), PPUConstants.subjectId, test_id, 1, "test_details",
                "API_ACCOUNT_KEY_PLACEHOLDER", Integer.parseInt(boardId), encryptKey);
        Log.e("api for test>>", call.toString());

        call.enqueue(new Callback<TestDetails>() {
            @Override
            public void onResponse(Call<TestDetails> call, Response<TestDetails> response) {
                try {
                    // Reset on every response before the new answer keys are read.
                    all_questionList = new ArrayList<>();
                    // A null body makes the getter throw NullPointerException, which the catch
                    // below prints, leaving the score text unchanged.
                    System.out.println("TestwiseAnalysisActivity.onResponse " + call.request().url() + " " + call.request().body() + " " + response.body().getScorePercantage());
                    // The score percentage overwrites the accuracy that setSubjectData may have
                    // put into txtOverallprogress.
                    txtOverallprogress.setText(response.body().getScorePercantage() + "");
                    List<PieEntry> entries = new ArrayList<>();
                    if (Device_info.isTablet(TestwiseAnalysisActivity.this) && PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                        if (all_questionList.size() > 0) {
                            entries.add(new PieEntry(Integer.parseInt(response.body().getCorrectQuestionCount()), ""));
                            entries.add(new PieEntry(Integer.parseInt(response.body().getWrongAnswer()), ""));
                            entries.add(new PieEntry(Integer.parseInt(response.body().getSkipped()), ""));
                        } else {
                            entries.add(new PieEntry(100, ""));
                        }
                    } else {
                        entries.add(new PieEntry(Integer.parseInt(response.body().getCorrectQuestionCount()), ""));
                        entries.add(new PieEntry(Integer.parseInt(response.body().getWrongAnswer()), ""));
                        entries.add(new PieEntry(Integer.parseInt(response.body().getSkipped()), ""));
                    }

                    // A null AnswerKeys throws here, so the bar list keeps its previous contents.
                    AnswerKeys answerKeys = response.body().getAnswerKeys();
                    all_questionList = answerKeys.getAll();
                    // The list is shared through a static field, so it outlives this activity.
                    PPUConstants.all_questionList = all_questionList;
                    generateBarChart();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestDetails> call, Throwable t) {

            }
        });
    }

    /**
     * Missing extras come back as null; a null Id is then concatenated as the text "null" into the
     * report signature.
     */
    private void getId() {
        Id = getIntent().getStringExtra("ID");
        PPUConstants.subjectId = Id;
        subjectName = getIntent().getStringExtra("subject_name");
        from = getIntent().getStringExtra("from");
    }

    /**
     * Loads the stored ids into the fields, keeping the "0" or empty default for any key whose
     * value is empty.
     */
    private void getSharedPrefrencedata() {
        try {
            pref = SharedPrefrences.getPreferences(TestwiseAnalysisActivity.this);
            // The single & evaluates both operands, so getString runs twice for each key whether
            // or not the first test passes.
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

    /**
     * Fills the accuracy, test count, answer counts and their singular or plural labels from
     * subjectDetail, stores the counts in PPUConstants, then builds the donut data.
     */
    private void setSubjectData() {
        try {

            // Accuracy is shown bare in txtOverallprogress and with "%" in txtAccuracy; a null
            // value shows as "0" in both.
            if (subjectDetail.getAccuracy() != null) {
                txtOverallprogress.setText(subjectDetail.getAccuracy() + "");
            } else {
                txtOverallprogress.setText("0");
            }
            if (subjectDetail.getAccuracy() != null) {
                txtAccuracy.setText(subjectDetail.getAccuracy() + "%");
            } else {
                txtAccuracy.setText("0" + "%");
            }

            if (subjectDetail.getNumberOfTestTaken() != null) {
                // A non-numeric count throws here and jumps to the catch at the end of this try,
                // skipping the remaining text setup; the pie code after the try still runs with
                // whatever totals PPUConstants already holds.
                PPUConstants.TOTAL_TESTS = Integer.parseInt(subjectDetail.getNumberOfTestTaken());
                if (Integer.parseInt(subjectDetail.getNumberOfTestTaken()) > 1) {
                    txtTesttaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
                } else {
                    txtTesttaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
                }

            } else {
                PPUConstants.TOTAL_TESTS = 0;
                txtTesttaken2.setText(Constants.testTaken);
            }

            // The performance panel and the report button are shown only when an accuracy value
            // exists.
            if (subjectDetail.getAccuracy() != null) {
                performanceData.setVisibility(View.VISIBLE);
                layoutShowReportBtn.setVisibility(View.VISIBLE);
            } else {
                performanceData.setVisibility(View.GONE);
                layoutShowReportBtn.setVisibility(View.GONE);
            }

            if (subjectDetail.getAccuracy() != null && !subjectDetail.getAccuracy().equalsIgnoreCase("")) {
                // Rounded up, so an accuracy of "72.3" sets the bar to 73.
                int accuracy = (int) Math.ceil(Float.parseFloat(subjectDetail.getAccuracy()));
                progressYourScore.setProgress(accuracy);
            } else {
                progressYourScore.setProgress(0);
            }

            // Total questions is the sum of correct, wrong and missed; if any of the three is null
            // or not a number it stays 0. For "7", "2" and "1" it is 10, and the text below reads
            // "7 out of 10 " followed by Constants.correctAns.
            int questions = 0;
            try {
                questions = Integer.parseInt(subjectDetail.getCorrectAnswer()) + Integer.parseInt(subjectDetail.getWrongAnswer()) + Integer.parseInt(subjectDetail.getMissedAnswer());
            } catch (Exception e) {

            }

            if (subjectDetail.getCorrectAnswer() != null) {
                txtMsg2.setText(subjectDetail.getCorrectAnswer() + " out of " + questions + " " + Constants.correctAns);
            } else {
                // A null correct count gets the literal English wording instead of
                // Constants.correctAns.
                txtMsg2.setText("0" + " out of " + questions + " correct answer");
            }

            txtSubject.setText(subjectDetail.getSubjectName());

            // Each total becomes 0 when its value is null or empty and is parsed otherwise; a
            // non-numeric value throws to the catch below.
            if (subjectDetail.getCorrectAnswer() != null) {
                if (subjectDetail.getCorrectAnswer().length() > 0) {
                    PPUConstants.TOTAL_CORRECT = Integer.parseInt(subjectDetail.getCorrectAnswer());
                } else {
                    PPUConstants.TOTAL_CORRECT = 0;
                }
            } else {
                PPUConstants.TOTAL_CORRECT = 0;
            }
            if (subjectDetail.getWrongAnswer() != null) {
                if (subjectDetail.getWrongAnswer().length() > 0) {
                    PPUConstants.TOTAL_WRONG = Integer.parseInt(subjectDetail.getWrongAnswer());
                } else {
                    PPUConstants.TOTAL_WRONG = 0;
                }
            } else {
                PPUConstants.TOTAL_WRONG = 0;
            }

            if (subjectDetail.getMissedAnswer() != null) {
                if (subjectDetail.getMissedAnswer().length() > 0) {
                    PPUConstants.TOTAL_SKIPPED = Integer.parseInt(subjectDetail.getMissedAnswer());
                } else {
                    PPUConstants.TOTAL_SKIPPED = 0;
                }
            } else {
                PPUConstants.TOTAL_SKIPPED = 0;
            }

            txtCorrectans.setText(PPUConstants.TOTAL_CORRECT + "");
            txtWrongans.setText(PPUConstants.TOTAL_WRONG + "");
            txtUnanswered.setText(PPUConstants.TOTAL_SKIPPED + "");

            // 0 and 1 take the singular label and anything else the plural, so 2 shows "correct
            // answers".
            if (PPUConstants.TOTAL_CORRECT == 0 || PPUConstants.TOTAL_CORRECT == 1) {
                txtCorrectans.setText(PPUConstants.TOTAL_CORRECT + "");
                txtCorrect.setText("correct answer");
            } else {
                txtCorrectans.setText(PPUConstants.TOTAL_CORRECT + "");
                txtCorrect.setText("correct answers");
            }

            if (PPUConstants.TOTAL_WRONG == 0 || PPUConstants.TOTAL_WRONG == 1) {
                txtWrongans.setText(PPUConstants.TOTAL_WRONG + "");
                txtWrong.setText("wrong answer");

            } else {
                txtWrongans.setText(PPUConstants.TOTAL_WRONG + "");
                txtWrong.setText("wrong answers");
            }
            if (PPUConstants.TOTAL_SKIPPED == 0 || PPUConstants.TOTAL_SKIPPED == 1) {
                txtUnanswered.setText(PPUConstants.TOTAL_SKIPPED + "");
                txtUnanswer.setText("skipped question");
            } else {
                txtUnanswered.setText(PPUConstants.TOTAL_SKIPPED + "");
                txtUnanswer.setText("skipped questions");
            }
        } catch (Exception efg) {

        }

        // With at least one test taken, the three slices follow the totals in the order correct,
        // wrong, skipped; otherwise a single slice of 100 serves as a placeholder ring.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (PPUConstants.TOTAL_TESTS > 0) {
            entries.add(new PieEntry(PPUConstants.TOTAL_CORRECT, ""));
            entries.add(new PieEntry(PPUConstants.TOTAL_WRONG, ""));
            entries.add(new PieEntry(PPUConstants.TOTAL_SKIPPED, ""));
        } else {
            entries.add(new PieEntry(100, ""));
        }
        // The slice spacing, icon offset and selection shift set next apply to every entry.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors pair with the entries by index, so the three colors must stay in the same order
        // as the three slices; the placeholder slice takes the gray resource color.
        if (PPUConstants.TOTAL_TESTS > 0) {
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(getResources().getColor(R.color.colorGray));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter is set, but setDrawValues(false) keeps slice values from being drawn.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        chart_progress.setData(data);
        // Clears any highlighted slice before invalidate redraws the chart with the new data.
        chart_progress.highlightValues(null);
        chart_progress.invalidate();
    }


    /**
     * Styles the progress pie as a thin animated ring without legend, labels, description or
     * center text; it sets no data.
     */
    private void TestProgressSetup() {
        chart_progress.setUsePercentValues(true);
        chart_progress.getDescription().setEnabled(false);
        // Extra padding in chart units: left 5, top 10, right 5, bottom 5.
        chart_progress.setExtraOffsets(5, 10, 5, 5);

        chart_progress.setDragDecelerationFrictionCoef(0.95f);

        chart_progress.setDrawCenterText(false);

        chart_progress.setDrawHoleEnabled(true);
        chart_progress.setHoleColor(Color.TRANSPARENT);

        chart_progress.setTransparentCircleColor(Color.TRANSPARENT);
        // Alpha 110 out of 255 for the ring drawn around the hole; with the transparent color and
        // the same radius as the hole it adds nothing visible.
        chart_progress.setTransparentCircleAlpha(110);

        // A hole radius of 90 percent leaves only the outer tenth of the radius as the colored
        // ring.
        chart_progress.setHoleRadius(90f);
        chart_progress.setTransparentCircleRadius(90f);

        chart_progress.setDrawCenterText(false);

        chart_progress.setRotationAngle(0);
        // Rotation is disabled, while tap highlighting stays on.
        chart_progress.setRotationEnabled(false);
        chart_progress.setHighlightPerTapEnabled(true);

        // The slices grow over 1400 ms with a quadratic ease.
        chart_progress.animateY(1400, Easing.EaseInOutQuad);
        chart_progress.getLegend().setEnabled(false);
        chart_progress.setDrawEntryLabels(false);
        chart_progress.setEntryLabelColor(Color.BLACK);
        chart_progress.setEntryLabelTextSize(12f);

    }

    /**
     * Shows total time, answering speed and average test duration, then turns speed and duration
     * into dial progress and arrow rotations.
     */
    private void setProgressObject() {
        try {
            // Written without any check, so a null total time shows as "null" before the minutes
            // label.
            txtTotalTimeVal.setText(statics_new.getTotalTime() + " " + Constants.minuts);

            // A null value, the text "null" or "0" shows as a dash.
            if (statics_new.getQuickAnswer() == null || statics_new.getQuickAnswer().equalsIgnoreCase("null") || statics_new.getQuickAnswer().equalsIgnoreCase("0")) {
                txtKeceptonVal.setText("-");
            } else {
                // The span enlarges the number up to the first space by 1.5 times; "4" followed by
                // a space and Constants.quesPerMin shows "4" enlarged. The appended space ensures
                // indexOf finds a position.
                SpannableString ss1 = new SpannableString(statics_new.getQuickAnswer() + " " + Constants.quesPerMin);
                ss1.setSpan(new RelativeSizeSpan(1.5f), 0, ss1.toString().indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtKeceptonVal.setText(ss1);
            }

            if (statics_new.getAverageTestDuration() == null || statics_new.getAverageTestDuration().equalsIgnoreCase("null") || statics_new.getAverageTestDuration().equalsIgnoreCase("0")) {
                txtDurasiVal.setText("-");
            } else {

                // Same enlargement for the duration number in front of Constants.minuts.
                SpannableString ss2 = new SpannableString(statics_new.getAverageTestDuration() + " " + Constants.minuts);
                ss2.setSpan(new RelativeSizeSpan(1.5f), 0, ss2.toString().indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtDurasiVal.setText(ss2);
            }
            // Parsed after the text is set, so a null value throws NullPointerException and the
            // text "null" throws NumberFormatException; the catch then leaves the dials and arrows
            // unchanged while the texts above stay.
            float quickAns = Float.parseFloat(statics_new.getQuickAnswer());
            float averageTestDuration = Float.parseFloat(statics_new.getAverageTestDuration());
            // Speed is scaled by 10 and duration by 5, then both by 3.6. A speed of 2.5 gives 25,
            // dial progress 90 and arrow rotation 100; a duration of 12 gives 60, progress 216 and
            // rotation 226.
            quickAns = quickAns * 10;
            averageTestDuration = averageTestDuration * 5;
            circleLearn.setProgress((int) (quickAns * 3.6));
            circlePractice.setProgress((int) (averageTestDuration * 3.6));
            // Each arrow is rotated 10 more than its dial value before the rotate_clockwise
            // animation starts on it.
            imgMenjawab.setRotation((float) ((quickAns * 3.6) + 10));
            addAnimation(imgMenjawab);
            imgDurasiTest.setRotation((float) ((averageTestDuration * 3.6) + 10));
            addAnimation(imgDurasiTest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the rotate_clockwise animation anew on each call and starts it on the view, on top of
     * the rotation set beforehand.
     */
    private void addAnimation(ImageView view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
    }

    /**
     * Builds the line chart from testAdaptiveslist, then fixes its viewport; it works on the chart
     * field and the list field.
     */
    public void make_line_graph(LineChartView line_chart) {
        generateData(testAdaptiveslist);
        resetViewport();
    }

    /**
     * Creates a new vertical BarChartAdapter over all_questionList on each call; the fixed-size
     * flag and disabled nested scrolling apply to the RecyclerView itself.
     */
    private void generateBarChart() {
        barChart.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        barChart.setLayoutManager(layoutManager);
        barChart.setNestedScrollingEnabled(false);
        BarChartAdapter adapter = new BarChartAdapter(TestwiseAnalysisActivity.this, all_questionList);
        barChart.setAdapter(adapter);
    }

    /**
     * Builds a baseline, a main line through each test's progress, up to six dashed vertical bars,
     * both axes, and a bitmap of value bubbles. Test k sits at x = k + 0.5 inside a unit-wide
     * slot, which resetViewport's 0 to n range fits.
     */
    private void generateData(List<TestAdaptive> testAdaptiveslist) {
        List<Line> lines = new ArrayList<Line>();
        ArrayList<String> months = new ArrayList<>();
        Line line;
        String progress = "";
        List<PointValue> mValues = new ArrayList<>();
        List<PointValue> bottomVal = new ArrayList<>();
        // Starting at 0.5 centres each point in its slot: tests 0, 1 and 2 plot at x 0.5, 1.5 and
        // 2.5.
        float i = 0.5f;
        if (testAdaptiveslist != null && testAdaptiveslist.size() > 0) {
            // The caller's list is reversed in place, so the labels, bars, axis ticks and bubbles
            // built later all follow the reversed order.
            Collections.reverse(testAdaptiveslist);
            for (int w = 0; w < testAdaptiveslist.size(); w++) {
                progress = testAdaptiveslist.get(w).getProgressVal() + "";
                // An empty value or one containing "-" plots as 0, so "-5.0" becomes 0.
                if (progress.length() > 0 && !progress.contains("-")) {

                } else {
                    progress = "0";
                }
                months.add(testAdaptiveslist.get(w).getMonthName());
                int testInteger = 10;
                // With new_score at 10 the factor is 1, so a progress of 64.5 plots at y 64.5 plus
                // veritcal_diffrence_const.
                int newnumber = testInteger / new_score;
                mValues.add(new PointValue(i, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
                // The baseline gets one point at each slot's left edge, and one more after the
                // loop at the right edge; three tests give x 0, 1, 2 and 3, all at y 0.
                bottomVal.add(new PointValue(i - 0.5f, 0));
                i = i + 1;
            }

        } else {
            // With no tests, five placeholder labels and five zero points at x 0 to 4 are used,
            // while the chart itself is hidden further down in favour of zerograph.
            months.add("Test1");
            months.add("Test2");
            months.add("Test3");
            months.add("Test4");
            months.add("Test5");
            mValues.add(new PointValue(0, Float.parseFloat("0")));
            mValues.add(new PointValue(1, Float.parseFloat("0")));
            mValues.add(new PointValue(2, Float.parseFloat("0")));
            mValues.add(new PointValue(3, Float.parseFloat("0")));
            mValues.add(new PointValue(4, Float.parseFloat("0")));

            bottomVal.add(new PointValue(0, Float.parseFloat("0")));
            bottomVal.add(new PointValue(1, Float.parseFloat("0")));
            bottomVal.add(new PointValue(2, Float.parseFloat("0")));
            bottomVal.add(new PointValue(3, Float.parseFloat("0")));
            bottomVal.add(new PointValue(4, Float.parseFloat("0")));
        }


        if (bottomVal.size() > 0) {
            bottomVal.add(new PointValue(i - 0.5f, 0));
        }

        // The baseline is added first, so every other line is drawn over it, with no point
        // markers.
        Line zeroLine = new Line(bottomVal);
        zeroLine.setColor(Color.parseColor("#FFC452")).setShape(ValueShape.SQUARE);
        zeroLine.setFilled(isFilled);
        zeroLine.setHasLines(hasLines);
        zeroLine.setStrokeWidth(5);
        zeroLine.setHasLabels(false);
        zeroLine.setHasLabelsOnlyForSelected(hasLabelForSelected);
        zeroLine.setHasLines(hasLines);
        zeroLine.setHasPoints(false);
        zeroLine.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(zeroLine);

        // Main line through the values, with straight segments and no point markers, since the
        // point radius is 0.
        line = new Line(mValues);
        line.setColor(Color.parseColor("#F5984E")).setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(isFilled);
        line.setStrokeWidth(5);
        line.setHasLabels(hasLabels);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(false);
        line.setPointRadius(0);
        line.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line);

        Line line1 = null;
        Line line2 = null;
        Line line3 = null;
        Line line4 = null;

        // The same height factor as in the loop above, so each bar ends exactly on the main line.
        int testInteger = 10;
        int newnumber = testInteger / new_score;
        // For one to five tests, each test gets a dashed vertical segment from its value down to
        // veritcal_diffrence_const at x = k + 0.5; a single test uses dash pattern {1, 1} and two
        // to five use {1, 10}.
        if (testAdaptiveslist.size() == 1) {
            // Index 0 is the first entry after the reversal, so each bar lines up with its point
            // on the main line.
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setHasPoints(false);
            line1.setStrokeWidth(3);
            line1.setPathEffect(new DashPathEffect(new float[]{1, 1}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);
        }
        // Two tests give bars at x 0.5 and 1.5.
        if (testAdaptiveslist.size() == 2) {
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setStrokeWidth(3);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setHasPoints(false);
            line1.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);

            progress = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> mValues2 = new ArrayList<>();
            mValues2.add(new PointValue(1.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues2.add(new PointValue(1.5f, veritcal_diffrence_const));
            line2 = new Line(mValues2);
            line2.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);
        }
        // Three tests give bars at x 0.5, 1.5 and 2.5.
        if (testAdaptiveslist.size() == 3) {
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setHasPoints(false);
            line1.setStrokeWidth(3);
            line1.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);

            progress = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> mValues2 = new ArrayList<>();
            mValues2.add(new PointValue(1.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues2.add(new PointValue(1.5f, veritcal_diffrence_const));
            line2 = new Line(mValues2);
            line2.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            progress = testAdaptiveslist.get(2).getProgressVal() + "";
            List<PointValue> mValues3 = new ArrayList<>();
            mValues3.add(new PointValue(2.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues3.add(new PointValue(2.5f, veritcal_diffrence_const));
            line3 = new Line(mValues3);
            line3.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setStrokeWidth(3);
            line3.setHasPoints(false);
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);
        }
        // Four tests give bars at x 0.5 through 3.5.
        if (testAdaptiveslist.size() == 4) {
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setStrokeWidth(3);
            line1.setHasPoints(false);
            line1.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);

            progress = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> mValues2 = new ArrayList<>();
            mValues2.add(new PointValue(1.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues2.add(new PointValue(1.5f, veritcal_diffrence_const));
            line2 = new Line(mValues2);
            line2.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setStrokeWidth(3);
            line2.setHasPoints(false);
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            progress = testAdaptiveslist.get(2).getProgressVal() + "";
            List<PointValue> mValues3 = new ArrayList<>();
            mValues3.add(new PointValue(2.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues3.add(new PointValue(2.5f, veritcal_diffrence_const));
            line3 = new Line(mValues3);
            line3.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            progress = testAdaptiveslist.get(3).getProgressVal() + "";
            List<PointValue> mValues4 = new ArrayList<>();
            mValues4.add(new PointValue(3.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues4.add(new PointValue(3.5f, veritcal_diffrence_const));
            line4 = new Line(mValues4);
            line4.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setStrokeWidth(3);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);
        }

        // Five tests give bars at x 0.5 through 4.5.
        if (testAdaptiveslist.size() == 5) {
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setStrokeWidth(3);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setHasPoints(false);
            line1.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);

            progress = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> mValues2 = new ArrayList<>();
            mValues2.add(new PointValue(1.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues2.add(new PointValue(1.5f, veritcal_diffrence_const));
            line2 = new Line(mValues2);
            line2.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            progress = testAdaptiveslist.get(2).getProgressVal() + "";
            List<PointValue> mValues3 = new ArrayList<>();
            mValues3.add(new PointValue(2.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues3.add(new PointValue(2.5f, veritcal_diffrence_const));
            line3 = new Line(mValues3);
            line3.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            progress = testAdaptiveslist.get(3).getProgressVal() + "";
            List<PointValue> mValues4 = new ArrayList<>();
            mValues4.add(new PointValue(3.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues4.add(new PointValue(3.5f, veritcal_diffrence_const));

            line4 = new Line(mValues4);
            line4.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            progress = testAdaptiveslist.get(4).getProgressVal() + "";
            List<PointValue> mValues5 = new ArrayList<>();
            mValues5.add(new PointValue(4.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues5.add(new PointValue(4.5f, veritcal_diffrence_const));

            Line line5 = new Line(mValues5);
            line5.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setStrokeWidth(3);
            line5.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);
        }

        // For six to nine tests, bars with dash pattern {2, 10} are drawn for the first six
        // entries only, at x 0.5 through 5.5; with more than nine tests no bars are drawn.
        if (testAdaptiveslist.size() == 6 || testAdaptiveslist.size() == 7 || testAdaptiveslist.size() == 8 || testAdaptiveslist.size() == 9) {
            progress = testAdaptiveslist.get(0).getProgressVal() + "";
            List<PointValue> mValues1 = new ArrayList<>();
            // The first two bars list the base point before the top point, while the rest list top
            // then base; both give the same vertical segment.
            mValues1.add(new PointValue(0.5f, veritcal_diffrence_const));
            mValues1.add(new PointValue(0.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            line1 = new Line(mValues1);
            line1.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line1.setCubic(isCubic);
            line1.setFilled(isFilled);
            line1.setHasLabels(false);
            line1.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line1.setHasLines(hasLines);
            line1.setHasPoints(false);
            line1.setStrokeWidth(3);
            line1.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line1.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line1);

            progress = testAdaptiveslist.get(1).getProgressVal() + "";
            List<PointValue> mValues2 = new ArrayList<>();
            mValues2.add(new PointValue(1.5f, veritcal_diffrence_const));
            mValues2.add(new PointValue(1.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            line2 = new Line(mValues2);
            line2.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            progress = testAdaptiveslist.get(2).getProgressVal() + "";
            List<PointValue> mValues3 = new ArrayList<>();
            mValues3.add(new PointValue(2.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues3.add(new PointValue(2.5f, veritcal_diffrence_const));
            line3 = new Line(mValues3);
            line3.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            progress = testAdaptiveslist.get(3).getProgressVal() + "";
            List<PointValue> mValues4 = new ArrayList<>();
            mValues4.add(new PointValue(3.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues4.add(new PointValue(3.5f, veritcal_diffrence_const));

            line4 = new Line(mValues4);
            line4.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            progress = testAdaptiveslist.get(4).getProgressVal() + "";
            List<PointValue> mValues5 = new ArrayList<>();
            mValues5.add(new PointValue(4.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues5.add(new PointValue(4.5f, veritcal_diffrence_const));

            Line line5 = new Line(mValues5);
            line5.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setStrokeWidth(3);
            line5.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);

            progress = testAdaptiveslist.get(5).getProgressVal() + "";
            List<PointValue> mValues6 = new ArrayList<>();
            mValues6.add(new PointValue(5.5f, (Float.parseFloat(progress) * newnumber) + veritcal_diffrence_const));
            mValues6.add(new PointValue(5.5f, veritcal_diffrence_const));

            Line line6 = new Line(mValues6);
            line6.setColor(Color.parseColor("#667CEB")).setShape(shape);
            line6.setCubic(isCubic);
            line6.setFilled(isFilled);
            line6.setHasLabels(false);
            line6.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line6.setHasLines(hasLines);
            line6.setHasPoints(false);
            line6.setStrokeWidth(3);
            line6.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line6.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line6);
        }

        // The lines are wrapped here with axis names from Constants when hasAxesNames is set, or
        // with no axes when hasAxes is false.
        data = new LineChartData(lines);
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

        // One x tick per test at x = m + 0.5 with that test's month label; a missing label becomes
        // an empty string, and an empty list yields no ticks.
        List<Float> titleValues = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        List<String> up_text_views = new ArrayList<>();
        float j = 0.5f;
        for (int m = 0; m < testAdaptiveslist.size(); m++) {
            titleValues.add(j);
            if (months.size() > 0) {
                try {
                    labels.add(months.get(m));
                } catch (Exception e) {
                    labels.add("");
                }
            } else {
                labels.add("");
            }
            j = j + 1;
        }

        // Y axis from 20 to 100 in steps of 20, with grid lines and the separation line turned
        // off.
        float start = 20;
        float stop = 100;
        int block = 20;

        up_text_views = new ArrayList<>();

        Axis yAxis = com.Mivinex.Sysavan.ChartLib.model.Axis.generateAxisFromRange(start, stop, block);
        yAxis.setTextSize(8);
        yAxis.setHasLines(false);
        yAxis.setHasSeparationLine(false);
        yAxis.setTextColor(Color.parseColor("#736F6E"));
        yAxis.setLineColor(Color.parseColor("#F5984E"));

        // The x axis uses the same positions as the points, so each label sits under its test.
        Axis xAxis = Axis.generateAxisFromCollection(titleValues, labels);
        xAxis.setTextSize(10);
        xAxis.setHasLines(false);
        xAxis.setHasTiltedLabels(false);
        xAxis.setTextColor(Color.parseColor("#736F6E"));
        xAxis.setHasSeparationLine(false);


        LineChartData data1 = new LineChartData();
        data1.setLines(lines);
        data1.setAxisYLeft(yAxis);
        data1.setAxisXBottom(xAxis);

        // Values can be selected by touch, while zoom is disabled.
        chart.setValueSelectionEnabled(true);
        chart.setZoomEnabled(false);

        // The base value matters only for filled lines, and isFilled is false for every line here.
        data1.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data1);

        DisplayMetrics displaymetrics = new DisplayMetrics();

        // The header width is split into one slot per test, with 1 used for an empty list so the
        // division cannot be by zero. A 1000 px header with 4 tests gives slots of 250, and bubble
        // centres at 145, 395, 645 and 895.
        int bubbleCreateSize = testAdaptiveslist.size();
        if (testAdaptiveslist.size() == 0) {
            bubbleCreateSize = 1;
        }
        finalWidth = relHeaderNew.getWidth();
        finalHeight = relHeaderNew.getHeight();
        int eachsize = finalWidth / bubbleCreateSize;
        int left = (eachsize + 10 + 30) / 2;

        // Sized to the header's current size; a zero width or height makes createBitmap throw
        // IllegalArgumentException, which is why the graph is drawn only after a delay.
        Bitmap bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        int top = 0;
        try {
            // Bubble baseline is 190 dp converted to pixels: 380 px at density 2, and 0 if the
            // resources lookup fails.
            top = (int) (190 * getResources().getDisplayMetrics().density);
        } catch (Exception ex) {
        }

        if (testAdaptiveslist.size() > 0) {
            zerograph.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.GONE);
            // With data, the chart replaces the placeholder image and text.
            chart.setVisibility(View.VISIBLE);

            // draw a value bubble above each test's bar
            for (int z = 0; z < testAdaptiveslist.size(); z++) {
                progress = testAdaptiveslist.get(z).getProgressVal() + "";
                // Each pass wraps the same bitmap in a new Canvas, so the bubbles build up on one
                // image, which is set on the header after every draw.
                Canvas myCanvas = new Canvas(bitmap);
                float scale = getResources().getDisplayMetrics().density;
                Paint paint = new Paint();
                circlePaint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(10 * scale);
                paint.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();
                // Shows the integer part of the progress value, formatted in the default locale.
                String text = String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(z).getProgressVal().intValue());
                paint.getTextBounds(text, 0, String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(z).getProgressVal().intValue()).length(), bounds);

                circlePaint.setColor(Color.parseColor("#234684"));

                circlePaint.setAntiAlias(true);
                // A bubble rises one pixel per density unit of progress: 64 at density 2 lifts it
                // by 128 px, to y 252 when top is 380.
                int valueHeight = (int) (Float.parseFloat(progress) * getResources().getDisplayMetrics().density);
                // The circle's radius is the text width plus 5 px.
                myCanvas.drawCircle(left, top - valueHeight, bounds.width() + 5, circlePaint);
                // The text baseline is 5 px below the circle centre, so the number sits near the
                // middle of the bubble.
                myCanvas.drawText(String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(z).getProgressVal().intValue()), left, (top - valueHeight) + 5, paint);

                relHeaderNew.setImageBitmap(bitmap);
                relHeaderNew.invalidate();
                // The next bubble moves one slot width to the right.
                left = left + eachsize;
            }
        } else {
            // With no tests, the chart is hidden and the placeholder image shows with the current
            // month name.
            zerograph.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            txtZeroReport.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, which matches the index range that getMonthForInt
            // accepts.
            int currentMonth = calendar.get(Calendar.MONTH);

            String month = getMonthForInt(currentMonth);
            txtZeroReport.setText(month);
        }
    }

    /**
     * Returns the default locale's full month name for a 0-based index, so 0 gives "January" in an
     * English locale; any index outside 0 to 11 returns "wrong".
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
     * Fixes both the maximum and the current viewport: y runs from 0 to 110, leaving room above
     * the top tick of 100, and x from 0 to the test count, so three tests span 0 to 3 with points
     * at 0.5, 1.5 and 2.5.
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
            // With no tests, x runs from 0 to 5, matching the five placeholder points at x 0 to 4.
            final Viewport v = new Viewport(chart.getMaximumViewport());
            v.bottom = 0;
            v.top = 110;
            v.left = 0;
            v.right = 5;
            chart.setMaximumViewport(v);
            chart.setCurrentViewport(v);
        }
    }

}
