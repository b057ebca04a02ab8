/*
 * Describes one section of a paper: its name, instruction, ruleset, time, marks, question count,
 * two behaviour flags and the list of QuestionArrayItem entries it contains. Fields are only
 * stored and returned, with no derived values.
 */
package com.Mivinex.Sysavan.Models.PNG;

import java.util.List;

public class SectionListItem {

	private String sectionInstruction;

	/**
	 * Time, marks and question count are text here, while SectionPreListItem keeps its section
	 * time as an Integer; moving values between the two needs explicit conversion.
	 */
	private String sectionTime;

	private String sectionMarks;

	private List<QuestionArrayItem> questionArray;

	private String ruleset;

	private String sectionQuestion;

	/**
	 * Flags are held as strings rather than booleans, so the accepted values are whatever callers
	 * agree on; null means unset.
	 */
	private String sectionIsBound;

	private String name;

	private String sectionDisableSectionChange;

	public void setSectionIsBound(String sectionIsBound){
		this.sectionIsBound = sectionIsBound;
	}

	public String getSectionIsBound(){
		return sectionIsBound;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setSectionInstruction(String sectionInstruction){
		this.sectionInstruction = sectionInstruction;
	}

	public String getSectionInstruction(){
		return sectionInstruction;
	}

	public void setRuleset(String ruleset){
		this.ruleset = ruleset;
	}

	public String getRuleset(){
		return ruleset;
	}

	public void setQuestionArray(List<QuestionArrayItem> questionArray){
		this.questionArray = questionArray;
	}

	public List<QuestionArrayItem> getQuestionArray(){
		return questionArray;
	}

	public void setSectionDisableSectionChange(String sectionDisableSectionChange){
		this.sectionDisableSectionChange = sectionDisableSectionChange;
	}

	public String getSectionDisableSectionChange(){
		return sectionDisableSectionChange;
	}

	public String getSectionTime() {
		return sectionTime;
	}

	public void setSectionTime(String sectionTime) {
		this.sectionTime = sectionTime;
	}

	public String getSectionMarks() {
		return sectionMarks;
	}

	public void setSectionMarks(String sectionMarks) {
		this.sectionMarks = sectionMarks;
	}

	public String getSectionQuestion() {
		return sectionQuestion;
	}

	public void setSectionQuestion(String sectionQuestion) {
		this.sectionQuestion = sectionQuestion;
	}
}
