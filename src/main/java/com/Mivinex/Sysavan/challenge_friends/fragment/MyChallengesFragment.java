package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ChallengeHistory;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.challenge_friends.adapter.ChallengeHistoryListAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.com.em.util.Constants;

/**
 * The user's challenges as the challenge history last saved them (ChallengeHistoryFragment keeps
 * that copy), or a note that there are none.
 */
public class MyChallengesFragment extends Fragment {

    RecyclerView challengeListRecyclerView;
    TextView mNoChallengesTxt;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_history_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        challengeListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoChallengesTxt.setText(Constants.NO_CHALLENGE);

        ChallengeHistory history = new HttpConnector("").fetchChallengeHistoryOffline(getActivity());
        if (history.getDetails() != null && history.getDetails().size() > 0) {
            String userPic = SharedPrefrences.getPreferences(getActivity()).getString(PPUConstants.USER_IMAGE, "");
            challengeListRecyclerView.setAdapter(new ChallengeHistoryListAdapter(history.getDetails(), userPic, getActivity()));
            mNoChallengesTxt.setVisibility(View.GONE);
        } else {
            mNoChallengesTxt.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
