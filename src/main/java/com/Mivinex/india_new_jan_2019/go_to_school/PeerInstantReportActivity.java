/*
 * Shows a peer-comparison screen for one paper: on each resume it requests the report, parses the
 * JSON reply into a single report holding subjects and their chapters, and draws a subject-wise
 * and a chapter-wise comparison list in two RecyclerViews. Two filter panels let the user tick
 * subjects or chapters. Filter adapters report ticks through onInstantItemSelected into position
 * lists, and the OK handlers turn those positions into the lists each graph adapter draws. A
 * separate subject picker sets selected_subject, which picks whose chapters the chapter filter and
 * chapter graph use. Views must be bound by setUIId before a reply arrives, and every filter
 * action reads the report stored by itemListener.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.InstantReportFilterAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.InstantPeerComparisionGraph;
import com.Mivinex.india_new_jan_2019.go_to_school.Adapter.InstantPeerComparisionGraphChapter;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.ChapterWisePeerReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.InstantPeerReportReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SubjectWisePeerReport;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ChapterFilter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.cohortanalysis.CohortChapterFilterAdapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that acts as the GetResponse listener for its own request, as the click handler for
 * headers and filter buttons, and as the listener for both filter adapter types. The report it
 * receives is kept in arr_instantTestOverAllReport and every later filter action reads it from
 * there.
 */
