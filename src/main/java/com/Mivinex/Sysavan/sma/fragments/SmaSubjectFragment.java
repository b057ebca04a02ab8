/*
 * Shows the subjects assigned to the user in a RecyclerView and opens WorksheetActivity for the
 * one that is tapped. onCreate reads optional arguments and casts the host activity to one of two
 * types. onCreateView binds the views, sets the layout manager and fonts, and starts a GetSubject
 * task when online. The task reports back through subjectItemListener, which shows either the list
 * or the empty "oops" panel. The adapter reports taps through onChapterSelection, and network
 * changes start a new load.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.snap.SmaActivityNew;
import com.Mivinex.Sysavan.sma.activities.WorksheetActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.Sysavan.sma.adapters.SmaSubjectListAdapter;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.Mivinex.Sysavan.sma.task.GetSubject;
import com.Mivinex.Sysavan.sma.task.GetsubjectlistListener;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * This class provides the list of subjects with assigned worksheets
 */
public class SmaSubjectFragment extends Fragment implements SmaSubjectListAdapter.ChapterSelectionListener, InternetConnectionReceiver.ConnectionReceiverListener, GetsubjectlistListener {

    @BindView(R.id.chapter_list_view)
    RecyclerView mChapterListView;
    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;
    /**
     * Set in onCreate by casting the host activity, so any host must implement
     * SelectChapterFragmentListener or onCreate throws ClassCastException.
     */
    private SelectChapterFragmentListener mListener;

    /**
     * Stays "" when there are no arguments; becomes null if the arguments lack USER_SUBJECT_NAME,
     * which is why callers fall back to "Quiz".
     */
    private String subjectName = "";

    private Unbinder unbinder;

    @BindView(R.id.tv_whoops)
    TextView tv_whoops;
    @BindView(R.id.tv_work_sheet)
    TextView tv_work_sheet;
    /**
     * Null until a non-empty subject list arrives; each new list replaces it with a fresh adapter.
     */
    private SmaSubjectListAdapter smaSubjectListAdapter;

    public SmaActivityNew smaActivity;
    public WorksheetEmAchieveActivity worksheetEmAchieveActivity;
    /**
     * The empty-state panel. It becomes null after onDestroyView, and subjectItemListener uses
     * that to tell that the views are gone.
     */
    @BindView(R.id.rl_oops)
    RelativeLayout rl_oops;

    private String from_em_achieve = "";
    /**
     * Null unless passed as an argument; it is forwarded only in the em-achieve flow.
     */
    private String worksheetServiceId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mListener = (SelectChapterFragmentListener) getActivity();
        // Keys are checked with containsKey, so a missing key keeps the field's default rather
        // than overwriting it.
        if (getArguments() != null) {
            Bundle bundle2 =  getArguments();
            if(bundle2.containsKey("from_em_achieve")){
                from_em_achieve = bundle2.getString("from_em_achieve");
            }
            if(bundle2.containsKey("worksheetServiceId")){
                worksheetServiceId = bundle2.getString("worksheetServiceId");
            }
        }

        // from_em_achieve starts as "" so this check works when no argument is given. Only one of
        // the two activity fields is ever set. The host must be a WorksheetEmAchieveActivity in
        // that flow and a SmaActivityNew otherwise, or the cast throws.
        if (from_em_achieve.equalsIgnoreCase("from_em_achieve")) {
            worksheetEmAchieveActivity = (WorksheetEmAchieveActivity) getActivity();
        }else {
            smaActivity = (SmaActivityNew) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        // Binding must happen before initView and the setText calls below, since they use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        new PreventScreenCapture(getActivity());
        initView();
        // The empty-state message depends on a global mode flag.
        if(PPUConstants.isBridgeCourseMode){
            tv_work_sheet.setText(Constants.no_mock_assigned_txt);
        }else {
            tv_work_sheet.setText(Constants.no_work_sheet_assigned_txt);
        }
        // The em-achieve heading stays hidden until a non-empty list is shown.
        changeHeadingvisibilty(false);
        return view;
    }

