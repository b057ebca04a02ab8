/*
 * Lists a chapter's past test results, grouped by difficulty level, in an ExpandableListView.
 * onCreate reads class_name from the default SharedPreferences for the header, and onResume starts
 * GetLocalData with this fragment as its OnLocalLoadListener. processBackgroundTask loads the
 * chapter's results into the static testHistoryMetadata. onProcessComplete splits those results
 * into level groups and builds the adapter, so it depends on the load having run first.
 */
package com.mellaren.sun.mivinex;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mellaren.sun.mivinex.adapter.testHistoryExpendableListAdapter;
import com.mellaren.sun.mivinex.backgroundtask.GetLocalData;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.TestHistoryMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

public class TestHistoryFragment extends Fragment implements GetLocalData.OnLocalLoadListener {
    /**
     * Static counter shared by all instances; the first newInstance call stores 1, the next 2, and
     * so on.
     */
    private static int instanceCount=1;
    private ExpandableListView expandableListView;
    /**
     * Static, so the last loaded history is shared across instances and replaced on each load.
     */
    public static TestHistoryMetadata testHistoryMetadata;
    public static ArrayList<ArrayList<TestResultMetadata>> testResultMetadatasArrayList;
    private testHistoryExpendableListAdapter expendableListAdapter;
    TextView txtClassName;
    SharedPreferences sharedPrefUserInfo;
    String userClassNameInRoman;
    public static TestHistoryFragment newInstance(){
        TestHistoryFragment mFragment= new TestHistoryFragment();
        Bundle extras = new Bundle();
        extras.putInt("instanceCount", instanceCount);
        mFragment.setArguments(extras);

        instanceCount++;
        return mFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            SharedPreferences defaultPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getActivity());
            System.out.println("class name from spf==test history==="+defaultPreferences.getString("class_name", ""));
            // Empty string when class_name was never saved, and the header then shows nothing.
            userClassNameInRoman = defaultPreferences.getString("class_name",
                    "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Utility.isOnFragment = true;
        // Starts a new GetLocalData every time the fragment resumes, so the list is rebuilt on
        // each return to this screen.
        new GetLocalData(getActivity(), this, "", "");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.test_result_history, viewGroup, false);
        expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListViewTstHis);
        txtClassName = (TextView) view.findViewById(R.id.txtTstHisClassName);
        // Uses the class name read in onCreate, which runs before onCreateView.
        txtClassName.setText(userClassNameInRoman);
        return view;
    }

    @Override
    public void processBackgroundTask(String logInfo) {
        System.out.println("background caleed====");

        // Needs chapter_id in the arguments; newInstance stores only instanceCount, so the caller
        // has to add it.
        String chapterID = getArguments().getString("chapter_id");
        Log.d(getTag(), "chapter is----"+chapterID);
        // The LoliPopCommentDataSource branch also filters by APIConstant.licenceid, which the
        // CommentsDataSource call does not take.
        if (1 == Utility.Osname()) {
            testHistoryMetadata=new LoliPopCommentDataSource(getActivity()).getTestResult(chapterID, APIConstant.licenceid);
            Log.e("Em", ":::::::::::::testHistoryMetadata:::::::::: "+testHistoryMetadata);
        }else {
            CommentsDataSource commentdatasource = new CommentsDataSource(getActivity());
            testHistoryMetadata=commentdatasource.getTestResult(chapterID);
        }

        Log.d(getTag(), "testHistoryMetadata size--" + testHistoryMetadata);
    }

    @Override
    public void onProcessComplete(String paramString)
    {
        System.out.println("process comnpleate caled");
        try {
            // Only levels 1, 2 and 3 are kept; results with any other level id are dropped.
            testResultMetadatasArrayList = new ArrayList();
            ArrayList<TestResultMetadata> level1PaperList = new ArrayList();
            ArrayList<TestResultMetadata> level2PaperList = new ArrayList();
            ArrayList<TestResultMetadata> level3PaperList = new ArrayList();
            for (int i = 0; i < testHistoryMetadata.getTestResultMetadataArrayList().size(); i++) {
                int levelID = testHistoryMetadata.getTestResultMetadataArrayList().get(i).getLevelId();
                Log.d(getTag(), "lelevl id--" + levelID);
                if (levelID == 1) {
                    level1PaperList.add(testHistoryMetadata.getTestResultMetadataArrayList().get(i));
                } else if (levelID == 2) {
                    level2PaperList.add(testHistoryMetadata.getTestResultMetadataArrayList().get(i));
                } else if (levelID == 3) {
                    level3PaperList.add(testHistoryMetadata.getTestResultMetadataArrayList().get(i));
                }

            }
            // Empty levels add no group, so group positions shift: results at levels 1, 3 and 3
            // give two groups, level 1 at index 0 and both level 3 results at index 1.
            if (level1PaperList.size() > 0) {

                testResultMetadatasArrayList.add(level1PaperList);
            }
            if (level2PaperList.size() > 0) {
                testResultMetadatasArrayList.add(level2PaperList);
            }
            if (level3PaperList.size() > 0) {
                testResultMetadatasArrayList.add(level3PaperList);
            }

            expendableListAdapter = new testHistoryExpendableListAdapter(getActivity(), testResultMetadatasArrayList,testHistoryMetadata.getChapterName(), expandableListView);
            expandableListView.setAdapter(expendableListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
