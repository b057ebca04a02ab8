/*
 * Holds one practice-test dashboard component, including its weekly test timing and subject
 * display data, as plain Strings that all start as "". The weekly-test fields are read through
 * accessors whose names differ from the fields, for example getWeeklyTestId for weekly_testid and
 * getTestEntry_EndTime for testentry_end_time. Dates, times and counts are stored unparsed, so any
 * conversion happens outside this class. Dashboard_Report_Adapter reads the subject name, color
 * code and icon from instances in its fallback rows. Unlike most models here, it does not
 * implement Serializable.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

/**
 * ******************************************************************************
 * Purpose: Model file for practice test component
 * ****************************************************************************
 */

public class Model_Dashboard_Component {

  String component_Id = "";
  String component_name = "";
  String component_icon = "";
  String component_tagline = "";
  /**
   * The field name begins with a capital letter, so its setter assigns it without `this.`.
   */
  String Start_timer_sec = "";

  String weekly_testid="";
  String testentry_end_time="";
  String paper_duration="";
  /**
   * Kept as text, so any counting logic must parse it first.
   */
  String freecount="";
  String startDate="";
  String enddate="";
  String subjectName="";
  String currentTime="";

  String weeklytest_subject_icon="";
  /**
   * Dashboard_Report_Adapter passes this to Color.parseColor. An empty or malformed value throws
   * there, and the adapter hides that row's image area.
   */
  String weeklytest_subject_color_code="";

  /**
   * Dashboard_Report_Adapter loads this string with Picasso into a row's circular icon.
   */
  public String getWeeklytest_subject_icon() {
    return weeklytest_subject_icon;
  }

  public void setWeeklytest_subject_icon(String weeklytest_subject_icon) {
    this.weeklytest_subject_icon = weeklytest_subject_icon;
  }

  public String getWeeklytest_subject_color_code() {
    return weeklytest_subject_color_code;
  }

  public void setWeeklytest_subject_color_code(String weeklytest_subject_color_code) {
    this.weeklytest_subject_color_code = weeklytest_subject_color_code;
  }

  public String getCurrentTime() {
    return currentTime;
  }

  public void setCurrentTime(String currentTime) {
    this.currentTime = currentTime;
  }

  /**
   * Shown as the row title in Dashboard_Report_Adapter's fallback rows.
   */
  public String getSubjectName() {
    return subjectName;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getEnddate() {
    return enddate;
  }

  public void setEnddate(String enddate) {
    this.enddate = enddate;
  }

  public String getComponent_Id() {
    return component_Id;
  }

  public void setComponent_Id(String component_Id) {
    this.component_Id = component_Id;
  }

  public String getComponent_name() {
    return component_name;
  }

  public void setComponent_name(String component_name) {
    this.component_name = component_name;
  }

  public String getComponent_icon() {
    return component_icon;
  }

  public void setComponent_icon(String component_icon) {
    this.component_icon = component_icon;
  }

  public String getComponent_tagline() {
    return component_tagline;
  }

  public void setComponent_tagline(String component_tagline) {
    this.component_tagline = component_tagline;
  }

  public String getStart_timer_sec() {
    return Start_timer_sec;
  }

  public void setStart_timer_sec(String start_timer_sec) {
    Start_timer_sec = start_timer_sec;
  }

  /**
   * Returns weekly_testid. The accessor name does not match the field name.
   */
  public String getWeeklyTestId() {
    return weekly_testid;
  }

  public void setWeeklyTestId(String weekly_testid) {
    this.weekly_testid = weekly_testid;
  }

  public String getTestEntry_EndTime() {
    return testentry_end_time;
  }

  public void setTestEntry_EndTime(String testentry_end_time) {
    this.testentry_end_time = testentry_end_time;
  }

  public String getPaperDuration() {
    return paper_duration;
  }

  public void setPaperDuration(String paper_duration) {
    this.paper_duration = paper_duration;
  }

  public String getFreeCount() {
    return freecount;
  }

  public void setFreeCount(String freecount) {
    this.freecount = freecount;
  }
}
