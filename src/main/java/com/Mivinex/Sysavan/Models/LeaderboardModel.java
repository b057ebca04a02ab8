package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The quiz leaderboard of the signed-in user: own rank and points, and per period (today, this
 * week, last week) one LeaderboardRank per subject. Read from the leaderboard response with Gson.
 */
public class LeaderboardModel implements Serializable {
    private String user_name;
    private String user_profile_pic;
    private String user_rank;
    private String points_gained;
    @SerializedName("today")
    private ArrayList<LeaderboardRank> todayRankList;
    @SerializedName("this_week")
    private ArrayList<LeaderboardRank> thisWeekRankList;
    @SerializedName("last_week")
    private ArrayList<LeaderboardRank> lastWeekRankList;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public String getPoints_gained() {
        return points_gained;
    }

    public ArrayList<LeaderboardRank> getTodayRankList() {
        return todayRankList;
    }

    public ArrayList<LeaderboardRank> getThisWeekRankList() {
        return thisWeekRankList;
    }

    public ArrayList<LeaderboardRank> getLastWeekRankList() {
        return lastWeekRankList;
    }
}
