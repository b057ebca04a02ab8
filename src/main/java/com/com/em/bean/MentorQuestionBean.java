package com.com.em.bean;

/**
 * A question of a mentor paper with its answer and marks.
 */
public class MentorQuestionBean {

	private int ques_id;
	private String question;
	private String answer;
	private float marks;

	public void setQues_id(int ques_id) {
		this.ques_id = ques_id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public float getMarks() {
		return marks;
	}

	public void setMarks(float marks) {
		this.marks = marks;
	}
}
