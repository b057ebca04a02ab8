package com.com.em.bean;

/**
 * One answer option of a question, as read from the content database.
 */
public class AnswerListBean {

	private int answer_id;
	private int question_id;
	private String answer;
	private int status;
	private String creation_date;
	private String updation_date;

	public int getAnswer_id() {
		return answer_id;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreation_date(String creation_date) {
		this.creation_date = creation_date;
	}

	public void setUpdation_date(String updation_date) {
		this.updation_date = updation_date;
	}
}
