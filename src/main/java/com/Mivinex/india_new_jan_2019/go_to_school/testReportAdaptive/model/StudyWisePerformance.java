/*
 * Gson target for study-based performance: an explanation text, StudyDetail entries under
 * "study_detail", and Suggestions under "suggestions".
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudyWisePerformance{

	/**
	 * Uses the same Suggestions element type as most of the other report sections here.
	 */
	@SerializedName("suggestions")
	private ArrayList<Suggestions> suggestionsList;

	@SerializedName("study_explanation")
	private String studyExplanation;

	@SerializedName("study_detail")
	private ArrayList<StudyDetail> studyDetailList;
	/**
	 * Returns the parsed list itself, not a copy, or null if the key was absent from the payload.
	 */
	public ArrayList<StudyDetail> getStudyDetailList() {
		return studyDetailList;
	}

	public void setStudyDetailList(ArrayList<StudyDetail> studyDetailList) {
		this.studyDetailList = studyDetailList;
	}

	public String getStudyExplanation ()
	{
		return studyExplanation;
	}

	public void setStudyExplanation (String studyExplanation)
	{
		this.studyExplanation = studyExplanation;
	}

	public ArrayList<Suggestions> getSuggestionsList() {
		return suggestionsList;
	}

	public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
		this.suggestionsList = suggestionsList;
	}

}
