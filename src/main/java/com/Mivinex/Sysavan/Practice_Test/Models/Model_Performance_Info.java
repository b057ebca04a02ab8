/*
 * Groups dashboard performance data for one user. It holds the number of tests attempted, an
 * average percentage and its title as strings, a list of per-subject entries, one dashboard
 * component and a list of weekly schedule components. Unlike most models in this package it does
 * not implement Serializable. String fields start as "", and the subject list and single component
 * are created eagerly, while the schedule list has no initializer.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.util.ArrayList;

public class Model_Performance_Info {

    String total_test_attempted = "", total_Average_percentage = "", percentage_title = "", user_id = "";

    ArrayList<Model_Subject_Performance_Info> subject_performance_infos_list = new ArrayList<>();

    Model_Dashboard_Component modelDashboardComponent = new Model_Dashboard_Component();

    /**
     * Stays null until setAllWeeklyTestSchedule is called, so readers must check for null before
     * iterating.
     */
    ArrayList<Model_Dashboard_Component> AllWeeklyTestSchedule;

    public ArrayList<Model_Dashboard_Component> getAllWeeklyTestSchedule() {
        return AllWeeklyTestSchedule;
    }

    public void setAllWeeklyTestSchedule(ArrayList<Model_Dashboard_Component> allWeeklyTestSchedule) {
        // With no this prefix, this assigns the capitalized field, because the parameter differs
        // from it only in the case of its first letter.
        AllWeeklyTestSchedule = allWeeklyTestSchedule;
    }

    public Model_Dashboard_Component getModelDashboardComponent() {
        return modelDashboardComponent;
    }

    public void setModelDashboardComponent(Model_Dashboard_Component modelDashboardComponent) {
        this.modelDashboardComponent = modelDashboardComponent;
    }

    public String getTotal_test_attempted() {
        return total_test_attempted;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTotal_test_attempted(String total_test_attempted) {
        this.total_test_attempted = total_test_attempted;
    }

    public String getTotal_Average_percentage() {
        return total_Average_percentage;
    }

    public void setTotal_Average_percentage(String total_Average_percentage) {
        this.total_Average_percentage = total_Average_percentage;
    }

    public String getPercentage_title() {
        return percentage_title;
    }

    public void setPercentage_title(String percentage_title) {
        this.percentage_title = percentage_title;
    }

    public ArrayList<Model_Subject_Performance_Info> getSubject_performance_infos_list() {
        return subject_performance_infos_list;
    }

    public void setSubject_performance_infos_list(ArrayList<Model_Subject_Performance_Info> subject_performance_infos_list) {
        this.subject_performance_infos_list = subject_performance_infos_list;
    }
}
