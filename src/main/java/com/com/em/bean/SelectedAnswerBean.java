/*
 * Carries one selected answer as four Strings: answer text, answer id, question id and status. No
 * constructor or initializer sets them, so each reads null until its setter is called.
 */
package com.com.em.bean;

public class SelectedAnswerBean {
	private String str_answer;
	private String str_answer_id;
	private String str_question_id;
	private String str_status;
	
	
	
	public String getStr_answer_id() {
		return str_answer_id;
	}
	public void setStr_answer_id(String str_answer_id) {
		this.str_answer_id = str_answer_id;
	}
	public String getStr_question_id() {
		return str_question_id;
	}
	public void setStr_question_id(String str_question_id) {
		this.str_question_id = str_question_id;
	}
	public String getStr_answer() {
		return str_answer;
	}
	public void setStr_answer(String str_answer) {
		this.str_answer = str_answer;
	}
	public String getStr_status() {
		return str_status;
	}
	public void setStr_status(String str_status) {
		this.str_status = str_status;
	}
	

}
