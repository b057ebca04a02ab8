/*
 * Carries a quiz's paper and component identity and text, its scheduling window (start and end
 * dates, start and end timer seconds, duration), the current time and a submitted-test count.
 * Every value, including the numeric and date-like ones, is held as a String with no parsing, so
 * ordering or comparing the window is left to whoever reads it.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class QuizInfo {

	private String componentName;

	private String paperDuration;

	/**
	 * A count kept as text; converting it with Integer.parseInt throws NumberFormatException on
	 * null or non-numeric content.
	 */
	private String totalTestSubmitted;

	/**
	 * Start and end seconds are independent fields; nothing here ensures endTimerSec is not before
	 * startTimerSec.
	 */
	private String startTimerSec;

	private String startDate;

	private String assignAutoId;

	private String endTimerSec;

	private String paperName;

	/**
	 * TakeTestDetailsPNGResponse has a field of the same name; the two are independent, and
	 * setting one does not set the other.
	 */
	private String currentTime;

	private String componentTagline;

	private String endDate;

	private String testPaperId;

	private String componentId;

	public void setComponentName(String componentName){
		this.componentName = componentName;
	}

	public String getComponentName(){
		return componentName;
	}

	public void setPaperDuration(String paperDuration){
		this.paperDuration = paperDuration;
	}

	public String getPaperDuration(){
		return paperDuration;
	}

	public void setTotalTestSubmitted(String totalTestSubmitted){
		this.totalTestSubmitted = totalTestSubmitted;
	}

	public String getTotalTestSubmitted(){
		return totalTestSubmitted;
	}

	public void setStartTimerSec(String startTimerSec){
		this.startTimerSec = startTimerSec;
	}

	public String getStartTimerSec(){
		return startTimerSec;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public String getStartDate(){
		return startDate;
	}

	public void setAssignAutoId(String assignAutoId){
		this.assignAutoId = assignAutoId;
	}

	public String getAssignAutoId(){
		return assignAutoId;
	}

	public void setEndTimerSec(String endTimerSec){
		this.endTimerSec = endTimerSec;
	}

	public String getEndTimerSec(){
		return endTimerSec;
	}

	public void setPaperName(String paperName){
		this.paperName = paperName;
	}

	public String getPaperName(){
		return paperName;
	}

	public void setCurrentTime(String currentTime){
		this.currentTime = currentTime;
	}

	public String getCurrentTime(){
		return currentTime;
	}

	public void setComponentTagline(String componentTagline){
		this.componentTagline = componentTagline;
	}

	public String getComponentTagline(){
		return componentTagline;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setTestPaperId(String testPaperId){
		this.testPaperId = testPaperId;
	}

	public String getTestPaperId(){
		return testPaperId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getComponentId() {
		return componentId;
	}

}
