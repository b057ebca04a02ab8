/*
 * Holds one user's quiz leaderboard summary: identifier, rank, name, points gained, total marks
 * and profile picture, all as strings, plus three per-subject rank lists for today, this week and
 * last week. The class implements Serializable, so serializing it also requires
 * Model_Quiz_Subject_Rank to be serializable.
 */
package com.Mivinex.Sysavan.leaderboard.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Quiz_leaderboard_Summary implements Serializable {
    /**
     * The string fields start as empty strings, so getters return "" rather than null until a
     * setter stores another value. Rank, points and marks are kept as text, and nothing here
     * parses or checks them as numbers.
     */
    String user_idd = "";
    String user_rank = "";
    String user_name = "";
    String points_gained = "";
    String total_marks = "";
    String user_profile_pic = "";
    /**
     * Each list starts empty rather than null. The getters return the live list, so adding to it
     * changes this object. The setters keep the caller's reference without copying it.
     */
    private ArrayList<Model_Quiz_Subject_Rank> todayRankList = new ArrayList<>();
    private ArrayList<Model_Quiz_Subject_Rank> thisWeekRankList = new ArrayList<>();
    private ArrayList<Model_Quiz_Subject_Rank> lastWeekRankList = new ArrayList<>();

    public Model_Quiz_leaderboard_Summary() {
    }

    public ArrayList<Model_Quiz_Subject_Rank> getTodayRankList() {
        return todayRankList;
    }

    public void setTodayRankList(ArrayList<Model_Quiz_Subject_Rank> todayRankList) {
        this.todayRankList = todayRankList;
    }

    public ArrayList<Model_Quiz_Subject_Rank> getThisWeekRankList() {
        return thisWeekRankList;
    }

    public void setThisWeekRankList(ArrayList<Model_Quiz_Subject_Rank> thisWeekRankList) {
        this.thisWeekRankList = thisWeekRankList;
    }

    public ArrayList<Model_Quiz_Subject_Rank> getLastWeekRankList() {
        return lastWeekRankList;
    }

    public void setLastWeekRankList(ArrayList<Model_Quiz_Subject_Rank> lastWeekRankList) {
        this.lastWeekRankList = lastWeekRankList;
    }

    public String getUser_idd() {
        return user_idd;
    }

    public void setUser_idd(String user_idd) {
        this.user_idd = user_idd;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(String user_rank) {
        this.user_rank = user_rank;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPoints_gained() {
        return points_gained;
    }

    public void setPoints_gained(String points_gained) {
        this.points_gained = points_gained;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }

    public void setUser_profile_pic(String user_profile_pic) {
        this.user_profile_pic = user_profile_pic;
    }
}
