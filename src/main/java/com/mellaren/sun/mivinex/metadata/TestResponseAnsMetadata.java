/*
 * Holds one answered question in a test: the question id, the user's answer text and answer id,
 * the correct answer, an AnsStatus verdict, and two int counters. Values are stored as given;
 * nothing here compares userAns with correctAns or derives ansStatus.
 */
package com.mellaren.sun.mivinex.metadata;

import com.mellaren.sun.mivinex.enm.AnsStatus;

public class TestResponseAnsMetadata {
	/**
	 * Exposed through getQuestionId/setQuestionId even though the field itself is spelled
	 * questionid.
	 */
	private String questionid = "";
	/**
	 * Defaults to "NA" rather than empty, so a response with no answer set reads "NA", while
	 * userAnsId and correctAns start as "".
	 */
	private String userAns = "NA";
	private String userAnsId = "";
	private String correctAns = "";
	/**
	 * No default: this is null until setAnsStatus is called.
	 */
	private AnsStatus ansStatus;
	/**
	 * Both counters default to 0 and accept any int; no range is checked.
	 */
	private int knowledgeAndUnderstandingQuestion;
	private int skillAndApplicationProQuestion;
	
	public String getQuestionId() {
		return questionid;
	}
	public void setQuestionId(String questionid) {
		this.questionid = questionid;
	}

	public String getUserAns() {
		return userAns;
	}
	public void setUserAns(String userAns) {
		this.userAns = userAns;
	}
	public String getUserAnsId() {
		return userAnsId;
	}
	public void setUserAnsId(String userAnsId) {
		this.userAnsId = userAnsId;
	}
	public AnsStatus getAnsStatus() {
		return ansStatus;
	}
	public void setAnsStatus(AnsStatus ansStatus) {
		this.ansStatus = ansStatus;
	}
	public String getCorrectAns() {
		return correctAns;
	}
	public void setCorrectAns(String correctAns) {
		this.correctAns = correctAns;
	}
	public int getKnowledgeAndUnderstandingQuestion() {
		return knowledgeAndUnderstandingQuestion;
	}
	public void setKnowledgeAndUnderstandingQuestion(
			int knowledgeAndUnderstandingQuestion) {
		this.knowledgeAndUnderstandingQuestion = knowledgeAndUnderstandingQuestion;
	}
	public int getSkillAndApplicationProQuestion() {
		return skillAndApplicationProQuestion;
	}
	public void setSkillAndApplicationProQuestion(
			int skillAndApplicationProQuestion) {
		this.skillAndApplicationProQuestion = skillAndApplicationProQuestion;
	}
	
	

}
