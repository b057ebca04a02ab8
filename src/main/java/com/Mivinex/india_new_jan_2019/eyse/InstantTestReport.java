/*
 * Shows a student's report for one assessment paper: an average score, two circular time meters, a
 * subject-wise chart and a chapter-wise chart, each chart with its own tick-list filter. onCreate
 * reads the paper id and binds the views, and every onResume requests the report. The request
 * calls itemListener with JSON, which is parsed into one InstantOverallReport holding subjects
 * that each hold chapters, then handed to updateValues to fill the screen. The filter adapters
 * report ticks through onInstantItemSelected into two position lists, and the OK buttons turn the
 * sorted positions into chart subsets. A separate subject picker sets selected_subject, the index
 * that chapter filtering and charting read, and each handler that reads the report first checks
 * that arr_instantTestOverAllReport is filled.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.InstantReportFilterAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.IstantTestWiseReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Chapter_test_data;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.InstantOverallReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.Subject_wise_performance;
import com.Mivinex.india_new_jan_2019.go_to_school.PeerInstantReportActivity;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetInstantDashboardReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.HighChartsUtil;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.cohortanalysis.CohortChapterFilterAdapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HIEvents;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views, as the GetResponse callback that receives the
 * report JSON, and as the listener for both filter adapter types, so every user action and the
 * network reply arrive back in this one activity.
 */
public class InstantTestReport extends AppCompatActivity implements View.OnClickListener, GetResponse, CohortChapterFilterAdapter.ChapterFilterClickListener, InstantReportFilterAdapter.ChapterFilterClickListener {

    private LinearLayout lin_test_wise_container, lin_subject_container, lin_subject_list,lin_chapter_list,lin_subject_wise_list;
    private ImageView iv_drop_down_test_wise, iv_drop_down_subject, ivChaptersEfficiency, iv_drop_down_subject_list,iv_drop_down_subject_wise;
    private CircularProgressIndicator progress_bar_answer_speed, progress_bar_time_taken;
    private RelativeLayout rl_answer_speed_meter, rl_time_taken_meter,rl_chapterlist,rl_subject_wise;
    private RecyclerView rvEfficiencyChaptersList,rv_subjectwiseList,rv_subjects;
    private TextView tvAccuracyValue, tvTimeSpeedValue, tv_avg_percentile, tv_subject_name, tv_reset_adapter, tv_ok_adapter, tv_subject_select_all, test_wise_adpter_reset, test_wise_adpter_ok, tv_subjectlist_text, txt_test_wise, tv_PeerCompare, tv_header5, tv_header4, tv_header3, tv_my_progress_header, tv_header8, tv_header7, tv_Evaluation_header, tvAccuracyLabel, tvTimeSpeedLabel,chapterLimit;
    private CardView cv_subjectwiseGraph,cv_chapter_graph,cv_test_wise, cv_subjects,cvChaptersEfficiency,cv_subject_cw;
    private HIChartView hcLptGraph,hcSubjectWise;
    private ArrayList<ChapterFilter> chapterListData;
    /**
     * Handed to both filter adapters as their select-all state when they are built; the code here
     * only ever assigns false to it, on setup and whenever a chapter is unticked.
     */
    private boolean flag_all_check;
    /**
     * Positions, within the chapters of selected_subject, that are ticked in the chapter filter;
     * cleared each time that filter is rebuilt and sorted before being turned into chart data.
     */
    private ArrayList<Integer> selectedEfficiencyChapterPositions = new ArrayList<>();
    /**
     * Whether the chapter tick-list is open; rl_chapterlist clicks, the chapter OK button and a
     * subject change all flip or reset it together with the list's visibility and arrow rotation.
     */
    private boolean chapterListClickEfficiency;
    /**
     * Replaced with a new list on every report response and filled with at most one report, so all
     * code reads index 0; it stays empty when parsing fails.
     */
    private ArrayList<InstantOverallReport> arr_instantTestOverAllReport;
    /**
     * Index into the report's subject list that the chapter filter, chapter reset and chapter
     * chart read; starts at 0 and changes only when the subject picker reports a choice.
     */
    private int selected_subject;
    RelativeLayout rl_test_wise;
    LinearLayout lin_peer_comapre;
    TextView txt_title;
    ImageView img_btn_back;
    /**
     * Stays empty when the launching intent carries no paper_id; it is sent with the report
     * request and forwarded to both detail screens.
     */
    String paper_id = "";
    /**
     * Positions of the subjects ticked in the subject-wise filter, kept free of duplicates by
     * onInstantItemSelected and cleared whenever that filter is rebuilt.
     */
    private ArrayList<Integer> selectedSubjectPositions = new ArrayList<>();
    /**
     * Filled by itemListener from the average_percentage, average_time_taken_sec and
     * average_answer_speed_attempted_sec fields, so the two time values are seconds despite their
     * names.
     */
    String average_percentage, average_time_taken_mins, average_answer_speed_attempted_mins;
    String subjective_type="";

