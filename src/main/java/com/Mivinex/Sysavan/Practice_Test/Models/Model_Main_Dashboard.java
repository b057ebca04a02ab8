/*
 * Ties a dashboard together: a user id, a list of dashboard components, a list of practice-test
 * services and one performance-info object. Both lists and the performance info are created when
 * the instance is built, so a fresh instance returns non-null values until a setter is passed
 * null. The getters return the live objects, and the setters replace the references.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.util.ArrayList;

/**
 * ******************************************************************************
 * Purpose: Model file for practice test main dashboard
 * ****************************************************************************
 */

public class Model_Main_Dashboard {
  ArrayList<Model_Dashboard_Component> modelDashboardComponent_list = new ArrayList<Model_Dashboard_Component>();
  String user_id = "";
  ArrayList<Model_Practice_Test_Services> modelPracticeTestServices_list = new ArrayList<Model_Practice_Test_Services>();
  /**
   * Built eagerly so getModel_performance_info can be chained straight away, as
   * Dashboard_Report_Adapter does on a PPUConstants global to reach the weekly test schedule.
   */
  Model_Performance_Info model_performance_info = new Model_Performance_Info();

  public Model_Performance_Info getModel_performance_info() {
    return model_performance_info;
  }

  public void setModel_performance_info(Model_Performance_Info model_performance_info) {
    this.model_performance_info = model_performance_info;
  }

  /**
   * Returns the list held by this instance, so edits made through it change the dashboard's data.
   */
  public ArrayList<Model_Dashboard_Component> getModelDashboardComponent_list() {
    return modelDashboardComponent_list;
  }

  public void setModelDashboardComponent_list(
      ArrayList<Model_Dashboard_Component> modelDashboardComponent_list) {
    this.modelDashboardComponent_list = modelDashboardComponent_list;
  }

  public String getUser_id() {
    return user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public ArrayList<Model_Practice_Test_Services> getModelPracticeTestServices_list() {
    return modelPracticeTestServices_list;
  }

  public void setModelPracticeTestServices_list(
      ArrayList<Model_Practice_Test_Services> modelPracticeTestServices_list) {
    this.modelPracticeTestServices_list = modelPracticeTestServices_list;
  }
}
