/*
 * Shows one subject's weekly test schedule as a vertical list. The fragment is built through
 * getInstance with a subject id in its arguments, and onCreate reads that id back. When its view
 * is created, it sets up the list and starts a WeeklyTestSyllabusApi request with board, class and
 * language taken from shared preferences. The response arrives in onSuccess(String), which parses
 * it with Gson into WeeklyTestModel and passes its schedules to the adapter. When the hosting
 * activity's pager selects this page, onNotifiClickListener replaces the subject id and repeats
 * the request.
 */
package com.Mivinex.Sysavan.weeklytestschedule.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.weeklytestschedule.OnItemClickListener;
import com.Mivinex.Sysavan.weeklytestschedule.WeeklyTestSyllabusApi;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.WeeklyTestAdapter;
import com.Mivinex.Sysavan.weeklytestschedule.model.WeeklyTestModel;
import com.google.gson.Gson;

/**
 * Receives three callbacks: item clicks from the adapter, API responses, and page-selection
 * notices from the hosting activity.
 */
public class WeeklyTestFragment extends Fragment implements OnItemClickListener, SuccessResponseDialog, WeeklyTestScheduleActivity.NotifiClickListener {

    /**
     * The subject sent with each request; it is set from the arguments in onCreate and overwritten
     * by onNotifiClickListener, so a request always uses whichever came last.
     */
    private String subjectId;
    private WeeklyTestAdapter mWeeklyTestAdapter;
    private WeeklyTestModel mWeeklyTestModel;
    private RecyclerView rvWeeklyTest;
    private SharedPreferences mPref;
    private View mRootView;
    private Gson mGson;
    private int mTabPosition;

    public WeeklyTestFragment() {

    }

    /**
     * Keeps the subject id in the arguments bundle under "subjectId" rather than in a constructor
     * parameter, because the framework restores arguments when it recreates the fragment.
     */
    public static WeeklyTestFragment getInstance(String subject_id) {
        WeeklyTestFragment mWeeklyTestFragment = new WeeklyTestFragment();
        Bundle args = new Bundle();
        args.putString("subjectId", subject_id);
        mWeeklyTestFragment.setArguments(args);
        return mWeeklyTestFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without getInstance has no arguments, so subjectId stays null and is
        // sent as null.
        if (getArguments() != null) {
            subjectId = getArguments().getString("subjectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_weekly_test, container, false);
        initView();
        return mRootView;
    }

    private void initView() {
        // Stores this fragment in the activity's static field, so each newly created fragment view
        // replaces the previous registration.
        WeeklyTestScheduleActivity.setOnNotifiListerner(this);
        mGson = new Gson();
        // The preferences and the adapter must exist before the request starts, because the
        // request reads mPref and the response fills mWeeklyTestAdapter.
        mPref = SharedPrefrences.getPreferences(getActivity());
        rvWeeklyTest = mRootView.findViewById(R.id.rv_weekly_test);
        setUpRecyclerView();
        callWeeklyTestSyllabusApi();
    }

    public void callWeeklyTestSyllabusApi() {
        Log.d("mTabPosition", " fragment" + mTabPosition);
        FragmentActivity currentActivity = getActivity();
        Log.e("TAG", "callWeeklyTestSyllabusApi: activity " + currentActivity);
        // getActivity returns null when the fragment is not attached, and in that case no request
        // is sent.
        if (currentActivity != null) {
            // Sends board and class (defaulting to ""), the subject id, the endpoint string
            // resource, a fixed "10" and the stored language (defaulting to languageCode_new),
            // with this fragment as the response callback.
            new WeeklyTestSyllabusApi(currentActivity, this, mPref.getString(PPUConstants.USER_BOARD_ID, ""),
                    mPref.getString(PPUConstants.USER_CLASS_ID, ""), subjectId, getString(R.string.get_weekly_test_syllabus),
                    "10", mPref.getString(PPUConstants.LANGUAGE_DATA, PPUConstants.languageCode_new));
        }
    }

    private void setUpRecyclerView() {
        mWeeklyTestAdapter = new WeeklyTestAdapter(getActivity(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvWeeklyTest.setLayoutManager(mLayoutManager);
        rvWeeklyTest.setAdapter(mWeeklyTestAdapter);
    }

    @Override
    public void onItemClickListener() {

    }

    @Override
    public void onSuccess(String success) {
        // Each response replaces the whole list with its schedules; nothing is merged with earlier
        // results.
        mWeeklyTestModel = mGson.fromJson(success, WeeklyTestModel.class);
        mWeeklyTestAdapter.updateList(mWeeklyTestModel.getSchedules());
    }

    @Override
    public void onSuccess(String success, String message) {

    }

    @Override
    public void onNotifiClickListener(String subjectId) {
        this.subjectId = subjectId;
        callWeeklyTestSyllabusApi();
    }
}
