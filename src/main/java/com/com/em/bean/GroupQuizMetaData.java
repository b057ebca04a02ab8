/*
 * Pairs one answer's text with its integer id; the text starts as "" and the id stays at Java's
 * default 0 until a setter runs.
 */
package com.com.em.bean;

public class GroupQuizMetaData {
	private String str_answer_text;
	private int str_answer_id;

	public GroupQuizMetaData() {
		str_answer_text = "";
	}

	public String getStr_answer_text() {
		return str_answer_text;
	}

	public void setStr_answer_text(String str_answer_text) {
		this.str_answer_text = str_answer_text;
	}

	public int getStr_answer_id() {
		return str_answer_id;
	}

	public void setStr_answer_id(int str_answer_id) {
		this.str_answer_id = str_answer_id;
	}

}
