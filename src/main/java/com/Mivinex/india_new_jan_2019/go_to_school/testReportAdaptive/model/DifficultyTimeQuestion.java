/*
 * Holds one difficulty-and-correctness bucket: the total time as a Double, which is null when
 * "total_time" is missing, and the questions as one raw String.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

public class DifficultyTimeQuestion{

	@SerializedName("total_time")
	private Double totalTime;

	@SerializedName("questions")
	private String questions;
	public Double getTotalTime ()
	{
		return totalTime;
	}

	public void setTotalTime (Double totalTime)
	{
		this.totalTime = totalTime;
	}

	public String getQuestions ()
	{
		return questions;
	}

	public void setQuestions (String questions)
	{
		this.questions = questions;
	}

}
