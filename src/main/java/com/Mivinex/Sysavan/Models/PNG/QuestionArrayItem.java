/*
 * Describes one question entry: its ids, marks, negative and partial marks, pattern and rule
 * settings, attempt requirement and a list of NumberOfQnaRowsItem rows. Setters store values as
 * given and getters return them unchanged, with no checks and no link between fields.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class QuestionArrayItem{
	/**
	 * mark, negativeMarks and partialMarks are all strings, so scoring code has to parse them.
	 * Nothing here enforces any relation between negativeMarks or partialMarks and mark.
	 */
	private String mark;
	private String dbtype;
	private String questionId;
	private String someOutOfSome;
	private String qnsRuleset;
	private String contentId;
	private String patternName;
	private String passageInfo;
	private String negativeMarks;
	private String questionTypeMasterId;


	/**
	 * importantFlag is a String rather than a boolean, so callers must compare it against text
	 * values.
	 */
	private String importantFlag;
	/**
	 * The setter keeps the caller's list reference rather than copying it, so adding or removing
	 * rows through either reference changes what getNumberOfQnaRows returns. The list is null
	 * until set.
	 */
	private List<NumberOfQnaRowsItem> numberOfQnaRows;
	/**
	 * Stored as a String like the mark fields, so any numeric use needs parsing, which fails on
	 * null or non-numeric text.
	 */
	private String questionToBeAttempted;
	private String partialMarks;
	public void setQuestionId(String questionId){
		this.questionId = questionId;
	}

	public String getQuestionId(){
		return questionId;
	}

	public void setPassageInfo(String passageInfo){
		this.passageInfo = passageInfo;
	}

	public String getPassageInfo(){
		return passageInfo;
	}

	public void setSomeOutOfSome(String someOutOfSome){
		this.someOutOfSome = someOutOfSome;
	}

	public String getSomeOutOfSome(){
		return someOutOfSome;
	}

	public void setImportantFlag(String importantFlag){
		this.importantFlag = importantFlag;
	}

	public String getImportantFlag(){
		return importantFlag;
	}

	public void setNumberOfQnaRows(List<NumberOfQnaRowsItem> numberOfQnaRows){
		this.numberOfQnaRows = numberOfQnaRows;
	}

	public List<NumberOfQnaRowsItem> getNumberOfQnaRows(){
		return numberOfQnaRows;
	}

	public void setQuestionToBeAttempted(String questionToBeAttempted){
		this.questionToBeAttempted = questionToBeAttempted;
	}

	public String getQuestionToBeAttempted(){
		return questionToBeAttempted;
	}

	public String getQnsRuleset() {
		return qnsRuleset;
	}

	public void setQnsRuleset(String qnsRuleset) {
		this.qnsRuleset = qnsRuleset;
	}

	public String getPartialMarks() {
		return partialMarks;
	}

	public void setPartialMarks(String partialMarks) {
		this.partialMarks = partialMarks;
	}

	public String getPatternName() {
		return patternName;
	}

	public void setPatternName(String patternName) {
		this.patternName = patternName;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getNegativeMarks() {
		return negativeMarks;
	}

	public void setNegativeMarks(String negativeMarks) {
		this.negativeMarks = negativeMarks;
	}

	public String getQuestionTypeMasterId() {
		return questionTypeMasterId;
	}

	public void setQuestionTypeMasterId(String questionTypeMasterId) {
		this.questionTypeMasterId = questionTypeMasterId;
	}

	public String getDbtype() {
		return dbtype;
	}

	public void setDbtype(String dbtype) {
		this.dbtype = dbtype;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
}
