/*
 * Shows one subject's overall progress: a header with board, class and subject, a horizontal strip
 * of all subjects to switch between, three bars for learn, practice and test, and a pie chart of
 * the total. Subject data comes from the static list ProgressFragment.subjects, indexed by
 * position; onCreate picks the entry, and onCreateView builds the views and hands this fragment to
 * GetLocalData as its listener. In processBackgroundTask the color is looked up and
 * BusinessUtility reports figures through onBusinessResult, which only stores them;
 * onProcessComplete then draws them via setProgressData. Tapping another subject in the strip
 * changes position and the related fields and starts the same load again.
 */
package com.mellaren.sun.mivinex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.adapter.ChapterAdapterTop;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.business.BusinessUtility;
import com.mellaren.sun.mivinex.business.SubjectInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.utility.CustomChart;
import com.mellaren.sun.mivinex.utility.ImageUtility;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.mellaren.sun.mivinex.utility.SharedPrefUtils;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

public class SubjectProgressFragment extends Fragment implements View.OnClickListener, GetLocalData.OnLocalLoadListener, BusinessUtility.OnBusinessResultListener {
    TextView txtProgressOfStudentName, txtClassNameInHeader, txtSubjectNameInHeader;
    RelativeLayout layoutSubject;
    LinearLayout layoutArrowSubjectBack;

    TextView txtLearnProgress, txtPracticePorgress, txtTestProgress;
    LinearLayout layoutLearn, layoutPractice, layoutTest, layoutSubjectimg,layoutSubProTestRoot;
    View viewLearn, viewPractice, viewTest;
    /**
     * Filled by onBusinessResult and read by setProgressData; they stay 0.0 until a result
     * arrives, so bars and chart drawn before that show empty progress.
     */
    private double subjectProgress = 0.0, learnProgress = 0.0, practiceProgress = 0.0, testProgress = 0.0;
    SharedPreferences sharedPrefUserInfo;
    String userClassNameInRoman;
    /**
     * Static, so the count is shared by every instance and only grows for the life of the process;
     * newInstance stamps each new fragment with the current value.
     */
    private static int instanceCount = 1;
    /**
     * colorcode comes from the subject entry and drives the selection indicator, while
     * subjectColor is loaded from CommentsDataSource by rack id and drives the back-arrow
     * background and the pie chart.
     */
    private String subjectName, subjectColor, colorcode;
    /**
     * Index into ProgressFragment.subjects; the subject strip's tap handler overwrites it.
     */
    int position;
    private View selected_subject_color_indicator=null;
    private RecyclerView recycler_subjects;
    private SubjectInfo subjectInfo;
    private LinearLayout headerLayout;
    /**
     * Points at the same list object as ProgressFragment.subjects once onCreate runs, and is the
     * list the subject strip's adapter is given.
     */
    public static ArrayList<SubjectInfo> subjects;
    private Button btnChapterwise;
    private TextView txtSubjectNameInSecondView;
    private ImageView imageViewStudentSubjectProgress, subjectImageView;
    String userDisplayName;
    String subjectRackId;
    int classNameInNumeric;
    private TextView txtLearn;
    private TextView txtPractice;
    private TextView txtTest;
    private TextView txtReport;
    private TextView txtSubProSubjectNameInHeader2;

    String userId;

