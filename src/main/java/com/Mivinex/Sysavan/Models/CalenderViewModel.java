/*
 * Stores calendar labels for a month, year and week day, two flags for exam and application
 * schedules, a from/to date range, two int status values and two lists of EMTestPrepExamModel
 * entries. Each field is only read or written through its accessor with no checks, so callers
 * decide what each combination of flags, dates and lists means.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

public class CalenderViewModel 
{
	 /**
	  * String fields start as empty strings and numbers as 0, so an unset label reads "" rather
	  * than null; the two lists below start as null until their setters run.
	  */
	 private String monthName = "";
	 private String monthSortName = "";
	 private int monthValue = 0;
	 private String yearName = "";
	 private String strString = "";
	 private String strValue = "";
	 private String strWeekDay = "";
	 private boolean isExamSchedule = false;
	 private boolean isApplicationSchedule = false;
	 /**
	  * Package-private, unlike the other fields, so classes in this package can reach it directly;
	  * the accessors for it are getAllExamModelDetails and setAllExamModelDetails.
	  */
	 ArrayList<EMTestPrepExamModel> eMExamModelDetails ;
	 /**
	  * Read through getAllScheduleDetails but written through setAllScheduleData; the two names
	  * differ, so search for both when renaming.
	  */
	 ArrayList<EMTestPrepExamModel> allScheduleData;

	 private String fromDate = "";
	 private String toDate = "";
	 private int statusOfExam = 0;
	 private int viewStatus = 0;

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public int getStatusOfExam() {
		return statusOfExam;
	}

	public void setStatusOfExam(int statusOfExam) {
		this.statusOfExam = statusOfExam;
	}

	/**
	 * Returns the stored reference itself, so changes the caller makes to the list also show here.
	 */
	public ArrayList<EMTestPrepExamModel> getAllExamModelDetails() {
		return eMExamModelDetails;
	}

	public void setAllExamModelDetails(ArrayList<EMTestPrepExamModel> eMExamModelDetails) {
		this.eMExamModelDetails = eMExamModelDetails;
	}
	public ArrayList<EMTestPrepExamModel> getAllScheduleDetails() {
		return allScheduleData;
	}

	public void setAllScheduleData(ArrayList<EMTestPrepExamModel> allScheduleData) {
		this.allScheduleData = allScheduleData;
	}

	public String getWeekDay()
	{
		return strWeekDay;
	}
	
	public void setWeekDay(String weekDay)
	{
		this.strWeekDay = weekDay;
	}
	
	public boolean getIsExamSchedule()
	{
		return isExamSchedule;
	}
	
	public void setIsExamSchedule(boolean isExamSchedule)
	{
		this.isExamSchedule = isExamSchedule;
	}
	
	public boolean getIsApplicationSchedule()
	{
		return isApplicationSchedule;
	}
	
	public void setIsApplicationSchedule(boolean isApplicationSchedule)
	{
		this.isApplicationSchedule = isApplicationSchedule;
	}

	public int getViewStatus() {
		return viewStatus;
	}

	public void setViewStatus(int viewStatus) {
		this.viewStatus = viewStatus;
	}

	public String getMonthName()
	{
		return monthName;
	}

	public void setMonthName(String name)
	{
		this.monthName = name;
	}

	public String getMonthSortName()
	{
		return monthSortName;
	}

	public void setMonthSortName(String sortName)
	{
		this.monthSortName = sortName;
	}
	
	public int getMonthValue()
	{
		return monthValue;
	}

	public void setMonthValue(int value)
	{
		this.monthValue = value;
	}
	
	public String getStrString() 
	{
		return strString;
	}

	public void setStrString(String monthStrString)
	{
		this.strString = monthStrString;
	}

	public void setStrValue(String monthStrValue)
	{
		this.strValue = monthStrValue;
	}

	public String getStrValue() 
	{
		return strValue;
	}

	public String getYearName() 
	{
		return yearName;
	}

	public void setYearName(String name) {
		this.yearName = name;
	}

}
