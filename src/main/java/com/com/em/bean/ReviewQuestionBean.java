package com.com.em.bean;

import java.util.ArrayList;

/**
 * One answered question kept for the review at the end of a test: the question, the answer
 * chosen, the index of the chosen option (-1 when skipped), the options and the right option.
 */
public class ReviewQuestionBean {

	private String question;
	private String answer;
	private int selectedIndex;
	private ArrayList<AnswerListBean> answerList;
	private String right_option;

	public ReviewQuestionBean(String question, String answer, int selectedIndex,
			ArrayList<AnswerListBean> answerList, String right_option) {
		this.question = question;
		this.answer = answer;
		this.selectedIndex = selectedIndex;
		this.answerList = answerList;
		this.right_option = right_option;
	}

	public String getQuestion() {
		return question;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public ArrayList<AnswerListBean> getAnswerList() {
		return answerList;
	}

	public String getRight_option() {
		return right_option;
	}
}
