package com.Mivinex.Sysavan.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subject's ranking for one leaderboard period: the ranked users in order.
 */
public class LeaderboardRank implements Serializable {
    private String subject_id;
    private String subject_name;
    @SerializedName("users")
    private ArrayList<UserRank> usersRankList;

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public ArrayList<UserRank> getUsersRankList() {
        return usersRankList;
    }
}
