/*
 * Holds one question's text, answer, type and description, plus a String answer id and a separate
 * int answer id, as a serializable value carrier with no logic. Every field is public, so callers
 * can read or write it directly or through the paired getter and setter, and both routes see the
 * same value.
 */
package com.com.em.bean;

import java.io.Serializable;

public class QuestionDetailBean_IITJEE implements Serializable {
	
	public int question_id;
	public String question;
	public String answer;
	public int question_type_id;
	public String question_type;
	public String answer_type;
	public String question_desc;
	
	/**
	 * answer_id is a String while ryt_answer_id below is an int, so comparing the two needs a
	 * conversion by the caller. Left unset, answer_id reads null and ryt_answer_id reads 0.
	 */
	public String answer_id;
	
	public int ryt_answer_id;
	
	public int getQuestionID() {
		return question_id;
	}
	public void setQuestionID(int question_id) {
		this.question_id = question_id;
	}
	
	public int getQuestionTypeID() {
		return question_type_id;
	}
	public void setQuestionTypeID(int question_type_id) {
		this.question_type_id = question_type_id;
	}
	
	public String getAnswerID() {
		return answer_id;
	}
	public void setAnswerID(String answer_id) {
		this.answer_id = answer_id;
	}
	
	
	public int getRytAnswerID() {
		return ryt_answer_id;
	}
	public void setRytAnswerID(int ryt_answer_id) {
		this.ryt_answer_id = ryt_answer_id;
	}
	public String getQuestion() {
		return question;
	}
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getQuestionDesc() {
		return question_desc;
	}
	public void setQuestionDesc(String question_desc) {
		this.question_desc = question_desc;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getQuestionType() {
		return question_type;
	}
	public void setQuestionType(String question_type) {
		this.question_type = question_type;
	}
	public String getAnswerType() {
		return answer_type;
	}
	public void setAnswerType(String answer_type) {
		this.answer_type = answer_type;
	}
	
}
