/*
 * Shows one subject's test report. onCreateView inflates the layout, binds the views, and sets
 * static labels, fonts and pie-chart styling, but fills in no numbers. The numbers arrive when
 * updateUi, the SendReportDataInterface method, is called. It reads the static syllabusCoverage
 * and progress objects of DetailReportIndoActivity and passes their parts to setSubjectData,
 * prepareAlbums, setProgressObject and setStudyData, then builds the line chart one second later.
 * setSubjectData writes the answer totals into static PPUConstants fields, and the pie chart is
 * built from those same fields. The chart step draws into a bitmap sized from the header image's
 * measured size, so it needs the header laid out first.
 */
package com.Mivinex.indonesia.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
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
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Util_Marquee;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.report.activity.ViewTestAttemptIndoActivity;
import com.Mivinex.indonesia.report.adapter.KeyFocusAdapter;
import com.Mivinex.indonesia.report.bean.KeyFocusArea;
import com.Mivinex.indonesia.report.bean.Progressg;
import com.Mivinex.indonesia.report.bean.Statics_new;
import com.Mivinex.indonesia.report.bean.StudyNow;
import com.Mivinex.indonesia.report.bean.SubjectDetail;
import com.Mivinex.indonesia.report.bean.SyllabusCoverage;
import com.Mivinex.indonesia.report.bean.SyllabusDetail;
import com.Mivinex.indonesia.report.bean.TestAdaptive;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for the detailed report screen. Implementing SendReportDataInterface lets the owner
 * push data in through updateUi after the view has been created.
 */
public class DetailNilaiIndo extends Fragment implements SendReportDataInterface {
    private Context mContext;
    DonutProgress circle_learn, circle_practice;
    ImageView img_menjawab, img_durasi_test;
    PieChart piechart_progress;
    private String sma_title;
    private String worksheetServiceId;
    private String subscriptionSubjects;
    SyllabusCoverage syllabusCoverage;
    Progressg progress;
    SyllabusDetail syllabusdetail;
    SubjectDetail subjectDetail;
    Statics_new statics_new;
    StudyNow studyNow;
    TextView tvNorecent, txt_statiks, txt_durasi, txt_content, txt_msg2, txt_Kecepton;
    private TextView txt_msg1;
    TextView txt_msg, txt_msg4, txt_graph, txt_testtaken2, txt_Kecepton_val, txt_durasi_val;
    /**
     * Starts as an empty list so resetViewport and generateData have a list to read before data
     * arrives. getParsedData replaces it with the list from the progress object.
     */
    List<TestAdaptive> testAdaptiveslist = new ArrayList<>();
    /**
     * Key focus entries shown in the recycler. getParsedData replaces this list, and prepareAlbums
     * decides from its size whether the list or the empty-state layout is shown.
     */
    List<KeyFocusArea> keyFocusAreasList = new ArrayList<>();
    SharedPreferences pref;
    TextView tv_progress;
    TextView txt_correct, txt_wrong, txt_unanswer;
    TextView txt_subject, txt_overallprogress, txt_total_time, txt_correctans, txt_unanswered, txt_accuracy, txt_wrongans;
    TextView show_report_indo;
    private ImageView ivRightAnswer, ivWrongAnswer, ivSkippedAnswer;
    TextView txt_subject_name;
    private RelativeLayout rel_progress;
    ImageView rel_header_new;
    RelativeLayout rel_content;
    TextView txt_subject_vcontent, txt_subject_icontent, tvAverageScore, txt_total_time_val;
    /**
     * Measured height and width of rel_header_new, recorded once by the pre-draw listener in
     * initView. generateData sizes the score-bubble bitmap from these values and spaces the
     * bubbles across finalWidth.
     */
    int finalHeight = 0;
    int finalWidth = 0;
    /**
     * Styling flags passed into every Line that generateData builds. None of them are changed
     * anywhere in this class, so the lines always use these values.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private ValueShape shape = ValueShape.CIRCLE;
    private boolean isFilled = false;
    private boolean hasLabels = false;
    private boolean isCubic = false;
    private boolean hasLabelForSelected = false;
    private boolean hasGradientToTransparent = false;
    /**
     * Divisor used to scale chart heights as 10 / new_score in integer arithmetic. With the value
     * 10 the factor is 10 / 10 = 1, so a progress of 65 is plotted at y = 65.
     */
    int new_score=10;
    /**
     * Added to every plotted y value and used as the bottom end of each dashed drop line. At 0 the
     * drop lines end on the x axis.
     */
    int veritcal_diffrence_const=0;
    private LinearLayout layoutShowReportBtn;
    private RelativeLayout performanceData;
    /**
     * generateData assigns this field, but the object it then hands to the chart is a separate
     * local LineChartData built later in that method.
     */
    private LineChartData data;

