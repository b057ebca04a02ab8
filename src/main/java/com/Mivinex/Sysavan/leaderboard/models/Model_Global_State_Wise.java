/*
 * Groups one period's leaderboard entries into three lists, global, state and city.
 * getLeaderboard_Data fills these lists, and Model_Quiz_Global_Summary holds one instance per
 * period.
 */
package com.Mivinex.Sysavan.leaderboard.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Model_Global_State_Wise implements Serializable {


    /**
     * All three lists start empty, so a list the parser could not read comes back empty rather
     * than null.
     */
    ArrayList<Model_Quiz_Rank_List> global_rank_detail_list = new ArrayList<>();
    ArrayList<Model_Quiz_Rank_List> state_rank_detail_list = new ArrayList<>();
    ArrayList<Model_Quiz_Rank_List> city_rank_detail_list = new ArrayList<>();


    public ArrayList<Model_Quiz_Rank_List> getGlobal_rank_detail_list() {
        return global_rank_detail_list;
    }

    /**
     * This setter and the other two store the given list reference itself, so later changes to
     * that list show through the matching getter.
     */
    public void setGlobal_rank_detail_list(ArrayList<Model_Quiz_Rank_List> global_rank_detail_list) {
        this.global_rank_detail_list = global_rank_detail_list;
    }

    public ArrayList<Model_Quiz_Rank_List> getState_rank_detail_list() {
        return state_rank_detail_list;
    }

    public void setState_rank_detail_list(ArrayList<Model_Quiz_Rank_List> state_rank_detail_list) {
        this.state_rank_detail_list = state_rank_detail_list;
    }

    public ArrayList<Model_Quiz_Rank_List> getCity_rank_detail_list() {
        return city_rank_detail_list;
    }

    public void setCity_rank_detail_list(ArrayList<Model_Quiz_Rank_List> city_rank_detail_list) {
        this.city_rank_detail_list = city_rank_detail_list;
    }
}
