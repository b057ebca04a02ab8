/*
 * Pairs a chapter name with the list of TestResultMetadata results recorded for it.
 */
package com.mellaren.sun.mivinex.metadata;

import java.util.ArrayList;

public class TestHistoryMetadata 
{
	/**
	 * Starts as an empty list, so the getter is non-null unless null is passed to the setter. The
	 * getter hands back the live list, so callers that add to it change this object.
	 */
	private ArrayList<TestResultMetadata> testResultMetadataArrayList = new ArrayList<TestResultMetadata>();
	private String chapterName;
	public ArrayList<TestResultMetadata> getTestResultMetadataArrayList() {
		return testResultMetadataArrayList;
	}
	public void setTestResultMetadataArrayList(
			ArrayList<TestResultMetadata> testResultMetadataArrayList) {
		this.testResultMetadataArrayList = testResultMetadataArrayList;
	}
	public String getChapterName() {
		return chapterName;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	
}
