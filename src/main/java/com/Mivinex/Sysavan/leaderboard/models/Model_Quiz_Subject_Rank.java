package com.Mivinex.Sysavan.leaderboard.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subject's quiz leaderboard for one period: its rank rows.
 */
public class Model_Quiz_Subject_Rank implements Serializable {

    private ArrayList<Model_Quiz_Rank_List> quiz_rank_list;

    public ArrayList<Model_Quiz_Rank_List> getQuiz_rank_list() {
        return quiz_rank_list;
    }
}
