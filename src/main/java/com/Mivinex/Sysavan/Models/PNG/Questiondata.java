/*
 * Holds one question's text, type, difficulty, timing, marks, skill list and child-question link
 * as plain mutable fields with paired getters and setters. Nothing is computed or checked, so
 * every field starts as null and reads back exactly what was last set.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class Questiondata{
	private String question;
	private String dbtype;
	/**
	 * Several skill ids per question; the list passed to setSkillId is kept by reference, so later
	 * changes to that list show through getSkillId.
	 */
	private List<String> skillId;
	private String explanatation;
	private String questiontype;
	private String difficultyId;
	/**
	 * Time and marks are kept as text, not numbers; any arithmetic on them needs the caller to
	 * parse them and to handle null or non-numeric text.
	 */
	private String questiontime;
	private String questionmarks;
	private String childQuestionId;

	public String getQuestiontype() {
		return questiontype;
	}

	public void setQuestiontype(String questiontype) {
		this.questiontype = questiontype;
	}

	public String getDifficultyId() {
		return difficultyId;
	}

	public void setDifficultyId(String difficultyId) {
		this.difficultyId = difficultyId;
	}

	public String getQuestiontime() {
		return questiontime;
	}

	public void setQuestiontime(String questiontime) {
		this.questiontime = questiontime;
	}

	public String getExplanatation() {
		return explanatation;
	}

	public void setExplanatation(String explanatation) {
		this.explanatation = explanatation;
	}

	public String getQuestionid() {
		return questionid;
	}

	public void setQuestionid(String questionid) {
		this.questionid = questionid;
	}

	/**
	 * Declared after its accessors; Java resolves fields regardless of position, so moving it
	 * changes nothing.
	 */
	private String questionid;

	public String getQuestion ()
	{
		return question;
	}

	public void setQuestion (String question)
	{
		this.question = question;
	}

	public String getDbtype ()
	{
		return dbtype;
	}

	public void setDbtype (String dbtype)
	{
		this.dbtype = dbtype;
	}

	public String getQuestionmarks() {
		return questionmarks;
	}

	public void setQuestionmarks(String questionmarks) {
		this.questionmarks = questionmarks;
	}


	public List<String> getSkillId() {
		return skillId;
	}

	public void setSkillId(List<String> skillId) {
		this.skillId = skillId;
	}

	public String getChildQuestionId() {
		return childQuestionId;
	}

	public void setChildQuestionId(String childQuestionId) {
		this.childQuestionId = childQuestionId;
	}

}
