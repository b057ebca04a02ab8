/*
 * Holds one user's quiz leaderboard summary: the user's own id, rank, name, points, marks and
 * picture, plus today, this-week and last-week Model_Global_State_Wise holders.
 * getLeaderboard_Data fills it, and the task hands it to replace_global_fragment. It is
 * Serializable, like the holders it contains.
 */
package com.Mivinex.Sysavan.leaderboard.models;

import java.io.Serializable;

public class Model_Quiz_Global_Summary implements Serializable {

    /**
     * All strings start empty, so getters return "" until they are set. getLeaderboard_Data fills
     * user_idd from the reply's user_id key.
     */
    String user_idd = "", user_rank = "", user_name = "", points_gained = "", total_marks = "", user_profile_pic = "";

    /**
     * The period holders start as empty instances, so the getters never return null unless a
     * setter was given null.
     */
    Model_Global_State_Wise todayRankList = new Model_Global_State_Wise();
    Model_Global_State_Wise thisWeekRankList = new Model_Global_State_Wise();
    Model_Global_State_Wise lastWeekRankList = new Model_Global_State_Wise();

    public Model_Global_State_Wise getTodayRankList() {
        return todayRankList;
    }

    /**
     * The period setters store the given holder reference as is, so the parser's holder and the
     * summary share one object.
     */
    public void setTodayRankList(Model_Global_State_Wise todayRankList) {
        this.todayRankList = todayRankList;
    }

    public Model_Global_State_Wise getThisWeekRankList() {
        return thisWeekRankList;
    }

    public void setThisWeekRankList(Model_Global_State_Wise thisWeekRankList) {
        this.thisWeekRankList = thisWeekRankList;
    }

    public Model_Global_State_Wise getLastWeekRankList() {
        return lastWeekRankList;
    }

    public void setLastWeekRankList(Model_Global_State_Wise lastWeekRankList) {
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
