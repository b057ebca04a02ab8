/*
 * Shows a per-subject report for one assigned test: it requests the report, parses the JSON reply
 * into subject, chapter, Bloom's and difficulty models, and fills a subject picker, a chapter
 * filter with a chapter-wise list, a difficulty column chart and a Bloom's chart. Arguments read
 * in onCreate choose the EMAT task or the regular task, and initialiseUIComponent, run from
 * onActivityCreated, binds the views before starting that request. onSuccess builds
 * subjectWiseAnalysisList and calls setSubjectList, which shows the first subject. Later subject,
 * difficulty and chapter choices redraw from the same stored models, so chapter selection flags
 * persist per subject. The difficulty chart is either built in full or has only its series
 * swapped, chosen by a flag passed down through setGraphData.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.ChapterSelectionAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.ChapterWiseAnalysisAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.DifficultySelectionAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters.SubjectSelectionAdapter;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners.EyseReportsListener;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners.QuestionWiseDataListener;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.BloomsAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.ChapterWiseAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DifficultyWiseAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.DifficultyWiseScoreModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SkillDataItem;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectDetailAnalysisModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.SubjectDetailReportModel;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetEmatSubjectDetailReport;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetQuestionWiseAnalysis;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.tasks.GetSubjectDetailReport;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.HighChartsUtil;
import com.com.em.listeners.SuccessResponseDialog;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own callback for the report task, as a SuccessResponseDialog, and for the subject
 * and difficulty adapters, so the report reply and the picker taps all come back through methods
 * of this class.
 */
