/*
 * Shows a subject's leaderboard in a fragment, either as a short subset or as the full ranking.
 * All of its data comes from the fragment arguments, which supply the rank list and the connection
 * timeout flag, plus the current user id from stored preferences. onCreateView binds the views
 * through ButterKnife, sets the fixed texts and then calls initView. initView picks the layout
 * manager, chooses which entries the adapter gets and toggles the empty, timeout and
 * view-full-list views. Tapping the view-full-list text swaps in an adapter over every entry, and
 * onDestroy releases the bindings.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.UserRank;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.Mivinex.Sysavan.leaderboard.adapter.LeaderboardReportListAdapter;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class LeaderboardReportFragment extends Fragment implements View.OnClickListener {


    private static final String TAG = "Report";
    @BindView(R.id.list)
    RecyclerView challengeListRecyclerView;
    private String mSubjectId = "";
    private String mSubjectName = "";
    /**
     * Full ranking; initView replaces it with the list from the arguments, which is null when that
     * argument is absent.
     */
    private ArrayList<UserRank> mUserRankList = new ArrayList<>();
    /**
     * Subset built from mUserRankList when it has more than three entries; the adapter shows it
     * until the full list is requested.
     */
    private ArrayList<UserRank> mFirstFiveUserRankList = new ArrayList<>();
    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;
    @BindView(R.id.view_full_list)
    TextView mViewFullList;
    @BindView(R.id.connectivity_view)
    ConnectivityIndicatorView connectivityView;
    SharedPreferences pref;
    private String mUserId;
    /**
     * Set from the arguments; when true the connectivity indicator takes the place of the list.
     */
    private boolean isConnectionTimedOut = false;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leadboard_report_layout, container, false);

        // Binding must happen before initView, which uses the bound fields; the Unbinder is kept
        // for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        GenericFontManager.setFontFamily(getActivity(), mViewFullList, 2);
        mNoDataTxt.setText(Constants.NO_DATA_FOUND);
        mViewFullList.setText(Constants.VIEW_FULL_LIST);
        initView();
        return view;
    }

    private void initView() {
        try {
            mViewFullList.setOnClickListener(this);
            pref = SharedPrefrences.getPreferences(getActivity());
            // Falls back to an empty string when no user id is stored, so the user match below
            // compares against an empty id.
            mUserId = pref.getString(PPUConstants.USERID, "");

            if (getArguments() != null) {
                mSubjectId = getArguments().getString(PPUConstants.SUBJECT_ID);
                mSubjectName = getArguments().getString(PPUConstants.SUBJECT_TITLE);
                mUserRankList = (ArrayList<UserRank>) getArguments().getSerializable("user_rank_list");
                Log.d(TAG, "size "+mUserRankList.size());
                isConnectionTimedOut = getArguments().getBoolean(PPUConstants.CONNECTION_TIME_OUT);
            }
            // Only visibility changes here; an adapter is still attached below while the indicator
            // is shown.
            if (isConnectionTimedOut) {
                connectivityView.setVisibility(View.VISIBLE);
                challengeListRecyclerView.setVisibility(View.GONE);
            } else {
                connectivityView.setVisibility(View.GONE);
                challengeListRecyclerView.setVisibility(View.VISIBLE);
            }


            // Tablets get a two-column grid and phones a single column.
            if (Device_info.isTablet(getActivity())) {
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
                challengeListRecyclerView.setLayoutManager(mGridLayoutManager);
            } else {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                challengeListRecyclerView.setLayoutManager(mLayoutManager);
            }

            if (mUserRankList != null && mUserRankList.size() > 0) {
                // Lists of three or fewer entries are shown whole; longer ones are cut to the top
                // three ranks, the current user's entry and the last entry.
                if (mUserRankList.size() > 3) {
                    for (UserRank userRank : mUserRankList) {


                        // Ranks are compared as text, so an entry is picked only when its rank
                        // string is exactly 1, 2 or 3.
                        if (userRank.getUser_rank().equals("1")) {
                            mFirstFiveUserRankList.add(userRank);
                        }
                        if (userRank.getUser_rank().equals("2")) {
                            mFirstFiveUserRankList.add(userRank);
                        }
                        if (userRank.getUser_rank().equals("3")) {
                            mFirstFiveUserRankList.add(userRank);
                        }
                        if (userRank.getUser_id().equals(mUserId)) {
                            mFirstFiveUserRankList.add(userRank);
                        }
                    }
                    // The final element of the list is always added, whatever its rank.
                    mFirstFiveUserRankList.add(mUserRankList.get(mUserRankList.size() - 1));
                    // The HashSet drops repeats, such as the user's own entry when they also hold
                    // a top-three rank, as judged by UserRank's equals and hashCode; it loses
                    // order, so the list is sorted again.
                    Set<UserRank> uniqueUserRank = new HashSet<UserRank>();
                    uniqueUserRank.addAll(mFirstFiveUserRankList);

                    mFirstFiveUserRankList.clear();
                    mFirstFiveUserRankList.addAll(uniqueUserRank);
                    // Sorts by numeric rank. Example: ten entries ranked 1 to 10 with the user at
                    // 7 give 1, 2, 3, 7, 10; with the user at 2 they give 1, 2, 3, 10. A rank that
                    // does not parse throws NumberFormatException, which is caught below before
                    // any adapter is set.
                    Collections.sort(mFirstFiveUserRankList, new Comparator<UserRank>() {
                        @Override
                        public int compare(UserRank lhs, UserRank rhs) {
                            return Integer.parseInt(lhs.getUser_rank()) - Integer.parseInt(rhs.getUser_rank());
                        }
                    });
                    LeaderboardReportListAdapter adapter = new LeaderboardReportListAdapter(mFirstFiveUserRankList, getActivity(), mUserId);
                    challengeListRecyclerView.setAdapter(adapter);
                    mNoDataTxt.setVisibility(View.GONE);
                } else {
                    LeaderboardReportListAdapter adapter = new LeaderboardReportListAdapter(mUserRankList, getActivity(), mUserId);
                    challengeListRecyclerView.setAdapter(adapter);
                    mNoDataTxt.setVisibility(View.GONE);
                }
                // The button depends on the size of the full list, not on the subset: it shows
                // from five entries up.
                if (mUserRankList.size() >= 5) {
                    mViewFullList.setVisibility(View.VISIBLE);
                } else {
                    mViewFullList.setVisibility(View.GONE);
                }
            } else {
                mNoDataTxt.setVisibility(View.VISIBLE);
                mViewFullList.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields; a second unbind throws IllegalStateException, so this must
        // run once per bind.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Replaces the current adapter with one over the whole list and keeps the button
            // visible, so each later tap rebuilds the same full adapter.
            case R.id.view_full_list:
                if (mUserRankList != null && mUserRankList.size() > 0) {
                    LeaderboardReportListAdapter adapter = new LeaderboardReportListAdapter(mUserRankList, getActivity(), mUserId);
                    challengeListRecyclerView.setAdapter(adapter);
                    mNoDataTxt.setVisibility(View.GONE);
                    mViewFullList.setVisibility(View.VISIBLE);
                } else {
                    mNoDataTxt.setVisibility(View.VISIBLE);
                    mViewFullList.setVisibility(View.GONE);

                }
                break;
        }
    }
}
