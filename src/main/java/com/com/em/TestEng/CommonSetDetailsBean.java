package com.com.em.TestEng;

import java.io.Serializable;

/**
 * One row of a common test's configuration: the test and its time, the master and child
 * services, question counts per service and difficulty, display order and the marks for a right
 * and a wrong answer. Serializable because the list travels in a Bundle ("configData").
 */
public class CommonSetDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int questionCount = 0;
	private String testName = "";
	private int masterServiceId = 0;
	private int testTime = 0;
	private int childServiceId = 0;
	private int childQuestionCount = 0;
	private int difficultMatserId = 0;
	private int displayOrder = 0;
	private int difficultQuestionCount = 0;
	private int total_marks = 0;
	private int negativeMarkd = 0;

	public int getQuestionCount() {
		return questionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public void setMasterServiceId(int masterServiceId) {
		this.masterServiceId = masterServiceId;
	}

	public int getTestTime() {
		return testTime;
	}

	public void setTestTime(int testTime) {
		this.testTime = testTime;
	}

	public int getChildServiceId() {
		return childServiceId;
	}

	public void setChildServiceId(int childServiceId) {
		this.childServiceId = childServiceId;
	}

	public void setChildQuestionCount(int childQuestionCount) {
		this.childQuestionCount = childQuestionCount;
	}

	public void setDifficultMatserId(int difficultMatserId) {
		this.difficultMatserId = difficultMatserId;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public int getDifficultQuestionCount() {
		return difficultQuestionCount;
	}

	public void setDifficultQuestionCount(int difficultQuestionCount) {
		this.difficultQuestionCount = difficultQuestionCount;
	}

	public int getTotal_marks() {
		return total_marks;
	}

	public void setTotal_marks(int total_marks) {
		this.total_marks = total_marks;
	}

	public int getNegativeMarkd() {
		return negativeMarkd;
	}

	public void setNegativeMarkd(int negativeMarkd) {
		this.negativeMarkd = negativeMarkd;
	}
}
