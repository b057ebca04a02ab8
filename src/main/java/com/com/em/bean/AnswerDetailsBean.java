package com.com.em.bean;

import java.io.Serializable;

/**
 * One answer option of a question with its order, type and marks. Serializable because question beans that hold it travel in Bundles.
 */
public class AnswerDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int question_answer_id;
	private int question_id;
	private int answer_id;
	private String answer;
	private int answer_order;
	private String question;
	private String strAnsType;
	private int marks;
	private String strquestion_teacher_desc;

	public void setQuestion_answer_id(int question_answer_id) {
		this.question_answer_id = question_answer_id;
	}

	public int getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public int getAnswer_id() {
		return answer_id;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswer_order(int answer_order) {
		this.answer_order = answer_order;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setStrAnsType(String strAnsType) {
		this.strAnsType = strAnsType;
	}

	public int getMarks() {
		return marks;
	}

	public void setMarks(int marks) {
		this.marks = marks;
	}

	public String getStrquestion_teacher_desc() {
		return strquestion_teacher_desc;
	}

	public void setStrquestion_teacher_desc(String strquestion_teacher_desc) {
		this.strquestion_teacher_desc = strquestion_teacher_desc;
	}
}