    /**
     * Sets up the screen without loading data; the report is requested in onResume, which runs
     * after this on every start. Any exception during setup is printed and the activity stays open
     * in whatever state it reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // The layout has to be inflated first because setId looks up every view with
            // findViewById.
            setContentView(R.layout.instant_test_report);
            Util.setOrientation(InstantTestReport.this);
            setStatusBarGradiant2(this);

            // getExtras returns null when the intent has no extras, so both checks are needed
            // before reading the paper id.
            Bundle bundle=getIntent().getExtras();
            if(bundle!=null){
                if(bundle.containsKey("paper_id")){
                    paper_id=bundle.getString("paper_id");

                }
            }
            setId();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Draws the chapter chart for the given chapters. When isRefresh is set and the chart already
     * has options, updateChapterGraph rewrites the series in place; otherwise fresh options are
     * built by HighChartsUtil. A null or empty list changes nothing, so the card keeps its
     * previous visibility.
     */
    private void setChapterGraph(boolean isRefresh, ArrayList<Chapter_test_data> testDataArrayList, boolean showAll) {
        try{
            if (testDataArrayList != null) {
                if (testDataArrayList.size() > 0) {
                    if(isRefresh && hcLptGraph.getOptions()!=null){
                        updateChapterGraph(testDataArrayList);
                    }else{
                        // showAll is passed straight to HighChartsUtil, which decides how it
                        // shapes the options.
                        HIOptions options = HighChartsUtil.getInstance().getChapterWiseAnaysisHighChartOptions(testDataArrayList, showAll);
                        hcLptGraph.setOptions(options);
                        hcLptGraph.postInvalidate();
                    }

                    // The card is made visible only here, after chart data has been applied; reset
                    // and empty selections hide it elsewhere.
                    cv_chapter_graph.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    // subjectwise performance graph
    private void setSubjectWiseGraphData(boolean isRefresh, ArrayList<Subject_wise_performance> subject_wise_performances)
    {
        // Unlike the chapter chart this always builds new options and reloads the view, whatever
        // isRefresh says, so each OK press redraws the subject chart from scratch.
        try{
            if (subject_wise_performances != null) {
                if (subject_wise_performances.size() > 0) {
                    HIOptions options = HighChartsUtil.getInstance().getSubjectWiseGraphHIOptions(subject_wise_performances);
                    hcSubjectWise.setOptions(options);
                    hcSubjectWise.reload();
                    hcSubjectWise.postInvalidate();
                    // As with the chapter chart, a null or empty subject list leaves the card's
                    // visibility as it was.
                    cv_subjectwiseGraph.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Binds every view, assigns fonts and wires click listeners, and must run after
     * setContentView. It also resets the subject index and the two toggle flags, and hides the
     * chapter list and both chart cards until report data arrives.
     */
    private void setId() {
        selected_subject = 0;
        progress_bar_answer_speed = (CircularProgressIndicator) findViewById(R.id.progress_bar_answer_speed);
        progress_bar_time_taken = (CircularProgressIndicator) findViewById(R.id.progress_bar_time_taken);
        txt_title = findViewById(R.id.txt_title);
        // The screen title is fixed text rather than coming from the report.
        txt_title.setText("Assessment Test Report");
        img_btn_back = findViewById(R.id.img_btn_back);
        img_btn_back.setOnClickListener(this);

        chapterListClickEfficiency = false;
        flag_all_check = false;
        hcLptGraph = findViewById(R.id.hcLptGraph);
        hcSubjectWise= findViewById(R.id.hcSubjectWise);
        rl_test_wise = (RelativeLayout) findViewById(R.id.rl_test_wise);
        lin_peer_comapre = (LinearLayout) findViewById(R.id.lin_peer_comapre);
        iv_drop_down_test_wise = (ImageView) findViewById(R.id.iv_drop_down_test_wise);
        iv_drop_down_subject = (ImageView) findViewById(R.id.iv_drop_down_subject);
        ivChaptersEfficiency = (ImageView) findViewById(R.id.ivChaptersEfficiency);
        iv_drop_down_subject_list = (ImageView) findViewById(R.id.iv_drop_down_subject_list);
        iv_drop_down_subject_wise=(ImageView) findViewById(R.id.iv_drop_down_subject_wise);
        tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);
        tv_avg_percentile = (TextView) findViewById(R.id.tv_avg_percentile);
        tv_subject_name = (TextView) findViewById(R.id.tv_subject_name);
        tv_reset_adapter = (TextView) findViewById(R.id.tv_reset_adapter);
        tv_ok_adapter = (TextView) findViewById(R.id.tv_ok_adapter);
        tv_subject_select_all = (TextView) findViewById(R.id.tv_subject_select_all);
        test_wise_adpter_reset = (TextView) findViewById(R.id.test_wise_adpter_reset);
        test_wise_adpter_ok = (TextView) findViewById(R.id.test_wise_adpter_ok);
        tv_subjectlist_text = (TextView) findViewById(R.id.tv_subjectlist_text);
        txt_test_wise = (TextView) findViewById(R.id.txt_test_wise);
        tv_PeerCompare = (TextView) findViewById(R.id.tv_PeerCompare);
        tv_header5 = (TextView) findViewById(R.id.tv_header5);
        tv_header4 = (TextView) findViewById(R.id.tv_header4);
        tv_header3 = (TextView) findViewById(R.id.tv_header3);
        tv_my_progress_header = (TextView) findViewById(R.id.tv_my_progress_header);
        tv_header7 = (TextView) findViewById(R.id.tv_header7);
        tv_Evaluation_header = (TextView) findViewById(R.id.tv_Evaluation_header);
        tvAccuracyLabel = (TextView) findViewById(R.id.tvAccuracyLabel);
        tvTimeSpeedLabel = (TextView) findViewById(R.id.tvTimeSpeedLabel);
        tv_header8 = (TextView) findViewById(R.id.tv_header8);
        chapterLimit=findViewById(R.id.chapterLimit);

        // The last argument picks a font style inside GenericFontManager; the numbers are passed
        // as they stand.
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_subject_name, 1);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_reset_adapter, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_ok_adapter, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_subject_select_all, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, test_wise_adpter_reset, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, test_wise_adpter_ok, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_PeerCompare, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, txt_test_wise, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_avg_percentile, 1);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_header5, 3);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_header4, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_header3, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tvAccuracyValue, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, txt_title, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_my_progress_header, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_header7, 3);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_Evaluation_header, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tvAccuracyLabel, 3);
        GenericFontManager.setFontFamily(InstantTestReport.this, tvTimeSpeedLabel, 3);
        GenericFontManager.setFontFamily(InstantTestReport.this, tvTimeSpeedValue, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_header8, 2);
        GenericFontManager.setFontFamily(InstantTestReport.this, tv_subjectlist_text, 1);
        rl_answer_speed_meter = (RelativeLayout) findViewById(R.id.rl_answer_speed_meter);
        rl_time_taken_meter = (RelativeLayout) findViewById(R.id.rl_time_taken_meter);
        rl_chapterlist=(RelativeLayout)findViewById(R.id.rl_chapterlist);
        rl_subject_wise=(RelativeLayout)findViewById(R.id.rl_subject_wise);
        cv_test_wise = (CardView)findViewById(R.id.cv_test_wise);
        cv_subjects=(CardView)findViewById(R.id.cv_subjects);
        cvChaptersEfficiency=(CardView) findViewById(R.id.cvChaptersEfficiency);
        cv_subject_cw=(CardView) findViewById(R.id.cv_subject_cw);
        cv_chapter_graph=(CardView) findViewById(R.id.cv_chapter_graph);
        cv_subjectwiseGraph=(CardView) findViewById(R.id.cv_subjectwiseGraph);
        lin_test_wise_container = (LinearLayout) findViewById(R.id.lin_test_wise_container);
        lin_subject_container = (LinearLayout) findViewById(R.id.lin_subject_container);
        lin_subject_list=(LinearLayout)findViewById(R.id.lin_subject_list);
        lin_chapter_list=(LinearLayout)findViewById(R.id.lin_chapter_list);
        lin_subject_wise_list=(LinearLayout)findViewById(R.id.lin_subject_wise_list);
        rvEfficiencyChaptersList=findViewById(R.id.rvEfficiencyChaptersList);
        rv_subjectwiseList=(RecyclerView)findViewById(R.id.rv_subjectwiseList);
        rv_subjects=(RecyclerView)findViewById(R.id.rv_subjects);

        // All of these share one listener, the onClick switch below, which tells them apart by
        // view id.
        cv_test_wise.setOnClickListener(this);
        cv_subjects.setOnClickListener(this);
        rl_chapterlist.setOnClickListener(this);
        cv_subject_cw.setOnClickListener(this);
        tv_ok_adapter.setOnClickListener(this);
        tv_reset_adapter.setOnClickListener(this);
        rl_subject_wise.setOnClickListener(this);
        tv_subject_select_all.setOnClickListener(this);
        test_wise_adpter_ok.setOnClickListener(this);
        test_wise_adpter_reset.setOnClickListener(this);
        lin_peer_comapre.setOnClickListener(this);
        //progress
        lin_chapter_list.setVisibility(View.GONE);
        // Both chart cards start hidden; setChapterGraph and setSubjectWiseGraphData show them
        // once they have data.
        cv_chapter_graph.setVisibility(View.GONE);
        cv_subjectwiseGraph.setVisibility(View.GONE);

        // This row bypasses the onClick switch and opens the test-wise report screen directly,
        // passing the same paper id.
        rl_test_wise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(InstantTestReport.this, IstantTestWiseReportActivity.class);
                intent.putExtra("paper_id",paper_id);
                startActivity(intent);
            }
        });

    }


    /**
     * Fills one circular meter from PROGRESS_VALUE, parsed as a double against a maximum of 100,
     * and styles it with a gradient, 5dp strokes, a grey track and no end dot. The value must be
     * numeric text, which progressOld always returns.
     */
    private void reportProgressSetup(CircularProgressIndicator mCircularProgressBar, String PROGRESS_VALUE, RelativeLayout rl_progress_meter){
        mCircularProgressBar.setProgress(Double.parseDouble(PROGRESS_VALUE), 100);
        mCircularProgressBar.setProgressColorGradient("#FFC453", "#FF8253", 50, 80);
        mCircularProgressBar.setProgressStrokeWidthDp(5);
        mCircularProgressBar.setProgressBackgroundStrokeWidthDp(5);
        mCircularProgressBar.setProgressBackgroundColor(Color.parseColor("#d5d5d5"));
        mCircularProgressBar.setShouldDrawDot(false);

        // The meter layout is rotated by progress × 3.6 degrees, mapping 0–100 onto a full circle:
        // a progress of 25 gives 90°, and 9.0 gives 32.4°.
        rl_progress_meter.setRotation((float) (mCircularProgressBar.getProgress() * 3.6));
        addAnimation(rl_progress_meter);
    }

    /**
     * Plays the clk_wise animation resource on the rotated meter layout each time a meter is set
     * up.
     */
    private void addAnimation(RelativeLayout rl_progress_meter) {
        rl_progress_meter.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.clk_wise));

    }


    /**
     * Fills the whole screen from report 0: score text, the two time texts and meters, the subject
     * chart and filter, and the chapter chart, filter and subject picker for the first subject. It
     * is only called from itemListener, inside its try block, so anything that throws here stops
     * the remaining steps without closing the screen.
     */
    private void updateValues(ArrayList<InstantOverallReport> arr_instantTestOverAllReport) {
        if(arr_instantTestOverAllReport !=null){
            if(arr_instantTestOverAllReport.size()>0) {
                // The time-taken text goes into tvAccuracyValue with the plain "Secs" suffix,
                // while the answer-speed text below uses the per-question suffix.
                String AverageTimeHrMeanSecMins = secondsToMinutes(arr_instantTestOverAllReport.get(0).getAverage_time_taken_mins(), false);
                String AverageAnswerSpeedHrMeanSecMins = secondsToMinutes(arr_instantTestOverAllReport.get(0).getAverage_answer_speed_attempted_mins(), true);
                // The percentage is truncated, not rounded: "87.6" becomes "87%". Empty or
                // non-numeric text throws here.
                String avg_score = (int)Double.parseDouble(arr_instantTestOverAllReport.get(0).getAverage_percentage())+"%";
                tv_avg_percentile.setText(avg_score);
                tvTimeSpeedValue.setText(AverageAnswerSpeedHrMeanSecMins);
                tvAccuracyValue.setText(AverageTimeHrMeanSecMins);

                // progressOld turns the seconds into a minute count times 3.6; for 150 seconds
                // that is 2.5 × 3.6 = 9.0, so the meter shows 9 out of 100.
                reportProgressSetup(progress_bar_answer_speed, progressOld(arr_instantTestOverAllReport.get(0).getAverage_answer_speed_attempted_mins()) , rl_answer_speed_meter);
                reportProgressSetup(progress_bar_time_taken, progressOld(arr_instantTestOverAllReport.get(0).getAverage_time_taken_mins()), rl_time_taken_meter);

                // With subjects present, all of them are charted at first and the subject filter
                // is built with isClicked true, which pre-ticks the first row and clears the old
                // selections.
                if(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance()!=null){
                    if(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().size()>0){
                        setSubjectWiseGraphData(true,arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance());
                        tv_subjectlist_text.setText("All");
                        setSubjectWiseAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance(),true);

                        // The chapter chart starts with every chapter of the first subject, and
                        // its header shows the first chapter's name.
                        if(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance()!=null){
                            if(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance().size()>0){
                                tv_header5.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance().get(0).getChapter_name());
                                setChapterGraph(false,arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance(),true);
                            }
                        }

                    }
                }
                // The chapter-limit note shows when the first subject has four or more chapters
                // and hides below that.
                if(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance().size()<4){
                    chapterLimit.setVisibility(View. GONE);
                }
                else {
                    chapterLimit.setVisibility(View.VISIBLE);
                }

                // Built for subject 0 with isClicked true; this also clears any previously ticked
                // chapter positions.
                setEfficiencyChaptersAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(0).getArr_subjectwisePerformance(),true);
                // Needs at least one subject, since setSubjectAdapter reads the first entry for
                // its label.
                setSubjectAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance());
            }
        }

    }


    /**
     * Fills the subject picker with every subject name, none ticked, and labels it with the first
     * subject's name; get(0) means the list must not be empty. A choice comes back through
     * onCohortChapterSelected.
     */
    private void setSubjectAdapter(ArrayList<Subject_wise_performance> arr_subjectwisePerformance) {
        tv_subject_name.setText(arr_subjectwisePerformance.get(0).getSubject_name());
        ArrayList<ChapterFilter> chapterFilters = new ArrayList<>();
        for (int i = 0; i < arr_subjectwisePerformance.size(); i++) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(arr_subjectwisePerformance.get(i).getSubject_name());
            chapterFilter.setSelected(false);
            chapterFilters.add(chapterFilter);
        }

        rv_subjects.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This adapter type reports through onCohortChapterSelected, unlike the tick-list
        // adapters, which call onInstantItemSelected.
        CohortChapterFilterAdapter filterAdapter = new CohortChapterFilterAdapter(this, chapterFilters, true,"");
        rv_subjects.setAdapter(filterAdapter);

    }

    /**
     * Turns a seconds string into minutes multiplied by 3.6 for the meters, returned as text. Text
     * that does not parse as a number, empty text included, throws NumberFormatException and
     * yields "0" from the catch.
     */
    private String progressOld(String time_in_sec) {
        double first_value = 0;
        try {
            first_value = Double.parseDouble(time_in_sec);
            // Seconds are split into hours, whole minutes and a remainder that keeps any fraction:
            // 3725 gives 1 hour, 2 minutes and 5.0 seconds.
            int hours = (int) (first_value / 3600);
            int minutes = (int) ((first_value % 3600) / 60);
            double seconds = first_value % 60;
            String formattedTime = "";

            if (hours > 0) {
                formattedTime = String.format(Locale.ENGLISH, "%02d Hr %02d Min %.2f Sec", hours, minutes, seconds);
            } else if (minutes > 0) {
                formattedTime = String.format(Locale.ENGLISH, "%02d Min %.2f Sec", minutes, seconds);
            } else {
                formattedTime = String.format(Locale.ENGLISH, "%.2f Sec", seconds);
            }

            if (StringHandler.isStringEmptyOrNull(time_in_sec)) {
                return "0";
            } else {
                float secondsValue = (float) seconds;
                // The parts are recombined into total minutes, with the seconds passed through
                // float: 3725 seconds gives 60 + 2 + 5/60 ≈ 62.083, and × 3.6 ≈ 223.5.
                double total_mins = (hours * 60) + minutes + (secondsValue / 60);
                return String.valueOf(total_mins*3.6);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Formats whole seconds as hour, minute and second text for the two value labels, dropping
     * leading zero units. Null or empty input returns "", and text with a decimal point makes
     * Integer.parseInt throw to the caller.
     */
    private String secondsToMinutes(String seconds, boolean b) {
        String strWithRefMin = "";
        if (seconds != null && !seconds.isEmpty()) {
            // The count is wrapped modulo one day, 86,400 seconds, so 90,000 is treated as 3,600
            // and prints as 1 hour 0 minutes 0 seconds.
            int sec = Integer.parseInt(seconds) % (24 * 3600);
            int hour = sec / 3600;
            sec %= 3600;
            int min = sec / 60;
            sec %= 60;

            // With b set, the per-question suffix from Constants ends the text; 125 seconds
            // becomes "2 <minuts> 5 <SECONDS_PER_QUES>", and 0 becomes "0" plus that suffix.
            if (b) {
                if (hour != 0)
                    strWithRefMin = hour + Constants.HOUR + " " + min + " " + Constants.minuts + " " + sec + " " + Constants.SECONDS_PER_QUES;
                else if (min != 0)
                    strWithRefMin = min + " " + Constants.minuts + " " + sec + " " + Constants.SECONDS_PER_QUES;
                else if (sec != 0)
                    strWithRefMin = sec + " " + Constants.SECONDS_PER_QUES;
                else
                    strWithRefMin = sec + " " + Constants.SECONDS_PER_QUES;
            } else {
                // Without b the suffix is the literal "Secs"; in the hour form Constants.HOUR is
                // joined to the number with no space, as in "1" + HOUR + " 2 <minuts> 5 Secs".
                if (hour != 0)
                    strWithRefMin = hour + Constants.HOUR + " " + min + " " + Constants.minuts + " " + sec + " " + "Secs";
                else if (min != 0)
                    strWithRefMin = min + " " + Constants.minuts + " " + sec + " " + "Secs";
                else if (sec != 0)
                    strWithRefMin = sec + " " + "Secs";
                else
                    strWithRefMin = sec + " " + "Secs";
            }
        }
        return strWithRefMin;
    }

    /**
     * Routes every listener set with this in setId by view id. The dropdown toggles only change
     * visibility and arrow state. The OK and reset buttons rebuild filters or charts from
     * arr_instantTestOverAllReport and do nothing while it is empty.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cv_test_wise:
                testWise();
                break;
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.rl_chapterlist:
                // The chapter tick-list arrow points up (180°) while the list is open; the flag
                // has to be updated together with the visibility because selectedChapterForGraph
                // and onCohortChapterSelected read it.
                if (!chapterListClickEfficiency) {
                    lin_chapter_list.setVisibility(View.VISIBLE);
                    ivChaptersEfficiency.setRotation(180);
                    chapterListClickEfficiency = true;
                } else {
                    lin_chapter_list.setVisibility(View.GONE);
                    ivChaptersEfficiency.setRotation(0);
                    chapterListClickEfficiency = false;
                }
                break;
            case R.id.cv_subject_cw:
                subjectList(lin_subject_list,iv_drop_down_subject_list);
                break;
            case R.id.cv_subjects:
                subjects();
                break;
            case R.id.rl_subject_wise:
                // This list uses the opposite arrow convention from the chapter list: 0° when
                // open, 180° when closed, matching what selectedSubjectForGraph sets on close.
                if(lin_subject_wise_list.getVisibility()==View.VISIBLE){
                    lin_subject_wise_list.setVisibility(View.GONE);
                    iv_drop_down_subject_wise.setRotation(180);
                }else{
                    lin_subject_wise_list.setVisibility(View.VISIBLE);
                    iv_drop_down_subject_wise.setRotation(0);
                }
                break;
            // Rebuilds the subject filter with the first row ticked and relabels it "All", but
            // does not redraw the chart; that happens only on the OK button.
            case R.id.tv_subject_select_all:
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        setSubjectWiseAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance(),true);
                        tv_subjectlist_text.setText("All");
                    }
                }
                break;
            case R.id.test_wise_adpter_ok:

                // Fewer than two ticked subjects is accepted only when the report has exactly one
                // subject; otherwise a toast asks for two and the chart is left as it is.
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        if (selectedSubjectPositions.size() < 2) {
                           // With a single subject, one tick makes the count equal the total, so
                           // the label reads "All"; with none ticked the label reads "Subjects"
                           // and selectedSubjectForGraph hides the chart.
                           if( arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().size()==1){
                               Collections.sort(selectedSubjectPositions);
                               if(selectedSubjectPositions.size()==arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().size()){
                                   tv_subjectlist_text.setText("All");
                               }else{
                                   tv_subjectlist_text.setText("Subjects");
                               }
                               selectedSubjectForGraph(selectedSubjectPositions,true);
                           }else{
                               Toast.makeText(this,"You have to select minimum 2 subjects ",Toast.LENGTH_SHORT).show();
                               tv_subjectlist_text.setText("Subjects");
                           }
                        }else{
                            // Sorting makes the chart follow list order and lets out-of-range
                            // positions fall to the end; with three subjects and ticks {2, 0}, the
                            // chart shows subjects 0 and 2 under the "Subjects" label.
                            Collections.sort(selectedSubjectPositions);
                            if(selectedSubjectPositions.size()==arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().size()){
                                tv_subjectlist_text.setText("All");
                            }else{
                                tv_subjectlist_text.setText("Subjects");
                            }
                            selectedSubjectForGraph(selectedSubjectPositions,true);
                        }
                    }
                }
                break;
            case R.id.test_wise_adpter_reset:

                // Rebuilding with isClicked false clears the selected positions, and the subject
                // chart is hidden until OK is pressed again.
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        setSubjectWiseAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance(),false);
                        tv_subjectlist_text.setText("Subjects");
                        cv_subjectwiseGraph.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_ok_adapter:
                // Sorted for the same reason as the subject positions, so chapters appear in list
                // order and the index-based inserts in selectedChapterForGraph stay in range.
                Collections.sort(selectedEfficiencyChapterPositions);

                selectedChapterForGraph(selectedEfficiencyChapterPositions,true);

                break;
            case R.id.lin_peer_comapre:
                openPeerComapreGraph();
                break;
            case R.id.tv_reset_adapter:
                // Rebuilds the chapter filter for the current subject, with no isClicked, and
                // hides the chapter chart; the positions are already cleared inside
                // setEfficiencyChaptersAdapter, so the second clear is a repeat.
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        setEfficiencyChaptersAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(selected_subject).getArr_subjectwisePerformance(), false);
                        selectedEfficiencyChapterPositions.clear();
                        cv_chapter_graph.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;

        }
    }
    /**
     * Opens the peer-comparison screen for the same paper id.
     */
    private void openPeerComapreGraph(){

        Intent intent=new Intent(InstantTestReport.this, PeerInstantReportActivity.class);
        intent.putExtra("paper_id",paper_id);
        startActivity(intent);

    }

    /**
     * Turns sorted positions into the matching chapters of selected_subject and redraws the
     * chapter chart, or hides it with a toast when nothing is ticked. Whatever happens with the
     * data, the chapter list is toggled at the end, so pressing OK from the open list closes it.
     */
    private void selectedChapterForGraph(ArrayList<Integer> chapterPosition,boolean isRefresh) {
        if (arr_instantTestOverAllReport != null) {
            if (arr_instantTestOverAllReport.size() > 0) {
                if (chapterPosition != null && chapterPosition.size() > 0) {
                    ArrayList<Chapter_test_data> chapterTestDataArrayList = new ArrayList<>();
                    ArrayList<Chapter_test_data> chapterTestDataArrayListDefault = arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(selected_subject).getArr_subjectwisePerformance();

                    // Positions past the end of the chapter list are skipped. Since the positions
                    // are sorted, any skipped ones come last, so add(i, …) always inserts at the
                    // current end of the new list.
                    for (int i = 0; i < chapterPosition.size(); i++) {
                        if (chapterPosition.get(i) < chapterTestDataArrayListDefault.size()) {
                            Log.e("crash", "selectedChapterForGraph: list size "+chapterTestDataArrayListDefault.size()+" loop val "+i +"  chapterPosition.get(i) "+String.valueOf(chapterPosition.get(i)));
                            chapterTestDataArrayList.add(i,chapterTestDataArrayListDefault.get(chapterPosition.get(i)));
                        }
                    }

                    // The header shows the chapter name for a single pick and a count otherwise:
                    // three picks give "3 Chapter".
                    if (chapterTestDataArrayList.size() == 1) {
                        tv_header5.setText(chapterTestDataArrayList.get(0).getChapter_name());
                    } else {
                        tv_header5.setText(chapterTestDataArrayList.size() + " Chapter");
                    }

                    // isRefresh is true from the OK button, so an existing chart is updated in
                    // place rather than rebuilt.
                    setChapterGraph(isRefresh, chapterTestDataArrayList, true);

                } else {
                    // An empty selection hides the chart instead of drawing nothing, and the toast
                    // asks for at least one chapter.
                    cv_chapter_graph.setVisibility(View.GONE);
                    Toast.makeText(this, "You have to select atleast 1 chapter ", Toast.LENGTH_SHORT).show();

                }
            }

        }
        // This toggle runs even when the report is missing, and it keeps the flag, list visibility
        // and arrow rotation in step with the rl_chapterlist handler.
        if (!chapterListClickEfficiency) {
            lin_chapter_list.setVisibility(View.VISIBLE);
            ivChaptersEfficiency.setRotation(180);
            chapterListClickEfficiency = true;
        } else {
            lin_chapter_list.setVisibility(View.GONE);
            ivChaptersEfficiency.setRotation(0);
            chapterListClickEfficiency = false;
        }
    }
    /**
     * Builds the subset of subjects at the given sorted positions and redraws the subject chart,
     * or hides the chart when no position is given. It reads report 0 without a null check, so it
     * relies on the caller in onClick having checked arr_instantTestOverAllReport.
     */
    private void selectedSubjectForGraph(ArrayList<Integer> subjectPosition,boolean isRefresh) {

            if(subjectPosition!=null && subjectPosition.size()>0){
                ArrayList<Subject_wise_performance> subjectWisePerformances=new ArrayList<>();
                ArrayList<Subject_wise_performance> subjectWisePerformancesDefault=arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance();

                for (int i = 0; i < subjectPosition.size(); i++) {
                    // Out-of-range positions are skipped, and because the positions are sorted the
                    // skipped ones are at the end, keeping add(i, …) within bounds.
                    if(subjectPosition.get(i)<subjectWisePerformancesDefault.size()){
                        subjectWisePerformances.add(i,subjectWisePerformancesDefault.get(subjectPosition.get(i)));
                    }
                }
                // The subject tick-list is closed and its arrow set to the closed 180° position
                // before the chart is drawn.
                lin_subject_wise_list.setVisibility(View.GONE);
                iv_drop_down_subject_wise.setRotation(180);
                setSubjectWiseGraphData(isRefresh,subjectWisePerformances);
            }else{
                // An empty selection only hides the chart; the tick-list stays open.
                cv_subjectwiseGraph.setVisibility(View.GONE);
            }

        }

    private void addDummyData() {
        chapterListData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setSelected(false);
            chapterFilter.setChaterName("Chapter " + (i + 1));
            chapterListData.add(chapterFilter);
        }
    }

    /**
     * Rebuilds the chapter tick-list from the given chapters, with the first row marked selected,
     * and clears the ticked positions so they match the fresh adapter. isClicked is passed through
     * to the adapter. The "chapterListAdapter" tag comes back as parentType in
     * onInstantItemSelected.
     */
    private void setEfficiencyChaptersAdapter(ArrayList<Chapter_test_data> chapter_test_data, boolean isClicked) {
        selectedEfficiencyChapterPositions.clear();
        chapterListData = new ArrayList<>();

        for (int i = 0; i < chapter_test_data.size(); i++) {
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(chapter_test_data.get(i).getChapter_name());
            if (i == 0)
                chapterFilter.setSelected(true);
            else
                chapterFilter.setSelected(false);
            chapterListData.add(chapterFilter);
        }
        // The shared static chapter counter in PPUConstants is zeroed before the new adapter is
        // attached, so a count from an earlier list does not carry over.
        PPUConstants.selectedInstantChaptersCount = 0;
        InstantReportFilterAdapter filterAdapter = new InstantReportFilterAdapter(this, chapterListData, flag_all_check,false, "chapterListAdapter",isClicked);
        rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvEfficiencyChaptersList.setAdapter(filterAdapter);
        // With more than four rows the list is capped at 200dp, converted to pixels for the
        // current screen (400px at density 2.0), so it scrolls; four or fewer rows wrap their
        // content, and an empty list wraps to nothing.
        ViewGroup.LayoutParams params = rvEfficiencyChaptersList.getLayoutParams();
        if (chapterListData.size() > 4) {
        rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            params.height = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        } else {
            // Set height to WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rvEfficiencyChaptersList.setLayoutParams(params);

    }

    /**
     * Rebuilds the subject tick-list the same way as the chapter one, with the first subject
     * marked and the selected positions cleared. isClicked is passed in both flag slots, and the
     * "subjectListAdapter" tag routes its tick events in onInstantItemSelected.
     */
    private void setSubjectWiseAdapter(ArrayList<Subject_wise_performance> arr_subjectwisePerformance, boolean isClicked) {
        selectedSubjectPositions.clear();

        ArrayList<ChapterFilter> chapterFilters = new ArrayList<>();
        for (int i = 0; i < arr_subjectwisePerformance.size(); i++) {
            ChapterFilter filter = new ChapterFilter();
            filter.setChaterName(arr_subjectwisePerformance.get(i).getSubject_name());
            if (i == 0) {
                filter.setSelected(true);
            } else {
                filter.setSelected(false);
            }
            chapterFilters.add(filter);
        }

        InstantReportFilterAdapter filterAdapter = new InstantReportFilterAdapter(this, chapterFilters, flag_all_check,isClicked, "subjectListAdapter",isClicked);
        rv_subjectwiseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_subjectwiseList.setAdapter(filterAdapter);
        ViewGroup.LayoutParams params = rv_subjectwiseList.getLayoutParams();
        // Same height rule as the chapter list: more than four subjects get a scrolling 200dp box,
        // otherwise the list wraps its content.
        if (chapterFilters.size() > 4) {
            rv_subjectwiseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            params.height = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        } else {
            // Set height to WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rv_subjectwiseList.setLayoutParams(params);

    }


    /**
     * Opens or closes the test-wise container, hiding the dropdown arrow while it is open rather
     * than rotating it.
     */
    private void testWise() {
        if (lin_test_wise_container.getVisibility() == View.VISIBLE) {
            lin_test_wise_container.setVisibility(View.GONE);
            iv_drop_down_test_wise.setVisibility(View.VISIBLE);
        } else {
            lin_test_wise_container.setVisibility(View.VISIBLE);
            iv_drop_down_test_wise.setVisibility(View.GONE);
        }

    }

    /**
     * Same open/close pattern as testWise, applied to the subjects container and its arrow.
     */
    private void subjects()
    {
        if (lin_subject_container.getVisibility() == View.VISIBLE) {
            lin_subject_container.setVisibility(View.GONE);
            iv_drop_down_subject.setVisibility(View.VISIBLE);
        } else {
            lin_subject_container.setVisibility(View.VISIBLE);
            iv_drop_down_subject.setVisibility(View.GONE);
        }
    }
    /**
     * Toggles the given list, rotating its arrow to 180° when open and back to 0° when closed;
     * used for the subject picker.
     */
    private void subjectList(LinearLayout lin_subject_list, ImageView iv_drop_down_subject_list)
    {
        if (lin_subject_list.getVisibility() == View.VISIBLE) {
            lin_subject_list.setVisibility(View.GONE);
            iv_drop_down_subject_list.setRotation(0);
        } else {
            lin_subject_list.setVisibility(View.VISIBLE);
            iv_drop_down_subject_list.setRotation(180);
        }
    }

    /**
     * Handles a subject chosen in the picker: it updates the label, toggles the picker, which
     * closes it when it was open for the choice, stores the index, and rebuilds the chapter filter
     * for that subject. An empty or missing report makes it return before anything changes.
     */
    @Override
    public void onCohortChapterSelected(int selected) {
        if (arr_instantTestOverAllReport == null || arr_instantTestOverAllReport.isEmpty()) {
            return;
        }
        tv_subject_name.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(selected).getSubject_name());
        subjectList(lin_subject_list,iv_drop_down_subject_list);
        // Stored before the chapter filter is rebuilt, so later chapter OK and reset presses read
        // this subject's chapters.
        selected_subject = selected;
        Log.e("position", "onCohortChapterSelected: "+selected+"" + "size of list  "+arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().size());
        setEfficiencyChaptersAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePerformance().get(selected).getArr_subjectwisePerformance(), false);
        // Either branch leaves the chapter chart and tick-list hidden and the flag false, so a new
        // chapter chart appears only after the user ticks chapters and presses OK.
        if (!chapterListClickEfficiency) {
            cv_chapter_graph.setVisibility(View.GONE);
            lin_chapter_list.setVisibility(View.GONE);
            ivChaptersEfficiency.setRotation(0);
            chapterListClickEfficiency = false;
        } else {
            cv_chapter_graph.setVisibility(View.GONE);
            lin_chapter_list.setVisibility(View.GONE);
            ivChaptersEfficiency.setRotation(0);
            chapterListClickEfficiency = false;
        }

    }

    //***********************GET DASHBOARD REPORT*******************//

    @Override
    protected void onResume() {
        // The report is requested on every resume, including the first one after onCreate and each
        // return from the detail screens, so the screen is refilled each time; a failure to start
        // the request is printed.
        try {
            apiCall();

        }catch(Exception e){
                e.printStackTrace();
            }

        super.onResume();
    }

    private void apiCall() {
        // Session values are read from static PPUConstants fields, the paper id comes from the
        // launching intent, and this activity is passed as the callback, so the reply reaches
        // itemListener.
        new GetInstantDashboardReport(this, PPUConstants.School_id, PPUConstants.Section_id, PPUConstants.Student_section, this, "get_overall_report","","0",true,paper_id).execute();
        System.out.println("Gts========>" +"School id : "+ PPUConstants.School_id + "Section Id : "+PPUConstants.Section_id +"Section Name :"+PPUConstants.Student_section +"Class Id : "+PPUConstants.ClassIdGts +"Class Name : "+PPUConstants.ClassNameGts);

    }

    /**
     * Parses the report JSON into arr_instantTestOverAllReport and hands it to updateValues. The
     * expected shape is overall_progress with average_percentage, an evaluation object holding the
     * two _sec averages, and a subject_wise_performance array whose entries hold chapter_test_data
     * arrays. Any exception, including a missing overall_progress or evaluation object, is printed
     * and leaves the screen unchanged.
     */
    @Override
    public void itemListener(String item) {
        // The list is replaced before parsing, so a null, empty or failing response leaves it
        // empty and the click handlers' size checks then do nothing.
        arr_instantTestOverAllReport = new ArrayList<>();
        if (item != null) {
            if (!item.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(item);
                    String status = jsonObject.optString("status");
                    JSONObject jsonObject_overallProgress = jsonObject.optJSONObject("overall_progress");

                    // optString returns empty text for a missing key, so the absence of a field
                    // shows up only later, when updateValues parses the number.
                    average_percentage = jsonObject_overallProgress.optString("average_percentage");
                    JSONObject jsonObject_evaluation = jsonObject_overallProgress.optJSONObject("evaluation");

                    average_time_taken_mins = jsonObject_evaluation.optString("average_time_taken_sec");
                    average_answer_speed_attempted_mins = jsonObject_evaluation.optString("average_answer_speed_attempted_sec");

                    InstantOverallReport overallReport = new InstantOverallReport();
                        overallReport.setAverage_percentage(average_percentage);
                        overallReport.setAverage_time_taken_mins(average_time_taken_mins);
                        overallReport.setAverage_answer_speed_attempted_mins(average_answer_speed_attempted_mins);

                        ArrayList<Subject_wise_performance> subjectwisePerformanceList = new ArrayList<>();
                        // A missing or empty subject array gives a report with no subjects;
                        // updateValues then skips the charts and filters.
                        JSONArray jsonArraySubWise_performanceList = jsonObject_overallProgress.optJSONArray("subject_wise_performance");

                        if (jsonArraySubWise_performanceList != null) {
                            if (jsonArraySubWise_performanceList.length() > 0) {
                                for (int i = 0; i < jsonArraySubWise_performanceList.length(); i++) {
                                    // A fresh chapter list is made for each subject, so a subject
                                    // without chapter_test_data still gets an empty list rather
                                    // than null.
                                    ArrayList<Chapter_test_data> chapterTestDataArrayList = new ArrayList<>();


                                    JSONObject jsonObjectSubWisePerformance = jsonArraySubWise_performanceList.optJSONObject(i);
                                        Subject_wise_performance subject_wise_performance = new Subject_wise_performance();
                                        subject_wise_performance.setAverage_percentage(jsonObjectSubWisePerformance.optString("average_percentage"));
                                        subject_wise_performance.setSubject_id(jsonObjectSubWisePerformance.optString("subject_id"));
                                        subject_wise_performance.setSubject_name(jsonObjectSubWisePerformance.optString("subject_name"));

                                        JSONArray jsonArray_chapter_test_data = jsonObjectSubWisePerformance.optJSONArray("chapter_test_data");
                                        if (jsonArray_chapter_test_data != null) {
                                            if (jsonArray_chapter_test_data.length() > 0) {
                                                Chapter_test_data chapter_test_data;
                                                for (int j = 0; j < jsonArray_chapter_test_data.length(); j++) {
                                                    JSONObject jsonObject_chapter_test_data_j = jsonArray_chapter_test_data.optJSONObject(j);
                                                        // Each chapter keeps its name, id and average
                                                        // percentage as text; the chapter chart parses the
                                                        // percentage later.
                                                        chapter_test_data = new Chapter_test_data(jsonObject_chapter_test_data_j.optString("chapter_name"),
                                                                jsonObject_chapter_test_data_j.optString("chapter_id"),
                                                                jsonObject_chapter_test_data_j.optString("average_percentage"));

                                                    chapterTestDataArrayList.add(chapter_test_data);
                                                }
                                            }
                                        }
                                        subject_wise_performance.setArr_subjectwisePerformance(chapterTestDataArrayList);
                                    subjectwisePerformanceList.add(subject_wise_performance);
                                }

                            }
                        }

                        overallReport.setArr_subjectwisePerformance(subjectwisePerformanceList);
                    // The report is stored before updateValues runs, so the filters can read it
                    // even if updateValues stops partway.
                    arr_instantTestOverAllReport.add(overallReport);
                    updateValues(arr_instantTestOverAllReport);
                }catch(Exception e){
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Rewrites the existing chapter chart options in place instead of building new ones: both axis
     * lists are emptied, a category x-axis titled "Chapter Name" is added, and the series is
     * replaced with a single column series built from the given chapters. redraw runs even when
     * the chart has no options yet.
     */
    private void updateChapterGraph(final ArrayList<Chapter_test_data> testDataArrayList) {
        final HIOptions hiOptions = hcLptGraph.getOptions();
        if(hiOptions!=null){
            hiOptions.getXAxis().clear();
            hiOptions.getYAxis().clear();
            final HIXAxis hiXaxis = new HIXAxis();
            hiXaxis.setTitle(new HITitle());
            hiXaxis.getTitle().setText("Chapter Name");
            hiXaxis.setType("category");
            hiOptions.setXAxis(new ArrayList<HIXAxis>() {
                {
                    add(hiXaxis);
                }
            });
            hiOptions.getSeries().clear();
            HIColumn column = new HIColumn();
            column.setName("Brands");
            column.setColorByPoint(true);
            HIEvents hiEvents = new HIEvents();
            // Returning false from the legend click stops the series from being hidden; mouse
            // tracking and the legend entry are turned off as well.
            hiEvents.setLegendItemClick(new HIFunction("function() { return false; }"));
            column.setEvents(hiEvents);
            column.setEnableMouseTracking(false);
            column.setShowInLegend(false);
            HashMap[] dataEntry = new HashMap[testDataArrayList.size()];
            for(int i=0;i<testDataArrayList.size();i++){
                // Each point's height is the truncated average percentage, so "72.9" plots as 72;
                // non-numeric text throws here, and only the first point gets a border radius.
                int percentage = (int)Double.parseDouble(testDataArrayList.get(i).getAverage_percentage());
                HashMap entry = new HashMap();
                entry.put("name",testDataArrayList.get(i).getChapter_name());
                entry.put("y", percentage);
                entry.put("color", "#7CB5EC");
                if (i == 0)
                    entry.put("borderRadius",5);
                dataEntry[i]=entry;
            }
            column.setData(new ArrayList<>(Arrays.asList(dataEntry)));
            hiOptions.setSeries(new ArrayList<>(Arrays.asList(column)));
        }
        // Redraws with the modified options object so the new category axis and series appear
        // without reloading the view.
        hcLptGraph.redraw();

    }

    /**
     * Receives tick changes from both tick-list adapters and uses the tag each was built with to
     * choose the position list. Positions are added only once and removed by value. Unticking a
     * chapter also clears flag_all_check.
     */
    @Override
    public void onInstantItemSelected(int position, boolean selected, String parentType) {
        if (parentType.equalsIgnoreCase("chapterListAdapter")) {
            if (selected) {
                // The contains check keeps a position from being added twice when the same row
                // reports selected more than once.
                if(!selectedEfficiencyChapterPositions.contains(position)){
                    selectedEfficiencyChapterPositions.add(position);
                }
                if (chapterListData != null) {
                    if (chapterListData.size() > 0) {
                        for (int i = 0; i < chapterListData.size(); i++) {
                            if (chapterListData.get(i).isSelected()) {

                            }
                        }
                    }
                }
            } else {
                flag_all_check = false;
                // Integer.valueOf makes this remove(Object), which deletes the value; remove with
                // a plain int would delete by index and could throw or remove the wrong entry.
                selectedEfficiencyChapterPositions.remove(Integer.valueOf(position));
            }
        }else if(parentType.equalsIgnoreCase("subjectListAdapter")){
            if (selected) {
                Log.e("position count ", "onInstantItemSelected: "+position );
                if(!selectedSubjectPositions.contains(position)){
                    selectedSubjectPositions.add(position);
                }
            }else{
                selectedSubjectPositions.remove(Integer.valueOf(position));
            }
        }
    }

    /**
     * Colours the status bar of the given activity orange on Lollipop and later; older versions
     * are left unchanged.
     */
    public static void setStatusBarGradiant2(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window has to draw system bar backgrounds for the status bar colour set on the
            // next line to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.orange));
        }
    }

    private void prepareEfficiencyChaptersList() {}
}
