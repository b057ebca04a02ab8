/*
 * Carries the values describing one quiz paper: names, ids, dates, a duration, a submission total
 * and start and end timers. Every field is a private holder with a matching getter and setter, no
 * logic links them, and all start null.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class PngQuizData{
	/**
	 * startDate, endDate and currentTime are plain strings, so any date comparison or ordering
	 * needs parsing by the caller; the class imposes no format.
	 */
	private String endDate;
	private String paperName;
	private Integer componentId;
	/**
	 * Kept as a String, so numeric use needs parsing, and Integer.parseInt throws
	 * NumberFormatException on null or non-numeric text.
	 */
	private String totalTestSubmitted;
	private String assignAutoId;
	private String componentName;
	private String currentTime;
	private Integer componentTagline;
	private String paperDuration;
	private String testPaperId;
	/**
	 * endTimerSec is an Integer while startTimerSec is a String, so working out an interval means
	 * converting the start value first. Unboxing a null end value throws NullPointerException.
	 */
	private Integer endTimerSec;
	private String startTimerSec;
	private String startDate;

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	public String getEndDate(){
		return endDate;
	}

	public void setPaperName(String paperName){
		this.paperName = paperName;
	}

	public String getPaperName(){
		return paperName;
	}

	public void setComponentId(Integer componentId){
		this.componentId = componentId;
	}

	public Integer getComponentId(){
		return componentId;
	}

	public void setTotalTestSubmitted(String totalTestSubmitted){
		this.totalTestSubmitted = totalTestSubmitted;
	}

	public String getTotalTestSubmitted(){
		return totalTestSubmitted;
	}

	public void setAssignAutoId(String assignAutoId){
		this.assignAutoId = assignAutoId;
	}

	public String getAssignAutoId(){
		return assignAutoId;
	}

	public void setComponentName(String componentName){
		this.componentName = componentName;
	}

	public String getComponentName(){
		return componentName;
	}

	public void setCurrentTime(String currentTime){
		this.currentTime = currentTime;
	}

	public String getCurrentTime(){
		return currentTime;
	}

	public void setComponentTagline(Integer componentTagline){
		this.componentTagline = componentTagline;
	}

	public Integer getComponentTagline(){
		return componentTagline;
	}

	public void setPaperDuration(String paperDuration){
		this.paperDuration = paperDuration;
	}

	public String getPaperDuration(){
		return paperDuration;
	}

	public void setTestPaperId(String testPaperId){
		this.testPaperId = testPaperId;
	}

	public String getTestPaperId(){
		return testPaperId;
	}

	public void setEndTimerSec(Integer endTimerSec){
		this.endTimerSec = endTimerSec;
	}

	public Integer getEndTimerSec(){
		return endTimerSec;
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
}
