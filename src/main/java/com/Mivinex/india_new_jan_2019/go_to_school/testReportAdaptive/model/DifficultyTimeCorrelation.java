/*
 * Holds the report section that splits questions by difficulty (easy, medium, difficult) and by
 * correct versus incorrect. Each of the six buckets is a DifficultyTimeQuestion, and the section
 * also carries an explanation text and a list of Suggestions. Gson fills the private fields from
 * the JSON keys named in the annotations, so parsing does not need the setters. A key missing from
 * the payload leaves its field null, so a caller must check a bucket before reading it.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DifficultyTimeCorrelation{

	@SerializedName("easy_incorrect")
	private DifficultyTimeQuestion easyIncorrect;

	@SerializedName("medium_correct")
	private DifficultyTimeQuestion mediumCorrect;

	/**
	 * The field name differs from the JSON key, so only the annotation string controls what gets
	 * parsed into it. Renaming the field does not affect parsing, but editing the string does.
	 */
	@SerializedName("suggestions")
	private ArrayList<Suggestions> suggestionsList;

	@SerializedName("difficult_correct")
	private DifficultyTimeQuestion difficultCorrect;

	@SerializedName("medium_incorrect")
	private DifficultyTimeQuestion mediumIncorrect;

	@SerializedName("explanation")
	private String explanation;

	@SerializedName("easy_correct")
	private DifficultyTimeQuestion easyCorrect;

	@SerializedName("difficult_incorrect")
	private DifficultyTimeQuestion difficultIncorrect;

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
	 * object.
	 */
	public ArrayList<Suggestions> getSuggestionsList() {
		return suggestionsList;
	}

	public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
		this.suggestionsList = suggestionsList;
	}

	public DifficultyTimeQuestion getDifficultCorrect ()
	{
		return difficultCorrect;
	}

	public void setDifficultCorrect (DifficultyTimeQuestion difficultCorrect)
	{
		this.difficultCorrect = difficultCorrect;
	}

	public DifficultyTimeQuestion getDifficultIncorrect ()
	{
		return difficultIncorrect;
	}

	public void setDifficultIncorrect (DifficultyTimeQuestion difficultIncorrect)
	{
		this.difficultIncorrect = difficultIncorrect;
	}

	public DifficultyTimeQuestion getMediumCorrect ()
	{
		return mediumCorrect;
	}

	public void setMediumCorrect (DifficultyTimeQuestion mediumCorrect)
	{
		this.mediumCorrect = mediumCorrect;
	}

	public DifficultyTimeQuestion getMediumIncorrect ()
	{
		return mediumIncorrect;
	}

	public void setMediumIncorrect (DifficultyTimeQuestion mediumIncorrect)
	{
		this.mediumIncorrect = mediumIncorrect;
	}

	public DifficultyTimeQuestion getEasyCorrect ()
	{
		return easyCorrect;
	}

	public void setEasyCorrect (DifficultyTimeQuestion easyCorrect)
	{
		this.easyCorrect = easyCorrect;
	}

	public DifficultyTimeQuestion getEasyIncorrect ()
	{
		return easyIncorrect;
	}

	public void setEasyIncorrect (DifficultyTimeQuestion easyIncorrect)
	{
		this.easyIncorrect = easyIncorrect;
	}

}
