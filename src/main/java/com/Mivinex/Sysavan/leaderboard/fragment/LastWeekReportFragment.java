package com.Mivinex.Sysavan.leaderboard.fragment;

import com.Mivinex.Sysavan.Models.LeaderboardModel;
import com.Mivinex.Sysavan.Models.LeaderboardRank;

import java.util.ArrayList;

/**
 * Last week's quiz leaderboard of the user's class, one tab per subject.
 */
public class LastWeekReportFragment extends WeekReportFragment {

    @Override
    protected ArrayList<LeaderboardRank> ranksOf(LeaderboardModel model) {
        return model.getLastWeekRankList();
    }
}
