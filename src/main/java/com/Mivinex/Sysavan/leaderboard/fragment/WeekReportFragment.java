package com.Mivinex.Sysavan.leaderboard.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.LeaderboardModel;
import com.Mivinex.Sysavan.Models.LeaderboardRank;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.weeklytestschedule.adapter.ViewPagerTabLayoutAdapter;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * This week's quiz leaderboard of the user's class: one tab per subject with its ranks
 * (LeaderboardReportFragment), as WeekWiseReportFragment shows a period.
 */
public class WeekReportFragment extends Fragment {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    private TextView mNoDataTxt;
    private Unbinder unbinder;
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        mNoDataTxt = view.findViewById(R.id.no_data_found_txt);
        mNoDataTxt.setText(Constants.NO_DATA_FOUND);
        new FetchLeaderBoardData().execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** The period this fragment shows. */
    protected ArrayList<LeaderboardRank> ranksOf(LeaderboardModel model) {
        return model.getThisWeekRankList();
    }

    private void showRanks(LeaderboardModel model) {
        ViewPagerTabLayoutAdapter adapter = new ViewPagerTabLayoutAdapter(getChildFragmentManager());
        ArrayList<LeaderboardRank> ranks = model == null ? null : ranksOf(model);
        if (ranks != null) {
            for (LeaderboardRank rank : ranks) {
                if (rank.getUsersRankList() != null && rank.getUsersRankList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_rank_list", rank.getUsersRankList());
                    bundle.putString(PPUConstants.SUBJECT_ID, rank.getSubject_id());
                    bundle.putString(PPUConstants.SUBJECT_TITLE, rank.getSubject_name());
                    Fragment fragment = new LeaderboardReportFragment();
                    fragment.setArguments(bundle);
                    adapter.addFrag(fragment, rank.getSubject_name());
                }
            }
        }
        if (adapter.getCount() > 0) {
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mNoDataTxt.setVisibility(View.GONE);
        } else {
            mNoDataTxt.setVisibility(View.VISIBLE);
        }
    }

    private class FetchLeaderBoardData extends AsyncTask<Void, Void, LeaderboardModel> {
        private String uId, boardId, classId;

        @Override
        protected void onPreExecute() {
            dialog = Util.CustomIndoProgress(getActivity());
            SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
            uId = pref.getString(PPUConstants.USERID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }

        @Override
        protected LeaderboardModel doInBackground(Void... voids) {
            String checkSum = WebUtils.getMD5EncryptedString("quiz_challenge_leaderboard:" + uId + ":" + boardId + ":" + classId + ":"
                    + PPUConstants.quiz_service_id + ":subject_wise:YOUR_API_KEY:" + PPUConstants.TEST_PREP_SALT);
            String url = PPUConstants.Fetch_Prefixdomainname(getActivity()) + "api/v1.0/leaderboard?action=quiz_challenge_leaderboard&user_id="
                    + uId + "&board_id=" + boardId + "&class_id=" + classId + "&service_id=" + PPUConstants.quiz_service_id
                    + "&type=subject_wise&apikey=YOUR_API_KEY&checksum=" + checkSum;
            return new HttpConnector(url).fetchLeaderBoardData(getActivity(), uId, classId);
        }

        @Override
        protected void onPostExecute(LeaderboardModel model) {
            Util.hideProgressDialog(dialog);
            if (isAdded()) {
                showRanks(model);
            }
        }
    }
}
