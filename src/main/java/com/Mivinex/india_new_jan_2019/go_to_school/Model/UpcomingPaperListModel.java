package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The upcoming papers of a list reply: its status, server time and the tests.
 */
public class UpcomingPaperListModel {

    private int status;
    private String currentTime;
    private ArrayList<UpcomingTestModel> upcomingTestModels;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setUpcomingTestModels(ArrayList<UpcomingTestModel> upcomingTestModels) {
        this.upcomingTestModels = upcomingTestModels;
    }
}
