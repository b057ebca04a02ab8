package com.com.em.bean;

/**
 * A question and answer of a content, as grouped in the answer group table.
 */
public class AnswerGroupBean {

	private int question_id;
	private int content_id;
	private int answer_id;
	private String question;

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	public void setQuestion(String question) {
		this.question = question;
	}
}
