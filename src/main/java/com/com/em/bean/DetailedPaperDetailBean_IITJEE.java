/*
 * Holds a paper id, question id, paper year and question type for one question; the fields are
 * public, so they can be read directly or through accessors whose names differ from the fields,
 * such as getPaperYear for paper_year.
 */
package com.com.em.bean;

import java.io.Serializable;

public class DetailedPaperDetailBean_IITJEE implements Serializable
{
	public String paperID;
	public String questionID;
	public int paper_year;
	public String questionType;	
	public String getQuestionType() {
		return questionType;
	}
	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}
	public int getPaperYear() {
		return paper_year;
	}
	public void setPaperYear(int paperYear) {
		this.paper_year = paperYear;
	}	
	public String getQuestion_ID() {
		return questionID;
	}
	public void setQuestion_ID(String questionId) {
		questionID = questionId;
	}
	public String getPaper_ID() {
		return paperID;
	}
	public void setPaper_ID(String paperId) {
		paperID = paperId;
	}
}
