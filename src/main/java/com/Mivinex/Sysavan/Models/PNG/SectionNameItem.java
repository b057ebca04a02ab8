/*
 * Describes one group of questions within a section: its name, question type and type-master id,
 * question service id and name, per-question mark, number of questions, total marks and ruleset.
 * All are strings behind plain accessors.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class SectionNameItem{

	/**
	 * Stored, not computed: totalMarks is never recalculated from questionMark and noOfQuestion,
	 * so with 2 marks each and 5 questions it reads "10" only if a caller sets it that way.
	 */
	private String totalMarks;

	private String questionTypeMasterId;

	private String questionServiceId;

	private String questionMark;

	private String questionServiceName;

	private String name;

	private String noOfQuestion;

	/**
	 * A single ruleset string here, whereas SectionPreListItem carries its ruleset as a list of
	 * strings.
	 */
	private String questionRuleset;

	private String questionType;

	public void setTotalMarks(String totalMarks){
		this.totalMarks = totalMarks;
	}

	public String getTotalMarks(){
		return totalMarks;
	}

	public void setQuestionType(String questionType){
		this.questionType = questionType;
	}

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionServiceName(String questionServiceName){
		this.questionServiceName = questionServiceName;
	}

	public String getQuestionServiceName(){
		return questionServiceName;
	}

	public void setQuestionMark(String questionMark){
		this.questionMark = questionMark;
	}

	public String getQuestionMark(){
		return questionMark;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setQuestionTypeMasterId(String questionTypeMasterId){
		this.questionTypeMasterId = questionTypeMasterId;
	}

	public String getQuestionTypeMasterId(){
		return questionTypeMasterId;
	}

	public void setQuestionServiceId(String questionServiceId){
		this.questionServiceId = questionServiceId;
	}

	public String getQuestionServiceId(){
		return questionServiceId;
	}

	public void setNoOfQuestion(String noOfQuestion){
		this.noOfQuestion = noOfQuestion;
	}

	public String getNoOfQuestion(){
		return noOfQuestion;
	}

	public void setQuestionRuleset(String questionRuleset){
		this.questionRuleset = questionRuleset;
	}

	public String getQuestionRuleset(){
		return questionRuleset;
	}
}
