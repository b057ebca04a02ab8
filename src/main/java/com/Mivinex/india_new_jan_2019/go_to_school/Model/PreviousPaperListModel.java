package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The previous papers of a list reply: its status and server time, the tests and the overall rank.
 */
public class PreviousPaperListModel {

    private int status;
    private String currentTime;
    private ArrayList<PreviousTestModel> previousTestModels;
    private OverallrankModel overallrank;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPreviousTestModels(ArrayList<PreviousTestModel> previousTestModels) {
        this.previousTestModels = previousTestModels;
    }

    public void setOverallrank(OverallrankModel overallrank) {
        this.overallrank = overallrank;
    }
}