    private void initView(){

        // Tablets get a four-column grid; phones get a single-column list.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mChapterListView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mChapterListView.setLayoutManager(linearLayoutManager);
        }

        GenericFontManager.setFontFamily(getContext(),mNoDataTxt,2);
        GenericFontManager.setFontFamily(getContext(),tv_whoops,1);
        GenericFontManager.setFontFamily(getContext(),tv_work_sheet,2);

        // Example: with no arguments the listener receives ""; with arguments lacking the subject
        // name, getString returns null and the listener receives "Quiz". When arguments exist,
        // onInitView is called twice with the same value.
        if (getArguments() != null) {
            subjectName = getArguments().getString(PPUConstants.USER_SUBJECT_NAME);
            mListener.onInitView(subjectName != null ? subjectName : "Quiz");
        }

        mListener.onInitView(subjectName != null ? subjectName : "Quiz");

        // Loads only when online; otherwise it shows the no-connection message. Exceptions are
        // printed, not rethrown.
        try {
            if (InternetConnectionReceiver.isConnected()) {
                loadsubjectlist();
            } else {
                PPUConstants.noConnection(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChapterSelection(String subjectName, String rackID, String mIsRackCustom) {
        if (InternetConnectionReceiver.isConnected()) {
            if(PPUConstants.isSchoolAtHomeMode){
                UtilCommon.logFireBaseEvents(getContext(),"school_at_home_click_subject","","","");
            }

            if(PPUConstants.isGoToSchoolMode){
                UtilCommon.logFireBaseEvents(getContext(),"go_to_school_click_subject","","","");
            }
            smaSubjectListAdapter.notifyDataSetChanged();
            Intent intent = new Intent(getActivity(), WorksheetActivity.class);
            if (from_em_achieve.equalsIgnoreCase("from_em_achieve")) {
                // The service id is added only in the em-achieve flow; rack_id and is_custom_rack
                // are always sent.
                intent.putExtra("worksheet_service_id", worksheetServiceId);
            }
            intent.putExtra("rack_id", rackID);
            intent.putExtra("is_custom_rack", mIsRackCustom);
            startActivity(intent);
            // Add the transition animation for the intent
            requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        } else {
            PPUConstants.noConnection(getActivity());
        }
    }

    /**
     * Listener to check if internet connection available or not
     * @param isConnected
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Every reconnect notice starts a fresh GetSubject task, so repeated notices mean repeated
        // loads.
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                loadsubjectlist();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To inform the activity of the subject name
     */
    public interface SelectChapterFragmentListener {
        void onInitView(String mSubjectName);
    }


    private void showSmaSubjectList(ArrayList<SmaSubject> smaSubjectArryList) {
        // A null or empty list shows the panel and hides the heading without touching mNoDataTxt.
        // A non-empty list swaps in a new adapter and hides the panel and the no-data text.
        if (smaSubjectArryList != null && smaSubjectArryList.size() > 0) {
            try {
                changeHeadingvisibilty(true);
                rl_oops.setVisibility(View.GONE);
                smaSubjectListAdapter = new SmaSubjectListAdapter(getActivity(),smaSubjectArryList,this);
                mChapterListView.setAdapter(smaSubjectListAdapter);
                mNoDataTxt.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rl_oops.setVisibility(View.VISIBLE);
            changeHeadingvisibilty(false);
        }

    }

    /**
     * To get the selected class subjects
     * @param classID class id
     * @return array list of subjects
     */
    public ArrayList<Chapter> getSelectedClassSubjects(int classID) {
        // Builds a flat list of chapters for a class from the local resource_rack data. Racks
        // whose rank type id is 7 are replaced by their child racks, found with the same query
        // using the rack id in place of the class id. Other racks are added as they are. Example:
        // A (type 7) with children X and Y, plus B (type 3), gives [X, Y, B].
        String strQueryGetClassSubjects = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(classID, 1, 1);

        CommentsDataSource mDataSourceRack = new CommentsDataSource(getActivity(), strQueryGetClassSubjects, "resource_rack");
        // Each data source is opened just before its single read and closed right after it.
        mDataSourceRack.open();
        ArrayList<SubjectModel> arrayListRackClassWise = mDataSourceRack.getAllSubjectClassData(-1, "");
        mDataSourceRack.close();
        ArrayList<Chapter> dummySubjectArrayList = new ArrayList<>();
        if (arrayListRackClassWise != null && arrayListRackClassWise.size() > 0) {

            // Expansion goes one level deep: children that are themselves of type 7 are added as
            // plain entries.
            for (int iChapterCount = 0; iChapterCount < arrayListRackClassWise.size(); iChapterCount++) {
                //Condition checked for subject

                if (arrayListRackClassWise.get(iChapterCount).getmRank_type_id() == 7) {

                    strQueryGetClassSubjects = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(arrayListRackClassWise.get(iChapterCount).getmRack_id(), 1,
                            1);
                    mDataSourceRack = new CommentsDataSource(getActivity(), strQueryGetClassSubjects, "resource_rack");
                    mDataSourceRack.open();
                    ArrayList<SubjectModel> temp = mDataSourceRack.getAllSubjectClassData(-1, "");
                    mDataSourceRack.close();
                    if (temp != null && temp.size() > 0) {
                        //inner loop to add the chapters of this subject to the list
                        for (int iCount = 0; iCount < temp.size(); iCount++) {
                            // Only the name and the rack id (as a string) carry data; the locking
                            // and time fields are set to "".
                            Chapter dummySubjectModel = new Chapter();
                            dummySubjectModel.setChapter_name(temp.get(iCount).getmName());
                            dummySubjectModel.setRackId(String.valueOf(temp.get(iCount).getmRack_id()));
                            dummySubjectModel.setMultipleLocking("");
                            dummySubjectModel.setPracticelocking("");
                            dummySubjectModel.setSingleChapterTime("");
                            dummySubjectModel.setPracticePaperTime("");
                            dummySubjectModel.setSingleLocking("");
                            dummySubjectArrayList.add(dummySubjectModel);
                        }
                    }
                } else {
                    Chapter dummySubjectModel = new Chapter();
                    dummySubjectModel.setChapter_name(arrayListRackClassWise.get(iChapterCount).getmName());
                    dummySubjectModel.setRackId(String.valueOf(arrayListRackClassWise.get(iChapterCount).getmRack_id()));
                    dummySubjectModel.setMultipleLocking("");
                    dummySubjectModel.setPracticelocking("");
                    dummySubjectModel.setSingleChapterTime("");
                    dummySubjectModel.setPracticePaperTime("");
                    dummySubjectModel.setSingleLocking("");
                    dummySubjectArrayList.add(dummySubjectModel);
                }
            }
        }
        return dummySubjectArrayList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a subject task that finishes later finds rl_oops null and
        // does nothing.
        unbinder.unbind();

    }

    @Override
    public void subjectItemListener(ArrayList<SmaSubject> arrayList) {
        if (rl_oops == null) {
            return;
        }
        if (arrayList != null && arrayList.size() > 0) {
            showSmaSubjectList(arrayList);
        } else {
            rl_oops.setVisibility(View.VISIBLE);
            if(worksheetEmAchieveActivity!=null) {
                worksheetEmAchieveActivity.WorkSheetTile(false);
            }
        }
    }

    private void loadsubjectlist() {
        // Each call builds a new task with this fragment as listener, using service and list
        // values held in PPUConstants; the result arrives in subjectItemListener.
        GetSubject getSubject = new GetSubject(getContext(),
                PPUConstants.WORKSHEET_SERVICEID,PPUConstants.user_subect_list, this);
        getSubject.execute(new String[0]);
    }

    /**
     * This only affects the em-achieve host. In the SmaActivityNew flow it does nothing. Exceptions
     * are caught and printed so a heading update cannot break the caller.
     */
    private void changeHeadingvisibilty(boolean b){
        try {
            // A null check suffices because onCreate sets only one of the two activity fields.
            if(worksheetEmAchieveActivity!=null) {
                worksheetEmAchieveActivity.WorkSheetTile(b);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
