/*
 * Serializable holder for one quiz question, with its text, id, type, marks, allowed time,
 * difficulty values, explanation, service name and paper year. Every field is a String that stays
 * null until set, including values that look numeric such as marks, allowed time and year. Callers
 * must therefore null-check and parse these values themselves. Because the class is Serializable,
 * a whole question can be stored in an Intent or Bundle.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class QuizQuestion implements Serializable{
	
	/**
	 * ques_difficulty and difficulty_category are separate fields; setting one leaves the other
	 * unchanged.
	 */
	private String ques_difficulty;
	private String service_name;
	private String question;
	private String knowledgeAndUnderstanding;
	private String skillAndApplication;
	/**
	 * The field and accessor names keep the spelling explanatation, and any reflection-based
	 * mapping will look for exactly this spelling.
	 */
	private String explanatation;
	private String explanatation_type;
	private String paper_year;
	private String difficulty_category;
	private String answerType;
	private String questionid;
	private String questiontype;
	/**
	 * Marks and allowed time are text; Integer.parseInt on them throws NumberFormatException when
	 * they are null or not numeric.
	 */
	private String questionmarks;
	private String questionallowtime;
	
	public String getQuestionid() {
		return questionid;
	}
	public void setQuestionid(String questionid) {
		this.questionid = questionid;
	}
	public String getQuestiontype() {
		return questiontype;
	}
	public void setQuestiontype(String questiontype) {
		this.questiontype = questiontype;
	}
	public String getQuestionmarks() {
		return questionmarks;
	}
	public void setQuestionmarks(String questionmarks) {
		this.questionmarks = questionmarks;
	}
	public String getQuestionallowtime() {
		return questionallowtime;
	}
	public void setQuestionallowtime(String questionallowtime) {
		this.questionallowtime = questionallowtime;
	}
	public String getKnowledgeAndUnderstanding() {
		return knowledgeAndUnderstanding;
	}
	public void setKnowledgeAndUnderstanding(String knowledgeAndUnderstanding) {
		this.knowledgeAndUnderstanding = knowledgeAndUnderstanding;
	}
	public String getSkillAndApplication() {
		return skillAndApplication;
	}
	public void setSkillAndApplication(String skillAndApplication) {
		this.skillAndApplication = skillAndApplication;
	}
	public String getExplanatation() {
		return explanatation;
	}
	public void setExplanatation(String explanatation) {
		this.explanatation = explanatation;
	}
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	public String getPaper_year() {
		return paper_year;
	}
	public void setPaper_year(String paper_year) {
		this.paper_year = paper_year;
	}
	public String getExplanatation_type() {
		return explanatation_type;
	}
	public void setExplanatation_type(String explanatation_type) {
		this.explanatation_type = explanatation_type;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getQues_difficulty() {
		return ques_difficulty;
	}
	public void setQues_difficulty(String ques_difficulty) {
		this.ques_difficulty = ques_difficulty;
	}
	public String getDifficulty_category() {
		return difficulty_category;
	}
	public void setDifficulty_category(String difficulty_category) {
		this.difficulty_category = difficulty_category;
	}
	public String getAnswerType() {
		return answerType;
	}
	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

}
