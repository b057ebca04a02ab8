/*
 * Shows one subject's test performance: an accuracy ring and answer pie, correct, wrong and
 * skipped counts, speed and duration dials, key focus chapters, and a month-wise line chart whose
 * value bubbles are painted onto a separate bitmap. When the fragment is marked visible,
 * setUserVisibleHint picks one of three sources for the report. In license-activated mode 2 it
 * builds the report on a background thread from the activity's subject list and the local comment
 * database. Otherwise it fetches from the server with an MD5 checksum and caches the JSON, or,
 * with no connection, reads that cached JSON. Every path ends in getParsedData, which splits the
 * Progressg object into fields and calls the setters, then builds the chart 1000 ms later because
 * generateData needs the header image size captured by a pre-draw listener. Views must be bound by
 * initView before any of this runs, and answer totals are shared with other screens through static
 * PPUConstants counters.
 */
package com.Mivinex.indonesia.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListener;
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
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoActivity;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoNewActivity;
import com.Mivinex.indonesia.report.adapter.KeyFocusAdapter;
import com.Mivinex.indonesia.report.bean.ContentConsumption;
import com.Mivinex.indonesia.report.bean.KeyFocusArea;
import com.Mivinex.indonesia.report.bean.MasterOfMaterial;
import com.Mivinex.indonesia.report.bean.Progressg;
import com.Mivinex.indonesia.report.bean.Report;
import com.Mivinex.indonesia.report.bean.Response_Main;
import com.Mivinex.indonesia.report.bean.Statics_new;
import com.Mivinex.indonesia.report.bean.StudyNow;
import com.Mivinex.indonesia.report.bean.SubjectDetail;
import com.Mivinex.indonesia.report.bean.SubjectWiseProgress_;
import com.Mivinex.indonesia.report.bean.SyllabusCoverage;
import com.Mivinex.indonesia.report.bean.SyllabusDetail;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three listener interfaces. Among their callbacks, only onSubjectDetails stores
 * anything: it fills the statistic fields that the license-mode path turns into SubjectDetail and
 * Statics_new.
 */