public class PeerInstantReportActivity extends AppCompatActivity implements GetResponse,
        View.OnClickListener, CohortChapterFilterAdapter.ChapterFilterClickListener, InstantReportFilterAdapter.ChapterFilterClickListener {
    ImageView img_btn_back;
    RecyclerView peerCopareChrt1;
    RecyclerView peerCopareChrt2;
    /**
     * Sent with the request; it stays empty when the launching intent carries no "paper_id" extra.
     */
    private String paper_id="";
    private CardView cvChaptersEfficiency, cv_subject_cw,cv_subjectwiseGraph,cv_chapter_graph;
    RecyclerView rvEfficiencyChaptersList,rv_subjectwiseList,rv_subjects;
    private HIChartView hcLptGraph,hcSubjectWise;
    private LinearLayout lin_chapter_list,lin_subject_wise_list,lin_subject_list;
    TextView tv_subjectlist_text, txt_title, tv_header1, tv_header2, tv_header3,tv_header4, textViewCorrectAttempted,
            textViewCorrect, textViewWrongAttempt, tvNoOfQuestions, tvNoOfChapters, chapterLimit, tvOptionA,
            tvOptionB, tvOptionC, tvOptionChaptername, tvOptionChA, tvOptionChB, tvOptionChC, tvSubjectNamerow,tv_subject_name,
            tv_reset_adapter,tv_ok_adapter,tv_subject_select_all,test_wise_adpter_reset,test_wise_adpter_ok;

    ImageView ivChaptersEfficiency, iv_drop_down_subject_list,iv_drop_down_subject_wise;
    private RelativeLayout rl_chapterlist,rl_subject_wise;
    /**
     * True while the chapter filter panel is open. It is the only record of that state, so
     * rl_chapterlist clicks, selectedChapterForGraph and onCohortChapterSelected each update it
     * together with the panel visibility and arrow rotation.
     */
    private boolean chapterListClickEfficiency;
    /**
     * Null until the first reply, replaced by a new list on every reply, and holding at most one
     * report. It stays empty when the reply is null, empty or fails to parse.
     */
    private ArrayList<InstantPeerReportReport> arr_instantTestOverAllReport;
    /**
     * Passed to both filter adapters; onInstantItemSelected sets it to false whenever a chapter is
     * unticked.
     */
    private  boolean flag_all_check;
    /**
     * Index into the subject list of element 0. It picks whose chapters the chapter filter and
     * chapter graph use. It is set to 0 in setUIId and whenever a report is loaded, and otherwise
     * changed only by onCohortChapterSelected.
     */
    private int selected_subject;
    /**
     * Rows of the current chapter filter, rebuilt by setEfficiencyChaptersAdapter and handed to
     * the adapter that shows them.
     */
    private ArrayList<ChapterFilter> chapterListData;
    /**
     * Subject positions reported as ticked by the subject filter adapter. They are kept free of
     * duplicates, sorted when OK is pressed, and cleared each time that adapter is rebuilt.
     */
    private ArrayList<Integer> selectedSubjectPositions = new ArrayList<>();
    /**
     * Chapter positions reported as ticked by the chapter filter adapter. They index into the
     * chapters of selected_subject, are sorted when OK is pressed, and are cleared whenever the
     * chapter filter is rebuilt.
     */
    private ArrayList<Integer> selectedEfficiencyChapterPositions = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and the activity stays open with whatever had been
        // set up before it.
        try {
            setContentView(R.layout.activity_peer_chart);
            Util.setOrientation(PeerInstantReportActivity.this);
            PeerInstantReportActivity.setStatusBarGradiant2(PeerInstantReportActivity.this);
            // The paper id is read before setUIId, so it is in place when onResume sends the
            // request.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("paper_id")) {
                    paper_id = bundle.getString("paper_id");
                }
            }
            setUIId();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setUIId() {
        // Starts on the first subject, matching the subject name that setSubjectAdapter shows once
        // a report loads.
        selected_subject=0;
        ivChaptersEfficiency=findViewById(R.id.ivChaptersEfficiency);
        peerCopareChrt1=findViewById(R.id.chart1);
        peerCopareChrt2=findViewById(R.id.chart2);
        img_btn_back = findViewById(R.id.img_btn_back);
        img_btn_back.setOnClickListener(this);
        ivChaptersEfficiency=findViewById(R.id.ivChaptersEfficiency);
        iv_drop_down_subject_list=findViewById(R.id.iv_drop_down_subject_list);
        iv_drop_down_subject_wise=findViewById(R.id.iv_drop_down_subject_wise);
        flag_all_check=false;
        hcLptGraph=findViewById(R.id.hcLptGraph);
        hcSubjectWise=findViewById(R.id.hcSubjectWise);
        chapterListClickEfficiency = false;
        tv_subject_name = findViewById(R.id.tv_subject_name);
        tv_reset_adapter=findViewById(R.id.tv_reset_adapter);
        tv_ok_adapter=findViewById(R.id.tv_ok_adapter);
        tv_subject_select_all=findViewById(R.id.tv_subject_select_all);
        test_wise_adpter_reset=findViewById(R.id.test_wise_adpter_reset);
        test_wise_adpter_ok=findViewById(R.id.test_wise_adpter_ok);
        tv_subjectlist_text = findViewById(R.id.tv_subjectlist_text);
        txt_title = findViewById(R.id.txt_title);

        tv_header1 = findViewById(R.id.tv_header1);
        tv_header2 = findViewById(R.id.tv_header2);
        tv_header3 = findViewById(R.id.tv_header3);
        tv_header4 = findViewById(R.id.tv_header4);

        textViewCorrectAttempted = findViewById(R.id.textViewCorrectAttempted);
        textViewCorrect = findViewById(R.id.textViewCorrect);
        textViewWrongAttempt = findViewById(R.id.textViewWrongAttempt);
        tvSubjectNamerow = findViewById(R.id.tvSubjectNamerow);
        // These two views are looked up and styled only on tablets, so on phones the fields stay
        // null; nothing else in this class touches them.
        if (Device_info.isTablet(PeerInstantReportActivity.this)) {
            tvNoOfQuestions = findViewById(R.id.tvNoOfQuestions);
            tvNoOfChapters = findViewById(R.id.tvNoOfChapters);
            GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvNoOfQuestions, 2);
            GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvNoOfChapters, 2);
        }
        chapterLimit = findViewById(R.id.chapterLimit);
        tvOptionA = findViewById(R.id.tvOptionA);
        tvOptionB = findViewById(R.id.tvOptionB);
        tvOptionC = findViewById(R.id.tvOptionC);
        tvOptionC.setSelected(true);
        tvOptionChaptername = findViewById(R.id.tvOptionChaptername);
        tvOptionChA = findViewById(R.id.tvOptionChA);
        tvOptionChB = findViewById(R.id.tvOptionChB);
        tvOptionChC = findViewById(R.id.tvOptionChC);
        tvOptionChC.setSelected(true);

        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, textViewCorrect, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, textViewCorrectAttempted, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, textViewWrongAttempt, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvSubjectNamerow, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionA, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionB, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionC, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionChaptername, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionChA, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionChB, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tvOptionChC, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_subject_name, 1);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_reset_adapter, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_ok_adapter, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_subject_select_all, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, test_wise_adpter_reset, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, test_wise_adpter_ok, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_header4, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_header3, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, txt_title, 2);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_header2, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_header1, 3);
        GenericFontManager.setFontFamily(PeerInstantReportActivity.this, tv_subjectlist_text, 1);
        txt_title.setText("Peer Comparison");
        rl_chapterlist=findViewById(R.id.rl_chapterlist);
        rl_subject_wise=findViewById(R.id.rl_subject_wise);
        cvChaptersEfficiency=findViewById(R.id.cvChaptersEfficiency);
        cv_subject_cw=findViewById(R.id.cv_subject_cw);
        cv_chapter_graph=findViewById(R.id.cv_chapter_graph);
        cv_subjectwiseGraph=findViewById(R.id.cv_subjectwiseGraph);
        lin_subject_list=findViewById(R.id.lin_subject_list);
        lin_chapter_list=findViewById(R.id.lin_chapter_list);
        lin_subject_wise_list=findViewById(R.id.lin_subject_wise_list);
        rvEfficiencyChaptersList=findViewById(R.id.rvEfficiencyChaptersList);
        rv_subjectwiseList=findViewById(R.id.rv_subjectwiseList);
        rv_subjects=findViewById(R.id.rv_subjects);
        rl_chapterlist.setOnClickListener(this);
        cv_subject_cw.setOnClickListener(this);
        tv_ok_adapter.setOnClickListener(this);
        tv_reset_adapter.setOnClickListener(this);
        rl_subject_wise.setOnClickListener(this);
        tv_subject_select_all.setOnClickListener(this);
        test_wise_adpter_ok.setOnClickListener(this);
        test_wise_adpter_reset.setOnClickListener(this);
        // The chapter panel starts hidden with its arrow at 180 degrees, which matches
        // chapterListClickEfficiency being false, so the first header tap opens it.
        lin_chapter_list.setVisibility(View.GONE);
        cv_chapter_graph.setVisibility(View.VISIBLE);
        cv_subjectwiseGraph.setVisibility(View.VISIBLE);
        ivChaptersEfficiency.setRotation(180);
    }

    @Override
    protected void onResume() {
        // The request is sent on every resume, not only on creation. Returning to this screen
        // therefore reloads the report, and updateValues rebuilds every filter and graph from it.
        try {
            apiCall();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Starts the background request. The school, section and student values come from shared
     * static constants, and this activity is passed as the listener whose itemListener receives
     * the reply.
     */
    private void apiCall() {
        GetPeerInstantReport getapiTask = new GetPeerInstantReport(PeerInstantReportActivity.this,PPUConstants.School_id,PPUConstants.Section_id,PPUConstants.Student_section,
                this, "get_overall_peer_report", "", "0", true,paper_id);
        getapiTask.execute();
    }

    /**
     * Parses the raw JSON reply into one InstantPeerReportReport and hands it to updateValues. A
     * null or empty reply only clears the stored list, and the screen keeps what it showed before.
     */
    @Override
    public void itemListener(String arr) {
        // The list is replaced before parsing, so a reply that fails to parse leaves it empty and
        // not holding the old report.
        arr_instantTestOverAllReport = new ArrayList<>();
        if (arr != null) {
            if (!arr.isEmpty()) {
                try {

                    JSONObject resp = new JSONObject(arr);
                    String status = resp.optString("status");
                    InstantPeerReportReport instantPeerReportReport = new InstantPeerReportReport();
                    instantPeerReportReport.setStatus(status);
                    ArrayList<SubjectWisePeerReport> arr_subjectwisePeerReportArray = new ArrayList<>();
                    // A missing "subject_wise_peer_performance" array gives a report with no
                    // subjects, and updateValues then changes nothing on screen.
                    JSONArray arr_subject_wise_cohort_report = resp.optJSONArray("subject_wise_peer_performance");
                    if (arr_subject_wise_cohort_report != null) {
                        if (arr_subject_wise_cohort_report.length() > 0) {
                            for (int i = 0; i < arr_subject_wise_cohort_report.length(); i++) {
                                // If an element is not a JSON object, optJSONObject gives null,
                                // the next call throws, and the catch below drops the whole report
                                // without calling updateValues.
                                JSONObject subReport = arr_subject_wise_cohort_report.optJSONObject(i);
                                SubjectWisePeerReport subjectWiseCohortAnalysisReport = new SubjectWisePeerReport();
                                // Percentages are kept as the strings the server sent, and missing
                                // keys become empty strings through optString.
                                subjectWiseCohortAnalysisReport.setClass_average_score(subReport.optString("class_average_percentage"));
                                subjectWiseCohortAnalysisReport.setSubject_id(subReport.optString("subject_id"));
                                subjectWiseCohortAnalysisReport.setSubject_name(subReport.optString("subject_name"));
                                subjectWiseCohortAnalysisReport.setTopper_average_score(subReport.optString("topper_average_percentage"));
                                subjectWiseCohortAnalysisReport.setYour_average_score(subReport.optString("your_average_percentage"));
                                JSONArray arr_chapter_level_cohort = subReport.optJSONArray("chapter_test_data");
                                // Each subject always gets a chapter list, which is empty when
                                // "chapter_test_data" is absent or empty. updateValues relies on
                                // this when it reads the first subject's chapter count.
                                ArrayList<ChapterWisePeerReport> arr_ChapterWiseCohortAnalysisReport = new ArrayList<>();
                                if (arr_chapter_level_cohort != null) {
                                    if (arr_chapter_level_cohort.length() > 0) {
                                        for (int j = 0; j < arr_chapter_level_cohort.length(); j++) {
                                            JSONObject chapterobj = arr_chapter_level_cohort.optJSONObject(j);
                                            ChapterWisePeerReport chapterWiseCohortAnalysisReport = new ChapterWisePeerReport();
                                            chapterWiseCohortAnalysisReport.setTopper_average_score(chapterobj.optString("topper_average_percentage"));
                                            chapterWiseCohortAnalysisReport.setClass_average_score(chapterobj.optString("class_average_percentage"));
                                            chapterWiseCohortAnalysisReport.setChapter_name(chapterobj.optString("chapter_name"));
                                            chapterWiseCohortAnalysisReport.setChapter_id(chapterobj.optString("chapter_id"));
                                            chapterWiseCohortAnalysisReport.setYour_average_score(chapterobj.optString("your_average_percentage"));
                                            arr_ChapterWiseCohortAnalysisReport.add(chapterWiseCohortAnalysisReport);
                                        }

                                    }
                                }
                                subjectWiseCohortAnalysisReport.setArr_ChapterWisePeerReport(arr_ChapterWiseCohortAnalysisReport);
                                arr_subjectwisePeerReportArray.add(subjectWiseCohortAnalysisReport);
                            }

                        }
                    }
                    instantPeerReportReport.setArr_subjectwisePeerReport(arr_subjectwisePeerReportArray);
                    arr_instantTestOverAllReport.add(instantPeerReportReport);

                    // The report is stored in the field before updateValues runs, so the click
                    // handlers see the same data that was drawn.
                    updateValues(arr_instantTestOverAllReport);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Header clicks open or close panels, and the OK, reset and
        // select-all buttons read the position lists filled by onInstantItemSelected.
        switch (v.getId()){
            case R.id.cv_subject_cw:
                subjectList(lin_subject_list,iv_drop_down_subject_list);
                break;
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.rl_chapterlist:
                // The chapter panel is tracked by a flag, while the subject-wise panel below is
                // tracked by its own visibility. Both use rotation 0 for open and 180 for closed.
                if (chapterListClickEfficiency == false){
                    lin_chapter_list.setVisibility(View.VISIBLE);
                    ivChaptersEfficiency.setRotation(0);
                    chapterListClickEfficiency = true;
                }else {
                    lin_chapter_list.setVisibility(View.GONE);
                    ivChaptersEfficiency.setRotation(180);
                    chapterListClickEfficiency = false;
                }
                break;
                case R.id.rl_subject_wise:
                    if (lin_subject_wise_list.getVisibility()==View.VISIBLE){
                        lin_subject_wise_list.setVisibility(View.GONE);
                        iv_drop_down_subject_wise.setRotation(180);
                    }else {
                        lin_subject_wise_list.setVisibility(View.VISIBLE);
                        iv_drop_down_subject_wise.setRotation(0);
                    }
                    break;
            case R.id.tv_ok_adapter:
                // Sorting makes the graph follow list order and not tick order. For example, ticks
                // on rows 2 then 0 give [0, 2], so chapter 0 is drawn first.
                Collections.sort(selectedEfficiencyChapterPositions);
                selectedChapterForGraph(selectedEfficiencyChapterPositions,true);
                break;
            case R.id.test_wise_adpter_ok:
                // With nothing ticked the graph is left as it was and the label falls back to
                // "Subjects".
                if (selectedSubjectPositions.size()<1){
                    Toast.makeText(this,"You have to select minimum 1 subjects ",Toast.LENGTH_SHORT).show();
                    tv_subjectlist_text.setText("Subjects");
                }else {
                    Collections.sort(selectedSubjectPositions);
                    // Both branches set the same text from the total subject count.
                    // selectedSubjectForGraph then sets the label again from the number of
                    // subjects actually picked, so its text is what stays on screen.
                    if (selectedSubjectPositions.size() == arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size()) {
                        if (arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() == 1) {
                            tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(0).getSubject_name());
                        } else {
                            tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() + " Subjects");
                        }
                    } else {
                        if (arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() == 1) {
                            tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(0).getSubject_name());
                        } else {
                            tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() + " Subjects");
                        }
                    }
                    selectedSubjectForGraph(selectedSubjectPositions, true);
                }
                break;

            case R.id.tv_reset_adapter:
                // Rebuilds the chapter filter for the current subject with only the first row
                // pre-ticked and the positions cleared. The chapter graph keeps its current data
                // until OK is pressed again.
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        setEfficiencyChaptersAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(selected_subject).getArr_ChapterWisePeerReport(), false);
                        selectedEfficiencyChapterPositions.clear();
                        cv_chapter_graph.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.test_wise_adpter_reset:
                if (arr_instantTestOverAllReport != null) {
                    if (arr_instantTestOverAllReport.size() > 0) {
                        // Rebuilding the adapter clears selectedSubjectPositions, so positions are
                        // collected again only through new callbacks from the adapter.
                        setSubjectWiseAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport(),false);
                        tv_subjectlist_text.setText("Subjects");
                        cv_subjectwiseGraph.setVisibility(View.VISIBLE);

                    }
                }
                break;
            case R.id.tv_subject_select_all:
                // Rebuilds the subject filter in select-all mode and labels it with the total
                // count. The graph itself is redrawn only when OK is pressed.
                if (arr_instantTestOverAllReport != null && arr_instantTestOverAllReport.size() > 0) {
                setSubjectWiseAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport(),true);
                if (arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() == 1) {
                    tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(0).getSubject_name());
                } else {
                    tv_subjectlist_text.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().size() + " Subjects");
                }
                }
             // The select-all case has no break of its own and falls through to default, which
             // only breaks.
             default:
                 break;
        }
    }

    /**
     * Turns sorted subject positions into the subject list for the first graph. Positions at or
     * past the end of the report's subject list are skipped. An empty or null list only makes the
     * graph card visible and leaves the graph unchanged.
     */
    private void selectedSubjectForGraph(ArrayList<Integer> selectedSubjectPositions, boolean selectall) {
        if (selectedSubjectPositions != null) {
            if (selectedSubjectPositions.size() > 0) {
                ArrayList<SubjectWisePeerReport> subjectDataforGraph = new ArrayList<>();
                ArrayList<SubjectWisePeerReport> arr_subjectWiseCohortAnalysisReport = arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport();
                for (int i = 0; i < selectedSubjectPositions.size(); i++) {
                    if (selectedSubjectPositions.get(i)<arr_subjectWiseCohortAnalysisReport.size()) {
                        subjectDataforGraph.add(i, arr_subjectWiseCohortAnalysisReport.get(selectedSubjectPositions.get(i)));
                    }
                }
                // The subject-wise panel is closed after applying, with its arrow set back to the
                // closed rotation.
                lin_subject_wise_list.setVisibility(View.GONE);
                iv_drop_down_subject_wise.setRotation(180);
                // The label counts the subjects actually added. For example, positions [0, 2] in a
                // three-subject report give "2 Subjects", and a single position shows that
                // subject's name.
                if (subjectDataforGraph.size()==1){
                    tv_subjectlist_text.setText(subjectDataforGraph.get(0).getSubject_name());
                }else {
                    tv_subjectlist_text.setText(subjectDataforGraph.size()+" Subjects");
                }
                setSubjectWiseGraphData(selectall,subjectDataforGraph);
            }else {
                cv_subjectwiseGraph.setVisibility(View.VISIBLE);
            }
        } else {
            cv_subjectwiseGraph.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the subject comparison by giving peerCopareChrt1 a new layout manager and a new
     * InstantPeerComparisionGraph adapter over the given subjects. Both graph cards are then made
     * visible. Any exception is printed and the previous graph stays.
     */
    private void setSubjectWiseGraphData(boolean selectall,ArrayList<SubjectWisePeerReport> subjectDataforGraph) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            InstantPeerComparisionGraph instantPeerComparisionGraph = new InstantPeerComparisionGraph(this,subjectDataforGraph);
            peerCopareChrt1.setLayoutManager(linearLayoutManager);
            peerCopareChrt1.setAdapter(instantPeerComparisionGraph);
            cv_subjectwiseGraph.setVisibility(View.VISIBLE);
            cv_chapter_graph.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Opens or closes the subject picker based on its current visibility. Its arrow uses the
     * opposite convention to the other panels: 180 when open and 0 when closed.
     */
    private void subjectList(LinearLayout lin_subject_list, ImageView iv_drop_down_subject_list) {
        if (lin_subject_list.getVisibility()==View.VISIBLE){
            lin_subject_list.setVisibility(View.GONE);
            iv_drop_down_subject_list.setRotation(0);
        }else {
            lin_subject_list.setVisibility(View.VISIBLE);
            iv_drop_down_subject_list.setRotation(180);
        }
    }

    /**
     * Rebuilds the chapter filter for one subject. Each chapter becomes a ChapterFilter row, and
     * only row 0 is marked selected. The tick positions and the shared
     * selectedInstantChaptersCount are reset first, so counts from the previous subject do not
     * carry over.
     */
    private void setEfficiencyChaptersAdapter(ArrayList<ChapterWisePeerReport> chapterArrayList,boolean selectAll) {
        selectedEfficiencyChapterPositions.clear();
        chapterListData = new ArrayList<>();
        for (int i=0;i<chapterArrayList.size();i++){
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(chapterArrayList.get(i).getChapter_name());
            if (i==0){
                chapterFilter.setSelected(true);
            }else{
                chapterFilter.setSelected(false);
            }
            chapterListData.add(chapterFilter);
        }
        // The shared static counter is zeroed before the new adapter is created, so that adapter
        // starts counting from nothing.
        PPUConstants.selectedInstantChaptersCount = 0;
        if (chapterListData!=null){
            // The header shows one chapter's name, or else a count; a subject with no chapters
            // shows "0 Chapters".
            if (chapterListData.size()==1){
                tv_header4.setText(chapterListData.get(0).getChaterName());
            }else {
                tv_header4.setText(chapterListData.size()+" Chapters");
            }
        }
        // The tag "peerChapterReport" is what onInstantItemSelected matches to route this
        // adapter's ticks into selectedEfficiencyChapterPositions.
        InstantReportFilterAdapter instantFilterAdapter = new InstantReportFilterAdapter(PeerInstantReportActivity.this,chapterListData,flag_all_check,false,"peerChapterReport",selectAll);
        rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(PeerInstantReportActivity.this, RecyclerView.VERTICAL, false));
        rvEfficiencyChaptersList.setAdapter(instantFilterAdapter);
        ViewGroup.LayoutParams params = rvEfficiencyChaptersList.getLayoutParams();
        // More than four chapters: cap the list height at 200dp
        if (chapterListData.size() > 4) {
            rvEfficiencyChaptersList.setLayoutManager(new LinearLayoutManager(PeerInstantReportActivity.this, RecyclerView.VERTICAL, false));
            // 200dp is converted to pixels with the screen density; for example, at density 2.0
            // the list is capped at 400px and scrolls inside that height.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        rvEfficiencyChaptersList.setLayoutParams(params);
    }

    /**
     * Rebuilds the subject filter the same way as the chapter filter. One row is built per subject
     * with only row 0 marked, and the list height is capped at 200dp above four rows. The tag
     * "peersubjectListAdapter" routes ticks into selectedSubjectPositions, which is cleared first.
     */
    private void setSubjectWiseAdapter(ArrayList<SubjectWisePeerReport> subject, boolean selectAll) {
        selectedSubjectPositions.clear();
        ArrayList<ChapterFilter> chapterFilterList= new ArrayList<>();
        for (int i=0;i<subject.size();i++){
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(subject.get(i).getSubject_name());
            if (i==0){
                chapterFilter.setSelected(true);
            }else{
                chapterFilter.setSelected(false);
            }
            chapterFilterList.add(chapterFilter);
        }
        InstantReportFilterAdapter instantFilterAdapter = new InstantReportFilterAdapter(PeerInstantReportActivity.this,chapterFilterList,flag_all_check,selectAll,"peersubjectListAdapter",selectAll);
        rv_subjectwiseList.setLayoutManager(new LinearLayoutManager(PeerInstantReportActivity.this, RecyclerView.VERTICAL, false));
        rv_subjectwiseList.setAdapter(instantFilterAdapter);
        ViewGroup.LayoutParams params = rv_subjectwiseList.getLayoutParams();
        if (chapterFilterList.size() > 4) {
            rv_subjectwiseList.setLayoutManager(new LinearLayoutManager(PeerInstantReportActivity.this, RecyclerView.VERTICAL, false));
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        } else {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        rv_subjectwiseList.setLayoutParams(params);
    }

    /**
     * Turns sorted chapter positions into the chapter list for the second graph, always taking
     * chapters from the subject at selected_subject. Positions past the end of that subject's
     * chapter list are skipped. After drawing, the header shows one chapter name or a count.
     */
    private void selectedChapterForGraph(ArrayList<Integer> chapterPosition,boolean selectall) {
        if (chapterPosition != null) {
            if (chapterPosition.size() > 0) {
                ArrayList<ChapterWisePeerReport> chapterDataForgraph = new ArrayList<>();
                // The positions index this subject's chapters, so they must have been collected
                // from a chapter filter built for the same selected_subject.
                // onCohortChapterSelected rebuilds the filter when the subject changes for this
                // reason.
                ArrayList<ChapterWisePeerReport> chapterWisePeerReport = arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(selected_subject).getArr_ChapterWisePeerReport();
                for (int i = 0; i < chapterPosition.size(); i++) {
                    if (chapterPosition.get(i)<chapterWisePeerReport.size()) {
                        Log.e("crash", "selectedChapterForGraph: list size " + chapterWisePeerReport.size() + " loop val " + i + "  chapterPosition.get(i) " + String.valueOf(chapterPosition.get(i)));
                        chapterDataForgraph.add(chapterWisePeerReport.get(chapterPosition.get(i)));
                    }
                }
                setChapterGraph(selectall,chapterDataForgraph);

                if (chapterDataForgraph!=null){
                    if (chapterDataForgraph.size()==1){
                        tv_header4.setText(chapterDataForgraph.get(0).getChapter_name());
                    }else {
                        tv_header4.setText(chapterDataForgraph.size()+" Chapters");
                    }
                }
            } else {
                cv_chapter_graph.setVisibility(View.VISIBLE);
            }
        } else {
            cv_chapter_graph.setVisibility(View.VISIBLE);
        }
        // The chapter panel is toggled whether or not anything was drawn. After OK is pressed in
        // an open panel this closes it, and the flag stays in step with the visibility.
        if (chapterListClickEfficiency == false){
            lin_chapter_list.setVisibility(View.VISIBLE);
            ivChaptersEfficiency.setRotation(0);
            chapterListClickEfficiency = true;
        }else {
            lin_chapter_list.setVisibility(View.GONE);
            ivChaptersEfficiency.setRotation(180);
            chapterListClickEfficiency = false;
        }
    }

    /**
     * Draws the chapter comparison by giving peerCopareChrt2 a new layout manager and a new
     * InstantPeerComparisionGraphChapter adapter over the given chapters. The chapter card is made
     * visible even when building the adapter throws.
     */
    private void setChapterGraph(boolean selectall, ArrayList<ChapterWisePeerReport> chapterDataForgraph) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            InstantPeerComparisionGraphChapter instantPeerComparisionGraph = new InstantPeerComparisionGraphChapter(this,chapterDataForgraph);
            peerCopareChrt2.setLayoutManager(linearLayoutManager);
            peerCopareChrt2.setAdapter(instantPeerComparisionGraph);
            cv_subjectwiseGraph.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        cv_chapter_graph.setVisibility(View.VISIBLE);
    }

    /**
     * Callback from both filter adapters, told apart by their tag, ignoring case. A tick adds the
     * position once, so repeated callbacks for the same row do not duplicate it; an untick removes
     * it.
     */
    @Override
    public void onInstantItemSelected(int position, boolean currentStatus,String tag) {
        if (tag.equalsIgnoreCase("peerChapterReport")){
            if (currentStatus){
                if (!selectedEfficiencyChapterPositions.contains(position)){
                    selectedEfficiencyChapterPositions.add(position);
                }
                if (chapterListData!=null){
                    if (chapterListData.size()>0){
                        for (int i=0;i<chapterListData.size();i++){
                            chapterListData.get(i).isSelected();
                        }
                    }
                }

            }else {
                flag_all_check = false;
                // The cast to Integer makes this remove(Object), which removes the value. Without
                // it, remove(int) would delete whatever sits at that index.
                selectedEfficiencyChapterPositions.remove((Integer)position);
            }
        }else if (tag.equalsIgnoreCase("peersubjectListAdapter")){
            if (currentStatus){
                Log.e("position count ", "onInstantItemSelected: " + position);
                if (!selectedSubjectPositions.contains(position)){
                    selectedSubjectPositions.add(position);
                }
            }else {
                // The same Integer cast applies here, so the position is removed by value and not
                // by index.
                selectedSubjectPositions.remove((Integer)position);
            }

        }
    }

    /**
     * Called by the subject picker adapter. It switches which subject's chapters the chapter
     * filter uses. It returns early until a report with data has been stored. The chapter graph is
     * not redrawn here and keeps the previous subject's chapters until OK is pressed.
     */
    @Override
    public void onCohortChapterSelected(int position) {
        if (arr_instantTestOverAllReport == null || arr_instantTestOverAllReport.isEmpty()) {
            return;
        }
        this.tv_subject_name.setText(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(position).getSubject_name());
        // Toggling here closes the picker, which is open while a row in it is being tapped.
        subjectList(lin_subject_list,iv_drop_down_subject_list);
        // selected_subject is set before the chapter filter is rebuilt, so later OK presses index
        // into this subject's chapters.
        selected_subject=position;
        setEfficiencyChaptersAdapter(arr_instantTestOverAllReport.get(0).getArr_subjectwisePeerReport().get(position).getArr_ChapterWisePeerReport(),false);
        cv_chapter_graph.setVisibility(View.VISIBLE);
        // The chapter panel is closed and the flag reset, so the next tap on the chapter header
        // opens it.
        lin_chapter_list.setVisibility(View.GONE);
        ivChaptersEfficiency.setRotation(180);
        chapterListClickEfficiency = false;
    }

    /**
     * Fills the whole screen from a freshly parsed report. Every subject is drawn and all subject
     * rows are offered in select-all mode. The first subject's chapters are drawn and become the
     * chapter filter, and the subject picker is built. Nothing changes when the report has no
     * subjects.
     */
    private void updateValues(ArrayList<InstantPeerReportReport> mModelList) {

        if (mModelList != null) {
            if (mModelList.size() > 0) {

                if (mModelList.get(0).getArr_subjectwisePeerReport() != null) {
                    if (mModelList.get(0).getArr_subjectwisePeerReport().size() > 0) {
                        setSubjectWiseGraphData(true,mModelList.get(0).getArr_subjectwisePeerReport());
                        if (mModelList.get(0).getArr_subjectwisePeerReport().size() == 1) {
                            tv_subjectlist_text.setText(mModelList.get(0).getArr_subjectwisePeerReport().get(0).getSubject_name());
                        } else {
                            tv_subjectlist_text.setText(mModelList.get(0).getArr_subjectwisePeerReport().size() + " Subjects");
                        }
                        setSubjectWiseAdapter(mModelList.get(0).getArr_subjectwisePeerReport(),true);

                        if (mModelList.get(0).getArr_subjectwisePeerReport().get(0).getArr_ChapterWisePeerReport() != null) {
                            if (mModelList.get(0).getArr_subjectwisePeerReport().get(0).getArr_ChapterWisePeerReport().size() > 0) {
                                // The chapter graph is drawn only when the first subject has
                                // chapters; otherwise it keeps what it showed before.
                                setChapterGraph(false,mModelList.get(0).getArr_subjectwisePeerReport().get(0).getArr_ChapterWisePeerReport());
                            }
                        }
                    // The chapter-limit notice shows from four chapters up. For example, a first
                    // subject with 3 chapters hides it and one with 4 shows it, while the filter
                    // list is height-capped only from 5 rows.
                    if (mModelList.get(0).getArr_subjectwisePeerReport().get(0).getArr_ChapterWisePeerReport().size()<4){
                        chapterLimit.setVisibility(View.GONE);
                    }else {
                        chapterLimit.setVisibility(View.VISIBLE);
                    }
                    // selected_subject is reset to match the first subject drawn above, since a
                    // reload may follow an earlier subject switch.
                    selected_subject=0;
                    setEfficiencyChaptersAdapter(mModelList.get(0).getArr_subjectwisePeerReport().get(0).getArr_ChapterWisePeerReport(),true);
                    setSubjectAdapter(mModelList.get(0).getArr_subjectwisePeerReport());
                    }
                }
            }
        }
    }

    /**
     * Builds the subject picker with no rows marked and shows the first subject's name in its
     * header. The list must not be empty, because get(0) is read first; updateValues calls it only
     * when subjects exist.
     */
    private void setSubjectAdapter(ArrayList<SubjectWisePeerReport> arr_subjectWiseCohortAnalysisReport) {
        this.tv_subject_name.setText(arr_subjectWiseCohortAnalysisReport.get(0).getSubject_name());
        ArrayList<ChapterFilter>  subjectListData = new ArrayList<>();
        for (int i=0;i<arr_subjectWiseCohortAnalysisReport.size();i++){
            ChapterFilter chapterFilter = new ChapterFilter();
            chapterFilter.setChaterName(arr_subjectWiseCohortAnalysisReport.get(i).getSubject_name());
            chapterFilter.setSelected(false);
            subjectListData.add(chapterFilter);
        }
        rv_subjects.setLayoutManager(new LinearLayoutManager(PeerInstantReportActivity.this, RecyclerView.VERTICAL, false));
        // Row taps in this adapter reach onCohortChapterSelected through the listener interface
        // this activity implements.
        CohortChapterFilterAdapter instantFilterAdapter = new CohortChapterFilterAdapter(PeerInstantReportActivity.this,subjectListData,true, "peerReport");
        rv_subjects.setAdapter(instantFilterAdapter);

    }
    /**
     * Colours the status bar with the orange resource on API 21 and later, and does nothing on
     * older versions. The window flag lets the window draw the system bar background, which
     * setStatusBarColor needs before the colour is applied.
     */
    public static void setStatusBarGradiant2(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.orange));
        }
    }
}
