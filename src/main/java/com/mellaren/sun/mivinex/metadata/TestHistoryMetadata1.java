/*
 * Holds one test attempt at a chapter: attempt and last-level ids, chapter id, TestStatusEnm
 * status, attempt date as text, and the list of TestResultMetadata results. Ids default to 0 or
 * "", but status has no default.
 */
package com.mellaren.sun.mivinex.metadata;

import com.mellaren.sun.mivinex.enm.TestStatusEnm;

import java.util.ArrayList;

public class TestHistoryMetadata1 
{
	private int levelAttemptID=0;
	public int getLevelAttemptID() {
		return levelAttemptID;
	}
	public void setLevelAttemptID(int levelAttemptID) {
		this.levelAttemptID = levelAttemptID;
	}
	private String chapterID="";
	/**
	 * No initializer, so this is null until setStatus is called. Callers that switch on it or
	 * dereference it need it set first.
	 */
	private TestStatusEnm status;
	/**
	 * Kept as a plain String that defaults to ""; no date format is enforced.
	 */
	private String dateAttempted = "";
	/**
	 * Starts empty and is returned by reference, so results added through the getter are stored
	 * here.
	 */
	private ArrayList<TestResultMetadata> testResultMetadataArrayList = new ArrayList<TestResultMetadata>();
	public String getChapterID() {
		return chapterID;
	}
	public void setChapterID(String chapterID) {
		this.chapterID = chapterID;
	}
	public TestStatusEnm getStatus() {
		return status;
	}
	public void setStatus(TestStatusEnm status) {
		this.status = status;
	}
	public int getLastLevelID() {
		return lastLevelID;
	}
	public void setLastLevelID(int lastLevelID) {
		this.lastLevelID = lastLevelID;
	}
	/**
	 * Declared after its accessors but still initialized to 0 when the object is constructed.
	 */
	private int lastLevelID=0;
	public String getDateAttempted() {
		return dateAttempted;
	}
	public void setDateAttempted(String dateAttempted) {
		this.dateAttempted = dateAttempted;
	}
	public ArrayList<TestResultMetadata> getTestResultMetadataArrayList() {
		return testResultMetadataArrayList;
	}
	public void setTestResultMetadataArrayList(
			ArrayList<TestResultMetadata> testResultMetadataArrayList) {
		this.testResultMetadataArrayList = testResultMetadataArrayList;
	}
	
}
