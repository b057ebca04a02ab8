/*
 * Gson target for the question-categorization section: an explanation text, CategoryReport entries
 * under "category_report", and Suggestions.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionCategorizationReport{

	@SerializedName("explanation")
	private String explanation;

	@SerializedName("suggestions")
	private ArrayList<Suggestions> suggestionsList;

	/**
	 * Gson builds the ArrayList type the field declares when the key is present. An absent key
	 * leaves the field null.
	 */
	@SerializedName("category_report")
	private ArrayList<CategoryReport> categoryReportList;
	public String getExplanation ()
	{
		return explanation;
	}

	public void setExplanation (String explanation)
	{
		this.explanation = explanation;
	}

	public ArrayList<CategoryReport> getCategoryReportList() {
		return categoryReportList;
	}

	public void setCategoryReportList(ArrayList<CategoryReport> categoryReportList) {
		this.categoryReportList = categoryReportList;
	}

	public ArrayList<Suggestions> getSuggestionsList() {
		return suggestionsList;
	}

	public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
		this.suggestionsList = suggestionsList;
	}

}
