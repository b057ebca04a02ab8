/*
 * Gson target for the section comparing this test with previous ones. It holds an explanation
 * text, per-topic ChapterWiseReport entries from "topic_wise_report", and Suggestions.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviousTestPerformance{

	@SerializedName("suggestions")
	private ArrayList<Suggestions> suggestionsList;

	/**
	 * This field is filled only when the payload key matches this string exactly; otherwise
	 * getPreviousTestExplanation returns null.
	 */
	@SerializedName("previouss_test_explanation")
	private String previousTestExplanation;

	@SerializedName("topic_wise_report")
	private ArrayList<ChapterWiseReport> chapterWiseReportList;

	/**
	 * Returns the parsed list itself, or null if the key was absent.
	 */
	public ArrayList<ChapterWiseReport> getChapterWiseReportList() {
		return chapterWiseReportList;
	}

	public void setChapterWiseReportList(ArrayList<ChapterWiseReport> chapterWiseReportList) {
		this.chapterWiseReportList = chapterWiseReportList;
	}

	public String getPreviousTestExplanation() {
		return previousTestExplanation;
	}

	public void setPreviousTestExplanation(String previousTestExplanation) {
		this.previousTestExplanation = previousTestExplanation;
	}

	public ArrayList<Suggestions> getSuggestionsList() {
		return suggestionsList;
	}

	public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
		this.suggestionsList = suggestionsList;
	}

}