    /**
     * Only instanceCount goes into the arguments; the keys onCreate reads (subjectName, colorcode,
     * subjectRackId, position) have to be added to this bundle by the caller, or they read as null
     * and 0.
     */
    public static SubjectProgressFragment newInstance() {
        SubjectProgressFragment fragment = new SubjectProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("instanceCount", instanceCount);
        fragment.setArguments(bundle);
        instanceCount++;
        return fragment;
    }
    public SubjectProgressFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg;
        arg = getArguments();
        // With no arguments bundle the first call throws, the exception is printed, and the fields
        // keep their defaults, so position stays 0.
        try {
            subjectName = arg.getString("subjectName");
            colorcode = arg.getString("colorcode");
            subjectRackId = arg.getString("subjectRackId");
            position = arg.getInt("position");
            System.out.println("postion===="+position);
            System.out.println("subjectName====="+subjectName);
            System.out.println("subjectRackId===="+subjectRackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the shared list has entries, the entry at position overrides the argument's color
        // code; with a null or empty list the argument value is kept and subjectInfo stays null.
        if (ProgressFragment.subjects != null && ProgressFragment.subjects.size() > 0) {
            subjectInfo = ProgressFragment.subjects.get(position);
            colorcode = subjectInfo.getColor_code();
        }
        subjects = ProgressFragment.subjects;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subject_progress, container, false);
        layoutSubjectimg = (LinearLayout) view.findViewById(R.id.layoutSubject);

        txtReport = (TextView)view.findViewById(R.id.txtReport);
        txtLearn = (TextView)view.findViewById(R.id.txtLearn);
        txtPractice = (TextView)view.findViewById(R.id.txtPractice);
        txtTest = (TextView)view.findViewById(R.id.txtTest);
        txtSubProSubjectNameInHeader2=(TextView)view.findViewById(R.id.txtSubProSubjectNameInHeader2);

        txtLearn.setText(Constants_Hindi.txt_learn);
        txtPractice.setText(Constants_Hindi.txt_practice);
        txtTest.setText(Constants_Hindi.txt_test);
        txtSubProSubjectNameInHeader2.setText(Constants_Hindi.title_select_overall_report);

        selected_subject_color_indicator = view.findViewById(R.id.subject_selection_color_indicator_bottom);
        // colorcode must by now be a string Color.parseColor accepts, since this call sits outside
        // any try block.
        selected_subject_color_indicator.setBackgroundColor(Color.parseColor(colorcode));

        recycler_subjects = (RecyclerView) view.findViewById(R.id.chapterselection_subjects);
        recycler_subjects.setHasFixedSize(true);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recycler_subjects.setLayoutManager(LinearLayoutManager);

        ChapterAdapterTop adapter = new ChapterAdapterTop(subjects, getActivity());
        recycler_subjects.setAdapter(adapter);

        // Tap handler: switches the screen to the tapped subject by updating the header, indicator
        // color, rack id and subjectInfo from the shared list, then reloads with getAllData; any
        // exception here is swallowed and the screen keeps its previous values.
        recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_subjects, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try{
                    Log.e("EM", "Clicked position robin::::" + position);
                    SubjectProgressFragment.this.position = position;
                    subjectName = ProgressFragment.subjects.get(position).getSubject_name();
                    txtSubjectNameInHeader.setText(subjectName);
                    colorcode = ProgressFragment.subjects.get(position).getColor_code();
                    if (ProgressFragment.subjects != null && ProgressFragment.subjects.size() > 0) {
                        subjectInfo = ProgressFragment.subjects.get(position);
                    }
                    selected_subject_color_indicator.setBackgroundColor(Color.parseColor(colorcode));
                    Log.e("Em", ":::::::::::Color Code:::::::::::" + colorcode);
                    subjectRackId = ProgressFragment.subjects.get(position).getRackId();
                    // Uses the entry's color only until processBackgroundTask replaces it with the
                    // one stored for the new rack id.
                    subjectColor = colorcode ;
                    getAllData();
                }catch(Exception e){
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("EM", "Long Pressed position ::::" + position);
            }
        }));


        headerLayout = (LinearLayout) view.findViewById(R.id.progress_frag_header_view_id);
        btnChapterwise = (Button) view.findViewById(R.id.btnSubProgSeeChapterwiseReport);
        txtSubjectNameInSecondView = (TextView) view.findViewById(R.id.txtSubProgSubjectNameInCenterLayout);
        imageViewStudentSubjectProgress = (ImageView) view.findViewById(R.id.imageViewSubProgSubjectProgress);
        layoutLearn = (LinearLayout) view.findViewById(R.id.layoutSubProgLearn);
        layoutPractice = (LinearLayout) view.findViewById(R.id.layoutSubProgPractice);
        layoutTest = (LinearLayout) view.findViewById(R.id.layoutSubProgTest);
        viewLearn = (View) view.findViewById(R.id.viewSubProgLearnPorgress);
        viewPractice = (View) view.findViewById(R.id.viewSubProgPracticeProgress);
        viewTest = (View) view.findViewById(R.id.viewSubProgTestProgress);

        txtLearnProgress = (TextView) view.findViewById(R.id.txtSubProgLearnProgress);
        txtPracticePorgress = (TextView) view.findViewById(R.id.txtSubProgPracticeProgress);
        txtTestProgress = (TextView) view.findViewById(R.id.txtSubProgTestProgress);
        layoutSubProTestRoot = (LinearLayout) view.findViewById(R.id.layoutSubProTestRoot);

        txtClassNameInHeader = (TextView) view.findViewById(R.id.txtSubProClassNameInHeader);
        txtSubjectNameInHeader = (TextView) view.findViewById(R.id.txtSubProSubjectNameInHeader);
        layoutArrowSubjectBack = (LinearLayout) view.findViewById(R.id.layoutSubProArrowBack);

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        System.out.println("class name from spf==progress subject===" + shared.getString("class_name",""));
        txtClassNameInHeader.setText(APIConstant.boardNameValue+" "+Constants_Hindi.title_class+" "+ APIConstant.classNameValue);
        txtSubjectNameInHeader.setText(subjectName);
        // Turns the Roman class name into a number for the class check that follows.
        classNameInNumeric = Utility.getNumberClassNameFromRoman(APIConstant.classNameValue);

        txtReport.setText(Constants_Hindi.nav_item_reports);

        btnChapterwise.setText(Constants_Hindi.title_select_chapterwise_report);

        /**
         * hide test layout for class <=5
         * */
        if(classNameInNumeric<=5)
        {
            layoutSubProTestRoot.setVisibility(View.GONE);

        }

        btnChapterwise.setOnClickListener(this);

        try {
            if(subjectName!=null){

                // Sets the color used for the back arrow here; the same lookup runs again in
                // processBackgroundTask before the chart is drawn.
                subjectColor = new CommentsDataSource(getActivity()).getResourceColor(subjectRackId);

                SharedPrefUtils sharedPrefUtils=new SharedPrefUtils(getActivity());
                String rackNameId=sharedPrefUtils.fetchStringValueFromSPF("Report_rack_name_type_id");

                Log.d("", "Report_rack_name_type_id--"+rackNameId);

                // Interim title; setProgressData replaces it with the upper-cased subject name
                // once progress is drawn.
                txtSubjectNameInSecondView.setText(subjectName+" Overall Report ");
                txtSubjectNameInSecondView.setTextColor(Color.parseColor("#212121"));
                ImageUtility imageUtility=new ImageUtility(getActivity(),rackNameId);

                layoutArrowSubjectBack.setBackgroundColor(Color.parseColor(subjectColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hands this fragment to GetLocalData as its OnLocalLoadListener, whose callbacks
        // processBackgroundTask and onProcessComplete fetch and then draw the progress; no
        // reference to the object is kept.
        GetLocalData getLocalData = new GetLocalData(getActivity(), this, "", "");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is visible only while the fragment is resumed; onPause hides it again.
        headerLayout.setVisibility(View.VISIBLE);
        // This class only ever sets the flag to true.
        Utility.isOnFragment = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        headerLayout.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

        // Only the chapterwise button is given this listener, so this is the only branch.
        if (view == btnChapterwise) {
            System.out.println("view clicked");
            // Does not switch screens itself: it broadcasts a local "FragmentCall" intent naming
            // ChapterProgressFragment, with the current position and subject name, for whatever
            // receiver is registered for that action.
            Intent intent = new Intent("FragmentCall");
            intent.putExtra("position", position);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("FragmentName", "ChapterProgressFragment");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        }
    }

    @Override
    public void processBackgroundTask(String tag) {
        // Refreshes subjectColor for the current rack id, so after a tap the chart uses the stored
        // color rather than the entry's color code.
        subjectColor = new CommentsDataSource(getActivity()).getResourceColor(subjectRackId);
        System.out.println("subject clor ====" + subjectColor);
        // Passes this fragment as the result listener, so the figures come back through
        // onBusinessResult.
        new BusinessUtility(this, true, getActivity()).getSubjectProgress(subjectInfo, position, APIConstant.licenceid);
    }

    @Override
    public void onProcessComplete(String message) {
        setProgressData();
    }

    @Override
    public void onBusinessResult(double subjectProgress, double learnProgress, double practiceProgress, double testProgress, int noOfQuest, double resultRatio) {
        // Only stores the values; nothing is redrawn until onProcessComplete calls
        // setProgressData, and noOfQuest and resultRatio are not kept.
        this.subjectProgress = subjectProgress;
        this.learnProgress = learnProgress;
        this.practiceProgress = practiceProgress;
        this.testProgress = testProgress;
        Log.e("learn", String.valueOf(learnProgress));
        Log.e("practice", String.valueOf(practiceProgress));
        Log.e("test", String.valueOf(testProgress));
    }

    /**
     * Each of the three bars has a track and a fill: the track gets the full group width and the
     * fill the percentage of it. With a group width of 171 and learn progress 40.0, the fill is
     * 171 * 40 / 100 = 68.4, truncated to 68 pixels. Any exception stops the drawing at that point
     * and is printed.
     */
    public void setProgressData() {
        try {
            txtLearnProgress.setText(Utility.round(learnProgress, 4, 2)+"%");
            txtLearnProgress.setTextColor(Color.parseColor("#696969"));
            int layoutSize = getGroupProgressLayoutSize();
            layoutLearn.getLayoutParams().width = layoutSize;
            System.out.print("learn layoput size value:::::::::::::" + layoutSize);
            double va = (double) layoutSize * learnProgress / 100;
            viewLearn.getLayoutParams().width = (int) va;
            System.out.print("learn progress size value:::::::::::::" + va);

            txtPracticePorgress.setText(Utility.round(practiceProgress, 4, 2)+"%");
            txtPracticePorgress.setTextColor(Color.parseColor("#696969"));
            layoutSize = getGroupProgressLayoutSize();
            layoutPractice.getLayoutParams().width = layoutSize;
            va = (double) layoutSize * practiceProgress / 100;
            viewPractice.getLayoutParams().width = (int) va;

            txtTestProgress.setText(Utility.round(testProgress, 4, 2)+"%");
            txtTestProgress.setTextColor(Color.parseColor("#696969"));
            layoutSize = getGroupProgressLayoutSize();
            layoutTest.getLayoutParams().width = layoutSize;
            System.out.print("Test layoput size value:::::::::::::" + layoutSize);
            va = (double) layoutSize * testProgress / 100;
            viewTest.getLayoutParams().width = (int) va;
            System.out.print("Test Process  value:::::::::::::" + va);
            System.out.println("subjectname====="+subjectName);
            if (subjectName != null) {
                txtSubjectNameInSecondView.setText(subjectName.toUpperCase());
                // The chart side is 30% of element 0 of the device size array plus 80, in integer
                // math: for 1920 that is 1920 * 30 / 100 = 576, so a 656 by 656 bitmap showing the
                // subject progress rounded by Utility.round in subjectColor.
                int height = (Utility.getDeviceHeightWidth(getActivity())[0] * 30) / 100;
                int width = (Utility.getDeviceHeightWidth(getActivity())[0] * 30) / 100;
                Bitmap bitmap = new CustomChart().drawSubjectAndChpaterPieChart(height + 80, width + 80, (int) Utility.round(subjectProgress, 4, 0), subjectColor);
                imageViewStudentSubjectProgress.setImageBitmap(bitmap);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width of each progress group: device width (element 1) times 0.33, minus 30, truncated,
     * minus 155. For 1080 that is 356.4 - 30 = 326.4, so 326 - 155 = 171. Below 561 the result
     * would be negative, so it is kept at 0.
     */
    public int getGroupProgressLayoutSize() {
        int deviceWidth = Utility.getDeviceHeightWidth(getActivity())[1];
        return Math.max(0, (((int) ((deviceWidth * .33) - 30)) ) - 155);
    }

    /**
     * Starts the same local load as onCreateView; only the subject strip's tap handler calls it,
     * and the new object is not kept.
     */
    public void getAllData(){
        GetLocalData getLocalData = new GetLocalData(getActivity(), this, "", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBussinessAccuracyResult(String total, String correct) {
    }
}
