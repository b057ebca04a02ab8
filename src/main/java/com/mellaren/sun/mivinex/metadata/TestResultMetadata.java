/*
 * Holds the result of one test set for a chapter question. It carries counts and timing (total
 * questions, time, score, level, service id), descriptive text (test type, set date, user time
 * taken, user response, status, sitting time) and a list of per-question TestResponseAnsMetadata
 * entries. Nothing here computes score or status from the responses; they are stored independently
 * as set.
 */
package com.mellaren.sun.mivinex.metadata;

import java.util.ArrayList;

public class TestResultMetadata {
	public String getChapterQuesId() {
		return chapterQuesId;
	}
	public void setChapterQuesId(String chapterQuesId) {
		this.chapterQuesId = chapterQuesId;
	}
	private String chapterQuesId = "";
	
	public int getTotalQues() {
		return totalQues;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public void setTotalQues(int totalQues) {
		this.totalQues = totalQues;
	}
	/**
	 * Both ints are declared together and start at 0.
	 */
	private int totalQues=0,time=0;
	
	/**
	 * score and levelId start at 0, and testType and setDate start as "", so those four are never
	 * null on a new object.
	 */
	private int score=0;
	private int levelId = 0;
	private String testType = "";
	private String setDate = "";
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getLevelId() {
		return levelId;
	}
	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}
	public String getTestType() {
		return testType;
	}
	public void setTestType(String testType) {
		this.testType = testType;
	}
	public String getSetDate() {
		return setDate;
	}
	public void setSetDate(String setDate) {
		this.setDate = setDate;
	}
	/**
	 * No initializer, but as an int it reads 0 until set.
	 */
	private int serviceId;
	public int getServiceId() {
		return serviceId;
	}
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
	/**
	 * These four Strings have no initializer, so unlike the other Strings in this class they are
	 * null until their setters run.
	 */
	private String userTimeTaken;
	/**
	 * The text form of the user's response, accessed via getSetUserResponse/setSetUserResponse.
	 * Nothing keeps it in step with the response list below.
	 */
	private String setUserResponse;
	private String setStatus;
	private String setSetting;
	public String getUserTimeTaken() {
		return userTimeTaken;
	}
	public void setUserTimeTaken(String userTimeTaken) {
		this.userTimeTaken = userTimeTaken;
	}
	public String getSetUserResponse() {
		return setUserResponse;
	}
	public void setSetUserResponse(String setUserResponse) {
		this.setUserResponse = setUserResponse;
	}
	public String getSetStatus() {
		return setStatus;
	}
	public void setSetStatus(String setStatus) {
		this.setStatus = setStatus;
	}
	public ArrayList<TestResponseAnsMetadata> getResponse() {
		return response;
	}
	public void setResponse(ArrayList<TestResponseAnsMetadata> response) {
		this.response = response;
	}
	/**
	 * Starts empty and is returned by reference, so entries added through getResponse land in this
	 * object.
	 */
	private ArrayList<TestResponseAnsMetadata> response = new ArrayList<TestResponseAnsMetadata>();
	/**
	 * Reads the field setSetting, which setSetSittingTime writes, so the accessor names differ
	 * from the field name.
	 */
	public String getSetSittingTime() {
		return setSetting;
	}
	public void setSetSittingTime(String setSetting) {
		this.setSetting = setSetting;
	}
	
}
