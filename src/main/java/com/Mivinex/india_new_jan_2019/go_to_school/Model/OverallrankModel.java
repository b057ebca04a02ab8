package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;

/**
 * The learner's overall rank over the previous papers: the rank, the server's message and the
 * percentile of each paper. Empty when the reply has no "overallrank".
 */
public class OverallrankModel {

    private String rank;
    private String message;
    private ArrayList<RankpercentileObjectModel> rankpercentile;

    public OverallrankModel() {
    }

    public OverallrankModel(String rank, String message, ArrayList<RankpercentileObjectModel> rankpercentile) {
        this.rank = rank;
        this.message = message;
        this.rankpercentile = rankpercentile;
    }
}
