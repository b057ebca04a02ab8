/*
 * Holds three dashboard lists: recently studied items, subject content and feedback parameters.
 * Each field starts null until its setter runs, and each getter returns the stored list itself,
 * not a copy, so a caller that changes it changes the model.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard;

import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.indo_dashboard.model.Indo_Model_LPTStatus;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;

import java.util.ArrayList;

public class Model_Dashboard {

    /**
     * Null until setRecentlyStudied is called; callers must check before iterating.
     */
    private ArrayList<Indo_Model_LPTStatus> recentlyStudied = null;

    private ArrayList<ModelSubjectList> content = null;

    private ArrayList<ModelFeedbackParamsList> feedbackParameter = null;


    public ArrayList<ModelFeedbackParamsList> getFeedbackParameter() {
        return feedbackParameter;
    }

    public void setFeedbackParameter(ArrayList<ModelFeedbackParamsList> feedbackParameter) {
        this.feedbackParameter = feedbackParameter;
    }


    public ArrayList<Indo_Model_LPTStatus> getRecentlyStudied() {
        return recentlyStudied;
    }

    public void setRecentlyStudied(ArrayList<Indo_Model_LPTStatus> recentlyStudied) {
        this.recentlyStudied = recentlyStudied;
    }

    public ArrayList<ModelSubjectList> getContent() {
        return content;
    }

    public void setContent(ArrayList<ModelSubjectList> content) {
        this.content = content;
    }
}