public class SubjectDetailAnalysisFragment extends Fragment implements SuccessResponseDialog,
        SubjectSelectionAdapter.SubjectClickListener,
        DifficultySelectionAdapter.DifficultyClickListener {
    /**
     * Starts empty but becomes null if the arguments lack the key, which is why each check on it
     * tests null first; in the code here only the value "emat_report" changes behaviour.
     */
    private String from_screen_key = "";
    /**
     * Set in onCreate from from_screen_key and passed to GetQuestionWiseAnalysis along with
     * autoAssignId.
     */
    private boolean isEmatTest = false;
    private EyseReportsListener eyseReportsListener;
    /**
     * Every subject parsed from the latest reply, in reply order; the first entry is the one shown
     * after loading, and its models are the same objects the chapter and difficulty lists point
     * to.
     */
    private List<SubjectDetailAnalysisModel> subjectWiseAnalysisList;
    /**
     * Open state of the subject dropdown; only subjectSelectionListener changes it, together with
     * the recycler, separator and arrow, so the flag stays in step with what is shown.
     */
    private boolean isShowSubject = false;

    private RelativeLayout subject_selection_layout;
    private TextView subject_text;
    private ImageView subject_selection_dropdown_icon;
    private View subject_separator;
    private RecyclerView subject_selection_recycler;
    private TextView chapter_wise_analysis_header_text;
    private CardView chapter_wise_analysis_card;
    private RelativeLayout chapter_selection_layout;
    private TextView select_chapter_text;
    private ImageView chapter_selection_dropdown_icon;
    /**
     * Open state of the chapter panel, changed only by chapterSelectionListener.
     */
    private boolean isShowChapter = false;
    private RecyclerView chapter_selection_recycler;
    private View chapter_separator;
    private RelativeLayout chapter_listing_layout;
    private Button reset_button;
    private Button ok_button;
    private RecyclerView chapter_wise_report_recycler;
    /**
     * Rebuilt by setChapterList for each subject that has chapters; Reset reuses it to redraw the
     * cleared flags.
     */
    private ChapterSelectionAdapter chapterSelectionAdapter;
    /**
     * Replaced each time setChapterWiseAnalysis gets a non-empty list; applyFilter notifies the
     * newest one.
     */
    private ChapterWiseAnalysisAdapter chapterWiseAnalysisAdapter;
    /**
     * Chapters of the subject on screen. setChapterList fills it with references to the subject's
     * own models, so setSelected on any item changes the stored subject data as well.
     */
    private List<ChapterWiseAnalysisModel> chapterWiseAnalysisModelList;
    /**
     * Open state of the difficulty list, changed only by difficultySelectionListener.
     */
    private boolean isShowDifficultyLevel = false;
    private SubjectSelectionAdapter subjectSelectionAdapter;
    private RelativeLayout difficulty_level_selection_layout;
    private ImageView difficulty_level_dropdown_icon;
    private RecyclerView difficulty_level_selection_recycler;
    private HIChartView difficulty_wise_analysis_graph;
    private Button question_wise_analysis_button;
    private TextView select_difficulty_level_text;
    private View difficulty_separator;
    private DifficultySelectionAdapter difficultySelectionAdapter;
    /**
     * Rebuilt on each subject tap from that subject's difficulty entries and handed to
     * setDifficultyWiseAnalysisData.
     */
    private List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisModelList;
    private TextView textViewBloomsAnalysis;
    private TextView textViewBloomsChartDiscription;
    private HIChartView hcLevelWiseScore;
    private TextView textViewNoBloomsFound;
    private CardView cardViewBloomsAnalysis;

    /**
     * Request parameters from the arguments; the EMAT task takes only autoAssignId, which also
     * feeds the question-wise request.
     */
    private String boardId, classId, autoAssignId;

    /**
     * Top-level report fields and the subject list from the latest onSuccess.
     */
    private SubjectDetailReportModel subjectDetailReportModel;

    /**
     * One listener for every clickable control, dispatched on view id: the three dropdown headers
     * toggle their panels, Reset clears chapter flags, OK applies the chapter filter and the
     * question-wise button fetches that analysis.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.subject_selection_layout) {
                subjectSelectionListener();
            } else if (view.getId() == R.id.chapter_selection_layout) {
                chapterSelectionListener();
            } else if (view.getId() == R.id.difficulty_level_selection_layout) {
                difficultySelectionListener();
            } else if (view.getId() == R.id.reset_button) {
                // Clears the flags on the subject's stored models, because
                // chapterWiseAnalysisModelList shares them. The report below does not change until
                // OK is pressed. Nothing is cleared until setChapterList has run for a subject with
                // chapters, since that is what sets both this list and the adapter.
                if (chapterWiseAnalysisModelList != null && chapterSelectionAdapter != null) {
                    for (int i = 0; i < chapterWiseAnalysisModelList.size(); i++) {
                        chapterWiseAnalysisModelList.get(i).setSelected(false);
                    }
                    chapterSelectionAdapter.updateChapterListModel(chapterWiseAnalysisModelList);
                }
            } else if (view.getId() == R.id.ok_button) {
                applyFilter();
            } else if (view.getId() == R.id.question_wise_analysis_button) {
                // Fetches question-wise data for the same test, with isEmatTest telling the task
                // which kind of test it is. A null model shows the server message as a toast
                // instead; eyseReportsListener is non-null here only if the host implemented
                // EyseReportsListener when onAttach ran.
                new GetQuestionWiseAnalysis(getActivity(), autoAssignId, isEmatTest, new QuestionWiseDataListener() {
                    @Override
                    public void returnModel(QuestionWiseAnalysisModel model) {
                        if (model != null) {
                            eyseReportsListener.showQuestionWiseAnalysis(model);
                        }else {
                            Toast.makeText(getActivity(), PPUConstants.SERVER_MESSAGE, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    };

    /**
     * Attaches the bundle that onCreate reads; the keys used are board_id, class_id,
     * assign_auto_id and from_screen_key.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new SubjectDetailAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host becomes the report listener only when it implements EyseReportsListener;
        // otherwise the field stays null.
        if (context instanceof EyseReportsListener) {
            eyseReportsListener = (EyseReportsListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            boardId = getArguments().getString("board_id");
            classId = getArguments().getString("class_id");
            autoAssignId = getArguments().getString("assign_auto_id");
            from_screen_key = getArguments().getString("from_screen_key");
        }
        // getString returns null for a missing key, hence the null test; any value other than
        // "emat_report" selects the regular report.
        if (from_screen_key != null && from_screen_key.equals("emat_report")) {
            isEmatTest = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eyse_subject_detail_analysis, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here because initialiseUIComponent reads them through getView(), which
        // is non-null only once onCreateView has returned the inflated layout.
        initialiseUIComponent();
    }

    /**
     * Binds every view, sets the fixed Bloom's texts, wires the shared click listener and only
     * then starts the report request, so a reply always finds the views already bound.
     */
    private void initialiseUIComponent() {
        subject_selection_layout = getView().findViewById(R.id.subject_selection_layout);
        subject_text = getView().findViewById(R.id.subject_text);
        subject_selection_dropdown_icon = getView().findViewById(R.id.subject_selection_dropdown_icon);
        subject_separator = getView().findViewById(R.id.subject_separator);
        subject_selection_recycler = getView().findViewById(R.id.subject_selection_recycler);

        chapter_wise_analysis_header_text = getView().findViewById(R.id.chapter_wise_analysis_header_text);
        chapter_wise_analysis_card = getView().findViewById(R.id.chapter_wise_analysis_card);
        chapter_selection_layout = getView().findViewById(R.id.chapter_selection_layout);
        select_chapter_text = getView().findViewById(R.id.select_chapter_text);
        chapter_selection_dropdown_icon = getView().findViewById(R.id.chapter_selection_dropdown_icon);
        chapter_selection_recycler = getView().findViewById(R.id.chapter_selection_recycler);
        chapter_separator = getView().findViewById(R.id.chapter_separator);
        chapter_listing_layout = getView().findViewById(R.id.chapter_listing_layout);
        reset_button = getView().findViewById(R.id.reset_button);
        ok_button = getView().findViewById(R.id.ok_button);
        chapter_wise_report_recycler = getView().findViewById(R.id.chapter_wise_report_recycler);

        difficulty_level_selection_layout = getView().findViewById(R.id.difficulty_level_selection_layout);
        difficulty_level_dropdown_icon = getView().findViewById(R.id.difficulty_level_dropdown_icon);
        difficulty_level_selection_recycler = getView().findViewById(R.id.difficulty_level_selection_recycler);
        difficulty_wise_analysis_graph = getView().findViewById(R.id.difficulty_wise_analysis_graph);
        question_wise_analysis_button = getView().findViewById(R.id.question_wise_analysis_button);
        select_difficulty_level_text = getView().findViewById(R.id.select_difficulty_level_text);
        difficulty_separator = getView().findViewById(R.id.difficulty_separator);


        textViewBloomsAnalysis = getView().findViewById(R.id.textViewBloomsAnalysis);
        textViewBloomsChartDiscription = getView().findViewById(R.id.textViewBloomsChartDiscription);
        hcLevelWiseScore = getView().findViewById(R.id.hcLevelWiseScore);
        textViewNoBloomsFound = getView().findViewById(R.id.textViewNoBloomsFound);
        cardViewBloomsAnalysis = getView().findViewById(R.id.cardViewBloomsAnalysis);

        // These three texts come from fixed constants; later code changes only their visibility.
        textViewBloomsChartDiscription.setText(com.com.em.util.Constants.BLOOMS_ANALYSIS_DESCRIPTION);
        textViewNoBloomsFound.setText(com.com.em.util.Constants.BOOL_NO_DATA_FOUND);
        textViewBloomsAnalysis.setText(com.com.em.util.Constants.BLOOMS_ANALYSIS);


        // Keeps the list non-null before any reply arrives; onSuccess replaces it with a new list.
        if (subjectWiseAnalysisList == null)
            subjectWiseAnalysisList = new ArrayList<>();

        subject_selection_layout.setOnClickListener(onClickListener);
        chapter_selection_layout.setOnClickListener(onClickListener);
        difficulty_level_selection_layout.setOnClickListener(onClickListener);
        reset_button.setOnClickListener(onClickListener);
        ok_button.setOnClickListener(onClickListener);
        question_wise_analysis_button.setOnClickListener(onClickListener);
        // The question-wise button starts hidden for both report kinds.
        question_wise_analysis_button.setVisibility(View.GONE);
        // EMAT reports hide the chapter section and use the EMAT task with autoAssignId alone; the
        // regular task also sends boardId and classId. Either task is given this fragment as its
        // SuccessResponseDialog, and the reply is parsed in onSuccess.
        if (from_screen_key != null && from_screen_key.equals("emat_report")) {
            chapter_wise_analysis_card.setVisibility(View.GONE);
            chapter_wise_analysis_header_text.setVisibility(View.GONE);
            question_wise_analysis_button.setVisibility(View.GONE);
            new GetEmatSubjectDetailReport(getContext(), autoAssignId, this);
        } else
            new GetSubjectDetailReport(getContext(), boardId, classId, autoAssignId, this);
    }

    /**
     * Toggles the subject dropdown. It is also called on a subject tap, which closes the open
     * list.
     */
    private void subjectSelectionListener() {
        if (isShowSubject) {
            isShowSubject = false;
            subject_selection_recycler.setVisibility(View.GONE);
            subject_separator.setVisibility(View.GONE);
            subject_selection_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            subject_selection_recycler.setVisibility(View.VISIBLE);
            subject_separator.setVisibility(View.VISIBLE);
            subject_selection_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowSubject = true;
        }
    }

    /**
     * Same toggle for the chapter panel; applyFilter calls it after a successful filter, which
     * closes the panel when it was open.
     */
    private void chapterSelectionListener() {
        if (isShowChapter) {
            isShowChapter = false;
            chapter_listing_layout.setVisibility(View.GONE);
            chapter_separator.setVisibility(View.GONE);
            chapter_selection_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            chapter_listing_layout.setVisibility(View.VISIBLE);
            chapter_separator.setVisibility(View.VISIBLE);
            chapter_selection_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowChapter = true;
        }
    }

    /**
     * Same toggle for the difficulty list; a difficulty tap calls it so the list closes after a
     * choice.
     */
    private void difficultySelectionListener() {
        if (isShowDifficultyLevel) {
            isShowDifficultyLevel = false;
            difficulty_level_selection_recycler.setVisibility(View.GONE);
            difficulty_separator.setVisibility(View.GONE);
            difficulty_level_dropdown_icon.setBackgroundResource(R.drawable.down_arrow);
        } else {
            difficulty_level_selection_recycler.setVisibility(View.VISIBLE);
            difficulty_separator.setVisibility(View.VISIBLE);
            difficulty_level_dropdown_icon.setBackgroundResource(R.drawable.up_arrow);
            isShowDifficultyLevel = true;
        }
    }

    /**
     * Rebuilds the chapter-wise report from only the chapters whose flag is set and shows their
     * names comma-joined in the chapter header. For chapters A, B and C with A and C selected, the
     * text grows to "A,C," and the trailing comma is cut to give "A,C".
     */
    private void applyFilter() {
        String selectedChapters = "";
        List<ChapterWiseAnalysisModel> selectedAnalysisModelList = new ArrayList<>();
        if (chapterWiseAnalysisModelList != null && chapterWiseAnalysisModelList.size() > 0) {
            for (int i = 0; i < chapterWiseAnalysisModelList.size(); i++) {
                if (chapterWiseAnalysisModelList.get(i).isSelected()) {
                    selectedChapters = selectedChapters + chapterWiseAnalysisModelList.get(i).getChapter_name() + ",";
                    selectedAnalysisModelList.add(chapterWiseAnalysisModelList.get(i));
                }
            }
        }

        // Each selected chapter adds at least a comma, so an empty string means none is selected
        // even when chapter names are empty; then only the toast appears and the report and panel
        // stay as they were.
        if (selectedChapters.length() == 0) {
            Toast.makeText(getContext(), "Please Select at least one Chapter!", Toast.LENGTH_SHORT).show();
        } else {
            if (selectedChapters.endsWith(",")) {
                selectedChapters = selectedChapters.substring(0, selectedChapters.length() - 1);
            }
            select_chapter_text.setText(selectedChapters);
            // setChapterWiseAnalysis builds a new adapter for the selected list, so
            // notifyDataSetChanged acts on that new adapter.
            setChapterWiseAnalysis(selectedAnalysisModelList);
            chapterWiseAnalysisAdapter.notifyDataSetChanged();
            chapterSelectionListener();
        }
    }


    /**
     * Parses the report reply. String fields use optString, so a missing key gives an empty string
     * rather than an error. Any exception, including malformed JSON, is caught and printed,
     * leaving the widgets as they were, though subjectWiseAnalysisList may already hold a partly
     * filled new list.
     */
    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            subjectDetailReportModel = new SubjectDetailReportModel();
            // Replaced rather than cleared, so each reply starts fresh; this list and
            // subjectDetailAnalysisModelList then receive the same model objects in the same
            // order.
            subjectWiseAnalysisList = new ArrayList<>();

            subjectDetailReportModel.setUser_id(jsonObject.optString("user_id"));
            subjectDetailReportModel.setStudent_type(jsonObject.optString("student_type"));
            subjectDetailReportModel.setEnrolled_schedule_id(jsonObject.optString("enrolled_schedule_id"));
            subjectDetailReportModel.setEnrolled_slot_id(jsonObject.optString("enrolled_slot_id"));

            List<SubjectDetailAnalysisModel> subjectDetailAnalysisModelList = new ArrayList<>();

            // optJSONArray gives null for a missing key, so a reply without subject_wise_analysis,
            // or a subject without chapter_wise_analysis, blooms_analysis, skill_data or
            // difficulty_wise_analysis, throws on length() and ends in the catch below without
            // calling setSubjectList.
            JSONArray analysisArray = jsonObject.optJSONArray("subject_wise_analysis");
            for (int i = 0; i < analysisArray.length(); i++) {
                JSONObject analysisObject = analysisArray.optJSONObject(i);
                SubjectDetailAnalysisModel analysisModel = new SubjectDetailAnalysisModel();
                analysisModel.setSubject_id(analysisObject.optString("subject_id"));
                analysisModel.setSubject_name(analysisObject.optString("subject_name"));

                List<ChapterWiseAnalysisModel> chapterWiseAnalysisModels = new ArrayList<>();
                JSONArray chapterAnalysisArray = analysisObject.optJSONArray("chapter_wise_analysis");
                for (int j = 0; j < chapterAnalysisArray.length(); j++) {
                    JSONObject chapterAnalysisObject = chapterAnalysisArray.optJSONObject(j);
                    ChapterWiseAnalysisModel chapterWiseAnalysisModel = new ChapterWiseAnalysisModel();
                    chapterWiseAnalysisModel.setChapter_name(chapterAnalysisObject.optString("chapter_name"));
                    chapterWiseAnalysisModel.setChapter_id(chapterAnalysisObject.optString("chapter_id"));
                    chapterWiseAnalysisModel.setCorrect_answers(chapterAnalysisObject.optString("correct_answers"));
                    chapterWiseAnalysisModel.setIncorrect_answers(chapterAnalysisObject.optString("incorrect_answers"));
                    chapterWiseAnalysisModel.setSkipped_questions(chapterAnalysisObject.optString("skipped_questions"));
                    chapterWiseAnalysisModel.setAccuracy_percentage(chapterAnalysisObject.optString("accuracy_percentage"));
                    chapterWiseAnalysisModel.setAverage_time_sec(chapterAnalysisObject.optString("average_time_sec"));
                    chapterWiseAnalysisModel.setTotal_marks(chapterAnalysisObject.optString("total_marks"));
                    chapterWiseAnalysisModel.setObtained_marks(chapterAnalysisObject.optString("obtained_marks"));
                    // Every chapter begins selected, so pressing OK on an untouched list keeps all
                    // chapters of the subject.
                    chapterWiseAnalysisModel.setSelected(true);
                    chapterWiseAnalysisModels.add(chapterWiseAnalysisModel);
                }
                analysisModel.setChapter_wise_analysis(chapterWiseAnalysisModels);
                //region bloomsAnalysisModel data
                JSONArray bloomsAnalysis = analysisObject.optJSONArray("blooms_analysis");
                List<BloomsAnalysisModel> bloomsAnalysisModels = new ArrayList<>();
                for (int k = 0; k < bloomsAnalysis.length(); k++) {
                    JSONObject bloomObject = bloomsAnalysis.optJSONObject(k);
                    BloomsAnalysisModel bloomsAnalysisModel = new BloomsAnalysisModel();
                    bloomsAnalysisModel.setCategory(bloomObject.optString("category"));
                    JSONArray skillDataArray = bloomObject.optJSONArray("skill_data");
                    List<SkillDataItem> skillDataItemList = new ArrayList<>();
                    for (int j = 0; j < skillDataArray.length(); j++) {
                        JSONObject singleSkill = skillDataArray.optJSONObject(j);
                        SkillDataItem skillDataItem = new SkillDataItem();
                        skillDataItem.setSkillId(singleSkill.optString("skill_id"));
                        skillDataItem.setSkillName(singleSkill.optString("skill_name"));
                        // These two are read as ints with optInt, which gives 0 when the key is
                        // absent or not numeric, unlike the string fields around them.
                        skillDataItem.setJustified(singleSkill.optInt("justified"));
                        skillDataItem.setTotalQuestions(singleSkill.optInt("total_questions"));
                        skillDataItemList.add(skillDataItem);
                    }
                    bloomsAnalysisModel.setSkillData(skillDataItemList);
                    bloomsAnalysisModels.add(bloomsAnalysisModel);
                }
                analysisModel.setBloomsAnalysisModel(bloomsAnalysisModels);
                //endregion BloomsAnalysisModel data

                List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisModels = new ArrayList<>();
                JSONArray difficultyArray = analysisObject.optJSONArray("difficulty_wise_analysis");
                for (int j = 0; j < difficultyArray.length(); j++) {
                    JSONObject difficultyObject = difficultyArray.optJSONObject(j);
                    DifficultyWiseAnalysisModel difficultyWiseAnalysisModel = new DifficultyWiseAnalysisModel();
                    difficultyWiseAnalysisModel.setDifficulty_category(difficultyObject.optString("difficulty_category"));
                    difficultyWiseAnalysisModel.setDifficulty_category_id(difficultyObject.optString("difficulty_category_id"));
                    JSONObject yourScoreJsonObject = difficultyObject.optJSONObject("your_score");
                    JSONObject averageScoreJsonObject = difficultyObject.optJSONObject("average_score");
                    JSONObject highestScoreJsonObject = difficultyObject.optJSONObject("highest_score");
                    // A score block is stored only when present and non-empty; an absent or {}
                    // block leaves that score null, which setGraphData plots as zeros.
                    if (yourScoreJsonObject != null && yourScoreJsonObject.length() > 0) {
                        DifficultyWiseScoreModel yourScore = new DifficultyWiseScoreModel();
                        yourScore.setCorrect_answers(yourScoreJsonObject.optString("correct_answers"));
                        yourScore.setIncorrect_answers(yourScoreJsonObject.optString("incorrect_answers"));
                        yourScore.setSkipped_questions(yourScoreJsonObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setYour_scoreObject(yourScore);
                    }
                    if (averageScoreJsonObject != null && averageScoreJsonObject.length() > 0) {
                        DifficultyWiseScoreModel averageScore = new DifficultyWiseScoreModel();
                        averageScore.setCorrect_answers(averageScoreJsonObject.optString("correct_answers"));
                        averageScore.setIncorrect_answers(averageScoreJsonObject.optString("incorrect_answers"));
                        averageScore.setSkipped_questions(averageScoreJsonObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setAverage_scoreObject(averageScore);
                    }

                    if (highestScoreJsonObject != null && highestScoreJsonObject.length() > 0) {
                        DifficultyWiseScoreModel highestScore = new DifficultyWiseScoreModel();
                        highestScore.setCorrect_answers(highestScoreJsonObject.optString("correct_answers"));
                        highestScore.setIncorrect_answers(highestScoreJsonObject.optString("incorrect_answers"));
                        highestScore.setSkipped_questions(highestScoreJsonObject.optString("skipped_questions"));
                        difficultyWiseAnalysisModel.setHighest_scoreObject(highestScore);
                    }
                    difficultyWiseAnalysisModels.add(difficultyWiseAnalysisModel);
                }
                analysisModel.setDifficulty_wise_analysis(difficultyWiseAnalysisModels);

                subjectWiseAnalysisList.add(analysisModel);
                subjectDetailAnalysisModelList.add(analysisModel);
            }

            subjectDetailReportModel.setSubject_wise_analysis(subjectDetailAnalysisModelList);

            // Runs only after every subject has parsed, so a failure partway leaves the current
            // widgets unchanged.
            setSubjectList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first subject: marks it selected, names it in the header, builds the subject
     * adapter over the whole list, fills its chapters with the first chapter's name as header
     * text, and builds the difficulty chart in full because isUpdate is false. An empty list
     * leaves every widget untouched.
     */
    private void setSubjectList() {
        if (subjectWiseAnalysisList != null && subjectWiseAnalysisList.size() > 0) {
            subjectWiseAnalysisList.get(0).setSelected(true);
            subject_text.setText(subjectWiseAnalysisList.get(0).getSubject_name());
            subject_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            subjectSelectionAdapter = new SubjectSelectionAdapter(subjectWiseAnalysisList, this);
            subject_selection_recycler.setAdapter(subjectSelectionAdapter);

            setChapterList(subjectWiseAnalysisList.get(0).getChapter_wise_analysis(), true);
            setDifficultyWiseAnalysisData(subjectWiseAnalysisList.get(0).getDifficulty_wise_analysis(), false);

            try {
                // The first subject's Bloom's section is shown only when its Bloom's list is
                // non-empty; otherwise the card, its header and the no-data text are all hidden.
                if (subjectWiseAnalysisList.get(0).getBloomsAnalysisModel() != null && subjectWiseAnalysisList.get(0).getBloomsAnalysisModel().size() > 0) {
                    setBloomsAnalysisHighChart(subjectWiseAnalysisList.get(0).getBloomsAnalysisModel());
                    cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
                    textViewNoBloomsFound.setVisibility(View.GONE);
                    textViewBloomsAnalysis.setVisibility(View.VISIBLE);
                } else {
                    cardViewBloomsAnalysis.setVisibility(View.GONE);
                    textViewNoBloomsFound.setVisibility(View.GONE);
                    textViewBloomsAnalysis.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Charts only the first Bloom's category, through HighChartsUtil.getLevelWiseGraphHIOptions;
     * later categories in the list are not drawn. If the list is empty or that first category has
     * no skill data, the whole section is hidden instead. setOptions followed by reload and
     * postInvalidate makes the view redraw with the new options.
     */
    private void setBloomsAnalysisHighChart(List<BloomsAnalysisModel> bloomsAnalysisModels) {
        if (Utils.isCollectionEmpty(bloomsAnalysisModels) || Utils.isCollectionEmpty(bloomsAnalysisModels.get(0).getSkillData())) {
            cardViewBloomsAnalysis.setVisibility(View.GONE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.GONE);
        } else {
            HIOptions levelWiseGraphHIOptions = HighChartsUtil.getLevelWiseGraphHIOptions(bloomsAnalysisModels.get(0)); //this will set the options
            hcLevelWiseScore.setOptions(levelWiseGraphHIOptions);
            hcLevelWiseScore.reload();
            hcLevelWiseScore.postInvalidate();
            hcLevelWiseScore.setVisibility(View.VISIBLE);
            cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the given chapters the current chapter list by copying the references into a new
     * chapterWiseAnalysisModelList, so the list itself is separate from the caller's while the
     * flags stay shared with the stored models. The header shows the first chapter's name when
     * isSelectAll is true and "Select Chapter" otherwise. The report then lists every chapter
     * passed in, whatever their flags, until applyFilter narrows it.
     */
    private void setChapterList(List<ChapterWiseAnalysisModel> chapterWiseAnalysisModels, boolean isSelectAll) {
        if (chapterWiseAnalysisModels != null && chapterWiseAnalysisModels.size() > 0) {
            chapterWiseAnalysisModelList = new ArrayList<>();
            for (int i = 0; i < chapterWiseAnalysisModels.size(); i++) {
                chapterWiseAnalysisModelList.add(chapterWiseAnalysisModels.get(i));
                // The header is rewritten on each pass, but the text depends only on isSelectAll
                // and the first chapter, so every write sets the same value.
                if (isSelectAll) {
                    select_chapter_text.setText(chapterWiseAnalysisModels.get(0).getChapter_name());
                } else {
                    select_chapter_text.setText("Select Chapter");
                }
            }
            chapter_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            chapterSelectionAdapter = new ChapterSelectionAdapter(chapterWiseAnalysisModelList);
            chapter_selection_recycler.setAdapter(chapterSelectionAdapter);
            chapter_selection_recycler.setAdapter(chapterSelectionAdapter);
            setChapterWiseAnalysis(chapterWiseAnalysisModelList);
        } else {
            select_chapter_text.setText("Select Chapter");
            chapter_selection_recycler.setAdapter(null);
            chapter_wise_report_recycler.setAdapter(null);
        }
    }

    /**
     * Builds a fresh report adapter for a non-empty list; a null or empty list leaves the current
     * report adapter in place.
     */
    private void setChapterWiseAnalysis(List<ChapterWiseAnalysisModel> chapterWiseAnalysisModels) {
        if (chapterWiseAnalysisModels != null && chapterWiseAnalysisModels.size() > 0) {
            chapter_wise_report_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            chapterWiseAnalysisAdapter = new ChapterWiseAnalysisAdapter(chapterWiseAnalysisModels);
            chapter_wise_report_recycler.setAdapter(chapterWiseAnalysisAdapter);
        }
    }

    /**
     * Handles a tap in the subject list by closing it and rebuilding the chapter, difficulty and
     * Bloom's sections from the subject whose name matches, ignoring case. If two subjects share a
     * name, their chapters, difficulty entries and Bloom's entries are concatenated and the header
     * ends with the later one's name. Chapters get the "Select Chapter" header, and the difficulty
     * chart is updated in place because isUpdate is true.
     */
    @Override
    public void onSubjectClickListener(String subject_name) {
        subjectSelectionListener();
        // New lists are made before the loop, so an unmatched name leaves all three empty, which
        // clears the chapter and difficulty sections and hides the Bloom's section.
        chapterWiseAnalysisModelList = new ArrayList<>();
        difficultyWiseAnalysisModelList = new ArrayList<>();
        List<BloomsAnalysisModel> bloomsAnalysisModelList = new ArrayList<>();
        for (int i = 0; i < subjectWiseAnalysisList.size(); i++) {
            if (subject_name.equalsIgnoreCase(subjectWiseAnalysisList.get(i).getSubject_name())) {
                subjectWiseAnalysisList.get(i).setSelected(true);
                subject_text.setText(subjectWiseAnalysisList.get(i).getSubject_name());
                chapterWiseAnalysisModelList.addAll(subjectWiseAnalysisList.get(i).getChapter_wise_analysis());
                difficultyWiseAnalysisModelList.addAll(subjectWiseAnalysisList.get(i).getDifficulty_wise_analysis());
                bloomsAnalysisModelList.addAll(subjectWiseAnalysisList.get(i).getBloomsAnalysisModel());
            }
        }
        setChapterList(chapterWiseAnalysisModelList, false);
        setDifficultyWiseAnalysisData(difficultyWiseAnalysisModelList, true);
        // The visibility set before the call is provisional: setBloomsAnalysisHighChart sets the
        // final state, showing the header with the chart or hiding everything when the first
        // category has no skill data.
        if (bloomsAnalysisModelList.size() > 0) {
            try {
                cardViewBloomsAnalysis.setVisibility(View.VISIBLE);
                textViewNoBloomsFound.setVisibility(View.GONE);
                textViewBloomsAnalysis.setVisibility(View.GONE);
                setBloomsAnalysisHighChart(bloomsAnalysisModelList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cardViewBloomsAnalysis.setVisibility(View.GONE);
            textViewNoBloomsFound.setVisibility(View.GONE);
            textViewBloomsAnalysis.setVisibility(View.GONE);
        }
    }

    /**
     * A difficulty tap closes the list and swaps the chart series for the chosen level.
     */
    @Override
    public void onDifficultLevelClickListener(DifficultyWiseAnalysisModel difficultyWiseAnalysisModel) {
        difficultySelectionListener();
        setGraphData(difficultyWiseAnalysisModel, true);
    }

    /**
     * Builds the difficulty picker and plots one level. The loop plots the first entry, in list
     * order, whose category is Easy, Medium or Difficult, ignoring case, then returns; for entries
     * [Medium, Easy] it plots Medium. If no entry has one of those names, the picker is filled but
     * the chart and header text keep their previous state. isUpdate picks between a full chart
     * build and a series swap.
     */
    private void setDifficultyWiseAnalysisData(List<DifficultyWiseAnalysisModel> difficultyWiseAnalysisModelList, boolean isUpdate) {
        if (difficultyWiseAnalysisModelList != null && difficultyWiseAnalysisModelList.size() > 0) {
            difficulty_wise_analysis_graph.setVisibility(View.VISIBLE);
            difficulty_level_selection_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            difficultySelectionAdapter = new DifficultySelectionAdapter(difficultyWiseAnalysisModelList, this);
            difficulty_level_selection_recycler.setAdapter(difficultySelectionAdapter);
            for (int i = 0; i < difficultyWiseAnalysisModelList.size(); i++) {
                if (difficultyWiseAnalysisModelList.get(i).getDifficulty_category().equalsIgnoreCase("Easy")) {
                    setGraphData(difficultyWiseAnalysisModelList.get(i), isUpdate);
                    return;
                } else if (difficultyWiseAnalysisModelList.get(i).getDifficulty_category().equalsIgnoreCase("Medium")) {
                    setGraphData(difficultyWiseAnalysisModelList.get(i), isUpdate);
                    return;
                } else if (difficultyWiseAnalysisModelList.get(i).getDifficulty_category().equalsIgnoreCase("Difficult")) {
                    setGraphData(difficultyWiseAnalysisModelList.get(i), isUpdate);
                    return;
                }
            }
        } else {
            // With no difficulty entries the header text is blanked, the picker emptied and the
            // chart hidden; the next non-empty list shows the chart again.
            select_difficulty_level_text.setText("");
            difficulty_level_selection_recycler.setAdapter(null);
            difficulty_wise_analysis_graph.setVisibility(View.GONE);
        }
    }

    /**
     * Turns one difficulty entry into three arrays of three slots: slot 0 holds the student's
     * score, slot 1 the average and slot 2 the highest, matching the x-axis order in
     * setDifficultyLevelGraph. A missing score block becomes zeros. For your_score with correct
     * "7", incorrect "2" and skipped "1", slot 0 of the three arrays gets 7, 2 and 1.
     */
    private void setGraphData(DifficultyWiseAnalysisModel difficultyWiseAnalysisModel, boolean isupdateData) {
        try {
            Number correctCounts[] = new Number[3];
            Number incorrectCounts[] = new Number[3];
            Number skippedCounts[] = new Number[3];

            if (difficultyWiseAnalysisModel.getYour_scoreObject() != null) {
                // Integer.parseInt throws on an empty or non-integer string such as "" or "2.5";
                // the catch below then prints it, and neither the header text nor the chart
                // changes, since both are set after all parsing.
                correctCounts[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getCorrect_answers());
                incorrectCounts[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getIncorrect_answers());
                skippedCounts[0] = Integer.parseInt(difficultyWiseAnalysisModel.getYour_scoreObject().getSkipped_questions());
            } else {
                correctCounts[0] = 0;
                incorrectCounts[0] = 0;
                skippedCounts[0] = 0;
            }

            if (difficultyWiseAnalysisModel.getAverage_scoreObject() != null) {
                correctCounts[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getCorrect_answers());
                incorrectCounts[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getIncorrect_answers());
                skippedCounts[1] = Integer.parseInt(difficultyWiseAnalysisModel.getAverage_scoreObject().getSkipped_questions());
            } else {
                correctCounts[1] = 0;
                incorrectCounts[1] = 0;
                skippedCounts[1] = 0;
            }

            if (difficultyWiseAnalysisModel.getHighest_scoreObject() != null) {
                correctCounts[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getCorrect_answers());
                incorrectCounts[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getIncorrect_answers());
                skippedCounts[2] = Integer.parseInt(difficultyWiseAnalysisModel.getHighest_scoreObject().getSkipped_questions());
            } else {
                correctCounts[2] = 0;
                incorrectCounts[2] = 0;
                skippedCounts[2] = 0;
            }

            select_difficulty_level_text.setText(difficultyWiseAnalysisModel.getDifficulty_category());
            // True reuses the chart's current options through updateGraph, false builds them from
            // scratch; setSubjectList passes false on first load, while subject and difficulty
            // taps pass true.
            if (isupdateData)
                updateGraph(correctCounts, incorrectCounts, skippedCounts);
            else
                setDifficultyLevelGraph(correctCounts, incorrectCounts, skippedCounts);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the complete difficulty chart: blank title and subtitle, credits, exporting and
     * legend turned off, three x-axis categories, and one column series each for correct,
     * incorrect and skipped counts. Each series holds three values, so point j of a series is that
     * count for category j.
     */
    private void setDifficultyLevelGraph(Number correctCounts[], Number incorrectCounts[], Number skippedCounts[]) {

        HIOptions graphHIOptions = new HIOptions();
        //..........................................Title......................................
        HITitle hiTitle = new HITitle();
        hiTitle.setText("");
        graphHIOptions.setTitle(hiTitle);
        //....................................SubTitle..........................................
        HISubtitle hiSubtitle = new HISubtitle();
        hiSubtitle.setText("");
        graphHIOptions.setSubtitle(hiSubtitle);
        graphHIOptions.setCredits(new HICredits());
        // Disabling credits and exporting keeps the chart free of the library's credit label and
        // export menu.
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        graphHIOptions.setCredits(credits);

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        graphHIOptions.setExporting(exporting);

        HIXAxis xAxis = new HIXAxis();
        // This order fixes the meaning of slots 0, 1 and 2 in the arrays built by setGraphData.
        String[] categories = {"Your Score", "Average Score", "Highest Score"};
        xAxis.setCategories(new ArrayList<>(Arrays.asList(categories)));
        xAxis.setLabels(new HILabels());
        // Shifts the category labels 10 pixels to the left.
        xAxis.getLabels().setX(-10);
        // Double-brace initialisation creates an anonymous ArrayList subclass holding the single
        // axis, since the options take axes as a list.
        graphHIOptions.setXAxis(new ArrayList<HIXAxis>() {{
            add(xAxis);
        }});

        HIYAxis yAxis = new HIYAxis();
        // The plotted values are whole counts, so the y-axis shows no fractional ticks.
        yAxis.setAllowDecimals(false);
        yAxis.setTitle(new HITitle());
        yAxis.getTitle().setText("");
        graphHIOptions.setYAxis(new ArrayList<HIYAxis>() {{
            add(yAxis);
        }});

        HILegend legend = new HILegend();
        legend.setEnabled(false);
        graphHIOptions.setLegend(legend);

        HIColumn correct = new HIColumn();
        correct.setName("Correct");
        // The same three colours are used in updateGraph, so each series keeps its colour when the
        // level is switched.
        correct.setColor(HIColor.initWithRGBA(39, 113, 184, 1d));
        correct.setData(new ArrayList<>(Arrays.asList(correctCounts)));

        HIColumn incorrect = new HIColumn();
        incorrect.setName("Incorrect");
        incorrect.setColor(HIColor.initWithRGBA(78, 188, 214, 1d));
        incorrect.setData(new ArrayList<>(Arrays.asList(incorrectCounts)));

        HIColumn skipped = new HIColumn();
        skipped.setName("Skipped");
        skipped.setColor(HIColor.initWithRGBA(194, 152, 224, 1d));
        skipped.setData(new ArrayList<>(Arrays.asList(skippedCounts)));

        graphHIOptions.setSeries(new ArrayList<>(Arrays.asList(correct, incorrect, skipped)));

        // The new options go to the view, and postInvalidate requests a redraw.
        difficulty_wise_analysis_graph.setOptions(graphHIOptions);
        difficulty_wise_analysis_graph.postInvalidate();
    }

    public void updateGraph(final Number[] correctCounts, final Number[] incorrectCounts, final Number[] skippedCounts) {
        // Reuses the options object built by setDifficultyLevelGraph, and builds it here if that
        // method has not run on this chart yet. Only the three series are replaced; title, axes and
        // legend stay as they were built.
        HIOptions updatedGraphHIOptions = difficulty_wise_analysis_graph.getOptions();
        if (updatedGraphHIOptions == null) {
            setDifficultyLevelGraph(correctCounts, incorrectCounts, skippedCounts);
            return;
        }
        updatedGraphHIOptions.getSeries().clear();
        HIColumn correct = new HIColumn();
        correct.setName("Correct");
        correct.setColor(HIColor.initWithRGBA(39, 113, 184, 1d));
        correct.setData(new ArrayList<>(Arrays.asList(correctCounts)));

        HIColumn incorrect = new HIColumn();
        incorrect.setName("Incorrect");
        incorrect.setColor(HIColor.initWithRGBA(78, 188, 214, 1d));
        incorrect.setData(new ArrayList<>(Arrays.asList(incorrectCounts)));

        HIColumn skipped = new HIColumn();
        skipped.setName("Skipped");
        skipped.setColor(HIColor.initWithRGBA(194, 152, 224, 1d));
        skipped.setData(new ArrayList<>(Arrays.asList(skippedCounts)));

        updatedGraphHIOptions.setSeries(new ArrayList<>(Arrays.asList(correct, incorrect, skipped)));

        // redraw is used because the options object already held by the view was changed in place
        // rather than set again; postInvalidate then requests the view refresh.
        difficulty_wise_analysis_graph.redraw();
        difficulty_wise_analysis_graph.postInvalidate();
    }
}