public class PerformanceFragment extends Fragment implements BusinessUtility.OnBusinessResultListener,
        LoliPopCommentDataSource.DataPassListener, LicenseActivationListener {

    /**
     * Saved in onAttach and passed to every GenericFontManager call. The fragment lifecycle runs
     * onAttach before onCreateView, so it is set before initView and setCustomFont use it.
     */
    private Context mContext;

    /**
     * Selection ids copied from preferences by getSharedPrefrencedata. A missing or empty stored
     * value keeps the "0" or "" default. boardId, classId and subject_id also form the key of the
     * cached performance JSON.
     */
    private String boardId = "0", classId = "0", chapter_id = "0",
            subject_id = "0", topic_id = "0", user_id = "", from = "", subject_name = "";
    private LinearLayout layoutShowReportBtn, tvNorecentLayout, ll_detail_report;
    /**
     * Statistics as text, written by onSubjectDetails and read when the license-mode path builds
     * SubjectDetail and Statics_new. Until that callback runs, they hold "0".
     */
    private String noOfTest = "0", correct = "0", wrong = "0", skipped = "0", accuracy = "0",
            totalTime = "0", averageTime = "0", quickAnswer = "0", subjectName = "";
    /**
     * averageScore receives Double.parseDouble of the score text passed to onSubjectDetails and is
     * placed into the SubjectDetail built in license mode.
     */
    private double myScore = 0.0, averageScore = 0.0, bestScore = 0.0;
    /**
     * Divisor in the chart's y scale factor 10 / new_score. This is integer division, so with 10
     * the factor is exactly 1 and a progress value of 60 is plotted at 60.
     */
    private int new_score = 10;
    private Statics_new statics_new;
    private SubjectDetail subjectDetail;
    private StudyNow studyNow;
    private ImageView ivRightAnswer, ivWrongAnswer, ivSkippedAnswer;
    private RelativeLayout rel_content, performanceData;
    private LineChartView chart;
    private PieChart piechart_progress;
    private ImageView rel_header_new, img_menjawab, img_durasi_test, zerograph;
    private DonutProgress circle_learn, circle_practice;
    private TextView txt_overallprogress, txt_testtaken2, show_report_indo, tv_progress, txt_subject,
            txt_correctans, txt_correct, txt_wrong, txt_unanswer, txt_unanswered, txt_msg2, txt_total_time_val,
            txt_Kecepton, txt_Kecepton_val,
            txt_durasi, txt_durasi_val, txt_accuracy, txt_wrongans,
            txt_msg, txt_statiks, txt_total_time, txt_msg4, txt_msg1, txt_graph, txt_content, txt_subject_name,
            txt_subject_vcontent, txt_subject_icontent, tvAverageScore, tvNorecent, txt_zero_report;
    private ProgressBar progress_your_score;
    /**
     * The whole report. Each loading path replaces it and then calls getParsedData, which copies
     * its parts into subjectDetail, keyFocusAreasList, statics_new, testAdaptiveslist and
     * studyNow.
     */
    private Progressg progress;
    private List<KeyFocusArea> keyFocusAreasList = new ArrayList<>();
    private List<TestAdaptive> testAdaptiveslist = new ArrayList<>();
    /**
     * Output of getSortedData, with one merged entry per service name. checkStatus reads it to
     * skip names already merged, so it has to be emptied before each merge run.
     */
    private ArrayList<ContentConsumption> contentConsumptionstemp = new ArrayList<>();
    private Dialog dialog;
    private RecyclerView recycle_progress_list;
    private KeyFocusAdapter adapter;
    RecyclerView.LayoutManager mLayoutManager;
    private SharedPreferences pref;
    private String subscriptionSubjects, worksheetServiceId, sma_title;
    private SyllabusCoverage syllabusCoverage;
    /**
     * Set by the license-mode path or taken from the server report. The subject name and
     * rel_content click handlers read its id, icon and color string from it.
     */
    private SyllabusDetail syllabusdetail;
    /**
     * Report id taken from the intent's "ID" extra in getIds. It is sent as a request parameter
     * and is also part of the checksum text.
     */
    private String Id = "";

    Paint circlePaint;
    /**
     * finalHeight and finalWidth are the header image's measured size, recorded once by the
     * pre-draw listener, and they size the bubble bitmap in generateData. veritcal_diffrence_const
     * is added to every plotted y value; at 0 it shifts nothing.
     */
    private int finalHeight = 0, finalWidth = 0, veritcal_diffrence_const = 0;
    /**
     * Display density. generateData multiplies its pixel offsets by it, so 10 * scale is 20 px at
     * density 2.
     */
    private float scale;
    private ValueShape shape = ValueShape.CIRCLE;
    private LineChartData data;
    /**
     * Style switches read by generateData when configuring lines and axes. Changing one affects
     * every line that reads it, including all dashed dividers.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, because initView's first font call already needs it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initView binds every view that later steps touch, setCustomFont
        // styles those views, and getSharedPrefrencedata reloads the ids. PPUConstants.subjectId
        // is cleared and then set again from the intent by getIds. An exception stops the
        // remaining steps, is printed, and the inflated view is still returned.
        View view = inflater.inflate(R.layout.frag_detail_nilai_indo, container, false);
        try {

            initView(view);
            setCustomFont();
            getSharedPrefrencedata();
            PPUConstants.subjectId = "";
            getIds();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * initView
     *
     * @param view
     */
    private void initView(View view) {
        // Binds the views, sets their fixed label texts and icons, installs the click handlers and
        // configures the empty pie chart through TestProgressSetup. No report data is read here;
        // that starts in setUserVisibleHint.
        pref = SharedPrefrences.getPreferences(getActivity());
        chart = (LineChartView) view.findViewById(R.id.chart);
        scale = getResources().getDisplayMetrics().density;
        rel_header_new = (ImageView) view.findViewById(R.id.rel_header_new);
        chart.setOnValueTouchListener(new ValueTouchListener());
        // The listener removes itself on its first call, so the header image size is read only
        // once, after measurement and before the first draw. Returning true lets that draw go
        // ahead.
        rel_header_new.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                rel_header_new.getViewTreeObserver().removeOnPreDrawListener(this);
                finalHeight = rel_header_new.getMeasuredHeight();
                finalWidth = rel_header_new.getMeasuredWidth();
                return true;
            }
        });

        txt_zero_report = (TextView) view.findViewById(R.id.txt_zero_report);
        zerograph = (ImageView) view.findViewById(R.id.zerograph);
        txt_correct = view.findViewById(R.id.txt_correct);
        txt_wrong = view.findViewById(R.id.txt_wrong);
        txt_unanswer = view.findViewById(R.id.txt_unanswer);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg4 = view.findViewById(R.id.txt_msg4);
        txt_msg1 = view.findViewById(R.id.txt_msg1);

        txt_statiks = view.findViewById(R.id.txt_statiks);
        txt_Kecepton = view.findViewById(R.id.txt_Kecepton);
        txt_durasi = view.findViewById(R.id.txt_durasi);
        txt_graph = view.findViewById(R.id.txt_graph);
        txt_content = view.findViewById(R.id.txt_content);
        txt_content.setVisibility(View.GONE);
        txt_subject_vcontent = view.findViewById(R.id.txt_subject_vcontent);
        txt_subject_icontent = view.findViewById(R.id.txt_subject_icontent);

        rel_content = view.findViewById(R.id.rel_content);

        ivRightAnswer = (ImageView) view.findViewById(R.id.ivRightAnswer);
        ivWrongAnswer = (ImageView) view.findViewById(R.id.ivWrongAnswer);
        ivSkippedAnswer = (ImageView) view.findViewById(R.id.ivSkippedAnswer);
        tvNorecentLayout = (LinearLayout) view.findViewById(R.id.tvNorecentLayout);

        ll_detail_report = (LinearLayout) view.findViewById(R.id.ll_detail_report);
        tvNorecent = (TextView) view.findViewById(R.id.tvNorecent);
        tvNorecent.setText(Constants.no_test);
        txt_total_time = (TextView) view.findViewById(R.id.txt_total_time);
        tvAverageScore = (TextView) view.findViewById(R.id.tv_average_score);
        tvAverageScore.setVisibility(View.GONE);

        // tv_progress is bound only on tablets, so any later code that touches it must check the
        // same Device_info.isTablet condition.
        if (Device_info.isTablet(getActivity())) {
            tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            tv_progress.setText(Constants.test_progress);
        }
        txt_subject = (TextView) view.findViewById(R.id.txt_subject);
        txt_subject_name = (TextView) view.findViewById(R.id.txt_subject_name);
        txt_subject_name.setVisibility(View.GONE);

        txt_overallprogress = (TextView) view.findViewById(R.id.txt_overallprogress);
        txt_testtaken2 = view.findViewById(R.id.txt_testtaken2);
        txt_correctans = view.findViewById(R.id.txt_correctans);
        txt_unanswered = view.findViewById(R.id.txt_unanswered);
        txt_accuracy = view.findViewById(R.id.txt_accuracy);
        txt_msg2 = view.findViewById(R.id.txt_msg2);
        show_report_indo = view.findViewById(R.id.show_report_indo);
        txt_total_time_val = view.findViewById(R.id.txt_total_time_val);
        txt_Kecepton_val = view.findViewById(R.id.txt_Kecepton_val);
        txt_durasi_val = view.findViewById(R.id.txt_durasi_val);
        img_menjawab = view.findViewById(R.id.img_menjawab);
        img_durasi_test = view.findViewById(R.id.img_durasi_test);

        txt_wrongans = view.findViewById(R.id.txt_wrongans);

        piechart_progress = view.findViewById(R.id.piechart_progress);
        progress_your_score = view.findViewById(R.id.progress_your_score);
        recycle_progress_list = (RecyclerView) view.findViewById(R.id.recycle_progress_list);
        circle_learn = view.findViewById(R.id.circle_learn);
        circle_practice = view.findViewById(R.id.circle_practice);

        performanceData = view.findViewById(R.id.performanceData);
        layoutShowReportBtn = view.findViewById(R.id.layoutShowReportBtn);

        // Static count of tests shared with other screens. It is reset here and set again by
        // setSubjectData, which also uses it to choose between a three-slice pie and a single gray
        // slice.
        PPUConstants.TOTAL_TESTS = 0;

        // initValueInProgress has an empty body, so this call changes nothing; TestProgressSetup
        // then gives the pie chart its fixed look.
        initValueInProgress();

        TestProgressSetup();

        // setCustomFont runs after initView and gives txt_durasi_val family 1, so this family 3
        // setting does not stay in effect.
        GenericFontManager.setFontFamily(mContext, txt_durasi_val, 3);

        show_report_indo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same license-activated mode 2 test that setUserVisibleHint uses to
                // build the report locally. Here it picks ViewTestAttemptIndoActivity; any other
                // mode opens ViewTestAttemptIndoNewActivity. subjectName comes from setStudyData,
                // and the id comes from subjectDetail, which the second branch adds only when it
                // exists.
                if (Constants.isLicenseActivated == 1 && Constants.ApplicationMode == 2) {
                    Intent whitboardintent = new Intent(getActivity(), ViewTestAttemptIndoActivity.class);
                    whitboardintent.putExtra("subject_name", subjectName);
                    whitboardintent.putExtra("subject_id", subjectDetail.getSubjectId());
                    startActivity(whitboardintent);

                } else {
                    Intent whitboardintent = new Intent(getActivity(), ViewTestAttemptIndoNewActivity.class);
                    whitboardintent.putExtra("subject_name", subjectName);
                    if (subjectDetail != null) {
                        whitboardintent.putExtra("subject_id", subjectDetail.getSubjectId());
                    }

                    startActivity(whitboardintent);
                }

            }
        });

        if (!Device_info.isTablet(getActivity())) {
            tvAverageScore.setText(Constants.test_progress);
        }

        // Language code "01" selects the *_s label texts. setSubjectData makes this choice again
        // once the counts are known, and uses other texts for counts of exactly 1.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            txt_correct.setText(Constants.correct_answer_s);
            txt_wrong.setText(Constants.incorrect_answer_s);
            txt_unanswer.setText(Constants.question_skipped_s);
        } else {
            txt_correct.setText(Constants.correct_answer);
            txt_wrong.setText(Constants.wrongAns);
            txt_unanswer.setText(Constants.skipped);
        }

        txt_content.setText(Constants.studyNow);
        txt_graph.setText(Constants.lastFiveMonthPerformance);
        txt_durasi.setText(Constants.averageTestDuration);
        txt_Kecepton.setText(Constants.correctResponseTime);
        txt_statiks.setText(Constants.statistics);
        txt_msg.setText(Constants.accuracy);
        try {
            show_report_indo.setText(Constants.viewTestAttempts);
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }
        txt_msg4.setText(Constants.improvedChapters);
        txt_total_time.setText(Constants.timeSpent);
        txt_msg1.setText(Constants.key_focus_area);
        ivRightAnswer.setImageResource(R.drawable.in_correct);
        ivWrongAnswer.setImageResource(R.drawable.in_wrong);
        ivSkippedAnswer.setImageResource(R.drawable.in_missed);
        txt_subject_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEm.e("EM", ":::::::::Calling 66666666666666");
                // Stores syllabusdetail's id under USER_SUBJECT_ID with a synchronous commit, so
                // the chapter screen can read it as soon as it starts, then passes icon, StudyNow
                // name, video count and parsed color. Tablets open Indo_Activity_Chapter_tab and
                // phones open Indo_Activity_Chapter. Color.parseColor throws
                // IllegalArgumentException for an unparseable color string.
                if (Device_info.isTablet(getActivity())) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
                    editor.commit();
                    Intent intent = new Intent(getActivity(), Indo_Activity_Chapter_tab.class);
                    intent.putExtra("Img URL", syllabusdetail.getSubIcon());
                    intent.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
                    intent.putExtra("Video_count", studyNow.getTotalVideo());
                    intent.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
                    startActivity(intent);
                } else {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
                    editor.commit();
                    Intent intent = new Intent(getActivity(), Indo_Activity_Chapter.class);
                    intent.putExtra("Img URL", syllabusdetail.getSubIcon());
                    intent.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
                    intent.putExtra("Video_count", studyNow.getTotalVideo());
                    intent.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
                    startActivity(intent);

                }
            }
        });

        // Same preference write and extras as the subject name handler, but this one opens
        // Indo_Activity_Chapter on every device type.
        rel_content.setOnClickListener(e -> {

            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
            editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
            editor.commit();
            Intent intent = new Intent(getActivity(), Indo_Activity_Chapter.class);
            intent.putExtra("Img URL", syllabusdetail.getSubIcon());
            intent.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
            intent.putExtra("Video_count", studyNow.getTotalVideo());
            intent.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
            startActivity(intent);

        });

        // Logs the "report_performance" analytics event through UtilCommon, only when
        // Check_Connection reports a network.
        if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
            UtilCommon.logFireBaseEvents(getActivity(), pref, "report_performance", subscriptionSubjects, worksheetServiceId, sma_title);
        }

    }

    /**
     * getSharedPrefrencedata
     */
    private void getSharedPrefrencedata() {
        // Each id is replaced only when the stored text is non-empty: an empty USER_CHAPTER_ID
        // leaves chapter_id at "0". The single & evaluates both sides of each test. An exception
        // is logged, and the ids not yet read keep their defaults.
        try {

            pref = SharedPrefrences.getPreferences(getActivity());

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

    /**
     * setUserVisibleHint
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loading starts here rather than in onCreateView, and it repeats on each change that
        // marks the fragment as visible to the user. Calls with isVisibleToUser false do nothing
        // beyond the superclass.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (Constants.isLicenseActivated == 1 && Constants.ApplicationMode == 2) {
                // The progress dialog is created from the application context obtained through
                // FacebookSdk. It is hidden on the main thread once getParsedData has run.
                dialog = Util.CustomIndoProgress(FacebookSdk.getApplicationContext());
                AsyncTask.execute(new Runnable() {
                                      @Override
                                      public void run() {
                                          // This runnable runs off the main thread, and all view
                                          // work is deferred to runOnUiThread at the end. The
                                          // "subjectObj" parcelable supplies the id, name, icon
                                          // and percentage texts. An empty id becomes 0, and each
                                          // percentage is reformatted with two decimals in the
                                          // default locale, so "45.678" becomes "45.68", or
                                          // "45,68" where a comma is the decimal mark.
                                          final SubjectWiseProgress_ subjectObj = getActivity().getIntent().getExtras().getParcelable("subjectObj");
                                          BusinessUtility businessUtility = new BusinessUtility(PerformanceFragment.this, true, getActivity());
                                          progress = new Progressg();
                                          syllabusdetail = new SyllabusDetail(Integer.parseInt(subjectObj.getId().equals("") ? "0" : subjectObj.getId()), subjectObj.getSubjectName(), subjectObj.getSubjectIcon(), "#FF00FF", String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getProgress())), String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getLearn())), String.format(Locale.getDefault(), "%.2f", Float.parseFloat(subjectObj.getPractice())), "" + 0, "" + 0);
                                          ArrayList<MasterOfMaterial> masterOfMaterialArrayList = new ArrayList<>();
                                          ArrayList<ContentConsumption> contentConsumptionArrayList = new ArrayList<>();
                                          // Only the entry of the static
                                          // Report_Main_Activity_Indo_New.subjects list whose name
                                          // equals the intent's "subject_name" contributes
                                          // chapters. If that extra is missing, both the material
                                          // list and the consumption list stay empty.
                                          for (int i = 0; i < Report_Main_Activity_Indo_New.subjects.size(); i++) {

                                              String lastScreenSubject = getActivity().getIntent().getStringExtra("subject_name");
                                              if (lastScreenSubject != null && lastScreenSubject.equals(Report_Main_Activity_Indo_New.subjects.get(i).getSubject_name())) {

                                                  for (int j = 0; j < Report_Main_Activity_Indo_New.subjects.get(i).getChapters().size(); j++) {
                                                      MasterOfMaterial materialObj = new MasterOfMaterial();
                                                      materialObj.setMaterialName(Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getName());
                                                      // Chapter progress comes from
                                                      // BusinessUtility.getChapterLevelProgress, given the
                                                      // chapter's services, its index j and its rack id.
                                                      // It is formatted in the default locale, like the
                                                      // zero string it is compared with, so the comparison
                                                      // matches in any locale.
                                                      materialObj.setMaterialProgress(String.format(Locale.getDefault(), "%.2f", businessUtility.getChapterLevelProgress(Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getServices(), j, Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getRack_id())));
                                                      // Chapters whose formatted progress is zero are
                                                      // left out of the material list.
                                                      if (!materialObj.getMaterialProgress().equals(String.format(Locale.getDefault(), "%.2f", 0f))) {
                                                          masterOfMaterialArrayList.add(materialObj);
                                                      }

                                                      if (Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getServices() != null) {
                                                          for (int k = 0; k < Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getServices().size(); k++) {
                                                              ServiceInfo serviceObj = Report_Main_Activity_Indo_New.subjects.get(i).getChapters().get(j).getServices().get(k);
                                                              // Service time is read as three colon-separated
                                                              // parts and turned into decimal hours. For example
                                                              // "01:30:30" gives 1 + (30 + 30/60) / 60 = 1.508,
                                                              // stored as "1.51". Locale.US keeps the dot that
                                                              // Double.parseDouble in getSortedData expects. A
                                                              // time without three numeric parts throws here and
                                                              // ends the runnable.
                                                              String[] time = serviceObj.getTotalTime().split(":");

                                                              float hours = Integer.parseInt(time[0]) + ((Integer.parseInt(time[1]) + (Integer.parseInt(time[2]) / 60f)) / 60f);
                                                              String timeFormat = String.format(Locale.US, "%.2f", hours);
                                                              contentConsumptionArrayList.add(new ContentConsumption(serviceObj.getBoardServiceId(), serviceObj.getServiceName(), "", timeFormat, "60"));
                                                          }
                                                      }
                                                  }
                                              }
                                          }

                                          // Reset because checkStatus consults this list while
                                          // merging. An exception from getSortedData is swallowed,
                                          // and the entries merged before it stay in the list.
                                          contentConsumptionstemp = new ArrayList<>();
                                          try {
                                              getSortedData(contentConsumptionArrayList);
                                          } catch (Exception e) {
                                          }

                                          // The merged list is used when it holds entries;
                                          // otherwise the raw per-service list goes into
                                          // SyllabusCoverage.
                                          if (contentConsumptionstemp != null && contentConsumptionstemp.size() > 0) {
                                              syllabusCoverage = new SyllabusCoverage(syllabusdetail, masterOfMaterialArrayList, contentConsumptionstemp);
                                          } else {
                                              syllabusCoverage = new SyllabusCoverage(syllabusdetail, masterOfMaterialArrayList, contentConsumptionArrayList);
                                          }
                                          LoliPopCommentDataSource commentDataSource = new LoliPopCommentDataSource(getActivity(), PerformanceFragment.this);
                                          // This fragment is passed as listener to
                                          // getsetInfoAccordingSubject. The SubjectDetail and
                                          // Statics_new built next read the fields that
                                          // onSubjectDetails fills, and they keep their "0"
                                          // defaults if it has not stored anything.
                                          commentDataSource.getsetInfoAccordingSubject(subjectObj.getId(), Constants.licenseId);
                                          SubjectDetail subjectDetail = new SubjectDetail(subjectObj.getId(), syllabusdetail.getSubjectName(), averageScore, noOfTest, correct, wrong, skipped, accuracy, "", "");
                                          Statics_new statics = new Statics_new(totalTime, quickAnswer, averageTime);
                                          ArrayList<HashMap<String, String>> keyFocusList = new LoliPopCommentDataSource(getActivity()).getKeyFocusList1(subjectObj.getId(), Constants.licenseId);
                                          ArrayList<KeyFocusArea> keyFocusAreaArrayList = new ArrayList<>();
                                          for (HashMap<String, String> hashMap : keyFocusList) {
                                              String chapterName = hashMap.get("chapter_name");
                                              // Each score is parsed as a double and truncated
                                              // toward zero, so "72.8" becomes "72". A missing
                                              // score throws from parseDouble.
                                              String score = String.valueOf((int) Double.parseDouble(hashMap.get("score")));
                                              keyFocusAreaArrayList.add(new KeyFocusArea(chapterName, score, "60"));
                                          }

                                          StudyNow studyNow = new StudyNow(subjectObj.getSubjectName(), "100", "150", subjectObj.getColorCode());
                                          HashMap<String, String> testAdaptiveList = new LoliPopCommentDataSource(getActivity()).getMonthWiseTestAdaptiveScore(subjectObj.getId());
                                          ArrayList<TestAdaptive> testAdaptiveArrayList = new ArrayList<>();

                                          // Each key is split at "-" and its second part is parsed
                                          // as the month number passed to Util.getMonthName. A
                                          // null value counts as 0.0. The points come out in the
                                          // HashMap's iteration order, which does not follow the
                                          // key order.
                                          for (String s : testAdaptiveList.keySet()) {
                                              String monthName = Util.getMonthName(Integer.parseInt(s.split("-")[1]));
                                              final Double value = Double.parseDouble(testAdaptiveList.get(s) == null ? "0.0" : testAdaptiveList.get(s));
                                              testAdaptiveArrayList.add(new TestAdaptive(monthName, value));
                                          }

                                          // The assembled parts replace progress, and the
                                          // rendering is then posted to the main thread, because
                                          // getParsedData touches views.
                                          progress = new Progressg(subjectDetail, keyFocusAreaArrayList, statics, testAdaptiveArrayList, studyNow);
                                          getActivity().runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  getParsedData();
                                                  Util.hideProgressDialog(dialog);
                                              }
                                          });
                                      }
                                  }
                );

            } else {
                // Online, the server is asked only while the static CALL_PERFORMANCE_API flag is
                // false. The flag is set after a successful report, so later visibility changes in
                // the same process make no request.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    if (!PPUConstants.CALL_PERFORMANCE_API) {
                        getReportForServer();
                    }
                } else {

                    // The cache is keyed by boardId, classId and subject_id, the key
                    // getReportForServer writes under. With no cached text, the no-connection
                    // notice appears, and an empty Progressg still goes through getParsedData,
                    // which then shows zero states.
                    final String data = new LicenseDbManager(getActivity()).getPerformanceJsonData(boardId, classId, subject_id);
                    progress = new Progressg();
                    if (!TextUtils.isEmpty(data)) {
                        progress = new Gson().fromJson(data, Progressg.class);
                    } else {
                        PPUConstants.noConnection(getActivity());
                    }
                    getParsedData();
                }
            }
        }
    }

    /**
     * getReportForServer
     */
    private void getReportForServer() {
        // Builds a Retrofit call for the "get_performance" action. The checksum is the MD5 of
        // licenseId, boardId, classId, version, user_id, action, Id and PPUConstants.SALT, joined
        // by ":" in that order. Changing any sent value or that order changes the hash the request
        // carries.
        dialog = Util.CustomIndoProgress(getActivity());
        System.out.println("DetailReportIndoActivity.getReportForServer inside getReport");
        ApiInterface mApiSercive = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        // When neither a board nor a class id was stored, both are replaced with fixed ids. The
        // replaced values are also the cache key used in onResponse.
        if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
            boardId = "443";
            classId = "497526";
        }

        String licenseId = "YOUR_LICENSE_ID";
        String version = "1";
        String action = "get_performance";
        final String checksum = WebUtils.getMD5EncryptedString(licenseId + ":" + boardId + ":" + classId + ":" + version + ":" + user_id + ":" + action + ":" + Id + ":" + PPUConstants.SALT);
        Call call = mApiSercive.getReportDetailbyId(licenseId, checksum, boardId, classId, version, user_id, action, Id);
        System.out.println("get_performance " + call.request().url());
        LogEm.e("get_performance Url:::", "" + call.request().url());
        // On Android, Retrofit delivers onResponse and onFailure on the main thread, so both
        // update views directly and both hide the dialog.
        call.enqueue(new Callback<Response_Main>() {
            @Override
            public void onResponse(Call<Response_Main> call, Response<Response_Main> response) {
                LogEm.e("get_performance Url:::", "" + call.request().url());
                Util.hideProgressDialog(dialog);
                // A report is applied only when the call succeeded and the body holds one.
                // progress is serialized with Gson into the local cache before rendering, and the
                // offline branch reads that cache later.
                if (null != response && response.isSuccessful() && null != response.body() && response.body().getReport() != null) {
                    Report report = response.body().getReport();
                    if (report != null) {
                        progress = new Progressg();
                        syllabusCoverage = new SyllabusCoverage();
                        progress = report.getProgress();
                        syllabusCoverage = report.getSyllabusCoverage();
                        syllabusdetail = syllabusCoverage.getSyllabusDetail();
                        new LicenseDbManager(getActivity()).insertOrUpdatePerformanceJson(boardId, classId, subject_id, new Gson().toJson(progress));
                        getParsedData();
                        // Set only after a report has been rendered, so a failed or empty response
                        // lets the next visible call try again.
                        PPUConstants.CALL_PERFORMANCE_API = true;
                    }
                }
                // This check runs separately from the report check. A body with status 0 and
                // session_out 0 shows a non-cancellable SessionFragment, only when sessions are
                // enabled, and at most once while SESSION_POP_UP_SHOWN stays true.
                if (null != response && response.isSuccessful() && null != response.body() && response.body().getStatus() == 0) {
                    if (null != response.body().getSession_out() && response.body().getSession_out() == 0) {

                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionFragment = new SessionFragment();
                            sessionFragment.setCancelable(false);
                            sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
                        }
                    }
                }
            }

            public void onSuccess(Call<Response_Main> call, Throwable t) {
                Util.hideProgressDialog(dialog);
            }

            @Override
            public void onFailure(Call<Response_Main> call, Throwable t) {
                // Network or conversion errors are printed and the dialog is hidden; progress and
                // every view keep their previous state.
                System.out.println("get_performance.onFailure " + t.getLocalizedMessage());
                t.printStackTrace();
                Util.hideProgressDialog(dialog);
            }
        });
    }

    private void getIds() {
        // Reads three intent extras. A missing "ID" extra gives null, which is also what
        // PPUConstants.subjectId receives.
        Id = getActivity().getIntent().getStringExtra("ID");
        PPUConstants.subjectId = Id;
        subject_name = getActivity().getIntent().getStringExtra("subject_name");
        from = getActivity().getIntent().getStringExtra("from");
    }

    /**
     * setCustomFont
     */
    private void setCustomFont() {

        // Applies GenericFontManager family 1 to the value and heading views and family 3 to the
        // label views. tvAverageScore is restyled only on phones, where initView gives it the test
        // progress text.
        GenericFontManager.setFontFamily(mContext, txt_overallprogress, 1);
        GenericFontManager.setFontFamily(mContext, txt_testtaken2, 1);
        GenericFontManager.setFontFamily(mContext, txt_correctans, 1);
        GenericFontManager.setFontFamily(mContext, txt_wrongans, 1);
        GenericFontManager.setFontFamily(mContext, txt_unanswered, 1);

        GenericFontManager.setFontFamily(mContext, txt_msg, 1);
        GenericFontManager.setFontFamily(mContext, txt_msg2, 1);
        GenericFontManager.setFontFamily(mContext, txt_accuracy, 1);
        GenericFontManager.setFontFamily(mContext, show_report_indo, 1);
        GenericFontManager.setFontFamily(mContext, txt_msg1, 1);

        GenericFontManager.setFontFamily(mContext, txt_statiks, 1);
        GenericFontManager.setFontFamily(mContext, txt_total_time, 1);
        GenericFontManager.setFontFamily(mContext, txt_total_time_val, 1);
        GenericFontManager.setFontFamily(mContext, txt_graph, 1);
        GenericFontManager.setFontFamily(mContext, txt_content, 1);
        GenericFontManager.setFontFamily(mContext, txt_subject_name, 1);
        GenericFontManager.setFontFamily(mContext, txt_subject_vcontent, 1);
        GenericFontManager.setFontFamily(mContext, txt_subject_icontent, 1);

        GenericFontManager.setFontFamily(mContext, txt_Kecepton_val, 1);
        GenericFontManager.setFontFamily(mContext, txt_durasi_val, 1);

        GenericFontManager.setFontFamily(mContext, txt_correct, 3);
        GenericFontManager.setFontFamily(mContext, txt_wrong, 3);
        GenericFontManager.setFontFamily(mContext, txt_unanswer, 3);
        GenericFontManager.setFontFamily(mContext, txt_msg4, 3);
        GenericFontManager.setFontFamily(mContext, txt_Kecepton, 3);
        GenericFontManager.setFontFamily(mContext, txt_durasi, 3);
        GenericFontManager.setFontFamily(mContext, txt_zero_report, 3);

        GenericFontManager.setFontFamily(mContext, tvNorecent, 3);

        if (!Device_info.isTablet(getActivity())) {
            GenericFontManager.setFontFamily(mContext, tvAverageScore, 3);
        }
    }

    private void getParsedData() {

        // Null parts are replaced with empty objects so each setter below still runs and shows its
        // zero state. If progress itself is null, the fields keep whatever an earlier load left in
        // them.
        if (progress != null) {
            subjectDetail = progress.getSubjectDetail();
            keyFocusAreasList = progress.getKeyFocusArea();
            statics_new = progress.getStatics();
            testAdaptiveslist = progress.getTestAdaptive();
            studyNow = progress.getStudyNow();


            if (subjectDetail == null)
                subjectDetail = new SubjectDetail();

            if (statics_new == null)
                statics_new = new Statics_new();

            if (studyNow == null)
                studyNow = new StudyNow();

            if (keyFocusAreasList == null)
                keyFocusAreasList = new ArrayList<>();

            if (testAdaptiveslist == null)
                testAdaptiveslist = new ArrayList<>();
        }
        if (subjectDetail != null) {
            setSubjectData();
        }

        if (keyFocusAreasList != null)
            prepareAlbums();

        if (statics_new != null) {
            setProgressObject();
        }
        // The chart is built 1000 ms later on the calling thread's looper. generateData needs the
        // header image size recorded by the pre-draw listener, which is available only after the
        // first layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                make_line_graph(chart);
            }
        }, 1000);

        // setStudyData runs after setSubjectData, so txt_subject ends up with the StudyNow subject
        // name rather than the SubjectDetail one.
        if (studyNow != null)
            setStudyData(studyNow);
    }

    /**
     * setStudyData
     */
    private void setStudyData(StudyNow studyNow) {
        // subjectName set here is what the view-attempts button passes on. The lesson and video
        // counts are prefixed directly to the Constants texts, so "12" and the video text read as
        // one string.
        subjectName = "";
        subjectName = studyNow.getSubjectName();
        txt_subject.setText(studyNow.getSubjectName());
        txt_subject_name.setText(studyNow.getSubjectName());
        txt_subject_icontent.setText(studyNow.getPtotalLession() + Constants.excercise);
        txt_subject_vcontent.setText(studyNow.getTotalVideo() + Constants.video);
    }

    /**
     * make_line_graph
     *
     * @param chart
     */
    public void make_line_graph(LineChartView chart) {
        // generateData reverses testAdaptiveslist in place, so every call flips the stored month
        // order before drawing. resetViewport then fixes the visible range to match the number of
        // months.
        generateData(testAdaptiveslist);
        resetViewport();
    }

    /**
     * setProgressObject
     */
    private void setProgressObject() {
        // Shows total time, answer speed and average test duration, then turns speed and duration
        // into dial positions. Speed is multiplied by 10 and duration by 5, and both are then
        // multiplied by 3.6. A speed of "2.5" gives 25, progress 90 and a needle rotation of 100;
        // a duration of "12" gives 60, progress 216 and rotation 226.
        try {

            // An empty total time is shown as "0" followed by the minutes text, instead of being
            // left blank.
            if (TextUtils.isEmpty(statics_new.getTotalTime())) {
                txt_total_time_val.setText("0 " + Constants.minuts);
            } else {
                txt_total_time_val.setText(statics_new.getTotalTime() + " " + Constants.minuts);
            }

            // The value is shown only when it is present and not "null" or "0"; otherwise a dash
            // appears. The span enlarges the text up to the first space by 1.5, so in "2.5 " plus
            // the questions-per-minute text only "2.5" grows.
            if (statics_new.getQuickAnswer() != null && !statics_new.getQuickAnswer().equalsIgnoreCase("null") && !statics_new.getQuickAnswer().equalsIgnoreCase("0")) {

                Spannable wordtoSpan = new SpannableString(statics_new.getQuickAnswer() + " " + Constants.quesPerMin);
                wordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0, wordtoSpan.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                txt_Kecepton_val.setText(wordtoSpan);
            } else {
                txt_Kecepton_val.setText("-");
            }

            if (statics_new.getAverageTestDuration() != null && !statics_new.getAverageTestDuration().equalsIgnoreCase("null") && !statics_new.getAverageTestDuration().equalsIgnoreCase("0")) {

                Spannable wordtoSpan = new SpannableString(statics_new.getAverageTestDuration() + " " + Constants.minuts);
                wordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0, wordtoSpan.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                txt_durasi_val.setText(wordtoSpan);
            } else {
                txt_durasi_val.setText("-");
            }

            // parseFloat throws for null, "null" or other non-numbers. The outer catch then skips
            // the dial updates, so both dials and needles keep their previous positions.
            float val_Kecepton = Float.parseFloat(statics_new.getQuickAnswer());
            float val_durasi = Float.parseFloat(statics_new.getAverageTestDuration());
            float Kecepton = val_Kecepton * 10;
            float durasi = val_durasi * 5;


            try {
                circle_learn.setProgress((int) (Kecepton * 3.6));
                circle_practice.setProgress((int) (durasi * 3.6));
                img_menjawab.setRotation((float) ((Kecepton * 3.6) + 10)); //+10 degree difference
                addAnimation(img_menjawab);

                img_durasi_test.setRotation((float) ((durasi * 3.6) + 10));
                addAnimation(img_durasi_test);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // starts the clockwise rotate animation on the given image
    private void addAnimation(ImageView img_menjawab) {
        img_menjawab.startAnimation(AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.rotate_clockwise));
    }

    /**
     * setSubjectData
     */
    private void setSubjectData() {

        try {
            // Accuracy feeds three views in different ways. txt_overallprogress rounds it (72.6
            // shows "73%"), txt_accuracy shows the text unchanged ("72.6%"), and the progress bar
            // below takes the ceiling (72.1 gives 73).
            if (subjectDetail.getAccuracy() != null) {
                txt_overallprogress.setText(Math.round(Double.parseDouble(subjectDetail.getAccuracy())) + "%");
            } else
                txt_overallprogress.setText("0%");

            if (subjectDetail.getAccuracy() != null) {
                txt_accuracy.setText(subjectDetail.getAccuracy() + "%");
            } else
                txt_accuracy.setText("0%");

            if (subjectDetail.getNumberOfTestTaken() != null) {
                // The static TOTAL_TESTS decides the pie layout below. Non-numeric text throws,
                // the catch skips all remaining text updates, and the pie is still built
                // afterwards.
                PPUConstants.TOTAL_TESTS = Integer.parseInt(subjectDetail.getNumberOfTestTaken());
                if (Integer.parseInt(subjectDetail.getNumberOfTestTaken()) > 1) {
                    txt_testtaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
                } else {
                    txt_testtaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
                }
            } else {
                PPUConstants.TOTAL_TESTS = 0;
                txt_testtaken2.setText(Constants.testTaken);
            }

            // With no accuracy, the whole performance panel and the view-attempts button are
            // hidden.
            if (subjectDetail.getAccuracy() != null) {
                performanceData.setVisibility(View.VISIBLE);
                layoutShowReportBtn.setVisibility(View.VISIBLE);
            } else {
                performanceData.setVisibility(View.GONE);
                layoutShowReportBtn.setVisibility(View.GONE);
            }

            if (subjectDetail.getAccuracy() != null && !subjectDetail.getAccuracy().equalsIgnoreCase("")) {
                int accuracyVal = (int) Math.ceil(Float.parseFloat(subjectDetail.getAccuracy()));
                progress_your_score.setProgress(accuracyVal);
            } else
                progress_your_score.setProgress(0);


            // Sum of the three answer counts: 7 correct, 2 wrong and 1 skipped gives "out of 10".
            // If any count is missing or non-numeric, the total stays 0.
            int total_answer1 = 0;
            try {
                total_answer1 = Integer.parseInt(subjectDetail.getCorrectAnswer()) + Integer.parseInt(subjectDetail.getWrongAnswer()) + Integer.parseInt(subjectDetail.getMissedAnswer());
            } catch (Exception e) {

            }

            if (subjectDetail.getCorrectAnswer() != null) {
                txt_msg2.setText(subjectDetail.getCorrectAnswer() + "  " + Constants.out_of + " " + total_answer1 + " " + Constants.correctAns);
            } else {
                txt_msg2.setText("0 " + Constants.out_of + " " + total_answer1 + " " + Constants.correct_answer_small);
            }
            txt_subject.setText(subjectDetail.getSubjectName());
            if (subjectDetail.getCorrectAnswer() != null && subjectDetail.getCorrectAnswer().length() > 0) {
                // The static TOTAL_CORRECT, TOTAL_WRONG and TOTAL_SKIPPED counters are set from
                // text, with empty or null mapped to 0. They feed the count views and the pie
                // slices.
                PPUConstants.TOTAL_CORRECT = Integer.parseInt(subjectDetail.getCorrectAnswer());
            } else {
                PPUConstants.TOTAL_CORRECT = 0;
            }

            if (subjectDetail.getWrongAnswer() != null && subjectDetail.getWrongAnswer().length() > 0) {
                PPUConstants.TOTAL_WRONG = Integer.parseInt(subjectDetail.getWrongAnswer());
            } else {
                PPUConstants.TOTAL_WRONG = 0;
            }

            if (subjectDetail.getMissedAnswer() != null && subjectDetail.getMissedAnswer().length() > 0) {
                PPUConstants.TOTAL_SKIPPED = Integer.parseInt(subjectDetail.getMissedAnswer());
            } else {
                PPUConstants.TOTAL_SKIPPED = 0;
            }

            txt_correctans.setText(PPUConstants.TOTAL_CORRECT + "");
            txt_wrongans.setText(PPUConstants.TOTAL_WRONG + "");
            txt_unanswered.setText(PPUConstants.TOTAL_SKIPPED + "");

            // A count of exactly 1 selects the singular-style label whatever the language. Other
            // counts choose between the "01" language variant and the default text.
            if (PPUConstants.TOTAL_CORRECT == 1) {
                txt_correctans.setText(PPUConstants.TOTAL_CORRECT + "");
                txt_correct.setText(Constants.correctAns);
            } else {
                txt_correctans.setText(PPUConstants.TOTAL_CORRECT + "");
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_correct.setText(Constants.correct_answer_s);
                } else {
                    txt_correct.setText(Constants.correctAns);
                }
            }

            if (PPUConstants.TOTAL_WRONG == 1) {
                txt_wrongans.setText(PPUConstants.TOTAL_WRONG + "");
                txt_wrong.setText(Constants.wrongAns);
            } else {
                txt_wrongans.setText(PPUConstants.TOTAL_WRONG + "");
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_wrong.setText(Constants.incorrect_answer_s);
                } else {
                    txt_wrong.setText(Constants.wrongAns);
                }
            }

            if (PPUConstants.TOTAL_SKIPPED == 1) {
                txt_unanswered.setText(PPUConstants.TOTAL_SKIPPED + "");
                // For one skipped answer, the word "questions" in the skipped label becomes
                // "question". This changes only labels that contain that exact English word.
                txt_unanswer.setText(Constants.skipped.replace("questions", "question"));
            } else {
                txt_unanswered.setText(PPUConstants.TOTAL_SKIPPED + "");
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_unanswer.setText(Constants.question_skipped_s);
                } else {
                    txt_unanswer.setText(Constants.skipped);
                }
            }

        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }

        // Built outside the try, so the pie is drawn even after a text failure. Slices follow the
        // order correct, skipped, wrong, with colors in the same order, and with percent values
        // on, 7, 1 and 2 show as 70%, 10% and 20%. With no tests taken, a single gray slice of 100
        // fills the ring.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (PPUConstants.TOTAL_TESTS > 0) {
            entries.add(new PieEntry(PPUConstants.TOTAL_CORRECT, ""));
            entries.add(new PieEntry(PPUConstants.TOTAL_SKIPPED, ""));
            entries.add(new PieEntry(PPUConstants.TOTAL_WRONG, ""));
        } else {
            entries.add(new PieEntry(100, ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        if (PPUConstants.TOTAL_TESTS > 0) {
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(getResources().getColor(R.color.colorGray));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setData(data);
        tvAverageScore.setVisibility(View.VISIBLE);
        // undo all highlights
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
    }

    /**
     * TestProgressSetup
     */
    private void TestProgressSetup() {
        // Called once from initView, before any data exists. A hole radius of 90 leaves a thin
        // ring, setRotation(270) turns the whole view, and the 1400 ms y animation runs alongside
        // an equally long slide-in of ll_detail_report.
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

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setRotationAngle(0);
        piechart_progress.setRotation(270);
        piechart_progress.setRotationEnabled(false);
        piechart_progress.setHighlightPerTapEnabled(true);

        // Animates once at setup time; later setData calls in setSubjectData only invalidate and
        // do not replay it.
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);

        AnimateGraphView(ll_detail_report, 1400);

        piechart_progress.getLegend().setEnabled(false);

        // entry label styling
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    /**
     * method to animate a view
     *
     * @param Animview   view to animate
     * @param AnimeCount animation duration
     */
    private void AnimateGraphView(final View Animview, int AnimeCount) {

        // Loads slide_in_left and replaces its duration with AnimeCount milliseconds before
        // starting it on the given view.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        animation.setDuration(AnimeCount);
        Animview.startAnimation(animation);
    }

    /**
     * prepareAlbums
     */
    private void prepareAlbums() {

        // A non-empty list fills the RecyclerView with a KeyFocusAdapter on a grid of 2 columns on
        // tablets and 1 on phones. Nested scrolling is off so the list moves with its parent. An
        // empty list shows the no-recent layout instead, and both headings stay visible in either
        // case.
        if (keyFocusAreasList.size() > 0) {

            recycle_progress_list.setVisibility(View.VISIBLE);
            txt_msg1.setVisibility(View.VISIBLE);
            txt_msg4.setVisibility(View.VISIBLE);
            tvNorecentLayout.setVisibility(View.GONE);

            adapter = new KeyFocusAdapter(getActivity(), keyFocusAreasList);
            if (Device_info.isTablet(getActivity())) {
                mLayoutManager = new GridLayoutManager(getActivity(), 2);
            } else {
                mLayoutManager = new GridLayoutManager(getActivity(), 1);
            }
            recycle_progress_list.setLayoutManager(mLayoutManager);
            recycle_progress_list.setAdapter(adapter);
            recycle_progress_list.setNestedScrollingEnabled(false);

        } else {
            tvNorecentLayout.setVisibility(View.VISIBLE);
            txt_msg1.setVisibility(View.VISIBLE);
            txt_msg4.setVisibility(View.VISIBLE);
            recycle_progress_list.setVisibility(View.GONE);
        }


        // The study-now section is hidden when the empty-state layout is visible, and on phones in
        // every case. Only a tablet with key focus entries keeps its current visibility.
        if (tvNorecentLayout.getVisibility() == View.VISIBLE) {
            txt_content.setVisibility(View.GONE);
            rel_content.setVisibility(View.GONE);
        } else if (!Device_info.isTablet(getActivity())) {
            txt_content.setVisibility(View.GONE);
            rel_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSubjectDetails(String noOfTest, String averageScore, String correct, String wrong, String skipped, String accuracy, String totalTime, String avgTime, String quickRespnse) {
        // Stores the text statistics for the license-mode path. averageScore goes through
        // Double.parseDouble, so null or non-numeric text throws from this callback before any of
        // the fields after it are set.
        System.out.println(" onSubjectDetails noOfTest = [" + noOfTest + "], averageScore = [" + averageScore + "], correct = [" + correct + "], wrong = [" + wrong + "], skipped = [" + skipped + "], accuracy = [" + accuracy + "], totalTime = [" + totalTime + "], avgTime = [" + avgTime + "], quickRespnse = [" + quickRespnse + "]");
        this.noOfTest = noOfTest;
        this.averageScore = Double.parseDouble(averageScore);
        this.correct = correct;
        this.wrong = wrong;
        this.skipped = skipped;
        this.accuracy = accuracy;
        this.totalTime = totalTime;
        this.averageTime = avgTime;
        this.quickAnswer = quickRespnse;
    }

    /**
     * Builds the chart from month entries. Each month is a point at x = i + 0.5 with y = value *
     * (10 / new_score) + veritcal_diffrence_const, drawn as a line without point markers. Dashed
     * dividers drop from each value to the baseline, and the numbers are painted as circles on the
     * header bitmap, because the line has no labels.
     */
    private void generateData(List<TestAdaptive> testAdaptiveslist) {

        List<Line> lines = new ArrayList<Line>();
        List<String> monthNames = new ArrayList<String>();

        List<PointValue> bestScoreList = new ArrayList<PointValue>();
        List<PointValue> averageScoreList = new ArrayList<PointValue>();
        String sVal_fill;
        float valuenew = 0.5f;
        if (testAdaptiveslist != null && testAdaptiveslist.size() > 0) {
            // Reverses the field's own list in place, so the dividers, axis labels and bubbles
            // below all read the reversed order, and each call flips it again.
            Collections.reverse(testAdaptiveslist);
            for (int i = 0; i < testAdaptiveslist.size(); ++i) {

                String sVal_ques = "" + testAdaptiveslist.get(i).getProgressVal();
                // Text containing "-", meaning a negative value, is plotted at 0 on the line. The
                // bubbles and dividers below still use the raw value.
                if (sVal_ques.length() <= 0 || sVal_ques.contains("-")) {
                    sVal_ques = "" + 0;
                }

                monthNames.add(testAdaptiveslist.get(i).getMonthName());

                bestScoreList.add(new PointValue(valuenew, (Float.parseFloat(sVal_ques) * (10 / new_score)) + veritcal_diffrence_const));
                // The average line is a flat baseline: points at x = 0 to n-1, plus the final
                // point at x = n, so it spans the whole chart. With three months, the value points
                // sit at 0.5, 1.5 and 2.5 and the baseline runs from 0 to 3.
                averageScoreList.add(new PointValue(valuenew - 0.5f, 0 + veritcal_diffrence_const));

                valuenew++;
            }
        } else {

            // With no months, five labelled slots get flat zero lines at x 0 to 4. The label and
            // bubble loops below iterate over the empty list, so the chart is then hidden and
            // zerograph is shown.
            monthNames.add("Test1");
            monthNames.add("Test2");
            monthNames.add("Test3");
            monthNames.add("Test4");
            monthNames.add("Test5");

            bestScoreList.add(new PointValue(0, Float.parseFloat("0")));
            bestScoreList.add(new PointValue(1, Float.parseFloat("0")));
            bestScoreList.add(new PointValue(2, Float.parseFloat("0")));
            bestScoreList.add(new PointValue(3, Float.parseFloat("0")));
            bestScoreList.add(new PointValue(4, Float.parseFloat("0")));

            averageScoreList.add(new PointValue(0, Float.parseFloat("0")));
            averageScoreList.add(new PointValue(1, Float.parseFloat("0")));
            averageScoreList.add(new PointValue(2, Float.parseFloat("0")));
            averageScoreList.add(new PointValue(3, Float.parseFloat("0")));
            averageScoreList.add(new PointValue(4, Float.parseFloat("0")));
        }

        // extra point at the end
        averageScoreList.add(new PointValue(valuenew - 0.5f, 0 + veritcal_diffrence_const));

        Line averageGraph = new Line(averageScoreList);
        averageGraph.setColor(Color.parseColor("#FFC452"));
        averageGraph.setShape(ValueShape.SQUARE);
        averageGraph.setFilled(isFilled);
        averageGraph.setHasLines(hasLines);
        averageGraph.setStrokeWidth(5);
        averageGraph.setHasLabels(false);
        averageGraph.setHasLabelsOnlyForSelected(hasLabelForSelected);
        averageGraph.setHasLines(hasLines);
        averageGraph.setHasPoints(false);
        averageGraph.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(averageGraph);

        Line bestLine = new Line(bestScoreList);
        bestLine.setColor(Color.parseColor("#F5984E"));
        bestLine.setShape(ValueShape.CIRCLE);
        bestLine.setCubic(false);
        bestLine.setFilled(isFilled);
        bestLine.setStrokeWidth(5);
        bestLine.setHasLabels(hasLabels);
        bestLine.setHasLabelsOnlyForSelected(hasLabelForSelected);
        bestLine.setHasLines(hasLines);
        bestLine.setHasPoints(false);
        bestLine.setPointRadius(0);
        bestLine.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(bestLine);

        // A vertical dashed divider runs from a month's value down to the baseline at the same x.
        // Each case from one to five entries draws one divider per entry, with dash {1, 1} for one
        // entry and {1, 10} for two to five. A value of 60 at x 2.5 gives a segment from (2.5, 60)
        // to (2.5, 0).
        if (testAdaptiveslist.size() == 1) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();

            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 1}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }


        if (testAdaptiveslist.size() == 2) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();

            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setStrokeWidth(3);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(1).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(1.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(1.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }

        if (testAdaptiveslist.size() == 3) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(1).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(1.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(1.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(2).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(2.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(2.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setStrokeWidth(3);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }

        if (testAdaptiveslist.size() == 4) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setStrokeWidth(3);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(1).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(1.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(1.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setStrokeWidth(3);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(2).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(2.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(2.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(3).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(3.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(3.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setStrokeWidth(3);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }

        if (testAdaptiveslist.size() == 5) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setStrokeWidth(3);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(1).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(1.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(1.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(2).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(2.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(2.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(3).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(3.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(3.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(4).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(4.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(4.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setStrokeWidth(3);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }

        // For six to nine entries the dash becomes {2, 10}, and dividers are drawn only for the
        // first six entries; the first two list their points bottom-first. Ten or more entries get
        // no dividers.
        if (testAdaptiveslist.size() == 6 || testAdaptiveslist.size() == 7 || testAdaptiveslist.size() == 8 || testAdaptiveslist.size() == 9) {

            sVal_fill = "" + testAdaptiveslist.get(0).getProgressVal();
            List<PointValue> divider = new ArrayList<PointValue>();
            divider.add(new PointValue(0.5f, 0 + veritcal_diffrence_const));
            divider.add(new PointValue(0.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));

            Line divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(1).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(1.5f, 0 + veritcal_diffrence_const));
            divider.add(new PointValue(1.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(2).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(2.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(2.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(3).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(3.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(3.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(4).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(4.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(4.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);

            sVal_fill = "" + testAdaptiveslist.get(5).getProgressVal();
            divider = new ArrayList<PointValue>();
            divider.add(new PointValue(5.5f, Float.parseFloat(sVal_fill) * (10 / new_score) + veritcal_diffrence_const));
            divider.add(new PointValue(5.5f, 0 + veritcal_diffrence_const));

            divList = new Line(divider);
            divList.setColor(Color.parseColor("#667CEB"));
            divList.setShape(shape);
            divList.setCubic(isCubic);
            divList.setFilled(isFilled);
            divList.setHasLabels(false);
            divList.setHasLabelsOnlyForSelected(hasLabelForSelected);
            divList.setHasLines(hasLines);
            divList.setHasPoints(false);
            divList.setStrokeWidth(3);
            divList.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            divList.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(divList);
        }

        // Holds the lines with named axes when hasAxes is on. The chart itself receives lineData,
        // built below with generated axes.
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

        List<Float> axisValuesVal = new ArrayList<Float>();
        List<String> axisValuesName = new ArrayList<String>();

        float valAxes = 0.5f;

        // One x label per month at 0.5, 1.5 and so on, aligned with the points. A month without a
        // name gets an empty label.
        for (int j = 0; j < testAdaptiveslist.size(); j++) {

            axisValuesVal.add(valAxes);
            if (monthNames.size() > 0) {
                try {
                    axisValuesName.add(monthNames.get(j));
                } catch (Exception e) {
                    axisValuesName.add("");
                }
            } else {
                axisValuesName.add("");
            }
            valAxes = valAxes + 1;
        }

        final Axis yAxis = Axis.generateAxisFromRange(20.0f, 100, 20);
        yAxis.setTextSize(8);
        yAxis.setHasLines(false);
        yAxis.setHasSeparationLine(false);
        yAxis.setTextColor(Color.parseColor("#736F6E"));
        yAxis.setLineColor(Color.parseColor("#F5984E"));

        Axis xAxis = Axis.generateAxisFromCollection(axisValuesVal, axisValuesName);
        xAxis.setTextSize(10);
        xAxis.setHasLines(false);
        xAxis.setHasTiltedLabels(false);
        xAxis.setTextColor(Color.parseColor("#736F6E"));
        xAxis.setHasSeparationLine(false);

        LineChartData lineData = new LineChartData();
        lineData.setLines(lines);
        lineData.setAxisYLeft(yAxis);
        lineData.setAxisXBottom(xAxis);

        // Points can be selected but the chart cannot be zoomed. Taps reach ValueTouchListener,
        // whose methods do nothing.
        chart.setValueSelectionEnabled(true);
        chart.setZoomEnabled(false);

        lineData.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(lineData);

        Bitmap bitmap = null;
        DisplayMetrics dm = new DisplayMetrics();
        // diff is finalWidth divided by the number of months (1 when empty), using integer
        // division. The first bubble sits at diff/2 + 10*scale and each next one moves by diff -
        // 5*scale. A width of 1000, four months and density 2 give 145, 385, 625 and 865.
        // Bitmap.createBitmap throws when the recorded width or height is 0.
        int size = (testAdaptiveslist.size() == 0) ? 1 : testAdaptiveslist.size();
        int diff = finalWidth / size;

        float val = 0.0f;

        val = (diff / 2) + (10 * scale);

        bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);

        int bHeight = 0;
        try {
            // Leaves a bottom margin of 20*scale px: a height of 440 at density 2 gives 400.
            bHeight = (int) (bitmap.getHeight() - (20 * scale));
        } catch (Exception e) {

        }

        if (testAdaptiveslist.size() > 0) {
            zerograph.setVisibility(View.GONE);
            txt_zero_report.setVisibility(View.GONE);

            for (int j = 0; j < testAdaptiveslist.size(); j++) {

                String sVal_next = "" + testAdaptiveslist.get(j).getProgressVal();

                Canvas canvas = new Canvas(bitmap);
                Paint textPaint = new Paint();
                circlePaint = new Paint();

                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(10 * scale);
                textPaint.setTextAlign(Paint.Align.CENTER);

                Rect bounds2 = new Rect();
                String sVal = String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(j).getProgressVal().intValue());
                textPaint.getTextBounds(sVal, 0, String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(j).getProgressVal().intValue()).length(), bounds2);

                circlePaint.setColor(Color.parseColor("#234684"));
                circlePaint.setAntiAlias(true);

                // The bubble's y is bHeight - |value * (bHeight / 100) - 11*scale/5|, where
                // bHeight / 100 is integer division. With bHeight 400, density 2 and a value of
                // 60, y = 400 - |240 - 4.4| = 164.4 and the radius is 22 px; the text baseline
                // sits another 4.4 px higher, at 160.
                canvas.drawCircle(val, bHeight - (Math.abs(((Float.parseFloat(sVal_next)) * (bHeight / 100)) - ((11 * scale) / 5))), (11 * scale), circlePaint);
                canvas.drawText(String.format(Locale.getDefault(), "%d", testAdaptiveslist.get(j).getProgressVal().intValue()), val, bHeight - (Math.abs(((Float.parseFloat(sVal_next)) * (bHeight / 100)) - ((11 * scale) / 5)) - ((11 * scale) / 5)), textPaint);

                // Every pass draws onto the same bitmap and assigns it again, so after the loop
                // the header image shows all the bubbles.
                rel_header_new.setImageBitmap(bitmap);
                rel_header_new.invalidate();
                val = val + diff - (5 * scale);
            }
        } else {
            // With no months, the chart is hidden and zerograph is shown, with the current month
            // name from getMonthForInt. Calendar.MONTH is zero-based, which matches the getMonths
            // index.
            zerograph.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);

            txt_zero_report.setVisibility(View.VISIBLE);

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            txt_zero_report.setText(getMonthForInt(month));
        }
    }

    /**
     * resetViewport
     */
    private void resetViewport() {
        // The vertical range is 0 to 110, leaving 10 units above a score of 100. The horizontal
        // range 0 to n gives each point at i + 0.5 the middle of its slot; 0 to 5 matches the five
        // zero slots of the empty case.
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
     * Registered on the chart in initView. Both methods have empty bodies, so selecting or
     * deselecting a point changes nothing on this screen.
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        }

        @Override
        public void onValueDeselected() {

        }
    }

    /**
     * This callback and the other listener methods below, apart from onSubjectDetails, have empty
     * bodies; results they receive leave the fragment's fields and views unchanged.
     */
    @Override
    public void onBussinessAccuracyResult(String accuracy, String chapterId) {

    }

    @Override
    public void onBusinessResult(double BoardProgress, double ClassProgress, double subjectProgress, double ChapterProgress, int ServiceID, double topicprogesss) {

    }

    @Override
    public void onQuesResult(String correctAns, String WrongAns, String SkippedAns, int Time, String date) {

    }

    @Override
    public void onQuesData(String ArrayQueston, String AccuracyArray, String subjectTopic, String totalQues) {

    }

    @Override
    public void onQuesOptionDataOption(String _zoneId, String questionId, String questionTitle, String options, String accuracy, String subjectTopic,
                                       String totalQues, String level, String chapterName, String chapterId, String answer, String correctAnswer) {

    }

    public void onConnectionTimeout() {

    }

    @Override
    public void onLicenseActivated() {

    }

    /**
     * Month names come from DateFormatSymbols in the default locale, so 0 returns the first
     * month's name in that language. Any index outside 0 to 11 returns the literal "wrong".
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
     * Merges entries that share a service name, compared case-insensitively, by summing their
     * times into contentConsumptionstemp. The merged entry keeps the first occurrence's id, color
     * and total time. For example A 1.5, B 0.25 and a 0.5 become A 2.0 and B 0.25. Each pass
     * rescans the whole list, so the work grows with the square of its size, and a null service
     * name throws.
     */
    public void getSortedData(ArrayList<ContentConsumption> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                Double Add = 0.0;
                if (!checkStatus(arrayList.get(i))) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(i).getServiceName().equalsIgnoreCase(arrayList.get(j).getServiceName())) {
                            if (arrayList.get(j).getServiceTime() != null && arrayList.get(j).getServiceTime().length() > 0) {
                                // Times that are null or empty are skipped. Any other text must
                                // parse as a double, which the Locale.US formatting upstream
                                // provides.
                                Add = (Add + Double.parseDouble(arrayList.get(j).getServiceTime()));
                            }
                        }
                    }
                    ContentConsumption consumption = new ContentConsumption();
                    consumption.setServiceColor(arrayList.get(i).getServiceColor());
                    consumption.setServiceId(arrayList.get(i).getServiceId());
                    consumption.setServiceName(arrayList.get(i).getServiceName());
                    consumption.setServiceTime(String.valueOf(Add));
                    consumption.setServiceTotalTime(arrayList.get(i).getServiceTotalTime());
                    contentConsumptionstemp.add(consumption);
                }
            }
        }
    }

    /**
     * Returns true as soon as contentConsumptionstemp holds an entry with the same service name,
     * ignoring case. An empty list gives false, and an exception during the scan, such as a null
     * name, also ends in false.
     */
    public boolean checkStatus(ContentConsumption consumption) {
        boolean status = false;
        try {
            if (contentConsumptionstemp != null && contentConsumptionstemp.size() > 0) {
                for (int i = 0; i < contentConsumptionstemp.size(); i++) {
                    if (contentConsumptionstemp.get(i).getServiceName().equalsIgnoreCase(consumption.getServiceName())) {
                        status = true;
                        return status;
                    }
                }
            }
        } catch (Exception e) {

        }
        return status;
    }

    private void initValueInProgress() {
    }
}