    KeyFocusAdapter adapter;
    private LinearLayout ll_detail_report, tvNorecentLayout;
    private TextView txt_zero_report;
    private ImageView zerograph;
    RecyclerView recycle_progress_list;
    RecyclerView.LayoutManager mLayoutManager;
    Paint circlePaint;
    ProgressBar progress_your_score;
    /**
     * Public no-argument constructor, which the Android framework uses when it recreates the
     * fragment from saved state.
     */
    public DetailNilaiIndo() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_detail_nilai_indo, container, false);
        // initView must run before setCustomFont, which applies fonts to the views that initView
        // looks up. Font settings made in setCustomFont therefore win over any made inside
        // initView.
        initView(view);
        setCustomFont();
        return view;
    }
    /**
     * Line chart view bound in initView. generateData and resetViewport both read and configure it
     * later.
     */
    private LineChartView chart;

    private void initView(View view) {
        // Preferences handle, used at the end of initView for the Firebase event log call.
        pref = SharedPrefrences.getPreferences(getActivity());
        chart = (LineChartView) view.findViewById(R.id.chart);
        rel_header_new = (ImageView) view.findViewById(R.id.rel_header_new);
        // Both callbacks of ValueTouchListener are empty, so touching a chart value triggers
        // nothing in this class.
        chart.setOnValueTouchListener(new ValueTouchListener());
        // Runs once, just before the header image is first drawn, to capture its measured size for
        // the bitmap in generateData. The listener removes itself at once so it does not run on
        // every frame, and returning true lets that draw go ahead.
        rel_header_new.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        rel_header_new.getViewTreeObserver().removeOnPreDrawListener(this);
                        finalHeight = rel_header_new.getMeasuredHeight();
                        finalWidth = rel_header_new.getMeasuredWidth();
                        return true;
                    }
                });
        txt_zero_report = (TextView) view.findViewById(R.id.txt_zero_report);
        zerograph = (ImageView) view.findViewById(R.id.zerograph);
        txt_correct = (TextView) view.findViewById(R.id.txt_correct);
        txt_wrong = (TextView) view.findViewById(R.id.txt_wrong);
        txt_unanswer = (TextView) view.findViewById(R.id.txt_unanswer);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg4 = (TextView) view.findViewById(R.id.txt_msg4);
        txt_msg1 = (TextView) view.findViewById(R.id.txt_msg1);
        txt_statiks = (TextView) view.findViewById(R.id.txt_statiks);
        txt_Kecepton = (TextView) view.findViewById(R.id.txt_Kecepton);
        txt_durasi = (TextView) view.findViewById(R.id.txt_durasi);
        txt_graph = (TextView) view.findViewById(R.id.txt_graph);
        txt_content = (TextView) view.findViewById(R.id.txt_content);
        txt_content.setVisibility(View.GONE);
        txt_subject_vcontent = (TextView) view.findViewById(R.id.txt_subject_vcontent);
        txt_subject_icontent = (TextView) view.findViewById(R.id.txt_subject_icontent);
        rel_content = (RelativeLayout) view.findViewById(R.id.rel_content);
        ivRightAnswer = (ImageView) view.findViewById(R.id.ivRightAnswer);
        ivWrongAnswer = (ImageView) view.findViewById(R.id.ivWrongAnswer);
        ivSkippedAnswer = (ImageView) view.findViewById(R.id.ivSkippedAnswer);
        tvNorecentLayout = (LinearLayout) view.findViewById(R.id.tvNorecentLayout);
        ll_detail_report = (LinearLayout) view.findViewById(R.id.ll_detail_report);
        tvNorecent = (TextView) view.findViewById(R.id.tvNorecent);
        tvNorecent.setText(Constants.no_test);
        txt_total_time = (TextView) view.findViewById(R.id.txt_total_time);
        tvAverageScore = (TextView) view.findViewById(R.id.tv_average_score);
        // tv_progress is looked up only on tablets. On phones the same text goes into
        // tvAverageScore further down, and setCustomFont styles tvAverageScore only on phones,
        // matching this split.
        if (Device_info.isTablet(getActivity())) {
            tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            tv_progress.setText(Constants.test_progress);
        }
        txt_subject = (TextView) view.findViewById(R.id.txt_subject);
        txt_subject_name = (TextView) view.findViewById(R.id.txt_subject_name);
        txt_subject_name.setVisibility(View.GONE);
        txt_overallprogress = (TextView) view.findViewById(R.id.txt_overallprogress);
        txt_testtaken2 = (TextView) view.findViewById(R.id.txt_testtaken2);
        txt_correctans = (TextView) view.findViewById(R.id.txt_correctans);
        txt_unanswered = (TextView) view.findViewById(R.id.txt_unanswered);
        txt_accuracy = (TextView) view.findViewById(R.id.txt_accuracy);

        txt_msg2 = (TextView) view.findViewById(R.id.txt_msg2);
        show_report_indo = (TextView) view.findViewById(R.id.show_report_indo);
        txt_total_time_val = (TextView) view.findViewById(R.id.txt_total_time_val);
        txt_Kecepton_val = (TextView) view.findViewById(R.id.txt_Kecepton_val);
        txt_durasi_val = (TextView) view.findViewById(R.id.txt_durasi_val);
        img_menjawab = (ImageView) view.findViewById(R.id.img_menjawab);
        img_durasi_test = (ImageView) view.findViewById(R.id.img_durasi_test);

        txt_wrongans = (TextView) view.findViewById(R.id.txt_wrongans);

        piechart_progress = (PieChart) view.findViewById(R.id.piechart_progress);
        progress_your_score = (ProgressBar) view.findViewById(R.id.progress_your_score);
        recycle_progress_list = (RecyclerView) view.findViewById(R.id.recycle_progress_list);

        rel_progress = (RelativeLayout) view.findViewById(R.id.rel_progress);
        circle_learn = (DonutProgress) view.findViewById(R.id.circle_learn);
        circle_practice = (DonutProgress) view.findViewById(R.id.circle_practice);
        performanceData = (RelativeLayout) view.findViewById(R.id.performanceData);
        layoutShowReportBtn = (LinearLayout) view.findViewById(R.id.layoutShowReportBtn);

        // Resets the shared test count so the pie chart shows its grey single-slice placeholder
        // until setSubjectData stores the real count.
        PPUConstants.TOTAL_TESTS=0;

        // initValueInProgress has an empty body. TestProgressSetup styles the pie chart and starts
        // the entry animations, before any data is set.
        initValueInProgress();
        TestProgressSetup();

        // setCustomFont runs after initView and sets family 1 on this same view, so family 1 is
        // the one that ends up applied.
        GenericFontManager.setFontFamily(mContext, txt_durasi_val, 3);


        // Opens the test-attempt list for the current subject. Without a connection it shows a
        // toast and starts nothing. Every license and mode branch starts
        // ViewTestAttemptIndoActivity with the same two extras. subjectName comes from
        // setStudyData, and subjectDetail is set by getParsedData once data has arrived.
        show_report_indo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!Util.checkInternetConnection(getActivity())) {
                    Toast.makeText(getActivity(), Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                } else {

                    if (Constants.isLicenseActivated == 1) {
                        if (Constants.ApplicationMode == 2) {
                            Intent i = new Intent(getActivity(), ViewTestAttemptIndoActivity.class);
                            i.putExtra("subject_name", subjectName);
                            i.putExtra("subject_id", subjectDetail.getSubjectId());
                            startActivity(i);
                        } else {
                            Intent i = new Intent(getActivity(), ViewTestAttemptIndoActivity.class);
                            i.putExtra("subject_name", subjectName);
                            i.putExtra("subject_id", subjectDetail.getSubjectId());
                            startActivity(i);
                        }

                    } else {
                        Intent i = new Intent(getActivity(), ViewTestAttemptIndoActivity.class);
                        i.putExtra("subject_name", subjectName);
                        i.putExtra("subject_id", subjectDetail.getSubjectId());
                        startActivity(i);
                    }
                }
            }
        });

        if (!Device_info.isTablet(getActivity())) {
            tvAverageScore.setText(Constants.test_progress);

        }

        // Language code "01" selects the plural _s label variants. Any other code uses the general
        // strings. setSubjectData repeats this choice once the real counts are known.
        if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
            txt_correct.setText(Constants.correct_answer_s);
            txt_wrong.setText(Constants.incorrect_answer_s);
            txt_unanswer.setText(Constants.question_skipped_s);
        } else {
            txt_correct.setText(Constants.correct_answer);
            txt_wrong.setText(Constants.wrongAns);
            txt_unanswer.setText(Constants.skipped);
        }
        Util_Marquee.setMarQuee(txt_correct);
        Util_Marquee.setMarQuee(txt_wrong);
        Util_Marquee.setMarQuee(txt_unanswer);
        txt_content.setText(Constants.studyNow);
        txt_graph.setText(Constants.lastFiveMonthPerformance);
        txt_durasi.setText(Constants.averageTestDuration);
        txt_Kecepton.setText(Constants.correctResponseTime);
        txt_statiks.setText(Constants.statistics);
        txt_msg.setText(Constants.accuracy);
        // A failure while setting this label is logged, and the rest of initView still runs.
        try {
            show_report_indo.setText(Constants.viewTestAttempts);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());

        }
        txt_msg4.setText(Constants.improvedChapters);
        txt_total_time.setText(Constants.timeSpent);
        txt_msg1.setText(Constants.key_focus_area);

        ivRightAnswer.setImageResource(R.drawable.in_correct);
        ivWrongAnswer.setImageResource(R.drawable.in_wrong);
        ivSkippedAnswer.setImageResource(R.drawable.in_missed);

        // This label is set to GONE above, so the listener only fires if something makes it
        // visible again. It stores the subject id in preferences and opens the chapter screen,
        // choosing the tablet or phone activity. It reads syllabusdetail and studyNow, which
        // getParsedData fills in.
        txt_subject_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                LogEm.e("EM", ":::::::::Calling 66666666666666");
                if (Device_info.isTablet(getActivity())) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                    // The id is written with commit, which writes synchronously, so it is stored
                    // before startActivity is called.
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
                    editor.commit();


                    Intent indonesiatab = new Intent(getActivity(), Indo_Activity_Chapter_tab.class);
                    indonesiatab.putExtra("Img URL", syllabusdetail.getSubIcon());
                    indonesiatab.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
                    indonesiatab.putExtra("Video_count", studyNow.getTotalVideo());
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that would escape this click handler.
                    indonesiatab.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
                    startActivity(indonesiatab);

                } else {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                    editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
                    editor.commit();


                    Intent indonesia = new Intent(getActivity(), Indo_Activity_Chapter.class);
                    indonesia.putExtra("Img URL", syllabusdetail.getSubIcon());
                    indonesia.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
                    indonesia.putExtra("Video_count", studyNow.getTotalVideo());
                    indonesia.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
                    startActivity(indonesia);
                }
            }
        });

        // Same action as the phone branch of the label listener above. It always opens
        // Indo_Activity_Chapter, whatever the device type.
        rel_content.setOnClickListener(view1 -> {

            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
            editor.putString(PPUConstants.USER_SUBJECT_ID, "" + syllabusdetail.getId());
            editor.commit();


            Intent indonesia = new Intent(getActivity(), Indo_Activity_Chapter.class);
            indonesia.putExtra("Img URL", syllabusdetail.getSubIcon());
            indonesia.putExtra("SUBJECT_NAME", studyNow.getSubjectName());
            indonesia.putExtra("Video_count", studyNow.getTotalVideo());
            indonesia.putExtra("Img Color", Color.parseColor(syllabusdetail.getColor()));
            startActivity(indonesia);


        });
        // Logs a report_performance event through UtilCommon, passing the preferences and the
        // three string fields of this fragment.
        UtilCommon.logFireBaseEvents(getActivity(), pref, "report_performance", subscriptionSubjects, worksheetServiceId, sma_title);
    }

    /**
     * Applies font family code 1 to values and headings and code 3 to the answer-type labels and
     * descriptive captions. Because it runs after initView, these settings replace earlier ones on
     * the same views.
     */
    private void setCustomFont() {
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
        GenericFontManager.setFontFamily(mContext, txt_zero_report,3);
        GenericFontManager.setFontFamily(mContext, tvNorecent,3);
        // Matches initView, which only gives tvAverageScore text on phones.
        if (!Device_info.isTablet(getActivity())) {
            GenericFontManager.setFontFamily(mContext, tvAverageScore, 3);

        }

    }

    /**
     * Pulls the report data from the static fields of DetailReportIndoActivity and fills every
     * section. Each section runs only when its part is non-null, so a missing part leaves that
     * section as laid out. syllabusCoverage and syllabusdetail are used without a null check, both
     * here and at the end of this method.
     */
    private void getParsedData() {
        progress = new Progressg();

        syllabusCoverage = new SyllabusCoverage();
        // The SyllabusCoverage created on the line above is replaced at once by the static
        // instance. Only the static one is ever read.
        syllabusCoverage = DetailReportIndoActivity.syllabusCoverage;
        syllabusdetail = syllabusCoverage.getSyllabusDetail();

        progress = DetailReportIndoActivity.progress;

        // When progress is null, subjectDetail, statics_new, studyNow and the two lists keep their
        // earlier values, so only the sections whose data is already there get filled.
        if (progress != null) {
            subjectDetail = new SubjectDetail();

            statics_new = new Statics_new();
            subjectDetail = progress.getSubjectDetail();
            keyFocusAreasList = progress.getKeyFocusArea();
            statics_new = progress.getStatics();
            testAdaptiveslist = progress.getTestAdaptive();
            studyNow = new StudyNow();
            studyNow = progress.getStudyNow();
        }


        if (subjectDetail != null)
            setSubjectData();

        if (keyFocusAreasList != null)
            prepareAlbums();

        if (statics_new != null)
            setProgressObject();

        // The chart build is posted to the calling thread's looper and runs 1000 ms later. By then
        // the header's pre-draw listener has normally recorded finalWidth and finalHeight, which
        // size the bitmap drawn in generateData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                make_line_graph(chart);
            }
        }, 1000);

        if (studyNow != null)
            setStudyData(studyNow);

        int newcolor = 0;
        // Tints a copy of the rounded red drawable with the subject's color string and uses it as
        // the background of the study-now card. DrawableCompat.wrap gives a drawable that the tint
        // can be applied to.
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.rounded_corner_red);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        newcolor = Color.parseColor(syllabusdetail.getColor());
        DrawableCompat.setTint(wrappedDrawable, newcolor);
        rel_content.setBackground(wrappedDrawable);
    }

    /**
     * Subject name sent as an extra by the show-report button. It stays empty until setStudyData
     * runs.
     */
    String subjectName = "";

    /**
     * Fills the study-now card. The lesson and video counts are joined directly to their labels,
     * so a count of 12 and a label "x" give "12x" with no space added.
     */
    private void setStudyData(StudyNow studyNow) {
        subjectName = "";
        subjectName = studyNow.getSubjectName();
        txt_subject.setText(studyNow.getSubjectName());
        txt_subject_name.setText(studyNow.getSubjectName());
        txt_subject_icontent.setText(studyNow.getPtotalLession() + Constants.excercise);
        txt_subject_vcontent.setText(studyNow.getTotalVideo() + Constants.video);
    }

    /**
     * Builds the chart data before fixing the viewport, so the viewport is applied to the newly
     * set data. Both steps work on the chart and testAdaptiveslist fields.
     */
    public void make_line_graph(LineChartView chart) {
        generateData(testAdaptiveslist);
        resetViewport();
    }


    /**
     * Chart touch listener whose select and deselect callbacks do nothing.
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
     * Fills the statistics section. It shows the total time, then the quick-answer speed and the
     * average test duration, each with its number enlarged, then sets the two donut dials and
     * rotates their marker images. Any parse failure is logged, and the steps after it are
     * skipped.
     */
    private void setProgressObject() {
        try {
            txt_total_time_val.setText(statics_new.getTotalTime() + " " + Constants.minuts);
            // A null value, the text "null" or "0" shows a dash instead of a number.
            if (statics_new.getQuickAnswer() != null && !statics_new.getQuickAnswer().equalsIgnoreCase("null") && !statics_new.getQuickAnswer().equalsIgnoreCase("0")) {
                String k = statics_new.getQuickAnswer() + " " + Constants.quesPerMin;
                SpannableString textSpan = new SpannableString(k);
                // The 1.5x span covers the text up to the first space. Because a space is always
                // joined after the value, the end index is at least the value's length. For "3
                // q/min", only "3" is enlarged.
                textSpan.setSpan(new RelativeSizeSpan(1.5f), 0, textSpan.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_Kecepton_val.setText(textSpan);
            } else {
                txt_Kecepton_val.setText("-");
            }
            if (statics_new.getAverageTestDuration() != null && !statics_new.getAverageTestDuration().equalsIgnoreCase("null") && !statics_new.getAverageTestDuration().equalsIgnoreCase("0")) {
                String k = statics_new.getAverageTestDuration() + " " + Constants.minuts;
                SpannableString textSpan = new SpannableString(k);
                textSpan.setSpan(new RelativeSizeSpan(1.5f), 0, textSpan.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_durasi_val.setText(textSpan);
            } else {
                txt_durasi_val.setText("-");
            }
            // Parsing happens even when a dash was shown above. A null or "null" value throws here
            // and jumps to the catch, so the dials and rotations are not updated.
            float value_1 = Float.parseFloat(statics_new.getQuickAnswer());
            float value_3 = Float.parseFloat(statics_new.getAverageTestDuration());
            // Scales both values to percent-like numbers, then to degrees. A quick answer of 2
            // gives 2 × 10 = 20 and a dial progress of (int)(20 × 3.6) = 72. An average duration
            // of 4 gives 4 × 5 = 20, which is also 72.
            value_1 = value_1 * 10;
            value_3 = value_3 * 5;

            circle_learn.setProgress((int) (value_1 * 3.6));
            circle_practice.setProgress((int) (value_3 * 3.6));

            // The marker image is turned to the dial's angle plus 10 degrees. For the example
            // above that is 72 + 10 = 82 degrees. The rotation animation then plays on top.
            img_menjawab.setRotation((float) (((value_1 * 3.6) + 10)));
            addAnimation(img_menjawab);

            img_durasi_test.setRotation((float) (((value_3 * 3.6) + 10)));
            addAnimation(img_durasi_test);


        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Loads the clockwise rotation animation from the application context provided by FacebookSdk
     * and starts it on the given image.
     */
    private void addAnimation(ImageView iv) {
        Animation rotate_clockwise = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.rotate_clockwise);
        iv.startAnimation(rotate_clockwise);
    }

    /**
     * Fills the overall accuracy, the test count and the answer counts. It stores the three answer
     * totals and the test count in static PPUConstants fields, then builds the pie chart from
     * those fields. The try block stops at the first parse failure, but the pie is still built
     * after the catch from whatever the statics hold.
     */
    private void setSubjectData() {
        try {
            if (subjectDetail.getAccuracy() != null) {
                // The rounded value goes to the headline and the raw text to the accuracy label.
                // For example, "87.6" shows as "88%" and "87.6%".
                txt_overallprogress.setText(Math.round(Double.parseDouble(subjectDetail.getAccuracy())) + "%");
            } else {
                txt_overallprogress.setText("0%");
            }
            if (subjectDetail.getAccuracy() != null) {
                txt_accuracy.setText(subjectDetail.getAccuracy() + "%");
            } else {
                txt_accuracy.setText("0%");
            }

            if (subjectDetail.getNumberOfTestTaken() != null) {
                PPUConstants.TOTAL_TESTS = Integer.parseInt(subjectDetail.getNumberOfTestTaken());
                // Both branches produce the same text, so one test and several tests get the same
                // label.
                if (Integer.parseInt(subjectDetail.getNumberOfTestTaken()) > 1)
                    txt_testtaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
                else
                    txt_testtaken2.setText(subjectDetail.getNumberOfTestTaken() + " " + Constants.testTaken);
            } else {
                PPUConstants.TOTAL_TESTS = 0;
                txt_testtaken2.setText(Constants.testTaken);
            }
            // A null accuracy hides the performance block and the show-report button. A present
            // accuracy shows them.
            if (subjectDetail.getAccuracy() != null) {
                performanceData.setVisibility(View.VISIBLE);
                layoutShowReportBtn.setVisibility(View.VISIBLE);
            } else {
                performanceData.setVisibility(View.GONE);
                layoutShowReportBtn.setVisibility(View.GONE);
            }
            if (subjectDetail.getAccuracy() != null) {
                if (!subjectDetail.getAccuracy().equalsIgnoreCase("")) {
                    // The progress bar takes the ceiling of the accuracy. For example, "87.2"
                    // gives 88. An empty string sets 0.
                    int progressStatus = (int) Math.ceil(Float.parseFloat(subjectDetail.getAccuracy()));
                    progress_your_score.setProgress(progressStatus);
                } else {
                    progress_your_score.setProgress(0);
                }
            } else {
                progress_your_score.setProgress(0);
            }

            // The sum of correct, wrong and missed answers. If any of the three does not parse,
            // the exception is thrown before the assignment, so P_total stays 0 rather than
            // holding a partial sum.
            int P_total = 0;
            try {
                P_total = Integer.parseInt(subjectDetail.getCorrectAnswer()) + Integer.parseInt(subjectDetail.getWrongAnswer()) + Integer.parseInt(subjectDetail.getMissedAnswer());
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
            if (subjectDetail.getCorrectAnswer() != null) {
                txt_msg2.setText(subjectDetail.getCorrectAnswer() + "  " + Constants.out_of + " " + P_total + " " + Constants.correctAns);
            } else {
                txt_msg2.setText("0 " + Constants.out_of + " " + P_total + " " + Constants.correct_answer_small);
            }

            txt_subject.setText(subjectDetail.getSubjectName());
            // Null or empty counts become 0. Non-numeric text throws and ends the try block,
            // leaving the remaining statics as they were.
            if (subjectDetail.getCorrectAnswer() != null && subjectDetail.getCorrectAnswer().length() > 0) {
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

            txt_correctans.setText("" + PPUConstants.TOTAL_CORRECT);
            txt_wrongans.setText("" + PPUConstants.TOTAL_WRONG);
            txt_unanswered.setText("" + PPUConstants.TOTAL_SKIPPED);

            // A count of exactly 1 takes the singular label. Every other count, including 0, takes
            // the language-dependent plural.
            if (PPUConstants.TOTAL_CORRECT == 1) {
                txt_correctans.setText("" + PPUConstants.TOTAL_CORRECT);
                txt_correct.setText(Constants.correctAns);
            } else {
                txt_correctans.setText("" + PPUConstants.TOTAL_CORRECT);
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_correct.setText(Constants.correct_answer_s);
                } else {
                    txt_correct.setText(Constants.correctAns);
                }

            }
            if (PPUConstants.TOTAL_WRONG == 1) {
                txt_wrongans.setText("" + PPUConstants.TOTAL_WRONG);
                txt_wrong.setText(Constants.wrongAns);
            } else {
                txt_wrongans.setText("" + PPUConstants.TOTAL_WRONG);
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_wrong.setText(Constants.incorrect_answer_s);
                } else {
                    txt_wrong.setText(Constants.wrongAns);
                }
            }
            if (PPUConstants.TOTAL_SKIPPED == 1) {
                txt_unanswered.setText("" + PPUConstants.TOTAL_SKIPPED);
                // The singular skipped label is made by replacing "questions" with "question" in
                // the plural string. If the string does not contain that word, it is shown
                // unchanged.
                txt_unanswer.setText(Constants.skipped.replace("questions", "question"));
            } else {
                txt_unanswered.setText("" + PPUConstants.TOTAL_SKIPPED);
                if (PPUConstants.languageCode_new.equalsIgnoreCase("01")) {
                    txt_unanswer.setText(Constants.question_skipped_s);
                } else {
                    txt_unanswer.setText(Constants.skipped);
                }

            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        // With at least one test, the pie has three slices in the order wrong, correct, skipped,
        // and the three colors below follow the same order. With no tests, it has a single slice
        // of 100 in the gray color resource.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (PPUConstants.TOTAL_TESTS > 0) {
            entries.add(new PieEntry((float) PPUConstants.TOTAL_WRONG, ""));
            entries.add(new PieEntry((float) PPUConstants.TOTAL_CORRECT, ""));
            entries.add(new PieEntry((float) PPUConstants.TOTAL_SKIPPED, ""));
        } else {
            entries.add(new PieEntry(100, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves 3 px gaps between slices and lets a highlighted slice move out by 5 px. Icons are
        // turned off, so the icon offset has no visible effect.
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        if (PPUConstants.TOTAL_TESTS > 0) {
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#36f4ca"));
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(getResources().getColor(R.color.colorGray));
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Values are formatted as percentages, but value drawing is turned off on the next line,
        // so no slice numbers appear.
        data.setValueFormatter(new PercentFormatter());

        data.setDrawValues(false);
        piechart_progress.setData(data);
        // undo all highlights
        piechart_progress.highlightValues(null);

        // Clears any highlighted slice and redraws the chart with the new data.
        piechart_progress.invalidate();

    }

    private void initValueInProgress() {

    }

    /**
     * Sets the fixed look of the pie chart before any data is set. The chart is a thin ring with a
     * transparent hole covering 90% of the radius, and no legend, labels or center text. The whole
     * view is rotated 270 degrees and user rotation is turned off. The Y animation and the
     * slide-in of the detail block both last 1400 ms, so they finish together.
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

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setRotationAngle(0);
        piechart_progress.setRotation(270f);
        piechart_progress.setRotationEnabled(false);
        piechart_progress.setHighlightPerTapEnabled(true);

        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        AnimateGraphView(ll_detail_report, 1400);

        piechart_progress.getLegend().setEnabled(false);

        // entry label styling
        piechart_progress.setDrawEntryLabels(false);
        // Entry labels are turned off above, so this color and size only take effect if labels are
        // turned back on.
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    /**
     * Overrides the duration stored in the slide_in_left resource with the given duration, then
     * starts the animation on the view.
     */
    private void AnimateGraphView(View view, int duration) {
        Animation animayion = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
        animayion.setDuration(duration);
        view.startAnimation(animayion);
    }

    /**
     * Shows the key focus list or its empty-state layout and decides whether the study-now card is
     * shown. Tablets lay the list out in 2 columns and phones in 1. Nested scrolling is off so the
     * list scrolls with its parent.
     */
    private void prepareAlbums() {
        if (keyFocusAreasList.size() > 0) {
            recycle_progress_list.setVisibility(View.VISIBLE);
            rel_progress.setVisibility(View.VISIBLE);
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
            rel_progress.setVisibility(View.GONE);
        }

        // The study-now card is hidden whenever the empty state is shown, and always hidden on
        // phones. Only on a tablet with focus areas is its visibility left as the layout set it.
        if (tvNorecentLayout.getVisibility() == View.VISIBLE) {
            txt_content.setVisibility(View.GONE);
            rel_content.setVisibility(View.GONE);
        } else {
            if (Device_info.isTablet(getActivity())) {

            } else {
                txt_content.setVisibility(View.GONE);
                rel_content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateUi() {
        getParsedData();
    }

    /**
     * Builds the line chart from the monthly entries and draws the matching score bubbles onto the
     * header image. It reverses the given list in place, so when called from make_line_graph the
     * field's order changes. An empty list gives five flat placeholder points and the zero-report
     * view instead of the chart.
     */
    private void generateData(List<TestAdaptive> mlist) {
        List<Line> lines = new ArrayList<Line>();

        List<String> months = new ArrayList<String>();
        List<PointValue> values = new ArrayList<>();
        List<PointValue> values1 = new ArrayList<>();
        float start_x = 0;
        if (mlist != null && mlist.size() > 0) {
            // For three entries with progress 40, 60 and 80 after the reversal, the score line
            // gets (0.5,40), (1.5,60), (2.5,80). The baseline gets (0,0), (1,0), (2,0), plus (3,0)
            // after the loop, because start_x ends at 3.5.
            Collections.reverse(mlist);
            start_x = 0.5f;
            for (int i = 0; i < mlist.size(); i++) {
                String progress = mlist.get(i).getProgressVal() + "";
                // An empty progress string, or any text containing a minus sign, is plotted as 0.
                if (progress.length() <= 0 || progress.contains("-")) {
                    progress = "0";
                }
                months.add(mlist.get(i).getMonthName());
                int max_valueNew=10/new_score;
                values.add(new PointValue(start_x, (Float.parseFloat(progress)*max_valueNew)+veritcal_diffrence_const));
                values1.add(new PointValue(start_x - 0.5f, 0));
                start_x = start_x + 1;
            }
        } else {
            // Placeholder labels and zero points at x = 0 to 4. start_x is reset so that the extra
            // baseline point added below lands at x = 0.
            months.add("Test1");
            months.add("Test2");
            months.add("Test3");
            months.add("Test4");
            months.add("Test5");

            values.add(new PointValue(0, Float.parseFloat("0")));
            values.add(new PointValue(1, Float.parseFloat("0")));
            values.add(new PointValue(2, Float.parseFloat("0")));
            values.add(new PointValue(3, Float.parseFloat("0")));
            values.add(new PointValue(4, Float.parseFloat("0")));

            values1.add(new PointValue(0, Float.parseFloat("0")));
            values1.add(new PointValue(1, Float.parseFloat("0")));
            values1.add(new PointValue(2, Float.parseFloat("0")));
            values1.add(new PointValue(3, Float.parseFloat("0")));
            values1.add(new PointValue(4, Float.parseFloat("0")));
            start_x = 0.5f;
        }
        // Closes the baseline at x = n for n entries, so it spans the full viewport width that
        // resetViewport sets.
        values1.add(new PointValue(start_x - 0.5f, 0));
        Line line = new Line(values1);
        line.setColor(Color.parseColor("#FFC452"));
        line.setShape(ValueShape.SQUARE);
        line.setFilled(isFilled);
        line.setHasLines(hasLines);
        line.setStrokeWidth(5);
        line.setHasLabels(false);
        line.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line.setHasLines(hasLines);
        line.setHasPoints(false);
        line.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line);


        Line line_new = new Line(values);
        line_new.setColor(Color.parseColor("#F5984E"));
        line_new.setShape(ValueShape.CIRCLE);
        line_new.setCubic(false);
        line_new.setFilled(isFilled);
        line_new.setStrokeWidth(5);
        line_new.setHasLabels(hasLabels);
        line_new.setHasLabelsOnlyForSelected(hasLabelForSelected);
        line_new.setHasLines(hasLines);
        line_new.setHasPoints(false);
        line_new.setPointRadius(0);
        line_new.setHasGradientToTransparent(hasGradientToTransparent);
        lines.add(line_new);
        // 10 / new_score in integer arithmetic, which is 1 while new_score is 10.
        int max_valueNew=10/new_score;
        // For one to five entries, each entry gets a dashed vertical line at x = i + 0.5 from its
        // score down to the offset baseline. One entry uses a {1, 1} dash, and two to five entries
        // use {1, 10}.
        if (mlist.size() == 1) {
            float start_x11 = -0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            values2.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            Line line2 = new Line(values2);
            line2.setColor(Color.parseColor("#667CEB"));
            line2.setPathEffect(new DashPathEffect(new float[]{1, 1}, 0));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);
        }
        if (mlist.size() == 2) {
            float start_x11 = -0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            values2.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            Line line2 = new Line(values2);
            line2.setColor(Color.parseColor("#667CEB"));
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setStrokeWidth(3);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            String progress3 = mlist.get(1).getProgressVal() + "";
            List<PointValue> values3 = new ArrayList<>();
            values3.add(new PointValue(start_x11 + 2, (Float.parseFloat(progress3)*max_valueNew) +veritcal_diffrence_const));
            values3.add(new PointValue(start_x11 + 2, veritcal_diffrence_const));
            Line line3 = new Line(values3);
            line3.setColor(Color.parseColor("#667CEB"));
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);
        }
        if (mlist.size() == 3) {
            float start_x11 = -0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            values2.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            Line line2 = new Line(values2);
            line2.setColor(Color.parseColor("#667CEB"));
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setStrokeWidth(3);
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            String progress3 = mlist.get(1).getProgressVal() + "";
            List<PointValue> values3 = new ArrayList<>();
            values3.add(new PointValue(start_x11 + 2, (Float.parseFloat(progress3)*max_valueNew) +veritcal_diffrence_const));
            values3.add(new PointValue(start_x11 + 2, veritcal_diffrence_const));
            Line line3 = new Line(values3);
            line3.setColor(Color.parseColor("#667CEB"));
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            String progress4 = mlist.get(2).getProgressVal() + "";
            List<PointValue> values4 = new ArrayList<>();
            values4.add(new PointValue(start_x11 + 3, (Float.parseFloat(progress4)*max_valueNew) +veritcal_diffrence_const));
            values4.add(new PointValue(start_x11 + 3, veritcal_diffrence_const));
            Line line4 = new Line(values4);
            line4.setColor(Color.parseColor("#667CEB"));
            line4.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setStrokeWidth(3);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

        }
        if (mlist.size() == 4) {
            float start_x11 = -0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            values2.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            Line line2 = new Line(values2);
            line2.setColor(Color.parseColor("#667CEB"));
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setStrokeWidth(3);
            line2.setHasPoints(false);
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            String progress3 = mlist.get(1).getProgressVal() + "";
            List<PointValue> values3 = new ArrayList<>();
            values3.add(new PointValue(start_x11 + 2, (Float.parseFloat(progress3)*max_valueNew) +veritcal_diffrence_const));
            values3.add(new PointValue(start_x11 + 2, veritcal_diffrence_const));
            Line line3 = new Line(values3);
            line3.setColor(Color.parseColor("#667CEB"));
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setStrokeWidth(3);
            line3.setHasPoints(false);
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            String progress4 = mlist.get(2).getProgressVal() + "";
            List<PointValue> values4 = new ArrayList<>();
            values4.add(new PointValue(start_x11 + 3, (Float.parseFloat(progress4)*max_valueNew) +veritcal_diffrence_const));
            values4.add(new PointValue(start_x11 + 3, veritcal_diffrence_const));
            Line line4 = new Line(values4);
            line4.setColor(Color.parseColor("#667CEB"));
            line4.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setStrokeWidth(3);
            line4.setHasPoints(false);
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            String progress5 = mlist.get(3).getProgressVal() + "";
            List<PointValue> values5 = new ArrayList<>();
            values5.add(new PointValue(start_x11 + 4, (Float.parseFloat(progress5)*max_valueNew) +veritcal_diffrence_const));
            values5.add(new PointValue(start_x11 + 4, veritcal_diffrence_const));
            Line line5 = new Line(values5);
            line5.setColor(Color.parseColor("#667CEB"));
            line5.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line5.setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setStrokeWidth(3);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);
        }
        if (mlist.size() == 5) {
            float start_x11 = -0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            values2.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            Line line2 = new Line(values2);
            line2.setColor(Color.parseColor("#667CEB"));
            line2.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line2.setShape(shape);
            line2.setCubic(isCubic);
            line2.setFilled(isFilled);
            line2.setStrokeWidth(3);
            line2.setHasLabels(false);
            line2.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line2.setHasLines(hasLines);
            line2.setHasPoints(false);
            line2.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line2);

            String progress3 = mlist.get(1).getProgressVal() + "";
            List<PointValue> values3 = new ArrayList<>();
            values3.add(new PointValue(start_x11 + 2, (Float.parseFloat(progress3)*max_valueNew) +veritcal_diffrence_const));
            values3.add(new PointValue(start_x11 + 2, veritcal_diffrence_const));
            Line line3 = new Line(values3);
            line3.setColor(Color.parseColor("#667CEB"));
            line3.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line3.setShape(shape);
            line3.setCubic(isCubic);
            line3.setFilled(isFilled);
            line3.setHasLabels(false);
            line3.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line3.setHasLines(hasLines);
            line3.setHasPoints(false);
            line3.setStrokeWidth(3);
            line3.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line3);

            String progress4 = mlist.get(2).getProgressVal() + "";
            List<PointValue> values4 = new ArrayList<>();
            values4.add(new PointValue(start_x11 + 3, (Float.parseFloat(progress4)*max_valueNew) +veritcal_diffrence_const));
            values4.add(new PointValue(start_x11 + 3, veritcal_diffrence_const));
            Line line4 = new Line(values4);
            line4.setColor(Color.parseColor("#667CEB"));
            line4.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line4.setShape(shape);
            line4.setCubic(isCubic);
            line4.setFilled(isFilled);
            line4.setHasLabels(false);
            line4.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line4.setHasLines(hasLines);
            line4.setHasPoints(false);
            line4.setStrokeWidth(3);
            line4.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line4);

            String progress5 = mlist.get(3).getProgressVal() + "";
            List<PointValue> values5 = new ArrayList<>();
            values5.add(new PointValue(start_x11 + 4, (Float.parseFloat(progress5)*max_valueNew) +veritcal_diffrence_const));
            values5.add(new PointValue(start_x11 + 4, veritcal_diffrence_const));
            Line line5 = new Line(values5);
            line5.setColor(Color.parseColor("#667CEB"));
            line5.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line5.setShape(shape);
            line5.setCubic(isCubic);
            line5.setFilled(isFilled);
            line5.setHasLabels(false);
            line5.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line5.setHasLines(hasLines);
            line5.setHasPoints(false);
            line5.setStrokeWidth(3);
            line5.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line5);

            String progress6 = mlist.get(4).getProgressVal() + "";
            List<PointValue> values6 = new ArrayList<>();
            values6.add(new PointValue(start_x11 + 5, (Float.parseFloat(progress6)*max_valueNew) +veritcal_diffrence_const));
            values6.add(new PointValue(start_x11 + 5, veritcal_diffrence_const));
            Line line6 = new Line(values6);
            line6.setColor(Color.parseColor("#667CEB"));
            line6.setPathEffect(new DashPathEffect(new float[]{1, 10}, 0));
            line6.setShape(shape);
            line6.setCubic(isCubic);
            line6.setFilled(isFilled);
            line6.setHasLabels(false);
            line6.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line6.setHasLines(hasLines);
            line6.setHasPoints(false);
            line6.setStrokeWidth(3);
            line6.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line6);
        }

        // For six to nine entries, drop lines are drawn only for the first six entries, with a {2,
        // 10} dash. The first two run from the baseline up and the rest from the score down, and a
        // two-point straight segment looks the same either way. Ten or more entries get no drop
        // lines.
        if (mlist.size() == 6 || mlist.size() == 7 || mlist.size() == 8 || mlist.size() == 9) {
            float start_x11 = 0.5f;
            String progress2 = mlist.get(0).getProgressVal() + "";
            List<PointValue> values2 = new ArrayList<>();
            values2.add(new PointValue(start_x11, veritcal_diffrence_const));
            values2.add(new PointValue(start_x11, (Float.parseFloat(progress2)*max_valueNew) +veritcal_diffrence_const));
            Line line2 = new Line(values2);

            line2.setColor(Color.parseColor("#667CEB"));
            line2.setShape(shape);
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

            String progress3 = mlist.get(1).getProgressVal() + "";
            List<PointValue> values3 = new ArrayList<>();
            values3.add(new PointValue(start_x11 + 1, veritcal_diffrence_const));
            values3.add(new PointValue(start_x11 + 1, (Float.parseFloat(progress3)*max_valueNew) +veritcal_diffrence_const));
            Line line3 = new Line(values3);
            line3.setColor(Color.parseColor("#667CEB"));
            line3.setShape(shape);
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


            String progress4 = mlist.get(2).getProgressVal() + "";
            List<PointValue> values4 = new ArrayList<>();
            values4.add(new PointValue(start_x11 + 2, (Float.parseFloat(progress4)*max_valueNew) +veritcal_diffrence_const));
            values4.add(new PointValue(start_x11 + 2, veritcal_diffrence_const));
            Line line4 = new Line(values4);
            line4.setColor(Color.parseColor("#667CEB"));
            line4.setShape(shape);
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


            String progress5 = mlist.get(3).getProgressVal() + "";
            List<PointValue> values5 = new ArrayList<>();
            values5.add(new PointValue(start_x11 + 3, (Float.parseFloat(progress5)*max_valueNew) +veritcal_diffrence_const));
            values5.add(new PointValue(start_x11 + 3, veritcal_diffrence_const));
            Line line5 = new Line(values5);
            line5.setColor(Color.parseColor("#667CEB"));
            line5.setShape(shape);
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

            String progress6 = mlist.get(4).getProgressVal() + "";
            List<PointValue> values6 = new ArrayList<>();
            values6.add(new PointValue(start_x11 + 4, (Float.parseFloat(progress6)*max_valueNew) +veritcal_diffrence_const));
            values6.add(new PointValue(start_x11 + 4, veritcal_diffrence_const));
            Line line6 = new Line(values6);
            line6.setColor(Color.parseColor("#667CEB"));
            line6.setShape(shape);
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

            String progress7 = mlist.get(5).getProgressVal() + "";
            List<PointValue> values7 = new ArrayList<>();
            values7.add(new PointValue(start_x11 + 5, (Float.parseFloat(progress7)*max_valueNew) +veritcal_diffrence_const));
            values7.add(new PointValue(start_x11 + 5, veritcal_diffrence_const));
            Line line7 = new Line(values7);
            line7.setColor(Color.parseColor("#667CEB"));
            line7.setShape(shape);
            line7.setCubic(isCubic);
            line7.setFilled(isFilled);
            line7.setHasLabels(false);
            line7.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line7.setHasLines(hasLines);
            line7.setHasPoints(false);
            line7.setStrokeWidth(3);
            line7.setPathEffect(new DashPathEffect(new float[]{2, 10}, 0));
            line7.setHasGradientToTransparent(hasGradientToTransparent);
            lines.add(line7);
        }

        data = new LineChartData(lines);

        // These axes are set on the data field only. The LineChartData actually passed to the
        // chart below gets its own axes.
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

        List<Float> valuesX = new ArrayList<>();
        List<String> valuesXfordate = new ArrayList<>();
        float mxX = 0.5f;
        // One x-axis label per entry, placed at 0.5, 1.5, and so on, so each month name sits under
        // its point. A missing month name falls back to an empty label through the catch.
        for (int index = 0; index < mlist.size(); index++) {
            valuesX.add(mxX);
            if (months.size() > 0) {
                try {
                    valuesXfordate.add(months.get(index));
                } catch (Exception e) {
                    valuesXfordate.add("");
                    LogEm.e("EM", e.getMessage());
                }
            } else {
                valuesXfordate.add("");
            }
            mxX = mxX + 1.0f;
        }

        // Y-axis labels run from 20 to 100 in steps of 20, giving five labels. resetViewport fixes
        // the visible range at 0 to 110.
        Axis axis = Axis.generateAxisFromRange(20f, 100f, 20f);
        axis.setTextSize(8);
        axis.setHasLines(false);
        axis.setHasSeparationLine(false);
        axis.setTextColor(Color.parseColor("#736F6E"));
        axis.setLineColor(Color.parseColor("#F5984E"));
        Axis axisX = Axis.generateAxisFromCollection(valuesX, valuesXfordate);
        axisX.setTextSize(10);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(false);
        axisX.setTextColor(Color.parseColor("#736F6E"));
        axisX.setHasSeparationLine(false);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setAxisYLeft(axis);
        data.setAxisXBottom(axisX);
        chart.setValueSelectionEnabled(true);
        chart.setZoomEnabled(false);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);


        DisplayMetrics metrics = new DisplayMetrics();


        // The header width is split into one column per entry, with at least one column. With
        // finalWidth 1000 and 4 entries, part is 250, start_draw is 290 and the first bubble is
        // centered at x = 145, then 395, 645 and 895.
        int count = 0;
        count = mlist.size() == 0 ? 1 : mlist.size();
        int part = finalWidth / count;
        int start_draw = part + 40;
        int start_draw_point = start_draw / 2;

        int y = 0;
        // A new bitmap the size of the header is created on every build, so bubbles from an
        // earlier build are not kept. Bitmap.createBitmap throws IllegalArgumentException when
        // either size is 0.
        Bitmap bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);

        try {
            // The base line for bubbles is 190 dp converted to pixels, which is 380 px at density
            // 2. If the activity is unavailable, y stays 0.
            y = (int) (190 * getActivity().getResources().getDisplayMetrics().density);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
        if (mlist.size() > 0) {
            zerograph.setVisibility(View.GONE);
            txt_zero_report.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            // Draw a score bubble for each entry onto the header image, one column per entry
            for (int k = 0; k < mlist.size(); k++) {
                String progress = mlist.get(k).getProgressVal() + "";

                Canvas canvas = new Canvas(bitmap);
                float scale = getResources().getDisplayMetrics().density;
                Paint paint = new Paint();
                int txtColor = Color.parseColor("#FFFFFF");
                circlePaint = new Paint();
                paint.setColor(txtColor);
                paint.setTextSize(10 * scale);
                paint.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();
                String yourLtext = String.format(Locale.getDefault(), "%d",
                        mlist.get(k).getProgressVal().intValue()
                );
                Locale.getDefault();
                String yourText = String.format(Locale.getDefault(), "%d",
                                mlist.get(k).getProgressVal().intValue()
                        );

                // Measures the score text so the circle radius can fit it. The radius is the text
                // width plus 5 px.
                paint.getTextBounds(yourLtext, 0, yourText.length(), bounds);
                int lengthOfTxt = bounds.width();

                int circle_width = (lengthOfTxt) + 5;

                int colour_circle = Color.parseColor("#234684");

                circlePaint.setColor(colour_circle);

                circlePaint.setAntiAlias(true);

                // A bubble sits above the base line by its score in dp. Score 60 at density 2 is
                // 120 px, giving a center at y = 380 − 120 = 260.
                int height_start = (int) (Float.parseFloat(progress) * getActivity().getResources().getDisplayMetrics().density);
                float start_x_value = start_draw_point;
                canvas.drawCircle(start_x_value, y - height_start, circle_width, circlePaint);

                // The text is drawn centered at the bubble's x, with its baseline 5 px below the
                // circle center.
                canvas.drawText(String.format(Locale.getDefault(), "%d",
                        mlist.get(k).getProgressVal().intValue()
                ), start_x_value, y - height_start + 5, paint);
                // The same bitmap is assigned and redrawn after each bubble. The next bubble then
                // moves one column to the right.
                rel_header_new.setImageBitmap(bitmap);

                rel_header_new.invalidate();
                start_draw_point = start_draw_point + part;
            }
        } else {
            // With no entries, the chart is hidden and the zero-report image and text are shown,
            // with the text set to the current month's name.
            zerograph.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
            txt_zero_report.setVisibility(View.VISIBLE);
            int month = 0, year = 0;
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            txt_zero_report.setText(getMonthForInt(month));
        }


    }

    /**
     * Fixes the visible area at 0 to 110 on y, which leaves room above the highest axis label of
     * 100. On x it spans 0 to n for n entries, matching the baseline from 0 to n, or 0 to 5 for
     * the five placeholder points. The same viewport is set as both maximum and current, so the
     * view cannot pan beyond it.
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
     * Calendar.MONTH counts from 0 for January, which matches the index of
     * DateFormatSymbols.getMonths. Names are in the default locale. getMonths has a thirteenth,
     * empty entry, and the 0 to 11 check keeps to the twelve real months. Any other number returns
     * "wrong".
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

}
