/*
 * Shows one subject's progress chapter by chapter: a chapter list, learn, practice and test bars
 * with percentages, an overall pie chart, and a second panel that lists the selected chapter's
 * services under learn, practice or test tabs. onCreateView binds the views and starts a
 * GetLocalData load whose listener callbacks do the rest. processBackgroundTask builds
 * chapterArrayList, either from ProgressFragment.subjects or, after a drill-down, from a parent
 * rack id, and asks BusinessUtility for the selected chapter's progress, which arrives in
 * onBusinessResult. onProcessComplete then fills the chapter list and calls setProgressData to
 * draw the bars and the chart. chapterPosition, grank_IdVlaue and isbackopt are shared by the
 * click handlers, the back-key listener and the reload path, and each chapter tap starts the load
 * cycle again.
 */
package com.mellaren.sun.mivinex;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mellaren.sun.mivinex.adapter.AdapterChapterList;
import com.mellaren.sun.mivinex.adapter.LptAdapter;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.ChapterInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.CustomChart;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

/**
 * Handles clicks on the details button and the three tab buttons, and receives both the local-data
 * load callbacks and the progress results on this same instance.
 */
@SuppressWarnings("ALL")
public class ChapterwiseProgressFragment extends Fragment implements View.OnClickListener,
        BusinessUtility.OnBusinessResultListener, GetLocalData.OnLocalLoadListener {

    /**
     * Scratch lists used only while expanding sub-subject entries: Temp holds one entry's children
     * and Temp1 collects the children of all entries.
     */
    private ArrayList<ChapterInfo> chapterArrayListTemp;
    private ArrayList<ChapterInfo> chapterArrayListTemp1;
    /**
     * Static, so it is shared by every instance and holds whatever the most recent onCreate read;
     * setProgressData fills in the name and the chart only when it is non-null.
     */
    public static String subjectName;
    private String fragmentSubjectName;
    /**
     * Each newInstance call stores the current count in that fragment's arguments and then
     * increments it, so the first fragment gets 1 and the second gets 2.
     */
    private static int instanceCount = 1;
    /**
     * Index into ProgressFragment.subjects that chooses which subject's chapters are loaded;
     * onCreate reads it from the arguments.
     */
    private int position;
    private TextView txtSubjectNameInSecondView, txt_Learn, txt_Practice,
            txt_Test, txtReport, txtLearn, txtPractice, txtTest;
    TextView txtServices, txtTime, txtSetting;
    private Button btnViewDetails;
    private ImageView imageViewStudentSubjectProgress, subSubject;
    private ListView listViewChapter, lptlistview;
    LinearLayout learn_layout, practice_layout, test_layout,
            layoutLearnButton, layoutPracticeButton, layoutTestButton,
            lptHeader, textHeader;
    TextView txtSubjectNameInHeader;

    LinearLayout layoutLearn, layoutPractice, layoutTest,
            layoutExpendableListView, layoutSubChaProTestRoot,
            layoutSubProInnerHolder;
    TextView txtLearnProgress, txtPracticePorgress, txtTestProgress,
            txtChapterName, txtClassNameInHeader;
    TextView txtSubSubject, txtserviceText;

    View viewLearn, viewPractice, viewTest, viewSelected;
    private ExpandableListView expandableListView;
    private AdapterChapterList adapter;

    String userId, userDisplayName, userClassNameInRoman;
    int classNameInNumeric;

    private ArrayList<ChapterInfo> chapterArrayList;
    SharedPreferences sharedPrefUserInfo;
    BusinessUtility businessUtility = null;

    /**
     * Latest progress percentages from onBusinessResult; processBackgroundTask zeroes them before
     * each request, and setProgressData draws from them.
     */
    double learn = 0.0;
    double practice = 0.0;
    double test = 0.0;
    double overallProgress;
    /**
     * True while the services panel is shown in place of the progress panel; the back key handler
     * and chapter taps both check it.
     */
    boolean isbackopt = false;
    /**
     * Index of the selected entry in chapterArrayList, which every chapter lookup in this class
     * uses; the catch blocks in the tab handlers fall back to index 0 when this lookup fails.
     */
    private int chapterPosition = 0;
    /**
     * Only written in setProgressData, where it receives the name of the current entry.
     */
    String isSubsubjectValue = "";
    /**
     * Rack id of the sub-subject entry the user drilled into. While it holds an id, chapters are
     * reloaded from that parent, and the chapter list adapter is not rebuilt on completion.
     */
    String grank_IdVlaue = "";

    /**
     * Only instanceCount goes into the arguments, but onCreate reads subjectName and position.
     * With these arguments alone, getString returns null and getInt returns 0 unless the caller
     * adds those keys.
     */
    public static ChapterwiseProgressFragment newInstance() {
        ChapterwiseProgressFragment f = new ChapterwiseProgressFragment();

        Bundle args = new Bundle();
        args.putInt("instanceCount", instanceCount);
        f.setArguments(args);
        instanceCount++;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while reading the arguments, including a null bundle, is printed. The static
        // subjectName then keeps its earlier value and position stays 0.
        try {
            System.out.println(" floor a==" + Math.floor(10.2345));
            System.out.println(" ceiel a==" + Math.ceil(10.2345));
            System.out.println(" ceiel a==" + Math.round(10.2345));
            Bundle arg = getArguments();
            subjectName = arg.getString("subjectName");
            // Copied so this instance keeps its own subject name for the header even if another
            // instance later overwrites the static subjectName.
            fragmentSubjectName = subjectName;
            System.out.println("subject name====chapter=" + subjectName);
            position = arg.getInt("position");
            System.out.println("position===chapter====" + position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.chapterwise_progress, container,
                false);
        btnViewDetails = (Button) view
                .findViewById(R.id.btnSubChaProgViewDetails);
        txtSubjectNameInSecondView = (TextView) view
                .findViewById(R.id.txtSubChaProgSubjectProgressName);
        imageViewStudentSubjectProgress = (ImageView) view
                .findViewById(R.id.imageSubChaProgChapterProgress);
        listViewChapter = (ListView) view
                .findViewById(R.id.listViewSubChaProg);
        listViewChapter.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);

        layoutLearn = (LinearLayout) view
                .findViewById(R.id.layoutSubChaProgLearn);
        layoutPractice = (LinearLayout) view
                .findViewById(R.id.layoutSubChaProgPractice);
        layoutTest = (LinearLayout) view
                .findViewById(R.id.layoutSubChaProgTest);
        layoutExpendableListView = (LinearLayout) view
                .findViewById(R.id.layoutSubChaProExpendableListView);
        layoutSubProInnerHolder = (LinearLayout) view
                .findViewById(R.id.layoutSubProChaProgresInnerHolder);
        lptlistview = (ListView) view.findViewById(R.id.lptlistview);

        layoutLearnButton = (LinearLayout) view.findViewById(R.id.ll_lpt_learn);
        layoutPracticeButton = (LinearLayout) view
                .findViewById(R.id.ll_lpt_pract);
        layoutTestButton = (LinearLayout) view.findViewById(R.id.ll_lpt_test);
        lptHeader = (LinearLayout) view.findViewById(R.id.lpt_layout);

        txtServices = (TextView) view.findViewById(R.id.txtServices);
        txtTime = (TextView) view.findViewById(R.id.txtTime);
        txtSetting = (TextView) view.findViewById(R.id.txtSetting);
        txtLearn = (TextView) view.findViewById(R.id.txtLearn);
        txtPractice = (TextView) view.findViewById(R.id.txtPractice);
        txtTest = (TextView) view.findViewById(R.id.txtTest);
        txtReport = (TextView) view.findViewById(R.id.txtReport);

        txt_Practice = (TextView) view.findViewById(R.id.txt_Practice);
        txt_Learn = (TextView) view.findViewById(R.id.txt_Learn);
        txt_Test = (TextView) view.findViewById(R.id.txt_Test);

        // Labels are set from Constants_Hindi in code, so the same strings appear on both the
        // progress rows and the tab buttons.
        txtLearn.setText(Constants_Hindi.txt_learn);
        txtPractice.setText(Constants_Hindi.txt_practice);
        txtTest.setText(Constants_Hindi.txt_test);

        txt_Learn.setText(Constants_Hindi.txt_learn);
        txt_Practice.setText(Constants_Hindi.txt_practice);
        txt_Test.setText(Constants_Hindi.txt_test);

        txtReport.setText(Constants_Hindi.title_reports);
        btnViewDetails
                .setText(Constants_Hindi.title_select_detaild_report);
        txtServices.setText(Constants_Hindi.title_service);
        txtTime.setText(Constants_Hindi.title_time);
        txtSetting.setText(Constants_Hindi.title_sitting);

        // Initial header color; onClick also gives this neutral color to the tab buttons that are
        // not active.
        lptHeader.setBackgroundColor(Color.parseColor("#3F4449"));

        layoutLearnButton.setOnClickListener(this);
        layoutPracticeButton.setOnClickListener(this);
        layoutTestButton.setOnClickListener(this);

        viewLearn = (View) view.findViewById(R.id.viewSubChaProgLearnProgress);
        viewPractice = (View) view
                .findViewById(R.id.viewSubChaProgPracticeProgress);
        viewTest = (View) view.findViewById(R.id.viewSubChaProgTestProgress);

        txtLearnProgress = (TextView) view
                .findViewById(R.id.txtSubChaProgLearnProgress);
        txtPracticePorgress = (TextView) view
                .findViewById(R.id.txtSubChaProgPracticeProgress);
        txtTestProgress = (TextView) view
                .findViewById(R.id.txtSubChaProgTestProgress);
        layoutSubChaProTestRoot = (LinearLayout) view
                .findViewById(R.id.layoutSubChaProTestRoot);

        learn_layout = (LinearLayout) view.findViewById(R.id.learn_layout);
        practice_layout = (LinearLayout) view
                .findViewById(R.id.practice_layout);
        test_layout = (LinearLayout) view.findViewById(R.id.test_layout);

        txtClassNameInHeader = (TextView) view
                .findViewById(R.id.txtSubChaProClassNameInHeader);
        txtSubjectNameInHeader = (TextView) view
                .findViewById(R.id.txtSubChaProSubjectNameInHeader);
        txtChapterName = (TextView) view
                .findViewById(R.id.txtSubChaProChapterNameInHeader);
        txtserviceText = (TextView) view
                .findViewById(R.id.txtSubChaProChapterNameInHeader1);
        txtSubSubject = (TextView) view.findViewById(R.id.txtSubSubject);
        subSubject = (ImageView) view.findViewById(R.id.subSubject);
        txtserviceText.setText(Constants_Hindi.title_select_chapter);


        // This local hides the sharedPrefUserInfo field, which stays null. The class_name value is
        // only printed, and the header is built from APIConstant values instead.
        SharedPreferences sharedPrefUserInfo = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        String className = sharedPrefUserInfo
                .getString("class_name", "");
        System.out
                .println("class name from spf==progress chapter===" + className);
        txtClassNameInHeader.setText(APIConstant.boardNameValue + " " +
                Constants_Hindi.title_class + " " + APIConstant.classNameValue);
        txtSubjectNameInHeader.setText(fragmentSubjectName);

        // Tests are not offered up to class 5
        classNameInNumeric = Utility.getNumberClassNameFromRoman(APIConstant.classNameValue);
        if (classNameInNumeric <= 5) {
            layoutSubChaProTestRoot.setVisibility(View.GONE);
            layoutTestButton.setVisibility(View.GONE);
        }

        expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListViewSubChaPro);

        // Loading starts only after every view is bound, because the load callbacks write to the
        // list, bars and labels.
        btnViewDetails.setOnClickListener(this);
        getChapterServices();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();


        // The root view must be focusable and focused to receive key events; otherwise the back
        // listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {

                // Acts only on key release, so a single back press is handled once rather than on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // While the services panel is open, back returns to the progress panel,
                    // restores the chapter prompt and redraws the bars. Returning true consumes
                    // the key, so the host does not also navigate back.
                    if (isbackopt) {
                        isbackopt = false;
                        layoutExpendableListView.setVisibility(View.GONE);
                        layoutSubProInnerHolder.setVisibility(View.VISIBLE);

                        txtserviceText.setText(Constants_Hindi.title_select_chapter);


                        Log.e("Em", "ONRESUME");
                        setProgressData();
                        return true;
                    }

                }
                // Any other key, or back while the progress panel is already shown, is passed on
                // to the host.
                return false;
            }
        });

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts a new GetLocalData load with this fragment as its listener, so processBackgroundTask
     * and onProcessComplete rebuild the chapter data and redraw for the current selection.
     */
    private void getChapterServices() {
       new GetLocalData(getActivity(), this, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the services panel for the selected chapter in learn mode. The chapter's test
            // results are loaded first, because LptAdapter receives them.
            case R.id.btnSubChaProgViewDetails:
                try {
                    txtserviceText.setText(Constants_Hindi.title_select_service);
                    isbackopt = true;
                    LptAdapter adapter;

                    // Utility.Osname() decides which data source reads the MCQ test results for
                    // the chapter's rack id.
                    if (1 == Utility.Osname()) {

                        testResultMetadataArrayList = new LoliPopCommentDataSource(
                                getActivity()).getChaptersMCQTestData(
                                chapterArrayList.get(chapterPosition).getRack_id());
                    } else {
                        testResultMetadataArrayList = new CommentsDataSource(
                                getActivity()).getChaptersMCQTestDataNew(chapterArrayList
                                .get(chapterPosition).getRack_id());
                    }
                    lptHeader.setBackgroundColor(Color.parseColor("#7F2FD9"));

                    layoutLearnButton.setBackgroundColor(Color
                            .parseColor("#7F2FD9"));
                    layoutPracticeButton.setBackgroundColor(Color
                            .parseColor("#3F4449"));
                    layoutTestButton.setBackgroundColor(Color
                            .parseColor("#3F4449"));


                    adapter = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(chapterPosition).getServices(),
                            chapterArrayList.get(chapterPosition).getRack_id(), "LEARN",
                            testResultMetadataArrayList);
                    lptlistview.setAdapter(adapter);
                    Log.d(getTag(), "chapter position" + "--" + chapterPosition);
                    Log.d(getTag(), "service" + "--" + chapterArrayList
                            .get(chapterPosition).getServices());
                    Log.d(getTag(), "service size" + "--" + chapterArrayList
                            .get(chapterPosition).getServices().size());


                } catch (Exception e) {
                }
                // These lines run even if building the adapter failed above, so the panel can open
                // with the previous adapter or with none.
                layoutExpendableListView.setVisibility(View.VISIBLE);
                layoutSubProInnerHolder.setVisibility(View.GONE);

                break;


            // Learn tab: rebuilds the adapter in LEARN mode with the last loaded test results. If
            // the selected entry cannot be read, the first chapter is used instead.
            case R.id.ll_lpt_learn:

                LptAdapter adapter;

                try {
                    adapter = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(chapterPosition).getServices(),
                            chapterArrayList.get(chapterPosition).getRack_id(), "LEARN",
                            testResultMetadataArrayList);


                } catch (Exception e) {
                    adapter = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(0).getServices(),
                            chapterArrayList.get(0).getRack_id(), "LEARN",
                            testResultMetadataArrayList);
                }

                lptlistview.setAdapter(adapter);
                // The header takes the active tab's color, and the other two buttons go back to
                // the neutral color; the practice and test tabs below follow the same pattern.
                lptHeader.setBackgroundColor(Color.parseColor("#7F2FD9"));

                layoutLearnButton.setBackgroundColor(Color
                        .parseColor("#7F2FD9"));
                layoutPracticeButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));
                layoutTestButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));


                break;
            // Same as the learn tab, but in PRACTICE mode with its own highlight color.
            case R.id.ll_lpt_pract:

                LptAdapter adapterpractice;
                try {
                    adapterpractice = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(chapterPosition).getServices(),
                            chapterArrayList.get(chapterPosition).getRack_id(),
                            "PRACTICE", testResultMetadataArrayList);

                } catch (Exception e) {
                    adapterpractice = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(0).getServices(),
                            chapterArrayList.get(0).getRack_id(), "PRACTICE",
                            testResultMetadataArrayList);
                }

                lptlistview.setAdapter(adapterpractice);
                lptHeader.setBackgroundColor(Color.parseColor("#E14190"));

                layoutLearnButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));
                layoutPracticeButton.setBackgroundColor(Color
                        .parseColor("#E14190"));
                layoutTestButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));

                break;
            case R.id.ll_lpt_test:
                // As in the other tabs, the catch falls back to the first entry.
                try {
                    LptAdapter adaptertest = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(chapterPosition).getServices(),
                            chapterArrayList.get(chapterPosition).getRack_id(), "Test",
                            testResultMetadataArrayList);
                    lptlistview.setAdapter(adaptertest);
                } catch (Exception e) {
                    LptAdapter adaptertest = new LptAdapter(getActivity(),
                            chapterArrayList
                                    .get(0).getServices(),
                            chapterArrayList.get(0).getRack_id(), "Test",
                            testResultMetadataArrayList);
                    lptlistview.setAdapter(adaptertest);
                }
                lptHeader.setBackgroundColor(Color.parseColor("#4EB212"));

                layoutLearnButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));
                layoutPracticeButton.setBackgroundColor(Color
                        .parseColor("#3F4449"));
                layoutTestButton.setBackgroundColor(Color.parseColor("#4EB212"));

                break;
            default:
                break;
        }
    }

    /**
     * Width of each progress bar track in pixels, from index [1] of getDeviceHeightWidth. The cast
     * truncates before 160 is subtracted. For example, 1080 gives (int)(356.4 - 30) = 326, minus
     * 160 = 166. Below about 576 the result would be negative, so it is kept at 0.
     */
    public int getGroupProgressLayoutSize() {

        int param = 0;
        int deviceWidth = Utility.getDeviceHeightWidth(getActivity())[1];
        param = (int) ((deviceWidth * 0.33) - 30);
        param = param - 160;

        return Math.max(0, param);
    }

    /**
     * Accuracy results are not used by this screen.
     */
    @Override
    public void onBussinessAccuracyResult(String cource_id, String acc) {

    }

    /**
     * Stores the chapter's percentages for setProgressData. id and progressPercentage are not
     * kept, and nothing is redrawn here, so the new values appear on the next setProgressData
     * call.
     */
    @Override
    public void onBusinessResult(double overallProgress, double learn,
                                 double practice, double test, int id, double progressPercentage) {

        this.learn = learn;
        this.practice = practice;
        this.test = test;
        this.overallProgress = overallProgress;

        Log.d(getTag(), "overallProgress" + "--" + overallProgress);
        Log.d(getTag(), "learn" + "--" + learn);
        Log.d(getTag(), "practice" + "--" + practice);
        Log.d(getTag(), "test" + "--" + test);
    }

    /**
     * Test results of the current chapter, passed to every LptAdapter. Only the details button,
     * and chapter taps while the services panel is open, reload it, so the tab buttons reuse the
     * last load.
     */
    ArrayList<TestResultMetadata> testResultMetadataArrayList = null;

    @Override
    public void processBackgroundTask(String taskId) {

        // With no subjects loaded, chapterArrayList keeps its previous contents.
        if (ProgressFragment.subjects != null && ProgressFragment.subjects.size() > 0) {
            // After a drill-down, the children of the stored parent rack id become the list.
            if (grank_IdVlaue != "") {
                chapterArrayList = new CommentsDataSource(
                        SchedulerFragment.mActivity).getChapterInfoForSchedular(grank_IdVlaue);

            } else {

                // Otherwise the chapters come from the subject chosen by position.
                chapterArrayList = ProgressFragment.subjects
                        .get(position).getChapters();
                try {
                    // Rack type "7" entries group sub-subjects: expand them into their chapters
                    if(chapterArrayList.get(0).getRack_type_id().equals("7")) {
                        chapterArrayListTemp1 = new ArrayList<ChapterInfo>();
                        // Only the first entry's type is checked, and each entry's children are
                        // appended in order; for example, two sub-subjects with 3 and 4 chapters
                        // give a 7-entry list. An exception, such as an empty list, leaves
                        // chapterArrayList as loaded from the subject, because the field is only
                        // replaced after the loop finishes.
                        for (int i = 0; i < chapterArrayList.size(); i++) {

                            chapterArrayListTemp = new CommentsDataSource(
                                    SchedulerFragment.mActivity).getChapterInfoForSchedular(chapterArrayList.get(i).getRack_id());

                            chapterArrayListTemp1.addAll(chapterArrayListTemp);
                        }
                        chapterArrayList = new ArrayList<ChapterInfo>();
                        chapterArrayList.addAll(chapterArrayListTemp1);

                    }
                }catch (Exception e){

                }
            }
        }

        // Progress is zeroed before the request, so values from a previously selected chapter are
        // not drawn for this one.
        learn = 0;
        practice = 0;
        test = 0;
        overallProgress = 0;

        // The request uses the selected chapter's services and rack id, so chapterArrayList must
        // be non-null and chapterPosition in range here; this call is outside any try block.
        businessUtility = new BusinessUtility(this, false, getActivity());
        businessUtility.getChapterLevelProgressFromChapterProgressFragment(chapterArrayList
                .get(chapterPosition).getServices(), 0, chapterArrayList.get(chapterPosition)
                .getRack_id());

    }

    @Override
    public void onProcessComplete(String taskId) {
        // The chapter list is rebuilt only at the top level; after a drill-down, the item click
        // handler has already installed the adapter for the child list.
        if (grank_IdVlaue == "") {
            loadDataOnUI();
        }
        setProgressData();
    }

    /**
     * Installs the chapter adapter, which receives the parent id and the selected index, together
     * with the tap handler that drives drilling down and reloading.
     */
    private void loadDataOnUI() {
        adapter = new AdapterChapterList(getActivity(),
                chapterArrayList, grank_IdVlaue, chapterPosition);
        listViewChapter.setAdapter(adapter);
        listViewChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout localLinearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutPannel);

                txtserviceText.setText(Constants_Hindi.title_select_chapter);
                // The tapped row's index becomes the selection before anything below reads
                // chapterArrayList.
                chapterPosition = position;

                System.out.println("#####2chapid test==="+chapterArrayList.
                        get(chapterPosition).getRack_id());

                System.out.println("#####2chap anme=test=="+chapterArrayList.
                        get(chapterPosition).getName());

                System.out.println("#####2chap namerack id==test=="+chapterArrayList.
                        get(chapterPosition).getRack_name_id());
                // The selected entry has sub-subjects: show its chapters instead
                if (new CommentsDataSource(SchedulerFragment.mActivity).getSubSubjectsAndChapterForSchedular(chapterArrayList.
                        get(chapterPosition).getRack_id()).size() > 0) {
                    txtSubSubject.setVisibility(View.VISIBLE);
                    subSubject.setVisibility(View.VISIBLE);
                    // The label shows the tapped entry, which is the parent of the new list.
                    txtSubSubject.setText(chapterArrayList.get(chapterPosition).getName());
                    try {
                        txtSubjectNameInSecondView.setText(chapterArrayList
                                .get(chapterPosition).getName());
                        // Saving the parent id makes later processBackgroundTask calls load these
                        // children and makes onProcessComplete skip loadDataOnUI.
                        grank_IdVlaue = chapterArrayList.get(chapterPosition).getRack_id();
                        // The argument is evaluated against the old list before the field is
                        // overwritten, so this loads the tapped entry's children.
                        chapterArrayList = new CommentsDataSource(SchedulerFragment.mActivity)
                                .getChapterInfoForSchedular(chapterArrayList.get(chapterPosition)
                                        .getRack_id());
                        // chapterPosition is reset so that it indexes the child list.
                        chapterPosition = 0;
                        txtChapterName.setText(chapterArrayList.get(0).getName());
                        APIConstant.chapterName = chapterArrayList.get(0).getName();
                        adapter = new AdapterChapterList(getActivity(),
                                chapterArrayList, grank_IdVlaue, chapterPosition);
                        listViewChapter.setAdapter(adapter);

                    } catch (Exception e) {

                    }

                }

                LptAdapter adapter1;
                // If the services panel is open, it is refilled in learn mode for the new
                // selection, and the test results are reloaded first, so the panel matches the
                // tapped chapter.
                if (isbackopt) {
                    try {
                        if (1 == Utility.Osname()) {
                            testResultMetadataArrayList = new LoliPopCommentDataSource(
                                    getActivity()).getChaptersMCQTestData(
                                    chapterArrayList.get(chapterPosition).getRack_id());
                        } else {
                            testResultMetadataArrayList = new CommentsDataSource(
                                    getActivity()).getChaptersMCQTestDataNew(chapterArrayList
                                    .get(chapterPosition).getRack_id());
                        }
                        adapter1 = new LptAdapter(getActivity(),
                                chapterArrayList
                                        .get(chapterPosition).getServices(), chapterArrayList.get(chapterPosition).getRack_id(), "LEARN", testResultMetadataArrayList);
                    } catch (Exception e) {
                        adapter1 = new LptAdapter(getActivity(), chapterArrayList
                                .get(0).getServices(), chapterArrayList.get(0).getRack_id(), "LEARN", testResultMetadataArrayList);
                    }

                    lptlistview.setAdapter(adapter1);
                    lptHeader.setBackgroundColor(Color.parseColor("#7F2FD9"));

                    layoutLearnButton.setBackgroundColor(Color
                            .parseColor("#7F2FD9"));
                    layoutPracticeButton.setBackgroundColor(Color
                            .parseColor("#3F4449"));
                    layoutTestButton.setBackgroundColor(Color
                            .parseColor("#3F4449"));

                }
                // Every tap, whether or not it drilled down, reloads the data so the bars reflect
                // the new selection.
                getChapterServices();
            }
        });
    }

    /**
     * Draws the three bars, their percentage labels, the full-completion highlights and the
     * overall pie chart from the stored progress fields. Any exception is printed, and drawing
     * stops at the step where it occurred.
     */
    public void setProgressData() {

        try {

            txtLearnProgress.setText(Utility.round(learn, 4, 2) + "%");
            // Each bar's track gets the computed width, and its filled part gets that width times
            // the percentage over 100. For example, a 166 px track at 50% learn gives (int)(166 *
            // 50.0 / 100) = 83 px.
            int param = getGroupProgressLayoutSize();
            layoutLearn.getLayoutParams().width = param;
            System.out.print("learn layoput size value:::::::::::::" + param);
            viewLearn.getLayoutParams().width = (int) ((param * learn) / 100);


            txtPracticePorgress.setText(Utility.round(practice,
                    4, 2)
                    + "%");
            param = getGroupProgressLayoutSize();
            layoutPractice.getLayoutParams().width = param;
            viewPractice.getLayoutParams().width = (int) ((param * practice) / 100);


            // Only an exact 100 gets the completion color; a value such as 99.99 keeps the neutral
            // background.
            if (practice == 100) {
                practice_layout.setBackgroundColor(Color.parseColor("#F4458B"));

            } else {
                practice_layout.setBackgroundColor(Color.parseColor("#D1DCE4"));
            }

            if (learn == 100) {
                learn_layout.setBackgroundColor(Color.parseColor("#8F45F4"));
            } else {
                learn_layout.setBackgroundColor(Color.parseColor("#D1DCE4"));
            }

            if (test == 100) {
                test_layout.setBackgroundColor(Color.parseColor("#3BB96D"));
            } else {
                test_layout.setBackgroundColor(Color.parseColor("#D1DCE4"));
            }

            txtTestProgress.setText(Utility.round(test,
                    4, 2)
                    + "%");
            param = getGroupProgressLayoutSize();
            layoutTest.getLayoutParams().width = param;
            viewTest.getLayoutParams().width = (int) ((param * test) / 100);


            // The name and the chart need the static subjectName to be set; when it is null, only
            // the bars are updated.
            if (subjectName != null) {

                txtSubjectNameInSecondView.setText(chapterArrayList
                        .get(chapterPosition).getName());
                // Both dimensions use index [0], so the chart is square. The multiplication
                // happens before the integer division: for example, 1920 gives 57600 / 100 = 576,
                // and adding 80 draws a 656 by 656 chart.
                int width = 30 * Utility.getDeviceHeightWidth(getActivity())[0] / 100;
                int height = 30 * Utility.getDeviceHeightWidth(getActivity())[0] / 100;
                // The overall progress is rounded through Utility.round and cast to int before it
                // is drawn on the chart.
                imageViewStudentSubjectProgress
                        .setImageBitmap(new CustomChart()
                                .drawSubjectAndChpaterPieChart(height + 80,
                                        width + 80, (int) Utility.round(overallProgress, 4, 0), "#45ACF4"));
                // Saved as the name of the current selection.
                isSubsubjectValue = chapterArrayList
                        .get(chapterPosition).getName();

                // The header's chapter name and the static APIConstant.chapterName both follow the
                // selected entry, so code that reads APIConstant.chapterName sees the current
                // chapter.
                txtChapterName.setText(chapterArrayList
                        .get(chapterPosition).getName());
                APIConstant.chapterName = chapterArrayList.get(chapterPosition).getName();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {


        super.onDetach();
    }

}
